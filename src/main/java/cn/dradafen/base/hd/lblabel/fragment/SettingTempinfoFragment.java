/*
 * Presents the template info settings panel with setting, save, copy and delete actions. Each tap
 * is reported to an IClickListener as panel position 2 plus the tapped view's id name. Clicks
 * reach onViewClicked through SettingTempinfoFragment$$ViewBinder, which also fills the three
 * TextView fields.
 */
package cn.dradafen.base.hd.lblabel.fragment;

import android.view.View;
import android.widget.TextView;

import cn.dradafen.base.base.BaseFragmentV4;
import cn.dradafen.base.hd.lblabel.IClickListener;
import cn.dradafen.label.R;

public class SettingTempinfoFragment extends BaseFragmentV4 {

    /**
     * These fields are package-private so the binder in this package can assign them; they are
     * null before bind and after unbind.
     */
    TextView tvCopy;
    TextView tvDel;
    TextView tvSave;

    private IClickListener iClickListener;
    private int pos = 2;

    public IClickListener getiClickListener() {
        return iClickListener;
    }

    public void setiClickListener(IClickListener iClickListener) {
        this.iClickListener = iClickListener;
    }

    @Override
    public boolean isActionBusiness() {
        return false;
    }

    @Override
    public void destroy() {
        iClickListener = null;
        pos = 2;
    }

    public static SettingTempinfoFragment newInstance() {
        return new SettingTempinfoFragment();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_settingtempinfohd;
    }

    // Bound to the template action buttons by SettingTempinfoFragment$$ViewBinder
    public void onViewClicked(View view) {
        // For example, a tap on tv_save calls onClick(2, "tv_save"), and when no listener is set
        // the tap is ignored.
        switch (view.getId()) {
            case R.id.tv_setting:
                if (iClickListener != null) {
                    iClickListener.onClick(pos, "tv_setting");
                }
                break;
            case R.id.tv_save:
                if (iClickListener != null) {
                    iClickListener.onClick(pos, "tv_save");
                }
                break;
            case R.id.tv_copy:
                if (iClickListener != null) {
                    iClickListener.onClick(pos, "tv_copy");
                }
                break;
            case R.id.tv_del:
                if (iClickListener != null) {
                    iClickListener.onClick(pos, "tv_del");
                }
                break;
        }
    }
}
