/*
 * Binds CheckMergeActivity's views: it looks up the four annotated fields in the source view and
 * attaches debounced click listeners to ll_save and ll_back, both calling onViewClicked. The
 * InnerUnbinder it returns keeps the two clicked views, so unbind can detach their listeners and
 * null the target's fields. Unbinding works once per bind.
 */
package cn.dradafen.base.hd.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class CheckMergeActivity$$ViewBinder<T extends CheckMergeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from the layout. The quoted text names the
    // field in that failure message.
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.rl_list = finder.castView(finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'"), R.id.rl_list, "field 'rl_list'");
    target.sw_layout = finder.castView(finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'"), R.id.sw_layout, "field 'sw_layout'");
    View view;
    view = finder.findRequiredView(source, R.id.ll_save, "field 'll_save' and method 'onViewClicked'");
    target.ll_save = finder.castView(view, R.id.ll_save, "field 'll_save'");
    unbinder.llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_back has a click handler but no field on the target, so its view is kept only in the
    // unbinder for later cleanup.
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
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CheckMergeActivity> implements Unbinder {
    private T target;

    View llSaveView;

    View llBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a second call throws instead of touching
      // stale views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvCenter = null;
      target.rl_list = null;
      target.sw_layout = null;
      // Listeners are removed through the stored views because ll_back cannot be reached through a
      // target field.
      llSaveView.setOnClickListener(null);
      target.ll_save = null;
      llBackView.setOnClickListener(null);
    }
  }
}
