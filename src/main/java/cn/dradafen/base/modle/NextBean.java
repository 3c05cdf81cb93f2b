/*
 * Read-only reply holding an isorderlist flag and a list of groups, each a grouptype number with a
 * groupname; nothing in these classes fills them.
 */
package cn.dradafen.base.modle;

import java.util.List;

public class NextBean {
    private boolean isorderlist;
    private List<GroupsBean> groups;

    public boolean isIsorderlist() {
        return isorderlist;
    }

    public List<GroupsBean> getGroups() {
        return groups;
    }

    public static class GroupsBean {
        private int grouptype;
        private String groupname;

        public int getGrouptype() {
            return grouptype;
        }

        public String getGroupname() {
            return groupname;
        }
    }
}
