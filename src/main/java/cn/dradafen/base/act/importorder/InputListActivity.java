/*
 * Shows a swipe-refreshable list of scan import tasks loaded from the server, and deletes a task
 * after the user confirms in a dialog. initView builds the adapter and the refresh listener, and
 * doBusiness issues the first fetch. Each fetch or delete goes through RetrofitManager with a
 * ProgressSubscriber whose onNext handles the response. A response code of 1011 records the
 * pending operation in netType (4 for the list, 7 for a delete) and passes callBack to ToolLogin;
 * callBack.back later repeats that operation, using importDeleteguid for a delete. A successful
 * delete triggers a fresh list fetch.
 */
package cn.dradafen.base.act.importorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.ImportListBack;
import cn.dradafen.base.modle.ImportListPost;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.ToolDateTime;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import java.util.ArrayList;

/**
 * 导入单列表
 */

public class InputListActivity extends BaseActivity {


    /**
     * 静态方法入口
     */
    public static void start(Activity aanDemoActivity) {
        Intent intent = new Intent(aanDemoActivity, InputListActivity.class);
        //避免了重复实例化
        if (MyApplication.getInstance().activityTop() != null &&
                MyApplication.getInstance().activityTop() instanceof InputListActivity) {
        } else {
            // Reached only when there is no top activity or when it is of another class.
            aanDemoActivity.startActivity(intent);
        }
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    /**
     * These three view fields are set by InputListActivity$$ViewBinder from the rl_list, sw_layout
     * and tv_center views and reset to null by its unbinder.
     */
    RecyclerView listView;

    SwipeRefreshLayout sw_layout;

    TextView tvCenter;

    /**
     * The binder attaches this as the click handler of the ll_back view; it closes the screen.
     */
    public void onViewClicked() {
        this.finish();
    }

    private IncludeAdapter includeAdapter;
    /**
     * Set by every del call and never cleared, so callBack can repeat the last requested delete.
     */
    private String importDeleteguid = null;
    /**
     * Starts at 0, which callBack ignores; onNext sets it to 4 or 7 before calling ToolLogin, and
     * it is not reset after the replay.
     */
    private int netType = 0;//重新登录后要执行的操作


    /**
     * 初始化数据显示和一些配置
     */
    @Override
    public void initView(View ROOTVIEW, Bundle savedInstanceState) {
        tvCenter.setText("扫码入库列表");
        ArrayList<ImportListBack> arrayList = new ArrayList<ImportListBack>();
        // The adapter starts empty, and rows appear only when ImportProList's onNext calls
        // setNewData. Its delete callback asks for confirmation, with a title built from the row
        // title and the formatted begin time.
        includeAdapter = new IncludeAdapter(R.layout.item_import, arrayList, new IncludeAdapter.IOnItemClickListener() {
            @Override
            public void onDelIncludeClick(View view, final ImportListBack item, final String title) {
                DialogShowCancle dialogShow = new DialogShowCancle(InputListActivity.this);
                dialogShow.setCanceledOnTouchOutside(true);
                dialogShow.setTitleText("确定删除[" + title +
                        ToolString.getInstance().geTime(item.getBegintime()) + "] 导入任务?")//
                        .setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                            @Override
                            public void onClick(final DialogShowCancle dialog) {
                                dialog.dismiss();
                                //进入直接删除
                                del(item.getImportguid());
                            }
                        })//
                        .setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                            @Override
                            public void onClick(DialogShowCancle dialog) {
                                dialog.dismiss();
                            }
                        });
                dialogShow.show();
            }
        });
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(includeAdapter);  //绑定适配器

        // A pull shows the spinner, and the runnable posted 30 ms later hides it and starts
        // ImportProList. The null checks cover view fields cleared by the unbinder.
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                if (sw_layout != null) {
                    sw_layout.setRefreshing(true);
                }
                // 进行网络请求！
                if (sw_layout != null) {
                    sw_layout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (sw_layout != null) {
                                sw_layout.setRefreshing(false);
                            }
                            ImportProList(true);  //刷新
                        }
                    }, 30);
                }


            }
        });
    }

    /**
     * Repeats the operation stored in netType. Values other than 4 and 7 do nothing, and case 7 is
     * skipped when no delete guid has been stored.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {

                case 4:
                    ImportProList(true);
                    break;
                case 7:
                    //删除
                    if (importDeleteguid != null) {
                        del(importDeleteguid);
                    }
                    break;

            }
        }
    };

    /**
     * 获取扫码导入列表
     */
    private void ImportProList(final boolean isome) {
        // Requests page 1 with at most 100 entries, dated from getdateOlder7(-7) to getdate();
        // entries beyond the first 100 are not loaded.
        ImportListPost importListPost = new ImportListPost();
        importListPost.setBdate(ToolDateTime.getInstance().getdateOlder7(-7));
        importListPost.setEdate(ToolDateTime.getInstance().getdate());
        importListPost.setPageindex(1);
        importListPost.setPagesize(100);
        //订阅
        ProgressSubscriber<GlobalResponse<ArrayList<ImportListBack>>> importProSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<ImportListBack>>>() {

            @Override
            public void onNext(GlobalResponse<ArrayList<ImportListBack>> stockInProListBack) {
                if (stockInProListBack.code == 1011) {  //需要重新登录
                    //记录需要执行的操作名称
                    netType = 4;
                    // Reads the saved login post from ToolFile under the key loginPost, parses it
                    // with ToolGson, and hands it to ToolLogin.jump together with callBack.
                    LoginPost loadLogin = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                    toolLogin.jump(loadLogin, 0);
                    return;
                }

                if (stockInProListBack.code == 0) {
                    ArrayList<ImportListBack> dataJson = stockInProListBack.data;
                    // A null data list is replaced by an empty one, so setNewData clears the rows
                    // instead of receiving null.
                    if (dataJson == null) {
                        dataJson = new ArrayList<ImportListBack>();
                    }
                    if (includeAdapter != null) {
                        includeAdapter.setNewData(dataJson);
                    }
                } else {
                    // Any code other than 0 or 1011 shows a dialog with the server message, plus a
                    // detail string naming the endpoint, the message and the code.
                    String message = api2 + "order/ImportProList 返回错误信息 ：" + stockInProListBack.message + "(" + stockInProListBack.code + ")";
                    ToolDialog.dialogShow(InputListActivity.this, stockInProListBack.code, stockInProListBack.message, message, 79831);
                }
            }

        }, null, true, api2 + "order/ImportProList");

        //数据请求并订阅处理
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ImportList_V2(importListPost).map(new HttpResultFuncAll<GlobalResponse<ArrayList<ImportListBack>>>()), importProSubscriber);
    }

    /**
     * 删除导入任务
     */
    private void del(String imporguid) {
        // Recorded before the request so that a 1011 reply can repeat the same delete through
        // callBack.
        importDeleteguid = imporguid;
        //订阅
        ProgressSubscriber<GlobalResponse<Integer>> delSubscribe = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<Integer>>() {
            @Override
            public void onNext(GlobalResponse<Integer> integerGlobalResponse) {
                if (integerGlobalResponse.code == 1011) {  //需要重新登录
                    //记录需要执行的操作名称
                    netType = 7;
                    LoginPost loadLogin = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                    toolLogin.jump(loadLogin, 0);
                    return;
                }

                // Success reloads the whole list, so the deleted row disappears only after the new
                // fetch returns.
                if (integerGlobalResponse.code == 0) {
                    //重新获取
                    ImportProList(true);
                } else {
                    String message = api2 + "order/ImportDelete_V4 返回错误信息 ：" + integerGlobalResponse.message + "(" + integerGlobalResponse.code + ")";
                    ToolDialog.dialogShow(InputListActivity.this, integerGlobalResponse.code, integerGlobalResponse.message, message, 79831);
                }
            }

        }, null, true, api2 + "order/ImportDelete_V4");
        //数据请求并订阅处理
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ImportDelete_V4(imporguid).
                map(new HttpResultFuncAll<GlobalResponse<Integer>>()), delSubscribe);
    }

    @Override
    public void doBusiness() {
        // Loads the list for the first time. If includeAdapter were still null at that point,
        // onNext would drop the received data.
        ImportProList(true);
    }

    @Override
    public int bindLayout() {
        // The activity_number layout must contain tv_center, rl_list, sw_layout and ll_back,
        // because the binder looks up each of them as a required view.
        return R.layout.activity_number;
    }

}
