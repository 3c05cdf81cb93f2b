/*
 * Shows a paged, pull-to-refresh list of points records, filtered by a date range and a service
 * type. initView sets the default date range, then setListener builds the adapter and the refresh
 * and load-more hooks. doBusiness makes the first request through initData. Each response goes to
 * source, which replaces or appends list data depending on pageNumber. The date popup, the type
 * picker result in onActivityResult, pull-to-refresh, and code 1011 (through callBack) all start a
 * new request. The first three reset to page 1.
 */
package cn.dradafen.base.hd.company;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.usershop.UserShopActivity;
import cn.dradafen.base.hd.widget.dialog.PopDialogDate;
import cn.dradafen.base.modle.AddPost;
import cn.dradafen.base.modle.AddServiceList;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.ToolDateTime;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

//积分记录
public class IntegralActivity extends BaseActivity {
    private Adapter adapter;
    RecyclerView rl_list;
    SwipeRefreshLayout sw_layout;
    /**
     * 1-based page index sent as pageindex; it also decides whether a response replaces the list
     * or is appended.
     */
    private int pageNumber = 1;
    private boolean isRefresh = false;
    TextView tv_save;
    private String bdate;
    private String edate;
    TextView tvCenter;
    private int servicetype;
    private String cguid;
    TextView tv_date;
    TextView tv_servicetype;
    /**
     * Holds the subscriber of the most recent request only; it is replaced on every initData call
     * and cancelled by onViewClicked and destroy.
     */
    private ProgressSubscriber<GlobalResponse<GlobalResponse<ArrayList<AddServiceList>>>> progressSubscriber = null;

