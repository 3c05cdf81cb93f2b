/*
 * Lets the user choose which configuration fields of a given type make up a custom list, shown as
 * a five-column grid of toggle cells. initView reads the type from the intent and restores the
 * earlier choice (zdyDates) from the JSON cached locally under "configsget" plus the type.
 * doBusiness fetches every available field and fills the adapter, and tapping a cell adds that
 * field to zdyDates or removes it. btn_requireClick posts zdyDates to the server; on success it
 * writes the list back under the same cache key and finishes with RESULT_OK. A 1011 reply starts a
 * re-login whose callback replays the request that netType names.
 */
package cn.dradafen.base.hd.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.ConfigSave;
import cn.dradafen.base.modle.ConfigsBean;
import cn.dradafen.base.modle.Configsget;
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

public class ZdyLbActivity extends BaseActivity {
    TextView tvCenter;
    View tv_right_search;
    RecyclerView rl_list;
    public String key;
    int type = 1;
    private ArrayList<ConfigsBean> zdyDateArrayList;
    private ArrayList<ConfigsBean> zdyDates;
    private Adapter adapter;

    //跳转
    public static void start(Activity activity, int type, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, ZdyLbActivity.class);
        intent.putExtra("type", type);
        // Opens the screen only when it is not already on top, so repeated taps do not stack
        // copies.
        if (MyApplication.getInstance().activityTop() == null || MyApplication.getInstance().activityTop() instanceof ZdyLbActivity == false) {
            activity.startActivityForResult(intent, requestCode);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    //跳转
    public static void start(Fragment context, int type, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context.getActivity(), ZdyLbActivity.class);
        intent.putExtra("type", type);
        if (MyApplication.getInstance().activityTop() == null || MyApplication.getInstance().activityTop() instanceof ZdyLbActivity == false) {
            context.startActivityForResult(intent, requestCode);
            context.getActivity().overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_zdylbhd;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvCenter.setText("自定义列表数据");
        WindowUtils.showRight(this);
        rl_list.setLayoutManager(new GridLayoutManager(ZdyLbActivity.this, 5));

        // Falls back to 21 when the caller passed no type, replacing the field's initial 1.
        type = getIntent().getIntExtra("type", 21);
        key = ToolString.getInstance().getKey(type, phone);
        // For type 3 this reads "configsget3". zdyDates stays null when nothing is cached or the
        // JSON does not parse.
        String objJson = ToolFile.getString("configsget" + type);
        Configsget configsget = ToolGson.getInstance().jsonToBean(objJson, Configsget.class);
        if (configsget != null) {
            String configjson = configsget.getConfigjson();
            zdyDates = ToolGson.getInstance().jsonToList(configjson, ConfigsBean.class);
        }

        // The grid starts empty and is filled only when the field list arrives in doBusiness.
        adapter = new Adapter(R.layout.item_zdyitemhd, new ArrayList<>());
        rl_list.setAdapter(adapter);
    }

    @Override
    public void resume() {

    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    void ll_backClick() {
        finish();
    }


    /**
     * Sends the current selection as is; zdyDates can still be null if nothing was cached and the
     * field list never loaded.
     */
    void btn_requireClick() {
        ConfigSave configSave = new ConfigSave();
        configSave.setConfigtype(type);
        configSave.setConfig(zdyDates);

        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ConfigSave1(configSave)
                .map(new HttpResultFuncAll()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {

            @Override
            public void onNext(GlobalResponse object) {
                // netType 1 makes the login callback call this save again once the session is
                // renewed.
                if (object.code == 1011) {
                    netType = 1;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (object.code == 0) {
                    // The cached bean is read again and only its configjson is replaced, so its
                    // other cached values are kept. Parsing "{}" yields an empty bean when nothing
                    // was cached yet.
                    String objJson = ToolFile.getString("configsget" + type);
                    Configsget configs = ToolGson.getInstance().jsonToBean(objJson, Configsget.class);
                    if (configs == null) {
                        configs = ToolGson.getInstance().jsonToBean("{}", Configsget.class);
                    }
                    configs.setConfigjson(ToolGson.getInstance().toJson(zdyDates));
                    ToolFile.putString("configsget" + type, ToolGson.getInstance().toJson(configs));

                    Intent intent = new Intent();
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    String tipss = MyApplication.getInstance().getApi() + "User/ConfigGet 返回错误信息 ：" + object.message + "(" + object.code + ")";
                    ToolDialog.dialogShow(ZdyLbActivity.this, object.code, object.message, tipss, 79831);
                }
            }
        }, null, false, ""));
    }

    /**
     * Chooses which request the login callback replays: 0 refetches the field list, 1 repeats the
     * save. Each 1011 branch sets it just before starting the login.
     */
    private int netType = 0;
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 0://业务调整
                    doBusiness();
                    break;
                case 1:
                    btn_requireClick();
                    break;
            }
        }
    };

    @Override
    public void doBusiness() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ConfigAllConfigsget(type)
                .map(new HttpResultFuncAll()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<ConfigsBean>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<ConfigsBean>> object) {
                if (object.code == 1011) {
                    netType = 0;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (object.code == 0) {
                    ArrayList<ConfigsBean> data = object.data;
                    zdyDateArrayList = new ArrayList<>();
                    for (ConfigsBean configsBean : data) {
                        // These four field names are never offered as choices.
                        if (!(configsBean.getFieldname().equals("isover") || configsBean.getFieldname().equals("avgprice") || configsBean.getFieldname().equals("checktype") || configsBean.getFieldname().equals("paystate")))
                            zdyDateArrayList.add(configsBean);
                    }
                    // When no earlier choice exists, every offered field starts selected. A cached
                    // choice is left untouched.
                    if (zdyDates == null || zdyDates.size() == 0) {
                        zdyDates = new ArrayList<>();
                        zdyDates.addAll(zdyDateArrayList);
                    }

                    // The grid shows all offered fields; whether a cell looks selected is worked
                    // out per item from zdyDates.
                    adapter.setNewData(zdyDateArrayList);
                } else {
                    String tipss = MyApplication.getInstance().getApi() + "User/ConfigGet 返回错误信息 ：" + object.message + "(" + object.code + ")";
                    ToolDialog.dialogShow(ZdyLbActivity.this, object.code, object.message, tipss, 79831);
                }
            }
        }, null, true, api2 + "User/ConfigGet"));
    }


    /**
     * Each cell shows an item's fieldvalue and is highlighted when a field with the same fieldname
     * is in zdyDates.
     */
    public class Adapter extends BaseQuickAdapter<ConfigsBean, BaseViewHolder> {

        public Adapter(int layoutResId, List<ConfigsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ConfigsBean item) {
            // 注意：数据有更新后，警惕错位！！！
            if (item == null || helper == null) {
                return;
            }

            final TextView tv_name = helper.itemView.findViewById(R.id.tv_name);

            // Matching by fieldname rather than by object lets beans parsed from the cache match
            // the fresh beans from the server.
            int index = ToolString.getInstance().index(zdyDates, item.getFieldname());
            if (index != -1) {
                ToolString.getInstance().selectHd2(tv_name);
            } else {
                ToolString.getInstance().unselectHd(tv_name);
            }
            tv_name.setText(item.getFieldvalue());
            // The listener is set again on every bind, replacing the one a recycled view carried.
            // The click looks up the index again because zdyDates may have changed since the bind.
            helper.itemView.setOnClickListener(new View.OnClickListener() {// 点击切换选中状态

                @Override
                public void onClick(View v) {
                    int index = ToolString.getInstance().index(zdyDates, item.getFieldname());
                    if (index != -1) {
                        zdyDates.remove(index);
                        ToolString.getInstance().unselectHd(tv_name);
                    } else {
                        zdyDates.add(item);
                        ToolString.getInstance().selectHd2(tv_name);
                    }
                }
            });
        }

        @Override
        public long getItemId(int i) {
            return i;
        }
    }

}
