/*
 * Shows two paged lists in one RecyclerView and switches between them with typeId. Tab 1 loads
 * orders through OrderList with orderListPost, and tab 2 loads pending entries through ListKey
 * with staySearch. Both tabs share rl_list, the swipe layout and the two ProgressSubscriber slots.
 * Every load goes through initData, which reads the current tab's page counter, attaches that
 * tab's adapter on page 1, cancels the other tab's request and sends the reply to show or
 * showStay. Tab buttons, swipe refresh, load-more, screens returning through onActivityResult and
 * onResume reset or advance counters before calling initData, and the request beans must exist
 * first because initData dereferences them.
 */
package cn.dradafen.base.act.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.act.adapter.BuyRecyclerAdapter;
import cn.dradafen.base.act.adapter.StayRecyclerAdapter;
import cn.dradafen.base.act.order.BuyOrderActivity;
import cn.dradafen.base.act.order.InInventoryBuyActivity;
import cn.dradafen.base.act.order.SaleOrderActivity;
import cn.dradafen.base.act.search.BuySearchActivity;
import cn.dradafen.base.act.search.SearchStayListActivty;
import cn.dradafen.base.base.BaseFragmentV4;
import cn.dradafen.base.modle.InventoryDate;
import cn.dradafen.base.modle.OrderList;
import cn.dradafen.base.modle.OrderListBack;
import cn.dradafen.base.modle.OrderReportPost;
import cn.dradafen.base.modle.OrderUpList;
import cn.dradafen.base.modle.SearchItemBean;
import cn.dradafen.base.modle.StaySearch;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.ToolDateTime;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the click callbacks of both list adapters, so taps on rows of either tab come back
 * here.
 */
public class BuyHomeFragment extends BaseFragmentV4 implements BuyRecyclerAdapter.IOnItemClickListener, StayRecyclerAdapter.IOnItemClickListener {

    /**
     * These view fields are package-private so the generated binder can assign them; they are null
     * until binding and again after unbind.
     */
    ImageView llBack;
    TextView tvCenter;
    ImageView ivSearch;
    ImageView ivAdd;
    Toolbar toolbar;
    TextView tvLeft;
    TextView tvRight;
    RecyclerView rl_list;
    SwipeRefreshLayout sw_layout;
    private BuyRecyclerAdapter buyAdapter;
    private StayRecyclerAdapter stayListAdapter;
    private LinearLayoutManager linearLayoutManagerStay;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Page counters are 1-based, with pageNumber for tab 1 and pageNumberStay for tab 2; loadData
     * advances them and a failed later page rolls them back by one.
     */
    private int pageNumber = 1;//当前页
    private int pageNumberStay = 1;//当前页
    /**
     * Tab 2's total comes from its first page reply, and load-more stops once the adapter holds
     * that many rows.
     */
    private int totalcountstay = 0;
    private boolean isRefresh = false;
    /**
     * An ordertype of 1 leads to the sale screens with no permission check, while any other value
     * takes the purchase path, which checks "buyorder_save"; initView reads it from the "id"
     * argument with a default of 1.
     */
    private int ordertype = 1;
    /**
     * The current tab, 1 or 2, which getPosition reports; with any other value initData sends no
     * request.
     */
    private int typeId = 1;
    private StaySearch staySearch = null;
    private OrderReportPost orderListPost = null;
    /**
     * Only one pending request per tab is kept, and starting a load on one tab cancels the other
     * tab's request.
     */
    private ProgressSubscriber<GlobalResponse<GlobalResponse<ArrayList<OrderUpList>>>> orderUpProsubscriber = null;
    private ProgressSubscriber<GlobalResponse<GlobalResponse<OrderListBack>>> subscriber = null;
    public boolean isComplete = false;
    /**
     * The id of the last tapped tab 2 entry, held so the asynchronous Info callback can pass it to
     * the order screen.
     */
    private int orderUpListId = 0;

    public int getPosition() {
        return typeId;
    }

