package cn.dradafen.base.hd.order;
import android.widget.TextView;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.good.adapter.HorizontalListViewAdapter;
import cn.dradafen.base.hd.order.adapter.AddGoodsItemAllAdapter;
import cn.dradafen.base.hd.widget.dialog.KeyViewDialog;
import cn.dradafen.base.modle.InventoryDateDetail;
import cn.dradafen.base.modle.InventoryItemData;
import cn.dradafen.base.modle.ProInfo;
import cn.dradafen.base.modle.SkuEntity;
import cn.dradafen.base.utils.ToolString;
import java.util.ArrayList;

public class AddGoodsActivity extends BaseActivity implements AddGoodsItemAllAdapter.OnClickListener {

    private AddGoodsItemAllAdapter addGoodsItemAdapter;
    private HorizontalListViewAdapter horizontalAdapter;

    private AddGoodsActivity activity;

    private ProInfo goodsinfo;
    private InventoryDateDetail inventoryDateDetail;

    //当前列表显示的尺码数据
    private ArrayList<InventoryItemData> inventoryItemDatas2;
    //全部颜色尺码数据
    private ArrayList<InventoryItemData> inventoryItemDatas2all;

    private ArrayList<SkuEntity> colors;

    private ArrayList<String> arrayListSelect = new ArrayList<String>();
    private int colorSelector = 0;
    private String configValue = "尺码级";
    private boolean selectNoColor = false;
    private int onac = 0;
    private String num = "0";

    //每箱件数
    private int packagecount = 1;

    private int allpie = 1;
    int size = 0;

    //是否开启二维表
    private boolean erwei = false;
    int pack = 1;

    private void inventtotal(int type, ArrayList<SkuEntity> colors2) {

        // Also caches the full color and size list in inventoryItemDatas2all for later edits.
        ArrayList<SkuEntity> colorNum = getColorNum(colors2, inventoryItemDatas2all = inventoryDateDetail.getColorsizes());


        // onac set to 1 means the selection starts over on the first color.
        if (onac == 1) {
            arrayListSelect = new ArrayList<String>();
            arrayListSelect.add("" + 0);
            colorSelector = 0;
            onac = 0;
        }
        showPic(colorNum, colorSelector);
        // At item level the shown number comes from the first row, as pieces when a box holds one
        // piece, otherwise as boxes.
        if (configValue.equals("货号级")) {
            if (inventoryDateDetail != null && inventoryDateDetail.getColorsizes() != null && inventoryDateDetail.getColorsizes().size() != 0) {
                if (packagecount == 1) {
                    num = "" + inventoryDateDetail.getColorsizes().get(0).getPiececount();
                } else {
                    num = "" + inventoryDateDetail.getColorsizes().get(0).getGroupcount();
                }
            }
            if (type == 0 && !inventoryDateDetail.isContanstwo() && inventoryDateDetail.getColorsizes().get(0).getQuantity() == 0) {
                int allpie2 = 1;
                if (packagecount == 1) {
                    // addnumAll gets 2 when packagecount is 1, otherwise 1.
                    allpie2 = 2;
                }
                addnumAll(allpie2);
            }

        }
        adapternotify();
        if (erwei) {
            showerwei();
        }
    }

    /**
     * @return 2 有件数和箱数都不为0的行；否则按最后一行：0 件数不为0，1 件数为0；空列表返回 -1
     */
    private int getType(ArrayList<InventoryItemData> inventoryItemDatas) {
        int count = inventoryItemDatas.size();
        int stype = -1;
        for (int i = 0; i < count; i++) {
            if (inventoryItemDatas.get(i).getPiececount() != 0 && inventoryItemDatas.get(i).getGroupcount() != 0) {
                return 2;
            }

            if (inventoryItemDatas.get(i).getPiececount() == 0) {
                if (stype <= 1) stype = 1;
            } else stype = 0;
        }
        return stype;
    }

    /**
     * Writes each color's total into the given entities in place and returns the same list. A
     * color with no matching rows gets 0.
     */
    private ArrayList<SkuEntity> getColorNum(ArrayList<SkuEntity> skuEntities, ArrayList<InventoryItemData> colorsizes) {
        int count = skuEntities.size();
        int count2 = colorsizes.size();
        for (int i = 0; i < count; i++) {
            int num = 0;
            for (int j = 0; j < count2; j++) {
                if (skuEntities.get(i).getColorguid().equals(colorsizes.get(j).getColorguid())) {
                    num += colorsizes.get(j).getQuantity();
                }
            }
            skuEntities.get(i).setQuantity(num);
        }
        return skuEntities;
    }


