/*
 * Edits an account-flow search filter: it receives a SearchBean through the intent and shows its
 * dates, time type, chosen accounts, chosen account types and show-cancelled flag. Every edit goes
 * into that same searchBean, whether it comes from the click handler, the toggle listener or a
 * pick returned by UserShopActivity. Saving copies the date texts back into the bean and returns
 * it with RESULT_OK. Reset refills defaults and redraws, and back finishes without a result.
 * initView must run before any click, because it loads the searchBean that every handler reads.
 */
package cn.dradafen.base.hd.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.usershop.UserShopActivity;
import cn.dradafen.base.modle.SearchBean;
import cn.dradafen.base.modle.UsersBean;
import cn.dradafen.base.utils.TimePickerHelp;
import cn.dradafen.base.utils.ToolDateTime;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

import java.util.ArrayList;

public class AccountFlowSearchActivity extends BaseActivity {
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_selelct_aguid)
    TextView tv_selelct_aguid;
    @BindView(R.id.tv_selelct_ftype2)
    TextView tv_selelct_ftype2;
    @BindView(R.id.tv_timetype_yw)
    TextView tv_timetype_yw;
    @BindView(R.id.tv_timetype_cz)
    TextView tv_timetype_cz;
    @BindView(R.id.tv_start_date)
    TextView tvBdate;
    @BindView(R.id.tv_end_date)
    TextView tvEdate;
    @BindView(R.id.tgbtn_cancle)
    ToggleButton tgbtn_cancle;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    
    
    /**
     * The filter being edited, read from the "bean" extra in initView; handlers change it in place
     * and ll_save returns it to the caller.
     */
    private SearchBean searchBean;
    /**
     * Current account and account-type selections, kept in step with searchBean; null means
     * nothing is chosen and is shown as "全部" (all).
     */
    private ArrayList<UsersBean> aguids, fguids;


    /**
     * Opens the screen for a result under request code code, passing the filter under the "bean"
     * key that initView reads.
     */
    public static void start(Activity activity, SearchBean searchBean, int code) {
        Intent intent = new Intent(activity, AccountFlowSearchActivity.class);
        intent.putExtra("bean", searchBean);
        // Skips the launch when the top activity already is this screen, so repeated taps do not
        // stack several search screens.
        if ((MyApplication.getInstance().activityTop() == null) || (!(MyApplication.getInstance().activityTop() instanceof AccountFlowSearchActivity)))
            activity.startActivityForResult(intent, code);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Drops the screen's references when BaseActivity's destroy hook runs.
        searchBean = null;
        aguids = null;
        fguids = null;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_search_flowhd;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvCenter.setText("搜索");

        tvBdate.setOnTouchListener(l);//触屏监听touch事件
        tvEdate.setOnTouchListener(l);//触屏监听touch事件

        // dosource reads the bean right away, so the launching intent must carry a "bean" extra.
        searchBean = (SearchBean) getIntent().getSerializableExtra("bean");

        WindowUtils.showRight(this);
        dosource();
    }

    /**
     * Highlights one of the two time-type labels: 1 selects tv_timetype_yw, 2 selects
     * tv_timetype_cz, and any other value changes neither label.
     */
    private void showtimetype() {
        switch (searchBean.getTimetype()) {
            case 1:
                ToolString.getInstance().selectHd(tv_timetype_yw);
                ToolString.getInstance().unselectHd(tv_timetype_cz);
                break;
            case 2:
                ToolString.getInstance().unselectHd(tv_timetype_yw);
                ToolString.getInstance().selectHd(tv_timetype_cz);
                break;
        }
    }

    /**
     * Redraws every control from searchBean and reloads aguids and fguids from it; runs when the
     * screen opens and again after a reset.
     */
    private void dosource() {
        tvBdate.setText(searchBean.getBdate());
        tvEdate.setText(searchBean.getEdate());
        showtimetype();
        aguids = searchBean.getAguids();
        fguids = searchBean.getFguids();
        tv_selelct_aguid.setText(aguids == null ? "全部" : ToolString.getInstance().setSourceBeanUsersBean(aguids));
        tv_selelct_ftype2.setText(fguids == null ? "全部" : ToolString.getInstance().setSourceBeanUsersBean(fguids));
        // The checked state is set before this call's listener is installed; on a repeat call the
        // earlier listener is still attached and writes back the same value the bean holds.
        tgbtn_cancle.setChecked(searchBean.isShowcancel());
        // Keeps the bean's showcancel flag in step with the toggle, whether the user taps the
        // toggle itself or the ll_cancle row.
        tgbtn_cancle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                searchBean.setShowcancel(b);
            }
        });
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void resume() {
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on key-down finishes without calling setResult, so the caller receives no RESULT_OK
        // and no bean.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.ll_back, R.id.tv_selelct_aguid, R.id.tv_selelct_ftype2,
            R.id.tv_timetype_yw, R.id.tv_timetype_cz,
            R.id.tv_start_date, R.id.tv_end_date,
            R.id.ll_saveadd, R.id.ll_save, R.id.ll_cancle})
    public void onViewClicked(View view) {
        Intent intent;
        // Every bound click target reaches this method, so this id switch is the only place clicks
        // are told apart.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_selelct_aguid:
				// Passes the current selection, or an empty list when nothing is chosen, so the
				// picker is never given null.
				UserShopActivity.start(AccountFlowSearchActivity.this, 40, "选择账户", aguids == null ? new ArrayList<UsersBean>() : aguids, -1, null, -1, 1);
                break;
            case R.id.tv_selelct_ftype2:
				UserShopActivity.start(AccountFlowSearchActivity.this, 41, "选择账目类型", fguids == null ? new ArrayList<UsersBean>() : fguids, -1, null, 0, 2);
                break;
            case R.id.tv_timetype_yw:
                // 1 and 2 are the only time types showtimetype draws.
                searchBean.setTimetype(1);
                showtimetype();
                break;
            case R.id.tv_timetype_cz:
                searchBean.setTimetype(2);
                showtimetype();
                break;
            case R.id.tv_start_date:
                // The picker writes the chosen date into the given TextView; it reaches searchBean
                // only when ll_save copies the text back.
                TimePickerHelp.showDatePicker(this, tvBdate, x, y);
                break;
            case R.id.tv_end_date:
                TimePickerHelp.showDatePicker(this, tvEdate, x, y);
                break;
            // Reset: hides cancelled entries, sets time type 2, sets the range from
            // getdateOlderMonth2 to getdate, clears both selections, then redraws everything
            // through dosource.
            case R.id.ll_saveadd:
                searchBean.setShowcancel(false);
                searchBean.setTimetype(2);
                searchBean.setBdate(ToolDateTime.getInstance().getdateOlderMonth2());
                searchBean.setEdate(ToolDateTime.getInstance().getdate());
                searchBean.setAguids(null);
                searchBean.setFguids(null);
                dosource();
                break;
            case R.id.ll_save:
                // Dates are read from the labels because the date picker only updates the
                // TextViews, not the bean.
                String bdate1 = tvBdate.getText().toString();
                String edate1 = tvEdate.getText().toString();
                searchBean.setBdate(bdate1);
                searchBean.setEdate(edate1);
                intent = new Intent();
                intent.putExtra("bean", searchBean);
                // The caller gets the edited bean back under the same "bean" key used to launch
                // this screen.
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.ll_cancle:
                // Flips the flag; setChecked then fires the toggle listener, which writes the same
                // value again.
                boolean showcancel = searchBean.isShowcancel();
                searchBean.setShowcancel(!showcancel);
                tgbtn_cancle.setChecked(searchBean.isShowcancel());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current selection as it was.
        if (resultCode != RESULT_OK) return;
		switch (requestCode) {
            case 1:
                // A null "shops" extra sets the selection back to null, which the label then shows
                // as "全部".
                aguids = (ArrayList<UsersBean>) data.getSerializableExtra("shops");
                searchBean.setAguids(aguids);
				tv_selelct_aguid.setText(aguids == null ? "全部" : ToolString.getInstance().setSourceBeanUsersBean(aguids));
                break;
            case 2:
                fguids = (ArrayList<UsersBean>) data.getSerializableExtra("shops");
                searchBean.setFguids(fguids);
				tv_selelct_ftype2.setText(fguids == null ? "全部" : ToolString.getInstance().setSourceBeanUsersBean(fguids));
                break;
        }
    }


}
