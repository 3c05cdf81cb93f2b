/*
 * Binds BalanceActivity's fl_layout field to the required fl_layout_invent view under
 * ButterKnife's ViewBinder contract. The returned InnerUnbinder clears that field when unbind is
 * called.
 */
package cn.dradafen.base.hd.finance;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class BalanceActivity$$ViewBinder<T extends BalanceActivity> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    BalanceActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    // The field and the view id have different names; the quoted description names the field in
    // the error raised when the view is missing.
    target.fl_layout = finder.castView(finder.findRequiredView(source, R.id.fl_layout_invent, "field 'fl_layout'"),R.id.fl_layout_invent,"field 'fl_layout'");
    return unbinder;
  }

  protected BalanceActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target){
    return new BalanceActivity$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends BalanceActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {

      T target = this.target;
      // target is nulled after clearing, so a second unbind throws here instead of running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.fl_layout = null;
    }
  }
}
