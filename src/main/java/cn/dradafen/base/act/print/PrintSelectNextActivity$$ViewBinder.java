/*
 * Binds the activity's views by layout id into its fields and sends clicks on four row views (big
 * font, cloud, second cloud row and back) to onViewClicked. bind looks up each required view in
 * the source, casts it and stores it on the target. The clickable views are also kept on the
 * returned InnerUnbinder so that unbinding can detach their listeners. unbind works once per bind:
 * it clears its target reference, and a second call throws.
 */
package cn.dradafen.base.act.print;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class PrintSelectNextActivity$$ViewBinder<T extends PrintSelectNextActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent from the source, and the quoted description names
   * the field or method in that error.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.tvCenter = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.toolbar = (Toolbar) finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.rlList = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rl_list, "field 'rlList'"), R.id.rl_list, "field 'rlList'");
    target.tgbtnIsbigfont = (ToggleButton) finder.castView(finder.findRequiredView(source, R.id.tgbtn_isbigfont, "field 'tgbtnIsbigfont'"), R.id.tgbtn_isbigfont, "field 'tgbtnIsbigfont'");
    // The view is kept in a local because it is needed three times: for the cast, for the unbinder
    // field and for the click listener.
    view = finder.findRequiredView(source, R.id.ll_isbigfont, "field 'llIsbigfont' and method 'onViewClicked'");
    target.llIsbigfont = (LinearLayout) finder.castView(view, R.id.ll_isbigfont, "field 'llIsbigfont'");
    unbinder.llIsbigfont = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tgbtnIscloud = (ToggleButton) finder.castView(finder.findRequiredView(source, R.id.tgbtn_iscloud, "field 'tgbtnIscloud'"), R.id.tgbtn_iscloud, "field 'tgbtnIscloud'");
    view = finder.findRequiredView(source, R.id.ll_iscloud, "field 'llIscloud' and method 'onViewClicked'");
    target.llIscloud = (LinearLayout) finder.castView(view, R.id.ll_iscloud, "field 'llIscloud'");
    unbinder.llIscloud = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tgbtnIsdszcloud = (ToggleButton) finder.castView(finder.findRequiredView(source, R.id.tgbtn_isdszcloud, "field 'tgbtnIsdszcloud'"), R.id.tgbtn_isdszcloud, "field 'tgbtnIsdszcloud'");
    // The description text uses 'll_isdszcloud' to match the target's field name, while the
    // unbinder field is llIsdszcloud.
    view = finder.findRequiredView(source, R.id.ll_isdszcloud, "field 'll_isdszcloud' and method 'onViewClicked'");
    target.ll_isdszcloud = (LinearLayout) finder.castView(view, R.id.ll_isdszcloud, "field 'll_isdszcloud'");
    unbinder.llIsdszcloud = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_back has no field on the target; only its listener is wired, and the view is kept for
    // unbinding.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus the clickable views whose listeners must be removed.
   */
  protected static class InnerUnbinder<T extends PrintSelectNextActivity> implements Unbinder {
    private T target;

    View llIsbigfont;

    View llIscloud;

    View llIsdszcloud;

    View llBack;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already cleared, which makes a repeat unbind an error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every bound field and removes the listeners from the views saved at bind time, so
     * those views stop calling into the target; for llBack only the listener needs clearing.
     */
    protected void unbind(final T target) {
      target.tvCenter = null;
      target.toolbar = null;
      target.rlList = null;
      target.tgbtnIsbigfont = null;
      llIsbigfont.setOnClickListener(null);
      target.llIsbigfont = null;
      target.tgbtnIscloud = null;
      llIscloud.setOnClickListener(null);
      target.llIscloud = null;
      target.tgbtnIsdszcloud = null;
      llIsdszcloud.setOnClickListener(null);
      target.ll_isdszcloud = null;
      llBack.setOnClickListener(null);
    }
  }
}
