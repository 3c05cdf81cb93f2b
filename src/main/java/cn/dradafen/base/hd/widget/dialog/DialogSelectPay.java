/*
 * A centered, full-width payment dialog. It shows a price and lets the user pick one of two
 * payment options by tapping their check icons. On confirm it hands the chosen option's code to
 * the confirm listener. setTitleText stores the price text, which onCreate writes into the price
 * label after a ￥ sign. Closing uses the same slide-out path as the other dialogs, except where
 * dismiss is called directly.
 */
package cn.dradafen.base.hd.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dradafen.base.modle.PstypeInfo;
import cn.dradafen.base.utils.OptAnimationLoader;
import cn.dradafen.label.R;

public class DialogSelectPay extends AlertDialog implements View.OnClickListener {
    public static final  int    NORMAL_TYPE          = 0;

    private   View                mDialogView;
    private Button                              btn_dialog_confirm;
    private ImageView iv_check_wx,iv_check_zfb;
    private TextView                            tv_price;

    private   OnCustomDialogClickListener       mConfirmClickListener;
    private   boolean                     mCloseFromCancel;
    /**
     * Price text shown after ￥. It starts empty, so the label reads just ￥ unless set before the
     * first show.
     */
    String text = "";
    private ImageView iv_close;

    public DialogSelectPay(Context context) {
        this(context,NORMAL_TYPE);
    }

    public DialogSelectPay(Context context, int alertType) {
        super(context, R.style.custom_dialog);
        setCancelable(true);
        // Back press cancels through the overridden cancel, so it animates, but touches outside do
        // nothing.
        setCanceledOnTouchOutside(false);


        OptAnimationLoader loader = OptAnimationLoader.getInstance();
        mModalInAnim = (AnimationSet) loader.loadAnimation(getContext(), R.anim.dialogslide_in_bottom);
        mModalOutAnim = (AnimationSet) loader.loadAnimation(getContext(), R.anim.dialogslide_out_bottom);

        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mDialogView.setVisibility(View.GONE);
                // Posted so the close runs after the animation callback. super avoids the
                // overridden cancel, which would animate again.
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCloseFromCancel) {
                            DialogSelectPay.super.cancel();
                        } else {
                            DialogSelectPay.super.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }



    @Override
    public void show() {
        // On the first show this runs onCreate, which sets mDialogView.
        super.show();
        mDialogView.setVisibility(View.VISIBLE);
        Window  window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lay = window.getAttributes();
        lay.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lay);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_payhd);
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);

        btn_dialog_confirm = (Button) findViewById(R.id.btn_dialog_confirm);
        tv_price = (TextView) findViewById(R.id.tv_price);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_check_zfb = (ImageView) findViewById(R.id.iv_check_zfb);
        iv_check_wx = (ImageView) findViewById(R.id.iv_check_wx);
        btn_dialog_confirm.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        iv_check_wx.setOnClickListener(this);
        iv_check_zfb.setOnClickListener(this);
        // The price is read only here, once per dialog creation, so setTitleText after the first
        // show does not change the label.
        if(tv_price != null) tv_price.setText("￥" + text);
    }
    /**
     * Code passed to the confirm listener: 7 after the wx icon was tapped, 6 after the zfb icon.
     * It starts at 7, the same as the wx option.
     */
    private int paysource = 7;
    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;

    public DialogSelectPay setTitleText(String text) {
        this.text = text;
        return this;
    }

    /**
     * Shows the price of a service package: its price in fen times the quantity, in yuan.
     */
    public DialogSelectPay setTitleText(PstypeInfo info) {
        // Example: price 1990 and quantity 2 give 3980 / 100.0 = 39.8, shown as ￥39.8. A double
        // always prints with a decimal, so 1000 becomes "10.0".
        return setTitleText(String.valueOf(info.getPrice() * info.quantity / 100.0));
    }

    public DialogSelectPay setConfirmClickListener(OnCustomDialogClickListener listener) {
        this.mConfirmClickListener = listener;
        return this;
    }

    public static interface OnCustomDialogClickListener {
        /**
         * paysource is the option chosen at the moment of confirm. A set listener has to close the
         * dialog itself, since confirm then does not close it.
         */
        public void onClick(DialogSelectPay DialogSelectPay, int paysource);
    }

    @Override
    public void cancel() {
        // Overridden so back press also animates out before the real cancel.
        dismissWithAnimation(true);
    }

    public void dismissWithAnimation() {
        dismissWithAnimation(false);
    }


    private void dismissWithAnimation(boolean fromCancel) {
        mCloseFromCancel = fromCancel;
        mDialogView.startAnimation(mModalOutAnim);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_dialog_confirm) {//点击确认按钮
            if (mConfirmClickListener != null) {
                mConfirmClickListener.onClick(DialogSelectPay.this, paysource);
            } else {
                dismissWithAnimation();
            }
        } else if (v.getId() == R.id.iv_close) {//点击关闭按钮
            // With a listener set, the close icon dismisses at once with no animation; without one
            // it animates out. Neither path runs the cancel listener.
            if (mConfirmClickListener != null) {
                dismiss();
            } else {
                dismissWithAnimation();
            }

        }else if (v.getId() == R.id.iv_check_zfb) {//选择支付宝支付
            // Each option tap swaps both check images, so only the chosen option shows as checked.
            paysource = 6;
            iv_check_zfb.setImageResource(R.drawable.icon_checked);
            iv_check_wx.setImageResource(R.drawable.iconyuanweixuanzhong);
        } else if (v.getId() == R.id.iv_check_wx) {//选择微信支付
            paysource = 7;
            iv_check_zfb.setImageResource(R.drawable.iconyuanweixuanzhong);
            iv_check_wx.setImageResource(R.drawable.icon_checked);
        }
    }
}
