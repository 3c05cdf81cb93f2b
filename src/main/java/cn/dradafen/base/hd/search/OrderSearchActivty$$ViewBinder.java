/*
 * Wires the search activity's layout to its fields and click handling when bind runs, and undoes
 * that wiring later. bind looks up each required view in the source by resource id, casts it to
 * the field's type and stores it on the target. For the sixteen clickable views it also attaches a
 * debouncing listener that forwards every click to the target's onViewClicked, and it records each
 * of those views in the returned InnerUnbinder. The unbinder keeps the target and those recorded
 * views, and its unbind may run only once, after bind, to drop the listeners and null every bound
 * field on the target.
 */
package cn.dradafen.base.hd.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.base.widget.recycler.RecycleInScrollView;
import cn.dradafen.label.R;

/**
 * Implements Butter Knife's ViewBinder contract for OrderSearchActivty and its subclasses; the
 * bound type T lets bind write the activity's package-private view fields directly.
 */
public class OrderSearchActivty$$ViewBinder<T extends OrderSearchActivty> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found; createUnbinder lets a subclass supply its own InnerUnbinder subtype.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the description string, when the id is absent from the
    // source, so every id used in this method must exist in the layout; the description names both
    // the field and the click method because this one view serves both.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    unbinder.llBackView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a quick double tap reaches onViewClicked once; every listener here calls that same
    // method, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views that need a field but no click handling are found and cast in one expression and are
    // not recorded on the unbinder, because unbind only has to null their fields.
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tv_state0, "field 'tvState0' and method 'onViewClicked'");
    target.tvState0 = finder.castView(view, R.id.tv_state0, "field 'tvState0'");
    unbinder.tvState0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_state3, "field 'tvState3' and method 'onViewClicked'");
    target.tvState3 = finder.castView(view, R.id.tv_state3, "field 'tvState3'");
    unbinder.tvState3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_state4, "field 'tvState4' and method 'onViewClicked'");
    target.tvState4 = finder.castView(view, R.id.tv_state4, "field 'tvState4'");
    unbinder.tvState4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_state1, "field 'tvState1' and method 'onViewClicked'");
    target.tvState1 = finder.castView(view, R.id.tv_state1, "field 'tvState1'");
    unbinder.tvState1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The field name and the id differ here: rl_list is filled from R.id.rl_shop, so renaming
    // either side must keep this pairing in step with the activity's @BindView.
    target.rl_list = finder.castView(finder.findRequiredView(source, R.id.rl_shop, "field 'rl_list'"), R.id.rl_shop, "field 'rl_list'");
    target.tv_suname = finder.castView(finder.findRequiredView(source, R.id.tv_suname, "field 'tv_suname'"), R.id.tv_suname, "field 'tv_suname'");
    view = finder.findRequiredView(source, R.id.tv_select_supplier, "field 'tvSelectSupplier' and method 'onViewClicked'");
    target.tvSelectSupplier = finder.castView(view, R.id.tv_select_supplier, "field 'tvSelectSupplier'");
    unbinder.tvSelectSupplierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_select_pro, "field 'tv_select_pro' and method 'onViewClicked'");
    target.tv_select_pro = finder.castView(view, R.id.tv_select_pro, "field 'tv_select_pro'");
    unbinder.tvSelectProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tvBdate and tvEdate are filled from R.id.tv_start_date and R.id.tv_end_date, the same ids
    // the activity's click switch matches to open the date pickers.
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvBdate' and method 'onViewClicked'");
    target.tvBdate = finder.castView(view, R.id.tv_start_date, "field 'tvBdate'");
    unbinder.tvBdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEdate' and method 'onViewClicked'");
    target.tvEdate = finder.castView(view, R.id.tv_end_date, "field 'tvEdate'");
    unbinder.tvEdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llGrouptype = finder.castView(finder.findRequiredView(source, R.id.ll_grouptype, "field 'llGrouptype'"), R.id.ll_grouptype, "field 'llGrouptype'");
    target.met_orderno = finder.castView(finder.findRequiredView(source, R.id.met_orderno, "field 'met_orderno'"), R.id.met_orderno, "field 'met_orderno'");
    target.llOrderno = finder.castView(finder.findRequiredView(source, R.id.ll_orderno, "field 'llOrderno'"), R.id.ll_orderno, "field 'llOrderno'");
    view = finder.findRequiredView(source, R.id.tv_selelct_peo, "field 'tv_selelct_peo' and method 'onViewClicked'");
    target.tv_selelct_peo = finder.castView(view, R.id.tv_selelct_peo, "field 'tv_selelct_peo'");
    unbinder.tvSelelctPeoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_selelct_sale, "field 'tv_selelct_sale' and method 'onViewClicked'");
    target.tv_selelct_sale = finder.castView(view, R.id.tv_selelct_sale, "field 'tv_selelct_sale'");
    unbinder.tvSelelctSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_propertys2, "field 'tvPropertys2' and method 'onViewClicked'");
    target.tvPropertys2 = finder.castView(view, R.id.tv_propertys2, "field 'tvPropertys2'");
    unbinder.tvPropertys2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_colors2, "field 'tvColors2' and method 'onViewClicked'");
    target.tvColors2 = finder.castView(view, R.id.tv_colors2, "field 'tvColors2'");
    unbinder.tvColors2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sizes2, "field 'tvSizes2' and method 'onViewClicked'");
    target.tvSizes2 = finder.castView(view, R.id.tv_sizes2, "field 'tvSizes2'");
    unbinder.tvSizes2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_saveadd, "field 'llSaveadd' and method 'onViewClicked'");
    target.llSaveadd = finder.castView(view, R.id.ll_saveadd, "field 'llSaveadd'");
    unbinder.llSaveaddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
    target.llSave = finder.castView(view, R.id.ll_save, "field 'llSave'");
    unbinder.llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llBottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
    target.llRoot = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'"), R.id.ll_root, "field 'llRoot'");
    target.rl_grouptype = finder.castView(finder.findRequiredView(source, R.id.rl_grouptype, "field 'rl_grouptype'"), R.id.rl_grouptype, "field 'rl_grouptype'");
    target.ll_shops = finder.castView(finder.findRequiredView(source, R.id.ll_shops, "field 'll_shops'"), R.id.ll_shops, "field 'll_shops'");
    // The returned unbinder is the caller's only handle for clearing these bindings; it holds
    // references to the target and to the sixteen clickable views.
    return unbinder;
  }

  /**
   * Returns a new unbinder for each bind call, so bindings made by separate calls are cleared
   * separately.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and each view that received a click listener in bind; bind in the enclosing
   * class writes the package-private view fields below directly.
   */
  protected static class InnerUnbinder<T extends OrderSearchActivty> implements Unbinder {
    private T target;

    /**
     * Each view field here is set in bind right after its click listener is attached and is read
     * only by unbind(T) to detach that listener.
     */
    View llBackView;

    View tvState0View;

    View tvState3View;

    View tvState4View;

    View tvState1View;

    View tvSelectSupplierView;

    View tvSelectProView;

    View tvBdateView;

    View tvEdateView;

    View tvSelelctPeoView;

    View tvSelelctSaleView;

    View tvPropertys2View;

    View tvColors2View;

    View tvSizes2View;

    View llSaveaddView;

    View llSaveView;

    /**
     * The target stays referenced until unbind runs; a null target marks the bindings as already
     * released.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // unbind(target) must run before the field is nulled, because it needs the reference;
      // nulling it afterwards is what arms the check above.
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Each clickable view loses its listener before its matching field is nulled, while views
      // bound without a listener only have their field cleared; a subclass overriding this method
      // has to keep these steps by calling it.
      llBackView.setOnClickListener(null);
      target.llBack = null;
      target.tvCenter = null;
      tvState0View.setOnClickListener(null);
      target.tvState0 = null;
      tvState3View.setOnClickListener(null);
      target.tvState3 = null;
      tvState4View.setOnClickListener(null);
      target.tvState4 = null;
      tvState1View.setOnClickListener(null);
      target.tvState1 = null;
      target.rl_list = null;
      target.tv_suname = null;
      tvSelectSupplierView.setOnClickListener(null);
      target.tvSelectSupplier = null;
      tvSelectProView.setOnClickListener(null);
      target.tv_select_pro = null;
      tvBdateView.setOnClickListener(null);
      target.tvBdate = null;
      tvEdateView.setOnClickListener(null);
      target.tvEdate = null;
      target.llGrouptype = null;
      target.met_orderno = null;
      target.llOrderno = null;
      tvSelelctPeoView.setOnClickListener(null);
      target.tv_selelct_peo = null;
      tvSelelctSaleView.setOnClickListener(null);
      target.tv_selelct_sale = null;
      tvPropertys2View.setOnClickListener(null);
      target.tvPropertys2 = null;
      tvColors2View.setOnClickListener(null);
      target.tvColors2 = null;
      tvSizes2View.setOnClickListener(null);
      target.tvSizes2 = null;
      llSaveaddView.setOnClickListener(null);
      target.llSaveadd = null;
      llSaveView.setOnClickListener(null);
      target.llSave = null;
      target.llBottom = null;
      target.llRoot = null;
      target.rl_grouptype = null;
      target.ll_shops = null;
    }
  }
}
