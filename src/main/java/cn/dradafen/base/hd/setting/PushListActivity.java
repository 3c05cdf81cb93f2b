/*
 * Shows a paged list of push notifications for a chosen date range and lets the user mark one or
 * all as read. initView builds the request object and adapter, doBusiness loads page 1, and
 * initData posts the current bdate, edate and pageNumber, handing results to source, which
 * replaces the list on page 1 and appends otherwise. Load-more, swipe refresh, the date popup and
 * MyHandler messages all reset or advance pageNumber before calling initData. When any request
 * answers code 1011, netType records which call it was and callBack replays that call after
 * ToolLogin logs in again.
 */
package cn.dradafen.base.hd.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.widget.dialog.PopDialogDate;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.PushList;
import cn.dradafen.base.modle.PushListPost;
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
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PushListActivity extends BaseActivity {

    /**
     * Set to this in initView and nulled in destroy; requests and dialogs use it as their context.
     */
    private PushListActivity activity;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.rl_list)
    RecyclerView rl_list;
    @BindView(R.id.sw_layout)
    SwipeRefreshLayout sw_layout;
    @BindView(R.id.ll_save)
    LinearLayout ll_save;
    @BindView(R.id.tv_date)
    TextView tv_date;

    private String cguid;
    private String bdate, edate;
    private PushAdapter pushAdapter;
    /**
     * One-based page index for PushList requests; 1 means the next result replaces the list rather
     * than extending it.
     */
    private int pageNumber = 1;
    private MyHandler mMyHandler;
    private PushListPost pushListPost;
    /**
     * Arguments of the last read call, kept so callBack can repeat it after re-login.
     */
    int pos, id;

    /**
     * Which request callBack replays: 0 read, 1 initData, 2 NotifyReadAll; set just before
     * re-login starts.
     */
    private int netType = 0;
    /**
     * Replays the request named by netType after re-login; case 1 reloads the current pageNumber
     * rather than resetting it.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 0:
                    read(pos, id);
                    break;
                case 1:
                    initData(false);
                    break;
                case 2:
                    NotifyReadAll();
                    break;
            }
        }
    };

    /**
     * Starts the screen only when the top activity is not already a PushListActivity; the
     * transition animation is applied in both cases.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PushListActivity.class);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof PushListActivity))
            activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public void destroy() {
        // Empties the adapter and drops references so the list and this activity are not held
        // after teardown.
        super.destroy();
        if (pushAdapter != null)
            pushAdapter.setNewData(null);
        pushAdapter = null;
        activity = null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activtiy_pushhd;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        WindowUtils.showRight300(this);
        // If getActivityTop2 returns another PushListActivity it is finished, so the stack keeps
        // one copy of this screen.
        Activity activityTop2 = MyApplication.getInstance().getActivityTop2();
        if (activityTop2 instanceof PushListActivity)
            activityTop2.finish();
        mMyHandler = new MyHandler();
        // cguid is read from the key phone + "cguid"; the same lookup fills pushListPost.cguid
        // below.
        cguid = ToolFile.getString(phone + "cguid");

        // The default range ends today and starts from getdateOlderMonth(-6); the same pair seeds
        // pushListPost and the date label.
        bdate = ToolDateTime.getInstance().getdateOlderMonth(-6);
        edate = ToolDateTime.getInstance().getdate();


        tv_date.setText(bdate + " 到 " + edate);
        tv_date.setOnTouchListener(l);

        tvCenter.setText("通知中心");

        pushListPost = new PushListPost();
        pushListPost.bdate = bdate;
        pushListPost.edate = edate;
        pushListPost.mobile = phone;
        pushListPost.cguid = ToolFile.getString(phone + "cguid");

        activity = this;
        setListener();

        ArrayList<PushList> listTime = new ArrayList<>();
        pushAdapter = new PushAdapter(R.layout.item_pushhd, listTime);


        // Load more pulls the next page while totalcount exceeds the loaded count: with totalcount
        // 45 and 20 items it asks for page 2, at 40 for page 3, and at 45 it disables loading
        // instead.
        pushAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (pushAdapter != null && pushAdapter.getData() != null)
                    if (totalcount > pushAdapter.getData().size()) {
                        pageNumber = pageNumber + 1;
                        initData(true);
                    } else {
                        pushAdapter.setEnableLoadMore(false);
                    }
            }
        }, rl_list);


        pushAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only unread items trigger a read request; tapping a read item does nothing.
                if (position < pushAdapter.getItemCount()) {
                    PushList pushList = pushAdapter.getItem(position);
                    boolean isread = pushList.isread;
                    if (!isread) {
                        read(position, pushList.id);
                    }
                }
            }
        });

        MyLinearLayoutManager myLinearLayoutManager = new MyLinearLayoutManager(activity);
        myLinearLayoutManager.setSmoothScrollbarEnabled(true);
        myLinearLayoutManager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(myLinearLayoutManager);

        // setHasFixedSize(true) tells RecyclerView that adapter changes do not change its own
        // size, so it can skip relayout of itself on item updates.
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);

        rl_list.setAdapter(pushAdapter);

        // Clears the stored phone + "push" value when the list opens.
        ToolFile.putString(phone + "push", null);
    }

    /**
     * Marks one notification read on the server; on code 0 it flips the item's isread flag,
     * redraws that row and lowers the stored notifycount by one, while other codes show an error
     * dialog.
     */
    private void read(int pos, int id) {
        // Saved before the request so a 1011 answer can replay the same read through callBack.
        this.pos = pos;
        this.id = id;

        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).NotifyRead(id).map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<GlobalResponse>(new SubscriberOnNextListener<GlobalResponse>() {

                    @Override
                    public void onNext(GlobalResponse response) {
                        if (response.code == 1011) {
                            netType = 0;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                        } else if (response.code == 0) {
                            pushAdapter.getItem(pos).isread = true;
                            pushAdapter.notifyItemChanged(pos);
                            int notifycount = ToolFile.getInt(phone + "notifycount", 0) - 1;
                            ToolFile.putInt(phone + "notifycount", notifycount);
                        } else {
                            String msg = api2 + "LoginService/NotifyRead" + " 返回错误信息 ：" + response.message + "(" + response.code + ")";

                            ToolDialog.dialogShow(activity, response.code, response.message, msg, 79831);
                        }
                    }
                }, activity, true, sw_layout, api2 + "LoginService/NotifyRead"));
    }

    /**
     * Marks every notification read; success zeroes the stored notifycount and reloads from page 1
     * so all rows show the new state.
     */
    private void NotifyReadAll() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).NotifyReadAll().map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<GlobalResponse>(new SubscriberOnNextListener<GlobalResponse>() {

                    @Override
                    public void onNext(GlobalResponse response) {
                        if (response.code == 1011) {
                            netType = 2;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                        } else
                            if (response.code == 0) {
                                ToolFile.putInt(phone + "notifycount", 0);
                                pageNumber = 1;
                                initData(true);
                            } else {
                                String msg = api2 + "LoginService/NotifyReadAll" + " 返回错误信息 ：" + response.message + "(" + response.code + ")";

                                ToolDialog.dialogShow(activity, response.code, response.message, msg, 79831);
                            }
                    }
                }, activity, true, sw_layout, api2 + "LoginService/NotifyReadAll"));
    }

    @Override
    public void resume() {


    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void doBusiness() {
        // The initial load always starts at page 1.
        pageNumber = 1;
        initData(true);
    }

    /**
     * Back finishes with the reverse animation, save marks all read, and the date label opens
     * PopDialogDate; a picked range updates bdate, edate and the label and reloads from page 1.
     */
    @OnClick({R.id.ll_back, R.id.ll_save, R.id.tv_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            case R.id.ll_save:
                NotifyReadAll();
                break;
            case R.id.tv_date:
                new PopDialogDate(this, bdate, edate, new PopDialogDate.DateBack() {
                    @Override
                    public void date(String start, String end) {
                        bdate = start;
                        edate = end;
                        tv_date.setText(bdate + " 到 " + edate);
                        pageNumber = 1;
                        initData(true);
                    }
                }).showUp(tv_date);
                break;
        }
    }

    private void setListener() {
        // Refresh shows the spinner, then 30 ms later hides it and reloads page 1; the null checks
        // guard against the layout being gone when the delayed task runs.
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sw_layout.setRefreshing(true);  //使刷新图标显示
                if (sw_layout != null) {
                    sw_layout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (sw_layout != null)
                                sw_layout.setRefreshing(false);

                            pageNumber = 1;
                            initData(true);
                        }
                    }, 30); //设置刷新图标显示的消失时间
                }
            }
        });
    }

    /**
     * Binds each PushList to a row: title, formatted update time and content as text, plus a read
     * badge whose label and background color follow isread.
     */
    public class PushAdapter extends BaseQuickAdapter<PushList, BaseViewHolder> {

        public PushAdapter(int layoutResId, List<PushList> listTime) {
            super(layoutResId, listTime);
        }


        @Override
        protected void convert(BaseViewHolder helper, PushList item) {
            // A null item or holder leaves the row untouched.
            if (item == null || helper == null)
                return;
            // The "" + prefix turns each value, including null, into a String for setText.
            helper.setText(R.id.tv_notifytype, "" + item.title);
            helper.setText(R.id.tv_updatetime, "" + ToolString.getInstance().geTime2(item.updatetime));
            helper.setText(R.id.tv_content, "" + item.content);

            TextView tv_read = helper.convertView.findViewById(R.id.tv_read);
            boolean isread = item.isread;
            if (isread) {
                tv_read.setText("已读");
                tv_read.setBackgroundColor(PushListActivity.this.getContext().getResources().getColor(R.color.bgc6));
            } else {
                tv_read.setText("未读");
                tv_read.setBackgroundColor(PushListActivity.this.getContext().getResources().getColor(R.color.red));
            }

        }

        /**
         * Ids are the row positions, so an item's id changes when rows before it are inserted or
         * removed.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

    }


    /**
     * Requests one page of 20 notifications for the current bdate, edate and pageNumber, reusing
     * the single pushListPost built in initView.
     */
    private void initData(boolean loadMore) {
        pushListPost.bdate = bdate;
        pushListPost.edate = edate;
        pushListPost.pageindex = pageNumber;
        pushListPost.pagesize = 20;

        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).PushList(pushListPost).map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<GlobalResponse<ArrayList<PushList>>>(new SubscriberOnNextListener<GlobalResponse<ArrayList<PushList>>>() {

                    @Override
                    public void onNext(GlobalResponse<ArrayList<PushList>> response) {
                        if (response.code == 1011) {
                            netType = 1;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                        } else
                            if (response.code == 0) {
                                // totalcount is taken only from the first page, so load-more
                                // compares against the count seen when the list was last reset.
                                if (pageNumber == 1) {
                                    totalcount = response.totalcount;
                                }
                                source(response.data);
                            } else {
                                String msg = api2 + "LoginService/PushList" + " 返回错误信息 ：" + response.message + "(" + response.code + ")";

                                ToolDialog.dialogShow(activity, response.code, response.message, msg, 79831);
                                // A failed later page steps pageNumber back, e.g. 3 to 2, so the
                                // next load-more asks for page 3 again, and the adapter shows its
                                // load-fail state.
                                if (pageNumber > 1) {
                                    pageNumber -= 1;
                                    pushAdapter.loadMoreFail();
                                }
                            }
                    }
                }, activity, true, sw_layout, api2 + "LoginService/PushList"));

    }

    /**
     * Applies one page of results: page 1 replaces the list and stops the refresh spinner, later
     * pages append and finish the load-more state.
     */
    private void source(ArrayList<PushList> streamNetList) {
        // An empty or null page ends loading; on page 1 it also clears the list so an empty range
        // shows no stale rows.
        if (streamNetList == null || streamNetList.size() == 0) {
            if (pageNumber == 1) {
                ArrayList<PushList> listTime = new ArrayList<>();
                pushAdapter.setNewData(listTime);
                sw_layout.setRefreshing(false);
            }
            pushAdapter.loadMoreEnd();
            return;
        }

        if (pageNumber == 1) {
            sw_layout.setRefreshing(false);

            pushAdapter.setNewData(streamNetList);
        } else {
            pushAdapter.addData(streamNetList);
            pushAdapter.loadMoreComplete();
        }
    }
    @Override
    public int setMenuResId() {
        return 0;
    }

    /**
     * Handles date messages: what 99 sets bdate and 100 sets edate from the bundle's popvalue
     * string, then reloads from page 1; a missing value changes nothing.
     */
    private class MyHandler extends Handler {

        @Override
        public void dispatchMessage(Message msg) {
            if (msg == null)
                return;

            // The base dispatch runs first, so a message carrying its own callback Runnable is
            // still run before the switch.
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 99:
                    Bundle data = msg.getData();
                    if (data.getString("popvalue") != null) {
                        bdate = data.getString("popvalue");
                        pageNumber = 1;
                        initData(true);
                    }
                    break;
                case 100:
                    data = msg.getData();
                    if (data.getString("popvalue") != null) {
                        edate = data.getString("popvalue");
                        pageNumber = 1;
                        initData(true);
                    }
                    break;
            }
        }
    }
}
