/*
 * Binds a CustomerFragment to its inflated layout. bind looks up each required view by id in
 * source, casts it into the matching fragment field, and attaches listeners: debounced click
 * listeners that all forward to the single onViewClicked, and a text watcher that forwards edits
 * of the search box to et_search_goods_infoonTextChanged. Every view that receives a listener is
 * also recorded on an InnerUnbinder built through createUnbinder, so that unbind can detach those
 * exact listeners later. bind must run before the fragment reads any of these fields, and the
 * returned Unbinder can be unbound only once.
 */
package cn.dradafen.base.hd.main.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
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
 * The bound on T lets bind assign the fragment's package-private view fields and call its
 * package-private handlers directly, with no lookup by name at run time.
 */
public class CustomerFragment$$ViewBinder<T extends CustomerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup because each listener-bearing view is stored on it
    // as soon as it is bound. findRequiredView throws when an id is missing from source, so a
    // layout that lacks any of these ids aborts the whole bind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvCenter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    View view;
    // The description names both the field and the handler method, so a failed lookup for this id
    // reports both uses of the view.
    view = (View) finder.findRequiredView(source, R.id.et_customer, "field 'etCustomer' and method 'et_search_goods_infoonTextChanged'");
    target.etCustomer = (ClearEditTextRed) finder.castView(view, R.id.et_customer, "field 'etCustomer'");
    unbinder.etCustomerView = view;
    // Only onTextChanged does any work. Every change, including a setText from code, therefore
    // reaches the fragment once, carrying the whole current text p0 and not just the changed span.
    TextWatcher etCustomerWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.et_search_goods_infoonTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etCustomerWatcher);
    // The same watcher instance is kept because removeTextChangedListener removes by identity, and
    // unbind needs this object to detach it.
    unbinder.etCustomerWatcher = etCustomerWatcher;
    view = (View) finder.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onViewClicked'");
    target.tvSort = (TextView) finder.castView(view, R.id.tv_sort, "field 'tvSort'");
    unbinder.tvSortView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its reset has run, so a fast
    // double tap calls onViewClicked once; all click targets share that one handler, which tells
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_sort1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_sort1, "field 'iv_sort1'"), R.id.iv_sort1, "field 'iv_sort1'");
    target.iv_sort2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_sort2, "field 'iv_sort2'"), R.id.iv_sort2, "field 'iv_sort2'");
    view = (View) finder.findRequiredView(source, R.id.rl_sort, "field 'rlSort' and method 'onViewClicked'");
    target.rlSort = (LinearLayout) finder.castView(view, R.id.rl_sort, "field 'rlSort'");
    unbinder.rlSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_list = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rl_view, "field 'rl_list'"), R.id.rl_view, "field 'rl_list'");
    target.sw_layout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'"), R.id.sw_layout, "field 'sw_layout'");
    view = (View) finder.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onViewClicked'");
    target.ll_back = (ImageView) finder.castView(view, R.id.ll_back, "field 'll_back'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_root = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'");
    target.tv_phone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'"), R.id.tv_phone, "field 'tv_phone'");
    view = (View) finder.findRequiredView(source, R.id.tv_levelname, "field 'tv_levelname' and method 'onViewClicked'");
    target.tv_levelname = (TextView) finder.castView(view, R.id.tv_levelname, "field 'tv_levelname'");
    unbinder.tvLevelnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_rebate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_rebate, "field 'tv_rebate'"), R.id.tv_rebate, "field 'tv_rebate'");
    view = (View) finder.findRequiredView(source, R.id.tv_customer_name, "field 'tv_customer_name' and method 'onViewClicked'");
    // tv_customer_name and the following tv_* fields are declared as plain View in the fragment,
    // so the found view is assigned without a castView step.
    target.tv_customer_name = view;
    unbinder.tvCustomerNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_amount, "field 'tv_amount' and method 'onViewClicked'");
    target.tv_amount = view;
    unbinder.tvAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_lasttime, "field 'tv_lasttime' and method 'onViewClicked'");
    target.tv_lasttime = view;
    unbinder.tvLasttimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_currcount, "field 'tv_currcount' and method 'onViewClicked'");
    target.tv_currcount = view;
    unbinder.tvCurrcountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_curramount, "field 'tv_curramount' and method 'onViewClicked'");
    target.tv_curramount = view;
    unbinder.tvCurramountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_totalcount, "field 'tv_totalcount' and method 'onViewClicked'");
    target.tv_totalcount = view;
    unbinder.tvTotalcountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_totalamount, "field 'tv_totalamount' and method 'onViewClicked'");
    target.tv_totalamount = view;
    unbinder.tvTotalamountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_customer_name = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_customer_name, "field 'iv_customer_name'"), R.id.iv_customer_name, "field 'iv_customer_name'");
    target.iv_customer_amount = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_customer_amount, "field 'iv_customer_amount'"), R.id.iv_customer_amount, "field 'iv_customer_amount'");
    target.iv_lasttime = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_lasttime, "field 'iv_lasttime'"), R.id.iv_lasttime, "field 'iv_lasttime'");
    target.iv_currcount = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_currcount, "field 'iv_currcount'"), R.id.iv_currcount, "field 'iv_currcount'");
    target.iv_curramount = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_curramount, "field 'iv_curramount'"), R.id.iv_curramount, "field 'iv_curramount'");
    target.iv_totalcount = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_totalcount, "field 'iv_totalcount'"), R.id.iv_totalcount, "field 'iv_totalcount'");
    target.iv_totalamount = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_totalamount, "field 'iv_totalamount'"), R.id.iv_totalamount, "field 'iv_totalamount'");
    target.tv_bind = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bind, "field 'tv_bind'"), R.id.tv_bind, "field 'tv_bind'");
    // iv_search, iv_add and tv_zdy have no fragment field; they are kept only on the unbinder so
    // their click listeners can be cleared.
    view = (View) finder.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    unbinder.ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    unbinder.ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_zdy, "method 'onViewClicked'");
    unbinder.tvZdyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The returned unbinder is the caller's only handle for undoing these listeners and field
    // assignments.
    return unbinder;
  }

  /**
   * Protected so that a binder subclass can return its own InnerUnbinder that also clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound fragment plus every view that was given a listener. A null target means unbind
   * has already run.
   */
  protected static class InnerUnbinder<T extends CustomerFragment> implements Unbinder {
    private T target;

    /**
     * Each *View field mirrors one view that got a listener in bind. The fields are
     * package-private so that bind can fill them in directly.
     */
    View etCustomerView;

    TextWatcher etCustomerWatcher;

    View tvSortView;

    View rlSortView;

    View llBackView;

    View tvLevelnameView;

    View tvCustomerNameView;

    View tvAmountView;

    View tvLasttimeView;

    View tvCurrcountView;

    View tvCurramountView;

    View tvTotalcountView;

    View tvTotalamountView;

    View ivSearchView;

    View ivAddView;

    View tvZdyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the once-only check cannot be skipped: the first call clears target, and any later
     * call throws IllegalStateException.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are detached through the unbinder's own view references and not through the
     * fragment fields, so detaching still reaches the right views even if the fragment has
     * reassigned its fields. Every field that bind set is then nulled.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      target.toolbar = null;
      ((TextView) etCustomerView).removeTextChangedListener(etCustomerWatcher);
      // Dropping the watcher after removing it releases the anonymous object that captured target.
      etCustomerWatcher = null;
      target.etCustomer = null;
      tvSortView.setOnClickListener(null);
      target.tvSort = null;
      target.iv_sort1 = null;
      target.iv_sort2 = null;
      rlSortView.setOnClickListener(null);
      target.rlSort = null;
      target.rl_list = null;
      target.sw_layout = null;
      llBackView.setOnClickListener(null);
      target.ll_back = null;
      target.ll_root = null;
      target.tv_phone = null;
      tvLevelnameView.setOnClickListener(null);
      target.tv_levelname = null;
      target.tv_rebate = null;
      tvCustomerNameView.setOnClickListener(null);
      target.tv_customer_name = null;
      tvAmountView.setOnClickListener(null);
      target.tv_amount = null;
      tvLasttimeView.setOnClickListener(null);
      target.tv_lasttime = null;
      tvCurrcountView.setOnClickListener(null);
      target.tv_currcount = null;
      tvCurramountView.setOnClickListener(null);
      target.tv_curramount = null;
      tvTotalcountView.setOnClickListener(null);
      target.tv_totalcount = null;
      tvTotalamountView.setOnClickListener(null);
      target.tv_totalamount = null;
      target.iv_customer_name = null;
      target.iv_customer_amount = null;
      target.iv_lasttime = null;
      target.iv_currcount = null;
      target.iv_curramount = null;
      target.iv_totalcount = null;
      target.iv_totalamount = null;
      target.tv_bind = null;
      // These three views have no fragment field, so clearing their listener is all the cleanup
      // they need.
      ivSearchView.setOnClickListener(null);
      ivAddView.setOnClickListener(null);
      tvZdyView.setOnClickListener(null);
    }
  }
}
