/*
 * Binds TemplateListActivity's views by resource id: the two RecyclerViews and the
 * SwipeRefreshLayout go into the activity's fields, and the back and save views get debounced
 * click listeners that both call onViewClicked. The returned InnerUnbinder keeps those two click
 * views, so unbind can null the activity's fields and detach the listeners.
 */
package cn.dradafen.base.hd.lblabel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class TemplateListActivity$$ViewBinder<T extends TemplateListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'");
    target.rl_list = finder.castView(view, R.id.rl_list, "field 'rl_list'");
    view = finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'");
    target.sw_layout = finder.castView(view, R.id.sw_layout, "field 'sw_layout'");
    view = finder.findRequiredView(source, R.id.lv_main, "field 'lvMain'");
    target.lvMain = finder.castView(view, R.id.lv_main, "field 'lvMain'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    // The click view is kept on the unbinder because it has no activity field, and unbind needs it
    // to clear its listener.
    unbinder.llBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    unbinder.tvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the two click views until unbind, which clears the fields and listeners
   * once and then forgets the target.
   */
  protected static class InnerUnbinder<T extends TemplateListActivity> implements Unbinder {
    private T target;

    View llBack;

    View tvSave;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the target is nulled after the first one completes.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.rl_list = null;
      target.sw_layout = null;
      target.lvMain = null;

      llBack.setOnClickListener(null);
      tvSave.setOnClickListener(null);
    }
  }
}
