/*
 * Runs a goods search-filter screen that takes a SearchBean from the intent extra "bean", shows
 * its filters, lets the user edit them and returns the edited bean with RESULT_OK. initView reads
 * the bean, loads all shops from the DAO, builds the shop chip list when shops are not hidden, and
 * then dosource copies the bean into the views. Taps on state and price type write to searchBean
 * at once, as do five of the six toggles, while price bounds, quantity, dates and shop picks are
 * read back from the views only when search is tapped. Property, colour, size and supplier pickers
 * are started for result and merged back in onActivityResult by request code.
 */
package cn.dradafen.base.hd.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.customer.SelectCSPActivity;
import cn.dradafen.base.hd.good.GoodsTypeActivity;
import cn.dradafen.base.hd.search.adapter.ShopSearchAdapter;
import cn.dradafen.base.hd.widget.dialog.DialogList;
import cn.dradafen.base.widget.dialog.KeyboardViewDialog;
import cn.dradafen.base.modle.PicDictSave;
import cn.dradafen.base.modle.SearchBean;
import cn.dradafen.base.modle.SearchItemBean;
import cn.dradafen.base.modle.Shop;
import cn.dradafen.base.modle.ShopDao;
import cn.dradafen.base.utils.TimePickerHelp;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.base.widget.recycler.RecycleInScrollView;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The view fields are filled by the generated binder before initView runs and are nulled again
 * when it unbinds.
 */
public class GoodSearchActivity extends BaseActivity{

    ImageView llBack;
    TextView tvCenter;
    TextView tvSearch;
    Toolbar toolbar;
    TextView cet_minprice;
    TextView cet_maxprice;
    TextView tvStateAll;
    TextView tvStateStop;
    TextView tvStateStart;
    TextView tvCprice;
    TextView tvTprice;
    RecycleInScrollView rl_list;
    TextView tvSelectSupplier2;
    ToggleButton tgbtn_goods_date;
    ToggleButton tgbtn_goods_nopic;
    ToggleButton tgbtn_goods_isdetailstore;
    ToggleButton tgbtn_withquantity;
    ToggleButton tgbtn_isprice;
    ToggleButton tgbtn_type;
    TextView tv_propertys;
    TextView tv_colors;
    TextView tv_sizes;
    TextView tvStartDate;
    TextView tvEndDate;
    TextView tvComparesymbol;
    EditText metQuantity;
    LinearLayout llWithquantity;
    LinearLayout ll_price;
    LinearLayout ll_shop;
    LinearLayout ll_date;
    private ShopSearchAdapter adapter;
    /**
     * All shops from the DAO. The same list is handed to the adapter, so selection flags set on
     * these Shop objects are what getshop later reads.
     */
    private ArrayList<Shop> datashop = null;
    private SearchBean searchBean;
    /**
     * Compare-symbol choices, built on first use and reused for later dropdowns.
     */
    private ArrayList<String> mlist2;

