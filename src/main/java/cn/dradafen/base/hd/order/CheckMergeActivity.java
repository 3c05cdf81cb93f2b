/*
 * Lists stocktake orders from api2, lets the user toggle rows, and sends the selected ids as one
 * merge request. doBusiness and pull-to-refresh call initData, and source refills the adapter and
 * clears the selection. A row tap goes through onViewClick, which flips the row's check flag and
 * adds or removes its id in checks. The save button builds a CheckMerge from checks. Response code
 * 1011 starts a re-login, and callBack then repeats whichever request netType names. A successful
 * merge returns RESULT_OK to the fragment that called start.
 */
package cn.dradafen.base.hd.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.CheckMerge;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.OrderUpList;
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
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 合并盘点单界面
 */

public class CheckMergeActivity extends BaseActivity {

    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.rl_list)
    RecyclerView rl_list;
    @BindView(R.id.sw_layout)
    SwipeRefreshLayout sw_layout;
    @BindView(R.id.ll_save)
    LinearLayout ll_save;
    /**
     * checks holds the string ids of the selected rows. An id is added only when its row was
     * unchecked and removed only when it was checked, so each id appears at most once.
     */
    private CheckMergeAdapter checkMergeAdapter;
    /**
     * The merge request is kept in a field so that a retry after re-login resends the same body.
     */
    private CheckMerge checkMerge=null;
    private ArrayList<String> checks;
    @Override
    public int bindLayout() {
        return R.layout.activity_checkhd;
    }

    /**
     * The launch is skipped when this screen is already on top, but the transition animation is
     * applied either way.
     */
    public static void start(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), CheckMergeActivity.class);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof CheckMergeActivity))
            fragment.startActivityForResult(intent, requestCode);
        fragment.getActivity().overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);//Activity切换动画


    }

    /**
     * Empties the adapter and drops the list, the selection and the pending request once the
     * screen is destroyed.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (checkMergeAdapter!=null){
            checkMergeAdapter.setNewData(null);
        }
        checkMergeAdapter=null;
        checks=null;
        checkMerge=null;
    }

    @Override
    public void initView(View mRoot, Bundle savedInstanceState) {
        tvCenter.setText("合并盘点");
        WindowUtils.showRight(this);
        checks=new ArrayList<>();
        setListener();
        final ArrayList<OrderUpList> stayList=new ArrayList<>();
        // This permission flag is passed to the adapter, which uses it to decide how each row's
        // amount is shown.
        boolean product_costprice=permisstionsUtils.getPermissions("product_costprice");
        checkMergeAdapter=new CheckMergeAdapter(R.layout.item_stay_listhd,stayList,product_costprice);
        MyLinearLayoutManager manager=new MyLinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(manager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(checkMergeAdapter);

        // Taps past the end of the current data are ignored. A null data list is treated as empty.
        checkMergeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<OrderUpList> oulist = checkMergeAdapter.getData();
                if (oulist == null) {
                    oulist = new ArrayList<>();
                }
                if (position < oulist.size()) {
                    onViewClick(checkMergeAdapter.getData().get(position));
                }
            }
        });
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void doBusiness() {
        initData(true);
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    /***
     * 返回与合并按钮点击处理
     */
    @OnClick({ R.id.ll_save,R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);//Activity切换动画
                break;
            case R.id.ll_save:
                // With nothing selected, only a dialog is shown and no request is sent.
                if(checks==null||checks.size()==0){
                    ToolDialog.dialogShow(CheckMergeActivity.this,"合并盘点需要选择单据");
                }else{
                    checkMerge=new CheckMerge();
                    checkMerge.setIds(checks);
                    checkMerge.setChecktype(2);
                    checkMerge();
                }
                break;
        }
    }

    /**
     * Runs after ToolLogin finishes a re-login. netType was set just before the login jump, so 0
     * reloads the list and 1 resends the stored merge.
     */
    private CallBack callBack=new CallBack() {
        @Override
        public void back() {
                switch (netType) {
                    case 0:
                        initData(false);
                        break;
                    case 1:
                        checkMerge();
                        break;
                }
        }
    };
    private int netType = 0;//0是获取列表，1是合并盘点

    private void checkMerge() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).checkMerge(checkMerge).map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                                             @Override
                                             public void onNext(GlobalResponse po) {
                                                 // Code 1011 starts a re-login using the login data
                                                 // saved under "loginPost". The same pattern is used
                                                 // in initData with netType 0.
                                                 if (po.code == 1011) {
                                                     netType = 1;
                                                     LoginPost loginPo = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                                                     new ToolLogin(null, 2, callBack).jump(loginPo, 0);
                                                 } else if (po.code == 0) {
                                                     // The empty result intent only signals success to
                                                     // the calling fragment's onActivityResult through
                                                     // requestCode.
                                                     Intent intent = new Intent();
                                                     setResult(RESULT_OK, intent);

                                                     finish();
                                                     overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);//Activity切换动画
                                                 } else {
                                                     // Any other code shows a dialog with the server
                                                     // message, its code and the endpoint.
                                                     String description = api2 + "order/checkMerge 返回错误信息 ："
                                                             + po.message + "(" + po.code + ")";
                                                     ToolDialog.dialogShow(CheckMergeActivity.this,po.code,po.message,description,79831);
                                                 }
                                             }


                                         }, this, true, api2 + "order/checkMerge"));
    }


    private void setListener() {
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden after 30 ms, and then a full reload starts.
                sw_layout.setRefreshing(true);
                if (sw_layout != null) {
                    sw_layout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (sw_layout != null) {
                                sw_layout.setRefreshing(false);
                            }
                            initData(true);
                        }
                    }, 30L);
                }

            }
        });

    }

    /***
     * 获取列表
     */
    private void initData(boolean show) {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).List("3", false).map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<OrderUpList>>>() {
                                             @Override
                                             public void onNext(GlobalResponse<ArrayList<OrderUpList>> po) {
                                                 if (po.code == 1011) {
                                                     netType = 0;
                                                     LoginPost loginPo = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                                                     new ToolLogin(null, 2, callBack).jump(loginPo, 0);
                                                 } else if (po.code == 0) {
                                                     // po.data may be null. source replaces null with an
                                                     // empty list, so the adapter always gets a list.
                                                     ArrayList<OrderUpList> listDv = po.data;
                                                     source(listDv);

                                                 } else {
                                                     String description = api2 + "OrderUp/List返回错误信息 ："
                                                             + po.message + "(" + po.code + ")";
                                                     ToolDialog.dialogShow(CheckMergeActivity.this,po.code,po.message,description,79831);
                                                 }
                                             }


                                         }, this, true, sw_layout, api2 + "OrderUp/List"));


    }

    private void source(ArrayList<OrderUpList> listDv) {
        if (listDv==null){
            listDv=new ArrayList<>();
        }
        // The selection is cleared on every reload, so ids from the previous list are never
        // submitted.
        if (checks!=null){
            checks.clear();
        }

        checkMergeAdapter.setNewData(listDv);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Finds the row through the position that convert stored in the item. For example, if an
     * unselected row at position 2 has id 57, it becomes checked and "57" is added to checks; a
     * second tap unchecks it and removes "57". setNewData then redraws the checkbox icons.
     */
    public void onViewClick(OrderUpList ou) {
        if(checkMergeAdapter!=null){
            // The cast holds because every list given to this adapter here is an ArrayList.
            ArrayList<OrderUpList> listSou = (ArrayList<OrderUpList>) checkMergeAdapter.getData();
            int position=ou.getPosition();
            boolean is_Del=ou.isCheck();//是否已选中 选中为真
            listSou.get(position).setCheck(!is_Del);
            String tempGuid=""+ou.getId();
            if(checks==null){
                checks=new ArrayList<>();
            }
            if(is_Del){
                checks.remove(tempGuid);
            }else{
                checks.add(tempGuid);
            }
            checkMergeAdapter.setNewData(listSou);
        }
    }


    //盘点单列表适配器
    private class CheckMergeAdapter extends BaseQuickAdapter<OrderUpList, BaseViewHolder> {
        private boolean product_costprice;
        public CheckMergeAdapter(int layoutResId, List<OrderUpList> data, boolean product_costprice) {
            super(layoutResId, data);
            this.product_costprice=product_costprice;
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderUpList item) {
            if(item==null||helper==null){
                return;
            }
            // Stores the row's position in the item so that onViewClick can find the same row in
            // the adapter data.
            item.setPosition(helper.getLayoutPosition());


            helper.setText(R.id.tv_clientname, "" + item.sname+"("+item.getCustomername()+")");
            helper.setText(R.id.tv_qan, "合计: " + item.getTotalquantity());

            // actamount is divided by 1000.0 before formatting, so 12500 becomes 12.5. The
            // permission flag then decides how that value is shown.
            helper.setText(R.id.tv_amount, "" + ToolString.getInstance().getCPriceFromPermosstion2Show(3,product_costprice,item.getActamount()/1000.0));

            ImageView iv_del = helper.itemView.findViewById(R.id.iv_del);
            iv_del.setBackground(null);
            // The check icon is chosen from isCheck on every bind, so toggled rows show their new
            // state after setNewData.
            helper.setImageResource(R.id.iv_del, item.isCheck() ? R.drawable.icon_checked : R.drawable.iconyuanweixuanzhong);
            helper.setText(R.id.tv_time,""+ToolString.getInstance().geTime2(item.getUptime()));
        }

        @Override
        public long getItemId(int position) {
            // Item ids are the row positions, so they are not tied to the order data.
            return position;
        }
    }
}
