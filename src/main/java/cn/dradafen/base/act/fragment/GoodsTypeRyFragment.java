/*
 * Lets the user pick color, size or property dictionary entries, chosen by the "id" argument, from
 * groups shown in two linked lists: lvMain lists the groups and gvStart shows each group with its
 * children. In edit mode (isshow 0), doBusiness first loads the saved selection from the server,
 * may fetch a common group through ProDictCommon, and then initdate builds the groups from the
 * local PicDictSaveDao. Clicks toggle entries in typesSelect, which requirt and intentSource
 * either return as an activity result or save to the server. Adds and results from other screens
 * run sysy, whose polling runnable reloads through MyHandler; search text is debounced through
 * delayRunSearch.
 */
package cn.dradafen.base.act.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.act.adapter.GoodsTypeRightAdapter;
import cn.dradafen.base.act.adapter.GoodsTypeRyAdapter;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseFragmentV4;
import cn.dradafen.base.modle.ColorSave;
import cn.dradafen.base.modle.PicDictSave;
import cn.dradafen.base.modle.PicDictSaveDao;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.DisplayUtil;
import cn.dradafen.base.utils.RecycUtil;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolSql;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.widget.dialog.DialogShow;
import cn.dradafen.base.hd.widget.dialog.InputRemarkDialog;
import cn.dradafen.label.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 类别、颜色 、尺码
 */
public class GoodsTypeRyFragment extends BaseFragmentV4 implements GoodsTypeRyAdapter.IOnItemClickListener, GoodsTypeRightAdapter.IOnItemClickListener, TextView.OnEditorActionListener {
    /**
     * The fields from cet_search to toggle_stop are filled by GoodsTypeRyFragment$$ViewBinder.bind
     * before initView uses them, and its unbinder sets them back to null.
     */
    EditText cet_search;
    TextView tvSave;
    Toolbar toolbar;
    RecyclerView lvMain;
    RecyclerView gvStart;
    LinearLayout ll_root;
    LinearLayout ll_bottom;
    ToggleButton toggle_stop;
    /**
     * Set in initView to the display height minus 80dp. initdate subtracts the visible group rows
     * from it to size the right list's padding.
     */
    private int screenHeight = 0;// 屏幕高度
    private int keyHeight = 0; // 软件盘弹出时高度
    private int width, height;
    /**
     * 1 selects color, 2 size and 3 property. It picks the load and save endpoints and is the
     * dtype used in every local query.
     */
    int getId = 1;
    /**
     * 0 is edit mode, which appends a '+' group and '+' children and allows adding. Loop bounds in
     * initdate add isshow as a count, so only 0 and 1 keep them in range.
     */
    int isshow = 0;
    /**
     * Holds the same constant that initdate's top-level queries match on pguid. addMain creates
     * new top-level entries with it.
     */
    private String pguid = "00000000-0000-0000-0000-000000000000";
    private LinearLayout.LayoutParams layoutParams;
    /**
     * The entries already chosen when the screen opens, taken from the "color" argument or, in
     * edit mode, from the server. ll_save rebuilds types2 and typesSelect from this list.
     */
    private ArrayList<PicDictSave> types;
    /**
     * A copy of types that requirt reads to restore server fields (prices, picture, pguid, dguid,
     * name) into matching selected entries.
     */
    private ArrayList<PicDictSave> types2;
    private GoodsTypeRightAdapter adapterIsNotStop;
    private GoodsTypeRyAdapter adapterListView;
    private String parentGuid;
    /**
     * true drops the isstop filter from initdate's queries, so stopped entries appear as well,
     * sorted by isstop; false keeps only rows whose isstop is "False". ll_topshow2 flips it, and
     * onActivityResult request 1 reloads it from ToolFile.
     */
    private boolean isstop = true;
    private String colorname, sizename;
    private LinearLayoutManager lLeft, lright;
    private String guid;
    private int goodid;
    private boolean rightClick = false;
    /**
     * The common group from ProDictCommon. When set, initdate puts it at index 0, and the click
     * handlers mirror flags between it and the other groups.
     */
    private PicDictSave picDictSaveComm = null;
    private DialogShow dialognshow = null;
    /**
     * Index of the current group, used by both adapters. parentGuid is taken from the group at
     * this index.
     */
    private int positionParent = 0;
    private MyHandler mMyHandler;
    /**
     * null means no filter is active.
     */
    private String keywork = null;            //filter  关键字
    /**
     * Set true by MyHandler after each reload, so that source re-runs an active search once
     * against the fresh data.
     */
    private boolean searchFlag = true;             //搜索标记
    /**
     * The current selection, starting as a copy of types. requirt and intentSource send it, and
     * getFlag reads it to mark children.
     */
    private ArrayList<PicDictSave> typesSelect = new ArrayList<>();

    private ToolSql toolSql = null;
    private int sysyId = 0;

    /**
     * Polls every 500 ms until ToolSql reports complete, then sends message 2 so that MyHandler
     * reloads through doBusiness. toolSql must already be set, which sysy does before posting this
     * runnable.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            if (toolSql.isComplete()) {
                if (delayRun != null) {
                    mMyHandler.removeCallbacks(delayRun);
                }
                mMyHandler.sendEmptyMessage(2);
            } else {
                mMyHandler.postDelayed(delayRun, 500);
            }
        }
    };

    /**
     * Marks matches with like = 1. A child matches when its name contains the keyword as typed or
     * its short spelling contains the upper-cased keyword; a group is marked when any of its
     * children matches. Children with a null name or short spelling are skipped and keep their old
     * mark. Example: keyword "hs" matches short spelling "HSE".
     */
    private Runnable delayRunSearch = new Runnable() { //搜索框相关
        @Override
        public void run() {
            List<PicDictSave> data = adapterListView.getData();
            if (keywork != null) { //只查 名称 与 简拼字段
                for (PicDictSave picDictSave : (ArrayList<PicDictSave>) data) {
                    picDictSave.like = 0;
                    ArrayList<PicDictSave> childs = picDictSave.getChilds();
                    if (childs != null) {
                        for (PicDictSave ds : childs) {
                            if (ds.getShortspell() == null || ds.getName() == null) {
                                continue;
                            }
                            if (ds.getName().indexOf(keywork) != -1 ||
                                    ds.getShortspell().indexOf(keywork.toUpperCase()) != -1) {
                                ds.like = 1;
                                picDictSave.like = 1;
                            } else {
                                ds.like = 0;
                            }
                        }
                    }
                }
                // The same list object is handed back so that the left adapter redraws with the
                // new marks. source then refreshes the right adapter.
                adapterListView.setNewData((ArrayList<PicDictSave>) data);
                source(parentGuid);
            } else {
                for (PicDictSave picDictSave : (ArrayList<PicDictSave>) data) {
                    picDictSave.like = 0;
                    ArrayList<PicDictSave> childs = picDictSave.getChilds();
                    if (childs != null) {
                        for (PicDictSave ds : childs) {
                            ds.like = 0;
                        }
                    }
                }
                adapterListView.setNewData((ArrayList<PicDictSave>) data);
                source(parentGuid);
            }
            if (delayRunSearch != null) {
                if (mMyHandler != null) {
                    mMyHandler.removeCallbacks(delayRunSearch);
                }
            }
        }
    };

