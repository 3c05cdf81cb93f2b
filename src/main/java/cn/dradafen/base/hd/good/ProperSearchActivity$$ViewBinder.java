/*
 * Wires ProperSearchActivity to its layout with ButterKnife. bind looks up the list and sticky
 * header views and stores them in the activity's fields. It then attaches debounced click
 * listeners that forward the close, reset and confirm buttons to the activity's handlers. The
 * returned InnerUnbinder keeps those three button views so unbind can detach their listeners and
 * null the fields, and it may be called only once.
 */
package cn.dradafen.base.hd.good;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.base.widget.recycler.groupedadapter.widget.StickyHeaderLayout;
import cn.dradafen.label.R;

public class ProperSearchActivity$$ViewBinder<T extends ProperSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with the quoted field name in its message when the id is absent from
    // the layout, so a layout missing any of these views stops binding here.
    view = finder.findRequiredView(source, R.id.rl_view, "field 'rl_view'");
    target.rl_view = finder.castView(view, R.id.rl_view, "field 'rl_view'");
    view = finder.findRequiredView(source, R.id.sticky_layout, "field 'sticky_layout'");
    target.sticky_layout = finder.castView(view, R.id.sticky_layout, "field 'sticky_layout'");
    view = finder.findRequiredView(source, R.id.iv_remark_dialog_cancer, "method 'closeActivity'");
    unbinder.closeView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save_resetting, "method 'resettingClick'");
    unbinder.resettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resettingClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save_confirm, "method 'confirmClick'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProperSearchActivity> implements Unbinder {
    private T target;

    View closeView;

    View resettingView;

    View confirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also marks whether the bindings are still live. It is nulled after the first
      // unbind, so a second call throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rl_view = null;
      target.sticky_layout = null;

      closeView.setOnClickListener(null);
      resettingView.setOnClickListener(null);
      confirmView.setOnClickListener(null);
    }
  }
}
