/*
 * Shows a list of Level records for the kind selected by the id extra and returns RESULT_OK to the
 * caller when closed. initView sets up an empty adapter and the title, then doBusiness loads
 * levels through LevelList, whose response replaces the adapter data or triggers a re-login that
 * reloads through callBack. Tapping a row opens LevelInfoActivity for that level, ll_save opens it
 * with no level, and tv_save opens LevelSortActivity. Each child returns through onActivityResult,
 * which reloads the list. progressSubscriber is the shared handle that back and button clicks use
 * to cancel a pending load.
 */
package cn.dradafen.base.hd.customer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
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
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

import java.util.ArrayList;

public class CustomerCategoryEditorActivity extends BaseActivity {
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lv_list)
    ListView lv_list;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.sw_layout)
    SwipeRefreshLayout swLayout;

    private CategoryEditorAdapter categoryAdapter;
    private ArrayList<Level> levelsDel = null;
    private CustomerCategoryEditorActivity activity;
    /**
     * Holds the subscriber of the latest LevelList request so the back key and button clicks can
     * cancel it; each LevelList call replaces it.
     */
    private ProgressSubscriber<GlobalResponse<ArrayList<Level>>> progressSubscriber = null;
    private int id;
    private String cguid;
    private ArrayList<Level> arrayList;
    private Level level;
    /**
     * Only ever set to 0 in this class, so callBack reloads the list every time ToolLogin calls
     * back.
     */
    private int netType = 0;
    /**
     * Handed to ToolLogin in LevelList; when back() runs, the level list is fetched again while
     * netType is 0.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            if (netType == 0) {
                LevelList();
            }
        }
    };

    /**
     * Opens the editor for a result with the given request code, unless the app's top activity is
     * already a CustomerCategoryEditorActivity, in which case the call does nothing and no
     * duplicate editor is stacked. When no top activity is recorded, the screen always opens.
     */
    public static void start(Activity activity, int id, ArrayList<Level> arrayList, int code) {
        Intent intent = new Intent();
        intent.setClass(activity, CustomerCategoryEditorActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("levels", arrayList);
        if (MyApplication.getInstance().activityTop() == null) {
            activity.startActivityForResult(intent, code);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        } else {
            if (MyApplication.getInstance().activityTop() instanceof CustomerCategoryEditorActivity) {
            } else {
                activity.startActivityForResult(intent, code);
                activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
            }
        }
    }

    /**
     * Same as the Activity variant, but the request goes through the fragment so the fragment's
     * onActivityResult receives the result; the transition uses the hosting activity, so the
     * fragment must be attached.
     */
    public static void start(Fragment fragment, int id, ArrayList<Level> arrayList, int code) {
        Activity activity = fragment.getActivity();
        Intent intent = new Intent();
        intent.setClass(activity, CustomerCategoryEditorActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("levels", arrayList);
        if (MyApplication.getInstance().activityTop() == null) {
            fragment.startActivityForResult(intent, code);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        } else {
            if (MyApplication.getInstance().activityTop() instanceof CustomerCategoryEditorActivity) {
            } else {
                fragment.startActivityForResult(intent, code);
                activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
            }
        }
    }

    /**
     * Releases references held by this screen; the adapter is emptied first so the list view drops
     * the old Level objects before the adapter itself is let go.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (categoryAdapter != null) {
            categoryAdapter.updateListView(null);
        }
        categoryAdapter = null;
        levelsDel = null;
        progressSubscriber = null;
        cguid = null;
        id = 0;
        activity = null;
        arrayList = null;
        level = null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activtiy_customercategory_editorhd;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void resume() {

    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        activity = this;
        // ADJUST_PAN keeps the window size fixed when the keyboard opens and pans the content
        // instead.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        WindowUtils.showRight300(this);
        // The key is built from the inherited phone value, so each phone has its own stored cguid.
        cguid = ToolFile.getString(phone + "cguid");
        levelsDel = new ArrayList<>();
        tvCenter.setText("管理会员等级");
        tv_save.setText("排序");
        // Defaults to 1 when the caller passed no id; only 2 changes the title. The same id is
        // sent by LevelList and passed on to the child screens.
        id = getIntent().getIntExtra("id", 1);
        if (id == 2) {
            tvCenter.setText("管理供应商等级");
        }
        // The adapter starts empty; this local list shadows the arrayList field, which stays null
        // here.
        ArrayList<Level> arrayList = new ArrayList<>();
        categoryAdapter = new CategoryEditorAdapter(activity, arrayList);
        lv_list.setAdapter(categoryAdapter);
        //刷新效果
        swLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //主要是在这里执行刷新的动作
                swLayout.setRefreshing(true);
                if (swLayout != null) {
                    swLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (swLayout != null) {
                                swLayout.setRefreshing(false);
                            }
                            doBusiness();
                        }
                    }, 30); //模拟刷新
                }
            }
        });
    }

    @Override
    public void doBusiness() {
        LevelList();
    }

    /**
     * Each call builds a new subscriber, stores it in progressSubscriber, and requests levels for
     * id sent as a string (id 2 becomes "2"); the response code in onNext picks the branch.
     */
    private void LevelList() {
        progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<Level>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<Level>> response) {
                // Code 1011 starts a re-login with the stored loginPost, and netType is set to 0
                // so callBack reloads the list afterwards.
                if (response.code == 1011) {
                    netType = 0;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (response.code == 0) {
                    ArrayList<Level> data = response.data;
                    // Every returned level gets setFlag(false) before display, so no flag from the
                    // response carries into the list.
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setFlag(false);
                    }
                    categoryAdapter.updateListView(data);
                } else {
                    // Any other code is shown in a dialog whose detail text combines the request
                    // path, the server message and the code.
                    String string = api2 + "Client/ClientInitAmountSet 返回错误信息 ：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(activity, response.code, response.message, string, 79831);
                }
            }
        }, activity, true, api2 + "Client/ClientInitAmountSet");
        // The API observable is mapped through HttpResultFuncAll and subscribed with the stored
        // subscriber, so the result reaches the onNext above.
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).LevelList(id + "").map(new HttpResultFuncAll<ArrayList<Level>>()), progressSubscriber);
    }

    /**
     * Inner class so row clicks can reach id and the activity's categoryAdapter field; mList is
     * never null after construction or updateListView, though setmList can assign null.
     */
    public class CategoryEditorAdapter extends BaseAdapter {
        private Context mContext;
        private ArrayList<Level> mList;

        public CategoryEditorAdapter(Activity mContext, ArrayList<Level> mList) {
            this.mContext = mContext;
            if (mList == null) {
                this.mList = new ArrayList<>();
            } else {
                this.mList = mList;
            }
        }

        /**
         * Swaps in a new empty list without calling notifyDataSetChanged, so the list view is not
         * told about the change.
         */
        public void clear() {
            mList = new ArrayList<Level>();
        }


        public ArrayList<Level> getmList() {
            return mList;
        }

        public void setmList(ArrayList<Level> mList) {
            this.mList = mList;
        }

        /**
         * Null becomes an empty list so getCount can always call size; the given list itself is
         * kept, not copied.
         */
        public void updateListView(ArrayList<Level> mList) {
            if (mList == null) {
                this.mList = new ArrayList<>();
            } else {
                this.mList = mList;
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return this.mList.size();
        }

        @Override
        public Object getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the item id, so an id refers to a different level after a
            // reload reorders the list.
            return i;
        }

        @Override
        public View getView(final int i, View view, final ViewGroup viewGroup) {
            // Out-of-range positions return the recycled view unchanged instead of throwing on
            // get.
            if (mList == null || i >= mList.size()) {
                return view;
            }
            // A fresh row is inflated on every call and the recycled view is ignored, so nothing
            // from a previous row can carry over.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_customercategory_editorhd, null);
            TextView cet_item_edit = (TextView) view.findViewById(R.id.cet_item_edit);
            LinearLayout ll_check = (LinearLayout) view.findViewById(R.id.ll_check);
            ImageView iv_check = (ImageView) view.findViewById(R.id.iv_check);
            Level json = mList.get(i);
            if (json == null) {
                return view;
            }
            // Only the default level shows the check mark; the others clear the image and hide its
            // container.
            if (json.isIsdefault()) {
                iv_check.setImageResource(R.drawable.icon_checked);
                ll_check.setVisibility(View.VISIBLE);
            } else {
                iv_check.setImageResource(0);
                ll_check.setVisibility(View.GONE);
            }
            cet_item_edit.setText(json.getName());
            // The position is stored as a tag and read back on click, so the listener fetches the
            // level from the adapter's current list and does nothing if that list has shrunk below
            // that position.
            cet_item_edit.setTag(i);
            cet_item_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    if (categoryAdapter != null) {
                        if (categoryAdapter.getmList() != null) {
                            if (position < categoryAdapter.getmList().size()) {
                                Level level = categoryAdapter.getmList().get(position);
                                // 0X01 is the same request code the other child screens use;
                                // onActivityResult reloads whatever the code is.
                                LevelInfoActivity.start(CustomerCategoryEditorActivity.this, id, level, 0X01);
                            }
                        }
                    }
                }
            });
            return view;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // A back key down is consumed after cancelling the request and setting RESULT_OK. A
            // back key up falls through to default and goes to the superclass.
            case KeyEvent.KEYCODE_BACK:
                // Cancelling first keeps a pending load from updating a finishing screen.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (progressSubscriber != null) {
                        progressSubscriber.onCancelProgress();
                    }
                    setResult(RESULT_OK, new Intent());
                    finish();
                    return true;
                }
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Any bound view first cancels the pending level request before its case runs: ll_back closes
     * with RESULT_OK, ll_save opens LevelInfoActivity with a null level, and tv_save opens
     * LevelSortActivity.
     */
    @OnClick({R.id.ll_back, R.id.ll_save, R.id.tv_save, R.id.tv_save_editor})
    public void onViewClicked(View view) {
        if (progressSubscriber != null) {
            progressSubscriber.onCancelProgress();
        }
        switch (view.getId()) {
            case R.id.ll_back:
                setResult(RESULT_OK, new Intent());
                finish();
                break;
            case R.id.ll_save:
                LevelInfoActivity.start(this, id, null, 0X01);
                break;
            case R.id.tv_save:
                LevelSortActivity.start(this, id, 0X01);
                break;
        }
    }

    /**
     * Every result, whatever the request or result code, reloads the list, so changes made in
     * LevelInfoActivity or LevelSortActivity show on return.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        doBusiness();
    }
}
