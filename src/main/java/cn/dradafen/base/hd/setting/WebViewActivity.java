/*
 * Shows a web page with a title, using the "url" and "title" extras passed by start. initView
 * applies the title, configures zoom, JavaScript and layout settings, and loads the URL. The
 * installed client keeps link navigation inside this view and stores the last followed link in
 * urlindex. The back button uses urlindex to choose between closing and stepping back once in
 * history. destroy stops and releases the web view.
 */
package cn.dradafen.base.hd.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

/**
 * 类描述：网页显示
 */
public class WebViewActivity extends BaseActivity {

    WebView webview;
    TextView tvCenter;

    private String url;
    /* 监听WebView展示时动作 */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            urlindex = url;
            webview.loadUrl(url);
            return true;
        }
    };

    /**
     * Empty means no link has been followed since the start page.
     */
    private String urlindex = "";

    /**
     * 方法描述：启动当前activity
     */
    public static void start(Activity activity, String url,String title) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // Skips launching when this screen is already on top; no result is expected from it.
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof
                WebViewActivity))
            activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_webviewhd;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void resume() {

    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (webview != null) {
            webview.removeAllViews();
            // Teardown errors are swallowed so that the fields below are still cleared.
            try {
                webview.stopLoading();
                webview.getSettings().setJavaScriptEnabled(false);
                webview.clearHistory();
                webview.clearView();
                webview.removeAllViews();
                webview.destroy();
            } catch (Throwable ex) {
            }
            webview = null;
            webViewClient = null;
        }
        url = null;
        urlindex = null;
    }

    @Override
    public void initView(View filed, Bundle savedInstanceState) {
        WindowUtils.showRight300(this);
        Intent intent = getIntent();
        tvCenter.setText(intent.getStringExtra("title"));
        url = intent.getStringExtra("url");
        WebSettings webSettings = webview.getSettings();
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setJavaScriptEnabled(true);// 设置可以运行JS脚本
        webSettings.setJavaScriptCanOpenWindowsAutomatically(
                true);// 设置JS脚本支持自动打开子窗口
        webSettings.setBuiltInZoomControls(true);// 设置支持Zoom
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Mixed content mode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webview.loadUrl(url);
        webview.setWebViewClient(webViewClient);
    }

    @Override
    public void doBusiness() {

    }

    /**
     * Example: after following link X, urlindex is X, which differs from url. The first press sets
     * urlindex back to url and goes back one page, and the next press finishes. So only one
     * history step is taken before closing.
     */
    public void onViewClicked() {
        if (urlindex.equals("") || urlindex.equals(url)) {
            finish();
        } else {
            urlindex = url;
            webview.goBack();
        }

    }
}
