/*
 * Binds the account list screen's title, RecyclerView and SwipeRefreshLayout to the activity's
 * fields and forwards back-button clicks to onViewClicked. findRequiredView throws when an id is
 * missing, and castView casts each view to its field's type. The returned unbinder keeps the back
 * view, so unbind can null the three fields and detach its listener; a second unbind throws.
 */
package cn.dradafen.base.act.finances;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class FinancesAccountListActivity$$ViewBinder<T extends cn.dradafen.base.act.finances.FinancesAccountListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.rl_list = finder.castView(finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'"), R.id.rl_list, "field 'rl_list'");
    target.sw_layout = finder.castView(finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'"), R.id.sw_layout, "field 'sw_layout'");
    View view;
    // ll_back has no field, so its view is kept on the unbinder, which is the only place its
    // listener can be detached from later.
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

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends cn.dradafen.base.act.finances.FinancesAccountListActivity> implements Unbinder {

    private T target;

    View llBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Fields are nulled first, then the stored back view loses its listener.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      target.rl_list = null;
      target.sw_layout = null;

      llBackView.setOnClickListener(null);
    }
  }
}
