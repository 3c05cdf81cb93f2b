/*
 * One read-only field row: field name, type, field value, a second value and a remark, all
 * strings.
 */
package cn.dradafen.base.modle;

public class BusNextDetail {
    private String fieldname;
    private String fieldtype;
    private String fieldvalue;
    private String value;
    private String remark;

    public String getFieldname() {
        return fieldname;
    }

    public String getFieldtype() {
        return fieldtype;
    }

    public String getFieldvalue() {
        return fieldvalue;
    }

    public String getValue() {
        return value;
    }

    public String getRemark() {
        return remark;
    }
}
