/*
 * Shows a given URL in an in-app WebView under a given title, keeps followed links inside that
 * WebView, and makes the back view either step back a page or close the screen. start passes the
 * url and title as extras. initView turns on zoom, JavaScript and the wide-viewport layout, sets
 * the mixed-content mode, loads the URL and installs the client. The client records the last
 * followed link in urlindex, and onViewClicked reads it. destroy stops the WebView and tears it
 * down.
 */
package cn.dradafen.base.act.setting;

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

import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.label.R;

public class WebViewActivity extends BaseActivity {

    WebView webview;
    TextView tvCenter;
    private String url;
    private WebViewClient webViewClient = new WebViewClient() {
        //重写shouldOverrideUrlLoading方法，使点击链接后不使用其他的浏览器打开。
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Records the last followed link, which onViewClicked compares with the starting url.
            urlindex = url;
            //如果不需要其他对点击链接事件的处理返回true，否则返回false
            webview.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }
    };

    /**
     * Stays empty until a link is followed, which onViewClicked treats as "nothing to go back to".
     */
    private String urlindex = "";

    public static void start(Activity context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // Uses plain startActivity, so no result comes back to the caller.
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (webview != null) {
            webview.removeAllViews();
            // Every teardown step sits in one try block that swallows any Throwable, so the fields
            // below are nulled even if a step fails.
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
    public void resume() {

    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_webview;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        Intent intent = getIntent();
        tvCenter.setText(intent.getStringExtra("title"));
        url = intent.getStringExtra("url");


        WebSettings webSettings = webview.getSettings();

        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //允许弹出窗
        webSettings.setBuiltInZoomControls(true);
        //设置自适应大小
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //设置排版
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // setMixedContentMode exists only from API 21 (Lollipop), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //载入页面
        webview.loadUrl(url);

        //设置跳转的监听
        webview.setWebViewClient(webViewClient);
    }

    @Override
    public void doBusiness() {

    }

    public void onViewClicked() {
        // For example, after a link to page B, urlindex is B and differs from url, so this goes
        // back once and resets urlindex to url. The next press then finishes. Only one step back
        // is tracked, however many links were followed.
        if (!urlindex.equals("") && !urlindex.equals(url)) {
            urlindex = url;
            webview.goBack();
        } else {
            finish();
        }
    }

}