    /**
     * Clears both adapters' data, removes every pending callback and message from the handler, and
     * resets the state fields. Afterwards mMyHandler and delayRun are null, so nothing may
     * schedule work on them.
     */
    @Override
    public void destroy() {
        layoutParams = null;
        types = null;
        types2 = null;
        if (adapterIsNotStop != null) {
            adapterIsNotStop.setNewData(null);
        }
        if (adapterListView != null) {
            adapterListView.setNewData(null);
        }
        adapterListView = null;
        adapterIsNotStop = null;
        if (mMyHandler != null) {
            mMyHandler.removeCallbacksAndMessages(null);
            mMyHandler = null;
            delayRun = null;
        }
        screenHeight = 0;
        keyHeight = 0;
        width = 0;
        height = 0;
        getId = 0;
        isshow = 0;
        pguid = null;
        parentGuid = null;
        isstop = false;
        colorname = null;
        sizename = null;
        lLeft = null;
        lright = null;
        guid = null;
        goodid = 0;
        rightClick = false;
        picDictSaveComm = null;
        dialognshow = null;
        positionParent = 0;
        keywork = null;
        searchFlag = false;
    }

    public static GoodsTypeRyFragment newInstance() {
        return new GoodsTypeRyFragment();
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_type;
    }

    /**
     * getArguments must be non-null. A missing "id" falls back to 1 and a missing "color" to an
     * empty types list. typesSelect has types appended to it rather than replacing its contents.
     */
    @Override
    public void initView(View view) {
        mMyHandler = new MyHandler();
        Bundle bundle = getArguments();
        getId = bundle.getInt("id", 1);//1,2,3
        isshow = bundle.getInt("isshow");
        goodid = bundle.getInt("goodid");
        guid = bundle.getString("guid");
        // The 80dp subtracted here, together with the 160dp and 47dp rows in initdate, produces
        // the right list's bottom padding.
        screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight() - DisplayUtil.dip2px(activity, 80);
        tvSave.setVisibility(View.GONE);

        if (getId == 1) {
            colorname = ToolString.getInstance().getColorNameShow();
        } else if (getId == 2) {
            sizename = ToolString.getInstance().getSizeNameShow();
        }
        cet_search.setOnEditorActionListener(this);

        types = (ArrayList<PicDictSave>) bundle.getSerializable("color");
        if (types == null) {
            types = new ArrayList<>();
        }
        // The types2 field starts as null, so on the first initView it becomes a copy of types.
        if (types2 == null) {
            types2 = new ArrayList<>();
            types2.addAll(types);
        }
        if (typesSelect == null) {
            typesSelect = new ArrayList<>();
        }
        typesSelect.addAll(types);

        ArrayList<PicDictSave> strings = new ArrayList<>();
        // Both adapters start empty and are filled by initdate. The right adapter is given the
        // typesSelect list that exists at this moment; later reassignments reach it through
        // setCurrentppos in source.
        adapterListView = new GoodsTypeRyAdapter(R.layout.item_goods_type_listview, strings, this, getId);
        lLeft = new LinearLayoutManager(activity);
        lLeft.setSmoothScrollbarEnabled(true);
        lLeft.setAutoMeasureEnabled(true);
        lvMain.setLayoutManager(lLeft);
        lvMain.setHasFixedSize(true);
        lvMain.setNestedScrollingEnabled(false);
        lvMain.setAdapter(adapterListView);


        ArrayList<PicDictSave> list = new ArrayList<>();
        adapterIsNotStop = new GoodsTypeRightAdapter(R.layout.item_goods_type_listview_right, list, this, typesSelect, isshow);
        adapterIsNotStop.setGetid(getId);
        lright = new LinearLayoutManager(activity);
        lright.setSmoothScrollbarEnabled(true);
        lright.setAutoMeasureEnabled(true);
        gvStart.setLayoutManager(lright);
        gvStart.setHasFixedSize(true);
        gvStart.setNestedScrollingEnabled(false);
        gvStart.setAdapter(adapterIsNotStop);

    }

    /**
     * Edit mode first fetches the saved selection for the goods, and the fetch callbacks continue
     * with ProDictCommon or initdate. View mode skips the fetch: properties are built at once
     * without a common group, while colors and sizes fetch the common group first. MyHandler calls
     * this method again for every reload.
     */
    @Override
    public void doBusiness() {
        if (isshow == 0) { //编辑
            if (getId == 3) { //属性
                property();
            } else if (getId == 2) {
                size();
            } else {
                color();
            }
        } else {
            if (getId == 3) {
                picDictSaveComm = null;
                initdate();
            } else {
                ProDictCommon();
            }
        }
    }

