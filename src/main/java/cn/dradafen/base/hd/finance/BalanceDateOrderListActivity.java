/*
 * Shows a paged list of one store day-settlement's orders with a summary bar of count and amounts,
 * for a sales, inbound or member-balance order type. initView reads the guid and type from the
 * intent and sets up the title and adapter. The first load, pull-to-refresh, the two tab buttons
 * and load-more all funnel into initData, which picks an endpoint by ordertype and requests 20
 * rows at a time. Replies go to show(), which fills the summary on page 1 and then replaces or
 * appends rows; a 1011 reply starts a re-login whose callback reloads. pageNumber, typeId and
 * ordertype are the shared state every request reads, and the two progress subscribers are
 * cancelled on back, on button clicks and in destroy.
 */
package cn.dradafen.base.hd.finance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.finance.adapter.BalanceDateOrderAdapter;
import cn.dradafen.base.hd.order.InInventoryBuyActivity;
import cn.dradafen.base.hd.widget.popmenu.MyToast;
import cn.dradafen.base.modle.DateOrderList;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.OrderList;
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
import cn.dradafen.base.utils.ToolPermisstionsUtils;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店日结单据列表（销售、入库、会员余额）
 */
public class BalanceDateOrderListActivity extends BaseActivity {

    TextView tvCenter;
    TextView tvSave;
    Toolbar toolbar;
    RecyclerView rl_list;
    SwipeRefreshLayout sw_layout;
    TextView tvPurchaseOrder;
    TextView tvPurchaseDistribution;
    TextView tv_count;
    TextView tv_totalamount;
    TextView tv_actamount;
    TextView tv_owing;
    TextView tv_quantity_show;

