/*
 * Downloads an APK update through a bound DownloadService and shows its progress in the activity's
 * progress dialog. Down starts and binds the service; when the service connects, mConnection reads
 * the URL stored under "newversionurl", starts the download and keeps its id in downid. Meanwhile
 * Down either asks for confirmation (tap == 1) or goes straight to the progress dialog.
 * delayDownRun then polls the binder every 100 ms on handlerDown until progress reaches 100, when
 * message 0 hides the dialog. All state lives in one lazily created instance, so each Down call
 * overwrites the activity, message and mode of earlier calls, and destory discards that instance.
 */
package cn.dradafen.base.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.service.DownloadService;
import cn.dradafen.base.widget.dialog.DialogShowCancle;

import java.io.File;

public class ToolDownApk {

    private static ToolDownApk mInstance = null;

    private ToolDownApk() {
    }

    /**
     * handlerDown is created together with the instance, and a Handler built without a Looper uses
     * the Looper of the current thread, so the first call must come from a thread that has one.
     */
    public static ToolDownApk getInstance() {
        if (mInstance == null) {
            mInstance = new ToolDownApk();
        }

        return mInstance;
    }

    /**
     * After this, handlerDown and delayDownRun are null, and getInstance makes a new instance, so
     * a later Down polls progress again.
     */
    public void destory() {
        mInstance = null;
        try {
            if (handlerDown != null) {
                handlerDown.removeCallbacksAndMessages(null);
                handlerDown = null;
                delayDownRun = null;
            }
            if (mConnection != null) {
                // Unbinds through the activity saved by the last Down call. If there was no bind
                // or no activity, the resulting exception is swallowed by the catch.
                activity.unbindService(mConnection);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The id returned by startDownload, which delayDownRun uses to ask for that download's
     * progress. It stays 0 until the service connects.
     */
    long downid = 0;
private DownloadService.DownloadBinder mDownloadBinder;
    String msg;

    /**
     * 1 asks the user first; any other value shows progress at once.
     */
    int tap;

    public void Down(BaseActivity activity, String msg, int tap) {

        this.activity = activity;
        this.tap = tap;
        this.msg = msg;


        if (activity != null) {

            Intent intent = new Intent(activity, DownloadService.class);
            activity.startService(intent); // 启动服务
            // startService keeps the service running independently of this binding. bindService
            // delivers the binder to mConnection later, so mDownloadBinder may still be null when
            // polling starts.
            activity.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);

        }

        if (handlerDown != null) {
            // handlerDown is only cleared by destory, so this branch normally runs; message 10
            // makes the handler call showdialog.
            handlerDown.sendEmptyMessageAtTime(10, 1000);
        } else {
            if (activity != null) {
                showdialog();
            }
        }
    }

    BaseActivity activity;

    private void showdialog() {
        // Both branches show the progress dialog at 0% and post delayDownRun after 100 ms; with
        // tap == 1 this waits for the 更新 button. 取消 only closes the prompt, and the download
        // started on service connection is not stopped.
        if (tap == 1) {

            try {
                final DialogShowCancle dialogShow = new DialogShowCancle(activity);
                //设置是否点击外部不消失
                dialogShow.setCanceledOnTouchOutside(true);
                dialogShow.setTitleText(msg
                        , " 更新", "取消");


                dialogShow.setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShowCancle dialog) {
                        dialog.dismiss();
                    }
                });
                dialogShow.setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShowCancle dialog) {
                        dialog.dismiss();

                        activity.showProgressDialog("提示", "里白apk正在下载 0%");

                        if (handlerDown != null) {

                            if (delayDownRun != null) {


                                handlerDown.postDelayed(delayDownRun, 100);
                            }


                        }
                    }
                }).show();
            } catch (Exception e) {

            }
        } else {
            activity.showProgressDialog("提示", "里白apk正在下载中  0%");

            if (handlerDown != null) {

                if (delayDownRun != null) {


                    handlerDown.postDelayed(delayDownRun, 100);
                }


            }
        }
    }

    private Handler handlerDown = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Message 0 closes the progress dialog after completion, and message 10 opens the
            // dialog flow for Down. Returning false lets the Handler's own handleMessage run as
            // well.
            switch (msg.what) {
                case 0:
                    if (activity != null) {
                        activity.hideProgressDialog();
                    }


                    break;
                case 10:
                    if (activity != null) {
                        showdialog();
                    }

                    break;
            }

            return false;
        }
    });
    private String mFileName = "lsxb.apk";

    /**
     * Polls progress every 100 ms. If the binder is still null because the service has not
     * connected yet, the poll is reposted and tried again.
     */
    private Runnable delayDownRun = new Runnable() {
        public void run() {


            // Polling stops quietly once destory has cleared the handler and the runnable.
            if (delayDownRun != null && handlerDown != null) {


                if (mDownloadBinder != null) {
                    int progress = mDownloadBinder.getProgress(downid);
                    // At 100, "isjson" is set to "0", the dialog shows 100%, polling stops and
                    // message 0 hides the dialog 100 ms later. Any other value updates the text,
                    // e.g. 37 gives 里白apk正在下载37%, and schedules the next poll.
                    if (progress == 100) {
                        ToolFile.putString("isjson", "0");
                        if (activity != null)
                            activity.showProgressDialog("提示", "里白apk正在下载100%");
                        handlerDown.removeCallbacks(delayDownRun);
                        handlerDown.sendEmptyMessageDelayed(0, 100);

                    } else {
                        activity.showProgressDialog("提示", "里白apk正在下载" + progress + "%");
                        handlerDown.postDelayed(delayDownRun, 100);


                    }
                } else {
                    handlerDown.postDelayed(delayDownRun, 100);
                }
            }

        }
    };





    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // 下载的回调，可以设置进度条
            mDownloadBinder = (DownloadService.DownloadBinder) service;

            // The download URL is read from storage each time the service connects; it is not
            // passed in through Down.
            String msg = ToolFile.getString("newversionurl");

            Log.e("-----", msg);
            downid = mDownloadBinder.startDownload(msg);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

            mDownloadBinder = null;
        }
    };

    /**
     * Returns true when an su file exists at /system/bin/su or /system/xbin/su. An exception
     * leaves the result false.
     */
    public boolean isRoot() {
        boolean bool = false;

        try {
            if ((!new File("/system/bin/su").exists())
                    && (!new File("/system/xbin/su").exists())) {
                bool = false;
            } else {
                bool = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bool;
    }


}
