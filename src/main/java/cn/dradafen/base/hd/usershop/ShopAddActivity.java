/*
 * Shows the screen for creating a new shop or viewing and editing an existing one, and saves it to
 * the server. A null "guid" extra means add mode: doBusiness builds an empty ShopInfo and fills in
 * defaults. Otherwise shopinfo fetches the record and date copies it into the views. Picker
 * screens return through onActivityResult and update shopSave, the Shop object inside shopInfo.
 * save copies the text inputs into that object and ShopSave posts the whole shopInfo. Either
 * request answers code 1011 by logging in again, and callBack retries the request chosen by
 * netType.
 */
package cn.dradafen.base.hd.usershop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.print.ShopRemarkActivity;
import cn.dradafen.base.hd.usershop.adapter.SelectAdapter;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.Shop;
import cn.dradafen.base.modle.ShopInfo;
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
import cn.dradafen.base.utils.ToolSoft;
import cn.dradafen.base.utils.ToolSql;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.base.widget.recycler.RecycleInScrollView;
import cn.dradafen.label.R;

import java.util.ArrayList;

public class ShopAddActivity extends BaseActivity {

    /**
     * Starts this screen for a result with request code 1 from a fragment, passing the shop guid;
     * a null guid opens it in add mode.
     */
    public static void start(Fragment fragment, String guid) {
        Activity activity = fragment.getActivity();
        Intent   intent   = new Intent(activity, ShopAddActivity.class);
        intent.putExtra("guid", guid);
        // The launch is skipped when the app's top activity is already a ShopAddActivity, so a
        // repeated tap does not stack a second copy; the slide animation is applied only when a
        // launch actually happens.
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance()
                .activityTop() instanceof ShopAddActivity)) {
            //如果要跳转的下一个页面就是当前页面，不需要再次启动
            fragment.startActivityForResult(intent, 1);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    /**
     * Same as the fragment overload, but the result comes back to the calling activity.
     */
    public static void start(Activity activity, String guid) {
        Intent intent = new Intent(activity, ShopAddActivity.class);
        intent.putExtra("guid", guid);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance()
                .activityTop() instanceof ShopAddActivity)) {
            //如果要跳转的下一个页面就是当前页面，不需要再次启动
            activity.startActivityForResult(intent, 1);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_shopaddhd;
    }

    private ShopAddActivity activity;
    @BindView(R.id.ll_back)
    ImageView llBack;
    @BindView(R.id.tv_center)
    TextView  tvCenter;
    @BindView(R.id.tv_right_more)
    View      ivMore;
    @BindView(R.id.toolbar)
    Toolbar   toolbar;
    /**
     * Company guid read in initView from storage keyed by the login phone; in add mode it is
     * written into the new shop.
     */
    private String        cguid    = null;
    @BindView(R.id.tv_name)
    TextView    tvName;
    @BindView(R.id.met_shop_name)
    EditText    metShopName;
    @BindView(R.id.met_shop_phone)
    EditText    metShopPhone;
    @BindView(R.id.tv_shop_managename)
    TextView    tv_shop_managename;
    @BindView(R.id.met_shop_linkmanmobile)
    TextView    metShopLinkmanmobile;
    @BindView(R.id.gv_user)
    RecycleInScrollView gv_user;
    @BindView(R.id.fl_user)
    FrameLayout flUser;
    /**
     * Null selects add mode in initView, doBusiness and shopinfo; otherwise it is the guid sent to
     * the shop info request and the balance screen.
     */
    private String    shop     = null;//门店guid
    private ShopInfo  shopInfo;//返回数据

    private SelectAdapter    adapter;
    private ArrayList<String> mlist;
    @BindView(R.id.tv_shop_province)
    TextView               tvShopProvince;
    @BindView(R.id.met_shop_row)
    EditText               metShopRow;
    @BindView(R.id.ll_print)
    RelativeLayout         ll_print;
    @BindView(R.id.ll_all)
    LinearLayout           ll_all;
    @BindView(R.id.tv_print)
    TextView               tvPrint;
    @BindView(R.id.ll_content)
    LinearLayout           llContent;
    @BindView(R.id.scrollView)
    ScrollView             scrollView;
    @BindView(R.id.ll_save)
    TextView               llSave;
    @BindView(R.id.ll_bottom)
    LinearLayout           llBottom;
    @BindView(R.id.ll_root)
    LinearLayout           llRoot;
    /**
     * Permission flags read once in initView. shop_edit gates saving and the title, and shop_print
     * gates the print remark screen; shop_stop is read and cleared but not checked anywhere else
     * here.
     */
    private boolean        shop_print;
    private boolean        shop_stop;
    private boolean        shop_edit;
    /**
     * The Shop being edited. After doBusiness or date it is the same object as shopInfo.getShop(),
     * so picker results written here are also seen by shopInfo when it is saved.
     */
    private Shop           shopSave;

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        WindowUtils.showRight(this);
        activity = this;
        // A missing extra gives null here, which switches the whole screen into add mode.
        shop = getIntent().getStringExtra("guid");
        cguid = ToolFile.getString(phone + "cguid");
        shop_print = permisstionsUtils.getPermissions("shop_print");
        shop_stop = permisstionsUtils.getPermissions("shop_stop");
        shop_edit = permisstionsUtils.getPermissions("shop_edit");
        ArrayList<UsersBean> list = new ArrayList<>();
        adapter = new SelectAdapter(R.layout.item_shopuser_selecthd, list);
        // The user list is shown as a five-column grid inside the scroll view. Nested scrolling is
        // turned off so the outer ScrollView handles all scrolling, and fixed size plus
        // auto-measure let the grid size itself to its items.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 5);
        layoutManager.setAutoMeasureEnabled(true);
        gv_user.setLayoutManager(layoutManager);
        gv_user.setHasFixedSize(true);
        gv_user.setNestedScrollingEnabled(false);
        gv_user.setAdapter(adapter);
        // The title shows the mode: add when there is no guid, edit with shop_edit permission, and
        // view-only without it. ll_all appears only for an existing shop, and ivMore is hidden in
        // every branch.
        if (shop == null) {
            tvCenter.setText("新增门店");
            ll_all.setVisibility(View.GONE);
            ivMore.setVisibility(View.GONE);
        } else {
            tvCenter.setText("编辑门店");
            ll_all.setVisibility(View.VISIBLE);
            if (!shop_edit) {
                tvCenter.setText("查看门店");
                ivMore.setVisibility(View.GONE);
            } else {
                ivMore.setVisibility(View.GONE);
            }
        }
        //滑动隐藏输入状态
        scrollView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 隐藏输入法
                        ToolSoft.getInstance().hideKeyboard(activity);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        ToolSoft.getInstance().hideKeyboard(activity);
                        break;
                    default:
                        break;
                }
                // Returning false leaves the touch unconsumed, so the ScrollView still scrolls
                // while the keyboard is hidden on each down and move event.
                return false;
            }
        });
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void keyboard() {
        super.keyboard();
    }

    @Override
    public void resume() {

    }

    /**
     * Copies a fetched ShopInfo into the views and into shopSave. The manager name is filled only
     * when the shop has a mobile, and tel, address and area are set only when present, so an empty
     * value never overwrites what is already shown.
     */
    private void date(ShopInfo shopInfo) {
        //门店管理员
        ArrayList<UsersBean> user       = shopInfo.getUsers();
        //接收后台给的数据
        adapter.setNewData(user);
        if (shopInfo.getShop().getMobile() != null) {
            metShopLinkmanmobile.setText(shopInfo.getShop().getMobile());
            tv_shop_managename.setText(shopInfo.getShop().getMname());
        }
        // This reads the shopInfo field rather than the parameter; it works because shopinfo
        // stores response.data in the field just before calling here, so both refer to the same
        // object.
        shopSave = this.shopInfo.getShop();
        metShopName.setText(shopInfo.getShop().getName());
        if (shopInfo.getShop().getTel() != null) {
            metShopPhone.setText(shopInfo.getShop().getTel());
        }
        if (shopInfo.getShop().getAddress() != null) {
            metShopRow.setText(shopInfo.getShop().getAddress());
        }
        Shop shop = shopInfo.getShop();
        if (!TextUtils.isEmpty(shop.getAreanamefull())) {
            tvShopProvince.setText(shop.getAreanamefull());
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Emptying the adapter before dropping it releases the user list the grid is still
        // showing.
        if (adapter != null) {
            adapter.setNewData(null);
        }
        cguid = null;
        activity = null;
        shop_print = false;
        shop_stop = false;
        shop_edit = false;
        shopInfo = null;
        shop = null;
        adapter = null;
        shopSave = null;
    }

    @Override
    public void doBusiness() {
        // Add mode has no server record, so an empty ShopInfo is linked to a fresh shopSave,
        // giving save and the pickers objects to work on; edit mode waits for shopinfo to supply
        // them.
        if (shop == null) {
            shopInfo = new ShopInfo();
            shopSave = new Shop();
            ArrayList<UsersBean> list = new ArrayList<>();
            shopInfo.setUsers(list);
            shopInfo.setShop(shopSave);
            shopSave.setCguid(cguid);
            shopSave.setGuid("00000000-0000-0000-0000-000000000000");
            // The current login becomes the default manager: the stored user name and the login
            // phone fill both the views and shopSave.
            String uname = ToolFile.getString(phone + "uname");
            tv_shop_managename.setText(uname);
            metShopLinkmanmobile.setText(phone);
            shopSave.setMobile(phone);
            shopSave.setMname(uname);
        } else {
            shopinfo();
        }
    }


    //  重新登录后要重试的请求
    private int netType = 0;

    /**
     * Runs after a successful re-login to retry the request that hit code 1011. netType 0 retries
     * ShopSave and 4 retries shopinfo, and any other value does nothing. Each request sets netType
     * just before starting the login, so the retry matches the request that failed.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {//0 保存门店，4 获取门店信息
                case 0:
                    ShopSave();
                    break;
                case 4:
                    shopinfo();
                    break;
            }
        }
    };

    /**
     * Loads the shop named by the shop guid; it is only called when that guid is not null.
     */
    private void shopinfo() {
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).shopinfo(shop)
                        .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<GlobalResponse<ShopInfo>>(new SubscriberOnNextListener<GlobalResponse<ShopInfo>>() {
                    @Override
                    public void onNext(GlobalResponse<ShopInfo> response) {
                        // Code 1011 means the session was rejected. The saved login request is
                        // read back from storage as JSON and replayed through ToolLogin, which
                        // calls callBack when it is done.
                        if (response.code == 1011) {
                            netType = 4;
                            String   loginPost_str = ToolFile.getString("loginPost");
                            LoginPost loginPost    = ToolGson.getInstance().jsonToBean(loginPost_str, LoginPost.class);
                            new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                        } else if (response.code == 0) {
                            shopInfo = response.data;
                            date(shopInfo);
                        } else {
                            // Any other non-zero code is shown in a dialog together with the
                            // endpoint path, the server message and the code.
                            String str = api2 + "shop/Shopinfo" + " 返回错误：" + response.message + "(" + response.code + ")";
                            ToolDialog.dialogShow(activity, response.code, response.message, str, 79831);
                        }
                    }
                }, activity, false, api2 + "shop/Shopinfo" + " "));
    }


    @OnClick({R.id.ll_back, R.id.tv_right_more, R.id.tv_shop_managename, R.id.fl_user, R.id.tv_shop_province
            , R.id.tv_print, R.id.ll_save, R.id.ll_savedel, R.id.tv_allcus})
    public void onViewClicked(View view) {
        // Every bound click arrives here and is told apart by view id. The picker actions need
        // shopInfo to exist, so in edit mode they do nothing until the shop info request has
        // returned.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_right_more://更多
                show();
                break;
            case R.id.tv_shop_managename://管理员点击
                // Opens the contact picker with request code 2 and the current manager mobile; the
                // chosen user comes back in onActivityResult case 2.
                if (shopInfo != null) {
                    ShopUserActivity.start(this, 1, "选择联系人", shopInfo.getShop().getMobile(), null, 2);
                }
                break;
            case R.id.fl_user://门店管理员点击
                // Opens the staff picker with request code 1 and the current user list; the edited
                // list comes back in onActivityResult case 1.
                if (shopInfo != null) {
                    ShopUserActivity.start(this, -1, "选择店员", null, shopInfo.getUsers(), 1);
                }
                break;
            case R.id.tv_print:
                // Printing needs the shop_print permission; without it only a dialog is shown.
                if (shop_print) {
                    if (shopInfo != null) {
                        ShopRemarkActivity.start(activity, shopInfo.getShop().getGuid(), shopInfo.getShop().getName());
                    }
                } else {
                    ToolDialog.dialogShow(activity, "没有权限");
                }
                break;
            case R.id.ll_save://保存
                // Saving needs the shop_edit permission; without it the user only gets a dialog.
                if (shop_edit) {
                    save();
                } else {
                    ToolDialog.dialogShow(activity, "没有权限");
                }
                break;
            case R.id.tv_allcus:
                shopbalance();
                break;
        }
    }

    private void shopbalance() {
        // Passes the shop guid as it stands, which is null in add mode.
        ShopBalanceActivity.start(activity, shop);
    }

    private void show() {

    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers return a result code other than RESULT_OK and change nothing
        // here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1://店员点击跳回
                    // Case 1 replaces the user list wholesale, in both the grid and shopInfo.
                    ArrayList<UsersBean> userlist = (ArrayList<UsersBean>) data.getSerializableExtra("users");
                    adapter.setNewData(userlist);
                    shopInfo.setUsers(userlist);
                    break;
                case 2:
                    // Case 2 sets the chosen user as manager and also makes sure they appear in
                    // the user list. An empty list gets a new one-item list. Otherwise the user is
                    // appended only if no entry has the same mobile: with entries for mobiles A
                    // and B, choosing C adds a third entry, while choosing A changes only the
                    // manager fields.
                    UsersBean usersBean = (UsersBean) data.getSerializableExtra("user");
                    tv_shop_managename.setText(usersBean.getName());
                    metShopLinkmanmobile.setText(usersBean.getMobile());
                    shopSave.setMobile(usersBean.getMobile());
                    shopSave.setMname(usersBean.getName());
                    if (adapter.getData().size() == 0) {
                        ArrayList<UsersBean> listsuer                     = new ArrayList<>();
                        UsersBean            usersBean1                   = new UsersBean();
                        usersBean1.setName(usersBean.getName());
                        usersBean1.setMobile(usersBean.getMobile());
                        listsuer.add(usersBean1);
                        adapter.setNewData(listsuer);
                        shopInfo.setUsers(listsuer);
                    } else {
                        // The loop checks every entry and records whether any has a matching
                        // mobile; it does not stop at the first match.
                        boolean iswhile = false;
                        for (UsersBean usersBean2 : adapter.getData()) {
                            if (usersBean.getMobile().equals(usersBean2.getMobile())) {
                                iswhile = true;
                            }
                        }
                        if (!iswhile) {
                            // The adapter's own list is changed in place and then set again, so
                            // the grid and shopInfo share the same list.
                            ArrayList<UsersBean> listsuer   = (ArrayList<UsersBean>) adapter.getData();
                            UsersBean            usersBean1 = new UsersBean();
                            usersBean1.setName(usersBean.getName());
                            usersBean1.setMobile(usersBean.getMobile());
                            listsuer.add(usersBean1);
                            adapter.setNewData(listsuer);
                            shopInfo.setUsers(listsuer);
                        }
                    }

                    break;
                case 3://地址跳回
                    String area     = data.getStringExtra("area");
                    String areacode = data.getStringExtra("areacode");
                    // Case 3 takes the last space-separated word as the short area name and keeps
                    // the full string. For example, "A B C" gives areaname "C" and areanamefull "A
                    // B C". The length check covers an all-space string, which splits into an
                    // empty array.
                    String strings[] = area.split(" ");
                    if (strings != null && strings.length != 0) {
                        shopSave.setAreaname(strings[strings.length - 1]);
                    }
                    shopSave.setAreanamefull(area);
                    shopSave.setAreacode(areacode);
                    tvShopProvince.setText(area);
                    break;
            }
        }
    }

    private void save() {
        // Does nothing until doBusiness or the info request has supplied shopInfo.
        if (shopInfo == null) {
            return;
        }
        shopSave.setName(metShopName.getText().toString());
        // A blank phone or address is stored as an empty string rather than left as its previous
        // value, so clearing a field really clears it on save.
        if (!TextUtils.isEmpty(metShopPhone.getText().toString())){
            shopSave.setTel(metShopPhone.getText().toString());
        }else {
            shopSave.setTel("");
        }

        if (!TextUtils.isEmpty(metShopRow.getText().toString())) {
            shopSave.setAddress(metShopRow.getText().toString());
        } else {
            shopSave.setAddress("");
        }

        // The name has already been copied into shopSave unchanged, but it is only sent when it is
        // non-blank after trimming; "   " shows the empty-name dialog and no request is made.
        shopInfo.setShop(shopSave);
        if (shopInfo != null) {
            if (!TextUtils.isEmpty(metShopName.getText().toString().trim())) {
                ShopSave();
            } else {
                ToolDialog.dialogShow(activity, "你输入门店名称不能为空");
            }
        }

    }

    /**
     * Posts the whole shopInfo, shop plus user list. On code 1011 it logs in again and callBack
     * retries with netType 0.
     */
    private void ShopSave() {
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).ShopSave(shopInfo)
                        .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<GlobalResponse<ShopInfo>>(new SubscriberOnNextListener<GlobalResponse<ShopInfo>>() {
                    @Override
                    public void onNext(GlobalResponse<ShopInfo> response) {
                        if (response.code == 1011) {
                            netType = 0;
                            String   loginPost_str = ToolFile.getString("loginPost");
                            LoginPost loginPost    = ToolGson.getInstance().jsonToBean(loginPost_str, LoginPost.class);
                            new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                        } else if (response.code == 0) {
                            ToolSql instance = ToolSql.getInstance();
                            // On success, if ToolSql reports itself complete, sql(1, null) is run
                            // before leaving the screen.
                            if (instance.isComplete()) {
                                instance.sql(1, null);
                            }
                            Intent intent = new Intent();
                            // RESULT_OK lets the screen that started this one know the shop was
                            // saved. The screen then closes with the backward slide animation.
                            activity.setResult(RESULT_OK, intent);
                            activity.finish();
                            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                        } else {
                            String str = api2 + "shop/ShopSave" + " 返回错误：" + response.message + "(" + response.code + ")";
                            ToolDialog.dialogShow(activity, response.code, response.message, str, 79831);
                        }
                    }
                }, activity, true, api2 + "shop/ShopSave" + " "));
    }

}
