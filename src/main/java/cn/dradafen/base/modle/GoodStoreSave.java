/*
 * A write-only holder: guid, id and a GoodStore list are set but never read here, and the list is
 * kept by reference.
 */
package cn.dradafen.base.modle;

import java.util.ArrayList;

public class GoodStoreSave {
    private String guid;
    private int id;
    private ArrayList<GoodStore> stores;

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStores(ArrayList<GoodStore> stores) {
        this.stores = stores;
    }
}
