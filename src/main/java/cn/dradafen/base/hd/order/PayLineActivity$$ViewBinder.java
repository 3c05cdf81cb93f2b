/*
 * Wires the scan-to-pay screen's layout views into a PayLineActivity and sends their clicks to it.
 * bind looks up each required view by id in source, casts it, stores it on the activity, and gives
 * each clickable view a debouncing listener that calls target.onViewClicked. Every view that gets
 * a listener is also kept on the InnerUnbinder. Its unbind, allowed once, nulls the activity's
 * fields and removes those listeners.
 */
package cn.dradafen.base.hd.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.dradafen.label.R;

public class PayLineActivity$$ViewBinder<T extends PayLineActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view given a listener can be recorded on it as it
    // is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the quoted description if source has no view
    // with this id, and castView fails the same way if the view is not of the expected type.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = (TextView) finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.qrcodeView, "field 'mQrcodeReaderView'");
    target.mQrcodeReaderView = (ZXingView) finder.castView(view, R.id.qrcodeView, "field 'mQrcodeReaderView'");
    view = finder.findRequiredView(source, R.id.ll_saomiao, "field 'llSaomiao'");
    target.llSaomiao = (RelativeLayout) finder.castView(view, R.id.ll_saomiao, "field 'llSaomiao'");
    // iv_light is both a field and a click target, so its description names both, and the view is
    // kept on the unbinder for later listener removal.
    view = finder.findRequiredView(source, R.id.iv_light, "field 'iv_light' and method 'onViewClicked'");
    target.iv_light = (ImageView) finder.castView(view, R.id.iv_light, "field 'iv_light'");
    unbinder.ivLightView = view;
    // Every clickable view routes to the same onViewClicked, which tells the views apart by id;
    // the debouncing listener drops repeated clicks that arrive before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the ones after it have only a click handler and no field, so the unbinder
    // holds the only reference used to detach them.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
    unbinder.tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ercodepay, "method 'onViewClicked'");
    unbinder.tvErcodepayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_paystate, "method 'onViewClicked'");
    unbinder.tvPaystateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qsm, "method 'onViewClicked'");
    unbinder.tvQsmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller must keep this unbinder to release the bindings later.
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PayLineActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, which marks the bindings as cleared.
     */
    private T target;

    View ivLightView;

    View llBackView;

    View tvCancleView;

    View tvErcodepayView;

    View tvPaystateView;

    View tvQsmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call throws here instead of clearing the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears each bound field and detaches each listener, so the views stop calling back into the
     * activity.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      target.mQrcodeReaderView = null;
      target.llSaomiao = null;

      ivLightView.setOnClickListener(null);
      target.iv_light = null;

      llBackView.setOnClickListener(null);
      tvCancleView.setOnClickListener(null);
      tvErcodepayView.setOnClickListener(null);
      tvPaystateView.setOnClickListener(null);
      tvQsmView.setOnClickListener(null);
    }
  }
}
