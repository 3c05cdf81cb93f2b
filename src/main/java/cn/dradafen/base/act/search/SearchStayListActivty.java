/*
 * Lets the user edit a StaySearch filter (date range, an optional name key and an on/off flag) and
 * hands it back to the screen that opened it. Callers open it through start with the filter in the
 * "staySearch" extra and a request code. initView copies the filter into the views. onViewClicked
 * then handles reset, date picking, name selection and search. Search writes the dates into the
 * same object and returns it with RESULT_OK. The staySearch field is shared state changed in place
 * by the toggle listener, the reset branch and the name-selection result.
 */
package cn.dradafen.base.act.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.StaySearch;
import cn.dradafen.base.utils.TimePickerHelp;
import cn.dradafen.base.utils.ToolDateTime;
import cn.dradafen.label.R;

public class SearchStayListActivty extends BaseActivity {
    @BindView(R.id.tv_center)
    TextView tvCenter;//中心Title
    @BindView(R.id.tgbtn_stay)
    ToggleButton tgbtnStay;//停留
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;//开始日期
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;//结束日期
    @BindView(R.id.tv_name)
    TextView tv_name;//名称
    @BindView(R.id.ll_name)
    LinearLayout ll_name;//名称整个
    @BindView(R.id.met_name)
    TextView met_name;//名称
    @BindView(R.id.ll_tgb)
    LinearLayout ll_tgb;//停留及名称
    /**
     * Set in initView and returned on search; cleared in destroy.
     */
    private StaySearch staySearch;


    /**
     * The result is delivered to the fragment because its startActivityForResult is used, while
     * the slide transition is applied on the host activity.
     */
    public static void start(Fragment fragment, StaySearch staySearch, int requestCode) {
        Activity mContext = fragment.getActivity();
        Intent intent = new Intent(mContext, SearchStayListActivty.class);
        intent.putExtra("staySearch", staySearch);
        fragment.startActivityForResult(intent, requestCode);
        mContext.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    public static void start(Activity mActivity, StaySearch staySearch, int requestCode) {
        Intent intent = new Intent(mActivity, SearchStayListActivty.class);
        intent.putExtra("staySearch", staySearch);
        mActivity.startActivityForResult(intent, requestCode);
        mActivity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    /**
     * Drops the filter reference when the base class tears the screen down.
     */
    @Override
    public void destroy() {
        super.destroy();
        staySearch = null;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_search_stay;
    }

    @Override
    public void initView(View view, Bundle bundle) {
        // The extra must be present, because getType is called on it right away.
        staySearch = (StaySearch) getIntent().getSerializableExtra("staySearch");
        tvCenter.setText("搜索");

        // Type 1 hides the whole stay/name section and skips attaching the toggle listener; only
        // the dates are shown.
        if (staySearch.getType() == 1) {
            ll_tgb.setVisibility(View.GONE);//不需要显示停留
        } else {
            ll_tgb.setVisibility(View.VISIBLE);//需要显示停留
            met_name.setText(staySearch.getKey());
            // For example, ordertype 1 shows the row labelled member name, 3 hides the row, and
            // any other value shows the supplier-name label.
            ll_name.setVisibility(staySearch.getOrdertype() == 3 ? View.GONE : View.VISIBLE);//ordertype为3时不显示名称
            tv_name.setText(staySearch.getOrdertype() == 1 ? "会员名称" : "供应商名称");//会员。供应商名称
            // The saved flag is applied before the listener is registered, so restoring it does
            // not call back into staySearch.
            tgbtnStay.setChecked(staySearch.isIsauto());
            // Every toggle change, including those made by ll_stay or reset through setChecked, is
            // written straight into staySearch.
            tgbtnStay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    staySearch.setIsauto(isChecked);
                }
            });
        }
        // Dates are filled in for both types.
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


    /**
     * These ids match the views the binder wires to this method.
     */
    @OnClick({R.id.ll_back, R.id.tv_start_date, R.id.tv_end_date, R.id.ll_cancle, R.id.ll_search, R.id.met_name,R.id.ll_stay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                this.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            case R.id.tv_start_date:
                // Picked dates are not stored on staySearch here; the search branch copies
                // whatever the text views hold at that moment.
                TimePickerHelp.showDatePicker(this, tvStartDate, 1);
                break;
            case R.id.tv_end_date:
                TimePickerHelp.showDatePicker(this, tvEndDate, 1);
                break;
            case R.id.ll_cancle:
                // Reset restores the defaults on the object and the views, but nothing is returned
                // until search is pressed.
                staySearch.setIsauto(false);
                staySearch.setBdate(ToolDateTime.getInstance().getdateOlderMonth(-1));
                staySearch.setEdate(ToolDateTime.getInstance().getdate());
                staySearch.setKey("");
                met_name.setText("");
                tgbtnStay.setChecked(staySearch.isIsauto());
                tvStartDate.setText(staySearch.getBdate());
                tvEndDate.setText(staySearch.getEdate());
                break;
            case R.id.ll_search:
                // Dates are read back from the views because the pickers only update the text
                // views.
                String startDate = tvStartDate.getText().toString();
                String endDate = tvEndDate.getText().toString();
                staySearch.setBdate(startDate);
                staySearch.setEdate(endDate);
                Intent intent = new Intent();
                intent.putExtra("staySearch", staySearch);
                // The result uses the same extra key as the input, so callers read it the same way
                // they sent it.
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.met_name:
                // Request code 18 must equal the value checked in onActivityResult.
                SelectCSPActivity.start(SearchStayListActivty.this, null, 1, 1, 18);
                break;
            case R.id.ll_stay:
                // Only the toggle is flipped here; its change listener then stores the new value
                // in staySearch.
                boolean isAuto=staySearch.isIsauto();
                isAuto=!isAuto;//取反
                tgbtnStay.setChecked(isAuto);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the picker without data leaves the key unchanged.
        if (data == null) {
            return;
        }
        if (requestCode == 18 && resultCode == RESULT_OK) {
            // The chosen name becomes both the search key and the displayed text.
            String name = data.getStringExtra("name");
            staySearch.setKey(name);
            met_name.setText(name);
        }
    }


}
