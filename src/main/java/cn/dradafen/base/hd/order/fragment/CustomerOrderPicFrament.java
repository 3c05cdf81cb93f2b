/*
 * Fragment for choosing the customer or supplier of an order, or adding a new one. Keywords from
 * the host activity are searched in the local greenDAO customer table, filtered by client type,
 * and shown in a two-column grid. Picking an entry passes it to the host through upCustomer. An
 * empty result shows a form prefilled from the keyword. The form is saved through ClientSave or
 * opened in CustomerAddActivity, and either way the new customer is posted on EventBus as
 * AddCustomer.
 */
package cn.dradafen.base.hd.order.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.base.BaseFragmentV4;
import cn.dradafen.base.bus.AddCustomer;
import cn.dradafen.base.hd.customer.CustomerAddActivity;
import cn.dradafen.base.hd.order.InventOrderPicActivity;
import cn.dradafen.base.hd.order.SaleOrderPicActivity;
import cn.dradafen.base.hd.order.adapter.CustomerSelectAdapter;
import cn.dradafen.base.modle.Customer;
import cn.dradafen.base.modle.CustomerDao;
import cn.dradafen.base.modle.LoginPost;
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
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

public class CustomerOrderPicFrament extends BaseFragmentV4 {
    /**
     * Replaced from the arguments in initView. It selects the permission that is checked, the
     * client type that is queried and the type given to new customers.
     */
    private int clienttype = 1;
    private Customer customer = null;
    /**
     * Chooses what callBack runs again after a re-login; 0, the ClientSave retry, is the only case
     * handled.
     */
    private int netType = 0;
    private int orderType;
    /**
     * Most recent new customer, either returned by CustomerAddActivity or sent back by the server.
     */
    private Customer newcustomer;
    /**
     * Loaded from local storage under a phone-prefixed key in initView, and copied into each
     * customer that addCustomer builds.
     */
    private String cguid;
    /**
     * Given to ToolLogin on a session-expiry response. When back() runs with netType 0, it calls
     * ClientSave9 again with the customer last built.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 0:
                    ClientSave9();
                    break;
            }
        }
    };
    private CustomerSelectAdapter adapterSupplier;
    /**
     * Latest search text. The delayed search and the add-new entry both read it, and
     * newInstancegoSearchGoodsInfoByWordsCustomer turns null into empty text.
     */
    private String keywordcustomer;

    /**
     * The arguments are only read in initView, so clienttype and orderType take effect once the
     * view is created.
     */
    public static CustomerOrderPicFrament newInstance(int clienttype, int orderType) {
        CustomerOrderPicFrament fragment = new CustomerOrderPicFrament();
        Bundle args = new Bundle();
        args.putInt("clienttype", clienttype);
        args.putInt("orderType", orderType);
        fragment.setArguments(args);
        return fragment;
    }

    RecyclerView rl_customer;
    EditText met_customer_name;
    EditText met_customer_mobile;
    TextView tv_addsupplier_more;
    TextView llAddsupplier;
    View view_supplier;
    View v_top_shape;

    @Override
    public void destroy() {
        // Clears the adapter's data, then drops the adapter and the search state.
        // setKeywordcustomer rebuilds the adapter if it is called while rl_customer still exists.
        if (adapterSupplier != null) adapterSupplier.setNewData(null, null);
        adapterSupplier = null;
        cguid = null;
        keywordcustomer = null;
        customer = null;
    }

    @Override
    public boolean isActionBusiness() {
        return false;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_customerorderpichd;
    }

