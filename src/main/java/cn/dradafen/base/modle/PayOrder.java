package cn.dradafen.base.modle;

/**
 * Unless a caller changes them, every order is sent with scantype 1 and paysource 0.
 */
public class PayOrder {
    /**
     * authcode : 99999999090395296342
     * payguid : 2364fe4e-7d74-4cf7-b0c8-26b4d840b73b
     * scantype : 1
     * paysource : 0
     */

    public String authcode;
    public String payguid;
    public int scantype = 1;//扫码类型 1支付宝2微信
    public int paysource = 0;//支付来源，0pc收银，1手机收银
}
