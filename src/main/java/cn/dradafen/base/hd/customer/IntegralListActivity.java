/*
 * Shows a paged list of integral records for one client, fetched twenty at a time from the server
 * between a begin and an end date. initView builds an empty adapter and doBusiness fetches page 1.
 * Later pages come from the adapter's load-more callback, and pull-to-refresh and the search
 * screen's result reload the list; each of these sets pageNumber, and all but the result from the
 * search screen also set isRefresh, before initData is called. pageNumber is shared state: each
 * response is checked against it, page 1 replaces the list while later pages append, and the
 * server's total count decides when loading more stops. When a matching device has two displays,
 * each non-empty page is also shown on a presentation on the second display.
 */
package cn.dradafen.base.hd.customer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemProperties;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.customer.adapter.IntegralListAdapter;
import cn.dradafen.base.hd.search.SearchStayListActivty;
import cn.dradafen.base.modle.IntegralList;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.StaySearch;
import cn.dradafen.base.present.MyPresentationInterlist;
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
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class IntegralListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rl_list)
    RecyclerView rl_list;


    private IntegralListAdapter adapter;

    private String clientguid;

    /**
     * Next page to request, starting at 1; load-more increments it and a failed later page
     * decrements it again.
     */
    private int pageNumber = 1;
    private boolean isRefresh = true;

    @Override
    public int bindLayout() {
        return R.layout.activity_interlisthd;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Clears the list and dismisses the second-screen presentation so nothing stays on show
        // once the screen is gone.
        if (adapter != null) adapter.setNewData(null);
        adapter = null;
        staySearch = null;
        clientguid = null;
        pageNumber = 0;
        isRefresh = false;
        if (mPresentation != null) mPresentation.dismiss();
    }

    @BindView(R.id.tv_center)
    TextView tvCenter;

    public static void start(Activity activity, String clientguid) {
        Intent intent2 = new Intent();
        intent2.setClass(activity, IntegralListActivity.class);
        intent2.putExtra("clientguid", clientguid);
        // Skips the launch when the application's recorded top activity is already an
        // IntegralListActivity, so repeated taps don't stack copies.
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof IntegralListActivity)) {
            activity.startActivity(intent2);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        tvCenter.setText("积分记录");
        clientguid =getIntent().getStringExtra("clientguid");


        WindowUtils.showRight(this);
        setListener();
        List<IntegralList.LongegralsBean> list = new ArrayList<>();
        adapter = new IntegralListAdapter(R.layout.item_integrallisthd, list);

        // Passing rl_list lets the adapter call onLoadMoreRequested as the list scrolls to its
        // end.
        adapter.setOnLoadMoreListener(this, rl_list);
        //初始化manager
        LinearLayoutManager manager = new LinearLayoutManager(this);

        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(manager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(adapter);

    }

    @BindView(R.id.sw_layout)
    SwipeRefreshLayout sw_layout;

    private void setListener() {
        //下拉刷新
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {//设置刷新动画
                sw_layout.setRefreshing(true);
                // After a 30 ms delay the spinner is stopped and page 1 is reloaded; the null
                // check covers a view field cleared in the meantime.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (sw_layout != null) sw_layout.setRefreshing(false);

                        pageNumber = 1;
                        isRefresh = true;
                        initData(true);

                    }
                }, 30);
            }
        });
    }

    @Override
    public void doBusiness() {
        // Fetches page 1 with the default filter.
        initData(true);
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void resume() {

    }

    //副屏展示
    MyPresentationInterlist mPresentation;

    /**
     * Creates the presentation only when the product brand property equals one specific value and
     * exactly two displays exist, and puts it on the second display, at index 1. Otherwise
     * mPresentation stays null and initData tries again on the next non-empty page.
     */
    public void showPresentatio(Context context) {
        DisplayManager mDisplayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        Display[] displays = mDisplayManager.getDisplays();
        Log.e("--------DISPLAY_SERVICE", displays.length + "=====");
        String model = SystemProperties.get("ro.product.brand");
        if (model != null && model.equals("SUNMI") && displays.length == 2) {

            mPresentation = new MyPresentationInterlist(context, displays[1]);
            mPresentation.show();
        }
    }

    private StaySearch staySearch;

    private void initData(boolean isrefresh) {
        // The default filter is built only once, so a filter returned from the search screen
        // survives later refreshes and page loads.
        if (staySearch == null) {
            staySearch = new StaySearch();
            staySearch.setType(1);
            staySearch.setBdate(ToolDateTime.getInstance().getdateOlderMonth2());
            staySearch.setEdate(ToolDateTime.getInstance().getdate());
        }
        // Captures the requested page so the callback can tell whether pageNumber moved on while
        // the request was in flight.
        final int page = pageNumber;

        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2)
                        .IntegralList("" + pageNumber,"20",clientguid
                                ,staySearch.getBdate()
                                ,staySearch.getEdate())
                        .map(new HttpResultFuncAll<IntegralList>())
                , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<IntegralList>>() {


                    @Override
                    public void onNext(GlobalResponse<IntegralList> result) {
                        // Drops stale responses: if a refresh reset pageNumber from 3 to 1 while
                        // page 3 was loading, page 3's result no longer matches and is ignored.
                        if (page != pageNumber) return;
                        // Code 1011 starts a re-login with the stored login data; callBack then
                        // repeats the request for the current page.
                        if (result.code == 1011) {
                            netType = 0;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                            toolLogin.jump(loginPost, 0);
                        } else if (result.code == 0) {
                            IntegralList outStoreBill = result.data;
                            List<IntegralList.LongegralsBean> list = new ArrayList<>();
                            if (outStoreBill == null) {
                                list = null;
                            } else {
                                list = outStoreBill.getIntegrals();
                            }
                            // The total count is read only with page 1 and is used by
                            // onLoadMoreRequested; a missing body or summary counts as 0.
                            if (pageNumber == 1) {
                                if (outStoreBill == null) totalcount = 0;
                                else {
                                    if (outStoreBill.getSummary() == null) totalcount = 0;
                                    else totalcount = outStoreBill.getSummary().getTotalcount();
                                }
                            }

                            // An empty page 1 clears the list; any empty page ends load-more so
                            // the adapter stops asking.
                            if (list == null || list.size() == 0) {
                                if (pageNumber == 1) {
                                    list = new ArrayList<>();
                                    adapter.setNewData(list);
                                    sw_layout.setRefreshing(false);
                                }
                                adapter.loadMoreEnd();
                                return;
                            }
                            // Page 1 replaces the adapter's data, while later pages are appended
                            // and the load-more footer is reset.
                            if (pageNumber == 1) {
                                sw_layout.setRefreshing(false);
                                adapter.setNewData(list);
                            } else {
                                adapter.addData(list);
                                adapter.loadMoreComplete();
                            }
                            // The presentation is created on the first non-empty page and is then
                            // given each later non-empty page with its number.
                            if (mPresentation == null) {
                                showPresentatio(getContext());
                            }
                            if (mPresentation != null) {
                                mPresentation.setsource(pageNumber, list);
                            }
                        } else {
                            String content = api2 + "Finance/FeeList 返回错误信息 ：" + result.message + "(" + result.code + ")";
                            ToolDialog.dialogShow(IntegralListActivity.this, result.code, result.message, content, 79831);
                            // A failed later page rolls pageNumber back, so after a failure on
                            // page 3 it returns to 2 and the next load-more asks for page 3 again.
                            if (pageNumber > 1 && adapter != null) {
                                pageNumber--;
                                adapter.loadMoreFail();
                            }
                        }
                    }
                }
                , this, true, sw_layout, api2 + "Finance/FeeList"));

    }

    private int netType = 0;
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            // Retries only when netType is 0, which the 1011 branch sets just before the re-login.
            if (netType == 0) {
                initData(false);
            }
        }
    };


    private void loadData() {
        pageNumber++;
        initData(true);
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    /**
     * Only back is consumed: it finishes with the reverse animation. Other keys go to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.ll_back,R.id.tv_right_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            case R.id.tv_right_search:
                // Opens the search screen with the current filter under request code 2, which
                // onActivityResult matches.
                SearchStayListActivty.start(this, staySearch, 2);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A confirmed search replaces the filter and restarts from page 1.
        if (resultCode == RESULT_OK && requestCode == 2) {

            pageNumber = 1;
            staySearch = (StaySearch) data.getSerializableExtra("staySearch");
            initData(true);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (adapter != null) {
            if (adapter.getData() == null) return;
            isRefresh = false;
            // Loads the next page while fewer rows are shown than the server's total: 40 of 45
            // requests page 3, while 45 of 45 turns load-more off.
            if (totalcount > adapter.getData().size()) {
                loadData();
            } else {
                adapter.setEnableLoadMore(false);
            }
        }
    }
}
