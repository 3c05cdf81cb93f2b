/*
 * Binds UserShopActivity's title, toolbar, list and bottom-bar views through ButterKnife. It also
 * wires the save and back views to the activity's onViewClicked. The returned unbinder keeps both
 * clickable views so it can detach their listeners, then it clears every bound field. A second
 * unbind throws.
 */
package cn.dradafen.base.act.good;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class UserShopActivity$$ViewBinder<T extends UserShopActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvCenter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    View view;
    // The tv_save_end view serves both as the ll_bottom field and as the save button, so one
    // lookup feeds the field, the unbinder and the listener.
    view = (View) finder.findRequiredView(source, R.id.tv_save_end, "field 'll_bottom' and method 'onViewClicked'");
    target.ll_bottom = (LinearLayout) finder.castView(view, R.id.tv_save_end, "field 'll_bottom'");
    unbinder.viewSaveEnd = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a fast
    // double tap on save is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.rl_list = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'"), R.id.rl_list, "field 'rl_list'");
    target.ll_showcheck = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_showcheck, "field 'll_showcheck'"), R.id.ll_showcheck, "field 'll_showcheck'");
    // ll_back is bound only for its click and has no field, so the view kept in the unbinder is
    // the only handle for detaching its listener.
    view = (View) finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends UserShopActivity> implements Unbinder {
    private T target;

    View viewSaveEnd;

    View viewBack;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views rather than through target fields, since
     * ll_back has no field.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      viewSaveEnd.setOnClickListener(null);
      target.ll_bottom = null;
      target.toolbar = null;
      target.rl_list = null;
      target.ll_showcheck = null;
      viewBack.setOnClickListener(null);
    }
  }
}
