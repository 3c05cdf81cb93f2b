/*
 * Shows a draggable list of customer or supplier levels, lets the user reorder it, and saves the
 * new order to the server. initView reads the level type from the launching intent, sets the title
 * and adapter, and hooks up a drag listener that reorders the adapter's list in place. doBusiness
 * then loads the levels with LevelList. Saving sends the guids in the current list order through
 * LevelSort and finishes with RESULT_OK when it succeeds. Both requests share netType and
 * callBack: on a 1011 response they log in again, and callBack re-runs whichever request netType
 * names.
 */
package cn.dradafen.base.hd.customer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.Level;
import cn.dradafen.base.modle.LevelSort;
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
import cn.dradafen.base.widget.listview.DragListView;
import cn.dradafen.label.R;

import java.util.ArrayList;
import java.util.List;

public class LevelSortActivity extends BaseActivity {
    /**
     * These fields are package-private so the generated view binder can assign them and later set
     * them to null.
     */
    TextView tvCenter;
    Toolbar toolbar;
    DragListView lv_list;
    LinearLayout ll_bottom;
    LinearLayout ll_root;
    private int clenttype = 1;// 1客户、2供应商
    /**
     * A self reference used by the request callbacks to show dialogs and to finish; destroy sets
     * it to null.
     */
    LevelSortActivity activity;
    CategoryEditorAdapter categoryAdapter;


    @Override
    public int bindLayout() {
        return R.layout.act_levelsorthd;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Empties the adapter's list before dropping the adapter, subscriber and self references.
        if (categoryAdapter != null) {
            categoryAdapter.updateListView(null);
        }
        categoryAdapter = null;
        progressSubscriber = null;
        activity = null;
    }

