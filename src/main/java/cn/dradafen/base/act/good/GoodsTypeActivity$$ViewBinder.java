/*
 * Binds the activity's fl_layout field to the fl_layout_invent view through ButterKnife and
 * returns an unbinder that clears the field again.
 */
package cn.dradafen.base.act.good;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class GoodsTypeActivity$$ViewBinder<T extends GoodsTypeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted field description if the layout has no
    // fl_layout_invent view, and castView checks that the view is a FrameLayout.
    target.fl_layout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_layout_invent, "field 'fl_layout'"), R.id.fl_layout_invent, "field 'fl_layout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GoodsTypeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference doubles as the bound flag: it is nulled after the first unbind, so a
      // second call hits this check.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.fl_layout = null;
    }
  }
}
