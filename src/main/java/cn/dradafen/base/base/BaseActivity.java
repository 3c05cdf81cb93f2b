/*
 * Base activity that every screen extends to get a shared setup and teardown. onCreate reads the
 * logged-in user key from ToolFile and uses it as a prefix for per-user settings. It then inflates
 * the subclass layout, binds views, registers with the application's task list and calls the
 * IBaseActivity hooks in a fixed order; onDestroy undoes this. Touch dispatch drops taps that come
 * too close together. Two reusable progress dialogs are kept as fields and closed on destroy.
 */
package cn.dradafen.base.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import cn.dradafen.base.act.main.MainActivity;
import cn.dradafen.base.act.order.InInventoryPayActivity;
import cn.dradafen.base.act.order.SaleOrderActivity;
import cn.dradafen.base.act.template.TemplateInfoActivity;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.hd.order.SharePicActivity;
import cn.dradafen.base.hd.widget.popmenu.MyToast;
import cn.dradafen.base.utils.AutoUtils;
import cn.dradafen.base.utils.ToolDownApk;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolPermisstionsUtils;
import cn.dradafen.base.widget.dialog.CircleDialog;
import cn.dradafen.label.R;

import java.lang.ref.WeakReference;

import me.jessyan.autosize.AutoSizeCompat;

public abstract class BaseActivity extends AppCompatActivity implements IBaseActivity {
    public LayoutInflater mInflater;
    public FragmentManager fm;
    private View mContextView = null;

    public String phone;
    public String api2;
    public boolean ispay;
    public ToolPermisstionsUtils permisstionsUtils;
    public int totalcount;

    /**
     * 应用实例
     */
    private MyApplication mApplication = null;
    /**
     * 上下文
     */
    private WeakReference<Activity> context = null;

    /**
     * 当前Context菜单
     */
    private int menuResId = 0;

    private boolean flag = false;
    private ToolDownApk toolDownApk;


    @Override
    public Resources getResources() {
        // SharePicActivity keeps the system density; every other screen is rescaled to a 375-wide
        // design each time resources are requested.
        if (this instanceof SharePicActivity) {

        } else {
            String phone = ToolFile.getString("sp_user_name");
            int statusBarMode = 0;
            // With an empty user key the per-user lookup is skipped and the mode stays 0.
            if (!phone.equals("")) {
                statusBarMode = ToolFile.getInt(phone + "hb", 0);
            }
            // The third argument picks width-based scaling when the stored mode is 0 and
            // height-based scaling otherwise.
            AutoSizeCompat.autoConvertDensity(super.getResources(), 375, statusBarMode == 0);
        }
        return super.getResources();
    }

