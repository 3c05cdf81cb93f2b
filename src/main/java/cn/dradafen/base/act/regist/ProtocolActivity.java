/*
 * Shows one of two bundled HTML protocol pages in a WebView, chosen by the type extra that start
 * passes. The client intercepts every link tap, opens only four listed policy addresses and
 * records the opened one in urlindex. The back button uses urlindex either to step back once to
 * the local page or to finish. destroy tears the WebView down and drops the held strings.
 */
package cn.dradafen.base.act.regist;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.label.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProtocolActivity extends BaseActivity {
    ImageView tv_back;
    WebView webview;

    private String url = "";

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        // Both branches return true, so the WebView never follows a link by itself; a listed
        // address is loaded explicitly and remembered, and any other tap is ignored.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // only the linked third-party policy pages may be opened
            if (url.equals("https://www.mob.com/about/policy")
                    || url.equals("https://www.getui.com/privacy")
                    || url.equals("https://pay.weixin.qq.com/index.php/public/apply_sign/protocol_v2")
                    || url.equals("http://bugly.qq.com/v2/contract")) {
                urlindex = url;
                webview.loadUrl(urlindex);
                return true;
            } else {
                return true;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }
    };

    /**
     * Stays empty until a listed link opens; onViewClicked compares it with url to choose between
     * going back and finishing.
     */
    private String urlindex = "";


    @Override
    public int bindLayout() {
        return R.layout.act_protocol;
    }

    /**
     * A type of 2 opens protocol.html; any other value opens protoco2.html.
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, ProtocolActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        int type = getIntent().getIntExtra("type", 1);
        if (type == 2) {
            url = "file:///android_asset/protocol.html";
        } else {
            url = "file:///android_asset/protoco2.html";
        }

        // When url holds markup containing a body element, the whole match, tags included, is
        // wrapped in a page with a device-width viewport and images capped at full width.
        if (!TextUtils.isEmpty(url)) {
            Pattern p = Pattern.compile("<body[^>]*>([\\s\\S]*)<\\/body>");
            Matcher matcher = p.matcher(url);
            if (matcher.find()) {
                url = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                        "<style>img{max-width: 100%; width:auto; height:auto;} body{word-break:break-all;}</style></head>" +
                        matcher.group() + "</html>";
            }
        }
        webview.loadUrl(url);
        webview.getSettings().setJavaScriptEnabled(true);
        // Text autosizing exists from API 19; older devices fall back to the normal layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setUseWideViewPort(true);//设置此属性，可任意比例缩放。
        webview.getSettings().setBuiltInZoomControls(true);

        webview.setWebViewClient(webViewClient);
    }

    @Override
    public void resume() {

    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    /**
     * While urlindex is empty or equals url, the local page is on screen, so back finishes.
     * Otherwise urlindex is reset and the WebView goes back one entry: after tapping a policy
     * link, the first back returns to the protocol page and the second finishes.
     */
    public void onViewClicked() {
        if (urlindex.equals("") || urlindex.equals(url)) {
            finish();
        } else {
            urlindex = url;
            webview.goBack();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (webview != null) {
            webview.removeAllViews();
            // The teardown calls run inside a try that ignores any failure, so the references
            // below are still cleared.
            try {
                webview.stopLoading();
                webview.getSettings().setJavaScriptEnabled(false);
                webview.clearHistory();
                webview.clearView();
                webview.removeAllViews();
                webview.destroy();
            } catch (Throwable e) {
            }
            webview = null;
        }
        webViewClient = null;
        url = null;
        urlindex = null;
    }
}
