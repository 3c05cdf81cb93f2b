/*
 * Binds the views of the order label-print screen to fields of the activity, sends clicks on four
 * of those views to one handler, and undoes both on unbind. bind looks up each required view by id
 * through the Finder and casts it into the matching target field. For each clickable view it keeps
 * the raw View in the returned InnerUnbinder and attaches a DebouncingOnClickListener that
 * forwards to target.onViewClicked. InnerUnbinder holds the target until unbind, which removes
 * those listeners and nulls the target's fields; after that the target is null, so a second unbind
 * throws.
 */
package cn.dradafen.base.hd.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class OrderTempActivity$$ViewBinder<T extends OrderTempActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.tvSave2 = finder.castView(finder.findRequiredView(source, R.id.tv_save, "field 'tvSave2'"), R.id.tv_save, "field 'tvSave2'");
    // This view is kept in the unbinder so its listener can be removed later. The target field is
    // tvSave although the id is tv_saveall, while tvSave2 is bound to tv_save.
    unbinder.tvSaveallView = finder.findRequiredView(source, R.id.tv_saveall, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = finder.castView(unbinder.tvSaveallView, R.id.tv_saveall, "field 'tvSave'");
    unbinder.tvSaveallView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_show = finder.castView(finder.findRequiredView(source, R.id.rl_show, "field 'rl_show'"), R.id.rl_show, "field 'rl_show'");
    unbinder.llRequstYlView = finder.findRequiredView(source, R.id.ll_requst_yl, "field 'llRequstYl' and method 'onViewClicked'");
    target.llRequstYl = finder.castView(unbinder.llRequstYlView, R.id.ll_requst_yl, "field 'llRequstYl'");
    unbinder.llRequstYlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.llRequstBlueView = finder.findRequiredView(source, R.id.ll_requst_blue, "field 'llRequstBlue' and method 'onViewClicked'");
    target.llRequstBlue = finder.castView(unbinder.llRequstBlueView, R.id.ll_requst_blue, "field 'llRequstBlue'");
    unbinder.llRequstBlueView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_back is wired only for clicks; no target field receives it, so the unbinder holds the
    // only reference needed to detach its listener.
    unbinder.llBackView = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * bind gets its unbinder through this protected hook, and the fields of that unbinder are filled
   * before bind returns it.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderTempActivity> implements Unbinder {
    private T target;

    View tvSaveallView;

    View llRequstYlView;

    View llRequstBlueView;

    View llBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that are already cleared, so a repeated call fails here
      // instead of inside unbind(T).
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each view that got a listener in bind has that listener removed here. tvCenter, tvSave2 and
     * rl_show had no listener, so they are only nulled.
     */
    protected void unbind(final T target) {
      target.tvCenter = null;
      target.tvSave2 = null;
      tvSaveallView.setOnClickListener(null);
      target.tvSave = null;
      target.rl_show = null;
      llRequstYlView.setOnClickListener(null);
      target.llRequstYl = null;
      llRequstBlueView.setOnClickListener(null);
      target.llRequstBlue = null;
      llBackView.setOnClickListener(null);
    }
  }
}
