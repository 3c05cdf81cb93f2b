/*
 * Looks up each required view of the GoodIncludeActivity layout by id, casts it and stores it in
 * the activity's fields, then wires search-box text changes and back-row clicks to activity
 * methods. bind returns an InnerUnbinder that records the watcher and views it attached, so that
 * unbind can later detach them and clear the fields. An unbinder can be unbound only once.
 */
package cn.dradafen.base.hd.good;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.base.widget.edittext.ClearEditText;
import cn.dradafen.label.R;

public class GoodIncludeActivity$$ViewBinder<T extends GoodIncludeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that the watcher and the back view can be recorded on it as
    // they are attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with the quoted description when the id is absent from the source,
    // so every id bound here must exist in the layout.
    view = (View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = (TextView) finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = (View) finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'");
    target.rl_list = (RecyclerView) finder.castView(view, R.id.rl_list, "field 'rl_list'");
    view = (View) finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'");
    target.sw_layout = (SwipeRefreshLayout) finder.castView(view, R.id.sw_layout, "field 'sw_layout'");
    view = (View) finder.findRequiredView(source, R.id.cet_search, "field 'cetSearch' and method 'et_search_goods_infoonTextChanged'");
    target.cetSearch = (ClearEditText) finder.castView(view, R.id.cet_search, "field 'cetSearch'");
    unbinder.cetSearchView = view;
    // Only onTextChanged forwards anything, and it passes just the current text; the before and
    // after callbacks are left empty.
    unbinder.cetSearchViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.et_search_goods_infoonTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(unbinder.cetSearchViewTextWatcher);
    view = (View) finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = (LinearLayout) finder.castView(view, R.id.ll_root, "field 'll_root'");
    view = (View) finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a double tap on the back row reaches
    // onViewClicked only once.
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

  protected static class InnerUnbinder<T extends GoodIncludeActivity> implements Unbinder {
    private T target;

    View cetSearchView;

    TextWatcher cetSearchViewTextWatcher;

    View llBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first unbind makes any second call throw instead of touching the
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The watcher instance is kept because removeTextChangedListener needs the exact object added
     * in bind; the back view's click listener is cleared, but the view reference itself stays set.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      target.rl_list = null;
      target.sw_layout = null;
      ((TextView) cetSearchView).removeTextChangedListener(cetSearchViewTextWatcher);
      cetSearchViewTextWatcher = null;
      target.cetSearch = null;
      target.ll_root = null;

      llBackView.setOnClickListener(null);
    }
  }
}
