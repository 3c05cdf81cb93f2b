/*
 * Lets the user assign a barcode to each color and size pair of one product. initView reads the
 * product from the intent, doBusiness fetches its colors, sizes and saved codes, and source builds
 * one row per color and size pair in the list source, fills in saved codes and fills the color
 * strip. getdata picks the rows of the selected color into datasorce and creatll draws them. Typed
 * edits, scans and color taps all act on the shared row objects of source. The save button sends
 * every row that has a code and closes the screen on success.
 */
package cn.dradafen.base.act.good;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.dradafen.base.act.adapter.HorizontalListViewAdapter;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.CodeSave;
import cn.dradafen.base.modle.CodeinfoList;
import cn.dradafen.base.modle.PicDictSave;
import cn.dradafen.base.modle.SKUGet;
import cn.dradafen.base.modle.SkuEntity;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.widget.listview.GridViewInListView;
import cn.dradafen.label.R;

import java.util.ArrayList;

/**
 * 描述：SKU设定条码
 */
public class CodeInfoListActivty extends BaseActivity implements HorizontalListViewAdapter.OnClickListener {


    TextView tv_center;
    Toolbar toolbar;
    ImageView ivOval;
    TextView tvName;
    GridViewInListView gv_pro;
    LinearLayout ll_source;
    LinearLayout ll_bottom;
    LinearLayout ll_root;

    private HorizontalListViewAdapter horizontalAdapter;

    private String picurl = "";
    /**
     * Defaults to 1, but initView replaces it with the intent value, which is 0 when the extra is
     * missing.
     */
    private int id = 1;

    private ArrayList<CodeinfoList> source = new ArrayList<>();//所有SKU编码数据
    private int colorSelector = 0;//当前显示的颜色的索引
    private ArrayList<CodeinfoList> datasorce = new ArrayList<>();//当前SKU编码数据
    private ArrayList<PicDictSave> proColorses;//商品颜色数据
    private ArrayList<PicDictSave> proSizes;//商品尺码数据

    private String guid, name;

    private int currentPosition = 0;//打开设定条码列表时当前的位置
    private CodeInfoListActivty activity;

    /**
     * Opens the screen for one product; initView reads these four extras back under the same keys.
     */
    public static void start(Activity activity, String guid, int id, String name, String picurl) {
        Intent intent = new Intent(activity, CodeInfoListActivty.class);
        intent.putExtra("guid", guid);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("picurl", picurl);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }


