/*
 * Binds the search screen's views to the activity's fields and its handlers. For each id, the
 * Finder looks the view up in the given source and casts it into a field of the activity. Clicks
 * are routed to onViewClicked, and the date toggle's checked changes go to
 * tgbtn_goods_dateOnCheckedChanged. Every view that gets a listener is also kept in an
 * InnerUnbinder, which holds the activity until its unbind removes those listeners and nulls the
 * fields. bind must run before unbind, and unbind works only once.
 */
package cn.dradafen.base.act.search;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class GoodSearchActivity$$ViewBinder<T extends cn.dradafen.base.act.search.GoodSearchActivity>
        implements ViewBinder<T> {

  /**
   * Every id below is looked up with findRequiredView, so the layout must contain each one. The
   * description string is what the Finder reports if a lookup or a cast fails.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view can be recorded in it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onViewClicked'");
    target.ll_back = (ImageView) finder.castView(view, R.id.ll_back, "field 'll_back'");
    // The view is kept so that unbind can remove its listener without another lookup.
    unbinder.llBackView = view;
    // The debouncing listener collapses rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All click listeners lead into the one onViewClicked, which chooses its action from the
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cet_minprice, "field 'cet_minprice' and method 'onViewClicked'");
    target.cet_minprice = (TextView) finder.castView(view, R.id.cet_minprice, "field 'cet_minprice'");
    unbinder.cetMinpriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cet_maxprice, "field 'cet_maxprice' and method 'onViewClicked'");
    target.cet_maxprice = (TextView) finder.castView(view, R.id.cet_maxprice, "field 'cet_maxprice'");
    unbinder.cetMaxpriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toggle gets a check-change listener rather than a click listener. It also fires when
    // code calls setChecked and the state actually changes.
    view = finder.findRequiredView(source, R.id.tgbtn_goods_date, "field 'tgbtn_goods_date' and method 'tgbtn_goods_dateOnCheckedChanged'");
    target.tgbtn_goods_date = (ToggleButton) finder.castView(view, R.id.tgbtn_goods_date, "field 'tgbtn_goods_date'");
    unbinder.tgbtnGoodsDateView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.tgbtn_goods_dateOnCheckedChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tv_start_date' and method 'onViewClicked'");
    target.tv_start_date = (TextView) finder.castView(view, R.id.tv_start_date, "field 'tv_start_date'");
    unbinder.tvStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'tv_end_date' and method 'onViewClicked'");
    target.tv_end_date = (TextView) finder.castView(view, R.id.tv_end_date, "field 'tv_end_date'");
    unbinder.tvEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_date only fills a field and gets no listener, so the unbinder does not keep it.
    view = finder.findRequiredView(source, R.id.ll_date, "field 'll_date'");
    target.ll_date = (LinearLayout) finder.castView(view, R.id.ll_date, "field 'll_date'");
    view = finder.findRequiredView(source, R.id.tv_price0, "field 'tv_price0' and method 'onViewClicked'");
    target.tv_price0 = (TextView) finder.castView(view, R.id.tv_price0, "field 'tv_price0'");
    unbinder.tvPrice0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price1, "field 'tv_price1' and method 'onViewClicked'");
    target.tv_price1 = (TextView) finder.castView(view, R.id.tv_price1, "field 'tv_price1'");
    unbinder.tvPrice1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price2, "field 'tv_price2' and method 'onViewClicked'");
    target.tv_price2 = (TextView) finder.castView(view, R.id.tv_price2, "field 'tv_price2'");
    unbinder.tvPrice2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_data, ll_clear and tv_search have no activity field; only their click listeners are
    // attached and recorded.
    view = finder.findRequiredView(source, R.id.ll_data, "method 'onViewClicked'");
    unbinder.llDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_clear, "method 'onViewClicked'");
    unbinder.llClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    unbinder.tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The returned unbinder is the only handle that can undo these bindings.
    return unbinder;
  }

  /**
   * This factory is protected so that a subclass can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity and each view that carries a listener, so all of them can be released
   * together.
   */
  protected static class InnerUnbinder<T extends cn.dradafen.base.act.search.GoodSearchActivity>
          implements Unbinder {
    /**
     * Set to null after unbinding, which marks the bindings as already cleared.
     */
    private T target;

    View llBackView;

    View cetMinpriceView;

    View cetMaxpriceView;

    View tgbtnGoodsDateView;

    View tvStartDateView;

    View tvEndDateView;

    View tvPrice0View;

    View tvPrice1View;

    View tvPrice2View;

    View llDataView;

    View llClearView;

    View tvSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * This is a one-shot call: a second call finds target null and throws IllegalStateException.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      // The per-view cleanup runs while target is still set, so an override of unbind(T) receives
      // the activity.
      unbind(target);
      this.target = null;
    }

    /**
     * Follows the order of bind. ll_date only has its field nulled, and the last three views only
     * lose their listeners, since they have no field. The toggle is cast back to CompoundButton to
     * clear its check-change listener.
     */
    protected void unbind(T target) {
      llBackView.setOnClickListener(null);
      target.ll_back = null;
      cetMinpriceView.setOnClickListener(null);
      target.cet_minprice = null;
      cetMaxpriceView.setOnClickListener(null);
      target.cet_maxprice = null;
      ((CompoundButton) tgbtnGoodsDateView).setOnCheckedChangeListener(null);
      target.tgbtn_goods_date = null;
      tvStartDateView.setOnClickListener(null);
      target.tv_start_date = null;
      tvEndDateView.setOnClickListener(null);
      target.tv_end_date = null;
      target.ll_date = null;
      tvPrice0View.setOnClickListener(null);
      target.tv_price0 = null;
      tvPrice1View.setOnClickListener(null);
      target.tv_price1 = null;
      tvPrice2View.setOnClickListener(null);
      target.tv_price2 = null;
      llDataView.setOnClickListener(null);
      llClearView.setOnClickListener(null);
      tvSearchView.setOnClickListener(null);
    }
  }
}
