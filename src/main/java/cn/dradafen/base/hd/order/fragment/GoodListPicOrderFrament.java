/*
 * Shows a three-column grid of products found in the local database for a picture-based sale or
 * inventory order, lets the user set quantities that are passed to the hosting
 * SaleOrderPicActivity or InventOrderPicActivity, and, when a search finds nothing, offers an
 * inline form for creating the product. Search text arrives through
 * newInstancegoSearchGoodsInfoByWordsCustomer or setKeywordcustomer. initData queries off the main
 * thread, and sourceProduct fills the adapter one page of 40 at a time. Pictures from album,
 * camera or picker come back through onActivityResult, are uploaded by ToolUpPic, and are then
 * saved as either the new product's image list or one grid item's picture. A server answer of 1011
 * goes through ToolLogin, and callBack re-sends the call that netType names.
 */
package cn.dradafen.base.hd.order.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.base.BaseFragmentV4;
import cn.dradafen.base.hd.good.GoodsAddActivity;
import cn.dradafen.base.hd.good.GoodsTypeActivity;
import cn.dradafen.base.hd.main.GoodsPicMaxActivity;
import cn.dradafen.base.hd.order.InventOrderPicActivity;
import cn.dradafen.base.hd.order.SaleOrderPicActivity;
import cn.dradafen.base.hd.order.adapter.GoodsSelectGridViewPicAdapter;
import cn.dradafen.base.hd.order.adapter.utils.ToolOrder;
import cn.dradafen.base.widget.dialog.KeyboardViewDialog;
import cn.dradafen.base.hd.widget.popmenu.PopAddPic;
import cn.dradafen.base.modle.Goodsinfo;
import cn.dradafen.base.modle.GoodsinfoDao;
import cn.dradafen.base.modle.ImageListSave;
import cn.dradafen.base.modle.ImagePic;
import cn.dradafen.base.modle.InventoryDate;
import cn.dradafen.base.modle.InventoryDateDetail;
import cn.dradafen.base.modle.InventoryItemData;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.LoginResponse;
import cn.dradafen.base.modle.PicDictSave;
import cn.dradafen.base.modle.PicUpLoad;
import cn.dradafen.base.modle.PicturePostBack;
import cn.dradafen.base.modle.ProColors;
import cn.dradafen.base.modle.ProColorsDao;
import cn.dradafen.base.modle.ProInfo;
import cn.dradafen.base.modle.ProSizes;
import cn.dradafen.base.modle.ProSizesDao;
import cn.dradafen.base.modle.SearchItemBean;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.DisplayUtil;
import cn.dradafen.base.utils.GlideLoader;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.ImgUtil;
import cn.dradafen.base.utils.PayUtils;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.ToolDateTime;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLog;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.ToolUpPic;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcw.library.imagepicker.ImagePicker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Views are injected by the generated ViewBinder, so they are null until binding and after
 * unbinding; the methods that touch them from delayed callbacks check rl_goods, ivPicShow or
 * ll_fragment_root first.
 */
public class GoodListPicOrderFrament extends BaseFragmentV4 {
    RecyclerView rl_goods;
    EditText metProductName;
    EditText metProductCostprice;
    EditText metProductNo;
    EditText metProductRetailprice;
    TextView tv_show_pic;
    ImageView ivPicShow;
    TextView tvAddgoodsMore;
    TextView llAddgoods;
    TextView tv_color;
    TextView tv_size;
    View view_addgoods;
    LinearLayout ll_fragment_root;
    /**
     * Read from the arguments in initView. It selects the price column used by the search SQL and
     * the draft file read by initData.
     */
    private int ordertype;
    private String cguid;
    private String keyword;
    /**
     * One-based page index for the 40-row pages. A new search resets it to 1, and loadData
     * increments it.
     */
    private int pageNumber = 1;
    private GoodsSelectGridViewPicAdapter adapterGoods;

    /**
     * The order type travels in the arguments bundle so it is restored if the system recreates the
     * fragment; initView falls back to 1 when it is absent.
     */
    public static GoodListPicOrderFrament newInstance(int ordertype) {
        GoodListPicOrderFrament frament = new GoodListPicOrderFrament();
        Bundle bundle = new Bundle();
        bundle.putInt("ordertype", ordertype);
        frament.setArguments(bundle);
        return frament;
    }

