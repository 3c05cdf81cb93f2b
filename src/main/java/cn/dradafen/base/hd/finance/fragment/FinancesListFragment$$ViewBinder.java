/*
 * Binds a fragment's views by resource id from the given source into its fields and forwards
 * clicks on two of them, through debounced listeners, to the fragment's onViewClicked. bind must
 * run before the returned unbinder is used. The unbinder keeps its own references to the two
 * clickable views so it can detach their listeners, and it may be used only once.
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

public class FinancesListFragment$$ViewBinder<T extends FinancesListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn' and method 'onViewClicked'");
    target.tvRightBtn = view;
    // Keeping the view on the unbinder lets unbind remove its listener even though the target's
    // field is set to null.
    unbinder.tvRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.rl_list = finder.castView(finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'"), R.id.rl_list, "field 'rl_list'");
    target.sw_layout = finder.castView(finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'"), R.id.sw_layout, "field 'sw_layout'");
    // The back area has no field on the target, so the unbinder holds the only reference needed to
    // detach its listener later.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears more bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FinancesListFragment> implements Unbinder {
    View llBackView;

    View tvRightBtnView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws here instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field set in bind and detaches both click listeners.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      tvRightBtnView.setOnClickListener(null);
      target.tvRightBtn = null;
      target.toolbar = null;
      target.rl_list = null;
      target.sw_layout = null;
      llBackView.setOnClickListener(null);
    }
  }
}
