/*
 * Binds the views of an InInventoryBuyActivity layout to that activity's fields and sends clicks
 * from six of those views to its one onViewClicked handler. bind uses ButterKnife's Finder to look
 * up each required view by resource id and cast it to the field's type. It also attaches a
 * debouncing click listener to each clickable view and records that view on an InnerUnbinder.
 * Unbinding later removes those listeners and clears the fields, so bind must run first, and each
 * returned unbinder can be used once.
 */
package cn.dradafen.base.hd.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.base.widget.listview.PinnedHeaderExpandableListView;
import cn.dradafen.label.R;

public class InInventoryBuyActivity$$ViewBinder<T extends InInventoryBuyActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored on it as
    // soon as it is found; createUnbinder is protected so a subclass binder can supply its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvCenter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    // One local is reused for every clickable view, because the same instance has to be cast into
    // a field, saved on the unbinder and given a listener.
    View view;
    // findRequiredView fails when the id is absent from source; the description string names the
    // field and method for that error.
    view = (View) finder.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onViewClicked'");
    target.tv_more = (TextView) finder.castView(view, R.id.tv_more, "field 'tv_more'");
    unbinder.moreView = view;
    // Each listener passes the clicked view through, so onViewClicked must tell the six views
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onViewClicked'");
    target.tv_share = (TextView) finder.castView(view, R.id.tv_share, "field 'tv_share'");
    unbinder.shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_pack = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pack, "field 'tv_pack'"), R.id.tv_pack, "field 'tv_pack'");
    target.lvShow = (PinnedHeaderExpandableListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_show, "field 'lvShow'"), R.id.lv_show, "field 'lvShow'");
    target.sw_layout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'"), R.id.sw_layout, "field 'sw_layout'");
    target.ll_root_add = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_root, "field 'll_root_add'"), R.id.ll_root, "field 'll_root_add'");
    view = (View) finder.findRequiredView(source, R.id.tv_save_ivientoty, "field 'tv_save_ivientoty' and method 'onViewClicked'");
    target.tv_save_ivientoty = (LinearLayout) finder.castView(view, R.id.tv_save_ivientoty, "field 'tv_save_ivientoty'");
    unbinder.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_open, "field 'tv_open' and method 'onViewClicked'");
    target.tv_open = (TextView) finder.castView(view, R.id.tv_open, "field 'tv_open'");
    unbinder.openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back and print views get a listener but no activity field, so the unbinder holds the
    // only reference needed to detach them later.
    view = (View) finder.findRequiredView(source, R.id.ll_back33, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_print, "method 'onViewClicked'");
    unbinder.printView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The caller must keep this unbinder to release the bindings.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends InInventoryBuyActivity> implements Unbinder {
    private T target;

    View moreView;

    View shareView;

    View saveView;

    View openView;

    View backView;

    View printView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already released, so a second call throws instead of touching
      // the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the views saved during bind; the saved views themselves stay
     * referenced until this unbinder is discarded.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      moreView.setOnClickListener(null);
      target.tv_more = null;
      shareView.setOnClickListener(null);
      target.tv_share = null;
      target.tv_pack = null;
      target.lvShow = null;
      target.sw_layout = null;
      target.ll_root_add = null;
      saveView.setOnClickListener(null);
      target.tv_save_ivientoty = null;
      openView.setOnClickListener(null);
      target.tv_open = null;
      backView.setOnClickListener(null);
      printView.setOnClickListener(null);
    }
  }
}
