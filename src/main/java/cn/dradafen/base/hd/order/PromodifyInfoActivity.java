/*
 * Shows a pull-to-refresh list of tracking records for the product given by the "guid" extra, each
 * showing old and current item number and name, last update time, and a modified marker.
 * doBusiness and each refresh call initData, which fetches the records from the promodifyinfo
 * endpoint and replaces the adapter's data. Response code 1011 starts a re-login whose callback
 * fetches the list again, code 0 fills the list, and any other code shows an error dialog. Tapping
 * a record opens GoodsAddActivity for that record's product, and an OK result for request 1
 * reloads the list.
 */
package cn.dradafen.base.hd.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.good.GoodsAddActivity;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.PromodifyInfo;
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
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品信息跟踪
 */

public class PromodifyInfoActivity extends BaseActivity {
    TextView tvCenter;
    Toolbar toolbar;
    RecyclerView rl_list;
    SwipeRefreshLayout sw_layout;
    /**
     * Filled from the intent in initView and sent as the request's only parameter.
     */
    private String guid = "";

    private PromodifyInfoAdapter adapter;

    /**
     * Starts without expecting a result, and is skipped when this screen is already on top.
     */
    public static void start(Activity activity, String guid) {
        Intent intent = new Intent();
        intent.putExtra("guid", guid);
        intent.setClass(activity, PromodifyInfoActivity.class);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof PromodifyInfoActivity))
            activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_stay_recyclerhd;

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
    public void destroy() {
        super.destroy();
        guid = null;
        // Empties the adapter's list before the adapter reference is dropped.
        if (adapter != null) adapter.setNewData(null);
        adapter = null;
    }


    @Override
    public void resume() {

    }

    @Override
    public void initView(View contentView, Bundle savedInstanceState) {
        tvCenter.setText("商品信息跟踪");
        WindowUtils.showRight(this);
        guid = getIntent().getStringExtra("guid");
        List<PromodifyInfo> data = new ArrayList<>();
        // The adapter starts with an empty list, and initData later replaces it with server data.
        adapter = new PromodifyInfoAdapter(R.layout.item_promodifyinfohd, data);

        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        layoutmanager.setSmoothScrollbarEnabled(true);
        layoutmanager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(layoutmanager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The position is checked against the current list size so a tap on a row that no
                // longer exists is ignored.
                if (i < PromodifyInfoActivity.this.adapter.getData().size())
                    onItemClickshow(PromodifyInfoActivity.this.adapter.getData().get(i));
            }
        });


        setListener();//下拉刷新

    }

    private void setListener() {
        //setOnRefreshListener 下拉刷新监听
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //进度条
                sw_layout.setRefreshing(true);

                // The spinner is stopped after 30 ms and the list is then reloaded. Nothing is done
                // once unbind and destroy have cleared sw_layout or the adapter.
                sw_layout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (sw_layout == null || adapter == null)
                            return;
                        sw_layout.setRefreshing(false);
                        //刷新列表
                        initData(true);
                    }
                }, 30);

            }
        });

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Closes the screen with the reverse of the opening transition.
                finish();
                overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
        }
    }

    @Override
    public void doBusiness() {
        // First load when the screen opens.
        initData(true);
    }

    /**
     * 加载列表数据
     */
    private void initData(boolean needDialog) {
        SubscriberOnNextListener<GlobalResponse<ArrayList<PromodifyInfo>>> SubscriberOnNextListener2 = new SubscriberOnNextListener<GlobalResponse<ArrayList<PromodifyInfo>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<PromodifyInfo>> messageResponse) {

                // Code 1011 clears netType and logs in again with the saved LoginPost; the
                // callback then fetches the list again.
                if (messageResponse.code == 1011) {
                    netType = 0;

                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (messageResponse.code == 0) {
                    // A null data field is shown as an empty list instead of leaving the old rows.
                    List<PromodifyInfo> data = messageResponse.data;
                    if (data == null) data = new ArrayList<>();
                    adapter.setNewData(data);
                } else
                    ToolDialog.dialogShow(PromodifyInfoActivity.this, messageResponse.code, messageResponse.message, api2 + "Product/promodifyinfo 返回错误信息 ：" + messageResponse.message + "(" + messageResponse.code + ")", 79831);

            }
        };
        // Builds the request from the api2 base URL and guid, unwraps it through
        // HttpResultFuncAll, and subscribes with a progress subscriber that is given sw_layout.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).promodifyinfo(guid).map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(SubscriberOnNextListener2, this, true, sw_layout, api2 + "Product/promodifyinfo"));
    }

    public void onItemClickshow(PromodifyInfo post) {
        // Opens the product screen for the record's pguid.
        GoodsAddActivity.start(this, post.getPguid(), null, -1, 1, 0);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //不同的返回值做不同的处理
        switch (resultCode) {
            // Only an OK result for request code 1 reloads the list; other results are ignored.
            case RESULT_OK:
                switch (requestCode) {
                    case 1:
                        initData(true);
                        break;
                }
                break;
        }
    }

    /**
     * Checked by the login callback; the 1011 branch sets it to 0 before re-login so the list
     * reloads afterwards.
     */
    private int netType = 0;
    /**
     * Called by ToolLogin after the re-login started in initData.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            if (netType == 0) initData(true);

        }
    };

    /**
     * 自定义adapter
     */

    private class PromodifyInfoAdapter extends BaseQuickAdapter<PromodifyInfo, BaseViewHolder> {


        public PromodifyInfoAdapter(int layoutResId, List<PromodifyInfo> data) {
            super(layoutResId, data);

        }

        /**
         * Fills one row: rows with a null record or holder are left unfilled, and each label is
         * prefixed with its caption before the record's value.
         */
        @Override
        protected void convert(BaseViewHolder baseViewHolder, PromodifyInfo o) {
            if (o == null || baseViewHolder == null)
                return;
            baseViewHolder.setText(R.id.tv_orderitemno, "原货号：" + o.getOrderitemno());
            baseViewHolder.setText(R.id.tv_proitemno, "现货号：" + o.getProitemno());
            baseViewHolder.setText(R.id.tv_ordername, "原名称：" + o.getOrdername());
            baseViewHolder.setText(R.id.tv_proname, "现名称：" + o.getProname());
            baseViewHolder.setText(R.id.tv_time, "最后更新时间：" + ToolString.getInstance().geTime2(o.getUpdatetime()));
            // The modified marker is visible only for records flagged as modified.
            baseViewHolder.setVisible(R.id.tv_ismody, o.isIsmodify());


        }

        @Override
        public long getItemId(int i) {
            // Item ids are positions, so they change whenever the list is replaced.
            return i;
        }
    }

}
