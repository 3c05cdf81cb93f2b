/*
 * Takes mobile, pwd and code once in the constructor; with no accessors, they cannot change
 * afterwards.
 */
package cn.dradafen.base.modle;

public class ForgetChange {
    private String mobile;
    private String pwd;
    private String code;

    public ForgetChange(String mobile, String pwd, String code) {
        this.mobile = mobile;
        this.pwd = pwd;
        this.code = code;
    }
}
