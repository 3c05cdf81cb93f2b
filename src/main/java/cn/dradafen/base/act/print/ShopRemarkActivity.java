/*
 * A screen for viewing and editing one shop's print settings, held in a single ShowPrintRemarkInfo
 * fetched from the server by the shop guid. initView reads the guid and name extras, and
 * doBusiness sends that guid, so initView must run first. On a successful response, the object is
 * stored, click() attaches a listener to each toggle that writes its state into the object, and
 * setSource() sets every toggle from the object. Row clicks in onViewClicked set the matching
 * toggle, which updates the object through that listener, and save posts the whole object back.
 * Toggles for the not-flags are inverted, so a checked toggle means the flag is false.
 */
package cn.dradafen.base.act.print;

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

import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.ShowPrintRemarkInfo;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.label.R;

public class ShopRemarkActivity extends BaseActivity {


    /**
     * Filled by the binder through castView, so each declared type must match the layout view's
     * type; the binder nulls these fields again on unbind.
     */
    ImageView llBack;
    TextView tvCenter;
    Toolbar toolbar;
    /**
     * Toggles whose names lack "not" mirror their print flag directly: checked means the flag is
     * true.
     */
    ToggleButton tgbtnClient;
    ToggleButton tgbtn_boldclient;

    ToggleButton tgbtnShopremark;

    ToggleButton tgbtn_orderusername;

    ToggleButton tgbtn_sellusername;

    ToggleButton tgbtn_originprice;

    ToggleButton tgbtn_rebate;

    ToggleButton tgbtn_price;

    ToggleButton tgbtn_amount;

    ToggleButton tgbtn_unit;


    /**
     * Both click() and setSource() negate these values, so a flag read from the server is written
     * back unchanged.
     */
    ToggleButton tgbtn_notpname;

    ToggleButton tgbtn_notitemno;

    ToggleButton tgbtn_notdetailno;

    ToggleButton tgbtn_notsellqty;

    ToggleButton tgbtn_notunqty;


    ToggleButton tgbtn_balance;


    ToggleButton tgbtn_boldbalance;


    ToggleButton tgbtn_integral;
    ToggleButton tgbtnOrder;


    /**
     * Rows that open PrintErcodeActivity and PrintOhterActivity with the current config.
     */
    LinearLayout llErwei;
    LinearLayout llQita;

    ToggleButton tgbtn_notprintshopname;

    ToggleButton tgbtn_notprintpackage;

    /**
     * Null until the config request returns code 0, and null again after destroy. Every toggle
     * listener, row click and the save call read it, so the listeners are attached once it has
     * loaded and the clicks other than back are ignored before that.
     */
    private ShowPrintRemarkInfo showPrintRemarkInfo;


    /**
     * Sent as the second argument of the config request, as a decimal string. It is 1 after
     * initView, and destroy sets it to 0.
     */
    private int typeId = 1;

    /**
     * Intent extra keys shared by start and initView.
     */
    public static final String EXTRA_GUID = "guid";
    public static final String EXTRA_NAME = "name";


    /**
     * Shop guid from the intent; it is used for the config request and passed on to both
     * sub-screens. getStringExtra gives null when the extra is absent.
     */
    private String sguid;
    private String sname;

    /**
     * Launches this screen with the shop's guid and name through a plain startActivity, then
     * applies the slide animation pair.
     */
    public static void start(Activity context, String guid, String name) {
        Intent starter = new Intent();
        starter.setClass(context, ShopRemarkActivity.class);
        starter.putExtra(EXTRA_GUID, guid);
        starter.putExtra(EXTRA_NAME, name);
        context.startActivity(starter);
        // Must follow startActivity so that it replaces the default transition.
        context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_printinfo;
    }

