/*
 * Shows a paged list of transfer orders in a RecyclerView. The list is filtered by direction
 * (ordertype: 1 out, 2 in) and by state (typeId: 1 done, 2 pending or on the way, 3 draft), and
 * the user can search, add, open, delete, revoke, print and annotate orders. doBusiness, onResume,
 * swipe refresh, the tab clicks, an RxList EventBus event and the search result all reset or
 * advance pageNumber and go through initData, load and order. order picks one of six requests and
 * cancels the others, and every list reply lands in source, which fills or appends to the adapter
 * and updates the tab captions. Row actions arrive through the adapter's listener interface and
 * through a popup menu that posts to MyHandler. A reply code of 1011 runs ToolLogin, whose
 * callBack resumes the step recorded in netType.
 */
package cn.dradafen.base.hd.order.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.base.BaseFragmentV4;
import cn.dradafen.base.bus.RxList;
import cn.dradafen.base.hd.main.MainActivity;
import cn.dradafen.base.hd.main.fragment.StoreFragment;
import cn.dradafen.base.hd.order.InInventoryBuyActivity;
import cn.dradafen.base.hd.order.InventOrderPicActivity;
import cn.dradafen.base.hd.order.RemarkActivity;
import cn.dradafen.base.hd.order.adapter.AllocationRecyclerAdapter;
import cn.dradafen.base.hd.search.AllocationReportSearchActivity;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.base.hd.widget.popmenu.PopStringGridview;
import cn.dradafen.base.inteface.PrintInteface;
import cn.dradafen.base.modle.AllocationList;
import cn.dradafen.base.modle.AllocationListPost;
import cn.dradafen.base.modle.GvDate;
import cn.dradafen.base.modle.InventoryDate;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.OrderPrint;
import cn.dradafen.base.modle.PrintBack;
import cn.dradafen.base.modle.SearchBean;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.ToolDateTime;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolPrint;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllocationListFragment extends BaseFragmentV4 implements BaseQuickAdapter.RequestLoadMoreListener, AllocationRecyclerAdapter.IOnItemClickListener {
    /**
     * These view fields are filled by AllocationListFragment$$ViewBinder and nulled by its
     * unbinder, so they are only usable while the view is bound.
     */
    TextView tvCenter;//标题
    RecyclerView rl_list;
    SwipeRefreshLayout sw_layout;
    TextView tv_orderno;
    TextView tv_purchase_out;//已调出
    TextView tv_purchase_in;//已调入
    TextView tvPurchaseOrder;//已完成 调出/调入
    TextView tvPurchaseDistribution;//挂单/在途
    TextView tvPurchaseCancle;//草稿
    LinearLayout iv_search;
    LinearLayout iv_add;
    Toolbar toolbar;
    /**
     * Cached in initView and used as the context for requests, dialogs and navigation; destroy
     * sets it to null.
     */
    private BaseActivity activity;

    public static AllocationListFragment newInstance() {
        return new AllocationListFragment();
    }

    private AllocationRecyclerAdapter adapter;
    /**
     * One-based page index sent as pageindex. Every fresh load resets it to 1, loadData increments
     * it, and source steps it back when a later page fails.
     */
    private int pageNumber = 1;
    private boolean isRefresh = false;

    private OrderPrint orderPrint;
    /**
     * Together with typeId this picks one of the six branches in order(). destroy sets both fields
     * to 0, which matches no branch, so order() then sends nothing.
     */
    public int ordertype = 1;//1调出2调入
    public int typeId = 1;//1已完成2挂单/在途3草稿
    /**
     * Date range and store filters. bean() builds a default, onActivityResult replaces it with the
     * search screen's result, and change() copies it into allocationListPost on every load.
     */
    private SearchBean searchBean;//查询
    /**
     * Created lazily in change() and reused across loads; each load overwrites the dates, store
     * lists and paging, and the branch in order() sets the order type fields.
     */
    private AllocationListPost allocationListPost = null;
    /**
     * There is one subscriber per branch of order(), numbered as in close(n), so that switching
     * tabs can cancel the requests of the other branches.
     */
    private ProgressSubscriber<GlobalResponse<GlobalResponse<AllocationList>>> progressSubscriber1 = null;
    private ProgressSubscriber<GlobalResponse<GlobalResponse<AllocationList>>> progressSubscriber2 = null;
    private ProgressSubscriber<GlobalResponse<GlobalResponse<AllocationList>>> progressSubscriber3 = null;
    private ProgressSubscriber<GlobalResponse<GlobalResponse<AllocationList>>> progressSubscriber4 = null;
    private ProgressSubscriber<GlobalResponse<GlobalResponse<AllocationList>>> progressSubscriber5 = null;
    private ProgressSubscriber<GlobalResponse<GlobalResponse<AllocationList>>> progressSubscriber6 = null;
    /**
     * Count taken from the reply's onwayinfo and reset to 0 at the start of every reply; it is
     * shown in the 调入 caption and, in inbound mode, in the 在途 caption.
     */
    private int owayCount = 0;

    /**
     * Id of the row being deleted or opened from the outbound pending list; Delete() and info()
     * read it, including when callBack retries them after a relogin.
     */
    private int iddel = 0;
    /**
     * Receives the selection from the row popup menu; it is created in initView and cleared in
     * destroy.
     */
    private MyHandler mMyHandler = null;//公共更多事件

    @Override
    public int bindLayout() {
        return R.layout.act_alllocationhd;
    }

    @Override
    public boolean isActionBusiness() {
        return true;
    }

    /**
     * Resets the list state and releases references. close(0) cancels all six list requests, and
     * the handler's queued messages are removed so that a late popup selection cannot reach
     * code().
     */
    @Override
    public void destroy() {
        pageNumber = 0;
        isRefresh = false;
        ordertype = 0;//1调出2调入
        typeId = 0;//1已完成2挂单/在途3草稿
        searchBean = null;//查询
        allocationListPost = null;
        activity = null;
        if (adapter != null) adapter.setNewData(null);
        adapter = null;
        searchBean = null;
        close(0);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mMyHandler != null) {
            mMyHandler.removeCallbacksAndMessages(null);
            mMyHandler = null;
        }
    }

    /**
     * Default filter: type 5, begin date from getdateOlderMonth(-6) and end date from getdate().
     */
    private void bean() {
        searchBean = new SearchBean();
        searchBean.type = 5;
        searchBean.setBdate(ToolDateTime.getInstance().getdateOlderMonth(-6));
        searchBean.setEdate(ToolDateTime.getInstance().getdate());
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        activity = (BaseActivity) getActivity();
        if (activity instanceof MainActivity) {
            toolbar.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
        }
        mMyHandler = new MyHandler();
        tvCenter.setText("货品调拨");
        // A default filter is built only when none exists, so a filter returned by the search
        // screen survives a rebuild of the view.
        if (searchBean == null) bean();
        setListener();
        ArrayList<AllocationList.AllocationinfosBean> newList = new ArrayList<>();
        adapter = new AllocationRecyclerAdapter(R.layout.item_allocationhd, newList, this);
        // Attaches the load-more trigger to rl_list, which ends in onLoadMoreRequested when the
        // user scrolls to the bottom.
        adapter.setOnLoadMoreListener(this, rl_list);
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(activity);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(layoutManager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(adapter);
        // Registration is guarded because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * Reloads page 1 only for a refresh event whose value is 1. Priority 100 runs this handler
     * before lower-priority subscribers of the same event, and ThreadMode.MAIN lets it touch
     * views.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(RxList event) {
        if (event.isRefresh()) {
            if (event.getValue() == 1) {
                pageNumber = 1;
                initData(true);
            }
        }
    }

    private void setListener() {
        // The spinner is stopped and the reload is posted 30 ms later from page 1; source also
        // stops the spinner when page 1 arrives.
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
                            isRefresh = true;
                            initData(true);
                        }
                    }, 30);
                }
            }
        });
    }

    @Override
    public void doBusiness() {
        pageNumber = 1;
        initData(true);
    }

    /**
     * Copies the search filter into the request body, joining the store id lists with
     * getArrayString. It needs a non-null searchBean, which load() ensures by calling bean()
     * first.
     */
    private void change() {
        if (allocationListPost == null) allocationListPost = new AllocationListPost();
        allocationListPost.setBdate(searchBean.getBdate());
        allocationListPost.setEdate(searchBean.getEdate());
        allocationListPost.setFromsguids(
                ToolString.getInstance().getArrayString
                        (searchBean.getFromsguids()));
        allocationListPost.setTosguids(
                ToolString.getInstance().getArrayString
                        (searchBean.getTosguids()));
    }

    /*初始化数据*/
    private void initData(boolean isShowDialog) {
        //嵌在StoreFragment中时，仅当其选中第2页才加载
        Fragment fragment = getParentFragment();
        if (fragment != null && fragment instanceof StoreFragment) {
            if (((StoreFragment) fragment).getPos() == 2) {
                load();
            }
        } else {
            // With no parent fragment, or a parent of another type, the list loads
            // unconditionally.
            load();
        }
    }

    @SuppressLint("SetTextI18n")
    private void load() {
        // The adapter is told the current mode before the request is sent, so rows are rendered
        // for the mode that was requested. The page size is fixed at 20, which sets how pageNumber
        // maps to rows for onLoadMoreRequested.
        adapter.setOrdertype(ordertype);
        adapter.setTypeId(typeId);
        if (searchBean == null) bean();
        change();
        allocationListPost.setPageindex(pageNumber);
        allocationListPost.setPagesize(20);
        order();
    }

    /**
     * Each branch first calls close(n) with its own slot number, then starts its subscriber. Done
     * and draft lists go to report_v1/AllocationList with the paged post and a one-element
     * ordertypes list. The pending lists call AllocationList_Up or AllocationList_OnWay, which
     * take no arguments, so the search filter and pageindex are not sent for them. Example:
     * ordertype 2 with typeId 1 runs close(4), sets ordertype 5 and starts progressSubscriber4.
     */
    private void order() {
        // A fresh list is built on every call, so a branch never carries over order types from an
        // earlier one.
        ArrayList<String> list = new ArrayList<>();
        if (ordertype == 1) {
            if (typeId == 1) {
                close(1);
                list.add("4");
                allocationListPost.setOrdertype(4);
                allocationListPost.setOrdertypes(list);
                progressSubscriber1 = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<AllocationList>>() {
                    @Override
                    public void onNext(GlobalResponse<AllocationList> response) {
                        source(response, "report_v1/AllocationList");
                    }
                }, activity, true, api2 + "report_v1/AllocationList");
                RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).AllocationList(allocationListPost).map(new HttpResultFuncAll<>()), progressSubscriber1);
            } else if (typeId == 2) {//挂单
                close(2);
                progressSubscriber2 = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<AllocationList>>() {
                    @Override
                    public void onNext(GlobalResponse<AllocationList> response) {
                        source(response, "Order/AllocationList_Up");
                    }
                }, activity, false, api2 + "Order/AllocationList_Up");
                RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).AllocationList_Up().map(new HttpResultFuncAll<>()), progressSubscriber2);
            } else if (typeId == 3) {//草稿单
                close(3);
                list.add("14");
                allocationListPost.setOrdertype(14);
                allocationListPost.setOrdertypes(list);
                progressSubscriber3 = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<AllocationList>>() {
                    @Override
                    public void onNext(GlobalResponse<AllocationList> response) {
                        source(response, "report_v1/AllocationList");
                    }
                }, activity, true, api2 + "report_v1/AllocationList");
                RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).AllocationList(allocationListPost).map(new HttpResultFuncAll<>()), progressSubscriber3);
            }
        } else if (ordertype == 2) {
            if (typeId == 1) {
                close(4);
                list.add("5");
                allocationListPost.setOrdertype(5);
                allocationListPost.setOrdertypes(list);
                progressSubscriber4 = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<AllocationList>>() {
                    @Override
                    public void onNext(GlobalResponse<AllocationList> response) {
                        source(response, "report_v1/AllocationList");
                    }
                }, activity, true, api2 + "report_v1/AllocationList");
                RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).AllocationList(allocationListPost).map(new HttpResultFuncAll<>()), progressSubscriber4);
            } else if (typeId == 2) {//在途
                close(5);
                progressSubscriber5 = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<AllocationList>>() {
                    @Override
                    public void onNext(GlobalResponse<AllocationList> response) {
                        source(response, "Order/AllocationList_OnWay");
                    }
                }, activity, false, api2 + "Order/AllocationList_OnWay");
                RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).AllocationList_OnWay().map(new HttpResultFuncAll<>()), progressSubscriber5);
            } else if (typeId == 3) {//草稿单
                close(6);
                list.add("152");
                allocationListPost.setOrdertype(15);
                allocationListPost.setOrdertypes(list);
                progressSubscriber6 = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<AllocationList>>() {
                    @Override
                    public void onNext(GlobalResponse<AllocationList> response) {
                        source(response, "report_v1/AllocationList");
                    }
                }, activity, true, api2 + "report_v1/AllocationList");
                RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).AllocationList(allocationListPost).map(new HttpResultFuncAll<>()), progressSubscriber6);
            }
        }
    }

    /**
     * Position 0 cancels all six slots; positions 1 to 6 cancel every slot except the one with
     * that number. Example: close(3) cancels slots 1, 2, 4, 5 and 6. An earlier request in the
     * same slot is not cancelled here; the branch simply overwrites the field with its new
     * subscriber.
     */
    private void close(int position) {
        //是否关闭以前的联网事物
        switch (position) {
            case 0:
                closet(progressSubscriber1);
                closet(progressSubscriber2);
                closet(progressSubscriber3);
                closet(progressSubscriber4);
                closet(progressSubscriber5);
                closet(progressSubscriber6);
                break;
            case 1:
                closet(progressSubscriber2);//1取消2
                closet(progressSubscriber3);//1取消3
                closet(progressSubscriber4);//1取消4
                closet(progressSubscriber5);//1取消5
                closet(progressSubscriber6);//1取消6
                break;
            case 2:
                closet(progressSubscriber1);//2取消1
                closet(progressSubscriber3);//2取消3
                closet(progressSubscriber4);//2取消4
                closet(progressSubscriber5);//2取消5
                closet(progressSubscriber6);//2取消6
                break;
            case 3:
                closet(progressSubscriber1);//3取消1
                closet(progressSubscriber2);//3取消2
                closet(progressSubscriber4);//3取消4
                closet(progressSubscriber5);//3取消5
                closet(progressSubscriber6);//3取消6
                break;
            case 4:
                closet(progressSubscriber1);//4取消1
                closet(progressSubscriber2);//4取消2
                closet(progressSubscriber3);//4取消3
                closet(progressSubscriber5);//4取消5
                closet(progressSubscriber6);//4取消6
                break;
            case 5:
                closet(progressSubscriber1);//5取消1
                closet(progressSubscriber2);//5取消2
                closet(progressSubscriber3);//5取消3
                closet(progressSubscriber4);//5取消4
                closet(progressSubscriber6);//5取消6
                break;
            case 6:
                closet(progressSubscriber1);//6取消1
                closet(progressSubscriber2);//6取消2
                closet(progressSubscriber3);//6取消3
                closet(progressSubscriber4);//6取消4
                closet(progressSubscriber5);//6取消5
                break;
        }
    }

    /**
     * Slots that were never started are still null, hence the check before onCancelProgress.
     */
    private void closet(ProgressSubscriber<GlobalResponse<GlobalResponse<AllocationList>>> ps) {
        if (ps != null) {
            ps.onCancelProgress();
        }
    }

    /**
     * index is used only in the error text. The order of steps matters: owayCount is cleared
     * first, so a reply without onwayinfo shows 0. Code 1011 sets netType to 0 and logs in again,
     * after which callBack reruns order() with the current state. Code 0 with null data changes
     * nothing on screen. Any other code shows an error dialog.
     */
    private void source(GlobalResponse<AllocationList> response, String index) {
        owayCount = 0;
        if (response.code == 1011) {
            netType = 0;
            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
            new ToolLogin(null, 2, callBack).jump(loginPost, 0);
        } else if (response.code == 0) {
            AllocationList allocationList = response.data;
            if (allocationList != null) {
                AllocationList.OnwayinfoBean onwayinfoBean = allocationList.getOnwayinfo();
                // A missing onwayinfo is replaced by a fresh bean, so the count is read from it
                // instead of dereferencing null.
                if (onwayinfoBean == null) onwayinfoBean = new AllocationList.OnwayinfoBean();
                owayCount = onwayinfoBean.getOnwaycount();
                ArrayList<AllocationList.AllocationinfosBean>
                        source = allocationList.getAllocationinfos();
                if (pageNumber == 1) {
                    // totalcount is taken from page 1 only, so later pages are compared against
                    // the count reported at the start of the listing.
                    totalcount = response.totalcount;
                }
                // An empty page 1 clears the list and stops the spinner. Any empty page ends
                // load-more, so further scrolling asks for nothing.
                if (source == null || source.size() == 0) {
                    if (pageNumber == 1) {
                        List<AllocationList.AllocationinfosBean> newList = new ArrayList<>();
                        adapter.setNewData(newList);
                        sw_layout.setRefreshing(false);
                    }
                    adapter.loadMoreEnd();
                    // 调入 always shows the count. The second tab shows 在途 with the count in inbound
                    // mode and a plain 挂单 in outbound mode.
                    tv_purchase_in.setText("调入(" + owayCount + ")");
                    if (ordertype == 2) {
                        tvPurchaseDistribution.setText("在途(" + owayCount + ")");
                    } else {
                        tvPurchaseDistribution.setText("挂单");
                    }
                    return;
                }
                // Page 1 replaces the adapter data, and later pages append and close the load-more
                // cycle.
                if (pageNumber == 1) {
                    sw_layout.setRefreshing(false);
                    adapter.setNewData(source);
                } else {
                    adapter.addData(source);
                    adapter.loadMoreComplete();
                }
                tv_purchase_in.setText("调入(" + owayCount + ")");
                if (ordertype == 2) {
                    tvPurchaseDistribution.setText("在途(" + owayCount + ")");
                } else {
                    tvPurchaseDistribution.setText("挂单");
                }
            }
        } else {
            tv_purchase_in.setText("调入(" + owayCount + ")");
            if (ordertype == 2) {
                tvPurchaseDistribution.setText("在途(" + owayCount + ")");
            } else {
                tvPurchaseDistribution.setText("挂单");
            }
            // The error text joins the base URL, the endpoint passed in as index, the server
            // message and its code.
            String responseinfo2 = api2 + index + " 返回错误信息 ：" + response.message + "(" + response.code + ")";
            ToolDialog.dialogShow(activity, response.code, response.message, responseinfo2, 79831);
            // A failed later page steps pageNumber back so the next load-more asks for the same
            // page again. Example: page 3 fails, pageNumber becomes 2, and the next loadData
            // requests page 3 again.
            if (pageNumber > 1) {
                pageNumber--;
                adapter.loadMoreFail();
            }
        }
    }

    /*加载下一页*/
    private void loadData() {
        // Advances one page and reuses the normal load path, so the current filter and mode apply.
        pageNumber = pageNumber + 1;
        initData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        pageNumber = 1;
        initData(true);
    }

    //查询返回
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one search() uses. On RESULT_OK the returned SearchBean becomes
        // the filter and page 1 is reloaded; data is expected to be non-null here.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    pageNumber = 1;
                    searchBean = (SearchBean) data.getSerializableExtra("bean");
                    initData(true);
                    break;
            }
        }
    }

    /**
     * Only back is reported as handled; other keys are left to the host's default handling. Back
     * cancels all list requests before finishing the activity.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            close(0);
            activity.finish();
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            return true;
        }
        return false;
    }

    @SuppressLint("SetTextI18n")
    public void onViewClicked(View view) {
        close(0);
        switch (view.getId()) {
            case R.id.ll_back://返回
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            case R.id.ll_search://查询
            case R.id.iv_search:
                search();
                break;
            case R.id.ll_add://增加
            case R.id.iv_add:
                add();
                break;
            case R.id.tv_purchase_out://已调出
                tv_orderno.setText("单号");
                if (ordertype == 2) {
                    pageNumber = 1;
                    ordertype = 1;
                    typeId = 1;
                    // The add button is visible only in outbound mode, because the inbound switch
                    // hides it.
                    iv_search.setVisibility(View.VISIBLE);
                    iv_add.setVisibility(View.VISIBLE);
                    if (getParentFragment() != null && getParentFragment() instanceof StoreFragment) {
                        ((StoreFragment) getParentFragment()).search(ordertype, typeId);
                    }
                    tvPurchaseOrder.setText("调出已完成");
                    tvPurchaseDistribution.setText("挂单");
                    tv_purchase_out.setTextColor(getResources().getColor(R.color.white));
                    tv_purchase_out.setBackgroundResource(R.drawable.bg_157ff_line_9e_25);
                    tv_purchase_in.setTextColor(getResources().getColor(R.color.bg36));
                    tv_purchase_in.setBackgroundResource(0);
                    // show() highlights the done tab, because switching direction always lands on
                    // typeId 1.
                    show();
                    initData(true);
                }
                break;
            case R.id.tv_purchase_in://已调入
                pageNumber = 1;
                tv_orderno.setText("单号");
                if (ordertype == 1) {
                    iv_add.setVisibility(View.INVISIBLE);
                    iv_search.setVisibility(View.VISIBLE);
                    ordertype = 2;
                    typeId = 1;
                    if (getParentFragment() != null && getParentFragment() instanceof StoreFragment) {
                        ((StoreFragment) getParentFragment()).search(ordertype, typeId);
                    }
                    tvPurchaseOrder.setText("调入已完成");
                    // The 在途 caption uses the last known owayCount until the new reply updates it
                    // in source.
                    tvPurchaseDistribution.setText("在途(" + owayCount + ")");
                    tv_purchase_in.setTextColor(getResources().getColor(R.color.white));
                    tv_purchase_in.setBackgroundResource(R.drawable.bg_157ff_line_9e_25);
                    tv_purchase_out.setTextColor(getResources().getColor(R.color.bg36));
                    tv_purchase_out.setBackgroundResource(0);
                    show();
                    initData(true);
                }
                break;
            case R.id.tv_purchase_order://完成
                typeId = 1;
                pageNumber = 1;
                tv_orderno.setText("单号");
                // The search button is shown only in done mode; pending and draft hide it because
                // their captions and requests differ.
                iv_search.setVisibility(View.VISIBLE);
                if (getParentFragment() != null && getParentFragment() instanceof StoreFragment) {
                    ((StoreFragment) getParentFragment()).search(ordertype, typeId);
                }
                show();
                initData(true);
                break;
            case R.id.tv_purchase_distribution://挂单/在途
                iv_search.setVisibility(View.INVISIBLE);
                typeId = 2;
                pageNumber = 1;
                if (getParentFragment() != null && getParentFragment() instanceof StoreFragment) {
                    ((StoreFragment) getParentFragment()).search(ordertype, typeId);
                }
                // The header label becomes 删除 in outbound pending mode and 单号 in every other mode.
                if (ordertype == 1) tv_orderno.setText(" 删除");
                else tv_orderno.setText("单号");
                tvPurchaseDistribution.setTextColor(getResources().getColor(R.color.white));
                tvPurchaseDistribution.setBackgroundResource(R.drawable.bg_157ff_line_9e_25);
                tvPurchaseOrder.setTextColor(getResources().getColor(R.color.bg36));
                tvPurchaseOrder.setBackgroundResource(0);
                tvPurchaseCancle.setTextColor(getResources().getColor(R.color.bg36));
                tvPurchaseCancle.setBackgroundResource(0);
                initData(true);
                break;
            case R.id.tv_purchase_cancle://草稿
                typeId = 3;
                pageNumber = 1;
                tv_orderno.setText("单号");
                iv_search.setVisibility(View.INVISIBLE);
                if (getParentFragment() != null && getParentFragment() instanceof StoreFragment) {
                    ((StoreFragment) getParentFragment()).search(ordertype, typeId);
                }
                tvPurchaseCancle.setTextColor(getResources().getColor(R.color.white));
                tvPurchaseCancle.setBackgroundResource(R.drawable.bg_157ff_line_9e_25);
                tvPurchaseOrder.setTextColor(getResources().getColor(R.color.bg36));
                tvPurchaseOrder.setBackgroundResource(0);
                tvPurchaseDistribution.setTextColor(getResources().getColor(R.color.bg36));
                tvPurchaseDistribution.setBackgroundResource(0);
                initData(true);
                break;
        }
    }

    /**
     * Highlights the done tab and clears the highlight from the pending and draft tabs.
     */
    void show() {
        tvPurchaseOrder.setTextColor(getResources().getColor(R.color.white));
        tvPurchaseOrder.setBackgroundResource(R.drawable.bg_157ff_line_9e_25);
        tvPurchaseDistribution.setTextColor(getResources().getColor(R.color.bg36));
        tvPurchaseDistribution.setBackgroundResource(0);
        tvPurchaseCancle.setTextColor(getResources().getColor(R.color.bg36));
        tvPurchaseCancle.setBackgroundResource(0);
    }

    /**
     * Requires the allocationorder_save permission and opens the editor with request code 10.
     */
    public void add() {
        if (permisstionsUtils.getPermissions("allocationorder_save")) {
            InventOrderPicActivity.start(this, null, 10);//新增
        } else {
            ToolDialog.dialogShow(activity, "没有权限");
        }
    }

    /**
     * Request code 1 matches the branch in onActivityResult that takes the returned filter.
     */
    public void search() {
        AllocationReportSearchActivity.start(this, searchBean, 1);
    }

    private void del(AllocationList.AllocationinfosBean bean) {//删除
        // iddel is captured before the dialog opens, so Delete() and any retry after a relogin use
        // this row's id. A null bean opens no dialog.
        if (bean != null) {
            iddel = bean.getId();
            DialogShowCancle cancel = new DialogShowCancle(activity);
            cancel.setCanceledOnTouchOutside(true);
            cancel.setTitleText("是否删除?").setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                @Override
                public void onClick(DialogShowCancle commonDialog) {
                    commonDialog.dismiss();
                }
            }).setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                @Override
                public void onClick(DialogShowCancle commonDialog) {
                    commonDialog.dismiss();
                    Delete();
                }
            });
            cancel.show();
        }
    }

    @Override
    public void onViewDelClick(View view, AllocationList.AllocationinfosBean bean) {//删除
        // Deleting needs the same allocationorder_save permission as adding.
        if (permisstionsUtils.getPermissions("allocationorder_save")) {
            del(bean);
        } else {
            ToolDialog.dialogShow(activity, "没有权限");
        }
    }


    @Override
    public void onViewMoreClick(View view, AllocationList.AllocationinfosBean itemClick) {
        // Outbound pending rows get no menu. Menu ids are 1 print, 3 revoke (outbound done only)
        // and 6 remark. itemClick is stored for code(), and the selection comes back through
        // mMyHandler with what 70.
        if (ordertype == 1 && typeId == 2) return;
        this.itemClick = itemClick;
        ArrayList<GvDate> dates = new ArrayList<>();
        dates.add(new GvDate(1, "打印", "icondy"));//1
        if (ordertype == 1 && typeId == 1)
            dates.add(new GvDate(3, "撤销", "iconcx"));//3
        dates.add(new GvDate(6, "备注", "iconbz38"));//6
        int[] location = new int[2];
        view.getLocationInWindow(location);//四边距离
        Log.e("-------", "" + dates.size() + location[0] + "===" + location[1]);
        PopStringGridview pp = new PopStringGridview(activity, dates, mMyHandler, 70);
        // The popup is anchored at the row's position in the window and shifted 100 px down.
        pp.showAtLocation(view, Gravity.TOP, location[0], location[1] + 100);
    }

    AllocationList.AllocationinfosBean itemClick;

    /**
     * Created without a Looper in initView, so it runs on the thread that built it. Only what 70
     * with a non-null obj reaches code(), and obj must be an Integer.
     */
    private class MyHandler extends Handler {
        @Override
        public void dispatchMessage(@NonNull Message msg) {
            if (msg == null) return;
            // super.dispatchMessage runs first, so message callbacks and handleMessage behave as
            // usual before the menu check.
            super.dispatchMessage(msg);
            int what = msg.what;
            if (what == 70 && msg.obj != null) {
                int action = (int) msg.obj;
                code(action);
            }
        }
    }

    /**
     * Set just before each relogin so that callBack knows which request to repeat.
     */
    private int netType = 0;//0列表 1详情 2删除 4打印

    /**
     * Value 0 reruns order() with the current mode and page, 1 reruns info(), and 2 reruns
     * Delete(); other values do nothing.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 0://列表
                    order();
                    break;
                case 1://详情
                    info();
                    break;
                case 2://删除
                    Delete();
                    break;
            }
        }
    };

    /**
     * Only the confirm button sends the revoke request; the cancel button and the close image just
     * dismiss the dialog.
     */
    private void orderCancel(String title) {
        DialogShowCancle commonDialogCancle = new DialogShowCancle(activity);
        commonDialogCancle.setCanceledOnTouchOutside(true);
        commonDialogCancle
                .setTitleText(title)
                .setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShowCancle commonDialog) {
                        commonDialog.dismiss();
                        OrderCancel();//请求
                    }
                })
                .setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShowCancle commonDialog) {
                        commonDialog.dismiss();
                    }
                }).setmCancerImageClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle commonDialog) {
                commonDialog.dismiss();
            }
        }).setshow(true);
        commonDialogCancle.show();
    }

    private void OrderCancel() {//撤销
        // Revokes the selected row's order with type 4. On success it resets to page 1 and calls
        // order() directly, bypassing initData's StoreFragment check.
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).OrderCancel(itemClick.getOrderid(), 4).map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse response) {
                        if (response.code == 0) {
                            pageNumber = 1;
                            order();
                        } else {
                            String responseinfo = api2 + "order/OrderCancel_V1 返回错误：" + response.message + "(" + response.code + ")";
                            ToolDialog.dialogShow(activity, response.code, response.message, responseinfo, 79831);
                        }
                    }
                }, activity, true, api2 + "order/OrderCancel_V1")
        );
    }

    //1打印 3撤销 6备注
    private void code(int action) {
        // Nothing happens until a row's menu has set itemClick. Print and revoke check their own
        // permissions, while remark opens RemarkActivity with the row's order id.
        if (itemClick != null) {
            if (action == 1) {//打印
                if (permisstionsUtils.getPermissions("allocationorder_print")) {
                    show(1, null);
                } else {
                    ToolDialog.dialogShow(activity, "没有权限");
                }
            } else if (action == 3) {//撤销
                if (permisstionsUtils.getPermissions("allocationorder_cancel")) {
                    orderCancel("确定撤销该单据?");
                } else {
                    ToolDialog.dialogShow(activity, "没有权限");
                }
            } else if (action == 6) {//备注
                RemarkActivity.start(activity, "", 4, itemClick.getOrderid(), 4);
            }
        }
    }

    private ToolPrint toolPrint;

    /**
     * Starts ToolPrint, which reports printers through printprinters. That callback builds
     * orderPrint for the selected row and then checks permissions: on Android S and later it needs
     * fine and coarse location plus BLUETOOTH_CONNECT, and before S it needs location only. When
     * they are held it sends OrderPrint(). Otherwise it only requests them and the print stops
     * there, so the user has to choose print again.
     */
    private void show(int number, String id) {
        toolPrint = ToolPrint.getInstance();
        toolPrint.setActivity(activity);
        if (toolPrint != null)
            toolPrint.start(new PrintInteface() {
                @Override
                public void sucess() {

                }

                @Override
                public void faile() {
                }

                @Override
                public void printprinters(List<String> printers) {
                    orderPrint = new OrderPrint();
                    orderPrint.setOguid(itemClick.getOrderid());
                    orderPrint.setPrintsource("1");
                    orderPrint.setPrinters(printers);
                    orderPrint.setOrdertype(ordertype);
                    boolean isCoarseLocation = PermissionMUtil.checkMPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
                    boolean isFineLocation = PermissionMUtil.checkMPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
                    Log.e("----------SDK_INT-", Build.VERSION.SDK_INT + "");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        boolean isConnect = PermissionMUtil.checkMPermission(activity, Manifest.permission.BLUETOOTH_CONNECT);
                        boolean isScan = PermissionMUtil.checkMPermission(activity, Manifest.permission.BLUETOOTH_SCAN);
                        boolean isUise = PermissionMUtil.checkMPermission(activity, Manifest.permission.BLUETOOTH_ADVERTISE);//打印相关权限
                        Log.e("-----------", isConnect + "=====" + isScan + "====" + isUise);
                        // BLUETOOTH_SCAN and BLUETOOTH_ADVERTISE are requested but not required by
                        // this check; only connect and the two location permissions decide.
                        if (isFineLocation && isCoarseLocation && isConnect) {
                            OrderPrint();
                        } else {//请求定位和蓝牙权限
                            PermissionMUtil.requestMPermission(activity,
                                    new String[]{
                                            Manifest.permission
                                                    .ACCESS_FINE_LOCATION,
                                            Manifest.permission
                                                    .ACCESS_COARSE_LOCATION,
                                            Manifest.permission
                                                    .BLUETOOTH_CONNECT,
                                            Manifest.permission
                                                    .BLUETOOTH_SCAN,
                                            Manifest.permission
                                                    .BLUETOOTH_ADVERTISE
                                    }
                            );
                        }
                    } else {
                        if (isFineLocation && isCoarseLocation) {
                            OrderPrint();
                        } else {//请求定位权限
                            PermissionMUtil.requestMPermission(activity,
                                    new String[]{
                                            Manifest.permission
                                                    .ACCESS_FINE_LOCATION,
                                            Manifest.permission
                                                    .ACCESS_COARSE_LOCATION,
                                    }
                            );
                        }
                    }
                }

                @Override
                public void share(String bitmap) {

                }

                @Override
                public void back() {
                    // The callback can arrive after destroy has cleared activity, hence the check.
                    if (activity == null) return;
                    activity.dismissProgressDialog();
                }

                @Override
                public void prinyType(boolean printType) {
                }
            }, number, id);
    }

    /**
     * Takes its base URL from MyApplication.getAPI2() and passes a null context to the subscriber.
     * Code 1011 sets netType to 4 and logs in again. Code 0 hands the PrintBack list to
     * toolPrint.Print, and other codes dismiss the progress dialog and show the error.
     */
    private void OrderPrint() {//打印
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(MyApplication.getInstance().getAPI2()).OrderPrint(orderPrint).map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<PrintBack>>>() {
                    @Override
                    public void onNext(GlobalResponse<ArrayList<PrintBack>> response) {
                        if (response.code == 1011) {
                            netType = 4;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                        } else if (response.code == 0) {
                            ArrayList<PrintBack> printBacks = response.data;
                            if (toolPrint != null) toolPrint.Print(printBacks);
                        } else {
                            if (activity != null) activity.dismissProgressDialog();
                            String responseinfo = api2 + "Print_V5/OrderPrint 返回错误：" + response.message + "(" + response.code + ")";
                            ToolDialog.dialogShow(activity, response.code, response.message, responseinfo, 79831);
                        }
                    }
                }, null, true, api2 + "Print_V5/OrderPrint")
        );
    }

    @Override
    public void onViewBuyClick(View view, AllocationList.AllocationinfosBean bean) {
        close(0);
        if (bean != null) {
            @SuppressLint("WrongConstant") Intent mintent = new Intent();
            if (typeId == 1 || typeId == 3) {
                if (bean.getOrderid().equals("00000000-0000-0000-0000-000000000000")) return;
                if (typeId == 3 && ordertype == 2) {
                    InInventoryBuyActivity.start(activity, 7, bean.getOrderid(), bean.getOrderno(), 0);
                } else {
                    InInventoryBuyActivity.start(activity, ordertype + 3, bean.getOrderid(), null, 0);
                }
            } else if (typeId == 2 && ordertype == 1) {//调出
                if (permisstionsUtils.getPermissions("allocationorder_save")) {
                    iddel = bean.getId();
                    info();
                } else {
                    ToolDialog.dialogShow(activity, "没有权限");
                }
            } else if (typeId == 2 && ordertype == 2) {//调入
                InInventoryBuyActivity.start(activity, 6, bean.getOrderid(), null, bean.getId());
            }
        }
    }

    /**
     * Fetches the pending order by iddel. On success it writes two files keyed by phone, clearing
     * the DC file and storing the reply as JSON under order, and only then opens
     * InventOrderPicActivity in mode 11.
     */
    private void info() {
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).Info(iddel + "", true).map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<InventoryDate>>() {
                    @Override
                    public void onNext(GlobalResponse<InventoryDate> response) {
                        if (response.code == 1011) {
                            netType = 1;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                        } else if (response.code == 0) {
                            ToolFile.writeFile(phone + "DC", "");
                            ToolFile.writeFile(phone + "order", ToolGson.getInstance().toJson(response.data));
                            InventOrderPicActivity.start(activity, 11, iddel);
                        } else {
                            String responseinfo = api2 + "OrderUp/Info 返回错误：" + response.message + "(" + response.code + ")";
                            ToolDialog.dialogShow(activity, response.code, response.message, responseinfo, 79831);
                        }
                    }
                }, activity, true, api2 + "OrderUp/Info ")
        );

    }

    /**
     * Deletes order iddel. On success it reloads through initData with the current pageNumber,
     * which is not reset to 1 here. Code 1011 sets netType to 2 so the delete is repeated after
     * login.
     */
    private void Delete() {
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).Delete(iddel + "").map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse response) {
                        if (response.code == 1011) {
                            netType = 2;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                        } else if (response.code == 0) {
                            initData(true);
                        } else {
                            String responseinfo = api2 + "orderup/delete 返回错误信息 ：" + response.message + "(" + response.code + ")";
                            ToolDialog.dialogShow(activity, response.code, response.message, responseinfo, 79831);
                        }
                    }
                }, activity, true, api2 + "orderup/delete")
        );
    }

    @Override
    public void onLoadMoreRequested() {
        if (adapter == null || adapter.getData() == null) {
            return;
        }
        isRefresh = false;
        if (totalcount > adapter.getData().size()) {
            loadData();
        } else {
            adapter.setEnableLoadMore(false);
        }
    }
}
