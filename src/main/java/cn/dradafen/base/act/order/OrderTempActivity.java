/*
 * Shows the product lines of one stored order as a checkable list and turns the checked lines into
 * label print jobs or a label preview. initView reads the order JSON kept under the phone-prefixed
 * order key and then blanks that key. List clicks flip each line's check flag in the adapter's
 * data. Printing walks the checked lines in batches of ten: startPrint builds a request, and
 * LBPrintMulti sends it and merges each printer's print data into arrayList. It then either
 * continues with the next batch or hands the merged list to ToolPrint.showprint. positon, isend,
 * arrayList and inventoryDateDetailsPrint are shared across these steps, so a print run starts
 * from printtemp with positon reset to 0.
 */
package cn.dradafen.base.act.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.act.adapter.OrderTempRecycleAdapter;
import cn.dradafen.base.act.good.GoodsPicMaxActivity;
import cn.dradafen.base.act.good.GoodsTempPicActivity;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.inteface.PrintInteface;
import cn.dradafen.base.modle.ColorSize;
import cn.dradafen.base.modle.InventoryDate;
import cn.dradafen.base.modle.InventoryDateDetail;
import cn.dradafen.base.modle.InventoryItemData;
import cn.dradafen.base.modle.LBPrintMorePost;
import cn.dradafen.base.modle.LBPrintPost;
import cn.dradafen.base.modle.PrintBack;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.ToolAlert;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolPrint;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import java.util.ArrayList;
import java.util.List;

public class OrderTempActivity extends BaseActivity implements OrderTempRecycleAdapter.IOnItemClickListener {
    TextView tvCenter;
    TextView tvSave;
    RecyclerView rl_show;
    TextView llRequstYl;
    TextView llRequstBlue;
    private OrderTempRecycleAdapter adapter;
    private OrderTempActivity activity;
    private ArrayList<String> pics = null;
    private InventoryDate inventoryDate;
    /**
     * Snapshot of the checked lines, taken when print or preview is pressed. Changing the checks
     * later does not change which lines a running job covers.
     */
    private ArrayList<InventoryDateDetail> inventoryDateDetailsPrint = null;
    /**
     * Shared step counter. On the multi-line path it is the batch index, where batch n covers
     * lines n*10 up to n*10+10. On the one-line path through startPrint(InventoryDateDetail, int)
     * it is the line index.
     */
    private int positon = 0;
    /**
     * Posted after a delay to advance to the next batch of ten. startPrint recomputes the batch
     * range from the incremented positon.
     */
    private Runnable action2 = new Runnable() {
        @Override
        public void run() {
            positon++;
            startPrint();
        }
    };
    /**
     * Posted after a delay on the one-line path. It moves on to the next checked line, or shows
     * the collected print data once every line has been sent.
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
     * Created with the activity, so delayed steps run on the UI thread. It is nulled in destroy,
     * which is why every post checks it first.
     */
    private Handler handler = new Handler();
    /**
     * Set by startPrint when the current batch reaches the last checked line. It tells the
     * response handler to show the result instead of requesting more.
     */
    private boolean isend;

