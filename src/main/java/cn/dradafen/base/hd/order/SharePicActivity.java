/*
 * Renders a stored sales order as a receipt-style screen and shares a bitmap of it. initView reads
 * the order JSON from the "picshare" file and the saved font size. text() then fills the header
 * and total lines, splits each item's lines into sales and returns, and builds ShareModle rows
 * grouped by color on a background thread. drawdetail lays out the column header in ll_right and
 * one row per item or color in ll_detail, with column widths derived from the screen width.
 * doBusiness requests the shop's print settings, which Source() uses to show or hide lines, bold
 * balances and place a logo and up to three images; the font-size dialog redraws the table, and
 * the share button saves a bitmap of the scroll view on a pool thread and hands the file to
 * ToolShare.
 */
package cn.dradafen.base.hd.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.InventoryDate;
import cn.dradafen.base.modle.InventoryDateDetail;
import cn.dradafen.base.modle.InventoryItemData;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.OrderRemark;
import cn.dradafen.base.modle.Pay;
import cn.dradafen.base.modle.RemarkBean;
import cn.dradafen.base.modle.ShareModle;
import cn.dradafen.base.modle.ShopRemarkImg;
import cn.dradafen.base.modle.ShowPrintRemarkInfo;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.NetCacheUtils;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolShare;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.hd.widget.dialog.InputRemarkDialog;
import cn.dradafen.label.R;
import cn.dradafen.label.wxapi.Constants;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * bindLayout, initView and doBusiness override BaseActivity hooks; this class supplies the layout,
 * reads the order, builds the table and fetches print settings, and the fields below carry the
 * state that links these steps.
 */
public class SharePicActivity extends BaseActivity {

    /**
     * Package-private so SharePicActivity$$ViewBinder can assign them directly; each is non-null
     * only between its bind and unbind.
     */
    TextView tv_cname;
    ImageView iv_logo;
    TextView tvOrderno;
    TextView tvTime;
    TextView tvShopname;
    TextView tvUsername;
    TextView tvSellusername;
    TextView tvCustomername;
    LinearLayout ll_detail;
    TextView tvQuantity;
    TextView tvAmount;
    LinearLayout ll_recede;
    TextView tv_quantityrecede;
    TextView tv_amountrecede;
    TextView tv_quantityadd;
    TextView tv_amountadd;
    TextView tvPayamount;
    TextView tvOwing;
    TextView tvUpowing;
    TextView tvOwingall;
    TextView tv_actamount;
    TextView tvShopremark;
    TextView tv_remark;
    /**
     * llpic and the three llPic/ivShow/tvText triples form the shop-image strip that Source()
     * fills with up to three images.
     */
    LinearLayout llpic;
    TextView tvPrinttime;
    ImageView ivShow0;
    TextView tvText0;
    LinearLayout llPic0;

    ImageView ivShow1;
    TextView tvText1;
    LinearLayout llPic1;

    ImageView ivShow2;
    TextView tvText2;
    LinearLayout llPic2;
    /**
     * ll_right receives the column-header rows and ll_detail the item rows; drawdetail empties and
     * refills both each time it runs.
     */
    LinearLayout ll_right;
    /**
     * The bitmap for sharing is drawn from this view and its children.
     */
    ScrollView scrollView;

    /**
     * Discount and rounding line; text() hides all of it or half of it, depending on which
     * adjustments the order has.
     */
    LinearLayout ll_zk;
    TextView tv_rebate;
    TextView tv_rebateamount;
    TextView tv_small;
    TextView tv_smallamount;

    TextView tv_shopinfo;
    TextView tv_address;

    /**
     * Points line, hidden when the order used no points.
     */
    LinearLayout ll_integral;
    TextView tv_interger;
    TextView tv_integeramount;

    /**
     * Text size in sp, the unit TextView.setTextSize(float) uses, applied to every table cell and
     * to the discount labels; initView loads it from storage and the size dialog changes it.
     */
    float textsize = 7f;

    /**
     * Order being shown, parsed from the "picshare" file; when it is null, both text() and the
     * print-settings request are skipped.
     */
    private InventoryDate inventoryDate = null;

    /**
     * Set only when the print-settings request returns code 0, just before Source() reads it.
     */
    private ShowPrintRemarkInfo showPrintRemarkInfo;


    /**
     * Screen width in pixels, the base for every column width in drawdetail; the local named width
     * there is a row height instead.
     */
    private int width;

    /**
     * Size columns of the table in first-seen order, one entry per distinct sizeguid across all
     * items; rebuilt by the background build and empty unless printmode is 3. drawdetail and
     * addline index into it, which is why drawdetail runs only after the build has filled it.
     */
    private ArrayList<ShareModle.ColorModle.SizeModle> sizename;

    /**
     * Rows from the latest background build, sales first and returns after; null until the first
     * build emits, which tv_save checks before redrawing.
     */
    private ArrayList<ShareModle> shareModlesshow;

