/*
 * Binds PayLine2Activity to its layout through ButterKnife. bind looks up six display views and
 * stores them in the activity's fields. It then gives five more views a debouncing click listener,
 * and all five forward to onViewClicked. The returned InnerUnbinder keeps those five clickable
 * views, so that unbind can later clear their listeners and null the activity's fields. bind needs
 * the activity's layout to be in place first, because every lookup is a required one.
 */
package cn.dradafen.base.hd.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class PayLine2Activity$$ViewBinder<T extends PayLine2Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as soon as it
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from the source, and castView checks the view's
    // type. The quoted field name identifies the binding in either failure.
    target.tvCenter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.tv_amount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_amount, "field 'tv_amount'"), R.id.tv_amount, "field 'tv_amount'");
    target.tv_amount2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_amount2, "field 'tv_amount2'"), R.id.tv_amount2, "field 'tv_amount2'");
    target.tv_show = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'"), R.id.tv_show, "field 'tv_show'");
    target.textview = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textview, "field 'textview'"), R.id.textview, "field 'textview'");
    target.iv_icon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'"), R.id.iv_icon, "field 'iv_icon'");
    // Clickable views are kept only on the unbinder, because the activity needs just the click
    // callback and not the view itself.
    unbinder.llBack = (View) finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call
    // onViewClicked twice.
    unbinder.llBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.tvCancle = (View) finder.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
    unbinder.tvCancle.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.tvErcodepay = (View) finder.findRequiredView(source, R.id.tv_ercodepay, "method 'onViewClicked'");
    unbinder.tvErcodepay.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.tvPaystate = (View) finder.findRequiredView(source, R.id.tv_paystate, "method 'onViewClicked'");
    unbinder.tvPaystate.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.tvQsm = (View) finder.findRequiredView(source, R.id.tv_qsm, "method 'onViewClicked'");
    unbinder.tvQsm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is protected so that a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbinding, along with the five clickable views whose listeners must be
   * detached.
   */
  protected static class InnerUnbinder<T extends PayLine2Activity> implements Unbinder {
    private T target;

    View llBack;

    View tvCancle;

    View tvErcodepay;

    View tvPaystate;

    View tvQsm;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled after the first unbind, so a second call throws instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulling the fields and clearing the listeners stops the views from holding callbacks into
     * the activity after unbinding.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      target.tv_amount = null;
      target.tv_amount2 = null;
      target.tv_show = null;
      target.textview = null;
      target.iv_icon = null;

      llBack.setOnClickListener(null);

      tvCancle.setOnClickListener(null);

      tvErcodepay.setOnClickListener(null);

      tvPaystate.setOnClickListener(null);

      tvQsm.setOnClickListener(null);

    }
  }
}
