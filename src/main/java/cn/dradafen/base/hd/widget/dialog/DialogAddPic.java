/*
 * A bottom-anchored, full-width dialog with take-photo, pick-from-album, optional "more" and
 * cancel buttons. Each button calls its registered listener or, when none is set, closes the
 * dialog with a slide-out animation. Closing goes through dismissWithAnimation, which records
 * whether the close came from cancel and starts the out animation. Only when that animation ends
 * does its listener hide the content and post the real cancel or dismiss of AlertDialog. Callers
 * set the title and listeners with the chained setters, then call show.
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
import android.widget.TextView;

import cn.dradafen.base.utils.OptAnimationLoader;
import cn.dradafen.base.utils.ToolSysEnv;
import cn.dradafen.label.R;

public class DialogAddPic extends AlertDialog implements View.OnClickListener {
    public static final  int NORMAL_TYPE          = 0;

    private View                mDialogView;
    private String mTitleText;
    private TextView       mTitleTextView;
    private AnimationSet                        mModalInAnim;
    private AnimationSet                        mModalOutAnim;
    private Button                              btn_dialog_addpic_takepic;
    private Button                              btn_dialog_addpic_album;
    private Button                              btn_dialog_addpic_cance;
    private Button btn_dialog_addpic_more;
    /**
     * Set by the two-argument constructor after the delegated constructor has run, and read in
     * onCreate.
     */
    private boolean isMore;

    private OnCustomDialogClickListener mTakePicClickListener;
    private OnCustomDialogClickListener mChooseAlbumClickListener;
    private OnCustomDialogClickListener mChooseMoreClickListener;
    private OnCustomDialogClickListener mCancerClickListener;
    /**
     * Set just before the out animation starts and read when it ends, to pick cancel over dismiss.
     */
    private boolean                     mCloseFromCancel;

    public DialogAddPic(Context context) {
        this(context,false);
    }
    public DialogAddPic(Context context,boolean isMore) {
        this(context,NORMAL_TYPE);
        this.isMore = isMore;
    }

    public DialogAddPic(Context context, int alertType) {
        super(context, R.style.custom_dialog);
        setCancelable(true);
        // Back press cancels through the overridden cancel, so it animates, but touches outside
        // the window do nothing.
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
                // Hiding first keeps the content from showing again between the end of the
                // animation and the close.
                mDialogView.setVisibility(View.GONE);
                // The close is posted so it runs after this callback returns. super is used
                // because this class's cancel would start the animation again.
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCloseFromCancel) {
                            DialogAddPic.super.cancel();
                        } else {
                            DialogAddPic.super.dismiss();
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
        super.show();
        mDialogView.setVisibility(View.VISIBLE);
        Window  window = getWindow();
        // Pins the window to the bottom edge at full width.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lay = window.getAttributes();
        lay.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lay);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_pichd);
        // The window's content frame is the view that is animated and hidden on close.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);

        btn_dialog_addpic_takepic = (Button) findViewById(R.id.btn_dialog_addpic_takepic);
        btn_dialog_addpic_album = (Button) findViewById(R.id.btn_dialog_addpic_album);
        btn_dialog_addpic_cance = (Button) findViewById(R.id.btn_dialog_addpic_cance);
        mTitleTextView = (TextView) findViewById(R.id.tv_dialog_addpic_title);
        btn_dialog_addpic_more = (Button) findViewById(R.id.btn_dialog_addpic_more);
        btn_dialog_addpic_more.setVisibility(isMore ? View.VISIBLE : View.GONE);
        btn_dialog_addpic_more.setOnClickListener(this);
        btn_dialog_addpic_takepic.setOnClickListener(this);
        btn_dialog_addpic_album.setOnClickListener(this);
        btn_dialog_addpic_cance.setOnClickListener(this);


        // The take-photo button is hidden when ToolSysEnv.isCarmer reports false for this context.
        if(!ToolSysEnv.isCarmer(getContext())) btn_dialog_addpic_takepic.setVisibility(View.GONE);
        else btn_dialog_addpic_takepic.setVisibility(View.VISIBLE);

        // Applies a title that was set before the views existed.
        setTitleText(mTitleText);
    }


    /**
     * Before onCreate this only stores the title. After onCreate a non-null title, even an empty
     * one, is set as text, while null hides the view. A hidden title view is not made visible
     * again by a later call.
     */
    public DialogAddPic setTitleText(String title) {
        this.mTitleText = title;
        if (mTitleTextView != null && title != null) {
            mTitleTextView.setText(mTitleText);
        } else {
            //隐藏控件并释放该控件所占用的空间
            if (mTitleTextView != null && (mTitleText == null || mTitleText.equals(""))) mTitleTextView.setVisibility(View.GONE);
        }
        return this;
    }

    public String getTitleText() {
        return mTitleText;
    }

    //点击从相册选择按钮回调
    public DialogAddPic setChooseAlbumClickListener(OnCustomDialogClickListener listener) {
        this.mChooseAlbumClickListener = listener;
        return this;
    }
    //点击选择更多图片按钮回调
    public DialogAddPic setChooseMoreClickListener(OnCustomDialogClickListener listener) {
        this.mChooseMoreClickListener = listener;
        return this;
    }
    //点击拍照按钮回调
    public DialogAddPic setTakePicClickListener(OnCustomDialogClickListener listener) {
        this.mTakePicClickListener = listener;
        return this;
    }
//   点击取消按钮回调取消对话框
    public DialogAddPic setCancerClickListener(OnCustomDialogClickListener listener) {
        this.mCancerClickListener = listener;
        return this;
    }

    /**
     * Receives the dialog itself, so the handler decides whether to close it. Once a listener is
     * set, its button no longer closes the dialog on its own.
     */
    public static interface OnCustomDialogClickListener {
        public void onClick(DialogAddPic DialogAddPic);
    }

    /**
     * Overridden so every cancel, back press included, plays the out animation first. The real
     * cancel is made when the animation ends.
     */
    @Override
    public void cancel() {
        dismissWithAnimation(true);
    }

    public void dismissWithAnimation() {
        dismissWithAnimation(false);
    }

    private void dismissWithAnimation(boolean fromCancel) {
        mCloseFromCancel = fromCancel;
        // mDialogView is set in onCreate, so this works only after the dialog has been shown once.
        mDialogView.startAnimation(mModalOutAnim);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_dialog_addpic_album) {//点击从相册选择按钮
            if (mChooseAlbumClickListener != null) {
                mChooseAlbumClickListener.onClick(DialogAddPic.this);
            } else {
                dismissWithAnimation();
            }
        } else if (v.getId() == R.id.btn_dialog_addpic_more) {//点击选择更多图片按钮
            if (mChooseMoreClickListener != null) {
                mChooseMoreClickListener.onClick(DialogAddPic.this);
            } else {
                dismissWithAnimation();
            }

        } else if (v.getId() == R.id.btn_dialog_addpic_takepic) {//点击拍照按钮
            if (mTakePicClickListener != null) {
                mTakePicClickListener.onClick(DialogAddPic.this);
            } else {
                dismissWithAnimation();
            }

        } else if (v.getId() == R.id.btn_dialog_addpic_cance) {//点击取消按钮
            // Without a listener the cancel button uses dismissWithAnimation(false), so it ends in
            // dismiss rather than cancel, and the dialog's cancel listener does not run.
            if (mCancerClickListener != null) {
                mCancerClickListener.onClick(DialogAddPic.this);
            } else {
                dismissWithAnimation();
            }
        }
    }
}
