/*
 * Shows label templates in a two-column grid, grouped by categories listed in a vertical side
 * list. doBusiness starts the chain: initData fetches the categories, builds the side list with an
 * optional local common entry first and a trailing "+" entry, and reselects a category.
 * TemplateListType then loads that category in pages of twenty, or loads the common list from
 * stored guids when cateid is empty. Taps, long presses and dialogs add, rename or delete
 * categories and templates on the server and reload the lists. When opened with back set to 1, the
 * screen returns the chosen template to its caller instead of editing it.
 */
package cn.dradafen.base.act.template;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradafen.base.act.adapter.LBCateListAdapter;
import cn.dradafen.base.act.adapter.TemplateListRecyclerAdapter;
import cn.dradafen.base.act.good.GoodTempActivity;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.bus.RxTemplate;
import cn.dradafen.base.modle.LBCateList;
import cn.dradafen.base.modle.TemplateList;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.ToolAlert;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.hd.widget.dialog.DialogList;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.base.hd.widget.dialog.InputRemarkDialog;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//模板列表
public class TemplateListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, TemplateListRecyclerAdapter.IOnItemClickListener, LBCateListAdapter.IOnItemClickListener {

    @Override
    public int bindLayout() {
        return R.layout.activity_templatelist;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void resume() {

    }

    @Override
    public int setMenuResId() {
        return 0;
    }



    @BindView(R.id.rl_list)
    RecyclerView rl_list;
    @BindView(R.id.sw_layout)
    SwipeRefreshLayout sw_layout;

    @BindView(R.id.lv_main)
    RecyclerView lvMain;

    /**
     * Same object as this. It is set in initView and nulled in destroy, and network callbacks pass
     * it to dialogs.
     */
    private TemplateListActivity activity;

    private TemplateListRecyclerAdapter adapter;
    private LBCateListAdapter lbCateListAdapter;
    /**
     * Guid of the stored current template, read from ToolFile under phone + "tguid" and handed to
     * the adapter. onDefClick writes it in picking mode, and pull-to-refresh reads it again.
     */
    private String tguid;

    /**
     * Page number for TemplateListType, starting at 1. Page 1 replaces the grid and later pages
     * append. loadData increments it, and a failed later page steps it back.
     */
    private int pageNumber = 1;
    private boolean isRefresh = true;
    /**
     * Sent with every category request and stamped on the add entry. Result code 2 in
     * onActivityResult changes it.
     */
    private int typeid = 1;
    private ArrayList<String> mlist = null;
    private DialogList ppMenuView = null;
    /**
     * lbCateListArrayList holds the server categories only. lbCateListAll adds the optional common
     * entry in front and the "+" entry at the end, and it is the list the side adapter shows.
     */
    private ArrayList<LBCateList> lbCateListArrayList;
    private ArrayList<LBCateList> lbCateListAll;
    /**
     * Selected category. An empty value makes TemplateListType take its common-list branch.
     */
    private String cateid = "";
    /**
     * Index into lbCateListAll of the selected category. It is kept between reloads of the
     * category list so initData can fall back to it.
     */
    private int pos = 0;


    /**
     * 1 when opened through the start overload that asks for a result, else 0. When it is 1 the
     * add entry is hidden, and a template's default button returns that template to the caller.
     */
    private int back=0;

    /**
     * One add-template entry object, reused by getTemplistAdd and put at grid position 0 when back
     * is 0.
     */
    private TemplateList templateListdefault;

    /**
     * Opens the screen in browse mode; no extras are put, so back reads as 0.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, TemplateListActivity.class);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }
    /**
     * Opens the screen in picking mode. onDefClick sends typeid, tguid and url back to the caller
     * under requeryCode.
     */
    public static void start(Activity context, int pos,int requeryCode) {
        Intent intent = new Intent(context, TemplateListActivity.class);
        intent.putExtra("type", pos);
        intent.putExtra("back",1);
        context.startActivityForResult(intent,requeryCode);
        context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }
    @Override
    public void destroy() {
        super.destroy();
        back=0;
        if (adapter != null) {
            adapter.setNewData(null);
        }
        adapter = null;

        if (lbCateListAdapter != null) {
            lbCateListAdapter.setNewData(null);
        }
        lbCateListAdapter = null;
        // Fields go to cleared values rather than their starting ones: pageNumber and typeid
        // become 0 and cateid null.
        pageNumber = 0;
        isRefresh = false;
        typeid = 0;
        activity = null;
        mlist = null;
        ppMenuView = null;
        lbCateListArrayList = null;
        lbCateListAll = null;
        cateid = null;
        pos = 0;
    }

    /**
     * Both adapters created here are written by every later network callback, so loading has to
     * start after this has run.
     */
    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        activity = this;

        // Stored values are keyed with phone as a prefix, so each phone value has its own current
        // template, common list and categories.
        tguid = ToolFile.getString(phone + "tguid", "");

        setListener();

        // The extra defaults to 0 when absent, so the plain start overload gives browse mode.
        back=getIntent().getIntExtra("back",0);

        ArrayList<TemplateList> templateLists = new ArrayList<>();
        // Starts empty; the first TemplateListType response fills it.
        adapter = new TemplateListRecyclerAdapter(R.layout.item_templatelist, templateLists, this);
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (position < TemplateListActivity.this.adapter.getItemCount()) {
                    // In a real category in browse mode, position 0 holds the add-template entry,
                    // so it is not offered for deletion. Picking mode and the common list (empty
                    // cateid) have no such entry, so position 0 can be deleted there.
                    if (position == 0&&back==0&&!cateid.equals("")) {
                        return false;
                    }
                    // position indexes getData directly. dels gets both the item and its index,
                    // and its common-list branch removes the item by that index.
                    TemplateList templateList = TemplateListActivity.this.adapter.getData().get(position);
                    dels(templateList, position);
                }
                // Returning false does not consume the long press.
                return false;
            }
        });

        adapter.setTguid(tguid);
        // Load-more is tied to rl_list, so onLoadMoreRequested fires when the grid reaches its
        // end.
        adapter.setOnLoadMoreListener(this, rl_list);
        GridLayoutManager zzGridLayoutManager = new GridLayoutManager(activity, 2);
        rl_list.setLayoutManager(zzGridLayoutManager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(adapter);


        // This local list shadows the field of the same name; the field itself is filled from the
        // server response in initData.
        ArrayList<LBCateList> lbCateListArrayList = new ArrayList<>();
        lbCateListAdapter = new LBCateListAdapter(R.layout.item_goods_type_listview,
                lbCateListArrayList, this);

        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(activity);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        lvMain.setLayoutManager(layoutManager);
        lvMain.setHasFixedSize(true);
        lvMain.setNestedScrollingEnabled(false);
        lvMain.setAdapter(lbCateListAdapter);

        // EventBus throws if an object registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in initView, so events stop reaching a
        // destroyed screen.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    //100最高会在它前面接收 最低在他后面最后接受
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onDataSynEvent(RxTemplate data) {
        // Only events with refresh set record the template as recently used.
        if (data.isRefresh()) {
            savelist(data.getTemplateList());
        }
    }

    //保存 点击后的模板
    private void savelist(TemplateList templateList) {
        // Keeps the stored guid list most recent first, capped at 20. An existing copy is removed,
        // the last entry is dropped if 20 remain, and the guid goes to the front. Example: stored
        // [a..t] (20) and guid c gives [c,a,b,d..t]; guid z gives [z,a..s].
        if (templateList != null) {
            ArrayList<String> tguids = new ArrayList<>();
            String commStr = ToolFile.getString(phone + "coomguid", "");
            if (!commStr.equals("")) {
                tguids = ToolGson.getInstance().jsonToList(commStr, String.class);
                int size = tguids.size();
                int key = -1;
                // Stops at the first match, so one copy is removed.
                for (int i = 0; i < size; i++) {
                    String u = tguids.get(i);
                    if (templateList.getTguid().equals(u)) {
                        key = i;
                        break;
                    }
                }
                if (key != -1) {
                    tguids.remove(key);
                }
                // With 20 stored and no match, index 19 (the oldest) is dropped to keep the cap.
                if (tguids.size() == 20) {
                    tguids.remove(19);
                }
                tguids.add(0, templateList.getTguid());
            } else {
                // No stored list yet, so a new one starts with this guid.
                tguids.add(templateList.getTguid());
            }
            //保存常用数据
            ToolFile.putString(phone + "coomguid", ToolGson.getInstance().toJson(tguids));
        }
    }


    private void dels(TemplateList templateList, int pos) {
        // catid "-1" marks the local add entry from getTemplistAdd, which has no server record, so
        // it is never offered for deletion.
        if(templateList.catid.equals("-1")){
            return;
        }
        DialogShowCancle customDialog = new DialogShowCancle(activity);
        customDialog.setCanceledOnTouchOutside(true);
        customDialog.setTitleText("确定删除 ?")
                .setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShowCancle dialog) {
                        dialog.dismiss();

                        int id = templateList.getId();
                        // Common entries get catid "-2" in TemplateListType and live only in local
                        // storage. They are removed from templateListComm, and the stored guid
                        // list is rewritten from what remains, with no server call.
                        if (templateList.catid.equals("-2")) {
                            //常用
                            templateListComm.remove(pos);
                            adapter.setNewData(templateListComm);

                            ArrayList<String> tguids = new ArrayList<>();
                            for (TemplateList comm : templateListComm) {
                                tguids.add(comm.getTguid());
                            }
                            ToolFile.putString(phone + "coomguid", ToolGson.getInstance().toJson(tguids));
                        } else {

                            // Other templates are deleted on the server by id. On success, page 1
                            // of the current category is reloaded so the grid matches the server.
                            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                                    .TemplateDelete(id).map(new HttpResultFuncAll<>()), new ProgressSubscriber<GlobalResponse>(
                                    new SubscriberOnNextListener<GlobalResponse>() {
                                        @Override
                                        public void onNext(GlobalResponse resp) {
                                            if (resp.code == 0) {
                                                pageNumber = 1;
                                                TemplateListType();
                                            } else {
                                                String err = api2 + "LBLabel/TemplateDelete 返回错误：" + resp.message + "(" + resp.code + ")";
                                                // Failures pass code, message and an
                                                // endpoint-specific text to ToolDialog; every
                                                // request in this screen reports errors the same
                                                // way.
                                                ToolDialog.dialogShow(activity, resp.code, resp.message, err, 79831);
                                            }
                                        }
                                    }, activity, false, api2 + "LBLabel/TemplateDelete"));
                        }
                    }
                }).setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle dialog) {
                dialog.dismiss();
            }
        });
        customDialog.show();
    }


    @Override
    public void doBusiness() {
        // Only the categories are requested here; initData picks a category and then loads its
        // templates.
        pageNumber = 1;
        initData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.ll_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            case R.id.tv_save:
                // Passes the current selection, which is an empty cateid when the common entry is
                // chosen.
                UsedListActivity.start(this,cateid);
                break;
        }
    }

    private void setListener() {
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sw_layout.setRefreshing(true);
                if (sw_layout != null) {
                    // The reload runs 30 ms later on sw_layout's queue, so the runnable checks
                    // again that sw_layout and adapter are still there.
                    sw_layout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (sw_layout != null) {
                                sw_layout.setRefreshing(false);
                            }
                            if (adapter != null) {
                                // Re-reads the stored current guid, which onDefClick may have
                                // changed, before page 1 is reloaded.
                                tguid = ToolFile.getString(phone + "tguid", "");
                                adapter.setTguid(tguid);
                            }
                            pageNumber = 1;
                            isRefresh = true;
                            TemplateListType();
                        }
                    }, 30);
                }
            }
        });
    }

    private void loadData() {
        // Called from onLoadMoreRequested. TemplateListType steps the page back if this request
        // fails.
        pageNumber++;
        TemplateListType();
    }

    //分类列表
    private void initData(boolean show){
        // Rebuilds lbCateListAll as optional common entry, then server categories, then "+".
        // Example: two server categories and some stored common guids give [常用, A, B, +], with pos
        // 0, 1, 2 on the first three and -1 on "+".
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                .LBCateList().map(new HttpResultFuncAll<>()), new ProgressSubscriber<GlobalResponse<ArrayList<LBCateList>>>(
                new SubscriberOnNextListener<GlobalResponse<ArrayList<LBCateList>>>() {
                    @Override
                    public void onNext(GlobalResponse<ArrayList<LBCateList>> resp) {
                        if (resp.code == 0) {
                            // setPos first numbers the server list 0..n-1 for the saved copy. The
                            // loop further down renumbers the same objects by their index in
                            // lbCateListAll.
                            lbCateListArrayList = resp.data;
                            if(lbCateListAll==null){
                                lbCateListAll = new ArrayList<>();
                            }else {
                                lbCateListAll.clear();
                            }
                            // comm() also resets templateListComm, which TemplateListType refills
                            // when the common entry is selected.
                            ArrayList<String> coms= comm();
                            if(coms!=null&&coms.size()!=0) {
                                LBCateList order = new LBCateList();
                                order.setCateid("");
                                order.setName("常用");
                                lbCateListAll.add(0, order);
                            }
                            int size = lbCateListArrayList.size();
                            for(int i=0;i<size;i++){
                                lbCateListArrayList.get(i).setPos(i);
                            }
                            //保存到本地
                            ToolFile.putString(phone + "lbCateListArrayList", ToolGson.getInstance().toJson(lbCateListArrayList));
                            // The saved JSON kept positions counted in the server list. From here
                            // the same objects take their index in lbCateListAll, one higher when
                            // the common entry is present.
                            lbCateListAll.addAll(lbCateListArrayList);

                            size = lbCateListAll.size();
                            for(int i=0;i<size;i++){
                                lbCateListAll.get(i).setPos(i);
                            }

                            // The "+" entry goes last with pos -1 and a fixed cateid. onTypeClick
                            // tests that cateid to open the add dialog, and onLongTypeClick tests
                            // it to skip the rename dialog.
                            LBCateList order1 = new LBCateList();
                            order1.setName("+");
                            order1.setPos(-1);
                            order1.flag=false;
                            order1.setCateid("00000000-0000-0000-0000-000000000000");
                            lbCateListAll.add(order1);

                            lbCateListAdapter.setNewData(lbCateListAll);

                            // With no server categories, the grid is emptied and cateid cleared,
                            // even if a common entry is listed.
                            if(lbCateListArrayList.size() == 0){
                                cateid = "";
                                ArrayList<TemplateList> data = new ArrayList<>();
                                adapter.setNewData(data);
                                sw_layout.setRefreshing(false);
                                adapter.loadMoreEnd();
                            }else {
                                // Reselects the previously chosen category by its cateid, or the
                                // kept index if it is not found. pos is reset to 0 after a
                                // category is deleted.
                                for (int i = 0; i < lbCateListAll.size() - 1; i++) {
                                    // The loop stops before the last element, so the "+" entry is
                                    // never matched. Example: with the common entry at index 0 and
                                    // cateid empty, pos becomes 0 and TemplateListType takes its
                                    // common branch.
                                    if (TextUtils.equals(lbCateListAll.get(i).getCateid(), cateid)) {
                                        pos = i;
                                        break;
                                    }
                                }
                                lbCateListAll.get(pos).flag=true;
                                cateid = lbCateListAll.get(pos).getCateid();
                                pageNumber = 1;
                                TemplateListType();
                            }

                        } else {
                            String err = api2 + "LBLabel/LBCateList 返回错误：" + resp.message + "(" + resp.code + ")";
                            ToolDialog.dialogShow(activity, resp.code, resp.message, err, 79831);
                        }
                    }
                }, null, false, api2 + "LBLabel/LBCateList"));
    }


    private void TemplateListType() {
        Log.e("-------TemplateListType",cateid);
        // A non-empty cateid pages through that category 20 at a time; the common branch below
        // loads everything in one request.
        if (!cateid.equals("")) {
            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                    .TemplateListType(pageNumber, 20, cateid,typeid).map(new HttpResultFuncAll<>()), new ProgressSubscriber<GlobalResponse<ArrayList<TemplateList>>>(
                    new SubscriberOnNextListener<GlobalResponse<ArrayList<TemplateList>>>() {
                        @Override
                        public void onNext(GlobalResponse<ArrayList<TemplateList>> resp) {
                            if (resp.code == 0) {
                                ArrayList<TemplateList> lists = resp.data;
                                if (pageNumber == 1) {
                                    // totalcount is taken from the server on page 1 only, and
                                    // onLoadMoreRequested compares it with the number of items
                                    // shown.
                                    totalcount = resp.totalcount;
                                }
                                if (lists == null || lists.size() == 0) {
                                    //补全界面 本地添加一个本地
                                    if (pageNumber == 1) {
                                        ArrayList<TemplateList> lists1 = new ArrayList<>();
                                        if(back==0) {
                                            templateListdefault = getTemplistAdd();
                                            lists1.add(templateListdefault);
                                            totalcount = 1;
                                        }
                                        adapter.setNewData(lists1);
                                        sw_layout.setRefreshing(false);
                                    }
                                    // Any empty page ends load-more, which is how paging stops on
                                    // a later page.
                                    adapter.loadMoreEnd();
                                } else {
                                    if (pageNumber == 1) {
                                        sw_layout.setRefreshing(false);
                                        // The add entry goes first and is counted in totalcount,
                                        // so totalcount stays comparable with the adapter's size.
                                        // Example: server total 5 with all 5 on page 1 gives 6
                                        // items and totalcount 6, so load-more is turned off.
                                        if(back==0){
                                            templateListdefault = getTemplistAdd();
                                            lists.add(0,templateListdefault);
                                            totalcount++;
                                        }
                                        adapter.setNewData(lists);
                                        if (lists.size() == totalcount) {
                                            adapter.setEnableLoadMore(false);
                                        }
                                    } else {
                                        // Later pages append, and loadMoreComplete lets the next
                                        // scroll ask again.
                                        adapter.addData(lists);
                                        adapter.loadMoreComplete();
                                    }
                                }
                            } else {
                                String err = api2 + "LBLabel/TemplateListType 返回错误：" + resp.message + "(" + resp.code + ")";
                                ToolDialog.dialogShow(activity, resp.code, resp.message, err, 79831);
                                // A failed later page reverts pageNumber so a retry asks for the
                                // same page; a failure on page 1 leaves it at 1.
                                if (pageNumber > 1) {
                                    pageNumber--;
                                    adapter.loadMoreFail();
                                }
                            }
                        }
                    }, activity, true, sw_layout, api2 + "LBLabel/TemplateListType"));
        } else {
            //常用
            ArrayList<String> coms= comm();
            // The stored guids go in one request and the result is shown without paging.
            if(coms!=null&&coms.size()!=0) {
                RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                        .Template_CommList(coms).map(new HttpResultFuncAll<>()), new ProgressSubscriber<GlobalResponse<ArrayList<TemplateList>>>(
                        new SubscriberOnNextListener<GlobalResponse<ArrayList<TemplateList>>>() {
                            @Override
                            public void onNext(GlobalResponse<ArrayList<TemplateList>> resp) {
                                if (resp.code == 0) {
                                    templateListComm = resp.data;
                                    for(TemplateList com:templateListComm){
                                        // Each returned template gets catid "-2", the marker dels
                                        // uses to delete it locally instead of on the server.
                                        com.catid="-2";
                                    }
                                    sw_layout.setRefreshing(false);
                                    adapter.setNewData(templateListComm);
                                    adapter.setEnableLoadMore(false);
                                } else {
                                    String err = api2 + "LBLabel/Template_CommList 返回错误：" + resp.message + "(" + resp.code + ")";
                                    ToolDialog.dialogShow(activity, resp.code, resp.message, err, 79831);
                                }
                            }
                        }, activity, true, sw_layout, api2 + "LBLabel/Template_CommList"));
            }else {
                // No stored guids: the grid is emptied and load-more is turned off.
                ArrayList<TemplateList> lists1 = new ArrayList<>();
                adapter.setNewData(lists1);
                sw_layout.setRefreshing(false);
                adapter.setEnableLoadMore(false);
            }
        }
    }

    private TemplateList getTemplistAdd() {
        // Reuses one entry object and refreshes its typeid, so a typeid changed in
        // onActivityResult shows on the next page-1 load. catid "-1" is what onNewsItemClick and
        // dels check for.
        if(templateListdefault==null){
            templateListdefault = new TemplateList();
        }
        templateListdefault.setTypeid(typeid);
        templateListdefault.catid="-1";
        templateListdefault.setName("新增模版");
        return  templateListdefault;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes without the slide transition used by the on-screen back button, and sets
        // no result, so a picking caller receives RESULT_CANCELED.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLoadMoreRequested() {
        if (adapter != null && adapter.getData() != null) {
            isRefresh = false;
            // Asks for more only while fewer items are shown than totalcount. Example: totalcount
            // 45 with 21 shown (add entry plus a page of 20) requests page 2.
            if (totalcount > adapter.getData().size()) {
                loadData();
            } else {
                adapter.setEnableLoadMore(false);
            }
        }
    }

    /**
     * Template last opened for editing. Result code 18 in onActivityResult uses it to open
     * GoodTempActivity.
     */
    private TemplateList item;

    @Override
    public void onNewsItemClick(View view, TemplateList templateList) {
        // The add entry opens TemplateInfoActivity with id 0. Other templates pass their own id
        // and are remembered in item.
        if (templateList.catid.equals("-1")) {
            TemplateInfoActivity.start(activity,cateid, 0);//新增模板
        } else {
            item = templateList;
            TemplateInfoActivity.start(activity,cateid, templateList.getId());//编辑模板 带id
        }
    }

    private void addsys() {
        DialogShowCancle customDialog = new DialogShowCancle(activity);
        customDialog.setCanceledOnTouchOutside(true);
        customDialog.setTitleText("确定新增系统模版 ?")
                .setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShowCancle dialog) {
                        dialog.dismiss();
                        TemplateInit();
                    }
                }).setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle dialog) {
                dialog.dismiss();
            }
        });
        customDialog.show();
    }

    private void TemplateInit() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                .TemplateInit(cateid).map(new HttpResultFuncAll<>()), new ProgressSubscriber<GlobalResponse>(
                new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse resp) {
                        if (resp.code == 0) {
                            ToolAlert.showShortToast("增加系统模版成功。");
                            // A side list of size one holds only the "+" entry, so the categories
                            // are fetched again. Otherwise page 1 of the current category is
                            // reloaded.
                            if (lbCateListAdapter.getData() == null || lbCateListAdapter.getData().size() == 1) {
                                pageNumber = 1;
                                initData(true);
                            } else {
                                pageNumber = 1;
                                TemplateListType();
                            }
                        } else {
                            String err = api2 + "LBLabel/TemplateInit 返回错误：" + resp.message + "(" + resp.code + ")";
                            ToolDialog.dialogShow(activity, resp.code, resp.message, err, 79831);
                        }
                    }
                }, activity, true, api2 + "LBLabel/TemplateInit"));
    }

    @Override
    public void onUplodaClick(View view, TemplateList templateList) {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                .CloudUpLoad(templateList.getTguid()).map(new HttpResultFuncAll<>()), new ProgressSubscriber<GlobalResponse>(
                new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse resp) {
                        // Only failures are reported; a successful upload changes nothing on
                        // screen.
                        if (resp.code != 0) {
                            String err = api2 + "LBLabel/CloudUpLoad 返回错误：" + resp.message + "(" + resp.code + ")";
                            ToolDialog.dialogShow(activity, resp.code, resp.message, err, 79831);
                        }
                    }
                }, activity, true, api2 + "LBLabel/CloudUpLoad"));
    }

    @Override
    public void onDefClick(View view, TemplateList item) {
        // The local add entry carries id 0 and has no server record to act on.
        if(item.getId()==0){
            //新增
            return;
        }
        // The current default needs no server call. In picking mode it is returned at once; in
        // browse mode nothing happens.
        if (item.isIsdefault()) {
            if(back==1){
                    //先记录该guid
                    ToolFile.putString(phone + "tguid", item.getTguid());
                    // The caller reads typeid, tguid and url from this intent in its own
                    // onActivityResult.
                    Intent intent = new Intent();//要返回的值
                    intent.putExtra("typeid", item.getTypeid());
                    intent.putExtra("tguid", item.getTguid());
                    intent.putExtra("url", item.getImgurl());
                    setResult(RESULT_OK, intent);//RESULT_OK为Activity系统常量，状态码为-1
                    finish();
                    overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            }
            return;
        } else {
            // Otherwise the server first makes it the default for its typeid. Only a successful
            // reply returns it to the caller or updates the grid.
            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                    .UserDefaultSet(item.getId(), item.getTypeid()).map(new HttpResultFuncAll<>()), new ProgressSubscriber<GlobalResponse>(
                    new SubscriberOnNextListener<GlobalResponse>() {
                        @Override
                        public void onNext(GlobalResponse resp) {
                            if (resp.code == 0) {
                                if(back==1){
                                    //先记录该guid
                                    ToolFile.putString(phone + "tguid", item.getTguid());
                                    Intent intent = new Intent();//要返回的值
                                    intent.putExtra("typeid", item.getTypeid());
                                    intent.putExtra("tguid", item.getTguid());
                                    intent.putExtra("url", item.getImgurl());
                                    setResult(RESULT_OK, intent);//RESULT_OK为Activity系统常量，状态码为-1
                                    setResult(RESULT_OK, intent);
                                    finish();
                                    overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                                }else {

                                    // Browse mode: every default flag is cleared, the flag at the
                                    // item's stored position is set, and the grid is redrawn.
                                    List<TemplateList> data = adapter.getData();
                                    for (TemplateList templateList : data) {
                                        templateList.setIsdefault(false);
                                    }
                                    data.get(item.getPosition()).setIsdefault(true);
                                    adapter.setNewData(data);
                                }
                            } else {
                                String err = api2 + "LBLabel/UserDefaultSet 返回错误：" + resp.message + "(" + resp.code + ")";
                                ToolDialog.dialogShow(activity, resp.code, resp.message, err, 79831);
                            }
                        }
                    }, activity, true, api2 + "LBLabel/UserDefaultSet"));
        }
    }


    /**
     * Holds the common-list templates shown when cateid is empty. comm() replaces it with a new
     * empty list on every call.
     */
    private ArrayList<TemplateList> templateListComm=null;
    //常用  return  模板的tguid集合
    private  ArrayList<String> comm(){
        // Returns the stored common guids, or null when none are stored. It also replaces
        // templateListComm with a new empty list as a side effect.
        if (templateListComm == null) {
            templateListComm = new ArrayList<>();
        } else {
            templateListComm = new ArrayList<>();
        }
        String commStr = ToolFile.getString(phone + "coomguid", "");
        // An empty stored value gives null, and callers treat null like an empty list.
        if (commStr.equals("")) {
            return null;
        }
        return  ToolGson.getInstance().jsonToList(commStr, String.class);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with data is handled; a cancelled child screen changes nothing.
        if (data != null && resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1://刷新列表
                    pageNumber = 1;
                    TemplateListType();
                    break;
                case 2://切换typeid
                    // The new typeid applies from the next template request; the grid is not
                    // reloaded here.
                    typeid= data.getIntExtra("typeid", 0);
                    break;
                case 18:
                    String guid = data.getStringExtra("guid");
                    // item is set in onNewsItemClick when an existing template is opened; without
                    // it nothing is started.
                    if(item!=null){
                        Log.e("------数据",this.item.getTypeid()+"===="+item.getTguid());
                        GoodTempActivity.start(this, guid, item.getTguid(), item.getImgurl(), item.getTypeid());
                    }

                    break;
            }
        }
    }

    @Override
    public void onTypeClick(View view, LBCateList item) {
       // For the "+" entry, lbsave is called with the "+" entry's own cateid. A rename in
       // onLongTypeClick passes the category's real cateid instead.
       if(item.getCateid().equals("00000000-0000-0000-0000-000000000000")){
           InputRemarkDialog inputRemarkDialog2=new InputRemarkDialog(activity,"");
           inputRemarkDialog2.setCanceledOnTouchOutside(true);
           inputRemarkDialog2.setTitleText("请输入新增类别名称 ").setOkClickListener(new InputRemarkDialog.OnCustomDialogClickListener() {
               @Override
               public void onClick(InputRemarkDialog dialog) {
                   dialog.dismiss();
                   String name=dialog.getEt_dialog_remark().getText().toString().trim();
                   if(!TextUtils.isEmpty(name)){
                       lbsave(name,"00000000-0000-0000-0000-000000000000");
                   }else {
                       ToolDialog.dialogShow(activity, "输入类别名称不能为空");
                   }

               }
           });
           inputRemarkDialog2.show();
       }else {
           // initData numbered each entry by its index in lbCateListAll, which is the adapter's
           // data, so pos indexes ary directly.
           pos=item.getPos();
           List<LBCateList> ary = lbCateListAdapter.getData();
           int   size = ary.size();
           for(int i=0;i<size;i++){
               // Single selection: every flag is cleared before the tapped entry's flag is set.
               ary.get(i).flag=false;
           }
           ary.get(pos).flag=true;
           lbCateListAdapter.setNewData(ary);
           cateid=item.getCateid();
           pageNumber = 1;
           TemplateListType();
       }
    }

    @Override
    public void onLongTypeClick(View view, LBCateList item) {
        String name = item.getName();
        // Long press renames any entry except "+" and the local "常用" entry. The dialog's cancel
        // button deletes the category instead of just closing.
        if(!item.getCateid().equals("00000000-0000-0000-0000-000000000000")&&!item.getCateid().equals("")){
            InputRemarkDialog inputRemarkDialog = new InputRemarkDialog(activity,item.getName(),0,1);
            inputRemarkDialog.setCanceledOnTouchOutside(true);
            inputRemarkDialog.setTitleText("请输入修改类别名称 ").setOkClickListener(new InputRemarkDialog.OnCustomDialogClickListener() {
                @Override
                public void onClick(InputRemarkDialog dialog) {
                    dialog.dismiss();
                    String name=dialog.getEt_dialog_remark().getText().toString().trim();
                    if(!TextUtils.isEmpty(name)){
                        lbsave(name,item.getCateid());
                    }else {
                        ToolDialog.dialogShow(activity, "输入类别名称不能为空");
                    }
                }
            }).setCancerClickListener(new InputRemarkDialog.OnCustomDialogClickListener() {
                @Override
                public void onClick(InputRemarkDialog dialog) {
                    dialog.dismiss();
                    del(item);
                }
            });
            inputRemarkDialog.show();
        }
    }

    private void del( LBCateList item){
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                .LBCateDelete(item.getCateid()).map(new HttpResultFuncAll<>()), new ProgressSubscriber<GlobalResponse>(
                new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse resp) {
                        if (resp.code == 0) {
                            // An empty cateid matches the common entry at index 0 if it is listed.
                            // Otherwise initData falls back to pos 0, the first server category.
                            pos=0;
                            cateid="";
                            initData(true);
                        } else {
                            String err = api2 + "LBLabel/LBCateSave 返回错误：" + resp.message + "(" + resp.code + ")";
                            ToolDialog.dialogShow(activity, resp.code, resp.message, err, 79831);
                        }
                    }
                }, activity, true, api2 + "LBLabel/LBCateSave"));
    }

    private void lbsave(String name,String cateid){
        // The cateid parameter shadows the field, so saving does not change the current selection.
        LBCateList lbCateList = new LBCateList();
        lbCateList.setCateid(cateid);
        lbCateList.setName(name);
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                .LBCateSave(lbCateList).map(new HttpResultFuncAll<>()), new ProgressSubscriber<GlobalResponse>(
                new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse resp) {
                        if (resp.code == 0) {
                            // After an add or rename the categories are reloaded. initData keeps
                            // the selection through cateid, falling back to pos.
                            initData(false);
                        } else {
                            String err = api2 + "LBLabel/LBCateSave 返回错误：" + resp.message + "(" + resp.code + ")";
                            ToolDialog.dialogShow(activity, resp.code, resp.message, err, 79831);
                        }
                    }
                }, activity, true, api2 + "LBLabel/LBCateSave"));
    }
}
