/*
 * Shows the current company's details in an editable form, lets the user replace the logo, and
 * saves the edits back to the server. doBusiness loads the company record with CompanyInfo, and
 * date copies it into the views. The tv_addpic click checks the fields, writes them into the same
 * companyInfo object, and posts it with CompanySave. A logo comes from the camera or the gallery
 * after storage and camera permissions are granted. It is uploaded through ToolUpPic, and the
 * returned URL is stored in companyInfo for the next save. Each request that answers code 1011
 * records its kind in netType and logs in again through ToolLogin, whose callBack reruns that
 * request.
 */
package cn.dradafen.base.hd.company;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.widget.popmenu.PopAddPic;
import cn.dradafen.base.modle.CompanySave;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.PicturePostBack;
import cn.dradafen.base.modle.UsersBean;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.ImgUtil;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolSoft;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.ToolUpPic;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.base.widget.RadiuImageView;
import cn.dradafen.label.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 修改公司信息
 */

public class CompanyUpdateActivity extends BaseActivity {


    /**
     * CompanyUpdateActivity$$ViewBinder.bind assigns this and the other view fields, and its
     * unbinder sets them back to null.
     */
    Toolbar toolbar;
    TextView tvCenter;
    ImageView llBack;
    EditText tvName;//公司名称

    TextView tvPhone;//电话

    RadiuImageView ivLogo;//公司图标


    /**
     * Stays null until CompanyInfo succeeds. date, CompanySave, the save click, ChangeMobile and
     * the logo upload all dereference it, and destroy clears it.
     */
    private CompanySave companyInfo;
    TextView tv_jf;
    TextView tvAddpic;

    EditText tvAddress2;//地址
    ScrollView scrollView;

    /**
     * Set only from the extra "user" of a result with request code 2, and then read by
     * ChangeMobile.
     */
    UsersBean user = null;


