/*
 * Shows a paged inventory-check report: summary totals in three header views and a list of rows,
 * 20 rows per page, fetched from the report_v1/checkreport_V1 endpoint. doBusiness,
 * pull-to-refresh, load-more, header taps and search results all go through initData, then load.
 * load calls sourceChange to copy searchBean into the request, and the ProgressSubscriber hands
 * the response to show. Other state shared along this path is pageNumber, which show rolls back on
 * a failed later page, and totalcount, which show sets from the page-1 summary. initView must run
 * before load, because load and show depend on the adapter and the bound views it sets up.
 */
package cn.dradafen.base.hd.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.base.BaseFragmentV4;
import cn.dradafen.base.hd.main.MainActivity;
import cn.dradafen.base.hd.main.adapter.CheckAdapter;
import cn.dradafen.base.hd.report.CheckColorActivity;
import cn.dradafen.base.hd.search.InvoicingReportSearchActivity;
import cn.dradafen.base.hd.widget.popmenu.MyToast;
import cn.dradafen.base.modle.CheckReport;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.OrderReportPost;
import cn.dradafen.base.modle.SearchBean;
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
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class CheckFragment extends BaseFragmentV4 {

    TextView tvTotalcount;
    RecyclerView rvList;
    SwipeRefreshLayout sw_layout;
    TextView tvTotalquantity;
    TextView tvTotalamount;
    LinearLayout ll_root_add;
    LinearLayout ll_search;
    Toolbar toolbar;
    TextView tvCenter;
    View tvRightSearch;
    /**
     * The flags below are set by show: isComp becomes true once every row has arrived or a page
     * comes back empty.
     */
    private boolean isLastItem = false;
    private boolean isLoading = false;
    private boolean isComp = false;
    /**
     * One-based page index. Refresh, sort and search reset it to 1, loadData increments it, and a
     * failed later page decrements it.
     */
    private int pageNumber = 1;
    /**
     * One request object reused for every call; sourceChange overwrites each of its fields from
     * searchBean.
     */
    private OrderReportPost orderListPost = null;
    public CheckAdapter adapter;
    private SearchBean searchBean;

    private CheckReport.SummaryBean summaryBean = null;
    /**
     * Only the latest request is kept: load cancels the previous subscriber before it creates a
     * new one.
     */
    private ProgressSubscriber<GlobalResponse<CheckReport>> progressSubscriber = null;
    private int netType = 0;
    /**
     * Run after the re-login that load starts on response code 1011; it repeats load with the same
     * pageNumber, so the page that failed is requested again.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            if (netType == 0) {
                load();
            }
        }
    };

    public static CheckFragment newInstance() {
        return new CheckFragment();
    }

    /**
     * Clears the adapter and paging state and cancels any pending request, so the next initView
     * starts from page 1 with a freshly built default searchBean.
     */
    @Override
    public void destroy() {
        if (adapter != null) {
            adapter.setNewData(null);
        }
        adapter = null;
        searchBean = null;
        isLastItem = false;
        isLoading = false;
        isComp = false;
        pageNumber = 1;
        orderListPost = null;
        summaryBean = null;
        if (progressSubscriber != null) {
            progressSubscriber.onCancelProgress();
            progressSubscriber = null;
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.act_checkrepzorthd;
    }

    @Override
    public boolean isActionBusiness() {
        return true;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Inside MainActivity the inline search bar is shown and the toolbar is hidden; in any
        // other host the toolbar appears with its title and search button.
        if (getActivity() instanceof MainActivity) {
            toolbar.setVisibility(View.GONE);
            ll_search.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.GONE);
        } else {
            ll_search.setVisibility(View.INVISIBLE);
            toolbar.setVisibility(View.VISIBLE);
            tvRightSearch.setVisibility(View.VISIBLE);
            tvCenter.setText("盘点报表");
        }
        // Default filter: bdate from getdateOlderMonth(-6), edate today, orderby 2 (sourceChange
        // sends breakqty) and orderkind 1 (sent as "asc").
        if (searchBean == null) {
            searchBean = new SearchBean();
            searchBean.setOrderkind(1);
            searchBean.setOrderby(2);
            searchBean.setBdate(ToolDateTime.getInstance().getdateOlderMonth(-6));
            searchBean.setEdate(ToolDateTime.getInstance().getdate());
            searchBean.setOrderno(null);
            searchBean.setPguids(null);
            searchBean.setShops(null);
            searchBean.setColors(null);
            searchBean.setPropertys(null);
            searchBean.setSizes(null);
            searchBean.setMobiles(null);
            searchBean.setSalemobiles(null);
        }
        boolean showShop = ToolString.getInstance().ShowShop();
        searchBean.shopshow = showShop;
        setListener();
        ArrayList<CheckReport.DetailsBean> list = new ArrayList<>();
        // The cost-price permission is read once here and handed to the adapter, so the adapter
        // keeps this value for its lifetime.
        final boolean costpermission = permisstionsUtils.getPermissions("product_costprice");
        adapter = new CheckAdapter(R.layout.item_checkreport_headerhd, list, costpermission);
        rvList.setHasFixedSize(true);
        // Compares the total from the page-1 summary with the rows held. For example, with
        // totalcount 45 and 40 rows loaded, the next page is fetched; at 45 rows, load-more is
        // switched off.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (adapter != null) {
                    if (adapter.getData() != null) {
                        if (totalcount > adapter.getData().size()) {
                            loadData();
                        } else {
                            adapter.setEnableLoadMore(false);
                        }
                    }
                }
            }
        }, rvList);
        // The row's colour and size breakdown is saved as JSON under "colorsize", because
        // CheckColorActivity receives only a title of the form "itemno /pname" and the pguid.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter != null) {
                    if (position < adapter.getItemCount()) {
                        CheckReport.DetailsBean bean = (CheckReport.DetailsBean) adapter.getData().get(position);
                        ArrayList<CheckReport.DetailsBean.ColorsizesBean> colorsizes = bean.getColorsizes();
                        //将颜色尺码总数
                        ToolFile.putString("colorsize", ToolGson.getInstance().toJson(colorsizes));
                        CheckColorActivity.start(activity, bean.getItemno() + " /" + bean.getPname(), bean.getPguid());
                    }
                }
            }
        });
        rvList.setLayoutManager(new MyLinearLayoutManager(activity));
        rvList.setAdapter(adapter);
        // For users with the cost-price permission, a long press shows the full summary amount in
        // a custom toast, for example 123450 shown as the format of 123.45. Returning false leaves
        // the press unconsumed, so Android still delivers the normal click on release.
        tvTotalamount.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (permisstionsUtils.getPermissions("product_costprice") && summaryBean != null) {
                    MyToast.makeTextAnim(activity, "" + ToolString.getInstance().format(summaryBean.getTotalamount() / 1000.0), 10000, R.style.anim_view).show();
                }
                return false;
            }
        });
    }

    @Override
    public void doBusiness() {
        initData(true);
    }

    /**
     * Inside ReportAllFragment, the request is made only while the parent's getPos() returns 3;
     * any other position skips it. The isRefresh argument is not read.
     */
    private void initData(boolean isRefresh) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof ReportAllFragment) {
            int pos = ((ReportAllFragment) parentFragment).getPos();
            if (pos == 3) {
                load();
            } else {
                return;
            }
        } else {
            load();
        }
    }

    /**
     * Without the report_check permission, a toast is shown and nothing is requested.
     */
    private void load() {
        if (!permisstionsUtils.getPermissions("report_check")) {
            if (activity != null) {
                Toast.makeText(activity, "没有权限", Toast.LENGTH_LONG).show();
            }
            return;
        }
        // Rebuilds default criteria when searchBean is null, for example after destroy().
        if (searchBean == null) {
            searchBean = new SearchBean();
            searchBean.setOrderkind(1);
            searchBean.setOrderby(2);
            searchBean.setBdate(ToolDateTime.getInstance().getdateOlderMonth6(-1));
            searchBean.setEdate(ToolDateTime.getInstance().getdate());
        }

        // Paging is written to searchBean first, because sourceChange copies it from there into
        // the request.
        searchBean.setPageindex(pageNumber);
        searchBean.setPagesize(20);
        orderListPost = sourceChange();
        if (progressSubscriber != null) {
            progressSubscriber.onCancelProgress();
        }
        progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<CheckReport>>() {
            @Override
            public void onNext(GlobalResponse<CheckReport> reportGlobalResponse) {
                // On code 1011 the saved loginPost JSON is sent again through ToolLogin, whose
                // callback reruns load; every other code goes to show.
                if (reportGlobalResponse.code == 1011) {
                    netType = 0;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else {
                    show(reportGlobalResponse);
                }
            }
        }, activity, true, sw_layout, api2 + "report_v1/checkreport_V1");
        RetrofitManager.getInstance().
                toSubscribe(RetrofitManager.getInstance().
                        getApiService(api2).
                        CheckReport(orderListPost).
                        map(new HttpResultFuncAll<GlobalResponse<CheckReport>>()), progressSubscriber);
    }

    /**
     * Copies searchBean into the reused request. List filters are flattened with getArrayString;
     * propertys and orderno are passed through unchanged.
     */
    private OrderReportPost sourceChange() {
        if (orderListPost == null) {
            orderListPost = new OrderReportPost();
        }
        orderListPost.setOrdertype(3);
        orderListPost.setBdate(searchBean.getBdate());
        orderListPost.setEdate(searchBean.getEdate());
        orderListPost.setPageindex(searchBean.getPageindex());
        orderListPost.setPagesize(searchBean.getPagesize());
        orderListPost.setShops(ToolString.getInstance().getArrayString(searchBean.getShops()));
        orderListPost.setOrderno(searchBean.getOrderno());
        orderListPost.setColors(ToolString.getInstance().getArrayString(searchBean.getColors()));
        orderListPost.setSizes(ToolString.getInstance().getArrayString(searchBean.getSizes()));
        orderListPost.setPropertys(searchBean.getPropertys());
        orderListPost.setPguids(ToolString.getInstance().getArrayString(searchBean.getPguids()));
        int orderby = searchBean.getOrderby();
        String orderField = "breakamount";
        // orderby 0 or 1 sends no sort field, 2 sends "breakqty", 3 sends "breakamount", and any
        // other value keeps the "breakamount" default.
        switch (orderby) {
            case 0:
                orderField = null;
                break;
            case 1:
                orderField = null;
                break;
            case 2:
                orderField = "breakqty";
                break;
            case 3:
                orderField = "breakamount";
                break;
        }
        orderListPost.setOrderfield(orderField);
        int orderkind = searchBean.getOrderkind();//desc asc  0,1
        // Only orderkind 1 gives "asc"; every other value, 2 included, gives "desc".
        String sort = "desc";
        if (orderkind == 1) {
            sort = "asc";
        } else {
            sort = "desc";
        }
        orderListPost.setSort(sort);
        return orderListPost;
    }

    /**
     * Code 0 means success. Page 1 replaces the header totals and the list; later pages append to
     * the list and end the load-more spinner.
     */
    private void show(GlobalResponse<CheckReport> reportGlobalResponse) {
        if (reportGlobalResponse.code == 0) {
            if (reportGlobalResponse.data != null) {
                ArrayList<CheckReport.DetailsBean> detailsBeans = reportGlobalResponse.data.getDetails();
                if (detailsBeans == null) {
                    detailsBeans = new ArrayList<>();
                }
                if (pageNumber == 1) {
                    summaryBean = reportGlobalResponse.data.getSummary();
                    if (summaryBean == null) {
                        summaryBean = new CheckReport.SummaryBean();
                    }
                    // Sets the shared totalcount that the load-more listener compares against. The
                    // local copy on the next line is used only for the label.
                    totalcount = summaryBean.getTotalcount();
                    int totalcount = summaryBean.getTotalcount();
                    tvTotalcount.setText("款数  \n" + totalcount);
                    int totalquantity = summaryBean.getTotalquantity();
                    // The red arrow marks the active sort column: orderkind 1 gets ↓, orderkind 2
                    // gets ↑, and any other combination shows a plain label.
                    if (searchBean.getOrderby() == 2 && searchBean.getOrderkind() == 1) {
                        //盈亏数 升序
                        String text = "盈亏数<font color=#ff0000 > ↓</font><br/> " + totalquantity;
                        tvTotalquantity.setText(Html.fromHtml(text));
                    } else if (searchBean.getOrderby() == 2 && searchBean.getOrderkind() == 2) {
                        String text = "盈亏数<font color=#ff0000 > ↑</font><br/>" + totalquantity;
                        tvTotalquantity.setText(Html.fromHtml(text));
                    } else {
                        tvTotalquantity.setText("盈亏数  \n" + totalquantity);
                    }
                    // The amount arrives multiplied by 1000, so 2500000 becomes 2500.0. It then
                    // goes through the permission-aware price helper and gets commas inserted
                    // every three digits.
                    String amount = ToolString.getInstance().getCPriceFromPermosstionStock(permisstionsUtils.getPermissions("product_costprice"), summaryBean.getTotalamount() / 1000.0).toString();
                    String showAmount = ToolString.getInstance().insertComma(amount, 3);
                    if (searchBean.getOrderby() == 3 && searchBean.getOrderkind() == 1) {
                        //盈亏金额 升序
                        String text = "盈亏金额<font color=#ff0000 >  ↓</font><br/>" + showAmount;
                        tvTotalamount.setText(Html.fromHtml(text));
                    } else if (searchBean.getOrderby() == 3 && searchBean.getOrderkind() == 2) {
                        String text = "盈亏金额<font color=#ff0000 > ↑</font><br/>" + showAmount;
                        tvTotalamount.setText(Html.fromHtml(text));
                    } else {
                        tvTotalamount.setText("盈亏金额  \n" + showAmount);
                    }
                    adapter.setNewData(detailsBeans);
                } else {
                    adapter.addData(detailsBeans);
                    adapter.loadMoreComplete();
                }
                // Loading counts as complete when the adapter holds totalcount items or the page
                // was empty, so an empty page also stops further paging.
                if (adapter.getItemCount() == totalcount || detailsBeans.size() == 0) {
                    isComp = true;
                    isLastItem = false;
                } else {
                    isComp = false;
                }
                isLoading = false;


            }
        } else {
            // A failed later page rolls pageNumber back, so a retry asks for the same page. For
            // example, page 3 fails, pageNumber returns to 2, and the next load-more asks for 3
            // again. A failed page 1 only shows the error dialog.
            if (pageNumber > 1) {
                pageNumber--;
                adapter.loadMoreFail();
            }
            String msg = api2 + "report_v1/checkreport_V1 " + "返回错误信息 ：" + reportGlobalResponse.message + "(" + reportGlobalResponse.code + ")";
            ToolDialog.dialogShow(activity, reportGlobalResponse.code, reportGlobalResponse.message, msg, 79831);
        }
    }

    /**
     * Does nothing once isComp is set; otherwise it marks loading and advances the page.
     */
    private void loadMoreData() {
        if (!isComp) {
            isLoading = true;
            loadData();
        }
    }

    /**
     * Advances the page before calling initData, so the parent-tab check in initData applies to
     * load-more as well.
     */
    private void loadData() {
        pageNumber = pageNumber + 1;
        initData(true);
    }

    /**
     * The swipe spinner is hidden after 30 ms and page 1 is reloaded. The subscriber, which also
     * receives sw_layout, handles progress from then on.
     */
    private void setListener() {
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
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

    /**
     * Flips the sort direction: orderkind 2 gives 1, and anything else gives 2. Repeated taps on
     * one header therefore alternate, 1 to 2 to 1.
     */
    private int getKing() {
        if (searchBean.getOrderkind() == 2) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Every key is consumed by returning true. Only a back-key press cancels the request and
     * finishes the activity with the custom transition.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (progressSubscriber != null) {
                progressSubscriber.onCancelProgress();
            }
            activity.finish();
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
        }
        //屏蔽所有键盘
        return true;
    }

    /**
     * Every click first cancels the request in flight, so a newly started sort or search is not
     * overwritten by a stale response.
     */
    public void onViewClicked(View view) {
        if (progressSubscriber != null) {
            progressSubscriber.onCancelProgress();
        }
        switch (view.getId()) {
            case R.id.ll_back:
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            case R.id.tv_right_search:
            case R.id.ll_search:
                // type 1 is set on the criteria before they go to the search screen, which reports
                // back through onActivityResult with request code 1.
                searchBean.type = 1;
                InvoicingReportSearchActivity.start(this, searchBean, 1);
                break;
            // Each header tap picks the sort column, flips its direction and reloads from page 1.
            case R.id.tv_totalcount:
                searchBean.setOrderby(1);
                searchBean.setOrderkind(getKing());
                pageNumber = 1;
                initData(true);
                break;
            case R.id.tv_totalquantity:
                searchBean.setOrderby(2);
                searchBean.setOrderkind(getKing());
                pageNumber = 1;
                initData(true);
                break;
            case R.id.tv_totalamount:
                // Sorting by amount requires the cost-price permission; without it, the tap only
                // cancels the pending request.
                if (permisstionsUtils.getPermissions("product_costprice")) {
                    searchBean.setOrderby(3);
                    searchBean.setOrderkind(getKing());
                    pageNumber = 1;
                    initData(true);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1 replaces searchBean with the returned "bean"
        // extra and reloads from page 1.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            pageNumber = 1;
            searchBean = (SearchBean) data.getSerializableExtra("bean");
            initData(true);
        }
    }
}
