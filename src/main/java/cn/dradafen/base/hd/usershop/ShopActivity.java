/*
 * Lists shops in a RecyclerView, loaded either from the local ShopDao table or from the
 * shop/shoplist endpoint on api2, and then either opens ShopAddActivity to edit a shop or returns
 * the tapped shop's name and guid to the caller. The start overloads put mode flags into the
 * Intent, and initView reads them back into fields. doBusiness, pull-to-refresh, an OK result for
 * request code 1 and the re-login callback all call initData. initData chooses the source from
 * isnet and issale and passes the list to source or source3, each of which replaces the adapter's
 * data. Whether a typeId extra was given decides between edit mode and selection mode.
 */
package cn.dradafen.base.hd.usershop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.usershop.adapter.ShopAdapter;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.Shop;
import cn.dradafen.base.modle.ShopDao;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolSql;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

import java.util.ArrayList;

public class ShopActivity extends BaseActivity implements ShopAdapter.IOnItemClickListener {

    TextView tvCenter;
    View tvRightBtn;
    Toolbar toolbar;
    RecyclerView rl_list;
    SwipeRefreshLayout sw_layout;
    private ProgressSubscriber<GlobalResponse<GlobalResponse<ArrayList<Shop>>>> progressSubscriber;
    /**
     * isnet picks remote over local loading and isall controls whether source prepends an extra
     * entry; shop_edit and shop_view hold permission results read once in initView.
     */
    private boolean shop_edit, shop_view, isnet, isall;
    /**
     * Set to 0 before a re-login starts, and callBack reloads only while it is 0.
     */
    private int netType=0;
    private BaseActivity activity;
    /**
     * keywork is sent as the search keyword in the issale 2 request; select holds the typeId
     * extra, and a non-null value turns on selection mode.
     */
    private String keywork = null, select = null;
    private ShopAdapter mshopAdapter;
    /**
     * A value of 2 (also the default when the extra is absent) calls shoplist with the keyword,
     * and any other value calls ShopListAll.
     */
    private int issale = 2;
    private ShopDao shopDao;
    /**
     * Handed to ToolLogin when the server answers 1011, so the list reloads once the re-login flow
     * calls back.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            if (netType==0) {
                initData(true, keywork, 0);
            }
        }
    };

    /**
     * Remote edit-mode launch: it passes no typeId and asks for no result, and it does nothing if
     * a ShopActivity is already on top.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ShopActivity.class);
        intent.putExtra("isnet", true);
        intent.putExtra("title", "店/仓管理");
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof ShopActivity)) {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }

    }

    /**
     * Local-database launch whose result arrives under the given code; a non-null typeId makes
     * tapping a shop return it.
     */
    public static void start(Activity activity, boolean isall, int issale, String title, String typeId, int code) {
        Intent intent = new Intent();
        intent.setClass(activity, ShopActivity.class);
        intent.putExtra("isall", isall);
        intent.putExtra("issale", issale);
        intent.putExtra("title", title);
        intent.putExtra("isnet", false);
        intent.putExtra("typeId", typeId);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof ShopActivity)) {
            activity.startActivityForResult(intent, code);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    /**
     * Same as the Activity overload, but the result goes to the fragment's onActivityResult;
     * getActivity must be non-null because the transition runs on it.
     */
    public static void start(Fragment fragment, boolean isall, int issale, String title, String typeId, int code) {
        Activity activity=fragment.getActivity();
        Intent intent = new Intent();
        intent.setClass(activity, ShopActivity.class);
        intent.putExtra("isall", isall);
        intent.putExtra("issale", issale);
        intent.putExtra("title", title);
        intent.putExtra("isnet", false);
        intent.putExtra("typeId", typeId);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof ShopActivity)) {
            fragment.startActivityForResult(intent, code);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    /**
     * issale 3 sends initData to the ShopListAll branch, and typeId "1" makes this a selection
     * launch that hides the add button.
     */
    public static void start(Activity activity, int RequestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, ShopActivity.class);
        intent.putExtra("isall", true);
        intent.putExtra("issale", 3);
        intent.putExtra("title", "选择调入门店");
        intent.putExtra("isnet", true);
        intent.putExtra("typeId", "1");
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof ShopActivity)) {
            activity.startActivityForResult(intent, RequestCode);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public void destroy() {
        // Clears adapter data and resets the mode flags so the finished screen holds no list or
        // host reference.
        super.destroy();
        if (null != mshopAdapter) {
            mshopAdapter.setNewData(null);
        }
        mshopAdapter = null;
        progressSubscriber = null;
        shop_view = shop_edit = isnet = isall = false;
        issale = 0;
        keywork = select = null;
        activity = null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_shophd;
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
    public void initView(View view, Bundle savedInstanceState) {
        setListener();
        WindowUtils.showRight(this);
        activity = this;
        // shop_edit is read again in onShopClick, so a change after this point affects taps on
        // rows but not the add button.
        shop_edit = permisstionsUtils.getPermissions("shop_edit");
        shop_view = permisstionsUtils.getPermissions("shop_view");
        Intent intent = getIntent();
        isnet = intent.getBooleanExtra("isnet", false);
        issale = intent.getIntExtra("issale", 2);
        select = intent.getStringExtra("typeId");
        isall = intent.getBooleanExtra("isall", true);
        String title = intent.getStringExtra("title");
        tvCenter.setText(title);
        tvRightBtn.setVisibility(View.VISIBLE);
        // In selection mode the add button stays hidden and only picking a shop is offered.
        if (null != select) {
            tvRightBtn.setVisibility(View.GONE);
        }
        ArrayList<Shop> list = new ArrayList<>();
        // The adapter starts empty and is filled only through setNewData in source or source3.
        mshopAdapter = new ShopAdapter(R.layout.item_activtiy_shophd, list, this, select);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(linearLayoutManager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(mshopAdapter);

    }

    private void setListener() {
        //刷新
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is cleared 30 ms later, before reloading; sw_layout is null-checked
                // because unbind may null it before the runnable runs.
                sw_layout.setRefreshing(true);
                sw_layout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (null != sw_layout) sw_layout.setRefreshing(false);
                        initData(true, keywork, 0);
                    }
                }, 30);
            }
        });

    }

    @Override
    public void doBusiness() {
        initData(true, keywork, 0);
    }

    /**
     * The keywork parameter hides the field and is only sent in the issale 2 request; page == 0 is
     * passed to ProgressSubscriber as its boolean flag.
     */
    private void initData(boolean showDialog, String keywork, int page) {
        if (!isnet) {
            try {
                // The DAO is fetched once and cached; the query loads every row with no filter,
                // and any exception is passed to ToolSql with the activity.
                if (null == shopDao)
                    shopDao = MyApplication.getInstance().getDaoSession().getShopDao();
                ArrayList<Shop> list = (ArrayList<Shop>) shopDao.queryBuilder().list();
                source(list);
            } catch (Exception e) {
                ToolSql.getInstance().down(0, activity, e);
            }
        } else if (issale == 2) {
            progressSubscriber = new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse<ArrayList<Shop>>>() {
                @Override
                public void onNext(GlobalResponse<ArrayList<Shop>> bbBaseResponse) {
                    // Code 1011 starts a re-login with the loginPost JSON saved in ToolFile, code
                    // 0 shows the data, and any other code opens a dialog whose remark names the
                    // endpoint, message and code.
                    if (bbBaseResponse.code == 1011) {
                        netType=0;
                        LoginPost loginPost= ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"),LoginPost.class);
                        new ToolLogin(null,2,callBack)
                                .jump(loginPost,0);
                    } else if (bbBaseResponse.code == 0) {
                        ArrayList<Shop> data = bbBaseResponse.data;
                        source(data);
                    } else {
                        String remark = api2 + "shop/shoplist" + " 返回错误：" + bbBaseResponse.message + "(" + bbBaseResponse.code + ")";
                        ToolDialog.dialogShow(activity, bbBaseResponse.code, bbBaseResponse.message, remark, 79831);
                    }
                }
            }, activity, page == 0, sw_layout, api2 + "shop/shoplist");
            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                    .shoplist(keywork, issale + "")
                    .map(new HttpResultFuncAll<>()), progressSubscriber);

        } else {
            // Covers every issale other than 2, such as 3 from the request-code overload; it sends
            // no keyword, and source3 shows the whole response.
            progressSubscriber = new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse<ArrayList<Shop>>>() {
                @Override
                public void onNext(GlobalResponse<ArrayList<Shop>> bbBaseResponse) {
                    if (bbBaseResponse.code == 1011) {
                        netType=0;
                        LoginPost loginPost= ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"),LoginPost.class);
                        new ToolLogin(null,2,callBack)
                                .jump(loginPost,0);
                    } else if (bbBaseResponse.code == 0) {
                        ArrayList<Shop> data = bbBaseResponse.data;
                        source3(data);
                    } else {
                        String remark = api2 + "shop/shoplist" + " 返回错误：" + bbBaseResponse.message + "(" + bbBaseResponse.code + ")";
                        ToolDialog.dialogShow(activity, bbBaseResponse.code, bbBaseResponse.message, remark, 79831);
                    }
                }
            }, activity, page == 0, sw_layout, api2 + "shop/shoplist");
            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                    .ShopListAll()
                    .map(new HttpResultFuncAll<>()), progressSubscriber);
        }

    }

    /**
     * Copies the response into a new list, using an empty list when data is null, so the adapter
     * never receives null.
     */
    private void source3(ArrayList<Shop> data) {
        ArrayList<Shop> list = new ArrayList<>();
        if (null==data){
            data= new ArrayList<>();
        }
        list.addAll(data);
        mshopAdapter.setNewData(list);
    }

    /**
     * Keeps only shops whose guid equals the value stored under phone + "sguid". If isall is
     * false, a synthetic Shop with a fixed guid goes first; for example, three shops with one
     * match give two rows.
     */
    private void source(ArrayList<Shop> data) {
        ArrayList<Shop> list = new ArrayList<>();
        if (!isall) {
            Shop shop = new Shop();
            shop.setGuid("00000000-0000-0000-0000-000000000000");
            shop.setName("全部");
            list.add(shop);
        }
        String sguid = ToolFile.getString(phone + "sguid");
        // A null response is treated as empty, so the loop runs zero times and only the synthetic
        // entry (if any) is shown.
        if (null==data){
            data= new ArrayList<>();
        }
        for (Shop alldatum : data) {
            if (alldatum.getGuid().equals(sguid)) {
                list.add(alldatum);
            }
        }
        mshopAdapter.setNewData(list);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            case R.id.tv_right_btn:
                // Opening ShopAddActivity with a null guid requires both ispay and the shop_edit
                // permission; each missing condition gets its own dialog.
                if (ispay) {
                    if (shop_edit) {
                        ShopAddActivity.start(this, null);
                    } else {
                        ToolDialog.dialogShow(activity, "没有权限");
                    }
                } else {
                    ToolDialog.dialogShowPer(activity, "请联系400-000-0000，开通相关的功能");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShopActivity activity = (ShopActivity) this.activity;
        // Only an OK result for request code 1 reloads, and it clears the keyword so the full list
        // comes back.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            keywork = null;
            initData(true, null, 0);

        }
    }

    @Override
    public void onShopClick(View view, Shop item) {

        // With no select, a tap edits the shop by guid under the same ispay and permission checks;
        // otherwise the shop's name and guid are returned with RESULT_OK and the screen closes.
        if (null == select) {
            if (ispay) {
                boolean permissions = permisstionsUtils.getPermissions("shop_edit");
                if (permissions) {
                    ShopAddActivity.start(this, item.getGuid());
                } else {
                    ToolDialog.dialogShow(activity, "没有权限");
                }
            } else {
                ToolDialog.dialogShowPer(activity, "请联系400-000-0000，开通相关的功能");
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra("name", item.getName());
            intent.putExtra("guid", item.getGuid());
            activity.setResult(RESULT_OK, intent);
            activity.finish();
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
        }
    }
}
