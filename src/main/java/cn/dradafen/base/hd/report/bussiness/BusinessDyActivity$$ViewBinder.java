/*
 * Binds the views of BusinessDyActivity's layout to its fields and wires two click handlers, then
 * returns an unbinder that reverses this. bind looks up each required view by id and casts it into
 * the matching target field. For the back view and the request view it also attaches a debounced
 * listener that calls onViewBackClicked or onViewClicked, and keeps those two views on the
 * unbinder. unbind detaches both listeners and nulls all five fields, and may be called only once.
 */
package cn.dradafen.base.hd.report.bussiness;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class BusinessDyActivity$$ViewBinder<T extends cn.dradafen.base.hd.report.bussiness.BusinessDyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string goes into ButterKnife's error when the id is missing from the layout,
    // so it names both the field and the method bound to this view.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewBackClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewBackClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.ll_view, "field 'llView'");
    target.llView = finder.castView(view, R.id.ll_view, "field 'llView'");
    view = finder.findRequiredView(source, R.id.ll_request, "field 'llRequest' and method 'onViewClicked'");
    target.llRequest = finder.castView(view, R.id.ll_request, "field 'llRequest'");
    unbinder.llRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends cn.dradafen.base.hd.report.bussiness.BusinessDyActivity> implements Unbinder {
    private T target;

    /**
     * Held here so unbind can clear the listener even though the target field is nulled in the
     * same pass.
     */
    View llBackView;

    View llRequestView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      llBackView.setOnClickListener(null);
      target.llBack = null;
      target.tvCenter = null;
      target.llView = null;
      llRequestView.setOnClickListener(null);
      target.llRequest = null;
      target.llBottom = null;
    }
  }
}
