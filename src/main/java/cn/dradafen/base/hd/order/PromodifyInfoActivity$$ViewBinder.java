/*
 * Binds the product-tracking screen's views to a PromodifyInfoActivity. bind finds each required
 * view by id in source, casts it and stores it on the activity, and it routes ll_back clicks
 * through a debouncing listener to onViewClicked. The InnerUnbinder keeps the ll_back view so that
 * its single allowed unbind can null the fields and detach that listener.
 */
package cn.dradafen.base.hd.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class PromodifyInfoActivity$$ViewBinder<T extends PromodifyInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before binding so the back view can be recorded on it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the quoted description if the id is missing from
    // source, and castView fails if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = (TextView) finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'");
    target.rl_list = (RecyclerView) finder.castView(view, R.id.rl_list, "field 'rl_list'");
    view = finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'");
    target.sw_layout = (SwipeRefreshLayout) finder.castView(view, R.id.sw_layout, "field 'sw_layout'");
    // ll_back has only a click handler and no field, so the unbinder keeps it.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller keeps this unbinder to release the bindings later.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the activity until unbind and keeps the one view that has a listener.
   */
  protected static class InnerUnbinder<T extends PromodifyInfoActivity> implements Unbinder {
    private T target;

    View llBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override
    public final void unbind() {
      T target = this.target;
      // Calling unbind a second time throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls the four bound fields and removes the back button's listener.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      target.toolbar = null;
      target.rl_list = null;
      target.sw_layout = null;

      llBackView.setOnClickListener(null);
    }
  }
}
