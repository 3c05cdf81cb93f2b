/*
 * Turns clicks on eleven controls into IClickListener callbacks that carry this fragment's pos (1)
 * and a string naming the control. A view binder fills the view fields and calls onViewClicked,
 * and the host registers the listener through setiClickListener. destroy resets pos, the select
 * toggle and the listener. Tapping tv_select also flips a select flag and the label text.
 */
package cn.dradafen.base.act.template.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dradafen.base.base.BaseFragmentV4;
import cn.dradafen.label.R;

public class CaozuoFragment extends BaseFragmentV4 {

    @Override
    public boolean isActionBusiness() {
        return false;
    }

    /**
     * Filled by the view binder and nulled by its unbind, so they are null before binding and
     * after unbinding.
     */
    ImageView ivLabelTop;
    ImageView ivLabelDown;
    ImageView ivLabelLeft;
    ImageView ivLabelRight;
    ImageView ivTopAligent;
    ImageView ivLeftAligent;
    ImageView ivBottomAligent;
    ImageView ivRightAligent;
    ImageView ivLabelH;
    ImageView ivLabelV;
    TextView tv_select;

    /**
     * Sent as the first argument of every callback. It starts at 1 and destroy sets it back to 1.
     */
    private int pos = 1;
    /**
     * Toggle behind tv_select, starting false.
     */
    private boolean select = false;

    private IClickListener iClickListener;

    public IClickListener getiClickListener() {
        return iClickListener;
    }

    public void setiClickListener(IClickListener iClickListener) {
        this.iClickListener = iClickListener;
    }

    @Override
    public void destroy() {
        // Puts the state back to its starting values, but tv_select's text is left as it was.
        select = false;
        iClickListener = null;
        pos = 1;
    }

    public static CaozuoFragment newInstance() {
        return new CaozuoFragment();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_caozuo;
    }

    /**
     * While no listener is set, every tap is ignored, including tv_select.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_label_top:
                if (iClickListener != null) iClickListener.onClick(pos, "iv_label_top");
                break;
            case R.id.iv_label_down:
                if (iClickListener != null) iClickListener.onClick(pos, "iv_label_down");
                break;
            case R.id.iv_label_left:
                if (iClickListener != null) iClickListener.onClick(pos, "iv_label_left");
                break;
            case R.id.iv_label_right:
                if (iClickListener != null) iClickListener.onClick(pos, "iv_label_right");
                break;
            case R.id.iv_top_aligent:
                if (iClickListener != null) iClickListener.onClick(pos, "iv_top_aligent");
                break;
            case R.id.iv_left_aligent:
                if (iClickListener != null) iClickListener.onClick(pos, "iv_left_aligent");
                break;
            case R.id.iv_bottom_aligent:
                if (iClickListener != null) iClickListener.onClick(pos, "iv_bottom_aligent");
                break;
            case R.id.iv_right_aligent:
                if (iClickListener != null) iClickListener.onClick(pos, "iv_right_aligent");
                break;
            case R.id.iv_label_h:
                if (iClickListener != null) iClickListener.onClick(pos, "iv_label_h");
                break;
            case R.id.iv_label_v:
                if (iClickListener != null) iClickListener.onClick(pos, "iv_label_v");
                break;
            case R.id.tv_select:
                // The flag and label change only when a listener is present. Example: from false,
                // one tap sets select to true, shows 取消 and sends onClick(1, "tv_selecttrue"), and
                // a second tap shows 选择 and sends "tv_selectfalse".
                if (iClickListener != null) {
                    select = !select;
                    // Needs tv_select to be bound; it is set by the view binder.
                    tv_select.setText(select ? "取消" : "选择");
                    iClickListener.onClick(pos, "tv_select" + select);
                }
                break;
        }
    }
}
