/*
 * Screen for counting the stock of one product, one row per color and size, and saving the counts
 * as an order. Startup runs initView, which builds the empty order header and the adapters, then
 * doBusiness, which waits on ToolSql and loads the product with its colors and sizes from the
 * local database. It then asks the server for current stock per color and size and, on a
 * background thread, turns the color-by-size grid into the colorSizes rows before showing them on
 * the main thread. colorSizes is the master list. The row adapter shows either that list or the
 * same objects filtered to the selected color, so edits made through either land in colorSizes. An
 * on-screen keypad writes into whichever quantity box etCurrent points at, and saving sends the
 * counted rows through OrderSave, finishing with RESULT_OK on success.
 */
package cn.dradafen.base.hd.order;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.good.adapter.HorizontalListViewAdapter;
import cn.dradafen.base.hd.order.adapter.AddGoodsItemAllAdapter;
import cn.dradafen.base.widget.dialog.KeyboardViewDialog;
import cn.dradafen.base.modle.DaoSession;
import cn.dradafen.base.modle.GoodDefaultSave;
import cn.dradafen.base.modle.Goodsinfo;
import cn.dradafen.base.modle.GoodsinfoDao;
import cn.dradafen.base.modle.InventoryDate;
import cn.dradafen.base.modle.InventoryDateDetail;
import cn.dradafen.base.modle.InventoryItemData;
import cn.dradafen.base.modle.ProColors;
import cn.dradafen.base.modle.ProInfo;
import cn.dradafen.base.modle.ProSizes;
import cn.dradafen.base.modle.ProStoreInfo;
import cn.dradafen.base.modle.ProStoreInfoV;
import cn.dradafen.base.modle.Sku;
import cn.dradafen.base.modle.SkuEntity;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolSql;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.widget.listview.GridViewInListView;
import cn.dradafen.label.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

//进销存单据
public class BuyOrderActivity extends BaseActivity {

    /**
     * Rows of per-size quantities, backed by addGoodsItemAdapter.
     */
    ListView explvIn;
    /**
     * Shows the running total built by allNum, in red when that total is negative.
     */
    TextView tv_all;
    /**
     * Horizontal strip of colors backed by horizontalAdapter; the selected index is colorSelector.
     */
    GridViewInListView listView;

    TextView tvCenter;
    Toolbar toolbar;
    TextView tv_sizecolorname;
    TextView tv_show_stock;
    TextView tv_editor;
    TextView tvRecede;
    TextView tv_add_num;
    TextView tvAdd;
    TextView tv_page;
    LinearLayout ll_size;

    TextView tvAll;
    TextView tvRecede2;
    TextView tvAddNum2;
    TextView tvAdd2;
    TextView tv_page2;
    LinearLayout ll_size2;//颜色规格布局
    LinearLayout ll_morecolor2;

    /**
     * Rows currently shown when there are several colors and sizes. These are the same objects as
     * in colorSizes, filtered to the selected color.
     */
    private ArrayList<InventoryItemData> inventoryItemDatas2;
    private ToolSql toolSql;

    private InventoryDate inventoryDate;

    private InventoryDateDetail inventoryDateDetail;
    private BuyOrderActivity activity;
    /**
     * Master list with one row per color and size in color-major order, built by soucreChange.
     * Totals, saving and every count change read or write it.
     */
    private ArrayList<InventoryItemData> colorSizes;
    private GoodDefaultSave goodDefaultSave;
    private ProStoreInfoV proStoreInfoV;
    private String pricedeafault;
    private String currentlguid;
    private boolean ishistoryprice;
    private boolean isclevel = false;//启用客户等级
    private int rebate;//折扣率
    /**
     * Blink phase of the selected quantity box, cycling through 1, 2 and 0 every 500 ms.
     */
    private int isback = 0;
    /**
     * Set to 2 whenever a quantity box is selected for keypad entry. source applies typed text
     * only in this mode, and edit uses it to choose the background restored on the previously
     * selected box.
     */
    private int isrecylview = 0;
    private boolean shownum = true;
    /**
     * Index of the row whose box is being edited; source matches it against the row box's tag.
     */
    private int pos = -1;
    private int chirlpos = -1;
    /**
     * While false, keys append to text; when true, a digit or delete replaces it.
     */
    private boolean isfirst = false;

    /**
     * 音效
     */
    private boolean isplay = false;
    private MediaPlayer mediaPlayerRecede = null;
    private MediaPlayer mediaPlayerplus = null;
    private ProInfo goodsinfo;

    private String supplierguid = null;//供应商
    private String type;
    private String reserveguid;
    private ArrayList<ProColors> proColorses;
    private ArrayList<ProSizes> proSizes;
    private String pguid;
    //订单类型(0:零售；1:批发；2:采购；3:盘点)
    private int ordertype = 3;
    /**
     * ordertype stays 3 and decides whether breakqty is written. orderType is reset to 3 in
     * initView and is the value sent in the stock and save requests.
     */
    private int orderType = 3;


    /**
     * Characters typed on the keypad for the selected box. source parses them into a count after
     * each key.
     */
    private String text;
    /**
     * Index into colors of the selected color; 0 selects the first color before any tap.
     */
    private int colorSelector = 0;//点击颜色选择
    /**
     * Quantity box the keypad writes to. It stays null until showview selects the header box.
     */
    private TextView etCurrent;
    private HorizontalListViewAdapter horizontalAdapter;
    private ArrayList<SkuEntity> colors;
    private AddGoodsItemAllAdapter addGoodsItemAdapter;
    private ArrayList<String> mlist2;



    /**
     * Bound to the looper of the thread creating the activity, which is the main thread for an
     * activity, so blink steps and reloads touch views on that thread.
     */
    private Handler mMyHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Log.e("------" + msg.what, Thread.currentThread().getName());
            switch (msg.what) {
                case 2://数据初始化
                    // Message 2 re-enters initDate, which restarts the wait on ToolSql.
                    initDate();
                    break;

                case 10://光标闪烁
                    if (etCurrent == null)return false;
                    // isback steps 1, 2, 0, which shows a red line, a white line, then the plain
                    // line, so the box flashes while it is selected.
                    isback = isback + 1;
                    isback %= 3;
                    etCurrent.setBackgroundResource(isback == 0 ? R.drawable.bg_white_line_0 : isback == 2 ? R.drawable.bg_white_line_white_0 : R.drawable.bg_line_red);
                    // Reposts itself every 500 ms. edit and addnumview stop the loop with
                    // removeMessages(10), and destroy nulls the handler so a late message does not
                    // repost.
                    if (mMyHandler != null) {
                        mMyHandler.sendEmptyMessageDelayed(10, 500);
                    }
                    break;
            }

