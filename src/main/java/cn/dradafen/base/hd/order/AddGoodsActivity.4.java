package cn.dradafen.base.hd.order;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.good.adapter.HorizontalListViewAdapter;
import cn.dradafen.base.hd.main.adapter.AbsCommonAdapter;
import cn.dradafen.base.hd.order.adapter.AddGoodsItemAllAdapter;
import cn.dradafen.base.hd.widget.dialog.InputRemarkDialog;
import cn.dradafen.base.hd.widget.dialog.KeyboardViewDialog;
import cn.dradafen.base.hd.widget.popmenu.PopMenuGridViewString;
import cn.dradafen.base.modle.GoodDefaultSave;
import cn.dradafen.base.modle.GvDate;
import cn.dradafen.base.modle.ImagePic;
import cn.dradafen.base.modle.InventoryDate;
import cn.dradafen.base.modle.InventoryDateDetail;
import cn.dradafen.base.modle.InventoryItemData;
import cn.dradafen.base.modle.PicUpLoad;
import cn.dradafen.base.modle.PicturePostBack;
import cn.dradafen.base.modle.ProColors;
import cn.dradafen.base.modle.ProInfo;
import cn.dradafen.base.modle.ProSizes;
import cn.dradafen.base.modle.ProStoreInfoV;
import cn.dradafen.base.modle.ScanCodeOrder;
import cn.dradafen.base.modle.SkuEntity;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolSql;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.ToolUpPic;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for entering colour and size quantities, prices and remarks of one product within an
 * order. It also serves as the click target for the quantity item adapter.
 */
public class AddGoodsActivity extends BaseActivity implements AddGoodsItemAllAdapter.OnClickListener {
    LinearLayout ll_root;//根布局
    TextView tvCenter;
    TextView tvName;
    private boolean isAddNum = false;//是否有加入颜色
    private ArrayList<String> arrayListSelect = new ArrayList<>();
    private long price = 0L;//货品价
    private int colorSelector = 0;//选中第一行数量为1;
    private int rebate = 100;
    private InventoryDate inventoryDate;//数据库记录
    private InventoryDate inventoryDateSource;//原来记录
    private InventoryDate inventoryDateEditor;//编辑记录
    private InventoryDate inventoryDateReserveInfo;//预约记录
    private String specialinfo = "";//特殊标记信息
    private ProInfo goodsinfo;//商品信息
    private int position = -1;//位置
    private InventoryDateDetail inventoryDateDetail;//存放颜色尺码数量的地方
    private ArrayList<InventoryItemData> colorSizes;//颜色尺码数据库
    private ArrayList<InventoryItemData> inventoryItemDatas2;//item显示
    private ArrayList<InventoryItemData> inventoryItemDatas2all;//item数据整体
    private ArrayList<InventoryDateDetail> details;//输出显示
    private ArrayList<GvDate> mlist;//swiftcount
    private ArrayList<String> mlist2;//sepcial
    private ArrayList<String> mlist3;
    private String type;//类型
    private String configValue = "尺码级";//尺码级//小类级//尺码级
    private boolean selectNoColor = false;
    private boolean product_edit;
    private GoodDefaultSave goodDefaultSave = null;
    private String packageUnit;//包装单位
    private String productUnit;//商品单位
    private boolean isOffline;
    private AddGoodsActivity activity;
    private String reserveguid;//预约id
    private String imageFilePath;
    private String url = "";
    private int onac = 0;
    private boolean ishistory = false;
    private ProStoreInfoV proStoreInfoV = null;//总库存
    private int typeItem;//商品小类
    private TextView textView;//标题
    private ScanCodeOrder scanCodeOrder = null;
    private MyHandler mMyHandler;
    private AddGoodsItemAllAdapter addGoodsItemAdapter;
    private HorizontalListViewAdapter horizontalAdapter;
    private MediaPlayer mediaPlayerFaile;
    private String pricedeafault = "输入值";
    private ToolSql toolSql = null;
    private PicUpLoad picUpLoad;
    private AbsCommonAdapter<ProColors> mLeftAdapter;
    private AbsCommonAdapter<ProColors> mRightAdapter;
    private ArrayList<ProColors> proColorses;
    private ArrayList<ProSizes> proSizes;
    private boolean isplay = false;
    private MediaPlayer mediaPlayerRecede = null;
    private MediaPlayer mediaPlayerplus = null;
    private boolean ishistoryprice;
    private String currentlguid;
    private boolean isclevel = false;
    private String num = "0";
    private int packagecount = 1;
    private int packagecountUp = 1;
    private String clevel = "[]";