    @Override
    public int bindLayout() {
        return R.layout.act_codeinfolist;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // activity serves the callbacks, inflaters and dialogs below; destroy nulls it.
        activity = this;
        Intent intent = getIntent();
        guid = intent.getStringExtra("guid");
        name = intent.getStringExtra("name");
        id = intent.getIntExtra("id", 0);
        picurl = intent.getStringExtra("picurl");

        tv_center.setText("设定条码");
        tvName.setText(name);
        // A blank or missing picture URL shows the local placeholder; otherwise the URL is loaded
        // with ?width=200 appended.
        if (picurl != null && !picurl.trim().equals("")) {
            ImageShowManager.getInstance().setNormalImageCircle(picurl + "?width=200", ivOval);
        } else {
            ivOval.setImageResource(R.drawable.wutupian);
        }
        // The color strip starts empty; source fills it once the server reply arrives, and getdata
        // reads its list back.
        ArrayList<SkuEntity> list = new ArrayList<>();
        horizontalAdapter = new HorizontalListViewAdapter(list, activity, this);
        gv_pro.setAdapter(horizontalAdapter);
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void resume() {

    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Empties the adapter, then drops the data and resets the indexes to their starting
        // values.
        if (horizontalAdapter != null) {
            horizontalAdapter.updateListView(null);
        }
        horizontalAdapter = null;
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

    @Override
    public void doBusiness() {
        codelist();
    }

    /**
     * Asks Product/CodeGet_V2 for the product given by guid and id. A reply with code 0 goes to
     * source; any other code shows its message and code in a dialog and leaves the rows empty.
     */
    private void codelist() {
        RetrofitManager.getInstance().
                toSubscribe(RetrofitManager.getInstance().getApiService(api2).
                                CodeGet_V2(guid, id).map(new HttpResultFuncAll<>()),
                        new ProgressSubscriber<GlobalResponse<SKUGet>>(new SubscriberOnNextListener<GlobalResponse<SKUGet>>() {
                            @Override
                            public void onNext(GlobalResponse<SKUGet> data) {
                                if (data.code == 0) {
                                    source(data.data);
                                } else
                                    ToolDialog.dialogShow(activity, data.code, data.message, "" + api2 + "Product/CodeGet_V2 返回错误信息 ：" + data.message
                                            + "(" + data.code + ")", 79831);
                            }
                        }, activity, true, api2 + "Product/CodeGet_V2"));
    }

    /**
     * Builds the editable rows from the server reply. Missing color or size lists count as empty,
     * which yields no rows. Rows are appended color by color, each color with every size, so for
     * an empty source with 2 colors and 3 sizes there are 6 rows and color c, size s sits at index
     * c*3+s.
     */
    private void source(SKUGet sKUGet) {
        // 颜色
        proColorses = sKUGet.getColors();
        if (proColorses == null)
            proColorses = new ArrayList<>();
        // 尺码
        proSizes = sKUGet.getSizes();
        if (proSizes == null)
            proSizes = new ArrayList<>();

        int Colornum = proColorses.size();
        int Snum = proSizes.size();

        for (int i = 0; i < Colornum; i++) {
            PicDictSave codeinfo = proColorses.get(i);
            for (int j = 0; j < Snum; j++) {
                PicDictSave codeinfo2 = proSizes.get(j);
                CodeinfoList li = new CodeinfoList();
                li.setColorguid(codeinfo.getDguid());
                li.setSizeguid(codeinfo2.getDguid());
                li.setSizegname(codeinfo2.getName());
                li.setColorname(codeinfo.getName());
                // An empty code marks a pair with no barcode yet; saved codes are filled in below.
                li.setCode("");
                source.add(li);
            }
        }

        ArrayList<CodeinfoList> codes = sKUGet.getCodes();
        if (codes == null)
            codes = new ArrayList<>();

        ArrayList<SkuEntity> list = new ArrayList<>();
        int count = proColorses.size();
        for (int i = 0; i < count; i++) {
            PicDictSave codeinfo = proColorses.get(i);
            SkuEntity en = new SkuEntity();
            en.setColorguid(codeinfo.getDguid());
            en.setName(codeinfo.getName());
            en.setQuantity(0);
            list.add(en);
        }
        // The first color is flagged, matching colorSelector's start value of 0; with no colors
        // the strip stays empty.
        if (list.size() != 0) {
            list.get(0).setFlag(true);
            horizontalAdapter.updateListView(list);
        }


        int cutNum = codes.size();
        int sourceNum = source.size();

        if (cutNum != 0) {
            // Each saved code goes to the first row with the same color and size guids. A saved
            // code with no matching pair is dropped, and if two saved codes share a pair the later
            // one wins.
            for (int k = 0; k < cutNum; k++) {
                CodeinfoList cur = codes.get(k);
                for (int i = 0; i < sourceNum; i++) {
                    if (cur.getColorguid().equals(source.get(i).getColorguid()) && cur.getSizeguid().equals(source.get(i).getSizeguid())) {
                        source.get(i).setCode(cur.getCode());
                        break;
                    }
                }
            }
        }
        // This comes after the strip is filled, because getdata looks up the selected color in the
        // strip's list.
        datasorce = getdata();
        creatll();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 123 is handled. err gets the index of the first permission whose grant
        // result is not 0 (PERMISSION_GRANTED); when every permission is granted, Camera runs
        // again to open the scanner.
        if (requestCode == 123) {
            int err = -1;
            // An interrupted request answers with empty arrays: nothing was granted.
            if (grantResults.length == 0) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != 0) {
                    err = i;
                    break;
                }
            }
            if (err != -1) {
                String message = permissions[err];
            } else
                Camera();
        }
    }

    private void Camera() {
        // Opens the scanner with 2, the request code onActivityResult handles, when the camera
        // permission is held; otherwise it asks for the permission instead.
        if (PermissionMUtil.checkMPermission(activity, Manifest.permission.CAMERA)) {
            GoodsAddSufaceViewActivity.start(activity, 2);
        } else {
            PermissionMUtil.requestMPermission(activity, new String[]{Manifest.permission.CAMERA});
        }
    }

    private void creatll() {
        // Old rows are cleared first, so redrawing after a color change or a scan does not stack
        // rows.
        ll_source.removeAllViews();
        int length = datasorce.size();
        for (int i = 0; i < length; i++) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_codeinfo, null);
            TextView tv_sizename = (TextView) view.findViewById(R.id.tv_sizename);
            TextView tv_no_er = (TextView) view.findViewById(R.id.tv_no_er);
            EditText metCode = (EditText) view.findViewById(R.id.met_product_no);

            CodeinfoList codeinfo = datasorce.get(i);

