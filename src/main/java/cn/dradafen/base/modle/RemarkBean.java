/*
 * Mutable pair of text and image strings, each null until its setter runs; no validation is
 * applied.
 */
package cn.dradafen.base.modle;

public class RemarkBean {
    private String text;
    private String image;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
