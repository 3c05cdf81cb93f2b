/*
 * Uploads error reports to the server through RetrofitManager's ExceptionLog request. The
 * three-argument exceptionLog drops repeats before passing the report to the two-argument one.
 * That method fills an ExceptionLog with the stored user name, the app version, a flag and the
 * message, and subscribes with a listener that ignores the response.
 */
package cn.dradafen.base.utils;

import android.util.Log;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.modle.ExceptionLog;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;

/**
 * 反馈信息 上传
 */

public class ToolLog {

/**
 * The first exmsg seen; it is set once and never replaced.
 */
private  String exmsgolder;

    private static ToolLog mInstance = null;

    private ToolLog() {
    }

    public static ToolLog getInstance() {
        if (mInstance == null) {
            mInstance = new ToolLog();
        }

        return mInstance;
    }

    /**
     * The first call always uploads. Later calls upload only when exmsg differs from that first
     * value: after "A", another "A" is skipped, but "B" and a second "B" both upload.
     */
    public void  exceptionLog(String msg,String exmsg,String v){

        if (exmsgolder==null){
            exmsgolder=exmsg;


            exceptionLog(msg,v);

        }else {
            if (!exmsgolder.equals(exmsg)) {
                exceptionLog(msg,v);

            }
        }

    }

    public  void  exceptionLog(String msg,String v){

        final ExceptionLog exceptionLog = new ExceptionLog();


        Log.e("------",msg);

        exceptionLog.setUsername(ToolFile.getString("sp_user_name"));
        exceptionLog.setVersion(MyApplication.getInstance().getVersionName());
        // v is appended to a fixed prefix, e.g. v "1010" gives "Android lb 1010".
        exceptionLog.setLogflag("Android lb "+v);//日志端标志
        exceptionLog.setContent(msg);//错误提示内容

        ProgressSubscriber subscriber = new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse response) {

            }
        }, null, false, "");


        // The response passes through HttpResultFuncAll before it reaches the subscriber, whose
        // onNext does nothing.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService().ExceptionLog(exceptionLog).map(new HttpResultFuncAll()), subscriber);
    }




}
