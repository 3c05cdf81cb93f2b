/*
 * Connects DataInitActivity's view fields and its single click handler to views found in a source
 * object by resource id, and returns an Unbinder that undoes this later. bind looks up each
 * required view through the Finder and casts it into the matching activity field. For the eight
 * clickable ids it installs a debouncing listener that forwards to onViewClicked, and it stores
 * each of those views on the InnerUnbinder. InnerUnbinder.unbind then nulls the fields and removes
 * those listeners, and it can run only once per binding.
 */
package cn.dradafen.base.act.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

// Generated code from Butter Knife. Do not modify!
public class DataInitActivity$$ViewBinder<T extends DataInitActivity> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout lacking any of these ids makes bind fail; the
   * description string names the field or method in that error.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for each clickable view, so each view is recorded on the unbinder before
    // the next lookup overwrites it.
    View view;
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.ivClearcustomer = finder.castView(finder.findRequiredView(source, R.id.iv_clearcustomer, "field 'ivClearcustomer'"), R.id.iv_clearcustomer, "field 'ivClearcustomer'");
    target.ivClearsupplier = finder.castView(finder.findRequiredView(source, R.id.iv_clearsupplier, "field 'ivClearsupplier'"), R.id.iv_clearsupplier, "field 'ivClearsupplier'");
    target.ivClearproduct = finder.castView(finder.findRequiredView(source, R.id.iv_clearproduct, "field 'ivClearproduct'"), R.id.iv_clearproduct, "field 'ivClearproduct'");
    target.ivClearfee = finder.castView(finder.findRequiredView(source, R.id.iv_clearfee, "field 'ivClearfee'"), R.id.iv_clearfee, "field 'ivClearfee'");
    target.ivClearDict = finder.castView(finder.findRequiredView(source, R.id.iv_cleardict, "field 'ivClearDict'"), R.id.iv_cleardict, "field 'ivClearDict'");
    // tv_select_date is both a field and a click target, so it is found once and that same view is
    // used for the cast and for the listener.
    view = finder.findRequiredView(source, R.id.tv_select_date, "field 'tv_select_date' and method 'onViewClicked'");
    target.tv_select_date = finder.castView(view, R.id.tv_select_date, "field 'tv_select_date'");
    unbinder.tvSelectDateView = view;
    // The debouncing listener suppresses repeated clicks that arrive in quick succession, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the ids have no field on the activity; the view is kept only so unbind can
    // detach its listener.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lliv_clearcustomer, "method 'onViewClicked'");
    unbinder.llivClearcustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lliv_clearsupplier, "method 'onViewClicked'");
    unbinder.llivClearsupplierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lliv_clearproduct, "method 'onViewClicked'");
    unbinder.llivClearproductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lliv_clearfee, "method 'onViewClicked'");
    unbinder.llivClearfeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lliv_cleardict, "method 'onViewClicked'");
    unbinder.llivCleardictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_save, "method 'onViewClicked'");
    unbinder.llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook that decides which Unbinder instance bind fills in and returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity until unbind runs; its package-private view fields are assigned
   * directly by bind.
   */
  protected static class InnerUnbinder<T extends DataInitActivity> implements Unbinder {
    private T target;

    View tvSelectDateView;

    View llBackView;

    View llivClearcustomerView;

    View llivClearsupplierView;

    View llivClearproductView;

    View llivClearfeeView;

    View llivCleardictView;

    View llSaveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling target after clearing is what makes a second call hit the IllegalStateException
     * instead of clearing twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are set to null because each anonymous listener captures target, so leaving them
     * attached would keep the activity reachable from its views.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      target.toolbar = null;
      target.ivClearcustomer = null;
      target.ivClearsupplier = null;
      target.ivClearproduct = null;
      target.ivClearfee = null;
      target.ivClearDict = null;
      tvSelectDateView.setOnClickListener(null);
      target.tv_select_date = null;
      llBackView.setOnClickListener(null);
      llivClearcustomerView.setOnClickListener(null);
      llivClearsupplierView.setOnClickListener(null);
      llivClearproductView.setOnClickListener(null);
      llivClearfeeView.setOnClickListener(null);
      llivCleardictView.setOnClickListener(null);
      llSaveView.setOnClickListener(null);
    }
  }
}
