/*
 * Connects a BusFlowActivity to its layout. bind looks up each view in source by id, casts it into
 * the matching target field, and attaches click handlers that forward to target.option and
 * target.onViewClicked. The returned InnerUnbinder keeps the two clicked views so that unbind can
 * later null the fields and remove those listeners.
 */
package cn.dradafen.base.hd.report.bussiness;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class BusFlowActivity$$ViewBinder<T extends BusFlowActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each click-bound view can be stored on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view has the wrong
    // type, so every id here must exist in source with the field's type.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'");
    target.rl_list = finder.castView(view, R.id.rl_list, "field 'rl_list'");
    view = finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'");
    target.sw_layout = finder.castView(view, R.id.sw_layout, "field 'sw_layout'");
    view = finder.findRequiredView(source, R.id.ll_cancle, "field 'll_cancle'");
    target.ll_cancle = finder.castView(view, R.id.ll_cancle, "field 'll_cancle'");
    view = finder.findRequiredView(source, R.id.tgbtn_cancle, "field 'tgbtn_cancle'");
    target.tgbtn_cancle = finder.castView(view, R.id.tgbtn_cancle, "field 'tgbtn_cancle'");
    view = finder.findRequiredView(source, R.id.rl_optiontime, "field 'rl_optiontime' and method 'option'");
    // rl_optiontime is a plain View field, so it is assigned without a cast; this one view serves
    // both as a field and as the trigger for option.
    target.rl_optiontime = view;
    unbinder.rlOptiontimeView = view;
    // The debouncing listener ignores further clicks until the first has been handled, so a fast
    // double tap re-sorts only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.option();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_optiontime, "field 'iv_optiontime'");
    target.iv_optiontime = finder.castView(view, R.id.iv_optiontime, "field 'iv_optiontime'");
    // ll_back has no target field; it is looked up only to receive the handler, which passes the
    // clicked view so onViewClicked can switch on its id.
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

  protected static class InnerUnbinder<T extends BusFlowActivity> implements Unbinder {
    private T target;

    View rlOptiontimeView;

    View llBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws rather than touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvCenter = null;
      target.rl_list = null;
      target.sw_layout = null;
      target.ll_cancle = null;
      target.tgbtn_cancle = null;
      // Removing the listeners drops the anonymous handlers that capture the target, so the views
      // no longer reach the activity.
      rlOptiontimeView.setOnClickListener(null);
      target.rl_optiontime = null;
      target.iv_optiontime = null;
      llBackView.setOnClickListener(null);
    }
  }
}
