/*
 * Connects SysytemSelectActivity's fields to views in its layout. It also routes clicks on the
 * save and back views to onViewClicked(View). Each required view is looked up by id and cast to
 * its field's type. InnerUnbinder keeps the views that got listeners, so unbinding can detach them
 * and clear the fields. Unbinding works once; a second call throws.
 */
package cn.dradafen.base.hd.setting;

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

/**
 * Binder for SysytemSelectActivity and its subclasses; bind must run after the activity's layout
 * exists, because findRequiredView fails on any missing id.
 */
public class SysytemSelectActivity$$ViewBinder<T extends SysytemSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    // The save view backs both a field and a click method, so it is looked up once and reused for
    // the cast, the unbinder and the listener.
    view = finder.findRequiredView(source, R.id.tv_save_end, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = finder.castView(view, R.id.tv_save_end, "field 'tvSave'");
    unbinder.tvSaveEndView = view;
    // The debouncing listener ignores a repeat tap that arrives before the current click is
    // handled, so a fast double tap cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.rl_list = finder.castView(finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'"), R.id.rl_list, "field 'rl_list'");
    // The back view has no field; it is kept only so unbind can remove its listener.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SysytemSelectActivity> implements Unbinder {
    private T target;

    View tvSaveEndView;

    View llBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is cleared after the first unbind, so this check turns a repeated unbind into
      // an IllegalStateException instead of a silent second pass.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Drops the activity's view references and detaches both click listeners, so the views no
     * longer call into the activity.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      tvSaveEndView.setOnClickListener(null);
      target.tvSave = null;
      target.toolbar = null;
      target.rl_list = null;
      llBackView.setOnClickListener(null);
    }
  }
}
