/*
 * Shows a paged list of settlement records for one shop over a date range, loaded from
 * DateSettle/DateSettleList in pages of 20. initView reads the saved shop and sets a default
 * range, and doBusiness requests the first page. Pull-to-refresh, the date picker, a returned shop
 * choice and the re-login callback all go through initData, which may skip loading when nested in
 * FinancesFragment. The response handler in load replaces the list for page 1 and appends later
 * pages. onLoadMoreRequested advances the page until the adapter holds totalcount rows.
 */
package cn.dradafen.base.hd.finance.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.base.BaseFragmentV4;
import cn.dradafen.base.hd.finance.BalanceActivity;
import cn.dradafen.base.hd.finance.adapter.BalanceListRecycleAdapter;
import cn.dradafen.base.hd.main.MainActivity;
import cn.dradafen.base.hd.main.fragment.FinancesFragment;
import cn.dradafen.base.hd.widget.dialog.PopDialogDate;
import cn.dradafen.base.modle.DateSettleListBack;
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
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class BalanceListFragment extends BaseFragmentV4 implements BaseQuickAdapter.RequestLoadMoreListener {

    TextView tvCenter;
    Toolbar toolbar;
    RecyclerView rl_list;
    SwipeRefreshLayout sw_layout;
    TextView tvShop;
    TextView tv_date;
    private BaseActivity activity;
    private BalanceListRecycleAdapter adapter;
    /**
     * This is a 1-based page index sent with each request: page 1 replaces the list and any higher
     * page appends to it.
     */
    private int pageNumber = 1;

    public static BalanceListFragment newInstance() {
        return new BalanceListFragment();
    }

    /**
     * Clears the list, the query values and the pending progress. With sguid, bdate or edate null,
     * any later load returns before sending, so a late refresh or login callback issues no
     * request.
     */
    @Override
    public void destroy() {
        if (adapter != null) {
            adapter.setNewData(null);
        }
        adapter = null;
        sguid = null;
        bdate = null;
        edate = null;
        if (progressSubscriber != null)
            progressSubscriber.onCancelProgress();
        progressSubscriber = null;
    }

    @Override
    public int bindLayout() {
        return R.layout.act_balance_listhd;
    }

    @Override
    public boolean isActionBusiness() {
        return true;
    }

    private boolean isRefresh = true;
    private String sguid = null;
    private String bdate = null;
    private String edate = null;

    @Override
    public void initView(View view) {
        super.initView(view);
        tvCenter.setText("结算记录");

        // When hosted by MainActivity the toolbar is hidden. Any other host gets
        // WindowUtils.showRight, and the cast requires that host to be an AppCompatActivity.
        if (getActivity() instanceof MainActivity) {
            toolbar.setVisibility(View.GONE);
        } else {
            WindowUtils.showRight((AppCompatActivity) getActivity());
        }

        // Shop name and guid come from ToolFile under keys prefixed with phone. sguid must be
        // non-null for load to send anything.
        String snamestr = ToolFile.getString(phone + "sname");
        sguid = ToolFile.getString(phone + "sguid");

        tvShop.setText(snamestr);

        // The default range runs from getdateOlderMonth2() to getdate(), and these strings are
        // sent unchanged as the request bounds.
        bdate = ToolDateTime.getInstance().getdateOlderMonth2();
        edate = ToolDateTime.getInstance().getdate();
        tv_date.setText(bdate + " 到 " + edate);

        tv_date.setOnTouchListener(l);

        // The cast requires a BaseActivity host. The field is set before the layout manager below,
        // which takes it as its context.
        activity = (BaseActivity) getActivity();
        setListener();

        ArrayList<DateSettleListBack> arrayList = new ArrayList<>();
        adapter = new BalanceListRecycleAdapter(R.layout.item_balancelisthd, arrayList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // The bounds check ignores clicks on positions past the data, such as a load-more
                // footer row.
                if (position < adapter.getData().size()) {
                    onNewsItemClick(null, adapter.getItem(position));
                }
            }
        });
        // Scrolling rl_list to its end calls onLoadMoreRequested on this fragment.
        adapter.setOnLoadMoreListener(this, rl_list);

        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this.activity);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(linearLayoutManager);

        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(adapter);

    }

    private void setListener() {
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner shows briefly and is cleared after 30 ms, just before page 1 is
                // requested again.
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
    }

    /**
     * This is the first load once the view is ready, and it still passes through initData's parent
     * check.
     */
    @Override
    public void doBusiness() {
        pageNumber = 1;
        initData(true);
    }

    /**
     * Holds the most recent request so that destroy, back and clicks can cancel its progress. Each
     * load replaces it.
     */
    private ProgressSubscriber<GlobalResponse<GlobalResponse<ArrayList<DateSettleListBack>>>> progressSubscriber = null;

    /**
     * Under a FinancesFragment parent, a load happens only while the parent's getPos() returns 3.
     * With any other parent, or none, it always loads.
     */
    private void initData(final boolean b) {
        Fragment fragmentDate = getParentFragment();
        if (fragmentDate instanceof FinancesFragment) {
            FinancesFragment fragment = (FinancesFragment) fragmentDate;
            if (fragment != null && fragment.getPos() != 3) {
                return;
            }
            load();
        } else {
            load();
        }
    }

    /**
     * All three query values are required; if any is null the request is dropped without notice.
     */
    private void load() {
        if (sguid == null)
            return;
        if (bdate == null)
            return;
        if (edate == null)
            return;

        progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<DateSettleListBack>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<DateSettleListBack>> model) {
                // Code 1011 sets netType to 0 and starts ToolLogin with the stored loginPost JSON.
                // The callBack passed to ToolLogin then reloads through initData.
                if (model.code == 1011) {
                    netType = 0;

                    LoginPost mLogin = ToolGson.getInstance().jsonToBean(ToolFile.getString(
                            "loginPost"), LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                    toolLogin.jump(mLogin, 0);
                } else if (model.code == 0) {
                    ArrayList<DateSettleListBack> modelList = model.data;
                    // totalcount is read only from the first page's response, and it caps later
                    // load-more requests.
                    if (pageNumber == 1) {
                        totalcount = model.totalcount;
                    }
                    // An empty result on page 1 shows an empty list and stops the spinner. On any
                    // page, an empty result ends load-more so the footer stops requesting.
                    if (modelList == null || modelList.size() == 0) {
                        if (pageNumber == 1) {
                            ArrayList<DateSettleListBack> modelList2 = new ArrayList<>();
                            adapter.setNewData(modelList2);
                            sw_layout.setRefreshing(false);
                        }
                        adapter.loadMoreEnd();
                        return;
                    }


                    if (pageNumber == 1) {
                        sw_layout.setRefreshing(false);
                        adapter.setNewData(modelList);
                    } else {
                        adapter.addData(modelList);
                        adapter.loadMoreComplete();
                    }

                } else {
                    // For other codes, a failed later page rolls pageNumber back so the next
                    // load-more retries it. For example, a failure on page 3 leaves pageNumber at
                    // 2 and the retry requests 3 again. The dialog receives the endpoint plus
                    // message and code in sbioeno.
                    String sbioeno = api2 + "DateSettle/DateSettleList 返回错误信息 ：" +
                            model.message + "(" + model.code + ")";
                    if (pageNumber > 1) {
                        pageNumber -= 1;
                        adapter.loadMoreFail();
                    }
                    ToolDialog.dialogShow(activity, model.code, model.message, sbioeno, 79831);
                }

            }

        }, activity, true, sw_layout, api2 + "DateSettle/DateSettleList");

        // Sends the shop guid, the range bounds, the page number and page size 20 as strings.
        // HttpResultFuncAll maps the response before progressSubscriber receives it.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                .DateSettleList(sguid, bdate, edate, "" + pageNumber
                        , "" + 20).map(new HttpResultFuncAll<ArrayList<DateSettleListBack>>()), progressSubscriber);
    }


    /**
     * Advances the page before requesting, and onNext's error branch undoes this increment when a
     * later page fails.
     */
    private void loadData() {
        pageNumber += 1;
        initData(true);
    }

    /**
     * Zero lets callBack reload after re-login, and it is set to 0 each time re-login starts.
     */
    private int netType = 0;

    /**
     * Back cancels the pending progress and closes the activity; every other key is left to the
     * default handling.
     */
    public boolean onKeyDown(int Keycode, KeyEvent event) {
        if ((Keycode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (progressSubscriber != null)
                progressSubscriber.onCancelProgress();
            activity.finish();
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            return true;
        }
        return false;
    }

    /**
     * Every click first cancels the pending progress, including the one that opens the date
     * picker.
     */
    public void onViewClicked(View view) {
        if (progressSubscriber != null)
            progressSubscriber.onCancelProgress();
        switch (view.getId()) {
            case R.id.ll_back:
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            case R.id.tv_date:
                // The picker starts from the current range. Choosing a new range updates the label
                // and reloads from page 1.
                PopDialogDate popDialogDate = new PopDialogDate(activity, bdate, edate, new PopDialogDate.DateBack() {
                    @Override
                    public void date(String b, String e) {
                        bdate = b;
                        edate = e;
                        tv_date.setText(bdate + " 到 " + edate);
                        pageNumber = 1;
                        initData(true);
                    }
                });
                popDialogDate.showUp(tv_date, x, y);
                break;
        }

    }


    /**
     * Load-more continues while totalcount exceeds the rows held. With totalcount 45 and pages of
     * 20, rows go 20, then 40, then 45, and at 45 load-more is disabled instead of requesting page
     * 4.
     */
    @Override
    public void onLoadMoreRequested() {
        if (adapter == null) {
            return;
        }
        if (adapter.getData() == null) {
            return;
        }
        isRefresh = false;
        if (totalcount > adapter.getData().size()) {
            loadData();
            return;
        }
        adapter.setEnableLoadMore(false);
    }

    /**
     * Opens BalanceActivity for the tapped record's guid, passing the shop name currently shown.
     */
    public void onNewsItemClick(View view, DateSettleListBack partModel) {
        BalanceActivity.start(activity, partModel.getGuid(), tvShop.getText().toString().trim());
    }

    //门店选择回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 carries a shop choice in the guid and name extras. The chosen shop
        // replaces sguid and the list reloads from page 1.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            String guid = data.getStringExtra("guid");
            String name = data.getStringExtra("name");
            tvShop.setText(name);
            sguid = guid;
            pageNumber = 1;
            initData(true);
        }
    }


    /**
     * ToolLogin runs this after re-login. While netType is 0 it reloads the current pageNumber
     * through initData.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            if (netType == 0) {
                initData(true);
            }
        }
    };


}
