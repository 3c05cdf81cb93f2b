/*
 * Binds the views of SelectCSPActivity's layout to its fields and wires their events. bind looks
 * each id up through the Finder, casts the view and stores it on the target. It attaches listeners
 * that forward clicks to onViewClicked and text changes to et_search_goods_infoonTextChanged.
 * Views that get a listener, and the text watcher itself, are also kept on the returned
 * InnerUnbinder, which later detaches those listeners and nulls the target's fields. bind must run
 * before the activity touches any of these fields, and the unbinder may be used only once.
 */
package cn.dradafen.base.act.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.base.widget.edittext.ClearEditTextRed;
import cn.dradafen.label.R;

public class SelectCSPActivity$$ViewBinder<T extends SelectCSPActivity> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which raises an error naming the quoted field or method
   * when the id is absent from source, so the layout must contain every one of these ids.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view given a listener below can be recorded on
    // it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvCenter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    View view;
    // The local view is reused for every id that needs both a field and a listener; keeping it on
    // the unbinder lets unbind reach the view even though the target field is cleared there too.
    view = (View) finder.findRequiredView(source, R.id.iv_saomiao, "field 'iv_saomiao' and method 'onViewClicked'");
    target.iv_saomiao = (ImageView) finder.castView(view, R.id.iv_saomiao, "field 'iv_saomiao'");
    unbinder.ivSaomiaoView = view;
    // Butter Knife's debouncing listener drops a second click that arrives before it re-enables
    // itself, then hands the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.cet_search, "field 'cet_search' and method 'et_search_goods_infoonTextChanged'");
    target.cet_search = (ClearEditTextRed) finder.castView(view, R.id.cet_search, "field 'cet_search'");
    unbinder.cetSearchView = view;
    // The watcher is stored because removeTextChangedListener needs the same instance; only
    // onTextChanged forwards anything, passing the new text.
    unbinder.cetSearchViewTextWatcher = new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.et_search_goods_infoonTextChanged(p0);
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(unbinder.cetSearchViewTextWatcher);
    target.rl_list = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'"), R.id.rl_list, "field 'rl_list'");
    target.sw_layout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'"), R.id.sw_layout, "field 'sw_layout'");
    view = (View) finder.findRequiredView(source, R.id.ll_clear, "field 'llClear' and method 'onViewClicked'");
    target.llClear = (TextView) finder.castView(view, R.id.ll_clear, "field 'llClear'");
    unbinder.llClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
    target.llAll = (TextView) finder.castView(view, R.id.ll_all, "field 'llAll'");
    unbinder.llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_bottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'"), R.id.ll_bottom, "field 'll_bottom'");
    view = (View) finder.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onViewClicked'");
    target.tv_save = (TextView) finder.castView(view, R.id.tv_save, "field 'tv_save'");
    unbinder.tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_back and tv_cancle have no target field, so the unbinder holds the only reference used to
    // detach their listeners.
    view = (View) finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
    unbinder.tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected hook so that a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectCSPActivity> implements Unbinder {
    /**
     * Non-null until the first unbind; null marks the bindings as cleared.
     */
    private T target;

    View ivSaomiaoView;

    View cetSearchView;

    TextWatcher cetSearchViewTextWatcher;

    View llClearView;

    View llAllView;

    View tvSaveView;

    View llBackView;

    View tvCancleView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws instead of touching fields of an activity that was already unbound.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed from the stored views so those views stop holding callbacks that
     * capture the activity; the watcher is removed before its reference is dropped.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      target.toolbar = null;
      ivSaomiaoView.setOnClickListener(null);
      target.iv_saomiao = null;
      ((TextView) cetSearchView).removeTextChangedListener(cetSearchViewTextWatcher);
      cetSearchViewTextWatcher = null;
      target.cet_search = null;
      target.rl_list = null;
      target.sw_layout = null;
      llClearView.setOnClickListener(null);
      target.llClear = null;
      llAllView.setOnClickListener(null);
      target.llAll = null;
      target.ll_bottom = null;
      tvSaveView.setOnClickListener(null);
      target.tv_save = null;
      llBackView.setOnClickListener(null);
      tvCancleView.setOnClickListener(null);
    }
  }
}