    /**
     * Opens this screen with the forward slide animation. The intent carries no extras, so the
     * order must already be stored under the phone-prefixed order key.
     */
    public static void start(Activity mActivity) {
        Intent intent = new Intent(mActivity, OrderTempActivity.class);
        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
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
        // Removing pending callbacks stops a queued action or action2 from sending another request
        // after the screen is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here, so leaving uses the reverse slide animation instead of
        // the default transition.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void back() {
        this.finish();
        this.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void resume() {

    }

    @Override
    public int bindLayout() {
        return R.layout.act_ordertemp;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        tvCenter.setText("标签打印");
        tvSave.setText("全选");
        tvSave.setVisibility(View.VISIBLE);
        // Label type id saved per user, defaulting to 1. It is sent with the print requests.
        typeid = ToolFile.getInt(phone + "typeid", 1);
        activity = this;
        // The stored order is read and its key is blanked straight after, so a later opening of
        // this screen does not reuse the same order.
        this.inventoryDate = ToolGson.getInstance().jsonToBean(ToolFile.getString(phone + "order"), InventoryDate.class);
        ToolFile.putString(phone + "order", "");
        ArrayList<InventoryDateDetail> inventoryDateDetails = new ArrayList<>();
        // The list starts empty and is filled only when an order was parsed, so a missing order
        // shows an empty list.
        adapter = new OrderTempRecycleAdapter(R.layout.item_ordertemp, inventoryDateDetails, this);
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(activity);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rl_show.setLayoutManager(linearLayoutManager);
        rl_show.setHasFixedSize(true);
        rl_show.setNestedScrollingEnabled(false);
        //设置适配器
        rl_show.setAdapter(adapter);
        if (inventoryDate != null) {
            adapter.setNewData(inventoryDate.getDetails());
        }

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                back();
                break;
            case R.id.tv_save://选择
                // The button's label holds the select-all state. The label shown decides whether
                // every line is checked or unchecked, and then the label flips to the opposite
                // text.
                String s = tvSave.getText().toString();
                List<InventoryDateDetail> data = adapter.getData();
                int size = data.size();
                if (s.equals("全选")) {
                    tvSave.setText("全不选");
                    for (int a = 0; a < size; a++) {
                        data.get(a).setIscheck(true);
                    }
                } else {
                    tvSave.setText("全选");
                    for (int a = 0; a < size; a++) {
                        data.get(a).setIscheck(false);
                    }
                }
                // Setting the same list again is how the adapter is made to redraw the changed
                // checks.
                adapter.setNewData(data);
                break;
            case R.id.ll_requst_blue://打印
                data = adapter.getData();
                size = data.size();
                // Only checked lines go into the print run, in list order.
                inventoryDateDetailsPrint = new ArrayList<>();
                for (int a = 0; a < size; a++) {
                    if (data.get(a).isIscheck()) {
                        inventoryDateDetailsPrint.add(data.get(a));
                    }
                }
                if (inventoryDateDetailsPrint.size() != 0) {
                    positon = 0;
                    printtemp();
                } else {
                    ToolAlert.showShortToast("暂无选择商品,无法打印标签");
                }
                break;
            case R.id.ll_requst_yl://预览

                // Preview uses the same checked-line selection but sends it straight to the image
                // preview, with no batching.
                data = adapter.getData();
                size = data.size();
                inventoryDateDetailsPrint = new ArrayList<>();
                for (int a = 0; a < size; a++) {
                    if (data.get(a).isIscheck()) {
                        inventoryDateDetailsPrint.add(data.get(a));
                    }
                }
                if (inventoryDateDetailsPrint.size() != 0) {
                    lbPrint3(inventoryDateDetailsPrint);
                } else {
                    ToolAlert.showShortToast("暂无数量,无法预览标签");
                }

                break;
            default:
                break;
        }
    }

    private LBPrintMorePost lbPrintMorePost;

    /**
     * Opens the printer session with printInteface as the callback and shows the progress dialog.
     * It clears arrayList so merging starts fresh, then sends the first batch.
     */
    private void printtemp() {
        ToolFile.getInt(phone + "typeid", 1);
        toolPrint = ToolPrint.getInstance();
        if (toolPrint != null) {
            toolPrint.startPrint(activity, printInteface);
        }
        activity.initProgressDialog("数据加载中");
        arrayList = null;
        startPrint();
    }

    private LBPrintPost lbPrintPost;
    private ToolPrint toolPrint;
    private ArrayList<PrintBack> arrayList;

