package cn.dradafen.base.hd.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.main.adapter.AbsCommonAdapter;
import cn.dradafen.base.hd.order.adapter.AddGoodsItemAllAdapter;
import cn.dradafen.base.hd.widget.dialog.DialogShowList;
import cn.dradafen.base.hd.widget.dialog.KeyboardViewDialog;
import cn.dradafen.base.hd.widget.popmenu.PopAddPic;
import cn.dradafen.base.modle.Customer;
import cn.dradafen.base.modle.GoodDefaultSave;
import cn.dradafen.base.modle.InventoryDate;
import cn.dradafen.base.modle.InventoryDateDetail;
import cn.dradafen.base.modle.InventoryItemData;
import cn.dradafen.base.modle.ProColors;
import cn.dradafen.base.modle.ProInfo;
import cn.dradafen.base.modle.ProSizes;
import cn.dradafen.base.modle.SkuEntity;
import cn.dradafen.base.utils.GlideLoader;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import com.lcw.library.imagepicker.ImagePicker;

import java.io.File;
import java.util.ArrayList;

/**
 * Screen for adding one product to a bill; quantities and prices are edited per colour and size
 * cell, and on save the detail is written back into the bill and cached to a file.
 */
public class AddGoodsActivity extends BaseActivity implements AddGoodsItemAllAdapter.OnClickListener {

    private String type;//打单类型,销售，退货，产成品等
    private InventoryDate inventoryDate;//传过来的单据
    private InventoryDateDetail inventoryDateDetail;//详细信息
    private int typeItem;
    private ArrayList<ProColors> proColorses;//右边的列表
    private AbsCommonAdapter<ProColors> mRightAdapter;

    private ProInfo goodsinfo;//单件商品的详细信息
    private AddGoodsActivity activity;
    private ArrayList<ProSizes> proSizes;
    private ArrayList<InventoryItemData> colorSizes;//所有的数据集合，颜色，尺码，
    private ArrayList<InventoryItemData> inventoryItemDatas2;
    private ArrayList<InventoryItemData> inventoryItemDatas2all;
    private ArrayList<SkuEntity> colors;
    private String specialinfo = "";//退单的备注信息
    private AddGoodsItemAllAdapter addGoodsItemAdapter;//二维列表的适配器

    private TextView textView; //选中条目的颜色改变过，存在这个控件的布局，用于还原
    /**
     * -1 means the detail is new; otherwise it is the index of the detail in the bill's details
     * list that gets replaced on save.
     */
    private int position = -1;//如果修改了是哪一个
    private String currentlguid;
    private boolean ishistoryprice;//是否修改了其中的一个单价为历史单价
    private GoodDefaultSave goodDefaultSave = null;
    private boolean ishistory = false;//是否进入历史记录
    private boolean isplay;//播放加减按钮音频提示
    /**
     * When this is 1 the package row and the package count are hidden.
     */
    private int packagecount = 1;//箱量
    //需要保存，退单的数量，总件数的保存

    int recedenum = 0;//退单商品的件数
    int size = 0;//商品明细条数
    private ArrayList<String> stringlist = null;//多端账号退单时，预警用户
    private ArrayList<String> stringDatelist = null;//多端账号退单时，预警用户
    private ArrayList<InventoryItemData> detailsInventoryItemDataback = null;//用于保存的时候使用


    View include_size_lever;
    View include_sizemore;
    LinearLayout ll_show_tgb;
    LinearLayout ll_show_price;
    ImageView ivOval, iv_er;
    TextView tv_er;
    LinearLayout ll_package;
    TextView tv_packagecount;
    TextView tv_num_all;
    TextView tv_amout_all;

    /**
     * 加减修改数据源的数据,值为true是数量，值为false时是价格，默认设置为修改多少件
     */
    private boolean shownum = true;

    private boolean erwei = false;

