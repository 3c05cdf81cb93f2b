package cn.dradafen.base.hd.order;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.good.adapter.HorizontalListViewAdapter;
import cn.dradafen.base.hd.order.adapter.AddGoodsItemAllAdapter;
import cn.dradafen.base.hd.widget.dialog.KeyboardViewDialog;
import cn.dradafen.base.modle.GoodDefaultSave;
import cn.dradafen.base.modle.InventoryDate;
import cn.dradafen.base.modle.InventoryDateDetail;
import cn.dradafen.base.modle.InventoryItemData;
import cn.dradafen.base.modle.SkuEntity;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;
import java.util.ArrayList;

//添加
public class AddGoodsActivity extends BaseActivity implements AddGoodsItemAllAdapter.OnClickListener {

    private AddGoodsActivity activity;

    private InventoryDate inventoryDate;

    TextView tvName;

    private InventoryDateDetail inventoryDateDetail;

    private ArrayList<InventoryItemData> inventoryItemDatas2;//S已经选择的商品的sku

    private ArrayList<InventoryItemData> inventoryItemDatas2all;//S总的sku

    private AddGoodsItemAllAdapter addGoodsItemAdapter;//总的sku适配器

    private HorizontalListViewAdapter horizontalAdapter;//行

    private int colorSelector = 0;//颜色

    private String specialinfo = "";//特殊信息

    private ArrayList<String> arrayListSelect = new ArrayList<>();

    private ArrayList<SkuEntity> colors;

    private boolean selectNoColor = false;

    private GoodDefaultSave goodDefaultSave = null;

    int size = 0;

    @Override
    public int setMenuResId() {
        return 0;
    }

    private String type;

    @Override
    public int bindLayout() {
        return R.layout.activity_editor_addgoodshd;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void resume() {
    }

    /**
     * Handler for this screen. It overrides dispatchMessage, so message 2 reaches handleMessage
     * and codes 10, 1 and 3 are handled by the switch below.
     */
    private class MyHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            // For messages without a callback, this runs handleMessage first, so message 2 is done
            // before the switch below runs.
            super.dispatchMessage(msg);
            switch (msg.what) {
                // arg1 picks the mode: 1 and 0 pass through, and any other value becomes 2.
                case 10:
                    int flag = msg.arg1;
                    String shispecialinfos = (String) msg.obj;
                    if (flag == 1) {
                        show(1);
                    } else if (flag == 0) {
                        show(0);
                    } else {
                        show(2);
                    }
                    break;

                case 1:
                    int position1 = (int) msg.obj;
                    showtype(position1);
                    break;
                case 3:
                    String special = (String) msg.obj;
                    // The text "空" is a marker that clears the special info and sets the iskong
                    // flag instead of saving the text.
                    if (special.trim().equals("空")) {
                        specialinfo = "";
                        inventoryDateDetail.setSpecialinfo("");
                        inventoryDateDetail.setIskong(true);
                    } else {
                        // The label uses the trimmed text, but the detail keeps the raw input.
                        specialinfo = special.trim();
                        inventoryDateDetail.setIskong(false);
                        inventoryDateDetail.setSpecialinfo(special);
                    }

                    String name = null;
                    // When item number and name are equal, the label shows it once instead of
                    // "itemno/name".
                    if (inventoryDateDetail.getItemno() != null && null != inventoryDateDetail.getName()
                            && inventoryDateDetail.getName().equals(inventoryDateDetail.getItemno())) {
                        name = inventoryDateDetail.getItemno();
                    } else {
                        name = inventoryDateDetail.getItemno() + "/" + inventoryDateDetail.getName();
                    }
                    tvName.setText((specialinfo.equals("") ? "" : "(" + specialinfo + ")") + name);

                    //如果是自由赠送者
                    if (goodDefaultSave != null && goodDefaultSave.getPguid() != null && type != null && goodDefaultSave.getPguid().equals(type)) {
                        // Free-gift entries keep their prices, so the gift zeroing below is
                        // skipped.
                        return;
                    }

                    // "赠" marks a gift, so every sku is repriced to 0, not just the selected ones.
                    if (specialinfo.equals("赠")) {
                        int allsize = inventoryItemDatas2all.size();
                        for (int i = 0; i < allsize; i++) {
                            inventoryItemDatas2all.get(i).setPrice(0);
                        }
                        adapternotify();
                    }

                    break;
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // Message 2 is dropped once the activity reference is unset.
            if (activity == null) return;
            switch (msg.what) {
                case 2:
                    colorSelector = 0;
                    initDate();
                    break;
            }
        }
    }

