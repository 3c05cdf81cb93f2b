/*
 * Binds the filter screen views of BuySearchActivity from the source into the activity's fields.
 * Clicks on nine of them go to the single onViewClicked(View), which tells them apart by id. The
 * returned InnerUnbinder holds a second reference to each clickable view, so unbind can detach the
 * listeners and then null every field.
 */
package cn.dradafen.base.act.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class BuySearchActivity$$ViewBinder<T extends BuySearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each required lookup fails with the quoted description if the layout lacks the id, and
    // castView fails if the view is not of the field's declared type. A layout edit must therefore
    // keep ids and widget types in step with the fields.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    unbinder.llBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before the current one has been handled,
    // so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Title text only; it gets no listener and so no slot in the unbinder.
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tv_select_supplier, "field 'tvSelectSupplier' and method 'onViewClicked'");
    target.tvSelectSupplier = finder.castView(view, R.id.tv_select_supplier, "field 'tvSelectSupplier'");
    unbinder.tvSelectSupplierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llPam is bound for layout access only and takes no clicks.
    target.llPam = finder.castView(finder.findRequiredView(source, R.id.ll_pam, "field 'llPam'"), R.id.ll_pam, "field 'llPam'");
    // Product picker trigger; like the supplier one above, its view is kept in the unbinder for
    // listener removal.
    view = finder.findRequiredView(source, R.id.tv_select_pro, "field 'tvSelectPro' and method 'onViewClicked'");
    target.tvSelectPro = finder.castView(view, R.id.tv_select_pro, "field 'tvSelectPro'");
    unbinder.tvSelectProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both date fields open a date picker through onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
    unbinder.tvStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = finder.castView(view, R.id.tv_end_date, "field 'tvEndDate'");
    unbinder.tvEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two order-type views form a toggle handled in onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_ordertype, "field 'tvOrdertype' and method 'onViewClicked'");
    target.tvOrdertype = finder.castView(view, R.id.tv_ordertype, "field 'tvOrdertype'");
    unbinder.tvOrdertypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ordertypecancle, "field 'tvOrdertypecancle' and method 'onViewClicked'");
    target.tvOrdertypecancle = finder.castView(view, R.id.tv_ordertypecancle, "field 'tvOrdertypecancle'");
    unbinder.tvOrdertypecancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Label only; the activity sets its text from the order type.
    target.tv_suname = finder.castView(finder.findRequiredView(source, R.id.tv_suname, "field 'tv_suname'"), R.id.tv_suname, "field 'tv_suname'");
    // Reset and save buttons, both routed through onViewClicked.
    view = finder.findRequiredView(source, R.id.ll_saveadd, "field 'llSaveadd' and method 'onViewClicked'");
    target.llSaveadd = finder.castView(view, R.id.ll_saveadd, "field 'llSaveadd'");
    unbinder.llSaveaddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
    target.llSave = finder.castView(view, R.id.ll_save, "field 'llSave'");
    unbinder.llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Container views bound without listeners.
    target.llBottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
    target.llRoot = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'"), R.id.ll_root, "field 'llRoot'");
    return unbinder;
  }

  /**
   * Subclasses of the binder can override this to supply their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends BuySearchActivity> implements Unbinder {
    private T target;

    /**
     * One entry per clickable view, filled during bind and used only to clear listeners.
     */
    View llBackView;
    View tvSelectSupplierView;
    View tvSelectProView;
    View tvStartDateView;
    View tvEndDateView;
    View tvOrdertypeView;
    View tvOrdertypecancleView;
    View llSaveaddView;
    View llSaveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind; target is nulled right after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Follows the order of bind: each listener is removed before the matching field is nulled, and
     * fields without listeners are just cleared.
     */
    protected void unbind(T target) {
      llBackView.setOnClickListener(null);
      target.llBack = null;
      target.tvCenter = null;
      tvSelectSupplierView.setOnClickListener(null);
      target.tvSelectSupplier = null;
      target.llPam = null;
      tvSelectProView.setOnClickListener(null);
      target.tvSelectPro = null;
      tvStartDateView.setOnClickListener(null);
      target.tvStartDate = null;
      tvEndDateView.setOnClickListener(null);
      target.tvEndDate = null;
      tvOrdertypeView.setOnClickListener(null);
      target.tvOrdertype = null;
      tvOrdertypecancleView.setOnClickListener(null);
      target.tvOrdertypecancle = null;
      target.tv_suname = null;
      llSaveaddView.setOnClickListener(null);
      target.llSaveadd = null;
      llSaveView.setOnClickListener(null);
      target.llSave = null;
      target.llBottom = null;
      target.llRoot = null;
    }
  }
}
