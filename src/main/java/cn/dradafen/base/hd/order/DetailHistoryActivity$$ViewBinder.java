/*
 * Binds DetailHistoryActivity's title, list, sticky-header and swipe-refresh fields to the views
 * in its layout by id. It also sends debounced clicks on the back view to onViewClicked. bind
 * fills the fields and keeps the back view inside the returned unbinder, which later clears those
 * fields and removes that click listener; the unbinder may be used only once.
 */
package cn.dradafen.base.hd.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.base.widget.recycler.groupedadapter.widget.StickyHeaderLayout;
import cn.dradafen.label.R;

public class DetailHistoryActivity$$ViewBinder<T extends DetailHistoryActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout, so every id looked up here
    // must exist there; the quoted text names the member in that failure.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.rl_view, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rl_view, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.sticky_layout, "field 'stickyLayout'");
    target.stickyLayout = finder.castView(view, R.id.sticky_layout, "field 'stickyLayout'");
    view = finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'");
    target.sw_layout = finder.castView(view, R.id.sw_layout, "field 'sw_layout'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    // Kept in the unbinder so unbind can detach the listener, since the activity holds no field
    // for this view.
    unbinder.llBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DetailHistoryActivity> implements Unbinder {
    private T target;

    View llBack;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field bind assigned so the activity stops holding the views, then removes the
     * back listener.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      target.rvList = null;
      target.stickyLayout = null;
      target.sw_layout = null;

      llBack.setOnClickListener(null);
    }
  }
}
