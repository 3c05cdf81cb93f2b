/*
 * Connects ImportPicActivity to its layout. bind stores the title view and the notice text view in
 * the activity's fields. It routes clicks on the back view and the save view to the same
 * onViewClicked(View), which tells them apart by id. Each click listener is debounced. The
 * returned InnerUnbinder keeps both clickable views so unbind can null the two fields and detach
 * both listeners.
 */
package cn.dradafen.base.act.importorder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class ImportPicActivity$$ViewBinder<T extends ImportPicActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so each clickable view can be stored on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails on a missing id instead of returning null.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tv_dialog_title, "field 'tv_dialog_title'");
    target.tv_dialog_title = finder.castView(view, R.id.tv_dialog_title, "field 'tv_dialog_title'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reuses the same handler as the back view; the clicked view p0 lets the activity choose the
    // action.
    view = finder.findRequiredView(source, R.id.tv_savepic, "method 'onViewClicked'");
    unbinder.tvSavepicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Simple concrete implementation of {@link Unbinder}
   */
  protected static class InnerUnbinder<T extends ImportPicActivity> implements Unbinder {
    private T target;

    View llBackView;

    View tvSavepicView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvCenter = null;
      target.tv_dialog_title = null;

      llBackView.setOnClickListener(null);

      tvSavepicView.setOnClickListener(null);
    }
  }
}
