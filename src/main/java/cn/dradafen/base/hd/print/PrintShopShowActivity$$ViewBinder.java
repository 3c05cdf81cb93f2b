/*
 * Connects PrintShopShowActivity's view fields to the views of its layout and routes clicks back
 * to it. bind looks up each required view by id through ButterKnife's Finder and casts it into the
 * matching field of the target. The four clickable views get a debouncing listener that calls
 * target.onViewClicked, which tells them apart by id. These views are also kept in an
 * InnerUnbinder, whose unbind clears the listeners and nulls the fields. bind must run before
 * unbind, and unbind may run only once.
 */
package cn.dradafen.base.hd.print;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as soon as it is
    // found.
    PrintShopShowActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    unbinder.llBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap does not run onViewClicked twice.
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
    unbinder.tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_print, "field 'tvPrint' and method 'onViewClicked'");
    target.tvPrint = finder.castView(view, R.id.tv_print, "field 'tvPrint'");
    unbinder.tvPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_notnv = finder.castView(finder.findRequiredView(source, R.id.ll_notnv, "field 'll_notnv'"), R.id.ll_notnv, "field 'll_notnv'");
    target.ll_wxqrcode = finder.castView(finder.findRequiredView(source, R.id.ll_wxqrcode, "field 'll_wxqrcode'"), R.id.ll_wxqrcode, "field 'll_wxqrcode'");
    target.et_wxqrname = finder.castView(finder.findRequiredView(source, R.id.et_wxqrname, "field 'et_wxqrname'"), R.id.et_wxqrname, "field 'et_wxqrname'");
    // tv_print2 has no field on the activity; it is looked up only to attach a click handler, and
    // the unbinder keeps the view so that handler can be removed later.
    view = finder.findRequiredView(source, R.id.tv_print2, "method 'onViewClicked'");
    unbinder.tvPrint2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own InnerUnbinder with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the clickable views so the listeners set in bind can be removed; bind
   * fills the package-visible view fields directly.
   */
  protected static class InnerUnbinder<T extends PrintShopShowActivity> implements Unbinder {
    private T target;

    View llBackView;

    View tvAddView;

    View tvPrintView;

    View tvPrint2View;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails here instead of touching
      // released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) so the guard above can detect a repeat call.
      this.target = null;
    }

    protected void unbind(T target) {
      llBackView.setOnClickListener(null);
      target.llBack = null;
      target.tvCenter = null;
      target.toolbar = null;
      target.rl_list = null;
      tvAddView.setOnClickListener(null);
      target.tvAdd = null;
      tvPrintView.setOnClickListener(null);
      target.tvPrint = null;
      target.ll_notnv = null;
      target.ll_wxqrcode = null;
      target.et_wxqrname = null;
      tvPrint2View.setOnClickListener(null);
    }
  }
}
