/*
 * Serializable settings entry. fieldname, fieldtype and fieldvalue are all strings, so the value's
 * kind travels as text in fieldtype and nothing here converts fieldvalue. Entries are grouped
 * under a name by ConfigAll.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;

public class ConfigsBean implements Serializable {
    private String fieldname;
    private String fieldtype;
    private String fieldvalue;
    private String remark;
    private String sguid;
    private String bdate;
    /**
     * check is the only non-string field; it starts false and nothing here ties it to the other
     * fields.
     */
    private boolean check;

    public String getFieldname() {
        return fieldname;
    }

    public void setFieldname(String fieldname) {
        this.fieldname = fieldname;
    }

    public String getFieldtype() {
        return fieldtype;
    }

    public void setFieldtype(String fieldtype) {
        this.fieldtype = fieldtype;
    }

    public String getFieldvalue() {
        return fieldvalue;
    }

    public void setFieldvalue(String fieldvalue) {
        this.fieldvalue = fieldvalue;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSguid() {
        return sguid;
    }

    public void setSguid(String sguid) {
        this.sguid = sguid;
    }

    public String getBdate() {
        return bdate;
    }

    public void setBdate(String bdate) {
        this.bdate = bdate;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
