/*
 * Binds ShopActivity's view fields by resource ID and sends clicks on the right button, the
 * toolbar and the back layout to the activity's onViewClicked through debouncing listeners. bind
 * looks up each required view through the Finder, stores or casts it into the target's fields, and
 * keeps the three clickable views on an InnerUnbinder. Calling unbind on that unbinder clears the
 * target's fields and detaches those listeners, and a second call throws.
 */
package cn.dradafen.base.hd.usershop;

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

public class ShopActivity$$ViewBinder<T extends ShopActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method that need this ID, so a missing view fails
    // with a message that points at them.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn' and method 'onViewClicked'");
    target.tvRightBtn = view;
    // The raw view is kept on the unbinder so that its click listener can still be removed after
    // the target's fields are nulled.
    unbinder.tvRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'onViewClicked'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    unbinder.toolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'");
    target.rl_list = finder.castView(view, R.id.rl_list, "field 'rl_list'");
    view = finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'");
    target.sw_layout = finder.castView(view, R.id.sw_layout, "field 'sw_layout'");
    // ll_back is bound only for its click and has no field, so this unbinder reference is the only
    // handle used to clear its listener.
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

  protected static class InnerUnbinder<T extends ShopActivity> implements Unbinder {
    private T target;

    View tvRightBtnView;

    View toolbarView;

    View llBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled after the first unbind, so a repeated call ends here instead of touching
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Each clickable view loses its listener through the unbinder's own reference, because the
     * matching target field may already be null.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      tvRightBtnView.setOnClickListener(null);
      target.tvRightBtn = null;
      toolbarView.setOnClickListener(null);
      target.toolbar = null;
      target.rl_list = null;
      target.sw_layout = null;
      llBackView.setOnClickListener(null);
    }
  }
}
