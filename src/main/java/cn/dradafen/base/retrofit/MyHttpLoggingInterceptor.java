/*
 * At NONE, the default, each call passes straight through; at BODY, intercept logs around
 * chain.proceed. It logs the request line and headers, with Authorization values masked by
 * headersForLog, then a non-binary request body copied into a Buffer. After the reply it logs the
 * status, URL and elapsed milliseconds, then a peeked copy of a non-binary reply body; isBinary
 * decides what is skipped.
 */
package cn.dradafen.base.retrofit;

import android.util.Log;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Writes each call to the log: at BODY the request line, headers and body, then the reply's
 * status and body. Multipart, image and video bodies are not written.
 */
public class MyHttpLoggingInterceptor implements Interceptor {
    private static final String TAG = "OkHttp";

    public enum Level {
        NONE,
        BODY
    }

    /**
     * The field is volatile, so a setLevel on one thread is seen by intercept calls running on
     * OkHttp's threads.
     */
    private volatile Level level = Level.NONE;

    public MyHttpLoggingInterceptor setLevel(Level level) {
        this.level = level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        // Headers added by interceptors earlier in the client's chain, such as the Authorization
        // one, are already on the request here.
        Log.d(TAG, "--> " + request.method() + " " + request.url() + "\n" + headersForLog(request.headers()));
        RequestBody body = request.body();
        if (body != null && !isBinary(body.contentType())) {
            Buffer buffer = new Buffer();
            // The body is written into a separate Buffer only to read it for the log; the request
            // proceeds with its own body object.
            body.writeTo(buffer);
            Log.d(TAG, buffer.readUtf8());
        }
        // Timing starts after the request is logged, so the figure covers only proceed: 250000000
        // ns divided by 1000000 gives 250 ms.
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = (System.nanoTime() - start) / 1000000L;
        Log.d(TAG, "<-- " + response.code() + " " + response.request().url() + " (" + tookMs + "ms)");
        if (response.body() != null && !isBinary(response.body().contentType())) {
            // peekBody reads a copy of the body up to the byte limit, and Long.MAX_VALUE means the
            // whole body, so the returned response's body is still unread for the caller.
            Log.d(TAG, response.peekBody(Long.MAX_VALUE).string());
        }
        return response;
    }

    private static String headersForLog(Headers headers) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < headers.size(); i++) {
            String name = headers.name(i);
            sb.append(name).append(": ")
                    .append("Authorization".equalsIgnoreCase(name) ? "██" : headers.value(i))
                    .append('\n');
        }
        return sb.toString();
    }

    private static boolean isBinary(MediaType type) {
        // Only multipart, image and video top-level types count as binary; a null type, or a text
        // or JSON one, returns false and is logged.
        return type != null && ("multipart".equals(type.type()) || "image".equals(type.type()) || "video".equals(type.type()));
    }
}
