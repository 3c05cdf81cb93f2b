/*
 * Binds the single FrameLayout container of FinancesAccountListActivity to its fl_layout field,
 * failing if fl_layout_invent is not in the layout, and clears the field on unbind.
 */
package cn.dradafen.base.hd.finance;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class FinancesAccountListActivity$$ViewBinder<T extends FinancesAccountListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.fl_layout = finder.castView(finder.findRequiredView(source, R.id.fl_layout_invent, "field 'fl_layout'"), R.id.fl_layout_invent, "field 'fl_layout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FinancesAccountListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so a second unbind throws instead of
      // running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.fl_layout = null;
    }
  }
}
