/*
 * Connects ImportNumberActivity to its layout. bind looks up the list view and the swipe-refresh
 * view by id and stores them in the activity's fields, then makes the back view call onViewClicked
 * through a debounced click listener. The returned InnerUnbinder keeps the back view so that
 * unbind can later null both fields and detach that listener.
 */
package cn.dradafen.base.act.importorder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class ImportNumberActivity$$ViewBinder<T extends ImportNumberActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first so the back view can be stored on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails on a missing id instead of returning null, so later lines use each
    // view directly.
    view = finder.findRequiredView(source, R.id.rl_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.rl_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'");
    target.sw_layout = finder.castView(view, R.id.sw_layout, "field 'sw_layout'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Simple concrete implementation of {@link Unbinder}
   */
  protected static class InnerUnbinder<T extends ImportNumberActivity> implements Unbinder {
    private T target;

    View llBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once: target is nulled after the first call, so a second call throws
      // instead of clearing fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.listView = null;
      target.sw_layout = null;

      llBackView.setOnClickListener(null);
    }
  }
}
