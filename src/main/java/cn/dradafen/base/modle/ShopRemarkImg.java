/*
 * Serializable image entry with an image name, url, qrcode string and int size, each with a getter
 * and setter. Nothing is validated: the strings stay null until set and size defaults to 0.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;

public class ShopRemarkImg implements Serializable {
    private String imgname;
    private String url;
    private String qrcode;
    private int size;

    public String getImgname() {
        return imgname;
    }

    public void setImgname(String imgname) {
        this.imgname = imgname;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
