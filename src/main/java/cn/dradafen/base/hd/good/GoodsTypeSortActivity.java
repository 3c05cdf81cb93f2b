/*
 * Lets the user reorder goods type groups and the entries inside each group, delete entries or
 * re-enable stopped ones, and send the resulting order to the server. doBusiness reads the groups
 * and all entries of one dtype from the local database and attaches each entry to its group. The
 * groups fill the drag list, and the selected group's children fill the drag grid through source;
 * a drag in the grid writes the new order back into typesParent through sourceChange. tv_save_pro
 * sends the order of typesParent through ProDictOrderSave. After a successful delete or enable,
 * sysy starts a ToolSql sync and polls it every 500 ms through delayRun; when the sync is
 * complete, handler message 2 reruns doBusiness. A response code of 1011 triggers a re-login, and
 * callBack then reruns the request recorded in netType.
 */
package cn.dradafen.base.hd.good;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.good.adapter.GoodsTypeSortGridviewAdapter;
import cn.dradafen.base.hd.good.adapter.GoodsTypeSortListviewAdapter;
import cn.dradafen.base.hd.good.fragment.GoodsTypeRyFragment;
import cn.dradafen.base.modle.GoodDefaultSave;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.PicDictSave;
import cn.dradafen.base.modle.PicDictSaveDao;
import cn.dradafen.base.modle.ProDictOrderSave;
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
import cn.dradafen.base.utils.ToolSql;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.widget.listview.DragGridView;
import cn.dradafen.base.widget.listview.DragListView;
import cn.dradafen.label.R;

import java.util.ArrayList;

public class GoodsTypeSortActivity extends BaseActivity {

    /**
     * Self reference set in initView and cleared in destroy; MyHandler checks it so messages
     * arriving after destroy are dropped.
     */
    private GoodsTypeSortActivity activity;
    ImageView iv_cha;
    TextView tvCenter;
    Toolbar toolbar;
    /**
     * dtype filter for both database queries, read from the "id" extra with a default of 1; a
     * value of 3 also hides tv_save.
     */
    private int getId = 1;
    /**
     * Read from the "guid" extra; null hides tv_save, and tv_save compares it with the default
     * goods pguid before calling UpDateColorSize.
     */
    private String guid;
    private GoodsTypeSortGridviewAdapter adapterIsNotStop;
    private GoodsTypeSortListviewAdapter adapterListView;
    LinearLayout ll_topshow;
    DragListView lvMain;//列表视图
    DragGridView gvStart;//网格视图
    LinearLayout ll_topshow2;
    ToggleButton toggle_stop;
    TextView tv_del;

