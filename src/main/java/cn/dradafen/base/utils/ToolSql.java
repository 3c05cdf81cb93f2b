/*
 * Syncs a per-user local SQLite database with the server in two modes: incremental, where the
 * server returns SQL statements since the stored last sync time and they run in one transaction,
 * and full, where the server returns a download address and the file is fetched and swapped in.
 * The complete flag is cleared when a sync starts and set back to true when the callbacks finish,
 * succeed or fail, including network errors caught by subscriber(). The database path, sync-time
 * key, cguid and authorization all come from settings keyed by the stored user name. Applying
 * statements and downloading run through background(), off the caller's thread.
 */
package cn.dradafen.base.utils;

import android.database.sqlite.SQLiteDatabase;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.LogSave;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Keeps the local database (files/ls/&lt;user&gt;sykj2.db) in step with the server. sql() runs the
 * statements the server gives since the last sync; down() fetches the whole database again.
 * One sync runs at a time: isComplete() is false while it runs, and the screens poll it.
 */
public class ToolSql {
    /**
     * The sync state lives on this one instance, so every screen sees the same sync.
     */
    private static ToolSql mInstance;

    /**
     * volatile because worker threads started by background() write it while other threads poll
     * isComplete().
     */
    private volatile boolean complete = true;
    /**
     * The screen of the last sql() or down() call; the 1002 reply passes this field on to down(),
     * and destory() clears it.
     */
    private BaseActivity activity;

    private ToolSql() {
    }

    public static ToolSql getInstance() {
        if (mInstance == null) {
            mInstance = new ToolSql();
        }
        return mInstance;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Lets go of the screen that asked last.
     */
    public void destory() {
        activity = null;
    }

    private static String user() {
        return ToolFile.getString("sp_user_name");
    }

    private static File dbFile() {
        // Built on each call from the stored user name, so after a switch of user every method
        // points at that user's file.
        return new File(MyApplication.getInstance().getFilesDir().getAbsolutePath() + "/ls/" + user() + "sykj2.db");
    }

    public boolean isDBExist() {
        return dbFile().exists();
    }

    /**
     * Brings the local database up to date: without one, fetches it whole; otherwise runs the
     * server's statements since the last sync time. Code 1002 asks for the whole database.
     */
    public void sql(int type, BaseActivity activity) {
        this.activity = activity;
        // Statements need an existing file to run against, so a missing file goes to a full
        // download instead.
        if (!isDBExist()) {
            down(type, activity);
            return;
        }
        complete = false;
        // Taken before the request is sent; this time, not the time of the reply, becomes the next
        // sync's starting point once the statements apply.
        final String synctime = ToolDateTime.getInstance().getdateTime();
        final String key = user() + "lastsynctime";
        // Null default: a user with no stored sync time sends null as the starting time.
        String last = ToolFile.getString(key, null);
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(MyApplication.getInstance().getAPI2())
                        .SyncDataSQL(last, null, ToolFile.getString(user() + "cguid"))
                        .map(new HttpResultFuncAll<GlobalResponse<ArrayList<String>>>()),
                subscriber(new SubscriberOnNextListener<GlobalResponse<ArrayList<String>>>() {
                    @Override
                    public void onNext(final GlobalResponse<ArrayList<String>> response) {
                        // The activity field is read when the reply arrives, so it is null if
                        // destory() ran meanwhile.
                        if (response.code == 1002) {
                            down(0, ToolSql.this.activity, null);
                        } else if (response.code != 0) {
                            complete = true;
                        } else {
                            background(new Runnable() {
                                @Override
                                public void run() {
                                    // The time is stored only after the whole batch commits, so
                                    // after a failed batch the next sync asks again from the old
                                    // time.
                                    if (execute(response.data)) {
                                        ToolFile.putString(key, synctime);
                                    }
                                    complete = true;
                                }
                            });
                        }
                    }
                }, "LSSet/SyncDataSQL"));
    }