    /**
     * 弹框 输入数量输入单价
     */
    private void addnumAll(final int color, final int size) {

        // The same dialog edits either counts or prices, depending on shownum.
        String hit = shownum ? "请输入数量" : "请输入金额";
        String num = "";
        // The current quantity is prefilled only when typeItem is 1 and neither the colour row nor
        // the size column has the "-2" guid.
        if (typeItem == 1 && !proColorses.get(color).getDguid().equals("-2") && !proSizes.get(size).getDguid().equals("-2")) {
            num = getquantity(color, size);
        }
        final KeyboardViewDialog dialig = new KeyboardViewDialog(activity, num, hit);
        dialig.setCanceledOnTouchOutside(true);
        dialig.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {

            @Override
            public void onClick(KeyboardViewDialog dialog) {
                dialog.dismiss();
                String editString = dialog.getText();
                source(editString, color, size);
            }
        }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {

            @Override
            public void onClick(KeyboardViewDialog dialog) {
                // Cancelling still restores the background of the highlighted cell, so the
                // highlight does not stay on screen.
                dialog.dismiss();
                if (textView != null) {
                    if (typeItem == 0)
                        textView.setBackgroundColor(Color.parseColor("#F0F8F8"));
                    else
                        textView.setBackgroundColor(Color.parseColor("#f5f5f5"));
                }

            }
        }).setTop(false, false, shownum ? 2 : 4, false);

