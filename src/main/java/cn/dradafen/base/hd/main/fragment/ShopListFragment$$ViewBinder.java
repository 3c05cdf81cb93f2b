/*
 * Finds the shop list's recycler view and swipe-refresh layout in the source view and assigns them
 * to the fragment's rl_list and sw_layout fields. It returns an unbinder that sets both fields
 * back to null.
 */
package cn.dradafen.base.hd.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class ShopListFragment$$ViewBinder<T extends ShopListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup, so an id missing from the layout stops binding here instead of leaving
    // rl_list null.
    view = finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'");
    target.rl_list = finder.castView(view, R.id.rl_list, "field 'rl_list'");
    view = finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'");
    target.sw_layout = finder.castView(view, R.id.sw_layout, "field 'sw_layout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShopListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A cleared target means unbind already ran, so a repeat call throws instead of nulling
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target reference makes this unbinder single-use and stops it holding on to
      // the fragment.
      target = null;
    }

    protected void unbind(T target) {
      target.rl_list = null;
      target.sw_layout = null;
    }
  }
}
