/*
 * Lists one client's birthday records in a RecyclerView with swipeable rows, loading them from
 * client/BirthdayList and letting the user delete, edit or add entries. doBusiness and
 * pull-to-refresh call initData, which replaces the adapter's whole list. In each row, the holder
 * view deletes the record through deleteitem and ll_root2 opens BirthdayAddActivity to edit it;
 * the right title button opens it to add one. A RESULT_OK on request code 1 reloads the list. A
 * 1011 response from any request starts a new login, after which callBack repeats the request
 * chosen by netType, with idStri keeping the record a delete targeted.
 */
package cn.dradafen.base.hd.customer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.widget.SwipeItemLayout;
import cn.dradafen.base.modle.BirthdaySave;
import cn.dradafen.base.modle.LoginPost;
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
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 生日
 */
public class BirthdayListActivity extends BaseActivity {
    /**
     * Assigned by the view binder and nulled by its unbinder.
     */
    TextView tvCenter;
    View tv_right_btn;
    RecyclerView rlList;
    SwipeRefreshLayout swLayout;

    private String clientguid;
    private BirthdayListAdapter adapter;
    /**
     * 0 repeats the list load and 1 repeats the delete of idStri; each request sets it just before
     * a new login.
     */
    private int netType = 0;
    /**
     * Id of the last record passed to deleteitem, kept so callBack can send the delete again.
     */
    private String idStri;

