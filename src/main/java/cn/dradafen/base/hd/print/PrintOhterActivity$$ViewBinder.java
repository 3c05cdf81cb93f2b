/*
 * Binds the footer print settings screen's views and clicks to a PrintOhterActivity in the form
 * ButterKnife generates. bind() looks up each required view in the source, stores ten of them in
 * the activity's fields and gives eight views a debouncing click listener. Every one of those
 * listeners calls the same onViewClicked, which tells the views apart by id. The returned
 * InnerUnbinder keeps the clicked views so that unbind() can later clear their listeners and null
 * the activity's fields, and it may be called only once.
 */
package cn.dradafen.base.hd.print;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class PrintOhterActivity$$ViewBinder<T extends cn.dradafen.base.hd.print.PrintOhterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each view that gets a listener can be recorded in it right
    // after the listener is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the id is missing from the layout.
    // ll_back is both a field and a click source, so this one lookup serves both.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = (ImageView) finder.castView(view, R.id.ll_back, "field 'llBack'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only read or written by the activity and get no listener, so they are cast
    // and stored without being kept in the unbinder.
    target.tvCenter = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.toolbar = (Toolbar) finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.tvName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tgbtn_owing = (ToggleButton) finder.castView(finder.findRequiredView(source, R.id.tgbtn_owing, "field 'tgbtn_owing'"), R.id.tgbtn_owing, "field 'tgbtn_owing'");
    target.tgbtn_printfeedetail = (ToggleButton) finder.castView(finder.findRequiredView(source, R.id.tgbtn_printfeedetail, "field 'tgbtn_printfeedetail'"), R.id.tgbtn_printfeedetail, "field 'tgbtn_printfeedetail'");
    target.tgbtn_repeatshopinfo = (ToggleButton) finder.castView(finder.findRequiredView(source, R.id.tgbtn_repeatshopinfo, "field 'tgbtn_repeatshopinfo'"), R.id.tgbtn_repeatshopinfo, "field 'tgbtn_repeatshopinfo'");
    target.tv_ordersort = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_ordersort, "field 'tv_ordersort'"), R.id.tv_ordersort, "field 'tv_ordersort'");
    target.tgbtn_twodimension = (ToggleButton) finder.castView(finder.findRequiredView(source, R.id.tgbtn_twodimension, "field 'tgbtn_twodimension'"), R.id.tgbtn_twodimension, "field 'tgbtn_twodimension'");
    // The memo field is bound to the view with id tv_remark, and castView fails if that view is
    // not an EditText.
    target.etMemo = (EditText) finder.castView(finder.findRequiredView(source, R.id.tv_remark, "field 'etMemo'"), R.id.tv_remark, "field 'etMemo'");
    // From here on, views are looked up only for their clicks. They are never stored in the
    // activity, only in the unbinder, which needs the reference to remove the listener later.
    view = finder.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    unbinder.saveView = view;
    // Like the others, this forwards to onViewClicked, which switches on the view id. An id with
    // no case there does nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sort, "method 'onViewClicked'");
    unbinder.llSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pic, "method 'onViewClicked'");
    unbinder.llPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_owing, "method 'onViewClicked'");
    unbinder.owingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_printfeedetail, "method 'onViewClicked'");
    unbinder.printFeeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_repeatshopinfo, "method 'onViewClicked'");
    unbinder.repeatShopInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_twodimension, "method 'onViewClicked'");
    unbinder.twoDimensionView = view;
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
   * Holds the target and the eight views that have listeners. Setting target to null after the
   * first unbind is what makes a second call throw.
   */
  protected static class InnerUnbinder<T extends cn.dradafen.base.hd.print.PrintOhterActivity> implements Unbinder {
    private T target;

    View llBackView;

    View saveView;

    View llSortView;

    View llPicView;

    View owingView;

    View printFeeDetailView;

    View repeatShopInfoView;

    View twoDimensionView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws instead of touching the fields of an activity
      // that is already unbound.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Does the actual clearing and can be overridden. Listeners are removed through the stored
     * views because this step nulls the activity's fields, and the click-only views were never
     * stored there.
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

      saveView.setOnClickListener(null);
      llSortView.setOnClickListener(null);
      llPicView.setOnClickListener(null);
      owingView.setOnClickListener(null);
      printFeeDetailView.setOnClickListener(null);
      repeatShopInfoView.setOnClickListener(null);
      twoDimensionView.setOnClickListener(null);
    }
  }
}
