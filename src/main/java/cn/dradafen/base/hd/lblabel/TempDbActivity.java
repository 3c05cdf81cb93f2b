/*
 * Shows the variable names the server lists for one template type and returns the one the user
 * taps. start launches the screen for a result with a "typeid" extra. initView reads that extra
 * and builds an empty list with pull-to-refresh. doBusiness then calls initData, which requests
 * the template info and splits its varjson string on commas into rows. A 1011 reply starts a
 * re-login whose callback runs initData again. Other non-zero codes show an error dialog. A tap on
 * a row sets RESULT_OK with the name wrapped in braces under "no" and finishes.
 */
package cn.dradafen.base.hd.lblabel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.TempDbInfo;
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
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TempDbActivity extends BaseActivity {



    TextView tvCenter;
    RecyclerView lvMain;
    SwipeRefreshLayout sw_layout;
    private MainAdapter adapter=null;
    private int typeid=1;
    private int netType=0;

    /**
     * The netType argument is only the request code the caller will see in its result. It is not
     * stored in the netType field. Nothing is launched when the top activity is already a
     * TempDbActivity, so repeated taps cannot stack copies of this screen.
     */
    public static void start(Activity context,int typeid,int netType){
        Intent intent = new Intent(context, TempDbActivity.class);
        intent.putExtra("typeid", typeid);
        if (MyApplication.getInstance().activityTop()==null||!(MyApplication.getInstance().activityTop() instanceof TempDbActivity)) {
            context.startActivityForResult(intent,netType);
            context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }




    @Override
    public void destroy() {
        super.destroy();
        // Empties the adapter before dropping it and resets typeid to 0. A later initData would
        // therefore ask for type 0.
        if (adapter!=null)adapter.setNewData(null);
        adapter=null;
        typeid=0;
    }

    @Override
    public void resume() {

    }



    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public int bindLayout() {
        return cn.dradafen.label.R.layout.activity_stay_recyclerhd;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The default of 1 matches the field's starting value, so a caller that omits the extra
        // gets type 1.
        typeid=getIntent().getIntExtra("typeid",1);
        WindowUtils.showRight(this);
        tvCenter.setText("选择变量");
        // The list starts empty. Rows only appear once initData succeeds.
        List<String> list = new ArrayList<>();
        adapter = new MainAdapter(R.layout.item_activtiy_shophd, list);
        //配置适配器
        MyLinearLayoutManager manager = new MyLinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        lvMain.setLayoutManager(manager);
        //设置固定大小
        lvMain.setHasFixedSize(true);
        lvMain.setNestedScrollingEnabled(false);
        lvMain.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions past the data list are ignored, so a stale click cannot index out of
                // range.
                if (position<adapter.getData().size()) {
                    // A row reading "weight" comes back to the caller as "{weight}".
                    String str = "{"+TempDbActivity.this.adapter.getData().get(position)+"}";
                    Intent data = new Intent();
                    data.putExtra("no",str);
                    setResult(RESULT_OK,data);
                    finish();
                }
            }
        });
        setListener();
    }

    @Override
    public int setMenuResId() {
        return 0;
    }


    private void setListener() {
        // The spinner is shown, then hidden 30 ms later just before initData runs. The null check
        // covers the views having been unbound before the delayed task fires.
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sw_layout.setRefreshing(true);
                sw_layout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (sw_layout!=null) sw_layout.setRefreshing(false);
                        initData();
                    }
                },30);
            }
        });
    }






    /**
     * Only the back control is handled. Any other id falls through and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * Copies the split array into a new list in the same order. Empty pieces are kept as rows.
     */
    private ArrayList<String> source(String[] str){
        ArrayList<String> list=new ArrayList<>();
        for (String s:str) list.add(s);
        return list;
    }
    /**
     * ToolLogin calls this after re-logging in. initData reruns only while netType is 0, which the
     * 1011 branch sets just before starting the login.
     */
    private CallBack callBack=new CallBack() {
        @Override
        public void back() {
            if (netType==0) initData();
        } };
    private void initData() {
        // Requests Info(typeid) from the api2 service through a progress subscriber. The endpoint
        // path passed last is also used in the error text below.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).Info(typeid)
                .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<TempDbInfo>>() {
                    @Override
                    public void onNext(GlobalResponse<TempDbInfo> BeanReturn) {
                        // Code 1011 re-logs in with the LoginPost saved as JSON under "loginPost",
                        // then reloads through callBack.
                        if (BeanReturn.code == 1011) {
                            netType=0;
                            String str=ToolFile.getString("loginPost");
                            LoginPost loginPost=ToolGson.getInstance().jsonToBean(str,LoginPost.class);
                            new ToolLogin(null,2,callBack).jump(loginPost,0);
                        } else if (BeanReturn.code == 0) {
                            String name=BeanReturn.data.getVarjson();
                            if (name!=null){
                                // Only the outer whitespace is trimmed. " a,b " gives rows "a" and
                                // "b", but "a, b" gives "a" and " b". A null varjson leaves the
                                // current rows unchanged.
                                String[] str = name.trim().split(",");
                                adapter.setNewData(source(str));
                            }
                        } else {String dalog_message = api2+"LoginService/LBTemplateInfo 返回错误：" + BeanReturn.message + "(" + BeanReturn.code + ")";
                            ToolDialog.dialogShow(TempDbActivity.this, BeanReturn.code, BeanReturn.message, dalog_message, 79831);
                        } } }, this, true,api2+"LoginService/LBTemplateInfo"));
    }

    @Override
    public void doBusiness() {
        initData();
    }


    //----------------------------适配器-----------------------
    private class MainAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public MainAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final String item) {
            // Rows get alternating backgrounds by layout position: 0, 2, 4… use bgf3 and 1, 3, 5…
            // use white. Both branches set a colour, so recycled rows never keep a stale one.
            if (item==null) return;
            if (helper==null) return;
            if (item==null)return;
            int position=helper.getLayoutPosition();
            if (position%2==0)
                helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.bgf3));
            else helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            helper.setText(R.id.tv_name, item);
        }

        /**
         * Ids are plain positions, so they change whenever the list is replaced.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }
    }
}
