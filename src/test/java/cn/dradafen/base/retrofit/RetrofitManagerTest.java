/*
 * Runs real calls through RetrofitManager against a MockWebServer, with a ProgressSubscriber whose
 * listener records each reply and its thread and whose onError override records the error. call()
 * builds the subscriber and subscribes; awaitEnd() sleeps and drains the main looper until a reply
 * or error arrives or the tries run out. The tests cover a success carrying the Authorization
 * header, a non-zero code envelope, an HTTP 500, cancelling a pending call shown with a progress
 * dialog, and a direct synchronous download.
 */
package cn.dradafen.base.retrofit;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.utils.ToolFile;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class RetrofitManagerTest {
    private MockWebServer server;
    private String base;
    /**
     * The listener adds to replies and threads together, so index 0 of each belongs to the same
     * reply.
     */
    private final List<GlobalResponse<String>> replies = new ArrayList<>();
    private final List<Thread> threads = new ArrayList<>();
    private Throwable error;

    private final SubscriberOnNextListener<GlobalResponse<String>> listener = new SubscriberOnNextListener<GlobalResponse<String>>() {
        @Override
        public void onNext(GlobalResponse<String> response) {
            replies.add(response);
            threads.add(Thread.currentThread());
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // The server's root URL, ending in "/", is the base passed to getApiService, so request
        // paths resolve against this server.
        base = server.url("/").toString();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void call(Activity activity) {
        ProgressSubscriber<GlobalResponse<String>> subscriber = new ProgressSubscriber<GlobalResponse<String>>(
                listener, activity, activity != null, base + "order/GetWXQRCodeURL") {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                error = e;
            }
        };
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(base)
                .GetWXQRCodeURL("o1").map(new HttpResultFuncAll<>()), subscriber);
    }

    private void awaitEnd(int tries) throws InterruptedException {
        // Each try sleeps 50 ms and then runs what is queued on the main looper; 100 tries allow
        // about five seconds, and the loop stops early once a reply or error is recorded.
        for (int i = 0; i < tries && replies.isEmpty() && error == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void successReachesListenerOnMainThreadWithAuthorization() throws Exception {
        ToolFile.putString("sp_user_name", "13800000000");
        // The token is stored under the user name followed by "authorization"; the request is
        // expected to carry it as the Authorization header.
        ToolFile.putString("13800000000authorization", "mac-1");
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"message\":\"\",\"data\":\"qr.png\"}"));
        call(null);
        awaitEnd(100);
        assertEquals(1, replies.size());
        assertEquals(0, replies.get(0).code);
        assertEquals("qr.png", replies.get(0).data);
        // The reply arrives on the main looper's thread, not the thread that ran the HTTP call.
        assertSame(Looper.getMainLooper().getThread(), threads.get(0));
        RecordedRequest request = server.takeRequest();
        assertEquals("/order/GetWXQRCodeURL?oguid=o1", request.getPath());
        assertEquals("mac-1", request.getHeader("Authorization"));
    }

    @Test
    public void failureEnvelopeReachesListenerWithCodeAndMessage() throws Exception {
        // A non-zero code still reaches onNext with its code and message rather than going to
        // onError.
        server.enqueue(new MockResponse().setBody("{\"code\":1011,\"message\":\"expired\"}"));
        call(null);
        awaitEnd(100);
        assertEquals(1, replies.size());
        assertEquals(1011, replies.get(0).code);
        assertEquals("expired", replies.get(0).message);
    }

    @Test
    public void httpErrorNeverReachesListener() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        call(null);
        awaitEnd(100);
        assertNotNull(error);
        assertTrue(replies.isEmpty());
    }

    @Test
    public void progressDialogShowsWhileCallRunsAndCancelDropsCall() throws Exception {
        // NO_RESPONSE keeps the call pending, so the dialog stays up until cancel.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        call(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Waiting until the request reaches the server makes sure the call is in flight when
        // cancel runs.
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        RetrofitManager.getInstance().cancel();
        assertFalse(dialog.isShowing());
        awaitEnd(10);
        // After cancel, neither a reply nor an error is recorded, so a cancelled call is not
        // reported as a failure.
        assertNull(error);
        assertTrue(replies.isEmpty());
    }

    @Test
    public void orderCodeExportDownloadsTheOrdersFile() throws Exception {
        server.enqueue(new MockResponse().setBody("codes"));
        // execute() runs on the test thread with no subscriber, and the body is read as plain
        // text.
        assertEquals("codes", RetrofitManager.getInstance().getApiService(base).OrderCodeExport("o1").execute().body().string());
        assertEquals("/order/OrderCodeExport?oguid=o1", server.takeRequest().getPath());
    }
}
