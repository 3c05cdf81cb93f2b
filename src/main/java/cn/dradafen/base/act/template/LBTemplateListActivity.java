/*
 * Shows the label template types returned by LoginService/LBTemplateList and returns the one the
 * user taps to the calling screen. start opens the screen for a result and passes the current type
 * id. initView reads that id and sets up an empty adapter and pull-to-refresh, and doBusiness
 * issues the first request. Each successful response marks at most one item as checked and
 * replaces the adapter data. A row tap sends that row's typeid back with RESULT_OK and closes the
 * screen.
 */
package cn.dradafen.base.act.template;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.LBTemplateList;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LBTemplateListActivity extends BaseActivity {

    @BindView(R.id.tv_center)
    TextView tvCenter;
    //工具栏
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_list)
    RecyclerView rl_list;
    //下啦刷新布局
    @BindView(R.id.sw_layout)
    SwipeRefreshLayout sw_layout;

    private LBTemplateListAdapter adapter;
    /**
     * Type id passed in by the caller, or 0 when the extra is absent. It is used only to decide
     * which returned item is pre-checked.
     */
    private int typeid = 0;

    @Override
    public int bindLayout() {
        return R.layout.activity_stay_recycler;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvCenter.setText("选择模版类型");
        //选中
        Intent itt = getIntent();
        typeid = itt.getIntExtra("typeid", 0);
        setListener();
        ArrayList<LBTemplateList> list = new ArrayList<>();
        // The adapter starts empty, and rows appear only after initData's response calls
        // setNewData.
        adapter = new LBTemplateListAdapter(R.layout.item_lbtemplatelist, list);
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(linearLayoutManager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(adapter);
    }

    private void setListener() {
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sw_layout.setRefreshing(true);
                if (sw_layout!=null){
                    // The spinner is turned off after 30 ms, and the same delayed runnable then
                    // starts the reload. The spinner does not wait for the response.
                    sw_layout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (sw_layout!=null){
                                sw_layout.setRefreshing(false);
                            }
                            initData(true);
                        }
                    }, 30);
                }
            }
        });
    }

    /**
     * 标签模版类型
     */
    private void initData(boolean isReturn) {
        ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<LBTemplateList>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<LBTemplateList>> result) {
                if (result.code == 0) {
                    ArrayList<LBTemplateList> datas = result.data;
                    // A null data field is treated as an empty list, so setNewData still clears
                    // the rows.
                    if (datas == null) datas = new ArrayList<>();
                    int size = datas.size();
                    // A single result is checked whatever its typeid. Otherwise only the first
                    // match is checked. For example, typeid 3 with items typed 1, 3, 3 checks only
                    // index 1, and typeid 0 with no item of type 0 checks none.
                    if (size == 1) {
                        datas.get(0).setCheck(true);
                    } else {
                        for (int i = 0; i < size; i++) {
                            if (datas.get(i).getTypeid() == typeid) {
                                datas.get(i).setCheck(true);
                                break;
                            }
                        }
                    }
                    adapter.setNewData(datas);
                } else {
                    // A nonzero code shows a dialog with the server message, and the list keeps
                    // the rows it already had.
                    String debug = api2 + "LoginService/LBTemplateList 返回错误：" + result.message + "(" + result.code + ")";
                    ToolDialog.dialogShow(LBTemplateListActivity.this, result.code, result.message, debug, 79831);
                }
            }
        }, this, true,sw_layout, api2 + "LoginService/LBTemplateList");

        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).LBTemplateList().map(new HttpResultFuncAll<ArrayList<LBTemplateList>>()), subscriber);
    }

    @Override
    public void doBusiness() {
        initData(true);
    }

    private class LBTemplateListAdapter extends BaseQuickAdapter<LBTemplateList, BaseViewHolder> {

        public LBTemplateListAdapter(int layoutResId, List<LBTemplateList> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LBTemplateList item) {
            if (item == null || helper == null) return;
            View llItem = helper.getView(R.id.rl_item);
            // The item is stored as the view tag, and the click handler reads the item back from
            // that tag.
            llItem.setTag(item);
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LBTemplateList list = (LBTemplateList) view.getTag();

                    Intent intent = new Intent();
                    // The caller receives the chosen typeid in onActivityResult under the
                    // requestCode it passed to start.
                    intent.putExtra("typeid", list.getTypeid());
                    setResult(RESULT_OK, intent);
                    finish();
                    overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                }
            });
            helper.setText(R.id.tv_name, item.getTypename());
            ImageView iv_select = (ImageView) helper.itemView.findViewById(R.id.iv_select);

            int position = helper.getLayoutPosition();
            // Rows alternate their background by layout position: even positions (0, 2, ...) get
            // bgf3 and odd positions get white.
            if (position % 2 == 0) {
                helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.bgf3));
            } else {
                helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
            // The icon follows the isCheck flag set in initData. Tapping a row closes the screen
            // instead of changing the flag.
            if (item.isCheck()) {
                ImageShowManager.getInstance().setNormalImage(R.drawable.iconxuanzhongdagou1, iv_select);
            } else {
                ImageShowManager.getInstance().setNormalImage(R.drawable.iconyuanweixuanzhong, iv_select);
            }
        }

        @Override
        public long getItemId(int i) {
            // Ids equal positions, so an item's id changes whenever the list is replaced.
            return i;
        }
    }

    public static void start(Activity context, int typeid, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, LBTemplateListActivity.class);
        intent.putExtra("typeid", typeid);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (adapter!=null){
            // Clearing the data and nulling the adapter drop the references to the loaded items on
            // teardown.
            adapter.setNewData(null);
        }
        adapter=null;
        typeid = 0;
    }

    @Override
    public void resume() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down event is consumed to finish the screen. Other keys go to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
