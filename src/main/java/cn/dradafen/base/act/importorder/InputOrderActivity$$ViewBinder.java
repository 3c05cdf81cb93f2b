/*
 * Binds the views of InputOrderActivity's layout to its fields and sends clicks on eight of those
 * views to its single onViewClicked handler. It then returns an unbinder that undoes all of this.
 * bind looks up each view by id through the Finder and casts it to the field's type. For each
 * clickable view it also keeps the raw View on the InnerUnbinder, so the listener can be removed
 * later. The activity's fields stay set until unbind runs, and unbind may run only once.
 */
package cn.dradafen.base.act.importorder;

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
    // The unbinder is created before any lookup so that each clickable view can be stored on it as
    // soon as it is found. createUnbinder is a hook that a subclass can override to supply its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that error.
    target.tvCenter = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    // When a view is both a field and a click target, the raw View is held in view so it can be
    // cast, stored on the unbinder and given a listener.
    view = finder.findRequiredView(source, R.id.tv_modle, "field 'tvModle' and method 'onViewClicked'");
    target.tvModle = (TextView) finder.castView(view, R.id.tv_modle, "field 'tvModle'");
    unbinder.tvModleView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.metinputcode = (ClearEditText) finder.castView(finder.findRequiredView(source, R.id.met_input_order, "field 'metinputcode'"), R.id.met_input_order, "field 'metinputcode'");
    view = finder.findRequiredView(source, R.id.tv_no_er, "field 'tvNoEr' and method 'onViewClicked'");
    target.tvNoEr = (TextView) finder.castView(view, R.id.tv_no_er, "field 'tvNoEr'");
    unbinder.tvNoErView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save_ivientoty, "field 'tvSaveIvientoty' and method 'onViewClicked'");
    target.tvSaveIvientoty = (LinearLayout) finder.castView(view, R.id.tv_save_ivientoty, "field 'tvSaveIvientoty'");
    unbinder.tvSaveIvientoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_pricemantissa = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_pricemantissa, "field 'll_pricemantissa'"), R.id.ll_pricemantissa, "field 'll_pricemantissa'");
    view = finder.findRequiredView(source, R.id.tv_wx, "field 'tv_wx' and method 'onViewClicked'");
    target.tv_wx = (TextView) finder.castView(view, R.id.tv_wx, "field 'tv_wx'");
    unbinder.tvWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_wx = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_wx, "field 'll_wx'"), R.id.ll_wx, "field 'll_wx'");
    view = finder.findRequiredView(source, R.id.tv_pricemantissa, "field 'tv_pricemantissa' and method 'onViewClicked'");
    target.tv_pricemantissa = (TextView) finder.castView(view, R.id.tv_pricemantissa, "field 'tv_pricemantissa'");
    unbinder.tvPricemantissaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_back, tv_save and rl_show have no field on the activity. They are looked up only to
    // attach the click handler, and they are kept on the unbinder only so that handler can be
    // cleared.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    unbinder.tvSaveView = view;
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
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the eight clicked views. target is set to null after the first unbind,
   * which is how a second call is detected.
   */
  protected static class InnerUnbinder<T extends InputOrderActivity> implements Unbinder {
    private T target;

    View tvModleView;

    View tvNoErView;

    View tvSaveIvientoryView;

    View tvWxView;

    View tvPricemantissaView;

    View llBackView;

    View tvSaveView;

    View rlShowView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws here instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Sets every bound field to null and detaches each click listener. A subclass that overrides
     * this runs after the null check and before target is cleared.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      tvModleView.setOnClickListener(null);
      target.tvModle = null;
      target.metinputcode = null;
      tvNoErView.setOnClickListener(null);
      target.tvNoEr = null;
      tvSaveIvientoryView.setOnClickListener(null);
      target.tvSaveIvientoty = null;
      target.ll_pricemantissa = null;
      tvWxView.setOnClickListener(null);
      target.tv_wx = null;
      target.ll_wx = null;
      tvPricemantissaView.setOnClickListener(null);
      target.tv_pricemantissa = null;
      llBackView.setOnClickListener(null);
      tvSaveView.setOnClickListener(null);
      rlShowView.setOnClickListener(null);
    }
  }
}
