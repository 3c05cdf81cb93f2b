/*
 * Connects the scan screen's fields to views in its inflated layout and sends clicks on three of
 * those views to the activity's onViewClicked(View). It can also undo that wiring later. bind
 * looks up every view by id and casts it into the matching field. For each clickable view, bind
 * also stores the view in an InnerUnbinder so that its listener can be removed later. The unbinder
 * returned by bind owns that state, and its unbind may be called only once; after that call the
 * activity's view fields are null.
 */
package cn.dradafen.base.act.good;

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

public class GoodsAddSufaceViewActivity$$ViewBinder<T extends GoodsAddSufaceViewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass can supply its own InnerUnbinder. The view fields
    // that later hold listeners are filled in below before the unbinder is returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the field when the id is missing from the
    // layout, so binding stops at the first absent view.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    // Kept so that unbind can detach this listener. The target field itself is cleared separately.
    unbinder.tvMoreView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending. It
    // passes the clicked view to onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn'");
    target.tvRightBtn = finder.castView(view, R.id.tv_right_btn, "field 'tvRightBtn'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.qrcodeView, "field 'mQrcodeReaderView'");
    target.mQrcodeReaderView = finder.castView(view, R.id.qrcodeView, "field 'mQrcodeReaderView'");
    view = finder.findRequiredView(source, R.id.ll_saomiao, "field 'llSaomiao'");
    target.llSaomiao = finder.castView(view, R.id.ll_saomiao, "field 'llSaomiao'");
    view = finder.findRequiredView(source, R.id.ll_saomiaoqiang, "field 'llSaomiaoqiang'");
    target.llSaomiaoqiang = finder.castView(view, R.id.ll_saomiaoqiang, "field 'llSaomiaoqiang'");
    view = finder.findRequiredView(source, R.id.iv_light, "field 'iv_light' and method 'onViewClicked'");
    target.iv_light = finder.castView(view, R.id.iv_light, "field 'iv_light'");
    unbinder.ivLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_inputtext, "field 'tv_inputtext'");
    target.tv_inputtext = finder.castView(view, R.id.tv_inputtext, "field 'tv_inputtext'");
    view = finder.findRequiredView(source, R.id.tv_inputtext2, "field 'tv_inputtext2'");
    target.tv_inputtext2 = finder.castView(view, R.id.tv_inputtext2, "field 'tv_inputtext2'");
    // ll_back is bound only for its click. The activity has no field for it, so the listener can
    // be removed only through llBackView.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends GoodsAddSufaceViewActivity> implements Unbinder {
    private T target;

    View tvMoreView;

    View ivLightView;

    View llBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target also serves as the bound flag. It is nulled after the first unbind, so a second
      // call throws instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.tvCenter = null;
      // Listeners are removed through the views kept in the unbinder. The target's own fields are
      // nulled here, and ll_back never had a field.
      tvMoreView.setOnClickListener(null);
      target.tvMore = null;
      target.tvRightBtn = null;
      target.toolbar = null;
      target.mQrcodeReaderView = null;
      target.llSaomiao = null;
      target.llSaomiaoqiang = null;
      ivLightView.setOnClickListener(null);
      target.iv_light = null;
      target.tv_inputtext = null;
      target.tv_inputtext2 = null;
      llBackView.setOnClickListener(null);
    }
  }
}
