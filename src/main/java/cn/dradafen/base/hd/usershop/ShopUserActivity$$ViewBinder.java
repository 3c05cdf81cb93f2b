/*
 * Connects ShopUserActivity's title, save container, list, select-all icon and select-all row to
 * views found in the source. It also attaches debounced click listeners to the select-all row, the
 * back view and the second save view. All three listeners call the same onViewClicked(View), which
 * tells them apart by view id. The returned InnerUnbinder keeps these three views so that unbind
 * can null the fields and remove the listeners, and it can do so only once.
 */
package cn.dradafen.base.hd.usershop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class ShopUserActivity$$ViewBinder<T extends ShopUserActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.tvSave = finder.castView(finder.findRequiredView(source, R.id.tv_save_end, "field 'tvSave'"), R.id.tv_save_end, "field 'tvSave'");
    target.rl_list = finder.castView(finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'"), R.id.rl_list, "field 'rl_list'");
    target.iv_all = finder.castView(finder.findRequiredView(source, R.id.iv_all, "field 'iv_all'"), R.id.iv_all, "field 'iv_all'");
    // The select-all row is both a field and a click target. The same found view is cast into the
    // field and also stored in the unbinder so its listener can be detached.
    view = finder.findRequiredView(source, R.id.ll_all, "field 'll_all' and method 'onViewClicked'");
    target.ll_all = finder.castView(view, R.id.ll_all, "field 'll_all'");
    unbinder.llAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view and the second save view are click-only, so the unbinder is their sole holder.
    unbinder.llBack = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.tvSaveEnd2 = finder.findRequiredView(source, R.id.tv_save_end2, "method 'onViewClicked'");
    unbinder.tvSaveEnd2.setOnClickListener(new DebouncingOnClickListener() {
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

  protected static class InnerUnbinder<T extends ShopUserActivity> implements Unbinder {
    private T target;

    View llAll;

    View llBack;

    View tvSaveEnd2;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbind is allowed once: the first call nulls target, and any repeat throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvCenter = null;
      target.tvSave = null;
      target.rl_list = null;
      target.iv_all = null;

      // Listeners are cleared on the stored views, so the activity is no longer reachable from
      // them after unbind.
      llAll.setOnClickListener(null);
      target.ll_all = null;

      llBack.setOnClickListener(null);

      tvSaveEnd2.setOnClickListener(null);
    }
  }
}
