/*
 * Right-hand label edit panel: onViewClicked turns each button tap into a string command and sends
 * it, together with pos, to the IClickListener set through setiClickListener. The ten alignment
 * buttons send their id name, such as "iv_label_top". tv_select flips a selection toggle, relabels
 * itself and sends "tv_select" followed by the new toggle value. The generated view binder
 * supplies the views and the click forwarding, and destroy clears the listener so later taps send
 * nothing.
 */
package cn.dradafen.base.hd.lblabel.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dradafen.base.base.BaseFragmentV4;
import cn.dradafen.base.hd.lblabel.IClickListener;
import cn.dradafen.label.R;

/**
 * 标签编辑，右侧编辑Fragment
 */
public class CaozuoFragment extends BaseFragmentV4{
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
     * Sent with every click. It is always 1, this panel's position.
     */
    private int pos=1;
    /**
     * Toggle state for tv_select; it flips only when a listener is set.
     */
    private boolean select;

    /**
     * While this is null, every tap that reaches onViewClicked is ignored.
     */
    private IClickListener iClickListener;

    public IClickListener getiClickListener() {
        return iClickListener;
    }

    public void setiClickListener(IClickListener iClickListener) {
        this.iClickListener = iClickListener;
    }

    @Override
    public void destroy() {
        select=false;
        iClickListener=null;
        pos=1;
    }

    public static CaozuoFragment newInstance() {
        return new CaozuoFragment();
    }


    /**
     * Called by the view binder's debounced listeners with the tapped view; an id not listed in
     * the switch has no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_label_top:// 靠上边框居中
                if (iClickListener!=null){
                    iClickListener.onClick(pos,"iv_label_top");
                }
                break;
            case R.id.iv_label_down:// 靠下边框居中
                if (iClickListener!=null){
                    iClickListener.onClick(pos,"iv_label_down");
                }
                break;
            case R.id.iv_label_left:// 靠左边居中
                if (iClickListener!=null){
                    iClickListener.onClick(pos,"iv_label_left");
                }
                break;
            case R.id.iv_label_right:// 靠右边居中
                if (iClickListener!=null){
                    iClickListener.onClick(pos,"iv_label_right");
                }
                break;
            case R.id.iv_top_aligent:// 顶部对齐
                if (iClickListener!=null){
                    iClickListener.onClick(pos,"iv_top_aligent");
                }
                break;
            case R.id.iv_left_aligent:// 左对齐
                if (iClickListener!=null){
                    iClickListener.onClick(pos,"iv_left_aligent");
                }
                break;
            case R.id.iv_bottom_aligent:// 底部对齐
                if (iClickListener!=null){
                    iClickListener.onClick(pos,"iv_bottom_aligent");
                }
                break;
            case R.id.iv_right_aligent:// 右对齐
                if (iClickListener!=null){
                    iClickListener.onClick(pos,"iv_right_aligent");
                }
                break;
            case R.id.iv_label_h:// 水平居中
                if (iClickListener!=null){
                    iClickListener.onClick(pos,"iv_label_h");
                }
                break;
            case R.id.iv_label_v:// 垂直居中
                if (iClickListener!=null){
                    iClickListener.onClick(pos,"iv_label_v");
                }
                break;
            // Example: with a listener set and select false, a tap sets select to true, shows "取消"
            // and sends "tv_selecttrue"; the next tap sends "tv_selectfalse". Without a listener,
            // the toggle and the text stay unchanged.
            case R.id.tv_select:// 选择  取消
                if (iClickListener!=null){
                    select=!select;
                    tv_select.setText(select?"取消":"选择");
                    iClickListener.onClick(pos,"tv_select"+select);
                }
                break;

        }
    }


    @Override
    public int bindLayout() {
        // This layout must contain every id the view binder looks up, or binding throws.
        return R.layout.fragment_caozuohd;
    }


    @Override
    public boolean isActionBusiness() {
        return false;
    }
}
