/*
 * Binds the views and click handlers of LevelInfoActivity and returns an unbinder that later
 * removes them. bind looks up each required view by id, casts it and assigns it to the activity's
 * field. For views with handlers, it also records the view in the unbinder and attaches a
 * listener. The four buttons and the two text views use a debounced click listener that forwards
 * to the single onViewClicked method. The toggle uses a checked-change listener instead.
 */
package cn.dradafen.base.hd.customer;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class LevelInfoActivity$$ViewBinder<T extends LevelInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each view that gets a listener can be stored in it as soon
    // as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // tvCenter, toolbar and metName are only assigned and get no listener, so the unbinder keeps
    // no reference to them.
    target.tvCenter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.metName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.met_name, "field 'metName'"), R.id.met_name, "field 'metName'");
    // The description names both the field and the method, so a failed lookup reports which
    // bindings needed this view.
    view = (View) finder.findRequiredView(source, R.id.tv_rate, "field 'tv_rate' and method 'onViewClicked'");
    target.tv_rate = (TextView) finder.castView(view, R.id.tv_rate, "field 'tv_rate'");
    // The view is stored so unbind can detach this listener later.
    unbinder.tvRateView = view;
    // Each debounced click listener delegates to the same onViewClicked, which tells the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tv_price' and method 'onViewClicked'");
    target.tv_price = (TextView) finder.castView(view, R.id.tv_price, "field 'tv_price'");
    unbinder.tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_del, "field 'll_del' and method 'onViewClicked'");
    target.ll_del = (TextView) finder.castView(view, R.id.ll_del, "field 'll_del'");
    unbinder.llDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The toggle forwards both the button and its new checked state rather than a click.
    view = (View) finder.findRequiredView(source, R.id.tgbtn_defaultlevel, "field 'tgbtn_defaultlevel' and method 'tgbtn_defaultlevelChanged'");
    target.tgbtn_defaultlevel = (ToggleButton) finder.castView(view, R.id.tgbtn_defaultlevel, "field 'tgbtn_defaultlevel'");
    unbinder.tgbtnDefaultlevelView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.tgbtn_defaultlevelChanged(button, checked);
      }
    });
    // ll_back and ll_save have no fields in the activity, so only their listeners are bound and
    // recorded.
    view = (View) finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_save, "method 'onViewClicked'");
    unbinder.llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The caller must keep this unbinder to clear the bindings later.
    return unbinder;
  }

  /**
   * The unbinder is built through an overridable method, so a subclass can supply its own
   * InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target plus every view that had a listener attached, so each listener can be
   * removed.
   */
  protected static class InnerUnbinder<T extends LevelInfoActivity> implements Unbinder {
    private T target;

    View tvRateView;

    View tvPriceView;

    View llDelView;

    View tgbtnDefaultlevelView;

    View llBackView;

    View llSaveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches every listener set in bind and nulls every bound field. ll_back and ll_save have no
     * fields, so only their listeners are cleared.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      target.toolbar = null;
      target.metName = null;
      tvRateView.setOnClickListener(null);
      target.tv_rate = null;
      tvPriceView.setOnClickListener(null);
      target.tv_price = null;
      llDelView.setOnClickListener(null);
      target.ll_del = null;
      ((CompoundButton) tgbtnDefaultlevelView).setOnCheckedChangeListener(null);
      target.tgbtn_defaultlevel = null;
      llBackView.setOnClickListener(null);
      llSaveView.setOnClickListener(null);
    }
  }
}
