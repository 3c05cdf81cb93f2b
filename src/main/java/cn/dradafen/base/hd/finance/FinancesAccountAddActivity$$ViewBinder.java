/*
 * Binds FinancesAccountAddActivity's view fields and listeners to the views found in source, and
 * returns an unbinder that undoes both. bind looks up each required view by resource id and casts
 * it into the matching target field. For each interactive view, it also stores the view in an
 * InnerUnbinder field and attaches a listener that forwards to a target method. The two toggles
 * forward check changes to their own handlers, and seven clickable views all forward to
 * onViewClicked. InnerUnbinder.unbind is meant to run once after bind; it detaches the stored
 * listeners and nulls the target's fields, and a second call throws.
 */
package cn.dradafen.base.hd.finance;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class FinancesAccountAddActivity$$ViewBinder<T extends FinancesAccountAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each interactive view can be stored in it while it is
    // bound; createUnbinder is the overridable hook for that.
    InnerUnbinder unbinder = createUnbinder(target);
    // Reused for every view that also gets a listener, so one lookup result both fills the field
    // and receives the listener.
    View view;
    // findRequiredView fails when the id is not in source, and the quoted description names the
    // field in that failure; castView reuses it if the view has another type.
    target.tvCenter = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.metName = (EditText) finder.castView(finder.findRequiredView(source, R.id.met_name, "field 'metName'"), R.id.met_name, "field 'metName'");
    target.met_no = (EditText) finder.castView(finder.findRequiredView(source, R.id.met_no, "field 'met_no'"), R.id.met_no, "field 'met_no'");
    // The description names both the field and the handler because this one view serves both.
    view = finder.findRequiredView(source, R.id.tgbtn_goods_update_stopuse, "field 'tgbtnGoodsUpdateStopuse' and method 'tgbtn_goods_update_stopOnCheckedChanged'");
    target.tgbtnGoodsUpdateStopuse = (ToggleButton) finder.castView(view, R.id.tgbtn_goods_update_stopuse, "field 'tgbtnGoodsUpdateStopuse'");
    // Kept so that InnerUnbinder.unbind can detach this listener later.
    unbinder.view2131231908 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.tgbtn_goods_update_stopOnCheckedChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.tgbtn_goods_update_print, "field 'tgbtn_goods_update_print' and method 'tgbtn_goods_update_print'");
    target.tgbtn_goods_update_print = (ToggleButton) finder.castView(view, R.id.tgbtn_goods_update_print, "field 'tgbtn_goods_update_print'");
    unbinder.view2131231907 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.tgbtn_goods_update_print(p0, p1);
      }
    });
    // The field metremark is bound to the et_memo id, so the field name and the id differ here.
    target.metremark = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_memo, "field 'metremark'"), R.id.et_memo, "field 'metremark'");
    target.scrollView = (ScrollView) finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
    target.llSave = (TextView) finder.castView(view, R.id.ll_save, "field 'llSave'");
    unbinder.view2131231391 = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread
    // after the first one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_del, "field 'll_del' and method 'onViewClicked'");
    target.ll_del = (TextView) finder.castView(view, R.id.ll_del, "field 'll_del'");
    unbinder.view2131231233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.metAccount = (EditText) finder.castView(finder.findRequiredView(source, R.id.met_account, "field 'metAccount'"), R.id.met_account, "field 'metAccount'");
    target.metPerson = (EditText) finder.castView(finder.findRequiredView(source, R.id.met_person, "field 'metPerson'"), R.id.met_person, "field 'metPerson'");
    view = finder.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onViewClicked'");
    target.tvShop = (TextView) finder.castView(view, R.id.tv_shop, "field 'tvShop'");
    unbinder.view2131232560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_account_type, "field 'tvAccountType' and method 'onViewClicked'");
    target.tvAccountType = (TextView) finder.castView(view, R.id.tv_account_type, "field 'tvAccountType'");
    unbinder.view2131231991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_back, ll_stop and ll_print get only a listener and no target field; like the other
    // clickable views, they reach onViewClicked, which branches on the view id.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.view2131231188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_stop, "method 'onViewClicked'");
    unbinder.view2131231432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_print, "method 'onViewClicked'");
    unbinder.view2131231331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller keeps this unbinder and calls unbind once when the bindings are no longer needed.
    return unbinder;
  }

  /**
   * A subclass can return its own InnerUnbinder subclass that clears further bindings in
   * unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus every view that got a listener, so unbinding needs no second lookup.
   */
  protected static class InnerUnbinder<T extends FinancesAccountAddActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    private T target;

    View view2131231908;

    View view2131231907;

    View view2131231391;

    View view2131231233;

    View view2131232560;

    View view2131231991;

    View view2131231188;

    View view2131231432;

    View view2131231331;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated call fails here instead of running unbind(T) on a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after unbind(T) so the activity is no longer referenced and a repeated call is
      // caught above.
      target = null;
    }

    /**
     * Each listener is removed before its field is nulled; fields without a listener are only
     * nulled, and the three listener-only views are detached last.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      target.metName = null;
      target.met_no = null;
      ((CompoundButton) view2131231908).setOnCheckedChangeListener(null);
      target.tgbtnGoodsUpdateStopuse = null;
      ((CompoundButton) view2131231907).setOnCheckedChangeListener(null);
      target.tgbtn_goods_update_print = null;
      target.metremark = null;
      target.scrollView = null;
      view2131231391.setOnClickListener(null);
      target.llSave = null;
      view2131231233.setOnClickListener(null);
      target.ll_del = null;
      target.metAccount = null;
      target.metPerson = null;
      view2131232560.setOnClickListener(null);
      target.tvShop = null;
      view2131231991.setOnClickListener(null);
      target.tvAccountType = null;
      view2131231188.setOnClickListener(null);
      view2131231432.setOnClickListener(null);
      view2131231331.setOnClickListener(null);
    }
  }
}
