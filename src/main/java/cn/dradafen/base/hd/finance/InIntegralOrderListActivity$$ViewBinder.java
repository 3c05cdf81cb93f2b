/*
 * Binds InIntegralOrderListActivity's views for ButterKnife. bind looks up five required views in
 * source, casts each to its field's type and stores it on the target, then wires ll_back to the
 * target's onViewClicked through a debouncing listener. The returned InnerUnbinder keeps the
 * target and the ll_back view, so a later unbind can null the five fields and detach that
 * listener; bind must run before unbind.
 */
package cn.dradafen.base.hd.finance;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class InIntegralOrderListActivity$$ViewBinder<T extends InIntegralOrderListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.rl_list = finder.castView(finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'"), R.id.rl_list, "field 'rl_list'");
    target.sw_layout = finder.castView(finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'"), R.id.sw_layout, "field 'sw_layout'");
    target.ll_cancle = finder.castView(finder.findRequiredView(source, R.id.ll_cancle, "field 'll_cancle'"), R.id.ll_cancle, "field 'll_cancle'");
    target.tgbtn_cancle = finder.castView(finder.findRequiredView(source, R.id.tgbtn_cancle, "field 'tgbtn_cancle'"), R.id.tgbtn_cancle, "field 'tgbtn_cancle'");
    // The ll_back view is stored on the unbinder rather than the target because unbind needs it to
    // remove the click listener.
    unbinder.llBack = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends InIntegralOrderListActivity> implements Unbinder {
    private T target;

    View llBack;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each binding can be cleared only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.tvCenter = null;
      target.rl_list = null;
      target.sw_layout = null;
      target.ll_cancle = null;
      target.tgbtn_cancle = null;

      llBack.setOnClickListener(null);
    }
  }
}
