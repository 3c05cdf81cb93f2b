/*
 * Binds BoxWifiActivity's title, toolbar, Wi-Fi name and password inputs, IP and MAC labels,
 * setting button and layout containers to its fields by id. Clicks on ll_setting, ll_back and
 * tv_yunsetting all go to one onViewClicked(View), which tells them apart by view id. Each click
 * view is kept on the InnerUnbinder so unbind can remove its listener; ll_back and tv_yunsetting
 * have no activity field, so the unbinder is the only place they are held.
 */
package cn.dradafen.base.act.print;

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
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.metWifiName = finder.castView(finder.findRequiredView(source, R.id.met_wifi_name, "field 'metWifiName'"), R.id.met_wifi_name, "field 'metWifiName'");
    target.metWifiPwd = finder.castView(finder.findRequiredView(source, R.id.met_wifi_pwd, "field 'metWifiPwd'"), R.id.met_wifi_pwd, "field 'metWifiPwd'");
    target.tvIp = finder.castView(finder.findRequiredView(source, R.id.tv_ip, "field 'tvIp'"), R.id.tv_ip, "field 'tvIp'");
    target.tvMac = finder.castView(finder.findRequiredView(source, R.id.tv_mac, "field 'tvMac'"), R.id.tv_mac, "field 'tvMac'");
    View view;
    // ll_setting is both a field and a click source, so the one looked-up view serves both the
    // cast and the listener.
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = finder.castView(view, R.id.ll_setting, "field 'llSetting'");
    unbinder.viewLlSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_bottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'"), R.id.ll_bottom, "field 'll_bottom'");
    target.ll_root = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'");
    // ll_back and tv_yunsetting are looked up only for their listeners, so the description names
    // just the method.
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

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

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
      // A second unbind throws because target is cleared after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Fields are nulled and the three stored views lose their click listeners, so clicks on them
     * no longer reach the activity.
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
      viewLlBack.setOnClickListener(null);
      viewTvYunsetting.setOnClickListener(null);
    }
  }
}
