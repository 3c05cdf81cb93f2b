/*
 * Connects an InvoicingReportSearchActivity to its layout views. bind looks up each view by id,
 * casts it and stores it in the activity's field. Views that react to taps get a listener that
 * forwards every click to target.onViewClicked, and each of those views is also kept on the
 * returned InnerUnbinder. Calling unbind later uses the kept views to remove the listeners and
 * nulls the activity's fields. It can run only once, because a second call throws.
 */
package cn.dradafen.base.hd.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.base.widget.recycler.RecycleInScrollView;
import cn.dradafen.label.R;

public class InvoicingReportSearchActivity$$ViewBinder<T extends InvoicingReportSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source. The description string names
    // the field and handler so that failure can point to them.
    view = (View) finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    // castView checks that the found view really is the declared field type, an ImageView here,
    // before it is assigned.
    target.llBack = (ImageView) finder.castView(view, R.id.ll_back, "field 'llBack'");
    // The raw view is kept separately because unbind nulls target.llBack, yet it still needs a
    // reference to clear this view's click listener.
    unbinder.backView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on back or save runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view routes to the same onViewClicked, which tells them apart by view
        // id.
        target.onViewClicked(v);
      }
    });
    // Views with no handler are only assigned to the target, and nothing about them is recorded on
    // the unbinder.
    view = (View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = (TextView) finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The layout id rl_shop_out is what fills the rl_list field, which the activity uses as the
    // shop list.
    view = (View) finder.findRequiredView(source, R.id.rl_shop_out, "field 'rl_list'");
    target.rl_list = (RecycleInScrollView) finder.castView(view, R.id.rl_shop_out, "field 'rl_list'");
    view = (View) finder.findRequiredView(source, R.id.tv_start_dateallo, "field 'tvStartDateallo' and method 'onViewClicked'");
    target.tvStartDateallo = (TextView) finder.castView(view, R.id.tv_start_dateallo, "field 'tvStartDateallo'");
    unbinder.startDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_end_dateallo, "field 'tvEndDateallo' and method 'onViewClicked'");
    target.tvEndDateallo = (TextView) finder.castView(view, R.id.tv_end_dateallo, "field 'tvEndDateallo'");
    unbinder.endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_select_pro, "field 'tvSelectPro' and method 'onViewClicked'");
    target.tvSelectPro = (TextView) finder.castView(view, R.id.tv_select_pro, "field 'tvSelectPro'");
    unbinder.selectProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_propertys2, "field 'tvPropertys2' and method 'onViewClicked'");
    target.tvPropertys2 = (TextView) finder.castView(view, R.id.tv_propertys2, "field 'tvPropertys2'");
    unbinder.propertysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_colors2, "field 'tvColors2' and method 'onViewClicked'");
    target.tvColors2 = (TextView) finder.castView(view, R.id.tv_colors2, "field 'tvColors2'");
    unbinder.colorsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_sizes2, "field 'tvSizes2' and method 'onViewClicked'");
    target.tvSizes2 = (TextView) finder.castView(view, R.id.tv_sizes2, "field 'tvSizes2'");
    unbinder.sizesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both save buttons are bound as TextViews and registered like the other clickable views.
    view = (View) finder.findRequiredView(source, R.id.ll_saveadd, "field 'llSaveadd' and method 'onViewClicked'");
    target.llSaveadd = (TextView) finder.castView(view, R.id.ll_saveadd, "field 'llSaveadd'");
    unbinder.saveAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
    target.llSave = (TextView) finder.castView(view, R.id.ll_save, "field 'llSave'");
    unbinder.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last three containers are plain field assignments without listeners.
    view = (View) finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = (LinearLayout) finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = (View) finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = (LinearLayout) finder.castView(view, R.id.ll_root, "field 'llRoot'");
    view = (View) finder.findRequiredView(source, R.id.ll_shops, "field 'll_shops'");
    target.ll_shops = (LinearLayout) finder.castView(view, R.id.ll_shops, "field 'll_shops'");
    // The caller must keep this object, because it is the only holder of the listener views and
    // the way to release the bindings.
    return unbinder;
  }

  /**
   * Overridable factory. A subclass can return a subclass of InnerUnbinder that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity until unbind and one reference for each of the nine clickable views,
   * so their listeners can be detached.
   */
  protected static class InnerUnbinder<T extends InvoicingReportSearchActivity> implements Unbinder {
    /**
     * A null target marks bindings as already cleared.
     */
    private T target;

    View backView;

    View startDateView;

    View endDateView;

    View selectProView;

    View propertysView;

    View colorsView;

    View sizesView;

    View saveAddView;

    View saveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A repeated unbind fails loudly instead of dereferencing nulled views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // target is cleared only after the field-level unbind finishes. If that step throws, the
      // unbinder still counts as bound.
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // Listeners are cleared through the stored views, interleaved with nulling each matching
      // field on the activity.
      backView.setOnClickListener(null);
      target.llBack = null;
      target.tvCenter = null;
      target.toolbar = null;
      target.rl_list = null;
      startDateView.setOnClickListener(null);
      target.tvStartDateallo = null;
      endDateView.setOnClickListener(null);
      target.tvEndDateallo = null;
      selectProView.setOnClickListener(null);
      target.tvSelectPro = null;
      propertysView.setOnClickListener(null);
      target.tvPropertys2 = null;
      colorsView.setOnClickListener(null);
      target.tvColors2 = null;
      sizesView.setOnClickListener(null);
      target.tvSizes2 = null;
      saveAddView.setOnClickListener(null);
      target.llSaveadd = null;
      saveView.setOnClickListener(null);
      target.llSave = null;
      target.llBottom = null;
      target.llRoot = null;
      target.ll_shops = null;
    }
  }
}
