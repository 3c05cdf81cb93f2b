/*
 * Connects a ZdySearchActivity instance to the views of its layout, and later removes that
 * connection. bind looks up each required view by resource id in the source and casts it into the
 * matching field of the target. For the eight rows and the back, clear and confirm controls, it
 * also installs a click listener that forwards the click to target.onViewClicked. Each of those
 * clickable views is kept in an InnerUnbinder, which bind returns. Calling unbind on it once
 * detaches every listener and nulls the target fields, and a second call throws.
 */
package cn.dradafen.base.hd.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class ZdySearchActivity$$ViewBinder<T extends ZdySearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder exists before any lookup so each clickable view can be recorded in it as soon
    // as it is found. It is made through createUnbinder so a subclass binder can supply its own
    // unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the source, and its message includes the
    // description string. Every id listed here must therefore exist in the layout. castView then
    // converts the view to the field's declared type.
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    // A row is looked up once into the shared local so the same view object is stored in the
    // field, remembered in the unbinder and given its listener.
    view = finder.findRequiredView(source, R.id.rl_item1, "field 'rl_item1' and method 'onViewClicked'");
    target.rl_item1 = finder.castView(view, R.id.rl_item1, "field 'rl_item1'");
    unbinder.rlItem1ClickView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier click on
    // any such listener is still being dispatched. A click that passes goes to onViewClicked,
    // which tells the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_check1 = finder.castView(finder.findRequiredView(source, R.id.iv_check1, "field 'iv_check1'"), R.id.iv_check1, "field 'iv_check1'");
    view = finder.findRequiredView(source, R.id.rl_item2, "field 'rl_item2' and method 'onViewClicked'");
    target.rl_item2 = finder.castView(view, R.id.rl_item2, "field 'rl_item2'");
    unbinder.rlItem2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_check2 = finder.castView(finder.findRequiredView(source, R.id.iv_check2, "field 'iv_check2'"), R.id.iv_check2, "field 'iv_check2'");
    view = finder.findRequiredView(source, R.id.rl_item3, "field 'rl_item3' and method 'onViewClicked'");
    target.rl_item3 = finder.castView(view, R.id.rl_item3, "field 'rl_item3'");
    unbinder.rlItem3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_check3 = finder.castView(finder.findRequiredView(source, R.id.iv_check3, "field 'iv_check3'"), R.id.iv_check3, "field 'iv_check3'");
    view = finder.findRequiredView(source, R.id.rl_item4, "field 'rl_item4' and method 'onViewClicked'");
    target.rl_item4 = finder.castView(view, R.id.rl_item4, "field 'rl_item4'");
    unbinder.rlItem4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_check4 = finder.castView(finder.findRequiredView(source, R.id.iv_check4, "field 'iv_check4'"), R.id.iv_check4, "field 'iv_check4'");
    view = finder.findRequiredView(source, R.id.rl_item5, "field 'rl_item5' and method 'onViewClicked'");
    target.rl_item5 = finder.castView(view, R.id.rl_item5, "field 'rl_item5'");
    unbinder.rlItem5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_check5 = finder.castView(finder.findRequiredView(source, R.id.iv_check5, "field 'iv_check5'"), R.id.iv_check5, "field 'iv_check5'");
    view = finder.findRequiredView(source, R.id.rl_item6, "field 'rl_item6' and method 'onViewClicked'");
    target.rl_item6 = finder.castView(view, R.id.rl_item6, "field 'rl_item6'");
    unbinder.rlItem6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_check6 = finder.castView(finder.findRequiredView(source, R.id.iv_check6, "field 'iv_check6'"), R.id.iv_check6, "field 'iv_check6'");
    view = finder.findRequiredView(source, R.id.rl_item7, "field 'rl_item7' and method 'onViewClicked'");
    target.rl_item7 = finder.castView(view, R.id.rl_item7, "field 'rl_item7'");
    unbinder.rlItem7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_check7 = finder.castView(finder.findRequiredView(source, R.id.iv_check7, "field 'iv_check7'"), R.id.iv_check7, "field 'iv_check7'");
    view = finder.findRequiredView(source, R.id.rl_item8, "field 'rl_item8' and method 'onViewClicked'");
    target.rl_item8 = finder.castView(view, R.id.rl_item8, "field 'rl_item8'");
    unbinder.rlItem8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_check8 = finder.castView(finder.findRequiredView(source, R.id.iv_check8, "field 'iv_check8'"), R.id.iv_check8, "field 'iv_check8'");
    // The back, clear and confirm controls have no field in the activity, so only their views are
    // looked up and kept in the unbinder.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_clear, "method 'onViewClicked'");
    unbinder.llClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_all, "method 'onViewClicked'");
    unbinder.llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and every view that received a listener, so unbind can undo exactly what bind
   * set up.
   */
  protected static class InnerUnbinder<T extends ZdySearchActivity> implements Unbinder {
    /**
     * unbind sets this to null, and a null value marks the bindings as already cleared.
     */
    private T target;

    /**
     * bind fills this field before returning. unbind then calls setOnClickListener(null) on it,
     * which needs the view to be set.
     */
    View rlItem1ClickView;

    View rlItem2ClickView;

    View rlItem3ClickView;

    View rlItem4ClickView;

    View rlItem5ClickView;

    View rlItem6ClickView;

    View rlItem7ClickView;

    View rlItem8ClickView;

    View llBackView;

    View llClearView;

    View llAllView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * This method is final so the guard cannot be skipped. It reads the target into a local,
     * rejects a second call, and runs the per-field clearing. Only after that does it drop the
     * target, so an exception inside unbind(T) leaves the target still held.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Each row loses its listener before its two fields are nulled. tvCenter is only nulled,
     * because it never received a listener.
     */
    protected void unbind(T target) {
      target.tvCenter = null;

      rlItem1ClickView.setOnClickListener(null);
      target.rl_item1 = null;
      target.iv_check1 = null;

      rlItem2ClickView.setOnClickListener(null);
      target.rl_item2 = null;
      target.iv_check2 = null;

      rlItem3ClickView.setOnClickListener(null);
      target.rl_item3 = null;
      target.iv_check3 = null;

      rlItem4ClickView.setOnClickListener(null);
      target.rl_item4 = null;
      target.iv_check4 = null;

      rlItem5ClickView.setOnClickListener(null);
      target.rl_item5 = null;
      target.iv_check5 = null;

      rlItem6ClickView.setOnClickListener(null);
      target.rl_item6 = null;
      target.iv_check6 = null;

      rlItem7ClickView.setOnClickListener(null);
      target.rl_item7 = null;
      target.iv_check7 = null;

      rlItem8ClickView.setOnClickListener(null);
      target.rl_item8 = null;
      target.iv_check8 = null;

      // The anonymous listeners capture the target. Removing them drops the reference each view
      // holds back to the activity.
      llBackView.setOnClickListener(null);
      llClearView.setOnClickListener(null);
      llAllView.setOnClickListener(null);
    }
  }
}
