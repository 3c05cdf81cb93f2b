/*
 * Binds the account-detail screen's views and click handlers onto FinancesAccountShowActivity and
 * later releases them. bind() looks up each required view by resource id, writes it into the
 * activity's package-visible fields and routes six clickable views to the single
 * onViewClicked(View) method. The InnerUnbinder it returns keeps those six clickable views so that
 * unbind() can detach their listeners. unbind() must be called at most once, because a second call
 * throws.
 */
package cn.dradafen.base.hd.finance;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

/**
 * Works for T = FinancesAccountShowActivity or a subclass, since the generic bound lets bind() and
 * the unbinder assign the fields directly.
 */
public class FinancesAccountShowActivity$$ViewBinder<T extends FinancesAccountShowActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first so that each clickable view can be recorded on it as soon as that
    // view is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the description string when the id is absent from source, so a
    // layout missing any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onViewClicked'");
    target.tv_more = finder.castView(view, R.id.tv_more, "field 'tv_more'");
    // Kept on the unbinder because the activity has no field for this view's listener, and unbind
    // needs the exact view to clear it.
    unbinder.viewTvMore = view;
    // Every click handler here calls the same onViewClicked, which branches on the view id;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // The divider is held as a plain View, so no cast is needed.
    target.line = view;
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_start_amount, "field 'tvStartAmount'");
    target.tvStartAmount = finder.castView(view, R.id.tv_start_amount, "field 'tvStartAmount'");
    view = finder.findRequiredView(source, R.id.tv_shop, "field 'tvShop'");
    target.tvShop = finder.castView(view, R.id.tv_shop, "field 'tvShop'");
    view = finder.findRequiredView(source, R.id.tv_account_type, "field 'tvAccountType'");
    target.tvAccountType = finder.castView(view, R.id.tv_account_type, "field 'tvAccountType'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent' and method 'onViewClicked'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    unbinder.viewLlContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_flow, "field 'tvFlow' and method 'onViewClicked'");
    target.tvFlow = finder.castView(view, R.id.tv_flow, "field 'tvFlow'");
    unbinder.viewTvFlow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chenge, "field 'tv_chenge' and method 'onViewClicked'");
    target.tv_chenge = finder.castView(view, R.id.tv_chenge, "field 'tv_chenge'");
    unbinder.viewTvChenge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_acccountinit, "field 'tv_acccountinit' and method 'onViewClicked'");
    target.tv_acccountinit = finder.castView(view, R.id.tv_acccountinit, "field 'tv_acccountinit'");
    unbinder.viewTvAcccountinit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_back is bound only for its click; the activity has no field for it, so the unbinder's
    // reference is the only one kept.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an unbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbinding and keeps each view that received a click listener, so those
   * listeners can be removed later.
   */
  protected static class InnerUnbinder<T extends FinancesAccountShowActivity> implements Unbinder {
    private T target;

    /**
     * These six fields are set only by bind() and are read in unbind(T); they must match the views
     * given listeners there.
     */
    View viewTvMore;

    View viewLlContent;

    View viewTvFlow;

    View viewTvChenge;

    View viewTvAcccountinit;

    View viewLlBack;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the null-target guard always runs; nulling target afterwards turns a second call
     * into an IllegalStateException.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * For each clickable view the listener is cleared before its field is nulled; ll_back has no
     * field, so only its listener is removed.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      viewTvMore.setOnClickListener(null);
      target.tv_more = null;
      target.toolbar = null;
      target.tvName = null;
      target.line = null;
      target.tvAmount = null;
      target.tvStartAmount = null;
      target.tvShop = null;
      target.tvAccountType = null;
      viewLlContent.setOnClickListener(null);
      target.llContent = null;
      viewTvFlow.setOnClickListener(null);
      target.tvFlow = null;
      viewTvChenge.setOnClickListener(null);
      target.tv_chenge = null;
      viewTvAcccountinit.setOnClickListener(null);
      target.tv_acccountinit = null;
      viewLlBack.setOnClickListener(null);
    }
  }
}
