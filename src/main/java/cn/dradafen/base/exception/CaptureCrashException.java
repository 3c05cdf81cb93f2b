/*
 * Holds one lazily created instance that init registers as the default handler of uncaught
 * exceptions for all threads, replacing any earlier handler without keeping it. init must run
 * before a crash, because uncaughtException needs its context. On a crash, the stack trace goes
 * into a string that is logged and passed to DefaultErrorActivity, and then the process is killed.
 */
package cn.dradafen.base.exception;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.dradafen.label.act.DefaultErrorActivity;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * The app's handler of uncaught exceptions: logs the error, opens DefaultErrorActivity with it in
 * a new task and kills the process.
 */
public class CaptureCrashException implements Thread.UncaughtExceptionHandler {
    private static CaptureCrashException mInstance;
    private Context context;

    private CaptureCrashException() {
    }

    /**
     * This is synchronized, so two threads calling it at once still share one instance.
     */
    public static synchronized CaptureCrashException getInstance() {
        if (mInstance == null) {
            mInstance = new CaptureCrashException();
        }
        return mInstance;
    }

    public void init(Context context) {
        // The application context is preferred, so this static singleton does not hold an
        // Activity. The given context is used only when that one is null.
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        StringWriter trace = new StringWriter();
        // The trace is written into a StringWriter, so the log and the error screen get the same
        // text.
        ex.printStackTrace(new PrintWriter(trace));
        Log.e("CaptureCrashException", trace.toString());
        Intent intent = new Intent(context, DefaultErrorActivity.class);
        intent.putExtra(DefaultErrorActivity.EXTRA_ERROR, trace.toString());
        // NEW_TASK is needed to start an activity from a non-Activity context; CLEAR_TASK drops
        // the activities of the crashed task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        // The process ends right after the start request, so no code of the crashed app runs past
        // this point.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
