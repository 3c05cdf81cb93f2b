/*
 * Attaches ReportSelectActivity's title text, toolbar and list fields to views found in the given
 * source, and sends debounced clicks on the back row to onViewClicked. bind fills the fields and
 * returns an InnerUnbinder that holds the clicked view. Its unbind clears the fields and that
 * view's listener, then nulls target, so a second call throws IllegalStateException.
 */
package cn.dradafen.base.hd.search;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class ReportSelectActivity$$ViewBinder<T extends ReportSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the back-row view can be stored on it and
    // detached later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.rl_list = finder.castView(finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'"), R.id.rl_list, "field 'rl_list'");
    unbinder.view2131231188 = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.view2131231188.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ReportSelectActivity> implements Unbinder {
    private T target;

    View view2131231188;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvCenter = null;
      target.toolbar = null;
      target.rl_list = null;

      // Removing the listener also drops the anonymous listener's hold on target.
      view2131231188.setOnClickListener(null);
    }
  }
}
