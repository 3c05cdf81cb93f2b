/*
 * Attaches click handling to nine views of an InsertFragment layout. bind finds each view by id in
 * source, records it on the InnerUnbinder, and gives it a debouncing listener that calls
 * target.onViewClicked with the tapped view. No view is written into a fragment field, so the
 * fragment sees these views only through the click argument. The caller must keep the returned
 * unbinder and call unbind once to strip the listeners, because a second call throws.
 */
package cn.dradafen.base.act.template.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class InsertFragment$$ViewBinder<T extends InsertFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each view can be recorded as soon as it is found.
    // createUnbinder lets a subclass supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Only the method is bound, so the description names just onViewClicked. A missing id throws
    // here and leaves the later views without listeners.
    view = finder.findRequiredView(source, R.id.iv_text, "method 'onViewClicked'");
    unbinder.ivTextView = view;
    // The debouncing listener ignores a click that comes before its posted re-enable runs, so a
    // double tap is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners share this method, and the fragment dispatches on the view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_barcode, "method 'onViewClicked'");
    unbinder.ivBarcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_qrcode, "method 'onViewClicked'");
    unbinder.ivQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_line, "method 'onViewClicked'");
    unbinder.ivLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_rectangular, "method 'onViewClicked'");
    unbinder.ivRectangularView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_round, "method 'onViewClicked'");
    unbinder.ivRoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_flag, "method 'onViewClicked'");
    unbinder.ivFlagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_img, "method 'onViewClicked'");
    unbinder.ivImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    unbinder.ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller owns this object and must call unbind to remove the listeners.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps only the views, because this binder wrote no fragment fields to clear.
   */
  protected static class InnerUnbinder<T extends InsertFragment> implements Unbinder {
    /**
     * Non-null from construction until the first unbind.
     */
    private T target;

    View ivTextView;

    View ivBarcodeView;

    View ivQrcodeView;

    View ivLineView;

    View ivRectangularView;

    View ivRoundView;

    View ivFlagView;

    View ivImgView;

    View ivScanView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulled after unbind(target) so an overriding unbind still receives the fragment.
      target = null;
    }

    /**
     * target goes unused because no fields were set. Removing each listener drops the reference it
     * holds to the fragment.
     */
    protected void unbind(T target) {
      ivTextView.setOnClickListener(null);
      ivBarcodeView.setOnClickListener(null);
      ivQrcodeView.setOnClickListener(null);
      ivLineView.setOnClickListener(null);
      ivRectangularView.setOnClickListener(null);
      ivRoundView.setOnClickListener(null);
      ivFlagView.setOnClickListener(null);
      ivImgView.setOnClickListener(null);
      ivScanView.setOnClickListener(null);
    }
  }
}
