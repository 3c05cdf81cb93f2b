/*
 * Shows and edits the picture list of one product. initView reads guid, id, pos and groupinfos
 * from the launch Intent and sets up two horizontal RecyclerViews: a large snapping pager
 * (gvShowMax) and a thumbnail strip (gvShow). doBusiness then loads the server's image list into
 * both adapters. The field pos is the shared selection index, updated by thumbnail taps, pager
 * scrolling and the left/right buttons, and read by delete and move-to-front. Adding a picture
 * runs add → pic (permission check) → uppic (album or camera) → onActivityResult → savePic, which
 * uploads the file, appends the result and saves the list through SetProImage.
 */
package cn.dradafen.base.act.good;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.act.adapter.PicShowAdapter;
import cn.dradafen.base.act.adapter.PicShowBlueAdapter;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.imgloader.LruImageLoader;
import cn.dradafen.base.modle.ImageListSave;
import cn.dradafen.base.modle.ImagePic;
import cn.dradafen.base.modle.PicturePostBack;
import cn.dradafen.base.modle.ProGroupSave;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.ImgUtil;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolUpPic;
import cn.dradafen.base.hd.widget.dialog.DialogAddPic;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcw.library.imagepicker.utils.MediaFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品相册
 */
public class GoodsMorePicActivity extends BaseActivity {

    TextView tvCenter;
    TextView tvSave;
    Toolbar toolbar;

    RecyclerView gvShowMax;
    RecyclerView gvShow;
    TextView tvDel;
    TextView tv_addpic;
    TextView tv_more;

    /**
     * Adapter behind the large pager gvShowMax; tv_del edits the list taken from this adapter.
     */
    private PicShowAdapter picShowAdapterMax;
    /**
     * Adapter behind the thumbnail strip; it also highlights the item at the index given to
     * setPos.
     */
    private PicShowBlueAdapter picShowAdapter;

    /**
     * Product key sent with every request; compared with a fixed GUID constant to decide whether
     * server saves happen.
     */
    private String guid;
    private ArrayList<String> groupinfos;
    private int id = 0;
    /**
     * Index of the selected picture in both lists; it becomes -1 when the last picture is deleted.
     */
    private int pos = 0;
    private long ispic = 0xffffffffffffffffL;
    /**
     * Path of the picture being added; it is kept in the saved instance state so that request 44
     * can still find the camera output if this activity is recreated meanwhile.
     */
    private String imageFilePath;
    private String phone;
    private ArrayList<ImagePic> list;
    private int pic2 = 0;

    private int perimissiontype = 0;

