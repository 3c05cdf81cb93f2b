/*
 * Lists purchasable service items in a two-column grid and starts payment for the item tapped.
 * initView builds the adapter and calls initData, which fetches the list for the stored cguid.
 * Code 0 fills the adapter, code 1011 reruns login and reloads through callBack, and any other
 * code shows an error dialog. A tapped item goes to onViewTvPayClicked, which either opens
 * PayIntegralActivity or hands the item type to PayUtils. Payment results return as RxList events
 * through the EventBus subscription added in initView and removed in onDestroy.
 */
package cn.dradafen.base.hd.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.bus.RxList;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.ProServiceList;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.modle.AiPayUtils;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.PayUtils;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.WXpayUtils;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProServiceListActivity extends BaseActivity  {
    /**
     * These four views are filled by ProServiceListActivity$$ViewBinder, and initView uses them
     * without null checks, so binding must happen before initView.
     */
    RecyclerView rl_list;
    SwipeRefreshLayout sw_layout;
    TextView tvCenter;
    TextView tv_save;

    /**
     * Read in initView from ToolFile under the key phone + "cguid", sent with every list request,
     * and cleared in onDestroy.
     */
    private String cguid;
    /**
     * callBack reloads only while this is 0; initData sets it to 0 just before starting the login
     * flow.
     */
    private int netType = 0;
    /**
     * Given to ToolLogin after a 1011 response; when login finishes it reloads the list without a
     * progress dialog.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            if (netType == 0) {
                initData(false);
            }
        }
    };

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    /**
     * Does not start a second copy when this activity is already on top.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ProServiceListActivity.class);
        // If the top activity is already a ProServiceListActivity, nothing happens, including the
        // transition below.
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof ProServiceListActivity)) {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_proservicehd;
    }

    @Override
    public void resume() {
    }

    public void onViewLlBackClicked() {
        finish();
    }

    public void onViewTvSettingClicked() {
        // The "history" button in the title bar opens the order list screen.
        PayOrderListActivity.start(this);
    }

    private void setListener() {
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs 30 ms later. A code 0 or error response turns the spinner off again.
                sw_layout.setRefreshing(true);
                if (sw_layout!=null) {
                    sw_layout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initData(true);
                        }
                    }, 30L);
                }
            }
        });
    }

    @Override
    public void initView(View convertView, Bundle savedInstanceState) {
        WindowUtils.showRight300(this);
        // The title-bar save view is reused as a visible history button for this screen.
        tv_save.setVisibility(View.VISIBLE);
        tvCenter.setText("增值服务");
        tv_save.setText("历史记录");
        // The key joins the phone value with "cguid", so each phone value reads its own stored
        // cguid.
        cguid = ToolFile.getString(phone + "cguid");

        setListener();
        List<ProServiceList> data = new ArrayList<>();
        adapter = new ProServiceListAdapter(R.layout.item_proservice_listhd, data);
        // Two columns, so items fill the grid left to right, two per row.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(manager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);

        rl_list.setAdapter(adapter);

        // The first load passes true so a progress dialog is shown; the login callback reloads
        // with false.
        initData(true);

        // The guard keeps register from being called twice on the same subscriber, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void doBusiness() {

    }

    /**
     * Priority 100 puts this handler ahead of lower-priority RxList subscribers, and MAIN delivers
     * it on the UI thread so dialogs and view posts are safe to call.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(RxList rxList) {
        // Events whose isRefresh is false are ignored entirely.
        if (rxList.isRefresh()) {
            int value = rxList.getValue();
            // Value 4 is handled only while WXpayUtils holds a ProServiceListActivity as its
            // current activity.
            if (value == 4 && WXpayUtils.getActivty() != null && WXpayUtils.getActivty() instanceof ProServiceListActivity) {

                // errCode 2 only clears WXpayUtils' activity. Any other code shows a progress
                // dialog and reports success to PayUtils 5000 ms later.
                if (rxList.errCode == 2) {
                    WXpayUtils.setActivty(null);
                } else {
                    initProgressDialog("微信支付中...");
                    if (rl_list!=null) {
                        // Posting on rl_list runs paySuccess on the main thread after the delay.
                        rl_list.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                PayUtils.getInstance().paySuccess();
                            }
                        }, 5000); // 延时5秒，单位毫秒
                    }
                }
            } else if (value==5&& AiPayUtils.getInstance().getActivty()!=null&&AiPayUtils.getInstance().getActivty() instanceof ProServiceListActivity){
                if (rxList.errCode == 2) {
                    AiPayUtils.getInstance().setActivty(null);
                } else {
                    PayUtils.getInstance().payAliSuccess();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in initView, so no payment events reach a
        // destroyed screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (adapter!=null) {
            // Emptying the adapter before dropping it releases the item list it holds.
            adapter.setNewData(null);
        }
        adapter = null;
        postion = 0;
        cguid = null;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // finish runs only on ACTION_DOWN. The event is still passed to super, so the base
                // class also sees every key press.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    finish();
                }
                break;
            }
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A null intent returns before the result is checked, so RESULT_OK without data does not
        // reload.
        if (intent == null) {
            return;
        }
        // Only request code 1 with RESULT_OK reloads the list, with a progress dialog.
        if (resultCode == RESULT_OK && requestCode == 1) {
            initData(true);
        }
    }


    private ProServiceListAdapter adapter;
    private int postion = -1;
    public void onViewTvPayClicked(ProServiceList item) {
        // pstype 104 opens PayIntegralActivity with the whole item. Any other type registers this
        // screen with PayUtils and passes the type as text, for example 101 becomes "101".
        if (item.getPstype() == 104) {
            PayIntegralActivity.start(this, item);
        } else {
            PayUtils.getInstance().setActivty(this);
            PayUtils.getInstance().pstypeinfo(item.getPstype() + "", 1);
        }
    }

    private void initData(boolean isShowDialog) {
        // isShowDialog and the api2 request path go to ProgressSubscriber, which receives the
        // parsed GlobalResponse in onNext.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ProServiceList(false, cguid)
                .map(new HttpResultFuncAll<GlobalResponse<ArrayList<ProServiceList>>>()), new ProgressSubscriber<GlobalResponse<ArrayList<ProServiceList>>>(new SubscriberOnNextListener<GlobalResponse<ArrayList<ProServiceList>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<ProServiceList>> data) {
                // Code 1011 rebuilds the saved LoginPost from the "loginPost" JSON string in
                // ToolFile and starts ToolLogin with callBack, which reloads the list afterwards.
                if (data.code == 1011) {
                    netType = 0;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (data.code == 0) {
                    ArrayList<ProServiceList> list = data.data;
                    // A null data field becomes an empty list, so setNewData clears old items
                    // instead of receiving null.
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    adapter.setNewData(list);
                    if (sw_layout!=null) {
                        sw_layout.setRefreshing(false);
                    }
                } else {
                    // The error text shown in the dialog carries the request path, the server
                    // message and the code.
                    String failNetPath = api2 + "LoginService/ProServiceList 返回错误信息 ：" + data.message + "(" + data.code + ")";
                    ToolDialog.dialogShow(ProServiceListActivity.this, data.code, data.message, failNetPath, 79831);
                    if (sw_layout!=null) {
                        sw_layout.setRefreshing(false);
                    }
                }
            }
        }, this, isShowDialog, api2 + "LoginService/ProServiceList"));
    }

    /**
     * 一个简单的适配器
     */
    private class ProServiceListAdapter extends BaseQuickAdapter<ProServiceList, BaseViewHolder> {

        public ProServiceListAdapter(int layoutResId, List<ProServiceList> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ProServiceList item) {
            // Rows with a null item or holder are left unfilled.
            if (item == null || helper == null) {
                return;
            }
            View rl_item = helper.getView(R.id.rl_item);
            // baseprice is divided by 100.0 for display. For example, 500 shows "5.0" and 1990
            // shows "19.9", followed by "/" and the unit.
            helper.setText(R.id.tv_name, item.getName() + " " + item.getBaseprice() / 100.0 + "/" + item.getUnit());
            ImageView iv_show = helper.itemView.findViewById(R.id.iv_show);
            String topimg = item.getTopimg();
            // "?width=200" is appended to the image address whether or not topimg already has a
            // query string.
            ImageShowManager.getInstance().setNormalImage(topimg + "?width=200", iv_show);
            // A tap anywhere on the row starts the payment path for that row's item.
            rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onViewTvPayClicked(item);
                }
            });
        }

        @Override
        public long getItemId(int position) {
            // Item ids are the row positions, so they are not stable when the data changes.
            return position;
        }
    }
}
