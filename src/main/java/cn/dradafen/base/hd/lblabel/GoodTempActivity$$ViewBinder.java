/*
 * Binds the views of a GoodTempActivity layout to its fields and sends clicks on ten views to its
 * single onViewClicked(View) handler. bind looks up each view by id through Butter Knife's Finder,
 * casts it to the field's type and, for clickable views, records it in an InnerUnbinder. unbind
 * later detaches those listeners and nulls the fields in one pass. Each InnerUnbinder can be
 * unbound once; a second unbind call throws because the target reference is cleared after the
 * first.
 */
package cn.dradafen.base.hd.lblabel;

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

public class GoodTempActivity$$ViewBinder<T extends GoodTempActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored in it as soon
    // as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws with the given description when the id is missing from the layout,
    // so a layout lacking any of these ids stops binding at that view.
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    // One local is reused for every clickable view; each view is stored in the unbinder before the
    // variable is reassigned, because unbind needs the view to clear its listener.
    View view;
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    unbinder.saveView = view;
    // Butter Knife's debouncing listener ignores further clicks until the current one has been
    // posted through, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_show, "field 'iv_show' and method 'onViewClicked'");
    target.iv_show = finder.castView(view, R.id.iv_show, "field 'iv_show'");
    unbinder.ivShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSizecolorname = finder.castView(finder.findRequiredView(source, R.id.tv_sizecolorname, "field 'tvSizecolorname'"), R.id.tv_sizecolorname, "field 'tvSizecolorname'");
    view = finder.findRequiredView(source, R.id.tv_add_num, "field 'tvAddNum' and method 'onViewClicked'");
    target.tvAddNum = finder.castView(view, R.id.tv_add_num, "field 'tvAddNum'");
    unbinder.addNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSize = finder.castView(finder.findRequiredView(source, R.id.ll_size, "field 'llSize'"), R.id.ll_size, "field 'llSize'");
    target.listView = finder.castView(finder.findRequiredView(source, R.id.gv_pro, "field 'listView'"), R.id.gv_pro, "field 'listView'");
    target.explvIn = finder.castView(finder.findRequiredView(source, R.id.explv_in, "field 'explvIn'"), R.id.explv_in, "field 'explvIn'");
    target.ll_bottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'"), R.id.ll_bottom, "field 'll_bottom'");
    target.ll_root = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'");
    // From here the views only carry click handlers and have no field on the target, so the
    // unbinder field is the only reference kept to them.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_template, "method 'onViewClicked'");
    unbinder.templateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_recede, "method 'onViewClicked'");
    unbinder.recedeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    unbinder.addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_requst_blue, "method 'onViewClicked'");
    unbinder.requestBlueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_requst_yl, "method 'onViewClicked'");
    unbinder.requestYlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_printstore, "method 'onViewClicked'");
    unbinder.printStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook that lets a subclass supply its own unbinder type; bind calls it before any
   * view lookup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus every view that was given a listener; the view fields are
   * package-private so bind can fill them directly.
   */
  protected static class InnerUnbinder<T extends GoodTempActivity> implements Unbinder {
    private T target;

    View saveView;

    View ivShowView;

    View addNumView;

    View backView;

    View templateView;

    View recedeView;

    View addView;

    View requestBlueView;

    View requestYlView;

    View printStoreView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Public entry point: clears the bindings once and then drops the target, which makes any
     * later call throw IllegalStateException.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears each listener so the views stop calling into the activity, and nulls each field so
     * the activity no longer holds the views; views bound only for clicks get just the listener
     * cleared.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      saveView.setOnClickListener(null);
      target.tvSave = null;
      target.toolbar = null;
      ivShowView.setOnClickListener(null);
      target.iv_show = null;
      target.tvSizecolorname = null;
      addNumView.setOnClickListener(null);
      target.tvAddNum = null;
      target.llSize = null;
      target.listView = null;
      target.explvIn = null;
      target.ll_bottom = null;
      target.ll_root = null;
      backView.setOnClickListener(null);
      templateView.setOnClickListener(null);
      recedeView.setOnClickListener(null);
      addView.setOnClickListener(null);
      requestBlueView.setOnClickListener(null);
      requestYlView.setOnClickListener(null);
      printStoreView.setOnClickListener(null);
    }
  }
}
