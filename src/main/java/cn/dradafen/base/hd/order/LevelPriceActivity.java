/*
 * Shows the member levels fetched from the server as a pickable price list and returns the chosen
 * level to the caller. start opens the page for a result, passing the caller's already chosen
 * levels as a JSON string, a base price and an id. initView reads those extras, builds the list
 * and calls initData, which pull-to-refresh also repeats. initData loads the levels, overlays the
 * saved rate and price onto any level whose guid matches the passed selection, and fills the
 * adapter. Tapping a row asks for confirmation, then finishes with RESULT_OK and that level.
 */
package cn.dradafen.base.hd.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.order.adapter.LevelPriceAdapter;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.base.modle.CustomerPrice;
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
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

//会员级别价

public class LevelPriceActivity extends BaseActivity {

    TextView tvCenter; //标题

    RecyclerView rl_list; //会员价格列表
    SwipeRefreshLayout sw_layout; //刷新组件

    private String clevel = "[]"; //客户已选择级别（可能没有，默认[]）
    private int tprice = 0; //价格

    private String lguid = "";

    //初始化 adapter
    private LevelPriceAdapter adapter;

    //页面跳转
    public static void start(Activity context, String clevel, int tprice, String lguid) {
        Intent intent = new Intent(context, LevelPriceActivity.class);
        intent.putExtra("clevel", clevel);
        intent.putExtra("tprice", tprice);
        intent.putExtra("lguid", lguid);
        // The launch is skipped when a LevelPriceActivity is already on top, so a repeated tap
        // does not stack a second copy; the caller receives the result under request code 10.
        if (MyApplication.getInstance().activityTop() == null
                || !(MyApplication.getInstance().activityTop() instanceof LevelPriceActivity)) {
            context.startActivityForResult(intent, 10);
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
    protected void onDestroy() {
        super.onDestroy();
        // Empties the list and drops queued runnables, so the delayed refresh cannot call initData
        // after destroy.
        if (adapter != null)
            adapter.setNewData(null);
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
        lguid = null;
        tprice = 0;
        clevel = null;

        adapter = null;
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_stay_recyclerhd;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        WindowUtils.showRight(this);
        tvCenter.setText("会员级别价");
        // initData calls clevel.equals, so the caller must pass a non-null clevel, using "[]" when
        // nothing is chosen.
        clevel = getIntent().getStringExtra("clevel");
        tprice = getIntent().getIntExtra("tprice", 0);
        lguid = getIntent().getStringExtra("lguid");

        setListener();

        ArrayList<CustomerPrice> dataList = new ArrayList<>();

        adapter = new LevelPriceAdapter(R.layout.item_level_pricehd, dataList, lguid, tprice);

        MyLinearLayoutManager mylinearLayoutManager = new MyLinearLayoutManager(this);
        mylinearLayoutManager.setSmoothScrollbarEnabled(true);
        mylinearLayoutManager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(mylinearLayoutManager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(adapter);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a position outside the adapter's current item count.
                if (position < LevelPriceActivity.this.adapter.getItemCount()) {
                    CustomerPrice customerPrice = LevelPriceActivity.this.adapter.getData().get(position);
                    showselect(customerPrice);

                }

            }
        });

        initData();
    }

