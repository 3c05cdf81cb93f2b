/*
 * Shows a searchable, pull-to-refresh list of product standards loaded from the server, 20 per
 * request, and returns the chosen entry's name to the caller. start opens the screen for a result,
 * and selecting a row sets RESULT_OK with the entry's sname under "name". Typing restarts a 500 ms
 * timer that reloads the list. A keyboard search or Enter reloads at once and hides the keyboard.
 * initData sends value and pageNumber, and source either replaces or appends the adapter's data. A
 * not-logged-in reply runs a login whose callBack repeats the request.
 */
package cn.dradafen.base.hd.good;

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

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.ProStandardList;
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
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.base.widget.edittext.ClearEditTextRed;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ProStandardListActivity extends BaseActivity {
    private ProStandardListActivity activity;
    /**
     * The launch is skipped when the topmost activity is already this class, so repeated taps
     * don't stack copies; pname becomes the title.
     */
    public static void start(Activity activity, String pname, int requestCode) {
        Intent intent = new Intent(activity, ProStandardListActivity.class);
        intent.putExtra("name", pname);
        if (!(MyApplication.getInstance().activityTop() != null && MyApplication.getInstance().activityTop() instanceof ProStandardListActivity)) {
            activity.startActivityForResult(intent, requestCode);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    TextView tvCenter;
    LinearLayout ll_bottom;
    ClearEditTextRed cet_search;
    RecyclerView rl_list;
    SwipeRefreshLayout sw_layout;

    private Adapter adapter;
    private int pageNumber=1;
    /**
     * The search keyword sent with each request; goSearchGoodsInfoByWords turns an empty one into
     * null, while the text watcher leaves it as typed.
     */
    private String value="";

    /**
     * Cancelling delayRun stops a pending search from calling initData after teardown.
     */
    @Override
    public void destroy() {
        super.destroy();
        if(cet_search!=null){
            cet_search.removeCallbacks(delayRun);
        }
        if(adapter!=null){
            adapter.setNewData(null);
        }
        adapter=null;
        pageNumber=0;
        value=null;
    }

    @Override
    public int bindLayout() {
        return R.layout.act_select_csphd;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void resume() {

    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                this.finish();
                break;
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("name");

        WindowUtils.showRight(this);

        tvCenter.setText(title);
        activity=this;

        ll_bottom.setVisibility(View.GONE);

        // Search, next, done and send actions, or a hardware Enter key-down, search at once;
        // anything else returns false so the editor handles it normally.
        cet_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_SEND) {
                    goSearchGoodsInfoByWords(cet_search.getText().toString(), 1, false);// 搜索功能
                    return true;
                }else if(event != null&& event.getKeyCode() ==KeyEvent.KEYCODE_ENTER
                        && event.getAction() ==KeyEvent.ACTION_DOWN) {
                        goSearchGoodsInfoByWords(cet_search.getText().toString(), 1, false);
                        return true;
                }
                return  false;
            }
        });

        setListener();
        ArrayList<ProStandardList> list=new ArrayList<>();
        // The adapter starts empty; rows arrive when doBusiness calls initData.
        adapter=new Adapter(R.layout.item_prostandhd,list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is checked against the item count before the data list is read.
                if (position<adapter.getItemCount()){
                    Intent i = new Intent();
                    i.putExtra("name",((ProStandardList)adapter.getData().get(position)).sname);
                    ProStandardListActivity.this.setResult(Activity.RESULT_OK, i);
                    ProStandardListActivity.this.finish();
                    ProStandardListActivity.this.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                }
            }
        });

        MyLinearLayoutManager mLayoutManager = new MyLinearLayoutManager(activity);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(mLayoutManager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);

        rl_list.setAdapter(adapter);

    }

    /**
     * key_type 1 hides the soft keyboard first; every call restarts from page 1 with the new
     * keyword.
     */
    private void goSearchGoodsInfoByWords(String currentWordsStr, int key_type, boolean dofinish) {
        if(key_type==1){
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(cet_search.getWindowToken(), 0);
        }
        value=currentWordsStr;
        if(value.equals("")){
            value=null;
        }
        pageNumber=1;
        initData(true);
    }

    /**
     * Held in a field so each text change can cancel the previously posted instance by identity.
     */
    Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            pageNumber=1;
            initData(true);
        }
    };
    /**
     * Typing "ab" quickly posts delayRun at "a", cancels it at "b" and posts again, so one request
     * goes out 500 ms after the last change.
     */
    void et_search_goods_infoonTextChanged(CharSequence cs){
        value=cs.toString();
        if (delayRun != null && cet_search!=null) {
            //每次editText有变化的时候，则移除上次发出的延迟线程
            cet_search.removeCallbacks(delayRun);
        }
        if(cet_search!=null)
            cet_search.postDelayed(delayRun,500);
    }


    private void setListener() {
        // The spinner is shown, then cleared 30 ms later just before initData(true) reloads with
        // the current keyword and page.
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sw_layout.setRefreshing(true);
                if(sw_layout!=null)
                sw_layout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(sw_layout!=null)
                            sw_layout.setRefreshing(false);
                        initData(true);
                    }
                }, 30);
            }
        });

    }

    /**
     * Chooses which request callBack repeats after a login; only 0, the list request, is handled.
     */
    private int netType = 0;

    private CallBack callBack = new CallBack() { // 回调
        @Override
        public void back() {
            switch (netType) {
                case 0:
                    initData(false);
                    break;
            }
        }
    };

    /**
     * Codes from the reply decide the path: 1011 logs in again with the saved LoginPost and
     * retries via callBack, 0 fills the list, anything else shows an error dialog naming the
     * endpoint, message and code.
     */
    private void initData(boolean dialog) {
        ProgressSubscriber progressSubscriber = new ProgressSubscriber<GlobalResponse<ArrayList<ProStandardList>>>(new SubscriberOnNextListener<GlobalResponse<ArrayList<ProStandardList>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<ProStandardList>> bean) {
                if (bean.code == 1011) {// 未登录
                    netType = 0;
                    LoginPost loginPost = ToolGson.getInstance()
                            .jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (bean.code == 0) {
                    source(bean);
                }else{
                    String error = api2 + "LBLabel/ProStandardList 返回错误：" + bean.message + "("+ bean.code + ")";
                    ToolDialog.dialogShow(activity, bean.code,bean.message,error, 79831);
                }
            }
        }, null, true,sw_layout ,api2 + "LBLabel/ProStandardList");

        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ProStandardList(value,pageNumber,20)
                .map(new HttpResultFuncAll<>()), progressSubscriber);
    }

    /**
     * On page 1 the total count is stored and the adapter's data is replaced, with an empty list
     * when nothing came back. On later pages a non-empty result is appended and load-more is
     * marked complete. An empty result on any page marks load-more as ended. For example, a first
     * page of 20 rows replaces the list with those 20.
     */
    private void source(GlobalResponse<ArrayList<ProStandardList>> bean){
        if(pageNumber==1){
            this.totalcount =bean.totalcount;
        }
        List list=bean.data;

        if(list==null||list.size()==0){
            if(pageNumber==1){
                ArrayList<ProStandardList> list2=new ArrayList<>();
                sw_layout.setRefreshing(false);
                adapter.setNewData(list2);
            }
            adapter.loadMoreEnd();
        }else{
            if(pageNumber==1){
                sw_layout.setRefreshing(false);
                adapter.setNewData(list);
            }else{
                adapter.addData(list);
                adapter.loadMoreComplete();
            }
        }
    }


    @Override
    public void doBusiness() {
        initData(true);
    }

    public class Adapter extends com.chad.library.adapter.base.BaseQuickAdapter<ProStandardList, BaseViewHolder> {

        public Adapter(int layoutResId, List<ProStandardList> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProStandardList item) {
            if(item==null||helper==null){
                return;
            }
            int position = helper.getLayoutPosition();
            helper.setText(R.id.tv_sname,item.sname);
            helper.setText(R.id.tv_catename,"行业："+item.catename);
            // The remark is added in full-width parentheses only when it is non-null and
            // non-empty: pname "A" with remark "B" shows "A（B）", with remark "" just "A".
            helper.setText(R.id.tv_pname,item.pname+(item.remark==null||item.remark.equals("") ? "" : "（"+item.remark+"）"));
            helper.setText(R.id.tv_scope,item.scope);

        }

        /**
         * Ids equal positions, so a row's id changes when rows before it are inserted or removed.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }
    }

}
