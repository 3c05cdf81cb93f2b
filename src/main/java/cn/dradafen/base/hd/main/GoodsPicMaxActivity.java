/*
 * Shows product images full screen, one page per image, in a ViewPager. initView either shows the
 * single url from the intent or, when a pguid is given, fetches the image list from
 * ImageListGet_V2. adpter then builds one PhotoView page and one indicator dot per image.
 * picModes, mImageList and the dots in main_linear share indexes with the pager positions, and the
 * arrow, save, reload and page-change handlers all rely on that. Sharing asks the save service for
 * a share id before opening the share sheet, saving writes the current page's bitmap on a pool
 * thread, and both requests are repeated through callBack after a 1011 response leads to a login.
 */
package cn.dradafen.base.hd.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.imgloader.LruImageLoader;
import cn.dradafen.base.modle.ImagePic;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.PicMode;
import cn.dradafen.base.modle.ShareSave;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.NetCacheUtils;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.ToolAlert;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolShare;
import cn.dradafen.base.widget.img.PhotoView;
import cn.dradafen.label.R;
import cn.dradafen.label.wxapi.Constants;

import java.util.ArrayList;
import java.util.List;

public class GoodsPicMaxActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * picModes holds the url for each page. After adpter, mImageList holds the matching PhotoView
     * for each page, in the same order and with the same size.
     */
    private ArrayList<PicMode> picModes;
    private List<ImageView> mImageList = null;
    /**
     * Index of the indicator dot that is currently enabled; onPageSelected disables it before
     * enabling the new one.
     */
    private int mNum = 0;
    private String url, name;
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_NAME = "name";
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.main_viewpager)
    ViewPager main_viewpager;


    String pguid;
    public static final String EXTRA_pguid = "pguid";
    @BindView(R.id.main_linear)
    LinearLayout main_linear;
    @BindView(R.id.tv_shareinfo)
    TextView tv_shareinfo;
    @BindView(R.id.tv_save)
    TextView tv_save;

    /**
     * The exit animation is applied to the caller after launching. No new instance opens while
     * one is already the top activity, so repeated taps do not stack copies.
     */
    public static void start(Activity activity, String url, String pguid, String name) {
        // The extras are read back in initView, where name is split on "///" to build a two-line
        // title.
        Intent intent = new Intent(activity, GoodsPicMaxActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_pguid, pguid);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof GoodsPicMaxActivity)) {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    /**
     * Same as the four-argument form but with an empty name, which initView treats as no title,
     * leaving tvCenter unchanged.
     */
    public static void start(Activity activity, String url, String pguid) {
        Intent intent = new Intent(activity, GoodsPicMaxActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_NAME, "");
        intent.putExtra(EXTRA_pguid, pguid);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof GoodsPicMaxActivity)) {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With the lists dropped, MyAdapter.getCount returns 0 and instantiateItem returns null if
        // the pager still asks for pages.
        picModes = null;
        mImageList = null;
        mNum = 0;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_goods_pic_maxhd;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mImageList = new ArrayList<ImageView>();
        url = getIntent().getStringExtra(EXTRA_URL);
        pguid = getIntent().getStringExtra(EXTRA_pguid);
        picModes = new ArrayList<>();
        name = getIntent().getStringExtra(EXTRA_NAME);
        // A name with exactly one "///" separator is shown on two lines, e.g. "A///B" becomes "A"
        // over "B". Any other number of parts, such as "A///B///C", is shown as given.
        if (!name.equals("")) {
            String[] names = name.split("///");
            if (names.length == 2) {
                tvCenter.setText(names[0] + "\n" + names[1]);
            } else {
                tvCenter.setText(name);
            }

        }
        Log.e("------", url);
        // With no usable pguid (null or the fixed id compared here), nothing is fetched or shared.
        // The share button is hidden and the launch url becomes the only page.
        if (pguid == null||pguid.equals("00000000-0000-0000-0000-000000000000")) {
            tv_shareinfo.setVisibility(View.GONE);
            PicMode picMode = new PicMode();
            picMode.setUrl(url);
            picModes.add(picMode);
            adpter();
        } else {
            network(pguid, url);
        }
    }

    /**
     * Tells callBack which request to repeat after login: 0 reruns network and 1 reruns
     * shareorder.
     */
    private int netType;
    private void network(String pguid, final String url) {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ImageListGet_V2(pguid, 1)
                        .map(new HttpResultFuncAll<ArrayList<ImagePic>>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<ImagePic>>>() {
                    @Override
                    public void onNext(GlobalResponse<ArrayList<ImagePic>> s) {
                        // Code 1011 logs in again with the stored loginPost and sets netType to 0,
                        // so callBack.back reissues this same request.
                        if (s.code == 1011) {
                            netType = 0;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null, 2, callBack).jump(loginPost, 0);

                        } else if (s.code == 0) {
                            ArrayList<ImagePic> imagePics = s.data;
                            int size = imagePics.size();
                            // An empty list falls back to the launch url as a single page.
                            if(size == 0){
                                PicMode picMode = new PicMode();
                                picMode.setUrl(url);
                                picMode.setName("默认图片");
                                picModes.add(picMode);
                            }
                            for (int i = 0; i < size; i++) {
                                String imageUrl = imagePics.get(i).getPicurl();
                                // Null or blank picurls are skipped, so picModes can hold fewer
                                // pages than the server returned. If every entry is blank, the
                                // list stays empty and adpter builds no pages.
                                if (imageUrl != null && !imageUrl.trim().equals("")) {
                                    PicMode picMode = new PicMode();
                                    picMode.setUrl(imageUrl);
                                    picMode.setName("");
                                    picModes.add(picMode);
                                }
                            }
                            adpter();
                        } else {
                            // Any other code shows an error dialog with the endpoint, message and
                            // code, and no pages are built.
                            String result = MyApplication.getInstance().getApi() + "Product/ImageListGet_V2 返回错误信息 ：" + s.message + "(" + s.code + ")";
                            ToolDialog.dialogShow(GoodsPicMaxActivity.this, s.code, s.message, result, 79831);
                        }
                    }
                }, this, false, "Product/ImageListGet_V2"));
    }

    /**
     * Builds pages and dots in one pass, so mImageList and the children of main_linear line up
     * with picModes by index. Each call appends more pages and dots and registers this activity as
     * page listener again.
     */
    private void adpter() {
        int size = picModes.size();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < size; i++) {
            PicMode picMode = picModes.get(i);
            //加载界面
            PhotoView photoView = (PhotoView) inflater.inflate(R.layout.item_photoview, null);
            // CENTER_INSIDE shrinks large images to fit and leaves small ones at their own size.
            photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            mImageList.add(photoView);

            LinearLayout.LayoutParams params;
            View view = new View(GoodsPicMaxActivity.this);
            view.setBackgroundResource(R.drawable.icon_background);
            // The enabled state marks the current page's dot. Only index 0 starts enabled,
            // matching the pager's first page and mNum's initial 0.
            view.setEnabled(false);
            // Each dot is 30 by 30 pixels, with a 30-pixel left margin on every dot but the first:
            // three pages take 30+60+60 = 150 pixels of width.
            params = new LinearLayout.LayoutParams(30, 30);
            if (i != 0) {
                params.leftMargin = 30;
            } else {
                view.setEnabled(true);
            }
            main_linear.addView(view, params);

        }

        MyAdapter myAdapter = new MyAdapter();
        main_viewpager.setAdapter(myAdapter);

        main_viewpager.addOnPageChangeListener(this);
    }

    @SuppressLint("StaticFieldLeak")
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 0:
                    network(pguid, url);
                    break;
                case 1:
                    shareorder();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        // Moves the enabled dot from mNum to i: swiping from page 0 to 1 disables child 0, enables
        // child 1 and sets mNum to 1.
        main_linear.getChildAt(mNum).setEnabled(false);
        main_linear.getChildAt(i).setEnabled(true);
        mNum = i;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    /**
     * Pages are the prebuilt views in mImageList, added to and removed from the container as the
     * pager asks. isViewFromObject compares identity because instantiateItem returns the view
     * itself as the key.
     */
    private class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            if (mImageList == null) {
                return 0;
            }
            return mImageList.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (mImageList == null) {
                return null;
            }
            ImageView imageView = mImageList.get(position);
            container.addView(imageView);
            // The image is requested on every instantiation, so a page that scrolls back into
            // range loads its url again through ImageShowManager.
            if (position < picModes.size()) {
                PicMode picMode = picModes.get(position);
                String mUrl = picMode.getUrl();
                ImageShowManager.getInstance().setNormalImageMAX(mUrl, imageView);
            }

            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (mImageList != null) {
                // The page view is only detached; it stays in mImageList and is added again when
                // its position is instantiated anew.
                container.removeView(mImageList.get(position));
            }
        }
    }

    @OnClick(R.id.iv_left)
    public void oniv_leftViewClicked() {
        // Steps back one page without animation and stops at page 0.
        int i = main_viewpager.getCurrentItem();
        if (i != 0) {
            main_viewpager.setCurrentItem(i - 1, false);
        }
    }

    @OnClick(R.id.iv_right)
    public void oniv_rightViewClicked() {
        // 点击循环下的 右箭头
        int i = main_viewpager.getCurrentItem();
        // The upper bound is the last picModes index: with 3 pages, a tap on page 2 does nothing.
        if (i < picModes.size() - 1) {

            main_viewpager.setCurrentItem(i + 1, false);
        }
    }

    @OnClick(R.id.tv_save)
    public void ontv_saveViewClicked() {
        writepic();
    }

    @OnClick(R.id.tv_shareinfo)
    public void onShareViewClicked() {
        // Sharing needs the product_edit permission from permisstionsUtils; without it, only a
        // dialog is shown.
        if (permisstionsUtils.getPermissions("product_edit")) {
            shareorder();
        } else {
            ToolDialog.dialogShow(this, "没有权限");
        }
    }

    private void shareorder() {

        // Returns before any request if isWXAppInstalled reports false.
        if (!Constants.wx_api.isWXAppInstalled()) {
            ToolAlert.showShortToast("您还未安装微信会员端。");
            return;
        }
        String uname = ToolFile.getString(phone + "uname");

        ShareSave shareSave = new ShareSave();
        // The share record carries type 6 and the pguid as a JSON string in shareparam. On success
        // the server's data is the share id placed into the page path.
        shareSave.setSharetype(6);
        ShareSave.ShareSaveEntity shareSaveEntity = new ShareSave.ShareSaveEntity();
        shareSaveEntity.setPguid(pguid);
        shareSave.setShareparam(ToolGson.getInstance().toJson(shareSaveEntity));

        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).save(shareSave).map(new HttpResultFuncAll<String>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<String>>() {
                    @Override
                    public void onNext(GlobalResponse<String> s) {
                        // As in network, 1011 leads to a login, here with netType 1 so that
                        // callBack.back calls shareorder again.
                        if (s.code == 1011) {
                            netType = 1;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null, 2, callBack).jump(loginPost, 0);


                        } else if (s.code == 0) {

                            String cname = ToolFile.getString(phone + "cname");
                            String picurl = "";
                            // The thumbnail is the first page's url. It is empty when there are no
                            // pages or that url is null.
                            if (picModes == null || picModes.size() == 0) {

                                picurl = "";
                            } else {
                                picurl = picModes.get(0).getUrl();
                            }

                            if (picurl == null) {
                                picurl = "";
                            } else {
                                // Urls containing ".jpg" and empty ones are used as they are. Any
                                // other url gets a width parameter, e.g. a.png becomes
                                // a.png?width=200.
                                if (picurl.indexOf(".jpg") != -1 || picurl.length() == 0) {

                                } else {
                                    picurl = picurl + "?width=" + 200;
                                }
                            }
                            ToolShare instance = ToolShare.getInstance();
                            // The title joins cname in corner brackets with the intent's name.
                            // name is the raw extra and keeps any "///" separator.
                            instance.showShareDemostr("/pages/product/product?shareguid=" + s.data, "「" + cname + "」" + name + "款的高清图片下载链接", name, picurl);


                        } else {
                            String result = api2 + "LoginService/sharesave返回错误：" + s.message + "(" + s.code + ")";
                            ToolDialog.dialogShow(GoodsPicMaxActivity.this, s.code, s.message, result, 79831);
                        }


                    }
                }, this, true, api2 + "LoginService/sharesave"));
    }

    private void writepic() {
        // Saving needs WRITE_EXTERNAL_STORAGE. When it is missing, a request is made and the
        // answer arrives in onRequestPermissionsResult, which calls dialogshow once request 123 is
        // fully granted.
        if (PermissionMUtil.checkMPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            dialogshow();
        } else {
            PermissionMUtil.requestMPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});

        }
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

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only request 123 is handled; any other code leaves the switch with nothing done.
        switch (requestCode) {
            case 123: {// 系统权限集合
                int hasAllGranted = -1;
                // An interrupted request answers with empty arrays: nothing was granted.
                if (grantResults.length == 0) {
                    break;
                }
                // hasAllGranted stays -1 when every permission is granted. Otherwise it holds the
                // index of the first denied one, whose name goes into the dialog.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        hasAllGranted = i;
                        break;
                    }
                }
                if (hasAllGranted != -1) {
                    ToolDialog.dialogShow(this, "' " + PermissionMUtil.permisstionName(permissions[hasAllGranted]) + " ' 权限被拒绝，请在设置里面开启相应权限，若无相应权限会影响使用");

                } else {// 所有权限都允许执行允许后的步骤

                    dialogshow();
                }
            }
            break;
        }
    }

    /**
     * Saves the current page. The bitmap is looked up by url in LruImageLoader and written by
     * NetCacheUtils on a pool thread, off the UI thread. Nothing happens when the index is past
     * picModes or cachedThreadPool is null.
     */
    private void dialogshow() {
        // The index and url are read on the calling thread and captured as finals, so a swipe
        // during the save does not change which image is written.
        final int i = main_viewpager.getCurrentItem();
        if (i < picModes.size()) {
            final String url = picModes.get(i).getUrl();


            if (MyApplication.getInstance().cachedThreadPool != null) {
                MyApplication.getInstance().cachedThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        NetCacheUtils util = new NetCacheUtils();

                        Bitmap bitmap = LruImageLoader.getInstance().getimagesourceBitmap(url);
                        util.setBitmap2Local(tvCenter, url, bitmap);
                    }
                });
            }


        }

    }

    @OnClick(R.id.tv_load)
    public void ontv_loadViewClicked() {
        // Evicts the current url from LruImageLoader and then loads it again into the same page
        // view, so the image is not served from that cache.
        final int i = main_viewpager.getCurrentItem();
        if (i < picModes.size()) {
            final PicMode picMode = picModes.get(i);
            LruImageLoader.getInstance().removeImage(picMode.getUrl());
            if (mImageList.size() > i) {
                final ImageView imageView = mImageList.get(i);
                ImageShowManager.getInstance().setNormalImageMAX(picMode.getUrl(), imageView);
            }

        }
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        // The back transition is set after finish so it replaces the default exit animation.
        finish();
        overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled on key-down so that finish uses the same exit animation as ll_back.
        // Returning true stops the default back handling from running as well.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            return true;// 不执行父类点击事件
        }
        return super.onKeyDown(keyCode, event);
    }
}
