/*
 * Looks up the activity's views in its layout when bind runs, stores them in the activity's
 * fields, and routes back-button clicks to onViewClicked through a debounced listener. The
 * returned unbinder keeps the back view so that unbind can detach that listener and null every
 * bound field. Call unbind only once per bind, because the first call drops the target and any
 * later call throws IllegalStateException.
 */
package cn.dradafen.base.hd.report.bussiness;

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

import cn.dradafen.base.widget.SyncHorizontalScrollView;
import cn.dradafen.label.R;

public class BusinessOtherActivity$$ViewBinder<T extends cn.dradafen.base.hd.report.bussiness.BusinessOtherActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the layout lacks this id, so a missing view fails at bind time
    // rather than later as a null field.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // Kept on the unbinder because the target field is nulled on unbind, yet the listener still
    // has to be removed from this same view.
    unbinder.llBackView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after the last one, so a quick
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.ll_show = finder.castView(finder.findRequiredView(source, R.id.ll_show, "field 'll_show'"), R.id.ll_show, "field 'll_show'");
    target.sw_layout = finder.castView(finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'"), R.id.sw_layout, "field 'sw_layout'");
    target.rl_list = finder.castView(finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'"), R.id.rl_list, "field 'rl_list'");
    target.ll_other = finder.castView(finder.findRequiredView(source, R.id.ll_other, "field 'll_other'"), R.id.ll_other, "field 'll_other'");
    target.right_title_container = finder.castView(finder.findRequiredView(source, R.id.right_title_container, "field 'right_title_container'"), R.id.right_title_container, "field 'right_title_container'");
    target.titleHorsv = finder.castView(finder.findRequiredView(source, R.id.title_horsv, "field 'titleHorsv'"), R.id.title_horsv, "field 'titleHorsv'");
    target.rightListView = finder.castView(finder.findRequiredView(source, R.id.right_container_listview, "field 'rightListView'"), R.id.right_container_listview, "field 'rightListView'");
    target.contentHorsv = finder.castView(finder.findRequiredView(source, R.id.content_horsv, "field 'contentHorsv'"), R.id.content_horsv, "field 'contentHorsv'");
    target.pulltorefreshview = finder.castView(finder.findRequiredView(source, R.id.pulltorefreshview, "field 'pulltorefreshview'"), R.id.pulltorefreshview, "field 'pulltorefreshview'");
    return unbinder;
  }

  /**
   * Factory hook that a subclass binder can override to return its own InnerUnbinder that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends cn.dradafen.base.hd.report.bussiness.BusinessOtherActivity> implements Unbinder {
    private T target;

    View llBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails loudly instead of touching
      // views that were let go.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the field reset so the activity is no longer referenced from here.
      target = null;
    }

    protected void unbind(T target) {
      // Detaching the listener first stops the anonymous click handler from keeping the target
      // reachable through the view.
      llBackView.setOnClickListener(null);
      target.llBack = null;
      target.tvCenter = null;
      target.ll_show = null;
      target.sw_layout = null;
      target.rl_list = null;
      target.ll_other = null;
      target.right_title_container = null;
      target.titleHorsv = null;
      target.rightListView = null;
      target.contentHorsv = null;
      target.pulltorefreshview = null;
    }
  }
}
