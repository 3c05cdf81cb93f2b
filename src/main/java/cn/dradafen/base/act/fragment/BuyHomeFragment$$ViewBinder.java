/*
 * Binds the fragment's views to its fields. Each view id is looked up as required in the source
 * and cast to the field's type. The back, search, add, left and right views are wired to the
 * fragment's single onViewClicked handler through debouncing listeners. bind returns an
 * InnerUnbinder that keeps those five clickable views, so unbind can later remove their listeners
 * and null every bound field. The unbinder works once; a second unbind throws because its target
 * is cleared after the first.
 */
package cn.dradafen.base.act.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class BuyHomeFragment$$ViewBinder<T extends BuyHomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method, and butterknife puts it in the error it
    // raises when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    unbinder.backView = view;
    // DebouncingOnClickListener drops taps that arrive before the previous one has been handled,
    // so rapid repeats reach onViewClicked only once; that method tells the five views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    unbinder.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    unbinder.addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    unbinder.leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    unbinder.rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field rl_list is bound from the id rl_view, so the field name and the id name differ
    // here.
    target.rl_list = finder.castView(finder.findRequiredView(source, R.id.rl_view, "field 'rl_list'"), R.id.rl_view, "field 'rl_list'");
    target.sw_layout = finder.castView(finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'"), R.id.sw_layout, "field 'sw_layout'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own unbinder while bind keeps the same recording
   * steps.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends BuyHomeFragment> implements Unbinder {
    private T target;

    /**
     * The five View fields keep the clickable views so that unbind can reach them after the
     * fragment's own fields have been nulled.
     */
    View backView;

    View searchView;

    View addView;

    View leftView;

    View rightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is set to null after the first unbind, this check rejects any repeated
      // call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the saved views rather than the target's fields, because this
     * same pass nulls those fields.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.llBack = null;
      target.tvCenter = null;
      searchView.setOnClickListener(null);
      target.ivSearch = null;
      addView.setOnClickListener(null);
      target.ivAdd = null;
      target.toolbar = null;
      leftView.setOnClickListener(null);
      target.tvLeft = null;
      rightView.setOnClickListener(null);
      target.tvRight = null;
      target.rl_list = null;
      target.sw_layout = null;
    }
  }
}
