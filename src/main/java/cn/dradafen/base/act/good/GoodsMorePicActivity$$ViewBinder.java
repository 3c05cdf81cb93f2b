/*
 * Connects the views of a GoodsMorePicActivity layout to that activity's fields and click
 * handling. bind looks up each required view by resource id in source, casts it and stores it on
 * the target. For clickable views it installs a DebouncingOnClickListener that forwards to
 * target.onViewClicked. Those views are also kept in an InnerUnbinder, which bind returns. Calling
 * unbind on it later clears the listeners and nulls the target's fields; a second unbind call
 * throws IllegalStateException.
 */
package cn.dradafen.base.act.good;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class GoodsMorePicActivity$$ViewBinder<T extends cn.dradafen.base.act.good.GoodsMorePicActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // it is found; createUnbinder is protected, so a subclass can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    // The listener lives on the view rather than on the field, so the view is kept here for unbind
    // to detach it after target.tvSave is nulled.
    unbinder.tvSaveView = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first click has been
    // handled, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view routes to the same target method, which tells them apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.gv_show_max, "field 'gvShowMax'");
    target.gvShowMax = finder.castView(view, R.id.gv_show_max, "field 'gvShowMax'");
    view = finder.findRequiredView(source, R.id.gv_show, "field 'gvShow'");
    target.gvShow = finder.castView(view, R.id.gv_show, "field 'gvShow'");
    view = finder.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = finder.castView(view, R.id.tv_del, "field 'tvDel'");
    unbinder.tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_addpic, "field 'tv_addpic' and method 'onViewClicked'");
    target.tv_addpic = finder.castView(view, R.id.tv_addpic, "field 'tv_addpic'");
    unbinder.tvAddpicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout id tv_moreset is stored in the field tv_more; the description string uses the
    // field name.
    view = finder.findRequiredView(source, R.id.tv_moreset, "field 'tv_more' and method 'onViewClicked'");
    target.tv_more = finder.castView(view, R.id.tv_moreset, "field 'tv_more'");
    unbinder.tvMoresetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_back, iv_left, iv_right and tv_save_pic get no target field; only the unbinder holds
    // them, so that their listeners can be cleared.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    unbinder.ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    unbinder.ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save_pic, "method 'onViewClicked'");
    unbinder.savePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and every view that received a listener, so that bindings can be undone.
   */
  protected static class InnerUnbinder<T extends cn.dradafen.base.act.good.GoodsMorePicActivity> implements Unbinder {
    private T target;

    View tvSaveView;

    View tvDelView;

    View tvAddpicView;

    View tvMoresetView;

    View llBackView;

    View ivLeftView;

    View ivRightView;

    View savePicView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so this guard makes unbinding one-shot.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The view fields used here are set only in bind, so this must run only on an unbinder
     * returned by a completed bind.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      tvSaveView.setOnClickListener(null);
      target.tvSave = null;
      target.toolbar = null;
      target.gvShowMax = null;
      target.gvShow = null;
      tvDelView.setOnClickListener(null);
      target.tvDel = null;
      tvAddpicView.setOnClickListener(null);
      target.tv_addpic = null;
      tvMoresetView.setOnClickListener(null);
      target.tv_more = null;
      llBackView.setOnClickListener(null);
      ivLeftView.setOnClickListener(null);
      ivRightView.setOnClickListener(null);
      savePicView.setOnClickListener(null);
    }
  }
}
