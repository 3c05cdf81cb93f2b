/*
 * Runs the checkout screen for a sale (ordertype 1) or a purchase (ordertype 2). It loads the
 * order draft from the phone+"order" file, totals its lines, and lets the user apply a rebate
 * percentage, a small-change write-off, member points and a stored-balance deduction while
 * entering amounts per payment account. All money is held as long thousandths: amount[0] is the
 * amount due, amount[1..n] are the per-account payments, and show() derives owing and new balances
 * from them into the InventoryDate. Submitting goes through owingsave() and OrderSaveModel(),
 * which back the order up in the XS/RK draft file and restore it on failure. Any request answered
 * with code 1011 records netType, logs in again, and callBack replays that request.
 */
package cn.dradafen.base.hd.order;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.bus.RxPay;
import cn.dradafen.base.hd.customer.ClientFeeInfoListActivity;
import cn.dradafen.base.hd.customer.DepositActivity;
import cn.dradafen.base.hd.customer.DepositNewActivity;
import cn.dradafen.base.hd.order.adapter.UserAdapter;
import cn.dradafen.base.hd.usershop.ShopUserActivity;
import cn.dradafen.base.widget.dialog.KeyboardViewDialog;
import cn.dradafen.base.hd.widget.popmenu.PopAddPic;
import cn.dradafen.base.hd.widget.popmenu.PopStringRebate;
import cn.dradafen.base.inteface.PrintInteface;
import cn.dradafen.base.inteface.ShareBitmap;
import cn.dradafen.base.modle.ClientShopList;
import cn.dradafen.base.modle.Customer;
import cn.dradafen.base.modle.GoodDefaultSave;
import cn.dradafen.base.modle.GvDate;
import cn.dradafen.base.modle.InventoryDate;
import cn.dradafen.base.modle.InventoryDateDetail;
import cn.dradafen.base.modle.InventoryItemData;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.OrderPrint;
import cn.dradafen.base.modle.OrderRemark;
import cn.dradafen.base.modle.OrderSaveBack;
import cn.dradafen.base.modle.Pay;
import cn.dradafen.base.modle.PayDao;
import cn.dradafen.base.modle.PicturePostBack;
import cn.dradafen.base.modle.PrintBack;
import cn.dradafen.base.modle.RemarkBean;
import cn.dradafen.base.modle.ShareSave;
import cn.dradafen.base.modle.User;
import cn.dradafen.base.modle.UsersBean;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.ImgUtil;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.TimePickerHelp;
import cn.dradafen.base.utils.ToolAlert;
import cn.dradafen.base.utils.ToolBitmap;
import cn.dradafen.base.utils.ToolClear;
import cn.dradafen.base.utils.ToolCprice;
import cn.dradafen.base.utils.ToolDateTime;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolPrint;
import cn.dradafen.base.utils.ToolShare;
import cn.dradafen.base.utils.ToolSoft;
import cn.dradafen.base.utils.ToolSql;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.ToolUpPic;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.base.widget.edittext.ClearEditText;
import cn.dradafen.label.R;
import cn.dradafen.label.wxapi.Constants;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * onClick serves only the three bottom actions: ll_payline, ll_save and ll_save_pending. Other
 * taps go through onViewClicked. Removing this listener from those three views is how the screen
 * blocks a second submit while a save is in flight. The listener is restored on failure, on a
 * cancelled online payment, or on an RxPay value 0.
 */
public class InInventoryPayActivity extends BaseActivity implements View.OnClickListener {
    TextView tv_name_amountall;
    /**
     * Set to this in initView. The anonymous callbacks use it as the Context and for setResult and
     * finish, and MyHandler.handleMessage returns early while it is null.
     */
    private InInventoryPayActivity activity;
    TextView tv_smallamount2;
    /**
     * 选取图片文件路径
     */
    private String imageFilePath;

    OrderPrint orderPrint;
    private ArrayList<Pay> pays = null;
    private InventoryDate inventoryDate;
    /**
     * Index 0 is the amount due after rebate, write-off and points discount. Each index i+1
     * mirrors pays.get(i).getAmount(). creatview() resizes the array to pays.size()+1, so payment
     * slots exist only after creatview has run.
     */
    private long[] amount;  // 应收应付
    RecyclerView rl_ywy;
    private UserAdapter adapter;

    /**
     * Write-off step in whole currency units used by the one-tap rounding: 0, then 1 or 10, then
     * growing by tens. 0 means no step is active. smallamout() drops zheamount modulo small*1000.
     */
    private double small = 0;// 抹零
    /**
     * Discount as a percentage of the total; 100 means full price. The manual entry clamps it to
     * 1..100, and every recalculation reads this field rather than the copy stored in
     * inventoryDate.
     */
    private int rebate = 100;// 折扣
    private boolean printTemp, share;
    private boolean isBillOfGoods = false;
    private String packageUnit, productUnit;
    private String appStr = null;
    // 1 销售、2 采购
    private int ordertype = 1;
    private String payType = "批发";
    Toolbar toolbar;
    TextView tv_pack;
    TextView tv_amount2;
    LinearLayout ll_add_money;// 支付容器
    TextView tvActamount;
    TextView tvActamount2;
    TextView tv_shouamount;
    TextView tv_dkrecede;
    TextView tv_shouamount2;
    TextView tvCenter;
    /**
     * Number of points worth one currency unit, parsed in initView. A value of 0 hides the points
     * row and leaves the points discount at 0, because the conversion divides by it only when it
     * is non-zero.
     */
    private int integral;
    /**
     * Points the client holds at this shop, from ClientShopInfo_V1. Points typed into the points
     * field are capped to this value.
     */
    private long integralShop = 0;
    /**
     * Set by allNum when any line has a negative quantity. Within this class it is only ever set
     * to true.
     */
    boolean isrecede = false;

    /**
     * Balance deduction as a decimal string in currency units, not thousandths. The owing label
     * subtracts Double.parseDouble(dkamount) after dividing owing by 1000, so every writer stores
     * a formatted number or "0".
     */
    String dkamount = "0";
    /**
     * Total after rebate, in thousandths. show(), rebate() and creatview() recompute it as
     * totalamount*rebate/100 through formatLong, and both write-off paths take their amount from
     * it.
     */
    long zheamount = 0;
    /**
     * Number of payment rows built by the latest creatview(). The pay-all click loop clears
     * amount[1..size] and the matching Pay amounts.
     */
    int size = 0;
    private ClearEditText cet_add_moneyFocus = null;// 当前 焦点 金额
    private ArrayList<GvDate> mlist = null;

    private boolean product_costprice;// 查看成本价权限
    private int netType = 0;
    /**
     * Replays whichever request hit code 1011 once ToolLogin has signed in again. Each request
     * sets netType just before starting the login. A netType outside the listed cases does
     * nothing.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 0:
                    // Uses the id saved by upInfo(), and the ClientInfo case below uses the order
                    // upInfo() fetched, so both retries repeat the same server call.
                    upInfo(orderidupInfo);
                    break;
                case 1:
                    ClientInfo(inventoryDateback);
                    break;
                case 2:
                    SaveinventoryDate();
                    break;
                case 3:
                    share();
                    break;
                case 4:
                    OrderTemp();
                    break;
                case 5:
                    OrderSaveModel();
                    break;
                case 6:
                    SaveinventoryDate2();
                    break;
                case 7:
                    ClientShopInfo_V1();
                    break;
                case 10:
                    UserList();
                    break;
            }
        }
    };
    /**
     * Created in initView only when an order was read. The date picker and the rebate popup report
     * back through its message codes. destroy() removes pending messages and clears it.
     */
    private MyHandler mMyHandler;
    /**
     * URL of the uploaded remark picture. remark() stores it in the RemarkBean, and the delete
     * button sets it back to null so the next remark carries no image.
     */
    private String image = null;

    LinearLayout ll_moling;
    LinearLayout ll_molshow;
    LinearLayout ll_bottom;
    TextView tvSmallamount;// 抹零金额
    TextView tv_owing2;
    TextView tv_owing;
    TextView tv_yedkshow;
    TextView tv_owing_shop;
    LinearLayout ll_root;
    LinearLayout llIntegral;
    LinearLayout ll_custoemr;
    TextView tv_textshow;
    ScrollView sv_view;
    ToggleButton tgbtn_addpay;
    TextView tv_rabate_onclick;
    TextView tvSelectIcon;
    TextView llSave;
    TextView ll_save_pending;
    TextView ll_payline;

    EditText et_memo;
    ImageView ivSelectIcon;
    ImageView ivBtnDel;
    ClearEditText cet_consumptionintegral;
    LinearLayout ll_pic;
    LinearLayout ll_act;
    TextView tvRabate;
    TextView tv_rabate2;
    TextView tv_allintegralamount;
    TextView tv_allintegral;
    TextView tvyeamout;
    TextView tv_owingintegral;
    TextView tv_owing_balance;
    LinearLayout ll_yedk;
    TextView tv_owing_balance_shop;
    LinearLayout ll_act2;
    LinearLayout ll_addpay2;
    TextView tvRabateAmount;
    private PopStringRebate popStringRebate;
    /**
     * Rebate choices loaded lazily by rebateview() from the phone+"rebate" file. A 1003 result
     * reloads them into the open popup.
     */
    private ArrayList<GvDate> rebateTypes = null;

