package cn.dradafen.base.uploadpic;

/**
 * The end of one upload, on the main thread.
 */
public interface CallBackPic {
    /**
     * nameKey: the media id that the file is read back under (host + "mediainfo3/get/" + nameKey).
     */
    void isoK(String nameKey);

    void error(String okhttp);
}
