/*
 * Binds GoodsMorePicActivity's views and click handling. bind looks up each required view, casts
 * it into the activity's field, and for clickable views installs a debounced listener that
 * forwards to the activity's single onViewClicked(View). Each view that gets a listener is also
 * stored in the returned InnerUnbinder, so unbind can clear its listener even when the activity
 * keeps no field for it. unbind nulls the fields, detaches those listeners and may run only once
 * per bind.
 */
package cn.dradafen.base.hd.good;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class GoodsMorePicActivity$$ViewBinder<T extends GoodsMorePicActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it right after
    // its listener is set; createUnbinder is the hook for supplying a different InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails the binding when the id is absent from the layout; the description
    // string names the field or method the view was needed for.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    // One lookup serves both the tvSave field and its click binding, so the same view is cast into
    // the field and also kept in the unbinder.
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    unbinder.view2131232514 = view;
    // Every listener forwards to the same onViewClicked, which tells the views apart by id; the
    // debouncing base class drops clicks that follow one another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    unbinder.view2131232136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_moreset, "field 'tv_more' and method 'onViewClicked'");
    target.tv_more = finder.castView(view, R.id.tv_moreset, "field 'tv_more'");
    unbinder.view2131232274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_root is declared as a plain View, so it is assigned without castView.
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = view;
    // Views bound only for their click have no activity field; the unbinder field is the only
    // reference later used to remove their listener.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.view2131231188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    unbinder.view2131231075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    unbinder.view2131231110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_addpic, "method 'onViewClicked'");
    unbinder.view2131232009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save_pic, "method 'onViewClicked'");
    unbinder.view2131232525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller keeps this Unbinder and calls unbind once when the views are torn down.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GoodsMorePicActivity> implements Unbinder {
    /**
     * Set to null by the first unbind, which is how a repeated call is detected.
     */
    private T target;

    View view2131232514;

    View view2131232136;

    View view2131232274;

    View view2131231188;

    View view2131231075;

    View view2131231110;

    View view2131232009;

    View view2131232525;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The overridable unbind(T) runs before target is cleared, so an override still receives the
      // activity.
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls each activity field set by bind and detaches every stored listener, since those
     * anonymous listeners capture the activity.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      view2131232514.setOnClickListener(null);
      target.tvSave = null;
      target.toolbar = null;
      target.gvShowMax = null;
      target.gvShow = null;
      view2131232136.setOnClickListener(null);
      target.tvDel = null;
      view2131232274.setOnClickListener(null);
      target.tv_more = null;
      target.ll_root = null;
      view2131231188.setOnClickListener(null);
      view2131231075.setOnClickListener(null);
      view2131231110.setOnClickListener(null);
      view2131232009.setOnClickListener(null);
      view2131232525.setOnClickListener(null);
    }
  }
}