    @Override
    public void destroy() {
        // Base teardown runs first, then this screen's own state is cleared.
        super.destroy();
        showPrintRemarkInfo = null;
        typeId = 0;
        sguid = null;
        sname = null;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void resume() {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The title is fixed text, set before any data loads.
        tvCenter.setText("打印设置");


        // Either extra may be null; sguid is sent to the server as it stands.
        sguid = getIntent().getStringExtra(EXTRA_GUID);
        sname = getIntent().getStringExtra(EXTRA_NAME);

        // Sets the type sent with the config request in doBusiness.
        typeId = 1;
    }

    /**
     * Call this only once showPrintRemarkInfo is non-null, because each listener dereferences it;
     * initdate calls it only after code 0. The listeners read the field each time they fire, so
     * after onActivityResult replaces the object, they write to the new one.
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
                showPrintRemarkInfo.setPrintshop(isChecked);//店铺
            }
        });
        tgbtn_orderusername.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.setOrderusername(isChecked);//下单人
            }
        });

        tgbtn_sellusername.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.setSellusername(isChecked);//售出员工
            }
        });


        tgbtn_originprice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.setOriginprice(isChecked);//原价
            }
        });


        tgbtn_rebate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.setRebate(isChecked);//折扣
            }
        });

        // 单价

        tgbtn_price.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.setPrice(isChecked);//单价
            }
        });
        tgbtn_amount.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.setAmount(isChecked);//金额
            }
        });


        tgbtn_balance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.setBalance(isChecked);//打印客户当前剩余
            }
        });

        tgbtn_boldbalance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.setBoldbalance(isChecked);//粗体 打印客户当前剩余
            }
        });
        tgbtn_integral.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.setIntegral(isChecked);//打印客户当前积分
            }
        });
        tgbtn_unit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.setUnit(isChecked);//打印单位
            }
        });

        // Stores the inverse of the toggle: checking it sets the not-flag to false, and unchecking
        // it sets the flag to true.
        tgbtn_notdetailno.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.setNotdetailno(!isChecked);//不打印流水号
            }
        });

        tgbtn_notsellqty.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.setNotsellqty(!isChecked);//不打印销售数量
            }
        });

        tgbtn_notunqty.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.setNotunqty(!isChecked);//不打印退货数量
            }
        });
        tgbtn_notpname.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.setNotpname(!isChecked);//不打印商品名称
            }
        });
        tgbtn_notitemno.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.setNotitemno(!isChecked);//不打印货号
            }
        });


        tgbtn_notprintshopname.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.setNotprintshopname(!isChecked);//不打印店铺名称
            }
        });

        tgbtn_notprintpackage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.setNotprintpackage(!isChecked);//不打印套餐
            }
        });
    }

    @Override
    public void doBusiness() {
        // typeId + "" turns the int into its decimal string; for example, 1 becomes "1".
        initdate(sguid, typeId + "");

    }

    private void initdate(String guid, String typeId) {
        // The response is mapped by HttpResultFuncAll and delivered to onNext through a
        // ProgressSubscriber, which also gets this activity and the endpoint path.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(this.api2).ShopPrintConfigInfo(guid, typeId)
                .map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ShowPrintRemarkInfo>>() {
            @Override
            public void onNext(GlobalResponse<ShowPrintRemarkInfo> o) {
                // Only code 0 loads the config and wires the toggles. Otherwise the field stays as
                // it was, so before a first success, onViewClicked ignores every click except
                // back.
                if (o.code == 0) {
                    showPrintRemarkInfo = o.data;
                    // click() runs before setSource(), so the setChecked calls there fire the new
                    // listeners, and these write back the value just read. For example, isNotunqty
                    // true gives setChecked(false), and the listener stores !false, which is true.
                    click();
                    setSource();
                } else {
                    // Builds detail text from the endpoint, server message and code; for example,
                    // message "x" with code 5 ends in "x(5)".
                    String errorInfo = api2 + "shop/ShopPrintConfigInfo 返回错误：" + o.message + "(" + o.code + ")";
                    ToolDialog.dialogShow(ShopRemarkActivity.this, o.code, o.message, errorInfo, 79831);
                }
            }
        }, this, true, api2 + "shop/ShopPrintConfigInfo"));
    }

    /**
     * Sets every toggle from the object; the not-toggles take the negated flag.
     */
    private void setSource() {
        tgbtnClient.setChecked(showPrintRemarkInfo.isPrintclient());
        tgbtn_boldclient.setChecked(showPrintRemarkInfo.isBoldclient());
        tgbtnOrder.setChecked(showPrintRemarkInfo.isPrintorderremark());
        tgbtnShopremark.setChecked(showPrintRemarkInfo.isPrintshop());//店铺

        tgbtn_orderusername.setChecked(showPrintRemarkInfo.isOrderusername());
        tgbtn_sellusername.setChecked(showPrintRemarkInfo.isSellusername());
        tgbtn_originprice.setChecked(showPrintRemarkInfo.isOriginprice());
        tgbtn_rebate.setChecked(showPrintRemarkInfo.isRebate());
        tgbtn_price.setChecked(showPrintRemarkInfo.isPrice());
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
        // A loaded print count of 0 is raised to 1 in the object, so a save made after this load
        // sends 1.
        if (showPrintRemarkInfo.getPrintcount() == 0) {
            showPrintRemarkInfo.setPrintcount(1);
        }

    }

    // Toggling a button updates showPrintRemarkInfo through its checked-change listener.
    public void onViewClicked(View view) {
        // Row clicks flip the value read from the object, not from the button. This matches the
        // button only while every listener keeps its field equal to its button's state.
        // Until the config has loaded, only back acts.
        if (showPrintRemarkInfo == null && view.getId() != R.id.ll_back) {
            return;
        }
        // A case that sets a toggle does not touch the object directly; the object changes only
        // through that toggle's checked-change listener.
        switch (view.getId()) {

            case R.id.ll_back:
                this.finish();
                break;
            case R.id.lltgbtn_client:
                // For example, if isPrintclient is false, this calls setChecked(true), and the
                // listener then stores true, so the next row click flips it back.
                tgbtnClient.setChecked(!showPrintRemarkInfo.isPrintclient());
                break;
            case R.id.lltgbtn_boldclient:
                tgbtn_boldclient.setChecked(!showPrintRemarkInfo.isBoldclient());
                break;
            case R.id.lltgbtn_order:
                tgbtnOrder.setChecked(!showPrintRemarkInfo.isPrintorderremark());
                break;
            case R.id.lltgbtn_shopremark://店铺
                tgbtnShopremark.setChecked(!showPrintRemarkInfo.isPrintshop());
                break;


            case R.id.lltgbtn_orderusername:  //下单人
                tgbtn_orderusername.setChecked(!showPrintRemarkInfo.isOrderusername());
                break;
            case R.id.lltgbtn_sellusername:  //售出员工
                tgbtn_sellusername.setChecked(!showPrintRemarkInfo.isSellusername());
                break;
            case R.id.lltgbtn_originprice:  //原价
                tgbtn_originprice.setChecked(!showPrintRemarkInfo.isOriginprice());
                break;
            case R.id.lltgbtn_rebate:  //折扣
                tgbtn_rebate.setChecked(!showPrintRemarkInfo.isRebate());
                break;
            case R.id.lltgbtn_price:  //商品单价
                tgbtn_price.setChecked(!showPrintRemarkInfo.isPrice());
                break;
            case R.id.lltgbtn_amount:  // 金额
                tgbtn_amount.setChecked(!showPrintRemarkInfo.isAmount());
                break;

            case R.id.lltgbtn_unit://打印单位
                tgbtn_unit.setChecked(!showPrintRemarkInfo.isUnit());

                break;

            // the "not" buttons show the inverse of their flag, so checking the flag's value flips them
            case R.id.lltgbtn_notdetailno://不打印流水号
                // For example, if isNotdetailno is false, the toggle is checked; this calls
                // setChecked(false), and the listener stores !false, which is true.
                tgbtn_notdetailno.setChecked(showPrintRemarkInfo.isNotdetailno());
                break;


            case R.id.lltgbtn_notsellqty://不打印销售数量
                tgbtn_notsellqty.setChecked(showPrintRemarkInfo.isNotsellqty());
                break;


            case R.id.lltgbtn_notunqty://不打印退货数量
                tgbtn_notunqty.setChecked(showPrintRemarkInfo.isNotunqty());
                break;


            case R.id.lltgbtn_notpname://不打印品名
                tgbtn_notpname.setChecked(showPrintRemarkInfo.isNotpname());
                break;

            case R.id.lltgbtn_notitemno://不打印货号
                tgbtn_notitemno.setChecked(showPrintRemarkInfo.isNotitemno());

                break;


            case R.id.lltgbtn_notprintshopname://不打印店铺名称
                tgbtn_notprintshopname.setChecked(showPrintRemarkInfo.isNotprintshopname());

                break;
            case R.id.lltgbtn_notprintpackage: //不打印套餐
                tgbtn_notprintpackage.setChecked(showPrintRemarkInfo.isNotprintpackage());
                break;


            case R.id.lltgbtn_balance:  //打印客户当前剩余
                tgbtn_balance.setChecked(!showPrintRemarkInfo.isBalance());

                break;


            case R.id.lltgbtn_boldbalance://粗体 打印客户当前剩余
                tgbtn_boldbalance.setChecked(!showPrintRemarkInfo.isBoldbalance());

                break;

            case R.id.lltgbtn_integral://打印客户当前剩余积分
                tgbtn_integral.setChecked(!showPrintRemarkInfo.isIntegral());

                break;
            case R.id.ll_erwei:
                // Hands the current config object and the shop guid to the sub-screen.
                PrintErcodeActivity.start(this, showPrintRemarkInfo, sguid);
                break;
            case R.id.ll_qita:
                // Also passes the shop name read from the intent extras.
                PrintOhterActivity.start(this, showPrintRemarkInfo, sguid, sname);

                break;

            case R.id.save:
                // Sends the whole in-memory object, including every toggle's current state and any
                // print count raised in setSource.
                RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).PrintConfigSave_v3(showPrintRemarkInfo)
                        .map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse o) {
                        if (o.code == 0) {
                            // On success, only a message is shown, and the screen stays open with
                            // its current state.
                            ToolDialog.dialig(ShopRemarkActivity.this, "保存成功");
                        } else {
                            String errorInfo = api2 + "shop/PrintConfigSave_v3 返回错误：" + o.message + "(" + o.code + ")";
                            ToolDialog.dialogShow(ShopRemarkActivity.this, o.code, o.message, errorInfo, 79831);
                        }
                    }
                }, this, true, api2 + "shop/PrintConfigSave_v3"));
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK result with request code 1 replaces the config; any other result leaves
        // it as it was.
        if (resultCode == this.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Replaces the reference instead of copying fields, so later toggle changes
                    // and the save act on the object taken from the "info" extra.
                    showPrintRemarkInfo = (ShowPrintRemarkInfo) data.getSerializableExtra("info");
                    break;

            }
        }
    }
}
