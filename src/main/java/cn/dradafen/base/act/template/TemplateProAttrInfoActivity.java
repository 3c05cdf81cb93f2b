/*
 * A screen where the user edits a product's label attributes: colors, sizes, fabric and filling,
 * standards, safety data, grade and nine reserve fields. doBusiness starts three requests:
 * LabelGet_V2 loads the ProAttrInfo, fills the inputs and then calls size() for per-size filling
 * data, while colorback and sizeback build comma-joined default color and size names. Row taps
 * call ProAttrValue, which fetches suggestions for one attribute key and writes the pick into
 * whichever input met_cet holds at the moment of the pick. Other taps open sub-screens whose
 * answers come back through onActivityResult. Saving copies every input into proAttrInfo with
 * save(), then LabelSave_V2 sends it and finishes the screen with RESULT_OK on success.
 */
package cn.dradafen.base.act.template;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.LabelSave;
import cn.dradafen.base.modle.PicDictSave;
import cn.dradafen.base.modle.ProAttrInfo;
import cn.dradafen.base.modle.ProSizeInfo;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.utils.KeyboardUtil;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolSoft;
import cn.dradafen.base.hd.widget.dialog.DialogList;
import cn.dradafen.label.R;

import java.util.ArrayList;

/**
 * <pre>
 *     desc   : 标签内容设置
 * </pre>
 */
public class TemplateProAttrInfoActivity extends BaseActivity {

    /**
     * Self reference used inside request callbacks and dialogs; nulled in destroy.
     */
    private TemplateProAttrInfoActivity activity;
    private String pguid;
    /**
     * Sent with the load, color, size and save requests; 0 when the extra is missing.
     */
    private int id;
    /**
     * Read from ToolFile in initView; used as the scope for suggestion lookups and sent on save.
     */
    private String cguid = "";
    /**
     * Null until the load returns. The load with no data, the fill-cotton click, a picked standard
     * and save() each create an empty one if it is still null, and save() writes the inputs into
     * it.
     */
    private ProAttrInfo proAttrInfo = null;
    /**
     * Per-size filling list. size() sets it, the fill-cotton click rebuilds it, and the fill
     * screen's result replaces it; save() stores it as JSON in fillcotton.
     */
    private ArrayList<ProSizeInfo> proSizeInfos = null;
    /**
     * The input that the next suggestion pick writes to; ProAttrValue overwrites it on each call,
     * so a pick goes to the input from the most recent lookup.
     */
    private EditText met_cet;
    /**
     * Color names joined with ","; stays null until colorback receives at least one entry.
     */
    private String colorname;
    /**
     * Size names joined the same way by sizeback.
     */
    private String sizename;
    /**
     * Raw lists kept from colorback and sizeback; only their names are used on this screen.
     */
    private ArrayList<PicDictSave> proColorses;
    private ArrayList<PicDictSave> proSizes;

