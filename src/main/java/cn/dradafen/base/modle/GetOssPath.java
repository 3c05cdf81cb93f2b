package cn.dradafen.base.modle;

public class GetOssPath {
    public String filename;//	Shopbarcode20190503174032001.jpg
    /**
     * Defaults to image/jpg, so set it when the file is png or jpeg.
     */
    public String contenttype = "image/jpg";   // image/jpg image/png  image/jpeg
}