    /**
     * pos is stored as the "id" extra and read back in initView as the level type. When
     * MyApplication reports a LevelSortActivity already on top, nothing is started, so a second
     * copy is not stacked.
     */
    public static void start(Activity context, int pos, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, LevelSortActivity.class);
        intent.putExtra("id", pos);
        if (MyApplication.getInstance().activityTop() != null && MyApplication.getInstance().activityTop() instanceof LevelSortActivity) {
        } else {
            context.startActivityForResult(intent, requestCode);
            context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void doBusiness() {
        LevelList();
    }

    /**
     * Held so the drag listener and the click handler can cancel the progress indicator of the
     * list load.
     */
    private ProgressSubscriber<GlobalResponse<GlobalResponse<ArrayList<Level>>>> progressSubscriber = null;

    /*
       * 方法注释:客户等级列表
       * */
    private void LevelList() {
        progressSubscriber = new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse<ArrayList<Level>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<Level>> obj) {
                // 1011 starts a fresh login from the saved loginPost JSON; setting netType to 0
                // makes callBack call LevelList again once that login calls back.
                if (obj.code == 1011) {
                    netType = 0;
                    LoginPost data = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                    toolLogin.jump(data, 0);
                } else if (obj.code == 0) {
                    ArrayList<Level> backlist = obj.data;
                    // Every level's flag is reset to false before the list is shown.
                    for (int i = 0; i < backlist.size(); i++) {
                        backlist.get(i).setFlag(false);
                    }
                    categoryAdapter.updateListView(backlist);
                } else {
                    // The memo joins the endpoint, the server message and the code for the error
                    // dialog.
                    String memo = api2 + "Client/LevelList 返回错误信息 ："
                            + obj.message + "(" + obj.code + ")";
                    ToolDialog.dialogShow(activity, obj.code, obj.message, memo, 79831);
                }
            }
        }, activity, true, api2 + "Client/LevelList");
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2)
                        .LevelList(clenttype + "").map(new HttpResultFuncAll<>()), progressSubscriber);
    }
    /**
     * Chooses which request callBack repeats after a re-login: 0 runs LevelList and 1 runs
     * LevelSort; any other value does nothing.
     */
    private int netType = 0;
    private CallBack callBack = new CallBack() {

        @Override
        public void back() {
            switch (netType) {
                case 0:
                    LevelList();
                    break;
                case 1:
                    LevelSort();
                    break;
            }
        }
    };

    /*
     * 方法注释:客户等级排序
     * */
    private void LevelSort() {
        // The guids follow the order the list currently shows, which is the order the server
        // receives; an empty adapter sends an empty list.
        ArrayList<String> guids = new ArrayList<String>();
        ArrayList<Level> mList = categoryAdapter.getmList();
        if (mList != null) {
            for (Level lbean :
                    mList) {
                guids.add(lbean.getGuid());
            }
        }
        LevelSort levelSort = new LevelSort();
        levelSort.guids = guids;
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2)
                        .LevelSort(levelSort).map(new HttpResultFuncAll<>()), new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse obj) {
                        if (obj.code == 1011) {
                            netType = 1;
                            LoginPost data = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                            toolLogin.jump(data, 0);
                        } else if (obj.code == 0) {
                            // On success an empty intent is returned with RESULT_OK to the
                            // activity that launched this screen through startActivityForResult.
                            Intent intent = new Intent();
                            activity.setResult(RESULT_OK, intent);
                            activity.finish();
                            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                        } else {
                            String memo = api2 + "Client/LevelSort 返回错误信息 ："
                                    + obj.message + "(" + obj.code + ")";
                            ToolDialog.dialogShow(activity, obj.code, obj.message, memo, 79831);
                        }
                    }
                }, activity, true, api2 + "Client/LevelSort"));
    }

    /**
     * Exchanges two entries in place; onChange moves one item by chaining these adjacent swaps.
     */
    public void swap(List<Level> arr, int a, int b) {
        Level temp = arr.get(a);
        arr.set(a, arr.get(b));
        arr.set(b, temp);
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        ArrayList<Level> list = new ArrayList<Level>();
        // A missing extra gives 1; the value is also sent as a string to LevelList.
        clenttype = this.getIntent().getIntExtra("id", 1);
        tvCenter.setText("会员等级排序");
        WindowUtils.showRight300(this);
        if (clenttype == 2) {
            tvCenter.setText("供应商等级排序");
        }
        this.activity = this;
        categoryAdapter = new CategoryEditorAdapter(
                this.activity, list);
        lv_list.setAdapter(categoryAdapter);
        lv_list.setOnChangeListener(new DragListView.OnChanageListener() {
            @Override
            public void onChange(int from, int to) {
                // Any drag cancels the progress still showing for the list load.
                if (progressSubscriber != null) {
                    progressSubscriber.onCancelProgress();
                }
                // The indices are clamped into the list. With 4 items, from 5 becomes 3 and to -1
                // becomes 0. from equal to the count is not clamped, so the check below skips it.
                // With 0 items both indices end at 0 and nothing moves.
                if (from > categoryAdapter.getCount()) {
                    from = categoryAdapter.getCount() - 1;
                }
                if (to > categoryAdapter.getCount()) {
                    to = categoryAdapter.getCount() - 1;
                }
                if (to < 0) {
                    to = 0;
                }
                if (from < 0) {
                    from = 0;
                }
                if (from < categoryAdapter.getCount() && to < categoryAdapter.getCount()) {
                    ArrayList<Level> mList = categoryAdapter.getmList();
                    // Moves the dragged item and shifts the rest by one. For [A,B,C,D] with from 0
                    // and to 2: the first swap gives [B,A,C,D], the second gives [B,C,A,D]. Moving
                    // from 2 to 0 runs the same steps downward.
                    if (from < to) {
                        for (int i = from; i < to; i++) {
                            swap(mList, i, i + 1);
                        }
                    } else if (from > to) {
                        for (int i = from; i > to; i--) {
                            swap(mList, i, i - 1);
                        }
                    }
                    // The same list object is passed back so notifyDataSetChanged redraws it in
                    // the new order.
                    categoryAdapter.updateListView(mList);
                }
            }
        });
    }

    public class CategoryEditorAdapter extends BaseAdapter {
        private ArrayList<Level> mList;
        private Context mContext;

        /**
         * A null list becomes an empty one so getCount can call size without a null check; a
         * non-null list is kept by reference, and drags change it in place.
         */
        public CategoryEditorAdapter(Activity context, ArrayList<Level> list) {
            this.mContext = context;
            if (list == null) {
                this.mList = new ArrayList();
            } else {
                this.mList = list;
            }
        }

        public void clear() {
            this.mList = new ArrayList();
        }

        public ArrayList<Level> getmList() {
            return mList;
        }

        public void setmList(ArrayList<Level> mList) {
            this.mList = mList;
        }

        /**
         * null resets the adapter to an empty list, which destroy relies on; the list is redrawn
         * in either case.
         */
        public void updateListView(ArrayList<Level> list) {
            if (list == null) {
                this.mList = new ArrayList();
            } else {
                this.mList = list;
            }
            notifyDataSetChanged();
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated for each position, and convertView is not used.
            View rowView = LayoutInflater.from(mContext).inflate(R.layout.item_customercategory_sorthd, null);
            TextView tvName = (TextView) rowView.findViewById(R.id.cet_item_edit);
            Level categoryBean = mList.get(position);
            // A null entry leaves the row's text unset.
            if (categoryBean != null) {
                tvName.setText(categoryBean.getName());
            }
            return rowView;
        }
    }

    public void onViewClicked(View view) {
        // Both buttons first cancel the list-load progress. Back finishes with the reverse
        // transition and sets no result. Save runs LevelSort, which finishes only after a success
        // response.
        if (progressSubscriber != null) {
            progressSubscriber.onCancelProgress();
        }
        switch (view.getId()) {
            case R.id.ll_back:
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            case R.id.ll_save:
                LevelSort();
                break;
        }
    }
}