    /**
     * 获取颜色
     */
    private void color() {
        // A goodid of -1 is sent as 0. On code 0, the reply is filtered by getTypeSource2 and
        // becomes types, types2 and typesSelect (three separate lists over the same entries)
        // before the common group is fetched. Any other code shows the server message.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                .ColorGet_V2(guid, goodid == -1 ? 0 : goodid)
                .map(new HttpResultFuncAll<ArrayList<PicDictSave>>())
                , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<PicDictSave>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<PicDictSave>> listGlobalResponse) {
                if (listGlobalResponse.code == 0) {
                    types = getTypeSource2(listGlobalResponse.data);
                    types2 = new ArrayList<>();
                    types2.addAll(types);

                    typesSelect = new ArrayList<>();
                    typesSelect.addAll(types);
                    ProDictCommon();
                } else {
                    String url = MyApplication.getInstance().getApi() + "Product/ColorGet_V2 " + "返回错误信息 ："
                            + listGlobalResponse.message + "(" + listGlobalResponse.code + ")";
                    ToolDialog.dialogShow(activity, listGlobalResponse.code, listGlobalResponse.message, url,79831);
                }
            }
        }, activity, true, "Product/ColorGet_V2"));
    }

    /**
     * 尺码
     */
    private void size() {
        // Same sequence as color, on the size endpoint.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                .SizeGet_V2(guid, goodid == -1 ? 0 : goodid).map(new HttpResultFuncAll<ArrayList<PicDictSave>>())
                , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<PicDictSave>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<PicDictSave>> listGlobalResponse) {
                if (listGlobalResponse.code == 0) {
                    types = getTypeSource2(listGlobalResponse.data);
                    types2 = new ArrayList<>();
                    types2.addAll(types);

                    typesSelect = new ArrayList<>();
                    typesSelect.addAll(types);
                    ProDictCommon();
                } else {
                    String url = MyApplication.getInstance().getApi() + "Product/SizeGet_V2 " + "返回错误信息 ：" + listGlobalResponse.message + "(" + listGlobalResponse.code + ")";
                    ToolDialog.dialogShow(activity, listGlobalResponse.code, listGlobalResponse.message, url,79831);
                }
            }
        }, activity, true, "Product/SizeGet_V2"));
    }

    /**
     * Keeps entries whose isstop is exactly "false", so other spellings such as "False" are
     * dropped; each entry needs a non-null isstop. When one of guid and dguid is null, it is set
     * to the other, so later lookups by either field work. A null input gives an empty list.
     */
    private ArrayList<PicDictSave> getTypeSource2(ArrayList<PicDictSave> list) {
        ArrayList<PicDictSave> picDictSaves = new ArrayList<>();
        if (list == null) {
            list = new ArrayList<>();
        }
        for (int i = 0, size = list.size(); i < size; i++) {
            if (list.get(i).getIsstop().equals("false")) {
                if (list.get(i).getGuid() == null) {
                    list.get(i).setGuid(list.get(i).getDguid());
                }
                if (list.get(i).getDguid() == null) {
                    list.get(i).setDguid(list.get(i).getGuid());
                }
                picDictSaves.add(list.get(i));
            }
        }
        return picDictSaves;
    }

    /**
     * 属性
     */
    private void property() {
        // Like color, but it clears picDictSaveComm and goes straight to initdate, so properties
        // get no common group.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                .PropertyGet_V2(guid, goodid == -1 ? 0 : goodid).map(new HttpResultFuncAll<ArrayList<PicDictSave>>())
                , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<PicDictSave>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<PicDictSave>> listGlobalResponse) {
                if (listGlobalResponse.code == 0) {
                    types = getTypeSource2(listGlobalResponse.data);
                    types2 = new ArrayList<>();
                    types2.addAll(types);
                    typesSelect = new ArrayList<>();
                    typesSelect.addAll(types);
                    picDictSaveComm = null;
                    initdate();
                } else {
                    String url = MyApplication.getInstance().getApi() + "Product/PropertyGet_V2 " + "返回错误信息 ："
                            + listGlobalResponse.message + "(" + listGlobalResponse.code + ")";
                    ToolDialog.dialogShow(activity, listGlobalResponse.code, listGlobalResponse.message, url,79831);
                }
            }
        }, activity, true, "Product/PropertyGet_V2"));
    }

    /**
     * 通用码表
     */

    private void ProDictCommon() {
        // A null child list is replaced by an empty one because initdate reads it and inserts into
        // it.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                .ProDictCommon(getId + "", "1").map(new HttpResultFuncAll<PicDictSave>())
                , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<PicDictSave>>() {
            @Override
            public void onNext(GlobalResponse<PicDictSave> listGlobalResponse) {
                if (listGlobalResponse.code == 0) {
                    picDictSaveComm = listGlobalResponse.data;
                    if (picDictSaveComm.getChilds() == null) {
                        picDictSaveComm.setChilds(new ArrayList<PicDictSave>());
                    }
                    initdate();
                } else {
                    String url = api2 + "Product/ProDictCommon " + "返回错误信息 ：" + listGlobalResponse.message + "(" + listGlobalResponse.code + ")";
                    ToolDialog.dialogShow(activity, listGlobalResponse.code, listGlobalResponse.message, url,79831);
                }
            }
        }, activity, true, api2 + "Product/ProDictCommon"));
    }

    /**
     * Rebuilds the group list from the local database. Top-level rows of this dtype become groups,
     * and each row whose pguid equals a group's guid becomes one of its children. Edit mode
     * appends a '+' group and a '+' child per group. The common group then goes to index 0, flags
     * are set from typesSelect, and the same list is given to both adapters. Any exception is
     * passed to ToolSql.down instead of propagating.
     */
    private void initdate() {
        try {

            ArrayList<PicDictSave> picDictSaves;
            if (isstop) {
                picDictSaves = (ArrayList<PicDictSave>) instance.getDaoSession().getPicDictSaveDao().queryBuilder()
                        .where(PicDictSaveDao.Properties.dtype.eq(getId)
                                , PicDictSaveDao.Properties.pguid.eq("00000000-0000-0000-0000-000000000000"))
                        .orderAsc(PicDictSaveDao.Properties.isstop, PicDictSaveDao.Properties.orderno).list();
            } else {
                picDictSaves = (ArrayList<PicDictSave>) instance.getDaoSession().getPicDictSaveDao().queryBuilder()
                        .where(PicDictSaveDao.Properties.dtype.eq(getId)
                                , PicDictSaveDao.Properties.pguid.eq("00000000-0000-0000-0000-000000000000")
                                , PicDictSaveDao.Properties.isstop.eq("False"))
                        .orderAsc(PicDictSaveDao.Properties.isstop, PicDictSaveDao.Properties.orderno).list();
            }
            if (picDictSaves == null) {
                picDictSaves = new ArrayList<>();
            }
            // The '+' group carries guid "-1", which onTypeClick tests to open addMain instead of
            // switching groups.
            if (isshow == 0) {
                PicDictSave dictSave = new PicDictSave();
                dictSave.setName("+");
                dictSave.flag = false;
                dictSave.setGuid("-1");
                picDictSaves.add(dictSave);
            }

            ArrayList<PicDictSave> picDictSaves2;


            if (isstop) {
                picDictSaves2 = (ArrayList<PicDictSave>) instance.getDaoSession().getPicDictSaveDao().queryBuilder()
                        .where(PicDictSaveDao.Properties.dtype.eq(getId))
                        .orderAsc(PicDictSaveDao.Properties.isstop, PicDictSaveDao.Properties.orderno).list();
            } else {
                picDictSaves2 = (ArrayList<PicDictSave>) instance.getDaoSession().getPicDictSaveDao().queryBuilder()
                        .where(PicDictSaveDao.Properties.dtype.eq(getId),
                                PicDictSaveDao.Properties.isstop.eq("False"))
                        .orderAsc(PicDictSaveDao.Properties.isstop, PicDictSaveDao.Properties.orderno).list();
            }


            if (picDictSaves2 == null) {
                picDictSaves2 = new ArrayList<>();
            }
            int size = picDictSaves.size();
            int size2 = picDictSaves2.size();
            // The bound size − 1 + isshow gives the trailing '+' group no children in edit mode,
            // while in view mode every group gets them. Example: four groups plus '+' in edit mode
            // give size 5 and bound 4. Children are matched by scanning every row for every group.
            for (int i = 0, length = size - 1 + isshow; i < length; i++) {
                ArrayList<PicDictSave> list1 = new ArrayList<>();
                PicDictSave dictSave = picDictSaves.get(i);
                for (int j = 0; j < size2; j++) {
                    PicDictSave dictSave1 = picDictSaves2.get(j);
                    if (dictSave.getGuid().equals(dictSave1.getPguid())) {
                        list1.add(dictSave1);
                    }
                }
                // The '+' child also has guid "-1", which onTypeNotStopClick ignores.
                if (isshow == 0) {
                    PicDictSave dictSave1 = new PicDictSave("+");
                    dictSave1.setGuid("-1");
                    dictSave1.setRefcount(-1);
                    list1.add(dictSave1);
                }
                dictSave.setChilds(list1);
            }
            // The common group is unselected and gets a leading entry built from colorname or
            // sizename with pguid, unless its first child's guid already equals that constant.
            // Properties get no such entry. Inserting it at index 0 shifts every other group by
            // one.
            if (picDictSaveComm != null) {  //放入到第一参数位置
                picDictSaveComm.setFlag(false);
                ArrayList<PicDictSave> childs = picDictSaveComm.getChilds();
                if (getId == 1) {
                    if (childs.size() == 0) {
                        picDictSaveComm.getChilds().add(new PicDictSave(colorname, pguid));
                    } else if (!childs.get(0).getGuid().equals("00000000-0000-0000-0000-000000000000")) {
                        picDictSaveComm.getChilds().add(0, new PicDictSave(colorname, pguid));
                    }
                } else if (getId == 2) {
                    if (childs.size() == 0) {
                        picDictSaveComm.getChilds().add(new PicDictSave(sizename, pguid));
                    } else if (!childs.get(0).getGuid().equals("00000000-0000-0000-0000-000000000000")) {
                        picDictSaveComm.getChilds().add(0, new PicDictSave(sizename, pguid));
                    }
                }
                picDictSaves.add(0, picDictSaveComm);
            }
            // For properties in edit mode, children of the system groups named 品牌 and 类别 are
            // stamped with the group's issys and name. Their matching entries in types2 (by dguid)
            // and in types and typesSelect (by guid) also get the group's guid as pguid.
            // onTypeNotStopClick relies on this pguid to keep one pick per such group.
            if (getId == 3 && isshow == 0) {   //属性--设置父guid
                for (int i = 0, length = picDictSaves.size(); i < length; i++) {  //品牌或类别
                    PicDictSave dictSave = picDictSaves.get(i);
                    if (dictSave.issys().equals("True")) {
                        if (dictSave.getName().equals("品牌") || dictSave.getName().equals("类别")) {
                            ArrayList<PicDictSave> childs = dictSave.getChilds();
                            for (int j = 0, length2 = childs.size(); j < length2; j++) {
                                PicDictSave ds = childs.get(j);
                                ds.setIssysParent(dictSave.getIssys());
                                ds.setNameParent(dictSave.getName());
                                for (int k = 0, length3 = types2.size(); k < length3; k++) {
                                    PicDictSave ds2 = types2.get(k);
                                    if (ds2.getDguid() == null) {
                                        continue;
                                    }
                                    if (ds2.getDguid().equals(ds.getGuid())) {
                                        ds2.setPguid(dictSave.getGuid());
                                        ds2.setIssysParent(dictSave.getIssys());
                                        ds2.setNameParent(dictSave.getName());
                                    }
                                }
                                for (int k = 0, length3 = types.size(); k < length3; k++) {
                                    PicDictSave ds2 = types.get(k);
                                    if (ds2.getGuid() == null) {
                                        continue;
                                    }
                                    if (ds2.getGuid().equals(ds.getGuid())) {
                                        ds2.setPguid(dictSave.getGuid());
                                        ds2.setIssysParent(dictSave.getIssys());
                                        ds2.setNameParent(dictSave.getName());
                                    }
                                }
                                for (int k = 0, length3 = typesSelect.size(); k < length3; k++) {
                                    PicDictSave ds2 = typesSelect.get(k);
                                    if (ds2.getGuid() == null) {
                                        continue;
                                    }
                                    if (ds2.getGuid().equals(ds.getGuid())) {
                                        typesSelect.get(k).setPguid(dictSave.getGuid());
                                        typesSelect.get(k).setIssysParent(dictSave.getIssys());
                                        typesSelect.get(k).setNameParent(dictSave.getName());
                                    }
                                }
                            }
                        }
                    }
                }
            }

            //数据选中标记
            for (int i = 0, length = picDictSaves.size(); i < length - 1 + isshow; i++) {
                // Group flags start false here and are later set by data() and onAllClick. A child
                // is selected when getFlag finds its guid in typesSelect. The loop bound again
                // leaves out the '+' group in edit mode.
                picDictSaves.get(i).flag = false;
                ArrayList<PicDictSave> childs = picDictSaves.get(i).getChilds();
                if (childs != null) {
                    if (childs.size() != 0) {
                        for (int j = 0, length2 = childs.size(); j < length2; j++) {
                            boolean flag = getFlag(childs.get(j).getGuid());
                            childs.get(j).flag = flag;
                        }
                    }
                }
            }
            // A saved positionParent that points past the last real group falls back to the first
            // group.
            if (positionParent >= picDictSaves.size() - 1 + isshow) {
                positionParent = 0;
            }
            if (picDictSaves.size() == 0) {
                parentGuid = "";
            } else {
                parentGuid = picDictSaves.get(positionParent).getGuid();
            }
            adapterListView.setNewData(picDictSaves);

            // count is the number of groups minus the '+' group and one more. Example: edit mode
            // with 7 entries gives count 5, and padding = screenHeight − 5·47dp − 160dp.
            int count;
            if (isshow == 0) {    //去除显示项
                count = picDictSaves.size() - 2;
            } else {
                count = picDictSaves.size() - 1;
            }
            int mItemHeight = DisplayUtil.dip2px(getActivity(), 47); // item高
            adapterIsNotStop.setPadding(screenHeight - (count * mItemHeight) - DisplayUtil.dip2px(getActivity(), 160));
            // Both adapters hold this one list, so flag changes made through either are seen by
            // both.
            adapterIsNotStop.setNewData(picDictSaves);
        } catch (Exception e) {
            ToolSql.getInstance().down(0, null, e);
        }

    }

    /**
     * Pushes the current group and typesSelect to the right adapter. A search re-runs only while
     * searchFlag is set. Clearing the flag first stops the loop, because delayRunSearch calls
     * source again.
     */
    private void source(String parentGuid) {  // 码表第二部分
        adapterIsNotStop.setCurrentppos(positionParent, typesSelect);
        if (keywork != null) { //搜索过滤
            if (searchFlag) {
                searchFlag = false;
                goSearchGoodsInfoByWords(keywork, 0, false);
            }
        }
    }

    /**
     * Returns the first index whose trimmed guid equals the trimmed argument, or -1 for a null
     * list, a null guid or no match. Entries with a null guid are skipped.
     */
    private int existPosition(String guid, ArrayList<PicDictSave> list) {
        int position = -1;
        if (list != null && guid != null) {
            int size = list.size();
            for (int k = 0; k < size; k++) {
                if( list.get(k).getGuid() !=null ) {
                    if( guid.trim().equals( list.get(k).getGuid().trim())){
                        position = k;
                        break;
                    }
                }
            }
        }
        return position;
    }

    /**
     * Matches by pguid instead. Entries with a null pguid are skipped.
     */
    private int existParentPosition(String pguid, ArrayList<PicDictSave> list) {
        int position = -1;
        if (list != null && pguid != null) {
            if(pguid == null ){
                return position;
            }
            int size = list.size();
            for (int k = 0; k < size; k++) {
                if( list.get(k).getPguid() != null ){
                    if( pguid.trim().equals( list.get(k).getPguid().trim())){
                        position = k;
                        break;
                    }
                }
            }
        }
        return position;
    }

    /**
     * Same search, but against each entry's dguid. Every entry scanned before a match must have a
     * non-null dguid.
     */
    private int existPosition(ArrayList<PicDictSave> list, String guid) {
        int position = -1;
        if (list != null && guid != null) {
            for (int k = 0, size = list.size(); k < size; k++) {
                if( guid.trim().equals( list.get(k).getDguid().trim())){
                    position = k;
                    break;
                }
            }
        }
        return position;
    }

    /**
     * Returns a new list without the entries whose trimmed guid equals s's guid. Entries with a
     * null guid are also left out, and a null guid on s yields an empty list. A null s returns the
     * input list itself. Callers must store the result, because the input list is not changed.
     */
    private ArrayList<PicDictSave> remove(PicDictSave s, ArrayList<PicDictSave> list) {
        ArrayList<PicDictSave> strings = new ArrayList<>();
        if (list == null) {
            list = new ArrayList<>();
        }
        if (s == null) {
            return list;
        }
        for (int j = 0, size2 = list.size(); j < size2; j++) {
            if (s.getGuid() != null &&
                    list.get(j) != null &&
                    list.get(j).getGuid() != null) {
                if (!s.getGuid().trim().equals(list.get(j).getGuid().trim())) {
                    strings.add(list.get(j));
                }
            }
        }
        return strings;
    }


    /**
     * Only back is reported as handled. Back cancels the pending reload
     * and search before finishing.
     */
    public boolean onKeyDown(int id, KeyEvent event) {
        if (id == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (delayRun != null) {
                mMyHandler.removeCallbacks(delayRun);
            }
            if (delayRunSearch != null) {
                mMyHandler.removeCallbacks(delayRunSearch);
            }
            activity.finish();
            return true;
        }
        return false;
    }

    /**
     * Every bound click first cancels a pending reload and search. ll_topshow2 flips isstop and
     * the toggle without reloading, so the new filter applies at the next initdate. ll_save
     * discards the session's picks by copying types back into types2 and typesSelect and
     * rebuilding. tv_save and ll_bottom match no case, so they only cancel and clear focus.
     */
    public void onViewClicked(View v) {
        if (delayRun != null) {
            mMyHandler.removeCallbacks(delayRun);
        }
        if (delayRunSearch != null) {
            mMyHandler.removeCallbacks(delayRunSearch);
        }
        cet_search.clearFocus();
        switch (v.getId()) {
            case R.id.ll_back:
                activity.finish();
                break;
            case R.id.ll_topshow2:
                isstop = !isstop;
                toggle_stop.setChecked(isstop);
                break;
            case R.id.ll_saveadd:
                requirt();
                break;
            case R.id.ll_save:
                types2 = new ArrayList<>();
                types2.addAll(types);

                typesSelect = new ArrayList<>();
                typesSelect.addAll(types);

                initdate();
                break;
        }
    }

    /**
     * 根据types2中的结果返回typesSelect
     */
    private void requirt() {
        // Each types2 entry already in typesSelect (its dguid matched against guid) is swapped in
        // place for a fresh copy. The copy carries types2's prices, picture, pguid, dguid, name
        // and parent data, with guid set to dguid, and the order of typesSelect is kept.
        for (int i = 0, length = types2.size(); i < length; i++) {
            int existPosition = existPosition(types2.get(i).getDguid(), typesSelect);
            if (existPosition != -1) {
                PicDictSave picDictSave = new PicDictSave(types2.get(i).getCprice(),
                        types2.get(i).getTprice(), types2.get(i).getPicurl(),
                        types2.get(i).getPguid(), types2.get(i).getDguid(),
                        types2.get(i).getName());
                picDictSave.setGuid(types2.get(i).getDguid());
                picDictSave.setIssysParent(types2.get(i).getIssysParent());
                picDictSave.setNameParent(types2.get(i).getNameParent());
                typesSelect.remove(existPosition);
                typesSelect.add(existPosition, picDictSave);
            }
        }
        //处理未同步时的Guid非标准化
        for (int i = 0, length = typesSelect.size(); i < length; i++) {
            // Entries with no types2 match by dguid get dguid = guid and refcount -1, the same
            // refcount that selection gives them.
            int existPosition = existPosition(types2, typesSelect.get(i).getGuid());
            if (existPosition == -1) {
                typesSelect.get(i).setDguid(typesSelect.get(i).getGuid());
                typesSelect.get(i).setRefcount(-1);
            }
        }
        int size2 = typesSelect.size();
        // View mode always sends. Edit mode sends unless a color or size selection is empty, in
        // which case only a message is shown. Properties may be sent empty.
        if (isshow == 1) {
            intentSource();
        } else {
            if ((size2 == 0) && (getId != 3)) {
                if (size2 != 0) {
                    intentSource();
                } else {
                    ToolDialog.dialogShow(activity, "至少选中一个标签");
                }
            } else {
                intentSource();
            }
        }
    }

    /**
     * 数据传送
     */
    private void intentSource() {
        // A goodid of -1 returns typesSelect under "type" and closes without a server call.
        // Otherwise a ColorSave is built from the goods id, guid, and each selection's guid and
        // name, then saved through the endpoint for getId, which returns the same result on
        // success.
        if (goodid == -1) {
            Intent intent = new Intent();
            intent.putExtra("type", typesSelect);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
        } else {
            ColorSave colorSave = new ColorSave();
            colorSave.setId(goodid);
            colorSave.setGuid(guid);
            ArrayList<ColorSave.Bean> datas = new ArrayList<>();
            for (PicDictSave dictSave : typesSelect) {
                datas.add(new ColorSave.Bean(dictSave.getGuid(), dictSave.getName()));
            }
            colorSave.setDictvalues(datas);
            if (getId == 3) {
                propertysave(colorSave);
            } else if (getId == 2) {
                sizesave(colorSave);
            } else {
                colorsave(colorSave);
            }
        }
    }

    /**
     * 保存颜色
     */
    private void colorsave(ColorSave colorSave) {
        // On code 0, the activity finishes with RESULT_OK and typesSelect. On failure it stays
        // open and shows the server message, so the user can save again.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                .ColorSave_V2(colorSave).map(new HttpResultFuncAll<>())
                , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse globalResponse) {
                if (globalResponse.code == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("type", typesSelect);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                    activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                } else {
                    String url = MyApplication.getInstance().getApi() + "Product/ColorSave_V2 " + "返回错误信息 ："
                            + globalResponse.message + "(" + globalResponse.code + ")";
                    ToolDialog.dialogShow(activity, globalResponse.code, globalResponse.message, url,79831);
                }
            }
        }, activity, true, "Product/ColorSave_V2"));
    }

    /**
     * 保存尺寸
     */
    private void sizesave(ColorSave colorSave) {
        // Same flow as colorsave, on the size endpoint.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                .SizeSave_V2(colorSave).map(new HttpResultFuncAll<>())
                , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse globalResponse) {
                if (globalResponse.code == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("type", typesSelect);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                    activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                } else {
                    String url = MyApplication.getInstance().getApi() + "Product/SizeSave_V2 " + "返回错误信息 ："
                            + globalResponse.message + "(" + globalResponse.code + ")";
                    ToolDialog.dialogShow(activity, globalResponse.code, globalResponse.message, url,79831);
                }
            }
        }, activity, true, "Product/SizeSave_V2"));
    }

    /**
     * 保存属性
     */
    private void propertysave(ColorSave colorSave) {
        // Same flow as colorsave, on the property endpoint.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                .PropertySave_V2(colorSave).map(new HttpResultFuncAll<>())
                , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse globalResponse) {
                if (globalResponse.code == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("type", typesSelect);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                    activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                } else {
                    String url = MyApplication.getInstance().getApi() + "Product/PropertySave_V2 " + "返回错误信息 ："
                            + globalResponse.message + "(" + globalResponse.code + ")";
                    ToolDialog.dialogShow(activity, globalResponse.code, globalResponse.message, url,79831);
                }
            }
        }, activity, true, "Product/PropertySave_V2"));
    }


    @Override
    public void onLongTypeClick(View view, PicDictSave picDictSave) {
        adapterListView.getData();
        cet_search.clearFocus();
    }

    private void longTurn(PicDictSave picDictSave) {
    }

    private boolean isColorOrSizeType() {
        return getId == 1 || getId == 2;
    }


    /**
     * The item's getPos is its index in the left list. Guid "-1" is the '+' group built by
     * initdate.
     */
    @Override
    public void onTypeClick(View view, PicDictSave picDictSave) {   // 每一主色系点击事件
        int position = picDictSave.getPos();
        cet_search.clearFocus();
        ArrayList<PicDictSave> data = (ArrayList<PicDictSave>) adapterListView.getData();
        if (!picDictSave.getGuid().equals("-1")) {
            changeparent(data, position);
        } else {                       // + 点击事件  - 新增类别
            addMain();
        }
    }

    /**
     * 返回父列表
     */
    private void changeparent(ArrayList<PicDictSave> list, int position) {
        // Highlights the group on the left, makes it current, refreshes the right adapter and
        // hands the position, both lists and the handler to RecycUtil.
        adapterListView.setCurrentposition(position);
        String parentGuid = list.get(position).getGuid();
        this.parentGuid = parentGuid;
        this.positionParent = position;
        source(parentGuid);
        RecycUtil.moveToPositAndTop(position, lright, gvStart, lvMain, mMyHandler);
    }

    /**
     * Asks for a group name. A non-blank name is saved as a new top-level entry with pguid, and on
     * success sysy(2) syncs and reloads. The dialog is dismissed before the check, so a blank name
     * closes it and only shows a message.
     */
    private void addMain() {
        final InputRemarkDialog remarkDialog = new InputRemarkDialog(activity, "");
        remarkDialog.setCanceledOnTouchOutside(true);
        remarkDialog.setTitleText("请输入主系");
        remarkDialog.setOkClickListener(new InputRemarkDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(InputRemarkDialog dialog) {
                dialog.dismiss();
                String inputName = dialog.getEt_dialog_remark().getText().toString().trim();
                if (!inputName.trim().equals("")) {
                    PicDictSave ProDictSave = new PicDictSave(getId, inputName, pguid);
                    RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                            .ProDictSave(ProDictSave).map(new HttpResultFuncAll<PicDictSave>())
                            , new ProgressSubscriber<GlobalResponse<PicDictSave>>(new SubscriberOnNextListener<GlobalResponse<PicDictSave>>() {
                        @Override
                        public void onNext(GlobalResponse<PicDictSave> base) {
                            if (base.code == 0) {
                                sysy(2);
                            } else {
                                String url = api2 + "Product/ProDictSave " + "：" + base.message + "(" + base.code + ")";
                                ToolDialog.dialogShow(activity, base.code, base.message, url,79831);
                            }

                        }
                    }, activity, true, api2 + "Product/ProDictSave"));
                } else {
                    ToolDialog.dialogShow(activity, "输入主系不能为空");
                }
            }
        }).setCancerClickListener(new InputRemarkDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(InputRemarkDialog dialog) {
                dialog.dismiss();
            }
        });
        remarkDialog.show();
    }


    /**
     * Makes the long-pressed group current. Further handling happens only in edit mode, and only
     * when the group's guid differs from pguid.
     */
    @Override
    public void onLongTypeNotStopClick(View view, PicDictSave picDictSave, int position) {

        cet_search.clearFocus();
        if (picDictSave.getGuid().equals("-1")) {
            return;
        }
        positionParent = position;
        String guid = adapterIsNotStop.getData().get(position).getGuid();
        this.parentGuid = guid;
        if (isshow == 1) {
            return;
        }
        if (guid != null && pguid != null) {
            if (!guid.equals(pguid)) {
                onLongTypeNotStop(picDictSave);
            }
        }
    }

    private void onLongTypeNotStop(PicDictSave picDictSave) {
    }


    /**
     * Adds a child to the group at positionParent after asking for its name. An existing child
     * with the same trimmed name in any group but the last switches the screen to that group
     * instead of creating a duplicate. New children get parentGuid as pguid, and success calls
     * sysy(1).
     */
    private void onTypeNotStopAdd() {
        if (parentGuid != null) {
            final InputRemarkDialog remarkDialog = new InputRemarkDialog(activity, "");
            remarkDialog.setCanceledOnTouchOutside(true);
            remarkDialog.setTitleText("请输入主类 " + adapterListView.getData().get(positionParent).getName() + " 的小类");
            remarkDialog.setOkClickListener(new InputRemarkDialog.OnCustomDialogClickListener() {
                @Override
                public void onClick(InputRemarkDialog dialog) {
                    dialog.dismiss();
                    String inputName = dialog.getEt_dialog_remark().getText().toString().trim();
                    List<PicDictSave> data = adapterListView.getData();
                    if (!inputName.trim().equals("")) {

                        if (data == null) return;
                        int pos = -1;
                        int positionChild = -1;
                        // A group with null children ends the lookup at once with no match, so the
                        // name is then saved.
                        for (int i = 0, length = data.size() - 1; i < length; i++) {
                            ArrayList<PicDictSave> childs = data.get(i).getChilds();
                            if (childs == null) {
                                positionChild = -1;
                                pos = -1;
                                break;
                            } else {
                                if (childs != null) {
                                    int size = childs.size();
                                    for (int k = 0; k < size; k++) {
                                        if (childs.get(k).getName().trim().equals(inputName.trim())) {
                                            pos = i;
                                            positionChild = k;
                                            break;
                                        }
                                    }
                                }
                            }
                            if (positionChild != -1) {
                                break;
                            }
                        }
                        if (positionChild != -1) {
                            ArrayList<PicDictSave> data1 = (ArrayList<PicDictSave>) adapterListView.getData();
                            changeparent(data1, pos);
                        } else {
                            PicDictSave picDictSave = new PicDictSave(getId, inputName, "00000000-0000-0000-0000-000000000000");
                            picDictSave.setPguid(parentGuid);
                            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                                    .ProDictSave(picDictSave).map(new HttpResultFuncAll<PicDictSave>())
                                    , new ProgressSubscriber<GlobalResponse<PicDictSave>>(new SubscriberOnNextListener<GlobalResponse<PicDictSave>>() {
                                @Override
                                public void onNext(GlobalResponse<PicDictSave> base) {
                                    if (base.code == 0) {
                                        sysy(1);
                                    } else {
                                        String url = api2 + "Product/ProDictSave " + "：" + base.message + "(" + base.code + ")";
                                        ToolDialog.dialogShow(activity, base.code, base.message, url,79831);
                                    }
                                }
                            }, activity, true, api2 + "Product/ProDictSave "));
                        }
                    } else {
                        ToolDialog.dialogShow(activity, "输入小类色系不能为空");
                    }
                }
            }).setCancerClickListener(new InputRemarkDialog.OnCustomDialogClickListener() {
                @Override
                public void onClick(InputRemarkDialog dialog) {
                    dialog.dismiss();
                }
            });
            remarkDialog.show();
        }
    }


    /**
     * Returns true when guid equals some typesSelect entry's guid, compared untrimmed. The scan
     * ends at the first entry with a null guid and returns false, even if a later entry would
     * match. A null argument gives false.
     */
    private boolean getFlag(String guid) {
        boolean flag = false;
        int size = typesSelect.size();
        if (guid == null) {
            return flag;
        }
        label:
        for (int i = 0; i < size; i++) {
            if (typesSelect.get(i).getGuid() == null) {

                flag = false;
                break label;
            }
            if (typesSelect.get(i).getGuid().equals(guid)) {
                flag = true;
                break label;
            }
        }
        return flag;
    }


    /**
     * Toggles one child of the group at position, where pos is the child's index from getPos. The
     * new state updates typesSelect, spreads through data() to every copy with the same guid,
     * restyles the clicked view, and is mirrored between the common group and the others.
     */
    @Override
    public void onTypeNotStopClick(View view, PicDictSave picDictSave, int position) { // 右侧recyleview
        cet_search.clearFocus();
        if (picDictSave.getGuid().equals("-1")) {
        } else {
            positionParent = position;
            lLeft.scrollToPositionWithOffset(position, 0);
            int pos = picDictSave.getPos();
            PicDictSave dao = adapterIsNotStop.getData().get(position);
            String parentGuid = dao.getGuid();
            this.parentGuid = parentGuid;
            ArrayList<PicDictSave> childs = dao.getChilds();
            int size = childs.size();
            // The trailing '+' child is excluded in edit mode except in group 0. Example: edit
            // mode with 3 children in group 2 gives size 2, so pos 2 (the '+') does nothing.
            if ((isshow == 0)
                    && position != 0) size--;
            if (pos < size) {
                boolean issytem = false;
                if (dao.issys().equals("True") && (dao.getName().equals("品牌")
                        || dao.getName().equals("类别"))) {
                    issytem = true;         //品牌，类别
                }
                boolean flag = childs.get(pos).flag;
                childs.get(pos).flag = !flag;

                if (childs.get(pos).flag) {
                    // Properties in edit mode keep one pick per 品牌/类别 group. An earlier pick whose
                    // pguid is this group's guid is unflagged and its cell refreshed. It is then
                    // removed from typesSelect, and the first types2 entry with that pguid is
                    // removed too. adapters is indexed like the group list.
                    if (getId == 3 && issytem && isshow == 0) {                    //属性时 保持 品牌与类别只保存一个
                        int parentIndex = existParentPosition(this.parentGuid, typesSelect);
                        if (parentIndex != -1) {
                            childs.get(pos).flag = true;
                            String guid = typesSelect.get(parentIndex).getGuid();
                            for (int k = 0; k < size; k++) {
                                PicDictSave ds = childs.get(k);
                                if (ds.getGuid() == null) continue;
                                if (ds.getGuid().equals(guid)) {
                                    ds.setFlag(false);
                                    adapterIsNotStop.adapters.get(position).notifyItemChanged(k);
                                }
                            }
                            typesSelect.remove(parentIndex);               //删除保存数据

                            parentIndex = existParentPosition(this.parentGuid, types2);
                            if (parentIndex != -1) {
                                types2.remove(parentIndex);
                            }
                        }
                    }
                }

                if (childs.get(pos).flag) {
                    // Stopped children cannot be selected: the flag is reverted and a notice is
                    // shown, reusing one dialog while it is still showing. Other selected children
                    // get refcount -1 and are added to typesSelect only once.
                    if (!childs.get(pos).getIsstop().equals("True")) {
                        int existPosition = existPosition(childs.get(pos).getGuid(), typesSelect);
                        if (existPosition == -1) { // 当已保存数组中不存在时新增
                            childs.get(pos).setRefcount(-1);
                            typesSelect.add(childs.get(pos));
                        }
                    } else {
                        //点击提示语 停用的不能选中
                        if (dialognshow == null || !dialognshow.isShowing()) {
                            dialognshow = ToolDialog.dialig(activity, "停用的不能被选中");
                        }
                        childs.get(pos).flag = false;
                    }

                } else {

                    // Deselecting removes the entry by guid through remove(), which replaces
                    // typesSelect with a new list.
                    int existPosition = existPosition(childs.get(pos).getGuid(), typesSelect);
                    childs.get(pos).flag = false;
                    if (existPosition != -1) {
                        typesSelect = remove(childs.get(pos), typesSelect);
                    }
                }

                dao.setChilds(childs);
                adapterIsNotStop.getData().set(position, dao);
                data(childs, pos);

                // Styling follows the child's resulting state: a selected child gets white text on
                // the filled background. The clicked view is assumed to be a TextView.
                TextView textView = (TextView) view;
                if (childs.get(pos).flag) {
                    textView.setTextColor(Color.parseColor("#ffffff"));  // 白
                    textView.setBackgroundResource(R.drawable.bg_58899d_5);
                } else {
                    textView.setTextColor(Color.parseColor("#535353"));
                    textView.setBackgroundResource(R.drawable.shape_53_line_3);
                }

                // 同时改变第一个item
                if (picDictSaveComm != null && position != 0) {
                    // For a click outside the common group, the first common-group child with the
                    // same guid takes the same flag in adapters.get(0)'s data and is redrawn.
                    // Common-group children need non-null guids here.
                    ArrayList<PicDictSave> childs1 = picDictSaveComm.getChilds();
                    int size1 = childs1.size();
                    int localint = -1;
                    for (int i = 0; i < size1; i++) {
                        if (childs1.get(i).getGuid().equals(childs.get(pos).getGuid())) { //数据同步
                            localint = i;
                            break;
                        }
                    }
                    if (localint != -1) {
                        if (adapterIsNotStop.adapters != null) {
                            if (adapterIsNotStop.adapters.get(0) != null) {
                                adapterIsNotStop.adapters.get(0).getData().get(localint).setFlag(childs.get(pos).flag);
                                adapterIsNotStop.adapters.get(0).notifyItemChanged(localint);
                            }
                        }
                    }
                } else if (picDictSaveComm != null && position == 0) {
                    // For a click inside the common group (except its first entry), groups from
                    // index 1 up to the last real one are searched for the same guid. The inner
                    // loop breaks but the outer one does not, so the last group holding the guid
                    // wins, and its cell and the shared data get the flag.
                    List<PicDictSave> data = adapterIsNotStop.getData();
                    if (pos != 0 && adapterIsNotStop.adapters != null) {
                        PicDictSave dictSave1 = childs.get(pos);
                        int dataSize = data.size();
                        if (isshow == 0) {
                            dataSize = dataSize - 1;
                        }
                        int indexParent = -1;
                        int indexChild = -1;
                        for (int i = 1; i < dataSize; i++) {
                            PicDictSave dictSave = data.get(i);
                            dictSave.getGuid();
                            ArrayList<PicDictSave> childs1 = dictSave.getChilds();
                            int size1 = childs1.size();
                            for (int j = 0; j < size1; j++) {
                                PicDictSave dictSave2 = childs1.get(j);
                                if (dictSave2.getGuid().equals(dictSave1.getGuid())) {
                                    indexParent = i;
                                    indexChild = j;
                                    break;
                                }
                            }
                        }
                        Log.e("---------", indexParent + "=====" + indexChild);
                        if (indexParent != -1 && indexChild != -1) {
                            if (indexParent < adapterIsNotStop.getItemCount()) {
                                if (adapterIsNotStop.adapters.get(indexParent) != null) {
                                    adapterIsNotStop.adapters.get(indexParent).getData().get(indexChild).flag = dictSave1.flag;
                                    adapterIsNotStop.adapters.get(indexParent).notifyItemChanged(indexChild);
                                    adapterIsNotStop.getData().get(indexParent).getChilds().get(indexChild).flag = dictSave1.flag;
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Copies s[position].flag to every child with the same guid in all groups. Each group's flag
     * then becomes true only when all its children are selected; select-all reads that flag. When
     * editing with a current group other than index 0, the last group is left out; when editing,
     * each group's trailing '+' child is left out, except in the common group.
     */
    private void data(ArrayList<PicDictSave> s, int position) {
        List<PicDictSave> data = adapterIsNotStop.getData();
        int size = data.size();
        if ((isshow == 0)
                && positionParent != 0) size--;
        for (int i = 0; i < size; i++) {
            ArrayList<PicDictSave> childs = data.get(i).getChilds();
            if (childs == null || childs.size() == 0) continue;
            for (int j = 0, size1 = childs.size(); j < size1; j++) {
                if (data.get(i).getChilds().get(j).getGuid() == null ||
                        s.get(position).getGuid() == null) continue;
                if (data.get(i).getChilds().get(j).getGuid().equals(s.get(position).getGuid())) {
                    data.get(i).getChilds().get(j).flag = s.get(position).flag;
                }
            }
        }
        for (int i = 0; i < size; i++) {
            ArrayList<PicDictSave> childs = data.get(i).getChilds();
            if (childs == null || childs.size() == 0) continue;
            int count = 0;
            int size1 = childs.size();
            if ((isshow == 0) && (i != 0 || picDictSaveComm == null)) {
                size1 = size1 - 1;
            }
            for (int j = 0; j < size1; j++) {
                if (!childs.get(j).flag) {
                    count = 1;
                }
            }
            // Example: edit mode, group 2 with children A, B and '+'. size1 is 2, and with A
            // selected but not B, count is 1 and the group flag is false.
            if (count == 1) {
                data.get(i).flag = false;
            } else {
                data.get(i).flag = true;
            }
        }
    }

    /**
     * Handles the '+' at the end of a group. getPos is the group's index, and the group becomes
     * current before the add-child dialog opens.
     */
    @Override
    public void onAddClick(View view, PicDictSave picDictSave) {  // 右侧recyleview 的类别每一个添加事件
        int localint = picDictSave.getPos();
        positionParent = localint;
        lLeft.scrollToPositionWithOffset(localint, 0);
        String guid = picDictSave.getGuid();
        parentGuid = guid;
        onTypeNotStopAdd();
    }

    /**
     * Toggles every child of the group. Select-all skips stopped children and adds the missing
     * ones to typesSelect with refcount -1. Clear-all unflags every child, stopped ones included,
     * and removes those present. data() runs only for children whose membership changed.
     */
    @Override
    public void onAllClick(View view, PicDictSave picDictSave) {
        int positionItm = picDictSave.getPos();
        positionParent = positionItm;
        PicDictSave dao;
        ArrayList<PicDictSave> childs = picDictSave.getChilds();
        int size = childs.size();
        // Excludes the trailing '+' child except in the common group.
        if ((isshow == 0)
                && (positionParent != 0 || picDictSaveComm == null)) size--;
        if (!picDictSave.flag) {    // 全选
            for (int i = 0; i < size; i++) {
                if ("True".equals(childs.get(i).getIsstop())) {
                    continue;
                }
                childs.get(i).flag = true;
                int existPosition = existPosition(childs.get(i).getGuid(), typesSelect);
                if (existPosition == -1) {
                    childs.get(i).setRefcount(-1);
                    dao = childs.get(i);
                    data(childs, i);
                    typesSelect.add(dao);
                }
            }
        } else {
            for (int i = 0; i < size; i++) {
                childs.get(i).flag = false;
                int existPosition = existPosition(childs.get(i).getGuid(), typesSelect);
                if (existPosition != -1) {
                    dao = childs.get(i);
                    data(childs, i);
                    typesSelect = remove(dao, typesSelect);
                }

            }
        }
        int count = 0;
        for (int i = 0; i < size; i++) {
            if (childs.get(i).flag || "True".equals(childs.get(i).getIsstop())) {
                count++;
            }
        }
        // Recomputed from the children that are not stopped; an empty group counts as all selected.
        if (count == size) {
            picDictSave.flag = true;
        } else {
            picDictSave.flag = false;
        }
        picDictSave.setChilds(childs);
        adapterIsNotStop.getData().set(picDictSave.getPos(), picDictSave);

        //全选时 保存的数据标记
        if (picDictSaveComm != null) {
            // For a group other than the common one, the matching common-group cells are updated
            // one by one. For the common group, each child's flag is copied to the first later
            // group holding the same guid, and the whole right list is reset with setNewData.
            if (picDictSave.getPos() != 0) {
                adapterIsNotStop.notifyItemChanged(picDictSave.getPos());
                ArrayList<PicDictSave> childs1 = picDictSaveComm.getChilds();
                ArrayList<PicDictSave> childs2 = picDictSave.getChilds();
                int size2 = childs1.size();
                if (childs2 != null) {
                    for (PicDictSave c2 : childs2) {
                        for (int i = 0; i < size2; i++) {
                            PicDictSave c1 = childs1.get(i);
                            if (c2.getGuid().equals(c1.getGuid())) {
                                adapterIsNotStop.adapters.get(0).getData().get(i).setFlag(c2.flag);
                                adapterIsNotStop.adapters.get(0).notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                }
            } else {
                ArrayList<PicDictSave> childs2 = picDictSaveComm.getChilds();
                if (childs2 != null) {
                    int size2 = childs2.size();
                    List<PicDictSave> data = adapterIsNotStop.getData();
                    size2 = data.size();
                    for (PicDictSave c2 : childs2) {
                        for (int i = 1; i < size2; i++) {
                            int localPosition = -1;
                            PicDictSave dao1 = data.get(i);
                            ArrayList<PicDictSave> childs1 = dao1.getChilds();
                            if (childs1 != null) {
                                for (PicDictSave ds : childs1) {
                                    if (ds.getGuid().equals(c2.getGuid())) {
                                        ds.flag = c2.flag;
                                        localPosition = 0;
                                        break;
                                    }
                                }
                            }

                            if (localPosition == 0) {
                                break;
                            }
                        }
                    }
                    adapterIsNotStop.setNewData(data);
                }
            }
        } else {
            adapterIsNotStop.notifyItemChanged(picDictSave.getPos());
        }
    }

    /**
     * Only RESULT_OK is handled. Request 1 restores isstop, saved under phone + "isstop" with a
     * default of true. Request 2 with id 2 drops the returned guid from typesSelect and types2,
     * both matched on guid, and needs a non-null data intent. Both requests then sync and reload
     * through sysy(0).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    isstop = ToolFile.getBoolean(phone + "isstop", true);
                    toggle_stop.setChecked(isstop);
                    sysy(0);
                    break;
                case 2:
                    int id = data.getIntExtra("id", 1);
                    if (id == 2) {
                        String guid = data.getStringExtra("guid");
                        int index = existPosition(guid, typesSelect);
                        if (index != -1) {
                            typesSelect.remove(index);
                        }
                        index = existPosition(guid, types2);
                        if (index != -1) {
                            types2.remove(index);
                        }
                    }
                    sysy(0);
                    break;
            }
        }
    }

    /**
     * Records the caller's id and starts ToolSql.sql(1, null) only when the previous run is
     * complete. delayRun is always scheduled to wait for completion and reload, so a request made
     * while a run is active waits for that run.
     */
    private void sysy(int sysyId) {
        this.sysyId = sysyId;
        if (toolSql == null) {
            toolSql = ToolSql.getInstance();
        }
        if (!toolSql.isComplete()) {  // 未执行 true ; 正在执行 false
        } else {
            toolSql.sql(1, null);
        }
        mMyHandler.postDelayed(delayRun, 500);
    }

    /**
     * Called by the bound TextWatcher on every text change. Type 0 leaves the keyboard open.
     */
    void et_search_goods_infoonTextChanged(CharSequence s) {
        goSearchGoodsInfoByWords(s.toString(), 0, false);
    }


    /**
     * Search, next, done and send actions, and an Enter key-down under any other action id, search
     * with type 1 and consume the event. Anything else returns false, so default handling
     * proceeds.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_ACTION_NEXT) ||
                (actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_SEND)) {
            goSearchGoodsInfoByWords(cet_search.getText().toString(), 1, false); //回车键
            return true;
        } else {
            // 键盘回车键触发事件
            if (event != null) {
                if ((event.getKeyCode() == KeyEvent.KEYCODE_ENTER) &&
                        (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    goSearchGoodsInfoByWords(cet_search.getText().toString(), 1, false); //回车键
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }


    /**
     * Only the last call within 500 ms runs, because the pending search is removed and posted
     * again. A blank key clears the marks. type 1 also hides the soft keyboard.
     */
    private void goSearchGoodsInfoByWords(String key, int type, boolean if_rememberSearchKey) {
        if(type ==1){  //关闭键盘
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(cet_search.getWindowToken(), 0);
        }
        // The stored keyword is not trimmed. Only a blank one becomes null, which makes
        // delayRunSearch clear every mark.
        keywork = key;
        if (key.trim().equals("")) {
            keywork = null;
        }
        if (delayRunSearch != null) {
            mMyHandler.removeCallbacks(delayRunSearch);
        }
        mMyHandler.postDelayed(delayRunSearch, 500);
    }

    @Override
    public boolean isActionBusiness() {
        return true;
    }

    /**
     * Runs on the thread that created it in initView. Message 2, sent by delayRun after a sync,
     * re-runs doBusiness. searchFlag is set first so that the reload re-applies an active keyword
     * once through source. Messages are ignored once activity is null.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (activity == null) return;
            if (msg.what == 2) {
                searchFlag = true;
                cet_search.clearFocus();
                doBusiness();
            }
        }
    }
}