    /**
     * Fetched lazily in sysy; delayRun polls its isComplete to decide when to reload.
     */
    private ToolSql toolSql = null;
    private int sysyId = 0;
    private boolean isstop = false;
    private int positionParent = 0;
    /**
     * The group last tapped in the list; tv_del acts on it only when no grid entry is selected.
     */
    private PicDictSave picDictSaveParent = null;
    /**
     * The grid entry last tapped; it takes precedence over the group in tv_del. It is cleared on
     * every group tap and after a successful delete or enable.
     */
    private PicDictSave picDictSaveChidren = null;
    /**
     * Groups from the last doBusiness, each carrying its children. source reads it, sourceChange
     * writes into it, and ProDictOrderSave sends it.
     */
    private ArrayList<PicDictSave> typesParent;
    TextView tv_save;
    /**
     * Created in initView, so it posts to the looper of the thread that runs initView; message 2
     * reloads all data.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // activity is nulled in destroy, so a message still queued at that point does nothing.
            if (activity == null) {
                return;
            }
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case 2:
                    doBusiness();
                    break;
            }
        }
    }

    /**
     * guid of the selected group. doBusiness sets it to the first group and onTypeClick sets it on
     * a tap; source and sourceChange find the group by it.
     */
    private String parentGuid;
    private MyHandler mMyHandler;
    /**
     * Reposts itself every 500 ms until toolSql reports completion, then sends message 2 so the
     * reload runs on the handler.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            if (toolSql.isComplete()) {
                if (delayRun != null) {
                    // Drops any other pending copy, such as one posted by a second sysy call, so a
                    // single reload follows completion.
                    mMyHandler.removeCallbacks(delayRun);
                }
                mMyHandler.sendEmptyMessage(2);
            } else {
                mMyHandler.postDelayed(delayRun, 500);
            }
        }
    };

    /**
     * 启动该Activity
     *
     * @param activity
     */
    public static void start(GoodsTypeRyFragment activity, int id, String guid) {
        Activity a = activity.getActivity();
        Intent it = new Intent();
        it.setClass(a, GoodsTypeSortActivity.class);
        it.putExtra("id", id);
        it.putExtra("guid", guid);
        if (MyApplication.getInstance().activityTop() != null) {
            if (!(MyApplication.getInstance().activityTop() instanceof GoodsTypeSortActivity)) {
                activity.startActivityForResult(it, 1);
                a.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
            }
        } else {
            activity.startActivityForResult(it, 1);
            a.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_type_sorthd;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (adapterIsNotStop != null) {
            adapterIsNotStop.updateListView(null);
        }
        adapterIsNotStop = null;
        if (adapterListView != null) {
            adapterListView.updateListView(null);
        }
        adapterListView = null;
        parentGuid = null;
        typesParent = null;
        if (mMyHandler != null) {
            // A null token removes both posted delayRun runnables and queued message 2.
            mMyHandler.removeCallbacksAndMessages(null);
            mMyHandler = null;
            delayRun = null;
        }
        activity = null;
        parentGuid = null;
        typesParent = null;
        toolSql = null;
        sysyId = 0;
        change = false;
        isstop = false;
        positionParent = 0;
        picDictSaveParent = null;
        picDictSaveChidren = null;
    }

    private boolean change;

    @Override
    public void resume() {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        activity = this;
        tvCenter.setText("排序");

        // The tip panel stays visible until iv_cha stores false under this key, which is prefixed
        // with phone so each account remembers its own choice.
        ll_topshow.setVisibility(ToolFile.getBoolean(phone + "istopsort", true) ? View.VISIBLE : View.GONE);
        mMyHandler = new MyHandler();
        getId = getIntent().getIntExtra("id", 1);
        guid = getIntent().getStringExtra("guid");
        // tv_save is shown only when a guid was passed and getId is not 3; for example, guid "x"
        // with getId 2 gives VISIBLE, getId 3 gives GONE, and a null guid gives GONE.
        tv_save.setVisibility(guid != null ? getId == 3 ? View.GONE : View.VISIBLE : View.GONE);
        //列表视图
        ArrayList<PicDictSave> list0 = new ArrayList<>();
        adapterListView = new GoodsTypeSortListviewAdapter(activity, list0);
        lvMain.setAdapter(adapterListView);
        lvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onTypeClick(view, position);
            }
        });
        lvMain.setOnChangeListener(new DragListView.OnChanageListener() {
            @Override
            public void onChange(int from, int to) {
                // Marks the order as edited, so tv_save_pro sends it instead of just closing.
                change = true;
                ArrayList<PicDictSave> mList = adapterListView.getmList();
                // Clamps both positions into 0..size-1, because the drag view may report a drop
                // past the last row.
                if (from >= mList.size()) {
                    from = mList.size() - 1;
                }
                if (to >= mList.size()) {
                    to = mList.size() - 1;
                }
                if (to < 0) {
                    to = 0;
                }
                if (from < 0) {
                    from = 0;
                }
                PicDictSave temp = mList.get(from);
                // Bubbles the dragged entry by adjacent swaps. For example, with from 1 and to 3
                // the swaps are (1,2) then (2,3), so the entry ends at 3 and entries 2 and 3 each
                // move up one place.
                if (from < to) {
                    for (int i = from; i < to; i++) {
                        swap(mList, i, i + 1);
                    }
                } else if (from > to) {
                    for (int i = from; i > to; i--) {
                        swap(mList, i, i - 1);
                    }
                }
                mList.set(to, temp);
                adapterListView.updateListView(mList);
            }
        });
        ArrayList<PicDictSave> list1 = new ArrayList<>();
        adapterIsNotStop = new GoodsTypeSortGridviewAdapter(activity, list1);
        gvStart.setAdapter(adapterIsNotStop);
        gvStart.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps at or past the end of the data are ignored.
                ArrayList<PicDictSave> mList = adapterIsNotStop.getmList();
                if (position < mList.size()) {
                    adapterIsNotStop.setGuid(mList.get(position).getGuid());
                    picDictSaveChidren = mList.get(position);
                    // A stopped entry ("True") gets the 启用 label, so the next tv_del press calls
                    // ProdictStart instead of ProDictDelete.
                    if (picDictSaveChidren.getIsstop().equals("True")) {
                        tv_del.setText("启用");
                    } else {
                        tv_del.setText("删除");
                    }
                }
            }
        });
        gvStart.setOnChangeListener(new DragGridView.OnChanageListener() {
            @Override
            public void onChange(int from, int to) {
                change = true;
                ArrayList<PicDictSave> mList = adapterIsNotStop.getmList();
                if (from >= mList.size()) {
                    from = mList.size() - 1;
                }
                if (to >= mList.size()) {
                    to = mList.size() - 1;
                }
                if (to < 0) {
                    to = 0;
                }
                if (from < 0) {
                    from = 0;
                }

                PicDictSave temp = mList.get(from);
                if (from < to) {
                    for (int i = from; i < to; i++) {
                        swap(mList, i, i + 1);
                    }
                } else if (from > to) {
                    for (int i = from; i > to; i--) {
                        swap(mList, i, i - 1);
                    }
                }
                mList.set(to, temp);
                // Writes the reordered list into the selected group in typesParent before
                // refreshing, so ProDictOrderSave sends the new child order.
                sourceChange();
                adapterIsNotStop.updateListView(mList);
            }
        });
        // The toggle state is stored per phone with a default of true; the listener writes only
        // when the new value differs from the stored one.
        isstop = ToolFile.getBoolean(phone + "isstop", true);
        toggle_stop.setChecked(isstop);
        toggle_stop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked != ToolFile.getBoolean(phone + "isstop", true)) {
                    isstop = isChecked;
                    ToolFile.putBoolean(phone + "isstop", isstop);
                }
            }
        });
    }


    /**
     * Exchanges two positions in place; both drag handlers call it on adjacent pairs only.
     */
    public void swap(ArrayList<PicDictSave> list, int a, int b) {
        PicDictSave temp = list.get(a);
        list.set(a, list.get(b));
        list.set(b, temp);
        list.set(b, temp);
    }

    @Override
    public void doBusiness() {
        try {
            PicDictSaveDao picDictSaveDao = MyApplication.getInstance().getDaoSession().getPicDictSaveDao();
            ArrayList<PicDictSave> listParent = (ArrayList<PicDictSave>) picDictSaveDao.queryBuilder()
                    .where(PicDictSaveDao.Properties.dtype.eq(getId), PicDictSaveDao.Properties.pguid.eq("00000000-0000-0000-0000-000000000000"))
                    .orderAsc(PicDictSaveDao.Properties.isstop, PicDictSaveDao.Properties.orderno).list();
            if (listParent != null && listParent.size() != 0) {
                // After every reload the first group becomes selected and highlighted, so a reload
                // after a delete returns the selection to the top group.
                parentGuid = listParent.get(0).getGuid();
                adapterListView.setGuid(parentGuid);
                adapterListView.updateListView(listParent);
            }
            ArrayList<PicDictSave> listAll = (ArrayList<PicDictSave>) picDictSaveDao.queryBuilder()
                    .where(PicDictSaveDao.Properties.dtype.eq(getId))
                    .orderAsc(PicDictSaveDao.Properties.isstop, PicDictSaveDao.Properties.orderno).list();
            PicDictSave picDictSave;
            PicDictSave picDict;
            int typeSize = listParent.size();
            int allSize = listAll.size();
            for (int i = 0; i < typeSize; i++) {
                picDictSave = listParent.get(i);
                ArrayList<PicDictSave> childrenSave = new ArrayList<>();
                for (int j = 0; j < allSize; j++) {
                    picDict = listAll.get(j);
                    if (picDictSave.getGuid().equals(picDict.getPguid())) {
                        childrenSave.add(picDict);
                    }
                }
                picDictSave.setChilds(childrenSave);
            }
            typesParent = listParent;
            // With a selected group the grid shows its children; otherwise it is given a new empty
            // list.
            if (parentGuid != null) {
                source();
            } else {
                ArrayList<PicDictSave> childrenSave = new ArrayList<>();
                adapterIsNotStop.updateListView(childrenSave);
            }
        } catch (Exception e) {
            ToolSql.getInstance().down(0, activity, e);
        }
    }

    /**
     * Finds the selected group by parentGuid and sets the grid adapter's current list as its
     * children. If no group matches, nothing changes.
     */
    private void sourceChange() {
        PicDictSave p;
        int typeSize = typesParent.size();
        if (typeSize != 0) {
            for (int i = 0; i < typeSize; i++) {
                p = typesParent.get(i);
                if (p.getGuid().equals(parentGuid)) {
                    typesParent.get(i).setChilds(adapterIsNotStop.getmList());
                }
            }
        }
    }

    /**
     * Looks up the children of the selected group; if no group matches or typesParent is empty,
     * the grid gets a new empty list. When several groups share the guid, the last match wins.
     */
    private void source() {
        ArrayList<PicDictSave> data = new ArrayList<>();
        PicDictSave p;
        int typeSize = typesParent.size();
        if (typeSize != 0) {
            for (int i = 0; i < typeSize; i++) {
                p = typesParent.get(i);
                if (p.getGuid().equals(parentGuid)) {
                    data = typesParent.get(i).getChilds();
                }
            }
        }
        adapterIsNotStop.updateListView(data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            activity.setResult(RESULT_OK);
            activity.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts a sync only when none is running, but posts the poll in every case, so the reload
     * waits for a running sync instead of starting a second one.
     */
    private void sysy(int id) {
        sysyId = id;
        if (toolSql == null) {
            toolSql = ToolSql.getInstance();
        }
        if (toolSql.isComplete()) {
            toolSql.sql(1, this);
        }
        mMyHandler.postDelayed(delayRun, 500);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_del:
                // A selected grid entry takes precedence over the selected group. Entries with
                // issys "True" are refused; a stopped child is re-enabled, an active child is
                // deleted, and a group is deleted only when getRefcount() is -1.
                if (picDictSaveChidren != null) {
                    if (picDictSaveChidren != null) {
                        if (picDictSaveChidren.issys().equals("True")) {
                            ToolDialog.dialogShow(activity, "系统定义不能删除");
                        } else {
                            if (picDictSaveChidren.getIsstop().equals("True")) {
                                ProdictStart();
                            } else {
                                ProDictDelete();
                            }
                        }
                    }
                } else if (picDictSaveParent != null) {
                    if (picDictSaveParent.issys().equals("True")) {
                        ToolDialog.dialogShow(activity, "系统定义不能删除");
                    } else {
                        if (picDictSaveParent.getRefcount() == -1) {
                            ProDictDeleteParent();
                        } else {
                            ToolDialog.dialogShow(activity, "子系已经使用过不能删除");
                        }
                    }
                }
                break;
            case R.id.ll_topshow2:
                // setChecked fires the toggle listener, which persists the new value.
                isstop = !isstop;
                toggle_stop.setChecked(isstop);
                break;
            case R.id.ll_back:
                activity.setResult(RESULT_OK);
                activity.finish();
                break;
            case R.id.iv_cha:
                ToolFile.putBoolean(phone + "istopsort", false);
                ll_topshow.setVisibility(View.GONE);
                break;
            case R.id.tv_save_pro:
                // If nothing was dragged since the screen opened, it closes without a request.
                if (!change) {
                    activity.setResult(RESULT_OK);
                    activity.finish();
                    return;
                }
                ProDictOrderSave();
                break;
            case R.id.tv_save:
                // Refused when there are no default goods settings or when guid equals their
                // pguid; otherwise UpDateColorSize is called.
                GoodDefaultSave goodDefaultSave = ToolString.getInstance().getGoodDefaultSave();
                if (goodDefaultSave == null) {
                    ToolDialog.dialogShow(activity, "系统定义不能添加库存");
                } else {
                    if (!guid.equals(goodDefaultSave.getPguid())) {
                        UpDateColorSize();
                    } else {
                        ToolDialog.dialogShow(activity, "系统定义不能添加库存");
                    }
                }
                break;
        }
    }

    /**
     * Records which request received code 1011, so callBack reruns it after re-login: 0 the order
     * save, 1 the child delete, 2 the child enable, 3 the group delete, 14 UpDateColorSize.
     */
    private int netType = 0;

    private void UpDateColorSize() {
        // Sends guid to UpDateColorSize; a code 0 response does nothing. The error text and
        // progress URL use the Product/ProductDelete path.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).UpDateColorSize(guid)
                .map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse response) {
                // Code 1011 re-logs in with the login data saved as JSON under "loginPost" and
                // passes callBack, whose back() reruns the request named by netType.
                if (response.code == 1011) {
                    netType = 14;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (response.code == 0) {
                } else {
                    String netUrl = api2 + "Product/ProductDelete" + " 返回错误信息 ：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(activity, response.code, response.message, netUrl, 79831);
                }
            }
        }, activity, true, api2 + "Product/ProductDelete"));
    }

    /**
     * 删除选中的父项
     */
    private void ProDictDeleteParent() {
        // Deletes the selected group by guid; on success it clears the group selection and reloads
        // through sysy once the sync completes.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ProDictDelete(picDictSaveParent.getGuid())
                .map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse response) {
                if (response.code == 1011) {
                    netType = 3;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (response.code == 0) {
                    picDictSaveParent = null;
                    positionParent = 0;
                    sysy(0);
                } else {
                    String netUrl = api2 + "Product/ProDictDelete" + " 返回错误信息 ：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(activity, response.code, response.message, netUrl, 79831);
                }
            }
        }, activity, true, api2 + "Product/ProDictDelete"));
    }

    /**
     * 启用选中的子项
     */
    private void ProdictStart() {
        // Re-enables the selected child; on success it resets the label, highlight and selection
        // before reloading through sysy.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ProdictStart(picDictSaveChidren.getGuid())
                .map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse response) {
                if (response.code == 1011) {
                    netType = 2;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (response.code == 0) {
                    tv_del.setText("删除");
                    adapterIsNotStop.setGuid("");
                    picDictSaveChidren = null;
                    sysy(0);
                } else {
                    String netUrl = api2 + "Product/ProdictStart" + " 返回错误信息 ：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(activity, response.code, response.message, netUrl, 79831);
                }
            }
        }, activity, true, api2 + "Product/ProdictStart"));
    }

    /**
     * 删除选中的子项
     */
    private void ProDictDelete() {
        // Deletes the selected child; on success it clears the highlight and selection, then
        // reloads through sysy.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ProDictDelete(picDictSaveChidren.getGuid())
                .map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<PicDictSave>>() {
            @Override
            public void onNext(GlobalResponse<PicDictSave> response) {
                if (response.code == 1011) {
                    netType = 1;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (response.code == 0) {
                    adapterIsNotStop.setGuid("");
                    picDictSaveChidren = null;
                    sysy(0);
                } else {
                    String netUrl = api2 + "Product/ProDictDelete" + " 返回错误信息 ：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(activity, response.code, response.message, netUrl, 79831);
                }
            }
        }, activity, true, api2 + "Product/ProDictDelete"));
    }

    /**
     * Builds one entry per group, in typesParent order, holding the group guid and its children's
     * guids in their current order. A group whose childs list is null is sent without dictguid. On
     * success the screen finishes with RESULT_OK and the backward animation.
     */
    private void ProDictOrderSave() {
        ArrayList<ProDictOrderSave> proDictOrderSaves = new ArrayList<>();
        ProDictOrderSave proDictOrderSave;
        PicDictSave parent;
        ArrayList<PicDictSave> childrens;
        ArrayList<String> guids;
        int parentSize = typesParent.size();
        for (int i = 0; i < parentSize; i++) {
            proDictOrderSave = new ProDictOrderSave();
            parent = typesParent.get(i);
            proDictOrderSave.setGuidgroup(parent.getGuid());
            childrens = parent.getChilds();
            if (childrens != null) {
                guids = new ArrayList<>();
                for (PicDictSave child : childrens) {
                    guids.add(child.getGuid());
                }
                proDictOrderSave.setDictguid(guids);
            }
            proDictOrderSaves.add(proDictOrderSave);
        }
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ProDictOrderSave(proDictOrderSaves)
                .map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse response) {
                if (response.code == 1011) {
                    netType = 0;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (response.code == 0) {
                    Intent it = new Intent();
                    activity.setResult(RESULT_OK, it);
                    activity.finish();
                    activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                } else {
                    String netUrl = api2 + "Product/ProDictOrderSave " + "返回错误：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(activity, response.code, response.message, netUrl, 79831);
                }
            }
        }, activity, true, api2 + "Product/ProDictOrderSave "));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only results for request code 1 reload the data.
            if (requestCode == 1) {
                doBusiness();
            }
        }
    }

    /**
     * Re-login completion hook; reruns the request recorded in netType, and unknown values do
     * nothing.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 0:
                    ProDictOrderSave();
                    break;
                case 1:
                    ProDictDelete();
                    break;
                case 2:
                    ProdictStart();
                    break;
                case 3:
                    ProDictDeleteParent();
                    break;
                case 14:
                    UpDateColorSize();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Selects the tapped group and clears any child selection, resetting the label to 删除. It
     * highlights the group and fills the grid with the group's children.
     */
    public void onTypeClick(View v, int position) {
        ArrayList<PicDictSave> mList = adapterListView.getmList();
        picDictSaveParent = mList.get(position);
        picDictSaveChidren = null;
        tv_del.setText("删除");
        parentGuid = mList.get(position).getGuid();
        positionParent = position;
        adapterListView.setGuid(parentGuid);
        source();
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

}
