/*
 * Binds the TempPicActivity layout into its fields and wires the back control's click to
 * onViewClicked. Each required view is found by id, and a missing view fails there, naming the
 * field. The view is then cast into that field. Several ids differ from the field names:
 * ls_main_parent fills lvMain, ls_main_title fills lvMainTitle and gl_main fills rl_list. The back
 * view is kept on the unbinder, which later nulls the five fields and removes the listener, and
 * can do so only once.
 */
package cn.dradafen.base.hd.lblabel;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class TempPicActivity$$ViewBinder<T extends TempPicActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    // The toolbar is bound as a required view, so the layout must contain R.id.toolbar even though
    // nothing here uses it beyond the field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ls_main_parent, "field 'lvMain'");
    target.lvMain = finder.castView(view, R.id.ls_main_parent, "field 'lvMain'");
    view = finder.findRequiredView(source, R.id.ls_main_title, "field 'lvMainTitle'");
    target.lvMainTitle = finder.castView(view, R.id.ls_main_title, "field 'lvMainTitle'");
    view = finder.findRequiredView(source, R.id.gl_main, "field 'rl_list'");
    target.rl_list = finder.castView(view, R.id.gl_main, "field 'rl_list'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    // Debouncing drops a click that arrives while another is pending. The activity's onViewClicked
    // takes no view argument, so the clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TempPicActivity> implements Unbinder {
    private T target;

    View llBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind target is null, so a repeated call throws instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable step that nulls each bound field and detaches the back listener stored during
     * bind.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      target.toolbar = null;
      target.lvMain = null;
      target.lvMainTitle = null;
      target.rl_list = null;
      llBackView.setOnClickListener(null);
    }
  }
}
