/*
 * Binds the screen's views and its back-button click for StayListActivity through Butter Knife.
 * bind looks up each required view by id, casts it to the field's type and assigns it, then
 * attaches a debounced click listener to ll_back that calls onViewClicked. The returned
 * InnerUnbinder keeps the target and the ll_back view so that unbind can clear the fields and
 * remove the listener.
 */
package cn.dradafen.base.hd.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class StayListActivity$$ViewBinder<T extends StayListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so the ll_back view can be stored on it while binding, and
    // later used to detach the listener.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails on a missing id rather than returning null, and castView fails on a
    // type mismatch; the quoted text names the field in that error.
    target.tvCenter = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.rl_list = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'"), R.id.rl_list, "field 'rl_list'");
    target.sw_layout = (SwipeRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'"), R.id.sw_layout, "field 'sw_layout'");
    target.ll_auto = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_auto, "field 'll_auto'"), R.id.ll_auto, "field 'll_auto'");
    target.tgbtn_auto = (ToggleButton) finder.castView(finder.findRequiredView(source, R.id.tgbtn_auto, "field 'tgbtn_auto'"), R.id.tgbtn_auto, "field 'tgbtn_auto'");
    target.tv_custmer1 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_custmer1, "field 'tv_custmer1'"), R.id.tv_custmer1, "field 'tv_custmer1'");
    target.tv_amount = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_amount, "field 'tv_amount'"), R.id.tv_amount, "field 'tv_amount'");
    // Only the view is kept for ll_back; no field on the target holds it, so the unbinder's
    // reference is the one used to clear its listener.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v
        );
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * One instance per bind call; it is single-use because unbind drops its target reference.
   */
  protected static class InnerUnbinder<T extends StayListActivity> implements Unbinder {
    private T target;

    View llBack;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws, so callers must unbind exactly
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field bound above and removes the ll_back listener, so the activity holds no
     * view references after unbinding.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      target.rl_list = null;
      target.sw_layout = null;
      target.ll_auto = null;
      target.tgbtn_auto = null;
      target.tv_custmer1 = null;
      target.tv_amount = null;
      llBack.setOnClickListener(null);
    }
  }
}
