/*
 * Binds GPCodeAddActivity's views for ButterKnife. bind finds each required view in source and
 * casts it into the matching field. It wires the save and back buttons to the single
 * onViewClicked(View) method through debouncing listeners, so the activity tells them apart by
 * view id. The returned InnerUnbinder stores both clicked views; one unbind call nulls the fields
 * and detaches the listeners, and a second call throws IllegalStateException.
 */
package cn.dradafen.base.hd.good;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class GPCodeAddActivity$$ViewBinder<T extends GPCodeAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.metPrecode = finder.castView(finder.findRequiredView(source, R.id.met_precode, "field 'metPrecode'"), R.id.met_precode, "field 'metPrecode'");
    target.metCurrorder = finder.castView(finder.findRequiredView(source, R.id.met_currorder, "field 'metCurrorder'"), R.id.met_currorder, "field 'metCurrorder'");
    target.llContent = finder.castView(finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
    target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    // The save view is both a field and a click source, so this one lookup is cast into llSave and
    // also kept in the unbinder.
    View view = finder.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
    target.llSave = finder.castView(view, R.id.ll_save, "field 'llSave'");
    unbinder.llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_root = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'");
    // The back view is only a click source, so it is kept only in the unbinder and no field holds
    // it.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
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

  protected static class InnerUnbinder<T extends GPCodeAddActivity> implements Unbinder {
    private T target;

    View llSaveView;

    View llBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(final T target) {
      target.tvCenter = null;
      target.metPrecode = null;
      target.metCurrorder = null;
      target.llContent = null;
      target.scrollView = null;

      // Listeners are detached through the views stored at bind time, so this needs bind to have
      // completed, since both of these fields are set only there.
      llSaveView.setOnClickListener(null);
      target.llSave = null;
      target.ll_root = null;

      llBackView.setOnClickListener(null);
    }
  }
}
