/*
 * Lists the comma-separated options of one company configuration, marks the option matching its
 * current value, and returns the picked option to the caller as an "id" index and a "name" string.
 * start launches the screen for a result. initView reads the configuration, splits its options and
 * attaches an empty adapter, and doBusiness then fills that adapter with one item per option. For
 * configuration ids 3 and 12, a tap only moves the mark, and the save view confirms the choice
 * through a dialog. For any other id, a tap returns the choice at once.
 */
package cn.dradafen.base.act.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.act.adapter.ShopUserAdapter;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.CompanyConfigs;
import cn.dradafen.base.modle.UsersBean;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.label.R;

import java.util.ArrayList;

public class SysytemSelectActivity extends BaseActivity implements ShopUserAdapter.IOnItemClickListener {

    /**
     * Self reference used as the context and for finishing the screen.
     */
    private SysytemSelectActivity activity;

    RecyclerView rl_list;
    TextView tvCenter;
    Toolbar toolbar;
    LinearLayout tvSave;
    private CompanyConfigs companyConfigs;

    private ArrayList<String> configValues;
    private String name;
    private int id;
    /**
     * Index of the marked item. While it is -1, back() shows no dialog.
     */
    private int postion = -1;


    public static void start(Activity context, CompanyConfigs companyConfigs) {
        Intent intent = new Intent();
        intent.setClass(context, SysytemSelectActivity.class);
        intent.putExtra("companyConfigs", companyConfigs);
        // The result comes back to the caller under request code 2.
        context.startActivityForResult(intent, 2);
        context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public void destroy() {
        super.destroy();
        configValues = null;
        name = null;
        id = 0;
        postion = 0;
        activity = null;
        // The adapter's data is emptied before the reference is dropped.
        if (adapter != null) {
            adapter.setNewData(null);
        }
        adapter = null;
        companyConfigs =null;
    }

    @Override
    public void resume() {

    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public int bindLayout() {
        return R.layout.act_systemselect;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    private ShopUserAdapter adapter;

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        Intent intent = getIntent();
        activity = this;
        companyConfigs = (CompanyConfigs) intent.getSerializableExtra("companyConfigs");
        tvCenter.setText("选择"+companyConfigs.getName());

        // Each comma-separated piece becomes one option, in order. For example, "A,B,C" gives
        // positions 0, 1 and 2. String.split drops trailing empty pieces, so "A,B," yields only
        // two options.
        String[] values = companyConfigs.getConfigvalue().split(",");
        configValues = new ArrayList<>();
        for (String s : values) {
            configValues.add(s);
        }

        name = companyConfigs.getValue();
        id = companyConfigs.getConfigid();

        // Only these two ids use the save-and-confirm flow. onItemClick checks the same pair.
        if (id == 3 || id == 12) {
            tvSave.setVisibility(View.VISIBLE);
        } else {
            tvSave.setVisibility(View.GONE);
        }

        ArrayList<UsersBean> beanArrayList = new ArrayList<>();

        // The adapter starts empty, and its items are supplied in doBusiness.
        adapter = new ShopUserAdapter(R.layout.item_shopuser, beanArrayList, this);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(manager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(adapter);
    }

    @Override
    public void doBusiness() {

        ArrayList<UsersBean> beanArrayList = new ArrayList<>();
        // Each item's pos and sguid hold its list index. sguid is later parsed back into the
        // returned "id".
        for (int i = 0; i < configValues.size(); i++) {
            UsersBean bean = new UsersBean();
            bean.setPos(i);
            bean.setSguid("" + i);
            bean.setName(configValues.get(i));

            // Both sides are trimmed, so "A, B" still matches a stored value of "B". If several
            // options match, postion ends at the last one.
            if (configValues.get(i).trim().equals(name.trim())) {
                bean.setFlag("1");
                postion = i;
            } else {
                bean.setFlag(null);
            }
            beanArrayList.add(bean);
        }
        adapter.setNewData(beanArrayList);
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
        // With nothing marked, pressing save does nothing.
        if (postion != -1) {
            DialogShowCancle dialogShowCancle = new DialogShowCancle(activity);
            dialogShowCancle.setCanceledOnTouchOutside(true);
            dialogShowCancle.setTitleText(id == 3 ? "确定更换商品维护级别?" : "确定更换金额设置?")
                    .setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(DialogShowCancle dialog) {
                            dialog.dismiss();
                            // Any id other than 3 clears the shared scale on the ToolString
                            // instance before the result is returned.
                            if(id!=3){
                                ToolString.getInstance().scale = null;
                            }
                            // Items are built with pos equal to their index, so postion selects
                            // the marked item directly.
                            UsersBean usersBean = adapter.getData().get(postion);
                            Intent intent = new Intent();
                            intent.putExtra("id", Integer.parseInt(usersBean.getSguid()));
                            intent.putExtra("name", usersBean.getName());
                            activity.setResult(RESULT_OK, intent);
                            activity.finish();
                            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                        }
                    })
                    .setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(DialogShowCancle dialog) {
                            dialog.dismiss();
                        }
                    });
            dialogShowCancle.show();
        }
    }


    @Override
    public void onItemClick(View view, UsersBean item) {
        // Clicks that arrive after destroy has dropped the adapter are ignored.
        if (adapter == null) {
            return;
        }
        // This local shadows the field. Since pos equals the list index, it indexes the adapter
        // data directly.
        int postion = item.getPos();
        if (id == 3 || id == 12) {
            ArrayList<UsersBean> list = (ArrayList<UsersBean>) adapter.getData();
            this.postion = postion;
            for (UsersBean usersBean : list) {
                usersBean.setFlag(null);
            }
            // All flags are cleared first, so exactly one item ends up marked.
            list.get(postion).setFlag("1");
            adapter.setNewData(list);
            return;
        }
        // Ids other than 3 and 12 return the tapped option straight away, without confirmation.
        Intent intent = new Intent();
        intent.putExtra("id", Integer.parseInt(item.getSguid()));
        intent.putExtra("name", item.getName());
        activity.setResult(RESULT_OK, intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
    }
}
