/*
 * Gathers header values keyed by clientguid and clienttype, plus a list of Feeinfo lines, each
 * with its own sguid, sname, aguid, aname and amount. Both the outer class and Feeinfo are
 * Serializable, so the whole object can go through Java serialization. The feeinfoes list is
 * stored and returned by reference, not copied. The bguid, sname, clientname, feedate and remark
 * setters have no getter, so those values are write-only here.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;
import java.util.List;

public class FeeForCustomerPost implements Serializable {
    private String bguid;
    private String sguid;
    private String sname;
    private String clientguid;
    private String clientname;
    private int clienttype;
    private String feedate;
    private String remark;
    /**
     * amount, actamount and smallamount are independent longs; nothing here derives one from
     * another or from the Feeinfo amounts, so any relation between them holds only if callers set
     * it.
     */
    private long amount;
    private long actamount;
    private long smallamount;
    private List<Feeinfo> feeinfoes;
    /**
     * A public field with no accessor, read and written directly; it defaults to null.
     */
    public String shippermobile;

    public void setBguid(String bguid) {
        this.bguid = bguid;
    }

    public String getSguid() {
        return sguid;
    }

    public void setSguid(String sguid) {
        this.sguid = sguid;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getClientguid() {
        return clientguid;
    }

    public void setClientguid(String clientguid) {
        this.clientguid = clientguid;
    }

    public void setClientname(String clientname) {
        this.clientname = clientname;
    }

    public int getClienttype() {
        return clienttype;
    }

    public void setClienttype(int clienttype) {
        this.clienttype = clienttype;
    }

    public void setFeedate(String feedate) {
        this.feedate = feedate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getActamount() {
        return actamount;
    }

    public void setActamount(long actamount) {
        this.actamount = actamount;
    }

    public long getSmallamount() {
        return smallamount;
    }

    public void setSmallamount(long smallamount) {
        this.smallamount = smallamount;
    }

    public List<Feeinfo> getFeeinfoes() {
        return feeinfoes;
    }

    public void setFeeinfoes(List<Feeinfo> feeinfoes) {
        this.feeinfoes = feeinfoes;
    }

    public static class Feeinfo implements Serializable {
        private String sguid;
        private String sname;
        private String aguid;
        private String aname;
        private long amount;

        public String getSguid() {
            return sguid;
        }

        public void setSguid(String sguid) {
            this.sguid = sguid;
        }

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public String getAguid() {
            return aguid;
        }

        public void setAguid(String aguid) {
            this.aguid = aguid;
        }

        /**
         * aname has a setter but no getter, so within Feeinfo its value is write-only.
         */
        public void setAname(String aname) {
            this.aname = aname;
        }

        public long getAmount() {
            return amount;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }
    }
}
