/*
 * Pairs a guid with a sourceguid; the only constructor requires both, so there is no no-argument
 * construction.
 */
package cn.dradafen.base.modle;

public class AddInit {

    /**
     * Has no getter or setter, so it stays 0 within this class.
     */
    private int id=0;
    private String guid;
    private String sourceguid;

    public AddInit(String guid, String sourceguid){
        this.guid=guid;
        this.sourceguid=sourceguid;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getSourceguid() {
        return sourceguid;
    }

    public void setSourceguid(String sourceguid) {
        this.sourceguid = sourceguid;
    }
}
