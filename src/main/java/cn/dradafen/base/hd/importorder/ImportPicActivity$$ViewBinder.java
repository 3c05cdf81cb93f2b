/*
 * Wires ImportPicActivity's views to its layout through Butter Knife. bind looks up each required
 * view by ID and stores the two text views in the activity's fields. It routes clicks on the back
 * area and on the save-picture view to the activity's onViewClicked. The returned InnerUnbinder
 * keeps the two clicked views so that unbind can later clear the fields and detach their
 * listeners, and it may be called only once.
 */
package cn.dradafen.base.hd.importorder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class ImportPicActivity$$ViewBinder<T extends ImportPicActivity> implements ViewBinder<T> {
  @Override
public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
        // findRequiredView fails with an error quoting the given field text when the layout lacks
        // the ID, so a renamed layout ID breaks binding at startup instead of leaving a null
        // field.
        view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
        target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
        view = finder.findRequiredView(source, R.id.tv_dialog_title, "field 'tv_dialog_title'");
        target.tv_dialog_title = finder.castView(view, R.id.tv_dialog_title, "field 'tv_dialog_title'");
        view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        unbinder.llBack = view;
        // DebouncingOnClickListener drops clicks that follow too quickly, so a rapid double tap
        // reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
        view = finder.findRequiredView(source, R.id.tv_savepic, "method 'onViewClicked'");
        unbinder.tvSavepic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ImportPicActivity> implements Unbinder {
    private T target;

    View llBack;

    View tvSavepic;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvCenter = null;
      target.tv_dialog_title = null;

      llBack.setOnClickListener(null);
      tvSavepic.setOnClickListener(null);
    }
  }
}
