/*
 * Animated dialog for editing a printer's connection settings, which are held in a
 * DefaultprinterBean and changed in place. onCreate binds the views, then calls setEdit to fill
 * the text field and hint from the bean's connect type. It then calls showView, which shows either
 * the network and Bluetooth toggle group or the tv_searchip action. The two check boxes rewrite
 * printconfigtype and the bean's connect type. Save writes the typed text into the bean's IP
 * address or device address before passing the dialog to the caller's listener. Closing plays an
 * out-animation, and the real cancel or dismiss runs only when that animation ends.
 */
package cn.dradafen.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradafen.base.modle.DefaultprinterBean;
import cn.dradafen.base.utils.OptAnimationLoader;
import cn.dradafen.label.R;

public class PrintListDialog extends Dialog implements View.OnClickListener {
    public static final int NORMAL_TYPE = 0;
    private Context context;
    private View mDialogView;
    private TextView tv_save, tv_search, tv_searchip;
    /**
     * Caller callbacks for save, search and tv_searchip. When a callback is null, its button
     * simply closes the dialog with animation.
     */
    private OnPrintListDialogClickListener mSaveClickRemarkListener, mSearchClickRemarkListener, mIPListener;
    private EditText et_dialog_remark;
    /**
     * Printer settings edited in place. When this is null, setEdit leaves the fields untouched and
     * save skips writing to the bean.
     */
    private DefaultprinterBean defaultprinterBean = null;
    private LinearLayout ll_net, ll_bluetooth, ll_all;
    private CheckBox ll_netprint, ll_blprint;
    /**
     * Connect type code that decides which views show. It starts at 1 and is overwritten from the
     * bean in setEdit or by the check boxes.
     */
    private int printconfigtype = 1;
    private TextView tv_bluetooth;

    public PrintListDialog setmIPListener(OnPrintListDialogClickListener mIPListener) {
        this.mIPListener = mIPListener;
        return this;
    }

    public PrintListDialog setSaveClickRemarkListener(OnPrintListDialogClickListener mSaveClickRemarkListener) {
        this.mSaveClickRemarkListener = mSaveClickRemarkListener;
        return this;
    }

    public PrintListDialog setSearchClickRemarkListener(OnPrintListDialogClickListener mSearchClickRemarkListener) {
        this.mSearchClickRemarkListener = mSearchClickRemarkListener;
        return this;
    }

    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;
    /**
     * Set by dismissWithAnimation so the end-of-animation callback knows whether to call the base
     * cancel or the base dismiss.
     */
    private boolean mCloseFromCancel;

