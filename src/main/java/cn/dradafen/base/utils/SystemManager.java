/*
 * A lazily created singleton holds three kinds of system helper: logging the user out, reading the
 * default input method's package, and running shell commands. exit clears the stored per-user
 * login state and cached files, switches the network layer back to the global API and cancels
 * pending requests. It then opens one of two login screens, chosen by the stored hb value, and
 * finishes the given activity. The command helpers use Runtime.exec: one runs chmod directly, and
 * the other writes to an su process.
 */
package cn.dradafen.base.utils;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import cn.dradafen.base.act.login.LoginActivity;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.manager.ConstantManager;
import cn.dradafen.base.retrofit.RetrofitManager;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * 系统管理类。
 */
public class SystemManager {

    private static SystemManager mInstance;

    private SystemManager() {
        // Empty constructors
    }

    /**
     * 获取实例。
     *
     * @return mInstance
     */
    public static SystemManager getInstance() {
        if (mInstance == null) {
            mInstance = new SystemManager();
        }
        return mInstance;
    }

    //退出登录
    public void exit(Activity activity, int hb) {
        // A null activity returns before anything is cleared.
        if (activity == null) {
            return;
        }
        // Every per-user key is this stored name plus a suffix, so it is read once, before any
        // clearing, and reused for every delete below.
        String sp_user_name = ToolFile.getString("sp_user_name");
        ToolSql.getInstance().setComplete(true);
        ToolFile.putString(sp_user_name + "PrintConfigList","");
        ToolFile.putString(sp_user_name + "flag", "0");
        ToolFile.putString(sp_user_name + "logintime", "");
        ToolFile.putString(sp_user_name + "authorization", "");
        ToolFile.putBoolean(sp_user_name + "checkpic",false);
        ToolString.getInstance().init();
        MyApplication.getInstance().deldatebase();
        //切换回全局Api
        RetrofitManager.getInstance().setApiService();
        //删除cache目录
        File caches = new File(ConstantManager.cachePath);
        ToolFile.deleteFileOrDir(caches);
        MyApplication.getInstance().removeToTop();
        ToolFile.delfile(sp_user_name + "order");
        ToolFile.delfile(sp_user_name + "order2");
        ToolFile.delfile(sp_user_name + "orderchange");
        ToolFile.delfile(sp_user_name + "orderold");
        ToolFile.delfile("pics");
        ToolFile.delfile("pics");
        ToolFile.delfile(sp_user_name + "reserinfo");
        ToolFile.delfile("lbPrintPostyl");
        ToolFile.delfile("lbPrintPost");

        ToolFile.delfile("print");
        ToolFile.delfile("picshare");
        ToolFile.delfile(sp_user_name + "lbCateListArrayList");
        ToolFile.delfile(sp_user_name + "share");
        ToolFile.delfile(sp_user_name + "XS");
        ToolFile.delfile(sp_user_name + "RK");
        ToolFile.delfile(sp_user_name + "PD");
        ToolFile.delfile(sp_user_name + "DC");
        // Pending requests are cancelled only after the API service is reset and the files are
        // removed.
        RetrofitManager.getInstance().cancel();
        int existHb;
        // With no stored user name the lookup is skipped and 0 selects the default LoginActivity.
        // A stored nonzero hb selects the login screen in the hd.regist package.
        if (!sp_user_name.equals("")) {
            existHb = ToolFile.getInt(sp_user_name + "hb", 0);
        } else {
            existHb = 0;
        }
        if (existHb == 0) {
            LoginActivity.start(activity);
        } else {
            cn.dradafen.base.hd.regist.LoginActivity.start(activity);
        }

        // Finishing after the start call leaves the login screen as the visible one.
        activity.finish();
    }

    /**
     * DEFAULT_INPUT_METHOD holds a component name of the form package/class, and the text before
     * the first slash is returned. For example, "com.example.ime/.Service" gives
     * "com.example.ime". A null or empty setting is returned unchanged.
     */
    public String getDefaultInputMethodPkgName(Context context) {
        //全称
        String mDefaultInputMethodCls = Settings.Secure.getString(
                context.getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD);
        Log.d("--------", "mDefaultInputMethodCls=" + mDefaultInputMethodCls);
        //得到包名
        String mDefaultInputMethodPkg;

        if (!TextUtils.isEmpty(mDefaultInputMethodCls)) {
            mDefaultInputMethodPkg = mDefaultInputMethodCls.split("/")[0];
            Log.d("--------", "mDefaultInputMethodPkg=" + mDefaultInputMethodPkg);
            return mDefaultInputMethodPkg;
        }
        return mDefaultInputMethodCls;
    }

    /**
     * The argument is appended to "chmod 777 " and run as the app's own user. The result is not
     * awaited, and a failure to start only prints the stack trace.
     */
    public void setPermission(String command) {
        // 从系统命令行执行chmod 777 xxx文件获得权限
        String command2 = "chmod 777 " + command;
        Runtime runtime = Runtime.getRuntime();
        try {
            runtime.exec(command2);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Writes the command and then exit to an su shell, and returns the shell's exit status from
     * waitFor. Any exception, including su failing to start, returns -1.
     */
    public int RootCommand(String command) {
        Process process = null;
        DataOutputStream os = null;
        try {
            process = Runtime.getRuntime().exec("su");
            os = new DataOutputStream(process.getOutputStream());
            os.writeBytes(command + "\n");
            os.flush();
            os.writeBytes("exit\n");
            os.flush();
            return process.waitFor();
        } catch (Exception e) {
            return -1;
        } finally {
            // The stream is closed and the process destroyed on both the normal and the exception
            // path. Errors during this cleanup are swallowed.
            try {
                if (os != null) {
                    os.close();
                }
                process.destroy();
            } catch (Exception e) {
            }
        }
    }
}
