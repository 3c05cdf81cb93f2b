/*
 * Binds the preview activity's views and clicks. bind finds six required views by id, casts them
 * and stores them in the activity's fields, then attaches debouncing click listeners to four views
 * that all call the activity's onViewClicked. The InnerUnbinder it returns keeps those four
 * clickable views so that unbind can remove their listeners and null the activity's fields. Only
 * the first unbind call succeeds.
 */
package cn.dradafen.base.act.good;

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
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.tvCenter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    // tv_save is both a field and a click target, so the found view is kept in view for the
    // listener and in saveView for later cleanup.
    view = (View) finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = (TextView) finder.castView(view, R.id.tv_save, "field 'tvSave'");
    unbinder.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.main_viewpager = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.main_viewpager, "field 'main_viewpager'"), R.id.main_viewpager, "field 'main_viewpager'");
    target.main_linear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.main_linear, "field 'main_linear'"), R.id.main_linear, "field 'main_linear'");
    target.ll_bottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'"), R.id.ll_bottom, "field 'll_bottom'");
    // The ll_back, ll_change and ll_print views only get listeners and no activity field, so the
    // unbinder is the only place that keeps them for clearing.
    view = (View) finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_change, "method 'onViewClicked'");
    unbinder.changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_print, "method 'onViewClicked'");
    unbinder.printView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclassed binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GoodsTempPicActivity> implements Unbinder {
    /**
     * target becomes null after the first unbind and serves as the already-cleared marker.
     */
    private T target;

    View saveView;

    View backView;

    View changeView;

    View printView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Removes the listeners from the saved views and nulls each bound activity field, so the
     * activity no longer holds its views.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      saveView.setOnClickListener(null);
      target.tvSave = null;
      target.toolbar = null;
      target.main_viewpager = null;
      target.main_linear = null;
      target.ll_bottom = null;
      backView.setOnClickListener(null);
      changeView.setOnClickListener(null);
      printView.setOnClickListener(null);
    }
  }
}
