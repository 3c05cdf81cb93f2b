/*
 * Wires PushListActivity's layout to its fields and click handler: bind looks up each required
 * view in source, casts it into the target's field, and gives the save, date and back views
 * debounced listeners that all call target.onViewClicked. The returned InnerUnbinder keeps those
 * three views so unbind can detach their listeners and null the fields, and it may be called only
 * once.
 */
package cn.dradafen.base.hd.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class PushListActivity$$ViewBinder<T extends PushListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is built first so the views found below can be stored on it for later listener
    // removal.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.rl_list = finder.castView(finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'"), R.id.rl_list, "field 'rl_list'");
    target.sw_layout = finder.castView(finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'"), R.id.sw_layout, "field 'sw_layout'");
    unbinder.saveView = finder.findRequiredView(source, R.id.ll_save, "field 'll_save' and method 'onViewClicked'");
    target.ll_save = finder.castView(unbinder.saveView, R.id.ll_save, "field 'll_save'");
    unbinder.saveView
        .setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    unbinder.dateView = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onViewClicked'");
    target.tv_date = finder.castView(unbinder.dateView, R.id.tv_date, "field 'tv_date'");
    unbinder.dateView
        .setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    // The back view gets only a listener; no field on the target holds it.
    unbinder.backView = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.backView
        .setOnClickListener(new DebouncingOnClickListener() {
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
   * Holds the target and the listener-bearing views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends PushListActivity> implements Unbinder {
    private T target;

    View saveView;

    View dateView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target marks an earlier unbind, so a second call fails here instead of touching
      // cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Removing the listeners stops later clicks from reaching a target whose fields are now null.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      target.rl_list = null;
      target.sw_layout = null;
      saveView.setOnClickListener(null);
      target.ll_save = null;
      dateView.setOnClickListener(null);
      target.tv_date = null;
      backView.setOnClickListener(null);
    }
  }
}
