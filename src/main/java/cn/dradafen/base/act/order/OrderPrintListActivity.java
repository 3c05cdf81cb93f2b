/*
 * Shows the print records of one order in a swipe-refreshable list. start passes the order id as
 * the "oguid" extra. initView reads that id, installs the refresh listener and attaches an empty
 * adapter, and then doBusiness makes the first load. Each load calls the orderprintlist API with
 * that id. A response with code 0 replaces the adapter's rows, and any other code shows an error
 * dialog. destroy clears pending handler callbacks, the adapter data and the id.
 */
package cn.dradafen.base.act.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.PrintOrder;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：订单详情-打印列表
 */
public class OrderPrintListActivity extends BaseActivity {
    @BindView(R.id.tv_center)
    TextView tvCenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_list)
    RecyclerView rl_list;
    @BindView(R.id.sw_layout)
    SwipeRefreshLayout sw_layout;

    private Handler handler = new Handler();
    private OrderPrintListAdapter adapter;//前台适配

    //页面传递参数
    String oguid; //订单唯一标识

    /***
     * 打印记录
     */
    public static void start(Activity context, String oguid) {
        Intent intent = new Intent(context, OrderPrintListActivity.class);
        intent.putExtra("oguid", oguid);
        context.startActivity(intent);
        // The custom enter and exit animations are applied right after startActivity so that they
        // replace the default transition.
        context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_stay_recycler;
    }

    @Override
    public void initView(final View view, Bundle savedInstanceState) {
        tvCenter.setText("打印记录");
        // getStringExtra returns null when the extra is absent, and that value is passed to the
        // request unchanged.
        oguid = getIntent().getStringExtra("oguid");
        setListener();
        List<PrintOrder> list = new ArrayList<>();
        adapter = new OrderPrintListAdapter(R.layout.item_printorder, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(linearLayoutManager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(adapter);
    }

    @Override
    public void doBusiness() {
        initdata();
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
        super.destroy();
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        // The rows are dropped before the adapter reference is released. The null check covers a
        // destroy that runs before initView has created the adapter.
        if (adapter != null)
            adapter.setNewData(null);
        adapter = null;
        oguid = null;
    }

    //设置刷新监听
    private void setListener() {
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden again 30 ms later, before the reload starts, so it does
                // not wait for the network call to finish.
                sw_layout.setRefreshing(true);
                if (sw_layout != null) {
                    sw_layout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // This null check guards against the field having been cleared by
                            // unbinding before the delayed runnable runs.
                            if (sw_layout != null) {
                                sw_layout.setRefreshing(false);
                            }
                            initdata();
                        }
                    }, 30);
                }
            }
        });
    }

    private void initdata() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).orderprintlist(oguid)
                .map(new HttpResultFuncAll<ArrayList<PrintOrder>>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<PrintOrder>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<PrintOrder>> response) {
                // Only code 0 counts as success. If the data is null, an empty list is used
                // instead, so the adapter never receives null here.
                if (response.code == 0) {
                    ArrayList<PrintOrder> list = response.data;
                    if (list == null)
                        list = new ArrayList<>();
                    adapter.setNewData(list);
                } else {
                    // The error text joins the base address, the path, the server message and the
                    // code. For example, message "x" with code 5 ends in "返回错误：x(5)".
                    String xx = api2 + "order/orderprintlist 返回错误：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(OrderPrintListActivity.this, response.code, response.message, xx, 79831);
                }
            }
        }, this, true, api2 + "/order/orderprintlist"));
    }


    @OnClick({R.id.ll_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    /**
     * 内部类:打印记录列表
     */
    private class OrderPrintListAdapter extends BaseQuickAdapter<PrintOrder, BaseViewHolder> {
        /***
         * @param layoutResId      item布局文件
         * @param data             数据
         */
        public OrderPrintListAdapter(@LayoutRes int layoutResId, List<PrintOrder> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PrintOrder item) {
            if (item == null || helper == null)
                return;
            // The layout position is stored on the item and then read back to choose the stripe
            // colour. Positions 0, 2 and 4 get bgf3, and positions 1 and 3 get white.
            item.setPos(helper.getLayoutPosition());
            // The row reads as the name, then the mobile number in parentheses, then the formatted
            // print time, then the fixed phrase "进行了打印操作".
            helper.setText(R.id.tv_print_name, item.getName() + " (" + item.getMobile() + ") 于 " + ToolString.getInstance().geTime(item.getPrinttime()) + " 进行了打印操作 ");
            View view = helper.getView(R.id.rl_item);
            if (item.getPos() % 2 == 0) {
                view.setBackgroundColor(mContext.getResources().getColor(R.color.bgf3));
            } else {
                view.setBackgroundColor(Color.WHITE);
            }
        }
    }
}
