/*
 * Wires the list screen's views into GPCodeActivity fields with ButterKnife and routes two clicks
 * to its handlers. bind finds each required view in source, casts it into the matching field, and
 * attaches debounced click listeners to the right button and the back area. The returned
 * InnerUnbinder keeps those two views so unbind can later null the fields and detach the
 * listeners.
 */
package cn.dradafen.base.act.good;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class GPCodeActivity$$ViewBinder<T extends cn.dradafen.base.act.good.GPCodeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that each view given a listener can be stored on it as it is found; unbind
    // needs those views to remove the listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lv_list'");
    target.lv_list = finder.castView(view, R.id.lv_list, "field 'lv_list'");
    view = finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'");
    target.sw_layout = finder.castView(view, R.id.sw_layout, "field 'sw_layout'");
    // The description names both the field and the handler, and findRequiredView puts it in the
    // error it raises when the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.tv_right_btn, "field 'tv_right_btn' and method 'onViewClicked'");
    target.tv_right_btn = finder.castView(view, R.id.tv_right_btn, "field 'tv_right_btn'");
    unbinder.rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The back area gets a listener but no field, so the unbinder's backView is the only reference
    // kept to it.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewBackClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewBackClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends  cn.dradafen.base.act.good.GPCodeActivity> implements Unbinder {
    private T target;

    View rightBtnView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind(target) runs first and target is nulled afterwards, so any second call finds null
      // and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvCenter = null;
      target.lv_list = null;
      target.sw_layout = null;
      rightBtnView.setOnClickListener(null);
      target.tv_right_btn = null;
      backView.setOnClickListener(null);
    }
  }
}