    public static void start(Activity activity, String id) {
        Intent rebateIntent = new Intent(activity, IntegralActivity.class);
        rebateIntent.putExtra("integer", id);
        // The launch is skipped when an IntegralActivity is already on top, so repeated taps do
        // not stack copies.
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof IntegralActivity)) {
            activity.startActivity(rebateIntent);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    /**
     * Clears list data and filters and cancels any pending request so that no late response
     * reaches the adapter.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (adapter != null)
            adapter.setNewData(null);
        adapter = null;
        pageNumber = 0;
        servicetype = 0;
        edate = null;
        bdate = null;
        cguid = null;
        isRefresh = false;
        if (progressSubscriber != null)
            progressSubscriber.onCancelProgress();
    }

    private int netType = 0;
    /**
     * Runs after ToolLogin finishes the re-login started on response code 1011, and repeats the
     * current request without the progress flag.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            if (netType == 0)
                initData(false);
        }
    };

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public int bindLayout() {
        return R.layout.act_intelisthd;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvCenter.setText("积分记录");
        WindowUtils.showRight300(this);
        // The company filter comes from a stored string whose key is the phone value followed by
        // "cguid".
        cguid = ToolFile.getString(phone + "cguid");
        // The default range runs from getdateOlderMonth(-3) to getdate(). The request sends it as
        // bdate and edate, and tv_date shows it as "start 到 end".
        bdate = ToolDateTime.getInstance().getdateOlderMonth(-3);
        edate = ToolDateTime.getInstance().getdate();
        tv_date.setText(bdate + " 到 " + edate);
        setListener();
    }

    /**
     * Builds the empty adapter and wires load-more and pull-to-refresh, both of which fetch
     * through initData.
     */
    private void setListener() {
        ArrayList<AddServiceList> users = new ArrayList<>();
        adapter = new Adapter(R.layout.item_intehd, users);
        MyLinearLayoutManager mLayoutManager = new MyLinearLayoutManager(this);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(mLayoutManager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (adapter != null && adapter.getData() != null) {
                    isRefresh = false;
                    // More pages are fetched only while the server total exceeds the rows held.
                    // Example: totalcount 45 with 40 rows loaded asks for page 3; with 45 loaded,
                    // load-more is switched off.
                    if (totalcount > adapter.getData().size()) {
                        pageNumber++;
                        initData(true);
                    } else {
                        adapter.setEnableLoadMore(false);
                    }
                }
            }
        }, rl_list);
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sw_layout.setRefreshing(true);
                if (sw_layout != null)
                    sw_layout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (sw_layout != null)
                                sw_layout.setRefreshing(false);
                            pageNumber = 1;
                            initData(true);
                        }
                    }, 30);
            }
        });
    }

    private void initData(final boolean isShow) {
        // The page number at request time is captured so that onNext can discard responses made
        // stale by a later refresh or filter change.
        final int page = pageNumber;

        progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<AddServiceList>>>() {
                                                          @Override
                                                          public void onNext(GlobalResponse<ArrayList<AddServiceList>> globalResponse) {
                                                              // Example: page 2 is requested, then the user picks
                                                              // a new date range, which sets pageNumber to 1. When
                                                              // the page-2 response arrives, 2 != 1, so it is
                                                              // dropped and does not append to the new list.
                                                              if (page != pageNumber) return;
                                                              // Code 1011 starts a login with the saved LoginPost;
                                                              // the request itself is repeated later by callBack,
                                                              // not here.
                                                              if (globalResponse.code == 1011) {
                                                                  netType = 0;
                                                                  LoginPost po = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                                                                  ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                                                                  toolLogin.jump(po, 0);
                                                              } else if (globalResponse.code == 0) {
                                                                  // totalcount is taken only from the first page, and
                                                                  // load-more compares against it for all later pages.
                                                                  if (pageNumber == 1)
                                                                      totalcount = globalResponse.totalcount;
                                                                  source(globalResponse.data);
                                                              } else {
                                                                  String error = api2 + "AddService/List" + " 返回错误信息 ：" + globalResponse.message + "(" + globalResponse.code + ")";
                                                                  ToolDialog.dialogShow(IntegralActivity.this, globalResponse.code, globalResponse.message, error, 79831);
                                                                  // On a failed page beyond the first, the counter
                                                                  // steps back so that the next load-more asks for the
                                                                  // same page again.
                                                                  if (pageNumber > 1 && adapter != null) {
                                                                      pageNumber--;
                                                                      adapter.loadMoreFail();
                                                                  }
                                                              }
                                                          }
                                                      },
                        this, true, sw_layout, api2 + "AddService/List");
        AddPost po = new AddPost();
        po.pageindex = pageNumber;
        // Page size 20 is the unit the load-more arithmetic in setListener assumes when pageNumber
        // is advanced.
        po.pagesize = 20;
        po.servicetype = servicetype;
        po.bdate = bdate;
        po.cguid = cguid;
        po.edate = edate;
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).AddServiceList(po).map(new HttpResultFuncAll<ArrayList<AddServiceList>>()),
                progressSubscriber);
    }

    /**
     * Applies one page of results: page 1 replaces the adapter data and stops the refresh spinner;
     * later pages are appended and load-more is marked complete.
     */
    private void source(ArrayList<AddServiceList> data) {
        if (data == null || data.size() == 0) {
            if (pageNumber == 1) {
                ArrayList<AddServiceList> users = new ArrayList<>();
                adapter.setNewData(users);
                sw_layout.setRefreshing(false);
            }
            // An empty or null page ends load-more on any page. On page 1 the list is first
            // cleared, so stale rows from an earlier filter are not left showing.
            adapter.loadMoreEnd();
            return;
        }
        if (pageNumber == 1) {
            sw_layout.setRefreshing(false);
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void doBusiness() {
        initData(true);
    }

    /**
     * Each row shows the service name, time, previous value, change and balance of one
     * AddServiceList record.
     */
    public class Adapter extends BaseQuickAdapter<AddServiceList, BaseViewHolder> {

        public Adapter(int layoutResId, List<AddServiceList> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddServiceList item) {
            if (item == null || helper == null) return;
            helper.setText(R.id.tv_type, item.servicename);
            helper.setText(R.id.tv_time, "" + ToolString.getInstance().geTime(item.astime));
            helper.setText(R.id.tv_dec, "原积分：" + item.currvalue);
            // A row with a non-zero increasevalue shows the increase; otherwise it shows
            // decreasevalue, in red.
            helper.setText(R.id.tv_inc, item.increasevalue != 0 ? "增加积分: " + item.increasevalue : "减少积分：" + item.decreasevalue);
            helper.setTextColor(R.id.tv_inc, item.increasevalue != 0 ? getResources().getColor(R.color.textFA952E) : Color.RED);
            helper.setText(R.id.tv_bal, "剩余积分：" + item.balancevalue);
        }


        @Override
        public long getItemId(int position) {
            // Row IDs are simply positions, so they do not identify records across data changes.
            return position;
        }

    }

    @Override
    public void resume() {

    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    public void onViewClicked(View view) {
        // Any click first cancels the in-flight request; a new filter then issues its own request,
        // and back leaves the screen.
        if (progressSubscriber != null)
            progressSubscriber.onCancelProgress();
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            case R.id.tv_date:
                // The popup starts from the current range; a chosen range updates the label and
                // reloads from page 1.
                new PopDialogDate(this, bdate, edate, new PopDialogDate.DateBack() {
                    @Override
                    public void date(String b, String e) {
                        bdate = b;
                        edate = e;
                        tv_date.setText(bdate + " 到 " + edate);
                        pageNumber = 1;
                        initData(true);
                    }
                }).showUp(tv_date);
                break;
            case R.id.tv_servicetype:
                // Request code 25 is the one onActivityResult checks to apply the chosen type.
                UserShopActivity.start(this, 47, "积分消耗/获取类型", null, servicetype, null, -1, 25);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data or without RESULT_OK leave the current filter and list untouched.
        if (data == null) return;
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 25) {
            // The picked type's "id" extra becomes the servicetype filter (0 when absent), and its
            // "name" becomes the label before the reload from page 1.
            servicetype = data.getIntExtra("id", 0);
            String name = data.getStringExtra("name");
            tv_servicetype.setText(name);
            pageNumber = 1;
            initData(true);
        }
    }

}
