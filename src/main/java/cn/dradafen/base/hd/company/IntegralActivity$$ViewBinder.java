/*
 * Binds IntegralActivity's views by resource ID through a ButterKnife Finder, copying each into
 * its field on the target. The three clickable views are also kept in an InnerUnbinder, and their
 * clicks go to target.onViewClicked. That unbinder later nulls the fields and removes the
 * listeners. It can be used once; a second unbind throws.
 */
package cn.dradafen.base.hd.company;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class IntegralActivity$$ViewBinder<T extends IntegralActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the given description when the layout lacks the ID, so every
    // view listed here must exist in the activity's layout.
    target.rl_list = finder.castView(finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'"), R.id.rl_list, "field 'rl_list'");
    target.sw_layout = finder.castView(finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'"), R.id.sw_layout, "field 'sw_layout'");
    target.tv_save = finder.castView(finder.findRequiredView(source, R.id.tv_save, "field 'tv_save'"), R.id.tv_save, "field 'tv_save'");
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onViewClicked'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    // The view is kept in the unbinder because unbind needs it to remove the click listener after
    // the target's fields are nulled.
    unbinder.tvDateView = view;
    // DebouncingOnClickListener drops a click that arrives while one click is already being
    // handled, so a fast double tap cannot call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_servicetype, "field 'tv_servicetype' and method 'onViewClicked'");
    target.tv_servicetype = finder.castView(view, R.id.tv_servicetype, "field 'tv_servicetype'");
    unbinder.tvServicetypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_back has no field on the activity; it is looked up only to attach the click handler.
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

  /**
   * Subclasses can override this to return their own InnerUnbinder subtype, which can then add to
   * unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends IntegralActivity> implements Unbinder {
    View tvDateView;

    View tvServicetypeView;

    View llBackView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the "still bound" flag: it is nulled after the first unbind, so a repeat
      // call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The listeners are cleared through the stored views, since tv_date and tv_servicetype are
     * nulled on the target.
     */
    protected void unbind(T target) {
      target.rl_list = null;
      target.sw_layout = null;
      target.tv_save = null;
      target.tvCenter = null;
      tvDateView.setOnClickListener(null);
      target.tv_date = null;
      tvServicetypeView.setOnClickListener(null);
      target.tv_servicetype = null;
      llBackView.setOnClickListener(null);
    }
  }
}
