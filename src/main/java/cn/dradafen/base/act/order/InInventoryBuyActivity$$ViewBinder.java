/*
 * Binds the activity's view fields and click handlers from its layout, and returns an unbinder
 * that undoes this. bind looks up each required view by id and casts it into the matching target
 * field. It wires the right button and the back area to the target's onViewClicked through a
 * debouncing listener. Those two clicked views are kept on the unbinder so their listeners can be
 * detached later. unbind clears the bound fields and may run only once per binding.
 */
package cn.dradafen.base.act.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.base.widget.listview.PinnedHeaderExpandableListView;
import cn.dradafen.label.R;

public class InInventoryBuyActivity$$ViewBinder<T extends InInventoryBuyActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    View view;
    // This view is both a field and a click source, so its description names both for the error
    // raised when the id is missing.
    view = finder.findRequiredView(source, R.id.tv_right_btn, "field 'tv_right_btn' and method 'onViewClicked'");
    target.tv_right_btn = finder.castView(view, R.id.tv_right_btn, "field 'tv_right_btn'");
    unbinder.tvRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_pack = finder.castView(finder.findRequiredView(source, R.id.tv_pack, "field 'tv_pack'"), R.id.tv_pack, "field 'tv_pack'");
    target.lvShow = finder.castView(finder.findRequiredView(source, R.id.lv_show, "field 'lvShow'"), R.id.lv_show, "field 'lvShow'");
    target.sw_layout = finder.castView(finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'"), R.id.sw_layout, "field 'sw_layout'");
    // The field ll_root_add is filled from the layout id ll_root; the field name and the id
    // differ.
    target.ll_root_add = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'll_root_add'"), R.id.ll_root, "field 'll_root_add'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends InInventoryBuyActivity> implements Unbinder {
    private T target;

    View tvRightBtnView;

    View llBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first run target is null, so a second call throws instead of touching the
      // activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvCenter = null;
      target.toolbar = null;
      // Listeners are detached through the views saved during bind, because ll_back has no field
      // on the target to reach it by.
      tvRightBtnView.setOnClickListener(null);
      target.tv_right_btn = null;
      target.tv_pack = null;
      target.lvShow = null;
      target.sw_layout = null;
      target.ll_root_add = null;
      llBackView.setOnClickListener(null);
    }
  }
}
