/*
 * Screen for adding or editing one ShopRemarkImg entry, which carries a name, a size, a scanned QR
 * code and an image URL. Callers open it through start, with request code 15 and an optional
 * entry. initView picks add or edit mode depending on whether that entry is present. Scanning goes
 * through camera, which secures the camera permission and starts the scanner with request code 2;
 * onActivityResult hands the scanned text to savePic, which stores it and builds a QR image URL
 * for the entry. Confirming or deleting writes the entry back as the result and finishes.
 */
package cn.dradafen.base.act.print;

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

import cn.dradafen.base.act.good.GoodsAddSufaceViewActivity;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.ShopRemarkImg;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

/**
 * 二维码新增/编辑界面
 */
public class ShopRemarkPicActivity extends BaseActivity {

    /**
     * Package-private so ShopRemarkPicActivity$$ViewBinder can assign and clear these views.
     */
    ImageView llBack;
    TextView tvCenter;
    Toolbar toolbar;
    TextView tvAdd;
    ImageView ivPic;
    TextView tvScan;
    EditText tvName;
    EditText tvMax;
    TextView tvAddpic;
    RelativeLayout rl_nopic;
    TextView tv_del;
    /**
     * Set to this in initView and cleared in destroy. It is used for the permission calls and for
     * setting the result.
     */
    private ShopRemarkPicActivity activity;

    /**
     * The entry under edit. It is changed in place and returned whole as the activity result.
     */
    private ShopRemarkImg shopRemarkImg;

    @Override
    public int bindLayout() {
        return R.layout.activity_ercodesetpic;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void destroy() {
        super.destroy();
        activity = null;
        shopRemarkImg = null;
    }

    /**
     * Passing null for shopRemarkImg opens add mode. The caller receives the result under request
     * code 15, with the entry in the same "shopRemarkImg" extra.
     */
    public static void start(Activity activity, ShopRemarkImg shopRemarkImg) {
        Intent intent = new Intent();
        intent.setClass(activity, ShopRemarkPicActivity.class);
        intent.putExtra("shopRemarkImg", shopRemarkImg);
        activity.startActivityForResult(intent, 15);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);// 界面弹入动画
    }

    /**
     * The request starts from the fragment so the fragment's onActivityResult receives code 15.
     * The transition still has to go through the host activity.
     */
    public static void start(Fragment fragment, ShopRemarkImg shopRemarkImg) {

        Activity activity = fragment.getActivity();
        Intent intent = new Intent();
        intent.setClass(activity, ShopRemarkPicActivity.class);
        intent.putExtra("shopRemarkImg", shopRemarkImg);
        fragment.startActivityForResult(intent, 15);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);// 界面弹入动画
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        activity = this;

