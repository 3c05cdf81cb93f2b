/*
 * Lets the user build or edit a set of order search criteria held in a SearchBean and hands the
 * result back to the screen that opened it. A start overload packs the bean into the intent under
 * "bean"; initView reads it, picks labels and visible rows from its type and ordertype, and builds
 * the shop list and group-type grid unless the bean's shopshow flag is set; doBusiness then
 * renders every criterion through dosource. Clicks in onViewClicked either change the bean in
 * place or open a picker activity with a request code, and onActivityResult stores the picked
 * items on the bean under that same code. Saving copies the typed and picked values onto the bean
 * and returns it as the activity result, while reset rebuilds a default bean and renders it again.
 */
package cn.dradafen.base.hd.search;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;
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
import cn.dradafen.base.modle.ShopDao;
import cn.dradafen.base.modle.UsersBean;
import cn.dradafen.base.utils.TimePickerHelp;
import cn.dradafen.base.utils.ToolDateTime;
import cn.dradafen.base.utils.ToolSoft;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.base.widget.recycler.RecycleInScrollView;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class OrderSearchActivty extends BaseActivity {

    /**
     * The view fields below are filled by the generated OrderSearchActivty$$ViewBinder and nulled
     * by its unbinder, so each id and type here must match what that binder casts.
     */
    @BindView(R.id.ll_back)
    ImageView llBack;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_state0)
    TextView tvState0;
    @BindView(R.id.tv_state3)
    TextView tvState3;
    @BindView(R.id.tv_state4)
    TextView tvState4;
    @BindView(R.id.tv_state1)
    TextView tvState1;
    @BindView(R.id.rl_shop)
    RecycleInScrollView rl_list;
    @BindView(R.id.tv_suname)
    TextView tv_suname;
    @BindView(R.id.tv_select_supplier)
    TextView tvSelectSupplier;
    @BindView(R.id.tv_select_pro)
    TextView tv_select_pro;
    @BindView(R.id.tv_start_date)
    TextView tvBdate;
    @BindView(R.id.tv_end_date)
    TextView tvEdate;
    @BindView(R.id.ll_grouptype)
    LinearLayout llGrouptype;
    @BindView(R.id.met_orderno)
    EditText met_orderno;
    @BindView(R.id.ll_orderno)
    LinearLayout llOrderno;
    @BindView(R.id.tv_selelct_peo)
    TextView tv_selelct_peo;
    @BindView(R.id.tv_selelct_sale)
    TextView tv_selelct_sale;
    @BindView(R.id.tv_propertys2)
    TextView tvPropertys2;
    @BindView(R.id.tv_colors2)
    TextView tvColors2;
    @BindView(R.id.tv_sizes2)
    TextView tvSizes2;
    @BindView(R.id.ll_saveadd)
    TextView llSaveadd;
    @BindView(R.id.ll_save)
    TextView llSave;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.rl_grouptype)
    RecycleInScrollView rl_grouptype;
    @BindView(R.id.ll_shops)
    LinearLayout ll_shops;


    /**
     * Group-type choices built by data() and shown in the rl_grouptype grid; each entry's guid is
     * a numeric string that becomes the group type when tapped.
     */
    private ArrayList<UsersBean> shopsGroups;
    /**
     * The criteria being edited; clearSearBean replaces this object entirely, so other code must
     * read it through this field rather than keep its own reference.
     */
    private SearchBean searchBean;
    private GrouptypeAdapter grouptypeAdapter;
    private ShopSearchAdapter adapter;
    /**
     * Copied from the incoming bean's type in initView; the value 1 shows the order-number row and
     * fills the two people pickers, and any other value hides the order-number row.
     */
    private int type = 1;
    private int grouptype;
    /**
     * Every shop loaded from the local ShopDao in adapter(); showshop resets and reapplies their
     * select flags from the bean, and getshop reads those flags back through the adapter.
     */
    private ArrayList<Shop> datashop = null;
    /**
     * Set to this in initView and cleared in destroy; the handlers use it to hide the keyboard,
     * open date pickers, set the result and finish.
     */
    private OrderSearchActivty activity;

    /**
     * Starts without a result code; the launch and transition run only when the app reports no top
     * activity or a top activity that is not an OrderSearchActivty, so a call while this screen is
     * already on top starts nothing.
     */
    public static void start(Activity activity, SearchBean bean) {
        Intent in = new Intent(activity, OrderSearchActivty.class);
        in.putExtra("bean", bean);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof OrderSearchActivty)) {
            activity.startActivity(in);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }

    }


    /**
     * Builds a default bean with no filters, group type 1, state 0 and a date range from
     * getdateOlderMonth(-6) to today, then launches it through the overload above.
     */
    public static void start(Activity activity, int type) {
        SearchBean bean = new SearchBean();
        bean.setOrdertype(type);
        bean.setBdate(ToolDateTime.getInstance().getdateOlderMonth(-6));
        bean.setEdate(ToolDateTime.getInstance().getdate());
        bean.setShops(null);
        bean.setClientguids(null);
        bean.setPguids(null);
        bean.setColors(null);
        bean.setPropertys(null);
        bean.setSizes(null);
        // The stored type is the argument plus 10, e.g. start(activity, 1) yields type 11, which
        // initView treats as not 1 and so hides the order-number row.
        bean.type = type + 10;
        bean.setGrouptype(1);
        bean.setOrderkind(2);
        bean.setOrderby(0);
        bean.setReservestate(0);
        bean.setState(0);
        start(activity, bean);
    }

    /**
     * Uses the same top-activity guard; the result arrives in the fragment's onActivityResult with
     * requestcode, and the transition is applied through the fragment's host activity.
     */
    public static void start(Fragment fragment, SearchBean bean, int requestcode) {

        Intent in = new Intent(fragment.getActivity(), OrderSearchActivty.class);
        in.putExtra("bean", bean);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof OrderSearchActivty)) {
            fragment.startActivityForResult(in, requestcode);
            fragment.getActivity().overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }

    }

    public static void start(Activity activity, SearchBean bean, int requestcode) {
        Intent in = new Intent(activity, OrderSearchActivty.class);
        in.putExtra("bean", bean);

        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof OrderSearchActivty)) {
            activity.startActivityForResult(in, requestcode);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }

    }


    /**
     * Resets the fields and empties the shop adapter before dropping it, so the list no longer
     * shows the old shops.
     */
    @Override
    public void destroy() {
        super.destroy();
        grouptype = 0;
        type = 0;
        activity = null;
        searchBean = null;
        datashop = null;
        if (adapter != null) {
            adapter.setNewData(null);
        }
        adapter = null;

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_order_searhhd;
    }

    /**
     * Reads the bean that a start overload put under "bean"; the reads below dereference it at
     * once, so this screen must be launched with a bean supplied.
     */
    @Override
    public void initView(View view, Bundle bundle) {
        WindowUtils.showRight500(this);
        tvCenter.setText("搜索");
        activity = this;
        final Intent intent = getIntent();
        tvBdate.setOnTouchListener(l);
        tvEdate.setOnTouchListener(l);
        searchBean = (SearchBean) intent.getSerializableExtra("bean");
        type = searchBean.type;
        // ordertype % 5 picks the partner-row label: 7 % 5 = 2 shows the supplier text, 6 % 5 = 1
        // the member text, and any other remainder keeps the text from the layout.
        int ordertype = searchBean.getOrdertype() % 5;
        if (ordertype == 2) {
            tv_suname.setText("供应商");
        } else if ((ordertype == 1)) {
            tv_suname.setText("会员");
        }
        grouptype = searchBean.getGrouptype();
        if (type == 1) {
            llGrouptype.setVisibility(View.GONE);
            llOrderno.setVisibility(View.VISIBLE);
        } else {
            llOrderno.setVisibility(View.GONE);
        }
        // When shopshow is true neither the shop adapter nor the group-type grid is built, leaving
        // adapter and grouptypeAdapter null; dosource and getshop check for that before using
        // them.
        if (!searchBean.shopshow) {
            adapter();
        }


    }

    @Override
    public void resume() {

    }

    /**
     * Renders the bean into the views through dosource, reading searchBean, type and the adapters
     * that initView sets up.
     */
    @Override
    public void doBusiness() {
        dosource();
    }

    /**
     * Loads every stored shop into datashop, or an empty list when no ShopDao is available; the
     * adapter starts with an empty list and receives datashop only when showshop runs from
     * dosource.
     */
    private void adapter() {
        ShopDao shopDao = MyApplication.getInstance().getDaoSession().getShopDao();
        if (shopDao == null) {
            datashop = new ArrayList<>();
        } else {
            datashop = (ArrayList<Shop>) shopDao.queryBuilder().list();
        }
        ArrayList<Shop> data = new ArrayList<>();
        adapter = new ShopSearchAdapter(R.layout.item_namehd, data);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores taps whose position lies past the adapter's current data.
                if (position < OrderSearchActivty.this.adapter.getData().size()) {

                    Shop item = OrderSearchActivty.this.adapter.getItem(position);
                    List<Shop> data = OrderSearchActivty.this.adapter.getData();
                    // Toggles the shop's selection in place and submits the same list again so the
                    // row redraws; the flag set here is what getshop reads when saving.
                    if (item.isSelect()) {
                        item.setSelect(false);
                    } else {
                        item.setSelect(true);
                    }
                    data.set(position, item);
                    OrderSearchActivty.this.adapter.setNewData(data);

                }
            }
        });
        rl_list.setLayoutManager(new FlexboxLayoutManager(this));
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(adapter);
        // data() must run before the grid adapter is created because it fills shopsGroups, which
        // the adapter receives.
        data();
        grouptypeAdapter = new GrouptypeAdapter(R.layout.item_grouptypehd, shopsGroups, searchBean.getGrouptype());
        int span = 4;
        Configuration mConfiguration = this.getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        // Landscape gives 8 columns and portrait 4; any other orientation keeps the default of 4.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            span = 8;
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            span = 4;
        }
        rl_grouptype.setLayoutManager(new GridLayoutManager(this, span));
        rl_grouptype.setHasFixedSize(true);
        rl_grouptype.setNestedScrollingEnabled(false);
        rl_grouptype.setAdapter(grouptypeAdapter);
        grouptypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position < grouptypeAdapter.getData().size()) {
                    UsersBean item = grouptypeAdapter.getData().get(position);
                    // The tapped entry's guid is parsed as the new group type, e.g. the entry with
                    // guid "10" sets group type 10; both the bean and the adapter's highlight are
                    // updated.
                    int type = Integer.parseInt(item.getGuid());
                    searchBean.setGrouptype(type);
                    grouptypeAdapter.setGrouptype(type);
                }
            }
        });
    }

    /**
     * Builds the eight fixed group-type choices in display order with guids 1, 2, 3, 4, 10, 11, 12
     * and 13; each guid must stay numeric because the tap handler parses it with Integer.parseInt.
     */
    private void data() {
        shopsGroups = new ArrayList<>();
        UsersBean user = new UsersBean();
        user.setGuid("1");
        user.setName("产品");
        shopsGroups.add(user);
        UsersBean user2 = new UsersBean();
        user2.setGuid("2");
        user2.setName("日期");
        shopsGroups.add(user2);
        UsersBean user3 = new UsersBean();
        user3.setGuid("3");
        int ordertype = searchBean.getOrdertype() % 2;
        user3.setName("合作伙伴");
        shopsGroups.add(user3);
        UsersBean user4 = new UsersBean();
        user4.setGuid("4");
        user4.setName("门店");
        shopsGroups.add(user4);
        UsersBean user5 = new UsersBean();
        user5.setGuid("10");
        user5.setName("明细扩展");
        shopsGroups.add(user5);
        UsersBean user6 = new UsersBean();
        user6.setGuid("11");
        user6.setName("颜色");
        shopsGroups.add(user6);
        UsersBean user7 = new UsersBean();
        user7.setGuid("12");
        user7.setName("尺码");
        shopsGroups.add(user7);
        UsersBean user8 = new UsersBean();
        user8.setGuid("13");
        user8.setName("颜色尺码");
        shopsGroups.add(user8);
    }


    /**
     * Clears the highlight on all four state tabs, then highlights the one matching the bean's
     * state; a state other than 0, 1, 3 or 4 leaves none highlighted.
     */
    private void showstate() {
        int state = searchBean.getState();
        ToolString.getInstance().unselectHd(tvState0);
        ToolString.getInstance().unselectHd(tvState3);
        ToolString.getInstance().unselectHd(tvState4);
        ToolString.getInstance().unselectHd(tvState1);
        switch (state) {
            case 0:
                ToolString.getInstance().selectHd(tvState0);
                break;
            case 3:
                ToolString.getInstance().selectHd(tvState3);
                break;
            case 4:
                ToolString.getInstance().selectHd(tvState4);
                break;
            case 1:
                ToolString.getInstance().selectHd(tvState1);
                break;
        }
    }


    /**
     * Resets every shop's select flag, then marks each shop whose guid equals a guid in the bean's
     * shops by comparing every pair; a null or empty shop list leaves all shops unselected. It
     * writes into adapter and datashop, so it may only run after adapter() has built them.
     */
    private void showshop() {
        for (Shop shop : datashop) {
            shop.setSelect(false);
        }
        ArrayList<SearchItemBean> shops = searchBean.getShops();
        if (shops == null || shops.size() == 0) {
            adapter.setNewData(datashop);
        } else {
            for (SearchItemBean shopguid : shops) {
                for (Shop shop : datashop) {
                    if (shopguid.getGuid().equals(shop.getGuid())) {
                        shop.setSelect(true);
                    }
                }
            }
            adapter.setNewData(datashop);
        }
    }

    /**
     * Pushes every criterion of the bean onto its view and runs both at startup and after reset,
     * so a new criterion needs a line here to appear in either case; the order-number and people
     * rows are filled only when type is 1.
     */
    private void dosource() {
        ToolString.getInstance().setSource(tvSelectSupplier, searchBean.getClientguids());
        ToolString.getInstance().setSource(tv_select_pro, searchBean.getPguids());
        ToolString.getInstance().setSource(tvPropertys2, searchBean.getPropertys());
        ToolString.getInstance().setSource(tvColors2, searchBean.getColors());
        ToolString.getInstance().setSource(tvSizes2, searchBean.getSizes());
        tvBdate.setText(searchBean.getBdate());
        tvEdate.setText(searchBean.getEdate());
        if (type == 1) {
            met_orderno.setText(searchBean.getOrderno());
            met_orderno.clearFocus();
            ToolString.getInstance().setSource(tv_selelct_peo, searchBean.getMobiles());
            ToolString.getInstance().setSource(tv_selelct_sale, searchBean.getSalemobiles());
        }
        showstate();
        if (adapter != null) {
            showshop();
        }
        if (grouptypeAdapter != null) {
            grouptypeAdapter.setGrouptype(searchBean.getGrouptype());
        }

    }


    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    /**
     * Maps a group-type code to its label and returns the product label for 1 and for any unlisted
     * code such as 8 or 11; code 3 uses ordertype % 5 in the same way as initView.
     */
    private String getStringType(int type) {
        String tag = "产品";
        switch (type) {
            case 2:
                tag = "日期";
                break;
            case 3:
                int ordertype = searchBean.getOrdertype() % 5;
                if (ordertype == 2) {
                    tag = "供应商";
                } else if (ordertype == 1) {
                    tag = "会员";
                } else {
                    tag = "合作伙伴";
                }
                break;
            case 4:
                tag = "门店";
                break;
            case 5:

                tag = "开单员";
                break;
            case 6:
                tag = "业务员";
                break;
            case 7:
                tag = "明细";
                break;
            case 9:
                tag = "供应商";
                break;
            case 10:
                tag = "明细扩展";
                break;
        }
        return tag;

    }

    /**
     * Replaces the bean with a new one that keeps only type and ordertype % 10, e.g. ordertype 12
     * becomes 2; every field not set here keeps whatever a new SearchBean starts with. Type 1 also
     * gets state 3 and a start date from getdateOlderMonth(-6), other types a start date from
     * getdateOlderMonth6(-1); callers must run dosource afterwards to show the new values.
     */
    private void clearSearBean() {
        int ordertype = searchBean.getOrdertype();
        searchBean = new SearchBean();
        searchBean.type = type;
        if (type == 1) {
            searchBean.setState(3);
            searchBean.setBdate(ToolDateTime.getInstance().getdateOlderMonth(-6));
        } else {
            searchBean.setBdate(ToolDateTime.getInstance().getdateOlderMonth6(-1));
        }
        searchBean.setGrouptype(1);
        searchBean.setOrdertype(ordertype % 10);
        searchBean.setEdate(ToolDateTime.getInstance().getdate());
        searchBean.setTitle(null);
    }

    /**
     * Back finishes without calling setResult, so a caller waiting for a result receives
     * RESULT_CANCELED and the edits are dropped.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (searchBean.type == 1) {
                ToolSoft.getInstance().hideKeyboard(activity);
                met_orderno.clearFocus();
            }
            activity.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Any non-OK result leaves the bean unchanged. Each case matches the request code passed by
     * the click that opened that picker: 18 products, 15 partners, 13 and 5 the two people lists,
     * and 8, 9 and 10 properties, colors and sizes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 18://产品
                ArrayList<SearchItemBean> clients = (ArrayList<SearchItemBean>) data.getSerializableExtra("clients");
                searchBean.setPguids(clients);
                ToolString.getInstance().setSource(tv_select_pro, searchBean.getPguids());
                break;
            case 5://业务员
                // The people picker returns UsersBean entries, and each one becomes a
                // SearchItemBean whose guid holds the mobile number, the same form the click
                // handler reads back when reopening the picker; a null or empty reply stores an
                // empty list, which clears that filter.
                ArrayList<UsersBean> salemobiles = (ArrayList<UsersBean>) data.getSerializableExtra("users");
                ArrayList<SearchItemBean> list1 = new ArrayList<>();
                if (salemobiles != null && salemobiles.size() != 0) {
                    for (int i = 0, size = salemobiles.size(); i < size; i++) {
                        SearchItemBean bean = new SearchItemBean();
                        bean.setGuid(salemobiles.get(i).getMobile());
                        bean.setName(salemobiles.get(i).getName());
                        list1.add(bean);
                    }
                }
                searchBean.setSalemobiles(list1);
                ToolString.getInstance().setSource(tv_selelct_sale, searchBean.getSalemobiles());
                break;
            case 13://开单员
                ArrayList<UsersBean> mobiles = (ArrayList<UsersBean>) data.getSerializableExtra("users");
                ArrayList<SearchItemBean> list = new ArrayList<>();
                if (mobiles != null && mobiles.size() != 0) {
                    for (int i = 0, size = mobiles.size(); i < size; i++) {
                        SearchItemBean bean = new SearchItemBean();
                        bean.setGuid(mobiles.get(i).getMobile());
                        bean.setName(mobiles.get(i).getName());
                        list.add(bean);
                    }
                }
                searchBean.setMobiles(list);
                ToolString.getInstance().setSource(tv_selelct_peo, searchBean.getMobiles());
                break;
            case 8://属性
                ArrayList<PicDictSave> Propertys = (ArrayList<PicDictSave>) data.getSerializableExtra("type");
                ArrayList<SearchItemBean> list3 = new ArrayList<>();
                // Each picked dictionary entry keeps its name, guid and pguid; the label is
                // refreshed from the new list before the list is stored on the bean.
                for (PicDictSave picDictSave : Propertys) {
                    SearchItemBean bean = new SearchItemBean();
                    bean.setName(picDictSave.getName());
                    bean.setGuid(picDictSave.getGuid());
                    bean.setPguid(picDictSave.getPguid());
                    list3.add(bean);
                }
                ToolString.getInstance().setSource(tvPropertys2, list3);
                searchBean.setPropertys(list3);
                break;
            case 9://颜色
                ArrayList<PicDictSave> colors = (ArrayList<PicDictSave>) data.getSerializableExtra("type");
                ArrayList<SearchItemBean> list4 = new ArrayList<>();
                for (PicDictSave picDictSave : colors) {
                    SearchItemBean bean = new SearchItemBean();
                    bean.setName(picDictSave.getName());
                    bean.setGuid(picDictSave.getGuid());
                    bean.setPguid(picDictSave.getPguid());
                    list4.add(bean);
                }
                ToolString.getInstance().setSource(tvColors2, list4);
                searchBean.setColors(list4);
                break;
            case 10://尺码
                ArrayList<PicDictSave> Sizes = (ArrayList<PicDictSave>) data.getSerializableExtra("type");
                ArrayList<SearchItemBean> list5 = new ArrayList<>();
                for (PicDictSave picDictSave : Sizes) {
                    SearchItemBean bean = new SearchItemBean();
                    bean.setName(picDictSave.getName());
                    bean.setGuid(picDictSave.getGuid());
                    bean.setPguid(picDictSave.getPguid());
                    list5.add(bean);
                }
                ToolString.getInstance().setSource(tvSizes2, list5);
                searchBean.setSizes(list5);
                break;
            case 15://供应商
                ArrayList<SearchItemBean> clients2 = (ArrayList<SearchItemBean>) data.getSerializableExtra("clients");
                searchBean.setClientguids(clients2);
                ToolString.getInstance().setSource(tvSelectSupplier, searchBean.getClientguids());

                break;
        }

    }

    /**
     * Handles every id wired by the binder; when the bean's type is 1, the keyboard is hidden and
     * the order-number field loses focus before any action runs.
     */
    @OnClick({R.id.ll_back, R.id.tv_state0, R.id.tv_state4, R.id.tv_state1, R.id.tv_state3, R.id.tv_select_supplier, R.id.tv_select_pro, R.id.tv_selelct_peo, R.id.tv_selelct_sale, R.id.tv_propertys2, R.id.tv_colors2, R.id.tv_sizes2, R.id.ll_saveadd, R.id.ll_save, R.id.tv_start_date, R.id.tv_end_date})
    public void onViewClicked(View view) {
        if (searchBean.type == 1) {
            ToolSoft.getInstance().hideKeyboard(activity);
            met_orderno.clearFocus();
        }
        int ordertype;
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_state0:
                searchBean.setState(0);
                showstate();
                break;
            case R.id.tv_state4:
                searchBean.setState(4);
                showstate();
                break;
            case R.id.tv_state1:
                searchBean.setState(1);
                showstate();
                break;
            case R.id.tv_state3:
                searchBean.setState(3);
                showstate();

                break;
            case R.id.tv_select_supplier:
                //供应商
                ordertype = searchBean.getOrdertype();
                // The partner picker's mode comes from ordertype: 7 maps to 2, 6 maps to 1, and
                // anything else to its last decimal digit, e.g. 12 becomes 2; request code 15
                // brings the choice back to onActivityResult.
                if (ordertype == 7) {
                    ordertype = 2;
                } else if (ordertype == 6) {
                    ordertype = 1;
                } else {
                    ordertype %= 10;
                }
                SelectCSPActivity.start(this, searchBean.getClientguids(), ordertype, 15);
                break;
            case R.id.tv_select_pro:
                //产品
                SelectCSPActivity.start(this, searchBean.getPguids(), 3, 18);

                break;
            case R.id.tv_selelct_peo:
                //开单员
                ArrayList<UsersBean> userids = new ArrayList<>();
                // The current selections are passed as UsersBean objects that carry only the
                // mobile number taken from each item's guid, so the picker can preselect them;
                // request code 13 here and 5 below route the reply.
                if (searchBean.getMobiles() != null && searchBean.getMobiles().size() != 0) {
                    for (int i = 0, size = searchBean.getMobiles().size(); i < size; i++) {
                        UsersBean user = new UsersBean();
                        user.setMobile(searchBean.getMobiles().get(i).getGuid());
                        userids.add(user);
                    }
                }
                ShopUserActivity.start(this, -1, "选择开单员", null, userids, 13);
                break;
            case R.id.tv_selelct_sale:
                //业务员
                ArrayList<UsersBean> saleids = new ArrayList<>();
                if (searchBean.getSalemobiles() != null && searchBean.getSalemobiles().size() != 0) {
                    for (int i = 0, size = searchBean.getSalemobiles().size(); i < size; i++) {
                        UsersBean user = new UsersBean();
                        user.setMobile(searchBean.getSalemobiles().get(i).getGuid());
                        saleids.add(user);
                    }
                }
                ShopUserActivity.start(this, -1, "选择业务员", null, saleids, 5);
                break;
            // getType turns the bean's current list into the picker's preselection; the second
            // argument differs between properties, colors and sizes, and 8, 9 and 10 are the
            // request codes answered in onActivityResult.
            case R.id.tv_propertys2:
                //属性 GoodsTypeActivity
                GoodsTypeActivity.start(this, 3, ToolString.getInstance().getType(searchBean.getPropertys()), 8, 1);
                break;
            case R.id.tv_colors2:
                //颜色
                GoodsTypeActivity.start(this, 1, ToolString.getInstance().getType(searchBean.getColors()), 9, 1);
                break;
            case R.id.tv_sizes2:
                //尺码
                GoodsTypeActivity.start(this, 2, ToolString.getInstance().getType(searchBean.getSizes()), 10, 1);
                break;
            // Reset rebuilds the bean and then redraws every view from it, including the shop
            // selection and the group-type highlight.
            case R.id.ll_saveadd:
                //重置
                clearSearBean();
                dosource();
                break;
            // Saving reads the order number and both dates back from their views, because the date
            // pickers are given only the text views and never the bean; getshop then copies the
            // selected shops onto the bean.
            case R.id.ll_save:
                //开始搜索
                if (type == 1) {
                    searchBean.setOrderno(met_orderno.getText().toString());
                }
                String bdate = tvBdate.getText().toString();
                String edate = tvEdate.getText().toString();
                searchBean.setBdate(bdate);
                searchBean.setEdate(edate);
                getshop();
                Intent in = new Intent();
                // The bean goes back under the same "bean" key that start uses, so a caller can
                // read it and later open this screen again with it.
                in.putExtra("bean", searchBean);
                activity.setResult(RESULT_OK, in);
                activity.finish();
                break;
            case R.id.tv_start_date:
                TimePickerHelp.showDatePicker(activity, tvBdate, x, y);
                break;
            case R.id.tv_end_date:
                TimePickerHelp.showDatePicker(activity, tvEdate, x, y);
                break;
        }


    }

    /**
     * Collects every selected shop into a new list on the bean, which is empty rather than null
     * when nothing is selected; with no adapter, as when shopshow was set, the bean's existing
     * shops stay unchanged.
     */
    private void getshop() {
        if (adapter == null) {
            return;
        }
        List<Shop> data = adapter.getData();
        ArrayList<SearchItemBean> beans = new ArrayList<>();
        for (Shop shop : data) {
            if (shop.isSelect()) {
                SearchItemBean bean = new SearchItemBean();
                bean.setName(shop.getName());
                bean.setGuid(shop.getGuid());
                beans.add(bean);
            }
        }
        searchBean.setShops(beans);
    }
}
