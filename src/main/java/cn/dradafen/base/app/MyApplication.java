/*
 * Application singleton that starts app-wide services at launch and is reached through the static
 * getInstance() and getMyApplication(). onCreate publishes the static context and instance before
 * crash capture and the other initialisers run, then sets up the payment API handle, screen-size
 * adaptation and the image loader. It also holds a per-user GreenDao manager keyed on the stored
 * login name, a small static key/value store and a stack of weak activity references. The
 * activity-stack helpers finish screens by position, and removeAll ends the process.
 */
package cn.dradafen.base.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import androidx.multidex.MultiDex;

import cn.dradafen.base.act.main.MainActivity;
import cn.dradafen.base.datebase.GreenDaoManager;
import cn.dradafen.base.exception.CaptureCrashException;
import cn.dradafen.base.imgloader.LruImageLoader;
import cn.dradafen.base.manager.ConstantManager;
import cn.dradafen.base.modle.DaoSession;
import cn.dradafen.base.utils.AutoUtils;
import cn.dradafen.base.utils.InstallUtil;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolPermisstionsUtils;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.act.DefaultErrorActivity;
import cn.dradafen.label.wxapi.Constants;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.external.ExternalAdaptInfo;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.LogUtils;

public class MyApplication extends Application {
    /**
     * Set in onCreate, so both statics are null until the application has been created.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context context;
    @SuppressLint("StaticFieldLeak")
    private static MyApplication instance;
    /**
     * Public flag that nothing in this class reads or writes.
     */
    public boolean apptype = false;
    /**
     * Built in onCreate as a fixed pool of three threads despite its name, and shut down only by
     * removeAll.
     */
    public ExecutorService cachedThreadPool;
    public String name;
    @SuppressLint("StaticFieldLeak")
    private ToolPermisstionsUtils permisstionsUtils = null;
    /**
     * Static store shared by all callers; assignData caps how many keys it may hold.
     */
    private static Map<String, Object> gloableData = new HashMap<>();
    /**
     * Index 0 is the oldest pushed activity and size()-1 the newest; entries are weak, so get()
     * may return null once an activity is collected.
     */
    private final Stack<WeakReference<Activity>> activitys = new Stack<>();
    public GreenDaoManager greenDaoManager;
    //是否离线版
    private boolean isOffline = false;
    private String versionName = null;

    public String getVersionName() {
        // Lazy default: the constant is used only while no version has been set in this process.
        if (versionName == null) {
            versionName = "1.0.23";
        }
        return versionName;
    }

    public void setVersionName(String versionName) {
        // Persists the name under "version" as well as caching it in the field.
        ToolFile.putString("version", versionName);
        this.versionName = versionName;
    }

    public boolean isOffline() {
        return isOffline;
    }

    public void setOffline(boolean offline) {
        isOffline = offline;
    }

    public static Resources getResource() {
        return instance.getResources();
    }

    //版本2
    public String getAPI2() {
        // The key is the stored login name with "api" appended, e.g. user "bob" reads "bobapi"; an
        // empty login name reads plain "api".
        String token = ToolFile.getString(ToolFile.getString("sp_user_name") + "api");
        return token;
    }

    public static Context getMyApplication() {
        return context;
    }

    public void setPermisstionsUtils() {
        permisstionsUtils = ToolPermisstionsUtils.getInstance();
    }

