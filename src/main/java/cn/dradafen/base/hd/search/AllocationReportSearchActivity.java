/*
 * Edits the filters of a report search and returns the edited SearchBean to the screen that
 * launched it. The filters are order type, date range, two shop selections, goods, and category,
 * colour and size lists. initView reads the bean from the launching Intent, fills two shop lists
 * from the local ShopDao, and has dosource paint every control from the bean. Clicks change the
 * bean directly or open picker screens, whose results come back through onActivityResult by
 * request code. Reset rebuilds the defaults. Save copies the dates and selected shops into the
 * bean and returns it with RESULT_OK. initView must run before any click or result handler,
 * because all of them read searchBean.
 */
package cn.dradafen.base.hd.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.customer.SelectCSPActivity;
import cn.dradafen.base.hd.good.GoodsTypeActivity;
import cn.dradafen.base.hd.search.adapter.ShopSearchAdapter;
import cn.dradafen.base.modle.PicDictSave;
import cn.dradafen.base.modle.SearchBean;
import cn.dradafen.base.modle.SearchItemBean;
import cn.dradafen.base.modle.Shop;
import cn.dradafen.base.modle.ShopDao;
import cn.dradafen.base.utils.TimePickerHelp;
import cn.dradafen.base.utils.ToolDateTime;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.base.widget.recycler.RecycleInScrollView;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class AllocationReportSearchActivity extends BaseActivity {
    /**
     * Shared filter state. It is read from the Intent in initView, changed in place by clicks and
     * picker results, returned whole on save, and set to null in destroy.
     */
    private SearchBean searchBean;
    ImageView llBack;
    TextView tvCenter;
    Toolbar toolbar;
    TextView tvOrdertype4;
    TextView tvOrdertype14;
    TextView tvOrdertype5;
    TextView tvOrdertype152;

    /**
     * rl_list shows the shops written to fromsguids, and rl_shop_in the shops written to tosguids.
     * Each list has its own adapter and data list.
     */
    RecycleInScrollView rl_list;
    LinearLayout llShops;
    RecycleInScrollView rl_shop_in;

    TextView tvStartDateallo;
    TextView tvEndDateallo;
    TextView tvSelectPro;
    TextView tvPropertys2;
    TextView tvColors2;
    TextView tvSizes2;
    TextView llSaveadd;
    TextView llSave;
    LinearLayout llBottom;
    LinearLayout llRoot;
    LinearLayout ll_ordertype;

    /**
     * adapter serves rl_list and adapterin serves rl_shop_in. getshop reads the selection flags
     * back from each adapter's data.
     */
    private ShopSearchAdapter adapter;
    private ShopSearchAdapter adapterin;

    /**
     * Every shop row from ShopDao, loaded in adapter(). Selection is stored as the flag on these
     * Shop objects, not in a separate set.
     */
    private ArrayList<Shop> datashop = null;
    private ArrayList<Shop> datashopIn = null;

    /**
     * The transition is applied after launch. If this screen is already the top activity, no
     * second copy is started.
     */
    public static void start(Fragment context, SearchBean list, int code) {
        // The fragment, not its activity, starts the screen, so the result is delivered to the
        // fragment's onActivityResult with the given code.
        Intent starter = new Intent(context.getActivity(), AllocationReportSearchActivity.class);

        starter.putExtra("bean", list);

        // A null top activity counts as no copy of this screen being on top, so the launch goes
        // ahead.
        if (MyApplication.getInstance().activityTop() == null ||
                !(MyApplication.getInstance().activityTop() instanceof AllocationReportSearchActivity))
            context.startActivityForResult(starter, code);
        context.getActivity().overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    public static void start(Activity context, SearchBean list, int code) {
        Intent starter = new Intent(context, AllocationReportSearchActivity.class);

        starter.putExtra("bean", list);

        if (MyApplication.getInstance().activityTop() == null ||
                !(MyApplication.getInstance().activityTop() instanceof AllocationReportSearchActivity))
            context.startActivityForResult(starter, code);
        context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }


    /**
     * Uses startActivity, not startActivityForResult, so the saved bean is never delivered to an
     * onActivityResult of the caller.
     */
    public static void start(Activity context, SearchBean list) {
        Intent starter = new Intent(context, AllocationReportSearchActivity.class);

        starter.putExtra("bean", list);

        if (MyApplication.getInstance().activityTop() == null ||
                !(MyApplication.getInstance().activityTop() instanceof AllocationReportSearchActivity))
            context.startActivity(starter);
        context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    /**
     * Builds a default bean and delegates to the overload that takes no request code. The begin
     * date uses getdateOlderMonth(-3) and orderby is 0. clearSearBean resets to
     * getdateOlderMonth(-6) and orderby 1 instead.
     */
    public static void start(Activity context) {
        SearchBean list = new SearchBean();
        list.type = 1;
        list.setGrouptype(1);
        list.setOrderkind(2);
        list.setOrderby(0);
        list.setOrdername("调拨单调出");
        list.setOrdertype(4);
        list.setBdate(ToolDateTime.getInstance().getdateOlderMonth(-3));

        list.setEdate(ToolDateTime.getInstance().getdate());
        // Null lists are shown as nothing selected. showshop treats null and empty the same way.
        list.setPguids(null);
        list.setFromsguids(null);
        list.setTosguids(null);

        start(context, list);
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void destroy() {
        super.destroy();

        searchBean = null;
        datashop = null;
        datashopIn = null;

        // Both adapters are emptied before their references are dropped.
        if (adapter != null) adapter.setNewData(null);
        adapter = null;
        if (adapterin != null) adapterin.setNewData(null);
        adapterin = null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_alllocation_report_searchhd;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvCenter.setText("搜索");
        WindowUtils.showRight(this);

        // Every start overload puts the bean under "bean". A launch without it leaves searchBean
        // null, and the next line throws.
        searchBean = (SearchBean) getIntent().getSerializableExtra("bean");
        // For type 5 the order-type row is hidden. The bean still keeps its ordertype, and
        // showOrderType still highlights it.
        if (searchBean.type == 5) {
            ll_ordertype.setVisibility(View.GONE);
        }
        tvStartDateallo.setOnTouchListener(l);
        tvEndDateallo.setOnTouchListener(l);

        // adapter() must run before dosource, because showshop pushes data into both adapters that
        // adapter() creates.
        adapter();
        dosource();
    }

    /**
     * Loads both shop lists and creates both adapters with empty data. The rows appear only once
     * showshop calls setNewData.
     */
    private void adapter() {
        ShopDao daoShop = MyApplication.getInstance().getDaoSession().getShopDao();
        // With no DAO the list is empty, so the shop section shows no rows and save returns an
        // empty selection.
        if (daoShop == null)
            datashop = new ArrayList<>();
        else datashop = (ArrayList<Shop>) daoShop.queryBuilder().list();
        ArrayList<Shop> list = new ArrayList<>();

        adapter = new ShopSearchAdapter(R.layout.item_namehd, list);
        // FlexboxLayoutManager wraps shop names onto several lines. Nested scrolling is disabled
        // so the enclosing scroll container handles scrolling.
        rl_list.setLayoutManager(new FlexboxLayoutManager(this));
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is checked against the current data size so a click that arrives
                // after the data shrank is ignored.
                if (position < AllocationReportSearchActivity.this.adapter.getData().size()) {
                    Shop bean = AllocationReportSearchActivity.this.adapter.getItem(position);
                    List<Shop> datalist = AllocationReportSearchActivity.this.adapter.getData();
                    if (bean.isSelect()) {
                        bean.setSelect(false);
                    } else {
                        bean.setSelect(true);
                    }
                    // The same object is written back and the whole list is handed to setNewData,
                    // which redraws every row so the toggled flag shows.
                    datalist.set(position, bean);
                    //加入刷新
                    AllocationReportSearchActivity.this.adapter.setNewData(datalist);
                }
            }
        });


        // A second query fills datashopIn, which backs the incoming-shop list with its own list
        // object.
        ShopDao daoShopIN = MyApplication.getInstance().getDaoSession().getShopDao();
        if (daoShopIN == null)
            datashopIn = new ArrayList<>();
        else datashopIn = (ArrayList<Shop>) daoShopIN.queryBuilder().list();
        ArrayList<Shop> listIn = new ArrayList<>();

        adapterin = new ShopSearchAdapter(R.layout.item_namehd, listIn);
        rl_shop_in.setLayoutManager(new FlexboxLayoutManager(this));
        rl_shop_in.setHasFixedSize(true);
        rl_shop_in.setNestedScrollingEnabled(false);
        rl_shop_in.setAdapter(adapterin);

        adapterin.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position < AllocationReportSearchActivity.this.adapterin.getData().size()) {

                    Shop bean = AllocationReportSearchActivity.this.adapterin.getItem(position);
                    List<Shop> datalist = AllocationReportSearchActivity.this.adapterin.getData();

                    if (bean.isSelect()) {
                        bean.setSelect(false);
                    } else {
                        bean.setSelect(true);
                    }
                    datalist.set(position, bean);
                    //加入刷新
                    AllocationReportSearchActivity.this.adapterin.setNewData(datalist);
                }
            }
        });
    }

    @Override
    public void resume() {

    }

    @Override
    public void doBusiness() {

    }

    /**
     * Clears the highlight on all four order-type views, then highlights the one matching
     * ordertype. For example, an ordertype of 14 highlights only tvOrdertype14. A value outside 4,
     * 14, 5 and 152 leaves none highlighted.
     */
    private void showOrderType() {
        int flag = searchBean.getOrdertype();
        ToolString.getInstance().unselectHd(tvOrdertype4);
        ToolString.getInstance().unselectHd(tvOrdertype14);
        ToolString.getInstance().unselectHd(tvOrdertype5);
        ToolString.getInstance().unselectHd(tvOrdertype152);

        switch (flag) {
            case 4:
                ToolString.getInstance().selectHd(tvOrdertype4);
                break;
            case 14:
                ToolString.getInstance().selectHd(tvOrdertype14);
                break;
            case 5:
                ToolString.getInstance().selectHd(tvOrdertype5);
                break;
            case 152:
                ToolString.getInstance().selectHd(tvOrdertype152);
                break;
            default:
                break;
        }
    }

    /**
     * Clears every selection flag, then marks each shop whose guid equals a saved guid. For
     * example, if fromsguids holds guid "A" and the shops are A and B, only A ends up selected.
     * The incoming list repeats this with tosguids.
     */
    private void showshop() {
        for (Shop category : datashop) {
            category.setSelect(false);
        }
        List<SearchItemBean> listsave = searchBean.getFromsguids();
        if (listsave == null || listsave.size() == 0) {
            adapter.setNewData(datashop);
        } else {
            for (SearchItemBean itemBean : listsave) {
                for (Shop category : datashop) {
                    if (itemBean.getGuid().equals(category.getGuid()))
                        category.setSelect(true);
                }
            }
            adapter.setNewData(datashop);
        }


        for (Shop category : datashopIn) {
            category.setSelect(false);
        }
        List<SearchItemBean> listsaveIn = searchBean.getTosguids();
        if (listsaveIn == null || listsaveIn.size() == 0) {
            adapterin.setNewData(datashopIn);
        } else {
            for (SearchItemBean itemBean : listsaveIn) {
                for (Shop category : datashopIn) {
                    if (itemBean.getGuid().equals(category.getGuid()))
                        category.setSelect(true);
                }
            }
            adapterin.setNewData(datashopIn);
        }

    }

    /**
     * Repaints every control from searchBean. It is called at start-up and again after reset, so
     * the screen always reflects the bean.
     */
    private void dosource() {
        showOrderType();
        showshop();

        // The dates are shown as text and are read back from these views only on save.
        tvStartDateallo.setText(searchBean.getBdate());
        tvEndDateallo.setText(searchBean.getEdate());


        ToolString.getInstance().setSource(tvPropertys2, searchBean.getPropertys());//类别

        ToolString.getInstance().setSource(tvColors2, searchBean.getColors());//颜色
        ToolString.getInstance().setSource(tvSizes2, searchBean.getSizes());//尺码
        ToolString.getInstance().setSource(tvSelectPro, searchBean.getPguids());//商品


    }

    /**
     * Order-type clicks write the bean at once. Dates and shop selections stay in the views until
     * save, and picker results arrive later through onActivityResult.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back://返回
                finish();
                break;
            case R.id.tv_ordertype4:
                searchBean.setOrdertype(4);
                showOrderType();
                break;
            case R.id.tv_ordertype14:
                searchBean.setOrdertype(14);
                showOrderType();
                break;
            case R.id.tv_ordertype5:
                searchBean.setOrdertype(5);
                showOrderType();
                break;
            case R.id.tv_ordertype152:
                searchBean.setOrdertype(152);
                showOrderType();
                break;
            case R.id.tv_start_dateallo:
                // The picker writes into the TextView only. Leaving with back discards a picked
                // date, because only save copies it into the bean.
                TimePickerHelp.showDatePicker(this, tvStartDateallo, x, y);
                break;
            case R.id.tv_end_dateallo:
                TimePickerHelp.showDatePicker(this, tvEndDateallo, x, y);
                break;


            case R.id.tv_propertys2://类别
                // The request codes 8, 9, 10 and 18 passed here are the cases onActivityResult
                // switches on. Changing one on either side breaks the routing of that result.
                GoodsTypeActivity.start(this, 3, ToolString.getInstance().getType(searchBean.getPropertys()), 8, 1);
                break;
            case R.id.tv_colors2://颜色
                GoodsTypeActivity.start(this, 1, ToolString.getInstance().getType(searchBean.getColors()), 9, 1);
                break;
            case R.id.tv_sizes2://尺码
                GoodsTypeActivity.start(this, 2, ToolString.getInstance().getType(searchBean.getSizes()), 10, 1);
                break;
            case R.id.tv_select_pro://商品
                SelectCSPActivity.start(this, searchBean.getPguids(), 3, 18);
                break;

            // Resets the bean and repaints the screen. Nothing is returned to the caller until
            // save is pressed.
            case R.id.ll_saveadd://重置
                clearSearBean();
                dosource();
                break;
            case R.id.ll_save://完成
                String bdate = tvStartDateallo.getText().toString();
                String edate = tvEndDateallo.getText().toString();
                searchBean.setBdate(bdate);
                searchBean.setEdate(edate);

                // Overwrites fromsguids and tosguids with the current selections, replacing
                // whatever the bean arrived with.
                getshop();

                searchBean.setTitle(null);


                Intent starter = new Intent();
                starter.putExtra("bean", searchBean);

                // Only this path sets a result. Back and ll_back finish without one, so a caller
                // using startActivityForResult receives RESULT_CANCELED and no bean.
                setResult(Activity.RESULT_OK, starter);

                finish();
                overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
        }
    }

    /**
     * Restores the default filters but keeps the bean's type. Type 1 also gets order type 4 and
     * its fixed order name. Other types keep their current ordertype and ordername. Every type
     * gets a begin date from getdateOlderMonth(-6), today as the end date, and cleared lists.
     */
    private void clearSearBean() {
        int type = searchBean.type;
        searchBean.type = type;
        searchBean.setGrouptype(1);
        searchBean.setOrderkind(2);
        searchBean.setOrderby(1);

        if (type == 1) {
            searchBean.setOrdertype(4);
            searchBean.setOrdername("调拨单调出");
            searchBean.setBdate(ToolDateTime.getInstance().getdateOlderMonth(-6));
        } else {
            searchBean.setBdate(ToolDateTime.getInstance().getdateOlderMonth(-6));
        }

        searchBean.setTitle(null);
        searchBean.setEdate(ToolDateTime.getInstance().getdate());
        searchBean.setColors(null);
        searchBean.setSizes(null);
        searchBean.setPropertys(null);
        searchBean.setPguids(null);
        searchBean.setFromsguids(null);
        searchBean.setTosguids(null);
    }

    /**
     * Builds fresh lists holding the name and guid of each selected shop. With nothing selected
     * the bean gets an empty list, not null, and showshop treats that the same way. Unlike
     * dictionary items, pguid is not set here.
     */
    private void getshop() {
        List<Shop> datalist = adapter.getData();
        ArrayList<SearchItemBean> listsave = new ArrayList<>();
        for (Shop category : datalist) {
            if (category.isSelect()) {
                SearchItemBean itemBean = new SearchItemBean();
                itemBean.setName(category.getName());
                itemBean.setGuid(category.getGuid());
                listsave.add(itemBean);
            }
        }
        searchBean.setFromsguids(listsave);


        List<Shop> datalistIn = adapterin.getData();
        ArrayList<SearchItemBean> listsaveIn = new ArrayList<>();
        for (Shop category : datalistIn) {
            if (category.isSelect()) {
                SearchItemBean itemBean = new SearchItemBean();
                itemBean.setName(category.getName());
                itemBean.setGuid(category.getGuid());
                listsaveIn.add(itemBean);
            }
        }
        searchBean.setTosguids(listsaveIn);
    }

    /**
     * Only RESULT_OK changes anything, so cancelling a picker leaves the bean and the labels as
     * they were. A request code without a case is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 18:
                    // The goods picker returns the list under "clients", which replaces pguids
                    // whole.
                    ArrayList<SearchItemBean> clients = (ArrayList<SearchItemBean>) data.getSerializableExtra("clients");
                    searchBean.setPguids(clients);
                    ToolString.getInstance().setSource(tvSelectPro, searchBean.getPguids());
                    break;

                case 8:
                    // Each returned dictionary item is converted to a SearchItemBean with its
                    // name, guid and pguid copied. For example, picking two categories gives a
                    // list of two items, which is shown on tvPropertys2 and stored as propertys.
                    ArrayList<PicDictSave> listin = (ArrayList<PicDictSave>) data.getSerializableExtra("type");
                    ArrayList<SearchItemBean> listIn = new ArrayList<>();
                    int i = 0;
                    while (i < listin.size()) {
                        PicDictSave category = listin.get(i);
                        SearchItemBean itemBean = new SearchItemBean();
                        itemBean.setName(category.getName());
                        itemBean.setGuid(category.getGuid());
                        itemBean.setPguid(category.getPguid());
                        listIn.add(itemBean);
                        i = i + 1;
                    }
                    ToolString.getInstance().setSource(tvPropertys2, listIn);
                    searchBean.setPropertys(listIn);
                    break;
                case 9:
                    // The colour result reuses the variables from case 8, with the same
                    // conversion, and is stored as colors.
                    listin = (ArrayList<PicDictSave>) data.getSerializableExtra("type");
                    listIn = new ArrayList<>();
                    i = 0;
                    while (i < listin.size()) {
                        PicDictSave category = listin.get(i);
                        SearchItemBean itemBean = new SearchItemBean();
                        itemBean.setName(category.getName());
                        itemBean.setGuid(category.getGuid());
                        itemBean.setPguid(category.getPguid());
                        listIn.add(itemBean);
                        i = i + 1;
                    }
                    ToolString.getInstance().setSource(tvColors2, listIn);
                    searchBean.setColors(listIn);
                    break;
                case 10:
                    // The size result uses the same conversion and is stored as sizes.
                    listin = (ArrayList<PicDictSave>) data.getSerializableExtra("type");
                    listIn = new ArrayList<>();
                    i = 0;
                    while (i < listin.size()) {
                        PicDictSave category = listin.get(i);
                        SearchItemBean itemBean = new SearchItemBean();
                        itemBean.setName(category.getName());
                        itemBean.setGuid(category.getGuid());
                        itemBean.setPguid(category.getPguid());
                        listIn.add(itemBean);
                        i = i + 1;
                    }
                    ToolString.getInstance().setSource(tvSizes2, listIn);
                    searchBean.setSizes(listIn);
                    break;

            }
        }
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

}
