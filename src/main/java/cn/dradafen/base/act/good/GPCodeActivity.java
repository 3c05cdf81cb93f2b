/*
 * Lists GBList records fetched from the server and lets the user add, edit or delete one, or mark
 * one as default. The base activity's lifecycle drives it: bindLayout supplies the layout,
 * initView builds the RecyclerView and adapter, doBusiness makes the first fetch through initData,
 * and destroy empties the adapter. Row listeners call check or delete, which post to the server
 * and, on code 0, call initData again to reload the list. Add and edit open GPCodeAddActivity with
 * request code 1, and a successful result triggers the same reload, as does pull-to-refresh.
 */
package cn.dradafen.base.act.good;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.GBList;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.widget.SwipeItemLayout;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class GPCodeActivity extends BaseActivity {

    /**
     * Assigned by GPCodeActivity$$ViewBinder, which fails if the layout lacks any of these ids.
     */
    TextView tvCenter;
    RecyclerView lv_list;
    SwipeRefreshLayout sw_layout;
    ImageView tv_right_btn;

    /**
     * Created in initView and read by every initData reply, so replies depend on initView having
     * run; destroy sets it to null.
     */
    private Adapter adapter;

    /**
     * The Intent is built against the fragment's host activity, but the fragment itself starts it,
     * and the host activity plays the slide-in animation.
     */
    public static void start(Fragment context) {
        Activity c = context.getActivity();
        Intent starter = new Intent();
        starter.setClass(c, GPCodeActivity.class);
        context.startActivity(starter);
        c.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Handing the adapter a null list makes it drop the rows it held before the reference is
        // released.
        if (adapter != null) {
            adapter.setNewData(null);
        }
        adapter = null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_gpcode;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvCenter.setText("国标码列表");
        // Shown here because it is the add entry point, whose click goes to onViewClicked.
        tv_right_btn.setVisibility(View.VISIBLE);
        setListener();
        // The adapter starts empty; rows appear only once an initData reply calls setNewData.
        ArrayList<GBList> listData = new ArrayList<>();
        adapter = new Adapter(R.layout.item_gpcode, listData);
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        lv_list.setLayoutManager(layoutManager);
        lv_list.setHasFixedSize(true);
        // Row layouts contain a SwipeItemLayout (ll_root), and this listener handles their swipe
        // touches at list level.
        lv_list.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));
        lv_list.setNestedScrollingEnabled(false);
        lv_list.setAdapter(adapter);
    }

    private void setListener() {
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sw_layout.setRefreshing(true);
                //模拟延时刷新
                if (sw_layout != null) {
                    // The spinner is stopped after 30 ms, before the reload starts, so it does not
                    // wait for the server reply.
                    sw_layout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (sw_layout != null) {
                                sw_layout.setRefreshing(false);
                            }
                            //开始刷新数据
                            initData(true);
                        }
                    }, 30);
                }
            }
        });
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
        initData(true);
    }

    private void initData(boolean isScroll) {
        // Fetches the whole list in one request, with no paging, and replaces the adapter's data
        // with it.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                .GBList().map(new HttpResultFuncAll<>()), new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse<ArrayList<GBList>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<GBList>> o) {
                ArrayList<GBList> listData = o.data;
                // A null data field becomes an empty list, so setNewData always gets a list and
                // the screen shows no rows rather than the previous ones.
                if (listData == null) {
                    listData = new ArrayList<>();
                }
                adapter.setNewData(listData);
            }
        }
                , this, true, api2 + "Product/GBList"));
    }

    public void onViewBackClicked() {
        finish();
        overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
    }

    public void onViewClicked() {
        // A fresh GBList with request code 1 means a RESULT_OK return reloads the list through
        // onActivityResult.
        GPCodeAddActivity.start(GPCodeActivity.this, new GBList(), 1);
    }

    private void check(GBList data) {
        // The flag is set before the request so the object sent to GBSave carries it. On code 0
        // the list is reloaded from the server, redrawing every row's check icon; any other code
        // restores the flag and shows the server's message and code in a dialog.
        data.setIsdefault(true);
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                .GBSave(data).map(new HttpResultFuncAll<>()), new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse<Integer>>() {
            @Override
            public void onNext(GlobalResponse<Integer> o) {
                if (o.code == 0) {
                    initData(true);
                } else {
                    data.setIsdefault(false);
                    String dataMsg = api2 + "Product/GBSave 返回错误信息 ：" + o.message + "(" + o.code + ")";
                    ToolDialog.dialogShow(GPCodeActivity.this, o.code, o.message, dataMsg, 79831);
                }
            }
        }
                , this, true, api2 + "Product/GBSave"));
    }

    private void delete(GBList data) {
        // The id is sent as a string, e.g. id 12 becomes "12"; code 0 reloads the list, and any
        // other code shows the server's error in a dialog.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).GBDelete(data.getId() + "").map(new HttpResultFuncAll<>()), new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse o) {
                if (o.code == 0) {
                    initData(true);
                } else {
                    String dataMsg = api2 + "Product/GBDelete 返回错误信息 ：" + o.message + "(" + o.code + ")";
                    ToolDialog.dialogShow(GPCodeActivity.this, o.code, o.message, dataMsg, 79831);
                }
            }
        }
                , this, true, api2 + "Product/GBDelete"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without Intent data is ignored even when resultCode is RESULT_OK.
        if (data == null) {
            return;
        }
        // 1 is the request code used by both the add button and row
        // clicks.
        if (resultCode == RESULT_OK && requestCode == 1) {
            initData(true);
        }
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    /**
     * Binds each GBList to a row with three click targets: ll_root2 opens the edit screen,
     * iv_check marks the item default, and holder deletes it. Each listener reads its item back
     * from the tag set on its view in the same bind.
     */
    private class Adapter extends BaseQuickAdapter<GBList, BaseViewHolder> {

        public Adapter(int layoutResId, ArrayList<GBList> layoutData) {
            super(layoutResId, layoutData);
        }

        @Override
        protected void convert(BaseViewHolder helper, GBList item) {
            // The item stores the row's layout position each time it is bound.
            item.setPosition(helper.getLayoutPosition());
            TextView tv_precode = helper.itemView.findViewById(R.id.tv_precode);
            final ViewGroup holder = helper.itemView.findViewById(R.id.holder);
            SwipeItemLayout ll_root = helper.itemView.findViewById(R.id.ll_root);
            LinearLayout ll_root2 = helper.itemView.findViewById(R.id.ll_root2);
            ImageView iv_check = helper.itemView.findViewById(R.id.iv_check);
            // Default items show the ticked icon and all others the unticked one; because the icon
            // is set on every bind, a recycled row never keeps the previous item's icon.
            if (item.isIsdefault()) {
                iv_check.setImageResource(R.drawable.iconxuanzhongdagou1);
            } else {
                iv_check.setImageResource(R.drawable.iconyuanweixuanzhong);
            }
            tv_precode.setText(item.getPrecode());

            ll_root2.setTag(item);

            iv_check.setTag(item);
            holder.setTag(item);

            ll_root2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GBList data = (GBList) v.getTag();
                    GPCodeAddActivity.start(GPCodeActivity.this, data, 1);
                }
            });
            iv_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GBList data = (GBList) v.getTag();
                    if (data.isIsdefault()) {//已选中，无法再次点击
                        return;
                    }
                    check(data);
                }
            });
            holder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GBList data = (GBList) v.getTag();
                    delete(data);
                }
            });
            // Rows alternate by position, e.g. 0 and 2 get bgf3 while 1 and 3 get white; the
            // colour is recomputed on each bind, so a recycled row takes the colour of its new
            // position.
            if (helper.getLayoutPosition() % 2 == 0) {
                helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.bgf3));
            } else {
                helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
        }
    }
}
