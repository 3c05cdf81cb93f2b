/*
 * Binds SettingTempinfoFragment's copy, delete, save and setting buttons through ButterKnife. Each
 * required view is found in source, and all four get a debouncing listener that calls
 * target.onViewClicked. Copy, delete and save are also cast and stored into the fragment's
 * TextView fields. The returned InnerUnbinder remembers the four views, and on its one allowed
 * unbind it removes the listeners and nulls the three fragment fields.
 */
package cn.dradafen.base.hd.lblabel.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class SettingTempinfoFragment$$ViewBinder<T extends SettingTempinfoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    // castView checks that the view fits the field's TextView type and throws an exception naming
    // 'tvCopy' otherwise; tvDel and tvSave are handled the same way.
    target.tvCopy = finder.castView(view, R.id.tv_copy, "field 'tvCopy'");
    unbinder.tvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = finder.castView(view, R.id.tv_del, "field 'tvDel'");
    unbinder.tvDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    unbinder.tvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_setting only gets a click listener and no fragment field receives it, so unbind clears
    // just its listener.
    view = finder.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    unbinder.tvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /** 创建内部绑定的对象 */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * 用于解除绑定
   */
  protected static class InnerUnbinder<T extends cn.dradafen.base.hd.lblabel.fragment.SettingTempinfoFragment> implements Unbinder {
    private T target;

    View tvCopy;

    View tvDel;

    View tvSave;

    View tvSetting;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws here because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      tvCopy.setOnClickListener(null);
      // Nulling the fragment fields stops the fragment from holding views after unbinding, so any
      // code that reads tvCopy afterwards sees null.
      target.tvCopy = null;
      tvDel.setOnClickListener(null);
      target.tvDel = null;
      tvSave.setOnClickListener(null);
      target.tvSave = null;
      tvSetting.setOnClickListener(null);
    }
  }
}
