/*
 * Attaches SearchStayListActivty's view fields and routes debounced clicks on six views to its
 * single onViewClicked(View), which tells them apart by id. The two date views are both stored as
 * fields and given listeners. Every clickable view is also kept on the InnerUnbinder so its
 * listener can be removed. As in the other binder, unbind clears fields and listeners once and
 * then rejects further calls.
 */
package cn.dradafen.base.hd.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class SearchStayListActivty$$ViewBinder<T extends SearchStayListActivty> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.tgbtnStay = finder.castView(finder.findRequiredView(source, R.id.tgbtn_stay, "field 'tgbtnStay'"), R.id.tgbtn_stay, "field 'tgbtnStay'");
    // One local is reused for each view that needs a listener, so it can be cast into a field and
    // stored on the unbinder before the next lookup replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
    // The same start-date View is held by both target and unbinder; unbind later clears the
    // listener through the unbinder copy and the field through target.
    unbinder.view2131232591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = finder.castView(view, R.id.tv_end_date, "field 'tvEndDate'");
    unbinder.view2131232162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.ll_name = finder.castView(finder.findRequiredView(source, R.id.ll_name, "field 'll_name'"), R.id.ll_name, "field 'll_name'");
    target.met_name = finder.castView(finder.findRequiredView(source, R.id.met_name, "field 'met_name'"), R.id.met_name, "field 'met_name'");
    target.ll_tgb = finder.castView(finder.findRequiredView(source, R.id.ll_tgb, "field 'll_tgb'"), R.id.ll_tgb, "field 'll_tgb'");
    // The back, cancel, search and stay rows are only click sources and get no field on target.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.view2131231188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cancle, "method 'onViewClicked'");
    unbinder.view2131231198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    unbinder.view2131231396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_stay, "method 'onViewClicked'");
    unbinder.view2131231430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Each view2131… field keeps one click view so unbind(T) can detach its listener after target's
   * fields are cleared.
   */
  protected static class InnerUnbinder<T extends SearchStayListActivty> implements Unbinder {
    private T target;

    View view2131232591;

    View view2131232162;

    View view2131231188;

    View view2131231198;

    View view2131231396;

    View view2131231430;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, which makes this check reject a repeated
      // call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Fields are set to null and listeners removed view by view; with a required view missing,
     * bind would have failed already, so none of these views can be null here.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      target.tgbtnStay = null;

      view2131232591.setOnClickListener(null);

      target.tvStartDate = null;

      view2131232162.setOnClickListener(null);

      target.tvEndDate = null;

      target.tv_name = null;

      target.ll_name = null;

      target.met_name = null;

      target.ll_tgb = null;

      view2131231188.setOnClickListener(null);

      view2131231198.setOnClickListener(null);

      view2131231396.setOnClickListener(null);

      view2131231430.setOnClickListener(null);
    }
  }
}
