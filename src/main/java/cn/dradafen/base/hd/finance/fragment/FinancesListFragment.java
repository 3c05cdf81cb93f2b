/*
 * Shows fee account types in a two-column grid loaded from the Finance/FeeDictList service, either
 * to manage them or to pick one and hand it back to the calling activity. initView reads the
 * arguments into querytype, isall and getId and builds the adapter, doBusiness triggers the first
 * load, and pull-to-refresh and a successful edit reload through initData. Each load creates a new
 * subscriber that fills the adapter, starts a re-login on code 1011, and shows an error dialog for
 * other failing codes. The callBack reloads after that login finishes.
 */
package cn.dradafen.base.hd.finance.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.base.BaseFragmentV4;
import cn.dradafen.base.hd.finance.FinancesAddActivity;
import cn.dradafen.base.hd.finance.adapter.FinancesListAdapter;
import cn.dradafen.base.hd.main.MainActivity;
import cn.dradafen.base.hd.main.fragment.FinancesFragment;
import cn.dradafen.base.modle.FeeDictList;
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
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class FinancesListFragment extends BaseFragmentV4 {
    Toolbar toolbar;

    TextView tvCenter;
    View tvRightBtn;

    RecyclerView rl_list;

    SwipeRefreshLayout sw_layout;

    /**
     * Sent to the service as a string, and together with isall it decides whether a synthetic
     * first row is added. initView always overwrites this default.
     */
    private int querytype = 1;
    // -1: manage entries; any other value: pick an entry and return it to the caller
    private int getId = -1;

    private FinancesListAdapter financesListAdapter;
    private boolean isall = true;

    private BaseActivity activity;

    /**
     * Holds the latest request's subscriber so the back key and click handlers can cancel its
     * progress. Each load replaces it.
     */
    private ProgressSubscriber<GlobalResponse<GlobalResponse<ArrayList<FeeDictList>>>> progressSubscriber = null;

    public static FinancesListFragment newInstance() {
        return new FinancesListFragment();
    }

    @Override
    public void destroy() {
        // Resets state and empties the adapter's data before the adapter itself is dropped.
        progressSubscriber = null;
        activity = null;
        isall = false;
        querytype = 0;
        getId = 0;
        if (financesListAdapter != null)
            financesListAdapter.setNewData(null);
        financesListAdapter = null;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Default title, replaced by the "title" argument when arguments are present.
        tvCenter.setText("账目类型管理");
        activity = (BaseActivity) getActivity();
        if (!(getActivity() instanceof MainActivity))
            WindowUtils.showRight300((AppCompatActivity) getActivity());

        // With no arguments the fragment runs embedded: type 2, all entries, manage mode and no
        // toolbar.
        if (getArguments() == null) {
            querytype = 2;
            isall = true;
            getId = -1;
            toolbar.setVisibility(View.GONE);
        } else {
            Bundle bundle = getArguments();
            // Keys that are missing fall back to querytype 2, isall true and id -1, which is
            // manage mode.
            querytype = bundle.getInt("querytype", 2);
            isall = bundle.getBoolean("isall", true);
            getId = bundle.getInt("id", -1);
            tvCenter.setText(bundle.getString("title"));
        }
        setListener();

        // Only an id of exactly 1 hides the add button. For example, -1 or 5 keep it visible.
        if (getId == 1)
            tvRightBtn.setVisibility(View.GONE);
        else
            tvRightBtn.setVisibility(View.VISIBLE);

        final ArrayList<FeeDictList> list = new ArrayList<>();
        financesListAdapter = new FinancesListAdapter(R.layout.item_fianaceslisthd, list);
        financesListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions past the end of the data are ignored, so an index that is not in the
                // list is never read.
                if (position < financesListAdapter.getData().size()) {
                    onViewClick(financesListAdapter.getData().get(position));
                }
            }
        });

        GridLayoutManager manager = new GridLayoutManager(activity, 2);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(manager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(financesListAdapter);
    }

    private void setListener() {
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is cleared after 30 ms and the reload then starts. The request's own
                // progress is tied to sw_layout through the subscriber.
                sw_layout.setRefreshing(true);
                if (sw_layout != null) {
                    sw_layout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (sw_layout != null)
                                sw_layout.setRefreshing(false);
                            initData(true);
                        }
                    }, 30);
                }
            }
        });

    }

    @Override
    public void doBusiness() {
        initData(true);
    }

    private void initData(boolean isFish) {
        Fragment fragment=getParentFragment();
        // When hosted in FinancesFragment, only load while this page is the selected one
        if (fragment instanceof FinancesFragment) {
            FinancesFragment fragment1=((FinancesFragment)fragment);
            // Inside FinancesFragment the list loads only when the parent's position is 1. For
            // example, position 0 returns without any request.
            if (fragment1.getPos()!=1)
                return;
            load();
        }else{
            load();
        }
    }
    private void load() {
        progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<FeeDictList>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<FeeDictList>> listGlobalResponse) {
                // Code 1011 starts a login with the saved "loginPost" JSON. netType is set to 0
                // first, so callBack repeats load once the login calls back.
                if (listGlobalResponse.code == 1011) {
                    netType = 0;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (listGlobalResponse.code == 0) {
                    ArrayList<FeeDictList> arrayList = listGlobalResponse.data;
                    // A missing data list becomes empty, so the adapter is cleared rather than
                    // left with stale rows.
                    if (arrayList == null) arrayList = new ArrayList<>();
                    // With querytype 1 and isall true, a synthetic "all accounts" row is inserted
                    // at index 0, ahead of the server's entries.
                    if (querytype == 1 && isall) {
                        FeeDictList feeDictList = new FeeDictList();
                        feeDictList.setName("所有账目");
                        feeDictList.setGuid("00000000-0000-0000-0000-000000000000");
                        feeDictList.setRemark("");
                        arrayList.add(0, feeDictList);
                    }

                    financesListAdapter.setNewData(arrayList);
                } else {
                    // Any other code shows a dialog with the server message and code, plus a
                    // detail string naming the endpoint.
                    String fail_msg = api2 + "Finance/FeeDictList 返回错误信息 ：" + listGlobalResponse.message + "(" + listGlobalResponse.code + ")";
                    ToolDialog.dialogShow(activity, listGlobalResponse.code, listGlobalResponse.message, fail_msg, 79831);
                }
            }
        }, activity, true, sw_layout, api2 + "Finance/FeeDictList");

        // querytype is sent as text, for example 2 becomes "2". HttpResultFuncAll maps the raw
        // response before the subscriber receives it.
        RetrofitManager.getInstance().
                toSubscribe(
                        RetrofitManager.getInstance().getApiService(api2)
                                .FeeDictList(querytype + "", isall)
                                .map(new HttpResultFuncAll<>())
                        , progressSubscriber);
    }

    /**
     * Only a back key-down counts as handled: it cancels pending progress and closes the host with
     * the reverse transition. Other keys are left to the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key-up is not treated as handled, so only the key-down closes the host.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (progressSubscriber != null)
                progressSubscriber.onCancelProgress();
            activity.finish();
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            return true;
        }
        return false;
    }

    public void onViewClicked(View view) {
        // Pending progress is cancelled before any navigation, so it does not outlive the screen
        // it belongs to.
        if (progressSubscriber != null)
            progressSubscriber.onCancelProgress();
        switch (view.getId()) {
            case R.id.ll_back:
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;

            case R.id.tv_right_btn:
                // Passing null opens the add screen for a new entry rather than an existing one.
                FinancesAddActivity.start(this, null);
                break;
        }
    }

    /**
     * Read by callBack and reset to 0 before each re-login, so the callback triggers a reload.
     */
    private int netType = 0;

    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            if (netType == 0)
                load();
        }
    };

    public void onViewClick(FeeDictList feeDictList) {
        if (progressSubscriber != null)
            progressSubscriber.onCancelProgress();
        // In manage mode, system entries are refused with a dialog and the others open for
        // editing. In any other mode the chosen name and guid are returned as RESULT_OK and the
        // host closes.
        if (getId == -1) {
            if (feeDictList.isIssys()) {
                ToolDialog.dialogShow(activity, "系统账目类型不可以更改");
            } else
                FinancesAddActivity.start(this, feeDictList);
        } else {
            Intent intent = new Intent();
            intent.putExtra("name", feeDictList.getName());
            intent.putExtra("guid", feeDictList.getGuid());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK reloads, and the reload goes through initData, so the
        // parent's position check still applies.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    initData(true);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.act_financesaccounthd;
    }

    @Override
    public boolean isActionBusiness() {
        return true;
    }

}