    @Override
    public void destroy() {
        super.destroy();
        if (mMyHandler != null) {
            // Pending handler messages and the delayed runnable are dropped before the fields are
            // nulled. Otherwise a late message could run against the cleared state below.
            mMyHandler.removeCallbacksAndMessages(null);
            mMyHandler = null;
            delayRun = null;
        }
        if (addGoodsItemAdapter != null) {
            addGoodsItemAdapter.clearall();
            addGoodsItemAdapter = null;
        }
        toolSql = null;
        inventoryDate = null;
        inventoryDateEditor = null;
        inventoryDateSource = null;
        goodsinfo = null;
        inventoryDateDetail = null;
        colorSizes = null;
        inventoryItemDatas2 = null;
        inventoryItemDatas2all = null;
        details = null;
        if (horizontalAdapter != null) {
            // Clearing the horizontal list before dropping the adapter leaves no stale items bound
            // to the view.
            horizontalAdapter.updateListView(null);
        }
        horizontalAdapter = null;
        isAddNum = false;
        arrayListSelect = null;
        details = null;
        type = null;
        price = 0L;
        colorSelector = 0;
        rebate = 0;
        inventoryDate = null;
        inventoryDateSource = null;
        inventoryDateEditor = null;
        inventoryDateReserveInfo = null;
        specialinfo = null;
        goodsinfo = null;
        position = 0;
        inventoryDateDetail = null;
        colorSizes = null;
        mlist = null;
        mlist2 = null;
        mlist3 = null;
        configValue = null;
        selectNoColor = false;
        product_edit = false;
        goodDefaultSave = null;
        packageUnit = null;
        productUnit = null;
        isOffline = false;
        activity = null;
        reserveguid = null;
        imageFilePath = null;
        url = null;
        onac = 0;
        ishistory = false;
        proStoreInfoV = null;
        typeItem = 0;
        textView = null;
        scanCodeOrder = null;
        mediaPlayerFaile = null;
        pricedeafault = null;

        isplay = false;
        mediaPlayerRecede = null;
        mediaPlayerplus = null;
        ishistoryprice = false;
        currentlguid = null;
        isclevel = false;
        num = null;
        packagecount = 0;
        packagecountUp = 0;
        clevel = null;
        proSizes = null;
        proColorses = null;
        if (mLeftAdapter != null) {
            // Both colour adapters are emptied without refresh so they release their rows.
            mLeftAdapter.addData(null, false);
        }
        if (mRightAdapter != null) {
            mRightAdapter.addData(null, false);
        }

    }


