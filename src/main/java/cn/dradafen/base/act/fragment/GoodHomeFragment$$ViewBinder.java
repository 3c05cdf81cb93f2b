/*
 * Binds GoodHomeFragment's view fields and click and text handlers to views looked up in the
 * source layout through Butter Knife's Finder. bind fetches each id, casts it into the matching
 * fragment field and routes five ids to onViewClicked. It also forwards search-box text changes to
 * et_search_goods_infoonTextChanged. The returned InnerUnbinder keeps the views and the watcher
 * that carry listeners, so unbind can detach exactly those instances and clear the fragment
 * fields.
 */
package cn.dradafen.base.act.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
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

public class GoodHomeFragment$$ViewBinder<T extends GoodHomeFragment> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws when the id is absent from the layout, and the description
        // string names the field and method in that error. Clicks pass through
        // DebouncingOnClickListener, so a second tap landing before the listener re-enables itself
        // is dropped.
        view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onViewClicked'");
        target.ll_back = finder.castView(view, R.id.ll_back, "field 'll_back'");
        unbinder.llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_goods, "field 'cetSearch' and method 'et_search_goods_infoonTextChanged'");
        target.cetSearch = finder.castView(view, R.id.et_goods, "field 'cetSearch'");
        unbinder.etGoodsView = view;
        // Only onTextChanged forwards anything: each keystroke passes the whole current text to
        // the fragment, which does its own 500 ms debounce. The watcher instance is stored because
        // removeTextChangedListener needs the same object at unbind time.
        unbinder.etGoodsViewTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.et_search_goods_infoonTextChanged(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(unbinder.etGoodsViewTextWatcher);
        view = finder.findRequiredView(source, R.id.tv_sort, "field 'tv_sort' and method 'onViewClicked'");
        target.tv_sort = finder.castView(view, R.id.tv_sort, "field 'tv_sort'");
        unbinder.tvSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three views carry no listener, so they are cast straight into fields and the
        // unbinder keeps no reference to them.
        target.rl_view = finder.castView(finder.findRequiredView(source, R.id.rl_view, "field 'rl_view'"), R.id.rl_view, "field 'rl_view'");
        target.sw_layout = finder.castView(finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'"), R.id.sw_layout, "field 'sw_layout'");
        target.ll_root = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'");
        // iv_add, iv_saomiao and tv_right_search have no fragment field; the unbinder's reference
        // is the only one that lets their listeners be removed later.
        view = finder.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
        unbinder.ivAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_saomiao, "method 'onViewClicked'");
        unbinder.ivSaomiaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_right_search, "method 'onViewClicked'");
        unbinder.tvRightSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }
    /**
     * Protected so a subclass binder can return its own InnerUnbinder subtype.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }
    /**
     * Holds the views that received listeners plus the text watcher, and the target until unbind
     * clears it.
     */
    protected static class InnerUnbinder<T extends GoodHomeFragment> implements Unbinder {
        private T target;
        View ivAddView;
        View ivSaomiaoView;
        View tvRightSearchView;
        View llBackView;
        View etGoodsView;
        TextWatcher etGoodsViewTextWatcher;
        View tvSortView;
        protected InnerUnbinder(T target) {
            this.target = target;
        }
        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so a second call fails here instead of
            // touching detached views again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }
        /**
         * Removes each listener from the view that received it and nulls the fragment fields that
         * bind assigned; views without fields only lose their click listeners.
         */
        protected void unbind(final T target) {
            llBackView.setOnClickListener(null);
            target.ll_back = null;
            ((TextView)etGoodsView).removeTextChangedListener(etGoodsViewTextWatcher);
            etGoodsViewTextWatcher = null;
            target.cetSearch = null;
            tvSortView.setOnClickListener(null);
            target.tv_sort = null;
            target.rl_view = null;
            target.sw_layout = null;
            target.ll_root = null;
            ivAddView.setOnClickListener(null);
            ivSaomiaoView.setOnClickListener(null);
            tvRightSearchView.setOnClickListener(null);
        }
    }
}
