/*
 * Binds PayIntegralActivity's views and click handlers in the Butter Knife style. bind looks up
 * each required view in source, casts it, and stores it in the activity's package-visible fields.
 * It also gives four views debounced click listeners that forward to the activity's handler
 * methods. Those four clickable views are kept on an InnerUnbinder, so a later unbind can detach
 * the listeners and null every field that bind filled in.
 */
package cn.dradafen.base.hd.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class PayIntegralActivity$$ViewBinder<T extends PayIntegralActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored on it as
    // soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvCenter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.tv_integral = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_integral, "field 'tv_integral'"), R.id.tv_integral, "field 'tv_integral'");
    target.tv_integralnumber = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.tv_integralnumber, "field 'tv_integralnumber'"), R.id.tv_integralnumber, "field 'tv_integralnumber'");
    target.tv_currentinte = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_currentinte, "field 'tv_currentinte'"), R.id.tv_currentinte, "field 'tv_currentinte'");
    target.tv_amount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_amount, "field 'tv_amount'"), R.id.tv_amount, "field 'tv_amount'");
    View view1;
    // view1 is reused for each clickable view. The description names both the field and the
    // method, so a missing view reports both bindings that depend on it.
    view1 = (View) finder.findRequiredView(source, R.id.tv_recede, "field 'tv_recede' and method 'tv_recedeClicked'");
    target.tv_recede = (TextView) finder.castView(view1, R.id.tv_recede, "field 'tv_recede'");
    unbinder.tvRecedeView = view1;
    // DebouncingOnClickListener calls doClick instead of onClick, and it drops clicks that arrive
    // too close together, so a double tap runs the handler once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_recedeClicked();
      }
    });
    view1 = (View) finder.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'tv_addClicked'");
    target.tv_add = (TextView) finder.castView(view1, R.id.tv_add, "field 'tv_add'");
    unbinder.tvAddView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_addClicked();
      }
    });
    target.tv_show = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'"), R.id.tv_show, "field 'tv_show'");
    // ll_back and ll_save get only a listener and no target field, so the unbinder's reference is
    // the only place these views are kept for clearing.
    view1 = (View) finder.findRequiredView(source, R.id.ll_back, "method 'onViewLlBackClicked'");
    unbinder.llBackView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewLlBackClicked();
      }
    });
    view1 = (View) finder.findRequiredView(source, R.id.ll_save, "method 'onViewTvSettingClicked'");
    unbinder.llSaveView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewTvSettingClicked();
      }
    });
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass binder can return its own unbinder type while bind
   * stays unchanged.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the four clickable views from the time bind runs until unbind clears
   * them.
   */
  protected static class InnerUnbinder<T extends PayIntegralActivity> implements Unbinder {
    private T target;

    View tvRecedeView;

    View tvAddView;

    View llBackView;

    View llSaveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first unbind, so a second call fails here instead of
      // clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned and detaches the four click listeners. The views
     * themselves are left to the activity's layout.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      target.tv_integral = null;
      target.tv_integralnumber = null;
      target.tv_currentinte = null;
      target.tv_amount = null;
      tvRecedeView.setOnClickListener(null);
      target.tv_recede = null;
      tvAddView.setOnClickListener(null);
      target.tv_add = null;
      target.tv_show = null;
      llBackView.setOnClickListener(null);
      llSaveView.setOnClickListener(null);
    }
  }
}
