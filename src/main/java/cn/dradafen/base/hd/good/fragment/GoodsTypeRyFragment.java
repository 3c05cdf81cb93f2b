/*
 * Lets the user pick color, size or property dictionary entries (getId 1, 2, 3) for a goods
 * record, with groups on lvMain and their children on gvStart. doBusiness loads the record's
 * current entries from the server when isshow is 0. initdate then builds groups and children from
 * the local PicDictSave table, flags children present in typesSelect and gives one list to both
 * adapters. Adapter callbacks toggle children in typesSelect, data() keeps duplicates and group
 * flags in step, and requirt returns or posts the selection. After edits, sysy starts a ToolSql
 * sync that delayRun polls every 500 ms until MyHandler reruns doBusiness.
 */
package cn.dradafen.base.hd.good.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.base.BaseFragmentV4;
import cn.dradafen.base.hd.good.GoodsType2Activity;
import cn.dradafen.base.hd.good.adapter.GoodsTypeRightAdapter;
import cn.dradafen.base.hd.good.adapter.GoodsTypeRyAdapter;
import cn.dradafen.base.hd.widget.dialog.InputRemarkDialog;
import cn.dradafen.base.modle.ColorSave;
import cn.dradafen.base.modle.GoodDefaultSave;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.PicDictSave;
import cn.dradafen.base.modle.PicDictSaveDao;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.DisplayUtil;
import cn.dradafen.base.utils.RecycUtil;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolSql;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.widget.dialog.DialogShow;
import cn.dradafen.label.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 颜色，尺码，属性选择界面
 */
public class GoodsTypeRyFragment extends BaseFragmentV4 implements GoodsTypeRyAdapter.IOnItemClickListener,GoodsTypeRightAdapter.IOnItemClickListener, TextView.OnEditorActionListener {

    /**
     * Drops the references the fragment holds and empties both adapters. The remaining scalar and
     * flag fields are cleared or zeroed.
     */
    @Override
    public void destroy() {
     layoutParams=null;
     types=null;
     types2=null;
        if(adapterIsNotStop!=null){
            adapterIsNotStop.setNewData(null);
        }
        if(adapterListView!=null){
            adapterListView.setNewData(null);
        }
     adapterListView=null;
     adapterIsNotStop=null;
     if(mMyHandler!=null){
         // removeCallbacksAndMessages(null) clears every queued post and message, including a
         // pending delayRun, delayRunSearch and message 2, so none of them fires after teardown.
         mMyHandler.removeCallbacksAndMessages(null);
         mMyHandler=null;
         delayRun=null;
     }

  screenHeight=0;
  keyHeight=0;
  width=0;
  height=0;

  getId=0;
  isshow=0;
  pguid=null;
  parentGuid=null;

  isstop=false;
  product_property=false;
  product_propertygroup=false;
  product_color=false;
  product_size=false;
  colorname=null;
  sizename=null;

    lLeft = null;
    lright = null;
    guid= null;
    goodid = 0;
    rightClick= false;
    picDictSaveComm= null;
    dialognshow = null;
    positionParent = 0;
    keywork =null;
    searchFlag =false;

    }

