/*
 * Binds EditorRebateActivity's toolbar and list fields to its layout and routes debounced clicks
 * on the save, add and back views to ll_saveaddClick, ll_addClick and backClick. The three
 * clickable views are stored only in the returned unbinder. On its single permitted unbind, the
 * unbinder nulls the two fields and removes all three listeners.
 */
package cn.dradafen.base.hd.order;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class EditorRebateActivity$$ViewBinder<T extends EditorRebateActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rl_view, "field 'rl_view'");
    target.rl_view = finder.castView(view, R.id.rl_view, "field 'rl_view'");
    // Each clickable id must exist in the layout, or findRequiredView fails at that lookup.
    view = finder.findRequiredView(source, R.id.ll_saveadd, "method 'll_saveaddClick'");
    unbinder.llSaveadd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ll_saveaddClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_add, "method 'll_addClick'");
    unbinder.llAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ll_addClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_back, "method 'backClick'");
    unbinder.llBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder, for example one whose
   * unbind(T) clears additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EditorRebateActivity> implements Unbinder {
    private T target;

    View llSaveadd;

    View llAdd;

    View llBack;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second call, because target is null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Undoes bind in the same order: the fields first, then the three click listeners.
     */
    protected void unbind(T target) {
      target.toolbar = null;
      target.rl_view = null;

      llSaveadd.setOnClickListener(null);
      llAdd.setOnClickListener(null);
      llBack.setOnClickListener(null);
    }
  }
}
