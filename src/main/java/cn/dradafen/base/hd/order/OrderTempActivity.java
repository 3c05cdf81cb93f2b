/*
 * Shows the lines of an order that was handed over through a per-user file, lets the user tick the
 * lines to label, and then either previews or prints labels for the ticked lines. initView reads
 * the saved order, blanks the file, ticks every line and fetches the label template (typeid,
 * tguid, image url) from the server. The server reply is cached per user. Printing works in pages
 * of ten products: startPrint builds the request for the page at positon, and LBPrintMulti sends
 * it and merges each printer's returned print data into arrayList. The chain goes on directly or
 * through action2 on the handler until the last page, when ToolPrint shows the merged result. A
 * 1011 reply starts a re-login through ToolLogin, and its callBack repeats the request that
 * netType records.
 */
package cn.dradafen.base.hd.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.good.GoodsTempPicActivity;
import cn.dradafen.base.hd.main.GoodsPicMaxActivity;
import cn.dradafen.base.hd.order.adapter.OrderTempRecycleAdapter;
import cn.dradafen.base.inteface.PrintInteface;
import cn.dradafen.base.modle.ColorSize;
import cn.dradafen.base.modle.InventoryDate;
import cn.dradafen.base.modle.InventoryDateDetail;
import cn.dradafen.base.modle.InventoryItemData;
import cn.dradafen.base.modle.LBPrintMorePost;
import cn.dradafen.base.modle.LBPrintPost;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.PrintBack;
import cn.dradafen.base.modle.TemplateList;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.ToolAlert;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolPrint;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import java.util.ArrayList;
import java.util.List;

