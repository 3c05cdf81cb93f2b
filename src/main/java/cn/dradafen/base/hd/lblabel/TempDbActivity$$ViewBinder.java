/*
 * Binds the views of a TempDbActivity layout into its fields and wires the back control's click to
 * the activity's onViewClicked. The returned unbinder undoes this once. bind looks up each view by
 * id, and a missing view fails there, naming the field it was meant for. bind then casts the view
 * into that field. The back view is kept on the unbinder so that unbinding can detach its click
 * listener.
 */
package cn.dradafen.base.hd.lblabel;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class TempDbActivity$$ViewBinder<T extends TempDbActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.rl_list, "field 'lvMain'");
    target.lvMain = finder.castView(view, R.id.rl_list, "field 'lvMain'");
    view = finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'");
    target.sw_layout = finder.castView(view, R.id.sw_layout, "field 'sw_layout'");
    // The back view has no field on the activity, so it is kept here; unbind needs it to remove
    // the listener.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, so a double tap finishes the activity only once.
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

  protected static class InnerUnbinder<T extends TempDbActivity> implements Unbinder {
    private T target;

    View llBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the three view fields and the back listener; subclasses of the unbinder can override
     * this step.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      target.lvMain = null;
      target.sw_layout = null;
      llBackView.setOnClickListener(null);
    }
  }
}
