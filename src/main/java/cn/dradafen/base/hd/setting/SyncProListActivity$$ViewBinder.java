/*
 * Binds the views of the sync list layout into fields of a SyncProListActivity and routes their
 * events to it. Five views get debounced click listeners that all call onViewClicked. The search
 * box gets a TextWatcher that forwards only onTextChanged to et_search_goods_infoonTextChanged.
 * bind returns an InnerUnbinder that keeps each view carrying a listener, plus the watcher, so
 * unbind can later detach them and null the target's fields; unbind works once, and a second call
 * throws.
 */
package cn.dradafen.base.hd.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class SyncProListActivity$$ViewBinder<T extends SyncProListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, and
    // castView converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onViewClicked'");
    target.iv_add = finder.castView(view, R.id.iv_add, "field 'iv_add'");
    unbinder.ivAddView = view;
    // Debounced, so a second click arriving before the first has been handled is dropped; every
    // clickable view shares the single onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field-only bindings with no listener, so the unbinder keeps no reference to these views.
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onViewClicked'");
    target.tvCheck = finder.castView(view, R.id.tv_check, "field 'tvCheck'");
    unbinder.tvCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cet_search, "field 'cetSearch' and method 'et_search_goods_infoonTextChanged'");
    target.cetSearch = finder.castView(view, R.id.cet_search, "field 'cetSearch'");
    unbinder.cetSearchView = view;
    // Only onTextChanged is forwarded and the other two callbacks are left empty; the watcher is
    // stored so unbind can remove this exact instance from the search box.
    unbinder.cetSearchViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.et_search_goods_infoonTextChanged(p0);
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    };
    ((TextView) view).addTextChangedListener(unbinder.cetSearchViewTextWatcher);
    view = finder.findRequiredView(source, R.id.tv_uncheck, "field 'tvUncheck' and method 'onViewClicked'");
    target.tvUncheck = finder.castView(view, R.id.tv_uncheck, "field 'tvUncheck'");
    unbinder.tvUncheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_applystate, "field 'tv_applystate' and method 'onViewClicked'");
    target.tv_applystate = finder.castView(view, R.id.tv_applystate, "field 'tv_applystate'");
    unbinder.tvApplystateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvList = finder.castView(finder.findRequiredView(source, R.id.rl_view, "field 'lvList'"), R.id.rl_view, "field 'lvList'");
    target.sw_layout = finder.castView(finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'"), R.id.sw_layout, "field 'sw_layout'");
    // The back row is bound only for its click, so no activity field is set, but its view is still
    // kept so the listener can be detached later.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The returned unbinder is the only handle that can later detach these listeners and clear the
    // target's fields.
    return unbinder;
  }

  /**
   * Overridable hook that lets a subclass binder supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until it is unbound, plus the views whose listeners must be detached; these
   * view fields are filled by bind, so unbind is only valid after a bind.
   */
  protected static class InnerUnbinder<T extends SyncProListActivity> implements Unbinder {
    private T target;

    View ivAddView;

    View tvCheckView;

    View cetSearchView;

    TextWatcher cetSearchViewTextWatcher;

    View tvUncheckView;

    View tvApplystateView;

    View llBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeat call throws instead of touching
      // fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches each listener through the saved views, because the target's fields are nulled
     * alongside; lvList, sw_layout, tvCenter and toolbar had no listener and are only nulled.
     */
    protected void unbind(T target) {
      ivAddView.setOnClickListener(null);
      target.iv_add = null;
      target.tvCenter = null;
      target.toolbar = null;
      tvCheckView.setOnClickListener(null);
      target.tvCheck = null;
      ((TextView) cetSearchView).removeTextChangedListener(cetSearchViewTextWatcher);
      // Dropping the watcher after removing it from the search box also breaks its reference back
      // to target.
      cetSearchViewTextWatcher = null;
      target.cetSearch = null;
      tvUncheckView.setOnClickListener(null);
      target.tvUncheck = null;
      tvApplystateView.setOnClickListener(null);
      target.tv_applystate = null;
      target.lvList = null;
      target.sw_layout = null;
      llBackView.setOnClickListener(null);
    }
  }
}
