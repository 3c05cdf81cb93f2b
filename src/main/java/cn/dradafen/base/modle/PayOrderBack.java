/*
 * Serializable reply for a payment order; amount stays a String, unlike the int amounts elsewhere.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;

public class PayOrderBack implements Serializable {
    /**
     * paysource : 0
     */
    public String amount;//应收金额
    public int paysource;//订单类型，0收银，1云订单
    public String clientname;//登录企业_登录门店
    public String orderno;
    public String qrurl;
}
