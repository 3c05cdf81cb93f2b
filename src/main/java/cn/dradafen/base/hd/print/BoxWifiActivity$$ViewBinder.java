/*
 * Connects the views of a BoxWifiActivity layout to its fields and sends clicks on three of those
 * views to its onViewClicked. bind looks up each view by id with findRequiredView and casts it
 * into the matching target field. For each clickable view it also keeps the view in the returned
 * unbinder and sets a ButterKnife debouncing click listener. The caller must keep that unbinder
 * and call unbind once, which nulls the fields and removes the listeners again.
 */
package cn.dradafen.base.hd.print;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class BoxWifiActivity$$ViewBinder<T extends BoxWifiActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.metWifiName = finder.castView(finder.findRequiredView(source, R.id.met_wifi_name, "field 'metWifiName'"), R.id.met_wifi_name, "field 'metWifiName'");
    target.metWifiPwd = finder.castView(finder.findRequiredView(source, R.id.met_wifi_pwd, "field 'metWifiPwd'"), R.id.met_wifi_pwd, "field 'metWifiPwd'");
    target.tvIp = finder.castView(finder.findRequiredView(source, R.id.tv_ip, "field 'tvIp'"), R.id.tv_ip, "field 'tvIp'");
    target.tvMac = finder.castView(finder.findRequiredView(source, R.id.tv_mac, "field 'tvMac'"), R.id.tv_mac, "field 'tvMac'");
    // ll_setting is both a field and a click source, so this one view is cast into llSetting and
    // also gets a listener.
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = finder.castView(view, R.id.ll_setting, "field 'llSetting'");
    // The view is kept in the unbinder because unbind must remove its listener after
    // target.llSetting has been nulled.
    unbinder.viewLlSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_bottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'"), R.id.ll_bottom, "field 'll_bottom'");
    target.ll_root = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'");
    target.tv_printname = finder.castView(finder.findRequiredView(source, R.id.tv_printname, "field 'tv_printname'"), R.id.tv_printname, "field 'tv_printname'");
    target.tv_time = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'");
    // ll_back has no field in the activity, so the unbinder's copy is the only reference that lets
    // unbind detach this listener later.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yunsetting, "method 'onViewClicked'");
    unbinder.viewTvYunsetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected hook, so a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and each view that got a listener, so the bindings made in bind can be
   * undone.
   */
  protected static class InnerUnbinder<T extends BoxWifiActivity> implements Unbinder {
    private T target;

    View viewLlSetting;

    View viewLlBack;

    View viewTvYunsetting;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails here instead of clearing
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Every field assigned in bind is nulled and all three listeners are removed through the
     * stored views, because ll_back and tv_yunsetting have no target field to reach them by.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      target.toolbar = null;
      target.metWifiName = null;
      target.metWifiPwd = null;
      target.tvIp = null;
      target.tvMac = null;
      viewLlSetting.setOnClickListener(null);
      target.llSetting = null;
      target.ll_bottom = null;
      target.ll_root = null;
      target.tv_printname = null;
      target.tv_time = null;
      viewLlBack.setOnClickListener(null);
      viewTvYunsetting.setOnClickListener(null);
    }
  }
}
