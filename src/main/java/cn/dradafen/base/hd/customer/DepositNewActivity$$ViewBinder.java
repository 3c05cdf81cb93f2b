/*
 * Binds DepositNewActivity's views by resource id into its fields and sends clicks on three
 * containers to its single onViewClicked handler through debounced listeners. bind fills the
 * fields, keeps the three clickable views on an InnerUnbinder and returns it. Calling unbind on
 * that unbinder clears the fields and detaches the listeners. A second unbind call throws.
 */
package cn.dradafen.base.hd.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class DepositNewActivity$$ViewBinder<T extends DepositNewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // wired.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted text names the
    // field or method in that failure.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.met_amount, "field 'metAmount'");
    target.metAmount = finder.castView(view, R.id.met_amount, "field 'metAmount'");
    view = finder.findRequiredView(source, R.id.rl_acount, "field 'rl_acount'");
    target.rl_acount = finder.castView(view, R.id.rl_acount, "field 'rl_acount'");
    view = finder.findRequiredView(source, R.id.et_memo, "field 'etMemo'");
    target.etMemo = finder.castView(view, R.id.et_memo, "field 'etMemo'");
    // All three click targets share one handler, which tells them apart by the clicked view's id.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    // The debouncing listener ignores taps that arrive while an earlier click is still pending, so
    // a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_save, "method 'onViewClicked'");
    unbinder.llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_payline, "method 'onViewClicked'");
    unbinder.llPaylineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the clickable views so that unbind can undo exactly what bind set up.
   */
  protected static class InnerUnbinder<T extends DepositNewActivity> implements Unbinder {
    private T target;

    View llBackView;

    View llSaveView;

    View llPaylineView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so any later call ends here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the view fields so the activity no longer holds them, and removes the listeners, whose
     * anonymous classes capture the target.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      target.toolbar = null;
      target.metAmount = null;
      target.rl_acount = null;
      target.etMemo = null;
      llBackView.setOnClickListener(null);
      llSaveView.setOnClickListener(null);
      llPaylineView.setOnClickListener(null);
    }
  }
}
