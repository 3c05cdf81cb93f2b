/*
 * Binds the registration screen's views to a RegistActivity and detaches them again. bind looks up
 * each view by id through the Finder, casts it into the matching activity field and, for the
 * clickable views, stores the view in an InnerUnbinder and attaches a debounced listener that
 * forwards to onViewClicked. The returned unbinder later clears those listeners and fields, and
 * can do so only once.
 */
package cn.dradafen.base.hd.regist;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

/**
 * T is bounded by RegistActivity so that bind and unbind can write the activity's package-private
 * view fields directly.
 */
public class RegistActivity$$ViewBinder<T extends RegistActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so that each clickable view can be recorded in it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method being bound, so the exception Finder
    // raises for a missing id or a wrong view type says which binding failed.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    unbinder.llBackView = view;
    // A debounced listener drops further clicks until the main thread re-enables it, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hy, "field 'tvHy' and method 'onViewClicked'");
    target.tvHy = finder.castView(view, R.id.tv_hy, "field 'tvHy'");
    unbinder.tvHyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept in the
    // unbinder, since on unbind only their field needs clearing.
    target.tvCname = finder.castView(finder.findRequiredView(source, R.id.tv_cname, "field 'tvCname'"), R.id.tv_cname, "field 'tvCname'");
    target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
    target.tvPwd = finder.castView(finder.findRequiredView(source, R.id.tv_pwd, "field 'tvPwd'"), R.id.tv_pwd, "field 'tvPwd'");
    target.tvCode = finder.castView(finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'"), R.id.tv_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText' and method 'onViewClicked'");
    target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
    unbinder.tvTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivCheck = finder.castView(finder.findRequiredView(source, R.id.iv_check, "field 'ivCheck'"), R.id.iv_check, "field 'ivCheck'");
    view = finder.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = finder.castView(view, R.id.tv_xieyi, "field 'tvXieyi'");
    unbinder.tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ys, "field 'tvYs' and method 'onViewClicked'");
    target.tvYs = finder.castView(view, R.id.tv_ys, "field 'tvYs'");
    unbinder.tvYsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_check, "field 'llCheck' and method 'onViewClicked'");
    target.llCheck = finder.castView(view, R.id.ll_check, "field 'llCheck'");
    unbinder.llCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_root = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'");
    target.imageView = finder.castView(finder.findRequiredView(source, R.id.imageView, "field 'imageView'"), R.id.imageView, "field 'imageView'");
    // This view has a click handler but no activity field, so it is found only to attach the
    // listener, and tvRegistView is the only reference left for detaching it.
    view = finder.findRequiredView(source, R.id.tv_regist, "method 'onViewClicked'");
    unbinder.tvRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and every view that got a listener, so the listeners can be removed even
   * after the activity's fields are nulled.
   */
  protected static class InnerUnbinder<T extends RegistActivity> implements Unbinder {
    private T target;

    View llBackView;

    View tvHyView;

    View tvTextView;

    View tvXieyiView;

    View tvYsView;

    View llCheckView;

    View tvRegistView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws here because the target is nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears each listener through the stored view and nulls every bound field on the target.
     */
    protected void unbind(T target) {
      llBackView.setOnClickListener(null);
      target.llBack = null;
      tvHyView.setOnClickListener(null);
      target.tvHy = null;
      target.tvCname = null;
      target.tvPhone = null;
      target.tvPwd = null;
      target.tvCode = null;
      tvTextView.setOnClickListener(null);
      target.tvText = null;
      target.ivCheck = null;
      tvXieyiView.setOnClickListener(null);
      target.tvXieyi = null;
      tvYsView.setOnClickListener(null);
      target.tvYs = null;
      llCheckView.setOnClickListener(null);
      target.llCheck = null;
      target.ll_root = null;
      target.imageView = null;
      tvRegistView.setOnClickListener(null);
    }
  }
}
