/*
 * Handles the screen for entering a purchase, stock-check or stock-out order. It reads the launch
 * mode, then loads the order from the server, from the draft cache or as a fresh order, and keeps
 * it in inventoryDate, which every action edits and show redraws. Goods picked from the list
 * fragment are either priced here through ProStoreInfo_v2 and put on top, or handed to goods entry
 * through the phone + "order" file and read back in onActivityResult. Saving goes through
 * OrderSave (with payment for purchases) or the hold endpoint; an expired login signs in again and
 * repeats the request named by netType. After a save the draft is cleared and the screen either
 * starts a new order or closes.
 */
package cn.dradafen.base.hd.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.order.adapter.DetailOrderPicAdapter;
import cn.dradafen.base.hd.order.adapter.utils.ToolOrder;
import cn.dradafen.base.hd.order.fragment.CustomerOrderPicFrament;
import cn.dradafen.base.hd.order.fragment.GoodListPicOrderFrament;
import cn.dradafen.base.hd.usershop.ShopActivity;
import cn.dradafen.base.modle.Customer;
import cn.dradafen.base.modle.GoodDefaultSave;
import cn.dradafen.base.modle.InventoryDate;
import cn.dradafen.base.modle.InventoryDateDetail;
import cn.dradafen.base.modle.InventoryItemData;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.OrderSaveBack;
import cn.dradafen.base.modle.Pay;
import cn.dradafen.base.modle.PayDao;
import cn.dradafen.base.modle.ProInfo;
import cn.dradafen.base.modle.ProStoreInfo;
import cn.dradafen.base.modle.ProStoreInfoV;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.ToolCprice;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolSql;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;
import cn.dradafen.label.databinding.ActivityOrderNewPichdbuyBinding;

import java.util.ArrayList;

/**
 * 进货、盘点、调出开单 (pad). Launch modes ("id"): 1 purchase, 5 stock check (held, with an orderid),
 * 10 stock out, 9/16 copy or edit of a purchase, 22 copy of a check, 4/11 a held order; 9, 16, 22, 4, 11
 * and a held check take the order handed over under phone + "order". The open order is cached under its
 * draft key (RK, PD, DC).
 */
public class InventOrderPicActivity extends BaseActivity implements DetailOrderPicAdapter.IOnItemClickListener {
    private static final String GOODLIST = "GOODLIST";
    private static final String CUSTOMER_LIST = "CUSTOMER_LIST";

    private ActivityOrderNewPichdbuyBinding binding;
    private InventOrderPicActivity activity;
    private DetailOrderPicAdapter adapter;
    private GoodListPicOrderFrament goodListOrderFrament;
    private CustomerOrderPicFrament customerOrderFrament;
    private InventoryDate inventoryDate;
    private GoodDefaultSave goodDefaultSave;
    /**
     * The goods being priced; addGoods sets it and price reads it by way of network.
     */
    private ProInfo goodsinfo;
    /**
     * Launch mode from the "id" extra, 1 when absent. It picks ordertype in initView, the loading
     * path in doBusiness, and whether saved starts over or closes.
     */
    private int getId = 1;
    /**
     * 2 purchase, 3 stock check, 4 stock out.
     */
    private int ordertype = 2;
    /**
     * -1 when the intent has no orderid. Mode 5 loads from the server only when this value is
     * above 0.
     */
    private int orderId = -1;
    /**
     * Goods to open in goods entry. startAddGoods clears it after use, and network sets it again
     * for the line being priced.
     */
    private String pguid;
    private String packageUnit;
    private String productUnit;
    private boolean product_costprice;
    /**
     * Set once anything is saved, so that back reports RESULT_OK to the caller.
     */
    private boolean refresh = false;
    /**
     * Set by relogin just before signing in again. networknum keeps the quantity of the last price
     * lookup so the repeated request uses it.
     */
    private int netType = 0;
    private int networknum;

