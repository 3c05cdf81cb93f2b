/*
 * Singleton helper that hides the soft keyboard for the view that currently has focus in an
 * activity or in a dialog. It asks InputMethodManager to hide the input only when the manager is
 * active and a focused view with a window token exists. Otherwise the call does nothing.
 */
package cn.dradafen.base.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import cn.dradafen.base.base.BaseActivity;

public class ToolSoft {
    private static ToolSoft mInstance;

    private ToolSoft() {

    }

    /**
     * Created on first use and then reused.
     */
    public static ToolSoft getInstance() {
        if (mInstance == null) {
            mInstance = new ToolSoft();
        }
        return mInstance;
    }


    /**
     * 隐藏系统键盘
     *
     * @param activity 传入所需隐藏键盘的activity
     */
    public void hideKeyboard(BaseActivity activity) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Each check must pass in order: an active input method, a focused view, and that view's
        // window token. If any one fails, nothing happens.
        if (imm.isActive()) {
            if (activity.getCurrentFocus() != null) {
                if (activity.getCurrentFocus().getWindowToken() != null) {
                    // HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED.
                    imm.hideSoftInputFromWindow(activity
                            .getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    /**
     * 隐藏系统键盘
     *
     * @param dialog 传入所需隐藏键盘的Dialog
     */
    public void hideKeyboard(BaseActivity activity, Dialog dialog) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            // Both the activity and the dialog need a focused view, but the keyboard is hidden
            // through the dialog's focused view token.
            if (activity.getCurrentFocus() != null && dialog.getCurrentFocus() != null) {
                if (activity.getCurrentFocus().getWindowToken() != null) {
                    // Flag 0 hides the keyboard however it was shown.
                    imm.hideSoftInputFromWindow(dialog
                            .getCurrentFocus().getWindowToken(), 0);
                }
            }
        }
    }


}
