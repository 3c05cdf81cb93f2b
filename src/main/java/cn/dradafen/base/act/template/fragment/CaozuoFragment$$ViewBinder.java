/*
 * Wires eleven controls of a CaozuoFragment layout to the fragment. bind looks up each view by id
 * in source and stores the ten image views and one text view in the fragment's package-private
 * fields. It gives every view a debouncing listener that calls target.onViewClicked. Each view is
 * also kept on the InnerUnbinder that bind returns, so the caller must hold that object and call
 * unbind when the views go away. unbind detaches the listeners and nulls the same fields, and it
 * can run only once.
 */
package cn.dradafen.base.act.template.fragment;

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
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each view can be recorded on it as soon as it is found. createUnbinder is
    // the hook a subclass can override to return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_label_top, "field 'ivLabelTop' and method 'onViewClicked'");
    // castView casts to the ImageView field type, so a view of another class under this id makes
    // ButterKnife throw with the quoted field name.
    target.ivLabelTop = finder.castView(view, R.id.iv_label_top, "field 'ivLabelTop'");
    // Kept here so unbind can remove the listener through this reference before it nulls the
    // fragment's field.
    unbinder.ivLabelTopView = view;
    // DebouncingOnClickListener drops a click that arrives before its posted re-enable has run, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call this one method, and the fragment tells them apart by
        // view.getId().
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_label_down, "field 'ivLabelDown' and method 'onViewClicked'");
    target.ivLabelDown = finder.castView(view, R.id.iv_label_down, "field 'ivLabelDown'");
    unbinder.ivLabelDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_label_left, "field 'ivLabelLeft' and method 'onViewClicked'");
    target.ivLabelLeft = finder.castView(view, R.id.iv_label_left, "field 'ivLabelLeft'");
    unbinder.ivLabelLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_label_right, "field 'ivLabelRight' and method 'onViewClicked'");
    target.ivLabelRight = finder.castView(view, R.id.iv_label_right, "field 'ivLabelRight'");
    unbinder.ivLabelRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_top_aligent, "field 'ivTopAligent' and method 'onViewClicked'");
    target.ivTopAligent = finder.castView(view, R.id.iv_top_aligent, "field 'ivTopAligent'");
    unbinder.ivTopAligentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_left_aligent, "field 'ivLeftAligent' and method 'onViewClicked'");
    target.ivLeftAligent = finder.castView(view, R.id.iv_left_aligent, "field 'ivLeftAligent'");
    unbinder.ivLeftAligentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_bottom_aligent, "field 'ivBottomAligent' and method 'onViewClicked'");
    target.ivBottomAligent = finder.castView(view, R.id.iv_bottom_aligent, "field 'ivBottomAligent'");
    unbinder.ivBottomAligentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right_aligent, "field 'ivRightAligent' and method 'onViewClicked'");
    target.ivRightAligent = finder.castView(view, R.id.iv_right_aligent, "field 'ivRightAligent'");
    unbinder.ivRightAligentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_label_h, "field 'ivLabelH' and method 'onViewClicked'");
    target.ivLabelH = finder.castView(view, R.id.iv_label_h, "field 'ivLabelH'");
    unbinder.ivLabelHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_label_v, "field 'ivLabelV' and method 'onViewClicked'");
    target.ivLabelV = finder.castView(view, R.id.iv_label_v, "field 'ivLabelV'");
    unbinder.ivLabelVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fragment field keeps the underscore name tv_select while the unbinder slot is
    // tvSelectView. The fragment's toggle label is written through this field, so it must be set
    // before a tap.
    view = finder.findRequiredView(source, R.id.tv_select, "field 'tv_select' and method 'onViewClicked'");
    target.tv_select = finder.castView(view, R.id.tv_select, "field 'tv_select'");
    unbinder.tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller owns this object and must call unbind to release the fragment and the listeners.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply an InnerUnbinder subclass that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the fragment and every bound view from bind until unbind.
   */
  protected static class InnerUnbinder<T extends CaozuoFragment> implements Unbinder {
    /**
     * Nulled by the first unbind, and that null is what makes a second unbind throw.
     */
    private T target;

    View ivLabelTopView;

    View ivLabelDownView;

    View ivLabelLeftView;

    View ivLabelRightView;

    View ivTopAligentView;

    View ivLeftAligentView;

    View ivBottomAligentView;

    View ivRightAligentView;

    View ivLabelHView;

    View ivLabelVView;

    View tvSelectView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws here instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // target is cleared only after the protected unbind has run, so an override still receives
      // the fragment.
      unbind(target);
      target = null;
    }

    /**
     * For each view the listener is removed before the field is nulled, so no view keeps a
     * listener that captures the fragment. The views stay referenced by this unbinder.
     */
    protected void unbind(T target) {
      ivLabelTopView.setOnClickListener(null);
      target.ivLabelTop = null;
      ivLabelDownView.setOnClickListener(null);
      target.ivLabelDown = null;
      ivLabelLeftView.setOnClickListener(null);
      target.ivLabelLeft = null;
      ivLabelRightView.setOnClickListener(null);
      target.ivLabelRight = null;
      ivTopAligentView.setOnClickListener(null);
      target.ivTopAligent = null;
      ivLeftAligentView.setOnClickListener(null);
      target.ivLeftAligent = null;
      ivBottomAligentView.setOnClickListener(null);
      target.ivBottomAligent = null;
      ivRightAligentView.setOnClickListener(null);
      target.ivRightAligent = null;
      ivLabelHView.setOnClickListener(null);
      target.ivLabelH = null;
      ivLabelVView.setOnClickListener(null);
      target.ivLabelV = null;
      tvSelectView.setOnClickListener(null);
      target.tv_select = null;
    }
  }
}