public class OrderTempActivity extends BaseActivity implements OrderTempRecycleAdapter.IOnItemClickListener {
    /**
     * Set in initView and cleared in destroy; callbacks check it for null before they dismiss the
     * progress dialog.
     */
    private OrderTempActivity activity;
    /**
     * The order parsed in initView. startPrint and lbPrint3 read its order type and client name,
     * so previewing and printing need it to be non-null.
     */
    private InventoryDate inventoryDate;
    private OrderTempRecycleAdapter adapter;
    /**
     * The ticked lines, captured when preview or print is clicked. The paging in startPrint and
     * the product index in startPrint(date, typeid) both index into this list.
     */
    private ArrayList<InventoryDateDetail> inventoryDateDetailsPrint;
    TextView tvCenter;
    TextView tvSave2;
    TextView tvSave;//全选
    RecyclerView rl_show;
    TextView llRequstYl;
    TextView llRequstBlue;
    /**
     * Tells callBack which request to repeat after a re-login: 0 is the default template, 1 is the
     * template by tguid, 2 is a single-product print and 12 is the current page of the paged
     * print.
     */
    private int netType = 0;
    private int typeid;
    private String tguid;
    private String url;
    private LBPrintPost lbPrintPost;
    private LBPrintMorePost lbPrintMorePost;
    /**
     * Handed to ToolLogin on a 1011 reply. Case 2 resends only when a single-product post has
     * already been built.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 0:
                    teminfo();
                    break;
                case 1:
                    teminfotguid();
                    break;
                case 2:
                    if (lbPrintPost != null) {
                        LBPrint1(lbPrintPost);
                    }
                    break;
                case 12:
                    LBPrintMulti();
                    break;
            }
        }
    };

    /**
     * The screen opens only when it is not already the top activity, so repeated calls do not
     * stack copies of it.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, OrderTempActivity.class);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof OrderTempActivity)) {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    private int type = 0;

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvCenter.setText("标签打印");
        tvSave.setText("全选");
        tvSave2.setVisibility(View.GONE);
        tvSave.setVisibility(View.VISIBLE);
        activity = this;
        WindowUtils.showRight(this);
        // The order is read from the file named phone + "order", and that file is then overwritten
        // with an empty string so the same order is not loaded again. When no order is parsed,
        // inventoryDate stays null, the list stays empty and the button keeps its first label.
        inventoryDate = ToolGson.getInstance().jsonToBean(ToolFile.getRead(phone + "order"), InventoryDate.class);
        ToolFile.writeFile(phone + "order", "");
        ArrayList<InventoryDateDetail> temps = new ArrayList();
        // The adapter starts with an empty list, so the RecyclerView has an adapter even when
        // there is no order.
        adapter = new OrderTempRecycleAdapter(R.layout.item_ordertemphd, temps, this);
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(activity);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rl_show.setLayoutManager(linearLayoutManager);
        rl_show.setHasFixedSize(true);
        rl_show.setNestedScrollingEnabled(false);
        rl_show.setAdapter(adapter);
        if (inventoryDate != null) {
            // Every line is ticked below, so the button shows the deselect-all label, which
            // matches the toggle in onViewClicked.
            tvSave.setText("全不选");
            ArrayList<InventoryDateDetail> inventoryDateDetails = inventoryDate.getDetails();
            int size = inventoryDateDetails.size();
            for (int i = 0; i < size; i++) {
                inventoryDateDetails.get(i).setIscheck(true);
            }
            adapter.setNewData(inventoryDateDetails);
        }
        // On a fresh instance tguid has no value yet, so the user's default template is fetched.
        // The tguid branch is the same request that onActivityResult triggers.
        if (tguid == null) {
            teminfo();//获取模版
        } else {
            teminfotguid();//获取模版
        }
    }

    /**
     * Fetches the template for the current tguid and handles the reply the same way teminfo does;
     * the only difference is that netType 1 is recorded for the re-login replay.
     */
    private void teminfotguid() {
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).TemplateInfo_tguid2(tguid).map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<TemplateList>>() {

                    @Override
                    public void onNext(GlobalResponse<TemplateList> result) {
                        // 1011 starts a re-login with the stored login post. When it finishes,
                        // callBack calls this method again because netType is 1.
                        if (result.code == 1011) {
                            netType = 1;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                            toolLogin.jump(loginPost, 0);
                        } else if (result.code == 0) {
                            TemplateList templateList = result.data;
                            // The reply replaces typeid, tguid and url. typeid and tguid are also
                            // cached under keys prefixed with phone, and printtemp reads typeid
                            // back from that cache.
                            typeid = templateList.getTypeid();
                            tguid = templateList.getTguid();
                            url = templateList.getImgurl();
                            ToolFile.putInt(phone + "typeid", typeid);
                            ToolFile.putString(phone + "tguid", tguid);
                        } else {
                            String erros = api2 + "LBLabel/TemplateInfo_tguid 返回错误：" + result.message + "(" + result.code + ")";
                            ToolDialog.dialogShow(activity, result.code, result.message, erros, 79831);
                        }
                    }
                }, null, true, api2 + "LBLabel/TemplateInfo_tguid"));
    }

    /**
     * Fetches the user's default template; netType 0 makes a re-login repeat this same call.
     */
    private void teminfo() {
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).UserDefaultGet().map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<TemplateList>>() {

                    @Override
                    public void onNext(GlobalResponse<TemplateList> result) {
                        if (result.code == 1011) {
                            netType = 0;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                            toolLogin.jump(loginPost, 0);
                        } else if (result.code == 0) {
                            TemplateList templateList = result.data;
                            typeid = templateList.getTypeid();
                            tguid = templateList.getTguid();
                            url = templateList.getImgurl();
                            ToolFile.putInt(phone + "typeid", typeid);
                            ToolFile.putString(phone + "tguid", tguid);
                        } else {
                            String erros = api2 + "LBLabel/UserDefaultGet 返回错误：" + result.message + "(" + result.code + ")";
                            ToolDialog.dialogShow(activity, result.code, result.message, erros, 79831);
                        }
                    }
                }, null, true, api2 + "LBLabel/UserDefaultGet"));
    }

    /**
     * Runs action and action2 after a 500 ms delay. It is nulled in destroy, so late replies skip
     * posting because of their null checks.
     */
    private Handler handler = new Handler();
    private ToolPrint toolPrint;
    /**
     * Only sucess does anything: it dismisses the progress dialog and opens GoodsTempPicActivity.
     * The other callbacks are ignored.
     */
    private PrintInteface printInteface = new PrintInteface() {
        @Override
        public void back() {
        }

        @Override
        public void faile() {

        }

        @Override
        public void sucess() {
            if (activity != null) {
                activity.dismissProgressDialog();
            }
            GoodsTempPicActivity.start(activity, null, 0);
        }

        @Override
        public void printprinters(List<String> list) {

        }

        @Override
        public void share(String path) {

        }

        @Override
        public void prinyType(boolean isret) {

        }
    };

    @Override
    public void doBusiness() {

    }


    @Override
    public void destroy() {
        super.destroy();
        if (adapter != null) {
            adapter.setNewData(null);
        }
        adapter = null;
        activity = null;
        inventoryDate = null;
        // Pending item and page callbacks are removed so action and action2 cannot run after the
        // fields below are cleared, and positon is reset to 0.
        if (handler != null && action != null) {
            handler.removeCallbacks(action);
        }
        if (handler != null) {
            handler.removeCallbacks(action2);
        }
        handler = null;
        action = null;
        positon = 0;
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

    @Override
    public int bindLayout() {
        return R.layout.act_ordertemphd;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen only on ACTION_DOWN. Back is swallowed; other keys go to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                back();
            }
        }
        // Returns true for back so the key is consumed even on ACTION_UP; other keys return
        // whatever the default handling returns.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    private void back() {
        finish();
        overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0x1:
                    tguid = data.getStringExtra("tguid");
                    teminfotguid();
                    break;
            }
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.ll_back:
                back();
                break;
            case R.id.tv_saveall:
                // The toggle is decided by the button's current text. While it shows 全选 every line
                // is ticked and the text flips; any other text unticks every line. The list is
                // then resubmitted so the rows redraw.
                String pointag1 = tvSave.getText().toString();
                List<InventoryDateDetail> infoss = adapter.getData();
                int size = infoss.size();
                if (pointag1.equals("全选")) {
                    tvSave.setText("全不选");
                    for (int j = 0; j < size; j++) {
                        infoss.get(j).setIscheck(true);
                    }
                } else {
                    tvSave.setText("全选");
                    for (int j = 0; j < size; j++) {
                        infoss.get(j).setIscheck(false);
                    }
                }
                adapter.setNewData(infoss);
                break;
            case R.id.ll_requst_yl:
                // Preview takes only the ticked lines, in list order. With none ticked, a toast is
                // shown and nothing is sent.
                List<InventoryDateDetail> infosss = adapter.getData();
                int sizse = infosss.size();
                inventoryDateDetailsPrint = new ArrayList<>();
                for (int j = 0; j < sizse; j++) {
                    if (infosss.get(j).isIscheck()) {
                        inventoryDateDetailsPrint.add(infosss.get(j));
                    }
                }
                if (inventoryDateDetailsPrint.size() != 0) {
                    lbPrint3(inventoryDateDetailsPrint);
                } else {
                    ToolAlert.showShortToast("暂无数量,无法预览标签");
                }
                break;
            case R.id.ll_requst_blue:
                // Print gathers the ticked lines the same way and then starts the paged print
                // through printtemp.
                List<InventoryDateDetail> infoss1 = adapter.getData();
                int sizes1 = infoss1.size();
                inventoryDateDetailsPrint = new ArrayList<>();
                for (int k = 0; k < sizes1; k++) {
                    if (infoss1.get(k).isIscheck()) {
                        inventoryDateDetailsPrint.add(infoss1.get(k));
                    }
                }
                if (inventoryDateDetailsPrint.size() != 0) {
                    printtemp();
                } else {
                    ToolAlert.showShortToast("暂无选择商品,无法打印标签");
                }
                break;
        }
    }

    /**
     * Starts a paged print. typeid is re-read from the cache, with 1 when nothing is cached, and
     * positon is reset to 0. arrayList is cleared so that the first page builds the result fresh.
     */
    private void printtemp() {
        typeid = ToolFile.getInt(phone + "typeid", 1);
        positon = 0;
        toolPrint = ToolPrint.getInstance();
        if (toolPrint != null) {
            // ToolPrint is started with printInteface before any request, so its sucess callback
            // can close this flow.
            toolPrint.startPrint(activity, printInteface);
        }
        activity.initProgressDialog("数据加载中");
        arrayList = null;
        startPrint();
    }

    /**
     * Builds and sends the page at positon. With 23 ticked lines: positon 0 covers indices 0 to 10
     * with isend false; positon 2 gives start 20 and end 30, which is cut to 23, so isend is true.
     */
    private void startPrint() {
        int start = 0;
        int size = inventoryDateDetailsPrint.size();
        lbPrintMorePost = new LBPrintMorePost();
        lbPrintMorePost.printsource = 1;
        lbPrintMorePost.typeid = typeid;
        int type = inventoryDate.getOrdertype();
        lbPrintMorePost.tguid = tguid;
        // Order type 1 puts the client into customername; any other type puts it into
        // suppliername.
        if (type == 1) {
            lbPrintMorePost.customername = inventoryDate.getClientname();
        } else {
            lbPrintMorePost.suppliername = inventoryDate.getClientname();
        }
        lbPrintMorePost.isios = false;
        lbPrintMorePost.islb = true;
        lbPrintMorePost.printsource = 1;
        lbPrintMorePost.printers = ToolPrint.getInstance().print2(printInteface);

        // products are sent in pages of 10 per request
        List<LBPrintMorePost.ProductsBean> products = new ArrayList<>();
        start = positon * 10;
        int end = 10 * (positon + 1);
        if (size <= end) {
            isend = true;
            end = size;
        } else {
            isend = false;
        }
        Log.e("-------", start + "===结束===" + end);
        // This stops the chain once a page would start beyond the list. For example, 23 lines at
        // positon 3 give start 30 and end 23.
        if (start > end) {
            if (activity != null) activity.dismissProgressDialog();
            Log.e("-------", "结束");
            return;
        }
        for (int i = start; i < end; i++) {
            LBPrintMorePost.ProductsBean bean = new LBPrintMorePost.ProductsBean();
            InventoryDateDetail detail = inventoryDateDetailsPrint.get(i);
            ArrayList<ColorSize> colorsizes = new ArrayList<>();
            ColorSize colorsize;
            int detailSize = detail.getColorsizes().size();
            for (int j = 0; j < detailSize; j++) {
                InventoryItemData date = detail.getColorsizes().get(j);
                long quantity = date.getQuantity();
                // Negative quantities are sent as positive counts, so -3 becomes 3.
                if (quantity < 0) {
                    quantity = 0 - quantity;
                }
                colorsize = new ColorSize(date.getSizename(), date.getColorname(), quantity);
                colorsizes.add(colorsize);
            }
            bean.colorsizes = colorsizes;
            bean.pguid = detail.getPguid();
            bean.itemno = detail.getItemno();
            bean.name = detail.getName();
            products.add(bean);
        }
        lbPrintMorePost.products = products;
        // When start equals end, as with 20 lines at positon 2 (start 20, end cut to 20), no
        // products are built. The dialog is then closed and no request is sent.
        if (lbPrintMorePost.products == null || lbPrintMorePost.products.size() == 0) {
            if (activity != null) activity.dismissProgressDialog();
        } else {
            LBPrintMulti();
        }
    }

    /**
     * Sends the current page post. It is public and is also reached from callBack case 12, which
     * resends the same page after a re-login.
     */
    public void LBPrintMulti() {
        if (lbPrintMorePost == null && lbPrintMorePost.products == null) {
            return;
        }

        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(MyApplication.getInstance().getAPI2()).LBPrintMulti(lbPrintMorePost).map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<PrintBack>>>() {

                    @Override
                    public void onNext(GlobalResponse<ArrayList<PrintBack>> result) {
                        if (result.code == 1011) {
                            netType = 12;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                            toolLogin.jump(loginPost, 0);
                        } else if (result.code == 0) {
                            ArrayList<PrintBack> printBacks = result.data;
                            // An empty reply adds nothing to arrayList. On the last page the pages
                            // merged so far are shown; otherwise action2 moves to the next page
                            // after 500 ms.
                            if (result.data == null || result.data.size() == 0) {
                                if (isend) {
                                    if (arrayList != null) {
                                        toolPrint.showprint(arrayList);
                                    } else if (activity != null) activity.dismissProgressDialog();
                                } else if (handler != null) {
                                    handler.postDelayed(action2, 500);
                                }
                                return;
                            }
                            int size = printBacks.size();
                            PrintBack printBack;
                            boolean ares = false;
                            // Every PrintBack is marked as a label. ares becomes true once any
                            // printer's connect type is 5 and then stays true for the rest of the
                            // loop.
                            for (int i = 0; i < size; i++) {
                                printBack = printBacks.get(i);
                                printBack.islable = true;
                                if (!ares) {
                                    if (printBack.printconnect.getConnecttype() == 5) {
                                        ares = true;
                                    } else {
                                        ares = false;
                                    }
                                }
                            }
                            // The first non-empty page replaces arrayList, so data from an earlier
                            // run is dropped.
                            if (positon == 0 || arrayList == null) {
                                arrayList = new ArrayList<>();
                                arrayList.addAll(printBacks);
                            } else {
                                // append this page's print data to the accumulated data per printer
                                for (int a = 0; a < size; a++) {
                                    String printdata = printBacks.get(a).printdata;
                                    if (printdata == null || printdata.equals("") || printdata.equals("[]")) {
                                        printdata = "[]";
                                    }
                                    String ldata = arrayList.get(a).printdata;
                                    if (ldata == null || ldata.equals("") || ldata.equals("[]")) {
                                        ldata = "[]";
                                    }
                                    // Both sides are parsed as JSON string lists and joined. For
                                    // example, a stored ["a"] plus a new ["b","c"] is saved back
                                    // as ["a","b","c"]; empty or null data counts as [].
                                    ArrayList<String> lstrlist = ToolGson.getInstance().jsonToList(ldata, String.class);
                                    List<String> strlist = ToolGson.getInstance().jsonToList(printdata, String.class);
                                    lstrlist.addAll(strlist);
                                    arrayList.get(a).printdata = ToolGson.getInstance().toJson(lstrlist);
                                }
                            }

                            // On the last page the merged data is shown. Otherwise the next page
                            // is sent after 500 ms through action2 when any printer had connect
                            // type 5; if none did, positon advances and the next page is built
                            // right away.
                            if (isend) {
                                toolPrint.showprint(arrayList);
                            } else {
                                if (ares) {
                                    if (handler != null) {
                                        handler.postDelayed(action2, 500);
                                    }
                                } else {
                                    positon++;
                                    startPrint();
                                }
                            }
                        } else {
                            // Any other code closes the dialog, shows the error and ends the chain
                            // without moving to another page.
                            if (activity != null) activity.dismissProgressDialog();
                            String erros = MyApplication.getInstance().getAPI2() + "Print_V5/LBPrintMulti 返回错误：" + result.message + "(" + result.code + ")";
                            ToolDialog.dialogShow(activity, result.code, result.message, erros, 79831);
                        }
                    }
                }, null, true, MyApplication.getInstance().getAPI2() + "Print_V5/LBPrintMulti"));
    }

    /**
     * In the paged path this is the page index; in the single-product path it is the product
     * index. printtemp and destroy reset it to 0.
     */
    private int positon = 0;
    /**
     * Holds one PrintBack per printer, and its printdata grows as further pages or products are
     * merged in.
     */
    private ArrayList<PrintBack> arrayList;

    /**
     * Continues the single-product path: it moves to the next ticked line, or shows the merged
     * result once every line has been sent.
     */
    private Runnable action = new Runnable() {
        @Override
        public void run() {
            positon++;
            if (positon < inventoryDateDetailsPrint.size()) {
                startPrint(inventoryDateDetailsPrint.get(positon), typeid);
            } else {
                toolPrint.showprint(arrayList);
            }
        }
    };
    /**
     * Continues the paged path: it moves to the next page, and startPrint recomputes the bounds
     * and isend for that page.
     */
    private Runnable action2 = new Runnable() {
        @Override
        public void run() {
            positon++;
            startPrint();
        }
    };
    /**
     * Set by startPrint when the current page reaches the end of the ticked list; LBPrintMulti
     * reads it to decide whether to show the result or to continue.
     */
    private boolean isend;

    /**
     * Builds a single-product post for one line, using the same absolute quantities as the paged
     * path. Only order type 1 sets a client name here, as customername.
     */
    public void startPrint(InventoryDateDetail date, int typeid) {
        String pguid = date.getPguid();
        lbPrintPost = new LBPrintPost();
        lbPrintPost.setPguid(pguid);
        lbPrintPost.setPrintsource(1);
        lbPrintPost.setTypeid(typeid);
        int type = inventoryDate.getOrdertype();
        if (type == 1) {
            lbPrintPost.customername = inventoryDate.getClientname();
        }

        ArrayList<ColorSize> colorsizes = new ArrayList<>();
        ColorSize colorsize;
        int size = date.getColorsizes().size();
        for (int j = 0; j < size; j++) {
            InventoryItemData data = date.getColorsizes().get(j);
            long quantity = data.getQuantity();
            if (quantity < 0) {
                quantity = 0 - quantity;
            }
            colorsize = new ColorSize(data.getSizename(), data.getColorname(), quantity);
            colorsizes.add(colorsize);
        }

        lbPrintPost.setColorsizes(colorsizes);
        lbPrintPost.setPrinters(ToolPrint.getInstance().print2(printInteface));
        LBPrint1(lbPrintPost);
    }

    public void LBPrint1(LBPrintPost post) {
        // phone is refreshed from the stored user name before the request is sent.
        phone = ToolFile.getString("sp_user_name");
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(MyApplication.getInstance().getAPI2()).LBPrint1(post).map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<PrintBack>>>() {

                    @Override
                    public void onNext(GlobalResponse<ArrayList<PrintBack>> result) {
                        if (result.code == 1011) {
                            netType = 2;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                            toolLogin.jump(loginPost, 0);
                        } else if (result.code == 0) {
                            ArrayList<PrintBack> printBacks = result.data;
                            // An empty reply still moves the chain on: action advances positon
                            // after 500 ms, so that line adds nothing to arrayList.
                            if (result.data == null || result.data.size() == 0) {
                                if (handler != null) {
                                    handler.postDelayed(action, 500);
                                }
                                return;
                            }
                            int size = printBacks.size();
                            PrintBack printBack;
                            boolean ares = false;
                            for (int i = 0; i < size; i++) {
                                printBack = printBacks.get(i);
                                printBack.islable = true;
                                if (!ares) {
                                    if (printBack.printconnect.getConnecttype() == 5) {
                                        ares = true;
                                    } else {
                                        ares = false;
                                    }
                                }
                            }
                            // The first product starts the result fresh. Later products are merged
                            // into it per printer by index, the same way as in LBPrintMulti.
                            if (positon == 0) {
                                arrayList = new ArrayList<>();
                                arrayList.addAll(printBacks);
                            } else {
                                for (int a = 0; a < size; a++) {
                                    String printdata = printBacks.get(a).printdata;
                                    if (printdata == null || printdata.equals("") || printdata.equals("[]")) {
                                        printdata = "[]";
                                    }
                                    String ldata = arrayList.get(a).printdata;
                                    if (ldata == null || ldata.equals("") || ldata.equals("[]")) {
                                        ldata = "[]";
                                    }
                                    ArrayList<String> lstrlist = ToolGson.getInstance().jsonToList(ldata, String.class);
                                    List<String> strlist = ToolGson.getInstance().jsonToList(printdata, String.class);
                                    lstrlist.addAll(strlist);
                                    arrayList.get(a).printdata = ToolGson.getInstance().toJson(lstrlist);
                                }
                            }
                            // Any printer with connect type 5 delays the next product by 500 ms
                            // through action. Otherwise the next product is sent at once, and
                            // after the last line the merged result is shown.
                            if (ares) {
                                if (handler != null) {
                                    handler.postDelayed(action, 500);
                                }
                            } else {
                                positon++;
                                if (positon < inventoryDateDetailsPrint.size()) {
                                    startPrint(inventoryDateDetailsPrint.get(positon), typeid);
                                } else {
                                    toolPrint.showprint(arrayList);
                                }
                            }
                        } else {
                            // Any other code closes the dialog and shows the error, which ends the
                            // single-product chain.
                            if (activity != null) activity.dismissProgressDialog();
                            String erros = MyApplication.getInstance().getAPI2() + "Print_V5/LBPrint_V2 返回错误：" + result.message + "(" + result.code + ")";
                            ToolDialog.dialogShow(activity, result.code, result.message, erros, 79831);
                        }
                    }
                }, null, true, MyApplication.getInstance().getAPI2() + "Print_V5/LBPrint_V2"));
    }

    private void lbPrint3(ArrayList<InventoryDateDetail> inventoryDateDetails) {
        // Preview is handed to ToolPrint together with the order type and the client name, so
        // inventoryDate must be set.
        int type = inventoryDate.getOrdertype();
        ToolPrint.getInstance().startPicYl(this, printInteface, inventoryDateDetails, type, inventoryDate.getClientname());
    }

    @Override
    public void onNewsItemClick(View v, InventoryDateDetail info) {
        // Flips the tick on the row at the item's stored position in the adapter data and
        // resubmits the list. The select-all button text is not updated here.
        List<InventoryDateDetail> infos = adapter.getData();
        int position = info.getPosition();
        InventoryDateDetail temdata = infos.get(position);
        boolean ischeck = temdata.isIscheck();
        temdata.setIscheck(!ischeck);
        adapter.setNewData(infos);
    }

    @Override
    public void onViewPicClick(View v, InventoryDateDetail info) {
        // Opens the full-size picture; a null or empty url is ignored.
        String picurl = info.getPicurl();
        if (picurl == null || picurl.length() == 0) {
            return;
        }
        GoodsPicMaxActivity.start(activity, picurl, null);
    }
}
