/*
 * Shows a filter form for a report and hands the edited SearchBean back to the screen that opened
 * it. The static start methods build or receive a SearchBean, put it in the "bean" extra and
 * launch the screen; initView reads it back, builds the group-by grid, and dosource paints every
 * control from it. A click in onViewClicked either edits a bean field and repaints the matching
 * controls, or opens a picker whose reply onActivityResult copies into the bean by request code.
 * ll_save writes the dates and shop choice into the bean and returns it with RESULT_OK, while
 * ll_saveadd resets the bean and repaints.
 */
package cn.dradafen.base.hd.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.customer.SelectCSPActivity;
import cn.dradafen.base.hd.good.GoodsTypeActivity;
import cn.dradafen.base.hd.report.adapter.GrouptypeAdapter;
import cn.dradafen.base.hd.search.adapter.ShopSearchAdapter;
import cn.dradafen.base.hd.usershop.ShopUserActivity;
import cn.dradafen.base.modle.PicDictSave;
import cn.dradafen.base.modle.SearchBean;
import cn.dradafen.base.modle.SearchItemBean;
import cn.dradafen.base.modle.Shop;
import cn.dradafen.base.modle.UsersBean;
import cn.dradafen.base.utils.TimePickerHelp;
import cn.dradafen.base.utils.ToolDateTime;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.base.widget.recycler.RecycleInScrollView;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class BuyReportSearchActivity extends BaseActivity {
    /**
     * The view fields are package-private because BuyReportSearchActivity$$ViewBinder assigns them
     * directly.
     */
    ImageView llBack;
    TextView tvCenter;
    TextView tvOrdertype;
    TextView tvOrdertypecancle;
    LinearLayout llOrdertype;
    TextView tvReturnstate0;
    TextView tvReturnstate1;
    TextView tvReturnstate2;
    LinearLayout llReturnstate;
    TextView tvreportover0;
    TextView tvreportover1;
    TextView tvreportover2;
    LinearLayout llreportover;
    RecycleInScrollView rl_list;
    TextView tv_select_supplier2;
    LinearLayout ll_supplier;
    TextView tv_suname;
    TextView tv_select_supplier;
    TextView tv_select_pro;
    TextView tvStartDate;
    TextView tvEndDate;
    TextView tv_selelct_peo;
    TextView tv_selelct_sale;
    TextView tv_propertys2;
    TextView tv_colors2;
    TextView tv_sizes2;
    ToggleButton tgbtnShowexpress;
    TextView llSaveadd;
    TextView llSave;
    LinearLayout llBottom;
    LinearLayout llRoot;
    RecycleInScrollView rl_grouptype;
    LinearLayout ll_shops;
    /**
     * searchBean is the single filter state that every handler edits. It is the object returned by
     * ll_save and is null after destroy.
     */
    private SearchBean searchBean = null;
    private ShopSearchAdapter adapter;
    /**
     * datashop holds the shops in the shop list. showshop resets its select flags and re-marks
     * them from searchBean.getShops().
     */
    private ArrayList<Shop> datashop = null;
    private GrouptypeAdapter grouptypeAdapter;
    /**
     * shopsGroups holds the group-by options built by data(). Each guid is a numeric string that
     * becomes searchBean's grouptype when its entry is tapped.
     */
    private ArrayList<UsersBean> shopsGroups;
    /**
     * grouptype is the group type copied from the incoming bean in initView. The live choice is
     * kept in searchBean.
     */
    private int grouptype;

    /**
     * Launches the screen for a result unless the topmost activity is already this screen, so a
     * repeat tap during the transition does not stack a second copy. The edited bean comes back to
     * the caller under select_request.
     */
    public static void start(Activity activity, SearchBean bean, int select_request) {
        Intent intent = new Intent(activity, BuyReportSearchActivity.class);
        intent.putExtra("bean", bean);
        boolean flag = (MyApplication.getInstance().activityTop() != null && (MyApplication.getInstance().activityTop() instanceof BuyReportSearchActivity));
        if (!flag) {
            activity.startActivityForResult(intent, select_request);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }
    /**
     * Same top-of-stack check as above, but no result is requested, so the edited bean is not
     * returned to the caller.
     */
    public static void start(Activity activity, SearchBean bean) {
        Intent intent = new Intent(activity, BuyReportSearchActivity.class);
        intent.putExtra("bean", bean);
        boolean flag = (MyApplication.getInstance().activityTop() != null && (MyApplication.getInstance().activityTop() instanceof BuyReportSearchActivity));
        if (!flag) {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }
    /**
     * The result goes to the fragment's onActivityResult, while the transition uses the host
     * activity. The fragment must therefore be attached when this is called.
     */
    public static void start(Fragment fragment, SearchBean bean, int select_request) {
        Activity activity = fragment.getActivity();
        Intent intent = new Intent(activity, BuyReportSearchActivity.class);
        intent.putExtra("bean", bean);
        boolean flag = (MyApplication.getInstance().activityTop() != null && (MyApplication.getInstance().activityTop() instanceof BuyReportSearchActivity));
        if (!flag) {
            fragment.startActivityForResult(intent, select_request);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    /**
     * Delegates to the five-argument start with no product filter.
     */
    public static void start(Activity activity, String clientname, String clientguid, int ordertype) {
        start(activity, clientname, clientguid, null, ordertype);
    }

    /**
     * Builds a default filter: type 2, order kind 2, order by 0, overstate 2, and every list
     * filter null except the given client and product. The group type ends as 3 when pbean is
     * given and as 1 otherwise. With only a client, the first setGrouptype picks 3 but the client
     * branch then resets it to 1.
     */
    public static void start(Activity activity, String clientname, String clientguid, SearchItemBean pbean, int ordertype) {
        SearchItemBean selfItemBean = null;
        if (clientguid != null) {
            selfItemBean = new SearchItemBean();
            selfItemBean.setGuid(clientguid);
            selfItemBean.setName(clientname);
        }
        SearchBean bean = new SearchBean();
        bean.type = 2;
        ToolFile.getString("sp_user_name");
        bean.setGrouptype((selfItemBean != null) ? 3 : 1);
        bean.setOrdertype(ordertype);
        bean.setOrderkind(2);
        bean.setOrderby(0);
        // The dates come from the same ToolDateTime calls that clearSearBean uses, so a reset
        // restores these same defaults.
        bean.setBdate(ToolDateTime.getInstance().getdateOlderMonth(-6));
        bean.setEdate(ToolDateTime.getInstance().getdate());
        bean.setOverstate(2);
        bean.setClientguids(null);
        // A client is only used when clientguid is non-null. It becomes a one-element client
        // filter.
        if (selfItemBean != null) {
            ArrayList<SearchItemBean> shops = new ArrayList<>();
            shops.add(selfItemBean);
            bean.setClientguids(shops);
            bean.setGrouptype(1);

        }
        bean.setPguids(null);
        // The product branch runs after the client branch, so passing both a client and a product
        // gives group type 3.
        if (pbean != null) {
            ArrayList<SearchItemBean> shops = new ArrayList<>();
            shops.add(pbean);
            bean.setPguids(shops);
            bean.setGrouptype(3);

        }
        bean.setSupplierguids(null);
        bean.setShops(null);
        bean.setColors(null);
        bean.setPropertys(null);
        bean.setSizes(null);
        bean.setMobiles(null);
        bean.setSalemobiles(null);
        start(activity, bean);
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    /**
     * Called by the toggle's checked-change listener for user taps and for setChecked calls that
     * change the state, keeping the bean's flag in step with the toggle.
     */
    void tgbtn_tgbtn_showexpress(CompoundButton buttonView, boolean isChecked) {
        searchBean.setExistsowing(isChecked);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_report_searchhd;
    }

    /**
     * Requires a non-null "bean" extra; every start method supplies one, and all later handlers
     * read from it. The units digit of ordertype decides the ll_supplier row: 2 hides it, 1 shows
     * it, and any other digit leaves the layout as it is.
     */
    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        tvCenter.setText("搜索");
        WindowUtils.showRight(this);
        searchBean = (SearchBean) getIntent().getSerializableExtra("bean");
        grouptype = searchBean.getGrouptype();
        tvStartDate.setOnTouchListener(l);
        tvEndDate.setOnTouchListener(l);
        boolean isshow = searchBean.isExistsowing();
        tgbtnShowexpress.setChecked(isshow);

        // Taking % 10 drops the 10-or-above form set by tv_ordertypecancle, so 12 and 2 both give
        // 2.
        int ordertype = searchBean.getOrdertype() % 10;
        if (ordertype == 2) {
            ll_supplier.setVisibility(View.GONE);
            tv_suname.setText("供应商");

        } else if (ordertype == 1) {
            ll_supplier.setVisibility(View.VISIBLE);
            tv_suname.setText("会员");

        }
        // adapter() must run before dosource, because dosource calls
        // grouptypeAdapter.setGrouptype.
        adapter();
        dosource();

    }


    /**
     * Builds the group-by grid with 6 columns. The item listener parses the tapped entry's guid
     * into the group type and tells the adapter which entry to highlight; for example, tapping
     * "13" gives grouptype 13.
     */
    private void adapter() {
        data();
        grouptypeAdapter = new GrouptypeAdapter(R.layout.item_grouptypehd, shopsGroups, searchBean.getGrouptype());
        rl_grouptype.setLayoutManager(new GridLayoutManager(this, 6));
        rl_grouptype.setHasFixedSize(true);
        rl_grouptype.setNestedScrollingEnabled(false);
        rl_grouptype.setAdapter(grouptypeAdapter);
        grouptypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores positions past the end of the adapter's data before indexing into it.
                if (position < grouptypeAdapter.getData().size()) {
                    int guid = Integer.parseInt(grouptypeAdapter.getData().get(position).getGuid());
                    searchBean.setGrouptype(guid);
                    grouptypeAdapter.setGrouptype(guid);
                }


            }
        });
    }

    /**
     * Builds the group-by entries in display order: guids 1 to 6, then 9 only when ordertype is
     * odd, then 10 to 14. That gives 12 entries for an odd order type and 11 for an even one, so
     * the 6-column grid always fills two rows. Entry 3's label follows the same parity.
     */
    private void data() {
        shopsGroups = new ArrayList<>();
        UsersBean main = new UsersBean();
        main.setGuid("1");
        main.setName("产品");
        shopsGroups.add(main);
        UsersBean main1 = new UsersBean();
        main1.setGuid("2");
        main1.setName("日期");
        shopsGroups.add(main1);
        UsersBean main2 = new UsersBean();
        main2.setGuid("3");
        // Here % 2 tests parity rather than the units digit used elsewhere. The two agree for
        // order types 1, 2, 11 and 12 but differ for others; for example, 7 is odd here while its
        // units digit is 7.
        int ordertype = searchBean.getOrdertype() % 2;
        main2.setName((ordertype == 1) ? "会员" : "供应商");
        shopsGroups.add(main2);
        UsersBean main3 = new UsersBean();
        main3.setGuid("4");
        main3.setName("门店");
        shopsGroups.add(main3);
        UsersBean main4 = new UsersBean();
        main4.setGuid("5");
        main4.setName("开单员");
        shopsGroups.add(main4);
        UsersBean main5 = new UsersBean();
        main5.setGuid("6");
        main5.setName("业务员");
        shopsGroups.add(main5);
        if (ordertype == 1) {
            UsersBean main9 = new UsersBean();
            main9.setGuid("9");
            main9.setName("产品供应商");
            shopsGroups.add(main9);
        }
        UsersBean main6 = new UsersBean();
        main6.setGuid("10");
        main6.setName("明细扩展");
        shopsGroups.add(main6);
        UsersBean main7 = new UsersBean();
        main7.setGuid("11");
        main7.setName("颜色");
        shopsGroups.add(main7);
        UsersBean main8 = new UsersBean();
        main8.setGuid("12");
        main8.setName("尺码");
        shopsGroups.add(main8);
        UsersBean main10 = new UsersBean();
        main10.setGuid("13");
        main10.setName("颜色尺码");
        shopsGroups.add(main10);
        UsersBean main11 = new UsersBean();
        main11.setGuid("14");
        main11.setName("单据列表");
        shopsGroups.add(main11);


    }


    /**
     * Clears every shop's select flag first so marks from an earlier pass do not carry over, then
     * marks each shop whose guid equals a guid in searchBean.getShops(). With no saved shops the
     * list is shown unmarked. equals is called on the saved guid, so each saved entry needs a
     * non-null guid.
     */
    private void showshop() {


        for (int a = 0; a < datashop.size(); a++) {
            datashop.get(a).setSelect(false);
        }

        ArrayList<SearchItemBean> pgradeList = searchBean.getShops();
        if (pgradeList == null || pgradeList.size() == 0) {

            adapter.setNewData(datashop);
            return;
        }
        for (int a = 0; a < pgradeList.size(); a++) {
            SearchItemBean priceMaintain = pgradeList.get(a);
            for (int b = 0; b < datashop.size(); b++) {
                if (priceMaintain.getGuid().equals(datashop.get(b).getGuid())) {
                    datashop.get(b).setSelect(true);
                }
            }
        }
        adapter.setNewData(datashop);
    }

    /**
     * Repaints every control from searchBean, which is why it is called again after clearSearBean.
     * The shop list is refreshed only when adapter is set.
     */
    private void dosource() {
        showreportover();
        if (adapter != null) {
            showshop();
        }
        showOrdertype();
        showReturnstate();
        tgbtnShowexpress.setChecked(searchBean.isExistsowing());
        grouptypeAdapter.setGrouptype(searchBean.getGrouptype());
        tvStartDate.setText(searchBean.getBdate());
        tvEndDate.setText(searchBean.getEdate());

        // The picker views show the names of the current selections, taken from the matching bean
        // lists.
        ToolString.getInstance().setSource(tv_propertys2, searchBean.getPropertys());
        ToolString.getInstance().setSource(tv_colors2, searchBean.getColors());
        ToolString.getInstance().setSource(tv_sizes2, searchBean.getSizes());
        ToolString.getInstance().setSource(tv_select_pro, searchBean.getPguids());
        ToolString.getInstance().setSource(tv_select_supplier, searchBean.getClientguids());
        ToolString.getInstance().setSource(tv_select_supplier2, searchBean.getSupplierguids());
        ToolString.getInstance().setSource(tv_selelct_peo, searchBean.getMobiles());
        ToolString.getInstance().setSource(tv_selelct_sale, searchBean.getSalemobiles());

    }

    /**
     * Only order types 2 and 12 change tvOrdertype's label; every other value keeps the layout's
     * text.
     */
    private void showOrdertype() {
        int ordertype = searchBean.getOrdertype();
        // 1: ordertype below 10 (tvOrdertype selected), 0: otherwise (tvOrdertypecancle selected)
        int state = ordertype < 10 ? 1 : 0;
        if (ordertype == 2 || ordertype == 12) {
            tvOrdertype.setText("采购单");

        }

        if (state == 0) {
            ToolString.getInstance().unselectHd(tvOrdertype);
            ToolString.getInstance().selectHd(tvOrdertypecancle);
        } else if (state == 1) {
            ToolString.getInstance().unselectHd(tvOrdertypecancle);
            ToolString.getInstance().selectHd(tvOrdertype);

        }


    }


    /**
     * Unselects all three views first and then selects at most one, so a reportover value outside
     * 0 to 2 leaves none highlighted.
     */
    private void showreportover() {
        int reportover = searchBean.getReportover();
        ToolString.getInstance().unselectHd(tvreportover0);
        ToolString.getInstance().unselectHd(tvreportover1);
        ToolString.getInstance().unselectHd(tvreportover2);
        if (reportover == 0) {
            ToolString.getInstance().selectHd(tvreportover0);


        } else if (reportover == 1) {
            ToolString.getInstance().selectHd(tvreportover1);

        } else if (reportover == 2) {
            ToolString.getInstance().selectHd(tvreportover2);

        }

    }

    /**
     * Same pattern as showreportover, applied to the return state views.
     */
    private void showReturnstate() {
        int returnstate = searchBean.getReturnstate();
        ToolString.getInstance().unselectHd(tvReturnstate0);
        ToolString.getInstance().unselectHd(tvReturnstate1);
        ToolString.getInstance().unselectHd(tvReturnstate2);
        if (returnstate == 0) {
            ToolString.getInstance().selectHd(tvReturnstate0);


        } else if (returnstate == 1) {
            ToolString.getInstance().selectHd(tvReturnstate1);

        } else if (returnstate == 2) {
            ToolString.getInstance().selectHd(tvReturnstate2);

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

    /**
     * Single dispatcher for every bound click. Each branch either edits searchBean and repaints,
     * or opens a picker with a request code that onActivityResult matches: 18 products, 15 members
     * or suppliers, 16 second supplier list, 13 tv_selelct_peo, 5 tv_selelct_sale, 8 properties, 9
     * colours, 10 sizes.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);

                break;
            case R.id.ll_save:// 应用
                // The bean takes its dates from the text views' current text.
                String content = tvStartDate.getText().toString();
                String content1 = tvEndDate.getText().toString();
                searchBean.setBdate(content);
                searchBean.setEdate(content1);
                // getshop must run before the bean is placed in the result so the shop choice is
                // included.
                getshop();
                searchBean.setTitle(null);

                Intent intent = new Intent();
                // The caller reads the result under the same "bean" key that was used to launch
                // this screen.
                intent.putExtra("bean", searchBean);
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);


                break;


            case R.id.tv_ordertype:

                // The tens place is a flag on top of the kind held in the units digit.
                // tv_ordertype removes it (12 becomes 2) and tv_ordertypecancle adds it (2 becomes
                // 12); a value already in the target form is left unchanged.
                int ordertype = this.searchBean.getOrdertype();
                this.searchBean.setOrdertype((ordertype > 9) ? (ordertype - 10) : ordertype);
                showOrdertype();

                break;
            case R.id.tv_ordertypecancle:// 取消

                ordertype = this.searchBean.getOrdertype();
                this.searchBean.setOrdertype((ordertype < 10) ? (ordertype + 10) : ordertype);
                showOrdertype();


                break;
            case R.id.tv_reportover0:// 0
                this.searchBean.setReportover(0);
                showreportover();
                break;
            case R.id.tv_reportover1:// 1
                this.searchBean.setReportover(1);
                showreportover();
                break;
            case R.id.tv_reportover2:// 2
                this.searchBean.setReportover(2);
                showreportover();
                break;
            case R.id.tv_returnstate0:// 0
                this.searchBean.setReturnstate(0);
                showReturnstate();
                break;
            case R.id.tv_returnstate1:// 1
                this.searchBean.setReturnstate(1);
                showReturnstate();
                break;
            case R.id.tv_returnstate2:// 2
                this.searchBean.setReturnstate(2);
                showReturnstate();
                break;

            case R.id.tv_select_pro:// 选择产品
                int type = 3;
                SelectCSPActivity.start(this, searchBean.getPguids(), type,
                        18);
                break;
            case R.id.tv_select_supplier:// 选择会员/供应商
                ordertype = searchBean.getOrdertype();
                // The picker type is the units digit, so 12 gives 2. Order types 7 and 6 are
                // overridden to 2 and 1.
                type = ordertype % 10;
                if (ordertype == 7) {
                    type = 2;
                }
                if (ordertype == 6) {
                    type = 1;
                }
                SelectCSPActivity.start(this, searchBean.getClientguids(), type,
                        15);
                break;
            case R.id.tv_select_supplier2:// 选择
                type = 2;
                SelectCSPActivity.start(this, searchBean.getSupplierguids(), type,
                        16);
                break;

            case R.id.tv_selelct_peo:// 选择开单员
                // The current selection is passed as UsersBean objects with only the mobile set,
                // because the bean stores each person's mobile in its guid field.
                ArrayList<UsersBean> users = new ArrayList<>();
                if (searchBean.getMobiles() != null && searchBean.getMobiles().size() != 0) {
                    for (int i = 0, size = searchBean.getMobiles().size(); i < size; i++) {
                        UsersBean bean = new UsersBean();
                        bean.setMobile(searchBean.getMobiles().get(i).getGuid());
                        users.add(bean);
                    }
                }
                ShopUserActivity.start(this, -1, "选择开单员",
                        null, users,
                        13);
                break;
            case R.id.tv_selelct_sale:// 选择业务员
                users = new ArrayList<>();
                if (searchBean.getSalemobiles() != null && searchBean.getSalemobiles().size() != 0) {
                    for (int i = 0, size = searchBean.getSalemobiles().size(); i < size; i++) {
                        UsersBean bean = new UsersBean();
                        bean.setMobile(searchBean.getSalemobiles().get(i).getGuid());
                        users.add(bean);
                    }
                }
                ShopUserActivity.start(this, -1, "选择业务员",
                        null, users,
                        5);

                break;


            case R.id.tv_start_date:// 开始时间
                TimePickerHelp.showDatePicker(this, tvStartDate, x, y);
                break;

            case R.id.tv_end_date: // 结束时间
                TimePickerHelp.showDatePicker(this, tvEndDate, x, y);

                break;
            case R.id.tv_propertys2:
                // Each call passes a different kind number (3, 1 or 2) and request code (8, 9 or
                // 10). onActivityResult uses the request code to route the reply into propertys,
                // colors or sizes.
                GoodsTypeActivity.start(this, 3, ToolString.getInstance().getType(searchBean.getPropertys()), 8, 1);
                break;

            case R.id.tv_colors2:
                GoodsTypeActivity.start(this, 1, ToolString.getInstance().getType(searchBean.getColors()), 9, 1);
                break;
            case R.id.tv_sizes2:
                GoodsTypeActivity.start(this, 2, ToolString.getInstance().getType(searchBean.getSizes()), 10, 1);
                break;

            case R.id.ll_showexpress:
                // Flips the flag and then sets the toggle to match. The toggle's listener writes
                // the same value back, so the bean ends flipped exactly once.
                boolean isshow = searchBean.isExistsowing();
                searchBean.setExistsowing(!isshow);
                tgbtnShowexpress.setChecked(searchBean.isExistsowing());

                break;
            case R.id.ll_saveadd:

                // The bean is reset first and then every control is repainted from it.
                clearSearBean();
                dosource();

                break;
            default:
                break;
        }
    }

    /**
     * Calls super first, then drops the bean, the lists and the adapters, emptying each adapter's
     * data before releasing it. After this, searchBean is null for any code that still runs.
     */
    @Override
    public void destroy() {
        super.destroy();
        grouptype = 0;
        datashop = null;
        searchBean = null;
        shopsGroups = null;
        if (adapter != null) {
            adapter.setNewData(null);
        }
        adapter = null;

        if (grouptypeAdapter != null) {
            grouptypeAdapter.setNewData(null);
        }
        grouptypeAdapter = null;
    }

    /**
     * Rebuilds searchBean's shop filter from the adapter rows whose select flag is set, copying
     * each row's name and guid. With no rows selected it stores an empty list rather than null.
     * With no adapter, the previous shop filter is left as it is.
     */
    private void getshop() {
        if (adapter == null) {
            return;
        }
        List<Shop> shops = adapter.getData();
        shops.size();
        ArrayList<SearchItemBean> datas = new ArrayList<>();
        for (Shop shop : shops) {
            if (shop.isSelect()) {
                SearchItemBean sty = new SearchItemBean();
                sty.setName(shop.getName());
                sty.setGuid(shop.getGuid());
                datas.add(sty);
            }
        }
        searchBean.setShops(datas);

    }

    /**
     * Ignores every result other than RESULT_OK, so a cancelled picker leaves the filter
     * untouched. SelectCSPActivity replies arrive under "clients", ShopUserActivity replies under
     * "users" and GoodsTypeActivity replies under "type". Each case stores the list in the bean
     * and rewrites the text of the matching view.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<UsersBean> users;
            ArrayList<SearchItemBean> datas;

            switch (requestCode) {
                case 18:
                    ArrayList<SearchItemBean> clients = (ArrayList<SearchItemBean>) data.getSerializableExtra("clients");
                    searchBean.setPguids(clients);
                    ToolString.getInstance().setSource(tv_select_pro, searchBean.getPguids());

                    break;
                case 15:
                    clients = (ArrayList<SearchItemBean>) data.getSerializableExtra("clients");
                    searchBean.setClientguids(clients);
                    ToolString.getInstance().setSource(tv_select_supplier, searchBean.getClientguids());

                    break;
                case 16:
                    clients = (ArrayList<SearchItemBean>) data.getSerializableExtra("clients");
                    searchBean.setSupplierguids(clients);
                    ToolString.getInstance().setSource(tv_select_supplier2, searchBean.getSupplierguids());

                    break;
                case 5:
                    // Each picked person becomes a SearchItemBean whose guid is the mobile, the
                    // reverse of the conversion onViewClicked does when opening the picker. A
                    // missing or empty list stores an empty filter.
                    users = (ArrayList<UsersBean>) data.getSerializableExtra("users");
                    datas = new ArrayList<>();
                    if (users != null && users.size() != 0) {
                        for (int i = 0, size = users.size(); i < size; i++) {
                            SearchItemBean bean = new SearchItemBean();
                            bean.setGuid(users.get(i).getMobile());
                            bean.setName(users.get(i).getName());
                            datas.add(bean);
                        }
                    }
                    searchBean.setSalemobiles(datas);
                    ToolString.getInstance().setSource(tv_selelct_sale, searchBean.getSalemobiles());

                    break;

                case 13:
                    users = (ArrayList<UsersBean>) data.getSerializableExtra("users");
                    datas = new ArrayList<>();
                    if (users != null && users.size() != 0) {
                        for (int i = 0, size = users.size(); i < size; i++) {
                            SearchItemBean bean = new SearchItemBean();
                            bean.setGuid(users.get(i).getMobile());
                            bean.setName(users.get(i).getName());
                            datas.add(bean);
                        }
                    }
                    searchBean.setMobiles(datas);
                    ToolString.getInstance().setSource(tv_selelct_peo, searchBean.getMobiles());

                    break;
                case 8:
                    // The list is iterated directly, so the reply must include "type". pguid is
                    // copied as well, which the people and client filters do not do.
                    ArrayList<PicDictSave> listsizes = (ArrayList<PicDictSave>) data
                            .getSerializableExtra("type");
                    datas = new ArrayList<>();
                    for (PicDictSave save : listsizes) {
                        SearchItemBean sty = new SearchItemBean();
                        sty.setName(save.getName());
                        sty.setGuid(save.getGuid());
                        sty.setPguid(save.getPguid());
                        datas.add(sty);
                    }
                    ToolString.getInstance().setSource(tv_propertys2, datas);
                    searchBean.setPropertys(datas);

                    break;
                case 9:
                    listsizes = (ArrayList<PicDictSave>) data
                            .getSerializableExtra("type");
                    datas = new ArrayList<>();
                    for (PicDictSave save : listsizes) {
                        SearchItemBean sty = new SearchItemBean();
                        sty.setName(save.getName());
                        sty.setGuid(save.getGuid());
                        sty.setPguid(save.getPguid());
                        datas.add(sty);
                    }
                    ToolString.getInstance().setSource(tv_colors2, datas);
                    searchBean.setColors(datas);

                    break;
                case 10:
                    listsizes = (ArrayList<PicDictSave>) data
                            .getSerializableExtra("type");
                    datas = new ArrayList<>();
                    for (PicDictSave save : listsizes) {
                        SearchItemBean sty = new SearchItemBean();
                        sty.setName(save.getName());
                        sty.setGuid(save.getGuid());
                        sty.setPguid(save.getPguid());
                        datas.add(sty);
                    }
                    ToolString.getInstance().setSource(tv_sizes2, datas);
                    searchBean.setSizes(datas);

                    break;

            }
        }
    }


    /**
     * Resets the filter to defaults close to those set by the five-argument start, but keeps the
     * order type's units digit (12 becomes 2) and also zeroes reportover, returnstate, paystate
     * and state. The group type returns to 1 and the show flag to false. dosource must be called
     * afterwards for the controls to reflect the reset.
     */
    private void clearSearBean() {
        searchBean.setSupplierguids(null);
        searchBean.setClientguids(null);
        searchBean.setReportover(0);
        searchBean.setShops(null);
        searchBean.setMobiles(null);
        searchBean.setSalemobiles(null);
        searchBean.setColors(null);
        searchBean.setSizes(null);
        searchBean.setPropertys(null);
        searchBean.setPguids(null);
        searchBean.setReturnstate(0);
        searchBean.setBdate(ToolDateTime.getInstance().getdateOlderMonth(-6));
        searchBean.setEdate(ToolDateTime.getInstance().getdate());
        searchBean.setPaystate(0);
        searchBean.setState(0);
        searchBean.setOverstate(2);
        int ordertype = this.searchBean.getOrdertype() % 10;
        searchBean.setOrdertype(ordertype);
        searchBean.setOrderkind(2);
        searchBean.setOrderby(0);
        searchBean.setSupplierguids(null);
        searchBean.setExistsowing(false);
        searchBean.setGrouptype(1);
        searchBean.setTitle(null);

    }
}
