package cn.dradafen.base.act.template.fragment;

/**
 * Shared by all three panels. pos tells which panel sent the click and title tells which control
 * was tapped.
 */
public interface IClickListener {
    /**
     * 所有的fragment的点击事件回调
     * @param pos fragment位置
     * @param title 点击的控件名称
     */
    void onClick(int pos,String title);
}
