/*
 * Wires the views of ProServiceListActivity's layout into its fields and routes two clicks to its
 * methods. bind looks up each required view in source and casts it into the matching target field.
 * On the save and back views it attaches debounced listeners that call onViewTvSettingClicked and
 * onViewLlBackClicked. The InnerUnbinder it returns keeps those two clickable views so that unbind
 * can detach their listeners and null the fields. unbind may run only once per bind.
 */
package cn.dradafen.base.hd.setting;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class ProServiceListActivity$$ViewBinder<T extends cn.dradafen.base.hd.setting.ProServiceListActivity>
implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view given a listener can be stored on it for
    // later clearing.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'");
    target.rl_list = finder.castView(view, R.id.rl_list, "field 'rl_list'");
    view = finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'");
    target.sw_layout = finder.castView(view, R.id.sw_layout, "field 'sw_layout'");
    // The description names both the field and the method, so a missing view is reported for both
    // uses.
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onViewTvSettingClicked'");
    target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'");
    unbinder.tvSaveView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous click is still being
    // handled, so one tap cannot open the history screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewTvSettingClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    // ll_back gets no field on the target; the unbinder's reference is the only one kept, so its
    // listener can be removed.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewLlBackClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewLlBackClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends cn.dradafen.base.hd.setting.ProServiceListActivity> implements Unbinder {
    private T target;

    View tvSaveView;

    View llBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rl_list = null;
      target.sw_layout = null;
      // Only the two views given listeners in bind need setOnClickListener(null); the other views
      // only have their fields cleared.
      tvSaveView.setOnClickListener(null);
      target.tv_save = null;
      target.tvCenter = null;
      llBackView.setOnClickListener(null);
    }
  }
}
