/*
 * Lets the user add a new employee, or view and edit an existing one, depending on whether the
 * "guid" extra, an employee mobile, is absent or present. initView sets the mode, the permission
 * flags and the shop grid. doBusiness loads local shop names and, in edit mode, fetches the
 * employee, whose data date() spreads into the form, user, addUser and the adapter. Picker screens
 * report back through onActivityResult, which updates user, addUser and the grid, while
 * onViewClicked validates input and dispatches save, delete, code and picker actions. Each network
 * call handles response code 1011 by setting netType and logging in again through ToolLogin with
 * callBack, which then repeats the request netType names.
 */
package cn.dradafen.base.hd.usershop;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.usershop.adapter.SelectAdapter;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.base.modle.DateTimeLogin;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.RoleGroupInfoSave;
import cn.dradafen.base.modle.SaveRoleBack;
import cn.dradafen.base.modle.Shop;
import cn.dradafen.base.modle.ShopDao;
import cn.dradafen.base.modle.User;
import cn.dradafen.base.modle.UserInfo;
import cn.dradafen.base.modle.UsersBean;
import cn.dradafen.base.modle.WorkTime;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.ToolAlert;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolEditText;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolSoft;
import cn.dradafen.base.utils.ToolSql;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.base.widget.recycler.RecycleInScrollView;
import cn.dradafen.label.R;

import java.util.ArrayList;

