/*
 * Shows a searchable, paged list of products fetched from the Product/ProductStoreList endpoint,
 * and opens a product screen when a row is tapped. Typed search text is debounced through
 * delayRun, posted on tvCenter, while keyboard actions search immediately. Both reset pageNumber
 * to 1 and pass through initData, getChange and ProductStoreList. Responses land in source, which
 * replaces the list for page 1 and appends later pages, with totalcount deciding whether load-more
 * continues. progressSubscriber holds the latest request, and most user actions cancel it before
 * doing anything else.
 */
package cn.dradafen.base.hd.good;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.good.adapter.GoodsRecyclerIncludeAdapter;
import cn.dradafen.base.modle.Goodsinfo;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.ProStoreAll;
import cn.dradafen.base.modle.ProductList;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.SystemManager;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.base.widget.edittext.ClearEditText;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class GoodIncludeActivity extends BaseActivity implements GoodsRecyclerIncludeAdapter.IOnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, TextView.OnEditorActionListener {

    /**
     * These view fields are filled by GoodIncludeActivity$$ViewBinder and nulled again on unbind,
     * which is why several methods null-check tvCenter and cetSearch.
     */
    TextView tvCenter;

    RecyclerView rl_list;
    SwipeRefreshLayout sw_layout;

    ClearEditText cetSearch;

    LinearLayout ll_root;

    private GoodIncludeActivity activity;
    private int pageNumber = 1;//分页加载页码
    private boolean isRefresh = false;

    /**
     * Both null and the empty string end up as an empty key in the request, because getChange maps
     * null to "".
     */
    private String keywork = null;//产品名称或者条码
    private GoodsRecyclerIncludeAdapter adapter;
    /**
     * Each request replaces this field, so only the most recent request can be cancelled through
     * it.
     */
    private ProgressSubscriber<GlobalResponse<GlobalResponse<ProStoreAll>>> progressSubscriber;


    /**
     * Always fetches the first page for the current keywork; it is posted 500 ms after typing and
     * set to null in destroy.
     */
    private Runnable delayRun = new Runnable() {

        @Override
        public void run() {
            pageNumber = 1;
            initData(true, keywork, 1);
        }

    };

    /**
     * Does nothing when the top activity is already a GoodIncludeActivity, so a second copy is not
     * stacked on the first.
     */
    public static void start(Activity pActivity) {
        Intent intent = new Intent(pActivity, GoodIncludeActivity.class);
        if (MyApplication.getInstance().activityTop() != null && MyApplication.getInstance().activityTop() instanceof GoodIncludeActivity) {
        } else {
            pActivity.startActivity(intent);
            pActivity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_goodsincludehd;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        WindowUtils.showRight(this);
        tvCenter.setText("导入商品零价格设置");
        cetSearch.setHint("货号、名称");
        cetSearch.clearFocus();
        cetSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        String packname = SystemManager.getInstance().getDefaultInputMethodPkgName(this);
        // Unless the default input method's package name contains ".sogou.xiaomi", the raw input
        // type is switched to numeric, so most keyboards open on digits while the field still
        // accepts text.
        if (packname.indexOf(".sogou.xiaomi") == -1) {
            cetSearch.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        }
        activity = this;
        cetSearch.setOnEditorActionListener(this);
        setListener();
        ArrayList<Goodsinfo> list = new ArrayList<>();
        // The adapter starts with an empty list, and doBusiness fills it with the first page.
        adapter = new GoodsRecyclerIncludeAdapter(R.layout.item_good_inputhd, list, this);
        adapter.setOnLoadMoreListener(this, rl_list);
        MyLinearLayoutManager layoutManagers = new MyLinearLayoutManager(activity);
        layoutManagers.setSmoothScrollbarEnabled(true);
        layoutManagers.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(layoutManagers);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(adapter);
    }

    /**
     * The null check covers calls that arrive after the views have been unbound; the keyboard is
     * hidden using the search box's window token.
     */
    private void closemInputMethodManager() {
        if (cetSearch != null) {
            cetSearch.clearFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(cetSearch.getWindowToken(), 0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed: it closes the keyboard, cancels the request and drops the pending
        // search. Other keys go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            closemInputMethodManager();
            if (progressSubscriber != null) {
                progressSubscriber.onCancelProgress();
            }
            if (tvCenter != null) {
                if (delayRun != null) {
                    tvCenter.removeCallbacks(delayRun);
                }
            }
            activity.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Every click cancels the pending search and the request in flight before the switch runs,
     * even though only ll_back is handled.
     */
    public void onViewClicked(View view) {
        if (tvCenter != null) {
            if (delayRun != null) {
                tvCenter.removeCallbacks(delayRun);
            }
        }
        if (progressSubscriber != null) {
            progressSubscriber.onCancelProgress();
        }
        switch (view.getId()) {
            case R.id.ll_back:
                closemInputMethodManager();
                activity.finish();
                break;
        }
    }

    /**
     * Debounce example: typing "a", "b", "c" quickly removes the runnable posted for each earlier
     * keystroke, so only one request, for "abc", is sent 500 ms after the last change.
     */
    void et_search_goods_infoonTextChanged(CharSequence text) {
        if (text != null) {
            keywork = text.toString();
            if (delayRun != null) {
                if (tvCenter != null) {
                    tvCenter.removeCallbacks(delayRun);
                }
                if (progressSubscriber != null) {
                    progressSubscriber.onCancelProgress();
                }
            }
            if (tvCenter != null) {
                tvCenter.postDelayed(delayRun, 500);
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any of these four IME actions, or an Enter key-down from a hardware keyboard, searches
        // at once instead of waiting for the debounce; returning true consumes the event.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_NEXT
                || actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_SEND) {
            goSearchGoodsInfoByWords(cetSearch.getText().toString(), 1, false);
            return true;
        } else if (event != null) {
            if (KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
                goSearchGoodsInfoByWords(cetSearch.getText().toString(), 1, false);
                return true;
            }
        }
        return false;
    }

    private void goSearchGoodsInfoByWords(String input, int type, boolean isClick) {
        // Type 1 hides the soft keyboard before searching.
        if (type == 1) {
            final InputMethodManager imm = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(cetSearch.getWindowToken(), 0);
        }

        keywork = input;

        // Clearing the box and confirming it searches with no key, which returns the unfiltered
        // list.
        if (keywork.equals("")) {
            keywork = null;
        }

        if (progressSubscriber != null) {
            progressSubscriber.onCancelProgress();
        }

        pageNumber = 1;
        initData(true, keywork, 1);
    }

    /**
     * A single request object is reused for every page and is rewritten in full by getChange
     * before each send.
     */
    private ProductList productList = null;

    /**
     * Fixed filters: price type 1, newest first by createtime, both price bounds "0", and 20 items
     * per page; only the page index and key vary between calls.
     */
    private void getChange() {
        if (productList == null) {
            productList = new ProductList();
        }
        productList.setPricetype(1);
        productList.setOrderfield("createtime");
        productList.setSort("desc");
        productList.setMaxprice("0");
        productList.setMinprice("0");
        productList.setPageindex(pageNumber);
        productList.setPagesize(20);
        productList.setKey(keywork == null ? "" : keywork);
    }

    /**
     * The request is built from the current pageNumber and keywork fields, so callers set those
     * fields before calling.
     */
    private void initData(boolean isLoaded, String key, int type) {
        getChange();
        ProductStoreList();
    }

    private int netType = 0;
    /**
     * Passed to ToolLogin after a 1011 response; when netType is still 0, it re-sends the same
     * productList request.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            if (netType == 0) {
                ProductStoreList();
            }
        }
    };

    private void ProductStoreList() {
        SubscriberOnNextListener<GlobalResponse<ProStoreAll>> onNext = new SubscriberOnNextListener<GlobalResponse<ProStoreAll>>() {
            @Override
            public void onNext(GlobalResponse<ProStoreAll> output) {
                // For code 1011 the saved login data is read from ToolFile under "loginPost" and a
                // login is run, and callBack then repeats this request.
                if (output.code == 1011) {
                    netType = 0;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (output.code == 0) {
                    source(output);
                } else {
                    String msg = api2 + "Product/ProductStoreList" + " 返回错误信息 ：" + output.message + "(" + output.code + ")";
                    ToolDialog.dialogShow(activity, output.code, output.message, msg, 79831);
                    // A failed later page is undone so that the next load-more asks for it again:
                    // if page 3 fails, pageNumber goes back to 2 and the next loadData requests 3
                    // once more.
                    if (pageNumber > 1) {
                        pageNumber--;
                        adapter.loadMoreFail();
                    }
                }
            }
        };
        // 加载进度条
        progressSubscriber = new ProgressSubscriber<>(onNext, null, false, sw_layout, api2 + "Product/ProductStoreList");
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                .ProductStoreList(productList)
                .map(new HttpResultFuncAll<>()), progressSubscriber);
    }

    private int totalcount = 0;

    /**
     * totalcount is refreshed only from first-page responses and then serves as the limit that
     * onLoadMoreRequested compares against.
     */
    private void source(GlobalResponse<ProStoreAll> output) {
        ArrayList<Goodsinfo> arrayList = output.data.getProducts();
        if (pageNumber == 1) {
            totalcount = output.data.getSummary().getTotalcount();
        }
        // An empty first page clears the list and stops the spinner; an empty later page only
        // marks the end of loading.
        if (arrayList == null || arrayList.size() == 0) {
            if (pageNumber == 1) {
                ArrayList<Goodsinfo> storeid1listnull = new ArrayList<>();
                adapter.setNewData(storeid1listnull);
                sw_layout.setRefreshing(false);
            }
            adapter.loadMoreEnd();
        } else {
            if (pageNumber == 1) {
                sw_layout.setRefreshing(false);
                adapter.setNewData(arrayList);
            } else {
                adapter.addData(arrayList);
                adapter.loadMoreComplete();
            }
        }
    }

    private void setListener() {
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is shown, then after 30 ms it is hidden, the request in flight is
                // cancelled and page 1 is fetched again for the current keywork.
                sw_layout.setRefreshing(true);
                sw_layout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (sw_layout != null) {
                            sw_layout.setRefreshing(false);
                        }
                        if (progressSubscriber != null) {
                            progressSubscriber.onCancelProgress();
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
    public void resume() {

    }

    /**
     * The initial load: page 1 with whatever keywork holds, which is null on first entry.
     */
    @Override
    public void doBusiness() {
        pageNumber = 1;
        initData(true, keywork, 0);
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
     * Clears adapter data, cancels the request, drops references and removes any pending debounced
     * search, so that no callback runs against this screen afterwards.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (adapter != null) {
            adapter.setNewData(null);
        }
        if (progressSubscriber != null) {
            progressSubscriber.onCancelProgress();
        }
        adapter = null;
        progressSubscriber = null;
        if ((tvCenter != null) && (delayRun != null)) {
            tvCenter.removeCallbacks(delayRun);
            delayRun = null;
        }
    }

    /**
     * The pending search and the request in flight are cancelled before the product screen opens
     * with the tapped item's guid.
     */
    @Override
    public void onItemClick(View view, Goodsinfo pGoodsBean) {
        if (tvCenter != null) {
            if (delayRun != null) {
                tvCenter.removeCallbacks(delayRun);
            }
        }
        if (progressSubscriber != null) {
            progressSubscriber.onCancelProgress();
        }
        GoodsAddActivity.start(activity, pGoodsBean.getGuid(), -1, 1, 0);
    }

    private void loadData() {
        pageNumber++;
        initData(true, keywork, 0);
    }

    /**
     * Example: with totalcount 45 and 40 rows loaded, page 3 is requested; once all 45 are loaded,
     * load-more is turned off.
     */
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    pageNumber = 1;
                    initData(true, keywork, 0);
                    break;
                // Setting the text fires the search box's TextWatcher, so the returned "no" value
                // is searched through the 500 ms debounce instead of immediately.
                case 2:
                    keywork = data.getStringExtra("no");
                    cetSearch.setText(keywork);
                    break;
            }
        }

    }
}
