/*
 * Lets the user edit the filters of a SearchBean and hands the edited bean back to the caller. The
 * filters are a date range, clients, fee types, a three-way state choice, a cancelled toggle and,
 * optionally, shops. start passes the bean in under "name"; initView reads it and dosource copies
 * its values onto the views. Clicks, and results from the client picker (15) and fee-type picker
 * (23), write back into the bean. Shop selection lives on the Shop rows in the adapter and reaches
 * the bean only on save, through getshop; save returns the bean under "bean" with RESULT_OK, while
 * reset swaps in a fresh bean and redraws.
 */
package cn.dradafen.base.hd.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.customer.SelectCSPActivity;
import cn.dradafen.base.hd.search.adapter.ShopSearchAdapter;
import cn.dradafen.base.hd.usershop.UserShopActivity;
import cn.dradafen.base.modle.SearchBean;
import cn.dradafen.base.modle.SearchItemBean;
import cn.dradafen.base.modle.Shop;
import cn.dradafen.base.modle.ShopDao;
import cn.dradafen.base.modle.UsersBean;
import cn.dradafen.base.utils.TimePickerHelp;
import cn.dradafen.base.utils.ToolDateTime;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Search-condition screen for the client fee info list.
 */
public class ClientFeeInfoListSearchActivity extends BaseActivity {
    LinearLayout ll_bottom;
    LinearLayout ll_root;

    TextView tvBdate;
    TextView tvEdate;
    TextView tvCenter;

    TextView tvSelectSupplier;
    RecyclerView rl_list;
    TextView tv_selelct_ftype;

    ToggleButton tgbtn_cancle;

    TextView tvOverstate2;
    TextView tvOverstate0;
    TextView tvOverstate1;
    LinearLayout ll_shops;


    private SearchBean searchBean;

    private ClientFeeInfoListSearchActivity activity;
    private ShopSearchAdapter adapter;
    private ArrayList<Shop> datashop = null;

