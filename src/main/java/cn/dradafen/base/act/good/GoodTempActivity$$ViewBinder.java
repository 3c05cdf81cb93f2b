/*
 * Connects GoodTempActivity's view fields and its single click handler to the views found in
 * source, and later detaches them. bind looks up each required view by id, casts it into the
 * matching activity field, and for clickable views records the view in an InnerUnbinder and
 * installs a debouncing listener that forwards to target.onViewClicked. The returned InnerUnbinder
 * keeps the target and those clickable views so unbind can null the fields and remove the
 * listeners. unbind may run only once after bind, because a second call finds target cleared and
 * throws.
 */
package cn.dradafen.base.act.good;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.base.widget.listview.GridViewInListView;
import cn.dradafen.base.widget.listview.ListViewInScrollView;
import cn.dradafen.label.R;

/**
 * T is bounded to GoodTempActivity so that the assignments to its package-private view fields and
 * the calls to onViewClicked compile from this same package.
 */
public class GoodTempActivity$$ViewBinder<T extends cn.dradafen.base.act.good.GoodTempActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected so a subclass binder can supply its own InnerUnbinder subtype
    // before any view is recorded in it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is what the finder reports if the id is missing from source or the
    // view has the wrong type for the field.
    target.tvCenter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    // A view that is both a field and a click target is looked up once into view, so the same
    // instance is cast into the field, remembered in the unbinder and given the listener.
    view = (View) finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = (TextView) finder.castView(view, R.id.tv_save, "field 'tvSave'");
    unbinder.tvSaveView = view;
    // Every clickable view routes to the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.iv_show, "field 'iv_show' and method 'onViewClicked'");
    target.iv_show = (ImageView) finder.castView(view, R.id.iv_show, "field 'iv_show'");
    unbinder.ivShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSizecolorname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sizecolorname, "field 'tvSizecolorname'"), R.id.tv_sizecolorname, "field 'tvSizecolorname'");
    view = (View) finder.findRequiredView(source, R.id.tv_add_num, "field 'tvAddNum' and method 'onViewClicked'");
    target.tvAddNum = (TextView) finder.castView(view, R.id.tv_add_num, "field 'tvAddNum'");
    unbinder.tvAddNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSize = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_size, "field 'llSize'"), R.id.ll_size, "field 'llSize'");
    target.listView = (GridViewInListView) finder.castView((View) finder.findRequiredView(source, R.id.gv_pro, "field 'listView'"), R.id.gv_pro, "field 'listView'");
    target.explvIn = (ListViewInScrollView) finder.castView((View) finder.findRequiredView(source, R.id.explv_in, "field 'explvIn'"), R.id.explv_in, "field 'explvIn'");
    target.ll_bottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'"), R.id.ll_bottom, "field 'll_bottom'");
    target.ll_root = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'");
    // These views have no field in the activity; the unbinder is the only holder, which is what
    // lets unbind remove their listeners later.
    view = (View) finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_template, "method 'onViewClicked'");
    unbinder.tvTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_recede, "method 'onViewClicked'");
    unbinder.tvRecedeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    unbinder.tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_requst_blue, "method 'onViewClicked'");
    unbinder.llRequstBlueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_requst_yl, "method 'onViewClicked'");
    unbinder.llRequstYlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and every view that received a click listener in bind; bind fills the
   * package-private view fields directly.
   */
  protected static class InnerUnbinder<T extends cn.dradafen.base.act.good.GoodTempActivity> implements Unbinder {
    private T target;

    View tvSaveView;

    View ivShowView;

    View tvAddNumView;

    View llBackView;

    View tvTemplateView;

    View tvRecedeView;

    View tvAddView;

    View llRequstBlueView;

    View llRequstYlView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the already-unbound flag: it is nulled after the first unbind, so a
      // repeated call throws instead of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the eleven view fields of the activity and detaches the listeners from the nine
     * recorded clickable views, so neither side keeps references into the view tree.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      tvSaveView.setOnClickListener(null);
      target.tvSave = null;
      target.toolbar = null;
      ivShowView.setOnClickListener(null);
      target.iv_show = null;
      target.tvSizecolorname = null;
      tvAddNumView.setOnClickListener(null);
      target.tvAddNum = null;
      target.llSize = null;
      target.listView = null;
      target.explvIn = null;
      target.ll_bottom = null;
      target.ll_root = null;
      llBackView.setOnClickListener(null);
      tvTemplateView.setOnClickListener(null);
      tvRecedeView.setOnClickListener(null);
      tvAddView.setOnClickListener(null);
      llRequstBlueView.setOnClickListener(null);
      llRequstYlView.setOnClickListener(null);

    }
  }
}