    /**
     * Dispatches a menu action by code: 1 edit product, 2 special mark, 12 split sale and return
     * sizes, 13 remark, 25 sales history, 26 store stock, 30 level price.
     */
    private void showtype(int type) {
        switch (type) {
            case 1://编辑商品
                // Editing needs the product_edit permission and an online login. Each refusal
                // shows its own message.
                if (product_edit) {
                    if (!isOffline) {
                        upToGoods();
                    } else {
                        ToolDialog.dialogShow(activity, "离线登录不能编辑商品");
                    }
                } else {
                    ToolDialog.dialogShow(activity, "没有权限");
                }
                break;
            case 2://特殊功效
                // The special-mark choices are built once and reused. The picker reports back
                // through mMyHandler with code 3 and the current mark preselected.
                if (mlist2 == null) {
                    mlist2 = new ArrayList<>();
                    mlist2.add("空");
                    mlist2.add("特");
                    mlist2.add("促");
                    mlist2.add("赠");
                    mlist2.add("换");
                    mlist2.add("退");
                }
                PopMenuGridViewString mPopMenuGridViewString = new PopMenuGridViewString(activity, mlist2,
                        mMyHandler, specialinfo, 3);
                mPopMenuGridViewString.showAtLocation(ll_root, Gravity.CENTER, 0, 0);

                break;
            case 12://展示尺码
                // The split into sale and return rows runs only once per detail. The contanstwo
                // flag is set first, so a second tap leaves the already doubled list alone.
                if (!inventoryDateDetail.isContanstwo()) {
                    inventoryDateDetail.setContanstwo(true);
                    ArrayList<InventoryItemData> listInventoryItemData = inventoryDateDetail.getColorsizes();
                    ArrayList<InventoryItemData> listInventoryItemData11 = new ArrayList<>();
                    int len2 = colorSizes.size();//颜色尺码
                    for (int i = 0; i < len2; i++) {
                        InventoryItemData inventoryItemData2 = colorSizes.get(i);
                        InventoryItemData inventoryItemData1 = new InventoryItemData();
                        inventoryItemData1.setCguid(inventoryItemData2.getCguid());
                        inventoryItemData1.setSguid(inventoryItemData2.getSguid());
                        inventoryItemData1.setOguid(inventoryItemData2.getOguid());
                        inventoryItemData1.setPicurl(inventoryItemData2.getPicurl());
                        inventoryItemData1.setPguid(inventoryItemData2.getPguid());
                        inventoryItemData1.setPackagecount(inventoryItemData2.getPackagecount());
                        inventoryItemData1.setSizename(inventoryItemData2.getSizename());
                        inventoryItemData1.setSizeguid(inventoryItemData2.getSizeguid());
                        inventoryItemData1.setOriginstore(inventoryItemData2.getOriginstore());
                        inventoryItemData1.setClientprice(inventoryItemData2.getClientprice());
                        inventoryItemData1.setBaseprice(inventoryItemData2.getBaseprice());
                        inventoryItemData1.setSkuprice(inventoryItemData2.getSkuprice());
                        inventoryItemData1.setCprice(inventoryItemData2.getCprice());
                        inventoryItemData1.setPrice(inventoryItemData2.getPrice());
                        inventoryItemData1.setColorguid(inventoryItemData2.getColorguid());
                        inventoryItemData1.setColorname(inventoryItemData2.getColorname());
                        inventoryItemData1.setAmount(0L);
                        inventoryItemData1.setQuantity(0L);
                        inventoryItemData1.setGroupcount(0);
                        inventoryItemData1.setPiececount(0L);
                        inventoryItemData1.setId(0);
                        inventoryItemData1.setReturngoods(false);
                        inventoryItemData1.setSaleQuantity(inventoryItemData2.getSaleQuantity());
                        inventoryItemData1.setSysprice(inventoryItemData2.getSysprice());
                        listInventoryItemData11.add(inventoryItemData1);
                    }
                    // Second pass builds the return rows with the same fields but flagged as
                    // returns, so the list ends up twice as long as colorSizes. With 3 colour-size
                    // entries, rows 0–2 are sales and rows 3–5 are returns.
                    for (int i = 0; i < len2; i++) {//退货
                        InventoryItemData inventoryItemData2 = colorSizes.get(i);
                        InventoryItemData inventoryItemData1 = new InventoryItemData();
                        inventoryItemData1.setCguid(inventoryItemData2.getCguid());
                        inventoryItemData1.setSguid(inventoryItemData2.getSguid());
                        inventoryItemData1.setOguid(inventoryItemData2.getOguid());
                        inventoryItemData1.setPicurl(inventoryItemData2.getPicurl());
                        inventoryItemData1.setPguid(inventoryItemData2.getPguid());
                        inventoryItemData1.setPackagecount(inventoryItemData2.getPackagecount());
                        inventoryItemData1.setSizename(inventoryItemData2.getSizename());
                        inventoryItemData1.setSizeguid(inventoryItemData2.getSizeguid());
                        inventoryItemData1.setOriginstore(inventoryItemData2.getOriginstore());
                        inventoryItemData1.setClientprice(inventoryItemData2.getClientprice());
                        inventoryItemData1.setBaseprice(inventoryItemData2.getBaseprice());
                        inventoryItemData1.setSkuprice(inventoryItemData2.getSkuprice());
                        inventoryItemData1.setCprice(inventoryItemData2.getCprice());
                        inventoryItemData1.setPrice(inventoryItemData2.getPrice());
                        inventoryItemData1.setColorguid(inventoryItemData2.getColorguid());
                        inventoryItemData1.setColorname(inventoryItemData2.getColorname());
                        inventoryItemData1.setAmount(0L);
                        inventoryItemData1.setQuantity(0L);
                        inventoryItemData1.setGroupcount(0);
                        inventoryItemData1.setPiececount(0L);
                        inventoryItemData1.setId(0);
                        inventoryItemData1.setReturngoods(true);
                        inventoryItemData1.setSaleQuantity(inventoryItemData2.getSaleQuantity());
                        inventoryItemData1.setSysprice(inventoryItemData2.getSysprice());
                        listInventoryItemData11.add(inventoryItemData1);
                    }
                    int len1 = listInventoryItemData.size();
                    int len11 = listInventoryItemData11.size();
                    for (int i = 0; i < len1; i++) {
                        for (int j = 0; j < len11; j++) {
                            InventoryItemData inventoryItemDatas = listInventoryItemData.get(i);
                            InventoryItemData inventoryItemDatas1 = listInventoryItemData11.get(j);
                            long quantity = inventoryItemDatas.getQuantity();
                            long pienum = inventoryItemDatas.getPiececount();
                            // A row matches only when both colour and size guid are equal. A
                            // negative quantity goes to the return copy and a positive one to the
                            // sale copy. A zero quantity is copied nowhere, so that copy stays at
                            // 0, and the break stops at the first matching copy.
                            if (inventoryItemDatas.getColorguid().equals(inventoryItemDatas1.getColorguid())
                                    && inventoryItemDatas.getSizeguid().equals(inventoryItemDatas1.getSizeguid())) {
                                if (quantity < 0L && inventoryItemDatas1.isReturngoods()) {
                                    inventoryItemDatas1.setQuantity(quantity);
                                    inventoryItemDatas1.setPiececount(pienum);
                                    break;
                                } else if (quantity > 0L && !inventoryItemDatas1.isReturngoods()) {
                                    inventoryItemDatas1.setQuantity(quantity);
                                    inventoryItemDatas1.setPiececount(pienum);
                                    break;
                                }

                            }
                        }
                    }

                    inventoryDateDetail.setColorsizes(listInventoryItemData11);
                    // Totals are recomputed after the rows are replaced, so the summary reflects
                    // the copied quantities.
                    inventtotal(1, goodsinfo.getColors());
                }
                break;
            case 13:
                final InputRemarkDialog inputRemarkDialog = new InputRemarkDialog(activity, "");
                inputRemarkDialog.setCanceledOnTouchOutside(true);
                inputRemarkDialog.setTitleText("请输入商品备注信息");
                inputRemarkDialog.setOkClickListener(new InputRemarkDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(InputRemarkDialog dialog) {
                        dialog.dismiss();
                        specialinfo = dialog.getEt_dialog_remark().getText().toString().trim();
                        inventoryDateDetail.setSpecialinfo(specialinfo);
                        String al_ = "";
                        // The title shows only the item number when name and item number are
                        // equal, otherwise "itemno/name". A nonempty remark is prefixed in
                        // parentheses.
                        if (inventoryDateDetail.getItemno() != null && inventoryDateDetail.getName() != null
                                && inventoryDateDetail.getName().equals(inventoryDateDetail.getItemno())) {
                            al_ = inventoryDateDetail.getItemno();
                        } else {
                            al_ = inventoryDateDetail.getItemno() + "/" + inventoryDateDetail.getName();
                        }
                        tvName.setText((!specialinfo.equals("") ? "(" + specialinfo + ")" : "") + al_);
                    }
                });
                inputRemarkDialog.show();
                break;
            case 25://销售历史
                String clientguid = inventoryDate.getClientguid();
                // History is per member, so a missing or empty client guid stops here with a
                // message.
                if ((clientguid == null || clientguid.equals(""))) {
                    ToolDialog.dialogShow(activity, "销售记录需要选择具体会员");
                } else {
                    DetailHistoryActivity.start(activity, this.type, clientguid);
                }
                break;
            case 26://门店库存
                // Store stock needs the report_store permission.
                if (permisstionsUtils.getPermissions("report_store")) {
                    StockDetailActivity.start(activity, goodsinfo.getGuid(), goodsinfo.getName() + "/" + goodsinfo.getItemno());
                } else {
                    ToolDialog.dialogShow(activity, "没有权限");
                }

                break;
            case 30://特价
                LevelPriceActivity.start(activity, clevel, goodsinfo.getTprice(), currentlguid);

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) back();
                break;
        }
        // Returning true consumes every key, not only back, so no key reaches the default
        // handling. Back acts only on ACTION_DOWN, so one press does not trigger it twice.
        return true;
    }

    private void back() {
        // The original record, not the edited one, is written back under phone + "order" before
        // finishing. Leaving this screen by back therefore restores the order as it was when
        // opened.
        ToolFile.writeFile(phone + "order", ToolGson.getInstance().toJson(inventoryDateSource));
        Intent intent = new Intent();
        // Result code 1 is returned for every back exit. The caller receives an empty intent with
        // no extras.
        activity.setResult(1, intent);
        activity.finish();
    }


    /**
     * Keeps a detail if its own quantity is nonzero or any colour-size row is nonzero. Negative
     * return quantities count as nonzero. A new list is returned, and empty input gives an empty
     * list.
     */
    private ArrayList<InventoryDateDetail> clear(ArrayList<InventoryDateDetail> details) {
        ArrayList<InventoryDateDetail> detailsClear = new ArrayList<>();
        for (InventoryDateDetail inventoryDateDetail : details) {
            ArrayList<InventoryItemData> quatity = inventoryDateDetail.getColorsizes();
            boolean isFlag = false;
            for (InventoryItemData inventoryItemDatas : quatity) {
                if (inventoryItemDatas.getQuantity() != 0L) {
                    isFlag = true;
                    break;
                }
            }
            if (inventoryDateDetail.getQuantity() != 0L || isFlag) {
                detailsClear.add(inventoryDateDetail);
            }
        }
        return detailsClear;
    }


    private void sourceChangeColorPrice(String s, int type) {
        double preprice = 0;
        if (s != null && !s.equals("") && ToolString.getInstance().isrealNumber(s)) {
            preprice = ToolString.getInstance().number(s);
        }
        // Negative prices are refused before any row is touched.
        if (preprice < 0.0) {
            ToolDialog.dialig(activity, "输入价格不能是负数");
            return;
        }
        // With no row list yet, nothing is changed and the adapter is not refreshed.
        if (inventoryItemDatas2all != null) {
            int table_len = inventoryItemDatas2all.size();
            if (!selectNoColor) {
                ArrayList<SkuEntity> t = horizontalAdapter.getT();
                int len = arrayListSelect.size();
                for (int i = 0; i < table_len; i++) {
                    // Type 0 reprices every row regardless of colour selection.
                    if (type == 0) {
                        // Prices are stored in thousandths as int, so an input of 12.5 becomes
                        // 12500. Empty or non-numeric input leaves preprice at 0, which sets every
                        // affected row to price 0 rather than being rejected.
                        inventoryItemDatas2all.get(i).setPrice((int) (preprice * 1000.0));
                        inventoryItemDatas2all.get(i).setPricechange(true);
                    } else {
                        // arrayListSelect holds positions, as strings, into the horizontal
                        // adapter's list. Only rows whose colour matches a selected entry whose
                        // flag is set are repriced. Other colours keep their price and pricechange
                        // state.
                        for (int i1 = 0; i1 < len; i1++) {
                            SkuEntity productColors = t.get(Integer.parseInt(arrayListSelect.get(i1)));
                            if (productColors.isFlag()) {
                                if(inventoryItemDatas2all.get(i).getColorguid().equals(productColors.getColorguid())){
                                    inventoryItemDatas2all.get(i).setPrice((int) (preprice * 1000.0));
                                    inventoryItemDatas2all.get(i).setPricechange(true);
                                }
                            }
                        }
                    }
                }
            } else {
                // Without colour selection the adapter's current rows are taken and all of them
                // are repriced.
                inventoryItemDatas2all = addGoodsItemAdapter.getT();
                for (int i = 0; i < table_len; i++) {
                    inventoryItemDatas2all.get(i).setPrice((int) (preprice * 1000.0));
                    inventoryItemDatas2all.get(i).setPricechange(true);
                }
            }
            // Refreshes the list so the new prices show.
            adapternotify();
        }
    }

    int size = 0;
    private int allpie = 1;

    private void addnumAll(int type) {
        // allpie remembers the entry mode for changeItmenum. It is forced to 2 when the adapter
        // reports no package count, or when there is no adapter.
        allpie = type;
        int iscount = addGoodsItemAdapter != null ? addGoodsItemAdapter.ispackagecount() : 0;
        if (iscount == 0) {
            allpie = 2;
        }
        // The package unit is offered only when packagecount is not 1 and type is 1. Every other
        // case prompts in the product unit, with the same rule used for the title.
        KeyboardViewDialog dialog = new KeyboardViewDialog(activity, num, (packagecount != 1 && type == 1 ? "请输入" + packageUnit : "请输入" + productUnit) + "数");
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitleText(packagecount != 1 && type == 1 ? "请输入" + packageUnit + "数" : "请输入" + productUnit + "数");
        dialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog dialog) {
                dialog.dismiss();
                String num = dialog.getText();
                int count = 0;
                // An empty entry is passed on as 0, so confirming a blank keyboard clears the
                // quantity.
                if (num != null && !num.equals("")) {
                    count = Integer.parseInt(num);
                }
                changeItmenum(count);
            }
        }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog dialog) {
                dialog.dismiss();
            }
        }).setTop(false, false, 2, false);
        dialog.show();
    }


    private void savePic(List<String> paths) {
        if (paths != null) {
            ToolUpPic.getInstance().savePic(paths, activity,
                    new ToolUpPic.PicUpBack() {
                        @Override
                        public void picBack(ArrayList<PicturePostBack> picturePostBacks) {
                            if (tvCenter != null) {
                                // The progress dialog is closed 300 ms after the upload callback,
                                // both on failure and on success.
                                tvCenter.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        activity.dismissProgressDialog();
                                    }
                                }, 300);
                            }
                            // A null result means the upload failed. Nothing on the product
                            // changes in that case.
                            if (picturePostBacks == null) {
                                Toast.makeText(activity, "图片上传失败", Toast.LENGTH_SHORT).show();
                            } else {
                                // The first uploaded file's URL becomes the product and detail
                                // picture. The full list is still sent below.
                                String url = picturePostBacks.get(0).getFileurl();
                                AddGoodsActivity.this.url = url;
                                AddGoodsActivity.this.goodsinfo.setPicurl(url);
                                if (inventoryDateDetail != null) {
                                    inventoryDateDetail.setPicurl(url);
                                }
                                picUpLoad = new PicUpLoad();
                                List<ImagePic> imagePicList = new ArrayList<>();
                                for (PicturePostBack picturePostBack : picturePostBacks) {

                                    ImagePic imagePic = new ImagePic();
                                    // Only an exact "image/jpg" type is stored as a plain picture.
                                    // Any other type keeps the file URL as media and takes the
                                    // separate picurl reported for it.
                                    if (picturePostBack.getMinetype().equals("image/jpg")) {
                                        imagePic.setPicurl(picturePostBack.getFileurl());
                                    } else {
                                        imagePic.setMediaurl(picturePostBack.getFileurl());
                                        imagePic.setPicurl(picturePostBack.getPicurl());
                                    }
                                    imagePic.setPictype(picturePostBack.getMinetype());
                                    imagePicList.add(imagePic);
                                }
                                picUpLoad.setProimages(imagePicList);
                                picUpLoad.setGuid(goodsinfo.getGuid());
                                // The save is posted through the title view 10 ms later. If the
                                // view is already gone, the upload result is kept in picUpLoad but
                                // not saved.
                                if (tvCenter != null) {
                                    tvCenter.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            PicUpLoadsave();
                                        }
                                    }, 10L);
                                }
                            }
                        }
                    });
        }
    }
}
