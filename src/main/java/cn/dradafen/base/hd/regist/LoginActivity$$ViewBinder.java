/*
 * Wires the login screen's views into LoginActivity fields, routes clicks on six of them to its
 * onViewClicked, and can undo that wiring later. bind looks up each required view by id in the
 * source and casts it into the matching field. For each clickable view it also attaches a
 * debouncing click listener and keeps the view in an InnerUnbinder slot. The returned
 * InnerUnbinder holds the target until unbind is called, which clears every field and removes the
 * listeners through the stored views. bind must therefore run before unbind, and unbind may run
 * only once.
 */
package cn.dradafen.base.hd.regist;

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
    // The unbinder is created first so each clickable view can be recorded in it as soon as its
    // listener is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView reports a missing id as an error, so every id bound here must exist in the
    // inflated layout.
    target.etPhone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
    target.etPwd = finder.castView(finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'"), R.id.et_pwd, "field 'etPwd'");
    // The single local view variable is reused for each clickable view, so its value is stored
    // into an unbinder slot (view, view1 up to view5) before being reassigned; unbind later
    // removes listeners through those slots.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onViewClicked'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    unbinder.view = view;
    // All six listeners forward to the same onViewClicked, which branches on the clicked view's
    // id; DebouncingOnClickListener filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forgetpwd, "field 'tvForgetpwd' and method 'onViewClicked'");
    target.tvForgetpwd = finder.castView(view, R.id.tv_forgetpwd, "field 'tvForgetpwd'");
    unbinder.view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    unbinder.view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_regist, "field 'tvRegist' and method 'onViewClicked'");
    target.tvRegist = finder.castView(view, R.id.tv_regist, "field 'tvRegist'");
    unbinder.view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = finder.castView(view, R.id.tv_xieyi, "field 'tvXieyi'");
    unbinder.view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ys, "field 'tvYs' and method 'onViewClicked'");
    target.tvYs = finder.castView(view, R.id.tv_ys, "field 'tvYs'");
    unbinder.view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last four views only get fields and no listener, so they need no unbinder slot.
    target.iv_show = finder.castView(finder.findRequiredView(source, R.id.iv_show, "field 'iv_show'"), R.id.iv_show, "field 'iv_show'");
    target.imageView = finder.castView(finder.findRequiredView(source, R.id.imageView, "field 'imageView'"), R.id.imageView, "field 'imageView'");
    target.tv_ver = finder.castView(finder.findRequiredView(source, R.id.tv_ver, "field 'tv_ver'"), R.id.tv_ver, "field 'tv_ver'");
    target.cb_hd = finder.castView(finder.findRequiredView(source, R.id.cb_hd, "field 'cb_hd'"), R.id.cb_hd, "field 'cb_hd'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder that also clears its own
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus each view that received a listener; view through view5 map in order to
   * ivIcon, tvForgetpwd, tvLogin, tvRegist, tvXieyi and tvYs.
   */
  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View view;

    View view1;

    View view2;

    View view3;

    View view4;

    View view5;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first call, a second unbind throws
      // IllegalStateException instead of clearing the fields twice.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed through the stored views because the target's matching fields are
     * nulled in this same pass; every bound field ends up null so the activity no longer refers to
     * its views.
     */
    protected void unbind(T target) {
      target.etPhone = null;
      target.etPwd = null;
      view.setOnClickListener(null);
      target.ivIcon = null;
      view1.setOnClickListener(null);
      target.tvForgetpwd = null;
      view2.setOnClickListener(null);
      target.tvLogin = null;
      view3.setOnClickListener(null);
      target.tvRegist = null;
      view4.setOnClickListener(null);
      target.tvXieyi = null;
      view5.setOnClickListener(null);
      target.tvYs = null;
      target.iv_show = null;
      target.imageView = null;
      target.tv_ver = null;
      target.cb_hd = null;
    }
  }
}
