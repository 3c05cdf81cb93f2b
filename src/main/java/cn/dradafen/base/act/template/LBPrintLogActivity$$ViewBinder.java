/*
 * Binds the print-log screen's views to LBPrintLogActivity fields with ButterKnife and sends
 * clicks on the back icon and both date fields to the single onViewClicked(View), which tells them
 * apart by id. bind finds, casts and assigns each required view and keeps the three clickable
 * views on the InnerUnbinder. unbind nulls the fields and removes those listeners, and a second
 * unbind throws.
 */
package cn.dradafen.base.act.template;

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

public class LBPrintLogActivity$$ViewBinder<T extends cn.dradafen.base.act.template.LBPrintLogActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // p0 is the clicked view, passed on so the activity can switch on its id.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onViewClicked'");
    target.ll_back = finder.castView(view, R.id.ll_back, "field 'll_back'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field rl_list comes from the view with id rl_view; the description carries the field
    // name into findRequiredView's error if that id is missing.
    view = finder.findRequiredView(source, R.id.rl_view, "field 'rl_list'");
    target.rl_list = finder.castView(view, R.id.rl_view, "field 'rl_list'");
    view = finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'");
    target.sw_layout = finder.castView(view, R.id.sw_layout, "field 'sw_layout'");
    view = finder.findRequiredView(source, R.id.tv_bdate, "field 'tvBdate' and method 'onViewClicked'");
    target.tvBdate = finder.castView(view, R.id.tv_bdate, "field 'tvBdate'");
    unbinder.bdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edate, "field 'tvEdate' and method 'onViewClicked'");
    target.tvEdate = finder.castView(view, R.id.tv_edate, "field 'tvEdate'");
    unbinder.edateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass of this binder can return its own InnerUnbinder with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends  cn.dradafen.base.act.template.LBPrintLogActivity> implements Unbinder {
    private T target;

    View backView;

    View bdateView;

    View edateView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared only after the overridable unbind(T) finishes, so any second call throws
      // here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared through the views kept at bind time, so those views stop holding the
     * anonymous listeners, which reference target.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.ll_back = null;
      target.rl_list = null;
      target.sw_layout = null;
      bdateView.setOnClickListener(null);
      target.tvBdate = null;
      edateView.setOnClickListener(null);
      target.tvEdate = null;
    }
  }
}
