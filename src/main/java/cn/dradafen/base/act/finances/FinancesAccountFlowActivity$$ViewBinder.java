/*
 * Binds the account-flow screen's views by resource id into the activity's fields and routes taps
 * on the two date fields and the back area to the activity's onViewClicked. bind fills the fields
 * and returns an InnerUnbinder. The InnerUnbinder keeps the three clickable views so that unbind
 * can null the fields and detach their listeners. It can be used only once.
 */
package cn.dradafen.base.act.finances;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class FinancesAccountFlowActivity$$ViewBinder<T extends FinancesAccountFlowActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is the factory hook for the unbinder. A subclass can return its own
    // InnerUnbinder without changing bind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent from source.
    // castView then casts to the declared field type.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'");
    target.rl_list = finder.castView(view, R.id.rl_list, "field 'rl_list'");
    view = finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'");
    target.sw_layout = finder.castView(view, R.id.sw_layout, "field 'sw_layout'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_init_amount, "field 'tv_init_amount'");
    target.tv_init_amount = finder.castView(view, R.id.tv_init_amount, "field 'tv_init_amount'");
    view = finder.findRequiredView(source, R.id.tv_in_amount, "field 'tvInAmount'");
    target.tvInAmount = finder.castView(view, R.id.tv_in_amount, "field 'tvInAmount'");
    view = finder.findRequiredView(source, R.id.tv_out_amount, "field 'tvOutAmount'");
    target.tvOutAmount = finder.castView(view, R.id.tv_out_amount, "field 'tvOutAmount'");
    // tv_bdate is bound as a field and also gets a click listener. The view is stored in the
    // unbinder so its listener can be removed later.
    view = finder.findRequiredView(source, R.id.tv_bdate, "field 'tv_bdate' and method 'onViewClicked'");
    target.tv_bdate = finder.castView(view, R.id.tv_bdate, "field 'tv_bdate'");
    unbinder.viewBdate = view;
    // ButterKnife's DebouncingOnClickListener ignores repeated taps that arrive before it
    // re-enables itself, so onViewClicked does not fire twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edate, "field 'tv_edate' and method 'onViewClicked'");
    target.tv_edate = finder.castView(view, R.id.tv_edate, "field 'tv_edate'");
    unbinder.viewEdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_back has no field in the activity. It is looked up only to attach the click handler.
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

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * The unbinder holds the target until the first unbind, plus the three views that carry
   * listeners.
   */
  protected static class InnerUnbinder<T extends FinancesAccountFlowActivity> implements Unbinder {
    private T target;

    View viewBdate;

    View viewEdate;

    View viewLlBack;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvCenter = null;
      target.rl_list = null;
      target.sw_layout = null;
      target.tvAmount = null;
      target.tv_init_amount = null;
      target.tvInAmount = null;
      target.tvOutAmount = null;
      target.tv_bdate = null;
      target.tv_edate = null;
      // These views were set during bind, so this method assumes bind completed before unbinding.
      viewBdate.setOnClickListener(null);
      viewEdate.setOnClickListener(null);
      viewLlBack.setOnClickListener(null);
    }
  }
}
