/*
 * Shows and edits a shop's print settings and saves them to the server. The settings object either
 * arrives in the launching intent or is fetched by shop guid in doBusiness(). In both cases show()
 * copies it into the toggles and texts, and only then does click() attach listeners that write
 * each toggle change straight back into that same object. The logo is replaced through a
 * permission check, an album or camera pick, a crop screen and an upload, each step chained by
 * request codes in onActivityResult. Save posts the whole object, and a 1011 reply starts a
 * re-login whose callback, steered by netType, repeats the request that got it. Leaving through
 * back() returns the edited object as the activity result.
 */
package cn.dradafen.base.hd.print;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.usershop.UserShopActivity;
import cn.dradafen.base.hd.widget.dialog.InputRemarkDialog;
import cn.dradafen.base.hd.widget.popmenu.PopAddPic;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.ShowPrintRemarkInfo;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolUpPic;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

import com.isseiaoki.simplecropview.simple.RxActivity;

import java.io.File;

/**
 * 打印配置
 */
public class PrintErcodeActivity extends BaseActivity {

    /**
     * Package-private so the generated binder can assign them directly; they are null before
     * binding and again after unbind.
     */
    ImageView llBack;
    TextView tvCenter;
    Toolbar toolbar;
    ToggleButton tgbtn_needleprinttableline;
    ToggleButton tgbtn_twodimension;
    ToggleButton tgbtn_tdzerofill;
    TextView tvNum;
    ToggleButton tgbtn_wxqrcode;
    TextView tv_ordersort;
    ToggleButton tgbtn_withoutstickerqrcode;
    ToggleButton tgbtn_stickerdetailline;
    ImageView ivLogo;
    LinearLayout ll_root;
    /**
     * Shop guid, used only to fetch the settings when none were passed in.
     */
    private String sguid;
    /**
     * Path of the single photo file the camera writes to; the same file is reused by each capture.
     */
    private String imageFilePath = null;
    /**
     * Kept across the camera round trip because case 44 in onActivityResult ignores the returned
     * intent and reads this field instead.
     */
    private Uri imageFileUri;
    /**
     * Copy of the model's print count that prefills the count dialog; edits through the dialog
     * keep it between 1 and 9.
     */
    private int number;//打印数量
    /**
     * The one settings object that the toggles, the count dialog, the sort picker and the logo
     * upload all change in place; it is what save posts and what back() returns.
     */
    private ShowPrintRemarkInfo showPrintRemarkInfo;

