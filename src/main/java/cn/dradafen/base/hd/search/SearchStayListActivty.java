/*
 * Edits a StaySearch filter passed in through the Intent and returns it to the caller. A static
 * start overload serializes the filter into the Intent and opens the screen unless it is already
 * on top. initView copies the filter into the date views and, for types other than 1, the name,
 * auto toggle and row visibility. onViewClicked handles every bound click: search writes the views
 * back into the filter and returns it with RESULT_OK, while cancel resets the filter and the views
 * without closing the screen.
 */
package cn.dradafen.base.hd.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.StaySearch;
import cn.dradafen.base.utils.TimePickerHelp;
import cn.dradafen.base.utils.ToolDateTime;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

public class SearchStayListActivty extends BaseActivity {

    TextView tvCenter;

    ToggleButton tgbtnStay;

    TextView tvStartDate;

    TextView tvEndDate;

    TextView tv_name;

    LinearLayout ll_name;

    EditText met_name;

    /**
     * Holds the filter from the Intent for the life of the screen; the toggle listener and
     * onViewClicked both modify it, and destroy sets it to null.
     */
    private StaySearch staySearch;

    public static void start(Fragment context, StaySearch staySearch, int REQUEST_CODE) {
        FragmentActivity activity = context.getActivity();
        Intent intent = new Intent(activity, SearchStayListActivty.class);
        intent.putExtra("staySearch", staySearch);
        // Nothing starts when the top activity is already this screen, so a second tap cannot open
        // a duplicate; the result reaches the fragment's onActivityResult under REQUEST_CODE.
        if (MyApplication.getInstance().activityTop() == null)
            context.startActivityForResult(intent, REQUEST_CODE);
        else {
            if (!(MyApplication.getInstance().activityTop() instanceof SearchStayListActivty)) {
                context.startActivityForResult(intent, REQUEST_CODE);
            }
        }
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    public static void start(Activity context, StaySearch staySearch, int REQUEST_CODE) {
        Intent intent = new Intent(context, SearchStayListActivty.class);
        intent.putExtra("staySearch", staySearch);
        if (MyApplication.getInstance().activityTop() == null)
            context.startActivityForResult(intent, REQUEST_CODE);
        else {
            if (!(MyApplication.getInstance().activityTop() instanceof SearchStayListActivty)) {
                context.startActivityForResult(intent, REQUEST_CODE);
            }
        }
        context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public void destroy() {
        super.destroy();
        staySearch = null;
    }


    @Override
    public void initView(View view, @Nullable Bundle savedInstanceState) {
        // The extra is read without a null check and used right away, so every caller must put a
        // StaySearch under "staySearch"; both start overloads do.
        staySearch = (StaySearch) getIntent().getSerializableExtra("staySearch");
        WindowUtils.showRight(this);
        tvCenter.setText("搜索");
        // For type 1 the toggle row is hidden and the name and toggle setup is skipped, so the
        // toggle gets no change listener.
        if (staySearch.getType() == 1) {
            ll_tgb.setVisibility(View.GONE);
        } else {
            ll_tgb.setVisibility(View.VISIBLE);
            met_name.setText(staySearch.getKey());
            // Ordertype 3 hides the name row; ordertype 1 labels it with the member text and any
            // other value with the supplier text.
            ll_name.setVisibility(staySearch.getOrdertype() == 3 ? View.GONE : View.VISIBLE);
            tv_name.setText(staySearch.getOrdertype() == 1 ? "会员名称" : "供应商名称");
            tgbtnStay.setChecked(staySearch.isIsauto());
            // The listener keeps staySearch.isauto equal to the toggle, so any setChecked call
            // elsewhere also updates the model.
            tgbtnStay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    staySearch.setIsauto(b);
                }
            });
        }
        tvStartDate.setOnTouchListener(l);
        tvEndDate.setOnTouchListener(l);
        tvStartDate.setText(staySearch.getBdate());
        tvEndDate.setText(staySearch.getEdate());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void resume() {

    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_search_stayhd;
    }


    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    LinearLayout ll_tgb;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            case R.id.ll_stay:
                // The stay row flips the toggle from the model's value; the change listener then
                // writes the flipped value back into staySearch.
                boolean isflag = !staySearch.isIsauto();
                tgbtnStay.setChecked(isflag);
                break;
            case R.id.tv_start_date:
                TimePickerHelp.showDatePicker(this, tvStartDate, x, y);
                break;
            case R.id.tv_end_date:
                TimePickerHelp.showDatePicker(this, tvEndDate, x, y);
                break;
            // Search copies both date texts into the filter and copies the name only for type 0,
            // then returns the same StaySearch under the key it arrived with.
            case R.id.ll_search:
                String startDate = tvStartDate.getText().toString();
                String endDate = tvEndDate.getText().toString();
                staySearch.setBdate(startDate);
                staySearch.setEdate(endDate);
                if (staySearch.getType() == 0)
                    staySearch.setKey(met_name.getText().toString());
                Intent intent = new Intent();
                intent.putExtra("staySearch", staySearch);
                setResult(Activity.RESULT_OK, intent);
                this.finish();
                break;
            // Cancel sets auto off, the dates to ToolDateTime's getdateOlderMonth(-6) and getdate,
            // and the key to empty, then redraws the views and stays open. Calling
            // setChecked(false) fires the listener, if one is set, and it writes the same false
            // back.
            case R.id.ll_cancle:
                staySearch.setIsauto(false);
                staySearch.setBdate(ToolDateTime.getInstance().getdateOlderMonth(-6));
                staySearch.setEdate(ToolDateTime.getInstance().getdate());
                staySearch.setKey("");
                if (staySearch.getType() == 0)
                    met_name.setText("");
                tgbtnStay.setChecked(staySearch.isIsauto());
                tvStartDate.setText(staySearch.getBdate());
                tvEndDate.setText(staySearch.getEdate());
                break;
        }
    }
}
