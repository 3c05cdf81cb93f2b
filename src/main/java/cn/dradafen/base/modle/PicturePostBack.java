/*
 * Holds three strings, fileurl, minetype and picurl, with a getter and setter each. Nothing
 * validates or links them, so any of them may be null.
 */
package cn.dradafen.base.modle;

public class PicturePostBack {
    private String fileurl;
    private String minetype;
    private String picurl;

    public String getFileurl() {
        return fileurl;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }

    public String getMinetype() {
        return minetype;
    }

    public void setMinetype(String minetype) {
        this.minetype = minetype;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }
}
