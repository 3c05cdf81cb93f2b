/*
 * Finds each view of the flow screen by its id, stores it in the matching
 * ClientFeeInfoListActivity field, and sends taps and long presses back to the activity's
 * onViewClicked and onLongViewClicked. bind does the work and returns an InnerUnbinder. That
 * unbinder keeps every view that received a listener, so that unbind can later remove those
 * listeners and null all the activity's view fields. The activity's fields are valid only between
 * bind and unbind.
 */
package cn.dradafen.base.hd.customer;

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

import cn.dradafen.label.R;

/**
 * The type parameter lets a subclass of the activity reuse the same bindings. Every view is looked
 * up with findRequiredView, so a layout that lacks one of these ids fails during bind, and the
 * message names the missing field or method.
 */
public class ClientFeeInfoListActivity$$ViewBinder<T extends ClientFeeInfoListActivity> implements ViewBinder<T> {
  /**
   * Lookups go through source via the Finder, so the same code can work on any root the Finder can
   * search. Each view with a listener is also copied into the unbinder before its listener is set,
   * which lets unbind clear that listener later.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string appears only in the error raised when the view is absent. castView
    // then checks that the view matches the field's declared type.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    unbinder.llBackView = view;
    // Taps are wrapped in ButterKnife's DebouncingOnClickListener, which drops rapid repeated
    // clicks. Every wrapped click reaches the activity's single onViewClicked, which switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
         target.onViewClicked(p0);
      }
    });
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.tvMore = finder.castView(finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'"), R.id.tv_more, "field 'tvMore'");
    target.tvSave = finder.castView(finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'"), R.id.tv_save, "field 'tvSave'");
    // tvRightBtn is declared as a plain View, so it is assigned without castView.
    view = finder.findRequiredView(source, R.id.tv_right_more, "field 'tvRightBtn' and method 'onViewClicked'");
    target.tvRightBtn = view;
    unbinder.tvRightMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
         target.onViewClicked(p0);
      }
    });
    target.tv_moreright = finder.castView(finder.findRequiredView(source, R.id.tv_moreright, "field 'tv_moreright'"), R.id.tv_moreright, "field 'tv_moreright'");
    view = finder.findRequiredView(source, R.id.tv_right_search, "field 'tvRightSearch' and method 'onViewClicked'");
    target.tvRightSearch = finder.castView(view, R.id.tv_right_search, "field 'tvRightSearch'");
    unbinder.tvRightSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
         target.onViewClicked(p0);
      }
    });
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onViewClicked'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    unbinder.tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
         target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_overstart, "field 'tv_overstart' and method 'onViewClicked'");
    target.tv_overstart = finder.castView(view, R.id.tv_overstart, "field 'tv_overstart'");
    unbinder.tvOverstartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
         target.onViewClicked(p0);
      }
    });
    target.tvOutAmount1 = finder.castView(finder.findRequiredView(source, R.id.tv_out_amount1, "field 'tvOutAmount1'"), R.id.tv_out_amount1, "field 'tvOutAmount1'");
    target.tvOutAmount = finder.castView(finder.findRequiredView(source, R.id.tv_out_amount, "field 'tvOutAmount'"), R.id.tv_out_amount, "field 'tvOutAmount'");
    view = finder.findRequiredView(source, R.id.ll_out_amount, "field 'llOutAmount' and method 'onLongViewClicked'");
    target.llOutAmount = finder.castView(view, R.id.ll_out_amount, "field 'llOutAmount'");
    unbinder.llOutAmountView = view;
    // The long-press listener returns whatever onLongViewClicked returns. That method returns true
    // on every path, so the long press is always consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View p0) {
        return target.onLongViewClicked(p0);
      }
    });
    target.tvInAmount1 = finder.castView(finder.findRequiredView(source, R.id.tv_in_amount1, "field 'tvInAmount1'"), R.id.tv_in_amount1, "field 'tvInAmount1'");
    target.tvInAmount = finder.castView(finder.findRequiredView(source, R.id.tv_in_amount, "field 'tvInAmount'"), R.id.tv_in_amount, "field 'tvInAmount'");
    view = finder.findRequiredView(source, R.id.ll_in_amount, "field 'llInAmount' and method 'onLongViewClicked'");
    target.llInAmount = finder.castView(view, R.id.ll_in_amount, "field 'llInAmount'");
    unbinder.llInAmountView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View p0) {
        return target.onLongViewClicked(p0);
      }
    });
    target.tvAmount21 = finder.castView(finder.findRequiredView(source, R.id.tv_amount21, "field 'tvAmount21'"), R.id.tv_amount21, "field 'tvAmount21'");
    target.tvAmount2 = finder.castView(finder.findRequiredView(source, R.id.tv_amount2, "field 'tvAmount2'"), R.id.tv_amount2, "field 'tvAmount2'");
    // ll_amount2 is the only view given both a click listener and a long-press listener, and
    // unbind clears both of them.
    view = finder.findRequiredView(source, R.id.ll_amount2, "field 'llAmount2', method 'onViewClicked', and method 'onLongViewClicked'");
    target.llAmount2 = finder.castView(view, R.id.ll_amount2, "field 'llAmount2'");
    unbinder.llAmount2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
         target.onViewClicked(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View p0) {
        return target.onLongViewClicked(p0);
      }
    });
    target.tvAmount1 = finder.castView(finder.findRequiredView(source, R.id.tv_amount1, "field 'tvAmount1'"), R.id.tv_amount1, "field 'tvAmount1'");
    // The tvAmount field is bound to the id tv_amountbalance. The id tv_amount goes to the
    // separate tv_amount field further down.
    target.tvAmount = finder.castView(finder.findRequiredView(source, R.id.tv_amountbalance, "field 'tvAmount'"), R.id.tv_amountbalance, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.ll_amount, "field 'llAmount' and method 'onLongViewClicked'");
    target.llAmount = finder.castView(view, R.id.ll_amount, "field 'llAmount'");
    unbinder.llAmountView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View p0) {
        return target.onLongViewClicked(p0);
      }
    });
    // The views below get no listeners, so they are only stored in the activity and the unbinder
    // keeps no reference to them.
    target.lv_list = finder.castView(finder.findRequiredView(source, R.id.lv_list, "field 'lv_list'"), R.id.lv_list, "field 'lv_list'");
    target.sw_layout = finder.castView(finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'"), R.id.sw_layout, "field 'sw_layout'");
    target.ll_root_add = finder.castView(finder.findRequiredView(source, R.id.ll_root_add, "field 'll_root_add'"), R.id.ll_root_add, "field 'll_root_add'");
    target.tv_sname = finder.castView(finder.findRequiredView(source, R.id.tv_sname, "field 'tv_sname'"), R.id.tv_sname, "field 'tv_sname'");
    target.tv_amount = finder.castView(finder.findRequiredView(source, R.id.tv_amount, "field 'tv_amount'"), R.id.tv_amount, "field 'tv_amount'");
    target.tv_actamount = finder.castView(finder.findRequiredView(source, R.id.tv_actamount, "field 'tv_actamount'"), R.id.tv_actamount, "field 'tv_actamount'");
    target.tv_amountowing = finder.castView(finder.findRequiredView(source, R.id.tv_amountowing, "field 'tv_amountowing'"), R.id.tv_amountowing, "field 'tv_amountowing'");
    target.tv_orderno = finder.castView(finder.findRequiredView(source, R.id.tv_orderno, "field 'tv_orderno'"), R.id.tv_orderno, "field 'tv_orderno'");
    target.tv_over = finder.castView(finder.findRequiredView(source, R.id.tv_over, "field 'tv_over'"), R.id.tv_over, "field 'tv_over'");
    target.tv_clientname = finder.castView(finder.findRequiredView(source, R.id.tv_clientname, "field 'tv_clientname'"), R.id.tv_clientname, "field 'tv_clientname'");
    // The caller must keep this unbinder and call unbind when the activity's views go away, so
    // that listeners and fields are released.
    return unbinder;
  }

  /**
   * Subclasses can override this hook to supply their own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target activity and the nine views that carry listeners. The target field is the
   * only state that guards against unbinding twice.
   */
  protected static class InnerUnbinder<T extends ClientFeeInfoListActivity> implements Unbinder {
    private T target;

