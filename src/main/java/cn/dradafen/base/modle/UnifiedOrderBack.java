/*
 * A reply holding appid, partnerid, prepayid, packageX, noncestr, timestamp and sign, all strings
 * with getters only, so they arrive through field-level parsing.
 */
package cn.dradafen.base.modle;

public class UnifiedOrderBack {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * The field is called packageX because package is a Java keyword and cannot name a field.
     */
    private String packageX;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
