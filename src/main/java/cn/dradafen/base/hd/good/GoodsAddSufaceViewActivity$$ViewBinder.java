/*
 * Connects the scanner screen's fields to views in its layout and routes their clicks back to it.
 * bind looks up each required view in source, casts it into the matching field of the target, and
 * gives five views a debounced listener that calls the target's onViewClicked. It returns an
 * InnerUnbinder holding those five clickable views. Calling unbind on it later nulls the fields
 * and detaches the listeners, which depends on bind having stored the views first.
 */
package cn.dradafen.base.hd.good;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.dradafen.label.R;

public class GoodsAddSufaceViewActivity$$ViewBinder<T extends GoodsAddSufaceViewActivity>
    implements ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking any of these ids fails here instead of leaving a
   * null field. The description string names the field or method in that error.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    View view;
    // A clickable view is fetched once into view, so the same reference is cast into the field,
    // stored in the unbinder and given the listener.
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    unbinder.moreView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.mQrcodeReaderView = finder.castView(finder.findRequiredView(source, R.id.qrcodeView, "field 'mQrcodeReaderView'"), R.id.qrcodeView, "field 'mQrcodeReaderView'");
    target.tv_saomiao = finder.castView(finder.findRequiredView(source, R.id.tv_saomiao, "field 'tv_saomiao'"), R.id.tv_saomiao, "field 'tv_saomiao'");
    target.llSaomiao = finder.castView(finder.findRequiredView(source, R.id.ll_saomiao, "field 'llSaomiao'"), R.id.ll_saomiao, "field 'llSaomiao'");
    target.llSaomiaoqiang = finder.castView(finder.findRequiredView(source, R.id.ll_saomiaoqiang, "field 'llSaomiaoqiang'"), R.id.ll_saomiaoqiang, "field 'llSaomiaoqiang'");
    view = finder.findRequiredView(source, R.id.iv_light, "field 'iv_light' and method 'onViewClicked'");
    target.iv_light = finder.castView(view, R.id.iv_light, "field 'iv_light'");
    unbinder.lightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_inputtext, "field 'tv_inputtext' and method 'onViewClicked'");
    target.tv_inputtext = finder.castView(view, R.id.tv_inputtext, "field 'tv_inputtext'");
    unbinder.inputtextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_inputtext2, "field 'tv_inputtext2' and method 'onViewClicked'");
    target.tv_inputtext2 = finder.castView(view, R.id.tv_inputtext2, "field 'tv_inputtext2'");
    unbinder.inputtext2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view has no field on the target and is bound only for its click, so the unbinder's
    // copy is the one reference kept to it.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a binder for a subclass can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target until unbinding, plus the five views whose listeners must be removed at that
   * point.
   */
  protected static class InnerUnbinder<T extends GoodsAddSufaceViewActivity> implements Unbinder {
    private T target;

    View moreView;

    View lightView;

    View inputtextView;

    View inputtext2View;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Unbinding works only once. The target is cleared afterwards, so a second call finds null and
     * throws.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are nulled on the stored views so that they no longer call back into the target
     * after unbinding.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      moreView.setOnClickListener(null);
      target.tvMore = null;
      target.toolbar = null;
      target.mQrcodeReaderView = null;
      target.tv_saomiao = null;
      target.llSaomiao = null;
      target.llSaomiaoqiang = null;
      lightView.setOnClickListener(null);
      target.iv_light = null;
      inputtextView.setOnClickListener(null);
      target.tv_inputtext = null;
      inputtext2View.setOnClickListener(null);
      target.tv_inputtext2 = null;
      backView.setOnClickListener(null);
    }
  }
}