    /**
     * Each of the view fields below is set in bind just before its listener is attached.
     */
    View llBackView;

    View tvRightMoreView;

    View tvRightSearchView;

    View tvDateView;

    View tvOverstartView;

    View llOutAmountView;

    View llInAmountView;

    View llAmount2View;

    View llAmountView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so each unbinder can be used only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed from its stored view before the matching activity field is nulled.
     * Fields of views without listeners are simply nulled.
     */
    protected void unbind(T target) {
      llBackView.setOnClickListener(null);
      target.llBack = null;
      target.tvCenter = null;
      target.tvMore = null;
      target.tvSave = null;
      tvRightMoreView.setOnClickListener(null);
      target.tvRightBtn = null;
      target.tv_moreright = null;
      tvRightSearchView.setOnClickListener(null);
      target.tvRightSearch = null;
      target.toolbar = null;
      tvDateView.setOnClickListener(null);
      target.tv_date = null;
      tvOverstartView.setOnClickListener(null);
      target.tv_overstart = null;
      target.tvOutAmount1 = null;
      target.tvOutAmount = null;
      llOutAmountView.setOnLongClickListener(null);
      target.llOutAmount = null;
      target.tvInAmount1 = null;
      target.tvInAmount = null;
      llInAmountView.setOnLongClickListener(null);
      target.llInAmount = null;
      target.tvAmount21 = null;
      target.tvAmount2 = null;
      llAmount2View.setOnClickListener(null);
      llAmount2View.setOnLongClickListener(null);
      target.llAmount2 = null;
      target.tvAmount1 = null;
      target.tvAmount = null;
      llAmountView.setOnLongClickListener(null);
      target.llAmount = null;
      target.lv_list = null;
      target.sw_layout = null;
      target.ll_root_add = null;
      target.tv_sname = null;
      target.tv_amount = null;
      target.tv_actamount = null;
      target.tv_amountowing = null;
      target.tv_orderno = null;
      target.tv_over = null;
      target.tv_clientname = null;
    }
  }
}
