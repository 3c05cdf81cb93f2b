/*
 * Pairs an sguid with a list of ShopRemarkImg entries.
 */
package cn.dradafen.base.modle;

import java.util.List;

public class QRCodeConfigSave {
    private String sguid;
    private List<ShopRemarkImg> images;

    public String getSguid() {
        return sguid;
    }

    public void setSguid(String sguid) {
        this.sguid = sguid;
    }

    public List<ShopRemarkImg> getImages() {
        return images;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list are visible here.
     */
    public void setImages(List<ShopRemarkImg> images) {
            this.images = images;
    }
}
