/*
 * Binds BlueListActivity's back button, title, toolbar, list and root views to its fields by id,
 * and routes clicks on ll_back to onViewClicked through a debounced listener. bind returns an
 * InnerUnbinder that keeps the clicked view, so unbind can detach that listener and set every
 * bound field back to null.
 */
package cn.dradafen.base.act.print;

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

public class BlueListActivity$$ViewBinder<T extends BlueListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id, so the layout
    // must contain ll_back, tv_center, toolbar, lv_show and ll_root.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // Kept so unbind can clear the listener on the exact view it was set on.
    unbinder.viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.rl_list = finder.castView(finder.findRequiredView(source, R.id.lv_show, "field 'rl_list'"), R.id.lv_show, "field 'rl_list'");
    target.llRoot = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'"), R.id.ll_root, "field 'llRoot'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends BlueListActivity> implements Unbinder {
    private T target;

    View viewLlBack;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first call, so a second unbind throws instead of clearing
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      viewLlBack.setOnClickListener(null);
      target.llBack = null;
      target.tvCenter = null;
      target.toolbar = null;
      target.rl_list = null;
      target.llRoot = null;
    }
  }
}
