/*
 * Lets the user enter quantities and prices, per color and size, for one product of an order
 * stored as JSON in the file named by phone plus "order", then writes the edited order back to
 * that file. initView reads the order and the start-up settings. doBusiness runs initDate on a
 * computation thread to load the product, its colors, sizes and SKU prices from the local
 * database; socktInfo then uses cached or freshly fetched store and price data, and price2 with
 * soucreChange builds colorSizes, the flat row list that every editing method changes. Keypad keys
 * routed through source, the plus and minus buttons, and dialogs change counts or prices on those
 * rows, then call allNum or adapternotify to recompute amounts and refresh the selected-rows list.
 * save checks the rows, raises return warnings, and saveback merges the detail into the order and
 * finishes with RESULT_OK, while back restores the copy taken at start; MyHandler carries popup
 * results and blinks the focused input.
 */
package cn.dradafen.base.hd.order;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.good.GoodsAddActivity;
import cn.dradafen.base.hd.good.adapter.HorizontalListViewAdapter;
import cn.dradafen.base.hd.main.GoodsPicMaxActivity;
import cn.dradafen.base.hd.order.adapter.AddGoodsAdapter;
import cn.dradafen.base.hd.order.adapter.AddGoodsItemAllAdapter;
import cn.dradafen.base.hd.order.adapter.utils.ToolindexSource;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.base.widget.dialog.DialogShowList;
import cn.dradafen.base.hd.widget.dialog.InputRemarkDialog;
import cn.dradafen.base.widget.dialog.KeyboardViewDialog;
import cn.dradafen.base.hd.widget.dialog.PopGvDateListDialog;
import cn.dradafen.base.hd.widget.popmenu.PopAddPic;
import cn.dradafen.base.hd.widget.popmenu.PopMenuGridViewString;
import cn.dradafen.base.modle.Customer;
import cn.dradafen.base.modle.CustomerPrice;
import cn.dradafen.base.modle.DaoSession;
import cn.dradafen.base.modle.GoodDefaultSave;
import cn.dradafen.base.modle.Goodsinfo;
import cn.dradafen.base.modle.GoodsinfoDao;
import cn.dradafen.base.modle.GvDate;
import cn.dradafen.base.modle.ImagePic;
import cn.dradafen.base.modle.InventoryDate;
import cn.dradafen.base.modle.InventoryDateDetail;
import cn.dradafen.base.modle.InventoryItemData;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.PicUpLoad;
import cn.dradafen.base.modle.PicturePostBack;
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
import cn.dradafen.base.utils.BeanCloneUtil;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.DisplayUtil;
import cn.dradafen.base.utils.GlideLoader;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.ImgUtil;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.ToolCprice;
import cn.dradafen.base.utils.ToolDateTime;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolSql;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.ToolUpPic;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.base.widget.listview.GridViewInListView;
import cn.dradafen.label.R;

