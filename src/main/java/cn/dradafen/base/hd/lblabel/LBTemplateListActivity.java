/*
 * Lets the user pick a label template type from a server list and returns the chosen typeid to the
 * caller. start passes the previously chosen typeid, and initView reads it and sets up an empty
 * adapter. doBusiness and pull-to-refresh both call initData, which marks the matching item as
 * checked before filling the list. A row tap sends that row's typeid back with RESULT_OK and
 * finishes the screen. If the server answers with code 1011, a login runs, and its callback
 * repeats the request.
 */
package cn.dradafen.base.hd.lblabel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.LBTemplateList;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

//模版列表Activity
public class LBTemplateListActivity extends BaseActivity {
    RecyclerView rl_list;
    TextView tvCenter;
    Toolbar toolbar;
    SwipeRefreshLayout sw_layout;
    private LBTemplateListAdapter adapter;
    private int typeid = 0;//之前选择的模版id
    private int netType = 0;

    /**
     * Opens the list for a result under the given request code, skipping the launch when the top
     * activity is already this screen; typeid tells the list which template to preselect.
     */
    public static void start(Activity context, int typeid, int requestcode) {
        Intent intent = new Intent();
        intent.setClass(context, LBTemplateListActivity.class);
        intent.putExtra("typeid", typeid);
        if (MyApplication.getInstance().activityTop() == null
                || !(MyApplication.getInstance().activityTop() instanceof LBTemplateListActivity)) {
            context.startActivityForResult(intent, requestcode);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_stay_recyclerhd;
    }

    /**
     * Empties the adapter and drops both it and the remembered selection, so nothing from this
     * screen is kept after destruction.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (adapter != null) {
            adapter.setNewData(null);
        }
        adapter = null;
        typeid = 0;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvCenter.setText("选择模版类型");
        typeid = getIntent().getIntExtra("typeid", 0);
        setListener();

        ArrayList<LBTemplateList> list = new ArrayList<>();
        adapter = new LBTemplateListAdapter(R.layout.item_lbtemplatelisthd, list);
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(layoutManager);
        // setHasFixedSize tells the RecyclerView that adapter content changes do not change the
        // size of the view itself.
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(adapter);
    }

    private void setListener() {
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                sw_layout.setRefreshing(true);
                if (sw_layout != null) {
                    // After 30 ms the spinner is cleared and initData reloads the list; sw_layout
                    // is checked again because the activity may be gone by then.
                    sw_layout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (sw_layout != null) {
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
     * Passed to ToolLogin when the server answers 1011; on callback, with netType at 0 (the only
     * value this class assigns), the list request is sent again.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            if (netType == 0) {
                initData(true);//重新发送初始化请求
            }
        }
    };

    /**
     * Requests the template list from the api2 base through RetrofitManager; the
     * ProgressSubscriber is given sw_layout and the request path, and onNext splits the result
     * into three cases by code.
     */
    private void initData(final boolean showError) {
        ProgressSubscriber<GlobalResponse<ArrayList<LBTemplateList>>> progress = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<LBTemplateList>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<LBTemplateList>> bean) {
                // The saved login details are rebuilt from the stored loginPost JSON and handed to
                // ToolLogin together with callBack, which re-requests the list.
                if (bean.code == 1011) {
                    netType = 0;
                    String loginPostString = ToolFile.getString("loginPost");
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(loginPostString, LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (bean.code == 0) {
                    ArrayList<LBTemplateList> data = bean.data;
                    // A null data list is treated as empty, so the adapter is cleared rather than
                    // failing on size().
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    int size = data.size();
                    // A single template is always checked; otherwise only the first item whose
                    // typeid equals the previous choice is checked. For example typeid 3 with
                    // types [1, 3, 5] checks the second row, while the default typeid 0 with no
                    // match leaves every row unchecked.
                    if (size == 1) {
                        data.get(0).setCheck(true);
                    } else {
                        for (int i = 0; i < size; i++) {
                            if (data.get(i).getTypeid() == typeid) {
                                data.get(i).setCheck(true);
                                break;
                            }
                        }
                    }

                    adapter.setNewData(data);
                } else {
                    //加载数据数据错误
                    String errorText = api2 + "LoginService/LBTemplateList 返回错误：" + bean.message + "(" + bean.code + ")";
                    // Any other code shows an error dialog carrying the server's code, its message
                    // and the endpoint path.
                    ToolDialog.dialogShow(LBTemplateListActivity.this, bean.code, bean.message, errorText, 79831);
                }
            }
        }, this, true, sw_layout, api2 + "LoginService/LBTemplateList");
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).LBTemplateList()
                .map(new HttpResultFuncAll<>()), progress);
    }

    @Override
    public void resume() {

    }

    @Override
    public void doBusiness() {
        initData(true);
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    /**
     * Back on ACTION_DOWN finishes and consumes the event; any other back event falls out of the
     * switch to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    finish();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Adapter that draws each template row with its name, an alternating background and a check
     * icon.
     */
    private class LBTemplateListAdapter extends BaseQuickAdapter<LBTemplateList, BaseViewHolder> {
        public LBTemplateListAdapter(int layoutResId, @Nullable List<LBTemplateList> data) {
            super(layoutResId, data);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        protected void convert(BaseViewHolder helper, final LBTemplateList item) {
            if (item == null || helper == null) {
                return;
            }
            View itemView = helper.getView(R.id.rl_item);
            // The item is stored as the row's tag, so the click listener reads whichever item is
            // currently bound to the row, even after the holder is reused.
            itemView.setTag(item);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LBTemplateList item = (LBTemplateList) view.getTag();
                    Intent data = new Intent();
                    data.putExtra("typeid", item.getTypeid());
                    // The caller receives the typeid under the key "typeid" in onActivityResult,
                    // and the reverse slide animation plays as the screen closes.
                    setResult(RESULT_OK, data);
                    finish();
                    overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                }
            });
            helper.setText(R.id.tv_name, item.getTypename());
            //勾选标志
            ImageView select = helper.itemView.findViewById(R.id.iv_select);
            // Rows alternate by layout position: position 0 gets bgf3, position 1 white, and
            // position 2 bgf3 again.
            if (helper.getLayoutPosition() % 2 == 0) {
                helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.bgf3));
            } else {
                helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
            //勾选标志
            if (item.isCheck()) {
                // The checked icon marks the item that initData flagged; every other row gets the
                // unchecked icon.
                ImageShowManager.getInstance().setNormalImage(R.drawable.icon_checked, select);
            } else {
                ImageShowManager.getInstance().setNormalImage(R.drawable.iconyuanweixuanzhong, select);
            }
        }
    }

    /**
     * Only the back area is bound to this handler; it closes the screen without setting a result.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

}
