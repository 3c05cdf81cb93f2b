/*
 * Shows one of two bundled HTML pages in a WebView: a "type" extra of 2 selects the user
 * agreement, and any other value the second page. Link taps inside a page are intercepted, and
 * only four listed addresses are loaded and tracked in urlindex. The back view either returns from
 * such a page or closes the screen. destroy tears down the WebView and nulls its state.
 */
package cn.dradafen.base.hd.regist;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.label.R;

public class ProtocolActivity extends BaseActivity {
    @Override
    public int bindLayout() {
        return R.layout.act_protocolhd;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    ImageView tv_back;
    WebView webview;
    /**
     * The launch is skipped when the top activity is already a ProtocolActivity, so repeated taps
     * do not stack copies.
     */
    public static void start(Activity context,int type) {
        Intent intent= new Intent(context,ProtocolActivity.class);
        intent.putExtra("type",type);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof ProtocolActivity)) {
            context.startActivity(intent);
            context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void initView(View itemView, Bundle savedInstanceState) {
        String url ;
         // A missing "type" defaults to 1, which loads the second page.
         if (getIntent().getIntExtra("type",1)==2) {//用户协议
             url ="file:///android_asset/protocol.html";
         }else {
             url = "file:///android_asset/protoco2.html";
         }
        this.url= url;
        // loadUrl is called before the settings are applied, and the client is set last.
        webview.loadUrl(url);

        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setBuiltInZoomControls(false);
         webview.setWebViewClient(webViewClient);
    }
    private String url = "";
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {

        }

        @Override
        public void onPageFinished(WebView webView, String s) {

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (url.equals("https://www.mob.com/about/policy")||url.equals("https://www.getui.com/privacy")||url.equals("https://pay.weixin.qq.com/index.php/public/apply_sign/protocol_v2")||url.equals("http://bugly.qq.com/v2/contract")){
                urlindex = url;
                webview.loadUrl(urlindex);
                return  true;
            }
            return true;
        }
    };
    private String urlindex="";

    @Override
    public void destroy() {
        super.destroy();
        if (webview!=null){
            webview.removeAllViews();
            // The teardown calls are wrapped so that a failure still lets webview be nulled below;
            // JavaScript is switched off before destroy.
            try {
                webview.stopLoading();;
                webview.getSettings().setJavaScriptEnabled(false);
                webview.clearHistory();
                webview.clearView();
                webview.removeAllViews();
                webview.destroy();
            }catch (Throwable ex){

            }
            webview = null;
        }
        webViewClient = null;
        url = null;
        urlindex= null;
    }

    public void onViewClicked() {
        // An empty urlindex, or one equal to url, means the start page is showing, so back closes
        // the screen. Otherwise urlindex is reset to url and the WebView steps back one page:
        // after tapping a listed link, the first back returns to the start page and the second
        // closes.
        if (urlindex.equals("")||urlindex.equals(url)) {
            finish();
        }else {
            urlindex =url;
            webview.goBack();
        }
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void resume() {

    }


}
