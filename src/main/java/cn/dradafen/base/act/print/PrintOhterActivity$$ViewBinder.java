/*
 * Binds the footer-settings screen's views into the activity's fields by resource id, and gives
 * its clickable views debounced listeners that all forward to the activity's single onViewClicked.
 * bind looks up each view as required and casts it into the matching field. It also records each
 * view that gets a listener in an InnerUnbinder, which is the only handle for teardown: its unbind
 * removes those listeners and nulls the activity's fields, and it can be called once per bind.
 */
package cn.dradafen.base.act.print;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class PrintOhterActivity$$ViewBinder<T extends PrintOhterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as soon as it is
    // found. Subclasses can supply their own through createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is used only in the error raised when the id is missing from the
    // source, so it should keep naming the real field and method.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    unbinder.llBackView = view;
    // Butter Knife's debouncing listener ignores clicks that come in right after one it has just
    // dispatched, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tgbtn_owing, "field 'tgbtn_owing'");
    target.tgbtn_owing = finder.castView(view, R.id.tgbtn_owing, "field 'tgbtn_owing'");
    view = finder.findRequiredView(source, R.id.tgbtn_printfeedetail, "field 'tgbtn_printfeedetail'");
    target.tgbtn_printfeedetail = finder.castView(view, R.id.tgbtn_printfeedetail, "field 'tgbtn_printfeedetail'");
    view = finder.findRequiredView(source, R.id.tgbtn_repeatshopinfo, "field 'tgbtn_repeatshopinfo'");
    target.tgbtn_repeatshopinfo = finder.castView(view, R.id.tgbtn_repeatshopinfo, "field 'tgbtn_repeatshopinfo'");
    view = finder.findRequiredView(source, R.id.tv_ordersort, "field 'tv_ordersort'");
    target.tv_ordersort = finder.castView(view, R.id.tv_ordersort, "field 'tv_ordersort'");
    view = finder.findRequiredView(source, R.id.tgbtn_twodimension, "field 'tgbtn_twodimension'");
    target.tgbtn_twodimension = finder.castView(view, R.id.tgbtn_twodimension, "field 'tgbtn_twodimension'");
    // The field etMemo is bound to the view with id tv_remark, so renaming either side must keep
    // this pairing.
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'etMemo'");
    target.etMemo = finder.castView(view, R.id.tv_remark, "field 'etMemo'");
    view = finder.findRequiredView(source, R.id.ll_pic, "field 'llPic' and method 'onViewClicked'");
    target.llPic = finder.castView(view, R.id.ll_pic, "field 'llPic'");
    unbinder.llPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining containers are bound for clicks only. No activity field holds them, so the
    // unbinder's reference is the only one kept here.
    view = finder.findRequiredView(source, R.id.ll_sort, "method 'onViewClicked'");
    unbinder.llSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_owing, "method 'onViewClicked'");
    unbinder.lltgbtnOwingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_printfeedetail, "method 'onViewClicked'");
    unbinder.lltgbtnPrintfeedetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_repeatshopinfo, "method 'onViewClicked'");
    unbinder.lltgbtnRepeatshopinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_twodimension, "method 'onViewClicked'");
    unbinder.lltgbtnTwodimensionView = view;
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

  /**
   * Keeps the activity and every view that was given a listener, so unbinding can remove the
   * listeners without looking the views up again.
   */
  protected static class InnerUnbinder<T extends PrintOhterActivity> implements Unbinder {
    private T target;

    View llBackView;

    View llPicView;

    View llSortView;

    View lltgbtnOwingView;

    View lltgbtnPrintfeedetailView;

    View lltgbtnRepeatshopinfoView;

    View lltgbtnTwodimensionView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // After the first call target is null, so a second call throws and unbinding happens only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is cleared only after the reset has finished, so an exception inside
      // unbind(target) leaves the unbinder still holding its target.
      this.target = null;
    }

    /**
     * Removes every click listener set in bind and nulls every bound field, so the activity keeps
     * no view references after teardown.
     */
    protected void unbind(T target) {
      llBackView.setOnClickListener(null);
      target.llBack = null;
      target.tvCenter = null;
      target.toolbar = null;
      target.tvName = null;
      target.tgbtn_owing = null;
      target.tgbtn_printfeedetail = null;
      target.tgbtn_repeatshopinfo = null;
      target.tv_ordersort = null;
      target.tgbtn_twodimension = null;
      target.etMemo = null;
      llPicView.setOnClickListener(null);
      target.llPic = null;
      llSortView.setOnClickListener(null);
      lltgbtnOwingView.setOnClickListener(null);
      lltgbtnPrintfeedetailView.setOnClickListener(null);
      lltgbtnRepeatshopinfoView.setOnClickListener(null);
      lltgbtnTwodimensionView.setOnClickListener(null);
    }
  }
}
