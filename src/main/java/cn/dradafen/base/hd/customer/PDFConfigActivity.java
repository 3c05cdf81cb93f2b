/*
 * Screen for the statement-PDF output settings. It loads a PDFConfig from the server, mirrors it
 * into one toggle per column plus a three-way summary choice, and saves it back. Once a config has
 * loaded, toggles and the model stay in step through checked-change listeners. A row tap flips the
 * toggle and that listener writes the model, and a summary tap writes the model directly and
 * repaints. If the server replies 1011, a re-login runs, and the shared netType tells the callback
 * whether to retry the load or the save. A successful save returns RESULT_OK to the caller and
 * closes the screen.
 */
package cn.dradafen.base.hd.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.PDFConfig;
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
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

/**
 * 类描述： 对账单PDF输出配置 页面
 */
public class PDFConfigActivity extends BaseActivity {

    /**
     * These view fields are filled by the view binder when the layout is bound. Each must keep its
     * id or that binding fails.
     */
    @BindView(R.id.tv_center)
    TextView tv_center;
    @BindView(R.id.tv_sumtype0)
    TextView tv_sumtype0;
    @BindView(R.id.tv_sumtype1)
    TextView tv_sumtype1;
    @BindView(R.id.tv_sumtype2)
    TextView tv_sumtype2;
    @BindView(R.id.tgbtn_remark)
    ToggleButton tgbtnRemark;
    @BindView(R.id.tgbtn_orderdate)
    ToggleButton tgbtnOrderdate;
    @BindView(R.id.tgbtn_orderno)
    ToggleButton tgbtnOrderno;
    @BindView(R.id.tgbtn_itemno)
    ToggleButton tgbtnItemno;
    @BindView(R.id.tgbtn_productname)
    ToggleButton tgbtnProductname;
    @BindView(R.id.tgbtn_originprice)
    ToggleButton tgbtnOriginprice;
    @BindView(R.id.tgbtn_rebate)
    ToggleButton tgbtnRebate;
    @BindView(R.id.tgbtn_price)
    ToggleButton tgbtnPrice;
    @BindView(R.id.tgbtn_quantity)
    ToggleButton tgbtnQuantity;
    @BindView(R.id.tgbtn_amount)
    ToggleButton tgbtnAmount;
    @BindView(R.id.tgbtn_ordername)
    ToggleButton tgbtnOrdername;
    @BindView(R.id.tgbtn_sellname)
    ToggleButton tgbtnSellname;
    @BindView(R.id.tgbtn_shop)
    ToggleButton tgbtnShop;
    @BindView(R.id.tv_clientname)
    TextView tvClientname;
    @BindView(R.id.tgbtn_clientname)
    ToggleButton tgbtnClientname;
    @BindView(R.id.tgbtn_picture)
    ToggleButton tgbtn_picture;
    @BindView(R.id.tgbtn_special)
    ToggleButton tgbtn_special;
    @BindView(R.id.lltgbtn_picture)
    LinearLayout lltgbtn_picture;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ll_save)
    TextView llSave;


    /**
     * Null until GetPDFConfig gets a successful response with data. Most click and toggle handling
     * is skipped while it is null.
     */
    private PDFConfig pdfConfig;
    /**
     * Reset by initView from the "type" extra. A value of 1 selects the member label and any other
     * value selects the supplier label.
     */
    private int clienttype = 1;//默认输出会员

    /**
     * Drops the loaded config and resets the type when the activity is torn down.
     */
    @Override
    public void destroy() {
        super.destroy();
        clienttype = 0;
        pdfConfig = null;

    }

    /**
     * Launches the screen for a result with the given type, unless one is already on top of the
     * application's activity stack.
     */
    public static void start(Activity mActivity, int type) {
        Intent intent = new Intent(mActivity, PDFConfigActivity.class);
        intent.putExtra("type", type);
        // Guards against stacking a second copy when the user taps the entry point repeatedly.
        // When no activity is on top, the launch goes ahead.
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof PDFConfigActivity)) {
            // Request code 3 lets the caller match the RESULT_OK that SetPDFConfig sets after a
            // successful save.
            mActivity.startActivityForResult(intent, 3);
        }
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void resume() {
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_pdfconfighd;
    }

    /**
     * The order matters. The title and type are set first, then the load request is issued, then
     * the toggle listeners are attached.
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tv_center.setText("对账单详情配置");
        // If the extra is absent, this defaults to 1 and matches the field's initial value.
        clienttype = getIntent().getIntExtra("type",1);
        tvClientname.setText(clienttype==1?"输出会员":"输出供应商");
        GetPDFConfig();
        WindowUtils.showRight23(this);
        // Once these listeners are attached, every setChecked call, including those made by
        // source, also writes the same value back into pdfConfig.
        CheckedChange();
    }

    /**
     * Uploads the current pdfConfig. On code 0 it reports RESULT_OK and closes the screen; on 1011
     * it re-logs in and retries through callBack.
     */
    private void SetPDFConfig() {
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).SetPDFConfig(pdfConfig).map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse globalResponse) {
                        // Code 1011 starts a re-login with the saved login data. netType = 1 makes
                        // callBack repeat this save, not the load, once login completes.
                        if (globalResponse.code == 1011) {// 登录授权过期返回登录界面
                            netType = 1;
                            LoginPost post = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null, 2, callBack).jump(post, 0);
                        } else if (globalResponse.code == 0) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            // Any other code shows an error dialog built from the server message
                            // and code, and the screen stays open with its edits intact.
                            String err = api2 + "Print_V5/SetPDFConfig  返回错误：" + globalResponse.message + "(" + globalResponse.code + ")";
                            ToolDialog.crash(PDFConfigActivity.this, globalResponse.code, err, 79831);
                        }
                    }
                }, null, false, "client/SetPDFConfig"));
    }

    // 重新登录后要重试的请求：0 获取配置，1 保存配置
    private int netType = 0;
    /**
     * Fetches the saved settings. Only code 0 with non-null data fills pdfConfig and the widgets;
     * otherwise the screen keeps its default widget states.
     */
    private void GetPDFConfig() {
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).GetPDFConfig().map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<PDFConfig>>() {
                    @Override
                    public void onNext(GlobalResponse<PDFConfig> response) {
                        if (response.code == 1011) {// 登录授权过期返回登录界面
                            // Records that the load is the request to repeat after re-login.
                            netType = 0;
                            LoginPost post = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null, 2, callBack).jump(post, 0);
                        } else if (response.code == 0) {
                            pdfConfig = response.data;
                            // A successful reply with no data leaves pdfConfig null, so the
                            // toggles keep their layout defaults and most clicks stay ignored.
                            if (pdfConfig != null) {
                                source();
                            }
                        } else {
                            String err = api2 + "Print_V5/GetPDFConfig  返回错误：" + response.message + "(" + response.code + ")";
                            ToolDialog.crash(PDFConfigActivity.this, response.code, err, 79831);
                        }
                    }
                }, null, false, "client/GetPDFConfig"));
    }

    /**
     * Runs after ToolLogin finishes, and replays whichever request netType last recorded: 0
     * repeats the load and 1 repeats the save. Any other value does nothing.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 0:
                    GetPDFConfig();
                    break;
                case 1:
                    SetPDFConfig();
                    break;
            }
        }
    };

    /**
     * Clears all three summary options, then highlights the one matching the sumtype value. For
     * example, a sumtype of 2 leaves only tv_sumtype2 selected, and a value outside 0 to 2 leaves
     * none selected.
     */
    private void showsumtype() {
        int type = pdfConfig.getSumtype();
        ToolString.getInstance().unselectHd(tv_sumtype0);
        ToolString.getInstance().unselectHd(tv_sumtype1);
        ToolString.getInstance().unselectHd(tv_sumtype2);
        switch (type) {
            case 0:
                ToolString.getInstance().selectHd(tv_sumtype0);
                break;
            case 1:
                ToolString.getInstance().selectHd(tv_sumtype1);
                break;
            case 2:
                ToolString.getInstance().selectHd(tv_sumtype2);
                break;
        }
    }

    /**
     * Copies every flag from pdfConfig into its toggle and shows the picture row only when the
     * customer_image permission and ispay are both true. When the row is hidden, its toggle can no
     * longer be changed by tapping.
     */
    private void source() {
        showsumtype();
        tgbtnRemark.setChecked(pdfConfig.isRemark());
        tgbtnOrderdate.setChecked(pdfConfig.isOrderdate());
        tgbtnOrderno.setChecked(pdfConfig.isOrderno());
        tgbtnItemno.setChecked(pdfConfig.isItemno());
        tgbtnProductname.setChecked(pdfConfig.isProductname());
        tgbtnOriginprice.setChecked(pdfConfig.isOriginprice());
        tgbtnRebate.setChecked(pdfConfig.isRebate());
        tgbtnPrice.setChecked(pdfConfig.isPrice());
        tgbtnQuantity.setChecked(pdfConfig.isQuantity());
        tgbtnAmount.setChecked(pdfConfig.isAmount());
        tgbtnOrdername.setChecked(pdfConfig.isOrdername());
        tgbtnSellname.setChecked(pdfConfig.isSellname());
        tgbtnShop.setChecked(pdfConfig.isShop());
        tgbtnClientname.setChecked(pdfConfig.isClientname());
        tgbtn_picture.setChecked(pdfConfig.isPicture());
        tgbtn_special.setChecked(pdfConfig.isSpecial());
        boolean cphotosign= permisstionsUtils.getPermissions("customer_image")&&ispay;
        if (cphotosign) {
            lltgbtn_picture.setVisibility(View.VISIBLE);
        } else {
            lltgbtn_picture.setVisibility(View.GONE);
        }

    }

    /**
     * Attaches one listener per toggle that copies the checked state into the matching pdfConfig
     * setter. A toggle with no listener here would change on screen without being saved.
     */
    private void CheckedChange() {
        tgbtn_picture.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The null check lets a toggle change before the config has loaded without
                // crashing; such a change is then not kept in any model.
                if (pdfConfig != null) pdfConfig.setPicture(isChecked);
            }
        });
        tgbtn_special.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (pdfConfig != null) pdfConfig.setSpecial(isChecked);
            }
        });
        tgbtnRemark.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (pdfConfig != null) pdfConfig.setRemark(isChecked);
            }
        });
        tgbtnOrderdate.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (pdfConfig != null) pdfConfig.setOrderdate(isChecked);
            }
        });
        tgbtnOrderno.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (pdfConfig != null) pdfConfig.setOrderno(isChecked);
            }
        });
        tgbtnItemno.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (pdfConfig != null) pdfConfig.setItemno(isChecked);
            }
        });
        tgbtnProductname.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (pdfConfig != null) pdfConfig.setProductname(isChecked);
            }
        });
        tgbtnOriginprice.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (pdfConfig != null) pdfConfig.setOriginprice(isChecked);
            }
        });
        tgbtnRebate.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (pdfConfig != null) pdfConfig.setRebate(isChecked);
            }
        });
        tgbtnPrice.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (pdfConfig != null) pdfConfig.setPrice(isChecked);
            }
        });
        tgbtnQuantity.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (pdfConfig != null) pdfConfig.setQuantity(isChecked);
            }
        });
        tgbtnAmount.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (pdfConfig != null) pdfConfig.setAmount(isChecked);
            }
        });
        tgbtnOrdername.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (pdfConfig != null) pdfConfig.setOrdername(isChecked);
            }
        });
        tgbtnSellname.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (pdfConfig != null) pdfConfig.setSellname(isChecked);
            }
        });
        tgbtnShop.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (pdfConfig != null) pdfConfig.setShop(isChecked);
            }
        });
        tgbtnClientname.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (pdfConfig != null) pdfConfig.setClientname(isChecked);
            }
        });

    }


    /**
     * The back key finishes on its down event and consumes it, so it is not handled again by the
     * base class. Finishing this way leaves the result unset.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int setMenuResId() {
        return 0;
    }


    /**
     * Handles every clickable id with one switch. Back and save act directly, the summary labels
     * set sumtype, and the rows flip their toggle.
     */
    @OnClick({R.id.ll_back, R.id.ll_remrk, R.id.ll_orderdate, R.id.ll_orderno, R.id.ll_itemno, R.id.lltgbtn_productname, R.id.lltgbtn_originprice, R.id.lltgbtn_rebate, R.id.lltgbtn_price,
            R.id.lltgbtn_quantity, R.id.lltgbtn_amount, R.id.lltgbtn_ordername, R.id.lltgbtn_sellname, R.id.lltgbtn_shop, R.id.lltgbtn_clientname,R.id.lltgbtn_special,
            R.id.tv_sumtype0, R.id.tv_sumtype1, R.id.tv_sumtype2, R.id.ll_save, R.id.lltgbtn_picture})
    public void onViewClicked(View view) {
        // Before a config has loaded, only back and save get past this check; every other tap does
        // nothing.
        if (pdfConfig == null && view.getId() != R.id.ll_back && view.getId() != R.id.ll_save) return;
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // Tapping the first summary label writes 0 into the model, and showsumtype then
            // repaints so only that label is highlighted.
            case R.id.tv_sumtype0:
                pdfConfig.setSumtype(0);
                showsumtype();
                break;
            case R.id.tv_sumtype1:
                pdfConfig.setSumtype(1);
                showsumtype();
                break;
            case R.id.tv_sumtype2:
                pdfConfig.setSumtype(2);
                showsumtype();
                break;
            case R.id.ll_save:
                SetPDFConfig();
                break;
            // Each row maps to one toggle. The grouped labels fall through into a single block
            // that picks the toggle and its new state.
            case R.id.lltgbtn_picture:
            case R.id.lltgbtn_special:
            case R.id.ll_remrk:
            case R.id.ll_orderdate:
            case R.id.ll_orderno:
            case R.id.ll_itemno:
            case R.id.lltgbtn_productname:
            case R.id.lltgbtn_originprice:
            case R.id.lltgbtn_rebate:
            case R.id.lltgbtn_price:
            case R.id.lltgbtn_quantity:
            case R.id.lltgbtn_amount:
            case R.id.lltgbtn_ordername:
            case R.id.lltgbtn_sellname:
            case R.id.lltgbtn_shop:
            case R.id.lltgbtn_clientname:
            {
                ToggleButton tgbtn = null;
                boolean checked = false;
                switch (view.getId()) {
                    case R.id.ll_remrk: {
                        tgbtn = tgbtnRemark;
                        // The new state is the inverse of the model's value rather than of the
                        // widget's. For example, a remark flag of true yields checked = false.
                        checked = !pdfConfig.isRemark();
                    }
                    break;
                    case R.id.ll_orderdate: {
                        tgbtn = tgbtnOrderdate;
                        checked = !pdfConfig.isOrderdate();
                    }
                    break;
                    case R.id.ll_orderno: {
                        tgbtn = tgbtnOrderno;
                        checked = !pdfConfig.isOrderno();
                    }
                    break;
                    case R.id.ll_itemno: {
                        tgbtn = tgbtnItemno;
                        checked = !pdfConfig.isItemno();
                    }
                    break;
                    case R.id.lltgbtn_productname: {
                        tgbtn = tgbtnProductname;
                        checked = !pdfConfig.isProductname();
                    }
                    break;
                    case R.id.lltgbtn_originprice: {
                        tgbtn = tgbtnOriginprice;
                        checked = !pdfConfig.isOriginprice();
                    }
                    break;
                    case R.id.lltgbtn_rebate: {
                        tgbtn = tgbtnRebate;
                        checked = !pdfConfig.isRebate();
                    }
                    break;
                    case R.id.lltgbtn_price: {
                        tgbtn = tgbtnPrice;
                        checked = !pdfConfig.isPrice();
                    }
                    break;
                    case R.id.lltgbtn_quantity: {
                        tgbtn = tgbtnQuantity;
                        checked = !pdfConfig.isQuantity();
                    }
                    break;
                    case R.id.lltgbtn_amount: {
                        tgbtn = tgbtnAmount;
                        checked = !pdfConfig.isAmount();
                    }
                    break;
                    case R.id.lltgbtn_ordername: {
                        tgbtn = tgbtnOrdername;
                        checked = !pdfConfig.isOrdername();
                    }
                    break;
                    case R.id.lltgbtn_sellname: {
                        tgbtn = tgbtnSellname;
                        checked = !pdfConfig.isSellname();
                    }
                    break;
                    case R.id.lltgbtn_shop: {
                        tgbtn = tgbtnShop;
                        checked = !pdfConfig.isShop();
                    }
                    break;
                    case R.id.lltgbtn_clientname: {
                        tgbtn = tgbtnClientname;
                        checked = !pdfConfig.isClientname();
                    }
                    break;

                    case R.id.lltgbtn_special: {
                        tgbtn = tgbtn_special;
                        checked = !pdfConfig.isSpecial();
                    }
                    break;

                    case R.id.lltgbtn_picture: {
                        tgbtn = tgbtn_picture;
                        checked = !pdfConfig.isPicture();
                    }
                    break;

                }
                // setChecked fires that toggle's checked-change listener, which is what writes the
                // new value into pdfConfig; no setter is called here directly.
                if (tgbtn != null) {
                    tgbtn.setChecked(checked);
                }
            }
            break;
        }
    }


}
