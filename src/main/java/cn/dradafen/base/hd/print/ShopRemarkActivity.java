/*
 * Shows a screen of toggles for a shop's print settings, loads those settings from the server and
 * saves them back. start launches it with a guid and a name; initView reads them and doBusiness
 * fetches the config through initdate. On success, the response object becomes
 * showPrintRemarkInfo, the shared state that every toggle listener writes into and setSource reads
 * from. Tapping a row goes through onViewClicked, which flips the matching toggle; the toggle's
 * listener then updates the object, and Save posts the whole object. A 1011 response starts a
 * re-login, and netType records which of the two requests callBack repeats.
 */
package cn.dradafen.base.hd.print;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.ShowPrintRemarkInfo;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

/**
 * View fields are package-private so the generated binder can assign them; each is null before
 * bind and again after unbind.
 */
public class ShopRemarkActivity extends BaseActivity {

    /**
     * Intent extra keys shared by start and initView; the guid is the first argument of the config
     * fetch and is also passed to the two sub-screens.
     */
    public static final String EXTRA_GUID = "guid";
    public static final String EXTRA_NAME = "name";

    ImageView llBack;
    TextView tvCenter;
    Toolbar toolbar;
    ToggleButton tgbtnClient;
    ToggleButton tgbtn_boldclient;
    ToggleButton tgbtnShopremark;
    ToggleButton tgbtn_orderusername;
    ToggleButton tgbtn_sellusername;
    ToggleButton tgbtn_originprice;
    ToggleButton tgbtn_rebate;
    ToggleButton tgbtn_price;
    ToggleButton tgbtn_rebateprice;
    ToggleButton tgbtn_amount;
    ToggleButton tgbtn_notdeliveprice;
    ToggleButton tgbtn_unit;
    ToggleButton tgbtn_notpname;
    ToggleButton tgbtn_notitemno;
    ToggleButton tgbtn_notdetailno;
    ToggleButton tgbtn_notsellqty;
    ToggleButton tgbtn_notunqty;
    ToggleButton tgbtn_balance;
    ToggleButton tgbtn_boldbalance;
    ToggleButton tgbtn_integral;
    ToggleButton tgbtnOrder;
    LinearLayout llErwei;
    LinearLayout llQita;
    ToggleButton tgbtn_notprintshopname;
    ToggleButton tgbtn_notprintpackage;

    /**
     * Null until the first successful fetch. Toggle listeners write into it and save posts it as
     * is, so the settings live here rather than in the widgets.
     */
    private ShowPrintRemarkInfo showPrintRemarkInfo;
    /**
     * Config type sent with the fetch as a string; with 1 the request carries "1".
     */
    private int typeId = 1;
    private String sguid;
    private String sname;
    /**
     * Set just before a re-login so callBack knows which request to repeat.
     */
    private int netType = 0;    //网络请求区分，0-获取数据，1-保存数据


    /**
     * Drops the config and extras after the base teardown; typeId ends at 0, not its initial 1.
     */
    @Override
    public void destroy() {
        super.destroy();
        showPrintRemarkInfo = null;
        typeId = 0;
        sguid = null;
        sname = null;
    }

    public static void start(Activity activity, String guid, String name) {
        Intent intent = new Intent();
        intent.setClass(activity, ShopRemarkActivity.class);
        intent.putExtra(EXTRA_GUID, guid);
        intent.putExtra(EXTRA_NAME, name);
        MyApplication instance = MyApplication.getInstance();
        // If the top activity is already a ShopRemarkActivity, neither the launch nor the
        // transition happens, so a repeated call does nothing.
        if (instance.activityTop() == null || !(instance.activityTop() instanceof ShopRemarkActivity)) {    //防止重复打开
            activity.startActivity(intent);
            // Called right after startActivity so the animation applies to that launch.
            activity.overridePendingTransition(
                    R.anim.layout_next_in,
                    R.anim.layout_next_out);
        }
    }

