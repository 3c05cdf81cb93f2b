/*
 * Binds FeeforPayActivity's views and click handlers. bind looks up each required view by id,
 * casts it into the activity's field, and wires ll_save and ll_back to onViewClicked through
 * debouncing listeners. The InnerUnbinder it returns keeps those two clickable views so that
 * unbind can detach their listeners and clear the activity's fields. unbind may run only once; a
 * second call throws.
 */
package cn.dradafen.base.hd.customer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class FeeforPayActivity$$ViewBinder<T extends FeeforPayActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = (TextView) finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'");
    target.rl_list = (RecyclerView) finder.castView(view, R.id.rl_list, "field 'rl_list'");
    // The description string only appears in the error raised when the view is missing or has the
    // wrong type; this one view serves both a field and a click handler.
    view = finder.findRequiredView(source, R.id.ll_save, "field 'll_save' and method 'onViewClicked'");
    target.ll_save = (LinearLayout) finder.castView(view, R.id.ll_save, "field 'll_save'");
    // Kept on the unbinder so unbind can remove this listener later.
    unbinder.llSaveView = view;
    // The debouncing listener ignores taps that arrive before the previous click has been handled,
    // so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_payamount, "field 'tv_payamount'");
    target.tv_payamount = (TextView) finder.castView(view, R.id.tv_payamount, "field 'tv_payamount'");
    // ll_back is bound only for its click; the activity has no field for it.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FeeforPayActivity> implements Unbinder {
    private T target;

    View llSaveView;

    View llBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling target after clearing is what makes a repeated unbind hit the exception above.
      target = null;
    }

    protected void unbind(T target) {
      target.tvCenter = null;
      target.rl_list = null;
      llSaveView.setOnClickListener(null);
      target.ll_save = null;
      target.tv_payamount = null;
      llBackView.setOnClickListener(null);
    }
  }
}
