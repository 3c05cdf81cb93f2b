/*
 * Shows a paged, searchable list of customers, or of suppliers when the "type" argument is not 1,
 * and routes the actions taken on them. Typed search, pull-to-refresh, sort choices, event-bus
 * updates and activity results all reset pageNumber and call initData. initData fills the shared
 * postClientListSource through changeSearch, creates a new progressSubscriber in show and posts
 * ClientList_Advance_V1. The response callback replaces the adapter data on page 1 and appends to
 * it on later pages. Tapping a row stores it in customer and opens a popup menu; MyHandler
 * receives the chosen item's id and edits, opens an order, stops and deletes, lists documents or
 * dials the row.
 */
package cn.dradafen.base.act.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.act.adapter.CustomerRecyclerAdapter;
import cn.dradafen.base.act.cus.CustomerAddActivity;
import cn.dradafen.base.act.main.CustomerActivity;
import cn.dradafen.base.act.order.BuyActivity;
import cn.dradafen.base.act.order.BuyOrderActivity;
import cn.dradafen.base.act.order.SaleOrderActivity;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.base.BaseFragmentV4;
import cn.dradafen.base.bus.RxList;
import cn.dradafen.base.modle.BatchDelete;
import cn.dradafen.base.modle.Customer;
import cn.dradafen.base.modle.CustomerListSource;
import cn.dradafen.base.modle.GvDate;
import cn.dradafen.base.modle.PostClientListSource;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.hd.widget.dialog.DialogList;
import cn.dradafen.base.widget.edittext.ClearEditTextRed;
import cn.dradafen.base.hd.widget.popmenu.PopMenuViewGridview;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerFragment extends BaseFragmentV4 implements TextView.OnEditorActionListener, CustomerRecyclerAdapter.IOnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * These view fields are filled by CustomerFragment$$ViewBinder and set back to null by its
     * unbinder, which is why several methods null-check them.
     */
    ClearEditTextRed etCustomer;
    SwipeRefreshLayout sw_layout;
    LinearLayout ll_root;
    Toolbar toolbar;
    RecyclerView rl_list;
    TextView tvCenter;
    TextView tv_sort;
    TextView tv_text;
    TextView tv_add;
    private CustomerRecyclerAdapter adapter;
    /**
     * The default customer or supplier, loaded lazily on the first edit. Editing is refused for a
     * row whose guid matches it.
     */
    private Customer goodDefaultSave;
    /**
     * The row last tapped. Menu actions, the balance update in onDataSynEvent and call() all act
     * on it, and the rl_add click clears it.
     */
    private Customer customer;
    private MyHandler mMyHandler;
    /**
     * Starts at 1 and is changed only by destroy, which sets it to 0. onDataSynEvent reacts only
     * to events whose client type equals it.
     */
    private int typeId = 1;//客户类型
    private String keywork = null;//搜索的关键字
    /**
     * The 1-based page sent as pageindex. loadData increments it, every new search resets it to 1,
     * and a failed later page steps it back.
     */
    private int pageNumber = 1;//分页
    private boolean isRefresh = true;//是否刷新
    private boolean isclear = false;//是否执行了清除
    public boolean isComplete = false;//是否完成更新
    private int permissiontype;//权限类型
    /**
     * The adapter index of the tapped row. del removes this index locally once the server confirms
     * the delete.
     */
    private int groupPosition = -1;

    /**
     * Replaced by show on every request. onCancelProgress therefore reaches only the most recently
     * started request.
     */
    private ProgressSubscriber<GlobalResponse<GlobalResponse<CustomerListSource>>> progressSubscriber;//订阅者

    private PopMenuViewGridview ppMenuView2 = null;//弹出菜单

    private ArrayList<GvDate> types;
    private int sorttype = 0;//0:默认  1：余额升序  2：余额降序
    private ArrayList<String> mlist;//选择界面数据
    /**
     * Reused across requests. changeSearch and initData rewrite its page, size, type, sort and key
     * fields each time.
     */
    private PostClientListSource postClientListSource;//请求体
    private int type = 1;//1:客户  2：供应商

    public static CustomerFragment newInstance() {
        return new CustomerFragment();
    }

    public CustomerFragment() {
        permissiontype = 0;
    }

    //加载更多
    private void loadData() {
        // The page is advanced before the request. If the server answers with an error, the
        // callback in show decrements it again, so the same page is retried.
        pageNumber++;
        initData(true, keywork, 0);
    }

    /**
     * 按键监听
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of Back is handled. A pending search and the in-flight request are
        // cancelled first, and the activity is finished only when it is a CustomerActivity. Back
        // is still consumed in the other cases.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            closemInputMethodManager();
            if (progressSubscriber != null) {
                progressSubscriber.onCancelProgress();
            }
            if (delayRun != null && mMyHandler != null) {
                mMyHandler.removeCallbacks(delayRun);
            }

            if (activity instanceof CustomerActivity) {
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in,
                        R.anim.layout_pre_out);
            }
            return true;
        }
        return false;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mMyHandler = new MyHandler();
        // getArguments must be non-null and carry "type". Any value other than 1 produces the
        // supplier texts here and supplier requests later.
        type = getArguments().getInt("type");
        etCustomer.setHint(type == 1 ? "查找会员" : "查找供应商");
        tv_text.setText(type == 1 ? "开销售单" : "开采购单");
        tv_add.setText(type == 1 ? "新增会员" : "新增供应商");
        etCustomer.clearFocus();
        // setInputType installs a text key listener. setRawInputType then changes only the type
        // reported to the keyboard, so a numeric keypad opens while typed text is still accepted.
        etCustomer.setInputType(InputType.TYPE_CLASS_TEXT);
        etCustomer.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        etCustomer.setOnEditorActionListener(this);
        setListener();
        adapter();
    }

    @Override
    public void onPause() {
        super.onPause();
        etCustomer.clearFocus();
    }

    /**
     * 设置监听
     */
    private void setListener() {
//        下拉刷新
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sw_layout.setRefreshing(true);
                // The 30 ms post lets the spinner appear before the reload. The spinner is
                // null-checked because the views may be unbound when the runnable fires.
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
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_customer2;
    }

    @Override
    public boolean isActionBusiness() {
        return true;
    }

    @Override
    public void doBusiness() {
        super.doBusiness();
        initBean();
    }

    @Override
    public void destroy() {
        typeId = 0;
        keywork = null;
        pageNumber = 1;
        isRefresh = true;

        if (mMyHandler != null) {
            // Passing null removes every pending callback and message, including a queued delayRun
            // and any menu message.
            mMyHandler.removeCallbacksAndMessages(null);
            mMyHandler = null;
        }

        if (adapter != null) {
            adapter.setNewData(null);
        }
        adapter = null;
        isclear = false;
        isComplete = false;
        progressSubscriber = null;
        this.postClientListSource = null;
        this.permissiontype = 0;
        this.customer = null;
    }

    /**
     * The search box is cleared if it holds text. That fires the TextWatcher, whose debounced
     * delayRun performs the load, so initData is called directly only when the box is already
     * empty. isclear makes that next load pass true to ProgressSubscriber even though delayRun
     * uses loadUI 1.
     */
    public void initBean() {
        adapter();
        keywork = null;
        pageNumber = 1;
        if (etCustomer != null) {
            Log.e("-----", etCustomer.getText().toString() + "=====");
            if (!etCustomer.getText().toString().equals("")) {
                etCustomer.setText("");
                isclear = true;
                Log.e("-----", "1=====");
            } else {
                initData(true, keywork, 0);
                Log.e("-----", "2=====");
            }
        } else {
            pageNumber = 1;
            initData(true, null, 0);
        }
    }

    private void adapter() {
        //adapter
        if (adapter == null && rl_list != null) {
            ArrayList<Customer> customers = new ArrayList<>();
            adapter = new CustomerRecyclerAdapter(R.layout.item_customer, customers, this);
            MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(activity);
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            linearLayoutManager.setAutoMeasureEnabled(true);
            rl_list.setLayoutManager(linearLayoutManager);
            rl_list.setHasFixedSize(true);
            rl_list.setNestedScrollingEnabled(false);
            rl_list.setAdapter(adapter);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 123 is handled. An empty answer stops here, and call() is retried only
        // when every returned permission was granted.
        if (requestCode == 123) {
            int deniedIndex = -1;
            // An interrupted request answers with empty arrays: nothing was granted.
            if (grantResults.length == 0) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    deniedIndex = i;
                    break;
                }
            }
            if (deniedIndex != -1) {
                String mPermission = permissions[deniedIndex];
                return;
            }
            call();
        }
    }

    /**
     * 执行那个请求后的刷新
     */
    public void refresh() {
        // Does nothing while the views are unbound. Page 1 is reloaded only if an adapter exists,
        // and isComplete is then set.
        if (sw_layout != null) {
            sw_layout.setRefreshing(false);
            pageNumber = 1;
            if (adapter != null) {
                initData(true, keywork, 0);
            }
            isComplete = true;
        }
    }

    /**
     * Priority 100 makes EventBus deliver this before lower-priority subscribers on the same
     * posting thread, and MAIN runs it on the UI thread.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(RxList event) {
        // Only events with value 3 and client type equal to typeId are handled.
        if (event.getValue() == 3) {
            if (event.getClienttype() == typeId) {
                // With a tapped row, a nonzero amount and a non-empty guid, the balance is
                // adjusted locally when the guid matches. For example, balance 500 with amount
                // -200 becomes 300, and the row at the customer's position is redrawn. A nonzero
                // amount for another guid changes nothing. A zero amount or empty guid, or no
                // tapped row, reloads page 1.
                if (customer != null) {
                    long value = event.amount;
                    String guid = event.guid;//Guid
                    if (value != 0 && !guid.equals("")) {
                        if (customer.getGuid().equals(guid)) {
                            value = customer.getBalance() + value;
                            customer.setBalance(value);
                            if (adapter != null) {
                                adapter.setData(customer.getPosition(), customer);
                            }
                        }
                    } else {//刷新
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
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check ensures unregister is called only for a registered subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Search, Done, Send or Next from the keyboard, or a hardware Enter key-down, searches
        // immediately instead of waiting for the debounce. Enter key-up falls through and returns
        // false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_NEXT) {
            goSearchGoodsInfoByWords(etCustomer.getText().toString(), 1, false);
            return true;
        } else {
            if (event != null) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        goSearchGoodsInfoByWords(etCustomer.getText().toString(), 1, false);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 按关键字重新搜索
     *
     * @param words  关键字
     * @param type   为1时切换软键盘
     * @param select 未使用
     */
    private void goSearchGoodsInfoByWords(String words, int type,
                                          boolean select) {
        // A new keyword always starts at page 1. An empty string is stored as a null keyword,
        // which initData sends as an empty key.
        pageNumber = 1;
        if (type == 1) {
            ((InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(etCustomer.getWindowToken(), 0);
        }
        keywork = words;
        if (words.equals("")) {
            keywork = null;
        }
        // The previous request is cancelled before the new one is started.
        if (progressSubscriber != null) {
            progressSubscriber.onCancelProgress();
        }
        initData(true, keywork, 1);
    }

    /**
     * show must run before toSubscribe, because it creates the progressSubscriber that is passed
     * to toSubscribe. The adapter is ensured first because the response callback writes into it.
     */
    private void initData(boolean initData, String key, int loadUI) {
        if (adapter == null) {
            adapter();
        }
        // changeSearch returns the shared request object, never null, with paging and sort already
        // set; only the key is added here.
        postClientListSource = changeSearch();
        postClientListSource.setKey(key == null ? "" : key);
        show(loadUI);
        if (postClientListSource == null) {
            postClientListSource = new PostClientListSource();
        }

        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance()
                        .getApiService(api2)
                        .ClientList_Advance_V1(postClientListSource)
                        .map(new HttpResultFuncAll<>()),
                progressSubscriber);
    }

    /**
     * Maps the current state onto the shared request. For example, sorttype 2 on page 3 gives
     * pageindex 3, pagesize 20, sort "desc", orderfield "balance". sorttype 0, or any other value,
     * sorts ascending by name.
     */
    private PostClientListSource changeSearch() {
        if (postClientListSource == null) {
            postClientListSource = new PostClientListSource();
        }
        postClientListSource.setPageindex(pageNumber);
        postClientListSource.setPagesize(20);
        postClientListSource.setClienttype(type);
        if (sorttype == 1) {
            postClientListSource.setSort("asc");
            postClientListSource.setOrderfield("balance");
        } else if (sorttype == 2) {
            postClientListSource.setSort("desc");
            postClientListSource.setOrderfield("balance");
        } else {
            postClientListSource.setSort("asc");
            postClientListSource.setOrderfield("name");
        }
        return postClientListSource;
    }

    /**
     * The boolean given to ProgressSubscriber is true when isclear is set or loadUI is 0. Refresh,
     * sort, event and result reloads pass 0, while typed searches pass 1.
     */
    private void show(int loadUI) {
        progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<CustomerListSource>>() {
            @Override
            public void onNext(GlobalResponse<CustomerListSource> response) {
                // isclear is reset on every response, so only the first load after clearing the
                // box gets true.
                isclear = false;
                if (response.code == 0) {
                    CustomerListSource source = response.data;
                    ArrayList<Customer> details;
                    int showtype;
                    CustomerListSource.Summary summary = source.getSummary();
                    // A missing summary is replaced by a default one, so showtype and totalcount
                    // can still be read.
                    if (summary == null) {
                        summary = new CustomerListSource.Summary();
                    }
                    showtype = summary.getShowtype();
                    adapter.setTypeId(showtype);

                    details = source.getDetails();
                    ArrayList<Customer> customers = new ArrayList<>();
                    // An empty page ends load-more on the adapter.
                    if (details == null || details.size() == 0) {
                        adapter.loadMoreEnd(true);
                    }

                    // Page 1 replaces the list and shows the total in the title, for example the
                    // label followed by "(42)".
                    if (pageNumber == 1) {
                        totalcount = summary.getTotalcount();
                        tvCenter.setText((type == 1 ? "会员" : "供应商") + "(" + totalcount + ")");
                        // showtype 2 returns a flat details list and enables load-more. Any other
                        // showtype returns groups by letter, which are flattened in server order.
                        // Rows in the "#" group get firstletter "#".
                        if (showtype == 2) {
                            adapter.setOnLoadMoreListener(CustomerFragment.this, rl_list);
                            customers.addAll(details == null ? new ArrayList<Customer>() : details);
                            sw_layout.setRefreshing(false);
                            int size = customers.size();
                            // Positions are renumbered 0 to n-1 so each Customer's position equals
                            // its adapter index. onDataSynEvent and del rely on this.
                            for (int i = 0; i < size; i++) {
                                customers.get(i).setPosition(i);
                            }
                            adapter.setNewData(customers);
                        } else {
                            ArrayList<CustomerListSource.Clientletters> letters = source.getLetters();
                            ArrayList<Customer> cus;
                            CustomerListSource.Clientletters letters2;
                            int size = letters.size();
                            for (int i = 0; i < size; i++) {
                                letters2 = letters.get(i);
                                cus = letters2.getDetails();
                                if (letters2.getLetter().equals("#")) {//#节点 汉字首字母为#
                                    for (Customer customer : cus) {
                                        customer.setFirstletter("#");
                                    }
                                }
                                customers.addAll(cus);
                            }
                            if (customers.size() == 0) {
                                customers = new ArrayList<>();
                            }
                            sw_layout.setRefreshing(false);
                            int sizes = customers.size();
                            for (int i = 0; i < sizes; i++) {
                                customers.get(i).setPosition(i);
                            }
                            adapter.setNewData(customers);
                        }
                        // When page 1 already holds every row, for example 15 of 15, load-more is
                        // switched off.
                        if ((customers.size() == totalcount)) {
                            adapter.setEnableLoadMore(false);//关闭加载更多
                        }

                    } else if (details != null && details.size() > 0) {
                        // Later pages append only the details list and then release the load-more
                        // footer.
                        adapter.addData(details);
                        adapter.loadMoreComplete();
                    }
                } else {
                    String title = api2 + "Client/ClientList_Advance_V2 " + "返回错误信息 ：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(activity, response.code, response.message, title, 79831);
                    // On an error for a later page, the page is stepped back. For example, a
                    // failure on page 3 leaves pageNumber at 2, so the next load-more asks for
                    // page 3 again.
                    if (pageNumber > 1) {
                        pageNumber--;
                        adapter.loadMoreFail();
                    }
                }
            }
        }, getActivity(), isclear || loadUI == 0, api2 + "Client/ClientList_Advance_V2");
    }

    /**
     * A target above the first visible row, or below the last, is scrolled into view with
     * smoothScrollToPosition. A visible target is scrolled by its top offset so it lands at the
     * top edge. For example, with rows 10 to 16 visible and position 13, child index 3 is
     * measured.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            mRecyclerView.smoothScrollToPosition(position);
        }
    }

    //文字输入延迟
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            pageNumber = 1;
            initData(true, keywork, 1);
        }
    };

    /**
     * Each keystroke stores the text, cancels the pending run and the in-flight request, and posts
     * a new run 500 ms later. Typing "abc" quickly therefore sends one request for "abc". An empty
     * box leaves keywork as "" rather than null.
     */
    void et_search_goods_infoonTextChanged(CharSequence s) {
        keywork = s.toString();
        if (delayRun != null && mMyHandler != null) {
            mMyHandler.removeCallbacks(delayRun);
            if (progressSubscriber != null) {
                progressSubscriber.onCancelProgress();
            }
        }
        if (mMyHandler != null) {
            mMyHandler.postDelayed(delayRun, 500);
        }
    }

    //排序
    private void showOrder() {
        // The labels are built once, and each must equal one of the strings compared in
        // onItemClick.
        if (mlist == null) {
            mlist = new ArrayList<>();
            mlist.add("默认");
            mlist.add("余额升序");
            mlist.add("余额降序");
        }
        DialogList dialogList = new DialogList(activity);
        dialogList.setCanceledOnTouchOutside(true);
        dialogList.setShow(new DialogList.OnDialogListClickListener() {
            @Override
            public void onItemClick(String value) {
                tv_sort.setText(value);
                // A label that matches none of the three leaves sorttype unchanged but still
                // reloads page 1.
                if (value.trim().equals("默认")) {
                    sorttype = 0;
                } else if (value.trim().equals("余额升序")) {
                    sorttype = 1;
                } else if (value.trim().equals("余额降序")) {
                    sorttype = 2;
                }
                pageNumber = 1;
                initData(true, keywork, 0);
            }
        }, activity, mlist);
        dialogList.show();
    }

    /**
     * Every bound click view arrives here. The pending search and the in-flight request are
     * cancelled before any branch runs.
     */
    public void onViewClicked(View view) {
        if (delayRun != null && mMyHandler != null) {
            mMyHandler.removeCallbacks(delayRun);
        }
        if (progressSubscriber != null) {
            progressSubscriber.onCancelProgress();
        }
        switch (view.getId()) {
            case R.id.ll_back:// 返回
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in,
                        R.anim.layout_pre_out);
                break;
            case R.id.rl_add: //新建
                customer = null;
                add();
                break;
            case R.id.rl_addorder: //新建开销售单
                // Customers open a sale order directly. Suppliers need the "buyorder_save"
                // permission, and the list branch below needs "buyorder_view" for suppliers.
                if (type == 1) {
                    SaleOrderActivity.start(activity, type);
                } else {
                    if (permisstionsUtils.getPermissions("buyorder_save")) {
                        BuyOrderActivity.start(activity, type);
                    } else {
                        ToolDialog.dialig(getActivity(), "没有权限");
                    }
                }
                break;
            case R.id.rl_list: //开销售单列表
                if (type == 1) {
                    BuyActivity.start(getActivity(), type);
                } else {
                    if (permisstionsUtils.getPermissions("buyorder_view")) {
                        BuyActivity.start(getActivity(), type);
                    } else {
                        ToolDialog.dialig(getActivity(), "没有权限");
                    }
                }
                break;
            case R.id.tv_sort://排序
                showOrder();
                break;
        }
    }

    /**
     * 点击item
     *
     * @param customer 具体某个客户信息
     */
    @Override
    public void onNewsItemClick(Customer customer) {
        // Builds the popup menu for the tapped row. Each GvDate's first number is the id MyHandler
        // switches on: 70 edit, 3 order, 12 document list, 2 delete and 10 call.
        if (delayRun != null && mMyHandler != null) {
            mMyHandler.removeCallbacks(delayRun);
        }
        if (progressSubscriber != null) {
            progressSubscriber.onCancelProgress();
        }
        this.customer = customer;
        // The index is captured now because del runs only after the stop request succeeds, and it
        // must remove this row.
        groupPosition = this.customer.getPosition();
        this.types = new ArrayList<>();
        GvDate gz = new GvDate(70, "编辑", "iconbj");
        this.types.add(gz);
        gz = new GvDate(3, type == 1 ? "开销售单" : "开采购单", typeId == 1 ? "iconkxs" : "iconkcg");
        this.types.add(gz);
        gz = new GvDate(12, "单据列表", "icondjlb");
        this.types.add(gz);
        gz = new GvDate(2, "删除", "iconsc", 1);
        this.types.add(gz);
        // The call entry is added only when the row has a non-empty mobile number.
        if (this.customer.getMobile() != null && this.customer.getMobile().length() != 0) {
            gz = new GvDate(10, "拨打客户电话", "iconbddh");
            this.types.add(gz);
        }
        closemInputMethodManager();
        // The menu receives mMyHandler. MyHandler acts on messages whose what is 2, with the
        // chosen id in obj.
        ppMenuView2 = new PopMenuViewGridview(activity, this.types, mMyHandler,
                2);
        ppMenuView2.showAtLocation(ll_root, Gravity.BOTTOM, 0, 0);
    }

    /*删除*/
    private void del() {
        // Deletes only the tapped row's guid. On success, index groupPosition is removed from the
        // adapter data, the rest are renumbered, and totalcount is decremented so load-more
        // compares against the smaller total.
        BatchDelete delete = new BatchDelete();
        List<String> guids = new ArrayList<>();
        guids.add(customer.getGuid());
        delete.setClienttype(type);
        delete.setClients(guids);
        RetrofitManager
                .getInstance()
                .toSubscribe(
                        RetrofitManager
                                .getInstance()
                                .getApiService(api2)
                                .BatchDelete_V1(delete)
                                .map(new HttpResultFuncAll<>()),
                        new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                            @Override
                            public void onNext(GlobalResponse response) {
                                if (response.code == 0) {
                                    List<Customer> list = adapter.getData();
                                    list.remove(groupPosition);
                                    int sizes = list.size();
                                    for (int i = 0; i < sizes; i++) {
                                        list.get(i).setPosition(i);
                                    }
                                    adapter.setNewData(list);
                                    totalcount--;
                                } else {
                                    String title = api2 + "Client/BatchDelete_V1 " + "返回错误信息 ：" + response.message + "(" + response.code + ")";
                                    ToolDialog.dialogShow(activity, response.code, response.message, title, 79831);
                                }
                            }
                        }, activity, true, api2 + "Client/BatchDelete_V1 "));
    }

    /*拨打电话*/
    private void call() {
        // If the permission is missing, it is requested. onRequestPermissionsResult calls call()
        // again once every requested permission has been granted.
        if (PermissionMUtil.checkMPermission(getActivity(), "android.permission.CALL_PHONE")) {
            ToolString.getInstance().call2(activity, customer.getMobile());
        } else {
            PermissionMUtil.requestMPermission(getActivity(), new String[]{"android.permission.CALL_PHONE"});
        }
    }

    private void add() {
        if (delayRun != null && mMyHandler != null) {
            mMyHandler.removeCallbacks(delayRun);
        }
        // A result with request code 1 reloads page 1 in onActivityResult.
        CustomerAddActivity.start(this, null, type, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored.
        if (resultCode == Activity.RESULT_OK) {// 成功
            switch (requestCode) {
                case 1:
                    pageNumber = 1;
                    initData(true, keywork, 0);
                    break;
                // Request code 2 expects a Serializable "customer" extra. Its name, guid, lguid,
                // balance and rebate are passed back to this activity's caller, and the activity
                // then finishes.
                case 2://客户返回
                    if (delayRun != null && mMyHandler != null) {
                        mMyHandler.removeCallbacks(delayRun);
                    }
                    Customer goods = (Customer) data.getSerializableExtra("customer");

                    Intent mIntent = new Intent();
                    mIntent.putExtra("name", goods.getName());
                    mIntent.putExtra("guid", goods.getGuid());
                    mIntent.putExtra("lguid", goods.getLguid());
                    mIntent.putExtra("balance", goods.getBalance());
                    mIntent.putExtra("rebate", goods.getRebate());
                    this.activity.setResult(Activity.RESULT_OK, mIntent);
                    this.activity.finish();
                    this.activity.overridePendingTransition(R.anim.layout_pre_in,
                            R.anim.layout_pre_out);
                    break;
            }
        }
    }

    /**
     * Handler() binds to the looper of the thread that runs initView, and delayRun is posted to it
     * too.
     */
    @SuppressLint("HandlerLeak")
    private class MyHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            // super.dispatchMessage runs posted runnables such as delayRun. Their messages keep
            // what 0, so the switch ignores them.
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 2:
                    // obj must be the Integer id of the chosen menu item.
                    int id = (int) msg.obj;
                    switch (id) {
                        case 70:// 编辑
                            if (delayRun != null && mMyHandler != null) {
                                mMyHandler.removeCallbacks(delayRun);
                            }
                            // The default is looked up once, as customer or supplier by type. If
                            // neither exists, a placeholder Customer is used so the guid
                            // comparison below still has a value.
                            if (goodDefaultSave == null) {
                                if (type == 1) {
                                    goodDefaultSave = ToolString.getInstance().getDefaultCustomer();
                                } else {
                                    goodDefaultSave = ToolString.getInstance().getDefaultSupplier();
                                }

                                if (goodDefaultSave == null) {
                                    goodDefaultSave = new Customer();
                                    goodDefaultSave.setGuid("00000000-0000-0000-0000-000000000000");
                                }
                            }
                            if (customer.getGuid().equals(goodDefaultSave.getGuid())) {
                                ToolDialog.dialogShow((BaseActivity) getActivity(), "系统定义不能修改");
                            } else {
                                CustomerAddActivity.start(CustomerFragment.this, customer.getGuid(), type, 1);
                            }
                            break;
                        case 3://开销售单/开采购单
                            if (type == 1) {
                                // Clears the value ToolFile holds under phone plus "XS", or phone
                                // plus "RK" for purchases, before the order screen opens.
                                ToolFile.putString(phone + "XS","");
                                SaleOrderActivity.start(getActivity(), 1, customer);
                            } else {
                                if (permisstionsUtils.getPermissions("buyorder_save")) {
                                    ToolFile.putString(phone + "RK", "");
                                    BuyOrderActivity.start(getActivity(), 2, customer);
                                } else {
                                    ToolDialog.dialig(getActivity(), "没有权限");
                                }
                            }
                            break;
                        // Ids 1 and 2 first stop the client on the server. del runs only when that
                        // stop succeeds, so the two requests always go in this order.
                        case 1:
                        case 2://停用后删除
                            RetrofitManager
                                    .getInstance()
                                    .toSubscribe(
                                            RetrofitManager
                                                    .getInstance()
                                                    .getApiService(api2)
                                                    .clientStop(customer.getGuid(), type + "")
                                                    .map(new HttpResultFuncAll<>()),
                                            new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                                                @Override
                                                public void onNext(GlobalResponse response) {
                                                    if (response.code == 0) {
                                                        del();
                                                    } else {
                                                        String title = api2 + "client/Stop_V1 " + "返回错误信息 ：" + response.message + "(" + response.code + ")";
                                                        ToolDialog.dialogShow(activity, response.code, response.message, title, 79831);
                                                    }
                                                }
                                            }, activity, true, api2 + "client/Stop_V1"));
                            break;
                        case 12://单据列表
                            BuyActivity.start(activity, customer.getName(), customer.getGuid(), type);
                            break;
                        // Dials only when the row has a mobile number. call() may ask for the
                        // CALL_PHONE permission first.
                        case 10: //拨打客户电话
                            if (!TextUtils.isEmpty(customer.getMobile())) {
                                permissiontype = 2;
                                call();
                            }
                            break;
                        // Id 8 deletes directly, without the stop request.
                        case 8: //删除
                            del();
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the next page while fewer rows are loaded than the server total. For example,
        // 40 of 45 loads page N+1, and 45 of 45 switches load-more off.
        if (adapter != null && adapter.getData() != null) {
            isRefresh = false;
            if (totalcount > adapter.getData().size()) {
                loadData();
            } else {
                adapter.setEnableLoadMore(false);
            }
        }
    }

    /**
     * 关闭键盘
     */
    private void closemInputMethodManager() {
        // Guarded because the view may be unbound or the fragment detached. Clearing focus before
        // hiding the keyboard keeps it from reopening on the search box.
        if (etCustomer != null && getActivity() != null) {
            etCustomer.clearFocus();
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(
                    etCustomer.getWindowToken(), 0);
        }
    }
}
