/*
 * Binds the report fragment's view fields to views found by id in the given source. It also routes
 * clicks on ten views, through ButterKnife's DebouncingOnClickListener, to the fragment's single
 * onViewClicked handler. bind looks up every view with findRequiredView, so a missing id fails at
 * bind time instead of leaving a null field, and castView checks the view against the declared
 * field type. Each clickable view is also stored on the returned InnerUnbinder, because unbind
 * needs it to remove the listener. That unbinder works once: the first unbind clears its target,
 * so a second call throws.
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

public class AllocationReportFragment$$ViewBinder<T extends AllocationReportFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as its listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The message text names both the field and the handler, so a lookup failure says which
    // binding could not be satisfied.
    view = finder.findRequiredView(source, R.id.cet_text, "field 'cet_text' and method 'onViewClicked'");
    target.cet_text = finder.castView(view, R.id.cet_text, "field 'cet_text'");
    unbinder.cetTextView = view;
    // The listener calls back into the final target captured here, so the fragment is reachable
    // from the view until unbind clears it.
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
    view = finder.findRequiredView(source, R.id.ll_zdy, "field 'll_zdy'");
    target.ll_zdy = finder.castView(view, R.id.ll_zdy, "field 'll_zdy'");
    view = finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'");
    target.sw_layout = finder.castView(view, R.id.sw_layout, "field 'sw_layout'");
    view = finder.findRequiredView(source, R.id.title_horsv, "field 'title_horsv'");
    target.title_horsv = finder.castView(view, R.id.title_horsv, "field 'title_horsv'");
    view = finder.findRequiredView(source, R.id.right_title_container, "field 'right_title_container'");
    target.right_title_container = finder.castView(view, R.id.right_title_container, "field 'right_title_container'");
    view = finder.findRequiredView(source, R.id.content_horsv, "field 'content_horsv'");
    target.content_horsv = finder.castView(view, R.id.content_horsv, "field 'content_horsv'");
    view = finder.findRequiredView(source, R.id.title_horsvtotle, "field 'title_horsvtotle'");
    target.title_horsvtotle = finder.castView(view, R.id.title_horsvtotle, "field 'title_horsvtotle'");
    view = finder.findRequiredView(source, R.id.rl_view, "field 'rl_view'");
    target.rl_view = finder.castView(view, R.id.rl_view, "field 'rl_view'");
    view = finder.findRequiredView(source, R.id.right_title_bottom, "field 'right_title_bottom'");
    target.right_title_bottom = finder.castView(view, R.id.right_title_bottom, "field 'right_title_bottom'");
    // The field rl_list is filled from the view with id rl_ordertype; the message names the field
    // rather than the id.
    view = finder.findRequiredView(source, R.id.rl_ordertype, "field 'rl_list'");
    target.rl_list = finder.castView(view, R.id.rl_ordertype, "field 'rl_list'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    target.rl_title = finder.castView(view, R.id.rl_title, "field 'rl_title'");
    // ll_root_add is declared as a plain View on the fragment, so the found view is assigned
    // directly without castView; ll_shop and tvRightSearch are handled the same way.
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root_add'");
    target.ll_root_add = view;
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
    view = finder.findRequiredView(source, R.id.ll_shop, "field 'll_shop'");
    target.ll_shop = view;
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
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tv_right_search, "field 'tvRightSearch' and method 'onViewClicked'");
    target.tvRightSearch = view;
    unbinder.tvRightSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // iv_left, iv_right and tv_shop have no field on the fragment: only a listener is attached,
    // and the unbinder is the only holder of these views.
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
    view = finder.findRequiredView(source, R.id.tv_shop, "method 'onViewClicked'");
    unbinder.tvShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * A subclass binder can override this factory to return an InnerUnbinder subclass whose
   * unbind(T) clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the fragment and every view that got a click listener, so that unbinding can detach
   * listeners even after the fragment's own fields are nulled.
   */
  protected static class InnerUnbinder<T extends AllocationReportFragment> implements Unbinder {
    private T target;

    View cetTextView;

    View ivDelView;

    View tvDayView;

    View tvStateView;

    View llSearchView;

    View llBackView;

    View tvRightSearchView;

    View ivLeftView;

    View ivRightView;

    View tvShopView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so this check turns a repeated unbind into an
      // exception instead of a null dereference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The listener views used here are all assigned during bind, so this must only run on an
     * unbinder returned from bind. Fields are nulled in the same order in which they were bound.
     */
    protected void unbind(final T target) {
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
      target.ll_shop = null;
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
      tvShopView.setOnClickListener(null);
    }
  }
}