    /**
     * Repeats the request that met an expired login: 0 price lookup, 1 order save, 2 hold.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            if (netType == 0) {
                network(pguid, networknum);
            } else if (netType == 1) {
                owingsave();
            } else if (netType == 2) {
                saveinvent();
            }
        }
    };

    /**
     * Receives an order that ToolOrder loaded from the server, stamps this screen's ordertype on
     * it, and draws it.
     */
    private ToolOrder.ToolBack toolBack = new ToolOrder.ToolBack() {
        @Override
        public void callBack(InventoryDate order) {
            inventoryDate = order;
            inventoryDate.setOrdertype(ordertype);
            if (getId == 4 || getId == 5 || getId == 11) {
                // A held order keeps its id, so saving replaces it.
                inventoryDate.setUpid(orderId);
            } else if (getId == 22) {
                // A copied check drops every identity of the source order (ids, number, date), so
                // saving creates a new order instead of changing the old one.
                inventoryDate.setOrderid(null);
                inventoryDate.setOrderno(null);
                inventoryDate.setId(0);
                inventoryDate.setUpid(0);
                inventoryDate.setOrderdate(null);
            }
            show();
        }
    };

    /**
     * Every launch overload uses request 3 and skips starting when this activity is already on
     * top, so a double tap does not stack two copies. The transition animation runs either way.
     */
    public static void start(Activity activity, String pguid, int id) {
        Intent intent = new Intent(activity, InventOrderPicActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("pguid", pguid);
        if (notOnTop()) activity.startActivityForResult(intent, 3);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    public static void start(Fragment fragment, String pguid, int id) {
        Intent intent = new Intent(fragment.getActivity(), InventOrderPicActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("pguid", pguid);
        if (notOnTop()) fragment.startActivityForResult(intent, 3);
        fragment.getActivity().overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    /**
     * A purchase for the given supplier.
     */
    public static void start(Activity activity, int id, Customer customer) {
        Intent intent = new Intent(activity, InventOrderPicActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("guid", customer.getGuid());
        intent.putExtra("name", customer.getName());
        intent.putExtra("lguid", customer.getLguid());
        intent.putExtra("balance", customer.getBalance());
        intent.putExtra("rebate", customer.getRebate());
        if (notOnTop()) activity.startActivityForResult(intent, 3);
        activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
    }

    /**
     * orderid is what doBusiness loads for the modes that open an existing order.
     */
    public static void start(Activity activity, int id, int orderid) {
        Intent intent = new Intent(activity, InventOrderPicActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("orderid", orderid);
        if (notOnTop()) activity.startActivityForResult(intent, 3);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    /**
     * Also true when no activity is tracked as the top one.
     */
    private static boolean notOnTop() {
        return MyApplication.getInstance().activityTop() == null
                || !(MyApplication.getInstance().activityTop() instanceof InventOrderPicActivity);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_order_new_pichdbuy;
    }

    @Override
    public int setMenuResId() {
        return 0;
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
        binding = ActivityOrderNewPichdbuyBinding.bind(view);
        activity = this;
        Intent intent = getIntent();
        // Mode 1 (purchase) is the default when no id extra is passed.
        getId = intent.getIntExtra("id", 1);
        orderId = intent.getIntExtra("orderid", -1);
        pguid = intent.getStringExtra("pguid");
        // Maps mode to ordertype: 5 and 22 give 3, 10 and 11 give 4, and every other mode gives 2.
        // For example, a held order opened with mode 4 is a purchase, and with mode 11 it is a
        // stock out.
        if (getId == 5 || getId == 22) {
            ordertype = 3;
        } else if (getId == 10 || getId == 11) {
            ordertype = 4;
        } else {
            ordertype = 2;
        }
        binding.tvCenter.setText(ordertype == 3 ? "盘点单" : ordertype == 4 ? "调出单" : "采购单");
        // Only a purchase goes to payment; checks and stock outs save straight away, as savepay
        // shows.
        binding.tvPay.setText(ordertype == 2 ? "去付款" : "保存");
        // Only a purchase has a supplier; a stock out has its destination shop in the same place.
        int customerShown = ordertype == 2 ? View.VISIBLE : View.GONE;
        // For a stock out the label is shown, but the owing balance stays hidden.
        binding.tvCustomerShow.setVisibility(ordertype == 4 ? View.VISIBLE : customerShown);
        binding.tvOwingBalance.setVisibility(customerShown);
        // The supplier search field and its list panel start hidden; showCustomerListFragment
        // opens them.
        binding.tvCustomer.setVisibility(View.GONE);
        binding.topCustlayout.setVisibility(View.GONE);

        goodDefaultSave = ToolString.getInstance().getGoodDefaultSave();
        // Without saved defaults, a new GoodDefaultSave with this pguid is used. network prices
        // any goods whose guid equals it locally, without a request.
        if (goodDefaultSave == null) {
            goodDefaultSave = new GoodDefaultSave();
            goodDefaultSave.setPguid("00000000-0000-0000-0000-000000000000");
        }
        packageUnit = ToolString.getInstance().getPackageUnit();
        productUnit = ToolString.getInstance().getProductUnit();
        // Unit labels fall back to fixed defaults when none are stored, so the totals text has
        // both units.
        if (productUnit == null) productUnit = "件";
        if (packageUnit == null) packageUnit = "手";
        binding.tvAll.setText(ToolOrder.getInstance().getDefaultallNum(packageUnit, productUnit));

        // Controls whether cost prices may be shown; the adapter receives it together with
        // ordertype.
        product_costprice = permisstionsUtils.getPermissions("product_costprice");
        adapter = new DetailOrderPicAdapter(activity, new ArrayList<InventoryDateDetail>(), this, ordertype, product_costprice);
        binding.rlvGoodsdetail.setLayoutManager(new MyLinearLayoutManager(activity));
        binding.rlvGoodsdetail.setAdapter(adapter);

        goodListOrderFrament = GoodListPicOrderFrament.newInstance(ordertype);
        getSupportFragmentManager().beginTransaction().add(R.id.rl_goodlist, goodListOrderFrament, GOODLIST).commit();
        // The goods grid fills once the fragment has its view, as an emptied search does.
        binding.rlGoodlist.post(new Runnable() {
            @Override
            public void run() {
                if (goodListOrderFrament != null) goodListOrderFrament.setKeywordcustomer("");
            }
        });

        // One listener serves all four click targets, and onViewClicked routes by view id.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        binding.llBack.setOnClickListener(click);
        binding.tvPay.setOnClickListener(click);
        binding.tvStay.setOnClickListener(click);
        binding.tvCustomerShow.setOnClickListener(click);
        // Every change to the goods search text reruns the fragment's search, including the empty
        // text that upGuid and upGoods set.
        binding.cetAddGoods.addTextChangedListener(new Watcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (goodListOrderFrament != null) goodListOrderFrament.setKeywordcustomer(s.toString());
            }
        });
        // The supplier field filters the supplier list fragment, which exists only after
        // showCustomerListFragment has run once.
        binding.tvCustomer.addTextChangedListener(new Watcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (customerOrderFrament != null) customerOrderFrament.newInstancegoSearchGoodsInfoByWordsCustomer(s.toString());
            }
        });
    }

    @Override
    public void doBusiness() {
        // Modes 9 and 16 load a purchase with its prices. Modes 4, 11 and 22, and mode 5 with a
        // positive orderid, load a stored order; both paths answer in toolBack. Any other launch
        // uses the draft cache or a fresh order.
        if (getId == 9 || getId == 16) {
            ToolOrder.getInstance().orderInfoCprice(orderId, getId, toolBack);
        } else if (getId == 4 || getId == 11 || getId == 22 || (getId == 5 && orderId > 0)) {
            ToolOrder.getInstance().upInfo(orderId, null, toolBack);
        } else {
            // The draft for this ordertype is used only if it has at least one line. An empty or
            // unreadable draft leads initsource to start a fresh order.
            InventoryDate draft = ToolGson.getInstance().jsonToBean(ToolFile.getRead(ToolOrder.getInstance().getKey(ordertype)), InventoryDate.class);
            if (draft != null && draft.getDetails() != null && draft.getDetails().size() != 0) {
                inventoryDate = draft;
            }
            initsource();
        }
    }

    /**
     * The cached draft, or else a fresh order of this screen's type in the signed-in user's store, with
     * the supplier passed in the intent. A pguid extra opens that goods at once.
     */
    private void initsource() {
        // inventoryDate is still null here unless doBusiness found a non-empty draft.
        if (inventoryDate == null) inventoryDate = newOrder();
        Intent intent = getIntent();
        String clientguid = intent.getStringExtra("guid");
        // Supplier extras, as put by start(Activity, int, Customer), override whatever the draft
        // held. Balance defaults to 0 and rebate to 100 when missing.
        if (clientguid != null) {
            inventoryDate.setClientguid(clientguid);
            inventoryDate.setClientname(intent.getStringExtra("name"));
            inventoryDate.setLguid(intent.getStringExtra("lguid"));
            inventoryDate.setHisbalance(intent.getLongExtra("balance", 0));
            inventoryDate.setClientrebate(intent.getIntExtra("rebate", 100));
        }
        show();
        // A pguid extra opens goods entry at once, but startAddGoods refuses if the order has no
        // store yet.
        if (pguid != null) {
            startAddGoods();
        }
    }

    private InventoryDate newOrder() {
        InventoryDate order = ToolOrder.getInstance().initObject(null);
        order.setOrdertype(ordertype);
        // The store guid and name come from per-user preferences keyed by phone. Without a stored
        // store the order has none, and hasLines or startAddGoods will ask for one.
        String sguid = ToolFile.getString(phone + "sguid");
        if (!ToolString.getInstance().isEmpty(sguid) && !sguid.equals("00000000-0000-0000-0000-000000000000")) {
            order.setSguid(sguid);
            order.setSname(ToolFile.getString(phone + "sname"));
        }
        return order;
    }

    /**
     * Redraws the lines, the totals (which also caches the order under its draft key) and the
     * supplier.
     */
    private void show() {
        // A server order may arrive without a details list. An empty list keeps the adapter, the
        // totals and later add(0, ...) calls working.
        if (inventoryDate.getDetails() == null) {
            inventoryDate.setDetails(new ArrayList<InventoryDateDetail>());
        }
        adapter.updateListView(inventoryDate.getDetails());
        binding.tvAll.setText(ToolOrder.getInstance().allNum(inventoryDate, packageUnit, productUnit, 1));
        String name = inventoryDate.getClientname();
        // The chosen name is shown only when both the client guid and the name are set; otherwise
        // a prompt chosen by ordertype appears.
        binding.tvCustomerShow.setText(ToolString.getInstance().isEmpty(inventoryDate.getClientguid()) || name == null
                ? (ordertype == 4 ? "「选择调入门店」" : "「输入供应商」") : "「" + name + "」");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                back();
                break;
            case R.id.tv_pay:
                savepay();
                break;
            case R.id.tv_stay:
                // Holding an order needs a store and at least one line, the same as paying.
                if (hasLines()) saveinvent();
                break;
            case R.id.tv_customer_show:
                // A stock out picks a shop through ShopActivity, with the answer coming back under
                // request 12; otherwise the supplier list opens.
                if (ordertype == 4) ShopActivity.start(activity, 12);
                else showCustomerListFragment();
                break;
        }
    }

    /**
     * Checks the order and its store first, then the lines; the first failure shows a dialog and
     * returns false.
     */
    private boolean hasLines() {
        if (inventoryDate == null || ToolString.getInstance().isEmpty(inventoryDate.getSguid())) {
            ToolDialog.dialogShow(activity, "请先选择门店");
            return false;
        }
        if (inventoryDate.getDetails() == null || inventoryDate.getDetails().size() == 0) {
            ToolDialog.dialogShow(activity, "请选择商品");
            return false;
        }
        return true;
    }

    /**
     * The order stays cached under its draft key, so leaving keeps it for the next visit.
     */
    private void back() {
        // The first back press closes an open supplier list; only the next press leaves the
        // screen.
        if (binding.topCustlayout.getVisibility() == View.VISIBLE) {
            closeCustomer();
            return;
        }
        if (refresh) {
            setResult(RESULT_OK, new Intent());
        }
        finish();
        overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key-down is consumed here so the system does not finish the activity on its
        // own, which would skip closing the supplier list and setting the result.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A purchase without a supplier takes the default supplier. With a single payment account the
     * whole total is paid into it and the order is saved; otherwise the payment screen (request 15)
     * takes over. Checks and stock outs are saved without payment.
     */
    private void savepay() {
        if (!hasLines()) return;
        // Payment fields are reset on each attempt. A retry after cancelling payment therefore
        // starts from the full total, with rebate 100 and nothing owing.
        inventoryDate.setPays(null);
        inventoryDate.setSmallamount(0);
        inventoryDate.setRebate(100);
        inventoryDate.setOrdertype(ordertype);
        inventoryDate.setOwing(0);
        inventoryDate.setActamount(inventoryDate.getTotalamount());
        // Checks and stock outs save with an empty pay list and nothing paid.
        if (ordertype != 2) {
            inventoryDate.setPayamount(0);
            inventoryDate.setPays(new ArrayList<Pay>());
            owingsaveall();
            return;
        }
        if (ToolString.getInstance().isEmpty(inventoryDate.getClientguid())
                || "00000000-0000-0000-0000-000000000000".equals(inventoryDate.getClientguid())) {
            Customer supplier = ToolString.getInstance().getDefaultSupplier();
            if (supplier != null) {
                setSupplier(supplier);
            }
        }
        // Written under phone + "order" before either branch below. reloadOrder reads it back when
        // payment returns value 3.
        ToolFile.writeFile(phone + "order", ToolGson.getInstance().toJson(inventoryDate));
        try {
            // Accounts are the ones stored locally for the order's store. With exactly one, that
            // account takes the whole total: a total of 1200 becomes both its amount and the
            // payamount.
            ArrayList<Pay> pays = (ArrayList<Pay>) MyApplication.getInstance().getDaoSession().getPayDao().queryBuilder()
                    .where(PayDao.Properties.sguid.eq(inventoryDate.getSguid())).distinct().list();
            if (pays != null && pays.size() == 1) {
                pays.get(0).setAmount(inventoryDate.getTotalamount());
                pays.get(0).setAccountname(pays.get(0).getName());
                pays.get(0).setAguid(pays.get(0).getGuid());
                inventoryDate.setPayamount(inventoryDate.getTotalamount());
                inventoryDate.setPays(pays);
                owingsaveall();
            } else {
                InInventoryPayActivity.start(activity, 15);
            }
        } catch (Exception e) {
            // A database failure is reported through ToolSql and falls back to the payment screen,
            // so the user can still pay.
            ToolSql.getInstance().down(0, activity, e);
            InInventoryPayActivity.start(activity, 15);
        }
    }

    /**
     * An order without an orderid gets a new uuid before its first save. A repeat after relogin
     * calls owingsave directly and so reuses the same orderid.
     */
    private void owingsaveall() {
        inventoryDate.setName(null);
        inventoryDate.setMobile(null);
        if (ToolString.getInstance().isEmpty(inventoryDate.getOrderid())) {
            inventoryDate.setOrderid(ToolString.getInstance().uuid());
        }
        owingsave();
    }

    private void owingsave() {
        // Purchases are repriced through ToolCprice just before sending.
        if (ordertype == 2) {
            inventoryDate = ToolCprice.getInstance().cprice(inventoryDate);
        }
        // The version goes up on every send, including a repeat after relogin.
        inventoryDate.setVersion(inventoryDate.getVersion() + 1);
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).OrderSave(inventoryDate)
                        .map(new HttpResultFuncAll<GlobalResponse<OrderSaveBack>>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<OrderSaveBack>>() {
                    @Override
                    public void onNext(GlobalResponse<OrderSaveBack> result) {
                        // Code 1011 starts relogin(1), which repeats owingsave after signing in. 0
                        // is success; any other code shows the server message together with the
                        // endpoint.
                        if (result.code == 1011) {
                            relogin(1);
                        } else if (result.code == 0) {
                            saved();
                        } else {
                            String msg = api2 + "order/OrderSave_V2 返回错误信息 ：" + result.message + "(" + result.code + ")";
                            ToolDialog.dialogShow(activity, result.code, result.message, msg, 71206);
                        }
                    }
                }, activity, true, api2 + "order/OrderSave_V2"));
    }

    /**
     * 挂单: keeps the order on the server as held (OrderUp).
     */
    private void saveinvent() {
        // Holding skips the payment reset that savepay does and sends the order as it stands, with
        // ordertype set again.
        inventoryDate.setOrdertype(ordertype);
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).Save(inventoryDate)
                        .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse result) {
                        if (result.code == 1011) {
                            relogin(2);
                        } else if (result.code == 0) {
                            saved();
                        } else {
                            String msg = api2 + "OrderUp/save_v1 返回错误：" + result.message + "(" + result.code + ")";
                            ToolDialog.dialogShow(activity, result.code, result.message, msg, 79831);
                        }
                    }
                }, activity, true, api2 + "OrderUp/save_v1"));
    }

    /**
     * netType is set before signing in so callBack knows which request to repeat. The login post
     * saved in the file is reused.
     */
    private void relogin(int type) {
        netType = type;
        LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
        new ToolLogin(null, 2, callBack).jump(loginPost, 0);
    }

    /**
     * Drops the draft. An order opened from elsewhere (a held check too) closes; a new one starts afresh.
     */
    private void saved() {
        refresh = true;
        // The draft is emptied first, so the saved order does not come back as a draft on the next
        // visit.
        ToolFile.writeFile(ToolOrder.getInstance().getKey(ordertype), "");
        // New-order launches (1, 10, and 5 without an orderid) stay open with a fresh order and a
        // cleared goods grid. For example, mode 5 with orderid 0 starts over, while mode 5 with
        // orderid 7 closes through back with RESULT_OK.
        if (getId == 1 || (getId == 5 && orderId <= 0) || getId == 10) {
            inventoryDate = newOrder();
            if (goodListOrderFrament != null) goodListOrderFrament.clear();
            show();
        } else {
            back();
        }
    }

    private void showCustomerListFragment() {
        binding.topCustlayout.setVisibility(View.VISIBLE);
        binding.tvCustomerShow.setVisibility(View.GONE);
        binding.tvCustomer.setVisibility(View.VISIBLE);
        binding.tvCustomer.setText("");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is added once and afterwards only shown or hidden, so its state survives
        // between openings.
        if (customerOrderFrament == null) {
            customerOrderFrament = CustomerOrderPicFrament.newInstance(2, ordertype);
            transaction.add(R.id.top_custlayout, customerOrderFrament, CUSTOMER_LIST).commit();
        } else {
            transaction.show(customerOrderFrament).commit();
        }
    }

    /**
     * Hides the list fragment rather than removing it, matching showCustomerListFragment.
     */
    public void closeCustomer() {
        binding.topCustlayout.setVisibility(View.GONE);
        binding.tvCustomer.setVisibility(View.GONE);
        binding.tvCustomerShow.setVisibility(View.VISIBLE);
        if (customerOrderFrament != null) {
            getSupportFragmentManager().beginTransaction().hide(customerOrderFrament).commit();
        }
    }

    /**
     * null (closing an empty list) clears the supplier.
     */
    public void upCustomer(Customer customer) {
        if (customer == null) {
            inventoryDate.setClientguid("00000000-0000-0000-0000-000000000000");
            inventoryDate.setClientname("");
            inventoryDate.setLguid("00000000-0000-0000-0000-000000000000");
            inventoryDate.setHisbalance(0);
            inventoryDate.setClientrebate(100);
        } else {
            setSupplier(customer);
        }
        closeCustomer();
        show();
    }

    /**
     * Copies the supplier's guid, name, lguid, balance and rebate onto the order. Both upCustomer
     * and savepay's default supplier use it.
     */
    private void setSupplier(Customer customer) {
        inventoryDate.setClientguid(customer.getGuid());
        inventoryDate.setClientname(customer.getName());
        inventoryDate.setLguid(customer.getLguid());
        inventoryDate.setHisbalance(customer.getBalance());
        inventoryDate.setClientrebate(customer.getRebate());
    }

    public void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * A goods picked from the list opens goods entry for it.
     */
    public void upGuid(String guid) {
        if (guid != null) {
            pguid = guid;
            startAddGoods();
        }
        // Clearing the search text also reruns the goods search with an empty keyword through the
        // watcher.
        binding.cetAddGoods.setText("");
    }

    public void upGoods(ProInfo p) {
        binding.cetAddGoods.setText("");
        if (inventoryDate != null && p != null) {
            // Without a store, no goods can be entered.
            if (ToolString.getInstance().isEmpty(inventoryDate.getSguid())) {
                ToolDialog.dialogShow(activity, "请先选择门店");
            } else {
                pguid = p.getGuid();
                startAddGoods();
            }
        }
    }

    /**
     * Sets the quantity of a goods from the goods grid. A goods already on the order changes its
     * first colour/size row and moves to the top; a new one is priced first.
     */
    public void addGoods(ProInfo p, int num) {
        if (inventoryDate == null || p == null) return;
        // Matching is by goods guid only, so a goods already on the order never gets a second line
        // from here.
        int ipos = getPosition(p.getGuid());
        if (ipos == -1) {
            pguid = p.getGuid();
            // If backGoodInfo returns null, the add stops and nothing changes on screen.
            goodsinfo = ToolCprice.getInstance().backGoodInfo(p, inventoryDate, goodDefaultSave);
            if (goodsinfo != null) {
                network(pguid, num);
            }
            return;
        }
        InventoryDateDetail detail = inventoryDate.getDetails().get(ipos);
        // Groupcount is zeroed so num is the whole quantity in pieces; for example, num 5 leaves 0
        // groups and 5 pieces on that row. Other colour/size rows keep their quantities.
        InventoryItemData item = detail.getColorsizes().get(0);
        item.setGroupcount(0);
        item.setPiececount(num);
        // Moving the line to index 0 keeps the most recently changed goods on top, the same place
        // price puts a new line.
        if (ipos != 0) {
            inventoryDate.getDetails().remove(ipos);
            inventoryDate.getDetails().add(0, detail);
        }
        show();
    }

    private int getPosition(String guid) {
        ArrayList<InventoryDateDetail> details = inventoryDate.getDetails();
        // A null details list or a null guid gives -1, and the goods is treated as new.
        for (int i = 0; details != null && guid != null && i < details.size(); i++) {
            if (guid.equals(details.get(i).getPguid())) {
                return i;
            }
        }
        return -1;
    }

    private void network(final String guid, final int num) {
        // Kept so that a repeat after relogin calls network(pguid, networknum) with the same
        // quantity.
        networknum = num;
        // pguid and goodsinfo may change while the request is out, through another tap or
        // startAddGoods clearing pguid. The values of this call are therefore captured here and
        // restored before price uses them.
        final ProInfo info = goodsinfo;
        // Goods matching the default guid are priced locally, with no store price data.
        if (goodDefaultSave.getPguid().equals(guid)) {
            price(null, num);
            return;
        }
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                        .ProStoreInfo_v2(guid, inventoryDate.getSguid(), inventoryDate.getClientguid(), ordertype)
                        .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ProStoreInfoV>>() {
                    @Override
                    public void onNext(GlobalResponse<ProStoreInfoV> result) {
                        pguid = guid;
                        goodsinfo = info;
                        if (result.code == 1011) {
                            relogin(0);
                        } else {
                            // Any error other than 1011 still adds the line, priced without server
                            // data.
                            price(result.code == 0 ? result.data : null, num);
                        }
                    }
                }, null, true, api2 + "Product/ProStoreInfo_v2"));
    }

    /**
     * Builds the new line from the goods and its price schemes and puts it on top.
     */
    private void price(ProStoreInfoV result, int num) {
        // product_history is true only when printPrice returns 1, and it is passed to both pricing
        // calls.
        boolean product_history = ToolString.getInstance().printPrice() == 1;
        ArrayList<ProStoreInfo> allproinfo = ToolCprice.getInstance().pro(result, inventoryDate, pguid);
        ArrayList<ProStoreInfoV.Price> prices = ToolCprice.getInstance().qan(result, inventoryDate, pguid);
        boolean ishistory = ToolCprice.getInstance().setPrice(allproinfo, prices, goodsinfo, product_history, ToolString.getInstance().pricedeafault());
        InventoryDateDetail detail = ToolCprice.getInstance().soucreChange(0, pguid, inventoryDate, goodsinfo, product_history, goodDefaultSave, num);
        detail.ishistory = ishistory;
        inventoryDate.getDetails().add(0, detail);
        show();
    }

    /**
     * The order goes to goods entry under phone + "order" and comes back with request 70.
     */
    private void startAddGoods() {
        if (inventoryDate == null) {
            inventoryDate = newOrder();
        }
        if (ToolString.getInstance().isEmpty(inventoryDate.getSguid())) {
            ToolDialog.dialogShow(activity, "请先选择门店");
            return;
        }
        // Written before starting so goods entry works on the current order. pguid is cleared once
        // handed over, so the next entry needs a new goods to be set.
        ToolFile.writeFile(phone + "order", ToolGson.getInstance().toJson(inventoryDate));
        AddGoodsInIventoryActivity.start(activity, pguid);
        pguid = null;
    }

    @Override
    public void onViewClick(int groupPosition) {
        // Taps on positions beyond the adapter's groups are ignored.
        if (groupPosition >= adapter.getGroupCount()) return;
        if (adapter.isExpand(groupPosition)) {
            adapter.collapseGroup(groupPosition);
        } else {
            // colseexpandGroup receives the currently open position and the tapped one; the tapped
            // position then becomes current.
            adapter.colseexpandGroup(adapter.getCurrentposition(), groupPosition);
            adapter.setCurrentposition(groupPosition);
        }
    }

    @Override
    public void onDelClick(int groupPosition) {
        // Positions at or beyond the list size are ignored. The current position is reset because
        // indexes shift after a removal.
        if (groupPosition < inventoryDate.getDetails().size()) {
            inventoryDate.getDetails().remove(groupPosition);
            adapter.setCurrentposition(-1);
            show();
        }
    }

    @Override
    public void onViewChidenClick(int groupPosition, int childPosition) {
        if (groupPosition < inventoryDate.getDetails().size()) {
            // Tapping a colour/size row reopens goods entry for the whole goods of that line.
            pguid = inventoryDate.getDetails().get(groupPosition).getPguid();
            startAddGoods();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // From goods entry, OK or 1 means the order was written back under phone + "order" for
        // reloadOrder, and 2 means the goods is gone.
        if (requestCode == 70 && (resultCode == RESULT_OK || resultCode == 1)) {
            reloadOrder();
        } else if (requestCode == 70 && resultCode == 2) {
            ToolDialog.dialogShow(activity, "该商品已被删除/停用");
        } else if (requestCode == 12 && resultCode == RESULT_OK && data != null) {
            // The destination shop of a stock out goes as the order's client.
            inventoryDate.setClientguid(data.getStringExtra("guid"));
            inventoryDate.setClientname(data.getStringExtra("name"));
            show();
        } else if (requestCode == 15 && resultCode == RESULT_OK) {
            // Value 3 hands the unsaved order back; any other value means the payment screen saved it.
            if (data != null && data.getIntExtra("value", 0) == 3) {
                reloadOrder();
            } else {
                saved();
            }
        }
    }

    private void reloadOrder() {
        // The handover file is emptied after reading so the same order is not picked up twice. An
        // empty or unreadable file leaves the current order unchanged.
        InventoryDate order = ToolGson.getInstance().jsonToBean(ToolFile.getRead(phone + "order"), InventoryDate.class);
        ToolFile.writeFile(phone + "order", "");
        if (order != null) {
            inventoryDate = order;
            show();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Fields are nulled after the base cleanup. Late callbacks that check them, such as the
        // text watchers and the posted runnable checking the fragment, then do nothing.
        if (adapter != null) {
            adapter.destroy();
        }
        adapter = null;
        goodListOrderFrament = null;
        customerOrderFrament = null;
        activity = null;
    }

    /**
     * Lets the listeners above override only afterTextChanged.
     */
    private abstract static class Watcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
