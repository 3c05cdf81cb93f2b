/*
 * Shows a product's image album as a large snapping horizontal pager (gvShowMax) above a thumbnail
 * strip (gvShow). Both adapters are fed the same list, and the field pos holds the current index
 * that clicks, scrolling and the arrow buttons keep in step. Images are added from the gallery,
 * the camera or a picker, uploaded through ToolUpPic, appended to the list and saved with
 * ImageListSave_V2; doBusiness loads the list with ImageListGet_V2. When a request answers with
 * code 1011, the app logs in again, and netType tells the shared callBack which request to repeat.
 * The back key returns the list as JSON to the caller.
 */
package cn.dradafen.base.hd.good;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.good.adapter.PicShowAdapter;
import cn.dradafen.base.hd.good.adapter.PicShowBlueAdapter;
import cn.dradafen.base.hd.widget.popmenu.PopAddPic;
import cn.dradafen.base.imgloader.LruImageLoader;
import cn.dradafen.base.modle.ImageListSave;
import cn.dradafen.base.modle.ImagePic;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.LoginResponse;
import cn.dradafen.base.modle.PicturePostBack;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.GlideLoader;
import cn.dradafen.base.utils.ImgUtil;
import cn.dradafen.base.utils.PayUtils;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.ToolDateTime;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolUpPic;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