    /**
     * @param activity
     * @param guid     商品guid
     * @param pos      选择图片的位置
     */
    public static void start(Activity activity, String guid, int id, ArrayList<String> groupinfos, int pos,
                             int requestcode) {
        // The extra keys written here must match the ones initView reads.
        Intent intent = new Intent();
        intent.setClass(activity,
                GoodsMorePicActivity.class);
        intent.putExtra("pos", pos);
        intent.putExtra("guid", guid);
        intent.putExtra("id", id);
        intent.putExtra("groupinfos", groupinfos);
        // The result arrives in the caller's onActivityResult under requestcode, carrying the
        // "imagestring" and "groupinfos" extras that back() sets.
        activity.startActivityForResult(intent, requestcode);
        activity. overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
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
    public int bindLayout() {
        return R.layout.activity_goodsmore;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvCenter.setText("商品相册");
        tvSave.setVisibility(View.GONE);
        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        pos = intent.getIntExtra("pos", 0);
        guid = intent.getStringExtra("guid");
        groupinfos = intent.getStringArrayListExtra("groupinfos");
        if (savedInstanceState != null) {
            imageFilePath = savedInstanceState.getString("imageFilePath");
        }
        // The same empty list is handed to both adapters until doBusiness replaces it with the
        // loaded data.
        ArrayList<ImagePic> list = new ArrayList<>();

        picShowAdapterMax = new PicShowAdapter(R.layout.item_pic_max, list);
        picShowAdapterMax.setMax(1);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        gvShowMax.setLayoutManager(manager);
        gvShowMax.setHasFixedSize(true);
        gvShowMax.setNestedScrollingEnabled(false);
        gvShowMax.setAdapter(picShowAdapterMax);
        // tv_more is shown only when guid differs from the fixed GUID constant; the same test
        // gates SetProImage and the group save after request 5.
        if (guid.equals("00000000-0000-0000-0000-000000000000")) {
            tv_more.setVisibility(View.GONE);
        } else {
            tv_more.setVisibility(View.VISIBLE);
        }

        // Snapping makes the pager settle on a single picture, so the first visible position read
        // in the scroll listener is the one on screen.
        LinearSnapHelper linearSnaphelper = new LinearSnapHelper();
        linearSnaphelper.attachToRecyclerView(gvShowMax);


        picShowAdapter = new PicShowBlueAdapter(R.layout.item_gv_show, list, pos);


        gvShow.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        gvShow.setHasFixedSize(true);
        gvShow.setNestedScrollingEnabled(false);
        gvShow.setAdapter(picShowAdapter);
        // Tapping a thumbnail highlights it, moves the pager to the same index and records it as
        // the selection.
        picShowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                picShowAdapter.setPos(position);
                gvShowMax.scrollToPosition(position);
                pos = position;
            }
        });


        gvShowMax.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstCompletelyVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (firstCompletelyVisibleItemPosition != RecyclerView.NO_POSITION) {
                    picShowAdapter.setPos(firstCompletelyVisibleItemPosition);
                    pos = firstCompletelyVisibleItemPosition;
                }
            }
        });

        // The adapters are still empty here, so doBusiness scrolls to pos again once the list has
        // loaded.
        gvShowMax.scrollToPosition(pos);

    }


    @Override
    public void resume() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persists the pending camera or album path; initView reads it back from
        // savedInstanceState.
        outState.putString("imageFilePath", imageFilePath);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns the edited list through back()
        // instead of only finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns the current image list as JSON under "imagestring", plus groupinfos, with RESULT_OK.
     * groupinfos is the list the caller passed in, or the one request 5 returned.
     */
    private void back() {
        Intent intent = new Intent();
        intent.putExtra("imagestring", ToolGson.getInstance().toJson(picShowAdapter.getData()));
        intent.putExtra("groupinfos", groupinfos);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Empties both adapters and nulls them; savePic's upload callback checks for null adapters
        // because it can return after this.
        list = null;
        if (picShowAdapterMax != null) {
            picShowAdapterMax.setNewData(null);
        }
        picShowAdapterMax = null;


        if (picShowAdapter != null) {
            picShowAdapter.setNewData(null);
        }
        picShowAdapter = null;
        guid = null;
        id = 0;
        groupinfos = null;
        pos = 0;
        ispic = 0;
        phone = null;
        pic2 = 0;

        perimissiontype = 0;
        isvideo = false;
    }

    public void onViewClicked(View view) {
        // One handler for every bound click; the case is chosen by the clicked view's id.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_addpic:
                add();
                break;
            case R.id.tv_del:
                // Removes the picture at pos and also evicts its URL from LruImageLoader. pos is
                // then clamped to the new size: with 3 pictures and pos 2 it becomes 1, and
                // deleting the only picture leaves pos at -1, which the pos == -1 guards then stop
                // on.
                List<ImagePic> ipgs2 = picShowAdapterMax.getData();
                if (pos == -1) {
                    return;
                }
                if (ipgs2.size() > 0) {
                    String picurl = ipgs2.get(pos).getPicurl();
                    ipgs2.remove(pos);
                    LruImageLoader.getInstance().removeImage(picurl);
                    if (pos >= ipgs2.size()) {
                        pos = ipgs2.size() - 1;
                    }
                    picShowAdapter.setNewData(ipgs2);
                    picShowAdapterMax.setNewData(ipgs2);
                    // At pos 0 the pager is not scrolled.
                    if (pos > 0)
                        gvShowMax.scrollToPosition(pos);
                    // The add button is shown again because the count has dropped below the limit
                    // checked in add().
                    tv_addpic.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_save_pic:
                // type 1 makes SetProImage call back() after a successful save, so this button
                // saves and then leaves.
                SetProImage(picShowAdapter.getData(), 1);
                break;
            case R.id.tv_moreset:
                if (pos == -1) {
                    return;
                }
                List<ImagePic> ipgs = picShowAdapter.getData();
                int size = ipgs.size();
                if (pos >= size) {
                    return;
                }
                // The list is rebuilt with the selected picture first and the others in their old
                // order: [A, B, C] with pos 1 becomes [B, A, C].
                ImagePic pic = ipgs.get(pos);

                // move the selected picture to the front
                List<ImagePic> strings = new ArrayList<>();
                strings.add(pic);
                for (int j = 0; j < size; j++) {
                    if (j != pos) {
                        strings.add(ipgs.get(j));
                    }
                }
                // Only the local order changes here; it is sent to the server by the next
                // SetProImage call.
                picShowAdapter.setNewData(strings);
                picShowAdapterMax.setNewData(strings);


                break;
            case R.id.iv_left:
                // Moving left stops at index 0 with a toast; otherwise pager, highlight and strip
                // all follow the new pos.
                if (pos == 0) {
                    Toast.makeText(this, "已经是第一张图片了", Toast.LENGTH_LONG).show();
                } else {
                    pos -= 1;
                    gvShowMax.scrollToPosition(pos);
                    picShowAdapter.setPos(pos);
                    gvShow.scrollToPosition(pos);

                }
                break;
            case R.id.iv_right:
                // This compares against the list the adapters show.
                if (pos >= picShowAdapter.getData().size() - 1) {
                    Toast.makeText(this, "已经是最后一张图片了", Toast.LENGTH_LONG).show();
                } else {
                    pos += 1;
                    gvShowMax.scrollToPosition(pos);
                    picShowAdapter.setPos(pos);
                    gvShow.scrollToPosition(pos);
                }
                break;
        }
    }


    private void add() {
        phone = ToolFile.getString("sp_user_name");
        // At most 9 pictures are allowed: with 7 present upsize is 2 and the picker opens, and
        // with 9 or more nothing happens.
        int upsize = 9 - picShowAdapter.getData().size();
        if (upsize > 0) {
            pic();
        }
    }

    private void pic() {
        boolean wrirepermission = PermissionMUtil.checkMPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean oprationpermission = PermissionMUtil.checkMPermission(this, Manifest.permission.CAMERA);
        // Both storage and camera access are needed before the dialog opens; if either is missing
        // they are requested and this call ends, and onRequestPermissionsResult retries pic() for
        // request code 123.
        if (!wrirepermission || !oprationpermission) {
            PermissionMUtil.requestMPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA});
            return;
        }
        uppic();
    }

    private void uppic() {
        final DialogAddPic sweetAlertDialog = new DialogAddPic(this, true);
        sweetAlertDialog.setCanceledOnTouchOutside(true);
        sweetAlertDialog.setTitleText("选择要上传的照片")
                .setChooseAlbumClickListener(new DialogAddPic.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogAddPic sweetAlertDialog) {
                        // Album choice: the gallery picker returns under request 144, handled in
                        // onActivityResult.
                        Intent albumIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(albumIntent, 144);
                        sweetAlertDialog.dismissWithAnimation();
                    }
                }).setTakePicClickListener(new DialogAddPic.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogAddPic sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                // Camera choice: the photo is written to a fixed file in the external storage
                // root, and its path is kept in imageFilePath for request 44.
                String path = Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "/filename.jpg";
                imageFilePath = path;
                File imageFile = new File(imageFilePath);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri imageFileUri;
                // From Android M the file is shared through a FileProvider content URI under the
                // package's ".fileprovider" authority, and the camera app is granted read access
                // to it; older versions pass a plain file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String authority = getPackageName() + ".fileprovider";
                    imageFileUri = FileProvider.getUriForFile(GoodsMorePicActivity.this, authority, imageFile);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    imageFileUri = Uri.fromFile(imageFile);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
                startActivityForResult(intent, 44);
            }
        }).show();

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 123 is handled. pic() is retried only when every returned permission
        // is granted. An empty result array, which Android delivers when the request is
        // interrupted, retries nothing.
        if (requestCode == 123) {
            boolean isgo = true;
            int i = 0;
            if (grantResults.length == 0) {
                return;
            }
            // The loop stops at the first denied permission, so i then indexes that permission.
            for (; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    isgo = false;
                    break;
                }
            }
            if (!isgo) {
                String per = permissions[i];
                return;
            }

            pic();

        }
    }


    private void savegroupsinfos() {
        // Sends the product's current group list; a nonzero response code is shown in an error
        // dialog, and success is silent.
        ProGroupSave groupBind = new ProGroupSave();
        groupBind.setPguid(guid);
        groupBind.setGroupguids(groupinfos);
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                        .ProGroupSave
                                (groupBind)
                        .map(new HttpResultFuncAll<GlobalResponse>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse resBody) {
                        if (resBody.code != 0) {
                            String errormgs = (api2 + "photo/ProGroupSave " +
                                    "返回错误信息 ：" + resBody.message + "(" + resBody.code + ")");
                            ToolDialog.dialogShow(GoodsMorePicActivity.this, resBody.code, resBody.message, errormgs, 79831);
                        }
                    }
                }, GoodsMorePicActivity.this, true, api2 + "photo/ProGroupSave"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled pick or capture changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 5:
                    // Replaces groupinfos with the returned list, which back() later hands to the
                    // caller, and saves it to the server unless guid is the fixed constant.
                    groupinfos = data.getStringArrayListExtra("groupinfos");
                    if (!guid.equals("00000000-0000-0000-0000-000000000000")) {
                        savegroupsinfos();
                    }
                    break;
                case 44:
                    // The camera has no result data to read; the picture is at the path chosen in
                    // uppic, or the one restored from saved state.
                    ArrayList<String> strings = new ArrayList<>();
                    strings.add(imageFilePath);
                    savePic(strings);
                    break;
                case 144:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // The picked content Uri in data is resolved to a file path by ImgUtil,
                        // using a different routine from KitKat on.
                        imageFilePath = ImgUtil.getInstance().handleImageOnKitKat(this, data);
                    } else {
                        imageFilePath = ImgUtil.getInstance().handleImageBeforeKitKat(this, data);
                    }
                    List<String> strings4 = new ArrayList<>();
                    strings4.add(imageFilePath);
                    savePic(strings4);
                    break;
                case 244:
                    // A batch of paths arrives under "selectItems"; a missing or empty batch
                    // uploads nothing.
                    List<String> list = data.getStringArrayListExtra("selectItems");
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    if (list.size() != 0) {
                        savePic(list);
                    }
                    break;
            }
        }
    }

    /**
     * Kept in a field so the asynchronous upload callback knows whether the batch was video.
     */
    private boolean isvideo;

    private void savePic(List<String> filePathList) {
        // The whole batch is typed by its first path.
        isvideo = MediaFileUtil.isVideoFileType(filePathList.get(0));
        // ToolUpPic uploads the files and calls picBack with the server results, or with null on
        // failure.
        ToolUpPic.getInstance().savePic(filePathList, GoodsMorePicActivity.this, new ToolUpPic.PicUpBack() {
            @Override
            public void picBack(ArrayList<PicturePostBack> resultpics) {
                if (tvCenter != null) {
                    // The progress dialog is closed 300 ms later; tvCenter is null-checked because
                    // the callback may arrive after the views are unbound.
                    tvCenter.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                        }
                    }, 300);
                }

                if (resultpics == null) {
                    Toast.makeText(GoodsMorePicActivity.this, isvideo ? "视频过大，请压缩处理" : "图片上传失败", Toast.LENGTH_SHORT).show();
                } else {

                    List<ImagePic> strings = new ArrayList<>();
                    for (PicturePostBack picturePostBack : resultpics) {
                        // A picture's URL goes in the first ImagePic slot and a video's in the
                        // fourth, with label and MIME type chosen to match.
                        strings.add(new ImagePic(isvideo ? "" : picturePostBack.getFileurl(),
                                isvideo ? "视频" : "图片",
                                isvideo ? "video/mp4" : "image/jpg",
                                isvideo ? picturePostBack.getFileurl() : ""));
                    }
                    if (picShowAdapter == null || picShowAdapterMax == null) {
                        return;
                    }
                    List<ImagePic> datas = picShowAdapter.getData();
                    // New items are appended to the thumbnail adapter's list, which is then set on
                    // both adapters so the two stay in step.
                    datas.addAll(strings);
                    picShowAdapter.setNewData(datas);
                    picShowAdapterMax.setNewData(datas);

                    //保存
                    SetProImage(datas, 0);
                }
            }
        });
    }


    /**
     * 图片保存
     */
    private void SetProImage(List<ImagePic> ipgs, final int type) {

        // For the fixed GUID constant nothing is sent and back() is not called, so the list
        // reaches the caller only through the back key.
        if (!guid.equals("00000000-0000-0000-0000-000000000000")) {
            ImageListSave saveproimage = new ImageListSave();
            saveproimage.setGuid(guid);
            saveproimage.setId(id);
            saveproimage.setImages(ipgs);
            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                            .ImageListSave_V2
                                    (saveproimage)
                            .map(new HttpResultFuncAll<GlobalResponse>()),
                    new ProgressSubscriber<GlobalResponse>(new SubscriberOnNextListener<GlobalResponse>() {
                        @Override
                        public void onNext(GlobalResponse resBody) {
                            if (resBody.code == 0) {
                                // Only the save button passes type 1; after a successful save it
                                // returns the list to the caller and finishes.
                                if (type == 1) {
                                    back();
                                }
                            } else {
                                String errormgs = (api2 + "product/SetProImage " +
                                        "返回错误信息 ：" + resBody.message + "(" + resBody.code + ")");
                                // Any nonzero code is shown in an error dialog, and the activity
                                // stays open.
                                ToolDialog.dialogShow(GoodsMorePicActivity.this, resBody.code, resBody.message, errormgs, 79831);
                            }
                        }
                    }, GoodsMorePicActivity.this, true, api2 + "product/SetProImage"));
        }
    }


    @Override
    public void doBusiness() {
        // Loads the product's picture list by guid and id when the screen starts.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                        .ImageListGet_V2
                                (guid, id)
                        .map(new HttpResultFuncAll<GlobalResponse<ArrayList<ImagePic>>>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<ImagePic>>>() {
                    @Override
                    public void onNext(GlobalResponse<ArrayList<ImagePic>> resBody) {
                        if (resBody.code == 0) {
                            // A successful response without data is treated as an empty list, so
                            // both adapters always receive a non-null list.
                            list = resBody.data;
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            picShowAdapter.setNewData(list);
                            picShowAdapterMax.setNewData(list);
                            // Scrolls to the pos given at launch now that the pager has items.
                            gvShowMax.scrollToPosition(pos);
                        } else {
                            String errormgs = (MyApplication.getInstance().getApi() + "Product/ImageListGet_V2 " +
                                    "返回错误信息 ：" + resBody.message + "(" + resBody.code + ")");
                            ToolDialog.dialogShow(GoodsMorePicActivity.this, resBody.code, resBody.message, errormgs, 79831);
                        }
                    }
                }, GoodsMorePicActivity.this, false, "Product/ImageListGet_V2"));
    }
}
