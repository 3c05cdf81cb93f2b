/*
 * Shows a screen asking the user to follow a public account and lets them save a bundled image
 * into the device's DCIM folder. A tap on the save view first checks the external-storage write
 * permission. If it is granted, addpic decodes the drawable on the application's cached thread
 * pool and save writes it as a PNG. Otherwise the permission is requested, and
 * onRequestPermissionsResult resumes the save for request code 123 once every requested permission
 * is granted. save runs off the main thread, so its result toasts are posted through tvCenter.
 */
package cn.dradafen.base.hd.importorder;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImportPicActivity extends BaseActivity {

    TextView tvCenter;
    TextView tv_dialog_title;

    /**
     * Launches the screen with a slide-in animation, but does nothing when the application's top
     * activity is already an ImportPicActivity, so repeated taps do not stack copies.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, ImportPicActivity.class);
        if (MyApplication.getInstance().activityTop() == null
                || !(MyApplication.getInstance().activityTop() instanceof ImportPicActivity)) {
            context.startActivity(intent);
            context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.act_show_pichd;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void initView(View view, Bundle bundle) {
        tvCenter.setText("公众号");
        WindowUtils.showRight(this);
        tv_dialog_title.setText("微信未关注\"示例公司\"公众号，请到微信公众号搜索并关注。以便及时获悉导入结果。");
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void resume() {
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    /**
     * The back key is consumed on both its down and up events and finishes the activity on the
     * down event only, so the superclass never receives it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    finish();
                }
                return true;
            }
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
        }
    }

    private void writepic(){
        if (PermissionMUtil.checkMPermission(ImportPicActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            addpic();
        } else {
            PermissionMUtil.requestMPermission(ImportPicActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

    private void addpic(){
        // When the application has no thread pool the tap does nothing; otherwise the decode and
        // the file write stay off the main thread.
        if (MyApplication.getInstance().cachedThreadPool != null) {
            MyApplication.getInstance().cachedThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.sy);
                    save(b, 0);
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 123://操作的访问照片权限
                //判断拒绝的权限
                int position = -1;
                // An interrupted request answers with empty arrays: nothing was granted.
                if (grantResults.length == 0) {
                    break;
                }
                // Finds the first permission whose result is not 0
                // (PackageManager.PERMISSION_GRANTED); for example results [0, -1] give position
                // 1, and that permission's name goes into the denial dialog.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != 0) {
                        position = i;
                        break;
                    }
                }
                if (position != -1) {
                    ToolDialog.dialogShow(this, "' " + PermissionMUtil.permisstionName(permissions[position]) + " '" + " 权限被拒绝，请在设置里面开启相应权限，若无相应权限会影响使用");
                } else {
                    addpic();
                }
                break;
        }
    }

    public void save(Bitmap b, final int i) {
        // The image is always written to the same DCIM path and file name, so each save overwrites
        // the previous one.
        String path = Environment.getExternalStorageDirectory().getPath() + "/DCIM";
        File folder = new File(path);
        if (!folder.exists())//如果文件夹不存在
            folder.mkdirs();
        File file = new File(folder, "sygzh.png");

        File parentFile = file.getParentFile();
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        try {
            // The inner finally closes the stream even if compress or flush throws; such an
            // IOException reaches the catch below, which shows the failure toast.
            FileOutputStream fos = new FileOutputStream(file);
            final boolean compress;
            try {
                // PNG is lossless, so the quality value 100 has no effect; the boolean that
                // compress returns only decides whether the success toast appears.
                compress = b.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            Uri uri = Uri.fromFile(file);
            // The media-scanner broadcast makes the new file visible to gallery apps without
            // waiting for a full rescan.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(uri);
            MyApplication.getInstance().sendBroadcast(intent);
            if (tvCenter != null) {
                tvCenter.post(new Runnable() {
                    @Override
                    public void run() {
                        if (compress)
                            Toast.makeText(MyApplication.getInstance(), "图片保存成功。", Toast.LENGTH_LONG).show();
                    }
                });
            }
        } catch (IOException e) {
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
