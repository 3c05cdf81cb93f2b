/*
 * Binds FinancesFragment's view pager, title list and add button from a layout root, and sends
 * taps on the add button to the fragment's click(). bind must run before those fields are used.
 * The returned unbinder keeps the add button so that unbind can detach its listener and then null
 * the fragment's view fields. It works only once and throws on any later call.
 */
package cn.dradafen.base.hd.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.base.widget.viewpager.NoSlideViewPager;
import cn.dradafen.label.R;

public class FinancesFragment$$ViewBinder<T extends FinancesFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the id is absent, and castView throws when the view is not of
    // the field's type. A layout mismatch therefore fails here rather than as a null later on.
    target.view_pager = (NoSlideViewPager) finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'view_pager'"), R.id.view_pager, "field 'view_pager'");
    target.rl_title = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'"), R.id.rl_title, "field 'rl_title'");
    // tv_right_add is declared as a plain View, so it is stored without a cast.
    View view = finder.findRequiredView(source, R.id.tv_right_add, "field 'tv_right_add' and method 'click'");
    target.tv_right_add = view;
    // Kept so unbind can still reach this view to clear its listener after the fragment's field is
    // nulled.
    unbinder.tvRightAddView = view;
    // Debounced, so a fast double tap normally reaches click() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FinancesFragment> implements Unbinder {
    private T target;

    View tvRightAddView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.view_pager = null;
      target.rl_title = null;

      // Clearing the listener stops the view from holding on to the fragment through the anonymous
      // class.
      tvRightAddView.setOnClickListener(null);
      target.tv_right_add = null;
    }
  }
}