    private int screenHeight = 0;//屏幕高度
    private int keyHeight = 0; //软件盘弹起后所占高度阀值
    private int width, height;
    private MyHandler mMyHandler;
    private GoodsTypeRyAdapter adapterListView;
    private GoodsTypeRightAdapter adapterIsNotStop;
    private LinearLayout.LayoutParams layoutParams;
    int getId = 1;//1颜色,2尺寸,3属性
    /**
     * 0 is edit mode: groups and children get trailing "+" entries, and saving checks for an empty
     * selection. 1 hides the "+" entries, ignores long presses and makes doBusiness skip the
     * server fetch.
     */
    int isshow = 0;
    /**
     * Guid compared against in onLongTypeClick and onLongTypeNotStopClick, where entries equal to
     * it are not opened for editing; addMain also passes it when building a new group.
     */
    private String pguid = "00000000-0000-0000-0000-000000000000";
    private String parentGuid;
    /**
     * Pending entry built by addMain or onTypeNotStopAdd and sent by ProDictSave or ProDictSave2.
     * It is kept in a field so the 1011 retry through callBack resends the same object, and it is
     * cleared after a successful save.
     */
    PicDictSave PicDictSave;//主分类的对象
    EditText cet_search;
    /**
     * True includes stopped children in initdate's child query. It is loaded from the
     * phone-prefixed preference and flipped by ll_topshow2.
     */
    private boolean isstop = true;
    LinearLayout ll_topshow, ll_topshow2;
    ImageView iv_cs, iv_cha;
    ToggleButton toggle_stop;
    private boolean product_color;
    private boolean product_size;
    private boolean product_property;
    private boolean product_propertygroup;
    private String colorname;
    private String sizename;
    /**
     * Guid sent by UpDateColorSize. It is empty when goodid is -1 or 0 or when isshow is 1, and
     * tvSave is hidden in those cases.
     */
    private String pguidshow = "";
    private boolean rightClick = false;//用来判断是否点击右边
    private PicDictSave picDictSaveComm = null;
    private ArrayList<PicDictSave> types;//颜色页面
    /**
     * requirt uses these server entries, matched by dguid, to rebuild selected entries and to tell
     * new picks (absent here) from existing ones.
     */
    private ArrayList<PicDictSave> types2;//用来保存
    private DialogShow dialognshow = null;//停用的不能被选中
    private int positionParent = 0; //用来记录现在选中左边的主系哪一个
    /**
     * Current search text, or null when blank. delayRunSearch highlights against it, and source()
     * replays it once after a reload.
     */
    private String keywork = null;
    /**
     * Set by MyHandler after a sync and cleared in source(), so the keyword search is replayed
     * once per reload.
     */
    private boolean searchFlag = true;
    /**
     * Records which request callBack.back() reruns after a 1011 response; each request writes its
     * own number before handing off to ToolLogin.
     */
    private int netType = 0;
    /**
     * Retry hook passed to ToolLogin. The switch maps netType to the method to rerun; for example,
     * 4 resends colorsave with the stored colorSave.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 0:
                    color();
                    break;
                case 1:
                    size();
                    break;
                case 2:
                    property();
                    break;
                case 3:
                    ProDictCommon();
                    break;
                case 4:
                    colorsave(colorSave);
                    break;
                case 5:
                    sizesave(colorSave);
                    break;
                case 6:
                    propertysave(colorSave);
                    break;
                case 7:
                    ProDictSave();
                    break;
                case 8:
                    ProDictSave2();
                    break;
                case 14:
                    UpDateColorSize();
                    break;
            }
        }
    };

    @Override
    public int bindLayout() {
        return R.layout.activity_typehd;
    }

    @Override
    public void initView(View view) {
        // The handler is created here because delayRun, delayRunSearch and sysy post to it; any of
        // those called before initView would find it null.
        mMyHandler = new MyHandler();
        Bundle bundle = getArguments();
        // Arguments: id selects getId (default 1), then isshow, goodid and guid are read, and
        // "color" carries the entries preselected by the caller.
        getId = bundle.getInt("id", 1);
        isshow = bundle.getInt("isshow");
        goodid = bundle.getInt("goodid");
        guid = bundle.getString("guid");
        // Preference keys are prefixed with phone. isstop defaults to true, and the ll_topshow tip
        // bar shows unless istop has been stored as false.
        isstop = ToolFile.getBoolean(phone + "isstop", true);
        ll_topshow.setVisibility(ToolFile.getBoolean(phone + "istop", true) ? View.VISIBLE : View.GONE);
        // Display height minus 80 dp; initdate uses it to size the right list's padding.
        screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight() - DisplayUtil.dip2px(activity, 80f);
        // Example: goodid 25 with isshow 0 gives pguidshow = guid and a visible tvSave; goodid -1
        // gives "" and tvSave is hidden.
        pguidshow = (goodid == -1 || goodid == 0 || isshow == 1) ? "" : guid;
        tvSave.setVisibility((pguidshow.equals("")) ? View.GONE : View.VISIBLE);
        tvSave.setText("数据字典\n刷新");
        //权限
        switch (getId) {
            case 1:
                this.product_color = permisstionsUtils.getPermissions("product_color");
                this.colorname = ToolString.getInstance().getColorNameShow();
                break;
            case 2:
                this.product_size = permisstionsUtils.getPermissions("product_size");
                this.sizename = ToolString.getInstance().getSizeNameShow();
                break;
            case 3:
                this.product_property = permisstionsUtils.getPermissions("product_property");
                this.product_propertygroup = permisstionsUtils.getPermissions("product_propertygroup");
                break;
        }
        cet_search.setOnEditorActionListener(this);
        // Serializable list from the caller; a missing one becomes an empty list.
        types = (ArrayList<PicDictSave>) bundle.getSerializable("color");
        if (types == null) {
            types = new ArrayList<>();
        }
        // types2 is filled from the arguments only while it is null.
        if (types2 == null) {
            types2 = new ArrayList<>();
            types2.addAll(types);
        }
        // typesSelect starts as an empty list from its declaration, and the arguments are
        // appended, so the caller's preselection becomes the initial selection.
        if (typesSelect == null) {
            typesSelect = new ArrayList<>();
        }
        typesSelect.addAll(types);
        ArrayList<PicDictSave> source = new ArrayList<>();
        // Starts empty; initdate replaces its data with the group list.
        adapterListView = new GoodsTypeRyAdapter(R.layout.item_goods_type_listviewhd, source, this, getId);
        lLeft = new LinearLayoutManager(activity);
        lLeft.setSmoothScrollbarEnabled(true);
        lLeft.setAutoMeasureEnabled(true);
        lvMain.setLayoutManager(lLeft);
        lvMain.setHasFixedSize(true);
        lvMain.setNestedScrollingEnabled(false);
        lvMain.setAdapter(adapterListView);

        ArrayList<PicDictSave> source22 = new ArrayList<>();
        // The right adapter gets the current typesSelect and isshow so it can render selection
        // state; source() later hands it the current typesSelect reference again.
        adapterIsNotStop = new GoodsTypeRightAdapter(R.layout.item_goods_type_listview_righthd, source22, this, typesSelect, isshow);
        adapterIsNotStop.setGetid(getId);
        lright = new LinearLayoutManager(activity);
        lright.setSmoothScrollbarEnabled(true);
        lright.setAutoMeasureEnabled(true);
        gvStart.setLayoutManager(lright);
        gvStart.setHasFixedSize(true);
        gvStart.setNestedScrollingEnabled(false);
        gvStart.setAdapter(adapterIsNotStop);
    }

    @Override
    public boolean isActionBusiness() {
        return true;
    }


    /**
     * Also the reload target of MyHandler message 2. In edit mode the fetch (color, size or
     * property) refreshes types, types2 and typesSelect before initdate runs. In view mode
     * initdate runs directly on the local table, and picDictSaveComm is cleared first for
     * properties.
     */
    @Override
    public void doBusiness() {
        if (isshow == 0) {
            if (getId == 3) {
                this.property();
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

    public static GoodsTypeRyFragment newInstance() {
        return new GoodsTypeRyFragment();
    }

    private void color() {

        // A goodid of -1 is sent as 0. Code 0 takes the data, 1011 retries after ToolLogin, and
        // any other code shows the server message with the endpoint name.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ColorGet_V2(guid, goodid == -1 ? 0 : goodid).map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<PicDictSave>>>() {

            @Override
            public void onNext(GlobalResponse<ArrayList<PicDictSave>> result) {
                // 1011: the method remembers netType 0 and hands the stored loginPost to
                // ToolLogin, whose callback reruns color().
                if (result.code == 1011) {
                    netType = 0;
                    LoginPost loginModel = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginModel, 0);
                } else if (result.code == 0) {
                    types = getTypeSource2(result.data);
                    types2 = new ArrayList<>();
                    types2.addAll(types);
                    // Unlike size() and property(), this keeps a non-empty typesSelect, so entries
                    // passed in the "color" argument survive the fetch; only an empty selection is
                    // seeded from the server list.
                    if (typesSelect == null || typesSelect.size() == 0) {
                        typesSelect = new ArrayList<>();
                        typesSelect.addAll(types);
                    }
                    ProDictCommon();
                } else {
                    String error = "返回错误信息 ：";
                    String tips = MyApplication.getInstance().getApi() + "Product/ColorGet_V2 " + error + result.message + "(" + result.code + ")";
                    ToolDialog.dialogShow(activity, result.code, result.message, tips, 79831);
                }
            }

        }, activity, true, "Product/ColorGet_V2")

        );
    }


    private void size() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).SizeGet_V2(guid, goodid == -1 ? 0 : goodid).map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<PicDictSave>>>() {

            @Override
            public void onNext(GlobalResponse<ArrayList<PicDictSave>> result) {
                if (result.code == 1011) {
                    netType = 1;
                    LoginPost loginModel = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginModel, 0);
                } else if (result.code == 0) {
                    //服务器返回数据
                    types = getTypeSource2(result.data);
                    types2 = new ArrayList<>();
                    types2.addAll(types);
                    // Replaces typesSelect with the server list, discarding the argument
                    // preselection.
                    typesSelect = new ArrayList<>();
                    typesSelect.addAll(types);
                    ProDictCommon();
                } else {
                    String error = "返回错误信息 ：";
                    String tips = MyApplication.getInstance().getApi() + "Product/SizeGet_V2 " + error + result.message + "(" + result.code + ")";
                    ToolDialog.dialogShow(activity, result.code, result.message, tips, 79831);
                }
            }

        }, activity, true, "Product/SizeGet_V2")

        );
    }

    /**
     * Keeps the entries whose isstop is exactly "false" and mutates them so guid and dguid both
     * hold a value. For example, an entry with a null guid and dguid "A" comes out with guid "A".
     * Null input yields an empty list.
     */
    private ArrayList<PicDictSave> getTypeSource2(ArrayList<PicDictSave> data2) {

        ArrayList<PicDictSave> result = new ArrayList<>();
        if (data2 == null) {
            data2 = new ArrayList<>();
        }
        int size = data2.size();
        for (int i = 0; i < size; i++) {
            // The comparison is case-sensitive and calls equals on getIsstop, so each entry needs
            // a non-null isstop, and a value such as "False" is dropped.
            if (data2.get(i).getIsstop().equals("false")) {
                if (data2.get(i).getGuid() == null) {
                    data2.get(i).setGuid(data2.get(i).getDguid());
                }
                if (data2.get(i).getDguid() == null) {
                    data2.get(i).setDguid(data2.get(i).getGuid());
                }
                result.add(data2.get(i));

            }
        }
        return result;
    }

    private void property() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).PropertyGet_V2(guid, goodid == -1 ? 0 : goodid).map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<PicDictSave>>>() {

            @Override
            public void onNext(GlobalResponse<ArrayList<PicDictSave>> result) {
                if (result.code == 1011) {
                    netType = 2;
                    LoginPost loginModel = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginModel, 0);
                } else if (result.code == 0) {
                    types = getTypeSource2(result.data);
                    types2 = new ArrayList<>();
                    types2.addAll(types);
                    typesSelect = new ArrayList<>();
                    typesSelect.addAll(types);
                    // Property mode calls initdate directly instead of going through
                    // ProDictCommon, and clears picDictSaveComm first, as doBusiness's view-mode
                    // branch does.
                    picDictSaveComm = null;
                    initdate();
                } else {
                    String error = "返回错误信息 ：";
                    String tips = MyApplication.getInstance().getApi() + "Product/PropertyGet_V2 " + error + result.message + "(" + result.code + ")";
                    ToolDialog.dialogShow(activity, result.code, result.message, tips, 79831);
                }
            }

        }, activity, true, "Product/PropertyGet_V2")

        );
    }


    /**
     * Obtained lazily by sysy. delayRun reads it, so delayRun must only be posted after sysy has
     * set it.
     */
    private ToolSql toolSql = null;
    private int sysyId = 0;
    /**
     * Polls every 500 ms until toolSql reports complete, then sends message 2 so MyHandler
     * reloads. Example: a sync that finishes after 1.2 s is seen on the third poll, at about 1.5
     * s.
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
     * Shared reload entry used after the fetches and by callBack case 3; it just runs initdate.
     */
    private void ProDictCommon() {
        initdate();//初始化右边全部
    }

    private void initdate() {
        try {
            // Groups are the rows of this kind whose pguid is the zero GUID, with stopped rows
            // sorted after active ones and then by orderno.
            ArrayList<PicDictSave> parents = (ArrayList<PicDictSave>) instance.getDaoSession().getPicDictSaveDao().queryBuilder().where(PicDictSaveDao.Properties.dtype.eq(getId), PicDictSaveDao.Properties.pguid.eq("00000000-0000-0000-0000-000000000000")).orderAsc(PicDictSaveDao.Properties.isstop, PicDictSaveDao.Properties.orderno).list();
            if (parents == null) {
                parents = new ArrayList<>();
            }
            // In edit mode a "+" group with guid "-1" is appended last; tapping it in onTypeClick
            // opens addMain.
            if (isshow == 0) {
                PicDictSave addPicDict = new PicDictSave();
                addPicDict.setName("+");
                addPicDict.flag = false;
                addPicDict.setGuid("-1");
                parents.add(addPicDict);
            }

            ArrayList<PicDictSave> Childs;
            // With isstop true, every row of this kind is loaded, stopped ones included; otherwise
            // only the rows whose isstop column is "False" are loaded. Both queries use the group
            // ordering.
            if (isstop == true) {
                //打开状态
                Childs = (ArrayList<PicDictSave>) instance.getDaoSession().getPicDictSaveDao().queryBuilder().where(PicDictSaveDao.Properties.dtype.eq(getId)).orderAsc(PicDictSaveDao.Properties.isstop, PicDictSaveDao.Properties.orderno).list();
            } else {
                //关闭停用
                Childs = (ArrayList<PicDictSave>) instance.getDaoSession().getPicDictSaveDao().queryBuilder().where(PicDictSaveDao.Properties.dtype.eq(getId), PicDictSaveDao.Properties.isstop.eq("False")).orderAsc(PicDictSaveDao.Properties.isstop, PicDictSaveDao.Properties.orderno).list();
            }

            if (Childs == null) {
                Childs = new ArrayList<>();
            }
            int Parentsize = parents.size();
            int Childsize = Childs.size();
                        // Parentsize - 1 + isshow counts the real groups. With 3 stored groups,
                        // edit mode has 4 entries and iterates 0..2; view mode has 3 and also
                        // iterates 0..2. The "+" group therefore gets no child list.
                        for (int i = 0; i < Parentsize - 1 + isshow; i++) {
                            PicDictSave parentBean = parents.get(i);
                ArrayList<PicDictSave> childClass = new ArrayList<PicDictSave>();
                            // A row becomes a child of the group whose guid equals its pguid; the
                            // scan compares every group with every loaded row.
                            for (int j = 0; j < Childsize; j++) {
                    PicDictSave s = Childs.get(j);
                    if (parentBean.getGuid().equals(s.getPguid())) {
                        childClass.add(s);
                    }
                }

                // In edit mode each real group's child list ends with a "+" child (guid "-1",
                // refcount -1); later loops drop it by counting one less.
                if (isshow == 0) {
                    PicDictSave addPicDict = new PicDictSave("+");
                    addPicDict.setGuid("-1");
                    addPicDict.setRefcount(-1);
                    childClass.add(addPicDict);
                }
                parentBean.setChilds(childClass);

            }
                        // Property edit mode only. For system groups named 品牌 or 类别, each child
                        // gets the group's issys and name. Entries in types2 matched by dguid, and
                        // in types and typesSelect matched by guid, take the group's guid as
                        // pguid. onTypeNotStopClick relies on that pguid to allow one pick per
                        // such group.
                        if (getId == 3) {//划分属于谁
                            if (isshow == 0) {
                                for (int i = 0, parentsSize = parents.size(); i < parentsSize; i++) {
                                    PicDictSave parent = parents.get(i);
                                    if (parent.issys().equals("True") && (parent.getName().equals("品牌") || parent.getName().equals("类别"))) {
                                        //需要进行重置
                                        List<PicDictSave> childs = parent.getChilds();
                                        for (int j = 0, childsSize = childs.size(); j < childsSize; j++) {
                                            PicDictSave picDictSave = childs.get(j);
                                            picDictSave.setIssysParent(parent.getIssys());
                                            picDictSave.setNameParent(parent.getName());
                                            for (int k = 0, typesSize = types2.size(); k < typesSize; k++) {
                                                PicDictSave picDictSave1 = types2.get(k);
                                                if (picDictSave1.getDguid() != null && picDictSave1.getDguid().equals(picDictSave.getGuid())) {
                                                    types2.get(k).setPguid(parent.getGuid());
                                                    types2.get(k).setIssysParent(parent.getIssys());
                                                    types2.get(k).setNameParent(parent.getName());
                                                }
                                            }
                                            for (int k1 = 0, size = types.size(); k1 < size; k1++) {
                                                PicDictSave s = types.get(k1);
                                                if (s.getGuid() != null && s.getGuid().equals(picDictSave.getGuid())) {
                types.get(k1).setPguid(parent.getGuid());
                types.get(k1).setIssysParent(parent.getIssys());
                types.get(k1).setNameParent(parent.getName());
            }
        }

                                            for (int k2 = 0, size = typesSelect.size(); k2 < size; k2++) {
                                                PicDictSave picDictSave2 = typesSelect.get(k2);
                                                if (picDictSave2.getGuid() != null && picDictSave2.getGuid().equals(picDictSave.getGuid())) {
                                                    typesSelect.get(k2).setPguid(parent.getGuid());
                                                    typesSelect.get(k2).setIssysParent(parent.getIssys());
                                                    typesSelect.get(k2).setNameParent(parent.getName());

            }
        }
                                        }
                                    }
                                }

                            }


        }

        //加上默认
        int PermissionsPsize = parents.size();
                                // For colors and sizes, a default child built from the display
                                // name from ToolString and two zero GUIDs is inserted at the front
                                // of the first group. When that group has no child list, nothing
                                // is inserted.
                                if (PermissionsPsize != 0 && (getId == 1 || getId == 2)) {//加上默认
                                    PicDictSave permissionsP = new PicDictSave(getId == 1 ? ToolString.getInstance().getColorNameShow() : ToolString.getInstance().getSizeNameShow(), "00000000-0000-0000-0000-000000000000", "00000000-0000-0000-0000-000000000000");
                                    if (parents.get(0).getChilds() != null) {
                                        parents.get(0).getChilds().add(0, permissionsP);
                                    }
                                }
                                // Group flags start false here; each child flag comes from
                                // getFlag, that is, from whether its guid is in typesSelect.
                                // data() and onAllClick later set group flags true.
                                for (int i = 0; i < Parentsize - 1 + isshow; i++) {
                                    parents.get(i).flag = false;
                                    ArrayList<PicDictSave> childClass = parents.get(i).getChilds();
                                    if (childClass != null && childClass.size() != 0) {
                                        int size = childClass.size();
                                        for (int j = 0; j < size; j++) {
                                            boolean flag = getFlag(childClass.get(j).getGuid());
                                            childClass.get(j).flag = flag;
                                        }
                                    }
                                }

                                // positionParent must index a real group. With 3 real groups the
                                // bound is 3 in both modes, so a stale value of 3 or more falls
                                // back to 0.
                                if (positionParent >= parents.size() - 1 + isshow) {
                                    positionParent = 0;
                                }
                                parentGuid = parents.size() == 0 ? "" : parents.get(positionParent).getGuid();
                                int icount = parents.size() - 1;
                                int istop = 0;
                                if (isshow == 0) {
                                    istop = parents.size() - 2;
                                } else {
                                    istop = icount;
                                }
                                adapterListView.setNewData(parents);
                                int itop = DisplayUtil.dip2px(getActivity(), 32);
                                // istop is the number of real groups minus one, and ileft =
                                // screenHeight - istop × 32 dp - 60 dp. Example: screenHeight 1800
                                // px at 3× density with 4 real groups gives 1800 - 3×96 - 180 =
                                // 1332 px, which the right adapter receives as padding.
                                int ileft = screenHeight - (istop * itop) - DisplayUtil.dip2px(getActivity(), 60);

                                adapterIsNotStop.setPadding(ileft);
                                // Both adapters receive the same list object, so flag changes made
                                // through one are seen by the other.
                                adapterIsNotStop.setNewData(parents);

        } catch (Exception e) {
            // Any exception from the queries or the grouping is printed and passed to ToolSql.down
            // with the hosting activity.
            e.printStackTrace();
            ToolSql.getInstance().down(0, (BaseActivity) getActivity(), e);
        }
    }

    /**
     * Pushes the current group and typesSelect to the right adapter. The stored keyword is
     * replayed once after a reload: MyHandler sets searchFlag true, this method clears it and
     * schedules the search, and the search's own call back into source() then sees false and
     * stops.
     */
    private void source(String parentGuid) {


        adapterIsNotStop.setCurrentppos(positionParent, typesSelect);


        if (keywork != null && searchFlag == true) {
            searchFlag = false;
            goSearchGoodsInfoByWords(keywork, 0, false);

        }

    }

    /**
     * A child matches when its name contains the keyword or its shortspell contains the uppercased
     * keyword, and its group is then marked too. Example: keyword "hs" matches a child with
     * shortspell "HSX", so like becomes 1 on it and on its group.
     */
    private Runnable delayRunSearch = new Runnable() {

        @Override
        public void run() {
            List<PicDictSave> ppss = adapterListView.getData();
            if (keywork != null) {
                for (PicDictSave picDictSave : ppss) {
                    picDictSave.like = 0;
                    ArrayList<PicDictSave> ccarr = picDictSave.getChilds();
                    if (ccarr != null)
                        for (PicDictSave picDictSaves : ccarr) {
                            if (picDictSaves.getShortspell() == null || picDictSaves.getName() == null) {
                                continue;
                            }
                            if (picDictSaves.getName().indexOf(keywork) != -1 || picDictSaves.getShortspell().indexOf(keywork.toUpperCase()) != -1) {
                                //代表有
                                picDictSaves.like = 1;
                                picDictSave.like = 1;
                            } else {
                                picDictSaves.like = 0;
                            }

                        }

                }

                adapterListView.setNewData((ArrayList<PicDictSave>) ppss);


                source(parentGuid);
            } else {
                // A null keyword clears the like marks on every group and child before the lists
                // are refreshed.
                for (PicDictSave picDictSave : ppss) {
                    picDictSave.like = 0;
                    ArrayList<PicDictSave> ccarr = picDictSave.getChilds();
                    if (ccarr != null)
                        for (PicDictSave picDictSaves : ccarr) {
                            picDictSaves.like = 0;
                        }

                }


                adapterListView.setNewData((ArrayList<PicDictSave>) ppss);


                source(parentGuid);
            }

            if (delayRunSearch != null&&mMyHandler!=null) {
                mMyHandler.removeCallbacks(delayRunSearch);
            }
        }
    };

    /**
     * Returns the first index whose trimmed guid equals the trimmed Dguid1, or -1 for null input
     * or no match. This guid-first overload searches guid; the list-first overload below searches
     * dguid.
     */
    private int existPosition(String Dguid1, ArrayList<PicDictSave> types2) {
        if (types2 == null || Dguid1 == null) {
            return -1;
        }
        for (int x = 0; x < types2.size(); x++) {
            if (types2.get(x).getGuid() != null && Dguid1.trim().equals(types2.get(x).getGuid().trim())) {
                return x;
            }
        }
        return -1;
    }

    /**
     * Returns the first entry whose trimmed pguid equals parentGuid, skipping entries without a
     * pguid. It is used to find the current pick within a one-pick group.
     */
    private int existParentPosition(String parentGuid, ArrayList<PicDictSave> typesSelect) {
        if (typesSelect == null || parentGuid == null) {
            return -1;
        }
        if (parentGuid == null) {
            return -1;
        }
        for (int x = 0; x < typesSelect.size(); x++) {
            if (typesSelect.get(x).getPguid() == null) {
                continue;
            }
            if (parentGuid.trim().equals(typesSelect.get(x).getPguid().trim())) {
                return x;
            }
        }
        return -1;
    }

    /**
     * Matches on dguid, which is trimmed without a check, so each entry scanned before a match
     * needs a non-null dguid.
     */
    private int existPosition(ArrayList<PicDictSave> types2, String Dguid) {
        if (types2 == null || Dguid == null) {
            return -1;
        }
        for (int x = 0; x < types2.size(); x++) {
            if (Dguid.trim().equals(types2.get(x).getDguid().trim())) {
                return x;
            }
        }
        return -1;
    }


    /**
     * Message 2, sent by delayRun when a sync finishes, re-enables the keyword replay and reloads
     * through doBusiness. Messages are ignored once activity is null.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (activity == null) {
                return;
            }

            if (msg.what == 2) {
                searchFlag = true;
                cet_search.clearFocus();
                doBusiness();
            }
        }
    }

    /**
     * Group-level permission, used for adding and editing groups. Properties use
     * product_propertygroup, while colors and sizes reuse their single flag; any other getId
     * denies.
     */
    private boolean per2() {
        if (getId == 1) {
            return product_color;
        } else if (getId == 2) {
            return product_size;
        } else if (getId == 3) {
            return product_propertygroup;
        }
        return false;
    }

    /**
     * Child-level counterpart of per2, using product_property for properties.
     */
    private boolean per() {
        if (getId == 1) {
            return product_color;
        } else if (getId == 2) {
            return product_size;
        } else if (getId == 3) {
            return product_property;
        }
        return false;
    }

    /**
     * Long press on a left group. The zero-GUID group, view mode and a group whose guid equals
     * pguid are all ignored; otherwise per2 is checked before longTurn opens the editor.
     */
    @Override
    public void onLongTypeClick(View view, PicDictSave v) {

        List<PicDictSave> data = adapterListView.getData();

        cet_search.clearFocus();
        if (v.getGuid().equals("00000000-0000-0000-0000-000000000000")) {
            //默认
        } else {
            data.size();
            if (isshow == 1) {
                return;
            }
            if (!v.getGuid().equals(pguid)) {
                //长按编辑
                if (per2() == false) {
                    ToolDialog.dialogShow(activity, "没有权限");
                    return;
                }

                longTurn(v);

            }

        }
    }


    /**
     * Opens GoodsType2Activity for the group with this fragment as the caller; onActivityResult
     * then resyncs.
     */
    private void longTurn(PicDictSave v) {

        GoodsType2Activity.start(this, getId, 1, v, 1);
    }

    /**
     * v.getPos() is the group's index in the left list. The "+" group (guid "-1") opens addMain
     * after per2; any other group becomes the current one.
     */
    @Override
    public void onTypeClick(View view, PicDictSave v) {
        int position = v.getPos();
        cet_search.clearFocus();
        ArrayList<PicDictSave> adapterListViews = (ArrayList<PicDictSave>) adapterListView.getData();
        if (!v.getGuid().equals("-1")) {
            changeparent(adapterListViews, position, true);
        } else {
            if (per2() == false) {
                ToolDialog.dialogShow(activity, "没有权限");
                return;
            }
            addMain();

        }

    }

    /**
     * Highlights the group on the left, makes it current for the right adapter and scrolls the
     * right list to its section.
     */
    private void changeparent(ArrayList<PicDictSave> adapterListViews, int position, boolean flag) {
        adapterListView.setCurrentposition(position);
        parentGuid = adapterListViews.get(position).getGuid();
        this.positionParent = position;
        source(parentGuid);
        RecycUtil.moveToPositAndTop2(position, lright, gvStart, lvMain, mMyHandler);//跳转到RecycleView指定位置


    }

    /**
     * A name that is empty after trimming is refused once the dialog closes. Otherwise a new group
     * is built from getId, the name and pguid, and ProDictSave sends it.
     */
    private void addMain() {
        InputRemarkDialog dialog = new InputRemarkDialog(activity, "");
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitleText("请输入主系");
        dialog.setOkClickListener(new InputRemarkDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(InputRemarkDialog dialog) {
                dialog.dismiss();
                String remark = dialog.getEt_dialog_remark().getText().toString().trim();
                if (remark.trim().equals("")) {
                    ToolDialog.dialogShow(activity, "输入主系不能为空");
                } else {
                    PicDictSave = new PicDictSave(getId, remark, pguid);
                    ProDictSave();
                }
            }
        }).setCancerClickListener(new InputRemarkDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(InputRemarkDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * On code 0 the pending entry is dropped and sysy(2) syncs the local table, after which
     * MyHandler reloads the lists. A 1011 response retries as netType 7.
     */
    private void ProDictSave() {


        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ProDictSave(PicDictSave).map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<PicDictSave>>() {
            @Override
            public void onNext(GlobalResponse<PicDictSave> result) {
                if (result.code == 1011) {
                    netType = 7;
                    LoginPost loginModel = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginModel, 0);
                } else if (result.code == 0) {
                    PicDictSave = null;
                    sysy(2);
                } else {
                    String tips = api2 + "Product/ProDictSave " + "：" + result.message + "(" + result.code + ")";
                    ToolDialog.dialogShow(activity, result.code, result.message, tips, 79831);
                }
            }
        }, activity, true, api2 + "Product/ProDictSave")

        );
    }


    /**
     * Long press on a child in the right list: v is the child and position is its group's index.
     * positionParent and parentGuid move to that group before the view-mode and pguid checks, so
     * those early returns still change the current group. The editor then opens in mode 2 after
     * per().
     */
    @Override
    public void onLongTypeNotStopClick(View view, PicDictSave v, int position) {
        cet_search.clearFocus();
        //停用:
        if (v.getGuid().equals("-1")) {
            return;
        }

        this.positionParent = position;
        PicDictSave PicDictSave = adapterIsNotStop.getData().get(position);

        parentGuid = PicDictSave.getGuid();

        if (isshow == 1) {
            return;
        }
        if (parentGuid == null || pguid == null || parentGuid.equals(pguid)) {
            return;

        }
        if (per() == false) {
            ToolDialog.dialogShow(activity, "没有权限");
            return;
        }


        onLongTypeNotStop(v);
    }

    private void onLongTypeNotStop(PicDictSave v) {
        GoodsType2Activity.start(this, getId, 2, v, 2);
    }

    /**
     * onAddClick sets parentGuid beforehand; a null value skips the dialog.
     */
    private void onTypeNotStopAdd() {
        if (parentGuid == null) {
            return;
        }
        InputRemarkDialog dialog = new InputRemarkDialog(activity, "");
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitleText("请输入主类 " + adapterListView.getData().get(positionParent).getName() + " 的小类");
        dialog.setOkClickListener(new InputRemarkDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(InputRemarkDialog dialog) {
                dialog.dismiss();
                String remark = dialog.getEt_dialog_remark().getText().toString().trim();
                List<PicDictSave> adapterListViews = adapterListView.getData();
                if (remark.trim().equals("")) {
                    ToolDialog.dialogShow(activity, "输入小类色系不能为空");
                } else {
                    if (adapterListViews == null) {
                        return;
                    }
                    boolean flag = false;
                    int firstP = -1;
// Looks for an existing child with the same trimmed name in every list entry but the last. The
// search stops at the first group without a child list, leaving firstP -1. Example: entering "红"
// when group 2 already holds "红" moves to group 2 and sends nothing.
ok:
                    for (int i = 0, size = adapterListViews.size(); i < size - 1; i++) {
                        ArrayList<PicDictSave> childs = adapterListViews.get(i).getChilds();
                        if (childs == null) {
                            firstP = -1;
                            break ok;
                        }
                        if (childs != null) {
                            for (int j = 0, size1 = childs.size(); j < size1; j++) {
                                PicDictSave picDictSave = childs.get(j);
                                if (picDictSave.getName().trim().equals(remark.trim())) {
                                    firstP = i;
                                    flag = true;
                                    break ok;
                                }
                            }
                        }
                    }


                    if (flag == true && firstP != -1) {
                        //解决自动定位


                        ArrayList<PicDictSave> adapterListViews2 = (ArrayList<PicDictSave>) adapterListView.getData();
                        changeparent(adapterListViews2, firstP, false);
                        return;
                    }


                    // The new child is built with the zero GUID, then its pguid is set to the
                    // current group's guid, and ProDictSave2 sends it.
                    PicDictSave = new PicDictSave(getId, remark, "00000000-0000-0000-0000-000000000000");
                    PicDictSave.setPguid(parentGuid);
                    ProDictSave2();
                }
            }
        }).setCancerClickListener(new InputRemarkDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(InputRemarkDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Uses the same endpoint as ProDictSave but retries as netType 8, and on success syncs with
     * sysy(1).
     */
    private void ProDictSave2() {

        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ProDictSave(PicDictSave).map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<PicDictSave>>() {
            @Override
            public void onNext(GlobalResponse<PicDictSave> result) {
                if (result.code == 1011) {
                    netType = 8;
                    LoginPost loginModel = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginModel, 0);
                } else if (result.code == 0) {
                    PicDictSave = null;
                    sysy(1);
                } else {
                    String tips = api2 + "Product/ProDictSave " + "：" + result.message + "(" + result.code + ")";
                    ToolDialog.dialogShow(activity, result.code, result.message, tips, 79831);
                }
            }
        }, activity, true, api2 + "Product/ProDictSave ")

        );


    }

    /**
     * The live selection. remove() returns a new list, so this field is reassigned, and source()
     * passes the current reference to the right adapter.
     */
    private ArrayList<PicDictSave> typesSelect =new ArrayList<>();



    /**
     * True when guid is among the guids in typesSelect.
     */
    private boolean getFlag(String guid) {
        int size = typesSelect.size();
        if (guid == null) {
            return false;
        }
        for (int j = 0; j < size; j++) {
            if (typesSelect.get(j).getGuid() == null) {
                return false;
            }
            if (typesSelect.get(j).getGuid().equals(guid)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Last payload from intentSource, kept so callBack cases 4 to 6 can resend it after a 1011
     * response.
     */
    ColorSave colorSave;

    /**
     * v is the tapped child view, v2 the child, position the group index, and v2.getPos() the
     * child's index within the group.
     */
    @Override
    public void onTypeNotStopClick(View v, PicDictSave v2, int position) {

        cet_search.clearFocus();
        if (v2.getGuid().equals("-1")) {
            return;
        }
        this.positionParent = position;
        lLeft.scrollToPositionWithOffset(position, 0);
        int childP = v2.getPos();

        PicDictSave v2Child = adapterIsNotStop.getData().get(position);
        parentGuid = v2Child.getGuid();
        ArrayList<PicDictSave> childs = v2Child.getChilds();
        int size = childs.size();
        // In edit mode the trailing "+" is left out of size for groups after the first, so a tap
        // on it returns here. Example: group 1 with 3 children plus "+" gives size 4 - 1 = 3, so
        // childP 3 returns. Group 0 keeps its full count.
        if (isshow == 0) {
            if (position != 0) {
                size--;
            }
        }
        if (childP >= size)
            return;


        // In property edit mode, selecting a child of a system 品牌 or 类别 group replaces the
        // previous pick. The first typesSelect entry with this group's pguid is found, and the
        // child with that guid is unflagged and redrawn. That entry then leaves typesSelect, and
        // the first types2 entry with the same pguid leaves types2.
        boolean flagParent = false;
        if (v2Child.issys().equals("True") && (v2Child.getName().equals("品牌") || v2Child.getName().equals("类别"))) {
            //需要进行重置
            flagParent = true;
        }
        boolean flag = childs.get(childP).flag;
        childs.get(childP).flag = !flag;
        if (childs.get(childP).flag && getId == 3 && flagParent == true && isshow == 0) {
            //首先找到这个父类的类型
            int existParentPositionP = existParentPosition(parentGuid, typesSelect);
            if (existParentPositionP != -1) {
                childs.get(childP).flag = true;
                String parentGuidOld = typesSelect.get(existParentPositionP).getGuid();
                for (int a = 0, size2 = size; a < size2; a++) {
                    PicDictSave picDictSaveP = childs.get(a);
                    if (picDictSaveP.getGuid() != null && picDictSaveP.getGuid().equals(parentGuidOld)) {
                        picDictSaveP.setFlag(false);
                        adapterIsNotStop.adapters.get(position).notifyItemChanged(a);
                    }
                }

                //主要进行删除
                typesSelect.remove(existParentPositionP);
                int existPositionP = existParentPosition(parentGuid, types2);
                if (existPositionP != -1) {
                    types2.remove(existPositionP);
                }
            }
        }


        // A newly flagged child is added with refcount -1 unless it is already selected. A stopped
        // child ("True") is unflagged again, with at most one warning dialog showing at a time.
        if (childs.get(childP).flag) {

            if (!childs.get(childP).getIsstop().equals("True")) {
                int existPosition = existPosition(childs.get(childP).getGuid(), typesSelect);
                if (existPosition == -1) {
                    childs.get(childP).setRefcount(-1);
                    typesSelect.add(childs.get(childP));
                }
            } else {
                //如果已经展示了就不在
                if (dialognshow == null || dialognshow.isShowing() == false) {
                    dialognshow = ToolDialog.dialig(activity, "停用的不能被选中");
                }
                childs.get(childP).flag = false;

            }
        } else {


            // Unflagging removes every selected entry with the same trimmed guid.
            int existPosition = existPosition(childs.get(childP).getGuid(), typesSelect);
            childs.get(childP).flag = false;
            if (existPosition != -1) {
                typesSelect = remove(childs.get(childP), typesSelect);

            }

        }


        v2Child.setChilds(childs);

        adapterIsNotStop.getData().set(position, v2Child);

        //刷新右边的子view去改变
        v2Child.setChilds(childs);
        // data() copies the flag to the first child with the same guid across the groups and
        // recomputes the group flags.
        data(childs, childP);
        adapterIsNotStop.getData().set(position, v2Child);

        TextView tv = (TextView) v;
        // The tapped view is restyled from the child's resulting state: a selected item gets
        // white text on the selected background.
        if (childs.get(childP).flag) {
            tv.setTextColor(Color.parseColor("#FFFFFF"));
            tv.setBackgroundResource(R.drawable.bg_1577ff_line_9e);
        } else {
            tv.setTextColor(Color.parseColor("#535353"));
            tv.setBackgroundResource(R.drawable.shape_53_line_3);
        }

    }


    /**
     * Copies childs.get(p).flag to the first child in any parent with the same guid. Then it sets
     * each parent's flag true only if every counted child is flagged; parents without children
     * keep their flag. When isshow is 0, each list's trailing "+" child is left out of the counts,
     * and the last parent too while positionParent is not 0.
     */
    private void data(ArrayList<PicDictSave> childs, int p) {
        //需要去找到层的picDictsize
        List<PicDictSave> data = adapterIsNotStop.getData();
        int size = data.size();
        if (isshow == 0) {
            if (positionParent != 0) {
                size--;
            }
        }

ok:
        for (int i1 = 0; i1 < size; i1++) {
            ArrayList<PicDictSave> childs1 = data.get(i1).getChilds();
            if (childs1 != null && childs1.size() != 0) {
                for (int j = 0, size1 = childs1.size(); j < size1; j++) {
                    if (data.get(i1).getChilds().get(j).getGuid() != null && childs.get(p).getGuid() != null && data.get(i1).getChilds().get(j).getGuid().equals(childs.get(p).getGuid())) {
                        data.get(i1).getChilds().get(j).flag = childs.get(p).flag;
                        break ok;
                    }
                }
            }
        }
        for (int i1 = 0; i1 < size; i1++) {
            ArrayList<PicDictSave> childs1 = data.get(i1).getChilds();
            if (childs1 != null && childs1.size() != 0) {
                int size1 = childs1.size();
                if (isshow == 0) {
                    size1--;
                }
                boolean flag5 = false;
                // Example: children A flagged and B not, plus "+" in edit mode, give size1 = 2; B
                // sets flag5, so the group flag is false.
                for (int p1 = 0; p1 < size1; p1++) {
                    if (childs1.get(p1).flag == false) {
                        flag5 = true;
                    }
                }
                if (flag5 == true) {
                    data.get(i1).flag = false;
                } else {
                    data.get(i1).flag = true;
                }

            }
        }


    }

    /**
     * Builds a new list of the entries whose trimmed guid differs from parent's. Entries with a
     * null guid are not copied, and nothing is copied when parent's guid is null. A null parent
     * returns the input list, or a fresh empty list when the input is null.
     */
    private ArrayList<PicDictSave> remove(PicDictSave parent, ArrayList<PicDictSave> typesSelect) {
        ArrayList<PicDictSave> data = new ArrayList<>();
        if (typesSelect == null) {
            typesSelect = new ArrayList<>();
        }
        if (parent == null) {
            return typesSelect;
        }
        for (int i = 0; i < typesSelect.size(); i++) {
            if (parent.getGuid() != null) {
                if (typesSelect.get(i) != null && typesSelect.get(i).getGuid() != null) {
                    if (!(parent.getGuid().trim().equals(typesSelect.get(i).getGuid().trim()))) {
                        data.add(typesSelect.get(i));
                    }

                }
            }
        }
        return data;
    }


    /**
     * Only back is consumed. Back on key down cancels pending sync and search posts and closes the
     * activity.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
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
     * Assigned by the generated binder and nulled by its unbind.
     */
    RecyclerView lvMain, gvStart;
    TextView tvSave;
    private LinearLayoutManager lLeft, lright;
    private String guid;
    /**
     * -1 makes intentSource return the selection to the caller instead of posting it; -1 and 0
     * both send 0 to the fetch endpoints and hide tvSave.
     */
    private  int goodid = 0;
    LinearLayout ll_root, ll_bottom;
    Toolbar toolbar;

    /**
     * Handles every bound click. Pending sync polls and searches are cancelled first, so a click
     * during a sync stops the automatic reload.
     */
    public void onViewClicked(View view) {

        if (delayRun != null) {
            mMyHandler.removeCallbacks(delayRun);
        }

        if (delayRunSearch != null) {
            mMyHandler.removeCallbacks(delayRunSearch);
        }

        cet_search.clearFocus();
        switch (view.getId()) {
            case R.id.ll_back:
                activity.finish();
                break;
            case R.id.ll_save:
                //刷新
                types.clear();
                types2.clear();
                typesSelect.clear();
                initdate();
                break;
            case R.id.iv_cs:
                ToolDialog.dialig(activity, "点击 x 永久关闭");
                break;
            case R.id.iv_cha:
                // Stored under the phone-prefixed istop key, which initView reads to keep the bar
                // hidden.
                ToolFile.putBoolean(phone + "istop", false);
                ll_topshow.setVisibility(View.GONE);
                break;
            case R.id.ll_topshow2:
                // Flips isstop and the toggle only; the value is not stored, and the child list
                // changes at the next initdate.
                isstop = !isstop;
                toggle_stop.setChecked(isstop);
                break;
            case R.id.ll_saveadd:
                //保存
                requirt();
                break;
            case R.id.tv_save:
                // When no default is stored, one with the zero GUID as pguid is assumed; the
                // refresh is refused when pguidshow equals the default's pguid.
                GoodDefaultSave goodDefaultSave = ToolString.getInstance().getGoodDefaultSave();
                if (goodDefaultSave == null) {
                    goodDefaultSave = new GoodDefaultSave();
                    goodDefaultSave.setPguid("00000000-0000-0000-0000-000000000000");
                }
                if (pguidshow == null) {
                    pguidshow = "";
                }
                if (pguidshow.equals(goodDefaultSave.getPguid())) {
                    ToolDialog.dialogShow((BaseActivity) getActivity(), "系统定义不能添加库存");
                } else {
                    UpDateColorSize();//刷新数据字典
                }
                break;
        }
    }

    /**
     * Needs a non-empty pguidshow. Success only shows a dialog and does not reload the lists; a
     * 1011 response retries as netType 14.
     */
    private void UpDateColorSize() {
        if (pguidshow == null) return;
        if (pguidshow.equals("")) return;
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).UpDateColorSize(pguidshow).map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse result) {

                if (result.code == 1011) {
                    netType = 14;
                    LoginPost loginModel = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginModel, 0);
                } else if (result.code == 0) {
                    ToolDialog.dialogShow((BaseActivity) getActivity(), "数据字典刷新成功");
                } else {
                    String error = "返回错误信息 ：";
                    String tips = api2 + "Product/ProductDelete " + error + result.message + "(" + result.code + ")";
                    ToolDialog.dialogShow(activity, result.code, result.message, tips, 79831);
                }
            }
        }, activity, true, api2 + "Product/ProductDelete")

        );
    }

    /**
     * 用来保存
     */
    private void requirt() {
        //首先查看是否有DGuid 是相等的
        for (int i = 0, size = types2.size(); i < size; i++) {
            // First pass: each types2 entry whose dguid is a selected guid replaces that selected
            // entry, at the same index, with a fresh object. The object is built from its cprice,
            // tprice, picurl, pguid, dguid and name plus parent info, with guid set to the dguid.
            int existPosition = existPosition(types2.get(i).getDguid(), typesSelect);
            if (existPosition != -1) {
                PicDictSave picDictSave = new PicDictSave(types2.get(i).getCprice(), types2.get(i).getTprice(), types2.get(i).getPicurl(), types2.get(i).getPguid(), types2.get(i).getDguid(), types2.get(i).getName());
                picDictSave.setGuid(types2.get(i).getDguid());

                picDictSave.setIssysParent(types2.get(i).getIssysParent());
                picDictSave.setNameParent(types2.get(i).getNameParent());
                typesSelect.remove(existPosition);
                typesSelect.add(existPosition, picDictSave);
            }
        }

        int sizeColor;
        //需要重新写一次
        for (int i = 0, size = typesSelect.size(); i < size; i++) {
            // Second pass: picks not found in types2 by dguid are marked new with dguid = guid and
            // refcount -1. Example: picks "A" (in types2) and "B" (not) leave A rebuilt from
            // types2 and B with dguid "B".
            int position = existPosition(types2, typesSelect.get(i).getGuid());
            if (position == -1) {
                typesSelect.get(i).setDguid(typesSelect.get(i).getGuid());
                typesSelect.get(i).setRefcount(-1);
            }

        }
        //总数
        sizeColor = typesSelect.size();
        // View mode hands the selection on at once. In edit mode an empty selection is refused for
        // colors and sizes and allowed for properties.
        if (isshow == 1) {
            intentSource();
            return;
        }
        if (sizeColor == 0 && getId != 3) {
            if (sizeColor == 0) {
                ToolDialog.dialogShow(activity, "至少选中一个标签");
            } else {
                intentSource();
            }
        } else {
            intentSource();
        }
    }

    /**
     * 跳转到过去
     */
    private void intentSource() {
        // With goodid -1 the screen ends with typesSelect under "type". Otherwise the picks become
        // guid and name pairs in a ColorSave for the record's id and guid, posted according to
        // getId.
        if (goodid == -1) {
            //返回修改赋值界面
            Intent intent = new Intent();
            intent.putExtra("type", typesSelect);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
        } else {
            //服务端保存
            ColorSave colorSave = new ColorSave();
            colorSave.setId(goodid);
            colorSave.setGuid(guid);
            ArrayList<ColorSave.Bean> arr = new ArrayList<>();

            for (PicDictSave s : typesSelect) {
                arr.add(new ColorSave.Bean(s.getGuid(), s.getName()));
            }
            colorSave.setDictvalues(arr);
            if (getId == 3) {
                propertysave(colorSave);
            } else if (getId == 2) {
                sizesave(colorSave);
            } else {
                colorsave(colorSave);
            }
        }

    }

    private void colorsave(ColorSave colorSave) {

        // Saves the payload for a 1011 retry (netType 4). On code 0 it returns typesSelect under
        // "type", as the goodid -1 path does.
        this.colorSave = colorSave;
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ColorSave_V2(colorSave).map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse baseResult) {
                if (baseResult.code == 1011) {
                    netType = 4;
                    LoginPost loginModel = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginModel, 0);
                } else if (baseResult.code == 0) {
                    Intent intent = new Intent();

                    intent.putExtra("type", typesSelect);

                    activity.setResult(Activity.RESULT_OK, intent);

                    activity.finish();
                    activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                } else {
                    String error = "返回错误信息 ：";
                    String tips = MyApplication.getInstance().getApi() + "Product/ColorSave_V2 " + error + baseResult.message + "(" + baseResult.code + ")";
                    ToolDialog.dialogShow(activity, baseResult.code, baseResult.message, tips, 79831);
                }
            }
        }, activity, true, "Product/ColorSave_V2")

        );
    }

    private void sizesave(ColorSave colorSave) {
        // Size variant of colorsave, retried as netType 5.
        this.colorSave = colorSave;
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).SizeSave_V2(colorSave).map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse baseResult) {
                if (baseResult.code == 1011) {
                    netType = 5;
                    LoginPost loginModel = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginModel, 0);
                } else if (baseResult.code == 0) {
                    Intent intent = new Intent();

                    intent.putExtra("type", typesSelect);

                    activity.setResult(Activity.RESULT_OK, intent);

                    activity.finish();
                    activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                } else {
                    String error = "返回错误信息 ：";
                    String tips = MyApplication.getInstance().getApi() + "Product/SizeSave_V2 " + error + baseResult.message + "(" + baseResult.code + ")";
                    ToolDialog.dialogShow(activity, baseResult.code, baseResult.message, tips, 79831);
                }
            }
        }, activity, true, "Product/SizeSave_V2")

        );
    }

    private void propertysave(ColorSave colorSave) {
        // Property variant of colorsave, retried as netType 6.
        this.colorSave = colorSave;
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).PropertySave_V2(colorSave).map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse baseResult) {
                if (baseResult.code == 1011) {
                    netType = 6;
                    LoginPost loginModel = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginModel, 0);
                } else if (baseResult.code == 0) {
                    Intent intent = new Intent();

                    intent.putExtra("type", typesSelect);

                    activity.setResult(Activity.RESULT_OK, intent);

                    activity.finish();
                    activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                } else {
                    String error = "返回错误信息 ：";
                    String tips = MyApplication.getInstance().getApi() + "Product/PropertySave_V2 " + error + baseResult.message + "(" + baseResult.code + ")";
                    ToolDialog.dialogShow(activity, baseResult.code, baseResult.message, tips, 79831);
                }
            }
        }, activity, true, "Product/PropertySave_V2")

        );
    }


    @Override
    public void onAddClick(View view, PicDictSave v) {

        // v is the group whose "+" child was tapped. It becomes current, the left list scrolls to
        // it, and per() is checked before onTypeNotStopAdd opens.
        this.positionParent = v.getPos();
        lLeft.scrollToPositionWithOffset(positionParent, 0);
        parentGuid = v.getGuid();
        //新的小类
        if (per() == false) {
            ToolDialog.dialogShow(activity, "没有权限");
            return;
        }
        onTypeNotStopAdd();

    }

    /**
     * Selects every counted child of v that is not stopped when v was not fully selected, and otherwise deselects them
     * all. v.flag is then set from whether every counted child that is not stopped ended up flagged. Children already
     * in typesSelect are not added twice, and data() runs only for children whose membership
     * changed.
     */
    @Override
    public void onAllClick(View view, PicDictSave v) {
        this.positionParent = v.getPos();
        ArrayList<PicDictSave> childs = v.getChilds();
        int size1 = childs.size();
        if (isshow == 0) {
            size1--;
        }
        PicDictSave s;
        if (v.flag == false) {

            // The select branch skips stopped children; the deselect branch below clears them too.
            for (int i = 0; i < size1; i++) {
                if ("True".equals(childs.get(i).getIsstop())) {
                    continue;
                }
                childs.get(i).flag = true;
                int position2 = existPosition(childs.get(i).getGuid(), typesSelect);
                if (position2 == -1) {
                    childs.get(i).setRefcount(-1);
                    s = childs.get(i);
                    data(childs, i);
                    typesSelect.add(s);
                }
            }

        } else {
            for (int i = 0; i < size1; i++) {
                childs.get(i).flag = false;
                int position2 = existPosition(childs.get(i).getGuid(), typesSelect);
                if (position2 != -1) {
                    s = childs.get(i);
                    data(childs, i);
                    typesSelect = remove(s, typesSelect);
                }
            }
        }
        int count = 0;
        for (int i = 0; i < size1; i++) {
            // Stopped children count as covered. Example: 3 counted children with one stopped:
            // selecting all flags 2, the count reaches 3 = size1, and v.flag becomes true.
            if (childs.get(i).flag || "True".equals(childs.get(i).getIsstop())) {
                count++;
            }

        }
        if (count == size1) {
            v.flag = true;
        } else {
            v.flag = false;
        }
        v.setChilds(childs);
        adapterIsNotStop.getData().set(v.getPos(), v);
        adapterIsNotStop.notifyItemChanged(v.getPos());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. Request 1 re-reads isstop and resyncs. Request
        // 2 with extra id 2 drops the returned guid from typesSelect and types2 before resyncing;
        // any other id only resyncs.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    isstop = ToolFile.getBoolean(phone + "isstop", true);
                    toggle_stop.setChecked(isstop);
                    sysy(0);
                    break;
                case 2:
                    if (data.getIntExtra("id", 1) == 2) {
                        String guid = data.getStringExtra("guid");

                        int position2 = existPosition(guid, typesSelect);
                        if (position2 != -1) {
                            typesSelect.remove(position2);
                        }


                        int position3 = existPosition(guid, types2);
                        if (position3 != -1) {
                            types2.remove(position3);
                        }
                    }
                    sysy(0);
                    break;
            }
        }
    }

    /**
     * Starts a ToolSql sync only if no previous one is still running, but schedules the delayRun
     * poll in either case, so a reload follows once the running sync completes.
     */
    private void sysy(int id) {
        sysyId = id;
        if (toolSql == null) {
            toolSql = ToolSql.getInstance();
        }
        if (toolSql.isComplete()) {
            toolSql.sql(1, (BaseActivity) getActivity());
        }
        mMyHandler.postDelayed(delayRun, 500);
    }







    /**
     * Called from the binder's TextWatcher; typing searches without hiding the keyboard.
     */
    void et_search_goods_infoonTextChanged(CharSequence s) {
        goSearchGoodsInfoByWords(s.toString(), 0, false);
    }

    /**
     * Returns true for send, search, done and next actions or an Enter key press, and searches
     * with the keyboard hidden; other events are left to the system.
     */
    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEND || i == EditorInfo.IME_ACTION_SEARCH ||
                i == EditorInfo.IME_ACTION_DONE || i == EditorInfo.IME_ACTION_NEXT) {
            goSearchGoodsInfoByWords(cet_search.getText().toString(), 1, false);
            return true;
        }

        if (keyEvent != null) {
            //是否是enter键
            boolean enterKey = keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            if (enterKey && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                //按下回车后，自定义操作
                goSearchGoodsInfoByWords(cet_search.getText().toString(), 1, false);
                return true;
            }
        }
        return false;
    }


    /**
     * isOnEditor 1 comes from an IME action or Enter and hides the soft keyboard; typing passes
     * 0. A blank or whitespace-only string becomes a null keyword, which clears the highlights. A
     * pending search is cancelled first, so only the last input within 500 ms runs.
     */
    private void goSearchGoodsInfoByWords(String search, int isOnEditor, boolean isQr) {

        if (isOnEditor == 1) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(cet_search.getWindowToken(), 0);
        }
        keywork = search;
        if (keywork.trim().equals("")) {
            keywork = null;
        }
        if (delayRunSearch != null) {
            mMyHandler.removeCallbacks(delayRunSearch);
        }
        mMyHandler.postDelayed(delayRunSearch, 500);
    }


}
