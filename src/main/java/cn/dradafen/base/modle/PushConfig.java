/*
 * Public-field record of one client's push switches (order, fee, birthday, deposit, shipper), a
 * balance-sync flag, and string timestamps.
 */
package cn.dradafen.base.modle;

public class PushConfig {

    public int id;
    public String cguid;
    public String openid;
    public String clientguid;
    public boolean pushorder;
    public boolean pushfee;
    public boolean pushbirth;
    public boolean pushdeposit;
    public boolean pushshipper;
    public boolean syncbalance;
    public String createtime;
    public String updatetime;
}
