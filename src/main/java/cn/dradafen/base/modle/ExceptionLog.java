/*
 * Collects version, logflag, content and username strings through setters only; with no getters,
 * nothing in this class reads them back.
 */
package cn.dradafen.base.modle;

public class ExceptionLog {
    private String version;
    private String logflag;
    private String content;
    private String username;

    public void setVersion(String version) {
        this.version = version;
    }

    public void setLogflag(String logflag) {
        this.logflag = logflag;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