    /**
     * Skips the launch entirely when the activity on top is already this screen, so a repeated tap
     * does not stack a second copy; when no top activity is recorded it always launches. The
     * caller receives the result in its own onActivityResult under requestCode.
     */
    public static void start(Activity act, SearchBean bean, int requestCode) {
        Intent intent = new Intent(act, ClientFeeInfoListSearchActivity.class);
        intent.putExtra("name", bean);

        // do not open a second instance when this screen is already on top
        if (MyApplication.getInstance().activityTop() != null) {
            if (!(MyApplication.getInstance().activityTop() instanceof ClientFeeInfoListSearchActivity)) {
                act.startActivityForResult(intent, requestCode);
                act.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
            }
        } else {
            act.startActivityForResult(intent, requestCode);
            act.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        this.searchBean = null;
        this.datashop = null;
        this.activity = null;
        if (null != adapter) {
            adapter.setNewData(null);
        }
        adapter = null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_search_clientfeeindohd;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvCenter.setText("搜索");
        // The bean must be present: every later step reads it without a null check.
        searchBean = (SearchBean) getIntent().getSerializableExtra("name");
        activity = this;
        WindowUtils.showRight(this);

        // When shopshow is true, the shop section is hidden and adapter() is skipped, leaving
        // adapter null; dosource and getshop then return before any shop work, so the bean's shops
        // pass through unchanged.
        ll_shops.setVisibility(searchBean.shopshow ? View.GONE : View.VISIBLE);
        if (!searchBean.shopshow)
            adapter();
        tvBdate.setOnTouchListener(l);
        tvEdate.setOnTouchListener(l);
        // Runs before the toggle listener is attached on the next line, so the setChecked call
        // inside dosource does not fire that listener on the first fill.
        dosource();
        tgbtn_cancle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the toggle also forces the state choice to 2 and repaints it;
                // unchecking changes only the cancel flag.
                searchBean.setShowcancel(isChecked);
                if (isChecked) {
                    searchBean.setShowover(2);
                    showOversate();
                }
            }
        });
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void doBusiness() {

    }


    /**
     * Loads every Shop row from the local DAO, or an empty list when there is no DAO, but gives
     * the adapter an empty list; rows appear only when dosource calls setNewData with datashop.
     */
    private void adapter() {
        ShopDao shopDao = MyApplication.getInstance().getDaoSession().getShopDao();
        if (null == shopDao) {
            datashop = new ArrayList<Shop>();
        } else {
            datashop = (ArrayList<Shop>) shopDao.queryBuilder().list();
        }
        ArrayList<Shop> list = new ArrayList<Shop>();
        adapter = new ShopSearchAdapter(R.layout.item_namehd, list);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity);
        rl_list.setLayoutManager(flexboxLayoutManager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a position beyond the current data, such as a click that arrives after
                // the list has shrunk.
                if (position < ClientFeeInfoListSearchActivity.this.adapter.getData().size()) {
                    Shop shop = ClientFeeInfoListSearchActivity.this.adapter.getItem(position);
                    List<Shop> shopsq = ClientFeeInfoListSearchActivity.this.adapter.getData();
                    if (shop.isSelect()) {
                        shop.setSelect(false);
                    } else {
                        shop.setSelect(true);
                    }
                    // Flipping isSelect changes the Shop in place; set and setNewData supply the
                    // same list again so the adapter redraws the selection.
                    shopsq.set(position, shop);
                    ClientFeeInfoListSearchActivity.this.adapter.setNewData(shopsq);
                }
            }
        });
    }

    /**
     * Clears all three choices, then highlights the one that matches showover; any value other
     * than 0, 1 or 2 leaves none highlighted.
     */
    private void showOversate() {
        int over = searchBean.getShowover();
        ToolString.getInstance().unselectHd(tvOverstate0);
        ToolString.getInstance().unselectHd(tvOverstate1);
        ToolString.getInstance().unselectHd(tvOverstate2);
        switch (over) {
            case 0:
                ToolString.getInstance().selectHd(tvOverstate0);
                break;
            case 1:
                ToolString.getInstance().selectHd(tvOverstate1);
                break;
            case 2:
                ToolString.getInstance().selectHd(tvOverstate2);
                break;
        }
    }

    /**
     * Redraws the whole form from searchBean, and is also used after a reset, when searchBean is a
     * new object.
     */
    private void dosource() {

        showOversate();
        tvBdate.setText(searchBean.getBdate());
        tvEdate.setText(searchBean.getEdate());
        ToolString.getInstance().setSource(tvSelectSupplier, searchBean.getClientguids());
        ToolString.getInstance().setSource(tv_selelct_ftype, searchBean.getFeeguids());
        tgbtn_cancle.setChecked(searchBean.isShowcancel());
        if (null == adapter) {
            return;
        }
        ArrayList<SearchItemBean> searchShops = searchBean.getShops();
        // Clears every mark first so that selections from an earlier bean do not survive; when the
        // bean has no saved shops, the list is shown with none selected.
        for (Shop shop : datashop) {
            shop.setSelect(false);
        }
        if (null == searchShops || searchShops.size() == 0) {
            adapter.setNewData(datashop);
            return;
        }
        // Matches on guid, so a shop is marked if any saved item has its guid. Example: saved
        // guids A and C over shops A, B and C select A and C only.
        for (SearchItemBean item : searchShops) {
            for (Shop shop : datashop) {
                if (item.getGuid().equals(shop.getGuid())) {
                    shop.setSelect(true);
                }
            }
        }
        adapter.setNewData(datashop);
    }


    @Override
    public void resume() {

    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.searchBean = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes on key-down and consumes the event, without setting a result, so the
        // caller gets no bean; other keys go to the base class.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    this.finish();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                this.finish();
                break;
            //进入时间选择器
            case R.id.tv_start_date:
                // x and y are not declared in this class; they are passed on unchanged, with the
                // text view that the picker fills.
                TimePickerHelp.showDatePicker(this, tvBdate, x, y);
                break;
            case R.id.tv_end_date:
                TimePickerHelp.showDatePicker(this, tvEdate, x, y);
                break;
            // The row flips the flag and mirrors it on the toggle; if that changes the toggle's
            // state, its listener also runs, which forces state 2 when the new value is checked.
            case R.id.ll_cancle:
                boolean cancle = searchBean.isShowcancel();
                searchBean.setShowcancel(!cancle);
                tgbtn_cancle.setChecked(searchBean.isShowcancel());
                break;
            case R.id.ll_save:
                // The dates are read from the views, since the picker writes to the text views and
                // not to the bean; getshop then copies the shop marks in before the bean is
                // returned.
                String startDate = tvBdate.getText().toString();
                String endDate = tvEdate.getText().toString();
                searchBean.setBdate(startDate);
                searchBean.setEdate(endDate);
                getshop();
                Intent intent = new Intent();
                intent.putExtra("bean", searchBean);
                setResult(Activity.RESULT_OK, intent);
                this.finish();
                break;
            case R.id.tv_select_supplier:
                SelectCSPActivity.start(this, searchBean.getClientguids(), searchBean.getOrdertype(), 0, 15);
                break;
            case R.id.tv_overstate0:
                searchBean.setShowover(0);
                showOversate();
                break;
            case R.id.tv_overstate1:
                searchBean.setShowover(1);
                showOversate();
                break;
            case R.id.tv_overstate2:
                searchBean.setShowover(2);
                showOversate();
                break;
            case R.id.ll_saveadd:
                // A reset keeps only the order type; the begin and end dates come from
                // ToolDateTime, and dosource redraws every other filter from the new bean's own
                // values.
                int ordertype = searchBean.getOrdertype();
                searchBean = new SearchBean();
                searchBean.setOrdertype(ordertype);
                String startD = ToolDateTime.getInstance().getdateYearOld(-1, 0).trim();
                searchBean.setBdate(startD);
                String enddate = ToolDateTime.getInstance().getdate();
                searchBean.setEdate(enddate);
                dosource();
                break;
            case R.id.tv_selelct_ftype:
                // Converts the saved fee-type items to UsersBean entries, with the guid put in
                // both guid and sguid, to pass to the picker as its preselection; names are not
                // copied.
                ArrayList<UsersBean> shopss = new ArrayList<UsersBean>();
                ArrayList<SearchItemBean> shops = searchBean.getFeeguids();
                if (null != shops && shops.size() != 0) {
                    for (int i = 0, size = shops.size(); i < size; i++) {
                        SearchItemBean searchItemBean = shops.get(i);
                        UsersBean item = new UsersBean();
                        item.setGuid(searchItemBean.getGuid());
                        item.setSguid(searchItemBean.getGuid());
                        shopss.add(item);
                    }
                }
                UserShopActivity.start(this, 5, "选择账目类型", shopss, -1, null, searchBean.getOrdertype(), 23);
                break;
        }
    }


    private void getshop() {
        // With no adapter, the bean's shops are left as they were; otherwise they are replaced by
        // exactly the selected rows, so selecting none gives an empty list.
        if (null == adapter) {
            return;
        }
        List<Shop> shops = adapter.getData();
        int size = shops.size();
        ArrayList<SearchItemBean> results = new ArrayList<SearchItemBean>();
        for (Shop shop : shops) {
            if (shop.isSelect()) {
                SearchItemBean searchItemBean = new SearchItemBean();
                searchItemBean.setName(shop.getName());
                searchItemBean.setGuid(shop.getGuid());
                results.add(searchItemBean);

            }
        }
        searchBean.setShops(results);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are used, so a cancelled picker leaves the bean and the labels
        // unchanged; codes 23 and 15 match the start calls in onViewClicked.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // fee type selection
                case 23: {
                    // The returned UsersBean list is reduced to items holding only name and guid,
                    // which are then shown on the label and stored as the fee types.
                    ArrayList<UsersBean> shops = (ArrayList<UsersBean>) data.getSerializableExtra("shops");
                    ArrayList<SearchItemBean> searchItemBeans = new ArrayList<>();
                    for (UsersBean usersBean : shops) {
                        SearchItemBean searchItemBean = new SearchItemBean();
                        searchItemBean.setName(usersBean.getName());
                        searchItemBean.setGuid(usersBean.getGuid());
                        searchItemBeans.add(searchItemBean);
                    }
                    ToolString.getInstance().setSource(tv_selelct_ftype, searchItemBeans);
                    searchBean.setFeeguids(searchItemBeans);
                }
                break;
                // client selection
                case 15: {
                    // The client list is stored as returned, and the label is then redrawn from
                    // the bean.
                    ArrayList<SearchItemBean> listsp = (ArrayList<SearchItemBean>) data.getSerializableExtra("clients");
                    searchBean.setClientguids(listsp);
                    ToolString.getInstance().setSource(tvSelectSupplier, searchBean.getClientguids());
                }
            }
        }

    }
}
