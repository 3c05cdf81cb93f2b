/*
 * Shows a paged, sortable and searchable list of either members (typeId 1) or suppliers (typeId
 * 2), and runs per-row actions on them. Typing, search submits, pull-to-refresh, column taps, sort
 * menu picks, bus events and activity results each reset pageNumber and call initData. initData
 * checks the host tab and the view permission, fills the shared request body from searchBean, and
 * hands off to show(type), which posts the list request and writes page 1 into the adapter or
 * appends later pages. Tapping a row stores it in customer and opens a menu; the chosen id comes
 * back as a Message to MyHandler, which opens other screens or sends enable, stop, delete or
 * clear-price requests. Any of these requests answered with code 1011 starts ToolLogin, whose
 * callBack replays the request chosen by netType.
 */
package cn.dradafen.base.hd.main.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseFragmentV4;
import cn.dradafen.base.bus.RxList;
import cn.dradafen.base.hd.customer.ClientFeeInfoListActivity;
import cn.dradafen.base.hd.customer.CustomerAddActivity;
import cn.dradafen.base.hd.customer.CustomerBalanceActivity;
import cn.dradafen.base.hd.customer.CustomerSupplierActivity;
import cn.dradafen.base.hd.customer.DepositActivity;
import cn.dradafen.base.hd.customer.FeeForCustomerActivity;
import cn.dradafen.base.hd.customer.PushConfigActivity;
import cn.dradafen.base.hd.main.MainActivity;
import cn.dradafen.base.hd.main.ZdyLbActivity;
import cn.dradafen.base.hd.main.adapter.CustomerNewAdapter;
import cn.dradafen.base.hd.order.BuyActivity;
import cn.dradafen.base.hd.order.BuyListActivity;
import cn.dradafen.base.hd.order.InventOrderPicActivity;
import cn.dradafen.base.hd.order.SaleOrderPicActivity;
import cn.dradafen.base.hd.report.BuyReportActivity;
import cn.dradafen.base.hd.search.CustomerSearchActivity;
import cn.dradafen.base.hd.usershop.UserShopActivity;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.base.hd.widget.popmenu.PopMenuView;
import cn.dradafen.base.hd.widget.popmenu.PopStringGridview;
import cn.dradafen.base.modle.BatchDelete;
import cn.dradafen.base.modle.ConfigsBean;
import cn.dradafen.base.modle.Configsget;
import cn.dradafen.base.modle.Customer;
import cn.dradafen.base.modle.CustomerListSource;
import cn.dradafen.base.modle.GvDate;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.PostClientListSource;
import cn.dradafen.base.modle.SearchBean;
import cn.dradafen.base.modle.SearchItemBean;
import cn.dradafen.base.modle.UsersBean;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.ToolAlert;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolPermisstionsUtils;
import cn.dradafen.base.utils.ToolSoft;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.widget.edittext.ClearEditTextRed;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the search box's editor-action listener, as the adapter's row and push-button listener,
 * and as the adapter's load-more listener.
 */