    /**
     * Handed to ToolLogin after a 1011 response; when invoked, it repeats the request only while
     * netType is 0, the refresh case.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            if (netType == 0)
                initData();
        }
    };

    private int netType = 0; //处理的接口类型 例如 0 表示刷新数据

    private void initData() {

        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                        .LevelList("1")
                        .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse<ArrayList<Level>>>() {
                    @Override
                    public void onNext(GlobalResponse<ArrayList<Level>> listGlobalResponse) {
                        // A 1011 response starts a new login from the saved loginPost record
                        // instead of showing data, with callBack wired to retry initData.
                        if (listGlobalResponse.code == 1011) {
                            netType = 0;
                            LoginPost loginPostOld = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                            toolLogin.jump(loginPostOld, 0);
                        } else if (listGlobalResponse.code == 0) {
                            ArrayList<Level> tmp = listGlobalResponse.data;
                            ArrayList<CustomerPrice> customerPrices = new ArrayList<>();
                            // Each level becomes a CustomerPrice carrying only its name, its guid
                            // and its index in server order; rate and price stay as constructed
                            // unless the saved selection supplies them.
                            int lens = tmp.size();
                            for (int i = 0; i < lens; i++) {
                                CustomerPrice customerPrice = new CustomerPrice();
                                customerPrice.setName(tmp.get(i).getName());
                                customerPrice.setGuid(tmp.get(i).getGuid());

                                customerPrice.setPosition(i);
                                customerPrices.add(customerPrice);
                            }

                            if (!clevel.equals("[]")) {
                                ArrayList<CustomerPrice> oldList = ToolGson.getInstance().jsonToList(clevel, CustomerPrice.class);
                                //按 guid 把已选级别的折扣和价格带到对应级别上
                                int oldLen = oldList.size();
                                // For each saved entry, the inner loop stops at the first level
                                // with the same guid. A saved guid that matches no level is
                                // ignored, and when two saved entries share a guid, the later
                                // one's values win.
                                for (int i = 0; i < oldLen; i++) {
                                    for (int j = 0; j < lens; j++) {
                                        if (customerPrices.get(j).getGuid().equals(oldList.get(i).getGuid())) {
                                            customerPrices.get(j).setRate(oldList.get(i).getRate());
                                            customerPrices.get(j).setTprice(oldList.get(i).getTprice());
                                            break;
                                        }
                                    }
                                }
                            }

                            adapter.setNewData(customerPrices);
                        } else {
                            // Any other code shows an error dialog with the server message, plus
                            // the endpoint and code as detail; 79831 is passed to ToolDialog as
                            // given.
                            String errorMessage = api2 + "level/LevelList 返回错误信息 ：" + listGlobalResponse.message + "(" + listGlobalResponse.code + ")";
                            ToolDialog.dialogShow(LevelPriceActivity.this, listGlobalResponse.code, listGlobalResponse.message, errorMessage, 79831);
                        }
                    }
                }, LevelPriceActivity.this, true, api2 + "level/LevelList"));
    }


    private void setListener() {
        //RecyclerView 刷新
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sw_layout.setRefreshing(true);
                // The spinner is stopped and the reload is issued after a 30 ms delay; sw_layout
                // is checked because unbinding the views sets it to null.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (LevelPriceActivity.this.sw_layout != null)
                            LevelPriceActivity.this.sw_layout.setRefreshing(false);
                        initData();
                    }
                }, 30);
            }
        });
    }

    //延迟缓冲类
    private Handler mHandler = new Handler();

    public void onViewClicked() {
        // Bound to the back row's click, this closes the page without calling setResult, so the
        // caller gets RESULT_CANCELED.
        finish();
    }


    private void showselect(final CustomerPrice customerPrice) {
        // The price shown in the prompt is the level's own price plus the base price, divided by
        // 1000, then scaled by rate as a percentage. For example, with base 12000, level price 0
        // and rate 90: 12000 / 1000.0 = 12.0, and 12.0 × 90 / 100.0 = 10.8.
        double fp = (customerPrice.getTprice() + tprice) / 1000.0 * customerPrice.getRate() / 100.0;

        DialogShowCancle dialog = new DialogShowCancle(this);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitleText("您确定用" + ToolString.getInstance().formatString(fp) + "价格替换？", "确定", " 取消");

        dialog.setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle dialog) {
                dialog.dismiss();
            }
        }).setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle dialog) {
                dialog.dismiss();

                Intent it = new Intent();
                it.putExtra("customerPrice", customerPrice);
                // The caller reads the chosen level from the customerPrice extra; cancel, the
                // close icon and tapping outside only dismiss the dialog and leave the page open.
                LevelPriceActivity.this.setResult(RESULT_OK, it);
                // The transition is set after finish so the exit uses these animations.
                LevelPriceActivity.this.finish();
                LevelPriceActivity.this.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);

            }
        }).setmCancerImageClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle dialog) {
                dialog.dismiss();
            }
        }).setshow(true);

        dialog.show();
    }
}
