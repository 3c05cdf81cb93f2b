/*
 * Connects HomeFragment's view fields and click handlers to the views of a layout, and hands back
 * an object that undoes this. bind looks up each required view by resource id through Finder,
 * casts it to the field's type and stores it on the fragment. The nine clickable views also get a
 * listener that calls target.onViewTypeClicked, and each of them is recorded on an InnerUnbinder.
 * That unbinder later removes those listeners and nulls the fragment's fields, and a second unbind
 * throws.
 */
package cn.dradafen.base.hd.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

/**
 * Binds any HomeFragment subclass; the fragment's fields are package-private so this class, in the
 * same package, can write them directly.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be recorded on it as soon as its
    // listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the given description when the id is missing from source, and
    // castView fails when the view is not of the field's type, so a layout change surfaces here
    // rather than later as a null field.
    target.rl_list = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'"), R.id.rl_list, "field 'rl_list'");
    // One local is reused for every clickable view; its value is copied to the unbinder before it
    // is overwritten.
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onViewTypeClicked'");
    target.ivIcon = (ImageView) finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    // Kept on the unbinder so its listener can still be removed even though unbind nulls
    // target.ivIcon.
    unbinder.ivIconView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs; every clickable
    // id goes to the same onViewTypeClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewTypeClicked(v);
      }
    });
    target.tv_text1 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_text1, "field 'tv_text1'"), R.id.tv_text1, "field 'tv_text1'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tv_amount' and method 'onViewTypeClicked'");
    target.tv_amount = (TextView) finder.castView(view, R.id.tv_amount, "field 'tv_amount'");
    unbinder.tvAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewTypeClicked(v);
      }
    });
    target.tv_text2 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_text2, "field 'tv_text2'"), R.id.tv_text2, "field 'tv_text2'");
    target.tv_customer = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_customer, "field 'tv_customer'"), R.id.tv_customer, "field 'tv_customer'");
    view = finder.findRequiredView(source, R.id.ll_type2, "field 'll_type2' and method 'onViewTypeClicked'");
    target.ll_type2 = (LinearLayout) finder.castView(view, R.id.ll_type2, "field 'll_type2'");
    unbinder.llType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewTypeClicked(v);
      }
    });
    target.tv_text4 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_text4, "field 'tv_text4'"), R.id.tv_text4, "field 'tv_text4'");
    target.tv_customerowing = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_customerowing, "field 'tv_customerowing'"), R.id.tv_customerowing, "field 'tv_customerowing'");
    view = finder.findRequiredView(source, R.id.ll_type4, "field 'll_type4' and method 'onViewTypeClicked'");
    target.ll_type4 = (LinearLayout) finder.castView(view, R.id.ll_type4, "field 'll_type4'");
    unbinder.llType4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewTypeClicked(v);
      }
    });
    target.tv_text3 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_text3, "field 'tv_text3'"), R.id.tv_text3, "field 'tv_text3'");
    target.tv_goods = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_goods, "field 'tv_goods'"), R.id.tv_goods, "field 'tv_goods'");
    view = finder.findRequiredView(source, R.id.ll_type3, "field 'll_type3' and method 'onViewTypeClicked'");
    target.ll_type3 = (LinearLayout) finder.castView(view, R.id.ll_type3, "field 'll_type3'");
    unbinder.llType3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewTypeClicked(v);
      }
    });
    target.tv_text5 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_text5, "field 'tv_text5'"), R.id.tv_text5, "field 'tv_text5'");
    target.tv_supplierowing = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_supplierowing, "field 'tv_supplierowing'"), R.id.tv_supplierowing, "field 'tv_supplierowing'");
    view = finder.findRequiredView(source, R.id.ll_type5, "field 'll_type5' and method 'onViewTypeClicked'");
    target.ll_type5 = (LinearLayout) finder.castView(view, R.id.ll_type5, "field 'll_type5'");
    unbinder.llType5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewTypeClicked(v);
      }
    });
    target.rl_show = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_show, "field 'rl_show'"), R.id.rl_show, "field 'rl_show'");
    target.sw_layout = (SwipeRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'"), R.id.sw_layout, "field 'sw_layout'");
    target.tv_push = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_push, "field 'tv_push'"), R.id.tv_push, "field 'tv_push'");
    // ll_push, tv_setting and tv_zdy have no fragment field, so the view is held only by the
    // unbinder, which needs it to clear the listener.
    view = finder.findRequiredView(source, R.id.ll_push, "method 'onViewTypeClicked'");
    unbinder.llPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewTypeClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting, "method 'onViewTypeClicked'");
    unbinder.tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewTypeClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zdy, "method 'onViewTypeClicked'");
    unbinder.tvZdyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewTypeClicked(v);
      }
    });
    // The caller must keep this to call unbind when the views go away.
    return unbinder;
  }

  /**
   * A subclass can override this to supply its own InnerUnbinder subclass with extra clean-up.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the clickable views separately from the fragment's fields so listeners can be removed
   * without depending on the fragment's state.
   */
  protected static class InnerUnbinder<T extends HomeFragment> implements Unbinder {
    /**
     * Nulled after the first unbind; that null marks the bindings as cleared.
     */
    private T target;

    View ivIconView;

    View tvAmountView;

    View llType2View;

    View llType4View;

    View llType3View;

    View llType5View;

    View llPushView;

    View tvSettingView;

    View tvZdyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails here instead of touching fields that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clean-up runs before target is dropped, since unbind(T) needs the fragment to null its
      // fields.
      unbind(target);
      target = null;
    }

    /**
     * For each clickable view the listener is removed before the matching field is nulled; views
     * without a field only lose their listener. Must stay in step with bind: a field or listener
     * added there needs a line here.
     */
    protected void unbind(T target) {
      target.rl_list = null;
      ivIconView.setOnClickListener(null);
      target.ivIcon = null;
      target.tv_text1 = null;
      tvAmountView.setOnClickListener(null);
      target.tv_amount = null;
      target.tv_text2 = null;
      target.tv_customer = null;
      llType2View.setOnClickListener(null);
      target.ll_type2 = null;
      target.tv_text4 = null;
      target.tv_customerowing = null;
      llType4View.setOnClickListener(null);
      target.ll_type4 = null;
      target.tv_text3 = null;
      target.tv_goods = null;
      llType3View.setOnClickListener(null);
      target.ll_type3 = null;
      target.tv_text5 = null;
      target.tv_supplierowing = null;
      llType5View.setOnClickListener(null);
      target.ll_type5 = null;
      target.rl_show = null;
      target.sw_layout = null;
      target.tv_push = null;
      llPushView.setOnClickListener(null);
      tvSettingView.setOnClickListener(null);
      tvZdyView.setOnClickListener(null);
    }
  }
}
