/*
 * Screen that edits a ShowPrintRemarkInfo holding four on/off print flags and a print count, and
 * hands it back to the caller when the user leaves. The object arrives in the "info" extra and is
 * shown by show(). click() then attaches toggle listeners that write each change straight into the
 * same object. Taps on the wrapping rows flip a toggle, which reaches the object through those
 * listeners. The count is edited through a dialog. Both the back arrow and the hardware back key
 * end in back(), which puts the object into the result under the same "info" key.
 */
package cn.dradafen.base.act.print;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.ShowPrintRemarkInfo;
import cn.dradafen.base.hd.widget.dialog.InputRemarkDialog;
import cn.dradafen.label.R;

public class PrintErcodeActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    ImageView llBack;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tgbtn_needleprinttableline)
    ToggleButton tgbtn_needleprinttableline;
    @BindView(R.id.tgbtn_twodimension)
    ToggleButton tgbtn_twodimension;
    @BindView(R.id.tgbtn_tdzerofill)
    ToggleButton tgbtn_tdzerofill;

    @BindView(R.id.tv_num)
    TextView tvNum;

    @BindView(R.id.tgbtn_wxqrcode)
    ToggleButton tgbtn_wxqrcode;

    /**
     * Mirror of the object's print count, used to prefill the count dialog; once set through the
     * dialog it stays between 1 and 9.
     */
    private int number = 0;

    private String sguid;

    /**
     * Single model edited in place by every listener; back() returns this same instance.
     */
    private ShowPrintRemarkInfo showPrintRemarkInfo;

    @Override
    public int bindLayout() {
        return R.layout.activity_printinfoformat;
    }

    /**
     * Uses request code 1, so the calling activity gets the edited object in its onActivityResult
     * under "info".
     */
    public static void start(Activity context, ShowPrintRemarkInfo showPrintRemarkInfo, String sguid) {
        Intent intent = new Intent();
        intent.setClass(context, PrintErcodeActivity.class);
        intent.putExtra("info", showPrintRemarkInfo);
        intent.putExtra("sguid", sguid);
        context.startActivityForResult(intent, 1);
        context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    /**
     * Started without a request code, so the result that back() sets is not delivered to this
     * caller.
     */
    public static void start(Activity context, String sguid) {
        Intent intent = new Intent();
        intent.setClass(context, PrintErcodeActivity.class);
        intent.putExtra("sguid", sguid);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public void destroy() {
        super.destroy();

        sguid = null;
        number = 0;
        showPrintRemarkInfo = null;
    }

    @Override
    public void initView(View root, Bundle savedInstanceState) {
        // Read before show(), which reads every flag from this object. The start that passes only
        // the guid puts no info, so the screen then starts from an empty one.
        showPrintRemarkInfo = (ShowPrintRemarkInfo) getIntent().getSerializableExtra("info");
        if (showPrintRemarkInfo == null) {
            showPrintRemarkInfo = new ShowPrintRemarkInfo();
        }

        tvCenter.setText("其他设置");
        sguid = getIntent().getStringExtra("sguid");

        // show() runs before click() so setting the initial checked states does not pass through
        // the listeners that write into the object.
        show();
        click();
    }

    private void show() {
        tgbtn_twodimension.setChecked(showPrintRemarkInfo.isTwodimension());
        tgbtn_needleprinttableline.setChecked(showPrintRemarkInfo.isNeedleprinttableline());
        tgbtn_tdzerofill.setChecked(showPrintRemarkInfo.isTdzerofill());

        tvNum.setText(showPrintRemarkInfo.getPrintcount() + "");
        // Takes the count from the object as is; the 1..9 range is applied only when the count is
        // edited in the dialog.
        number = showPrintRemarkInfo.getPrintcount();

        tgbtn_wxqrcode.setChecked(showPrintRemarkInfo.isWxqrcode());
    }

    /**
     * These listeners are the only path by which a toggle's state reaches the object, whether the
     * toggle itself or its row is tapped.
     */
    private void click() {
        tgbtn_tdzerofill.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                showPrintRemarkInfo.setTdzerofill(b);
            }
        });

        tgbtn_twodimension.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                showPrintRemarkInfo.setTwodimension(b);
            }
        });

        tgbtn_needleprinttableline.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                showPrintRemarkInfo.setNeedleprinttableline(b);
            }
        });

        tgbtn_wxqrcode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                showPrintRemarkInfo.setWxqrcode(b);
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routing the back key through back() sets the result before finishing; letting it fall
        // through would close the screen without returning the object.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            back();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void back() {
        Intent intent = new Intent();
        // Same key that initView reads, so the caller can pass the returned object into a later
        // start.
        intent.putExtra("info", showPrintRemarkInfo);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.ll_back, R.id.tv_num,
            R.id.lltgbtn_needleprinttableline, R.id.lltgbtn_wxqrcode, R.id.lltgbtn_twodimension, R.id.lltgbtn_tdzerofill})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                back();
                break;
            case R.id.lltgbtn_needleprinttableline:
                // Negates the flag held in the object, not the toggle; setChecked changes the
                // state, which fires the listener that stores the new value, e.g. false becomes
                // true and setNeedleprinttableline(true) runs.
                boolean isCheck = !showPrintRemarkInfo.isNeedleprinttableline();
                tgbtn_needleprinttableline.setChecked(isCheck);
                break;
            case R.id.lltgbtn_wxqrcode:
                boolean isCheck1 = !showPrintRemarkInfo.isWxqrcode();
                tgbtn_wxqrcode.setChecked(isCheck1);
                break;
            case R.id.lltgbtn_twodimension:
                boolean isCheck2 = !showPrintRemarkInfo.isTwodimension();
                tgbtn_twodimension.setChecked(isCheck2);
                break;
            case R.id.lltgbtn_tdzerofill:
                boolean isCheck3 = !showPrintRemarkInfo.isTdzerofill();
                tgbtn_tdzerofill.setChecked(isCheck3);
                break;
            case R.id.tv_num:
                // The dialog opens with the current count as its text.
                InputRemarkDialog dialog = new InputRemarkDialog(this,
                        number + "", 1);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setTitleText("请输入数量");
                dialog.setOkClickListener(new InputRemarkDialog.OnCustomDialogClickListener() {
                            @Override
                            public void onClick(InputRemarkDialog dialog) {
                                dialog.dismiss();
                                String num = dialog.getEt_dialog_remark().getText().toString().trim();
                                int num1;
                                // Empty input counts as 1. Digits beyond the int range count as 9.
                                if (null == num || num.trim().equals("")) {
                                    num1 = 1;
                                } else {
                                    try {
                                        num1 = Integer.parseInt(num.toString());
                                    } catch (NumberFormatException e) {
                                        num1 = 9;
                                    }
                                }
                                // Examples: "0" gives 0 and becomes 1, "-3" becomes 1, "15"
                                // becomes 9, and text such as "abc" fails to parse and gives 9.
                                number = num1;
                                // print count is kept within 1..9
                                if (number > 9) {
                                    number = 9;

                                } else if (number <= 1) {
                                    number = 1;
                                }
                                // The object and the label are updated only on OK; cancel closes
                                // the dialog and leaves both unchanged.
                                showPrintRemarkInfo.setPrintcount(number);
                                tvNum.setText(number + "");
                            }
                        })
                        .setCancerClickListener(new InputRemarkDialog.OnCustomDialogClickListener() {
                            @Override
                            public void onClick(InputRemarkDialog dialog) {
                                dialog.dismiss();
                            }
                        });
                dialog.show();

                break;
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
    public void doBusiness() {

    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }
}
