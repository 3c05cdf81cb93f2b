/*
 * Wraps one role string, rolestr, with a plain getter and setter.
 */
package cn.dradafen.base.modle;

public class SaveRoleBack {

    private String rolestr;

    public String getRolestr() {
        return rolestr;
    }

    public void setRolestr(String rolestr) {
        this.rolestr = rolestr;
    }
}
