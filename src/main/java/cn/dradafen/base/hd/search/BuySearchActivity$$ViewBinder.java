/*
 * Connects BuySearchActivity's annotated view fields and its single click handler to the inflated
 * layout, and later disconnects them. bind looks up each id in the source through the Finder,
 * casts the view to the field's declared type and stores it on the target. For each clickable id
 * it also attaches a debouncing listener that forwards to target.onViewClicked, and keeps the raw
 * view in an InnerUnbinder. That returned InnerUnbinder is the only handle for undoing the work:
 * its unbind clears those listeners and nulls every field bound here, and may run once.
 */
package cn.dradafen.base.hd.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.base.widget.recycler.RecycleInScrollView;
import cn.dradafen.label.R;

/**
 * Typed on T so a subclass of BuySearchActivity is bound through the same fields; the fields must
 * not be private, because this code assigns them directly from the same package.
 */
public class BuySearchActivity$$ViewBinder<T extends BuySearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be recorded on it as soon as its
    // listener is attached; going through createUnbinder lets a subclass supply its own unbinder.
    BuySearchActivity$$ViewBinder.InnerUnbinder<T> viewBinding = createUnbinder(target);
    // Scratch holder reused for every view that needs both a field and a click listener; views
    // that only fill a field are passed straight into castView instead.
    View view;
    // The description string is used only in the exception message when R.id.ll_back is absent,
    // naming both the field and the method that depend on that view.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // Stored on the unbinder so unbind can still reach the raw view to remove its listener,
    // separately from the activity field it also clears.
    viewBinding.llBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a quick double tap on a bound view reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view routes to the one handler, which tells them apart by v.getId();
        // that switch in the activity is the only place clicks are dispatched.
        target.onViewClicked(v);
      }
    });
    // Display-only view: it gets a field but no listener, so nothing for it is stored on the
    // unbinder.
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tv_ordertype, "field 'tvOrdertype' and method 'onViewClicked'");
    target.tvOrdertype = finder.castView(view, R.id.tv_ordertype, "field 'tvOrdertype'");
    viewBinding.tvOrdertypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ordertypecancle, "field 'tvOrdertypecancle' and method 'onViewClicked'");
    target.tvOrdertypecancle = finder.castView(view, R.id.tv_ordertypecancle, "field 'tvOrdertypecancle'");
    viewBinding.tvOrdertypecancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Container rows such as this one are bound only so the activity can hide or show the whole
    // group; their child options were bound just above.
    target.llOrdertype = finder.castView(finder.findRequiredView(source, R.id.ll_ordertype, "field 'llOrdertype'"), R.id.ll_ordertype, "field 'llOrdertype'");
    view = finder.findRequiredView(source, R.id.tv_paystate0, "field 'tvPaystate0' and method 'onViewClicked'");
    target.tvPaystate0 = finder.castView(view, R.id.tv_paystate0, "field 'tvPaystate0'");
    viewBinding.tvPaystate0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_paystate1, "field 'tvPaystate1' and method 'onViewClicked'");
    target.tvPaystate1 = finder.castView(view, R.id.tv_paystate1, "field 'tvPaystate1'");
    viewBinding.tvPaystate1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Pay-state options are bound in the order 0, 1, 4, 2, 3; the order only decides which missing
    // id is reported first.
    view = finder.findRequiredView(source, R.id.tv_paystate4, "field 'tvPaystate4' and method 'onViewClicked'");
    target.tvPaystate4 = finder.castView(view, R.id.tv_paystate4, "field 'tvPaystate4'");
    viewBinding.tvPaystate4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_paystate2, "field 'tvPaystate2' and method 'onViewClicked'");
    target.tvPaystate2 = finder.castView(view, R.id.tv_paystate2, "field 'tvPaystate2'");
    viewBinding.tvPaystate2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_paystate3, "field 'tvPaystate3' and method 'onViewClicked'");
    target.tvPaystate3 = finder.castView(view, R.id.tv_paystate3, "field 'tvPaystate3'");
    viewBinding.tvPaystate3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPaystate = finder.castView(finder.findRequiredView(source, R.id.ll_paystate, "field 'llPaystate'"), R.id.ll_paystate, "field 'llPaystate'");
    view = finder.findRequiredView(source, R.id.tv_returnstate0, "field 'tvReturnstate0' and method 'onViewClicked'");
    target.tvReturnstate0 = finder.castView(view, R.id.tv_returnstate0, "field 'tvReturnstate0'");
    viewBinding.tvReturnstate0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_returnstate1, "field 'tvReturnstate1' and method 'onViewClicked'");
    target.tvReturnstate1 = finder.castView(view, R.id.tv_returnstate1, "field 'tvReturnstate1'");
    viewBinding.tvReturnstate1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_returnstate2, "field 'tvReturnstate2' and method 'onViewClicked'");
    target.tvReturnstate2 = finder.castView(view, R.id.tv_returnstate2, "field 'tvReturnstate2'");
    viewBinding.tvReturnstate2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llReturnstate = finder.castView(finder.findRequiredView(source, R.id.ll_returnstate, "field 'llReturnstate'"), R.id.ll_returnstate, "field 'llReturnstate'");
    view = finder.findRequiredView(source, R.id.tv_overstate0, "field 'tvOverstate0' and method 'onViewClicked'");
    target.tvOverstate0 = finder.castView(view, R.id.tv_overstate0, "field 'tvOverstate0'");
    viewBinding.tvOverstate0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_overstate1, "field 'tvOverstate1' and method 'onViewClicked'");
    target.tvOverstate1 = finder.castView(view, R.id.tv_overstate1, "field 'tvOverstate1'");
    viewBinding.tvOverstate1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_overstate2, "field 'tvOverstate2' and method 'onViewClicked'");
    target.tvOverstate2 = finder.castView(view, R.id.tv_overstate2, "field 'tvOverstate2'");
    viewBinding.tvOverstate2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llOverstate = finder.castView(finder.findRequiredView(source, R.id.ll_overstate, "field 'llOverstate'"), R.id.ll_overstate, "field 'llOverstate'");
    // A heading whose text the activity rewrites for one order type; it has no click handling.
    target.tv_deliver = finder.castView(finder.findRequiredView(source, R.id.tv_deliver, "field 'tv_deliver'"), R.id.tv_deliver, "field 'tv_deliver'");
    view = finder.findRequiredView(source, R.id.tv_deliverstate0, "field 'tvDeliverstate0' and method 'onViewClicked'");
    target.tvDeliverstate0 = finder.castView(view, R.id.tv_deliverstate0, "field 'tvDeliverstate0'");
    viewBinding.tvDeliverstate0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_deliverstate1, "field 'tvDeliverstate1' and method 'onViewClicked'");
    target.tvDeliverstate1 = finder.castView(view, R.id.tv_deliverstate1, "field 'tvDeliverstate1'");
    viewBinding.tvDeliverstate1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_deliverstate2, "field 'tvDeliverstate2' and method 'onViewClicked'");
    target.tvDeliverstate2 = finder.castView(view, R.id.tv_deliverstate2, "field 'tvDeliverstate2'");
    viewBinding.tvDeliverstate2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_deliverstate3, "field 'tvDeliverstate3' and method 'onViewClicked'");
    target.tvDeliverstate3 = finder.castView(view, R.id.tv_deliverstate3, "field 'tvDeliverstate3'");
    viewBinding.tvDeliverstate3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_deliverstate4, "field 'tvDeliverstate4' and method 'onViewClicked'");
    target.tvDeliverstate4 = finder.castView(view, R.id.tv_deliverstate4, "field 'tvDeliverstate4'");
    viewBinding.tvDeliverstate4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_deliverstate = finder.castView(finder.findRequiredView(source, R.id.ll_deliverstate, "field 'll_deliverstate'"), R.id.ll_deliverstate, "field 'll_deliverstate'");
    view = finder.findRequiredView(source, R.id.tv_printstate0, "field 'tvPrintstate0' and method 'onViewClicked'");
    target.tvPrintstate0 = finder.castView(view, R.id.tv_printstate0, "field 'tvPrintstate0'");
    viewBinding.tvPrintstate0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_printstate1, "field 'tvPrintstate1' and method 'onViewClicked'");
    target.tvPrintstate1 = finder.castView(view, R.id.tv_printstate1, "field 'tvPrintstate1'");
    viewBinding.tvPrintstate1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_printstate2, "field 'tvPrintstate2' and method 'onViewClicked'");
    target.tvPrintstate2 = finder.castView(view, R.id.tv_printstate2, "field 'tvPrintstate2'");
    viewBinding.tvPrintstate2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_printstate = finder.castView(finder.findRequiredView(source, R.id.ll_printstate, "field 'll_printstate'"), R.id.ll_printstate, "field 'll_printstate'");
    // The field rl_list is bound to R.id.rl_shop, so the description names the field while the
    // lookup uses the shop list id; renaming either side has to keep this pairing.
    target.rl_list = finder.castView(finder.findRequiredView(source, R.id.rl_shop, "field 'rl_list'"), R.id.rl_shop, "field 'rl_list'");
    target.tv_suname = finder.castView(finder.findRequiredView(source, R.id.tv_suname, "field 'tv_suname'"), R.id.tv_suname, "field 'tv_suname'");
    target.llShops = finder.castView(finder.findRequiredView(source, R.id.ll_shops, "field 'llShops'"), R.id.ll_shops, "field 'llShops'");
    // Cast to the EditText type declared on the activity; a layout change to another widget type
    // fails here at bind time rather than later.
    target.metOrderno = finder.castView(finder.findRequiredView(source, R.id.met_orderno, "field 'metOrderno'"), R.id.met_orderno, "field 'metOrderno'");
    target.llOrderno = finder.castView(finder.findRequiredView(source, R.id.ll_orderno, "field 'llOrderno'"), R.id.ll_orderno, "field 'llOrderno'");
    // The two supplier pickers are bound separately: tv_select_supplier2 and tvSelectSupplier each
    // keep their own stored view and both call onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_select_supplier2, "field 'tv_select_supplier2' and method 'onViewClicked'");
    target.tv_select_supplier2 = finder.castView(view, R.id.tv_select_supplier2, "field 'tv_select_supplier2'");
    viewBinding.tvSelectSupplier2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_supplier = finder.castView(finder.findRequiredView(source, R.id.ll_supplier, "field 'll_supplier'"), R.id.ll_supplier, "field 'll_supplier'");
    view = finder.findRequiredView(source, R.id.tv_select_supplier, "field 'tvSelectSupplier' and method 'onViewClicked'");
    target.tvSelectSupplier = finder.castView(view, R.id.tv_select_supplier, "field 'tvSelectSupplier'");
    viewBinding.tvSelectSupplierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPam = finder.castView(finder.findRequiredView(source, R.id.ll_pam, "field 'llPam'"), R.id.ll_pam, "field 'llPam'");
    view = finder.findRequiredView(source, R.id.tv_select_pro, "field 'tvSelectPro' and method 'onViewClicked'");
    target.tvSelectPro = finder.castView(view, R.id.tv_select_pro, "field 'tvSelectPro'");
    viewBinding.tvSelectProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a click listener is set here; the touch listener that the activity sets on the date
    // fields in initView is separate from this binding.
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
    viewBinding.tvStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = finder.castView(view, R.id.tv_end_date, "field 'tvEndDate'");
    viewBinding.tvEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_selelct_peo, "field 'tvSelelctPeo' and method 'onViewClicked'");
    target.tvSelelctPeo = finder.castView(view, R.id.tv_selelct_peo, "field 'tvSelelctPeo'");
    viewBinding.tvSelelctPeoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_selelct_sale, "field 'tvSelelctSale' and method 'onViewClicked'");
    target.tvSelelctSale = finder.castView(view, R.id.tv_selelct_sale, "field 'tvSelelctSale'");
    viewBinding.tvSelelctSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_propertys, "field 'tvPropertys' and method 'onViewClicked'");
    target.tvPropertys = finder.castView(view, R.id.tv_propertys, "field 'tvPropertys'");
    viewBinding.tvPropertysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_colors, "field 'tvColors' and method 'onViewClicked'");
    target.tvColors = finder.castView(view, R.id.tv_colors, "field 'tvColors'");
    viewBinding.tvColorsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sizes, "field 'tvSizes' and method 'onViewClicked'");
    target.tvSizes = finder.castView(view, R.id.tv_sizes, "field 'tvSizes'");
    viewBinding.tvSizesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both bottom buttons go through the same debounced path, so a rapid burst of taps on save is
    // collapsed into one handler call.
    view = finder.findRequiredView(source, R.id.ll_saveadd, "field 'llSaveadd' and method 'onViewClicked'");
    target.llSaveadd = finder.castView(view, R.id.ll_saveadd, "field 'llSaveadd'");
    viewBinding.llSaveaddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
    target.llSave = finder.castView(view, R.id.ll_save, "field 'llSave'");
    viewBinding.llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
    // The last lookup; reaching the return means every required id was found and cast.
    target.llRoot = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'"), R.id.ll_root, "field 'llRoot'");
    // The caller must keep this unbinder and call unbind on it to release the views and listeners.
    return viewBinding;
  }

  /**
   * Factory hook so a subclass can return an InnerUnbinder subclass that clears extra state; the
   * raw new InnerUnbinder(target) is accepted for the typed return.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbind, plus the raw clickable views whose listeners must be removed;
   * display-only views need no entry because nulling the target field is enough.
   */
  protected static class InnerUnbinder<T extends BuySearchActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null afterwards marks the bindings as
     * already cleared.
     */
    private T target;

    /**
     * Each of these View fields is written once in bind, right after its listener is attached, and
     * read only in unbind(T).
     */
    View llBackView;

    View tvOrdertypeView;

    View tvOrdertypecancleView;

    View tvPaystate0View;

    View tvPaystate1View;

    View tvPaystate4View;

    View tvPaystate2View;

    View tvPaystate3View;

    View tvReturnstate0View;

    View tvReturnstate1View;

    View tvReturnstate2View;

    View tvOverstate0View;

    View tvOverstate1View;

    View tvOverstate2View;

    View tvDeliverstate0View;

    View tvDeliverstate1View;

    View tvDeliverstate2View;

    View tvDeliverstate3View;

    View tvDeliverstate4View;

    View tvPrintstate0View;

    View tvPrintstate1View;

    View tvPrintstate2View;

    View tvSelectSupplier2View;

    View tvSelectSupplierView;

    View tvSelectProView;

    View tvStartDateView;

    View tvEndDateView;

    View tvSelelctPeoView;

    View tvSelelctSaleView;

    View tvPropertysView;

    View tvColorsView;

    View tvSizesView;

    View llSaveaddView;

    View llSaveView;

    /**
     * Reached through createUnbinder at the start of bind, before any view has been looked up.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind; the message is the only signal that the bindings were
      // already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The per-field clearing runs while target is still set, so an overriding subclass can still
      // reach its own fields.
      unbind(target);
      // Cleared last so this unbinder no longer keeps the activity reachable.
      target = null;
    }

    /**
     * Walks the bindings in the same order bind created them: for a clickable view the listener is
     * removed through the stored view and then the target field is nulled; display-only views only
     * have their field nulled.
     */
    protected void unbind(T target) {
      // Removing the listener drops the anonymous DebouncingOnClickListener, which holds the
      // activity through the captured final target parameter.
      llBackView.setOnClickListener(null);
      target.llBack = null;
      target.tvCenter = null;
      tvOrdertypeView.setOnClickListener(null);
      target.tvOrdertype = null;
      tvOrdertypecancleView.setOnClickListener(null);
      target.tvOrdertypecancle = null;
      target.llOrdertype = null;
      tvPaystate0View.setOnClickListener(null);
      target.tvPaystate0 = null;
      tvPaystate1View.setOnClickListener(null);
      target.tvPaystate1 = null;
      tvPaystate4View.setOnClickListener(null);
      target.tvPaystate4 = null;
      tvPaystate2View.setOnClickListener(null);
      target.tvPaystate2 = null;
      tvPaystate3View.setOnClickListener(null);
      target.tvPaystate3 = null;
      target.llPaystate = null;
      tvReturnstate0View.setOnClickListener(null);
      target.tvReturnstate0 = null;
      tvReturnstate1View.setOnClickListener(null);
      target.tvReturnstate1 = null;
      tvReturnstate2View.setOnClickListener(null);
      target.tvReturnstate2 = null;
      target.llReturnstate = null;
      tvOverstate0View.setOnClickListener(null);
      target.tvOverstate0 = null;
      tvOverstate1View.setOnClickListener(null);
      target.tvOverstate1 = null;
      tvOverstate2View.setOnClickListener(null);
      target.tvOverstate2 = null;
      target.llOverstate = null;
      target.tv_deliver = null;
      tvDeliverstate0View.setOnClickListener(null);
      target.tvDeliverstate0 = null;
      tvDeliverstate1View.setOnClickListener(null);
      target.tvDeliverstate1 = null;
      tvDeliverstate2View.setOnClickListener(null);
      target.tvDeliverstate2 = null;
      tvDeliverstate3View.setOnClickListener(null);
      target.tvDeliverstate3 = null;
      tvDeliverstate4View.setOnClickListener(null);
      target.tvDeliverstate4 = null;
      target.ll_deliverstate = null;
      tvPrintstate0View.setOnClickListener(null);
      target.tvPrintstate0 = null;
      tvPrintstate1View.setOnClickListener(null);
      target.tvPrintstate1 = null;
      tvPrintstate2View.setOnClickListener(null);
      target.tvPrintstate2 = null;
      target.ll_printstate = null;
      // Cleared like any other field even though its view came from R.id.rl_shop.
      target.rl_list = null;
      target.tv_suname = null;
      target.llShops = null;
      target.metOrderno = null;
      target.llOrderno = null;
      tvSelectSupplier2View.setOnClickListener(null);
      target.tv_select_supplier2 = null;
      target.ll_supplier = null;
      tvSelectSupplierView.setOnClickListener(null);
      target.tvSelectSupplier = null;
      target.llPam = null;
      tvSelectProView.setOnClickListener(null);
      target.tvSelectPro = null;
      tvStartDateView.setOnClickListener(null);
      target.tvStartDate = null;
      tvEndDateView.setOnClickListener(null);
      target.tvEndDate = null;
      tvSelelctPeoView.setOnClickListener(null);
      target.tvSelelctPeo = null;
      tvSelelctSaleView.setOnClickListener(null);
      target.tvSelelctSale = null;
      tvPropertysView.setOnClickListener(null);
      target.tvPropertys = null;
      tvColorsView.setOnClickListener(null);
      target.tvColors = null;
      tvSizesView.setOnClickListener(null);
      target.tvSizes = null;
      llSaveaddView.setOnClickListener(null);
      target.llSaveadd = null;
      llSaveView.setOnClickListener(null);
      target.llSave = null;
      target.llBottom = null;
      // After this every field assigned in bind is null, so activity code that touches these views
      // after unbinding sees null.
      target.llRoot = null;
    }
  }
}