    /**
     * Self-reference used as the Context for dialogs and pickers. destroy clears it.
     */
    private GoodSearchActivity activity;
    /**
     * Passes the bean as "bean" and launches only when the top activity is not already a
     * GoodSearchActivity, so a repeated call does not stack a second search screen.
     */
    public static void start(Activity activity, SearchBean searchBean, int requestCode){
        Intent intent = new Intent(activity, GoodSearchActivity.class);
        intent.putExtra("bean",searchBean);
        if(MyApplication.getInstance().activityTop()==null|| !(MyApplication.getInstance().activityTop() instanceof GoodSearchActivity)) {
            activity.startActivityForResult(intent, requestCode);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }


    /**
     * Same as the Activity overload, but the result goes to the fragment's onActivityResult, while
     * the transition is applied on the host activity.
     */
    public static void start(Fragment fragment, SearchBean searchBean, int requestCode){
        Activity activity =  fragment.getActivity();
        Intent intent = new Intent(activity, GoodSearchActivity.class);
        intent.putExtra("bean",searchBean);
        if(MyApplication.getInstance().activityTop()==null|| !(MyApplication.getInstance().activityTop() instanceof GoodSearchActivity)) {
            fragment.startActivityForResult(intent,requestCode);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_goodsearchhd;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    /**
     * Order matters: searchBean must be read first because the shop setup and dosource both
     * dereference it, and the views must already be bound.
     */
    @Override
    public void initView(View v, Bundle savedInstanceState) {
        WindowUtils.showRight(this);
        searchBean = (SearchBean) getIntent().getSerializableExtra("bean");
        activity = this;
        tvCenter.setText("搜索");
        // The date fields also get the touch listener l, in addition to their click handling.
        tvStartDate.setOnTouchListener(l);
        tvEndDate.setOnTouchListener(l);
        // Any failure while getting the DAO or querying it leaves an empty shop list, so the
        // screen still opens, just with no shops to pick.
        try{
            ShopDao shopDao = MyApplication.getInstance().getDaoSession().getShopDao();
            if (shopDao ==null){
                datashop = new ArrayList<>();
            }else{
                datashop = (ArrayList) shopDao.queryBuilder().list();
            }
        }catch(Exception e){
            datashop = new ArrayList<>();
        }
        // When shopshow is true the shop section is hidden and no adapter is made. adapter then
        // stays null, which dosource and getshop both check before touching shops.
        ll_shop.setVisibility(searchBean.shopshow?View.GONE:View.VISIBLE);
        if (!searchBean.shopshow) {
            List<Shop> mList = new ArrayList<>();
            // Starts empty. dosource later fills it with datashop and the bean's selections.
            adapter = new ShopSearchAdapter(R.layout.item_namehd, mList);
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(activity);
            rl_list.setLayoutManager(layoutManager);
            rl_list.setHasFixedSize(true);
            // The list sits inside an outer scrolling view, so its own nested scrolling is
            // switched off and the outer view scrolls the page.
            rl_list.setNestedScrollingEnabled(false);
            rl_list.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Positions past the end of the data list are ignored.
                    if (position < GoodSearchActivity.this.adapter.getData().size()) {
                        Shop shop = GoodSearchActivity.this.adapter.getItem(position);
                        List<Shop> data = GoodSearchActivity.this.adapter.getData();
                        // Each tap inverts the shop's select flag. setNewData with the same list
                        // then redraws the chips, and the flag stays on the datashop object that
                        // search reads.
                        if (shop.isSelect()){
                            shop.setSelect(false);
                        }else{
                            shop.setSelect(true);
                        }
                        data.set(position,shop);
                        GoodSearchActivity.this.adapter.setNewData(data);
                    }
                }
            });
        }
      dosource();
    }

    /**
     * Besides storing the flag, checking makes sure a compare symbol exists and defaults an empty
     * one to ">". Unchecking clears it, so a cleared filter sends "". The row is made INVISIBLE,
     * not GONE, so it keeps its space.
     */
    void tgbtn_withquantityOnCheckedChanged(CompoundButton view,boolean check){
        searchBean.setExistsowing(check);
        if(check){
            llWithquantity.setVisibility(View.VISIBLE);
            if(searchBean.getComparesymbol().equals("")){
                searchBean.setComparesymbol(">");
            }
            searchBean.setComparesymbol(searchBean.getComparesymbol());
        }else{
            llWithquantity.setVisibility(View.INVISIBLE);
            searchBean.setComparesymbol("");
        }
    }

