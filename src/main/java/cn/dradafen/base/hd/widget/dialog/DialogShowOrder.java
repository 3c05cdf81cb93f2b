/*
 * Shows a slide-out dialog that lists the printers saved for the current user, with an optional QR
 * image, two buttons and a close icon. setTitleText reads a JSON string stored under the user name
 * plus "PrintConfigList" and parses it into a printer list. The inner Adapter renders that list,
 * check() toggles entries in place, and getPrinter and getPrinterString read the same list back.
 * setTitleText may be called before show(): while the views are null it only stores the texts, and
 * onCreate, which runs on the first show(), calls it again to fill the views. cancel() and
 * dismissWithAnimation play the slide-out animation and only close the window when it ends.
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
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.dradafen.base.modle.DefaultprinterBean;
import cn.dradafen.base.modle.PrintConfigList;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.OptAnimationLoader;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.widget.recycler.RecycleInScrollView;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DialogShowOrder extends AlertDialog implements View.OnClickListener {
    private Button btn_dialog_cancle;
    private Button btn_dialog_confirm;

    private String mLeftText = "确定";

    private ImageView iv_er;
    /**
     * Controls the QR row: a non-blank value shows it and loads the image into iv_er. dismiss()
     * and dismissWithAnimation() reset it to null, so a later show() hides the row unless a new
     * URL is set.
     */
    private String imageurl;
    private LinearLayout ll_erweima;
    private String phone;
    private PrintConfigList printConfigList;
    private RecycleInScrollView rl_show;
    /**
     * Stays null until setTitleText runs with rl_show present, which means after onCreate. check,
     * getPrinter and getPrinterString all depend on it.
     */
    private Adapter adapter;

    public DialogShowOrder(Context context) {
        this(context, NORMAL_TYPE);
    }

    public static final int NORMAL_TYPE = 0;

    public DialogShowOrder(Context context, int type) {
        super(context, R.style.custom_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        mModalInAnim = (AnimationSet) OptAnimationLoader.getInstance().loadAnimation(getContext(), R.anim.dialogslide_in_bottom);
        mModalOutAnim = (AnimationSet) OptAnimationLoader.getInstance().loadAnimation(getContext(), R.anim.dialogslide_out_bottom);
        // Closing is deferred to the end of the slide-out animation. The content is hidden first
        // so it stays invisible between the animation ending and the window closing, and the real
        // close is posted so it runs after this callback returns.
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
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Calls the superclass methods directly, because the overridden cancel()
                        // would only restart the animation. This path also skips this class's
                        // dismiss(), so it does not clear imageurl.
                        if (mCloseFromCancel) {
                            DialogShowOrder.super.cancel();
                        } else {
                            DialogShowOrder.super.dismiss();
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
        // On the first call super.show() runs onCreate, so the views used below exist from here
        // on.
        super.show();
        if (mDialogView != null) {
            mDialogView.setVisibility(View.VISIBLE);
        }
        // Repeats the QR check from setTitleText, because setTitleText1 can change imageurl
        // without touching the views.
        if (ll_erweima != null) {
            if (imageurl != null && imageurl.trim().length() != 0) {
                ll_erweima.setVisibility(View.VISIBLE);
                ImageShowManager.getInstance().setNormalImageGlide(imageurl, iv_er);
            } else {
                ll_erweima.setVisibility(View.GONE);

            }
        }
        Window dialogWindow = this.getWindow();

        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // Stretches the dialog to the full screen width. The height stays as the layout measures
        // it.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(params);

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cleared after closing so a reused dialog does not show the previous QR image.
        imageurl = null;
    }

    /**
     * 重写dialog的方法，创建dialog
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_orderhd);
        // The content view is both the view that the slide-out animation runs on and the view
        // hidden when that animation ends.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
        btn_dialog_confirm = (Button) findViewById(R.id.btn_dialog_confirm);
        btn_dialog_cancle = (Button) findViewById(R.id.btn_dialog_cancle);
        iv_remark_dialog_cancer = (ImageView) findViewById(R.id.iv_remark_dialog_cancer);
        iv_er = (ImageView) findViewById(R.id.iv_er);
        ll_erweima = (LinearLayout) findViewById(R.id.ll_erweima);
        rl_show = (RecycleInScrollView) findViewById(R.id.rl_show);
        btn_dialog_confirm.setOnClickListener(this);
        btn_dialog_cancle.setOnClickListener(this);
        iv_remark_dialog_cancer.setOnClickListener(this);
        // Reapplies values that were stored before the views existed, and builds the printer list
        // from storage now that rl_show is available.
        setTitleText(imageurl, mLeftText, mRightText);


    }

    private AnimationSet mModalInAnim;

    private AnimationSet mModalOutAnim;

    private View mDialogView;

    private boolean mCloseFromCancel;


    private String mRightText = "取消";

    private ImageView iv_remark_dialog_cancer;


    /**
     * 按钮字体
     */
    public DialogShowOrder setTitleText1(String imageurl, String mLeftText, String mRightText) {
        // Only stores the values, without reloading printers or updating the views. Button texts
        // take effect at the next onCreate; the QR row takes effect at the next show().
        this.imageurl = imageurl;
        this.mLeftText = mLeftText;
        this.mRightText = mRightText;

        return this;
    }

    /**
     * 按钮字体
     */
    public DialogShowOrder setTitleText(String imageurl, String mLeftText, String mRightText) {
        this.imageurl = imageurl;
        this.mLeftText = mLeftText;
        this.mRightText = mRightText;
        phone = ToolFile.getString("sp_user_name");
        String printtype = ToolFile.getString(phone + "PrintConfigList", "");
        printConfigList = ToolGson.getInstance().jsonToBean(printtype, PrintConfigList.class);
        // When parsing yields null, for example when nothing is stored, an empty printer list is
        // used so the adapter never receives a null list.
        if (printConfigList == null) {
            printConfigList = new PrintConfigList();
            ArrayList<DefaultprinterBean> details = new ArrayList<>();
            printConfigList.setPrinters(details);
        }
        if (null != btn_dialog_cancle && null != mRightText) {
            btn_dialog_cancle.setText(mRightText);
        }
        if (null != btn_dialog_confirm && null != mLeftText) {
            btn_dialog_confirm.setText(mLeftText);
        }
        if (rl_show != null) {
            // A new adapter is built on every call, so any selection toggled through check() is
            // replaced by the flags read from storage.
            adapter = new Adapter(R.layout.item_print_dialoghd, printConfigList.getPrinters());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setSmoothScrollbarEnabled(true);
            layoutManager.setAutoMeasureEnabled(true);
            rl_show.setLayoutManager(layoutManager);
            rl_show.setHasFixedSize(true);
            rl_show.setNestedScrollingEnabled(false);
            rl_show.setAdapter(adapter);
        }
        if (ll_erweima != null) {
            if (imageurl != null && imageurl.trim().length() != 0) {
                ll_erweima.setVisibility(View.VISIBLE);
                ImageShowManager.getInstance().setNormalImageGlide(imageurl, iv_er);
            } else {
                ll_erweima.setVisibility(View.GONE);

            }
        }


        return this;
    }


    /**
     * Flips the select flag of the first entry whose id matches, then hands the same list back
     * through setNewData to redraw the rows. For example, with ids 3 and 5, tapping id 5 while its
     * flag is false sets it to true and its row switches to the unselected icon.
     */
    private void check(DefaultprinterBean printerBean) {

        List<DefaultprinterBean> details = adapter.getData();
        int size = details.size();
        for (int i = 0; i < size; i++) {
            DefaultprinterBean print = details.get(i);
            if (print.getId() == printerBean.getId()) {
                details.get(i).select = !print.select;
                break;
            }
        }
        adapter.setNewData(details);
    }


    /**
     * Returns the entries whose select flag is false, which are exactly the ones convert draws
     * with icon_checked. With flags [false, true, false], the first and third entries are
     * returned. The dialog must have been shown first so that adapter exists.
     */
    public List<DefaultprinterBean> getPrinter() {

        List<DefaultprinterBean> details = adapter.getData();
        List<DefaultprinterBean> detailsselect = new ArrayList<>();
        int size = details.size();
        for (int i = 0; i < size; i++) {
            DefaultprinterBean print = details.get(i);
            if (!print.select) {
                detailsselect.add(print);

            }
        }

        return detailsselect;
    }

    /**
     * Uses the same filter as getPrinter but returns each entry's id as a string, so id 7 becomes
     * "7".
     */
    public List<String> getPrinterString() {

        List<DefaultprinterBean> details = adapter.getData();
        List<String> detailsselect = new ArrayList<>();
        int size = details.size();
        for (int i = 0; i < size; i++) {
            DefaultprinterBean print = details.get(i);
            if (!print.select) {
                detailsselect.add("" + print.getId());

            }
        }

        return detailsselect;
    }

    /**
     * 确定按钮的点击事件
     */
    private OnCustomDialogClickListener mConfirmClickListener;

    /**
     * When a listener is set it replaces the default close for the confirm button, so the listener
     * must close the dialog itself.
     */
    public DialogShowOrder setConfirmClickListener(OnCustomDialogClickListener listener) {
        mConfirmClickListener = listener;
        return this;
    }

    private OnCustomDialogClickListener mCancerClickListener;

    public DialogShowOrder setCancerClickListener(OnCustomDialogClickListener listener) {
        mCancerClickListener = listener;
        return this;
    }

    private OnCustomDialogClickListener mCancerImageClickListener;

    public DialogShowOrder setmCancerImageClickListener(OnCustomDialogClickListener listener) {
        mCancerImageClickListener = listener;
        return this;
    }

    // Called when cancel button pressed

    @Override
    public void cancel() {
        // Back presses, which Dialog routes to cancel(), play the slide-out animation and then
        // cancel through the superclass once it ends.
        dismissWithAnimation(true);
    }

    public void dismissWithAnimation() {
        dismissWithAnimation(false);
        // Cleared here because the close that follows the animation goes through super.dismiss()
        // and never reaches this class's dismiss().
        imageurl = null;
    }

    private void dismissWithAnimation(boolean fromCancel) {
        mCloseFromCancel = fromCancel;
        // mDialogView is only set in onCreate, so this must be called after the dialog has been
        // shown.
        mDialogView.startAnimation(mModalOutAnim);
    }

    @Override
    public void onClick(View v) {
        // Each of the three views runs its own listener if one is set; otherwise it closes the
        // dialog with the slide-out animation.
        if (v.getId() == R.id.btn_dialog_confirm) {
            if (mConfirmClickListener != null) {
                mConfirmClickListener.onClick(this);
            } else {
                dismissWithAnimation();
            }
        } else if (v.getId() == R.id.btn_dialog_cancle) {
            if (mCancerClickListener != null) {
                mCancerClickListener.onClick(this);
            } else {

                dismissWithAnimation();
            }

        } else if (v.getId() == R.id.iv_remark_dialog_cancer) {
            if (mCancerImageClickListener != null) {
                mCancerImageClickListener.onClick(this);
            } else {

                dismissWithAnimation();
            }

        }
    }

    /**
     * 点击按钮事件的回调方法
     */
    public interface OnCustomDialogClickListener {
        public void onClick(DialogShowOrder dialog);
    }

    private class Adapter extends BaseQuickAdapter<DefaultprinterBean, BaseViewHolder> {

        public Adapter(int layoutResId, List<DefaultprinterBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DefaultprinterBean item) {
            // Skips binding for a null item or holder.
            if (item == null || helper == null) {
                return;
            }

            ImageView iv_check = (ImageView) helper.itemView.findViewById(R.id.iv_check);
            // A false select flag draws the checked icon, matching what getPrinter returns.
            if (!item.select) {
                iv_check.setImageResource(R.drawable.icon_checked);
            } else {
                iv_check.setImageResource(R.drawable.iconyuanweixuanzhong);
            }
            helper.setText(R.id.tv_show, "" + item.getPrinterinfo().getPrintername());
            helper.setOnClickListener(R.id.rl_item, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bound item is captured here, and check() finds it by id in the adapter's
                    // current list.
                    check(item);

                }
            });


        }

        @Override
        public long getItemId(int position) {
            // Row ids are simply the row positions.
            return position;
        }
    }
}
