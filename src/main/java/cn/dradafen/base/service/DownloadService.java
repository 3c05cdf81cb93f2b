/*
 * Runs a bound service that enqueues a download with the system DownloadManager and opens the
 * package installer when that download's completion broadcast arrives. onCreate registers the
 * completion receiver and onDestroy unregisters it, so the receiver lives as long as the service.
 * A client binds, calls startDownload, then polls getProgress with the returned id. Only the most
 * recently started id leads to installation.
 */
package cn.dradafen.base.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;

/**
 * Downloads a new version of the app through the system DownloadManager and opens the installer
 * when it is done. ToolDownApk binds to it, starts the download and polls its progress.
 */
public class DownloadService extends Service {
    private static final String APK_NAME = "lsxb.apk";

    private final DownloadBinder binder = new DownloadBinder();
    private DownloadManager manager;
    /**
     * Holds the id of the latest enqueued download. Each startDownload overwrites it, so an
     * earlier download that completes later is not installed.
     */
    private long downloadId = -1;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // Completion broadcasts can carry other download ids. Only the one stored by
            // startDownload is acted on.
            if (id == downloadId) {
                install(id);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // From API 33 registerReceiver takes an explicit export flag. Older versions have only the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private void install(long id) {
        // This is null when the download did not succeed. In that case nothing is opened.
        Uri uri = manager.getUriForDownloadedFile(id);
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is needed because a Service has no task of its own. The read grant lets the
        // installer open the content URI that DownloadManager returned.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    public class DownloadBinder extends Binder {

        /**
         * Starts downloading url into the app's download folder; the download's id.
         */
        public long startDownload(String url) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            // The file goes to the app-specific external Downloads folder under the fixed
            // APK_NAME. That folder needs no storage permission.
            request.setDestinationInExternalFilesDir(DownloadService.this, Environment.DIRECTORY_DOWNLOADS, APK_NAME);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType("application/vnd.android.package-archive");
            downloadId = manager.enqueue(request);
            return downloadId;
        }

        /**
         * Percent done of download id: 100 once it has succeeded, 0 before its size is known.
         */
        public int getProgress(long id) {
            Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id));
            if (cursor == null) {
                return 0;
            }
            try {
                if (!cursor.moveToFirst()) {
                    return 0;
                }
                if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                    return 100;
                }
                long done = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                long total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                // Total stays unknown (not positive) until the server reports a size, hence the
                // guard. The multiply happens in long before dividing. Example: 3,500,000 of
                // 7,000,000 bytes gives 350,000,000 / 7,000,000 = 50.
                return total <= 0 ? 0 : (int) (done * 100 / total);
            } finally {
                // Closing in finally frees the cursor on every return, including the early 0.
                cursor.close();
            }
        }
    }
}
