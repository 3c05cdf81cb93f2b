/*
 * Binds six views of TempFillcottonActivity's layout to its fields and sends clicks on the back
 * and save views to onViewClicked. That method tells the two views apart by id. bind looks up each
 * required view, casts it into the matching field, and stores both clickable views on the
 * unbinder. unbind clears all six fields and detaches both listeners. A second unbind throws
 * because the target has already been set to null.
 */
package cn.dradafen.base.act.template;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class TempFillcottonActivity$$ViewBinder<T extends TempFillcottonActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder exists before the lookups so that each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    target.ll_show = finder.castView(view, R.id.ll_show, "field 'll_show'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_bottom = finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = finder.castView(view, R.id.ll_root, "field 'll_root'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save view gets its own listener instance but forwards to the same method as the back
    // view; onViewClicked then switches on the view id.
    view = finder.findRequiredView(source, R.id.ll_save, "method 'onViewClicked'");
    unbinder.viewLlSave = view;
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

  protected static class InnerUnbinder<T extends TempFillcottonActivity> implements Unbinder {
    private T target;

    View viewLlBack;

    /**
     * Kept only so that unbind can remove the save view's listener.
     */
    View viewLlSave;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.tvCenter = null;
      target.tvSave = null;
      target.toolbar = null;
      target.ll_show = null;
      target.ll_bottom = null;
      target.ll_root = null;

      // Removing both listeners drops the anonymous classes' captured references to the activity.
      viewLlBack.setOnClickListener(null);
      viewLlSave.setOnClickListener(null);
    }
  }
}
