/*
 * Switches which of four floating views (v1 to v4) is visible on each scroll frame, based on the
 * vertical scroll offset and section boundaries given in dp. The caller first hands over the views
 * through setV1 and the boundaries through setTop. computeScroll then converts the boundaries to
 * pixels and finds the section the offset falls in. It shows that section's view only while the
 * offset is far enough inside the section, and hides the rest.
 */
package cn.dradafen.base.hd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import cn.dradafen.base.utils.DisplayUtil;

public class MScrollView extends ScrollView {
	public MScrollView(Context context) {
		super(context);
	}

	public MScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	View v1, v2, v3, v4;
	int[] top = new int[]{0, 0, 0, 0};

	/**
	 * computeScroll null-checks only v1, so once v1 is non-null the other three must be set as
	 * well.
	 */
	public void setV1(View v1, View v2, View v3, View v4) {
		this.v1 = v1;
		this.v2 = v2;
		this.v3 = v3;
		this.v4 = v4;
	}

	/**
	 * Expects at least four dp values: top[0] where the first section starts, then three section
	 * boundaries, each of which gets 10 dp added. The array is kept by reference, so later edits
	 * by the caller apply on the next frame.
	 */
	public void setTop(int[] top) {
		this.top = top;
	}

	/**
	 * 根据当前滚动位置显示对应区域的悬浮视图
	 */
	@Override
	public void computeScroll() {
		if (v1 != null) {
			int end = DisplayUtil.dip2px(getContext(), top[0]);
			int top_height = DisplayUtil.dip2px(getContext(), top[1] + 10);
			int biaoqian_height = DisplayUtil.dip2px(getContext(), top[2] + 10);
			int xiaofei_height = DisplayUtil.dip2px(getContext(), top[3] + 10);
			int the = DisplayUtil.dip2px(getContext(), 37);
			// All-zero boundaries, as in the default array, only hide v1 and leave the other views
			// as they were.
			if (top[1] == top[2] && top[1] == 0) {
				v1.setVisibility(View.GONE);
			}else if (top[1] == top[2]) {
				v3.setVisibility(View.GONE);
				// A negative offset counts as the first section. Offsets from 0 up to end fall
				// through to the else branch, where every view ends up hidden.
				if (getScrollY() < 0 || (getScrollY() >= end && getScrollY() < top_height)) {
					// Example: with top_height 400 px and the 74 px, v1 shows only for offsets 74
					// to 326. A negative offset always fails the first test.
					if (getScrollY() - the >= 0 && getScrollY() + the <= top_height) {
						v1.setVisibility(View.VISIBLE);
					} else {
						v1.setVisibility(View.GONE);
					}
					v2.setVisibility(View.GONE);
					v4.setVisibility(View.GONE);
				} else {
					v1.setVisibility(View.GONE);
					if (getScrollY() >= top_height && getScrollY() < xiaofei_height) {
						if (getScrollY() - the >= top_height && getScrollY() + the <= xiaofei_height) {
							v2.setVisibility(View.VISIBLE);
						} else {
							v2.setVisibility(View.GONE);
						}
						v4.setVisibility(View.GONE);
					} else {
						// The last section has no upper bound: v4 appears once the offset reaches
						// xiaofei_height plus the.
						if (getScrollY() - the < xiaofei_height) {
							v4.setVisibility(View.GONE);
						} else {
							v4.setVisibility(View.VISIBLE);
						}
						v2.setVisibility(View.GONE);
						v3.setVisibility(View.GONE);
					}
				}
			} else {
				if (getScrollY() < 0 || (getScrollY() >= end && getScrollY() < top_height)) {
					// Here there is only an upper margin, so v1 also shows for negative offsets.
					if (getScrollY() + the > top_height) {
						v1.setVisibility(View.GONE);
					} else {
						v1.setVisibility(View.VISIBLE);
					}
					v2.setVisibility(View.GONE);
					v3.setVisibility(View.GONE);
					v4.setVisibility(View.GONE);
				} else {
					v1.setVisibility(View.GONE);
					if (getScrollY() >= top_height && getScrollY() < biaoqian_height) {
						if (getScrollY() - the >= top_height && getScrollY() + the <= biaoqian_height) {
							v2.setVisibility(View.VISIBLE);
						} else {
							v2.setVisibility(View.GONE);
						}
						v3.setVisibility(View.GONE);
						v4.setVisibility(View.GONE);
					} else {
						v2.setVisibility(View.GONE);
						if (getScrollY() >= biaoqian_height && getScrollY() < xiaofei_height) {
							if (getScrollY() - the >= biaoqian_height && getScrollY() + the <= xiaofei_height) {
								v3.setVisibility(View.VISIBLE);
							} else {
								v3.setVisibility(View.GONE);
							}
							v2.setVisibility(View.GONE);
							v4.setVisibility(View.GONE);
						} else {
							if (getScrollY() - the < xiaofei_height) {
								v4.setVisibility(View.GONE);
							} else {
								v4.setVisibility(View.VISIBLE);
							}
							v3.setVisibility(View.GONE);
						}
					}
				}
			}
		}
		// Must still run so the scroller keeps advancing during a fling.
		super.computeScroll();
	}
}
