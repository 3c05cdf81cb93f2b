/*
 * Bundles color and size lists of PicDictSave, GoodStore entries and CodeinfoList codes into one
 * result. Only stores has a setter; the other lists can only be read and default to null.
 */
package cn.dradafen.base.modle;

import java.util.ArrayList;

public class SKUGet {
    private ArrayList<PicDictSave> colors;
    private ArrayList<PicDictSave> sizes;
    private ArrayList<GoodStore> stores;
    private ArrayList<CodeinfoList> codes;

    public ArrayList<PicDictSave> getColors() {
        return colors;
    }

    public ArrayList<PicDictSave> getSizes() {
        return sizes;
    }

    public ArrayList<GoodStore> getStores() {
        return stores;
    }

    public void setStores(ArrayList<GoodStore> stores) {
        this.stores = stores;
    }

    public ArrayList<CodeinfoList> getCodes() {
        return codes;
    }
}
