/*
 * Shows a paged, searchable list of goods in a RecyclerView with pull-to-refresh and load-more,
 * plus per-item actions and picture upload. initView restores the price-display flags into
 * productList, builds the adapter and loads page 1; initData copies pageNumber and the keyword
 * into productList and sends ProductStoreList, and source either replaces or appends the rows.
 * Typing reschedules a delayed search, and every new load or navigation cancels the in-flight
 * progressSubscriber first. Tapping an item stores customer and currentPosition and opens a popup
 * menu whose choices are dispatched by MyHandler. Tapping an item without a picture starts a
 * permission, album or camera flow that ends in savePic uploading the file and patching the row.
 */
package cn.dradafen.base.act.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.act.adapter.GoodAdapter;
import cn.dradafen.base.act.good.CodeInfoListActivty;
import cn.dradafen.base.act.good.GoodTempActivity;
import cn.dradafen.base.act.good.GoodsAddActivity;
import cn.dradafen.base.act.good.GoodsAddSufaceViewActivity;
import cn.dradafen.base.act.good.GoodsPicMaxActivity;
import cn.dradafen.base.act.main.GoodsActivity;
import cn.dradafen.base.act.search.GoodSearchActivity;
import cn.dradafen.base.act.template.TemplateProAttrInfoActivity;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.base.BaseFragmentV4;
import cn.dradafen.base.modle.GoodDefaultSave;
import cn.dradafen.base.modle.Goodsinfo;
import cn.dradafen.base.modle.GvDate;
import cn.dradafen.base.modle.ImagePic;
import cn.dradafen.base.modle.PicUpLoad;
import cn.dradafen.base.modle.PicturePostBack;
import cn.dradafen.base.modle.ProductList;
import cn.dradafen.base.modle.SearchItemBean;
import cn.dradafen.base.modle.ShareSave;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.ImgUtil;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.ToolAlert;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolShare;
import cn.dradafen.base.utils.ToolSql;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.ToolSysEnv;
import cn.dradafen.base.utils.ToolUpPic;
import cn.dradafen.base.hd.widget.dialog.DialogAddPic;
import cn.dradafen.base.hd.widget.dialog.DialogList;
import cn.dradafen.base.widget.dialog.DialogQx;
import cn.dradafen.base.widget.edittext.ClearEditText;
import cn.dradafen.base.hd.widget.popmenu.PopMenuViewGridview;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;
import cn.dradafen.label.wxapi.Constants;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GoodHomeFragment extends BaseFragmentV4 implements TextView.OnEditorActionListener {

    /**
     * Assigned by GoodHomeFragment$$ViewBinder and nulled by its unbinder; ll_back also serves as
     * the View whose message queue carries delayRun and the upload dismiss delay.
     */
    ImageView ll_back;
    ClearEditText cetSearch;
    TextView tv_sort;
    RecyclerView rl_view;
    SwipeRefreshLayout sw_layout;
    LinearLayout ll_root;
    /**
     * 1-based page to request next. getChange copies it into productList, and onNext and source
     * treat 1 as "replace the list" and any higher value as "append".
     */
    private int pageNumber = 1;
    private boolean isRefresh = false;
    private ImageView imageViewPic;
    private boolean report_store;
    /**
     * Current search text. null means no filter, and getChange sends it as an empty key.
     */
    private String keywork = null;
    private String url = "";
    private boolean isclear = false;
    private int permisiontype = 0;
    private GoodAdapter adapter;
    private Goodsinfo customer;
    /**
     * Adapter index of the item last chosen by a row or picture click; delete removes this row and
     * a successful upload patches it.
     */
    private int currentPosition = -1;
    private ArrayList<GvDate> types;
    private GvDate gvDate = null;
    private PopMenuViewGridview ppMenuView = null;
    private GoodDefaultSave goodDefaultSave;
    /**
     * The most recent list request; it is cancelled before any new search, menu or navigation so
     * an older response cannot overwrite newer rows.
     */
    private ProgressSubscriber<GlobalResponse<GlobalResponse<ArrayList<Goodsinfo>>>> progressSubscriber;
    private ProductList productList;
    private MyHandler mMyHandler;
    /**
     * Debounced search: posted on ll_back 500 ms after a keystroke and removed before each repost,
     * so only the last pause in typing reaches initData with loadType 1.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            pageNumber = 1;
            initData(true, keywork, 1);
        }
    };

    /**
     * Builds the adapter at most once, and only after rl_view is bound; later calls from showper
     * or initData do nothing once adapter exists.
     */
    private void adapter() {
        if (adapter == null && rl_view != null) {
            ArrayList<Goodsinfo> list = new ArrayList<>();
            adapter = new GoodAdapter(R.layout.item_goodinfo, list, new GoodAdapter.IOnItemClickListener() {
                @Override
                public void onPicClick(View view, Goodsinfo goodsinfo) {
                    onPicItemClick(view, goodsinfo);
                }

                @Override
                public void onPrintClick(Goodsinfo goodsinfo) {
                    GoodTempActivity.start(GoodHomeFragment.this, goodsinfo.getGuid());
                }

                @Override
                public void onViewClick(Goodsinfo goodsinfo) {
                    onItemClick(goodsinfo);
                }
            });
            MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(activity);
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            linearLayoutManager.setAutoMeasureEnabled(true);
            rl_view.setLayoutManager(linearLayoutManager);
            rl_view.setHasFixedSize(true);
            rl_view.setNestedScrollingEnabled(false);
            rl_view.setAdapter(adapter);
            // Load-more compares the server total saved from the page-1 response with the rows
            // held. Example: totalcount 45, pages of 20: with 40 rows, page 3 is requested; once
            // 45 rows are held, load-more is switched off.
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    if (adapter == null || adapter.getData() == null) {
                        return;
                    }
                    if (adapter == null || adapter.getData() == null) {
                        return;
                    }
                    if (totalcount > adapter.getData().size()) {
                        rl_view.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The page number is bumped only when the delayed runnable runs,
                                // just before the request that reads it.
                                pageNumber = pageNumber + 1;
                                initData(true, keywork, 0);
                            }
                        }, 300);
                    } else {
                        rl_view.post(new Runnable() {
                            @Override
                            public void run() {
                                adapter.setEnableLoadMore(false);
                            }
                        });
                    }
                }
            });
            // The swipe-refresh listener is registered here, so it is set once together with the
            // adapter.
            setListener();
        }
    }

    /**
     * 扩展功能
     */
    public void onItemClick(Goodsinfo goodsinfo) {
        // Stops a pending debounced search and the in-flight list load, so the rows cannot be
        // replaced while the menu acts on currentPosition.
        if (delayRun != null && ll_back != null) {
            ll_back.removeCallbacks(delayRun);
        }
        if (progressSubscriber != null) {
            progressSubscriber.onCancelProgress();
        }
        this.customer = goodsinfo;
        this.currentPosition = goodsinfo.getPosition();
        if (customer != null) {
            closemInputMethodManager();

            // Menu entries are built once and reused. The first argument of each GvDate matches a
            // case in MyHandler.dispatchMessage: 70 edit, 2 delete, 17 share, 14 set barcode.
            if (types == null) {
                types = new ArrayList<>();
                gvDate = new GvDate(70, "编辑商品", "iconbj");
                types.add(gvDate);
                gvDate = new GvDate(2, "删除", "iconsc", 1);
                types.add(gvDate);
                gvDate = new GvDate(17, "分享", "iconfx");
                types.add(gvDate);
                gvDate = new GvDate(14, "设定条码", "icon_bb");
                types.add(gvDate);
            }
            // A new popup is built on every click with mMyHandler, which receives the chosen
            // entry; it opens at the bottom of ll_root.
            ppMenuView = new PopMenuViewGridview(activity, types, mMyHandler, 1);
            ppMenuView.showAtLocation(ll_root, Gravity.BOTTOM, 0, 0);
        }
    }

    private void shareorder() {
        // Sharing stops with a toast unless Constants.wx_api reports its app installed.
        if (!Constants.wx_api.isWXAppInstalled()) {
            ToolAlert.showShortToast("您还未安装微信会员端。");
            return;
        }
        ToolFile.getString(phone + "uname");
        // Share type 6 with the product guid as a JSON parameter. On success, result.data becomes
        // the shareguid in the shared path, and the title combines the stored store name, the
        // product name and the item number.
        ShareSave save = new ShareSave();
        save.setSharetype(6);
        ShareSave.ShareSaveEntity seentity = new ShareSave.ShareSaveEntity();
        seentity.setPguid(customer.getGuid());
        save.setShareparam(ToolGson.getInstance().toJson(seentity));
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).save(save).map(new HttpResultFuncAll<String>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<String>>() {
            @Override
            public void onNext(GlobalResponse<String> result) {
                if (result.code == 0) {
                    String StoreName = ToolFile.getString(phone + "cname");
                    ToolShare.getInstance().showShareDemostr("/pages/product/product?shareguid=" + result.data, "「" + StoreName + "」" + customer.getName() + "/" + customer.getItemno() + "款的高清图片下载链接", customer.getName() + "/" + customer.getItemno());
                } else {
                    String filename = api2 + "LoginService/sharesave返回错误：" + result.message + "(" + result.code + ")";
                    ToolDialog.dialogShow(activity, result.code, result.message, filename, 79831);
                }
            }
        }, activity, true, api2 + "LoginService/sharesave"));

    }

    /**
     * Sends ProductDelete for customer. On success it only runs ToolSql.sql(1, null) when ToolSql
     * reports complete; removing the row is left to the caller.
     */
    private void del() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ProductDelete(customer.getGuid()).map(new HttpResultFuncAll<>()), new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse result) {
                if (result.code == 0) {
                    ToolSql toolSql = ToolSql.getInstance();
                    if (toolSql.isComplete()) {
                        toolSql.sql(1, null);
                    }
                } else {
                    String filename = api2 + "Product/ProductDelete 返回错误信息 ：" + result.message + "(" + result.code + ")";
                    ToolDialog.dialogShow(activity, result.code, result.message, filename, 79831);
                }
            }
        }, null, true, api2 + "Product/ProductDelete"));
    }

    /**
     * The product whose guid equals the stored default save's pguid is ignored. Both customer and
     * currentPosition are set before any branch, because savePic reads them later.
     */
    public void onPicItemClick(View view, Goodsinfo businessCustomer) {
        GoodDefaultSave goodDefaultSave = ToolString.getInstance().getGoodDefaultSave();
        if (goodDefaultSave != null) {
            if (goodDefaultSave.getPguid().equals(businessCustomer.getGuid())) {
                return;
            }
        }
        this.currentPosition = businessCustomer.getPosition();
        this.customer = businessCustomer;
        String picurl = businessCustomer.getPicurl();

        // With no picture, the tapped ImageView is kept for the thumbnail, and permisiontype 1
        // makes a later permission grant re-enter pic(). An existing picture opens the full-size
        // viewer instead.
        if (picurl == null || picurl.length() == 0) {
            imageViewPic = (ImageView) view;
            permisiontype = 1;
            pic();
        } else {
            GoodsPicMaxActivity.start(activity, picurl, businessCustomer.getGuid());
        }
    }

    public void showper() {
        adapter();
    }

    /**
     * Every change stores the text, drops the pending delayRun and the in-flight request, and
     * posts a fresh delayRun. Example: typing "a" then "b" within 500 ms removes the first post,
     * so one load runs 500 ms after "b".
     */
    void et_search_goods_infoonTextChanged(CharSequence s) {
        if (s != null) {
            keywork = s.toString();
            if (delayRun != null && ll_back != null) {
                ll_back.removeCallbacks(delayRun);
                if (progressSubscriber != null) {
                    progressSubscriber.onCancelProgress();
                }
            }
            pageNumber = 1;
            ll_back.postDelayed(delayRun, 500);
        }
    }


    /**
     * 搜索监听
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent e) {
        // Search, next, done and send actions, or a hardware Enter key-down, search at once with
        // type 1, which hides the keyboard. Any other action returns false so the view handles it.
        if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_NEXT
                && actionId != EditorInfo.IME_ACTION_DONE && actionId != EditorInfo.IME_ACTION_SEND) {
            if (e != null && e.getKeyCode() == KeyEvent.KEYCODE_ENTER && e.getAction() == KeyEvent.ACTION_DOWN) {
                goSearchGoodsInfoByWords(cetSearch.getText().toString(), 1, false);
                return true;
            }
            return false;
        }
        goSearchGoodsInfoByWords(cetSearch.getText().toString(), 1, false);
        return true;
    }

    /**
     * type 1 also hides the soft keyboard. An empty query is stored as null, which getChange
     * later sends as an empty key, and the search restarts at page 1.
     */
    private void goSearchGoodsInfoByWords(String s, int type, boolean isTag) {
        if (type == 1) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(cetSearch.getWindowToken(), 0);
        }
        // s must not be null because equals is called on it; the EditText text always yields a
        // string.
        keywork = s;
        if (keywork.equals("")) {
            keywork = null;
        }
        if (progressSubscriber != null) {
            progressSubscriber.onCancelProgress();
        }
        pageNumber = 1;
        initData(true, keywork, 1);
    }

    @Override
    public void onPause() {
        cetSearch.clearFocus();
        super.onPause();
    }

    /**
     * Returns quietly when the view or host activity is gone; focus is cleared before hiding the
     * keyboard.
     */
    private void closemInputMethodManager() {
        if (cetSearch == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        cetSearch.clearFocus();
        InputMethodManager sm = (InputMethodManager) getActivity().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        sm.hideSoftInputFromWindow(cetSearch.getWindowToken(), 0);
    }

    private ArrayList<String> mlist = null;

    private void showOrder() {
        // Built once. Each of the three price options stores all three flags under keys prefixed
        // with phone and mirrors them into productList; the fourth entry changes nothing.
        if (mlist == null) {
            mlist = new ArrayList<>();
            mlist.add("销售价");
            mlist.add("成本价");
            mlist.add("销售价 成本价");
            mlist.add("取消");
        }
        DialogList mDialogList = new DialogList(activity);
        mDialogList.setCanceledOnTouchOutside(true);
        mDialogList.setShow(new DialogList.OnDialogListClickListener() {
            @Override
            public void onItemClick(String str) {
                if (str.trim().equals("销售价")) {
                    ToolFile.putBoolean(phone + "ist", true);
                    ToolFile.putBoolean(phone + "isc", false);
                    ToolFile.putBoolean(phone + "isd", false);
                    productList.istprice = true;
                    productList.iscprice = false;
                    productList.isdiao = false;
                } else if (str.trim().equals("成本价")) {
                    ToolFile.putBoolean(phone + "ist", false);
                    ToolFile.putBoolean(phone + "isc", true);
                    ToolFile.putBoolean(phone + "isd", false);
                    productList.istprice = false;
                    productList.iscprice = true;
                    productList.isdiao = false;
                } else if (str.trim().equals("销售价 成本价")) {
                    ToolFile.putBoolean(phone + "ist", true);
                    ToolFile.putBoolean(phone + "isc", true);
                    ToolFile.putBoolean(phone + "isd", false);
                    productList.istprice = true;
                    productList.iscprice = true;
                    productList.isdiao = false;
                }
                // After any choice, the cancel entry included, the label and the adapter's price
                // columns are redrawn from productList without a new request.
                showsort();
                adapter.setType(productList.iscprice, productList.istprice, productList.isdiao);
                adapter.notifyDataSetChanged();
            }
        }, activity, mlist);
        mDialogList.show();
    }

    /**
     * Both flags set shows two lines; only istprice shows the sale-price label; every other
     * combination, both false included, shows the cost-price label.
     */
    private void showsort() {
        boolean bt = productList.iscprice;
        boolean ag = productList.istprice;
        if (bt && ag) {
            tv_sort.setText("销售价\n成本价");
        } else if (ag) {
            tv_sort.setText("销售价");
        } else {
            tv_sort.setText("成本价");
        }


    }




    @Override
    public void doBusiness() {
        super.doBusiness();
    }


    /**
     * Only back is consumed; other keys are left to the default handling. The back key-down cancels
     * loading and finishes only a GoodsActivity host.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (progressSubscriber != null) {
                progressSubscriber.onCancelProgress();
            }
            if (getActivity() instanceof GoodsActivity) {
                closemInputMethodManager();
                getActivity().finish();
            }
            return true;
        }
        return false;
    }

    public static GoodHomeFragment newInstance() {
        return new GoodHomeFragment();
    }

    /**
     * ll_back callbacks are removed while delayRun is still set. delayRun is nulled only when a
     * handler existed, and later callers check it for null before removing it.
     */
    @Override
    public void destroy() {
        imageViewPic = null;
        adapter = null;
        this.progressSubscriber = null;
        permisiontype = 0;
        currentPosition = 0;
        customer = null;
        if (delayRun != null && ll_back != null) {
            ll_back.removeCallbacks(delayRun);
        }
        if (mMyHandler != null) {
            mMyHandler.removeCallbacksAndMessages(null);
            mMyHandler = null;
            delayRun = null;
        }
        pageNumber = 0;
        isRefresh = false;
        report_store = false;
        keywork = null;
        goodDefaultSave = null;
        gvDate = null;
        types = null;
        imageFilePath = null;
        url = null;
        isclear = false;

    }

    /**
     * Created in initView on the thread running it, so menu messages run on that thread's looper.
     * dispatchMessage calls super first and then acts on what == 1, reading obj as the action
     * code. Every action uses the customer stored by onItemClick.
     */
    private class MyHandler extends Handler {

        @Override
        public void dispatchMessage(Message msg) {
            if (msg == null) {
                return;
            }
            super.dispatchMessage(msg);
            if (msg.what == 1) {
                // obj must be an Integer; the cast unboxes it and throws on null.
                int type = (int) msg.obj;
                switch (type) {
                    case 1://停用
                    case 2://删除
                        // ProductStop runs first. Only on success does it call del() and drop the
                        // row at currentPosition locally, without waiting for the delete response.
                        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ProductStop(customer.getGuid()).map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                            @Override
                            public void onNext(GlobalResponse result) {
                                if (result.code == 0) {
                                    del();
                                    adapter.remove(currentPosition);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    String filename = api2 + "Product/ProductStart 返回错误信息 ：" + result.message + "(" + result.code + ")";
                                    ToolDialog.dialogShow(activity, result.code, result.message, filename, 79831);
                                }
                            }
                        }, activity, true, api2 + "Product/ProductStart"));
                        break;
                    case 8:
                        del();
                        break;
                    case 12:
                        GoodTempActivity.start(GoodHomeFragment.this, customer.getGuid());
                        break;
                    case 20:
                        TemplateProAttrInfoActivity.start(getActivity(), customer.getGuid(), 1);
                        break;
                    case 17://分享
                        shareorder();
                        break;
                    case 14://设定条码
                        String names = customer.getName() + " / " + customer.getItemno();
                        CodeInfoListActivty.start(activity, customer.getGuid(), 1, names, customer.getPicurl());
                        break;
                    case 70://编辑商品
                        // Edit also cancels the pending search and the in-flight load first.
                        if (delayRun != null && ll_back != null) {
                            ll_back.removeCallbacks(delayRun);
                        }
                        if (progressSubscriber != null) {
                            progressSubscriber.onCancelProgress();
                        }
                        // The default save is fetched lazily and cached. When none is stored, a
                        // placeholder is created so the guid comparison below always has a value;
                        // the matching product is refused with a dialog.
                        if (goodDefaultSave == null) {
                            goodDefaultSave = ToolString.getInstance().getGoodDefaultSave();
                            if (goodDefaultSave == null) {
                                goodDefaultSave = new GoodDefaultSave();
                                goodDefaultSave.setPguid("00000000-0000-0000-0000-000000000000");
                            }
                        }
                        if (customer.getGuid().equals(goodDefaultSave.getPguid())) {
                            ToolDialog.dialogShow((BaseActivity) getActivity(), "系统定义不能修改");
                        } else {
                            GoodsAddActivity.start(GoodHomeFragment.this, customer.getGuid(), -1, 1);
                        }
                        break;
                    case 16:
                        SearchItemBean searchItemBean = new SearchItemBean();
                        searchItemBean.setName(customer.getName());
                        searchItemBean.setPhone(customer.getItemno() == null ? "" : customer.getItemno());
                        searchItemBean.setGuid(customer.getGuid());
                        searchItemBean.setPguid(customer.getGuid());
                        break;
                }
            }
        }
    }

    /**
     * Path of the image to upload: set to the camera target in uppic, or resolved from the album
     * result in onActivityResult 144.
     */
    private String imageFilePath;

    private void pic() {
        // Both storage and camera grants are needed. Otherwise both are requested, and a later
        // grant re-enters here because permisiontype is 1.
        boolean storage = PermissionMUtil.checkMPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean camara = PermissionMUtil.checkMPermission(getActivity(), Manifest.permission.CAMERA);
        if (storage && camara) {
            uppic();
        } else {
            PermissionMUtil.requestMPermission(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
        }

    }

    private void uppic() {
        DialogAddPic dialog = new DialogAddPic(activity, true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitleText("选择要上传的照片")
                .setChooseAlbumClickListener(new DialogAddPic.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogAddPic sweetAlertDialog) {
                        // Album picks come back as request 144.
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, 144);
                        sweetAlertDialog.dismissWithAnimation();
                    }
                }).setTakePicClickListener(new DialogAddPic.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogAddPic sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                // Every capture writes to the same file under external storage, replacing the
                // previous one; the result comes back as request 44.
                imageFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/filename.jpg";//拍照的照片所要保存在手机的位置以及名字
                File file = new File(imageFilePath);
                Intent open = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri uri;
                // From API 23 the file is shared through FileProvider with authority package name
                // + ".fileprovider" and a read grant; older versions pass a plain file Uri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String packageName = activity.getPackageName() + ".fileprovider";
                    uri = FileProvider.getUriForFile(activity, packageName, file);
                    open.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    uri = Uri.fromFile(file);
                }
                open.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(open, 44);
            }
        })
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // k becomes the index of the first denied permission, or stays -1 when all were granted.
        int k = -1;
        if (requestCode == 123) {
            // An interrupted request answers with empty arrays: nothing was granted.
            if (grantResults.length == 0) {
                return;
            }
            // Indexes grantResults by the permissions index, so both arrays must have the same
            // length.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    k = i;
                    break;
                }
            }
            if (k != -1) {
                String s = permissions[k];
            } else {
                // permisiontype selects the flow to resume after a full grant: 1 retries the
                // picture flow, 2 the scanner, 0 nothing.
                switch (permisiontype) {
                    case 1:
                        pic();
                        break;
                    case 2:
                        camera();
                        break;
                    default:
                        break;
                }
            }

        }
    }

    private void camera() {
        // Set before the check, so a grant delivered later resumes the scanner.
        permisiontype = 2;
        if (PermissionMUtil.checkMPermission(getActivity(), Manifest.permission.CAMERA)) {
            GoodsAddSufaceViewActivity.start(this, 2);
        } else {
            // Where ToolSysEnv's check is true, an explanation dialog goes first: confirm requests
            // the camera permission, cancel only dismisses.
            if (ToolSysEnv.getInstance().isHuaWei()) {
                DialogQx qx = new DialogQx(getActivity());
                qx.setCanceledOnTouchOutside(false);
                qx.setTitleText("申请相机权限\n   客户需要扫描二维码获取二维码数据内容")
                        .setCancerClickListener(new DialogQx.OnCustomDialogClickListener() {
                            @Override
                            public void onClick(DialogQx sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        }).setConfirmClickListener(new DialogQx.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogQx sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        PermissionMUtil.requestMPermission(getActivity(), new String[]{Manifest.permission.CAMERA});
                    }
                });
                qx.show();
            } else {
                PermissionMUtil.requestMPermission(getActivity(), new String[]{Manifest.permission.CAMERA});
            }
        }
    }


    /**
     * The spinner is forced on and the reload runs 30 ms later through refresh(), which turns it
     * off again.
     */
    private void setListener() {
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sw_layout.setRefreshing(true);
                sw_layout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                }, 30);

            }
        });

    }

    /**
     * First load: no keyword, page 1, and loadType 0, which sets the subscriber's flag.
     */
    public void initBean() {
        keywork = null;
        pageNumber = 1;
        initData(true, null, 0);
    }


    public void onViewClicked(View view) {
        // Any in-flight list load is cancelled before every button action.
        if (progressSubscriber != null) {
            progressSubscriber.onCancelProgress();
        }
        switch (view.getId()) {
            case R.id.iv_add:
                GoodsAddActivity.start(this, null, -1, 1);
                break;
            case R.id.iv_saomiao:
                camera();
                break;
            case R.id.tv_right_search:
                // Passes productList and 3; onActivityResult case 3 reads a ProductList back from
                // the "bean" extra.
                GoodSearchActivity.start(this, productList, 3);
                break;
            case R.id.ll_back:
                closemInputMethodManager();
                getActivity().finish();
                break;
            case R.id.tv_sort:
                showOrder();
                break;
        }
    }

    /**
     * Stops the spinner at once and reloads page 1 with the current keyword, but only once the
     * adapter exists.
     */
    public void refresh() {
        if (sw_layout != null) {
            sw_layout.setRefreshing(false);
            pageNumber = 1;
            if (adapter != null) {
                initData(true, keywork, 0);
            }
        }
    }

    private void savePic(List<String> picList) {
        ToolUpPic.getInstance().savePic(picList, (BaseActivity) getActivity(), new ToolUpPic.PicUpBack() {
            @Override
            public void picBack(ArrayList<PicturePostBack> arrayList) {
                // The host's progress dialog is dismissed 300 ms later, and only while ll_back is
                // still bound.
                if (ll_back != null) {
                    ll_back.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((BaseActivity) getActivity()).dismissProgressDialog();
                        }
                    }, 300);

                }

                if (arrayList == null) {
                    Toast.makeText(getActivity(), "图片上传失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The first uploaded URL becomes the shown picture; all URLs are sent as proimages
                // for customer's guid.
                url = arrayList.get(0).getFileurl();
                PicUpLoad picUpLoad = new PicUpLoad();
                List<ImagePic> proimages = new ArrayList<>();
                for (PicturePostBack picturePostBack : arrayList) {
                    ImagePic imagePic = new ImagePic();
                    imagePic.setPicurl(picturePostBack.getFileurl());
                    proimages.add(imagePic);
                }
                picUpLoad.setProimages(proimages);
                picUpLoad.setGuid(customer.getGuid());
                RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).PicUpLoad(picUpLoad).map(new HttpResultFuncAll<>()), new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse result) {
                        if (result.code == 0) {
                            // On success the thumbnail is loaded with a width=200 query, and the
                            // new URL is cached both in customer and in the adapter row at
                            // currentPosition.
                            ImageShowManager.getInstance().setNormalImageCircle(url + "?width=200", imageViewPic);
                            customer.setPicurl(url);
                            adapter.getData().get(currentPosition).setPicurl(url);
                        } else {
                            String filename = api2 + "product/picUpLoad 返回错误信息 ：" + result.message + "(" + result.code + ")";
                            ToolDialog.dialogShow(activity, result.code, result.message, filename, 79831);
                        }
                    }
                }, activity, true, api2 + "product/picUpLoad"));
            }
        });
    }

    private void initData(boolean booleanCloss, final String wd, final int loadType) {
        if (adapter == null) {
            adapter();
        }
        // Writes pageNumber, the page size and the keyword into productList, which the request
        // below reads; the adapter must already exist because getChange calls it.
        getChange(wd);
        // Replaces the field, so later cancels reach this request; the flag is true when isclear
        // is set or loadType is 0.
        progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<Goodsinfo>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<Goodsinfo>> result) {
                isclear = false;
                if (result.code == 0) {
                    if (pageNumber == 1) {
                        // The server total is read only on page 1 and then drives load-more for
                        // later pages.
                        totalcount = result.totalcount;
                    }
                    source(result.data);
                } else {
                    String filename = api2 + "Product/LBProList 返回错误信息 ：" + result.message + "(" + result.code + ")";
                    ToolDialog.dialogShow(activity, result.code, result.message, filename, 79831);
                    // A failed later page is rolled back so the next load-more asks for the same
                    // page again. Example: page 3 fails, pageNumber returns to 2, and the next
                    // attempt requests 3.
                    if (pageNumber > 1) {
                        pageNumber--;
                        adapter.loadMoreFail();
                    }
                }
            }
        }, getActivity(), isclear || loadType == 0, sw_layout, api2 + "Product/LBProList");
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ProductStoreList(productList.getKey(), productList.getPageindex(), productList.getPagesize()).map(new HttpResultFuncAll<>()), progressSubscriber);
    }

    /**
     * A non-empty page 1 replaces the list, and a later non-empty page appends and ends the
     * load-more spinner. An empty or null page 1 clears the list, and any empty page marks
     * load-more as ended.
     */
    private void source(ArrayList<Goodsinfo> arrayList) {
        if (arrayList != null && arrayList.size() != 0) {
            if (pageNumber == 1) {
                sw_layout.setRefreshing(false);
                adapter.setNewData(arrayList);
            } else {
                adapter.addData(arrayList);
                adapter.loadMoreComplete();
            }
        } else {
            if (pageNumber == 1) {
                adapter.setNewData(new ArrayList<Goodsinfo>());
                sw_layout.setRefreshing(false);
            }
            adapter.loadMoreEnd();
        }
    }

    /**
     * Page size is fixed at 20, a null keyword becomes "", and the adapter receives the current
     * price-display flags.
     */
    private void getChange(String wd) {
        productList.setPageindex(pageNumber);
        productList.setPagesize(20);
        productList.setKey((wd == null ? "" : wd));
        adapter.setType(productList.iscprice, productList.istprice, productList.isdiao);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_goods;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        cetSearch.setHint("货号、名称");
        // The handler must exist before the popup menu sends to it.
        mMyHandler = new MyHandler();
        cetSearch.setInputType(InputType.TYPE_CLASS_TEXT);//设置输入类型
        cetSearch.setRawInputType(Configuration.KEYBOARD_QWERTY);//设置输入类型

        cetSearch.setOnEditorActionListener(this);//搜索监听

        // The flags default to sale price shown and the other two off, read from keys prefixed
        // with phone.
        if (productList == null) {
            productList = new ProductList();
        }
        productList.istprice = ToolFile.getBoolean(phone + "ist", true);
        productList.iscprice = ToolFile.getBoolean(phone + "isc", false);
        productList.isdiao = ToolFile.getBoolean(phone + "isd", false);

        // Order matters: productList must hold the flags before the label, the adapter and
        // initBean's first request read them.
        showsort();
        adapter();
        initBean();
    }

    @Override
    public boolean isActionBusiness() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2:
                    // Placing the returned text in the search box fires the text watcher, which
                    // schedules the debounced search.
                    keywork = data.getStringExtra("no");
                    cetSearch.setText(keywork);
                    break;
                case 1:
                    pageNumber = 1;
                    initData(true, keywork, 0);
                    break;
                case 3:
                    pageNumber = 1;
                    // The returned ProductList replaces the current one wholesale. Its flags are
                    // persisted and the label redrawn before page 1 is reloaded.
                    productList = (ProductList) data.getSerializableExtra("bean");
                    ToolFile.putBoolean(phone + "ist", productList.istprice);
                    ToolFile.putBoolean(phone + "isc", productList.iscprice);
                    ToolFile.putBoolean(phone + "isd", productList.isdiao);
                    showsort();
                    initData(true, keywork, 0);
                    break;
                case 44:
                    // The camera wrote to imageFilePath, set when the capture started.
                    ArrayList<String> picList = new ArrayList<>();
                    picList.add(imageFilePath);
                    savePic(picList);

                    break;
                case 144:
                    // From API 19 the picked Uri is resolved with handleImageOnKitKat, otherwise
                    // with handleImageBeforeKitKat; the resulting path is then uploaded.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        //4.4 以上系统使用这个方法处理图片
                        imageFilePath = ImgUtil.getInstance().handleImageOnKitKat(activity, data);
                    } else {
                        imageFilePath = ImgUtil.getInstance().handleImageBeforeKitKat(activity, data);
                    }
                    ArrayList<String> stringList = new ArrayList<>();
                    stringList.add(imageFilePath);
                    savePic(stringList);
                    break;
            }
        }
    }
}
