/*
 * Shows a one-day business summary for a selected shop and lets the user step through dates,
 * switch shops and open detail screens. Loading is chained: doBusiness calls ConfigsGet, which
 * fetches display configurations for types 11 to 14. On success BusinessInfo fetches the day's
 * figures as JSON, show builds the sell, purchase and income/expense rows from the configurations
 * and that JSON, and ShopBusinessDetailList then fetches per-account flows. The steps share state
 * through fields: bdate and sguid select the data, configsgets and bussinessInfo feed the rows,
 * shouri picks income or expense, and top holds section offsets for the scroll view. Date and shop
 * changes re-enter the chain at BusinessInfo.
 */
package cn.dradafen.base.hd.report.bussiness;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.main.CustomerFinanceInfoListActivity;
import cn.dradafen.base.hd.widget.MScrollView;
import cn.dradafen.base.hd.widget.dialog.PopGvDateListDialog;
import cn.dradafen.base.modle.ConfigsBean;
import cn.dradafen.base.modle.Configsget;
import cn.dradafen.base.modle.GvDate;
import cn.dradafen.base.modle.Shop;
import cn.dradafen.base.modle.ShopBusinessDetailList;
import cn.dradafen.base.modle.ShopDao;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.TimePickerHelp;
import cn.dradafen.base.utils.ToolBus;
import cn.dradafen.base.utils.ToolDateTime;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

import java.util.ArrayList;

public class BusinessInfoActivity extends BaseActivity {

    /**
     * Self reference used where an anonymous class needs the activity as a Context, such as the
     * error dialogs in the network callbacks.
     */
    private BusinessInfoActivity activity;
    TextView tvmore;
    TextView tvTime;
    TextView tvTimedown;
    TextView tvXsname;
    TextView tvZjqkname;
    TextView tvIn;
    TextView tvOut;
    LinearLayout llIn;
    LinearLayout llZj;
    TextView tvZhlsname;
    LinearLayout llJh;
    MScrollView scrollview;
    TextView tvXsname2;
    TextView tvZjqkname2;
    TextView tvZhlsname2;
    TextView tvTimeup;
    LinearLayout llZhls;
    LinearLayout llXs;
    LinearLayout llLs;
    TextView tvJhname;
    TextView tvJhname2;
    ImageView llBack;
    TextView tvCenter;
    /**
     * Taken from the launching Intent and handed unchanged to BusinessZdyActivity; it is null when
     * the activity was opened through the start overload without configs.
     */
    private ArrayList<ConfigsBean> configs;
    /**
     * 单据设置的字段
     */
    private ArrayList<ConfigsBean> configsBeanssell, configsBeansbuy, configsBeansin, configsBeansout, configsBeansoutshow, configsBeansinshow;
    /**
     * Raw configuration records from ConfigsGet; show parses each record's JSON into a ConfigsBean
     * list and stores it back on the record, and the offset math reads entries 0 and 1, so at
     * least two records are expected.
     */
    private ArrayList<Configsget> configsgets;
    /**
     * Latest per-account rows from ShopBusinessDetailList, kept so switching between income and
     * expense can redraw them without a new request; before the first response it is null, which
     * showlist treats as empty.
     */
    private ArrayList<ShopBusinessDetailList> data;
    /**
     * Section offsets for scrollview: each section counts as its row count plus one header row, at
     * 37 units per row; show sets all four and ShopBusinessDetailList later recalculates the last
     * two.
     */
    private int[] top = new int[4];
    /**
     * The day's figures serialised back to JSON; each displayed value is read from this string by
     * ToolString.read together with its ConfigsBean.
     */
    private String bussinessInfo;
    private boolean product_costprice;

    /**
     * Launches from a fragment that expects a result: request code 10 routes the result to that
     * fragment, which receives RESULT_OK only if ischange was set before this screen closes.
     */
    public static void start(Fragment context, ArrayList<ConfigsBean> configs) {
        Activity activity = context.getActivity();
        Intent intent = new Intent(activity, BusinessInfoActivity.class);
        intent.putExtra("configs", configs);
        context.startActivityForResult(intent, 10);
        activity.overridePendingTransition(R.anim.layout_next_in,
                R.anim.layout_next_out);
    }

