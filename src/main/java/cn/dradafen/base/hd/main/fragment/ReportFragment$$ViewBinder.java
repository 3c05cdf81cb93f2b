/*
 * Binds the views of ReportFragment's layout to its fields and sends clicks on ten of those views
 * to onViewClicked. It then returns an unbinder that undoes both steps. bind looks up each id with
 * findRequiredView and casts the view to the field's type with castView. For each clickable view
 * it also records the raw view in the unbinder and attaches a DebouncingOnClickListener. The
 * unbinder keeps the target until unbind runs; unbind clears listeners and fields once and rejects
 * any later call.
 */
package cn.dradafen.base.hd.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.base.widget.SyncHorizontalScrollView;
import cn.dradafen.label.R;

/**
 * The bound T extends ReportFragment, so the same bindings also serve subclasses of the fragment.
 */
public class ReportFragment$$ViewBinder<T extends ReportFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored in it as soon as it
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is what findRequiredView reports when the id is absent from source,
    // so a layout missing a required id fails here during binding.
    view = finder.findRequiredView(source, R.id.cet_text, "field 'cet_text' and method 'onViewClicked'");
    target.cet_text = finder.castView(view, R.id.cet_text, "field 'cet_text'");
    // Keeping the view in the unbinder lets unbind detach the listener without reading the
    // target's field, which unbind nulls separately.
    unbinder.cetTextView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so one tap runs the shared
    // onViewClicked handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_del, "field 'iv_del' and method 'onViewClicked'");
    target.iv_del = finder.castView(view, R.id.iv_del, "field 'iv_del'");
    unbinder.ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler are only looked up and cast, and the unbinder keeps no
    // reference to them.
    target.ll_zdy = finder.castView(finder.findRequiredView(source, R.id.ll_zdy, "field 'll_zdy'"), R.id.ll_zdy, "field 'll_zdy'");
    target.sw_layout = finder.castView(finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'"), R.id.sw_layout, "field 'sw_layout'");
    target.title_horsv = finder.castView(finder.findRequiredView(source, R.id.title_horsv, "field 'title_horsv'"), R.id.title_horsv, "field 'title_horsv'");
    target.right_title_container = finder.castView(finder.findRequiredView(source, R.id.right_title_container, "field 'right_title_container'"), R.id.right_title_container, "field 'right_title_container'");
    target.content_horsv = finder.castView(finder.findRequiredView(source, R.id.content_horsv, "field 'content_horsv'"), R.id.content_horsv, "field 'content_horsv'");
    target.title_horsvtotle = finder.castView(finder.findRequiredView(source, R.id.title_horsvtotle, "field 'title_horsvtotle'"), R.id.title_horsvtotle, "field 'title_horsvtotle'");
    target.rl_view = finder.castView(finder.findRequiredView(source, R.id.rl_view, "field 'rl_view'"), R.id.rl_view, "field 'rl_view'");
    target.right_title_bottom = finder.castView(finder.findRequiredView(source, R.id.right_title_bottom, "field 'right_title_bottom'"), R.id.right_title_bottom, "field 'right_title_bottom'");
    // The field named rl_list is bound to id rl_ordertype; the description text carries the field
    // name, not the id.
    target.rl_list = finder.castView(finder.findRequiredView(source, R.id.rl_ordertype, "field 'rl_list'"), R.id.rl_ordertype, "field 'rl_list'");
    target.rl_title = finder.castView(finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'"), R.id.rl_title, "field 'rl_title'");
    // ll_root_add is declared as a plain View, so the found view is assigned without a cast.
    target.ll_root_add = finder.findRequiredView(source, R.id.ll_root, "field 'll_root_add'");
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'onViewClicked'");
    target.tvDay = finder.castView(view, R.id.tv_day, "field 'tvDay'");
    unbinder.tvDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    unbinder.tvStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onViewClicked'");
    target.tvShop = finder.castView(view, R.id.tv_shop, "field 'tvShop'");
    unbinder.tvShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search, "field 'll_top' and method 'onViewClicked'");
    target.ll_top = finder.castView(view, R.id.ll_search, "field 'll_top'");
    unbinder.llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tv_right_search, "field 'tvRightSearch' and method 'onViewClicked'");
    // tvRightSearch is also a plain View, so it is assigned directly while still getting a click
    // listener.
    target.tvRightSearch = view;
    unbinder.tvRightSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    // iv_left and iv_right have no field on the fragment and are bound only for clicks, so the
    // unbinder alone holds them.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    unbinder.ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    unbinder.ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is an overridable hook, so a subclass binder can supply its own InnerUnbinder that clears
   * extra state.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus every view that received a click listener, so that bind's work can be
   * reversed exactly.
   */
  protected static class InnerUnbinder<T extends ReportFragment> implements Unbinder {
    /**
     * Set to null after the first unbind; the null value is what marks the bindings as already
     * cleared.
     */
    private T target;

    View cetTextView;

    View ivDelView;

    View tvDayView;

    View tvStateView;

    View tvShopView;

    View llSearchView;

    View llBackView;

    View tvRightSearchView;

    View ivLeftView;

    View ivRightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Bindings are cleared before target is dropped, because unbind(T) needs the target to null
      // its fields.
      unbind(target);
      target = null;
    }

    /**
     * For each clickable view the listener is removed before its field is nulled. iv_left and
     * iv_right have no fields, so only their listeners are removed.
     */
    protected void unbind(T target) {
      cetTextView.setOnClickListener(null);
      target.cet_text = null;

      ivDelView.setOnClickListener(null);
      target.iv_del = null;

      target.ll_zdy = null;
      target.sw_layout = null;
      target.title_horsv = null;
      target.right_title_container = null;
      target.content_horsv = null;
      target.title_horsvtotle = null;
      target.rl_view = null;
      target.right_title_bottom = null;
      target.rl_list = null;
      target.rl_title = null;
      target.ll_root_add = null;

      tvDayView.setOnClickListener(null);
      target.tvDay = null;

      tvStateView.setOnClickListener(null);
      target.tvState = null;

      tvShopView.setOnClickListener(null);
      target.tvShop = null;

      llSearchView.setOnClickListener(null);
      target.ll_top = null;

      llBackView.setOnClickListener(null);
      target.llBack = null;

      target.tvCenter = null;

      tvRightSearchView.setOnClickListener(null);
      target.tvRightSearch = null;

      target.toolbar = null;

      ivLeftView.setOnClickListener(null);
      ivRightView.setOnClickListener(null);
    }
  }
}
