/*
 * Uploads a local file by HTTP PUT to a previously issued storage address and reports the result
 * on the main thread. uppic builds the request from the path and the target's filepath and
 * enqueues it on one shared OkHttp client. The failure callback and the response callback both go
 * through post, which switches to the main looper. On success it calls isoK with the target's mid;
 * otherwise it calls error with a message.
 */
package cn.dradafen.base.uploadpic;

import android.os.Handler;
import android.os.Looper;

import cn.dradafen.base.modle.GetOssPathBack;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Puts a file to the storage address that GetOssPath handed out (GetOssPathBack.filepath). The
 * content type is the one the address was asked for: video/mp4 for .mp4 files, image/jpg else.
 */
public class UploadManager {
    private static UploadManager instance;
    /**
     * The write timeout is 120 s, twice the others, which bounds how long sending a large body may
     * stall.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized UploadManager getInstance() {
        if (instance == null) {
            instance = new UploadManager();
        }
        return instance;
    }

    public void uppic(String path, final GetOssPathBack target, final CallBackPic callBack) {
        // The extension check ignores case, so clip.MP4 goes as video/mp4. Anything else,
        // including .png, goes as image/jpg.
        MediaType type = MediaType.parse(path.toLowerCase().endsWith(".mp4") ? "video/mp4" : "image/jpg");
        Request request = new Request.Builder().url(target.filepath)
                .put(RequestBody.create(type, new File(path)))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // getMessage may be null. valueOf turns that into the text "null" instead of
                // throwing.
                post(callBack, false, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean ok = response.isSuccessful();
                // On success the caller gets the target's mid, not anything read from the
                // response. Otherwise it gets code and reason, for example "403 Forbidden".
                String text = ok ? target.mid : response.code() + " " + response.message();
                // The response is closed on the OkHttp thread before posting, which releases its
                // connection.
                response.close();
                post(callBack, ok, text);
            }
        });
    }

    private void post(final CallBackPic callBack, final boolean ok, final String text) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callBack.isoK(text);
                } else {
                    callBack.error(text);
                }
            }
        });
    }
}
