/*
 * Lets the user pick one value for a CompanyConfigs entry and returns the choice to the caller.
 * initView splits the config's comma-separated configvalue into options and reads the current
 * value and config id. doBusiness builds one UsersBean row per option and flags the row whose text
 * matches the current value. For config ids 3 and 12, a tap only moves the flag, and the save
 * button confirms the choice through a dialog before returning. For any other id, a tap returns at
 * once. Either way the result intent carries "id" (the option's index) and "name", with RESULT_OK.
 */
package cn.dradafen.base.hd.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.usershop.adapter.ShopUserAdapter;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.base.modle.CompanyConfigs;
import cn.dradafen.base.modle.UsersBean;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

import java.util.ArrayList;

/**
 * 类描述：系统设置
 */
public class SysytemSelectActivity extends BaseActivity implements ShopUserAdapter.IOnItemClickListener {
    /**
     * Package-visible so the view binder can assign them; they are null until binding and after
     * unbind.
     */
    TextView tvCenter;
    LinearLayout tvSave;
    Toolbar toolbar;
    RecyclerView rl_list;
    private ArrayList<String> configOptions;
    private String name;
    private ShopUserAdapter adapter;
    private SysytemSelectActivity activity;
    /**
     * Index of the currently flagged row in the adapter list; -1 means no row matched or was
     * tapped, and then the save action does nothing.
     */
    private int postion = -1;
    private CompanyConfigs companyConfigs;
    /**
     * Config id copied from CompanyConfigs; 3 and 12 select the flag-then-save flow, any other id
     * returns on the first tap.
     */
    private int id;


    /**
     * 方法描述：启动当前activity
     */
    public static void start(Activity activity, CompanyConfigs companyConfigs) {
        Intent intent = new Intent();
        intent.setClass(activity, SysytemSelectActivity.class);
        intent.putExtra("companyConfigs", companyConfigs);
        // Launches only when the top activity is not already this screen, so quick repeated calls
        // do not stack copies; the transition is applied in both cases.
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof
                SysytemSelectActivity))
            activity.startActivityForResult(intent, 2);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }


    @Override
    public int bindLayout() {
        return R.layout.act_systemselecthd;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void resume() {

    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void destroy() {
        super.destroy();
        configOptions = null;
        name = null;
        id=0;
        postion = 0;
        activity = null;
        // The adapter's data is cleared before the reference is dropped, so the list no longer
        // holds the rows.
        if (adapter != null)
            adapter.setNewData(null);
        adapter = null;
        companyConfigs = null;
    }

    @Override
    public void initView(View filed, Bundle savedInstanceState) {
        Intent intent = getIntent();
        activity = this;
         WindowUtils.showRight300(this);
        // The "companyConfigs" extra is required; if it is absent the next line throws on null.
        companyConfigs = (CompanyConfigs) intent.getSerializableExtra("companyConfigs");
        tvCenter.setText("选择" + companyConfigs.getName());
        // Example: "A, B,C" gives the options "A", " B" and "C"; trailing empty pieces are dropped
        // by split, but an empty middle piece such as in "A,,C" stays as an option.
        String[] strings = companyConfigs.getConfigvalue().split(",");
        configOptions = new ArrayList<>();
        for (String string : strings) {
            configOptions.add(string);
        }

        // Must be non-null, because doBusiness calls trim on it for every option.
        name = companyConfigs.getValue();
        id=companyConfigs.getConfigid();
        //设置保存按钮
        if(id!=3&&id!=12){
            tvSave.setVisibility(View.GONE);
        }else{
            tvSave.setVisibility(View.VISIBLE);
        }
        //集合
        ArrayList<UsersBean> mylist = new ArrayList<>();
        // Starts empty; doBusiness fills it once configOptions exists, so initView must run before
        // doBusiness.
        adapter = new ShopUserAdapter(R.layout.item_shopuserhd, mylist, this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(linearLayoutManager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(adapter);
    }

    @Override
    public void doBusiness() {
        // Each row's pos and sguid hold its list index, so a row's index and its returned "id" are
        // the same number.
        ArrayList<UsersBean> usersBeans = new ArrayList<>();
        for (int i = 0; i < configOptions.size(); i++) {
            UsersBean usersBean = new UsersBean();
            usersBean.setPos(i);
            usersBean.setSguid("" + i);
            usersBean.setName(configOptions.get(i));
            // Comparison ignores surrounding spaces: with value "B", the option " B" at index 1 is
            // flagged and postion becomes 1. If several options match, each is flagged but postion
            // keeps the last one.
            if (configOptions.get(i).trim().equals(name.trim())) {
                usersBean.setFlag("1");
                postion = i;
            } else
                usersBean.setFlag(null);
            usersBeans.add(usersBean);
        }
        adapter.setNewData(usersBeans);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            case R.id.tv_save_end:
                back();
                break;
        }
    }
    private void back() {
        // Nothing happens unless a row is flagged.
        if(postion!=-1){
            DialogShowCancle dialogShowCancle = new DialogShowCancle(activity);
            dialogShowCancle.setCanceledOnTouchOutside(true);
            dialogShowCancle.setTitleText(id==3?"确定更换商品维护级别?":"确定更换金额设置?")
                    .setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(DialogShowCancle sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            // The save path is reachable only for ids 3 and 12, so the shared
                            // ToolString scale is reset only for id 12.
                            if(id!=3){
                                ToolString.getInstance().scale = null;//初始化比例类型
                            }
                            // postion is a valid list index here, because rows were added in index
                            // order and onItemClick sets it from the row's pos.
                            UsersBean usersBean = adapter.getData().get(postion);
                            Intent intent = new Intent();
                            // sguid holds the row index as text, so parseInt turns it back into
                            // that index.
                            intent.putExtra("id",Integer.parseInt(usersBean.getSguid()));
                            intent.putExtra("name",usersBean.getName());
                            activity.setResult(activity.RESULT_OK, intent);
                            activity.finish();
                            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                        }
                    })
                    .setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(DialogShowCancle sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    });
            dialogShowCancle.show();
        }
    }
    @Override
    public void onItemClick(View view, UsersBean item) {
        if(adapter!=null){
            int pos = item.getPos();
            // Flag-only mode: the tap moves the single flag to the tapped row and waits for the
            // save button.
            if (id==3||id==12) {//商品维护级别、金额设置
                // Rows are changed in place and the same list is passed back to the adapter, so
                // its stored indexes stay valid.
                ArrayList<UsersBean> usersBeans = (ArrayList<UsersBean>) adapter.getData();
                postion = pos;
                for (UsersBean usersBean : usersBeans) {
                    usersBean.setFlag(null);
                }
                usersBeans.get(pos).setFlag("1");
                adapter.setNewData(usersBeans);
            } else {//其它直接退回
                Intent intent = new Intent();
                intent.putExtra("id",Integer.parseInt(item.getSguid()));
                intent.putExtra("name",item.getName());
                activity.setResult(activity.RESULT_OK, intent);
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            }
        }

    }
}
