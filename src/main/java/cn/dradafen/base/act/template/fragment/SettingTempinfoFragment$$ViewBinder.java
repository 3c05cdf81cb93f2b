/*
 * Binds four text views of a SettingTempinfoFragment layout. bind looks up each view in source,
 * stores it in the matching fragment field and on the InnerUnbinder, and gives it a debouncing
 * listener that calls onViewClicked. The caller keeps the returned unbinder. unbind removes the
 * listeners, nulls the four fields and throws if it is called again.
 */
package cn.dradafen.base.act.template.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class SettingTempinfoFragment$$ViewBinder<T extends SettingTempinfoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Made first so each view is recorded as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id throws here, naming the field and method, and the views after it are not bound.
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    // castView checks the view against the TextView field type and throws with the field name on a
    // mismatch.
    target.tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'");
    unbinder.tvSettingView = view;
    // Repeat taps that arrive before the listener re-enables are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = finder.castView(view, R.id.tv_copy, "field 'tvCopy'");
    unbinder.tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = finder.castView(view, R.id.tv_del, "field 'tvDel'");
    unbinder.tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    unbinder.tvSaveView = view;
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

  protected static class InnerUnbinder<T extends SettingTempinfoFragment> implements Unbinder {
    private T target;

    View tvSettingView;

    View tvCopyView;

    View tvDelView;

    View tvSaveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * For each of the four views, the listener is cleared before the field is nulled, in the same
     * order bind set them.
     */
    protected void unbind(T target) {
      tvSettingView.setOnClickListener(null);
      target.tvSetting = null;
      tvCopyView.setOnClickListener(null);
      target.tvCopy = null;
      tvDelView.setOnClickListener(null);
      target.tvDel = null;
      tvSaveView.setOnClickListener(null);
      target.tvSave = null;
    }
  }
}
