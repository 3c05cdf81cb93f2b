package cn.dradafen.base.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.label.R;

/**
 * Toasts shown through the application context, so they outlive the screen that asked.
 */
public class ToolAlert {

    public static Toast showShortToast(String msg) {
        Toast toast = Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }

    /**
     * A short toast in the middle of the screen (over a scanner preview).
     */
    public static Toast showShortToast2(String msg) {
        Toast toast = Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return toast;
    }

    public static Toast showLengthToast(String msg) {
        Toast toast = Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_LONG);
        toast.show();
        return toast;
    }

    public static void toastShort(String msg) {
        showShortToast(msg);
    }

    /**
     * A long toast in the toast_regist layout, in the middle of the screen.
     */
    public static void showRegistToast(Activity activity, String msg) {
        View view = activity.getLayoutInflater().inflate(R.layout.toast_regist, null);
        ((TextView) view.findViewById(R.id.tv_show)).setText(msg);
        Toast toast = new Toast(activity.getApplicationContext());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
