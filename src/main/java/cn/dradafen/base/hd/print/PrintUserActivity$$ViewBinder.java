/*
 * Connects the print-settings activity to its inflated layout. bind looks up each required view by
 * resource ID, casts it into the matching field of the target activity, and gives each clickable
 * view a debouncing listener that forwards to the activity's single onViewClicked handler. Every
 * view that gets a listener is also recorded in an InnerUnbinder, which bind returns. Calling
 * unbind on that object removes those listeners and nulls the target's view fields, so the fields
 * are usable only between bind and unbind, and unbind may run once.
 */
package cn.dradafen.base.hd.print;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

/**
 * Writes straight into the activity's package-private view fields, so those fields must stay
 * non-private and the activity must stay in this package.
 */
public class PrintUserActivity$$ViewBinder<T extends PrintUserActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as it is
    // found; unbind later dereferences every one of these references.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with this description when the ID is absent from the source, so a
    // missing view stops binding here instead of leaving a null field behind.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    // castView converts the plain View to the field's declared type; a layout element of another
    // widget type fails here with the same field description.
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    unbinder.llBackView = view;
    // All clickable views share one handler, and the activity tells them apart by view ID. The
    // debouncing wrapper drops clicks that arrive too soon after a previous one before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and toolbar get no listener, so nothing is kept for them in the unbinder; unbind
    // only nulls their fields.
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    // The option views are bound in groups of three (suffix 1, 2, 0). Each view goes through the
    // same find, cast, record and listener steps as the back button.
    view = finder.findRequiredView(source, R.id.tv_sale1, "field 'tvSale1' and method 'onViewClicked'");
    target.tvSale1 = finder.castView(view, R.id.tv_sale1, "field 'tvSale1'");
    unbinder.tvSale1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sale2, "field 'tvSale2' and method 'onViewClicked'");
    target.tvSale2 = finder.castView(view, R.id.tv_sale2, "field 'tvSale2'");
    unbinder.tvSale2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sale0, "field 'tvSale0' and method 'onViewClicked'");
    target.tvSale0 = finder.castView(view, R.id.tv_sale0, "field 'tvSale0'");
    unbinder.tvSale0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fee1, "field 'tvFee1' and method 'onViewClicked'");
    target.tvFee1 = finder.castView(view, R.id.tv_fee1, "field 'tvFee1'");
    unbinder.tvFee1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fee2, "field 'tvFee2' and method 'onViewClicked'");
    target.tvFee2 = finder.castView(view, R.id.tv_fee2, "field 'tvFee2'");
    unbinder.tvFee2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fee0, "field 'tvFee0' and method 'onViewClicked'");
    target.tvFee0 = finder.castView(view, R.id.tv_fee0, "field 'tvFee0'");
    unbinder.tvFee0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_da1, "field 'tvDa1' and method 'onViewClicked'");
    target.tvDa1 = finder.castView(view, R.id.tv_da1, "field 'tvDa1'");
    unbinder.tvDa1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_da2, "field 'tvDa2' and method 'onViewClicked'");
    target.tvDa2 = finder.castView(view, R.id.tv_da2, "field 'tvDa2'");
    unbinder.tvDa2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_da0, "field 'tvDa0' and method 'onViewClicked'");
    target.tvDa0 = finder.castView(view, R.id.tv_da0, "field 'tvDa0'");
    unbinder.tvDa0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_saleorder1, "field 'tvSaleorder1' and method 'onViewClicked'");
    target.tvSaleorder1 = finder.castView(view, R.id.tv_saleorder1, "field 'tvSaleorder1'");
    unbinder.tvSaleorder1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_saleorder2, "field 'tvSaleorder2' and method 'onViewClicked'");
    target.tvSaleorder2 = finder.castView(view, R.id.tv_saleorder2, "field 'tvSaleorder2'");
    unbinder.tvSaleorder2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_saleorder0, "field 'tvSaleorder0' and method 'onViewClicked'");
    target.tvSaleorder0 = finder.castView(view, R.id.tv_saleorder0, "field 'tvSaleorder0'");
    unbinder.tvSaleorder0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date1, "field 'tvDate1' and method 'onViewClicked'");
    target.tvDate1 = finder.castView(view, R.id.tv_date1, "field 'tvDate1'");
    unbinder.tvDate1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date2, "field 'tvDate2' and method 'onViewClicked'");
    target.tvDate2 = finder.castView(view, R.id.tv_date2, "field 'tvDate2'");
    unbinder.tvDate2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date0, "field 'tvDate0' and method 'onViewClicked'");
    target.tvDate0 = finder.castView(view, R.id.tv_date0, "field 'tvDate0'");
    unbinder.tvDate0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fa1, "field 'tvFa1' and method 'onViewClicked'");
    target.tvFa1 = finder.castView(view, R.id.tv_fa1, "field 'tvFa1'");
    unbinder.tvFa1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fa2, "field 'tvFa2' and method 'onViewClicked'");
    target.tvFa2 = finder.castView(view, R.id.tv_fa2, "field 'tvFa2'");
    unbinder.tvFa2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fa0, "field 'tvFa0' and method 'onViewClicked'");
    target.tvFa0 = finder.castView(view, R.id.tv_fa0, "field 'tvFa0'");
    unbinder.tvFa0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These sticker fields use snake_case names in the activity but camelCase names in the
    // unbinder, so a rename must change both places and the description string.
    view = finder.findRequiredView(source, R.id.tv_ordersticker1, "field 'tv_ordersticker1' and method 'onViewClicked'");
    target.tv_ordersticker1 = finder.castView(view, R.id.tv_ordersticker1, "field 'tv_ordersticker1'");
    unbinder.tvOrdersticker1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ordersticker2, "field 'tv_ordersticker2' and method 'onViewClicked'");
    target.tv_ordersticker2 = finder.castView(view, R.id.tv_ordersticker2, "field 'tv_ordersticker2'");
    unbinder.tvOrdersticker2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ordersticker0, "field 'tv_ordersticker0' and method 'onViewClicked'");
    target.tv_ordersticker0 = finder.castView(view, R.id.tv_ordersticker0, "field 'tv_ordersticker0'");
    unbinder.tvOrdersticker0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_deliversticker1, "field 'tv_deliversticker1' and method 'onViewClicked'");
    target.tv_deliversticker1 = finder.castView(view, R.id.tv_deliversticker1, "field 'tv_deliversticker1'");
    unbinder.tvDeliversticker1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_deliversticker2, "field 'tv_deliversticker2' and method 'onViewClicked'");
    target.tv_deliversticker2 = finder.castView(view, R.id.tv_deliversticker2, "field 'tv_deliversticker2'");
    unbinder.tvDeliversticker2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_deliversticker0, "field 'tv_deliversticker0' and method 'onViewClicked'");
    target.tv_deliversticker0 = finder.castView(view, R.id.tv_deliversticker0, "field 'tv_deliversticker0'");
    unbinder.tvDeliversticker0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save view only gets a click listener. It has no field in the activity, so there is no
    // cast here and nothing for unbind to null.
    view = finder.findRequiredView(source, R.id.tv_saveend, "method 'onViewClicked'");
    unbinder.saveEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller keeps this object and calls unbind on it when the activity's views are torn down.
    return unbinder;
  }

  /**
   * Overridable hook that lets a subclass binder supply its own unbinder subclass with extra
   * cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and each view that received a listener, so unbind can remove the listeners
   * without looking the views up again.
   */
  protected static class InnerUnbinder<T extends PrintUserActivity> implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private T target;

    /**
     * Only bind fills these references, and unbind dereferences each one, so unbind requires bind
     * to have run to completion first.
     */
    View llBackView;

    View tvFa0View;

    View tvSale1View;

    View tvDa1View;

    View tvFa2View;

    View tvFee0View;

    View tvFee1View;

    View tvDa2View;

    View tvSale0View;

    View tvDeliversticker2View;

    View tvSale2View;

    View tvOrdersticker0View;

    View tvDate2View;

    View tvSaleorder2View;

    View tvOrdersticker2View;

    View tvDate0View;

    View tvFa1View;

    View tvDeliversticker0View;

    View tvFee2View;

    View tvSaleorder1View;

    View tvDeliversticker1View;

    View tvDa0View;

    View tvDate1View;

    View tvSaleorder0View;

    View tvOrdersticker1View;

    View saveEndView;

    /**
     * Stores only the target; bind fills in the view fields afterwards.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference lets the activity be collected even if this unbinder object is
      // still held somewhere.
      target = null;
    }

    /**
     * Overridable so a subclass can clear extra bindings. It must remove every listener bind set
     * and null every field bind assigned.
     */
    protected void unbind(T target) {
      // Removing the listener drops the anonymous listener's reference to the target, which would
      // otherwise keep the activity reachable through the view.
      llBackView.setOnClickListener(null);
      target.llBack = null;
      target.tvCenter = null;
      target.toolbar = null;
      tvSale1View.setOnClickListener(null);
      target.tvSale1 = null;
      tvSale2View.setOnClickListener(null);
      target.tvSale2 = null;
      tvSale0View.setOnClickListener(null);
      target.tvSale0 = null;
      tvFee1View.setOnClickListener(null);
      target.tvFee1 = null;
      tvFee2View.setOnClickListener(null);
      target.tvFee2 = null;
      tvFee0View.setOnClickListener(null);
      target.tvFee0 = null;
      tvDa1View.setOnClickListener(null);
      target.tvDa1 = null;
      tvDa2View.setOnClickListener(null);
      target.tvDa2 = null;
      tvDa0View.setOnClickListener(null);
      target.tvDa0 = null;
      tvSaleorder1View.setOnClickListener(null);
      target.tvSaleorder1 = null;
      tvSaleorder2View.setOnClickListener(null);
      target.tvSaleorder2 = null;
      tvSaleorder0View.setOnClickListener(null);
      target.tvSaleorder0 = null;
      tvDate1View.setOnClickListener(null);
      target.tvDate1 = null;
      tvDate2View.setOnClickListener(null);
      target.tvDate2 = null;
      tvDate0View.setOnClickListener(null);
      target.tvDate0 = null;
      tvFa1View.setOnClickListener(null);
      target.tvFa1 = null;
      tvFa2View.setOnClickListener(null);
      target.tvFa2 = null;
      tvFa0View.setOnClickListener(null);
      target.tvFa0 = null;
      tvOrdersticker1View.setOnClickListener(null);
      target.tv_ordersticker1 = null;
      tvOrdersticker2View.setOnClickListener(null);
      target.tv_ordersticker2 = null;
      tvOrdersticker0View.setOnClickListener(null);
      target.tv_ordersticker0 = null;
      tvDeliversticker1View.setOnClickListener(null);
      target.tv_deliversticker1 = null;
      tvDeliversticker2View.setOnClickListener(null);
      target.tv_deliversticker2 = null;
      tvDeliversticker0View.setOnClickListener(null);
      target.tv_deliversticker0 = null;
      // The save view has no field in the target, so only its listener is cleared.
      saveEndView.setOnClickListener(null);
    }
  }
}