    /**
     * Opens the price keypad for one row. OK applies the typed price, and the second OK button
     * restores the original price.
     */
    @Override
    public void onClickChange(final int groupPosition) {
        //如果是自由赠送者
        if (goodDefaultSave != null && goodDefaultSave.getPguid() != null && type != null && goodDefaultSave.getPguid().equals(type)) {
            return;
        }

        if (inventoryDate == null) return;
        // Holding this permission means price editing is blocked.
        if (permisstionsUtils.getPermissions("sellorder_cannoteditprice")) {
            ToolDialog.dialogShow(activity, "没有权限");
            return;
        }
        // Guards against a stale position after the adapter data has changed.
        if (addGoodsItemAdapter == null || groupPosition >= addGoodsItemAdapter.getCount()) return;
        final ArrayList<InventoryItemData> datas = addGoodsItemAdapter.getT();
        // Prices are kept in thousandths, so 12500 shows as 12.5. The original price is base plus
        // client plus sku price.
        final KeyboardViewDialog keyboardDialog = new KeyboardViewDialog(
                activity, "" + ToolString.getInstance().format(datas.get(groupPosition).getPrice() / 1000.00),
                "原价: " + ToolString.getInstance().
                        format((datas.get(groupPosition).getBaseprice() + datas.get(groupPosition).getClientprice() + datas.get(groupPosition).getSkuprice()) / 1000.00));

        keyboardDialog.setCanceledOnTouchOutside(true);

        keyboardDialog.setTitleText("原价: " + ToolString.getInstance().
                format((datas.get(groupPosition).getBaseprice() + datas.get(groupPosition).getClientprice() + datas.get(groupPosition).getSkuprice()) / 1000.00));

        keyboardDialog.setShow("恢复原价");
        keyboardDialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog keyboardViewDialog) {
                keyboardViewDialog.dismiss();
                sourceClickChange(keyboardViewDialog.getText(), groupPosition);
            }
        }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog keyboardViewDialog) {
                keyboardViewDialog.dismiss();
            }
        }).setOkClickListener2(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog keyboardViewDialog) {
                keyboardViewDialog.dismiss();

                if (inventoryItemDatas2all != null) {
                    // Whole-row mode resets only the clicked row and clears its changed flag.
                    if (selectNoColor) {//如果选择的全行修改价格
                        inventoryItemDatas2all.get(groupPosition).setPrice(inventoryItemDatas2all.get(groupPosition).getBaseprice() + inventoryItemDatas2all.get(groupPosition).getSkuprice() + inventoryItemDatas2all.get(groupPosition).getClientprice());
                        inventoryItemDatas2all.get(groupPosition).setPricechange(false);
                    } else {//如果选择了 颜色 就是修改筛选的颜色
                        ArrayList<SkuEntity> colors = horizontalAdapter.getT();
                        int allsize = inventoryItemDatas2all.size();//所有的数量
                        int select = arrayListSelect.size();//选择的颜色数量
                        for (int i = 0; i < allsize; i++) {
                            for (int j = 0; j < select; j++) {
                                // arrayListSelect holds color indexes into the horizontal adapter,
                                // stored as strings.
                                int colorposition = Integer.parseInt(arrayListSelect.get(j));
                                SkuEntity skuEntity = colors.get(colorposition);
                                if (skuEntity.isFlag()) {//选中
                                    // A row is reset when it has a chosen color, the clicked row's
                                    // size and the same return-goods flag. Repeated indexes only
                                    // reset it again.
                                    if (inventoryItemDatas2all.get(i).getColorguid().equals(skuEntity.getColorguid()) && inventoryItemDatas2all.get(i).getSizeguid().equals(inventoryItemDatas2.get(groupPosition).getSizeguid())&&inventoryItemDatas2all.get(i).isReturngoods()==inventoryItemDatas2.get(groupPosition).isReturngoods()) {
                                        inventoryItemDatas2all.get(i).setPrice(inventoryItemDatas2all.get(i).getBaseprice() + inventoryItemDatas2all.get(i).getSkuprice() + inventoryItemDatas2all.get(i).getClientprice());
                                        inventoryItemDatas2all.get(i).setPricechange(false);
                                    }
                                }
                            }
                        }
                    }
                    adapternotify();
                }
            }
        }).setTop(true, true, 4, false);
        keyboardDialog.show();
    }

    /**
     * Applies a typed price to the clicked row or to its matching rows. A position of -1 or one
     * out of range does nothing.
     */
    private void sourceClickChange(String text, int position) {
        if (position == -1) return;

        if (inventoryItemDatas2 == null || position >= inventoryItemDatas2.size()) {
            return;
        }

        // Empty or non-numeric text leaves source at 0, so the price becomes 0 and is not
        // rejected.
        double source = 0;
        if (text != null && !text.equals("") && ToolString.getInstance().isrealNumber(text)) {
            source = ToolString.getInstance().number(text);
        }

        if (source < 0) {
            ToolDialog.dialig(activity, "输入价格不能是负数");
            return;
        }

        // The colors field is replaced with the adapter's current list before matching.
        colors = horizontalAdapter.getT();
        if (inventoryItemDatas2all != null) {
            if (selectNoColor) {//如果选择的全行修改价格
                // The cast truncates, so 12.3456 is stored as 12345. Pricechange marks the price
                // as differing from the original.
                inventoryItemDatas2all.get(position).setPrice((int) (source * 1000));
                inventoryItemDatas2all.get(position).setPricechange(true);
            } else {//如果选择了 颜色 就是修改筛选的颜色
                int allsize = inventoryItemDatas2all.size();//所有的数量
                int select = arrayListSelect.size();//选择的颜色数量
                for (int i = 0; i < allsize; i++) {
                    for (int j = 0; j < select; j++) {
                        int colorposition = Integer.parseInt(arrayListSelect.get(j));
                        SkuEntity skuEntity = colors.get(colorposition);
                        if (skuEntity.isFlag()) {//选中
                            // Same match as the restore path: chosen color, clicked row's size and
                            // equal return-goods flag.
                            if (inventoryItemDatas2all.get(i).getColorguid().equals(skuEntity.getColorguid()) && inventoryItemDatas2all.get(i).getSizeguid().equals(inventoryItemDatas2.get(position).getSizeguid())&&inventoryItemDatas2all.get(i).isReturngoods()==inventoryItemDatas2.get(position).isReturngoods()) {
                                inventoryItemDatas2all.get(i).setPrice((int) (source * 1000));
                                inventoryItemDatas2all.get(i).setPricechange(true);
                            }
                        }
                    }
                }
            }
            adapternotify();
        }
    }

    private void savebackedit() {

    }


}
