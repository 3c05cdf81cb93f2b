/*
 * Groups an aguid and aname with a remark and a list of nested Cainfo entries, each holding an
 * aname and a long amount. The outer fields have getters only, while Cainfo can be changed through
 * its setters.
 */
package cn.dradafen.base.modle;

import java.util.ArrayList;

public class RemarkMemo {
    private String aguid;
    private String aname;
    private String remark;
    private ArrayList<Cainfo> cainfoes;

    public String getAguid() {
        return aguid;
    }

    public String getAname() {
        return aname;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Returns the stored list itself, or null when none was assigned.
     */
    public ArrayList<Cainfo> getCainfoes() {
        return cainfoes;
    }

    public static class Cainfo {
        private String aname;
        private long amount;

        public String getAname() {
            return aname;
        }

        public void setAname(String aname) {
            this.aname = aname;
        }

        public long getAmount() {
            return amount;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }
    }
}
