/*
 * Shows how many pieces of one goods each store holds, one row per store, colour and size. start
 * opens the screen with the goods id and title, and initView reads them back and installs an empty
 * list. doBusiness then calls initData, which posts the id with store detail switched on and fills
 * the list from the reply. A reply code of 1011 hands the saved login to ToolLogin together with
 * callBack, whose back() sends the same request again.
 */
package cn.dradafen.base.hd.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.ProductList;
import cn.dradafen.base.modle.StockDetailBean;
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
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stock of one goods by store, colour and size.
 */
public class StockDetailActivity extends BaseActivity {
    private StockDetailActivity activity;
    private String pguid;
    private StockAdapter adapter;

    /**
     * Passed to ToolLogin when the server answers 1011; its back() repeats initData with the same
     * pguid, so the list can fill without reopening the screen.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            initData();
        }
    };

    /**
     * Callers pass the goods id and the title text; both travel as intent extras that initView
     * reads back.
     */
    public static void start(Activity activity, String pguid, String name) {
        Intent intent = new Intent(activity, StockDetailActivity.class);
        intent.putExtra("pguid", pguid);
        intent.putExtra("name", name);
        // Skips the launch when a StockDetailActivity is already on top, so a quick second tap
        // cannot stack a second copy of the screen.
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof StockDetailActivity)) {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.act_stockdetailhd;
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
    public void resume() {
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        activity = this;
        pguid = getIntent().getStringExtra("pguid");
        ((TextView) view.findViewById(R.id.tv_center)).setText(getIntent().getStringExtra("name"));
        view.findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            }
        });
        RecyclerView rl_list = view.findViewById(R.id.rl_list);
        rl_list.setLayoutManager(new MyLinearLayoutManager(activity));
        // Starts empty; rows appear only when initData gets code 0 and setNewData swaps in the
        // reply list.
        adapter = new StockAdapter(R.layout.item_stockdetailhd, new ArrayList<StockDetailBean>());
        rl_list.setAdapter(adapter);
    }

    @Override
    public void doBusiness() {
        initData();
    }

    private void initData() {
        ProductList productList = new ProductList();
        productList.setPguid(pguid);
        // Asks the server to split the stock by store, which is what the sname column of each row
        // shows.
        productList.setIsdetailstore(true);
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ProStore_AdvanceDetail_V5(productList)
                        .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<StockDetailBean>>>() {
                    @Override
                    public void onNext(GlobalResponse<ArrayList<StockDetailBean>> response) {
                        // 1011 triggers a re-login built from the login request stored under
                        // loginPost; any code other than 0 or 1011 opens an error dialog that
                        // carries the path, message and code.
                        if (response.code == 1011) {
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                        } else if (response.code == 0) {
                            adapter.setNewData(response.data);
                        } else {
                            String msg = api2 + "Product/ProStore_AdvanceDetail_V5 返回错误信息 ：" + response.message + "(" + response.code + ")";
                            ToolDialog.dialogShow(activity, response.code, response.message, msg, 79831);
                        }
                    }
                }, activity, true, api2 + "Product/ProStore_AdvanceDetail_V5"));
    }

    @Override
    public void destroy() {
        super.destroy();
        // Clears the adapter and self references held in fields once the screen is torn down.
        adapter = null;
        activity = null;
    }

    static class StockAdapter extends BaseQuickAdapter<StockDetailBean, BaseViewHolder> {
        StockAdapter(int layoutResId, List<StockDetailBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StockDetailBean item) {
            // A row with a null item is left as bound. For colour Red, size M and quantity 5 the
            // row reads Red/M and 5; a null colour or size prints as null, since that is how Java
            // string joining treats it. The quantity is joined to an empty string so it reaches
            // setText as text.
            if (item == null || helper == null) return;
            helper.setText(R.id.tv_sname, item.getSname());
            helper.setText(R.id.tv_colorsize, item.getColorname() + "/" + item.getSizename());
            helper.setText(R.id.tv_quantity, "" + item.getQuantity());
        }
    }
}
