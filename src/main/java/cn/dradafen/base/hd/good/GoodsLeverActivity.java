/*
 * Shows a goods item's price for each level and lets the user adjust and save them, for customers
 * when the id extra is 1 and for suppliers otherwise. doBusiness loads the item's stored prices
 * into clevel, or starts it empty for a new item. LevelList then fetches the level list and merges
 * the two into adapter rows. Each row's tprice is an offset from the base price in thousandths,
 * which the plus, minus, offset and final-price handlers change by handing the adapter a new list.
 * backnext posts the rows and returns them to the caller, and on response code 1011 callBack
 * reruns the request named by netType.
 */
package cn.dradafen.base.hd.good;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.customer.CustomerCategoryEditorActivity;
import cn.dradafen.base.hd.good.adapter.GoodsLevelAdapter;
import cn.dradafen.base.widget.dialog.KeyboardViewDialog;
import cn.dradafen.base.modle.CustomerPrice;
import cn.dradafen.base.modle.Level;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.SupplierPriceSave;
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
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.base.widget.recycler.RecycleInScrollView;
import cn.dradafen.label.R;

import java.util.ArrayList;

/**
 * Describe:商品等级单价
 */
public class GoodsLeverActivity extends BaseActivity implements GoodsLevelAdapter.IOnItemClickListener {

