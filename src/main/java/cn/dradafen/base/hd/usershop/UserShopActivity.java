/*
 * Shows a selectable list of UsersBean rows in a RecyclerView and returns the choice to the caller
 * through setResult. start packs the mode ("id"), current value ("id2"), a guid, a client type and
 * any preselected rows into the Intent. initView reads them, with getId choosing between
 * multi-select modes (-1, 20, 5, 40, 41) that show a bottom bar, and single-pick modes. doBusiness
 * fills the adapter per getId from fixed option lists, a JSON list cached in ToolFile, a network
 * call, or the local Shop table. A row's flag "1" marks it selected and null marks it unselected.
 * onItemClick toggles that flag or returns the picked row, and back returns every flagged row.
 */
package cn.dradafen.base.hd.usershop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.usershop.adapter.ShopUserAdapter;
import cn.dradafen.base.modle.AccountList;
import cn.dradafen.base.modle.FeeDictList;
import cn.dradafen.base.modle.LBCateList;
import cn.dradafen.base.modle.Level;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.Shop;
import cn.dradafen.base.modle.ShopDao;
import cn.dradafen.base.modle.UsersBean;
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
import cn.dradafen.base.utils.ToolSql;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the adapter's item-click listener; the adapter receives this instance in initView.
 */
public class UserShopActivity extends BaseActivity implements ShopUserAdapter.IOnItemClickListener {

    /**
     * View fields are assigned by the generated ViewBinder and nulled again by its unbinder.
     */
    RecyclerView rl_list;
    Toolbar toolbar;

