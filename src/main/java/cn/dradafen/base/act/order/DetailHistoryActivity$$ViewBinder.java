/*
 * Binds DetailHistoryActivity's view fields and back button to the inflated layout. bind looks up
 * each required view by id, casts it into the matching activity field, and attaches a click
 * listener to the back view that forwards to onViewClicked. The returned InnerUnbinder keeps the
 * activity and the back view so that unbind can later clear the fields and detach that listener,
 * and it may be called only once.
 */
package cn.dradafen.base.act.order;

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
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the back view can be stored on it for later listener
    // removal.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the target field in that error.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.rl_view, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rl_view, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.sticky_layout, "field 'stickyLayout'");
    target.stickyLayout = finder.castView(view, R.id.sticky_layout, "field 'stickyLayout'");
    view = finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'");
    target.sw_layout = finder.castView(view, R.id.sw_layout, "field 'sw_layout'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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

    View llBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first call makes a second unbind throw instead of touching a
      // released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvCenter = null;
      target.rvList = null;
      target.stickyLayout = null;
      target.sw_layout = null;

          // Clearing the listener drops the anonymous listener's reference to the target activity.
          llBackView.setOnClickListener(null);
    }
  }
}
