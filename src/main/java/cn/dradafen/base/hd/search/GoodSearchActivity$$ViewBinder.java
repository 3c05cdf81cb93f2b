/*
 * Binds every view that a GoodSearchActivity uses from its layout, and sends the views' clicks and
 * toggle changes to the activity's handlers. bind finds each id through Finder, which throws if a
 * required view is absent or has the wrong type. It casts the view, stores it on the target, and
 * keeps the raw View in an InnerUnbinder so its listener can be removed later. Every click
 * listener calls the shared onViewClicked, which tells views apart by id, while each of the six
 * toggle buttons gets its own checked-change method. The returned unbinder reverses all of this
 * once: it clears listeners and nulls fields, and a second call throws.
 */
package cn.dradafen.base.hd.search;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.base.widget.recycler.RecycleInScrollView;
import cn.dradafen.label.R;

/**
 * Generic over T so a subclass of GoodSearchActivity can reuse these bindings, since the target
 * only needs the fields and handler methods named here.
 */
public class GoodSearchActivity$$ViewBinder<T extends GoodSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each listener-bearing view can be recorded as soon as it is
    // found. createUnbinder is the hook that lets a subclass binder supply its own InnerUnbinder
    // subtype.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup, so each found view must be copied into the unbinder
    // before the variable is overwritten by the next lookup.
    View view;
    // The description string is used only in the exception message when the id is missing from the
    // layout, so a layout change that drops ll_back fails at bind time with this field named.
    view = (View) finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = (ImageView) finder.castView(view, R.id.ll_back, "field 'llBack'");
    unbinder.llBackView = view;
    // ButterKnife's DebouncingOnClickListener drops a second tap that arrives before the first has
    // been handled, on this view or any other debounced view. Double taps on search or picker
    // buttons therefore run the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that get no listener are found and cast inline and are not recorded in the unbinder,
    // because unbinding only has to null their fields.
    target.tvCenter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    view = (View) finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = (TextView) finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    unbinder.tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    // The price fields are TextViews wired to clicks rather than typed input. The activity opens
    // its own keyboard dialog for them.
    view = (View) finder.findRequiredView(source, R.id.cet_minprice, "field 'cet_minprice' and method 'onViewClicked'");
    target.cet_minprice = (TextView) finder.castView(view, R.id.cet_minprice, "field 'cet_minprice'");
    unbinder.cetMinpriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.cet_maxprice, "field 'cet_maxprice' and method 'onViewClicked'");
    target.cet_maxprice = (TextView) finder.castView(view, R.id.cet_maxprice, "field 'cet_maxprice'");
    unbinder.cetMaxpriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_state_all, "field 'tvStateAll' and method 'onViewClicked'");
    target.tvStateAll = (TextView) finder.castView(view, R.id.tv_state_all, "field 'tvStateAll'");
    unbinder.tvStateAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_state_stop, "field 'tvStateStop' and method 'onViewClicked'");
    target.tvStateStop = (TextView) finder.castView(view, R.id.tv_state_stop, "field 'tvStateStop'");
    unbinder.tvStateStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_state_start, "field 'tvStateStart' and method 'onViewClicked'");
    target.tvStateStart = (TextView) finder.castView(view, R.id.tv_state_start, "field 'tvStateStart'");
    unbinder.tvStateStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_cprice, "field 'tvCprice' and method 'onViewClicked'");
    target.tvCprice = (TextView) finder.castView(view, R.id.tv_cprice, "field 'tvCprice'");
    unbinder.tvCpriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_tprice, "field 'tvTprice' and method 'onViewClicked'");
    target.tvTprice = (TextView) finder.castView(view, R.id.tv_tprice, "field 'tvTprice'");
    unbinder.tvTpriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field rl_list is bound to the id rl_shop, so the layout must keep that id even though
    // the field name differs.
    target.rl_list = (RecycleInScrollView) finder.castView((View) finder.findRequiredView(source, R.id.rl_shop, "field 'rl_list'"), R.id.rl_shop, "field 'rl_list'");
    view = (View) finder.findRequiredView(source, R.id.tv_select_supplier2, "field 'tvSelectSupplier2' and method 'onViewClicked'");
    target.tvSelectSupplier2 = (TextView) finder.castView(view, R.id.tv_select_supplier2, "field 'tvSelectSupplier2'");
    unbinder.tvSelectSupplier2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_propertys, "field 'tv_propertys' and method 'onViewClicked'");
    target.tv_propertys = (TextView) finder.castView(view, R.id.tv_propertys, "field 'tv_propertys'");
    unbinder.tvPropertysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_colors, "field 'tv_colors' and method 'onViewClicked'");
    target.tv_colors = (TextView) finder.castView(view, R.id.tv_colors, "field 'tv_colors'");
    unbinder.tvColorsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_sizes, "field 'tv_sizes' and method 'onViewClicked'");
    target.tv_sizes = (TextView) finder.castView(view, R.id.tv_sizes, "field 'tv_sizes'");
    unbinder.tvSizesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Toggles get an OnCheckedChangeListener, not a click listener. It also fires when code calls
    // setChecked and the state changes, which the activity relies on when it flips toggles from
    // row taps and from dosource.
    view = (View) finder.findRequiredView(source, R.id.tgbtn_goods_date, "field 'tgbtn_goods_date' and method 'tgbtn_goods_dateOnCheckedChanged'");
    target.tgbtn_goods_date = (ToggleButton) finder.castView(view, R.id.tgbtn_goods_date, "field 'tgbtn_goods_date'");
    unbinder.tgbtnGoodsDateView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // The handler receives the button and its new checked state. This listener is not
        // debounced.
        target.tgbtn_goods_dateOnCheckedChanged(p0, p1);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = (TextView) finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
    unbinder.tvStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = (TextView) finder.castView(view, R.id.tv_end_date, "field 'tvEndDate'");
    unbinder.tvEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_date is only shown or hidden by the activity, so it needs a field but no listener.
    target.ll_date = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_date, "field 'll_date'"), R.id.ll_date, "field 'll_date'");
    view = (View) finder.findRequiredView(source, R.id.tgbtn_goods_nopic, "field 'tgbtn_goods_nopic' and method 'tgbtn_goods_nopicOnCheckedChanged'");
    target.tgbtn_goods_nopic = (ToggleButton) finder.castView(view, R.id.tgbtn_goods_nopic, "field 'tgbtn_goods_nopic'");
    unbinder.tgbtnGoodsNopicView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.tgbtn_goods_nopicOnCheckedChanged(p0, p1);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tgbtn_goods_isdetailstore, "field 'tgbtn_goods_isdetailstore' and method 'tgbtn_goods_isdetailstoreOnCheckedChanged'");
    target.tgbtn_goods_isdetailstore = (ToggleButton) finder.castView(view, R.id.tgbtn_goods_isdetailstore, "field 'tgbtn_goods_isdetailstore'");
    unbinder.tgbtnGoodsIsdetailstoreView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.tgbtn_goods_isdetailstoreOnCheckedChanged(p0, p1);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_comparesymbol, "field 'tvComparesymbol' and method 'onViewClicked'");
    target.tvComparesymbol = (TextView) finder.castView(view, R.id.tv_comparesymbol, "field 'tvComparesymbol'");
    unbinder.tvComparesymbolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The quantity editor is read as text at search time, so it is bound without any listener.
    target.metQuantity = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.met_quantity, "field 'metQuantity'"), R.id.met_quantity, "field 'metQuantity'");
    target.llWithquantity = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_withquantity, "field 'llWithquantity'"), R.id.ll_withquantity, "field 'llWithquantity'");
    view = (View) finder.findRequiredView(source, R.id.tgbtn_withquantity, "field 'tgbtn_withquantity' and method 'tgbtn_withquantityOnCheckedChanged'");
    target.tgbtn_withquantity = (ToggleButton) finder.castView(view, R.id.tgbtn_withquantity, "field 'tgbtn_withquantity'");
    unbinder.tgbtnWithquantityView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.tgbtn_withquantityOnCheckedChanged(p0, p1);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tgbtn_type, "field 'tgbtn_type' and method 'tgbtn_typeOnCheckedChanged'");
    target.tgbtn_type = (ToggleButton) finder.castView(view, R.id.tgbtn_type, "field 'tgbtn_type'");
    unbinder.tgbtnTypeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.tgbtn_typeOnCheckedChanged(p0, p1);
      }
    });
    target.ll_price = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_price, "field 'll_price'"), R.id.ll_price, "field 'll_price'");
    view = (View) finder.findRequiredView(source, R.id.tgbtn_isprice, "field 'tgbtn_isprice' and method 'tgbtn_ispriceOnCheckedChanged'");
    target.tgbtn_isprice = (ToggleButton) finder.castView(view, R.id.tgbtn_isprice, "field 'tgbtn_isprice'");
    unbinder.tgbtnIspriceView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.tgbtn_ispriceOnCheckedChanged(p0, p1);
      }
    });
    target.ll_shop = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_shop, "field 'll_shop'"), R.id.ll_shop, "field 'll_shop'");
    // Rows bound only for their click have no field on the target. The description names just the
    // method, and the view is kept only in the unbinder so its listener can be cleared.
    view = (View) finder.findRequiredView(source, R.id.ll_clear, "method 'onViewClicked'");
    unbinder.llClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_isprice, "method 'onViewClicked'");
    unbinder.llIspriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_isdetailstore, "method 'onViewClicked'");
    unbinder.llIsdetailstoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
    unbinder.llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_maxprice, "method 'onViewClicked'");
    unbinder.llMaxpriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_minprice, "method 'onViewClicked'");
    unbinder.llMinpriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_data, "method 'onViewClicked'");
    unbinder.llDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_nopic, "method 'onViewClicked'");
    unbinder.llNopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_withquantity2, "method 'onViewClicked'");
    unbinder.llWithquantity2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller must keep this unbinder and call unbind once when the activity's views go away.
    return unbinder;
  }

  /**
   * Overridable factory for the unbinder that bind fills in.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbinding and one View for each listener-bearing view, because only
   * those need cleanup beyond nulling fields.
   */
  protected static class InnerUnbinder<T extends GoodSearchActivity> implements Unbinder {
    /**
     * A null value marks bindings already cleared. unbind() sets it after the first call.
     */
    private T target;

    /**
     * Each View field here is set only in bind and read only in unbind(T). Views bound without a
     * listener have no entry.
     */
    View llBackView;

    View tvSearchView;

    View cetMinpriceView;

    View cetMaxpriceView;

    View tvStateAllView;

    View tvStateStopView;

    View tvStateStartView;

    View tvCpriceView;

    View tvTpriceView;

    View tvSelectSupplier2View;

    View tvPropertysView;

    View tvColorsView;

    View tvSizesView;

    View tvStartDateView;

    View tvEndDateView;

    View tvComparesymbolView;

    View tgbtnGoodsDateView;

    View tgbtnGoodsNopicView;

    View tgbtnGoodsIsdetailstoreView;

    View tgbtnWithquantityView;

    View tgbtnTypeView;

    View tgbtnIspriceView;

    View llClearView;

    View llIspriceView;

    View llIsdetailstoreView;

    View llTypeView;

    View llMaxpriceView;

    View llMinpriceView;

    View llDataView;

    View llNopicView;

    View llWithquantity2View;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only check cannot be bypassed. Subclasses extend unbind(T) instead.
     */
    @Override
    public final void unbind() {
      // A second call finds target null and throws instead of touching views that were already
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) returns, so if clearing throws the bindings still count
      // as live.
      target = null;
    }

    /**
     * Removes each listener before nulling the matching field, so no view can call back into an
     * activity whose fields are gone. Subclass overrides should call this to keep the cleanup
     * complete.
     */
    protected void unbind(T target) {
      llBackView.setOnClickListener(null);
      target.llBack = null;
      target.tvCenter = null;
      tvSearchView.setOnClickListener(null);
      target.tvSearch = null;
      target.toolbar = null;
      cetMinpriceView.setOnClickListener(null);
      target.cet_minprice = null;
      cetMaxpriceView.setOnClickListener(null);
      target.cet_maxprice = null;
      tvStateAllView.setOnClickListener(null);
      target.tvStateAll = null;
      tvStateStopView.setOnClickListener(null);
      target.tvStateStop = null;
      tvStateStartView.setOnClickListener(null);
      target.tvStateStart = null;
      tvCpriceView.setOnClickListener(null);
      target.tvCprice = null;
      tvTpriceView.setOnClickListener(null);
      target.tvTprice = null;
      target.rl_list = null;
      tvSelectSupplier2View.setOnClickListener(null);
      target.tvSelectSupplier2 = null;
      tvPropertysView.setOnClickListener(null);
      target.tv_propertys = null;
      tvColorsView.setOnClickListener(null);
      target.tv_colors = null;
      tvSizesView.setOnClickListener(null);
      target.tv_sizes = null;
      ((CompoundButton) tgbtnGoodsDateView).setOnCheckedChangeListener(null);
      target.tgbtn_goods_date = null;
      tvStartDateView.setOnClickListener(null);
      target.tvStartDate = null;
      tvEndDateView.setOnClickListener(null);
      target.tvEndDate = null;
      target.ll_date = null;
      ((CompoundButton) tgbtnGoodsNopicView).setOnCheckedChangeListener(null);
      target.tgbtn_goods_nopic = null;
      ((CompoundButton) tgbtnGoodsIsdetailstoreView).setOnCheckedChangeListener(null);
      target.tgbtn_goods_isdetailstore = null;
      tvComparesymbolView.setOnClickListener(null);
      target.tvComparesymbol = null;
      target.metQuantity = null;
      target.llWithquantity = null;
      ((CompoundButton) tgbtnWithquantityView).setOnCheckedChangeListener(null);
      target.tgbtn_withquantity = null;
      ((CompoundButton) tgbtnTypeView).setOnCheckedChangeListener(null);
      target.tgbtn_type = null;
      target.ll_price = null;
      ((CompoundButton) tgbtnIspriceView).setOnCheckedChangeListener(null);
      target.tgbtn_isprice = null;
      target.ll_shop = null;

      // These rows have no field on the target, so clearing their click listener is all that is
      // needed.
      llClearView.setOnClickListener(null);
      llIspriceView.setOnClickListener(null);
      llIsdetailstoreView.setOnClickListener(null);
      llTypeView.setOnClickListener(null);
      llMaxpriceView.setOnClickListener(null);
      llMinpriceView.setOnClickListener(null);
      llDataView.setOnClickListener(null);
      llNopicView.setOnClickListener(null);
      llWithquantity2View.setOnClickListener(null);
    }
  }
}
