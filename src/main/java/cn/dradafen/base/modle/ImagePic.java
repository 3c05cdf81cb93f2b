/*
 * Describes one picture with four strings: picurl, name, pictype and mediaurl. It implements
 * Serializable, so instances can be written and read with standard Java serialization; every field
 * is a String, which serializes without extra work.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;

public class ImagePic implements Serializable {
    private String picurl;
    private String name;
    private String pictype;
    private String mediaurl;

    public ImagePic() {
    }

    /**
     * Assigns all four strings as given and checks none of them, so any may be null.
     */
    public ImagePic(String picurl, String name, String pictype, String mediaurl) {
        this.picurl = picurl;
        this.name = name;
        this.pictype = pictype;
        this.mediaurl = mediaurl;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    /**
     * name has no setter, so the four-argument constructor is the only method here that assigns
     * it.
     */
    public String getName() {
        return name;
    }

    public String getPictype() {
        return pictype;
    }

    public void setPictype(String pictype) {
        this.pictype = pictype;
    }

    public String getMediaurl() {
        return mediaurl;
    }

    public void setMediaurl(String mediaurl) {
        this.mediaurl = mediaurl;
    }
}
