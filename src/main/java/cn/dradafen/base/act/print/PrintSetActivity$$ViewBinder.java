/*
 * Wires the views of a PrintSetActivity layout into its fields and routes their clicks. It uses
 * ButterKnife's Finder to look up each view by resource id and cast it to the field's type. bind
 * fills the fields in one pass and records every view that got a click listener in an
 * InnerUnbinder, which is the only handle for undoing the work. Every listener forwards to the
 * activity's single onViewClicked, which tells the views apart by id. Calling unbind on the
 * returned object detaches those listeners and nulls the fields, and a second call is refused.
 */
package cn.dradafen.base.act.print;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

/**
 * Binding class for PrintSetActivity and its subtypes; it keeps no instance state, so one instance
 * can bind any number of targets.
 */
public class PrintSetActivity$$ViewBinder<T extends PrintSetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup so each clickable view can be stored in it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming this description when the id is absent from
    // source, so every id bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // The raw view is kept apart from the field so unbind can still clear its listener after the
    // field has been nulled.
    unbinder.llBackView = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier debounced click has
    // been handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only view: it is bound to a field with no listener and no unbinder entry.
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    // The tv_save id fills the field named tvSetting; the id, not the field name, decides which
    // view is used.
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = finder.castView(view, R.id.tv_save, "field 'tvSetting'");
    unbinder.tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.tv_ip = finder.castView(finder.findRequiredView(source, R.id.tv_ip, "field 'tv_ip'"), R.id.tv_ip, "field 'tv_ip'");
    target.tvPrintpaper = finder.castView(finder.findRequiredView(source, R.id.tv_page, "field 'tvPrintpaper'"), R.id.tv_page, "field 'tvPrintpaper'");
    view = finder.findRequiredView(source, R.id.ll_page, "field 'llPage' and method 'onViewClicked'");
    target.llPage = finder.castView(view, R.id.ll_page, "field 'llPage'");
    unbinder.llPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_printercmd = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'tv_printercmd'"), R.id.tv_type, "field 'tv_printercmd'");
    view = finder.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
    target.llType = finder.castView(view, R.id.ll_type, "field 'llType'");
    unbinder.llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPrinttpe = finder.castView(finder.findRequiredView(source, R.id.tv_connettype, "field 'tvPrinttpe'"), R.id.tv_connettype, "field 'tvPrinttpe'");
    view = finder.findRequiredView(source, R.id.ll_connettype, "field 'llConnettype' and method 'onViewClicked'");
    target.llConnettype = finder.castView(view, R.id.ll_connettype, "field 'llConnettype'");
    unbinder.llConnettypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.ll_name, "field 'llName' and method 'onViewClicked'");
    target.llName = finder.castView(view, R.id.ll_name, "field 'llName'");
    unbinder.llNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_printmode = finder.castView(finder.findRequiredView(source, R.id.tv_printtype, "field 'tv_printmode'"), R.id.tv_printtype, "field 'tv_printmode'");
    view = finder.findRequiredView(source, R.id.ll_printtype, "field 'llPrinttype' and method 'onViewClicked'");
    target.llPrinttype = finder.castView(view, R.id.ll_printtype, "field 'llPrinttype'");
    unbinder.llPrinttypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_del, "field 'tv_del' and method 'onViewClicked'");
    target.tv_del = finder.castView(view, R.id.tv_del, "field 'tv_del'");
    unbinder.tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    unbinder.tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_save2 is bound for its click only, so the activity holds no field for it and unbind only
    // clears its listener.
    view = finder.findRequiredView(source, R.id.tv_save2, "method 'onViewClicked'");
    unbinder.tvSave2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The caller keeps this object to undo the binding later.
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can return its own InnerUnbinder that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target plus each view that received a listener, as the record of what unbind
   * must reverse.
   */
  protected static class InnerUnbinder<T extends PrintSetActivity> implements Unbinder {
    /**
     * Nulled after unbinding; it also serves as the flag that makes a second unbind fail.
     */
    private T target;

    View llBackView;

    View tvSettingView;

    View llPageView;

    View llTypeView;

    View llConnettypeView;

    View llNameView;

    View llPrinttypeView;

    View tvDelView;

    View tvAddView;

    View tvSave2View;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws IllegalStateException instead of touching the fields of a
      // target that is already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) returns; if that step throws, target stays set.
      target = null;
    }

    /**
     * Clears in the order the views were bound, listener first where one was set and then the
     * field, so the activity no longer holds references into the layout.
     */
    protected void unbind(T target) {
      llBackView.setOnClickListener(null);
      target.llBack = null;
      target.tvCenter = null;
      tvSettingView.setOnClickListener(null);
      target.tvSetting = null;
      target.toolbar = null;
      target.tv_ip = null;
      target.tvPrintpaper = null;
      llPageView.setOnClickListener(null);
      target.llPage = null;
      target.tv_printercmd = null;
      llTypeView.setOnClickListener(null);
      target.llType = null;
      target.tvPrinttpe = null;
      llConnettypeView.setOnClickListener(null);
      target.llConnettype = null;
      target.tv_name = null;
      llNameView.setOnClickListener(null);
      target.llName = null;
      target.tv_printmode = null;
      llPrinttypeView.setOnClickListener(null);
      target.llPrinttype = null;
      tvDelView.setOnClickListener(null);
      target.tv_del = null;
      tvAddView.setOnClickListener(null);
      target.tvAdd = null;
      // There is no field to null for tv_save2, only its listener.
      tvSave2View.setOnClickListener(null);
    }
  }
}