    /**
     * Releases both adapters' rows and cancels any pending list request; afterwards orderListPost
     * and staySearch are null, so initBean or bean must run again before the next load.
     */
    @Override
    public void destroy() {
        if (buyAdapter != null) {
            buyAdapter.setNewData(null);
        }
        buyAdapter = null;
        if (stayListAdapter != null) {
            stayListAdapter.setNewData(null);
        }
        stayListAdapter = null;
        stayListAdapter = null;
        staySearch = null;
        totalcountstay = 0;
        totalcount = 0;
        pageNumber = pageNumberStay = totalcountstay = 0;
        isRefresh = false;
        ordertype = 0;
        typeId = 0;
        linearLayoutManagerStay = null;
        linearLayoutManager = null;
        staySearch = null;
        orderListPost = null;
        if (orderUpProsubscriber != null) {
            orderUpProsubscriber.onCancelProgress();
        }
        if (subscriber != null) {
            subscriber.onCancelProgress();
        }
        orderUpProsubscriber = null;
        subscriber = null;
        orderUpListId = 0;
    }

    public static BuyHomeFragment newInstance() {
        return new BuyHomeFragment();
    }

    /**
     * Builds fresh request beans that cover one month back to today, with an empty key and no
     * client filter, both tagged with the current ordertype. Any client filter or search criteria
     * held in the previous beans is lost.
     */
    public void initBean() {
        staySearch = new StaySearch();
        staySearch.setKey("");
        staySearch.setOrdertype(ordertype);
        staySearch.setIsauto(false);
        staySearch.setBdate(ToolDateTime.getInstance().getdateOlderMonth(-1));
        staySearch.setEdate(ToolDateTime.getInstance().getdate());
        orderListPost = new OrderReportPost();
        orderListPost.setClientguids(null);
        orderListPost.setBdate(ToolDateTime.getInstance().getdateOlderMonth(-1));
        orderListPost.setEdate(ToolDateTime.getInstance().getdate());
        orderListPost.setOrdertype(ordertype);
    }

    /**
     * Runs the base setup, then resets to tab 1 and loads its first page through setBTime.
     */
    @Override
    public void doBusiness() {
        super.doBusiness();
        setBTime();
    }

    /**
     * Creates any missing adapters, rebuilds the beans and selects tab 1 through bean(), then
     * loads page 1. Both branches do the same thing, so the request is sent whether or not the
     * list view is bound.
     */
    public void setBTime() {
        adpter();
        bean();
        if (null != rl_list) {
            pageNumber = 1;
            initData(true);
        } else {
            pageNumber = 1;
            initData(true);
        }
    }

    /**
     * Resets both page counters and sets both beans' dates to one month back through today,
     * keeping the other filters; it does not reload. If the beans do not exist yet, bean() builds
     * them and also selects tab 1.
     */
    public void setDate(int typeId) {
        String bdate = ToolDateTime.getInstance().getdateOlderMonth(-1);// 获取前推的某个月
        String edate = ToolDateTime.getInstance().getdate();
        pageNumber = 1;
        pageNumberStay = 1;
        if (orderListPost != null) {
            orderListPost.setBdate(bdate);
            orderListPost.setEdate(edate);
            staySearch.setEdate(edate);
            staySearch.setBdate(bdate);
        } else {
            bean();
        }
    }

    /**
     * Rebuilds the beans, selects tab 1 and resets its counter. When the tab labels are bound, the
     * left one is styled as active and the right one as inactive; the binder sets both labels
     * together, so checking tvRight covers tvLeft.
     */
    public void bean() {
        initBean();
        typeId = 1;
        pageNumber = 1;
        if (tvRight != null) {
            tvLeft.setTextColor(getResources().getColor(R.color.white));
            tvLeft.setBackgroundResource(R.drawable.shape_gradientview33);
            tvRight.setTextColor(getResources().getColor(R.color.bg36));
            tvRight.setBackgroundResource(0);
        }
    }