    /**
     * Opens this screen unless the application's top activity is already a SharePicActivity, so a
     * repeat call while it is on top does nothing; with no recorded top activity it always opens.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, SharePicActivity.class);
        boolean isadd = false;
        if (MyApplication.getInstance().activityTop() != null) {
            if (!(MyApplication.getInstance().activityTop() instanceof SharePicActivity)) {
                isadd = true;
            }
        } else {
            isadd = true;
        }
        if (isadd) {
            activity.startActivity(intent);
            // The custom enter and exit animations are applied only when the activity was actually
            // started.
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of Back is consumed; other keys and the Back key-up go to the base
        // class.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Empties the file initView reads the order from before closing, the same step
            // backClick takes.
            ToolFile.writeFile("picshare", "");
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks for a new text size in a dialog pre-filled with the current one, e.g. "7.0"; the dialog
     * title asks for a value from 5 to 10.
     */
    public void tv_save(View view) {
        final InputRemarkDialog ird;
        ird = new InputRemarkDialog(SharePicActivity.this, textsize + "", 1);
        ird.setCanceledOnTouchOutside(true);
        ird.setTitleText("请输入文字大小(5-10)");
        ird.setOkClickListener(new InputRemarkDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(InputRemarkDialog ird) {
                ird.dismiss();
                // The dialog is dismissed before the input is read, so an unparseable entry simply
                // closes it.
                String s = ird.getEt_dialog_remark().getText().toString().trim();
                float size;
                try {
                    // Non-numeric input returns here, leaving textsize and the stored value
                    // unchanged; any number that parses is accepted as typed.
                    size = Float.parseFloat(s);
                } catch (NumberFormatException e) {
                    return;
                }
                // The trimmed text is saved under phone + "fontsize"; initView parses it back with
                // Float.parseFloat on the next open.
                ToolFile.putString(phone + "fontsize", s);
                textsize = size;
                // Redraws only once the background build has delivered rows; before that, the new
                // size is picked up by the first drawdetail call.
                if (shareModlesshow != null) {
                    drawdetail(shareModlesshow);
                }

            }
        });
        ird.show();

    }

    /**
     * Same clean-up as the Back key: clear the stored order file, then finish.
     */
    public void backClick(View view) {
        ToolFile.writeFile("picshare", "");
        finish();
    }

    /***
     * 分享图片
     */
    public void shareview(View view) {
        // The views are drawn here on the main thread; only the file write moves to the pool.
        final Bitmap bitmapByView = getBitmapByView(scrollView);
        // Without the application's thread pool the tap does nothing.
        if (MyApplication.getInstance().cachedThreadPool != null) {
            MyApplication.getInstance().cachedThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    NetCacheUtils netCacheUtils = new NetCacheUtils();
                    // setBitmap2Local writes the bitmap and returns the file path, which is kept
                    // in the field so onDestroy can delete it.
                    filepath = netCacheUtils.setBitmap2Local(bitmapByView);
                    // Posting through ll_detail brings share back to the main thread, 200 ms after
                    // the write has finished.
                    ll_detail.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            share(filepath);
                        }
                    }, 200);
                }
            });
        }
    }

    /**
     * Written on a pool thread in shareview and read on the main thread by share and onDestroy;
     * each share replaces the previous path.
     */
    private String filepath;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the shared image file when the screen closes; only the path from the latest
        // share is known here.
        if (filepath != null) {
            File file = new File(filepath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Shares the saved file through ToolShare when Constants.wx_api reports its app installed;
     * otherwise shows a long toast asking the user to install it.
     */
    private void share(String filepath) {
        if (Constants.wx_api.isWXAppInstalled()) {
            File file = new File(filepath);
            ToolShare.getInstance().sharePic(this, file);
        } else {
            Toast.makeText(this, "您需要安装微信会员端", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 得到scrollview截图
     */
    public Bitmap getBitmapByView(ScrollView scrollView) {
        // A ScrollView's visible height is smaller than its content, so the bitmap height is the
        // sum of the children's laid-out heights; e.g. width 1080 and one child of 2400 px give a
        // 1080x2400 ARGB_8888 bitmap of 1080 x 2400 x 4 = 10,368,000 bytes.
        int h = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            // Children get an opaque white background, so areas without a background of their own
            // come out white in the bitmap rather than transparent.
            scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // createBitmap rejects a zero width or height, so this needs the scroll view laid out with
        // content.
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_share_pichd;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The default "7.0f" parses because Float.parseFloat accepts a trailing f, giving 7.0;
        // otherwise the value is whatever the size dialog saved.
        textsize = Float.parseFloat(ToolFile.getString(phone + "fontsize", "7.0f"));
        String pic = ToolFile.getRead("picshare");
        // The order is read as JSON from the "picshare" file, which backClick and the Back key
        // empty.
        inventoryDate = ToolGson.getInstance().jsonToBean(pic, InventoryDate.class);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Screen width in pixels from the default display, kept for drawdetail's column widths.
        width = wm.getDefaultDisplay().getWidth();
        String str = ToolString.getInstance().valueprintmode();
        //1.无颜色;2.有颜色;3.有码数
        printmode = str.equals("尺码") ? 3 : (str.equals("颜色") ? 2 : 1);
        if (inventoryDate != null) {
            // text() needs the parsed order and the bound fields, so it runs only when parsing
            // produced an order.
            text();

        }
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

    /**
     * Fills every fixed line of the receipt from inventoryDate, splits item lines into sold and
     * returned parts, then starts the background build whose result drawdetail renders. Amounts in
     * the discount and points lines are divided by 1000.0 before formatting.
     */
    private void text() {
        // A rebate of 0 is taken to mean no discount and is rewritten as 100 on the order itself,
        // so the later checks against 100 treat it the same way.
        if (inventoryDate.getRebate() == 0) {
            inventoryDate.setRebate(100);
        }
        tv_rebate.setText("折扣：" + inventoryDate.getRebate() + "%");
        // Discounted total = totalamount / 1000 x rebate / 100; e.g. totalamount 123450 with
        // rebate 90 gives 123.45 x 0.9 = 111.105 before formatString and insertComma shape it.
        tv_rebateamount.setText("折后金额：" + ToolString.getInstance().insertComma(ToolString.getInstance().formatString(inventoryDate.getTotalamount() / 1000.0 * inventoryDate.getRebate() / 100.0), 3));

        tv_small.setText("抹零金额：" + ToolString.getInstance().insertComma(inventoryDate.getSmallamount() / 1000.0 + "", 3));
        // Amount after rounding = discounted total - smallamount / 1000; with the numbers above
        // and smallamount 105, that is 111.105 - 0.105 = 111.0.
        tv_smallamount.setText("抹后金额：" + ToolString.getInstance().insertComma(ToolString.getInstance().formatString(inventoryDate.getTotalamount() / 1000.0 * inventoryDate.getRebate() / 100.0 - inventoryDate.getSmallamount() / 1000.0), 3));

        long consumptionintegral = inventoryDate.getConsumptionintegral();
        // The points row appears only when points were used; its deduction amount is divided by
        // 1000.0 like the discount amounts.
        if (consumptionintegral == 0) {
            ll_integral.setVisibility(View.GONE);
        } else {
            ll_integral.setVisibility(View.VISIBLE);
            tv_interger.setText("使用积分：" + consumptionintegral);
            double consumptionamount = inventoryDate.getConsumptionamount();
            tv_integeramount.setText("抵扣金额：" + ToolString.getInstance().insertComma("" + ToolString.getInstance().formatString(consumptionamount / 1000.0), 3));
        }

        // With no discount and no rounding the whole line is hidden; otherwise only the pair for
        // the missing adjustment is hidden, and when both apply all four labels stay.
        if (inventoryDate.getRebate() == 100 && inventoryDate.getSmallamount() == 0) {
            ll_zk.setVisibility(View.GONE);
        } else {
            if (inventoryDate.getRebate() == 100) {
                tv_rebate.setVisibility(View.GONE);
                tv_rebateamount.setVisibility(View.GONE);
            } else if (inventoryDate.getSmallamount() == 0) {
                tv_small.setVisibility(View.GONE);
                tv_smallamount.setVisibility(View.GONE);
            }
        }

        // Company name stored under phone + "cname"; Source() later hides it when a logo is
        // configured.
        String string = ToolFile.getString(phone + "cname");
        tv_cname.setText(string);

        tvOrderno.setText("单据号：" + inventoryDate.getOrderno());
        tvTime.setText("日期：" + ToolString.getInstance().geTime(inventoryDate.getOrdertime()));
        tvShopname.setText("门店：" + inventoryDate.getSname());
        tvUsername.setText("开单员：" + inventoryDate.getName());
        tvSellusername.setText("业务员：" + inventoryDate.getSalesname());
        tvCustomername.setText("会员：" + inventoryDate.getClientname());
        tvQuantity.setText("数量：" + inventoryDate.getTotalquantity());
        tvAmount.setText("金额：" + ToolString.getInstance().insertComma(ToolString.getInstance().formatString(inventoryDate.getTotalamount()).toString(), 3));
        ArrayList<OrderRemark> remarks = inventoryDate.getRemarks();
        // A null or empty remark list hides the remark line; otherwise each remark becomes one
        // line of the text.
        if (remarks != null && remarks.size() != 0) {
            tv_remark.setVisibility(View.VISIBLE);
            String remarkall = "";
            for (OrderRemark remark : remarks) {
                if (remark.getRemarktype() == 4) {//0文字1语音2图片3多媒体4地址
                    continue;
                }
                remark.getRemarktype();
                remark.getRemark();
                String remarks11 = remark.getRemark();
                // Each remark's text is itself JSON, parsed into a RemarkBean whose text is shown
                // after the author name as "name : text".
                RemarkBean remarkBean = ToolGson.getInstance().jsonToBean(remarks11, RemarkBean.class);
                String remarksss = remark.getName() + " : " + remarkBean.getText();
                if (remarksss.equals("")) {
                    continue;
                }

                // Lines are joined with a newline, with none before the first line.
                if (remarkall.equals("")) {
                    remarkall = remarksss;
                } else {
                    remarkall = remarkall + "\n" + remarksss;
                }

            }
            if (remarkall.equals("")) {
                tv_remark.setText("");
            } else {
                tv_remark.setText(remarkall);
            }
        } else {
            tv_remark.setVisibility(View.GONE);
        }
        ArrayList<Pay> pays = inventoryDate.getPays();
        String mu = "";
        if (pays != null && pays.size() != 0) {
            // Each payment is appended as account:amount directly after the previous one, with no
            // separator; without payments the line is hidden.
            for (Pay pay : pays) {
                mu = mu + pay.getAccountname() + ":" + ToolString.getInstance().insertComma(ToolString.getInstance().formatString(pay.getAmount()).toString(), 3);
            }
            tvPayamount.setText(mu);
        } else {
            tvPayamount.setVisibility(View.GONE);
        }
        tvOwing.setText("本单欠款：" + ToolString.getInstance().insertComma(ToolString.getInstance().formatString(inventoryDate.getOwing()).toString(), 3));
        tv_actamount.setText("应收：" + ToolString.getInstance().insertComma(ToolString.getInstance().formatString(inventoryDate.getActamount()).toString(), 3));
        // A negative hisbalance, or owing greater than hisbalance, is shown as debt: previous debt
        // = -hisbalance and total debt = owing - hisbalance, e.g. hisbalance -200 and owing 50
        // give 200 and 250. Otherwise it is shown as balance: hisbalance 300 with owing 100 gives
        // a previous balance of 300 and a remaining balance of 200.
        if (inventoryDate.getHisbalance() < 0 || inventoryDate.getOwing() - inventoryDate.getHisbalance() > 0) {
            tvUpowing.setText("上期欠款：" + ToolString.getInstance().insertComma(ToolString.getInstance().formatString(0 - inventoryDate.getHisbalance()).toString(), 3));
            tvOwingall.setText("累计欠款：" + ToolString.getInstance().insertComma(ToolString.getInstance().formatString(inventoryDate.getOwing() - inventoryDate.getHisbalance()).toString(), 3));
        } else {
            tvUpowing.setText("上期余额：" + ToolString.getInstance().insertComma(ToolString.getInstance().formatString(inventoryDate.getHisbalance()).toString(), 3));
            tvOwingall.setText("累计余额：" + ToolString.getInstance().insertComma(ToolString.getInstance().formatString(inventoryDate.getHisbalance() - inventoryDate.getOwing()).toString(), 3));
        }


        // The 'T' in the pattern is replaced by a space below, so the line reads as date and time,
        // formatted in the device's default locale.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());//设置日期格式
        String format = df.format(new Date());
        tvPrinttime.setText("打印日期：" + format.replace("T", " "));


        ArrayList<InventoryDateDetail> details = inventoryDate.getDetails();

        // recedie collects the returned part of each item and add the sold part; each part is a
        // new InventoryDateDetail, so the order's own details stay unchanged.
        ArrayList<InventoryDateDetail> recedie = new ArrayList<>();
        ArrayList<InventoryDateDetail> add = new ArrayList<>();

        int recedie_quanity = 0;
        long recedie_amount = 0;
        int add_quanity = 0;
        long add_amount = 0;
        // details is iterated without a null check, so the order must carry a details list.
        for (InventoryDateDetail detail : details) {
            ArrayList<InventoryItemData> colorsizeBacks2 = new ArrayList<>();
            ArrayList<InventoryItemData> colorsizeBacks1 = new ArrayList<>();
            int quanitySum2 = 0;
            int quanitySum1 = 0;
            long amountSum2 = 0;
            long amountSum1 = 0;

            ArrayList<InventoryItemData> colorsizes = detail.getColorsizes();
            for (InventoryItemData colorsize : colorsizes) {
                long quantity = colorsize.getQuantity();
                // Lines with a negative quantity count as returned, and all others, zero included,
                // as sold; e.g. lines +3, +2 and -1 give a sold part of 5 and a returned part of
                // -1.
                if (quantity < 0) {
                    quanitySum2 = (int) (quanitySum2 + quantity);
                    amountSum2 = amountSum2 + colorsize.getAmount();
                    colorsizeBacks2.add(colorsize);
                } else {
                    quanitySum1 = (int) (quanitySum1 + quantity);
                    amountSum1 = amountSum1 + colorsize.getAmount();
                    colorsizeBacks1.add(colorsize);
                }
            }

            // A part is kept only when its quantity sum is non-zero, so an item whose lines are
            // all zero appears in neither list.
            if (quanitySum1 != 0) {
                InventoryDateDetail back1 = new InventoryDateDetail();
                back1.setName(detail.getName());
                back1.setSpecialinfo(detail.getSpecialinfo());
                back1.setItemno(detail.getItemno());
                back1.setQuantity(quanitySum1);
                back1.setAmount(amountSum1);
                back1.setPrice(back1.getPrice());
                back1.setColorsizes(colorsizeBacks1);
                add.add(back1);

            }

            if (quanitySum2 != 0) {
                InventoryDateDetail back2 = new InventoryDateDetail();
                back2.setName(detail.getName());
                back2.setSpecialinfo(detail.getSpecialinfo());
                back2.setItemno(detail.getItemno());
                back2.setQuantity(quanitySum2);
                back2.setAmount(amountSum2);
                back2.setColorsizes(colorsizeBacks2);
                back2.setPrice(back2.getPrice());
                recedie.add(back2);

            }
            // Order-wide totals for the two parts, shown in the returns section.
            recedie_quanity = recedie_quanity + quanitySum2;
            recedie_amount = recedie_amount + amountSum2;
            add_amount = add_amount + amountSum1;
            add_quanity = add_quanity + quanitySum1;
        }
        // The returns section is made visible only when something was returned; it then shows the
        // sold and returned quantity and amount side by side.
        if (recedie_quanity != 0) {//有退货
            ll_recede.setVisibility(View.VISIBLE);
            tv_quantityadd.setText("数量：" + add_quanity);
            tv_amountadd.setText("金额：" + ToolString.getInstance().insertComma(ToolString.getInstance().formatString(add_amount).toString(), 3));
            tv_quantityrecede.setText("数量：" + recedie_quanity);
            tv_amountrecede.setText("金额：" + ToolString.getInstance().insertComma(ToolString.getInstance().formatString(recedie_amount).toString(), 3));
        }
        // The rows are built on the computation scheduler and the result is delivered on the main
        // thread, where the UI is drawn; the lists captured here are not modified afterwards.
        Observable.create(new Observable.OnSubscribe<ArrayList<ShareModle>>() {
            @Override
            public void call(Subscriber<? super ArrayList<ShareModle>> subscriber) {
                ArrayList<ShareModle> shareModles = new ArrayList<>();
                // Sold items are converted first and returned items second, so in the emitted list
                // all returns follow all sales, which drawdetail relies on to place a single
                // divider.
                for (InventoryDateDetail detail : add) {
                    ShareModle shareModle = new ShareModle();
                    shareModle.itemno = detail.getItemno();
                    shareModle.spe = detail.getSpecialinfo();
                    shareModle.name = detail.getName();
                    ArrayList<InventoryItemData> colorsizes = detail.getColorsizes();
                    ArrayList<ShareModle.ColorModle> colorModles = new ArrayList<>();
                    ArrayList<ShareModle.ColorModle.SizeModle> myColorsizes = new ArrayList<>();
                    String colorguid = "";
                    ShareModle.ColorModle colorModle = null;
                    // Lines are grouped into colors by runs: consecutive lines with the same
                    // colorguid extend the current ColorModle, and a change of colorguid starts a
                    // new one. Lines A, A, B, A therefore give three colors: A with two sizes,
                    // then B, then A again.
                    for (InventoryItemData colorsize : colorsizes) {
                        // An empty colorguid means no color is open yet, which is the case for the
                        // first line.
                        if (colorguid.equals("")) {
                            myColorsizes = new ArrayList<>();
                            colorModle = new ShareModle.ColorModle();

                            colorModle.colorname = colorsize.getColorname();
                            colorModle.colorguid = colorsize.getColorguid();
                            colorModle.quantity = colorModle.quantity + colorsize.getQuantity();
                            colorModle.amount = colorModle.amount + colorsize.getAmount();
                            // A color's price is that of its last line, while quantity and amount
                            // accumulate on both the color and the item.
                            colorModle.price = colorsize.getPrice();
                            shareModle.quantity = shareModle.quantity + colorsize.getQuantity();
                            shareModle.amount = shareModle.amount + colorsize.getAmount();
                            ShareModle.ColorModle.SizeModle sizeModle = new ShareModle.ColorModle.SizeModle();
                            sizeModle.quantity = colorsize.getQuantity();
                            sizeModle.sizename = colorsize.getSizename();
                            sizeModle.sizeguid = colorsize.getSizeguid();
                            myColorsizes.add(sizeModle);
                            colorModle.sizes = myColorsizes;
                            colorModles.add(colorModle);

                            colorguid = colorsize.getColorguid();
                        } else if (colorguid.equals(colorsize.getColorguid())) {
                            colorModle.quantity = colorModle.quantity + colorsize.getQuantity();
                            colorModle.amount = colorModle.amount + colorsize.getAmount();
                            colorModle.price = colorsize.getPrice();
                            shareModle.quantity = shareModle.quantity + colorsize.getQuantity();
                            shareModle.amount = shareModle.amount + colorsize.getAmount();
                            ShareModle.ColorModle.SizeModle sizeModle = new ShareModle.ColorModle.SizeModle();
                            sizeModle.quantity = colorsize.getQuantity();
                            sizeModle.sizename = colorsize.getSizename();
                            sizeModle.sizeguid = colorsize.getSizeguid();
                            myColorsizes.add(sizeModle);
                            colorModle.sizes = myColorsizes;
                        } else if (!colorguid.equals(colorsize.getColorguid())) {
                            colorModle.sizes = myColorsizes;
                            myColorsizes = new ArrayList<>();
                            colorModle = new ShareModle.ColorModle();
                            colorModle.colorname = colorsize.getColorname();
                            colorModle.colorguid = colorsize.getColorguid();
                            colorModle.quantity = colorModle.quantity + colorsize.getQuantity();
                            colorModle.amount = colorModle.amount + colorsize.getAmount();
                            colorModle.price = colorsize.getPrice();
                            shareModle.quantity = shareModle.quantity + colorsize.getQuantity();
                            shareModle.amount = shareModle.amount + colorsize.getAmount();
                            colorguid = colorsize.getColorguid();
                            ShareModle.ColorModle.SizeModle sizeModle = new ShareModle.ColorModle.SizeModle();
                            sizeModle.quantity = colorsize.getQuantity();
                            sizeModle.sizename = colorsize.getSizename();
                            sizeModle.sizeguid = colorsize.getSizeguid();
                            myColorsizes.add(sizeModle);
                            colorModle.sizes = myColorsizes;
                            colorModles.add(colorModle);

                        }

                    }

                    // Item price is the average amount per unit, amount / quantity, e.g. 30000
                    // over 3 units gives 10000; a zero amount gives 0 without dividing.
                    shareModle.price = (shareModle.amount == 0 ? 0 : shareModle.amount / shareModle.quantity);
                    shareModle.colors = colorModles;

                    shareModles.add(shareModle);

                }

                // The same run-based grouping is applied to the returned parts, whose quantities
                // are negative.
                for (InventoryDateDetail detail : recedie) {
                    ShareModle shareModle = new ShareModle();
                    shareModle.itemno = detail.getItemno();
                    shareModle.spe = detail.getSpecialinfo();
                    shareModle.name = detail.getName();
                    ArrayList<InventoryItemData> colorsizes = detail.getColorsizes();
                    ArrayList<ShareModle.ColorModle> colorModles = new ArrayList<>();
                    ArrayList<ShareModle.ColorModle.SizeModle> myColorsizes = new ArrayList<>();
                    String colorguid = "";
                    ShareModle.ColorModle colorModle = null;
                    for (InventoryItemData colorsize : colorsizes) {
                        if (colorguid.equals("")) {
                            myColorsizes = new ArrayList<>();
                            colorModle = new ShareModle.ColorModle();

                            colorModle.colorname = colorsize.getColorname();
                            colorModle.colorguid = colorsize.getColorguid();
                            colorModle.quantity = colorModle.quantity + colorsize.getQuantity();
                            colorModle.amount = colorModle.amount + colorsize.getAmount();
                            colorModle.price = colorsize.getPrice();
                            shareModle.quantity = shareModle.quantity + colorsize.getQuantity();
                            shareModle.amount = shareModle.amount + colorsize.getAmount();
                            ShareModle.ColorModle.SizeModle sizeModle = new ShareModle.ColorModle.SizeModle();
                            sizeModle.quantity = colorsize.getQuantity();
                            sizeModle.sizeguid = colorsize.getSizeguid();
                            sizeModle.sizename = colorsize.getSizename();
                            myColorsizes.add(sizeModle);
                            colorModle.sizes = myColorsizes;
                            colorModles.add(colorModle);

                            colorguid = colorsize.getColorguid();
                        } else if (colorguid.equals(colorsize.getColorguid())) {
                            colorModle.quantity = colorModle.quantity + colorsize.getQuantity();
                            colorModle.amount = colorModle.amount + colorsize.getAmount();
                            colorModle.price = colorsize.getPrice();
                            shareModle.quantity = shareModle.quantity + colorsize.getQuantity();
                            shareModle.amount = shareModle.amount + colorsize.getAmount();
                            ShareModle.ColorModle.SizeModle sizeModle = new ShareModle.ColorModle.SizeModle();
                            sizeModle.quantity = colorsize.getQuantity();
                            sizeModle.sizename = colorsize.getSizename();
                            sizeModle.sizeguid = colorsize.getSizeguid();
                            myColorsizes.add(sizeModle);
                            colorModle.sizes = myColorsizes;
                        } else if (!colorguid.equals(colorsize.getColorguid())) {
                            colorModle.sizes = myColorsizes;
                            myColorsizes = new ArrayList<>();
                            colorModle = new ShareModle.ColorModle();
                            colorModle.colorname = colorsize.getColorname();
                            colorModle.colorguid = colorsize.getColorguid();
                            colorModle.quantity = colorModle.quantity + colorsize.getQuantity();
                            colorModle.amount = colorModle.amount + colorsize.getAmount();
                            colorModle.price = colorsize.getPrice();
                            shareModle.quantity = shareModle.quantity + colorsize.getQuantity();
                            shareModle.amount = shareModle.amount + colorsize.getAmount();
                            colorguid = colorsize.getColorguid();
                            ShareModle.ColorModle.SizeModle sizeModle = new ShareModle.ColorModle.SizeModle();
                            sizeModle.quantity = colorsize.getQuantity();
                            sizeModle.sizename = colorsize.getSizename();
                            sizeModle.sizeguid = colorsize.getSizeguid();
                            myColorsizes.add(sizeModle);
                            colorModle.sizes = myColorsizes;
                            colorModles.add(colorModle);

                        }

                    }

                    shareModle.price = (shareModle.amount == 0 ? 0 : shareModle.amount / shareModle.quantity);
                    shareModle.colors = colorModles;

                    shareModles.add(shareModle);

                }

                // Size columns come from the original details, so sold and returned sizes share
                // one header; the other print modes leave the list empty, and the table then has
                // no size columns.
                sizename = new ArrayList<>();
                if (printmode == 3) {
                    for (InventoryDateDetail detail : details) {
                        ArrayList<InventoryItemData> colorsizes = detail.getColorsizes();

                        for (InventoryItemData colorsize : colorsizes) {
                            // index returns -1 for a sizeguid not yet listed, so each size keeps
                            // the position and name of its first occurrence.
                            int index = index(sizename, colorsize.getSizeguid());
                            if (index == -1) {
                                ShareModle.ColorModle.SizeModle sizeModle = new ShareModle.ColorModle.SizeModle();
                                sizeModle.sizeguid = colorsize.getSizeguid();
                                sizeModle.sizename = colorsize.getSizename();

                                sizename.add(sizeModle);
                            }


                        }

                    }
                }
                // sizename is assigned before onNext, so the main-thread subscriber sees the
                // filled list when drawdetail runs.
                subscriber.onNext(shareModles);
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ArrayList<ShareModle>>() {

                    @Override
                    public void call(ArrayList<ShareModle> shareModles) {
                        // Kept so the size dialog can redraw with a new text size without
                        // rebuilding the rows.
                        shareModlesshow = shareModles;
                        drawdetail(shareModlesshow);
                    }

                });

    }

    /**
     * 3 is only the initial value; initView sets it from the stored setting before text() reads
     * it.
     */
    private int printmode = 3;//  1.无颜色;2.有颜色;3.有码数


    private void addline(int line, LinearLayout.LayoutParams paramssss, LinearLayout.LayoutParams layout1, LinearLayout.LayoutParams layout2) {
        int size = sizename.size();
        int max = (line + 1) * 6;
        // max is the exclusive end index of this row's sizes, capped at the list length.
        if (size >= max) size = max;
        View view = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_ll, null);
        LinearLayout layout = view.findViewById(R.id.ll_right2);
        View view1 = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_pic, null);
        view1.setLayoutParams(layout1);
        TextView textView = view1.findViewById(R.id.tv_name);
        textView.setTextSize(textsize);
        textView.setText(" ");

        layout.addView(textView);

        View view11 = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_pic, null);
        view11.setLayoutParams(layout1);
        TextView textView1 = view11.findViewById(R.id.tv_name);
        textView1.setTextSize(textsize);
        textView1.setText(" ");
        layout.addView(textView1);

        View view2 = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_pic, null);
        view2.setLayoutParams(layout2);
        TextView textView2 = view2.findViewById(R.id.tv_name);
        textView2.setTextSize(textsize);
        textView2.setText(" ");
        layout.addView(textView2);

        int i1s = line * 6;
        for (int i = i1s; i < size; i++) {
            ShareModle.ColorModle.SizeModle sizeModle = sizename.get(i);
            View view22 = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_pic, null);
            view22.setLayoutParams(paramssss);
            TextView textView22 = view22.findViewById(R.id.tv_name);
            textView22.setTextSize(textsize);
            textView22.setText(sizeModle.sizename);
            layout.addView(textView22);

        }
        // Each call appends one row, so calls must come in increasing line order to match the
        // body's row numbering.
        ll_right.addView(layout);

    }

    /**
     * Variant that pages sizes three per row instead of six and sizes all three leading blank
     * cells with layout1; its rows hold indices line x 3 to line x 3 + 2.
     */
    private void addline(int line, LinearLayout.LayoutParams paramssss, LinearLayout.LayoutParams layout1) {
        int size = sizename.size();
        int max = (line + 1) * 3;
        if (size >= max) size = max;
        View view = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_ll, null);
        LinearLayout layout = view.findViewById(R.id.ll_right2);
        View view1 = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_pic, null);
        view1.setLayoutParams(layout1);
        TextView textView = view1.findViewById(R.id.tv_name);
        textView.setTextSize(textsize);
        textView.setText(" ");

        layout.addView(textView);

        View view11 = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_pic, null);
        view11.setLayoutParams(layout1);
        TextView textView1 = view11.findViewById(R.id.tv_name);
        textView1.setTextSize(textsize);
        textView1.setText(" ");
        layout.addView(textView1);

        View view2 = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_pic, null);
        view2.setLayoutParams(layout1);
        TextView textView2 = view2.findViewById(R.id.tv_name);
        textView2.setTextSize(textsize);
        textView2.setText(" ");
        layout.addView(textView2);

        int i1s = line * 3;
        for (int i = i1s; i < size; i++) {
            ShareModle.ColorModle.SizeModle sizeModle = sizename.get(i);
            View view22 = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_pic, null);
            view22.setLayoutParams(paramssss);
            TextView textView22 = view22.findViewById(R.id.tv_name);
            textView22.setTextSize(textsize);
            textView22.setText(sizeModle.sizename);
            layout.addView(textView22);

        }
        ll_right.addView(layout);

    }

    /**
     * Rebuilds the table from the given rows: the header in ll_right, then the body rows in
     * ll_detail. It runs once after the background build and again after each text-size change, so
     * both containers are emptied first.
     */
    private void drawdetail(ArrayList<ShareModle> shareModles) {
        tv_rebate.setTextSize(textsize);
        tv_rebateamount.setTextSize(textsize);
        tv_small.setTextSize(textsize);
        tv_smallamount.setTextSize(textsize);

        ArrayList<InventoryDateDetail> details = inventoryDate.getDetails();

        // Without this clearing, a redraw would append a second header and a second copy of every
        // row.
        if (ll_right.getChildCount() != 0) {
            ll_right.removeAllViews();
        }

        if (ll_detail.getChildCount() != 0) {
            ll_detail.removeAllViews();
        }

        // a sample text view measures the row height for the current text size
        TextView textView = new TextView(SharePicActivity.this);
        textView.setTextSize(textsize);
        textView.setText("大家好");
        // Row height in pixels: the sample's line height plus 15. It is the height of every cell
        // and of each stacked size row.
        int width = textView.getLineHeight() + 15;

        int size = sizename.size();
        // Header rows needed with six slots per row: ceil((size + 3) / 6). E.g. size 3 gives 6 / 6
        // = 1 row; size 8 gives 11 / 6 = 1 remainder 5, so 2 rows; no sizes gives 1 row.
        int jj = (size + 3) % 6 == 0 ? 0 : 1;
        int line = (size + 3) / 6 + jj;
        Log.e("------", line + "====" + size);
        int height = width * line;
        int number = size + 3;
        // number is how many equal columns share the right half plus ccc: the size columns plus
        // quantity, price and subtotal, capped at 9, and always 3 outside print mode 3.
        if (number >= 9) number = 9;
        if (printmode != 3) {
            number = 3;
        }
        int ccc = 0;
        int bbb = 3;
        // Column widths split the screen width W: item and name each take W/2/bbb, the color
        // column takes ccc or W/6, and the other columns (W/2 + ccc)/number. E.g. W = 1080 in mode
        // 3 with 4 sizes: ccc = 90 and number = 7, so 180 + 180 + 90 + 7 x 90 = 1080. In mode 1,
        // bbb = 2 gives 270 + 270 + 3 x 180 = 1080, with no color column.
        if (printmode == 3) {
            ccc = this.width / 4 / 3;
            bbb = 3;
        } else if (printmode == 1) {
            bbb = 2;
        }
        Log.e("------", ccc + "=====" + line + "====" + size + "====" + width + "======" + height);
        LinearLayout.LayoutParams paramssss = new LinearLayout.LayoutParams((this.width / 2 + ccc) / number, width);
        LinearLayout.LayoutParams layout1 = new LinearLayout.LayoutParams(this.width / 2 / bbb, width);
        LinearLayout.LayoutParams layout2 = new LinearLayout.LayoutParams((printmode == 2 ? (this.width / 2 / bbb) : (ccc)), width);

        // The header gets at least 50 px of height, even when a small text size makes the rows
        // shorter.
        if (height < 50) {
            height = 50;
        }
        // ll_right is sized to the full screen width and the header's total height before any rows
        // are added.
        LinearLayout.LayoutParams layoutparamss = new LinearLayout.LayoutParams(this.width, height);
        ll_right.setLayoutParams(layoutparamss);
        // A single header row is the only case in print modes 1 and 2, since their size list is
        // empty; its cells go straight into ll_right.
        if (line == 1) {
            //一行显示
            View view3 = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_pic, null);
            view3.setLayoutParams(layout1);
            TextView textView3 = view3.findViewById(R.id.tv_name);
            textView3.setTextSize(textsize);
            textView3.setText(" 货号");

            // The TextView found in each inflated item is added directly, which requires it to
            // have no parent, that is, to be the item layout's root; the params set on the
            // inflated view are therefore its own.
            ll_right.addView(textView3);

            View view31 = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_pic, null);
            view31.setLayoutParams(layout1);
            TextView textView31 = view31.findViewById(R.id.tv_name);
            textView31.setTextSize(textsize);
            textView31.setText("品名");
            ll_right.addView(textView31);
            // Mode 1 has no color column; in the other modes the color heading is followed by one
            // heading per size.
            if (printmode != 1) {
                View view32 = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_pic, null);
                view32.setLayoutParams(layout2);
                TextView textView32 = view32.findViewById(R.id.tv_name);
                textView32.setTextSize(textsize);
                textView32.setText("颜色");
                ll_right.addView(textView32);
                for (int i = 0; i < size; i++) {
                    ShareModle.ColorModle.SizeModle sizeModle = sizename.get(i);
                    View view33 = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_pic, null);
                    view33.setLayoutParams(paramssss);
                    TextView textView33 = view33.findViewById(R.id.tv_name);
                    textView33.setTextSize(textsize);
                    textView33.setText(sizeModle.sizename);
                    ll_right.addView(textView33);
                }

            }
            View view34 = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_pic, null);
            view34.setLayoutParams(paramssss);
            TextView textView34 = view34.findViewById(R.id.tv_name);
            textView34.setTextSize(textsize);
            textView34.setText("数量");
            ll_right.addView(textView34);

            View view35 = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_pic, null);
            view35.setLayoutParams(paramssss);
            TextView textView35 = view35.findViewById(R.id.tv_name);
            textView35.setTextSize(textsize);
            textView35.setText("单价");
            ll_right.addView(textView35);

            View view36 = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_pic, null);
            view36.setLayoutParams(paramssss);
            TextView textView36 = view36.findViewById(R.id.tv_name);
            textView36.setTextSize(textsize);
            textView36.setText("小计");
            ll_right.addView(textView36);


        } else {
            // With several header rows, each row is its own horizontal layout, stacked vertically
            // in ll_right.
            ll_right.setOrientation(LinearLayout.VERTICAL);

            View view = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_ll, null);
            LinearLayout layout = view.findViewById(R.id.ll_right2);
            View view3 = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_pic, null);
            view3.setLayoutParams(layout1);
            TextView textView3 = view3.findViewById(R.id.tv_name);
            textView3.setTextSize(textsize);
            textView3.setText(" 货号");

            layout.addView(textView3);

            View view31 = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_pic, null);
            view31.setLayoutParams(layout1);
            TextView textView31 = view31.findViewById(R.id.tv_name);
            textView31.setTextSize(textsize);
            textView31.setText("品名");
            layout.addView(textView31);

            if (printmode != 1) {
                View view32 = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_pic, null);
                view32.setLayoutParams(layout2);
                TextView textView32 = view32.findViewById(R.id.tv_name);
                textView32.setTextSize(textsize);
                textView32.setText("颜色");
                layout.addView(textView32);

                // The first row carries at most six size headings; the rest go to the rows added
                // by addline.
                int i1 = 6;
                if (sizename != null) {
                    if (sizename.size() >= 6) {
                        i1 = 6;
                    } else {
                        i1 = sizename.size();
                    }
                    for (int i = 0; i < i1; i++) {
                        ShareModle.ColorModle.SizeModle sizeModle = sizename.get(i);
                        View view33 = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_pic, null);
                        view33.setLayoutParams(paramssss);
                        TextView textView33 = view33.findViewById(R.id.tv_name);
                        textView33.setTextSize(textsize);
                        textView33.setText(sizeModle.sizename);
                        layout.addView(textView33);
                    }
                }

            }


            View view34 = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_pic, null);
            view34.setLayoutParams(paramssss);
            TextView textView34 = view34.findViewById(R.id.tv_name);
            textView34.setTextSize(textsize);
            textView34.setText("数量");
            layout.addView(textView34);

            View view35 = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_pic, null);
            view35.setLayoutParams(paramssss);
            TextView textView35 = view35.findViewById(R.id.tv_name);
            textView35.setTextSize(textsize);
            textView35.setText("单价");
            layout.addView(textView35);

            View view36 = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_pic, null);
            view36.setLayoutParams(paramssss);
            TextView textView36 = view36.findViewById(R.id.tv_name);
            textView36.setTextSize(textsize);
            textView36.setText("小计");
            layout.addView(textView36);

            ll_right.addView(layout);

            // Rows 1 to line - 1 are added in order, and only when there are more than six sizes.
            if (sizename != null) {
                if (sizename.size() > 6) {
                    for (int i = 1; i < line; i++) {
                        addline(i, paramssss, layout1, layout2);
                    }
                }
            }

        }

        // Set on the first row whose first color has a negative quantity; since returns follow
        // sales, the return divider is drawn once, before the first returned item.
        boolean isRecede = false;
        for (ShareModle shareModle : shareModles) {
            ArrayList<ShareModle.ColorModle> colors = shareModle.colors;
            ShareModle.ColorModle firstColor = colors.get(0);
            if (firstColor.quantity < 0 && !isRecede) {
                View view21 = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.view_line5, null);
                ll_detail.addView(view21);
                isRecede = true;
            }

            // Modes 2 and 3 draw one row per color; mode 1 draws one row per item from the item
            // totals.
            if (printmode != 1) {
                int i = 0;
                int size1 = colors.size();
                for (ShareModle.ColorModle colorModle : colors) {
                    View view = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_ll, null);
                    LinearLayout layout = view.findViewById(R.id.ll_right2);
                    layout.setOrientation(LinearLayout.HORIZONTAL);
                    // Only the first color row of an item shows its number and name; later color
                    // rows leave those cells blank.
                    if (i == 0) {
                        View view3 = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_pic, null);
                        view3.setLayoutParams(layout1);
                        TextView textView3 = view3.findViewById(R.id.tv_name);
                        textView3.setTextSize(textsize);
                        String spe = shareModle.spe;
                        // The special info is shown in parentheses before the item number unless
                        // it is null, blank or "空"; the number is the 1-based position of this row
                        // in the list, e.g. "[2] (X)A100".
                        if (spe == null || spe.trim().equals("") || spe.trim().equals("空")) {
                            textView3.setText("[" + (shareModles.indexOf(shareModle) + 1) + "] " + shareModle.itemno);
                        } else {
                            textView3.setText("[" + (shareModles.indexOf(shareModle) + 1) + "] " + "(" + spe + ")" + shareModle.itemno);
                        }
                        layout.addView(textView3);

                        View view4 = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_pic, null);
                        view4.setLayoutParams(layout1);
                        TextView textView4 = view4.findViewById(R.id.tv_name);
                        textView4.setTextSize(textsize);
                        textView4.setText(shareModle.name);
                        layout.addView(textView4);

                    } else {
                        View view3 = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_pic, null);
                        view3.setLayoutParams(layout1);
                        TextView textView3 = view3.findViewById(R.id.tv_name);
                        textView3.setTextSize(textsize);
                        textView3.setText("");
                        layout.addView(textView3);

                        View view4 = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_pic, null);
                        view4.setLayoutParams(layout1);
                        TextView textView4 = view4.findViewById(R.id.tv_name);
                        textView4.setTextSize(textsize);
                        textView4.setText("");
                        layout.addView(textView4);
                    }
                    View view0_11 = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_pic, null);
                    view0_11.setLayoutParams(layout2);
                    TextView textView0_11 = view0_11.findViewById(R.id.tv_name);
                    textView0_11.setTextSize(textsize);
                    textView0_11.setText(colorModle.colorname);
                    layout.addView(textView0_11);

                    ArrayList<ShareModle.ColorModle.SizeModle> sizes = colorModle.sizes;
                    // size is the header's size count, which can be non-zero only in mode 3; then
                    // the quantities go under their size columns, otherwise the color row ends
                    // with its totals.
                    if (size != 0) {
                        sizes.size();

                        // collect the header rows this color's sizes fall into
                        ArrayList<String> suofudict = new ArrayList<>();
                        for (ShareModle.ColorModle.SizeModle sizeModle : sizes) {

                            // Each size of this color is placed by finding its sizeguid in the
                            // header: position k maps to header row k / 6 and slot k % 6, e.g. k =
                            // 7 gives row 1, slot 1.
                            for (int k = 0; k < size; k++) {
                                if (sizename.get(k).sizeguid.equals(sizeModle.sizeguid)) {
                                    sizeModle.line = k / 6;
                                    sizeModle.index = k % 6;
                                    boolean isexit = false;

                                    for (String badge : suofudict) {
                                        if (badge.equals(sizeModle.line + "")) {
                                            isexit = true;
                                            break;
                                        }
                                    }

                                    if (!isexit) {
                                        suofudict.add(sizeModle.line + "");
                                    }
                                    break;
                                }
                            }
                        }


                        // The color row is as tall as the number of distinct header rows its sizes
                        // use, e.g. two rows high when its sizes fall in rows 0 and 1.
                        LinearLayout.LayoutParams layout3 = new LinearLayout.LayoutParams(this.width / 2 + this.width, width * suofudict.size());
                        LinearLayout.LayoutParams layout5 = new LinearLayout.LayoutParams(this.width, width * suofudict.size());
                        layout.setLayoutParams(layout5);

                        int max = suofudict.size();

                        View view4 = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_ll, null);
                        LinearLayout layout4 = view4.findViewById(R.id.ll_right2);
                        layout4.setOrientation(LinearLayout.VERTICAL);
                        view4.setLayoutParams(layout3);
                        layout4.removeAllViews();
                        // One horizontal sub-row for each header row this color uses, in the order
                        // those rows were first met among its sizes.
                        for (int t = 0; t < max; t++) {
                            String lineValue = suofudict.get(t);
                            View view5 = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_ll, null);
                            LinearLayout layout5ss = view5.findViewById(R.id.ll_right2);
                            layout5ss.removeAllViews();

                            int lineIndex = 1;
                            if (lineValue.equals("")) {
                                lineIndex = 1;
                            } else {
                                lineIndex = Integer.parseInt(lineValue);
                            }
                            // A sub-row has as many slots as a header row has size columns: all
                            // sizes when there are fewer than six, otherwise six. getTextBack
                            // fills each slot with the matching size's quantity or leaves it
                            // empty.
                            if (size < 6) {
                                for (int nn = 0; nn < size; nn++) {
                                    View view6 = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_pic, null);
                                    view6.setLayoutParams(paramssss);
                                    TextView textView6 = view6.findViewById(R.id.tv_name);
                                    textView6.setTextSize(textsize);
                                    textView6.setText(getTextBack(lineIndex, nn, sizes));
                                    layout5ss.addView(textView6);
                                }
                            } else {
                                for (int nn = 0; nn < 6; nn++) {
                                    View view6 = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_pic, null);
                                    view6.setLayoutParams(paramssss);
                                    TextView textView6 = view6.findViewById(R.id.tv_name);
                                    textView6.setTextSize(textsize);
                                    textView6.setText(getTextBack(lineIndex, nn, sizes));
                                    layout5ss.addView(textView6);
                                }
                            }
                            // The color's quantity, price and amount appear once, on the first
                            // sub-row.
                            if (t == 0) {
                                long h = colorModle.quantity;
                                View view7 = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_pic, null);
                                view7.setLayoutParams(paramssss);
                                TextView textView7 = view7.findViewById(R.id.tv_name);
                                textView7.setTextSize(textsize);
                                textView7.setText(h + "");
                                layout5ss.addView(textView7);

                                View view8 = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_pic, null);
                                view8.setLayoutParams(paramssss);
                                TextView textView8 = view8.findViewById(R.id.tv_name);
                                textView8.setTextSize(textsize);
                                textView8.setText(ToolString.getInstance().insertComma(ToolString.getInstance().formatString(colorModle.price), 3));
                                layout5ss.addView(textView8);

                                View view9 = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_pic, null);
                                view9.setLayoutParams(paramssss);
                                TextView textView9 = view9.findViewById(R.id.tv_name);
                                textView9.setTextSize(textsize);
                                textView9.setText(ToolString.getInstance().insertComma(ToolString.getInstance().formatString(colorModle.amount), 3));
                                layout5ss.addView(textView9);
                            }
                            layout4.addView(view5);
                        }
                        layout.addView(view4);

                    } else {
                        // Mode 2 has no size columns, so the color row ends with its quantity,
                        // price and amount.
                        long h = colorModle.quantity;
                        View view31 = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_pic, null);
                        view31.setLayoutParams(paramssss);
                        TextView textView31 = view31.findViewById(R.id.tv_name);
                        textView31.setTextSize(textsize);
                        textView31.setText(h + "");
                        layout.addView(textView31);

                        View view34 = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_pic, null);
                        view34.setLayoutParams(paramssss);
                        TextView textView34 = view34.findViewById(R.id.tv_name);
                        textView34.setTextSize(textsize);
                        textView34.setText(ToolString.getInstance().insertComma(ToolString.getInstance().formatString(colorModle.price), 3));
                        layout.addView(textView34);

                        View view35 = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_pic, null);
                        view35.setLayoutParams(paramssss);
                        TextView textView35 = view35.findViewById(R.id.tv_name);
                        textView35.setTextSize(textsize);
                        textView35.setText(ToolString.getInstance().insertComma(ToolString.getInstance().formatString(colorModle.amount), 3));
                        layout.addView(textView35);
                    }
                    ll_detail.addView(view);
                    // A separator follows the last color row of each item.
                    if (i == size1 - 1) {
                        View view22 = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.view_line, null);
                        ll_detail.addView(view22);
                    }
                    i++;

                }

            } else {
                // Mode 1: a single row with the item number, name and the item's own quantity,
                // average price and amount, followed by a separator.
                View view = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_ll, null);
                LinearLayout layout = view.findViewById(R.id.ll_right2);

                View view3 = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_pic, null);
                view3.setLayoutParams(layout1);
                TextView textView3 = view3.findViewById(R.id.tv_name);
                textView3.setTextSize(textsize);
                String spe = shareModle.spe;
                if (spe == null || spe.trim().equals("") || spe.trim().equals("空")) {
                    textView3.setText("[" + (shareModles.indexOf(shareModle) + 1) + "] " + shareModle.itemno);
                } else {
                    textView3.setText("[" + (shareModles.indexOf(shareModle) + 1) + "] " + "(" + spe + ")" + shareModle.itemno);
                }
                layout.addView(textView3);

                View view4 = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_pic, null);
                view4.setLayoutParams(layout1);
                TextView textView4 = view4.findViewById(R.id.tv_name);
                textView4.setTextSize(textsize);
                textView4.setText(shareModle.name);
                layout.addView(textView4);

                View view34 = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_pic, null);
                view34.setLayoutParams(paramssss);
                TextView textView34 = view34.findViewById(R.id.tv_name);
                textView34.setTextSize(textsize);
                textView34.setText(shareModle.quantity + "");
                layout.addView(textView34);

                View view35 = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_pic, null);
                view35.setLayoutParams(paramssss);
                TextView textView35 = view35.findViewById(R.id.tv_name);
                textView35.setTextSize(textsize);
                textView35.setText(ToolString.getInstance().insertComma(ToolString.getInstance().formatString(shareModle.price), 3));
                layout.addView(textView35);

                View view36 = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.item_share_pic, null);
                view36.setLayoutParams(paramssss);
                TextView textView36 = view36.findViewById(R.id.tv_name);
                textView36.setTextSize(textsize);
                textView36.setText(ToolString.getInstance().insertComma(ToolString.getInstance().formatString(shareModle.amount), 3));
                layout.addView(textView36);
                ll_detail.addView(view);

                View view22 = LayoutInflater.from(SharePicActivity.this).inflate(R.layout.view_line, null);
                ll_detail.addView(view22);

            }

        }

    }

    /**
     * Finds the size placed at header row line and slot i (the line and index set in drawdetail)
     * and returns its quantity as text, or an empty string when this color has nothing there.
     */
    private String getTextBack(int line, int i, ArrayList<ShareModle.ColorModle.SizeModle> sizes) {
        int size = sizes.size();
        for (int j = 0; j < size; j++) {
            ShareModle.ColorModle.SizeModle sizeModle = sizes.get(j);
            if (sizeModle.index == i && sizeModle.line == line) {
                long quantity = sizeModle.quantity;
                return quantity + "";
            }
        }
        return "";
    }

    /**
     * Position of the first entry with the given sizeguid, or -1 when the guid is null, the list
     * is null or empty, or nothing matches.
     */
    private int index(ArrayList<ShareModle.ColorModle.SizeModle> sizename, String sizeguid) {
        if (sizeguid == null || sizename == null || sizename.size() == 0) {
            return -1;
        }
        int size = sizename.size();
        for (int i = 0; i < size; i++) {
            ShareModle.ColorModle.SizeModle sizeModle = sizename.get(i);
            if (sizeModle != null && sizeguid != null && sizeModle.sizeguid.equals(sizeguid)) {
                return i;
            }
        }
        return -1;
    }


    @Override
    public void doBusiness() {
        if (inventoryDate != null) {
            initdate(inventoryDate.getSguid(), inventoryDate.getOrdertype() + "");
        }
    }

    /**
     * Requests the print settings for the order's shop guid and order type, with three outcomes:
     * code 1011 logs in again and retries through callBack, code 0 applies the settings, and any
     * other code shows an error dialog with the server message and code.
     */
    private void initdate(String sguid, String ordertype) {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ShopPrintConfigInfo(
                sguid, ordertype).map(new HttpResultFuncAll<ShowPrintRemarkInfo>()), new ProgressSubscriber<GlobalResponse<ShowPrintRemarkInfo>>(new SubscriberOnNextListener<GlobalResponse<ShowPrintRemarkInfo>>() {

            @Override
            public void onNext(GlobalResponse<ShowPrintRemarkInfo> lastvisitfabricResGlobalResponse) {

                if (lastvisitfabricResGlobalResponse.code == 1011) {
                    // netType tells callBack which request to repeat once the login finishes; 0 is
                    // this settings request.
                    netType = 0;
                    // The login is replayed from the LoginPost JSON saved under "loginPost".
                    LoginPost lastLogin = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                    toolLogin.jump(lastLogin, 0);
                    return;
                }

                if (lastvisitfabricResGlobalResponse.code == 0) {
                    showPrintRemarkInfo = lastvisitfabricResGlobalResponse.data;
                    // Source() runs only after data is stored, because it reads
                    // showPrintRemarkInfo.
                    Source();
                } else {

                    String message = api2 + "shop/ShopPrintConfigInfo 返回错误：" + lastvisitfabricResGlobalResponse.message + "(" + lastvisitfabricResGlobalResponse.code + ")";
                    ToolDialog.dialogShow(SharePicActivity.this, lastvisitfabricResGlobalResponse.code, lastvisitfabricResGlobalResponse.message, message, 79831);
                }
            }
        }, null, true, api2 + "shop/ShopPrintConfigInfo"));

    }

    private int netType = 0;
    /**
     * Run by ToolLogin after the re-login; for netType 0 it repeats the settings request, and any
     * other value does nothing.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {

            switch (netType) {
                case 0://登录操作
                    if (inventoryDate != null) {
                        initdate(inventoryDate.getSguid(), inventoryDate.getOrdertype() + "");
                    }
                    break;
            }

        }
    };


    /**
     * Applies the print settings to the fixed lines: the shop and client contact lines, which
     * staff names and remarks are shown, bold 12 sp emphasis for the customer and amount-owed
     * lines, the shop remark, the logo and the image strip. It only changes text, visibility and
     * style, so lines that text() hid stay hidden.
     */
    private void Source() {

        tv_shopinfo.setText(showPrintRemarkInfo.getShopuserinfo() + " " + showPrintRemarkInfo.getShopaddress());
        // Shop contact appears only when printing it is enabled and at least one of its two parts
        // is non-empty; the text is set either way.
        if (showPrintRemarkInfo.isPrintshop() && (!showPrintRemarkInfo.getShopuserinfo().equals("") || !showPrintRemarkInfo.getShopaddress().equals(""))) {
            tv_shopinfo.setVisibility(View.VISIBLE);
        }

        tv_address.setText(inventoryDate.getClientmobile() + " " + inventoryDate.getClientaddress());
        // The client's phone and address from the order appear when the settings enable them.
        if (showPrintRemarkInfo.isPrintclient()){
            tv_address.setVisibility(View.VISIBLE);
        }

        // A set notprintshopname flag hides the shop name; the staff-name and remark flags work
        // the other way round and hide their line when false.
        if (showPrintRemarkInfo.isNotprintshopname()) {
            tvShopname.setVisibility(View.GONE);
        }
        if (!showPrintRemarkInfo.isOrderusername()) {
            tvUsername.setVisibility(View.GONE);
        }
        if (!showPrintRemarkInfo.isSellusername()) {
            tvSellusername.setVisibility(View.GONE);
        }
        if (!showPrintRemarkInfo.isPrintorderremark()) {
            tv_remark.setVisibility(View.GONE);
        }
        // setTextSize(12) is in sp and independent of the table's textsize.
        if (showPrintRemarkInfo.isBoldclient()) {
            tvCustomername.setTextSize(12);
            tvCustomername.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        if (showPrintRemarkInfo.isBoldbalance()) {
            tvOwing.setTextSize(12);
            tvOwing.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvUpowing.setTextSize(12);
            tvUpowing.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvOwingall.setTextSize(12);
            tvOwingall.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_actamount.setTextSize(12);
            tv_actamount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        String shopremark = showPrintRemarkInfo.getShopremark();
        if (shopremark != null && !shopremark.equals("")) {
            tvShopremark.setText(shopremark);
        } else {
            tvShopremark.setVisibility(View.GONE);
        }

        String logo = showPrintRemarkInfo.logo;
        // A logo replaces the company name text; without one, only the logo view is hidden.
        if (logo != null && !logo.equals("")) {
            tv_cname.setVisibility(View.GONE);
            iv_logo.setVisibility(View.VISIBLE);
            ImageShowManager.getInstance().loadRoundImage2(SharePicActivity.this, logo, iv_logo);
        } else {
            iv_logo.setVisibility(View.GONE);
        }

        // Images arrive as a JSON list; a null, blank or "[]" value hides the strip without
        // parsing.
        if (showPrintRemarkInfo.getImages() != null && !showPrintRemarkInfo.getImages().trim().equals("") && !showPrintRemarkInfo.getImages().equals("[]")) {
            ArrayList<ShopRemarkImg> shopRemarkImgs = ToolGson.getInstance().jsonToList(showPrintRemarkInfo.getImages(), ShopRemarkImg.class);

            int size1 = shopRemarkImgs.size();
            if (size1 == 0) {
                llpic.setVisibility(View.GONE);
            } else {
                llpic.setVisibility(View.VISIBLE);
                // Images fill slots 0, 1 and 2 in list order, and unused slots are hidden; only
                // counts from 1 to 3 have a case.
                switch (size1) {
                    case 1:
                        ShopRemarkImg shopRemarkImg0 = shopRemarkImgs.get(0);
                        show(shopRemarkImg0, tvText0, ivShow0);
                        llPic2.setVisibility(View.GONE);
                        llPic1.setVisibility(View.GONE);
                        break;
                    case 2:
                        ShopRemarkImg shopRemarkImg00 = shopRemarkImgs.get(0);
                        show(shopRemarkImg00, tvText0, ivShow0);
                        ShopRemarkImg shopRemarkImg1 = shopRemarkImgs.get(1);
                        show(shopRemarkImg1, tvText1, ivShow1);
                        llPic2.setVisibility(View.GONE);
                        break;
                    case 3:
                        ShopRemarkImg shopRemarkImgN0 = shopRemarkImgs.get(0);
                        show(shopRemarkImgN0, tvText0, ivShow0);
                        ShopRemarkImg shopRemarkImgN1 = shopRemarkImgs.get(1);
                        show(shopRemarkImgN1, tvText1, ivShow1);
                        ShopRemarkImg shopRemarkImgN2 = shopRemarkImgs.get(2);
                        show(shopRemarkImgN2, tvText2, ivShow2);
                        break;
                }
            }
        } else {
            ArrayList<ShopRemarkImg> shopRemarkImgs = new ArrayList<>();
            llpic.setVisibility(View.GONE);
        }
    }

    /**
     * Shows one shop image with its caption; an absent name is shown as empty text.
     */
    private void show(ShopRemarkImg shopRemarkImg0, TextView tvText, ImageView ivShow1) {
        String text = shopRemarkImg0.getImgname();
        if (text == null) {
            text = "";
        }
        tvText.setText(text);
        ImageShowManager.getInstance().loadRoundImage(SharePicActivity.this, shopRemarkImg0.getUrl(), ivShow1);
    }

}
