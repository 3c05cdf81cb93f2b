/*
 * Starts a WeChat payment from an order reply: Pay loads the shared API object and request from
 * Constants, stops with a toast if WeChat is not installed, fills the request from the order,
 * registers the order's app id and sends the request. The API and request live in static fields
 * set by Pay, so judgeCanGo and genPayReq must run after Pay has set them.
 */
package cn.dradafen.base.utils;

import android.widget.Toast;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.UnifiedOrderBack;
import cn.dradafen.label.wxapi.Constants;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.List;
import java.util.Random;

public class WXpayUtils {

    public static BaseActivity getActivty() {
        return activty;
    }

    public static void setActivty(BaseActivity activty) {
        WXpayUtils.activty = activty;
    }

    private static BaseActivity activty;

	private static IWXAPI iwxapi;//微信支付api
	private static PayReq req;

	// 随机产生32位数内的字符串
	public static String genNonceStr() {
		Random random = new Random();
		// Hashes the decimal text of a random number from 0 to 9999, so at most 10000 distinct
		// values can come out.
		return MD5.getInstance().getMessageDigest(String.valueOf(random.nextInt(10000))
				.getBytes());
	}
	// 获取时间戳
	private static long genTimeStamp() {
		return System.currentTimeMillis() / 1000;
	}
	// 生成签名
	private static String genAppSign(List<Param> params,String s_key) {
		// Pairs are joined in list order as a=1&b=2& and then key=s_key is appended, so the caller
		// fixes the order; the digest is uppercased.
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < params.size(); i++) {
			sb.append(params.get(i).key);
			sb.append('=');
			sb.append(params.get(i).value);
			sb.append('&');
		}
		sb.append("key=" + s_key);
		String appSign = MD5.getInstance().getMessageDigest(sb.toString().getBytes())
				.toUpperCase();
		return appSign;
	}

	// 填充支付请求参数
	private static void genPayReq(UnifiedOrderBack msdTemp ) {

		req.appId = msdTemp.getAppid();
		req.partnerId = msdTemp.getPartnerid();
		req.prepayId = msdTemp.getPrepayid();
		req.packageValue = msdTemp.getPackageX();
		req.nonceStr = msdTemp.getNoncestr();
		req.timeStamp = msdTemp.getTimestamp()+"";
		// Uppercased like the output of genAppSign.
		req.sign = msdTemp.getSign().toUpperCase();
	}
	// 调起微信支付
	public static void Pay(UnifiedOrderBack msdTemp) {

		iwxapi = Constants.wx_api;
		req = Constants.req;
		boolean isTrue=judgeCanGo();
		if (isTrue) {

			genPayReq(msdTemp);
			iwxapi.registerApp(msdTemp.getAppid());
			iwxapi.sendReq(req);
		}
	}
    public static boolean judgeCanGo() {
        if (!iwxapi.isWXAppInstalled()) {
            Toast.makeText(MyApplication.getMyApplication(), "请先安装微信应用", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
    public static String url() {
        String ss = "http://www.weixin.qq.com/wxpay/pay.php";
        return ss;
    }

}
