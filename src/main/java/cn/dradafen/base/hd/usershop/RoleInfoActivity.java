/*
 * Shows and edits a permission set as two linked lists: the left list holds groups with a
 * tri-state check (2 all, 1 some, 0 none), and the right list holds the rights of the selected
 * group. The id and mobile extras pick the mode. An id other than -1 edits a role, with 0 meaning
 * a new role. Otherwise the mobile number edits one user's rights, and "-1" returns the edited set
 * to the caller instead of saving it. Data loads in doBusiness and is normalised by dosource.
 * Every click then rewrites the shared roleGroupInfoSave, postion, groups and rights before
 * refreshing both adapters.
 */
package cn.dradafen.base.hd.usershop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.usershop.adapter.RoleInfoLeftAdapter;
import cn.dradafen.base.hd.usershop.adapter.RoleInfoRightAdapter;
import cn.dradafen.base.hd.widget.dialog.DialogList;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.base.hd.widget.dialog.InputRemarkDialog;
import cn.dradafen.base.hd.widget.dialog.PopGvDateListDialog;
import cn.dradafen.base.modle.GvDate;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.RoleGroupCopy;
import cn.dradafen.base.modle.RoleGroupInfoSave;
import cn.dradafen.base.modle.SaveRoleBack;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.ToolAlert;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

import java.util.ArrayList;

/**
 * Implements both adapter click interfaces, so taps in the left and right lists come straight back
 * to this activity.
 */
