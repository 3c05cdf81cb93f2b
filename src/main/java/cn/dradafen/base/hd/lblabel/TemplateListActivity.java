/*
 * Shows template categories in a vertical list and the templates of the selected category in a
 * four-column grid, loaded page by page from LBLabel endpoints through RetrofitManager. Loading
 * runs initData, which starts CloudCanUpLoad and LBCateList; show then selects the category at pos
 * and calls TemplateListType, which fills the grid with a leading add tile on the first page. Each
 * user action sends one request and, on success, reloads the categories or page 1 of the current
 * category. A response code of 1011 stores a netType and starts a re-login whose callback replays
 * that request.
 */
package cn.dradafen.base.hd.lblabel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.lblabel.adapter.LBCateListAdapter;
import cn.dradafen.base.hd.lblabel.adapter.TemplateListRecyclerAdapter;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.base.hd.widget.dialog.InputRemarkDialog;
import cn.dradafen.base.modle.LBCateList;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.TemplateList;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.ToolAlert;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class TemplateListActivity extends BaseActivity implements
        BaseQuickAdapter.RequestLoadMoreListener, TemplateListRecyclerAdapter.IOnItemClickListener, LBCateListAdapter.IOnItemClickListener {
    /**
     * Page requested by TemplateListType: 1 replaces the grid and higher values append to it.
     * loadData increments it, and a failed later page decrements it again.
     */
    private int pageNumber = 1;
    private boolean isRefresh = true;
    RecyclerView rl_list;//模板列表
    RecyclerView lvMain;
    SwipeRefreshLayout sw_layout;
    private TemplateListActivity activity;
    private TemplateListRecyclerAdapter adapter;
    /**
     * Type id sent with each template list request and stamped on the add tile; replaced by the
     * typeid extra returned for request code 2.
     */
    private int typeid = 1;
    /**
     * Selected category id; an empty string makes TemplateListType clear the grid instead of
     * sending a request.
     */
    private String cateid = "";
    /**
     * Template that the delete, upload, set-default and result handling act on; request methods
     * read it when they run, including when replayed after re-login.
     */
    private TemplateList item;
    private TemplateList templateListSys;
    /**
     * Category sent by the next LBCateSave or del request; it is assigned just before those calls.
     */
    LBCateList lbCateList;
    private TemplateList templateListdefault;
    private ArrayList<LBCateList> lbCateListArrayList;
    /**
     * Index of the selected category, valid in both lbCateListArrayList and lbCateListAll; del
     * resets it to 0 so show selects the first category.
     */
    private int pos = 0;
    /**
     * 1 when opened through the request-code start, so choosing a default template finishes with a
     * result instead of staying on this screen.
     */
    private int back = 0;
    private LBCateListAdapter lbCateListAdapter;
    /**
     * Server categories plus a trailing '+' entry; this is the list the category adapter displays.
     */
    private ArrayList<LBCateList> lbCateListAll;

    /**
     * Starts the screen only when the app's top activity is not already a TemplateListActivity, so
     * repeated taps don't stack copies; a null top activity also allows the start.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, TemplateListActivity.class);
        if (MyApplication.getInstance().activityTop() == null) {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        } else if (!(MyApplication.getInstance().activityTop() instanceof TemplateListActivity)) {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    /**
     * Result-returning variant: the back extra of 1 makes onDefClick and UserDefaultSet finish
     * with the chosen template's tguid.
     */
    public static void start(Activity activity, int type, int requestCode) {
        Intent intent = new Intent(activity, TemplateListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("back", 1);
        if (MyApplication.getInstance().activityTop() == null) {
            activity.startActivityForResult(intent, requestCode);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        } else if (!(MyApplication.getInstance().activityTop() instanceof TemplateListActivity)) {
            activity.startActivityForResult(intent, requestCode);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    /**
     * Empties both adapters and drops the list and state references when the base activity tears
     * down.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (adapter != null) {
            adapter.setNewData(null);
        }
        adapter = null;
        if (lbCateListAdapter != null) {
            lbCateListAdapter.setNewData(null);
        }
        lbCateListAdapter = null;
        pageNumber = 0;
        isRefresh = false;
        typeid = 0;
        activity = null;
        lbCateListArrayList = null;
        lbCateListAll = null;
        cateid = null;
        pos = 0;
        back = 0;
    }

    @Override
    public void resume() {

    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_templatelisthd;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    /**
     * Wires pull-to-refresh, reads the back extra and sets up both lists with empty data; their
     * content arrives later through doBusiness.
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        this.activity = this;
        setListener();
        back = getIntent().getIntExtra("back", 0);

        ArrayList<TemplateList> templateLists = new ArrayList<>();
        adapter
                = new TemplateListRecyclerAdapter(R.layout.item_templatelisthd, templateLists, this);
        // Load-more is attached to rl_list; onLoadMoreRequested decides from totalcount whether
        // another page is fetched.
        adapter.setOnLoadMoreListener(this, rl_list);
        GridLayoutManager manager = new GridLayoutManager(activity, 4);
        rl_list.setLayoutManager(manager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(adapter);
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 is the add tile that page 1 always starts with, so it can't be
                // deleted; other in-range positions open the delete confirmation. The handler
                // returns false in every case.
                if (position < TemplateListActivity.this.adapter.getItemCount()) {
                    if (position == 0) {
                        return false;
                    }
                    item = TemplateListActivity.this.adapter.getData().get(position);
                    dels();
                }

                return false;
            }
        });
        // This local list shadows the field of the same name; the field is only filled by show.
        ArrayList<LBCateList> lbCateListArrayList = new ArrayList<>();
        lbCateListAdapter = new LBCateListAdapter(R.layout.item_goods_type_listviewhd, lbCateListArrayList, this);
        MyLinearLayoutManager manager1 = new MyLinearLayoutManager(activity);
        manager1.setSmoothScrollbarEnabled(true);
        manager1.setAutoMeasureEnabled(true);
        lvMain.setLayoutManager(manager1);//设置线性布局
        lvMain.setHasFixedSize(true);
        lvMain.setNestedScrollingEnabled(false);
        lvMain.setAdapter(lbCateListAdapter);
    }

    /**
     * Only the confirm button calls TemplateDelete, which acts on the template stored in item.
     */
    private void dels() {
        DialogShowCancle cancle = new DialogShowCancle(activity);
        cancle.setCanceledOnTouchOutside(true);
        cancle.setTitleText("确定删除 ?").setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle customDialog) {
                customDialog.dismiss();
                TemplateDelete();
            }
        }).setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle customDialog) {
                customDialog.dismiss();
            }
        });
        cancle.show();
    }

    /**
     * Deletes item on the server and on success reloads page 1 of the current category; code 1011
     * records netType 2 so the re-login callback calls this method again.
     */
    private void TemplateDelete() {
        if (item == null) {
            return;
        }
        RetrofitManager manager = RetrofitManager.getInstance();
        ProgressSubscriber<GlobalResponse> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse apiResult) {
                int code = apiResult.code;
                if (code == 1011) {
                    netType = 2;
                    // Rebuilds the saved login from the JSON stored under loginPost and hands
                    // ToolLogin the shared callBack that replays the request.
                    LoginPost lp = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(lp, 0);
                } else if (code == 0) {
                    pageNumber = 1;
                    TemplateListType();
                } else {
                    String url = api2 + "LBLabel/TemplateDelete 返回错误：" + apiResult.message + "(" + apiResult.code + ")";
                    ToolDialog.dialogShow(activity, apiResult.code, apiResult.message, url, 79831);
                }
            }
        }, activity, false, api2 + "LBLabel/TemplateDelete");
        manager.toSubscribe(manager.getApiService(api2).TemplateDelete(item.getId()).map(new HttpResultFuncAll<>()), subscriber);
    }

    @Override
    public void doBusiness() {
        pageNumber = 1;
        initData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shared click handler for the back and save views bound by the view binder; the save view
     * opens the used-list screen for the selected category.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            case R.id.tv_save://曾用
                UsedListActivity.start(this,cateid);
                break;
        }
    }

    /**
     * Refresh shows the spinner, then after 30 ms hides it and reloads page 1 of the current
     * category; the delayed task checks the layout again before touching it.
     */
    private void setListener() {
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                sw_layout.setRefreshing(true);
                if (sw_layout != null) {
                    sw_layout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (sw_layout != null) {
                                sw_layout.setRefreshing(false);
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

    /**
     * 模板列表数据加载下一页(滚动到底部时)
     */
    private void loadData() {
        // TemplateListType reads the incremented value, and its error path steps it back if that
        // page fails.
        pageNumber++;
        TemplateListType();
    }

    /**
     * 初始化 第一次或者重新加载数据
     */
    private void initData(boolean flag) {
        // Starts both requests without waiting on either; the category reply drives the template
        // load through show.
        CloudCanUpLoad();
        LBCateList();
    }

    /**
     * 是否显示云端模板
     */
    private void CloudCanUpLoad() {
        // Passes the server's boolean to the grid adapter through setIsupload; codes other than 0
        // and 1011 are dropped without a dialog.
        RetrofitManager manager = RetrofitManager.getInstance();
        ProgressSubscriber<GlobalResponse<Boolean>> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<Boolean>>() {
            @Override
            public void onNext(GlobalResponse<Boolean> apiResult) {
                int code = apiResult.code;
                if (code == 1011) {
                    netType = 8;
                    LoginPost lp = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(lp, 0);
                } else if (code == 0) {
                    if (adapter != null) {
                        adapter.setIsupload(apiResult.data);
                    }
                }
            }
        }, null, false, api2 + "LBLabel/CloudCanUpLoad");
        manager.toSubscribe(manager.getApiService(api2).CloudCanUpLoad().map(new HttpResultFuncAll<>()), subscriber);
    }

    /**
     * 加载模板类别
     */
    private void LBCateList() {
        // Code 0 hands the list to show, 1011 records netType 7 for replay, and any other code
        // shows an error dialog with the endpoint, message and code.
        RetrofitManager manager = RetrofitManager.getInstance();
        ProgressSubscriber<GlobalResponse<ArrayList<LBCateList>>> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<LBCateList>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<LBCateList>> apiResult) {
                int code = apiResult.code;
                if (code == 1011) {
                    netType = 7;
                    LoginPost lp = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(lp, 0);
                } else if (code == 0) {
                    show(apiResult);
                } else {
                    String url = api2 + "LBLabel/LBCateList 返回错误：" + apiResult.message + "(" + apiResult.code + ")";
                    ToolDialog.dialogShow(activity, apiResult.code, apiResult.message, url, 79831);
                }
            }
        }, null, false, api2 + "LBLabel/LBCateList");
        manager.toSubscribe(manager.getApiService(api2).LBCateList().map(new HttpResultFuncAll<>()), subscriber);
    }

    /**
     * Numbers each category with its index as pos, caches the list as JSON under a key prefixed by
     * phone, then appends the '+' entry with pos -1 and the sentinel cateid. With categories, the
     * one at pos is flagged and its templates load from page 1; with none, cateid becomes empty
     * and the grid is cleared. Example: three categories get pos 0 to 2, '+' sits at index 3, and
     * pos 2 selects the third category.
     */
    private void show(GlobalResponse<ArrayList<LBCateList>> apiResult) {
        if (lbCateListAdapter == null) {
            return;
        }
        lbCateListArrayList = apiResult.data;
        lbCateListAll = new ArrayList<>();
        int size = lbCateListArrayList.size();
        for (int i = 0; i < size; i++) {
            lbCateListArrayList.get(i).setPos(i);
        }
        ToolFile.putString(phone + "lbCateListArrayList", ToolGson.getInstance().toJson(lbCateListArrayList));
        lbCateListAll.addAll(lbCateListArrayList);
        LBCateList lbCateList = new LBCateList();
        lbCateList.setName("+");
        lbCateList.setPos(-1);
        lbCateList.flag = false;
        lbCateList.setCateid("00000000-0000-0000-0000-000000000000");
        lbCateListAll.add(lbCateList);
        lbCateListAdapter.setNewData(lbCateListAll);
        if (lbCateListArrayList.size() == 0) {
            cateid = "";
            ArrayList<TemplateList> templateLists = new ArrayList<>();
            adapter.setNewData(templateLists);
            sw_layout.setRefreshing(false);
            adapter.loadMoreEnd();
        } else {
            // pos indexes both lists the same way because the '+' entry is appended after all
            // server categories.
            lbCateListAll.get(pos).flag = true;
            cateid = lbCateListArrayList.get(pos).getCateid();
            pageNumber = 1;

            TemplateListType();
        }
    }

    /**
     * Requests page pageNumber, 20 per page, for cateid and typeid. Page 1 replaces the grid with
     * the add tile in front; later pages are appended and marked complete. An empty page 1 still
     * shows the add tile on its own.
     */
    private void TemplateListType() {
        if (!cateid.equals("")) {
            RetrofitManager manager = RetrofitManager.getInstance();
            ProgressSubscriber<GlobalResponse<ArrayList<TemplateList>>> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<TemplateList>>>() {
                @Override
                public void onNext(GlobalResponse<ArrayList<TemplateList>> apiResult) {
                    int code = apiResult.code;
                    if (code == 1011) {
                        netType = 6;
                        LoginPost lp = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                        new ToolLogin(null, 2, callBack).jump(lp, 0);
                    } else if (code == 0) {
                        ArrayList<TemplateList> list = apiResult.data;
                        if (pageNumber == 1) {
                            // totalcount is read from the server only on page 1 and adjusted
                            // below; later pages leave it unchanged.
                            totalcount = apiResult.totalcount;
                        }
                        if (list == null || list.size() == 0) {
                            if (pageNumber == 1) {
                                ArrayList<TemplateList> templateLists1 = new ArrayList<>();
                                templateListdefault = getTemplistAdd();
                                templateLists1.add(templateListdefault);
                                totalcount = 2;
                                adapter.setNewData(templateLists1);
                                sw_layout.setRefreshing(false);
                            }
                            adapter.loadMoreEnd();
                        } else {
                            if (pageNumber == 1) {
                                templateListdefault = getTemplistAdd();
                                list.add(0, templateListdefault);
                                // Adds 2 for the inserted add tile. Example: server totalcount 30
                                // and 20 rows give 21 grid entries and totalcount 32, so
                                // onLoadMoreRequested sees 32 > 21 and asks for page 2.
                                totalcount = totalcount + 2;
                                sw_layout.setRefreshing(false);
                                adapter.setNewData(list);
                            } else {
                                adapter.addData(list);
                                adapter.loadMoreComplete();
                            }
                        }
                    } else {
                        String url = api2 + "LBLabel/TemplateListType 返回错误：" + apiResult.message + "(" + apiResult.code + ")";
                        ToolDialog.dialogShow(activity, apiResult.code, apiResult.message, url, 79831);
                        // A failed later page rolls pageNumber back, so the next load-more retries
                        // the same page; a failed page 1 only shows the dialog.
                        if (pageNumber > 1) {
                            pageNumber--;
                            adapter.loadMoreFail();
                        }
                    }
                }
            }, activity, true, sw_layout, api2 + "LBLabel/TemplateListType");
            manager.toSubscribe(manager.getApiService(api2)
                    .TemplateListType(pageNumber, 20, cateid, typeid)
                    .map(new HttpResultFuncAll<>()), subscriber);
        } else {
            // No category selected: show an empty grid and end load-more without sending a
            // request.
            ArrayList<TemplateList> templateLists = new ArrayList<>();
            adapter.setNewData(templateLists);
            sw_layout.setRefreshing(false);
            adapter.loadMoreEnd();
        }
    }

    /**
     * Reuses one add-tile object; id 0 is what onNewsItemClick and onDefClick treat as the add
     * tile, and typeid follows the current filter.
     */
    private TemplateList getTemplistAdd() {
        if (templateListdefault == null) {
            templateListdefault = new TemplateList();
        }
        templateListdefault.setTypeid(typeid);
        templateListdefault.setId(0);
        templateListdefault.setName("新增模版");
        return templateListdefault;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes without the slide transition that the ll_back click applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLoadMoreRequested() {
        // Fetches another page only while totalcount exceeds the entries shown, add tile included;
        // otherwise load-more is switched off on the adapter.
        if (adapter != null && adapter.getData() != null) {
            isRefresh = false;
            if (totalcount > adapter.getData().size()) {
                loadData();
            } else {
                adapter.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void onNewsItemClick(View view, TemplateList list) {
        // Id 0 is the add tile and opens TemplateInfoActivity with id 0, id 1 asks to add system
        // templates, and any other id is stored in item and opened by its id.
        if (list.getId() == 0) {
            TemplateInfoActivity.start(activity, cateid,0);
        } else if (list.getId() == 1) {
            addsys();
        } else {
            item = list;
            TemplateInfoActivity.start(activity, cateid,list.getId());
        }
    }

    /**
     * Confirmation before TemplateInit; the cancel button only dismisses the dialog.
     */
    private void addsys() {
        DialogShowCancle cancle = new DialogShowCancle(activity);
        cancle.setCanceledOnTouchOutside(true);
        cancle.setTitleText("确定新增系统模版 ?").setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle customDialog) {
                customDialog.dismiss();

                TemplateInit();

            }
        }).setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle customDialog) {
                customDialog.dismiss();
            }
        });
        cancle.show();
    }

    /**
     * Adds system templates to the current category. On success, if the category adapter holds no
     * data or only the '+' entry, categories and templates reload together through initData;
     * otherwise only page 1 of the current category reloads.
     */
    private void TemplateInit() {
        RetrofitManager manager = RetrofitManager.getInstance();
        ProgressSubscriber<GlobalResponse> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse apiResult) {
                int code = apiResult.code;
                if (code == 1011) {
                    netType = 5;
                    LoginPost lp = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(lp, 0);
                } else if (code == 0) {
                    ToolAlert.showShortToast("增加系统模版成功。");
                    if (lbCateListAdapter.getData() == null || lbCateListAdapter.getData().size() == 1) {
                        pageNumber = 1;
                        initData(true);
                    } else {
                        pageNumber = 1;
                        TemplateListType();
                    }
                } else {
                    String url = api2 + "LBLabel/TemplateInit 返回错误：" + apiResult.message + "(" + apiResult.code + ")";
                    ToolDialog.dialogShow(activity, apiResult.code, apiResult.message, url, 79831);
                }
            }
        }, activity, true, api2 + "LBLabel/TemplateInit");
        manager.toSubscribe(manager.getApiService(api2).TemplateInit(cateid).map(new HttpResultFuncAll<>()), subscriber);
    }

    @Override
    public void onUplodaClick(View view, TemplateList list) {
        item = list;
        CloudUpLoad();
    }

    private void CloudUpLoad() {
        // Success shows nothing here; codes other than 0 and 1011 show the error dialog.
        RetrofitManager manager = RetrofitManager.getInstance();
        ProgressSubscriber<GlobalResponse> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse apiResult) {
                int code = apiResult.code;
                if (code == 1011) {
                    netType = 4;
                    LoginPost lp = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(lp, 0);
                } else if (code != 0) {
                    String url = api2 + "LBLabel/CloudUpLoad 返回错误：" + apiResult.message + "(" + apiResult.code + ")";
                    ToolDialog.dialogShow(activity, apiResult.code, apiResult.message, url, 79831);
                }
            }
        }, activity, true, api2 + "LBLabel/CloudUpLoad");
        manager.toSubscribe(manager.getApiService(api2).CloudUpLoad(item.getTguid()).map(new HttpResultFuncAll<>()), subscriber);
    }

    @Override
    public void onDefClick(View view, TemplateList list) {
        // Ignores ids 0 and 1. For a template already marked default, a result-mode screen returns
        // its tguid at once; a template not yet default is first set as default on the server.
        if (list.getId() != 0 &&
                list.getId() != 1) {
            if (list.isIsdefault()) {
                if (back == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("tguid", list.getTguid());
                    setResult(RESULT_OK, intent);
                    finish();
                    overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                }
            } else {
                item = list;
                UserDefaultSet();//设为默认模版
            }
        }
    }

    /**
     * Sets item as default for its typeid. In result mode success returns item's tguid; otherwise
     * every loaded template's default flag is cleared, only the entry at item's position is set,
     * and the grid is redrawn from that same list.
     */
    private void UserDefaultSet() {
        RetrofitManager manager = RetrofitManager.getInstance();
        ProgressSubscriber<GlobalResponse> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse apiResult) {
                int code = apiResult.code;
                if (code == 1011) {
                    netType = 3;
                    LoginPost lp = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(lp, 0);
                } else if (code == 0) {
                    if (back == 1) {
                        Intent intent = new Intent();
                        intent.putExtra("tguid", item.getTguid());
                        setResult(RESULT_OK, intent);
                        finish();
                        overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                    } else {
                        List<TemplateList> list = adapter.getData();

                        for (TemplateList templateList : list) {
                            templateList.setIsdefault(false);
                        }
                        list.get(item.getPosition()).setIsdefault(true);
                        adapter.setNewData(list);
                    }
                } else {
                    String url = api2 + "LBLabel/UserDefaultSet 返回错误：" + apiResult.message + "(" + apiResult.code + ")";
                    ToolDialog.dialogShow(activity, apiResult.code, apiResult.message, url, 79831);
                }
            }
        }, activity, true, api2 + "LBLabel/UserDefaultSet");
        manager.toSubscribe(manager.getApiService(api2).UserDefaultSet(item.getId(), item.getTypeid()).map(new HttpResultFuncAll<>()), subscriber);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results carrying data are handled: code 1 reloads page 1, 18 opens
        // GoodTempActivity with the returned guid and the stored item's fields, and 2 takes a new
        // typeid that the next template request uses.
        if (data != null && resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    pageNumber = 1;
                    TemplateListType();
                    break;
                case 18:
                    String tguid = data.getStringExtra("guid");
                    if (item != null) {
                        GoodTempActivity.start(this, tguid, item.getTguid(), item.getImgurl(), item.getTypeid());
                    }
                    break;
                case 2:
                    typeid = data.getIntExtra("typeid", 0);
                    break;
            }
        }
    }

    @Override
    public void onTypeClick(View view, LBCateList lbCateList) {
        // The '+' entry opens a name dialog and saves a new category carrying the sentinel cateid;
        // an empty name shows an error instead. Any other entry becomes the only flagged one and
        // its templates load from page 1.
        if (lbCateList.getCateid().equals("00000000-0000-0000-0000-000000000000")) {
            InputRemarkDialog dialog = new InputRemarkDialog(activity, "");
            dialog.setCanceledOnTouchOutside(true);
            dialog.setTitleText("请输入新增类别名称 ");
            dialog.setOkClickListener(new InputRemarkDialog.OnCustomDialogClickListener() {
                @Override
                public void onClick(InputRemarkDialog customDialog) {
                    customDialog.dismiss();
                    String remark = customDialog.getEt_dialog_remark().getText().toString().trim();
                    if (!TextUtils.isEmpty(remark)) {

                        lbsave(remark, "00000000-0000-0000-0000-000000000000");
                    } else {
                        ToolDialog.dialogShow(activity, "输入类别名称不能为空");
                    }
                }
            });
            dialog.show();
        } else {
            // getPos matches the index in the adapter list because show numbered the categories by
            // index.
            pos = lbCateList.getPos();
            List<LBCateList> list = lbCateListAdapter.getData();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                list.get(i).flag = false;
            }
            list.get(pos).flag = true;
            lbCateListAdapter.setNewData(list);
            cateid = lbCateList.getCateid();
            pageNumber = 1;
            TemplateListType();
        }
    }

    @Override
    public void onLongTypeClick(View view, LBCateList lbCateList) {
        // A long press on a real category opens a dialog prefilled with its name: OK renames it
        // through lbsave with its own cateid, and the dialog's cancel button deletes it through
        // del. The '+' entry is ignored.
        String name = lbCateList.getName();
        if (!lbCateList.getCateid().equals("00000000-0000-0000-0000-000000000000")) {
            InputRemarkDialog dialog = new InputRemarkDialog(activity, lbCateList.getName(),
                    0, 1);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setTitleText("请输入修改类别名称 ");
            dialog.setOkClickListener(new InputRemarkDialog.OnCustomDialogClickListener() {
                @Override
                public void onClick(InputRemarkDialog customDialog) {
                    customDialog.dismiss();
                    String remark = customDialog.getEt_dialog_remark().getText().toString().trim();
                    if (!TextUtils.isEmpty(remark)) {

                        lbsave(remark, lbCateList.getCateid());
                    } else {
                        ToolDialog.dialogShow(activity, "输入类别名称不能为空");
                    }
                }
            }).setCancerClickListener(new InputRemarkDialog.OnCustomDialogClickListener() {
                @Override
                public void onClick(InputRemarkDialog customDialog) {
                    customDialog.dismiss();
                    TemplateListActivity.this.lbCateList = lbCateList;
                    del();
                }
            });
            dialog.show();
        }
    }

    /**
     * Deletes lbCateList on the server; success resets pos to 0 before reloading, so show selects
     * the first category. The error text and subscriber tag use the LBCateSave endpoint name.
     */
    private void del() {
        RetrofitManager manager = RetrofitManager.getInstance();
        ProgressSubscriber<GlobalResponse> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse apiResult) {
                int code = apiResult.code;
                if (code == 1011) {
                    netType = 0;
                    LoginPost lp = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(lp, 0);
                } else if (code == 0) {
                    pos = 0;
                    initData(true);
                } else {
                    String url = api2 + "LBLabel/LBCateSave 返回错误：" + apiResult.message + "(" + apiResult.code + ")";
                    ToolDialog.dialogShow(activity, apiResult.code, apiResult.message, url, 79831);
                }
            }
        }, activity, true, api2 + "LBLabel/LBCateSave");
        manager.toSubscribe(manager.getApiService(api2).LBCateDelete(lbCateList.getCateid()).map(new HttpResultFuncAll<>()), subscriber);
    }

    /**
     * Builds the category to send: the sentinel cateid is passed for a new category and the
     * existing cateid for a rename.
     */
    private void lbsave(String name, String cateid) {
        lbCateList = new LBCateList();
        lbCateList.setCateid(cateid);
        lbCateList.setName(name);
        LBCateSave();
    }

    /**
     * On success reloads categories and templates through initData while keeping the current
     * selection index pos.
     */
    private void LBCateSave() {
        RetrofitManager manager = RetrofitManager.getInstance();
        ProgressSubscriber<GlobalResponse> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse apiResult) {
                int code = apiResult.code;
                if (code == 1011) {
                    netType = 1;
                    LoginPost lp = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(lp, 0);
                } else if (code == 0) {
                    initData(false);
                } else {
                    String url = api2 + "LBLabel/LBCateSave 返回错误：" + apiResult.message + "(" + apiResult.code + ")";
                    ToolDialog.dialogShow(activity, apiResult.code, apiResult.message, url, 79831);
                }
            }
        }, activity, true, api2 + "LBLabel/LBCateSave");
        manager.toSubscribe(manager.getApiService(api2).LBCateSave(lbCateList).map(new HttpResultFuncAll<>()), subscriber);
    }

    /**
     * Records which request got code 1011; each request sets its own value before starting
     * re-login, and callBack replays the matching method. A new request needs its own value here
     * and in the switch below.
     */
    private int netType = 0;
    /**
     * Called by ToolLogin after re-login; the replayed method uses whatever item, lbCateList,
     * cateid and pageNumber hold at that moment.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 0:
                    del();
                    break;
                case 1:
                    LBCateSave();
                    break;
                case 2:
                    TemplateDelete();
                    break;
                case 3:
                    UserDefaultSet();
                    break;
                case 4:
                    CloudUpLoad();
                    break;
                case 5:
                    TemplateInit();
                    break;
                case 6:
                    TemplateListType();
                    break;
                case 7:
                    LBCateList();
                    break;
                case 8:
                    CloudCanUpLoad();
                    break;
            }
        }
    };
}
