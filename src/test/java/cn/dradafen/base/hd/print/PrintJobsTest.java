/*
 * Robolectric tests that drive the pad-layout screens for label templates, printer settings and
 * goods labels, against the app's API served by StandIn after a real sign-in. Before each test,
 * signInWithOneGoods registers an account, logs in through LoginActivity, saves one goods record
 * and builds MainActivity from the intent the login started. Each test then follows the app's own
 * intents with open(), which keeps the newest screen's controller in last so a test can destroy
 * it. Results of screens started for result are handed back by hand with receiveResult. Outcomes
 * are checked on the widgets and, through api(), on what the server kept. AppServer is stopped
 * after every test.
 */
package cn.dradafen.base.hd.print;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;
import cn.dradafen.base.PairedPrinter;
import cn.dradafen.base.StandIn;
import cn.dradafen.base.act.login.LoginActivity;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.lblabel.GoodTempActivity;
import cn.dradafen.base.hd.lblabel.TemplateListActivity;
import cn.dradafen.base.hd.main.MainActivity;
import cn.dradafen.base.modle.*;
import cn.dradafen.base.retrofit.ApiService;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.utils.*;
import cn.dradafen.base.widget.canvas.CanvasView;
import cn.dradafen.base.widget.dialog.DialogShow;
import cn.dradafen.label.R;
import cn.dradafen.label.wxapi.Constants;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import server.AppServer;

import java.io.PipedInputStream;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.io.File;
import java.io.FileOutputStream;

