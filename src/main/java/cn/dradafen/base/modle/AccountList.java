/*
 * Holds a named group (guid and name) together with the list of accounts in it.
 */
package cn.dradafen.base.modle;

import java.util.ArrayList;

public class AccountList {
    private String guid;
    private String name;
    private ArrayList<AccountsBean> accounts;

    public String getGuid() {
        return guid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<AccountsBean> getAccounts() {
        return accounts;
    }

    public void setAccounts(ArrayList<AccountsBean> accounts) {
        this.accounts = accounts;
    }

    /**
     * One account row in the group. Amounts are long with setters, so callers can change amount
     * and balanceamount in place.
     */
    public static class AccountsBean {
        private String guid;
        private String name;
        /**
         * Getter only; callers can read the id but cannot change it through this class.
         */
        private int id;
        private String sguid;
        /**
         * Public, so callers read and write it directly; there is no accessor for it.
         */
        public String sname;
        private int accounttype;
        private long amount;
        private long balanceamount;
        /**
         * Exposed through isIsstop with no setter.
         */
        private boolean isstop;
        /**
         * A public flag that no method here sets, so it stays false until a caller writes it. It
         * holds per-row selection state on the object itself.
         */
        public boolean check;

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getSguid() {
            return sguid;
        }

        public void setSguid(String sguid) {
            this.sguid = sguid;
        }

        public int getAccounttype() {
            return accounttype;
        }

        public long getAmount() {
            return amount;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        public long getBalanceamount() {
            return balanceamount;
        }

        public void setBalanceamount(long balanceamount) {
            this.balanceamount = balanceamount;
        }

        public boolean isIsstop() {
            return isstop;
        }
    }
}
