/*
 * Write-only request for setting a client's initial amounts. It holds clientguid, clienttype,
 * feedate, remark and a list of ClientShopList rows, one per shop. The list is stored by
 * reference.
 */
package cn.dradafen.base.modle;

import java.util.ArrayList;

public class ClientInitAmountSet {
    private String clientguid;
    private int clienttype;
    private String feedate;
    private String remark;
    private ArrayList<ClientShopList> shops;

    public void setClientguid(String clientguid) {
        this.clientguid = clientguid;
    }

    public void setClienttype(int clienttype) {
        this.clienttype = clienttype;
    }

    public void setFeedate(String feedate) {
        this.feedate = feedate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShops(ArrayList<ClientShopList> shops) {
        this.shops = shops;
    }
}