    /**
     * Path of the picture being added. It is set before the camera is launched and after an album
     * pick, and read again when the result arrives.
     */
    private String imageFilePath;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera capture that was given EXTRA_OUTPUT usually returns no Intent, so request 44 is
        // also handled on this branch. The photo is then at imageFilePath, which uppic set before
        // launching.
        if (data == null) {
            if (resultCode == BaseActivity.RESULT_OK && requestCode == 44) {
                ArrayList<String> selectPathList = new ArrayList<>();
                selectPathList.add(imageFilePath);
                savePic(selectPathList);
            }
        } else if (resultCode == BaseActivity.RESULT_OK) {
            switch (requestCode) {
                // Request 22 returns from the size picker started by fl_show_size. The chosen
                // entries replace the draft product's sizes and are converted to SearchItemBean so
                // ToolString can render them into tv_size.
                case 22:
                    ArrayList<PicDictSave> picDictSaves6 = (ArrayList<PicDictSave>) data.getSerializableExtra("type");
                    this.goodsinfo.setSizes(picDictSaves6);
                    ArrayList<SearchItemBean> searchItemBeans6 = new ArrayList<>();
                    for (PicDictSave photo : picDictSaves6) {
                        SearchItemBean item = new SearchItemBean();
                        item.setName(photo.getName());
                        item.setGuid(photo.getGuid());
                        item.setPguid(photo.getPguid());
                        searchItemBeans6.add(item);
                    }
                    ToolString.getInstance().setSource(tv_size, searchItemBeans6);
                    break;
                // Request 23 is the colour counterpart of 22, started by fl_show; the result goes
                // to setColors and tv_color.
                case 23:
                    ArrayList<PicDictSave> picDictSaves = (ArrayList<PicDictSave>) data.getSerializableExtra("type");
                    this.goodsinfo.setColors(picDictSaves);
                    ArrayList<SearchItemBean> searchItemBeans = new ArrayList<>();
                    for (PicDictSave photo : picDictSaves) {
                        SearchItemBean item = new SearchItemBean();
                        item.setName(photo.getName());
                        item.setGuid(photo.getGuid());
                        item.setPguid(photo.getPguid());
                        searchItemBeans.add(item);
                    }
                    ToolString.getInstance().setSource(tv_color, searchItemBeans);
                    break;
                // goodsinfo may still be null when nothing has been typed into the add form yet,
                // so the string is dropped in that case.
                case 1000:
                    String imagestring = data.getStringExtra("imagestring");
                    if (goodsinfo != null) {
                        goodsinfo.setImagestring(imagestring);
                    }
                    break;
                // Request 144 is the album pick from uppic. The returned content Uri is turned
                // into a file path before the upload.
                case 144:// 相册返回
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // 4.4及以上系统使用这个方法处理图片
                        imageFilePath = ImgUtil.getInstance().handleImageOnKitKat(activity, data);
                    } else {
                        // 4.4以下系统使用这个方法处理图片
                        imageFilePath = ImgUtil.getInstance().handleImageBeforeKitKat(activity, data);
                    }
                    ArrayList<String> selectPathList = new ArrayList<>();
                    selectPathList.add(imageFilePath);
                    savePic(selectPathList);
                    break;
                // Same as the no-data camera branch, for devices that do return an Intent with the
                // capture.
                case 44:
                    ArrayList<String> selectPathList1 = new ArrayList<>();
                    selectPathList1.add(imageFilePath);
                    savePic(selectPathList1);
                    break;
                // Request 244 comes from the ImagePicker started in uppic. A missing or empty
                // selection leaves savePic uncalled, so no progress or upload starts.
                case 244:// 选择照片
                    ArrayList<String> selectItems = data.getStringArrayListExtra("selectItems");
                    if (selectItems == null) {
                        selectItems = new ArrayList<>();
                    }
                    if (selectItems.size() != 0) {
                        savePic(selectItems);
                    }
                    break;
                // Request 102 returns from GoodsAddActivity after a product was created there; the
                // returned guid is handed to addpro.
                case 102:
                    addpro(data.getStringExtra("goods"));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Resets the inline add form and the draft Goodsinfo after a product was saved or the form was
     * closed, then passes guid (null when closed via iv_close) to the host activity's upGuid.
     * Setting version to -1 means the next ll_addgoods increment sends version 0.
     */
    private void addpro(String guid) {
        tv_color.setText("");
        tv_size.setText("");
        metProductName.setText("");
        metProductCostprice.setText(ToolString.getInstance().doudefalt());
        metProductRetailprice.setText(ToolString.getInstance().doudefalt());
        metProductNo.setText("");
        goodsinfo.setId(0);
        goodsinfo.version = -1;
        goodsinfo.setGuid(null);
        goodsinfo.setColors(null);
        goodsinfo.setSizes(null);
        goodsinfo.setPicurl(null);
        goodsinfo.setProimages(null);
        // ivPicShow is hidden before and after the placeholder image is set, and tv_show_pic is
        // shown in its place, so the picture slot looks empty until a new upload.
        ivPicShow.setVisibility(View.GONE);
        ImageShowManager.getInstance().setNormalImage(0, ivPicShow);
        view_addgoods.setVisibility(View.GONE);
        ivPicShow.setVisibility(View.GONE);
        tv_show_pic.setVisibility(View.VISIBLE);
        // Only the two picture-order activities receive the guid; under any other host the reset
        // happens and nothing is reported.
        if (getActivity() instanceof SaleOrderPicActivity) {
            ((SaleOrderPicActivity) getActivity()).upGuid(guid);
        } else if (getActivity() instanceof InventOrderPicActivity) {
            ((InventOrderPicActivity) getActivity()).upGuid(guid);
        }
    }

    /**
     * Invoked by ToolLogin after the 1011 handling. netType was set by the call that failed, so
     * exactly that request is repeated, using the field each call stored (imageListSave, goodsinfo
     * or imagePics).
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 0:
                    ImageListSave_V2(imageListSave);
                    break;
                case 1:
                    Save_V2();
                    break;
                case 2:
                    PicUpLoad(imagePics);
                    break;
            }
        }
    };

    /**
     * Any mime type other than exactly "image/jpg", including "image/jpeg" or "image/png", gets
     * the second label.
     */
    private ImagePic toimagePic(PicturePostBack picturepostback) {
        return new ImagePic(picturepostback.getFileurl(), picturepostback.getMinetype().equals("image/jpg") ? "图片" : "视频", picturepostback.getMinetype(), "");
    }

    /**
     * Uploads the chosen files through ToolUpPic, then routes the returned URLs by permissiontype.
     * 1 means a grid item's picture tapped in onPicClick and goes to PicUpLoad. Otherwise the URLs
     * are appended to the draft product's image list and saved with ImageListSave_V2.
     */
    private void savePic(List<String> selectItems) {
        if (selectItems != null) {
            ToolUpPic.getInstance().savePic(selectItems, this.activity, new ToolUpPic.PicUpBack() {
                @Override
                public void picBack(ArrayList<PicturePostBack> arrayList) {
                    if (ivPicShow != null) {
                        // The progress dialog is dismissed 300 ms after the callback, and only if
                        // the picture view is still bound.
                        ivPicShow.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                GoodListPicOrderFrament.this.activity.dismissProgressDialog();
                            }
                        }, 300);
                    }
                    // A null list from ToolUpPic is treated as a failed upload and only shows a
                    // toast.
                    if (arrayList == null) {
                        Toast.makeText(GoodListPicOrderFrament.this.activity, "图片上传失败", Toast.LENGTH_SHORT).show();
                    } else {
                        final ArrayList<ImagePic> ips = new ArrayList<>();
                        if (arrayList != null) {
                            for (PicturePostBack photo : arrayList) {
                                ips.add(toimagePic(photo));
                            }
                        }
                        if (permissiontype == 1) {
                            PicUpLoad(ips);
                        } else {
                            // The new pictures are appended, not substituted: with 2 stored images
                            // and 1 upload, the save sends 3.
                            imagePicsold = goodsinfo.getProimages();
                            if (imagePicsold == null) {
                                imagePicsold = new ArrayList<>();
                                goodsinfo.setProimages(imagePicsold);
                            }
                            imagePicsold.addAll(ips);
                            goodsinfo.setProimages(imagePicsold);
                            if (ll_fragment_root != null) {
                                // The save runs 10 ms later on the main thread, and only while the
                                // view is bound. It reads goodsinfo's guid at that moment, which
                                // fl_pic made non-empty before the picture flow started.
                                ll_fragment_root.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ImageListSave imageListSave = new ImageListSave();
                                        imageListSave.setGuid(goodsinfo.getGuid());
                                        imageListSave.setId(0);
                                        imageListSave.setImages(imagePicsold);
                                        ImageListSave_V2(imageListSave);
                                        ivPicShow.setVisibility(View.VISIBLE);
                                        if (imagePicsold == null || imagePicsold.size() == 0) {
                                        } else {
                                            // The first image of the list, not the newest, is
                                            // previewed, with a width query of 200 appended to the
                                            // URL.
                                            ImageShowManager.getInstance().setNormalImage(imagePicsold.get(0).getPicurl() + "?width=200", ivPicShow);
                                        }
                                    }
                                }, 10);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Sets the uploaded picture on the single product tapped in the grid (customer, at
     * currentPosition). ips is kept in imagePics so the callBack retry after 1011 sends the same
     * list.
     */
    private void PicUpLoad(final ArrayList<ImagePic> ips) {
        imagePics = ips;
        PicUpLoad picupload = new PicUpLoad();
        picupload.setProimages(ips);
        picupload.setGuid(customer.getGuid());
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).PicUpLoad(picupload).map(new HttpResultFuncAll<GlobalResponse>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse globalResponse) {
                if (globalResponse.code == 1011) {
                    netType = 2;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(
                            ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                    toolLogin.jump(loginPost, 0);
                } else if (globalResponse.code == 0) {
                    // On success the first returned URL becomes the product's picture, both in the
                    // tapped ImageView and in the adapter row, which is refreshed by position.
                    customer.setPicurl(ips.get(0).getPicurl());
                    ImageShowManager.getInstance().setNormalImage(ips.get(0).getPicurl() + "?width=200", imageViewPic);
                    adapterGoods.getData().set(currentPosition, customer);
                    adapterGoods.notifyItemChanged(currentPosition);
                } else {
                    // Any other code shows a dialog containing the endpoint path, message and
                    // code.
                    String msgError = api2 + "product/picUpLoad" + " 返回错误信息 ：" + globalResponse.message + "(" + globalResponse.code + ")";
                    ToolDialog.dialogShow(activity, globalResponse.code, globalResponse.message, msgError, 79831);
                }
            }
        }, activity, true, api2 + "product/picUpLoad"));
    }

