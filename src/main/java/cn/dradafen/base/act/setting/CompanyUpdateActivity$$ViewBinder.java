/*
 * Wires a CompanyUpdateActivity to its layout: Butter Knife's Finder looks up each id in source,
 * five views are cast into the activity's fields, and five more get a click listener that forwards
 * to the activity's onViewClicked. bind saves each clickable view in an InnerUnbinder and returns
 * it. A later unbind call nulls the five fields and removes the five listeners. A second unbind
 * call throws, because the first one clears the stored target.
 */
package cn.dradafen.base.act.setting;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class CompanyUpdateActivity$$ViewBinder<T extends CompanyUpdateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any listener is attached so that each clickable view can be
    // recorded in it as soon as it is wired; unbind needs those references to detach the
    // listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws instead of returning null when the id is absent from source, and the
    // description string names the field in that error; castView then casts to the field's
    // declared type.
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.tv_phone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'"), R.id.tv_phone, "field 'tv_phone'");
    target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.tv_username = finder.castView(finder.findRequiredView(source, R.id.tv_username, "field 'tv_username'"), R.id.tv_username, "field 'tv_username'");
    View view;
    // One local variable is reused for all five views, so each view is copied into its unbinder
    // field before the variable is reassigned.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_memory, "method 'onViewClicked'");
    unbinder.tvMemoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wx, "method 'onViewClicked'");
    unbinder.llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pwd, "method 'onViewClicked'");
    unbinder.llPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.exit, "method 'onViewClicked'");
    unbinder.exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CompanyUpdateActivity> implements Unbinder {
    private T target;

    View llBackView;

    View tvMemoryView;

    View llWxView;

    View llPwdView;

    View exitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A cleared target marks the bindings as already released, which makes unbind usable once
      // only.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulling the fields drops the activity's view references, and removing each listener drops
     * the anonymous class that holds the target.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      target.toolbar = null;
      target.tv_phone = null;
      target.tv_name = null;
      target.tv_username = null;

      llBackView.setOnClickListener(null);
      tvMemoryView.setOnClickListener(null);
      llWxView.setOnClickListener(null);
      llPwdView.setOnClickListener(null);
      exitView.setOnClickListener(null);
    }
  }
}
