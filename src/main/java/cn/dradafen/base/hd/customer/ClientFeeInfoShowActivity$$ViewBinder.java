/*
 * Binds the views of ClientFeeInfoShowActivity's layout to its fields, wires their click handling,
 * and later undoes that binding. bind looks up each id in source through Finder and casts it to
 * the field's type. Clicks on tv_right_more and ll_back go through debounced listeners to
 * target.onViewClicked. bind returns an InnerUnbinder that keeps those two views so their
 * listeners can be removed later. The unbinder is single-use: unbind clears every bound field and
 * both listeners, and a second call throws.
 */
package cn.dradafen.base.hd.customer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.base.widget.recycler.RecycleInScrollView;
import cn.dradafen.label.R;

public class ClientFeeInfoShowActivity$$ViewBinder<T extends ClientFeeInfoShowActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvCenter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    // One local is reused for both clickable views. Each is saved into the unbinder before it is
    // overwritten, because the unbinder needs it later to detach the listener.
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_right_more, "field 'tv_right_more' and method 'onViewClicked'");
    target.tv_right_more = view;
    unbinder.tvRightMoreView = view;
    // The debounced listener hands the clicked view to onViewClicked, which branches on the view
    // id, so both clickable views can share that one method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_fname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_fname, "field 'tv_fname'"), R.id.tv_fname, "field 'tv_fname'");
    target.tv_uname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_uname, "field 'tv_uname'"), R.id.tv_uname, "field 'tv_uname'");
    target.tv_phone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'"), R.id.tv_phone, "field 'tv_phone'");
    target.tvAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'");
    target.tv_balanceamount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_balanceamount, "field 'tv_balanceamount'"), R.id.tv_balanceamount, "field 'tv_balanceamount'");
    target.tv_curramount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_curramount, "field 'tv_curramount'"), R.id.tv_curramount, "field 'tv_curramount'");
    target.tv_balanceamount2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_balanceamount2, "field 'tv_balanceamount2'"), R.id.tv_balanceamount2, "field 'tv_balanceamount2'");
    target.tv_curramount2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_curramount2, "field 'tv_curramount2'"), R.id.tv_curramount2, "field 'tv_curramount2'");
    target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.tv_opttime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_opttime, "field 'tv_opttime'"), R.id.tv_opttime, "field 'tv_opttime'");
    target.ll_opttime = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_opttime, "field 'll_opttime'"), R.id.ll_opttime, "field 'll_opttime'");
    target.tvRemark = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'"), R.id.tv_remark, "field 'tvRemark'");
    target.ll_aguid = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_aguid, "field 'll_aguid'"), R.id.ll_aguid, "field 'll_aguid'");
    target.rl_show = (RecycleInScrollView) finder.castView((View) finder.findRequiredView(source, R.id.rl_show, "field 'rl_show'"), R.id.rl_show, "field 'rl_show'");
    target.tv_shop = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shop, "field 'tv_shop'"), R.id.tv_shop, "field 'tv_shop'");
    target.ll_root = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'");
    target.ll_up = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_up, "field 'll_up'"), R.id.ll_up, "field 'll_up'");
    target.ll_amount = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_amount, "field 'll_amount'"), R.id.ll_amount, "field 'll_amount'");
    target.tvClientname1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_clientname1, "field 'tvClientname1'"), R.id.tv_clientname1, "field 'tvClientname1'");
    target.tvClientname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_clientname, "field 'tvClientname'"), R.id.tv_clientname, "field 'tvClientname'");
    target.tv_aname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_aname, "field 'tv_aname'"), R.id.tv_aname, "field 'tv_aname'");
    // ll_back has no field on the target, so the unbinder's reference is the only one kept. The
    // chained assignment also reloads view for the listener set just below.
    unbinder.llBackView = view = (View) finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can supply its own InnerUnbinder with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus the two views whose click listeners must be detached.
   */
  protected static class InnerUnbinder<T extends ClientFeeInfoShowActivity> implements Unbinder {
    private T target;

    View tvRightMoreView;

    View llBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target field doubles as the bound flag. It is null after the first unbind, so a
      // repeated call throws instead of touching fields that were already cleared.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls every field set in bind and detaches both listeners, so these views can no longer call
     * back into the activity after unbinding.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      tvRightMoreView.setOnClickListener(null);
      target.tv_right_more = null;
      target.tv_fname = null;
      target.tv_uname = null;
      target.tv_phone = null;
      target.tvAmount = null;
      target.tv_balanceamount = null;
      target.tv_curramount = null;
      target.tv_balanceamount2 = null;
      target.tv_curramount2 = null;
      target.tvTime = null;
      target.tv_opttime = null;
      target.ll_opttime = null;
      target.tvRemark = null;
      target.ll_aguid = null;
      target.rl_show = null;
      target.tv_shop = null;
      target.ll_root = null;
      target.ll_up = null;
      target.ll_amount = null;
      target.tvClientname1 = null;
      target.tvClientname = null;
      target.tv_aname = null;
      llBackView.setOnClickListener(null);
    }
  }
}
