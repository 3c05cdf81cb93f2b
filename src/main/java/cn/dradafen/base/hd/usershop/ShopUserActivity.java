/*
 * Lets the user pick users from a list fetched from the server, and returns the pick to the caller
 * as the activity result. An id extra of -1 selects multi-select mode: the passed-in list marks
 * which users start selected, the select-all row is shown, taps toggle a flag, and the save view
 * returns every flagged user under "users". Any other id selects single mode: the user whose
 * mobile matches the mobile extra starts marked, the save container is hidden, and a tap returns
 * that user at once under "user". A flag string of "1" means selected and null means not selected.
 */
package cn.dradafen.base.hd.usershop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.usershop.adapter.ShopUserAdapter;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.User;
import cn.dradafen.base.modle.UsersBean;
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
import java.util.List;

/**
 * 选择用户
 */

public class ShopUserActivity extends BaseActivity implements ShopUserAdapter.IOnItemClickListener {

    TextView tvCenter;
    LinearLayout tvSave;
    RecyclerView rl_list;
    ImageView iv_all;
    LinearLayout ll_all;
    /**
     * Set from the id extra in initView. A value of -1 means multi-select, and any other value
     * means single pick.
     */
    private int getId = -1;
    private ShopUserActivity activity;
    private ShopUserAdapter adapter;
    private ArrayList<UsersBean> shop;
    private String mobile;
    private int netType = 0;
    /**
     * Passed to ToolLogin. When it calls back with netType 0, the user list is loaded again.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            if (netType == 0) {
                doBusiness();
            }
        }
    };

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    public static void start(Activity activity, int getId, String getTitle, String getMobile, ArrayList<UsersBean> getData, int requestcode) {
        Intent intent = new Intent();
        intent.setClass(activity, ShopUserActivity.class);
        intent.putExtra("id", getId);
        intent.putExtra("title", getTitle);
        intent.putExtra("user", getData);
        intent.putExtra("mobile", getMobile);
        // Starts only when the top activity is not already a ShopUserActivity, although the
        // transition is applied in both cases.
        if (!(MyApplication.getInstance().activityTop() instanceof ShopUserActivity))
            activity.startActivityForResult(intent, requestcode);
        activity.overridePendingTransition(
                R.anim.layout_next_in, R.anim.layout_next_out);
    }

    /**
     * Takes the same extras as the Activity version, but the result is delivered to the fragment's
     * onActivityResult.
     */
    public static void start(Fragment fragment, int getId, String getTitle, String getMobile, ArrayList<UsersBean> getData, int requestcode) {
        Activity activity = fragment.getActivity();
        Intent intent = new Intent();
        intent.setClass(activity, ShopUserActivity.class);
        intent.putExtra("id", getId);
        intent.putExtra("title", getTitle);
        intent.putExtra("user", getData);
        intent.putExtra("mobile", getMobile);
        if (!(MyApplication.getInstance().activityTop() instanceof ShopUserActivity))
            fragment.startActivityForResult(intent, requestcode);
        activity.overridePendingTransition(
                R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (adapter != null)
            adapter.setNewData(null);
        adapter = null;
        shop = null;
        activity = null;
        mobile = null;
        getId = 0;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_usershophd;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        activity = this;
        WindowUtils.showRight300(this);
        Intent intent = this.getIntent();
        getId = intent.getIntExtra("id", -1);
        String getTitle = intent.getStringExtra("title");
        tvCenter.setText(getTitle);

        if (getId == -1) {
            // The preselected list is read in userlist to mark matching mobiles. A missing extra
            // becomes an empty list, so that matching loop still runs and simply marks nothing.
            shop = (ArrayList<UsersBean>) intent.getSerializableExtra("user");
            if (shop == null)
                shop = new ArrayList<UsersBean>();
            ll_all.setVisibility(View.VISIBLE);
        } else {
            // Single mode keeps only the current user's mobile. It hides the save container
            // because a tap on a row finishes the screen.
            mobile = intent.getStringExtra("mobile");
            tvSave.setVisibility(View.GONE);
        }
        ArrayList<UsersBean> data = new ArrayList<>();
        adapter = new ShopUserAdapter(R.layout.item_shopuserhd, data, this, getId);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(layoutManager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(adapter);
    }

    @Override
    public void resume() {

    }

    @Override
    public void doBusiness() {
        userlist();
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    /**
     * All clicks wired in the binder arrive here and are told apart by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                activity.finish();
                activity.overridePendingTransition(
                        R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            case R.id.ll_all:
                // Select-all sets every row's flag to "1" or to null together, and the icon
                // mirrors the new state. Single-row taps do not change checkall, so the next press
                // always flips the last select-all state.
                checkall = !checkall;
                List<UsersBean> data = adapter.getData();
                for (UsersBean users : data)
                    users.setFlag(checkall ? "1" : null);
                adapter.setNewData(data);
                iv_all.setImageResource(checkall ? R.drawable.icon_checked : R.drawable.iconyuanweixuanzhong);
                break;
            case R.id.tv_save_end2:
                back();
                break;
        }
    }

    private boolean checkall = false;
    private void back() {
        // Only flagged users are returned. Their flags are cleared first, so the caller receives
        // unmarked beans.
        ArrayList<UsersBean> data = ((ArrayList<UsersBean>) adapter.getData());
        ArrayList<UsersBean> newData = new ArrayList<>();
        for (UsersBean usersBean : data) {
            if (usersBean.isFlag() != null) {
                usersBean.setFlag(null);
                newData.add(usersBean);
            }
        }
        Intent intent = new Intent();
        intent.putExtra("users", newData);
        activity.setResult(RESULT_OK, intent);
        activity.finish();
        activity.overridePendingTransition(
                R.anim.layout_pre_in, R.anim.layout_pre_out);
    }

    @Override
    public void onItemClick(View view, UsersBean user) {
        if (adapter != null) {
            ArrayList<UsersBean> data = ((ArrayList<UsersBean>) adapter.getData());
            // pos was set to the row's index when userlist built the list, so it indexes the
            // adapter data directly. For example, a tap on the bean with pos 3 toggles
            // data.get(3).
            int findPos = user.getPos();
            // In multi mode a tap flips that row's flag and redraws the list. In single mode it
            // returns the tapped user and closes the screen.
            if (getId == -1) {
                data.get(findPos).setFlag(user.isFlag() == null ? "1" : null);
                adapter.setNewData(data);
            } else {
                Intent intent = new Intent();
                intent.putExtra("user", user);
                activity.setResult(RESULT_OK, intent);
                activity.finish();
                activity.overridePendingTransition(
                        R.anim.layout_pre_in, R.anim.layout_pre_out);
            }
        }
    }

    // 获取用户列表
    private void userlist() {

        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).
                        UserList("")
                        .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<User>>>() {
                    @Override
                    public void onNext(GlobalResponse<ArrayList<User>> result) {
                        // The session needs a login. The saved login data is replayed through
                        // ToolLogin, and callBack reloads the list afterwards.
                        if (result.code == 1011) {//登录
                            netType = 0;
                            LoginPost login = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                            toolLogin.jump(login, 0);
                        } else if (result.code == 0) {
                            ArrayList<User> data = result.data;
                            ArrayList<UsersBean> list = new ArrayList<>();
                            if (data != null) {
                                // Each server user becomes a UsersBean whose pos is its index,
                                // which onItemClick relies on. Each flag starts as null.
                                for (int i = 0, size = data.size(); i < size; i++) {
                                    UsersBean usersBean = new UsersBean();
                                    usersBean.setMobile(data.get(i).getMobile());
                                    usersBean.setName(data.get(i).getName());
                                    usersBean.setPos(i);
                                    usersBean.setFlag(null);
                                    // In multi mode, a user is marked if any preselected entry has
                                    // the same mobile. getMobile is called on each preselected
                                    // entry directly, so those entries are expected to carry a
                                    // mobile.
                                    if (getId == -1) {
                                        for (UsersBean users : shop) {
                                            if (users.getMobile().equals(data.get(i).getMobile()))
                                                usersBean.setFlag("1");
                                        }
                                    } else if (mobile != null && mobile.equals(data.get(i).getMobile()))
                                        usersBean.setFlag("1");
                                    list.add(usersBean);
                                }
                            }
                            // A null data list still replaces the rows, with an empty list.
                            adapter.setNewData(list);
                        } else {
                            // Any other code shows an error dialog and leaves the current rows in
                            // place.
                            String message = api2 + "shop/UserList"+ " 返回错误：" + result.message + "(" + result.code + ")";
                            ToolDialog.dialogShow(activity, result.code, result.message, message, 79831);
                        }
                    }
                }, activity, true, api2 + "shop/UserList "));
    }
}
