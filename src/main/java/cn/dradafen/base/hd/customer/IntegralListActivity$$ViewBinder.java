/*
 * Connects IntegralListActivity to its layout: the title, list and swipe-refresh views are looked
 * up by id and stored in the activity's fields, and the back and search views send their clicks to
 * onViewClicked. The returned unbinder holds the two clickable views, because the activity keeps
 * no field for them, so unbind can detach their listeners and clear the fields.
 */
package cn.dradafen.base.hd.customer;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class IntegralListActivity$$ViewBinder<T extends IntegralListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so the clickable views can be stored on it as they are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.rl_list = finder.castView(finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'"), R.id.rl_list, "field 'rl_list'");
    target.sw_layout = finder.castView(finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'"), R.id.sw_layout, "field 'sw_layout'");
    // Only a listener is attached here, so the view is kept on the unbinder rather than on the
    // activity.
    unbinder.llBackView = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    unbinder.tvRightSearchView = finder.findRequiredView(source, R.id.tv_right_search, "method 'onViewClicked'");
    unbinder.tvRightSearchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends IntegralListActivity> implements Unbinder {
    private T target;

    View llBackView;

    View tvRightSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind is rejected because the target reference was cleared by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvCenter = null;
      target.rl_list = null;
      target.sw_layout = null;

      llBackView.setOnClickListener(null);
      tvRightSearchView.setOnClickListener(null);
    }
  }
}