public class CustomerFragment extends BaseFragmentV4 implements TextView.OnEditorActionListener, CustomerNewAdapter.IOnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    ClearEditTextRed etCustomer;
    TextView tvSort;
    /**
     * ivsort remembers which column arrow last showed a direction, so that the next column tap can
     * reset that arrow to the neutral icon.
     */
    ImageView ll_back, iv_sort1, iv_sort2,ivsort;
    TextView tvCenter;
    RecyclerView rl_list;
    SwipeRefreshLayout sw_layout;
    LinearLayout rlSort;
    LinearLayout ll_root;
    TextView tv_phone, tv_levelname, tv_rebate, tv_bind;
    /**
     * These header cells are typed as plain View because the code only toggles their visibility
     * and receives their clicks.
     */
    View tv_currcount, tv_curramount, tv_totalcount, tv_totalamount, tv_customer_name, tv_amount, tv_lasttime;
    ImageView iv_customer_name, iv_customer_amount, iv_lasttime, iv_currcount, iv_curramount, iv_totalcount, iv_totalamount;
    Toolbar toolbar;
    private int typeId = 1;//1是客户2是供应商
    private int issale = 2;

    private CustomerNewAdapter adapter;
    private ArrayList<String> mlistSort;
    private ArrayList<GvDate> types;
    private PopMenuView popSortMenuView;
    /**
     * A single request body is reused for every list request; changeSearch and initData overwrite
     * its filter, paging and key fields before each send.
     */
    private PostClientListSource postClientListSource;
    /**
     * Current search text. Null means no keyword; initData sends it as an empty key.
     */
    private String keywork = null;
    /**
     * One-based page index. Every reload sets it to 1, loadData raises it, and a failed page above
     * 1 is rolled back.
     */
    private int pageNumber = 1;
    private boolean isRefresh = true;
    private MyHandler mMyHandler;
    private SearchBean searchBean = null;
    /**
     * Set by initBean when it empties a non-empty search box. While set, the next list request
     * passes true to ProgressSubscriber just as a type 0 request does; onNext clears the flag.
     */
    private boolean isclear = false;
    public boolean isComplete = false;
    /**
     * The most recent list request. It is cancelled before new searches, clicks and back presses
     * so that a stale reply cannot overwrite newer results.
     */
    private ProgressSubscriber<GlobalResponse<GlobalResponse<CustomerListSource>>> progressSubscriber;//自定义的Subscriber
    private Customer goodDefaultSave;
    /**
     * Records which dial method to retry once CALL_PHONE is granted: 2 retries call(), 3 retries
     * call2().
     */
    private int permissiontype = 0;
    /**
     * The row last tapped. Menu actions, enable, stop, delete and clear-price requests, and the
     * edit result all operate on it.
     */
    private Customer customer;
    private int size;
    /**
     * Adapter position of the tapped row; BatchDelete_V1 removes this index on success.
     */
    private int groupPosition = -1;
    private PopStringGridview ppMenuView2 = null;
    private String payType = null;
    /**
     * Which request callBack replays after a relogin: 0 reloads the list, 1 deletes, 2 enables, 3
     * stops, and 4 clears history prices. Each request sets it just before starting ToolLogin.
     */
    private int netType = 0;
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {

            // The list replay calls show(0) directly, so it reuses the existing
            // postClientListSource unchanged, with the same page, key and filters as the rejected
            // request.
            switch (netType) {
                case 0:
                    show(0);
                    break;
                case 1:
                    BatchDelete_V1();
                    break;
                case 2:
                    clientStart();
                    break;
                case 3:
                    clientStop();
                    break;
                case 4:
                    ClearHistoryPrice();
                    break;
            }
        }
    };

    public static CustomerFragment newInstance() {
        return new CustomerFragment();
    }

    private void loadData() {
        // Loads the following page with type 0. show appends it because pageNumber is then above
        // 1.
        pageNumber++;
        initData(true, keywork, 0);
    }

    public void onViewSortClicked() {
        // The sort labels are built once. MyHandler's case 70 maps these same strings to order
        // fields, so renaming one requires the same change there.
        if (mlistSort == null) {
            mlistSort = new ArrayList<>();
            mlistSort.add("名称");
            mlistSort.add("余额");
            mlistSort.add("交易时间");
            mlistSort.add("总交易额");
            mlistSort.add("总交易量");
            mlistSort.add("本年交易额");
            mlistSort.add("本年交易量");
        }
        if (popSortMenuView == null)
            popSortMenuView = new PopMenuView(activity, mlistSort, mMyHandler, 70);
        popSortMenuView.showAsDropDown(tvSort);
    }

    /**
     * Only a back-key press is reported as consumed; other keys are left to the default handling.
     * On a back-key press it hides the keyboard and cancels the pending search and the request. It
     * finishes the activity only when hosted by CustomerSupplierActivity.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            closemInputMethodManager();

            if (progressSubscriber != null)
                progressSubscriber.onCancelProgress();
            // Removing delayRun stops a pending 500 ms keyword search from firing after the back
            // press.
            if (delayRun != null) {
                mMyHandler.removeCallbacks(delayRun);
            }
            if (activity instanceof CustomerSupplierActivity) {
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            }
            return true;
        }
        return false;
    }

    @Override
    public void initView(View view) {
        // The view fields are already bound at this point, because etCustomer and ll_back are used
        // immediately.
        super.initView(view);
        etCustomer.setHint("查找会员");
        etCustomer.clearFocus();
        mMyHandler = new MyHandler();
        Bundle bundle = getArguments();
        // Arguments are present only when another screen opens this fragment. In that case typeId
        // and issale come from the bundle and the back button is shown. With no bundle, typeId
        // stays 1 (members).
        if (bundle != null) {
            issale = bundle.getInt("issale", 2);
            typeId = bundle.getInt("type", 1);
            ll_back.setVisibility(View.VISIBLE);
        } else {
            ll_back.setVisibility(View.GONE);
        }
        etCustomer.setOnEditorActionListener(this);
        // Default filter: order by name ascending, state 0, no level filter. The type is set to 9
        // for members or 10 for suppliers just below. initBean later replaces this bean with an
        // identical fresh one.
        searchBean = new SearchBean();
        searchBean.setOrderfield("name");
        searchBean.setSort("asc");
        searchBean.setState(0);
        searchBean.type =9;
        searchBean.setLevels(null);

        if(typeId==1){
            searchBean.type =9;
            etCustomer.setHint("查找会员");
            tvCenter.setText("会员列表");
        }else{
            searchBean.type =10;
            etCustomer.setHint("查找供应商");
            tvCenter.setText("供应商列表");
        }

        setListener();
        adapter();
        // EventBus throws when the same subscriber registers twice, and initView can run again
        // after onDestroyView has unregistered, so the check allows registering again without
        // error.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        etCustomer.clearFocus();
    }

    private void setListener() {
        //设置刷新下拉
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sw_layout.setRefreshing(true);
                sw_layout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (sw_layout != null) {
                            sw_layout.setRefreshing(false);
                        }
                        pageNumber = 1;
                        isRefresh = true;
                        initData(true, keywork, 0);
                    }
                }, 30);
            }
        });
        rl_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Hides the keyboard as soon as the user starts dragging the list.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    ToolSoft.getInstance().hideKeyboard(activity);

                }
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_customerhd;
    }

    /**
     * doBusiness triggers the first full load through initBean.
     */
    @Override
    public void doBusiness() {
        super.doBusiness();
        initBean();
    }

    @Override
    public void destroy() {
        typeId = 0;
        issale = 0;
        keywork = null;
        pageNumber = 1;
        isRefresh = true;
        payType = null;
        searchBean = null;
        if (adapter != null) {
            adapter.setNewData(null);
        }
        adapter = null;
        if (mMyHandler != null) {
            mMyHandler.removeCallbacksAndMessages(null);
            mMyHandler = null;
        }
        mlistSort = null;
        popSortMenuView = null;
        isclear = false;
        isComplete = false;
        progressSubscriber = null;
        postClientListSource = null;
        goodDefaultSave = null;
        permissiontype = 0;
        customer = null;
        size = 0;
        groupPosition =-1;
        types = null;
        ppMenuView2 = null;
    }

    /**
     * Starts over with a fresh default filter, which discards any filter set on the search screen
     * or by the level picker. The column config is applied only while the adapter has none yet. If
     * the search box holds text, clearing it fires the text watcher, and the load happens 500 ms
     * later through delayRun and not here; isclear marks that path. Example: the box holds "abc",
     * so setText("") leads to keywork "" and, after 500 ms, to initData(true, "", 1), which still
     * passes true as the progress flag.
     */
    public void initBean() {
        adapter();
        searchBean = new SearchBean();
        searchBean.setOrderfield("name");
        searchBean.setSort("asc");
        searchBean.setState(0);
        searchBean.type = typeId == 1 ? 9 : 10;
        searchBean.setLevels(null);

        if (adapter != null && adapter.getZdyDates() == null)
            show();
        keywork = null;
        pageNumber = 1;
        if (tvSort != null)
            tvSort.setText("名称");
        if (etCustomer != null) {
            if (!etCustomer.getText().toString().equals("")) {
                etCustomer.setText("");
                isclear = true;
            } else {
                initData(true, keywork, 0);
            }

        } else {
            pageNumber = 1;
            initData(true, keywork, 0);
        }
    }

    private void adapter() {
        // The adapter is created at most once and only after rl_list is bound. It starts with an
        // empty list and this fragment as its row listener.
        if (adapter == null && rl_list != null) {
            ArrayList<Customer> list = new ArrayList<>();
            adapter = new CustomerNewAdapter(R.layout.item_customer_newhd, list, this);
            MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(activity);
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            linearLayoutManager.setAutoMeasureEnabled(true);
            rl_list.setLayoutManager(linearLayoutManager);
            rl_list.setHasFixedSize(true);
            rl_list.setNestedScrollingEnabled(false);
            rl_list.setAdapter(adapter);
        }
    }

    public void refresh() {
        // Does nothing while the view is not bound. isComplete is set even when there is no
        // adapter to reload.
        if (sw_layout != null) {
            sw_layout.setRefreshing(false);
            pageNumber = 1;
            if (adapter != null)
                initData(true, keywork, 0);
            isComplete = true;
        }

    }

    /**
     * Priority 100 delivers this event ahead of lower-priority subscribers, and it runs on the
     * main thread. Only value 3 events for this list's typeId are handled.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(RxList rxList) {
        if (rxList.getValue() == 3 && rxList.getClienttype() == typeId) {
            if (customer != null) {
                long amount = rxList.amount;
                String guid = rxList.guid;
                // With a tapped row and a non-zero amount plus a guid, the row's balance is
                // changed in place and nothing is reloaded. Example: balance 500 with amount -200
                // gives 300 at that row's position. If the guid belongs to another row, nothing
                // changes. A zero amount or an empty guid reloads page 1.
                if (amount != 0 && !guid.equals("")) {
                    if (customer.getGuid().equals(guid)) {
                        customer.setBalance(customer.getBalance() + amount);
                        if (adapter != null)
                            adapter.setData(customer.getPosition(), customer);
                    }
                } else {
                    pageNumber = 1;
                    isRefresh = true;
                    initData(true, keywork, 0);
                }
            } else {
                pageNumber = 1;
                isRefresh = true;
                initData(true, keywork, 0);
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView, so a recreated view registers again without a
        // duplicate.
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public boolean isActionBusiness() {
        return true;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The search, next, done and send IME actions and a hardware Enter key-down all run the
        // same type 1 search. Returning true consumes the event so the editor takes no default
        // action.
        if ((actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND)) {
            //搜索功能,你所需要处理的业务逻辑
            goSearchGoodsInfoByWords(etCustomer.getText().toString(), 1, false);
            return true;
        } else if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            goSearchGoodsInfoByWords(etCustomer.getText().toString(), 1, false);
            return true;
        }
        return false;
    }

    /**
     * type 1 hides the soft keyboard. Empty text is stored as a null keyword. The running
     * request is cancelled before the new page-1 request is sent.
     */
    private void goSearchGoodsInfoByWords(String s, int type, boolean issort) {
        pageNumber = 1;
        if (type == 1) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etCustomer.getWindowToken(), 0);
        }
        keywork = s;
        if (s.equals("")) {
            keywork = null;
        }
        if (progressSubscriber != null)
            progressSubscriber.onCancelProgress();
        // Type 1 gives the request a false progress flag unless isclear is set.
        initData(true, keywork, 1);
    }

    /**
     * Returns without a request in these cases: the host is MainActivity and its position is not
     * 2; no permission helper exists; or the user lacks customer_view or supply_view for the
     * current typeId. Otherwise the shared body gets page pageNumber, size 20, key (null becomes
     * ""), clienttype and state, and type is passed on to show.
     */
    private void initData(boolean isLoading, String key, int type) {
        if (getActivity() instanceof MainActivity) {
            if (((MainActivity) getActivity()).getPosition() != 2)
                return;
        }
        if (permisstionsUtils == null)
            return;
        if (typeId == 1 && !permisstionsUtils.getPermissions("customer_view"))
            return;
        if (typeId == 2 && !permisstionsUtils.getPermissions("supply_view"))
            return;
        if (adapter == null)
            adapter();
        adapter.setTypeId(typeId);
        postClientListSource = changeSearch();
        postClientListSource.setPageindex(pageNumber);
        postClientListSource.setPagesize(20);
        postClientListSource.setKey(key == null ? "" : key);
        postClientListSource.setClienttype(typeId);
        postClientListSource.setState(searchBean.getState());
        show(type);
    }

    /**
     * Creates the body on first use and then copies only the filter fields from searchBean; the
     * level list is converted to a string through ToolString.getArrayString.
     */
    private PostClientListSource changeSearch() {
        if (postClientListSource == null)
            postClientListSource = new PostClientListSource();
        postClientListSource.setIsbind(searchBean.getIsbind());
        postClientListSource.setLevels(ToolString.getInstance().getArrayString(searchBean.getLevels()));
        postClientListSource.setSort(searchBean.getSort());
        postClientListSource.setOrderfield(searchBean.getOrderfield());
        return postClientListSource;
    }

    /**
     * Each call replaces progressSubscriber, so later cancels reach only the newest list request.
     * The fourth argument is true for type 0 or while isclear is set, and false for type 1 keyword
     * searches.
     */
    private void show(int type) {
        progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<CustomerListSource>>() {
            @Override
            public void onNext(GlobalResponse<CustomerListSource> response) {
                isclear = false;
                // Code 1011 sets netType 0 and starts ToolLogin with the saved login data; after
                // the relogin, callBack reissues this list request through show(0).
                if (response.code == 1011) {
                    netType = 0;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (response.code == 0) {
                    CustomerListSource customerlist = response.data;
                    CustomerListSource.Summary summary = customerlist.getSummary();
                    if (summary == null)
                        summary = new CustomerListSource.Summary();
                    int showtype = summary.getShowtype();
                    ArrayList<Customer> details = customerlist.getDetails();
                    ArrayList<Customer> datas = new ArrayList<>();
                    // An empty or missing page tells the adapter there is nothing more to load,
                    // whichever page this is.
                    if (details == null || details.size() == 0) {
                        adapter.loadMoreEnd(true);
                    }
                    // On page 1 the total is stored and shown in the title, for example "会员(35)".
                    // That total is what onLoadMoreRequested compares with the loaded row count.
                    if (pageNumber == 1) {
                        totalcount = summary.getTotalcount();
                        tvCenter.setText((typeId==1?"会员":"供应商")+"("+totalcount+")");
                        // Showtype 2 gives a flat, paged list. Rows are numbered 0..n-1 so that
                        // later in-place updates through setData(customer.getPosition()) hit the
                        // right row.
                        if (showtype == 2) {
                            adapter.setOnLoadMoreListener(CustomerFragment.this, rl_list);
                            datas.addAll(details == null ? new ArrayList<Customer>() : details);
                            sw_layout.setRefreshing(false);
                            int size = datas.size();
                            for (int i = 0; i < size; i++) {
                                datas.get(i).setPosition(i);
                            }
                            adapter.setNewData(datas);
                        } else {
                            // Any other showtype gives letter groups, all concatenated into one
                            // list. Rows in the "#" group get "#" as their first letter. This
                            // branch neither sets the load-more listener nor numbers the rows.
                            ArrayList<CustomerListSource.Clientletters> letters = customerlist.getLetters();
                            int lettersize = letters.size();
                            for (int i = 0; i < lettersize; i++) {
                                CustomerListSource.Clientletters clientletters = letters.get(i);
                                ArrayList<Customer> details1 = clientletters.getDetails();
                                String letter = clientletters.getLetter();
                                if (letter.equals("#")) {
                                    for (Customer customer : details1) {
                                        customer.setFirstletter("#");
                                    }
                                }
                                datas.addAll(details1);
                            }
                            datas = datas.size() == 0 ? new ArrayList<Customer>() : datas;
                            sw_layout.setRefreshing(false);
                            adapter.setNewData(datas);
                        }
                    } else if (details != null && details.size() > 0) {
                        adapter.addData(details);
                        adapter.loadMoreComplete();
                    }
                } else {
                    String s = api2 + "Client/ClientList_Advance_V3";
                    s = s + " 返回错误信息 ：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(activity, response.code, response.message, s, 79831);
                    // A failed page above 1 rolls pageNumber back, so the next load-more asks for
                    // the same page again. For example, if page 3 fails, pageNumber returns to 2
                    // and the retry requests 3.
                    if (pageNumber > 1) {
                        pageNumber--;
                        adapter.loadMoreFail();
                    }
                }
            }
        }, getActivity(), (isclear || type == 0) ? true : false, api2 + "Client/ClientList_Advance_V3");

        // The body can still be null when show is reached without initData, as in the relogin
        // replay, so an empty one is created.
        if (postClientListSource == null)
            postClientListSource = new PostClientListSource();
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ClientList_Advance_V1(postClientListSource)
                .map(new HttpResultFuncAll<GlobalResponse<CustomerListSource>>()), progressSubscriber);
    }

    /**
     * Finds the first and last visible adapter positions from the attached children. A target
     * above the first or below the last is brought on screen with smoothScrollToPosition. A
     * visible target is scrolled up to the top by its child's top offset. Example: first 10, last
     * 18, target 13 gives child index 3, and the list scrolls by that child's top.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, int position) {
        //第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        //最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            //第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            //第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            //第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
        }
    }


    /**
     * Debounces typing: each change cancels the pending delayRun and the in-flight request, then
     * schedules delayRun again 500 ms out. Typing "a", "ab" and "abc" within 500 ms therefore
     * sends a single request, for "abc".
     */
    void et_search_goods_infoonTextChanged(CharSequence s) {//输入文本后调用该方法
        keywork = s.toString();
        if (delayRun != null) {
            if (mMyHandler != null)
                mMyHandler.removeCallbacks(delayRun);
            if (progressSubscriber != null)
                progressSubscriber.onCancelProgress();
        }
        if (mMyHandler != null)
            mMyHandler.postDelayed(delayRun, 500);
    }

    /**
     * Runs on mMyHandler after the 500 ms delay and loads page 1 with the current keywork, using
     * type 1.
     */
    private Runnable delayRun = new Runnable() {

        @Override
        public void run() {
            pageNumber = 1;
            initData(true, keywork, 1);
        }
    };

    public void onViewClicked(View view) {
        // A pending keyword search and the in-flight request are cancelled first, so a late reply
        // cannot overwrite the result of this click.
        if (delayRun != null) {
            mMyHandler.removeCallbacks(delayRun);
        }
        if (progressSubscriber != null)
            progressSubscriber.onCancelProgress();
        int id = view.getId();
        // Each column tap sets its order field and flips the shared sort direction, whichever
        // column set that direction. The arrow previously shown on another column resets to the
        // neutral icon. Example: sorted "asc" by name, a tap on total count gives order field
        // totalcount and direction "desc", with the down arrow on iv_totalcount.
        if (id == R.id.tv_totalcount) {
            String order = searchBean.getSort();

            searchBean.setOrderfield("totalcount");

            if (ivsort != null && ivsort != iv_totalcount)
                ivsort.setImageResource(R.drawable.iconxllls0);
            if (order.equals("asc")) {
                iv_totalcount.setImageResource(R.drawable.iconxll2ls);
                order = "desc";
            } else {
                iv_totalcount.setImageResource(R.drawable.iconxllls);
                order = "asc";
            }
            iv_totalcount.setVisibility(View.VISIBLE);
            ivsort = iv_totalcount;
            searchBean.setSort(order);
            pageNumber = 1;
            isRefresh = true;
            initData(true, keywork, 0);
        } else if (id == R.id.tv_totalamount) {
            String order = searchBean.getSort();
            searchBean.setOrderfield("totalamount");
            if (ivsort != null && ivsort != iv_totalamount)
                ivsort.setImageResource(R.drawable.iconxllls0);
            if (order.equals("asc")) {
                iv_totalamount.setImageResource(R.drawable.iconxll2ls);
                order = "desc";
            } else {
                iv_totalamount.setImageResource(R.drawable.iconxllls);
                order = "asc";
            }
            iv_totalamount.setVisibility(View.VISIBLE);
            ivsort = iv_totalamount;
            searchBean.setSort(order);
            pageNumber = 1;
            isRefresh = true;
            initData(true, keywork, 0);
        } else if (id == R.id.tv_currcount) {
            String order = searchBean.getSort();
            searchBean.setOrderfield("currcount");
            if (ivsort != null && ivsort != iv_currcount)
                ivsort.setImageResource(R.drawable.iconxllls0);
            if (order.equals("asc")) {
                iv_currcount.setImageResource(R.drawable.iconxll2ls);
                order = "desc";
            } else {
                iv_currcount.setImageResource(R.drawable.iconxllls);
                order = "asc";
            }
            iv_currcount.setVisibility(View.VISIBLE);
            ivsort = iv_currcount;
            searchBean.setSort(order);
            pageNumber = 1;
            isRefresh = true;
            initData(true, keywork, 0);
        } else if (id == R.id.tv_curramount) {
            String order = searchBean.getSort();
            searchBean.setOrderfield("curramount");
            if (ivsort != null && ivsort != iv_curramount)
                ivsort.setImageResource(R.drawable.iconxllls0);
            if (order.equals("asc")) {
                iv_curramount.setImageResource(R.drawable.iconxll2ls);
                order = "desc";
            } else {
                iv_curramount.setImageResource(R.drawable.iconxllls);
                order = "asc";
            }
            iv_curramount.setVisibility(View.VISIBLE);
            ivsort = iv_curramount;
            searchBean.setSort(order);
            pageNumber = 1;
            isRefresh = true;
            initData(true, keywork, 0);
        } else if (id == R.id.iv_add) {
            // Clearing customer makes the request-code 1 result reload the list rather than update
            // a row in place.
            customer = null;
            if (typeId == 1) {
                if (permisstionsUtils.getPermissions("customer_edit")) {
                    add();
                } else
                    ToolDialog.dialogShow(activity, "没有权限");
            } else if (typeId == 2) {
                if (permisstionsUtils.getPermissions("supply_edit")) {
                    add();
                } else
                    ToolDialog.dialogShow(activity, "没有权限");
            }


        } else if (id == R.id.iv_search) {
            // The current filter bean goes to the search screen. Request code 5 brings back a
            // replacement, which onActivityResult installs as searchBean.
            CustomerSearchActivity.start(CustomerFragment.this,
                    searchBean,
                    5, "会员搜索");

        } else if (id == R.id.tv_sort) {
            onViewSortClicked();
        } else if (id == R.id.rl_sort) {
            // Flips only the direction and keeps the current order field; it drives the
            // iv_sort1/iv_sort2 pair instead of the column arrows.
            String order = searchBean.getSort();
            if (order.equals("asc")) {
                iv_sort1.setImageResource(R.drawable.iconxx);
                iv_sort2.setImageResource(R.drawable.iconxs);
                order = "desc";
            } else {
                iv_sort2.setImageResource(R.drawable.iconxx1);
                iv_sort1.setImageResource(R.drawable.iconxs1);
                order = "asc";
            }
            searchBean.setSort(order);
            pageNumber = 1;
            isRefresh = true;
            initData(true, keywork, 0);
        } else if (id == R.id.ll_back) {
            activity.finish();
            activity.overridePendingTransition(R.anim.layout_pre_in,
                    R.anim.layout_pre_out);
        } else if (id == R.id.tv_levelname) {

            // The current level filter is turned into UsersBean entries with the guid in both guid
            // and sguid. The picker answers on request code 12, whose branch reads sguid back into
            // the filter.
            ArrayList<UsersBean> levels = new ArrayList<>();
            if (searchBean.getLevels() != null && searchBean.getLevels() != null) {
                for (SearchItemBean searchItemBean : searchBean.getLevels()) {
                    UsersBean usersBean = new UsersBean();
                    usersBean.setGuid(searchItemBean.getGuid());
                    usersBean.setSguid(searchItemBean.getGuid());
                    levels.add(usersBean);
                }
            }
            UserShopActivity.start(this, 20, typeId == 1 ? "选择会员等级" : "选择供应商等级", levels, -1, null, typeId, 12);

        } else if (id == R.id.tv_lasttime) {
            String order = searchBean.getSort();
            searchBean.setOrderfield("lasttime");
            if (ivsort != null && ivsort != iv_lasttime)
                ivsort.setImageResource(R.drawable.iconxllls0);
            if (order.equals("asc")) {
                iv_lasttime.setImageResource(R.drawable.iconxll2ls);
                order = "desc";
            } else {
                iv_lasttime.setImageResource(R.drawable.iconxllls);
                order = "asc";
            }
            iv_lasttime.setVisibility(View.VISIBLE);
            ivsort = iv_lasttime;
            searchBean.setSort(order);
            pageNumber = 1;
            isRefresh = true;
            initData(true, keywork, 0);
        } else if (id == R.id.tv_customer_name) {
            String order = searchBean.getSort();
            searchBean.setOrderfield("name");
            if (ivsort != null && ivsort != iv_customer_name)
                ivsort.setImageResource(R.drawable.iconxllls0);
            if (order.equals("asc")) {
                iv_customer_name.setImageResource(R.drawable.iconxll2ls);
                order = "desc";
            } else {
                iv_customer_name.setImageResource(R.drawable.iconxllls);
                order = "asc";
            }
            iv_customer_name.setVisibility(View.VISIBLE);
            ivsort = iv_customer_name;
            searchBean.setSort(order);
            pageNumber = 1;
            isRefresh = true;
            initData(true, keywork, 0);
        } else if (id == R.id.tv_amount) {
            String order = searchBean.getSort();
            searchBean.setOrderfield("balance");
            if (ivsort != null && ivsort != iv_customer_amount)
                ivsort.setImageResource(R.drawable.iconxllls0);
            if (order.equals("asc")) {
                iv_customer_amount.setImageResource(R.drawable.iconxll2ls);
                order = "desc";
            } else {
                iv_customer_amount.setImageResource(R.drawable.iconxllls);
                order = "asc";
            }
            iv_customer_amount.setVisibility(View.VISIBLE);
            ivsort = iv_customer_amount;
            searchBean.setSort(order);
            pageNumber = 1;
            isRefresh = true;
            initData(true, keywork, 0);
        } else if (id == R.id.tv_zdy) {
            ZdyLbActivity.start(CustomerFragment.this, 21, 16);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {
            // Only request code 123 is handled. index ends as the position of the first denied
            // permission, or stays -1 when all are granted.
            int index = -1;
            // An interrupted request answers with empty arrays: nothing was granted.
            if (grantResults.length == 0) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                String db = permissions[index];

            } else {
                // With every permission granted, the dial interrupted by the permission request is
                // retried as recorded in permissiontype.
                switch (permissiontype) {
                    case 2:
                        call();
                        break;
                    case 3:
                        call2();
                        break;
                }

            }
        }
    }

    /**
     * Dials the row's mobile number once CALL_PHONE is granted. Otherwise it requests the
     * permission, and the result handler retries through permissiontype 3.
     */
    private void call2() {
        if (PermissionMUtil.checkMPermission(getActivity(), Manifest.permission.CALL_PHONE)) {
            ToolString.getInstance().call2(activity, customer.getMobile());
        } else {
            //在activity中进行运行时权限的申请
            PermissionMUtil.requestMPermission(getActivity(), new String[]{Manifest.permission.CALL_PHONE});
        }
    }

    /**
     * Same flow as call2, but dials the contract mobile number and is retried through
     * permissiontype 2.
     */
    private void call() {
        if (PermissionMUtil.checkMPermission(getActivity(), Manifest.permission.CALL_PHONE)) {
            ToolString.getInstance().call2(activity, customer.getContractmobile());
        } else {
            //在activity中进行运行时权限的申请
            PermissionMUtil.requestMPermission(getActivity(), new String[]{Manifest.permission.CALL_PHONE});
        }
    }

    private void add() {
        if (delayRun != null) {
            mMyHandler.removeCallbacks(delayRun);
        }
        // Request code 1 routes the result to the branch that reloads the list.
        CustomerAddActivity.start(this, null, typeId, 1);
    }

    @Override
    public void onNewsPushItemClick(View view, Customer customer) {
        PushConfigActivity.start(this, customer.getGuid(), customer.getName());
    }

    /**
     * Stores the tapped row and its position, then builds the action menu. A stopped row offers
     * only enable (1) and delete (8). An active row offers edit (70), top-up (14) for members or
     * payment (4) for suppliers, 5, stop (2) and 15, plus clear history price (23) for members
     * only. The first GvDate argument is the id that MyHandler's case 2 switch receives.
     */
    @Override
    public void onNewsItemClick(View v, Customer customer) {
        if (delayRun != null) {
            mMyHandler.removeCallbacks(delayRun);
        }
        if (progressSubscriber != null)
            progressSubscriber.onCancelProgress();
        this.customer = customer;
        groupPosition = customer.getPosition();
        size = adapter.getData().size();
        types = new ArrayList<>();
        // payType is read once and kept for later taps, with a fixed label as fallback when
        // ToolString returns none.
        if (payType == null) {
            payType = ToolString.getInstance().getPayType();
            if (payType == null)
                payType = "批发";
        }
        if (this.customer.isstop()) {//停用
            GvDate gvDate = new GvDate(1, "启用", "iconqiyong", 2);
            types.add(gvDate);
            gvDate = new GvDate(8, "删除", "iconsc", 1);
            types.add(gvDate);
        } else {
            GvDate gvDate = new GvDate(70, "编辑", "iconbj");
            types.add(gvDate);
            if (typeId == 1) {//客户
                gvDate = new GvDate(14, "充值", "iconcz");
                types.add(gvDate);
            } else {
                gvDate = new GvDate(4, "打款", "icondk");
                types.add(gvDate);
            }
            gvDate = new GvDate(5, "流水单", "icondz");
            types.add(gvDate);
            gvDate = new GvDate(2, "停用", "iconty", 1);
            types.add(gvDate);
            gvDate = new GvDate(15, "期初", "icondjrq");
            types.add(gvDate);
            if (typeId == 1) {//客户
                gvDate = new GvDate(23, "清历史价格", "iconqcjg", 1);
                types.add(gvDate);
            }
        }

        // The keyboard is closed before the bottom menu opens so it does not cover the menu.
        closemInputMethodManager();
        ppMenuView2 = new PopStringGridview(activity, types, mMyHandler, 2);
        ppMenuView2.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * super.dispatchMessage runs first, so posted Runnables such as delayRun still execute; their
     * messages have what 0 and match no case below. Permissions are fetched fresh for each
     * message, falling back to the singleton helper.
     */
    private class MyHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            ToolPermisstionsUtils permisstionsUtils = MyApplication.getInstance().getPermisstionsUtils();
            if (permisstionsUtils == null)
                permisstionsUtils = ToolPermisstionsUtils.getInstance();
            switch (msg.what) {
                case 2:
                    int guid = (int) msg.obj;// 点击的菜单项id,见onNewsItemClick
                    switch (guid) {
                        // Branches that open a screen check the customer_ or supply_ permission
                        // that matches typeId and otherwise show the no-permission dialog.
                        case 5:
                            if (typeId == 1) {
                                if (permisstionsUtils.getPermissions("customer_account")) {
                                    ClientFeeInfoListActivity.start(activity, customer.getName(), customer.getGuid(), 1);
                                } else {
                                    ToolDialog.dialogShow(activity, "没有权限");
                                }
                            } else if (typeId == 2) {
                                if (permisstionsUtils.getPermissions("supply_account")) {
                                    ClientFeeInfoListActivity.start(activity, customer.getName(), customer.getGuid(), 2);
                                } else {
                                    ToolDialog.dialogShow(activity, "没有权限");
                                }
                            }
                            break;
                        case 6:
                            if (typeId == 1) {
                                if (permisstionsUtils.getPermissions("report_sell"))
                                    BuyReportActivity.start(activity, customer.getName(), customer.getGuid(), 1);
                                else
                                    ToolDialog.dialogShow(activity, "没有权限");
                            } else if (typeId == 2) {
                                if (permisstionsUtils.getPermissions("report_buy"))
                                    BuyReportActivity.start(activity, customer.getName(), customer.getGuid(), 2);
                                else
                                    ToolDialog.dialogShow(activity, "没有权限");
                            }
                            break;
                        case 11:
                            // A dial is attempted only when the number is non-empty.
                            // permissiontype is set first so that a granted permission prompt
                            // retries the same dial.
                            if (!TextUtils.isEmpty(customer.getMobile())) {
                                permissiontype = 3;
                                call2();
                            }
                            break;
                        case 10:
                            if (!TextUtils.isEmpty(customer.getContractmobile())) {
                                permissiontype = 2;
                                call();
                            }
                            break;
                        // Enable and stop share one branch. The dialog text and the request come
                        // from the row's current isstop state, not from which id was chosen.
                        case 1:
                        case 2:// 1=启用 2=停用
                            if (typeId == 1) {
                                if (permisstionsUtils.getPermissions("customer_stop")) {
                                    if (customer.isstop()) {

                                        final DialogShowCancle dialogShow = new DialogShowCancle(activity);
                                        dialogShow.setCanceledOnTouchOutside(true);
                                        dialogShow.setTitleText("是否启用?")
                                                .setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                                                    @Override
                                                    public void onClick(DialogShowCancle sweetAlertDialog) {
                                                        sweetAlertDialog.dismiss();
                                                    }
                                                })
                                                .setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                                                    @Override
                                                    public void onClick(DialogShowCancle sweetAlertDialog) {
                                                        sweetAlertDialog.dismiss();
                                                        clientStart();
                                                    }
                                                });
                                        dialogShow.show();
                                    } else {
                                        final DialogShowCancle dialogShow = new DialogShowCancle(activity);
                                        dialogShow.setCanceledOnTouchOutside(true);
                                        dialogShow.setTitleText("是否停用?")
                                                .setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                                                    @Override
                                                    public void onClick(DialogShowCancle sweetAlertDialog) {
                                                        sweetAlertDialog.dismiss();
                                                    }
                                                })
                                                .setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                                                    @Override
                                                    public void onClick(DialogShowCancle sweetAlertDialog) {
                                                        sweetAlertDialog.dismiss();
                                                        clientStop();
                                                    }
                                                });
                                        dialogShow.show();

                                    }
                                } else {
                                    ToolDialog.dialogShow(activity, "没有权限");
                                }
                            } else if (typeId == 2) {
                                if (permisstionsUtils.getPermissions("supply_stop")) {
                                    if (customer.isstop()) {

                                        final DialogShowCancle dialogShow = new DialogShowCancle(activity);
                                        dialogShow.setCanceledOnTouchOutside(true);
                                        dialogShow.setTitleText("是否启用?")
                                                .setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                                                    @Override
                                                    public void onClick(DialogShowCancle sweetAlertDialog) {
                                                        sweetAlertDialog.dismiss();
                                                    }
                                                })
                                                .setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                                                    @Override
                                                    public void onClick(DialogShowCancle sweetAlertDialog) {
                                                        sweetAlertDialog.dismiss();
                                                        clientStart();
                                                    }
                                                });
                                        dialogShow.show();
                                    } else {
                                        final DialogShowCancle dialogShow = new DialogShowCancle(activity);
                                        dialogShow.setCanceledOnTouchOutside(true);
                                        dialogShow.setTitleText("是否停用?")
                                                .setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                                                    @Override
                                                    public void onClick(DialogShowCancle sweetAlertDialog) {
                                                        sweetAlertDialog.dismiss();
                                                    }
                                                })
                                                .setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                                                    @Override
                                                    public void onClick(DialogShowCancle sweetAlertDialog) {
                                                        sweetAlertDialog.dismiss();
                                                        clientStop();
                                                    }
                                                });
                                        dialogShow.show();
                                    }
                                } else {
                                    ToolDialog.dialogShow(activity, "没有权限");
                                }
                            }
                            break;
                        case 14://充值
                            if (permisstionsUtils.getPermissions("customer_fee"))
                                DepositActivity.start(CustomerFragment.this, 1, customer.getGuid(), customer.getName(), customer.getBalance());
                            else
                                ToolDialog.dialogShow(activity, "没有权限");
                            break;
                        case 16:
                            PushConfigActivity.start(CustomerFragment.this, customer.getGuid(), customer.getName());
                            break;
                        case 23://清历史价格
                            final DialogShowCancle dialogShow = new DialogShowCancle(activity);
                            dialogShow.setCanceledOnTouchOutside(true);
                            // Clearing history prices asks for confirmation with the row's name in
                            // the title; only the confirm button sends the request.
                            dialogShow.setTitleText("确定" + customer.getName() + "清历史价格吗?").setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                                @Override
                                public void onClick(DialogShowCancle sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    ClearHistoryPrice();
                                }
                            }).setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                                @Override
                                public void onClick(DialogShowCancle sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            });
                            dialogShow.show();
                            break;
                        case 12:

                            if (typeId == 1) {
                                if (permisstionsUtils.getPermissions("sellorder_view"))
                                    BuyActivity.start(activity, customer.getName(), customer.getGuid(), 1);
                                else
                                    ToolDialog.dialogShow(activity, "没有权限");
                            } else if (typeId == 2) {
                                if (permisstionsUtils.getPermissions("buyorder_view"))
                                    BuyListActivity.start(activity, customer.getName(), customer.getGuid(), 2);
                                else
                                    ToolDialog.dialogShow(activity, "没有权限");
                            }
                            break;
                        case 3://销售出库
                            if (typeId == 1) {
                                if (permisstionsUtils.getPermissions("sellorder_save")) {
                                    // An empty string is written under the phone key plus "XS" or
                                    // "RK" before the matching order screen opens.
                                    ToolFile.writeFile(phone + "XS", "");
                                    SaleOrderPicActivity.start(getActivity(), 2, customer);
                                } else
                                    ToolDialog.dialogShow(activity, "没有权限");
                            } else if (typeId == 2) {
                                if (permisstionsUtils.getPermissions("buyorder_save")) {
                                    ToolFile.writeFile(phone + "RK", "");
                                    InventOrderPicActivity.start(getActivity(), 1, customer);
                                } else
                                    ToolDialog.dialogShow(activity, "没有权限");
                            }
                            break;
                        case 70://编辑
                            // The pending keyword search is cancelled so it cannot reload the list
                            // while the edit screen is open. Request code 1 lets the result update
                            // the row in place.
                            if (delayRun != null) {
                                mMyHandler.removeCallbacks(delayRun);
                            }
                            if (typeId == 1) {
                                if (permisstionsUtils.getPermissions("customer_edit")) {
                                    CustomerAddActivity.start(CustomerFragment.this, customer.getGuid(), 1, 1);
                                } else
                                    ToolDialog.dialogShow(activity, "没有权限");
                            } else if (typeId == 2) {
                                if (permisstionsUtils.getPermissions("supply_edit")) {
                                    CustomerAddActivity.start(CustomerFragment.this, customer.getGuid(), 2, 1);
                                } else
                                    ToolDialog.dialogShow(activity, "没有权限");
                            }
                            break;
                        case 15:
                            CustomerBalanceActivity.start(CustomerFragment.this, 1, typeId, null, customer.getGuid());
                            break;
                        case 4: //打款
                            if (permisstionsUtils.getPermissions("supply_fee"))
                                FeeForCustomerActivity.start(CustomerFragment.this, 2, customer.getGuid(), customer.getName(), customer.getBalance());
                            else
                                ToolDialog.dialogShow(activity, "没有权限");
                            break;
                        case 8:
                            // The delete request is sent straight away; this id is offered only
                            // for stopped rows.
                            BatchDelete_V1();
                            break;

                    }
                    break;
                case 70:// 排序方式
                    // The chosen label is mapped to an index and the index to an order field; the
                    // sort direction is kept. Example: "余额" maps to 1, which gives "balance". An
                    // unknown label maps to -1 and leaves the order field at "name".
                    String name = (String) msg.obj;
                    int type = 3;
                    switch (name) {
                        case "名称":
                            type = 0;
                            break;
                        case "余额":
                            type = 1;
                            break;
                        case "交易时间":
                            type = 2;
                            break;
                        case "总交易额":
                            type = 3;
                            break;
                        case "总交易量":
                            type = 4;
                            break;
                        case "本年交易额":
                            type = 5;
                            break;
                        case "本年交易量":
                            type = 6;
                            break;
                        default:
                            type = -1;
                            break;
                    }
                    String orderfield = "name";
                    switch (type) {
                        case 0:
                            orderfield = "name";
                            break;
                        case 1:
                            orderfield = "balance";
                            break;
                        case 2:
                            orderfield = "lasttime";
                            break;
                        case 3:
                            orderfield = "totalamount";
                            break;
                        case 4:
                            orderfield = "totalcount";
                            break;
                        case 5:
                            orderfield = "curramount";
                            break;
                        case 6:
                            orderfield = "currcount";
                            break;
                        default:
                            break;
                    }
                    tvSort.setText(name);
                    searchBean.setOrderfield(orderfield);
                    pageNumber = 1;
                    initData(true, keywork, 0);
                    break;
            }
        }
    }

    /**
     * Deletes only the tapped row, as a one-element list. On success that row is removed at
     * groupPosition, the remaining rows are renumbered, and totalcount drops by one to keep the
     * load-more threshold consistent. Example: rows 0..4 minus row 2 leaves the old rows 3 and 4
     * at positions 2 and 3. Code 1011 triggers a relogin that replays the delete through netType
     * 1.
     */
    private void BatchDelete_V1() {
        BatchDelete body = new BatchDelete();
        List<String> clients = new ArrayList<>();
        clients.add(customer.getGuid());
        body.setClienttype(typeId);
        body.setClients(clients);
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).BatchDelete_V1(body)
                        .map(new HttpResultFuncAll<GlobalResponse>())
                , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse globes) {
                        if (globes.code == 1011) {
                            netType = 1;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                        } else if (globes.code == 0) {
                            List<Customer> customers = adapter.getData();
                            customers.remove(groupPosition);
                            for (int i = 0; i < customers.size(); i++) {
                                customers.get(i).setPosition(i);
                            }
                            adapter.setNewData(customers);
                            totalcount--;
                        } else {
                            String s = api2 + "Client/BatchDelete_V1";
                            s = s + " 返回错误信息 ：" + globes.message + "(" + globes.code + ")";
                            ToolDialog.dialogShow(activity, globes.code, globes.message, s, 79831);
                        }
                    }
                }, activity, true, api2 + "Client/BatchDelete_V1 ")
        );
    }

    /**
     * Enables the tapped row on the server. On success the local row is marked active and redrawn
     * at its stored position. Code 1011 replays the request through netType 2.
     */
    private void clientStart() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).clientStart(customer.getGuid(), typeId + "")
                        .map(new HttpResultFuncAll<GlobalResponse>())
                , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse globes) {
                        if (globes.code == 1011) {
                            netType = 2;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                        } else if (globes.code == 0) {
                            customer.setIsstop(false);
                            adapter.setData(customer.getPosition(), customer);
                        } else {
                            String s = api2 + "client/Start_V1";
                            s = s + " 返回错误信息 ：" + globes.message + "(" + globes.code + ")";
                            ToolDialog.dialogShow(activity, globes.code, globes.message, s, 79831);
                        }
                    }
                }, activity, true, api2 + "client/Start_V1 ")
        );
    }

    /**
     * Mirror of clientStart: on success the row is marked stopped and redrawn. Code 1011 replays
     * the request through netType 3.
     */
    private void clientStop() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).clientStop(customer.getGuid(), typeId + "")
                        .map(new HttpResultFuncAll<GlobalResponse>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse globes) {
                        if (globes.code == 1011) {
                            netType = 3;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                        } else if (globes.code == 0) {
                            customer.setIsstop(true);
                            adapter.setData(customer.getPosition(), customer);
                        } else {
                            String s = api2 + "client/Stop_V1";
                            s = s + " 返回错误信息 ：" + globes.message + "(" + globes.code + ")";
                            ToolDialog.dialogShow(activity, globes.code, globes.message, s, 79831);
                        }
                    }
                }, activity, true, api2 + "client/Stop_V1 ")
        );
    }

    /**
     * On success it only shows a toast; the list is not changed. Code 1011 replays the request
     * through netType 4.
     */
    private void ClearHistoryPrice() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ClearHistoryPriceClient(customer.getGuid())
                        .map(new HttpResultFuncAll<GlobalResponse>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse globes) {
                        if (globes.code == 1011) {
                            netType = 4;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                        } else if (globes.code == 0) {
                            ToolAlert.showShortToast("清除成功。");
                        } else {
                            String s = api2 + "client/ClearHistoryPrice";
                            s = s + " 返回错误信息 ：" + globes.message + "(" + globes.code + ")";
                            ToolDialog.dialogShow(activity, globes.code, globes.message, s, 79831);
                        }
                    }
                }, activity, true, api2 + "client/ClearHistoryPrice")
        );
    }

    /**
     * Parses the cached "configsget21" entry into a config list and shows each header column only
     * when its key appears in that list. The bind column is always hidden for suppliers. The same
     * list is given to the adapter, and initBean checks it to decide whether this method still
     * needs to run.
     */
    private void show() {
        ArrayList<ConfigsBean> find = null;
        String string = ToolFile.getString("configsget21");
        Configsget configsget = ToolGson.getInstance().jsonToBean(string, Configsget.class);
        if (configsget != null) {
            String configjson = configsget.getConfigjson();
            find = ToolGson.getInstance().jsonToList(configjson, ConfigsBean.class);
        }

        int index = ToolString.getInstance().index(find, "mobile");
        tv_phone.setVisibility(index == -1 ? View.GONE : View.VISIBLE);
        index = ToolString.getInstance().index(find, "lname");
        tv_levelname.setVisibility(index == -1 ? View.GONE : View.VISIBLE);
        index = ToolString.getInstance().index(find, "rebate");
        tv_rebate.setVisibility(index == -1 ? View.GONE : View.VISIBLE);
        index = ToolString.getInstance().index(find, "balance");
        tv_amount.setVisibility(index == -1 ? View.GONE : View.VISIBLE);
        index = ToolString.getInstance().index(find, "lasttime");
        tv_lasttime.setVisibility(index == -1 ? View.GONE : View.VISIBLE);
        index = ToolString.getInstance().index(find, "currcount");
        tv_currcount.setVisibility(index == -1 ? View.GONE : View.VISIBLE);
        index = ToolString.getInstance().index(find, "curramount");
        tv_curramount.setVisibility(index == -1 ? View.GONE : View.VISIBLE);
        index = ToolString.getInstance().index(find, "totalcount");
        tv_totalcount.setVisibility(index == -1 ? View.GONE : View.VISIBLE);
        index = ToolString.getInstance().index(find, "totalamount");
        tv_totalamount.setVisibility(index == -1 ? View.GONE : View.VISIBLE);
        
        index = ToolString.getInstance().index(find, "isbind");
        tv_bind.setVisibility(index == -1 ? View.GONE : View.VISIBLE);
        if (typeId==2){
            tv_bind.setVisibility(View.GONE);
        }
        if (adapter != null)
            adapter.setZdyDates(find);

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; cancelled screens change nothing.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 1:
                        // Result of the add or edit screen. When the returned record has the
                        // tapped row's guid, only its name, mobile and balance are updated in
                        // place. A new record, or no tapped row, reloads page 1.
                        Serializable customer = data.getSerializableExtra("customer");
                        if (customer != null && this.customer != null) {
                            Customer customer1 = (Customer) customer;
                            if (customer1.getGuid() != null && this.customer != null && this.customer.getGuid() != null && customer1.getGuid().equals(this.customer.getGuid())) {
                                this.customer.setName(customer1.getName());
                                this.customer.setMobile(customer1.getMobile());
                                this.customer.setBalance(customer1.getBalance());
                                adapter.setData(this.customer.getPosition(), this.customer);
                            } else {
                                pageNumber = 1;
                                initData(true, keywork, 0);
                            }
                        } else {
                            pageNumber = 1;
                            initData(true, keywork, 0);
                        }
                        break;
                    case 2:
                        if (delayRun != null) {
                            mMyHandler.removeCallbacks(delayRun);
                        }
                        // Sends the chosen record's name, guid, lguid, balance and rebate back as
                        // the host activity's result and then finishes that activity.
                        Customer customers = (Customer) data.getSerializableExtra("customer");

                        Intent intent = new Intent();
                        intent.putExtra("name", customers.getName());
                        intent.putExtra("guid", customers.getGuid());
                        intent.putExtra("lguid", customers.getLguid());
                        intent.putExtra("balance", customers.getBalance());
                        intent.putExtra("rebate", customers.getRebate());
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                        activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                        break;
                    case 3:
                        pageNumber = 1;
                        initData(true, keywork, 1);

                        break;
                    case 5:
                        pageNumber = 1;
                        // The search screen's bean replaces the current filter outright, including
                        // its order field and sort direction.
                        searchBean = (SearchBean) data.getSerializableExtra("bean");
                        initData(true, keywork, 1);
                        break;
                    case 12:
                        // Picked levels become the level filter, with each sguid carried as the
                        // item's guid, and page 1 is then reloaded.
                        ArrayList<UsersBean> users = (ArrayList<UsersBean>) data.getSerializableExtra("shops");
                        ArrayList<SearchItemBean> usersBeans = new ArrayList<>();
                        for (UsersBean usersBean : users) {
                            SearchItemBean searchItemBean = new SearchItemBean();
                            searchItemBean.setName(usersBean.getName());
                            searchItemBean.setGuid(usersBean.getSguid());
                            usersBeans.add(searchItemBean);
                        }
                        searchBean.setLevels(usersBeans);
                        pageNumber = 1;
                        initData(true, keywork, 0);
                        break;
                    case 16:
                        // The column config is read again and the rows redrawn so that they follow
                        // the new visibility.
                        show();
                        adapter.notifyDataSetChanged();
                        break;

                }
                break;
        }
    }


    private void closemInputMethodManager() {
        // The guard lets this run before the view is bound or after the fragment has left its
        // activity.
        if (etCustomer != null && getActivity() != null) {
            etCustomer.clearFocus();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etCustomer.getWindowToken(), 0);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (adapter != null && adapter.getData() != null) {
            isRefresh = false;
            if (totalcount > adapter.getData().size()) {
                loadData();
            } else {
                adapter.setEnableLoadMore(false);
            }
        }
    }
}
