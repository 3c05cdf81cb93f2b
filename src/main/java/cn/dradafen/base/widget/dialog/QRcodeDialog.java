/*
 * Centred, content-sized dialog with two close controls and an animated exit. The constructor
 * loads the fade animations and makes the end of the out-animation perform the real cancel or
 * dismiss. onCreate inflates the layout and routes tv_close and ic_close to onClick, which either
 * passes the dialog to the matching caller listener or closes it with animation. Cancelling also
 * animates first, including a touch outside the dialog.
 */
package cn.dradafen.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.TextView;

import cn.dradafen.base.utils.OptAnimationLoader;
import cn.dradafen.label.R;

public class QRcodeDialog extends Dialog implements View.OnClickListener {
    public static final int NORMAL_TYPE = 0;
    Context context;
    private View mDialogView;

    private TextView tv_close;
    private boolean  isselectall=true;
    private String mTitleText,hint="";
    String content="";
    private OnCustomDialogClickListener mCancleListener,mOkClickListener;

    public QRcodeDialog setmCancleListener(OnCustomDialogClickListener mCancleListener) {
        this.mCancleListener = mCancleListener;
        return this;
    }

    public QRcodeDialog setOkClickListener(OnCustomDialogClickListener mOkClickListener) {
        this.mOkClickListener = mOkClickListener;
        return this;
    }

    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;
    /**
     * Decides between the base cancel and the base dismiss once the out-animation ends.
     */
    private boolean mCloseFromCancel;

    public QRcodeDialog(Context context, int type) {
        super(context, R.style.custom_dialog);

        setCancelable(true);
        // An outside touch goes through the overridden cancel, so it also animates out rather than
        // closing at once.
        setCanceledOnTouchOutside(true);
        mModalInAnim = (AnimationSet) OptAnimationLoader.getInstance().loadAnimation(getContext(), R.anim.dialogfade_in_center);
        mModalOutAnim = (AnimationSet) OptAnimationLoader.getInstance().loadAnimation(getContext(), R.anim.dialogfade_out_center);

        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mDialogView.setVisibility(View.GONE);
                // The close is posted so it runs after this callback returns. super.cancel is used
                // so the overridden cancel does not restart the animation.
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCloseFromCancel) {
                            QRcodeDialog.super.cancel();
                        } else {
                            QRcodeDialog.super.dismiss();
                        }
                    }
                });
            }
        });
    }
    /**
     * Stores the context, with the type fixed to NORMAL_TYPE.
     */
    public QRcodeDialog(Context context) {
        this(context, NORMAL_TYPE);
        this.context=context;
    }


    /**
     * The base show creates the window and runs onCreate first, which is what sets mDialogView
     * before it is used here. Making the content visible undoes the GONE left by a previous
     * animated close. The window is then centred and sized to wrap its content. No in-animation is
     * started.
     */
    @Override
    public void show() {
        super.show();
        mDialogView.setVisibility(View.VISIBLE);
        Window window=getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams=window.getAttributes();
        layoutParams.width=WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height=WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_view);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
        tv_close = (TextView) findViewById(R.id.tv_close);
        tv_close.setOnClickListener(this);
        findViewById(R.id.ic_close).setOnClickListener(this);
    }
    @Override
    public void cancel() {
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
    public void onClick(View view) {
        // tv_close goes to the ok listener and ic_close goes to the cancel listener. With no
        // listener, either control closes the dialog with animation. Any other view closes it at
        // once without animation.
        if (view.getId() == R.id.tv_close) {
            if (mOkClickListener != null) {
                mOkClickListener.onClick(this);
            } else {
                dismissWithAnimation();
            }
        } else if (view.getId() == R.id.ic_close) {
            if (mCancleListener != null) {
                mCancleListener.onClick(this);
            } else {
                dismissWithAnimation();
            }
        } else {
            dismiss();
        }
    }
    /**
     * A plain dismiss stays immediate. Only cancel and dismissWithAnimation run the out-animation.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Callback that receives this dialog so the caller decides whether and how to close it.
     */
    public interface OnCustomDialogClickListener {
        void onClick(QRcodeDialog dialog);
    }
}
