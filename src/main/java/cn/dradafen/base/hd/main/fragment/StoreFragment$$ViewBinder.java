/*
 * Binds the store screen's pager, title list and two tappable containers into the fragment. Taps
 * on the search view call iv_searchClick, and taps on the add view call iv_addClick. The unbinder
 * keeps its own references to those two views. That way unbind can still remove their listeners
 * after it has nulled the fragment's fields.
 */
package cn.dradafen.base.hd.main.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.base.widget.viewpager.NoSlideViewPager;
import cn.dradafen.label.R;

public class StoreFragment$$ViewBinder<T extends StoreFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'view_pager'");
    target.view_pager = finder.castView(view, R.id.view_pager, "field 'view_pager'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'iv_searchClick'");
    target.iv_search = finder.castView(view, R.id.iv_search, "field 'iv_search'");
    // Kept on the unbinder because target.iv_search is nulled during unbind, yet the listener
    // still has to be removed from this same view.
    unbinder.searchView = view;
    // The debouncing listener suppresses further clicks until the current one has been handled on
    // the main thread, so a quick double tap triggers iv_searchClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls a package-private method of the fragment, which works only because this binder
        // lives in the same package.
        target.iv_searchClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'iv_addClick'");
    target.iv_add = finder.castView(view, R.id.iv_add, "field 'iv_add'");
    unbinder.addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_addClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    target.rl_title = finder.castView(view, R.id.rl_title, "field 'rl_title'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends StoreFragment> implements Unbinder {
    private T target;

    View searchView;

    View addView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.view_pager = null;
      // Listeners are removed from the views before the fields are nulled, so a view that outlives
      // the fragment can no longer call back into it.
      searchView.setOnClickListener(null);
      target.iv_search = null;
      addView.setOnClickListener(null);
      target.iv_add = null;
      target.rl_title = null;
    }
  }
}