public class RoleInfoActivity extends BaseActivity implements RoleInfoLeftAdapter.IOnItemClickListener, RoleInfoRightAdapter.IOnItemClickListener {
    Toolbar toolbar;
    TextView tvCenter;
    TextView tvSave;
    View tv_right_more;
    EditText met_role_name;
    RecyclerView lvLeft;
    RecyclerView lvRight;
    LinearLayout ll_root;
    LinearLayout ll_bottom;
    LinearLayout ll_name;
    /**
     * Single model shared by every handler; loaded responses replace it, and the save calls send
     * it whole.
     */
    private RoleGroupInfoSave roleGroupInfoSave;
    private RoleInfoLeftAdapter adapter;
    private RoleInfoRightAdapter adapterRight;
    private ArrayList<RoleGroupInfoSave.GroupsBean> groups;
    private ArrayList<RoleGroupInfoSave.GroupsBean.RightsBean> rights;
    /**
     * Index of the group whose rights fill the right list; dosource resets it to 0, and group
     * clicks set it from the item's position.
     */
    private int postion = 0;
    /**
     * Alias of this, used inside the anonymous callbacks and cleared in destroy.
     */
    private RoleInfoActivity activity;
    /**
     * Non-null only in user-rights mode, where "-1" stands for a user not yet saved.
     */
    private String mobile = null;
    /**
     * Role id from the intent: -1 selects user-rights mode, 0 a new role, and any other value an
     * existing role; onActivityResult may replace it with a picked role's id.
     */
    private int getId = 0;
    /**
     * Receives picks from the pop-up menu built in showOrder; message what 1 carries the chosen
     * GvDate, whose name tells copy which action to take.
     */
    private Handler mMyHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String str = ((GvDate) msg.obj).getName();
                    copy(str);
                    break;

            }
            return false;
        }
    });

    /**
     * Opens user-rights mode: the id extra is always -1 here, so initView keeps mobile. Nothing
     * starts when the top activity is already a RoleInfoActivity, so repeated taps do not stack
     * screens. No result is requested.
     */
    public static void start(Activity activity, int id, String mobile) {
        Intent intent = new Intent();
        intent.putExtra("id", -1);
        intent.setClass(activity, RoleInfoActivity.class);
        intent.putExtra("mobile", mobile);
        if (MyApplication.getInstance().activityTop() != null && MyApplication.getInstance().activityTop() instanceof RoleInfoActivity) {
            return;//如果最顶上的是RoleInfoActivity，则不再启动新的Activity。
        } else {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    /**
     * Like the overload above, but it passes the given id and waits for a result under the stack
     * request code; any id other than -1 makes initView drop mobile and open role mode.
     */
    public static void start(Activity activity, int id, String mobile, int stack) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.putExtra("mobile", mobile);
        intent.setClass(activity, RoleInfoActivity.class);
        if (MyApplication.getInstance().activityTop() != null && MyApplication.getInstance().activityTop() instanceof RoleInfoActivity) {
            return;//如果最顶上的是RoleInfoActivity，则不再启动新的Activity。
        } else {
            activity.startActivityForResult(intent, stack);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    /**
     * Role-mode entry with no mobile extra, so mobile stays null; id 0 opens an empty new role.
     */
    public static void start(Activity activity, int id, int stack) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.setClass(activity, RoleInfoActivity.class);
        if (MyApplication.getInstance().activityTop() != null && MyApplication.getInstance().activityTop() instanceof RoleInfoActivity) {
            return;//如果最顶上的是RoleInfoActivity，则不再启动新的Activity。
        } else {
            activity.startActivityForResult(intent, stack);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public void resume() {

    }

    /**
     * Empties both adapters and removes the handler's pending messages, so a late menu pick cannot
     * reach copy after teardown.
     */
    @Override
    public void destroy() {
        super.destroy();
        roleGroupInfoSave = null;
        if (adapter != null) {
            adapter.setNewData(null);
        }
        adapter = null;
        groups = null;
        if (adapterRight != null) {
            adapterRight.setNewData(null);
        }
        adapterRight = null;
        rights = null;
        if (mMyHandler != null) {
            mMyHandler.removeCallbacksAndMessages(null);
            mMyHandler = null;
        }
        getId = 0;
        activity = null;
        mobile = null;
        postion = 0;
        rights = null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_role_infohd;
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
    public void initView(View view, Bundle savedInstanceState) {
        WindowUtils.showRight300(this);
        mobile = getIntent().getStringExtra("mobile");
        getId = getIntent().getIntExtra("id", -1);
        // Any real id forces role mode, even when a mobile extra was also passed.
        if (getId != -1) mobile = null;
        activity = this;
        // Role mode hides the role picker and shows the name row; the more menu (copy, delete)
        // appears only for an existing role.
        if (mobile == null) {
            tvSave.setVisibility(View.GONE);
            ll_name.setVisibility(View.VISIBLE);
            if (getId == 0) {
                tvCenter.setText("新增角色");
                tv_right_more.setVisibility(View.GONE);
            } else {
                tvCenter.setText("编辑角色");
                tv_right_more.setVisibility(View.VISIBLE);
            }
        } else {
            // User mode shows the picker button that opens RoleListActivity and hides the name
            // row.
            tvSave.setText("选择角色");
            tv_right_more.setVisibility(View.GONE);
            ll_name.setVisibility(View.GONE);
            tvSave.setVisibility(View.VISIBLE);
            tvCenter.setText("编辑用户权限");
            if (mobile.equals("-1")) {
                tvCenter.setText("新增用户权限");
            }
        }


        ArrayList<RoleGroupInfoSave.GroupsBean> mData = new ArrayList<>();
        // Both adapters start on empty lists and receive real data from dosource after the load
        // returns; the right adapter reuses the left item layout.
        adapter = new RoleInfoLeftAdapter(R.layout.item_role_left_infohd, mData, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        lvLeft.setLayoutManager(layoutManager);
        lvLeft.setHasFixedSize(true);
        lvLeft.setNestedScrollingEnabled(false);
        lvLeft.setAdapter(adapter);

        ArrayList<RoleGroupInfoSave.GroupsBean.RightsBean> mDataRight = new ArrayList<>();
        adapterRight = new RoleInfoRightAdapter(R.layout.item_role_left_infohd, mDataRight, this);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(activity);
        layoutManager1.setSmoothScrollbarEnabled(true);
        layoutManager1.setAutoMeasureEnabled(true);
        lvRight.setLayoutManager(layoutManager1);
        lvRight.setHasFixedSize(true);
        lvRight.setNestedScrollingEnabled(false);
        lvRight.setAdapter(adapterRight);
    }

    @Override
    public void doBusiness() {
        // mobile is settled in initView, so this choice follows the mode; callBack also calls this
        // method to retry after a re-login.
        if (mobile == null) {
            initData(true);
        } else {
            initDate();
        }
    }

    /**
     * Loads one user's rights; for "-1" an empty string is sent in place of a number, and the
     * title keeps its add wording.
     */
    private void initDate() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager
                        .getInstance()
                        .getApiService(api2)
                        .UserRoleInfo(mobile.equals("-1") ? "" : mobile)
                        .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<RoleGroupInfoSave>>() {
                    @Override
                    public void onNext(GlobalResponse<RoleGroupInfoSave> response) {
                        // Code 1011 runs ToolLogin with the stored login data; netType 0 makes
                        // callBack rerun doBusiness once login calls back.
                        if (response.code == 1011) {
                            netType = 0;
                            LoginPost loginPos = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null, 2, callBack).jump(loginPos, 0);
                        } else if (response.code == 0) {
                            //正常
                            roleGroupInfoSave = response.data;
                            if (!mobile.equals("-1")) {
                                tvCenter.setText(roleGroupInfoSave.getName());
                            }
                            dosource();

                        } else {
                            // Any other code shows a dialog with the endpoint, message and code,
                            // and leaves the current model unchanged.
                            String msg = api2 + "company/UserRoleInfo 返回错误：" + response.message + "(" + response.code + ")";
                            ToolDialog.dialogShow(activity, response.code, response.message, msg, 79831);
                        }

                    }
                }, activity, true, api2 + "company/UserRoleInfo"));
    }

    /**
     * Replays the request that got code 1011; each request sets netType to its own number just
     * before jumping to login.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 0:
                    doBusiness();
                    break;
                case 1:
                    RoleGroupSaveRole();
                    break;
                case 2:
                    UserRoleSave();
                    break;
                case 3:
                    RoleGroupCopy();
                    break;
                case 4:
                    del();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Read by callBack: 0 load, 1 role save, 2 user save, 3 copy, 4 delete.
     */
    private int netType = 0;

    /**
     * Loads a role's groups and rights by id. In role mode the response replaces the model; in
     * user mode only its groups are merged into the user's model.
     */
    private void initData(boolean showProgress) {

        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).RoleGroupInfo(getId + "")
                        .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<RoleGroupInfoSave>>() {
                    @Override
                    public void onNext(GlobalResponse<RoleGroupInfoSave> response) {
                        if (response.code == 1011) {
                            netType = 0;
                            LoginPost loginPos = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null, 2, callBack).jump(loginPos, 0);
                        } else if (response.code == 0) {
                            //正常
                            if (mobile == null) {
                                roleGroupInfoSave = response.data;
                                // The current id is written onto the model so RoleGroupCopy can
                                // send it as the source id.
                                roleGroupInfoSave.setId(getId);
                                dosource();
                            } else {
                                RoleGroupInfoSave roleGroupInfoSave = response.data;
                                soureForEmployee(roleGroupInfoSave);
                            }
                        } else {
                            String msg = api2 + "company/RoleGroupInfo 返回错误：" + response.message + "(" + response.code + ")";
                            ToolDialog.dialogShow(activity, response.code, response.message, msg, 79831);
                        }

                    }
                }, activity, showProgress, api2 + "company/RoleGroupInfo"));
    }

    /**
     * Rebuilds both lists from the model: it computes each group's check, selects the first group,
     * numbers the groups and shows the first group's rights. It needs at least one group, because
     * groups.get(0) is read.
     */
    private void dosource() {
        postion = 0;
        if (mobile != null || getId == 0) {
            source();
        } else {
            // An existing role puts its name in the editor and moves the cursor to the end of the
            // text.
            met_role_name.setText(roleGroupInfoSave.getName());
            met_role_name.setSelection(met_role_name.getText().toString().length());
            source();
        }

        groups = roleGroupInfoSave.getGroups();
        groups.get(0).setSelect(true);
        int size = groups.size();
        for (int i = 0; i < size; i++) {
            // Positions must match list indexes, because the click handlers read
            // item.getPosition() to index back into groups.
            groups.get(i).setPosition(i);
        }
        adapter.setNewData(groups);
        right();
    }

    /**
     * Derives each group's check from its rights. A right valued cannoteditprice counts as checked
     * when it is off. Example: rights on, on, and cannoteditprice off count 3 of 3, giving check
     * 2; with cannoteditprice on, the count is 2 of 3, giving check 1.
     */
    public void source() {
        int size = roleGroupInfoSave.getGroups().size();
        int itemSize = 0;
        int check = 0;
        for (int i = 0; i < size; i++) {
            ArrayList<RoleGroupInfoSave.GroupsBean.RightsBean> rights = roleGroupInfoSave.getGroups().get(i).getRights();
            itemSize = rights.size();
            check = 0;
            for (int j = 0; j < itemSize; j++) {
                boolean is = rights.get(j).isRight();
                if (rights.get(j).getValue() != null && rights.get(j).getValue().equals("cannoteditprice")) {
                    is = !is;
                }
                if (is) {
                    check++;
                }
            }
            //2 全选，1 部分选中，0 未选
            if (check == itemSize) {
                // A group with no rights counts 0 of 0, which also lands here and yields 2.
                check = 2;
            } else if (check == 0) {
                check = 0;
            } else {
                check = 1;
            }
            roleGroupInfoSave.getGroups().get(i).setCheck(check);
        }

    }

    private void right() {
        // Shows the rights of the group at postion; positions are reset so OnViewCheckRightClick
        // can index rights by them.
        rights = roleGroupInfoSave.getGroups().get(postion).getRights();
        int size = rights.size();
        for (int i = 0; i < size; i++) {
            rights.get(i).setPosition(i);
        }
        adapterRight.setNewData(rights);
    }

    /**
     * One handler serves the four views bound with listeners, chosen by view id.
     */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_back:
                intent = new Intent();
                // Back always returns RESULT_OK with an empty intent, the same as the hardware
                // back key.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            case R.id.tv_right_more://更多：复制、删除
                showOrder();
                break;
            case R.id.tv_save:
                // Request code 1 matches the check in onActivityResult, which then loads the
                // picked role's rights.
                RoleListActivity.start(this, 1);
                break;
            case R.id.ll_bottom:
                if (mobile == null) {
                    //保存
                    if (TextUtils.isEmpty(met_role_name.getText().toString())) {
                        ToolDialog.dialogShow(activity, "请输入角色名称");
                    } else {
                        roleGroupInfoSave.setName(met_role_name.getText().toString());
                        RoleGroupSaveRole();
                    }
                } else {
                    // A new user is not saved here: the edited model goes back to the caller in
                    // the result intent under the key roleGroupInfoSave.
                    if (mobile.equals("-1")) {
                        intent = new Intent();
                        intent.putExtra("roleGroupInfoSave", roleGroupInfoSave);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    } else {
                        UserRoleSave();
                    }
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns that carry no intent are ignored.
        if (data == null) {
            return;
        }
        // Only a picked role (request 1) is handled. Its id replaces getId and initData reloads;
        // because mobile is non-null here, the response goes to soureForEmployee.
        if (resultCode == RESULT_OK && requestCode == 1) {
            getId = data.getIntExtra("id", 0);
            initData(true);
        }
    }

    /**
     * Swaps the picked role's groups into the user's model, clears the selection flag at the old
     * postion, then rebuilds through dosource, which selects group 0.
     */
    private void soureForEmployee(RoleGroupInfoSave roleGroupInfoSave) {
        this.roleGroupInfoSave.setGroups(roleGroupInfoSave.getGroups());
        this.roleGroupInfoSave.getGroups().get(postion).setSelect(false);
        dosource();
    }

    /**
     * Name typed for a copy; RoleGroupCopy reads it, including on a retry after login.
     */
    String etRemark;
    DialogList ppMenuView = null;

    /**
     * Acts on the pop-up choice. The copy entry asks for a new name and sends the copy; the delete
     * entry asks for confirmation and then deletes.
     */
    private void copy(String str) {
        if (str.trim().equals("复制")) {
            InputRemarkDialog inputRemarkDialog = new InputRemarkDialog(activity, "");
            inputRemarkDialog.setCanceledOnTouchOutside(true);
            inputRemarkDialog.setTitleText("请输入复制角色的名称");
            inputRemarkDialog.setOkClickListener(new InputRemarkDialog.OnCustomDialogClickListener() {
                @Override
                public void onClick(InputRemarkDialog dialog) {
                    dialog.dismiss();
                    etRemark = dialog.getEt_dialog_remark().getText().toString().trim();

                    // A blank name only shows a message, and etRemark is left empty.
                    if (!etRemark.trim().equals("")) {//输入内容不为空
                        RoleGroupCopy();
                    } else {
                        ToolDialog.dialogShow(activity, "输入复制角色名称不能为空");
                    }
                }
            }).setCancerClickListener(new InputRemarkDialog.OnCustomDialogClickListener() {
                @Override
                public void onClick(InputRemarkDialog dialog) {
                    dialog.dismiss();

                }
            });
            inputRemarkDialog.show();
        } else if (str.trim().equals("删除")) {
            // Roles flagged issys cannot be deleted, so no confirm dialog is shown for them.
            if (roleGroupInfoSave.issys) {
                ToolDialog.dialogShow(activity, "系统角色不能被删除");
            } else {
                DialogShowCancle dialogShowCancle = new DialogShowCancle(activity);
                dialogShowCancle.setCanceledOnTouchOutside(true);
                dialogShowCancle.setTitleText("确定删除角色 " + roleGroupInfoSave.getName() + "?");
                dialogShowCancle.setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShowCancle dialog) {
                        dialog.dismiss();
                    }
                }).setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShowCancle dialog) {
                        dialog.dismiss();
                        del();
                    }
                });
                dialogShowCancle.show();
            }

        }

    }

    /**
     * Sends the whole model as this user's rights; on success the screen closes without setting a
     * result.
     */
    private void UserRoleSave() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager
                        .getInstance()
                        .getApiService(api2)
                        .UserRoleSave(roleGroupInfoSave)
                        .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<SaveRoleBack>>() {
                    @Override
                    public void onNext(GlobalResponse<SaveRoleBack> response) {
                        if (response.code == 1011) {
                            netType = 2;
                            LoginPost loginPos = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null, 2, callBack).jump(loginPos, 0);
                        } else if (response.code == 0) {
                            //正常
                            ToolAlert.showShortToast("用户" + roleGroupInfoSave.getName() + "权限设置成功。");
                            activity.finish();


                        } else {
                            String msg = api2 + "company/UserRoleSave 返回错误：" + response.message + "(" + response.code + ")";
                            ToolDialog.dialogShow(activity, response.code, response.message, msg, 79831);
                        }

                    }
                }, activity, true, api2 + "company/UserRoleSave "));
    }

    /**
     * Deletes the role by getId; on success it shows a toast and closes with RESULT_OK.
     */
    private void del() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).RoleGroupDelete(getId + "")
                        .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse response) {
                        if (response.code == 1011) {
                            netType = 4;
                            LoginPost loginPos = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null, 2, callBack).jump(loginPos, 0);
                        } else if (response.code == 0) {
                            //正常
                            ToolAlert.showShortToast("角色" + roleGroupInfoSave.getName() + "删除成功。");
                            Intent intent = new Intent();
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);


                        } else {
                            String msg = api2 + "company/RoleGroupDelete 返回错误：" + response.message + "(" + response.code + ")";
                            ToolDialog.dialogShow(activity, response.code, response.message, msg, 79831);
                        }

                    }
                }, activity, true, api2 + "company/RoleGroupDelete"));
    }

    /**
     * Copies the role under the name in etRemark, using the model's id as the source; the toast
     * uses the name returned for the new role.
     */
    private void RoleGroupCopy() {
        RoleGroupCopy roleGroupCopy = new RoleGroupCopy();
        roleGroupCopy.setDestname(etRemark);
        roleGroupCopy.setSourceid(roleGroupInfoSave.getId() + "");
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).RoleGroupCopy(roleGroupCopy)
                        .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<RoleGroupInfoSave>>() {
                    @Override
                    public void onNext(GlobalResponse<RoleGroupInfoSave> response) {
                        if (response.code == 1011) {
                            netType = 3;
                            LoginPost loginPos = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null, 2, callBack).jump(loginPos, 0);
                        } else if (response.code == 0) {
                            //正常
                            ToolAlert.showShortToast("角色" + response.data.getName() + "复制成功。");
                            Intent intent = new Intent();
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);

                        } else {
                            String msg = api2 + "company/RoleGroupCopy 返回错误：" + response.message + "(" + response.code + ")";
                            ToolDialog.dialogShow(activity, response.code, response.message, msg, 79831);
                        }

                    }
                }, activity, true, api2 + "company/RoleGroupCopy"));
    }

    /**
     * Saves the edited role model. Success closes with RESULT_OK; other codes show the error
     * dialog and keep the screen open.
     */
    private void RoleGroupSaveRole() {

        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).RoleGroupSaveRole(roleGroupInfoSave)
                        .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<RoleGroupInfoSave>>() {
                    @Override
                    public void onNext(GlobalResponse<RoleGroupInfoSave> response) {
                        if (response.code == 1011) {
                            netType = 1;
                            LoginPost loginPos = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null, 2, callBack).jump(loginPos, 0);
                        } else if (response.code == 0) {
                            //正常
                            ToolAlert.showShortToast("角色" + roleGroupInfoSave.getName() + "保存成功。");
                            Intent intent = new Intent();
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);

                        } else {
                            String msg = api2 + "company/RoleGroupSaveRole 返回错误：" + response.message + "(" + response.code + ")";
                            ToolDialog.dialogShow(activity, response.code, response.message, msg, 79831);
                        }

                    }
                }, activity, true, api2 + "company/RoleGroupSaveRole"));
    }

    /**
     * Builds a two-entry menu (copy, delete) anchored under the more button; the pick comes back
     * through mMyHandler with what 1.
     */
    private void showOrder() {
        ArrayList<GvDate> mDataM = new ArrayList<>();
        ArrayList<GvDate> list = new ArrayList<>();
        list.add(new GvDate("复制", "0"));
        list.add(new GvDate("删除", "0"));
        PopGvDateListDialog popDialog = new PopGvDateListDialog(activity, list, mMyHandler, 1);
        popDialog.showAsDropDown(this.tv_right_more);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled like the back view and always closes with RESULT_OK.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent();
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Tapping a group's checkbox toggles the whole group: full (2) becomes none (0), and partial
     * or none becomes full. Each right is set to match, and the group becomes the one shown on the
     * right.
     */
    @Override
    public void onViewCheckClick(View view, RoleGroupInfoSave.GroupsBean item) {
        //选择大组
        if (item == null) return;
        postion = item.getPosition();

        groups = roleGroupInfoSave.getGroups();
        RoleGroupInfoSave.GroupsBean groupsBean = roleGroupInfoSave.getGroups().get(postion);
        int check = groupsBean.getCheck();
        //点击勾选，如果全勾选，则取消选择，如果 不是全勾选 或未勾选，均是勾选此行的所有
        if (check == 2) {
            roleGroupInfoSave.getGroups().get(postion).setCheck(0);
        } else {
            roleGroupInfoSave.getGroups().get(postion).setCheck(2);
        }
        check = roleGroupInfoSave.getGroups().get(postion).getCheck();
        int size = adapter.getData().size();
        for (int i = 0; i < size; i++) {
            groups.get(i).setSelect(false);
        }
        groups.get(postion).setSelect(true);

        // Groups listed in productPriceLeft switch cost price on first, whether the toggle fills
        // the group or clears it.
        if (productPriceLeft(groups.get(postion).getValue())) {
            checkPoductPrice();
        }

        int s = groups.get(postion).getRights().size();
        for (int j = 0; j < s; j++) {
            // check now holds the new value, so 2 turns every right on and 0 turns every right
            // off.
            groups.get(postion).getRights().get(j).setRight(!(check == 0));
        }
        ArrayList<RoleGroupInfoSave.GroupsBean> groups = roleGroupInfoSave.getGroups();
        int size1 = groups.size();
        for (int i = 0; i < size1; i++) {
            groups.get(i).setPosition(i);
        }
        adapter.setNewData(groups);
        right();
    }

    /**
     * Tapping a group row only moves the selection and shows that group's rights; no check state
     * changes.
     */
    @Override
    public void onViewSelctClick(View view, RoleGroupInfoSave.GroupsBean item) {
        //选择大组
        if (item == null) return;
        postion = item.getPosition();

        groups = roleGroupInfoSave.getGroups();
        int size = adapter.getData().size();
        for (int i = 0; i < size; i++) {
            groups.get(i).setSelect(false);
            groups.get(i).setPosition(i);
        }
        groups.get(postion).setSelect(true);
        adapter.setNewData(groups);
        right();
    }

    /**
     * @return 是否是开通"允许查看商品成本价"【需要联动成本价】开关项
     */
    public boolean productPriceLeft(String value) {
        // Called with a group's own value from onViewCheckClick, whereas productPrice receives a
        // joined group_right string; both compare against the same buyorder names.
        return value.equals("buyorder_return") || value.equals("buyorder_print")
                || value.equals("buyorder_printtemp") || value.equals("buyorder_share");
    }

    /**
     * @return 是否是开通"允许查看商品成本价"【需要联动成本价】开关项
     */
    public boolean productPrice(String value) {
        // The two product entries let rights in the product group trigger the cost-price link too;
        // for example, group product with right sku joins to product_sku and matches.
        return value.equals("buyorder_return") || value.equals("buyorder_print") || value.equals("buyorder_printtemp")
                || value.equals("buyorder_share") || value.equals("product_sku") || value.equals("product_supplierpriceset");
    }

    /**
     * Toggles one right in the shown group and applies the cost-price links through getCheck. It
     * then recomputes the group's check the same way source does, with cannoteditprice inverted,
     * and refreshes both lists.
     */
    @Override
    public void OnViewCheckRightClick(View view, RoleGroupInfoSave.GroupsBean.RightsBean item) {
        if (adapterRight == null) return;
        if (item == null) return;
        rights = roleGroupInfoSave.getGroups().get(postion).getRights();
        int position = item.getPosition();
        int check = 0;
        // getCheck returns the flipped value and may change other rights first, so it must run
        // before the flip is stored.
        boolean is = getCheck(position, rights);
        groups = roleGroupInfoSave.getGroups();
        rights.get(position).setRight(is);
        rights.get(position).setRight(is);

        int itemSize = rights.size();
        check = 0;
        for (int i = 0; i < itemSize; i++) {
            boolean isTrue = rights.get(i).isRight();
            if (rights.get(i).getValue() != null && rights.get(i).getValue().equals("cannoteditprice")) {
                isTrue = !isTrue;
            }
            if (isTrue) {
                check++;
            }
        }
        //2 全选，1 部分选中，0 未选
        if (check == itemSize) {
            check = 2;
        } else if (check == 0) {
            check = 0;
        } else {
            check = 1;
        }
        // Only the shown group's check is updated here; other groups touched by the cost-price
        // links get theirs from check or checkPoductPrice.
        if (check != groups.get(postion).getCheck()) {
            groups.get(postion).setCheck(check);
        }
        groups.get(postion).setRights(rights);
        int size = groups.size();
        for (int i = 0; i < size; i++) {
            groups.get(i).setPosition(i);
        }
        adapter.setNewData(groups);
        roleGroupInfoSave.setGroups(groups);
        int s = rights.size();
        for (int i = 0; i < s; i++) {
            rights.get(i).setPosition(i);
        }
        adapterRight.setNewData(rights);
    }

    /**
     * The key joins the group value and the right value with an underscore; for example, product
     * and costprice give product_costprice. Any toggle of a linked right forces cost price on, and
     * switching cost price off (is true) clears the linked rights. Returns the right's new state.
     */
    private boolean getCheck(int position, ArrayList<RoleGroupInfoSave.GroupsBean.RightsBean> rights) {
        boolean is = rights.get(position).isRight();
        String s = roleGroupInfoSave.getGroups().get(postion).getValue() + "_" + rights.get(position).getValue();
        if (productPrice(s)) {
            //如果是成本价【需要联动成本价】开关项
            checkPoductPrice();

        } else if (s.equals("product_costprice")) {//关闭成本价时，关联的权限一并取消
            if (is) {
                ToolAlert.showShortToast("与成本价相关联权限已取消。");
                checkPoductPrice2();
            }

        }
        return !is;
    }

    /**
     * Turns off every linked right that is on, in any group, and refreshes that group's check
     * through check; it matches the same six joined names as productPrice.
     */
    public void checkPoductPrice2() {
        ArrayList<RoleGroupInfoSave.GroupsBean> groupss = roleGroupInfoSave.getGroups();
        int size = groupss.size();
        for (int i = 0; i < size; i++) {
            ArrayList<RoleGroupInfoSave.GroupsBean.RightsBean> rights = groupss.get(i).getRights();
            int s = rights.size();
            for (int j = 0; j < s; j++) {
                String ss = groupss.get(i).getValue() + "_" + rights.get(j).getValue();

                if (rights.get(j).isRight() == true) {
                    if (ss.equals("buyorder_return")) {
                        rights.get(j).setRight(false);
                        check(i, s, rights);
                    } else if (ss.equals("buyorder_print")) {
                        rights.get(j).setRight(false);
                        check(i, s, rights);
                    } else if (ss.equals("buyorder_printtemp")) {
                        rights.get(j).setRight(false);
                        check(i, s, rights);
                    } else if (ss.equals("buyorder_share")) {
                        rights.get(j).setRight(false);
                        check(i, s, rights);
                    } else if (ss.equals("product_sku")) {
                        rights.get(j).setRight(false);
                        check(i, s, rights);
                    } else if (ss.equals("product_supplierpriceset")) {
                        rights.get(j).setRight(false);
                        check(i, s, rights);
                    }
                }
            }
        }
    }

    /**
     * Recomputes group i's check from a plain count of its rights, so 2 of 6 on gives 1 and 6 of 6
     * gives 2, then stores the rights back into the model.
     */
    private void check(int i, int itemSize, ArrayList<RoleGroupInfoSave.GroupsBean.RightsBean> rights) {
        groups = roleGroupInfoSave.getGroups();
        int check = 0;
        for (int q = 0; q < itemSize; q++) {
            boolean isTrue = rights.get(q).isRight();
            if (isTrue) {
                check++;
            }
        }
        //2 全选，1 部分选中，0 未选
        if (check == itemSize) {
            check = 2;
        } else if (check == 0) {
            check = 0;
        } else {
            check = 1;
        }
        if (check != groups.get(i).getCheck()) {
            groups.get(i).setCheck(check);
        }
        groups.get(i).setRights(rights);
        roleGroupInfoSave.setGroups(groups);
    }


    /**
     * 用于处理联动：如果有"允许查看商品成本价"【需要联动成本价】 操作权限，那么"成本价"相关权限必打开
     */
    public void checkPoductPrice() {
        // Finds the first product_costprice right in any group and switches it on with a toast if
        // it was off. It updates that group's check and returns, leaving other rights untouched.
        ArrayList<RoleGroupInfoSave.GroupsBean> groupss = roleGroupInfoSave.getGroups();
        int size = groupss.size();
        int checkTemp = 0;
        for (int i = 0; i < size; i++) {
            ArrayList<RoleGroupInfoSave.GroupsBean.RightsBean> rights = groupss.get(i).getRights();
            int s = rights.size();
            for (int j = 0; j < s; j++) {
                String ss = groupss.get(i).getValue() + "_" + rights.get(j).getValue();
                if (ss.equals("product_costprice")) {
                    if (rights.get(j).isRight() == false) {
                        ToolAlert.showShortToast("成本价权限被选中。");
                        rights.get(j).setRight(true);
                        int RightsSize = rights.size();
                        int checkCount = 0;
                        // Counts every right in that group; for example, 4 of 5 on gives 1, and 5
                        // of 5 gives 2.
                        for (int k = 0; k < s; k++) {
                            boolean isQQ = rights.get(k).isRight();
                            if (isQQ) {
                                checkCount++;
                            }
                        }
                        checkTemp = 0;
                        //2 全选，1 部分选中，0 未选
                        if (checkCount == RightsSize) {
                            checkTemp = 2;
                        } else if (checkCount == 0) {
                            checkTemp = 0;
                        } else {
                            checkTemp = 1;
                        }
                        if (checkTemp != groupss.get(i).getCheck()) {
                            groupss.get(i).setCheck(checkTemp);
                        }
                    }
                    groupss.get(i).setRights(rights);
                    roleGroupInfoSave.setGroups(groupss);
                    // Returns after the first match, so at most one cost-price right changes per
                    // call.
                    return;
                }
            }
        }


    }

}
