/*
 * Binds the activity's title text view and share image view from the source, and wires the back
 * and save containers to the activity's onViewClicked through click listeners. bind returns an
 * InnerUnbinder that keeps the two clickable views. Its unbind nulls the activity's view fields
 * and removes both listeners, and a second unbind throws.
 */
package cn.dradafen.base.hd.photo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class WeixinQrcodeActivity$$ViewBinder<T extends WeixinQrcodeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so each clickable view can be recorded on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The quoted description is what the finder reports if the id is absent, and castView checks
    // that the found view has the expected type.
    target.tvCenter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.iv_share = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_share, "field 'iv_share'"), R.id.iv_share, "field 'iv_share'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    // Kept here because the activity holds no field for this view, yet unbind must still detach
    // its listener.
    unbinder.llBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners route to the same onViewClicked, which tells back from save by the view
        // id.
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_save, "method 'onViewClicked'");
    unbinder.llSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WeixinQrcodeActivity> implements Unbinder {
    private T target;

    View llBack;

    View llSave;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings as already cleared, so unbind works only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvCenter = null;
      target.iv_share = null;

      llBack.setOnClickListener(null);
      llSave.setOnClickListener(null);
    }
  }
}