    /**
     * Uses plain startActivity, so no result comes back from the list; like the form, it does not
     * start when one is already on top.
     */
    public static void start(Activity context, String clientguid) {
        Intent intent = new Intent(context, BirthdayListActivity.class);
        intent.putExtra("clientguid", clientguid);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof BirthdayListActivity)) {
            context.startActivity(intent);
            context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);//右入
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        clientguid = null;
        // BaseQuickAdapter treats null as an empty list, so the rows are cleared before the
        // adapter reference is dropped.
        if (adapter != null) {
            adapter.setNewData(null);
        }
        adapter = null;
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
    public void resume() {
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        clientguid = getIntent().getStringExtra("clientguid");
        tv_right_btn.setVisibility(View.VISIBLE);
        tvCenter.setText("生日列表");
        WindowUtils.showRight300(this);
        setListener();

        // The adapter starts empty and doBusiness fills it; the cast holds because the list is
        // created as an ArrayList.
        List<BirthdaySave> arrayList = new ArrayList<>();
        adapter = new BirthdayListAdapter(R.layout.item_birthdayhd, (ArrayList<BirthdaySave>) arrayList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rlList.setLayoutManager(manager);
        rlList.setHasFixedSize(true);
        // 设置侧滑删除
        rlList.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));
        rlList.setNestedScrollingEnabled(false);
        rlList.setAdapter(adapter);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_birthhd;
    }

    private void setListener() {
        swLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner shows, then after 30 ms it is hidden and a reload starts; the null
                // check covers the view having been unbound by then.
                swLayout.setRefreshing(true);
                swLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swLayout != null) {
                            swLayout.setRefreshing(false);
                        }
                        initData(true);
                    }
                }, 30);
            }
        });
    }

    @Override
    public void doBusiness() {
        initData(true);
    }

    /**
     * Loads the client's records and, on success, replaces the adapter contents; every caller
     * passes true except the retry after login.
     */
    private void initData(final boolean isRefresh) {
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2)
                        .BirthdayList(clientguid)
                        .map(new HttpResultFuncAll<GlobalResponse<ArrayList<BirthdaySave>>>())
                , new ProgressSubscriber<GlobalResponse<ArrayList<BirthdaySave>>>(new SubscriberOnNextListener<GlobalResponse<ArrayList<BirthdaySave>>>() {
                    @Override
                    public void onNext(GlobalResponse<ArrayList<BirthdaySave>> dBaseResponse) {
                        if (dBaseResponse.code == 1011) {
                            netType = 0;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                        } else if (dBaseResponse.code == 0) {
                            // A null data field becomes an empty list, so the list clears instead
                            // of keeping old rows.
                            swLayout.setRefreshing(false);
                            ArrayList<BirthdaySave> data = dBaseResponse.data;
                            if (data == null) {
                                data = new ArrayList<>();
                            }
                            adapter.setNewData(data);
                        } else {
                            String click = api2 + "client/BirthdayList返回错误信息 ：" + dBaseResponse.message + "(" + dBaseResponse.code + ")";
                            ToolDialog.dialogShow(BirthdayListActivity.this, dBaseResponse.code, dBaseResponse.message, click, 79831);
                        }
                    }
                }, BirthdayListActivity.this, true, api2 + "client/BirthdayList")
        );
    }

    /**
     * Only the back row and the right title button are routed here by the view binder.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_right_btn:
                // Opens the add form; its result comes back through onActivityResult on request
                // code 1.
                BirthdayAddActivity.start(this, clientguid);
                break;
        }
    }

    /**
     * Sends a delete for one record id, stored in idStri first so a retry after login can repeat
     * it. On success the list is reloaded from the server instead of the row being removed
     * locally.
     */
    private void deleteitem(final String idStri) {
        this.idStri = idStri;
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2)
                        .BirhtdayDelete(idStri)
                        .map(new HttpResultFuncAll<GlobalResponse>())
                , new ProgressSubscriber<GlobalResponse>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse dBaseResponse) {
                        if (dBaseResponse.code == 1011) {
                            // netType 1 makes callBack repeat this delete once back() runs.
                            netType = 1;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                        } else if (dBaseResponse.code == 0) {
                            initData(true);
                        } else {
                            String click = api2 + "client/BirhtdayDelete ：" + dBaseResponse.message + "(" + dBaseResponse.code + ")";
                            ToolDialog.dialogShow(BirthdayListActivity.this, dBaseResponse.code, dBaseResponse.message, click, 79831);
                        }
                    }
                }, BirthdayListActivity.this, true, api2 + "client/BirhtdayDelete")
        );
    }

    /**
     * 回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 1 is the one both BirthdayAddActivity.start overloads use; only
            // RESULT_OK, sent after a successful save, reloads.
            case 1:
                if (resultCode == RESULT_OK) {
                    initData(true);
                }
                break;
        }
    }

    /**
     * Inner class so row clicks can call deleteitem and open the form with this activity and
     * clientguid.
     */
    public class BirthdayListAdapter extends BaseQuickAdapter<BirthdaySave, BaseViewHolder> {

        public BirthdayListAdapter(int layoutResId, ArrayList<BirthdaySave> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final BirthdaySave item) {
            // The layout position is saved on the item each time the row is bound and picks the
            // row colour: even positions such as 0 and 2 get bgf3, odd ones such as 1 get white.
            item.setPosition(helper.getLayoutPosition());
            TextView tvName = (TextView) helper.itemView.findViewById(R.id.tv_name);
            TextView tvBirthday = (TextView) helper.itemView.findViewById(R.id.tv_birthday);
            ViewGroup holder = (ViewGroup) helper.itemView.findViewById(R.id.holder);
            SwipeItemLayout llRoot = (SwipeItemLayout) helper.itemView.findViewById(R.id.ll_root);
            RelativeLayout ll_root2 = (RelativeLayout) helper.itemView.findViewById(R.id.ll_root2);
            // String concatenation turns the id into the delete argument; for example, id 42
            // becomes "42".
            final String idString = "" + item.getId();
            holder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteitem(idString);
                }
            });
            if (item.getPosition() % 2 == 0) {
                llRoot.setBackgroundColor(mContext.getResources().getColor(R.color.bgf3));
            } else {
                llRoot.setBackgroundColor(Color.WHITE);
            }
            ll_root2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes this row's item as the record to edit; the form fills its name and
                    // birthday and sends it to the save API.
                    BirthdayAddActivity.start(BirthdayListActivity.this, clientguid, item);
                }
            });
            // Name and birthday carry fixed labels, with the birthday formatted by geTime3 as in
            // the edit form.
            tvName.setText("会员：" + item.getName());
            tvBirthday.setText("生日：" + ToolString.getInstance().geTime3(item.getBirthday()));
        }
    }

    /**
     * Retry hook for ToolLogin: case 0 reloads the list and case 1 repeats the last delete using
     * idStri.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 0:
                    initData(false);
                    break;
                case 1:
                    deleteitem(idStri);
                    break;
            }
        }
    };
}
