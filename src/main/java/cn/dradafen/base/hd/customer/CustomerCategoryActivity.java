/*
 * Shows a list of customer or supplier levels, checks the one passed in, and returns the tapped
 * level to the caller. start opens the screen with a type id and the guid of the current level.
 * initView reads those extras and the two management permissions, then doBusiness calls LevelList,
 * which loads the levels for that id and feeds them into CategoryAdapter. A re-login response runs
 * ToolLogin, whose callback reloads the list. The manage button opens the editor with request code
 * 1, and an OK result for that code also reloads.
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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

public class CustomerCategoryActivity extends BaseActivity {

    /**
     * Self reference used by the listeners and callbacks below; destroy sets it to null.
     */
    private CustomerCategoryActivity activity;

    TextView tvCenter;
    TextView tvSave;

    ListView lv_list;

    SwipeRefreshLayout swLayoutInventorySearch;

    private ProgressSubscriber<GlobalResponse<ArrayList<Level>>> progressSubscriber;
    /**
     * Level type, 1 for customer and 2 for supplier. It picks the title, the permission checked by
     * the manage button and the argument sent to LevelList.
     */
    private int id = 1;
    /**
     * Guid of the preselected level; LevelList flags the row whose guid equals it so getView shows
     * its check mark.
     */
    private String level;
    private CategoryAdapter categoryAdapter;
    private boolean customer_level;
    private boolean supply_level;

    /**
     * Set to 0 before re-login; the callback reloads only while it is 0.
     */
    private int netType = 0;
    /**
     * Handed to ToolLogin on a 1011 response; when ToolLogin calls back(), LevelList runs again.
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
     * @param context calling activity
     * @param id      1 for customer levels, 2 for supplier levels
     * @param level   guid of the currently selected level
     */
    public static void start(Activity context, int id, String level) {
        Intent intent = new Intent(context, CustomerCategoryActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("level", level);
        // The launch is skipped when this activity is already on top, so repeated taps do not
        // stack a second copy. The caller receives the result under request code 5.
        if (MyApplication.getInstance().activityTop() == null ||
                !(MyApplication.getInstance().activityTop() instanceof CustomerCategoryActivity)) {
            context.startActivityForResult(intent, 5);
            context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_depositlisthd;
    }


    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    /**
     * Empties the adapter and drops the subscriber, the selection, the self reference and the
     * permission flags when the screen is torn down.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (categoryAdapter != null) {
            categoryAdapter.updateListView(null);
        }
        categoryAdapter = null;
        progressSubscriber = null;
        level = null;

        activity = null;
        id = 0;
        customer_level = false;
        supply_level = false;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        WindowUtils.showRight300(this);
        tvCenter.setText("选择会员等级");
        tvSave.setText("  管理  ");
        tvSave.setVisibility(View.VISIBLE);
        activity = this;
        Intent intent = getIntent();


        customer_level = permisstionsUtils.getPermissions("customer_level"); //会员等级管理权限
        supply_level = permisstionsUtils.getPermissions("supply_level"); //供应商等级管理权限


        // A missing extra falls back to 1, the customer level list.
        id = intent.getIntExtra("id", 1);

        if (id == 2)
            tvCenter.setText("选择供应商等级");

        level = intent.getStringExtra("level");


        //列表实例化
        ArrayList<Level> mList = new ArrayList<>();

        categoryAdapter = new CategoryAdapter(activity, mList);
        lv_list.setAdapter(categoryAdapter);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Any load still in flight has its progress cancelled before this screen finishes.
                if (progressSubscriber != null)
                    progressSubscriber.onCancelProgress();

                if (categoryAdapter != null) {
                    // Only a position inside the adapter's current list returns a result. The
                    // Level object itself goes back under the key "level".
                    if (i < categoryAdapter.getCount()) {
                        Level category = (Level) categoryAdapter.getItem(i);
                        Intent intent = new Intent();
                        intent.putExtra("level", category);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                        activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                    }
                }

            }
        });

    }


    @Override
    public void resume() {

    }

    @Override
    public void doBusiness() {
        LevelList();
    }

    /**
     * Each call replaces progressSubscriber, so cancel calls elsewhere reach only the latest
     * request. The id is sent as a string, so 2 becomes "2".
     */
    private void LevelList() {

        progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<Level>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<Level>> response) {
                // Code 1011 reads the saved loginPost and starts re-login; callBack then runs this
                // method again.
                if (response.code == 1011) {  //需要重新登录
                    netType = 0;
                    String str = ToolFile.getString("loginPost");
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(str, LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (response.code == 0) {  //请求成功
                    ArrayList<Level> mList = response.data;

                    // Flags each level whose guid equals the preselected guid, which drives the
                    // check mark in getView.
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getGuid().equals(level)) {
                            mList.get(i).setFlag(true);
                        }
                    }

                    // The server's list becomes the adapter's backing list, so the editor later
                    // receives this same list through getmList.
                    categoryAdapter.updateListView(mList);
                } else {//服务器响应，返回错误信息
                    // Any other code shows a dialog with the server message, plus the endpoint and
                    // code for diagnosis.
                    String errorInfo = api2 + "Client/LevelList返回错误信息 ：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(activity, response.code, response.message, errorInfo, 79831);
                }
            }
        }, activity, true, api2 + "Client/LevelList");
        // The response passes through HttpResultFuncAll before it reaches onNext above.
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).LevelList(id + "")
                        .map(new HttpResultFuncAll<GlobalResponse<ArrayList<Level>>>()),
                progressSubscriber);

    }


    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes on key down only and never goes through super. Other keys go to the
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) { //改写返回键
            if (progressSubscriber != null)
                progressSubscriber.onCancelProgress();
            activity.finish();
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onViewClicked(View view) {

        // Only the back click cancels a pending load. The manage button leaves it running so the
        // list still fills in.
        if (progressSubscriber != null && view.getId() == R.id.ll_back)
            progressSubscriber.onCancelProgress();

        switch (view.getId()) {
            case R.id.ll_back:    //返回
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            case R.id.tv_save: //管理等级

                // Manage opens the editor for the same type with the adapter's current list and
                // request code 1, and onActivityResult answers that code with a reload. Without
                // the matching permission, only a dialog is shown.
                if (id == 1) { //会员等级
                    if (customer_level)
                        CustomerCategoryEditorActivity.start(this, 1, categoryAdapter.getmList(),1);
                    else
                        ToolDialog.dialogShow(activity, "没有权限");
                }else if (id == 2) { //供应商等级
                    if (supply_level)
                        CustomerCategoryEditorActivity.start(this, 2, categoryAdapter.getmList(),1);
                    else
                        ToolDialog.dialogShow(activity, "没有权限");
                }

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1 reloads; other codes and cancellations leave the
        // list as it is.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:   //等级已修改，重新加载
                    doBusiness();
                    break;
            }
        }
    }

    /*
     * 等级数据适配器
     */
    private class CategoryAdapter extends BaseAdapter {

        /**
         * The constructor and updateListView replace null with an empty list; setmList does not.
         */
        private ArrayList<Level> mList;
        private Context mContext;

        public CategoryAdapter(Activity context, ArrayList<Level> mList) {
            mContext = context;

            if (mList == null) {
                this.mList = new ArrayList<Level>();
            } else {
                this.mList = mList;
            }
        }

        /**
         * Swaps the backing list and tells the ListView to redraw. Passing null, as destroy does,
         * leaves the list empty.
         */
        public void updateListView(ArrayList<Level> mList) {
            if (mList == null) {
                this.mList = new ArrayList<Level>();
            } else {
                this.mList = mList;
            }
            this.notifyDataSetChanged();
        }

        public ArrayList<Level> getmList() {
            return mList;
        }

        public void setmList(ArrayList<Level> mList) {
            this.mList = mList;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids follow row order rather than level identity.
            return position;
        }


        /**
         * Recycled rows reuse the ViewHolder stored as the view's tag, and a row is inflated only
         * when no convertView is given. The check mark shows only for a flagged level. A null
         * entry leaves the recycled row's previous contents.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_customercategoryhd, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            Level category = mList.get(position);
            if (category != null) {

                if (category.isFlag()) {
                    viewHolder.iv_check.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.iv_check.setVisibility(View.GONE);
                }

                viewHolder.tv_name.setText(category.getName());
            }
            return convertView;
        }

        class ViewHolder {

            private TextView tv_name;
            private ImageView iv_check;


            /**
             * tv_show holds the level name and iv_check holds the selection mark, both looked up
             * once per inflated row.
             */
            ViewHolder(View view) {
                tv_name = view.findViewById(R.id.tv_show);
                iv_check = view.findViewById(R.id.iv_check);
            }
        }
    }
}
