/*
 * Edits one ShopRemarkImg, a named QR-code picture with a size, and hands it back to the screen
 * that opened it. start opens this screen for a result, passing the object as a Serializable
 * extra. initView then switches between a blank new-item layout and an edit layout filled from
 * that object. Tapping the picture, its placeholder or the scan label goes through camera(), which
 * either opens the scanner or asks for the camera permission. The scanned text comes back through
 * onActivityResult into savePic, which stores the QR URL and code, and the confirm and delete
 * buttons finish with RESULT_OK and the updated object.
 */
package cn.dradafen.base.hd.print;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.good.GoodsAddSufaceViewActivity;
import cn.dradafen.base.modle.ShopRemarkImg;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.ToolSysEnv;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

public class ShopRemarkPicActivity extends BaseActivity {
    ImageView llBack;
    TextView tvCenter;
    Toolbar toolbar;
    ImageView ivPic;
    EditText tvName;
    EditText tvMax;
    RelativeLayout rl_nopic;
    TextView tvAdd;
    TextView tvAddpic;
    TextView tvScan;
    TextView tv_del;
    /**
     * The object being edited. This one instance is changed in place and returned in the result
     * Intent.
     */
    private ShopRemarkImg shopRemarkImg;
    /**
     * Set to this in initView, used for the permission check and for finishing with a result, and
     * cleared in destroy.
     */
    private ShopRemarkPicActivity activity;

    public static void start(Activity context, ShopRemarkImg shopRemarkImg) {
        Intent intent = new Intent();
        intent.setClass(context, ShopRemarkPicActivity.class);
        intent.putExtra("shopRemarkImg", shopRemarkImg);
        // Skips the launch when the top activity is already this screen, so a double tap does not
        // open two editors. The result comes back under request code 15.
        if (MyApplication.getInstance().activityTop() == null
                || !(MyApplication.getInstance().activityTop() instanceof ShopRemarkPicActivity)) {
            context.startActivityForResult(intent, 15);
            context.overridePendingTransition(R.anim.layout_next_in,
                    R.anim.layout_next_out);
        }
    }

