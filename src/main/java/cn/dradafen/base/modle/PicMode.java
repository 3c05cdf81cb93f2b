/*
 * Holds a picture's name and URL as two plain string fields, each read and written through its own
 * getter and setter.
 */
package cn.dradafen.base.modle;

public class PicMode {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
