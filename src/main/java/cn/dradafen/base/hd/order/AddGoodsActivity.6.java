package cn.dradafen.base.hd.order;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.good.adapter.HorizontalListViewAdapter;
import cn.dradafen.base.hd.main.GoodsPicMaxActivity;
import cn.dradafen.base.hd.main.adapter.AbsCommonAdapter;
import cn.dradafen.base.hd.order.adapter.AddGoodsItemAllAdapter;
import cn.dradafen.base.hd.widget.dialog.DialogShowCancle;
import cn.dradafen.base.hd.widget.dialog.KeyboardLevelDialog;
import cn.dradafen.base.hd.widget.dialog.KeyboardViewDialog;
import cn.dradafen.base.hd.widget.dialog.PopDialogGridview;
import cn.dradafen.base.hd.widget.popmenu.PopMenuView;
import cn.dradafen.base.modle.CustomerPrice;
import cn.dradafen.base.modle.GoodDefaultSave;
import cn.dradafen.base.modle.GvDate;
import cn.dradafen.base.modle.InventoryDate;
import cn.dradafen.base.modle.InventoryDateDetail;
import cn.dradafen.base.modle.InventoryItemData;
import cn.dradafen.base.modle.Level;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.ProColors;
import cn.dradafen.base.modle.ProInfo;
import cn.dradafen.base.modle.SkuEntity;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.ToolDateTime;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;
import java.util.ArrayList;

/**
 * <描述功能>添加商品
 */
public class AddGoodsActivity extends BaseActivity implements AddGoodsItemAllAdapter.OnClickListener{

    TextView tvAmount;
    ImageView tvRightBtn;
    TextView tv_pricename;

    private AbsCommonAdapter<ProColors> mLeftAdapter;
    private AbsCommonAdapter<ProColors> mRightAdapter;
    private ArrayList<ProColors> proColorses;
    private boolean isAddNum = false;

    ImageView iv_add_num;

    private ArrayList<String> arrayListSelect = new ArrayList<>();

    private MyHandler mMyHandler;
    private ArrayList<GvDate> mlist;

    private ArrayList<InventoryItemData> inventoryItemDatas2all;//转化成一维数组保存
    private InventoryDate inventoryDate;//单据实体

    /**
     * Base unit price. A rebate scales it when row prices are set.
     */
    private long price = 0;
    /**
     * Index into horizontalAdapter's colour list.
     */
    private int colorSelector = 0;//当前选中颜色

    TextView tv_jian;


    private ArrayList<String> mlist3;
    ImageView iv_er;
    private boolean erwei = false;

    ImageView iv_pricechange;
    private boolean shownum = true;

    private String type;
    private String productUnit;//商品单位
    private String packageUnit;//包装单位

    /**
     * 100 means full price; the accepted range is 1..100.
     */
    private int rebate = 100;//默认折扣是没有的

    private boolean selectNoColor = false;

    private GoodDefaultSave goodDefaultSave = null;

    private int packagecount = 1;

    TextView tv_jl;
    TextView tv_editor;


    /**
     * "[]" is the marker for no saved level prices. LevelList compares against this exact string.
     */
    private String clevel = "[]";
    private InventoryDateDetail inventoryDateDetail;
    private ProInfo goodsinfo;
    private int netType = 0;
    private String currentlguid;
    private AddGoodsActivity activity;
    private AddGoodsItemAllAdapter addGoodsItemAdapter;
    private ArrayList<SkuEntity> colors;
    private HorizontalListViewAdapter horizontalAdapter;
    private boolean isOffline;
    int size = 0;
    private ArrayList<String> stringlist = null;
    private ArrayList<String> stringDatelist = null;
    private ArrayList<InventoryItemData> detailsInventoryItemDataback = null;
    private PopDialogGridview ppMenuView = null;


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_requst_blue:
                // Saving needs a loaded product with a pguid; otherwise the click is ignored. Only
                // the rows kept by nozero are checked and saved.
                if (inventoryDateDetail != null && !ToolString.getInstance().isEmpty(inventoryDateDetail.getPguid())) {

                    detailsInventoryItemDataback = nozero(inventoryItemDatas2all);

                } else {
                    return;
                }
                if (detailsInventoryItemDataback == null || detailsInventoryItemDataback.size() == 0) {
                    ToolDialog.dialogShow(activity, "请输入数量");
                    return;
                }
                stringlist = new ArrayList<>();
                stringDatelist = new ArrayList<>();
                int backnum = ToolString.getInstance().getRebackNum();
                int size = detailsInventoryItemDataback.size();
                int priceisok = 0;