    /**
     * Starts the editor only when the top activity is not already one, so repeated taps don't
     * stack copies. The transition is set after the start call.
     */
    public static void start(final Activity activity) {
        // Request code 1 returns this activity's result to the caller. After a successful save
        // that result is RESULT_OK with an empty intent.
        final Intent intent = new Intent(activity, CompanyUpdateActivity.class);
        if (MyApplication.getInstance().activityTop() == null
                || !(MyApplication.getInstance().activityTop() instanceof CompanyUpdateActivity)) {
            activity.startActivityForResult(intent, 1);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Drops the loaded record along with the base-class cleanup.
        companyInfo = null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_cominfohd;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        //商家信息修改
        tvCenter.setText("编辑公司");
        WindowUtils.showRight300(this);

        // Hides the keyboard when the user touches or drags the scroll area. Returning false
        // leaves the event unconsumed, so scrolling still works.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        //隐藏软键盘
                        ToolSoft.getInstance().hideKeyboard(CompanyUpdateActivity.this);
                        break;
                }
                return false;
            }
        });

    }

    @Override
    public void resume() {

    }

    @Override
    public void keyboard() {
        super.keyboard();
    }

    /**
     * Copies companyInfo into the views. A null mobile is replaced by "" in the model itself, so a
     * later save sends an empty string rather than null.
     */
    private void date() {
        if (companyInfo.getMobile() == null) {
            companyInfo.setMobile("");
        }
        tvPhone.setText(companyInfo.getMobile());
        tvName.setText(companyInfo.getName() == null ? "" : companyInfo.getName());
        // A null address leaves whatever text the field already holds.
        if (companyInfo.getAddress() != null) {
            tvAddress2.setText(companyInfo.getAddress());
        }
        // A non-empty logo is loaded with a width parameter appended: a logo "a.png" requests
        // "a.png?width=200". A null or "" logo shows the bundled default instead.
        if (companyInfo.getLogo() != null && !companyInfo.getLogo().equals("")) {
            ImageShowManager.getInstance()
                    .loadRoundImage(this, companyInfo.getLogo() + "?width=200",
                            ivLogo);
        } else {
            ivLogo.setImageResource(R.drawable.logo);
        }
        // Concatenating with "" turns currintegral into text whatever its type.
        tv_jf.setText(companyInfo.currintegral + "");
    }


    @Override
    public void doBusiness() {
        CompanyInfo();
    }

    //0是公司信息 1是保存 2 是修改手机号
    private int netType = 0;
    /**
     * Passed to ToolLogin whenever a response carries code 1011. back() dispatches on netType: 0
     * reloads the record, 1 repeats the save, 2 repeats the mobile change.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 2:
                    ChangeMobile();
                    break;
                case 1:
                    CompanySave();
                    break;
                case 0:
                    CompanyInfo();
                    break;
            }
        }
    };

    /**
     * Sends the mobile number of user. It does nothing while user is null, which is the case until
     * a request-code-2 result arrives.
     */
    private void ChangeMobile() {

        if (user != null) {

            RetrofitManager.getInstance().toSubscribe(
                    RetrofitManager.getInstance()
                            .getApiService(api2)
                            .ChangeMobile(user.getMobile()).map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                        @Override
                        public void onNext(GlobalResponse globalResponse) {
                            if (globalResponse.code == 1011) {
                                // netType is set before the re-login starts, so callBack reruns
                                // this call rather than the last one recorded.
                                netType = 2;
                                LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                                new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                            } else if (globalResponse.code == 0) {
                                // On code 0 the model and the phone field are both updated, so the
                                // next save carries the new number.
                                companyInfo.setMobile(user.getMobile());
                                tvPhone.setText(user.getMobile());

                            } else {
                                String msgInfo = api2 + "company/ChangeMobile 返回错误信息 ：" + globalResponse.message + "(" + globalResponse.code + ")";
                                // Any code other than 0 and 1011 opens an error dialog with the
                                // server message and a detail string naming the endpoint.
                                ToolDialog.dialogShow(CompanyUpdateActivity.this, globalResponse.code, globalResponse.message, msgInfo, 79831);

                            }
                        }
                    }, this, true, api2 + "company/ChangeMobile"));
        }
    }

    /**
     * Builds the subscriber first and then subscribes it. On code 0 the response data replaces
     * companyInfo and date refreshes the form. Code 1011 schedules a reload after login.
     */
    private void CompanyInfo() {

        ProgressSubscriber<GlobalResponse<CompanySave>> company = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<CompanySave>>() {
            @Override
            public void onNext(GlobalResponse<CompanySave> response) {
                if (response.code == 1011) {
                    netType = 0;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (response.code == 0) {
                    companyInfo = response.data;
                    date();
                } else {
                    String msgInfo = MyApplication.getInstance().getApi() + "company/CompanyInfo 返回错误信息 ：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(CompanyUpdateActivity.this, response.code, response.message, msgInfo, 79831);
                }
            }
        }, this, true, api2 + "company/CompanyInfo");
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance()
                        .getApiService(api2)
                        .CompanyInfo()
                        .map(new HttpResultFuncAll<>()), company);
    }

    /**
     * Posts the whole companyInfo object, including any logo URL set by a finished upload. On code
     * 0 the activity returns RESULT_OK and closes with the back animation.
     */
    private void CompanySave() {

        ProgressSubscriber<GlobalResponse> company = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse response) {
                if (response.code == 1011) {
                    netType = 1;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (response.code == 0) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                    overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                } else {
                    String msgInfo = api2 + "company/CompanySave 返回错误信息 ：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(CompanyUpdateActivity.this, response.code, response.message, msgInfo, 79831);
                }
            }
        }, this, true, api2 + "company/CompanySave");
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance()
                        .getApiService(api2)
                        .CompanySave(companyInfo)
                        .map(new HttpResultFuncAll<>()), company);
    }


    /**
     * Receives clicks from the three views wired by the binder and tells them apart by id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            case R.id.tv_addpic:
                // The checks run in order: name not empty, phone not empty, phone matching
                // isMobileNO after trimming. Only the first failing check shows a dialog, and
                // nothing is saved.
                if (TextUtils.isEmpty(tvName.getText().toString())) {
                    ToolDialog.dialogShow(this, "你输入数据公司名称不能为空");
                } else if (TextUtils.isEmpty(tvPhone.getText().toString())) {
                    ToolDialog.dialogShow(this, "你输入数据手机号不能为空");
                } else if (!ToolString.getInstance().isMobileNO(tvPhone.getText().toString().trim())) {
                    ToolDialog.dialogShow(this, "你输入的电话号码格式不正确");
                } else {
                    // The form text is copied into the loaded record so that fields not on this
                    // form, such as the logo, keep their values in the save.
                    companyInfo.setMobile(tvPhone.getText().toString());
                    companyInfo.setAddress(tvAddress2.getText().toString());
                    companyInfo.setName(tvName.getText().toString());
                    CompanySave();
                }
                break;
            case R.id.iv_logo:
                pic();
                break;
        }
    }

    /**
     * For request code 123 every entry is checked until the first one not granted. With results
     * {GRANTED, DENIED}, i becomes 1 and pic is not called. With both granted, i stays -1 and pic
     * runs again, now reaching uppic.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {
            int i = -1;
            // An interrupted request answers with empty arrays: nothing was granted.
            if (grantResults.length == 0) {
                return;
            }
            for (int j = 0; j < permissions.length; j++) {
                int grantResult = grantResults[j];
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    i = j;
                    break;
                }
            }
            if (i != -1) {
                String permission = permissions[i];
            } else {
                pic();
            }
        }
    }

    /**
     * The picker opens only when both storage and camera permissions are held. Otherwise both are
     * requested, and a fully granted answer with code 123 comes back through
     * onRequestPermissionsResult to call pic again.
     */
    private void pic() {
        final boolean per = PermissionMUtil.checkMPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean per2 = PermissionMUtil.checkMPermission(this, Manifest.permission.CAMERA);
        if (per && per2) {
            uppic();
        } else {
            PermissionMUtil.requestMPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
        }
    }

    /**
     * Opens a popup under the logo with two choices. The album choice starts request 144, and the
     * camera choice starts request 44. onActivityResult handles both.
     */
    private void uppic() {
        PopAddPic outHeadPopwindows = new PopAddPic(this, false
        );
        outHeadPopwindows.setChooseAlbumClickListener(new PopAddPic.OnCustomDialogClickListener() {
            @Override
            public void onClick(PopAddPic dialog) {
                //相册
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 144);
                dialog.dismissWithAnimation();
            }
        }).setTakePicClickListener(new PopAddPic.OnCustomDialogClickListener() {
            @Override
            public void onClick(PopAddPic dialog) {
                //拍照
                dialog.dismissWithAnimation();
                // The capture target is kept in imageFilePath because the camera writes to
                // EXTRA_OUTPUT, and result 44 reads the path from this field rather than from the
                // returned intent.
                imageFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/filename.jpg";
                File imageFile = new File(imageFilePath);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri imageFileUri;
                // On API 23 and above a FileProvider content URI is used, with the authority built
                // as the package name plus ".fileprovider" and read permission granted. Older
                // versions pass a plain file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String auth = CompanyUpdateActivity.this.getPackageName() + ".fileprovider";
                    imageFileUri = FileProvider.getUriForFile(CompanyUpdateActivity.this, auth, imageFile);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    imageFileUri = Uri.fromFile(imageFile);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);

                startActivityForResult(intent, 44);
            }
        });
        outHeadPopwindows.showAsDropDown(ivLogo, 0, 0);

    }

    /**
     * Shared between the camera launch, which sets it, and both picture results, which read it or
     * overwrite it.
     */
    private String imageFilePath;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled pick, are ignored for all request
        // codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 44://拍照
                    List<String> images = new ArrayList<>();
                    images.add(imageFilePath);
                    savePic(images);
                    break;
                case 144://相册
                    // The gallery URI is resolved to a file path by ImgUtil, using a different
                    // method from KitKat onward.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        imageFilePath = ImgUtil.getInstance().handleImageOnKitKat(this, data);
                    } else {
                        imageFilePath = ImgUtil.getInstance().handleImageBeforeKitKat(this, data);
                    }
                    List<String> images2 = new ArrayList<>();
                    images2.add(imageFilePath);
                    savePic(images2);
                    break;
                case 2:
                    // Request code 2 delivers a UsersBean under "user", and its mobile is sent
                    // straight away by ChangeMobile.
                    user = (UsersBean) data.getSerializableExtra("user");
                    ChangeMobile();
                    break;

            }


        }
    }

    /**
     * 保存图片
     */
    private void savePic(List<String> imagePaths) {
        // A null list uploads nothing. Otherwise ToolUpPic uploads the paths and reports through
        // picBack.
        if (imagePaths != null) {
            ToolUpPic.getInstance().savePic(imagePaths, this, new ToolUpPic.PicUpBack() {
                @Override
                public void picBack(final ArrayList<PicturePostBack> picturePostBack) {
                    // The progress dialog is dismissed 300 ms later whether or not the upload
                    // worked. The tvCenter check skips posting once the binder has cleared the
                    // views.
                    if (tvCenter != null) {
                        tvCenter.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                            }
                        }, 300);
                    }

                    // A null result means the upload failed: a toast is shown and the logo is left
                    // unchanged.
                    if (picturePostBack == null) {
                        Toast.makeText(CompanyUpdateActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                    } else {
                        if (tvCenter != null) {
                            tvCenter.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Only the first uploaded file is used. A file URL "p.jpg"
                                    // shows "p.jpg?width=200" and stores "p.jpg" in companyInfo,
                                    // which reaches the server only on the next CompanySave.
                                    String fileUrt = picturePostBack.get(0).getFileurl();
                                    ImageShowManager.getInstance()
                                            .loadRoundImage(CompanyUpdateActivity.this, fileUrt + "?width=200",
                                                    ivLogo);
                                    companyInfo.setLogo(fileUrt);
                                }
                            }, 10);
                        }
                    }
                }
            });
        }
    }


}
