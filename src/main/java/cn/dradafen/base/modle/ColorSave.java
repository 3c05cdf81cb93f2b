/*
 * Save request holding an id, a guid and a list of Bean guid/name pairs. Each Bean is filled once
 * through its constructor.
 */
package cn.dradafen.base.modle;

import java.util.ArrayList;

public class ColorSave {
    private int id;
    private String guid;
    private ArrayList<Bean> dictvalues;

    public void setId(int id) {
        this.id = id;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setDictvalues(ArrayList<Bean> dictvalues) {
        this.dictvalues = dictvalues;
    }

    /**
     * Bean fields are private, with no getters or setters, so the constructor is the only place
     * they are set.
     */
    public static class Bean {
        private String guid;
        private String name;

        public Bean(String guid, String name) {
            this.guid = guid;
            this.name = name;
        }
    }
}