        shopRemarkImg = (ShopRemarkImg) getIntent().getSerializableExtra("shopRemarkImg");
        // With no incoming entry, a blank one is created. Delete and the preview stay hidden,
        // since there is nothing to remove or show yet.
        if (shopRemarkImg == null) {//新增
            shopRemarkImg = new ShopRemarkImg();
            tvCenter.setText("二维码新增");

            tv_del.setVisibility(View.GONE);
            tvAdd.setVisibility(View.INVISIBLE);
            tvScan.setVisibility(View.INVISIBLE);
            tvName.setText("");
            tvName.clearFocus();
            rl_nopic.setVisibility(View.VISIBLE);
            ivPic.setVisibility(View.GONE);
        } else {//编辑
            // A null url or name is replaced with an empty string on the entry itself, so the trim
            // and setText calls below always work on a string.
            String url = shopRemarkImg.getUrl();
            if (url == null) {
                shopRemarkImg.setUrl("");
                url = "";
            }
            if (shopRemarkImg.getImgname() == null) {
                shopRemarkImg.setImgname("");
            }
            tv_del.setVisibility(View.VISIBLE);
            tvScan.setVisibility(View.VISIBLE);
            tvCenter.setText("二维码编辑");
            tvAddpic.setText("确定");
            // A blank or whitespace-only URL counts as no image. For example, "  " trims to "", so
            // the placeholder is shown instead of the preview.
            if (url.trim().equals("")) {
                rl_nopic.setVisibility(View.VISIBLE);
                ivPic.setVisibility(View.GONE);
            } else {
                rl_nopic.setVisibility(View.GONE);
                ivPic.setVisibility(View.VISIBLE);
                ImageShowManager.getInstance().setNormalImageHeaders(url, ivPic);
                tvAdd.setVisibility(View.VISIBLE);
            }
            tvName.setText(shopRemarkImg.getImgname() == null ? "" : shopRemarkImg.getImgname());
            tvName.clearFocus();
            tvMax.setText(shopRemarkImg.getSize() + "");
            tvMax.clearFocus();
        }
    }

    @Override
    public void keyboard() {
        super.keyboard();

    }


    @Override
    public void doBusiness() {
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }


    @Override
    public void resume() {
    }

    /**
     * The three image and scan views all lead to the camera. Confirm and delete both end the
     * screen with RESULT_OK.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_pic: //相机
            case R.id.rl_nopic://相机
            case R.id.tv_scan://扫码
                camera();
                break;
            case R.id.tv_addpic:
                // Name and size are copied onto the entry before the QR check, so they stay on it
                // even when the check stops the save.
                String name = tvName.getText().toString();
                shopRemarkImg.setImgname(name);

                // Empty input stores 0. For example, " 12 " trims to "12" and is stored as 12,
                // while text that isNumber rejects also falls back to 0.
                String stmax = tvMax.getText().toString().trim();
                if (stmax.equals("")) {
                    shopRemarkImg.setSize(0);
                } else if (ToolString.getInstance().isNumber(stmax)) {
                    shopRemarkImg.setSize(Integer.parseInt(stmax));
                } else {
                    shopRemarkImg.setSize(0);
                }

                // Confirming needs a scanned QR code. Without one, a dialog asks for a scan and
                // the screen stays open.
                if (shopRemarkImg.getQrcode() == null || shopRemarkImg.getQrcode().equals("")) {
                    ToolDialog.dialogShow(this, "请扫码二维码");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("shopRemarkImg", shopRemarkImg);
                activity.setResult(RESULT_OK, intent);
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            // Deletion returns the same RESULT_OK as confirm. It is signalled only by the nulled
            // name and URL on the returned entry.
            case R.id.tv_del:
                shopRemarkImg.setImgname(null);
                shopRemarkImg.setUrl(null);
                Intent mintent = new Intent();
                mintent.putExtra("shopRemarkImg", shopRemarkImg);
                activity.setResult(RESULT_OK, mintent);
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
        }
    }

    //权限管理
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Under this request code, flag records the first denied index. The camera is retried
            // only when no permission was denied.
            case 123:
                int flag = -1;
                // An interrupted request answers with empty arrays: nothing was granted.
                if (grantResults.length == 0) {
                    break;
                }
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        flag = i;
                        break;
                    }
                }
                if (flag != -1) {//申请权限失败
                    String per = permissions[flag];
                } else {
                    camera();
                }
                break;
        }
    }

    /**
     * 去调用相机
     */
    private void camera() {

        // When the permission is already held, the scanner opens at once. Otherwise the request
        // goes out, and the scanner is reached again only through onRequestPermissionsResult.
        if (PermissionMUtil.checkMPermission(activity, Manifest.permission.CAMERA)) {
            // This request code 2 is the one onActivityResult checks to pick up the scan.
            GoodsAddSufaceViewActivity.start(this, 2);
        } else {
            PermissionMUtil.requestMPermission(activity, new String[]{Manifest.permission.CAMERA});
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for code 2 is handled. The scanned text arrives in the "no"
        // extra.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                String code = data.getStringExtra("no");
                savePic(code);
            }
        }
    }


    /**
     * Builds a URL asking the api2 server to render the scanned content as a 300 by 300 QR image
     * stream, after passing the content through getUTF8XMLString. Storing the raw content as
     * qrcode lets a non-empty scan pass the confirm check at tv_addpic.
     */
    private void savePic(String pic) {

        String url = api2 + "Print_v5/GetQrCode?width=300&height=300&format=stream&content="
                + ToolString.getInstance().getUTF8XMLString(pic);
        tvAdd.setVisibility(View.VISIBLE);
        ImageShowManager.getInstance().setNormalImageHeaders(url, ivPic);
        shopRemarkImg.setUrl(url);
        shopRemarkImg.setQrcode(pic);
        rl_nopic.setVisibility(View.GONE);
        ivPic.setVisibility(View.VISIBLE);
    }

}
