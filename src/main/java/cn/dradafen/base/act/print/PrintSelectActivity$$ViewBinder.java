/*
 * Finds the activity's title text, toolbar and list views in the source by id, assigns them to the
 * target's fields, and sends a debounced click on the back control to onViewClicked. The returned
 * unbinder keeps a reference to the clicked view, so unbind can detach its listener and clear the
 * fields.
 */
package cn.dradafen.base.act.print;

import android.view.View;

import cn.dradafen.label.R;

public class PrintSelectActivity$$ViewBinder<T extends cn.dradafen.base.act.print.PrintSelectActivity> implements butterknife.internal.ViewBinder<T> {
  @Override public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent, and the quoted description names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rl_list, "field 'rlList'");
    target.rlList = finder.castView(view, R.id.rl_list, "field 'rlList'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    // Kept on the unbinder because unbind later needs this view to remove the click listener.
    unbinder.view2131231188 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends cn.dradafen.base.act.print.PrintSelectActivity> implements butterknife.Unbinder {
    private T target;

    View view2131231188;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once: after the first call target is null, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvCenter = null;
      target.toolbar = null;
      target.rlList = null;

      view2131231188.setOnClickListener(null);
    }
  }
}