    private BalanceDateOrderAdapter adapter;
    private boolean isRefresh = true;
    private int pageNumber = 1;
    /**
     * ordertype 1 is sales, 2 inbound and 3 member balance, as the titles in initView show. The
     * initial 2 is overwritten from the intent extra.
     */
    private int ordertype=2;
    /**
     * typeId selects the tab: 1 for tv_purchase_order, 2 for tv_purchase_distribution. initData
     * turns it into a shifted type code sent to the server.
     */
    private int typeId=1;
    private String guid;
    private DateOrderList.SummaryinfoBean summaryinfoBean;
    private BalanceDateOrderListActivity activity;
    /**
     * Set to 0 just before a re-login, and callBack reloads only while it is still 0.
     */
    private int netType = 0;
    /**
     * Runs after the re-login that show() starts for a 1011 reply. It calls initData with the
     * unchanged pageNumber, so the page whose request was rejected is fetched again.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            if (netType == 0) {
                initData(true);
            }
        }
    };

    public static void start(Activity context, String guid,int ordertype) {

        Intent intent = new Intent();
        intent.setClass(context, BalanceDateOrderListActivity.class);
        intent.putExtra("guid", guid);
        intent.putExtra("id",ordertype);
        // Does nothing when the top activity is already this screen, so repeated launches cannot
        // stack two copies. The order type travels under the key "id".
        if (MyApplication.getInstance().activityTop() != null && MyApplication.getInstance().activityTop() instanceof BalanceDateOrderListActivity) {
        } else {
            context.startActivity(intent);
            context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.act_balance_dateorderlisthd;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void destroy() {
        if (adapter != null) {
            adapter.setNewData(null);
        }
        adapter = null;
        // Both subscribers are cancelled, since either endpoint may have a request pending.
        if (progressSubscriber != null) progressSubscriber.onCancelProgress();
        if (progressSubscriber2 != null) progressSubscriber2.onCancelProgress();
        progressSubscriber = null;
        progressSubscriber2 = null;
        summaryinfoBean = null;
        activity = null;
        guid = null;
        pageNumber = 0;
        isRefresh = false;
        typeId=0;
        ordertype=0;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void resume() {

    }

    @Override
    public void doBusiness() {
        // The first load always starts at page 1.
        pageNumber = 1;
        initData(true);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        WindowUtils.showRight(this);
        activity = this;
        Intent intent = getIntent();
        // The extra defaults to 1, so a caller that omits it gets the sales list. Any value other
        // than 1 to 3 keeps the placeholder title set just below.
        ordertype = intent.getIntExtra("id", 1);
        guid=intent.getStringExtra("guid");
        tvCenter.setText("m门店日结销售列表");
        if(ordertype==2){
            tvCenter.setText("门店日结入库列表");
        }else if(ordertype==1){
            tvCenter.setText("门店日结销售列表");
        }else if(ordertype==3){
            tvCenter.setText("门店日结会员余额列表");
            tv_quantity_show.setText("余额");
        }
        pageNumber = 1;
        setListener();
        List<OrderList> listline = new ArrayList<>();
        adapter = new BalanceDateOrderAdapter(R.layout.item_balancedatehd, listline);
        // The adapter is told whether this is the member-balance type (3), the same case that
        // relabels the quantity column above.
        adapter.setShow(ordertype == 3);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Checks the position against the loaded rows, so getItem is only called for a
                // real row.
                if (position < BalanceDateOrderListActivity.this.adapter.getData().size()) {
                    OrderList item = BalanceDateOrderListActivity.this.adapter.getItem(position);
                    onNewsItemClick(null, item);
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (adapter == null || adapter.getData() == null) {
                    return;
                }
                isRefresh = false;
                // Another page is requested only while the server's total exceeds the rows held.
                // For example, totalcount 45 with 40 rows loaded fetches page 3, while 45 of 45
                // switches load-more off.
                if (totalcount > adapter.getData().size()) {
                    loadData();
                } else {
                    adapter.setEnableLoadMore(false);
                }
            }
        }, rl_list);
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(activity);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(linearLayoutManager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(adapter);
        tv_owing.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (summaryinfoBean == null) {
                    return false;
                }
                // Amounts arrive scaled by 1000, so 2500 becomes 2.5 before formatting. The toast
                // is given a duration of 10000, and returning false leaves the long press
                // unconsumed.
                String str = "单据欠款" + ToolString.getInstance().format(summaryinfoBean.getReturnamount() / 1000d) + "\n付款超出：" + ToolString.getInstance().format(summaryinfoBean.getDueamount() / 1000d);
                MyToast.makeTextAnim(activity, str, 10000, R.style.anim_view).show();

                return false;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back cancels pending requests and finishes; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (progressSubscriber != null) {
                progressSubscriber.onCancelProgress();
            }
            if (progressSubscriber2 != null) {
                progressSubscriber2.onCancelProgress();
            }
            activity.finish();
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onViewClicked(View view) {
        // Both pending requests are cancelled before any branch runs, even for a tap on the tab
        // that is already selected.
        if (progressSubscriber != null) {
            progressSubscriber.onCancelProgress();
        }
        if (progressSubscriber2 != null) {
            progressSubscriber2.onCancelProgress();
        }
        switch (view.getId()) {
            case R.id.ll_back:
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            case R.id.tv_purchase_order:
                // Tapping the tab that is already active returns early, so no reload is issued.
                if(typeId==1){
                    return;
                }
                typeId=1;
                tvPurchaseOrder.setTextColor(getResources().getColor(R.color.white));
                tvPurchaseOrder.setBackgroundResource(R.drawable.bg_157ff_line_9e_25);
                tvPurchaseDistribution.setTextColor(getResources().getColor(R.color.bg36));
                tvPurchaseDistribution.setBackgroundResource(0);
                // Switching tabs restarts paging at page 1, so show() replaces the list and the
                // summary instead of appending to them.
                pageNumber=1;
                initData(true);
                break;
            case R.id.tv_purchase_distribution:
                if(typeId==2){
                    return;
                }
                typeId=2;
                tvPurchaseDistribution.setTextColor(getResources().getColor(R.color.white));
                tvPurchaseDistribution.setBackgroundResource(R.drawable.bg_157ff_line_9e_25);
                tvPurchaseOrder.setTextColor(getResources().getColor(R.color.bg36));
                tvPurchaseOrder.setBackgroundResource(0);
                pageNumber=1;
                initData(true);
                break;
        }
    }




    private void setListener() {
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is turned off 30 ms later, just before page 1 is requested again.
                // sw_layout is checked again inside the delayed task because that task runs later.
                sw_layout.setRefreshing(true);
                if (sw_layout != null) {
                    sw_layout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (sw_layout != null) {
                                sw_layout.setRefreshing(false);
                            }
                            pageNumber = 1;
                            initData(true);
                        }
                    }, 30);
                }
            }
        });
    }

    private ProgressSubscriber<GlobalResponse<GlobalResponse<DateOrderList>>> progressSubscriber = null;
    private ProgressSubscriber<GlobalResponse<GlobalResponse<DateOrderList>>> progressSubscriber2 = null;

    private void initData(boolean showdialog) {
        // Member balance (3) goes to DateClientOwing, sending type "11" on tab 2 or "1" on tab 1.
        // Every other ordertype goes to DateOrderList_V1.
        if(ordertype==3){
            progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<DateOrderList>>() {
                @Override
                public void onNext(GlobalResponse<DateOrderList> homeDatas) {
                    // Only codes 0 and 1011 reach show(). Any other code opens an error dialog carrying
                    // the endpoint and server message.
                    if (homeDatas.code == 0 || homeDatas.code == 1011) {
                        show(homeDatas);
                    } else {
                        // A failed page beyond the first undoes loadData's increment, so the next
                        // load-more asks for the same page again. It also marks the load-more
                        // footer as failed.
                        if (pageNumber > 1) {
                            pageNumber--;
                            adapter.loadMoreFail();
                        }
                        String url = api2 + "DateSettle/DateClientOwing";
                        String msg = "返回错误信息 ：" + homeDatas.message + "(" + homeDatas.code + ")";
                        ToolDialog.dialogShow(activity, homeDatas.code, homeDatas.message, url + " " + msg, 79831);
                    }
                }
            }, activity, true, sw_layout, api2 + "DateSettle/DateClientOwing");
            // Paging sends pageNumber and a fixed page size of 20, both as strings.
            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).DateClientOwing(guid,typeId==2?"11":"1",pageNumber+"","20").map(new HttpResultFuncAll<GlobalResponse<DateOrderList>>()), progressSubscriber);
        }else{
            progressSubscriber2 = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<DateOrderList>>() {
                @Override
                public void onNext(GlobalResponse<DateOrderList> homeDatas) {
                    if (homeDatas.code == 0 || homeDatas.code == 1011) {
                        show(homeDatas);
                    } else {
                        if (pageNumber > 1) {
                            pageNumber--;
                            adapter.loadMoreFail();
                        }
                        String url = api2 + "DateSettle/DateOrderList_V1";
                        String msg = "返回错误信息 ：" + homeDatas.message + "(" + homeDatas.code + ")";
                        ToolDialog.dialogShow(activity, homeDatas.code, homeDatas.message, url + " " + msg, 79831);
                    }
                }
            }, activity, true, sw_layout, api2 + "DateSettle/DateOrderList_V1");
            // The type code adds 10 on tab 2. The integer addition happens before the string
            // concatenation, so ordertype 2 sends "12" on tab 2 and "2" on tab 1.
            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).DateOrderList_V1(guid,typeId == 2 ?ordertype+10+"":ordertype+"",pageNumber+"","20").map(new HttpResultFuncAll<GlobalResponse<DateOrderList>>()), progressSubscriber2);
        }
    }

    /**
     * 给控件赋值
     */
    private void show(GlobalResponse<DateOrderList> homeDatas) {

        // 1011 starts a re-login from the saved loginPost JSON instead of showing data; callBack
        // then reloads.
        if (homeDatas.code == 1011) {
            netType = 0;
            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
            new ToolLogin(null, 2, callBack).jump(loginPost, 0);
            return;
        }

        final DateOrderList data = homeDatas.data;
        if (data != null) {
            // Summary values are taken only from page 1; later pages leave the totals and
            // totalcount unchanged.
            if (pageNumber == 1) {
                summaryinfoBean = data.getSummaryinfo();
                // A missing summary is replaced by zeros, so the bar shows 0 and a totalcount of 0
                // stops load-more.
                if(summaryinfoBean==null){//没有数据
                    summaryinfoBean=new DateOrderList.SummaryinfoBean();
                    summaryinfoBean.setOwing(0);
                    summaryinfoBean.setActamount(0);
                    summaryinfoBean.setTotalamount(0);
                    summaryinfoBean.setCount(0);
                }
                // onLoadMoreRequested compares this total with the loaded rows to decide whether
                // to fetch more.
                totalcount = summaryinfoBean.getCount();
                tv_count.setText("总单数\n" + totalcount);
                // Amounts are divided by 1000 first, so 1234500 becomes 1234.5 before owing() and
                // comma insertion format it.
                tv_totalamount.setText("总金额\n" + ToolString.getInstance().insertComma(ToolString.getInstance().owing(summaryinfoBean.getTotalamount() / 1000d), 3));
                tv_actamount.setText("总收入金额\n" + ToolString.getInstance().insertComma(ToolString.getInstance().owing(summaryinfoBean.getActamount() / 1000d), 3));
                tv_owing.setText("会员余额\n" + ToolString.getInstance().insertComma(ToolString.getInstance().owing(summaryinfoBean.getOwing() / 1000d), 3));
            }
            List<OrderList> orderlists = data.getOrderlists();
            if (orderlists == null) {
                orderlists = new ArrayList<>();
            }
            if (orderlists == null || orderlists.size() == 0) {
                // An empty first page clears any rows left from a previous tab or refresh. An
                // empty later page only ends load-more.
                if (pageNumber == 1) {//没数据
                    List<OrderList> order = new ArrayList<>();
                    adapter.setNewData(order);
                    sw_layout.setRefreshing(false);
                }
                adapter.loadMoreEnd();
            } else {
                // Page 1 replaces the rows, while later pages append and re-arm load-more.
                if (pageNumber == 1) {
                    sw_layout.setRefreshing(false);
                    adapter.setNewData(orderlists);
                } else {
                    adapter.addData(orderlists);
                    adapter.loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onNewsItemClick(View view, OrderList orderList) {
        // Falls back to the ToolPermisstionsUtils singleton when the application holds no
        // instance.
        ToolPermisstionsUtils instance = MyApplication.getInstance().getPermisstionsUtils();
        if (instance == null) {
            instance = ToolPermisstionsUtils.getInstance();
        }
        // Opening an order needs the sellorder_view permission whatever the list type; without it
        // a no-permission dialog is shown instead.
        if (instance.getPermissions("sellorder_view")) {
            InInventoryBuyActivity.start(activity, 1, orderList.getOrderid(), null, 0);
        } else {
            ToolDialog.dialogShow(activity, "没有权限");
        }

    }

    private void loadData() {
        // Advances the page before requesting it; the error branch in initData steps it back if
        // the server rejects the page.
        pageNumber += 1;
        initData(true);
    }
}
