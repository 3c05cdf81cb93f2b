/*
 * Binds the views of TempDbActivity's layout to its fields and sends clicks on the back view to
 * onViewClicked. It returns an Unbinder that later clears those fields. bind looks up each
 * required view by id and casts it into the matching field. It keeps the back view on the unbinder
 * so that its listener can be detached later. The unbinder can be used only once.
 */
package cn.dradafen.base.act.template;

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
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that the back view can be stored on it while
    // binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.rl_list, "field 'lvMain'");
    target.lvMain = finder.castView(view, R.id.rl_list, "field 'lvMain'");
    view = finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'");
    target.sw_layout = finder.castView(view, R.id.sw_layout, "field 'sw_layout'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.viewLlBack = view;
    // The anonymous listener captures the activity, so it holds a reference to the activity until
    // unbind removes it.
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

  protected static class InnerUnbinder<T extends TempDbActivity> implements Unbinder {
    private T target;

    View viewLlBack;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Setting the target to null marks the bindings as released, so a second unbind call throws
      // instead of touching the activity again.
      this.target = null;
    }

    protected void unbind(T target) {
      target.tvCenter = null;
      target.lvMain = null;
      target.sw_layout = null;

      viewLlBack.setOnClickListener(null);
    }
  }
}
