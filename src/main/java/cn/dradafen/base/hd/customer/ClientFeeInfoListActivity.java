/*
 * Shows a paged list of fee records for members (clienttype 1) or suppliers (clienttype 2), with
 * summary totals, filters, printing and WeChat sharing. initView builds the SearchBean filter and
 * the list adapter, and doBusiness then loads page 1. initData copies the filter into one shared
 * ClientFeeList request; the response fills the summary on page 1 and appends later pages through
 * the adapter. Pull-to-refresh, the date picker and search results all reset pageNumber to 1
 * before reloading. Responses with code 1011 record netType and go through ToolLogin, whose
 * callBack repeats the list query, the print or the share.
 */
package cn.dradafen.base.hd.customer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.order.InInventoryBuyActivity;
import cn.dradafen.base.hd.search.ClientFeeInfoListSearchActivity;
import cn.dradafen.base.hd.widget.dialog.PopDialogDate;
import cn.dradafen.base.hd.widget.popmenu.MyToast;
import cn.dradafen.base.inteface.PrintInteface;
import cn.dradafen.base.modle.ClientFeeInfoList;
import cn.dradafen.base.modle.ClientFeeList;
import cn.dradafen.base.modle.FeesBean;
import cn.dradafen.base.modle.GvDate;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.PrintBack;
import cn.dradafen.base.modle.SearchBean;
import cn.dradafen.base.modle.SearchItemBean;
import cn.dradafen.base.modle.ShareSave;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.ToolAlert;
import cn.dradafen.base.utils.ToolDateTime;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolPrint;
import cn.dradafen.base.utils.ToolShare;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;
import cn.dradafen.label.wxapi.Constants;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 流水
 */
