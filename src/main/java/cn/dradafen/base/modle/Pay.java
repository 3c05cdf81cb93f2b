/*
 * Payment account record with a getter and setter for each field except aguid, which can be set
 * but not read back. PayDao stores guid, sguid, name, accountname and accounttype, while aguid and
 * amount live only in memory.
 */
package cn.dradafen.base.modle;

public class Pay {
    private String guid;
    private String sguid;
    private String name;
    private String accountname;
    private String aguid;
    private int accounttype;
    /**
     * amount is a long and starts at 0; it is not one of PayDao's columns, so a Pay read back from
     * the table has amount 0.
     */
    private long amount;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getSguid() {
        return sguid;
    }

    public void setSguid(String sguid) {
        this.sguid = sguid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccountname() {
        return accountname;
    }

    public void setAccountname(String accountname) {
        this.accountname = accountname;
    }

    public void setAguid(String aguid) {
        this.aguid = aguid;
    }

    public int getAccounttype() {
        return accounttype;
    }

    public void setAccounttype(int accounttype) {
        this.accounttype = accounttype;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }
}
