package cn.dradafen.base.hd.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.good.GoodsAddActivity;
import cn.dradafen.base.hd.main.adapter.AbsCommonAdapter;
import cn.dradafen.base.hd.main.adapter.AbsViewHolder;
import cn.dradafen.base.hd.order.adapter.AddGoodsItemAllAdapter;
import cn.dradafen.base.modle.CustomerPrice;
import cn.dradafen.base.modle.GoodDefaultSave;
import cn.dradafen.base.modle.InventoryDate;
import cn.dradafen.base.modle.InventoryDateDetail;
import cn.dradafen.base.modle.InventoryItemData;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.PicUpLoad;
import cn.dradafen.base.modle.ProColors;
import cn.dradafen.base.modle.ProInfo;
import cn.dradafen.base.modle.ProSizes;
import cn.dradafen.base.modle.ProStoreInfo;
import cn.dradafen.base.modle.ProStoreInfoV;
import cn.dradafen.base.modle.SkuEntity;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.BeanCloneUtil;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.ImgUtil;
import cn.dradafen.base.utils.ToolCprice;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolSql;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.widget.listview.ListViewInScrollView;
import cn.dradafen.label.R;
import java.util.ArrayList;
import java.util.List;

public class AddGoodsActivity extends BaseActivity  implements AddGoodsItemAllAdapter.OnClickListener {

    private AddGoodsActivity activity;
    private String currentlguid;
    private ProInfo goodsinfo;
    private String imageFilePath;
    private InventoryDate inventoryDate;
    private InventoryDateDetail inventoryDateDetail;
    private InventoryDate inventoryDateEditor;
    private ArrayList<InventoryItemData> inventoryItemDatas2all;
    private boolean ishistoryprice;
    ImageView ivOval;
    LinearLayout ll_content;
    private MyHandler mMyHandler;
    private String type;
    private long price = 0L;
    /**
     * -1 means the product is not yet in inventoryDate's details.
     */
    private int position = -1;
    private GoodDefaultSave goodDefaultSave = null;
    private int onac = 0;
    private int packagecount = 1;
    private int packagecountUp = 1;
    private String pricedeafault = "输入值";
    private boolean isPackege = false;

    ListViewInScrollView leftListView;
    ListViewInScrollView rightListView;

    private ArrayList<SkuEntity> colors;
    private ArrayList<InventoryItemData> colorSizes;

    private ArrayList<ProColors> proColorses;
    private ArrayList<ProSizes> proSizes;

    private AbsCommonAdapter<ProColors> mLeftAdapter;
    private AbsCommonAdapter<ProColors> mRightAdapter;
    private boolean ishistory = false;
    private ProStoreInfoV proStoreInfoV = null;
    int size = 0;
    private boolean shownum = true;
    private String reserveguid;

