/*
 * A screen for writing an order remark that can be text, a picture, or both, stored as remarktype
 * 0, 2 or 3. Callers open it through one of the start methods and pass an id mode. In modes 1 and
 * 2 it edits an OrderRemark from the intent and hands it back through setResult. In modes 4 and 5
 * it builds a new remark for an order id and posts it to the RemarkSave endpoint after the user
 * confirms. A picture is taken with the camera or picked from the album once storage and camera
 * permissions are granted. It is then uploaded through ToolUpPic, and the returned URL is kept in
 * the shared field image that the save paths read.
 */
package cn.dradafen.base.act.order;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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

import butterknife.BindView;
import butterknife.OnClick;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.OrderRemark;
import cn.dradafen.base.modle.PicturePostBack;
import cn.dradafen.base.modle.RemarkBean;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.ImgUtil;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolUpPic;
import cn.dradafen.base.hd.widget.dialog.DialogAddPic;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.label.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Relies on BaseActivity to call bindLayout, initView and doBusiness, and on the ButterKnife
 * binder to fill the annotated view fields before initView uses them.
 */
public class RemarkActivity extends BaseActivity {


    public final static String EXTRA_INVENT = "inventoryDate";
    public final static String EXTRA_BEAN = "bean";
    public final static String EXTRA_ID = "id";
    public final static String EXTRA_ORDERID = "orderid";
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.et_memo)
    EditText etMemo;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_save_ivientoty)
    TextView tv_save_ivientoty;
    @BindView(R.id.iv_btn_del)
    ImageView ivBtnDel;
    @BindView(R.id.tv_select_icon)
    LinearLayout tvSelectIcon;
    @BindView(R.id.iv_select_icon)
    ImageView ivSelectIcon;
    @BindView(R.id.ll_show_pic)
    LinearLayout ll_show_pic;





    /**
     * Mode from EXTRA_ID: 1 and 2 edit a passed-in remark and return it, 4 and 5 save to the
     * server, and any other value behaves like 1 and 2 on save.
     */
    private int id = 1;

    private RemarkActivity activity;
    private OrderRemark orderRemarkSave = null;
    private String imageFilePath;
    private String remark;
    private String orderid;






    /**
     * Starts the screen for a result with an order id and mode but no existing remark, which suits
     * modes 4 and 5.
     */
    public static void start(Activity activity, String inventoryDate, int id, String orderid, int request) {
        Intent intent = new Intent(activity, RemarkActivity.class);
        intent.putExtra(EXTRA_INVENT, inventoryDate);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_ORDERID, orderid);
        activity.startActivityForResult(intent, request);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    /**
     * Same as the Activity version, but the result goes back to the fragment's onActivityResult,
     * while the transition animation is still applied to the host activity.
     */
    public static void start(Fragment fragment, String inventoryDate, int id, String orderid, int request) {
        Activity activity = fragment.getActivity();
        Intent intent = new Intent(activity, RemarkActivity.class);
        intent.putExtra(EXTRA_INVENT, inventoryDate);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_ORDERID, orderid);
        fragment.startActivityForResult(intent, request);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    /**
     * The only overload that puts EXTRA_BEAN, which initView reads directly for modes 1 and 2.
     */
    public static void start(Activity activity, OrderRemark bean, int id,String orderid, int request) {
        Intent intent = new Intent(activity, RemarkActivity.class);
        intent.putExtra(EXTRA_BEAN, bean);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_ORDERID, orderid);



        activity.startActivityForResult(intent, request);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_remark;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    /**
     * Clears the shared state. savePic's callback checks activity for null, so an upload that
     * finishes later does nothing.
     */
    @Override
    public void destroy() {
        super.destroy();
        orderid=null;
        activity=null;
        remark=null;
        id=0;
        orderRemarkSave=null;

    }

    @Override
    public void resume() {

    }

    @Override
    public void initView(View contentView, Bundle savedInstanceState) {
        tvCenter.setText("备注");
        activity = this;

        Intent intent = getIntent();
        // The default of 1 matches the field's initial value when no mode is passed.
        id = intent.getIntExtra(EXTRA_ID, 1);
        // Starting with no picture matters because the save paths and the delete button treat
        // image != null as "a picture is attached".
        image = null;
        imageFilePath = null;


        if(id==4||id==5){
            ll_show_pic.setVisibility(View.VISIBLE);
            orderid = intent.getStringExtra(EXTRA_ORDERID);
            tv_save_ivientoty.setVisibility(View.VISIBLE);
        }
        else if(id==1||id==2) {
            tv_save_ivientoty.setVisibility(View.VISIBLE);
            ll_show_pic.setVisibility(View.VISIBLE);
            // No null check is made: in modes 1 and 2 the caller must supply the bean, or reading
            // remarktype fails.
            orderRemarkSave= (OrderRemark) intent.getSerializableExtra(EXTRA_BEAN);
            int remarktype=orderRemarkSave.getRemarktype();
            String stringremark=orderRemarkSave.getRemark();

             // Fills the form from the stored type. Type 3 is JSON holding both text and image,
             // type 2 is a bare image URL, and type 0 is plain text. Any other type leaves the
             // form empty.
             switch (remarktype){
                 case 3:{
                     // Each part is restored only when it is non-blank, so a type 3 remark with an
                     // empty image shows text only.
                     RemarkBean remarkbean = ToolGson.getInstance().jsonToBean(stringremark, RemarkBean.class);
                     String text = remarkbean.getText();
                     String image = remarkbean.getImage();
                     if (image != null && image.trim().length() != 0) {
                         ivSelectIcon.setVisibility(View.VISIBLE);
                         tvSelectIcon.setVisibility(View.GONE);
                         this.image = image;
                         // The image field keeps the plain URL, and only the displayed copy gets
                         // the "?width=200" suffix.
                         ImageShowManager.getInstance().setNormalImage(this.image+"?width=200", ivSelectIcon);
                     }
                     if (text != null && text.trim().length() != 0) {
                         etMemo.setText(text);
                         // Moves the cursor to the end of the prefilled text.
                         etMemo.setSelection(etMemo.getText().toString().length());
                     }

                 }break;

                 case 2:{

                     if (stringremark != null && stringremark.trim().length() != 0) {
                         ivSelectIcon.setVisibility(View.VISIBLE);
                         tvSelectIcon.setVisibility(View.GONE);
                         image = stringremark;
                         ImageShowManager.getInstance().setNormalImage(image+"?width=200", ivSelectIcon);
                     }
                 }break;
                 case 0:{
                     if (stringremark != null && stringremark.trim().length() != 0) {
                         etMemo.setText(stringremark);
                         etMemo.setSelection(etMemo.getText().toString().length());
                     }
                 }


             }
        }

        // The watcher is attached after the prefill above, so that setText does not update the
        // counter.
        showSoftInputFromWindow(activity, etMemo);
        etMemo.addTextChangedListener(watcher);
    }

    /**
     * Shows the current length against 50, for example 12 characters gives "12/50".
     */
    private TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            tv_num.setText(s.length() + "/50");
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void doBusiness() {

    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    /**
     * Focuses the field and asks the window to keep the soft keyboard shown.
     */
    public void showSoftInputFromWindow(Activity act, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        act.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back press so back() can finish with its own animation. No result is set,
        // so the caller gets a cancel.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //判断捕捉到的是按键的按下还是松开，如果是按键松开，则不会重复调用这段代码
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void back() {
        activity.finish();
        activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
    }

    /**
     * Hides the keyboard only when the field is attached to a window, since hiding needs its
     * window token.
     */
    private void closemkeyboard(EditText CurrentEditText) {
        if (CurrentEditText != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (CurrentEditText.getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(CurrentEditText.getWindowToken(), 0);
            }
        }
    }

    /**
     * 获取到权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 123 is handled. The loop finds the first permission that was not
        // granted; if every one was granted, pic() checks again and opens the picker, otherwise
        // nothing is opened.
        if (requestCode == 123) { //权限
            int error = -1;
            // An interrupted request answers with empty arrays: nothing was granted.
            if (grantResults.length == 0) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    error = i;
                    break;
                }
            }
            if (error != -1) {
                String permission = permissions[error];
            } else {
                pic();
            }
        }
    }

    /**
     * Both storage and camera permission are required before the picker dialog opens, even if the
     * user then picks from the album.
     */
    private void pic() {
        boolean writeboolean = PermissionMUtil.checkMPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean cameraboolean = PermissionMUtil.checkMPermission(activity, Manifest.permission.CAMERA);
        if (writeboolean && cameraboolean) {
            uppic();
        } else {
            PermissionMUtil.requestMPermission(activity, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            });
        }
    }

    @OnClick({R.id.iv_btn_del, R.id.tv_select_icon, R.id.iv_select_icon, R.id.ll_back, R.id.tv_save_ivientoty})
    public void onViewClicked(View view) {
        // The keyboard is hidden for every handled click before the action runs.
        closemkeyboard(etMemo);
        switch (view.getId()) {
            case R.id.iv_btn_del: {//删除
                // Deleting restores the placeholder and clears image, so a later save treats the
                // remark as text only.
                tvSelectIcon.setVisibility(View.VISIBLE);
                ivSelectIcon.setVisibility(View.GONE);
                image = null;
            }
            break;
            case R.id.tv_select_icon:
            case R.id.iv_select_icon: {//新增或编辑图片
                pic();
            }
            break;
            case R.id.ll_back:
                back();
                break;
            case R.id.tv_save_ivientoty: {
               // Server modes do nothing without an order id. The text is not trimmed here, so
               // whitespace-only input counts as content and passes the empty check.
               if(id==4||id==5){
                   if(orderid!=null){
                        if(!TextUtils.isEmpty(etMemo.getText().toString())||image!=null){
                            startSaveRemark();}
                        else{
                            ToolDialog.dialogShow(activity,"输入备注信息不能为空");
                        }
                   }
                   else{
                       return;
                   }
               }
               else{
                    // Local modes trim the text, then choose the type. For example, "" with an
                    // image gives type 2 whose remark is the URL, and "abc" with an image gives
                    // type 3 holding JSON of both.
                    remark = etMemo.getText().toString().trim();
                   // A new OrderRemark is used only when none was passed in; otherwise the
                   // caller's object is updated and returned.
                   if(orderRemarkSave==null){
                       orderRemarkSave = new OrderRemark();}
                   // If the text is empty and there is no image, none of these branches runs, and
                   // the remark is returned with whatever type and content it already had.
                   if (remark.equals("") && image != null) {  //返回类型为纯图片
                       orderRemarkSave.setRemark(image);
                       orderRemarkSave.setRemarktype(2);

                   } else if ((!remark.equals("")) && image != null) { //返回类型为混合
                       orderRemarkSave.setRemarktype(3);
                       RemarkBean remarkBean=new RemarkBean();
                       remarkBean.setImage(image);
                       remarkBean.setText(remark);
                       orderRemarkSave.setRemark(ToolGson.getInstance().toJson(remarkBean));

                   } else if (!remark.equals("")) {//返回类型为纯文字
                       orderRemarkSave.setRemark(remark);
                       orderRemarkSave.setRemarktype(0);
                   }

                   Intent intent0 = new Intent();
                   // The caller reads the result under the key "orderRemarkSave".
                   intent0.putExtra("orderRemarkSave", orderRemarkSave);
                   activity.setResult(Activity.RESULT_OK, intent0);
                   activity.finish();
                   activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
               }

            }
            break;
            default:
                break;
        }
    }

    /**
     * Asks for confirmation, then builds a fresh OrderRemark tied to orderid using the same type
     * rules as the local save, on untrimmed text, and posts it. Cancelling only closes the dialog.
     */
    public void startSaveRemark() {
        DialogShowCancle addormodifydialogShowCancle = new DialogShowCancle(activity);
        addormodifydialogShowCancle.setCanceledOnTouchOutside(true);
        addormodifydialogShowCancle.setTitleText("确定保存备注?");
        addormodifydialogShowCancle
                .setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShowCancle sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                }).setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                // A new object is built on every confirm, so nothing from an earlier attempt is
                // carried over.
                orderRemarkSave = new OrderRemark();
                orderRemarkSave.setOguid(orderid);
                String text=etMemo.getText().toString();
                if (text.equals("") && image != null) {  //返回类型为纯图片
                    orderRemarkSave.setRemark(image);
                    orderRemarkSave.setRemarktype(2);

                } else if ((!text.equals("")) && image != null) { //返回类型为混合
                    orderRemarkSave.setRemarktype(3);
                    RemarkBean remarkBean=new RemarkBean();
                    remarkBean.setImage(image);
                    remarkBean.setText(text);
                    orderRemarkSave.setRemark(ToolGson.getInstance().toJson(remarkBean));

                } else if (!text.equals("")) {//返回类型为纯文字
                    orderRemarkSave.setRemark(text);
                    orderRemarkSave.setRemarktype(0);
                }

                // The request runs through HttpResultFuncAll and a ProgressSubscriber; onNext
                // receives the parsed GlobalResponse.
                RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).RemarkSave(orderRemarkSave).map(new HttpResultFuncAll()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {

                    @Override
                    public void onNext(GlobalResponse resultData) {
                        // Code 0 means the remark was saved: the caller gets RESULT_OK with an
                        // empty intent and the screen closes.
                        if (resultData.code == 0) {
                            Intent intent0 = new Intent();
                            activity.setResult(Activity.RESULT_OK, intent0);
                            activity.finish();
                            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);


                        } else {
                            // On any other code the screen stays open and an error dialog shows
                            // the server message and code.
                            String msg = api2 + "order/RemarkSave 返回错误：" + resultData.message + "(" + resultData.code + ")";
                            ToolDialog.dialogShow(activity, resultData.code, resultData.message, msg, 79831);
                        }
                    }
                }, activity, true, api2 + "order/RemarkSave"));
            }
        });
        addormodifydialogShowCancle.show();
    }


    /**
     * 上传图片
     */
    private void uppic() {
        //相册、拍照
        final DialogAddPic uppicdialog = new DialogAddPic(activity);
        uppicdialog.setCanceledOnTouchOutside(true);
        uppicdialog.setTitleText("选择要上传的照片")
                .setChooseAlbumClickListener(new DialogAddPic.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogAddPic sweetAlertDialog) {
                        //调用相册
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // Request code 144 marks an album pick in onActivityResult.
                        startActivityForResult(intent, 144);
                        uppicdialog.dismissWithAnimation();
                    }
                })
                .setTakePicClickListener(new DialogAddPic.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogAddPic sweetAlertDialog) {

                        uppicdialog.dismissWithAnimation();
                        //调用相机
                        imageFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "filename" + ".jpg";
                        File imageFile = new File(imageFilePath);
                        Intent cameraIntent = new Intent();
                        cameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                        Uri imgUri = null;
                        // From Android M up, a FileProvider content URI with read permission is
                        // handed to the camera app; older versions get a plain file URI.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            String auth = activity.getPackageName() + ".fileprovider";
                            imgUri = FileProvider.getUriForFile(activity, auth, imageFile);
                            //增加读写权限
                            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else {
                            imgUri = Uri.fromFile(imageFile);
                        }
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
                        // Request code 44 marks a camera capture in onActivityResult.
                        startActivityForResult(cameraIntent, 44);
                    }
                })
                .show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed camera and album results are ignored, so the current picture stays.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        if (requestCode == 44) {//照相机
            List<String> stringList = new ArrayList<>();
            stringList.add(imageFilePath);
            savePic(stringList);
        } else if (requestCode == 144) {//相册
            // The album result is turned into a file path in different ways before and after
            // KitKat; either way it replaces imageFilePath before the upload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                imageFilePath = ImgUtil.getInstance().handleImageOnKitKat(activity, data);
            } else {
                imageFilePath = ImgUtil.getInstance().handleImageBeforeKitKat(activity, data);
            }
            List<String> stringList = new ArrayList<>();
            stringList.add(imageFilePath);
            savePic(stringList);
        }
    }
    /**
     * URL of the attached picture after upload; null means no picture. It is read by both save
     * paths.
     */
    private String image ;
    /**
     * Uploads the picked file. The callback closes the progress dialog 300 ms later, then shows
     * the first returned URL and stores it in image.
     */
    private void savePic(List<String> stringList) {
        ToolUpPic.getInstance().savePic(stringList, activity, new ToolUpPic.PicUpBack() {
            @Override
            public void picBack(ArrayList<PicturePostBack> postBackArrayList) {
                // tvCenter is only used to post the delayed dismiss, and it is null once the views
                // are unbound.
                if (tvCenter != null) {
                    tvCenter.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                        }
                    }, 300);
                }
                // Stops if the screen was destroyed during the upload, since destroy clears
                // activity and unbind clears the view fields.
                if (activity == null || ivSelectIcon == null) {
                    return;
                }
                // A null list means the upload failed; the previous picture, if any, is kept.
                if (postBackArrayList == null) {
                    Toast.makeText(activity, "图片上传失败", Toast.LENGTH_SHORT).show();
                } else {
                    String picUrl = postBackArrayList.get(0).getFileurl();
                    ivSelectIcon.setVisibility(View.VISIBLE);
                    tvSelectIcon.setVisibility(View.GONE);
                    image = picUrl;
                    ImageShowManager.getInstance().setNormalImageCircle(picUrl+"?width=200", ivSelectIcon);
                }
            }
        });
    }
}
