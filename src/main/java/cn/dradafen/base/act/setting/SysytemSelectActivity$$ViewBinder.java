/*
 * Looks up the selection screen's views by resource id and stores them in the activity's fields.
 * Clicks on the save and back views go to the activity's onViewClicked through debounced
 * listeners. bind returns an unbinder that keeps both clickable views, so that unbind can detach
 * their listeners and null the activity's fields. That unbind works once only.
 */
package cn.dradafen.base.act.setting;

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

public class SysytemSelectActivity$$ViewBinder<T extends SysytemSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    View view;
    // findRequiredView fails when the id is missing from the layout. This one view serves as both
    // the tvSave field and the click source.
    view = finder.findRequiredView(source, R.id.tv_save_end, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = finder.castView(view, R.id.tv_save_end, "field 'tvSave'");
    unbinder.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.rl_list = finder.castView(finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'"), R.id.rl_list, "field 'rl_list'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected, so a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SysytemSelectActivity> implements Unbinder {
    private T target;

    View saveView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is cleared after the first unbind, so a second call throws instead of running
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.tvCenter = null;
      target.tvSave = null;
      target.toolbar = null;
      target.rl_list = null;

      // Removing the listeners drops the anonymous classes that captured the activity as target.
      saveView.setOnClickListener(null);

      backView.setOnClickListener(null);
    }
  }
}
