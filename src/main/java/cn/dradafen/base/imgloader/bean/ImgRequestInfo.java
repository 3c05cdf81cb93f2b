/*
 * Holds one image download request: the URL, a tag, the resource ids for the loading and error
 * images, and the list of ImageViews to be filled. Only the view list and the tag can be read back
 * through accessors here.
 */
package cn.dradafen.base.imgloader.bean;

import android.widget.ImageView;

import java.util.List;

/**
 * One pending download: the views waiting for it, the page tag and its placeholder images.
 */
public class ImgRequestInfo {
    /**
     * A list rather than a single view, so several ImageViews can wait on the same download.
     */
    private List<ImageView> imageViews;
    private String tag;
    private String url;
    private int errorImgId;
    private int loadImgId;

    public List<ImageView> getImageViews() {
        return imageViews;
    }

    public void setImageViews(List<ImageView> imageViews) {
        this.imageViews = imageViews;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setErrorImgId(int errorImgId) {
        this.errorImgId = errorImgId;
    }

    public void setLoadImgId(int loadImgId) {
        this.loadImgId = loadImgId;
    }
}