    void addSupplierMore() {
        // The permission checked follows the client type: customer_edit for 1, supply_edit for 2.
        // Any other type always gets the no-permission dialog. customer is rebuilt from the form
        // fields first, because its guid is read.
        if ((permisstionsUtils.getPermissions("customer_edit") && clienttype == 1) ||
                (permisstionsUtils.getPermissions("supply_edit") && clienttype == 2)) {
            addCustomer();
            // Request code 100 sends the editor's result to onActivityResult, which posts the new
            // customer.
            CustomerAddActivity.start(CustomerOrderPicFrament.this, customer.getGuid(), clienttype, customer, 100);
        } else {
            ToolDialog.dialogShow(activity, "没有权限");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive after the fragment has lost its activity are ignored.
        if (activity == null) return;
        BaseActivity context = activity;
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100://添加新资料
                    // The extra must hold a serialized Customer. It is posted with true and 1, the
                    // same values used after a direct save.
                    newcustomer = (Customer) data.getSerializableExtra("customer");
                    AddCustomer mAddCustomer = new AddCustomer(newcustomer, true, 1);
                    EventBus.getDefault().post(mAddCustomer);
                    view_supplier.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Saves the form directly, without the editor, after rebuilding customer from the form and
     * checking the name.
     */
    void ll_addsupplierClick() {
        if ((permisstionsUtils.getPermissions("customer_edit") && clienttype == 1) ||
                (permisstionsUtils.getPermissions("supply_edit") && clienttype == 2)) {
            addCustomer();
            String name = met_customer_name.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToolDialog.dialogShow(activity, "你输入名称不能为空");
                return;
            }
            // An all-digit name is rejected only when it is shorter than 11 characters. So "12345"
            // is refused, while an 11-digit name passes.
            if (ToolString.getInstance().isNumber(name) && name.length() < 11) {
                ToolDialog.dialogShow(activity, "名称不允许全数字");
                return;
            }
            customer.setMobile(met_customer_mobile.getText().toString());
            if (customer.getRebate() == 0) customer.setRebate(100);
            ClientSave9();
        } else {
            ToolDialog.dialogShow(activity, "没有权限");
        }
    }

    private void ClientSave9() {
        // Sends customer to client/ClientSave under api2 with a progress indicator. Code 0 is
        // success: the returned customer is posted and the add form is hidden.
        RetrofitManager.getInstance()
                .toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                        .ClientSave(customer)
                        .map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<Customer>>() {
                    @Override
                    public void onNext(GlobalResponse<Customer> mGlobalResponse) {
                        if (mGlobalResponse.code != 0) {
                            if (mGlobalResponse.code == 1011) {
                                // 登录失效，重新登录后再保存
                                netType = 0;
                                // The re-login uses the LoginPost JSON kept in local storage under
                                // "loginPost".
                                String loginPostText = ToolFile.getString("loginPost");
                                LoginPost mLoginPostCuild = ToolGson.getInstance().jsonToBean(loginPostText, LoginPost.class);
                                new ToolLogin(null, 2, callBack).jump(mLoginPostCuild, 0);
                            } else {
                                // Any other error code shows a dialog with the server code, the
                                // message and text naming the endpoint.
                                String message = api2 + "client/ClientSave 返回错误：" + mGlobalResponse.message + "(" + mGlobalResponse.code + ")";
                                ToolDialog.dialogShow(activity, mGlobalResponse.code, mGlobalResponse.message, message, 79831);
                            }
                        } else {
                            newcustomer = mGlobalResponse.data;
                            AddCustomer mAddCustomer = new AddCustomer(newcustomer, true, 1);
                            EventBus.getDefault().post(mAddCustomer);
                            view_supplier.setVisibility(View.GONE);
                        }
                    }
                }, activity, true, api2 + "client/ClientSave "));
    }

    void closefragment() {
        // Asks the host to close the panel only while the list has entries. With no adapter, an
        // empty list or a host that is neither known activity, nothing happens.
        if (adapterSupplier == null || adapterSupplier.getCount() == 0) return;
        if (getActivity() instanceof SaleOrderPicActivity) ((SaleOrderPicActivity) getActivity()).closeCustomer();
        else if (getActivity() instanceof InventOrderPicActivity)
            ((InventOrderPicActivity) getActivity()).closeCustomer();
    }

    void iv_close() {
        // With an empty result list, the close button clears the host's customer by passing null.
        // Otherwise it acts like a tap on the root, which closes only when there are entries.
        if (adapterSupplier != null && adapterSupplier.getCount() == 0) {
            if (getActivity() instanceof SaleOrderPicActivity) ((SaleOrderPicActivity) getActivity()).upCustomer(null);
            else if (getActivity() instanceof InventOrderPicActivity)
                ((InventOrderPicActivity) getActivity()).upCustomer(null);
        } else closefragment();
    }

    @Override
    public void initView(View view) {
            clienttype = getArguments().getInt("clienttype", 1);
            orderType = getArguments().getInt("orderType", 1);
            cguid = ToolFile.getString(phone+"cguid");
        // adapter() uses rl_customer and activity, so it runs last, after super.initView.
        super.initView(view);
        adapter();
    }

    /**
     * Debounces typing. Each call cancels the pending search and schedules a new one 100 ms later
     * on rl_customer, so only the last keyword in that window is searched. Nothing is scheduled
     * before the view exists.
     */
    public void newInstancegoSearchGoodsInfoByWordsCustomer(String keywordcustomer) {
        this.keywordcustomer = keywordcustomer;
        if (keywordcustomer == null) this.keywordcustomer = "";
        if (delayRunCustomer != null && rl_customer != null) {
            rl_customer.removeCallbacks(delayRunCustomer);
        }
        if (rl_customer != null) rl_customer.postDelayed(delayRunCustomer, 100);
    }

    /**
     * Searches at once with no delay, rebuilding the adapter first if destroy cleared it.
     */
    public void setKeywordcustomer(String keywordcustomer) {
        this.keywordcustomer = keywordcustomer;
        if (rl_customer != null) {
            if (adapterSupplier == null) adapter();
            initDataCustomer(keywordcustomer);
        }
    }

    private Runnable delayRunCustomer = new Runnable() {//延迟搜索
        @Override
        public void run() {
            initDataCustomer(keywordcustomer);
        }
    };

    private void initDataCustomer(String keywordcustomer) {
        try {
            String keyword = keywordcustomer;
            // Blank text becomes "%", which matches every customer of the type. Any other text,
            // such as "ab", becomes "%ab%".
            if (keyword == null || keyword.trim().equals("")) keyword = "%";
            else keyword = "%" + keyword + "%";
            // Matches the pattern against mobile, name or short spelling within the current client
            // type. It returns at most 40 distinct rows, ordered by short spelling.
            QueryBuilder mCustomerQueryBuilder = MyApplication.getInstance().getDaoSession().getCustomerDao().queryBuilder()
                    .where(CustomerDao.Properties.clienttype.eq(clienttype))
                    .whereOr(CustomerDao.Properties.mobile.like(keyword),
                            CustomerDao.Properties.name.like(keyword),
                            CustomerDao.Properties.shortspell.like(keyword))
                    .orderAsc(CustomerDao.Properties.shortspell).limit(40);
            if (mCustomerQueryBuilder != null) {
                ArrayList<Customer> mlist = (ArrayList<Customer>) mCustomerQueryBuilder.distinct().list();
                sourcecustomer(mlist, keywordcustomer);
            }
        } catch (Exception e) {
            // Any query failure is only logged, and the list keeps what it showed before.
            e.printStackTrace();
        }
    }

    private void sourcecustomer(ArrayList<Customer> mlist, String keywordcustomer) {
        // v_top_shape becomes visible even when the adapter is missing and nothing else changes.
        v_top_shape.setVisibility(View.VISIBLE);
        if (adapterSupplier == null) return;
        // No match: the add form is shown and the name is filled with the raw keyword. The keyword
        // goes into the mobile field only when ToolString accepts it as a mobile number.
        if (mlist.size() == 0) {
            view_supplier.setVisibility(View.VISIBLE);
            met_customer_name.setText(keywordcustomer);
            adapterSupplier.clear();
            adapterSupplier.notifyDataSetChanged();
            if (ToolString.getInstance().isMobileNO(keywordcustomer.trim())) {
                met_customer_mobile.setText(keywordcustomer);
            } else {
                met_customer_mobile.setText("");
            }

        } else {
            view_supplier.setVisibility(View.GONE);
            if (mlist.size() < 6) {
                // 结果较少时追加一项“新增”入口
                Customer mCustomer = new Customer();
                // onClickCustomer checks this flag to open the add screen instead of selecting a
                // customer. With 6 or more hits, no such entry is added.
                mCustomer.setIsnosource(true);
                mlist.add(mCustomer);
            }
            adapterSupplier.updateListView(mlist, keywordcustomer);
        }
    }

    private void adapter() {
        ArrayList<Customer> mList = new ArrayList<>();
        adapterSupplier = new CustomerSelectAdapter(R.layout.item_activtiy_customenewhd, mList, clienttype);
        // Two columns, auto-measured, with nested scrolling turned off. Item clicks go to
        // onClickCustomer with the adapter position.
        GridLayoutManager manager = new GridLayoutManager(activity, 2);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rl_customer.setLayoutManager(manager);
        rl_customer.setHasFixedSize(true);
        rl_customer.setNestedScrollingEnabled(false);
        rl_customer.setAdapter(adapterSupplier);
        adapterSupplier.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onClickCustomer(view, position);
            }
        });
    }

    public void onClickCustomer(View view, int position) {
        // Positions at or beyond the adapter's count are ignored.
        if (adapterSupplier == null || adapterSupplier.getCount() <= position) return;
        Customer mCustomer = adapterSupplier.getT().get(position);
        // The add-new entry fills the form from the keyword and rebuilds customer from it. It then
        // opens CustomerAddActivity under the same permission rule as addSupplierMore.
        if (mCustomer.isIsnosource()) {

            if (ToolString.getInstance().isMobileNO(keywordcustomer.trim())) {
                met_customer_mobile.setText(keywordcustomer);
            } else {
                met_customer_mobile.setText("");
            }

            met_customer_name.setText(keywordcustomer);
            addCustomer();
            if ((permisstionsUtils.getPermissions("customer_edit") && clienttype == 1) || (permisstionsUtils.getPermissions("supply_edit") && clienttype == 2)) {
                CustomerAddActivity.start(CustomerOrderPicFrament.this, customer.getGuid(), clienttype, customer, 100);
            } else {
                ToolDialog.dialogShow(activity, "没有权限");
            }
        } else {
            // A real customer goes straight to the host activity, if it is one of the two known
            // types.
            if (getActivity() instanceof SaleOrderPicActivity)
                ((SaleOrderPicActivity) getActivity()).upCustomer(mCustomer);
            else if (getActivity() instanceof InventOrderPicActivity)
                ((InventOrderPicActivity) getActivity()).upCustomer(mCustomer);
        }
    }

    private void addCustomer() {
        // Builds a new customer from the current form text with rebate 100, balance 0, the stored
        // cguid and this fragment's client type. Each save path and each editor launch calls it
        // first.
        customer = new Customer();
        customer.setRebate(100);
        customer.setBalance(0L);
        customer.setCguid(cguid);
        customer.setGuid("00000000-0000-0000-0000-000000000000");
        customer.setLguid("00000000-0000-0000-0000-000000000000");
        customer.setClienttype(clienttype);
        customer.setName(met_customer_name.getText().toString());
        customer.setMobile(met_customer_mobile.getText().toString());
    }
}
