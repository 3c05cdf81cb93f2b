package cn.dradafen.base.hd.order;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemProperties;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.good.adapter.HorizontalListViewAdapter;
import cn.dradafen.base.hd.main.adapter.AbsCommonAdapter;
import cn.dradafen.base.hd.order.adapter.AddGoodsItemAllAdapter;
import cn.dradafen.base.hd.widget.dialog.PopDialogGridview;
import cn.dradafen.base.modle.GoodDefaultSave;
import cn.dradafen.base.modle.GvDate;
import cn.dradafen.base.modle.InventoryDate;
import cn.dradafen.base.modle.InventoryDateDetail;
import cn.dradafen.base.modle.InventoryItemData;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.PicUpLoad;
import cn.dradafen.base.modle.ProColors;
import cn.dradafen.base.modle.ProInfo;
import cn.dradafen.base.modle.ProSizes;
import cn.dradafen.base.modle.ProStoreInfoV;
import cn.dradafen.base.modle.ScanCodeOrder;
import cn.dradafen.base.modle.SkuEntity;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.BeanCloneUtil;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolSql;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.widget.SyncHorizontalScrollView;
import cn.dradafen.base.widget.listview.GridViewInListView;
import cn.dradafen.base.widget.listview.ListViewInScrollView;
import cn.dradafen.label.R;
import com.project.ls.IScanInterface;
import java.util.ArrayList;

public class AddGoodsActivity extends BaseActivity implements AddGoodsItemAllAdapter.OnClickListener {

    private ArrayList<SkuEntity> colors;

    private InventoryDate inventoryDate;
    private InventoryDate inventoryDateSource, inventoryDateEditor, inventoryDateReserveInfo;
    private ArrayList<ProSizes> proSizes;
    private ArrayList<ProColors> proColorses;
    private ArrayList<InventoryItemData> colorSizes;
    /**
     * 详情集合
     */
    private ArrayList<InventoryDateDetail> details;

    private InventoryDateDetail inventoryDateDetail;

    private boolean isAddNum = false;
    private boolean ishistoryprice;

    private HorizontalListViewAdapter horizontalAdapter;
    private AbsCommonAdapter<ProColors> mLeftAdapter;
    private AbsCommonAdapter<ProColors> mRightAdapter;

    private ArrayList<String> arrayListSelect = new ArrayList<>();
    private long price = 0;
    private int colorSelector = 0;
    private int rebate = 100;

    private String reserveguid, specialinfo = "", currentlguid;
    private int position = -1;

    private String configValue = "尺码级", productUnit, packageUnit;

    private boolean product_edit;

    private boolean selectNoColor = false;

    private GoodDefaultSave goodDefaultSave = null;
    private boolean isOffline;

    private String url = "";

    private ProInfo goodsinfo;

