/*
 * Lists product standards from LBLabel/ProStandardList, filtered by a search value, and returns
 * the tapped entry's sname and pname to the caller. The search text reaches the request through
 * the shared value field. Typing sets it after a 500 ms debounce, and a keyboard action sets it at
 * once; both reset pageNumber to 1 before calling initData. Each successful response goes through
 * source, which replaces the list on page 1 and appends on later pages. start opens the screen for
 * a result, with the title taken from the name extra.
 */
package cn.dradafen.base.act.template;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.ProStandardList;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.widget.edittext.ClearEditTextRed;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ProStandardListActivity extends BaseActivity {

    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.cet_search)
    ClearEditTextRed cet_search;
    @BindView(R.id.rl_list)
    RecyclerView rl_list;
    //下啦刷新布局
    @BindView(R.id.sw_layout)
    SwipeRefreshLayout sw_layout;

    private Adapter adapter;
    /**
     * Page that initData requests, 20 rows per page. A value of 1 makes source replace the list
     * instead of appending to it.
     */
    private int pageNumber = 1;

    /**
     * Search filter sent with every request. Typing stores the raw text, so clearing the field
     * sends an empty string. A keyboard search turns empty text into null instead.
     */
    private String value = "";
    private ProStandardListActivity activity;

    @Override
    public int bindLayout() {
        return R.layout.act_select_csp;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        Intent itt = getIntent();
        String name = itt.getStringExtra("name");
        tvCenter.setText(name);
        activity = this;
        // The bottom bar of the shared layout is hidden on this screen.
        ll_bottom.setVisibility(View.GONE);
        cet_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search, send, next and done all run the same search, and so does a hardware
                // Enter key-down. Both paths consume the event.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                    case EditorInfo.IME_ACTION_SEND:
                    case EditorInfo.IME_ACTION_NEXT:
                    case EditorInfo.IME_ACTION_DONE:
                        goSearchGoodsInfoByWords(cet_search.getText().toString(), EditorInfo.IME_ACTION_SEARCH, false);
                        return true;
                    default:
                        break;
                }
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    goSearchGoodsInfoByWords(cet_search.getText().toString(), EditorInfo.IME_ACTION_SEARCH, false);
                    return true;
                }
                return false;
            }
        });
        setListener();
        ArrayList<ProStandardList> list = new ArrayList<>();
        adapter = new Adapter(R.layout.item_prostand, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A position past the end of the data is ignored before the item is read.
                if (position >= adapter.getItemCount()) return;
                Intent intent = new Intent();
                ProStandardList standardList = (ProStandardList) adapter.getData().get(position);
                intent.putExtra("name", standardList.sname);
                intent.putExtra("pname", standardList.pname);
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            }
        });
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(activity);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(linearLayoutManager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(adapter);
    }

    @OnTextChanged(value = R.id.cet_search, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void et_search_goods_infoonTextChanged(CharSequence text) {
        // Each keystroke cancels the pending search and schedules it again. So typing "abc"
        // quickly sends one request, 500 ms after the last letter.
        value = text.toString();
        if (delayRun != null) {
            if (cet_search != null) {
                cet_search.removeCallbacks(delayRun);
            }
        }
        if (cet_search != null) {
            cet_search.postDelayed(delayRun, 500);
        }
    }

    /**
     * This field is set when the activity is constructed, which happens before any view can be
     * bound. So it is already non-null at the first text change.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            // Resetting to page 1 makes source replace the list with the filtered results instead
            // of appending them.
            pageNumber = 1;//重置页码数
            initData(true);
        }
    };

    /**
     * 根据Value进行搜索
     */
    private void goSearchGoodsInfoByWords(String value, int actionId, boolean isClear) {
        // The keyboard is hidden only for IME_ACTION_SEARCH. Every caller on this screen passes
        // that action.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(cet_search.getWindowToken(), 0);
        }
        this.value = value;
        // Empty text is sent as null rather than as an empty string.
        if (value.equals("")) {
            this.value = null;
        }
        pageNumber = 1;
        initData(true);
    }

    private void setListener() {
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sw_layout.setRefreshing(true);
                if (sw_layout!=null){
                    // The spinner is turned off after 30 ms, and the list is reloaded with the
                    // current value and pageNumber.
                    sw_layout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (sw_layout!=null){
                                sw_layout.setRefreshing(false);
                            }
                            initData(true);
                        }
                    }, 30);
                }
            }
        });
    }

    private void initData(boolean isByTop) {
        ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<ProStandardList>>>() {

            @Override
            public void onNext(GlobalResponse<ArrayList<ProStandardList>> result) {
                if (result.code == 0) {
                    source(result);
                } else {
                    String debug = api2 + "LBLabel/ProStandardList 返回错误：" + result.message + "(" + result.code + ")";
                    ToolDialog.dialogShow(activity, result.code, result.message, debug, 79831);
                }
            }
        }, null, true,sw_layout, api2 + "LBLabel/ProStandardList");
        // The request uses the value and pageNumber held at call time, with a page size of 20.
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).ProStandardList(value, pageNumber, 20).map(new HttpResultFuncAll<ArrayList<ProStandardList>>()), subscriber);
    }

    private void source(GlobalResponse<ArrayList<ProStandardList>> result) {
        if (pageNumber == 1) {
            // totalcount is refreshed only from first-page responses.
            totalcount = result.totalcount;
        }
        List<ProStandardList> data = result.data;
        // An empty page ends load-more. On page 1 it also clears the list, so a search with no
        // matches shows no rows.
        if (data == null || data.size() == 0) {
            if (pageNumber == 1) {
                ArrayList<ProStandardList> datas = new ArrayList<ProStandardList>();
                sw_layout.setRefreshing(false);
                adapter.setNewData(datas);
            }
            adapter.loadMoreEnd();
        } else {
            if (pageNumber == 1) {
                sw_layout.setRefreshing(false);
                adapter.setNewData(data);
            } else {
                // Later pages are appended, and load-more is marked complete so it can fire again.
                adapter.addData(data);
                adapter.loadMoreComplete();
            }
        }
    }

    public class Adapter extends BaseQuickAdapter<ProStandardList, BaseViewHolder> {

        public Adapter(int layoutResId, List<ProStandardList> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProStandardList item) {
            if (item == null || helper == null) return;
            helper.getLayoutPosition();
            helper.setText(R.id.tv_sname, item.sname);
            helper.setText(R.id.tv_catename, "行业：" + item.catename);
            // The remark is added in full-width parentheses only when it is neither null nor
            // empty. For example, pname "A" with remark "B" gives "A（B）", and with remark "" it
            // gives "A".
            helper.setText(R.id.tv_pname, item.pname + (
                    item.remark == null || item.remark.equals("") ? "" : "（" + item.remark
                            + "）"
            ));
            helper.setText(R.id.tv_scope, item.scope);
        }

        @Override
        public long getItemId(int i) {
            // Ids equal positions, so they change whenever the list is replaced.
            return i;
        }
    }


    @Override
    public void doBusiness() {
        initData(true);
    }

    @Override
    public void resume() {

    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (cet_search != null) {
            // A pending debounced search is removed so it cannot send a request after teardown.
            cet_search.removeCallbacks(delayRun);
        }
        if (adapter != null) {
            adapter.setNewData(null);
        }
        adapter = null;
        pageNumber = 0;
        value = null;
    }

    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * 产品标准
     */
    public static void start(Activity context, String name, int requestCode) {
        // The name extra becomes the screen's title in initView.
        Intent intent = new Intent(context, ProStandardListActivity.class);
        intent.putExtra("name", name);
        // The transition is set on the caller after the screen is started.
        context.startActivityForResult(intent, requestCode);
        context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }
}
