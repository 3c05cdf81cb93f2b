/*
 * Hosts the main screen, where a bottom radio group switches a non-swiping pager between eight
 * fragments. initView sets up text-to-speech and the event bus, reads the user name and API base,
 * and fetches configuration, printer settings and a client-id update over Retrofit. The answers
 * are cached through ToolFile, and then any unfinished order draft is reopened. onResume wipes the
 * drafts when enough time has passed since the stored login time, and after a larger gap it logs
 * in again, polling until ToolLogin reports success. The type field records which flow asked for
 * storage permission, so onRequestPermissionsResult can continue that flow.
 */
package cn.dradafen.base.hd.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.base.BaseFragmentV4;
import cn.dradafen.base.bus.RxPay;
import cn.dradafen.base.hd.main.fragment.BuyListFragment;
import cn.dradafen.base.hd.main.fragment.CustomerFragment;
import cn.dradafen.base.hd.main.fragment.FinancesFragment;
import cn.dradafen.base.hd.main.fragment.GoodHomeFragment;
import cn.dradafen.base.hd.main.fragment.HomeFragment;
import cn.dradafen.base.hd.main.fragment.ReportAllFragment;
import cn.dradafen.base.hd.main.fragment.StoreFragment;
import cn.dradafen.base.hd.order.InventOrderPicActivity;
import cn.dradafen.base.hd.order.SaleOrderPicActivity;
import cn.dradafen.base.manager.ConstantManager;
import cn.dradafen.base.modle.Configsget;
import cn.dradafen.base.modle.InventoryDate;
import cn.dradafen.base.modle.InventoryDateDetail;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.PrintConfigList;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.ToolAlert;
import cn.dradafen.base.utils.ToolDateTime;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolSql;
import cn.dradafen.base.utils.ToolWriteDb;
import cn.dradafen.base.widget.viewpager.NoSlideViewPager;
import cn.dradafen.label.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    NoSlideViewPager view_pager;
    RadioButton rb_home;
    RadioButton rb_good;
    RadioButton rb_cus;

    RadioButton rb_buy;
    RadioButton rb_sale;
    RadioButton rb_ware;
    RadioButton rb_report;
    RadioButton rb_money;

    RadioGroup rg_bottom;
    ImageView iv_show;
    ImageView iv_add;

    private ToolLogin toolLogin = null;
    /**
     * True while a login started from onResume is pending; it stops repeated resumes from starting
     * another login until the runnable sees success.
     */
    private boolean islogin = false;
    /**
     * Created on the activity's thread and used only to post the login polling runnable.
     */
    private Handler handler = new Handler();

    /**
     * Index of the page shown in view_pager. It follows the order of fragments and the radio
     * mapping in setRadioGroups.
     */
    private int position = 0;
    private ArrayList<Fragment> fragments;

    /**
     * Exit window for the back button in milliseconds; touchTime holds the time of the last back
     * press that showed the hint.
     */
    private long waitTime = 2000;
    private long touchTime = 0;
    /**
     * Which flow last asked for storage permission: 1 from initView, 3 from the add button, and 0
     * by default, which forwards the answer to the current fragment.
     */
    private int type = 0;
    /**
     * mobile is the saved user name and prefixes every per-user ToolFile key used here.
     */
    private String mobile, api2, clientid;

    /**
     * overridePendingTransition is called right after startActivity so that the slide animation
     * applies to this launch.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }


    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_main_hd;
    }

    private TextToSpeech mSpeecher;
    /**
     * Turns true only when onInit reports success; speech requested before that is dropped.
     */
    private boolean mSpeechInited;

    /**
     * QUEUE_ADD plays after any speech already queued instead of cutting it off; the text itself
     * serves as the utterance id.
     */
    protected synchronized void speack(String amount) {
        if (mSpeechInited) {
            mSpeecher.speak(amount, TextToSpeech.QUEUE_ADD, null, amount);
        }
    }


    @Override
    public void initView(View view, Bundle savedInstanceState) {

        // The engine starts asynchronously. onInit tries Chinese, then Traditional Chinese, then
        // US English, and keeps the first language the engine accepts.
        mSpeecher = new TextToSpeech(getContext(), new TextToSpeech.OnInitListener() {
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // Set as soon as the engine is up, before language selection; the early return
                    // below leaves it true.
                    mSpeechInited = true;
                    // 默认设定语言为中文
                    int result = mSpeecher.setLanguage(Locale.CHINA);
                    // 不支持时依次尝试繁体中文和英语
                    if (result == TextToSpeech.LANG_MISSING_DATA
                            || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        result = mSpeecher.setLanguage(Locale.TRADITIONAL_CHINESE);
                        if (result == TextToSpeech.LANG_MISSING_DATA
                                || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                            result = mSpeecher.setLanguage(Locale.US);

                            if (result == TextToSpeech.LANG_MISSING_DATA
                                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                                ToolAlert.toastShort("语音播报数据丢失或不支持");
                                return;
                            }
                        }
                    }
                    // 设置发音语调
                    mSpeecher.setPitch(1.0f);
                    // 设置语速
                    mSpeecher.setSpeechRate(1.0f);
                }
            }
        });

        // EventBus throws when a subscriber registers twice, hence the check. Events arrive at
        // onDataSynEvent.
        if (!EventBus.getDefault().isRegistered(this)) {
            //加上判断
            EventBus.getDefault().register(this);
        }
        ToolFile.putInt("isfirst", 1);


        // mobile and api2 must be read first, because the calls below build keys and service URLs
        // from them.
        mobile = ToolFile.getString("sp_user_name");
        api2 = MyApplication.getInstance().getAPI2();
        // With permission already granted, the cache directory is prepared off the main thread.
        // Otherwise permission is requested, and onRequestPermissionsResult prepares the directory
        // on a grant, with type 1 telling it that nothing else needs resuming.
        if (PermissionMUtil.checkMPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (MyApplication.getInstance().cachedThreadPool != null) {
                MyApplication.getInstance().cachedThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        ToolWriteDb.getInstance().initCacheDirectory(MainActivity.this);
                    }
                });
            }
        } else {
            type = 1;
            PermissionMUtil.requestMPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
        request();
        // Returning false consumes nothing, so touches still reach the pager's own handling.
        view_pager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                return (false);
            }
        });

        ConfigsGet();
        view_pager.getParent().requestDisallowInterceptTouchEvent(true);
        setRadioGroups();
        // Order matters here. setFragments must fill fragments before setViewPager reads it for
        // the adapter and the offscreen limit, and toolLogin must exist before onResume's login
        // path uses it.
        setFragments();//添加Fragment
        setViewPager();//设置ViewPager
        toolLogin = new ToolLogin(this, 1);
        checkClientId();
        UserPrinterGet();
        // May open an order screen on top of this one when a saved draft is found.
        source();
        initdate(0);


    }

    /**
     * Requests configuration types 21 to 27 in one call and stores each returned entry as JSON
     * under "configsget" plus its type. For example, type 23 is saved under configsget23. A
     * nonzero code leaves earlier stored values unchanged.
     */
    private void ConfigsGet() {
        ArrayList<Integer> integers = new ArrayList<>();
        integers.add(21);
        integers.add(22);
        integers.add(23);
        integers.add(24);
        integers.add(25);
        integers.add(26);
        integers.add(27);//配置信息
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ConfigsGet(integers).map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<Configsget>>>() {
                    @Override
                    public void onNext(GlobalResponse<ArrayList<Configsget>> responese) {
                        if (responese.code == 0)
                            for (Configsget configsget : responese.data) {
                                ToolFile.putString("configsget" + configsget.getConfigtype(), ToolGson.getInstance().toJson(configsget));
                            }
                    }
                }, null, false, ""));
    }

    /**
     * Reopens an unfinished per-user order draft. The four drafts are checked in a fixed order,
     * and only the first non-blank one is handled, even if it opens nothing.
     */
    private void source() {
        String s1 = ToolFile.getRead(mobile + "XS", "");//销售单
        String s2 = ToolFile.getRead(mobile + "RK", "");//入库单
        String s3 = ToolFile.getRead(mobile + "PD", "");//盘点单
        String s4 = ToolFile.getRead(mobile + "DC", "");//调出单
        if (!s1.trim().equals("")) {
            InventoryDate saleOrderGet = ToolGson.getInstance().jsonToBean(s1, InventoryDate.class);
            // A draft that no longer parses is blanked so it is not tried again on the next start.
            // A draft with no details is left as it is and opens nothing.
            if (saleOrderGet == null) {
                ToolFile.writeFile(mobile + "XS", "");
            } else {
                ArrayList<InventoryDateDetail> details = saleOrderGet.getDetails();
                if (details != null && details.size() != 0) {
                    SaleOrderPicActivity.start(this, 0);
                }
            }
        } else if (!s2.trim().equals("")) {
            InventoryDate savePurchase = ToolGson.getInstance().jsonToBean(s2, InventoryDate.class);
            if (savePurchase == null) {
                ToolFile.writeFile(mobile + "RK", "");
            } else {
                ArrayList<InventoryDateDetail> details = savePurchase.getDetails();
                if (details != null && details.size() != 0) {
                    InventOrderPicActivity.start(this, null, 1);
                }
            }
        } else if (!s3.trim().equals("")) {
            InventoryDate storeCheck = ToolGson.getInstance().jsonToBean(s3, InventoryDate.class);
            if (storeCheck == null) {
                ToolFile.writeFile(mobile + "PD", "");
            } else {
                ArrayList<InventoryDateDetail> details = storeCheck.getDetails();
                if (details != null && details.size() != 0) {
                    InventOrderPicActivity.start(this, null, 5);
                }
            }
        } else if (!s4.trim().equals("")) {
            InventoryDate storeOut = ToolGson.getInstance().jsonToBean(s4, InventoryDate.class);
            if (storeOut == null) {
                ToolFile.writeFile(mobile + "DC", "");
            } else {
                ArrayList<InventoryDateDetail> details = storeOut.getDetails();
                if (details != null && details.size() != 0) {
                    InventOrderPicActivity.start(this, null, 10);
                }
            }


        }
    }

    /**
     * Sends the current client id when it differs from the one last sent for this user. For
     * example, with stored id A and current id B, B is sent, and on success B is saved under the
     * user's clientid key so the next start skips the call. Nothing is sent when the user name or
     * the current id is empty.
     */
    private void checkClientId() {
        if (!mobile.equals("")) {
            String s = ToolFile.getString(mobile + "clientid");
            clientid = ToolFile.getString("clientid");
            if (!s.trim().equals(clientid.trim()) && !clientid.equals("")) {
                RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(MyApplication.getInstance().getAPI2()).UpDateGTClientID(mobile, clientid).map(new HttpResultFuncAll<>()),
                        new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                            @Override
                            public void onNext(GlobalResponse response) {
                                if (response.code == 0)
                                    ToolFile.putString(mobile + "clientid", clientid);
                            }
                        }, null, false, api2 + "LoginService/UpDateGTClientID"));

            }
        }
    }

    /**
     * Fetches the print configuration and caches it as JSON under the user's PrintConfigList key.
     * On a nonzero code the cached copy stays as it was.
     */
    private void UserPrinterGet() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).PrintConfigList().map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<PrintConfigList>>() {
                    @Override
                    public void onNext(GlobalResponse<PrintConfigList> getdate) {
                        if (getdate.code == 0) {
                            ToolFile.putString(mobile + "PrintConfigList", ToolGson.getInstance().toJson(getdate.data));
                        }

                    }
                }, null, false, "company/PrintConfigList_V1"));
    }


    /**
     * Runs on the main thread ahead of lower-priority subscribers. Only events with value 1 and a
     * non-empty amount are spoken.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(RxPay rxPay) {
        if (rxPay.value == 1) {
            Log.e("---------", rxPay.amount + "=======");

            if (!rxPay.amount.equals("")) {
                speack(rxPay.amount);
            }
        }
    }

    void request() {
        ToolSql.getInstance().sql(1, this);
    }

    /**
     * 申请权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 123 is handled; for other codes nothing happens after the base class
        // call.
        if (requestCode == 123) {
            // An interrupted request answers with empty arrays: nothing was granted.
            if (grantResults.length == 0) {
                return;
            }
            // Only the first entry is checked, which matches the single-permission requests made
            // here. A grant prepares the cache directory in the background.
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0])) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (MyApplication.getInstance().cachedThreadPool != null) {
                        MyApplication.getInstance().cachedThreadPool.execute(new Runnable() {
                            @Override
                            public void run() {
                                ToolWriteDb.getInstance().initCacheDirectory(MainActivity.this);
                            }
                        });
                    }
                }
            }
            // Continues the flow recorded in type and resets type first so a later answer does not
            // repeat it. Type 3 opens the order screen whatever the grant result. Type 0 hands the
            // answer to the page now shown, which must be a BaseFragmentV4.
            if (type == 3) {
                this.type = 0;
                order();
            } else if (type == 2) {
                this.type = 0;
            } else if (type == 0) {
                ((BaseFragmentV4) fragments.get(position)).onRequestPermissionsResult(requestCode, permissions, grantResults);
            } else {
                this.type = 0;
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        String nowdate = ToolDateTime.getInstance().getdateTime();
        String olddate = ToolFile.getString(mobile + "logintime").trim();
        // The gap is measured between the stored login time and now. At 1 or more, the drafts and
        // the cache directory are wiped; at 24 or more, a fresh login is also started. For
        // example, a gap of 5 wipes the drafts but keeps the session.
        int s = ToolDateTime.getInstance().getTimeDifference(olddate, nowdate);
        if (s >= 1) {//清除订单及buffer文件
            ToolFile.writeFile(mobile + "XS", "");
            ToolFile.writeFile(mobile + "RK", "");
            ToolFile.writeFile(mobile + "PD", "");
            ToolFile.writeFile(mobile + "DC", "");
            ToolFile.deleteFileOrDir(new File(ConstantManager.cachePath));

        }
        if (s >= 24) { //超过24小时重新登录
            // Logs in again with the saved name and password. The runnable then polls every 500 ms
            // and clears islogin once the login succeeds.
            if (!islogin) {
                islogin = true;
                LoginPost loginPost = new LoginPost(mobile, ToolFile.getString("sp_user_psw"));
                toolLogin.jump(loginPost, 0);
                if (handler != null)
                    handler.postDelayed(runnable, 500);

            }

        }

    }


    public int getPosition() {
        return position;
    }

    private void setRadioGroups() {
        // Checking rb_home fires the radio group listener, which moves the pager to page 0.
        // Nothing happens when home is already shown.
        iv_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position != 0) {
                    rb_home.setChecked(true);
                }
            }
        });
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // permisstionsUtils is inherited. When it is missing it is rebuilt from the
                // application, and the click is dropped if it is still null, so order never runs
                // without it.
                if (permisstionsUtils == null) {
                    MyApplication.getInstance().setPermisstionsUtils();
                    permisstionsUtils = MyApplication.getInstance().getPermisstionsUtils();
                    if (permisstionsUtils == null) return;
                }
                // Without storage permission, permission is requested and type 3 makes the answer
                // open the order screen.
                if (PermissionMUtil.checkMPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    order();
                } else {
                    type = 3;
                    PermissionMUtil.requestMPermission(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                }
            }
        });
        // 底部按钮切换页面
        rg_bottom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps each radio id to the index of its page in setFragments. An unknown id keeps
                // the previous position, so the pager just reselects the current page.
                switch (i) {
                    case R.id.rb_home:
                        position = 0;
                        break;
                    case R.id.rb_good:
                        position = 1;
                        break;
                    case R.id.rb_cus:
                        position = 2;
                        break;
                    case R.id.rb_buy:
                        position = 3;
                        break;
                    case R.id.rb_sale:
                        position = 4;
                        break;
                    case R.id.rb_ware:
                        position = 5;
                        break;
                    case R.id.rb_report:
                        position = 6;
                        break;
                    case R.id.rb_money:
                        position = 7;
                        break;
                    default:
                        break;
                }
                // false switches pages without the scroll animation.
                view_pager.setCurrentItem(position, false);
            }
        });
    }

    /**
     * Opens a new sale order only when the user holds the sellorder_save right; otherwise a dialog
     * reports that the right is missing.
     */
    private void order() {
        if (permisstionsUtils.getPermissions("sellorder_save"))
            SaleOrderPicActivity.start(this, null, 1);
        else ToolDialog.dialogShow(this, "没有权限");
    }

    /**
     * The order of this list defines the page indexes used by onCheckedChanged and getPosition.
     * BuyListFragment appears twice, with 2 at index 3 for rb_buy and with 1 at index 4 for
     * rb_sale.
     */
    private void setFragments() {
        fragments = new ArrayList<>();
        fragments.add(HomeFragment.newInstance());
        fragments.add(GoodHomeFragment.newInstance());
        fragments.add(CustomerFragment.newInstance());
        fragments.add(BuyListFragment.newInstance(2));
        fragments.add(BuyListFragment.newInstance(1));
        fragments.add(StoreFragment.newInstance());
        fragments.add(ReportAllFragment.newInstance());
        fragments.add(FinancesFragment.newInstance());
    }


    private void setViewPager() {
        // The adapter hands out the instances already built in fragments rather than creating new
        // ones.
        view_pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // The limit equals the page count of 8, so every page stays loaded while switching and
        // keeps its state.
        view_pager.setOffscreenPageLimit(fragments.size());
    }


    @Override
    public void resume() {
        view_pager.setCurrentItem(position);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back must be pressed twice within waitTime to exit. For example, a press at 10000 ms
        // with touchTime 0 differs by 10000, which is at least 2000, so only the hint shows and
        // touchTime becomes 10000. A press at 11500 differs by 1500, so removeAll runs and this
        // activity finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - touchTime) >= waitTime) {
                ToolAlert.showShortToast("再按一次, 退出程序。");
                touchTime = currentTime;
            } else {
                ((MyApplication) getApplicationContext()).removeAll();
                super.onBackPressed();
            }
            // Both branches consume the key, so the framework does not handle back again.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reposts itself every 500 ms until toolLogin reports a completed login. It then stops and
     * clears islogin so a later resume can log in again. It stops posting once handler is null.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (toolLogin != null && toolLogin.islogin) {
                if (runnable != null && handler != null)
                    handler.removeCallbacks(runnable);
                islogin = false;

            } else if (handler != null) {
                handler.postDelayed(runnable, 500);
            }

        }
    };


    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    protected void onDestroy() {

        if (toolLogin != null) {
            toolLogin.destroy();
            toolLogin = null;
        }
        // Pending polls are removed before the handler is dropped, so the runnable does not fire
        // after destruction.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        runnable = null;

        if (fragments != null) {
            for (Fragment fragment : fragments) {
            }
        }
        mobile = null;
        api2 = null;
        toolLogin = null;
        clientid = null;
        islogin = false;
        position = 0;
        waitTime = 0;
        touchTime = 0;
        super.onDestroy();
        // The speech engine is stopped and shut down after the base teardown. Clearing the flag
        // then makes speack do nothing.
        if (mSpeecher != null) {
            mSpeecher.stop();
            mSpeecher.shutdown();
        }
        mSpeechInited = false;
        // Unregistering stops RxPay events from reaching this destroyed activity.
        if (EventBus.getDefault().isRegistered(this))//加上判断
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void doBusiness() {

    }

    private void initdate(int page) {

    }

}
