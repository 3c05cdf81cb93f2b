/*
 * Connects ShopBalanceActivity's title text, list and swipe-refresh layout to views found in the
 * given source, and routes clicks on the back view to onViewClicked. bind returns an InnerUnbinder
 * that keeps the back view, so that unbind can later null those fields and detach the listener.
 * The unbinder can be used only once.
 */
package cn.dradafen.base.hd.usershop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class ShopBalanceActivity$$ViewBinder<T extends ShopBalanceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.rlList = finder.castView(finder.findRequiredView(source, R.id.rl_list, "field 'rlList'"), R.id.rl_list, "field 'rlList'");
    target.sw_layout = finder.castView(finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'"), R.id.sw_layout, "field 'sw_layout'");
    // The back view is held only by the unbinder, not by the activity. The activity needs no field
    // for it, but its listener must still be removed on unbind.
    unbinder.llBack = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShopBalanceActivity> implements Unbinder {
    private T target;

    View llBack;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already cleared and throws rather than touching the
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvCenter = null;
      target.rlList = null;
      target.sw_layout = null;

      llBack.setOnClickListener(null);
    }
  }
}
