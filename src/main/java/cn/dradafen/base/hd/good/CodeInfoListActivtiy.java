/*
 * Shows one product's color × size grid so the user can enter a barcode and a stock count for each
 * combination, then saves them. initView reads the intent and prepares the color grid, and
 * doBusiness starts codelist. codelist, optionally followed by StoreGet_V2, feeds source(), which
 * builds the full color × size list in source and then draws the rows of the selected color
 * through getdata and creatll. Row edits, scans and camera results write back into source through
 * each row's pos. Saving goes through stockqutity, then saveorder or StoreSave_V2, then
 * CodeSave_V2 and back(); netType records which request callBack repeats after a re-login.
 */
package cn.dradafen.base.hd.good;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemProperties;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.good.adapter.HorizontalListViewAdapter;
import cn.dradafen.base.hd.main.GoodsPicMaxActivity;
import cn.dradafen.base.widget.dialog.KeyboardViewDialog;
import cn.dradafen.base.modle.CodeSave;
import cn.dradafen.base.modle.CodeinfoList;
import cn.dradafen.base.modle.Customer;
import cn.dradafen.base.modle.CustomerDao;
import cn.dradafen.base.modle.DaoSession;
import cn.dradafen.base.modle.GoodStore;
import cn.dradafen.base.modle.GoodStoreSave;
import cn.dradafen.base.modle.Goodsinfo;
import cn.dradafen.base.modle.GoodsinfoDao;
import cn.dradafen.base.modle.InventoryDate;
import cn.dradafen.base.modle.InventoryDateDetail;
import cn.dradafen.base.modle.InventoryItemData;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.PicDictSave;
import cn.dradafen.base.modle.SKUGet;
import cn.dradafen.base.modle.ScanCodeOrder;
import cn.dradafen.base.modle.SkuEntity;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.ToolSysEnv;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.base.widget.dialog.DialogShow;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.base.widget.listview.GridViewInListView;
import cn.dradafen.label.R;

