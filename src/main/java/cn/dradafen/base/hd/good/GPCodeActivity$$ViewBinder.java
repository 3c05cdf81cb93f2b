/*
 * Binds GPCodeActivity's views and clicks for ButterKnife. bind looks up each required view in
 * source and casts it into the activity's fields. It also hooks the back button and the right-hand
 * button to the activity's methods through debouncing listeners. The returned InnerUnbinder keeps
 * the two clicked views, so one later unbind call can clear the fields and detach those listeners.
 */
package cn.dradafen.base.hd.good;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class GPCodeActivity$$ViewBinder<T extends GPCodeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clicked view can be stored in it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.lv_list = finder.castView(finder.findRequiredView(source, R.id.lv_list, "field 'lv_list'"), R.id.lv_list, "field 'lv_list'");
    target.sw_layout = finder.castView(finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'"), R.id.sw_layout, "field 'sw_layout'");
    View view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewBackClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewBackClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right_btn, "method 'onViewClicked'");
    unbinder.tvRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind. A null target marks the bindings as cleared, so a second unbind
   * throws IllegalStateException.
   */
  protected static class InnerUnbinder<T extends GPCodeActivity> implements Unbinder {
    private T target;

    View llBackView;

    View tvRightBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(final T target) {
      target.tvCenter = null;
      target.lv_list = null;
      target.sw_layout = null;

      // Listeners are removed through the views stored at bind time, because no field of the
      // activity holds these two views.
      llBackView.setOnClickListener(null);
      tvRightBtnView.setOnClickListener(null);
    }
  }
}
