/*
 * Binds CustomerFragment's view fields and callbacks from a layout source through ButterKnife's
 * Finder, and returns an unbinder that undoes that wiring. bind looks up each required view by id
 * and casts it into the matching target field. It attaches a TextWatcher to the search box and
 * debounced click listeners to the sort, back, add, add-order and list views. Each view that gets
 * a listener is recorded in the InnerUnbinder. unbind is valid once after bind; it nulls the
 * fields, detaches those listeners and rejects a second call.
 */
package cn.dradafen.base.act.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.base.widget.edittext.ClearEditTextRed;
import cn.dradafen.label.R;

/**
 * The type parameter accepts any CustomerFragment subclass, and createUnbinder lets a subclass
 * binder supply its own unbinder.
 */
public class CustomerFragment$$ViewBinder<T extends CustomerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each listener-bearing view can be stored in it as soon as
    // it is wired.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the description string is
    // what ButterKnife names in that error.
    target.tvCenter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    // The same View is cast into etCustomer and also kept raw in the unbinder, because unbind
    // removes the watcher from that stored view after the field is nulled.
    view = (View) finder.findRequiredView(source, R.id.et_customer, "field 'etCustomer' and method 'et_search_goods_infoonTextChanged'");
    target.etCustomer = (ClearEditTextRed) finder.castView(view, R.id.et_customer, "field 'etCustomer'");
    unbinder.etCustomerView = view;
    TextWatcher etCustomerWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      // Only onTextChanged forwards. Every keystroke reaches the fragment, and the fragment
      // debounces the search itself.
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.et_search_goods_infoonTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(etCustomerWatcher);
    // The watcher object is kept because removeTextChangedListener must be given the same
    // instance.
    unbinder.etCustomerWatcher = etCustomerWatcher;
    target.rl_list = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rl_view, "field 'rl_list'"), R.id.rl_view, "field 'rl_list'");
    target.sw_layout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'"), R.id.sw_layout, "field 'sw_layout'");
    target.ll_root = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'");
    view = (View) finder.findRequiredView(source, R.id.tv_sort, "field 'tv_sort' and method 'onViewClicked'");
    target.tv_sort = (TextView) finder.castView(view, R.id.tv_sort, "field 'tv_sort'");
    unbinder.tvSortView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before they reach onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_text, "field 'tv_text'"), R.id.tv_text, "field 'tv_text'");
    target.tv_add = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_add, "field 'tv_add'"), R.id.tv_add, "field 'tv_add'");
    // ll_back, rl_add, rl_addorder and rl_list get only a click route and no field. The field
    // rl_list is bound to R.id.rl_view, while R.id.rl_list is this clickable view.
    view = (View) finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_add, "method 'onViewClicked'");
    unbinder.rlAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_addorder, "method 'onViewClicked'");
    unbinder.rlAddorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_list, "method 'onViewClicked'");
    unbinder.rlListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus every view that received a listener and the watcher
   * instance.
   */
  protected static class InnerUnbinder<T extends CustomerFragment> implements Unbinder {
    private T target;

    View etCustomerView;

    TextWatcher etCustomerWatcher;

    View tvSortView;

    View llBackView;

    View rlAddView;

    View rlAddorderView;

    View rlListView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call lands here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Fields are nulled on the target, while listeners are removed from the stored views, because
     * those views outlive the target's fields.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      target.toolbar = null;
      ((TextView) etCustomerView).removeTextChangedListener(etCustomerWatcher);
      etCustomerWatcher = null;
      target.etCustomer = null;
      target.rl_list = null;
      target.sw_layout = null;
      target.ll_root = null;
      tvSortView.setOnClickListener(null);
      target.tv_sort = null;
      target.tv_text = null;
      target.tv_add = null;
      llBackView.setOnClickListener(null);
      rlAddView.setOnClickListener(null);
      rlAddorderView.setOnClickListener(null);
      rlListView.setOnClickListener(null);
    }
  }
}
