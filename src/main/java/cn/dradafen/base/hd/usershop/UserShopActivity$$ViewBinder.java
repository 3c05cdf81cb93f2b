/*
 * Generated Butter Knife binder that wires UserShopActivity's views and click handlers. bind looks
 * up each required view in the source through the Finder and stores it in the activity's fields.
 * It gives three views a debouncing click listener that forwards to onViewClicked. It returns an
 * InnerUnbinder that keeps those clickable views, so a later unbind can detach their listeners and
 * null the activity's view fields.
 */
package cn.dradafen.base.hd.usershop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class UserShopActivity$$ViewBinder<T extends UserShopActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each view that gets a click listener can be recorded on it
    // as soon as it is found.
    UserShopActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails if the id is missing from the layout; the quoted description names
    // the field in that failure message.
    target.tvCenter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.ll_bottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tv_save_end, "field 'll_bottom'"), R.id.tv_save_end, "field 'll_bottom'");
    target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.rl_list = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'"), R.id.rl_list, "field 'rl_list'");
    target.ll_showcheck = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_showcheck, "field 'll_showcheck'"), R.id.ll_showcheck, "field 'll_showcheck'");
    target.iv_all = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_all, "field 'iv_all'"), R.id.iv_all, "field 'iv_all'");
    // One lookup serves both the field and the click handler, which is why the description
    // mentions both.
    View view = (View) finder.findRequiredView(source, R.id.ll_all, "field 'll_all' and method 'onViewClicked'");
    target.ll_all = (LinearLayout) finder.castView(view, R.id.ll_all, "field 'll_all'");
    unbinder.viewLlAll = view;
    // Each of the three listeners forwards to the same onViewClicked, which tells the views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_back only gets a click handler; no activity field is assigned from it.
    view = (View) finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_save_end2, "method 'onViewClicked'");
    unbinder.viewTvSaveEnd2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus the views whose listeners must be removed then.
   */
  protected static class InnerUnbinder<T extends UserShopActivity> implements Unbinder {
    private T target;

    View viewLlAll;

    View viewLlBack;

    View viewTvSaveEnd2;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws here instead of clearing
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvCenter = null;
      target.ll_bottom = null;
      target.toolbar = null;
      target.rl_list = null;
      target.ll_showcheck = null;
      target.iv_all = null;
      // Removing the listeners drops the anonymous classes that keep a reference to the activity.
      viewLlAll.setOnClickListener(null);
      target.ll_all = null;
      viewLlBack.setOnClickListener(null);
      viewTvSaveEnd2.setOnClickListener(null);
    }
  }
}
