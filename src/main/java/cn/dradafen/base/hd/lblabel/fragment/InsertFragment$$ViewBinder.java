/*
 * Wires the nine insert buttons of an InsertFragment layout to its onViewClicked handler through
 * ButterKnife, and returns an Unbinder that later detaches them. bind finds each required view in
 * source and keeps it only in the InnerUnbinder, since nothing is assigned on the fragment. It
 * then installs a click listener that forwards the clicked view to target.onViewClicked. The
 * returned unbinder is called once, after bind, to clear all nine listeners; a second call throws.
 */
package cn.dradafen.base.hd.lblabel.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class InsertFragment$$ViewBinder<T extends InsertFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each view can be recorded on it as soon as it is found;
    // createUnbinder lets a subclass supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming "method 'onViewClicked'" if the layout lacks
    // iv_text, so all nine ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.iv_text, "method 'onViewClicked'");
    unbinder.ivText = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still being
    // handled, so a rapid double tap on any of these buttons reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_barcode, "method 'onViewClicked'");
    unbinder.ivBarcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_qrcode, "method 'onViewClicked'");
    unbinder.ivQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_line, "method 'onViewClicked'");
    unbinder.ivLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_rectangular, "method 'onViewClicked'");
    unbinder.ivRectangular = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_round, "method 'onViewClicked'");
    unbinder.ivRound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_flag, "method 'onViewClicked'");
    unbinder.ivFlag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_img, "method 'onViewClicked'");
    unbinder.ivImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    unbinder.ivScan = view;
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
  protected static class InnerUnbinder<T extends cn.dradafen.base.hd.lblabel.fragment.InsertFragment> implements Unbinder {
    /**
     * Set to null by the first unbind, and that null is what makes a second unbind call fail.
     */
    private T target;

    /**
     * These view fields are package-private so bind can store each found view directly, and
     * unbind(T) reads them back to remove the listeners.
     */
    View ivText;

    View ivBarcode;

    View ivQrcode;

    View ivLine;

    View ivRectangular;

    View ivRound;

    View ivFlag;

    View ivImg;

    View ivScan;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A repeated unbind, for example from a later lifecycle callback, throws here instead of
      // touching the views a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Listeners are cleared before target is nulled, so an overriding unbind(T) still receives
      // the live target.
      unbind(target);
      this.target = null;
    }

    /**
     * Only the listeners are removed; the views stay referenced by these fields for as long as the
     * unbinder itself is kept.
     */
    protected void unbind(T target) {
      ivText.setOnClickListener(null);
      ivBarcode.setOnClickListener(null);
      ivQrcode.setOnClickListener(null);
      ivLine.setOnClickListener(null);
      ivRectangular.setOnClickListener(null);
      ivRound.setOnClickListener(null);
      ivFlag.setOnClickListener(null);
      ivImg.setOnClickListener(null);
      ivScan.setOnClickListener(null);
    }
  }
}
