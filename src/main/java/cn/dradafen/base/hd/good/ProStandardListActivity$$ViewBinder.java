/*
 * Assigns the activity's view fields from views found by id and attaches its search-text and
 * back-click listeners, returning an unbinder that later detaches them. bind looks up each
 * required view through the Finder, casts it and stores it on the target. A TextWatcher on the
 * search box forwards each text change to the activity. A debounced click listener on the back row
 * calls onViewClicked. The unbinder keeps the search view, its watcher and the back view, because
 * unbind needs them to remove those listeners after the target's fields are cleared.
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

import cn.dradafen.base.widget.edittext.ClearEditTextRed;
import cn.dradafen.label.R;

public class ProStandardListActivity$$ViewBinder<T extends ProStandardListActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.ll_bottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'"), R.id.ll_bottom, "field 'll_bottom'");
    // One lookup serves both the field and the text watcher, so the raw view is kept in the
    // unbinder for removing the watcher later.
    View view = finder.findRequiredView(source, R.id.cet_search, "field 'cet_search' and method 'et_search_goods_infoonTextChanged'");
    target.cet_search = finder.castView(view, R.id.cet_search, "field 'cet_search'");
    unbinder.cetSearchView = view;
    ((TextView) view).addTextChangedListener(unbinder.cetSearchViewTextWatcher = new TextWatcher() {
          @Override
          public void afterTextChanged(Editable s) {

          }

          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {

          }

          // Only this callback forwards, passing the full current text on every change, including
          // deletions.
          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            target.et_search_goods_infoonTextChanged(s);
          }
        });
    target.rl_list = finder.castView(finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'"), R.id.rl_list, "field 'rl_list'");
    target.sw_layout = finder.castView(finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'"), R.id.sw_layout, "field 'sw_layout'");
    // The back row has no field on the target; only its view is kept, so unbind can clear the
    // listener.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Kept protected so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ProStandardListActivity> implements Unbinder {
    private T target;

    View cetSearchView;

    TextWatcher cetSearchViewTextWatcher;

    View llBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here instead of touching
      // cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Relies on bind having filled cetSearchView and llBackView; the listeners are removed from
     * those stored views, not from the target's fields.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      target.ll_bottom = null;
      ((TextView) cetSearchView).removeTextChangedListener(cetSearchViewTextWatcher);
      target.cet_search = null;
      target.rl_list = null;
      target.sw_layout = null;
      llBackView.setOnClickListener(null);
    }
  }
}