    /**
     * Runs the statements in one transaction; false (and nothing kept) when one fails.
     */
    private boolean execute(ArrayList<String> statements) {
        // No open database: nothing runs and the sync time stays as it was.
        SQLiteDatabase db = MyApplication.getInstance().getDb();
        if (db == null) {
            return false;
        }
        db.beginTransaction();
        try {
            // A null list still commits an empty transaction and returns true, which moves the
            // sync time forward.
            if (statements != null) {
                for (String statement : statements) {
                    db.execSQL(statement);
                }
            }
            // Reached only when every statement ran; endTransaction() in finally commits when this
            // was set and rolls back otherwise.
            db.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Fetches the whole database again: the server answers with the address of the file.
     */
    public void down(int type, final BaseActivity activity) {
        this.activity = activity;
        complete = false;
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(MyApplication.getInstance().getAPI2())
                        .SyncDataDB(user())
                        .map(new HttpResultFuncAll<GlobalResponse<String>>()),
                subscriber(new SubscriberOnNextListener<GlobalResponse<String>>() {
                    @Override
                    public void onNext(final GlobalResponse<String> response) {
                        if (response.code != 0 || ToolString.getInstance().isEmpty(response.data)) {
                            // Without the file, an empty database (its tables made on opening) is
                            // filled by statements instead.
                            if (MyApplication.getInstance().getDb() != null && isDBExist()) {
                                sql(type, activity);
                            } else {
                                complete = true;
                            }
                            return;
                        }
                        background(new Runnable() {
                            @Override
                            public void run() {
                                // The time is saved only after a successful swap, so the next
                                // sql() asks only for statements after it.
                                if (download(response.data)) {
                                    ToolFile.putString(user() + "lastsynctime", ToolDateTime.getInstance().getdateTime());
                                }
                                complete = true;
                            }
                        });
                    }
                }, "LSSet/SyncDataDB"));
    }

    /**
     * Reading the local database failed: the error goes to the log, then the database is fetched
     * again.
     */
    public void down(int type, BaseActivity activity, Exception e) {
        if (e != null) {
            // Both the message and the details come from e.toString(); e is only logged, not
            // rethrown.
            ToolLog.getInstance().exceptionLog("本地数据库错误：" + e, e.toString(), "sql");
        }
        down(type, activity);
    }

    private boolean download(String url) {
        File file = dbFile();
        // Downloading into a .tmp file beside the target keeps a broken transfer from overwriting
        // the current database; the rename swaps it in only after the whole body was written.
        File tmp = new File(file.getPath() + ".tmp");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Request request = new Request.Builder().url(url)
                .header("authorization", ToolFile.getString(user() + "authorization")).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return false;
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            if (!tmp.renameTo(file)) {
                return false;
            }
            // The next getDaoSession() opens the new file.
            MyApplication.getInstance().deldatebase();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception the partial .tmp file is removed and the old database file stays as
            // it was.
            tmp.delete();
            return false;
        }
    }

    /**
     * Sends lines about a data fault to the log service.
     */
    public void logsave(ArrayList<String> lines) {
        LogSave logSave = new LogSave();
        StringBuilder sb = new StringBuilder();
        for (String line : lines) {
            // Lines are joined with newlines, none before the first: ["a","b"] gives "a\nb".
            sb.append(sb.length() == 0 ? "" : "\n").append(line);
        }
        logSave.text = sb.toString();
        logSave.username = user();
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService().log(logSave)
                .map(new HttpResultFuncAll<GlobalResponse<String>>()), new ProgressSubscriber<GlobalResponse<String>>(null, null, false, "manage/PushQYWX"));
    }

    /**
     * A quiet subscriber that also ends the sync when the call fails.
     */
    private <T> ProgressSubscriber<T> subscriber(SubscriberOnNextListener<T> listener, String url) {
        return new ProgressSubscriber<T>(listener, null, false, url) {
            @Override
            public void onError(Throwable e) {
                // Set before calling super.onError, so the flag is reset whatever the parent's
                // error handling does.
                complete = true;
                super.onError(e);
            }
        };
    }

    private void background(Runnable runnable) {
        // The application's shared pool when it exists, otherwise a new thread; either way the
        // work never runs on the caller's thread.
        if (MyApplication.getInstance().cachedThreadPool != null) {
            MyApplication.getInstance().cachedThreadPool.execute(runnable);
        } else {
            new Thread(runnable).start();
        }
    }
}
