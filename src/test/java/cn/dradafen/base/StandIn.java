package cn.dradafen.base;

import android.provider.Settings;

import androidx.core.content.FileProvider;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.dradafen.base.imgloader.LruImageLoader;
import cn.dradafen.base.modle.Company;
import cn.dradafen.base.retrofit.ApiService;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolUpPic;
import server.AppServer;

import static org.junit.Assert.assertTrue;

/** The tests' one way to the server's stand-in: started and set as the app's address, a company registered, the main looper run. */
public final class StandIn {
    private StandIn() {
    }

    /** Starts the stand-in on a free port, points the app at it and answers its API. */
    public static ApiService start() throws Exception {
        ToolFile.putString("API3", "http://127.0.0.1:" + AppServer.start(0) + "/");
        ToolFile.putString("WXPAYAPI", ToolFile.getString("API3"));
        // Each test is a new run of the app: the upload helper, which reads the signed-in user once, starts anew.
        java.lang.reflect.Field upload = ToolUpPic.class.getDeclaredField("mInstance");
        upload.setAccessible(true);
        upload.set(null, null);
        // And the picture loader's memory: it keeps every QR code under one name, so an earlier test's code would be shown without a download.
        LruImageLoader.getInstance().onAppExit();
        // And the file provider's roots: it keeps the external storage folder of the test that shared first.
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        ToolFile.putInt("isfirst", 1);
        // What a device has: an input method, which the main and order screens read.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD, "com.example.ime/.Ime");
        RetrofitManager.getInstance().setApiService();
        return RetrofitManager.getInstance().getApiService();
    }

    /** The code that the server prints on its console for mobile while send runs. */
    public static String issued(String mobile, Callable<?> send) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            send.call();
        } finally {
            System.setOut(console);
        }
        Matcher code = Pattern.compile(mobile + ": (\\d{6})").matcher(out.toString());
        assertTrue(code.find());
        return code.group(1);
    }

    /** Registers a company (cname may be null) with its owner's mobile and password, by the code the server issues. */
    public static void register(ApiService api, String mobile, String pwd, String cname) throws Exception {
        Company company = new Company();
        company.setMobile(mobile);
        company.setPwd(pwd);
        company.setIcode(issued(mobile, () -> api.GetIdentityCode(mobile).toBlocking().first()));
        company.setCname(cname);
        api.CreateCompany(company).toBlocking().first();
    }

    /** Runs the main looper times over, 50 ms of its clock each, letting the server's replies arrive between. */
    public static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** Idles until what gives something other than null or false (at most 300 rounds), and returns it. */
    public static <T> T waitFor(Callable<T> what) throws Exception {
        for (int i = 0; i < 300; i++) {
            idle(1);
            T t = what.call();
            if (t != null && !Boolean.FALSE.equals(t)) return t;
        }
        throw new AssertionError("timed out");
    }
}
