/*
 * Lets the user edit a fill-cotton text for each entry of a size list passed in by the caller,
 * then returns the edited list. start sends the list as a serializable extra, and initView reads
 * it back and hides the save text. doBusiness inflates one row per entry with a label and an edit
 * box, and each edit box writes changes straight into its entry. The save view returns that same
 * list with RESULT_OK. The back view closes without setting a result.
 */
package cn.dradafen.base.act.template;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.ProSizeInfo;
import cn.dradafen.label.R;

import java.util.ArrayList;

public class TempFillcottonActivity extends BaseActivity {

    TextView tvCenter;
    TextView tvSave;
    Toolbar toolbar;
    LinearLayout ll_show;
    LinearLayout ll_bottom;
    LinearLayout ll_root;

    //业务
    private ArrayList<ProSizeInfo> proSizeInfos;


    @Override
    public int bindLayout() {
        return R.layout.activity_tempfill;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        super.destroy();
        proSizeInfos=null;
    }

    /**************************************************************业务代码start*************************************************************/

    /**
     * 事件传递
     *
     * @param activity
     * @param proSizeInfos 用户自己的尺码列表
     * @param requestCode  事件CODE
     */
    public static void start(Activity activity, ArrayList<ProSizeInfo> proSizeInfos, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, TempFillcottonActivity.class);
        intent.putExtra("proSizeInfos", proSizeInfos);

        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvCenter.setText("标签内容设置");
        tvSave.setVisibility(View.GONE);
        // A missing extra leaves proSizeInfos null, which doBusiness treats as an empty list.
        proSizeInfos = (ArrayList<ProSizeInfo>) getIntent().getSerializableExtra("proSizeInfos");
    }

    @Override
    public void doBusiness() {
        //业务逻辑
        int len = (proSizeInfos == null) ? 0 : proSizeInfos.size();
        // With a null list, len is 0, so no rows are added.
        for (int i = 0; i < len; i++) {
            final ProSizeInfo info = proSizeInfos.get(i);
            String name = info.getSize();
            // A blank size is replaced by the entry's name, so the label falls back to the name.
            // This change also stays in the list that is returned on save.
            if (name == null || name.trim().equals("")) {
                info.setSize(info.getName());
            }
            // Each row is inflated without a parent and attached to ll_show only at the end of the
            // loop body.
            View view = LayoutInflater.from(this).inflate(R.layout.item_tempfill, null);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);//手机尺码
            final EditText cet_name = (EditText) view.findViewById(R.id.cet_name);//标签尺码

            tv_name.setText(info.getSize());
            cet_name.setText(info.getFillcotton());

            // The cursor is moved to the end and then the whole text is selected, so typing
            // replaces the old value.
            cet_name.setSelection(cet_name.getText().toString().length());
            cet_name.selectAll();//全选文本
            styleBlue(cet_name);

            // Each watcher captures its own entry and edit box, so edits reach only that row's
            // entry. The text is stored trimmed after every change.
            cet_name.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                } @Override
                public void afterTextChanged(Editable s) {
                    String name=cet_name.getText().toString().trim();
                    info.setFillcotton(name);
                }
            });
            ll_show.addView(view);
        }
    }

    /**
     * 样式蓝色风格
     *
     * @param editText
     */
    private void styleBlue(EditText editText) {
        // The generated bitmap replaces the edit box's default background with a single line near
        // its bottom.
        Bitmap bitmap = createline("#454974");
        editText.setBackground(new BitmapDrawable(bitmap));
    }

    /**
     * 生成一个Bitmap
     *
     * @return
     */
    private Bitmap createline(String linecolor) {
        // Draws an 860 by 150 bitmap with one 3.5-pixel line across its full width at y = 130.
        // Color.parseColor throws if the colour string cannot be parsed.
        Bitmap b = Bitmap.createBitmap(860, 150, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(b);
        Paint p = new Paint();
        p.setColor(Color.parseColor(linecolor));
        p.setStrokeWidth(3.5f);
        canvas.drawLine(0f, 130f, 860f, 130f, p);// 下 (指定Y位置)
        return b;
    }

    /**
     * 点击事件
     *
     * @param view
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_save:
                // The list already holds the edits made through the watchers, so returning it
                // passes them back. The reverse transition is applied after finish.
                Intent intent = new Intent();
                intent.putExtra("proSizeInfos", proSizeInfos);
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            default:
                break;
        }
    }

}
