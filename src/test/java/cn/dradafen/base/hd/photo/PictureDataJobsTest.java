package cn.dradafen.base.hd.photo;

import android.app.*;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.mm.opensdk.modelmsg.*;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;
import java.io.*;
import java.lang.reflect.Proxy;
import java.util.*;
import cn.dradafen.base.StandIn;
import cn.dradafen.base.act.login.LoginActivity;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.hd.good.GoodsAddActivity;
import cn.dradafen.base.hd.main.MainActivity;
import cn.dradafen.base.hd.order.InInventoryBuyActivity;
import cn.dradafen.base.hd.order.SaleOrderPicActivity;
import cn.dradafen.base.hd.setting.*;
import cn.dradafen.base.imgloader.LruImageLoaderUtils;
import cn.dradafen.base.modle.*;
import cn.dradafen.base.present.MyPrePic;
import cn.dradafen.base.retrofit.*;
import cn.dradafen.base.utils.*;
import cn.dradafen.base.widget.dialog.KeyboardViewDialog;
import cn.dradafen.label.R;
import cn.dradafen.label.wxapi.Constants;
import server.AppServer;

import static cn.dradafen.base.StandIn.idle;
import static cn.dradafen.base.StandIn.issued;
import static cn.dradafen.base.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods pictures, sharing an order, clearing the data and syncing the local database again, and the goods-sync links, on the pad. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class PictureDataJobsTest {
    private static final String MOBILE = "13900000071", SUPPLIER = "13900000072";
    private MainActivity main;
    private ApiService api;

    @Before
    public void signIn() throws Exception {
        ApiService first = StandIn.start();
        for (String mobile : new String[]{SUPPLIER, MOBILE}) {
            StandIn.register(first, mobile, "secret1", mobile.equals(SUPPLIER) ? "Upstream" : "Shop");
        }
        main = login(MOBILE);
        api = RetrofitManager.getInstance().getApiService(MyApplication.getInstance().getAPI2());
    }

    /** Signs out on the settings screen, and in again as mobile. */
    private static MainActivity switchTo(Activity from, String mobile) throws Exception {
        SettingActivity.start(from);
        open(from, SettingActivity.class, false).findViewById(R.id.ll_exit).performClick();
        idle(5);
        return login(mobile);
    }

    /** Signs in on the pad's login screen, to the main screen. */
    private static MainActivity login(String mobile) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, mobile);
        type(login, R.id.et_pwd, "secret1");
        ((CheckBox) login.findViewById(R.id.cb_hd)).setChecked(true);
        while (shadowOf(login).getNextStartedActivity() != null) ; // the login screen that signing out opened
        login.findViewById(R.id.tv_login).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity());
        return open(login, MainActivity.class, false);
    }

    @After
    public void stop() { AppServer.stop(); }

    private static void type(Activity a, int id, String s) { ((TextView) a.findViewById(id)).setText(s); }
    private static String text(android.view.View v, int id) { return ((TextView) v.findViewById(id)).getText().toString(); }
    /** The rows of a table of the local database. */
    private static int rows(Class<?> dao) { return MyApplication.getInstance().getDaoSession().loadAll(dao).size(); }

    /** Builds the screen that from asked for last and lets the server's replies arrive. */
    private static <T extends Activity> T open(Activity from, Class<T> screen, boolean forResult) throws Exception {
        Intent in = forResult ? shadowOf(from).getNextStartedActivityForResult().intent : shadowOf(from).getNextStartedActivity();
        T a = Robolectric.buildActivity(screen, in).setup().get();
        idle(30);
        return a;
    }

    /** The settings screen's "sync the data" row, until the sync is over. */
    private void sync() throws Exception {
        SettingActivity.start(main);
        SettingActivity settings = open(main, SettingActivity.class, false);
        settings.findViewById(R.id.ll_sql).performClick();
        for (int i = 0; i < 300 && (i < 5 || !ToolSql.getInstance().isComplete()); i++) idle(1);
        settings.finish();
    }

    /** On a goods screen: the add-picture tile, then the menu's choice (album or more), and the picker's answer. */
    private static void addPicture(Activity screen, int choice, Intent picked) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        screen.findViewById(R.id.rl_adddpic).performClick();
        idle(2);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(choice).performClick();
        idle(2);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
    }

    private Goodsinfo goods(String itemno) {
        Goodsinfo g = new Goodsinfo();
        g.setGuid("6b0e2c1a-0000-4000-8000-0000000000" + itemno);
        g.setItemno(itemno);
        api.ProductSave(g).toBlocking().first();
        return g;
    }

    @Test
    public void dataInitClearsTheGoodsAndTheLocalDatabaseFollows() throws Exception {
        goods("71");
        Customer c = new Customer();
        c.setName("Amy");
        api.ClientSave(c).toBlocking().first();
        sync();
        assertEquals(1, rows(Goodsinfo.class));
        DataInitActivity.start(main);
        DataInitActivity init = open(main, DataInitActivity.class, false);
        init.findViewById(R.id.lliv_clearproduct).performClick();
        idle(1);
        String code = issued(MOBILE, () -> { init.findViewById(R.id.ll_save).performClick(); idle(40); return null; });
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.et_dialog)).setText(code);
        d.findViewById(R.id.tv_sure).performClick();
        idle(40);
        assertTrue(init.isFinishing());
        sync();
        assertEquals(0, rows(Goodsinfo.class));
        assertEquals(1, rows(Customer.class));
    }

    @Test
    public void sharingASavedSaleBuildsItsCardWithTheSharedKeyAndPicture() throws Exception {
        InventoryDateDetail line = new InventoryDateDetail();
        line.setPguid(goods("72").getGuid());
        line.setQuantity(2);
        InventoryDate order = new InventoryDate();
        order.setOrdertype(1);
        order.setClientname("Amy");
        order.setDetails(new ArrayList<>(List.of(line)));
        String oguid = api.OrderSave(order).toBlocking().first().data.getOrderid();
        // WeChat as this device has it: installed; what the app hands it is kept.
        List<Object> sent = new ArrayList<>();
        Constants.wx_api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (p, m, a) -> {
            if (m.getName().equals("sendReq")) sent.add(a[0]);
            return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
        });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_PHONE_STATE);
        InInventoryBuyActivity.start(main, 1, oguid, null, 0);
        Activity detail = open(main, InInventoryBuyActivity.class, true);
        assertEquals(android.view.View.VISIBLE, detail.findViewById(R.id.tv_share).getVisibility());
        detail.findViewById(R.id.tv_share).performClick();
        idle(40);
        assertEquals(1, sent.size());
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertTrue(req.message.title, req.message.title.contains("Amy") && req.message.title.contains("销售单"));
        String path = ((WXMiniProgramObject) req.message.mediaObject).path;
        assertTrue(path, path.startsWith("/pages/orderdetail/orderdetail?shareguid=") && !path.contains("shareguid=null&"));
        assertTrue(req.message.thumbData != null && req.message.thumbData.length > 0);
    }

    @Test
    public void goodsPicturesAreShownAndAPickedOneIsStoredAndAddedToTheGoods() throws Exception {
        Goodsinfo g = goods("73");
        ImageListSave album = new ImageListSave();
        album.setGuid(g.getGuid());
        String at = MyApplication.getInstance().getAPI2() + "p/";
        album.setImages(List.of(new ImagePic(at + "a.jpg", "图片", "image/jpg", ""), new ImagePic(at + "b.jpg", "图片", "image/jpg", "")));
        api.ImageListSave_V2(album).toBlocking().first();
        GoodsAddActivity.start(main, g.getGuid(), null, -1, 1, 0);
        Activity screen = open(main, GoodsAddActivity.class, true);
        RecyclerView strip = screen.findViewById(R.id.rl_pic);
        assertEquals(2, strip.getAdapter().getItemCount());
        File photo = new File(screen.getFilesDir(), "photo.jpg");
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(photo));
        addPicture(screen, R.id.btn_dialog_addpic_more, new Intent().putStringArrayListExtra("selectItems", new ArrayList<>(List.of(photo.getAbsolutePath()))));
        waitFor(() -> strip.getAdapter().getItemCount() >= 3);
        // Stored on the server through GetOssPath and a PUT, and added to the goods' pictures there.
        List<ImagePic> kept = api.ImageListGet_V2(g.getGuid(), 0).toBlocking().first().data;
        assertEquals(3, strip.getAdapter().getItemCount());
        assertEquals(3, kept.size());
        java.net.HttpURLConnection got = (java.net.HttpURLConnection) new java.net.URL(kept.get(2).getPicurl()).openConnection();
        assertEquals("image/jpg", got.getContentType());
        assertEquals(40, android.graphics.BitmapFactory.decodeStream(got.getInputStream()).getWidth());
        // Named and saved, the goods with its pictures goes back to the caller in a result that a device parcels.
        ((TextView) screen.findViewById(R.id.met_product_name)).setText("Scarf");
        screen.findViewById(R.id.ll_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        waitFor(() -> shadowOf(screen).getResultIntent() != null);
        Goodsinfo back = (Goodsinfo) shadowOf(screen).getResultIntent().getSerializableExtra("goodsinfo");
        assertEquals(3, back.getProimages().size());
        android.os.Parcel parcel = android.os.Parcel.obtain();
        shadowOf(screen).getResultIntent().writeToParcel(parcel, 0);
        parcel.recycle();
    }

    /** Goods pictures whose download breaks off partway, large or small, are not kept as if they had come whole. */
    @Test
    public void goodsPicturesCutOffPartwayAreNotKept() throws Exception {
        okhttp3.mockwebserver.MockWebServer pictures = new okhttp3.mockwebserver.MockWebServer();
        pictures.setDispatcher(new okhttp3.mockwebserver.Dispatcher() { // each picture's body, its size named by its path, stalls halfway past the app's 5 s
            public okhttp3.mockwebserver.MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest r) {
                int size = Integer.parseInt(r.getPath().substring(1, r.getPath().indexOf('.')));
                return new okhttp3.mockwebserver.MockResponse().setBody(new okio.Buffer().write(new byte[size])).throttleBody(size / 2, 8, java.util.concurrent.TimeUnit.SECONDS);
            }
        });
        pictures.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        Goodsinfo g = goods("78");
        ImageListSave album = new ImageListSave();
        album.setGuid(g.getGuid());
        List<ImagePic> images = new ArrayList<>();
        for (int size : new int[]{400000, 30000}) { // streamed to the file, and read whole first
            images.add(new ImagePic("http://127.0.0.1:" + pictures.getPort() + "/" + size + ".jpg", "图片", "image/jpg", ""));
        }
        album.setImages(images);
        api.ImageListSave_V2(album).toBlocking().first();
        GoodsAddActivity.start(main, g.getGuid(), null, -1, 1, 0);
        RecyclerView strip = open(main, GoodsAddActivity.class, true).findViewById(R.id.rl_pic);
        strip.scrollToPosition(images.size() - 1);
        idle(2);
        strip.findViewHolderForAdapterPosition(images.size() - 1).itemView.performClick(); // the last picture, shown large too
        Thread.sleep(6000);
        idle(5);
        for (ImagePic pic : images) {
            assertTrue(pic.getPicurl(), !LruImageLoaderUtils.isImgCached(pic.getPicurl()) && !LruImageLoaderUtils.isImgCached(pic.getPicurl() + "?width=200"));
        }
        pictures.shutdown();
    }

    /** A goods picture goes out with the user's authorization only to the app's own hosts, not to another one. */
    @Test
    public void aGoodsPictureOnAnotherHostIsFetchedWithoutTheUsersAuthorization() throws Exception {
        okhttp3.mockwebserver.MockWebServer pictures = new okhttp3.mockwebserver.MockWebServer();
        pictures.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            public okhttp3.mockwebserver.MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest r) { return new okhttp3.mockwebserver.MockResponse().setResponseCode(404); }
        });
        pictures.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        Goodsinfo g = goods("77");
        ImageListSave album = new ImageListSave();
        album.setGuid(g.getGuid());
        List<ImagePic> images = new ArrayList<>();
        for (String host : new String[]{"127.0.0.1", "localhost"}) { // the stand-in's host, and another
            images.add(new ImagePic("http://" + host + ":" + pictures.getPort() + "/" + host + ".jpg", "图片", "image/jpg", ""));
        }
        album.setImages(images);
        api.ImageListSave_V2(album).toBlocking().first();
        GoodsAddActivity.start(main, g.getGuid(), null, -1, 1, 0);
        Activity screen = open(main, GoodsAddActivity.class, true);
        RecyclerView strip = screen.findViewById(R.id.rl_pic);
        strip.scrollToPosition(1);
        idle(2);
        strip.findViewHolderForAdapterPosition(1).itemView.performClick(); // the second picture, shown large
        Map<String, String> sent = new HashMap<>();
        for (okhttp3.mockwebserver.RecordedRequest got; (got = pictures.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS)) != null; ) {
            sent.put(got.getHeader("Host").replaceFirst(":.*", ""), got.getHeader("authorization"));
        }
        pictures.shutdown();
        assertEquals(sent.toString(), ToolFile.getString(MOBILE + "authorization"), sent.get("127.0.0.1"));
        assertTrue(sent.toString(), sent.containsKey("localhost"));
        assertEquals(null, sent.get("localhost"));
    }

    /** A picture picked from the Downloads folder, which the picker names by its MediaStore id ("msf:…"), is stored and added to the goods. */
    @Test
    public void aPictureFromTheDownloadsFolderIsAddedToTheGoods() throws Exception {
        Goodsinfo g = goods("75");
        GoodsAddActivity.start(main, g.getGuid(), null, -1, 1, 0);
        Activity screen = open(main, GoodsAddActivity.class, true);
        // The device: its Downloads documents provider, and MediaStore, which keeps the downloaded picture.
        ComponentName downloads = new ComponentName("com.android.providers.downloads", "DownloadStorageProvider");
        shadowOf(screen.getPackageManager()).addProviderIfNotPresent(downloads).authority = "com.android.providers.downloads.documents";
        shadowOf(screen.getPackageManager()).addIntentFilterForProvider(downloads, new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        ContentValues file = new ContentValues();
        file.put(MediaStore.Images.Media.DISPLAY_NAME, "download.jpg");
        file.put(MediaStore.Images.Media.RELATIVE_PATH, "Download/");
        android.net.Uri row = screen.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file);
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, screen.getContentResolver().openOutputStream(row));
        addPicture(screen, R.id.btn_dialog_addpic_album, new Intent().setData(DocumentsContract.buildDocumentUri("com.android.providers.downloads.documents", "msf:" + ContentUris.parseId(row))));
        waitFor(() -> !api.ImageListGet_V2(g.getGuid(), 0).toBlocking().first().data.isEmpty());
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.rl_pic)).getAdapter().getItemCount());
    }

    /** A video whose frames the device cannot read is still stored and added to the goods, without a preview. */
    @Test
    public void aVideoWithoutAReadableFrameIsStillAddedToTheGoods() throws Exception {
        Goodsinfo g = goods("76");
        GoodsAddActivity.start(main, g.getGuid(), null, -1, 1, 0);
        Activity screen = open(main, GoodsAddActivity.class, true);
        File clip = new File(screen.getFilesDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) { out.write(new byte[2048]); }
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(clip.getAbsolutePath()), new RuntimeException("setDataSource failed"));
        addPicture(screen, R.id.btn_dialog_addpic_more, new Intent().putStringArrayListExtra("selectItems", new ArrayList<>(List.of(clip.getAbsolutePath()))));
        List<ImagePic> kept = waitFor(() -> { List<ImagePic> l = api.ImageListGet_V2(g.getGuid(), 0).toBlocking().first().data; return l.isEmpty() ? null : l; });
        assertEquals("video/mp4", kept.get(0).getPictype());
        assertTrue(kept.get(0).getMediaurl(), kept.get(0).getMediaurl().contains("mediainfo3/get/"));
    }

    /** A goods tile without a picture on the pad sale screen: a photo taken for it is stored and becomes the goods' picture, which the tile then shows. */
    @Test
    public void aPhotoTakenForAGoodsTileBecomesItsPicture() throws Exception {
        Goodsinfo g = goods("74");
        sync();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        SaleOrderPicActivity.start(main, null, 1);
        Activity sale = open(main, SaleOrderPicActivity.class, true);
        ((android.view.ViewGroup) sale.findViewById(R.id.rl_goods)).getChildAt(0).findViewById(R.id.iv_goods_pic).performClick();
        idle(2);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_dialog_addpic_takepic).performClick();
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(new File(android.os.Environment.getExternalStorageDirectory(), "filename.jpg")));
        shadowOf(sale).receiveResult(shadowOf(sale).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        waitFor(() -> !api.ImageListGet_V2(g.getGuid(), 0).toBlocking().first().data.isEmpty());
        List<ImagePic> kept = api.ImageListGet_V2(g.getGuid(), 0).toBlocking().first().data;
        assertEquals(1, kept.size());
        assertTrue(kept.get(0).getPicurl(), kept.get(0).getPicurl().startsWith(MyApplication.getInstance().getAPI2() + "mediainfo3/get/"));
        // The tile keeps it: a second tap shows the picture rather than asking for another.
        idle(30);
        ((android.view.ViewGroup) sale.findViewById(R.id.rl_goods)).getChildAt(0).findViewById(R.id.iv_goods_pic).performClick();
        idle(2);
        assertEquals(new android.content.ComponentName(sale, cn.dradafen.base.hd.main.GoodsPicMaxActivity.class), shadowOf(sale).getNextStartedActivity().getComponent());
    }

    /** The rows that a list shows, each its name (or title) and state (or read mark) text. */
    private static List<String> rows(RecyclerView list, int name, int state) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(name) != null) rows.add(text(list.getChildAt(i), name) + text(list.getChildAt(i), state));
        }
        return rows;
    }

    /** The parts that a link screen shows ticked (white on blue). */
    private static List<String> ticked(Activity link) {
        List<String> parts = new ArrayList<>();
        for (int id : new int[]{R.id.tv_color, R.id.tv_size, R.id.tv_property, R.id.tv_cprice, R.id.tv_tprice, R.id.tv_code, R.id.tv_image}) {
            TextView part = link.findViewById(id);
            if (part.getCurrentTextColor() == android.graphics.Color.WHITE) parts.add(part.getText().toString());
        }
        return parts;
    }

    /** The goods-sync list of from's company, on its upload tab, or its download tab (down). */
    private static SyncProListActivity links(Activity from, boolean down) throws Exception {
        SyncProListActivity.start(from);
        SyncProListActivity list = open(from, SyncProListActivity.class, false);
        if (down) {
            list.findViewById(R.id.tv_uncheck).performClick();
            idle(30);
        }
        return list;
    }

    /** A link screen opened from a list, done with its save button: it closes and the list reloads. */
    private static void save(SyncProListActivity list, Activity screen) throws Exception {
        screen.findViewById(R.id.ll_save).performClick();
        idle(30);
        assertTrue(screen.isFinishing());
        shadowOf(list).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle(30);
    }

    /**
     * The goods-sync link between two companies, each on its own screens: the shop asks the upstream company's mobile
     * (with its price settings) and lists the link as pending; the upstream finds it among its downstream links and a
     * message of it, which it reads, and passes it without colours and pictures; each lists the link in its own tab
     * only; the shop is told of the pass and marks it read; reopened, its link keeps the price settings and saves them
     * again; the upstream's link, reopened, ticks only the parts that it passed, and keeps them when saved.
     */
    @Test
    public void aLinkAskedOfAnotherCompanyReachesItAndItsPassComesBack() throws Exception {
        SyncProListActivity list = links(main, false);
        assertEquals("同步[上架]下载", text(list.getWindow().getDecorView(), R.id.tv_check) + text(list.getWindow().getDecorView(), R.id.tv_uncheck));
        list.findViewById(R.id.iv_add).performClick();
        SyncProUpActivity apply = open(list, SyncProUpActivity.class, true);
        type(apply, R.id.met_phone, SUPPLIER);
        apply.findViewById(R.id.tv_no_er).performClick();
        idle(30);
        assertEquals("Upstream", text(apply.getWindow().getDecorView(), R.id.tv_name));
        for (int id : new int[]{R.id.tv_cpricetype2, R.id.tv_tpricetype4, R.id.tv_value}) {
            apply.findViewById(id).performClick();
            idle(1);
        }
        Dialog keys = waitFor(() -> ShadowDialog.getLatestDialog() instanceof KeyboardViewDialog ? ShadowDialog.getLatestDialog() : null);
        ((TextView) keys.findViewById(R.id.et_dialog_remark2)).setText("12.5");
        keys.findViewById(R.id.btn_require).performClick();
        save(list, apply);
        assertEquals(List.of("Upstream(申请中)"), rows(list.findViewById(R.id.rl_view), R.id.tv_name, R.id.tv_state));

        MainActivity upstream = switchTo(main, SUPPLIER);
        assertEquals(List.of(), rows(links(upstream, false).findViewById(R.id.rl_view), R.id.tv_name, R.id.tv_state));
        PushListActivity.start(upstream);
        PushListActivity push = open(upstream, PushListActivity.class, false);
        RecyclerView notes = push.findViewById(R.id.rl_list);
        assertEquals(List.of("商品同步未读"), rows(notes, R.id.tv_notifytype, R.id.tv_read));
        assertEquals("Shop(" + MOBILE + ")申请关联商品同步", text(notes.getChildAt(0), R.id.tv_content));
        notes.getChildAt(0).performClick();
        idle(30);
        push = Robolectric.buildActivity(PushListActivity.class, push.getIntent()).setup().get();
        idle(30);
        assertEquals(List.of("商品同步已读"), rows(push.findViewById(R.id.rl_list), R.id.tv_notifytype, R.id.tv_read));
        SyncProListActivity theirs = links(upstream, true);
        RecyclerView down = theirs.findViewById(R.id.rl_view);
        assertEquals(List.of("Shop(申请中)"), rows(down, R.id.tv_name, R.id.tv_state));
        down.getChildAt(0).performClick();
        SyncProDownActivity pass = open(theirs, SyncProDownActivity.class, true);
        assertEquals("同意", text(pass.getWindow().getDecorView(), R.id.ll_save));
        pass.findViewById(R.id.tv_color).performClick();
        pass.findViewById(R.id.tv_image).performClick();
        save(theirs, pass);
        assertEquals(List.of("Shop(已通过)"), rows(down, R.id.tv_name, R.id.tv_state));

        main = switchTo(upstream, MOBILE);
        assertEquals(List.of(), rows(links(main, true).findViewById(R.id.rl_view), R.id.tv_name, R.id.tv_state));
        PushListActivity.start(main);
        push = open(main, PushListActivity.class, false);
        notes = push.findViewById(R.id.rl_list);
        assertEquals("Upstream(" + SUPPLIER + ")已通过商品同步申请", text(notes.getChildAt(0), R.id.tv_content));
        push.findViewById(R.id.ll_save).performClick();
        idle(30);
        assertEquals(List.of("商品同步已读"), rows(notes, R.id.tv_notifytype, R.id.tv_read));
        list = links(main, false);
        RecyclerView up = list.findViewById(R.id.rl_view);
        assertEquals(List.of("Upstream(已通过)"), rows(up, R.id.tv_name, R.id.tv_state));
        up.getChildAt(0).performClick();
        SyncProUpActivity edit = open(list, SyncProUpActivity.class, true);
        assertEquals("12.5", text(edit.getWindow().getDecorView(), R.id.tv_value));
        assertEquals(android.graphics.Color.WHITE, ((TextView) edit.findViewById(R.id.tv_cpricetype2)).getCurrentTextColor());
        assertEquals(android.graphics.Color.WHITE, ((TextView) edit.findViewById(R.id.tv_tpricetype4)).getCurrentTextColor());
        assertEquals("修改价格设置", text(edit.getWindow().getDecorView(), R.id.ll_save));
        save(list, edit);

        theirs = links(switchTo(main, SUPPLIER), true);
        for (int reopened = 0; reopened < 2; reopened++) {
            ((RecyclerView) theirs.findViewById(R.id.rl_view)).getChildAt(0).performClick();
            org.robolectric.android.controller.ActivityController<SyncProDownActivity> set =
                    Robolectric.buildActivity(SyncProDownActivity.class, shadowOf(theirs).getNextStartedActivityForResult().intent).setup();
            idle(30);
            assertEquals(List.of("尺码", "属性", "进价", "售价", "条码"), ticked(set.get()));
            assertEquals("保存设置", text(set.get().getWindow().getDecorView(), R.id.ll_save));
            save(theirs, set.get());
            set.pause().stop().destroy(); // gone, as a closed screen goes, so that the row opens it again
        }
    }

    /** A link that another pad of the shop deletes while the list shows it: opened, it can't load, and its price options tapped leave it standing. */
    @Test
    public void aLinkDeletedElsewhereOpensAndItsPriceOptionsTappedDoNotFail() throws Exception {
        String upstream = api.InfoMobile(SUPPLIER, 1).toBlocking().first().data.getCguid();
        SyncProApply ask = new SyncProApply();
        ask.setOtherguid(upstream);
        api.SyncProApply(ask).toBlocking().first();
        SyncProListActivity list = links(main, false);
        api.SyncProDelete(upstream, 2).toBlocking().first();
        ((RecyclerView) list.findViewById(R.id.rl_view)).getChildAt(0).performClick();
        SyncProUpActivity edit = open(list, SyncProUpActivity.class, true);
        assertEquals("修改价格设置", text(edit.getWindow().getDecorView(), R.id.ll_save));
        edit.findViewById(R.id.tv_cpricetype1).performClick();
        idle(3); // lets the click guard open again
        assertTrue(!edit.isFinishing());
    }

    /** On a two-display shop device, the album's code shown again replaces the one on the customer display. */
    @Test
    public void theAlbumCodeShownAgainLeavesOneWindowOnTheCustomerDisplay() throws Exception {
        ShadowSystemProperties.override("ro.product.brand", "SUNMI");
        ShadowDisplayManager.addDisplay("w800dp-h480dp");
        PhotoSettingActivity.start(main);
        PhotoSettingActivity photo = open(main, PhotoSettingActivity.class, false);
        ToggleButton closed = photo.findViewById(R.id.tgbtn_closephoto);
        waitFor(() -> !ShadowDialog.getShownDialogs().isEmpty());
        closed.setChecked(true);
        closed.setChecked(false);
        idle(40);
        int shown = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) shown += d instanceof MyPrePic && d.isShowing() ? 1 : 0;
        assertEquals(1, shown);
    }

    /** Closed within a second of its code's picture, the album leaves no code on the customer display. */
    @Test
    public void theAlbumClosedJustAfterItsCodeCameLeavesNoCodeOnTheCustomerDisplay() throws Exception {
        ShadowSystemProperties.override("ro.product.brand", "SUNMI");
        ShadowDisplayManager.addDisplay("w800dp-h480dp");
        PhotoSettingActivity.start(main);
        org.robolectric.android.controller.ActivityController<PhotoSettingActivity> photo =
                Robolectric.buildActivity(PhotoSettingActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        ImageView code = photo.get().findViewById(R.id.iv_share);
        waitFor(() -> code.getTag());
        photo.pause().stop().destroy();
        idle(40);
        for (Dialog d : ShadowDialog.getShownDialogs()) assertTrue(!(d instanceof MyPrePic && d.isShowing()));
    }
}