    /**
     * Opens the screen without waiting for a result. initView reads back the "pguid" and "id"
     * extras; id becomes 0 when it is absent. The transition is set after startActivity is
     * called.
     */
    public static void start(Activity context, String pguid, int id) {
        Intent starter = new Intent(context, TemplateProAttrInfoActivity.class);
        starter.putExtra("pguid", pguid);
        starter.putExtra("id", id);
        context.startActivity(starter);
        context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    /**
     * Same as start, but the caller gets requestCode code back and sees RESULT_OK after a
     * successful save.
     */
    public static void start(Activity context, String pguid, int id, int code) {
        Intent starter = new Intent(context, TemplateProAttrInfoActivity.class);
        starter.putExtra("pguid", pguid);
        starter.putExtra("id", id);
        context.startActivityForResult(starter, code);
        context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public void destroy() {
        super.destroy();
        activity = null;
        pguid = null;
        cguid = null;
        colorname = null;
        sizename = null;
        proAttrInfo = null;
        proSizeInfos = null;
        met_cet = null;
        proColorses = null;
        proSizes = null;
    }

    @Override
    public int bindLayout() {
        return R.layout.act_temp_pro;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        activity = this;
        // Sets the header text to the label content settings title.
        tvCenter.setText("标签内容设置");
        pguid = getIntent().getStringExtra("pguid");
        id = getIntent().getIntExtra("id", 0);

        // The stored key joins the inherited phone value with "cguid".
        cguid = ToolFile.getString(phone + "cguid");
        // Hides the soft keyboard as soon as a finger goes down or moves on the scroll area.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int actionMasked = event.getAction();
                switch (actionMasked) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        // 当按到并滑动时，关闭键盘
                        ToolSoft.getInstance().hideKeyboard(activity);
                        break;
                }
                // Returning false leaves the event unconsumed, so the ScrollView still scrolls.
                return false;
            }
        });
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void doBusiness() {

        LabelGet_V2();

        colorback();

        sizeback();
    }

    @Override
    public void resume() {

    }

    /**
     * On code 0 the record is stored and shown; any other code shows an error dialog with the
     * endpoint, message and code. proAttrInfo() then chains the per-size request.
     */
    private void LabelGet_V2() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).LabelGet_V2(pguid, id)
                        .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ProAttrInfo>>() {
                    @Override
                    public void onNext(GlobalResponse<ProAttrInfo> t) {
                        if (t.code == 0) {
                            proAttrInfo = t.data;
                            proAttrInfo();
                        } else {
                            String name = MyApplication.getInstance().getApi() + "Product/LabelGet_V2返回错误：" + t.message + "(" + t.code + ")";
                            ToolDialog.dialogShow(activity, t.code, t.message, name, 79831);
                        }
                    }
                }, activity, true, api2 + "Product/LabelGet_V2"));
    }

    /**
     * Shows the loaded record in the inputs. If no record came back, an empty one is created so
     * later code can read it. Either way size() runs next, and it reads proAttrInfo's fillcotton.
     */
    private void proAttrInfo() {
        if (proAttrInfo != null) {

            metColor.setText(proAttrInfo.getColors());
            metSize.setText(proAttrInfo.getSizes());
            metSizecode.setText(proAttrInfo.getSizecode());

            metExecstandard.setText(proAttrInfo.getExecstandard());
            // When an extended text is present it replaces the plain standard shown; save()
            // compares the field against this same text to tell whether the user changed it.
            if (proAttrInfo.execstandardext != null && proAttrInfo.execstandardext.length() != 0) {
                metExecstandard.setText(proAttrInfo.execstandardext);
            }

            metFabric.setText(proAttrInfo.getFabric());
            metFiller.setText(proAttrInfo.getFiller());
            metIngredients.setText(proAttrInfo.getIngredients());

            metSafecode.setText(proAttrInfo.getSafecode());
            metSafecategory.setText(proAttrInfo.getSafecategory());
            metInside.setText(proAttrInfo.getInside());
            metQualitygrade.setText(proAttrInfo.getQualitygrade());

            metReserve1.setText(proAttrInfo.getReserve1());
            metReserve2.setText(proAttrInfo.getReserve2());
            metReserve3.setText(proAttrInfo.getReserve3());
            metReserve4.setText(proAttrInfo.getReserve4());
            metReserve5.setText(proAttrInfo.getReserve5());
            metReserve6.setText(proAttrInfo.getReserve6());
            metReserve7.setText(proAttrInfo.getReserve7());
            metReserve8.setText(proAttrInfo.getReserve8());
            metReserve9.setText(proAttrInfo.getReserve9());
        } else {
            proAttrInfo = new ProAttrInfo();
        }
        // Called only after proAttrInfo is known to be non-null, which the size() callback relies
        // on.
        size();
    }

    /**
     * Builds colorname from the color list. An empty list leaves colorname as it was, and the loop
     * starts at 1 because entry 0 seeded the string. For example, names "A" and "B" give "A,B".
     */
    private void colorback() {

        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ColorGet_V2(pguid, id)
                        .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<PicDictSave>>>() {
                    @Override
                    public void onNext(GlobalResponse<ArrayList<PicDictSave>> t) {
                        // A missing list is treated as empty, so the join below runs without a
                        // null check.
                        proColorses = t.data;

                        if (proColorses == null) {
                            proColorses = new ArrayList<>();
                        }
                        int size = proColorses.size();
                        if (size != 0) {
                            colorname = proColorses.get(0).getName();
                        }
                        for (int i = 1; i < size; i++) {
                            colorname += "," + proColorses.get(i).getName();
                        }
                    }
                }, this, true, "Product/ColorGet_V2"));
    }

    /**
     * Builds sizename the same way from the size list: "S","M","L" gives "S,M,L".
     */
    private void sizeback() {

        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).SizeGet_V2(pguid, id)
                        .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<PicDictSave>>>() {
                    @Override
                    public void onNext(GlobalResponse<ArrayList<PicDictSave>> t) {
                        proSizes = t.data;

                        if (proSizes == null) {
                            proSizes = new ArrayList<>();
                        }
                        int size = proSizes.size();
                        if (size != 0) {
                            sizename = proSizes.get(0).getName();
                        }
                        for (int i = 1; i < size; i++) {
                            sizename += "," + proSizes.get(i).getName();
                        }
                    }
                }, this, true, "Product/SizeGet_V2"));
    }

    /**
     * Chooses the per-size filling list. When the loaded record has no fillcotton JSON, the
     * server's list is used; otherwise the stored JSON is parsed, and the server data is ignored.
     */
    private void size() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ProSizeInfo(pguid)
                        .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<ProSizeInfo>>>() {
                    @Override
                    public void onNext(GlobalResponse<ArrayList<ProSizeInfo>> t) {
                        if (t.code == 0) {

                            // Non-null here because size() is reached only through proAttrInfo(),
                            // which creates an empty record when none was loaded.
                            String fillcottons = proAttrInfo.getFillcotton();
                            if (fillcottons == null || fillcottons.trim().equals("")) {
                                proSizeInfos = t.data;
                            } else {
                                proSizeInfos = ToolGson.getInstance().jsonToList(fillcottons, ProSizeInfo.class);
                            }

                        } else {
                            String name = MyApplication.getInstance().getApi() + "LBTemplate/ProAttrValue 返回错误：" + t.message + "(" + t.code + ")";
                            ToolDialog.dialogShow(activity, t.code, t.message, name, 79831);
                        }
                    }
                }, activity, true, api2 + "LBTemplate/ProAttrValue"));
    }

    /**
     * Shared click target for every bound row; the keyboard is hidden first so dialogs and new
     * screens are not covered by it.
     */
    public void onViewClicked(View view) {
        KeyboardUtil.hideKeyboard(activity);
        switch (view.getId()) {
            case R.id.ll_back:
                activity.finish();
                break;
            case R.id.ll_color_red:
                // Help dialog: the left arrow picks from the database, the right arrow from recent
                // print records, and colors may be typed directly, separated by ",".
                ToolDialog.dialig(activity, " 左边的下拉箭头为数据库选择输出：右边的下拉箭头为最近打印记录记忆输出：也可以直接输入具体颜色信息，颜色间用\",\"为分隔");
                break;
            case R.id.ll_zxbz_red:
                ToolDialog.dialig(activity, " 左边的下拉箭头为系统预设的各行业对应执行标准参考库，可根据自身需求按需选择。右边的下拉箭头为最近打印记录记忆输出");
                break;
            case R.id.ll_color:
                // Each suggestion row passes its input, the attribute key sent to the server and
                // the dialog title.
                ProAttrValue(metColor, "colors", "颜色");
                break;
            case R.id.ll_size_red:
                ToolDialog.dialig(activity, " 左边的下拉箭头为数据库选择输出：右边的下拉箭头为最近打印记录记忆输出：也可以直接输入具体尺码信息，尺码间用\",\"为分隔");
                break;
            case R.id.ll_size:
                ProAttrValue(metSize, "sizes", "尺码");
                break;
            case R.id.ll_sizecode:
                ProAttrValue(metSizecode, "sizecode", "码段");
                break;
            case R.id.ll_fabric:
                ProAttrValue(metFabric, "fabric", "面料成份");
                break;
            case R.id.ll_inside:
                ProAttrValue(metInside, "inside", "里料成份");
                break;
            case R.id.ll_ingredients:
                ProAttrValue(metIngredients, "ingredients", "配料成份");
                break;
            // Rebuilds proSizeInfos before opening the fill screen. With no stored fillcotton and
            // an empty size field, the existing list is reused with each size set from its name.
            // With no stored fillcotton and sizes "S, M", the list becomes S and M with empty
            // fillings. With stored fillcotton and an empty size field, the JSON is parsed. With
            // both present, each typed size takes the stored filling of the same size.
            case R.id.tv_fillcotton: {
                if (proAttrInfo == null) {
                    proAttrInfo = new ProAttrInfo();
                }
                String filler = proAttrInfo.getFillcotton();
                String size = metSize.getText().toString().trim();
                if (filler == null || filler.trim().equals("")) {
                    if (size == null || size.equals("")) {
                        if (proSizeInfos == null) {
                            proSizeInfos = new ArrayList<>();
                        }
                        for (ProSizeInfo psi : proSizeInfos) {
                            psi.setSize(psi.getName());
                        }
                    } else {
                        // Splits on ASCII "," only; each part is trimmed, so "S, M" yields "S" and
                        // "M".
                        String[] names = size.split(",");
                        int le = names.length;
                        ArrayList<ProSizeInfo> ps = new ArrayList<>();
                        for (int i = 0; i < le; i++) {
                            ps.add(new ProSizeInfo(names[i].trim(), ""));
                        }
                        proSizeInfos = ps;
                    }
                } else {
                    if (size == null || size.equals("")) {
                        proSizeInfos = ToolGson.getInstance().jsonToList(filler, ProSizeInfo.class);
                    } else {
                        ArrayList<ProSizeInfo> psi = ToolGson.getInstance().jsonToList(filler, ProSizeInfo.class);
                        String[] names = size.split(",");
                        int le = names.length;
                        ArrayList<ProSizeInfo> ps = new ArrayList<>();
                        for (int i = 0; i < le; i++) {
                            // Each typed size starts with an empty filling and takes one from the
                            // stored list only on an exact size match.
                            ProSizeInfo df = new ProSizeInfo(names[i].trim(), "");
                            for (ProSizeInfo pfc : psi) {
                                if (df.getSize().equals(pfc.getSize())) {
                                    // The first matching stored entry wins, and a null filling
                                    // becomes "".
                                    df.setFillcotton(pfc.getFillcotton() == null ? "" : pfc.getFillcotton());
                                    break;
                                }
                            }
                            ps.add(df);
                        }
                        proSizeInfos = ps;
                    }
                }

                // Request code 1; the edited list returns in onActivityResult case 1.
                TempFillcottonActivity.start(activity, proSizeInfos, 1);
            }

            break;
            case R.id.ll_filler:
                ProAttrValue(metFiller, "filler", "填充物成份");
                break;
            case R.id.ll_execstandard:
                ProAttrValue(metExecstandard, "execstandard", "执行标准");
                break;
            case R.id.ll_safecode:
                ProAttrValue(metSafecode, "safecode", "安全技术规范");
                break;
            case R.id.ll_safecategory:
                ProAttrValue(metSafecategory, "safecategory", "安全类别");
                break;
            case R.id.ll_zxbz:
                // Request code 2; the chosen standard returns in onActivityResult case 2.
                ProStandardListActivity.start(activity, "执行标准", 2);
                break;
            case R.id.ll_qualitygrade:
                ProAttrValue(metQualitygrade, "qualitygrade", "质量等级");
                break;
            case R.id.ll_reserve1:
                ProAttrValue(metReserve1, "reserve1", "保留字段1");
                break;
            case R.id.ll_reserve2:
                ProAttrValue(metReserve2, "reserve2", "保留字段2");
                break;
            case R.id.ll_reserve3:
                ProAttrValue(metReserve3, "reserve3", "保留字段3");
                break;
            case R.id.ll_reserve4:
                ProAttrValue(metReserve4, "reserve4", "保留字段4");
                break;
            case R.id.ll_reserve5:
                ProAttrValue(metReserve5, "reserve5", "保留字段5");
                break;
            case R.id.ll_reserve6:
                ProAttrValue(metReserve6, "reserve6", "保留字段6");
                break;
            case R.id.ll_reserve7:
                ProAttrValue(metReserve7, "reserve7", "保留字段7");
                break;
            case R.id.ll_reserve8:
                ProAttrValue(metReserve8, "reserve8", "保留字段8");
                break;
            case R.id.ll_reserve9:
                ProAttrValue(metReserve9, "reserve9", "保留字段9");
                break;
            case R.id.ll_color_left:
                // Copies the joined names from colorback; null before that response has arrived.
                metColor.setText(colorname);
                break;
            case R.id.ll_size_left:
                metSize.setText(sizename);
                break;
            case R.id.ll_save:
                // save() must run first: it copies the inputs into proAttrInfo, which LabelSave_V2
                // then sends.
                save();
                LabelSave_V2();
                break;
            default:
        }
    }

    /**
     * Sends the record wrapped in a LabelSave together with pguid, id and cguid. On code 0 it sets
     * RESULT_OK with an empty intent and finishes with the back transition; otherwise it shows an
     * error dialog and the screen stays open.
     */
    private void LabelSave_V2() {
        // proAttrInfo is non-null here because save() creates it when needed.
        proAttrInfo.setPguid(pguid);
        proAttrInfo.setCguid(cguid);

        LabelSave ls = new LabelSave();
        ls.guid = pguid;
        ls.id = id;
        ls.cguid = cguid;
        ls.lbpro = proAttrInfo;

        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).LabelSave_V2(ls)
                        .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse t) {
                        if (t.code == 0) {
                            Intent intent = new Intent();
                            activity.setResult(RESULT_OK, intent);
                            activity.finish();
                            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                        } else {
                            String name = MyApplication.getInstance().getApi() + "Product/LabelSave_V2 返回错误：" + t.message + "(" + t.code + ")";
                            ToolDialog.dialogShow(activity, t.code, t.message, name, 79831);
                        }
                    }
                }, activity, false, api2 + "Product/LabelSave_V2"));
    }

    private class MyHandler extends Handler {
        public MyHandler() {
        }

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == 1) {
                String text = (String) msg.obj;
                text = text.replace("，", ",");
                met_cet.setText(text);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Replaces the whole per-size list with the edited one, which save() will
                    // store as JSON.
                    proSizeInfos = (ArrayList<ProSizeInfo>) data.getSerializableExtra("proSizeInfos");
                    break;
                case 2:
                    String zxbz = data.getStringExtra("name");
                    String assort = data.getStringExtra("pname");
                    // name "X" and pname "Y" display as "X(Y)", but only "X" is stored. save()
                    // keeps it while the field still shows "X(Y)".
                    String zxbzz = zxbz + "(" + assort + ")";
                    metExecstandard.setText(zxbzz);
                    if (proAttrInfo == null) {
                        proAttrInfo = new ProAttrInfo();
                    }
                    proAttrInfo.setExecstandard(zxbz);
                    proAttrInfo.execstandardext = zxbzz;
                    break;
                case 3:
                    metSafecategory.setText(data.getStringExtra("name"));
                    break;
                case 4:
                    metSafecode.setText(data.getStringExtra("name"));
                    break;
                case 5:
                    metQualitygrade.setText(data.getStringExtra("name"));
                    break;
            }

        }
    }

    /**
     * Records the target input, then asks the server for stored values of one attribute key within
     * cguid. A non-empty result opens a list dialog titled mark. An empty result for "colors" or
     * "sizes" fills the default joined names, but only when the loaded record has no value for
     * that key; any other key gets nothing.
     */
    private void ProAttrValue(EditText met_cet, String string, String mark) {
        this.met_cet = met_cet;

        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ProAttrValue(cguid, string)
                        .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<String>>>() {
                    @Override
                    public void onNext(GlobalResponse<ArrayList<String>> t) {
                        if (t.code == 0) {
                            ArrayList<String> data = t.data;
                            if (data == null || data.size() == 0) {
                                if (string.equals("colors")) {
                                    // The check reads the stored record, not the field, so text
                                    // typed since loading is replaced by colorname here.
                                    if (proAttrInfo == null || proAttrInfo.getColors() == null || proAttrInfo.getColors().length() == 0) {
                                        metColor.setText(colorname);
                                    }
                                } else if (string.equals("sizes")) {
                                    if (proAttrInfo == null || proAttrInfo.getSizes() == null || proAttrInfo.getSizes().length() == 0) {
                                        metSize.setText(sizename);
                                    }
                                }
                            } else {
                                DialogList dialogList = new DialogList(activity);
                                dialogList.setCanceledOnTouchOutside(true);
                                dialogList.setShow(new DialogList.OnDialogListClickListener() {
                                    @Override
                                    public void onItemClick(String name) {
                                        // Writes to the field met_cet as it is when the item is
                                        // picked, not to this call's parameter.
                                        TemplateProAttrInfoActivity.this.met_cet.setText(name);
                                    }
                                }, activity, data, mark);
                                dialogList.show();
                            }
                        } else {
                            String name = MyApplication.getInstance().getApi() + "LBTemplate/ProAttrValue 返回错误：" + t.message + "(" + t.code + ")";
                            ToolDialog.dialogShow(activity, t.code, t.message, name, 79831);
                        }
                    }
                }, activity, true, api2 + "LBTemplate/ProAttrValue"));

    }

    /**
     * Copies every input, trimmed, into proAttrInfo. Colors and sizes also have full-width commas
     * turned into ASCII ones, so "A，B" is stored as "A,B".
     */
    private void save() {
        if (proAttrInfo == null) {
            proAttrInfo = new ProAttrInfo();
        }
        String color = metColor.getText().toString().trim().replace("，", ",");
        proAttrInfo.setColors(color);
        String size = metSize.getText().toString().trim().replace("，", ",");
        proAttrInfo.setSizes(size);
        proAttrInfo.setSizecode(metSizecode.getText().toString().trim());
        // The shown form "X(Y)" of a loaded or picked standard keeps the stored "X"; other text
        // is stored as typed.
        String execstandard = metExecstandard.getText().toString().trim();
        if (!execstandard.equals(proAttrInfo.execstandardext)) {
            proAttrInfo.setExecstandard(execstandard);
            proAttrInfo.execstandardext = execstandard;
        }
        proAttrInfo.setFabric(metFabric.getText().toString().trim());
        proAttrInfo.setFiller(metFiller.getText().toString().trim());
        // A null list stores "", so a later load sees blank fillcotton and size() takes the
        // server's list.
        String fills = proSizeInfos == null ? "" : ToolGson.getInstance().toJson(proSizeInfos);
        proAttrInfo.setFillcotton(fills);
        proAttrInfo.setIngredients(metIngredients.getText().toString().trim());
        proAttrInfo.setSafecode(metSafecode.getText().toString().trim());
        proAttrInfo.setSafecategory(metSafecategory.getText().toString().trim());
        proAttrInfo.setInside(metInside.getText().toString().trim());
        proAttrInfo.setQualitygrade(metQualitygrade.getText().toString().trim());

        proAttrInfo.setReserve1(metReserve1.getText().toString().trim());
        proAttrInfo.setReserve2(metReserve2.getText().toString().trim());
        proAttrInfo.setReserve3(metReserve3.getText().toString().trim());
        proAttrInfo.setReserve4(metReserve4.getText().toString().trim());
        proAttrInfo.setReserve5(metReserve5.getText().toString().trim());
        proAttrInfo.setReserve6(metReserve6.getText().toString().trim());
        proAttrInfo.setReserve7(metReserve7.getText().toString().trim());
        proAttrInfo.setReserve8(metReserve8.getText().toString().trim());
        proAttrInfo.setReserve9(metReserve9.getText().toString().trim());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        // Every other key goes to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    /**
     * Written by the generated ViewBinder, which is why these fields are package-private; they are
     * null after unbind.
     */
    TextView tvCenter;
    ImageView tvRightSearch;
    Toolbar toolbar;
    EditText metColor;
    EditText metSize;
    EditText metSizecode;
    EditText metFabric;
    EditText metInside;
    EditText metIngredients;
    EditText metFiller;
    TextView tvFillcotton;
    EditText metExecstandard;
    EditText metSafecode;
    EditText metSafecategory;
    EditText metQualitygrade;
    EditText metReserve1;
    EditText metReserve2;
    EditText metReserve3;
    EditText metReserve4;
    EditText metReserve5;
    EditText metReserve6;
    EditText metReserve7;
    EditText metReserve8;
    EditText metReserve9;
    TextView llSave;
    LinearLayout ll_bottom;
    LinearLayout ll_root;
    ScrollView scrollView;

}
