/*
 * Connects AccountFeeListActivity's view fields and back button under ButterKnife's ViewBinder
 * contract. bind looks up each required view by id in source, casts it into the target's fields,
 * and routes clicks on ll_back to onViewClicked. The returned InnerUnbinder keeps the back view so
 * that unbind can detach its listener and null the fields again.
 */
package cn.dradafen.base.hd.finance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class AccountFeeListActivity$$ViewBinder<T extends AccountFeeListActivity> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups because it must hold backView for the later
    // unbind.
    AccountFeeListActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    // The quoted description names the field in the error findRequiredView raises when the layout
    // lacks the id.
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"),R.id.tv_center,"field 'tvCenter'");
    target.rl_list = finder.castView(finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'"),R.id.rl_list,"field 'rl_list'");
    target.sw_layout = finder.castView(finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'"),R.id.sw_layout,"field 'sw_layout'");
    target.iv_optiontime = finder.castView(finder.findRequiredView(source, R.id.iv_optiontime, "field 'iv_optiontime'"),R.id.iv_optiontime,"field 'iv_optiontime'");
    unbinder.backView = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    // DebouncingOnClickListener drops clicks that follow too quickly after one already delivered,
    // so rapid taps cannot finish the screen twice.
    unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected AccountFeeListActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target){
    return new AccountFeeListActivity$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AccountFeeListActivity> implements Unbinder {
    private T target;

    /**
     * Kept only so unbind can clear the click listener it set.
     */
    View backView;
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {

      T target = this.target;
      // target is nulled after clearing, so a second unbind throws here instead of running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.tvCenter = null;
      target.rl_list = null;
      target.sw_layout = null;
      target.iv_optiontime = null;
    }
  }
}
