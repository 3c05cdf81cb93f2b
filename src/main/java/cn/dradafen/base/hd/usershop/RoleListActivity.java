/*
 * Shows the company's role groups in a swipe-refreshable list. The int extra "id" selects the
 * mode: 1 makes the screen a picker that returns the tapped role's id with RESULT_OK, while 0 or a
 * missing extra makes it a management screen whose row taps and add button open RoleInfoActivity.
 * initView builds the empty adapter that initData later fills. doBusiness, pull-to-refresh, the
 * re-login callback and a RESULT_OK return with request code 1 all reload through initData.
 */
package cn.dradafen.base.hd.usershop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.RoleGroupList;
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
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 角色管理-角色列表
 */
public class RoleListActivity extends BaseActivity {

    /**
     * Holds the raw "id" extra. initView sets the title and button by whether it equals 1, while
     * the adapter chooses the icon and the tap action by whether it equals 0.
     */
    private int getId = 0;
    private BaseActivity activity;
    private RoleListAdapter roleListAdapter;
    /**
     * Set to 0 before a re-login; callBack reloads only while it is 0, and nothing in this class
     * gives it another value.
     */
    private int netType = 0;

    TextView tvCenter;
    TextView tvSave;
    View tvRightBtn;
    Toolbar toolbar;
    RecyclerView rl_list;
    SwipeRefreshLayout sw_layout;

    /**
     * Does nothing when a RoleListActivity is already on top, so a repeated start does not stack a
     * second copy.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, RoleListActivity.class);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof RoleListActivity)) {
            activity.startActivity(intent);
            // Activity的切换动画
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    /**
     * Starts the screen for a result with request code 1; in picker mode the caller gets the
     * chosen role in the result intent's "id" extra.
     */
    public static void start(Activity activity, int id) {
        Intent intent = new Intent(activity, RoleListActivity.class);
        intent.putExtra("id", id);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof RoleListActivity)) {
            activity.startActivityForResult(intent, 1);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_rolehd;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Empties the adapter's data before dropping the reference, so the list no longer holds
        // role items after destroy.
        if (roleListAdapter != null) roleListAdapter.setNewData(null);
        roleListAdapter = null;
        getId = 0;
        activity = null;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        WindowUtils.showRight300(this);
        tvRightBtn.setVisibility(View.VISIBLE);
        tvSave.setVisibility(View.GONE);
        activity = this;
        // Assigns and tests in one step: getIntExtra defaults to 0, so a launch without the extra
        // falls into the management branch.
        if ((getId = getIntent().getIntExtra("id", 0)) == 1) {
            tvCenter.setText("选择角色");
            // 隐藏添加角色
            tvRightBtn.setVisibility(View.GONE);
        } else {
            tvCenter.setText("角色管理");
        }
        setListener();
        List<RoleGroupList> listNode = new ArrayList<>();
        // The adapter starts with an empty list; initData later swaps in the server data with
        // setNewData.
        roleListAdapter = new RoleListAdapter(R.layout.item_role_listhd, listNode);
        MyLinearLayoutManager myLinearLayoutManager = new MyLinearLayoutManager(activity);
        myLinearLayoutManager.setSmoothScrollbarEnabled(true);
        myLinearLayoutManager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(myLinearLayoutManager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(roleListAdapter);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                activity.finish();
                // Activity的切换动画
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            // This button is visible only in management mode, because initView hides it when getId
            // is 1.
            case R.id.tv_right_btn: // 添加角色
                RoleInfoActivity.start(this, 0, 1);
                break;
        }
    }

    private void setListener() {
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Shows the spinner, then after 30 ms hides it and reloads. The unbinder nulls
                // sw_layout, so the delayed task checks it first, yet initData still runs.
                sw_layout.setRefreshing(true);
                sw_layout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (sw_layout != null) sw_layout.setRefreshing(false);
                        initData(true);
                    }
                }, 30);
            }
        });
    }

    /**
     * 角色组
     */
    private void initData(boolean loaddata) {
        // Used only in the error text and the subscriber tag; the request itself is the
        // RoleGroupList() call on api2's service.
        String url = "company/RoleGroupList ";
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).RoleGroupList()
                .map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<RoleGroupList>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<RoleGroupList>> movieEntity) {
                // On code 1011, the saved "loginPost" JSON is parsed and handed to ToolLogin along
                // with callBack, which reloads the list when it is called back.
                if (movieEntity.code == 1011) {
                    netType = 0;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (movieEntity.code == 0) {
                    ArrayList<RoleGroupList> data = movieEntity.data;
                    // On code 0, the whole list is replaced with the returned groups.
                    roleListAdapter.setNewData(data);
                } else {
                    // Any other code shows a dialog whose detail text joins api2, the url, the
                    // server message and the code.
                    String msg = api2 + url + "返回错误：" + movieEntity.message + "(" + movieEntity.code + ")";
                    ToolDialog.dialogShow(activity, movieEntity.code, movieEntity.message, msg, 79831);
                }
            }
        }, activity, true, sw_layout, api2 + url));
    }

    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            if (netType == 0) initData(true);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an intent returns here, so even a RESULT_OK with null data does not
        // reload.
        if (data == null) return;
        // Only request code 1 reloads; results for other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == 1) initData(true);
    }

    @Override
    public void doBusiness() {
        initData(true);
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void resume() {

    }

    /**
     * An inner class, so it can read getId and finish the activity directly from a row tap.
     */
    private class RoleListAdapter extends BaseQuickAdapter<RoleGroupList, BaseViewHolder> {

        public RoleListAdapter(int layoutResId, List<RoleGroupList> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RoleGroupList item) {
            if (item == null || helper == null) return;
            // The stored position drives the stripes: row 0 gets bgf3, row 1 white, row 2 bgf3
            // again.
            item.setPos(helper.getLayoutPosition());
            helper.setText(R.id.tv_role_name, item.getName());
            // iv_show is visible in management mode (getId 0) and gone in any other mode.
            helper.setGone(R.id.iv_show, getId == 0);
            View rlItem = helper.getView(R.id.rl_item);
            if (item.getPos() % 2 == 0) rlItem.setBackgroundColor(mContext.getResources().getColor(R.color.bgf3));
            else rlItem.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            // The tap goes on the name text rather than the whole row. In management mode it opens
            // the role editor; otherwise it returns the role's id to the caller and closes.
            helper.setOnClickListener(R.id.tv_role_name, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getId == 0) { // 编辑角色
                        RoleInfoActivity.start(RoleListActivity.this, item.getId(), 1);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("id", item.getId());
                        // RESULT_OK with the id is what the caller that used start(activity, id)
                        // receives in onActivityResult.
                        activity.setResult(RESULT_OK, intent);
                        activity.finish();
                        // Activity的切换动画
                        activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                    }
                }
            });
        }

        @Override
        public long getItemId(int position) {
            // Ids mirror positions, as in the other role and sync list adapters.
            return position;
        }

    }

}
