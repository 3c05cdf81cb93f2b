/*
 * Binds the activity's views by resource id into its fields and sends clicks on the two date
 * labels and the back area to onViewClicked. It returns an unbinder that undoes this work. bind
 * fills the fields and records each clickable view on the unbinder so that unbind can detach its
 * listener later. The unbinder holds the target until unbind is called once.
 */
package cn.dradafen.base.hd.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class BirthdayPersonActivity$$ViewBinder<T extends BirthdayPersonActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    View view;
    // findRequiredView fails with the given description when the id is not in source, so every
    // view looked up here must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_bdate, "field 'tvBdate' and method 'onViewClicked'");
    target.tvBdate = finder.castView(view, R.id.tv_bdate, "field 'tvBdate'");
    unbinder.tvBdateView = view;
    // DebouncingOnClickListener filters rapid repeated taps before doClick passes the view on, so
    // onViewClicked can tell the views apart only by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edate, "field 'tvEdate' and method 'onViewClicked'");
    target.tvEdate = finder.castView(view, R.id.tv_edate, "field 'tvEdate'");
    unbinder.tvEdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlList = finder.castView(finder.findRequiredView(source, R.id.rl_list, "field 'rlList'"), R.id.rl_list, "field 'rlList'");
    target.swLayout = finder.castView(finder.findRequiredView(source, R.id.sw_layout, "field 'swLayout'"), R.id.sw_layout, "field 'swLayout'");
    // The back area gets no field on the target; only its view is kept, so its listener can be
    // removed in unbind.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BirthdayPersonActivity> implements Unbinder {
    private T target;

    View tvBdateView;

    View tvEdateView;

    View llBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a second call throws here instead of touching
      // released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvCenter = null;
      target.toolbar = null;
      tvBdateView.setOnClickListener(null);
      target.tvBdate = null;
      tvEdateView.setOnClickListener(null);
      target.tvEdate = null;
      target.rlList = null;
      target.swLayout = null;
      llBackView.setOnClickListener(null);
    }
  }
}