    /**
     * 标签打印
     */
    private void startPrint() {
        // Builds the request for batch positon: lines from positon*10 up to (positon+1)*10, capped
        // at the list size. With 23 checked lines, batch 0 is 0..10 and batch 1 is 10..20. Batch 2
        // is 20..23 and sets isend.
        typeid = ToolFile.getInt(phone + "typeid", 1);
        int size = inventoryDateDetailsPrint.size();
        lbPrintMorePost = new LBPrintMorePost();
        lbPrintMorePost.printsource = 1;
        lbPrintMorePost.typeid = typeid;
        int ordertype = inventoryDate.getOrdertype();
        String tguid = ToolFile.getString(phone + "tguid", "");
        lbPrintMorePost.tguid = tguid;
        // Order type 1 sends the client name as the customer name; any other type sends it as the
        // supplier name.
        if (ordertype == 1) {
            lbPrintMorePost.customername = inventoryDate.getClientname();
        } else {
            lbPrintMorePost.suppliername = inventoryDate.getClientname();
        }
        lbPrintMorePost.isios = false;
        lbPrintMorePost.islb = true;
        lbPrintMorePost.printsource = 1;
        ToolPrint toolPrint = ToolPrint.getInstance();
        // The local toolPrint here shadows the field set in printtemp; the printer list comes from
        // print2 given printInteface.
        lbPrintMorePost.printers = toolPrint.print2(printInteface);
        List<LBPrintMorePost.ProductsBean> productsBeans = new ArrayList<>();
        int b = positon * 10;
        int c = (positon + 1) * 10;
        if (size <= c) {
            isend = true;
            c = size;
        } else {
            isend = false;
        }
        Log.e("-------", b + "===结束===" + c);
        // A start past the capped end means positon has run beyond the list, so the run stops with
        // the dialog closed and no request. For example, 20 lines with positon 3 gives 30 > 20.
        if (b > c) {
            if (activity != null) {
                activity.dismissProgressDialog();
            }
            Log.e("-------", "结束");
            return;
        }
        for (int j = b; j < c; j++) {
            LBPrintMorePost.ProductsBean productsBean = new LBPrintMorePost.ProductsBean();
            InventoryDateDetail inventoryDateDetail = inventoryDateDetailsPrint.get(j);
            ArrayList<ColorSize> colorSizes = new ArrayList<>();
            int maxj = inventoryDateDetail.getColorsizes().size();
            for (int i = 0; i < maxj; i++) {
                InventoryItemData inventoryItemData = inventoryDateDetail.getColorsizes().get(i);
                long num = inventoryItemData.getQuantity();
                // Negative quantities are sent as their absolute value, so -3 is sent as 3.
                if (num < 0) {
                    num = 0 - num;
                }
                ColorSize colorSize = new ColorSize(inventoryItemData.getSizename(), inventoryItemData.getColorname(), num);
                colorSizes.add(colorSize);
            }
            productsBean.colorsizes = colorSizes;
            productsBean.pguid = inventoryDateDetail.getPguid();
            productsBean.itemno = inventoryDateDetail.getItemno();
            productsBean.name = inventoryDateDetail.getName();
            productsBeans.add(productsBean);
        }
        lbPrintMorePost.products = productsBeans;
        // An empty batch ends the run here without a request. For example, 20 lines with positon 2
        // gives the range 20..20.
        if (lbPrintMorePost.products == null || lbPrintMorePost.products.size() == 0) {
            if (activity != null) {
                activity.dismissProgressDialog();
            }
            return;
        }
        LBPrintMulti();
    }

