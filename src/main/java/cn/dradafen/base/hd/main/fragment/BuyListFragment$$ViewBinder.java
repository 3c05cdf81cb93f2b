/*
 * Wires BuyListFragment's pager field and three clickable views. Unlike the shared handler in the
 * home binder, each listener calls its own handler with no arguments. The views that get listeners
 * are stored on the returned InnerUnbinder, whose unbind detaches them and nulls the fields. A
 * repeated unbind throws once the target is cleared.
 */
package cn.dradafen.base.hd.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class BuyListFragment$$ViewBinder<T extends BuyListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Field-only: the pager gets no listener, so the unbinder does not keep it.
    target.view_pager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'view_pager'"), R.id.view_pager, "field 'view_pager'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'iv_searchClick'");
    target.iv_search = finder.castView(view, R.id.iv_search, "field 'iv_search'");
    unbinder.ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, so iv_searchClick cannot tell which view fired.
        target.iv_searchClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'iv_addClick'");
    target.iv_add = finder.castView(view, R.id.iv_add, "field 'iv_add'");
    unbinder.ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_addClick();
      }
    });
    // tv_zdy has no fragment field; tvZdyView on the unbinder is the only reference used to detach
    // typeClick later.
    view = finder.findRequiredView(source, R.id.tv_zdy, "method 'typeClick'");
    unbinder.tvZdyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.typeClick();
      }
    });
    // The caller must hold this to release the bindings; bind keeps no reference to it.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BuyListFragment> implements Unbinder {
    /**
     * Non-null until unbind completes; a later call sees null and throws.
     */
    private T target;

    View ivSearchView;

    View ivAddView;

    View tvZdyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Same order as bind; it relies on bind having finished so the three stored views are
     * non-null.
     */
    protected void unbind(T target) {
      target.view_pager = null;
      ivSearchView.setOnClickListener(null);
      target.iv_search = null;
      ivAddView.setOnClickListener(null);
      target.iv_add = null;
      tvZdyView.setOnClickListener(null);
    }
  }
}
