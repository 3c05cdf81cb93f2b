/*
 * Binds ProSyncActivity's views to its fields and routes taps on the back view to its onClick
 * method. bind looks up each required view in source and casts it into the target field. Only
 * ll_back gets a debounced click listener. The InnerUnbinder it returns keeps that view so unbind
 * can clear its listener and then null every bound field; unbind may be called only once.
 */
package cn.dradafen.base.hd.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class ProSyncActivity$$ViewBinder<T extends cn.dradafen.base.hd.setting.ProSyncActivity>
implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // ll_back is both stored in llBack and given the click listener, so its description names the
    // field and the method.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    unbinder.llBackView = view;
    // The debounced listener drops a second tap that arrives while the first is still being
    // handled, so finish is not triggered twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    // The view with id rl_list is stored in the field lvList.
    view = finder.findRequiredView(source, R.id.rl_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.rl_list, "field 'lvList'");
    view = finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'");
    target.sw_layout = finder.castView(view, R.id.sw_layout, "field 'sw_layout'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends cn.dradafen.base.hd.setting.ProSyncActivity> implements Unbinder {
    private T target;

    View llBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call throws instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listener is removed through the unbinder's own reference, which stays valid after the
      // target's llBack field is cleared.
      llBackView.setOnClickListener(null);
      target.llBack = null;
      target.tvCenter = null;
      target.lvList = null;
      target.sw_layout = null;
      target.llRoot = null;
    }
  }
}