        dialig.show();

    }

    private void source(String editString, int color, int size) {

        int num = 0;
        // Prices are kept in thousandths of a unit, so "12.5" becomes 12500.
        long price = 0;

        if (shownum) {
            // An empty or blank entry sets the count to 0 instead of leaving it unchanged.
            if (editString == null || editString.trim().equals("")
                    || editString.trim().length() == 0) {
                num = 0;
            } else {
                num = Integer.parseInt(editString);
            }
        } else {
            if (ToolString.getInstance().isrealNumber(editString))// 是否小数
                price = (long) (ToolString.getInstance().number(editString) * 1000.0);
            else
                price = 0;
            // Only prices are checked for a negative sign. On rejection nothing is changed and the
            // highlight stays.
            if (price < 0) {
                ToolDialog.dialig(activity, "输入价格不能是负数");
                return;
            }
        }

        // Colour index 0 acts as the "all colours" row and size -1 as the "all sizes" column. Both
        // together set every cell.
        if (color == 0 && size == -1) {
            int count1 = colorSizes.size();
            for (int i = 0; i < count1; i++) {
                InventoryItemData item = colorSizes.get(i);
                if (shownum)
                    item.setPiececount(num);
                else {
                    item.setPrice(price);
                    // Marks the price as edited by hand.
                    item.setPricechange(true);
                }
            }
        } else {
            // Colour 0 with a real size sets every colour in that size column.
            if (color == 0) {
                int count1 = colorSizes.size();
                String sizguid = proSizes.get(size).getDguid();
                for (int i = 0; i < count1; i++) {
                    InventoryItemData item = colorSizes.get(i);
                    if (item.getSizeguid().equals(sizguid)) {
                        if (shownum)
                            item.setPiececount(num);
                        else {
                            item.setPrice(price);
                            item.setPricechange(true);
                        }

                    }
                }

            } else {
                // A real colour with size -1 sets every size in that colour row.
                if (size == -1) {
                    int count1 = colorSizes.size();
                    String colorguid = proColorses.get(color).getDguid();
                    for (int i = 0; i < count1; i++) {
                        InventoryItemData item = colorSizes.get(i);
                        if (item.getColorguid().equals(colorguid)) {
                            if (shownum)
                                item.setPiececount(num);
                            else {
                                item.setPrice(price);
                                item.setPricechange(true);
                            }

                        }
                    }
                } else {
                    // A real colour and a real size set just that one cell.
                    int count1 = colorSizes.size();
                    String colorguid = proColorses.get(color).getDguid();
                    String sizeguid = proSizes.get(size).getDguid();
                    for (int i = 0; i < count1; i++) {
                        InventoryItemData item = colorSizes.get(i);
                        if (item.getColorguid().equals(colorguid)
                                && item.getSizeguid().equals(sizeguid)) {
                            if (shownum)
                                item.setPiececount(num);
                            else {
                                item.setPrice(price);
                                item.setPricechange(true);
                            }

                        }
                    }
                }
            }
        }
        // Totals are recomputed before the list is redrawn, so the footer matches the new cells.
        allNumItem();
        if (textView != null) {
            if (typeItem == 0)
                textView.setBackgroundColor(Color.parseColor("#F0F8F8"));
            else
                textView.setBackgroundColor(Color.parseColor("#f5f5f5"));
        }
        // This makes both fields refer to the same list, so later changes through either one are
        // seen by both.
        inventoryItemDatas2all = colorSizes;
        mRightAdapter.clearData(true);
        mRightAdapter.addData(proColorses, true);
    }

    /**
     * 算出总和
     */
    private void allNumItem() {
        // Rebuilds each cell's quantity and amount, then the detail totals and the footer.
        int count1 = colorSizes.size();
        int num = 0;
        long amount = 0;
        for (int i = 0; i < count1; i++) {
            InventoryItemData item = colorSizes.get(i);
            // Quantity counts loose pieces plus whole packages. For example, 3 pieces + 2 packages
            // of 6 = 15.
            item.setQuantity(item.getPiececount() + item.getPackagecount() * item.getGroupcount());
            num += item.getQuantity();
            // Amount stays in thousandths. For example, 15 × 12500 = 187500, shown as 187.5.
            item.setAmount(item.getQuantity() * item.getPrice());
            amount += item.getAmount();
        }
        inventoryDateDetail.setAmount(amount);
        inventoryDateDetail.setQuantity(num);
        tv_num_all.setText("已选" + num + goodsinfo.getSunit());
        tv_amout_all.setText("" + ToolString.getInstance().format((double) amount / 1000));
    }

    /***
     * 按钮加的声音提示
     */
    private void plus() {
        if (isplay) {
            // A new player is created on every press, and only when sound is switched on.
            final MediaPlayer mp = MediaPlayer.create(activity, R.raw.plus);
            mp.start();
        }
    }

    /**
     * 按钮减的声音提示
     */
    private void recede() {
        if (isplay) {
            final MediaPlayer mp = MediaPlayer.create(activity, R.raw.recede);
            mp.start();
        }
    }

    /**
     * @param arrayList 本界面退单的详细情况
     */
    private void saveback(ArrayList<InventoryItemData> arrayList) {

        // Puts the edited cells into the detail, clears the price and store lookups, and decides
        // the special note before handing off to saveback().
        inventoryDateDetail.setColorsizes(arrayList);
        inventoryDateDetail.setIshistoryprice(ishistoryprice);
        inventoryDateDetail.isAndroid = true;
        inventoryDateDetail.customerPriceArrayList = null;
        inventoryDateDetail.proStoreInfoV = null;
        // This overwrites position with the index for the current type, so the no-argument
        // saveback() decides between replacing and adding.
        position = getPosition(type);// 现在选中的是哪个单据
        inventoryDateDetail.setLguid(currentlguid);
        size = arrayList.size();
        boolean iskong = inventoryDateDetail.isIskong();
        String paytype = ToolString.getInstance().getPayType();
        // Lines with a negative quantity count as returns and all others as additions. If every
        // line is a return the note becomes "退", and if none are it can become "补".
        int bool = 0;// 数量不为负的明细条数
        for (int i = 0; i < size; i++) {
            if (arrayList.get(i).getQuantity() < 0) {
                recedenum++;
            } else {
                bool++;
            }
        }
        // Members can be chosen only when getBu() is 1 and the bill has a client guid that is
        // neither empty nor all zeros.
        boolean bool2 = ToolString.getInstance().getBu() == 1;//是否可以选择会员
        if (bool2) {//可以选择
            String clientguid;
            if (inventoryDate == null)
                clientguid = "";
            else
                clientguid = inventoryDate.getClientguid();
            if (clientguid == null || clientguid.equals("")
                    || clientguid.equals("00000000-0000-0000-0000-000000000000"))
                bool2 = false;
        }

        if (inventoryDate.getClientguid() != null && !"00000000-0000-0000-0000-000000000000".equals(inventoryDate.getClientguid())) {

            Customer defaultCustomer = ToolString.getInstance().getDefaultCustomer();
            // The default customer is saved with no note change.
            if (defaultCustomer != null && inventoryDate.getClientguid().equals(defaultCustomer.getGuid())) {
                saveback();
            } else {
                if (!bool2) {//不可以选择会员
                    saveback();
                } else {//可以选择会员的情况
                    String listitem = specialinfo;
                    boolean noinput = listitem == null || listitem.trim().equals("") || listitem.trim().equals("空");
                    if (!ishistory) {
                        // Outside history mode only the all-returns note is applied. Otherwise the
                        // typed note is kept.
                        inventoryDateDetail.setSpecialinfo(recedenum == size ? "退" : specialinfo);
                        saveback();
                    } else {
                        // Retail bills are saved with no note change.
                        if (paytype.equals("零售")) {
                            saveback();
                        } else {
                            String a = inventoryDate.getEditlguid();
                            if (!ToolString.getInstance().isEmpty(a)) {

                                // A detail already flagged as empty, or a note the user typed, is
                                // left as is. Only an empty or "空" note is replaced.
                                if (iskong || !noinput)
                                    saveback();
                                else {
                                    inventoryDateDetail.setSpecialinfo(recedenum == size ? "退" : bool == size ? "补" : specialinfo);
                                    saveback();
                                }
                            } else {
                                if (iskong || !noinput)
                                    saveback();
                                else {
                                    inventoryDateDetail.setSpecialinfo(recedenum == size ? "退" : bool == size ? "补" : specialinfo);
                                    saveback();
                                }
                            }
                        }


                    }

                }
            }
        } else {
            saveback();
        }


    }


    /**
     * 保存保存小界面的按钮功能，返回
     */
    private void saveback() {
        // A new detail goes at the end when its product matches the default-save product, and at
        // the front otherwise.
        if (position == -1) {
            if (inventoryDate.getDetails() == null) {
                ArrayList<InventoryDateDetail> a = new ArrayList<>();
                a.add(inventoryDateDetail);
                inventoryDate.setDetails(a);
            } else {

                if (inventoryDateDetail != null && inventoryDateDetail.getPguid() != null && goodDefaultSave != null && goodDefaultSave.getPguid() != null && inventoryDateDetail.getPguid().equals(goodDefaultSave.getPguid())) {
                    inventoryDate.getDetails().add(inventoryDateDetail);
                } else {
                    inventoryDate.getDetails().add(0, inventoryDateDetail);
                }

            }
        } else {
            // An edited detail is removed and added again. Its new place is the end or the front
            // by the same product rule, not its old index.
            inventoryDate.getDetails().remove(position);
            if (inventoryDateDetail != null && inventoryDateDetail.getPguid() != null && goodDefaultSave != null && goodDefaultSave.getPguid() != null && inventoryDateDetail.getPguid().equals(goodDefaultSave.getPguid())) {
                inventoryDate.getDetails().add(inventoryDateDetail);
            } else {
                inventoryDate.getDetails().add(0, inventoryDateDetail);
            }
        }

        // The whole bill is cached under the phone-keyed file before the screen closes, so the
        // caller can reload it.
        ToolFile.writeFile(phone + "order", ToolGson.getInstance().toJson(inventoryDate));

        Intent intent = new Intent();
        // RESULT_OK tells the caller that the bill changed.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }


    private String imageFilePath;

    private void uppic() {
        PopAddPic popAddPic = new PopAddPic(activity, true);
        popAddPic.setChooseAlbumClickListener(new PopAddPic.OnCustomDialogClickListener() {
            @Override
            public void onClick(PopAddPic popAddPic) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Album pick result arrives with this request code.
                startActivityForResult(intent, 0x90);
                popAddPic.dismissWithAnimation();
            }
        })
                .setTakePicClickListener(new PopAddPic.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(PopAddPic popAddPic) {
                        popAddPic.dismissWithAnimation();
                        imageFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/filename.jpg";

                        File imageFile = new File(imageFilePath);
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        Uri imageFileUri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // On Android M and up the camera gets a content URI with a read grant.
                            // The authority must match the FileProvider declared for this package.
                            String authority = activity.getPackageName() + ".fileprovider";
                            imageFileUri = FileProvider.getUriForFile(activity, authority, imageFile);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else {
                            imageFileUri = Uri.fromFile(imageFile);
                        }
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
                        // Camera result arrives with this request code. The photo is written to
                        // imageFilePath, not returned in the intent.
                        startActivityForResult(intent, 0x2c);


                    }
                })
                .setChooseMoreClickListener(new PopAddPic.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(PopAddPic popAddPic) {
                        popAddPic.dismissWithAnimation();
                        ImagePicker.getInstance()
                                .setTitle("选择图片")//设置标题
                                .showCamera(true)//设置是否显示拍照按钮
                                .showImage(true)//设置是否展示图片
                                .showVideo(false)//设置是否展示视频
                                .setMaxCount(1)//设置最大选择图片数目
                                .setSingleType(true)//设置图片视频不能同时选择
                                .setImageLoader(new GlideLoader())//设置自定义图片加载器
                                .start(activity, 0xf4);
                    }
                });
        popAddPic.showAsDropDown(ivOval, 0, 0);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 0x7b:
                int a = -1;
                for (int i = 0; i < permissions.length; i++) {
                    // A non-zero grant result means that permission was denied.
                    if (grantResults[i] != 0) {
                        a = i;
                        break;
                    }
                }
                // If any permission is denied nothing happens. Only a full grant goes on to pic().
                if (a != -1) {
                    String per = permissions[a];
                    switch (per) {
                        case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                            break;
                        case "android.permission.CAMERA":
                            break;
                    }
                } else {
                    // pic() checks the permissions again, which now pass, and opens the photo
                    // menu.
                    pic();
                }
                break;
        }
    }

    private void pic() {
        boolean b1 = PermissionMUtil.checkMPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean b2 = PermissionMUtil.checkMPermission(activity, Manifest.permission.CAMERA);
        // Both storage and camera permission are needed before the photo menu is shown.
        if (!b1 || !b2) {
            PermissionMUtil.requestMPermission(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
        } else {
            uppic();
        }
    }

    //单据中点击商品保存的按钮 前的判断是否超退
    private void saveback2() {
        // Checks before saving whether a return may exceed what was bought.
        String clientguid = inventoryDate.getClientguid();
        String paytype = ToolString.getInstance().getPayType();
        Customer defaultCustomer = ToolString.getInstance().getDefaultCustomer();
        // A bill with no client takes on the default customer, including its balance, rebate and
        // name.
        if (ToolString.getInstance().isEmpty(clientguid) && defaultCustomer != null) {
            clientguid = defaultCustomer.getGuid();
            inventoryDate.setHisbalance(defaultCustomer.getBalance());
            inventoryDate.setLguid(defaultCustomer.getLguid());
            inventoryDate.setClientrebate(defaultCustomer.getRebate());
            inventoryDate.setClientguid(clientguid);
            inventoryDate.setClientname(defaultCustomer.getName());
        }
        // No warning is shown for the default customer or for retail. Those bills are saved
        // directly.
        boolean bool = defaultCustomer != null && defaultCustomer.getGuid() != null && clientguid != null && clientguid.equals(defaultCustomer.getGuid());
        if (!bool) {
            bool = paytype.equals("零售");//零售可以超退
        }
        if (!bool) {
            DialogShowList dialog = new DialogShowList(activity);
            dialog.setCanceledOnTouchOutside(false);
            // "确定" saves anyway. The other button opens this client's sales history and does not
            // save.
            dialog.setTitleText("超退货预警", "确定", "检查");
            dialog.setCancerClickListener(new DialogShowList.OnCustomDialogClickListener() {
                @Override
                public void onClick(DialogShowList dialog) {
                    dialog.dismiss();
                    String clientguid = inventoryDate.getClientguid();
                    if (clientguid != null && !clientguid.equals(""))
                        DetailHistoryActivity.start(activity, type, clientguid);
                    else
                        ToolDialog.dialogShow(activity, "销售记录需要选择具体会员");
                }
            }).setConfirmClickListener(new DialogShowList.OnCustomDialogClickListener() {
                @Override
                public void onClick(DialogShowList dialog) {
                    dialog.dismiss();
                    saveback(detailsInventoryItemDataback);
                }
            }).setArrayList(stringlist.size() == 0 ? stringDatelist : stringlist).setshow(false);
            dialog.show();
        } else {
            saveback(detailsInventoryItemDataback);
        }

    }

    private void showerwei() {

        // The two branches switch the two-dimensional and one-dimensional layouts, and only the
        // first rebuilds the cell data from the current colour totals.
        if (!erwei) {
            iv_er.setImageResource(R.drawable.btn_offls);
            tv_er.setText("二维显示");

            ll_show_tgb.setVisibility(View.VISIBLE);

            ll_show_price.setVisibility(View.GONE);
            include_sizemore.setVisibility(View.GONE);
            include_size_lever.setVisibility(View.VISIBLE);
            // The package row is shown only when a package holds more than one piece.
            if (packagecount != 1) {
                ll_package.setVisibility(View.VISIBLE);
            } else {
                ll_package.setVisibility(View.GONE);
            }


            if (packagecount == 1) {
                tv_packagecount.setVisibility(View.INVISIBLE);
            } else {
                tv_packagecount.setVisibility(View.VISIBLE);
            }
            colors = goodsinfo.getColors();

            update(getColorNum(colors, inventoryItemDatas2all));// 颜色
            inventoryItemDatas2 = getdata2();
            addGoodsItemAdapter.updateListView(inventoryItemDatas2);
        } else {
            adapter();
            iv_er.setImageResource(R.drawable.btn_onls);
            tv_er.setText("一维显示");
            ll_show_tgb.setVisibility(View.GONE);

            include_sizemore.setVisibility(View.VISIBLE);
            include_size_lever.setVisibility(View.GONE);
            ll_show_price.setVisibility(View.VISIBLE);
            ll_package.setVisibility(View.GONE);
            tv_packagecount.setVisibility(View.INVISIBLE);

        }
    }


}
