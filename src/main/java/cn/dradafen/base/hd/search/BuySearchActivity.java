/*
 * Runs the order search-filter screen: a caller starts it with a SearchBean, the screen edits that
 * bean, and save returns it with RESULT_OK under the same "bean" key. initView adapts labels and
 * visible rows to the order type, loads shops when shopshow is false, then dosource draws every
 * criterion from searchBean. onViewClicked sets state options directly or opens pickers, and
 * onActivityResult writes picker results back and refreshes the label. searchBean is the shared
 * state; views are redrawn from it, and only dates and order number are read back, at save.
 */
package cn.dradafen.base.hd.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.customer.SelectCSPActivity;
import cn.dradafen.base.hd.good.GoodsTypeActivity;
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
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.base.widget.recycler.RecycleInScrollView;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class BuySearchActivity extends BaseActivity {

    /**
     * Fields are filled by BuySearchActivity$$ViewBinder and must stay non-private for it to
     * assign them; each declared type must match the widget in the layout or binding throws.
     */
    @BindView(R.id.ll_back)
    ImageView llBack;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_ordertype)
    TextView tvOrdertype;
    @BindView(R.id.tv_ordertypecancle)
    TextView tvOrdertypecancle;
    @BindView(R.id.ll_ordertype)
    LinearLayout llOrdertype;
    @BindView(R.id.tv_paystate0)
    TextView tvPaystate0;
    @BindView(R.id.tv_paystate1)
    TextView tvPaystate1;
    @BindView(R.id.tv_paystate4)
    TextView tvPaystate4;
    @BindView(R.id.tv_paystate2)
    TextView tvPaystate2;
    @BindView(R.id.tv_paystate3)
    TextView tvPaystate3;
    @BindView(R.id.ll_paystate)
    LinearLayout llPaystate;
    @BindView(R.id.tv_returnstate0)
    TextView tvReturnstate0;
    @BindView(R.id.tv_returnstate1)
    TextView tvReturnstate1;
    @BindView(R.id.tv_returnstate2)
    TextView tvReturnstate2;
    @BindView(R.id.ll_returnstate)
    LinearLayout llReturnstate;
    @BindView(R.id.tv_overstate0)
    TextView tvOverstate0;
    @BindView(R.id.tv_overstate1)
    TextView tvOverstate1;
    @BindView(R.id.tv_overstate2)
    TextView tvOverstate2;
    @BindView(R.id.ll_overstate)
    LinearLayout llOverstate;
    @BindView(R.id.tv_deliver)
    TextView tv_deliver;
    @BindView(R.id.tv_deliverstate0)
    TextView tvDeliverstate0;
    @BindView(R.id.tv_deliverstate1)
    TextView tvDeliverstate1;
    @BindView(R.id.tv_deliverstate2)
    TextView tvDeliverstate2;
    @BindView(R.id.tv_deliverstate3)
    TextView tvDeliverstate3;
    @BindView(R.id.tv_deliverstate4)
    TextView tvDeliverstate4;
    @BindView(R.id.ll_deliverstate)
    LinearLayout ll_deliverstate;
    @BindView(R.id.tv_printstate0)
    TextView tvPrintstate0;
    @BindView(R.id.tv_printstate1)
    TextView tvPrintstate1;
    @BindView(R.id.tv_printstate2)
    TextView tvPrintstate2;
    @BindView(R.id.ll_printstate)
    LinearLayout ll_printstate;
    /**
     * Bound to R.id.rl_shop; shows the shop items that adapter() creates and dosource() fills.
     */
    @BindView(R.id.rl_shop)
    RecycleInScrollView rl_list;
    @BindView(R.id.tv_suname)
    TextView tv_suname;
    @BindView(R.id.ll_shops)
    LinearLayout llShops;
    @BindView(R.id.met_orderno)
    EditText metOrderno;
    @BindView(R.id.ll_orderno)
    RelativeLayout llOrderno;
    @BindView(R.id.tv_select_supplier2)
    TextView tv_select_supplier2;
    @BindView(R.id.ll_supplier)
    LinearLayout ll_supplier;
    @BindView(R.id.tv_select_supplier)
    TextView tvSelectSupplier;
    @BindView(R.id.ll_pam)
    RelativeLayout llPam;
    @BindView(R.id.tv_select_pro)
    TextView tvSelectPro;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_selelct_peo)
    TextView tvSelelctPeo;
    @BindView(R.id.tv_selelct_sale)
    TextView tvSelelctSale;
    @BindView(R.id.tv_propertys)
    TextView tvPropertys;
    @BindView(R.id.tv_colors)
    TextView tvColors;
    @BindView(R.id.tv_sizes)
    TextView tvSizes;
    /**
     * Both are TextViews; ll_saveadd resets the criteria and ll_save returns them.
     */
    @BindView(R.id.ll_saveadd)
    TextView llSaveadd;
    @BindView(R.id.ll_save)
    TextView llSave;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    /**
     * Self reference used as the Context for the layout manager, the date pickers and the result;
     * cleared in destroy.
     */
    private BuySearchActivity activity;
    /**
     * Stays null while searchBean.shopshow is true, because adapter() is then never called;
     * getshop uses that null to leave the shop filter untouched.
     */
    private ShopSearchAdapter adapter;
    /**
     * Every Shop row loaded in adapter(); dosource sets selection flags on these objects and hands
     * this list to the adapter.
     */
    private ArrayList<Shop> datashop = null;

    /**
     * Opens the screen so the result arrives in the fragment's onActivityResult, but only when
     * activityTop() returns null or something other than a BuySearchActivity, so a repeated tap
     * does not stack a second copy; otherwise nothing happens.
     */
    public static void start(Fragment fragment, SearchBean bean, int requestCode) {
        Activity act = fragment.getActivity();
        Intent intent = new Intent(act, BuySearchActivity.class);
        intent.putExtra("bean", bean);
        if (MyApplication.getInstance().activityTop() == null) {
            fragment.startActivityForResult(intent, requestCode);
            // The transition is applied on the host activity because overridePendingTransition
            // belongs to Activity, not Fragment.
            act.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        } else if (!(MyApplication.getInstance().activityTop() instanceof BuySearchActivity)) {
            fragment.startActivityForResult(intent, requestCode);
            act.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    /**
     * Same guard as the fragment variant, with the result delivered to act.onActivityResult.
     */
    public static void start(Activity act, SearchBean bean, int requestCode) {
        Intent intent = new Intent(act, BuySearchActivity.class);
        intent.putExtra("bean", bean);
        if (MyApplication.getInstance().activityTop() == null) {
            act.startActivityForResult(intent, requestCode);
            act.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        } else if (!(MyApplication.getInstance().activityTop() instanceof BuySearchActivity)) {
            act.startActivityForResult(intent, requestCode);
            act.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    /**
     * Drops the references held by the screen; the adapter is given null data before it is
     * released.
     */
    @Override
    public void destroy() {
        super.destroy();
        datashop = null;
        searchBean = null;
        activity = null;
        if (adapter != null) {
            adapter.setNewData(null);
        }
        adapter = null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_buy_searhhd;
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

    /**
     * The criteria being edited; dosource and the show methods redraw views from it, and it is
     * what ll_save returns.
     */
    private SearchBean searchBean;

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Null when the caller passed no "bean" extra; then the type-specific layout below is
        // skipped and defaults are built afterwards.
        searchBean = (SearchBean) getIntent().getSerializableExtra("bean");
        activity = this;
        WindowUtils.showRight500(this);
        tvCenter.setText("搜索");
        tvStartDate.setOnTouchListener(l);
        tvEndDate.setOnTouchListener(l);

        if (searchBean != null) {
            int ordertype = searchBean.getOrdertype();
            // Reduces the type to its base with % 5, so cancelled types (type + 10) and the offset
            // types map back: 12 gives 2, 11 gives 1, 7 gives 2 and 6 gives 1, matching the 6 and
            // 7 cases in the supplier picker.
            ordertype = ordertype % 5;
            // The second supplier row is hidden for every type and shown again only for type 1
            // below.
            ll_supplier.setVisibility(View.GONE);
            // Type 3 has no order-number row; every other type shows it.
            if (ordertype == 3) {
                llOrderno.setVisibility(View.GONE);
            } else {
                llOrderno.setVisibility(View.VISIBLE);
            }

            // Type 2 relabels the delivery filter: the heading and options 1 to 4 get new text,
            // while option 0 keeps its layout text.
            if (ordertype == 2) {
                tvOrdertype.setText("采购单");
                tv_suname.setText("供应商");
                tvDeliverstate1.setText("到货中");
                tvDeliverstate2.setText("已到货");
                tvDeliverstate3.setText("未到货");
                tvDeliverstate4.setText("强制到完");
                tv_deliver.setText("到货状态");
            } else if (ordertype == 1) {
                tvOrdertype.setText("销售单");
                llPaystate.setVisibility(View.GONE);
                tv_suname.setText("会员");
                ll_supplier.setVisibility(View.VISIBLE);
            } else if (ordertype == 3) {
                tvOrdertype.setText("盘点单");
                tv_suname.setText("盘点类型");
                llPam.setVisibility(View.GONE);
                llPaystate.setVisibility(View.GONE);
                llOverstate.setVisibility(View.GONE);
                llReturnstate.setVisibility(View.GONE);
            }
        }
        // Without a bean from the caller, a fresh SearchBean goes through clearSearBean, which
        // keeps its order type modulo 10 and its shopshow flag and sets the default dates.
        if (searchBean == null) {
            searchBean = new SearchBean();
            clearSearBean();
        }
        // Shops are loaded only when shopshow is false; dosource checks the same flag, so adapter
        // and datashop exist whenever it uses them.
        if (!searchBean.shopshow) {
            adapter();
        }
        // Runs last so every criterion, including defaults just built, is reflected in the views.
        dosource();
    }


    /**
     * Reads all Shop rows through the DAO session; a missing ShopDao yields an empty list rather
     * than null, which dosource then iterates.
     */
    private void adapter() {
        ShopDao shopDao = MyApplication.getInstance().getDaoSession().getShopDao();
        if (shopDao == null) {
            datashop = new ArrayList<>();
        } else {
            datashop = (ArrayList<Shop>) shopDao.queryBuilder().list();
        }

        ArrayList<Shop> list = new ArrayList<>();
        // The adapter starts empty; dosource fills it with datashop after marking the selected
        // shops.
        adapter = new ShopSearchAdapter(R.layout.item_namehd, list);

        // The flexbox layout wraps shop items across lines, and nested scrolling is turned off so
        // the list does not scroll by itself.
        rl_list.setLayoutManager(new FlexboxLayoutManager(activity));
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a position past the current data, such as a click that arrives after the
                // list was replaced.
                if (position < BuySearchActivity.this.adapter.getData().size()) {
                    Shop shop = BuySearchActivity.this.adapter.getItem(position);
                    List<Shop> data = BuySearchActivity.this.adapter.getData();
                    // Toggles the flag on the shop object itself; getshop later collects every
                    // shop whose flag is set.
                    if (shop.isSelect()) {
                        shop.setSelect(false);
                    } else {
                        shop.setSelect(true);
                    }
                    data.set(position, shop);
                    // Setting the same list again makes the adapter redraw the toggled item.
                    BuySearchActivity.this.adapter.setNewData(data);
                }
            }
        });
    }

    private void showOrdertype() {
        int ordertype = searchBean.getOrdertype();
        // order types of 10 and above select the cancelled-order tab
        int key = ordertype < 10 ? 1 : 0;
        switch (key) {
            case 1:
                ToolString.getInstance().unselectHd(tvOrdertypecancle);
                ToolString.getInstance().selectHd(tvOrdertype);
                break;
            case 0: {
                ToolString.getInstance().unselectHd(tvOrdertype);
                ToolString.getInstance().selectHd(tvOrdertypecancle);
                break;
            }
        }
    }

    /**
     * Clears all five pay-state options and then highlights the one equal to paystate; a value
     * outside 0 to 4 leaves none highlighted. The other show methods below follow the same
     * clear-then-select pattern.
     */
    private void showpaystate() {
        int key = searchBean.getPaystate();
        ToolString.getInstance().unselectHd(tvPaystate0);
        ToolString.getInstance().unselectHd(tvPaystate1);
        ToolString.getInstance().unselectHd(tvPaystate2);
        ToolString.getInstance().unselectHd(tvPaystate3);
        ToolString.getInstance().unselectHd(tvPaystate4);
        switch (key) {
            case 0: {
                ToolString.getInstance().selectHd(tvPaystate0);
                break;
            }
            case 1: {
                ToolString.getInstance().selectHd(tvPaystate1);
                break;
            }
            case 2: {
                ToolString.getInstance().selectHd(tvPaystate2);
                break;
            }
            case 3: {
                ToolString.getInstance().selectHd(tvPaystate3);
                break;
            }
            case 4: {
                ToolString.getInstance().selectHd(tvPaystate4);
                break;
            }
        }
    }

    private void showReturnstate() {
        int key = searchBean.getReturnstate();
        ToolString.getInstance().unselectHd(tvReturnstate0);
        ToolString.getInstance().unselectHd(tvReturnstate1);
        ToolString.getInstance().unselectHd(tvReturnstate2);
        switch (key) {
            case 0: {
                ToolString.getInstance().selectHd(tvReturnstate0);
                break;
            }
            case 1: {
                ToolString.getInstance().selectHd(tvReturnstate1);
                break;
            }
            case 2: {
                ToolString.getInstance().selectHd(tvReturnstate2);
                break;
            }
        }
    }


    private void showOversate() {
        int key = searchBean.getOverstate();
        ToolString.getInstance().unselectHd(tvOverstate0);
        ToolString.getInstance().unselectHd(tvOverstate1);
        ToolString.getInstance().unselectHd(tvOverstate2);
        switch (key) {
            case 0: {
                ToolString.getInstance().selectHd(tvOverstate0);
                break;
            }
            case 1: {
                ToolString.getInstance().selectHd(tvOverstate1);
                break;
            }
            case 2: {
                ToolString.getInstance().selectHd(tvOverstate2);
                break;
            }
        }
    }


    /**
     * Values 0 to 4 map to tvDeliverstate0 to tvDeliverstate4; for type 2 their labels were
     * replaced in initView, but the values stay the same.
     */
    private void showDeliverstate() {
        int key = searchBean.getDeliverstate();
        ToolString.getInstance().unselectHd(tvDeliverstate0);
        ToolString.getInstance().unselectHd(tvDeliverstate1);
        ToolString.getInstance().unselectHd(tvDeliverstate2);
        ToolString.getInstance().unselectHd(tvDeliverstate3);
        ToolString.getInstance().unselectHd(tvDeliverstate4);
        switch (key) {
            case 0: {
                ToolString.getInstance().selectHd(tvDeliverstate0);
                break;
            }
            case 1: {
                ToolString.getInstance().selectHd(tvDeliverstate1);
                break;
            }
            case 2: {
                ToolString.getInstance().selectHd(tvDeliverstate2);
                break;
            }
            case 3: {
                ToolString.getInstance().selectHd(tvDeliverstate3);
                break;
            }
            case 4: {
                ToolString.getInstance().selectHd(tvDeliverstate4);
                break;
            }
        }
    }

    private void showPrintstate() {
        int key = searchBean.getPrintstate();
        ToolString.getInstance().unselectHd(tvPrintstate0);
        ToolString.getInstance().unselectHd(tvPrintstate1);
        ToolString.getInstance().unselectHd(tvPrintstate2);
        switch (key) {
            case 0: {
                ToolString.getInstance().selectHd(tvPrintstate0);
                break;
            }
            case 1: {
                ToolString.getInstance().selectHd(tvPrintstate1);
                break;
            }
            case 2: {
                ToolString.getInstance().selectHd(tvPrintstate2);
                break;
            }
        }
    }

    /**
     * Pushes every criterion from searchBean onto the views; called from initView and again after
     * ll_saveadd resets the bean.
     */
    private void dosource() {
        showOrdertype();
        showpaystate();
        showReturnstate();
        showOversate();
        showDeliverstate();
        showPrintstate();
        tvStartDate.setText(searchBean.getBdate());
        tvEndDate.setText(searchBean.getEdate());
        // Each list criterion is drawn onto its label by ToolString.setSource, the same call
        // onActivityResult uses when a picker returns.
        ToolString.getInstance().setSource(tv_select_supplier2, searchBean.getSupplierguids());
        ToolString.getInstance().setSource(tvPropertys, searchBean.getPropertys());
        ToolString.getInstance().setSource(tvColors, searchBean.getColors());
        ToolString.getInstance().setSource(tvSizes, searchBean.getSizes());
        ToolString.getInstance().setSource(tvSelectPro, searchBean.getPguids());
        ToolString.getInstance().setSource(tvSelectSupplier, searchBean.getClientguids());
        ToolString.getInstance().setSource(tvSelelctPeo, searchBean.getMobiles());
        ToolString.getInstance().setSource(tvSelelctSale, searchBean.getSalemobiles());
        metOrderno.setText(searchBean.getOrderno());
        // Focus is cleared after setting the text so the order-number field is not left focused.
        metOrderno.clearFocus();
        if (!searchBean.shopshow) {
            // All flags are reset before matching, so shops that are selected but missing from
            // searchBean.getShops() end up unselected, as after a reset.
            for (Shop shop : datashop) {
                shop.setSelect(false);
            }
            ArrayList<SearchItemBean> shops = searchBean.getShops();
            if (shops != null && shops.size() != 0) {
                // A shop is selected when its guid equals the guid of any saved shop item; for
                // example, saved items A and C over shops A, B and C select A and C only.
                for (SearchItemBean shop : shops) {
                    for (Shop shop1 : datashop) {
                        if (shop.getGuid().equals(shop1.getGuid())) {
                            shop1.setSelect(true);
                        }
                    }
                }
                // Both branches hand datashop to the adapter; they differ only in whether any
                // flags were set first.
                adapter.setNewData(datashop);
            } else {

                adapter.setNewData(datashop);
            }
        }

    }

    @Override
    public void doBusiness() {

    }

    /**
     * Single handler for every clickable view in the annotation, dispatched by id: state options
     * write searchBean and redraw their row, while picker rows open another activity whose request
     * code is matched in onActivityResult.
     */
    @OnClick({R.id.ll_back, R.id.tv_ordertype, R.id.tv_ordertypecancle, R.id.tv_paystate0, R.id.tv_paystate1,
            R.id.tv_paystate4, R.id.tv_paystate2, R.id.tv_paystate3, R.id.tv_returnstate0, R.id.tv_returnstate1,
            R.id.tv_returnstate2, R.id.tv_overstate0, R.id.tv_overstate1, R.id.tv_overstate2, R.id.tv_deliverstate0,
            R.id.tv_deliverstate1, R.id.tv_deliverstate2, R.id.tv_deliverstate3, R.id.tv_deliverstate4, R.id.tv_printstate0,
            R.id.tv_printstate1, R.id.tv_printstate2, R.id.tv_select_supplier2,
            R.id.tv_select_supplier, R.id.tv_select_pro, R.id.tv_start_date,
            R.id.tv_end_date, R.id.tv_selelct_peo, R.id.tv_selelct_sale, R.id.tv_propertys, R.id.tv_colors, R.id.tv_sizes,
            R.id.ll_saveadd, R.id.ll_save})
    public void onViewClicked(View view) {
        if (searchBean == null) {
            clearSearBean();
        }
        ArrayList<UsersBean> users = null;
        switch (view.getId()) {
            // Back finishes without setting a result, so the caller receives RESULT_CANCELED and
            // keeps its old criteria.
            case R.id.ll_back:
                finish();
                overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            case R.id.tv_ordertype:
                // Subtracting 10 only when at or above 10 returns to the normal tab and keeps the
                // base type: 12 becomes 2 and 2 stays 2, so repeated taps change nothing.
                int ordertype = searchBean.getOrdertype();
                searchBean.setOrdertype(ordertype >= 10 ? ordertype - 10 : ordertype);
                showOrdertype();
                break;
            case R.id.tv_ordertypecancle:
                int ordertypecancle = searchBean.getOrdertype();
                // Adds 10 only when below 10: 2 becomes 12 and a second tap leaves 12.
                searchBean.setOrdertype(ordertypecancle < 10 ? ordertypecancle + 10 : ordertypecancle);
                showOrdertype();
                break;
            case R.id.tv_paystate0:
                searchBean.setPaystate(0);
                showpaystate();
                break;
            case R.id.tv_paystate1:
                searchBean.setPaystate(1);
                showpaystate();
                break;
            case R.id.tv_paystate4:
                searchBean.setPaystate(4);
                showpaystate();
                break;
            case R.id.tv_paystate2:
                searchBean.setPaystate(2);
                showpaystate();
                break;
            case R.id.tv_paystate3:
                searchBean.setPaystate(3);
                showpaystate();
                break;
            case R.id.tv_returnstate0:
                searchBean.setReturnstate(0);
                showReturnstate();
                break;
            case R.id.tv_returnstate1:
                searchBean.setReturnstate(1);
                showReturnstate();
                break;
            case R.id.tv_returnstate2:
                searchBean.setReturnstate(2);
                showReturnstate();
                break;
            case R.id.tv_overstate0:
                searchBean.setOverstate(0);
                showOversate();
                break;
            case R.id.tv_overstate1:
                searchBean.setOverstate(1);
                showOversate();
                break;
            case R.id.tv_overstate2:
                searchBean.setOverstate(2);
                showOversate();
                break;
            case R.id.tv_deliverstate0:
                searchBean.setDeliverstate(0);
                showDeliverstate();
                break;
            case R.id.tv_deliverstate1:
                searchBean.setDeliverstate(1);
                showDeliverstate();
                break;
            case R.id.tv_deliverstate2:
                searchBean.setDeliverstate(2);
                showDeliverstate();
                break;
            case R.id.tv_deliverstate3:
                searchBean.setDeliverstate(3);
                showDeliverstate();
                break;
            case R.id.tv_deliverstate4:
                searchBean.setDeliverstate(4);
                showDeliverstate();
                break;
            case R.id.tv_printstate0:
                searchBean.setPrintstate(0);
                showPrintstate();
                break;
            case R.id.tv_printstate1:
                searchBean.setPrintstate(1);
                showPrintstate();
                break;
            case R.id.tv_printstate2:
                searchBean.setPrintstate(2);
                showPrintstate();
                break;
            case R.id.tv_select_supplier2:
                // Request code 16 comes back in onActivityResult as a "clients" list stored as the
                // supplier filter; 2 is the selector type passed along.
                SelectCSPActivity.start(this, searchBean.getSupplierguids(), 2, 16);
                break;
            case R.id.tv_select_supplier: {
                // Chooses the selector type from the order type: 6 maps to 1, 7 to 2, and any
                // other value keeps its last decimal digit, so 11 gives 1 and 12 gives 2; the
                // initial 2 is always overwritten.
                int status = searchBean.getOrdertype();
                int type = 2;
                switch (status) {
                    case 6:
                        type = 1;
                        break;
                    case 7:
                        type = 2;
                        break;
                    default:
                        type = status % 10;
                        break;
                }
                SelectCSPActivity.start(this, searchBean.getClientguids(), type, 15);
                break;
            }
            case R.id.tv_select_pro:
                SelectCSPActivity.start(this, searchBean.getPguids(), 3, 18);
                break;
            case R.id.tv_start_date:
                // The picker writes the chosen date into the given TextView; it only reaches
                // searchBean when ll_save reads the text.
                TimePickerHelp.showDatePicker(activity, tvStartDate, x, y);
                break;
            case R.id.tv_end_date:
                TimePickerHelp.showDatePicker(activity, tvEndDate, x, y);
                break;
            case R.id.tv_selelct_peo:

                // The picker takes UsersBean entries keyed by mobile; saved items hold the mobile
                // in their guid field, as onActivityResult case 13 writes it, so the guid is
                // copied back into mobile.
                users = new ArrayList<>();
                if (searchBean.getMobiles() != null && searchBean.getMobiles().size() != 0) {
                    int size = searchBean.getMobiles().size();
                    for (int i = 0; i < size; i++) {
                        UsersBean bean = new UsersBean();
                        bean.setMobile(searchBean.getMobiles().get(i).getGuid());
                        users.add(bean);
                    }
                }
                ShopUserActivity.start(this, -1, "选择开单员", null, users, 13);
                break;
            case R.id.tv_selelct_sale:

                // Same conversion for the second user list, whose result returns under request
                // code 5.
                users = new ArrayList<>();
                if (searchBean.getSalemobiles() != null && searchBean.getSalemobiles().size() != 0) {
                    int size = searchBean.getSalemobiles().size();
                    for (int i = 0; i < size; i++) {
                        UsersBean bean = new UsersBean();
                        bean.setMobile(searchBean.getSalemobiles().get(i).getGuid());
                        users.add(bean);
                    }
                }
                ShopUserActivity.start(this, -1, "选择业务员", null, users, 5);
                break;
            case R.id.tv_colors:
                // Opens the type picker with the current colours converted by ToolString.getType;
                // request codes 9, 10 and 8 pair with the colour, size and property cases of
                // onActivityResult.
                GoodsTypeActivity.start(this, 1, ToolString.getInstance().getType(searchBean.getColors()), 9, 1);
                break;
            case R.id.tv_sizes:
                GoodsTypeActivity.start(this, 2, ToolString.getInstance().getType(searchBean.getSizes()), 10, 1);
                break;
            case R.id.tv_propertys:
                GoodsTypeActivity.start(this, 3, ToolString.getInstance().getType(searchBean.getPropertys()), 8, 1);
                break;
            case R.id.ll_save: {
                // Dates and order number are read from the views only here; every other criterion
                // was written to searchBean when it changed.
                String begintime = tvStartDate.getText().toString();
                String endtime = tvEndDate.getText().toString();
                searchBean.setBdate(begintime);
                searchBean.setEdate(endtime);
                searchBean.setOrderno(metOrderno.getText().toString());
                // Collects the shop selection before the bean is put into the result intent.
                getshop();
                Intent intent = new Intent();
                // Returned under the same "bean" key that start uses for input.
                intent.putExtra("bean", searchBean);
                activity.setResult(RESULT_OK, intent);
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            }
            case R.id.ll_saveadd:
                // Resets to defaults and redraws; the screen stays open and no result is set.
                clearSearBean();
                dosource();
                break;
        }
    }

    /**
     * Builds the shop filter from the selected adapter items; with no adapter, which happens when
     * shopshow is true, the shops already in searchBean are left unchanged. An empty selection
     * stores an empty list, not null.
     */
    private void getshop() {
        if (adapter == null) {
            return;
        }
        List<Shop> shops1 = adapter.getData();
        int size = shops1.size();
        ArrayList<SearchItemBean> shops = new ArrayList<>();
        for (Shop shop : shops1) {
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
     * Needs a non-null searchBean, because it reads from it first. It replaces the bean with a new
     * one that keeps only the base order type and shopshow, and % 10 drops the cancelled offset,
     * so 12 becomes 2. Every other field comes from SearchBean's own initial values, except type,
     * an empty order number, and dates from getdateOlderMonth(-6) and getdate().
     */
    private void clearSearBean() {
        int ordertype = searchBean.getOrdertype();
        ordertype = ordertype % 10;
        boolean shopshow = searchBean.shopshow;
        searchBean = new SearchBean();
        searchBean.shopshow = shopshow;
        searchBean.type = 1;
        searchBean.setOrdertype(ordertype);
        searchBean.setOrderno("");
        searchBean.setBdate(ToolDateTime.getInstance().getdateOlderMonth(-6));
        searchBean.setEdate(ToolDateTime.getInstance().getdate());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as backing out of a picker, leaves the criteria
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<UsersBean> users = null;
            ArrayList<SearchItemBean> list = null;
            switch (requestCode) {
                // Request 30 returns a string under "aaback" that is written to ToolFile rather
                // than into searchBean.
                case 30:
                    if (data != null) {
                        String aaback = data.getStringExtra("aaback");
                        // stored per user, separately for sales and purchase searches
                        if (searchBean.getOrdertype() % 10 == 1) {
                            ToolFile.putString(phone + "xsss", aaback);
                        } else {
                            ToolFile.putString(phone + "cgss", aaback);
                        }
                    }
                    break;
                case 5:

                    // Turns the returned users into search items whose guid holds the mobile and
                    // whose name is the display name; a missing or empty list clears this filter
                    // to an empty list.
                    users = (ArrayList<UsersBean>) data.getSerializableExtra("users");
                    list = new ArrayList<>();
                    if (users != null && users.size() != 0) {
                        int size = users.size();
                        for (int i = 0; i < size; i++) {
                            SearchItemBean bean = new SearchItemBean();
                            bean.setGuid(users.get(i).getMobile());
                            bean.setName(users.get(i).getName());
                            list.add(bean);
                        }
                    }
                    searchBean.setSalemobiles(list);
                    ToolString.getInstance().setSource(tvSelelctSale, searchBean.getSalemobiles());
                    break;
                case 13:

                    users = (ArrayList<UsersBean>) data.getSerializableExtra("users");
                    list = new ArrayList<>();
                    if (users != null && users.size() != 0) {
                        int size = users.size();
                        for (int i = 0; i < size; i++) {
                            SearchItemBean bean = new SearchItemBean();
                            bean.setGuid(users.get(i).getMobile());
                            bean.setName(users.get(i).getName());
                            list.add(bean);
                        }
                    }
                    searchBean.setMobiles(list);
                    ToolString.getInstance().setSource(tvSelelctPeo, searchBean.getMobiles());
                    break;
                case 18:
                    // The product, client and supplier pickers (18, 15, 16) return their items
                    // under "clients", and that list is stored unchanged.
                    ArrayList pro = (ArrayList) data.getSerializableExtra("clients");
                    searchBean.setPguids(pro);
                    ToolString.getInstance().setSource(tvSelectPro, searchBean.getPguids());
                    break;
                case 15:
                    ArrayList lines = (ArrayList) data.getSerializableExtra("clients");
                    searchBean.setClientguids(lines);
                    ToolString.getInstance().setSource(tvSelectSupplier, searchBean.getClientguids());
                    break;
                case 16:
                    ArrayList suppliers = (ArrayList) data.getSerializableExtra("clients");
                    searchBean.setSupplierguids(suppliers);
                    ToolString.getInstance().setSource(tv_select_supplier2, searchBean.getSupplierguids());
                    break;
                case 8:
                    // Property, colour and size results (8, 9, 10) arrive as PicDictSave items and
                    // are copied into search items that keep name, guid and pguid.
                    ArrayList<PicDictSave> pts = (ArrayList<PicDictSave>) data.getSerializableExtra("type");
                    list = new ArrayList<>();
                    for (PicDictSave ptSave : pts) {
                        SearchItemBean bean = new SearchItemBean();
                        bean.setName(ptSave.getName());
                        bean.setGuid(ptSave.getGuid());
                        bean.setPguid(ptSave.getPguid());
                        list.add(bean);
                    }
                    ToolString.getInstance().setSource(tvPropertys, list);
                    searchBean.setPropertys(list);
                    break;
                case 9:
                    ArrayList<PicDictSave> pts2 = (ArrayList<PicDictSave>) data.getSerializableExtra("type");
                    list = new ArrayList<>();
                    for (PicDictSave ptSave : pts2) {
                        SearchItemBean bean = new SearchItemBean();
                        bean.setName(ptSave.getName());
                        bean.setGuid(ptSave.getGuid());
                        bean.setPguid(ptSave.getPguid());
                        list.add(bean);
                    }
                    ToolString.getInstance().setSource(tvColors, list);
                    searchBean.setColors(list);
                    break;
                case 10:
                    ArrayList<PicDictSave> pts3 = (ArrayList<PicDictSave>) data.getSerializableExtra("type");
                    list = new ArrayList<>();
                    for (PicDictSave ptSave : pts3) {
                        SearchItemBean bean = new SearchItemBean();
                        bean.setName(ptSave.getName());
                        bean.setGuid(ptSave.getGuid());
                        bean.setPguid(ptSave.getPguid());
                        list.add(bean);
                    }
                    ToolString.getInstance().setSource(tvSizes, list);
                    searchBean.setSizes(list);
                    break;
            }
        }
    }
}
