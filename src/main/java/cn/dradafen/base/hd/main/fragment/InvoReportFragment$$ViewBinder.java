/*
 * Connects the views of InvoReportFragment's layout to its fields through ButterKnife's Finder,
 * and sends clicks on seven of those views to the fragment's onViewClicked. bind looks up each
 * required view in source, casts it to the field's type and stores it on the target. For a
 * clickable view it also keeps the raw view on an InnerUnbinder and attaches a
 * DebouncingOnClickListener. The returned InnerUnbinder later removes those listeners and nulls
 * every bound field, so unbind can succeed at most once after a bind.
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

public class InvoReportFragment$$ViewBinder<T extends InvoReportFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as it is bound. createUnbinder is the point a subclass can override to supply its own
    // InnerUnbinder.
    InvoReportFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description when the id is absent, so a layout lacking any
    // of these ids stops binding at that view. The description names both the field and the click
    // method so the error message points at both.
    view = finder.findRequiredView(source, R.id.cet_text, "field 'cet_text' and method 'onViewClicked'");
    target.cet_text = (TextView) finder.castView(view, R.id.cet_text, "field 'cet_text'");
    unbinder.cetTextView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap yields one
    // onViewClicked call. All seven listeners lead into that single method, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_del, "field 'iv_del' and method 'onViewClicked'");
    target.iv_del = (ImageView) finder.castView(view, R.id.iv_del, "field 'iv_del'");
    unbinder.ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one expression and are not kept on the
    // unbinder, because unbind only has to null their fields.
    target.ll_zdy = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_zdy, "field 'll_zdy'"), R.id.ll_zdy, "field 'll_zdy'");
    target.sw_layout = (SwipeRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'"), R.id.sw_layout, "field 'sw_layout'");
    target.title_horsv = (SyncHorizontalScrollView) finder.castView(finder.findRequiredView(source, R.id.title_horsv, "field 'title_horsv'"), R.id.title_horsv, "field 'title_horsv'");
    target.right_title_container = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.right_title_container, "field 'right_title_container'"), R.id.right_title_container, "field 'right_title_container'");
    target.content_horsv = (SyncHorizontalScrollView) finder.castView(finder.findRequiredView(source, R.id.content_horsv, "field 'content_horsv'"), R.id.content_horsv, "field 'content_horsv'");
    target.title_horsvtotle = (SyncHorizontalScrollView) finder.castView(finder.findRequiredView(source, R.id.title_horsvtotle, "field 'title_horsvtotle'"), R.id.title_horsvtotle, "field 'title_horsvtotle'");
    target.rl_view = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rl_view, "field 'rl_view'"), R.id.rl_view, "field 'rl_view'");
    target.right_title_bottom = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.right_title_bottom, "field 'right_title_bottom'"), R.id.right_title_bottom, "field 'right_title_bottom'");
    // The view with id ll_root goes into field ll_root_add as a plain View, so no cast is needed.
    target.ll_root_add = (View) finder.findRequiredView(source, R.id.ll_root, "field 'll_root_add'");
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'onViewClicked'");
    target.tvDay = (TextView) finder.castView(view, R.id.tv_day, "field 'tvDay'");
    unbinder.tvDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onViewClicked'");
    target.tvShop = (TextView) finder.castView(view, R.id.tv_shop, "field 'tvShop'");
    unbinder.tvShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view with id ll_search is stored in field ll_top, and unbind reaches it again through
    // llTopView.
    view = finder.findRequiredView(source, R.id.ll_search, "field 'll_top' and method 'onViewClicked'");
    target.ll_top = (LinearLayout) finder.castView(view, R.id.ll_search, "field 'll_top'");
    unbinder.llTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = (ImageView) finder.castView(view, R.id.ll_back, "field 'llBack'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCenter = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tv_right_search, "field 'tvRightSearch' and method 'onViewClicked'");
    // tvRightSearch is declared as View, so the found view is assigned without castView.
    target.tvRightSearch = view;
    unbinder.tvRightSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = (Toolbar) finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the seven clickable views, so their listeners can be removed without
   * looking the views up again.
   */
  protected static class InnerUnbinder<T extends InvoReportFragment> implements Unbinder {
    private T target;

    View cetTextView;

    View ivDelView;

    View tvDayView;

    View tvShopView;

    View llTopView;

    View llBackView;

    View tvRightSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled after the first unbind, so a second call fails here instead of touching
      // the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Removes each click listener before nulling the matching field, so the detached views no
     * longer reach the fragment through their listeners.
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
      target.ll_root_add = null;
      tvDayView.setOnClickListener(null);
      target.tvDay = null;
      tvShopView.setOnClickListener(null);
      target.tvShop = null;
      llTopView.setOnClickListener(null);
      target.ll_top = null;
      llBackView.setOnClickListener(null);
      target.llBack = null;
      target.tvCenter = null;
      tvRightSearchView.setOnClickListener(null);
      target.tvRightSearch = null;
      target.toolbar = null;
    }
  }
}
