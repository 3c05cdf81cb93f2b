/*
 * Binds the views of CodeInfoListActivtiy's layout to its fields and routes clicks to its
 * onViewClicked method, using ButterKnife's Finder and ViewBinder types. bind looks up each
 * required view by id, casts it to the field's type and assigns it to the target. Six clickable
 * views each get a listener that forwards the clicked view, so onViewClicked tells them apart by
 * id. The returned InnerUnbinder keeps those six views so that unbind can clear their listeners
 * and null the target's fields.
 */
package cn.dradafen.base.hd.good;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.base.widget.listview.GridViewInListView;
import cn.dradafen.label.R;

public class CodeInfoListActivtiy$$ViewBinder<T extends CodeInfoListActivtiy> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tv_center = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tv_center'"), R.id.tv_center, "field 'tv_center'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    View view;
    // iv_oval is both a field and a click target, so it is looked up once and the same View is
    // cast, stored and given a listener.
    view = finder.findRequiredView(source, R.id.iv_oval, "field 'ivOval' and method 'onViewClicked'");
    target.ivOval = finder.castView(view, R.id.iv_oval, "field 'ivOval'");
    unbinder.ivOvalView = view;
    // ButterKnife's debouncing listener turns rapid repeat taps into a single doClick, and doClick
    // hands the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.gv_pro = finder.castView(finder.findRequiredView(source, R.id.gv_pro, "field 'gv_pro'"), R.id.gv_pro, "field 'gv_pro'");
    target.ll_source = finder.castView(finder.findRequiredView(source, R.id.ll_source, "field 'll_source'"), R.id.ll_source, "field 'll_source'");
    target.ll_bottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'"), R.id.ll_bottom, "field 'll_bottom'");
    target.ll_root = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'");
    // ll_back and the four text views after it are only click targets, so none of them is assigned
    // to a field; only the unbinder keeps them.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_requst_blue, "method 'onViewClicked'");
    unbinder.tvRequstBlueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jy, "method 'onViewClicked'");
    unbinder.tvJyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_requst_stock, "method 'onViewClicked'");
    unbinder.tvRequstStockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_addstore, "method 'onViewClicked'");
    unbinder.tvAddstoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target and every view that received a listener; nothing else is needed to undo bind.
   */
  protected static class InnerUnbinder<T extends CodeInfoListActivtiy> implements Unbinder {
    private T target;

    View ivOvalView;

    View llBackView;

    View tvRequstBlueView;

    View tvJyView;

    View tvRequstStockView;

    View tvAddstoreView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call finds target already null and throws instead of clearing the fields
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // target is cleared only after unbind(target) finishes, so that the null check above can
      // detect a repeated call.
      this.target = null;
    }

    protected void unbind(T target) {
      target.tv_center = null;
      target.toolbar = null;
      // Clearing the listeners drops the anonymous classes that hold the target, so the views no
      // longer keep the activity reachable.
      ivOvalView.setOnClickListener(null);
      target.ivOval = null;
      target.tvName = null;
      target.gv_pro = null;
      target.ll_source = null;
      target.ll_bottom = null;
      target.ll_root = null;
      llBackView.setOnClickListener(null);
      tvRequstBlueView.setOnClickListener(null);
      tvJyView.setOnClickListener(null);
      tvRequstStockView.setOnClickListener(null);
      tvAddstoreView.setOnClickListener(null);
    }
  }
}