                for (int i = 0; i < size; i++) {
                    InventoryItemData backing = detailsInventoryItemDataback.get(i);
                    if (backing.getPrice() == 0) {
                        if (priceisok == 0) {
                            priceisok = 1;//存在价格为0的
                        }
                    }
                    // A backnum of 0 turns the return-date check off entirely.
                    if (backnum != 0)
                        if (backing.getQuantity() < 0) {
                            String opttime = backing.getOpttime();
                            if (!opttime.equals("")) {
                                String endtime = ToolDateTime.getInstance().getdateTime();
                                // The limit is backnum times 24, so a backnum of 7 allows a
                                // difference of up to 168. The "T" is replaced so that a timestamp
                                // like 2020-01-01T10:00:00 gets the space-separated form passed
                                // alongside endtime.
                                if (ToolDateTime.getInstance().getTimeDifference(opttime.replace("T", " "), endtime) > backnum * 24) {
                                    String title = backing.getColorname() + "/" + backing.getSizename() + "超出退货日期";
                                    stringDatelist.add(title);
                                }
                            }
                        }

                    if (backing.getQuantity() < 0)
                        if ((0 - backing.getQuantity()) > backing.getSaleQuantity()) {
                            String title = backing.getColorname() + "/" + backing.getSizename() + "超出退货--" + (0 - backing.getQuantity() - backing.getSaleQuantity());
                            stringlist.add(title);
                        }
                }

