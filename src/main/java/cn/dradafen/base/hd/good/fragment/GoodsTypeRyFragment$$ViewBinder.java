/*
 * Wires GoodsTypeRyFragment to its layout. bind looks up each view by id in source, casts it and
 * stores it in the fragment's fields. It attaches a TextWatcher to the search box and debouncing
 * click listeners whose clicks all go to the fragment's onViewClicked. Views that carry a listener
 * are also kept in an InnerUnbinder, which bind returns. Calling its unbind detaches those
 * listeners and nulls the fragment fields, and a second unbind on the same unbinder throws, so the
 * order is one bind, then one unbind.
 */
package cn.dradafen.base.hd.good.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

/**
 * Typed to the fragment so assignments to target's fields and calls on its methods compile
 * directly; every bound field must therefore be visible from this package.
 */
public class GoodsTypeRyFragment$$ViewBinder<T extends cn.dradafen.base.hd.good.fragment.GoodsTypeRyFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each view that gets a listener can be recorded on it as
    // soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View cetSearchView;
    // findRequiredView fails with the quoted description when the id is missing from source, so a
    // layout without cet_search stops binding here instead of leaving a null field.
    cetSearchView = finder.findRequiredView(source, R.id.cet_search, "field 'cet_search' and method 'et_search_goods_infoonTextChanged'");
    target.cet_search = finder.castView(cetSearchView, R.id.cet_search, "field 'cet_search'");
    unbinder.cetSearchView = cetSearchView;
    // Of the three callbacks only onTextChanged forwards, passing the current text to the
    // fragment's search handler on every change; the before and after hooks are required by the
    // interface and left empty.
    TextWatcher cetSearchWatcher = new TextWatcher() {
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
    ((TextView) cetSearchView).addTextChangedListener(cetSearchWatcher);
    // The watcher instance is kept because removeTextChangedListener needs that same object to
    // detach it.
    unbinder.cetSearchWatcher = cetSearchWatcher;
    View tvSaveView;
    tvSaveView = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = finder.castView(tvSaveView, R.id.tv_save, "field 'tvSave'");
    unbinder.tvSaveView = tvSaveView;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // dispatched, so a double tap does not run onViewClicked twice; the fragment tells the views
    // apart by view id.
    tvSaveView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener are not stored on the unbinder, because unbind only has to
    // null the fragment field for them.
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.lvMain = finder.castView(finder.findRequiredView(source, R.id.lv_main, "field 'lvMain'"), R.id.lv_main, "field 'lvMain'");
    target.gvStart = finder.castView(finder.findRequiredView(source, R.id.gv_start, "field 'gvStart'"), R.id.gv_start, "field 'gvStart'");
    target.ll_root = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'");
    View llBottomView;
    llBottomView = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom' and method 'onViewClicked'");
    target.ll_bottom = finder.castView(llBottomView, R.id.ll_bottom, "field 'll_bottom'");
    unbinder.llBottomView = llBottomView;
    llBottomView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_topshow = finder.castView(finder.findRequiredView(source, R.id.ll_topshow, "field 'll_topshow'"), R.id.ll_topshow, "field 'll_topshow'");
    View ivCsView;
    ivCsView = finder.findRequiredView(source, R.id.iv_cs, "field 'iv_cs' and method 'onViewClicked'");
    target.iv_cs = finder.castView(ivCsView, R.id.iv_cs, "field 'iv_cs'");
    unbinder.ivCsView = ivCsView;
    ivCsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View ivChaView;
    ivChaView = finder.findRequiredView(source, R.id.iv_cha, "field 'iv_cha' and method 'onViewClicked'");
    target.iv_cha = finder.castView(ivChaView, R.id.iv_cha, "field 'iv_cha'");
    unbinder.ivChaView = ivChaView;
    ivChaView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View llTopshow2View;
    llTopshow2View = finder.findRequiredView(source, R.id.ll_topshow2, "field 'll_topshow2' and method 'onViewClicked'");
    target.ll_topshow2 = finder.castView(llTopshow2View, R.id.ll_topshow2, "field 'll_topshow2'");
    unbinder.llTopshow2View = llTopshow2View;
    llTopshow2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toggle_stop = finder.castView(finder.findRequiredView(source, R.id.toggle_stop, "field 'toggle_stop'"), R.id.toggle_stop, "field 'toggle_stop'");
    View llBackView;
    // ll_back, ll_saveadd and ll_save have no fragment field; they are looked up only to receive
    // the click listener, so unbind detaches the listener and has no field to clear.
    llBackView = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = llBackView;
    llBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View llSaveAddView;
    llSaveAddView = finder.findRequiredView(source, R.id.ll_saveadd, "method 'onViewClicked'");
    unbinder.llSaveAddView = llSaveAddView;
    llSaveAddView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View llSaveView;
    llSaveView = finder.findRequiredView(source, R.id.ll_save, "method 'onViewClicked'");
    unbinder.llSaveView = llSaveView;
    llSaveView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus each view whose listener must be removed later; a non-null target also
   * marks the bindings as still active.
   */
  protected static class InnerUnbinder<T extends cn.dradafen.base.hd.good.fragment.GoodsTypeRyFragment> implements Unbinder {
    private T target;

    View cetSearchView;

    TextWatcher cetSearchWatcher;

    View tvSaveView;

    View llBottomView;

    View ivCsView;

    View ivChaView;

    View llTopshow2View;

    View llBackView;

    View llSaveAddView;

    View llSaveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran; repeating it throws instead of touching the views
      // a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the detach, so the fragment is no longer referenced and a later call hits
      // the guard above.
      target = null;
    }

    /**
     * Listeners are detached before the matching fields are nulled; the watcher removal needs both
     * the view and the saved watcher, so cetSearchView and cetSearchWatcher must still be set when
     * this runs.
     */
    protected void unbind(T target) {
      ((TextView) this.cetSearchView).removeTextChangedListener(this.cetSearchWatcher);
      this.cetSearchWatcher = null;
      target.cet_search = null;
      this.tvSaveView.setOnClickListener(null);
      target.tvSave = null;
      target.toolbar = null;
      target.lvMain = null;
      target.gvStart = null;
      target.ll_root = null;
      this.llBottomView.setOnClickListener(null);
      target.ll_bottom = null;
      target.ll_topshow = null;
      this.ivCsView.setOnClickListener(null);
      target.iv_cs = null;
      this.ivChaView.setOnClickListener(null);
      target.iv_cha = null;
      this.llTopshow2View.setOnClickListener(null);
      target.ll_topshow2 = null;
      target.toggle_stop = null;
      this.llBackView.setOnClickListener(null);
      this.llSaveAddView.setOnClickListener(null);
      this.llSaveView.setOnClickListener(null);
    }
  }
}