    /**
     * Writes only when the bean exists, so a change that fires before the bean is set is ignored.
     */
    void tgbtn_goods_nopicOnCheckedChanged(CompoundButton view,boolean check){
        if (searchBean != null){
            searchBean.setWithoutpic(check);
        }
    }
    /**
     * Checked stores type 1, unchecked stores 0. ll_type reads this value to decide the next
     * state.
     */
    void tgbtn_typeOnCheckedChanged(CompoundButton view,boolean check){
        searchBean.setType(check ? 1 : 0);
    }
    void tgbtn_goods_isdetailstoreOnCheckedChanged(CompoundButton view,boolean check){
        searchBean.setIsdetailstore(check);
    }
    /**
     * querytype 1 means a date range is used. Unchecking also empties both dates in the bean and
     * the views, so search cannot send a range the user has hidden.
     */
    void tgbtn_goods_dateOnCheckedChanged(CompoundButton view,boolean check){
        searchBean.setQuerytype(check ? 1 : 0);
        ll_date.setVisibility(check ? View.VISIBLE : View.GONE);
        if (!check) {
            searchBean.setBdate("");
            searchBean.setEdate("");
            tvStartDate.setText(searchBean.getBdate());
            tvEndDate.setText(searchBean.getEdate());
        }
    }
    /**
     * Clears all three state buttons and then highlights one: 0 selects start, 1 stop, 2 all. Any
     * other value leaves none highlighted.
     */
    private void showState(){
        int querytype = searchBean.getState();
        ToolString.getInstance().unselectHd(tvStateAll);
        ToolString.getInstance().unselectHd(tvStateStop);
        ToolString.getInstance().unselectHd(tvStateStart);
        switch (querytype){
            case 0:
                ToolString.getInstance().selectHd(tvStateStart);
                break;
            case 1:
                ToolString.getInstance().selectHd(tvStateStop);
                break;
            case 2:
                ToolString.getInstance().selectHd(tvStateAll);
                break;
        }
    }
    /**
     * 0 highlights tvCprice and 1 highlights tvTprice. Any other value leaves both buttons as they
     * were, because each case does its own unselect.
     */
    private void showPriceType(){
        int querytype = searchBean.getPriceType();
        switch (querytype){
            case 0:
                ToolString.getInstance().selectHd(tvCprice);
                ToolString.getInstance().unselectHd(tvTprice);
                break;
            case 1:
                ToolString.getInstance().selectHd(tvTprice);
                ToolString.getInstance().unselectHd(tvCprice);
                break;
        }
    }
    /**
     * Unlike the other toggles this one does not write the bean. Unchecking empties both price
     * texts, and search then turns empty text into cleared bounds.
     */
    void tgbtn_ispriceOnCheckedChanged(CompoundButton view,boolean check){
        if (check){
            ll_price.setVisibility(View.VISIBLE);
        }else{
            ll_price.setVisibility(View.GONE);
            cet_minprice.setText("");
            cet_maxprice.setText("");
        }
    }

    /**
     * Copies the whole bean into the views. CompoundButton only fires its listener when setChecked
     * changes the state, so a toggle handler runs here only on a flip. For example, re-checking
     * withquantity pushes an empty compare symbol to ">".
     */
    private void dosource() {
        ToolString.getInstance().setSource(tv_propertys,searchBean.getPropertys());
        ToolString.getInstance().setSource(tv_colors,searchBean.getColors());
        ToolString.getInstance().setSource(tv_sizes,searchBean.getSizes());
        tgbtn_goods_date.setChecked(searchBean.getQuerytype()==1);
        tvStartDate.setText(searchBean.getBdate());
        tvEndDate.setText(searchBean.getEdate());
        ll_date.setVisibility(searchBean.getQuerytype()==1?View.VISIBLE:View.GONE);
        tgbtn_type.setChecked(searchBean.getType()==1);
        tgbtn_goods_isdetailstore.setChecked(searchBean.isIsdetailstore());
        tgbtn_goods_nopic.setChecked(searchBean.isWithoutpic());
        boolean exist = searchBean.isExistsowing();
        tgbtn_withquantity.setChecked(exist);
        if(exist){
            llWithquantity.setVisibility(View.VISIBLE);
            metQuantity.setText(""+searchBean.getQuantity());
            tvComparesymbol.setText(""+searchBean.getComparesymbol());
        }else{
            llWithquantity.setVisibility(View.INVISIBLE);
        }

        ToolString.getInstance().setSource(tvSelectSupplier2,searchBean.getSupplierguids());
        // Bounds are stored as thousandths in a string. "12500" is shown as format(12.5), and an
        // empty bound stays empty.
        cet_minprice.setText(searchBean.getMinprice().equals("")?"":ToolString.getInstance().format((Long.parseLong(searchBean.getMinprice()))/1000.0).toString());
        cet_maxprice.setText(searchBean.getMaxprice().equals("")?"":ToolString.getInstance().format((Long.parseLong(searchBean.getMaxprice()))/1000.0).toString());
        // The price row opens when either bound is set. For example, only a max of "5000" still
        // checks the toggle.
        boolean check = !searchBean.getMinprice().equals("")||!searchBean.getMaxprice().equals("")?true:false;

        tgbtn_isprice.setChecked(check);
        ll_price.setVisibility(check?View.VISIBLE:View.GONE);
        showState();
        showPriceType();
        // Runs only when the shop list exists. All flags are reset first so selections left from
        // an earlier dosource, such as before a clear, do not survive. Then every shop whose guid
        // matches any bean shop is selected, and a null or empty list leaves all unselected.
        if (adapter!=null){
            for (Shop shop :
                    datashop) {
                shop.setSelect(false);
            }
            List<SearchItemBean> shoplist = searchBean.getShops();
            if (shoplist == null || shoplist.size() == 0){
                adapter.setNewData(datashop);
            }else{
                for (SearchItemBean shopdb :shoplist) {
                    for (Shop shop :
                            datashop) {
                        if (shopdb.getGuid().equals(shop.getGuid())) {
                            shop.setSelect(true);
                        }
                    }
                }
                adapter.setNewData(datashop);
            }
        }
    }

