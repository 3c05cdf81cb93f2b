/*
 * Binds the views of UsedListActivity's layout into the activity's fields by id and wires two
 * callbacks: text changes in et_name go to et_nameTextChanged, and clicks on ll_back go to
 * onViewClicked. bind fills the fields in order and records in an InnerUnbinder the views and the
 * watcher it attached, so that unbind can later null the fields and detach exactly those
 * listeners. Each findRequiredView call throws through the Finder if its id is absent from the
 * layout.
 */
package cn.dradafen.base.act.template;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.base.widget.edittext.ClearEditText;
import cn.dradafen.label.R;

public class UsedListActivity$$ViewBinder<T extends UsedListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    UsedListActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'");
    target.rl_list = finder.castView(view, R.id.rl_list, "field 'rl_list'");
    view = finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'");
    target.sw_layout = finder.castView(view, R.id.sw_layout, "field 'sw_layout'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name' and method 'et_nameTextChanged'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    // Kept so unbind can remove this same watcher instance; removing a different TextWatcher would
    // leave this one attached.
    unbinder.etNameView = view;
    unbinder.etNameViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged is forwarded; the other two callbacks do nothing.
        target.et_nameTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(unbinder.etNameViewTextWatcher);
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    // DebouncingOnClickListener drops a click that follows another before its debounce resets, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory so a subclass binder can supply its own unbinder type.
   */
  protected UsedListActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new UsedListActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends UsedListActivity> implements Unbinder {
    private T target;

    View etNameView;

    TextWatcher etNameViewTextWatcher;

    View llBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null after the first unbind makes a second call throw instead of
      // touching already cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvCenter = null;
      target.toolbar = null;
      target.rl_list = null;
      target.sw_layout = null;
      ((TextView) etNameView).removeTextChangedListener(etNameViewTextWatcher);
      target.et_name = null;

      // Clears the click listener set in bind; the view reference itself stays in the unbinder.
      llBackView.setOnClickListener(null);
    }
  }
}
