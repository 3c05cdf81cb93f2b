/*
 * Pairs a guid with a list of ImagePic; the setter stores and the getter returns that same list
 * reference, uncopied.
 */
package cn.dradafen.base.modle;

import java.util.List;

public class PicUpLoad {

    private String guid;
    private List<ImagePic> proimages;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public List<ImagePic> getProimages() {
        return proimages;
    }

    public void setProimages(List<ImagePic> proimages) {
        this.proimages = proimages;
    }

}
