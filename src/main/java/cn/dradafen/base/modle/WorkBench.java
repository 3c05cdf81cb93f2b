/*
 * Holds name, msg and imgh strings behind plain getters and setters; nothing here checks their
 * values.
 */
package cn.dradafen.base.modle;

public class WorkBench {
    private String name;
    private String msg;
    private String imgh;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getImgh() {
        return imgh;
    }

    public void setImgh(String imgh) {
        this.imgh = imgh;
    }
}