import com.lcw.library.imagepicker.ImagePicker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AddGoodNewActivity extends BaseActivity {
    /**
     * Self reference used by listeners and dialogs. destroy sets it to null, and MyHandler then
     * drops every message, so a late blink or popup result cannot touch released state.
     */
    private AddGoodNewActivity activity;
    private int ordertype = 1;  // 订单类型，1 为销售
    //接收传过来的商品id
    private String type;
    /**
     * Discount percent applied to computed row prices; 100 means no change. initView starts it
     * from the order's client rebate, initDate and soucreChange take it from an already saved
     * detail, and zk lets the user set it between 1 and 100.
     */
    private int rebate;
    private boolean isclevel = false;
    //加号减号
    TextView tvAddNum2, tvRecede2, tvAdd, tvRecede, tvAll, tv_zk, tv_tc, tvAdd2;

    //已选的列表
    ListView explvIn;
    //商品的recyclerview
    RecyclerView rl_view;
    //退货开关
    ImageView iv_th, iv_price;
    LinearLayout ll_morecolor, ll_morecolor2, ll_size, ll_size2;
    //退货
    LinearLayout ll_recede;
    LinearLayout ll_package, ll_bottom, ll_content, ll_price;
    /**
     * Handler created in initView before the early return, so blink and popup messages work even
     * when no order was found; destroy clears it and edit, addnumview and delayRun check it for
     * null.
     */
    private MyHandler mMyHandler;
    //image
    ImageView iv_pic;
    TextView tv_itemname, tv_baseprice, tv_editor, tv_packagecount, tv_itemno, tv_remark;
    TextView tv_djj, tv_all;
    TextView tv_price_name;
    TextView tv_showselect;
    TextView tv_jl;
    TextView tv_jian;
    TextView tv_page2, tv_page, tv_add_num;
    TextView tv_show_stock;//显示库存
    TextView tv_sizecolorname;
    // 适配器
    private AddGoodsAdapter adapter;

    private AddGoodsItemAllAdapter addGoodsItemAdapter;
    LinearLayout right_title_container;
    /**
     * Per-color SKU entities, each holding one Sku per size. They are assigned in showview, and
     * until then adapternotify only recomputes totals. The count of colors and sizes decides
     * whether rows are shown flat or filtered to the selected color.
     */
    private ArrayList<SkuEntity> colors;
    private HorizontalListViewAdapter horizontalAdapter;
    /**
     * inventoryDate is the working order; inventoryDateSource is a clone of it as read, which back
     * writes to the file so leaving discards edits; inventoryDateEditor is a clone taken by
     * upsource before the product editor opens and restored when it returns with request code 1.
     */
    private InventoryDate inventoryDate, inventoryDateEditor, inventoryDateSource;
    private ProInfo goodsinfo;
    // 参数对象
    private InventoryDateDetail inventoryDateDetail;
    // 商品完整数据
    private ArrayList<InventoryItemData> colorSizes;
    /**
     * Rows kept by the last save after nozero. Every path out of the warning dialogs passes this
     * same list to saveback.
     */
    private ArrayList<InventoryItemData> detailsInventoryItemDataback;
    /**
     * Customer level guid used to pick a level price from the product's level JSON. initDate takes
     * it from a saved detail, else from the order, else from the fixed guid; request code 10
     * replaces it.
     */
    private String currentlguid;
    // 特殊标记选项
    private ArrayList<String> mlist2;
    /**
     * Default product settings. When its pguid equals type, the screen skips price edits,
     * discounts, level prices and the gift price reset, and rebate is forced to 100; saveback also
     * appends that product at the end of the details instead of the front.
     */
    private GoodDefaultSave goodDefaultSave;
    // 单位选项
    ArrayList<GvDate> pages;
    // 图片上传
    PicUpLoad picUpLoad;
    // 颜色尺码
    private ArrayList<ProColors> proColorses;
    private ArrayList<ProSizes> proSizes;
    /**
     * Store and price data for this product, either kept on the saved detail or returned by
     * ProStoreInfo_v2; price2 turns it into SKU prices.
     */
    private ProStoreInfoV proStoreInfoV;

    /**
     * Special mark or remark text for the detail. The value "空" is normalised to an empty string
     * in soucreChange and MyHandler.
     */
    private String specialinfo = "";
    private String reserveguid;//预定单id
    private InventoryDate inventoryDateReserveInfo;//预定单
    /**
     * Camera output path. It is set before the capture intent starts and read again when result 44
     * arrives, so it must survive the round trip; gallery results overwrite it.
     */
    private String imageFilePath;

    boolean ishistory = false;//是否有历史价格设置
    private boolean ishistoryprice;//是否优先调用历史价格
    private boolean product_costprice;//成本权限
    private String pricedeafault;//默认调用
    private boolean zeroprice;//是否有价格为0的数据
    // 当前输入框所在位置：0 表头，1 表格，2 已选列表
    private int isrecylview = 0;
    /**
     * True while the keypad edits quantities, false while it edits prices. The ll_price button
     * toggles it, and the "." and "-" keys are each allowed only in one of the two modes.
     */
    private boolean shownum = true;
    /**
     * Blink phase for the focused input, cycled 1, 2, 0 by message 10.
     */
    private int isback = 0;
    /**
     * Screen width less 160 dp, and an eighth of it as a column width, computed once in initView.
     */
    int width = 0;
    int titlewidth = 0;
    /**
     * Tells callBack which request to repeat after an automatic relogin: 1 the store and price
     * query, 2 the picture record upload.
     */
    private int netType = 0;

    /**
     * Index of this product's detail in inventoryDate's details, or -1 when it is not yet there.
     * soucreChange and saveback(list) set it, and saveback removes the entry at this index before
     * inserting the new detail.
     */
    private int position = -1;

    private ArrayList<InventoryItemData> inventoryItemDatas2;

    /**
     * Opens this screen with request code 70 and a slide animation. When the top activity tracked
     * by MyApplication is already this class nothing starts, so a repeated tap cannot stack a
     * second copy.
     */
    public static void start(Activity activity, String str, int ordertype) {
        Intent intent = new Intent(activity, AddGoodNewActivity.class);
        intent.putExtra("goods", str);
        intent.putExtra("ordertype", ordertype);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof AddGoodNewActivity)) {
            activity.startActivityForResult(intent, 70);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        activity = this;
        // Sound feedback for the plus and minus buttons is on only when this setting equals 1.
        isplay = ToolString.getInstance().printAddRecede() == 1;
        WindowUtils.showWRAP_CONTENT(this);

        // Usable width is the display width less 160 dp converted to pixels; titlewidth divides it
        // into eight equal columns.
        width = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() - DisplayUtil.dip2px(this, 160);
        titlewidth = width / 8;

        ordertype = getIntent().getIntExtra("ordertype", 1);
        type = getIntent().getStringExtra("goods");
        // The intent's ordertype is only a first value; once the order JSON is read, the order's
        // own ordertype replaces it.
        inventoryDate = ToolGson.getInstance().jsonToBean(ToolFile.getRead(phone + "order"), InventoryDate.class);

        mMyHandler = new MyHandler();
        // Without a stored order the setup stops here, and doBusiness also skips initDate, so the
        // screen keeps empty views.
        if (inventoryDate == null) {
            return;
        }
        pricedeafault = ToolString.getInstance().pricedeafault();
        // The untouched copy must be taken before any edit; back writes it to the file, which
        // undoes everything changed on this screen.
        inventoryDateSource = BeanCloneUtil.getInstance().cloneTo(inventoryDate);
        ordertype = inventoryDate.getOrdertype();

        // Type 1 shows the sale price label, type 4 a plain price label, and every other type the
        // purchase price label.
        tv_editor.setText(ordertype == 1 ? "销售价" : ordertype == 4 ? "价格" : "进价");

        // Level price, sales record, special mark and the return switch exist only for sale
        // orders, so other order types hide them.
        if (ordertype != 1) {
            tv_djj.setVisibility(View.GONE);
            tv_jl.setVisibility(View.GONE);
            tv_tc.setVisibility(View.GONE);
            ll_recede.setVisibility(View.GONE);
        }

        goodDefaultSave = ToolString.getInstance().getGoodDefaultSave();
        // adapter2 reads ordertype and reserveguid at this point, so the list adapter gets the
        // order type from the JSON and the reserve guid as it stands before the check below.
        adapter();
        adapter2();
        // A fresh settings object gets the fixed guid, so later pguid comparisons have a non-null
        // value to compare.
        if (goodDefaultSave == null) {
            goodDefaultSave = new GoodDefaultSave();
            goodDefaultSave.setPguid("00000000-0000-0000-0000-000000000000");
        }
        reserveguid = inventoryDate == null ? null : inventoryDate.getReserveguid();

        // Reservation data is read from the file named by phone plus "reserinfo" only when the
        // guid is neither blank nor the fixed guid; otherwise both fields are cleared so
        // getPositionres finds nothing.
        if (reserveguid != null && !reserveguid.trim().equals("00000000-0000-0000-0000-000000000000") && !reserveguid.trim().equals("")) {
            inventoryDateReserveInfo = ToolGson.getInstance().jsonToBean(ToolFile.getRead(phone + "reserinfo"), InventoryDate.class);
        } else {
            inventoryDateReserveInfo = null;
            reserveguid = null;
        }

        rebate = inventoryDate.getClientrebate();

        // A stored rebate of 0 is treated as no discount and written back as 100; the default
        // product always runs at 100 whatever the order says.
        if (rebate == 0) {
            rebate = 100;
            inventoryDate.setClientrebate(100);
        } else if (goodDefaultSave != null && goodDefaultSave.getPguid() != null && type != null && goodDefaultSave.getPguid().equals(type)) {
            rebate = 100;
        }
    }

    /**
     * Builds the two list adapters: the horizontal color strip that picks colorSelector, and the
     * selected-rows list whose callbacks step counts, focus a quantity cell or open the price
     * keyboard for one row.
     */
    private void adapter2() {
        ArrayList<SkuEntity> models = new ArrayList<>();
        horizontalAdapter = new HorizontalListViewAdapter(models, activity);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks past the adapter's end are ignored. The new color is flagged only when it
                // was not flagged already and a previous selection exists, and that previous flag
                // is cleared.
                if (position < horizontalAdapter.getCount()) {
                    ArrayList<SkuEntity> list = horizontalAdapter.getT();
                    boolean isflag = list.get(position).isFlag();

                    if (!isflag && colorSelector != -1) {
                        list.get(colorSelector).setFlag(false);
                        list.get(position).setFlag(true);
                    }
                    // Clearing the keypad buffer makes the next digit start a new number for the
                    // newly chosen color.
                    text = "";
                    colorSelector = position;
                    show(list);
                }
            }
        });//设置监听
        listView.setAdapter(horizontalAdapter);

        ArrayList<InventoryItemData> list = new ArrayList<>();
        addGoodsItemAdapter = new AddGoodsItemAllAdapter(activity, list, new AddGoodsItemAllAdapter.OnClickListener() {
            @Override
            public void onClickRecede(int groupcount) {
                recedeMed();
                addItmenum(-1, groupcount);
            }

            @Override
            public void onClickAdd(int groupcount) {
                plus();
                addItmenum(1, groupcount);
            }

            @Override
            public void onClick3(TextView editText, int groupcount) {
                // Makes the tapped quantity cell the focused input in list mode (isrecylview 2).
                // The index must be inside colorSizes, and pos follows the tap only while some
                // input already has focus.
                pack = 1;

                if (colorSizes == null || groupcount >= colorSizes.size()) {
                    return;
                }
                if (etCurrent != null) {
                    pos = groupcount;
                }
                isrecylview = 2;
                edit(editText, 0);
            }

            @Override
            public void onClickChange(int position) {
                // Price editing for one row is refused for the default product, without an order,
                // when the "sellorder_cannoteditprice" check returns true, or for an index past
                // the list.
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

                if (addGoodsItemAdapter == null || position >= addGoodsItemAdapter.getCount()) {
                    return;
                }

                ArrayList<InventoryItemData> items = addGoodsItemAdapter.getT();
                // Prices are stored in thousandths, so the dialog divides by 1000. The original
                // price is base plus client plus SKU price; base 12000, client 0 and SKU 500 show
                // "12.5".
                KeyboardViewDialog dialog = new KeyboardViewDialog(activity, "" + ToolString.getInstance().format(items.get(position).getPrice() / 1000.0), "原价: " + ToolString.getInstance().format((items.get(position).getBaseprice() + items.get(position).getClientprice() + items.get(position).getSkuprice()) / 1000.0));
                dialog.setCanceledOnTouchOutside(true);
                dialog.setTitleText("原价: " + ToolString.getInstance().format((items.get(position).getBaseprice() + items.get(position).getClientprice() + items.get(position).getSkuprice()) / 1000.0));
                dialog.setShow("恢复原价");
                dialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();
                        String str = dialog.getText();
                        sourceClickChange(str, position);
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
                            // Restore puts the row back to base plus SKU plus client price, the
                            // same sum shown as the original price.
                            items.get(position).setPrice(items.get(position).getBaseprice() + items.get(position).getSkuprice() + items.get(position).getClientprice());
                            adapternotify();
                        }
                    }
                }).setTop(true, true, 4, false);
                dialog.show();
            }
        });
        // Cost price permission is read once; the list adapter and the total line in allNum both
        // use it.
        product_costprice = permisstionsUtils.getPermissions("product_costprice");
        addGoodsItemAdapter.setSource(ordertype, reserveguid);
        addGoodsItemAdapter.setProduct_costprice(product_costprice);
        explvIn.setAdapter(addGoodsItemAdapter);
    }

    /**
     * 列表价格修改
     * @param str
     * @param position
     */
    private void sourceClickChange(String str, int position) {
        // Rejects -1 and any index beyond colorSizes. Text that is empty or not a real number
        // counts as 0, so clearing the field and confirming sets the price to zero.
        if (position == -1) {
            return;
        }
        if (colorSizes == null || position >= colorSizes.size()) {
            return;
        }

        double source = 0;
        if (str != null && !str.equals("") && ToolString.getInstance().isrealNumber(str)) {
            source = ToolString.getInstance().number(str);
        }
        // Negative prices are refused with a dialog and the row keeps its old price.
        if (source < 0) {
            ToolDialog.dialig(activity, "输入价格不能是负数");
            return;
        }
        if (colorSizes != null) {
            // Prices are kept in thousandths, rounded. Entering 12.3456 stores 12346.
            addGoodsItemAdapter.getT().get(position).setPrice((int) Math.round(source * 1000));
            adapternotify();
        }
    }

    /**
     * Sets a row to an absolute count (mode 1). Single-piece packaging or piece entry in the list
     * adapter goes through changgeqan, package entry through changgegrop; totals and the list
     * refresh either way.
     */
    private void changeItmenum(int number, int position) {
        if (position == -1) {
            return;
        }
        int packageCunt = 0;  //是否按包装录入
        if (addGoodsItemAdapter != null) {
            packageCunt = addGoodsItemAdapter.ispackagecount();
        }

        if (colorSizes != null && position < colorSizes.size()) {
            if (goodsinfo.getPackagecount() == 1 || packageCunt == 0) {
                changgeqan(position, number, 1);
            } else {
                changgegrop(position, number, 1);
            }
        }
        adapternotify();
    }

    /**
     * Same dispatch as changeItmenum(int, int), but adds the number to the current count (mode 0),
     * as used by the per-row plus and minus buttons.
     */
    private void addItmenum(int number, int position) {
        if (position == -1) {
            return;
        }
        int packageCunt = 0;  //是否按包装录入
        if (addGoodsItemAdapter != null) {
            packageCunt = addGoodsItemAdapter.ispackagecount();
        }
        int packagecunt2 = goodsinfo.getPackagecount();

        if (colorSizes != null && position < colorSizes.size()) {
            if (packagecunt2 == 1 || packageCunt == 0) {
                changgeqan(position, number, 0);
            } else {
                changgegrop(position, number, 0);
            }
        }
        adapternotify();
    }

    private void adapternotify() {
        // Totals are recomputed first, so amounts are current even before showview has set colors.
        allNum();

        if (colors == null) {
            return;
        }

        if (addGoodsItemAdapter != null) {
            // With one color the list shows colorSizes itself; with several it shows only the
            // selected color's rows from getdata2.
            if (colors.size() == 1) {
                addGoodsItemAdapter.updateListView(colorSizes);
            } else {
                inventoryItemDatas2 = getdata2();
                addGoodsItemAdapter.updateListView(inventoryItemDatas2);
            }
        }
    }

    /**
     * Mode i 0 adds number to the row's piece count, mode 1 replaces it: pieces 3 with number -1
     * give 2, while mode 1 with number 5 gives 5. The row comes from the displayed list and the
     * new value is written as both piece count and quantity.
     */
    private void changgeqan(int position, int number, int i) {
        InventoryItemData inventoryItemData = addGoodsItemAdapter.getT().get(position);

        long piececount = inventoryItemData.getPiececount() + number;
        if (i == 1) {
            piececount = number;
        }
        if (colors == null) {
            return;
        }
        // In flat layouts the displayed list is colorSizes itself, so the index addresses the row
        // directly.
        if (colors.size() == 0 || colors.size() == 1 || colors.get(0).getSizes().size() == 1) {
            colorSizes.get(position).setPiececount(piececount);
            colorSizes.get(position).setQuantity(piececount);
            if (ordertype == 3) {
                // For order type 3 the received quantity is the new count less the original store;
                // count 7 against store 10 gives -3.
                colorSizes.get(position).setBreakqty(piececount - colorSizes.get(position).getOriginstore());//入库数量
            }
            return;
        }
        // With several colors the displayed list is a filtered subset, so the target is found by
        // color, size and the return flag, and only the first match changes.
        for (InventoryItemData colorSize : colorSizes) {
            if (!colorSize.getColorguid().equals(inventoryItemData.getColorguid())) {
                continue;
            }
            if (!colorSize.getSizeguid().equals(inventoryItemData.getSizeguid())) {
                continue;
            }
            if (colorSize.isReturngoods() == inventoryItemData.isReturngoods()) {
                colorSize.setPiececount(piececount);
                colorSize.setQuantity(piececount);
                if (ordertype == 3) {
                    colorSize.setBreakqty(piececount - colorSize.getOriginstore());//入库数量
                }
                break;
            }
        }
    }

    /**
     * Package-level change of one displayed row, adding to the package count in mode 0 or
     * replacing it in mode 1. Quantity becomes packages times the product's package size plus
     * loose pieces; 2 packages of 6 plus 3 pieces give 15.
     */
    private void changgegrop(int position, int number, int type) {
        InventoryItemData row = addGoodsItemAdapter.getT().get(position);
        int groupcount = row.getGroupcount() + number;
        if (type == 1) {
            groupcount = number;
        }
        long tempquantity = groupcount * goodsinfo.getPackagecount() + row.getPiececount();

        row.setGroupcount(groupcount);
        row.setQuantity(tempquantity);
        if (ordertype == 3) {
            row.setBreakqty(tempquantity - row.getOriginstore());//入库数量
        }
    }

    /**
     * Focus state for the keypad: etCurrent is the highlighted view, pos the row index, chirlpos
     * the column index, text the buffer being typed, and isfirst makes the next key replace the
     * buffer instead of appending.
     */
    private TextView etCurrent;
    private int pos = -1;
    private int chirlpos = -1;
    private String text;
    private boolean isfirst = false;

    /**
     * Moves keypad focus. The old view loses its highlight (a list cell gets its cell background
     * back) and its blink stops; the new view turns red and starts blinking after 100 ms.
     * ispackage 1 seeds the buffer from the view's current text, anything else starts it empty.
     */
    private void edit(View view, int ispackage) {
        if (etCurrent != null) {
            if (isrecylview == 2) {
                etCurrent.setBackgroundResource(R.drawable.bg_f4_e5_2);
            } else {
                etCurrent.setBackgroundResource(0);
            }
            if (mMyHandler != null)
                mMyHandler.removeMessages(10);
        }

        if (view != null) {
            etCurrent = (TextView) view;
            etCurrent.setBackgroundResource(R.drawable.bg_line_red);
            if (mMyHandler != null) {
                mMyHandler.sendEmptyMessageDelayed(10, 100);
            }
            if (ispackage == 1) {
                text = etCurrent.getText().toString();
            } else {
                text = "";
            }
        }

    }

    /*
     * 重新选中当前输入框
     */
    private void getcurrent() {
        // Finds the focus again after the mode switch rebuilds the grid. Header tags are "-2&&-2"
        // for the corner or a size index, which is also the header child's view id; cell tags
        // carry row and column, with -1 for the color total whose view id is pos plus 100.
        if (etCurrent == null || etCurrent.getTag() == null) {
            return;
        }
        String str = (String) etCurrent.getTag();
        if (str == null) {
            return;
        }
        // 首行
        if (isrecylview == 0) {
            String[] split = str.split("&&");
            if (split[0].equals("-2") && split[1].equals("-2")) {
                View view = right_title_container.getChildAt(0).findViewById(R.id.tv_table_title_0);
                pos = -1;
                isrecylview = 0;
                edit(view, 0);
            } else {
                int i = Integer.parseInt(split[0]);
                if (i < proSizes.size()) {
                    View view = right_title_container.findViewById(i).findViewById(R.id.tv_table_title_0);
                    pos = -1;
                    isrecylview = 0;
                    edit(view, 0);
                }
            }

        } else {
            String[] split = str.split("&&");
            if (split.length == 1) {
                return;
            }

            if (split[1].equals("-1")) {
                if (adapter != null && adapter.viewHolderMap.get(pos) != null) {
                    View view = adapter.viewHolderMap.get(pos).itemView.findViewById(pos + 100);
                    isrecylview = 1;
                    edit(view, 0);
                }
            } else {
                int i = etCurrent.getId();
                chirlpos = Integer.parseInt(split[1]);
                if (adapter != null && adapter.viewHolderMap.get(pos) != null) {
                    View view = adapter.viewHolderMap.get(pos).itemView.findViewById(i);
                    if (view != null && view instanceof TextView) {
                        isrecylview = 1;
                        isfirst = true;
                        edit(view, 1);
                    }
                }
            }
        }
    }

    /**
     * True only when the kept rows are not empty and every row survived nozero, meaning each color
     * and size has a count or is marked as an allowed zero.
     */
    public boolean isall() {
        ArrayList<InventoryItemData> intdata = nozero(colorSizes);
        if (intdata.size() == 0) {
            return false;
        }
        return intdata.size() == colorSizes.size();
    }

    // 走向  用来选中
    private String getTagNext() {
        // Tags have the form "row&&column&&colorguid&&sizeguid". The corner moves to the first
        // color's total, a color header or a column total moves to the first empty cell of its
        // row, and a cell moves to the next empty cell to its right; indexes outside the lists
        // give null.
        String str = (String) etCurrent.getTag();
        Log.e("--------getTagNext", str);
        String[] split = str.split("&&");
        //是尺寸
        if (split[0].equals("-2") && split[1].equals("-2")) {
            //返回第一个
            return 0 + "&&" + -1 + "&&" + proColorses.get(0).getDguid() + "&&" + -1;

        }
        //是颜色
        if (split[0].equals("-2")) {
            return getBack(0, 0);
        }

        //是总数
        if (split[1].equals("-3")) {
            return getBack(Integer.parseInt(split[0]), 0);
        }

        //是文本框
        pos = Integer.parseInt(split[0]);
        chirlpos = Integer.parseInt(split[1]);
        Log.e("------getTagNextpos-", pos + "=====" + chirlpos);
        Log.e("------getTagNextpos-", proColorses.size() + "=====");
        if (pos < proColorses.size() && chirlpos < proSizes.size()) {
            return getBack(pos, chirlpos + 1);
        } else {
            return null;
        }
    }

    /**
     * Scans color i from column i2 for the first size whose row still has zero counts and returns
     * that cell's tag. When the row is full the tag of the next color's total cell is returned if
     * the index check passes, else null.
     */
    private String getBack(int i, int i2) {
        Log.e("-------tag2", i + "=====" + i2);
        ProColors colors = proColorses.get(i);
        if (i2 == -1) {
            i2 = 0;
        }
        for (int j = i2; j < proSizes.size(); j++) {
            ProSizes sizes = proSizes.get(j);
            String stateDetail = back(colors.getDguid(), sizes.getDguid());
            if (stateDetail != null && stateDetail.equals("")) {
                String tag = "";
                tag = i + "&&" + j + "&&" + colors.getDguid() + "&&" + sizes.getDguid();
                Log.e("-------tag1", tag);
                return tag;
            }
        }
        if (i + 1 < proColorses.size() - 1) {
            return i + 1 + "&&" + -1 + "&&" + proColorses.get(i + 1).getDguid() + "&&" + -1;
        }
        return null;

    }

    /**
     * Returns an empty string when a row with these guids has neither pieces nor packages, else
     * null; getBack tests for the empty string.
     */
    private String back(String colorguid, String sizeguid) {
        int colorSizesCount = colorSizes.size();
        Log.e("---------back", colorguid + "=======" + sizeguid);
        for (int a = 0; a < colorSizesCount; a++) {
            InventoryItemData inventoryItemData = colorSizes.get(a);
            if (inventoryItemData.getColorguid().equals(colorguid) && inventoryItemData.getSizeguid().equals(sizeguid) && inventoryItemData.getPiececount() == 0 && inventoryItemData.getGroupcount() == 0) {
                return "";
            }
        }
        return null;
    }

    /**
     * Single entry for every keypad key. "com" confirms and moves on; any other key edits the text
     * buffer and applies it at once to the focused quantity, so the grid and totals follow each
     * keystroke.
     */
    private void source(String source) {
        // Without a tagged focus only confirm does anything, and it saves directly.
        if (etCurrent == null || etCurrent.getTag() == null) {
            if (source.equals("com")) {
                save();
            }
            return;
        }
        String tag = (String) etCurrent.getTag();
        Log.e("----etCurrent", "" + etCurrent.getTag());
        if (source.equals("com")) {
            // 是否全部填写
            boolean isall = isall();
            Log.e("----etCurrent", source + "=======" + isall);
            // Once every row is filled, confirm saves whatever has focus.
            if (isall) {
                save();
            } else {
                // Confirm on the all-rows counter moves focus to the first list row.
                if (etCurrent.getTag().equals("123")) {
                    pos = 0;
                    AddGoodsItemAllAdapter.ViewHolder viewHolder = addGoodsItemAdapter.viewHolderMap.get(pos);
                    text = "";
                    isrecylview = 2;
                    edit(viewHolder.tv_quantity, 0);
                    return;
                }
                if (isrecylview == 2) {
                    if (tag == null) {
                        return;
                    }
                    // On a list row confirm steps to the next row and saves after the last one, so
                    // repeated confirms walk down the list and finish.
                    if (tag.equals("" + pos)) {
                        if (addGoodsItemAdapter.getCount() - 1 <= pos) {
                            save();
                            return;
                        }
                        pos = pos + 1;

                        AddGoodsItemAllAdapter.ViewHolder viewHolder = addGoodsItemAdapter.viewHolderMap.get(pos);
                        text = "";
                        isrecylview = 2;
                        edit(viewHolder.tv_quantity, 0);
                        return;
                    }
                }
            }
        } else {
            if (source.equals("del")) {
                // Delete drops the last character, or clears the buffer when isfirst is set, so a
                // seeded value is replaced instead of trimmed.
                int length = text.length();
                if (length == 1) {
                    text = "";
                } else if (length > 1) {
                    if (isfirst) {
                        text = "";
                    } else {
                        text = text.substring(0, text.length() - 1);
                    }
                }
            } else if (source.equals("-")) {
                if (text.length() == 0) {
                    text = text + source;
                }
            } else if (source.equals(".")) {
                if (text.length() == 0) {
                    text = text + source;
                }
            } else if (source.equals("0")) {
                if (text.length() != 0) {
                    if (isfirst) {
                        text = source;
                    } else {
                        text = text + source;
                    }
                }
            } else {
                if (isfirst) {
                    text = source;
                } else {
                    text = text + source;
                }
            }

            if (isrecylview == 2) {
                if (tag.equals("123")) {
                    String str = text;
                    if (str != null) str = str.trim();
                    // Tag "123" is the all-rows counter, so the value goes to every row of the
                    // selected color. A lone "-" or "." or an empty buffer counts as 0, and
                    // decimals are cut, so "12.7" gives 12.
                    changeItmenum(str == null || str.equals("") || str.equals("-") || str.equals(".") ? 0 : (int) Double.parseDouble(str));
                } else if (tag.equals("" + pos)) {
                    String str = text;
                    if (str != null) str = str.trim();
                    // A list row tagged with the current pos gets only its own count set.
                    changeItmenum(str == null || str.equals("") || str.equals("-") || str.equals(".") ? 0 : (int) Double.parseDouble(str), pos);
                }
            }
        }

    }

    /**
     * Price entry for a grid cell: column -1 sets the whole color, column -2 all rows, column -3
     * one size column, and a cell found by its guids gets price times 1000 rounded, so "12.5"
     * stores 12500.
     */
    private void showall2(String str) {

        if (etCurrent == null) {
            return;
        }
        String[] tag = ((String) etCurrent.getTag()).split("&&");
        if (tag == null || tag.length != 4) {
            return;
        }
        if (tag[1].equals("-1")) {
            addnumAll(str, pos, -1, etCurrent);
            return;
        }

        if (tag[1].equals("-2")) {
            addnumAll(str, -1, -1, etCurrent);
        } else if (tag[1].equals("-3")) {
            addnumAll(str, -1, Integer.parseInt(tag[0]), etCurrent);
        }
        int i = get(tag[2], tag[3]);
        chirlpos = Integer.parseInt(tag[1]);
        if (i == -1) {
            return;
        }

        double value = 0;
        if (str != null && !str.trim().equals("") && str.trim().length() != 0) {
            value = Double.parseDouble(str);
        }
        colorSizes.get(i).setPrice(Math.round(value * 1000));
        allNum();
    }

    /**
     * Quantity entry for a grid cell, following the same column codes as showall2. Package entry
     * writes the package count and piece entry the piece count, then quantity is recomputed from
     * both.
     */
    private void showall(String str) {

        if (etCurrent == null) {
            return;
        }
        String[] tag = ((String) etCurrent.getTag()).split("&&");
        if (tag == null || tag.length != 4) {
            return;
        }
        if (tag[1].equals("-1")) {
            addnumAll(str, pos, -1, etCurrent);
            return;
        }

        if (tag[1].equals("-2")) {
            addnumAll(str, -1, -1, etCurrent);
        } else if (tag[1].equals("-3")) {
            addnumAll(str, -1, Integer.parseInt(tag[0]), etCurrent);
        }
        int i = get(tag[2], tag[3]);
        chirlpos = Integer.parseInt(tag[1]);
        if (i == -1) {
            return;
        }

        int value = 0;
        if (str != null && !str.trim().equals("") && str.trim().length() != 0) {
            value = Integer.parseInt(str);
        }


        if (adapter == null || adapter.getPackage()) {
            colorSizes.get(i).setGroupcount(value);
        } else {
            colorSizes.get(i).setPiececount(value);
        }
        // Quantity is packages times package size plus pieces; 2 packages of 6 and 1 piece give
        // 13.
        long sum = colorSizes.get(i).getGroupcount() * goodsinfo.getPackagecount() + colorSizes.get(i).getPiececount();
        colorSizes.get(i).setQuantity(sum);
        if (ordertype == 3) {
            colorSizes.get(i).setBreakqty(sum - colorSizes.get(i).getOriginstore());//入库数量
        }

        // 颜色的
        int viewid = pos + proSizes.size() * (pos + 1) + 100;

        if (adapter != null && adapter.viewHolderMap.get(pos) != null) {
            View view = adapter.viewHolderMap.get(pos).itemView.findViewById(viewid);
            if (view != null && view instanceof TextView) {
                ((TextView) view).setText(ToolindexSource.getInstance().getquantity2(colorSizes, shownum, adapter.getTui(), adapter.getPackage(), proColorses, pos));
            }
        }

        // Column totals and the grand total sit in the last color row's holder, so that holder is
        // updated after the cell change.
        viewid = (proSizes.size() - 1) * proColorses.size() + chirlpos + 200;
        if (adapter != null && adapter.viewHolderMap.get(proColorses.size() - 1) != null) {
            View view = adapter.viewHolderMap.get(proColorses.size() - 1).itemView.findViewById(viewid);
            if (view != null && view instanceof TextView) {
                ((TextView) view).setText(ToolindexSource.getInstance().getquantity1(colorSizes, shownum, adapter.getTui(), adapter.getPackage(), proSizes, chirlpos));
            }

            viewid = proColorses.size() * proSizes.size() + (proColorses.size() - 1) + 100;
            View viewAll = adapter.viewHolderMap.get(proColorses.size() - 1).itemView.findViewById(viewid);
            if (viewAll != null && viewAll instanceof TextView) {
                ((TextView) viewAll).setText(ToolindexSource.getInstance().getquantityall(colorSizes, shownum, adapter.getTui(), adapter.getPackage()));
            }
        }

        allNum();
    }

    /**
     * Finds the row for a color guid and size guid whose return flag equals the grid's current
     * mode, or -1 when no row matches or colorSizes is empty.
     */
    private int get(String tag, String tag1) {
        int i = -1;
        if (colorSizes == null || colorSizes.size() == 0) {
            return -1;
        }
        int size = colorSizes.size();
        for (int a = 0; a < size; a++) {
            InventoryItemData inventoryItemData = colorSizes.get(a);
            boolean isistui = inventoryItemData.isReturngoods();
            if (inventoryItemData.getSizeguid().equals(tag1) && inventoryItemData.getColorguid().equals(tag) && isistui == adapter.getTui()) {
                i = a;
                break;
            }
        }
        return i;
    }

    /**
     * Recomputes every row's amount as quantity times price and sums quantity, amount and the
     * quantity of return rows into the detail and the total label. inventoryDateDetail must
     * already exist, which initDate guarantees before any edit path runs.
     */
    private void allNum() {
        long amount = 0;
        int num = 0;
        int returnquantity = 0;
        if (colorSizes != null) {
            int colorSizesCount = colorSizes.size();
            for (int a = 0; a < colorSizesCount; a++) {
                num += colorSizes.get(a).getQuantity();
                colorSizes.get(a).setAmount(colorSizes.get(a).getQuantity() * colorSizes.get(a).getPrice());
                amount = amount + colorSizes.get(a).getAmount();
                if (colorSizes.get(a).isReturngoods()) {
                    returnquantity = returnquantity + (int) colorSizes.get(a).getQuantity();
                }
            }
        }


        inventoryDateDetail.setAmount(amount);
        inventoryDateDetail.setQuantity(num);

        // A negative net quantity turns the total red as a warning that returns outweigh sales.
        if (num < 0) {
            tv_all.setTextColor(getResources().getColor(R.color.red));
        } else {
            tv_all.setTextColor(getResources().getColor(R.color.colorF08356));
        }
        //显示退货的
        if (returnquantity != 0) {
            tv_all.setText(
                    "退：" + "" + returnquantity + "\n"
                            + " 销：" + "" + (num - returnquantity) + "\n"
                            + "已选" + num
                            + (goodsinfo != null ? goodsinfo.getSunit() : "件") + "\n"
                            + ToolString.getInstance().getCPriceFromPermosstion2Show(ordertype, product_costprice, amount / 1000.0));
        } else {
            tv_all.setText("已选" + num
                    + (goodsinfo != null ? goodsinfo.getSunit() : "件") + "\n"
                    + ToolString.getInstance().getCPriceFromPermosstion2Show(ordertype, product_costprice, amount / 1000.0));
        }
    }

    @Override
    public void doBusiness() {
        // initDate needs the order read in initView; without it nothing loads.
        if (inventoryDate != null)
            initDate();
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is caught, so the hardware key also discards edits
        // through back.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void back() {
        // Writing the copy taken in initView undoes every edit made here; result 1 tells the
        // caller nothing was confirmed.
        ToolFile.writeFile(phone + "order", ToolGson.getInstance().toJson(inventoryDateSource));
        Intent intent = new Intent();
        activity.setResult(1, intent);
        activity.finish();
    }

    /**
     * 保存当前录入的数据，编辑商品返回后恢复
     */
    private void upsource() {
        // Keeps the current rows before leaving for the product editor: kept rows go into the
        // detail, which is put first in the order's details, replacing the earlier entry when one
        // exists.
        ArrayList<InventoryItemData> intdata = nozero(colorSizes);

        if (inventoryDateDetail != null) {
            inventoryDateDetail.setColorsizes(intdata);
            if ((position = getPosition(type)) == -1) {
                if (inventoryDate.getDetails() == null) {
                    ArrayList<InventoryDateDetail> details = new ArrayList<InventoryDateDetail>();
                    details.add(inventoryDateDetail);
                    inventoryDate.setDetails(details);
                } else {
                    inventoryDate.getDetails().add(0, inventoryDateDetail);
                }
            } else {

                inventoryDate.getDetails().remove(position);
                inventoryDate.getDetails().add(0, inventoryDateDetail);
            }
        }

        // The clone is what onActivityResult case 1 restores, so edits survive the product editor
        // round trip.
        inventoryDateEditor = BeanCloneUtil.getInstance().cloneTo(inventoryDate);
    }

    private void upToGoods() {
        upsource();
        GoodsAddActivity.start(activity, type, -1, 1, 1);
    }

    int pack = 1;

    /**
     * Plus and minus for all rows. With several colors and sizes it changes pieces of every row of
     * the selected color and sets quantity to the piece count; otherwise each row steps through
     * changgeqan.
     */
    private void addnum(int number, int i) {
        int size = colorSizes.size();
        if (addGoodsItemAdapter != null && goodsinfo != null) {
            if (colors != null && colors.size() != 0 && colors.size() != 1 && colors.get(0).getSizes().size() != 1) {
                if (colors == null) {
                    return;
                }
                for (InventoryItemData inventoryItemData : colorSizes) {
                    if (inventoryItemData.getColorguid().equals(colors.get(colorSelector).getColorguid())) {
                        inventoryItemData.setPiececount(inventoryItemData.getPiececount() + number);
                        inventoryItemData.setQuantity(inventoryItemData.getPiececount());
                        inventoryItemData.getQuantity();
                        if (ordertype == 3) {
                            inventoryItemData.setBreakqty(inventoryItemData.getPiececount() - inventoryItemData.getOriginstore());//入库数量
                        }
                    }
                }
            } else {
                for (int a = 0; a < size; a++) {
                    changgeqan(a, number, 0);
                }
            }
        }
        adapternotify();
    }

    /**
     * Sets an absolute count on every row of the selected color when there are several colors and
     * sizes, else on every row through changgeqan mode 1.
     */
    private void changeItmenum(int number) {
        if (colors != null && colors.size() != 0 && colors.size() != 1 && colors.get(0).getSizes().size() != 1) {
            if (colors == null) {
                return;
            }
            for (InventoryItemData inventoryItemData : colorSizes) {
                if (inventoryItemData.getColorguid().equals(colors.get(colorSelector).getColorguid())) {
                    inventoryItemData.setPiececount(number);
                    inventoryItemData.setQuantity(number);
                    if (ordertype == 3) {
                        inventoryItemData.setBreakqty(inventoryItemData.getPiececount() - inventoryItemData.getOriginstore());//入库数量
                    }
                }
            }
        } else if (colorSizes != null) {
            int size = colorSizes.size();
            if (addGoodsItemAdapter != null) {
                addGoodsItemAdapter.ispackagecount();
            }
            for (int a = 0; a < size; a++) {
                changgeqan(a, number, 1);
            }
        }
        adapternotify();
    }

    /**
     * Focuses the all-rows counter with an empty buffer so the next digits set every row.
     */
    private void addnumview() {
        if (etCurrent != null) {
            etCurrent.setBackgroundResource(R.drawable.bg_f4_e5_2);
            if (mMyHandler != null)
                mMyHandler.removeMessages(10);
        }
        etCurrent = tv_add_num;
        text = "";
        isrecylview = 2;
        edit(tv_add_num, 0);
    }

    /**
     * Click router for the whole layout; keypad keys go through source, and several buttons check
     * a permission before acting.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.ll_back2:
            case R.id.v_show:
                back();
                break;
            case R.id.iv_numdel:
                source("del");
                break;

            case R.id.ll_price://价格/数量切换
                // Switching between price and quantity entry clears the buffer and stops the blink
                // before focus is found again.
                shownum = !shownum;
                tv_price_name.setText(shownum ? "价格输入界面" : "数量输入界面");
                if (!shownum) {
                    iv_price.setImageResource(R.drawable.btn_onls);
                } else {
                    iv_price.setImageResource(R.drawable.btn_offls);
                }
                text = "";
                if (mMyHandler != null)
                    mMyHandler.removeMessages(10);
                if (adapter != null) {
                    adapter.setShownum(shownum);
                }
                // Focus inside the grid is looked up after rl_view's next layout pass, once the
                // rows show the new mode; header focus is found at once.
                if (isrecylview == 0) {
                    getcurrent();
                } else {
                    rl_view.post(new Runnable() {
                        @Override
                        public void run() {
                            getcurrent();
                        }
                    });
                }
                break;
            // The return switch rebuilds the rows into sale and return halves, then restores focus
            // the same way as the mode switch.
            case R.id.ll_recede://退货
                text = "";
                if (mMyHandler != null)
                    mMyHandler.removeMessages(10);
                recede();
                if (isrecylview == 0) {

                    getcurrent();
                } else {
                    rl_view.post(new Runnable() {
                        @Override
                        public void run() {
                            getcurrent();
                        }
                    });
                }

                break;
            case R.id.iv_pic:
                // No detail means the product was never loaded. An empty picture URL opens the
                // upload flow when "product_image" is granted; otherwise the large picture screen
                // opens.
                if (inventoryDateDetail == null) {
                    ToolDialog.dialogShow(activity, "离线登录不能查看图片");
                } else {
                    String url = inventoryDateDetail.getPicurl();
                    if (url == null || url.length() == 0) {
                        if (permisstionsUtils.getPermissions("product_image"))
                            pic();
                        else
                            ToolDialog.dialogShow(activity, "没有权限");
                    } else {
                        GoodsPicMaxActivity.start(activity, url, inventoryDateDetail.getPguid(), inventoryDateDetail.getName() + "/" + inventoryDateDetail.getItemno());
                    }
                }
                break;
            case R.id.tv_tc://特殊标记
                tc();

                break;
            case R.id.tv_remark://备注
                final InputRemarkDialog inputRemarkDialog = new InputRemarkDialog(this, "");
                inputRemarkDialog.setCanceledOnTouchOutside(true);
                inputRemarkDialog.setTitleText("请输入商品备注信息");
                inputRemarkDialog.setOkClickListener(new InputRemarkDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(InputRemarkDialog dialog) {
                        inputRemarkDialog.dismiss();
                        // The remark is trimmed and shown at once; saveback stores it with the
                        // detail.
                        specialinfo = dialog.getEt_dialog_remark().getText().toString().trim();
                        inventoryDateDetail.setSpecialinfo(specialinfo);
                        tv_remark.setText("备注：" + specialinfo);
                    }
                });
                inputRemarkDialog.show();
                break;
            case R.id.tv_numcom:
                source("com");
                break;
            case R.id.tv_recede://减
                recedeMed();
                addnum(-1, 1);
                break;
            case R.id.tv_add://加
                plus();
                addnum(1, 1);
                break;
            case R.id.tv_zk://折扣
                zk();
                break;

            case R.id.tv_xq://详情
                // Stock detail needs the "report_store" permission.
                if (permisstionsUtils.getPermissions("report_store"))
                    StockDetailActivity.start(activity, goodsinfo.getGuid(), goodsinfo.getName() + "/" + goodsinfo.getItemno());
                else
                    ToolDialog.dialogShow(activity, "没有权限");

                break;
            case R.id.tv_addcart://确认
                save();
                break;
            case R.id.tv_jl://销售记录
                // Sales history needs a chosen customer on the order.
                String clientguid = inventoryDate.getClientguid();
                if (clientguid == null || clientguid.equals("")) {
                    ToolDialog.dialogShow(activity, "销售记录需要选择具体会员");
                    return;
                }
                DetailHistoryActivity.start(activity, type, clientguid);
                break;
            case R.id.tv_djj://等级价
                LevelPriceActivity.start(activity, goodsinfo.clevel, goodsinfo.getTprice(), currentlguid);
                break;


            case R.id.tv_num12:
                // The point key only works in price mode and the minus key only in quantity mode.
                if (!shownum) source(".");
                break;
            case R.id.tv_num10:
                source("0");
                break;
            case R.id.tv_num11:
                if (shownum) source("-");
                break;

            case R.id.tv_num1:
                source("1");
                break;
            case R.id.tv_num2:
                source("2");
                break;
            case R.id.tv_num3:
                source("3");
                break;
            case R.id.tv_num4:
                source("4");
                break;
            case R.id.tv_num5:
                source("5");
                break;
            case R.id.tv_num6:
                source("6");
                break;
            case R.id.tv_num7:
                source("7");
                break;
            case R.id.tv_num8:
                source("8");
                break;
            case R.id.tv_num9:
                source("9");
                break;
            case R.id.tv_add_num:
                addnumview();
                break;
            case R.id.tv_bj:
                // Editing the product needs the "product_edit" permission; upToGoods saves the
                // current rows before leaving.
                if (!permisstionsUtils.getPermissions("product_edit")) {
                    ToolDialog.dialogShow(activity, "没有权限");
                    return;
                }
                upToGoods();
                break;
            case R.id.tv_jian:
                packageselect();
                break;
            default:
                break;
        }
    }

    /**
     * Unit choices are built once: number 0 for the piece unit and 1 for the package unit. The
     * choice comes back as message 16.
     */
    private void packageselect() {
        if (pages == null && goodsinfo != null) {
            pages = new ArrayList<>();
            pages.add(new GvDate(0, goodsinfo.getSunit()));
            pages.add(new GvDate(1, goodsinfo.getBunit()));
        }
        PopGvDateListDialog popOpera = new PopGvDateListDialog(activity, pages, mMyHandler, 16);
        popOpera.showAsDropDown(tv_jian);
    }

    private void recede() {
        inventoryDateDetail.isContanstwo();
        // Return mode turns on only once. Every row is copied twice: a sale row keeping positive
        // quantities and a return row keeping negative ones, so n rows become 2n; a row with -3
        // yields a zero sale row and a return row of -3.
        if (!inventoryDateDetail.isContanstwo()) {
            iv_th.setImageResource(R.drawable.btn_onls);
            inventoryDateDetail.setContanstwo(true);
            ArrayList<InventoryItemData> copy = new ArrayList<>();
            int size = colorSizes.size();
            for (int a = 0; a < size; a++) {
                InventoryItemData source = colorSizes.get(a);
                InventoryItemData inventoryItemData = new InventoryItemData();
                inventoryItemData.setCguid(source.getCguid());
                inventoryItemData.setSguid(source.getSguid());
                inventoryItemData.setOguid(source.getOguid());
                inventoryItemData.setPicurl(source.getPicurl());
                inventoryItemData.setPguid(source.getPguid());
                inventoryItemData.setPackagecount(source.getPackagecount());
                inventoryItemData.setSizename(source.getSizename());
                inventoryItemData.setSizeguid(source.getSizeguid());
                inventoryItemData.setOriginstore(source.getOriginstore());//进存盘存需要
                inventoryItemData.setClientprice(source.getClientprice());
                inventoryItemData.setBaseprice(source.getBaseprice());
                inventoryItemData.setSkuprice(source.getSkuprice());
                inventoryItemData.setCprice(source.getCprice());
                inventoryItemData.setPrice(source.getPrice());
                inventoryItemData.setColorguid(source.getColorguid());
                inventoryItemData.setColorname(source.getColorname());
                // Zero or negative quantities leave the sale copy with no counts and no amount.
                if (source.getQuantity() > 0)//正数量保留到销售行
                {
                    inventoryItemData.setAmount(source.getAmount());
                    inventoryItemData.setGroupcount(source.getGroupcount());
                    inventoryItemData.setPiececount(source.getPiececount());
                    inventoryItemData.setQuantity(source.getGroupcount() * source.getPackagecount() + source.getPiececount());
                    inventoryItemData.setAmount(inventoryItemData.getPrice() * inventoryItemData.getQuantity());
                    if (ordertype == 3) {
                        inventoryItemData.setBreakqty(inventoryItemData.getQuantity() - inventoryItemData.getOriginstore());//入库数量
                    }
                }
                inventoryItemData.setReturngoods(false);
                inventoryItemData.setSaleQuantity(source.getSaleQuantity());
                inventoryItemData.setSysprice(source.getSysprice());
                copy.add(inventoryItemData);
            }

            for (int a = 0; a < size; a++) {
                InventoryItemData source = colorSizes.get(a);
                InventoryItemData inventoryItemData = new InventoryItemData();
                inventoryItemData.setCguid(source.getCguid());
                inventoryItemData.setSguid(source.getSguid());
                inventoryItemData.setOguid(source.getOguid());
                inventoryItemData.setPicurl(source.getPicurl());
                inventoryItemData.setPguid(source.getPguid());
                inventoryItemData.setPackagecount(source.getPackagecount());
                inventoryItemData.setSizename(source.getSizename());
                inventoryItemData.setSizeguid(source.getSizeguid());
                inventoryItemData.setOriginstore(source.getOriginstore());//进存盘存需要
                inventoryItemData.setClientprice(source.getClientprice());
                inventoryItemData.setBaseprice(source.getBaseprice());
                inventoryItemData.setSkuprice(source.getSkuprice());
                inventoryItemData.setCprice(source.getCprice());
                inventoryItemData.setPrice(source.getPrice());
                inventoryItemData.setColorguid(source.getColorguid());
                inventoryItemData.setColorname(source.getColorname());
                // Only negative quantities move to the return copy, which also keeps the
                // repeated-return count hcount for the warnings in save.
                if (source.getQuantity() < 0)//负数量保留到退货行
                {
                    inventoryItemData.setQuantity(source.getGroupcount() * source.getPackagecount() + source.getPiececount());
                    inventoryItemData.setGroupcount(source.getGroupcount());
                    inventoryItemData.setPiececount(source.getPiececount());
                    inventoryItemData.setAmount(inventoryItemData.getPrice() * inventoryItemData.getQuantity());
                    if (ordertype == 3) {
                        inventoryItemData.setBreakqty(inventoryItemData.getQuantity() - inventoryItemData.getOriginstore());//入库数量
                    }
                }
                inventoryItemData.hcount = source.hcount;
                inventoryItemData.setReturngoods(true);
                inventoryItemData.setSaleQuantity(source.getSaleQuantity());
                inventoryItemData.setSysprice(source.getSysprice());
                copy.add(inventoryItemData);
            }
            // The list is refilled in place so the adapters keep the same list object.
            colorSizes.clear();
            colorSizes.addAll(copy);
            if (adapter != null) {
                adapter.setColorSizes(colorSizes);
                adapter.setIstui(true);
            }
        }
        iv_th.setImageResource(R.drawable.btn_offls);

        Log.e("-------", ToolGson.getInstance().toJson(colorSizes));
        adapternotify();
    }

    /*
    总数
    */
    private void addnumAll(String str, int i, int i2, TextView textView) {

        sourceprice(str, i, i2);
    }

    /**
     * Applies one typed value to many rows: both indexes -1 means every row, i2 -1 means color i,
     * i -1 means size i2. Quantity mode writes pieces or packages only on rows of the current
     * return mode.
     */
    private void sourceprice(String num, int i, int i2) {
        if (shownum) {
            int value = 0;
            if (num != null && !num.trim().equals("") && num.trim().length() != 0) {
                value = Integer.parseInt(num);
            }
            if (i == -1 && i2 == -1) {
                for (InventoryItemData colorSize : colorSizes) {
                    if (colorSize.isReturngoods() != adapter.getTui()) {
                        continue;
                    }
                    if (!adapter.getPackage()) {
                        colorSize.setPiececount(value);
                    } else {
                        colorSize.setGroupcount(value);
                    }
                    colorSize.setQuantity(colorSize.getGroupcount() * colorSize.getPackagecount() + colorSize.getPiececount());
                    if (ordertype == 3) {
                        colorSize.setBreakqty(colorSize.getQuantity() - colorSize.getOriginstore());//入库数量
                    }
                }
            } else if (i2 == -1) {
                String colorguid = proColorses.get(i).getDguid();
                for (InventoryItemData colorSize : colorSizes) {
                    if (!colorSize.getColorguid().equals(colorguid)) {
                        continue;
                    }
                    if (colorSize.isReturngoods() == adapter.getTui()) {
                        if (!adapter.getPackage()) {
                            colorSize.setPiececount(value);
                        } else {
                            colorSize.setGroupcount(value);
                        }
                        colorSize.setQuantity(colorSize.getGroupcount() * colorSize.getPackagecount() + colorSize.getPiececount());
                        if (ordertype == 3) {
                            colorSize.setBreakqty(colorSize.getQuantity() - colorSize.getOriginstore());//入库数量
                        }
                    }
                }
            } else if (i == -1) {
                String sizeguid = proSizes.get(i2).getDguid();
                for (InventoryItemData colorSize : colorSizes) {
                    if (!colorSize.getSizeguid().equals(sizeguid)) {
                        continue;
                    }
                    if (colorSize.isReturngoods() == adapter.getTui()) {
                        if (!adapter.getPackage()) {
                            colorSize.setPiececount(value);
                        } else {
                            colorSize.setGroupcount(value);
                        }
                        colorSize.setQuantity(colorSize.getGroupcount() * colorSize.getPackagecount() + colorSize.getPiececount());

                        if (ordertype == 3) {
                            colorSize.setBreakqty(colorSize.getQuantity() - colorSize.getOriginstore());//入库数量
                        }
                    }
                }
            }
        } else {
            // Price mode rounds the number times 1000, so "8.25" stores 8250, and rejects
            // negatives. For the every-row case it sets every row's price whatever its return
            // flag.
            long value = 0;
            if (ToolString.getInstance().isrealNumber(num)) {
                value = Math.round(ToolString.getInstance().number(num) * 1000);
            }
            if (value < 0) {
                ToolDialog.dialig(activity, "输入价格不能是负数");
                return;
            }
            if (i == -1 && i2 == -1) {
                for (InventoryItemData colorSize : colorSizes) {
                    colorSize.setPrice(value);
                }
            } else if (i2 == -1) {
                String colorguid = proColorses.get(i).getDguid();
                for (InventoryItemData colorSize : colorSizes) {
                    if (!colorSize.getColorguid().equals(colorguid)) {
                        continue;
                    }
                    if (colorSize.isReturngoods() == adapter.getTui()) {
                        colorSize.setPrice(value);
                    }
                }
            } else if (i == -1) {
                String sizeguid = proSizes.get(i2).getDguid();
                for (InventoryItemData colorSize : colorSizes) {
                    if (!colorSize.getSizeguid().equals(sizeguid)) {
                        continue;
                    }
                    if (colorSize.isReturngoods() == adapter.getTui()) {
                        colorSize.setPrice(value);
                    }
                }
            }
        }

        allNum();
        if (adapter != null) {
            adapter.setColorSizes(colorSizes);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled; cancelled pickers and editors change nothing.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case 10://等级价
                    CustomerPrice customerPrice = (CustomerPrice) data.getSerializableExtra("customerPrice");
                    currentlguid = customerPrice.getGuid();
                    inventoryDateDetail.setLguid(currentlguid);
                    // The level price is (product price plus level price) times rate over 100 in
                    // whole numbers; price 100000, level 0 and rate 85 give 85000.
                    long mprice = (long) (goodsinfo.getTprice() + customerPrice.getTprice()) * customerPrice.getRate() / 100;

                    // The level guid is stored first, so the default product keeps the chosen
                    // level even though its prices stay unchanged.
                    if (goodDefaultSave != null && goodDefaultSave.getPguid() != null && type != null && goodDefaultSave.getPguid().equals(type)) {
                        return;
                    }
                    int colorSizesCount = colorSizes.size();
                    for (int a = 0; a < colorSizesCount; a++) {
                        colorSizes.get(a).setPrice(mprice);
                    }
                    if (adapter != null) {
                        adapter.setColorSizes(colorSizes);
                        adapter.getData().get(0).setPguid("1");
                        adapter.notifyDataSetChanged();
                    }
                    adapternotify();

                    break;
                // Back from the product editor: the old package count is remembered for
                // soucreChange, the saved order copy is restored, a sync starts if none is
                // running, and delayRun polls every 500 ms until it completes and reloads.
                case 1:
                    packagecountUp = goodsinfo.getPackagecount();
                    inventoryDate = inventoryDateEditor;
                    if (toolSql == null) {
                        toolSql = ToolSql.getInstance();
                    }
                    if (toolSql.isComplete()) {
                        toolSql.sql(1, activity);
                    }
                    if (mMyHandler != null)
                        mMyHandler.postDelayed(delayRun, 500);

                    break;
                case 144:
                    // Gallery picks are resolved to a file path by the helper for the running
                    // platform level, then uploaded.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        imageFilePath = ImgUtil.getInstance().handleImageOnKitKat(activity, data);
                    } else {
                        imageFilePath = ImgUtil.getInstance().handleImageBeforeKitKat(activity, data);
                    }

                    ArrayList<String> mlist = new ArrayList<>();
                    mlist.add(imageFilePath);
                    savePic(mlist);
                    break;
                // The multi-picker returns its paths under "selectItems"; an empty selection
                // uploads nothing.
                case 244: // 多选的图片
                    List<String> photos = data.getStringArrayListExtra("selectItems");
                    if (photos == null) {
                        photos = new ArrayList<>();
                    }

                    if (photos.size() != 0)
                        savePic(photos);
                    break;
                // The camera writes to the path chosen before it was launched, so imageFilePath is
                // read back here.
                case 44: // 相机拍摄的图片
                    ArrayList<String> mlist1 = new ArrayList<>();
                    mlist1.add(imageFilePath);
                    savePic(mlist1);
                    break;

            }
        }
    }

    /**
     * 设置商品折扣
     */
    private void zk() {
        // Discount entry is refused for the default product, without an order, or when the
        // "sellorder_cannoteditprice" check returns true.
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

        KeyboardViewDialog dialog = new KeyboardViewDialog(activity, "" + rebate, "请输入商品折扣(1-100)");
        dialog.setCanceledOnTouchOutside(true);
        dialog.showint(tv_zk);
        dialog.setTitleText("请输入商品折扣(1-100)");
        dialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog dialog) {
                dialog.dismiss();
                String zk = dialog.getText();
                int zkint = 0;
                // Empty text becomes 0 and then the minimum, so the value always ends between 1
                // and 100.
                if (zk == null || zk.equals("")) {
                    zkint = 0;
                } else {
                    zkint = Integer.parseInt(zk);
                }
                if (zkint >= 100) {
                    zkint = 100;
                } else if (zkint < 1) {
                    zkint = 1;
                }
                tv_zk.setText("折扣：" + zkint + " %");
                rebate = zkint;
                inventoryDateDetail.setRebate(rebate);
                // The discounted price comes from the detail's base price, not the current row
                // price; base 120000 at 85 gives 102000, so repeated discounts never compound.
                long price = inventoryDateDetail.getPrice();
                int num = colorSizes.size();
                int amount = (int) ToolString.getInstance().format(zkint * price / 100).doubleValue();
                // Flat layouts apply the price to every row; otherwise only rows of the selected
                // color change.
                if (colors == null || colors.size() == 0 || colors.size() == 1 || colors.get(0).getSizes().size() == 1) {
                    for (int q = 0; q < num; q++) {

                        colorSizes.get(q).setPrice(amount);
                    }
                } else {
                    for (InventoryItemData inventoryItemData : colorSizes) {
                        if (!inventoryItemData.getColorguid().equals(colors.get(colorSelector).getColorguid())) {
                            continue;
                        }
                        inventoryItemData.setPrice(amount);
                    }
                }
                allNum();
                inventoryItemDatas2 = getdata2();

                addGoodsItemAdapter.updateListView(inventoryItemDatas2);
                if (adapter != null) {
                    adapter.setColorSizes(colorSizes);
                    // The grid only shows prices in price mode, so it is redrawn only then.
                    if (!shownum)
                        adapter.notifyDataSetChanged();
                }
            }
        }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog dialog) {
                dialog.dismiss();
            }
        }).setTop(false, false, 3, false);
        dialog.show();
    }

    /**
     * Special mark choices are built once and shown under tv_tc with the current mark; the pick
     * returns as message 3.
     */
    private void tc() {
        if (mlist2 == null) {
            mlist2 = new ArrayList<>();
            mlist2.add("空");
            mlist2.add("特");
            mlist2.add("促");
            mlist2.add("补");
            mlist2.add("赠");
            mlist2.add("换");
            mlist2.add("退");
        }
        PopMenuGridViewString popMenu = new PopMenuGridViewString(activity, mlist2, mMyHandler, inventoryDateDetail.getSpecialinfo(), 3);
        popMenu.showAsDropDown(tv_tc);
    }

    /**
     * Keeps rows with any piece or package count, plus zero rows whose iszero flag allows a zero
     * line; a null source gives an empty list.
     */
    public ArrayList<InventoryItemData> nozero(ArrayList<InventoryItemData> source) {
        ArrayList<InventoryItemData> inventoryDateDetails = new ArrayList<>();
        if (source != null) {
            for (InventoryItemData inventoryItemData : source) {
                if (inventoryItemData.getPiececount() == 0 && inventoryItemData.getGroupcount() == 0) {
                    if (inventoryItemData.iszero()) {
                        inventoryDateDetails.add(inventoryItemData);
                    }
                } else
                    inventoryDateDetails.add(inventoryItemData);
            }
        }
        return inventoryDateDetails;
    }

    // 销售行
    private ArrayList<InventoryItemData> nozero2(ArrayList<InventoryItemData> source) {
        ArrayList<InventoryItemData> inventoryDateDetails = new ArrayList<>();
        if (source != null) {
            for (InventoryItemData inventoryItemData : source) {
                if (!inventoryItemData.isReturngoods()) {
                    inventoryDateDetails.add(inventoryItemData);
                }
            }
        }
        return inventoryDateDetails;
    }

    // 退货行
    private ArrayList<InventoryItemData> nozeroReturn(ArrayList<InventoryItemData> source) {
        ArrayList<InventoryItemData> inventoryDateDetails = new ArrayList<>();
        if (source != null) {
            for (InventoryItemData inventoryItemData : source) {
                if (inventoryItemData.isReturngoods()) {
                    inventoryDateDetails.add(inventoryItemData);
                }
            }
        }
        return inventoryDateDetails;
    }

    private void save() {
        // Nothing is saved before initDate has set a product guid on the detail.
        if (inventoryDateDetail == null || ToolString.getInstance().isEmpty(inventoryDateDetail.getPguid())) {
            return;
        }

        detailsInventoryItemDataback = nozero(colorSizes);
        if (detailsInventoryItemDataback == null || detailsInventoryItemDataback.size() == 0) {
            ToolDialog.dialogShow(activity, "请输入数量");
            return;
        }

        // When two rows share a color and size with non-zero quantities and return mode is on,
        // each sale and return pair is checked: both positive or both negative is refused.
        if (constanshow(colorSizes) && inventoryDateDetail.isContanstwo()) {
            ArrayList<InventoryItemData> intdatatui = nozeroReturn(detailsInventoryItemDataback);
            ArrayList<InventoryItemData> intdatapo = nozero2(detailsInventoryItemDataback);
            if (intdatatui.size() != 0 && intdatapo.size() != 0) {
                for (InventoryItemData inventoryItemDatapo : intdatapo) {
                    for (InventoryItemData inventoryItemDatatui : intdatatui) {
                        if (inventoryItemDatapo.getPguid().equals(inventoryItemDatatui.getPguid()) && inventoryItemDatapo.getColorguid().equals(inventoryItemDatatui.getColorguid()) && inventoryItemDatapo.getSizeguid().equals(inventoryItemDatatui.getSizeguid())) {
                            if (inventoryItemDatatui.getQuantity() >= 1 && inventoryItemDatapo.getQuantity() >= 1) {
                                ToolDialog.dialogShow(activity, "退货不能输入正数");
                                return;
                            } else if (inventoryItemDatatui.getQuantity() <= -1 && inventoryItemDatapo.getQuantity() <= -1) {
                                ToolDialog.dialogShow(activity, "销售数量不能输入负数");
                                return;
                            }
                        }
                    }
                }
            }
        } else {
            // Otherwise each color and size may appear only once among the kept rows; a duplicate
            // is reported and logged through ToolSql.
            for (InventoryItemData inventoryItemData : detailsInventoryItemDataback) {
                int a = 0;
                for (InventoryItemData inventoryItemData1 : detailsInventoryItemDataback) {
                    if (inventoryItemData.getPguid().equals(inventoryItemData1.getPguid()) && inventoryItemData.getColorguid().equals(inventoryItemData1.getColorguid()) && inventoryItemData.getSizeguid().equals(inventoryItemData1.getSizeguid())) {
                        a++;
                    }
                }
                if (a != 1) {
                    ToolDialog.dialogShow(activity, "存在重复颜色尺码数据，请检查数据");
                    ArrayList<String> strings = new ArrayList<>();
                    strings.add("商品  " + inventoryItemData.getPguid() + " 颜色 " + inventoryItemData.getColorguid() + " 尺码" + inventoryItemData.getSizeguid());
                    ToolSql.getInstance().logsave(strings);
                    return;
                }
            }
        }

        // 退货预警：多次退货、超出退货日期、超出销售数量
        stringlist = new ArrayList<>();
        stringDatelist = new ArrayList<>();
        stringRecedeslist = new ArrayList<>();
        // A rebackNum of 0 turns the late-return check off.
        int rebackNum = ToolString.getInstance().getRebackNum();
        zeroprice = false;
        int size = detailsInventoryItemDataback.size();
        for (int a = 0; a < size; a++) {
            InventoryItemData inventoryItemData = detailsInventoryItemDataback.get(a);
            if (inventoryItemData.getPrice() == 0 && !zeroprice) {
                zeroprice = true;
            }
            // A returned row whose history count is 2 or more goes to the repeated-return list.
            if (inventoryItemData.getQuantity() < 0 && inventoryItemData.hcount >= 2) {
                String str = inventoryItemData.hcount + "次，" + inventoryItemData.getColorname() + "，" + inventoryItemData.getSizename();
                stringRecedeslist.add(str);
            }

            if (rebackNum != 0 && inventoryItemData.getQuantity() < 0) {
                String opttime = inventoryItemData.getOpttime();
                if (!opttime.equals("")) {
                    String datenow = ToolDateTime.getInstance().getdateTime();
                    // The row's operation time, with "T" replaced by a space, is compared with
                    // now; a difference above rebackNum times 24 marks the return as late.
                    if (ToolDateTime.getInstance().getTimeDifference(opttime.replace("T", " "), datenow) > rebackNum * 24) {
                        String str = inventoryItemData.getColorname() + "/" + inventoryItemData.getSizename() + "超出退货日期";
                        stringDatelist.add(str);
                    }
                }
            }
            // Returning more than was sold is flagged with the excess; quantity -5 against 3 sold
            // gives "超出退货--2".
            if (inventoryItemData.getQuantity() < 0 && 0 - inventoryItemData.getQuantity() > inventoryItemData.getSaleQuantity()) {
                String str = inventoryItemData.getColorname() + "/" + inventoryItemData.getSizename() + "超出退货--" + (0 - inventoryItemData.getQuantity() - inventoryItemData.getSaleQuantity());
                stringlist.add(str);
            }
        }
        // Repeated returns need an explicit confirm before the zero-price check in show(boolean)
        // runs; cancel keeps the screen open.
        if (stringRecedeslist.size() != 0) {
            DialogShowList dialogShowList = new DialogShowList(activity);
            dialogShowList.setCanceledOnTouchOutside(false);
            dialogShowList.setTitleText("补货退货信息", "仍然保存", "取消,不保存");
            dialogShowList.setCancerClickListener(new DialogShowList.OnCustomDialogClickListener() {
                @Override
                public void onClick(DialogShowList dialog) {
                    dialog.dismiss();
                }
            }).setConfirmClickListener(new DialogShowList.OnCustomDialogClickListener() {
                @Override
                public void onClick(DialogShowList dialog) {
                    dialog.dismiss();
                    show(zeroprice);
                }
            }).setArrayList(stringRecedeslist).setshow(false);
            dialogShowList.show();
        } else {
            show(zeroprice);
        }
    }

    /**
     * Picks the selected color's picture, else the product picture, else the placeholder; loaded
     * pictures ask for width 200.
     */
    private void showPic(ArrayList<SkuEntity> list, int selector) {
        String url = list.get(selector).getPicurl();
        if (url == null || url.trim().equals("")) {
            if (inventoryDateDetail.getPicurl() == null || inventoryDateDetail.getPicurl().trim().equals("")) {
                iv_pic.setImageResource(R.drawable.wutupian);
            } else {
                ImageShowManager.getInstance().setNormalImageCircle(inventoryDateDetail.getPicurl() + "?width=200", iv_pic);
            }
        } else {
            ImageShowManager.getInstance().setNormalImageCircle(url + "?width=200", iv_pic);
        }
    }

    /**
     * Refreshes the rows and color strip after a color change, then the picture for colorSelector.
     */
    private void show(ArrayList<SkuEntity> skuEntities) {
        inventoryItemDatas2 = getdata2();
        addGoodsItemAdapter.updateListView(inventoryItemDatas2);
        horizontalAdapter.updateListView(skuEntities);


        showPic(skuEntities, colorSelector);
    }

    /**
     * Last step of saving: a zero price needs a confirm, and over-return or late-return warnings
     * go through saveback2; otherwise the rows are saved directly.
     */
    private void show(boolean zeroPrice) {
        // 是否需要提示数据错误
        if (zeroPrice) {
            DialogShowCancle dialogShowCancle = new DialogShowCancle(activity);
            dialogShowCancle.setCanceledOnTouchOutside(true);
            dialogShowCancle.setTitleText("存在价格为0的数据，是否确定保存?", "确定", "取消");
            dialogShowCancle.setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                @Override
                public void onClick(DialogShowCancle dialog) {
                    dialog.dismiss();

                }
            }).setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                @Override
                public void onClick(DialogShowCancle dialog) {
                    dialog.dismiss();
                    if (stringlist.size() == 0 && stringDatelist.size() == 0) {
                        saveback(detailsInventoryItemDataback);
                    } else {
                        saveback2();
                    }
                }
            }).setshow(false);
            dialogShowCancle.show();
        } else {
            if (stringlist.size() == 0 && stringDatelist.size() == 0) {
                saveback(detailsInventoryItemDataback);
            } else {
                saveback2();
            }
        }
    }

    /**
     * Finalises the detail: stores the kept rows, the history price flag and the level, clears the
     * price and store lists so they are not written to the order file, and finds the detail's
     * index again.
     */
    private void saveback(ArrayList<InventoryItemData> intdata2) {
        inventoryDateDetail.setColorsizes(intdata2);
        inventoryDateDetail.setIshistoryprice(ishistoryprice);
        inventoryDateDetail.isAndroid = true;
        inventoryDateDetail.customerPriceArrayList = null;
        inventoryDateDetail.proStoreInfoV = null;
        position = getPosition(type);
        inventoryDateDetail.setLguid(currentlguid);
        saveback();
    }

    private void saveback() {
        if (inventoryDateDetail != null) {
            inventoryDateDetail.isAndroid = true;
            inventoryDateDetail.customerPriceArrayList = null;
            inventoryDateDetail.proStoreInfoV = null;
        }
        // A new detail goes first in the list, except the default product which goes last; an
        // existing one is removed and reinserted by the same rule, so the edited product moves to
        // the top.
        if (position == -1) {
            if (inventoryDate.getDetails() == null) {
                ArrayList<InventoryDateDetail> details = new ArrayList<InventoryDateDetail>();
                details.add(inventoryDateDetail);
                inventoryDate.setDetails(details);
            } else {
                if (inventoryDateDetail != null && inventoryDateDetail.getPguid() != null && goodDefaultSave != null && goodDefaultSave.getPguid() != null && inventoryDateDetail.getPguid().equals(goodDefaultSave.getPguid())) {
                    inventoryDate.getDetails().add(inventoryDateDetail);
                } else {
                    inventoryDate.getDetails().add(0, inventoryDateDetail);
                }
            }


        } else {
            inventoryDate.getDetails().remove(position);
            if (inventoryDateDetail != null && inventoryDateDetail.getPguid() != null && goodDefaultSave != null && goodDefaultSave.getPguid() != null && inventoryDateDetail.getPguid().equals(goodDefaultSave.getPguid())) {
                inventoryDate.getDetails().add(inventoryDateDetail);
            } else {
                inventoryDate.getDetails().add(0, inventoryDateDetail);
            }
        }
        // The whole order is written back to the file that initView read, and the caller gets
        // RESULT_OK.
        ToolFile.writeFile(phone + "order", ToolGson.getInstance().toJson(inventoryDate));
        Intent intent = new Intent();
        activity.setResult(RESULT_OK, intent);
        activity.finish();
    }

    private void saveback2() {
        //超退货预警
        String customerporsupplierguid = inventoryDate.getClientguid();
        String paytype = ToolString.getInstance().getPayType();
        Customer customer = ToolString.getInstance().getDefaultCustomer();
        if (ToolString.getInstance().isEmpty(customerporsupplierguid) && customer != null) {
            customerporsupplierguid = customer.getGuid();
            inventoryDate.setHisbalance(customer.getBalance());
            inventoryDate.setLguid(customer.getLguid());
            inventoryDate.setClientrebate(customer.getRebate());
            inventoryDate.setClientguid(customerporsupplierguid);
            inventoryDate.setClientname(customer.getName());
        }
        boolean isretail = false;//是否默认客户
        if (customer != null && customer.getGuid() != null && customerporsupplierguid != null && customerporsupplierguid.equals(customer.getGuid()))
            isretail = true;
        // Orders for the default customer, or with pay type "零售", save without the over-return
        // dialog.
        if (isretail || paytype.equals("零售"))//默认客户或零售单不提示
            isretail = true;
        else
            isretail = false;

        if (!isretail) {
            DialogShowList dialogShowList = new DialogShowList(activity);
            dialogShowList.setCanceledOnTouchOutside(false);
            // Confirm saves anyway; the other button opens the customer's sales history instead.
            // The dialog lists over-return lines, or late-return lines when there are none.
            dialogShowList.setTitleText("超退货预警", "确定", "检查");
            dialogShowList.setCancerClickListener(new DialogShowList.OnCustomDialogClickListener() {
                @Override
                public void onClick(DialogShowList dialog) {
                    dialog.dismiss();
                    String clientguid = inventoryDate.getClientguid();
                    if (clientguid == null || clientguid.equals("")) {
                        ToolDialog.dialogShow(activity, "销售记录需要选择具体会员");
                        return;
                    }
                    DetailHistoryActivity.start(activity, type, clientguid);
                }
            }).setConfirmClickListener(new DialogShowList.OnCustomDialogClickListener() {
                @Override
                public void onClick(DialogShowList dialog) {
                    dialog.dismiss();
                    saveback(detailsInventoryItemDataback);
                }
            }).setArrayList(stringlist.size() == 0 ? stringDatelist : stringlist).setshow(false);
            dialogShowList.show();
        } else {
            saveback(detailsInventoryItemDataback);
        }
    }

    /**
     * Creates an empty details list when the order has none, then returns the index whose product
     * guid equals str, or -1. A match also needs the working detail to have a product guid.
     */
    private int getPosition(String str) {
        if (inventoryDate != null && inventoryDate.getDetails() == null) {
            inventoryDate.setDetails(new ArrayList<InventoryDateDetail>());
        }
        int size = inventoryDate.getDetails().size();
        for (int a = 0; a < size; a++) {
            if (inventoryDate.getDetails().get(a).getPguid() != null && inventoryDateDetail != null && inventoryDateDetail.getPguid() != null && inventoryDate.getDetails().get(a).getPguid().equals(str)) {
                return a;
            }
        }
        return -1;
    }

    /**
     * Loads the product on a computation thread and reports on the main thread: "2" continues to
     * socktInfo, "1" means the product is missing and the screen finishes with result 2, "0" means
     * an exception was logged. When type is null nothing is emitted.
     */
    private void initDate() {

        Observable.<String>create(subscriber -> {
            ishistoryprice = ToolString.getInstance().printPrice() == 1;
            boolean isContanstwo = false;//是否有退货
            // A detail already saved for this product restores its history price flag, level,
            // rebate and return mode; return mode is on when its rows hold both a sale and a
            // return line for one color and size.
            if (type != null && inventoryDate != null) {
                ArrayList<InventoryDateDetail> inventoryDateDetails = inventoryDate.getDetails();
                if (inventoryDateDetails != null && inventoryDateDetails.size() != 0) {
                    int num = inventoryDateDetails.size();
                    for (int a = 0; a < num; a++) {
                        InventoryDateDetail inventoryDateDetail8 = inventoryDateDetails.get(a);
                        if (inventoryDateDetail8.getPguid().equals(type)) {
                            ishistoryprice = inventoryDateDetail8.ishistoryprice();
                            currentlguid = inventoryDateDetail8.getLguid();
                            rebate = inventoryDateDetail8.getRebate();
                            isContanstwo = constanshow(inventoryDateDetail8.getColorsizes());
                            break;
                        }
                    }
                }
            }
            inventoryDateDetail = new InventoryDateDetail();
            inventoryDateDetail.setContanstwo(isContanstwo);
            inventoryDateDetail.setPguid(type);
            // The level falls back to the order's level and then to the fixed guid, so lguid is
            // never null.
            if (currentlguid == null) {
                currentlguid = inventoryDate.getLguid();
            }
            if (currentlguid == null) {
                currentlguid = "00000000-0000-0000-0000-000000000000";
            }
            inventoryDateDetail.setLguid(currentlguid);

            try {
                DaoSession daoSession = MyApplication.getInstance().getDaoSession();
                if (type != null) {
                    // The greenDAO query looks the product up by guid; only the first result is
                    // used.
                    List<Goodsinfo> goodsinfos = daoSession.getGoodsinfoDao().queryBuilder().where(GoodsinfoDao.Properties.guid.eq(type)).distinct().list();
                    if (goodsinfos.size() != 0) {
                        Goodsinfo goodsinfo3 = goodsinfos.get(0);
                        goodsinfo = new ProInfo();
                        goodsinfo.setPicurl(goodsinfo3.getPicurl());
                        goodsinfo.setName(goodsinfo3.getName());
                        goodsinfo.setGuid(type);
                        goodsinfo.setItemnum(goodsinfo3.getItemnum());
                        goodsinfo.setItemno(goodsinfo3.getItemno());
                        goodsinfo.setCprice(goodsinfo3.getCprice());
                        goodsinfo.setTprice(goodsinfo3.getTprice());
                        goodsinfo.setClientprice(0);
                        // Package size is forced to 1 here; showview forces it to 1 again.
                        goodsinfo.setPackagecount(1);
                        goodsinfo.setSunit(goodsinfo3.getSunit());
                        goodsinfo.setBunit(goodsinfo3.getBunit());
                        goodsinfo.clevel = goodsinfo3.getClevel();
                        goodsinfo.slevel = goodsinfo3.getSlevel();
                        String bunit = goodsinfo.getBunit();
                        String sunit = goodsinfo.getSunit();
                        // Missing unit names fall back to the configured product and package
                        // units, then to "件" and "手".
                        if (sunit == null) {
                            sunit = ToolString.getInstance().getProductUnit() == null ? "件" : ToolString.getInstance().getProductUnit();
                        }
                        if (bunit == null) {
                            bunit = ToolString.getInstance().getPackageUnit() == null ? "手" : ToolString.getInstance().getPackageUnit();
                        }
                        goodsinfo.setSunit(sunit);
                        goodsinfo.setBunit(bunit);
                        int clientprice = 0;
                        int siteRate = 100;
                        String str = goodsinfo3.getClevel();
                        // Purchase orders (type 2) read the supplier level list, other types the
                        // customer level list.
                        if (ordertype == 2) {
                            str = goodsinfo3.getSlevel();
                        }
                        if (str != null && !str.equals("[]") && !str.equals("")) {
                            ArrayList<CustomerPrice> customerPrices = ToolGson.getInstance().jsonToList(str, CustomerPrice.class);
                            for (CustomerPrice customerPrice : customerPrices) {
                                // Only the entry for the current level is used, giving the extra
                                // price and the rate; the default product keeps rate 100.
                                if (customerPrice.getGuid().equals(currentlguid)) {
                                    clientprice = customerPrice.getTprice();
                                    goodsinfo.setClientprice(clientprice);
                                    siteRate = customerPrice.getRate();
                                    if (goodDefaultSave != null && goodDefaultSave.getPguid() != null && type != null && goodDefaultSave.getPguid().equals(type)) {
                                        siteRate = 100;
                                    }
                                    goodsinfo.setRate(siteRate);
                                    break;
                                }
                            }
                        }

                        // SKU-specific cost and sale prices for this product; pairs without a row
                        // keep 0.
                        String sql = "select ProSKUs.colorguid,ProSKUs.sizeguid,ProSKUs.cprice,ProSKUs.tprice from ProSKUs where ProSKUs.pguid = ?";
                        Cursor cursor0 = MyApplication.getInstance().getDb().rawQuery(sql, new String[]{type});
                        ArrayList<Sku> skus = new ArrayList<Sku>();
                        if (cursor0 != null) {
                            cursor0.moveToFirst();
                            Sku sizes3;
                            while (!cursor0.isAfterLast()) {
                                sizes3 = new Sku();
                                String dguid0 = cursor0.getString(cursor0.getColumnIndex("colorguid"));
                                String name0 = cursor0.getString(cursor0.getColumnIndex("sizeguid"));
                                int cprice = cursor0.getInt(cursor0.getColumnIndex("cprice"));
                                int tprice0 = cursor0.getInt(cursor0.getColumnIndex("tprice"));

                                sizes3.setColorguid(dguid0);
                                sizes3.setSizeguid(name0);
                                sizes3.setCprice(cprice);
                                sizes3.setTprice(tprice0);
                                skus.add(sizes3);
                                cursor0.moveToNext();
                            }
                            cursor0.close();
                        }
                        // Colors and sizes are ordered by their dictionary order number, which
                        // sets the order of grid rows and columns.
                        sql = "select ProColors.dguid,ProColors.name,ProColors.picurl from ProColors left outer join ProDicts  on ProColors.dguid = ProDicts.guid where ProColors.pguid = ? order by ProDicts.orderno";
                        cursor0 = MyApplication.getInstance().getDb().rawQuery(sql, new String[]{type});
                        proColorses = new ArrayList<ProColors>();
                        ProColors proColors;
                        if (cursor0 != null) {
                            cursor0.moveToFirst();
                            while (!cursor0.isAfterLast()) {
                                proColors = new ProColors();
                                String dguid1 = cursor0.getString(cursor0.getColumnIndex("dguid"));
                                String name1 = cursor0.getString(cursor0.getColumnIndex("name"));
                                String picurl = cursor0.getString(cursor0.getColumnIndex("picurl"));
                                proColors.setPicurl(picurl);
                                proColors.setDguid(dguid1);
                                proColors.setName(name1);
                                proColorses.add(proColors);
                                cursor0.moveToNext();
                            }
                            cursor0.close();
                        }

                        sql = "select ProSizes.dguid,ProSizes.name from ProSizes left outer join ProDicts  on ProSizes.dguid = ProDicts.guid where ProSizes.pguid = ? order by ProDicts.orderno";
                        cursor0 = MyApplication.getInstance().getDb().rawQuery(sql, new String[]{type});
                        proSizes = new ArrayList<ProSizes>();
                        if (cursor0 != null) {
                            ProSizes sizes1;
                            cursor0.moveToFirst();
                            while (!cursor0.isAfterLast()) {
                                sizes1 = new ProSizes();
                                String dguid1 = cursor0.getString(cursor0.getColumnIndex("dguid"));
                                String name1 = cursor0.getString(cursor0.getColumnIndex("name"));
                                sizes1.setDguid(dguid1);
                                sizes1.setName(name1);
                                proSizes.add(sizes1);
                                cursor0.moveToNext();
                            }
                            cursor0.close();
                        }
                        // Every color gets one Sku for every size, so colorSizes later holds the
                        // full color by size grid.
                        ArrayList<SkuEntity> colors = new ArrayList<SkuEntity>();
                        int size1 = proColorses.size();
                        int size2 = proSizes.size();
                        for (int a = 0; a < size1; a++) {
                            ProColors proColors1 = proColorses.get(a);
                            SkuEntity skuEntity = new SkuEntity();

                            String colorguid = proColors1.getDguid();
                            skuEntity.setColorguid(colorguid);
                            skuEntity.setPicurl(proColors1.getPicurl());
                            skuEntity.setName(proColors1.getName());
                            ArrayList<Sku> sizes = new ArrayList<Sku>();
                            for (int b = 0; b < size2; b++) {
                                ProSizes sizes2 = proSizes.get(b);
                                String sizeguid = sizes2.getDguid();

                                Sku sizes4 = new Sku(type, colorguid, sizeguid, 0, 0);
                                sizes4.setName(sizes2.getName());
                                if (skus.size() != 0)
                                    for (Sku sizes5 : skus) {
                                        if (sizes5.getColorguid().equals(colorguid) && sizes5.getSizeguid().equals(sizeguid)) {
                                            sizes4.setTprice(sizes5.getTprice());
                                            sizes4.setCprice(sizes5.getCprice());
                                            break;
                                        }
                                    }
                                sizes.add(sizes4);
                            }
                            skuEntity.setSizes(sizes);
                            colors.add(skuEntity);
                        }
                        if (goodsinfo != null)
                            goodsinfo.setColors(colors);
                        else {
                            goodsinfo = new ProInfo();
                            goodsinfo.setPicurl(goodsinfo3.getPicurl());
                            goodsinfo.setName(goodsinfo3.getName());
                            goodsinfo.setGuid(type);
                            goodsinfo.setItemnum(goodsinfo3.getItemnum());
                            goodsinfo.setItemno(goodsinfo3.getItemno());
                            goodsinfo.setCprice(goodsinfo3.getCprice());
                            goodsinfo.setTprice(goodsinfo3.getTprice());
                            goodsinfo.setClientprice(0);
                            goodsinfo.setPackagecount(goodsinfo3.getPackagecount());
                            goodsinfo.setColors(colors);
                            goodsinfo.setClientprice(clientprice);
                            goodsinfo.setRate(siteRate);
                            goodsinfo.clevel = goodsinfo3.getClevel();
                            goodsinfo.slevel = goodsinfo3.getSlevel();
                            String bunit2 = goodsinfo3.getBunit();
                            String sunit2 = goodsinfo3.getSunit();
                            if (sunit2 == null) {
                                sunit2 = ToolString.getInstance().getProductUnit() == null ? "件" : ToolString.getInstance().getProductUnit();
                            }
                            if (bunit2 == null) {
                                bunit2 = ToolString.getInstance().getPackageUnit() == null ? "手" : ToolString.getInstance().getPackageUnit();
                            }
                            goodsinfo.setSunit(sunit2);
                            goodsinfo.setBunit(bunit2);
                        }
                        subscriber.onNext("2");
                    } else {
                        subscriber.onNext("1");
                    }
                }
            } catch (Exception ex) {
                subscriber.onNext("0");
                ToolSql.getInstance().down(0, activity, ex);
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if (!s.equals("0")) {
                            if (s.equals("1")) {
                                Intent intent = new Intent();
                                activity.setResult(2, intent);
                                activity.finish();
                            } else {
                                socktInfo();
                            }
                        }

                    }
                });


    }

    private void socktInfo() {
        // A product already in the order reuses its stored store data, unless the order carries an
        // edit level, which forces a fresh query; a new product always queries.
        int position = getPosition(type);
        if (position != -1) {
            proStoreInfoV = inventoryDate.getDetails().get(position).getProStoreInfoV();
            String lguid = inventoryDate.getEditlguid();
            if (!ToolString.getInstance().isEmpty(lguid)) {
                network();
            } else {
                if (proStoreInfoV == null) {
                    network();
                } else {
                    price(proStoreInfoV);
                }
            }

        } else {
            network();
        }
    }

    private void network() {
        // The default product skips the server and prices rows from local data only.
        if (goodDefaultSave.getPguid().equals(type)) {
            price(null);
        } else {
            ProStoreInfo_v2();
        }
    }

    private void ProStoreInfo_v2() {
        //价格 客户信息 库存
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance()
                        .getApiService(api2)
                        .ProStoreInfo_v2(type, inventoryDate.getSguid(), inventoryDate.getClientguid(), inventoryDate.getOrdertype())
                        .map(new HttpResultFuncAll<GlobalResponse<ProStoreInfoV>>())
                , new ProgressSubscriber<GlobalResponse<ProStoreInfoV>>(new SubscriberOnNextListener<GlobalResponse<ProStoreInfoV>>() {
                    @Override
                    public void onNext(GlobalResponse<ProStoreInfoV> globalResponse) {
                        // Code 1011 triggers a relogin with the stored login data; callBack then
                        // repeats this query because netType is 1.
                        if (globalResponse.code == 1011) {
                            netType = 1;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            ToolLogin login = new ToolLogin(null, 2, callBack);
                            login.jump(loginPost, 0);
                        } else if (globalResponse.code == 0) {
                            proStoreInfoV = globalResponse.data;
                            price(proStoreInfoV);
                        } else {
                            String errerMessage = api2 + "Product/ProStoreInfo_v2 返回错误信息 ：" + globalResponse.message + "(" + globalResponse.code + ")";
                            ToolDialog.dialogShow(activity, globalResponse.code, globalResponse.message, errerMessage, 79831);
                        }
                    }
                }, activity, true, api2 + "Product/ProStoreInfo_v2"));
    }

    /**
     * Prices and rows are built on a computation thread, then showview draws them on the main
     * thread.
     */
    private void price(ProStoreInfoV proStoreInfoV2) {
        Observable.<String>create(subscriber -> {
            price2(proStoreInfoV2);
            subscriber.onNext("");

        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        showview();
                    }
                });
    }

    private void adapter() {

    }

    /**
     * Puts the list in piece entry mode (0) and passes both unit names; the package count argument
     * is not read.
     */
    private void show(int packagecount) {
        String bunit = goodsinfo.getBunit();
        String sunit = goodsinfo.getSunit();

        addGoodsItemAdapter.setIspackagecount(0);
        addGoodsItemAdapter.set(bunit, sunit);
    }

    /**
     * 渲染界面
     */
    private void showview() {
        // A tinted background marks prices taken from history.
        if (ishistory) {
            ll_content.setBackgroundColor(Color.parseColor("#FFEFD5"));
        } else {
            ll_content.setBackgroundColor(Color.WHITE);
        }
        // A special text longer than one character is shown as a remark; a single mark is shown in
        // brackets before the name.
        if (specialinfo.length() > 1) {
            tv_remark.setText("备注：" + specialinfo);
            tv_itemname.setText(inventoryDateDetail.getName());
        } else {
            tv_itemname.setText((specialinfo.equals("") ? "" : "(" + specialinfo + ")") + inventoryDateDetail.getName());
        }
        // The base price is shown in currency units with commas every three digits.
        tv_baseprice.setText("销售基础价:" + ToolString.getInstance().insertComma(ToolString.getInstance().format(inventoryDateDetail.getPrice() / 1000.0).toString(), 3));

        tv_itemno.setText(inventoryDateDetail.getItemno() == null ? "" : inventoryDateDetail.getItemno());
        tv_zk.setText("折扣：" + rebate + " %");
        // Package size is forced to 1, so the package row is always hidden and entry runs in
        // pieces.
        goodsinfo.setPackagecount(1);
        allNum();

        tv_packagecount.setText("包装：" + goodsinfo.getPackagecount());
        //包装1 箭头去除 字去除
        if (goodsinfo.getPackagecount() != 1) {
            tv_jian.setVisibility(View.VISIBLE);
            tv_jian.setText(goodsinfo == null ? "件" : goodsinfo.getSunit());
            ll_package.setVisibility(View.VISIBLE);
        } else {
            ll_package.setVisibility(View.INVISIBLE);
        }

        String picurl = inventoryDateDetail.getPicurl();
        if (picurl == null) {
            picurl = "";
            inventoryDateDetail.setPicurl("");
        }
        if (picurl.equals("")) {
            ImageShowManager.getInstance().defalt(iv_pic);

        } else {
            ImageShowManager.getInstance().defalt(iv_pic);
            ImageShowManager.getInstance().setNormalImage(picurl + "?width=200", iv_pic);
        }

        // colors is assigned only here, which enables the list refresh in adapternotify.
        colors = goodsinfo.getColors();
        tv_add_num.setTag("123");
        goodsinfo.setPackagecount(1);
        show(0);

        // A single size shows every row in the flat list, labelled per item when there is one row
        // and per color otherwise; several sizes use the color strip and the selected color's
        // rows.
        if (proSizes.size() == 1) {


            ll_price.setVisibility(View.GONE);
            if (addGoodsItemAdapter != null) {
                tv_packagecount.setVisibility(View.INVISIBLE);
                ll_package.setVisibility(View.GONE);
                tv_sizecolorname.setText(colorSizes.size() == 1 ? "颜色/尺码" : "颜色级");
                addGoodsItemAdapter.setConfigValue(colorSizes.size() == 1 ? "货号级" : "颜色级");
                addGoodsItemAdapter.updateListView(colorSizes);
            }
        } else {
            addGoodsItemAdapter.setConfigValue("尺码级");
            update(colors);
            inventoryItemDatas2 = getdata2();
            addGoodsItemAdapter.updateListView(inventoryItemDatas2);
        }

        // Focus starts on the all-rows counter, so typing immediately sets every shown row.
        etCurrent = tv_add_num;
        text = "";
        isrecylview = 2;
        edit(tv_add_num, 0);
    }

    // 更新horizolistview 的选中状态
    private void update(ArrayList<SkuEntity> skuEntities) {
        if (skuEntities == null) {
            skuEntities = new ArrayList<SkuEntity>();
        }

        if (colorSelector < skuEntities.size()) {
            if (!skuEntities.get(colorSelector).isFlag()) {
                skuEntities.get(colorSelector).setFlag(true);
            }

        }
        horizontalAdapter.updateListView(skuEntities);
    }

    /**
     * Flat layouts get colorSizes itself, not a copy. Otherwise every sale and return row of the
     * selected color is collected; a selector beyond the colors gives an empty list.
     */
    public ArrayList<InventoryItemData> getdata2() {
        ArrayList<InventoryItemData> intdata = new ArrayList<>();
        ArrayList<SkuEntity> colors = goodsinfo.getColors();
        if (colors.size() == 0 || colors.size() == 1 || colors.get(0).getSizes().size() == 1) {
            return colorSizes;
        }
        if (colorSelector >= colors.size()) {
            return intdata;
        }
        for (int a = 0; a < colorSizes.size(); a++) {
            if (!colorSizes.get(a).getColorguid().equals(colors.get(colorSelector).getColorguid())) {
                continue;
            }
            if (inventoryDateDetail.isContanstwo() && colorSizes.get(a).isReturngoods() == false) {
                intdata.add(colorSizes.get(a));
            } else {
                intdata.add(colorSizes.get(a));
            }

        }
        return intdata;
    }

    /**
     * Adds up each color's piece counts across rows and stores the sum on its SkuEntity.
     */
    private ArrayList<SkuEntity> getColorNum(ArrayList<SkuEntity> oldcolors, ArrayList<InventoryItemData> colorSizes) {
        int size1 = oldcolors.size();
        int size2 = colorSizes.size();
        for (int a = 0; a < size1; a++) {
            int num = 0;
            for (int b = 0; b < size2; b++) {
                if (oldcolors.get(a).getColorguid().equals(colorSizes.get(b).getColorguid())) {
                    num = num + (int) colorSizes.get(b).getPiececount();
                }
            }
            oldcolors.get(a).setQuantity(num);
        }
        return oldcolors;
    }

    /**
     * True when some color and size appears in two rows with non-zero quantities, which is how
     * saved data shows a sale and a return line for the same pair.
     */
    private boolean constanshow(ArrayList<InventoryItemData> list) {
        int length = list.size();
        for (int a = 0; a < length - 1; a++) {
            InventoryItemData itemdata1 = list.get(a);
            for (int b = a + 1; b < length; b++) {
                InventoryItemData itemdata2 = list.get(b);
                if (itemdata1.getColorguid().equals(itemdata2.getColorguid())) {
                    if (itemdata1.getSizeguid().equals(itemdata2.getSizeguid())) {
                        if (itemdata1.getQuantity() != 0 && itemdata2.getQuantity() != 0) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Package size before the product editor opened; soucreChange converts old packages into
     * pieces with it when the new size is 1.
     */
    private int packagecountUp = 1;

    private void price2(ProStoreInfoV proStoreInfoV3) {
        // With store data, ToolCprice builds store and price lists and applies them to goodsinfo;
        // its result marks prices as taken from history.
        if (proStoreInfoV3 != null) {
            ArrayList<ProStoreInfo> proStoreInfos = ToolCprice.getInstance().pro(proStoreInfoV3, inventoryDate, type);
            ArrayList<ProStoreInfoV.Price> prices = ToolCprice.getInstance().qan(proStoreInfoV3, inventoryDate, type);
            ishistory = ToolCprice.getInstance().setPrice(proStoreInfos, prices, goodsinfo, ishistoryprice, pricedeafault);
        }
        soucreChange(0);
    }

    /**
     * Index of this product in the reservation order's details, or -1 when there is no reservation
     * or no match.
     */
    private int getPositionres(String str) {
        if (inventoryDateReserveInfo != null && inventoryDateReserveInfo.getDetails() != null) {
            int size = inventoryDateReserveInfo.getDetails().size();
            for (int a = 0; a < size; a++) {
                if (inventoryDateReserveInfo.getDetails().get(a).getPguid() != null && inventoryDateReserveInfo.getDetails().get(a).getPguid().equals(str)) {
                    return a;
                }
            }
        }

        return -1;
    }

    // 组装颜色尺码明细，并合并订单和预定单中已有的数据
    private void soucreChange(int flag) {
        // Rows are rebuilt from scratch on every load, so counts come only from the saved detail
        // merged below.
        if (goodsinfo == null) {
            return;
        }
        colorSizes = new ArrayList<>();
        ArrayList<SkuEntity> colors = goodsinfo.getColors();
        if (colors != null) {
            int colorCount = colors.size();
            for (int a = 0; a < colorCount; a++) {
                ArrayList<Sku> sizes = colors.get(a).getSizes();
                if (sizes == null) {
                    continue;
                }
                int sizeCount = sizes.size();
                for (int b = 0; b < sizeCount; b++) {
                    Sku sku = sizes.get(b);
                    InventoryItemData inventoryItemData = new InventoryItemData();
                    inventoryItemData.setCguid(inventoryDate.getCguid());
                    inventoryItemData.setSguid(inventoryDate.getSguid());
                    inventoryItemData.setOguid(inventoryDate.getOrderid());
                    inventoryItemData.setPicurl(goodsinfo.getPicurl());
                    inventoryItemData.setPguid(goodsinfo.getGuid());
                    inventoryItemData.setPackagecount(goodsinfo.getPackagecount());
                    inventoryItemData.setSizename(sku.getName());
                    inventoryItemData.setSizeguid(sku.getSizeguid());
                    inventoryItemData.setOriginstore(sku.getQuantity());
                    // Orders other than 1 and 4 price from cost: product cost plus SKU cost. Types
                    // 1 and 4 price from sale prices and keep the cost total in cprice.
                    if (ordertype != 4 && ordertype != 1) {
                        inventoryItemData.setClientprice(goodsinfo.getClientprice());
                        inventoryItemData.setBaseprice(goodsinfo.getCprice());
                        inventoryItemData.setSkuprice(sku.getCprice());
                    } else {
                        inventoryItemData.setCprice(goodsinfo.getCprice() + sku.getCprice());
                        inventoryItemData.setClientprice(goodsinfo.getClientprice());
                        inventoryItemData.setBaseprice(goodsinfo.getTprice());
                        inventoryItemData.setSkuprice(sku.getTprice());
                    }
                    // Price is (base plus client plus SKU) times rate over 100, then the rebate:
                    // base 100000, SKU 5000 and rate 90 give 94500, and rebate 80 gives 75600
                    // before rounding. A SKU price other than -1 replaces both.
                    double price = (inventoryItemData.getBaseprice() + inventoryItemData.getClientprice() + inventoryItemData.getSkuprice()) * goodsinfo.getRate() / 100.0;
                    inventoryItemData.setPrice((int) ToolString.getInstance().formatYuan(price).doubleValue());
                    if (rebate != 100) {
                        inventoryItemData.setPrice((int) ToolString.getInstance().formatYuan(price * rebate / 100.0).doubleValue());
                    }
                    if (sku.getPrice() != -1) {
                        inventoryItemData.setPrice(sku.getPrice());
                    }
                    inventoryItemData.setColorguid(colors.get(a).getColorguid());
                    inventoryItemData.setColorname(colors.get(a).getName());
                    inventoryItemData.setAmount(0L);
                    inventoryItemData.setQuantity(0L);
                    inventoryItemData.setGroupcount(0);
                    inventoryItemData.setPiececount(0L);
                    inventoryItemData.setId(0);
                    inventoryItemData.setSysprice(sku.getSysprice());
                    inventoryItemData.setSaleQuantity(sku.getSaleQuantity());
                    inventoryItemData.setOpttime(sku.getOpttime());
                    inventoryItemData.hcount = sku.hcount;
                    inventoryItemData.setReturngoods(false);
                    colorSizes.add(inventoryItemData);
                }
            }
        }
        // 有退货时追加退货行
        if (inventoryDateDetail.isContanstwo()) {
            int size = colorSizes.size();
            for (int a = 0; a < size; a++) {
                InventoryItemData source = colorSizes.get(a);
                InventoryItemData inventoryItemData = new InventoryItemData();
                inventoryItemData.setCguid(source.getCguid());
                inventoryItemData.setSguid(source.getSguid());
                inventoryItemData.setOguid(source.getOguid());
                inventoryItemData.setPicurl(source.getPicurl());
                inventoryItemData.setPguid(source.getPguid());
                inventoryItemData.setPackagecount(source.getPackagecount());
                inventoryItemData.setSizename(source.getSizename());
                inventoryItemData.setSizeguid(source.getSizeguid());
                inventoryItemData.setOriginstore(source.getOriginstore());
                inventoryItemData.setClientprice(source.getClientprice());
                inventoryItemData.setBaseprice(source.getBaseprice());
                inventoryItemData.setSkuprice(source.getSkuprice());
                inventoryItemData.setCprice(source.getCprice());
                inventoryItemData.setPrice(source.getPrice());
                inventoryItemData.setColorguid(source.getColorguid());
                inventoryItemData.setColorname(source.getColorname());
                inventoryItemData.setAmount(0L);
                inventoryItemData.setQuantity(0L);
                inventoryItemData.setGroupcount(0);
                inventoryItemData.setPiececount(0L);
                inventoryItemData.setId(0);
                inventoryItemData.setSaleQuantity(source.getSaleQuantity());
                inventoryItemData.setSysprice(source.getSysprice());
                inventoryItemData.setReturngoods(true);
                inventoryItemData.hcount = source.hcount;
                colorSizes.add(inventoryItemData);
            }
        }
        inventoryDateDetail.setPackagecount(goodsinfo.getPackagecount());
        inventoryDateDetail.setCguid(inventoryDate.getCguid());
        inventoryDateDetail.setSguid(inventoryDate.getSguid());
        inventoryDateDetail.setOguid(inventoryDate.getOrderid());
        inventoryDateDetail.setPguid(goodsinfo.getGuid());
        // The detail's base price follows the same cost or sale split as the rows; zk discounts
        // from it.
        if (ordertype != 4 && ordertype != 1) {
            inventoryDateDetail.setPrice(goodsinfo.getCprice());
        } else {
            inventoryDateDetail.setPrice(goodsinfo.getTprice());
        }
        inventoryDateDetail.setClientguid(inventoryDate.getClientguid());
        inventoryDateDetail.setItemno(goodsinfo.getItemno());
        inventoryDateDetail.setItemnum(goodsinfo.getItemnum());
        inventoryDateDetail.setName(goodsinfo.getName());
        inventoryDateDetail.setQuantity(0L);
        inventoryDateDetail.setAmount(0L);
        inventoryDateDetail.setSunit(goodsinfo.getSunit());
        inventoryDateDetail.setBunit(goodsinfo.getBunit());
        inventoryDateDetail.setGroupcount(0);
        inventoryDateDetail.setPiececount(0);
        inventoryDateDetail.setId(0);
        inventoryDateDetail.setColorsizes(colorSizes);
        inventoryDateDetail.setPicurl(goodsinfo.getPicurl());
        inventoryDateDetail.setRebate(rebate);

        // 合并订单中已录入的数据
        ArrayList<InventoryDateDetail> details = inventoryDate.getDetails();
        if (details != null && details.size() != 0) {
            boolean isfind = false;
            int size = details.size();
            for (int a = 0; a < size; a++) {
                InventoryDateDetail detail = details.get(a);
                if (!detail.getPguid().equals(inventoryDateDetail.getPguid())) {
                    continue;
                }
                // When the stored copy at the same index has another name, its name, item numbers
                // and picture are refreshed, so even back writes current product data.
                if (inventoryDateSource.getDetails() != null && inventoryDateSource.getDetails().size() != 0 && a < inventoryDateSource.getDetails().size()) {
                    InventoryDateDetail sourceDetail = inventoryDateSource.getDetails().get(a);
                    if (sourceDetail.getPguid().equals(detail.getPguid()) && !sourceDetail.getName().equals(detail.getName())) {
                        inventoryDateSource.getDetails().get(a).setItemno(goodsinfo.getItemno());
                        inventoryDateSource.getDetails().get(a).setItemnum(goodsinfo.getItemnum());
                        inventoryDateSource.getDetails().get(a).setPicurl(goodsinfo.getPicurl());
                        inventoryDateSource.getDetails().get(a).setName(goodsinfo.getName());
                    }
                }
                rebate = detail.getRebate();
                inventoryDateDetail.setRebate(rebate);
                specialinfo = detail.getSpecialinfo();
                if (specialinfo == null || specialinfo.equals("空")) {
                    specialinfo = "";
                    detail.setSpecialinfo("");
                }
                position = a;
                ArrayList<InventoryItemData> oldColorSizes = detail.getColorsizes();
                int oldSize = oldColorSizes.size();
                int newSize = colorSizes.size();
                for (int b = 0; b < oldSize; b++) {
                    for (int c = 0; c < newSize; c++) {
                        if (oldColorSizes.get(b).getColorguid().equals(colorSizes.get(c).getColorguid()) && oldColorSizes.get(b).getSizeguid().equals(colorSizes.get(c).getSizeguid())) {
                            // A saved zero quantity keeps the new price; a non-zero one keeps the
                            // saved price and amount.
                            if (oldColorSizes.get(b).getQuantity() == 0) {
                                colorSizes.get(c).setAmount(colorSizes.get(c).getPrice() * oldColorSizes.get(b).getQuantity());
                            } else {
                                colorSizes.get(c).setAmount(oldColorSizes.get(b).getAmount());
                                colorSizes.get(c).setPrice(oldColorSizes.get(b).getPrice());
                            }
                            int packagecount = goodsinfo.getPackagecount();
                            // If the package size dropped to 1 in the product editor, saved
                            // packages become pieces: 2 packages of 6 plus 1 piece give 13 pieces.
                            if (packagecountUp != 1 && packagecount == 1) {
                                long quantity = oldColorSizes.get(b).getGroupcount() * packagecountUp + oldColorSizes.get(b).getPiececount();
                                // In return mode a saved row matches both twins, and the sign
                                // decides: positive goes to the sale row, negative to the return
                                // row.
                                if (inventoryDateDetail.isContanstwo()) {
                                    if (quantity > 0 && !colorSizes.get(c).isReturngoods()) {
                                        colorSizes.get(c).setPiececount(quantity);
                                        colorSizes.get(c).setQuantity(quantity);
                                        colorSizes.get(c).setGroupcount(0);
                                    } else if (quantity < 0 && colorSizes.get(c).isReturngoods()) {
                                        colorSizes.get(c).setPiececount(quantity);
                                        colorSizes.get(c).setQuantity(quantity);
                                        colorSizes.get(c).setGroupcount(0);
                                    }
                                } else {
                                    colorSizes.get(c).setPiececount(quantity);
                                    colorSizes.get(c).setQuantity(quantity);
                                    colorSizes.get(c).setGroupcount(0);
                                }
                            } else {
                                long quantity = oldColorSizes.get(b).getGroupcount() * oldColorSizes.get(b).getPackagecount() + oldColorSizes.get(b).getPiececount();
                                int groupcount = oldColorSizes.get(b).getGroupcount();
                                long piececount = oldColorSizes.get(b).getPiececount();
                                if (inventoryDateDetail.isContanstwo()) {
                                    if (quantity > 0 && !colorSizes.get(c).isReturngoods()) {
                                        colorSizes.get(c).setGroupcount(groupcount);
                                        colorSizes.get(c).setPiececount(piececount);
                                        colorSizes.get(c).setQuantity(quantity);
                                    } else if (quantity < 0 && colorSizes.get(c).isReturngoods()) {
                                        colorSizes.get(c).setGroupcount(groupcount);
                                        colorSizes.get(c).setPiececount(piececount);
                                        colorSizes.get(c).setQuantity(quantity);
                                    }
                                } else {
                                    colorSizes.get(c).setGroupcount(groupcount);
                                    colorSizes.get(c).setPiececount(piececount);
                                    colorSizes.get(c).setQuantity(quantity);
                                }
                            }
                            colorSizes.get(c).setId(oldColorSizes.get(b).getId());
                            colorSizes.get(c).setPackagecount(packagecount);
                        }
                    }
                }
                inventoryDateDetail.setColorsizes(colorSizes);
                isfind = true;
                break;
            }
            if (!isfind) {
                position = -1;
            }
        }

        // 合并预定单的完成数量
        int positionres = getPositionres(type);
        if (adapter != null) {
            adapter.isreserver = false;
        }
        // The reservation's finished and unfinished quantities go to the first row matching each
        // color and size, and the grid is told it shows a reservation.
        if (positionres != -1 && inventoryDateReserveInfo != null) {
            if (adapter != null) {
                adapter.isreserver = true;
            }
            InventoryDateDetail detail = inventoryDateReserveInfo.getDetails().get(positionres);
            inventoryDateDetail.setFinishquantity(detail.getFinishquantity());
            inventoryDateDetail.setUnfinishquantity(detail.getUnfinishquantity());
            ArrayList<InventoryItemData> reserveColorSizes = detail.getColorsizes();
            int reserveSize = reserveColorSizes.size();
            int newSize = colorSizes.size();
            for (int a = 0; a < reserveSize; a++) {
                for (int b = 0; b < newSize; b++) {
                    if (reserveColorSizes.get(a).getColorguid().equals(colorSizes.get(b).getColorguid()) && reserveColorSizes.get(a).getSizeguid().equals(colorSizes.get(b).getSizeguid())) {
                        colorSizes.get(b).setFinishquantity(reserveColorSizes.get(a).getFinishquantity());
                        colorSizes.get(b).setUnfinishquantity(reserveColorSizes.get(a).getUnfinishquantity());
                        break;
                    }
                }
            }
            inventoryDateDetail.setColorsizes(colorSizes);
        }
        if (specialinfo.equals("空")) {
            specialinfo = "";
        }
        inventoryDateDetail.setSpecialinfo(specialinfo);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_new_addgoodshd;
    }

    /**
     * Stops the handler and polling, clears both adapters, releases the sound players and drops
     * order data so late callbacks find nothing to change.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (mMyHandler != null) {
            mMyHandler.removeCallbacksAndMessages(null);
            mMyHandler = null;
            delayRun = null;
        }
        if (adapter != null) {
            adapter.clearall();
            adapter.setNewData(null);
            adapter = null;
        }
        if (addGoodsItemAdapter != null) {
            addGoodsItemAdapter.clearall();
            addGoodsItemAdapter = null;
        }
        if (mediaPlayerRecede != null) {
            mediaPlayerRecede.release();
            mediaPlayerRecede = null;
        }
        if (mediaPlayerplus != null) {
            mediaPlayerplus.release();
            mediaPlayerplus = null;
        }
        toolSql = null;
        inventoryDate = null;
        inventoryDateEditor = null;
        inventoryDateSource = null;
        goodsinfo = null;
        inventoryDateDetail = null;
        colorSizes = null;
        type = null;
        rebate = 0;
        inventoryDate = null;
        inventoryDateSource = null;
        inventoryDateEditor = null;
        inventoryDateReserveInfo = null;
        specialinfo = null;
        goodsinfo = null;
        position = 0;
        inventoryDateDetail = null;
        colorSizes = null;
        mlist2 = null;
        goodDefaultSave = null;
        activity = null;
        reserveguid = null;
        imageFilePath = null;
        ishistory = false;
        proStoreInfoV = null;
        pricedeafault = null;
        ishistoryprice = false;
        currentlguid = null;
        isclevel = false;
        packagecountUp = 0;
        proSizes = null;
        proColorses = null;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void resume() {
    }

    /**
     * Index of the selected color in colors; message 2 resets it to 0 on reload.
     */
    private int colorSelector = 0;

    /**
     * Offers three sources: gallery pick (144), camera capture (44) into filename.jpg on external
     * storage, and a multi-picker of up to three images (244).
     */
    private void uppic() {
        PopAddPic popOpera = new PopAddPic(activity, true);
        popOpera.setChooseAlbumClickListener(new PopAddPic.OnCustomDialogClickListener() {
            @Override
            public void onClick(PopAddPic dialog) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 144);
                dialog.dismissWithAnimation();
            }
        }).setTakePicClickListener(new PopAddPic.OnCustomDialogClickListener() {
            @Override
            public void onClick(PopAddPic dialog) {
                dialog.dismissWithAnimation();
                imageFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/filename.jpg";
                File outputImage = new File(imageFilePath);

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri imageUri;
                // From Android M the file is shared through FileProvider with authority package
                // name plus ".fileprovider" and read permission; older versions use a plain file
                // URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String authority = activity.getPackageName() + ".fileprovider";//与清单文件中的android:authorities保存一致;
                    imageUri = FileProvider.getUriForFile(activity, authority, outputImage);

                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    imageUri = Uri.fromFile(outputImage);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intent, 44);
            }
        }).setChooseMoreClickListener(new PopAddPic.OnCustomDialogClickListener() {
            @Override
            public void onClick(PopAddPic dialog) {
                dialog.dismissWithAnimation();
                ImagePicker.getInstance()
                        .setTitle("选择图片")
                        .showCamera(true)
                        .showImage(true)
                        .showVideo(false)
                        .setMaxCount(3)
                        .setSingleType(true)
                        .setImageLoader(new GlideLoader())
                        .start(AddGoodNewActivity.this, 244);
            }
        });
        popOpera.showAsDropDown(iv_pic, 0, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            // For request code 123, empty result arrays mean nothing was granted. The first
            // refused permission is recorded and nothing opens; when all are granted the picture
            // flow starts.
            case 123:
                String permission;
                int res = -1;
                // An interrupted request answers with empty arrays: nothing was granted.
                if (grantResults.length == 0) {
                    return;
                }
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        res = i;
                        break;
                    }
                }
                if (res != -1) {
                    // 有权限没有通过
                    permission = permissions[res];
                } else {
                    // 权限全部通过，进入下一步操作
                    pic();
                }
                return;
        }
    }

    private void pic() {
        //判断是否有权限
        boolean mPermission = PermissionMUtil.checkMPermission(activity, WRITE_EXTERNAL_STORAGE);
        boolean mPermission2 = PermissionMUtil.checkMPermission(activity, CAMERA);
        if (mPermission && mPermission2) {
            uppic();
            return;
        }
        PermissionMUtil.requestMPermission(activity, new String[]{WRITE_EXTERNAL_STORAGE, CAMERA});

    }

    private void savePic(List<String> filePath) {
        if (filePath == null) {
            return;
        }
        // 上传图片
        ToolUpPic.getInstance().savePic(filePath, activity, new ToolUpPic.PicUpBack() {
            @Override
            public void picBack(ArrayList<PicturePostBack> picturePostBacks) {
                if (ll_content != null) {
                    ll_content.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activity.dismissProgressDialog();


                        }
                    }, 300);
                }

                if (picturePostBacks == null) {
                    Toast.makeText(activity, "图片上传失败", Toast.LENGTH_SHORT).show();

                } else {
                    // The first upload becomes the product picture. Results of type "image/jpg"
                    // keep the file as picture; other types keep it as media with the returned
                    // preview as picture.
                    url = picturePostBacks.get(0).getFileurl();
                    goodsinfo.setPicurl(url);
                    if (inventoryDateDetail != null) {
                        inventoryDateDetail.setPicurl(url);
                    }
                    picUpLoad = new PicUpLoad();
                    List<ImagePic> proimages = new ArrayList<ImagePic>();
                    for (PicturePostBack picturePostBackPic : picturePostBacks) {
                        ImagePic image = new ImagePic();
                        if (picturePostBackPic.getMinetype().equals("image/jpg")) {
                            image.setPicurl(picturePostBackPic.getFileurl());
                        } else {
                            image.setMediaurl(picturePostBackPic.getFileurl());
                            image.setPicurl(picturePostBackPic.getPicurl());
                        }

                        image.setPictype(picturePostBackPic.getMinetype());
                        proimages.add(image);
                    }
                    picUpLoad.setProimages(proimages);
                    picUpLoad.setGuid(goodsinfo.getGuid());
                    PicUpLoadsave();
                }
            }
        });
    }

    /**
     * Repeats the request that needed a relogin, chosen by netType.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 1:
                    ProStoreInfo_v2();
                    break;
                case 2:
                    PicUpLoadsave();
                    break;
            }
        }
    };

    /**
     * Records the uploaded pictures for the product; success shows the first one, and code 1011
     * relogs in and repeats through callBack with netType 2.
     */
    private void PicUpLoadsave() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance()
                        .getApiService(api2)
                        .PicUpLoad(picUpLoad)
                        .map(new HttpResultFuncAll<GlobalResponse>())
                , new ProgressSubscriber<GlobalResponse>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse globalResponse) {
                        if (globalResponse.code == 1011) {
                            netType = 2;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            ToolLogin login = new ToolLogin(null, 2, callBack);
                            login.jump(loginPost, 0);
                        } else if (globalResponse.code == 0) {
                            String path = picUpLoad.getProimages().get(0).getPicurl();
                            ImageShowManager.getInstance().setNormalImageCircle(path + "?width=200", iv_pic);
                        } else {
                            String errerMessage = api2 + "product/picUpLoad 返回错误信息 ：" + globalResponse.message + "(" + globalResponse.code + ")";
                            ToolDialog.dialogShow(activity, globalResponse.code, globalResponse.message, errerMessage, 79831);
                        }
                    }
                }, activity, true, api2 + "product/picUpLoad"));
    }

    private String url = "";
    private ToolSql toolSql = null;

    /**
     * Polls every 500 ms until the sync started after product editing completes, then sends
     * message 2 to reload the product.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            if (toolSql.isComplete()) {
                if (delayRun != null && mMyHandler != null) {
                    mMyHandler.removeCallbacks(delayRun);
                }
                if (mMyHandler != null)
                    mMyHandler.sendEmptyMessage(2);
            } else {
                if (mMyHandler != null)
                    mMyHandler.postDelayed(delayRun, 500);
            }
        }
    };

    /**
     * Horizontal color strip bound to horizontalAdapter; a tap changes colorSelector.
     */
    GridViewInListView listView;
    private boolean isplay = false;
    /**
     * Sound players are created on first use, reused afterwards, and released in destroy.
     */
    private MediaPlayer mediaPlayerRecede = null;
    private MediaPlayer mediaPlayerplus = null;

    /**
     * Plays the minus sound when sound feedback is on.
     */
    private void recedeMed() //播放音频的文件来提示音
    {
        if (!isplay) {
            return;
        }
        if (mediaPlayerRecede == null) {
            mediaPlayerRecede = MediaPlayer.create(activity, R.raw.recede);
        }
        mediaPlayerRecede.start();
    }

    /**
     * Plays the plus sound when sound feedback is on.
     */
    private void plus() //播放音频的文件来提示音
    {
        if (!isplay) {
            return;
        }
        if (mediaPlayerplus == null) {
            mediaPlayerplus = MediaPlayer.create(activity, R.raw.plus);
        }
        mediaPlayerplus.start();
    }

    // 保存前的预警信息
    private ArrayList<String> stringlist = null;
    private ArrayList<String> stringDatelist = null;
    private ArrayList<String> stringRecedeslist = null;

    // 处理弹窗回调和输入框闪烁
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // After destroy activity is null, so any queued message is ignored.
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                // Reload after product editing starts again from the first color.
                case 2:
                    colorSelector = 0;
                    initDate();
                    break;
                // Blinks the focused input every 500 ms through phases 1 red, 2 white and 0 white
                // line, until edit or a mode switch removes message 10.
                case 10:
                    if (etCurrent == null) {
                        break;
                    }
                    isback++;
                    isback = isback % 3;
                    etCurrent.setBackgroundResource(isback == 0 ? R.drawable.bg_white_line_0 : (isback == 2 ? R.drawable.bg_white_line_white_0 : R.drawable.bg_line_red));
                    if (mMyHandler != null)
                        mMyHandler.sendEmptyMessageDelayed(10, 500);
                    break;
            }
        }

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 1:
                    int sub = (int) msg.obj;
                    break;
                case 3:
                    String str = (String) msg.obj;
                    // "空" clears the mark and sets iskong; any other mark is stored and shown
                    // before the name.
                    if (str.trim().equals("空")) {
                        specialinfo = "";
                        inventoryDateDetail.setSpecialinfo("");
                        inventoryDateDetail.setIskong(true);
                    } else {
                        specialinfo = str.trim();
                        inventoryDateDetail.setIskong(false);
                        inventoryDateDetail.setSpecialinfo(str);
                    }

                    tv_itemname.setText((specialinfo.equals("") ? "" : "(" + specialinfo + ")") + inventoryDateDetail.getName());
                    if (goodDefaultSave != null && goodDefaultSave.getPguid() != null && type != null && goodDefaultSave.getPguid().equals(type)) {
                        return;
                    }
                    // The "赠" mark sets every row price to 0, except for the default product,
                    // which returned above.
                    if (specialinfo.equals("赠")) {
                        if (colorSizes != null) {
                            int num = colorSizes.size();
                            for (int a = 0; a < num; a++) {
                                colorSizes.get(a).setPrice(0);
                            }
                            adapternotify();
                        }

                    }
                    break;
                case 16://单位切换
                    // Number 1 switches the grid to package entry and number 0 to piece entry; the
                    // buffer clears so the next digits start fresh.
                    GvDate gvDate2 = (GvDate) msg.obj;
                    tv_jian.setText(gvDate2.getName());
                    if (adapter != null) adapter.setIspackage(gvDate2.getNum() == 1);
                    text = "";
                    if (gvDate2.getNum() == 1) {
                        show(1);
                    } else {
                        show(0);
                    }

                    break;
            }
        }
    }


}
