/*
 * Binds LBTemplateListActivity's view fields and its back-view click to the inflated layout, and
 * returns an Unbinder that undoes the binding. bind looks up each required id in source and casts
 * it into the target's field. It also keeps the back view on the unbinder so that unbind can later
 * detach that view's listener.
 */
package cn.dradafen.base.act.template;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class LBTemplateListActivity$$ViewBinder<T extends LBTemplateListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the back view can be stored on it while binding goes on.
    // Subclasses can supply their own unbinder through createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'");
    target.rl_list = finder.castView(view, R.id.rl_list, "field 'rl_list'");
    view = finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'");
    target.sw_layout = finder.castView(view, R.id.sw_layout, "field 'sw_layout'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    // Clicks pass through a debouncing listener into onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LBTemplateListActivity> implements Unbinder {
    private T target;

    View llBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so bindings can be cleared only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvCenter = null;
      target.toolbar = null;
      target.rl_list = null;
      target.sw_layout = null;
      // The listener is removed through the stored view, because no field on the activity holds
      // the back view.
      llBackView.setOnClickListener(null);
    }
  }
}
