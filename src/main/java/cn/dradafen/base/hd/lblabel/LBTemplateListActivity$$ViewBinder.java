/*
 * Binds LBTemplateListActivity's title text, toolbar, recycler list and swipe-refresh layout from
 * its inflated view through Butter Knife. Clicks on the back area are routed to onViewClicked,
 * with rapid repeats debounced. The InnerUnbinder it returns holds the back view, so unbind can
 * clear all four fields and remove that listener.
 */
package cn.dradafen.base.hd.lblabel;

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
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
        // Each required lookup fails with an error quoting the field when the ID is missing, and
        // castView checks the found view against the field's declared type.
        view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
        target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'");
        target.rl_list = finder.castView(view, R.id.rl_list, "field 'rl_list'");
        view = finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'");
        target.sw_layout = finder.castView(view, R.id.sw_layout, "field 'sw_layout'");
        // The back view is kept in the unbinder because the activity has no field for it, yet
        // unbind still needs it to remove the listener.
        view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        unbinder.llBack = view;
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

    View llBack;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is nulled after the first; the fields are cleared
      // before the listener is removed.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvCenter = null;
      target.toolbar = null;
      target.rl_list = null;
      target.sw_layout = null;

      llBack.setOnClickListener(null);
    }
  }
}