    public void initTableView() {
        mLeftAdapter = new AbsCommonAdapter<ProColors>(activity, R.layout.item_include_buyorderhd) {
            @Override
            public void convert(AbsViewHolder holder, final ProColors skuEntity, int index) {
                final TextView tv_table_title_0 = (TextView) holder.getView(R.id.tv_table_title_0);
                TextView tv_price = (TextView) holder.getView(R.id.tv_price);
                TextView tv_table_title_1 = (TextView) holder.getView(R.id.tv_num);
                tv_table_title_0.setText(skuEntity.getName());
                // The tag is "row%column". Left-hand cells use column -1, and onClickView splits
                // the tag on "%" to find the cell that was tapped.
                tv_table_title_0.setTag(index+"%"+-1);
                // The total row is recognised by its name, and it is the only row that cannot be
                // tapped.
                if (skuEntity.getName().equals("合计")) {
                    tv_table_title_1.setVisibility(View.GONE);
                    tv_price.setVisibility(View.GONE);
                    tv_table_title_0.setOnClickListener(null);
                }else  if(index==0){
                    tv_table_title_1.setVisibility(View.GONE);
                    tv_price.setVisibility(View.GONE);
                    tv_table_title_0.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onClickView(v,0);
                        }
                    });
                }else {
                    if (!shownum) {
                        tv_table_title_1.setVisibility(View.VISIBLE);
                        tv_price.setVisibility(View.VISIBLE);
                    }else {
                        tv_table_title_1.setVisibility(View.GONE);
                        tv_price.setVisibility(View.GONE);
                    }
                    tv_table_title_0.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onClickView(v,0);
                        }
                    });
                }

            }
        };

        mRightAdapter = new AbsCommonAdapter<ProColors>(activity, R.layout.table_buyorder_itemhd) {
            @Override
            public void convert(AbsViewHolder holder, final ProColors skuEntity, final int index) {
                LinearLayout ll_item = (LinearLayout)holder.getView(R.id.ll_item);
                // Held views are reused, so the old cells are cleared before one cell per size is
                // inflated.
                ll_item.removeAllViews();
                int size = proSizes.size();
                for (int a=0; a<size; a++){
                    View view = LayoutInflater.from(AddGoodsActivity.this.activity).inflate(R.layout.item_include_report2hd, null);
                    final TextView tv_table_title_0 = (TextView) view.findViewById(R.id.tv_table_title_0);
                    final TextView tv_table_title_1 = (TextView) view.findViewById(R.id.tv_table_title_1);
                    if (!shownum) {
                        tv_table_title_1.setVisibility(View.VISIBLE);
                    }else {
                        tv_table_title_1.setVisibility(View.GONE);
                    }
                    // Same "row%column" tag as the left list. Here the column is the index into
                    // proSizes, which includes the "-2" total column when it is present.
                    tv_table_title_0.setTag(index+"%"+a);
                    // Cells in the "-1" header row show size names and open the size action. The
                    // header cell of the total column falls through to the next branch and reads
                    // 合计.
                    if (skuEntity.getDguid().equals("-1") && !proSizes.get(a).getDguid().equals("-2")){
                        tv_table_title_0.setText(proSizes.get(a).getName());
                        tv_table_title_1.setVisibility(View.GONE);
                        tv_table_title_0.setBackgroundColor(Color.parseColor("#F0F8F8"));
                        tv_table_title_0.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onClickView(v,0);
                            }
                        });
                    }else if(skuEntity.getDguid().equals("-2") || proSizes.get(a).getDguid().equals("-2")){
                        if (proSizes.get(a).getDguid().equals("-2") && skuEntity.getDguid().equals("-1")){
                            tv_table_title_0.setText("合计");
                            tv_table_title_0.setBackgroundColor(Color.parseColor("#F0F8F8"));
                        }else{
                            tv_table_title_0.setText(getquantity(index,a));
                            tv_table_title_0.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        }
                        tv_table_title_0.setOnClickListener(null);
                        tv_table_title_1.setVisibility(View.GONE);
                    } else {
                        final String s = getquantity(index, a);
                        tv_table_title_0.setText(s);
                        if (shownum){
                            // A "-" in the text means a negative quantity, which is drawn in red.
                            // In price mode the text is always black.
                            if (s.indexOf("-")!=-1){
                                tv_table_title_0.setTextColor(Color.parseColor("#ff0000"));
                            }else {
                                tv_table_title_0.setTextColor(Color.parseColor("#0D0D0D"));
                            }
                        }else {
                            tv_table_title_0.setTextColor(Color.parseColor("#0D0D0D"));
                        }
                        tv_table_title_1.setText(getstorequantity(index,a));
                        tv_table_title_0.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        tv_table_title_0.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onClickView(v,1);
                            }
                        });
                    }
                    ll_item.addView(view);
                }
            }
        };

        leftListView.setAdapter(mLeftAdapter);
        rightListView.setAdapter(mRightAdapter);

    }
    private TextView textView;
    private int typeItem;
    /**
     * Keeps the tapped view and its kind (0 for a header or name cell, 1 for a quantity cell) in
     * fields so they can be used after the cell is highlighted.
     */
    private void onClickView(View v, int type) {
        textView = (TextView) v;
        typeItem = type;
        textView.setBackgroundColor(Color.parseColor("#454974"));
        // Relies on the "row%column" tag set in the adapters. A view without such a tag would fail
        // on the cast or the parse.
        String[] a  =((String) v.getTag()).split("%");
        addnumAll(Integer.parseInt(a[0]), Integer.parseInt(a[1]));
    }
    /*
     * 获取库存数据
     * */
    private String getstorequantity(int colorpositon,int sizeposition){
        String colorguid = proColorses.get(colorpositon).getDguid();
        String sizeguid = proSizes.get(sizeposition).getDguid();
        int sizera = colorSizes.size();
        // Total rows and columns carry no stock figure. A colour/size pair with no matching item
        // also stays blank.
        if (colorguid.equals("-2") || sizeguid.equals("-2")){
            return "";
        }
        int a = -1;
        for (int l = 0; l < sizera; l++) {
            InventoryItemData itemData = colorSizes.get(l);
            if (itemData.getColorguid().equals(colorguid) && itemData.getSizeguid().equals(sizeguid)) {
                a = l;
                break;
            }
        }
        if (a==-1){
            return "";
        }
        long originstore = colorSizes.get(a).getOriginstore();
        // Without a reserveguid only the stock is shown, and zero stock shows as blank.
        if(reserveguid==null){
            if (originstore!=0){
                return originstore+"";
            }else{
                return "";
            }
        }else {
            // With a reserveguid the cell reads "store/other", where other = unfinished + cash
            // quantity - store. For example, store 10, unfinished 4 and cash 8 give "10/2".
            return originstore +"/"+ (colorSizes.get(a).getUnfinishquantity()+colorSizes.get(a).getQuantitycash()-originstore);
        }
    }
    private String getquantity(int colorpositon,int sizeposition){
        String colorguid = proColorses.get(colorpositon).getDguid();
        String sizeguid = proSizes.get(sizeposition).getDguid();
        if(colorSizes==null){
            colorSizes = new ArrayList<>();
        }
        int sizera = colorSizes.size();

        // "-2" on both axes is the grand-total cell and sums every item. "-2" only on the colour
        // sums one size column, and "-2" only on the size sums one colour row.
        if (colorguid.equals("-2") && sizeguid.equals("-2")){
            int num = 0;
            for (int l=0; l<sizera; l++){
                InventoryItemData inventoryItemData = colorSizes.get(l);
                num+= inventoryItemData.getQuantity();
            }
            // In price mode, or when the sum is 0, total cells are left blank.
            if (!shownum||num==0){
                return "";
            }
            return  num+"";
        }else if (colorguid.equals("-2")){
            int num = 0;
            for (int l=0; l<sizera; l++){
                InventoryItemData inventoryItemData = colorSizes.get(l);
                if (inventoryItemData.getSizeguid().equals(sizeguid)) {
                    num += inventoryItemData.getQuantity();
                }
            }
            if (!shownum||num==0){
                return "";
            }
            return  num+"";
        }else if(sizeguid.equals("-2")){
            int num = 0;
            for (int l=0; l<sizera; l++){
                InventoryItemData inventoryItemData = colorSizes.get(l);
                if (inventoryItemData.getColorguid().equals(colorguid)) {
                    num += inventoryItemData.getQuantity();
                }
            }
            if (!shownum||num==0){
                return "";
            }
            return  num+"";
        }
        for (int l=0; l<sizera; l++){
            InventoryItemData inventoryItemData = colorSizes.get(l);
            if (inventoryItemData.getColorguid().equals(colorguid) && inventoryItemData.getSizeguid().equals(sizeguid)){
                long quantity = inventoryItemData.getQuantity();
                if (shownum){
                    // A zero quantity shows "0" only when the item is flagged iszero(). Otherwise
                    // the cell is blank, so untouched cells do not show up.
                    if (quantity==0){
                        if (inventoryItemData.iszero()){
                            return "0";
                        }else {
                            return "";
                        }
                    }
                    return  quantity+"";
                }else {
                    // In price mode the cell shows the item price divided by 1000, so a stored
                    // 12500 shows as ¥12.5.
                    String pricestr = "¥"+ ToolString.getInstance().getCPriceFromPermosstion2Show(1, true, inventoryItemData.getPrice()/1000.0);
                    return pricestr;
                }
            }
        }
        return "";
    }
    /**
     * Shapes the grid: proColorses are rows and proSizes are columns. A "-1" header row goes at
     * index 0, and a "-2" 合计 total row and column are appended only when both lists hold more than
     * one entry. Each check looks at the first or last element first, so calling this again adds
     * no second header or total.
     */
    private void right() {
        int size = proColorses.size();
        int sizes = proSizes.size();
        if (sizes > 1 && size>1){
            if (!proSizes.get(sizes-1).getDguid().equals("-2")){
                ProSizes proSizes = new ProSizes();
                proSizes.setDguid("-2");
                proSizes.setName("合计");
                this.proSizes.add(proSizes);
            }
        }
        if (size > 1 && sizes>1){
            if (!proColorses.get(size-1).getDguid().equals("-2")){
                ProColors proColors = new ProColors();
                proColors.setDguid("-2");
                proColors.setName("合计");
                proColorses.add(proColors);
            }
        }
        String guid = proColorses.get(0).getDguid();
        if (!guid.equals("-1")){
            ProColors proColors = new ProColors();
            proColors.setDguid("-1");
            proColors.setName("颜色/尺码");
            proColorses.add(0,proColors);
        }
    }
    private int netType = 0;
    private ToolSql toolSql = null;
    /*
     * 获取当前商品的款号信息用于修改
     * */
    private void socktInfo() {
        int position = getPosition(type);
        if (position != -1){
            proStoreInfoV =  inventoryDate.getDetails().get(position).getProStoreInfoV();
            String editlguid = inventoryDate.getEditlguid();
            // When an existing order is being edited, the stock and price data are always fetched
            // again instead of reusing the cached proStoreInfoV.
            if (!ToolString.getInstance().isEmpty(editlguid)){
                network();
                return;
            }
            if (proStoreInfoV!=null) {
                price(proStoreInfoV);
            }else {
                network();
            }
        } else {
            network();
        }
    }
    /*
     * 从保存的改单数据中查找当前商品
     * */
    private InventoryDateDetail orderchange() {
        String editlguid = inventoryDate.getEditlguid();
        if (!ToolString.getInstance().isEmpty(editlguid)){
            // The saved edit-order data is read from a file keyed by phone + "orderchange". The
            // method returns the detail whose pguid equals type, or null when there is no edit, no
            // file or no match.
            String read = ToolFile.getRead(phone + "orderchange");
            if (!ToolString.getInstance().isEmpty(read)){
                InventoryDate date = ToolGson.getInstance().jsonToBean(read, InventoryDate.class);
                List<InventoryDateDetail> details = date.getDetails();
                for (InventoryDateDetail inventoryDateDetail : details) {
                    String pguid = inventoryDateDetail.getPguid();
                    if (pguid.equals(type)){
                        return inventoryDateDetail;
                    }
                }
            }
        }
        return null;

    }

    private PicUpLoad picUpLoad;

    //销售价
    private void price(ProStoreInfoV proStoreInfoV) {
        // If proStoreInfoV is null the price setup is skipped, but soucreChange(0) still runs.
        if (proStoreInfoV!=null) {
            ArrayList<ProStoreInfo> list = ToolCprice.getInstance().pro(proStoreInfoV, inventoryDate, type);

            ArrayList<ProStoreInfoV.Price> price = ToolCprice.getInstance().qan(proStoreInfoV, inventoryDate, type);
            ishistory = ToolCprice.getInstance().setPrice(list,price,goodsinfo,ishistoryprice,pricedeafault);
            // A peach background shows that a historical price was applied.
            if (ishistory){
                ll_content.setBackgroundColor(Color.parseColor("#FFEFD5"));
            }else {
                ll_content.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        }
        soucreChange(0);
    }
    private void upsource() {
        ArrayList<InventoryItemData> nozero = nozero(inventoryItemDatas2all);
        if (inventoryDateDetail!=null){
            inventoryDateDetail.setColorsizes(nozero);
            position = getPosition(type);
            // A product that is not yet in the order goes in first, and a product already in the
            // order is moved to the front. If there is no details list, a new one is created
            // holding only this detail.
            if(position==-1){
                List<InventoryDateDetail> goods = inventoryDate.getDetails();
                if (goods==null){
                    goods = new ArrayList<>();
                    goods.add(inventoryDateDetail);
                    inventoryDate.setDetails(goods);
                }else {
                    goods.add(0, inventoryDateDetail);
                }
            }else {
                    List<InventoryDateDetail> goods = inventoryDate.getDetails();
                    goods.remove(position);
                    goods.add(0,inventoryDateDetail);
            }

        }
        // Snapshot taken after the detail is moved to the front. A result for request 1 restores
        // inventoryDate from this copy.
        inventoryDateEditor = BeanCloneUtil.getInstance().cloneTo(inventoryDate);
    }
    private void upToGoods() {
        // The current entries are written into inventoryDate before the goods editor is opened.
        upsource();
        GoodsAddActivity.start(activity, type, -1,1,1);
    }

    private void PicUpLoadsave() {
        RetrofitManager.getInstance().toSubscribe(
                //设置观察者（订阅者）并进行发起订阅
                RetrofitManager.getInstance().getApiService(api2).PicUpLoad(picUpLoad)
                        .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse result) {
                        // Code 1011 triggers a fresh login. netType records which request (2 for
                        // this upload, 1 for ProStoreInfo_v2) started that login.
                        if (result.code==1011){
                            netType = 2;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null,2,callBack).jump(loginPost,0);
                        }else  if (result.code == 0) {
                            String url = picUpLoad.getProimages().get(0).getPicurl();
                            // Only the first uploaded image is shown, requested at width 200.
                            ImageShowManager.getInstance().setNormalImageCircle(url + "?width=200", ivOval);
                        } else {
                            String s = api2+"product/picUpLoad 返回错误信息 ："+result.message+"("+result.code+")";
                            ToolDialog.dialogShow(activity,result.code,result.message,s,79831);
                        }
                    }

                }, activity, true, api2+"product/picUpLoad"));
    }
    private void network() {
        // When the product matches the default-save record, nothing is fetched and price(null)
        // leaves the prices as they are.
        if (goodDefaultSave.getPguid().equals(type)){
            price(null);
        }else{
            ProStoreInfo_v2();
        }
    }
    private void ProStoreInfo_v2() {
        ProgressSubscriber<GlobalResponse<ProStoreInfoV>> subscribe = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ProStoreInfoV>>() {
            @Override
            public void onNext(GlobalResponse<ProStoreInfoV> result) {
                if (result.code==1011){
                    netType = 1;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2,callBack).jump(loginPost, 0);
                } else if (result.code == 0) {
                    proStoreInfoV = result.data;
                    price(proStoreInfoV);
                } else {
                    String s = api2+"Product/ProStoreInfo_v2 返回错误信息 ："+result.message+"("+result.code+")";
                    ToolDialog.dialogShow(activity,result.code,result.message,s,79831);
                }
            }
        }, activity, true,api2+"Product/ProStoreInfo_v2");

        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ProStoreInfo_v2(type,inventoryDate.getSguid(),inventoryDate.getClientguid(),inventoryDate.getOrdertype()).map(new HttpResultFuncAll<>()),
                subscribe);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Returning with request 1 resets the package state and restores the snapshot
                    // taken in upsource. The sync runs only if ToolSql reports the last run as
                    // complete, and delayRun is posted 500 ms later.
                    onac = 1;
                    isPackege = false;
                    packagecountUp = packagecount;
                    inventoryDate = inventoryDateEditor;
                    if (toolSql==null){
                        toolSql =  ToolSql.getInstance();
                    }
                    if (toolSql.isComplete()){
                        toolSql.sql(1,activity);
                    }


                    if (mMyHandler!=null){
                        mMyHandler.postDelayed(delayRun,500);
                    }
                    break;
                case 10:
                    CustomerPrice customerPrice = (CustomerPrice) data.getSerializableExtra("customerPrice");
                    String guid = customerPrice.getGuid();
                    currentlguid = guid;
                    inventoryDateDetail.setLguid(guid);
                    // The cast applies only to the sum, which is then multiplied by the rate and
                    // divided by 100 using integer division. For example, (100000 + 0) * 90 / 100
                    // = 90000.
                    long  price = (long) (goodsinfo.getTprice()+customerPrice.getTprice())* customerPrice.getRate()/100;
                    //客户改变
                    if (goodDefaultSave!=null&& goodDefaultSave.getPguid()!=null&&type!=null && goodDefaultSave.getPguid().equals(type)){
                    }else{
                        int colorsize = inventoryItemDatas2all.size();
                        for(int a=0; a<colorsize; a++){
                            InventoryItemData inventoryItemData = inventoryItemDatas2all.get(a);
                            inventoryItemData.setPrice(price);
                        }
                       adapternotify();
                    }
                    break;
                case 244:
                    List<String> selectedImages = data.getStringArrayListExtra("selectItems");
                    // A missing selection is treated as empty, and nothing is saved then.
                    if (selectedImages==null){
                        selectedImages = new ArrayList<>();
                    }
                    if (selectedImages.size()!=0) {
                        savePic(selectedImages);
                    }
                    break;
                case 144:
                    // The path is read in a different way from Android 4.4 (KitKat) on.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        //4.4及以上系统使用这个方法处理图片
                        imageFilePath = ImgUtil.getInstance().handleImageOnKitKat(activity,data);
                    } else {
                        imageFilePath = ImgUtil.getInstance().handleImageBeforeKitKat(activity,data);
                    }
                    List<String> selectedImages1 = new ArrayList<>();
                    selectedImages1.add(imageFilePath);
                    savePic(selectedImages1);
                    break;


                // Reuses imageFilePath, so it must already hold the path of the image to save
                // before this request returns.
                case 44:
                    List<String> selectedImages2 = new ArrayList<>();
                    selectedImages2.add(imageFilePath);
                    savePic(selectedImages2);
                    break;
            }
        }
    }
}