    /**
     * These fields are filled by the generated view binder from the layout ids and are set back to
     * null when it unbinds.
     */
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_sjxj)
    TextView tv_sjxj;
    @BindView(R.id.lv_color)
    RecycleInScrollView lvColor;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    /**
     * Packs the base price, mode id, item guid and item id as extras and starts this screen for a
     * result with the forward animation.
     */
    public static void start(Activity activity, int id, String price, String guid, int goodid, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, GoodsLeverActivity.class);
        intent.putExtra("price", price);
        intent.putExtra("id", id);
        intent.putExtra("goodid", goodid);
        intent.putExtra("guid", guid);
        // The screen is launched only when no activity is on top or the top one is not already
        // this screen, so a second tap does not open a second copy.
        if (MyApplication.getInstance().activityTop() == null || MyApplication.getInstance().activityTop() instanceof GoodsLeverActivity == false) {
            activity.startActivityForResult(intent, requestCode);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    /**
     * Self reference used as the Context in dialogs and network callbacks; destroy clears it.
     */
    private GoodsLeverActivity activity;
    /**
     * Mode flag read from the intent: 1 selects customer prices and the customer endpoints, and
     * any other value selects supplier prices.
     */
    private int id=1;
    private String guid="";
    /**
     * Item id; 0 means a new item, so nothing is fetched for the item and the level defaults are
     * used as starting prices.
     */
    private int goodid=0;


    private GoodsLevelAdapter adapter;
    /**
     * clevel是从商品过来的数据
     */
    private ArrayList<CustomerPrice> clevel;
    /**
     * Permission flags read in initView; they decide whether the edit button opens the category
     * editor.
     */
    private boolean customer_level=false;
    private boolean supply_level=false;


    /**
     * When true, the plus and minus buttons play their sounds; it is set from printAddRecede()
     * being 1.
     */
    private boolean isplay = false;
    private MediaPlayer mediaPlayerRecede = null;
    private MediaPlayer mediaPlayerplus = null;
    @Override
    public int bindLayout() {
        return R.layout.activity_goods_levelhd;
    }
    /**
     * Releases both media players and drops the adapter rows, the dialog reference and the cached
     * state, so no callback that runs later works on old data.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (adapter!=null){
            adapter.setNewData(null);
        }
        adapter=null;
        clevel=null;
        progressSubscriber =null;
        customer_level=false;
        supply_level=false;
        id=0;
        customer_level=false;
        supply_level=false;
        activity=null;
        guid=null;
        goodid=0;

        isplay=false;
        if (mediaPlayerRecede!=null) mediaPlayerRecede.release();
        if (mediaPlayerplus!=null) mediaPlayerplus.release();
        mediaPlayerRecede=null;
        mediaPlayerplus=null;
        progressSubscriber =null;

        customDialogShowNumber=null;

        groupPosition=0;
        groupPosition2=0;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void resume() {
    }

    /**
     * Reads the extras, sets the title and base-price labels for the chosen mode, builds the
     * adapter around the base price and creates the two sound players; doBusiness runs afterwards
     * and fills the adapter.
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        activity = this;
        WindowUtils.showRight(this);
        tv_save.setVisibility(View.VISIBLE);
        tv_save.setText("编辑");
        tvCenter.setText("会员价格设置");
        Intent intent = getIntent();
        // A missing id extra defaults to 1, the customer mode, and a missing goodid to 0, a new
        // item.
        id = intent.getIntExtra("id", 1);
        goodid = intent.getIntExtra("goodid", 0);
        guid = intent.getStringExtra("guid");
        String price = intent.getStringExtra("price");
        customer_level=permisstionsUtils.getPermissions("customer_level");
        supply_level=permisstionsUtils.getPermissions("supply_level");
        // A null or empty price is replaced by the default from doudefalt, so the parseDouble
        // calls below get a value to parse.
        if (price == null || price.equals("")) {
            price = ToolString.getInstance().doudefalt();
        }
        if (id==1){
            tvCenter.setText("会员价格设置");
            tvPrice.setText("基准销售价: "+ToolString.getInstance().format(Double.parseDouble(price)));
            tv_sjxj.setText("现销售价");
        }else {
            tvPrice.setText("基准成本价: "+ToolString.getInstance().format(Double.parseDouble(price)));
            tvCenter.setText("供应商价格设置");
            tv_sjxj.setText("现成本价");

        }
        ArrayList<CustomerPrice> list = new ArrayList<>();
        // The adapter is given the base price as a number; handlers later read it back with
        // getPrice() to turn offsets into final prices.
        adapter = new GoodsLevelAdapter(ToolString.getInstance().number(price),R.layout.item_good_levelhd, list, this);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setSmoothScrollbarEnabled(true);
        // Auto-measure plus disabled nested scrolling let the list take its full height inside the
        // ScrollView and scroll with it.
        manager.setAutoMeasureEnabled(true);
        lvColor.setLayoutManager(manager);
        lvColor.setHasFixedSize(true);
        lvColor.setNestedScrollingEnabled(false);

        lvColor.setAdapter(adapter);
        isplay = ToolString.getInstance().printAddRecede() == 1 ? true : false;
        mediaPlayerRecede = MediaPlayer.create(activity, R.raw.recede);
        mediaPlayerplus = MediaPlayer.create(activity, R.raw.plus);
    }

    /**
     * clevel has to be filled before LevelList runs, because LevelList merges it into the rows;
     * that is why LevelList is called only after the item's prices arrive, or at once for a new
     * item.
     */
    @Override
    public void doBusiness() {
        //id 1 客户  2供应商
        if (goodid==0){
            //商品id为0 为新建
            clevel = new ArrayList();
            LevelList();
        }else {
            if (id == 1) {
                RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).CustomerPriceGet_V2(guid, goodid).map(new HttpResultFuncAll<ArrayList<CustomerPrice>>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<CustomerPrice>>>() {
                    @Override
                    public void onNext(GlobalResponse<ArrayList<CustomerPrice>> globalResponse) {
                        // Code 1011 records netType 0 before handing the saved login data to
                        // ToolLogin, so that callBack reruns this whole load afterwards.
                        if (globalResponse.code == 1011) {
                            netType = 0;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                            toolLogin.jump(loginPost, 0);
                        } else if (globalResponse.code == 0) {
                            // Code 0 stores the item's prices and only then starts the level
                            // fetch, which does the merge.
                            clevel = globalResponse.data;
                            LevelList();
                        } else {
                            String msg = MyApplication.getInstance().getApi() + "Product/CustomerPriceGet_V2 返回错误信息 ：" + globalResponse.message + "(" + globalResponse.code + ")";
                            ToolDialog.dialogShow(activity, globalResponse.code, globalResponse.message, msg, 79831);
                        }
                    }
                }, activity, true, "Product/CustomerPriceGet_V2"));
            } else {
                // Same flow as the customer branch, but against the supplier price endpoint.
                RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).SupplierPriceGet_V2(guid, goodid).map(new HttpResultFuncAll<ArrayList<CustomerPrice>>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<CustomerPrice>>>() {
                    @Override
                    public void onNext(GlobalResponse<ArrayList<CustomerPrice>> globalResponse) {
                        if (globalResponse.code == 1011) {
                            netType = 0;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                            toolLogin.jump(loginPost, 0);
                        } else if (globalResponse.code == 0) {

                            clevel = globalResponse.data;
                            LevelList();
                        } else {
                            String msg = MyApplication.getInstance().getApi() + "Product/SupplierPriceGet_V2 返回错误信息 ：" + globalResponse.message + "(" + globalResponse.code + ")";
                            ToolDialog.dialogShow(activity, globalResponse.code, globalResponse.message, msg, 79831);
                        }
                    }
                }, activity, true, "Product/SupplierPriceGet_V2"));

            }
        }
    }

    /**
     * Fetches the levels for the current mode and builds one row per level in the server's order.
     * Each row starts with offset 0 and rate from the constructor; a new item takes the level's
     * own price and rate instead; then a stored entry in clevel with the same trimmed guid
     * overrides both. Example: levels A, B with clevel holding only B at 2000 give rows A (0 or
     * its default) and B (2000).
     */
    private void LevelList(){
        // A null clevel is treated as no stored prices, so the merge loop below runs zero times.
        if (clevel==null){
            clevel = new ArrayList();
        }
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).LevelList(""+id).map(new HttpResultFuncAll<ArrayList<Level>>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<Level>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<Level>> globalResponse) {
                if (globalResponse.code == 1011) {
                    // netType 1 makes callBack repeat only this level fetch, not the item price
                    // load.
                    netType = 1;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                    toolLogin.jump(loginPost, 0);
                } else if (globalResponse.code == 0) {
                    ArrayList<Level> datas = globalResponse.data;
                    ArrayList<CustomerPrice> cpdatas = new ArrayList<>();
                    for (int i = 0, size = datas.size(); i < size; i++) {
                        CustomerPrice cp = new CustomerPrice(datas.get(i).getGuid(), datas.get(i).getName(), 0);
                        if (goodid==0){
                            cp.setTprice(datas.get(i).getPrice());
                            cp.setRate(datas.get(i).getRate());
                        }
                        // The row's position is its index in this list; click handlers use it to
                        // find the row again in the adapter's data.
                        cp.setPosition(i);
                        // The first clevel entry whose trimmed guid matches wins; any later
                        // duplicates are ignored because of the break.
                        for (int k = 0, size1 = clevel.size(); k < size1; k++) {
                            if (clevel.get(k).getGuid().trim().equals(cp.getGuid().trim())) {
                                cp.setTprice(clevel.get(k).getTprice());
                                cp.setRate(clevel.get(k).getRate());
                                break;
                            }
                        }
                        cpdatas.add(cp);
                    }
                    // Replaces the adapter contents in one step; rows shown before this call are
                    // dropped.
                    adapter.setNewData(cpdatas);
                } else {
                    String msg = api2 + "Client/LevelList 返回错误信息 ：" + globalResponse.message + "(" + globalResponse.code + ")";
                    ToolDialog.dialogShow(activity, globalResponse.code, globalResponse.message, msg, 79831);
                }
            }
        }, activity, true, api2 + "Client/LevelList"));
    }
    private ProgressSubscriber<GlobalResponse<GlobalResponse<ArrayList<Level>>>> progressSubscriber = null;
    /**
     * Raises the clicked level's offset by 1000, one whole unit of the base price. Example: tprice
     * 2500 (2.5 above base) becomes 3500 (3.5 above base). No lower bound is needed for an
     * increase, and the plus sound plays when enabled.
     */
    @Override
    public void onAddClick(View view, CustomerPrice customerPrice) {
        if (progressSubscriber != null) progressSubscriber.onCancelProgress();
        if (adapter != null) {
            groupPosition = customerPrice.getPosition();
            if (isplay) mediaPlayerplus.start();
            // A new list holding the same row objects is passed to setNewData, so the adapter
            // receives a different list and redraws it.
            ArrayList<CustomerPrice> data = new ArrayList<>();
            data.addAll(adapter.getData());
            data.get(groupPosition).setTprice(data.get(groupPosition).getTprice() + 1000);
            adapter.setNewData(data);

        }
    }

    /**
     * Opens a keypad showing the clicked level's offset as tprice/1000, and on OK stores the typed
     * offset in thousandths. Example: tprice 1500 shows 1.5; typing 2 stores 2000.
     */
    @Override
    public void onlevleClick(View view, CustomerPrice customerPrice) {
        if (progressSubscriber!=null) progressSubscriber.onCancelProgress();
        if(adapter!=null) {
            groupPosition = customerPrice.getPosition();
            final ArrayList<CustomerPrice> data = new ArrayList<>();
            data.addAll(adapter.getData());
            customDialogShowNumber = new KeyboardViewDialog(activity, ""+ToolString.getInstance().format(data.get(groupPosition).getTprice()/1000.0), "输入调整金额");
            customDialogShowNumber.setCanceledOnTouchOutside(true);
            customDialogShowNumber.setTitleText("请输入等级分类 " + data.get(groupPosition).getName() + "价格");

            customDialogShowNumber.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                @Override
                public void onClick(KeyboardViewDialog dialog) {


                    dialog.dismiss();
                    String edit = dialog.getText();
                    // Empty input only shows an error; non-numeric input shows an error but still
                    // refreshes the adapter with the unchanged copy.
                    if (!TextUtils.isEmpty(edit)) {
                        if (ToolString.getInstance().isrealNumber(edit)) {
                            // 调整后价格不能低于0
                            double price = ToolString.getInstance().number(edit);
                            // The offset is clamped so that base plus offset stays at or above 0.
                            // Example: base 5 and input -7 give -5, stored as -5000, so the final
                            // price is 0.
                            double p = adapter.getPrice();
                            if (price + p < 0) {
                                price = -p;
                            }
                            // Rounded to the nearest thousandth, so floating error cannot drop
                            // one thousandth.
                            data.get(groupPosition).setTprice((int)Math.round(price*1000));



                        } else {
                            ToolDialog.dialogShow(activity, "输入等级分类 " + data.get(groupPosition).getName() + "价格错误");
                        }
                        adapter.setNewData(data);
                    } else {
                        ToolDialog.dialogShow(activity, "输入等级分类 " + data.get(groupPosition).getName() + " 价格不能为空");
                    }
                    customDialogShowNumber = null;
                }
            }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                @Override
                public void onClick(KeyboardViewDialog dialog) {
                    dialog.dismiss();
                    customDialogShowNumber = null;
                }
            }).setTop(false, false, 1, false);
            customDialogShowNumber.show();
        }

    }
    /**
     * The keypad dialog that is open now; it is cleared on OK or cancel and in destroy.
     */
    private KeyboardViewDialog customDialogShowNumber = null;
    /**
     * Index of the row being edited; the dialog callbacks read this field when they fire, using
     * the value it holds then.
     */
    private int groupPosition=-1;
    private int groupPosition2=-1;
    /**
     * Opens a keypad showing the final price, base plus tprice/1000, and on OK stores the typed
     * final price back as an offset in thousandths.
     */
    @Override
    public void onPriceClick(View view, CustomerPrice customerPrice) {
        if (progressSubscriber!=null) progressSubscriber.onCancelProgress();
        if(adapter!=null) {
            groupPosition = customerPrice.getPosition();
            final ArrayList<CustomerPrice> data = new ArrayList<>();
            data.addAll(adapter.getData());
            customDialogShowNumber = new KeyboardViewDialog(activity, ""+ToolString.getInstance().format(adapter.getPrice()+data.get(groupPosition).getTprice()/1000.0), "输入调整后金额");
            customDialogShowNumber.setCanceledOnTouchOutside(true);
            customDialogShowNumber.setTitleText("请输入等级分类 " + data.get(groupPosition).getName() + "价格");

            customDialogShowNumber.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                @Override
                public void onClick(KeyboardViewDialog dialog) {
                    dialog.dismiss();
                    String edit = dialog.getText();

                    if (!TextUtils.isEmpty(edit)) {
                        if (ToolString.getInstance().isrealNumber(edit)) {
                            double price = ToolString.getInstance().number(edit);
                            // 保存与基准价的差额
                            price = Math.round((price - adapter.getPrice())*1000);

                            // Example: base 10 and typed 12.5 give round((12.5 - 10) * 1000) =
                            // 2500; a typed 8 gives -2000.
                            data.get(groupPosition).setTprice((int)price);
                        } else {
                            ToolDialog.dialogShow(activity, "输入等级分类 " + data.get(groupPosition).getName() + "价格错误");
                        }
                        adapter.setNewData(data);
                    } else {
                        ToolDialog.dialogShow(activity, "输入等级分类 " + data.get(groupPosition).getName() + " 价格不能为空");
                    }
                    customDialogShowNumber = null;
                }
            }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                @Override
                public void onClick(KeyboardViewDialog dialog) {
                    dialog.dismiss();
                    customDialogShowNumber = null;
                }
            }).setTop(false, false, 4, false);
            customDialogShowNumber.show();
        }
    }

    /**
     * Lowers the clicked level's offset by 1000 unless that would make the final price negative,
     * in which case the offset is set to minus the base in thousandths.
     */
    @Override
    public void onRecedeClick(View view, CustomerPrice customerPrice) {
        if (progressSubscriber!=null) progressSubscriber.onCancelProgress();
        if(adapter!=null) {
            groupPosition = customerPrice.getPosition();
            ArrayList<CustomerPrice> data = new ArrayList<>();
            data.addAll(adapter.getData());
            int fu = data.get(groupPosition).getTprice() - 1000;
            // When one step down would make the final price negative, the offset is clamped so the
            // final price is 0 and no sound plays. Example: base 0.5 and tprice 0 give fu -1000, and -1000 + 500 < 0.
            if (fu + adapter.getPrice()*1000 < 0) {
                data.get(groupPosition).setTprice((int)Math.round(-adapter.getPrice()*1000));
            } else {
                if (isplay) mediaPlayerRecede.start();
                data.get(groupPosition).setTprice(fu);
            }
            adapter.setNewData(data);
        }
    }

    /**
     * Opens a keypad with the row's current rate and stores the typed whole number as the new
     * rate, with values below 1 raised to 1. Example: empty input parses as 0 and is stored as 1.
     */
    @Override
    public void onlevleRateClick(View view, CustomerPrice customerPrice) {
        groupPosition = customerPrice.getPosition();
        int rate = customerPrice.getRate();
        groupPosition2 = groupPosition;
        customDialogShowNumber = new KeyboardViewDialog(activity, ""+ rate, "请输入折扣");
        customDialogShowNumber.setCanceledOnTouchOutside(true);
        customDialogShowNumber.setTitleText("请输入折扣");
        customDialogShowNumber.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog dialog) {
                dialog.dismiss();
                String edit = dialog.getText();
                int i = 0;
                if(edit!=null && !edit.equals("")) i = Integer.parseInt(edit);
                i = i<1?1:i;
                ArrayList<CustomerPrice> d = new ArrayList<>();
                d.addAll(adapter.getData());
                // The row is looked up by groupPosition in a fresh copy of the adapter data, so
                // the row whose rate was shown is the one updated only if that field has not
                // changed since.
                d.get(groupPosition).setRate(i);
                adapter.setNewData(d);
                customDialogShowNumber = null;
            }
        }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog dialog) {
                dialog.dismiss();
                customDialogShowNumber = null;
            }
        }).setTop(false, false, 3, false);
        customDialogShowNumber.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back cancels any pending progress and closes the screen. Only back is consumed; other
        // keys reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction()==KeyEvent.ACTION_DOWN) {
            if (progressSubscriber!=null) progressSubscriber.onCancelProgress();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Every click first cancels a pending progress display, then back closes the screen, the
     * bottom save bar posts the prices and the toolbar button opens the category editor.
     */
    @OnClick({R.id.ll_back, R.id.ll_save, R.id.tv_save})
    public void onViewClicked(View view) {
        if (progressSubscriber != null) progressSubscriber.onCancelProgress();
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_save:
                backnext();
                break;
            // The editor opens only when the permission for the current mode was granted in
            // initView; mode 1 uses customer_level, mode 2 supply_level, and other modes do
            // nothing.
            case R.id.tv_save:
                //编辑价格
                if (id==1){
                    //客户
                    if (customer_level) {
                        CustomerCategoryEditorActivity.start(this, 1, null, 1);
                    } else {
                        ToolDialog.dialogShow(activity, "没有权限");
                    }
                }else if (id==2){
                    //供应商
                    if (supply_level) {
                        CustomerCategoryEditorActivity.start(this, 2, null, 1);
                    } else {
                        ToolDialog.dialogShow(activity, "没有权限");
                    }
                }
                break;
        }
    }
    /**
     * A RESULT_OK for request code 1 reloads the item prices and the level list, so levels changed
     * in the editor show up here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==Activity.RESULT_OK && requestCode==1){
            doBusiness();
        }
    }

    private void backnext() {
        // Copies of the adapter's rows, so blanking the names before sending leaves the shown rows
        // as they are. The rows returned under "level" carry empty names.
        ArrayList<CustomerPrice> data1 = ToolGson.getInstance().jsonToList(ToolGson.getInstance().toJson(adapter.getData()), CustomerPrice.class);
        for (CustomerPrice price:data1)price.setName("");

        // The request carries the item guid, the item id and every level row with its offset and
        // rate; the mode picks the customer or supplier save endpoint.
        SupplierPriceSave supplierPriceSave = new SupplierPriceSave();
        supplierPriceSave.setGuid(guid);
        supplierPriceSave.setId(goodid);
        supplierPriceSave.setLevelprices(data1);
        if (id==1){
            //客户
            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).CustomerPriceSave_V2(supplierPriceSave).map(new HttpResultFuncAll<GlobalResponse>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                @Override
                public void onNext(GlobalResponse globalResponse) {
                    if (globalResponse.code == 1011) {
                        // netType 2 makes callBack repeat the save once the login step calls back.
                        netType = 2;
                        LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                        ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                        toolLogin.jump(loginPost, 0);
                    } else if (globalResponse.code == 0) {

                        // On success the caller receives the saved rows under "level" with
                        // RESULT_OK, and the screen closes with the backward animation.
                        Intent intent = new Intent();
                        intent.putExtra("level", data1);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                        activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                    } else {
                        String msg = MyApplication.getInstance().getApi() + "Product/CustomerPriceSave_V2 返回错误信息 ：" + globalResponse.message + "(" + globalResponse.code + ")";
                        ToolDialog.dialogShow(activity, globalResponse.code, globalResponse.message, msg, 79831);
                    }
                }
            }, activity, true, "Product/CustomerPriceSave_V2"));
        }else {
            //供应商
            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).SupplierPriceSave_V2(supplierPriceSave).map(new HttpResultFuncAll<GlobalResponse>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                @Override
                public void onNext(GlobalResponse globalResponse) {
                    if (globalResponse.code == 1011) {
                        netType = 2;
                        LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                        ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                        toolLogin.jump(loginPost, 0);
                    } else if (globalResponse.code == 0) {

                        Intent intent = new Intent();
                        intent.putExtra("level", data1);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                        activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                    } else {
                        String msg = MyApplication.getInstance().getApi() + "Product/SupplierPriceSave_V2 返回错误信息 ：" + globalResponse.message + "(" + globalResponse.code + ")";
                        ToolDialog.dialogShow(activity, globalResponse.code, globalResponse.message, msg, 79831);
                    }
                }
            }, activity, true, "Product/SupplierPriceSave_V2"));
        }

    }

    /**
     * Records which request hit code 1011, so callBack knows which one to repeat: 0 the full load,
     * 1 the level list, 2 the save.
     */
    private int netType = 0;
    /**
     * Passed to ToolLogin in each 1011 branch; when ToolLogin calls back, it reruns the request
     * that netType names, and other values do nothing.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 0:
                    doBusiness();
                    break;
                case 1:
                    LevelList();
                    break;
                case 2:
                    backnext();
                    break;
            }
        }
    };
}
