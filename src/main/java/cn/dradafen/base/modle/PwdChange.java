/*
 * Carries mobile, old and new password strings, set once through the constructor and never exposed
 * by any accessor.
 */
package cn.dradafen.base.modle;

public class PwdChange {
    private String mobile;
    private String oldpwd;
    private String newpwd;

    public PwdChange(String mobile, String oldpwd, String newpwd) {
        this.mobile = mobile;
        this.oldpwd = oldpwd;
        this.newpwd = newpwd;
    }
}
