/*
 * Shows a shop's print menu and opens the next print screens for that shop. start launches it with
 * a shop id and name as extras, and initView reads them back into sguid and name and shows the
 * name as the title. onViewClicked, invoked by the view binder's listeners, passes those values on
 * to the next print screens.
 */
package cn.dradafen.base.hd.print;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

/**
 * 店铺打印页面
 */
public class ShopPrintActivity extends BaseActivity {
    /**
     * Intent keys shared by start and initView; both sides must use these same constants.
     */
    public static final String EXTRA_GUID = "guid";
    public static final String EXTRA_NAME = "name";
    ImageView llBack;
    TextView tvCenter;
    Toolbar toolbar;
    LinearLayout llPrintbt;
    LinearLayout llPrintmx;
    LinearLayout llPrintyj;
    LinearLayout llErwei;
    LinearLayout llQita;
    private String sguid;
    private String name;

    public static void start(Activity context, String guid, String name) {
        Intent intent = new Intent();
        intent.setClass(context, ShopPrintActivity.class);
        intent.putExtra(EXTRA_GUID, guid);
        intent.putExtra(EXTRA_NAME, name);
        // Launches only when MyApplication reports no top activity, or one that is not already a
        // ShopPrintActivity, so a repeated tap does not stack a second copy.
        if (MyApplication.getInstance().activityTop() == null
                || !(MyApplication.getInstance().activityTop() instanceof ShopPrintActivity)) {
            context.startActivity(intent);
            context.overridePendingTransition(R.anim.layout_next_in,
                    R.anim.layout_next_out);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_shopprinthd;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Drops the values read from the extras once the base teardown has run.
        sguid = null;
        name = null;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        WindowUtils.showRight(this);
        sguid = getIntent().getStringExtra(EXTRA_GUID);
        name = getIntent().getStringExtra(EXTRA_NAME);
        tvCenter.setText(name);

    }

    @Override
    public void doBusiness() {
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
     * Back closes the screen. The QR row passes only the shop id, while the other row passes a
     * null first argument followed by the id and the name.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_erwei:
                PrintErcodeActivity.start(this, sguid);
                break;
            case R.id.ll_qita:
                PrintOhterActivity.start(this, null, sguid, name);
                break;
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
