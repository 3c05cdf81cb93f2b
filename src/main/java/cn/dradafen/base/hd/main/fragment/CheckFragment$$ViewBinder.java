/*
 * Connects CheckFragment's view fields to the views found by resource id in the inflated layout,
 * and sends clicks from six of those views to the fragment's single onViewClicked method. bind
 * fills the fields and, as it goes, records each clickable view on an InnerUnbinder, which it
 * returns. The fragment may use its fields only after bind has run. Calling unbind on that object
 * later removes the click listeners and nulls the fields; a second call to unbind throws.
 */
package cn.dradafen.base.hd.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class CheckFragment$$ViewBinder<T extends CheckFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as soon as it
    // is found; unbind needs those references to remove the listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvCenter = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    View view;
    // tvRightSearch is declared as a plain View, so the found view is assigned directly, with no
    // castView.
    view = finder.findRequiredView(source, R.id.tv_right_search, "field 'tvRightSearch' and method 'onViewClicked'");
    target.tvRightSearch = view;
    unbinder.tvRightSearchView = view;
    // A Butter Knife debouncing listener that swallows a rapid repeat tap, so a double tap does
    // not start two reloads or open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = (Toolbar) finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onViewClicked'");
    target.ll_search = (LinearLayout) finder.castView(view, R.id.ll_search, "field 'll_search'");
    unbinder.llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rl_view, "field 'rvList'"), R.id.rl_view, "field 'rvList'");
    target.sw_layout = (SwipeRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'"), R.id.sw_layout, "field 'sw_layout'");
    view = finder.findRequiredView(source, R.id.tv_totalcount, "field 'tvTotalcount' and method 'onViewClicked'");
    target.tvTotalcount = (TextView) finder.castView(view, R.id.tv_totalcount, "field 'tvTotalcount'");
    unbinder.tvTotalcountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_totalquantity, "field 'tvTotalquantity' and method 'onViewClicked'");
    target.tvTotalquantity = (TextView) finder.castView(view, R.id.tv_totalquantity, "field 'tvTotalquantity'");
    unbinder.tvTotalquantityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_totalamount, "field 'tvTotalamount' and method 'onViewClicked'");
    target.tvTotalamount = (TextView) finder.castView(view, R.id.tv_totalamount, "field 'tvTotalamount'");
    unbinder.tvTotalamountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_root_add = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_root_add, "field 'll_root_add'"), R.id.ll_root_add, "field 'll_root_add'");
    // ll_back has a click handler but no field on the fragment, so the unbinder's llBackView is
    // the only reference kept to it.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder subclass and clear extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind runs, plus each view that received a click listener during bind.
   */
  protected static class InnerUnbinder<T extends CheckFragment> implements Unbinder {
    private T target;

    View tvRightSearchView;

    View llSearchView;

    View tvTotalcountView;

    View tvTotalquantityView;

    View tvTotalamountView;

    View llBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first unbind, so it doubles as a once-only flag.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Assumes bind finished, since the stored views are used without null checks; each listener is
     * removed before its field is cleared.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      tvRightSearchView.setOnClickListener(null);
      target.tvRightSearch = null;
      target.toolbar = null;
      llSearchView.setOnClickListener(null);
      target.ll_search = null;
      target.rvList = null;
      target.sw_layout = null;
      tvTotalcountView.setOnClickListener(null);
      target.tvTotalcount = null;
      tvTotalquantityView.setOnClickListener(null);
      target.tvTotalquantity = null;
      tvTotalamountView.setOnClickListener(null);
      target.tvTotalamount = null;
      target.ll_root_add = null;
      llBackView.setOnClickListener(null);
    }
  }
}
