/*
 * Write-only share request: six fields set through setters and never read back by this class. The
 * nested ShareSaveEntity works the same way for oguid, orderid, ordertype and pguid.
 * ShareSaveEntity holds no reference to a ShareSave, so pairing the two is left to the caller.
 */
package cn.dradafen.base.modle;

public class ShareSave {
    private String cguid;
    private String host;
    private String sharemobile;
    private String sharename;
    private int sharetype;
    private String shareparam;

    public void setCguid(String cguid) {
        this.cguid = cguid;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setSharemobile(String sharemobile) {
        this.sharemobile = sharemobile;
    }

    public void setSharename(String sharename) {
        this.sharename = sharename;
    }

    public void setSharetype(int sharetype) {
        this.sharetype = sharetype;
    }

    public void setShareparam(String shareparam) {
        this.shareparam = shareparam;
    }

    /**
     * Static nested, so instances can be created without any outer ShareSave.
     */
    public static class ShareSaveEntity {
        private String oguid;
        private String orderid;
        private int ordertype;
        private String pguid;

        public void setOguid(String oguid) {
            this.oguid = oguid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public void setOrdertype(int ordertype) {
            this.ordertype = ordertype;
        }

        public void setPguid(String pguid) {
            this.pguid = pguid;
        }
    }
}
