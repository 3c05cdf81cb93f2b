/*
 * Screen for choosing a start and an end time of day, each set through hour, minute and second
 * pickers. start launches it for a result, passing a JSON value that initView parses into a
 * DateTimeLogin. An empty start or end time defaults to the clock time in GMT+08:00 read when the
 * screen opens. show loads btime and etime into the six pickers and two labels, and each picker's
 * listener rebuilds both strings from the six part fields and writes them into dateTimeLogin.
 * Search returns that object as JSON, or an empty string when start equals end; clear resets both
 * times to the opening time.
 */
package cn.dradafen.base.hd.usershop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.DateTimeLogin;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

import java.util.Calendar;
import java.util.TimeZone;

public class TimeSelectActivity extends BaseActivity {
    TextView tvCenter;
    Toolbar toolbar;
    TextView tvStart;
    NumberPicker numberHourStart;
    NumberPicker numberMinisStart;
    NumberPicker numberSecondStart;
    TextView tvEnd;
    NumberPicker numberHourEnd;
    NumberPicker numberMinisEnd;
    NumberPicker numberSecondEnd;
    TextView llClear;
    TextView llSearch;

    /**
     * Holds the start and end times that are sent back. Picker changes, the clear button and the
     * empty-time fallback write into it.
     */
    private DateTimeLogin dateTimeLogin;//开始时间，结束时间
    /**
     * Clock time captured once in initView; clear reuses it rather than reading the clock again.
     */
    private int hour,minute,secon;
    private String btime="";
    private String etime="";
    /**
     * Zero-padded labels: hours holds 00..23 and minis holds 00..59, and minis serves both minutes
     * and seconds.
     */
    private String[] hours, minis;
    /**
     * Current text of each of the six picker parts. Every picker change concatenates all three
     * parts of both sides, so show must set all six before any listener fires.
     */
    private String hourstart, minutestart, seconstart, seconend, hoursend, minutend;
    public static void start(Activity act, String value, int requestcode) {

        Intent intent = new Intent(act, TimeSelectActivity.class);
        intent.putExtra("value", value);
        // The launch is skipped when a TimeSelectActivity is already on top, so a quick repeated
        // tap does not open two copies; the transition call below runs in both cases.
        if (MyApplication.getInstance().activityTop() == null ||
                !(MyApplication.getInstance().activityTop() instanceof TimeSelectActivity))
            act.startActivityForResult(intent,requestcode);
        act.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }
    @Override
    public int bindLayout() {
        return R.layout.activity_time_selecthd;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Drops references and resets the time fields when the screen is torn down.
        dateTimeLogin=null;btime=null;etime=null;
        hours=null; minis=null; hour =0; minute =0; secon =0; seconend=null;
        hourstart=null; minutestart=null; seconstart=null; hoursend=null; minutend=null;seconend=null;
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        WindowUtils.showRight(this);
        tvCenter.setText("允许登录时间");
        // Uses the fixed GMT+08:00 offset rather than the device zone, so the default time is the
        // same on any device setting.
        Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        hour = instance.get(Calendar.HOUR_OF_DAY);
        minute = instance.get(Calendar.MINUTE);
        secon = instance.get(Calendar.SECOND);
        // Example: i=7 gives "07" and i=15 gives "15".
        hours = new String[24];
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hours[i] = "0" + i;
            } else {
                hours[i] = "" + i;
            }
        }
        minis = new String[60];
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minis[i] = "0" + i;
            } else {
                minis[i] = "" + i;
            }
        }
        String value = getIntent().getStringExtra("value");
        // value must be DateTimeLogin JSON with non-null btime and etime, because both are
        // compared with equals below.
        dateTimeLogin = ToolGson.getInstance().jsonToBean(value, DateTimeLogin.class);
        btime = dateTimeLogin.getBtime();
        etime = dateTimeLogin.getEtime();
        if (btime.equals("")){
            // This fallback is not zero-padded. At 9:05:03 btime becomes "9:5:3"; show still
            // parses it to indexes 9, 5 and 3, but the label shows the unpadded text until a
            // picker moves.
            btime = hour + ":" + minute+":"+secon;
            dateTimeLogin.setBtime(btime);
        }
        if (etime.equals("")){
            etime = hour + ":" + minute+":"+secon;
            dateTimeLogin.setEtime(etime);
        }
        show();
    }

    private void show() {
        // Expects three colon-separated integers; fewer parts or non-numeric text throw here.
        String[] s1 = btime.split(":");
        // The last two arguments select the part the picker's listener updates (1 hour, 2 minute,
        // 3 second) and the side (1 start, 2 end).
        show(numberHourStart, hours, Integer.parseInt(s1[0]), 1,1);
        show(numberMinisStart, minis, Integer.parseInt(s1[1]), 2,1);
        show(numberSecondStart, minis, Integer.parseInt(s1[2]), 3,1);
        // Seeds the part fields from the split text, so a later change on one picker can rebuild
        // btime using the other two parts.
        hourstart=s1[0]; minutestart=s1[1];seconstart=s1[2];
        tvStart.setText("开始："+hourstart + ":" + minutestart+":"+seconstart);
        String[] s2 = etime.split(":");
        show(numberHourEnd, hours, Integer.parseInt(s2[0]), 1,2);
        show(numberMinisEnd, minis, Integer.parseInt(s2[1]), 2,2);
        show(numberSecondEnd, minis, Integer.parseInt(s2[2]), 3,2);
        hoursend=s2[0]; minutend=s2[1];seconend=s2[2];
        tvEnd.setText("结束："+hoursend + ":" + minutend+":"+seconend);
    }

    /**
     * Sets one picker to show the given labels and installs a listener that updates the part
     * chosen by type on the side chosen by start.
     */
    private void show(final NumberPicker numberBliu, final String[] displayedValues, int index, final int type, final int start) {
        numberBliu.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);//设置成不可编辑状态
        numberBliu.setDisplayedValues(displayedValues);
        // Values run from 1 to length, so array index 0 maps to value 1; for example, hour 9 sets
        // value 10, which displays hours[9] = "09".
        numberBliu.setMinValue(1);
        numberBliu.setMaxValue(displayedValues.length);//设置显示的最大值
        numberBliu.setValue(index+1);// 设置显示的是第多少项
        numberBliu.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (start == 1) {
                    switch (type){
                        // newVal - 1 turns the 1-based picker value back into the array index.
                        case 1:hourstart=hours[newVal - 1];break;
                        case 2:minutestart=minis[newVal - 1];break;
                        case 3:seconstart=minis[newVal - 1];break;
                    }
                    btime=hourstart + ":" + minutestart+":"+seconstart;
                    dateTimeLogin.setBtime(btime);
                    // Both strings are rebuilt whichever side changes, which keeps dateTimeLogin
                    // in step with all six part fields.
                    etime=hoursend + ":" + minutend+":"+seconend;
                    dateTimeLogin.setEtime(etime);
                    tvStart.setText("开始："+btime);
                } else if (start == 2) {
                    switch (type){
                        case 1:hoursend=hours[newVal - 1];break;
                        case 2:minutend=minis[newVal - 1];break;
                        case 3:seconend=minis[newVal - 1];break;
                    }
                    btime=hourstart + ":" + minutestart+":"+seconstart;
                    dateTimeLogin.setBtime(btime);
                    etime=hoursend + ":" + minutend+":"+seconend;
                    dateTimeLogin.setEtime(etime);
                    tvEnd.setText("结束："+etime);
                }
            }
        });
    }

    /**
     * Handles back, clear and search, the three views bound to this method.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_clear:
                // Resets both times to the time captured in initView, so start equals end and a
                // search right after returns an empty value.
                btime = hour + ":" + minute+":"+secon;
                etime = hour + ":" + minute+":"+secon;
                dateTimeLogin.setBtime(btime);
                dateTimeLogin.setEtime(etime);
                show();
                break;
            case R.id.ll_search:
                Intent intent=new Intent();
                // The comparison is on text, so "9:5:3" and "09:05:03" count as different.
                if (btime.equals(etime)){
                    intent.putExtra("value","");//开始与结束相同时返回空值
                }else{
                    intent.putExtra("value",ToolGson.getInstance().toJson(dateTimeLogin));
                }
                // RESULT_OK is set on both branches; the caller has to tell an empty value apart
                // from JSON.
                setResult(Activity.RESULT_OK,intent);
                finish();
                break;
        }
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
    public int setMenuResId() {
        return 0;
    }
}
