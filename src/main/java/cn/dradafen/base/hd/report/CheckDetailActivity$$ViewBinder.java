/*
 * Binds CheckDetailActivity's title TextView, Toolbar and list RecyclerView to the views in its
 * layout, and sends back-view taps to onViewClicked. bind looks up each required view and casts it
 * into the matching field, then returns an InnerUnbinder that keeps the back view. unbind clears
 * the three fields and removes that view's listener, and only one unbind call is allowed.
 */
package cn.dradafen.base.hd.report;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class CheckDetailActivity$$ViewBinder<T extends cn.dradafen.base.hd.report.CheckDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder must exist before the listener is attached, because bind stores the back view
    // on it for later removal.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rl_list, "field 'rlList'");
    target.rlList = finder.castView(view, R.id.rl_list, "field 'rlList'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBack = view;
    // The debouncing listener keeps a rapid double tap from finishing the activity twice.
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

  protected static class InnerUnbinder<T extends cn.dradafen.base.hd.report.CheckDetailActivity> implements Unbinder {
    View llBack;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as a bound flag. After the first unbind it is null, and any later call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvCenter = null;
      target.toolbar = null;
      target.rlList = null;

      // Removing the listener lets go of the anonymous listener, which holds the activity.
      llBack.setOnClickListener(null);
    }
  }
}
