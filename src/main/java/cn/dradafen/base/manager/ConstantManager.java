/*
 * Shared constants held as interface fields, which makes each one public, static and final:
 * service base URLs, page sizes, request and result codes, preference keys, response codes,
 * storage paths, color strings, user-facing messages, network and timing values and printer option
 * labels.
 */
package cn.dradafen.base.manager;

import android.os.Environment;

public interface ConstantManager {

    /**
     * API, LOG_API, ORDERAPI and UPLOAD_URL end with a slash, so paths appended to them must not
     * start with one; WXPAYAPI has no trailing slash.
     */
    String API = "https://g3api.vendor.example/";
    String LOG_API = "https://logapi.vendor.example/";
    String ORDERAPI = "https://order.vendor.example/";
    String UPLOAD_URL = "https://pic.vendor.example/";
    int onRefresh = 0;
    int onLoadMore = 1;
    int PAGESIZE = 20;
    int PAGESIZE2 = 40;
    int REQUESTCODE = 1;
    int REQUESTCODE30 = 30;
    int REQUESTCODE31 = 31;
    int REQUESTCODE0 = 0;
    int REQUESTCODE10 = 10;
    int REQUESTCODE11 = 11;
    int REQUESTCODE12 = 12;
    int REQUESTCODE13 = 13;
    int REQUESTCODE14 = 14;
    int REQUESTCODE15 = 15;
    int REQUESTCODE16 = 16;
    int REQUESTCODE17 = 17;
    int REQUESTCODE18 = 18;
    int REQUESTCODE19 = 19;
    int REQUESTCODE20 = 20;
    int REQUESTCODE21 = 21;
    int REQUESTCODE22 = 22;
    int REQUESTCODE23 = 23;
    int REQUESTCODE24 = 24;
    int REQUESTCODE25 = 25;
    int REQUESTCODE26 = 26;
    int REQUESTCODE27 = 27;
    int REQUESTCODE101 = 101;
    int REQUESTCODE109 = 109;
    int REQUESTCODE102 = 102;
    int REQUESTCODE103 = 103;
    int REQUESTCODE108 = 108;
    int REQUESTCODE2 = 2;
    int REQUESTCODE3 = 3;
    int REQUESTCODE4 = 4;
    int REQUESTCODE5 = 5;
    int REQUESTCODE6 = 6;
    int REQUESTCODE60 = 60;
    int REQUESTCODE7 = 7;
    int REQUESTCODE70 = 70;
    int REQUESTCODE8 = 8;
    int REQUESTCODE9 = 9;
    int RESULT_CODE_CAMERA = 44;
    int RESULT_CODE_GALLERY = 144;
    int RESULT_CODE_GALLERY_MORE = 244;
    /**
     * SP_USER_NAME is the same key LruImageRequestTask reads to build its per-user preference
     * keys.
     */
    String SP_USER_URL = "sp_user_url";
    String SP_USER_NAME = "sp_user_name";
    String SP_USER_PSW = "sp_user_psw";
    String SP_USER_VERSION = "sp_user_version";
    int SUCCESS_REQUEST = 0;
    int SUCCESS_REQUEST2 = 1107;
    int SUCCESS_REQUEST3 = 1000;
    int SUCCESS_REQUEST10 = 1010;
    int SUCCESS_REQUEST11 = 1011;
    int SUCCESS_VERTIONCODE = 1003;
    int SUCCESS_REQUEST5 = 1002;
    int SUCCESS_REQUEST4 = 130;
    /**
     * Because path calls Environment, it is not a compile-time constant: it is evaluated when the
     * interface is initialized, on first use of path or another non-constant field, while the int
     * and literal String fields are inlined into the code that reads them.
     */
    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/libai/";
    String orderPath = path + "/order/";
    String cachePath = path + "cache/";
    String cameraPath = path + "camera/";
    int OTHER = 79831;
    int OTHER2 = 129030;
    int SCANTAG = 71206;
    int SYSID = 10;
    int BEDATE = 99;
    int EDATE = 100;
    int MID = 0;
    String prindeDefultMin = "最小";
    String prindeDefultMax = "最大";
    String prindeDefultinput = "输入值";
    String NOPRES = "没有权限";
    String NOPRES2 = "请联系400-000-0-000，开通相关的功能";
    String NOPRESSMONEY = "您的年费已到期，为了不影响您的使用，请尽快联系客服:4000000000";
    String allNumberZero = "00000000-0000-0000-0000-000000000000";
    String CODE = "UTF-8";
    /**
     * Ends with an open url= query parameter, so the value to encode is appended directly after
     * it.
     */
    String QRCODEHOST = "https://i.vendor.example/QRCode/GetBCImage.ashx?width=8&url=";
    String WXPAYAPI = "https://pay.vendor.example";
    String COLORB3 = "#b3b3b3";
    String COLORF3 = "#f3f3f3";
    String COLORBLUE = "#E7F1F5";
    String COLORD9 = "#e9e9e9";
    String COLORBLUELOGIN = "#377DEE";
    String GREEN = "#A7C81F";
    String COLORRED = "#FF0000";
    String COLORFA8072 = "#FA8072";
    String FA952E = "#FA952E";
    String COLOR6E = "#6e6e6e";
    String bgF4F8f8 = "#F0F8F8";
    String COLORBLACK = "#0d0d0d";
    String bg58899D = "#454974";
    String bgF5 = "#f5f5f5";
    String color1577FF = "#1e82d2";
    String COLORF31 = "#2284d3";
    String TAG = "PrintSystem";
    int NETPORT = 9100;
    int DELAYMILLIS = 500;
    int DELAYMILLISWAIT = 200;
    int DELAYMILLIS2 = 30;
    String paystr = "http://weixin.qq.com/r/ACCOUNT_CODE_PLACEHOLDER";
    String WX_URL = "https://api.weixin.qq.com/sns/";
    /**
     * Both arrays hold eight labels with the empty choice at index 0; the array references are
     * final, but their elements can still be changed by any code.
     */
    String[] PAPERS = {"无", "热敏小票57mm(二寸)", "热敏小票80mm(三寸)", "热敏小票110mm(四寸)",
            "多联彩-241*140", "多联彩-120*140", "多联彩-140*190", "多联彩-241*93"};
    String[] CMDS = {"", "远程打印", "热转印系列B", "标签票据B", "标签票据C", "标签票据E", "多联彩", "标签票据Z"};


}
