/*
 * Binds the list screen's views to the activity's fields and handlers. bind looks up each required
 * view in the source by resource id and stores it on the target activity. It attaches debounced
 * click listeners and a text watcher that pass events to the activity's own methods. Each view
 * that gets a listener, plus the watcher, is also recorded on an InnerUnbinder, which bind returns
 * so that unbind can later detach those listeners and null the target's fields.
 */
package cn.dradafen.base.hd.main;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.base.widget.edittext.ClearEditText;
import cn.dradafen.label.R;

public class CustomerFinanceInfoListActivity$$ViewBinder<T extends CustomerFinanceInfoListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each view that gets a listener can be
    // recorded on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    // The search icon is stored without a cast because the target field is a plain View. The same
    // view is kept on the unbinder so its click listener can be cleared on unbind.
    View innerFindRequiredView1 = finder.findRequiredView(source, R.id.tv_right_search, "field 'tv_right_search' and method 'onViewClicked'");
    target.tv_right_search = innerFindRequiredView1;
    unbinder.rightSearchView = innerFindRequiredView1;
    // DebouncingOnClickListener from ButterKnife suppresses repeated clicks in quick succession,
    // so a fast double tap reaches onViewClicked once.
    innerFindRequiredView1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_list = finder.castView(finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'"), R.id.rl_list, "field 'rl_list'");
    target.sw_layout = finder.castView(finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'"), R.id.sw_layout, "field 'sw_layout'");
    target.tvTotalquantity = finder.castView(finder.findRequiredView(source, R.id.tv_totalquantity, "field 'tvTotalquantity'"), R.id.tv_totalquantity, "field 'tvTotalquantity'");
    target.tvTotalamount = finder.castView(finder.findRequiredView(source, R.id.tv_totalamount, "field 'tvTotalamount'"), R.id.tv_totalamount, "field 'tvTotalamount'");
    target.llNumAmount = finder.castView(finder.findRequiredView(source, R.id.ll_num_amount, "field 'llNumAmount'"), R.id.ll_num_amount, "field 'llNumAmount'");
    View innerFindRequiredView2 = finder.findRequiredView(source, R.id.cet_search, "field 'cet_search' and method 'et_search_goods_infoonTextChanged'");
    target.cet_search = finder.castView(innerFindRequiredView2, R.id.cet_search, "field 'cet_search'");
    unbinder.cetSearchView = innerFindRequiredView2;
    // Only onTextChanged does anything: it passes the current text to the activity. The watcher
    // instance is stored because removeTextChangedListener needs the exact object that was added.
    unbinder.cetSearchViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.et_search_goods_infoonTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) innerFindRequiredView2).addTextChangedListener(unbinder.cetSearchViewTextWatcher);
    target.ll_root = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'");
    View view;
    // The back area has no field on the activity. It is looked up only to attach a click handler,
    // so the unbinder holds the only reference needed to detach it.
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

  /**
   * A protected factory, so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomerFinanceInfoListActivity> implements Unbinder {
    private T target;

    View rightSearchView;

    View cetSearchView;

    TextWatcher cetSearchViewTextWatcher;

    View llBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call nulls target, so a second unbind throws instead of clearing fields on a
      // stale activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are taken off the stored views, and the activity fields are set to null. The back
     * view has no field to clear, only its listener.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      rightSearchView.setOnClickListener(null);
      target.tv_right_search = null;
      target.rl_list = null;
      target.sw_layout = null;
      target.tvTotalquantity = null;
      target.tvTotalamount = null;
      target.llNumAmount = null;
      ((TextView) cetSearchView).removeTextChangedListener(cetSearchViewTextWatcher);
      cetSearchViewTextWatcher = null;
      target.cet_search = null;
      target.ll_root = null;
      llBackView.setOnClickListener(null);
    }
  }
}
