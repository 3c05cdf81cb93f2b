/*
 * Lets the user edit the fill value of each ProSizeInfo passed in and returns the edited list to
 * the caller. initView reads the list from the intent, and doBusiness adds one label-and-input row
 * per entry to ll_show. Each row's text watcher writes the trimmed text straight back into its own
 * ProSizeInfo. Save puts that same list into the result with RESULT_OK.
 */
package cn.dradafen.base.hd.good;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.ProSizeInfo;
import cn.dradafen.base.utils.ToolEditText;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

import java.util.ArrayList;

public class TempFillcottonActivity extends BaseActivity {

    TextView tvCenter;
    TextView tvSave;
    Toolbar toolbar;
    LinearLayout ll_show;
    LinearLayout ll_bottom;
    LinearLayout ll_root;
    private ArrayList<ProSizeInfo> proSizeInfos;





    public static void start(Activity activity, ArrayList<ProSizeInfo> proSizeInfos, int REQUEST_CODE) {
        Intent intent = new Intent();
        intent.setClass(activity, TempFillcottonActivity.class);
        intent.putExtra("proSizeInfos", proSizeInfos);
        // Launches only when the top activity is not already this screen, and applies the
        // transition only when it launches.
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof TempFillcottonActivity)) {
            activity.startActivityForResult(intent, REQUEST_CODE);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }

    }

    @Override
    public void destroy() {
        super.destroy();
        proSizeInfos = null;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvCenter.setText("标签打印设置");
        WindowUtils.showRight(this);
        tvSave.setVisibility(View.GONE);

        // No default is set here. A missing extra leaves proSizeInfos null, which doBusiness
        // treats as zero rows and which save returns as null.
        proSizeInfos = (ArrayList<ProSizeInfo>) getIntent().getSerializableExtra("proSizeInfos");


    }

    @Override
    public void doBusiness() {


        int num = proSizeInfos == null ? 0 : proSizeInfos.size();

        for (int i = 0; i < num; i++) {
            final ProSizeInfo proSizeInfo = proSizeInfos.get(i);

            String size = proSizeInfo.getSize();
            // A blank or whitespace-only size is replaced by the name. The object itself is
            // changed, so the returned list carries the filled-in size.
            if (size == null || size.trim().equals("")) {
                proSizeInfo.setSize(proSizeInfo.getName());
            }

            View view = LayoutInflater.from(this).inflate(R.layout.item_tempfillhd, null);
            final TextView tv_name = view.findViewById(R.id.tv_name);
            final EditText cet_name = view.findViewById(R.id.cet_name);

            tv_name.setText(proSizeInfo.getSize());
            cet_name.setText(proSizeInfo.getFillcotton());
            cet_name.setSelection(cet_name.getText().toString().length());// 将光标移至文字末尾

            // selectAll runs after setSelection, so the row opens with its whole text selected and
            // typing replaces it.
            cet_name.selectAll(); // 选择文本
            ToolEditText.getInstance().styleBlue(cet_name);

            cet_name.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs on every edit and writes into the ProSizeInfo captured for this row, so
                    // save needs no read-back from the fields.
                    String name = cet_name.getText().toString().trim();
                    proSizeInfo.setFillcotton(name);
                }
            });
            ll_show.addView(view);
        }


    }


    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void resume() {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_tempfillhd;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back finishes without setResult, so the caller gets the activity's default cancelled
            // result and no list.
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_save:
                Intent intent = new Intent();
                intent.putExtra("proSizeInfos", proSizeInfos);
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
        }
    }


}
