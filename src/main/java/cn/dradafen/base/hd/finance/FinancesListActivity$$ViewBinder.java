/*
 * Binds the FrameLayout with id fl_layout_invent into FinancesListActivity.fl_layout. The returned
 * InnerUnbinder nulls that field on its first unbind and throws IllegalStateException on any later
 * call.
 */
package cn.dradafen.base.hd.finance;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class FinancesListActivity$$ViewBinder<T extends FinancesListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // fl_layout_invent is required; the description names fl_layout for the error raised if the
    // view is absent.
    target.fl_layout = finder.castView(finder.findRequiredView(source, R.id.fl_layout_invent, "field 'fl_layout'"), R.id.fl_layout_invent, "field 'fl_layout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FinancesListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling target marks the bindings as cleared for the check above.
      target = null;
    }

    protected void unbind(T target) {
      target.fl_layout = null;
    }
  }
}
