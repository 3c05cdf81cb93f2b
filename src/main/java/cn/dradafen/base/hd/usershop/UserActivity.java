/*
 * Lists shop users returned by the shop/UserList request in a RecyclerView with pull-to-refresh.
 * doBusiness triggers the first load, and each refresh reloads after a short delay. A successful
 * result replaces the adapter's data, other codes open an error dialog, and code 1011 runs
 * ToolLogin and then reloads through callBack. The user_edit permission gates both the add button
 * and row taps, which open EmployeeAddActivity. A RESULT_OK result for request code 1 reloads the
 * list.
 */
package cn.dradafen.base.hd.usershop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.usershop.adapter.UserAdapter;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.User;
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
import cn.dradafen.label.R;

import java.util.ArrayList;

public class UserActivity extends BaseActivity implements UserAdapter.IOnItemClickListener {
    TextView tvCenter;
    View tvRightBtn;
    Toolbar toolbar;
    RecyclerView rl_list;
    SwipeRefreshLayout sw_layout;
    private UserAdapter userAdapter;
    private ProgressSubscriber<GlobalResponse<GlobalResponse<ArrayList<User>>>> progressSubscriber2;

    public static void start(Activity context) {
        Intent intent = new Intent(context, UserActivity.class);
        // Skips the launch when a UserActivity is already on top, which prevents duplicates from
        // repeated taps.
        if (MyApplication.getInstance().activityTop() == null
                || !(MyApplication.getInstance().activityTop() instanceof UserActivity))
            context.startActivity(intent);
        context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }
    @Override
    public int bindLayout() {
        return R.layout.activity_userhd;
    }

    @Override
    public void destroy() {
        super.destroy();
        progressSubscriber2=null;
        user_edit =false; activity=null;keywork=null;
        if (userAdapter != null) {
            // Empties the adapter before the reference is released.
            userAdapter.setNewData(null);
        }
        userAdapter=null;
    }

    private BaseActivity activity;
    private boolean user_edit=false;// 门店员工编辑

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        activity=this;
        WindowUtils.showRight(this);
        tvCenter.setText("员工管理");
        tvRightBtn.setVisibility(View.VISIBLE);
        setListener();
        // Read only here, so every later click in this screen's life uses this value.
        user_edit =permisstionsUtils.getPermissions("user_edit");
        ArrayList<User> list = new ArrayList<>();
        // Starts with an empty list; rows arrive through setNewData once the request succeeds.
        userAdapter = new UserAdapter(R.layout.item_activitiy_userhd, list, this);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(manager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(userAdapter);
    }

    private void setListener() {
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The indicator shows at once and is hidden 30 ms later, just before the reload
                // starts. The null check skips hiding it when sw_layout has been cleared by the
                // time the delayed task runs.
                sw_layout.setRefreshing(true);
                sw_layout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (sw_layout != null) {
                            sw_layout.setRefreshing(false);
                        }
                        initData(true, keywork, 0);
                    }
                }, 30);
            }
        });
    }

    @Override
    public void doBusiness() {
        initData(true, keywork, 0);
    }

    private int netType = 0;//判断token失效重新登录作用
    /**
     * Runs after ToolLogin finishes. It reloads only when netType is 0, which onNext sets just
     * before it calls ToolLogin.
     */
    private CallBack callBack=new CallBack() {
        @Override
        public void back() {
            if (netType==0){
                initData(true, keywork, 0);
            }
        }
    };
    /**
     * mobile is passed to UserList as its argument; the callers here pass keywork, which is "" at
     * first, or null after an edit result.
     */
    private void initData(boolean showDialog, String mobile, final int i) {
        SubscriberOnNextListener<GlobalResponse<ArrayList<User>>> model = new SubscriberOnNextListener<GlobalResponse<ArrayList<User>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<User>> result) {
                // Starts a re-login from the saved loginPost JSON and returns without touching the
                // list; callBack then reloads.
                if (result.code == 1011) {
                    netType = 0;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                    toolLogin.jump(loginPost, 0);
                    return;
                }
                if (result.code == 0) {
                    ArrayList<User> data = result.data;
                    // Copies into a new list, so a null data field still produces an empty list
                    // and clears the adapter.
                    ArrayList<User> users = new ArrayList<>();
                    if (data == null) {
                        data = new ArrayList<User>();
                    }
                    users.addAll(data);
                    userAdapter.setNewData(users);
                } else {
                    // The dialog's detail text combines the endpoint, the message and the code.
                    String json = api2 + "shop/UserList 返回错误：" + result.message + "(" + result.code + ")";
                    ToolDialog.dialogShow(activity, result.code, result.message, json, 79831);
                }
            }
        };
        // i == 0 is passed as the subscriber's flag; every caller here passes 0.
        progressSubscriber2 = new ProgressSubscriber(model, activity, i == 0, sw_layout,api2 + "shop/UserList");
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).UserList(mobile).map(new HttpResultFuncAll<>()), progressSubscriber2);
    }


    @Override
    public void onUserClick(View view, User user) {
        // Without user_edit a row tap does nothing, while the add button shows a dialog instead.
        if (user_edit) {
            EmployeeAddActivity.start(this, user.getMobile());
        }
    }
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                activity.finish();
                // Uses the reverse of the transition that start applies.
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            case R.id.tv_right_btn:
                if (user_edit) {
                    EmployeeAddActivity.start(this, null);
                } else {
                    ToolDialog.dialogShow(activity, "没有权限");
                }
                break;
        }
    }

    /**
     * Filter passed to UserList: "" at first, and set to null after an edit result.
     */
    private String keywork = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cast relies on activity being this object, which initView sets.
        UserActivity activity = (UserActivity) this.activity;
        if (resultCode != activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Request code 1 reloads the list with a null filter; any other code is ignored.
            case 1:
                keywork=null;
                initData(true, null, 0);
                break;
        }
    }
    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void resume() {

    }

    @Override
    public int setMenuResId() {
        return 0;
    }
}