    @Override
    public void onClickRecede(int index) {
        // recede() runs before the count is lowered; onClickAdd runs plus() in the same order.
        recede();
        addItmenum(-1, index);
    }

    @Override
    public void onClickAdd(int index) {
        plus();
        addItmenum(1, index);
    }

    @Override
    public void onClick3(TextView tv_na, int gaoupId) {
        // Reset so the dialog's result can take the box path in changeItmenum.
        pack = 1;
        if (inventoryItemDatas2 == null || gaoupId >= inventoryItemDatas2.size()) {
            return;
        }
        if (addGoodsItemAdapter != null)
            addGoodsItemAdapter.ispackagecount();

        long pieceCount = 0;

        // The keypad starts from pieces when a box holds one piece, otherwise from boxes.
        if (packagecount == 1) {
            pieceCount = inventoryItemDatas2.get(gaoupId).getPiececount();
        } else {
            pieceCount = inventoryItemDatas2.get(gaoupId).getGroupcount();
        }

        KeyViewDialog dialog = new KeyViewDialog(activity, "" + pieceCount);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setmOkClickListener(new KeyViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyViewDialog dialog, String value) {
                dialog.dismiss();
                int num = 0;
                // Empty input counts as 0, which clears the count of the chosen rows.
                if (value != null && !value.equals("")) {
                    num = Integer.parseInt(value);
                }

                changeItmenum(num, gaoupId);

            }
        }).setCancerClickListener(new KeyViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyViewDialog dialog, String value) {
                dialog.dismiss();
            }
        }).setIsdecimal(2);
        dialog.show();
    }

    //按件数增减所选颜色中对应尺码的数量
    private void addItmenumPie(int number, int index, int type) {
        if (index == -1) {
            return;
        }
        if (!selectNoColor) {
            if (inventoryItemDatas2 != null && index < inventoryItemDatas2.size()) {
                if (inventoryItemDatas2all != null) {
                    int count = inventoryItemDatas2all.size();

                    int selectcount = arrayListSelect.size();

                    for (int i = 0; i < count; i++) {

                        for (int j = 0; j < selectcount; j++) {
                            int t = Integer.parseInt(arrayListSelect.get(j));
                            SkuEntity mi = colors.get(t);
                            if (mi.isFlag()) {
                                if (inventoryItemDatas2all.get(i).getColorguid().equals(mi.getColorguid()) && inventoryItemDatas2all.get(i).getSizeguid().equals(inventoryItemDatas2.get(index).getSizeguid()) && inventoryItemDatas2all.get(i).isReturngoods() == inventoryItemDatas2.get(index).isReturngoods()) {
                                    changgeqan(i, number, 0);
                                }
                            }
                        }
                    }
                }
            }
        } else {
            if (inventoryItemDatas2all != null && index < inventoryItemDatas2all.size()) {
                inventoryItemDatas2all = addGoodsItemAdapter.getT();
                changgeqan(index, number, 0);
            }
        }
        adapternotify();
    }


    private void addItmenum(int number, int index) {
        if (index == -1) {
            return;
        }
        colors = horizontalAdapter.getT();
        int ispackagecount = 0;
        if (addGoodsItemAdapter != null)
            ispackagecount = addGoodsItemAdapter.ispackagecount();

        if (!selectNoColor) {
            if (inventoryItemDatas2 != null && index < inventoryItemDatas2.size()) {
                if (inventoryItemDatas2all != null) {
                    int count = inventoryItemDatas2all.size();


                    int selectcount = arrayListSelect.size();

                    for (int i = 0; i < count; i++) {

                        for (int j = 0; j < selectcount; j++) {
                            // Selection entries are color positions stored as strings, parsed back
                            // into indexes of colors.
                            int t = Integer.parseInt(arrayListSelect.get(j));
                            SkuEntity mi = colors.get(t);
                            if (mi.isFlag()) {
                                // One tap on a displayed size changes every row of the full list
                                // with that size and the same return-goods flag in each selected,
                                // flagged color. A position listed twice in arrayListSelect
                                // changes a row twice.
                                if (inventoryItemDatas2all.get(i).getColorguid().equals(mi.getColorguid()) && inventoryItemDatas2all.get(i).getSizeguid().equals(inventoryItemDatas2.get(index).getSizeguid()) && inventoryItemDatas2all.get(i).isReturngoods() == inventoryItemDatas2.get(index).isReturngoods()) {
                                    // Boxes change only when a box has more than one piece and the
                                    // adapter reports box mode; otherwise the loose pieces change.
                                    if (packagecount != 1 && ispackagecount != 0) {
                                        changgegrop(i, number, 0);
                                    } else {
                                        changgeqan(i, number, 0);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // With no color selection, index points straight into the full list, which is first
            // replaced by the adapter's list.
            if (inventoryItemDatas2all != null && index < inventoryItemDatas2all.size()) {
                inventoryItemDatas2all = addGoodsItemAdapter.getT();
                if (packagecount != 1 && ispackagecount != 0) {
                    changgegrop(index, number, 0);
                } else {

                    changgeqan(index, number, 0);
                }
            }
        }
        adapternotify();
    }

    private void adapternotify() {
        // Totals are recomputed before the displayed list is rebuilt, so the summary always
        // reflects the latest edits.
        allNum();
        if (selectNoColor) {
            inventoryItemDatas2 = getdata();
            addGoodsItemAdapter.updateListView(inventoryItemDatas2);

        } else {

            if (erwei) {

                inventoryItemDatas2 = getdata();
                adapter();
            } else {


                // Color totals are recomputed from the full list and pushed to the color bar
                // before the size list for the current selection is rebuilt.
                colors = goodsinfo.getColors();
                colors = getColorNum(colors, inventoryItemDatas2all);
                update(colors);

                inventoryItemDatas2 = getdata2();
                addGoodsItemAdapter.updateListView(inventoryItemDatas2);

            }
        }
    }

    private void changeItmenum(int number) {


        if (inventoryItemDatas2all != null) {
            colors = horizontalAdapter.getT();
            int count = inventoryItemDatas2all.size();
            if (addGoodsItemAdapter != null)
                addGoodsItemAdapter.ispackagecount();
            if (!selectNoColor) {

                int selectcount = arrayListSelect.size();
                for (int i = 0; i < count; i++) {

                    for (int j = 0; j < selectcount; j++) {
                        int t = Integer.parseInt(arrayListSelect.get(j));
                        SkuEntity mi = colors.get(t);
                        if (mi.isFlag()) {
                            // Only color is matched here, so every size of each selected color is
                            // set to the same number.
                            if (inventoryItemDatas2all.get(i).getColorguid().equals(mi.getColorguid())) {
                                // This overload chooses box edits from allpie, not from the
                                // adapter's box state.
                                if (allpie == 1 && packagecount != 1) {
                                    changgegrop(i, number, 1);
                                } else {
                                    changgeqan(i, number, 1);
                                }
                            }
                        }
                    }
                }

            } else {
                inventoryItemDatas2all = addGoodsItemAdapter.getT();
                for (int i = 0; i < count; i++) {
                    if (allpie == 1 && packagecount != 1) {
                        changgegrop(i, number, 1);
                    } else {
                        changgeqan(i, number, 1);
                    }
                }
            }

            adapternotify();

        }
    }

    private void changeItmenum(int number, int index) {
        if (index == -1) {
            return;
        }
        colors = horizontalAdapter.getT();
        int ispackagecount = 0;
        if (addGoodsItemAdapter != null)
            ispackagecount = addGoodsItemAdapter.ispackagecount();


        if (!selectNoColor) {

            if (inventoryItemDatas2 != null && index < inventoryItemDatas2.size()) {
                if (inventoryItemDatas2all != null) {
                    int count = inventoryItemDatas2all.size();

                    int selectcount = arrayListSelect.size();
                    for (int i = 0; i < count; i++) {

                        for (int j = 0; j < selectcount; j++) {
                            int t = Integer.parseInt(arrayListSelect.get(j));
                            SkuEntity mi = colors.get(t);
                            if (mi.isFlag()) {
                                if (inventoryItemDatas2all.get(i).getColorguid().equals(mi.getColorguid()) && inventoryItemDatas2all.get(i).getSizeguid().equals(inventoryItemDatas2.get(index).getSizeguid()) && inventoryItemDatas2all.get(i).isReturngoods() == inventoryItemDatas2.get(index).isReturngoods()) {
                                    // pack equal to 2 forces a piece edit even in box mode;
                                    // onClick3 resets pack to 1 before the dialog opens.
                                    if (packagecount != 1 && ispackagecount != 0 && pack != 2) {
                                        changgegrop(i, number, 1);
                                    } else {
                                        changgeqan(i, number, 1);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            if (inventoryItemDatas2all != null && index < inventoryItemDatas2all.size()) {
                inventoryItemDatas2all = addGoodsItemAdapter.getT();
                if (packagecount != 1 && ispackagecount != 0 && pack != 2) {
                    changgegrop(index, number, 1);
                } else {

                    changgeqan(index, number, 1);
                }
            }
        }
        adapternotify();
    }


    private void changgegrop(int i, int number, int type) {
        int groupcount = (int) (inventoryItemDatas2all.get(i).getGroupcount() + number);
        if (type == 1) {
            //直接赋值
            groupcount = number;
        }
        // Box edits keep the loose pieces and rebuild the total: quantity = piececount +
        // packagecount * groupcount, e.g. 5 pieces + 12 per box * 3 boxes = 41. Type 1 sets the
        // box count outright; any other type adds number to it.
        long quantity = inventoryItemDatas2all.get(i).getPiececount() + packagecount * groupcount;
        inventoryItemDatas2all.get(i).setGroupcount(groupcount);
        inventoryItemDatas2all.get(i).setQuantity(quantity);
    }

    private void changgeqan(int i, int number, int type) {
        long piececount = inventoryItemDatas2all.get(i).getPiececount() + number;
        if (type == 1) {
            //直接赋值
            piececount = number;
        }
        // Same total as for box edits, e.g. (3 + 1) pieces + 2 boxes * 12 per box = 28. Type 1
        // sets the piece count outright, so a value of 0 clears the loose pieces but keeps the
        // boxes.
        long quantity = piececount + inventoryItemDatas2all.get(i).getGroupcount() * packagecount;
        inventoryItemDatas2all.get(i).setPiececount(piececount);
        inventoryItemDatas2all.get(i).setQuantity(quantity);
    }

    private void update(ArrayList<SkuEntity> colors) {
        if (colors == null) colors = new ArrayList<SkuEntity>();
        // With no selection or one, only colorSelector is flagged, and an empty selection gets
        // colorSelector added. With several, colorSelector follows the first entry.
        if ((arrayListSelect.size() == 0 || arrayListSelect.size() == 1)) {
            colors.get(colorSelector).setFlag(true);
            if (arrayListSelect.size() == 0) {
                arrayListSelect.add("" + colorSelector);
            }
        } else {
            int count = colors.size();
            colorSelector = Integer.parseInt(arrayListSelect.get(0));
            for (int j = 0; j < count; j++) {
                for (String position : arrayListSelect) {
                    if (position.equals("" + j)) {
                        // Flags are only set here, never cleared.
                        colors.get(j).setFlag(true);
                    }
                }
            }

        }

        horizontalAdapter.updateListView(colors);
    }

    private void allNum() {


        int allNum = 0;
        long allMoey = 0;
        if (inventoryItemDatas2all != null) {
            ArrayList<InventoryItemData> sizes = inventoryItemDatas2all;
            if (sizes.size() != 0) {
                int count = sizes.size();
                for (int j = 0; j < count; j++) {
                    // The long quantities are summed into an int; the compound assignment narrows
                    // each step.
                    allNum += sizes.get(j).getQuantity();
                    // Each row's amount is rewritten here, so row amounts are refreshed whenever
                    // totals are recomputed. Amounts are in thousandths: 3 pieces at price 12500
                    // give 37500, which shows as 37.5.
                    sizes.get(j).setAmount(sizes.get(j).getQuantity() * sizes.get(j).getPrice());
                    allMoey += sizes.get(j).getAmount();

                }
            }
        }
        inventoryDateDetail.setAmount(allMoey);
        inventoryDateDetail.setQuantity((int) allNum);
        // Falls back to "件" as the unit when no goods info is loaded.
        tv_num_all.setText("已选" + (allNum) + (goodsinfo != null ? goodsinfo.getSunit() : "件"));
        tv_amout_all.setText("" + ToolString.getInstance().format(allMoey / 1000.0));
    }

    TextView tv_num_all;
    TextView tv_amout_all;

}