public class ClientFeeInfoListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Containers of the summary row. ll_amount2 is visible only while showover is 0, and a long
     * press on any container shows its full amount.
     */
    LinearLayout llAmount, llAmount2, llOutAmount, llInAmount;
    /**
     * Caption and value pairs: the views ending in 1 or 21 hold the caption text, and their
     * partners hold the formatted amount.
     */
    TextView tvAmount, tvAmount1, tvInAmount, tvInAmount1, tvOutAmount, tvOutAmount1, tvAmount21, tvAmount2;

    /**
     * Reference to this screen used as the Context for dialogs and navigation. destroy sets it to
     * null, and printnet's back() checks for that.
     */
    private ClientFeeInfoListActivity activity;
    private ArrayList<GvDate> paytypes;//付款类型
    SwipeRefreshLayout sw_layout;
    RecyclerView lv_list;
    private ClientFeeinfoListAdapter adapter;
    /**
     * 1-based page index sent as pageindex. loadData increments it, a failed later page steps it
     * back, and every reload from refresh, date or search resets it to 1.
     */
    private int pageNumber = 1;
    /**
     * Read from the "id" extra. It chooses the labels, the summary type, the price visibility
     * rules and which detail screen a row opens.
     */
    private int clienttype = -1;
    /**
     * Permission flags read once in initView. product_costprice gates supplier printing, and
     * together with clienttype it decides whether long presses reveal full amounts.
     */
    private  boolean  customer_share ;
    private  boolean  supply_share ;
    private  boolean  product_costprice ;
    /**
     * Reset to 0 whenever a first page arrives, and again in destroy.
     */
    private int position = 0;

    //重新登录后要重试的请求：0 查询，1 打印，2 分享
    private int netType = 0;
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            if (netType == 0) {
                initData(false);
            } else if (netType == 1) {
                ClientFeeListPrint();
            } else if (netType == 2) {
                share();
            }
        }
    };

    /**
     * Last successful response, or null before the first one. While it is null, onLongViewClicked
     * shows nothing.
     */
    private ClientFeeInfoList accountFlow;
    /**
     * 标题栏
     */
    Toolbar toolbar;
    TextView tvCenter;
    TextView tv_date;//时间
    TextView tvMore;
    TextView tvSave;
    View tvRightBtn;
    TextView tv_moreright;
    LinearLayout tvRightSearch;
    ImageView llBack;

    /**
     * Subscriber of the current list request. It is kept so that a new query, a click or the Back
     * key can cancel its progress first.
     */
    private ProgressSubscriber<GlobalResponse<GlobalResponse<ClientFeeInfoList>>> progressSubscriber = null;
    /**
     * Current filter. The search screen's result replaces it wholesale, and it is read each time
     * the request object is rebuilt.
     */
    private SearchBean searchBean;
    LinearLayout ll_root_add;
    TextView tv_sname, tv_amount, tv_actamount, tv_amountowing, tv_orderno, tv_over, tv_clientname;
    TextView tv_overstart;//核销状态


    /**
     * Opens the flow screen only when the top activity is not already one, so repeated taps do not
     * stack copies. name and guid become the single client filter, and type becomes clienttype.
     */
    public static void start(Activity context, String name, String Guid, int type) {
        Intent intent = new Intent(context, ClientFeeInfoListActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("guid", Guid);
        intent.putExtra("id", type);
        if (MyApplication.getInstance().activityTop() == null
                || !(MyApplication.getInstance().activityTop() instanceof ClientFeeInfoListActivity)) {
            context.startActivity(intent);
            context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }

    }

    /**
     * Clears the adapter's data before dropping the adapter, then resets the cached flags and
     * objects. activity becomes null, so later print callbacks return early.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (adapter != null) {
            adapter.setNewData(null);
        }
        adapter=null;
        searchBean=null;

        accountFlow = null;
        progressSubscriber = null;
        searchBean = null;
        clienttype = 0;

        customer_share = false;
        supply_share = false;
        product_costprice = false;
        accountFlow = null;

        activity = null;

        position = 0;
        show = false;
        clientFeeList = null;
        clientFeeInfoList = null;
        mlist = null;
        sharetype = 0;
    }

    /**
     * Sets up the title bar actions, builds the default filter from the intent and the
     * permissions, then creates the empty adapter. Data is loaded later, from doBusiness.
     */
    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        WindowUtils.showRight23(this);
        tvRightBtn.setVisibility(View.VISIBLE);
        tv_moreright.setText("打印");
        tvRightSearch.setVisibility(View.VISIBLE);
        activity = this;
        // Defaults to 1, the member flow, when no id extra is given.
        clienttype = getIntent().getIntExtra("id", 1);

        String guid;
        guid = getIntent().getStringExtra("guid");
        // A missing guid or name is replaced by fixed defaults, so the client filter always holds
        // exactly one entry.
        if (guid == null) {
            guid = "00000000-0000-0000-0000-000000000000";
        }
        String name = getIntent().getStringExtra("name");
        if (name == null) {
            name = "全部";
        }


        searchBean = new SearchBean();
        // The range runs from the date returned by getdateYearOld(-1) to today's date from
        // getdate. showover 2 is the value that the overstart label shows as 全部.
        String strBDate = ToolDateTime.getInstance().getdateYearOld(-1).trim();
        String strEDate = ToolDateTime.getInstance().getdate();
        searchBean.setBdate(strBDate);
        searchBean.setEdate(strEDate);
        searchBean.setShowover(2);
        ArrayList<SearchItemBean> shopguids = new ArrayList<>();
        SearchItemBean bean = new SearchItemBean(guid, name);
        shopguids.add(bean);

        searchBean.setClientguids(shopguids);
        searchBean.setShops(null);
        searchBean.setFeeguids(null);
        searchBean.setOrdertype(clienttype);
        searchBean.setShowcancel(false);
        tv_date.setText(searchBean.getBdate() + " 到 " + searchBean.getEdate());

        //是否显示门店
        boolean shopShow = ToolString.getInstance().ShowShop();
        searchBean.shopshow = shopShow;
        // The shop column is hidden when shopshow is true, and convert applies the same rule to
        // each row.
        tv_sname.setVisibility(shopShow ? View.GONE : View.VISIBLE);


        // The member flow uses summary type 6 and receivable wording, and the supplier flow uses
        // type 7 and payable wording. Any other id keeps the layout's default texts and reads no
        // share permission.
        if (clienttype == 1) {
            searchBean.type = 6;
            tv_amount.setText("应收");
            tv_clientname.setText("会员");
            tv_actamount.setText("实收\n金额");
            tvCenter.setText("会员流水");
            tvOutAmount1.setText("本期销售");
            tvInAmount1.setText("本期收款");
            customer_share= permisstionsUtils.getPermissions("customer_share");
        } else if (clienttype == 2) {
            searchBean.type = 7;
            tv_clientname.setText("供应商");
            tvCenter.setText("供应商流水");
            tvOutAmount1.setText("本期采购");
            tvInAmount1.setText("本期打款");
            tv_amount.setText("应付");
            tv_actamount.setText("实付\n金额");
            supply_share= permisstionsUtils.getPermissions("supply_share");
        }
        product_costprice= permisstionsUtils.getPermissions("product_costprice");
        setListener();
        List<FeesBean> feesBeans = new ArrayList<>();
        // The adapter starts empty and copies product_costprice once, so that flag must already be
        // read when it is created.
        adapter = new ClientFeeinfoListAdapter(R.layout.item_clientlist_item_newhd, (ArrayList<FeesBean>) feesBeans,product_costprice);
        // Registers this activity for load-more events, which arrive in onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this,lv_list);
        MyLinearLayoutManager mLayoutManager = new MyLinearLayoutManager(activity);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager.setAutoMeasureEnabled(true);
        lv_list.setLayoutManager(mLayoutManager);
        lv_list.setHasFixedSize(true);
        lv_list.setNestedScrollingEnabled(false);
        lv_list.setAdapter(adapter);
    }

    /**
     * On pull-to-refresh, it waits 30 ms, stops the spinner, resets to page 1 and reloads with the
     * current filter.
     */
    private void setListener() {
        sw_layout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        //刷新时的处理
                        sw_layout.setRefreshing(true);
                        if (sw_layout != null)
                        sw_layout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (sw_layout!=null)
                                sw_layout.setRefreshing(false);
                                pageNumber=1;
                                initData(true);
                            }
                        }, 30);
                    }
                });
    }

    /**
     * Loads page 1 once initView has built the filter and the adapter.
     */
    @Override
    public void doBusiness() {
        initData(true);
    }

    @Override
    public int bindLayout() {
        return R.layout.act_clientfeeinfolisthd;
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
    public void resume() {

    }


    /**
     * <p>
     * 长按显示全价
     */

    public boolean onLongViewClicked(View view) {
        // Before the first response there is nothing to show. The method returns true on every
        // path, so the long press is always consumed.
        if (accountFlow == null) {
            return true;
        }
        switch (view.getId()) {
            case R.id.ll_out_amount:
                // Amounts arrive in thousandths. For example, orderamount 150,000,000 becomes
                // 150000.0, and 150000/100000 = 1.5 > 1, so the toast appears; 50,000,000 gives
                // 0.5 and nothing appears.
                double orderamount = accountFlow.getSummary().getOrderamount() / 1000.0;
                if (orderamount / 100000 < -1 || orderamount / 100000 > 1) {//金额超过十万时才弹窗
                    // The full figure appears only in the member flow or when the user has
                    // product_costprice.
                    if (product_costprice||clienttype==1)
                    MyToast.makeTextAnim(activity, ToolString.getInstance().format(orderamount) + "", 10000, R.style.anim_view).show();
                }
                break;
            case R.id.ll_in_amount:
               double receivedamount = accountFlow.getSummary().getAmount()/1000.0;
                if (receivedamount / 100000 < -1 || receivedamount / 100000 > 1) {//金额超过十万时才弹窗
                    if (product_costprice||clienttype==1)
                    MyToast.makeTextAnim(activity, ToolString.getInstance().format(receivedamount) + "", 10000, R.style.anim_view).show();
                }
                break;
            case R.id.ll_amount2:
                // Reads initamount, scaled and checked against the same threshold as the other
                // cases.
                double initdebt = accountFlow.getSummary().getInitamount()/1000.0;
                if (initdebt / 100000 < -1 || initdebt / 100000 > 1) {//金额超过十万时才弹窗
                    if (product_costprice||clienttype==1)
                    MyToast.makeTextAnim(activity, ToolString.getInstance().format(initdebt) + "", 10000, R.style.anim_view).show();
                }
                break;
            case R.id.ll_amount:
                // With showover 0 and an opening amount the long press shows the calculated period
                // balance; otherwise it shows the current balance.
                if (searchBean.getShowover() == 0 && accountFlow.getSummary().getInitamount() != 0) {
                    double amountBalance = accountFlow.getSummary().getCalcbalanceamount() / 1000.0;
                    if (amountBalance / 100000 < -1 || amountBalance / 100000 > 1) {//金额超过十万时才弹窗
                        if (product_costprice||clienttype==1)
                        MyToast.makeTextAnim(activity, ToolString.getInstance().format(amountBalance) + "", 10000, R.style.anim_view).show();
                    }
                } else {
                    double amountBalance = accountFlow.getSummary().getBalanceamount() / 1000.0;
                    if (amountBalance / 100000 < -1 || amountBalance / 100000 > 1) {//金额超过十万时才弹窗
                        if (product_costprice||clienttype==1)
                        MyToast.makeTextAnim(activity, ToolString.getInstance().format(amountBalance) + "", 10000, R.style.anim_view).show();
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 查询账单数据
     */
    private void initData(boolean Net) {
        // Cancels the progress of any earlier list request before a new subscriber replaces it.
        if (progressSubscriber != null) {
            progressSubscriber.onCancelProgress();
        }

        progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ClientFeeInfoList>>() {
            @Override
            public void onNext(GlobalResponse<ClientFeeInfoList> result) {
                // Code 1011 sets netType 0 and starts ToolLogin with the LoginPost stored as JSON
                // under "loginPost". callBack then reruns initData.
                if (result.code == 1011) {
                    netType = 0;
                    LoginPost Post = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin loginOldUtile = new ToolLogin(null, 2, callBack);
                    loginOldUtile.jump(Post, 0);
                } else if (result.code == 0) {

                    // The whole response is kept for long presses. A missing details list is
                    // treated as empty.
                    accountFlow = result.data;
                    List<FeesBean> details = accountFlow.getDetails();
                    if (details == null) {
                        details = new ArrayList<>();
                    }
                    // Summary widgets are refreshed only with the first page, because later pages
                    // just add rows. A missing summary is replaced by an empty one so the reads
                    // below do not fail.
                    if (pageNumber == 1) {
                        ClientFeeInfoList.SummaryBean summary = accountFlow.getSummary();
                        if (summary == null) {
                            summary = new ClientFeeInfoList.SummaryBean();
                            accountFlow.setSummary(summary);
                        }

                        int showover = searchBean.getShowover();

                        position = 0;
                        // totalcount drives onLoadMoreRequested: more pages are requested while it
                        // is larger than the number of rows held.
                        totalcount = summary.getTotalcount();

                        // Each amount is divided by 1000.0, passed to the price formatter with
                        // clienttype and product_costprice, then run through insertComma with 3. A
                        // negative value turns the text red.
                        tvOutAmount.setText(ToolString.getInstance().insertComma(ToolString.getInstance().getCPriceFromPermosstionOwingShow(clienttype,product_costprice,summary.getOrderamount() / 1000.0)+"",3));
                        tvInAmount.setText(ToolString.getInstance().insertComma(ToolString.getInstance().getCPriceFromPermosstionOwingShow(clienttype,product_costprice,summary.getAmount() / 1000.0)+"",3));
                        if (summary.getAmount() < 0) {
                            tvInAmount.setTextColor(Color.RED);
                        } else {
                            tvInAmount.setTextColor(Color.BLACK);
                        }
                        if (summary.getOrderamount() < 0) {
                            tvOutAmount.setTextColor(Color.RED);
                        } else {
                            tvOutAmount.setTextColor(Color.BLACK);
                        }
                        // With showover 0 a second row appears. Without an opening amount, the
                        // second row shows the period balance and the main row the current
                        // balance; with an opening amount, the second row shows it and the main
                        // row shows the period balance.
                        if (showover == 0) {
                            llAmount2.setVisibility(View.VISIBLE);
                            if (summary.getInitamount() == 0) {//是否期初金额
                                // Negative balances are shown as positive debts. For example,
                                // calcbalanceamount -2,500,000 prints 2500.0 (before formatting)
                                // under 本期欠款 in red, while zero or more prints under 本期余额 in
                                // black.
                                if (summary.getCalcbalanceamount() < 0) {
                                    tvAmount21.setText("本期欠款");
                                    tvAmount2.setText(ToolString.getInstance().insertComma(ToolString.getInstance().getCPriceFromPermosstionOwing(clienttype,product_costprice,(0 - summary.getCalcbalanceamount()) / 1000.0)+"",3));
                                    tvAmount2.setTextColor(Color.RED);
                                } else {
                                    tvAmount21.setText("本期余额");
                                    tvAmount2.setText(ToolString.getInstance().insertComma(ToolString.getInstance().getCPriceFromPermosstionOwing(clienttype,product_costprice,summary.getCalcbalanceamount() / 1000.0)+"",3));
                                    tvAmount2.setTextColor(Color.BLACK);
                                }
                                if (summary.getBalanceamount() < 0) {
                                    tvAmount.setTextColor(Color.RED);
                                    tvAmount1.setText("当前欠款");
                                    tvAmount.setText(ToolString.getInstance().insertComma(ToolString.getInstance().getCPriceFromPermosstionOwing(clienttype,product_costprice,(0 - summary.getBalanceamount()) / 1000.0)+"",3));
                                } else {
                                    tvAmount1.setText("当前余额");
                                    tvAmount.setText(ToolString.getInstance().insertComma(ToolString.getInstance().getCPriceFromPermosstionOwing(clienttype,product_costprice,summary.getBalanceamount() / 1000.0)+"",3));
                                    tvAmount.setTextColor(Color.BLACK);
                                }
                            } else {
                                //期初金额
                                if (summary.getInitamount() < 0) {
                                    tvAmount2.setTextColor(Color.RED);
                                    tvAmount21.setText("期初欠款");
                                    tvAmount2.setText(ToolString.getInstance().insertComma(ToolString.getInstance().getCPriceFromPermosstionOwing(clienttype,product_costprice,(0 - summary.getInitamount()) / 1000.0)+"",3));
                                } else {
                                    tvAmount21.setText("期初金额");
                                    tvAmount2.setText(ToolString.getInstance().insertComma(ToolString.getInstance().getCPriceFromPermosstionOwing(clienttype,product_costprice,summary.getInitamount() / 1000.0)+"",3));
                                    tvAmount2.setTextColor(Color.BLACK);
                                }
                                if (summary.getCalcbalanceamount() < 0) {
                                    tvAmount1.setText("本期欠款");
                                    tvAmount.setText(ToolString.getInstance().insertComma(ToolString.getInstance().getCPriceFromPermosstionOwing(clienttype,product_costprice,(0 - summary.getCalcbalanceamount()) / 1000.0)+"",3));
                                    tvAmount.setTextColor(Color.RED);
                                } else {
                                    tvAmount1.setText("本期余额");
                                    tvAmount.setText(ToolString.getInstance().insertComma(ToolString.getInstance().getCPriceFromPermosstionOwing(clienttype,product_costprice,summary.getCalcbalanceamount() / 1000.0)+"",3));
                                    tvAmount.setTextColor(Color.BLACK);
                                }
                            }
                        } else {
                            // Any other showover hides the second row, and the main row shows the
                            // current balance.
                            llAmount2.setVisibility(View.GONE);
                            if (summary.getBalanceamount() < 0) {
                                tvAmount.setTextColor(Color.RED);
                                tvAmount1.setText("当前欠款");
                                tvAmount.setText(ToolString.getInstance().insertComma(ToolString.getInstance().getCPriceFromPermosstionOwing(clienttype,product_costprice,(0 - summary.getBalanceamount()) / 1000.0)+"",3));
                            } else {
                                tvAmount1.setText("当前余额");
                                tvAmount.setText(ToolString.getInstance().insertComma(ToolString.getInstance().getCPriceFromPermosstionOwing(clienttype,product_costprice,(summary.getBalanceamount()) / 1000.0)+"",3));
                                tvAmount.setTextColor(Color.BLACK);
                            }
                        }

                    }
                    // An empty first page clears the list. Every empty page ends load-more and
                    // returns before show is reset.
                    if (details == null || details.size() == 0) {
                        if (pageNumber == 1) {
                            ArrayList<FeesBean> dd = new ArrayList<>();
                            adapter.setNewData(dd);
                            sw_layout.setRefreshing(false);
                        }
                        adapter.loadMoreEnd();
                        return;
                    } else {
                        // Page 1 replaces the list. Later pages go through the adapter's
                        // deduplicating addData and then mark load-more complete.
                        if (pageNumber == 1) {
                            sw_layout.setRefreshing(false);
                            adapter.setNewData(details);
                        } else {
                            adapter.addData(details);
                            adapter.loadMoreComplete();
                        }
                    }
                    show = false;
                } else {
                    // show is set only for the 不能跨年查询 message.
                    if (result.message.equals("不能跨年查询")) {
                        show = true;
                    }
                    // A failed later page steps pageNumber back, so the next load-more asks for
                    // the same page again.
                    if (pageNumber > 1) {
                        pageNumber--;
                        adapter.loadMoreFail();
                    }
                    String error = api2 + "client/" + "ClientFeeInfoList" + "_V6 返回错误信息 ：" + result.message + "(" + result.code + ")";
                    ToolDialog.dialogShow(activity, result.code, result.message, error, 79831);
                }

            }
        }, activity, true, sw_layout,
                api2 + "client/" + "ClientFeeInfoList" + "_V6");

        // clientFeeList and clientFeeInfoList now point to the same object, so the paging values
        // set on the next lines also reach the print and share paths.
        clientFeeList = getClientFeeList();
        clientFeeList.setOver(false);
        clientFeeInfoList.setPageindex(pageNumber);
        clientFeeInfoList.setPagesize(20);
        // The mapped response reaches progressSubscriber, whose onNext above handles it.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ClientFeeInfoList(clientFeeList).map(new HttpResultFuncAll<>()), progressSubscriber);

    }

    /**
     * 加载下一页
     */
    private void loadData() {
        // Called only from onLoadMoreRequested. It advances the page and requests it with the
        // current filter.
        pageNumber++;
        initData(true);
    }

    /**
     * 返回键：取消请求并关闭页面
     *
     * @param keyCode
     * @param event   KeyEvent
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and cancels the pending list request before finishing; other keys
        // go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (progressSubscriber != null) {
                progressSubscriber.onCancelProgress();
            }

            // The closing animation matches the one used by the back button in onViewClicked.
            activity.finish();
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Set when the server rejects a range with 不能跨年查询. It is cleared after a non-empty page and in
     * destroy.
     */
    private boolean show = false;

    /**
     * A single request object reused by every query, share and print. It is created on first use.
     */
    private ClientFeeList clientFeeInfoList = null;

    /**
     * Copies each filter field into the reused request, converting the client, shop and fee lists
     * with getArrayString. It adds the cguid stored under the phone-prefixed key and updates the
     * overstart label (0 未核, 1 已核, otherwise 全部). Paging is left to the caller.
     */
    private ClientFeeList getClientFeeList() {
        if (clientFeeInfoList == null) {
            clientFeeInfoList = new ClientFeeList();
        }

        clientFeeInfoList.setBdate(searchBean.getBdate());
        clientFeeInfoList.setClientguids(ToolString.getInstance().getArrayString(searchBean.getClientguids()));
        clientFeeInfoList.setClienttype(clienttype);
        clientFeeInfoList.setShowcancel(searchBean.isShowcancel());
        clientFeeInfoList.setEdate(searchBean.getEdate());
        clientFeeInfoList.setShopguids(ToolString.getInstance().getArrayString(searchBean.getShops()));
        clientFeeInfoList.setFeeguids(ToolString.getInstance().getArrayString(searchBean.getFeeguids()));
        clientFeeInfoList.setShowover(searchBean.getShowover());
        final String cguid = ToolFile.getString(phone + "cguid");
        clientFeeInfoList.setCguid(cguid);
        int showover = searchBean.getShowover();
        tv_overstart.setText(showover == 0 ? "未核" : (showover == 1 ? "已核" : "全部"));
        return clientFeeInfoList;
    }

    /*
     * 微信分享
     */
    private void share() {
        // Stops with a toast when WeChat is not installed. Otherwise it saves a share record whose
        // parameter is the current request as JSON, including the page fields set by the last
        // query.
        boolean wx_isWXAppInstalled = Constants.wx_api.isWXAppInstalled();
        if (!wx_isWXAppInstalled) {
            ToolAlert.showShortToast("您还未安装微信会员端。");
            return;
        }
        String uname = ToolFile.getString(phone + "uname");
        ShareSave shareSave = new ShareSave();
        shareSave.setCguid(ToolFile.getString(phone + "cguid"));
        shareSave.setSharetype(5);
        shareSave.setHost(api2);
        shareSave.setSharemobile(phone);
        shareSave.setSharename(uname);

        ClientFeeList clientFeeList = getClientFeeList();
        String mes = ToolGson.getInstance().toJson(clientFeeList);
        shareSave.setShareparam(mes);

        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).save(shareSave).map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<String>>() {
                    @Override
                    public void onNext(GlobalResponse<String> result) {
                        if (result.code == 1011) {
                            // netType 2 makes callBack run share again after the login.
                            netType = 2;
                            LoginPost Post = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            ToolLogin loginOldUtile = new ToolLogin(null, 2, callBack);
                            loginOldUtile.jump(Post, 0);
                        } else if (result.code == 0) {
                            String sharid = result.data;
                            // The returned id goes into the share path. The title joins the
                            // filter's client names through setSource and adds the name stored
                            // under the phone-prefixed cname key.
                            ToolShare.getInstance().showShareDemostr("/pages/fee/feelist?shareguid=" + sharid, "「" + setSource(searchBean.getClientguids()) + "」的「" + ToolFile.getString(phone + "cname") + "」对账单", "从 " + searchBean.getBdate() + " 到 " + searchBean.getEdate() + " 的流水单");

                        } else {
                            String error = api2 + "LoginService" + "/sharesave" + " 返回错误：" + result.message + "(" + result.code + ")";
                            ToolDialog.dialogShow(activity, result.code, result.message, error, 79831);
                        }
                    }
                }, activity, true,
                        api2 + "LoginService" + "/sharesave"));
    }

    /**
     * Joins the names with commas, so A and B give "A,B". A null or empty list returns an empty
     * string.
     */
    private String setSource(ArrayList<SearchItemBean> shops) {
        if (shops == null || shops.size() == 0) {
            return "";
        }
        String ss = "";
        for (SearchItemBean ber : shops) {
            if (ss.equals("")) {
                ss += ber.getName();
            } else {
                ss += "," + ber.getName();
            }
        }
        return ss;
    }

    public void onViewClicked(View view) {
        // Every bound click first cancels the list request's progress, even for buttons that do
        // not reload.
        if (progressSubscriber != null) {
            progressSubscriber.onCancelProgress();
        }
        switch (view.getId()) {
            case R.id.ll_back:
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            case R.id.tv_date://时间
                // Picking a new range updates the filter and the date label, then restarts from
                // page 1.
                PopDialogDate pd = new PopDialogDate(this, searchBean.getBdate(), searchBean.getEdate(), new PopDialogDate.DateBack() {
                    @Override
                    public void date(String start, String end) {
                        searchBean.setBdate(start);
                        searchBean.setEdate(end);
                        tv_date.setText(start + " 到 " + end);
                        pageNumber=1;
                        initData(true);
                    }
                });
                pd.showUp(tv_date);
                break;
            case R.id.tv_right_more:
                print();
                break;
            case R.id.tv_overstart:

                showover();

                break;
            case R.id.tv_right_search:
                // Request code 1 comes back to onActivityResult, which replaces searchBean with
                // the returned filter.
                ClientFeeInfoListSearchActivity.start(this, searchBean, 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, totalcount 45 with 40 rows loaded requests the next page. Once 45 or more
        // rows are held, load-more is switched off.
        if (adapter != null && adapter.getData() != null) {
            if (totalcount > adapter.getData().size()) {
                loadData();
            } else {
                adapter.setEnableLoadMore(false);
            }
        }
    }

    private void print() {
        int type;
        String orderGuid = null;
        // Supplier flows need product_costprice before anything prints. The label type is chosen
        // per flow, and orderGuid stays null for this list print.
        if (clienttype == 2) {
            //供应商流水需要成本价权限
            if (!product_costprice) {
                ToolDialog.dialogShow(activity, "没有权限");
                return;
            }
            //获取标签类型
            type = ToolString.getInstance().printSupplier();
        } else {
            type = ToolString.getInstance().printcustomer();
        }
        printnet(type, orderGuid);
    }

    private ClientFeeList clientFeeList = null;
    private ArrayList<GvDate> mlist = null;
    private ToolPrint toolPrint;

    private int sharetype = 0;
    private boolean isprint = false;

    private void printnet(int fType, String guid) {

        // Starts ToolPrint with mode 1. When ToolPrint reports the chosen printers, print2 sends
        // the print request, and back() hides the progress dialog unless destroy has already
        // cleared activity.
        toolPrint = ToolPrint.getInstance();
        toolPrint.setActivity(this);
        toolPrint.start(new PrintInteface() {
            @Override
            public void faile() {
            }

            @Override
            public void sucess() {

            }

            @Override
            public void printprinters(List<String> list) {
                print2(list);
            }

            @Override
            public void back() {
                if (activity == null) {
                    return;
                }
                activity.dismissProgressDialog();
            }

            @Override
            public void prinyType(boolean isShowOver) {
                // Stores ToolPrint's show-over choice in isprint.
                isprint = isShowOver;
            }

            @Override
            public void share(String sharid) {

            }
        }, 1, guid);

    }

    private void print2(List<String> list) {
        // Attaches the printers to the request object last prepared by initData, so the print uses
        // the current filter and page fields.
        clientFeeList.setPrinters(list);
        ClientFeeListPrint();
    }

    private void ClientFeeListPrint() {
        // Sends the print request. Code 1011 sets netType 1 so callBack repeats this print after
        // the login; success hands the PrintBack list to ToolPrint; other codes hide the progress
        // and show the error.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(MyApplication.getInstance().getAPI2()).ClientFeeListPrint(clientFeeList).map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<PrintBack>>>() {
                    @Override
                    public void onNext(GlobalResponse<ArrayList<PrintBack>> response) {
                        if (response.code == 1011) {
                            netType = 1;
                            LoginPost Post = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            ToolLogin loginOldUtile = new ToolLogin(null, 2, callBack);
                            loginOldUtile.jump(Post, 0);
                        } else if (response.code == 0) {
                            ArrayList<PrintBack> data = response.data;
                            // Nothing prints when printnet has not set up toolPrint.
                            if (toolPrint == null) {
                                return;
                            }
                            toolPrint.Print(data);
                        } else {
                            dismissProgressDialog();
                            String error = api2 + "Print_V5/ClientFeeListPrint" + " 返回错误：" + response.message + "(" + response.code + ")";
                            ToolDialog.dialogShow(activity, response.code, response.message, error, 79831);
                        }
                    }
                }, null, true,
                        api2 + "Print_V5" + "/ClientFeeListPrint"));
    }

    /**
     * 点击流水：销售出库/采购入库打开单据详情，其它打开流水详情
     */
    private void onViewClick(FeesBean view) {
        // Cancels the list progress before opening a detail screen.
        if (progressSubscriber != null) {
            progressSubscriber.onCancelProgress();
        }
        if (view != null) {
            String shopguid = null;

            // shopguid is "" when exactly one shop is selected and null otherwise, and it is
            // passed on to the flow detail screen.
            if (searchBean != null && searchBean.getShops() != null && searchBean.getShops().size() != 0) {
                if (searchBean.getShops().size() == 1) {
                    shopguid = "";
                }
            }

            String stmkName = view.getFname();
            // In the member flow, 销售出库 rows open the order when the user has sellorder_view. In
            // the supplier flow, 采购入库 rows need buyorder_view. Every other row opens
            // ClientFeeInfoShowActivity, and other clienttype values open nothing.
            if (clienttype == 1) {

                if (stmkName.equals("销售出库")) {
                    if (permisstionsUtils.getPermissions("sellorder_view")) {
                        InInventoryBuyActivity.start(activity, 1, view.getOguid(), null, 0);
                    } else {
                        ToolDialog.dialogShow(activity, "没有权限");
                    }
                } else {
                    ClientFeeInfoShowActivity.start(activity, clienttype, shopguid, view.getOguid(), view.getFeedate());
                }


            } else if (clienttype == 2) {
                if (stmkName.equals("采购入库")) {
                    if (permisstionsUtils.getPermissions("buyorder_view")) {
                        InInventoryBuyActivity.start(activity, 2, view.getOguid(), null, 0);
                    } else {
                        ToolDialog.dialogShow(activity, "没有权限");
                    }

                } else {
                    ClientFeeInfoShowActivity.start(activity, clienttype, shopguid, view.getOguid(), view.getFeedate());
                }
            }

        }
    }


    private void showover() {
        // 暂无操作
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results act. Code 1 applies a new filter, 7 reloads, and 25 sets showover
        // from the "id" extra; each restarts at page 1.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    //查询结果
                    pageNumber = 1;
                    searchBean = (SearchBean) data.getSerializableExtra("bean");
                    tv_date.setText(searchBean.getBdate() + " 到 " + searchBean.getEdate());

                    int showover = searchBean.getShowover();
                    tv_overstart.setText(showover == 0 ? "未核" : (showover == 1 ? "已核" : "全部"));

                    initData(true);
                    break;
                case 7:
                    pageNumber = 1;
                    initData(true);
                    break;
                case 25:
                    int id = data.getIntExtra("id", 0);
                    searchBean.setShowover(id);
                    tv_overstart.setText(id == 0 ? "未核" : (id == 1 ? "已核" : "全部"));
                    pageNumber = 1;
                    initData(true);
                    break;
            }
        }
    }


    /**
     * Renders one FeesBean per row. It reads the enclosing screen's searchBean and calls its
     * onViewClick, so it is an inner class.
     */
    public class ClientFeeinfoListAdapter extends BaseQuickAdapter<FeesBean, BaseViewHolder> {
        private boolean product_costprice;
        //跳过与最后20条已有数据重复的记录
        @Override
        public void addData(Collection<? extends FeesBean> newData) {
            // Only when 20 or more rows exist, each incoming row is dropped if its id equals that
            // of one of the last 20 rows. For example, 40 rows held and a page of 20 whose first 2
            // ids match rows 39 and 40 adds 18. With fewer rows, everything is added.
            List<FeesBean> oldData = getData();
            if (oldData!=null){
                int oldSize = oldData.size() - 20;
                if (oldSize>=0){
                    List<FeesBean> partOldData=new ArrayList<>();
                    List<FeesBean> newData2=new ArrayList<>();
                    int i=oldData.size();
                    partOldData=oldData.subList(i-20,i);
                    for (FeesBean b:newData ) {
                        int index=-1;

                        for (FeesBean o:partOldData ) {
                            if (o!=null&&b!=null){
                                if (o.getId()==b.getId()){
                                    index=0;
                                    break;
                                }
                            }

                        }
                        if (index==-1){
                            newData2.add(b);
                        }
                    }

                    super.addData(newData2);
                    return;
                }
            }

            super.addData(newData);
        }
        public ClientFeeinfoListAdapter(int layoutResId, ArrayList<FeesBean> data, boolean product_costprice) {
            super(layoutResId, data);
            // The permission flag is copied at construction and decides how each row's amounts are
            // formatted.
            this.product_costprice = product_costprice;
        }

        @Override
        protected void convert(BaseViewHolder view, final FeesBean item) {
            // Stores the row's current layout position on the item.
            item.setPosition(view.getLayoutPosition());
            //门店
            TextView customer_amountowing = view.itemView.findViewById(R.id.tv_sname);
            //实收金额
            TextView customer_product_name_number = view.itemView.findViewById(R.id.tv_actamount);
            //应收
            TextView customer_product_shopname = view.itemView.findViewById(R.id.tv_amount);
            //单号
            TextView tvOrderNo = view.itemView.findViewById(R.id.tv_orderno);
            //欠款
            TextView customer_address = view.itemView.findViewById(R.id.tv_amountowing);
            //日期
            TextView tvTime = view.itemView.findViewById(R.id.tv_time);
            //会员
            TextView tv_clientname = view.itemView.findViewById(R.id.tv_clientname);
            //交易类型
            TextView tv_clienttype = view.itemView.findViewById(R.id.tv_clienttype);
            View view_bc = view.itemView.findViewById(R.id.ll_root);
            // Applies the same shopshow rule that initView uses for the header.
            customer_amountowing.setVisibility(searchBean.shopshow ? View.GONE : View.VISIBLE);
            view_bc.setOnClickListener(view1 -> onViewClick(item));
            tvTime.setText(ToolString.getInstance().geTime3(item.getFeedate()) + "");
            // Cancelled orders get the grey background, and all other rows get white.
            boolean iscancelorder = item.iscancelorder();//作废 单据背景色变灰
            tv_clientname.setText(item.getClientname());
            tv_clienttype.setText(item.getFname());
            customer_amountowing.setText(item.getSname());
            boolean isover = item.isIsover();
            if (iscancelorder) {
                view_bc.setBackgroundColor(Color.parseColor("#E4ECF1"));
            } else {
                view_bc.setBackgroundColor(Color.WHITE);
            }
            // 采购入库 rows use supplier price rules (2) and all other rows use member rules (1),
            // whatever the screen's clienttype is.
            int mClientType=1;
            if (item.getFname().equals("采购入库")) {
                mClientType=2;
            }

            // Owing is order amount minus paid amount in thousandths. For example, orderamount
            // 12,000,000 and payamount 9,500,000 give 12000.0 − 9500.0 = 2500.0.
            double dive = item.getOrderamount() / 1000.0 - item.getPayamount() / 1000.0;

            // Rows without an order number show dashes for the number, the receivable and the
            // owing. Their actual column shows amount under member rules.
            if (item.getOrderno() == null || item.getOrderno().equals("")) {
                tvOrderNo.setText("-");
                customer_product_shopname.setText("-");
                customer_address.setText("-");
                customer_product_name_number.setText(ToolString.getInstance().insertComma(ToolString.getInstance().getCPriceFromPermosstionOwingShow(1,product_costprice,item.getAmount() / 1000.0)+"",3));
            } else {
                customer_product_shopname.setText(ToolString.getInstance().insertComma(ToolString.getInstance().getCPriceFromPermosstionOwingShow(mClientType,product_costprice,item.getOrderamount() / 1000.0)+"",3));
                customer_product_name_number.setText(ToolString.getInstance().insertComma(ToolString.getInstance().getCPriceFromPermosstionOwingShow(mClientType,product_costprice,item.getPayamount() / 1000.0)+"",3));
                customer_address.setText(ToolString.getInstance().insertComma(ToolString.getInstance().getCPriceFromPermosstionOwingShow(mClientType,product_costprice,dive)+"",3));
                tvOrderNo.setText(item.getOrderno());
            }

        }
    }
}
