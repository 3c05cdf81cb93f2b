/*
 * Binds a PrintSetActivity to its layout in the ButterKnife style. bind looks up each required
 * view by resource id and casts it into a field on the target. For clickable views it also
 * installs a DebouncingOnClickListener that forwards to target.onViewClicked. Each view given a
 * listener is also kept in an InnerUnbinder, so unbind can later detach the listeners and null the
 * target's fields. The views must already exist in source when bind runs, and the returned
 * unbinder can be used once.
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
 * Generic over T so a subclass of PrintSetActivity can be bound with the same lookups and the same
 * unbinder.
 */
public class PrintSetActivity$$ViewBinder<T extends PrintSetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as soon as it is
    // found; createUnbinder is the hook where a subclass can supply its own InnerUnbinder.
    PrintSetActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is absent from source, so a
    // layout without ll_back stops binding here instead of leaving a null field. The text names
    // both the field and the click method because this view serves both.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    unbinder.llBackView = view;
    // The debouncing listener filters rapid repeat clicks, so a double tap does not reach
    // onViewClicked twice in a row; each clickable view below gets its own listener instance
    // forwarding to the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These display-only views get a field but no listener, so the unbinder keeps no reference to
    // them and only nulls the target fields.
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.tv_ip = finder.castView(finder.findRequiredView(source, R.id.tv_ip, "field 'tv_ip'"), R.id.tv_ip, "field 'tv_ip'");
    // Field names do not follow the ids: tv_page feeds tvPrintpaper, tv_type feeds tv_printercmd,
    // tv_connettype feeds tvPrinttpe and tv_printtype feeds tv_printmode. Renaming an id means
    // changing both id arguments on that line.
    target.tvPrintpaper = finder.castView(finder.findRequiredView(source, R.id.tv_page, "field 'tvPrintpaper'"), R.id.tv_page, "field 'tvPrintpaper'");
    target.tv_printercmd = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'tv_printercmd'"), R.id.tv_type, "field 'tv_printercmd'");
    target.tvPrinttpe = finder.castView(finder.findRequiredView(source, R.id.tv_connettype, "field 'tvPrinttpe'"), R.id.tv_connettype, "field 'tvPrinttpe'");
    target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.tv_printmode = finder.castView(finder.findRequiredView(source, R.id.tv_printtype, "field 'tv_printmode'"), R.id.tv_printtype, "field 'tv_printmode'");
    view = finder.findRequiredView(source, R.id.tv_del, "field 'tv_del' and method 'onViewClicked'");
    target.tv_del = finder.castView(view, R.id.tv_del, "field 'tv_del'");
    unbinder.tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    unbinder.tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_saveprint binds to the field tvSave, while the next block binds tv_save to tvSetting;
    // onViewClicked dispatches on the ids, not on these field names.
    view = finder.findRequiredView(source, R.id.tv_saveprint, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = finder.castView(view, R.id.tv_saveprint, "field 'tvSave'");
    unbinder.tvSaveprintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = finder.castView(view, R.id.tv_save, "field 'tvSetting'");
    unbinder.tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the rows are click targets only: no field is assigned, so the activity reaches
    // them solely through their id in onViewClicked.
    view = finder.findRequiredView(source, R.id.ll_page, "method 'onViewClicked'");
    unbinder.llPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
    unbinder.llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_connettype, "method 'onViewClicked'");
    unbinder.llConnettypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_name, "method 'onViewClicked'");
    unbinder.llNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_printtype, "method 'onViewClicked'");
    unbinder.llPrinttypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_contenttypes, "method 'onViewClicked'");
    unbinder.llContenttypesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The caller owns this unbinder, which holds the only references through which these listeners
    // can be detached.
    return unbinder;
  }

  /**
   * Overridable factory; the default only captures the target.
   */
  protected PrintSetActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new PrintSetActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target plus each view that carries a listener; display-only views are not stored
   * because nulling the target field is all their release needs.
   */
  protected static class InnerUnbinder<T extends PrintSetActivity> implements Unbinder {
    private T target;

    View llBackView;

    View tvDelView;

    View tvAddView;

    View tvSaveprintView;

    View tvSettingView;

    View llPageView;

    View llTypeView;

    View llConnettypeView;

    View llNameView;

    View llPrinttypeView;

    View llContenttypesView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * final so a subclass cannot bypass the one-shot guard below; subclasses extend unbind(T)
     * instead.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      // A null target marks the bindings as released, so a second call throws instead of touching
      // views that were already let go.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is cleared only after unbind(target) returns; if that throws, the bindings
      // still count as live.
      this.target = null;
    }

    /**
     * Each listener is removed before its field is nulled, following the order of bind; the row
     * views have no field, so only their listeners are cleared.
     */
    protected void unbind(T target) {
      llBackView.setOnClickListener(null);
      target.llBack = null;
      target.tvCenter = null;
      target.toolbar = null;
      target.tv_ip = null;
      target.tvPrintpaper = null;
      target.tv_printercmd = null;
      target.tvPrinttpe = null;
      target.tv_name = null;
      target.tv_printmode = null;
      tvDelView.setOnClickListener(null);
      target.tv_del = null;
      tvAddView.setOnClickListener(null);
      target.tvAdd = null;
      tvSaveprintView.setOnClickListener(null);
      target.tvSave = null;
      tvSettingView.setOnClickListener(null);
      target.tvSetting = null;
      llPageView.setOnClickListener(null);
      llTypeView.setOnClickListener(null);
      llConnettypeView.setOnClickListener(null);
      llNameView.setOnClickListener(null);
      llPrinttypeView.setOnClickListener(null);
      llContenttypesView.setOnClickListener(null);
    }
  }
}