    @Override
    public void doBusiness() {
    }
    @Override
    public void resume() {

    }
    /**
     * Drops references after the base cleanup. Giving the adapter null data releases its hold on
     * datashop.
     */
    @Override
    public void destroy() {
        super.destroy();
        searchBean = null;
        datashop = null;
        activity = null;
        activity = null;
        mlist2 = null;
        if (adapter!=null){
            adapter.setNewData(null);
        }
        adapter = null;
    }

    /**
     * Single click handler for every bound view, chosen by id. The toggles have their own
     * handlers, and the rows below only flip them.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_end_date:
                // The picker writes the chosen date into the text view, and search copies that
                // text into the bean.
                TimePickerHelp.showDatePicker(activity,tvEndDate,x,y);
                break;
            case R.id.tv_start_date:
                TimePickerHelp.showDatePicker(activity,tvStartDate,x,y);
                break;
            case R.id.tv_comparesymbol:
                if (mlist2 == null){
                    mlist2 = new ArrayList<>();
                    mlist2.add(">");
                    mlist2.add("=");
                    mlist2.add("<");
                    mlist2.add("<>");
                }
                // The choice goes to both the text view and the bean at once, so it does not wait
                // for search the way the quantity does.
                DialogList dialogList = new DialogList(activity);
                dialogList.setCanceledOnTouchOutside(true);
                dialogList.setShow(new DialogList.OnDialogListClickListener() {
                    @Override
                    public void onItemClick(String text) {
                        tvComparesymbol.setText(text);
                        tvComparesymbol.clearFocus();
                        searchBean.setComparesymbol(text);
                    }
                }, activity,mlist2);
                // Opens the list as a dropdown under the symbol view.
                dialogList.showDown(tvComparesymbol,300);
                break;
            // Each price-type button stores its value and then restyles both buttons to match.
            case R.id.tv_cprice:
                searchBean.setPriceType(0);
                showPriceType();
                break;
            case R.id.tv_tprice:
                searchBean.setPriceType(1);
                showPriceType();
                break;
            case R.id.tv_propertys:
                //性质
                GoodsTypeActivity.start(this, 3, ToolString.getInstance().getType(searchBean.getPropertys()), 8, 1);
                break;
            case R.id.tv_colors:
                //颜色
                GoodsTypeActivity.start(this, 1, ToolString.getInstance().getType(searchBean.getColors()), 9, 1);
                break;
            case R.id.tv_sizes:
                //尺码
                GoodsTypeActivity.start(this, 2, ToolString.getInstance().getType(searchBean.getSizes()), 10, 1);
                break;
            case R.id.tv_state_all:
                searchBean.setState(2);
                showState();
                break;
            case R.id.tv_state_stop:
                searchBean.setState(1);
                showState();
                break;
            case R.id.tv_state_start:
                searchBean.setState(0);
                showState();
                break;
            case R.id.tv_select_supplier2:
                // Result comes back under request 15 as the "clients" extra.
                SelectCSPActivity.start(this,searchBean.getSupplierguids(),2,15);
                break;
            case R.id.cet_minprice:
            case R.id.ll_minprice:
                // Prefilled with the current text. OK writes only into the view, and search
                // converts that text into the bean's thousandths bound. Cancel leaves the text as
                // it was.
                KeyboardViewDialog keyboardViewDialog = new KeyboardViewDialog(activity, cet_minprice.getText().toString(), "请输入金额");
                keyboardViewDialog.setCanceledOnTouchOutside(true);
                keyboardViewDialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();
                        String s = dialog.getText();
                        cet_minprice.setText(s);
                    }
                }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();
                    }
                }).setTop(false, false, 1, false);
                keyboardViewDialog.show();
                break;
            case R.id.cet_maxprice:
            case R.id.ll_maxprice:
                KeyboardViewDialog keyboardViewDialog2 = new KeyboardViewDialog(activity, cet_maxprice.getText().toString(), "请输入金额");
                keyboardViewDialog2.setCanceledOnTouchOutside(true);
                keyboardViewDialog2.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();
                        String s = dialog.getText();
                        cet_maxprice.setText(s);
                    }
                }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();
                    }
                }).setTop(false, false, 1, false);
                keyboardViewDialog2.show();
                break;
            case R.id.ll_back:
                // Finishes without setting a result, so the caller gets no edited bean and the
                // edits are dropped.
                finish();
                break;
            case R.id.ll_clear:
                // Resets every filter and then rebuilds the views from the bean. After a clear,
                // price type is 1 and type is 1, not 0, and with shops null dosource shows all
                // shops unselected.
                searchBean.type = 0;
                searchBean.setKey(null);
                searchBean.setState(0);
                searchBean.setSupplierguids(null);
                searchBean.setQuerytype(0);
                searchBean.setSupplierguids(null);
                searchBean.setComparesymbol("");
                searchBean.setShops(null);
                searchBean.setColors(null);
                searchBean.setSizes(null);
                searchBean.setPropertys(null);
                searchBean.setPguids(null);
                searchBean.setExistsowing(false);
                searchBean.setWithoutpic(false);
                searchBean.setIsdetailstore(false);
                searchBean.setMaxprice("");
                searchBean.setMinprice("");
                searchBean.setPriceType(1);
                searchBean.setType(1);
                searchBean.setBdate("");
                searchBean.setEdate("");
                dosource();
                break;
            case R.id.ll_isdetailstore:
                // Row taps invert the bean's current value and set the toggle. The toggle's
                // listener then stores it, for example isdetailstore false leads to
                // setChecked(true), which sets it true.
                boolean shield = !searchBean.isIsdetailstore();
                tgbtn_goods_isdetailstore.setChecked(shield);
                break;
            case R.id.ll_type://类型
                // With type 1 the toggle is set unchecked, which stores 0. Any other value checks
                // it, which stores 1.
                boolean type = searchBean.getType() != 1;
                tgbtn_type.setChecked(type);
                break;
            case R.id.ll_isprice://是否有价格
                // The price row decides from the toggle, not the bean, because the bean's
                // bounds are only written on search. Each tap flips the toggle.
                boolean isprice = !tgbtn_isprice.isChecked();
                tgbtn_isprice.setChecked(isprice);
                break;
            case R.id.ll_data://选择时间
                // Same inversion for the date range: querytype 1 turns it off and clears the
                // dates, and anything else turns it on.
                boolean date = searchBean.getQuerytype() != 1;
                tgbtn_goods_date.setChecked(date);
                break;
            case R.id.ll_nopic://不含图片
                boolean nopic = !searchBean.isWithoutpic();
                tgbtn_goods_nopic.setChecked(nopic);
                break;
            case R.id.ll_withquantity2://有库存数
                boolean withquantity2 = !searchBean.isExistsowing();
                tgbtn_withquantity.setChecked(withquantity2);
                break;
            case R.id.tv_search:
                // Quantity is read only when the stock filter is on. Empty text or a lone "-"
                // keeps whatever quantity the bean already had.
                if(searchBean.isExistsowing()){
                    String quantity = metQuantity.getText().toString();
                    if(!quantity.equals("") && !quantity.equals("-")){
                        searchBean.setQuantity(Integer.parseInt(quantity));
                    }
                }
                String minprice = cet_minprice.getText().toString();
                // Converts price text to thousandths: "12.5" gives 12500. Any fraction of a
                // thousandth is dropped. Empty text or a lone "-" clears the bound.
                if(!minprice.equals("") && !minprice.equals("-")){
                    double mprice = ToolString.getInstance().format(""+minprice).doubleValue();
                    searchBean.setMinprice(""+BigDecimal.valueOf(mprice).movePointRight(3).longValue());
                }else{
                    searchBean.setMinprice("");
                }
                String maxprice = cet_maxprice.getText().toString();
                if(!maxprice.equals("") && !maxprice.equals("-")){
                    double mmprice = ToolString.getInstance().format(""+maxprice).doubleValue();
                    searchBean.setMaxprice(""+ BigDecimal.valueOf(mmprice).movePointRight(3).longValue());
                }else{
                    searchBean.setMaxprice("");
                }
                // Dates are stored exactly as shown and are empty when none were picked or the
                // range was switched off.
                String startdate = tvStartDate.getText().toString();
                String enddate = tvEndDate.getText().toString();

                searchBean.setBdate(startdate);
                searchBean.setEdate(enddate);

                // Shop picks live only on the adapter's Shop objects, so they must be gathered
                // into the bean before it is copied and returned.
                getshop();
                // This local shadows the field. A trimmed bean holding only type, shops, the
                // detail-store flag and price type is saved as JSON under phone plus "goodseach",
                // while the full bean is what goes back to the caller.
                SearchBean searchBean = new SearchBean();
                searchBean.setType(this.searchBean.type);
                searchBean.setShops(this.searchBean.getShops());
                searchBean.setIsdetailstore(this.searchBean.isIsdetailstore());
                searchBean.setPriceType(this.searchBean.getPriceType());
                ToolFile.putString(phone+"goodseach",ToolGson.getInstance().toJson(searchBean));
                Intent intent = new Intent();
                intent.putExtra("bean",this.searchBean);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    /**
     * Collects name and guid of each selected shop. No selection gives an empty list rather than
     * null, and without an adapter the bean's shops are left untouched.
     */
    private void getshop() {
        if (adapter!= null) {
            List<Shop> shoplist = adapter.getData();
            ArrayList<SearchItemBean> tmplist = new ArrayList<>();
            for (Shop shop1 : shoplist) {
                if (shop1.isSelect()) {
                    SearchItemBean item = new SearchItemBean();
                    item.setName(shop1.getName());
                    item.setGuid(shop1.getGuid());
                    tmplist.add(item);
                }
            }
            searchBean.setShops(tmplist);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored, so the bean keeps its previous lists.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 9:
                    //颜色
                    ArrayList<PicDictSave> clist = (ArrayList<PicDictSave>) data.getSerializableExtra("type");
                    ArrayList<SearchItemBean> tmplist9 = new ArrayList<>();
                    for (PicDictSave b :
                            clist) {
                        SearchItemBean item = new SearchItemBean();
                        item.setName(b.getName());
                        item.setGuid(b.getGuid());
                        item.setPguid(b.getPguid());
                        tmplist9.add(item);
                    }
                    ToolString.getInstance().setSource(tv_colors, tmplist9);
                    searchBean.setColors(tmplist9);
                    break;
                case 10:
                    //尺码
                    ArrayList<PicDictSave> mlist10 = (ArrayList<PicDictSave>) data.getSerializableExtra("type");
                    ArrayList<SearchItemBean> tmplist10 = new ArrayList<>();
                    for (PicDictSave b :
                            mlist10) {
                        SearchItemBean item = new SearchItemBean();
                        item.setName(b.getName());
                        item.setGuid(b.getGuid());
                        item.setPguid(b.getPguid());
                        tmplist10.add(item);
                    }
                    ToolString.getInstance().setSource(tv_sizes, tmplist10);
                    searchBean.setSizes(tmplist10);
                    break;
                case 8:
                    //性质
                    ArrayList<PicDictSave> plist = (ArrayList<PicDictSave>) data.getSerializableExtra("type");
                    ArrayList<SearchItemBean> tmplist8 = new ArrayList<>();
                    for (PicDictSave b :
                            plist) {
                        SearchItemBean item = new SearchItemBean();
                        item.setName(b.getName());
                        item.setGuid(b.getGuid());
                        item.setPguid(b.getPguid());
                        tmplist8.add(item);
                    }
                    ToolString.getInstance().setSource(tv_propertys, tmplist8);
                    searchBean.setPropertys(tmplist8);
                    break;
                case 15:
                    // The supplier picker already returns SearchItemBean items, so the list is
                    // stored as is and then shown from the bean.
                    ArrayList<SearchItemBean> list = (ArrayList<SearchItemBean>) data.getSerializableExtra("clients");
                    searchBean.setSupplierguids(list);
                    ToolString.getInstance().setSource(tvSelectSupplier2, searchBean.getSupplierguids());
                    break;
            }
        }
    }

}
