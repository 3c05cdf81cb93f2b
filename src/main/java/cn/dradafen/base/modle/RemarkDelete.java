/*
 * Public-field record holding an oguid with image and text strings; it has no behavior.
 */
package cn.dradafen.base.modle;

public class RemarkDelete {
    public String oguid;
    public String image;
    public String text;
}
