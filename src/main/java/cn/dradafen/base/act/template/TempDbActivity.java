/*
 * Shows a list of variable names fetched for a template type and returns the chosen name, wrapped
 * in braces, to the calling activity. start launches the screen for a result and passes the type
 * id as an extra. initView reads that id, builds the RecyclerView with an empty adapter, and
 * registers the item-click and pull-to-refresh listeners. doBusiness then runs the first load
 * through initData, and each refresh calls initData again. initData splits the server's
 * comma-separated variable string into the adapter's rows. Tapping a row sets RESULT_OK with a
 * "no" extra and closes the screen.
 */
package cn.dradafen.base.act.template;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.TempDbInfo;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.ToolDialog;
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

    //业务
    private MainAdapter adapter = null;//适配器
    /**
     * Template type sent with each request; it starts at 1 and is replaced from the intent in
     * initView.
     */
    private int typeid=1;//模板类型

    @Override
    public int bindLayout() {
        return R.layout.activity_stay_recycler;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        super.destroy();
        // Emptying the adapter drops its list before the reference itself is released.
        if (adapter != null) {
            adapter.setNewData(null);
        }
        adapter = null;
        typeid = 0;
    }

    /**
     * 事件传递
     *
     * @param activity
     * @param typeid    模板类型
     * @param requestCode 事件CODE
     */
    public static void start(Activity activity, int typeid,int requestCode) {
        Intent intent = new Intent(activity, TempDbActivity.class);
        intent.putExtra("typeid", typeid);
        // The transition runs on the calling activity, right after the new screen starts.
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Falls back to 1 when the caller passed no typeid extra.
        typeid = getIntent().getIntExtra("typeid",1);

        tvCenter.setText("选择变量");
        // The list starts empty; rows appear only after initData replaces it.
        List<String> arr=new ArrayList<>();
        adapter = new MainAdapter(R.layout.item_main_temppic2,arr);
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        lvMain.setLayoutManager(linearLayoutManager);
        lvMain.setHasFixedSize(true);
        lvMain.setNestedScrollingEnabled(false);

        lvMain.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions outside the current list are ignored, so such a click returns nothing
                // and leaves the screen open.
                if (position<adapter.getData().size()){
                    // Wraps the chosen name in braces: a row showing price gives {price}, which
                    // becomes the "no" extra of the result.
                    String no="{"+ TempDbActivity.this.adapter.getData().get(position)+"}";
                    Intent intent = new Intent();
                    intent.putExtra("no", no);
                    setResult(RESULT_OK, intent);
                    TempDbActivity.this.finish();
                }
            }
        });

        setListener();
    }

    private void setListener() {
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is shown and then hidden after 30 ms, before initData starts the
                // reload. It therefore stops before the request finishes, not when it does.
                sw_layout.setRefreshing(true);
                sw_layout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The null check covers the case where the field was cleared before the
                        // delayed task runs.
                        if (sw_layout != null) {
                            sw_layout.setRefreshing(false);
                        }
                        initData();
                    }
                }, 30);
            }
        });
    }
    /**
     * Copies the split array into a new list in the same order; an empty array gives an empty
     * list.
     */
    private ArrayList<String> source(String[] e){
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < e.length; i++) {
            list.add(e[i]);
        }
        return list;
    }
    /**
     * Requests the template info for the current typeid. The response reaches onNext, which either
     * replaces the whole list or shows an error dialog.
     */
    private void initData() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                        .Info(typeid)
                        .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<TempDbInfo>>() {
                    @Override
                    public void onNext(GlobalResponse<TempDbInfo> t) {
                        // Only code 0 fills the list; any other code shows a dialog and leaves the
                        // current rows unchanged.
                        if (t.code == 0) {
                            String s = t.data.getVarjson();
                            // Only the whole string is trimmed, so " a, b " splits into "a" and "
                            // b". A blank string yields one empty row, and a null value yields no
                            // rows.
                            s = (s != null)?s.trim():s;
                            String[] e = (s != null) ? s.split(",") : new String[0];
                            adapter.setNewData(source(e));
                        } else {
                            // The dialog text names the endpoint and adds the server's message and
                            // code.
                            String error = api2 + "LoginService/LBTemplateInfo 返回错误：" + t.message + "(" + t.code + ")";
                            ToolDialog.dialogShow(TempDbActivity.this, t.code, t.message,error, 79831);
                        }
                    }
                }, this, true, api2 + "LoginService/LBTemplateInfo"));
    }



    @Override
    public void doBusiness() {
        initData();
    }

    /**
     * The generated binder attaches this method to the back view only, so the default branch does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                this.finish();
                break;
            default:
        }
    }

    private class MainAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MainAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }
        @Override
        protected void convert(BaseViewHolder viewHolder, String item) {
            if (item == null||viewHolder==null) {return;}

            // Alternates row colours by layout position: positions 0, 2 and 4 get bgf3, while 1, 3
            // and 5 get white.
            if (viewHolder.getLayoutPosition() % 2 == 0) {
                viewHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.bgf3));  //奇数项的视图的背景色
            } else {
                viewHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));  //偶数项的视图的背景色
            }
            viewHolder.setText(R.id.tv_main_name, item);
        }

        @Override
        public long getItemId(int position) {
            // Ids follow row positions, not contents, so a row's id changes whenever the list is
            // replaced.
            return position;
        }
    }

}
