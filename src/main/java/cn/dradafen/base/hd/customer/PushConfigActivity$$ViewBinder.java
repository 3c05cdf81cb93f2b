/*
 * Wires PushConfigActivity's views and clicks from a layout source, and undoes that wiring later.
 * bind looks up each required view by id and casts it into the activity's fields. For every
 * clickable view it attaches a debouncing listener that forwards the click to
 * target.onViewClicked, whichever view was pressed. The clickable views are recorded in the
 * InnerUnbinder that bind returns, so that unbind can detach their listeners after the fields are
 * cleared. The unbinder keeps the target until unbind runs once, and a second call throws.
 */
package cn.dradafen.base.hd.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

/**
 * T is bounded by PushConfigActivity, so the same binder also serves subclasses that declare these
 * fields.
 */
@SuppressWarnings("unchecked")
public class PushConfigActivity$$ViewBinder<T extends PushConfigActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for each clickable lookup, because both the listener and the unbinder need the raw
    // View rather than the cast field.
    View view;
    // findRequiredView throws with the quoted description if source lacks the id, so a layout
    // without any one of these ids cannot be bound.
    target.tvCenter = finder.castView(
        finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"),
        R.id.tv_center, "field 'tvCenter'");
    target.tv_show = finder.castView(
        finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'"),
        R.id.tv_show, "field 'tv_show'");
    target.ll_customer = finder.castView(
        finder.findRequiredView(source, R.id.ll_customer, "field 'll_customer'"),
        R.id.ll_customer, "field 'll_customer'");
    target.iv_syncbalance = finder.castView(
        finder.findRequiredView(source, R.id.iv_syncbalance, "field 'iv_syncbalance'"),
        R.id.iv_syncbalance, "field 'iv_syncbalance'");
    target.iv_pushorder = finder.castView(
        finder.findRequiredView(source, R.id.iv_pushorder, "field 'iv_pushorder'"),
        R.id.iv_pushorder, "field 'iv_pushorder'");
    target.iv_pushshipper = finder.castView(
        finder.findRequiredView(source, R.id.iv_pushshipper, "field 'iv_pushshipper'"),
        R.id.iv_pushshipper, "field 'iv_pushshipper'");
    target.iv_pushfee = finder.castView(
        finder.findRequiredView(source, R.id.iv_pushfee, "field 'iv_pushfee'"),
        R.id.iv_pushfee, "field 'iv_pushfee'");
    target.iv_pushdeposit = finder.castView(
        finder.findRequiredView(source, R.id.iv_pushdeposit, "field 'iv_pushdeposit'"),
        R.id.iv_pushdeposit, "field 'iv_pushdeposit'");
    target.iv_pushbirth = finder.castView(
        finder.findRequiredView(source, R.id.iv_pushbirth, "field 'iv_pushbirth'"),
        R.id.iv_pushbirth, "field 'iv_pushbirth'");
    // tv_ubing is both a field and a click target, so one lookup serves the cast and the listener,
    // and the description names both uses for the error.
    view = finder.findRequiredView(source, R.id.tv_ubing, "field 'tv_ubing' and method 'onViewClicked'");
    target.tv_ubing = finder.castView(view, R.id.tv_ubing, "field 'tv_ubing'");
    unbinder.tvUbingView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a fast
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are click targets only, and no activity field receives them; the
    // unbinder holds the only reference used to detach them.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pushbirth, "method 'onViewClicked'");
    unbinder.llPushbirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_syncbalance, "method 'onViewClicked'");
    unbinder.llSyncbalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pushorder, "method 'onViewClicked'");
    unbinder.llPushorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pushshipper, "method 'onViewClicked'");
    unbinder.llPushshipperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pushfee, "method 'onViewClicked'");
    unbinder.llPushfeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pushdeposit, "method 'onViewClicked'");
    unbinder.llPushdepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save_pay, "method 'onViewClicked'");
    unbinder.tvSavePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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

  /**
   * Keeps the target plus every view that got a listener, so unbind can reverse bind without
   * looking anything up again.
   */
  protected static class InnerUnbinder<T extends PushConfigActivity> implements Unbinder {
    private T target;

    View tvUbingView;

    View llBackView;

    View llPushbirthView;

    View llSyncbalanceView;

    View llPushorderView;

    View llPushshipperView;

    View llPushfeeView;

    View llPushdepositView;

    View tvSavePayView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means the bindings were already cleared; the second call fails here instead
      // of touching views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) returns, so an exception thrown there leaves the target
      // set.
      this.target = null;
    }

    /**
     * Nulls each activity field and removes each click listener, so that retained views no longer
     * call into the activity.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      target.tv_show = null;
      target.ll_customer = null;
      target.iv_syncbalance = null;
      target.iv_pushorder = null;
      target.iv_pushshipper = null;
      target.iv_pushfee = null;
      target.iv_pushdeposit = null;
      target.iv_pushbirth = null;
      tvUbingView.setOnClickListener(null);
      target.tv_ubing = null;
      llBackView.setOnClickListener(null);
      llPushbirthView.setOnClickListener(null);
      llSyncbalanceView.setOnClickListener(null);
      llPushorderView.setOnClickListener(null);
      llPushshipperView.setOnClickListener(null);
      llPushfeeView.setOnClickListener(null);
      llPushdepositView.setOnClickListener(null);
      tvSavePayView.setOnClickListener(null);
    }
  }
}
