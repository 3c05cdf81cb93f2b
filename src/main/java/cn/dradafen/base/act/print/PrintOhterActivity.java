/*
 * Edits print footer settings held in a ShowPrintRemarkInfo that comes in the launching intent,
 * and returns the edited object to the caller. initView reads the extras, show copies the model
 * into the toggles, memo and sort label, and click installs listeners that write each toggle
 * change straight back into that same model. Tapping a row container flips its toggle, which fires
 * that toggle's listener. The sort and picture rows open other screens, whose results arrive in
 * onActivityResult. Leaving through the back key or the back view saves the memo and returns the
 * model with RESULT_OK.
 */
package cn.dradafen.base.act.print;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradafen.base.act.good.UserShopActivity;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.ShopRemarkImg;
import cn.dradafen.base.modle.ShowPrintRemarkInfo;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.label.R;

import java.util.ArrayList;

/**
 * 页脚设置
 */
public class PrintOhterActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    ImageView llBack;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tgbtn_owing)
    ToggleButton tgbtn_owing;
    @BindView(R.id.tgbtn_printfeedetail)
    ToggleButton tgbtn_printfeedetail;
    @BindView(R.id.tgbtn_repeatshopinfo)
    ToggleButton tgbtn_repeatshopinfo;
    @BindView(R.id.tv_ordersort)
    TextView tv_ordersort;
    @BindView(R.id.tgbtn_twodimension)
    ToggleButton tgbtn_twodimension;
    @BindView(R.id.tv_remark)
    EditText etMemo;
    @BindView(R.id.ll_pic)
    LinearLayout llPic;

    /**
     * The model being edited: every toggle listener changes this instance and back() returns it,
     * so it must be non-null before show() runs.
     */
    private ShowPrintRemarkInfo showPrintRemarkInfo;
    /**
     * Only passed on to the picture screen; it is null when the activity was opened with the
     * two-argument start.
     */
    private String sguid;
    private String sname;
    /**
     * Footer pictures, parsed in show() from the model's images JSON and replaced by the picture
     * screen's result.
     */
    private ArrayList<ShopRemarkImg> shopRemarkImgArrayList = null;

    /**
     * Starts with request code 1, so the caller reads the edited info back under request code 1.
     */
    public static void start(Activity activity, ShowPrintRemarkInfo showPrintRemarkInfo) {
        Intent intent = new Intent();
        intent.setClass(activity, PrintOhterActivity.class);
        intent.putExtra("info", showPrintRemarkInfo);
        activity.startActivityForResult(intent, 1);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }
    public static void start(Activity activity, ShowPrintRemarkInfo showPrintRemarkInfo,String sguid,String sname) {
        Intent intent = new Intent();
        intent.setClass(activity, PrintOhterActivity.class);
        intent.putExtra("info", showPrintRemarkInfo);
        intent.putExtra("sname", sname);
        intent.putExtra("sguid", sguid);
        activity.startActivityForResult(intent, 1);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_otherset;
    }

    @Override
    public void destroy() {
        super.destroy();
        showPrintRemarkInfo = null;
        sguid = null;
        sname = null;
        shopRemarkImgArrayList = null;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        showPrintRemarkInfo = (ShowPrintRemarkInfo) getIntent().getSerializableExtra("info");
        sguid = getIntent().getStringExtra("sguid");
        sname = getIntent().getStringExtra("sname");
        tvCenter.setText("页脚设置");
        // show runs before click, so its initial setChecked calls happen with no listeners
        // attached and don't write back into the model.
        show();
        click();
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void resume() {
    }

    @Override
    public void keyboard() {
        super.keyboard();
    }

    private void show() {
        tgbtn_twodimension.setChecked(showPrintRemarkInfo.isTwodimension());
        if (showPrintRemarkInfo.getShopremark() != null)
            etMemo.setText(showPrintRemarkInfo.getShopremark());
        tgbtn_repeatshopinfo.setChecked(showPrintRemarkInfo.isRepeatshopinfo());
        // This toggle is inverted: checked means isPrintfeedetail is false, and its listener
        // inverts again. For example, a model value of true shows the toggle off.
        tgbtn_printfeedetail.setChecked(!showPrintRemarkInfo.isPrintfeedetail());
        tgbtn_owing.setChecked(showPrintRemarkInfo.isIsduename());
        // The label shows the balance wording when isIsduename is false and the arrears wording
        // when it is true. The owing listener keeps it in step.
        tvName.setText(showPrintRemarkInfo.isIsduename() == false ? "汇总金额打印方式：余额" : "汇总金额打印方式：欠款");
        int res = showPrintRemarkInfo.getOrdersort();
        this.tv_ordersort.setText(getOrderSort(res));
        // The JSON is parsed only when it is non-blank and not "[]". Otherwise a new empty list is
        // used.
        if (showPrintRemarkInfo.getImages() != null && !showPrintRemarkInfo.getImages().trim().equals("") && !showPrintRemarkInfo.getImages().equals("[]"))
            shopRemarkImgArrayList = ToolGson.getInstance().jsonToList(showPrintRemarkInfo.getImages(), ShopRemarkImg.class);
        else
            shopRemarkImgArrayList = new ArrayList<>();
    }

    private void click() {
        tgbtn_printfeedetail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.setPrintfeedetail(!isChecked);
            }
        });
        tgbtn_twodimension.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.setTwodimension(isChecked);
            }
        });
        tgbtn_repeatshopinfo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.setRepeatshopinfo(isChecked);
            }
        });
        tgbtn_owing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrintRemarkInfo.setIsduename(isChecked);
                tvName.setText(isChecked == false ? "汇总金额打印方式：余额" : "汇总金额打印方式：欠款");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results leave the model unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Sort picker result: stores the returned id, or 1 if the id is absent, and shows the
            // returned name directly instead of mapping it through getOrderSort.
            case 10:
                String name = data.getStringExtra("name");
                int id = data.getIntExtra("id", 1);
                showPrintRemarkInfo.setOrdersort(id);
                this.tv_ordersort.setText(name);
                break;
            // Picture screen result: replaces the picture list, shows a confirmation dialog and
            // copies the notnv flag into the model.
            case 15:
                if (data != null) {
                    shopRemarkImgArrayList = (ArrayList<ShopRemarkImg>) data.getSerializableExtra("shopRemarkImg");
                    ToolDialog.dialogShow(PrintOhterActivity.this, "设置成功");
                    boolean notnv = data.getBooleanExtra("notnv", false);
                    showPrintRemarkInfo.setNotnv(notnv);
                }
                break;
        }

    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void back() {
        // The memo has no listener, so its text reaches the model only here, on exit.
        String shopremark = etMemo.getText().toString();
        showPrintRemarkInfo.setShopremark(shopremark);
        Intent intent = new Intent();
        intent.putExtra("info", showPrintRemarkInfo);
        // The result is always RESULT_OK with the model, whether or not anything was changed.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.ll_back, R.id.ll_pic, R.id.ll_sort, R.id.lltgbtn_owing, R.id.lltgbtn_printfeedetail, R.id.lltgbtn_repeatshopinfo, R.id.lltgbtn_twodimension
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pic:
                PrintShopShowActivity.start(this, shopRemarkImgArrayList, sguid, showPrintRemarkInfo);
                break;
            case R.id.ll_back:
                back();
                break;
            case R.id.ll_sort:
                // The trailing 10 matches the request code handled in onActivityResult, and the
                // current ordersort value is passed along.
                UserShopActivity.start(PrintOhterActivity.this,45, "选择打印排序方式",null,showPrintRemarkInfo.getOrdersort(), null, -1, 10);
                break;
            case R.id.lltgbtn_owing:
                // Row taps flip the model's value and set the toggle, but it is the toggle's
                // listener that writes the new value into the model.
                boolean owing = showPrintRemarkInfo.isIsduename();
                owing = !owing;
                tgbtn_owing.setChecked(owing);
                break;
            case R.id.lltgbtn_printfeedetail:
                // Inverted as in show(): with the model at true, printfeedetail becomes false, the
                // toggle is set checked, and its listener then stores !true, which is false.
                boolean printfeedetail = showPrintRemarkInfo.isPrintfeedetail();
                printfeedetail = !printfeedetail;
                tgbtn_printfeedetail.setChecked(!printfeedetail);
                break;
            case R.id.lltgbtn_repeatshopinfo:
                boolean repeatshopinfo = showPrintRemarkInfo.isRepeatshopinfo();
                repeatshopinfo = !repeatshopinfo;
                tgbtn_repeatshopinfo.setChecked(repeatshopinfo);
                break;
            case R.id.lltgbtn_twodimension:
                boolean twodimension = showPrintRemarkInfo.isTwodimension();
                twodimension = !twodimension;
                tgbtn_twodimension.setChecked(twodimension);
                break;
        }
    }

    /**
     * Returns a fixed label for 1, 2 and 3, and the default-order label for any other value, such
     * as 0 or 4.
     */
    private String getOrderSort(int res) {
        switch (res) {
            case 1:
                return "开单倒序";
            case 2:
                return "品名顺序";
            case 3:
                return "货号顺序";
        }
        // This default also covers sort ids that a picker might return but that have no case here.
        return "开单顺序";
    }

}
