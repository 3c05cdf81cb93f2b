/*
 * Connects ForgetPwdActivity's annotated view fields and click handlers to its layout, and later
 * undoes that. bind looks up each required view by id, casts it into the target's field, and gives
 * the four clickable views a debouncing listener that forwards to the target's handler methods.
 * Those four views are recorded in an InnerUnbinder. unbind may run only once after bind; it
 * removes the listeners and nulls every bound field.
 */
package cn.dradafen.base.hd.regist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class ForgetPwdActivity$$ViewBinder<T extends cn.dradafen.base.hd.regist.ForgetPwdActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Keeps its own references to the clickable views so their listeners can still be removed when
    // unbinding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, quoting this description, when the id is absent. Every id here must
    // therefore exist in the layout that bindLayout returns.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack', method 'onViewBackClicked', and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back view is wired to two methods. A tap calls onViewBackClicked, which finishes,
        // and then reaches onViewClicked's ll_back case, which calls finish again.
        target.onViewBackClicked();
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
    target.etPwd = finder.castView(finder.findRequiredView(source, R.id.tv_pwd, "field 'etPwd'"), R.id.tv_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onViewClicked'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    unbinder.ivIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCode = finder.castView(finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'"), R.id.tv_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText' and method 'onViewClicked'");
    target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
    unbinder.tvTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = finder.castView(view, R.id.tv_forget, "field 'tvForget'");
    unbinder.tvForgetView = view;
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

  protected static class InnerUnbinder<T extends cn.dradafen.base.hd.regist.ForgetPwdActivity> implements Unbinder {
    private T target;

    View llBackView;

    View ivIconView;

    View tvTextView;

    View tvForgetView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled after the first call, so a second unbind throws instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // Each listener is removed before the fields are cleared, so the views stop calling into the
      // activity.
      llBackView.setOnClickListener(null);
      target.llBack = null;
      target.tvPhone = null;
      target.etPwd = null;
      ivIconView.setOnClickListener(null);
      target.ivIcon = null;
      target.tvCode = null;
      tvTextView.setOnClickListener(null);
      target.tvText = null;
      tvForgetView.setOnClickListener(null);
      target.tvForget = null;
    }
  }
}
