/*
 * Shows a signature drawing screen that a caller opens with start and expects a result from.
 * Clicks arrive through onViewClicked from the binder: ll_back closes, tv_clear wipes the drawing,
 * and tv_saveline writes the drawing to the cached file path qm and uploads it with ToolUpPic.
 * When the upload callback fires, the first uploaded file's URL is returned under the "url" extra
 * with RESULT_OK and the screen finishes. CancelAdapt opts this screen out of AutoSize screen
 * adaptation.
 */
package cn.dradafen.base.act.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.manager.ConstantManager;
import cn.dradafen.base.modle.PicturePostBack;
import cn.dradafen.base.utils.ToolUpPic;
import cn.dradafen.base.widget.canvas.LinePathView;
import cn.dradafen.label.R;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 画布
 */
public class LinePathViewActivity extends BaseActivity implements CancelAdapt {
    /**
     * Assigned by the binder from the layout and set back to null when the bindings are released.
     */
    LinePathView lineview;
    TextView tvCenter;
    TextView tvClear;
    TextView tvSaveline;
    RelativeLayout rl_canvase;
    /** 保存在本地的签名 */
    private String qm = ConstantManager.cachePath + "qm.png";

    @Override
    public int bindLayout() {
        return R.layout.activity_linepathview;
    }

    @Override
    public void destroy() {
        super.destroy();
        // qm is the fixed cache path ending in qm.png, so every signature overwrites the same
        // file.
        qm = null;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void initView(View view, Bundle bundle) {
        tvCenter.setText("签名");
    }

    @Override
    public void resume() {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    /**
     * @param activity 当前的活动页，用于返回值使用
     * @param code     返回code
     */
    public static void start(final Activity activity, int code) {
        Intent intent = new Intent();
        intent.setClass(activity, LinePathViewActivity.class);
        // The request code is handed back unchanged in the caller's onActivityResult, which is how
        // the caller matches the returned URL to this request.
        activity.startActivityForResult(intent, code);
        // Applied right after startActivityForResult so that the custom slide animation replaces
        // the default transition.
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                //返回
                finish();
                break;
            case R.id.tv_clear:
                //清空
                lineview.clear();
                break;
            case R.id.tv_saveline:
                //保存
                try {
                    // save writes the drawing to qm and reports success; when it returns false,
                    // nothing further happens and the screen stays open.
                    if (lineview.save(qm)) {
                        // The result is set only inside the upload callback, so leaving before the
                        // callback fires returns to the caller without a URL.
                        ToolUpPic.getInstance().savePic(qm, this, new ToolUpPic.PicUpBack() {
                            @Override
                            public void picBack(ArrayList<PicturePostBack> bs) {
                                // Only the first entry of the uploaded list is used, since a
                                // single file was sent.
                                String picUrl = bs.get(0).getFileurl();
                                Intent intent = new Intent();
                                // The caller reads the URL from the "url" extra, so the key must
                                // match there.
                                intent.putExtra("url", picUrl);
                                LinePathViewActivity.this.setResult(Activity.RESULT_OK, intent);
                                LinePathViewActivity.this.finish();
                            }
                        });
                    }
                } catch (Exception e) {
                    // Any exception thrown while saving or starting the upload is reported with a
                    // short toast and the screen stays open.
                    e.printStackTrace();
                    Toast.makeText(this, "签名保存失败", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }
}
