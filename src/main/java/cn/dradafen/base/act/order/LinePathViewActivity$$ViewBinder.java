/*
 * Binds LinePathViewActivity's title, clear and save buttons, drawing view and canvas container by
 * resource id, and routes clicks on clear, save and ll_back through debounced listeners to the
 * activity's onViewClicked. The InnerUnbinder it returns keeps the three clicked views so that
 * unbind can remove their listeners and null the fields, and a second unbind throws
 * IllegalStateException.
 */
package cn.dradafen.base.act.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class LinePathViewActivity$$ViewBinder<T extends LinePathViewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    // A missing id or a view of the wrong type throws IllegalStateException with the quoted
    // description, so the layout must contain all five ids.
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = finder.castView(view, R.id.tv_clear, "field 'tvClear'");
    unbinder.tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.lineview = finder.castView(finder.findRequiredView(source, R.id.lineview, "field 'lineview'"), R.id.lineview, "field 'lineview'");
    view = finder.findRequiredView(source, R.id.tv_saveline, "field 'tvSaveline' and method 'onViewClicked'");
    target.tvSaveline = finder.castView(view, R.id.tv_saveline, "field 'tvSaveline'");
    unbinder.tvSavelineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rl_canvase = finder.castView(finder.findRequiredView(source, R.id.rl_canvase, "field 'rl_canvase'"), R.id.rl_canvase, "field 'rl_canvase'");
    // ll_back has no field on target, so the unbinder's reference is the only way its listener is
    // cleared.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  /**
   * Overridable so that a subclass activity's binder can return an unbinder that also clears its
   * own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LinePathViewActivity> implements Unbinder {
    private T target;

    View tvClearView;

    View tvSavelineView;

    View llBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) returns, and the null marks the bindings as released.
      this.target = null;
    }

    /**
     * Removing the listeners breaks the link from the views to the activity captured in the
     * anonymous click handlers.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      tvClearView.setOnClickListener(null);
      target.tvClear = null;
      target.lineview = null;
      tvSavelineView.setOnClickListener(null);
      target.tvSaveline = null;
      target.rl_canvase = null;
      llBackView.setOnClickListener(null);
    }
  }
}
