/*
 * Lets the user pick one configuration value from grouped lists and returns it to the caller.
 * start launches the screen for a result with the currently chosen ConfigsBean. doBusiness and
 * pull-to-refresh fetch all groups through ConfigAll, and each group row builds its own nested
 * list of ConfigsBean entries. An entry whose fieldvalue matches the passed one gets a check mark
 * and highlight colour. Tapping any entry sends it back under the key configAll with RESULT_OK and
 * closes the screen.
 */
package cn.dradafen.base.hd.report.bussiness;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.ConfigAll;
import cn.dradafen.base.modle.ConfigsBean;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.base.widget.recycler.RecycleInScrollView;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BusinessConfiAllActivity extends BaseActivity {
    public static void start(Activity mActivity, ConfigsBean configsBean, int requestcode) {
        Intent intent = new Intent(mActivity, BusinessConfiAllActivity.class);
        intent.putExtra("configsBean", configsBean);

        // The request code is chosen by the caller and comes back in its onActivityResult with the
        // picked entry.
        mActivity.startActivityForResult(intent, requestcode);
        mActivity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);

    }

    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_list)
    RecyclerView rl_list;


    private Adapter adapter;

    private ConfigsBean configsBean;
    @Override
    public int bindLayout() {
        return R.layout.activity_stay_recyclerhd;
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
    public void initView(View rooView, Bundle savedInstanceState) {
        tvCenter.setText("数据选择");

        WindowUtils.showRight300(this);
        Intent intent = getIntent();

        // This is null when the caller passed no bean, and ItemAdapter then skips marking a
        // current entry.
        configsBean = (ConfigsBean) intent.getSerializableExtra("configsBean");


        ArrayList<ConfigAll> data_list = new ArrayList<>();

        adapter = new Adapter(R.layout.item_configallhd, data_list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(layoutManager);

        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(adapter);
        setListener();


    }

    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_back:
                finish();
                // The reverse transitions pair with the ones that start applies on entry.
                overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
        }
    }

    @Override
    public void doBusiness() {
        ConfigAll();
    }

    @BindView(R.id.sw_layout)
    SwipeRefreshLayout sw_layout;

    private void ConfigAll() {
        // On code 0 the group list replaces the adapter's rows and the spinner is stopped. Any
        // other code shows an error dialog and leaves the current rows in place.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                .ConfigAll(1).map(new HttpResultFuncAll()), new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse<ArrayList<ConfigAll>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<ConfigAll>> response) {
                if (response.code == 0) {
                    sw_layout.setRefreshing(false);
                    //请求成功
                    ArrayList<ConfigAll> incomelist = response.data;
                    adapter.setNewData(incomelist);

                } else {
                    String downMsg = api2 + "User/ConfigAll2 返回错误信息 ：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(BusinessConfiAllActivity.this, response.code, response.message, downMsg, 79831);
                }

            }


        },null, true, api2 + "User/ConfigAll2"));
    }

    private void setListener() {
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is shown and cleared 30 ms later, just before ConfigAll runs.
                sw_layout.setRefreshing(true);

                sw_layout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (sw_layout != null) {
                            sw_layout.setRefreshing(false);
                        }
                        ConfigAll();
                    }
                }, 30);

            }
        });
    }

    private class Adapter extends BaseQuickAdapter<ConfigAll, BaseViewHolder> {


        public Adapter(int layoutResId, List<ConfigAll> data) {
            super(layoutResId, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, final ConfigAll item) {
            // A null item or holder leaves the row unbound.
            if (item == null || helper == null) {
                return;
            }

            helper.setText(R.id.tv_name, item.getGroupname());

            final ArrayList<ConfigsBean> biinfoes = item.getBiinfoes();

            RecycleInScrollView rl_show = helper.itemView.findViewById(R.id.rl_show);

            // Every bind builds a new nested adapter and layout manager from the group's biinfoes,
            // so a recycled row shows only the current group's entries.
            ItemAdapter adapter = new ItemAdapter(R.layout.item_configall_itemhd, biinfoes);

            LinearLayoutManager layoutManager = new LinearLayoutManager(BusinessConfiAllActivity.this);
            layoutManager.setSmoothScrollbarEnabled(true);
            layoutManager.setAutoMeasureEnabled(true);
            rl_show.setLayoutManager(layoutManager);

            rl_show.setHasFixedSize(true);
            rl_show.setNestedScrollingEnabled(false);
            rl_show.setAdapter(adapter);

        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the item id.
            return position;
        }
    }

    private class ItemAdapter extends BaseQuickAdapter<ConfigsBean, BaseViewHolder> {


        public ItemAdapter(int layoutResId, List<ConfigsBean> data) {
            super(layoutResId, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, final ConfigsBean item) {
            if (item == null || helper == null) {
                return;
            }
                TextView tv_name = helper.itemView.findViewById(R.id.tv_name);
                RelativeLayout rl_item = helper.itemView.findViewById(R.id.rl_item);
                ImageView iv_check = helper.itemView.findViewById(R.id.iv_check);

            // 客户 in the shown name is replaced by 会员. Matching below compares fieldvalue, not this
            // displayed text.
            tv_name.setText(item.getFieldname().replace("客户","会员"));

            if (configsBean != null) {
                // Both fieldvalues are trimmed before comparing, so a current value of "A "
                // matches an entry whose value is "A".
                if (configsBean.getFieldvalue().trim().equals(item.getFieldvalue().trim())) {
                   iv_check.setVisibility(View.VISIBLE);
                    tv_name.setTextColor(getResources().getColor(R.color.color1577FF));
                }else{
                    iv_check.setVisibility(View.GONE);
                    tv_name.setTextColor(getResources().getColor(R.color.black_383838));
                }
            }

            String remark = item.getRemark();

            View rl_remark = helper.itemView.findViewById(R.id.rl_remark);
            // A null or empty remark hides the remark button.
            if (remark == null || remark.equals("")) {

                rl_remark.setVisibility(View.GONE);
            } else {

                rl_remark.setVisibility(View.VISIBLE);
            }
            // The remark rides on the view's tag, so the listener reads the value for the row it
            // belongs to. The same empty check is repeated at click time.
            rl_remark.setTag(item.getRemark());
            rl_remark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String mark = (String) v.getTag();
                    if (mark == null || mark.equals("")) {
                        return;
                    }
                    ToolDialog.dialig(BusinessConfiAllActivity.this, mark);
                }
            });

            rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chosen entry is returned as an extra, the same way start passes the
                    // current one in, and finish then closes the screen.
                    Intent intent = new Intent();
                    intent.putExtra("configAll", item);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });

        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }
}
