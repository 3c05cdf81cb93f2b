/*
 * Two-level category tree: a named root holds ChildsBean entries, each with its own name and a
 * list of plain string leaves, and both levels are Serializable.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;
import java.util.List;

public class PicFlag implements Serializable {

    /**
     * name : 菜品
     * childs : [{"name":"川菜","childs":[]},{"name":"湘菜","childs":["剁椒鱼头","酸菜鱼"]},{"name":"粤菜","childs":[]}]
     */

    public String name;
    public List<ChildsBean> childs;

    public static class ChildsBean implements Serializable{
        /**
         * name : 川菜
         * childs : []
         */

        public String name;
        public List<String> childs;
    }
}
