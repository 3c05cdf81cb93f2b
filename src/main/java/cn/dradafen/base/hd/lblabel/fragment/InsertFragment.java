/*
 * Shows the insert panel layout and turns taps on its nine insert buttons into
 * IClickListener.onClick calls, each carrying this panel's position and a string naming the
 * button. InsertFragment$$ViewBinder routes every click to onViewClicked. The host sets the
 * listener through setiClickListener, and destroy clears it again.
 */
package cn.dradafen.base.hd.lblabel.fragment;

import android.view.View;

import cn.dradafen.base.base.BaseFragmentV4;
import cn.dradafen.base.hd.lblabel.IClickListener;
import cn.dradafen.label.R;

public class InsertFragment extends BaseFragmentV4 {

    private IClickListener iClickListener;
    /**
     * A fixed panel index of 0 is passed with every callback, so a listener shared by several
     * panels can tell which one fired; SettingTempinfoFragment uses 2.
     */
    private int pos = 0;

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
        // After destroy, any clicks that still arrive are silently dropped by the null checks in
        // onViewClicked.
        iClickListener = null;
        pos = 0;
    }

    public static InsertFragment newInstance() {
        return new InsertFragment();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_inserthd;
    }

    // Bound to the insert buttons by InsertFragment$$ViewBinder
    public void onViewClicked(View view) {
        // For example, a tap on iv_barcode calls onClick(0, "iv_barcode"), while an id matching no
        // case, or a null listener, does nothing.
        switch (view.getId()) {
            case R.id.iv_text:
                if (iClickListener != null) {
                    iClickListener.onClick(pos, "iv_text");
                }
                break;
            case R.id.iv_barcode:
                if (iClickListener != null) {
                    iClickListener.onClick(pos, "iv_barcode");
                }
                break;
            case R.id.iv_qrcode:
                if (iClickListener != null) {
                    iClickListener.onClick(pos, "iv_qrcode");
                }
                break;
            case R.id.iv_line:
                if (iClickListener != null) {
                    iClickListener.onClick(pos, "iv_line");
                }
                break;
            case R.id.iv_rectangular:
                if (iClickListener != null) {
                    iClickListener.onClick(pos, "iv_rectangular");
                }
                break;
            case R.id.iv_round:
                if (iClickListener != null) {
                    iClickListener.onClick(pos, "iv_round");
                }
                break;
            case R.id.iv_flag:
                if (iClickListener != null) {
                    iClickListener.onClick(pos, "iv_flag");
                }
                break;
            case R.id.iv_img:
                if (iClickListener != null) {
                    iClickListener.onClick(pos, "iv_img");
                }
                break;
            case R.id.iv_scan:
                if (iClickListener != null) {
                    iClickListener.onClick(pos, "iv_scan");
                }
                break;
        }
    }
}
