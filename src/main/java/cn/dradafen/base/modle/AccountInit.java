/*
 * Bean carrying an id, an int initamount and a remark, filled only through its three setters; it
 * has no getters.
 */
package cn.dradafen.base.modle;

public class AccountInit {
    private String id;
    private int initamount;
    private String remark;

    public void setId(String id) {
        this.id = id;
    }

    public void setInitamount(int initamount) {
        this.initamount = initamount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
