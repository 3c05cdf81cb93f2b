/*
 * Bundles a string guid, an int id and a list of ImagePic entries, filled only through setters and
 * read by nothing in this class.
 */
package cn.dradafen.base.modle;

import java.util.List;

public class ImageListSave {
    private String guid;
    private int id;
    private List<ImagePic> images;

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through here.
     */
    public void setImages(List<ImagePic> images) {
        this.images = images;
    }
}
