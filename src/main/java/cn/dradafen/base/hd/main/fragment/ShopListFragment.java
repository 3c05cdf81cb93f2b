/*
 * Lists shops, keeping only the one whose guid matches the guid stored under the current phone.
 * doBusiness calls initData, which skips loading when the parent StoreFragment reports a page
 * other than 0. load sends the shoplist request, and its listener passes the returned rows to
 * source, which filters them and fills the adapter. add and onShopClick open the shop editor only
 * when both ispay and the shop_edit permission hold; otherwise they show a dialog.
 */
package cn.dradafen.base.hd.main.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.base.BaseFragmentV4;
import cn.dradafen.base.hd.usershop.ShopAddActivity;
import cn.dradafen.base.hd.usershop.adapter.ShopAdapter;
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
import cn.dradafen.label.R;

import java.util.ArrayList;

/**
 * 门店列表
 */
public class ShopListFragment extends BaseFragmentV4 implements ShopAdapter.IOnItemClickListener {


    RecyclerView rl_list;
    SwipeRefreshLayout sw_layout;
    private ShopAdapter mshopAdapter;
    private ShopDao shopDao;
    /**
     * Holds the subscriber of the latest request; each call to load replaces it.
     */
    private ProgressSubscriber<GlobalResponse<GlobalResponse<ArrayList<Shop>>>> progressSubscriber;
    private int netType = 0;

    public static ShopListFragment newInstance() {
        return new ShopListFragment();
    }

    @Override
    public boolean isActionBusiness() {
        return false;
    }

    @Override
    public int bindLayout() {
        return R.layout.act_shoplisthd;
    }

    @Override
    public void destroy() {
        // source checks mshopAdapter for null, so a response that arrives after destroy finds no
        // adapter and is dropped.
        if (mshopAdapter != null)
            mshopAdapter.setNewData(null);
        mshopAdapter = null;
    }

    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            if (netType == 0) {
                //网络请求
                initData(true, 0);
            }
        }
    };

    public void add() {
        // Without ispay, the contact dialog is shown whatever the permission is. The permission is
        // checked only for paying accounts.
        if (ispay) {

            // null opens the editor for a new shop, whereas onShopClick passes an existing shop's
            // guid.
            if (permisstionsUtils.getPermissions("shop_edit")) {
                //透传参数
                ShopAddActivity.start(this, null);
            } else {
                ToolDialog.dialogShow(activity, "没有权限");
            }
        } else {

            ToolDialog.dialogShowPer(activity, "请联系400-000-0000，开通相关的功能");
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        ArrayList<Shop> list = new ArrayList<>();
        // The list starts empty until source fills it. Passing this routes row clicks to
        // onShopClick.
        mshopAdapter = new ShopAdapter(R.layout.item_activtiy_shophd, list, this, "");

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);

        rl_list.setLayoutManager(layoutManager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(mshopAdapter);
    }

    @Override
    public void doBusiness() {
        //网络请求
        initData(true, 0);
    }

    /**
     * Under a StoreFragment parent, loads only when getPos returns 0, the shop-list tab. A -1,
     * meaning MainActivity is not on the store page, also skips the load. With any other parent,
     * or none, it always loads.
     */
    private void initData(boolean isInit, int type) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null&&parentFragment instanceof StoreFragment) {
            StoreFragment storeFragment = (StoreFragment) parentFragment;

            if (storeFragment.getPos() != 0) {
                return;
            }

            load();
        } else {

            load();
        }

    }


    private void load() {

        SubscriberOnNextListener<GlobalResponse<ArrayList<Shop>>> listGlobalResponse = new SubscriberOnNextListener<GlobalResponse<ArrayList<Shop>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<Shop>> listGlobalResponse) {

                //判断请求结果返回值
                if (listGlobalResponse.code == 0) {
                    // Code 0 counts as success. data may be null, and source turns that into an
                    // empty list.
                    ArrayList<Shop> rows = listGlobalResponse.data;

                    source(rows);

                } else {
                    // The message joins the api2 base, the request path, the server message and
                    // the code, and is shown alongside the raw code and message.
                    String msg = api2 + "shop/shoplist" + " 返回错误：" + listGlobalResponse.message + "(" + listGlobalResponse.code + ")";
                    ToolDialog.dialogShow(activity, listGlobalResponse.code, listGlobalResponse.message, msg, 79831);
                }
            }
        };


        // The request calls shoplist with an empty string and "2". HttpResultFuncAll maps the
        // response before listGlobalResponse receives it.
        progressSubscriber = new ProgressSubscriber(listGlobalResponse, activity, false, sw_layout, api2 + "shop/shoplist");
        //设置请求
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).shoplist("", "2")
                .map(new HttpResultFuncAll<ArrayList<Shop>>()), progressSubscriber);
    }

    private void source(ArrayList<Shop> shopList) {


        // The key is phone followed by "sguid"; the guid stored there decides which shop is kept.
        String upguid = ToolFile.getString(phone + "sguid");

        // A null result becomes an empty list, so the adapter is cleared rather than left showing
        // old rows.
        if (shopList == null) {
            shopList = new ArrayList<Shop>();
        }

        ArrayList<Shop> list = new ArrayList<>();
        // Keeps shops whose guid equals upguid. For example, rows with guids A, B, C and a stored
        // B leave just [B].
        for (Shop shop : shopList) {

            if (shop.getGuid().equals(upguid)) {
                list.add(shop);
            }

        }

        if (mshopAdapter != null)
            mshopAdapter.setNewData(list);
    }

    /**
     * 修改门店
     */
    @Override
    public void onShopClick(View view, Shop s) {
        // Same gating as add, but passes the clicked shop's guid so the editor opens that existing
        // shop.
        if (ispay) {

            if (permisstionsUtils.getPermissions("shop_edit")) {
                //透传参数
                ShopAddActivity.start(this, s.getGuid());
            } else {
                ToolDialog.dialogShow(activity, "没有权限");
            }
        } else {

            ToolDialog.dialogShowPer(activity, "请联系400-000-0000，开通相关的功能");
        }
    }


}
