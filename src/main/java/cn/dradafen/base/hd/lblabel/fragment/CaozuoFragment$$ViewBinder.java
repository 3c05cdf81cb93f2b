/*
 * Butter Knife binder for CaozuoFragment. bind looks up each of the eleven clickable views in
 * source, stores it in the fragment's field and in the returned unbinder, and sets a debouncing
 * click listener that passes the view to onViewClicked. The unbinder keeps its own view references
 * so that unbind can clear every listener while it sets the fragment's fields to null. unbind
 * works once; a second call throws IllegalStateException.
 */
package cn.dradafen.base.hd.lblabel.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class CaozuoFragment$$ViewBinder<T extends CaozuoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each view can be recorded in it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
        // findRequiredView throws with this description, which names the field and the method,
        // when the id is absent from source, so a layout missing any of these ids fails the whole
        // bind.
        view = finder.findRequiredView(source, R.id.iv_label_top, "field 'ivLabelTop' and method 'onViewClicked'");
    // castView casts to the field's declared type; a view of another class fails here with a
    // similar descriptive error.
    target.ivLabelTop = finder.castView(view, R.id.iv_label_top, "field 'ivLabelTop'");
    unbinder.viewLabelTop = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, and this is shared across all such listeners, so a double tap
    // sends one command.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
        // The same steps repeat for each remaining view: find, cast into the field, record for
        // unbinding, forward clicks.
        view = finder.findRequiredView(source, R.id.iv_label_down, "field 'ivLabelDown' and method 'onViewClicked'");
    target.ivLabelDown = finder.castView(view, R.id.iv_label_down, "field 'ivLabelDown'");
    unbinder.viewLabelDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
        view = finder.findRequiredView(source, R.id.iv_label_left, "field 'ivLabelLeft' and method 'onViewClicked'");
    target.ivLabelLeft = finder.castView(view, R.id.iv_label_left, "field 'ivLabelLeft'");
    unbinder.viewLabelLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
        view = finder.findRequiredView(source, R.id.iv_label_right, "field 'ivLabelRight' and method 'onViewClicked'");
    target.ivLabelRight = finder.castView(view, R.id.iv_label_right, "field 'ivLabelRight'");
    unbinder.viewLabelRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
        view = finder.findRequiredView(source, R.id.iv_top_aligent, "field 'ivTopAligent' and method 'onViewClicked'");
    target.ivTopAligent = finder.castView(view, R.id.iv_top_aligent, "field 'ivTopAligent'");
    unbinder.viewTopAligent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
        view = finder.findRequiredView(source, R.id.iv_left_aligent, "field 'ivLeftAligent' and method 'onViewClicked'");
    target.ivLeftAligent = finder.castView(view, R.id.iv_left_aligent, "field 'ivLeftAligent'");
    unbinder.viewLeftAligent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
        view = finder.findRequiredView(source, R.id.iv_bottom_aligent, "field 'ivBottomAligent' and method 'onViewClicked'");
    target.ivBottomAligent = finder.castView(view, R.id.iv_bottom_aligent, "field 'ivBottomAligent'");
    unbinder.viewBottomAligent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
        view = finder.findRequiredView(source, R.id.iv_right_aligent, "field 'ivRightAligent' and method 'onViewClicked'");
    target.ivRightAligent = finder.castView(view, R.id.iv_right_aligent, "field 'ivRightAligent'");
    unbinder.viewRightAligent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
        view = finder.findRequiredView(source, R.id.iv_label_h, "field 'ivLabelH' and method 'onViewClicked'");
    target.ivLabelH = finder.castView(view, R.id.iv_label_h, "field 'ivLabelH'");
    unbinder.viewLabelH = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
        view = finder.findRequiredView(source, R.id.iv_label_v, "field 'ivLabelV' and method 'onViewClicked'");
    target.ivLabelV = finder.castView(view, R.id.iv_label_v, "field 'ivLabelV'");
    unbinder.viewLabelV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
        // The only TextView here; onViewClicked also changes its text when it is tapped.
        view = finder.findRequiredView(source, R.id.tv_select, "field 'tv_select' and method 'onViewClicked'");
    target.tv_select = finder.castView(view, R.id.tv_select, "field 'tv_select'");
    unbinder.viewSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller needs this object to undo the bindings later.
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CaozuoFragment> implements Unbinder {
    /**
     * Set to null by the first unbind; a null value is how a repeated call is detected.
     */
    private T target;

    /**
     * Views are kept here rather than read back from the fragment, because unbind sets the
     * fragment's fields to null.
     */
    View viewLabelTop;

    View viewLabelDown;

    View viewLabelLeft;

    View viewLabelRight;

    View viewTopAligent;

    View viewLeftAligent;

    View viewBottomAligent;

    View viewRightAligent;

    View viewLabelH;

    View viewLabelV;

    View viewSelect;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws rather than run again, because the target and its fields are already
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each view's listener is removed before the matching fragment field is set to null, using the
     * views recorded during bind.
     */
    protected void unbind(T target) {
      viewLabelTop.setOnClickListener(null);
      target.ivLabelTop = null;

      viewLabelDown.setOnClickListener(null);
      target.ivLabelDown = null;

      viewLabelLeft.setOnClickListener(null);
      target.ivLabelLeft = null;

      viewLabelRight.setOnClickListener(null);
      target.ivLabelRight = null;

      viewTopAligent.setOnClickListener(null);
      target.ivTopAligent = null;

      viewLeftAligent.setOnClickListener(null);
      target.ivLeftAligent = null;

      viewBottomAligent.setOnClickListener(null);
      target.ivBottomAligent = null;

      viewRightAligent.setOnClickListener(null);
      target.ivRightAligent = null;

      viewLabelH.setOnClickListener(null);
      target.ivLabelH = null;

      viewLabelV.setOnClickListener(null);
      target.ivLabelV = null;

      viewSelect.setOnClickListener(null);
      target.tv_select = null;
    }
  }
}