    /**
     * Launches without configs and without expecting a result, so configs is null in this screen.
     */
    public static void start(Fragment context) {
        Activity activity = context.getActivity();
        Intent intent = new Intent(activity, BusinessInfoActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.layout_next_in,
                R.anim.layout_next_out);
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_businssinfohd;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        activity = this;
        WindowUtils.showRight300(this);
        if (permisstionsUtils == null) {
            product_costprice = false;
        } else {
            product_costprice = permisstionsUtils.getPermissions("product_costprice");
        }

        configs = (ArrayList<ConfigsBean>) getIntent().getSerializableExtra("configs");
        tvCenter.setText("经营概况");
        bdate = "";
        sguid = "00000000-0000-0000-0000-000000000000";
        llLs.setVisibility(View.GONE);
        tvTime.setOnTouchListener(l);
        String sname = ToolFile.getString(phone + "sname");
        tvmore.setText(sname);
        tvTimedown.setVisibility(View.INVISIBLE);
        tvTime.setText("今天");
        // bdate is set to today's date right after being cleared, so the first request never sends
        // an empty date; the click handlers still fall back to today if bdate is empty.
        bdate = ToolDateTime.getInstance().getdate();
        // The scroll view receives the four section title views here and their offsets later
        // through setTop.
        scrollview.setV1(tvXsname2, tvZjqkname2, tvZhlsname2, tvJhname2);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key behaves like the back button: it returns RESULT_OK only if a
        // result with request code 10 set ischange, then closes.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (ischange) {
                setResult(Activity.RESULT_OK);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Dropdown entries built once from the local shop table and reused on later opens; null until
     * onshopClick first runs.
     */
    private ArrayList<GvDate> shops = null;

    private void onshopClick() {

        // Without a DAO the list still gets its leading entry, so the dropdown never opens empty.
        if (shops == null) {
            ShopDao dao = MyApplication.getInstance().getDaoSession().getShopDao();
            ArrayList<Shop> data;
            if (dao == null) {
                data = new ArrayList<>();
            } else {
                data = (ArrayList<Shop>) dao.queryBuilder().list();
            }
            shops = new ArrayList<>();
            // The first entry carries the same GUID that initView puts into sguid, and
            // ShopBusinessDetailList sends no request for that GUID.
            shops.add(new GvDate("全部", "00000000-0000-0000-0000-000000000000"));
            for (int i = 0, n = data.size(); i < n; i++) {
                Shop data1 = data.get(i);
                GvDate d = new GvDate(data1.getName(), data1.getGuid());
                shops.add(d);

            }

        }
        // Picking an entry posts what=5 to mMyHandler with the chosen GvDate, which updates sguid
        // and the shop label, then reloads.
        PopGvDateListDialog popOrderList = new PopGvDateListDialog(activity, shops, mMyHandler, 5);
        popOrderList.showAsDropDown(tvmore);
    }

    public void onViewClicked(View view) {
        // Every bound view routes here: the date buttons change bdate and reload through
        // BusinessInfo, the section titles open configuration screens, and tv_in or tv_out only
        // redraw from data already held.
        switch (view.getId()) {
            case R.id.ll_back:
                if (ischange) {
                    setResult(Activity.RESULT_OK);
                }
                finish();
                break;
            case R.id.tv_setting:
                BusinessZdyActivity.start(this, configs);
                break;
            case R.id.tv_timeup:
                // Steps back one day from the current bdate; the forward button is shown because
                // the new date is earlier than the one shown before.
                bdate = ToolDateTime.getInstance().getSpecifiedDayBefore(bdate);
                tvTimedown.setVisibility(View.VISIBLE);
                tvTime.setText(bdate);
                // The yesterday label replaces the raw date when the new bdate equals the day
                // before today.
                String yts = ToolDateTime.getInstance().getSpecifiedDayBefore(ToolDateTime.getInstance().getdate());
                if (bdate.equals(yts)) {
                    tvTime.setText("昨天");
                }
                BusinessInfo();
                break;
            case R.id.tv_time:
                // The date picker answers through mMyHandler with what=99; x and y are passed on
                // unchanged.
                TimePickerHelp.showDatePickerBus(this, tvTime.getText().toString(), mMyHandler, 99, x, y);
                break;
            case R.id.tv_timedown:
                bdate = ToolDateTime.getInstance().getSpecifiedDayAfter(bdate);
                tvTime.setText(bdate);

                // Reaching today hides the forward button, so the user cannot step past today.
                if (bdate.equals(ToolDateTime.getInstance().getdate())) {
                    tvTime.setText("今天");
                    tvTimedown.setVisibility(View.INVISIBLE);
                } else {
                    tvTimedown.setVisibility(View.VISIBLE);
                    String yt = ToolDateTime.getInstance().getSpecifiedDayBefore(ToolDateTime.getInstance().getdate());
                    if (bdate.equals(yt)) {
                        tvTime.setText("昨天");
                    }
                }
                BusinessInfo();
                break;
            case R.id.tv_xsname:
            case R.id.tv_xsname2:
                // Created empty if no configuration was loaded yet, so the configuration screen
                // always gets a list; request codes 11 to 14 match the configuration types
                // requested in ConfigsGet.
                if (configsBeanssell == null) {
                    configsBeanssell = new ArrayList<>();
                }
                BusinessDyActivity.start(this, 11, configsBeanssell);
                break;
            case R.id.tv_zjqkname:
            case R.id.tv_zjqkname2:
                // The income/expense title opens the income (12) or expense (13) configuration,
                // depending on which side is currently shown.
                if (shouri == 1) {
                    if (configsBeansin == null) {
                        configsBeansin = new ArrayList<>();
                    }
                    BusinessDyActivity.start(this, 12, configsBeansin);
                } else {
                    if (configsBeansout == null) {
                        configsBeansout = new ArrayList<>();
                    }
                    BusinessDyActivity.start(this, 13, configsBeansout);
                }

                break;
            case R.id.tv_in:
                tvIn.setTextColor(getResources().getColor(R.color.bg84cecc));
                tvOut.setTextColor(getResources().getColor(R.color.bg909090));
                // shouri is set before showlist so the rows show incoming amounts and counts; llIn
                // is redrawn from the padded income list.
                shouri = 1;
                addview(llIn, configsBeansinshow);
                showlist(data);
                break;
            case R.id.tv_out:
                tvOut.setTextColor(getResources().getColor(R.color.bg84cecc));
                tvIn.setTextColor(getResources().getColor(R.color.bg909090));
                // For expense the padded list is drawn before shouri changes; addview does not
                // read shouri, so only showlist depends on the new value.
                addview(llIn, configsBeansoutshow);
                shouri = 0;
                showlist(data);
                break;
            case R.id.tv_jhname:
            case R.id.tv_jhname2:
                if (configsBeansbuy == null) {
                    configsBeansbuy = new ArrayList<>();
                }
                BusinessDyActivity.start(this, 14, configsBeansbuy);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void doBusiness() {
        // Starts the load chain; ConfigsGet has to succeed before BusinessInfo because show reads
        // configsgets.
        ConfigsGet();
    }

    @Override
    public void resume() {

    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    private void ConfigsGet() {
        // Requests all four configuration types at once; show maps 12 to income, 13 to expense, 11
        // to sell and any other type to purchase.
        ArrayList<Integer> configtypes = new ArrayList<>();
        configtypes.add(11);
        configtypes.add(12);
        configtypes.add(13);
        configtypes.add(14);
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance()
                .getApiService(api2).ConfigsGet(configtypes)
                .map(new HttpResultFuncAll<ArrayList<Configsget>>()), new ProgressSubscriber<>(
                new SubscriberOnNextListener<GlobalResponse<ArrayList<Configsget>>>() {
                    @Override
                    public void onNext(GlobalResponse<ArrayList<Configsget>> result) {
                        // Code 0 means success; the records are stored before BusinessInfo runs
                        // because its callback reads them in show. Any other code shows the
                        // message in a dialog and ends the chain.
                        if (result.code == 0) {
                            BusinessInfoActivity.this.configsgets = result.data;
                            BusinessInfo();
                        } else {
                            String api2s = api2 + "DateSettle/BusinessInfo 返回错误信息 \n"
                                    + result.message + "(" + result.code + ")";
                            ToolDialog.dialogShow(activity, result.code, result.message, api2s, 79831);
                        }
                    }
                }, this, true, ""));
    }

    private void BusinessInfo() {
        // sguid is reloaded from local storage keyed by phone before each request, so the request
        // uses the stored shop GUID.
        sguid = ToolFile.getString(phone + "sguid");

        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance()
                        .getApiService(api2).BusinessInfoDate(bdate, sguid).map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(
                        new SubscriberOnNextListener<GlobalResponse<Object>>() {
                            @Override
                            public void onNext(GlobalResponse<Object> result) {
                                if (result.code == 0) {
                                    // The untyped payload is turned back into JSON so
                                    // ToolString.read can pick fields by ConfigsBean; show runs
                                    // before ShopBusinessDetailList because the latter adjusts
                                    // offsets that show sets.
                                    bussinessInfo = ToolGson.getInstance().toJson(result.data);
                                    show();
                                    ShopBusinessDetailList();
                                } else {
                                    String api2s = api2 + "DateSettle/BusinessInfo 返回错误信息 \n"
                                            + result.message + "(" + result.code + ")";
                                    ToolDialog.dialogShow(activity, result.code, result.message, api2s, 79831);
                                }
                            }
                        }, this, true, ""));
    }

    /**
     * 按店铺获取账户流水（按收付款方式汇总）
     */
    private void ShopBusinessDetailList() {
        // For the GUID of the first dropdown entry no request is sent: the account rows are
        // cleared and llLs keeps its current visibility.
        if (sguid.equals("00000000-0000-0000-0000-000000000000")) {
            llZhls.removeAllViews();
            return;
        }
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance()
                        .getApiService(api2).ShopBusinessDetailList(bdate, sguid).map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(
                        new SubscriberOnNextListener<GlobalResponse<ArrayList<ShopBusinessDetailList>>>() {
                            @Override
                            public void onNext(GlobalResponse<ArrayList<ShopBusinessDetailList>> result) {
                                if (result.code == 0) {
                                    data = result.data;
                                    llLs.setVisibility(View.VISIBLE);
                                    showlist(data);
                                    // Worked example: with 3 beans in record 1, 2 account rows and
                                    // top[1] at 222, top[2] = 222 + 4*37 = 370 and top[3] = 370 +
                                    // 3*37 = 481.
                                    top[2] = top[1] + ((configsgets.get(1).getConfigsBeans().size() + 1) * 37);
                                    top[3] = top[2] + ((data.size() + 1) * 37);

                                    scrollview.setTop(top);
                                } else {
                                    String api2s = api2 + "Finance/Accountflowsum 返回错误：" + result.message + "(" + result.code + ")";
                                    ToolDialog.dialogShow(activity, result.code, result.message, api2s, 79831);

                                }

                            }
                        }, this, true, api2 + "Finance/Accountflowsum"));
    }

    /**
     * 收入支出结构
     */
    private int shouri = 1;

    /**
     * Rebuilds the account rows from scratch on each call; shouri (1 for income, anything else for
     * expense) picks which amount and count each row shows, and a null list only clears the
     * section.
     */
    private void showlist(ArrayList<ShopBusinessDetailList> data1) {
        if (data1 == null) {
            data1 = new ArrayList<>();
        }
        llZhls.removeAllViews();
        for (int i = 0, n = data1.size(); i < n; i++) {
            final ShopBusinessDetailList da = data1.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.item_shopbushd, null);
            TextView tvAname = view.findViewById(R.id.tv_aname);
            TextView tvIn = view.findViewById(R.id.tv_in);
            ImageView ivShow = view.findViewById(R.id.iv_show);
            // Account types 1 to 4 each get their own icon, and any other value gets the fallback
            // icon.
            int atype = da.getAccounttype();
            switch (atype) {
                case 1:
                    ivShow.setImageResource(R.drawable.iconxj);
                    break;
                case 2:
                    ivShow.setImageResource(R.drawable.iconyhk);
                    break;
                case 3:
                    ivShow.setImageResource(R.drawable.iconzfb);
                    break;
                case 4:
                    ivShow.setImageResource(R.drawable.iconwx);
                    break;
                default:
                    ivShow.setImageResource(R.drawable.iconqita);
                    break;
            }
            tvAname.setText(da.getAname() == null ? "" : da.getAname());
            // Amounts are divided by 1000.00 before formatting, so 123456 becomes 123.456 before
            // it goes through format and insertComma; the expense text is built first and replaced
            // when shouri is 1.
            String value = "<font color=#FFA33A>" + ToolString.getInstance().insertComma(ToolString.getInstance().format(da.getOutamount() / 1000.00).toString(), 3) + "</font>" +
                    " 元 <font color=#2a2a2a>" + da.getOutcount() + " 笔";

            if (shouri == 1) {
                value = "<font color=#FFA33A>" + ToolString.getInstance().insertComma(ToolString.getInstance().format(da.getInamount() / 1000.00).toString(), 3) + "</font>" +
                        " 元 <font color=#2a2a2a>" + da.getIncount() + "</font>笔";
            }

            tvIn.setText(Html.fromHtml(value));
            tvIn.setTextColor(getResources().getColor(R.color.bg909090));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Values are read when the row is tapped, so an empty bdate falls back to
                    // today's date at that moment.
                    String aname = da.getAname();
                    if (aname == null) {
                        aname = "";
                    }
                    String date = ToolDateTime.getInstance().getdate();
                    if (!bdate.equals("")) {
                        date = bdate;
                    }
                    // The flow type passed on is 2 for income and 1 for expense.
                    BusFlowActivity.start(BusinessInfoActivity.this, da.getAguid(), shouri == 1 ? 2 : 1, aname, date);
                }
            });
            llZhls.addView(view);
        }
    }

    /**
     * Needs configsgets from ConfigsGet and bussinessInfo from BusinessInfo. Each run resets the
     * income and expense lists, parses every record's JSON and draws the sell and purchase
     * sections at once. It then pads the income and expense lists to equal length for the shared
     * llIn section, fills the two header totals and sets the first offsets.
     */
    private void show() {
        configsBeansin = new ArrayList<>();
        configsBeansout = new ArrayList<>();
        configsBeansoutshow = new ArrayList<>();
        configsBeansinshow = new ArrayList<>();
        for (int i = 0, n = configsgets.size(); i < n; i++) {
            Configsget configsget = configsgets.get(i);
            int configtype = configsget.getConfigtype();
            String configjson = configsget.getConfigjson();
            ArrayList<ConfigsBean> configsbean = ToolGson.getInstance().jsonToList(configjson, ConfigsBean.class);
            configsget.setConfigsBeans(configsbean);
            // Types 12 and 13 are only stored here; they are drawn into llIn below, after padding.
            if (configtype == 12) {
                configsBeansin = configsbean;
            } else if (configtype == 13) {
                configsBeansout = configsbean;
            } else {
                if (configtype == 11) {
                    configsBeanssell = configsbean;
                } else {
                    configsBeansbuy = configsbean;
                }
                // Type 11 goes into llXs, and every other type that is not 12 or 13 goes into
                // llJh.
                addview(configtype == 11 ? llXs : llJh, configsbean);
            }
        }
        // A record whose JSON parses to null would leave these null; they are reset to empty so
        // the size and padding steps work.
        if (configsBeansin == null) {
            configsBeansin = new ArrayList<>();
        }
        if (configsBeansout == null) {
            configsBeansout = new ArrayList<>();
        }
        int outnum = configsBeansout.size();
        int innum = configsBeansin.size();
        // A single placeholder marked checked; addview draws checked beans without setting their
        // texts or a click action and hides the arrow, so the placeholder only takes up a row.
        ConfigsBean configsBean = new ConfigsBean();
        configsBean.setCheck(true);
        configsBeansoutshow.addAll(configsBeansout);
        configsBeansinshow.addAll(configsBeansin);
        // Pads the shorter list: with 4 income and 2 expense beans, the expense display list gets
        // 2 placeholders, so both display lists hold 4 entries and switching sides keeps the row
        // count.
        if (innum > outnum) {
            for (int i = outnum; i < innum; i++) {
                configsBeansoutshow.add(configsBean);
            }
        } else {
            for (int i = innum; i < outnum; i++) {
                configsBeansinshow.add(configsBean);
            }
        }

        // Draws whichever side is current, so a reload keeps the side the user picked.
        if (shouri == 1) {
            addview(llIn, configsBeansinshow);
        } else if (shouri == 0) {
            addview(llIn, configsBeansoutshow);
        }

        // The income total goes into the header only when the first income bean is the inamount
        // field, and it is masked without permission; addview leaves that bean out of the rows.
        if (configsBeansin != null && configsBeansin.size() > 0) {
            boolean in = configsBeansin.get(0).getFieldvalue().equals("inamount");
            ConfigsBean configsBean1 = configsBeansin.get(0);
            boolean perin = ToolBus.getInstance().isPer(configsBean1);
            if (in) {
                if (perin) {
                    tvIn.setText("收入 " + ToolString.getInstance().read(configsBeansin.get(0), bussinessInfo));
                } else {
                    tvIn.setText("收入 ***");
                }
            } else {
                tvIn.setText("收入 ");
            }
        }

        // The same rule applies to expense, using the outamount field.
        if (configsBeansout != null && configsBeansout.size() > 0) {
            boolean out = configsBeansout.get(0).getFieldvalue().equals("outamount");
            ConfigsBean configsBean1 = configsBeansout.get(0);
            boolean perout = ToolBus.getInstance().isPer(configsBean1);
            if (out) {
                if (perout) {
                    tvOut.setText("支出 " + ToolString.getInstance().read(configsBeansout.get(0), bussinessInfo));
                } else {
                    tvOut.setText("支出 ***");
                }
            } else {
                tvOut.setText("支出 ");
            }
        }

        top[0] = 0;
        // Worked example: 5 beans in record 0 and 3 in record 1 give top[1] = 6*37 = 222, top[2] =
        // 222 and top[3] = 222 + 4*37 = 370; ShopBusinessDetailList moves top[2] and top[3] once
        // the account rows are known.
        top[1] = (configsgets.get(0).getConfigsBeans().size() + 1) * 37;
        top[2] = top[1];
        top[3] = top[1] + ((configsgets.get(1).getConfigsBeans().size() + 1) * 37);

        scrollview.setTop(top);
    }

    /**
     * Redraws one section from its bean list; a null list leaves the section empty.
     */
    private void addview(LinearLayout ll, ArrayList<ConfigsBean> configsbean) {
        ll.removeAllViews();
        if (configsbean == null) {
            return;
        }
        for (ConfigsBean configsBean : configsbean) {
            // The inamount and outamount beans are shown in the tvIn and tvOut headers, so they
            // get no row here.
            if (configsBean.getFieldvalue() != null && (configsBean.getFieldvalue().equals("inamount") ||
                    configsBean.getFieldvalue().equals("outamount"))) {
                continue;
            }
            View view = LayoutInflater.from(this).inflate(R.layout.item_businessinfohd, null);


            // Unchecked beans become full rows with name, value and click action; checked ones,
            // including the padding placeholders, only hide the arrow.
            if (!configsBean.isCheck()) {
                TextView tvName = view.findViewById(R.id.tv_name);
                TextView tvCount = view.findViewById(R.id.tv_count);

                String fieldname = configsBean.getFieldname();
                // The customer wording in labels is replaced with the member wording, and the
                // sellowing field gets a fixed label whatever its configured name.
                fieldname = fieldname.replace("客户", "会员");
                if (configsBean.getFieldvalue().equals("sellowing")) {
                    fieldname = "充值抵扣";
                }
                tvName.setText(fieldname);
                boolean per = ToolBus.getInstance().isPer(configsBean);
                // Without permission the value is masked, and the click handler below does
                // nothing.
                tvCount.setText(per ? ToolString.getInstance().read(configsBean, bussinessInfo) : "***");
                view.setTag(configsBean);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ConfigsBean tag = (ConfigsBean) v.getTag();
                        String fieldname = tag.getFieldname().trim();
                        if (ToolBus.getInstance().isPer(tag)) {
                            // Debt-related names open the customer finance list, with type 1 when
                            // the name contains the customer-debt text and 3 otherwise.
                            if (fieldname.indexOf("欠款人数") != -1 || fieldname.indexOf("欠款金额") != -1) {
                                int type = 3;
                                if (fieldname.indexOf("客户欠款") != -1) {
                                    type = 1;
                                }
                                CustomerFinanceInfoListActivity.start(BusinessInfoActivity.this, type);
                            } else {
                                // The current shop and date are written onto the bean itself,
                                // which is the same object held in the configuration list, before
                                // the detail screen opens.
                                tag.setSguid(sguid);
                                if (bdate.equals("")) {
                                    tag.setBdate(ToolDateTime.getInstance().getdate());
                                } else {
                                    tag.setBdate(bdate);
                                }
                                BusinessOtherActivity.start(BusinessInfoActivity.this, tag);
                            }

                        }
                    }
                });
            } else {
                view.findViewById(R.id.iv_right).setVisibility(View.GONE);
            }
            ll.addView(view);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled: 1 picks a shop, 20 reloads the configurations and so the
        // whole chain, and 10 records a settings change that the caller is told about on close.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // The chosen shop goes into sguid and its name into the label before
                    // BusinessInfo reloads.
                    sguid = data.getStringExtra("guid");
                    String name = data.getStringExtra("name");
                    tvmore.setText(name);
                    BusinessInfo();
                    break;
                case 20:
                    ConfigsGet();
                    break;
                case 10:
                    ischange = true;
                    break;
            }
        }
    }

    /**
     * Set only by a result with request code 10; read on close to decide whether to return
     * RESULT_OK.
     */
    private boolean ischange = false;

    /**
     * The selected day used by the date buttons and the requests; the click handlers treat an
     * empty value as today.
     */
    private String bdate = "";
    private String sguid = "";
    /**
     * Created while the activity is constructed on the main thread, so it uses that thread's
     * looper; it receives answers from the date picker (what=99) and the shop dropdown (what=5).
     */
    private Handler mMyHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // A missing popvalue means nothing was picked, so the message is consumed without
                // changes.
                case 99:
                    Bundle bundle = msg.getData();
                    String popvalue = bundle.getString("popvalue");
                    if (popvalue == null) {
                        return true;
                    }
                    int day = ToolDateTime.getInstance().getTimeDay(popvalue);
                    String today = ToolDateTime.getInstance().getdate();

                    // A non-negative getTimeDay result is handled like today: bdate becomes
                    // today's date and the forward button is hidden.
                    if (day >= 0) {
                        bdate = today;
                        tvTime.setText("今天");
                        tvTimedown.setVisibility(View.INVISIBLE);
                    } else {
                        tvTimedown.setVisibility(View.VISIBLE);
                        bdate = popvalue;
                        tvTime.setText(popvalue);

                        String yt = ToolDateTime.getInstance().getSpecifiedDayBefore(ToolDateTime.getInstance().getdate());
                        if (bdate.equals(yt)) {
                            tvTime.setText("昨天");
                        }
                    }
                    BusinessInfo();
                    return true;
                // The shop GUID comes from the entry's getImg and the label from its name, then
                // BusinessInfo reloads.
                case 5:
                    GvDate gvDate = (GvDate) msg.obj;
                    sguid = gvDate.getImg();
                    String gvname = gvDate.getName();
                    tvmore.setText(gvname);
                    BusinessInfo();
                    break;

            }
            // what=5 and unhandled codes return false, so the Handler's own handleMessage also
            // runs; what=99 returns true and stops there.
            return false;
        }
    });

}