    /**
     * Loads both fade animations up front. The back key can cancel the dialog, but a touch outside
     * it does not close it.
     */
    public PrintListDialog(Context context, int type) {
        super(context, R.style.custom_dialog);

        setCancelable(true);
        setCanceledOnTouchOutside(false);
        mModalInAnim = (AnimationSet) OptAnimationLoader.getInstance().loadAnimation(getContext(), R.anim.dialogfade_in_center);
        mModalOutAnim = (AnimationSet) OptAnimationLoader.getInstance().loadAnimation(getContext(), R.anim.dialogfade_out_center);

        // When the out-animation ends, the content is hidden so it stays invisible, and the base
        // close is posted to run after this callback returns. Calling super.cancel rather than
        // cancel avoids re-entering the override, which would start the animation again.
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
                        if (mCloseFromCancel) {
                            PrintListDialog.super.cancel();
                        } else {
                            PrintListDialog.super.dismiss();
                        }
                    }
                });
            }
        });
    }

    /**
     * The bean must be stored before the first show(), because onCreate reads it through setEdit.
     */
    public PrintListDialog(Context context, DefaultprinterBean defaultprinterBean) {
        this(context, NORMAL_TYPE);
        this.defaultprinterBean = defaultprinterBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_print_new);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The window's content frame is the view that both animations run on.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
        ll_net = (LinearLayout) findViewById(R.id.ll_net);
        ll_bluetooth = (LinearLayout) findViewById(R.id.ll_bluetooth);
        ll_netprint = (CheckBox) findViewById(R.id.ll_netprint);
        ll_blprint = (CheckBox) findViewById(R.id.ll_blprint);
        ll_all = (LinearLayout) findViewById(R.id.ll_all);
        et_dialog_remark = (EditText) findViewById(R.id.et_dialog_remark);
        tv_bluetooth = (TextView) findViewById(R.id.tv_bluetooth);
        tv_search = (TextView) findViewById(R.id.tv_search);
        tv_save = (TextView) findViewById(R.id.tv_save);
        tv_searchip = (TextView) findViewById(R.id.tv_searchip);
        tv_searchip.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        ll_blprint.setOnClickListener(this);
        ll_netprint.setOnClickListener(this);
        // setEdit must run before showView, because it loads printconfigtype from the bean and
        // showView reads that value.
        setEdit();
        showView();
    }

    /**
     * Copies the bean's connect type into printconfigtype and fills the edit field for that type.
     * Types 1 and 4 load the IP address and types 3 and 5 load the device address, each with its
     * own hint and the cursor placed at the end. Type 2 shows the Bluetooth row. Any other type
     * changes only printconfigtype. getPrintconnect() must return non-null.
     */
    private void setEdit() {
        if (defaultprinterBean != null) {
            printconfigtype = defaultprinterBean.getPrintconnect().getConnecttype();
            if (printconfigtype == 1) {
                if (et_dialog_remark != null) {
                    et_dialog_remark.setHint("请输入ip地址");
                    et_dialog_remark.setInputType(InputType.TYPE_CLASS_TEXT);
                    et_dialog_remark.setText(defaultprinterBean.getPrintconnect().getIpaddress());
                    et_dialog_remark.setSelection(et_dialog_remark.getText().toString().length());
                }
            } else if (printconfigtype == 2) {
                // The name label is set only when both the printer name and the device id are
                // non-empty. Otherwise it keeps whatever text it already had.
                if (tv_bluetooth != null && defaultprinterBean.getPrintconnect().getAndroidprintername() != null && defaultprinterBean.getPrintconnect().getAndroidprintername().length() != 0 && defaultprinterBean.getPrintconnect().getDeviceid() != null && defaultprinterBean.getPrintconnect().getDeviceid().length() != 0)
                    tv_bluetooth.setText("名称" + defaultprinterBean.getPrintconnect().getAndroidprintername());
                ll_bluetooth.setVisibility(View.VISIBLE);
            } else if (printconfigtype == 3) {
                ll_bluetooth.setVisibility(View.GONE);
                et_dialog_remark.setHint("请扫打印机底部二维码");
                et_dialog_remark.setInputType(InputType.TYPE_CLASS_TEXT);
                String deviceaddress = defaultprinterBean.getPrintconnect().getDeviceaddress();
                // A null device address is shown as empty text, so the following setSelection
                // places the cursor at 0.
                et_dialog_remark.setText(deviceaddress == null ? "" : deviceaddress);
                et_dialog_remark.setSelection(et_dialog_remark.getText().toString().length());
            } else if (printconfigtype == 4) {
                ll_bluetooth.setVisibility(View.GONE);
                et_dialog_remark.setHint("请输入远程打印地址");
                et_dialog_remark.setInputType(InputType.TYPE_CLASS_TEXT);
                String ipaddress = defaultprinterBean.getPrintconnect().getIpaddress();
                et_dialog_remark.setText(ipaddress == null ? "" : ipaddress);
                et_dialog_remark.setSelection(et_dialog_remark.getText().toString().length());
            } else if (printconfigtype == 5) {
                ll_bluetooth.setVisibility(View.GONE);
                et_dialog_remark.setHint("请扫盒子二维码");
                et_dialog_remark.setInputType(InputType.TYPE_CLASS_TEXT);
                String deviceaddress = defaultprinterBean.getPrintconnect().getDeviceaddress();
                et_dialog_remark.setText(deviceaddress == null ? "" : deviceaddress);
                et_dialog_remark.setSelection(et_dialog_remark.getText().toString().length());
            }
        }
    }

    /**
     * Each start makes the content visible again, undoing the GONE left by a previous animated
     * close, then plays the in-animation.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mDialogView.setVisibility(View.VISIBLE);
        mDialogView.startAnimation(mModalInAnim);
    }

    public EditText getEt_dialog_remark() {
        return et_dialog_remark;
    }

    public DefaultprinterBean getDefaultprinterBean() {
        return defaultprinterBean;
    }

    /**
     * Replaces the edited bean and reloads the edit fields from it. showView is not called, so
     * ll_all and tv_searchip keep their current visibility.
     */
    public void setDefaultprinterBean(DefaultprinterBean defaultprinterBean) {
        this.defaultprinterBean = defaultprinterBean;
        setEdit();
    }

    @Override
    public void cancel() {
        dismissWithAnimation(true);
    }

    public void dismissWithAnimation() {
        dismissWithAnimation(false);
    }

    /**
     * Only the flag is set and the animation started here. The actual close happens in the
     * out-animation's listener.
     */
    private void dismissWithAnimation(boolean fromCancel) {
        mCloseFromCancel = fromCancel;
        mDialogView.startAnimation(mModalOutAnim);
    }

    /**
     * A touch that no view inside the dialog consumed hides the soft keyboard from whichever view
     * holds focus, then falls through to the default handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            mInputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Types 1 and 2 show the toggle group with exactly one box checked and its matching panel
     * visible. For example, type 2 hides ll_net, shows ll_bluetooth and checks only ll_blprint.
     * Any other type hides the group and shows tv_searchip instead.
     */
    private void showView() {
        //printconfigtype: 1|网络,2|蓝牙,3扫打印机二维码,4远程打印,5盒子打印
        if (printconfigtype == 1 || printconfigtype == 2) {
            tv_searchip.setVisibility(View.GONE);
            ll_all.setVisibility(View.VISIBLE);
            boolean isNet = printconfigtype == 1;
            ll_net.setVisibility(isNet ? View.VISIBLE : View.GONE);
            ll_bluetooth.setVisibility(isNet ? View.GONE : View.VISIBLE);
            ll_blprint.setChecked(!isNet);
            ll_netprint.setChecked(isNet);
        } else {
            ll_all.setVisibility(View.GONE);
            tv_searchip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The check boxes switch the type both locally and in the bean, then redraw. They do not call
     * setEdit, so the text field keeps its current content.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_netprint:
                printconfigtype = 1;
                if (defaultprinterBean != null)
                    defaultprinterBean.getPrintconnect().setConnecttype(printconfigtype);
                showView();
                break;
            case R.id.ll_blprint:
                printconfigtype = 2;
                if (defaultprinterBean != null)
                    defaultprinterBean.getPrintconnect().setConnecttype(printconfigtype);
                showView();
                break;
            case R.id.tv_search:
                if (mSearchClickRemarkListener != null) {
                    mSearchClickRemarkListener.onClick(this);
                } else {
                    dismissWithAnimation();
                }
                break;
            case R.id.tv_save:
                // Save copies the typed text into the bean before the listener runs, so the
                // listener sees the edited value.
                if (mSaveClickRemarkListener != null) {
                    if (defaultprinterBean != null) {
                        int connecttype = defaultprinterBean.getPrintconnect().getConnecttype();
                        // Types 1 and 4 store the text as the IP address. Any other type, for
                        // example 2 or 3, stores it as the device address.
                        if (connecttype == 1 || connecttype == 4)
                            defaultprinterBean.getPrintconnect().setIpaddress(getEt_dialog_remark().getText().toString());
                        else
                            defaultprinterBean.getPrintconnect().setDeviceaddress(getEt_dialog_remark().getText().toString());
                    }
                    mSaveClickRemarkListener.onClick(this);
                } else {
                    dismissWithAnimation();
                }
                break;
            case R.id.tv_searchip:
                if (mIPListener != null) {
                    mIPListener.onClick(this);
                } else {
                    dismissWithAnimation();
                }
                break;
        }
    }

    /**
     * Callback that receives this dialog so the caller can read its fields and decide how to close
     * it.
     */
    public interface OnPrintListDialogClickListener {
        void onClick(PrintListDialog dialog);
    }
}
