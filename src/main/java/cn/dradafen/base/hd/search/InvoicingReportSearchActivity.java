/*
 * A search-filter screen that edits a SearchBean passed in under the extra "bean" and hands it
 * back to the caller. initView reads the bean and, unless shopshow is set, builds a selectable
 * shop list from the ShopDao. dosource then copies the bean's dates, properties, colors, sizes and
 * products into the views. Picker screens opened from onViewClicked return their choices through
 * onActivityResult, which writes them into both the views and the bean. Save copies the dates and
 * the selected shops into the bean and returns it with RESULT_OK. The shared state is searchBean,
 * datashop and adapter, and adapter stays null whenever the shop list is not shown.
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

public class InvoicingReportSearchActivity extends BaseActivity {

    // Views are bound by InvoicingReportSearchActivity$$ViewBinder
    ImageView llBack;
    TextView tvCenter;
    Toolbar toolbar;
    RecycleInScrollView rl_list;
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
    LinearLayout ll_shops;


    /**
     * The bean being edited. It is mutated in place by the pickers, by reset and by save, and it
     * is the object returned on save.
     */
    private SearchBean searchBean;
    /**
     * All locally stored shops. Loaded only when the shop list is shown, and its selection flags
     * are rewritten from the bean by showshop.
     */
    private ArrayList<Shop> datashop = null;
    /**
     * Null when searchBean.shopshow is true. dosource, getshop and destroy check for null before
     * using it.
     */
    private ShopSearchAdapter adapter;


    /**
     * Opens the screen for a result delivered to the fragment under requestCode. Nothing happens
     * if the top activity is already this screen, so a repeated tap does not stack a second copy.
     */
    public static void start(Fragment fragment, SearchBean searchBean, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), InvoicingReportSearchActivity.class);
        intent.putExtra("bean", searchBean);
        if (MyApplication.getInstance().activityTop() == null ||
                !(((MyApplication.getInstance().activityTop()) instanceof InvoicingReportSearchActivity))) {
            fragment.startActivityForResult(intent, requestCode);
            fragment.getActivity().overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    /**
     * Activity variant of the fragment starter, with the same guard against opening a second copy
     * and the same forward slide animation.
     */
    public static void start(Activity activity, SearchBean searchBean, int requestCode) {
        Intent intent = new Intent(activity, InvoicingReportSearchActivity.class);
        intent.putExtra("bean", searchBean);
        if (MyApplication.getInstance().activityTop() == null ||
                !(((MyApplication.getInstance().activityTop()) instanceof InvoicingReportSearchActivity))) {
            activity.startActivityForResult(intent, requestCode);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_invo_report_searchhd;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void resume() {

    }

    /**
     * Drops the bean, the shop list and the adapter data. setNewData(null) empties the adapter
     * before the reference is released.
     */
    @Override
    public void destroy() {
        super.destroy();
        searchBean = null;
        datashop = null;
        if (adapter != null) {
            adapter.setNewData(null);
        }
        adapter = null;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        WindowUtils.showRight(InvoicingReportSearchActivity.this);
        tvCenter.setText("搜索");
        // Both start methods put a SearchBean under "bean". That bean must be present, because its
        // shopshow flag is read immediately.
        searchBean = (SearchBean) getIntent().getSerializableExtra("bean");
        if (!searchBean.shopshow) {
            adapter();
        }
        tvStartDateallo.setOnTouchListener(l);
        tvEndDateallo.setOnTouchListener(l);
        // Runs after adapter(), so showshop can mark the saved shops when a list exists.
        dosource();
    }

    /**
     * Builds the shop list. The stored shops are loaded into datashop, but the adapter starts with
     * an empty list until showshop hands it datashop. Tapping an item toggles its selection.
     */
    private void adapter() {
        //暂存店铺信息
        ShopDao shopsDao = MyApplication.getInstance().getDaoSession().getShopDao();
        // With no DAO the list is simply empty, and the rest of the setup still runs.
        if (shopsDao == null) {
            //nodata
            datashop = new ArrayList<>();
        } else {
            datashop = (ArrayList<Shop>) shopsDao.queryBuilder().list();
        }
        ArrayList<Shop> shops = new ArrayList<>();
        adapter = new ShopSearchAdapter(R.layout.item_namehd, shops);
        // FlexboxLayoutManager wraps the shop names into rows like tags instead of a single
        // column.
        rl_list.setLayoutManager(new FlexboxLayoutManager(this));
        rl_list.setHasFixedSize(true);
        // Nested scrolling is off so the list moves with the enclosing scroll container rather
        // than scrolling on its own.
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Ignores positions past the data size, for example a click landing after the list
                // was replaced.
                if (i < adapter.getData().size()) {
                    Shop shop = adapter.getItem(i);
                    List<Shop> data = adapter.getData();
                    // Selection flips on each tap. For example, tapping index 2 while it is
                    // selected clears it, and tapping again selects it.
                    if (shop.isSelect()) {
                        shop.setSelect(false);
                    } else {
                        shop.setSelect(true);
                    }
                    data.set(i, shop);
                    // Handing the same list back redraws the whole list so the toggled item shows
                    // its new state.
                    adapter.setNewData(data);
                }
            }
        });
    }

    /**
     * Syncs selection from the bean. Every shop is first cleared, then each shop whose guid equals
     * a saved entry's guid is selected. For example, saved guids {A, C} against shops A, B, C
     * leave A and C selected and B clear.
     */
    private void showshop() {
        for (Shop shop : datashop) {
            shop.setSelect(false);
        }
        ArrayList<SearchItemBean> searchItemBeans = searchBean.getShops();
        // Either branch shows the full datashop. When there are no saved shops, all of them appear
        // unselected.
        if (searchItemBeans != null && searchItemBeans.size() != 0) {
            for (SearchItemBean itembean : searchItemBeans) {
                for (Shop shop : datashop) {
                    if (itembean.getGuid().equals(shop.getGuid())) {
                        shop.setSelect(true);
                    }
                }
            }
            adapter.setNewData(datashop);
        } else {
            adapter.setNewData(datashop);
        }
    }

    /**
     * Copies the bean into the views. It is used once at startup and again after a reset, and only
     * touches the shop list when an adapter exists.
     */
    private void dosource() {
        if (adapter != null) {
            showshop();
        }
        tvStartDateallo.setText(searchBean.getBdate());
        tvEndDateallo.setText(searchBean.getEdate());
        // Each list-valued filter is rendered into its TextView by ToolString.setSource.
        ToolString.getInstance().setSource(tvPropertys2, searchBean.getPropertys());
        ToolString.getInstance().setSource(tvColors2, searchBean.getColors());
        ToolString.getInstance().setSource(tvSizes2, searchBean.getSizes());
        ToolString.getInstance().setSource(tvSelectPro, searchBean.getPguids());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            // The dates are read back from the text views, where the date picker writes the user's
            // choice. getshop then records the selected shops before the bean is returned with
            // RESULT_OK.
            case R.id.ll_save:
                String startDateallo = tvStartDateallo.getText().toString();
                String endDateallo = tvEndDateallo.getText().toString();
                searchBean.setBdate(startDateallo);
                searchBean.setEdate(endDateallo);
                getshop();
                Intent intent = new Intent();
                intent.putExtra("bean", searchBean);
                this.setResult(Activity.RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            // Reset to defaults without leaving the screen. type becomes 12 and grouptype becomes
            // 1. The begin date comes from getdateOlderMonth(-6) and the end date from getdate.
            // Products, from and to shops, properties, colors and sizes are cleared. The bean's
            // shop list is not touched, so dosource re-marks the same shops, and the user must
            // still press save to return anything.
            case R.id.ll_saveadd:
                int grouptype = searchBean.type;
                searchBean.type = 12;
                searchBean.setGrouptype(1);
                searchBean.setBdate(ToolDateTime.getInstance().getdateOlderMonth(-6));
                searchBean.setEdate(ToolDateTime.getInstance().getdate());
                searchBean.setPguids(null);
                searchBean.setFromsguids(null);
                searchBean.setTosguids(null);
                searchBean.setPropertys(null);
                searchBean.setColors(null);
                searchBean.setSizes(null);
                dosource();
                break;
            case R.id.tv_select_pro:
                // Request code 18 brings the chosen products back into onActivityResult.
                SelectCSPActivity.start(this, searchBean.getPguids(), 3, 18);
                break;
            case R.id.tv_propertys2://属性
                // Request codes 8, 9 and 10 match the property, color and size branches of
                // onActivityResult. The second argument tells GoodsTypeActivity which kind to
                // list, and the current choices are passed in.
                GoodsTypeActivity.start(this, 3, ToolString.getInstance().getType(searchBean.getPropertys()), 8, 1);
                break;
            case R.id.tv_colors2://颜色
                GoodsTypeActivity.start(this, 1, ToolString.getInstance().getType(searchBean.getColors()), 9, 1);
                break;
            case R.id.tv_sizes2://尺码
                GoodsTypeActivity.start(this, 2, ToolString.getInstance().getType(searchBean.getSizes()), 10, 1);
                break;
            case R.id.tv_start_dateallo:
                // The picker writes the chosen date into the given TextView, which is where save
                // later reads it from.
                TimePickerHelp.showDatePicker(this, tvStartDateallo, x, y);
                break;
            case R.id.tv_end_dateallo:
                TimePickerHelp.showDatePicker(this, tvEndDateallo, x, y);
                break;
        }
    }

    /**
     * Builds the bean's shop list from the adapter's selected items, copying name and guid. With
     * no adapter the bean's shops are left unchanged. With no selection the bean gets an empty
     * list rather than null.
     */
    private void getshop() {
        if (adapter == null) {
            return;
        }
        List<Shop> data = adapter.getData();
        ArrayList<SearchItemBean> shops = new ArrayList<>();
        for (Shop shop : data) {
            if (shop.isSelect()) {
                SearchItemBean searchItemBean = new SearchItemBean();
                searchItemBean.setName(shop.getName());
                searchItemBean.setGuid(shop.getGuid());
                shops.add(searchItemBean);
            }
        }
        searchBean.setShops(shops);

    }


    /**
     * Only RESULT_OK replies are applied, and unknown request codes are ignored. Each handled
     * branch reads its extra from data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            ArrayList<PicDictSave> type;
            ArrayList<SearchItemBean> items;
            switch (requestCode) {
                // Property, color and size replies share one shape. Each returned PicDictSave
                // becomes a SearchItemBean with name, guid and pguid, and the new list replaces
                // both the view text and the bean's list.
                case 8: //返回属性
                    type = (ArrayList<PicDictSave>) data.getSerializableExtra("type");
                    items = new ArrayList<>();
                    for (PicDictSave picDictSave : type) {

                        SearchItemBean searchItemBean = new SearchItemBean();
                        searchItemBean.setName(picDictSave.getName());
                        searchItemBean.setGuid(picDictSave.getGuid());
                        searchItemBean.setPguid(picDictSave.getPguid());
                        items.add(searchItemBean);
                    }
                    ToolString.getInstance().setSource(tvPropertys2, items);
                    searchBean.setPropertys(items);
                    break;
                case 9: //返回颜色
                    type = (ArrayList<PicDictSave>) data.getSerializableExtra("type");
                    items = new ArrayList<>();
                    for (PicDictSave picDictSave : type) {
                        SearchItemBean searchItemBean = new SearchItemBean();
                        searchItemBean.setName(picDictSave.getName());
                        searchItemBean.setGuid(picDictSave.getGuid());
                        searchItemBean.setPguid(picDictSave.getPguid());
                        items.add(searchItemBean);
                    }
                    ToolString.getInstance().setSource(tvColors2, items);
                    searchBean.setColors(items);
                    break;
                case 10: //返回尺码
                    type = (ArrayList<PicDictSave>) data.getSerializableExtra("type");
                    items = new ArrayList<>();
                    for (PicDictSave picDictSave : type) {
                        SearchItemBean searchItemBean = new SearchItemBean();
                        searchItemBean.setName(picDictSave.getName());
                        searchItemBean.setGuid(picDictSave.getGuid());
                        searchItemBean.setPguid(picDictSave.getPguid());
                        items.add(searchItemBean);
                    }
                    ToolString.getInstance().setSource(tvSizes2, items);
                    searchBean.setSizes(items);
                    break;
                case 18: //选择商品
                    // The "clients" extra replaces the bean's product list outright, and the view
                    // is then refreshed from the bean.
                    ArrayList<SearchItemBean> clients = (ArrayList<SearchItemBean>) data.getSerializableExtra("clients");
                    searchBean.setPguids(clients);
                    ToolString.getInstance().setSource(tvSelectPro, searchBean.getPguids());
                    break;
            }
        }
    }
}
