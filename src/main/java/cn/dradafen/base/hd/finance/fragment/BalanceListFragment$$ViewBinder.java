/*
 * Wires BalanceListFragment's view fields to views in its layout and routes clicks on the shop
 * label, the date label and the back area to the fragment's onViewClicked. bind looks up each id
 * in the source, casts it into the target field and records the three clickable views on an
 * InnerUnbinder. That unbinder later nulls the fields and detaches the listeners. It can be used
 * only once per bind.
 */
package cn.dradafen.base.hd.finance.fragment;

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

public class BalanceListFragment$$ViewBinder<T extends BalanceListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent, and the last argument only names the field or
    // method in that error.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'");
    target.rl_list = finder.castView(view, R.id.rl_list, "field 'rl_list'");
    view = finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'");
    target.sw_layout = finder.castView(view, R.id.sw_layout, "field 'sw_layout'");
    view = finder.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onViewClicked'");
    target.tvShop = finder.castView(view, R.id.tv_shop, "field 'tvShop'");
    // The unbinder keeps its own reference to each clickable view so it can remove the listener
    // later.
    unbinder.shopView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps reach
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onViewClicked'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    unbinder.dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_back gets only a click handler and no field, so backView is the only reference kept to
    // it.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * This factory can be overridden so a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BalanceListFragment> implements Unbinder {
    private T target;

    View shopView;

    View dateView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: unbind nulls it, so a second call fails here instead of
      // touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field that bind set and removes the three listeners, so the views stop reaching
     * the fragment through the listeners' captured target.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      target.toolbar = null;
      target.rl_list = null;
      target.sw_layout = null;
      shopView.setOnClickListener(null);
      target.tvShop = null;
      dateView.setOnClickListener(null);
      target.tv_date = null;
      backView.setOnClickListener(null);
    }
  }
}
