/*
 * Wires SettingActivity's layout into its fields and its single click handler. bind finds each
 * required view by id in source and casts it into the matching target field. Each clickable row
 * gets a debouncing listener that forwards to target.onViewClicked, and that view is also recorded
 * in an InnerUnbinder, which bind returns. Calling the unbinder's unbind later nulls the target's
 * fields and detaches those listeners. Four rows (ll_back, ll_sxy, ll_integral, ll_push) have a
 * listener but no field, so the unbinder is the only thing holding them. bind needs the layout
 * already in place, because every lookup is required.
 */
package cn.dradafen.base.hd.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.base.widget.RadiuImageView;
import cn.dradafen.label.R;

/**
 * Generic over T so that a subclass of SettingActivity reuses this binding; it writes the target's
 * fields directly, so those fields must be visible from this package.
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is bound; createUnbinder lets a subclass binder supply its own unbinder type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for every lookup, so a view outlives this method only through a target field or an
    // unbinder field.
    View view;
    // findRequiredView fails with an error quoting this description when the id is absent from
    // source, so a layout missing any id stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    // castView converts to the field's declared type, here TextView; a widget of another type
    // raises an error carrying the same description.
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The description names both the field and the handler because a missing ll_info breaks both
    // bindings at once.
    view = finder.findRequiredView(source, R.id.ll_info, "field 'llInfo' and method 'onViewClicked'");
    target.llInfo = finder.castView(view, R.id.ll_info, "field 'llInfo'");
    // Stored so unbind can still detach the listener after target.llInfo has been nulled.
    unbinder.llInfoView = view;
    // After an accepted click, further clicks on any such listener are ignored until the main
    // thread runs again, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row forwards to the same handler, which tells them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cname, "field 'tvCname'");
    target.tvCname = finder.castView(view, R.id.tv_cname, "field 'tvCname'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_show, "field 'ivShow'");
    // The field is declared as RadiuImageView, so the cast is checked against that type rather
    // than plain ImageView.
    target.ivShow = finder.castView(view, R.id.iv_show, "field 'ivShow'");
    view = finder.findRequiredView(source, R.id.ll_userinfo, "field 'llUserinfo' and method 'onViewClicked'");
    target.llUserinfo = finder.castView(view, R.id.ll_userinfo, "field 'llUserinfo'");
    unbinder.llUserinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sys, "field 'llSys' and method 'onViewClicked'");
    target.llSys = finder.castView(view, R.id.ll_sys, "field 'llSys'");
    unbinder.llSysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_printset, "field 'llPrintset' and method 'onViewClicked'");
    target.llPrintset = finder.castView(view, R.id.ll_printset, "field 'llPrintset'");
    unbinder.llPrintsetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_init, "field 'llInit' and method 'onViewClicked'");
    target.llInit = finder.castView(view, R.id.ll_init, "field 'llInit'");
    unbinder.llInitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sql, "field 'llSql' and method 'onViewClicked'");
    target.llSql = finder.castView(view, R.id.ll_sql, "field 'llSql'");
    unbinder.llSqlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.ll_about, "field 'llAbout' and method 'onViewClicked'");
    target.llAbout = finder.castView(view, R.id.ll_about, "field 'llAbout'");
    unbinder.llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ser, "field 'llSer' and method 'onViewClicked'");
    target.llSer = finder.castView(view, R.id.ll_ser, "field 'llSer'");
    unbinder.llSerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
    target.tvDay = finder.castView(view, R.id.tv_day, "field 'tvDay'");
    view = finder.findRequiredView(source, R.id.ll_day, "field 'llDay' and method 'onViewClicked'");
    target.llDay = finder.castView(view, R.id.ll_day, "field 'llDay'");
    unbinder.llDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_exit, "field 'llExit' and method 'onViewClicked'");
    target.llExit = finder.castView(view, R.id.ll_exit, "field 'llExit'");
    unbinder.llExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The descriptions quote the snake_case field names exactly as declared, so error text points
    // at the real field.
    view = finder.findRequiredView(source, R.id.tv_integer, "field 'tv_integer'");
    target.tv_integer = finder.castView(view, R.id.tv_integer, "field 'tv_integer'");
    view = finder.findRequiredView(source, R.id.tv_push, "field 'tv_push'");
    target.tv_push = finder.castView(view, R.id.tv_push, "field 'tv_push'");
    view = finder.findRequiredView(source, R.id.ll_sysphone, "field 'll_sysphone' and method 'onViewClicked'");
    target.ll_sysphone = finder.castView(view, R.id.ll_sysphone, "field 'll_sysphone'");
    unbinder.llSysphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_unload, "field 'll_unload' and method 'onViewClicked'");
    target.ll_unload = finder.castView(view, R.id.ll_unload, "field 'll_unload'");
    unbinder.llUnloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_back is only a click target with no field on the activity, so the description names just
    // the method and the view is kept only in the unbinder.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sxy, "method 'onViewClicked'");
    unbinder.llSxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_integral, "method 'onViewClicked'");
    unbinder.llIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_push, "method 'onViewClicked'");
    unbinder.llPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller must keep this object to release the bindings; it is the only reference to the
    // field-less views.
    return unbinder;
  }

  /**
   * Override point: a subclass binder can return an InnerUnbinder subclass whose unbind(T) clears
   * extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until release plus one reference per clickable view (16 in all), since four
   * of them cannot be reached through the target.
   */
  protected static class InnerUnbinder<T extends SettingActivity> implements Unbinder {
    /**
     * Non-null while bindings are live; unbind() sets it to null to mark them released.
     */
    private T target;

    View llInfoView;

    View llUserinfoView;

    View llSysView;

    View llPrintsetView;

    View llInitView;

    View llSqlView;

    View llAboutView;

    View llSerView;

    View llDayView;

    View llExitView;

    View llSysphoneView;

    View llUnloadView;

    View llBackView;

    View llSxyView;

    View llIntegralView;

    View llPushView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() throws instead of silently doing nothing, so a double release shows up
      // at once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing runs before target is nulled because unbind(T) reaches the fields through it.
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the unbinder's own view references, so the order of nulling
     * target fields in between does not matter.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      target.toolbar = null;
      llInfoView.setOnClickListener(null);
      target.llInfo = null;
      target.tvCname = null;
      target.tvName = null;
      target.ivShow = null;
      llUserinfoView.setOnClickListener(null);
      target.llUserinfo = null;
      llSysView.setOnClickListener(null);
      target.llSys = null;
      llPrintsetView.setOnClickListener(null);
      target.llPrintset = null;
      llInitView.setOnClickListener(null);
      target.llInit = null;
      llSqlView.setOnClickListener(null);
      target.llSql = null;
      target.tvVersion = null;
      llAboutView.setOnClickListener(null);
      target.llAbout = null;
      llSerView.setOnClickListener(null);
      target.llSer = null;
      target.tvDay = null;
      llDayView.setOnClickListener(null);
      target.llDay = null;
      llExitView.setOnClickListener(null);
      target.llExit = null;
      target.tv_integer = null;
      target.tv_push = null;
      llSysphoneView.setOnClickListener(null);
      target.ll_sysphone = null;
      llUnloadView.setOnClickListener(null);
      target.ll_unload = null;
      // These four rows have no target field, so only their listeners are removed.
      llBackView.setOnClickListener(null);
      llSxyView.setOnClickListener(null);
      llIntegralView.setOnClickListener(null);
      llPushView.setOnClickListener(null);
    }
  }
}
