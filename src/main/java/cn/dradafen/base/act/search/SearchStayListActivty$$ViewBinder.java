/*
 * Attaches the search screen's annotated view fields and click handler to its inflated layout, and
 * later detaches them. bind looks up each id through the Finder, casts it into the matching field
 * on the target, and gives each clickable view a debouncing listener that forwards to
 * target.onViewClicked. Every view that received a listener is kept on an InnerUnbinder, which
 * bind returns. Calling unbind on that object once clears the fields and listeners, and a second
 * call throws.
 */
package cn.dradafen.base.act.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class SearchStayListActivty$$ViewBinder<T extends cn.dradafen.base.act.search.SearchStayListActivty> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // wired.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tgbtn_stay, "field 'tgbtnStay'");
    target.tgbtnStay = finder.castView(view, R.id.tgbtn_stay, "field 'tgbtnStay'");
    // This view is both a field and a click source, so the description names both uses.
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
    unbinder.tvStartDateView = view;
    // The debouncing listener ignores repeat clicks that arrive straight after an accepted one, so
    // a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = finder.castView(view, R.id.tv_end_date, "field 'tvEndDate'");
    unbinder.tvEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.ll_name, "field 'll_name'");
    target.ll_name = finder.castView(view, R.id.ll_name, "field 'll_name'");
    view = finder.findRequiredView(source, R.id.met_name, "field 'met_name' and method 'onViewClicked'");
    target.met_name = finder.castView(view, R.id.met_name, "field 'met_name'");
    unbinder.metNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tgb, "field 'll_tgb'");
    target.ll_tgb = finder.castView(view, R.id.ll_tgb, "field 'll_tgb'");
    // ll_back and the three ids after it have no field on the target, so the unbinder's reference
    // is the only handle kept for removing their listeners.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cancle, "method 'onViewClicked'");
    unbinder.llCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    unbinder.llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_stay, "method 'onViewClicked'");
    unbinder.llStayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an InnerUnbinder subclass whose unbind clears
   * additional bindings.
   */
  protected InnerUnbinder<T> createUnbinder( T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity until unbind; the view fields are package-visible so bind can fill
   * them in directly.
   */
  protected static class InnerUnbinder<T extends cn.dradafen.base.act.search.SearchStayListActivty> implements Unbinder {
    private T target;

    /**
     * These keep the click-source views because the target's own fields are nulled during unbind,
     * and four of these views have no target field at all.
     */
    View tvStartDateView;

    View tvEndDateView;

    View metNameView;

    View llBackView;

    View llCancleView;

    View llSearchView;

    View llStayView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so this check turns any second call into an
      // explicit error instead of a silent repeat.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed from the stored views, which releases the anonymous listeners that
     * reference the activity.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      target.tgbtnStay = null;
      tvStartDateView.setOnClickListener(null);
      target.tvStartDate = null;
      tvEndDateView.setOnClickListener(null);
      target.tvEndDate = null;
      target.tv_name = null;
      target.ll_name = null;
      metNameView.setOnClickListener(null);
      target.met_name = null;
      target.ll_tgb = null;
      llBackView.setOnClickListener(null);
      llCancleView.setOnClickListener(null);
      llSearchView.setOnClickListener(null);
      llStayView.setOnClickListener(null);
    }
  }
}