    /**
     * Builds the beans if needed, then applies the optional arguments. "id" sets ordertype and the
     * title. A non-null "guid", with "name", adds a single-client filter to orderListPost only, so
     * it narrows tab 1 but not tab 2. Finally it wires swipe refresh, creates the adapters and
     * loads the current tab.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        llBack.setVisibility(View.VISIBLE);
        tvCenter.setText("销售列表");
        if (orderListPost == null) {
            initBean();
        }
        if (getArguments() != null) {
            ordertype = getArguments().getInt("id", 1);
            tvCenter.setText(ordertype == 1 ? "销售列表" : "采购列表");
            if (orderListPost != null) {
                orderListPost.setOrdertype(ordertype);
            }
            if (staySearch != null) {
                staySearch.setOrdertype(ordertype);
            }
            String clientGuid = getArguments().getString("guid");
            String clientName = getArguments().getString("name");
            SearchItemBean searchItemBean = null;
            if (clientGuid != null) {
                searchItemBean = new SearchItemBean();
                searchItemBean.setGuid(clientGuid);
                searchItemBean.setName(clientName);
            }
            if (searchItemBean != null) {
                ArrayList<SearchItemBean> clientnames = new ArrayList<>();
                ArrayList<String> Guid = new ArrayList<>();
                Guid.add(clientGuid);
                clientnames.add(searchItemBean);
                orderListPost.setClientnames(clientnames);
                orderListPost.setClientguids(Guid);
            }
        }
        setListener();
        adpter();
        refresh();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_buy;
    }

    @Override
    public boolean isActionBusiness() {
        return true;
    }

    /**
     * The tab 1 adapter is created once, and only after the list view is bound. Load-more compares
     * totalcount with the rows already loaded: with totalcount 45 and 40 rows (two pages of 20) it
     * loads page 3, and at 45 rows it turns load-more off.
     */
    private void adpterBuy() {
        if (null == buyAdapter && rl_list != null) {
            ArrayList<OrderList> list = new ArrayList<>();
            buyAdapter = new BuyRecyclerAdapter(R.layout.item_buy, list, this);
            buyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    if (buyAdapter != null && buyAdapter.getData() != null) {
                        if (buyAdapter != null && buyAdapter.getData() != null) {
                            isRefresh = false;
                            if (totalcount > buyAdapter.getData().size()) {
                                loadData();//获取数据然后 刷新列表
                            } else {
                                buyAdapter.setEnableLoadMore(false);
                            }
                        }
                    }
                }
            }, rl_list);
            // The layout managers are only created here; initData attaches them to rl_list on page
            // 1, because both adapters share the one RecyclerView.
            linearLayoutManager = new LinearLayoutManager(activity);
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            linearLayoutManager.setAutoMeasureEnabled(true);
        }
    }

    /**
     * Mirrors adpterBuy for tab 2, using totalcountstay as the limit for load-more.
     */
    private void adpterStay() {
        if (null == stayListAdapter && rl_list != null) {
            ArrayList<OrderUpList> list = new ArrayList<>();
            stayListAdapter = new StayRecyclerAdapter(R.layout.item_stay, list, this);
            stayListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    if (stayListAdapter != null && stayListAdapter.getData() != null) {
                        isRefresh = false;
                        if (totalcountstay > stayListAdapter.getData().size()) {
                            loadData();//获取数据然后 刷新列表
                        } else {
                            stayListAdapter.setEnableLoadMore(false);
                        }
                    }
                }
            }, rl_list);
            linearLayoutManagerStay = new LinearLayoutManager(activity);
            linearLayoutManagerStay.setSmoothScrollbarEnabled(true);
            linearLayoutManagerStay.setAutoMeasureEnabled(true);
        }
    }

    /**
     * Creates whichever adapters are missing. The list settings are applied only when rl_list is
     * bound and can be repeated without harm.
     */
    private void adpter() {
        adpterBuy();
        adpterStay();
        if (null != rl_list) {
            rl_list.setHasFixedSize(true);//行高固定
            rl_list.setNestedScrollingEnabled(false);//禁止嵌套滚动
        }

    }

    /**
     * Does nothing until the swipe layout is bound. It hides the spinner, resets only the current
     * tab's page counter to 1 and reloads that tab.
     */
    public void refresh() {
        if (sw_layout != null) {
            sw_layout.setRefreshing(false);
            if (typeId == 1) {
                pageNumber = 1;
            } else if (typeId == 2) {
                pageNumberStay = 1;
            }
            isRefresh = true;
            initData(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Only Back counts as handled; other keys are left to the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Cancels both pending list requests before finishing the host activity, then applies the
        // back transition animation.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (this.orderUpProsubscriber != null) {
                orderUpProsubscriber.onCancelProgress();
            }
            if (this.subscriber != null) {
                subscriber.onCancelProgress();
            }
            activity.finish();
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            return true;
        }
        return false;
    }

    /**
     * Handles the views the binder wires up, telling them apart by id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            // Sale orders open directly, while purchase orders need the "buyorder_save" permission
            // and otherwise show a dialog instead.
            case R.id.iv_add:
                if (ordertype == 1) {
                    SaleOrderActivity.start(activity, ordertype);
                } else {

                    if (permisstionsUtils.getPermissions("buyorder_save")) {
                        BuyOrderActivity.start(activity, ordertype);
                    } else {
                        ToolDialog.dialig(activity, "没有权限");
                    }

                }
                break;
            // Opens the current tab's search screen with request code 1 or 2, and onActivityResult
            // matches on those codes to take the returned criteria.
            case R.id.iv_search:
                if (typeId == 1) {
                    BuySearchActivity.start(this, orderListPost, 1);
                } else if (typeId == 2) {
                    SearchStayListActivty.start(this, staySearch, 2);
                }
                break;
            // Switching tabs always reloads page 1 of the chosen tab; that reload is what attaches
            // the tab's adapter to the shared list. The other tab keeps its own counter.
            case R.id.tv_left:
                tvLeft.setTextColor(getResources().getColor(R.color.white));
                tvLeft.setBackgroundResource(R.drawable.shape_gradientview33);
                tvRight.setTextColor(getResources().getColor(R.color.bg36));
                tvRight.setBackgroundResource(0);
                typeId = 1;
                pageNumber = 1;
                initData(true);
                break;
            case R.id.tv_right:
                tvRight.setTextColor(getResources().getColor(R.color.white));
                tvRight.setBackgroundResource(R.drawable.shape_gradientview33);
                tvLeft.setTextColor(getResources().getColor(R.color.bg36));
                tvLeft.setBackgroundResource(0);
                typeId = 2;
                pageNumberStay= 1;
                initData(true);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies are handled, so a cancelled search or order screen keeps the
        // current list as it is.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    typeId = 1;
                    pageNumber = 1;
                    // The bean returned by the search screen replaces the tab 1 filter, and it is
                    // also used for every later page.
                    orderListPost = (OrderReportPost) data.getSerializableExtra("bean");
                    initData(true);
                    break;
                case 2:
                    pageNumberStay = 1;
                    typeId = 2;
                    // The returned criteria replace staySearch and drive every later tab 2 load,
                    // including the key and the auto flag.
                    staySearch = (StaySearch) data.getSerializableExtra("staySearch");
                    initData(true);
                    break;
                // Code 3 comes back from the order screens opened from this list. It resets both
                // page counters before reloading the current tab.
                case 3:
                    pageNumber = 1;
                    pageNumberStay = 1;
                    initData(true);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A swipe shows the spinner, then refresh runs 30 ms later on the view's queue; refresh itself
     * clears the spinner before it reloads.
     */
    private void setListener() {
        if (sw_layout != null) {
            sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    sw_layout.setRefreshing(true);
                    sw_layout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refresh();
                        }
                    }, 30);
                }
            });
        }
    }

    private void initData(boolean isfrist) {
        if (typeId == 1) {
            // Tab 1 always asks for 20 rows. Page 1 sends an empty opttime, and later pages send
            // the last loaded row's order time converted by geTime.
            orderListPost.setPageindex(pageNumber);
            orderListPost.setPagesize(20);
            if (buyAdapter != null) {
                buyAdapter.setOrdertype(orderListPost.getOrdertype());
            }
            String optTime = "";
            if (pageNumber == 1) {

                orderListPost.setOpttime(optTime);
                // Page 1 reattaches the tab 1 adapter and layout manager, because tab 2 may have
                // left its own on the shared list.
                if (rl_list != null) {
                    rl_list.setLayoutManager(linearLayoutManager);
                    rl_list.setAdapter(buyAdapter);
                }
            } else {
                // This branch runs only for page 2 and later, which load-more triggers after a
                // non-empty page, so a last row is present.
                List<OrderList> orderLists = buyAdapter.getData();
                optTime = orderLists.get(orderLists.size() - 1).getOrdertime();
                optTime = ToolString.getInstance().geTime(optTime);
                orderListPost.setOpttime(optTime);
            }
            // Only tab 2's pending request is cancelled here; a previous tab 1 request is simply
            // replaced in subscriber.
            if (orderUpProsubscriber != null) {
                orderUpProsubscriber.onCancelProgress();
            }
            subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<OrderListBack>>() {
                @Override
                public void onNext(GlobalResponse<OrderListBack> orderList) {
                    if (orderList.code == 0) {
                        show(orderList);
                    } else {
                        String api = api2 + "report_v1/OrderList 返回错误信息 ：" + orderList.message + "(" + orderList.code + ")";
                        ToolDialog.dialogShow(activity, orderList.code, orderList.message, api, 79831);
                        // When a later page fails, the counter rolls back so the next load-more
                        // asks for the same page again; for example, a failed page 3 leaves
                        // pageNumber at 2. A failed page 1 leaves the list unchanged.
                        if (pageNumber > 1) {
                            pageNumber--;
                            buyAdapter.loadMoreFail();
                        }
                    }
                }
            }, getActivity(), true, sw_layout, api2 + "report_v1/OrderList");
            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).OrderList(orderListPost).map(new HttpResultFuncAll<GlobalResponse<OrderListBack>>()), subscriber);
        } else if (typeId == 2) {
            // Tab 2 reattaches its adapter only on page 1, the same way tab 1 does.
            if (pageNumberStay == 1 && rl_list != null) {
                rl_list.setLayoutManager(linearLayoutManagerStay);
                rl_list.setAdapter(stayListAdapter);
            }
            if (subscriber != null) {
                subscriber.onCancelProgress();
            }
            orderUpProsubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<OrderUpList>>>() {
                @Override
                public void onNext(GlobalResponse<ArrayList<OrderUpList>> orderUpList) {
                    if (orderUpList.code == 0) {
                        showStay(orderUpList);
                    } else {
                        String api = api2 + "OrderUp/List 返回错误信息 ：" + orderUpList.message + "(" + orderUpList.code + ")";
                        ToolDialog.dialogShow(activity, orderUpList.code, orderUpList.message, api, 79831);
                        // Tab 2 rolls its counter back on an error in the same way, so a failed
                        // page is retried.
                        if (pageNumberStay > 1) {
                            pageNumberStay--;
                            stayListAdapter.loadMoreFail();
                        }
                    }
                }
            }, getActivity(), true, sw_layout, api2 + "OrderUp/List");
            // The tab 2 query sends ordertype as a string, staySearch's auto flag, the page, a
            // page size of 20, the date range and the key.
            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ListKey(ordertype + "", staySearch.isIsauto(), pageNumberStay, 20, staySearch.getBdate(), staySearch.getEdate(), staySearch.getKey()).map(new HttpResultFuncAll<GlobalResponse<ArrayList<OrderUpList>>>()), orderUpProsubscriber);
        }
    }

    /**
     * The total is read only from page 1. A non-empty page 1 replaces the rows, and later pages
     * append and end the load-more spinner. An empty page 1 clears the list, and any empty page
     * marks the end of loading.
     */
    private void showStay(GlobalResponse<ArrayList<OrderUpList>> orderUpList) {
        if (pageNumberStay == 1) {
            totalcountstay = orderUpList.totalcount;
        }
        List<OrderUpList> lists = orderUpList.data;
        if (lists != null && lists.size() != 0) {
            if (pageNumberStay == 1) {
                sw_layout.setRefreshing(false);
                stayListAdapter.setNewData(lists);
            } else {
                stayListAdapter.addData(lists);
                stayListAdapter.loadMoreComplete();
            }
        } else {
            if (pageNumberStay == 1) {
                ArrayList<OrderUpList> list = new ArrayList<>();
                sw_layout.setRefreshing(false);
                stayListAdapter.setNewData(list);
            }
            stayListAdapter.loadMoreEnd();
        }
    }

    /**
     * Works like showStay for tab 1. When the summary is missing on page 1, totalcount becomes
     * whatever a new SummaryBean reports. The reply's data is dereferenced without a null check.
     */
    private void show(GlobalResponse<OrderListBack> orderList) {
        OrderListBack orderListBack = orderList.data;
        List<OrderList> list = orderListBack.getDetails();
        if (pageNumber == 1) {
            OrderListBack.SummaryBean summaryBean = orderListBack.getSummary();
            if (summaryBean == null) {
                summaryBean = new OrderListBack.SummaryBean();
            }
            totalcount = summaryBean.getTotalcount();
        }
        if (list != null && list.size() != 0) {
            if (pageNumber == 1) {
                sw_layout.setRefreshing(false);
                buyAdapter.setNewData(list);
            } else {
                buyAdapter.addData(list);
                buyAdapter.loadMoreComplete();
            }
        } else {
            if (pageNumber == 1) {
                ArrayList<OrderList> arrayList = new ArrayList<>();
                sw_layout.setRefreshing(false);
                buyAdapter.setNewData(arrayList);
            }
            buyAdapter.loadMoreEnd();
        }
    }

    /**
     * Advances the current tab's counter before the request, and initData's error path undoes the
     * step.
     */
    private void loadData() {
        if (typeId == 1) {
            pageNumber++;
        } else if (typeId == 2) {
            pageNumberStay++;
        }
        initData(true);
    }

    /**
     * When the stored "refresh" flag is true and tab 1 is showing, this reloads page 1 and clears
     * the flag. On tab 2 the flag stays set until a later resume finds tab 1 active.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (ToolFile.getBoolean("refresh", false)) {
            if (this.typeId == 1) {
                pageNumber = 1;
                ToolFile.putBoolean("refresh", false);
                initData(true);
            }
        }
    }

    /**
     * Cancels both list requests, then fetches the tapped entry's details by id before opening an
     * order screen.
     */
    @Override
    public void onItemClick(View view, OrderUpList item) {
        if (this.orderUpProsubscriber != null) {
            orderUpProsubscriber.onCancelProgress();
        }
        if (this.subscriber != null) {
            subscriber.onCancelProgress();
        }
        if (item != null) {
            orderUpListId = item.getId();
            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).Info(orderUpListId + "", true).map(new HttpResultFuncAll<GlobalResponse<InventoryDate>>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<InventoryDate>>() {
                @Override
                public void onNext(GlobalResponse<InventoryDate> obj) {
                    if (obj.code == 0) {
                        // The same JSON is stored under two phone-prefixed keys, and the per-type
                        // key is then set to an empty string before the screen opens.
                        String jsonStr = ToolGson.getInstance().toJson(obj.data);
                        ToolFile.putString(phone + "order", jsonStr);
                        ToolFile.putString(phone + "order2", jsonStr);

                        if (ordertype == 1) {
                            ToolFile.putString(phone + "XS", "");
                            // Request code 3 makes onActivityResult reset both counters and reload
                            // when the order screen returns RESULT_OK.
                            SaleOrderActivity.start(BuyHomeFragment.this, 3, orderUpListId);
                        } else {
                            if (permisstionsUtils.getPermissions("buyorder_save")) {
                                ToolFile.putString(phone + "RK", "");
                                BuyOrderActivity.start(BuyHomeFragment.this, 3, orderUpListId);
                            } else {
                                ToolDialog.dialig(getActivity(), "没有权限");
                            }

                        }
                    } else {
                        String api = api2 + "OrderUp/Info 返回错误信息 ：" + obj.message + "(" + obj.code + ")";
                        ToolDialog.dialogShow(activity, obj.code, obj.message, api, 79831);
                    }
                }
            }, activity, true, api2 + "OrderUp/Info"));
        }
    }

    /**
     * Cancels both list requests, then asks for confirmation before deleting a non-null row.
     */
    @Override
    public void onDelClick(View view, OrderUpList item) {
        if (this.orderUpProsubscriber != null) {
            orderUpProsubscriber.onCancelProgress();
        }
        if (this.subscriber != null) {
            subscriber.onCancelProgress();
        }
        if (item != null) {
            del(item);
        }
    }

    /**
     * Deletion runs only after confirmation. On success tab 2's page counter returns to 1 before
     * the current tab reloads.
     */
    private void del(final OrderUpList item) {
        DialogShowCancle dialogShowCancle = new DialogShowCancle(activity);
        dialogShowCancle.setCanceledOnTouchOutside(true);
        dialogShowCancle.setTitleText("是否删除?").setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle dialog) {
                dialog.dismiss();
            }
        }).setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle dialog) {
                dialog.dismiss();
                // Deletes the entry by its id sent as a string. On success initData reloads
                // whichever tab is current at that moment.
                RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).Delete(item.getId() + "").map(new HttpResultFuncAll<GlobalResponse>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse obj) {
                        if (obj.code == 0) {
                            pageNumberStay = 1;
                            initData(true);
                        } else {
                            String api = api2 + "orderup/delete 返回错误信息 ：" + obj.message + "(" + obj.code + ")";
                            ToolDialog.dialogShow(activity, obj.code, obj.message, api, 79831);
                        }
                    }
                }, activity, true, api2 + "orderup/delete"));
            }
        });
        dialogShowCancle.show();
    }

    /**
     * Cancels both list requests, then opens the order's inventory view by its guid with request
     * code 3, so a RESULT_OK return resets both counters and reloads.
     */
    @Override
    public void onViewBuyClick(View view, OrderList item) {
        if (this.orderUpProsubscriber != null) {
            orderUpProsubscriber.onCancelProgress();
        }
        if (this.subscriber != null) {
            subscriber.onCancelProgress();
        }
        if (item != null) {
            InInventoryBuyActivity.start(BuyHomeFragment.this, ordertype, item.getOguid(), 3);
        }
    }
}
