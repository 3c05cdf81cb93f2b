/*
 * Shows a paged three-column grid of recently used templates from the LBLabel/TemplateListType
 * endpoint, with pull-to-refresh, load-more and a search box. doBusiness, refresh, typed search,
 * the keyboard search action and load-more all end in initData, which reads the shared pageNumber
 * and stores the newest request in progressSubscriber so the next search or refresh can cancel it
 * first. Tapping an item posts its tguid to LBLabel/UsedSave and opens TemplateInfoActivity with
 * the returned value. Both ll_back and the Back key go through back(), which sets a result when
 * isback is 1 and then finishes.
 */
package cn.dradafen.base.act.template;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.act.adapter.UsedListRecyclerAdapter;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.TemplateList;
import cn.dradafen.base.modle.UsedList;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.widget.edittext.ClearEditText;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * 最近使用的云模板列表
 */
public class UsedListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Set to this in initView and used as the Context for dialogs, the input method service and
     * navigation.
     */
    private UsedListActivity activity;

    private UsedListRecyclerAdapter adapter;

    private String cateid;
    /**
     * 1-based page index sent as pageindex; each new query resets it to 1, and only loadData and
     * the failure rollback in initData move it otherwise.
     */
    private int pageNumber = 1;

    private boolean isRefresh = true;
    RecyclerView rl_list;
    SwipeRefreshLayout sw_layout;
    TextView tvCenter;
    Toolbar toolbar;
    ClearEditText et_name;
    /**
     * Most recent list request; search, refresh and typed queries call onCancelProgress on it
     * before starting a new one.
     */
    private ProgressSubscriber<GlobalResponse<GlobalResponse<ArrayList<TemplateList>>>> progressSubscriber;

    /**
     * Opens with request code 1, the same code onActivityResult checks; the slide animation is set
     * after the start call.
     */
    public static void start(Activity activity, String cateid) {
        Intent intent = new Intent(activity, UsedListActivity.class);
        intent.putExtra("cateid", cateid);
        activity.startActivityForResult(intent, 1);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public void resume() {
    }

    /**
     * Click target for ll_back, wired by the view binder; other ids fall to the empty default.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                back();

                break;
            default:
        }
    }
    private int isback = 1;
    /**
     * isback starts at 1 and onActivityResult only ever sets it to 1, so each exit through here
     * sets RESULT_OK with an empty Intent.
     */
    private void back(){
        if(isback==1) {
            setResult(RESULT_OK, new Intent());
        }
        finish();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only Back is consumed; other keys reach the default handling. Back
        // goes through back() so the result is set before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void initView(View convertView, Bundle savedInstanceState) {
        // Registers pull-to-refresh first; the bound views used below must already be set when
        // initView runs.
        setListener();
        tvCenter.setText("云模版");
        activity = this;
        // May be null if the caller passed no extra; it is only handed on to TemplateInfoActivity.
        cateid = getIntent().getStringExtra("cateid");
        ArrayList<TemplateList> list = new ArrayList<>();
        adapter = new UsedListRecyclerAdapter(R.layout.item_templatelist2, list);
        adapter.setOnLoadMoreListener(this, rl_list);
        // Three columns per row, so a full page of 40 fills 13 rows plus one item.
        GridLayoutManager manager = new GridLayoutManager(activity, 3);
        rl_list.setLayoutManager(manager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a position past the adapter's count before indexing getData().
                if (position < UsedListActivity.this.adapter.getItemCount()) {
                    TemplateList list = UsedListActivity.this.adapter.getData().get(position);
                    teminfotguid(list.getTguid());
                }
            }
        });
        et_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // DONE, SEARCH, SEND and NEXT actions, or a hardware Enter key-down, all run the
                // search; returning true stops the editor from handling the action further.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_NEXT) {
                    goSearchGoodsInfoByWords(et_name.getText().toString(), 1, false);
                    return true;
                } else if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    goSearchGoodsInfoByWords(et_name.getText().toString(), 1, false);
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    private void goSearchGoodsInfoByWords(String keyword, int isSystem, boolean isVideo) {
        // Both callers in this class pass 1, so the soft keyboard is hidden before each
        // keyboard-triggered search.
        if (isSystem == 1) {
            InputMethodManager imm = (InputMethodManager) UsedListActivity.this.activity.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_name.getWindowToken(), 0);
        }
        if (progressSubscriber != null) {
            progressSubscriber.onCancelProgress();
        }
        pageNumber = 1;
        // Type 1 matches typed searches; refresh, load-more and doBusiness pass 0.
        initData(true, keyword, 1);
    }
    private void teminfotguid(String id){
        // Posts the tapped tguid to UsedSave; on code 0 the returned data string goes to
        // TemplateInfoActivity with cateid, otherwise an error dialog shows the endpoint, message
        // and code.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).UsedSave(id).map(new HttpResultFuncAll<>()), new ProgressSubscriber<GlobalResponse<String>>(new SubscriberOnNextListener<GlobalResponse<String>>() {
            @Override
            public void onNext(GlobalResponse<String> list) {
                if (list.code == 0) {
                    TemplateInfoActivity.start(UsedListActivity.this.activity, list.data, cateid);
                } else {
                    String errMsg = api2 + "LBLabel/UsedSave 返回错误：" + list.message + "(" + list.code + ")";
                    ToolDialog.dialogShow(UsedListActivity.this.activity, list.code, list.message, errMsg, 79831);
                }
            }
        }, null, true, api2 + "LBLabel/UsedSave"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Needs non-null data, RESULT_OK and request code 1; any other reply leaves isback
            // unchanged.
            if(resultCode == RESULT_OK && requestCode == 1){
                isback = 1;
            }
        }
    }

    /**
     * 列表的下拉刷新
     */
    private void setListener() {
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sw_layout.setRefreshing(true);
                if (sw_layout != null) {
                    // The reload runs in a post 30 ms later, which clears the spinner, cancels the
                    // running request and restarts from page 1 with the trimmed keyword.
                    sw_layout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (sw_layout != null)
                                sw_layout.setRefreshing(false);
                            if (progressSubscriber != null) {
                                progressSubscriber.onCancelProgress();
                            }
                            pageNumber = 1;
                            isRefresh = true;
                            initData(true, et_name.getText().toString().trim(),0);
                        }
                    }, 30);
                }
            }
        });
    }
    /**
     * 加载下一页
     */
    private void loadData() {
        // Advances before requesting; if that page returns an error, initData steps pageNumber
        // back so the next load-more asks for the same page again.
        pageNumber++;
        initData(true, et_name.getText().toString().trim(),0);
    }
    /**
     * 搜索框监听
     */
    void et_nameTextChanged(CharSequence s) {
        // Each change removes the pending delayRun and cancels any running request, then schedules
        // delayRun 200 ms later on tvCenter's handler, so a burst of keystrokes sends one query
        // once typing pauses. Example: typing "abc" quickly posts three times, but only the last
        // post runs.
        if (s != null) {
            if (delayRun != null && tvCenter != null) {
                tvCenter.removeCallbacks(delayRun);
                if (progressSubscriber != null) {
                    // 取消上次没完成的请求
                    progressSubscriber.onCancelProgress();
                }
            }
            pageNumber = 1;
            tvCenter.postDelayed(delayRun, 200);
        }
    }

    /**
     * Created as a field initializer, so it is non-null before any text change arrives.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            pageNumber = 1;
            initData(true, et_name.getText().toString().trim(),1);
        }
    };

    private void initData(boolean showProgress, String key,int type) {
        UsedList paging = new UsedList();
        paging.pageindex = pageNumber;
        paging.key = key;
        // 40 items per page; onLoadMoreRequested compares totalcount with the items held to decide
        // whether another page exists.
        paging.pagesize = 40;
        paging.cguid = "00000000-0000-0000-0000-000000000000";
        // Type 0 passes true as the third constructor argument and type 1 passes false; sw_layout
        // and the endpoint path are passed to the subscriber as well.
        ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<TemplateList>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<TemplateList>> list) {
                if (list.code == 0) {
                    ArrayList<TemplateList> listMarket = list.data;
                    // totalcount is taken only from the first page, so later pages cannot change
                    // when load-more stops.
                    if (pageNumber == 1) {
                        UsedListActivity.this.totalcount = list.totalcount;
                    }
                    // A null or empty page ends paging: on page 1 the grid is cleared first, and
                    // loadMoreEnd is called in both cases.
                    if (listMarket != null && listMarket.size() != 0) {
                        if (pageNumber == 1) {
                            sw_layout.setRefreshing(false);
                            adapter.setNewData(listMarket);
                        } else {
                            adapter.addData(listMarket);
                            adapter.loadMoreComplete();
                        }
                    } else {
                        if (pageNumber == 1) {
                            ArrayList<TemplateList> listMode = new ArrayList<>();
                            adapter.setNewData(listMode);
                            sw_layout.setRefreshing(false);
                        }
                        adapter.loadMoreEnd();
                    }
                } else {
                    // On a server error a later page rolls pageNumber back by one and marks
                    // load-more failed; page 1 only shows the dialog.
                    if (pageNumber != 1) {
                        pageNumber--;
                        adapter.loadMoreFail();
                    }
                    String errMsg = api2 + "LBLabel/TemplateListType 返回错误：" + list.message + "(" + list.code + ")";
                    ToolDialog.dialogShow(UsedListActivity.this.activity, list.code, list.message, errMsg, 79831);
                }
            }
        }, activity, type == 0, sw_layout, api2 + "LBLabel/TemplateListType");
        // Stored before subscribing, so a cancel issued by the next query targets this request.
        progressSubscriber = subscriber;
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).UsedList(paging).map(new HttpResultFuncAll<>()), progressSubscriber);
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void doBusiness() {
        // First load once the view is set up: page 1 with whatever text et_name already holds.
        pageNumber = 1;
        isRefresh = true;
        initData(true, et_name.getText().toString().trim(),0);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_usedlist;
    }

    @Override
    public void onLoadMoreRequested() {
        if(adapter!=null) {
            if (adapter.getData() != null) {
                isRefresh = false;
                // Example: totalcount 100 with 80 items loaded requests page 3; with all 100
                // loaded, load-more is switched off instead.
                if (totalcount > adapter.getData().size()) {
                    loadData();
                } else {
                    adapter.setEnableLoadMore(false);
                }
            }
        }
    }

    @Override
    public int setMenuResId() {
        return 0;
    }
}
