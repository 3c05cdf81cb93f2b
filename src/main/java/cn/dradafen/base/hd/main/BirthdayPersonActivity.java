/*
 * Shows a paged list of people whose birthdays fall between a start and an end month-day, fetched
 * 40 at a time from the BirthdayList endpoint. Picking either date sends a message back to the
 * handler, which stores the value, resets to page one and reloads. Pulling to refresh and
 * scrolling to the end also call initData. These paths share pageNumber, bdate, edate and the
 * adapter: page one replaces the list and records totalcount, and later pages are appended. A 1011
 * reply starts a login from stored credentials, and its callback repeats the request.
 */
package cn.dradafen.base.hd.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.BirthdayPersonList;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.TimePickerHelp;
import cn.dradafen.base.utils.ToolDateTime;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
* bdate edate : 生日出生日月
*/
public class BirthdayPersonActivity extends BaseActivity {
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_bdate)
    TextView tvBdate;
    @BindView(R.id.tv_edate)
    TextView tvEdate;
    @BindView(R.id.rl_list)
    RecyclerView rlList;
    @BindView(R.id.sw_layout)
    SwipeRefreshLayout swLayout;



    /**
     * Receives date-picker results under what codes 99 and 100; created in initView and released
     * in destroy.
     */
    private MyHandler mMyHandler;
    /**
     * One-based page index sent to the server; page 1 replaces the list, and any higher page
     * appends to it.
     */
    private int pageNumber = 1;
    /**
     * The range is sent as month-day without leading zeros, while the labels show zero-padded
     * text.
     */
    private String bdate = "1-1";
    private String edate = "12-30";
    private BirthdayPersonListAdapter adapter;
    /**
     * Set to 0 just before a re-login so that callBack knows it should repeat the request.
     */
    private int netType = 0 ;

    @Override
    public int bindLayout() {
        return R.layout.activity_birthdaypersonhd;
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
    public void destroy() {
        super.destroy();
        // Dropping every pending handler message keeps queued picker results and the delayed
        // refresh from running after the screen is torn down.
        if (adapter!=null){ adapter.setNewData(null);  }
        pageNumber = 0 ;
        bdate = null ;
        edate = null ;
        if (mMyHandler != null) {
            mMyHandler.removeCallbacksAndMessages(null);
            mMyHandler = null ;
        }
    }


    public static void start(Activity context) {
        Intent intent = new Intent(context, BirthdayPersonActivity.class);
        // Starts the screen only when the top activity is not already this one, so repeated taps
        // do not stack copies.
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof BirthdayPersonActivity)) {
            context.startActivity(intent);
            context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public void initView(View rootview, Bundle savedInstanceState) {
        tvCenter.setText("生日列表");
        WindowUtils.showRight300(this);

        String[] split = ToolDateTime.getInstance().getdate().split("-");
        tvBdate.setText("01-01");
        tvEdate.setText("12-30");

        tvBdate.setOnTouchListener(l);
        tvEdate.setOnTouchListener(l);

        mMyHandler=new MyHandler();

        setListener();

        List<BirthdayPersonList> list = new ArrayList<>();
        adapter = new BirthdayPersonListAdapter(R.layout.item_birthdaypersonhd, list);

        // Compares the server total with the rows loaded so far: with totalcount 95, page 2 is
        // fetched after 40 rows, page 3 after 80, and at 95 load-more is switched off.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (adapter != null && adapter.getData() != null) {
                    if (totalcount > adapter.getData().size()) {
                        pageNumber++;
                        initData(true);
                    } else {
                        adapter.setEnableLoadMore(false);
                    }
                }
            }
        }, rlList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);

        rlList.setLayoutManager(layoutManager);
        rlList.setHasFixedSize(true);
        rlList.setNestedScrollingEnabled(false);//禁止滑动冲突
        rlList.setAdapter(adapter);
    }

    private void setListener() {
        swLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swLayout.setRefreshing(true);
                // After 30 ms, the spinner is stopped on the handler and page one is reloaded.
                mMyHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swLayout!=null){ swLayout.setRefreshing(false); }
                        pageNumber = 1;
                        initData(true);
                    }
                },30);
            }
        });
    }


    @Override
    public void doBusiness() {
       initData(true);
    }

    @Override
    public void resume() {

    }

    private void initData(boolean isRefresh) {
        // Page number and page size are sent as strings; HttpResultFuncAll maps the reply before
        // the ProgressSubscriber, tagged with the endpoint, receives it.
        Observable<GlobalResponse<ArrayList<BirthdayPersonList>>> optionsshop = RetrofitManager.getInstance().getApiService(api2).BirthdayPerson(pageNumber + "", "40", bdate, edate).map(new HttpResultFuncAll<>());
        ProgressSubscriber<GlobalResponse<ArrayList<BirthdayPersonList>>> sub = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<BirthdayPersonList>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<BirthdayPersonList>> result) {
                // Code 1011 reads the saved login request from file and logs in again; on success,
                // callBack calls initData again.
                if (result.code == 1011) {
                    netType = 0 ;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin loginutils = new ToolLogin(null, 2,callBack);
                    loginutils.jump(loginPost,0);
                } else if (result.code == 0) {
                    ArrayList<BirthdayPersonList> orders = result.data;
                    // totalcount is taken only from page one, so later pages do not change the
                    // load-more limit.
                    if (pageNumber == 1){ totalcount = result.totalcount; }
                    // An empty page one clears the list and the spinner, and an empty page of any
                    // number ends load-more.
                    if (orders == null || orders.size() == 0 ) {
                        if (pageNumber == 1 ) {
                            List<BirthdayPersonList> listdata = new ArrayList<>();
                            adapter.setNewData(listdata);
                            swLayout.setRefreshing(false);
                        }
                        adapter.loadMoreEnd();
                        return;
                    }else{
                        if(pageNumber==1){
                            swLayout.setRefreshing(false); adapter.setNewData(orders);
                        }else{
                            adapter.addData(orders);
                            adapter.loadMoreComplete();
                        }
                    }
                } else {
                    String msg =  api2 + "client/BirthdayList" + "返回错误信息 ：" + result.message + "(" + result.code + ")";
                    // A failed later page steps pageNumber back, so the next load-more request
                    // retries the same page.
                    if (pageNumber > 1) { pageNumber--; adapter.loadMoreFail(); }
                    ToolDialog.dialogShow(BirthdayPersonActivity.this, result.code, result.message, msg,79831);
                }
            }
        }, this, true, api2 + "client/BirthdayList");
        RetrofitManager.getInstance().toSubscribe(optionsshop, sub);
    }



    @OnClick({R.id.ll_back,
            R.id.tv_bdate,R.id.tv_edate})
    public void onViewClicked(View view) {
        // Each date label opens a month-day picker that reports back through mMyHandler, with 99
        // for the start and 100 for the end.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            case R.id.tv_bdate:
                TimePickerHelp.showDatePickerMY(this, tvBdate, mMyHandler, 99, x, y);
                break;
            case R.id.tv_edate:
                TimePickerHelp.showDatePickerMY(this, tvEdate, mMyHandler, 100, x, y);
                break;
        }
    }

    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
          // Repeats the request only while netType is still 0, the value set just before the
          // login.
          if (netType == 0){
              initData(true);
          }
        }
    };

    public class BirthdayPersonListAdapter extends BaseQuickAdapter<BirthdayPersonList, BaseViewHolder> {
        public BirthdayPersonListAdapter(int layoutResId, List<BirthdayPersonList> listdata) {
            super(layoutResId, listdata);
        }

        @Override
        protected void convert(BaseViewHolder helper, BirthdayPersonList item) {
            if (item == null||helper==null) return;
            View v = helper.getView(R.id.rl_item);
            int position = helper.getLayoutPosition();
            // Row shading alternates by layout position: rows 0, 2, 4 use bgf3, and rows 1, 3, 5
            // use white.
            if (position % 2 == 0) {//双数
                v.setBackgroundColor(mContext.getResources().getColor(R.color.bgf3));
            } else {
                v.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }

            // The birthday is formatted by geTime3, and the name line joins client name and name
            // with " / ".
            helper.setText(R.id.tv_birthday, ToolString.getInstance().geTime3(item.getBirthday()));
            helper.setText(R.id.tv_name, item.getClientname() + " / "+item.getName() );
        }


        @Override
        public long getItemId(int position) {
            // Item ids are just adapter positions, so they follow the row's place rather than the
            // person.
            return position;
        }

    }


    @SuppressLint("HandlerLeak")
    private class MyHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            int what=msg.what;
            Bundle data=msg.getData();
            switch (what) {
                case 99://开始时间
                    if(data.getString("popvalue")!=null){
                        String popvalue = data.getString("popvalue");
                        tvBdate.setText(popvalue);   pageNumber = 1;  bdate = popvalue; initData(true);
                    }
                    break;
                case 100://结束时间
                    if(data.getString("popvalue")!=null){
                        String popvalue = data.getString("popvalue");
                        tvEdate.setText(popvalue);  pageNumber = 1;edate = popvalue; initData(true);
                    }
                    break;
            }
        }
    }

}
