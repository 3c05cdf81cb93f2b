/*
 * Finds each login-screen view by id through a Finder, casts it to the field type on the target
 * activity and assigns it there. Six of the views also get a debouncing click listener that
 * forwards to the activity's single onViewClicked method. bind returns an InnerUnbinder that keeps
 * those six clickable views, so that unbind can detach their listeners and null every bound field.
 * Unbinding is allowed once per bind, because a second call finds the target already cleared and
 * throws.
 */
package cn.dradafen.base.act.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored in it as soon
    // as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every clickable view; each listener captures the target, not this
    // variable, so reassigning it is harmless.
    View view;
    // findRequiredView fails with the quoted description when the layout has no view for this id,
    // so a missing id surfaces here and not later as a null field.
    target.etPhone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
    target.etPwd = finder.castView(finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'"), R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onViewClicked'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    // Stored so unbind can remove the listener without looking the view up again.
    unbinder.viewIvIcon = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // released, which keeps a double tap from firing onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forgetpwd, "field 'tvForgetpwd' and method 'onViewClicked'");
    target.tvForgetpwd = finder.castView(view, R.id.tv_forgetpwd, "field 'tvForgetpwd'");
    unbinder.viewTvForgetpwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    unbinder.viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_regist, "field 'tvRegist' and method 'onViewClicked'");
    target.tvRegist = finder.castView(view, R.id.tv_regist, "field 'tvRegist'");
    unbinder.viewTvRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = finder.castView(view, R.id.tv_xieyi, "field 'tvXieyi'");
    unbinder.viewTvXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ys, "field 'tvYs' and method 'onViewClicked'");
    target.tvYs = finder.castView(view, R.id.tv_ys, "field 'tvYs'");
    unbinder.viewTvYs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three fields have no click method, so they are assigned only and the unbinder keeps no
    // reference to their views.
    target.iv_show = finder.castView(finder.findRequiredView(source, R.id.iv_show, "field 'iv_show'"), R.id.iv_show, "field 'iv_show'");
    target.tv_ver = finder.castView(finder.findRequiredView(source, R.id.tv_ver, "field 'tv_ver'"), R.id.tv_ver, "field 'tv_ver'");
    target.cb_hd = finder.castView(finder.findRequiredView(source, R.id.cb_hd, "field 'cb_hd'"), R.id.cb_hd, "field 'cb_hd'");
    return unbinder;
  }

  /**
   * A protected hook, so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the six clickable views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View viewIvIcon;

    View viewTvForgetpwd;

    View viewTvLogin;

    View viewTvRegist;

    View viewTvXieyi;

    View viewTvYs;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so this check turns a second call into an
      // immediate failure.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clearing each listener drops the anonymous callback that captures the activity, so the views
     * no longer reach it after unbind.
     */
    protected void unbind(final T target) {
      target.etPhone = null;
      target.etPwd = null;

      viewIvIcon.setOnClickListener(null);
      target.ivIcon = null;

      viewTvForgetpwd.setOnClickListener(null);
      target.tvForgetpwd = null;

      viewTvLogin.setOnClickListener(null);
      target.tvLogin = null;

      viewTvRegist.setOnClickListener(null);
      target.tvRegist = null;

      viewTvXieyi.setOnClickListener(null);
      target.tvXieyi = null;

      viewTvYs.setOnClickListener(null);
      target.tvYs = null;
      target.iv_show = null;
      target.tv_ver = null;
      target.cb_hd = null;
    }
  }
}
