/*
 * Shows the product sync list for a cguid, otherguid and synctime passed in by
 * SyncProListActivity. start puts the three strings into the intent and launches this screen for a
 * result with request code 1. initView reads them back and sets up pull-to-refresh and the list
 * adapter, then doBusiness sends the first initData request. Code 1011 reruns login and reloads
 * through callBack, and any other non-zero code shows an error dialog. The load-more listener
 * raises pageNumber and requests again while totalcount is larger than the number of loaded items.
 */
package cn.dradafen.base.hd.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.setting.adapter.ProListAdapter;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.ProSynclist;
import cn.dradafen.base.modle.SyncProList;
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

import java.util.ArrayList;

public class ProSyncActivity extends BaseActivity {

    ImageView llBack;
    TextView tvCenter;
    RecyclerView lvList;
    SwipeRefreshLayout sw_layout;
    LinearLayout llRoot;

    /**
     * Set in initView and used as the context for the layout manager, the error dialog and the
     * progress subscriber; cleared in destroy.
     */
    private ProSyncActivity activity;
    private String cguid;
    private String otherguid;
    private String synctime;

    private ProListAdapter adapter;
    /**
     * Starts at 1, goes back to 1 on pull-to-refresh, goes up by one on each load-more request,
     * and is set to 0 in destroy.
     */
    private int pageNumber = 1;// 页面
    private boolean isRefresh = true;//刷新
    private int netType = 0;
    /**
     * Given to ToolLogin on a 1011 response; when login finishes it repeats initData as long as
     * netType is 0.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            if (netType == 0) {
                initData();
            }
        }
    };

    @Override
    public void destroy() {
        super.destroy();
        if (adapter!=null) {
            adapter.setNewData(null);
        }
        adapter = null;
        activity = null;
        isRefresh = false;
        pageNumber = 0;
        cguid = null;
        otherguid = null;
        synctime = null;
    }

    /**
     * The caller must be a SyncProListActivity because the result goes back to it under request
     * code 1.
     */
    public static void start(SyncProListActivity context, String cguid, String otherguid,String synctime) {
        Intent intent = new Intent(context, ProSyncActivity.class);
        intent.putExtra("cguid", cguid);
        intent.putExtra("otherguid", otherguid);
        intent.putExtra("synctime", synctime);
        // If a ProSyncActivity is already on top, no intent is sent and no transition is applied.
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof ProSyncActivity)) {
            context.startActivityForResult(intent,1);
            context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_stay_recyclerhd;
    }

    @Override
    public void resume() {

    }

    @Override
    public void initView(View convertView, Bundle savedInstanceState) {
        Intent intent = getIntent();
        cguid = intent.getStringExtra("cguid");
        otherguid = intent.getStringExtra("otherguid");
        // getStringExtra returns null for a missing extra, and such a null value is passed on to
        // the request as it is.
        synctime = intent.getStringExtra("synctime");

        tvCenter.setText("同步商品列表");
        setListener();
        // activity must be set before adapter(), because the layout manager is created with it.
        activity = this;
        adapter();
    }

    private void setListener() {
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Unlike the service list screen, the spinner is turned off inside the delayed
                // runnable before the reload starts, not by the response.
                sw_layout.setRefreshing(true);
                sw_layout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (sw_layout!=null) {
                            sw_layout.setRefreshing(false);
                        }
                        // A refresh restarts paging at the first page before requesting again.
                        pageNumber=1;
                        initData();
                    }
                }, 30L);
            }
        });
    }

    private void adapter() {
        ArrayList<SyncProList> newdata=new ArrayList<>();
        adapter = new ProListAdapter(R.layout.item_synclisthd, newdata);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests arriving after destroy has cleared the adapter are ignored.
                if (adapter == null || adapter.getData() == null) {
                    return;
                }
                // For example, with totalcount 45 and 40 items loaded, the next page is requested.
                // With 40 of 40, load-more is turned off and stays off.
                if (totalcount > adapter.getData().size()) {
                    pageNumber++;
                    initData();
                } else {
                    adapter.setEnableLoadMore(false);
                }
            }
        }, lvList);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                int size = adapter.getData().size();
            }
        });

        MyLinearLayoutManager manager = new MyLinearLayoutManager(activity);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        lvList.setLayoutManager(manager);
        lvList.setHasFixedSize(true);
        lvList.setNestedScrollingEnabled(false);
        // A linear list, unlike the grid used on the service list screen.
        lvList.setAdapter(adapter);

    }

    @Override
    public void doBusiness() {
        // The first load happens here, after initView has set up the adapter and read the extras.
        initData();
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    private void initData() {
        // The three intent values are sent as they are, and the progress dialog is always shown.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).GetSyncProList(cguid,otherguid,synctime)
                .map(new HttpResultFuncAll<GlobalResponse<ProSynclist>>()), new ProgressSubscriber<GlobalResponse<ProSynclist>>(new SubscriberOnNextListener<GlobalResponse<ProSynclist>>() {
            @Override
            public void onNext(GlobalResponse<ProSynclist> data) {
                // Code 1011 restores the saved LoginPost and reruns login; callBack then repeats
                // the request.
                if (data.code == 1011) {
                    netType = 0;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (data.code != 0) {
                    String failNetPath = api2 + " Company/ProSynclist 返回错误信息 ：" + data.message + "(" + data.code + ")";
                    ToolDialog.dialogShow(activity, data.code, data.message, failNetPath, 79831);
                }
            }
        }, activity, true, api2 + " Company/ProSynclist"));
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    /**
     * Called by the binder when ll_back is tapped; it closes the screen.
     */
    public void onClick() {
        finish();
    }

}
