/*
 * Wires CheckColorActivity's title TextView and list RecyclerView to the views in its layout, and
 * sends taps on the back view to the activity's onViewClicked. bind fills the target's fields and
 * returns an InnerUnbinder that keeps the clickable view. Calling unbind later clears those fields
 * and removes the listener, and it may only be called once.
 */
package cn.dradafen.base.hd.report;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class CheckColorActivity$$ViewBinder<T extends cn.dradafen.base.hd.report.CheckColorActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that bind can store the back view on it. unbind needs that
    // view to remove the click listener.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.rl_view, "field 'rl_list'");
    target.rl_list = finder.castView(view, R.id.rl_view, "field 'rl_list'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBack = view;
    // The debouncing listener keeps a burst of rapid taps from calling onViewClicked more than
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends cn.dradafen.base.hd.report.CheckColorActivity> implements Unbinder {
    View llBack;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also serves as a bound flag. A second unbind call throws here instead of clearing
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvCenter = null;
      target.rl_list = null;

      // Removing the listener drops the anonymous class's reference to the activity, so the view
      // no longer holds it.
      llBack.setOnClickListener(null);
    }
  }
}
