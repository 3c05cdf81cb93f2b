/*
 * Wires the activity's views to its fields and click handler through ButterKnife's Finder. bind
 * looks up each required view by id and casts it into the target field. It attaches debounced
 * click listeners to the save and back views, and both listeners call onViewClicked. The returned
 * InnerUnbinder keeps those two clickable views so that unbind can detach their listeners and null
 * the target's fields.
 */
package cn.dradafen.base.hd.customer;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class CustomerCategoryActivity$$ViewBinder<T extends CustomerCategoryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first because it must keep the clickable views that unbind later
    // detaches.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    // tv_save serves as both a field and a click source, so it is looked up once and stored on the
    // unbinder. findRequiredView fails if the id is absent from the source.
    unbinder.tvSaveView = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = finder.castView(unbinder.tvSaveView, R.id.tv_save, "field 'tvSave'");
    unbinder.tvSaveView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lv_list = finder.castView(finder.findRequiredView(source, R.id.lv_list, "field 'lv_list'"), R.id.lv_list, "field 'lv_list'");
    target.swLayoutInventorySearch = finder.castView(finder.findRequiredView(source, R.id.sw_layout, "field 'swLayoutInventorySearch'"), R.id.sw_layout, "field 'swLayoutInventorySearch'");
    // ll_back is bound only for its click, so no target field receives it.
    unbinder.llBackView = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomerCategoryActivity> implements Unbinder {
    private T target;

    View tvSaveView;

    View llBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvCenter = null;
      tvSaveView.setOnClickListener(null);
      target.tvSave = null;
      target.lv_list = null;
      target.swLayoutInventorySearch = null;
      llBackView.setOnClickListener(null);
    }
  }
}
