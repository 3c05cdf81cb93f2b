/*
 * Exercises UploadManager.uppic against a local MockWebServer. The file's bytes are expected to be
 * PUT to the address held in the GetOssPathBack, and the callback then gets either its mid or an
 * error text. The upload helper clears a shared two-slot result array and starts the upload. It
 * then polls, idling the main Looper each round, until a callback fills a slot or about five
 * seconds pass. The server queues a 200 and then a 403, so two uploads made in order see success
 * first and failure second.
 */
package cn.dradafen.base.uploadpic;

import android.app.Application;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import cn.dradafen.base.modle.GetOssPathBack;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UploadManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Slot 0 receives the key passed to isoK and slot 1 the text passed to error; a slot stays
     * null if its callback never ran.
     */
    private final String[] result = new String[2];

    private void upload(String path, GetOssPathBack target) throws InterruptedException {
        // Both slots are cleared so a value left by the previous upload cannot end the wait loop
        // early or satisfy the next assertions.
        result[0] = result[1] = null;
        UploadManager.getInstance().uppic(path, target, new CallBackPic() {
            @Override
            public void isoK(String nameKey) {
                result[0] = nameKey;
            }

            @Override
            public void error(String okhttp) {
                result[1] = okhttp;
            }
        });
        // The loop runs at most 100 rounds of 50 ms, about five seconds. If neither callback runs
        // in that time, both slots stay null and the following assertions fail.
        for (int i = 0; i < 100 && result[0] == null && result[1] == null; i++) {
            Thread.sleep(50);
            // Idling the main Looper delivers callbacks posted to the main thread; under
            // Robolectric they would otherwise wait unrun.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void putsFileToGivenAddressAndReportsMediaIdOrError() throws Exception {
        File file = folder.newFile("clip.mp4");
        FileOutputStream out = new FileOutputStream(file);
        out.write("abc".getBytes("UTF-8"));
        out.close();
        MockWebServer server = new MockWebServer();
        // Responses are served in queue order, so the first upload gets a default 200 and the
        // second gets the 403.
        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse().setResponseCode(403));
        server.start();
        GetOssPathBack target = new GetOssPathBack();
        target.mid = "X001";
        // The address includes its query, and the request path is expected to keep that query
        // unchanged.
        target.filepath = server.url("/oss/clip.mp4?sig=1").toString();

        upload(file.getPath(), target);
        assertEquals("X001", result[0]);
        RecordedRequest request = server.takeRequest();
        assertEquals("PUT", request.getMethod());
        assertEquals("/oss/clip.mp4?sig=1", request.getPath());
        assertEquals("video/mp4", request.getHeader("Content-Type"));
        assertEquals("abc", request.getBody().readUtf8());

        upload(file.getPath(), target);
        assertNull(result[0]);
        // The error text is expected to begin with the HTTP status code.
        assertTrue(result[1].startsWith("403"));
        server.shutdown();
    }
}
