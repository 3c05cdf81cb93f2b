/*
 * Binds the views in PrintShopShowActivity's layout to its fields and sends clicks on four of them
 * to onViewClicked. bind looks up each required view by id, casts it to the field's type and
 * stores it on the target. Every view that has a click handler is also kept in the returned
 * unbinder, so its listener can be cleared later. unbind may run only once on a given unbinder; a
 * second call throws.
 */
package cn.dradafen.base.act.print;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class PrintShopShowActivity$$ViewBinder<T extends PrintShopShowActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is protected, so a subclass can supply its own InnerUnbinder; bind fills that
    // object's view fields before returning it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string goes into ButterKnife's error if the id is missing from the layout,
    // so binding fails at once rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    unbinder.viewLlBack = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier bound click is still
    // being debounced, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.rl_list = finder.castView(finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'"), R.id.rl_list, "field 'rl_list'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    unbinder.viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_print, "field 'tvPrint' and method 'onViewClicked'");
    target.tvPrint = finder.castView(view, R.id.tv_print, "field 'tvPrint'");
    unbinder.viewTvPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_notnv = finder.castView(finder.findRequiredView(source, R.id.ll_notnv, "field 'll_notnv'"), R.id.ll_notnv, "field 'll_notnv'");
    // tv_print2 has a click handler but no field on the activity, so the unbinder holds the only
    // reference needed to clear its listener.
    view = finder.findRequiredView(source, R.id.tv_print2, "method 'onViewClicked'");
    unbinder.viewTvPrint2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PrintShopShowActivity> implements Unbinder {
    /**
     * Non-null until the first unbind; null marks the bindings as already cleared.
     */
    private T target;

    View viewLlBack;

    View viewTvAdd;

    View viewTvPrint;

    View viewTvPrint2;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against unbinding twice; the second call finds target already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed before the fields are nulled, so none of the four views keeps a click
     * path back into the activity.
     */
    protected void unbind(T target) {
      viewLlBack.setOnClickListener(null);
      target.llBack = null;
      target.tvCenter = null;
      target.toolbar = null;
      target.rl_list = null;
      viewTvAdd.setOnClickListener(null);
      target.tvAdd = null;
      viewTvPrint.setOnClickListener(null);
      target.tvPrint = null;
      target.ll_notnv = null;
      viewTvPrint2.setOnClickListener(null);
    }
  }
}