    /**
     * Only sets the title and reads the extras; toggle listeners are attached later, once data has
     * loaded.
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        WindowUtils.showRight(this);

        tvCenter.setText("打印设置");

        sguid = getIntent().getStringExtra(EXTRA_GUID);
        sname = getIntent().getStringExtra(EXTRA_NAME);

        // Fixes the requested config type at 1 for the fetch in doBusiness.
        typeId = 1;

    }

    @Override
    public void resume() {
    }


    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_printinfohd;
    }

    /**
     * Wires each toggle to one flag in showPrintRemarkInfo. This must run only after the config
     * has loaded, since most listeners dereference it without a check. Plain toggles copy
     * isChecked; toggles for not* flags store the inverse, so for those a checked toggle means the
     * flag is false.
     */
    private void click() {

        tgbtnOrder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.setPrintorderremark(isChecked);
            }
        });


        tgbtnClient.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.setPrintclient(isChecked);
            }
        });
        tgbtn_boldclient.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.setBoldclient(isChecked);
            }
        });
        tgbtnShopremark.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.setPrintshop(isChecked);
            }
        });
        tgbtn_orderusername.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.setOrderusername(isChecked);
            }
        });
        tgbtn_sellusername.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.setSellusername(isChecked);
            }
        });
        tgbtn_originprice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.setOriginprice(isChecked);
            }
        });
        tgbtn_rebate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.setRebate(isChecked);
            }
        });
        tgbtn_price.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.setPrice(isChecked);
            }
        });
        tgbtn_rebateprice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The only listener here that tolerates a null config.
                if (showPrintRemarkInfo != null) {
                    showPrintRemarkInfo.setRebateprice(isChecked);
                }
            }
        });
        tgbtn_amount.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.setAmount(isChecked);
            }
        });
        tgbtn_balance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.setBalance(isChecked);
            }
        });
        tgbtn_boldbalance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.setBoldbalance(isChecked);
            }
        });
        tgbtn_integral.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.setIntegral(isChecked);
            }
        });
        tgbtn_unit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.setUnit(isChecked);
            }
        });
        tgbtn_notdetailno.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Inverted: checking stores false, and unchecking stores true in notdetailno.
                showPrintRemarkInfo.setNotdetailno(isChecked ? false : true);
            }
        });
        tgbtn_notsellqty.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.setNotsellqty(isChecked ? false : true);
            }
        });
        tgbtn_notunqty.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.setNotunqty(isChecked ? false : true);
            }
        });
        tgbtn_notpname.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.setNotpname(isChecked ? false : true);
            }
        });
        tgbtn_notitemno.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.setNotitemno(isChecked ? false : true);
            }
        });
        tgbtn_notprintshopname.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.setNotprintshopname(isChecked ? false : true);
            }
        });
        tgbtn_notprintpackage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.setNotprintpackage(isChecked ? false : true);
            }
        });
        tgbtn_notdeliveprice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Written as a public field rather than through a setter, but it follows the same
                // inversion.
                showPrintRemarkInfo.notdeliveprice = isChecked ? false : true;
            }
        });
    }


    /**
     * Starts the first fetch; netType is still at its default of 0 here.
     */
    @Override
    public void doBusiness() {
        initdate(sguid, typeId+"");
    }

    /**
     * Handed to ToolLogin on a 1011 response; when back() runs, it repeats the fetch for netType 0
     * or the save for netType 1, and does nothing for any other value.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 0:
                    initdate(sguid, typeId+"");
                    break;
                case 1:
                    PrintConfigSave_v3();
                    break;
            }
        }
    };


    /**
     * 偏好打印设置保存
     */
    private void PrintConfigSave_v3() {

        // Posts the whole in-memory config, including a printcount that setSource has raised to at
        // least 1. Code 0 shows a success dialog, 1011 starts a re-login and records the save for
        // repetition, and any other code shows the server message together with the endpoint path.
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).PrintConfigSave_v3(
                        showPrintRemarkInfo

                ).map(new HttpResultFuncAll<GlobalResponse>()),
                new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse response) {
                        // Recorded before the re-login so callBack repeats the save and not the
                        // fetch.
                        if (response.code == 1011) {
                            netType = 1;
                            // Login data is rebuilt from the JSON stored under "loginPost".
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(
                                    ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                        } else if (response.code == 0) {
                            ToolDialog.dialig(ShopRemarkActivity.this, "保存成功");
                        } else {
                            final String s = api2 + "shop/PrintConfigSave_v3" + " 返回错误："
                                    + response.message + "(" + response.code + ")";
                            ToolDialog.dialogShow(ShopRemarkActivity.this, response.code, response.message, s, 79831);
                        }
                    }


                }, this, true, api2 + "shop/PrintConfigSave_v3")
        );
    }


    /**
     * 获取门店打印设置
     *
     * @param Guid
     * @param type
     */
    private void initdate(String Guid, String type) {
        // Fetches the config for the given guid and type. On code 0 the response data replaces
        // showPrintRemarkInfo, listeners are attached and the toggles are filled in. On 1011 it
        // logs in again and the fetch is repeated. Any other code shows an error dialog and leaves
        // the config untouched, so before a first success only back responds.
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).ShopPrintConfigInfo(Guid, type)
                        .map(new HttpResultFuncAll<GlobalResponse<ShowPrintRemarkInfo>>()),
                new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse<ShowPrintRemarkInfo>>() {
                    @Override
                    public void onNext(GlobalResponse<ShowPrintRemarkInfo> response) {
                        if (response.code == 1011) {
                            netType = 0;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(
                                    ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                        } else if (response.code == 0) {
                            showPrintRemarkInfo = response.data;
                            // Listeners write straight into showPrintRemarkInfo, so they are
                            // attached only once it has loaded.
                            click();
                            // Runs after click(), so each setChecked that changes a toggle fires
                            // its listener, which writes back the value just read; for example,
                            // notitemno true gives setChecked(false), and the listener stores
                            // !false, which is true.
                            setSource();
                        } else {
                            final String s = api2 + "shop/ShopPrintConfigInfo" + " 返回错误："
                                    + response.message + "(" + response.code + ")";
                            ToolDialog.dialogShow(ShopRemarkActivity.this, response.code, response.message, s, 79831);
                        }
                    }

                }, this, true, api2 + "shop/ShopPrintConfigInfo"));
    }

    /**
     * Copies the loaded flags into the toggles; the not* toggles and notdeliveprice get the
     * negated flag.
     */
    private void setSource() {
        tgbtn_notdeliveprice.setChecked(!showPrintRemarkInfo.notdeliveprice);
        tgbtnClient.setChecked(showPrintRemarkInfo.isPrintclient());
        tgbtn_boldclient.setChecked(showPrintRemarkInfo.isBoldclient());
        tgbtnOrder.setChecked(showPrintRemarkInfo.isPrintorderremark());
        tgbtnShopremark.setChecked(showPrintRemarkInfo.isPrintshop());
        tgbtn_orderusername.setChecked(showPrintRemarkInfo.isOrderusername());
        tgbtn_sellusername.setChecked(showPrintRemarkInfo.isSellusername());
        tgbtn_originprice.setChecked(showPrintRemarkInfo.isOriginprice());
        tgbtn_rebate.setChecked(showPrintRemarkInfo.isRebate());
        tgbtn_price.setChecked(showPrintRemarkInfo.isPrice());
        tgbtn_rebateprice.setChecked(showPrintRemarkInfo.isRebateprice());
        tgbtn_amount.setChecked(showPrintRemarkInfo.isAmount());
        tgbtn_balance.setChecked(showPrintRemarkInfo.isBalance());
        tgbtn_boldbalance.setChecked(showPrintRemarkInfo.isBoldbalance());
        tgbtn_integral.setChecked(showPrintRemarkInfo.isIntegral());
        tgbtn_unit.setChecked(showPrintRemarkInfo.isUnit());
        tgbtn_notdetailno.setChecked(!showPrintRemarkInfo.isNotdetailno());
        tgbtn_notsellqty.setChecked(!showPrintRemarkInfo.isNotsellqty());
        tgbtn_notunqty.setChecked(!showPrintRemarkInfo.isNotunqty());
        tgbtn_notpname.setChecked(!showPrintRemarkInfo.isNotpname());
        tgbtn_notitemno.setChecked(!showPrintRemarkInfo.isNotitemno());
        tgbtn_notprintshopname.setChecked(!showPrintRemarkInfo.isNotprintshopname());
        tgbtn_notprintpackage.setChecked(!showPrintRemarkInfo.isNotprintpackage());
        // A printcount of 0 is raised to 1 before it can be saved; any other value is kept.
        if (showPrintRemarkInfo.getPrintcount()==0){
            showPrintRemarkInfo.setPrintcount(1);
        }
    }

    /**
     * Each row ID flips its toggle by setting the opposite of the toggle's current meaning; the
     * toggle's listener then updates the config, so the config changes only through those
     * listeners.
     */
    public void onViewClicked(View view) {

        // Until the config has loaded, only back acts.
        if (showPrintRemarkInfo == null && view.getId() != R.id.ll_back) {
            return;
        }
        switch (view.getId()) {
            case R.id.lltgbtn_integral:
                // Plain flag: checked mirrors the flag, so setting the negation flips it; integral
                // true gives setChecked(false), and the listener stores false.
                tgbtn_integral.setChecked(!showPrintRemarkInfo.isIntegral());
                break;
            case R.id.lltgbtn_boldbalance:
                tgbtn_boldbalance.setChecked(!showPrintRemarkInfo.isBoldbalance());
                break;
            case R.id.lltgbtn_balance:
                tgbtn_balance.setChecked(!showPrintRemarkInfo.isBalance());
                break;
            case R.id.lltgbtn_amount:
                tgbtn_amount.setChecked(!showPrintRemarkInfo.isAmount());
                break;
            case R.id.lltgbtn_rebateprice:
                tgbtn_rebateprice.setChecked(!showPrintRemarkInfo.isRebateprice());
                break;
            case R.id.lltgbtn_price:
                tgbtn_price.setChecked(!showPrintRemarkInfo.isPrice());
                break;
            case R.id.lltgbtn_rebate:
                tgbtn_rebate.setChecked(!showPrintRemarkInfo.isRebate());
                break;
            case R.id.lltgbtn_originprice:
                tgbtn_originprice.setChecked(!showPrintRemarkInfo.isOriginprice());
                break;
            // "not" toggles show the inverted flag, so the flag itself is the toggled state
            case R.id.lltgbtn_notprintshopname:
                // Example: notprintshopname false shows as checked; setChecked(false) makes the
                // listener store true.
                tgbtn_notprintshopname.setChecked(showPrintRemarkInfo.isNotprintshopname());
                break;
            case R.id.lltgbtn_notprintpackage:
                tgbtn_notprintpackage.setChecked(showPrintRemarkInfo.isNotprintpackage());
                break;
            case R.id.lltgbtn_notitemno:
                tgbtn_notitemno.setChecked(showPrintRemarkInfo.isNotitemno());
                break;
            case R.id.lltgbtn_notpname:
                tgbtn_notpname.setChecked(showPrintRemarkInfo.isNotpname());
                break;
            case R.id.lltgbtn_notdetailno:
                tgbtn_notdetailno.setChecked(showPrintRemarkInfo.isNotdetailno());
                break;
            case R.id.lltgbtn_notsellqty:
                tgbtn_notsellqty.setChecked(showPrintRemarkInfo.isNotsellqty());
                break;
            case R.id.lltgbtn_notunqty:
                tgbtn_notunqty.setChecked(showPrintRemarkInfo.isNotunqty());
                break;
            case R.id.lltgbtn_notdeliveprice:
                // Same as the other not* rows; the ternary simply yields the flag itself.
                tgbtn_notdeliveprice.setChecked(showPrintRemarkInfo.notdeliveprice ? true : false);
                break;
            case R.id.lltgbtn_unit:
                tgbtn_unit.setChecked(!showPrintRemarkInfo.isUnit());
                break;
            case R.id.lltgbtn_client:
                tgbtnClient.setChecked(!showPrintRemarkInfo.isPrintclient());
                break;
            case R.id.lltgbtn_boldclient:
                tgbtn_boldclient.setChecked(!showPrintRemarkInfo.isBoldclient());
                break;
            case R.id.lltgbtn_order:
                tgbtnOrder.setChecked(!showPrintRemarkInfo.isPrintorderremark());
                break;
            case R.id.lltgbtn_shopremark:
                tgbtnShopremark.setChecked(!showPrintRemarkInfo.isPrintshop());
                break;
            case R.id.lltgbtn_sellusername:
                tgbtn_sellusername.setChecked(!showPrintRemarkInfo.isSellusername());
                break;

            case R.id.lltgbtn_orderusername:
                tgbtn_orderusername.setChecked(!showPrintRemarkInfo.isOrderusername());
                break;

            case R.id.save:
                // Sends whatever the toggles have written so far; changing a toggle on its own
                // sends nothing.
                PrintConfigSave_v3();
                break;

            case R.id.ll_erwei:
                // Hands the current config object and the guid to the QR-code sub-screen.
                PrintErcodeActivity.start(this, showPrintRemarkInfo, sguid);
                break;

            case R.id.ll_qita:
                PrintOhterActivity.start(this, showPrintRemarkInfo, sguid, sname);
                break;
            case R.id.ll_back:
                // The only case that also works before the config has loaded.
                finish();
                break;
            default:
                break;

        }

    }


    /**
     * A RESULT_OK result with request code 1 replaces the config with the "info" extra. The
     * toggles are not refreshed, but their listeners read the field on each change, so later
     * changes go into the new object and save posts that object.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    showPrintRemarkInfo = (ShowPrintRemarkInfo) data.getSerializableExtra("info");
                    break;
                default:

                    break;
            }
        }
    }
}
