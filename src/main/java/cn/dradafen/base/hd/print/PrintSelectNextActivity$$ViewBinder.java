/*
 * Binds the print-type selection screen's view fields and click handlers, then returns an unbinder
 * that undoes the binding. bind looks up each required view by id, casts it to its field type and
 * stores it on the target. The big-font, cloud, isdszcloud and back rows each get a debounced
 * listener that forwards to target.onViewClicked. Those four views are also kept on the unbinder
 * so their listeners can be removed later. unbind works once; a second call throws because the
 * target reference has been cleared.
 */
package cn.dradafen.base.hd.print;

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
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.tvCenter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.rlList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rl_list, "field 'rlList'"), R.id.rl_list, "field 'rlList'");
    target.tgbtnIsbigfont = (ToggleButton) finder.castView((View) finder.findRequiredView(source, R.id.tgbtn_isbigfont, "field 'tgbtnIsbigfont'"), R.id.tgbtn_isbigfont, "field 'tgbtnIsbigfont'");
    // One lookup serves both the field and the listener, and the description names both so a
    // missing-view error says which field and method needed it.
    view = (View) finder.findRequiredView(source, R.id.ll_isbigfont, "field 'llIsbigfont' and method 'onViewClicked'");
    target.llIsbigfont = (LinearLayout) finder.castView(view, R.id.ll_isbigfont, "field 'llIsbigfont'");
    // The view is kept on the unbinder because the target's field is nulled on unbind, yet the
    // listener on the same view must still be removed.
    unbinder.isbigfontView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tgbtnIscloud = (ToggleButton) finder.castView((View) finder.findRequiredView(source, R.id.tgbtn_iscloud, "field 'tgbtnIscloud'"), R.id.tgbtn_iscloud, "field 'tgbtnIscloud'");
    view = (View) finder.findRequiredView(source, R.id.ll_iscloud, "field 'llIscloud' and method 'onViewClicked'");
    target.llIscloud = (LinearLayout) finder.castView(view, R.id.ll_iscloud, "field 'llIscloud'");
    unbinder.iscloudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tgbtnIsdszcloud = (ToggleButton) finder.castView((View) finder.findRequiredView(source, R.id.tgbtn_isdszcloud, "field 'tgbtnIsdszcloud'"), R.id.tgbtn_isdszcloud, "field 'tgbtnIsdszcloud'");
    view = (View) finder.findRequiredView(source, R.id.ll_isdszcloud, "field 'll_isdszcloud' and method 'onViewClicked'");
    target.ll_isdszcloud = (LinearLayout) finder.castView(view, R.id.ll_isdszcloud, "field 'll_isdszcloud'");
    unbinder.isdszcloudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back row has no field on the target, so the unbinder's reference is the only handle for
    // clearing its listener.
    view = (View) finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can return its own InnerUnbinder that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PrintSelectNextActivity> implements Unbinder {
    private T target;

    View isbigfontView;

    View iscloudView;

    View isdszcloudView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null after the first unbind, so a repeated call fails fast instead of touching
      // views that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clearing listeners drops the anonymous listeners, which hold the activity, from views that
     * may outlive it; fields are nulled so the activity no longer holds its views.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      target.toolbar = null;
      target.rlList = null;
      target.tgbtnIsbigfont = null;
      isbigfontView.setOnClickListener(null);
      target.llIsbigfont = null;
      target.tgbtnIscloud = null;
      iscloudView.setOnClickListener(null);
      target.llIscloud = null;
      target.tgbtnIsdszcloud = null;
      isdszcloudView.setOnClickListener(null);
      target.ll_isdszcloud = null;
      backView.setOnClickListener(null);
    }
  }
}
