/*
 * Shows a page with a fixed title and notice text and lets the user save a bundled image into the
 * device's DCIM folder. Tapping the save view checks the write-storage permission. When it is
 * granted, the image is decoded and written on the application's cached thread pool. Otherwise a
 * request is made, and onRequestPermissionsResult either resumes the save or explains the denial.
 * save writes the PNG, asks the media scanner to index it and posts a toast back to the UI thread
 * through tvCenter.
 */
package cn.dradafen.base.act.importorder;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.label.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImportPicActivity extends BaseActivity {

    TextView tvCenter;
    TextView tv_dialog_title;


    public static void start(Activity context) {
        Intent intent = new Intent(context, ImportPicActivity.class);
        // When an ImportPicActivity is already on top the call does nothing, so the page is not
        // stacked twice.
        if (MyApplication.getInstance().activityTop() != null && MyApplication.getInstance().activityTop() instanceof ImportPicActivity) {
            // already on top, do not open it again
        } else {
            // Started without a result, unlike the number picker.
            context.startActivity(intent);
        }

    }

    @Override
    public int bindLayout() {
        return R.layout.act_show_pic;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void doBusiness() {

    }

    /**
     * An empty override replaces the BaseActivity resume behaviour for this page.
     */
    @Override
    public void resume() {
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvCenter.setText("公众号");

        tv_dialog_title.setText("微信未关注\"示例公司\"公众号，请到微信公众号搜索并关注。以便及时获悉导入结果。");
    }


    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }


    /**
     * Back finishes on ACTION_DOWN and is consumed. Other keys go on to default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            switch (event.getAction()) {
                case KeyEvent.ACTION_DOWN: {
                    finish();
                }
            }
            // Also returns true for ACTION_UP, so no back event reaches the superclass.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_savepic:
                writepic();
                break;
            default:
                break;
        }
    }

    private void writepic() {
        String strings[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Only the single entry is checked. If it is granted the save starts at once; otherwise
        // the answer arrives in onRequestPermissionsResult.
        if (PermissionMUtil.checkMPermission(this, strings[0])) {
            addpic();
        } else {
            PermissionMUtil.requestMPermission(this, strings);
        }
    }

    private void addpic() {
        // With no pool the tap does nothing: no image is written and no toast appears.
        if (MyApplication.getInstance().cachedThreadPool != null) {
            MyApplication.getInstance().cachedThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    // Decoding and writing run off the UI thread, which is why save posts its
                    // toasts through a view.
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.sy);
                    save(bmp, 0);
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 123 is handled; any other code is ignored here.
        if (requestCode == 123) {
            int pIndex = -1;
            // An interrupted request answers with empty arrays: nothing was granted.
            if (grantResults.length == 0) {
                return;
            }
            // Finds the first denied entry. With the one permission requested here, pIndex ends as
            // 0 on denial or -1 on grant.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    pIndex = i;
                    break;
                }
            }
            if (pIndex != -1) {
                // The dialog names the denied permission instead of retrying, so the user must
                // grant it in settings.
                ToolDialog.dialogShow(ImportPicActivity.this, "' " + PermissionMUtil.permisstionName(permissions[pIndex]) + " ' " + "权限被拒绝，请在设置里面开启相应权限，若无相应权限会影响使用");
            } else {
                addpic();
            }
        }
    }


    //保存图片
    public void save(Bitmap bitmap, int type) {
        // The folder is DCIM on primary external storage, created with its parents when missing.
        String path = Environment.getExternalStorageDirectory().getPath() + "/DCIM";
        File appDir = new File(path);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // The name is fixed, and FileOutputStream truncates an existing file, so each save
        // replaces the previous image.
        File file = new File(appDir, "sygzh.png");
        File parentFile = file.getParentFile();
        if (!parentFile.exists())
            parentFile.mkdirs();
        try {

            FileOutputStream fos = new FileOutputStream(file);
            // isSuccess is the result of compress. An IOException skips the success toast and
            // shows a failure toast instead.
            boolean isSuccess;
            try {
                // The quality of 100 does not change the output, because PNG is lossless.
                isSuccess = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } finally {
                // Closing in finally releases the file even when compress or flush throws.
                fos.close();
            }
            //发送广播通知系统图库更新
            Uri uri = Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(uri);
            MyApplication.getInstance().sendBroadcast(intent);//这个广播的目的就是更新图库，发了这个广播进入相册就可以找到你保存的图片了
            // Toasts go through tvCenter because save runs on a pool thread. If tvCenter is null,
            // or compress returns false, no message appears.
            if (tvCenter != null)
                tvCenter.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccess) {
                            Toast.makeText(MyApplication.getInstance(), "图片保存成功。", Toast.LENGTH_LONG).show();
                        }
                    }
                });
        } catch (IOException e) {
            // This also covers opening the file failing, for example when the folder could not be
            // created.
            e.printStackTrace();
            if (tvCenter != null)
                tvCenter.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(MyApplication.getInstance(), "图片保存失败。", Toast.LENGTH_LONG).show();
                    }
                });
        }

    }

}
