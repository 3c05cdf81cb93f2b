/*
 * Connects InputListActivity to its views through butterknife. bind looks up three required views
 * by id, casts them into the activity's fields, and gives the back view a debounced click listener
 * that calls onViewClicked. The returned unbinder keeps that back view so that unbind can null the
 * fields and detach the listener.
 */
package cn.dradafen.base.act.importorder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class InputListActivity$$ViewBinder<T extends InputListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.listView = finder.castView(finder.findRequiredView(source, R.id.rl_list, "field 'listView'"), R.id.rl_list, "field 'listView'");
    target.sw_layout = finder.castView(finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'"), R.id.sw_layout, "field 'sw_layout'");
    // The back view is kept on the unbinder, not the activity, because the activity has no field
    // for it and unbind needs it to remove the listener.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends InputListActivity> implements Unbinder {
    private T target;

    View llBack;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding a second time fails here, because target was set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvCenter = null;
      target.listView = null;
      target.sw_layout = null;

      llBack.setOnClickListener(null);
    }
  }
}
