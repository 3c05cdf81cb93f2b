/*
 * Binds the views of the finance flow detail screen onto its activity's fields and wires two click
 * handlers, then undoes all of it on unbind. bind looks up each required view by id, casts it to
 * the field's type and assigns it. The image and back views also forward clicks to the activity's
 * onViewClicked. The returned unbinder keeps those two views so that unbind can null every field
 * and detach both listeners.
 */
package cn.dradafen.base.act.finances;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class FinancesAccountFlowShowActivity$$ViewBinder<T extends cn.dradafen.base.act.finances.FinancesAccountFlowShowActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the views that get click listeners can be
    // stored on it as they are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the id is absent from the source, and the quoted description
    // names the field in that error. castView then casts the found view to the field's declared
    // type.
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.tvAname = finder.castView(finder.findRequiredView(source, R.id.tv_aname, "field 'tvAname'"), R.id.tv_aname, "field 'tvAname'");
    target.tvFname = finder.castView(finder.findRequiredView(source, R.id.tv_fname, "field 'tvFname'"), R.id.tv_fname, "field 'tvFname'");
    target.tvShop = finder.castView(finder.findRequiredView(source, R.id.tv_shop, "field 'tvShop'"), R.id.tv_shop, "field 'tvShop'");
    target.tvAccountType = finder.castView(finder.findRequiredView(source, R.id.tv_account_type, "field 'tvAccountType'"), R.id.tv_account_type, "field 'tvAccountType'");
    target.tvAmount = finder.castView(finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'");
    target.tvBalanceamount = finder.castView(finder.findRequiredView(source, R.id.tv_balanceamount, "field 'tvBalanceamount'"), R.id.tv_balanceamount, "field 'tvBalanceamount'");
    target.tv_curramount = finder.castView(finder.findRequiredView(source, R.id.tv_curramount, "field 'tv_curramount'"), R.id.tv_curramount, "field 'tv_curramount'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.tvRemark = finder.castView(finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'"), R.id.tv_remark, "field 'tvRemark'");
    target.tvClientname1 = finder.castView(finder.findRequiredView(source, R.id.tv_clientname1, "field 'tvClientname1'"), R.id.tv_clientname1, "field 'tvClientname1'");
    target.tvClientname = finder.castView(finder.findRequiredView(source, R.id.tv_clientname, "field 'tvClientname'"), R.id.tv_clientname, "field 'tvClientname'");
    target.llClientname = finder.castView(finder.findRequiredView(source, R.id.ll_clientname, "field 'llClientname'"), R.id.ll_clientname, "field 'llClientname'");
    // No cast is needed here because vClientname is declared as a plain View.
    target.vClientname = finder.findRequiredView(source, R.id.v_clientname, "field 'vClientname'");
    target.ll_remark = finder.castView(finder.findRequiredView(source, R.id.ll_remark, "field 'll_remark'"), R.id.ll_remark, "field 'll_remark'");
    View view;
    // One lookup serves both the iv_image field and its click listener, and the view is also kept
    // on the unbinder so unbind can remove the listener.
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'onViewClicked'");
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    unbinder.ivImageView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, then passes the view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_uname = finder.castView(finder.findRequiredView(source, R.id.tv_uname, "field 'tv_uname'"), R.id.tv_uname, "field 'tv_uname'");
    // ll_back has no field on the activity; it is bound only for its click, so the unbinder's
    // reference is the only handle kept to it.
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
   * Holds the bound activity until unbind, plus the two views whose listeners must be detached.
   */
  protected static class InnerUnbinder<T extends cn.dradafen.base.act.finances.FinancesAccountFlowShowActivity> implements Unbinder {

    private T target;

    View ivImageView;

    View llBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is nulled after the first one clears the bindings.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvCenter = null;
      target.tvAname = null;
      target.tvFname = null;
      target.tvShop = null;
      target.tvAccountType = null;
      target.tvAmount = null;
      target.tvBalanceamount = null;
      target.tv_curramount = null;
      target.tvTime = null;
      target.tvRemark = null;
      target.tvClientname1 = null;
      target.tvClientname = null;
      target.llClientname = null;
      target.vClientname = null;
      target.ll_remark = null;

      // The listener is detached through the unbinder's own reference rather than through the
      // activity field, which is nulled on the next line.
      ivImageView.setOnClickListener(null);
      target.iv_image = null;
      target.tv_uname = null;

      // ll_back is reachable only through the stored reference, so its listener is cleared here.
      llBackView.setOnClickListener(null);
    }
  }
}
