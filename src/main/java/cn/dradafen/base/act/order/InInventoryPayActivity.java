/*
 * Settles one order read as JSON from the phone+"order" file key. The user adjusts a discount
 * percent, a rounded-off amount, points and the amount paid into each account, then submits the
 * order (OrderSave), parks it as pending (Save), or goes back, which writes the edited order to
 * the same key. Money is a long in thousandths of a unit. amount[0] is the amount due and
 * amount[i+1] is the amount entered for pays.get(i). Most handlers end in show(), which recomputes
 * owing and balances into the views and into inventoryDate. doBusiness loads client balances, then
 * pay() and creatview() build the account rows and resize amount.
 */
package cn.dradafen.base.act.order;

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
import android.text.TextUtils;
import android.text.TextWatcher;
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.order.adapter.utils.ToolOrder;
import cn.dradafen.base.inteface.PrintInteface;
import cn.dradafen.base.inteface.ShareBitmap;
import cn.dradafen.base.modle.ClientShopList;
import cn.dradafen.base.modle.Customer;
import cn.dradafen.base.modle.GvDate;
import cn.dradafen.base.modle.InventoryDate;
import cn.dradafen.base.modle.InventoryDateDetail;
import cn.dradafen.base.modle.InventoryItemData;
import cn.dradafen.base.modle.OrderPrint;
import cn.dradafen.base.modle.OrderRemark;
import cn.dradafen.base.modle.OrderSaveBack;
import cn.dradafen.base.modle.Pay;
import cn.dradafen.base.modle.PayDao;
import cn.dradafen.base.modle.PicturePostBack;
import cn.dradafen.base.modle.PrintBack;
import cn.dradafen.base.modle.RemarkBean;
import cn.dradafen.base.modle.ShareSave;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.socketprint.Pos;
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
import cn.dradafen.base.utils.ToolEditText;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolPrint;
import cn.dradafen.base.utils.ToolShare;
import cn.dradafen.base.utils.ToolSoft;
import cn.dradafen.base.utils.ToolSql;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.ToolUpPic;
import cn.dradafen.base.hd.widget.dialog.DialogAddPic;
import cn.dradafen.base.widget.dialog.DialogShow;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.base.widget.dialog.KeyboardViewDialog;
import cn.dradafen.base.widget.edittext.ClearEditText;
import cn.dradafen.base.hd.widget.popmenu.PopMenuViewGridview;
import cn.dradafen.label.R;
import cn.dradafen.label.wxapi.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class InInventoryPayActivity extends BaseActivity implements View.OnClickListener {

    Toolbar toolbar;
    ImageView tv_right_btn;
    ScrollView sv_view;
    TextView tv_smallamount2;
    EditText tvSmallamount;
    TextView tvSelectIcon;
    ImageView ivSelectIcon;
    ImageView ivBtnDel;
    EditText et_memo;
    LinearLayout llIntegral;
    LinearLayout ll_moling;
    LinearLayout ll_root;
    /**
     * tvActamount and tvActamount2 always receive the same text. initView makes only one of their
     * rows, ll_act or ll_act2, visible.
     */
    TextView tvActamount;
    LinearLayout ll_act;
    TextView tvActamount2;
    LinearLayout ll_act2;
    ClearEditText cet_consumptionintegral;
    TextView tv_allintegralamount;
    TextView tv_owingintegral;
    TextView tv_amount2;
    TextView tv_owing2;
    TextView tv_owing;
    TextView tv_allintegral;
    TextView tv_owing_shop;
    TextView tv_owing_balance;
    TextView tv_owing_balance_shop;
    TextView tv_shouamount;
    TextView tv_shouamount2;
    TextView tvCenter;
    EditText tvRabate;
    TextView tv_name_amountall;
    LinearLayout ll_addpay;
    /**
     * When this toggle is checked, the due amount shown and the amount a one-tap account row takes
     * are both reduced by the client's historical balance.
     */
    ToggleButton tgbtn_addpay;
    TextView tvRabateAmount;
    LinearLayout ll_custoemr;
    LinearLayout ll_add_money;
    TextView tv_pack;
    LinearLayout ll_bottom;
    /**
     * Both save buttons send their clicks to onClick. They lose their listeners while a request is
     * in flight, so a second tap cannot submit twice. They get the listeners back only when the
     * server returns an error.
     */
    TextView llSave;
    TextView ll_save_pending;


    /**
     * Created only when an order loads in initView. It carries the popup menu choice (what 70),
     * the picked order date (what 99) and the print messages.
     */
    private MyHandler mMyHandler;
    /**
     * Set to this in initView. The network and dialog callbacks use it as their context, and the
     * handler checks it before acting.
     */
    private InInventoryPayActivity activity;//上下文
    private Pos pos;
    /**
     * Kept in a field so that print2, which runs later from the printer callback, can hand the
     * server's print list back to the same ToolPrint instance.
     */
    private ToolPrint toolPrint;


    /**
     * Payment accounts loaded from the local database for the order's sguid. Index i matches
     * amount[i + 1], and each Pay also stores its own entered amount, so creatview can rebuild the
     * rows without losing input.
     */
    private ArrayList<Pay> pays = null;
    /**
     * Current rounding step in whole units for the rounding-off button: 0 means no rounding. The
     * button sets it to 1 or 10 and multiplies it by 10 on each later tap.
     */
    private double small = 0;
    /**
     * Discount percent, kept in the range 1 to 100 by the text watcher. Every total uses
     * totalamount * rebate / 100 with long integer division.
     */
    private int rebate = 100;
    /**
     * Discount percent the order opened with. The step button falls back to it below 1.
     */
    private int rebateOriginal = 100;

    /**
     * Set only by the temporary print path. While it is true, the print callback's back() does not
     * post message 2.
     */
    private boolean isBillOfGoods = false;
    private InventoryDate inventoryDate;//传递订单
    private String packageUnit;
    private String productUnit;
    /**
     * Company name read from phone+"cname". It is copied into the order as cname before saving,
     * printing or sharing.
     */
    private String appStr = null;
    /**
     * Besides the comment's meaning, value 2 switches the screen to payment wording and selects
     * the "RK" cache key instead of "XS".
     */
    private int ordertype = 1; //出库单
    private String payType = "批发";

    /**
     * The client's points balance from ClientShopInfo_V1, adjusted when an existing order is
     * edited. Points entry is clamped to it.
     */
    private long integralShop = 0;
    /**
     * Number of points redeemed per whole money unit; the points handlers divide by it. initView
     * sets it to 0, and with 0 the points row stays hidden.
     */
    private int integral;
    private long[] amount;
    /**
     * The order total after the discount, in thousandths. show, rebate and creatview recompute it,
     * and the rounding handlers clamp against it.
     */
    long zheamount = 0;
    /**
     * Number of account rows built by the last creatview. The row click loop uses it to clear
     * every other account.
     */
    int size = 0;
    private ClearEditText cet_add_moneyFocus = null;
    /**
     * Popup menu entries built by showOrder.
     */
    private ArrayList<GvDate> mlist = null;
    /**
     * URL of the uploaded remark image, or null when none is attached. remark() saves it with the
     * memo.
     */
    private String image = null;
    private DialogShow mDialogShow = null;
    /**
     * Order id returned to request 7. The value -1 means no order id was returned, and then upInfo
     * is not called.
     */
    private int orderid;
    /**
     * The action to resume after a permission grant: 1 resumes picking a picture and 2 resumes
     * sharing.
     */
    int permissiontype = 0;
    /**
     * Cleared while owingsave waits for the server, so the hardware back key does nothing until a
     * reply arrives.
     */
    private boolean isback = true;
    /**
     * The file the camera writes to (request 44), or the path resolved from a picked image
     * (request 144). savePic uploads this path.
     */
    private String imageFilePath;

    /**
     * Opens the screen for a result with a slide animation. The caller reads the "value" extra: 3
     * from back or upInfo, 4 for a pending save, or the configured print value after a submit.
     */
    public static void start(Activity context, int requestcode) {
        Intent intent = new Intent();
        intent.setClass(context, InInventoryPayActivity.class);
        context.startActivityForResult(intent, requestcode);
        context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    /**
     * Recomputes only the two due labels from amount[0]. Example: due 50000 and historical balance
     * 20000 with the toggle checked shows 30, and unchecked shows 50. show() applies the same rule
     * on its next run.
     */
    @OnCheckedChanged(R.id.tgbtn_addpay)
    void tgbtn_addpayOnCheckedChanged(CompoundButton compoundButton, boolean b) {
        tvActamount2.setText(ToolString.getInstance().format(((b == false ? amount[0] : amount[0] - inventoryDate.getHisbalance()) / 1000.00) + "") + "");
        tvActamount.setText(ToolString.getInstance().format(((b == false ? amount[0] : amount[0] - inventoryDate.getHisbalance()) / 1000.00) + "") + "");
    }

    /**
     * Removes every queued handler message first, so a late menu or print message cannot reach
     * this activity after teardown. Then it resets the order, the amounts and the settings.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (mMyHandler != null)
        {
            mMyHandler.removeCallbacksAndMessages(null);
            mMyHandler = null;
        }
        pays = null;
        pos = null;
        mlist = null;
        inventoryDate = null;
        amount = null;

        pays = null;
        pos = null;
        mlist = null;
        inventoryDate = null;
        amount = null;

        amount = null;


        small = 0;
        rebate = 0;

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
        permissiontype = 0;
    }

    /**
     * Asks ToolOrder for a quantity summary of the whole order in the package and product unit
     * names, and shows it in tv_pack when that view exists.
     */
    private void allNum() {
        String allNum = ToolOrder.getInstance().allNum(inventoryDate, packageUnit, productUnit, 1);
        if (tv_pack != null) {
            tv_pack.setText(allNum);
        }
    }

    /**
     * Loads the order and wires every input. When no order is stored, only the scroll touch
     * listener below is set up. In that case mMyHandler and amount stay null, and doBusiness
     * returns at once.
     */
    @Override
    public void initView(View curView, Bundle savedInstanceState) {
        tv_right_btn.setVisibility(View.VISIBLE);
        tv_right_btn.setImageResource(R.drawable.icongd);
        activity = this;

        // Unit names fall back to fixed labels when no setting is stored.
        packageUnit = ToolString.getInstance().getPackageUnit();//获取包单位
        productUnit = ToolString.getInstance().getProductUnit();//获取商品单位
        integral = 0;//积分
        if (productUnit == null) {
            productUnit = "件";
        }
        if (packageUnit == null) {
            packageUnit = "手";
        }
        // The stored order is read once and its key is emptied immediately. back(), owingsave()
        // and upInfo() are the only places that write it again.
        String str = ToolFile.getString(phone + "order");
        inventoryDate = ToolGson.getInstance().jsonToBean(str, InventoryDate.class);
        ToolFile.putString(phone + "order", "");
        if (inventoryDate != null) {
            // Owing starts at 0 and show() recomputes it from the amounts.
            inventoryDate.setOwing(0);
            payType = ToolString.getInstance().getPayType();

            ordertype = inventoryDate.getOrdertype();
            // Order type 2 uses the payment wording for the title and labels. Every other type
            // uses the receipt wording.
            tvCenter.setText(ordertype == 2 ? "付款" : "收款");
            tv_shouamount.setText(ordertype == 2 ? "应付" : "应收");
            tv_shouamount2.setText(ordertype == 2 ? "应付" : "应收");
            tv_name_amountall.setText(ordertype == 2 ? "本单实付" : "本单实收");

            tv_smallamount2.setText(ToolString.getInstance().doudefalt());

            // integral was set to 0 just above, so this condition always holds here. The points,
            // rounding and ll_act rows are hidden and ll_act2 is shown.
            if (ordertype == 2 || integral == 0) {
                llIntegral.setVisibility(View.GONE);
                ll_moling.setVisibility(View.GONE);
                ll_act.setVisibility(View.GONE);
                ll_act2.setVisibility(View.VISIBLE);
            } else {
                llIntegral.setVisibility(View.VISIBLE);
                ll_moling.setVisibility(View.VISIBLE);
                ll_act.setVisibility(View.VISIBLE);
                ll_act2.setVisibility(View.GONE);
            }
            mMyHandler = new MyHandler();
            appStr = ToolFile.getString(phone + "cname");

            llSave.setOnClickListener(this);
            ll_save_pending.setOnClickListener(this);
            allNum();


            tv_owing_balance.setText(ToolString.getInstance().format(inventoryDate.getHisbalance() / 1000.0) + "");
            tv_owing_balance_shop.setText(ToolString.getInstance().format(inventoryDate.getHisbalanceshop() / 1000.0) + "");

            // rebateOriginal keeps the percent the order opened with, for the step-down button.
            // Example: totalamount 123456 with rebate 90 gives 11111040 / 100 = 111110 after
            // integer division, which formatLong then adjusts.
            rebate = inventoryDate.getRebate();
            rebateOriginal = rebate;
            zheamount = inventoryDate.getTotalamount() * rebate / 100;
            zheamount = ToolString.getInstance().formatLong(zheamount);
            tv_smallamount2.setText(ToolString.getInstance().format(zheamount / 1000d) + "");

            // Holds only the due amount until creatview resizes it after the accounts load. show()
            // sums from index 1, so no payments count yet.
            amount = new long[1];
            rebate = inventoryDate.getRebate();
            tvRabate.setText(rebate + "");
            // rebate2 refreshes only the discounted label and clears the rounding. zheamount
            // itself was computed above.
            rebate2();

            //抹零金额
            small = 0;
            // Rounding starts at zero. smallamout2 then sets amount[0] to zheamount minus points
            // and runs show().
            inventoryDate.setSmallamount(0);
            tvSmallamount.setText(ToolString.getInstance().doudefalt() + "");

            smallamout2(inventoryDate.getSmallamount());
            tvSmallamount.setSelection(tvSmallamount.getText().toString().length());
            tvRabate.setSelection(tvRabate.getText().toString().length());
            // Parses the percent as an integer and clamps it to 1..100. Empty text gives 0, which
            // becomes 1, and "150" becomes 100. rebate() then recomputes every total with the new
            // percent.
            tvRabate.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (tvRabate == null) {
                        return;
                    }
                    ToolEditText.getInstance().edittextset(editable, tvRabate);

                    int rebate2;
                    if (editable != null && !editable.toString().trim().equals("") && editable.toString().trim().length() != 0) {
                        rebate2 = Integer.parseInt(editable.toString());
                    } else {
                        rebate2 = 0;
                    }
                    rebate = rebate2;
                    if (rebate > 100) {
                        rebate = 100;
                    } else if (rebate < 1) {
                        rebate = 1;
                    }
                    if (inventoryDate == null) {
                        return;
                    }
                    rebate();
                }

            });
            // When focus leaves, the field is rewritten with the clamped value, so a typed 150
            // shows as 100.
            tvRabate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus == false) {
                        if (tvRabate != null) {
                            tvRabate.setText(rebate + "");
                        }
                    }
                }
            });
            // Applies a typed rounding amount straight to the totals.
            tvSmallamount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (tvSmallamount == null)
                        return;
                    ToolEditText.getInstance().edittextset(editable, tvSmallamount);

                    double rebate2 = 0;
                    // Text that is only a sign, a dot, "0." or "-0." counts as 0 until a full
                    // number is typed. parseDouble would reject several of these.
                    if (editable != null && editable.toString().trim().length() != 0 && !editable.toString().trim().equals(".") && !editable.toString().equals("-") && !editable.toString().equals("-.") && !editable.toString().trim().equals("0.") && !editable.toString().trim().equals("-0.")) {
                        rebate2 = Double.parseDouble(editable.toString());
                    }
                    if (inventoryDate != null) {
                        // A rounding amount larger than the total, with the same sign, is clamped
                        // to the total. Example: zheamount 111110 and typed 200 gives 200000 >
                        // 111110, so the field becomes 111.11. setText re-fires this watcher with
                        // the clamped value.
                        if (((rebate2 * 1000.00) > zheamount && rebate2 > 0) || ((rebate2 * 1000.00) < zheamount && rebate2 < 0)) {
                            rebate2 = ((zheamount) / 1000.00);
                            tvSmallamount.setText(rebate2 + "");
                        }
                        smallamout2(rebate2);
                    }
                }

            });
            // On focus loss, rounding that reaches the whole total is dropped. Example: zheamount
            // 111110 and field 111.11 gives 111.11 >= 111.11, so rounding resets to 0. The watcher
            // lets an equal value through; this check does not.
            tvSmallamount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (tvSmallamount == null || hasFocus == true) {
                        return;
                    }
                    double rebate2 = 0;
                    if (tvSmallamount != null && !tvSmallamount.getText().toString().equals("") && !tvSmallamount.getText().toString().equals("-") && !tvSmallamount.getText().toString().equals("-.") && !tvSmallamount.getText().toString().equals("0.") && !tvSmallamount.getText().toString().equals("-0.")) {
                        rebate2 = Double.parseDouble(tvSmallamount.getText().toString());
                    }
                    if (inventoryDate != null) {
                        if (((rebate2) >= (zheamount / 1000.00) && (zheamount / 1000d) > 0)
                                || ((rebate2) <= (zheamount / 1000.00) && (zheamount / 1000d) < 0)) {
                            rebate2 = 0;
                            small = 0;
                            tvSmallamount.setText(ToolString.getInstance().doudefalt());
                        }
                    }
                    if (tvSmallamount != null) {
                        // Rewrites the field in the format setting. The rounding watcher runs
                        // again on this text.
                        tvSmallamount.setText(ToolString.getInstance().format(rebate2).toString());
                    }
                }

            });
            // On focus loss the points entry is clamped to 0..integralShop and cut down to a whole
            // multiple of integral. Example: integral 100 and input 250 give 2 units and 200
            // points used. The discount becomes 2000 thousandths, the remainder becomes
            // integralShop - 200, and the field shows 200.
            cet_consumptionintegral.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (cet_consumptionintegral != null && b != true) {
                        long integralInput = 0;
                        if (cet_consumptionintegral != null && !cet_consumptionintegral.getText().toString().trim().equals("")) {
                            integralInput = Integer.parseInt(cet_consumptionintegral.getText().toString());
                        }

                        if (integralInput < 0) {
                            integralInput = 0;
                        }

                        if (integralInput > integralShop) {
                            integralInput = integralShop;
                        }
                        long newIntegralInput = integralInput / integral;
                        long usedIntegral = newIntegralInput * integral;//实际使用的积分
                        tv_allintegralamount.setText(ToolString.getInstance().format(newIntegralInput).toString());

                        tv_owingintegral.setText((integralShop - usedIntegral) + "");
                        if (integralInput != usedIntegral) {
                            cet_consumptionintegral.setText(usedIntegral + "");
                        }
                        if (inventoryDate != null) {
                            inventoryDate.setConsumptionamount(newIntegralInput * 1000);//积分抵扣金额
                            inventoryDate.setConsumptionintegral(usedIntegral);//积分抵扣对应积分

                        }
                        show();
                    }
                }
            });
            // Same arithmetic as the focus handler, but it never rewrites the text, so typing is
            // not interrupted. The round-down to a multiple of integral appears in the field only
            // when focus leaves.
            cet_consumptionintegral.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                    if (cet_consumptionintegral != null) {
                        long integralInput = 0;
                        if (editable.toString().trim().equals("")) {

                        } else {
                            integralInput = Integer.parseInt(editable.toString());
                        }

                        if (integralInput < 0) {
                            integralInput = 0;
                        }

                        if (integralInput > integralShop) {
                            integralInput = integralShop;
                        }
                        long newIntegralInput = integralInput / integral;
                        long usedIntegral = newIntegralInput * integral;//实际使用的积分
                        tv_allintegralamount.setText(ToolString.getInstance().format(newIntegralInput).toString());

                        tv_owingintegral.setText((integralShop - usedIntegral) + "");
                        if (inventoryDate != null) {
                            inventoryDate.setConsumptionamount(newIntegralInput * 1000);//积分抵扣金额
                            inventoryDate.setConsumptionintegral(usedIntegral);//积分抵扣对应积分

                        }
                        show();
                    }
                }
            });

            // Restores the first saved remark. Type 0 is plain memo text, type 2 is an image URL,
            // and type 3 is RemarkBean JSON holding both, the same shapes that remark() writes.
            show();
            ArrayList<OrderRemark> remarks = inventoryDate.getRemarks();
            OrderRemark orderRemark = new OrderRemark();
            if (remarks != null && remarks.size() != 0) {
                orderRemark = remarks.get(0);
            }

            int remarktype = orderRemark.getRemarktype();
            String remark = orderRemark.getRemark();
            switch (remarktype) {
                case 0:
                    if (remark != null && remark.trim().length() != 0) {
                        et_memo.setText(remark);
                        et_memo.setSelection(et_memo.getText().toString().length());
                    }
                    break;
                case 2://图片

                    if (remark != null && remark.trim().length() != 0) {
                        ivSelectIcon.setVisibility(View.VISIBLE);
                        tvSelectIcon.setVisibility(View.GONE);
                        this.image = remark;
                        ImageShowManager.getInstance().setNormalImage(remark + "?width=200", ivSelectIcon);
                    }
                    break;
                case 3://图片+备注

                    // Parsed from JSON. Both fields are optional, and each is restored only when
                    // it is non-blank.
                    RemarkBean remarkBean = ToolGson.getInstance().jsonToBean(remark, RemarkBean.class);
                    String text = remarkBean.getText();
                    String image = remarkBean.getImage();
                    if (image == null || image.trim().length() == 0) {

                    } else {
                        ivSelectIcon.setVisibility(View.VISIBLE);
                        tvSelectIcon.setVisibility(View.GONE);
                        this.image = image;
                        ImageShowManager.getInstance().setNormalImage(image + "?width=200", ivSelectIcon);
                    }
                    if (text == null || text.trim().length() == 0) {

                    } else {
                        et_memo.setText(text);
                        et_memo.setSelection(et_memo.getText().toString().length());
                    }
                    break;
                default:
                    break;
            }
        }
        /**关闭键盘*/
        sv_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        ToolSoft.getInstance().hideKeyboard(activity);
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

    }

    /**
     * Parses a typed amount into thousandths and stores it in amount[postion]. Example: "12."
     * becomes "12.0", which gives 12000. Empty, "-" or non-numeric input gives 0. The result
     * is rounded to the nearest thousandth.
     */
    private long showNum(String s, int postion) {
        if (s == null || s.toString().trim().length() == 0 || s.toString().trim().equals("-") || s.toString().trim().equals("")) {
            amount[postion] = 0;
        } else {
            {
                if (s.substring(s.length() - 1, s.length()).trim().equals(".")) {
                    s += "0";
                }
                if (!TextUtils.isEmpty(s)) {
                    double value = 0.0;
                    if (ToolString.getInstance().isrealNumber(s.toString())) {
                        value = ToolString.getInstance().format(ToolString.getInstance().number(s.toString())).doubleValue();
                    }
                    double newNum = value * 1000d;
                    amount[postion] = Math.round(newNum);
                }
            }
        }
        // show() runs before returning, so totals already include the new payment when the caller
        // stores the same value into its Pay.
        show();
        return amount[postion];
    }

    /**
     * The single place that derives owing and balances. Example: zheamount 100000, rounding 500
     * and points 2000 give amount[0] = 97500. With 50000 paid, owing is 47500 and shown in red.
     * With historical balance 10000, the order balance is 10000 - 97500 + 50000 = -37500.
     * Overpaying turns owing green and zero shows near-black.
     */
    private void show() {
        long addMoneyNum = 0;
        for (int i = 1; i < amount.length; i++) {
            addMoneyNum += amount[i];
        }
        // The recomputation runs only while tv_amount2 exists. It requires inventoryDate and
        // tgbtn_addpay, and it writes payamount, owing and both balances back into the order.
        if (tv_amount2 != null) {
            long consumptionamount = inventoryDate.getConsumptionamount();//积分抵扣
            zheamount = inventoryDate.getTotalamount() * rebate / 100;
            zheamount = ToolString.getInstance().formatLong(zheamount);
            long mm = zheamount - inventoryDate.getSmallamount();
            amount[0] = ToolString.getInstance().formatLong(mm - consumptionamount);
            tv_smallamount2.setText(ToolString.getInstance().format(mm / 1000.00) + "");
            tvActamount.setText(tgbtn_addpay.isChecked() == false ? ToolString.getInstance().format(amount[0] / 1000.00 + "") + "" : ToolString.getInstance().format((amount[0] - inventoryDate.getHisbalance()) / 1000.00 + "") + "");
            tvActamount2.setText(tgbtn_addpay.isChecked() == false ? ToolString.getInstance().format(amount[0] / 1000.00 + "") + "" : ToolString.getInstance().format((amount[0] - inventoryDate.getHisbalance()) / 1000.00 + "") + "");
            tv_amount2.setText(ToolString.getInstance().format(addMoneyNum / 1000.00) + "");
            long owing = amount[0] - addMoneyNum;
            tv_owing2.setText(ToolString.getInstance().format(owing / 1000.00) + "");
            tv_owing.setText(ToolString.getInstance().format((inventoryDate.getHisbalance() - amount[0] + addMoneyNum) / 1000.00) + "");
            tv_owing_shop.setText(ToolString.getInstance().format((inventoryDate.getHisbalanceshop() - amount[0] + addMoneyNum) / 1000.00) + "");
            tv_owing2.setTextColor(owing > 0 ? Color.RED : owing < 0 ? Color.parseColor("#A7C81F") : Color.parseColor("#0d0d0d"));
            inventoryDate.setPayamount(addMoneyNum);
            inventoryDate.setOwing(amount[0] - addMoneyNum);
            inventoryDate.setOrderbalance(inventoryDate.getHisbalance() - amount[0] + addMoneyNum);
            inventoryDate.setOrderbalanceshop(inventoryDate.getHisbalanceshop() - amount[0] + addMoneyNum);
        }
    }

    /**
     * Fetches the client's shop info and then loads the accounts. It needs the order that initView
     * loaded and does nothing without one.
     */
    @Override
    public void doBusiness() {
        if (inventoryDate == null) {
            return;
        }
        // A missing client guid is replaced by the same fixed guid string in both the order and
        // the request.
        String clientguid = inventoryDate.getClientguid();
        if (clientguid == null) {
            inventoryDate.setClientguid("00000000-0000-0000-0000-000000000000");
        }
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                .ClientShopInfo_V1(clientguid != null ? inventoryDate.getClientguid() : "00000000-0000-0000-0000-000000000000", inventoryDate.getSguid(), inventoryDate.getOrdertype() + "")
                .map(new HttpResultFuncAll<ClientShopList>()), new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse<ClientShopList>>() {
            @Override
            public void onNext(GlobalResponse<ClientShopList> resultData) {
                if (resultData.code == 0) {
                    ClientShopList data = resultData.data;
                    integralShop = data.getIntegral();
                    inventoryDate.setHisbalanceshop(data.getShopbalance());
                    inventoryDate.setHisbalance(data.getBalance());
                    // When an existing order is edited for the same client, this order's earlier
                    // effect is added back. Example: 500 points, actamountChange 30000 (30 points)
                    // and consumptionintegralChange 20 give 500 - 30 + 20 = 490. Both balances
                    // regain owingChange.
                    if (!ToolString.getInstance().isEmpty(inventoryDate.getEditlguid())) {
                        if (inventoryDate.getClientguid().equals(inventoryDate.getClientguidChange())) {
                            integralShop = integralShop - (inventoryDate.getActamountChange() / 1000) + inventoryDate.getConsumptionintegralChange();
                            inventoryDate.setHisbalanceshop(data.getShopbalance() + inventoryDate.getOwingChange());
                            inventoryDate.setHisbalance(data.getBalance() + inventoryDate.getOwingChange());
                        }
                    }
                    tv_owing_balance.setText(ToolString.getInstance().format(inventoryDate.getHisbalance() / 1000.0) + "");
                    tv_owing_balance_shop.setText(ToolString.getInstance().format(inventoryDate.getHisbalanceshop() / 1000.0) + "");

                    tv_allintegral.setText(integralShop + "");
                    tv_owingintegral.setText(integralShop + "");

                    tv_allintegralamount.setText(ToolString.getInstance().doudefalt());
                    // The balance toggle row is hidden when the client owes nothing. The points
                    // row is left hidden by initView, so the toggle shows whenever the balance is
                    // non-zero.
                    if (inventoryDate.getHisbalance() == 0) {//无欠款
                        ll_addpay.setVisibility(View.INVISIBLE);
                    } else {
                        if (llIntegral.getVisibility() != View.GONE && ordertype != 2) {
                            ll_addpay.setVisibility(View.INVISIBLE);
                        } else {
                            ll_addpay.setVisibility(View.VISIBLE);
                        }
                    }

                    // show() first uses the fresh balances, and pay() then builds the account
                    // rows, which resizes amount.
                    show();
                    pay();
                } else {
                    String msg = api2 + "client/ClientShopInfo_V1 返回错误：" + resultData.message + "(" + resultData.code + ")";
                    ToolDialog.dialogShow(activity, resultData.code, resultData.message, msg, 79831);
                }

            }
        }, activity, false, api2 + "client/ClientShopInfo_V1"));
    }

    /**
     * Loads distinct accounts for the order's sguid and builds their rows. Without a DAO session
     * the list is empty, no rows are built and amount keeps one slot. Any exception goes to
     * ToolSql.down.
     */
    private void pay() {
        try {
            if (MyApplication.getInstance().getDaoSession() != null) {
                pays = (ArrayList<Pay>) MyApplication.getInstance().getDaoSession().getPayDao().queryBuilder()
                        .where(PayDao.Properties.sguid.eq(inventoryDate.getSguid()))
                        .distinct().list();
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
     * Rounds off the remainder below the current step. Example: zheamount 111110 and small 10 give
     * 111110 % 10000 = 1110, so 1.11 is rounded off and 110.00 is due. With small 100 the
     * remainder is 11110. setText fires the rounding watcher with the same value before the due is
     * recomputed here.
     */
    private void smallamout() {
        if (tvRabate.getText().toString().equals("")) {
            rebate = 1;
        }
        if (tvSmallamount.getText().toString().equals("")) {
            small = 0;
        }
        if (inventoryDate == null)
            return;
        if (small == 0) {
            tvSmallamount.setText(ToolString.getInstance().doudefalt());
            inventoryDate.setSmallamount(0);
        } else {
            tvSmallamount.setText(ToolString.getInstance().format(zheamount % (small * 1000) / 1000d) + "");
            inventoryDate.setSmallamount((long) (zheamount % (small * 1000)));
        }
        tvSmallamount.setSelection(tvSmallamount.getText().length());

        long mm = zheamount - inventoryDate.getSmallamount();//抹零后
        double total = (mm - inventoryDate.getConsumptionamount()) / 1000.0;
        total = ToolString.getInstance().format(total).doubleValue();
        // show() below recomputes amount[0] from the stored rounding, so its value is what
        // remains.
        amount[0] = (int) Math.round(total * 1000);
        tv_smallamount2.setText(ToolString.getInstance().format(mm / 1000.00) + "");
        inventoryDate.setActamount(amount[0]);
        show();
    }

    /**
     * Takes a rounding amount in whole units and stores it as thousandths. Example: 1.11 gives
     * 1110, so the total is formatLong(111110 - 1110) = 110000 and points are then subtracted. An
     * empty rounding field forces 0.
     */
    private void smallamout2(double newrebate) {
        if (tvRabate.getText().toString().equals("")) {
            rebate = 1;
        }
        if (tvSmallamount.getText().toString().equals("")) {
            small = 0;
            newrebate = 0;
        }
        long mm = ToolString.getInstance().formatLong(zheamount - Math.round(newrebate * 1000));//抹零后
        amount[0] = ToolString.getInstance().formatLong(mm - inventoryDate.getConsumptionamount());
        tv_smallamount2.setText(ToolString.getInstance().format(mm / 1000.00) + "");
        if (inventoryDate != null) {
            inventoryDate.setSmallamount(Math.round(newrebate * 1000));
            inventoryDate.setActamount(amount[0]);
            show();
        }
    }

    /**
     * Used once in initView after zheamount is set. It refreshes the discounted label, clears
     * rounding and stores the percent, but recomputes no totals.
     */
    private void rebate2() {
        if (tvRabate.getText().toString().equals("")) {
            rebate = 1;
        }
        if (tvSmallamount.getText().toString().equals("")) {
            small = 0;
        }

        tvRabateAmount.setText(ToolString.getInstance().format(zheamount / 1000d) + "");
        small = 0;
        tvSmallamount.setText(ToolString.getInstance().doudefalt());
        tvSmallamount.setSelection(tvSmallamount.getText().length());
        inventoryDate.setRebate(rebate);
    }

    /**
     * Recomputes the discounted total for the current percent. Example: total 200000 at 85 gives
     * 170000. Setting the rounding text fires its watcher first, and then smallamout2(0) runs
     * show().
     */
    private void rebate() {
        if (tvRabate.getText().toString().equals("")) {
            rebate = 1;
        }
        if (tvSmallamount.getText().toString().equals("")) {
            small = 0;
        }

        zheamount = inventoryDate.getTotalamount() * rebate / 100;
        zheamount = ToolString.getInstance().formatLong(zheamount);
        amount[0] = ToolString.getInstance().formatLong(zheamount - inventoryDate.getConsumptionamount());

        small = 0;
        tvSmallamount.setText(ToolString.getInstance().doudefalt());
        tvSmallamount.setSelection(tvSmallamount.getText().length());
        inventoryDate.setRebate(rebate);

        tvRabateAmount.setText(ToolString.getInstance().format(zheamount / 1000d) + "");
        tv_smallamount2.setText(ToolString.getInstance().format(zheamount / 1000d) + "");

        smallamout2(0);
    }

    /**
     * Rebuilds one row per account. amount is recreated at size + 1, so values typed earlier are
     * lost unless they were stored on the Pay; each row copies its Pay amount back into amount.
     */
    private void creatview() {
        ll_add_money.removeAllViews();
        size = pays.size();
        amount = new long[size + 1];
        zheamount = inventoryDate.getTotalamount() * rebate / 100;
        zheamount = ToolString.getInstance().formatLong(zheamount);
        amount[0] = ToolString.getInstance().formatLong(zheamount - inventoryDate.getSmallamount() - inventoryDate.getConsumptionamount());
        for (int i = 0; i < size; i++) {

            // A non-empty name and guid are copied into accountname and aguid, so the row label
            // and the saved pays use them.
            if (pays.get(i).getName() != null && !pays.get(i).getName().equals("")) {
                pays.get(i).setAccountname(pays.get(i).getName());
            }
            if (pays.get(i).getGuid() != null && !pays.get(i).getGuid().equals("")) {
                pays.get(i).setAguid(pays.get(i).getGuid());
            }
            View view1 = LayoutInflater.from(activity).inflate(R.layout.item_add_pay, null);
            ImageView iv_icon = view1.findViewById(R.id.iv_icon);
            TextView addMoneyName = view1.findViewById(R.id.tv_add_money);
            LinearLayout llShow = view1.findViewById(R.id.ll_show);
            final TextView cet_add_money = view1.findViewById(R.id.cet_add_money);
            final int isfianal = i;
            addMoneyName.setText(pays.get(i).getAccountname());

            int accounttype = pays.get(i).getAccounttype();
            // Account types 1 to 4 get their own icons, and any other type gets the generic icon.
            if (accounttype == 1) {
                iv_icon.setImageResource(R.drawable.iconxj);
            } else if (accounttype == 2) {
                iv_icon.setImageResource(R.drawable.iconyhk);
            } else if (accounttype == 3) {

                iv_icon.setImageResource(R.drawable.iconzfb);
            } else if (accounttype == 4) {
                iv_icon.setImageResource(R.drawable.iconwx);
            } else {
                iv_icon.setImageResource(R.drawable.iconqita);
            }
            cet_add_money.setText(ToolString.getInstance().format(pays.get(i).getAmount() / 1000.0d) + "");
            // Opens a numeric keypad dialog with the current text. On confirm, showNum stores the
            // value in thousandths in amount[i + 1] and the same value goes into the Pay, so a
            // later rebuild keeps it.
            cet_add_money.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    KeyboardViewDialog dialog = new KeyboardViewDialog(activity, cet_add_money.getText().toString(), "请输入金额");//构造函数,第一个参数是初始显示的内容,第二个参数是标题.
                    dialog.setCanceledOnTouchOutside(true);//触摸dialog外层区域取消
                    dialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(KeyboardViewDialog dialog) {//确定
                            dialog.dismiss();
                            String unit = dialog.getText();
                            cet_add_money.setText(unit);
                            long values = showNum(cet_add_money.getText().toString().trim(), isfianal + 1);
                            if (pays != null) {
                                pays.get(isfianal).setAmount(values);
                            }
                        }
                    }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(KeyboardViewDialog dialog) {
                            dialog.dismiss();
                        }
                    }).setTop(false, false, 1, false);
                    dialog.show();
                }
            });
            amount[i + 1] = pays.get(i).getAmount();
            // Tapping a row puts the whole due amount on that account and zeroes all the others.
            // Example: due 97500, historical balance 20000 and toggle checked give 77500. The
            // keyboards close first so their focus handlers commit pending edits. The rows are
            // then rebuilt.
            llShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    for (int j = 0; j < size; j++) {
                        amount[j + 1] = 0;
                        pays.get(j).setAmount(0);
                    }
                    if (cet_consumptionintegral.isFocusable()) {
                        closemkeyboard(cet_consumptionintegral);
                    }
                    if (tvSmallamount.isFocusable()) {
                        closemkeyboard(tvSmallamount);
                    }
                    if (tvRabate.isFocusable()) {
                        closemkeyboard(tvRabate);
                    }
                    if (cet_add_moneyFocus != null && cet_add_moneyFocus.isFocusable()) {
                        closemkeyboard(cet_add_moneyFocus);
                    }
                    {
                        boolean isCheck = tgbtn_addpay.isChecked();
                        amount[isfianal + 1] = isCheck == false ? amount[0] : amount[0] - inventoryDate.getHisbalance();
                        pays.get(isfianal).setAmount(isCheck == false ? amount[0] : amount[0] - inventoryDate.getHisbalance());
                    }
                    creatview();
                    show();
                }
            });
            ll_add_money.addView(view1);
        }

    }

    /**
     * clearFocus runs the field's focus-loss handler before the keyboard hides, so the typed value
     * is clamped and committed.
     */
    private void closemkeyboard(final EditText akey) {
        if (akey != null) {
            akey.clearFocus();
            InputMethodManager imm_new2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm_new2.hideSoftInputFromWindow(akey.getWindowToken(), 0); //强制隐藏键盘
        }
    }

    /**
     * Hides the keyboard for the whole window, whichever view holds focus.
     */
    public void closeKeyboard() {
        View decorView = activity.getWindow().peekDecorView();
        if (decorView != null) {
            InputMethodManager inputmanger = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        }
    }

    /**
     * The menu offers order date (5), temporary print (6) and temporary share (7). A selection
     * arrives as handler message 70 with the code in obj and is routed to code(). The date entry
     * is labelled with the order date when an order exists.
     */
    private void showOrder() {
        mlist = new ArrayList<GvDate>();
        GvDate gvDate = new GvDate(5, inventoryDate != null ? ToolDateTime.getInstance().amountAndDay(inventoryDate.getOrderdate()) : "单据日期", "icondjrq");
        mlist.add(gvDate);
        GvDate gvDatea = new GvDate(6, "临时打印", "icondy");
        mlist.add(gvDatea);
        GvDate gvDateb = new GvDate(7, "临时分享", "iconfx");
        mlist.add(gvDateb);


        PopMenuViewGridview orderOpertionMenu = new PopMenuViewGridview(activity, mlist, mMyHandler, 70);

        orderOpertionMenu.showAtLocation(ll_root, Gravity.BOTTOM, 0, 0);


    }

    //获取单一订单信息
    public void upInfo(int orderid) {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                .Info(orderid + "", true)
                .map(new HttpResultFuncAll<InventoryDate>()), new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse<InventoryDate>>() {
            @Override
            public void onNext(final GlobalResponse<InventoryDate> resultData) {
                if (resultData.code == 0) {
                    final InventoryDate data = resultData.data;
                    RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                            .ClientInfo(data.getClientguid(), "1")
                            .map(new HttpResultFuncAll<Customer>()), new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse<Customer>>() {
                        @Override
                        public void onNext(GlobalResponse<Customer> resultData) {
                            if (resultData.code == 0) {
                                if (resultData.data != null) {
                                    data.setHisbalance(resultData.data.getBalance());
                                } else {
                                    data.setHisbalance(0);
                                }
                                ToolFile.putString(phone + "order", ToolGson.getInstance().toJson(data));

                                Intent intent = new Intent();
                                intent.putExtra("value", 3);
                                activity.setResult(RESULT_OK, intent);
                                activity.finish();
                                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                            } else {
                                String msg = api2 + "Client/ClientInfo 返回错误：" + resultData.message + "(" + resultData.code + ")";
                                ToolDialog.dialogShow(activity, resultData.code, resultData.message, msg, 79831);
                            }


                        }
                    }, activity, false, api2 + "Client/ClientInfo"));
                } else {
                    String msg = api2 + "OrderUp/Info 返回错误：" + resultData.message + "(" + resultData.code + ")";
                    ToolDialog.dialogShow(activity, resultData.code, resultData.message, msg, 79831);
                    // For this one error code, an order with no details gets its order type
                    // restored from the field.
                    if (resultData.code == 138)
                    {
                        if (inventoryDate != null) {
                            if (inventoryDate.getDetails() == null || inventoryDate.getDetails().size() == 0) {
                                inventoryDate.setOrdertype(ordertype);
                            }
                        }
                    }

                }

            }
        }, activity, true, api2 + "OrderUp/Info"));
    }

    /*图片部分*/
    private void uppic() {
        final DialogAddPic dialogAddPic = new DialogAddPic(activity);
        dialogAddPic.setCanceledOnTouchOutside(true);
        dialogAddPic.setTitleText("选择要上传的照片").setChooseAlbumClickListener(new DialogAddPic.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogAddPic sweetAlertDialog) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 144);
                sweetAlertDialog.dismissWithAnimation();
            }
        }).setTakePicClickListener(new DialogAddPic.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogAddPic sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                imageFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/filename.jpg";
                File file = new File(imageFilePath);
                Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri imageUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String authority = activity.getPackageName() + ".fileprovider";
                    imageUri = FileProvider.getUriForFile(activity, authority, file);
                    takePhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    imageUri = Uri.fromFile(file);
                }
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(takePhotoIntent, 44);//调用相册、相机，两个功能都有用到startActivityForResult这个方法，所以判断这个返回码来处理功能
            }
        }).show();
    }

    /**
     * Uploads the chosen image and dismisses the progress dialog after 300 ms. A null result shows
     * a failure toast. Otherwise the first returned URL becomes the remark image and is shown in
     * the icon view.
     */
    private void savePic(final List<String> seltedPhotos) {
        ToolUpPic.getInstance().savePic(seltedPhotos, activity, new ToolUpPic.PicUpBack() {
            @Override
            public void picBack(ArrayList<PicturePostBack> picturePostBacks) {
                if (tvCenter != null) {
                    tvCenter.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activity.dismissProgressDialog();
                        }
                    }, 300);
                }
                if (picturePostBacks == null) {
                    Toast.makeText(activity, "图片上传失败", Toast.LENGTH_SHORT).show();
                } else {
                    String url = picturePostBacks.get(0).getFileurl();
                    ivSelectIcon.setVisibility(View.VISIBLE);
                    tvSelectIcon.setVisibility(View.GONE);
                    image = url;
                    ImageShowManager.getInstance().setNormalImageCircle(image + "?width=200", ivSelectIcon);
                }
            }
        });
    }

    /**
     * Handles results only when the result code is RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request 7 brings back an order id. If the current order has no details, that
                // order is loaded directly. If it has details, it is first parked as pending, and
                // an edited order cannot be parked. Then the other order loads and this screen
                // closes.
                case 7:
                    orderid = data.getIntExtra("orderid", -1);
                    if (orderid == -1) {
                        return;
                    }
                    if (inventoryDate == null || (inventoryDate.getDetails() == null || inventoryDate.getDetails().size() == 0)) {
                        if (inventoryDate != null && (inventoryDate.getDetails() == null || inventoryDate.getDetails().size() == 0)) {
                            upInfo(orderid);
                        }
                        break;
                    }
                    String editlguid = inventoryDate.getEditlguid();
                    if (!ToolString.getInstance().isEmpty(editlguid)) {
                        ToolDialog.dialogShow(activity, "修改单据不能挂单");
                        return;
                    } else {
                        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                                .Save(inventoryDate)
                                .map(new HttpResultFuncAll()), new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse>() {
                            @Override
                            public void onNext(GlobalResponse resultData) {
                                if (resultData.code == 0) {
                                    // Clearing the XS/RK cache after a successful park keeps the
                                    // parked order from being offered again as a draft.
                                    ToolFile.putString(phone + (ordertype == 1 ? "XS" : "RK"), "");
                                    if (orderid != -1) {
                                        upInfo(orderid);
                                    }
                                } else {
                                    String msg = api2 + "OrderUp/save_v1 返回错误：" + resultData.message + "(" + resultData.code + ")";
                                    ToolDialog.dialogShow(activity, resultData.code, resultData.message, msg, 79831);
                                }

                            }
                        }, activity, true, api2 + "OrderUp/save_v1"));
                    }
                    break;
                case 144:
                    // On KitKat and later, the picked content URI is resolved through the document
                    // path helper; older versions use the plain media helper.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        imageFilePath = ImgUtil.getInstance().handleImageOnKitKat(activity, data);
                    } else {
                        imageFilePath = ImgUtil.getInstance().handleImageBeforeKitKat(activity, data);
                    }
                    ArrayList<String> strings = new ArrayList<>();
                    strings.add(imageFilePath);
                    savePic(strings);
                    break;
                case 44:
                    // The camera wrote to imageFilePath, set before launch, so that path is
                    // uploaded.
                    ArrayList<String> strings2 = new ArrayList<>();
                    strings2.add(imageFilePath);
                    savePic(strings2);
                    break;
                default:
                    break;
            }


        }
    }

    /**
     * Releases the server's edit lock for editlguid. Success needs no action, and errors are shown
     * in a dialog.
     */
    private void ordereditunlock() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                .ordereditunlock(inventoryDate.getEditlguid() + "", inventoryDate.getOrdertype())
                .map(new HttpResultFuncAll()), new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse resultData) {
                if (resultData.code == 0) {
                } else {
                    String msg = api2 + "Order/ordereditunlock 返回错误：" + resultData.message + "(" + resultData.code + ")";
                    ToolDialog.dialogShow(activity, resultData.code, resultData.message, msg, 79831);
                }

            }
        }, activity, true, api2 + "Order/ordereditunlock"));
    }

    /**
     * Asks the server to cancel the given order. Success needs no action, and errors are shown.
     */
    private void EditCancel(int waretype, int orderid) {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                .Cancel(orderid + "")
                .map(new HttpResultFuncAll()), new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse resultData) {
                if (resultData.code == 0) {
                } else {
                    String msg = api2 + "OrderUP/Cancel 返回错误：" + resultData.message + "(" + resultData.code + ")";
                    ToolDialog.dialogShow(activity, resultData.code, resultData.message, msg, 79831);
                }
            }
        }, activity, true, api2 + "OrderUP/Cancel"));
    }

    /**
     * Runs a popup menu choice. Code 5 opens a date picker that answers as message 99. Codes 6 and
     * 7 first fill in the default customer if no client is set, then require an sguid and at least
     * one detail.
     */
    private void code(int value) {
        if (value == 5) {//单据日期
            TextView tv_date = new TextView(activity);
            tv_date.setText(inventoryDate != null && inventoryDate.getOrderdate() != null && !inventoryDate.getOrderdate().equals("") ? ToolString.getInstance().geTime3(inventoryDate.getOrderdate()) : "");
            TimePickerHelp.showDatePicker(activity, tv_date, mMyHandler, 99);
        } else if (value == 6) {//临时打印
            if (inventoryDate == null) {
                return;
            }
            String sguid = inventoryDate.getSguid();
            String clientguid = inventoryDate.getClientguid();
            if (ToolString.getInstance().isEmpty(clientguid)) {
                Customer defaultCustomer = ToolString.getInstance().getDefaultCustomer();
                if (defaultCustomer != null) {
                    clientguid = defaultCustomer.getGuid();
                    inventoryDate.setHisbalance(defaultCustomer.getBalance());
                    inventoryDate.setLguid(defaultCustomer.getLguid());
                    inventoryDate.setClientrebate(defaultCustomer.getRebate());
                    inventoryDate.setClientguid(clientguid);
                    inventoryDate.setClientname(defaultCustomer.getName());
                }
            }


            ArrayList<InventoryDateDetail> details = inventoryDate.getDetails();
            // With details present but no sguid, only show() runs and nothing is printed.
            if (ToolString.getInstance().isEmpty(sguid) || details == null || details.size() == 0) {
                if (details == null || details.size() == 0) {
                    ToolDialog.dialogShow(activity, "未添加商品不能临时打印");
                } else {
                    show();
                }
                return;
            }
            // Marks this as a temporary print, so the print callback posts nothing. Both balances
            // are set to the historical value minus this order's owing.
            isBillOfGoods = true;
            inventoryDate.setCname(appStr);
            inventoryDate.setOrderbalance(inventoryDate.getHisbalance() - inventoryDate.getOwing());
            inventoryDate.setOrderbalanceshop(inventoryDate.getHisbalanceshop() - inventoryDate.getOwing());
            printnet(1, null);
        } else if (value == 7) {//临时分享
            if (inventoryDate == null) {
                return;
            }
            String sguid = inventoryDate.getSguid();
            String clientguid = inventoryDate.getClientguid();
            if (ToolString.getInstance().isEmpty(clientguid)) {
                Customer defaultCustomer = ToolString.getInstance().getDefaultCustomer();
                if (defaultCustomer != null) {
                    clientguid = defaultCustomer.getGuid();
                    inventoryDate.setHisbalance(defaultCustomer.getBalance());
                    inventoryDate.setLguid(defaultCustomer.getLguid());
                    inventoryDate.setClientrebate(defaultCustomer.getRebate());
                    inventoryDate.setClientguid(clientguid);
                    inventoryDate.setClientname(defaultCustomer.getName());
                }
            }
            ArrayList<InventoryDateDetail> details = inventoryDate.getDetails();
            if (ToolString.getInstance().isEmpty(sguid) || details == null || details.size() == 0) {
                if (details == null || details.size() == 0) {
                    ToolDialog.dialogShow(activity, "未添加商品不能临时分享");
                } else {
                    show();
                }
                return;
            }
            // Records share as the action to resume if a later permission result arrives.
            permissiontype = 2;
            share();
        }

    }

    /**
     * Shares once storage permission is held; otherwise requests it. For request code 123,
     * onRequestPermissionsResult re-runs this when permissiontype is 2.
     */
    private void sharepermission() {
        if (PermissionMUtil.checkMPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {//判断应用是否有使用系统存储相关
            share();
        } else {//没有就申请权限
            PermissionMUtil.requestMPermission(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
        }
    }

    /**
     * Saves a share record whose parameter is a cleaned copy of the order. Empty dates or
     * "0001-01-01T00:00:00" become the current date, and a missing name becomes the user name. The
     * returned guid goes into the shared page path along with a rendered bitmap of the order.
     */
    private void share() {
        if (!Constants.wx_api.isWXAppInstalled()) {
            ToolAlert.showShortToast("您还未安装微信会员端。");
            return;
        }
        String cguid = ToolFile.getString(phone + "cguid");
        String cname = ToolFile.getString(phone + "uname");
        ShareSave shareSave = new ShareSave();
        shareSave.setCguid(cguid);
        shareSave.setSharetype(2);
        shareSave.setHost(api2);
        shareSave.setSharemobile(phone);
        shareSave.setSharename(cname);
        InventoryDate inventoryDate2 = ToolClear.clearsource(inventoryDate);
        String orderdate = inventoryDate2.getOrderdate();
        if (orderdate == null || orderdate.trim().equals("") || orderdate.equals("0001-01-01T00:00:00")) {
            inventoryDate2.setOrderdate(ToolDateTime.getInstance().getdate());
        }
        String ordertime = inventoryDate2.getOrdertime();
        if (ordertime == null || ordertime.trim().equals("") || ordertime.equals("0001-01-01T00:00:00")) {
            inventoryDate2.setOrdertime(ToolDateTime.getInstance().getdate());
        }
        if (inventoryDate2.getName() == null) {
            inventoryDate2.setName(cname);
        }
        shareSave.setShareparam(ToolGson.getInstance().toJson(inventoryDate2));
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                .save(shareSave)
                .map(new HttpResultFuncAll<String>()), new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse<String>>() {
            @Override
            public void onNext(final GlobalResponse<String> response) {
                if (response.code == 0) {
                    inventoryDate.setCname(appStr);
                    ToolBitmap.getNewBitMap(activity, inventoryDate, new ShareBitmap() {
                        @Override
                        public void back(Bitmap bitmap) {
                            ToolShare.getInstance().showShareDemo("/pages/orderdetail/orderdetail?shareguid=" + response.data, "「 " + inventoryDate.getClientname() + " 」 销售单", "临时分享", bitmap);
                        }
                    });
                } else {
                    String msg = api2 + "LoginService/sharesave 返回错误：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(activity, response.code, response.message, msg, 79831);
                }

            }
        }, activity, true, api2 + "LoginService/sharesave"));
    }

    /**
     * Starts the printer flow. ToolPrint reports the chosen printers to print2, which asks the
     * server for print data, and back() dismisses the progress dialog.
     */
    private void printnet(int state, String a_ordernum) {
        toolPrint = ToolPrint.getInstance();
        toolPrint.setActivity(this);
        if (toolPrint != null) {
            toolPrint.startorder(new PrintInteface() {
                @Override
                public void sucess() {

                }

                @Override
                public void faile() {

                }

                @Override
                public void printprinters(List<String> printers) {
                    print2(printers);

                }

                @Override
                public void share(String cuid) {

                }

                @Override
                public void prinyType(boolean isNetwork) {

                }

                @Override
                public void back() {
                    if (activity == null) {
                        return;
                    }
                    activity.dismissProgressDialog();
                    if (!isBillOfGoods && mMyHandler != null) {
                        mMyHandler.sendEmptyMessage(2);
                    }
                }
            }, state, a_ordernum);
        }
    }

    //打印
    private void print2(final List<String> printers) {
        InventoryDate inventoryDate2 = ToolClear.clearsource(inventoryDate);
        if (inventoryDate2 == null || inventoryDate2.getDetails().size() == 0) {
            ToolDialog.dialogShow(activity, "明细数据不能为空");
            return;
        }
        OrderPrint orderPrint = new OrderPrint();
        orderPrint.setPrintsource("1");
        orderPrint.setPrinters(printers);
        orderPrint.setOrdertype(inventoryDate.getOrdertype());
        orderPrint.setOrderinfo(inventoryDate2);
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(MyApplication.getInstance().getAPI2())
                .OrderTemp(orderPrint)
                .map(new HttpResultFuncAll<ArrayList<PrintBack>>()), new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse<ArrayList<PrintBack>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<PrintBack>> printbackResultData) {
                if (printbackResultData.code == 0) {
                    ArrayList<PrintBack> printlist = printbackResultData.data;
                    if (toolPrint != null) {
                        toolPrint.Print(printlist);
                    }

                } else {
                    String msg = "Print_V5/OrderTemp 返回错误：" + printbackResultData.message + "(" + printbackResultData.code + ")";
                    ToolDialog.dialogShow(activity, printbackResultData.code, printbackResultData.message, msg, 79831);
                }

            }
        }, activity, true, api2 + "Print_V5/OrderTemp"));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 123 resumes the action saved in permissiontype only when every permission was
        // granted. Any denial leaves the screen as it is.
        if (requestCode == 123) {
            int p = -1;
            // An interrupted request answers with empty arrays: nothing was granted.
            if (grantResults.length == 0) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    p = i;
                    break;
                }
            }
            if (p != -1) {
                String per = permissions[p];
            } else {
                switch (permissiontype) {
                    case 1:
                        pic();
                        break;
                    case 2:
                        sharepermission();
                        break;
                }
            }
        }
    }

    /**
     * Picture upload needs both storage and camera permission. Missing either requests both
     * together.
     */
    private void pic() {
        boolean isHavePermission = PermissionMUtil.checkMPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
        boolean isHavePermission2 = PermissionMUtil.checkMPermission(activity, "android.permission.CAMERA");
        if (isHavePermission && isHavePermission2) {//判断应用是否有使用系统存储相关
            uppic();
        } else {//没有就申请权限
            PermissionMUtil.requestMPermission(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"});
        }
    }

    @OnClick({R.id.tv_select_icon, R.id.iv_select_icon, R.id.iv_btn_del, R.id.tv_smallamount_onclick, R.id.tv_rabate_onclick, R.id.ll_back, R.id.tv_right_btn})
    public void onViewClicked(View view) {
        if (view == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_select_icon:
            case R.id.iv_select_icon:
                closemkeyboard(et_memo);
                permissiontype = 1;
                pic();
                break;
            case R.id.iv_btn_del:
                closemkeyboard(et_memo);
                tvSelectIcon.setVisibility(View.VISIBLE);
                ivSelectIcon.setVisibility(View.GONE);
                image = null;

                break;
            // Each tap raises the rounding step. From 0 it goes to 10 for scale 0 or to 1 for
            // scales 1 to 3, and after that it multiplies by 10. Example with 111.11 at scale 2:
            // the steps 1, 10 and 100 round off 0.11, 1.11 and 11.11. At 1000 the remainder equals
            // the whole total, so rounding returns to 0.
            case R.id.tv_smallamount_onclick: {
                if (small == 0) {
                    int newS = ToolString.getInstance().newScale();
                    switch (newS) {
                        case 0:
                            small = 10;
                            break;
                        case 1:
                        case 2:
                        case 3:
                            small = 1;
                            break;
                        default:
                            break;
                    }
                } else {
                    small = small * 10;
                }
                double smalldouble = ToolString.getInstance().format(((zheamount) / 1000d) % small).doubleValue();
                if (((zheamount) / 1000d) - smalldouble == 0) {
                    small = 0;
                }
                if (small == 0) {
                    tvSmallamount.setText(ToolString.getInstance().doudefalt());
                    smallamout2(0);
                    tvSmallamount.setSelection(tvSmallamount.getText().length());
                } else {
                    smallamout();
                }
            }
            break;
            case R.id.tv_rabate_onclick:
                // Steps the discount down by 5 points. Below 1 it takes the rebate the order
                // opened with. setText also fires the rebate watcher, which recomputes before
                // rebate() runs again here.
                rebate = rebate - 5;
                if (rebate < 1) {
                    rebate = rebateOriginal;
                }
                tvRabate.setText(rebate + "");

                small = 0;
                inventoryDate.setSmallamount(0);
                tvSmallamount.setText(ToolString.getInstance().doudefalt());
                rebate();
                break;
            // The on-screen back button takes the same path as the hardware key, saving the order
            // for the caller.
            case R.id.ll_back:
                back();
                break;
            // Closes the keyboard before the popup menu opens over the root layout.
            case R.id.tv_right_btn:
                closeKeyboard();
                showOrder();
                break;

        }

    }


    //Java中检测返回键 物理键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. While a submit waits for the server, isback is false and the
        // key does nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (isback) {
                    back();
                }

            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Saves the memo and image into the order and writes it back to phone+"order" for the caller,
     * with value 3. If phone is missing, it falls back to the stored user name key.
     */
    private void back() {
        if (inventoryDate != null) {
            remark();
            if (phone == null) {
                phone = ToolFile.getString("sp_user_name");
            }
            ToolFile.putString(phone + "order", ToolGson.getInstance().toJson(inventoryDate));
        }
        Intent intent = new Intent();
        intent.putExtra("value", 3);
        activity.setResult(RESULT_OK, intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_in_invent_pay;
    }

    @Override
    public void resume() {

    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    /**
     * handleMessage covers message 1 (dismiss dialogs) and message 3 (clear the draft cache and
     * load orderid). dispatchMessage runs the superclass dispatch, which calls handleMessage, and
     * then also handles 70 and 99 itself.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (activity == null)
                return;
            if (msg == null) {
                return;
            }
            if (activity == null)
                return;
            switch (msg.what) {
                case 1:
                    activity.dismissProgressDialog();
                    if (mDialogShow != null) {
                        mDialogShow.dismiss();
                    }
                    break;
                case 2:
                    break;
                case 3:
                    ToolFile.putString(phone + (ordertype == 1 ? "XS" : "RK"), "");
                    if (orderid != -1) {
                        upInfo(orderid);
                    }

                    break;
                default:
                    break;
            }
        }

        @Override
        public void dispatchMessage(@NonNull Message msg) {
            if (msg == null) {
                return;
            }
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 70://点击功能
                    // obj carries the boxed menu code from PopMenuViewGridview.
                    if (msg.obj != null) {
                        int value = (int) msg.obj;
                        code(value);
                    }
                    break;
                case 99:
                    Bundle b = msg.getData();
                    // The date picker returns the chosen date in the "popvalue" extra, which
                    // becomes the order date.
                    if (b.getString("popvalue") != null) {
                        String popvalue = b.getString("popvalue");
                        if (inventoryDate != null) {
                            inventoryDate.setOrderdate(popvalue);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Writes the memo and image into the first remark, reusing the existing object. An image alone
     * gives type 2 with the URL. Image and text give type 3 with RemarkBean JSON. Text alone gives
     * type 0. With neither, the order's remarks are left as they were.
     */
    private void remark() {
        String remarks = et_memo.getText().toString();
        ArrayList<OrderRemark> remarks2 = inventoryDate.getRemarks();
        OrderRemark orderRemark = new OrderRemark();
        if (remarks2 != null && remarks2.size() != 0) {
            orderRemark = remarks2.get(0);
        }
        if (orderRemark == null) {
            orderRemark = new OrderRemark();
        }
        if (remarks.equals("") && this.image != null) {
            orderRemark.setRemark(this.image);
            orderRemark.setRemarktype(2);
        } else if (!remarks.equals("") && this.image != null) {
            orderRemark.setRemarktype(3);
            RemarkBean remarkBean = new RemarkBean();
            remarkBean.setImage(this.image);
            remarkBean.setText(remarks);
            orderRemark.setRemark(ToolGson.getInstance().toJson(remarkBean));
        } else if (!remarks.equals("")) {
            orderRemark.setRemark(remarks);
            orderRemark.setRemarktype(0);
        }

        if (!remarks.equals("") || this.image != null) {
            ArrayList<OrderRemark> updateOrderRemarks = new ArrayList<>();
            updateOrderRemarks.add(orderRemark);
            inventoryDate.setRemarks(updateOrderRemarks);
        }

    }

    //保存
    private void save() {

        remark();


        if (pays == null) {
            pays = new ArrayList<>();
        }
        int size = pays.size();
        for (int i = 0; i < size; i++) {
            amount[i + 1] = pays.get(i).getAmount();
        }
        show();

        inventoryDate.setPays(pays);
        inventoryDate.setRebate(rebate);


        inventoryDate.setCname(appStr);


    }

    //收款
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_save:
                String reserveguid = inventoryDate.getReserveguid();

                // A reserved order counts only details with at least one non-zero quantity line.
                // Other orders need any detail at all.
                if (!ToolString.getInstance().isEmpty(reserveguid)) {
                    int num = clearsourceFinish(inventoryDate);
                    if (num == 0) {
                        ToolDialog.dialig(activity, "请选择商品");
                        return;
                    }
                } else {
                    if (inventoryDate.getDetails() == null || inventoryDate.getDetails().size() == 0) {
                        ToolDialog.dialig(activity, "请选择商品");
                        return;
                    }
                }

                save();
                long addMoneyAmount = 0;
                for (int j = 1; j < amount.length; j++) {
                    addMoneyAmount += amount[j];
                }
                inventoryDate.setActamount(amount[0]);

                String clientguid = inventoryDate.getClientguid();
                Customer defaultCustomer = ToolString.getInstance().getDefaultCustomer();
                if (ToolString.getInstance().isEmpty(clientguid) && defaultCustomer != null) {
                    clientguid = defaultCustomer.getGuid();
                    inventoryDate.setHisbalance(defaultCustomer.getBalance());
                    inventoryDate.setLguid(defaultCustomer.getLguid());
                    inventoryDate.setClientrebate(defaultCustomer.getRebate());
                    inventoryDate.setClientguid(clientguid);
                    inventoryDate.setClientname(defaultCustomer.getName());

                }

                boolean isDefuatl = false;
                if (defaultCustomer != null && defaultCustomer.getGuid() != null && clientguid != null && clientguid.equals(defaultCustomer.getGuid())) {
                    isDefuatl = true;
                }

                // Sale orders with non-zero owing cannot use the default customer. Under the
                // retail pay type, positive owing also needs a balance that covers it. Example:
                // owing 47500 with "30.00" shown gives 30000 < 47500, so the submit is refused.
                // The balance is parsed from the label that doBusiness filled.
                long total = inventoryDate.getOwing();
                if (ordertype == 1) {
                    if (total == 0) {
                    } else {
                        if (isDefuatl) {
                            ToolDialog.dialig(activity, "请核对收款金额");
                            return;
                        }
                        String payType = ToolString.getInstance().getPayType();
                        long bobalance = inventoryDate.getHisbalance();//客户余额
                        String birthdayValue = tv_owing_balance.getText().toString().trim();
                        bobalance = Math.round(Double.parseDouble(birthdayValue) * 1000);
                        if (total > 0 && payType.equals("零售") && (bobalance <= 0 || bobalance < total)) {
                            ToolDialog.dialig(activity, "零售模式不能欠款");
                            return;
                        }
                    }

                }

                DialogShowCancle dialogShow = new DialogShowCancle(activity);
                dialogShow.setCanceledOnTouchOutside(true);//触摸dialog外层区域取消
                dialogShow.setTitleText(ordertype == 1 ? "确定收款?" : "确定付款").setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShowCancle dialogShowCancle) {
                        // Both buttons lose their listeners so the order cannot be sent twice. The
                        // order gets a uuid if it lacks an id, then a version bump, and is cached
                        // under XS or RK. Reserved quantities are trimmed before owingsave.
                        dialogShowCancle.dismiss();
                        llSave.setOnClickListener(null);
                        ll_save_pending.setOnClickListener(null);

                        if (ToolString.getInstance().isEmpty(inventoryDate.getOrderid()))
                        {
                            inventoryDate.setOrderid(ToolString.getInstance().uuid());
                        }

                        int version = inventoryDate.getVersion();
                        inventoryDate.setVersion(version + 1);
                        ToolFile.putString(phone + (ordertype == 1 ? "XS" : "RK"), ToolGson.getInstance().toJson(inventoryDate));
                        String reserveguid = inventoryDate.getReserveguid();
                        if (!ToolString.getInstance().isEmpty(reserveguid)) {
                            clearsource(inventoryDate);
                        }
                        owingsave();
                    }
                }).setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShowCancle dialogShowCancle) {
                        dialogShowCancle.dismiss();
                    }
                });

                dialogShow.show();
                break;
            // Parks the order as pending. An edited order cannot be parked.
            case R.id.ll_save_pending:
                String reserveguid2 = inventoryDate.getReserveguid();
                String editlguid = inventoryDate.getEditlguid();
                if (!ToolString.getInstance().isEmpty(editlguid)) {
                    ToolDialog.dialogShow(activity, "修改单据不能挂单");
                    return;
                }
                // Copy taken before clearsource, restored if the server refuses the order.
                final String pendingCopy = ToolGson.getInstance().toJson(inventoryDate);
                if (!ToolString.getInstance().isEmpty(reserveguid2)) {
                    clearsource(inventoryDate);
                }
                if (inventoryDate.getDetails() == null || inventoryDate.getDetails().size() == 0) {
                    ToolDialog.dialig(activity, "请选择商品");
                    return;
                }
                // Listeners are removed before the request and restored only on error. Success
                // clears the XS/RK draft and closes with value 4.
                llSave.setOnClickListener(null);
                ll_save_pending.setOnClickListener(null);

                save();
                inventoryDate.setActamount(amount[0]);

                inventoryDate.setName(null);
                inventoryDate.setMobile(null);
                inventoryDate.setName(null);
                inventoryDate.setMobile(null);
                RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                        .Save(inventoryDate)
                        .map(new HttpResultFuncAll()), new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse resultData) {
                        if (resultData.code == 0) {
                            ToolFile.putString(phone + (ordertype == 1 ? "XS" : "RK"), "");
                            closeKeyboard();
                            Intent intent = new Intent();
                            intent.putExtra("value", 4);
                            activity.setResult(RESULT_OK, intent);
                            activity.finish();
                            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                        } else {
                            // Restoring the copy undoes the reserved-quantity trimming that
                            // clearsource applied to the in-memory order.
                            inventoryDate = ToolGson.getInstance().jsonToBean(pendingCopy, InventoryDate.class);
                            llSave.setOnClickListener(activity);
                            ll_save_pending.setOnClickListener(activity);
                            String msg = api2 + "OrderUp/save_v1 返回错误：" + resultData.message + "(" + resultData.code + ")";
                            ToolDialog.dialogShow(activity, resultData.code, resultData.message, msg, 79831);
                        }
                    }
                }, activity, true, api2 + "OrderUp/save_v1 "));

                break;
            default:
                break;
        }
    }

    /**
     * Counts the details that have at least one colour or size line with a non-zero quantity,
     * without changing the order. Example: detail A with quantities 0 and 0 and detail B with 2
     * and 0 give 1.
     */
    private int clearsourceFinish(InventoryDate inventoryDate) {
        ArrayList<InventoryDateDetail> details = inventoryDate.getDetails();
        ArrayList<InventoryDateDetail> details2 = new ArrayList<>();
        int size = details.size();
        for (int i = 0; i < size; i++) {
            InventoryDateDetail inventoryDateDetail = details.get(i);
            ArrayList<InventoryItemData> colorsizes = inventoryDateDetail.getColorsizes();
            int size2 = colorsizes.size();
            ArrayList<InventoryItemData> colorsizes2 = new ArrayList<>();
            int value3 = -1;
            for (int j = 0; j < size2; j++) {
                InventoryItemData inventoryItemData = colorsizes.get(j);
                if (inventoryItemData.getQuantity() != 0) {
                    colorsizes2.add(inventoryItemData);
                    value3 = 1;
                }
            }
            if (value3 == 1) {
                details2.add(inventoryDateDetail);
            }
        }
        return details2.size();
    }


    /**
     * Keeps only non-zero lines and details, and subtracts each shipped quantity from its
     * unfinished quantity. Example: unfinished 10 with quantity 3 leaves 7. The details' remaining
     * unfinished quantities are summed into the order.
     */
    private void clearsource(InventoryDate inventoryDate) {
        ArrayList<InventoryDateDetail> details = inventoryDate.getDetails();
        ArrayList<InventoryDateDetail> details2 = new ArrayList<>();
        int size = details.size();
        int sum = 0;
        for (int i = 0; i < size; i++) {
            InventoryDateDetail inventoryDateDetail = details.get(i);
            ArrayList<InventoryItemData> colorsizes = inventoryDateDetail.getColorsizes();
            int size2 = colorsizes.size();
            ArrayList<InventoryItemData> colorsizes2 = new ArrayList<>();
            int value3 = -1;
            for (int j = 0; j < size2; j++) {
                InventoryItemData inventoryItemData = colorsizes.get(j);
                if (inventoryItemData.getQuantity() != 0) {
                    inventoryItemData.setUnfinishquantity(inventoryItemData.getUnfinishquantity() - inventoryItemData.getQuantity());
                    colorsizes2.add(inventoryItemData);
                    value3 = 1;
                }
            }
            if (value3 == 1) {
                inventoryDateDetail.setColorsizes(colorsizes2);
                inventoryDateDetail.setUnfinishquantity(inventoryDateDetail.getUnfinishquantity() - inventoryDateDetail.getQuantity());
                sum += inventoryDateDetail.getUnfinishquantity();
                details2.add(inventoryDateDetail);
            }
        }
        inventoryDate.setUnfinishquantity(sum);

        inventoryDate.setDetails(details2);
    }


    //保存至服务器并清空本地
    private void owingsave() {
        isback = false;

        inventoryDate.setName(null);
        inventoryDate.setMobile(null);

        inventoryDate.setOrdertype(ordertype);
        ToolFile.putString(phone + "order", ToolGson.getInstance().toJson(inventoryDate));
        int version = inventoryDate.version;
        inventoryDate.version = (version + 1);
        ToolFile.writeFile(phone + (ordertype == 1 ? "XS" : "RK"), ToolGson.getInstance().toJson(inventoryDate));


        inventoryDate = ToolCprice.getInstance().cprice(inventoryDate);

        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                .OrderSave(inventoryDate)
                .map(new HttpResultFuncAll<OrderSaveBack>()), new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse<OrderSaveBack>>() {
            @Override
            public void onNext(final GlobalResponse<OrderSaveBack> resultData) {
                // On success the draft cache is cleared. The caller gets the configured print
                // value, always 4 for order type 2, plus the new order id.
                if (resultData.code == 0) {
                    ToolFile.putString(phone + (ordertype == 1 ? "XS" : "RK"), "");
                    int value = ToolString.getInstance().printorder();
                    String orderid = resultData.data.getOrderid();

                    if (ordertype == 2) {
                        value = 4;
                    }
                    isback = true;
                    Intent intent = new Intent();
                    intent.putExtra("value", value);
                    intent.putExtra("orderid", orderid);
                    activity.setResult(RESULT_OK, intent);
                    activity.finish();
                    activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                } else {
                    // On failure the order is reloaded from the XS/RK cache, which holds the state
                    // before cprice. Both buttons work again, and the error dialog includes the
                    // client, the user and the order JSON.
                    isback = true;
                    String cinventory = ToolFile.getString(phone + (ordertype == 1 ? "XS" : "RK"), "");
                    inventoryDate = ToolGson.getInstance().jsonToBean(cinventory, InventoryDate.class);
                    llSave.setOnClickListener(activity);
                    ll_save_pending.setOnClickListener(activity);
                    String msg = api2 + "order/OrderSave_V2  返回错误信息 ：" + resultData.message + "(" + resultData.code + ")" + (ordertype == 1 ? "会员id" : "供应商id") + inventoryDate.getClientguid() + " 登录人" + phone + "公司" + inventoryDate.getCname() + "==" + ToolGson.getInstance().toJson(inventoryDate);
                    ToolDialog.dialogShow(activity, resultData.code, resultData.message, msg, 71206);
                }


            }
        }, activity, true, api2 + "order/OrderSave_V2 "));
    }


}