    /**
     * Sends the batch held in lbPrintMorePost to the LBPrintMulti endpoint. The response then
     * decides whether to merge, continue with the next batch, or show the merged print data.
     */
    public void LBPrintMulti() {
        if (lbPrintMorePost == null || lbPrintMorePost.products == null) {
            return;
        }
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(MyApplication.getInstance().getAPI2())
                .LBPrintMulti(lbPrintMorePost)
                .map(new HttpResultFuncAll<>())
                , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<PrintBack>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<PrintBack>> BaseResponse) {
                // Code 0 is the only success branch; every other code goes to the error dialog
                // below.
                if (BaseResponse.code == 0) {

                    ArrayList<PrintBack> printBacks = BaseResponse.data;
                    // A successful but empty reply still moves on. On the last batch it shows
                    // whatever was collected; otherwise action2 requests the next batch after 500
                    // ms.
                    if (BaseResponse.data == null || BaseResponse.data.size() == 0) {
                        if (activity != null) {
                            activity.dismissProgressDialog();
                        }
                        if (isend) {
                            if (arrayList != null) {
                                toolPrint.showprint(arrayList);
                            }
                        } else if (handler != null) {
                            handler.postDelayed(action2, 500);
                        }
                        return;
                    }
                    // islin becomes true as soon as any returned printer has connect type 5, and
                    // then stays true for the rest of the loop.
                    boolean islin = false;
                    int size = printBacks.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        PrintBack printBack = printBacks.get(i2);
                        printBack.islable = true;
                        if (!islin) {
                            if (printBack.printconnect.getConnecttype() == 5) {
                                islin = true;
                            } else {
                                islin = false;
                            }
                        }
                    }
                    // Later batches are matched to the first non-empty response's printers by
                    // index. Each printer's printdata JSON string array is appended to the one
                    // stored at the same index, e.g. ["a"] + ["b"] gives ["a","b"].
                    if (positon == 0 || arrayList == null) {
                        arrayList = new ArrayList<>();
                        arrayList.addAll(printBacks);
                    } else {
                        for (int a = 0; a < size; a++) {
                            String printdata = printBacks.get(a).printdata;
                            // A null, empty or "[]" value on either side becomes "[]", so both
                            // sides parse as JSON string arrays before appending.
                            if (printdata == null || printdata.equals("") || printdata.equals("[]")) {
                                printdata = "[]";
                            }
                            String printdatas = arrayList.get(a).printdata;
                            if (printdatas == null || printdatas.equals("") || printdatas.equals("[]")) {
                                printdatas = "[]";
                            }


                            ArrayList<String> alret = ToolGson.getInstance().jsonToList(printdatas, String.class);
                            ArrayList<String> alred = ToolGson.getInstance().jsonToList(printdata, String.class);
                            alret.addAll(alred);

                            String storez1s = ToolGson.getInstance().toJson(alret);

                            arrayList.get(a).printdata = storez1s;


                        }
                    }
                    // On the last batch the merged per-printer data goes to showprint. Otherwise
                    // the next batch follows after 500 ms when islin is set, or at once when it is
                    // not.
                    if (isend) {
                        toolPrint.showprint(arrayList);
                    } else {
                        if (islin) {
                            if (handler != null) {
                                handler.postDelayed(action2, 500);
                            }
                        } else {
                            positon++;
                            startPrint();
                        }
                    }

                } else {
                    // Any non-zero code stops the run. The progress dialog closes and an error
                    // dialog shows the endpoint URL, the message and the code.
                    if (activity != null) {
                        activity.dismissProgressDialog();
                    }
                    String message = BaseResponse.message;
                    String url = MyApplication.getInstance().getAPI2() + "Print_V5/LBPrintMulti";
                    String mesg = url + " 返回错误：" + message + "(" + BaseResponse.code + ")";
                    ToolDialog.dialogShow(activity, BaseResponse.code, message, mesg, 79831);
                }
            }
        }, null, true, MyApplication.getInstance().getAPI2() + "Print_V5/LBPrintMulti"));
    }

    /**
     * Builds a one-line request for a single product, with the same absolute-value rule for
     * quantities. It takes printers from print2 without the callback and sends the request through
     * LBPrint1.
     */
    public void startPrint(InventoryDateDetail inventoryDateDetail, int typeid) {
        String pguid = inventoryDateDetail.getPguid();
        LBPrintPost lbPrintPost = new LBPrintPost();
        lbPrintPost.setPguid(pguid);
        lbPrintPost.setPrintsource(1);
        lbPrintPost.setTypeid(typeid);
        String tguid = ToolFile.getString(phone + "tguid", "");
        lbPrintPost.setTguid(tguid);
        ArrayList<ColorSize> colorSizes = new ArrayList<>();
        int maxj = inventoryDateDetail.getColorsizes().size();
        for (int i = 0; i < maxj; i++) {
            InventoryItemData inventoryItemData = inventoryDateDetail.getColorsizes().get(i);
            long num = inventoryItemData.getQuantity();
            if (num < 0) {
                num = 0 - num;
            }
            ColorSize colorSize = new ColorSize(inventoryItemData.getSizename(), inventoryItemData.getColorname(), num);
            colorSizes.add(colorSize);
        }
        lbPrintPost.setColorsizes(colorSizes);

        ToolPrint toolPrint = ToolPrint.getInstance();

        lbPrintPost.setPrinters(toolPrint.print2());
        LBPrint1(lbPrintPost);
    }

    public void LBPrint1(LBPrintPost lbPrintPost) {
        // phone is reloaded from the stored user name before the request is sent.
        phone = ToolFile.getString("sp_user_name");
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(MyApplication.getInstance().getAPI2())
                .LBPrint1(lbPrintPost)
                .map(new HttpResultFuncAll<>())
                , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<PrintBack>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<PrintBack>> BaseResponse) {
                if (BaseResponse.code == 0) {

                    ArrayList<PrintBack> printBacks = BaseResponse.data;
                    // An empty reply on this path schedules action, which advances to the next
                    // line or shows the result.
                    if (BaseResponse.data == null || BaseResponse.data.size() == 0) {
                        if (handler != null) {
                            handler.postDelayed(action, 500);
                        }

                        return;
                    }
                    boolean islin = false;
                    int size = printBacks.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        PrintBack printBack = printBacks.get(i2);
                        printBack.islable = true;
                        if (!islin) {
                            if (printBack.printconnect.getConnecttype() == 5) {
                                islin = true;
                            } else {
                                islin = false;
                            }
                        }
                    }


                    // Same index-based merge as LBPrintMulti, but the merged list is also stored
                    // in printdataList. The first line, at positon 0, replaces arrayList.
                    if (positon == 0) {
                        arrayList = new ArrayList<>();
                        arrayList.addAll(printBacks);
                    } else {
                        for (int a = 0; a < size; a++) {
                            String printdata = printBacks.get(a).printdata;
                            if (printdata == null || printdata.equals("") || printdata.equals("[]")) {
                                printdata = "[]";
                            }
                            String printdatas = arrayList.get(a).printdata;
                            if (printdatas == null || printdatas.equals("") || printdatas.equals("[]")) {
                                printdatas = "[]";
                            }
                            ArrayList<String> alret = ToolGson.getInstance().jsonToList(printdatas, String.class);
                            ArrayList<String> alred = ToolGson.getInstance().jsonToList(printdata, String.class);
                            alret.addAll(alred);

                            String storez1s = ToolGson.getInstance().toJson(alret);
                            arrayList.get(a).printdata = storez1s;
                            arrayList.get(a).printdataList = alret;

                        }

                    }
                    // When islin is set, the next line waits 500 ms through action. Otherwise it
                    // is sent at once, and after the last line the collected data goes to
                    // showprint.
                    if (islin) {
                        if (handler != null) {
                            handler.postDelayed(action, 500);
                        }
                    } else {
                        positon++;
                        //是否打印结束
                        if (positon < inventoryDateDetailsPrint.size()) {
                            startPrint(inventoryDateDetailsPrint.get(positon), typeid);
                        } else {
                            toolPrint.showprint(arrayList);
                        }
                    }

                } else {
                    if (activity != null) {
                        activity.dismissProgressDialog();
                    }
                    String message = BaseResponse.message;
                    String url = MyApplication.getInstance().getAPI2() + "Print_V5/LBPrint_V2";
                    String mesg = url + " 返回错误：" + message + "(" + BaseResponse.code + ")";
                    ToolDialog.dialogShow(activity, BaseResponse.code, message, mesg, 79831);
                }
            }
        }, null, true, MyApplication.getInstance().getAPI2() + "Print_V5/LBPrint_V2"));

    }

    /**
     * Label type id sent with the requests. It is reloaded from storage in initView and at each
     * batch in startPrint.
     */
    int typeid = 1;
    /**
     * Callback handed to ToolPrint. Only sucess acts, opening GoodsTempPicActivity with null and
     * 0; the other callbacks do nothing.
     */
    private PrintInteface printInteface = new PrintInteface() {
        @Override
        public void printprinters(List<String> printdata) {

        }

        @Override
        public void back() {

        }

        @Override
        public void faile() {

        }

        @Override
        public void sucess() {

            GoodsTempPicActivity.start(activity, null, 0);

        }

        @Override
        public void prinyType(boolean b) {

        }

        @Override
        public void share(String s) {

        }

    };

    /**
     * 标签图片打印
     */
    private void lbPrint3(ArrayList<InventoryDateDetail> inventoryDateDetails) {
        // Previews the checked lines through ToolPrint.startPicYl, passing 1 and the order's
        // client name.
        ToolPrint.getInstance().startPicYl(OrderTempActivity.this, printInteface, inventoryDateDetails, 1, inventoryDate.getClientname());
    }

    @Override
    public void onNewsItemClick(View view, InventoryDateDetail inventoryDateDetail) {
        List<InventoryDateDetail> data = adapter.getData();
        InventoryDateDetail inventoryDateDetail1 = data.get(inventoryDateDetail.getPosition());
        boolean ischeck = inventoryDateDetail1.isIscheck();
        inventoryDateDetail1.setIscheck(!ischeck);
        adapter.setNewData(data);
    }

    @Override
    public void onViewPicClick(View view, InventoryDateDetail inventoryDateDetail) {
        String picurl = inventoryDateDetail.getPicurl();
        if (picurl != null && picurl.length() != 0) {
            GoodsPicMaxActivity.start(activity, picurl, null);
        }
    }
}
