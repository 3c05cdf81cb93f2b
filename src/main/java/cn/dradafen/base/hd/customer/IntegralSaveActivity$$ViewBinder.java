/*
 * Connects IntegralSaveActivity to its layout: six views are found by id and stored in the
 * activity's fields, and the integral, save and back views send their clicks to onViewClicked. The
 * integral and save views are both stored and clickable, so one lookup serves both the field and
 * the listener, while the back view is kept only on the unbinder. unbind clears the fields and
 * detaches all three listeners, and it may run only once.
 */
package cn.dradafen.base.hd.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class IntegralSaveActivity$$ViewBinder<T extends IntegralSaveActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    // One required lookup whose description names both uses, so a missing view reports the field
    // and the method together.
    View metIntegral = finder.findRequiredView(source, R.id.met_integral, "field 'met_integral' and method 'onViewClicked'");
    target.met_integral = finder.castView(metIntegral, R.id.met_integral, "field 'met_integral'");
    unbinder.metIntegralView = metIntegral;
    unbinder.metIntegralView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.etMemo = finder.castView(finder.findRequiredView(source, R.id.et_memo, "field 'etMemo'"), R.id.et_memo, "field 'etMemo'");
    // Same pattern as the integral view: the view is cast into llSave and also kept on the
    // unbinder so its listener can be detached.
    View llSave = finder.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
    target.llSave = finder.castView(llSave, R.id.ll_save, "field 'llSave'");
    unbinder.llSaveView = llSave;
    unbinder.llSaveView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.ll_bottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'"), R.id.ll_bottom, "field 'll_bottom'");
    target.ll_root = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'");
    // The back view has no field on the activity, so it lives only on the unbinder.
    unbinder.llBackView = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends IntegralSaveActivity> implements Unbinder {
    private T target;

    View metIntegralView;

    View llSaveView;

    View llBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first unbind makes a repeated call fail here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvCenter = null;
      target.met_integral = null;
      target.etMemo = null;
      target.llSave = null;
      target.ll_bottom = null;
      target.ll_root = null;

      metIntegralView.setOnClickListener(null);
      llSaveView.setOnClickListener(null);
      llBackView.setOnClickListener(null);
    }
  }
}
