/*
 * Binds SettingActivity's layout views to its fields and routes row taps to its click handler,
 * following ButterKnife's ViewBinder contract. bind looks up each view by id in source and casts
 * it into the matching target field. For each clickable row it also attaches a listener that
 * forwards to target.onViewClicked and keeps the view on an InnerUnbinder. The returned unbinder
 * is the only handle for undoing this: its unbind removes those listeners and nulls the fields,
 * and may run once per bind.
 */
package cn.dradafen.base.act.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

/**
 * Generic over T so a subclass of SettingActivity can reuse these bindings; every assignment
 * writes a package-private field of the target directly, which is why the binder sits in the same
 * package.
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view found below can be recorded on it for later listener
    // removal.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from source, and castView throws if the view is
    // not a TextView, so a layout without any of these ids fails here at bind time rather than
    // later through a null field.
    target.tvCenter = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.toolbar = (Toolbar) finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    // The local view is reused for each clickable row: found once, cast into the field, saved on
    // the unbinder, then given a listener; unbind dereferences infoView, so skipping the save
    // would make it throw a NullPointerException.
    view = finder.findRequiredView(source, R.id.ll_info, "field 'llInfo' and method 'onViewClicked'");
    target.llInfo = (LinearLayout) finder.castView(view, R.id.ll_info, "field 'llInfo'");
    unbinder.infoView = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still
    // pending, so a quick double tap triggers once; every row routes to the same onViewClicked,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCname = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_cname, "field 'tvCname'"), R.id.tv_cname, "field 'tvCname'");
    target.tvName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ll_userinfo, "field 'llUserinfo' and method 'onViewClicked'");
    target.llUserinfo = (LinearLayout) finder.castView(view, R.id.ll_userinfo, "field 'llUserinfo'");
    unbinder.userinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sys, "field 'llSys' and method 'onViewClicked'");
    target.llSys = (LinearLayout) finder.castView(view, R.id.ll_sys, "field 'llSys'");
    unbinder.sysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_printset, "field 'llPrintset' and method 'onViewClicked'");
    target.llPrintset = (LinearLayout) finder.castView(view, R.id.ll_printset, "field 'llPrintset'");
    unbinder.printsetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_init, "field 'llInit' and method 'onViewClicked'");
    target.llInit = (LinearLayout) finder.castView(view, R.id.ll_init, "field 'llInit'");
    unbinder.dataInitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sql, "field 'llSql' and method 'onViewClicked'");
    target.llSql = (LinearLayout) finder.castView(view, R.id.ll_sql, "field 'llSql'");
    unbinder.sqlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersion = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'"), R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.ll_about, "field 'llAbout' and method 'onViewClicked'");
    target.llAbout = (LinearLayout) finder.castView(view, R.id.ll_about, "field 'llAbout'");
    unbinder.aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ser, "field 'llSer' and method 'onViewClicked'");
    target.llSer = (LinearLayout) finder.castView(view, R.id.ll_ser, "field 'llSer'");
    unbinder.serView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDay = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'"), R.id.tv_day, "field 'tvDay'");
    view = finder.findRequiredView(source, R.id.ll_day, "field 'llDay' and method 'onViewClicked'");
    target.llDay = (LinearLayout) finder.castView(view, R.id.ll_day, "field 'llDay'");
    unbinder.dayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_exit, "field 'llExit' and method 'onViewClicked'");
    target.llExit = (LinearLayout) finder.castView(view, R.id.ll_exit, "field 'llExit'");
    unbinder.exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_back and ll_sxy are bound only for clicks: no target field receives them, so the
    // unbinder's copy is the only reference kept.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sxy, "method 'onViewClicked'");
    unbinder.sxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller must hold this to clear the bindings later; losing it leaves the listeners
    // attached.
    return unbinder;
  }

  /**
   * Protected factory hook; a subclass binder can override it to return an InnerUnbinder subclass
   * that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and each clickable view so unbind can reach them after bind has returned.
   */
  protected static class InnerUnbinder<T extends SettingActivity> implements Unbinder {
    /**
     * Set to null after the first unbind; a null value marks the bindings as cleared.
     */
    private T target;

    View infoView;

    View userinfoView;

    View sysView;

    View printsetView;

    View dataInitView;

    View sqlView;

    View aboutView;

    View serView;

    View dayView;

    View exitView;

    View backView;

    View sxyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind fails fast instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) completes, so an exception there leaves the state bound
      // and the call can be retried.
      this.target = null;
    }

    /**
     * Removes each listener before nulling its field so the views stop holding the anonymous
     * listeners, which capture target; ll_back and ll_sxy have no field, so only their listeners
     * are removed.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      target.toolbar = null;
      infoView.setOnClickListener(null);
      target.llInfo = null;
      target.tvCname = null;
      target.tvName = null;
      userinfoView.setOnClickListener(null);
      target.llUserinfo = null;
      sysView.setOnClickListener(null);
      target.llSys = null;
      printsetView.setOnClickListener(null);
      target.llPrintset = null;
      dataInitView.setOnClickListener(null);
      target.llInit = null;
      sqlView.setOnClickListener(null);
      target.llSql = null;
      target.tvVersion = null;
      aboutView.setOnClickListener(null);
      target.llAbout = null;
      serView.setOnClickListener(null);
      target.llSer = null;
      target.tvDay = null;
      dayView.setOnClickListener(null);
      target.llDay = null;
      exitView.setOnClickListener(null);
      target.llExit = null;
      backView.setOnClickListener(null);
      sxyView.setOnClickListener(null);
    }
  }
}