    /**
     * Recomputes every line as quantity times price. It writes per colour-size amounts, then each
     * detail's quantity and amount, then the order totals. Example: sizes of 3 × 20000 and -1 ×
     * 20000 give a detail quantity of 2 and an amount of 40000, and set isrecede.
     */
    private void allNum() {
        ArrayList<InventoryDateDetail> details = inventoryDate.getDetails();
        GoodDefaultSave goodDefaultSave = ToolString.getInstance().getGoodDefaultSave();
        long allQuantity = 0;// 总数量
        long colorsizeQuantity = 0;
        long allAmount = 0; // 总金额
        long colorsizeAmount = 0;
        if (details != null) {
            int detailsSize = details.size();
            for (int i = 0; i < detailsSize; i++) {
                // Both per-detail accumulators restart for each detail, while allAmount keeps
                // running across all details.
                colorsizeAmount = 0;
                InventoryDateDetail inventoryDateDetail = details.get(i);
                ArrayList<InventoryItemData> colorsizes = inventoryDateDetail.getColorsizes();

                int size = colorsizes.size();
                colorsizeQuantity = 0;
                for (int j = 0; j < size; j++) {
                    InventoryItemData inventoryItemData = colorsizes.get(j);
                    if (inventoryItemData.getQuantity() < 0)
                        isrecede = true;
                    inventoryItemData.setPrice(inventoryItemData.getPrice());
                    // There is no rounding here. Price carries the same thousandths that the
                    // screen later divides by 1000 for display.
                    long amount = inventoryItemData.getQuantity() * inventoryItemData.getPrice();
                    colorsizes.get(j).setAmount(amount);
                    colorsizeQuantity += inventoryItemData.getQuantity();
                    colorsizeAmount += amount;
                    allAmount += amount;
                }
                inventoryDateDetail.setQuantity(colorsizeQuantity);
                inventoryDateDetail.setAmount(colorsizeAmount);

                // Lines of the default good (matching GoodDefaultSave's pguid) are left out of the
                // order's total quantity. Their amount was already added to allAmount above, so
                // they still count in money.
                if (goodDefaultSave != null && goodDefaultSave.getPguid().equals(inventoryDateDetail.getPguid())) {
                    allQuantity += 0;
                } else {
                    allQuantity += inventoryDateDetail.getQuantity();
                }
            }
        }
        // Actual amount starts equal to the total. Rebate, write-off and points are applied later
        // to amount[0], and that value is written back through setActamount before saving.
        inventoryDate.setTotalquantity(allQuantity);
        inventoryDate.setTotalamount(allAmount);
        inventoryDate.setActamount(allAmount);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_in_invent_payhd;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void resume() {
    }

    /**
     * Removes pending handler messages so no rebate, date or reload message reaches a finished
     * screen. It then resets the order, the amounts and the flags.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (mMyHandler != null) {
            mMyHandler.removeCallbacksAndMessages(null);
            mMyHandler = null;
        }
        pays = null;
        mlist = null;
        inventoryDate = null;

        amount = null;
        pays = null;
        mlist = null;
        inventoryDate = null;
        amount = null;
        amount = null;// 应收应付
        small = 0;// 抹零
        rebate = 0;// 折扣

        printTemp = false;
        share = false;
        isBillOfGoods = false;
        packageUnit = null;
        productUnit = null;
        appStr = null;
        ordertype = 0;
        payType = null;
        integral = 0;
        integralShop = 0;
        zheamount = 0;
        size = 0;
        cet_add_moneyFocus = null;
        isprint = false;
        permissiontype = 0;
    }


    @Override
    public void onDestroy() {
        // Unregisters from EventBus, pairing the registration at the start of initView. The
        // isRegistered check keeps a second call harmless.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * RxPay events drive the end of a payment. Value 0 gives the three action buttons their
     * listener back after a save cleared it. Value 1 closes the screen through payshow(). Other
     * values are ignored.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(RxPay modelseting) {
        if (modelseting.value == 0) {
            llSave.setOnClickListener(activity);
            ll_save_pending.setOnClickListener(activity);
            ll_payline.setOnClickListener(activity);
        } else if (modelseting.value == 1) {
            payshow();
        }
    }

    /**
     * With an OrderSaveBack from an online-payment save, it empties the draft backup and returns
     * the print-order setting (forced to 4 for purchases) with the new order id. Without one, it
     * returns value 3 only. Both branches set isback and close with the same animation.
     */
    private void payshow() {
        if (orderSaveBack != null) {
            // Empties the backup that owingsave() wrote, because the server has already accepted
            // the order.
            ToolFile.writeFile(phone + (ordertype == 1 ? "XS" : "RK"), "");
            int printorder = ToolString.getInstance().printorder();
            if (ordertype == 2) {
                printorder = 4;
            }
            isback = true;
            Intent intent = new Intent();
            intent.putExtra("value", printorder);
            intent.putExtra("orderid", orderSaveBack.getOrderid());
            activity.setResult(RESULT_OK, intent);
            activity.finish();
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
        } else {
            int printorder = ToolString.getInstance().printorder();
            if (ordertype == 2) {
                printorder = 4;
            }
            isback = true;
            Intent intent = new Intent();
            intent.putExtra("value", 3);
            activity.setResult(RESULT_OK, intent);
            activity.finish();
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
        }
    }

    /**
     * Reads the order draft from the phone+"order" file and empties that file at once, so this
     * screen consumes the draft; back(), owingsave() and ClientInfo() write it again. When no
     * order is read, only the scroll handler and salesperson list are set up.
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        product_costprice = permisstionsUtils.getPermissions("product_costprice");
        WindowUtils.showRight23(this);
        activity = this;
        packageUnit = ToolString.getInstance().getPackageUnit();
        productUnit = ToolString.getInstance().getProductUnit();
        // Points-per-unit rate. It drives both the visibility of the points row and the conversion
        // in the points listeners.
        integral = Integer.parseInt(ToolString.getInstance().getIntegralget());
        if (productUnit == null) {
            productUnit = "件";
        }
        if (packageUnit == null) {
            packageUnit = "手";
        }
        String order = ToolFile.getRead(phone + "order");
        inventoryDate = ToolGson.getInstance().jsonToBean(order, InventoryDate.class);
        ToolFile.writeFile(phone + "order", "");
        if (inventoryDate != null) {
            // Owing starts at 0, and allNum rebuilds the totals from the lines before anything is
            // shown, so totals stored in the JSON are not trusted.
            inventoryDate.setOwing(0);
            allNum();
            payType = ToolString.getInstance().getPayType();
            ordertype = inventoryDate.getOrdertype();
            String clientname = inventoryDate.getClientname();
            if (clientname != null) {
                tvCenter.setText(inventoryDate.getClientname() + " - " + (ordertype == 2 ? "付款" : "收款"));
            } else {
                tvCenter.setText(ordertype == 2 ? "付款" : "收款");
            }
            tv_shouamount.setText(ordertype == 2 ? "应付" : "应收");
            tv_shouamount2.setText(ordertype == 2 ? "应付" : "应收");
            tv_name_amountall.setText(ordertype == 2 ? "本单实付" : "本单实收");

            // Print and share permissions default to the sales-order keys and are replaced by the
            // purchase keys when ordertype is 2.
            printTemp = permisstionsUtils.getPermissions("sellorder_printtemp");
            share = permisstionsUtils.getPermissions("sellorder_share");
            if (ordertype == 2) {
                printTemp = permisstionsUtils.getPermissions("buyorder_printtemp");
                share = permisstionsUtils.getPermissions("buyorder_share");
            }
            tv_smallamount2.setText(ToolString.getInstance().doudefalt());
            // Points and write-off rows are hidden for purchases or when no rate is set. Otherwise
            // only the points row is made visible, and the write-off row keeps its layout state.
            if (ordertype == 2 || integral == 0) {
                llIntegral.setVisibility(View.GONE);
                ll_moling.setVisibility(View.GONE);
            } else {
                llIntegral.setVisibility(View.VISIBLE);
            }
            mMyHandler = new MyHandler();
            appStr = ToolFile.getString(phone + "cname");
            llSave.setOnClickListener(this);
            ll_save_pending.setOnClickListener(this);
            ll_payline.setOnClickListener(this);
            // Online payment is offered for sales only.
            ll_payline.setVisibility(ordertype == 1 ? View.VISIBLE : View.GONE);
            GoodDefaultSave goodDefaultSave = ToolString.getInstance().getGoodDefaultSave();
            // size starts at the detail count and loses one for every colour-size of the default
            // good, so the label counts styles without it.
            int size = inventoryDate.getDetails().size();
            int saleGroup = 0, saleColase = 0, liuColase = 0;
            for (InventoryDateDetail detail : inventoryDate.getDetails()) {
                for (InventoryItemData itemData : detail.getColorsizes()) {
                    if (goodDefaultSave != null && goodDefaultSave.getPguid().equals(itemData.getPguid())) {
                        size--;
                        continue;
                    }
                    // For sales, negative piece counts are returns summed into saleColase, and
                    // non-negative ones go into liuColase. Purchases put all piece counts into
                    // liuColase. Example: pieces 5, 3 and -2 give liuColase 8 and saleColase -2,
                    // so the label reads "销 8件  退 2件".
                    if (ordertype == 1) {
                        if (itemData.getGroupcount() < 0) {
                            saleGroup += itemData.getGroupcount();
                        } else {
                            itemData.getGroupcount();
                        }
                        if (itemData.getPiececount() < 0) {
                            saleColase += itemData.getPiececount();
                        } else {
                            liuColase += itemData.getPiececount();
                        }
                    } else {
                        liuColase += itemData.getPiececount();
                        itemData.getGroupcount();
                    }
                }
            }

            // The helper receives the order type and the cost-price permission along with the
            // total converted to units, and returns the amount text used in the label.
            String cprice = ToolString.getInstance().getCPriceFromPermosstion2Show(ordertype, product_costprice, inventoryDate.getTotalamount() / 1000d);
            if (ordertype == 1) {
                if (saleGroup != 0 || saleColase != 0) {
                    tv_pack.setText(size + "款 销 " + (liuColase != 0 ? liuColase + productUnit : "") + "  退 " + (saleColase != 0 ? "" + (0 - saleColase) + productUnit : "") + " 金额：" + cprice);
                } else {
                    tv_pack.setText(size + "款 " + liuColase + productUnit + " 共：" + inventoryDate.getTotalquantity() + productUnit + "  金额：" + cprice);
                }
            } else {
                tv_pack.setText(size + "款 " + liuColase + productUnit + " 共：" + inventoryDate.getTotalquantity() + productUnit + "  金额：" + cprice);
            }

            tv_owing_balance.setText(ToolString.getInstance().format(inventoryDate.getHisbalance() / 1000d) + "");
            tv_owing_balance_shop.setText(ToolString.getInstance().format(inventoryDate.getHisbalanceshop() / 1000d) + "");
            // zheamount is computed with the order's rebate, which rebate2() shows below.
            rebate = inventoryDate.getRebate();
            zheamount = (inventoryDate.getTotalamount() * rebate) / 100;
            zheamount = ToolString.getInstance().formatLong(zheamount);
            tv_smallamount2.setText("" + ToolString.getInstance().format(zheamount / 1000d));

            // amount keeps a single slot until creatview() runs after ClientShopInfo_V1 returns.
            // show() only sums indices from 1, so one slot is enough for the first display.
            amount = new long[1];
            amount[0] = 0;
            rebate = inventoryDate.getRebate();
            tvRabate.setText("" + rebate);
            rebate2();
            // Any saved write-off is dropped. smallamount becomes 0, and smallamout2(0) recomputes
            // amount[0] and the totals from zheamount.
            small = 0;
            inventoryDate.setSmallamount(0);
            tvSmallamount.setText(ToolString.getInstance().doudefalt());
            smallamout2(inventoryDate.getSmallamount());
            tv_rabate2.setVisibility(View.GONE);
            tvRabate.setVisibility(View.VISIBLE);
            // When the points field loses focus, the entry is clamped to 0..integralShop and
            // rounded down to whole multiples of integral, and the text is rewritten to the points
            // actually used. Example: rate 100, input 250 and a balance of 1000 give 2 units off,
            // 200 points used and 800 left.
            cet_consumptionintegral.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (cet_consumptionintegral != null) {
                        if (!hasFocus) {
                            long consumptionamount = 0;
                            long consumptionintegral = 0;
                            if (cet_consumptionintegral == null || cet_consumptionintegral.getText().toString().trim().equals("")) {
                                consumptionintegral = 0;
                            } else {
                                consumptionintegral = Integer.parseInt(cet_consumptionintegral.getText().toString());
                            }
                            if (consumptionintegral < 0) {
                                consumptionintegral = 0;
                            }
                            if (consumptionintegral > integralShop) {
                                consumptionintegral = integralShop;
                            }
                            if (integral != 0) {
                                // Integer division drops points that do not make up a whole unit.
                                consumptionamount = consumptionintegral / integral;
                            }
                            // 实际使用的积分为兑换单位的整数倍
                            long usedintegral = consumptionamount * integral;

                            tv_allintegralamount.setText(ToolString.getInstance().format(consumptionamount).toString());
                            tv_owingintegral.setText("" + (integralShop - usedintegral));

                            if (consumptionintegral != usedintegral) {
                                cet_consumptionintegral.setText("" + usedintegral);
                            }
                            if (inventoryDate != null) {
                                // The discount is stored in thousandths (units × 1000) so show()
                                // can subtract it from amount[0] directly.
                                inventoryDate.setConsumptionamount(consumptionamount * 1000);
                                inventoryDate.setConsumptionintegral(usedintegral);
                            }
                            show();
                        }
                    }

                }

            });
            cet_consumptionintegral.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (cet_consumptionintegral != null) {
                        long consumptionamount = 0;
                        long consumptionintegral = 0;
                        if (s.toString().trim().equals("")) {
                            consumptionintegral = 0;
                        } else {
                            consumptionintegral = Integer.parseInt(s.toString());
                        }
                        if (consumptionintegral < 0) {
                            consumptionintegral = 0;
                        }
                        if (consumptionintegral > integralShop) {
                            consumptionintegral = integralShop;
                        }
                        if (integral != 0) {
                            consumptionamount = consumptionintegral / integral;
                        }
                        consumptionintegral = consumptionamount * integral;

                        tv_allintegralamount.setText(ToolString.getInstance().format(consumptionamount).toString());
                        tv_owingintegral.setText("" + (integralShop - consumptionintegral));

                        if (inventoryDate != null) {
                            inventoryDate.setConsumptionamount(consumptionamount * 1000);
                            inventoryDate.setConsumptionintegral(consumptionintegral);
                        }
                        show();

                    }

                }
            });
            show();
            // Only the first remark is read. Its remark field is a RemarkBean JSON holding text
            // and an image URL, and the thumbnail loads a "?width=200" variant of that URL.
            ArrayList<OrderRemark> remarks = inventoryDate.getRemarks();
            OrderRemark orderRemark = new OrderRemark();
            if (remarks != null && remarks.size() != 0)
                orderRemark = remarks.get(0);
            int remarktype = orderRemark.getRemarktype();
            String remark = orderRemark.getRemark();
            if (remark != null) {
                RemarkBean data = ToolGson.getInstance().jsonToBean(remark, RemarkBean.class);
                String text = data.getText();
                String image = data.getImage();
                if (image != null && image.trim().length() != 0) {
                    ivSelectIcon.setVisibility(View.VISIBLE);
                    tvSelectIcon.setVisibility(View.GONE);
                    this.image = image;
                    ImageShowManager.getInstance().setNormalImage(this.image + "?width=200", ivSelectIcon);
                }
                if (text != null && text.trim().length() != 0) {
                    et_memo.setText(text);
                    et_memo.setSelection(et_memo.getText().toString().length());
                }
            }

        }
        // Any touch-down or move on the scroll view hides the soft keyboard. Returning false lets
        // the ScrollView still handle the scroll.
        sv_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE: {
                        ToolSoft.getInstance().hideKeyboard(activity);
                        break;
                    }
                }
                return false;
            }
        });

        ArrayList<UsersBean> list = new ArrayList<>();
        // The salesperson strip starts empty and preselects the order's salemobile. UserList()
        // fills it.
        adapter = new UserAdapter(R.layout.item_userhd, list, inventoryDate != null ? inventoryDate.getSalemobile() : "");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        rl_ywy.setLayoutManager(linearLayoutManager);
        rl_ywy.setHasFixedSize(true);
        rl_ywy.setNestedScrollingEnabled(false);
        rl_ywy.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bounds check reads the activity's adapter field, not the callback parameter.
                // A valid click moves the highlight by mobile and copies the name and mobile into
                // the order.
                if (InInventoryPayActivity.this.adapter.getData() == null || position >= InInventoryPayActivity.this.adapter.getData().size()) {
                    return;
                }
                UsersBean usersBean = InInventoryPayActivity.this.adapter.getData().get(position);
                if (inventoryDate == null) {
                    return;
                }
                InInventoryPayActivity.this.adapter.setGuid(usersBean.getMobile());
                inventoryDate.setSalesname(usersBean.getName());
                inventoryDate.setSalemobile(usersBean.getMobile());
            }
        });
        UserList();
    }

    /**
     * With the toggle checked, the shown amount due is amount[0] minus the client's historical
     * balance; unchecked, it is amount[0] itself. show() and the pay-all click apply the same
     * rule.
     */
    void tgbtn_addpayOnCheckedChanged(CompoundButton button, boolean isChecked) {
        tvActamount2.setText(ToolString.getInstance().format((!isChecked ? amount[0] : amount[0] - inventoryDate.getHisbalance()) / 1000d + "") + "");
        tvActamount.setText(ToolString.getInstance().format((!isChecked ? amount[0] : amount[0] - inventoryDate.getHisbalance()) / 1000d + "") + "");
    }

    /**
     * Fetches the shop's users for the salesperson strip. Code 0 maps each user to a UsersBean
     * with its list index as pos. Code 1011 logs in again with netType 10. Any other code shows
     * the server message.
     */
    private void UserList() {

        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).UserList("").map(new HttpResultFuncAll<>()), new ProgressSubscriber<GlobalResponse<ArrayList<User>>>(new SubscriberOnNextListener<GlobalResponse<ArrayList<User>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<User>> arrayListGlobalResponse) {
                if (arrayListGlobalResponse.code == 1011) {
                    netType = 10;
                    String loginPost = ToolFile.getString("loginPost");
                    LoginPost login = ToolGson.getInstance().jsonToBean(loginPost, LoginPost.class);
                    ToolLogin logins = new ToolLogin(null, 2, callBack);
                    logins.jump(login, 0);
                } else if (arrayListGlobalResponse.code == 0) {
                    ArrayList<User> users = arrayListGlobalResponse.data;
                    ArrayList<UsersBean> list = new ArrayList<>();
                    if (users != null) {
                        int size = users.size();
                        for (int i = 0; i < size; i++) {

                            UsersBean u = new UsersBean();
                            u.setMobile(users.get(i).getMobile());
                            u.setName(users.get(i).getName());
                            u.setPos(i);
                            list.add(u);
                        }
                    }
                    if (adapter != null) {
                        adapter.setNewData(list);
                    }
                } else {
                    String msg = api2 + "shop/UserList 返回错误：" + arrayListGlobalResponse.message + "(" + arrayListGlobalResponse.code + ")";
                    ToolDialog.dialogShow(activity, arrayListGlobalResponse.code, arrayListGlobalResponse.message, msg, 79831);
                }
            }
        }, activity, true, api2 + "shop/UserList "));

    }

    /**
     * Turns a typed amount into thousandths at amount[i], refreshes totals and returns the stored
     * value. Blank input or a lone "-" means 0, a trailing "." gets a "0" appended, and text that
     * is not a real number stores 0. Example: "12.5" gives 12500 and "12." gives 12000.
     */
    private long showNum(String amountstr, int i) {
        if (amountstr == null || amountstr.toString().trim().length() == 0 || amountstr.toString().trim().equals("-") || amountstr.toString().trim().equals("")) {
            amount[i] = 0;
            show();
            return amount[i];
        } else {
            String substring = amountstr.substring(amountstr.length() - 1, amountstr.length());
            if (substring.trim().equals(".")) {
                amountstr = amountstr + "0";
            }
            if (!TextUtils.isEmpty(amountstr)) {
                double douamount = 0;
                if (ToolString.getInstance().isrealNumber(amountstr.toString())) {
                    douamount = ToolString.getInstance().format(ToolString.getInstance().number(amountstr.toString())).doubleValue();
                }
                // Math.round after multiplying the formatted value by 1000 keeps binary fractions
                // such as 0.1 from landing one thousandth low.
                amount[i] = Math.round(1000 * douamount);
            }
            show();
            return amount[i];
        }

    }

    /**
     * Central recalculation. It rebuilds amount[0] from totalamount, rebate, write-off and points
     * discount, sums the payments in amount[1..], and writes owing and the new balances to both
     * the views and inventoryDate. It does nothing while tv_amount2 is null.
     */
    private void show() {
        long amount2 = 0;
        for (int i = 1; i < amount.length; i++) {
            amount2 = amount2 + amount[i];
        }
        if (tv_amount2 != null) {
            // 本单优惠金额
            long consumptionamount = inventoryDate.getConsumptionamount();
            // 折扣金额
            zheamount = (inventoryDate.getTotalamount() * rebate) / 100;
            zheamount = ToolString.getInstance().formatLong(zheamount);
            // Example: a total of 200000 at rebate 90 gives zheamount 180000. With 500 written off
            // and a 2000 points discount, amount[0] becomes 177500.
            long actamount = zheamount - inventoryDate.getSmallamount();
            amount[0] = ToolString.getInstance().formatLong(actamount - consumptionamount);
            tv_smallamount2.setText("" + ToolString.getInstance().format(actamount / 1000d));
            boolean checked = tgbtn_addpay.isChecked();
            tvActamount.setText(!checked ? "" + ToolString.getInstance().format("" + amount[0] / 1000d) : "" + ToolString.getInstance().format("" + (amount[0] - inventoryDate.getHisbalance()) / 1000d));
            tvActamount2.setText(!checked ? "" + ToolString.getInstance().format(amount[0] / 1000d + "") + "" : "" + ToolString.getInstance().format((amount[0] - inventoryDate.getHisbalance()) / 1000d + "") + "");
            tv_amount2.setText("" + ToolString.getInstance().format(amount2 / 1000d));
            // owing is the amount due minus all payments. The label further subtracts the balance
            // deduction, which is held in units, so owing is divided by 1000 first.
            long owing = amount[0] - amount2;
            tv_owing2.setText("" + ToolString.getInstance().format((owing / 1000d) - Double.parseDouble(dkamount)));
            // New balance equals the previous balance minus what this order adds plus what was
            // paid. Example: balance 50000, due 100000 and paid 30000 give -20000, with owing
            // 70000.
            long orderowing = (inventoryDate.getHisbalance() - amount[0]) + amount2;
            tv_owing.setText("" + ToolString.getInstance().format(orderowing / 1000d));
            long orderowing_shop = (inventoryDate.getHisbalanceshop() - amount[0]) + amount2;
            tv_owing_shop.setText("" + ToolString.getInstance().format(orderowing_shop / 1000d));

            // The owing label is red while money is still owed, green when overpaid, and dark when
            // settled.
            tv_owing2.setTextColor(owing > 0 ? Color.RED : Color.parseColor(owing < 0 ? "#A7C81F" : "#0d0d0d"));
            inventoryDate.setPayamount(amount2);
            inventoryDate.setOwing(amount[0] - amount2);
            inventoryDate.setOrderbalance((inventoryDate.getHisbalance() - amount[0]) + amount2);
            inventoryDate.setOrderbalanceshop((inventoryDate.getHisbalanceshop() - amount[0]) + amount2);
        }
    }

    @Override
    public void doBusiness() {

        if (inventoryDate != null) {
            if (inventoryDate.getClientguid() == null) {
                inventoryDate.setClientguid("00000000-0000-0000-0000-000000000000");
            }
            ClientShopInfo_V1();
        }
    }

    /**
     * Loads the client's points and balances for this shop, then builds payment rows through
     * pay(). When editing an order for the same client, the previous version's figures are folded
     * back in. Example: 500 points, a previous actamount of 120000 and 30 consumed points give
     * 410.
     */
    private void ClientShopInfo_V1() {

        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ClientShopInfo_V1(inventoryDate.getClientguid() == null ? "00000000-0000-0000-0000-000000000000" : inventoryDate.getClientguid(), inventoryDate.getSguid(), inventoryDate.getOrdertype() + "").map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<GlobalResponse<ClientShopList>>(new SubscriberOnNextListener<GlobalResponse<ClientShopList>>() {
                    @Override
                    public void onNext(GlobalResponse<ClientShopList> clientShopListGlobalResponse) {
                        if (clientShopListGlobalResponse.code == 1011) {
                            netType = 7;
                            String loginPost = ToolFile.getString("loginPost");
                            LoginPost login = ToolGson.getInstance().jsonToBean(loginPost, LoginPost.class);
                            ToolLogin logins = new ToolLogin(null, 2, callBack);
                            logins.jump(login, 0);
                        } else if (clientShopListGlobalResponse.code == 0) {
                            ClientShopList clientShopList = clientShopListGlobalResponse.data;

                            integralShop = clientShopList.getIntegral();
                            inventoryDate.setHisbalanceshop(clientShopList.getShopbalance());
                            inventoryDate.setHisbalance(clientShopList.getBalance());
                            if (ToolString.getInstance().isEmpty(inventoryDate.getEditlguid())) {

                            } else {
                                if (inventoryDate.getClientguid().equals(inventoryDate.getClientguidChange())) {
                                    // actamountChange / 1000L is whole currency units with the
                                    // fraction dropped, so 120500 counts as 120.
                                    integralShop = integralShop - inventoryDate.getActamountChange() / 1000L + inventoryDate.getConsumptionintegralChange();
                                    inventoryDate.setHisbalanceshop(clientShopList.getShopbalance() + inventoryDate.getOwingChange());
                                    inventoryDate.setHisbalance(clientShopList.getBalance() + inventoryDate.getOwingChange());
                                }
                            }
                            String owingbalancestr = ToolString.getInstance().format(inventoryDate.getHisbalance() / 1000d) + "";
                            tv_owing_balance.setText(owingbalancestr);
                            tv_owing_balance_shop.setText(ToolString.getInstance().format(inventoryDate.getHisbalanceshop() / 1000d) + "");

                            tv_allintegral.setText(integralShop + "");
                            tv_owingintegral.setText("" + integralShop);
                            tv_allintegralamount.setText("" + ToolString.getInstance().doudefalt() + "");
                            // The balance-deduction row appears only when the client has a
                            // non-zero balance. The deduction itself restarts at "0" with every
                            // reply.
                            ll_yedk.setVisibility(inventoryDate.getHisbalance() == 0 ? View.GONE : View.VISIBLE);
                            tv_yedkshow.setText(owingbalancestr);
                            dkamount = "0";
                            tvyeamout.setText("0");
                            show();

                            // Payment rows are built after the balances are set, because the
                            // pay-all click subtracts hisbalance when the toggle is checked.
                            pay();
                        } else {
                            String msg = api2 + "client/ClientShopInfo_V1 返回错误：" + clientShopListGlobalResponse.message + "(" + clientShopListGlobalResponse.code + ")";
                            ToolDialog.dialogShow(activity, clientShopListGlobalResponse.code, clientShopListGlobalResponse.message, msg, 79831);
                        }
                    }
                }, null, false, api2 + "client/ClientShopInfo_V1"));
    }

    /**
     * Fills the balance deduction with the smaller of the client balance and amount[0], but only
     * when the pay type is "零售". Any other pay type gets 0. The remaining-owing label is then
     * recomputed with the new deduction.
     */
    private void yeshow() {
        String owingbalancestr = ToolString.getInstance().format(inventoryDate.getHisbalance() / 1000d) + "";
        Log.e("-----yeshow--", inventoryDate.getHisbalance() + "=====" + amount[0]);
        if (inventoryDate.getHisbalance() > amount[0]) {
            owingbalancestr = ToolString.getInstance().format(amount[0] / 1000d) + "";
        }
        // 批发不能使用余额
        if (payType.equals("零售")) {
            dkamount = owingbalancestr;
            tvyeamout.setText(owingbalancestr);
        } else {
            dkamount = "0";
            tvyeamout.setText("0");
        }

        long amount2 = 0;
        for (int i = 1; i < amount.length; i++) {
            amount2 = amount2 + amount[i];
        }
        long owing = amount[0] - amount2;
        tv_owing2.setText("" + ToolString.getInstance().format((owing / 1000d) - Double.parseDouble(dkamount)));
    }

    /**
     * Reads the payment accounts stored locally for this shop, matched on sguid with duplicates
     * removed, and builds their rows. Without a DAO session pays stays empty and no rows are
     * built, so amount keeps one slot. Exceptions go to ToolSql.down.
     */
    private void pay() {
        try {
            if (MyApplication.getInstance().getDaoSession() != null) {
                pays = (ArrayList<Pay>) MyApplication.getInstance().getDaoSession().getPayDao().queryBuilder().where(PayDao.Properties.sguid.eq(inventoryDate.getSguid())).distinct().list();
                if (pays == null) {
                    pays = new ArrayList<>();
                }
                creatview();
            } else {
                pays = new ArrayList<>();
            }
        } catch (Exception e) {
            ToolSql.getInstance().down(0, activity, e);
        }

    }

    /**
     * Applies the step-based write-off by dropping the part of zheamount below small currency
     * units. Example: zheamount 123456 with small 10 gives smallamount 3456 and an actual 120000.
     * amount[0] is that figure minus the points discount, rounded through format.
     */
    private void smallamout() {
        if (inventoryDate != null) {
            if (small == 0) {
                tvSmallamount.setText(ToolString.getInstance().doudefalt());
                inventoryDate.setSmallamount(0);
            } else {
                tvSmallamount.setText("" + ToolString.getInstance().format(zheamount % (small * 1000) / 1000));
                inventoryDate.setSmallamount((long) (zheamount % (small * 1000)));
            }
            long actamount = zheamount - inventoryDate.getSmallamount();
            double amount3 = (actamount - inventoryDate.getConsumptionamount()) / 1000d;
            double zheamount2 = ToolString.getInstance().format(amount3).doubleValue();
            // The value is rounded through ToolString.format in units and scaled back to
            // thousandths before being stored as the order's actual amount.
            amount[0] = (int) Math.round(zheamount2 * 1000);
            tv_smallamount2.setText("" + ToolString.getInstance().format(actamount / 1000d));
            inventoryDate.setActamount(amount[0]);
            show();
        }
    }

    /**
     * Applies a write-off typed in currency units: it is rounded to thousandths and taken off
     * zheamount, then the points discount is taken off for amount[0]. Example: zheamount 180000
     * with 0.5 gives 500 written off and 179500 before points.
     */
    private void smallamout2(double smallSelect) {
        long newsmallmount = Math.round(smallSelect * 1000);
        long actamount = ToolString.getInstance().formatLong(zheamount - newsmallmount);
        amount[0] = ToolString.getInstance().formatLong(actamount - inventoryDate.getConsumptionamount());
        tv_smallamount2.setText("" + ToolString.getInstance().format(actamount / 1000d));
        if (inventoryDate != null) {
            inventoryDate.setSmallamount(newsmallmount);
            inventoryDate.setActamount(amount[0]);
            show();
        }
    }

    /**
     * Start-up counterpart of rebate(). It shows the current zheamount and clears the write-off
     * step without recomputing amount[0]; initView does that next through smallamout2(0).
     */
    private void rebate2() {
        tvRabateAmount.setText("" + ToolString.getInstance().format(zheamount / 1000d));
        small = 0;
        tvSmallamount.setText(ToolString.getInstance().doudefalt());
        inventoryDate.setRebate(rebate);
    }

    /**
     * Applies a new rebate percentage. It recomputes zheamount, clears any write-off and its step,
     * and lets smallamout2(0) refresh amount[0], the order and the views. Example: a total of
     * 150000 at 80 gives 120000.
     */
    private void rebate() {
        zheamount = (inventoryDate.getTotalamount() * rebate) / 100;
        zheamount = ToolString.getInstance().formatLong(zheamount);
        amount[0] = ToolString.getInstance().formatLong(zheamount - inventoryDate.getConsumptionamount());
        small = 0;
        tvSmallamount.setText(ToolString.getInstance().doudefalt());
        inventoryDate.setRebate(rebate);
        tvRabateAmount.setText("" + ToolString.getInstance().format(zheamount / 1000d));
        tv_smallamount2.setText("" + ToolString.getInstance().format(zheamount / 1000d));
        smallamout2(0);
    }

    /**
     * 创建 view
     */
    private void creatview() {
        // Rebuilds one row per payment account and resizes amount, refilling index i+1 from each
        // Pay's stored amount. Because of this refill, typed amounts survive a rebuild as long as
        // they were written into the Pay objects.
        ll_add_money.removeAllViews();
        size = pays.size();
        amount = new long[size + 1];

        zheamount = (inventoryDate.getTotalamount() * rebate) / 100;
        zheamount = ToolString.getInstance().formatLong(zheamount);
        long actamount = zheamount - inventoryDate.getSmallamount() - inventoryDate.getConsumptionamount();
        amount[0] = ToolString.getInstance().formatLong(actamount);
        for (int i = 0; i < size; i++) {
            // A non-empty name and guid are copied into accountname and aguid. accountname is the
            // text the row label shows.
            if(pays.get(i).getName()!=null&&!pays.get(i).getName().equals(""))
            {
                pays.get(i).setAccountname(pays.get(i).getName());
            }
            if(pays.get(i).getGuid()!=null&&!pays.get(i).getGuid().equals("")){
                pays.get(i).setAguid(pays.get(i).getGuid());
            }
            View view = LayoutInflater.from(activity).inflate(R.layout.item_add_payhd, null);
            ImageView iv_icon = view.findViewById(R.id.iv_icon);
            TextView tv_add_money = view.findViewById(R.id.tv_add_money);
            LinearLayout ll_show = view.findViewById(R.id.ll_show);
            TextView cet_add_money = view.findViewById(R.id.cet_add_money);
            tv_add_money.setText(pays.get(i).getAccountname());

            int accountype = pays.get(i).getAccounttype();
            // Account types 1 to 4 each have their own icon. Any other type gets the iconqita
            // drawable.
            int icon = (accountype == 1 ? R.drawable.iconxj : (accountype == 2 ? R.drawable.iconyhk : (accountype == 3 ? R.drawable.iconzfb : (accountype == 4 ? R.drawable.iconwx : R.drawable.iconqita))));
            iv_icon.setImageResource(icon);
            cet_add_money.setText("" + ToolString.getInstance().format(pays.get(i).getAmount() / 1000d) + "");
            // Captured copy of the loop index for the listeners. Slot isfianal+1 in amount and
            // index isfianal in pays belong to the same account.
            int isfianal = i;
            cet_add_money.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    KeyboardViewDialog keyboardViewDialog = new KeyboardViewDialog(activity, cet_add_money.getText().toString(), "请输入金额");
                    keyboardViewDialog.setCanceledOnTouchOutside(true);
                    keyboardViewDialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(KeyboardViewDialog dialog) {
                            dialog.dismiss();
                            String text = dialog.getText();
                            cet_add_money.setText(text);

                            // showNum stores the typed amount in the account's slot and refreshes
                            // totals. The Pay object gets the same value so that save() and
                            // creatview() see it.
                            long showNum = showNum(cet_add_money.getText().toString().trim(), isfianal + 1);
                            if (pays != null) {
                                pays.get(isfianal).setAmount(showNum);
                            }
                        }
                    }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(KeyboardViewDialog dialog) {
                            dialog.dismiss();
                        }
                    }).setTop(false, false, 1, false);
                    keyboardViewDialog.show();
                }
            });
            amount[i + 1] = pays.get(i).getAmount();
            // Tapping the row pays the whole due amount with this account. Every other payment is
            // zeroed, this one gets amount[0] (less hisbalance when the toggle is checked), and
            // the rows are rebuilt to show the new figures.
            ll_show.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    for (int j = 0; j < size; j++) {
                        amount[j + 1] = 0;
                        pays.get(j).setAmount(0);
                    }
                    // 隐藏键盘
                    if (cet_consumptionintegral.isFocusable()) {
                        closemkeyboard(cet_consumptionintegral);
                    }
                    if (cet_add_moneyFocus != null && cet_add_moneyFocus.isFocusable()) {
                        closemkeyboard(cet_add_moneyFocus);
                    }
                    boolean checked = tgbtn_addpay.isChecked();
                    amount[isfianal + 1] = !checked ? amount[0] : amount[0] - inventoryDate.getHisbalance();
                    pays.get(isfianal).setAmount(!checked ? amount[0] : amount[0] - inventoryDate.getHisbalance());
                    creatview();
                    show();
                }
            });
            ll_add_money.addView(view);
        }

    }

    /**
     * Clears focus first so the field does not reopen the keyboard, then hides the input method
     * for that field's window.
     */
    private void closemkeyboard(EditText edittext) {
        if (edittext != null) {
            edittext.clearFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
        }

    }

    /**
     * 关闭键盘事件
     */
    public void closeKeyboard() {
        // Uses the decor view's token, so the keyboard is hidden whichever view holds focus.
        // Nothing happens before the window has a decor view.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            //隐藏软键盘

            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Order fetched by upInfo(), kept so callBack can rerun ClientInfo with it after a re-login.
     */
    private InventoryDate inventoryDateback;

    /**
     * Refreshes the client balance on an order fetched from the server, writes that order to the
     * phone+"order" file that initView reads, and closes with value 3. If the server returns no
     * client data, the balance is set to 0.
     */
    private void ClientInfo(InventoryDate inventoryDate) {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ClientInfo(inventoryDate.getClientguid(), "1").map(new HttpResultFuncAll<>()), new ProgressSubscriber<GlobalResponse<Customer>>(new SubscriberOnNextListener<GlobalResponse<Customer>>() {
            @Override
            public void onNext(GlobalResponse<Customer> customerGlobalResponse) {
                if (customerGlobalResponse.code == 1011) {
                    netType = 1;
                    String loginPost = ToolFile.getString("loginPost");
                    LoginPost login = ToolGson.getInstance().jsonToBean(loginPost, LoginPost.class);
                    ToolLogin logins = new ToolLogin(null, 2, callBack);
                    logins.jump(login, 0);
                } else if (customerGlobalResponse.code == 0) {
                    if (customerGlobalResponse.data != null)
                        inventoryDate.setHisbalance(customerGlobalResponse.data.getBalance());
                    else
                        inventoryDate.setHisbalance(0);
                    ToolFile.writeFile(phone + "order", ToolGson.getInstance().toJson(inventoryDate));
                    Intent intent = new Intent();
                    intent.putExtra("value", 3);
                    activity.setResult(RESULT_OK, intent);
                    activity.finish();
                    activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                } else {
                    String msg = api2 + "Client/ClientInfo 返回错误：" + customerGlobalResponse.message + "(" + customerGlobalResponse.code + ")";
                    ToolDialog.dialogShow(activity, customerGlobalResponse.code, customerGlobalResponse.message, msg, 79831);
                }
            }
        }, activity, false, api2 + "Client/ClientInfo"));
    }

    /**
     * 修改单据 重新获取信息
     */
    private int orderidupInfo;

    /**
     * Fetches the stored order by id and passes it to ClientInfo. The id is kept in orderidupInfo
     * so a re-login repeats the same fetch. On code 138, when the current order has no lines, the
     * order type is written back onto inventoryDate after the error dialog.
     */
    private void upInfo(int orderid) {
        this.orderidupInfo = orderid;
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).Info(orderid + "", true).map(new HttpResultFuncAll<>()), new ProgressSubscriber<GlobalResponse<InventoryDate>>(new SubscriberOnNextListener<GlobalResponse<InventoryDate>>() {
            @Override
            public void onNext(GlobalResponse<InventoryDate> inventoryDateGlobalResponse) {
                if (inventoryDateGlobalResponse.code == 1011) {
                    netType = 0;
                    String loginPost = ToolFile.getString("loginPost");
                    LoginPost login = ToolGson.getInstance().jsonToBean(loginPost, LoginPost.class);
                    ToolLogin logins = new ToolLogin(null, 2, callBack);
                    logins.jump(login, 0);
                } else if (inventoryDateGlobalResponse.code == 0) {
                    inventoryDateback = inventoryDateGlobalResponse.data;
                    ClientInfo(inventoryDateback);

                } else {
                    String msg = api2 + "OrderUp/Info 返回错误：" + inventoryDateGlobalResponse.message + "(" + inventoryDateGlobalResponse.code + ")";
                    ToolDialog.dialogShow(activity, inventoryDateGlobalResponse.code, inventoryDateGlobalResponse.message, msg, 79831);
                    if (inventoryDateGlobalResponse.code == 138 && inventoryDate != null && (inventoryDate.getDetails() == null || inventoryDate.getDetails().size() == 0)) {
                        inventoryDate.setOrdertype(ordertype);
                    }
                }

            }
        }, activity, true, api2 + "OrderUp/Info"));
    }

    /**
     * Offers album or camera. The album starts request 144. The camera writes to a fixed file on
     * external storage and starts request 44, sharing the file through the app's FileProvider
     * authority with read permission on API 23 and up, and through a plain file URI below that.
     */
    private void uppic() {
        PopAddPic popAddPic = new PopAddPic(activity, true);
        popAddPic.setChooseAlbumClickListener(new PopAddPic.OnCustomDialogClickListener() {
            @Override
            public void onClick(PopAddPic popAddPic2) {
                // 打开相册
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 144); // 打开相册
                popAddPic2.dismissWithAnimation();
            }
        }).setTakePicClickListener(new PopAddPic.OnCustomDialogClickListener() {
            @Override
            public void onClick(PopAddPic popAddPic2) {
                popAddPic2.dismissWithAnimation();
                imageFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "filename.jpg";
                File imageFile = new File(imageFilePath);
                //用于保存调用相机拍照后所生成的文件
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);  //  定义一个Intent
                Uri imageFileUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String authority = activity.getPackageName() + ".fileprovider";  //  定义一个fileProviderAuthority
                    imageFileUri = FileProvider.getUriForFile(activity, authority, imageFile);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);  //设置Intent的Flag
                } else {
                    imageFileUri = Uri.fromFile(imageFile);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
                startActivityForResult(intent, 44); // 启动相机程序
            }
        });
        popAddPic.showAtLocation(ll_root, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Uploads the chosen image through ToolUpPic and closes the progress dialog 300 ms later. On
     * success, the first returned URL becomes image and is shown as a circular thumbnail after 10
     * ms. A null result shows a failure toast and leaves image unchanged.
     */
    private void savePic(final List<String> images) {
        ToolUpPic.getInstance().savePic(images, activity, new ToolUpPic.PicUpBack() {
            @Override
            public void picBack(ArrayList<PicturePostBack> picturePostBacks) {
                if(tvCenter!=null){
                    tvCenter.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                        }
                    }, 300);
                }
                if (picturePostBacks == null) {
                    Toast.makeText(activity, "图片上传失败", Toast.LENGTH_SHORT).show();
                } else {
                    if(tvCenter!=null){
                        tvCenter.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                String fileurl = picturePostBacks.get(0).getFileurl();
                                ivSelectIcon.setVisibility(View.VISIBLE);
                                tvSelectIcon.setVisibility(View.GONE);
                                image = fileurl;
                                ImageShowManager.getInstance().setNormalImageCircle(fileurl + "?width=200", ivSelectIcon);
                            }
                        }, 10);

                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The local variable shadows the field but refers to the same activity, so both forms used
        // below reattach the same listener.
        InInventoryPayActivity activity = this.activity;
        // A cancel matters only for request 1000, the PayLineActivity started after a successful
        // online-payment save: the buttons get their listeners back and back is allowed again.
        if (resultCode == RESULT_CANCELED) {
            if (requestCode == 1000) {
                llSave.setOnClickListener(activity);
                ll_save_pending.setOnClickListener(this.activity);
                ll_payline.setOnClickListener(this.activity);
                isback = true;
            }
            return;
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1003:
                    if (popStringRebate != null) {
                        String rebate = ToolFile.getRead(phone + "rebate");
                        rebateTypes = ToolGson.getInstance().jsonToList(rebate, GvDate.class);
                        if (rebateTypes != null) {
                            popStringRebate.updateListView(rebateTypes);
                        }
                    }
                    break;
                case 44:
                    final List<String> picCompresslists = new ArrayList<String>();
                    picCompresslists.add(imageFilePath);
                    savePic(picCompresslists);
                    break;
                case 7: {

                    // An order id in the result either hangs the current order first through
                    // SaveinventoryDate, which then loads that id, or loads the id at once when
                    // the current order has no lines. An order being edited cannot be hung, so the
                    // user gets a message instead.
                    if ((orderid = data.getIntExtra("orderid", -1)) != -1) {
                        if (inventoryDate != null
                                && inventoryDate.getDetails() != null
                                && inventoryDate.getDetails().size() != 0) {
                            String editlguid = inventoryDate.getEditlguid();
                            if (ToolString.getInstance().isEmpty(editlguid)) {
                                inventoryDate.paysource = 0;
                                SaveinventoryDate();
                            } else {
                                ToolDialog.dialogShow(activity, "修改单据不能挂单");
                            }
                        } else {
                            if (inventoryDate != null && (inventoryDate.getDetails() == null || inventoryDate.getDetails().size() == 0)) {
                                upInfo(orderid);
                            }
                        }
                    }
                }
                break;
                case 99:

                    if (inventoryDate != null) {
                        // ShopUserActivity returns the chosen UsersBean under "user". Its name and
                        // mobile go into the order.
                        UsersBean userbean = (UsersBean) data.getSerializableExtra("user");
                        inventoryDate.setSalesname(userbean.getName());
                        inventoryDate.setSalemobile(userbean.getMobile());
                    }
                    break;
                case 144:     //  相册回调data返回数据，需要解析下
                    // From API 19 the album result is turned into a file path by the
                    // KitKat-specific helper; before that, the older helper is used.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // 4.4以上版本使用这个方法处理照片
                        imageFilePath = ImgUtil.getInstance().handleImageOnKitKat(activity, data);
                    } else {
                        // 4.4或一下版本使用这方法处理照片
                        imageFilePath = ImgUtil.getInstance().handleImageBeforeKitKat(activity, data);
                    }
                    final List<String> picCompresslists2 = new ArrayList<String>();
                    picCompresslists2.add(imageFilePath);
                    savePic(picCompresslists2);
                    break;
                case 1000:
                    payshow();
                    break;
            }
        }
    }

    /**
     * 挂单
     */
    private void SaveinventoryDate() {

        // Hangs the current order on the server. Success empties the draft backup and, when an
        // order id was received, loads that order. Code 1011 retries through callBack with netType
        // 2.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).Save(inventoryDate).map(new HttpResultFuncAll<>()), new ProgressSubscriber<GlobalResponse>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse globalResponse) {
                if (globalResponse.code == 1011) {
                    netType = 2;
                    String loginPost = ToolFile.getString("loginPost");
                    LoginPost login = ToolGson.getInstance().jsonToBean(loginPost, LoginPost.class);
                    ToolLogin logins = new ToolLogin(null, 2, callBack);
                    logins.jump(login, 0);
                } else if (globalResponse.code == 0) {
                    ToolFile.writeFile(phone + (ordertype == 1 ? "XS" : "RK"), "");
                    if (orderid != -1) {
                        upInfo(orderid);
                    }
                } else {
                    String msg = api2 + "OrderUp/save_v1 返回错误：" + globalResponse.message + "(" + globalResponse.code + ")";
                    ToolDialog.dialogShow(activity, globalResponse.code, globalResponse.message, msg, 79831);
                }
            }
        }, activity, true, api2 + "OrderUp/save_v1"));
    }

    /**
     * Set from ToolPrint's prinyType callback.
     */
    private boolean isprint;

    /**
     * dispatchMessage calls super first, so handleMessage runs for each message without a Runnable
     * before the switch below. Message 2 carries the rebate choice, 70 a menu choice and 99 the
     * picked date. handleMessage handles 3, the reload after hanging.
     */
    private class MyHandler extends Handler {

        @Override
        public void dispatchMessage(Message msg) {
            if (msg == null) return;
            super.dispatchMessage(msg);
            int what = msg.what;
            switch (what) {
                case 2: // 选择折扣
                {
                    // A null choice resets the rebate to 100. An empty message 2, such as the one
                    // printnet's back() posts, takes this branch as well.
                    GvDate gvDate = (GvDate) msg.obj;
                    if (gvDate == null) {
                        rebate = 100;
                    } else {
                        rebate = gvDate.getNum();
                    }
                    inventoryDate.setRebate(rebate);
                    tvRabate.setText("" + rebate);
                    small = 0;
                    inventoryDate.setSmallamount(0);
                    tvSmallamount.setText(ToolString.getInstance().doudefalt());
                    rebate();
                }
                break;
                case 70:
                    if (msg.obj != null) {
                        // The menu choice arrives as an Integer in obj, and code() maps it to an
                        // action.
                        int permissionChoose = (int) msg.obj;
                        code(permissionChoose);
                    }
                    break;
                case 99:
                    Bundle data = msg.getData();
                    // The picker puts the chosen date under "popvalue". It is stored unchanged as
                    // the order date.
                    if (data.getString("popvalue") != null) {
                        String orderdate = data.getString("popvalue");
                        if (inventoryDate != null) {
                            inventoryDate.setOrderdate(orderdate);
                        }
                    }
                    break;
            }
        }

        @Override
        public void handleMessage(Message msg) {
            if (activity == null) return;
            if (msg == null) return;
            if (activity == null) {
                return;
            }
            switch (msg.what) {

                case 3:
                    // Clears the draft backup and reloads the order id received earlier, skipping
                    // the reload when orderid is -1.
                    ToolFile.writeFile(phone + (ordertype == 1 ? "XS" : "RK"), "");
                    if (orderid != -1) {
                        upInfo(orderid);
                    }
                    break;
            }

        }
    }

    /**
     * Runs the action picked from the menu: 5 opens the date picker (answering as message 99), 6
     * prints a temporary receipt, 4 opens the salesperson picker as request 99, and 7 shares
     * temporarily. Other values do nothing.
     */
    private void code(int permissionChoose) {
        if (permissionChoose == 5) { // 设置单据日期
            TextView textView = new TextView(activity);
            textView.setText(inventoryDate != null && inventoryDate.getOrderdate() != null && !inventoryDate.getOrderdate().equals("") ? ToolString.getInstance().geTime3(inventoryDate.getOrderdate()) : "");
            TimePickerHelp.showDatePicker(activity, textView, mMyHandler, 99, 0, 0);

        } else if (permissionChoose == 6) { // 临时打印
            if (inventoryDate != null) {
                String sguid = inventoryDate.getSguid();
                String clientguid = inventoryDate.getClientguid();
                // An order without a client takes the default customer's guid, name, balance,
                // rebate and lguid before printing.
                if (ToolString.getInstance().isEmpty(clientguid)) {
                    Customer klient = ToolString.getInstance().getDefaultCustomer();
                    if (klient != null) {
                        String lguid = klient.getGuid();
                        inventoryDate.setHisbalance(klient.getBalance());
                        inventoryDate.setLguid(klient.getLguid());
                        inventoryDate.setClientrebate(klient.getRebate());
                        inventoryDate.setClientguid(lguid);
                        inventoryDate.setClientname(klient.getName());
                    }
                }
                ArrayList<InventoryDateDetail> details = inventoryDate.getDetails();
                // Printing needs both a shop guid and at least one line. With lines but no shop
                // guid it only refreshes totals.
                if (ToolString.getInstance().isEmpty(sguid) || details == null || details.size() == 0) {
                    if (details == null || details.size() == 0) {
                        ToolDialog.dialogShow(activity, "未添加商品不能临时打印");
                    } else {
                        show();
                    }
                } else {
                    // Marks this as a goods receipt so printnet's back callback does not post
                    // handler message 2.
                    isBillOfGoods = true;//商品小票
                    inventoryDate.setCname(appStr);
                    // The printout shows balances after this order, computed as the historical
                    // balances minus the current owing.
                    inventoryDate.setOrderbalance(inventoryDate.getHisbalance() - inventoryDate.getOwing());
                    inventoryDate.setOrderbalanceshop(inventoryDate.getHisbalanceshop() - inventoryDate.getOwing());
                    if (printTemp) {
                        printnet(1, null);
                    } else {
                        ToolDialog.dialogShow(activity, "没有权限");
                    }
                }
            }
        } else if (permissionChoose == 4) { //选择业务员
            if (inventoryDate != null) {
                ShopUserActivity.start(activity, 1, "选择业务员", inventoryDate != null ? inventoryDate.getSalemobile() : null, null, 99);
            }
        } else if (permissionChoose == 7) {  // 分享
            if (inventoryDate != null) {
                String sguid = inventoryDate.getSguid();
                String clientguid = inventoryDate.getClientguid();
                if (ToolString.getInstance().isEmpty(clientguid)) {
                    Customer klient = ToolString.getInstance().getDefaultCustomer();
                    if (klient != null) {
                        String lguid = klient.getGuid();
                        inventoryDate.setHisbalance(klient.getBalance());
                        inventoryDate.setLguid(klient.getLguid());
                        inventoryDate.setClientrebate(klient.getRebate());
                        inventoryDate.setClientguid(lguid);
                        inventoryDate.setClientname(klient.getName());
                    }
                }
                ArrayList<InventoryDateDetail> details = inventoryDate.getDetails();
                if (ToolString.getInstance().isEmpty(sguid) || details == null || details.size() == 0) {
                    if (details == null || details.size() == 0) {
                        ToolDialog.dialogShow(activity, "未添加商品不能临时分享");
                    } else {
                        show();
                    }
                } else {
                    // permissiontype 2 makes a granted permission result continue with
                    // sharepermission().
                    if (share) {
                        permissiontype = 2;
                        share();
                    } else {
                        ToolDialog.dialogShow(activity, "没有权限");
                    }
                }
            }
        }
    }

    /**
     * Selects which flow onRequestPermissionsResult resumes: 1 picture, 2 share, 3 online payment.
     */
    int permissiontype = 0;

    /**
     * Needs both storage and camera permission. With both granted it opens the picker; otherwise
     * it requests both, and onRequestPermissionsResult calls pic() again once they are granted
     * while permissiontype is 1.
     */
    private void pic() {
        boolean b = PermissionMUtil.checkMPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean b2 = PermissionMUtil.checkMPermission(activity, Manifest.permission.CAMERA);
        if (b && b2) {
            uppic();
        } else {
            PermissionMUtil.requestMPermission(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
        }
    }


    /**
     * 分享
     */
    private void sharepermission() {

        // Sharing needs storage permission. Without it a request is made, and a grant resumes here
        // through permissiontype 2.
        boolean b = PermissionMUtil.checkMPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (b) {
            share();
        } else {
            PermissionMUtil.requestMPermission(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

    /**
     * Starts ToolPrint with this activity. The chosen printers come back through printprinters and
     * go to print2(), which builds the print request. back() closes the progress dialog and,
     * unless a goods receipt was printed, posts message 2 to the handler.
     */
    private void printnet(final int type, final String paytype) {
        toolPrint = ToolPrint.getInstance();
        toolPrint.setActivity(this);
        if (toolPrint != null) {
            toolPrint.start(new PrintInteface() {
                @Override
                public void sucess() {

                }

                @Override
                public void faile() {

                }

                @Override
                public void back() {
                    if (activity == null) return;
                    dismissProgressDialog();
                    if (!isBillOfGoods) {
                        if (mMyHandler != null)
                            mMyHandler.sendEmptyMessage(2);
                    }

                }

                @Override
                public void share(String source) {

                }

                @Override
                public void prinyType(boolean isprint2) {
                    isprint = isprint2;
                }

                @Override
                public void printprinters(List<String> printers) {
                    print2(printers);
                }
            }, type, paytype);
        }

    }

    private ToolPrint toolPrint;
    private int orderid;
    private boolean isback = true;

    /**
     * Saves a cleaned copy of the order as a share record. On success it opens a share with the
     * returned share guid: sales render a bitmap of the order first, purchases share text only.
     * Without the client app installed it only shows a toast.
     */
    private void share() {

        if (Constants.wx_api.isWXAppInstalled()) {
            String CGUID = ToolFile.getString(phone + "cguid");
            String uname = ToolFile.getString(phone + "uname");
            ShareSave shareSave = new ShareSave();
            shareSave.setCguid(CGUID);
            shareSave.setSharetype(2);
            shareSave.setHost(api2);
            shareSave.setSharemobile(phone);
            shareSave.setSharename(uname);
            InventoryDate date = ToolClear.clearsource(inventoryDate);
            date.setCname(ToolFile.getString(phone + "cname"));
            String orderdate = date.getOrderdate();
            // An empty order date or time, or the zero default timestamp, is replaced with the
            // current date before the copy is serialised.
            if (orderdate == null || orderdate.trim().equals("") || orderdate.equals("0001-01-01T00:00:00")) {
                orderdate = ToolDateTime.getInstance().getdate();
                date.setOrderdate(orderdate);
            }
            String ordertime = date.getOrdertime();
            if (ordertime == null || ordertime.trim().equals("") || ordertime.equals("0001-01-01T00:00:00")) {
                ordertime = ToolDateTime.getInstance().getdate();
                date.setOrdertime(ordertime);
            }
            if (date.getName() == null) {
                date.setName(uname);
            }
            String shareparam = ToolGson.getInstance().toJson(date);
            shareSave.setShareparam(shareparam);
            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).save(shareSave).map(new HttpResultFuncAll<>()), new ProgressSubscriber<GlobalResponse<String>>(new SubscriberOnNextListener<GlobalResponse<String>>() {
                @Override
                public void onNext(GlobalResponse<String> globalResponse) {
                    if (globalResponse.code == 1011) {
                        netType = 3;
                        String loginPost = ToolFile.getString("loginPost");
                        LoginPost login = ToolGson.getInstance().jsonToBean(loginPost, LoginPost.class);
                        ToolLogin logins = new ToolLogin(null, 2, callBack);
                        logins.jump(login, 0);
                    } else if (globalResponse.code == 0) {
                        inventoryDate.setCname(appStr);
                        if (inventoryDate.getOrdertype() == 1) {
                            ToolBitmap.getNewBitMap(activity, inventoryDate, new ShareBitmap() {
                                @Override
                                public void back(Bitmap bitmap) {
                                    ToolShare.getInstance().showShareDemo("/pages/orderdetail/orderdetail?shareguid=" + globalResponse.data, "「" + inventoryDate.getClientname() + "」销售单", "临时分享", bitmap);
                                }
                            });

                        } else {
                            ToolShare.getInstance().showShareDemostr("/pages/orderdetail/orderdetail?shareguid=" + globalResponse.data, "「" + appStr + "」的  " + inventoryDate.getClientname() + "采购单", "临时分享");
                        }
                    } else {
                        String msg = api2 + "LoginService/sharesave 返回错误：" + globalResponse.message + "(" + globalResponse.code + ")";
                        ToolDialog.dialogShow(activity, globalResponse.code, globalResponse.message, msg, 79831);
                    }
                }
            }, activity, true, api2 + "LoginService/sharesave"));


        } else {
            ToolAlert.showShortToast("您还未安装微信会员端。");
        }
    }

    private OrderSaveBack orderSaveBack;

    /**
     * Works on a copy from ToolClear.clearsource so the on-screen order keeps its data. The copy
     * goes into OrderPrint with source "1", the chosen printers, and the type read from the live
     * order.
     */
    private void print2(List<String> printePrinters) {
        InventoryDate inventoryDate = ToolClear.clearsource(this.inventoryDate);
        if (inventoryDate == null || inventoryDate.getDetails().size() == 0) {
            ToolDialog.dialogShow(activity, "明细数据不能为空");
            return;
        }
        orderPrint = new OrderPrint();
        orderPrint.setPrintsource("1");
        orderPrint.setPrinters(printePrinters);
        orderPrint.setOrdertype(this.inventoryDate.getOrdertype());
        orderPrint.setOrderinfo(inventoryDate);
        OrderTemp();
    }

    /**
     * 打印模版
     */
    private void OrderTemp() {

        // Fetches rendered templates for orderPrint and hands them to ToolPrint. Because
        // orderPrint stays in a field, a re-login with netType 4 resends the same request. On
        // failure the progress dialog closes before the message appears.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(MyApplication.getInstance().getAPI2()).OrderTemp(orderPrint).map(new HttpResultFuncAll<>()), new ProgressSubscriber<GlobalResponse<ArrayList<PrintBack>>>(new SubscriberOnNextListener<GlobalResponse<ArrayList<PrintBack>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<PrintBack>> arrayListGlobalResponse) {
                if (arrayListGlobalResponse.code == 1011) {
                    netType = 4;
                    String loginPost = ToolFile.getString("loginPost");
                    LoginPost login = ToolGson.getInstance().jsonToBean(loginPost, LoginPost.class);
                    ToolLogin logins = new ToolLogin(null, 2, callBack);
                    logins.jump(login, 0);
                } else if (arrayListGlobalResponse.code == 0) {
                    ArrayList<PrintBack> printBacks = arrayListGlobalResponse.data;
                    if (toolPrint != null) {
                        toolPrint.Print(printBacks);
                    }
                } else {
                    if (activity != null) {
                        activity.dismissProgressDialog();
                    }
                    String msg = "Print_V5/OrderTemp 返回错误：" + arrayListGlobalResponse.message + "(" + arrayListGlobalResponse.code + ")";
                    ToolDialog.dialogShow(activity, arrayListGlobalResponse.code, arrayListGlobalResponse.message, msg, 79831);
                }
            }
        }, null, true, api2 + "Print_V5/OrderTemp"));
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 123 is handled. If every permission was granted, the interrupted flow
        // resumes by permissiontype; a denial stops there.
        if (requestCode == 123) {
            // 查找第一个被拒绝的权限
            int i = -1;
            // An interrupted request answers with empty arrays: nothing was granted.
            if (grantResults.length == 0) {
                return;
            }
            // i ends as the index of the first denied permission, or -1 when all were granted.
            for (int j = 0; j < permissions.length; j++) {
                int grantResult = grantResults[j];
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    i = j;
                    break;
                }
            }
            if (i != -1) {
                String permission = permissions[i];
            } else {
                if (permissiontype == 1) {
                    pic();
                } else if (permissiontype == 2) {
                    sharepermission();
                } else if (permissiontype == 3) {
                    permissiontype = 3;
                    // For the online-payment flow the camera is checked again, and PayLineActivity
                    // opens with the saved payguid as request 1000.
                    boolean b2 = PermissionMUtil.checkMPermission(activity, Manifest.permission.CAMERA);
                    if (b2) {
                        if (orderSaveBack != null) {
                            PayLineActivity.start(InInventoryPayActivity.this, orderSaveBack.payguid, 0, 1000);
                        }
                    } else {
                        PermissionMUtil.requestMPermission(activity, new String[]{Manifest.permission.CAMERA});
                    }
                }
            }
        }
    }

    /**
     * Online-payment path. It validates lines, syncs payments and remark through save(), fills in
     * the default customer for an order without a client, and goes straight to owingsave() without
     * the write-off and confirmation dialogs that payline() shows.
     */
    private void payline2(int paysource) {
        String reserveguid = inventoryDate.getReserveguid();
        //预约单
        if (!ToolString.getInstance().isEmpty(reserveguid)
                && clearsourceFinish(inventoryDate) == 0) {
            ToolDialog.dialig(activity, "请选择商品");
            return;
        }
        // 校验 数量为0 不能进入收银
        if (inventoryDate.getDetails() == null || inventoryDate.getDetails().size() == 0) {
            ToolDialog.dialig(activity, "请选择商品");
            return;
        }
        save();
        int size1 = amount.length;
        int payamout = 0;
        for (int i = 1; i < size1; i++) { // 所有的收款金额
            payamout = (int) (payamout + amount[i]);
        }
        inventoryDate.setActamount(amount[0]);

        // 会员信息不全
        String clientguid = inventoryDate.getClientguid();
        Customer klient = ToolString.getInstance().getDefaultCustomer();

        if (ToolString.getInstance().isEmpty(clientguid)) {
            if (klient != null) {
                String lguid = klient.getGuid();
                inventoryDate.setHisbalance(klient.getBalance());
                inventoryDate.setLguid(klient.getLguid());
                inventoryDate.setClientrebate(klient.getRebate());
                inventoryDate.setClientguid(lguid);
                inventoryDate.setClientname(klient.getName());
            }
        }

        owingsave(paysource);
    }

    /**
     * paysource of the last owingsave(). A value of 1 makes OrderSaveModel's success open online
     * payment instead of closing the screen.
     */
    private int payline;

    /**
     * Normal checkout. It validates lines, syncs state, and fills in a default customer (or the
     * default supplier for purchases). For sales with something still owed or overpaid it may ask
     * the user before reaching the pays() confirmation.
     */
    private void payline(int paysource) {
        String reserveguid = inventoryDate.getReserveguid();
        //预约单
        if (!ToolString.getInstance().isEmpty(reserveguid)
                && clearsourceFinish(inventoryDate) == 0) {
            ToolDialog.dialig(activity, "请选择商品");
            return;
        }
        // 校验 数量为0 不能进入收银
        if (inventoryDate.getDetails() == null || inventoryDate.getDetails().size() == 0) {
            ToolDialog.dialig(activity, "请选择商品");
            return;
        }
        save();
        int size1 = amount.length;
        int payamout = 0;
        for (int i = 1; i < size1; i++) { // 所有的收款金额
            payamout = (int) (payamout + amount[i]);
        }
        inventoryDate.setActamount(amount[0]);

        // 会员信息不全
        String clientguid = inventoryDate.getClientguid();
        Customer klient = ToolString.getInstance().getDefaultCustomer();
        if (inventoryDate.getOrdertype() == 2) {
            klient = ToolString.getInstance().getDefaultSupplier();
        }
        if (ToolString.getInstance().isEmpty(clientguid)) {
            if (klient != null) {
                String lguid = klient.getGuid();
                inventoryDate.setHisbalance(klient.getBalance());
                inventoryDate.setLguid(klient.getLguid());
                inventoryDate.setClientrebate(klient.getRebate());
                inventoryDate.setClientguid(lguid);
                inventoryDate.setClientname(klient.getName());
                clientguid = lguid;
            }
        }
        // True when the order's client is the default one, whether it was set just now or was
        // already there.
        boolean defaultCustomer = false;
        if (klient != null && klient.getGuid() != null && clientguid != null && clientguid.equals(klient.getGuid())) {
            defaultCustomer = true;
        }

        long inventoryDatePayamount = inventoryDate.getOwing();
        /**销售才 抹零*/
        if (ordertype == 1 && inventoryDatePayamount != 0) {
            // A default customer must settle exactly, so any owing or overpayment stops here.
            if (defaultCustomer) {
                ToolDialog.dialig(activity, "请核对收款金额");
                return;
            } else {
                // Owing above 0 and below 10000 thousandths with no write-off yet. The confirm
                // listener keeps it owed. The cancel listener writes it off: owing 3500 on an
                // actual 100000 becomes write-off 3500, owing 0 and actual 96500.
                if (inventoryDatePayamount > 0 && inventoryDate.getSmallamount() == 0 && inventoryDatePayamount < 10000) {
                    DialogShowCancle dialogShowCancle = new DialogShowCancle(activity);
                    dialogShowCancle.setCanceledOnTouchOutside(true);
                    dialogShowCancle.setTitleText("\n" + "欠款" + (inventoryDatePayamount / 1000d) + ",是否抹零?", "不抹零", "抹零")
                            .setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                                @Override
                                public void onClick(DialogShowCancle dialogs) {
                                    dialogs.dismiss();
                                    pays(paysource);
                                }
                            }).setmCancerImageClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(DialogShowCancle dialogShowCancle) {
                            dialogShowCancle.dismiss();
                        }
                    }).setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(DialogShowCancle dialogs) {
                            dialogs.dismiss();
                            inventoryDate.setSmallamount(inventoryDatePayamount);
                            inventoryDate.setOwing(0);
                            inventoryDate.setActamount(inventoryDate.getActamount() - inventoryDatePayamount);
                            pays(paysource);
                        }
                    }).setshow(true);
                    dialogShowCancle.show();
                } else if (inventoryDatePayamount < 0 && inventoryDate.getPayamount() != 0 && inventoryDate.getSmallamount() != 0) {
                    DialogShowCancle dialogShowCancle = new DialogShowCancle(activity);
                    dialogShowCancle.setCanceledOnTouchOutside(true);
                    dialogShowCancle.setTitleText("\n" + "您" + (ordertype == 1 ? "收款" : "付款") + "金额超出" + ((0 - inventoryDatePayamount) / 1000d) + ",是否补正金额吗?", "补正", "不补正")
                            .setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                                @Override
                                public void onClick(DialogShowCancle dialogs) {
                                    dialogs.dismiss();
                                    ArrayList<Pay> pays = inventoryDate.getPays();
                                    ArrayList<Pay> newpay = new ArrayList<>();
                                    if (pays != null && pays.size() != 0) {
                                        for (Pay pay : pays) {
                                            if (pay.getAmount() != 0) {
                                                newpay.add(pay);
                                            }
                                        }
                                    }
                                    if (newpay.size() != 0) {
                                        newpay.get(0).setAmount(newpay.get(0).getAmount() + inventoryDatePayamount);
                                        inventoryDate.setPays(newpay);
                                        inventoryDate.setPayamount(inventoryDate.getPayamount() + inventoryDatePayamount);
                                        inventoryDate.setOwing(0);
                                    }
                                    pays(paysource);
                                }
                            }).setmCancerImageClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(DialogShowCancle dialogs) {
                            dialogs.dismiss();
                        }
                    }).setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(DialogShowCancle dialogs) {
                            dialogs.dismiss();
                            pays(paysource);
                        }
                    }).setshow(true);
                    dialogShowCancle.show();
                } else {
                    // A retail sale left owing needs the client balance, parsed back from the
                    // balance label, to cover the owing. Other pay types go ahead.
                    String payType = ToolString.getInstance().getPayType();
                    long hisbalance = inventoryDate.getHisbalance();
                    String owingbalancestr = tv_owing_balance.getText().toString().trim();
                    long owingbalanceMoney = Math.round(Double.parseDouble(owingbalancestr) * 1000);
                    if (inventoryDatePayamount > 0 && payType.equals("零售")) {
                        if (owingbalanceMoney <= 0 || owingbalanceMoney < inventoryDatePayamount) {
                            ToolDialog.dialig(activity, "请核对收款金额");
                        } else {
                            pays(paysource);
                        }
                    } else {
                        pays(paysource);
                    }
                }
            }

        } else {
            pays(paysource);
        }
    }

    /**
     * Final confirmation before owingsave(). For a sale with no payment but something owed, the
     * prompt shows that amount in red as the sum to deduct.
     */
    private void pays(int paysource) {
        String pay = ordertype == 1 ? "确定收款?" : "确定付款";
        Spanned ret = null;
        if (inventoryDate != null && ordertype == 1 && inventoryDate.getPayamount() == 0 && inventoryDate.getOwing() != 0) {
            ret = Html.fromHtml("确定 充值抵扣 <font color=#ff0000>" + ToolString.getInstance().format(inventoryDate.getOwing() / 1000d) + "</font> 去收款");
        } else {
            ret = Html.fromHtml(pay);
        }
        DialogShowCancle dialogShowCancle = new DialogShowCancle(activity);
        dialogShowCancle.setCanceledOnTouchOutside(true);
        dialogShowCancle.setTitleText(ret).setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle dialogs) {
                dialogs.dismiss();
                owingsave(paysource);
            }
        }).setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle dialogs) {
                dialogs.dismiss();
            }
        });
        dialogShowCancle.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_payline:
                // paysource 1 marks online payment, and owingsave() turns it into order paysource
                // 10.
                payline2(1);
                break;
            case R.id.ll_save:
                payline(0);
                break;
            case R.id.ll_save_pending:
                String reserveguid = inventoryDate.getReserveguid();
                String editlguid = inventoryDate.getEditlguid();
                // Copy taken before clearsource, restored if the server refuses the order.
                pendingCopy = ToolGson.getInstance().toJson(inventoryDate);
                // A reservation order that is not an edit first drops zero-quantity lines and
                // reduces unfinished quantities. An order left with no lines is refused.
                if (!ToolString.getInstance().isEmpty(reserveguid) && ToolString.getInstance().isEmpty(editlguid)) {
                    clearsource(inventoryDate);
                    if (inventoryDate.getDetails() == null || inventoryDate.getDetails().size() == 0) {
                        ToolDialog.dialig(activity, "请选择商品");
                        break;
                    }
                } else {
                    // 校验 数量为0 不能进入挂单
                    if (inventoryDate.getDetails() == null || inventoryDate.getDetails().size() == 0) {
                        ToolDialog.dialig(activity, "请选择商品");
                        break;
                    }
                }
                // The buttons stay detached during the request; SaveinventoryDate2 restores them
                // on failure. Name and mobile are cleared before sending.
                if (ToolString.getInstance().isEmpty(editlguid)) {//修改单据没有挂单功能
                    llSave.setOnClickListener(null);
                    ll_save_pending.setOnClickListener(null);
                    ll_payline.setOnClickListener(null);
                    save();
                    inventoryDate.setActamount(amount[0]);
                    inventoryDate.setName(null);
                    inventoryDate.setMobile(null);
                    inventoryDate.setName(null);
                    inventoryDate.setMobile(null);
                    inventoryDate.paysource = 0;
                    SaveinventoryDate2();
                } else {
                    ToolDialog.dialogShow(activity, "修改单据不能挂单");
                }
                break;
        }
    }

    /**
     * Skips starting a second copy when this screen is already on top. The transition animation is
     * applied either way.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, InInventoryPayActivity.class);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof InInventoryPayActivity))
            activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    /**
     * Submits the order, defaulting a missing salesperson to the signed-in user. Success either
     * opens online payment (when payline is 1, with camera permission) or clears the draft and
     * returns the print-order setting and new order id. Failure restores inventoryDate from the
     * draft backup and re-enables the buttons and back.
     */
    private void OrderSaveModel() {
        if (inventoryDate.getSalemobile() == null) {
            String uname = ToolFile.getString(phone + "uname");
            inventoryDate.setSalesname(uname);
            inventoryDate.setSalemobile(phone);
        }
        inventoryDate.version++;
        // The backup owingsave wrote gets the raised version, so a restored copy is the order from
        // before the conversion and keeps the raised version.
        InventoryDate original = ToolGson.getInstance().jsonToBean(ToolFile.getRead(phone + (ordertype == 1 ? "XS" : "RK"), ""), InventoryDate.class);
        if (original != null) {
            original.version = inventoryDate.version;
            ToolFile.writeFile(phone + (ordertype == 1 ? "XS" : "RK"), ToolGson.getInstance().toJson(original));
        }
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiServiceLSOrder(api2).OrderSave(inventoryDate).map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<GlobalResponse<OrderSaveBack>>(new SubscriberOnNextListener<GlobalResponse<OrderSaveBack>>() {
                    @Override
                    public void onNext(GlobalResponse<OrderSaveBack> orderSaveBackGlobalResponse) {
                        if (orderSaveBackGlobalResponse.code == 1011) {
                            netType = 5;
                            String loginPost = ToolFile.getString("loginPost");
                            LoginPost login = ToolGson.getInstance().jsonToBean(loginPost, LoginPost.class);
                            ToolLogin logins = new ToolLogin(null, 2, callBack);
                            logins.jump(login, 0);
                        } else if (orderSaveBackGlobalResponse.code == 0) {

                            if (payline == 1) {
                                orderSaveBack = orderSaveBackGlobalResponse.data;
                                permissiontype = 3;
                                boolean b2 = PermissionMUtil.checkMPermission(activity, Manifest.permission.CAMERA);
                                if (b2) {
                                    PayLineActivity.start(InInventoryPayActivity.this, orderSaveBackGlobalResponse.data.payguid, 0, 1000);
                                } else {
                                    PermissionMUtil.requestMPermission(activity, new String[]{Manifest.permission.CAMERA});
                                }
                            } else {
                                ToolFile.writeFile(phone + (ordertype == 1 ? "XS" : "RK"), "");
                                int printorder = ToolString.getInstance().printorder();
                                if (ordertype == 2) {
                                    printorder = 4;
                                }
                                isback = true;
                                Intent intent = new Intent();
                                intent.putExtra("value", printorder);
                                intent.putExtra("orderid", orderSaveBackGlobalResponse.data.getOrderid());
                                activity.setResult(RESULT_OK, intent);
                                activity.finish();
                                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                            }

                        } else {
                            String read = ToolFile.getRead(phone + (ordertype == 1 ? "XS" : "RK"), "");

                            // The restored copy is the one owingsave() wrote before clearsource
                            // and ToolCprice changed the order, so a retry starts from the figures
                            // the user entered.
                            inventoryDate = ToolGson.getInstance().jsonToBean(read, InventoryDate.class);
                            ll_payline.setOnClickListener(activity);
                            llSave.setOnClickListener(activity);
                            ll_save_pending.setOnClickListener(activity);
                            isback = true;
                            String msg = api2 + "order/OrderSave_V2  返回错误信息 ：" + orderSaveBackGlobalResponse.message + "(" + orderSaveBackGlobalResponse.code + ")" + (ordertype == 1 ? "会员id" : "供应商id") + inventoryDate.getClientguid() + " 登录人" + phone + "公司" + inventoryDate.getCname() + "==" + ToolGson.getInstance().toJson(inventoryDate);
                            ToolDialog.dialogShow(activity, orderSaveBackGlobalResponse.code, orderSaveBackGlobalResponse.message, msg, 71206);
                        }
                    }
                }, activity, true, api2 + "order/OrderSave_V2 "));
    }

    /**
     * Prepares and sends the order. It detaches the buttons, gives the order an id if it has none,
     * raises the version and backs the order up in the XS/RK draft. It then cleans reservation
     * lines, writes the phone+"order" file, converts through ToolCprice, and sets paysource to 10
     * for online payment or 0 otherwise.
     */
    private void owingsave(int paysource) {
        this.payline = paysource;
        llSave.setOnClickListener(null);
        ll_save_pending.setOnClickListener(null);
        ll_payline.setOnClickListener(null);
        if (ToolString.getInstance().isEmpty(inventoryDate.getOrderid())) {
            inventoryDate.setOrderid(ToolString.getInstance().uuid());
        }
        inventoryDate.setVersion(inventoryDate.getVersion() + 1);
        // The backup is written before clearsource and cprice change the object, so it holds the
        // user's own figures.
        ToolFile.writeFile(phone + (ordertype == 1 ? "XS" : "RK"), ToolGson.getInstance().toJson(inventoryDate));
        String reserveguid = inventoryDate.getReserveguid();
        if (!ToolString.getInstance().isEmpty(reserveguid)) {
            clearsource(inventoryDate);
        }

        // Back does nothing until a result sets isback to true again.
        isback = false;


        inventoryDate.setName(null);
        inventoryDate.setMobile(null);
        inventoryDate.setOrdertype(ordertype);
        ToolFile.writeFile(phone + "order", ToolGson.getInstance().toJson(inventoryDate));
        inventoryDate = ToolCprice.getInstance().cprice(inventoryDate);
        if (paysource == 1) {
            inventoryDate.paysource = 10;
        } else {
            inventoryDate.paysource = 0;
        }
        OrderSaveModel();
    }

    private String pendingCopy = null;

    /**
     * Hangs the order from the pending button. Success clears the draft and returns value 4.
     * Failure puts back pendingCopy, undoing clearsource, and re-enables the buttons. Code 1011
     * retries with netType 6.
     */
    private void SaveinventoryDate2() {

        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).Save(inventoryDate).map(new HttpResultFuncAll<>()), new ProgressSubscriber<GlobalResponse>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse globalResponse) {
                if (globalResponse.code == 1011) {
                    netType = 6;
                    String loginPost = ToolFile.getString("loginPost");
                    LoginPost login = ToolGson.getInstance().jsonToBean(loginPost, LoginPost.class);
                    ToolLogin logins = new ToolLogin(null, 2, callBack);
                    logins.jump(login, 0);
                } else if (globalResponse.code == 0) {
                    ToolFile.writeFile(phone + (ordertype == 1 ? "XS" : "RK"), "");
                    closeKeyboard();
                    Intent intent = new Intent();
                    intent.putExtra("value", 4);
                    activity.setResult(RESULT_OK, intent);
                    activity.finish();
                    activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                } else {
                    if (pendingCopy != null) {
                        inventoryDate = ToolGson.getInstance().jsonToBean(pendingCopy, InventoryDate.class);
                    }
                    llSave.setOnClickListener(activity);
                    ll_save_pending.setOnClickListener(activity);
                    ll_payline.setOnClickListener(activity);
                    String msg = api2 + "OrderUp/save_v1 返回错误：" + globalResponse.message + "(" + globalResponse.code + ")";
                    ToolDialog.dialogShow(activity, globalResponse.code, globalResponse.message, msg, 79831);
                }
            }
        }, activity, true, api2 + "OrderUp/save_v1 "));
    }

    /**
     * Stores the memo text and image as a RemarkBean JSON in the first remark, with type 3. The
     * list is replaced only when there is text or an image; otherwise an existing first remark is
     * still updated in place, because it is the same object.
     */
    private void remark() {
        String remark = et_memo.getText().toString();

        ArrayList<OrderRemark> remarks = inventoryDate.getRemarks();
        OrderRemark orderRemark = new OrderRemark();
        if (remarks != null && remarks.size() != 0)
            orderRemark = remarks.get(0);
        if (orderRemark == null) {
            orderRemark = new OrderRemark();
        }
        orderRemark.setRemarktype(3);
        RemarkBean remarkBean = new RemarkBean();
        remarkBean.setImage(image);
        remarkBean.setText(remark);
        String jsonstr = ToolGson.getInstance().toJson(remarkBean);
        orderRemark.setRemark(jsonstr);
        if (!remark.equals("") || image != null) {
            ArrayList<OrderRemark> newremarks = new ArrayList<>();
            newremarks.add(orderRemark);
            inventoryDate.setRemarks(newremarks);
        }
    }

    /**
     * Copies each Pay amount into amount[1..], recalculates with show(), and puts the pays, rebate
     * and company name on the order. amount must already have pays.size()+1 slots, which
     * creatview() provides.
     */
    private void save() {
        remark();
        if (pays == null) {
            pays = new ArrayList<>();
        }
        int size1 = pays.size();
        for (int i = 0; i < size1; i++) {
            amount[i + 1] = pays.get(i).getAmount();
        }
        show();
        inventoryDate.setPays(pays);
        inventoryDate.setRebate(rebate);
        inventoryDate.setCname(appStr);

    }

    public void onViewClicked(View view) {
        if (view == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_btn_del:
                closemkeyboard(et_memo);
                tvSelectIcon.setVisibility(View.VISIBLE);
                ivSelectIcon.setVisibility(View.GONE);
                image = null;
                break;
            case R.id.iv_sdmf:
                // The deposit screens need the customer_fee permission and a client guid. They
                // receive the current amount due and balance.
                if (permisstionsUtils.getPermissions("customer_fee")) {
                    if (inventoryDate != null && !ToolString.getInstance().isEmpty(inventoryDate.getClientguid())) {
                        DepositNewActivity.start(this, inventoryDate.getClientguid(), inventoryDate.getClientname(), inventoryDate.getSguid(), inventoryDate.getSname(), amount[0], inventoryDate.getHisbalance());
                    }
                } else {
                    ToolDialog.dialogShow(activity, "没有权限");
                }
                break;
            case R.id.iv_select_icon:
            case R.id.tv_select_icon:
                closemkeyboard(et_memo);
                permissiontype = 1;
                pic();
                break;
            case R.id.ll_back:
                back();
                break;
            case R.id.ll_owingbalance:
                // The account history opens with the customer permission for sales or the supplier
                // permission for purchases, passing 1 or 2 to match.
                if (inventoryDate != null && inventoryDate.getClientguid() != null) {
                    if (ordertype == 1) {
                        if (permisstionsUtils.getPermissions("customer_account")) {
                            ClientFeeInfoListActivity.start(activity, inventoryDate.getClientname(), inventoryDate.getClientguid(), 1);
                        } else {
                            ToolDialog.dialogShow(activity, "没有权限");
                        }
                    } else if (ordertype == 2) {
                        if (permisstionsUtils.getPermissions("supply_account")) {
                            ClientFeeInfoListActivity.start(activity, inventoryDate.getClientname(), inventoryDate.getClientguid(), 2);
                        } else {
                            ToolDialog.dialogShow(activity, "没有权限");
                        }
                    }
                }
                break;
            case R.id.tv_cz:
                if (permisstionsUtils.getPermissions("customer_fee")) {
                    if (inventoryDate != null && !ToolString.getInstance().isEmpty(inventoryDate.getClientguid())) {
                        DepositActivity.start(this, inventoryDate.getClientguid(), inventoryDate.getClientname(), inventoryDate.getHisbalance());
                    }
                } else {
                    ToolDialog.dialogShow(activity, "没有权限");
                }
                break;
            case R.id.tv_dkrecede: {
                // 按比例抵扣余额
                KeyboardViewDialog keyboardViewDialog = new KeyboardViewDialog(activity, "", "请输入折扣");
                keyboardViewDialog.setCanceledOnTouchOutside(true);
                keyboardViewDialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();
                        String text = dialog.getText();
                        int percent;
                        if (text != null && !text.toString().trim().equals("") && text.toString().trim().length() != 0) {
                            percent = Integer.parseInt(text.toString());
                        } else {
                            percent = 100;
                        }
                        if (percent > 100) {
                            percent = 100;
                        } else if (percent < 1) {
                            percent = 0;
                        }
                        long dkmoney = amount[0] * percent / 100;
                        String dkstr;
                        if (dkmoney > inventoryDate.getHisbalance()) {
                            dkstr = "" + ToolString.getInstance().format(inventoryDate.getHisbalance() / 1000d);
                        } else {
                            dkstr = "" + ToolString.getInstance().format(dkmoney / 1000d);
                        }
                        dkamount = dkstr;
                        tvyeamout.setText(dkstr);
                        long amount2 = 0;
                        for (int i = 1; i < amount.length; i++) {
                            amount2 += amount[i];
                        }
                        long owing = amount[0] - amount2;
                        tv_owing2.setText("" + ToolString.getInstance().format((owing / 1000d) - Double.parseDouble(dkamount)));
                        tv_dkrecede.setText(percent + "%");
                    }
                }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();
                    }
                }).setTop(false, false, 3, false);
                keyboardViewDialog.show();
            }
            break;
            case R.id.tv_rabate: {
                KeyboardViewDialog keyboardViewDialog = new KeyboardViewDialog(activity, tvRabate.getText().toString(), "请输入折扣");
                keyboardViewDialog.setCanceledOnTouchOutside(true);
                keyboardViewDialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();
                        String text = dialog.getText();
                        // Blank input becomes 0 and then 1 through the clamp below, so the
                        // smallest rebate is 1%.
                        rebate = text != null && !text.toString().trim().equals("") && text.toString().trim().length() != 0 ? Integer.parseInt(text.toString()) : 0;
                        if (rebate > 100) {
                            rebate = 100;
                        } else if (rebate < 1) {
                            rebate = 1;
                        }
                        tvRabate.setText("" + rebate);
                        if (inventoryDate != null) {
                            rebate();
                        }
                    }
                }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();
                    }
                }).setTop(false, false, 3, false);
                keyboardViewDialog.show();
            }
            break;
            case R.id.tv_rabate_onclick:
                rebateview();
                break;
            case R.id.tv_smallamount: {
                KeyboardViewDialog keyboardViewDialog = new KeyboardViewDialog(activity, tvSmallamount.getText().toString(), "请输入抹零金额");
                keyboardViewDialog.setCanceledOnTouchOutside(true);
                keyboardViewDialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();
                        String text = dialog.getText();
                        double smallSelect;
                        // Partial inputs such as ".", "-", "-.", "0." and "-0." count as 0, so
                        // Double.parseDouble is never called on them.
                        if (text != null && text.toString().trim().length() != 0
                                && !text.toString().trim().equals(".") && !text.toString().equals("-")
                                && !text.toString().equals("-.") && !text.toString().trim().equals("0.")
                                && !text.toString().trim().equals("-0.")) {
                            smallSelect = Double.parseDouble(text.toString());
                        } else {
                            smallSelect = 0;
                        }
                        if (inventoryDate != null) {
                            double smallmoney = smallSelect * 1000;
                            // 抹零金额不能超过折后金额
                            if ((zheamount >= 0 || !(smallmoney > 0))
                                    && (smallmoney > zheamount && smallSelect > 0 || smallmoney < zheamount && smallSelect < 0)) {
                                smallSelect = zheamount / 1000d;
                            }
                            tvSmallamount.setText("" + smallSelect);
                            smallamout2(smallSelect);
                        }
                    }
                }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();
                    }
                }).setTop(false, false, 1, false);
                keyboardViewDialog.show();
            }
            break;
            case R.id.tv_smallamount_onclick:
                // 一键抹零：依次抹去更高位
                if (small == 0) {
                    // The first tap picks the step from the decimal scale: 10 units for scale 0
                    // and 1 unit for scales 1 to 3. Each further tap multiplies the step by 10.
                    int newScale = ToolString.getInstance().newScale();
                    if (newScale == 0) {
                        small = 10;
                    } else if (newScale == 1 || newScale == 2 || newScale == 3) {
                        small = 1;
                    }
                } else {
                    small = small * 10;
                }
                // When the remainder equals the whole amount, the step would write everything off,
                // so it resets to 0 and the write-off clears. Example: 123.456 at scale 2 drops
                // 0.456, then 3.456, then 23.456, then resets.
                if (zheamount / 1000d - ToolString.getInstance().format(zheamount / 1000d % small).doubleValue() == 0) {
                    small = 0;
                }
                if (small == 0) {
                    tvSmallamount.setText(ToolString.getInstance().doudefalt());
                    smallamout2(0);
                } else {
                    smallamout();
                }
                break;
            case R.id.tv_yedkshow:
                yeshow();
                break;
            case R.id.tvyeamout: {
                // A deduction larger than the stored balance falls back to yeshow(), which applies
                // the usual cap. Otherwise the parsed amount becomes dkamount, and non-numeric text
                // counts as 0.
                KeyboardViewDialog keyboardViewDialog = new KeyboardViewDialog(activity, tvyeamout.getText().toString(), "请输入抵扣余额");
                keyboardViewDialog.setCanceledOnTouchOutside(true);
                keyboardViewDialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();
                        String text = dialog.getText();
                        tvyeamout.setText(text);
                        double dkmoney = ToolString.getInstance().isrealNumber(text.toString())
                                ? ToolString.getInstance().format(ToolString.getInstance().number(text.toString())).doubleValue() : 0;
                        if (dkmoney * 1000 > inventoryDate.getHisbalance()) {
                            yeshow();
                        } else {
                            dkamount = "" + ToolString.getInstance().format(dkmoney);
                            tvyeamout.setText(dkamount);
                            long amount2 = 0;
                            for (int i = 1; i < amount.length; i++) {
                                amount2 += amount[i];
                            }
                            long owing = amount[0] - amount2;
                            tv_owing2.setText("" + ToolString.getInstance().format((owing / 1000d) - Double.parseDouble(dkamount)));
                        }
                    }
                }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();
                    }
                }).setTop(false, false, 1, false);
                keyboardViewDialog.show();
            }
            break;
        }
    }

    /**
     * Loads the rebate choices once per screen from the phone+"rebate" file, writing a six-entry
     * default list there when it is empty. It then opens the popup with the order's current
     * rebate, and the choice returns as handler message 2.
     */
    private void rebateview() {
        if (rebateTypes == null) {
            String read = ToolFile.getRead(phone + "rebate");
            if (read != null && !read.equals("")) {
                rebateTypes = ToolGson.getInstance().jsonToList(read, GvDate.class);
            }
            if (rebateTypes == null) {
                rebateTypes = new ArrayList<>();
            }
            // 默认折扣列表
            if (rebateTypes.size() == 0) {
                rebateTypes.add(new GvDate(100, "不打折"));
                rebateTypes.add(new GvDate(95, "95折"));
                rebateTypes.add(new GvDate(90, "90折"));
                rebateTypes.add(new GvDate(85, "85折"));
                rebateTypes.add(new GvDate(80, "80折"));
                rebateTypes.add(new GvDate(70, "70折"));
                ToolFile.writeFile(phone + "rebate", ToolGson.getInstance().toJson(rebateTypes));
            }
        }
        popStringRebate = new PopStringRebate(activity, rebateTypes, inventoryDate != null ? inventoryDate.getRebate() : 100, mMyHandler, 2);
        popStringRebate.showAsDropDown(tv_rabate_onclick);
    }

    /**
     * Consumes only back; other keys go to the default handling. Back only acts while isback is
     * true, which is false while a save is in progress.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isback) {
                back();
            }
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * Saves the memo and the current order to the phone+"order" file, where initView reads it next
     * time, and closes with value 3. A missing phone is first read from "sp_user_name" so the key
     * does not start with "null".
     */
    private void back() {
        if (inventoryDate != null) {
            remark();
            if (phone == null) {
                phone = ToolFile.getString("sp_user_name");
            }
            ToolFile.writeFile(phone + "order", ToolGson.getInstance().toJson(inventoryDate));
        }
        Intent intent = new Intent();
        intent.putExtra("value", 3);
        activity.setResult(RESULT_OK, intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
    }

    /**
     * 统计有非零数量明细的款数
     *
     * @param newinventory
     */
    private int clearsourceFinish(InventoryDate newinventory) {
        ArrayList<InventoryDateDetail> details = newinventory.getDetails();
        ArrayList<InventoryDateDetail> detailsend = new ArrayList<>();
        int detailssize = details.size();
        for (int i = 0; i < detailssize; i++) {
            InventoryDateDetail detail = details.get(i);
            ArrayList<InventoryItemData> colorsizes = detail.getColorsizes();
            int size = colorsizes.size();
            ArrayList<InventoryItemData> colorsizesData = new ArrayList<>();
            boolean isschance = false;
            for (int j = 0; j < size; j++) {
                InventoryItemData inventoryItemData = colorsizes.get(j);
                long quantity = inventoryItemData.getQuantity();
                if (quantity != 0) {
                    colorsizesData.add(inventoryItemData);
                    isschance = true;
                }
            }
            if (isschance) {
                detailsend.add(detail);
            }
        }
        return detailsend.size();
    }

    /**
     * 清洗不需要的数据
     *
     * @param newinventory
     */
    private void clearsource(InventoryDate newinventory) {
        ArrayList<InventoryDateDetail> details = newinventory.getDetails();
        ArrayList<InventoryDateDetail> detailsend = new ArrayList<>();
        int detailssize = details.size();
        int unfinishquantity = 0;
        for (int i = 0; i < detailssize; i++) {
            InventoryDateDetail detail = details.get(i);
            detail.setProStoreInfoV(null);
            ArrayList<InventoryItemData> colorsizes = detail.getColorsizes();
            int size = colorsizes.size();
            ArrayList<InventoryItemData> colorsizesData = new ArrayList<>();
            boolean isschance = false;
            for (int j = 0; j < size; j++) {
                InventoryItemData inventoryItemData = colorsizes.get(j);
                long quantity = inventoryItemData.getQuantity();
                if (quantity != 0) {
                    long unfinishquantity5 = inventoryItemData.getUnfinishquantity();
                    inventoryItemData.setUnfinishquantity(unfinishquantity5 - quantity);
                    colorsizesData.add(inventoryItemData);
                    isschance = true;
                }
            }
            if (isschance) {
                detail.setColorsizes(colorsizesData);
                detail.setUnfinishquantity(detail.getUnfinishquantity() - detail.getQuantity());
                // The order's unfinished total is the sum of the already reduced detail values of
                // the kept details.
                unfinishquantity = (int) (unfinishquantity + detail.getUnfinishquantity());
                detailsend.add(detail);
            }
        }
        newinventory.setUnfinishquantity(unfinishquantity);
        newinventory.setDetails(detailsend);
    }
}
