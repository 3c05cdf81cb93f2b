/*
 * Butter Knife binding for TemplateListActivity. bind looks up three required views by id and
 * casts them into the activity's fields. It then puts debounced click listeners on the back and
 * save views, and both forward to onViewClicked. The returned InnerUnbinder keeps the target and
 * those two views so that unbind can later null the fields and detach the listeners.
 */
package cn.dradafen.base.act.template;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class TemplateListActivity$$ViewBinder<T extends TemplateListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'");
    target.rl_list = finder.castView(view, R.id.rl_list, "field 'rl_list'");
    view = finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'");
    target.sw_layout = finder.castView(view, R.id.sw_layout, "field 'sw_layout'");
    view = finder.findRequiredView(source, R.id.lv_main, "field 'lvMain'");
    target.lvMain = finder.castView(view, R.id.lv_main, "field 'lvMain'");
    // Both clickable views are stored on the unbinder because the activity has no field for them,
    // and unbind needs them to remove their listeners.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewBinding.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewBinding.tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TemplateListActivity> implements Unbinder {
    private T target;

    View llBackView;

    View tvSaveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is allowed once; a second call finds target already cleared and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the three bound fields are nulled here; the click views keep their references, but
     * their listeners are removed.
     */
    protected void unbind(T target) {
      target.rl_list = null;
      target.sw_layout = null;
      target.lvMain = null;
      llBackView.setOnClickListener(null);
      tvSaveView.setOnClickListener(null);
    }
  }
}
