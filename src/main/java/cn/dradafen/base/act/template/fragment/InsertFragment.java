/*
 * Reports taps on nine controls to an IClickListener as pos 0 plus a string naming the control.
 * The view binder calls onViewClicked, and the host registers the listener with setiClickListener.
 * destroy clears the listener and sets pos back to 0.
 */
package cn.dradafen.base.act.template.fragment;

import android.view.View;

import cn.dradafen.base.base.BaseFragmentV4;
import cn.dradafen.label.R;

public class InsertFragment extends BaseFragmentV4 {

    @Override
    public boolean isActionBusiness() {
        return false;
    }

    /**
     * Always 0, because destroy resets it to the same value and nothing else writes it.
     */
    private int pos = 0;

    private IClickListener iClickListener;

    public IClickListener getiClickListener() {
        return iClickListener;
    }

    public void setiClickListener(IClickListener iClickListener) {
        this.iClickListener = iClickListener;
    }

    @Override
    public void destroy() {
        iClickListener = null;
        pos = 0;
    }

    public static InsertFragment newInstance() {
        return new InsertFragment();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_insert;
    }

    /**
     * Each case sends the id's resource name as text; for example, a tap on iv_qrcode gives
     * onClick(0, "iv_qrcode"). With no listener set, the tap is dropped, and an id with no case
     * has no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_text:
                if (iClickListener != null) iClickListener.onClick(pos,"iv_text");
                break;
            case R.id.iv_barcode:
                if (iClickListener != null) iClickListener.onClick(pos,"iv_barcode");
                break;
            case R.id.iv_qrcode:
                if (iClickListener != null) iClickListener.onClick(pos,"iv_qrcode");
                break;
            case R.id.iv_line:
                if (iClickListener != null) iClickListener.onClick(pos,"iv_line");
                break;
            case R.id.iv_rectangular:
                if (iClickListener != null) iClickListener.onClick(pos,"iv_rectangular");
                break;
            case R.id.iv_round:
                if (iClickListener != null) iClickListener.onClick(pos,"iv_round");
                break;
            case R.id.iv_flag:
                if (iClickListener != null) iClickListener.onClick(pos,"iv_flag");
                break;
            case R.id.iv_img:
                if (iClickListener != null) iClickListener.onClick(pos,"iv_img");
                break;
            case R.id.iv_scan:
                if (iClickListener != null) iClickListener.onClick(pos,"iv_scan");
                break;
        }
    }

}
