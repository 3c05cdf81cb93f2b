/*
 * Wires a GoodsTempPicActivity's layout views into its fields and routes clicks on four views to
 * its onViewClicked method, then undoes that wiring. bind looks up each required view by id
 * through the Finder, stores it in the target's fields, and attaches debounced click listeners.
 * The InnerUnbinder it returns keeps the clickable views so that unbind can detach their listeners
 * and null the fields.
 */
package cn.dradafen.base.hd.good;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class GoodsTempPicActivity$$ViewBinder<T extends GoodsTempPicActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the given description if the id is absent from source, so a
    // layout missing any of these views stops binding here.
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    View view;
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    // The view is kept separately because unbind clears its listener even though the target's own
    // field is nulled.
    unbinder.viewTvSave = view;
    // Each listener captures target, so the activity stays reachable from these views until unbind
    // removes the listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.main_viewpager = finder.castView(finder.findRequiredView(source, R.id.main_viewpager, "field 'main_viewpager'"), R.id.main_viewpager, "field 'main_viewpager'");
    target.main_linear = finder.castView(finder.findRequiredView(source, R.id.main_linear, "field 'main_linear'"), R.id.main_linear, "field 'main_linear'");
    target.ll_bottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'"), R.id.ll_bottom, "field 'll_bottom'");
    // ll_back, ll_change and ll_print have no field on the target; the unbinder's reference is the
    // only one kept for clearing their listeners.
    unbinder.viewLlBack = view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    unbinder.viewLlChange = view = finder.findRequiredView(source, R.id.ll_change, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    unbinder.viewLlPrint = view = finder.findRequiredView(source, R.id.ll_print, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GoodsTempPicActivity> implements Unbinder {
    private T target;

    View viewTvSave;

    View viewLlBack;

    View viewLlChange;

    View viewLlPrint;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target was nulled by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvCenter = null;
      // Listeners are removed before fields are nulled, which breaks the path from these views
      // back to the activity.
      viewTvSave.setOnClickListener(null);
      target.tvSave = null;
      target.toolbar = null;
      target.main_viewpager = null;
      target.main_linear = null;
      target.ll_bottom = null;
      viewLlBack.setOnClickListener(null);
      viewLlChange.setOnClickListener(null);
      viewLlPrint.setOnClickListener(null);
    }
  }
}
