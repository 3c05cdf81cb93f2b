/*
 * Wires TimeSelectActivity's layout to its fields and click handler. bind looks up each view by
 * id, casts it into the matching field on the target, and attaches debounced click listeners that
 * all call target.onViewClicked. The views that carry listeners are recorded on the InnerUnbinder
 * that bind returns, so that unbind can null the fields and detach those listeners once.
 * findRequiredView fails when an id is absent from source, so bind needs the activity's inflated
 * layout.
 */
package cn.dradafen.base.hd.usershop;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class TimeSelectActivity$$ViewBinder<T extends cn.dradafen.base.hd.usershop.TimeSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each view that gets a listener can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The third argument names the field in the error raised when the lookup or the cast fails.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_start, "field 'tvStart'");
    target.tvStart = finder.castView(view, R.id.tv_start, "field 'tvStart'");
    // castView converts to the field's declared type, here NumberPicker; the hour, minute and
    // second pickers for start and end are bound the same way.
    view = finder.findRequiredView(source, R.id.number_hour_start, "field 'numberHourStart'");
    target.numberHourStart = finder.castView(view, R.id.number_hour_start, "field 'numberHourStart'");
    view = finder.findRequiredView(source, R.id.number_minis_start, "field 'numberMinisStart'");
    target.numberMinisStart = finder.castView(view, R.id.number_minis_start, "field 'numberMinisStart'");
    view = finder.findRequiredView(source, R.id.number_second_start, "field 'numberSecondStart'");
    target.numberSecondStart = finder.castView(view, R.id.number_second_start, "field 'numberSecondStart'");
    view = finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd'");
    target.tvEnd = finder.castView(view, R.id.tv_end, "field 'tvEnd'");
    view = finder.findRequiredView(source, R.id.number_hour_end, "field 'numberHourEnd'");
    target.numberHourEnd = finder.castView(view, R.id.number_hour_end, "field 'numberHourEnd'");
    view = finder.findRequiredView(source, R.id.number_minis_end, "field 'numberMinisEnd'");
    target.numberMinisEnd = finder.castView(view, R.id.number_minis_end, "field 'numberMinisEnd'");
    view = finder.findRequiredView(source, R.id.number_second_end, "field 'numberSecondEnd'");
    target.numberSecondEnd = finder.castView(view, R.id.number_second_end, "field 'numberSecondEnd'");
    view = finder.findRequiredView(source, R.id.ll_clear, "field 'llClear' and method 'onViewClicked'");
    target.llClear = finder.castView(view, R.id.ll_clear, "field 'llClear'");
    // Kept so unbind can remove this listener; the llClear field itself is cleared separately.
    unbinder.clearView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share one handler, and the activity tells them apart by view
        // id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    unbinder.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view has no field on the activity, so this unbinder reference is the only handle
    // for detaching its listener.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the three clickable views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends cn.dradafen.base.hd.usershop.TimeSelectActivity> implements Unbinder {
    private T target;

    View clearView;

    View searchView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call, after target was nulled, throws instead of touching stale views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling target is what makes a repeat call fail at the check above.
      target = null;
    }

    /**
     * Clears every field that bind set and removes all three click listeners, so the views no
     * longer call back into the activity.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      target.toolbar = null;
      target.tvStart = null;
      target.numberHourStart = null;
      target.numberMinisStart = null;
      target.numberSecondStart = null;
      target.tvEnd = null;
      target.numberHourEnd = null;
      target.numberMinisEnd = null;
      target.numberSecondEnd = null;
      target.llClear = null;

      clearView.setOnClickListener(null);
      target.llSearch = null;

      searchView.setOnClickListener(null);
      backView.setOnClickListener(null);
    }
  }
}
