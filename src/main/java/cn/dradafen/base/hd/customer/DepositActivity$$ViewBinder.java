/*
 * Connects a DepositActivity to its layout. bind looks up each required view by resource id and
 * casts it into the matching activity field. For each clickable view it installs a debouncing
 * listener that forwards to the activity's single onViewClicked handler. The returned
 * InnerUnbinder keeps its own reference to every view that got a listener, so unbind can later
 * detach those listeners and null the activity's fields. unbind works once; a second call throws.
 */
package cn.dradafen.base.hd.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class DepositActivity$$ViewBinder<T extends cn.dradafen.base.hd.customer.DepositActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook, so a subclass can return its own InnerUnbinder. The
    // unbinder must exist before the lookups because each click-wired view is stored into it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is missing from source, and the quoted text names the field
    // in that failure message. castView uses the same text when the view's type does not match the
    // field.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_custmer_name, "field 'tvCustmerName'");
    target.tvCustmerName = finder.castView(view, R.id.tv_custmer_name, "field 'tvCustmerName'");
    view = finder.findRequiredView(source, R.id.tv_custmer, "field 'tvCustmer' and method 'onViewClicked'");
    target.tvCustmer = finder.castView(view, R.id.tv_custmer, "field 'tvCustmer'");
    // The raw view is kept in the unbinder rather than read back from target.tvCustmer, because
    // unbind removes the listener through these stored copies.
    unbinder.tvCustmerView = view;
    // A DebouncingOnClickListener drops a click that arrives right after another handled click, so
    // a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onViewClicked'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    unbinder.tvAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.met_amount, "field 'metAmount' and method 'onViewClicked'");
    target.metAmount = finder.castView(view, R.id.met_amount, "field 'metAmount'");
    unbinder.metAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.met_smallamount, "field 'met_smallamount' and method 'onViewClicked'");
    target.met_smallamount = finder.castView(view, R.id.met_smallamount, "field 'met_smallamount'");
    unbinder.metSmallamountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_memo, "field 'etMemo'");
    target.etMemo = finder.castView(view, R.id.et_memo, "field 'etMemo'");
    view = finder.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
    target.llSave = finder.castView(view, R.id.ll_save, "field 'llSave'");
    unbinder.llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_payline, "field 'llPayline' and method 'onViewClicked'");
    target.llPayline = finder.castView(view, R.id.ll_payline, "field 'llPayline'");
    unbinder.llPaylineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bdate, "field 'tv_bdate' and method 'onViewClicked'");
    target.tv_bdate = finder.castView(view, R.id.tv_bdate, "field 'tv_bdate'");
    unbinder.tvBdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tv_balance'");
    target.tv_balance = finder.castView(view, R.id.tv_balance, "field 'tv_balance'");
    view = finder.findRequiredView(source, R.id.ll_deposit, "field 'll_deposit'");
    target.ll_deposit = finder.castView(view, R.id.ll_deposit, "field 'll_deposit'");
    view = finder.findRequiredView(source, R.id.met_deposit, "field 'met_deposit' and method 'onViewClicked'");
    target.met_deposit = finder.castView(view, R.id.met_deposit, "field 'met_deposit'");
    unbinder.metDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_depositintegral, "field 'll_depositintegral'");
    target.ll_depositintegral = finder.castView(view, R.id.ll_depositintegral, "field 'll_depositintegral'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.rl_account, "field 'rl_account'");
    target.rl_account = finder.castView(view, R.id.rl_account, "field 'rl_account'");
    // ll_back has no field in the activity. Only its listener is wired and recorded, so that
    // unbind can remove it.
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

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus one reference for each view whose click listener bind
   * installed.
   */
  protected static class InnerUnbinder<T extends cn.dradafen.base.hd.customer.DepositActivity> implements Unbinder {
    private T target;

    View tvCustmerView;

    View tvAccountView;

    View metAmountView;

    View metSmallamountView;

    View llSaveView;

    View llPaylineView;

    View tvBdateView;

    View metDepositView;

    View llBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the already-unbound flag. It is set to null after the first unbind, so a
      // second call throws instead of touching views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Follows the order of bind. For each click-wired view, the listener is removed through the
     * stored view before the activity field is nulled; views without a listener just have their
     * field nulled. A subclass can override this to clear extra bindings.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      target.toolbar = null;
      target.tvCustmerName = null;
      tvCustmerView.setOnClickListener(null);
      target.tvCustmer = null;
      tvAccountView.setOnClickListener(null);
      target.tvAccount = null;
      metAmountView.setOnClickListener(null);
      target.metAmount = null;
      metSmallamountView.setOnClickListener(null);
      target.met_smallamount = null;
      target.etMemo = null;
      llSaveView.setOnClickListener(null);
      target.llSave = null;
      llPaylineView.setOnClickListener(null);
      target.llPayline = null;
      tvBdateView.setOnClickListener(null);
      target.tv_bdate = null;
      target.tv_balance = null;
      target.ll_deposit = null;
      metDepositView.setOnClickListener(null);
      target.met_deposit = null;
      target.ll_depositintegral = null;
      target.scrollView = null;
      target.rl_account = null;
      llBackView.setOnClickListener(null);
    }
  }
}
