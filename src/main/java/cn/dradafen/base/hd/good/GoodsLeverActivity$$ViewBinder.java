/*
 * Wires the views of a GoodsLeverActivity to its fields and routes clicks on three views to its
 * onViewClicked method. bind looks up each required view by id, casts it and stores it on the
 * target, and records the clickable views in an InnerUnbinder. That unbinder later clears the same
 * fields and detaches the listeners. unbind must run once, after bind, because a second call
 * throws.
 */
package cn.dradafen.base.hd.good;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.base.widget.recycler.RecycleInScrollView;
import cn.dradafen.label.R;

public class GoodsLeverActivity$$ViewBinder<T extends GoodsLeverActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // its listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    View view;
    // tv_save is needed both as a field and as a click source, so the same looked-up view is cast
    // into the field and also gets a listener.
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onViewClicked'");
    target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'");
    unbinder.tvSaveView = view;
    // Each click goes through a debouncing listener and then to onViewClicked, which tells the
    // three sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    target.tv_sjxj = finder.castView(finder.findRequiredView(source, R.id.tv_sjxj, "field 'tv_sjxj'"), R.id.tv_sjxj, "field 'tv_sjxj'");
    target.lvColor = finder.castView(finder.findRequiredView(source, R.id.lv_color, "field 'lvColor'"), R.id.lv_color, "field 'lvColor'");
    target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    target.ll_root = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'");
    target.ll_bottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'"), R.id.ll_bottom, "field 'll_bottom'");
    // ll_back and ll_save have no fields on the target; only their listeners are attached, and the
    // views are kept so those listeners can be removed.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_save, "method 'onViewClicked'");
    unbinder.llSaveView = view;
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

  /**
   * Holds the target until it is unbound, plus the three views whose click listeners must be
   * cleared then.
   */
  protected static class InnerUnbinder<T extends GoodsLeverActivity> implements Unbinder {
    private T target;

    View tvSaveView;

    View llBackView;

    View llSaveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that are already cleared, so a repeated unbind fails instead
      // of running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind set and removes the three click listeners, undoing bind step by
     * step.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      tvSaveView.setOnClickListener(null);
      target.tv_save = null;
      target.toolbar = null;
      target.tvPrice = null;
      target.tv_sjxj = null;
      target.lvColor = null;
      target.scrollView = null;
      target.ll_root = null;
      target.ll_bottom = null;
      llBackView.setOnClickListener(null);
      llSaveView.setOnClickListener(null);
    }
  }
}
