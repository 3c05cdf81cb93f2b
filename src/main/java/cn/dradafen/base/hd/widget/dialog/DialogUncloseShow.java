/*
 * Shows a full-screen dialog for settling an amount against a balance that is held in thousandths.
 * A small amount entered through a KeyboardViewDialog keypad is subtracted from the balance, the
 * result is shown in tv_actamount, and a toggle reveals that result row. Constructor values are
 * stored and applied by setTitleText when onCreate runs on the first show(). Callers read results
 * through getSmallamount and actAmount, both in thousandths, and react to taps on the confirm
 * button, the pay row and the cancel button through OnCustomDialogClickListener callbacks. Without
 * a callback those taps close the dialog with the slide-out animation.
 */
package cn.dradafen.base.hd.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.dradafen.base.utils.OptAnimationLoader;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.widget.dialog.KeyboardViewDialog;
import cn.dradafen.label.R;

public class DialogUncloseShow extends Dialog implements View.OnClickListener {
    private Button btn_dialog_cancle;
    private Button btn_dialog_confirm;
    private LinearLayout ll_order;
    private TextView met_smallamount;
    private TextView tv_actamount;
    private TextView tv_actamount1;
    /**
     * Held in thousandths of a unit, so 12500 stands for 12.5.
     */
    private long balance;
    private RelativeLayout ll_pay;
    private TextView tv_payamount1;
    private TextView tv_payamount;
    /**
     * A value of 2 switches three labels to alternative texts in onCreate; any other value keeps
     * the layout's texts.
     */
    private int clienttype;

    /**
     * Returns null until onCreate has run.
     */
    public ToggleButton getTgbtn_order() {
        return tgbtn_order;
    }


    public DialogUncloseShow(Context context, long balance, int clienttype) {
        this(context, NORMAL_TYPE, clienttype, balance);
    }

    public static final int NORMAL_TYPE = 0;
    private String mTitleText;

