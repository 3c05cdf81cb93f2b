/*
 * Connects the shop print screen's layout views to fields of a ShopPrintActivity and routes their
 * clicks to it. bind looks each view up by id in source, casts it to the field's type and stores
 * it in the activity. For the six clickable rows it also keeps the raw View in an InnerUnbinder
 * and installs a listener that forwards to the activity's onViewClicked. The returned
 * InnerUnbinder undoes exactly those steps: unbind clears the listeners and fields, and it may be
 * called only once.
 */
package cn.dradafen.base.hd.print;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class ShopPrintActivity$$ViewBinder<T extends ShopPrintActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // that view is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, with the quoted description in its message, when the id is absent
    // from source, so the layout must contain every id requested here.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    unbinder.llBackView = view;
    // Every listener passes the clicked view to onViewClicked, which tells the rows apart by
    // view.getId(). The debouncing base drops further clicks until the main thread has finished
    // with the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title text and toolbar only receive fields; they get no listener and so need no saved
    // View.
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ll_printbt, "field 'llPrintbt' and method 'onViewClicked'");
    target.llPrintbt = finder.castView(view, R.id.ll_printbt, "field 'llPrintbt'");
    unbinder.llPrintbtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_printmx, "field 'llPrintmx' and method 'onViewClicked'");
    target.llPrintmx = finder.castView(view, R.id.ll_printmx, "field 'llPrintmx'");
    unbinder.llPrintmxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_printyj, "field 'llPrintyj' and method 'onViewClicked'");
    target.llPrintyj = finder.castView(view, R.id.ll_printyj, "field 'llPrintyj'");
    unbinder.llPrintyjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_erwei, "field 'llErwei' and method 'onViewClicked'");
    target.llErwei = finder.castView(view, R.id.ll_erwei, "field 'llErwei'");
    unbinder.llErweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_qita, "field 'llQita' and method 'onViewClicked'");
    target.llQita = finder.castView(view, R.id.ll_qita, "field 'llQita'");
    unbinder.llQitaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected and non-final, so a subclass binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the six clickable views. A non-null target is also the flag that says
   * whether the bindings are still live.
   */
  protected static class InnerUnbinder<T extends ShopPrintActivity> implements Unbinder {
    private T target;

    View llBackView;
    View llPrintbtView;
    View llPrintmxView;
    View llPrintyjView;
    View llErweiView;
    View llQitaView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws instead of touching views that were already
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed through the saved Views rather than through the activity's fields,
      // because those fields are nulled in the same pass.
      llBackView.setOnClickListener(null);
      target.llBack = null;
      target.tvCenter = null;
      target.toolbar = null;
      llPrintbtView.setOnClickListener(null);
      target.llPrintbt = null;
      llPrintmxView.setOnClickListener(null);
      target.llPrintmx = null;
      llPrintyjView.setOnClickListener(null);
      target.llPrintyj = null;
      llErweiView.setOnClickListener(null);
      target.llErwei = null;
      llQitaView.setOnClickListener(null);
      target.llQita = null;
    }
  }
}