import com.lcw.library.imagepicker.ImagePicker;
import com.lcw.library.imagepicker.utils.MediaFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GoodsMorePicActivity extends BaseActivity
{

    RecyclerView gvShowMax;
    RecyclerView gvShow;
    TextView tv_more;
    TextView tvCenter;
    TextView tvSave;
    Toolbar toolbar;
    TextView tvDel;
    private ArrayList<ImagePic> list;
    private String imageFilePath;
    private ImageListSave goodStoreSave;
    /**
     * Set by SetProImage and read in the save response: 1 means close the screen after a
     * successful save, 0 means stay.
     */
    private int back;
    private String guid;
    private int id = 0;
    /**
     * Current index shared by both lists; it can become -1 after the last image is deleted, which
     * the delete and cover branches check for.
     */
    private int pos = 0;
    private long ispic = -1;
    private PicShowBlueAdapter picShowAdapter;
    private PicShowAdapter picShowAdapterMax;
    private String phone;
    private int pic2 = 0;
    private int perimissiontype = 0;
    View ll_root;
    /**
     * Selects the request callBack repeats after a re-login: 0 reload, 1 save, 2 group info.
     */
    private int netType = 0;

    /**
     * Extras are packed before the check, but nothing is launched when the top activity is already
     * this screen, so a double tap cannot stack two copies; the result argument is the request
     * code used for startActivityForResult.
     */
    public static void start(Activity a, String guid, int id, ArrayList<String> groupinfos, int pos,int result)
    {
        Intent intent = new Intent();
        intent.setClass(a, GoodsMorePicActivity.class);
        intent.putExtra("pos", pos);
        intent.putExtra("guid", guid);
        intent.putExtra("id", id);
        intent.putExtra("groupinfos", groupinfos);
        if (MyApplication.getInstance().activityTop() != null && MyApplication.getInstance().activityTop() instanceof GoodsMorePicActivity) return;
        a.startActivityForResult(intent, result);
        a.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }


    @Override
    public void destroy()
    {
        // Empties both adapters with setNewData(null) before dropping them, then resets the
        // remaining fields.
        super.destroy();
        list = null;
        if (picShowAdapterMax != null)
        {
            picShowAdapterMax.setNewData(null);
        }
        picShowAdapterMax = null;
        if (picShowAdapter != null)
        {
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

    @Override
    public void resume()
    {
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // The camera writes to imageFilePath while another app is in front; saving it lets the
        // request-44 result still find the file if this activity is recreated.
        outState.putString("imageFilePath", imageFilePath);
    }

    @Override
    public boolean isNeedRefreshBroadcast()
    {
        return false;
    }

    @Override
    public int bindLayout()
    {
        return R.layout.activity_goodsmorehd;
    }

    private LinearLayoutManager mLayoutManager;

    @Override
    public void initView(View findViewById, Bundle savedInstanceState)
    {
        WindowUtils.showRight(this);
        tvCenter.setText("商品相册");
        tvSave.setVisibility(View.GONE);
        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        pos = intent.getIntExtra("pos", 0);
        groupinfos = intent.getStringArrayListExtra("groupinfos");
        guid = intent.getStringExtra("guid");
        // The camera path is restored before the lists are built, so a result that arrives after
        // recreation can use it.
        if (savedInstanceState != null) imageFilePath = savedInstanceState.getString("imageFilePath");
        // A local list, not the field, is handed to both adapters so they start on the same
        // instance; the field list stays unset until doBusiness succeeds.
        ArrayList<ImagePic> list = new ArrayList<>();
        picShowAdapterMax = new PicShowAdapter(R.layout.item_pic_maxhd, list, null);
        picShowAdapterMax.setMax(1);
        mLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        gvShowMax.setLayoutManager(mLayoutManager);
        gvShowMax.setHasFixedSize(true);
        gvShowMax.setNestedScrollingEnabled(false);
        gvShowMax.setAdapter(picShowAdapterMax);
        // The cover button is hidden for the same guid value for which SetProImage skips saving,
        // so a reorder that could never be stored is not offered.
        if (guid.equals("00000000-0000-0000-0000-000000000000"))
        {
            tv_more.setVisibility(View.GONE);
        } else
        {
            tv_more.setVisibility(View.VISIBLE);
        }
        // The snap helper makes the large pager settle on one image instead of stopping between
        // two.
        LinearSnapHelper mPagerSnap = new LinearSnapHelper();
        mPagerSnap.attachToRecyclerView(gvShowMax);
        picShowAdapter = new PicShowBlueAdapter(R.layout.item_gv_showhd, list, pos);
        gvShow.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        gvShow.setHasFixedSize(true);
        gvShow.setNestedScrollingEnabled(false);
        gvShow.setAdapter(picShowAdapter);
        // Tapping a thumbnail highlights it, moves the large pager to it and makes it the current
        // pos.
        picShowAdapter.setOnItemClickListener((adapter, view, position) -> {
            picShowAdapter.setPos(position);
            gvShowMax.scrollToPosition(position);
            pos = position;
        });
        gvShowMax.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling changes state, the first visible large image becomes current; -1
                // means nothing is laid out, so pos is left alone.
                int pointvisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (pointvisible == -1) return;
                picShowAdapter.setPos(pointvisible);
                pos = pointvisible;
            }
        });
        // Posted so the jump to the starting pos happens after the RecyclerView has laid out its
        // first data.
        gvShowMax.post(() -> mLayoutManager.scrollToPositionWithOffset(pos, 0));
    }


    @Override
    public int setMenuResId()
    {
        return 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key goes through back() so the caller receives the edited list; the on-screen
        // ll_back button only calls finish, which returns no result data.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
        {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void back()
    {
        Intent intent = new Intent();
        // The thumbnail adapter's data is returned as JSON under "imagestring", together with the
        // possibly updated groupinfos.
        intent.putExtra("imagestring", ToolGson.getInstance().toJson(picShowAdapter.getData()));
        intent.putExtra("groupinfos", groupinfos);
        setResult(RESULT_OK, intent);
        finish();
    }

    private ArrayList<String> groupinfos;

    /**
     * Handles every view bound for clicks, branching on the view id; the early returns below leave
     * the whole method, not just the switch.
     */
    public void onViewClicked(View v)
    {
        switch (v.getId())
        {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_addpic:
                // Adding images and deleting images both require the "product_image" permission;
                // without it only a dialog is shown.
                if (permisstionsUtils.getPermissions("product_image"))
                {
                    add();
                } else
                {
                    ToolDialog.dialogShow(this, "没有权限");
                }
                break;
            case R.id.tv_del://删除
                if (permisstionsUtils.getPermissions("product_image"))
                {
                    // The large adapter's data list is edited in place and then handed to both
                    // adapters. Example: three images with pos 2; after the removal the size is 2,
                    // so pos is clamped to 1. Deleting the only image leaves pos at -1, so the
                    // next delete returns at once.
                    List<ImagePic> data = picShowAdapterMax.getData();
                    if (pos == -1) return;
                    if (data.size() > 0)
                    {
                        String picurl = data.get(pos).getPicurl();
                        data.remove(pos);
                        // The removed URL is also evicted from the image cache.
                        LruImageLoader.getInstance().removeImage(picurl);
                        if (pos >= data.size()) pos = data.size() - 1;
                        picShowAdapter.setNewData(data);
                        picShowAdapterMax.setNewData(data);
                        gvShowMax.post(() -> {
                            // The post waits for the new data to be laid out; index 0 needs no
                            // scroll.
                            if (pos > 0) gvShowMax.scrollToPosition(pos);
                        });

                    }
                } else
                {
                    ToolDialog.dialogShow(this, "没有权限");
                }
                break;
            case R.id.tv_moreset:
                //当前位置置为封面
                if (pos == -1) return;
                // Moves the current image to the front and keeps the others in order. Example: [A,
                // B, C] with pos 2 becomes [C, A, B]. The change is local until it is saved with
                // tv_save_pic.
                List<ImagePic> data = picShowAdapter.getData();
                int size = data.size();
                if (pos >= size) return;
                ImagePic text = data.get(pos);
                List<ImagePic> list = new ArrayList<>();
                list.add(text);
                for (int i = 0; i < size; i++)
                {
                    if (i == pos) continue;
                    list.add(data.get(i));
                }
                picShowAdapter.setNewData(list);
                picShowAdapterMax.setNewData(list);
                break;

            case R.id.iv_left:
                // The arrows move pos by one and keep the large pager, the highlighted thumbnail
                // and the strip's scroll in step.
                if (pos == 0)
                {
                    Toast.makeText(this, "已经是第一张图片了", Toast.LENGTH_LONG).show();
                } else
                {
                    pos -= 1;
                    gvShowMax.scrollToPosition(pos);
                    picShowAdapter.setPos(pos);
                    gvShow.scrollToPosition(pos);
                }
                break;
            // Example: with 5 images the last index is 4, so pos 4 shows the toast; with an empty
            // list the bound is -1, so any pos shows it.
            case R.id.iv_right:
                // The right-hand bound comes from the thumbnail adapter's current data.
                if (pos >= picShowAdapter.getData().size() - 1)
                {
                    Toast.makeText(this, "已经是最后一张图片了", Toast.LENGTH_LONG).show();
                } else
                {
                    pos += 1;
                    gvShowMax.scrollToPosition(pos);
                    picShowAdapter.setPos(pos);
                    gvShow.scrollToPosition(pos);
                }
                break;
            case R.id.tv_save_pic:
                // Passing 1 makes a successful save also close the screen with a result.
                SetProImage(picShowAdapter.getData(),1);
                break;
        }
    }

    /**
     * ispic must be greater than this value to choose the larger limit in add(); ispic stays -1
     * unless a matching service entry is found.
     */
    private long ispicFree = 7;

    private void add()
    {
        // Reads the stored service list of the saved user name and takes the parsed expiry of the
        // pstype 103 entry into ispic; if several entries match, the last one wins.
        phone = ToolFile.getString("sp_user_name");
        String services = ToolFile.getString(phone + "services");
        List<LoginResponse.ServiceBean> serviceBeans = ToolGson.getInstance().jsonToList(services, LoginResponse.ServiceBean.class);
        for (LoginResponse.ServiceBean serviceBean : serviceBeans)
        {
            if (serviceBean.getPstype() == 103)
            {
                ispic = ToolDateTime.getInstance().stringTime2Long(serviceBean.getExpiredate());
            }
        }
        // Larger limit: pic2 = min(9, 99 - count), e.g. 95 images gives 4, and 99 or more gives
        // nothing to open. Otherwise at most 9 images: 6 images gives pic2 = 3, and 9 or more
        // starts the PayUtils flow for type "103" instead.
        if (ispic > ispicFree)
        {
            int size = 99 - picShowAdapter.getData().size();
            pic2 = size > 9 ? 9 : size;
            if (pic2 > 0) pic();
        } else
        {
            int size = picShowAdapter.getData().size();
            if (size <= 9)
            {
                pic2 = 9 - size;
                if (pic2 > 0)
                {
                    pic();
                } else
                {
                    PayUtils.getInstance().setActivty(this);
                    PayUtils.getInstance().pstypeinfo("103", 1);
                }
            } else
            {
                PayUtils.getInstance().setActivty(this);
                PayUtils.getInstance().pstypeinfo("103", 1);
            }
        }
    }


    private void pic()
    {
        // The chooser opens only when both storage and camera access are granted; otherwise both
        // are requested, and the result callback calls pic() again.
        boolean w = PermissionMUtil.checkMPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean c = PermissionMUtil.checkMPermission(this, android.Manifest.permission.CAMERA);
        if (w && c)
        {
            uppic();
        } else
        {
            PermissionMUtil.requestMPermission(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA});
        }

    }

    private void uppic()
    {
        // The popup offers three sources with distinct request codes: gallery 144, camera 44 and
        // the multi-picker 244, each handled in onActivityResult.
        PopAddPic addPic = new PopAddPic(this, true);
        addPic.setChooseAlbumClickListener(dialog -> {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 144);
            dialog.dismissWithAnimation();
        });
        addPic.setTakePicClickListener(dialog -> {
            dialog.dismissWithAnimation();
            // Every capture targets the same fixed file at the external storage root, overwriting
            // the last one; the path is kept in the field because the camera result carries no
            // path.
            imageFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/filename.jpg";
            File outputImage = new File(imageFilePath);
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            Uri imageUri;
            // From Android M on, a FileProvider content URI under the authority package name +
            // ".fileprovider" is passed with read permission; earlier versions get a plain file
            // URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                String authority = getPackageName() + ".fileprovider";//包名.fileprovider
                imageUri = FileProvider.getUriForFile(this, authority, outputImage);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else
            {
                imageUri = Uri.fromFile(outputImage);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, 44);
        });
        addPic.setChooseMoreClickListener(dialog -> {
            dialog.dismissWithAnimation();
            ImagePicker.getInstance()
                    .setTitle("选择图片")//设置标题
                    .showCamera(true)//设置是否显示拍照按钮
                    .showImage(true)//设置是否展示图片
                    .showVideo(false)//设置是否展示视频
                    .setMaxCount(1)//设置最大选择图片数目
                    .setSingleType(true)//设置图片视频不能同时选择
                    .setImageLoader(new GlideLoader())//设置自定义图片加载器
                    .start(GoodsMorePicActivity.this, 244);
        });
        // The popup is shown as a drop-down anchored to ll_root.
        addPic.showAsDropDown(ll_root, 0, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 123 is handled. The loop finds the first denied permission; only when
        // none is denied does control go back through pic(), and a denial ends here.
        if (requestCode == 123)
        {
            int i = -1;
            // An interrupted request answers with empty arrays: nothing was granted.
            if (grantResults.length == 0)
            {
                return;
            }
            for (int j = 0; j < permissions.length; j++)
            {
                if (grantResults[j] != PackageManager.PERMISSION_GRANTED)
                {
                    i = j;
                    break;
                }
            }
            if (i != -1)
            {
                String permission = permissions[i];
            } else
            {
                pic();
            }
        }
    }

    private boolean isvideo;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) return;
        switch (requestCode)
        {
            case 144:
                // The gallery result is resolved to a file path, using a different helper from
                // KitKat on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                {
                    imageFilePath = ImgUtil.getInstance().handleImageOnKitKat(this, data);
                } else
                {
                    imageFilePath = ImgUtil.getInstance().handleImageBeforeKitKat(this, data);
                }
                ArrayList<String> group = new ArrayList<>();
                group.add(imageFilePath);
                savePic(group);
                break;
            case 44:
                ArrayList<String> group2 = new ArrayList<>();
                group2.add(imageFilePath);
                savePic(group2);
                break;
            // Replaces groupinfos, which back() returns to the caller.
            case 5:
                groupinfos = data.getStringArrayListExtra("groupinfos");
                if (!guid.equals("00000000-0000-0000-0000-000000000000"))
                {
                    savegroupsinfos();
                }
                break;
            case 244:
                //图片拍照或选择返回,//包含视频和图片
                List<String> imagePaths = data.getStringArrayListExtra("selectItems");
                // A missing "selectItems" extra is treated as an empty selection, so nothing is
                // uploaded.
                if (imagePaths == null) imagePaths = new ArrayList<>();
                if (imagePaths.size() != 0) savePic(imagePaths);
                break;
        }
    }

    private void savePic(List<String> imagePaths)
    {
        // The first path decides whether the whole batch is treated as video. Callers pass a
        // non-empty list, since get(0) needs one item.
        isvideo = MediaFileUtil.isVideoFileType(imagePaths.get(0));
        ToolUpPic.getInstance().savePic(imagePaths, this, new ToolUpPic.PicUpBack()
        {
            @Override
            public void picBack(ArrayList<PicturePostBack> path)
            {
                // tvCenter is null after the views are unbound, so the null checks keep a late
                // upload callback from touching a destroyed screen; the progress dialog closes
                // after 300 ms.
                if (tvCenter != null) tvCenter.postDelayed(() -> dismissProgressDialog(), 300);
                if (path != null)
                {
                    if (tvCenter != null) tvCenter.postDelayed(() -> {
                        List<ImagePic> getlist = new ArrayList<>();
                        for (PicturePostBack picturePostBack : path)
                        {
                            // For video the URL goes in the fourth argument and the first is left
                            // empty; for an image it is the other way round.
                            getlist.add(new ImagePic(isvideo ? "" : picturePostBack.getFileurl(), isvideo ? "视频" : "图片", isvideo ? "video/mp4" : "image/jpg", isvideo ? picturePostBack.getFileurl() : ""));
                        }
                        // New entries are appended to the thumbnail adapter's list, that list is
                        // set on both adapters, and it is saved with back 0 so the screen stays
                        // open.
                        List<ImagePic> data = picShowAdapter.getData();
                        data.addAll(getlist);
                        picShowAdapter.setNewData(data);
                        picShowAdapterMax.setNewData(data);
                        SetProImage(data,0);
                    }, 10);
                } else
                {
                    // A null result means the upload failed; the message differs for video and
                    // image.
                    Toast.makeText(GoodsMorePicActivity.this, isvideo ? "视频过大，请压缩处理" : "图片上传失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void savegroupsinfos()
    {

    }

    /**
     * Called after ToolLogin has logged in again; netType, set before the login, picks the request
     * to repeat.
     */
    private CallBack callBack = new CallBack()
    {
        @Override
        public void back()
        {
            switch (netType)
            {
                case 0:
                    doBusiness();
                    break;
                case 1:
                    ImageListSave_V2();
                    break;
                case 2:
                    savegroupsinfos();
                    break;
            }
        }
    };

    private void SetProImage(List<ImagePic> getlist, int back)
    {
        // Saving is skipped for that guid. Otherwise the request body is built and the back flag
        // is stored for the response handler, because the repeat after a re-login calls
        // ImageListSave_V2 without arguments and reuses goodStoreSave.
        if (!guid.equals("00000000-0000-0000-0000-000000000000"))
        {
            goodStoreSave = new ImageListSave();
            goodStoreSave.setGuid(guid);
            goodStoreSave.setId(id);
            goodStoreSave.setImages(getlist);
            this.back = back;
            ImageListSave_V2();
        }
    }

    private void ImageListSave_V2()
    {
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).ImageListSave_V2(goodStoreSave).map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>()
                {
                    @Override
                    public void onNext(GlobalResponse gobalResultBean)
                    {
                        // Code 1011 starts a re-login and repeats the save; code 0 closes the
                        // screen only when back is 1; any other code shows a dialog with the
                        // endpoint, message and code.
                        if (gobalResultBean.code == 1011)
                        {
                            netType = 1;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                        } else if (gobalResultBean.code == 0)
                        {
                            if (back==1) back();
                        } else
                        {
                            String url = api2 + "product/SetProImage 返回错误信息 ：" + gobalResultBean.message + "(" + gobalResultBean.code + ")";
                            ToolDialog.dialogShow(GoodsMorePicActivity.this, gobalResultBean.code, gobalResultBean.message, url, 79831);
                        }
                    }
                }, this, true, api2 + "product/SetProImage")
        );
    }

    @Override
    public void doBusiness()
    {
        // Loads the album for guid and id; on success both adapters get the same list (empty when
        // the data is null), and the pager then jumps to pos once laid out.
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).ImageListGet_V2(guid, id).map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<ImagePic>>>()
                {
                    @Override
                    public void onNext(GlobalResponse<ArrayList<ImagePic>> gobalResultBean)
                    {
                        // Code 1011 starts a re-login with netType 0, so callBack repeats this
                        // load.
                        if (gobalResultBean.code == 1011)
                        {
                            netType = 0;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                        } else if (gobalResultBean.code == 0)
                        {
                            list = gobalResultBean.data;
                            if (list == null) list = new ArrayList<>();
                            picShowAdapter.setNewData(list);
                            picShowAdapterMax.setNewData(list);
                            gvShowMax.post(() -> mLayoutManager.scrollToPositionWithOffset(pos, 0));
                        } else
                        {
                            String url = MyApplication.getInstance().getApi() + "Product/ImageListGet_V2 返回错误信息 ：" + gobalResultBean.message + "(" + gobalResultBean.code + ")";
                            ToolDialog.dialogShow(GoodsMorePicActivity.this, gobalResultBean.code, gobalResultBean.message, url, 79831);
                        }
                    }
                }, this, false, "Product/ImageListGet_V2")
        );
    }
}
