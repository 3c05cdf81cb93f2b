/*
 * Connects a DataInitActivity to the views under a given source. bind looks up each required view
 * by id through the Finder, casts the eight display views into the activity's fields, and gives
 * the clickable views debounced listeners that all forward to the activity's single onViewClicked
 * method. Each view that received a listener is also recorded in the InnerUnbinder that bind
 * returns. Calling its unbind once detaches those listeners and nulls the activity fields, and a
 * second call throws.
 */
package cn.dradafen.base.hd.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class DataInitActivity$$ViewBinder<T extends DataInitActivity> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids makes binding
   * fail, and the quoted description names the field or method that needed the view.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // its listener is set.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_clearcustomer, "field 'ivClearcustomer'");
    target.ivClearcustomer = finder.castView(view, R.id.iv_clearcustomer, "field 'ivClearcustomer'");
    view = finder.findRequiredView(source, R.id.iv_clearsupplier, "field 'ivClearsupplier'");
    target.ivClearsupplier = finder.castView(view, R.id.iv_clearsupplier, "field 'ivClearsupplier'");
    view = finder.findRequiredView(source, R.id.iv_clearproduct, "field 'ivClearproduct'");
    target.ivClearproduct = finder.castView(view, R.id.iv_clearproduct, "field 'ivClearproduct'");
    view = finder.findRequiredView(source, R.id.iv_clearfee, "field 'ivClearfee'");
    target.ivClearfee = finder.castView(view, R.id.iv_clearfee, "field 'ivClearfee'");
    view = finder.findRequiredView(source, R.id.iv_cleardict, "field 'ivClearDict'");
    target.ivClearDict = finder.castView(view, R.id.iv_cleardict, "field 'ivClearDict'");
    // The date text is both stored in a field and given a click listener, so its description names
    // both uses, and the same view is kept in the unbinder for listener removal.
    view = finder.findRequiredView(source, R.id.tv_select_date, "field 'tv_select_date' and method 'onViewClicked'");
    target.tv_select_date = finder.castView(view, R.id.tv_select_date, "field 'tv_select_date'");
    unbinder.viewTvSelectDate = view;
    // A click that arrives before the main thread runs the re-enable step posted by an earlier
    // debounced click is dropped, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back row, the five clear-option rows and the save row are bound for clicks only, with no
    // activity field, so after binding they are reachable only through the unbinder.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lliv_clearcustomer, "method 'onViewClicked'");
    unbinder.viewLlivClearcustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lliv_clearsupplier, "method 'onViewClicked'");
    unbinder.viewLlivClearsupplier = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lliv_clearproduct, "method 'onViewClicked'");
    unbinder.viewLlivClearproduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lliv_clearfee, "method 'onViewClicked'");
    unbinder.viewLlivClearfee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lliv_cleardict, "method 'onViewClicked'");
    unbinder.viewLlivCleardict = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_save, "method 'onViewClicked'");
    unbinder.viewLlSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The returned unbinder is the caller's only handle for releasing these bindings.
    return unbinder;
  }

  /**
   * A subclass binder can override this factory to supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and every view that got a listener, and the target field also records whether
   * the bindings are still live.
   */
  protected static class InnerUnbinder<T extends DataInitActivity> implements Unbinder {
    private T target;

    View viewTvSelectDate;

    View viewLlBack;

    View viewLlivClearcustomer;

    View viewLlivClearsupplier;

    View viewLlivClearproduct;

    View viewLlivClearfee;

    View viewLlivCleardict;

    View viewLlSave;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so calling it again fails instead of touching
      // views a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target only after the per-field work has run is what makes unbind one-shot.
      target = null;
    }

    /**
     * Nulls each bound activity field and removes each recorded view's listener, so those views no
     * longer hold anonymous listeners that reference the activity.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      target.tvSave = null;
      target.toolbar = null;
      target.ivClearcustomer = null;
      target.ivClearsupplier = null;
      target.ivClearproduct = null;
      target.ivClearfee = null;
      target.ivClearDict = null;
      viewTvSelectDate.setOnClickListener(null);
      target.tv_select_date = null;
      viewLlBack.setOnClickListener(null);
      viewLlivClearcustomer.setOnClickListener(null);
      viewLlivClearsupplier.setOnClickListener(null);
      viewLlivClearproduct.setOnClickListener(null);
      viewLlivClearfee.setOnClickListener(null);
      viewLlivCleardict.setOnClickListener(null);
      viewLlSave.setOnClickListener(null);
    }
  }
}