    TextView tvCenter;
    LinearLayout ll_bottom;
    LinearLayout ll_showcheck;
    ImageView iv_all;
    LinearLayout ll_all;
    private ShopUserAdapter adapter;
    /**
     * Rows preselected by the caller, read from the "shops" extra only in multi-select modes; a
     * loaded row is flagged when its id matches an sguid in this list. null in the other modes.
     */
    private ArrayList<UsersBean> shop;
    /**
     * Fetched from the application's DaoSession on first use in the fallback branch of doBusiness,
     * then reused.
     */
    private ShopDao shopDao;
    /**
     * Mode selector taken from the "id" extra; every branch in doBusiness and onItemClick is
     * chosen by it. -1 means the extra was absent.
     */
    private int getId = -1;
    /**
     * Current value in single-pick modes; the built row whose code equals it starts flagged.
     */
    private int getid2;
    /**
     * Passed to the client fee and level requests as text, and to the fee dictionary request as
     * the boolean clienttype == 0.
     */
    private int clienttype;
    /**
     * Only read from the Intent in single-pick modes; the fallback branch flags the local shop
     * whose guid equals it.
     */
    private String guid;
    /**
     * Set to 0 before each re-login; callBack reruns doBusiness only while it is 0.
     */
    private int netType = 0;
    /**
     * Handed to ToolLogin after a response with code 1011, so the same load is repeated once
     * ToolLogin calls back.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            if (netType == 0) {
                doBusiness();
            }
        }
    };

    /**
     * Nothing is started when MyApplication.activityTop() is already a UserShopActivity, so a
     * repeated call while this screen is on top has no effect. "id2" carries type and "guid"
     * carries typeid.
     */
    public static void start(Activity context, int keyId, String title, ArrayList<UsersBean> users, int type, String typeid, int clienttype, int requestcode) {
        Intent intent = new Intent();
        intent.setClass(context, UserShopActivity.class);
        intent.putExtra("id", keyId);
        intent.putExtra("title", title);
        intent.putExtra("id2", type);
        intent.putExtra("guid", typeid);
        intent.putExtra("clienttype", clienttype);
        intent.putExtra("shops", users);
        // The null check comes first so the instanceof test is only reached when a top activity
        // exists.
        if (MyApplication.getInstance().activityTop() == null) {
            context.startActivityForResult(intent, requestcode);
            context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        } else if (!(MyApplication.getInstance().activityTop() instanceof UserShopActivity)) {
            context.startActivityForResult(intent, requestcode);
            context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    /**
     * Same extras and launch rule as the Activity overload, but the result is requested through
     * the Fragment, so it is delivered to that Fragment; the transition is still set on the host
     * activity.
     */
    public static void start(Fragment context, int keyId, String title, ArrayList<UsersBean> users, int type, String typeid, int clienttype, int requestcode) {
        Activity activity = context.getActivity();
        Intent intent = new Intent();
        intent.setClass(activity, UserShopActivity.class);
        intent.putExtra("id", keyId);
        intent.putExtra("title", title);
        intent.putExtra("id2", type);
        intent.putExtra("guid", typeid);
        intent.putExtra("clienttype", clienttype);
        intent.putExtra("shops", users);
        if (MyApplication.getInstance().activityTop() == null) {
            context.startActivityForResult(intent, requestcode);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        } else if (!(MyApplication.getInstance().activityTop() instanceof UserShopActivity)) {
            context.startActivityForResult(intent, requestcode);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_usershophd;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    /**
     * Empties the adapter and resets the stored state; getId goes back to 0 rather than -1.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (adapter != null) {
            adapter.setNewData(null);
        }
        shop = null;
        adapter = null;
        getId = 0;
        getid2 = 0;
        clienttype = 0;
        guid = null;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    /**
     * Only reads the extras and attaches an empty adapter; the rows are supplied later by
     * doBusiness.
     */
    @Override
    public void initView(View savedInstanceState, Bundle bundle) {
        WindowUtils.showRight300(this);

        // The ll_showcheck row is hidden in every mode.
        ll_showcheck.setVisibility(View.GONE);
        Intent intent = getIntent();
        getId = intent.getIntExtra("id", -1);
        String title = intent.getStringExtra("title");
        tvCenter.setText(title);
        clienttype = intent.getIntExtra("clienttype", -1);
        getid2 = intent.getIntExtra("id2", -1);

        // These five ids are the multi-select modes, and the same set is tested again in
        // onItemClick, so both lists must change together.
        if (getId == -1 || getId == 20 || getId == 5 || getId == 40 || getId == 41) {
            shop = (ArrayList<UsersBean>) intent.getSerializableExtra("shops");
            ll_bottom.setVisibility(View.VISIBLE);
        } else {
            // Re-reads id2 with default 0, so with no extra a single-pick mode starts with getid2
            // 0, while multi-select modes keep the -1 from the read above. Example: getId 47
            // without id2 flags the first row, whose code is "0".
            getid2 = intent.getIntExtra("id2", 0);
            guid = intent.getStringExtra("guid");
            ll_bottom.setVisibility(View.GONE);
        }

        // The adapter receives getId together with this activity as its click listener.
        ArrayList<UsersBean> data = new ArrayList<>();
        adapter = new ShopUserAdapter(R.layout.item_shopuserhd, data, UserShopActivity.this, getId);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(manager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        // The adapter is attached here while still empty; doBusiness later replaces its data with
        // setNewData.
        rl_list.setAdapter(adapter);
    }

    @Override
    public void resume() {

    }

    /**
     * Each branch builds rows with sguid as the option code, name as the label, pos as the row
     * index that onItemClick uses to find the row again, and flag "1" on the current or
     * preselected choice. The network branches fill the adapter asynchronously in onNext. Any
     * getId not listed falls through to the local Shop table.
     */
    @Override
    public void doBusiness() {

        // Five fixed options with codes "0" to "4"; for example getid2 2 flags only the third row.
        if (getId == 47) {
            ArrayList<UsersBean> data = new ArrayList<>();
            UsersBean usersBean5 = new UsersBean();
            usersBean5.setSguid("0");
            usersBean5.setName("全部");
            // Only the row whose code equals getid2 gets flag "1"; all others are explicitly set
            // to null.
            if (getid2 == 0) {
                usersBean5.setFlag("1");
            } else {
                usersBean5.setFlag(null);
            }

            usersBean5.setPos(0);
            data.add(usersBean5);

            UsersBean usersBean6 = new UsersBean();
            usersBean6.setSguid("1");
            usersBean6.setName("赠送");
            if (getid2 == 1) {
                usersBean6.setFlag("1");
            } else {
                usersBean6.setFlag(null);
            }
            usersBean6.setPos(1);
            data.add(usersBean6);

            UsersBean usersBean1 = new UsersBean();
            usersBean1.setSguid("2");
            usersBean1.setName("充值");
            if (getid2 == 2) {
                usersBean1.setFlag("1");
            } else {
                usersBean1.setFlag(null);
            }
            usersBean1.setPos(2);
            data.add(usersBean1);

            UsersBean usersBean2 = new UsersBean();
            usersBean2.setSguid("3");
            usersBean2.setName("短信");
            if (getid2 == 3) {
                usersBean2.setFlag("1");
            } else {
                usersBean2.setFlag(null);
            }
            usersBean2.setPos(3);
            data.add(usersBean2);

            UsersBean usersBean3 = new UsersBean();
            usersBean3.setSguid("4");
            usersBean3.setName("单据导入");
            if (getid2 == 4) {
                usersBean3.setFlag("1");
            } else {
                usersBean3.setFlag(null);
            }
            usersBean3.setPos(3);
            data.add(usersBean3);
            adapter.setNewData(data);
        } else if (getId == 46) {
            ArrayList<UsersBean> data = new ArrayList<>();
            // Categories come from JSON stored under the key phone + "lbCateListArrayList"; each
            // row's code is the category id as text, and its position is its index in that list.
            String LBCatestring = ToolFile.getString(phone + "lbCateListArrayList");
            ArrayList<LBCateList> lbCateLists = ToolGson.getInstance().jsonToList(LBCatestring, LBCateList.class);

            for (int i = 0, j = lbCateLists.size(); i < j; i++) {
                LBCateList lbCateList = lbCateLists.get(i);
                UsersBean usersBean5 = new UsersBean();
                usersBean5.setSguid(lbCateList.getId() + "");
                usersBean5.setName(lbCateList.getName());
                // Compared as ints here, because getid2 is an int and the category id is used
                // directly.
                if (getid2 == lbCateList.getId()) {
                    usersBean5.setFlag("1");
                } else {
                    usersBean5.setFlag(null);
                }
                usersBean5.setPos(i);
                data.add(usersBean5);
            }
            adapter.setNewData(data);
        } else if (getId == 45) {
            // Four fixed options with codes "0" to "3", flagged by getid2 like the other fixed
            // lists.
            ArrayList<UsersBean> data = new ArrayList<>();
            UsersBean usersBean5 = new UsersBean();
            usersBean5.setSguid("0");
            usersBean5.setName("开单顺序 ");
            if (getid2 == 0) {
                usersBean5.setFlag("1");
            } else {
                usersBean5.setFlag(null);
            }

            usersBean5.setPos(0);
            data.add(usersBean5);

            UsersBean usersBean6 = new UsersBean();
            usersBean6.setSguid("1");
            usersBean6.setName("开单倒序");
            if (getid2 == 1) {
                usersBean6.setFlag("1");
            } else {
                usersBean6.setFlag(null);
            }
            usersBean6.setPos(1);
            data.add(usersBean6);

            UsersBean usersBean1 = new UsersBean();
            usersBean1.setSguid("2");
            usersBean1.setName("品名顺序");
            if (getid2 == 2) {
                usersBean1.setFlag("1");
            } else {
                usersBean1.setFlag(null);
            }
            usersBean1.setPos(2);
            data.add(usersBean1);

            UsersBean usersBean2 = new UsersBean();
            usersBean2.setSguid("3");
            usersBean2.setName("货号顺序");
            if (getid2 == 3) {
                usersBean2.setFlag("1");
            } else {
                usersBean2.setFlag(null);
            }
            usersBean2.setPos(3);
            data.add(usersBean2);

            adapter.setNewData(data);
        } else if (getId == 34) {
            // Three fixed options with codes "0" to "2".
            ArrayList<UsersBean> data = new ArrayList<>();

            UsersBean usersBean5 = new UsersBean();
            usersBean5.setSguid("0");
            usersBean5.setName("不打印 ");
            if (getid2 == 0) {
                usersBean5.setFlag("1");
            } else {
                usersBean5.setFlag(null);
            }

            usersBean5.setPos(0);
            data.add(usersBean5);

            UsersBean usersBean6 = new UsersBean();
            usersBean6.setSguid("1");
            usersBean6.setName("立即打印");
            if (getid2 == 1) {
                usersBean6.setFlag("1");
            } else {
                usersBean6.setFlag(null);
            }
            usersBean6.setPos(1);
            data.add(usersBean6);

            UsersBean usersBean1 = new UsersBean();
            usersBean1.setSguid("2");
            usersBean1.setName("询问打印");
            if (getid2 == 2) {
                usersBean1.setFlag("1");
            } else {
                usersBean1.setFlag(null);
            }
            usersBean1.setPos(2);
            data.add(usersBean1);

            adapter.setNewData(data);
        } else if (getId == 32) {
            // Three fixed options; here the code "2" is the last row, not the first.
            ArrayList<UsersBean> data = new ArrayList<>();

            UsersBean usersBean5 = new UsersBean();
            usersBean5.setSguid("0");
            usersBean5.setName("未审核 ");
            if (getid2 == 0) {
                usersBean5.setFlag("1");
            } else {
                usersBean5.setFlag(null);
            }

            usersBean5.setPos(0);
            data.add(usersBean5);

            UsersBean usersBean6 = new UsersBean();
            usersBean6.setSguid("1");
            usersBean6.setName("审核");
            if (getid2 == 1) {
                usersBean6.setFlag("1");
            } else {
                usersBean6.setFlag(null);
            }
            usersBean6.setPos(1);
            data.add(usersBean6);

            UsersBean usersBean1 = new UsersBean();
            usersBean1.setSguid("2");
            usersBean1.setName("全部");
            if (getid2 == 2) {
                usersBean1.setFlag("1");
            } else {
                usersBean1.setFlag(null);
            }
            data.add(usersBean1);
            usersBean1.setPos(2);

            adapter.setNewData(data);
        } else if (getId == 28) {
            //28  调拨单调出 4  调拨单调出(撤销)(14) 调拨单调入 5   调拨单调入(撤销)(152)
            ArrayList<UsersBean> data = new ArrayList<>();

            // Codes 4, 14, 5 and 152 are not row indexes; onItemClick returns
            // Integer.parseInt(sguid), so the caller receives these codes while pos keeps the rows
            // at 0 to 3.
            UsersBean usersBean5 = new UsersBean();
            usersBean5.setSguid("4");
            usersBean5.setName("调拨单调出");
            if (getid2 == 4) {
                usersBean5.setFlag("1");
            } else {
                usersBean5.setFlag(null);
            }

            usersBean5.setPos(0);
            data.add(usersBean5);

            UsersBean usersBean6 = new UsersBean();
            usersBean6.setSguid("14");
            usersBean6.setName("调拨单调出(撤销)");
            if (getid2 == 14) {
                usersBean6.setFlag("1");
            } else {
                usersBean6.setFlag(null);
            }
            usersBean6.setPos(1);
            data.add(usersBean6);

            UsersBean usersBean1 = new UsersBean();
            usersBean1.setSguid("5");
            usersBean1.setName("调拨单调入");
            if (getid2 == 5) {
                usersBean1.setFlag("1");
            } else {
                usersBean1.setFlag(null);
            }
            data.add(usersBean1);
            usersBean1.setPos(2);

            UsersBean usersBean2 = new UsersBean();
            usersBean2.setSguid("152");
            usersBean2.setName("调拨单调入(撤销)");
            if (getid2 == 152) {
                usersBean2.setFlag("1");
            } else {
                usersBean2.setFlag(null);
            }
            data.add(usersBean2);
            usersBean2.setPos(3);

            adapter.setNewData(data);
        } else if (getId == 25) {
            ArrayList<UsersBean> data = new ArrayList<>();

            // Three fixed options with codes "0" to "2".
            UsersBean usersBean5 = new UsersBean();
            usersBean5.setSguid("0");
            usersBean5.setName("未核");
            if (getid2 == 0) {
                usersBean5.setFlag("1");
            } else {
                usersBean5.setFlag(null);
            }

            usersBean5.setPos(0);
            data.add(usersBean5);

            UsersBean usersBean6 = new UsersBean();
            usersBean6.setSguid("1");
            usersBean6.setName("已核");
            if (getid2 == 1) {
                usersBean6.setFlag("1");
            } else {
                usersBean6.setFlag(null);
            }
            usersBean6.setPos(1);
            data.add(usersBean6);

            UsersBean usersBean1 = new UsersBean();
            usersBean1.setSguid("2");
            usersBean1.setName("全部");
            if (getid2 == 2) {
                usersBean1.setFlag("1");
            } else {
                usersBean1.setFlag(null);
            }
            usersBean1.setPos(2);
            data.add(usersBean1);

            adapter.setNewData(data);
        } else if (getId == 11) {
            ArrayList<UsersBean> data = new ArrayList<>();

            UsersBean usersBean5 = new UsersBean();
            // Codes here start at "1", so getid2 0 flags none of the three rows.
            usersBean5.setSguid("1");
            usersBean5.setName("货号");
            usersBean5.setPos(0);
            if (getid2 == 1) {
                usersBean5.setFlag("1");
            } else {
                usersBean5.setFlag(null);
            }
            data.add(usersBean5);

            UsersBean usersBean6 = new UsersBean();
            usersBean6.setSguid("2");
            usersBean6.setName("货号+颜色");
            usersBean6.setPos(1);
            if (getid2 == 2) {
                usersBean6.setFlag("1");
            } else {
                usersBean6.setFlag(null);
            }
            data.add(usersBean6);

            UsersBean usersBean1 = new UsersBean();
            usersBean1.setSguid("3");
            usersBean1.setName("货号+颜色+尺码");
            usersBean1.setPos(2);
            if (getid2 == 3) {
                usersBean1.setFlag("1");
            } else {
                usersBean1.setFlag(null);
            }
            data.add(usersBean1);

            adapter.setNewData(data);
        } else if (getId == 5) {
            // Loads client fee entries for clienttype; the response goes through HttpResultFuncAll
            // and then to the ProgressSubscriber, whose last argument is the request path text.
            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ClientFeeDictSelect(clienttype + "").map(new HttpResultFuncAll<>()), new ProgressSubscriber<GlobalResponse<ArrayList<UsersBean>>>(new SubscriberOnNextListener<GlobalResponse<ArrayList<UsersBean>>>() {

                @Override
                public void onNext(GlobalResponse<ArrayList<UsersBean>> all) {
                    // Code 1011 starts a re-login with the saved "loginPost" JSON, and callBack
                    // repeats this load afterwards; code 0 fills the list, and any other code
                    // opens an error dialog built from the message and code.
                    if (all.code == 1011) {
                        netType = 0;
                        LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                        new ToolLogin(null, 2, callBack).jump(loginPost, 0);

                    } else if (all.code == 0) {
                        // The server's beans are shown as they are, each with pos set to its
                        // index; a bean is flagged when any preselected row's sguid equals its
                        // guid. If data is null, setNewData receives null.
                        ArrayList<UsersBean> usersBeans = all.data;
                        if (usersBeans != null) {
                            int size = usersBeans.size();
                            for (int i = 0; i < size; i++) {
                                UsersBean bean = usersBeans.get(i);
                                bean.setPos(i);
                                if (shop != null) {
                                    for (UsersBean shopbean : shop) {
                                        if (shopbean.getSguid().equals(bean.getGuid())) {
                                            bean.setFlag("1");
                                        }
                                    }
                                }
                            }
                        }
                        // Runs even when usersBeans is null, so the adapter always ends up with
                        // this response's result.
                        adapter.setNewData(usersBeans);
                    } else {
                        // The log text joins the request path, the server message and the code in
                        // parentheses.
                        String logmsg = api2 + "client/ClientFeeDictSelect 返回错误：" + all.message + "(" + all.code + ")";
                        ToolDialog.dialogShow(UserShopActivity.this, all.code, all.message, logmsg, 79831);
                    }
                }
            }, UserShopActivity.this, true, api2 + "client/ClientFeeDictSelect"));
        } else if (getId == 3) {
            ArrayList<UsersBean> data = new ArrayList<>();
            UsersBean usersBean5 = new UsersBean();
            usersBean5.setSguid("1");
            usersBean5.setName("现金");
            usersBean5.setPos(0);
            usersBean5.setFlag(null);
            data.add(usersBean5);

            UsersBean usersBean1 = new UsersBean();
            usersBean1.setSguid("2");
            usersBean1.setName("银行卡");
            usersBean1.setPos(1);
            usersBean1.setFlag(null);
            data.add(usersBean1);

            UsersBean usersBean2 = new UsersBean();
            usersBean2.setSguid("3");
            usersBean2.setName("支付宝");
            usersBean2.setPos(2);
            usersBean2.setFlag(null);
            data.add(usersBean2);

            UsersBean usersBean3 = new UsersBean();
            usersBean3.setSguid("4");
            usersBean3.setName("微信");
            usersBean3.setPos(3);
            usersBean3.setFlag(null);
            data.add(usersBean3);

            UsersBean usersBean4 = new UsersBean();
            usersBean4.setSguid("5");
            usersBean4.setName("其他");
            usersBean4.setPos(4);
            usersBean4.setFlag(null);
            data.add(usersBean4);
            // Only this mode calls setFlag(1) on the adapter, and none of its five rows start
            // flagged.
            adapter.setFlag(1);
            adapter.setNewData(data);

        } else if (getId == 21) {
            // Two fixed options with codes "1" and "2".
            ArrayList<UsersBean> data = new ArrayList<>();
            UsersBean usersBean5 = new UsersBean();
            usersBean5.setSguid("1");
            usersBean5.setName("业务日期");
            usersBean5.setPos(0);
            if (getid2 == 1) {
                usersBean5.setFlag("1");
            } else {
                usersBean5.setFlag(null);
            }

            data.add(usersBean5);

            UsersBean usersBean1 = new UsersBean();
            usersBean1.setSguid("2");
            usersBean1.setName("操作日期");
            usersBean1.setPos(1);
            usersBean1.setFlag(null);
            if (getid2 == 2) {
                usersBean1.setFlag("1");
            } else {
                usersBean1.setFlag(null);
            }
            data.add(usersBean1);
            adapter.setNewData(data);
        } else if (getId == 22) {
            // Codes "0", "1", "3", "4"; there is no "2", so getid2 2 leaves every row unflagged.
            ArrayList<UsersBean> data = new ArrayList<>();
            UsersBean usersBean5 = new UsersBean();
            usersBean5.setSguid("0");
            usersBean5.setName("全部");
            usersBean5.setFlag(null);
            if (getid2 == 0) {
                usersBean5.setFlag("1");
            } else {
                usersBean5.setFlag(null);
            }

            data.add(usersBean5);

            UsersBean usersBean1 = new UsersBean();
            usersBean1.setSguid("1");
            usersBean1.setName("已完成");
            usersBean1.setFlag(null);
            if (getid2 == 1) {
                usersBean1.setFlag("1");
            } else {
                usersBean1.setFlag(null);
            }
            data.add(usersBean1);

            UsersBean usersBean2 = new UsersBean();
            usersBean2.setSguid("3");
            usersBean2.setName("未完成");
            usersBean2.setFlag(null);
            if (getid2 == 3) {
                usersBean2.setFlag("1");
            } else {
                usersBean2.setFlag(null);
            }
            data.add(usersBean2);

            UsersBean usersBean3 = new UsersBean();
            usersBean3.setSguid("4");
            usersBean3.setName("中止");
            usersBean3.setFlag(null);
            if (getid2 == 4) {
                usersBean3.setFlag("1");
            } else {
                usersBean3.setFlag(null);
            }
            data.add(usersBean3);

            adapter.setNewData(data);
        } else if (getId == 20) {
            // Loads levels for clienttype and turns each one into a row: code from the level guid,
            // label from its name, pos from its index.
            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).LevelList(clienttype + "").map(new HttpResultFuncAll<>()), new ProgressSubscriber<GlobalResponse<ArrayList<Level>>>(new SubscriberOnNextListener<GlobalResponse<ArrayList<Level>>>() {

                @Override
                public void onNext(GlobalResponse<ArrayList<Level>> all) {
                    if (all.code == 1011) {
                        netType = 0;
                        LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                        new ToolLogin(null, 2, callBack).jump(loginPost, 0);

                    } else if (all.code == 0) {
                        // A null data list gives an empty adapter rather than null, unlike the
                        // client fee branch.
                        ArrayList<Level> level = all.data;
                        ArrayList<UsersBean> data = new ArrayList<>();
                        if (level != null) {
                            int size = level.size();
                            for (int i = 0; i < size; i++) {
                                UsersBean bean = new UsersBean();
                                bean.setPos(i);
                                bean.setSguid(level.get(i).getGuid());
                                bean.setName(level.get(i).getName());
                                bean.setFlag(null);
                                if (shop != null) {
                                    for (UsersBean shopbean : shop) {
                                        if (shopbean.getSguid().equals(level.get(i).getGuid())) {
                                            bean.setFlag("1");
                                        }
                                    }
                                }
                                data.add(bean);
                            }
                        }

                        adapter.setNewData(data);
                    } else {
                        String logmsg = api2 + "Client/LevelList 返回错误：" + all.message + "(" + all.code + ")";
                        ToolDialog.dialogShow(UserShopActivity.this, all.code, all.message, logmsg, 79831);
                    }
                }
            }, UserShopActivity.this, true, api2 + api2 + "Client/LevelList "));
        } else if (getId == 40) {
            // Loads account groups, each holding accounts, and flattens them into rows labelled
            // "group/account".
            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).AccountList(false).map(new HttpResultFuncAll<>()), new ProgressSubscriber<GlobalResponse<ArrayList<AccountList>>>(new SubscriberOnNextListener<GlobalResponse<ArrayList<AccountList>>>() {

                @Override
                public void onNext(GlobalResponse<ArrayList<AccountList>> all) {
                    if (all.code == 1011) {
                        netType = 0;
                        LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                        new ToolLogin(null, 2, callBack).jump(loginPost, 0);

                    } else if (all.code == 0) {
                        ArrayList<AccountList> accountList = all.data;
                        ArrayList<UsersBean> data = new ArrayList<>();
                        // Counts only the rows actually added, so pos stays a contiguous index
                        // into the adapter data even though accounts are skipped.
                        int accountid = 0;
                        // Only accounts whose guid equals the value stored under phone + "sguid"
                        // become rows. Example: groups A{a1, a2} and B{b1} with a2 stored give a
                        // single row "A/a2" at pos 0.
                        String accout = ToolFile.getString(phone + "sguid");
                        if (accountList != null) {
                            int groupsize = accountList.size();
                            for (int j = 0; j < groupsize; j++) {
                                ArrayList<AccountList.AccountsBean> accountsBeans = accountList.get(j).getAccounts();
                                int childsize = accountsBeans.size();
                                for (int k = 0; k < childsize; k++) {
                                    UsersBean bean = new UsersBean();
                                    bean.setPos(accountid);
                                    String sguid = accountsBeans.get(k).getGuid();
                                    if (sguid.equals(accout)) {
                                        bean.setSguid(sguid);
                                        bean.setName(accountList.get(j).getName() + "/" + accountsBeans.get(k).getName());
                                        bean.setFlag(null);
                                        if (shop != null) {
                                            for (UsersBean shopbean : shop) {
                                                if (shopbean.getSguid().equals(sguid)) {
                                                    bean.setFlag("1");
                                                }
                                            }
                                        }
                                        data.add(bean);
                                        accountid++;
                                    }
                                }
                            }
                        }
                        adapter.setNewData(data);
                    } else {
                        String logmsg = api2 + "Finance/AccountList 返回错误：" + all.message + "(" + all.code + ")";
                        ToolDialog.dialogShow(UserShopActivity.this, all.code, all.message, logmsg, 79831);
                    }
                }
            }, UserShopActivity.this, true, api2 + api2 + "Finance/AccountList "));

        } else if (getId == 41) {
            // Requests the fee dictionary with "1" and a flag that is true only when clienttype is
            // 0; rows are built like the level branch.
            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).FeeDictList("1", clienttype == 0 ? true : false).map(new HttpResultFuncAll<>()), new ProgressSubscriber<GlobalResponse<ArrayList<FeeDictList>>>(new SubscriberOnNextListener<GlobalResponse<ArrayList<FeeDictList>>>() {

                @Override
                public void onNext(GlobalResponse<ArrayList<FeeDictList>> all) {
                    if (all.code == 1011) {
                        netType = 0;
                        LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                        new ToolLogin(null, 2, callBack).jump(loginPost, 0);

                    } else if (all.code == 0) {
                        ArrayList<FeeDictList> level = all.data;
                        ArrayList<UsersBean> data = new ArrayList<>();
                        if (level != null) {
                            int size = level.size();
                            for (int i = 0; i < size; i++) {
                                UsersBean bean = new UsersBean();
                                bean.setPos(i);
                                String guid = level.get(i).getGuid();
                                bean.setSguid(guid);
                                bean.setName(level.get(i).getName());
                                bean.setFlag(null);
                                if (shop != null) {
                                    for (UsersBean shopbean : shop) {
                                        if (shopbean.getSguid().equals(guid)) {
                                            bean.setFlag("1");
                                        }
                                    }
                                }
                                data.add(bean);
                            }
                        }

                        adapter.setNewData(data);
                    } else {
                        String logmsg = api2 + "Finance/FeeDictList 返回错误：" + all.message + "(" + all.code + ")";
                        ToolDialog.dialogShow(UserShopActivity.this, all.code, all.message, logmsg, 79831);
                    }
                }
            }, UserShopActivity.this, true, api2 + api2 + "Finance/FeeDictList"));

        } else {
            // Reads every row of the local Shop table. Any exception is passed to ToolSql.down
            // instead of being thrown.
            try {
                if (shopDao == null) {
                    shopDao = MyApplication.getInstance().getDaoSession().getShopDao();
                }
                // queryBuilder().list() with no conditions returns the whole table, in the order
                // the query returns it.
                ArrayList<Shop> all = (ArrayList<Shop>) shopDao.queryBuilder().list();
                ArrayList<UsersBean> data = new ArrayList<>();
                if (all != null) {
                    int size = all.size();
                    for (int i = 0; i < size; i++) {
                        UsersBean bean = new UsersBean();
                        bean.setPos(i);
                        bean.setSguid(all.get(i).getGuid());
                        bean.setName(all.get(i).getName());
                        bean.setFlag(null);
                        // Mode -1 is multi-select and flags every shop in the preselected list;
                        // the other single-pick ids flag only the shop whose guid equals the guid
                        // extra.
                        if (getId == -1) {
                            if (shop != null) {
                                for (UsersBean shopbean : shop) {
                                    if (shopbean.getSguid().equals(all.get(i).getGuid())) {
                                        bean.setFlag("1");
                                    }
                                }
                            }
                        } else {
                            // The null check is needed because guid is only read from the Intent
                            // in single-pick modes.
                            if (guid != null && guid.equals(all.get(i).getGuid())) {
                                bean.setFlag("1");
                            }
                        }
                        data.add(bean);
                    }
                }
                adapter.setNewData(data);

            } catch (Exception e) {
                ToolSql.getInstance().down(0, UserShopActivity.this, e);
            }
        }
    }

    /**
     * Called through the ViewBinder's listeners for ll_back, ll_all and tv_save_end2.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        // Back closes the screen without setting a result.
        if (id == R.id.ll_back) {
            finish();
            overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
        } else if (id == R.id.ll_all) {
            // Toggles every row at once, so the first tap selects all rows and the next one clears
            // all of them; the icon follows checkall.
            checkall = !checkall;
            List<UsersBean> data = adapter.getData();
            for (UsersBean bean : data) {
                bean.setFlag(checkall ? "1" : null);
            }
            adapter.setNewData(data);
            iv_all.setImageResource(checkall ? R.drawable.icon_checked : R.drawable.iconyuanweixuanzhong);
        } else if (id == R.id.tv_save_end2) {
            back();
        }
    }

    /**
     * Returns the flagged rows under "shops" with RESULT_OK and closes the screen. Each returned
     * bean has its flag cleared first, and this changes the same objects held in the adapter data.
     */
    void back() {
        ArrayList<UsersBean> data = (ArrayList<UsersBean>) adapter.getData();
        ArrayList<UsersBean> newshop = new ArrayList<>();
        // Rows are kept in adapter order, so the result list follows the displayed order.
        for (UsersBean newbean : data) {
            if (newbean.isFlag() != null) {
                newbean.setFlag(null);
                newshop.add(newbean);
            }
        }
        Intent intent = new Intent();
        intent.putExtra("shops", newshop);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
    }

    /**
     * Starts false, so the first tap on ll_all selects every row.
     */
    boolean checkall = false;

    /**
     * Multi-select modes toggle the tapped row. Mode 1 returns the whole bean under "user". Other
     * modes return the option code under "id" and the label under "name", then close.
     */
    @Override
    public void onItemClick(View view, UsersBean bean) {
        // The row is looked up by its pos, which is only correct while pos equals its index in the
        // adapter data, as every branch of doBusiness assigns it.
        if (getId == -1 || getId == 20 || getId == 5 || getId == 40 || getId == 41) {
            String flag = bean.isFlag();
            int pos = bean.getPos();
            List<UsersBean> adapterData = adapter.getData();
            // Flips between "1" and null; setNewData then refreshes the list with the same data.
            adapterData.get(pos).setFlag(flag == null ? "1" : null);
            adapter.setNewData(adapterData);
        } else if (getId == 1) {
            Intent intent = new Intent();
            intent.putExtra("user", bean);
            setResult(RESULT_OK, intent);
            finish();
            overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
        } else if (getId == 5) {
            Intent intent = new Intent();
            intent.putExtra("guid", bean.getGuid());
            intent.putExtra("name", bean.getName());
            setResult(RESULT_OK, intent);
            finish();
            overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
        } else {
            // Used by the fixed option lists, the category list and the single-pick Shop modes.
            Intent intent = new Intent();
            // sguid must be decimal text here; Integer.parseInt throws NumberFormatException on
            // anything else.
            intent.putExtra("id", Integer.parseInt(bean.getSguid()));
            intent.putExtra("name", bean.getName());
            setResult(RESULT_OK, intent);
            finish();
            overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
        }
    }
}