    private ArrayList<GvDate> mlist;
    private int onac = 0;
    private boolean ishistory = false;
    private ProStoreInfoV proStoreInfoV = null;
    private ScanCodeOrder scanCodeOrder = null;
    private boolean isplay = false;
    private MediaPlayer mediaPlayerRecede = null;
    private MediaPlayer mediaPlayerplus = null;
    private MediaPlayer mediaPlayerFaile;
    private boolean isclevel = false;
    private String num = "0";
    private PicUpLoad picUpLoad;
    private int packagecount = 1;
    private int packagecountUp = 1;
    private String clevel = "[]";
    private String pricedeafault = "输入值";
    private boolean isConn = false;
    private int netType = 0;

    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 0:
                    barcodeAll(etcode);
                    break;
                case 1:
                    ProStoreInfo_v2();
                    break;
                case 2:
                    PicUpLoadsave();
                    break;
                case 3:
                    LevelList();
                    break;
            }
        }
    };
    private ToolSql toolSql = null;
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            if (toolSql.isComplete()) {


                if (delayRun != null && mMyHandler != null) {
                    mMyHandler.removeCallbacks(delayRun);
                }
                if (mMyHandler != null) {
                    mMyHandler.sendEmptyMessage(2);
                }
            } else {
                if (mMyHandler != null) {
                    mMyHandler.postDelayed(delayRun, 500);

                }
            }
        }
    };

    private int allpie = 1;
    private String imageFilePath;
    private TextView textView;


    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_pricechange)
    ImageView iv_pricechange;
    @BindView(R.id.iv_price)
    ImageView iv_price;
    @BindView(R.id.tv_sizecolorname)
    TextView tv_sizecolorname;
    @BindView(R.id.iv_add_num)
    ImageView iv_add_num;
    @BindView(R.id.iv_er)
    ImageView iv_er;
    @BindView(R.id.tv_recede)
    TextView tvRecede;
    @BindView(R.id.tv_page)
    TextView tv_page;
    @BindView(R.id.tv_page2)
    TextView tv_page2;
    @BindView(R.id.ll_package)
    LinearLayout ll_package;
    @BindView(R.id.tv_packagecount)
    TextView tv_packagecount;
    @BindView(R.id.tv_show_stock)
    TextView tv_show_stock;
    @BindView(R.id.tv_er)
    TextView tv_er;
    @BindView(R.id.tv_jian)
    TextView tv_jian;
    @BindView(R.id.tv_jl)
    TextView tv_jl;
    @BindView(R.id.grid_view)
    GridViewInListView listView;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_right_btn)
    ImageView tvRightBtn;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.ll_amount)
    LinearLayout llAmount;
    TextView tvAmount;
    @BindView(R.id.rhsv_content)
    SyncHorizontalScrollView contentHorsv;
    @BindView(R.id.exp_lv_in)
    ListViewInScrollView explvIn;
    @BindView(R.id.ll_request_blue)
    TextView llRequstBlue;
    @BindView(R.id.tv_pro_num)
    TextView tv_pro_num;
    @BindView(R.id.tv_num_all)
    TextView tv_num_all;
    @BindView(R.id.tv_amout_all)
    TextView tv_amout_all;
    @BindView(R.id.ll_show_price)
    LinearLayout ll_show_price;

    @BindView(R.id.tv_pricename)
    TextView tv_pricename;
    @BindView(R.id.ll_tgb)
    LinearLayout ll_tgb;
    @BindView(R.id.ll_show_tgb)
    LinearLayout ll_show_tgb;
    @BindView(R.id.ll_show_tgb2)
    LinearLayout ll_show_tgb2;
    LinearLayout ll_size;
    LinearLayout ll_size2;
    @BindView(R.id.tv_add2)
    TextView tvAdd2;
    @BindView(R.id.tv_add_num2)
    TextView tvAddNum2;
    @BindView(R.id.include_size_lever)
    View include_size_lever;
    @BindView(R.id.include_sizemore)
    View include_sizemore;
    @BindView(R.id.tv_recede2)
    TextView tvRecede2;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_add_num)
    TextView tvAddNum;
    @BindView(R.id.tv_editor)
    TextView tv_editor;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.iv_oval)
    ImageView ivOval;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.bottom)
    View bottom;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.leftListView)
    ListViewInScrollView leftListView;
    @BindView(R.id.rightListView)
    ListViewInScrollView rightListView;
    String etcode;
    private boolean isPackege = false;

    private MyHandler mMyHandler;
    int recedenum = 0;
    int size = 0;
    private ArrayList<String> stringlist = null;
    private ArrayList<String> stringDatelist = null;
    private ArrayList<String> mlist2;
    private ArrayList<String> mlist3;
    private PopDialogGridview ppMenuView = null;
    private ArrayList<InventoryItemData> inventoryItemDatas2;
    private ArrayList<InventoryItemData> inventoryItemDatas2all;
    private ArrayList<InventoryItemData> detailsInventoryItemDataback = null;
    private int typeItem;
    private AddGoodsItemAllAdapter addGoodsItemAdapter;
    private boolean shownum = true;
    private String type;
    private boolean erwei = false;
    int pack = 1;
    private AddGoodsActivity activity;

    public static void start(Activity activity, String pguid) {
        Intent intent = new Intent(activity, AddGoodsActivity.class);
        intent.putExtra("goods", pguid);

        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        if(MyApplication.getInstance().activityTop()!=null){

            if(!(MyApplication.getInstance().activityTop() instanceof AddGoodsActivity)){
                activity.startActivityForResult(intent, 70);

            }
        }else {
            activity.startActivityForResult(intent, 70);

        }

    }

    public static void start(Activity activity, String pguid, int ordertype) {
        Intent intent = new Intent(activity, AddGoodsActivity.class);
        intent.putExtra("goods", pguid);
        intent.putExtra("ordertype", ordertype);

        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        if(MyApplication.getInstance().activityTop()!=null){

            if(!(MyApplication.getInstance().activityTop() instanceof AddGoodsActivity)){
                activity.startActivityForResult(intent, 70);

            }
        }else {
            activity.startActivityForResult(intent, 70);

        }

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        tv_jl.setVisibility(View.VISIBLE);
        shownum = true;
        this.activity = this;
        mMyHandler = new MyHandler();
        pricedeafault = ToolString.getInstance().pricedeafault();
        goodDefaultSave = ToolString.getInstance().getGoodDefaultSave();
        if (goodDefaultSave == null) {
            goodDefaultSave = new GoodDefaultSave();
            goodDefaultSave.setPguid("00000000-0000-0000-0000-000000000000");
        }
        product_edit = permisstionsUtils.getPermissions("product_edit");

        type = getIntent().getStringExtra("goods");

        inventoryDate = ToolGson.getInstance().jsonToBean(ToolFile.getRead(phone +
                "order"), InventoryDate.class);
        tv_editor.setText("销售价");
        if (inventoryDate != null) {
            erwei = ToolFile.getBoolean(phone +
                    "erwei", true);
            inventoryDateSource = BeanCloneUtil.getInstance().cloneTo(inventoryDate);

            this.reserveguid = inventoryDate == null ? null : inventoryDate.getReserveguid();
            if (reserveguid == null || reserveguid.trim().equals("00000000-0000-0000-0000-000000000000")
                    || reserveguid.trim().equals("")) {
                reserveguid = null;
                inventoryDateReserveInfo = null;

            } else {
                tv_show_stock.setText("库/未");
                inventoryDateReserveInfo = ToolGson.getInstance().jsonToBean(ToolFile.getRead(phone+
                        "reserinfo"), InventoryDate.class);

            }


            rebate = inventoryDate.getClientrebate();
            if (rebate == 0) {
                rebate = 100;
                inventoryDate.setClientrebate(100);
            }else if(goodDefaultSave!=null&&goodDefaultSave.getPguid()!=null&&type!=null&&goodDefaultSave.getPguid().equals(type)){
                rebate = 100;
            }


            ArrayList<SkuEntity> colors = new ArrayList<>();
            int count = 4;
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //横屏
                count = 8;
            } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                //竖屏
                count = 4;
            }

            listView.setNumColumns(count);
            horizontalAdapter = new HorizontalListViewAdapter(colors, activity);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    onClickHorizontalListView(position);
                }
            });
            listView.setAdapter(horizontalAdapter);

            ArrayList<InventoryItemData> dates = new ArrayList<InventoryItemData>();
            addGoodsItemAdapter = new AddGoodsItemAllAdapter(activity, dates,
                    this);
            addGoodsItemAdapter.setSource(1, reserveguid);
            explvIn.setAdapter(addGoodsItemAdapter);

            //获取详情集合
            details = inventoryDate.getDetails();
            if (details == null) {
                tv_pro_num.setText("0");
            } else {
                tv_pro_num.setText("" + details.size());
            }

        }
        isplay = ToolString.getInstance().printAddRecede() == 1 ? true : false;
        mediaPlayerRecede = MediaPlayer.create(activity, R.raw.recede);
        mediaPlayerplus = MediaPlayer.create(activity, R.raw.plus);
        String brand = SystemProperties.get("ro.product.brand");
        SystemProperties.get("ro.product.model");
        if (brand != null && brand.equals("SUNMI")) {
            bindScannerService();
            registerReceiver();
        }
    }

    private IScanInterface scanInterface;

    // 连接Scanner服务
    private void bindScannerService() {
        conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                scanInterface = IScanInterface.Stub.asInterface(service);
                isConn = true;
                Log.i("setting", "Scanner Service Connected!");
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                isConn = false;
                scanInterface = null;
            }
        };
        Intent intent = new Intent();
        intent.setPackage("com.sunmi.scanner");
        intent.setAction("com.sunmi.scanner.IScanInterface");
        bindService(intent, conn, BIND_AUTO_CREATE);
    }

    private ServiceConnection conn;


    public void onClickHorizontalListView(int position) {
        if (position < horizontalAdapter.getCount()) {
            ArrayList<SkuEntity> colors = horizontalAdapter.getT();
            SkuEntity sku = colors.get(position);

            if (!isAddNum) {

                if (!sku.isFlag()) {
                    colors.get(colorSelector).setFlag(false);
                    colors.get(position).setFlag(true);
                }
                colorSelector = position;
                arrayListSelect = new ArrayList<>();
                arrayListSelect.add("" + colorSelector);

                show(colors);


            } else {

                boolean flag = sku.isFlag();
                sku.setFlag(!flag);
                if (sku.isFlag()) {

                    if (arrayListSelect.size() == 0) {
                        colorSelector = position;
                        arrayListSelect = new ArrayList<>();
                        arrayListSelect.add("" + colorSelector);

                        show(colors);
                    } else {
                        arrayListSelect.add("" + position);
                    }

                } else {

                    if (arrayListSelect.size() == 1) {
                        sku.setFlag(flag);
                    } else {
                        arrayListSelect.remove("" + position);

                    }
                    if (arrayListSelect.size() == 1) {
                        colorSelector = Integer.parseInt(arrayListSelect.get(0));

                        show(colors);

                    }

                }

                horizontalAdapter.updateListView(colors);
            }

        }

    }

    private void show(ArrayList<SkuEntity> colors) {
        //更新尺码
        inventoryItemDatas2 = getdata2();
        addGoodsItemAdapter.updateListView(inventoryItemDatas2);
        horizontalAdapter.updateListView(colors);
        showPic(colors, colorSelector);

    }

    public ArrayList<InventoryItemData> getdata2() {
        ArrayList<InventoryItemData> inventoryItemData = addGoodsItemAdapter.getT();
        if (inventoryItemData != null) {
            inventoryItemData.clear();
        } else {
            inventoryItemData = new ArrayList<>();
        }
        ArrayList<SkuEntity> colors = horizontalAdapter.getT();
        for (int i = 0; i < inventoryItemDatas2all.size(); i++) {
//左边的颜色

            if (inventoryItemDatas2all.get(i).getColorguid().equals(colors.get(colorSelector).getColorguid())) {
//右面的尺码

                inventoryItemData.add(inventoryItemDatas2all.get(i));
            }
        }
        return inventoryItemData;
    }

    private BroadcastReceiver receiver;
    private static final String ACTION_DATA_CODE_RECEIVED = "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED";
    private static final String DATA = "data";
    private static final String SOURCE = "source_byte";

    private void registerReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String data = intent.getStringExtra(DATA);
                if (context instanceof AddGoodsActivity) {
                    if (data != null && !data.isEmpty()) {
                        saomiaocode(data);
                    }
                }

            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_DATA_CODE_RECEIVED);
        registerReceiver(receiver, filter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (conn != null) {
            unbindService(conn);
        }

    }

    private void saomiaocode(String result) {
        if (ToolString.getInstance().valueSaomiao().trim().equals("标签码")) {
            barcodeAll(result);
        }

    }

    private void barcodeAll(String result) {
        etcode = result;
        if (!result.equals("http://weixin.qq.com/r/oUQRCT7EXGMjrXpq9xGz")) {
            RetrofitManager.getInstance()
                    .toSubscribe(RetrofitManager.getInstance().getApiService(api2).ScanCodeOrder
                            (result, inventoryDate.getClientguid() == null ?
                                    "00000000-0000-0000-0000-000000000000" : inventoryDate.getClientguid(),
                                    inventoryDate.getLguid() ==
                                            null ? "00000000-0000-0000-0000-000000000000" : inventoryDate.getLguid(), "1", inventoryDate.getSguid(), true)
                            .map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ScanCodeOrder>>() {
                        @Override
                        public void onNext(GlobalResponse<ScanCodeOrder> response) {
                            if (response.code == 1011) {
                                netType = 0;
                                LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                                new ToolLogin(null, 2, callBack).jump(loginPost, 0);

                            } else if (response.code == 0) {
                                scanCodeOrder = response.data;
                                if (scanCodeOrder == null) {
                                    ToolDialog.dialogShow(activity, "系统中没有该标签码");
                                    return;
                                }
                                scanCodeOrder.setCode(etcode);
                                sourceScan();
                                return;
                            } else {

                                if (isplay) {
                                    MediaPlayer mediaPlayerFaile = MediaPlayer.create(activity, R.raw.fail);
                                    mediaPlayerFaile.start();

                                }

                                String msg = response.message;
                                String codespoint = api2 + "LBLabel/ScanCodeOrder 返回错误信息 ：" + msg + "(" + response.code + ")";
                                if (response.code == 358) {
                                    ToolDialog.dialogShowRed(activity, response.code, msg, etcode, codespoint, 79831);
                                } else {
                                    ToolDialog.dialogShow(activity, response.code, msg, codespoint, 79831);
                                }


                            }

                        }
                    }, activity, false, api2 + "LBLabel/ScanCodeOrder "));
        }
    }

}
