/*
 * Relays taps on four text controls to an IClickListener with pos 2 and the control's id name.
 * setiClickListener stores the listener and sets pos to 2, while destroy clears the listener and
 * sets pos to 0.
 */
package cn.dradafen.base.act.template.fragment;

import android.view.View;
import android.widget.TextView;

import cn.dradafen.base.base.BaseFragmentV4;
import cn.dradafen.label.R;

public class SettingTempinfoFragment extends BaseFragmentV4 {

    @Override
    public boolean isActionBusiness() {
        return false;
    }

    TextView tvSetting;
    TextView tvCopy;
    TextView tvDel;
    TextView tvSave;

    private int pos = 2;

    private IClickListener iClickListener;

    public IClickListener getiClickListener() {
        return iClickListener;
    }

    public void setiClickListener(IClickListener iClickListener) {
        this.iClickListener = iClickListener;
        // Restores 2 after destroy has set pos to 0, so a reused fragment reports 2 again once a
        // listener is set.
        pos = 2;
    }

    @Override
    public void destroy() {
        iClickListener = null;
        pos = 0;
    }

    public static SettingTempinfoFragment newInstance() {
        return new SettingTempinfoFragment();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_settingtempinfo;
    }

    /**
     * While no listener is set, taps are ignored. For example, a tap on tv_save sends onClick(2,
     * "tv_save").
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_setting:
                if (iClickListener != null) iClickListener.onClick(pos,"tv_setting");
                break;
            case R.id.tv_copy:
                if (iClickListener != null) iClickListener.onClick(pos,"tv_copy");
                break;
            case R.id.tv_del:
                if (iClickListener != null) iClickListener.onClick(pos,"tv_del");
                break;
            case R.id.tv_save:
                if (iClickListener != null) iClickListener.onClick(pos,"tv_save");
                break;
        }
    }
}
