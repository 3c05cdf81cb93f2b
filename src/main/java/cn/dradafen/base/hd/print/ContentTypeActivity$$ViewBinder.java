/*
 * Connects the views of a ContentTypeActivity layout to its fields and sends clicks on the back
 * and save views to its onViewClicked. bind assigns three fields by required id lookup and casts
 * them. It then sets debouncing listeners on two views that it keeps in the unbinder. unbind
 * reverses this and may be called only once.
 */
package cn.dradafen.base.hd.print;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class ContentTypeActivity$$ViewBinder<T extends ContentTypeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.rl_list = finder.castView(finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'"), R.id.rl_list, "field 'rl_list'");
    target.swLayout = finder.castView(finder.findRequiredView(source, R.id.sw_layout, "field 'swLayout'"), R.id.sw_layout, "field 'swLayout'");
    // ll_back and tv_save2 have no fields in the activity, so the unbinder holds them for removing
    // the listeners.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save2, "method 'onViewClicked'");
    unbinder.viewTvSave2 = view;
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
   * Keeps the target and both clickable views so that unbind can undo everything bind set up.
   */
  protected static class InnerUnbinder<T extends ContentTypeActivity> implements Unbinder {
    private T target;

    View viewLlBack;

    View viewTvSave2;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an earlier unbind, so a repeat call throws rather than clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the three fields and detaches both listeners through the stored views.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      target.rl_list = null;
      target.swLayout = null;
      viewLlBack.setOnClickListener(null);
      viewTvSave2.setOnClickListener(null);
    }
  }
}
