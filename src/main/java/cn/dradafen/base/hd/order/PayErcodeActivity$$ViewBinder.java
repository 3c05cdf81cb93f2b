/*
 * Binds the views of the PayErcodeActivity layout into the activity's fields and sends clicks on
 * six views to its onViewClicked method, in ButterKnife's ViewBinder form. bind looks up each id
 * through the Finder, which fails when a required view is missing. It casts and stores the field
 * views and records each clickable view in an InnerUnbinder. unbind on the returned object clears
 * the fields and listeners and then drops the activity reference, so a second call throws
 * IllegalStateException.
 */
package cn.dradafen.base.hd.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

/**
 * Generic over T so that a subclass of PayErcodeActivity can reuse these bindings. It must stay in
 * the activity's package because it assigns package-private fields directly.
 */
public class PayErcodeActivity$$ViewBinder<T extends PayErcodeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored in it as
    // soon as it is found. createUnbinder is a protected hook that a subclass can override to
    // supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.iv_icon = finder.castView(finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'"), R.id.iv_icon, "field 'iv_icon'");
    target.iv_ercode = finder.castView(finder.findRequiredView(source, R.id.iv_ercode, "field 'iv_ercode'"), R.id.iv_ercode, "field 'iv_ercode'");
    target.tv_amount = finder.castView(finder.findRequiredView(source, R.id.tv_amount, "field 'tv_amount'"), R.id.tv_amount, "field 'tv_amount'");
    target.tv_amount2 = finder.castView(finder.findRequiredView(source, R.id.tv_amount2, "field 'tv_amount2'"), R.id.tv_amount2, "field 'tv_amount2'");
    target.tv_text = finder.castView(finder.findRequiredView(source, R.id.tv_text, "field 'tv_text'"), R.id.tv_text, "field 'tv_text'");
    View view;
    // One lookup serves both the tv_wx field and its click listener. The description string names
    // both uses, so the missing-view error says what depended on the id.
    view = finder.findRequiredView(source, R.id.tv_wx, "field 'tv_wx' and method 'onViewClicked'");
    target.tv_wx = finder.castView(view, R.id.tv_wx, "field 'tv_wx'");
    unbinder.wxView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive in quick succession, so
    // rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zfb, "field 'tv_zfb' and method 'onViewClicked'");
    target.tv_zfb = finder.castView(view, R.id.tv_zfb, "field 'tv_zfb'");
    unbinder.zfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.textview = finder.castView(finder.findRequiredView(source, R.id.textview, "field 'textview'"), R.id.textview, "field 'textview'");
    target.tv_show = finder.castView(finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'"), R.id.tv_show, "field 'tv_show'");
    // ll_back has no field, only a listener. The unbinder keeps the view solely so that the
    // listener can be removed.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ercodepay, "method 'onViewClicked'");
    unbinder.ercodePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_paystate, "method 'onViewClicked'");
    unbinder.payStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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

  /**
   * Holds the target and the clickable views so that unbind can undo what bind set. The
   * package-private view fields are filled by bind.
   */
  protected static class InnerUnbinder<T extends PayErcodeActivity> implements Unbinder {
    private T target;

    View wxView;

    View zfbView;

    View backView;

    View cancelView;

    View ercodePayView;

    View payStateView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final so that the already-cleared check and the nulling of target always wrap the
     * overridable unbind(T).
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls every bound field and removes all six click listeners, in the same order that bind set
     * them.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      target.iv_icon = null;
      target.iv_ercode = null;
      target.tv_amount = null;
      target.tv_amount2 = null;
      target.tv_text = null;
      wxView.setOnClickListener(null);
      target.tv_wx = null;
      zfbView.setOnClickListener(null);
      target.tv_zfb = null;
      target.textview = null;
      target.tv_show = null;
      backView.setOnClickListener(null);
      cancelView.setOnClickListener(null);
      ercodePayView.setOnClickListener(null);
      payStateView.setOnClickListener(null);
    }
  }
}
