package cn.dradafen.base.retrofit;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.utils.ToolAlert;
import cn.dradafen.base.widget.dialog.ProgressDialog;

import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

/**
 * Passes the reply to the listener on the main thread (see RetrofitManager.toSubscribe). With
 * showProgress and a context, a cancelable dialog shows while the call runs; cancelling it,
 * onCancelProgress or RetrofitManager.cancel drops the call and closes the dialog. A failed call
 * (network, HTTP status, unreadable reply) never reaches the listener; a visible call tells the
 * user by a toast.
 */
public class ProgressSubscriber<T> extends Subscriber<T> {
    private static final String TAG = "ProgressSubscriber";
    private final SubscriberOnNextListener listener;
    private final Context context;
    private final boolean showProgress;
    private final SwipeRefreshLayout swipeRefreshLayout;
    // names the request in the log
    private final String url;
    private ProgressDialog dialog;

    public ProgressSubscriber(SubscriberOnNextListener listener, Context context, boolean showProgress, String url) {
        this(listener, context, showProgress, null, url);
    }

    /**
     * swipeRefreshLayout stops refreshing when the call ends.
     */
    public ProgressSubscriber(SubscriberOnNextListener listener, Context context, boolean showProgress,
                              SwipeRefreshLayout swipeRefreshLayout, String url) {
        this.listener = listener;
        this.context = context;
        this.showProgress = showProgress;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.url = url;
        add(Subscriptions.create(new Action0() {
            @Override
            public void call() {
                dismissProgressDialog();
            }
        }));
    }

    @Override
    public void onStart() {
        if (showProgress && context != null) {
            dialog = new ProgressDialog(context, "数据加载中...");
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    onCancelProgress();
                }
            });
            dialog.show();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(T t) {
        // Closed first: the listener may finish the screen or start the next call.
        dismissProgressDialog();
        if (listener != null) {
            listener.onNext(t);
        }
    }

    @Override
    public void onCompleted() {
        dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
        Log.e(TAG, url, e);
        if (showProgress) {
            ToolAlert.showShortToast("网络请求失败：" + e.getMessage());
        }
    }

    /**
     * Drops the call: its reply, if any, is not delivered.
     */
    public void onCancelProgress() {
        if (!isUnsubscribed()) {
            unsubscribe();
        }
    }

    private void dismissProgressDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
