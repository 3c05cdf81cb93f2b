/*
 * Binds the QR-code edit screen's views to a ShopRemarkPicActivity and sends clicks on six of them
 * to its onViewClicked. bind looks up each id in source, casts the view to the field's type and
 * assigns the field. Clickable views are also saved in an InnerUnbinder and given a forwarding
 * listener. The title, toolbar, tvAdd label and the name and size inputs only get fields. unbind,
 * allowed once, removes those listeners and nulls every field set here.
 */
package cn.dradafen.base.hd.print;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class ShopRemarkPicActivity$$ViewBinder<T extends ShopRemarkPicActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, with the quoted description in its message, when the id is missing,
    // so a layout that drops one of these ids fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    unbinder.llBackView = view;
    // Each listener forwards to the same onViewClicked, which switches on the view id. The
    // debouncing base ignores further clicks until the main thread has finished with the current
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    // tvAdd, tvName and tvMax are shown or read by the activity but are never clicked, so no View
    // is kept for them.
    target.tvAdd = finder.castView(finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'"), R.id.tv_add, "field 'tvAdd'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    unbinder.ivPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_scan, "field 'tvScan' and method 'onViewClicked'");
    target.tvScan = finder.castView(view, R.id.tv_scan, "field 'tvScan'");
    unbinder.tvScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvMax = finder.castView(finder.findRequiredView(source, R.id.tv_max, "field 'tvMax'"), R.id.tv_max, "field 'tvMax'");
    view = finder.findRequiredView(source, R.id.tv_addpic, "field 'tvAddpic' and method 'onViewClicked'");
    target.tvAddpic = finder.castView(view, R.id.tv_addpic, "field 'tvAddpic'");
    unbinder.tvAddpicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The placeholder area is clickable too; the activity starts the camera for it just as it does
    // for tv_scan.
    view = finder.findRequiredView(source, R.id.rl_nopic, "field 'rl_nopic' and method 'onViewClicked'");
    target.rl_nopic = finder.castView(view, R.id.rl_nopic, "field 'rl_nopic'");
    unbinder.rlNopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_del gets its listener in every mode. The activity only hides the view, so the listener
    // stays attached even while the view is not visible.
    view = finder.findRequiredView(source, R.id.tv_del, "field 'tv_del' and method 'onViewClicked'");
    target.tv_del = finder.castView(view, R.id.tv_del, "field 'tv_del'");
    unbinder.tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected and non-final, so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target and the six clickable views. A null target means unbind has already run.
   */
  protected static class InnerUnbinder<T extends ShopRemarkPicActivity> implements Unbinder {
    private T target;

    View llBackView;
    View ivPicView;
    View tvScanView;
    View tvAddpicView;
    View rlNopicView;
    View tvDelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws here instead of touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are cleared through the saved Views, and the fields are nulled in the same order
      // in which bind set them.
      llBackView.setOnClickListener(null);
      target.llBack = null;
      target.tvCenter = null;
      target.toolbar = null;
      target.tvAdd = null;
      ivPicView.setOnClickListener(null);
      target.ivPic = null;
      tvScanView.setOnClickListener(null);
      target.tvScan = null;
      target.tvName = null;
      target.tvMax = null;
      tvAddpicView.setOnClickListener(null);
      target.tvAddpic = null;
      rlNopicView.setOnClickListener(null);
      target.rl_nopic = null;
      tvDelView.setOnClickListener(null);
      target.tv_del = null;
    }
  }
}
