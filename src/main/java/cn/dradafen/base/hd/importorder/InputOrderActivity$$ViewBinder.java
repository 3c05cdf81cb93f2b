/*
 * Binds the import-order screen's views to the activity's fields and sends their clicks to the
 * activity's onViewClicked. Each view is looked up as required and cast into its field. A view
 * with click behaviour gets a debouncing listener that calls onViewClicked, and it is also stored
 * in the unbinder. A later unbind call uses those stored views to detach the listeners, then nulls
 * the activity's fields. Unbinding works once; a second call throws.
 */
package cn.dradafen.base.hd.importorder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.base.widget.edittext.ClearEditText;
import cn.dradafen.label.R;

public class InputOrderActivity$$ViewBinder<T extends InputOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored in it as
    // soon as it is found.
    InputOrderActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field or method that needs this id; the library puts it in
    // the error it raises when the view is missing from the layout.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onViewClicked'");
    target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'");
    // The view is kept here as well as in the activity field because unbind must still reach the
    // view to detach its listener.
    unbinder.tvSaveView = view;
    // The debouncing listener drops a click that follows another click too closely, so a double
    // tap runs onViewClicked once; every clickable view routes to that same method, which tells
    // them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_modle, "field 'tvModle' and method 'onViewClicked'");
    target.tvModle = finder.castView(view, R.id.tv_modle, "field 'tvModle'");
    unbinder.tvModleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The input field is bound without a listener, so the unbinder keeps no reference to it and
    // unbind only nulls the field.
    view = finder.findRequiredView(source, R.id.met_input_order, "field 'metinputcode'");
    target.metinputcode = finder.castView(view, R.id.met_input_order, "field 'metinputcode'");
    view = finder.findRequiredView(source, R.id.tv_no_er, "field 'tvNoEr' and method 'onViewClicked'");
    target.tvNoEr = finder.castView(view, R.id.tv_no_er, "field 'tvNoEr'");
    unbinder.tvNoErView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save_ivientoty, "field 'tvSaveIvientoty' and method 'onViewClicked'");
    target.tvSaveIvientoty = finder.castView(view, R.id.tv_save_ivientoty, "field 'tvSaveIvientoty'");
    unbinder.tvSaveIvientotyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    target.tv_show = finder.castView(view, R.id.tv_show, "field 'tv_show'");
    view = finder.findRequiredView(source, R.id.tv_show2, "field 'tv_show2'");
    target.tv_show2 = finder.castView(view, R.id.tv_show2, "field 'tv_show2'");
    view = finder.findRequiredView(source, R.id.ll_pricemantissa, "field 'll_pricemantissa'");
    target.ll_pricemantissa = finder.castView(view, R.id.ll_pricemantissa, "field 'll_pricemantissa'");
    view = finder.findRequiredView(source, R.id.tv_wx, "field 'tv_wx' and method 'onViewClicked'");
    target.tv_wx = finder.castView(view, R.id.tv_wx, "field 'tv_wx'");
    unbinder.tvWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wx, "field 'll_wx'");
    target.ll_wx = finder.castView(view, R.id.ll_wx, "field 'll_wx'");
    view = finder.findRequiredView(source, R.id.tv_pricemantissa, "field 'tv_pricemantissa' and method 'onViewClicked'");
    target.tv_pricemantissa = finder.castView(view, R.id.tv_pricemantissa, "field 'tv_pricemantissa'");
    unbinder.tvPricemantissaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_back and rl_show have a click handler but no activity field, so the unbinder holds the
    // only reference the binding keeps to them.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_show, "method 'onViewClicked'");
    unbinder.rlShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller must keep this unbinder to release the bindings later.
    return unbinder;
  }

  /**
   * The unbinder is created through a protected method, so a subclass can override it and supply
   * its own InnerUnbinder subclass.
   */
  protected InputOrderActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InputOrderActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind runs. Each View field is a clickable view whose listener must be
   * removed when the bindings are released.
   */
  protected static class InnerUnbinder<T extends InputOrderActivity> implements Unbinder {
    private T target;

    View tvSaveView;

    View tvModleView;

    View tvNoErView;

    View tvSaveIvientotyView;

    View tvWxView;

    View tvPricemantissaView;

    View llBackView;

    View rlShowView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is null only after an earlier unbind, so a repeated call fails here rather than
      // touching fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target stops the unbinder from holding the activity and makes any later
      // unbind call fail fast.
      this.target = null;
    }

    /**
     * For each clickable view, the listener is detached before the field is nulled. Views bound
     * without a listener only have their field nulled. ll_back and rl_show have no field, so they
     * only lose their listener.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      tvSaveView.setOnClickListener(null);
      target.tv_save = null;
      tvModleView.setOnClickListener(null);
      target.tvModle = null;
      target.metinputcode = null;
      tvNoErView.setOnClickListener(null);
      target.tvNoEr = null;
      tvSaveIvientotyView.setOnClickListener(null);
      target.tvSaveIvientoty = null;
      target.tv_show = null;
      target.tv_show2 = null;
      target.ll_pricemantissa = null;
      tvWxView.setOnClickListener(null);
      target.tv_wx = null;
      target.ll_wx = null;
      tvPricemantissaView.setOnClickListener(null);
      target.tv_pricemantissa = null;
      llBackView.setOnClickListener(null);
      rlShowView.setOnClickListener(null);
    }
  }
}