public class EmployeeAddActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_pas)
    TextView tvPas;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.met_user_name)
    EditText metUserName;
    @BindView(R.id.met_user_pass)
    EditText metUserPass;
    @BindView(R.id.ll_pwd)
    RelativeLayout ll_pwd;
    @BindView(R.id.ll_phone)
    RelativeLayout ll_phone;
    @BindView(R.id.v_pwd)
    View v_pwd;
    @BindView(R.id.met_user_mobile)
    EditText metUserMobile;
    @BindView(R.id.met_user_icode)
    EditText met_user_icode;
    @BindView(R.id.ll_icode)
    LinearLayout ll_icode;
    @BindView(R.id.met_user_mobile2)
    TextView metUserMobile2;
    @BindView(R.id.ll_phone2)
    RelativeLayout ll_phone2;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ll_save)
    TextView llSave;
    @BindView(R.id.bt_get)
    TextView btnGet;
    @BindView(R.id.tv_user_shop)
    TextView tv_user_shop;
    @BindView(R.id.ll_del)
    TextView ll_del;
    @BindView(R.id.gv_shop)
    RecycleInScrollView gv_shop;
    @BindView(R.id.fl_user)
    FrameLayout fl_user;
    @BindView(R.id.tv_role_group)
    RelativeLayout tv_role_group;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.ll_bottom)
   LinearLayout ll_bottom;
    /**
     * Holds the names of every locally stored Shop row, filled in doBusiness from shopDao.
     */
    private ArrayList<String> typesMain2;
    /**
     * Alias of this, used as the context for dialogs and as the liveness check in TimeCount;
     * destroy sets it to null.
     */
    private BaseActivity activity;
    /**
     * Mobile of the employee being edited, read from the "guid" extra. Null means add mode, and
     * each mode branch below tests it.
     */
    private String mobile;
    /**
     * Permission flags read in initView: user_right gates the role-group picker, and user_stop
     * gates the delete action.
     */
    private boolean user_right;
    private boolean user_stop;
    /**
     * The employee record being created or edited. In add mode it is built in initView; in edit
     * mode date() replaces it. The pickers mutate it, and it is put back into addUser on save.
     */
    private User user;
    /**
     * Read from ToolFile under the inherited phone value plus "cguid", and copied into the new
     * user in add mode.
     */
    private String cguid;
    /**
     * Gates both shop pickers; in edit mode, lacking it also makes the screen read-only.
     */
    private boolean user_edit;
    private SelectAdapter adapter;
    /**
     * Request body for adduser and UserUpDate, pairing user with the shop list shown in the grid.
     */
    private UserInfo addUser;
    private ShopDao shopDao;
    /**
     * 验证码重新时间类
     */
    private TimeCount timeCount;
    private ArrayList<Shop> data;
    /**
     * Body for SetWorkTime, built in the case 20 branch of onActivityResult and only in edit mode.
     */
    private WorkTime workTime;
    /**
     * Records which request last received code 1011, so callBack can repeat it: 0 UserInfo, 1
     * SetWorkTime, 2 GetIdentityCode, 3 DeleteUser, 4 UserUpDate, 5 adduser, 6 UserRoleSave.
     */
    private int netType = 0;
    /**
     * Handed to ToolLogin on code 1011. back() reruns the request matching netType, so each
     * handler sets netType before it starts the new login.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 0:
                    UserInfo();
                    break;
                case 1:
                    SetWorkTime();
                    break;
                case 2:
                    GetIdentityCode();
                    break;
                case 3:
                    DeleteUser();
                    break;
                case 4:
                    UserUpDate();
                    break;
                case 5:
                    adduser();
                    break;
                case 6:
                    UserRoleSave();
                    break;
            }
        }
    };
    /**
     * Role-group choice returned in the case 3 branch. When it is set, a successful adduser chains
     * into UserRoleSave instead of closing the screen.
     */
    private RoleGroupInfoSave roleGroupInfoSave = null;

    /**
     * Opens this screen for a result with request code 1 and mobile as the "guid" extra. It does
     * nothing when MyApplication reports that the top activity is already an EmployeeAddActivity,
     * so a repeated tap cannot stack a second copy.
     */
    public static void start(Activity activity, String mobile) {
        Intent intent = new Intent(activity, EmployeeAddActivity.class);
        intent.putExtra("guid", mobile);
        if (MyApplication.getInstance().activityTop() == null) {
            activity.startActivityForResult(intent, 1);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        } else if (!(MyApplication.getInstance().activityTop() instanceof EmployeeAddActivity)) {
            activity.startActivityForResult(intent, 1);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void destroy() {
        // Releases every held reference and stops the countdown, so its callbacks no longer run
        // against this screen. The adapter's data is emptied before the adapter itself is dropped.
        super.destroy();
        mobile = null;
        cguid = null;
        typesMain2 = null;
        if (adapter != null) {
            adapter.setNewData(null);
        }
        adapter = null;
        user_edit = false;
        user_right = false;
        activity = null;
        addUser = null;
        user = null;
        data = null;
        roleGroupInfoSave = null;
        if (timeCount != null) {
            // cancel stops any further onTick and onFinish callbacks from the timer.
            timeCount.cancel();
            timeCount.onFinish();
        }
        timeCount = null;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Reads the permissions and the "guid" extra, then sets up one of two modes before wiring
        // the shop grid and the listeners both modes share.
        WindowUtils.showRight(this);
        // A 60-second countdown with a one-second tick, started only when GetIdentityCode
        // succeeds.
        timeCount = new TimeCount(60000, 1000);
        activity = this;
      user_right= permisstionsUtils.getPermissions("user_right");
      user_stop= permisstionsUtils.getPermissions("user_stop");
        mobile = getIntent().getStringExtra("guid");
        user_edit = permisstionsUtils.getPermissions("user_edit");
        // Stored values are keyed with the inherited phone value as a prefix, so each signed-in
        // account reads its own cguid, sname and sguid.
        cguid = ToolFile.getString(phone + "cguid");
        // Add mode: a fresh User and UserInfo are prefilled with the stored company and shop ids,
        // the role-group row is shown, and the delete row and read-only mobile row are hidden.
        if (mobile == null) {
            //添加
            tvCenter.setText("新增员工");
            addUser = new UserInfo();
            tv_role_group.setVisibility(View.VISIBLE);
            String sname = ToolFile.getString(phone + "sname");
            String sguid = ToolFile.getString(phone+"sguid");
            tvName.setText("员工姓名");
            tvPhone.setText("员工手机号");
            tvPas.setText("员工初始密码");
            user = new User();
            user.setCguid(cguid);
            user.setSguid(sguid);
            user.setSname(sname);
            addUser.setUser(user);
            roleGroupInfoSave = null;
            ArrayList<UsersBean> shops = new ArrayList<>();
            // The stored shop is seeded into the grid only when its sguid differs from the fixed
            // GUID constant; otherwise the shop list starts empty.
            if(!sguid.equals("00000000-0000-0000-0000-000000000000")){
                UsersBean shop = new UsersBean();
                shop.setName(sname);
                shop.setSguid(sguid);
                shops.add(shop);
            }
            addUser.setShops(shops);
            ll_del.setVisibility(View.GONE);
            ll_phone2.setVisibility(View.GONE);
        } else {
            //编辑
            ll_phone2.setVisibility(View.VISIBLE);
            // Edit mode hides the password, code and editable mobile rows, and shows the mobile
            // read-only in metUserMobile2. The fields stay empty until UserInfo returns.
            ll_phone.setVisibility(View.GONE);
            v_pwd.setVisibility(View.GONE);
            ll_icode.setVisibility(View.GONE);
            ll_pwd.setVisibility(View.GONE);
            tvCenter.setText("编辑员工");
            ll_del.setVisibility(View.VISIBLE);
            // Without user_edit the screen becomes a viewer: the name field is greyed out and the
            // bottom bar is hidden.
            if (!user_edit) {
                tvCenter.setText("查看员工");
                ToolEditText.getInstance().stylegray(metUserName);
                ll_bottom.setVisibility(View.GONE);
            }
        }
        // In add mode the grid shares addUser's shop list, so the seeded shop appears at once. In
        // edit mode the grid starts empty until date() replaces its data.
        ArrayList<UsersBean> usersBeans = mobile == null ? addUser.getShops() : new ArrayList<UsersBean>();
        adapter = new SelectAdapter(R.layout.item_shopuser_selecthd,
                usersBeans);
        // The grid uses two columns in portrait and four in landscape.
        int spanCount = 2;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            spanCount = 4;
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, spanCount);
        // Auto-measure, a fixed size and disabled nested scrolling let the grid take its full
        // height and leave scrolling to the outer ScrollView.
        gridLayoutManager.setAutoMeasureEnabled(true);
        gv_shop.setLayoutManager(gridLayoutManager);
        gv_shop.setHasFixedSize(true);
        gv_shop.setNestedScrollingEnabled(false);
        gv_shop.setAdapter(adapter);
        metUserMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once the trimmed mobile is exactly 11 characters, its last four (substring from
                // index 7) become the default password, so 13812345678 gives 5678. Any other
                // length leaves the password as it was last set.
                if(metUserMobile!=null&&s!=null) {
                    if (s.toString().trim().length() == 11) {
                        String mobile = s.toString().trim();
                        String pwd = mobile.substring(7);
                        metUserPass.setText(pwd);
                    }
                }
            }
        });
        // Touching or dragging the form hides the keyboard; returning false still lets the
        // ScrollView handle the event and scroll.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ToolSoft.getInstance().hideKeyboard(activity);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        ToolSoft.getInstance().hideKeyboard(activity);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void keyboard() {
        super.keyboard();
    }

    /**
     * Applies a fetched UserInfo. The grid, addUser and user all come from it, so later edits and
     * UserUpDate act on the server's copy. The mobile is copied only when it is non-empty.
     */
    private void date(UserInfo data) {

        ArrayList<UsersBean> shops = data.getShops();
        adapter.setNewData(shops);
        this.addUser = data;
        user = data.getUser();
        tv_user_shop.setText(data.getUser().getSname());
        metUserName.setText(data.getUser().getName());
        if(!TextUtils.isEmpty(data.getUser().getMobile())) {
            metUserMobile2.setText(data.getUser().getMobile());
        }
        showTime(user.getWorktime()) ;
    }

    /**
     * worktime is JSON for a DateTimeLogin; a begin time of 09:00 and an end time of 18:00 display
     * as 09:00~18:00. A null, empty or {} value clears the field instead.
     */
    private void showTime(String worktime) {
        if (worktime != null && !worktime.equals("") && !worktime.equals("{}")) {
            DateTimeLogin dateTimeLogin = ToolGson.getInstance().jsonToBean(worktime, DateTimeLogin.class);
            tv_time.setText(dateTimeLogin.getBtime() + "~" +
                    dateTimeLogin.getEtime());
        } else {
            DateTimeLogin dateTimeLogin = new DateTimeLogin();
            tv_time.setText("");
        }
    }

    @Override
    public void doBusiness() {
        try {
            if (shopDao == null) {
                shopDao = MyApplication.getInstance().getDaoSession().getShopDao();
            }
            ArrayList<Shop> shops = (ArrayList<Shop>) shopDao.queryBuilder().list();
            typesMain2 = new ArrayList<>();
            if (shops != null) {
                for (Shop shop : shops) {
                    typesMain2.add(shop.getName());
                }
            }
        } catch (Exception ex) {
            ToolSql.getInstance().down(0, activity, ex);
        }

        if (mobile != null) {
            UserInfo();
        }
    }

    /**
     * Fetches the employee by mobile. On code 0, date() fills the screen.
     */
    private void UserInfo() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance()
                        .getApiService(api2).UserInfo(mobile).map(new HttpResultFuncAll<GlobalResponse<UserInfo>>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<UserInfo>>() {
                    @Override
                    public void onNext(GlobalResponse<UserInfo> commonListBaseBeanGlobalResponse) {
                        if (commonListBaseBeanGlobalResponse.code == 1011) {
                            // Code 1011 stores netType 0 and passes the saved loginPost to
                            // ToolLogin with callBack, which repeats UserInfo afterwards.
                            netType = 0;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null,2,callBack).jump(loginPost,0);
                        } else if (commonListBaseBeanGlobalResponse.code == 0) {
                            //请求数据成功设置数据
                            date(commonListBaseBeanGlobalResponse.data);
                        } else {
                            // Any other code shows a dialog with the server message, plus a text
                            // naming the endpoint and the code.
                            String massage = api2 + "sshop/UserInfo返回错误信息 ：" + commonListBaseBeanGlobalResponse.message + "(" + commonListBaseBeanGlobalResponse.code + ")";
                            ToolDialog.dialogShow(activity, commonListBaseBeanGlobalResponse.code, commonListBaseBeanGlobalResponse.message, massage, 79831);
                        }
                    }
                }, activity, false, api2 + "sshop/UserInfo"));

    }

   /**
    * Sends workTime right away in edit mode; success only shows a toast, and the screen stays
    * open.
    */
   private void SetWorkTime(){
       RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance()
                       .getApiService(api2).SetWorkTime(workTime).map(new HttpResultFuncAll<GlobalResponse>()),
               new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                   @Override
                   public void onNext(GlobalResponse commonListBaseBeanGlobalResponse) {
                       if (commonListBaseBeanGlobalResponse.code == 1011) {
                           netType = 1;
                           LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                           new ToolLogin(null,2,callBack).jump(loginPost,0);
                       } else if (commonListBaseBeanGlobalResponse.code == 0) {
                           ToolAlert.showShortToast("操作成功。");
                       } else {
                           String massage = api2 + "shop/SetWorkTime返回错误信息 ：" + commonListBaseBeanGlobalResponse.message + "(" + commonListBaseBeanGlobalResponse.code + ")";
                           ToolDialog.dialogShow(activity, commonListBaseBeanGlobalResponse.code, commonListBaseBeanGlobalResponse.message, massage, 79831);
                       }
                   }
               }, activity, false, api2 + "shop/SetWorkTime"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null)
            return;
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Replaces the whole shop list, in the grid always and in addUser when it exists.
                case 1: {
                    ArrayList<UsersBean> shops = (ArrayList<UsersBean>) data.getSerializableExtra("shops");
                    if (addUser != null)
                        addUser.setShops(shops);
                    adapter.setNewData(shops);
                }
                break;
                // A chosen default shop updates the label and user, and is also added to the grid
                // when its sguid is not there yet. For example, with shops A and B listed, picking
                // C appends C, while picking A changes only the default.
                case 2: {
                    UsersBean user = (UsersBean) data.getSerializableExtra("user");
                    tv_user_shop.setText(user.getName());
                    if (this.user != null) {
                        this.user.setSguid(user.getSguid());
                        this.user.setSname(user.getName());
                    }
                    // An empty grid gets a new one-item list, which addUser also takes.
                    if (adapter.getData().size() == 0) {
                        ArrayList<UsersBean> shops = new ArrayList<>();
                        UsersBean shop = new UsersBean();
                        shop.setName(user.getName());
                        shop.setSguid(user.getSguid());
                        shops.add(shop);
                        adapter.setNewData(shops);
                        addUser.setShops(shops);
                    } else {
                        boolean insert = false;
                        // The loop only flags a match; it does not stop early.
                        for (UsersBean shop : adapter.getData()) {
                            if (user.getSguid().equals(shop.getSguid())) {
                                insert = true;
                            }

                        }
                        if (!insert) {
                            // The adapter's own list is appended to and then set back, so the grid
                            // and addUser share that same list.
                            ArrayList<UsersBean> shops = (ArrayList<UsersBean>) adapter.getData();
                            UsersBean shop = new UsersBean();
                            shop.setName(user.getName());
                            shop.setSguid(user.getSguid());
                            shops.add(shop);
                            adapter.setNewData(shops);
                            addUser.setShops(shops);
                        }
                    }
                }
                break;
                case 3:
                    // The choice is only stored here; it is sent after adduser succeeds.
                    roleGroupInfoSave = (RoleGroupInfoSave) data.getSerializableExtra("roleGroupInfoSave");
                    break;
                // A new work time is shown at once and stored in user. In edit mode it is also
                // saved immediately through SetWorkTime for this one mobile; in add mode it
                // travels inside adduser's body.
                case 20:
                    String value = data.getStringExtra("value");
                    this.user.setWorktime(value);
                    showTime(value);
                    if (mobile != null) {
                        workTime = new WorkTime();
                        workTime.setWorktime(value);
                        ArrayList<String> mobiles = new ArrayList<>();
                        mobiles.add(mobile);
                        workTime.setMobiles(mobiles);
                        SetWorkTime();
                    }
                    break;
            }
        }
    }

    /**
     * Sends addUser; on success it returns RESULT_OK to the caller and closes with the back
     * animation.
     */
    private void UserUpDate() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance()
                        .getApiService(api2).UserUpDate(addUser).map(new HttpResultFuncAll<GlobalResponse>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse commonListBaseBeanGlobalResponse) {
                        if (commonListBaseBeanGlobalResponse.code == 1011) {
                            netType = 4;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null,2,callBack).jump(loginPost,0);
                        } else if (commonListBaseBeanGlobalResponse.code == 0) {
                            Intent intent = new Intent();
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                            overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                        } else {
                            String massage = api2 + " shop/UserUpDate 返回错误信息 ：" + commonListBaseBeanGlobalResponse.message + "(" + commonListBaseBeanGlobalResponse.code + ")";
                            ToolDialog.dialogShow(activity, commonListBaseBeanGlobalResponse.code, commonListBaseBeanGlobalResponse.message, massage, 79831);
                        }
                    }
                }, activity, true, api2 + " shop/UserUpDate"));

    }

    /**
     * Deletes the employee by mobile; on success it closes with RESULT_OK, the same way a save
     * does.
     */
    private void DeleteUser() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance()
                        .getApiService(api2).DeleteUser(mobile).map(new HttpResultFuncAll<GlobalResponse>()),
                new ProgressSubscriber<GlobalResponse>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse commonListBaseBeanGlobalResponse) {
                        if (commonListBaseBeanGlobalResponse.code == 1011) {
                            netType = 3;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null,2,callBack).jump(loginPost,0);
                        } else if (commonListBaseBeanGlobalResponse.code == 0) {
                            Intent intent = new Intent();
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                            overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                        } else {
                            String massage = MyApplication.getInstance().getApi() + " LoginService/DeleteUser 返回错误信息 ：" + commonListBaseBeanGlobalResponse.message + "(" + commonListBaseBeanGlobalResponse.code + ")";
                            ToolDialog.dialogShow(activity, commonListBaseBeanGlobalResponse.code, commonListBaseBeanGlobalResponse.message, massage, 79831);
                        }
                    }
                }, activity, true, MyApplication.getInstance().getApi() + " LoginService/DeleteUser"));
    }

    /**
     * Requests a code for the typed mobile through the default API service rather than api2.
     * Success starts timeCount, which keeps btnGet unclickable for 60 seconds.
     */
    private void GetIdentityCode() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance()
                        .getApiService().GetIdentityCode(metUserMobile.getText().toString()).map(new HttpResultFuncAll<GlobalResponse>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse commonListBaseBeanGlobalResponse) {
                        if (commonListBaseBeanGlobalResponse.code == 1011) {
                            netType = 2;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null,2,callBack).jump(loginPost,0);
                        } else if (commonListBaseBeanGlobalResponse.code == 0) {
                            timeCount.start();
                        } else {
                            String massage = MyApplication.getInstance().getApi() + "app/GetIdentityCode 返回错误信息 ：" + commonListBaseBeanGlobalResponse.message + "(" + commonListBaseBeanGlobalResponse.code + ")";
                            ToolDialog.dialogShow(activity, commonListBaseBeanGlobalResponse.code, commonListBaseBeanGlobalResponse.message, massage, 79831);
                        }
                    }
                }, activity, true, MyApplication.getInstance().getApi() + "app/GetIdentityCode"));
    }

    @OnClick({R.id.ll_back, R.id.ll_save, R.id.bt_get,R.id.ll_del,R.id.tv_user_shop, R.id.fl_user,R.id.tv_role_group,R.id.tv_time})
    public void onViewClicked(View view) {
        // Every bound click first hides the keyboard and clears focus from all four edit fields,
        // then branches on the view id.
        ToolSoft.getInstance().hideKeyboard(activity);
        metUserName.clearFocus();
        metUserPass.clearFocus();
        metUserMobile.clearFocus();
        met_user_icode.clearFocus();
        switch (view.getId()) {
            case R.id.bt_get:
                // Code request: the mobile must be non-empty and pass isMobileNO before
                // GetIdentityCode runs.
                if (TextUtils.isEmpty(metUserMobile.getText().toString())) {
                    ToolDialog.dialogShow(activity, "请输入手机号码");
                    return;
                }
                if (ToolString.getInstance().isMobileNO(metUserMobile.getText().toString().trim())) {
                    GetIdentityCode();
                } else {
                    ToolDialog.dialogShow(activity, "你输入的电话号码格式不正确");
                }
                break;
           case R.id.tv_role_group:
               // The role-group picker needs user_right. Add mode and edit mode call different
               // forms of RoleInfoActivity.start; edit mode passes the employee's mobile, or an
               // empty string while user is null.
               if (user_right) {
                   if(mobile==null){
                       RoleInfoActivity.start(this,-1,"-1",3);
                   }else{
                       RoleInfoActivity.start(this,-1,user!=null?user.getMobile():"");
                   }

               } else {
                   ToolDialog.dialogShow(activity, "没有权限");
               }
               break;
            case R.id.fl_user:
                // The shop-list picker is gated by user_edit and receives the grid's current list.
                if (user_edit) {
                    UserShopActivity.start(this, -1, "选择所属门店",
                            (ArrayList<UsersBean>) adapter.getData(), -1, null,-1,1);
                } else {
                    ToolDialog.dialogShow(activity, "没有权限");
                }
                break;
            case R.id.tv_time:
                // Work-time picker. When user has no worktime, a default DateTimeLogin is
                // serialized and passed instead, so the picker always gets JSON. The argument 20
                // matches the case 20 branch in onActivityResult.
                if(user!=null){
                    String worktime = user.getWorktime();
                    if (worktime != null && !worktime.equals("")&&!worktime.equals("{}")) {
                        DateTimeLogin dateTimeLogin = ToolGson.getInstance().jsonToBean(worktime,DateTimeLogin.class);
                        tv_time.setText(dateTimeLogin.getBtime() + "~" +
                                dateTimeLogin.getEtime());
                    } else {
                        DateTimeLogin dateTimeLogin = new DateTimeLogin();
                        worktime = ToolGson.getInstance().toJson(dateTimeLogin);
                        tv_time.setText("");
                    }
                    TimeSelectActivity.start(this,worktime,20);
                }
                break;
            case R.id.tv_user_shop:
                // The default-shop picker is gated by user_edit, preselects user's current sguid,
                // and does nothing until user exists.
                if (user_edit) {
                    if (user != null) {
                        UserShopActivity.start(this, 1, "选择默认门店",
                                null, -1, user.getSguid(),-1,2);
                    }
                } else {
                    ToolDialog.dialogShow(activity, "没有权限");
                }
                break;
            case R.id.ll_del:
                // An employee whose mobile equals phone cannot be deleted. Without user_stop, or
                // before the employee has loaded, the click does nothing, and with it a
                // confirmation dialog comes first.
                if(!mobile.equals(phone)) {
                    if (user_stop && user != null) {
                        DialogShowCancle dialogShowCancle = new DialogShowCancle(activity);
                        dialogShowCancle.setCanceledOnTouchOutside(true);
                        dialogShowCancle.setTitleText("确定删除员工" + user.getName() + "(" + mobile + ")?");
                        dialogShowCancle.setCancerClickListener(new DialogShowCancle
                                .OnCustomDialogClickListener() {
                            @Override
                            public void onClick(DialogShowCancle dialog) {
                                dialog.dismiss();
                            }
                        }).setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                            @Override
                            public void onClick(DialogShowCancle dialog) {
                                dialog.dismiss();
                                DeleteUser();
                            }
                        });
                        dialogShowCancle.show();
                    }
                }else{
                    ToolDialog.dialogShow(activity, "员工不能删除自己");
                }
                break;
            case R.id.ll_back:
                // Back closes the screen without setting a result.
                finish();
                overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            // Save checks its inputs in order and stops at the first failure with a dialog. Edit
            // mode then sends UserUpDate, and add mode sends adduser.
            case R.id.ll_save:
                if (mobile != null) {
                    if (TextUtils.isEmpty(metUserName.getText().toString())) {
                        ToolDialog.dialogShow(activity, "你输入的数据不能为空");
                        return;
                    }

                    if(TextUtils.isEmpty(metUserMobile2.getText().toString().trim())){
                        ToolDialog.dialogShow(activity, "你输入联系人电话号码不能为空");
                        return;
                    }
                    // A null sguid, or one equal to the fixed GUID constant, is rejected before
                    // anything is sent.
                    if(user.getSguid()==null||user.getSguid().equals("00000000-0000-0000-0000-000000000000")){
                        ToolDialog.dialogShow(activity, "你选择默认门店不能为空");
                        return;
                    }

                    if(!TextUtils.isEmpty(metUserMobile2.getText().toString().trim())){
                        if (!ToolString.getInstance().isMobileNO(metUserMobile2.getText().toString().trim())) {
                            ToolDialog.dialogShow(activity, "你输入的联系人电话号码格式不正确");
                            return;
                        }
                    }

                    // Only the name and contact mobile come from the form here; shops, the default
                    // shop and the work time are already in user and addUser from date() and the
                    // pickers.
                    user.setName(metUserName.getText().toString());
                    user.setMobile(metUserMobile2.getText().toString());
                    addUser.setUser(user);
                    UserUpDate();
                } else {
                    // Add mode requires a password, a code, a name, a mobile, a default shop and a
                    // mobile that passes isMobileNO.
                    if (TextUtils.isEmpty(metUserPass.getText().toString())) {
                        ToolDialog.dialogShow(activity, "你输入的数据不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(met_user_icode.getText().toString())) {
                        ToolDialog.dialogShow(activity, "你输入的数据不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(metUserName.getText().toString())) {
                        ToolDialog.dialogShow(activity, "你输入的数据不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(metUserMobile.getText().toString().trim())) {
                        ToolDialog.dialogShow(activity, "你输入的数据不能为空");
                        return;
                    }
                    if(TextUtils.isEmpty(metUserMobile.getText().toString().trim())){
                        ToolDialog.dialogShow(activity, "你输入联系人电话号码不能为空");
                        return;
                    }
                    if(user==null||user.getSguid()==null||user.getSguid().equals("00000000-0000-0000-0000-000000000000")){
                        ToolDialog.dialogShow(activity, "你选择默认门店不能为空");
                        return;
                    }
                    if(!TextUtils.isEmpty(metUserMobile.getText().toString().trim())){
                        if (!ToolString.getInstance().isMobileNO(metUserMobile.getText().toString().trim())) {
                            ToolDialog.dialogShow(activity, "你输入的联系人电话号码格式不正确");
                            return;
                        }
                    }
                    if(TextUtils.isEmpty(met_user_icode.getText().toString().trim())){
                        ToolDialog.dialogShow(activity, "你输入验证码不能为空");
                        return;
                    }
                    //保存员工数据
                    user.setPwd(metUserPass.getText().toString());
                    user.setName(metUserName.getText().toString());
                    user.setIcode(met_user_icode.getText().toString());
                    user.setMobile(metUserMobile.getText().toString());
                    // The mobile is stored as typed, untrimmed, although validation used the
                    // trimmed text.
                    addUser.setUser(user);
                    adduser();
                }
                break;
        }
    }

    /**
     * Second step of adding an employee with a role group: its success, not adduser's, closes the
     * screen with RESULT_OK.
     */
    private void UserRoleSave() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance()
                .getApiService(api2).UserRoleSave(roleGroupInfoSave).map(new HttpResultFuncAll<GlobalResponse<SaveRoleBack>>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<SaveRoleBack>>() {
                    @Override
                    public void onNext(GlobalResponse<SaveRoleBack> commonListBaseBeanGlobalResponse) {
                        if (commonListBaseBeanGlobalResponse.code == 1011) {
                            netType = 6;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null,2,callBack).jump(loginPost,0);
                        } else if (commonListBaseBeanGlobalResponse.code == 0) {
                            Intent intent = new Intent();
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                            overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                        } else {
                            String massage = api2 + " LoginService/adduser 返回错误信息 ：" + commonListBaseBeanGlobalResponse.message + "(" + commonListBaseBeanGlobalResponse.code + ")";
                            ToolDialog.dialogShow(activity, commonListBaseBeanGlobalResponse.code, commonListBaseBeanGlobalResponse.message, massage, 79831);
                        }
                    }
                }, activity, true, api2 + " LoginService/adduser"));
    }

    /**
     * Creates the employee from addUser.
     */
    private void adduser(){
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance()
                .getApiService(api2).adduser(addUser).map(new HttpResultFuncAll<GlobalResponse>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse commonListBaseBeanGlobalResponse) {
                        if (commonListBaseBeanGlobalResponse.code == 1011) {
                            netType = 5;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null,2,callBack).jump(loginPost,0);
                        } else if (commonListBaseBeanGlobalResponse.code == 0) {
                           // On success, a pending role group is given the new employee's mobile
                           // and name from the form and saved through UserRoleSave; without one,
                           // the screen closes right away.
                           if(roleGroupInfoSave!=null){
                               roleGroupInfoSave.setMobile(metUserMobile.getText().toString());
                               roleGroupInfoSave.setName(metUserName.getText().toString());
                               UserRoleSave();
                           }else{
                               Intent intent = new Intent();
                               setResult(Activity.RESULT_OK, intent);
                               finish();
                               overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                           }
                        } else {
                            String massage = MyApplication.getInstance().getApi() + " app/adduser 返回错误信息 ：" + commonListBaseBeanGlobalResponse.message + "(" + commonListBaseBeanGlobalResponse.code + ")";
                            ToolDialog.dialogShow(activity, commonListBaseBeanGlobalResponse.code, commonListBaseBeanGlobalResponse.message, massage, 79831);
                        }
                    }
                }, activity, true, MyApplication.getInstance().getApi() + " app/adduser "));

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_emphd;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void resume() {

    }

    /*
     * 定义一个倒计时的内部类
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // The guard skips view updates once activity is null or destroyed, because the timer
            // can fire after the screen is gone.
            if (activity == null || activity.isDestroyed())
                return;
            // Restores the button so that another code can be requested.
            btnGet.setText("获取验证码");
            btnGet.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            if (activity == null || activity.isDestroyed())
                return;
            btnGet.setClickable(false);
            // With 45,500 ms left, integer division by 1000 gives 45, so the label counts down in
            // whole seconds.
            btnGet.setText("(" + millisUntilFinished / 1000 + ") 秒后重发");
        }
    }
}
