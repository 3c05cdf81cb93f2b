/*
 * A ViewPager whose swipe paging stays off until setNoScroll(true) is called; both touch handlers
 * check one flag before deferring to ViewPager.
 */
package cn.dradafen.base.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoSlideViewPager extends ViewPager {
    /**
     * False by default, so a new pager ignores swipes.
     */
    private boolean isScrollable = false;//是否可以滚动


    public NoSlideViewPager(Context context) {
        super(context);
    }

    public NoSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoSlideViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is dropped, because this delegates to the two-argument constructor.
        this(context, attrs);
    }


    /**
     * 设置是否可以滚动
     * @param isScrollable
     */
    public void setNoScroll(boolean isScrollable){
        // Despite the method's name, passing true enables swiping.
        this.isScrollable=isScrollable;
    }



    /**
     * touch的事件处理
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(!isScrollable){
            return false;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 拦截事件处理
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(!isScrollable){
            // Returning false leaves touches to the child views instead of claiming them for
            // paging.
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }



}