            return false;
        }
    });

    /**
     * Recomputes totals over every row in colorSizes, not just the shown ones. Each row's amount
     * becomes quantity times price, and the sums go into inventoryDateDetail and tv_all. Prices
     * are in thousandths, so 3 pieces at 12500 give 37500, that is 37.5. Needs
     * inventoryDateDetail, which initDatenet creates.
     */
    private void allNum() {
        int quantity = 0;
        long amount = 0;
        if (colorSizes != null){
            int size = colorSizes.size();
            for (int i = 0; i < size; i++) {
                //总数量
                quantity = (int) (quantity + colorSizes.get(i).getQuantity());
                colorSizes.get(i).setAmount(colorSizes.get(i).getQuantity() * colorSizes.get(i).getPrice()); //总金额
                amount += colorSizes.get(i).getAmount();
                if (colorSizes.get(i).isReturngoods()) {
                    colorSizes.get(i).getQuantity();
                }
            }
        }
        inventoryDateDetail.setAmount(amount);
        inventoryDateDetail.setQuantity(quantity);
        // The unit falls back to 件 until the product has loaded.
        String unit = goodsinfo != null ? goodsinfo.getSunit() : "件";
        if (quantity<0)
            tv_all.setTextColor(getResources().getColor(R.color.red));
        else
            tv_all.setTextColor(getResources().getColor(R.color.colorF08356));
        tv_all.setText("已选" + quantity + unit);
    }

    /**
     * Releases both sound players and drops pending handler messages, which also ends the blink
     * loop, then clears state. Nulling toolSql also stops delayRunSql from polling again.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (mediaPlayerplus != null) {
            mediaPlayerplus.release();
            mediaPlayerplus = null;
        }
        if (mediaPlayerRecede != null) {
            mediaPlayerRecede.release();
            mediaPlayerRecede = null;
        }
        if (mMyHandler != null) {
            mMyHandler.removeCallbacksAndMessages(null);
            mMyHandler = null;
        }
        if (addGoodsItemAdapter != null) {
            addGoodsItemAdapter.clearall();
            addGoodsItemAdapter = null;
        }
        toolSql = null;
        inventoryDate = null;
        goodsinfo = null;
        inventoryDateDetail = null;
        colorSizes = null;
        type = null;
        rebate = 0;
        inventoryDate = null;
        inventoryDateDetail = null;
        colorSizes = null;
        goodDefaultSave = null;
        activity = null;
        proStoreInfoV = null;
        pricedeafault = null;
        currentlguid = null;
        isclevel = false;
        proSizes = null;
        proColorses = null;
    }

    /**
     * Each start overload launches only when the app's recorded top activity is not already this
     * screen, so repeated taps do not stack copies. The result returns to the caller under
     * orderrequestcode.
     */
    public static void start(Fragment context, String pguid,String supplierguid, int orderrequestcode) {
        Activity activity = context.getActivity();
        Intent intent = new Intent();
        intent.setClass(activity, BuyOrderActivity.class);
        // This overload fixes ordertype 2 and passes the supplier guid.
        intent.putExtra("ordertype", 2);
        intent.putExtra("supplierguid", supplierguid);
        intent.putExtra("pguid", pguid);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof BuyOrderActivity)) {
            context.startActivityForResult(intent, orderrequestcode);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);//关闭效果
        }
    }

    public static void start(Fragment context, String name,String pguid, int ordertype, int orderrequestcode) {
        Activity activity = context.getActivity();
        Intent intent = new Intent();
        intent.setClass(activity, BuyOrderActivity.class);
        intent.putExtra("ordertype", ordertype);
        intent.putExtra("name", name);
        intent.putExtra("pguid", pguid);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof BuyOrderActivity)) {
            context.startActivityForResult(intent, orderrequestcode);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);//关闭效果
        }
    }
    /**
     * In this overload and the next, the name argument travels as the pguid extra, which initView
     * reads as the product guid.
     */
    public static void start(Activity context, String name, int ordertype, Goodsinfo goodsinfo, int orderrequestcode) {
        Activity activity = context;
        Intent intent = new Intent();
        intent.setClass(activity, BuyOrderActivity.class);
        intent.putExtra("ordertype", ordertype);
        intent.putExtra("pguid", name);
        intent.putExtra("goodsinfo", goodsinfo);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof BuyOrderActivity)) {
           context.startActivityForResult(intent, orderrequestcode);
           activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);//关闭效果
        }
    }
    public static void start(Fragment context, String name, int ordertype, Goodsinfo goodsinfo, int orderrequestcode) {
        Activity activity = context.getActivity();
        Intent intent = new Intent();
        intent.setClass(activity, BuyOrderActivity.class);
        intent.putExtra("ordertype", ordertype);
        intent.putExtra("pguid", name);
        intent.putExtra("goodsinfo", goodsinfo);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof BuyOrderActivity)) {
            context.startActivityForResult(intent, orderrequestcode);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);//关闭效果
        }
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_buyorderhd;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    /**
     * Runs before doBusiness. phone must be read before newInventdate, which uses it as a key
     * prefix, and adapter2 needs the bound list views. orderType is forced to 3 whatever ordertype
     * the intent carried.
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        orderType = 3;
        activity = this;
        pguid = getIntent().getStringExtra("pguid");
        phone = ToolFile.getString("sp_user_name");
        newInventdate();
        tvCenter.setText(getIntent().getStringExtra("name") + " 库存调整");

        isplay = ToolString.getInstance().printAddRecede() == 1;//是否有声音
        goodDefaultSave = ToolString.getInstance().getGoodDefaultSave();
        adapter2();
        // A missing saved default is replaced by a fresh one with a fixed pguid, so later reads of
        // goodDefaultSave find an object.
        if (goodDefaultSave == null) {
            goodDefaultSave = new GoodDefaultSave();
            goodDefaultSave.setPguid("00000000-0000-0000-0000-000000000000");
        }

    }

    @Override
    public void doBusiness() {
        initDate();
    }


    @Override
    public int setMenuResId() {
        return 0;
    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // back runs on the key-down event only; the matching up event is still consumed by the
        // return below without acting.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            back();
        }
        // Only back is consumed; other keys go to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    //返回
    private void back() {
        // Leaves with RESULT_OK and an empty intent without saving anything.
        Intent intent = new Intent();
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }


    /**
     * Builds an empty order header from values stored per user. The ToolFile keys are the
     * logged-in phone followed by a suffix such as cguid or sname. Discounts start at 100 and
     * amounts at 0, and details starts as an empty list.
     */
    private void newInventdate() {
        String uname = ToolFile.getString(phone + "uname");
        inventoryDate = new InventoryDate();

        inventoryDate.setName(null);
        inventoryDate.setMobile(null);
        String cguid = ToolFile.getString(phone + "cguid");
        inventoryDate.setCguid(cguid);
        inventoryDate.setOrdertype(ordertype);//盘点
        inventoryDate.setUpid(0); //换货前的货单id
        inventoryDate.setConsumptionamount(0);//消费获得金额
        inventoryDate.setConsumptionintegral(0);// 消费获得积分
        inventoryDate.setClientrebate(100);//客户折扣率
        inventoryDate.setRebate(100);
        inventoryDate.setChecktype(0);
        inventoryDate.setOrderno(null);
        inventoryDate.setClientname(null);//客户名称
        inventoryDate.setClientguid(null);//客户guid
        inventoryDate.setSguid(null);
        inventoryDate.setSname(null);
        inventoryDate.setDetails(null);//商品列表
        inventoryDate.setSmallamount(0);//抹零金额
        inventoryDate.setOrderdate(null);
        inventoryDate.setSalesname(uname);
        inventoryDate.setSalemobile(phone);
        inventoryDate.setRemark("");
        inventoryDate.setPays(null);//支付方式列表
        inventoryDate.setDetails(new ArrayList<InventoryDateDetail>());
        inventoryDate.setEditlguid(null);
        String sname = ToolFile.getString(phone + "sname");//门店名称
        String sguid = ToolFile.getString(phone + "sguid");//门店guid
        // When the stored sguid equals the fixed zero guid, the store name and guid stay null
        // instead.
        if (!sguid.equals("00000000-0000-0000-0000-000000000000")) {
            inventoryDate.setSname(sname);
            inventoryDate.setSguid(sguid);
        } else {
            inventoryDate.setSname(null);
            inventoryDate.setSguid(null);
        }

    }


    /**
     * Called after a color tap. It re-filters the rows to the newly selected color and redraws the
     * strip with the updated flags.
     */
    private void show(ArrayList<SkuEntity> mlist) {
        inventoryItemDatas2 = getdata2();
        addGoodsItemAdapter.updateListView(inventoryItemDatas2);
        horizontalAdapter.updateListView(mlist);
    }

    //+音效
    private void plus() {
        // The player is created on first use and reused for later taps until destroy releases it.
        // Nothing plays when the sound setting read in initView is off.
        if (isplay) {
            if (mediaPlayerplus == null)
                mediaPlayerplus = MediaPlayer.create(activity, R.raw.plus);
            mediaPlayerplus.start();
        }
    }

    //-音效
    private void recedeMed() {
        if (isplay) {
            if (mediaPlayerRecede == null)
                mediaPlayerRecede = MediaPlayer.create(activity, R.raw.recede);
            mediaPlayerRecede.start();
        }
    }


    /**
     * 颜色规格得适配器
     */
    private void adapter2() {
        // Both adapters start empty and showview fills them once stock has loaded, so taps before
        // that reach empty lists.
        ArrayList<SkuEntity> mlist = new ArrayList<>();
        horizontalAdapter = new HorizontalListViewAdapter(mlist, activity);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only one color carries the selected flag: the old selection is cleared before
                // the tapped one is set. Tapping the color that is already selected skips this and
                // only refreshes.
                if (position < horizontalAdapter.getCount()) {
                    ArrayList<SkuEntity> items = horizontalAdapter.getT();
                    if (!items.get(position).isFlag() && colorSelector != -1) {
                        items.get(colorSelector).setFlag(false);
                        items.get(position).setFlag(true);
                    }
                    // Clearing text makes the next digit start a new number instead of appending
                    // to one typed for the previous color.
                    text = "";
                    colorSelector = position;
                    show(items);
                }
            }
        });
        listView.setAdapter(horizontalAdapter);

        ArrayList<InventoryItemData> mlist2 = new ArrayList<>();
        addGoodsItemAdapter = new AddGoodsItemAllAdapter(activity, mlist2, new AddGoodsItemAllAdapter.OnClickListener() {
            @Override
            public void onClickRecede(int position) {
                // The row buttons change one row by one. position indexes the shown rows, and
                // changgeqan maps it back into colorSizes.
                recedeMed();
                addItmenum(-1, position);

            }

            @Override
            public void onClickAdd(int position) {
                plus();
                addItmenum(1, position);

            }

            @Override
            public void onClick3(TextView tv_quantity, int position) {
                // Selects the tapped row's quantity box for keypad entry. pos is updated only once
                // some box has been selected, which showview ensures after loading.
                if (colorSizes!=null && position < colorSizes.size()){
                    if (etCurrent != null) {
                        pos = position;
                    }
                    isrecylview = 2;
                    edit(tv_quantity, 0);
                }
            }

            @Override
            public void onClickChange(int groupPosition) {
                // Price editing stops when the saved default guid equals type. inventoryDate and
                // the sellorder_cannoteditprice permission are checked next.
                if (goodDefaultSave != null && goodDefaultSave.getPguid() != null && type != null && goodDefaultSave.getPguid().equals(type)) {
                    return;
                }
                if (inventoryDate == null) {
                    return;
                }
                if (permisstionsUtils.getPermissions("sellorder_cannoteditprice")) {
                    ToolDialog.dialogShow(activity, "没有权限");
                    return;

                }
                if (addGoodsItemAdapter == null||groupPosition >= addGoodsItemAdapter.getCount()) {
                    return;
                }
                ArrayList<InventoryItemData> list = addGoodsItemAdapter.getT();
                // Prices are stored in thousandths and shown divided by 1000. The original price
                // is baseprice plus clientprice plus skuprice, so 100000 + 0 + 5000 is passed to
                // format as 105.0.
                KeyboardViewDialog dialog = new KeyboardViewDialog(activity, ToolString.getInstance().format(list.get(groupPosition).getPrice() / 1000.0) + "",
                        "原价: " + ToolString.getInstance().format((list.get(groupPosition).getBaseprice() + list.get(groupPosition).getClientprice() + list.get(groupPosition).getSkuprice()) / 1000.0));
                dialog.setCanceledOnTouchOutside(true);
                dialog.setTitleText("原价: " + ToolString.getInstance().format((list.get(groupPosition).getBaseprice() + list.get(groupPosition).getClientprice() + list.get(groupPosition).getSkuprice()) / 1000.0));
                dialog.setShow("恢复原价");
                dialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();
                        String price = dialog.getText();
                        // The typed text is parsed and stored on the shown row. That row object is
                        // also in colorSizes, so the totals see the new price.
                        sourceClickChange(price, groupPosition);
                    }
                }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();
                    }
                }).setOkClickListener2(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();
                        if (colorSizes != null) {
                            // The restore button sets the price back to the same three-part sum
                            // the dialog showed as the original.
                            list.get(groupPosition).setPrice(list.get(groupPosition).getBaseprice() + list.get(groupPosition).getSkuprice() + list.get(groupPosition).getClientprice());
                            adapternotify();
                        }
                    }
                }).setTop(true, true, 4, false);
                dialog.show();
            }
        });
        addGoodsItemAdapter.isprice = true;
        explvIn.setAdapter(addGoodsItemAdapter);
    }


    //单品加减数量
    private void addItmenum(int num, int position) {
        // Relative change of one row: changgeqan adds num to its piececount, then adapternotify
        // refreshes totals and lists. A position of -1 is ignored.
        if (position == -1)return;
        if (addGoodsItemAdapter != null) {
            addGoodsItemAdapter.ispackagecount();
        }
        goodsinfo.getPackagecount();
        if (colorSizes != null && position < colorSizes.size()) {
            changgeqan(position, num, 0);
        }
        adapternotify();


    }

    //商品改价
    private void sourceClickChange(String price, int position) {
        // Empty or non-numeric text parses as 0, so confirming an empty dialog sets the price to
        // 0. Negative values are rejected with a dialog and leave the price unchanged.
        if (position == -1) return;
        if (colorSizes != null && position < colorSizes.size()) {
            double m = 0;
            if (price != null && !price.equals("") && ToolString.getInstance().isrealNumber(price)) {
                m = ToolString.getInstance().number(price);
            }
            if (m < 0) {
                ToolDialog.dialig(activity, "输入价格不能为负数");
                return;
            }
            // Stored in thousandths, rounded, so "12.3456" becomes 12346.
            if (colorSizes!=null) addGoodsItemAdapter.getT().get(position).setPrice((int) Math.round(m * 1000));
            adapternotify();

        }
    }


    /**
     * 点击加减法后刷新data
     */
    private void adapternotify() {
        // allNum runs first, so the total updates even before colors exist. With at most one
        // color, or one size in the first color, the row list is colorSizes itself. Otherwise the
        // rows are re-filtered to the selected color, that color's total is recomputed and the
        // strip is redrawn.
        allNum();
        if (colors == null ) return;
        if (addGoodsItemAdapter == null) {
            return;
        }
        if (colors.size() == 0 || colors.size() == 1 || colors.get(0).getSizes().size() == 1) {
            addGoodsItemAdapter.updateListView(colorSizes);
            return;
        }
        inventoryItemDatas2 = getdata2();
        addGoodsItemAdapter.updateListView(inventoryItemDatas2);
        getColorNum2(colors, colorSizes);
        update(colors);
    }


    //选中当前编辑的数量框并开始闪烁
    private void edit(View v, int what2) {
        // Restores the previous box's background and stops its blink before moving the selection,
        // so only one box blinks at a time.
        if (etCurrent != null) {
            if (isrecylview == 2) {
                etCurrent.setBackgroundResource(R.drawable.bg_f4_e5_2);
            } else {
                etCurrent.setBackgroundResource(0);
            }
            if (mMyHandler != null) {
                mMyHandler.removeMessages(10);
            }
        }
        if (v != null) {
            etCurrent = (TextView) v;
            // The new box turns red at once, and the blink loop starts 100 ms later.
            etCurrent.setBackgroundResource(R.drawable.bg_line_red);
            if (mMyHandler != null) {
                mMyHandler.sendEmptyMessageDelayed(10, 100);
            }
            // A what2 of 1 keeps the box's current text so keys append to it; 0 clears it so the
            // first key replaces the shown count.
            if (what2 == 1) {//点击加减号是什么都不改
                text = etCurrent.getText().toString();
            } else {
                text = "";
            }
        }
    }


    //开启键盘点击编辑数量
    private void addnumview(){
        // Selects the header box tv_add_num, whose tag 123 makes typed numbers apply to every row,
        // or to every size of the selected color.
        if (etCurrent != null){
            etCurrent.setBackgroundResource(R.drawable.bg_f4_e5_2);
            if (mMyHandler != null) {
                mMyHandler.removeMessages(10);
            }
        }
        etCurrent = tv_add_num;
        text = "";
        isrecylview = 2;
        edit(etCurrent, 0);
    }

    /**
     * Single entry point for the keys bound by the view binder; all the numeric keys funnel into
     * source.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back://返回
                back();
                break;

            case R.id.tv_save_add://保存
                // Saves whatever rows nozero returns. The keypad's com key instead walks through
                // unfilled rows first.
                saveorder(nozero());
                break;
            case R.id.tv_recede://-1
                recedeMed();
                addnum(-1, 1);
                break;
            case R.id.tv_add_num:
                addnumview();
                break;
            case R.id.tv_add://+1
                plus();
                addnum(1, 1);
                break;
            case R.id.tv_num1://1
                source("1");
                break;
            case R.id.tv_num2://2
                source("2");
                break;
            case R.id.tv_num3://3
                source("3");
                break;
            case R.id.tv_num4://4
                source("4");
                break;
            case R.id.tv_num5://5
                source("5");
                break;
            case R.id.tv_num6://6
                source("6");
                break;
            case R.id.tv_num7://7
                source("7");
                break;
            case R.id.tv_num8://8
                source("8");
                break;
            case R.id.tv_num9://9
                source("9");
                break;
            // tv_num10 is the 0 key.
            case R.id.tv_num10://0
                source("0");

                break;
            case R.id.tv_num11://-
                // Minus is accepted only while shownum is true and the point only while it is
                // false, so the two keys are never active together.
                if (shownum) {
                    source("-");
                }
                break;
            case R.id.tv_num12://.
                if (!shownum) {
                    source(".");
                }
                break;
            case R.id.iv_numdel://del
                source("del");
                break;
            case R.id.tv_numcom://com
                source("com");
                break;

        }

    }

    /**
     * Header minus and plus. num is added to every row when there is at most one color or one
     * size, otherwise to every row of the selected color. Nothing changes until goodsinfo and the
     * adapter exist, and a null colorSizes returns without refreshing.
     */
    private void addnum(int num, int num2) {
        if (colorSizes == null) return;
        int size = colorSizes.size();
        if (addGoodsItemAdapter != null && goodsinfo != null) {
            if (colors == null || colors.size() == 0 || colors.size() == 1 || colors.get(0).getSizes().size() == 1) {
                for (int j = 0; j < size; j++) {
                    changgeqan(j, num, 0);
                }
            } else {
                if (colors == null) return;
                ArrayList<InventoryItemData> items1 = colorSizes;
                for (InventoryItemData item : items1) {
                    //同一颜色数量
                    if (item.getColorguid().equals(colors.get(colorSelector).getColorguid())) {
                        // breakqty is the counted figure minus the stock at load time: counting 1
                        // where stock was 5 gives -4.
                        item.setPiececount(item.getPiececount() + num);
                        item.setQuantity(item.getPiececount());
                        if (ordertype == 3) {
                            item.setBreakqty(item.getPiececount() - item.getOriginstore());
                        }
                    }
                }
            }


        }
        adapternotify();
    }

    /**
     * Keypad handler. Without a selected, tagged box only com does anything, and it saves.
     * Otherwise the key edits text, and the parsed number is written absolutely into the rows
     * behind the selected box.
     */
    private void source(String s) {
        if (etCurrent == null || etCurrent.getTag()==null) {
            if (s.equals("com")) {
                saveorder(nozero());
            }
            return;
        }
        String tag = (String) etCurrent.getTag();
        Log.e("----etCurrent", "" + etCurrent.getTag());
        // com saves only once every row has a count. Until then it moves the selection: from the
        // header box to the first row, and from row pos to the next row, saving on the last one.
        if (s.equals("com")) {
            //保存
            boolean isall = isall();
            Log.e("----etCurrent", s + "=======" + isall);
            if (isall) {
                saveorder(nozero());
            } else {
                if (etCurrent.getTag().equals("123")) {
                    pos = 0;
                    // The first row's box is taken from the adapter's viewHolderMap by row index.
                    AddGoodsItemAllAdapter.ViewHolder viewHolder = addGoodsItemAdapter.viewHolderMap.get(pos);
                    text = "";
                    isrecylview = 2;
                    edit(viewHolder.tv_quantity, 0);
                    return;
                } else if (isrecylview == 2) {
                    if (tag == null) return;
                    if (tag.equals(pos + "")) {
                        // On the last shown row, "com" saves instead of advancing.
                        if (addGoodsItemAdapter.getCount() - 1 <= pos) {
                            saveorder(nozero());
                            return;
                        }
                        pos++;
                        AddGoodsItemAllAdapter.ViewHolder viewHolder = addGoodsItemAdapter.viewHolderMap.get(pos);
                        text = "";
                        isrecylview = 2;
                        edit(viewHolder.tv_quantity, 0);
                        return;
                    }
                }

            }
            return;
        } else if (s.equals("del")) {
            //删除
            int length = text.length();
            // Delete on a single character empties text; on an empty text it does nothing.
            if (length == 0) {
            } else if (length == 1) {
                text = "";
            } else {
                if (isfirst) {
                    text = "";
                } else {
                    text = text.substring(0, text.length() - 1);
                }
            }
        } else if (s.equals("-")) {
            /** 输入-*/
            if (text.length() == 0) {
                // Minus and point are accepted only as the first character, so pressing minus
                // twice and then 3 still gives -3.
                text = text + s;
            }
        } else if (s.equals(".")) {
            /** 输入.*/
            if (text.length() == 0) {
                text = text + s;
            }
        } else if (s.equals("0")) {
            /**输入0*/
            if (text.length() != 0) {
                // A leading 0 is dropped, so typing 0 then 5 yields 5 rather than 05.
                if (isfirst) {
                    text = s;
                } else {
                    text = text + s;
                }
            }
        } else {
            /**输入除0，-，点之外的数字*/
            if (isfirst) {
                text = s;
            } else {
                text = text + s;
            }
        }

        // Typed text is applied after every key, not only on com, so counts and totals follow each
        // keystroke.
        if (isrecylview == 2) {
            int num;
            // Tag 123 marks the header box set up in showview; a row box is matched by a tag equal
            // to pos as a string.
            if (tag.equals("123")) {
                String string = text;
                if (string != null)
                    string = string.trim();
                // Empty text, a lone "-" and a lone "." count as 0, so "-","3" gives -3 only after
                // the second key. A point or a number past the int range does not throw.
                if (string != null && !string.equals("") && !string.equals("-") && !string.equals("."))//非空  正数
                    num = (int) Double.parseDouble(string);
                else
                    num = 0;
                // Header entry replaces the count on every affected row rather than adding to it.
                changeItmenum(num);
            } else if (tag.equals(pos + "")) {
                String string = text;
                if (string != null)
                    string = string.trim();
                if (string != null && !string.equals("") && !string.equals("-") && !string.equals("."))//非空  正数
                    num = (int) Double.parseDouble(string);
                else
                    num = 0;
                changeItmenum(num, pos);
            }
        }
    }

    /**
     * 单品输入数量处理
     *
     * @param num
     */
    private void changeItmenum(int num, int position) {
        // Absolute entry for one row: changgeqan with flag 1 overwrites piececount with num.
        if (position == -1) return;
        if (addGoodsItemAdapter != null) {
            addGoodsItemAdapter.ispackagecount();
        }
        if (colorSizes != null && position < colorSizes.size()) {
            changgeqan(position, num, 1);
        }
        adapternotify();
    }


    /**
     * 检查是否 全部输入有值
     *
     * @return true 全部都是有值的
     */
    public boolean isall() {
        // True only when at least one row exists and every row in colorSizes survives nozero,
        // meaning it has a count or is marked iszero. With colorSizes null, nozero is empty and
        // this returns false before touching it.
        ArrayList<InventoryItemData> list = nozero();
        if (list.size() == 0) return false;
        return list.size() == colorSizes.size();

    }

    /**
     * Header entry. It sets num on every row in the flat layout, or on each size of the selected
     * color. Typing 4 on a color with sizes S, M and L gives 4 each, and adapternotify then shows
     * 12 for that color.
     */
    private void changeItmenum(int num) {
        if (colors == null || colors.size() == 0 || colors.size() == 1 || colors.get(0).getSizes().size() == 1) {
            if (colorSizes != null) {
                int size = colorSizes.size();
                if (addGoodsItemAdapter != null) {
                    addGoodsItemAdapter.ispackagecount();
                }
                // num2 is changgeqan's mode flag here, and 1 means overwrite.
                int num2 = 1;
                for (int i = 0; i < size; i++) {
                    changgeqan(i, num, num2);
                }
            }
        } else {
            if (colors == null) return;
            ArrayList<InventoryItemData> items1 = colorSizes;
            for (InventoryItemData item : items1) {
                //同一颜色数量
                if (item.getColorguid().equals(colors.get(colorSelector).getColorguid())) {
                    //设置当前颜色数量
                    item.setPiececount(num);
                    item.setQuantity(item.getPiececount());
                    if (ordertype == 3) {
                        item.setBreakqty(item.getPiececount() - item.getOriginstore());
                    }
                }
            }

        }
        adapternotify();
    }


    //add 修改颜色规格列表
    private void update(ArrayList<SkuEntity> colors) {
        // A null list is shown as empty. The selected color's flag is forced on so the strip marks
        // colorSelector whenever it is in range.
        if (colors == null) {
            colors = new ArrayList<>();
        }
        if (colorSelector < colors.size()) {
            if (!colors.get(colorSelector).isFlag())
                colors.get(colorSelector).setFlag(true);
        }
        horizontalAdapter.updateListView(colors);
    }

    /**
     * 得到一条显示数据
     */
    public ArrayList<InventoryItemData> getdata2() {
        // Reuses and clears the adapter's own list in place, unless that list is colorSizes
        // itself.
        ArrayList<InventoryItemData> sizelist = addGoodsItemAdapter.getT();
        if (sizelist == null || sizelist == colorSizes) {
            sizelist = new ArrayList<>();
        } else {
            sizelist.clear();
        }
        ArrayList<SkuEntity> colorlist = goodsinfo.getColors();
        // In the flat layout the whole master list is returned, so the adapter and colorSizes
        // share one list.
        if (colorlist.size() == 0 || colorlist.size() == 1 || colorlist.get(0).getSizes().size() == 1) {
            return colorSizes;
        }
        if (colorSelector < colorlist.size()) {
            String color = colorlist.get(colorSelector).getColorguid();

            // The collected rows are the same objects as in colorSizes, so editing a shown row
            // edits its master row.
            for (int i = 0; i < colorSizes.size(); i++) {
                InventoryItemData item = colorSizes.get(i);
                if (item.getColorguid().equals(color)) {
                    sizelist.add(item);
                }
            }
        }
        return sizelist;
    }

    /**
     * 根据Datas 和设置颜色数量
     *
     * @param colorlist
     */
    private ArrayList<SkuEntity> getColorNum2(ArrayList<SkuEntity> colorlist, ArrayList<InventoryItemData> datas) {
        // Sums piececount over the rows of the selected color into that color's quantity, so sizes
        // counted 2 and 3 give 5. Other colors keep their previous totals.
        int size = colorlist.size();
        if (colorSelector < size) {
            int tod = 0;
            //同一颜色数量
            int daszie = datas.size();
            for (int i = 0; i < daszie; i++) {
                if (colorlist.get(colorSelector).getColorguid().equals(datas.get(i).getColorguid())) {
                    tod = (int) (tod + datas.get(i).getPiececount());
                }
            }
            colorlist.get(colorSelector).setQuantity(tod);
        }
        return colorlist;
    }

    /**
     * 根据Datas 和设置颜色数量
     *
     * @param colorlist
     */
    private ArrayList<SkuEntity> getColorNum(ArrayList<SkuEntity> colorlist, ArrayList<InventoryItemData> datas) {
        // Same sum as getColorNum2, but for every color, scanning all rows once per color.
        int size = colorlist.size();
        int daszie = datas.size();
        for (int j = 0; j < size; j++) {
            int tod = 0;
            //同一颜色数量
            for (int i = 0; i < daszie; i++) {
                if (colorlist.get(j).getColorguid().equals(datas.get(i).getColorguid())) {
                    tod = (int) (tod + datas.get(i).getPiececount());
                }

            }
            colorlist.get(j).setQuantity(tod);
        }
        return colorlist;
    }

    /**
     * 设置颜色规格数量
     *
     * @param position
     * @param num2     商品单品每个款号的qty
     *                 onClick==1 时 qty=num2，否则 qty=原数量+num2
     */
    private void changgeqan(int position, int num2, int onClick) {

        //设置尺码数量
        InventoryItemData item2 = addGoodsItemAdapter.getT().get(position);
        // Reads the shown row. With onClick 1 the new value is num2 itself, otherwise piececount
        // plus num2. So 3 with -1 gives 2, and 3 with 7 under flag 1 gives 7.
        long piececount = item2.getPiececount();
        long value = piececount + num2;
        if (onClick == 1) {
            value = num2;
        }
        // Nothing is written while colors is not yet loaded.
        if (colors == null) return;
        if (colors.size() == 0 || colors.size() == 1 || colors.get(0).getSizes().size() == 1) {
            //设置数量
            colorSizes.get(position).setPiececount(value);
            colorSizes.get(position).setQuantity(value);
            if (ordertype == 3) {
                colorSizes.get(position).setBreakqty(value - colorSizes.get(position).getOriginstore());
            }
            return;
        }
        for (InventoryItemData item : colorSizes) {

            // Otherwise the master row is found by color, size and return-goods flag together; the
            // first match is updated and the loop stops.
            if (item.getColorguid().equals(item2.getColorguid())) {
                //相同颜色尺寸款
                if (item.getSizeguid().equals(item2.getSizeguid())) {
                    //同颜色 同尺寸 退货状态相同

                    if (item.isReturngoods() == item2.isReturngoods()) {
                        //设置数量
                        item.setPiececount(value);
                        item.setQuantity(value);
                        if (ordertype == 3) {
                            item.setBreakqty(value - item.getOriginstore());
                        }
                        return;
                    }

                }
            }
        }

    }


    //该规格颜色所在position，没有为-1
    private int get(String colorguid, String sizeguid) {
        // Linear search for the first row matching both guids. Returns -1 for a null or empty list
        // or when nothing matches.
        if (colorSizes == null || colorSizes.size() == 0) return -1;
        int size = colorSizes.size();
        for (int i = 0; i < size; i++) {
            InventoryItemData item = colorSizes.get(i);
            String size2 = item.getSizeguid();
            String color2 = item.getColorguid();
            //型号相同
            if (size2.equals(sizeguid)) {
                if (color2.equals(colorguid)) {
                    return i;
                }
            }
        }
        return -1;
    }


    /**
     * 保存单据
     */
    private void saveorder(ArrayList<InventoryItemData> mlist) {
        // Does nothing until initDatenet has created the detail. The detail keeps only the given
        // rows and becomes the order's single detail, then totals are recomputed from colorSizes.
        // Rows left out have quantity 0, so the totals still match.
        if (inventoryDateDetail == null) return;
        inventoryDateDetail.setColorsizes(mlist);
        ArrayList<InventoryDateDetail> details = new ArrayList<>();
        details.add(inventoryDateDetail);
        inventoryDate.setDetails(details);
        allNum();
        inventoryDate.getSguid();

        String cname = ToolFile.getString(phone + "cname");
        // A zero rebate is reset to 100 before sending.
        if (inventoryDate.getRebate() == 0) {
            inventoryDate.setRebate(100);
        }
        inventoryDate.setCname(cname);
        inventoryDate.setSalesname(null);
        inventoryDate.setSalemobile(null);
        inventoryDate.setSmallamount(0);
        // The whole amount is recorded as owed, with nothing paid.
        inventoryDate.setActamount(inventoryDateDetail.getAmount());
        inventoryDate.setTotalamount(inventoryDateDetail.getAmount());
        inventoryDate.setPayamount(0);
        inventoryDate.setTotalquantity(inventoryDateDetail.getQuantity());
        inventoryDate.setOwing(inventoryDateDetail.getAmount());
        inventoryDate.setClientname("部分盘点");
        // An order id is created once and then kept, so a retried save reuses it.
        if (ToolString.getInstance().isEmpty(inventoryDate.getOrderid())) {
            inventoryDate.setOrderid(ToolString.getInstance().uuid());
        }
        inventoryDate.setChecktype(2);//盘点类型


        inventoryDate.setCheckzero(true);
        ordersavesource();
    }

    private void ordersavesource() {
        // Sends the order with its version raised by one on every call, so each retry carries a
        // higher version. Success returns RESULT_OK and closes the screen. A nonzero code shows a
        // dialog with the endpoint, the server message and code, and a label chosen by orderType.
        inventoryDate.setOrdertype(orderType);
        int version = inventoryDate.getVersion();
        inventoryDate.setVersion(version + 1);//版本号
        if (ToolString.getInstance().isEmpty(inventoryDate.getOrderid())) {
            inventoryDate.setOrderid(ToolString.getInstance().uuid());
        }
        if (inventoryDate != null) {
            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiServiceLSOrder(api2).OrderSave(inventoryDate).map(new HttpResultFuncAll<GlobalResponse>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                @Override
                public void onNext(GlobalResponse baseResponse) {

                    //成功
                    if (baseResponse.code == 0) {
                        Intent intent = new Intent();
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                    //失败
                    else {
                        String place = api2 + "order/OrderSave_V2  返回错误信息 ：" + baseResponse.message + "(" + baseResponse.code + ")";
                        String str = (orderType == 3) ? "盘点保存错误" : "调拨单据错误";
                        place = place + str;
                        ToolDialog.dialogShow(BuyOrderActivity.this, baseResponse.code, baseResponse.message, place, 71206);
                    }


                }


            }, this, true, api2 + "order/OrderSave_V2  "));
        }
    }


    /**
     * 商品库存条形没输入数量的商品
     *
     * @return
     */
    public ArrayList<InventoryItemData> nozero() {
        // Keeps rows with a nonzero count, negative ones included, plus zero rows whose iszero is
        // true. The order follows colorSizes.
        ArrayList<InventoryItemData> mlist = new ArrayList<>();
        if (colorSizes != null) {
            for (InventoryItemData item : colorSizes) {
                if (item.getPiececount() != 0) {
                    mlist.add(item);
                } else {
                    //批量
                    if (item.iszero()) {
                        mlist.add(item);
                    }
                }
            }
        }
        return mlist;
    }


    /**
     * Creates ToolSql once and, if it reports complete, starts its sql task and polls every 500 ms
     * through delayRunSql. If it reports incomplete here, nothing is scheduled.
     */
    private void initDate() {
        if (toolSql == null) {
            toolSql = ToolSql.getInstance();
            toolSql.setActivity(this);
        }
        if (toolSql.isComplete()) {
            toolSql.sql(2, this);
            if (tvCenter != null)
                tvCenter.postDelayed(delayRunSql, 500);
        }
    }

    private Runnable delayRunSql = new Runnable() {
        @Override
        public void run() {
            // Polling stops when destroy has cleared toolSql or tvCenter is gone. Once ToolSql is
            // complete, the product load runs once.
            if (toolSql != null) {
                if (toolSql.isComplete()) {
                    if (delayRunSql != null)
                        if (tvCenter != null) {
                            tvCenter.removeCallbacks(delayRunSql);
                        }
                    initDatenet();
                } else {
                    if (tvCenter != null) {
                        tvCenter.postDelayed(delayRunSql, 500);
                    }
                }
            }
        }
    };


    /**
     * 初始化数据
     */
    private void initDatenet() {
        // Loads the product by pguid from the local database into a ProInfo with client price 0
        // and rate 100. It then reads the product's colors and sizes, each sorted by dictionary
        // order; the left join keeps entries without a dictionary row. Any exception is passed to
        // ToolSql.down. A null pguid loads nothing, and an unknown one leaves empty color and size
        // lists with no stock request.
        inventoryDateDetail = new InventoryDateDetail();
        MyApplication instance = MyApplication.getInstance();
        try {
            DaoSession daoSession = instance.getDaoSession();
            if (pguid != null) {
                List<Goodsinfo> goodsinfos = daoSession.getGoodsinfoDao().queryBuilder().where(GoodsinfoDao.Properties.guid.eq(pguid)).distinct().list();
                if (goodsinfos.size() != 0) {
                    Goodsinfo goodsinfo = goodsinfos.get(0);
                    this.goodsinfo = new ProInfo();
                    this.goodsinfo.setPackagecount(goodsinfo.getPackagecount());
                    this.goodsinfo.setPicurl(goodsinfo.getPicurl());
                    this.goodsinfo.setName(goodsinfo.getName());
                    this.goodsinfo.setGuid(pguid);
                    this.goodsinfo.setItemnum(goodsinfo.getItemnum());
                    this.goodsinfo.setItemno(goodsinfo.getItemno());
                    this.goodsinfo.setCprice(goodsinfo.getCprice());
                    this.goodsinfo.setTprice(goodsinfo.getTprice());
                    this.goodsinfo.setClientprice(0);
                    this.goodsinfo.setRate(100);
                    this.goodsinfo.setPackagecount(goodsinfo.getPackagecount());
                    this.goodsinfo.setSunit(goodsinfo.getSunit());
                    this.goodsinfo.setBunit(goodsinfo.getBunit());
                    //颜色属性
                    Cursor cursor = instance.getDb().rawQuery("select ProColors.dguid,ProColors.name,ProColors.picurl from ProColors left outer join ProDicts  on ProColors.dguid = ProDicts.guid where ProColors.pguid = ? order by ProDicts.orderno", new String[]{pguid});
                    proColorses = new ArrayList<>();
                    if (cursor != null) {
                        // On an empty cursor moveToFirst fails and isAfterLast is true, so the
                        // loop body never runs.
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            ProColors proColors = new ProColors();
                            String dguid = cursor.getString(cursor.getColumnIndex("dguid"));
                            String name = cursor.getString(cursor.getColumnIndex("name"));
                            String picurl = cursor.getString(cursor.getColumnIndex("picurl"));
                            proColors.setPicurl(picurl);
                            proColors.setDguid(dguid);
                            proColors.setName(name);
                            proColorses.add(proColors);
                            cursor.moveToNext();
                        }
                        cursor.close();
                    }
                    //尺码属性
                    Cursor cursor2 = instance.getDb().rawQuery("select ProSizes.dguid,ProSizes.name from ProSizes left outer join ProDicts  on ProSizes.dguid = ProDicts.guid where ProSizes.pguid = ? order by ProDicts.orderno", new String[]{pguid});
                    proSizes = new ArrayList<>();
                    if (cursor2 != null) {
                        cursor2.moveToFirst();
                        while (!cursor2.isAfterLast()) {
                            ProSizes proSizes = new ProSizes();
                            String dguid = cursor2.getString(cursor2.getColumnIndex("dguid"));
                            String name = cursor2.getString(cursor2.getColumnIndex("name"));
                            proSizes.setDguid(dguid);
                            proSizes.setName(name);
                            this.proSizes.add(proSizes);
                            cursor2.moveToNext();
                        }
                        cursor2.close();
                    }
                    //sku
                    ArrayList<SkuEntity> mlist = new ArrayList<SkuEntity>();
                    int size = this.proColorses.size();
                    int size2 = this.proSizes.size();
                    // Builds the full grid with zero stock and price: 2 colors and 3 sizes give 2
                    // entries of 3 sizes each, and later 6 rows.
                    for (int i = 0; i < size; i++) {
                        ProColors proColors2 = this.proColorses.get(i);
                        SkuEntity skuEntity = new SkuEntity();
                        String color = proColors2.getDguid();
                        int quantity = 0;

                        int skuprice = 0;
                        skuEntity.setColorguid(color);
                        skuEntity.setPicurl(proColors2.getPicurl());
                        skuEntity.setName(proColors2.getName());

                        ArrayList<Sku> sizes = new ArrayList<>();
                        for (int j = 0; j < size2; j++) {
                            ProSizes proSizes = this.proSizes.get(j);
                            String size2String = proSizes.getDguid();
                            Sku sku = new Sku(pguid, color, size2String, quantity, skuprice);
                            sku.setName(proSizes.getName());
                            sizes.add(sku);
                        }
                        skuEntity.setSizes(sizes);
                        mlist.add(skuEntity);
                    }
                    this.goodsinfo.setColors(mlist);
                    // Stock is requested only after the grid exists, because price2 writes stock
                    // into it.
                    ProStoreInfo_v2();
                } else {
                    proSizes = new ArrayList<>();
                    proColorses = new ArrayList<>();
                }
            }

        } catch (Exception e) {
            ToolSql.getInstance().down(0, this, e);
        }

    }


    private void ProStoreInfo_v2() {
        // Asks for this product's stock in the order's store, for the order's client and
        // orderType. An error code is handled like missing data, so the screen still builds with
        // every originstore at 0.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ProStoreInfo_v2(pguid, inventoryDate.getSguid(), inventoryDate.getClientguid(), orderType).map(new HttpResultFuncAll<GlobalResponse<ProStoreInfoV>>()), new ProgressSubscriber<GlobalResponse<ProStoreInfoV>>(new SubscriberOnNextListener<GlobalResponse<ProStoreInfoV>>() {
            @Override
            public void onNext(GlobalResponse<ProStoreInfoV> subbaseResponse) {
                if (subbaseResponse.code == 0) {
                    proStoreInfoV = subbaseResponse.data;
                    price(proStoreInfoV);
                } else {
                    proStoreInfoV = null;
                    price(proStoreInfoV);
                }
            }
        }, null, true, api2 + "Product/ProStoreInfo_v2"));
    }

    //异步显示
    private void price(ProStoreInfoV proStoreInfoV) {
        // price2 and soucreChange run on the computation scheduler; only showview, which touches
        // views, runs on the main thread.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                price2(proStoreInfoV);
                subscriber.onNext("");
            }
        })
                .subscribeOn(Schedulers.computation())                  // 在计算线程中处理数据
                .observeOn(AndroidSchedulers.mainThread())                       // 在主线程显示结果
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        showview();
                    }
                });
    }

    //显示
    private void showview() {
        // Tag 123 lets source recognise the header box. With a single size the full list is shown,
        // labelled 货号级 for one row or 颜色级 otherwise. With several sizes the rows are filtered to
        // the selected color. The header box is then selected for entry.
        colors = goodsinfo.getColors();
        tv_add_num.setTag("123");
        goodsinfo.setPackagecount(1);
        if (proSizes.size() == 1) {
            if (addGoodsItemAdapter != null) {
                tv_sizecolorname.setText(colorSizes.size() == 1 ? "颜色/规格" : "颜色级");
                addGoodsItemAdapter.setConfigValue(colorSizes.size() == 1 ? "货号级" : "颜色级");
                addGoodsItemAdapter.updateListView(colorSizes);
            }

        } else {
            addGoodsItemAdapter.setConfigValue("尺码级");
            update(colors);
            inventoryItemDatas2 = getdata2();
            addGoodsItemAdapter.updateListView(inventoryItemDatas2);
        }

        etCurrent = tv_add_num;
        text = "";
        isrecylview = 2;
        edit(etCurrent, 0);

    }

    //库存
    private void price2(ProStoreInfoV proStoreInfoV) {

        // Copies each server stock row onto the matching color and size cell, stopping at the
        // first match. Stock rows with no matching cell are ignored, and unmatched cells keep 0.
        ArrayList<SkuEntity> colors = goodsinfo.getColors();
        ArrayList<ProStoreInfo> stores = proStoreInfoV != null ? proStoreInfoV.getStores() : null;
        if (stores == null) {
            stores = new ArrayList<>();
        }
        boolean isout;
        for (ProStoreInfo store : stores) {
            isout = false;
            for (SkuEntity colorItem : colors) {
                for (Sku size : colorItem.getSizes()) {
                    if (size.getColorguid().equals(store.getColorguid()) && size.getSizeguid().equals(store.getSizeguid())) {
                        size.setQuantity(store.getQuantity());
                        isout = true;
                        break;
                    }
                }
                if (isout) {
                    break;
                }
            }

        }
        soucreChange(0);
    }


    private void soucreChange(int type) {
        if (goodsinfo != null) {
            // Rebuilds colorSizes from scratch in color-major order: with 3 sizes per color, the
            // first size of the second color sits at index 3. Each row starts at count 0, with
            // originstore holding the loaded stock and the product's cprice as its price.
            colorSizes = new ArrayList<InventoryItemData>();
            ArrayList<SkuEntity> colors = goodsinfo.getColors();
            if (colors != null) {
                int colorsSize = colors.size();
                for (int i = 0; i < colorsSize; i++) {
                    ArrayList<Sku> sizes = colors.get(i).getSizes();
                    if (sizes != null) {
                        int sizesSize = sizes.size();
                        for (int j = 0; j < sizesSize; j++) {
                            Sku size = sizes.get(j);
                            InventoryItemData itemData = new InventoryItemData();
                            itemData.setCguid(inventoryDate.getCguid());
                            itemData.setSguid(inventoryDate.getSguid());
                            itemData.setOguid(inventoryDate.getOrderid());
                            itemData.setPicurl(goodsinfo.getPicurl());
                            itemData.setPguid(goodsinfo.getGuid());
                            itemData.setPackagecount(1);
                            itemData.setSizename(size.getName());
                            itemData.setSizeguid(size.getSizeguid());
                            itemData.setOriginstore(size.getQuantity());
                            itemData.setClientprice(goodsinfo.getClientprice());
                            itemData.setBaseprice(goodsinfo.getCprice());
                            itemData.setSkuprice(sizes.get(j).getCprice());
                            itemData.setPrice(goodsinfo.getCprice());

                            itemData.setColorguid(colors.get(i).getColorguid());
                            itemData.setColorname(colors.get(i).getName());
                            itemData.setAmount(0);
                            itemData.setQuantity(0);
                            itemData.setGroupcount(0);
                            itemData.setPiececount(0);//按盘点
                            itemData.setId(0);
                            colorSizes.add(itemData);
                        }
                    }
                }
            }

            // The detail shares the colorSizes list object, so counts written to rows show up in
            // it until saveorder narrows the list.
            inventoryDateDetail.setPackagecount(1);
            inventoryDateDetail.setCguid(inventoryDate.getCguid());
            inventoryDateDetail.setSguid(inventoryDate.getSguid());
            inventoryDateDetail.setOguid(inventoryDate.getOrderid());
            inventoryDateDetail.setPguid(goodsinfo.getGuid());
            inventoryDateDetail.setPrice(goodsinfo.getCprice());
            inventoryDateDetail.setColorsizes(colorSizes);
            inventoryDateDetail.setClientguid(inventoryDate.getClientguid());
            inventoryDateDetail.setItemno(goodsinfo.getItemno());
            inventoryDateDetail.setItemnum(goodsinfo.getItemnum());
            inventoryDateDetail.setName(goodsinfo.getName());
            inventoryDateDetail.setQuantity(0);
            inventoryDateDetail.setAmount(0);
            inventoryDateDetail.setSunit(goodsinfo.getSunit());
            inventoryDateDetail.setBunit(goodsinfo.getBunit());
            inventoryDateDetail.setGroupcount(0);
            inventoryDateDetail.setPiececount(0);
            inventoryDateDetail.setId(0);
            inventoryDateDetail.setColorsizes(colorSizes);
            inventoryDateDetail.setPicurl(goodsinfo.getPicurl());
            inventoryDateDetail.setRebate(rebate);
            inventoryDateDetail.setPrice(goodsinfo.getTprice());
            inventoryDateDetail.setSpecialinfo(null);

        }
    }


}
