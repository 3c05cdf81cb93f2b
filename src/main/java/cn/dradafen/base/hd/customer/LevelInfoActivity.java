/*
 * Screen for adding or editing one level record, titled as a member level when the client type is
 * 1 and as a supplier level otherwise. start passes the client type and an optional Level through
 * the intent. initView reads them, fills in a default Level when none was passed, and dosource
 * copies the values into the views. onViewClicked handles every button. Rate and price are edited
 * through keypad dialogs, while save and delete call the server. A success result returns
 * RESULT_OK and closes the screen. Code 1011 triggers a re-login whose callback repeats the
 * request recorded in netType.
 */
package cn.dradafen.base.hd.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.widget.dialog.KeyboardViewDialog;
import cn.dradafen.base.modle.Level;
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

/**
 * 会员等级
 *
 */
public class LevelInfoActivity extends BaseActivity {

    EditText metName;
    TextView tv_rate;
    TextView tv_price;
    TextView ll_del;
    ToggleButton tgbtn_defaultlevel;
    Toolbar toolbar;
    TextView tvCenter;

    private Level level;
    private LevelInfoActivity activity;
    private String cguid;

    private int clenttype = 1;


    //跳转
    public static void start(Activity activity, int clientType, Level level, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, LevelInfoActivity.class);
        // Key "id" carries the client type. initView reads it back with 1 as the default.
        intent.putExtra("id", clientType);
        intent.putExtra("Level", level);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof LevelInfoActivity)) {
            activity.startActivityForResult(intent, requestCode);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        cguid = null;
        activity = null;
        level = null;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public int bindLayout() {
        return R.layout.act_level_infohd;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        activity = this;

        WindowUtils.showRight300(this);

        level = (Level) getIntent().getSerializableExtra("Level");
        clenttype = getIntent().getIntExtra("id", 1);

        // A new level has nothing on the server to delete, so the delete button is shown only when
        // editing.
        if (level == null) {
            ll_del.setVisibility(View.GONE);
        } else {
            ll_del.setVisibility(View.VISIBLE);
        }


        // The title combines the mode and the type, e.g. no level passed with client type 2 gives
        // "新增供应商等级".
        tvCenter.setText((level == null ? "新增" : "编辑") + (clenttype == 1 ? "会员等级" : "供应商等级"));

        // The cguid is read from ToolFile under a key made of phone followed by "cguid", and is
        // stamped on a new level.
        cguid = ToolFile.getString(phone + "cguid");
        // A new level starts with id 0, price 0, rate 100, an empty name, not default, and the
        // passed client type.
        if (level == null) {
            level = new Level();
            level.setCguid(cguid);
            level.setClienttype(clenttype);
            level.setGuid("00000000-0000-0000-0000-000000000000");
            level.setId(0);
            level.setIsdefault(false);
            level.setName("");
            level.setPrice(0);
            level.setRate(100);
        }

        // This must run after the block above, because dosource dereferences level.
        dosource();
    }

    @Override
    public void resume() {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    /**
     * Price is shown through ToolString's formatter, while rate is shown as a plain integer.
     */
    private void dosource() {
        metName.setText(level.getName()); //名称
        tv_price.setText(ToolString.getInstance().formatString(level.getPrice()).toString()); //价格
        tv_rate.setText(level.getRate() + ""); //比例
        tgbtn_defaultlevel.setChecked(level.isIsdefault());//默认等级
    }


    /**
     * Writes the toggle state straight into level, so the value is sent on the next save.
     */
    void tgbtn_defaultlevelChanged(CompoundButton buttonView, boolean isChecked) {
        if (level != null) level.setIsdefault(isChecked);
    }

    /**
     * After a re-login, this repeats whichever request was interrupted: 0 means save and 1 means
     * delete.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 0:
                    LevelSave_V1();
                    break;
                case 1:
                    LevelDelete();
                    break;
            }
        }
    };

    /**
     * Set in each request's 1011 branch just before the re-login, so the callback knows which call
     * to replay.
     */
    private int netType = 0;

    public void onViewClicked(View view) {
        metName.clearFocus();
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.ll_save: //保存
                // The name is copied from the field only at save time, while rate and price are
                // written to level as soon as their dialogs are confirmed.
                level.setName(metName.getText().toString());
                LevelSave_V1();
                break;

            case R.id.ll_del: //删除
                if (level != null)
                    LevelDelete();
                break;

            case R.id.tv_rate: {
                // The dialog opens with the stored rate, not the displayed text.
                final KeyboardViewDialog dialog = new KeyboardViewDialog(activity,
                        level.getRate() + ""
                        , "请输入折扣 ");
                dialog.setCanceledOnTouchOutside(true);

                dialog.setTitleText("请输入折扣 ");
                dialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                            @Override
                            public void onClick(KeyboardViewDialog dialog) {
                                dialog.dismiss();
                                String text = dialog.getText();
                                // Empty input stays 0, and any value below 1 is raised to 1. For
                                // example, "0" becomes 1 and "85" stays 85.
                                int rate = 0;
                                if (text != null && !text.equals(""))
                                    rate = Integer.parseInt(text);
                                if (rate < 1) rate = 1;
                                // The label is refreshed from the clamped value, not the raw
                                // input.
                                tv_rate.setText(rate + "  ");
                                level.setRate(rate);
                            }
                        }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();

                    }
                }).setTop(false, false, 3, false);
                dialog.show();
                break;
            }

            case R.id.tv_price: {
                // The price dialog starts from the formatted label text rather than the stored
                // scaled integer.
                final KeyboardViewDialog dialog = new KeyboardViewDialog(activity,
                        tv_price.getText().toString()
                        , "请输入价格浮动");
                dialog.setCanceledOnTouchOutside(true);

                dialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();
                        String text = dialog.getText();

                        // Input that is empty, or that isrealNumber rejects, leaves price at 0.
                        double price = 0;
                        if (text != null && !text.equals(""))
                            if (ToolString.getInstance().isrealNumber(text))
                                price = ToolString.getInstance().number(text);

                        tv_price.setText(price + "  ");
                        // Price is stored as an int scaled by 1000 and rounded, e.g. 2.5 becomes
                        // 2500.
                        level.setPrice((int) Math.round(price * 1000));
                    }

                }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();

                    }
                }).setTop(false, false, 1, false);
                dialog.show();
                break;
            }

        }
    }

    /**
     * 更新或者新增
     */
    private void LevelSave_V1() {
        ProgressSubscriber subscriber = new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse result) {
                // Code 1011 triggers a re-login and replay, code 0 means success, and any other
                // code shows an error dialog naming the endpoint, message and code.
                if (result.code == 1011) {
                    netType = 0;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (result.code == 0) {
                    // An empty RESULT_OK intent tells the caller of startActivityForResult to
                    // refresh its list.
                    Intent intent = new Intent();
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    String errorNote = api2 + "client/LevelSave_V1 返回错误信息 ：" + result.message + "(" + result.code + ")";
                    ToolDialog.dialogShow(activity, result.code, result.message, errorNote, 79831);
                }
            }
        }, activity, true, api2 + "client/LevelSave_V1");

        // The whole level object is sent, including any new guid, id 0 and the scaled price.
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).LevelSave_V1(level)
                        .map(new HttpResultFuncAll<GlobalResponse>()), subscriber);
    }

    /**
     * 删除
     */
    private void LevelDelete() {
        ProgressSubscriber subscriber = new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse result) {
                // This follows the same result handling as the save request, but records netType 1
                // so a re-login replays the delete.
                if (result.code == 1011) {
                    netType = 1;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (result.code == 0) {
                    Intent intent = new Intent();
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    String errorNote = api2 + "client/LevelDelete 返回错误信息 ：" + result.message + "(" + result.code + ")";
                    ToolDialog.dialogShow(activity, result.code, result.message, errorNote, 79831);
                }
            }
        }, activity, true,  api2 + "client/LevelDelete");

        // Only the level's guid is sent to identify the record to delete.
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).LevelDelete(level.getGuid())
                        .map(new HttpResultFuncAll<GlobalResponse>()), subscriber);
    }

}