    private ImageListSave imageListSave;
    /**
     * Stores the image list of the draft product. The argument is kept in a field only so the
     * callBack retry after 1011 can resend it; success needs no further work here.
     */
    private void ImageListSave_V2(final ImageListSave imageListSave) {
        this.imageListSave = imageListSave;
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ImageListSave_V2(imageListSave).map(new HttpResultFuncAll<GlobalResponse>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse globalResponse) {
                if (globalResponse.code == 1011) {
                    netType = 0;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(
                            ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                    toolLogin.jump(loginPost, 0);
                } else if (globalResponse.code == 0) {
                } else {
                    String msgError = MyApplication.getInstance().getApi() + "Product/ImageListSave" + " 返回错误信息 ：" + globalResponse.message + "(" + globalResponse.code + ")";
                    ToolDialog.dialogShow(activity, globalResponse.code, globalResponse.message, msgError, 79831);
                }
            }
        }, activity, true, "Product/ImageListSave"));
    }

    /**
     * Stays -1 unless a service with pstype 103 is found. It is never reset, so a value found once
     * persists for later calls.
     */
    long ispic = -1;
    /**
     * 0 means the picture flow targets the inline add form (fl_pic) and 1 a grid item
     * (onPicClick). savePic, onRequestPermissionsResult and uppic branch on it.
     */
    private int permissiontype = 0;

    /**
     * Decides whether another picture may be added. The saved service list for this phone is
     * searched for pstype 103, and the last match's expiry value, as converted by ToolDateTime,
     * goes into ispic. Above 7 the picker opens directly. Otherwise the draft's image count
     * decides: 0 to 8 images open the picker, and 9 or more call PayUtils for service 103.
     */
    private void add() {
        if (goodsinfo == null) {
            goodsinfo = new Goodsinfo();
            goodsinfo.setProimages(null);
        }
        String serstring = ToolFile.getString(phone + "services");
        List<LoginResponse.ServiceBean> serlist = ToolGson.getInstance().jsonToList(serstring, LoginResponse.ServiceBean.class);
        for (LoginResponse.ServiceBean bean : serlist) {
            if (bean.getPstype() == 103) {
                ispic = ToolDateTime.getInstance().stringTime2Long(bean.getExpiredate());
            }
        }
        if (ispic > 7) {
            pic();
        } else {
            List<ImagePic> ip = goodsinfo.getProimages();
            if (ip == null) {
                ip = new ArrayList<>();
                goodsinfo.setProimages(ip);
            }
            // Trace: ext 8 gives 9 - 8 = 1 > 0 and opens the picker; ext 9 fails both tests and
            // reaches PayUtils; ext 10 takes the first branch to PayUtils.
            int ext = ip.size();
            if (ext > 9) {
                PayUtils.getInstance().setActivty(activity);
                PayUtils.getInstance().pstypeinfo("103", 1);
            } else {
                if (9 - ext > 0) {
                    pic();
                } else {
                    PayUtils.getInstance().setActivty(activity);
                    PayUtils.getInstance().pstypeinfo("103", 1);
                }
            }
        }
    }

    /**
     * Both storage and camera permission must be held because uppic may write the capture to
     * external storage and launch the camera; otherwise they are requested together and
     * onRequestPermissionsResult calls pic again.
     */
    private void pic() {
        boolean st = PermissionMUtil.checkMPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean stcame = PermissionMUtil.checkMPermission(activity, Manifest.permission.CAMERA);
        if (st && stcame) {
            uppic();
        } else {
            PermissionMUtil.requestMPermission(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request 123 is the only code handled. A grant for every permission retries pic for
        // either picture mode; the first denied entry ends handling with no further call.
        switch (requestCode) {
            case 123:
                int isdenied = -1;
                // An interrupted request answers with empty arrays: nothing was granted.
                if (grantResults.length == 0) {
                    break;
                }
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        isdenied = i;
                        break;
                    }
                }
                if (isdenied != -1) {
                    String permission = permissions[isdenied];
                } else {
                    switch (permissiontype) {
                        case 0:
                        case 1:
                            pic();
                            break;
                        default:
                            break;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Adapter row of the product whose picture is being set, taken from ProInfo.getPosition in
     * onPicClick.
     */
    private int currentPosition = -1;

    /**
     * Offers album, camera or picker. Each option launches an activity whose request code (144, 44
     * or 244) onActivityResult routes to savePic.
     */
    private void uppic() {
        final PopAddPic dialog = new PopAddPic(activity, true);
        dialog.setChooseAlbumClickListener(new PopAddPic.OnCustomDialogClickListener() {
            @Override
            public void onClick(PopAddPic dialog) {
                Intent intentfrom = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intentfrom, 144);
                dialog.dismissWithAnimation();
            }
        }).setTakePicClickListener(new PopAddPic.OnCustomDialogClickListener() {
            @Override
            public void onClick(PopAddPic dialog) {
                dialog.dismissWithAnimation();
                // The capture always goes to the same file in external storage, so a new photo
                // overwrites the previous one; imageFilePath must be set before launching because
                // the result may carry no Intent.
                imageFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/filename.jpg";
                File imageFile = new File(imageFilePath);
                Intent imageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri imageFileUri;
                // From Android M onward the file is exposed through a FileProvider content Uri
                // with read permission granted, instead of a raw file Uri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String authorities = activity.getPackageName() + ".fileprovider";
                    imageFileUri = FileProvider.getUriForFile(activity, authorities, imageFile);
                    imageIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    imageFileUri = Uri.fromFile(imageFile);
                }
                imageIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
                startActivityForResult(imageIntent, 44);
            }
        }).setChooseMoreClickListener(new PopAddPic.OnCustomDialogClickListener() {
            @Override
            public void onClick(PopAddPic dialog) {
                dialog.dismissWithAnimation();
                ImagePicker.getInstance()
                        .setTitle("选择图片")
                        .showCamera(true)
                        .showImage(true)
                        .showVideo(false)
                        .setMaxCount(1)
                        .setSingleType(true)
                        .setImageLoader(new GlideLoader())
                        .start(GoodListPicOrderFrament.this.activity, 244);
            }
        });
        // In add-form mode the menu drops below ivPicShow shifted 180 dp; in grid mode it drops
        // below the tapped item's image.
        dialog.showAsDropDown(permissiontype == 0 ? ivPicShow : imageViewPic, permissiontype == 0 ? (DisplayUtil.dip2px(getActivity(), 180)) : -1, y);
    }

    /**
     * A guid is assigned before any picture is added because ImageListSave_V2 sends goodsinfo's
     * guid, and the later product save reuses it, which ties the uploaded images to that product.
     */
    void fl_pic() {
        if (goodsinfo == null) {
            goodsinfo = new Goodsinfo();
        }
        if (ToolString.getInstance().isEmpty(goodsinfo.getGuid())) {
            goodsinfo.setGuid(ToolString.getInstance().uuid());
        }
        if (permisstionsUtils.getPermissions("product_image")) {
            permissiontype = 0;
            add();
        } else {
            ToolDialog.dialogShow(activity, "没有权限");
        }
    }

    /**
     * Copies the inline form into the draft Goodsinfo and returns it. Prices are stored as
     * integers scaled by 1000 and rounded: 12.345 becomes 12345 and 0.5 becomes 500. Empty or
     * non-numeric price text stores 0.
     */
    private Goodsinfo addPro() {
        if (goodsinfo == null) {
            goodsinfo = new Goodsinfo();
        }
        if (ToolString.getInstance().isEmpty(goodsinfo.getGuid())) {
            goodsinfo.setGuid(ToolString.getInstance().uuid());
        }
        goodsinfo.setId(0);
        goodsinfo.setRefcount(-1);
        goodsinfo.setCguid(cguid);
        goodsinfo.setIsstop(false);
        goodsinfo.setClevel("[]");
        goodsinfo.setSlevel("[]");
        goodsinfo.setPackagecount(ToolString.getInstance().getPackcount());
        // The item number is trimmed but the name is stored untrimmed; callers validate the
        // trimmed name separately.
        goodsinfo.setItemno(metProductNo.getText().toString().trim());
        goodsinfo.setName(metProductName.getText().toString());
        if (!TextUtils.isEmpty(metProductCostprice.getText().toString().trim())) {
            if (ToolString.getInstance().isrealNumber(metProductCostprice.getText().toString())) {
                double costprice = ToolString.getInstance().number(metProductCostprice.getText().toString());
                goodsinfo.setCprice((int) Math.rint(costprice * 1000));
            } else {
                goodsinfo.setCprice(0);
            }
        } else {
            goodsinfo.setCprice(0);
        }
        if (!TextUtils.isEmpty(metProductRetailprice.getText().toString().trim())) {
            if (ToolString.getInstance().isrealNumber(metProductRetailprice.getText().toString())) {
                double retailprice = ToolString.getInstance().number(metProductRetailprice.getText().toString());
                goodsinfo.setTprice((int) Math.rint(retailprice * 1000));
            } else {
                goodsinfo.setTprice(0);
            }
        } else {
            goodsinfo.setTprice(0);
        }
        return goodsinfo;
    }

    private Goodsinfo goodsinfo;

    /**
     * Opens the full add-product screen with the draft built from the form. The result returns as
     * request 102 and ends in addpro. A blank name stops here after addPro has already copied the
     * form into the draft.
     */
    void tv_addgoods_more() {
        if (permisstionsUtils.getPermissions("product_edit")) {
            addPro();
            String name = metProductName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToolDialog.dialogShow(activity, "你输入名称不能为空");
                return;
            }
            GoodsAddActivity.start(this, "00000000-0000-0000-0000-000000000000", goodsinfo, 1, 102, 1);
        } else {
            ToolDialog.dialogShow(activity, "没有权限");
        }
    }

    /**
     * Saves the product directly from the inline form. The name must be non-blank and at most 100
     * characters after trimming. version is raised by one before Save_V2, so a draft reset by
     * addpro (version -1) is sent with version 0.
     */
    void ll_addgoods() {
        if (permisstionsUtils.getPermissions("product_edit")) {
            addPro();
            String name = metProductName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToolDialog.dialogShow(activity, "你输入名称不能为空");
                return;
            }
            if (name.length() > 100) {
                ToolDialog.dialogShow(activity, "商品名称最大长度100");
                return;
            }
            goodsinfo.version = goodsinfo.version + 1;
            Save_V2();
        } else {
            ToolDialog.dialogShow(activity, "没有权限");
        }
    }
    /**
     * Sends the whole draft. On success the draft's guid is kept in guid and addpro resets the
     * form and reports that guid to the host; 1011 sets netType 1 so callBack repeats this save.
     */
    private void Save_V2() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).Save_V2(goodsinfo).map(new HttpResultFuncAll<GlobalResponse<String>>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<String>>() {
            @Override
            public void onNext(GlobalResponse<String> globalResponse) {
                if (globalResponse.code == 1011) {
                    netType = 1;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(
                            ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                    toolLogin.jump(loginPost, 0);
                } else if (globalResponse.code == 0) {
                    guid = goodsinfo.getGuid();
                    addpro(guid);
                } else {
                    String msgError = api2 + "Product/productsave_v2" + " 返回错误：" + globalResponse.message + "(" + globalResponse.code + ")";
                    ToolDialog.dialogShow(activity, globalResponse.code, globalResponse.message, msgError, 79831);
                }
            }
        }, this.activity, true, api2 + "Product/productsave_v2"));
    }

    /**
     * Opens the type screen in mode 2 with request 22; the draft needs a guid first so the chosen
     * sizes can be tied to it.
     */
    void fl_show_size() {
        if (goodsinfo == null) {
            goodsinfo = new Goodsinfo();
        }
        if (ToolString.getInstance().isEmpty(goodsinfo.getGuid())) {
            goodsinfo.setGuid(ToolString.getInstance().uuid());
        }
        GoodsTypeActivity.start(this, 2, goodsinfo.getGuid(), goodsinfo.getId(), 22,0);
    }

    /**
     * Closing the form discards the draft through the same reset as a save, with no guid reported.
     */
    void iv_close() {
        addpro(null);
    }

    /**
     * Opens the type screen in mode 1 with request 23 for colours, after the same guid setup as
     * fl_show_size.
     */
    void fl_show() {
        if (goodsinfo == null) {
            goodsinfo = new Goodsinfo();
        }
        if (ToolString.getInstance().isEmpty(goodsinfo.getGuid())) {
            goodsinfo.setGuid(ToolString.getInstance().uuid());
        }
        GoodsTypeActivity.start(this, 1, goodsinfo.getGuid(),
                goodsinfo.getId(), 23,0);
    }

    @Override
    public boolean isActionBusiness() {
        return false;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_goodsorderpichd;
    }
    /**
     * Last list sent by PicUpLoad, kept for the callBack retry.
     */
    private ArrayList<ImagePic> imagePics;
    /**
     * Image list of the draft product as last extended in savePic; the delayed save and preview
     * both read this field.
     */
    private List<ImagePic> imagePicsold;
    /**
     重新登录后需要重发的请求：0 保存图片列表 1 保存商品 2 上传商品图片
     */
    private int netType = 0;

    /**
     * Binding has already run in super.initView, so rl_goods exists when adapter() attaches the
     * grid. Sound feedback for plus and minus is enabled only when printAddRecede returns 1.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        isplay = ToolString.getInstance().printAddRecede() == 1;
        ordertype = getArguments().getInt("ordertype", 1);
        cguid = ToolFile.getString(phone + "cguid");
        adapter();
    }

    private String imageFilePath1 = "";

    private ImageView imageViewPic;

    /**
     * Product whose picture is being set from the grid; PicUpLoad sends its guid and writes the
     * new URL back into it.
     */
    private ProInfo customer;

    /**
     * Sets to 0 the quantity of the first row whose guid equals pguid. Rows with a null guid, such
     * as the placeholder, are skipped, and no match changes nothing.
     */
    public void clearNum(String pguid) {
        if (adapterGoods == null) {
            return;
        }
        if (adapterGoods.getT() == null) {
            return;
        }
        List<ProInfo> goodsinfos = adapterGoods.getT();
        int size1 = goodsinfos.size();
        int position = -1;
        for (int j = 0; j < size1; j++) {
            if (goodsinfos.get(j) != null && goodsinfos.get(j).getGuid() != null) {
                if (goodsinfos.get(j).getGuid().equals(pguid)) {
                    position = j;
                    break;
                }
            }
        }
        if (position != -1) {
            adapterGoods.getT().get(position).num = 0;
            adapterGoods.notifyItemChanged(position);
        }
    }

    /**
     * Zeroes every loaded row's quantity and refreshes the grid only when it has rows. Unlike
     * clearNum, rows are not null-checked.
     */
    public void clear() {
        if (adapterGoods != null) {
            List<ProInfo> goodsinfos = adapterGoods.getT();
            int size = goodsinfos.size();
            for (int i = 0; i < size; i++) {
                goodsinfos.get(i).num = 0;
            }
            if (size != 0) {
                adapterGoods.notifyDataSetChanged();
            }
        }
    }

    /**
     * Overwrites the shown quantity only when the current count is 0 or less, the new value is 0
     * or less, or the item is single-variant. A positive count on a multi-variant item is kept.
     * Items without a guid, such as the placeholder, are skipped.
     */
    public void addNum(String item, long price) {
        if (adapterGoods != null) {
            List<ProInfo> goodsinfos = adapterGoods.getT();
            int size = goodsinfos.size();
            int position = -1;
            boolean isonly = false;
            for (int i = 0; i < size; i++) {
                if (goodsinfos.get(i).getGuid() != null && goodsinfos.get(i).getGuid().equals(item)) {
                    position = i;
                    isonly = goodsinfos.get(i).isonly;
                    break;
                }
            }
            // The first matching row wins, and price is narrowed to int as the shown count.
            Log.e("--------", item + "======" + price);
            if (position != -1) {
                if (adapterGoods.getT().get(position).num <= 0 || price <= 0 || isonly) {
                    adapterGoods.getT().get(position).num = (int) price;
                    adapterGoods.notifyItemChanged(position);
                }
            }
        }
    }

    /**
     * Debounce: each call cancels the pending search and schedules a new one 100 ms later, so fast
     * typing runs one query. pageNumber restarts at 1.
     */
    public void newInstancegoSearchGoodsInfoByWordsCustomer(String keyword) {
        this.keyword = keyword;
        this.pageNumber = 1;
        if (keyword == null) {
            this.keyword = "";
        }
        if (delayRunCustomer != null) {
            if (rl_goods != null) {
                rl_goods.removeCallbacks(delayRunCustomer);
            }
        }
        if (rl_goods != null) {
            rl_goods.postDelayed(delayRunCustomer, 100);
        }
    }

    /**
     * Runs the search immediately without the delay. The adapter is rebuilt if it is missing, for
     * example after destroy cleared it.
     */
    public void setKeywordcustomer(String keyword) {
        this.keyword = keyword;
        this.pageNumber = 1;
        if (rl_goods != null) {
            if (adapterGoods == null) {
                adapter();
            }
            ll_fragment_root.setVisibility(View.VISIBLE);
            initData(keyword);
        }
    }

    private Runnable delayRunCustomer = new Runnable() {
        public void run() {
            initData(keyword);
        }
    };
    /**
     * One shared background thread for every instance, so searches run one after another instead
     * of in parallel.
     */
    private static final Scheduler SEARCH_SCHEDULER = Schedulers.from(Executors.newSingleThreadExecutor());
    /**
     * Counter of started searches; only the result of the latest one is shown.
     */
    private int searchSeq = 0;

    /**
     * Runs the query on a single background thread and delivers results on the main thread. Each
     * product gets its colours and sizes from the local DAO. Quantities are restored from the
     * saved draft for this order type, and an empty draft restores nothing.
     */
    private void initData(final String keywork) {
        // Captured at start and compared on delivery. If the user typed twice, the first search's
        // results arrive with seq 1 while searchSeq is 2, and they are dropped.
        final int seq = ++searchSeq;
        ll_fragment_root.setVisibility(View.VISIBLE);
        Observable.create((Observable.OnSubscribe<ArrayList<ProInfo>>) e -> {
            ArrayList<ProInfo> data = source(keywork);
            // The draft for this order type is read per search, so quantities already entered in
            // the order reappear on the rows.
            String salry = ToolFile.getRead(ToolOrder.getInstance().getKey(ordertype));
            Log.e("-------saleorderfile-", salry.toString());
            InventoryDate inventoryDate = ToolGson.getInstance().jsonToBean(salry,
                    InventoryDate.class);
            if (inventoryDate == null) {
                inventoryDate = new InventoryDate();
            }
            ArrayList<InventoryDateDetail> details = inventoryDate.getDetails();
            int size = data.size();
            for (int i = 0; i < size; i++) {
                ProInfo info = data.get(i);
                String guid = info.getGuid();
                // Colour and size rows are matched with like on the product guid. A product with
                // exactly one colour and one size counts as single-variant (isonly).
                List<ProColors> listColors = MyApplication.getInstance()
                        .getDaoSession()
                        .getProColorsDao()
                        .queryBuilder()
                        .where(ProColorsDao.Properties.pguid.like(guid))
                        .list();
                List<ProSizes> listSizes = MyApplication.getInstance()
                        .getDaoSession()
                        .getProSizesDao()
                        .queryBuilder()
                        .where(ProSizesDao.Properties.pguid.like(guid))
                        .list();
                boolean isonly = false;
                if (listColors.size() == 1 && listSizes.size() == 1) {
                    isonly = true;
                }
                info.isonly = isonly;
                InventoryDateDetail detailOne = null;
                if (!(salry.trim().equals("")) && (details != null) && (details.size() != 0)) {
                    for (InventoryDateDetail detail : details) {
                        if (detail.getPguid().equals(guid)) {
                            detailOne = detail;
                            break;
                        }
                    }
                }
                // For a single-variant product a draft entry with exactly one colour-size line
                // restores that line's piece count. A draft entry with any other line count marks
                // the row as multi-variant. With no entry the count is 0. Multi-variant rows take
                // the entry's total quantity.
                if (isonly) {
                    if (detailOne != null) {
                        ArrayList<InventoryItemData> proColorSizes = detailOne.getColorsizes();
                        if (proColorSizes != null && proColorSizes.size() == 1) {
                            long piececount = proColorSizes.get(0).getPiececount();
                            info.proColors = (ArrayList<ProColors>) listColors;
                            info.proSizes = (ArrayList<ProSizes>) listSizes;
                            info.num = (int) piececount;
                            info.isonly = true;
                        } else {
                            info.isonly = false;
                        }
                    } else {
                        info.proColors = (ArrayList<ProColors>) listColors;
                        info.proSizes = (ArrayList<ProSizes>) listSizes;
                        info.num = 0;
                    }
                } else {
                    if (detailOne != null) {
                        info.num = (int) (detailOne.getQuantity());
                        info.isonly = false;
                    }
                }
                data.set(i, info);
            }
            e.onNext(data);
        }).subscribeOn(SEARCH_SCHEDULER)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ArrayList<ProInfo>>() {
                    @Override
                    public void call(final ArrayList<ProInfo> arrayList) {
                        // The result is applied only while the grid view is still bound and no
                        // newer search has started.
                        if (rl_goods != null) {
                            rl_goods.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (seq != searchSeq) {
                                        return;
                                    }
                                    sourceProduct(arrayList, keywork);
                                }
                            });
                        }
                    }
                });
    }
    /**
     * Returns one 40-row page for the keyword from the local database. A blank or null keyword
     * matches everything via "%". On page 1 the total match count is stored in totalcount for the
     * load-more check.
     */
    private ArrayList<ProInfo> source(final String keyword) {
        String newkwyword = keyword != null ? keyword: "" ;
        try {
            String key = "%" + newkwyword + "%";
            if (keyword == null || keyword.trim().equals("")) {
                newkwyword = "";
                key = "%";
            }
            if (pageNumber == 1) {
                totalcount = (int) MyApplication.getInstance()
                        .getDaoSession()
                        .getGoodsinfoDao()
                        .queryBuilder()
                        .whereOr(GoodsinfoDao.Properties.name.like(key),
                                GoodsinfoDao.Properties.itemno.like(key),
                                GoodsinfoDao.Properties.shortspell.like(key))
                        .orderAsc(GoodsinfoDao.Properties.itemno)
                        .count();
            }
            String sql;
            // Three unioned queries match item number, then name or short spell, then price equal
            // to the keyword. The price is tprice for order type 1 and cprice otherwise, divided
            // by 1000 to undo the stored scaling. The union is ordered by id, so item-number
            // matches come first. distinct over the outer columns, which leave out id, collapses a
            // product that matches more than one way.
            if (ordertype == 1) {
                sql = "select distinct itemno ,name ,tprice,guid,picurl,cprice,packagecount,sunit,bunit,clevel,slevel  from (" +
                        "select 1 as id , itemno ,name ,tprice,guid,picurl,cprice,packagecount,sunit,bunit,clevel,slevel from products where itemno like ? " +
                        "union " +
                        "select 2 as id , itemno ,name ,tprice,guid,picurl,cprice,packagecount,sunit,bunit,clevel,slevel from products where name like ? or shortspell like ? " +
                        "union " +
                        "select 3 as id, itemno ,name ,tprice,guid,picurl,cprice,packagecount,sunit,bunit,clevel,slevel from products where cast(tprice/1000 as varchar) = ? order by id,itemno desc ,name desc ,tprice desc ) a " +
                        "limit 40 offset " + (pageNumber - 1) * 40;
            } else {
                sql = "select distinct itemno ,name ,tprice,guid,picurl,cprice,packagecount,sunit,bunit,clevel,slevel  from (" +
                        "select 1 as id , itemno ,name ,tprice,guid,picurl,cprice,packagecount,sunit,bunit,clevel,slevel from products where itemno like ? " +
                        "union " +
                        "select 2 as id , itemno ,name ,tprice,guid,picurl,cprice,packagecount,sunit,bunit,clevel,slevel from products where name like ? or shortspell like ? " +
                        "union " +
                        "select 3 as id, itemno ,name ,tprice,guid,picurl,cprice,packagecount,sunit,bunit,clevel,slevel from products where cast(cprice/1000 as varchar) = ? order by id,itemno desc ,name desc ,tprice desc ) a " +
                        "limit 40 offset " + (pageNumber - 1) * 40;
            }
            Log.e("------", sql);
            SQLiteDatabase db = MyApplication.getInstance().getDb();
            if (db != null) {
                // The three like parameters get "%keyword%" and the price parameter gets the bare
                // keyword, so "12" matches any item number or name containing 12, or a price of
                // exactly 12.
                Cursor cursor = db.rawQuery(sql, new String[]{key, key, key, newkwyword});
                ArrayList<ProInfo> goods = new ArrayList<>();
                if (cursor != null) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        ProInfo info = new ProInfo();
                        String itemno = cursor.getString(cursor.getColumnIndex("itemno"));
                        String name = cursor.getString(cursor.getColumnIndex("name"));
                        int tprice = cursor.getInt(cursor.getColumnIndex("tprice"));
                        String guid = cursor.getString(cursor.getColumnIndex("guid"));
                        String picurl = cursor.getString(cursor.getColumnIndex("picurl"));
                        int cprice = cursor.getInt(cursor.getColumnIndex("cprice"));
                        int packagecount = cursor.getInt(cursor.getColumnIndex("packagecount"));
                        String sunit = cursor.getString(cursor.getColumnIndex("sunit"));
                        String bunit = cursor.getString(cursor.getColumnIndex("bunit"));
                        String clevel = cursor.getString(cursor.getColumnIndex("clevel"));
                        String slevel = cursor.getString(cursor.getColumnIndex("slevel"));
                        info.setCprice(cprice);
                        info.setPackagecount(packagecount);
                        info.setSunit(sunit);
                        info.setBunit(bunit);
                        info.clevel = clevel;
                        info.slevel = slevel;
                        info.setPicurl(picurl);
                        info.setGuid(guid);
                        info.setName(name);
                        info.setTprice(tprice);
                        info.setItemno(itemno);
                        goods.add(info);
                        cursor.moveToNext();
                    }
                    cursor.close();
                    return goods;
                } else {
                    return goods;
                }
            }
        }catch (SQLiteException e){
            GoodsinfoDao goodsinfoDao = MyApplication.getInstance()
                    .getDaoSession()
                    .getGoodsinfoDao();
            ToolLog.getInstance().exceptionLog("开单搜索商品错误" + e.getMessage(), "00090===" + newkwyword);
            String key1 = "%" + newkwyword + "%";
            List<Goodsinfo> list = goodsinfoDao
                    .queryBuilder()
                    .whereOr(GoodsinfoDao.Properties.name.like(key1),
                            GoodsinfoDao.Properties.itemno.like(key1),
                            GoodsinfoDao.Properties.shortspell.like(key1))
                    .orderAsc(GoodsinfoDao.Properties.itemno)
                    .offset((pageNumber - 1) * 40)
                    .limit(40)
                    .list();
            ArrayList<ProInfo> gs1 = new ArrayList<>();
            ProInfo proInfo;
            for (Goodsinfo info : list) {
                proInfo = new ProInfo();
                proInfo.setCprice(info.getCprice());
                proInfo.setPackagecount(info.getPackagecount());
                proInfo.setSunit(info.getSunit());
                proInfo.setBunit(info.getBunit());
                proInfo.clevel = info.getClevel();
                proInfo.slevel = info.getSlevel();
                proInfo.setPicurl(info.getPicurl());
                proInfo.setGuid(info.getGuid());
                proInfo.setName(info.getName());
                proInfo.setTprice(info.getTprice());
                proInfo.setItemno(info.getItemno());
                gs1.add(proInfo);
            }
            return gs1;
        }catch (Exception e){
            ToolLog.getInstance().exceptionLog(e.getMessage(), "00090===" + newkwyword);
        }
        return new ArrayList<>();
    }

    /**
     * Applies a page of results on the main thread. Page 1 with no rows for a non-empty keyword
     * switches to the inline add form prefilled from the keyword. Otherwise page 1 replaces the
     * list and later pages append.
     */
    private void sourceProduct(List<ProInfo> goods, String newkeyword) {
        if (goods == null) {
            goods = new ArrayList<>();
        }
        if (pageNumber == 1 && goods.size() == 0 && !newkeyword.equals("")) {
            view_addgoods.setVisibility(View.VISIBLE);
            rl_goods.setVisibility(View.GONE);
            goodsinfo = new Goodsinfo();
            if (ToolString.getInstance().isItemNo(newkeyword)) {
                metProductNo.setText(newkeyword);
            } else {
                metProductNo.setText("");
            }
            metProductName.setText(newkeyword);
            ivPicShow.setVisibility(View.GONE);
            tv_show_pic.setVisibility(View.VISIBLE);
            metProductCostprice.setText(ToolString.getInstance().doudefalt());
            metProductRetailprice.setText(ToolString.getInstance().doudefalt());
            adapterGoods.clear();
            adapterGoods.notifyDataSetChanged();
            adapterGoods.loadMoreEnd();
        } else {
            rl_goods.setVisibility(View.VISIBLE);
            view_addgoods.setVisibility(View.GONE);
            // A placeholder row for creating a product is added on page 1 of a keyword search: at
            // the end when fewer than 5 rows came back, or at index 5. With 12 results it becomes
            // the sixth of 13 rows, and totalcount grows by one so the count still matches.
            if (pageNumber == 1 && !newkeyword.equals("")) {
                ProInfo goodsSource = new ProInfo();
                goodsSource.isIsnosource = true;
                if (goods.size() < 5) {
                    goods.add(goodsSource);
                } else {
                    totalcount++;
                    goods.add(5, goodsSource);
                }
            }
            if (pageNumber == 1) {
                adapterGoods.updateListView(goods , newkeyword);
            } else {
                adapterGoods.addData(goods);
            }
            adapterGoods.loadMoreComplete();
        }
        // Load-more stops once the adapter holds as many rows as totalcount.
        if (adapterGoods.getCount() == totalcount) {
            adapterGoods.loadMoreEnd();
        }
        Log.e("--------totalcount", totalcount + "=======" + pageNumber + "====" + newkeyword);
    }

    /**
     * Advances the page and reruns the current keyword; sourceProduct appends the result because
     * pageNumber is then above 1.
     */
    private void loadData() {
        pageNumber++;
        initData(keyword);
    }

    /**
     * Builds the adapter and grid and wires row clicks, picture taps, quantity buttons, keyboard
     * closing on drag and load-more. It needs rl_goods bound, so it runs from initView or
     * setKeywordcustomer.
     */
    private void adapter() {
        ArrayList<ProInfo> goodsSources = new ArrayList<>();
        adapterGoods = new GoodsSelectGridViewPicAdapter(ordertype, R.layout.item_goodselect_gridviewpichd, goodsSources, new GoodsSelectGridViewPicAdapter.IOnItemClickListener() {
            @Override
            public void onViewClick(View ll_item, View v, ProInfo item) {
                onClickView(ll_item, v, item);
            }

            @Override
            public void onPicClick(View v, ProInfo info) {
                String pic = info.getPicurl();
                // A product without a picture starts the grid upload flow (permissiontype 1) after
                // the permission check; one with a picture opens the full-size viewer instead.
                if (pic == null || pic.length() == 0) {
                    currentPosition = info.getPosition();
                    customer = info;
                    imageViewPic = (ImageView) v;
                    permissiontype = 1;
                    if (permisstionsUtils.getPermissions("product_image")) {
                        pic();
                    } else {
                        ToolDialog.dialogShow(activity, "没有权限");
                    }
                } else {
                    GoodsPicMaxActivity.start(activity, pic,  info.getGuid(), info.getName() + "/" + info.getItemno());
                }
            }

            @Override
            public void onViewNumClick(View ll_item, View v, ProInfo item, int type) {
                // Quantity changes are applied only under the two picture-order activities, which
                // also receive the new count.
                if (getActivity() instanceof SaleOrderPicActivity || getActivity() instanceof InventOrderPicActivity) {
                    int tstring = item.num;
                    switch (type) {
                        case 0:
                            num(ll_item, v, item);
                            break;
                        default:
                            // type is the step: 1 adds one and -1 subtracts one, each with its
                            // sound. A count of 1 tapped with -1 becomes 0 and the row turns back
                            // to the plain style.
                            if (type == 1) {
                                plus();
                            } else if (type == -1) {
                                recedeMed();
                            }
                            item.num = item.num + type;
                            adapterGoods.getT().set(item.getPosition(), item);
                            TextView tv_num = v.findViewById(R.id.tv_num);
                            tstring = item.num;
                            tv_num.setText(tstring + "");
                            // Zero shows black on the neutral background, negative shows red on
                            // the return background and positive shows blue on the add background.
                            if (tstring == 0) {
                                tv_num.setTextColor(Color.BLACK);
                                ll_item.setBackgroundResource(R.drawable.bg_white_e7_3dp);
                            } else if (tstring < 0) {
                                tv_num.setTextColor(Color.RED);
                                ll_item.setBackgroundResource(R.drawable.bg_recede_e7_3dp);
                            } else {
                                tv_num.setTextColor(Color.parseColor("#1577FF"));
                                ll_item.setBackgroundResource(R.drawable.bg_add_e7_3dp);
                            }
                            if (getActivity() instanceof SaleOrderPicActivity) {
                                ((SaleOrderPicActivity) getActivity()).addGoods(item, item.num);
                            } else if (getActivity() instanceof InventOrderPicActivity) {
                                ((InventOrderPicActivity) getActivity()).addGoods(item, item.num);
                            }
                            break;
                    }
                }
            }
        });

        final GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rl_goods.setLayoutManager(layoutManager);
        rl_goods.setHasFixedSize(true);
        rl_goods.setNestedScrollingEnabled(false);
        rl_goods.setAdapter(adapterGoods);
        rl_goods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        if (getActivity() instanceof SaleOrderPicActivity) {
                            ((SaleOrderPicActivity) getActivity()).closeKeyboard();
                        } else if (getActivity() instanceof InventOrderPicActivity) {
                            ((InventOrderPicActivity) getActivity()).closeKeyboard();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // More rows are requested only while totalcount exceeds the rows held; otherwise load-more
        // is switched off.
        adapterGoods.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (adapterGoods != null) {
                    if (adapterGoods.getData() != null) {
                        if (adapterGoods == null || adapterGoods.getData() == null){

                        } else {
                            if (totalcount > adapterGoods.getData().size()) {
                                loadData();
                            } else {
                                adapterGoods.setEnableLoadMore(false);
                            }
                        }
                    }
                }
            }
        }, rl_goods);
    }

    private boolean isplay = false;
    private MediaPlayer mediaPlayerRecede = null;

    /**
     * A new player is created per tap and releases itself when playback ends, so rapid taps can
     * overlap sounds.
     */
    private void plus() {
        if (isplay) {
            mediaPlayerplus = MediaPlayer.create(activity, R.raw.plus);
            mediaPlayerplus.setOnCompletionListener(mp -> mp.release());
            mediaPlayerplus.start();
        }
    }

    private MediaPlayer mediaPlayerplus = null;

    private void recedeMed() {
        if (isplay) {
            mediaPlayerRecede = MediaPlayer.create(activity, R.raw.recede);
            mediaPlayerRecede.setOnCompletionListener(mp -> mp.release());
            mediaPlayerRecede.start();
        }
    }

    /**
     * Opens a keypad prefilled with the current count. OK stores the typed number, treating null
     * or empty as 0, restyles the row as the step buttons do (but with a different zero
     * background) and reports the new count to the host activity.
     */
    private void num(final View ll_item, final View v, final ProInfo item) {
        KeyboardViewDialog dialog = new KeyboardViewDialog(activity, item.num + "", "请输入" + item.getName() + "/" + item.getItemno() + "数量");
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitleText("请输入" + item.getName() + "/" + item.getItemno() + "数量");
        dialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog dialog) {
                dialog.dismiss();
                String tstring = dialog.getText();
                int b = tstring == null ? 0 : (tstring.equals("") ? 0 : Integer.parseInt(tstring));
                item.num = b;
                adapterGoods.getT().set(item.getPosition(), item);
                TextView tv_num1 = v.findViewById(R.id.tv_num);
                tv_num1.setText(item.num + "");
                b = item.num;
                tv_num1.setText(b + "");
                if (b == 0) {
                    tv_num1.setTextColor(Color.BLACK);
                    ll_item.setBackgroundResource(R.drawable.bg_cfcfcf_2);
                } else if (b < 0) {
                    tv_num1.setTextColor(Color.RED);
                    ll_item.setBackgroundResource(R.drawable.bg_recede_e7_3dp);
                } else {
                    tv_num1.setTextColor(Color.parseColor("#1577FF"));
                    ll_item.setBackgroundResource(R.drawable.bg_add_e7_3dp);
                }
                if (getActivity() instanceof SaleOrderPicActivity) {
                    ((SaleOrderPicActivity) getActivity()).addGoods(item, item.num);
                } else if (getActivity() instanceof InventOrderPicActivity) {
                    ((InventOrderPicActivity) getActivity()).addGoods(item, item.num);
                }
            }
        })
                .setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();
                    }
                }).setTop(false, false, 2, false);
        dialog.show();
    }

    /**
     * Guid of the product last saved by Save_V2.
     */
    String guid;

    /**
     * A tap on the placeholder row prefills the form from the current keyword, setting the item
     * number only when ToolString accepts it as one, and opens the add screen with the draft
     * (result 102). Single-variant rows ignore the tap. Other rows go to the host's upGoods.
     */
    public void onClickView(View ll_item, View v, ProInfo item) {
        if (item.isIsnosource) {
            if (ToolString.getInstance().isItemNo(keyword)) {
                metProductNo.setText(keyword);
            } else {
                metProductNo.setText("");
            }
            metProductName.setText(keyword);
            GoodsAddActivity.start(this, "00000000-0000-0000-0000-000000000000", addPro(), 1, 102,1);
        } else if (item.isonly) {
        } else {
            if (getActivity() instanceof SaleOrderPicActivity) {
                ((SaleOrderPicActivity) getActivity()).upGoods(item);
            } else if (getActivity() instanceof InventOrderPicActivity) {
                ((InventOrderPicActivity) getActivity()).upGoods(item);
            }
        }
    }

    /**
     * Clears the list and resets search state; pageNumber becomes 0 until the next search sets it
     * back to 1.
     */
    @Override
    public void destroy() {
        if (adapterGoods != null) {
            adapterGoods.updateListView(null, null);
        }
        adapterGoods = null;
        cguid = null;
        ordertype = 0;
        keyword = null;
        pageNumber = 0;
    }

    private int isshare = 0;
}