    /**
     * Starts for a result with request code 1 so the caller receives the edited settings from
     * back(); the launch and its slide animation are skipped when the application's top activity
     * is already this screen, so a repeated tap does not stack a second copy.
     */
    public static void start(Activity activity, ShowPrintRemarkInfo info, String sguid) {
        Intent intent = new Intent();
        intent.setClass(activity, PrintErcodeActivity.class);
        intent.putExtra("info", info);
        intent.putExtra("sguid", sguid);
        Activity activityTop = MyApplication.getInstance().activityTop();
        if (activityTop == null || !(activityTop instanceof PrintErcodeActivity)) {
            activity.startActivityForResult(intent, 1);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    /**
     * Without settings the screen fetches them itself; because this uses startActivity, the result
     * set in back() reaches no caller.
     */
    public static void start(Activity activity, String sguid) {
        Intent intent = new Intent();
        intent.setClass(activity, PrintErcodeActivity.class);
        intent.putExtra("sguid", sguid);
        Activity activityTop = MyApplication.getInstance().activityTop();
        if (activityTop == null || !(activityTop instanceof PrintErcodeActivity)) {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_printinfoformathd;
    }

    /**
     * Drops the model, guid and count along with the base teardown.
     */
    @Override
    public void destroy() {
        super.destroy();
        sguid = null;
        number = 0;
        showPrintRemarkInfo = null;
    }

    @Override
    public void doBusiness() {
        // Opened with only the shop guid: the shop's settings are loaded first.
        if (showPrintRemarkInfo == null) {
            ShopPrintConfigInfo();
        }
    }

    @Override
    public int setMenuResId() {
        return 0;

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        WindowUtils.showRight300(this);
        // Null when launched through the sguid-only start().
        showPrintRemarkInfo = (ShowPrintRemarkInfo) getIntent().getSerializableExtra("info");
        tvCenter.setText("其他设置");
        sguid = getIntent().getStringExtra("sguid");
        // show() runs before click() so that setting the initial checked states does not fire the
        // listeners and write back into the model. Without "info" both wait for the load in
        // doBusiness().
        if (showPrintRemarkInfo != null) {
            show();
            click();
        }
    }

    private void show() {
        // showPrintRemarkInfo must already be set here (passed in or loaded), because every line
        // below dereferences it.
        // A null or "" logo leaves the gray placeholder in place.
        if (showPrintRemarkInfo.logo != null && !showPrintRemarkInfo.logo.equals("")) {
            // Clears the placeholder background color so it does not show behind the loaded image.
            ivLogo.setBackgroundColor(0);
            ImageShowManager.getInstance().setNormalImage(this, showPrintRemarkInfo.logo, ivLogo);
        }
        tgbtn_twodimension.setChecked(showPrintRemarkInfo.isTwodimension());
        tgbtn_needleprinttableline.setChecked(showPrintRemarkInfo.isNeedleprinttableline());
        tgbtn_tdzerofill.setChecked(showPrintRemarkInfo.isTdzerofill());
        tvNum.setText(showPrintRemarkInfo.getPrintcount() + "");
        // Keeps the dialog's starting value in step with the loaded count; a server value outside
        // 1..9 is shown as it is until the user edits it.
        number = showPrintRemarkInfo.getPrintcount();
        tgbtn_wxqrcode.setChecked(showPrintRemarkInfo.isWxqrcode());
        int ordersort = showPrintRemarkInfo.getOrdersort();
        tv_ordersort.setText(getOrderSort(ordersort));
        tgbtn_stickerdetailline.setChecked(showPrintRemarkInfo.stickerdetailline);
        // This toggle is inverted: checked means withoutstickerqrcode is false, so a stored true
        // shows the toggle off.
        tgbtn_withoutstickerqrcode.setChecked(!showPrintRemarkInfo.withoutstickerqrcode);
    }

    /**
     * Listeners only update the in-memory object and nothing reaches the server until save;
     * calling this again after a reload replaces the earlier listeners rather than adding more.
     */
    private void click() {
        tgbtn_tdzerofill.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.setTdzerofill(isChecked);
            }
        });
        tgbtn_twodimension.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.setTwodimension(isChecked);
            }
        });
        tgbtn_needleprinttableline.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.setNeedleprinttableline(isChecked);
            }
        });
        tgbtn_wxqrcode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.setWxqrcode(isChecked);
            }
        });
        tgbtn_withoutstickerqrcode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores the negation to keep the inversion set up in show().
                showPrintRemarkInfo.withoutstickerqrcode = !isChecked;
            }
        });
        tgbtn_stickerdetailline.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.stickerdetailline = isChecked;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down half of the back key is consumed, and it leaves through back() so the
        // edited settings reach the caller just as with the toolbar back button.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns RESULT_OK with the settings whether or not they were saved, so the caller also sees
     * unsaved edits.
     */
    private void back() {//返回上一页
        Intent intent = new Intent();
        intent.putExtra("info", showPrintRemarkInfo);
        setResult(Activity.RESULT_OK, intent);
        this.finish();
    }

    /**
     * Album, camera and download picks all end here; the crop screen answers under request code
     * 60.
     */
    private void savePicUri(Uri raw) {
        startActivityForResult(RxActivity.createIntent(PrintErcodeActivity.this, raw), 60);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10://选择排序
                    String name = data.getStringExtra("name");
                    // Defaults to 1 when the picker sends no id.
                    int id = data.getIntExtra("id", 1);
                    showPrintRemarkInfo.setOrdersort(id);
                    tv_ordersort.setText(name);
                    break;
                case 144://选择图片 跳转结果
                    if (data != null) {
                        Uri uri = data.getData();
                        if (DocumentsContract.isDocumentUri(this, uri)) {
                            String docId = DocumentsContract.getDocumentId(uri);
                            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                                // media documents are used as they are
                            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                                try {
                                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                                    uri = contentUri;
                                } catch (NumberFormatException e) {
                                    // non-numeric ids are used as they are
                                }
                            }
                        }
                        savePicUri(uri);
                    }
                    break;
                case 44://拍摄照片跳转
                    // The camera wrote into the file behind imageFileUri, so the reply is not
                    // needed; a null field means no capture was started and nothing happens.
                    if (imageFileUri != null) {
                        savePicUri(imageFileUri);
                    }
                    break;
                case 60://截图结果
                    if (data != null) {
                        // The crop screen returns its output in the uri extra; savePic ignores a
                        // null one.
                        savePic((Uri) data.getParcelableExtra("uri"));
                    }
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 123 is handled here; any other code gets only the base class handling.
        if (requestCode == 123) {
            int ok = -1;
            // An interrupted request answers with empty arrays: nothing was granted.
            if (grantResults.length == 0) {
                return;
            }
            // ok stays -1 only when every result is 0, the granted value; the first denied index
            // ends the loop and the chooser is not shown, so the user has to tap the logo again.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != 0) {
                    ok = i;
                    break;
                }
            }
            if (ok == -1) {
                // Re-enters pic(), which now finds both permissions and opens the chooser.
                pic();
            }
        }
    }

    /**
     * Runs after a re-login. It retries the save while netType is 0, the load while it is 1.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            if (netType == 0) {
                PrintConfigSave_v3();
            } else if (netType == 1) {
                ShopPrintConfigInfo();
            }
        }
    };

    private void pic() {
        // Both storage and camera access are required because the capture is written to external
        // storage; if either is missing, both are requested and the answer arrives in
        // onRequestPermissionsResult.
        boolean permissionSt = PermissionMUtil.checkMPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean permissionCa = PermissionMUtil.checkMPermission(this, Manifest.permission.CAMERA);
        if (!permissionSt || !permissionCa) {//没有权限
            PermissionMUtil.requestMPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
        } else {//有权限
            uppic();
        }
    }

    private void uppic() {
        // Shown at the bottom of the root layout; each choice dismisses the popup and starts its
        // own activity for a result.
        PopAddPic popAddPic = new PopAddPic(this);
        popAddPic.setChooseAlbumClickListener(new PopAddPic.OnCustomDialogClickListener() {
            @Override
            public void onClick(PopAddPic dialog) {
                // The gallery's answer comes back under request code 144.
                Intent albumIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(albumIntent, 144);
                dialog.dismissWithAnimation();
            }
        }).setTakePicClickListener(new PopAddPic.OnCustomDialogClickListener() {
            @Override
            public void onClick(PopAddPic dialog) {
                dialog.dismissWithAnimation();
                // A fixed file in the external storage root, overwritten by each capture.
                imageFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/aa.jpg";
                File imageFile = new File(imageFilePath);
                Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                // From Android M on, the camera gets a content URI from this app's FileProvider,
                // whose authority is the package name followed by .fileprovider; older versions
                // pass a plain file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String authority = getPackageName() + ".fileprovider";
                    imageFileUri = FileProvider.getUriForFile(PrintErcodeActivity.this, authority, imageFile);
                    cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    imageFileUri = Uri.fromFile(imageFile);
                }
                // The camera writes the full image to this URI, which is why case 44 uses the
                // field rather than the reply.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
                startActivityForResult(cameraIntent, 44);
            }
        });
        popAddPic.showAtLocation(ll_root, Gravity.BOTTOM, 0, 0);
    }

    private void savePic(Uri uri) {
        if (uri == null) {
            return;
        }
        // ToolUpPic uploads the cropped image and reports the resulting logo address, or null on
        // failure, through picBack.
        ToolUpPic.getInstance().savePicLogo(uri, this, new ToolUpPic.PicUpLogo() {
            @Override
            public void picBack(String avatar) {
                // tvCenter becomes null once the bindings are cleared, so the progress dialog is
                // dismissed 300 ms later through its message queue only while the views are still
                // bound.
                if (tvCenter != null) {
                    tvCenter.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                        }
                    }, 300);
                }
                if (avatar == null) {
                    Toast.makeText(PrintErcodeActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                } else {
                    ivLogo.setBackgroundColor(0);
                    ImageShowManager.getInstance().setNormalImage(PrintErcodeActivity.this, avatar, ivLogo);
                    // Only the in-memory object changes, so the new logo reaches the server only
                    // with the next save.
                    showPrintRemarkInfo.logo = avatar;
                }
            }
        });
    }

    /**
     * Records which request last got a 1011 reply, 0 for save and 1 for load, so that callBack
     * retries that request after re-login; it is set before the login starts.
     */
    private int netType = 0;

    private void PrintConfigSave_v3() {
        // The whole settings object is posted, so every toggle, count, sort and logo edit made so
        // far is saved together.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance()
                        .getApiService(api2).PrintConfigSave_v3(showPrintRemarkInfo)
                        .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse response) {
                        // A 1011 reply starts a re-login from the login data stored under
                        // loginPost, after which callBack repeats this save.
                        if (response.code == 1011) {
                            netType = 0;
                            String string = ToolFile.getString("loginPost");
                            LoginPost login = ToolGson.getInstance().jsonToBean(string, LoginPost.class);
                            ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                            toolLogin.jump(login, 0);
                        } else if (response.code == 0) {
                            ToolDialog.dialig(PrintErcodeActivity.this, "保存成功");
                        } else {
                            // For message x and code 5, the detail text is the endpoint followed
                            // by 返回错误：x(5).
                            String s2 = api2 + "shop/PrintConfigSave_v3 返回错误：" + response.message + "(" + response.code + ")";
                            ToolDialog.dialogShow(PrintErcodeActivity.this, response.code, response.message, s2, 79831);
                        }
                    }
                }, PrintErcodeActivity.this, true, api2 + "shop/PrintConfigSave_v3")
        );
    }

    private void ShopPrintConfigInfo() {
        // Fetches the settings of shop sguid; the second argument is always "1" here.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance()
                        .getApiService(api2).ShopPrintConfigInfo(sguid, "1")
                        .map(new HttpResultFuncAll<GlobalResponse<ShowPrintRemarkInfo>>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ShowPrintRemarkInfo>>() {
                    @Override
                    public void onNext(GlobalResponse<ShowPrintRemarkInfo> response) {
                        if (response.code == 1011) {
                            netType = 1;
                            LoginPost login = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null, 2, callBack).jump(login, 0);
                        } else if (response.code == 0) {
                            // The loaded object becomes the model, and show() runs before click()
                            // for the same reason as in initView.
                            showPrintRemarkInfo = response.data;
                            show();
                            click();
                        } else {
                            String s2 = api2 + "shop/ShopPrintConfigInfo 返回错误：" + response.message + "(" + response.code + ")";
                            ToolDialog.dialogShow(PrintErcodeActivity.this, response.code, response.message, s2, 79831);
                        }
                    }
                }, PrintErcodeActivity.this, true, api2 + "shop/ShopPrintConfigInfo")
        );
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void resume() {

    }

    /**
     * All twelve bound click targets arrive here and are told apart by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                back();
                break;
            case R.id.iv_logo:
                pic();
                break;
            case R.id.ll_sort:
                // The trailing 10 matches the request code that onActivityResult reads as the
                // chosen sort.
                UserShopActivity.start(this, 45, "选择打印排序方式", null,
                        showPrintRemarkInfo.getOrdersort(), null, -1, 10);
                break;
            case R.id.save:
                PrintConfigSave_v3();
                break;
            case R.id.iv_del:
                // An empty logo is what show() treats as no logo; the server copy keeps the old
                // logo until the next save.
                showPrintRemarkInfo.logo = "";
                ivLogo.setImageResource(0);
                // Restores the gray placeholder that loading an image clears.
                ivLogo.setBackgroundColor(getResources().getColor(R.color.hint_gray));
                break;
            case R.id.tv_num:
                // Prefilled with the current count and limited to numeric input.
                InputRemarkDialog inputRemarkDialog = new InputRemarkDialog(this, number + "", InputType.TYPE_CLASS_NUMBER);
                inputRemarkDialog.setCanceledOnTouchOutside(true);
                inputRemarkDialog.setTitleText("请输入数量");
                inputRemarkDialog.setOkClickListener(new InputRemarkDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(InputRemarkDialog dialog) {
                        // The dialog closes before parsing, and cancelling leaves the count
                        // untouched.
                        dialog.dismiss();
                        String s = dialog.getEt_dialog_remark().getText().toString().trim();
                        int number1;
                        // Empty input counts as 1. Digits beyond the int range count as 9.
                        if (s != null && !s.trim().equals("")) {
                            try {
                                number1 = Integer.parseInt(s.toString());
                            } catch (NumberFormatException e) {
                                number1 = 9;
                            }
                        } else {
                            number1 = 1;
                        }
                        number = number1;
                        // Clamps to 1..9: 15 becomes 9, 0 becomes 1 and 4 stays 4, and the same
                        // value goes into the model and the text.
                        if (number > 9) {
                            number = 9;
                        } else if (number <= 1) {
                            number = 1;
                        }
                        showPrintRemarkInfo.setPrintcount(number);
                        tvNum.setText(number + "");
                    }
                }).setCancerClickListener(new InputRemarkDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(InputRemarkDialog dialog) {
                        dialog.dismiss();
                    }
                });
                inputRemarkDialog.show();
                break;
            case R.id.lltgbtn_twodimension://是否显示二维码
                // Each row flips its toggle relative to the model; setChecked fires the listener
                // from click(), which writes the new value back, so the row and the toggle itself
                // stay in step.
                boolean twodimension = showPrintRemarkInfo.isTwodimension();
                tgbtn_twodimension.setChecked(!twodimension);
                break;
            case R.id.lltgbtn_wxqrcode:
                boolean wxqrcode = showPrintRemarkInfo.isWxqrcode();
                tgbtn_wxqrcode.setChecked(!wxqrcode);
                break;
            case R.id.lltgbtn_tdzerofill://贴数是否补零
                boolean tdzerofill = showPrintRemarkInfo.isTdzerofill();
                tgbtn_tdzerofill.setChecked(!tdzerofill);
                break;
            case R.id.lltgbtn_needleprinttableline:
                boolean needleprinttableline = showPrintRemarkInfo.isNeedleprinttableline();
                tgbtn_needleprinttableline.setChecked(!needleprinttableline);
                break;
            case R.id.lltgbtn_withoutstickerqrcode://贴数二维码
                // The toggle shows the negated flag, so setting it to the flag flips it: with true
                // stored, the toggle is off, gets checked, and its listener stores false.
                tgbtn_withoutstickerqrcode.setChecked(showPrintRemarkInfo.withoutstickerqrcode);
                break;
            case R.id.lltgbtn_stickerdetailline://贴数分隔线
                tgbtn_stickerdetailline.setChecked(!showPrintRemarkInfo.stickerdetailline);
                break;
        }
    }

    /**
     * Turns the ordersort code into the label for the sort row; 1, 2 and 3 have their own labels,
     * and any other value, 0 included, gets the default one.
     */
    private String getOrderSort(int ordersort) {
        String name = "开单顺序";
        switch (ordersort) {
            case 1:
                name = "开单倒序";
                break;
            case 2:
                name = "品名顺序";
                break;
            case 3:
                name = "货号顺序";
                break;
        }
        return name;
    }
}