    public DialogUncloseShow(Context context, int type, int clienttype, long balance) {
        super(context, R.style.custom_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        this.clienttype = clienttype;
        this.balance = balance;
        mModalInAnim = (AnimationSet) OptAnimationLoader.getInstance().loadAnimation(getContext(), R.anim.dialogslide_in_bottom);
        mModalOutAnim = (AnimationSet) OptAnimationLoader.getInstance().loadAnimation(getContext(), R.anim.dialogslide_out_bottom);
        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Closing waits for the slide-out animation; the content is hidden first and the
                // real close is posted to run after this callback returns.
                mDialogView.setVisibility(View.GONE);
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCloseFromCancel) {
                            // Calls the superclass methods directly, because the overridden
                            // cancel() would restart the animation instead of closing.
                            DialogUncloseShow.super.cancel();
                        } else {
                            DialogUncloseShow.super.dismiss();
                        }
                    }
                });
            }
        });

    }

    /**
     * 重写dialog的方法，显示dialog
     */
    @Override
    public void show() {
        super.show();
        // No null check is needed here, because super.show() has just run onCreate, which sets
        // mDialogView.
        mDialogView.setVisibility(View.VISIBLE);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The window fills the screen in both directions.
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(params);
    }

    /**
     * 重写dialog的方法，创建dialog
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_uncloseshowhd);
        // The content view is the view the slide-out animation runs on.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
        btn_dialog_confirm = (Button) findViewById(R.id.btn_dialog_confirm);
        tv_dialog_name = (TextView) findViewById(R.id.tv_dialog_name);
        ll_order = (LinearLayout) findViewById(R.id.ll_order);
        tgbtn_order = (ToggleButton) findViewById(R.id.tgbtn_order);
        tgbtn_ordertext = (TextView) findViewById(R.id.tgbtn_ordertext);
        ll_orderselect = (LinearLayout) findViewById(R.id.ll_orderselect);
        met_smallamount = (TextView) findViewById(R.id.met_smallamount);
        tv_actamount1 = (TextView) findViewById(R.id.tv_actamount1);
        tv_actamount = (TextView) findViewById(R.id.tv_actamount);
        ll_pay = (RelativeLayout) findViewById(R.id.ll_pay);
        tv_payamount1 = (TextView) findViewById(R.id.tv_payamount1);
        tv_payamount = (TextView) findViewById(R.id.tv_payamount);
        iv_remark_dialog_cancer = (ImageView) findViewById(R.id.iv_remark_dialog_cancer);
        et_dialog_remark = (EditText) findViewById(R.id.et_dialog_remark);
        btn_dialog_cancle = (Button) findViewById(R.id.btn_dialog_cancle);
        btn_dialog_confirm.setOnClickListener(this);
        iv_remark_dialog_cancer.setOnClickListener(this);
        btn_dialog_cancle.setOnClickListener(this);
        met_smallamount.setOnClickListener(this);
        ll_pay.setOnClickListener(this);
        ll_order.setOnClickListener(this);
        // Applies the title and balance stored before the views existed.
        setTitleText(mTitleText, balance);
        if (clienttype == 2) {
            tv_actamount1.setText("应付金额");
            tv_payamount1.setText("实付金额");
            tgbtn_ordertext.setText("是否同步付款");
        }
        // Turning the toggle on recomputes the remaining amount from the current entry and shows
        // the row; turning it off only hides the row.
        tgbtn_order.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                order = isChecked;
                if (!order) {
                    ll_orderselect.setVisibility(View.GONE);
                } else {
                    String price_text = met_smallamount.getText().toString();
                    double smallAmount;
                    // Empty or non-numeric text counts as 0, so the row then shows the full
                    // balance. For example, balance 12500 with "2.5" entered gives (12500 - 2500)
                    // / 1000 = 10.0 before formatting.
                    if (!TextUtils.isEmpty(price_text) && ToolString.getInstance().isrealNumber(price_text)) {
                        smallAmount = ToolString.getInstance().number(price_text);
                    } else {
                        smallAmount = 0;
                    }

                    // balance is stored in thousandths, the entered amount in whole units
                    tv_actamount.setText(ToolString.getInstance().formatString((balance - smallAmount * 1000) / 1000));
                    ll_orderselect.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private LinearLayout ll_orderselect;

    private TextView tv_dialog_name;

    private ToggleButton tgbtn_order;

    private EditText et_dialog_remark;
    private TextView tgbtn_ordertext;

    /**
     * Mirrors the toggle state. The listener sets it, and taps on ll_order flip it.
     */
    boolean order = false;

    /**
     * Converts the entered amount to thousandths, rounded to the nearest, e.g. "2.5" gives 2500
     * and "1.2345" gives 1235. Empty or non-numeric text gives 0.
     */
    public long getSmallamount() {
        String price_text = met_smallamount.getText().toString();
        double smallAmount;
        if (!TextUtils.isEmpty(price_text) && ToolString.getInstance().isrealNumber(price_text)) {

            smallAmount = ToolString.getInstance().number(price_text);
        } else {

            smallAmount = 0;
        }
        return Math.round(smallAmount * 1000);
    }

    public TextView getTv_payamount() {
        return tv_payamount;
    }

    public TextView getMet_smallamount() {
        return met_smallamount;
    }

    private AnimationSet mModalInAnim;

    private AnimationSet mModalOutAnim;
    /**
     * Set in onCreate; show() and the dismiss paths rely on it.
     */
    private View mDialogView;

    private boolean mCloseFromCancel;

    public TextView getTv_account() {
        return null;
    }

    public TextView getMet_amount() {
        return null;
    }


    public EditText getEt_dialog_remark() {
        return et_dialog_remark;
    }

    private ImageView iv_remark_dialog_cancer;

    /**
     * 按钮字体
     */
    public DialogUncloseShow setTitleText(String leftText, long balance) {
        this.balance = balance;
        mTitleText = leftText;
        if (null != tv_dialog_name && null != leftText) {
            tv_dialog_name.setText(leftText);
        }
        if (tv_actamount != null) {
            // Shows the balance in whole units, so 12500 becomes 12.5 before formatting. This
            // replaces any remaining amount computed earlier from an entered small amount.
            tv_actamount.setText(ToolString.getInstance().formatString(balance / 1000.0));
        }
        return this;
    }

    public String getTitleText() {
        return mTitleText;
    }

    /**
     * Runs when the pay row ll_pay is tapped; without it that tap closes the dialog.
     */
    private OnCustomDialogClickListener mAmountClickListener;

    public DialogUncloseShow setmAmountClickListener(OnCustomDialogClickListener listener) {
        mAmountClickListener = listener;
        return this;
    }

    /**
     * Both setCancerClickListener and setmCancerClickListener write this field, so the later call
     * wins.
     */
    private OnCustomDialogClickListener mCancerClickListener;

    public DialogUncloseShow setmCancerClickListener(OnCustomDialogClickListener listener) {
        mCancerClickListener = listener;
        return this;
    }

    private OnCustomDialogClickListener mOkClickListener;

    public DialogUncloseShow setmOkClickListener(OnCustomDialogClickListener listener) {
        mOkClickListener = listener;
        return this;
    }

    /**
     * 取消按钮的点击事件
     */
    public DialogUncloseShow setCancerClickListener(OnCustomDialogClickListener listener) {
        mCancerClickListener = listener;
        return this;
    }


    // Called when cancel button pressed

    @Override
    public void cancel() {
        // Back presses, which Dialog routes to cancel(), animate first and then cancel through the
        // superclass.
        dismissWithAnimation(true);
    }

    public void dismissWithAnimation() {
        dismissWithAnimation(false);
    }

    private void dismissWithAnimation(boolean fromCancel) {
        mCloseFromCancel = fromCancel;
        // mDialogView exists only after onCreate, so this must run after the dialog has been
        // shown.
        mDialogView.startAnimation(mModalOutAnim);
    }

    /**
     * Parses the amount currently shown and rounds it to thousandths, so "10.0" gives 10000; text
     * that isrealNumber rejects gives 0. The result reflects whichever of setTitleText, the toggle
     * or the keypad last wrote the field.
     */
    public long actAmount() {
        String price = tv_actamount.getText().toString().trim();
        double amount;
        if (!TextUtils.isEmpty(price) && ToolString.getInstance().isrealNumber(price)) {
            amount = ToolString.getInstance().number(price);
        } else {
            amount = 0;
        }
        return Math.round(amount * 1000);
    }

    @Override
    public void onClick(View v) {

        // For the confirm button, the pay row and the cancel button, a set listener replaces the
        // default animated close.
        if (v.getId() == R.id.btn_dialog_confirm) {
            if (mOkClickListener != null) {

                mOkClickListener.onClick(this);

            } else {

                dismissWithAnimation();
            }
        } else if (R.id.ll_pay == v.getId()) {
            if (mAmountClickListener != null) {
                mAmountClickListener.onClick(this);

            } else {

                dismissWithAnimation();
            }
        } else if (R.id.met_smallamount == v.getId()) {
            // Opens the keypad prefilled with the current entry and with a prompt text.
            final KeyboardViewDialog dialog = new KeyboardViewDialog(getContext(), met_smallamount.getText().toString(), "请输入金额");
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                @Override
                public void onClick(KeyboardViewDialog dialog) {

                    dialog.dismiss();
                    String change = dialog.getText().trim();
                    // Keeps the trimmed entry in met_smallamount so getSmallamount reads the same
                    // value.
                    met_smallamount.setText(change);
                    double smallAmount;
                    if (!TextUtils.isEmpty(change) && ToolString.getInstance().isrealNumber(change)) {

                        smallAmount = ToolString.getInstance().number(change);
                    } else {

                        smallAmount = 0;
                    }

                    // Recomputes the remaining amount the same way as the toggle listener, whether
                    // or not the toggle is on.
                    tv_actamount.setText(ToolString.getInstance().formatString((balance - smallAmount * 1000) / 1000));


                }
            }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                @Override
                public void
                onClick(KeyboardViewDialog dialog) {

                    dialog.dismiss();
                }
            }).setTop(false, false, 1, false);
            dialog.show();

        } else if (R.id.ll_order == v.getId()) {

            // Flipping the flag and passing it to setChecked fires the change listener, which
            // stores the same value in order and shows or hides the result row.
            order = !order;
            tgbtn_order.setChecked(order);
        } else if (R.id.btn_dialog_cancle == v.getId()) {
            if (mCancerClickListener != null) {
                mCancerClickListener.onClick(this);

            } else {

                dismissWithAnimation();
            }

        } else if (v.getId() == R.id.iv_remark_dialog_cancer) {

            // Closes at once through Dialog.dismiss(), without the animation and without calling
            // any listener.
            dismiss();
        }
    }

    /**
     * 点击按钮事件的回调方法
     */
    public interface OnCustomDialogClickListener {
        /**
         * Receives the dialog so the callback can read its values and close it.
         */
        public void onClick(DialogUncloseShow dialog);
    }
}
