/*
 * Binds LevelSortActivity's views from the layout and wires its back and save controls, then
 * returns an unbinder that undoes both. bind looks up each required view by id and casts it onto
 * the matching activity field. It then attaches debounced click listeners that forward to
 * onViewClicked. InnerUnbinder keeps the two clicked views so unbind can detach their listeners
 * and null the activity fields.
 */
package cn.dradafen.base.hd.customer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.base.widget.listview.DragListView;
import cn.dradafen.label.R;

public class LevelSortActivity$$ViewBinder<T extends cn.dradafen.base.hd.customer.LevelSortActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {

    // Created before any lookup so the clicked views can be stored on it as they are found;
    // subclasses can supply their own unbinder through createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvCenter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.lv_list = (DragListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_list, "field 'lv_list'"), R.id.lv_list, "field 'lv_list'");
    target.ll_bottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'"), R.id.ll_bottom, "field 'll_bottom'");
    target.ll_root = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'");
    // The back and save views are kept only on the unbinder, not on the activity, because they are
    // needed just to remove their listeners later.
    unbinder.llBackView = (View) finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    // The debouncing listener ignores a repeated click that arrives before the first one has been
    // handled, so a quick double tap does not call onViewClicked twice.
    unbinder.llBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.llSaveView = (View) finder.findRequiredView(source, R.id.ll_save, "method 'onViewClicked'");
    unbinder.llSaveView.setOnClickListener(new DebouncingOnClickListener() {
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
  protected static class InnerUnbinder<T extends cn.dradafen.base.hd.customer.LevelSortActivity> implements Unbinder {

    private T target;

    View llBackView;

    View llSaveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails at once instead of touching an already cleared activity; target
      // is set to null after clearing so this check works.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvCenter = null;
      target.toolbar = null;
      target.lv_list = null;
      target.ll_bottom = null;
      target.ll_root = null;

      llBackView.setOnClickListener(null);

      llSaveView.setOnClickListener(null);

    }
  }
}