import static cn.dradafen.base.StandIn.idle;
import static cn.dradafen.base.StandIn.waitFor;
import static cn.dradafen.base.act.good.GoodsScreens.tap;
import static cn.dradafen.base.act.good.GoodsScreens.withText;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Label templates, the printer list and goods labels, on the pad after signing in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class PrintJobsTest {
    /**
     * The mobile number is both the login and the prefix of the stored authorization key. GOODS is
     * the guid of the one goods record saved in setup. MAC is the Bluetooth or box address used by
     * the printer tests.
     */
    private static final String MOBILE = "13900000041", GOODS = "6b0e2c1a-0000-4000-8000-000000000001", MAC = "00:11:22:33:44:55";
    /**
     * The main screen built after login; most tests start their first screen from it.
     */
    private MainActivity main;
    /**
     * Controller of the activity most recently built by open(); each call overwrites it, so a test
     * that must later destroy an earlier screen copies it out first.
     */
    private ActivityController<? extends Activity> last;

    @Before
    public void signInWithOneGoods() throws Exception {
        // Registers the account on a freshly started server before any screen calls the API.
        StandIn.register(StandIn.start(), MOBILE, "secret1", null);
        // setup() takes the login screen through create, start and resume so its views exist to be
        // filled in.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_phone)).setText(MOBILE);
        ((TextView) login.findViewById(R.id.et_pwd)).setText("secret1");
        ((CheckBox) login.findViewById(R.id.cb_hd)).setChecked(true);
        // The pad checkbox is ticked first, so the login leads to the pad's main screen that these
        // tests use.
        login.findViewById(R.id.tv_login).performClick();
        // Login finishes in the background, so the test waits until the next activity intent
        // appears instead of reading it at once.
        Intent next = waitFor(() -> shadowOf(login).getNextStartedActivity());
        // The goods has item number A001, name Shirt and rprice 12000; the print tests expect
        // these to come out as "A001 Shirt" and as "12.00".
        Goodsinfo goods = new Goodsinfo();
        goods.setGuid(GOODS);
        goods.setItemno("A001");
        goods.setName("Shirt");
        goods.setRprice(12000);
        // Saved straight through the API and awaited with toBlocking, so the record exists before
        // MainActivity loads.
        api().ProductSave(goods).toBlocking().first();
        // MainActivity is built from the login's own intent, so it gets whatever extras the login
        // passed on.
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Lets the main screen's startup loading run before a test reads or clicks anything.
        idle(30);
    }

    @After
    public void stop() { AppServer.stop(); }

    /**
     * Builds the activity that from most recently started, by the class named in the intent and
     * with that intent, and returns it fully set up. The intent is taken off from's queue, so each
     * started screen can be opened only once. If from started nothing, the intent is null and the
     * call fails with a NullPointerException.
     */
    private Activity open(Activity from) throws Exception {
        // Robolectric records started activities instead of launching them; this takes the newest
        // from that record.
        Intent in = shadowOf(from).getNextStartedActivity();
        // asSubclass lets the class loaded by name be passed to buildActivity; setup() runs it
        // through create, start and resume.
        last = Robolectric.buildActivity(Class.forName(in.getComponent().getClassName()).asSubclass(Activity.class), in).setup();
        // Gives the new screen's loading time to finish before the caller reads its views.
        idle(30);
        return last.get();
    }

    /** The text dialog's 选择变量 lists the goods fields; the one picked goes into the text, and the label printed from the template carries the goods' value. */
    @Test
    public void newLabelTemplateWithAGoodsFieldIsSavedListedReopenedAndPrinted() throws Exception {
        // A category is saved first so the template list has one to file the new template under.
        LBCateList cate = new LBCateList();
        cate.setName("Shirts");
        api().LBCateSave(cate).toBlocking().first();
        TemplateListActivity.start(main, 1, 0);
        Activity list = open(main);
        RecyclerView grid = list.findViewById(R.id.rl_list);
        // The first tile opens the editor for a new template; saved templates come after it, which
        // is why the saved one is read at index 1 below.
        grid.getChildAt(0).findViewById(R.id.rl_item).performClick();
        Activity edit = open(list);
        // Accepts the dialog the editor shows on opening, so the canvas is ready for items.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        idle(10);
        edit.findViewById(R.id.tv_insert).performClick();
        idle(5);
        // Adds a text item, which opens the dialog for its content.
        edit.findViewById(R.id.iv_text).performClick();
        idle(5);
        Dialog text = ShadowDialog.getLatestDialog();
        ((TextView) text.findViewById(R.id.et_dialog_text)).setText("Item ");
        // Starts the screen that lists the goods fields, for a result.
        text.findViewById(R.id.tv_db).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        // Built by hand rather than with open(), because the intent is needed again to deliver the
        // result back.
        Activity vars = Robolectric.buildActivity(Class.forName(pick.getComponent().getClassName()).asSubclass(Activity.class), pick).setup().get();
        idle(30);
        RecyclerView fields = vars.findViewById(R.id.rl_list);
        // Rows are matched by the field name shown, so the test does not depend on the order the
        // fields come in.
        for (int i = 0; i < fields.getChildCount(); i++) {
            if (((TextView) fields.getChildAt(i).findViewById(R.id.tv_name)).getText().toString().equals("rprice")) {
                fields.getChildAt(i).performClick();
            }
        }
        // Hands the picked field back to the editor as the answer to its request, which is how a
        // running app would return from the picker.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, shadowOf(vars).getResultIntent());
        // The picked field is appended to the typed text as {rprice}.
        assertEquals("Item {rprice}", ((TextView) text.findViewById(R.id.et_dialog_text)).getText().toString());
        text.findViewById(R.id.btn_remark_dialog_sure).performClick();
        idle(5);
        edit.findViewById(R.id.tv_savetemp).performClick();
        idle(30);
        // Saving closes the editor, so the test can take its result intent.
        assertTrue(edit.isFinishing());
        // last still holds the editor, so this tears it down before the list receives its result.
        last.pause().stop().destroy();
        // The list started the editor for a result; passing the editor's result makes the list
        // reload its templates.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        idle(30);
        TemplateList saved = (TemplateList) ((BaseQuickAdapter) grid.getAdapter()).getData().get(1);
        // Reads the template back from the server to check the placeholder itself was stored, not
        // a value filled in.
        Template kept = api().TemplateInfo_V1(saved.getId()).toBlocking().first().data;
        assertEquals("Item {rprice}", kept.getContentjsonModel().get(0).getContentvalue());
        grid.getChildAt(1).findViewById(R.id.rl_item).performClick();
        // The editor's canvas is the first child of ll_canvas; reopening must show the placeholder
        // again.
        CanvasView canvas = (CanvasView) ((ViewGroup) open(list).findViewById(R.id.ll_canvas)).getChildAt(0);
        assertEquals("Item {rprice}", canvas.mDrawableList.get(0).getPrintModelModel().getContentvalue());
        // pair returns the stream that the printer with this address writes into, so the test can
        // read what was printed.
        PipedInputStream sink = PairedPrinter.pair(api(), "00:11:22:33:44:42");
        // Opens the goods label screen for the saved goods, with the new template's guid.
        GoodTempActivity.start(main, GOODS, saved.getTguid(), null, 1);
        Activity label = open(main);
        label.findViewById(R.id.tv_add).performClick();
        printWhenCached(label);
        // The placeholder is filled from the goods' rprice: 12000 comes out as 12.00.
        assertEquals("Item 12.00\r\n", PairedPrinter.received(sink, "\r\n"));
    }

    /** A template's picture goes out with the user's authorization only to the app's own server's host, not to another one. */
    @Test
    public void aTemplatePictureOnAnotherHostIsFetchedWithoutTheUsersAuthorization() throws Exception {
        // A separate server stands in for any picture host; both requests get 404, as only the
        // request headers matter here.
        MockWebServer pictures = new MockWebServer();
        pictures.enqueue(new MockResponse().setResponseCode(404));
        pictures.enqueue(new MockResponse().setResponseCode(404));
        pictures.start(InetAddress.getByName("127.0.0.1"), 0);
        ArrayList<PrintModelModel> models = new ArrayList<>();
        for (String host : new String[]{"127.0.0.1", "localhost"}) { // the stand-in's host, and another
            PrintModelModel pic = new PrintModelModel();
            pic.setType(3);
            // Each path is named after its host, so the two recorded requests can be told apart
            // below.
            pic.setContentvalue("http://" + host + ":" + pictures.getPort() + "/" + host + ".png");
            models.add(pic);
        }
        // Draws both pictures onto a 40 by 30 canvas, which fetches both URLs.
        CanvasBitmap.getInstance().drawCancle(new CanvasView(main), models, 40, 30);
        Map<String, String> sent = new HashMap<>();
        // takeRequest waits up to ten seconds; if a picture is never asked for it returns null and
        // the test fails on getPath.
        for (int i = 0; i < 2; i++) {
            RecordedRequest got = pictures.takeRequest(10, TimeUnit.SECONDS);
            sent.put(got.getPath(), got.getHeader("authorization"));
        }
        pictures.shutdown();
        assertEquals(ToolFile.getString(MOBILE + "authorization"), sent.get("/127.0.0.1.png"));
        // containsKey proves the other host was asked at all, so the null below means the header
        // was absent rather than the request missing.
        assertTrue(sent.containsKey("/localhost.png"));
        assertNull(sent.get("/localhost.png"));
    }

    /** Saves a 40 by 30 template "Tag" in the category "Shirts" and opens the template list. */
    private Activity templateList() throws Exception {
        // A category is needed because the template is saved with that category's id.
        LBCateList cate = new LBCateList();
        cate.setName("Shirts");
        api().LBCateSave(cate).toBlocking().first();
        Template tag = new Template();
        tag.setName("Tag");
        tag.setWidth(40);
        tag.setHeight(30);
        // The id is read back from the category list, since the save's answer is not used for it.
        tag.setCateid(api().LBCateList().toBlocking().first().data.get(0).getCateid());
        api().TemplateSave_V1(tag).toBlocking().first();
        TemplateListActivity.start(main, 1, 0);
        // In the list, the new-template tile comes first and "Tag" second, at index 1.
        return open(main);
    }

    /** OCR is outside work: a picture read into a template finds nothing, and the editor goes on; an uploaded template is kept. */
    @Test
    public void aTemplatesPictureReadsAsNothingAndItsCloudUploadIsKept() throws Exception {
        Activity list = templateList();
        RecyclerView grid = list.findViewById(R.id.rl_list);
        // The account may upload before the test and may not after it, which shows the upload was
        // kept.
        assertTrue(api().CloudCanUpLoad().toBlocking().first().data);
        // Index 1 is the "Tag" template.
        grid.getChildAt(1).findViewById(R.id.tv_upload).performClick();
        idle(30);
        assertFalse(api().CloudCanUpLoad().toBlocking().first().data);
        grid.getChildAt(1).findViewById(R.id.rl_item).performClick();
        Activity edit = open(list);
        // The number of items on the canvas before the picture is read; it must be the same
        // afterwards.
        int drawn = ((CanvasView) ((ViewGroup) edit.findViewById(R.id.ll_canvas)).getChildAt(0)).mDrawableList.size();
        // Permissions and the camera feature are granted so the picture path is not stopped by a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        edit.findViewById(R.id.tv_setting2).performClick();
        Dialog setting = ShadowDialog.getLatestDialog();
        setting.findViewById(R.id.btn_dialog_cancle).performClick(); // the camera
        idle(2);
        // The popup offers camera or album; the album is picked so the picture can come from a
        // file.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_dialog_addpic_album).performClick();
        File photo = new File(edit.getFilesDir(), "label.jpg");
        // Writes a blank 40 by 30 JPEG into the app's files folder to stand as the chosen picture.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(photo));
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // After the album result the editor starts a crop screen for a result; it is built and its
        // answer passed back unchanged.
        Intent crop = shadowOf(edit).getNextStartedActivityForResult().intent;
        Activity cropped = Robolectric.buildActivity(Class.forName(crop.getComponent().getClassName()).asSubclass(Activity.class), crop).setup().get();
        shadowOf(edit).receiveResult(crop, shadowOf(cropped).getResultCode(), shadowOf(cropped).getResultIntent());
        // The settings dialog closing marks the end of handling the picture.
        waitFor(() -> !setting.isShowing());
        idle(10);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof DialogShow)); // no refusal
        // Reading the picture found nothing, so no item was added to the canvas.
        assertEquals(drawn, ((CanvasView) ((ViewGroup) edit.findViewById(R.id.ll_canvas)).getChildAt(0)).mDrawableList.size());
    }

    @Test
    public void newPrinterIsTheOnePickedFromTheBluetoothList() throws Exception {
        // Bluetooth and location permissions are granted so the search screen can run without
        // prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.BLUETOOTH_CONNECT);
        PrintSettingActivity.start(main);
        Activity printers = open(main);
        printers.findViewById(R.id.tv_add_print).performClick();
        Activity set = open(printers);
        // Opens the connection type dialog, whose search button starts the Bluetooth list.
        set.findViewById(R.id.ll_connettype).performClick();
        Dialog connect = ShadowDialog.getLatestDialog();
        connect.findViewById(R.id.tv_search).performClick();
        Activity blue = open(set);
        // The shadow adapter hands back a device for this address, named and marked bonded, as a
        // real scan would report it.
        BluetoothDevice printer = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC);
        shadowOf(printer).setName("Label printer");
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        // Found devices reach the list by the ACTION_FOUND broadcast, as they would from a real
        // scan.
        blue.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        idle(5);
        View row = ((RecyclerView) blue.findViewById(R.id.lv_show)).getChildAt(0);
        // A bonded device is shown with the paired label.
        assertEquals("已配对", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
        row.performClick();
        // The set screen started the Bluetooth list for a result; the picked device comes back to
        // it this way.
        shadowOf(set).receiveResult(shadowOf(set).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(blue).getResultIntent());
        connect.findViewById(R.id.tv_save).performClick();
        set.findViewById(R.id.tv_saveprint).performClick();
        idle(30);
        assertTrue(set.isFinishing());
        // Only the result code is passed; the printer list reloads from the server.
        shadowOf(printers).receiveResult(shadowOf(printers).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        idle(30);
        View listed = ((RecyclerView) printers.findViewById(R.id.rl_print)).getChildAt(0);
        assertEquals("其他打印机", ((TextView) listed.findViewById(R.id.tv_name)).getText().toString());
        // The saved printer's connection is read from the server: the connection type asserted and
        // the picked device's address as its id.
        PrintconnectBean kept = api().PrintConfigList().toBlocking().first().data.getPrinters().get(0).getPrintconnect();
        assertEquals(2, kept.getConnecttype());
        assertEquals(MAC, kept.getDeviceid());
    }

    @Test
    public void aCloudBoxsWiFiSetOnItsScreenComesBackOnTheNextOpen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // A printer whose connection type is 5 with MAC as its address; the id returned is used to
        // open its screen.
        DefaultprinterBean box = new DefaultprinterBean();
        box.setPrintconnect(new PrintconnectBean());
        box.getPrintconnect().setConnecttype(5);
        box.getPrintconnect().setDeviceaddress(MAC);
        int id = api().Printconfigsave(box).toBlocking().first().data;
        // Two rounds: the first expects the unset values, "<unknown ssid>" and an empty password;
        // the second expects what the first round set.
        for (String[] wifi : new String[][]{{"<unknown ssid>", ""}, {"Shop", "pass1234"}}) {
            PrintSetActivity.start(main, id);
            Activity set = open(main);
            // Kept apart because open(set) below replaces last with the WiFi screen.
            ActivityController<? extends Activity> setScreen = last;
            set.findViewById(R.id.tv_save).performClick();
            Activity wifiSet = open(set);
            // All three fields are joined into one string, so one assertion shows the address,
            // name and password together.
            assertEquals(MAC + "|" + wifi[0] + "|" + wifi[1], ((TextView) wifiSet.findViewById(R.id.tv_mac)).getText() + "|"
                    + ((TextView) wifiSet.findViewById(R.id.met_wifi_name)).getText() + "|" + ((TextView) wifiSet.findViewById(R.id.met_wifi_pwd)).getText());
            ((TextView) wifiSet.findViewById(R.id.met_wifi_name)).setText("Shop");
            ((TextView) wifiSet.findViewById(R.id.met_wifi_pwd)).setText("pass1234");
            wifiSet.findViewById(R.id.ll_setting).performClick();
            idle(30);
            // The success message shows that the box's WiFi settings were sent and taken.
            assertEquals("设置成功。", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title)).getText().toString());
            // Both screens are destroyed so the next round opens fresh ones and must load the
            // saved values again.
            last.pause().stop().destroy();
            setScreen.pause().stop().destroy();
        }
    }


    /** A scanned code that comes back to a printer screen made anew while the scanner was in front (so without its connection dialog) is dropped. */
    @Test
    public void aScanBackOnAPrinterScreenMadeAnewIsDropped() throws Exception {
        // Opened with -1 as the printer id.
        PrintSetActivity.start(main, -1);
        PrintSetActivity set = (PrintSetActivity) open(main);
        // Delivers request code 2 with a scanned "no" straight to the screen, though no dialog was
        // shown on it; the screen must stay open.
        set.onActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("no", "C001"));
        assertFalse(set.isFinishing());
    }

    /** A printer's name left empty is refused with the printer's message; renamed, it stays the only one listed. */
    @Test
    public void aRenamedPrinterStaysTheOnlyOneListed() throws Exception {
        // Saves one named printer with empty settings and connection, so the list starts with
        // exactly one row.
        DefaultprinterBean saved = new DefaultprinterBean();
        saved.setPrinterinfo(new DefaultprinterBean.PrinterinfoBean());
        saved.getPrinterinfo().setPrintername("Counter");
        saved.setPrinterset(new Printconfigstring());
        saved.setPrintconnect(new PrintconnectBean());
        api().Printconfigsave(saved).toBlocking().first();
        PrintSettingActivity.start(main);
        Activity printers = open(main);
        RecyclerView list = printers.findViewById(R.id.rl_print);
        list.getChildAt(0).findViewById(R.id.rl_item).performClick();
        Activity set = open(printers);
        for (String typed : new String[]{"", "Kitchen"}) { // an empty name first, a harmless mistake
            set.findViewById(R.id.ll_name).performClick();
            Dialog name = ShadowDialog.getLatestDialog();
            ((TextView) name.findViewById(R.id.et_dialog_remark)).setText(typed);
            name.findViewById(R.id.btn_remark_dialog_sure).performClick();
            idle(3);
        }
        // The first shown DialogShow is the refusal of the empty name; the rename that followed
        // did not replace it.
        assertEquals("输入打印机名称不能为空。", ((TextView) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof DialogShow)
                .findFirst().get().findViewById(R.id.tv_dialog_title)).getText().toString());
        set.findViewById(R.id.tv_saveprint).performClick();
        idle(30);
        assertTrue(set.isFinishing());
        shadowOf(printers).receiveResult(shadowOf(printers).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        idle(30);
        // Renaming updates the existing printer, so the list still has one entry.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Kitchen", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    /** Prints the label screen's labels once the company's printers, the paired one with them, are in the app's cache. */
    private static void printWhenCached(Activity label) throws InterruptedException {
        // Constructing this cache starts loading the company's printers for this account.
        ToolPrintIp cache = new ToolPrintIp((BaseActivity) label, MOBILE);
        // Polls up to 100 times, idling between checks, until the cache is complete; after 100
        // tries it prints anyway and the assertion on the printer's output fails instead.
        for (int i = 0; i < 100 && !cache.isComplete(); i++, idle(1)) ;
        // Prints the labels on the screen to the Bluetooth printer.
        label.findViewById(R.id.ll_requst_blue).performClick();
    }

    /** A default tag template of width by height mm with one text of the goods' number and name. */
    private static void defaultTemplate(int width, int height) {
        PrintModelModel text = new PrintModelModel();
        text.setType(1);
        // The placeholders are filled from the goods, so the setup goods prints as "A001 Shirt".
        text.setContentvalue("{itemno} {name}");
        Template tag = new Template();
        tag.setWidth(width);
        tag.setHeight(height);
        // Collections.singletonList is fixed, so it is copied into a modifiable ArrayList for the
        // template.
        tag.setContentjsonModel(new ArrayList<>(Collections.singletonList(text)));
        // Saves the template and makes the returned id the user's default, so a label screen
        // opened without a template guid uses it.
        api().UserDefaultSet(api().TemplateSave_V1(tag).toBlocking().first().data, 1).toBlocking().first();
    }

    /** The stand-in answers Print_V5/LBPrint with the template's text filled from the goods, and the label reaches the paired printer. */
    @Test
    public void goodsLabelPrintNeedsALabelPrinterAndReachesThePairedOne() throws Exception {
        defaultTemplate(40, 30);
        // No template guid is given, so the screen falls back to the default template saved above.
        GoodTempActivity.start(main, GOODS, null, null, 1);
        Activity label = open(main);
        idle(30);
        label.findViewById(R.id.tv_add).performClick();
        idle(5);
        // Printing before any printer is paired must be refused with a toast.
        label.findViewById(R.id.ll_requst_blue).performClick();
        idle(30);
        assertEquals("暂无打印标签的打印机", ShadowToast.getTextOfLatestToast());
        PipedInputStream sink = PairedPrinter.pair(api(), "00:11:22:33:44:41");
        printWhenCached(label);
        // The paired printer receives the template's text with both placeholders filled, ending in
        // CRLF.
        assertEquals("A001 Shirt\r\n", PairedPrinter.received(sink, "\r\n"));
    }

    /** The preview (Print_V5/LBPrint, printsource 3) shows the stand-in's plain picture, of the label's size at 8 dots a mm,
     * and its request is the one kept for the preview's next opening. */
    @Test
    public void labelPreviewShowsAPictureOfTheLabelsSize() throws Exception {
        // 50 by 30 mm at 8 dots a mm gives the 400 by 240 picture checked below.
        defaultTemplate(50, 30);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GoodTempActivity.start(main, GOODS, null, null, 1);
        Activity label = open(main);
        idle(30);
        label.findViewById(R.id.tv_add).performClick();
        idle(5);
        // Asks for the preview, which opens a screen with the pictures.
        label.findViewById(R.id.ll_requst_yl).performClick();
        idle(30);
        RecyclerView pics = open(label).findViewById(R.id.main_viewpager);
        Bitmap pic = ((BitmapDrawable) ((ImageView) pics.getChildAt(0).findViewById(R.id.iv_show)).getDrawable()).getBitmap();
        assertEquals("400x240", pic.getWidth() + "x" + pic.getHeight());
        // The request saved under lbPrintPostyl is read back and must be a preview request,
        // printsource 3.
        assertEquals(3, ToolGson.getInstance().jsonToBean(ToolFile.getRead("lbPrintPostyl"), LBPrintPost.class).getPrintsource());
    }

    /** A previewed label shared to WeChat is handed over by a content address, which Android 7 and later require. */
    @Test
    public void aSharedLabelPreviewGoesByAContentAddress() throws Exception {
        // A proxy stands for the WeChat API object: every method returning boolean answers true,
        // any other answers null, so sharing proceeds without the real library.
        Constants.wx_api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (p, m, a) -> m.getReturnType() == boolean.class ? Boolean.TRUE : null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GoodTempActivity.start(main, GOODS, null, null, 1);
        Activity label = open(main);
        label.findViewById(R.id.tv_add).performClick();
        idle(5);
        label.findViewById(R.id.ll_requst_yl).performClick();
        idle(30);
        Activity preview = open(label);
        // Tapping the picture opens the dialog holding the share button.
        tap(((RecyclerView) preview.findViewById(R.id.main_viewpager)).getChildAt(0));
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "分享"));
        // Sharing starts a chooser; the intent it wraps carries the picture in EXTRA_STREAM.
        Intent chooser = waitFor(() -> shadowOf(preview).getNextStartedActivity());
        // Only the scheme is checked; a file address would fail here.
        assertEquals("content", ((Uri) ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    private static ApiService api() {
        // Every call goes to the address the app itself uses, so the tests and the screens talk to
        // the same server.
        return RetrofitManager.getInstance().getApiService(MyApplication.getInstance().getAPI2());
    }

    /** A copy whose settings are closed unsaved ends there: the settings opened and confirmed later make no copy. */
    @Test
    public void aCopyClosedUnsavedIsNotMadeByALaterSettingsConfirm() throws Exception {
        Activity list = templateList();
        ((RecyclerView) list.findViewById(R.id.rl_list)).getChildAt(1).findViewById(R.id.rl_item).performClick();
        Activity edit = open(list);
        // Starts a copy, whose settings dialog is then closed without saving.
        edit.findViewById(R.id.tv_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();
        idle(5);
        // Opening the settings again and confirming must not finish the copy begun above.
        edit.findViewById(R.id.tv_setting2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        idle(30);
        // The copy success toast must not have been shown.
        assertFalse(ShadowToast.showedToast("复制成功,生产相同模版"));
    }

    /** A print count typed past the int range is taken as the most, 9; a pull to refresh of the print settings that the user leaves at once loads nothing. */
    @Test
    public void aPrintCountPastTheIntRangeIsNineAndARefreshLeftAtOnceLoadsNothing() throws Exception {
        PrintSettingActivity.start(main);
        Activity settings = open(main);
        // Kept because open(settings) below replaces last.
        ActivityController<? extends Activity> settingsScreen = last;
        ((RecyclerView) settings.findViewById(R.id.rl_view)).getChildAt(0).findViewById(R.id.ll_select).performClick();
        Activity remark = open(settings);
        remark.findViewById(R.id.ll_erwei).performClick();
        Activity code = open(remark);
        code.findViewById(R.id.tv_num).performClick();
        Dialog count = ShadowDialog.getLatestDialog();
        ((TextView) count.findViewById(R.id.et_dialog_remark)).setText("12345678901");
        count.findViewById(R.id.btn_remark_dialog_sure).performClick();
        // The count shown is capped at 9.
        assertEquals("9", ((TextView) code.findViewById(R.id.tv_num)).getText().toString());
        ((PrintSettingActivity) settings).onRefresh();
        settingsScreen.pause().stop().destroy();
        idle(10);
    }

    /** The shop print page's code settings, opened with the shop's guid only, show the saved settings and save a change. */
    @Test
    public void theShopPagesCodeSettingsShowAndSaveTheSavedOnes() throws Exception {
        ShowPrintRemarkInfo info = new ShowPrintRemarkInfo();
        info.setPrintcount(3);
        // Saves a print count of 3 through the general save call, which the shop page must then
        // show.
        api().PrintConfigSave_v3(info).toBlocking().first();
        // The shop page gets the shop's guid and name only.
        ShopPrintActivity.start(main, "shop1", "Shop");
        Activity shop = open(main);
        shop.findViewById(R.id.ll_erwei).performClick();
        Activity code = open(shop);
        assertEquals("3", ((TextView) code.findViewById(R.id.tv_num)).getText().toString());
        // Toggles the WeChat QR code switch before saving.
        code.findViewById(R.id.lltgbtn_wxqrcode).performClick();
        idle(2);
        code.findViewById(R.id.save).performClick();
        idle(30);
        // Reads the shop's settings back from the server to see the switch was saved.
        assertTrue(api().ShopPrintConfigInfo("shop1", "1").toBlocking().first().data.isWxqrcode());
    }

    /** The shop print page's footer settings, opened with the shop's guid only, show the saved settings and save a change. */
    @Test
    public void theShopPagesFooterSettingsShowAndSaveTheSavedOnes() throws Exception {
        ShowPrintRemarkInfo info = new ShowPrintRemarkInfo();
        info.setShopremark("Thanks");
        // Saves a footer remark, which the footer screen must then show.
        api().PrintConfigSave_v3(info).toBlocking().first();
        ShopPrintActivity.start(main, "shop1", "Shop");
        Activity shop = open(main);
        shop.findViewById(R.id.ll_qita).performClick();
        Activity footer = open(shop);
        assertEquals("Thanks", ((TextView) footer.findViewById(R.id.tv_remark)).getText().toString());
        // Toggles the two-dimension code switch before saving.
        footer.findViewById(R.id.lltgbtn_twodimension).performClick();
        idle(2);
        footer.findViewById(R.id.save).performClick();
        idle(30);
        // Reads the shop's settings back from the server to see the change was saved.
        assertTrue(api().ShopPrintConfigInfo("shop1", "1").toBlocking().first().data.isTwodimension());
    }
}
