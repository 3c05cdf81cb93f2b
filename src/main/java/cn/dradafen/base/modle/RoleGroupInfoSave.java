/*
 * Describes a role group by id, name and mobile, with a list of GroupsBean entries that each hold
 * a list of RightsBean entries, forming a two-level tree. Every level is Serializable, so the
 * whole tree can be written with Java serialization. Selection state lives in the nested beans:
 * check and select on each group, right on each right, and a position index at both levels. mobile
 * can be set but not read back here.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;
import java.util.ArrayList;

public class RoleGroupInfoSave implements Serializable {
    private int id;
    private String name;
    private String mobile;
    private ArrayList<GroupsBean> groups;
    /**
     * Public and without accessors, so it is read and written directly; defaults to false.
     */
    public boolean issys;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public ArrayList<GroupsBean> getGroups() {
        return groups;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show through
     * getGroups.
     */
    public void setGroups(ArrayList<GroupsBean> groups) {
        this.groups = groups;
    }

    public static class GroupsBean implements Serializable {
        private String value;
        private String name;
        /**
         * An int rather than a boolean, unlike select; no value range is enforced here.
         */
        private int check;
        private boolean select;
        private int position;
        private ArrayList<RightsBean> rights;

        public String getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public int getCheck() {
            return check;
        }

        public void setCheck(int check) {
            this.check = check;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public ArrayList<RightsBean> getRights() {
            return rights;
        }

        public void setRights(ArrayList<RightsBean> rights) {
            this.rights = rights;
        }

        public static class RightsBean implements Serializable {
            private String value;
            private String name;
            /**
             * The only changeable value on a RightsBean besides position; value and name have no
             * setters.
             */
            private boolean right;
            private int position;

            public String getValue() {
                return value;
            }

            public String getName() {
                return name;
            }

            public boolean isRight() {
                return right;
            }

            public void setRight(boolean right) {
                this.right = right;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }
        }
    }
}