    /**
     * Fragment variant: the result is delivered to the fragment's onActivityResult, while the
     * transition is applied on its host activity.
     */
    public static void start(Fragment f, ShopRemarkImg shopRemarkImg) {
        Activity context = f.getActivity();
        Intent intent = new Intent();
        intent.setClass(context, ShopRemarkPicActivity.class);
        intent.putExtra("shopRemarkImg", shopRemarkImg);
        if (MyApplication.getInstance().activityTop() == null
                || !(MyApplication.getInstance().activityTop() instanceof ShopRemarkPicActivity)) {
            f.startActivityForResult(intent, 15);
            context.overridePendingTransition(R.anim.layout_next_in,
                    R.anim.layout_next_out);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_ercodesetpichd;
    }

    @Override
    public void destroy() {
        super.destroy();
        activity = null;
        shopRemarkImg = null;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        activity = this;
        // A missing extra means a new item; otherwise the Serializable copy passed by the caller
        // is edited.
        shopRemarkImg = (ShopRemarkImg) getIntent().getSerializableExtra("shopRemarkImg");
        WindowUtils.showRight(this);
        if (shopRemarkImg == null) {
            // New mode uses a fresh object and has no delete action. The add and scan labels are
            // hidden but keep their space, and the placeholder is shown in place of the image.
            shopRemarkImg = new ShopRemarkImg();
            tvCenter.setText("二维码新增");
            tv_del.setVisibility(View.GONE);
            tvAdd.setVisibility(View.INVISIBLE);
            tvScan.setVisibility(View.INVISIBLE);
            tvName.setText("");
            tvName.clearFocus();
            rl_nopic.setVisibility(View.VISIBLE);
            ivPic.setVisibility(View.GONE);
        } else {// 编辑
            String erurl = shopRemarkImg.getUrl();
            // A null url or name is replaced with an empty string, so the trim and the later reads
            // below cannot fail on null.
            if (erurl == null) {
                shopRemarkImg.setUrl("");
                erurl = "";
            }
            if (shopRemarkImg.getImgname() == null) {
                shopRemarkImg.setImgname("");
            }
            tv_del.setVisibility(View.VISIBLE);
            tvScan.setVisibility(View.VISIBLE);
            tvCenter.setText("二维码编辑");
            tvAddpic.setText("确定");
            // A whitespace-only URL counts as no image. For example, a url of "  " shows the
            // placeholder, while any other text loads the image through ImageShowManager and
            // reveals tvAdd.
            if (erurl.trim().equals("")) {
                rl_nopic.setVisibility(View.VISIBLE);
                ivPic.setVisibility(View.GONE);
            } else {
                rl_nopic.setVisibility(View.GONE);
                ivPic.setVisibility(View.VISIBLE);
                ImageShowManager.getInstance().setNormalImageHeaders(erurl, ivPic);
                tvAdd.setVisibility(View.VISIBLE);
            }
            tvName.setText(shopRemarkImg.getImgname() == null ? "" : shopRemarkImg
                    .getImgname());
            tvName.clearFocus();
            // The size is shown as its decimal text; for example, 0 becomes "0".
            tvMax.setText(shopRemarkImg.getSize() + "");
            tvMax.clearFocus();
        }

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
    public void keyboard() {
        super.keyboard();
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_pic:
                // Only the picture itself checks ToolSysEnv.isCarmer first; tv_scan and rl_nopic
                // go straight to camera().
                if (!ToolSysEnv.isCarmer(this)) {
                    return;
                }
                camera();
                break;
            case R.id.tv_scan:
                camera();
                break;
            case R.id.tv_addpic:

                // Confirm saves the name as typed, untrimmed, while the size text is trimmed and
                // parsed. For example, " 12 " becomes 12, and an empty string or text that
                // isNumber rejects becomes 0.
                String name = tvName.getText().toString();
                shopRemarkImg.setImgname(name);
                String max = tvMax.getText().toString().trim();
                if (max.equals("")) {
                    shopRemarkImg.setSize(0);
                } else if (ToolString.getInstance().isNumber(max)) {
                    int intage = Integer.parseInt(max);
                    shopRemarkImg.setSize(intage);
                } else {
                    shopRemarkImg.setSize(0);
                }
                // Name and size are written to the object before this check. When no QR code has
                // been scanned yet, the dialog appears, the screen stays open, and the object
                // keeps the edited values.
                if (shopRemarkImg.getQrcode() == null || shopRemarkImg.getQrcode().equals("")) {
                    ToolDialog.dialogShow(this, "请扫码二维码");
                    return;
                }
                // The result carries the whole object under the same "shopRemarkImg" key that
                // start uses, and the reverse transition is played.
                Intent intent = new Intent();
                intent.putExtra("shopRemarkImg", shopRemarkImg);
                activity.setResult(RESULT_OK, intent);
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in,
                        R.anim.layout_pre_out);
                break;
            case R.id.rl_nopic:
                camera();
                break;
            case R.id.tv_del:
                // Delete clears only name and url; qrcode and size stay in the object. The caller
                // receives RESULT_OK, just as it does for confirm.
                shopRemarkImg.setImgname(null);
                shopRemarkImg.setUrl(null);
                intent = new Intent();
                intent.putExtra("shopRemarkImg", shopRemarkImg);
                activity.setResult(RESULT_OK, intent);
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in,
                        R.anim.layout_pre_out);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 123 is handled; any other code does nothing beyond the base class
        // handling.
        switch (requestCode) {
            case 123:
                int i = 0;
                // An interrupted request answers with empty arrays: nothing was granted.
                if (grantResults.length == 0) {
                    break;
                }
                // Stops at the first denied entry and leaves i at its index. For example, with a
                // single granted CAMERA entry, i reaches 1 and becomes -1 below.
                for (; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        break;
                    }
                }
                // -1 marks that every permission was granted
                if (i >= permissions.length) {
                    i = -1;
                }
                // On a denial, handling ends here and the scanner is not opened until the user
                // taps again.
                if (i != -1) {
                    String sPermissionName = permissions[i];
                } else {
                    // 权限通过
                    camera();
                }
                break;
        }
    }

    private void camera() {
        // With the permission held, the scanner opens with request code 2, which onActivityResult
        // matches; without it, only the permission request is made.
        if (PermissionMUtil.checkMPermission(activity, Manifest.permission.CAMERA)) {
            GoodsAddSufaceViewActivity.start(this, 2);
        } else {
            PermissionMUtil.requestMPermission(activity, new String[]{Manifest.permission.CAMERA});
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 当前Activity用于接收摄像头返回的二维码字符串。
        if (resultCode == RESULT_OK && requestCode == 2) {

            // Only OK results for request 2 are used, and the scanned text is read from the "no"
            // extra.
            savePic(data.getStringExtra("no"));
        }
    }

    private void savePic(String c) {
        // The image URL is built from the inherited api2 prefix, a fixed 300 by 300 size and the
        // scanned text passed through getUTF8XMLString. For example, a scan of ABC gives the fixed
        // path ending in content= followed by that method's form of ABC.
        String erurl = api2 + "Print_v5/GetQrCode?width=300&height=300&format=stream&content=" + ToolString.getInstance().getUTF8XMLString(c);
        tvAdd.setVisibility(View.VISIBLE);
        ImageShowManager.getInstance().setNormalImageHeaders(erurl, ivPic);
        // Both url and qrcode are set here; qrcode is the value the confirm button requires to be
        // non-empty.
        shopRemarkImg.setUrl(erurl);
        shopRemarkImg.setQrcode(c);
        rl_nopic.setVisibility(View.GONE);
        ivPic.setVisibility(View.VISIBLE);
    }

}