    public int x = 0;
    public int y = 0;
    /**
     * Stores the raw screen coordinates of every touch into x and y for later use. It returns
     * false so the view still handles the event itself.
     */
    public View.OnTouchListener l = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            x = (int) event.getRawX();
            y = (int) event.getRawY();
            return false;
        }
    };

    /**
     * 创建伪造的状态栏view
     *
     * @param activity
     * @param color
     * @return
     */
    public static View createStatusView(Activity activity, int color) {
        // 获得状态栏高度
        int resourceId = activity.getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        // The height comes from the system "status_bar_height" dimension, read through the
        // activity's resources.
        int statusBarHeight = activity.getResources().getDimensionPixelSize(
                resourceId);

        // 绘制一个和状态栏一样高的矩形
        View statusView = new View(activity);
        // Full width at exactly the status-bar height, so the view covers only the status-bar
        // strip.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        statusView.setLayoutParams(params);
        statusView.setBackgroundColor(color);
        return statusView;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Same lookup as createStatusView, without building a view.
     */
    private int getstatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        return activity.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * Only on API 19 and up: the status bar becomes translucent and a fully transparent
     * status-bar-sized view is added to the decor view. fitsSystemWindows is set so the content is
     * padded below the status bar.
     */
    public void setFitsSystemWindows() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 透明状态栏
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 创建一个假的状态栏
            View statusView = createStatusView(this,
                    Color.parseColor("#00000000"));
            // 获取父布局
            ViewGroup mContentView = (ViewGroup) getWindow().getDecorView();
            // 添加假的状态栏
            mContentView.addView(statusView);
            // 设置父布局的参数
            mContentView.setFitsSystemWindows(true);
        }
    }

    /**
     * True only for the main, sale-order and inventory-payment screens.
     */
    private boolean isact() {
        if (this instanceof MainActivity) {
            return true;
        } else if (this instanceof SaleOrderActivity) {
            return true;
        } else if (this instanceof InInventoryPayActivity) {
            return true;
        }
        return false;
    }

    /*设置全屏*/
    public void setStatusBarTranslucent(Activity activity) {
        Window window = activity.getWindow();
        // Despite the method name, this sets FLAG_FULLSCREEN, which hides the status bar.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Per-user display mode read in onCreate, where 1 switches to full screen. getResources reads
     * its own copy.
     */
    private int statusBarMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The user key prefixes the per-user keys: for key "abc" the mode is read from "abchb",
        // the API from "abcapi" and the pay flag from "abcispay".
        phone = ToolFile.getString("sp_user_name");
        statusBarMode = ToolFile.getInt(phone + "hb", 0);
        Log.e("--------", statusBarMode + "=====");

        // Window flags are applied here, before the content view is set.
        if (statusBarMode == 1) {
            setStatusBarTranslucent(this);
        }
        // Subclass hook that runs before the layout is inflated; it is empty here.
        cangesp();
        Log.e("--------", "onCreate=====" + this);
        // Inflated with no parent, so the layout_ attributes on the XML root are not applied.
        mContextView = LayoutInflater.from(this).inflate(bindLayout(), null);
        super.setContentView(mContextView);
        // Subclass hook that runs right after the content view is attached; it is empty here.
        keyboard();
        mApplication = MyApplication.getInstance();
        // On both template info screens, the flag turns off the fast double-tap filter in
        // dispatchTouchEvent.
        if (this instanceof TemplateInfoActivity || this instanceof cn.dradafen.base.hd.lblabel.TemplateInfoActivity) {
            flag = true;
        }
        // A weak reference, so the application's task list does not keep the activity from being
        // collected.
        context = new WeakReference<>(this);
        // Falls back to the API value stored for this user when the application has none.
        api2 = mApplication.getAPI2();
        if (api2 == null) {
            api2 = ToolFile.getString(phone + "api");

        }
        ispay = ToolFile.getBoolean(phone + "ispay", false);
        permisstionsUtils = mApplication.getPermisstionsUtils();
        if (permisstionsUtils == null) {
            permisstionsUtils = ToolPermisstionsUtils.getInstance();

        }
        // Paired with removeTask in onDestroy.
        mApplication.pushTask(context);
        // Binding comes after setContentView so the bound view fields exist when initView runs.
        ButterKnife.bind(this);

        fm = getSupportFragmentManager();
        // Hook order: initView, then setMenuResId, then doBusiness.
        initView(mContextView, savedInstanceState);
        menuResId = setMenuResId();
        doBusiness();
        Intent mIntent = getIntent();
        if (mIntent != null) {
            String msg = mIntent.getStringExtra("msg");
            // A non-blank "msg" extra is shown as an animated toast with duration argument 10000.
            if (msg != null && msg.trim().length() != 0) {
                MyToast.makeTextAnim(this, msg, 10000, R.style.anim_view).show();
            }
        }
        AutoUtils.setDefault(this);
        AutoUtils.resetAppOrientation(this);
    }

    public void keyboard() {

    }

    public void cangesp() {

    }


    public void getAvailMemory() {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Example: an ACTION_DOWN at 1000 ms is accepted and recorded, and one at 1300 ms (300
        // apart) is swallowed by returning true, so no child sees it. A swallowed tap does not
        // update the recorded time, so a tap at 1450 ms is 450 apart and passes.
        if (event.getAction() == MotionEvent.ACTION_DOWN && flag == false) {
            if (isFastDoubleClick()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * The base class returns null, so callers must handle null unless a subclass overrides this.
     */
    public Handler getHandler() {
        return null;
    }


    /**
     * 获取contextView
     *
     * @return
     */
    public View getmContextView() {
        return mContextView;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back key-down finishes the screen directly and consumes the key, so super never handles
        // it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The resume hook runs after the framework's onResume.
        resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Teardown order: the destroy hook stops any download, dialogs close, views unbind and the
        // task is removed; super runs last.
        destroy();
        hideProgressDialog();
        dismissProgressDialog();
        // Binds again against the root view and immediately unbinds the returned binder, clearing
        // the bound view fields.
        ButterKnife.bind(this, mContextView).unbind();
        if (mApplication != null) {
            mApplication.removeTask(context);
        }
        getAvailMemory();
        Log.e("-------销毁了", toString());
        MyApplication.getInstance().String();
        super.onDestroy();
    }

    @Override
    public void resume() {
        Log.e("------resume ", toString());
        MyApplication.getInstance().String();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.e("------onSaveInstanceState ", toString());
        MyApplication.getInstance().String();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Log.e("------onRestoreInstanceState了", toString());
        MyApplication.getInstance().String();
    }

    /**
     * 获取上下文
     *
     * @return
     */
    protected Activity getContext() {
        // Returns null before onCreate has set the reference or after the activity has been
        // collected.
        if (context != null) {
            return context.get();
        }
        return null;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void destroy() {
        // Stops the download started by Down, if any.
        if (toolDownApk != null)
            toolDownApk.destory();
        Log.e("-------", toString() + "=======销毁了");
    }

    /**
     * Time in ms of the last accepted ACTION_DOWN.
     */
    long lastClickTime = 0;

    /**
     * Uses the ToolDownApk singleton, with this activity when the argument is null. It keeps the
     * reference so destroy can stop the download.
     */
    public void Down(BaseActivity baseActivity, String apkUri, int versionCode) {
        toolDownApk = ToolDownApk.getInstance();
        toolDownApk.Down(baseActivity == null ? this : baseActivity, apkUri, versionCode);
    }

    public boolean isFastDoubleClick() {

        long time = System.currentTimeMillis();

        long timeD = time - lastClickTime;

        // A negative difference (the clock moved backwards) counts as a new tap and resets the
        // time.
        if (timeD >= 0 && timeD <= 400) {

            return true;

        } else {

            lastClickTime = time;

            return false;

        }

    }

    /**
     * Created once as indeterminate and not cancelable; later calls reuse it and only update its
     * title and message.
     */
    private ProgressDialog progressDialog;

    public void showProgressDialog(String title, String message) {
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, title, message, true, false);
        } else {
            progressDialog.setTitle(title);
            progressDialog.setMessage(message);
        }
        progressDialog.show();
    }


    /**
     * Keeps the instance so the next showProgressDialog reuses it.
     */
    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Shared by initProgressDialog and initProgressDialogDB. Whichever call creates it fixes
     * whether it can be cancelled, and later calls only change the text.
     */
    private CircleDialog dialog;

    /**
     * Cancelable loading dialog; null content uses the default loading text. On creation the text
     * goes through setconnt, on reuse through setText.
     */
    public void initProgressDialog(String content) {
        if (dialog == null) {
            dialog = new CircleDialog(this);
            dialog.setCancelable(true);
            if (content != null) {
                dialog.setconnt(content);
            } else {
                dialog.setconnt("数据加载中...");
            }
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } else {
            if (context != null) {
                if (content != null) {
                    dialog.setText(content);
                } else {
                    dialog.setText("数据加载中...");
                }
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        }
    }

    /**
     * Same as initProgressDialog, but the dialog cannot be cancelled when this call creates it.
     */
    public void initProgressDialogDB(String content) {
        if (dialog == null) {
            dialog = new CircleDialog(this);
            dialog.setCancelable(false);
            if (content != null) {
                dialog.setconnt(content);
            } else {
                dialog.setconnt("数据加载中...");
            }
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } else {
            if (context != null) {
                if (content != null) {
                    dialog.setText(content);
                } else {
                    dialog.setText("数据加载中...");
                }

                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        }
    }

    public void initProgressDialog() {
        initProgressDialog(null);
    }

    /**
     * Clearing the field makes the next init call build a new dialog with its own cancel setting.
     */
    public void dismissProgressDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