    public ToolPermisstionsUtils getPermisstionsUtils() {
        return permisstionsUtils;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    private void closeAndroidPDialog() {
        try {
            // Only makes this hidden constructor accessible; nothing is created from it.
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            // Marking the hidden-API warning as already shown on the current ActivityThread keeps
            // the framework from showing it; a missing field is ignored silently.
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (NoSuchFieldException e) {
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//Android N 7.0+
            // A builder with no detect calls produces a policy with every VM check off, replacing
            // the default, including detection of exposed file URIs.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        // Must precede the crash handler's init, which receives getMyApplication() and would
        // otherwise get null.
        context = this;
        instance = this;
        cachedThreadPool = Executors.newFixedThreadPool(3);
        CaptureCrashException.getInstance().init(getMyApplication());
        super.onCreate();
        getuibugly();
        initWeChatApi();
        closeAndroidPDialog();
        autoSize();
        LruImageLoader.getInstance().init(this);
    }

    /**
     * Walks hidden framework fields by reflection, from mLoadedApk through mActivityThread to its
     * mActivities map, and reads each record's activity field. On any failure it returns whatever
     * was collected so far, possibly an empty list.
     */
    public List<Activity> getAct(MyApplication application) {
        List<Activity> activities = new ArrayList<>();
        Field mLoadedApk = null;
        try {
            mLoadedApk = android.app.Application.class.getDeclaredField("mLoadedApk");
            mLoadedApk.setAccessible(true);
            Object mLoadedApkValue = mLoadedApk.get(application);
            Field mActivityThreadFiled = mLoadedApkValue.getClass().getDeclaredField("mActivityThread");
            mActivityThreadFiled.setAccessible(true);
            Object mActivityThreadValue = mActivityThreadFiled.get(mLoadedApkValue);

            Field mActivitiesFiled = mActivityThreadValue.getClass().getDeclaredField("mActivities");
            mActivitiesFiled.setAccessible(true);
            Object mActivitiesValue = mActivitiesFiled.get(mActivityThreadValue);
            if (mActivitiesValue instanceof Map<?, ?>) {
                Map<?, ?> mActivitiesMap = (Map<?, ?>) mActivitiesValue;
                Set<? extends Map.Entry<?, ?>> mActivitiesEntrys = mActivitiesMap.entrySet();
                for (Object o : mActivitiesEntrys) {
                    Map.Entry<?, ?> objectEntry = (Map.Entry<?, ?>) o;
                    Object objectActivityRecord = objectEntry.getValue();
                    Class<?> activityRecord = objectActivityRecord.getClass();
                    Field activityFiled = activityRecord.getDeclaredField("activity");
                    activityFiled.setAccessible(true);
                    Activity activity = (Activity) activityFiled.get(objectActivityRecord);
                    activities.add(activity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return activities;
    }

    private void getuibugly() {
        //初始化UI和bugly
        if (ToolFile.getInt("isfirst", 0) == 0) {
            return;
        }
        initSdk();
        String();
        bugly();
    }

    private void initWeChatApi() {
        // Stores the API handle and a reusable pay request in static Constants fields for the
        // payment screens to use.
        Constants.wx_api = WXAPIFactory.createWXAPI(MyApplication.getInstance(), "YOUR_WECHAT_APP_ID");
        Constants.req = new PayReq();
    }

    public String getApi() {
        String token = ToolFile.getString("API" + "3", "https://api.example/");
        if (token.indexOf("http") == -1) {
            return "https://api.example/";
        }
        return token;
    }

    /**
     * 启用AutoSIZE和屏幕尺寸
     */
    public void autoSize() {
        // Settings made below depend on the login name, so calling this again after a login change
        // reapplies them.
        AutoSize.initCompatMultiProcess(this);
        boolean pad;
        boolean font;
        String login_name = ToolFile.getString("sp_user_name");
        // With nobody logged in the device is probed; otherwise the per-user "<name>hb" flag
        // decides, e.g. "bobhb" = 1 means tablet.
        if (login_name.equals("")) {
            pad = InstallUtil.getInstance().isPad(this);
        } else {
            pad = ToolFile.getInt(login_name + "hb", 0) == 1;
        }
        // Design width in dp: 667 for tablet layouts, 375 for phones.
        int width = pad ? 667 : 375;
        // The default of 1 keeps system font scaling; only a stored 0 makes adaptation ignore the
        // font scale.
        int a = ToolFile.getInt(login_name + "font", 1);
        font = a == 0;
        AutoSizeConfig sizeConfig = AutoSizeConfig.getInstance();
        sizeConfig.setDesignWidthInDp(width);
        sizeConfig.setCustomFragment(true).setExcludeFontScale(font).setOnAdaptListener(new onAdaptListener() {
            @Override
            public void onAdaptBefore(Object target, Activity activity) {
                LogUtils.d(String.format(Locale.ENGLISH, "%s onAdaptBefore!", target.getClass().getName()));
            }

            @Override
            public void onAdaptAfter(Object target, Activity activity) {
                LogUtils.d(String.format(Locale.ENGLISH, "%s onAdaptAfter!", target.getClass().getName()));
            }
        });
        customAdaptForExternal();
        AutoUtils.initAppDensity(this);
    }

    /**
     * The error screen gets its own adaptation, set on the width side at 400 dp, independent of
     * the global design width.
     */
    private void customAdaptForExternal() {
        // 为错误页面单独设置适配参数
        AutoSizeConfig.getInstance().getExternalAdaptManager()
                .addExternalAdaptInfoOfActivity(DefaultErrorActivity.class, new ExternalAdaptInfo(true, 400));
    }

    public void String() {
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Synchronized so two threads cannot each create a manager. Returns null when no user name is
     * set or stored, and an empty name field is refilled from storage on each call.
     */
    public synchronized GreenDaoManager getGreenDaoManager() {
        if (name == null || name.equals(""))
            name = ToolFile.getString("sp_user_name");
        if (name.equals(""))
            return null;
        if (null == greenDaoManager) {
            greenDaoManager = new GreenDaoManager();
        }
        return greenDaoManager;
    }

    public void setGreenDaoManager(GreenDaoManager greenDaoManager) {
        this.greenDaoManager = greenDaoManager;
    }

    public DaoSession getDaoSession() {
        // Calls getGreenDaoManager twice, so the name check and storage read happen twice.
        if (getGreenDaoManager() == null) return null;
        return getGreenDaoManager().getSession();
    }

    public SQLiteDatabase getDb() {
        if (getGreenDaoManager() == null) return null;
        return getGreenDaoManager().getWritableDatabase();
    }

    /**
     * Clears the session's cached entities and drops the manager, so the next getGreenDaoManager
     * call builds a fresh one, then deletes the cache directory.
     */
    public void deldatebase() {
        ToolString.getInstance().init();
        if (greenDaoManager != null) {
            DaoSession daoSession = greenDaoManager.getSession();
            if (daoSession != null) {
                daoSession.clear();
            }
        }
        greenDaoManager = null;
        Log.d("deldatebase", "deldatebase:清理成功 ");
        ToolFile.deleteFileOrDir(new File(ConstantManager.cachePath));
    }


    public String getParh() {
        return getFilesDir().getAbsolutePath();
    }

    private void initSdk() {
    }


    private void bugly() {
    }

    public static void assignData(String key, Object obj) {
        // The check happens before the put, so at most six keys fit; once six are held, any call
        // throws, even one replacing an existing key.
        if (gloableData.size() > 5) {
            throw new RuntimeException("超过允许最大数");
        }
        gloableData.put(key, obj);
    }

    public static Object gainData(String key) {
        return gloableData.get(key);
    }

    public static void removeData(String key) {
        if (gloableData.containsKey(key))
            gloableData.remove(key);
    }

    public void pushTask(WeakReference<Activity> task) {
        activitys.push(task);
    }

    public void removeTask(WeakReference<Activity> task) {
        activitys.remove(task);
    }

    /**
     * Positions at or past the end are ignored instead of throwing.
     */
    public void removeTask(int position) {
        if (activitys.size() > position)
            activitys.remove(position);
    }

    public Activity getActivityTop2() {
        return getActivityTopPos(2);
    }

    /**
     * Position counts from the top, 1 being the newest. With size 4, position 2 reads index 2, and
     * a position above the size gives null.
     */
    public Activity getActivityTopPos(int position) {
        int size = activitys.size();
        if (size >= position) {
            if ((size - position) >= 0) {
                return activitys.get(size - position).get();
            }
        }
        return null;
    }

    public void removeToTop() {
        // With two or more entries, a home activity of either package at the bottom is finished
        // but left on the stack.
        if (activitys.size() >= 2 && activitys.get(0).get() instanceof MainActivity) {
            activitys.get(0).get().finish();
        }
        if (activitys.size() >= 2 && activitys.get(0).get() instanceof cn.dradafen.base.hd.main.MainActivity) {
            activitys.get(0).get().finish();
        }
        int size = activitys.size();
        if (size > 1) {
            // Walks from the top down to index 1 so removals do not shift indices still to be
            // visited. Entries that were collected or already destroyed are skipped and stay on
            // the stack.
            for (int i = size - 1; i >= 1; i--) {
                Activity act = activitys.get(i).get();
                if (act != null && !act.isDestroyed()) {
                    act.finish();
                    activitys.remove(i);
                }
            }
        }
    }


    public int size() {
        if (activitys == null)
            return 0;
        return activitys.size();
    }

    public Activity activityTop() {
        int size = activitys.size();
        if (size != 0)
            return activitys.get(size - 1).get();
        return null;
    }

    public void removeTop2() {
        int size = activitys.size();
        // Needs more than two entries, so the bottom activity is never finished here; the entry is
        // removed only if its activity was still alive.
        if (size > 2) {
            Activity act = activitys.get(size - 2).get();
            if (act != null && !act.isDestroyed()) {
                act.finish();
                activitys.remove(size - 2);
            }
        }
    }

    public void removeAll() {
        try {
            // May block for up to two minutes while pool tasks finish, before any activity is
            // finished.
            shutdownAndAwaitTermination(cachedThreadPool);
            for (WeakReference<Activity> w : activitys) {
                if (w != null) {
                    if (w.get() != null && !w.get().isDestroyed())
                        w.get().finish();
                }
            }
            activitys.clear();
            // Killing the process ends execution, so System.exit is reached only if the kill does
            // not take effect at once; any exception in this sequence is swallowed.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
        } catch (Exception e) {
        }

    }

    void shutdownAndAwaitTermination(ExecutorService pool) {
        pool.shutdown(); // Disable new tasks from being submitted
        try {
            // Wait a while for existing tasks to terminate
            if (!pool.awaitTermination(60, TimeUnit.SECONDS)) {
                pool.shutdownNow(); // Cancel currently executing tasks
                // Wait a while for tasks to respond to being cancelled
                if (!pool.awaitTermination(60, TimeUnit.SECONDS))
                    System.err.println("Pool did not terminate");
            }
        } catch (InterruptedException ie) {
            // (Re-)Cancel if current thread also interrupted
            pool.shutdownNow();
            // Preserve interrupt status
            Thread.currentThread().interrupt();
        }
    }

    //分包
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super so the base context exists when the secondary dex files are loaded.
        MultiDex.install(this);
    }

    public MainActivity homeActivity() {
        int size = size();
        // Returns the lowest-indexed MainActivity from this package; the other package's
        // MainActivity is not matched.
        for (int i = 0; i < size; i++) {
            if (activitys.get(i).get() instanceof MainActivity) {
                return (MainActivity) activitys.get(i).get();
            }
        }
        return null;
    }

}
