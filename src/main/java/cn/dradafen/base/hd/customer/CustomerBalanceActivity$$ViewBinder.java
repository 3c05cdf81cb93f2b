/*
 * Connects CustomerBalanceActivity to its layout through ButterKnife. bind looks up each required
 * view by id, casts it to the field's type and stores it on the activity, and sends clicks on the
 * date text, back button and save button to the single onViewClicked method. The returned
 * InnerUnbinder keeps the three clickable views so unbind can detach their listeners and null
 * every bound field. It can be used only once.
 */
package cn.dradafen.base.hd.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class CustomerBalanceActivity$$ViewBinder<T extends CustomerBalanceActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the quoted field or method, if the layout has no view with
    // this id, so every id listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_bdate, "field 'tvBdate' and method 'onViewClicked'");
    target.tvBdate = finder.castView(view, R.id.tv_bdate, "field 'tvBdate'");
    unbinder.tvBdateView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until its re-enable
    // runs on the next main-loop pass, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etMemo = finder.castView(finder.findRequiredView(source, R.id.et_memo, "field 'etMemo'"), R.id.et_memo, "field 'etMemo'");
    target.llShow = finder.castView(finder.findRequiredView(source, R.id.ll_show, "field 'llShow'"), R.id.ll_show, "field 'llShow'");
    // No cast here because ll_remark is declared as a plain View and is only shown or hidden.
    target.ll_remark = finder.findRequiredView(source, R.id.ll_remark, "field 'll_remark'");
    target.ll_save = finder.castView(finder.findRequiredView(source, R.id.ll_save, "field 'll_save'"), R.id.ll_save, "field 'll_save'");
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.ll_add_money = finder.castView(finder.findRequiredView(source, R.id.ll_add_money, "field 'll_add_money'"), R.id.ll_add_money, "field 'll_add_money'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save2, "method 'onViewClicked'");
    unbinder.tvSave2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CustomerBalanceActivity> implements Unbinder {
    private T target;

    View tvBdateView;

    View llBackView;

    View tvSave2View;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target already null and throws rather than doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      tvBdateView.setOnClickListener(null);
      target.tvBdate = null;
      target.etMemo = null;
      target.llShow = null;
      target.ll_remark = null;
      target.ll_save = null;
      target.tvCenter = null;
      target.ll_add_money = null;
      llBackView.setOnClickListener(null);
      tvSave2View.setOnClickListener(null);
    }
  }
}