                // A zero price must be confirmed first. Confirming then takes the same branch as
                // the code after this block, and the return keeps the save from running twice.
                if (priceisok != 0) {
                    DialogShowCancle showtip = new DialogShowCancle(activity);
                    showtip.setCanceledOnTouchOutside(true);
                    showtip.setTitleText("存在价格为0的数据，是否确定保存?", "确定", "取消");
                    showtip.setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(DialogShowCancle dialog) {
                            dialog.dismiss();
                        }
                    }).setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(DialogShowCancle dialog) {
                            dialog.dismiss();
                            // These lists were filled before the dialog opened. If any over-return
                            // or out-of-date entry exists, saving goes through saveback2 instead
                            // of saveback.
                            if (stringlist.size() != 0 || stringDatelist.size() != 0) {
                                saveback2();
                            } else {
                                saveback(detailsInventoryItemDataback);
                            }

                        }
                    }).setshow(false);
                    showtip.show();
                    return;
                }
                if (stringlist.size() != 0 || stringDatelist.size() != 0) {
                    saveback2();
                } else {
                    saveback(detailsInventoryItemDataback);
                }
                break;
            case R.id.ll_back:
                back();
                break;
            case R.id.iv_oval:
                if (!isOffline && inventoryDateDetail != null) {
                    GoodDefaultSave goodDefaultSave = ToolString.getInstance().getGoodDefaultSave();
                    //不为空
                    if (goodDefaultSave != null) {
                        // When the saved default product is the current product, the image tap
                        // does nothing. This local shadows the field of the same name.
                        if (goodDefaultSave.getPguid().equals(inventoryDateDetail.getPguid())) {
                            return;

                        }
                    }
                    String picuel = inventoryDateDetail.getPicurl();

                    // With no picture URL, the tap offers an upload instead, which needs the
                    // product_image permission.
                    if (picuel == null || picuel.length()==0) {
                        if (permisstionsUtils.getPermissions("product_image")) {
                            pic();
                        } else {
                            ToolDialog.dialogShow(activity, "没有权限");
                        }
                        return;
                    }

                    GoodsPicMaxActivity.start(activity, picuel, inventoryDateDetail.getPguid(), inventoryDateDetail.getName() + "/" + inventoryDateDetail.getItemno());

                } else {
                    ToolDialog.dialogShow(activity, "离线登录不能查看图片");
                }
                break;
            case R.id.iv_pricechange:
                // Both adapters are re-fed the same data so their cells redraw in the other input
                // mode.
                shownum = !shownum;
                if (shownum) {

                    iv_pricechange.setImageResource(R.drawable.btn_offls);
                    tv_pricename.setText("价格输入界面");
                } else {
                    iv_pricechange.setImageResource(R.drawable.btn_onls);
                    tv_pricename.setText("数量输入界面");
                }

                mLeftAdapter.addData(proColorses, false);
                mRightAdapter.addData(proColorses, false);
                break;
            case R.id.tv_jl:
                String clientid = inventoryDate.getClientguid();
                if (clientid == null || clientid.equals("")) {
                    ToolDialog.dialogShow(activity, "销售记录需要选择具体会员");
                } else {
                    DetailHistoryActivity.start(activity, type, clientid);
                }
                break;
            case R.id.tv_editor:

                //不为空
                if (goodDefaultSave != null) {

                    // Price editing is blocked when the saved default's pguid equals type.
                    if (goodDefaultSave.getPguid() != null && type != null &&
                            goodDefaultSave.getPguid().equals(type)) {

                        return;
                    }
                }
                if (inventoryDateDetail == null) {
                    return;
                }
                // Holding this permission blocks price editing; not holding it allows editing.
                if (permisstionsUtils.getPermissions("sellorder_cannoteditprice")) {
                    ToolDialog.dialogShow(activity, "没有权限");
                    return;
                }
                // Customer prices already on the detail are reused; otherwise LevelList fetches
                // them and then opens the same dialog.
                if (inventoryDateDetail.customerPriceArrayList != null && inventoryDateDetail.customerPriceArrayList.size() != 0) {
                    showcusPrice();
                } else {
                    LevelList();
                }
                break;

            case R.id.iv_add_num:
                isAddNum = !isAddNum;//取反
                if (isAddNum) {

                    iv_add_num.setImageResource(R.drawable.btn_onls);
                } else {

                    iv_add_num.setImageResource(R.drawable.btn_offls);
                    // Turning multi-select off collapses the selection to the current colour. If
                    // only one colour is already selected, nothing changes.
                    if (arrayListSelect.size() == 1) {
                        return;
                    }
                    arrayListSelect = new ArrayList<>();
                    arrayListSelect.add(colorSelector + "");
                    // The bounds check keeps sk.get(colorSelector) inside the adapter's list.
                    if (colorSelector < horizontalAdapter.getCount()) {

                        ArrayList<SkuEntity> sk = horizontalAdapter.getT();
                        size = sk.size();
                        for (int i = 0; i < size; i++) {
                            sk.get(i).setFlag(false);
                        }
                        SkuEntity sDate = sk.get(colorSelector);
                        sDate.setFlag(true);
                        show(sk);
                    }
                }

                break;
            case R.id.tv_add_num:
                addnumAll(1);
                break;
            case R.id.tv_add_num2:
                addnumAll(2);
                break;
            case R.id.tv_right_btn:
                mlist = new ArrayList<>();
                GvDate gvDate1 = new GvDate(1, "编辑商品", "iconbj");

                mlist.add(gvDate1);
                if (!isOffline) {
                    GvDate gvDate2 = new GvDate(26, "库存详情", "iconkc");
                    mlist.add(gvDate2);
                }
                GvDate gvDate3 = new GvDate(2, "特/促", "icontc");
                mlist.add(gvDate3);
                if (!isOffline) {
                    GvDate gvDate = new GvDate(30, "会员级别价", "iconkhjb");
                    mlist.add(gvDate);
                }
                // Returns are offered only for products whose package count is 1.
                if (goodsinfo.getPackagecount() == 1) {
                    GvDate gvDate4 = new GvDate(12, "退货", "iconth");
                    mlist.add(gvDate4);
                }
                GvDate gvDate8 = new GvDate(13, "备注", "iconbz38");
                mlist.add(gvDate8);
                ppMenuView = new PopDialogGridview(activity, mlist, mMyHandler, 1);
                ppMenuView.showUp(tvRightBtn);
                break;

            case R.id.tv_jian:
                // The unit list is built on the first open only. Later changes to productUnit or
                // packageUnit are not reflected.
                if (mlist3 == null) {
                    mlist3 = new ArrayList<>();
                    mlist3.add(productUnit);
                    mlist3.add(packageUnit);
                    mlist3.add(packageUnit + productUnit);
                }

                PopMenuView mPopMenuView1 = new PopMenuView(activity, mlist3, mMyHandler, 10);
                mPopMenuView1.showAsDropDown(tv_jian);
                break;
            case R.id.tv_amount:
                //不为空
                if (goodDefaultSave != null) {

                    if (goodDefaultSave.getPguid() != null && type != null && goodDefaultSave.getPguid().equals(type)) {

                        return;
                    }
                }
                if (permisstionsUtils.getPermissions("sellorder_cannoteditprice")) {
                    ToolDialog.dialogShow(activity, "没有权限");
                    return;
                }

                final KeyboardViewDialog dialog6 = new KeyboardViewDialog(activity, rebate + "", "请输入商品折扣(1-100)");
                dialog6.setCanceledOnTouchOutside(true);
                dialog6.setTitleText("请输入商品折扣(1-100)");
                //设置按钮监听
                dialog6.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {

                        dialog.dismiss();
                        String name = dialog.getText();
                        int price = 0;
                        if (name != null) {
                            if (!name.equals("")) {
                                price = Integer.parseInt(name);
                            }
                        }
                        // The discount is clamped to 1..100. Empty input parses to 0 and becomes
                        // 1. Input that is not digits makes parseInt throw.
                        if (price >= 100) {
                            price = 100;
                        } else {
                            if (price < 1) {
                                price = 1;
                            }
                        }


                        tvAmount.setText(price + "%");
                        rebate = price;
                        inventoryDateDetail.setRebate(rebate);
                        int size = inventoryItemDatas2all.size();
                        for (int i = 0; i < size; i++) {
                            InventoryItemData inventoryItemData = inventoryItemDatas2all.get(i);
                            // Each row gets the same discounted price, overwriting any per-row
                            // price. The multiplication and division are in long arithmetic, so
                            // the result is truncated before format: a rebate of 80 on a base
                            // price of 2599 gives 207920 / 100 = 2079.
                            inventoryItemData.setPrice((int) ToolString.getInstance().format(price * AddGoodsActivity.this.price / 100).doubleValue());
                        }
                        adapternotify();
                    }
                }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();
                    }
                }).setTop(false, false, 3, false);
                dialog6.show();
                break;
            case R.id.iv_er:
                erwei = !erwei;//取反显示二维码
                // The QR display choice is stored per phone, under the phone value followed by
                // "erwei".
                ToolFile.putBoolean(phone + "erwei", erwei);
                showerwei();
                break;

            // Buttons ending in 2 pass flag 2, which always changes single units. Flag 1 may
            // change whole packages instead; see addnum.
            case R.id.tv_recede:
                recede();
                addnum(-1, 1);
                break;
            case R.id.tv_add:
                plus();
                addnum(1, 1);
                break;
            case R.id.tv_recede2:
                recede();
                addnum(-1, 2);
                break;
            case R.id.tv_add2:
                plus();
                addnum(1, 2);
                break;
            default:
                break;
        }
    }

    /**
     * Loads the member levels, overlays the prices saved in clevel, then opens the price dialog.
     */
    private void LevelList() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).
                LevelList("1").map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<Level>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<Level>> bean) {
                // Code 1011 triggers a fresh login with the stored loginPost, after netType is set
                // to 3. Codes other than 0 and 1011 only show an error dialog.
                if (bean.code == 1011) {
                    netType = 3;
                    LoginPost post = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin log = new ToolLogin(null, 2, callBack);
                    log.jump(post, 0);
                } else {
                    if (bean.code == 0) {
                        ArrayList<Level> list = bean.data;

                        ArrayList<CustomerPrice> inventoryDates = new ArrayList<>();

                        int size = list.size();
                        for (int i = 0; i < size; i++) {
                            CustomerPrice cpih = new CustomerPrice();
                            cpih.setName(list.get(i).getName());
                            cpih.setGuid(list.get(i).getGuid());
                            // The position is the index in the server's level list.
                            cpih.setPosition(i);
                            inventoryDates.add(cpih);
                        }

                        // The string "[]" means there are no saved level prices. Otherwise each
                        // saved entry copies its rate and tprice onto the first level with the
                        // same guid. Saved guids that match no level are dropped.
                        if (!clevel.equals("[]")) {
                            ArrayList<CustomerPrice> customerPrices = ToolGson.getInstance().jsonToList(clevel, CustomerPrice.class);
                            int size2 = customerPrices.size();
                            for (int i = 0; i < size2; i++) {
                                for (int j = 0; j < size; j++) {
                                    if (inventoryDates.get(j).getGuid().equals(customerPrices.get(i).getGuid())) {
                                        inventoryDates.get(j).setRate(customerPrices.get(i).getRate());
                                        inventoryDates.get(j).setTprice(customerPrices.get(i).getTprice());
                                        break;
                                    }
                                }
                            }
                        }


                        // The merged list is cached on the detail, so the next tap on tv_editor
                        // calls showcusPrice without another request.
                        inventoryDateDetail.customerPriceArrayList = inventoryDates;
                        showcusPrice();
                    } else {
                        String message = api2 + "level/LevelList 返回错误信息 ：" + bean.message + "(" + bean.code + ")";
                        ToolDialog.dialogShow(AddGoodsActivity.this, bean.code, bean.message, message, 79831);
                    }
                }

            }


        }, this, true, api2 + "level/LevelList"));
    }

    /**
     * Expects customerPriceArrayList on the detail to be set already, either reused or filled by
     * LevelList.
     */
    private void showcusPrice() {
        final KeyboardLevelDialog dialog6 = new KeyboardLevelDialog(activity, inventoryDateDetail.customerPriceArrayList, currentlguid, goodsinfo.getTprice());
        dialog6.setCanceledOnTouchOutside(true);
        //设置按钮监听
        dialog6.setOkClickListener(new KeyboardLevelDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardLevelDialog dialog) {

                dialog.dismiss();

                String name = dialog.getText();
                // Both OK buttons pass the dialog text on; they differ only in the second
                // argument, 1 here and 0 below.
                sourceChangeColorPrice(name, 1);
            }
        }).setOkClickListener2(new KeyboardLevelDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardLevelDialog dialog) {

                dialog.dismiss();

                String name = dialog.getText();
                sourceChangeColorPrice(name, 0);
            }
        }).setCancerClickListener(new KeyboardLevelDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardLevelDialog dialog) {
                dialog.dismiss();
            }
        }).setTop(true, true, 4, false);
        dialog6.show();
    }

    // 在单据明细中查找该商品的位置，找不到返回 -1
    private int getPosition(String pguid) {
        if (inventoryDate != null && inventoryDate.getDetails() == null) {
            inventoryDate.setDetails(new ArrayList<>());
        }
        for (int i = 0; i < inventoryDate.getDetails().size(); i++) {
            if (inventoryDate.getDetails().get(i).getPguid() != null) {
                if (inventoryDateDetail != null && inventoryDateDetail.getPguid() != null
                        && inventoryDate.getDetails().get(i).getPguid().equals(pguid)) {
                    return i;
                }
            }
        }
        return -1;
    }

    //添加商品数量跟状态相关
    private void addnum(int changenum, int flag) {
        if (inventoryItemDatas2all == null) {
            inventoryItemDatas2all = new ArrayList<>();
        }

        int packCount = 0;
        if (addGoodsItemAdapter != null) {

            packCount = addGoodsItemAdapter.ispackagecount();
        }

        colors = horizontalAdapter.getT();
        // In no-colour mode every row in the adapter changes, and the adapter's list becomes
        // inventoryItemDatas2all.
        if (selectNoColor) {
            if (addGoodsItemAdapter == null) {
                return;
            }
            inventoryItemDatas2all = addGoodsItemAdapter.getT();
            int size = inventoryItemDatas2all.size();
            for (int j = 0; j < size; j++) {
                if (flag == 1) {
                    if (packCount != 0 && packagecount != 1) {
                        changgegrop(j, changenum, 0);
                    } else {
                        changgeqan(j, changenum, 0);
                    }
                } else {
                    changgeqan(j, changenum, 0);
                }
            }
        } else {
            int size1 = inventoryItemDatas2all.size();
            if (horizontalAdapter == null) {
                return;
            }
            if (arrayListSelect == null) {
                arrayListSelect = new ArrayList<>();
            }
            int size = arrayListSelect.size();
            for (int j = 0; j < size1; j++) {
                for (int k = 0; k < size; k++) {
                    // arrayListSelect holds colour indices as strings. A listed colour only counts
                    // while its flag is set.
                    int position = Integer.parseInt(arrayListSelect.get(k));
                    SkuEntity sk = colors.get(position);//点击第x个颜色获取到数据
                    if (sk.isFlag()) {
                        // A row changes once for each selected, flagged colour whose guid matches
                        // its colorguid.
                        if (inventoryItemDatas2all.get(j).getColorguid().equals(sk.getColorguid())) {
                            if (flag == 1) {
                                if (packCount != 0 && packagecount != 1) {
                                    changgegrop(j, changenum, 0);
                                } else {
                                    changgeqan(j, changenum, 0);
                                }
                            } else {
                                changgeqan(j, changenum, 0);
                            }
                        }
                    }
                }

            }

        }
        // colors is pointed back at the product's own colour list after the adapter's list was
        // used above.
        colors = goodsinfo.getColors();
        adapternotify();
    }


}
