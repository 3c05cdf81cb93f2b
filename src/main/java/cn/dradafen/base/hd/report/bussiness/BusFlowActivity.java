/*
 * Shows a paged, sortable list of flow entries for one account. start puts the guid, name, shouri
 * and bdate into the intent, and initView copies them into one SBDetailAccountList request.
 * initData sends that request with the current page, a page size of 20, the sort order and the
 * showcancel flag. The first page replaces the adapter's rows and records totalcount, and later
 * pages are appended when the list asks for more. Pull-to-refresh, the sort toggle and the
 * showcancel toggle restart at page 1. Tapping a row opens the detail screen for that entry's id.
 */
package cn.dradafen.base.hd.report.bussiness;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.finance.FinancesAccountFlowShowActivity;
import cn.dradafen.base.act.adapter.FinancesAccountFlowAdapter;
import cn.dradafen.base.modle.FeesBean;
import cn.dradafen.base.modle.SBDetailAccountList;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class BusFlowActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * shouri travels as an int; initView reads it back with a default of 1 and sends it as
     * feetype.
     */
    public static void start(Activity mActivity, String aguid, int shouri, String name, String bdate) {
        Intent intent = new Intent(mActivity, BusFlowActivity.class);
        intent.putExtra("guid", aguid);
        intent.putExtra("name", name);
        intent.putExtra("shouri", shouri);
        intent.putExtra("bdate", bdate);
        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @BindView(R.id.rl_list)
    RecyclerView rl_list;
    @BindView(R.id.tv_center)
    TextView tvCenter;

    private FinancesAccountFlowAdapter adapter;
    private BusFlowActivity activity;

    /**
     * This is a 1-based page index, sent as pageindex. loadData advances it, and a failed later
     * page steps it back.
     */
    private int pageNumber = 1;
    private boolean isRefresh = true;
    @BindView(R.id.ll_cancle)
    LinearLayout ll_cancle;
    //是否显示作废
    boolean showcancel;
    @BindView(R.id.tgbtn_cancle)
    ToggleButton tgbtn_cancle;
    /**
     * Each initData call replaces this, so it holds only the latest request's subscriber.
     */
    private ProgressSubscriber<GlobalResponse<GlobalResponse<ArrayList<FeesBean>>>> progressSubscriber = null;
    @BindView(R.id.sw_layout)
    SwipeRefreshLayout sw_layout;
    private SBDetailAccountList sbDetailAccountList;
    private String aguid, name, bdate;
    private int shouri;

    @Override
    public int bindLayout() {
        return R.layout.activity_bus_flowhd;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    /**
     * The value is empty until initView sets it to desc. option turns any value other than asc
     * into asc.
     */
    String sort = "";
    @BindView(R.id.rl_optiontime)
    View rl_optiontime;

    /**
     * This runs on a click on rl_optiontime. Starting from desc, the first tap sets asc with
     * iconxllls and the next sets desc with iconxll2ls. Each tap reloads from page 1, so pages in
     * the old order are not mixed with the new.
     */
    void option() {
        if (sort.equals("asc")) {
            sort = "desc";
            iv_optiontime.setImageResource(R.drawable.iconxll2ls);
        } else {
            sort = "asc";
            iv_optiontime.setImageResource(R.drawable.iconxllls);
        }
        pageNumber = 1;
        isRefresh = true;
        initData(true);
    }

    @BindView(R.id.iv_optiontime)
    ImageView iv_optiontime;

    @Override
    public void resume() {

    }

    /**
     * This clears the adapter's rows and resets paging and the intent values. Afterwards adapter
     * is null, so onLoadMoreRequested does nothing because of its null check.
     */
    @Override
    public void destroy() {
        if (adapter != null) {
            adapter.setNewData(null);
        }
        adapter = null;
        adapter = null;
        showcancel = false;
        isRefresh = false;
        pageNumber = 0;
        aguid = null;
        aguid = null;
        name = null;
        bdate = null;
        shouri = 0;
    }

    @Override
    public void initView(View rooView, Bundle savedInstanceState) {
        activity = this;


        WindowUtils.showRight(this);
        Intent intent = getIntent();
        // This row holds the tgbtn_cancle toggle that drives showcancel.
        ll_cancle.setVisibility(View.VISIBLE);
        aguid = intent.getStringExtra("guid");
        name = intent.getStringExtra("name");
        bdate = intent.getStringExtra("bdate");
        // Descending is the starting order, so the first tap in option picks asc.
        sort = "desc";
        tvCenter.setText(name + "账户流水");
        shouri = intent.getIntExtra("shouri", 1);
        setListener();
        // The request object is built once and reused. initData overwrites only the paging, sort
        // and showcancel fields before each send, so guid, bdate and feetype stay as read from the
        // intent.
        sbDetailAccountList = new SBDetailAccountList();
        sbDetailAccountList.bsdate = bdate;
        sbDetailAccountList.aguid = aguid;
        sbDetailAccountList.feetype = shouri;
        ArrayList<FeesBean> data_list = new ArrayList<>();
        adapter = new FinancesAccountFlowAdapter(R.layout.item_fianacesaccount_flowhd, data_list);
        // The adapter calls onLoadMoreRequested on this activity when rl_list scrolls to its end.
        adapter.setOnLoadMoreListener(this, rl_list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions outside the loaded data are ignored. The row is read from the
                // activity's adapter field rather than the callback's parameter.
                if (position < BusFlowActivity.this.adapter.getData().size()) {
                    onNewsItemClick(null, BusFlowActivity.this.adapter.getData().get(position));
                }
            }
        });
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(activity);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(layoutManager);

        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(adapter);

    }

    private void setListener() {
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is shown, then hidden 30 ms later by the posted runnable, which also
                // reloads page 1.
                sw_layout.setRefreshing(true);
                if (sw_layout != null) {
                    sw_layout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (sw_layout != null) {
                                sw_layout.setRefreshing(false);
                            }
                            pageNumber = 1;
                            isRefresh = true;
                            initData(true);
                        }
                    }, 30);
                }
            }
        });
        tgbtn_cancle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A change of filter restarts at page 1, so rows loaded under the old setting are
                // replaced.
                showcancel = isChecked;
                pageNumber = 1;
                initData(true);
            }
        });
    }

    @Override
    public void doBusiness() {
        initData(true);
    }

    /**
     * visibleLoading goes to ProgressSubscriber together with the activity and the endpoint path.
     * Every caller here passes true.
     */
    private void initData(boolean visibleLoading) {
        progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<FeesBean>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<FeesBean>> responselist) {
                // Code 0 means success. Any other code rolls back a later page and shows an error
                // dialog.
                if (responselist.code == 0) {
                    //请求成功
                    ArrayList<FeesBean> feesBeanArrayList = responselist.data;
                    // totalcount is taken only from page 1, so the limit that onLoadMoreRequested
                    // checks stays fixed while paging.
                    if (pageNumber == 1) {
                        totalcount = responselist.totalcount;
                    }
                    // A null or empty page 1 empties the list. An empty result on any page ends
                    // loading more.
                    if (feesBeanArrayList == null || feesBeanArrayList.size() == 0) {
                        if (pageNumber == 1) {
                            ArrayList<FeesBean> data = new ArrayList<>();
                            adapter.setNewData(data);
                            sw_layout.setRefreshing(false);
                        }
                        adapter.loadMoreEnd();
                    } else {
                        if (pageNumber == 1) {
                            sw_layout.setRefreshing(false);
                            adapter.setNewData(feesBeanArrayList);
                        } else {
                            adapter.addData(feesBeanArrayList);
                            adapter.loadMoreComplete();
                        }
                    }

                } else {
                    // A failed later page restores pageNumber so the retry asks for the same page.
                    // For example, if page 3 fails, pageNumber returns to 2, and loadMoreFail lets
                    // the list request again, which moves it to 3.
                    if (pageNumber > 1) {
                        pageNumber--;
                        adapter.loadMoreFail();
                    }
                    String downMsg = api2 + "DateSettle/SBDetailAccountList_V1 返回错误信息 ：" + responselist.message + "(" + responselist.code + ")";
                    ToolDialog.dialogShow(activity, responselist.code, responselist.message, downMsg, 79831);
                }
            }

        }, activity, visibleLoading, api2 + "DateSettle/SBDetailAccountList_V1");
        // These fields are set just before sending, so each send carries the current page, sort
        // and filter.
        sbDetailAccountList.showcancel = showcancel;
        sbDetailAccountList.pageindex = pageNumber;
        sbDetailAccountList.pagesize = 20;
        sbDetailAccountList.sort = sort;
        // The response passes through HttpResultFuncAll and then reaches progressSubscriber's
        // onNext.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                .SBDetailAccountList(sbDetailAccountList).map

                        (new HttpResultFuncAll<GlobalResponse<ArrayList<FeesBean>>>()), progressSubscriber);
    }

    /**
     * 下一页
     */

    private void loadData() {
        // The page advances before the send, and onNext restores it if the server returns an error
        // code.
        pageNumber++;
        initData(true);
    }

    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        // The switch is on the clicked view's id, and only ll_back is handled.
        switch (view.getId()) {

            case R.id.ll_back:
                finish();
                break;
        }
    }


    public void onNewsItemClick(View view, FeesBean bean) {
        // The detail screen is keyed by the entry's id alone.
        FinancesAccountFlowShowActivity.start(BusFlowActivity.this, bean.getId());

    }

    @Override
    public void onLoadMoreRequested() {
        if (adapter != null) {
            if (adapter.getData() != null) {
                isRefresh = false;
                // More pages are requested only while fewer rows are loaded than totalcount. For
                // example, with totalcount 45 and 40 rows, page 3 is loaded; at 45 rows loading
                // more is switched off.
                if (totalcount > adapter.getData().size()) {
                    loadData();

                } else {
                    adapter.setEnableLoadMore(false);
                }
            }
        }
    }

}
