/*
 * Wires a PrintSettingActivity's views into its fields and attaches click handlers, then returns
 * an unbinder that clears them. bind looks up each required view by id in the source and casts it
 * to the field's type. For the three clickable views it keeps the view in the unbinder and sends
 * clicks to the target's onViewClicked. InnerUnbinder later detaches those listeners and nulls the
 * fields, and it works only once because the target reference is cleared afterwards.
 */
package cn.dradafen.base.hd.print;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.base.widget.recycler.RecycleInScrollView;
import cn.dradafen.label.R;

public class PrintSettingActivity$$ViewBinder<T extends PrintSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.tv_center = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tv_center'"), R.id.tv_center, "field 'tv_center'");
    target.tvIp = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_ip, "field 'tvIp'"), R.id.tv_ip, "field 'tvIp'");
    target.ry_print = (RecycleInScrollView) finder.castView(finder.findRequiredView(source, R.id.rl_print, "field 'ry_print'"), R.id.rl_print, "field 'ry_print'");
    // One lookup serves both the llType field and its click handler, so the description names both
    // for the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
    target.llType = (RelativeLayout) finder.castView(view, R.id.ll_type, "field 'llType'");
    unbinder.llTypeView = view;
    // All three handlers go to the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_list = (RecycleInScrollView) finder.castView(finder.findRequiredView(source, R.id.rl_view, "field 'rl_list'"), R.id.rl_view, "field 'rl_list'");
    target.sw_layout = (SwipeRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'"), R.id.sw_layout, "field 'sw_layout'");
    // ll_back is bound only for its click and gets no field, so only the unbinder keeps a
    // reference to it.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_print, "method 'onViewClicked'");
    unbinder.tvAddPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Kept as a separate protected step so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PrintSettingActivity> implements Unbinder {
    private T target;

    /**
     * These three views are held so unbind can remove their listeners after the target's fields
     * are gone.
     */
    View llTypeView;

    View llBackView;

    View tvAddPrintView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds the target already null and fails at once instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_center = null;
      target.tvIp = null;
      target.ry_print = null;
      // The listener is removed before the field is nulled; the view itself is reached through the
      // unbinder's own reference.
      llTypeView.setOnClickListener(null);
      target.llType = null;
      target.rl_list = null;
      target.sw_layout = null;
      llBackView.setOnClickListener(null);
      tvAddPrintView.setOnClickListener(null);
    }
  }
}
