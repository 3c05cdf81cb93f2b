/*
 * Lists import tasks and lets the user delete one after confirming in a dialog. doBusiness and
 * swipe-to-refresh both call initData, which posts a single request of up to 100 rows and puts the
 * reply into IncludeAdapter. A delete tap on a row goes through IOnItemClickListener to a confirm
 * dialog and then to del, which reloads the list on success. Both requests treat code 1011 by
 * logging in again with the saved "loginPost" data, first storing in netType which request
 * callBack should re-run; any other non-zero code opens an error dialog.
 */
package cn.dradafen.base.hd.importorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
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
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ImportActivity extends BaseActivity {

    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.rl_list)
    RecyclerView rl_list;
    @BindView(R.id.sw_layout)
    SwipeRefreshLayout sw_layout;

    private IncludeAdapter adapter;

    /**
     * Page counter read by source; every reload path sets it back to 1 before calling initData.
     */
    private int pageNumber = 1;
    private boolean isRefresh = false;

    private ImportListPost importListPost;

    private int shoquan = 1;

    /**
     * Starts the screen for a result unless MyApplication reports an ImportActivity already on
     * top, in which case nothing happens, so no second copy is stacked.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ImportActivity.class);
        if(MyApplication.getInstance().activityTop()!=null && MyApplication.getInstance().activityTop() instanceof ImportActivity){

        }else{
            activity.startActivityForResult(intent, requestCode);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    /**
     * Same top-activity guard as the other start, but without a request code.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ImportActivity.class);
        if(MyApplication.getInstance().activityTop()!=null && MyApplication.getInstance().activityTop() instanceof ImportActivity){

        }else{
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.act_importhd;
    }

    @Override
    public void initView(View mView, Bundle mBundle) {
        WindowUtils.showRight(this);
        tvCenter.setText("扫码入库");
        activity = ImportActivity.this;
        // The field is built only when still null, so its dates are set on the first init and kept
        // until destroy clears it.
        if (importListPost == null) {
            importListPost = new ImportListPost();
            importListPost.setBdate(ToolDateTime.getInstance().getdateOlder7(-7));
            importListPost.setEdate(ToolDateTime.getInstance().getdate());
        }
        setListener();
        List<ImportListBack> mainListBackList = new ArrayList<>();
        // The list starts empty and rows arrive only when initData's reply calls setNewData. The
        // listener turns a delete tap into a dialog whose title shows the row name and formatted
        // begin time. Only the confirm button calls del with the row's importguid; cancel or
        // touching outside just closes the dialog.
        adapter = new IncludeAdapter(R.layout.item_importhd, mainListBackList, new IOnItemClickListener() {
            @Override
            public void onDelIncludeClick(View view, ImportListBack obj, String name) {
                DialogShowCancle dialogShowCancle = new DialogShowCancle(ImportActivity.this);
                dialogShowCancle.setCanceledOnTouchOutside(true);
                dialogShowCancle.setTitleText("确定删除[" + name + " " + ToolString.getInstance().geTime(obj.getBegintime()) + "] 导入任务?").setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShowCancle sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        del(obj.getImportguid());
                    }
                }).setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShowCancle sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                });
                dialogShowCancle.show();
            }
        });
        MyLinearLayoutManager myLinearLayoutManager = new MyLinearLayoutManager(activity);
        myLinearLayoutManager.setSmoothScrollbarEnabled(true);
        myLinearLayoutManager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(myLinearLayoutManager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(adapter);
    }

    /**
     * Only back is consumed; other keys reach the default handling. Back on ACTION_DOWN closes the
     * screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            activity.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setListener() {
        // The spinner is shown, then cleared 30 ms later, just before page 1 is reloaded, so it
        // does not track the request itself. The null check covers sw_layout having been cleared
        // by the unbinder by then.
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sw_layout.setRefreshing(true);
                sw_layout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (null != sw_layout) {
                            sw_layout.setRefreshing(false);
                        }
                        pageNumber = 1;
                        isRefresh = true;
                        initData(true);
                    }
                }, 30);
            }
        });
    }

    /**
     * Builds a fresh request on each call: page 1, page size 100, and dates from ToolDateTime. On
     * code 1011 it sets netType to 2 and re-logs in, and callBack then runs initData again. Code 0
     * replaces the whole adapter list, turning null data into an empty list so old rows are
     * cleared. Any other code shows an error dialog carrying the endpoint, the message and the
     * code.
     */
    private void initData(boolean isRefresh) {
        ImportListPost importListPost = new ImportListPost();
        importListPost.setBdate(ToolDateTime.getInstance().getdateOlder7(-7));
        importListPost.setEdate(ToolDateTime.getInstance().getdate());
        importListPost.setPageindex(1);
        importListPost.setPagesize(100);
        final ProgressSubscriber<GlobalResponse<GlobalResponse<ArrayList<ImportListBack>>>> imptypeProgressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<ImportListBack>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<ImportListBack>> globalResponse) {
                if (globalResponse.code == 1011) {
                    netType = 2;
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    toolLogin.jump(loginPost, 0);
                } else {
                    if (globalResponse.code == 0) {
                        ArrayList<ImportListBack> mainListBacks = globalResponse.data;
                        if (mainListBacks == null) {
                            mainListBacks = new ArrayList<>();
                        }
                        // destroy nulls adapter, so a reply that arrives after the screen is gone
                        // changes nothing.
                        if (adapter != null) adapter.setNewData(mainListBacks);
                    } else {
                        String url = api2 + "order/ImportProList ";
                        String errMsg = "返回错误信息 ：" + globalResponse.message + "(" + globalResponse.code + ")";
                        ToolDialog.dialogShow(ImportActivity.this, globalResponse.code, globalResponse.message, url + errMsg, 79831);
                    }
                }
            }
        }, null, true, api2 + "order/ImportProList");
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance()
                .getApiService(api2)
                .ImportList_V2(importListPost)
                .map(new HttpResultFuncAll<ArrayList<ImportListBack>>()), imptypeProgressSubscriber);
    }

    /**
     * Page 1 records totalcount and replaces the list, stopping the spinner; later pages append
     * and complete load-more. A null or empty page ends load-more, and if it is page 1 the list is
     * also emptied first.
     */
    private void source(GlobalResponse<ArrayList<ImportListBack>> mGlobalResponse) {
        ArrayList<ImportListBack> sysinfoListBacks = mGlobalResponse.data;
        if (pageNumber == 1) {
            totalcount = mGlobalResponse.totalcount;
        }
        if (sysinfoListBacks == null || sysinfoListBacks.size() == 0) {
            if (pageNumber == 1) {
                ArrayList<ImportListBack> sysinfoListBacks1 = new ArrayList<>();
                adapter.setNewData(sysinfoListBacks1);
                sw_layout.setRefreshing(false);
            }
            adapter.loadMoreEnd();
        } else {
            if (pageNumber == 1) {
                sw_layout.setRefreshing(false);
                adapter.setNewData(sysinfoListBacks);
            } else {
                adapter.addData(sysinfoListBacks);
                adapter.loadMoreComplete();
            }
        }
    }


    @Override
    public void resume() {

    }
    @Override
    public void doBusiness() {
        pageNumber = 1;
        initData(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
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
     * After the base cleanup it empties the adapter and drops references. Later replies then see a
     * null adapter; pageNumber and shoquan end at 0.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (adapter != null) adapter.setNewData(null);
        adapter = null;
        progressSubscriber = null;
        pageNumber = 0;
        isRefresh = false;
        activity = null;
        importListPost = null;
        shoquan = 0;
    }

    /**
     * Set in initView and used for finish and del's error dialog; it is null after destroy.
     */
    private ImportActivity activity;

    /**
     * The binder routes ll_back clicks here with the clicked view, and only that id finishes the
     * screen.
     */
    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                activity.finish();
                break;
        }
    }

    /**
     * Item ids are row positions, so an id follows the row index rather than the task.
     */
    public class IncludeAdapter extends BaseQuickAdapter<ImportListBack, BaseViewHolder> {
        private IOnItemClickListener onItemClickListener;

        public IncludeAdapter(int layoutResId, List<ImportListBack> data, IOnItemClickListener onItemClickListener) {
            super(layoutResId, data);
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        protected void convert(final BaseViewHolder helper, final ImportListBack item) {
            // A null item or holder leaves the row as it was.
            if (null == item || helper == null) return;
            final TextView tvDel = helper.itemView.findViewById(R.id.tv_del);

            // When friendname is null, the name falls back to getFriendbusinessname of the
            // friendbusiness value. The delete tap below uses the same rule for the name it
            // passes.
            helper.setText(R.id.tv_name, item.friendname == null ? ToolString.getInstance().getFriendbusinessname(item.getFriendbusiness()) : item.friendname);
            // Null content is written back into the item as an empty string, so the equals check
            // below cannot throw.
            if (item.getImportcontent() == null) {
                item.setImportcontent("");
            }
            // setGone shows the content view only when the content is non-empty.
            helper.setGone(R.id.tv_content, !item.getImportcontent().equals(""));
            helper.setText(R.id.tv_content, "" + item.getImportcontent());

            // The listener is set again on every bind so it captures this row's item even when a
            // holder is reused.
            tvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onDelIncludeClick(v, item, item.friendname == null ? ToolString.getInstance().getFriendbusinessname(item.getFriendbusiness()) : item.friendname);
                    }
                }
            });
            helper.setText(R.id.tv_time, ToolString.getInstance().geTime(item.getBegintime()));
        }
    }

    private ProgressSubscriber<GlobalResponse<GlobalResponse<ArrayList<ImportListBack>>>> progressSubscriber;

    /**
     * Last id passed to del, kept so a retry after re-login deletes the same task.
     */
    private String guidel;

    /**
     * Picks what callBack.back re-runs after a re-login: 0 calls del with guidel, 2 calls
     * initData(false), and any other value does nothing.
     */
    private int netType = 0;//2刷新 0  删除

    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 0://del
                    del(guidel);
                    break;
                case 2://refresh
                    initData(false);
                    break;
            }
        }
    };

    public interface IOnItemClickListener {
        void onDelIncludeClick(View view, ImportListBack importListBack, String name);
    }

    /**
     * On code 0 it reloads page 1 so the removed task disappears. Code 1011 sets netType to 0 and
     * re-logs in, after which callBack calls del again with guidel. Other codes show an error
     * dialog with the endpoint and the message.
     */
    private void del(final String id) {
        guidel = id;
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                .ImportDelete_V4(id)
                .map(new HttpResultFuncAll<Integer>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<Integer>>() {
            @Override
            public void onNext(GlobalResponse<Integer> mGlobalResponse) {
                if (mGlobalResponse.code == 1011) {
                    netType = 0;
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    toolLogin.jump(loginPost, 0);
                } else {
                    if (mGlobalResponse.code == 0) {
                        pageNumber = 1;
                        initData(true);
                    } else {
                        String url = api2 + "order/ImportDelete_V4 ";
                        String errMsg = "返回错误信息 ：" + mGlobalResponse.message + "(" + mGlobalResponse.code + ")";
                        ToolDialog.dialogShow(activity, mGlobalResponse.code, mGlobalResponse.message, url + errMsg, 79831);
                    }
                }
            }
        }, null, true, api2 + "order/ImportDelete_V4"));
    }
}
