/*
 * Binds ShopAddActivity's views with ButterKnife and cleans the bindings up again. bind looks up
 * each required view by id in source, casts it where needed and stores it in the matching target
 * field. For the nine clickable views it also keeps the view in the returned InnerUnbinder and
 * attaches a click listener that forwards to target.onViewClicked. The caller keeps that unbinder
 * and calls unbind exactly once. unbind removes those listeners and nulls the target's fields, so
 * the activity no longer holds references to its view tree.
 */
package cn.dradafen.base.hd.usershop;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.base.widget.recycler.RecycleInScrollView;
import cn.dradafen.label.R;

/**
 * The type bound lets the same binder serve ShopAddActivity and any subclass, since every field it
 * writes is declared on ShopAddActivity.
 */
public class ShopAddActivity$$ViewBinder<T extends ShopAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as it is
    // found; unbind later needs those exact views to remove their listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails at once if the layout has no view with this id; the description
    // string names the field and method in that error, so a missing id shows up when binding
    // rather than later as a null.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    unbinder.llBackView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap on back or save
    // produces a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field reference are bound in one expression and are not stored in the
    // unbinder, because there is no listener to detach later.
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tv_right_more, "field 'ivMore' and method 'onViewClicked'");
    // ivMore is declared as a plain View, so it is assigned without the castView step used for
    // typed fields.
    target.ivMore = view;
    unbinder.ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.metShopName = finder.castView(finder.findRequiredView(source, R.id.met_shop_name, "field 'metShopName'"), R.id.met_shop_name, "field 'metShopName'");
    target.metShopPhone = finder.castView(finder.findRequiredView(source, R.id.met_shop_phone, "field 'metShopPhone'"), R.id.met_shop_phone, "field 'metShopPhone'");
    view = finder.findRequiredView(source, R.id.tv_shop_managename, "field 'tv_shop_managename' and method 'onViewClicked'");
    target.tv_shop_managename = finder.castView(view, R.id.tv_shop_managename, "field 'tv_shop_managename'");
    unbinder.tvShopManagenameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.metShopLinkmanmobile = finder.castView(finder.findRequiredView(source, R.id.met_shop_linkmanmobile, "field 'metShopLinkmanmobile'"), R.id.met_shop_linkmanmobile, "field 'metShopLinkmanmobile'");
    target.gv_user = finder.castView(finder.findRequiredView(source, R.id.gv_user, "field 'gv_user'"), R.id.gv_user, "field 'gv_user'");
    view = finder.findRequiredView(source, R.id.fl_user, "field 'flUser' and method 'onViewClicked'");
    target.flUser = finder.castView(view, R.id.fl_user, "field 'flUser'");
    unbinder.flUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop_province, "field 'tvShopProvince' and method 'onViewClicked'");
    target.tvShopProvince = finder.castView(view, R.id.tv_shop_province, "field 'tvShopProvince'");
    unbinder.tvShopProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.metShopRow = finder.castView(finder.findRequiredView(source, R.id.met_shop_row, "field 'metShopRow'"), R.id.met_shop_row, "field 'metShopRow'");
    target.ll_print = finder.castView(finder.findRequiredView(source, R.id.ll_print, "field 'll_print'"), R.id.ll_print, "field 'll_print'");
    target.ll_all = finder.castView(finder.findRequiredView(source, R.id.ll_all, "field 'll_all'"), R.id.ll_all, "field 'll_all'");
    view = finder.findRequiredView(source, R.id.tv_print, "field 'tvPrint' and method 'onViewClicked'");
    target.tvPrint = finder.castView(view, R.id.tv_print, "field 'tvPrint'");
    unbinder.tvPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContent = finder.castView(finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
    target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
    target.llSave = finder.castView(view, R.id.ll_save, "field 'llSave'");
    unbinder.llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
    target.llRoot = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'"), R.id.ll_root, "field 'llRoot'");
    // ll_savedel has a click handler but no field in the activity, so the view is kept only in the
    // unbinder for detaching its listener later.
    view = finder.findRequiredView(source, R.id.ll_savedel, "method 'onViewClicked'");
    unbinder.llSaveDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_allcus is bound the same way as ll_savedel: no target field, only the click route, with
    // the view kept here so unbind can clear its listener.
    view = finder.findRequiredView(source, R.id.tv_allcus, "method 'onViewClicked'");
    unbinder.tvAllcusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller must keep this unbinder and call unbind when the activity's views go away;
    // otherwise the listeners stay attached and keep a reference to the target.
    return unbinder;
  }

  /**
   * A subclass can override this hook to return its own InnerUnbinder subclass that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and each view that received a listener. A null target marks the bindings as
   * already cleared.
   */
  protected static class InnerUnbinder<T extends ShopAddActivity> implements Unbinder {
    private T target;

    /**
     * Each of these nine view references exists only so unbind can remove the click listener set
     * on it in bind.
     */
    View llBackView;

    View ivMoreView;

    View tvShopManagenameView;

    View flUserView;

    View tvShopProvinceView;

    View tvPrintView;

    View llSaveView;

    View llSaveDelView;

    View tvAllcusView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call is rejected with an exception instead of silently doing nothing,
      // because target is nulled after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The protected overload does the actual clearing; it runs before target is nulled so it
      // still gets the activity.
      unbind(target);
      target = null;
    }

    /**
     * Clears bindings in the same order bind created them. Each listener is set to null before its
     * field, and the views are still reachable through this unbinder's own references.
     */
    protected void unbind(T target) {
      llBackView.setOnClickListener(null);
      target.llBack = null;
      target.tvCenter = null;
      ivMoreView.setOnClickListener(null);
      target.ivMore = null;
      target.toolbar = null;
      target.tvName = null;
      target.metShopName = null;
      target.metShopPhone = null;
      tvShopManagenameView.setOnClickListener(null);
      target.tv_shop_managename = null;
      target.metShopLinkmanmobile = null;
      target.gv_user = null;
      flUserView.setOnClickListener(null);
      target.flUser = null;
      tvShopProvinceView.setOnClickListener(null);
      target.tvShopProvince = null;
      target.metShopRow = null;
      target.ll_print = null;
      target.ll_all = null;
      tvPrintView.setOnClickListener(null);
      target.tvPrint = null;
      target.llContent = null;
      target.scrollView = null;
      llSaveView.setOnClickListener(null);
      target.llSave = null;
      target.llBottom = null;
      target.llRoot = null;
      // These two views had no target field, so only their listeners need clearing.
      llSaveDelView.setOnClickListener(null);
      tvAllcusView.setOnClickListener(null);
    }
  }
}
