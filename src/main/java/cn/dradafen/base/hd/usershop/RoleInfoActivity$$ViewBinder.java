/*
 * Binds RoleInfoActivity's views by resource id when bind is called, and releases them on unbind.
 * bind looks up each required view, casts it into the matching activity field, and gives four
 * views (save text, right-more, bottom bar, back) a debouncing click listener that forwards to
 * onViewClicked. Those four views are also kept in the InnerUnbinder so their listeners can be
 * detached later. unbind then nulls the activity's fields and can run only once per binding.
 */
package cn.dradafen.base.hd.usershop;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class RoleInfoActivity$$ViewBinder<T extends RoleInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as soon as it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvCenter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    View view;
    // One lookup serves both the field and the click listener; the description string names the
    // field and method for the error raised when the id is absent from the layout.
    view = (View) finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = (TextView) finder.castView(view, R.id.tv_save, "field 'tvSave'");
    unbinder.tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_right_more, "field 'tv_right_more' and method 'onViewClicked'");
    // tv_right_more is declared as a plain View in the activity, so it is assigned without a cast.
    target.tv_right_more = view;
    unbinder.tvRightMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.met_role_name = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.met_role_name, "field 'met_role_name'"), R.id.met_role_name, "field 'met_role_name'");
    target.lvLeft = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.lv_left, "field 'lvLeft'"), R.id.lv_left, "field 'lvLeft'");
    target.lvRight = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.lv_right, "field 'lvRight'"), R.id.lv_right, "field 'lvRight'");
    target.ll_root = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'");
    view = (View) finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom' and method 'onViewClicked'");
    target.ll_bottom = (LinearLayout) finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
    unbinder.llBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_name = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_name, "field 'll_name'"), R.id.ll_name, "field 'll_name'");
    // ll_back has no field in the activity; it is looked up only to attach the listener, so the
    // unbinder's reference is the sole handle to it.
    view = (View) finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the four clickable views so their listeners can be removed at unbind
   * time.
   */
  protected static class InnerUnbinder<T extends RoleInfoActivity> implements Unbinder {
    private T target;

    View tvSaveView;

    View tvRightMoreView;

    View llBottomView;

    View llBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of running twice, because target is cleared right after the
      // first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views because ll_back has no activity field and the
     * other fields are nulled here.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      tvSaveView.setOnClickListener(null);
      target.tvSave = null;
      tvRightMoreView.setOnClickListener(null);
      target.tv_right_more = null;
      target.toolbar = null;
      target.met_role_name = null;
      target.lvLeft = null;
      target.lvRight = null;
      target.ll_root = null;
      llBottomView.setOnClickListener(null);
      target.ll_bottom = null;
      target.ll_name = null;
      llBackView.setOnClickListener(null);
    }
  }
}
