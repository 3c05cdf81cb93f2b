package cn.dradafen.label.wxapi;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * The WeChat API and the pay request that MyApplication sets up at start and the pay and share
 * code use.
 */
public class Constants {
    public static IWXAPI wx_api;
    public static PayReq req;
}