            // position indexes datasorce, the list onActivityResult reads with currentPosition.
            final int position = i;
            tv_no_er.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentPosition = position;
                    Camera();
                }
            });

            // pos is the row's index in source, set by getdata, so the watcher writes to the full
            // list whichever color is shown.
            final int pos = codeinfo.getPos();
            // The watcher is added before setText below, so filling the row also fires it and
            // writes the trimmed code back to source.
            metCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    source.get(pos).setCode(metCode.getText().toString().trim());
                }
            });

            if (codeinfo != null) {
                tv_sizename.setText(codeinfo.getSizegname());
                metCode.setText(codeinfo.getCode());
            }
            ll_source.addView(view);
        }
    }

    /**
     * Returns the rows of source whose color guid equals that of the strip entry at colorSelector.
     * The rows are the same objects as in source, not copies, so a code set on them changes source
     * too; each is tagged with its source index. Example: with 3 sizes and colorSelector 1, rows
     * 3, 4 and 5 are returned with pos 3, 4 and 5.
     */
    public ArrayList<CodeinfoList> getdata() {
        ArrayList<CodeinfoList> list = new ArrayList<>();
        ArrayList<SkuEntity> listColor = horizontalAdapter.getT();
        if (source != null) {
            for (int i = 0; i < source.size(); i++) {
                if (source.get(i).getColorguid().equals(listColor.get(colorSelector).getColorguid())) {
                    CodeinfoList p = source.get(i);
                    p.setPos(i);
                    list.add(p);
                }
            }
        }
        return list;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves with the reverse animation. Only back is consumed; other keys fall through
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            activity.finish();
            overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handles the picture, back and save clicks that the view binder routes here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_oval:
                // The enlarged picture opens only when there is a picture URL.
                if (picurl != null && !picurl.trim().equals("")) {
                    GoodsPicMaxActivity.start(activity, picurl, null);
                }
                break;
            case R.id.ll_back:
                activity.finish();
                overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            case R.id.tv_requst_blue:
                // Gathers rows with a non-blank code across every color, not just the shown one;
                // rows without a code are left out of the request.
                ArrayList<CodeinfoList> list = new ArrayList<>();
                for (CodeinfoList mini : source) {
                    if (mini.getCode() == null || mini.getCode().trim().length() == 0) {
                        continue;
                    }
                    list.add(mini);
                }
                CodeSave save = new CodeSave();
                save.setGuid(guid);
                save.setId(id);
                save.setCodes(list);

                // On code 0 the screen closes with the back animation; any other code shows the
                // server message and the screen stays open with the typed codes.
                RetrofitManager.getInstance().
                        toSubscribe(RetrofitManager.getInstance().getApiService(api2).
                                        CodeSave_V2(save).map(new HttpResultFuncAll<>()),
                                new ProgressSubscriber<GlobalResponse>(new SubscriberOnNextListener<GlobalResponse>() {
                                    @Override
                                    public void onNext(GlobalResponse data) {
                                        if (data.code == 0) {
                                            activity.finish();
                                            overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                                        } else
                                            ToolDialog.dialogShow(activity, data.code, data.message, "" + api2 + "LBLabel/CodeSave 返回错误信息 ：" + data.message
                                                    + "(" + data.code + ")", 79831);
                                    }
                                }, activity, true, api2 + "LBLabel/CodeSave"));
                break;
        }
    }

    /**
     * Switches the rows to the tapped color. The flags change only when the tapped entry was not
     * already flagged, so one entry stays flagged. Example: with color 0 shown, tapping 2 clears
     * flag 0, sets flag 2 and redraws the rows for color 2.
     */
    @Override
    public void onClickHorizontalListView(int position) {
        // Positions past the adapter's count are ignored.
        if (position < horizontalAdapter.getCount()) {
            ArrayList<SkuEntity> skuList = horizontalAdapter.getT();
            if (!skuList.get(position).isFlag()) {
                skuList.get(colorSelector).setFlag(false);
                skuList.get(position).setFlag(true);
            }
            colorSelector = position;
            datasorce = getdata();
            horizontalAdapter.updateListView(skuList);
            creatll();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a scan that returned RESULT_OK under request code 2 is used; the scanned text comes
        // in the extra no.
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case 2:
                    String no = data.getStringExtra("no");
                    // A screen made anew while the scanner was in front has no rows until its
                    // request returns, and the code is then dropped.
                    if (datasorce != null && currentPosition != -1 && currentPosition < datasorce.size()) {
                        // Setting the code on the datasorce row also sets it in source, as both
                        // lists hold the same objects; creatll then redraws the rows.
                        datasorce.get(currentPosition).setCode(no);
                        creatll();
                    }
                    break;
            }
    }
}