import com.project.ls.IScanInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CodeInfoListActivtiy extends BaseActivity {
    /**
     * These view fields are assigned by CodeInfoListActivtiy$$ViewBinder and set to null by its
     * unbinder.
     */
    TextView tv_center;
    Toolbar toolbar;
    ImageView ivOval;
    TextView tvName;
    GridViewInListView gv_pro;
    LinearLayout ll_source;
    LinearLayout ll_bottom;
    LinearLayout ll_root;
    private String picurl = "";
    /**
     * Selects the save path. With 1, stock is posted as an order through saveorder; with any other
     * value it goes to StoreSave_V2, and 0 also makes codelist fetch stock through StoreGet_V2.
     * initView replaces the value with the intent's, which defaults to 0.
     */
    private int id = 1;
    private String supplierguid;
    private String guid;
    private String name;
    private CodeInfoListActivtiy activity;
    /**
     * Rows that have a non-blank barcode, collected by the tv_jy click and checked one at a time
     * by ScanCodeOrder using index and allsize.
     */
    private ArrayList<CodeinfoList> codes;
    private HorizontalListViewAdapter horizontalAdapter;
    /**
     * Colors and sizes of the product, replaced with empty lists by source() when the response
     * lacks them.
     */
    private ArrayList<PicDictSave> proColorses;
    private ArrayList<PicDictSave> proSizes;
    /**
     * Every color × size combination in color-major order, with the barcode and stock that the
     * user edits. With 3 colors and 4 sizes, entry 5 is color 1, size 1 (1*4+1). The rows on
     * screen are the same objects, and each row's pos is its index here.
     */
    private ArrayList<CodeinfoList> source = new ArrayList<>();
    /**
     * Index into the adapter's color list of the color whose rows are shown.
     */
    private int colorSelector = 0;
    /**
     * The entries of source for the selected color, rebuilt by getdata; row i on screen shows
     * datasorce.get(i).
     */
    private ArrayList<CodeinfoList> datasorce = new ArrayList<>();
    /**
     * Row index that receives the next scan. next() moves it forward, and it becomes -1 once the
     * last color is passed, after which scanner broadcasts and camera results are no longer
     * written.
     */
    private int currentPosition = 0;


    private static final String ACTION_DATA_CODE_RECEIVED = "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED";
    private static final String DATA = "data";
    private static final String SOURCE = "source_byte";
    private IScanInterface scanInterface;  // 扫码接口
    private boolean isConn = false; // 是否绑定
    private ServiceConnection conn;
    private BroadcastReceiver receiver; //广播接收扫码结果
    /**
     * Row index to inflated row view, filled by creatll; next(), next0() and the scan receiver use
     * it to find a row's EditText.
     */
    private Map<Integer, View> map = null; //控件集合
    /**
     * The code that ScanCodeOrder is currently checking, kept so that a retry after re-login sends
     * the same one.
     */
    private CodeinfoList codeinfoList;
    /**
     * Tells callBack which request to repeat: 0 codelist, 1 ScanCodeOrder, 2 CodeSave_V2, 3
     * stockqutity, 6 StoreGet_V2, 7 saveorder. It is set just before the login jump in each
     * response handler.
     */
    private int netType = 0;

    @Override
    public int bindLayout() {
        return R.layout.act_codeinfolisthd;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        activity = this;
        WindowUtils.showRight(this);
        Intent intent = getIntent();
        supplierguid = getIntent().getStringExtra("supplierguid");
        guid = intent.getStringExtra("guid");
        name = intent.getStringExtra("name");
        // The int extra defaults to 0, so a launch without "id" takes the StoreGet_V2 and
        // StoreSave_V2 paths.
        id = intent.getIntExtra("id", 0);
        String url = intent.getStringExtra("picurl");
        picurl = url;
        tv_center.setText("设定条码/添加库存");
        tvName.setText(name);

        // The grid lists one cell per color, six to a row.
        gv_pro.setNumColumns(6);
        if (url != null && !url.trim().equals("")) {
            // A width query parameter is appended to the picture URL before it is shown as a
            // circle; a missing or blank URL shows the local placeholder drawable.
            ImageShowManager.getInstance().setNormalImageCircle(url + "?width=200", ivOval);
        } else {
            ivOval.setImageResource(R.drawable.wutupian);
        }
        // The adapter starts with an empty list; source() later fills it with one SkuEntity per
        // color and marks the first one selected.
        ArrayList<SkuEntity> list = new ArrayList<>();
        horizontalAdapter = new HorizontalListViewAdapter(list, activity);

        // Tapping a color cell switches the rows to that color through onClickHorizontalListView.
        gv_pro.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                onClickHorizontalListView(position);
            }
        });
        gv_pro.setAdapter(horizontalAdapter);
        // The scanner service and the scan broadcast are set up only when the brand property
        // matches. On other devices receiver and conn stay null, and onDestroy skips both
        // cleanups.
        String sunmi = SystemProperties.get("ro.product.brand");
        if (sunmi != null && sunmi.equals("SUNMI")) {
            bindScannerService();
            registerReceiver();
        }
    }

    /**
     * 绑定扫码服务
     */
    private void bindScannerService() {
        Log.i("bindScannerService", "Scanner Service Connected!");
        // The connection only keeps scanInterface current; onKeyDown forwards key events to it
        // while it is non-null.
        conn = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
                isConn = false;
                scanInterface = null;
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                scanInterface = IScanInterface.Stub.asInterface(service);
                isConn = true;
                if (isConn) {
                    Log.i("setting", "Scanner Service Connected!");
                }
            }

        };

        // The explicit package plus action select the scanner app's service, and BIND_AUTO_CREATE
        // starts it if it is not running.
        Intent intent = new Intent();
        intent.setPackage("com.sunmi.scanner"); //应用的包名
        intent.setAction("com.sunmi.scanner.IScanInterface"); //应用中Service的ACTION
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * 注册接收扫码广播
     */
    private void registerReceiver() {
        // Each scan broadcast puts its DATA text into the EditText of row currentPosition, saves
        // the text into source through the row's tag, and 200 ms later moves the focus on with
        // next().
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String data = intent.getStringExtra(DATA);
                // Empty or missing scan data is ignored, and so is a scan that arrives after
                // currentPosition has become -1.
                if (context instanceof CodeInfoListActivtiy && data != null && !data.isEmpty()) {
                    if (map != null && currentPosition != -1) {
                        final View v = map.get(currentPosition);
                        if (v != null) {
                            final EditText code = (EditText) v.findViewById(R.id.met_product_no);
                            if (code != null) {
                                // The pattern strips all whitespace, so "69012 34\n" becomes
                                // "6901234" before it is shown and stored.
                                data = data.replaceAll("\\s*|\r|\n|\t", "");
                                code.setText(data);
                                // The tag has the form "pos|i", so for "7|1" the code is written
                                // to source entry 7.
                                String s = (String) code.getTag();
                                if (s != null && !s.equals("")) {
                                    String[] split = s.trim().split("\\|");
                                    int pos = Integer.parseInt(split[0]);
                                    source.get(pos).setCode(data);
                                    code.clearFocus();
                                }
                            }
                        }
                        if (tv_center != null) {
                            // The post delay lets the text and focus changes above settle before
                            // next() moves the focus to the following row.
                            tv_center.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    next();
                                }
                            }, 200);
                        }
                    }
                }

            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_DATA_CODE_RECEIVED);
        registerReceiver(receiver, filter);
    }

    /**
     * Rebuilds every row for datasorce from scratch. Each row holds a size label, a scan button, a
     * barcode EditText and a stock TextView, and its listeners write back into source through the
     * row's pos.
     */
    private void creatll() {
        if (map == null) {
            map = new HashMap<>();
        }
        // Old rows are removed before the new ones are added; map entries are overwritten by index
        // as each new row is inflated.
        ll_source.removeAllViews();
        int count = datasorce.size();
        for (int i = 0; i < count; i++) {
            final View view = LayoutInflater.from(activity).inflate(R.layout.item_codeinfohd, null);
            TextView tv_sizename = (TextView) view.findViewById(R.id.tv_sizename);//尺码
            final TextView tvNoEr = (TextView) view.findViewById(R.id.tv_no_er);//扫一扫
            final EditText met_product_no = (EditText) view.findViewById(R.id.met_product_no);//条码号
            final TextView met_stockqutity = (TextView) view.findViewById(R.id.met_stockqutity);//库存
            final CodeinfoList date = datasorce.get(i);
            if (date != null) {
                tv_sizename.setText(date.getSizegname());
                met_product_no.setText(date.getCode());
                met_stockqutity.setText(date.stockqutity + "");
            }
            // The scan button is hidden when ToolSysEnv.isCarmer returns false.
            if (!ToolSysEnv.isCarmer(this)) {
                tvNoEr.setVisibility(View.GONE);
            }
            tvNoEr.setTag(i);
            tvNoEr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag holds the row index. met_text remembers this row's EditText, so that
                    // the camera result in onActivityResult lands in it.
                    currentPosition = (int) v.getTag();
                    met_text = met_product_no;
                    Camera();
                }
            });
            met_stockqutity.setTag(i);
            met_stockqutity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Tapping the stock value opens a numeric dialog preset with the current
                    // value.
                    currentPosition = (int) v.getTag();
                    TextView vv = (TextView) v;
                    String vu = vv.getText().toString();
                    KeyboardViewDialog editTextDialog = new KeyboardViewDialog(activity, vu, "请输入库存数");
                    editTextDialog.setCanceledOnTouchOutside(true);
                    editTextDialog.setTitleText("请输入库存数");
                    editTextDialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(KeyboardViewDialog dialog) {
                            dialog.dismiss();

                            String s = dialog.getText();
                            // An empty entry counts as 0.
                            int count = 0;
                            if (s != null && !s.equals("")) {
                                count = Integer.parseInt(s);
                            }
                            int pos = date.getPos();
                            met_stockqutity.setText(count + "");
                            // The color total changes by the difference between the new and old
                            // values. With a color total of 10, an old value of 3 and a new value
                            // of 5, the total becomes 10 - 3 + 5 = 12.
                            int pp = (int) source.get(pos).stockqutity;
                            source.get(pos).stockqutity = count;
                            horizontalAdapter.getT().get(colorSelector).setQuantity(
                                    horizontalAdapter.getT().get(colorSelector).getQuantity() - pp + count);
                            horizontalAdapter.notifyDataSetChanged();
                        }
                    }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(KeyboardViewDialog dialog) {
                            dialog.dismiss();
                        }
                    }).setTop(false, false, 2, false);
                    editTextDialog.show();
                }
            });

            // "pos|i" pairs the index in source with the row index; the focus listener and the
            // scan receiver split the tag on "|".
            met_product_no.setTag(date.getPos() + "|" + i);
            met_product_no.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // When the text contains whitespace, the cleaned text is written back and the
                    // focus moves on 100 ms later. The setText call runs this watcher again, but
                    // the clean text has equal lengths, so next() is queued only once.
                    if (s != null) {

                        String ss = s.toString();
                        String code = ss.replaceAll("\\s*|\r|\n|\t", "");
                        if (ss.length() != code.length()) {
                            Log.e("-------222", currentPosition + "=====");
                            met_product_no.setText(code);
                            if (tv_center != null) {
                                tv_center.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        next();
                                    }
                                }, 100);
                            }
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every change is stored in source, whitespace stripped, so source holds the
                    // latest text even before focus leaves the row.
                    int pos = date.getPos();
                    String ss = s.toString();
                    String code = ss.replaceAll("\\s*|\r|\n|\t", "");
                    source.get(pos).setCode(code);
                }
            });
            met_product_no.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (v == null) {
                        return;
                    }
                    EditText code = (EditText) v;
                    String s = (String) code.getTag();
                    if (s != null && !s.equals("")) {
                        String[] split = s.trim().split("\\|");
                        // Gaining focus makes this row the scan target; losing focus stores the
                        // text in source again. Each part of the tag is checked as a number before
                        // it is parsed.
                        if (hasFocus) {
                            if (split.length == 2 && ToolString.getInstance().isNumber(split[1])) {
                                currentPosition = Integer.parseInt(split[1]);             //给默认targetView赋值
                            }
                        } else {
                            //失去焦点

                            if (split.length == 2 && ToolString.getInstance().isNumber(split[0])) {

                                int pos = Integer.parseInt(split[0]);
                                String ss = code.getText().toString();
                                ss = ss.replaceAll("\\s*|\r|\n|\t", "");
                                source.get(pos).setCode(ss);
                            }
                        }

                    }
                }
            });
            map.put(i, view);
            ll_source.addView(view);
        }
        // When the first row has no barcode yet, it gets focus so that the first scan fills it.
        if (!datasorce.isEmpty() && datasorce.get(0).getCode().equals("")) {
            next0();
        }
    }

    /**
     * Advances the scan target to the next row. After the last row it switches to the next color,
     * which calls creatll and restarts at row 0. After the last color it sets currentPosition to
     * -1; with 3 colors and colorSelector 2, nexttap 3 is not below 3.
     */
    private void next() {
        currentPosition++;
        if (map != null) {
            View v = map.get(currentPosition);
            if (v != null) {
                final EditText et = (EditText) v.findViewById(R.id.met_product_no);
                if (et != null) {
                    // Selecting the text first makes the next scan replace any existing barcode.
                    et.selectAll();
                    et.requestFocus();
                    et.setFocusable(true);
                }
            } else {
                int nexttap = colorSelector + 1;
                ArrayList<SkuEntity> skuEntities = horizontalAdapter.getT();
                if (colorSelector >= horizontalAdapter.getCount()) {
                    currentPosition = -1;
                } else if (nexttap >= horizontalAdapter.getCount()) {
                    currentPosition = -1;
                } else {
                    onClickHorizontalListView(nexttap);
                }
            }
        }


    }


    @Override
    public void doBusiness() {
        codelist();
    }

    /**
     * Only what initView set up is released: the receiver and the connection exist only on the
     * matching brand.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (conn != null) {
            unbindService(conn); // 解绑服务
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (horizontalAdapter != null) {
            horizontalAdapter.updateListView(null);
        }
        horizontalAdapter = null;
        if (map != null) {
            map.clear();
        }
        map = null;
        datasorce = null;
        guid = null;
        name = null;
        picurl = null;
        activity = null;
        id = 0;
        proColorses = null;
        proSizes = null;
        source = null;
        colorSelector = 0;
        currentPosition = 0;
    }

    /**
     * Checks one barcode against the server and then continues with codes.get(index + 1), so the
     * codes are checked strictly one after another. A match on product guid, color and size moves
     * on silently; a mismatch shows a dialog, and dismissing it moves on. With 3 matching codes,
     * three requests go out and no dialog appears.
     */
    private void ScanCodeOrder(CodeinfoList code) {
        codeinfoList = code;

        Observable<GlobalResponse<ScanCodeOrder>> observable = RetrofitManager.getInstance().
                getApiService(api2).ScanCodeOrder(
                code.getCode(),
                "00000000-0000-0000-0000-000000000000",
                "00000000-0000-0000-0000-000000000000",
                "1",
                "00000000-0000-0000-0000-000000000000",
                true
        ).map(new HttpResultFuncAll());
        ProgressSubscriber subscriber = new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse<ScanCodeOrder>>() {
            @Override
            public void onNext(GlobalResponse<ScanCodeOrder> resp) {
                // 1011 stores netType 1 and runs the login jump with callBack; callBack then calls
                // ScanCodeOrder again with codeinfoList.
                if (resp.code == 1011) {
                    netType = 1;
                    String loginPost = ToolFile.getString("loginPost");
                    LoginPost post = ToolGson.getInstance().jsonToBean(loginPost, LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                    toolLogin.jump(post, 0);
                } else if (resp.code == 0) {
                    String t = "";
                    ScanCodeOrder scanCodeOrder = resp.data;
                    int xh;
                    if (resp.code == 0) {
                        t = "\n条码：" + codeinfoList.getCode() + "\n "
                                + "品名：" + scanCodeOrder.getName() + " \n"
                                + "货号：" + scanCodeOrder.getItemno() + "\n"
                                + "颜色：" + scanCodeOrder.getColorname() + "\n"
                                + "尺码：" + scanCodeOrder.getSizename() + "\n"
                        ;
                        // The dialog background depends on whether the scanned code belongs to
                        // this product (guid), regardless of color and size.
                        if (scanCodeOrder.getPguid().equals(guid)) {
                            xh = R.drawable.bg_add_e7_3dp;
                        } else {
                            xh = R.drawable.bg_recede_e7_3dp;
                        }
                    } else {
                        t = "\n条码：" + codeinfoList.getCode() + "\n "
                                + resp.message
                                + "\n ";
                        xh = R.drawable.bg_red_4;
                    }

                    if (resp.code == 0 && guid.equals(scanCodeOrder.getPguid()) && codeinfoList.getColorguid().equals(scanCodeOrder.getColorguid()) && codeinfoList.getSizeguid().equals(scanCodeOrder.getSizeguid())) {
                        index++;
                        if (index < allsize) {
                            ScanCodeOrder(codes.get(index));
                        }
                    } else {
                        DialogShow dialogShow = new DialogShow(CodeInfoListActivtiy.this);
                        dialogShow.setCanceledOnTouchOutside(false);
                        dialogShow.setTitleText(t).setCancerClickListener(new DialogShow.OnCustomDialogClickListener() {
                            @Override
                            public void onClick(DialogShow cancle) {
                                cancle.dismiss();
                                index++;
                                if (index < allsize) {
                                    ScanCodeOrder(codes.get(index));
                                }
                            }
                        });
                        dialogShow.setBck(xh);
                        dialogShow.show();
                    }
                } else {
                    // Any other code shows an error dialog naming the endpoint, the message and
                    // the code.
                    String method = api2 + "LBLabel/ScanCodeOrder ：" + resp.message
                            + "(" + resp.code + ")";
                    ToolDialog.dialogShow(CodeInfoListActivtiy.this.activity, resp.code, resp.message, method, 79831);
                }

            }
        }, null, false, api2 + "LBLabel/ScanCodeOrder ");
        RetrofitManager.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * Repeats the request recorded in netType; values with no case do nothing.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 0:
                    codelist();
                    break;
                case 1:
                    ScanCodeOrder(codeinfoList);
                    break;
                case 2:
                    CodeSave_V2();
                    break;
                case 3:
                    stockqutity();
                    break;
                case 6:
                    StoreGet_V2();
                    break;
                case 7:
                    saveorder();
                    break;
            }
        }
    };

    /**
     * Posts every source entry with a non-blank barcode. With none, it skips the request and goes
     * straight to the confirm-return dialog.
     */
    private void CodeSave_V2() {
        ArrayList<CodeinfoList> arr = new ArrayList<CodeinfoList>();
        for (CodeinfoList code : source) {
            if (code.getCode() != null && code.getCode().trim().length() != 0) {
                arr.add(code);
            }
        }
        CodeSave codeSave = new CodeSave();
        codeSave.setGuid(guid);
        codeSave.setId(id);
        codeSave.setCodes(arr);

        // Both the empty case and a successful save end in back(), so every save chain finishes at
        // the same dialog.
        if (arr.size() == 0) {
            back();
        } else {
            Observable<GlobalResponse> observable = RetrofitManager.getInstance().getApiService(api2)
                    .CodeSave_V2(codeSave).map(new HttpResultFuncAll());
            ProgressSubscriber subscriber = new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse>() {
                @Override
                public void onNext(GlobalResponse resp) {
                    if (resp.code == 1011) {
                        netType = 2;
                        String loginPost = ToolFile.getString("loginPost");
                        LoginPost post = ToolGson.getInstance().jsonToBean(loginPost, LoginPost.class);
                        ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                        toolLogin.jump(post, 0);
                    } else if (resp.code == 0) {
                        back();
                    } else {
                        String method = api2 + "LBLabel/CodeSave 返回错误信息 ：" + resp.message
                                + "(" + resp.code + ")";
                        ToolDialog.dialogShow(activity, resp.code, resp.message, method, 79831);
                    }


                }
            }, activity, true, api2 + "LBLabel/CodeSave");
            RetrofitManager.getInstance().toSubscribe(observable, subscriber);
        }

    }

    /**
     * Built by newInventdate and posted by saveorder; it keeps its version and order id between
     * retries.
     */
    private InventoryDate inventoryDate;

    /**
     * Fills a fresh order with fixed defaults: ordertype 2, rebate 100, and zero amounts. It takes
     * the company, store and salesperson from values stored per phone. The supplier fields come
     * from ToolString's default supplier, or from the first local customer with clienttype 2 whose
     * guid equals supplierguid.
     */
    private void newInventdate() {

        String uname = ToolFile.getString(phone + "uname");
        inventoryDate = new InventoryDate();
        inventoryDate.setName(null);
        inventoryDate.setMobile(null);
        String cguid = ToolFile.getString(phone + "cguid");
        inventoryDate.setCguid(cguid);
        inventoryDate.setOrdertype(2);
        inventoryDate.setUpid(0);
        inventoryDate.setConsumptionamount(0L);
        inventoryDate.setConsumptionintegral(0L);
        inventoryDate.setRebate(100);
        inventoryDate.setChecktype(0);
        inventoryDate.setOrderno(null);
        inventoryDate.setClientname(null);
        inventoryDate.setClientguid(null);
        inventoryDate.setSguid(null);
        inventoryDate.setSname(null);
        inventoryDate.setDetails(null);
        inventoryDate.setSmallamount(0L);
        inventoryDate.setOrderdate(null);
        inventoryDate.setSalesname(uname);
        inventoryDate.setSalemobile(phone);
        inventoryDate.setRemark("");
        inventoryDate.setPays(null);
        inventoryDate.setDetails(new ArrayList<>());
        inventoryDate.setEditlguid(null);

        // With no specific supplier, the client fields stay null unless a default supplier exists.
        if (supplierguid == null || supplierguid.equals("00000000-0000-0000-0000-000000000000")) {
            String SUPPLIER_GUID = "00000000-0000-0000-0000-000000000000";
            Customer defaultSupplier = ToolString.getInstance().getDefaultSupplier();
            if (defaultSupplier != null) {
                SUPPLIER_GUID = defaultSupplier.getGuid();
                inventoryDate.setHisbalance(defaultSupplier.getBalance());
                inventoryDate.setLguid(defaultSupplier.getLguid());
                inventoryDate.setClientrebate(defaultSupplier.getRebate());
                inventoryDate.setClientguid(SUPPLIER_GUID);
                inventoryDate.setClientname(defaultSupplier.getName());
            }
        } else {
            MyApplication application = MyApplication.getInstance();
            // A database failure is only printed, and the order keeps null client fields.
            try {
                DaoSession daoSession = application.getDaoSession();
                List<Customer> customers = daoSession.getCustomerDao().queryBuilder().
                        where(CustomerDao.Properties.guid.eq(supplierguid),
                                CustomerDao.Properties.clienttype.eq(2)).
                        distinct().list();
                if (customers != null && customers.size() != 0) {
                    Customer cussge = customers.get(0);
                    if (inventoryDate != null && cussge != null) {
                        inventoryDate.setLguid(cussge.getLguid());
                        inventoryDate.setHisbalance(cussge.getBalance());
                        inventoryDate.setLguid(cussge.getLguid());
                        inventoryDate.setClientrebate(cussge.getRebate());
                        inventoryDate.setClientguid(supplierguid);
                        inventoryDate.setClientname(cussge.getName());

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        String sname = ToolFile.getString(phone + "sname");
        String sguid = ToolFile.getString(phone + "sguid");
        // The store fields are set only when the stored sguid differs from the constant checked
        // here; otherwise they are null.
        if (!sguid.equals("00000000-0000-0000-0000-000000000000")) {
            inventoryDate.setSname(sname);
            inventoryDate.setSguid(sguid);
        } else {
            inventoryDate.setSname(null);
            inventoryDate.setSguid(null);
        }

    }

    /**
     * Gathers the entries with non-zero stock into GoodStore records and saves them before the
     * barcodes. With id 1 they go out as an order; otherwise they are posted to StoreSave_V2.
     * Either path ends in CodeSave_V2, and with no stock it goes straight there.
     */
    private  void stockqutity() {
        ArrayList<GoodStore> stores = new ArrayList<GoodStore>();
        ArrayList<InventoryItemData> itemDatas = new ArrayList<>();
        for (CodeinfoList code : source) {
            if (code.stockqutity != 0) {
                GoodStore store = new GoodStore();
                store.setColorguid(code.getColorguid());
                store.setSizeguid(code.getSizeguid());
                store.setQuantity(code.stockqutity);
                store.sizegname = code.getSizegname();
                store.colorname = code.getColorname();
                stores.add(store);

            }
        }
        // For the order path, a product guid must be found in the local Goodsinfo table. If it is
        // not found, or an exception is raised, no request is sent.
        if (id == 1) {

            newInventdate();
            if (stores.size() == 0) {
                CodeSave_V2();
            } else {
                InventoryDateDetail date = new InventoryDateDetail();
                date.setPguid(guid);
                MyApplication application = MyApplication.getInstance();
                try {
                    DaoSession daoSession = application.getDaoSession();
                    if (guid != null) {
                        List<Goodsinfo> goodsinfos = daoSession.getGoodsinfoDao().queryBuilder().
                                where(GoodsinfoDao.Properties.guid.eq(guid)).
                                distinct().list();
                        if (goodsinfos.size() != 0) {
                            Goodsinfo goodsinfo = goodsinfos.get(0);
                            ArrayList<InventoryItemData> datas = new ArrayList<>();
                            long quesl = 0;
                            // One order line is added per size and color with stock, and quesl
                            // sums the quantities. Stores of 2 and 3 give a total quantity of 5.
                            for (GoodStore store : stores) {
                                quesl = quesl + store.getQuantity();
                                InventoryItemData itemData = new InventoryItemData();

                                itemData.setCguid(inventoryDate.getCguid());
                                itemData.setSguid(inventoryDate.getSguid());
                                itemData.setOguid(inventoryDate.getOrderid());
                                itemData.setPicurl(goodsinfo.getPicurl());
                                itemData.setPguid(goodsinfo.getGuid());

                                itemData.setPackagecount(1);
                                itemData.setSizename(store.sizegname);
                                itemData.setSizeguid(store.getSizeguid());
                                itemData.setBaseprice(goodsinfo.getCprice());
                                itemData.setColorguid(store.getColorguid());
                                itemData.setColorname(store.colorname);
                                itemData.setQuantity(store.getQuantity());
                                itemData.setPrice(0L);
                                itemData.setAmount(0L);
                                itemData.setGroupcount(0);
                                itemData.setPiececount(store.getQuantity());
                                itemData.setId(0);

                                datas.add(itemData);
                            }


                            date.setColorsizes(datas);
                            date.setQuantity(quesl);
                            date.setPrice(goodsinfo.getCprice());
                            date.setItemno(goodsinfo.getItemno());
                            date.setName(goodsinfo.getName());
                            date.setAmount(0L);
                            date.setPrice(0L);

                            inventoryDate.setActamount(0L);
                            inventoryDate.setTotalamount(0L);
                            inventoryDate.setPayamount(0L);
                            inventoryDate.setTotalquantity(quesl);
                            ArrayList<InventoryDateDetail> ds = new ArrayList<>();
                            ds.add(date);
                            inventoryDate.setDetails(ds);
                            // The order holds a single detail for this product, with zero prices
                            // and amounts.
                            saveorder();

                        }
                    }
                } catch (Exception e) {


                }


            }


        } else {

            if (stores.size() == 0) {
                CodeSave_V2();
            } else {
                GoodStoreSave save = new GoodStoreSave();
                save.setGuid(guid);
                save.setId(id);
                save.setStores(stores);

                Observable<GlobalResponse> observable = RetrofitManager.getInstance().getApiService(api2).StoreSave_V2(
                        save


                ).map(new HttpResultFuncAll());
                ProgressSubscriber subscriber = new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse resp) {
                        // 1011 records netType 3; callBack then runs stockqutity again, which
                        // rebuilds the stores from source.
                        if (resp.code == 1011) {
                            netType = 3;
                            String loginPost = ToolFile.getString("loginPost");
                            LoginPost post = ToolGson.getInstance().jsonToBean(loginPost, LoginPost.class);
                            ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                            toolLogin.jump(post, 0);
                        } else if (resp.code == 0) {
                            CodeSave_V2();
                        } else {
                            String method = MyApplication.getInstance().getApi() + "Product/StoreSave_V2 返回错误信息 ：" + resp.message
                                    + "(" + resp.code + ")";
                            ToolDialog.dialogShow(CodeInfoListActivtiy.this.activity, resp.code, resp.message, method, 79831);
                        }


                    }
                }, activity, true, "Product/StoreSave_V2");
                RetrofitManager.getInstance().toSubscribe(observable, subscriber);
            }
        }
    }

    /**
     * Raises the version on each send and assigns a new uuid only when there is no order id yet,
     * so a retry after re-login keeps the same order id with a higher version. The method needs
     * newInventdate to have run first.
     */
    private  void saveorder() {
        int v = inventoryDate.getVersion();
        int vv = v + 1;
        inventoryDate.setVersion(vv);
        if (ToolString.getInstance().isEmpty(inventoryDate.getOrderid())) {
            inventoryDate.setOrderid(ToolString.getInstance().uuid());
        }

        Observable<GlobalResponse> observable = RetrofitManager.getInstance().getApiService(api2)
                .OrderSave(inventoryDate).map(new HttpResultFuncAll());
        ProgressSubscriber subscriber = new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse resp) {
                if (resp.code == 1011) {
                    netType = 7;
                    String loginPost = ToolFile.getString("loginPost");
                    LoginPost post = ToolGson.getInstance().jsonToBean(loginPost, LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                    toolLogin.jump(post, 0);
                } else if (resp.code == 0) {
                    CodeSave_V2();
                } else {
                    String method = MyApplication.getInstance().getApi() + "Product/OrderSave 返回错误信息 ：" + resp.message
                            + "(" + resp.code + ")";
                    ToolDialog.dialogShow(activity, resp.code, resp.message, method, 79831);
                }

            }
        }, activity, true, "Product/OrderSave");
        RetrofitManager.getInstance().toSubscribe(observable, subscriber);

    }

    /**
     * Asks for confirmation; confirming returns RESULT_OK to the caller and finishes, while
     * cancelling keeps the screen open.
     */
    private  void back() {
        DialogShowCancle dialogshow = new DialogShowCancle(activity);
        dialogshow.setCanceledOnTouchOutside(true);
        dialogshow.setTitleText("是否确定返回?", "确定", "取消");
        dialogshow.setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShowCancle dialog) {
                        dialog.dismiss();
                    }
                }).setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle dialog) {
                dialog.dismiss();
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        }).setshow(false);
        dialogshow.show();
    }

    private SKUGet skuGet;

    /**
     * Fetches colors, sizes and saved codes for guid and id. With id 0 the stock comes from a
     * second call to StoreGet_V2; otherwise the response goes straight to source().
     */
    private void codelist() {
        Observable<GlobalResponse<SKUGet>> observable = RetrofitManager.getInstance().getApiService(api2).CodeGet_V2(
                guid, id).map(new HttpResultFuncAll());

        ProgressSubscriber subscriber = new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse<SKUGet>>() {
            @Override
            public void onNext(GlobalResponse<SKUGet> resp) {
                if (resp.code == 1011) {
                    netType = 0;
                    String loginPost = ToolFile.getString("loginPost");
                    LoginPost post = ToolGson.getInstance().jsonToBean(loginPost, LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                    toolLogin.jump(post, 0);
                } else if (resp.code == 0) {
                    // skuGet must be set before StoreGet_V2 runs, because that method copies its
                    // stores into this object.
                    skuGet = resp.data;

                    if (id == 0) {
                        StoreGet_V2();
                    } else {
                        source(skuGet);
                    }

                } else {
                    String method = api2 + "Product/CodeGet_V2 返回错误信息 ：" + resp.message
                            + "(" + resp.code + ")";
                    ToolDialog.dialogShow(activity, resp.code, resp.message, method, 79831);
                }

            }
        }, activity, true, api2 + "Product/CodeGet_V2");


        RetrofitManager.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * Adds stock to the skuGet from codelist. Stores are replaced only when the response carries
     * them, and source() runs in either case.
     */
    private void StoreGet_V2() {
        Observable<GlobalResponse<SKUGet>> observable = RetrofitManager.getInstance().getApiService(api2).StoreGet_V2(
                guid, id).map(new HttpResultFuncAll());

        ProgressSubscriber subscriber = new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse<SKUGet>>() {
            @Override
            public void onNext(GlobalResponse<SKUGet> resp) {
                if (resp.code == 1011) {
                    netType = 6;
                    String loginPost = ToolFile.getString("loginPost");
                    LoginPost post = ToolGson.getInstance().jsonToBean(loginPost, LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                    toolLogin.jump(post, 0);
                } else if (resp.code == 0) {
                    if (resp.data != null) {
                        if (resp.data.getStores() != null) {
                            skuGet.setStores(resp.data.getStores());
                        }
                    }

                    source(skuGet);
                } else {
                    String method = api2 + "Product/CodeGet_V2 返回错误信息 ：" + resp.message
                            + "(" + resp.code + ")";
                    ToolDialog.dialogShow(activity, resp.code, resp.message, method, 79831);
                }

            }
        }, null, true, api2 + "Product/CodeGet_V2");
        RetrofitManager.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * Builds source on a computation thread, then updates the adapter and the rows on the main
     * thread. Each color gets one entry per size, starting with an empty barcode. Matching stores
     * and codes fill in stock and barcodes, and one SkuEntity per color is added to list. For 2
     * colors × 3 sizes there are 6 entries and 2 grid cells.
     */
    private void source(SKUGet Skuget) {
        ArrayList<SkuEntity> list = new ArrayList<>();

        Observable.<String>create(subscriber -> {
            proColorses = Skuget.getColors();
            if (proColorses == null) {
                proColorses = new ArrayList<>();
            }
            proSizes = Skuget.getSizes();
            if (proSizes == null) {
                proSizes = new ArrayList<>();
            }
            int cs = proColorses.size();
            int ss = proSizes.size();
            ArrayList<GoodStore> stores = Skuget.getStores();
            if (stores == null) {
                stores = new ArrayList<>();
            }

            for (int m = 0; m < cs; m++) {

                PicDictSave picDictSave = proColorses.get(m);


                for (int n = 0; n < ss; n++) {
                    PicDictSave sizes = proSizes.get(n);
                    CodeinfoList date = new CodeinfoList();
                    date.setColorguid(picDictSave.getDguid());
                    date.setSizeguid(sizes.getDguid());
                    date.setSizegname(sizes.getName());
                    date.setColorname(picDictSave.getName());
                    date.setCode("");
                    source.add(date);
                }
            }
            // Each store and each code fills the first entry with the same color and size guids; a
            // store or code with no match is dropped.
            for (GoodStore good : stores) {
                for (CodeinfoList codeinfoList : source) {
                    if (good.getColorguid().equals(codeinfoList.getColorguid()) && good.getSizeguid().equals(codeinfoList.getSizeguid())) {
                        codeinfoList.stockqutity = good.getQuantity();
                        break;
                    }
                }
            }
            ArrayList<CodeinfoList> codes = Skuget.getCodes();
            if (codes == null) {
                codes = new ArrayList<>();
            }

            for (int m = 0; m < proColorses.size(); m++) {

                PicDictSave picDictSave = proColorses.get(m);
                SkuEntity item = new SkuEntity();
                item.setColorguid(picDictSave.getDguid());
                item.setName(picDictSave.getName());
                // The color totals start at 0; getdata later sets the selected color's total from
                // its rows.
                item.setQuantity(0);
                list.add(item);
            }

            int cn = codes.size();
            int sen = source.size();
            if (cn != 0) {
                for (int i = 0; i < cn; i++) {
                    CodeinfoList code = codes.get(i);
                    for (int j = 0; j < sen; j++) {
                        if (code.getColorguid().equals(source.get(j).getColorguid())
                                && code.getSizeguid().equals(source.get(j).getSizeguid())) {
                            source.get(j).setCode(code.getCode());
                            break;
                        }
                    }
                }
            }
            // A single item wakes the main-thread step; the value itself is not used.
            subscriber.onNext("0");
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String code) {
                        // The first color is marked selected, which matches colorSelector 0,
                        // before the rows are built for it.
                        if (list.size() != 0) {
                            SkuEntity t = list.get(0);
                            t.setFlag(true);
                            horizontalAdapter.updateListView(list);
                        }
                        datasorce = getdata();
                        creatll();
                    }
                });

    }

    /**
     * Resets the scan target to row 0 and focuses its barcode so that the first scan fills it.
     */
    private void next0() {
        currentPosition = 0;
        if (map != null) {
            View v = map.get(0);
            if (v != null) {
                final EditText et = (EditText) v.findViewById(R.id.met_product_no);
                if (et != null) {
                    et.selectAll();
                    et.requestFocus();
                    et.setFocusable(true);
                }
            }
        }


    }

    /**
     * EditText of the row whose scan button was last tapped; onActivityResult writes the camera
     * result into it.
     */
    private EditText met_text;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only requests with code 0x7B are handled. Camera opens only when every permission in the
        // answer was granted.
        if (requestCode == 0x7B) {

            int result = -1;
            // An interrupted request answers with empty arrays: nothing was granted.
            if (grantResults.length == 0) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    result = i;
                    break;
                }
            }
            if (result != -1) {
                String permission = permissions[result];
            } else {
//                                相机
                Camera();
            }
        }
    }

    /**
     * With the camera permission, it opens the scan screen with request code 2, which
     * onActivityResult handles; without it, it asks for the permission.
     */
    private void Camera() {
//                                相机
        if (PermissionMUtil.checkMPermission(activity, Manifest.permission.CAMERA)) {//判断是否有权限

            GoodsAddSufaceViewActivity.start(activity, 2);
        } else {

            PermissionMUtil.requestMPermission(activity, new String[]{Manifest.permission.CAMERA});
        }
    }

    /**
     * Returns the entries of source for the selected color and sets pos on each to its index in
     * source. It also sets that color's total to the stock sum: stocks of 2, 0 and 5 give 7. If
     * colorSelector is outside the color list, it returns an empty list and changes nothing.
     */
    public ArrayList<CodeinfoList> getdata() {
        ArrayList<CodeinfoList> data = new ArrayList<>();
        ArrayList<SkuEntity> t = horizontalAdapter.getT();
        if (source != null && colorSelector < t.size()) {
            long qt = 0;
            for (int i = 0; i < source.size(); i++) {
                if (source.get(i).getColorguid().equals(t.get(colorSelector).getColorguid())) {
                    CodeinfoList date = source.get(i);
                    date.setPos(i);
                    qt = qt + date.stockqutity;
                    data.add(date);
                }
            }
            t.get(colorSelector).setQuantity((int) qt);
        }
        return data;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void resume() {

    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Key events with this code go to the scanner service instead of the screen. Only back is
        // consumed; it finishes with the reverse animation. Other keys reach the default handling.
        if (event != null && event.getKeyCode() == 52) { //侧面键
            try {
                // scanInterface is null until the service connects and after it disconnects; in
                // that case the key is not forwarded.
                if (scanInterface != null) {
                    scanInterface.sendKeyEvent(event);
                }

            } catch (final Exception e) {
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            activity.finish();
            overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 关闭输入法键盘
     */
    @Override
    public void finish() {
//                隐藏软键盘
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        super.finish();
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    /**
     * Dispatches the clicks bound by the view binder, using the clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_oval:
                if (picurl != null && !picurl.trim().equals("")) {
                    GoodsPicMaxActivity.start(activity, picurl, null);
                }
                break;
            case R.id.ll_back:
                activity.finish();
                overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            case R.id.tv_jy:

                // Only entries with non-blank barcodes are checked, starting at index 0;
                // ScanCodeOrder advances index itself.
                codes = new ArrayList<CodeinfoList>();
                for (CodeinfoList code : source) {
                    if (code.getCode() != null && code.getCode().trim().length() != 0) {
                        codes.add(code);
                    }
                }
                allsize = codes.size();
                if (allsize != 0) {
                    index = 0;
                    ScanCodeOrder(codes.get(0));
                }
                break;

            case R.id.tv_requst_blue:
                stockqutity();
                break;
            case R.id.tv_addstore:

                // Without the "buyorder_save" permission, a message is shown and no dialog opens.
                if(!permisstionsUtils.getPermissions("buyorder_save")){
                    ToolDialog.dialig(activity,"没有权限");
                    return;
                }
                // The dialog has two confirm actions: the first sets the stock of every size of
                // the selected color, and the second sets the stock of every entry in source.
                final KeyboardViewDialog editTextDialog = new KeyboardViewDialog(activity, "0", "请输入库存");
                editTextDialog.setCanceledOnTouchOutside(true);
                editTextDialog.setTitleText("请输入库存");
                editTextDialog.setShow("整体添加库存", "颜色添加库存");
                editTextDialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();
                        String s = dialog.getText();
                        int count = 0;
                        if (s != null && !s.equals("")) {
                            count = Integer.parseInt(s);
                        }
                        int qt = 0;
                        ArrayList<SkuEntity> skuentitys = horizontalAdapter.T;
                        // Every size of the selected color gets count, and the color total becomes
                        // count × sizes: 4 with 5 sizes gives 20.
                        if (colorSelector < skuentitys.size() && colorSelector != -1) {

                            for (CodeinfoList codeinfoList : source) {
                                if (codeinfoList.getColorguid().equals(skuentitys.get(colorSelector).getColorguid())) {
                                    codeinfoList.stockqutity = count;
                                    qt = qt + count;
                                }
                            }
                            horizontalAdapter.getT().get(colorSelector).setQuantity(qt);
                        }

                        horizontalAdapter.notifyDataSetChanged();
                        creatll();

                    }
                }).setOkClickListener2(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();

                        String s = dialog.getText();
                        int count = 0;
                        if (s != null && !s.equals("")) {
                            count = Integer.parseInt(s);
                        }
                        for (CodeinfoList codeinfoList : source) {
                            codeinfoList.stockqutity = count;
                        }
                        int size = horizontalAdapter.getCount();
                        // Every color has the same sizes, so each color total is count × sizes per
                        // color. With 3 colors × 4 sizes and count 2, each total is 12 * 2 / 3 =
                        // 8.
                        int st=source.size()* count / size;
                        for (SkuEntity skuentity : horizontalAdapter.getT()) {
                            skuentity.setQuantity(st);
                        }
                        horizontalAdapter.notifyDataSetChanged();
                        // Rebuilding the rows shows the new values, because datasorce holds the
                        // same objects as source.
                        creatll();

                    }
                }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();
                    }
                }).setTop(true, true, 3, false);
                editTextDialog.show();
                break;

        }
    }

    /**
     * Number of codes to check and the position of the one in flight; set by the tv_jy click and
     * advanced by ScanCodeOrder.
     */
    private int allsize = 0;

    private int index = 0;

    /**
     * Switches the rows to the color at position and is also used by next() to move to the
     * following color. An out-of-range position is ignored.
     */
    public void onClickHorizontalListView(int position) {

        if (position < horizontalAdapter.getCount()) {
            ArrayList<SkuEntity> list = horizontalAdapter.getT();
            SkuEntity t = list.get(position);
            boolean flag = t.isFlag();
            // Flags change only when the tapped color is not already selected: the old one is
            // cleared and the new one set.
            if (!flag) {
                SkuEntity skuEntity1 = list.get(colorSelector);
                skuEntity1.setFlag(false);
                SkuEntity skuEntity = list.get(position);
                skuEntity.setFlag(true);
            }
            colorSelector = position;
            // The scan target restarts at row 0 of the new color.
            currentPosition = 0;
            datasorce = getdata();
            horizontalAdapter.updateListView(list);
            creatll();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 2 is the scan screen opened by Camera(). The "no" result,
                // whitespace stripped, goes into met_text, whose text watcher then stores it in
                // source.
                case 2:
                    String key = data.getStringExtra("no");
                    if (datasorce != null && currentPosition != -1) {

                        String s = key.replaceAll("\\s*|\r|\n|\t", "");
                        met_text.setText(s);
                    }
                    break;
            }
        }
    }

    /**
     * Opens the screen for a result with request code 10; back() sends RESULT_OK to it. Nothing
     * happens when this activity is already on top, so repeated taps do not stack copies.
     */
    public static void start(Fragment fragment, String gsupplierguid, String guid, int id, String name, String picurl) {
        Activity activity = fragment.getActivity();
        Intent intent = new Intent(activity, CodeInfoListActivtiy.class);
        intent.putExtra("guid", guid);
        intent.putExtra("id", id);
        intent.putExtra("supplierguid", gsupplierguid);
        intent.putExtra("name", name);
        intent.putExtra("picurl", picurl);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof CodeInfoListActivtiy)) {
            fragment.startActivityForResult(intent, 10);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    /**
     * Same extras as the fragment variant, but started without a result request.
     */
    public static void start(Activity activity, String gsupplierguid, String guid, int id, String name, String picurl) {
        Intent intent = new Intent(activity, CodeInfoListActivtiy.class);
        intent.putExtra("guid", guid);
        intent.putExtra("id", id);
        intent.putExtra("supplierguid", gsupplierguid);
        intent.putExtra("name", name);
        intent.putExtra("picurl", picurl);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof CodeInfoListActivtiy)) {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }

    }

}
