/*
 * Shows the money flow of one account over a date range as a paged list with summary totals.
 * initView builds a SearchBean from the guid and name extras and a default range, and doBusiness
 * then loads page 1. Every request goes through initData, whose callback fills the totals on page
 * 1 and then replaces or appends rows. Pull-to-refresh, the date pickers answering through
 * MyHandler, and the re-login callback all call initData again, resetting or reusing pageNumber.
 * onLoadMoreRequested advances pages until totalcount rows are loaded.
 */
package cn.dradafen.base.act.finances;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.act.adapter.FinancesAccountFlowAdapter;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.AccountFlow;
import cn.dradafen.base.modle.AccountFlowPost;
import cn.dradafen.base.modle.FeesBean;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.SearchBean;
import cn.dradafen.base.modle.UsersBean;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.TimePickerHelp;
import cn.dradafen.base.utils.ToolDateTime;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.joda.time.LocalDate;

public class FinancesAccountFlowActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * pageNumber is the 1-based pageindex sent to the server. Page 1 replaces the list and
     * summary, and higher pages append. A failed higher page is stepped back so the next load-more
     * asks for it again.
     */
    private int pageNumber = 1;
    private boolean isRefresh = true;

    private FinancesAccountFlowAdapter adapter;
    private FinancesAccountFlowActivity activity;

    /**
     * The subscriber is replaced on every initData call. It is kept here so the back key, ll_back
     * and destroy can cancel the request currently in flight.
     */
    private ProgressSubscriber<GlobalResponse<GlobalResponse<AccountFlow>>> progressSubscriber = null;

    /**
     * These view fields are package-visible so FinancesAccountFlowActivity$$ViewBinder can assign
     * them.
     */
    TextView tvCenter; // 标题
    RecyclerView rl_list; // 列表
    SwipeRefreshLayout sw_layout; // 刷新
    TextView tvAmount;//期末
    TextView tv_init_amount;//期初
    TextView tvInAmount;//收入
    TextView tvOutAmount;//支出
    TextView tv_bdate;
    TextView tv_edate;

    private SearchBean searchBean;
    private MyHandler mMyHandler;
    /**
     * feedate holds the raw value of the last date-picker message. The displayed date can differ
     * when today's date is substituted for it.
     */
    private String feedate;

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public int bindLayout() {
        return R.layout.act_financesaccount_flow;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        activity = this;
        // 标题
        tvCenter.setText("账户流水");
        //列表搜索条件
        searchBean = new SearchBean();
        // The guid and name extras come from start. They become the single entry of the account
        // filter aguids.
        String guid = getIntent().getStringExtra("guid");
        String name = getIntent().getStringExtra("name");

        // The handler exists before any date tap, because onViewClicked passes it to
        // TimePickerHelp.
        mMyHandler = new MyHandler();

        //初始化默认搜索
        searchBean.setBdate(ToolDateTime.getInstance().getdateOlderMonth2());
        // The default range runs from ToolDateTime.getdateOlderMonth2 to getdate. The same strings
        // go into the two date fields, whose text later prefills the pickers.
        searchBean.setEdate(ToolDateTime.getInstance().getdate());
        searchBean.setFguids(null);
        ArrayList<UsersBean> accountlist = new ArrayList<>();
        UsersBean usersBean = new UsersBean();
        usersBean.setSguid(guid);
        usersBean.setName(name);
        accountlist.add(usersBean);
        searchBean.setAguids(accountlist);
        searchBean.setShowcancel(false);
        searchBean.type = 11;
        searchBean.setTimetype(2);

        //开始日期
        tv_bdate.setText(searchBean.getBdate());
        //结束
        tv_edate.setText(searchBean.getEdate());

        setListener();

        // 设置adapter
        ArrayList<FeesBean> list = new ArrayList<>();
        adapter = new FinancesAccountFlowAdapter(R.layout.item_fianacesaccount_flow, list);
        // Load-more is attached to rl_list. Scrolling to the end calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, rl_list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions outside the loaded data are ignored, so only existing rows open the
                // detail screen.
                if (position < FinancesAccountFlowActivity.this.adapter.getData().size())
                    onNewsItemClick(null, FinancesAccountFlowActivity.this.adapter.getData().get(position));
            }
        });

        MyLinearLayoutManager manager = new MyLinearLayoutManager(activity);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);

        rl_list.setLayoutManager(manager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(adapter);

    }

    private void setListener() {
        // A pull shows the spinner and, 30 ms later, hides it, resets to page 1 and reloads. The
        // reload's callback also stops refreshing when it answers.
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
                            isRefresh = true;
                            initData(true);
                        }
                    }, 30);

            }
        });
    }

    @Override
    public void doBusiness() {
        initData(true);
    }

    /**
     * 获取提交对象
     */
    private AccountFlowPost getAccountFlowPost() {
        AccountFlowPost dt = new AccountFlowPost();
        // Both user lists are flattened to strings by getArrayUsersBeanString. The other fields
        // are copied from searchBean as they are.
        dt.setAguids(ToolString.getInstance().getArrayUsersBeanString(searchBean.getAguids()));
        dt.setFguids(ToolString.getInstance().getArrayUsersBeanString(searchBean.getFguids()));
        dt.setPageindex(pageNumber);
        // The page size is fixed at 20, so a totalcount of 45 is served as pages of 20, 20 and 5
        // rows.
        dt.setPagesize(20);
        dt.setShowcancel(searchBean.isShowcancel());
        dt.setBdate(searchBean.getBdate());
        dt.setEdate(searchBean.getEdate());
        return dt;
    }


    private void initData(boolean isStart) {
        // Each call builds a fresh ProgressSubscriber whose onNext handles three cases: code 1011,
        // code 0 for success, and any other code as an error.
        progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<AccountFlow>>() {
            @Override
            public void onNext(GlobalResponse<AccountFlow> httpResult) {
                // Code 1011 leaves the list alone. It hands the login post saved under "loginPost"
                // to ToolLogin, whose callBack reruns this request with the same pageNumber.
                if (httpResult.code == 1011) {
                    netType = 0;

                    String spPost = ToolFile.getString("loginPost");
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(spPost, LoginPost.class);

                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                    toolLogin.jump(loginPost, 0);
                } else if (httpResult.code == 0) {
                    AccountFlow bean = httpResult.data;

                    ArrayList<FeesBean> beans = bean.getFees();
                    // The summary, including totalcount that governs load-more, is read only from
                    // page 1.
                    if (pageNumber == 1) {
                        AccountFlow.SummaryBean summary = bean.getSummary();
                        totalcount = summary.getTotalcount();
                        // Amounts are divided by 1000 before formatting. For example, an outamount
                        // of 2500000 becomes 2500.0, which is formatted and then passed to
                        // insertComma with 3.
                        tvOutAmount.setText(ToolString.getInstance().insertComma("" + ToolString.getInstance().format(summary.getOutamount() / 1000d), 3));
                        tvInAmount.setText(ToolString.getInstance().insertComma("" + ToolString.getInstance().format(summary.getInamount() / 1000d), 3));
                        //期末
                        double allamount = summary.getInamount() / 1000d - summary.getOutamount() / 1000d;
                        tvAmount.setText(ToolString.getInstance().insertComma("" + ToolString.getInstance().format(allamount), 3));
                        tv_init_amount.setText(ToolString.getInstance().insertComma("" + ToolString.getInstance().format(summary.getInitamount() / 1000.0), 3));
                    }

                    // An empty page 1 clears the list and the spinner. Any empty page ends
                    // load-more so no further pages are requested.
                    if (beans == null || beans.size() == 0) {
                        if (pageNumber == 1) {
                            ArrayList<FeesBean> list = new ArrayList<>();
                            adapter.setNewData(list);
                            sw_layout.setRefreshing(false);
                        }
                        adapter.loadMoreEnd();
                    } else {
                        if (pageNumber == 1) { // 刷新
                            sw_layout.setRefreshing(false);
                            adapter.setNewData(beans);
                        } else {
                            adapter.addData(beans);
                            adapter.loadMoreComplete();
                        }
                    }
                } else {
                    // Only pages above 1 are rolled back. A failed page 3 sets pageNumber to 2,
                    // and the next load-more increments it to 3 again. The dialog shows the server
                    // message and code together with the endpoint.
                    if (pageNumber > 1) {
                        pageNumber--;
                        adapter.loadMoreFail();
                    }
                    String text = api2 + "Finance/AccountFlow_V1 返回错误信息 ：" + httpResult.message + "(" + httpResult.code + ")";
                    ToolDialog.dialogShow(activity, httpResult.code, httpResult.message, text, 79831);
                }
            }
        }, activity, true, api2 + "Finance/AccountFlow_V1");
        AccountFlowPost accountFlowPost = getAccountFlowPost();
        // The response is mapped by HttpResultFuncAll before it reaches progressSubscriber.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).AccountFlow_V1(accountFlowPost)
                .map(new HttpResultFuncAll<>()), progressSubscriber);
    }

    /**
     * loadData increments the page before requesting, so onNext sees the new pageNumber.
     */
    private void loadData() {
        pageNumber++;
        initData(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back cancels the progress display and returns -1 (Activity.RESULT_OK) to the caller.
        // Other keys go on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK // 监控/拦截/屏蔽返回键
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (progressSubscriber != null) {
                progressSubscriber.onCancelProgress();
            }
            Intent i = new Intent();
            activity.setResult(RESULT_OK, i);
            activity.finish();
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * ll_back repeats the back-key exit. The date fields open a picker prefilled with their
     * current text. The picker answers through mMyHandler with what 99 for the start date and 100
     * for the end date.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back: {
                if (progressSubscriber != null) {
                    progressSubscriber.onCancelProgress();
                }
                Intent i = new Intent();
                activity.setResult(RESULT_OK, i);
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            }
            break;
            case R.id.tv_bdate:
                TimePickerHelp.showDatePickerBus(this,tv_bdate.getText().toString(), mMyHandler, 99,x,y);

                break;
            case R.id.tv_edate:
                TimePickerHelp.showDatePickerBus(this,tv_edate.getText().toString(), mMyHandler, 100,x,y);

                break;
            default:
                break;
        }
    }

    /**
     * getLocalDate parses the field text as yyyy-MM-dd. Empty text or a parse failure falls
     * through to LocalDate.now().
     */
    private LocalDate getLocalDate(TextView tv) {
        if (!tv.getText().toString().equals("")) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date = sdf.parse(tv.getText().toString());
                return new LocalDate(date.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return LocalDate.now();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK: {
                // Only request code 3 with RESULT_OK acts on the result. It replaces the whole
                // search with the "bean" extra and reloads from page 1.
                if (requestCode == 3) {
                    pageNumber = 1;
                    searchBean = (SearchBean) data.getSerializableExtra("bean");

                    initData(true);
                }
            }
            break;
            case Activity.RESULT_CANCELED:
                break;
        }
    }

    /**
     * 进入详情页
     */
    public void onNewsItemClick(View v, FeesBean model) {
        // A tapped row opens the detail screen with that row's id.
        FinancesAccountFlowShowActivity.start(activity, model.getId());
    }

    @Override
    public void onLoadMoreRequested() {
        isRefresh = false;
        if (adapter == null || adapter.getData() == null) {
            return;
        }
        // Another page is requested only while totalcount exceeds the loaded rows. For example, 45
        // against 40 requests page 3, and at 45 of 45 load-more is switched off.
        if (totalcount > adapter.getData().size()) {
            loadData();
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    /**
     * MyHandler receives the date-picker results and applies them to the search.
     */
    private class MyHandler extends Handler {

        @Override
        public void dispatchMessage(Message msg) {
            if (msg == null) {
                return;
            }
            // The default dispatch runs first, and then msg.what selects which date the popvalue
            // belongs to.
            super.dispatchMessage(msg);
            int postionCode = msg.what;
            Bundle data = msg.getData();
            switch (postionCode) {
                case 99:  //开始时间
                    String popvalue = data.getString("popvalue");
                    if (popvalue != null) {
                        feedate = data.getString("popvalue");
                        // When getTimeDay returns a positive value for the picked date, today's
                        // date from getdate is shown instead. Otherwise the picked string is
                        // shown.
                        if (ToolDateTime.getInstance().getTimeDay(feedate) > 0) {
                            tv_bdate.setText(ToolDateTime.getInstance().getdate());
                        } else {
                            tv_bdate.setText(feedate);
                        }
                        // The filter date is read back from the field, so the display and the
                        // search always match. The list then restarts at page 1 through
                        // doBusiness.
                        searchBean.setBdate(tv_bdate.getText().toString());
                        pageNumber = 1;
                        doBusiness();
                    }
                    break;
                case 100: //结束时间
                    String edate = data.getString("popvalue");
                    if (edate != null) {
                        feedate = data.getString("popvalue");
                        if (ToolDateTime.getInstance().getTimeDay(feedate) > 0) {
                            tv_edate.setText(ToolDateTime.getInstance().getdate());
                        } else {
                            tv_edate.setText(feedate);
                        }
                        // The end date follows the same substitution and reload as the start date.
                        searchBean.setEdate(tv_edate.getText().toString());
                        pageNumber = 1;
                        doBusiness();
                    }
                    break;
            }
        }
    }

    @Override
    public void destroy() {
        // Teardown clears the adapter data, cancels any running progress and drops pending handler
        // messages, so a late picker result does not run after the fields are cleared.
        if (adapter != null) {
            adapter.setNewData(null);
        }
        adapter = null;

        if (progressSubscriber != null) progressSubscriber.onCancelProgress();
        progressSubscriber = null;
        searchBean = null;
        activity = null;
        if (mMyHandler != null) {
            mMyHandler.removeCallbacksAndMessages(null);
            mMyHandler = null;
        }
    }

    private int netType = 0;

    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            // The retry after re-login runs only while netType is 0, which the 1011 branch sets
            // before calling ToolLogin.
            if (netType == 0) {
                initData(true);
            }
        }
    };

    /**
     * start passes name and guid as extras and launches with request code 1.
     */
    public static void start(Activity act, String name, String guid) {
        Intent i = new Intent();
        i.setClass(act, FinancesAccountFlowActivity.class);
        i.putExtra("name", name);
        i.putExtra("guid", guid);
        // The screen is launched only when the top activity is not already this screen. The
        // transition animation is applied in either case.
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof FinancesAccountFlowActivity))
            act.startActivityForResult(i, 1);
        act.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }
}
