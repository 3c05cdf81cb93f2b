/*
 * Binds the views of a PhotoSettingActivity layout to its fields and sends clicks on four views to
 * its onViewClicked method. bind looks up each view by id, casts it into the target's field, and
 * sets a debouncing click listener where a click is routed. The returned InnerUnbinder holds the
 * four clickable views so that unbind can clear their listeners after the fields are nulled. Each
 * bind allows exactly one unbind.
 */
package cn.dradafen.base.hd.photo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class PhotoSettingActivity$$ViewBinder<T extends cn.dradafen.base.hd.photo.PhotoSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup: if the id is not in the source, binding stops with an error that carries
    // the quoted description.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tgbtn_notshowprice, "field 'tgbtn_notshowprice'");
    target.tgbtn_notshowprice = finder.castView(view, R.id.tgbtn_notshowprice, "field 'tgbtn_notshowprice'");
    view = finder.findRequiredView(source, R.id.tgbtn_closephoto, "field 'tgbtn_closephoto'");
    target.tgbtn_closephoto = finder.castView(view, R.id.tgbtn_closephoto, "field 'tgbtn_closephoto'");
    view = finder.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
    target.llSave = finder.castView(view, R.id.ll_save, "field 'llSave'");
    // The view is kept in the unbinder because the target's field is nulled during unbind, and the
    // listener must still be cleared.
    unbinder.llSaveView = view;
    // ButterKnife's debouncing listener ignores further clicks that arrive before its reset runs,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onViewClicked'");
    target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'");
    unbinder.tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share'");
    target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.ll_all = finder.castView(view, R.id.ll_all, "field 'll_all'");
    // ll_back and tv_share have no field on the target; only the unbinder keeps a reference to
    // them, so their listeners can be removed.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    unbinder.tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends cn.dradafen.base.hd.photo.PhotoSettingActivity> implements Unbinder {
    private T target;

    View llSaveView;

    View tvSaveView;

    View llBackView;

    View tvShareView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the target reference is already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Assumes bind completed, so all four stored views are non-null; unbinding after a failed bind
     * would hit a null view.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      target.tgbtn_notshowprice = null;
      target.tgbtn_closephoto = null;
      llSaveView.setOnClickListener(null);
      target.llSave = null;
      tvSaveView.setOnClickListener(null);
      target.tv_save = null;
      target.iv_share = null;
      target.ll_all = null;
      llBackView.setOnClickListener(null);
      tvShareView.setOnClickListener(null);
    }
  }
}
