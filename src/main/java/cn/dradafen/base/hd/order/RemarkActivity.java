/*
 * Edits a short remark made of text plus an optional picture, in a mode chosen by the "id" extra.
 * Modes 1 and 2 unpack an incoming OrderRemark whose remark is RemarkBean JSON, and hand the
 * edited bean back as the activity result without any network call. Mode 3 edits the text of an
 * AllocationRemarkSave and posts it after a confirm dialog. Modes 4 and 5 build a new OrderRemark
 * for orderid and post it to one of two order endpoints. A picture goes through pic (permissions),
 * uppic (album or camera), onActivityResult (path) and savePic (upload); the uploaded URL lands in
 * image, which every save path reads. A response code of 1011 runs ToolLogin, whose callBack
 * repeats the request that netType names.
 */
package cn.dradafen.base.hd.order;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.base.hd.widget.popmenu.PopAddPic;
import cn.dradafen.base.modle.AllocationRemarkSave;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.OrderRemark;
import cn.dradafen.base.modle.OrderSaveBack;
import cn.dradafen.base.modle.PicturePostBack;
import cn.dradafen.base.modle.RemarkBean;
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
import cn.dradafen.base.utils.ToolUpPic;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RemarkActivity extends BaseActivity {

    public static final String EXTRA_ORDERID = "orderid";
    public static final String EXTRA_BEAN = "bean";
    public static final String EXTRA_ID = "id";
    /**
     * Carries the starting remark text; only mode 3 reads it.
     */
    public static final String EXTRA_INVENT = "inventoryDate";
    TextView tvCenter;
    EditText etMemo;
    TextView tv_num;
    TextView tv_save_ivientoty;
    ImageView ivBtnDel;
    LinearLayout tvSelectIcon;
    ImageView ivSelectIcon;
    LinearLayout ll_show_pic;

    private RemarkActivity activity;
    private String remark;
    private String orderid;

    /**
     * Mode selector. initView overwrites it from EXTRA_ID, and the value decides which fields are
     * shown, which save path runs and what back returns.
     */
    private int id = 1;
    /**
     * In modes 1 and 2 this is the bean passed in and handed back after editing; in modes 4 and 5
     * it is rebuilt on each confirmed save and sent to the server.
     */
    private OrderRemark orderRemarkSave = null;
    private AllocationRemarkSave allocationRemarkSave;

    @Override
    public int bindLayout() {
        return R.layout.activity_remarkhd;
    }

    @Override
    public void doBusiness() {
    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The counter shows the current length over 50; for example, 12 characters display
            // "12/50". The listener only updates this text and does not limit the input.
            int zi = s.length();
            tv_num.setText(zi + "/50");
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Launches are skipped when the tracked top activity is already a RemarkActivity, so a quick
     * second tap cannot stack two editors. The transition is set right after the launch.
     */
    public static void start(Activity activity, String invent, int id, String orderid ,int req) {
        Intent intent = new Intent(activity, RemarkActivity.class);
        // This overload sends no EXTRA_BEAN, so when it is used with mode 1 or 2 the screen has no
        // bean to unpack and starts empty.
        intent.putExtra(EXTRA_INVENT, invent);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_ORDERID, orderid);
        if (MyApplication.getInstance().activityTop() == null ||
                (!(MyApplication.getInstance().activityTop() instanceof RemarkActivity))) {
            activity.startActivityForResult(intent, req);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    /**
     * The result goes to the fragment's onActivityResult, but the transition is set on the host
     * activity, because only an Activity can override it.
     */
    public static void start(Fragment fragment, String invent, int id, String orderid ,int req) {
        Activity activity = fragment.getActivity();
        Intent intent = new Intent(activity, RemarkActivity.class);
        intent.putExtra(EXTRA_INVENT, invent);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_ORDERID, orderid);
        if (MyApplication.getInstance().activityTop() == null ||
                (!(MyApplication.getInstance().activityTop() instanceof RemarkActivity))) {
            fragment.startActivityForResult(intent, req);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    /**
     * Modes 1 and 2 read EXTRA_BEAN; this is the only overload that supplies it.
     */
    public static void start(Activity activity, OrderRemark bean, int id, String orderid ,int req) {
        Intent intent = new Intent(activity, RemarkActivity.class);
        intent.putExtra(EXTRA_BEAN, bean);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_ORDERID, orderid);
        if (MyApplication.getInstance().activityTop() == null ||
                (!(MyApplication.getInstance().activityTop() instanceof RemarkActivity))) {
            activity.startActivityForResult(intent, req);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    public static void start(Activity activity, String invent,AllocationRemarkSave allocationRemarkSave, int id, String orderid ,int req) {
        Intent intent = new Intent(activity, RemarkActivity.class);
        intent.putExtra(EXTRA_INVENT, invent);
        // The incoming key is capitalized, while back and AllocationRemarkSave return the object
        // under the lowercase key "allocationRemarkSave", so callers must read the lowercase one.
        intent.putExtra("AllocationRemarkSave", allocationRemarkSave);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_ORDERID, orderid);
        if (MyApplication.getInstance().activityTop() == null ||
                (!(MyApplication.getInstance().activityTop() instanceof RemarkActivity))) {
            activity.startActivityForResult(intent, req);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Drops the references this screen holds. savePic's callback checks activity for null so
        // that a late upload result does nothing after this has run.
        allocationRemarkSave = null;
        orderid = null;
        activity = null;
        remark = null;
        id = 0;
        orderRemarkSave = null;
    }

    @Override
    public void initView(View v, Bundle paramBundle) {
        tvCenter.setText("备注");
        activity = this;
        Intent intent = getIntent();
        // With no EXTRA_ID the screen behaves as mode 1.
        id = intent.getIntExtra(EXTRA_ID, 1);
        WindowUtils.showRight(this);

        // Each opening starts with no picture and no local file, so only a picture loaded from the
        // bean or uploaded in this session is saved.
        image = null;
        imageFilePath = null;
        switch (id) {
            case 1:
            case 2:
                tv_save_ivientoty.setVisibility(View.VISIBLE);
                ll_show_pic.setVisibility(View.VISIBLE);
                orderRemarkSave = (OrderRemark) intent.getSerializableExtra(EXTRA_BEAN);
                // The stored remark is JSON for a RemarkBean. Its text goes into the editor, and a
                // non-blank image URL swaps the add-picture row for a thumbnail and becomes the
                // current image.
                remark = orderRemarkSave == null ? null : orderRemarkSave.getRemark();
                RemarkBean remarkBean = ToolGson.getInstance().jsonToBean(remark, RemarkBean.class);
                if (remarkBean != null) {
                    remark = remarkBean.getText();
                    String picUrl = remarkBean.getImage();
                    if (picUrl != null && picUrl.trim().length() != 0) {
                        ivSelectIcon.setVisibility(View.VISIBLE);
                        tvSelectIcon.setVisibility(View.GONE);
                        image = picUrl;
                        // The thumbnail is fetched at reduced size by appending a width query; for
                        // example, url "a.jpg" is loaded as "a.jpg?width=200".
                        ImageShowManager.getInstance().setNormalImage(image + "?width=" + 200, ivSelectIcon);
                    }
                    if (remark != null && remark.trim().length() != 0) {
                        etMemo.setText(remark);
                        // Moves the cursor to the end of the prefilled text so that typing appends
                        // to it.
                        etMemo.setSelection(etMemo.getText().toString().length());
                    }
                }
                break;
            case 3:
                remark = intent.getStringExtra(EXTRA_INVENT);
                tv_save_ivientoty.setVisibility(View.VISIBLE);
                // Modes 1, 2, 4 and 5 make the picture row visible here; mode 3 does not, so that
                // mode edits only text.
                allocationRemarkSave = (AllocationRemarkSave) intent.getSerializableExtra("AllocationRemarkSave");
                if (remark != null && remark.trim().length() != 0) {
                    etMemo.setText(remark);
                    etMemo.setSelection(etMemo.getText().toString().length());
                }
                break;
            case 4:
            case 5:
                ll_show_pic.setVisibility(View.VISIBLE);
                // Modes 4 and 5 start with an empty editor. orderid must be present for their save
                // to do anything.
                orderid = intent.getStringExtra(EXTRA_ORDERID);
                tv_save_ivientoty.setVisibility(View.VISIBLE);
                break;

        }
        // This runs after the mode switch, so the keyboard is raised and the counter attached
        // whatever the mode.
        showSoftInputFromWindow(activity, etMemo);
        etMemo.addTextChangedListener(watcher);
    }

    public void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Focus alone may not open the keyboard; this window flag asks for it to be shown while
        // this window has focus.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Only the back key is reported as handled; other keys go to the default handling. It is routed
     * through back() so that mode 3 still returns its result.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Mode 3 returns RESULT_OK with the allocation bean, whether or not it was saved. Every other
     * mode finishes without setting a result here, so the caller gets whatever result was last
     * set.
     */
    private void back() {
        if (id == 3) {
            Intent intent = new Intent();
            intent.putExtra("allocationRemarkSave", allocationRemarkSave);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
        } else {
            activity.finish();
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
        }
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


    @Override
    public void finish() {
        super.finish();
        // The keyboard is hidden after finishing because the editor may keep it open over the
        // previous screen; closemkeyboard tolerates a null editor.
        closemkeyboard(etMemo);
    }

    private void closemkeyboard(EditText etmsg) {
        if (etmsg != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // The token is null once the view is detached, and hiding then has no window to act
            // on.
            if (etmsg.getWindowToken() != null) {
                imm.hideSoftInputFromWindow(etmsg.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 123 is handled; answers for any other request are ignored.
        if (requestCode == 123) {
            int i = -1;
            // An interrupted request answers with empty arrays: nothing was granted.
            if (grantResults.length == 0) {
                return;
            }
            // Looks for the first permission that was not granted (a grant value other than 0).
            // For example, [granted, denied] gives i = 1 and nothing opens; if all are granted,
            // pic runs again, now passes its check and opens the picker.
            for (int i1 = 0; i1 < permissions.length; i1++) {
                if (grantResults[i1] != 0) {
                    i = i1;
                    break;
                }
            }
            if (i != -1) {
                String p1 = permissions[i];
            } else
                pic();
        }
    }

    private void pic() {
        // Both storage and camera must be granted before the picker opens, even when the user will
        // go on to choose the album.
        boolean b = PermissionMUtil.checkMPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean b2 = PermissionMUtil.checkMPermission(activity,
                Manifest.permission.CAMERA);
        if (b && b2) {
            uppic();
        } else {
            PermissionMUtil.requestMPermission(activity, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA});
        }
    }

            /**
             * Reached through the view binder for the back row, the delete and select icons and
             * the save button.
             */
            public void onViewClicked (View view){
                switch (view.getId()) {
                    case R.id.ll_back:
                        back();
                        break;
                    case R.id.iv_btn_del:
                        // Removing the picture resets only the local state; the next save sends no
                        // image in modes 1 and 2 and an empty string in modes 4 and 5.
                        closemkeyboard(etMemo);
                        tvSelectIcon.setVisibility(View.VISIBLE);
                        ivSelectIcon.setVisibility(View.GONE);
                        image = null;
                        break;
                    case R.id.iv_select_icon:
                    case R.id.tv_select_icon:
                        closemkeyboard(etMemo);
                        pic();
                        break;
                    case R.id.tv_save_ivientoty:
                        switch (id) {
                            // Handles modes 1 and 2 and any id not listed below. It packs the
                            // trimmed text and the current image into RemarkBean JSON with remark
                            // type 3, and returns the bean under "orderRemarkSave" without calling
                            // the server.
                            default:
                                remark = etMemo.getText().toString().trim();
                                if (orderRemarkSave == null) {
                                    orderRemarkSave = new OrderRemark();
                                }
                                orderRemarkSave.setRemarktype(3);
                                RemarkBean remarkBean = new RemarkBean();
                                remarkBean.setImage(image);
                                remarkBean.setText(remark);
                                orderRemarkSave.setRemark(ToolGson.getInstance().toJson(remarkBean));
                                Intent intent = new Intent();
                                intent.putExtra("orderRemarkSave", orderRemarkSave);
                                activity.setResult(Activity.RESULT_OK, intent);
                                activity.finish();
                                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                                break;
                            case 3:
                                remark = etMemo.getText().toString().trim();
                                // Mode 3 copies the trimmed text into the allocation bean before
                                // confirming, so that the bean sent and later returned carries the
                                // new text.
                                allocationRemarkSave.setRemark(etMemo.getText().toString().trim());
                                startSave();
                                break;
                            case 4:
                            case 5:
                                if (orderid != null) {
                                    // The save is refused only when the editor is empty and no
                                    // picture is set; a picture alone is enough to save.
                                    if (TextUtils.isEmpty(etMemo.getText().toString()) && image==null) {

                                        ToolDialog.dialogShow(activity, "输入备注信息不能为空");
                                    }else
                                        startSaveRemark();
                                }
                                break;
                        }
                }
            }

            /**
             * Asks for confirmation before a mode 4 or 5 save. On confirm it rebuilds
             * orderRemarkSave from orderid, the untrimmed text and the image, with null replaced
             * by "", and then posts it through startSaveRemark2. Cancel only closes the dialog.
             */
            public void startSaveRemark () {
                DialogShowCancle dialogShowCancle = new DialogShowCancle(activity);
                dialogShowCancle.setCanceledOnTouchOutside(true);
                dialogShowCancle.setTitleText("确定保存备注?");
                dialogShowCancle.setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShowCancle dialogShowCancle) {
                        dialogShowCancle.dismiss();
                    }
                }).setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShowCancle dialogShowCancle) {
                        dialogShowCancle.dismiss();
                        orderRemarkSave = new OrderRemark();
                        orderRemarkSave.setOguid(orderid);
                        String remark = etMemo.getText().toString();
                        orderRemarkSave.setRemarktype(3);
                        RemarkBean remarkBean = new RemarkBean();
                        remarkBean.setImage(image == null ? "" : image);
                        remarkBean.setText(remark);
                        orderRemarkSave.setRemark(ToolGson.getInstance().toJson(remarkBean));
                        startSaveRemark2();
                    }
                });

                dialogShowCancle.show();
            }

            /**
             * Mode 4 posts to RemarkSave and mode 5 posts to deliverremarksave. Both share one
             * response rule: 1011 sets netType to 0 and logs in again with the saved loginPost
             * JSON so that callBack can repeat this call; 0 finishes with RESULT_OK and an empty
             * intent; any other code opens an error dialog.
             */
            public void startSaveRemark2 () {
                if (id == 4) {
                    RetrofitManager.getInstance().toSubscribe(
                            RetrofitManager.getInstance().getApiService(api2)
                                    .RemarkSave(orderRemarkSave)
                                    .map(new HttpResultFuncAll<>()),
                            new ProgressSubscriber<GlobalResponse>(
                                    new SubscriberOnNextListener<GlobalResponse>() {
                                        @Override
                                        public void onNext(GlobalResponse back) {
                                            if (back.code == 1011) {
                                                netType = 0;
                                                String loginPost = ToolFile.getString("loginPost");
                                                LoginPost post = ToolGson.getInstance().jsonToBean(loginPost, LoginPost.class);
                                                ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                                                toolLogin.jump(post, 0);
                                            } else if (back.code == 0) {
                                                Intent intent = new Intent();
                                                activity.setResult(Activity.RESULT_OK, intent);
                                                activity.finish();
                                                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                                            } else {
                                                // The detail line names the base URL, the endpoint
                                                // path, the message and the code; for example, code
                                                // 7 with message "x" ends with "x(7)".
                                                String error = api2 + "order/RemarkSave 返回错误：" + back.message + "(" + back.code + ")";
                                                ToolDialog.dialogShow(activity, back.code, back.message, error, 79831);
                                            }
                                        }
                                    }, activity, true, api2 + "order/RemarkSave")
                    );
                } else {
                    RetrofitManager.getInstance().toSubscribe(
                            RetrofitManager.getInstance().getApiService(api2)
                                    .deliverremarksave(orderRemarkSave)
                                    .map(new HttpResultFuncAll<>()),
                            new ProgressSubscriber<GlobalResponse>(
                                    new SubscriberOnNextListener<GlobalResponse>() {
                                        @Override
                                        public void onNext(GlobalResponse back) {
                                            if (back.code == 1011) {
                                                netType = 0;
                                                String loginPost = ToolFile.getString("loginPost");
                                                LoginPost post = ToolGson.getInstance().jsonToBean(loginPost, LoginPost.class);
                                                ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                                                toolLogin.jump(post, 0);
                                            } else if (back.code == 0) {
                                                Intent intent = new Intent();
                                                activity.setResult(Activity.RESULT_OK, intent);
                                                activity.finish();
                                                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                                            } else {
                                                String error = api2 + "order/deliverremarksave 返回错误：" + back.message + "(" + back.code + ")";
                                                ToolDialog.dialogShow(activity, back.code, back.message, error, 79831);
                                            }
                                        }
                                    }, activity, true, api2 + "order/deliverremarksave")
                    );
                }
            }

            /**
             * The mode 3 counterpart of startSaveRemark: confirm closes the dialog and posts the
             * already-updated allocation bean; cancel only closes the dialog.
             */
            public void startSave () {
                DialogShowCancle dialogShowCancle = new DialogShowCancle(activity);
                dialogShowCancle.setCanceledOnTouchOutside(true);
                dialogShowCancle.setTitleText("确定保存调入备注?");
                dialogShowCancle.setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShowCancle dialogShowCancle) {
                        dialogShowCancle.dismiss();
                    }
                }).setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShowCancle dialogShowCancle) {
                        dialogShowCancle.dismiss();
                        AllocationRemarkSave();
                    }
                });

                dialogShowCancle.show();
            }

            /**
             * Offers two sources that reply through onActivityResult: the album answers on request
             * 144 and the camera on 44. The camera writes to one fixed file at the external
             * storage root, so each new photo replaces the previous one. From API 23, the file is
             * shared with the camera through a FileProvider URI whose authority is the package
             * name plus ".fileprovider", instead of a file URI.
             */
            private void uppic () {
                PopAddPic popAddPic = new PopAddPic(activity);
                popAddPic.setChooseAlbumClickListener(new PopAddPic.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(PopAddPic pop) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, 144);
                        pop.dismissWithAnimation();
                    }
                }).setTakePicClickListener(new PopAddPic.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(PopAddPic pop) {
                        pop.dismissWithAnimation();
                        imageFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/filename.jpg";
                        File outputImage = new File(imageFilePath);
                        // 执行打开系统相机
                        Intent intent = new Intent(
                                MediaStore.ACTION_IMAGE_CAPTURE);
                        Uri imageUri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", outputImage);
                        else
                            imageUri = Uri.fromFile(outputImage);
                        // 这样就将文件的存储方式和uri指定到了Camera应用中
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

                        startActivityForResult(intent, 44);
                    }
                });

                // The popup opens just below the picture icon, with no offset.
                popAddPic.showAsDropDown(ivSelectIcon, 0, 0);
            }

            /**
             * imageFilePath is the local file to upload: it is set when the camera is chosen, or
             * resolved from the album result. image is the remote URL that gets saved.
             */
            private String imageFilePath;
            private String image = null;

            @Override
            public void onActivityResult ( int requestCode, int resultCode, Intent data){
                super.onActivityResult(requestCode, resultCode, data);
                // A cancelled or failed pick does nothing. For the camera, the path set in uppic
                // is uploaded as it is; for the album, the returned Uri is turned into a path in
                // the way suited to the API level. Other request codes return before any upload.
                if (resultCode == Activity.RESULT_OK) {
                    switch (requestCode) {
                        case 44:
                            break;
                        case 144:
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                imageFilePath = ImgUtil.getInstance().handleImageOnKitKat(activity, data);
                            } else {
                                imageFilePath = ImgUtil.getInstance().handleImageBeforeKitKat(activity, data);
                            }
                            break;
                        default:
                            return;
                    }

                    // The uploader takes a list, so the single path is wrapped in one.
                    List<String> img = new ArrayList<>();
                    img.add(imageFilePath);
                    savePic(img);
                }
            }

            /**
             * Runs after an upload. The progress dialog closes 300 ms later. If the activity has
             * been destroyed or its views unbound, the result is dropped; a null result shows a
             * failure toast. Otherwise the first entry's URL becomes image and is shown as a round
             * thumbnail at width 200, on a 10 ms post.
             */
            private void savePic (List < String > path) {
                ToolUpPic.getInstance().savePic(path, activity, new ToolUpPic.PicUpBack() {
                    @Override
                    public void picBack(final ArrayList<PicturePostBack> picturePostBack) {
                        if (tvCenter != null) {
                            tvCenter.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dismissProgressDialog();
                                }
                            }, 300);
                        }
                        if (activity == null || ivSelectIcon == null) {
                            return;
                        }

                        if (picturePostBack == null) {
                            Toast.makeText(activity, "图片上传失败", Toast.LENGTH_SHORT).show();
                        } else {
                            if (tvCenter != null) {
                                tvCenter.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        String url = picturePostBack.get(0).getFileurl();
                                        ivSelectIcon.setVisibility(View.VISIBLE);
                                        tvSelectIcon.setVisibility(View.GONE);
                                        image = url;
                                        ImageShowManager.getInstance().setNormalImageCircle(url + "?width=" + 200, ivSelectIcon);
                                    }
                                }, 10);

                            }
                        }
                    }

                });
            }

            /**
             * Tells callBack which request to repeat after re-login: 0 repeats the order remark
             * post and 1 repeats the allocation post; any other value repeats nothing. Each
             * request sets it just before starting the login.
             */
            private int netType = 0;
            // Re-runs the request that needed a fresh login
            private CallBack callBack = new CallBack() {
                @Override
                public void back() {
                    switch (netType) {
                        case 0:
                            startSaveRemark2();
                            break;
                        case 1:
                            AllocationRemarkSave();
                            break;

                    }
                }
            };

            /**
             * Posts the mode 3 allocation remark. It handles responses the same way as
             * startSaveRemark2, but uses netType 1, and on code 0 returns the saved allocation
             * bean under the lowercase "allocationRemarkSave" key.
             */
            private void AllocationRemarkSave () {
                RetrofitManager.getInstance().toSubscribe(
                        RetrofitManager.getInstance().getApiService(api2)
                                .AllocationRemarkSave(allocationRemarkSave)
                                .map(new HttpResultFuncAll<>()),
                        new ProgressSubscriber<GlobalResponse<OrderSaveBack>>(
                                new SubscriberOnNextListener<GlobalResponse<OrderSaveBack>>() {
                                    @Override
                                    public void onNext(GlobalResponse<OrderSaveBack> back) {
                                        if (back.code == 1011) {
                                            netType = 1;
                                            String loginPost = ToolFile.getString("loginPost");
                                            LoginPost post = ToolGson.getInstance().jsonToBean(loginPost, LoginPost.class);
                                            ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                                            toolLogin.jump(post, 0);
                                        } else if (back.code == 0) {

                                            Intent intent = new Intent();
                                            intent.putExtra("allocationRemarkSave", allocationRemarkSave);
                                            activity.setResult(Activity.RESULT_OK, intent);
                                            activity.finish();
                                            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                                        } else {
                                            String error = api2 + "bussiness/AllocationRemarkSave 返回错误：" + back.message + "(" + back.code + ")";
                                            ToolDialog.dialogShow(activity, back.code, back.message, error, 79831);
                                        }
                                    }
                                }, activity, true, api2 + "bussiness/AllocationRemarkSave ")
                );
            }

        }
