/*
 * Connects a GoodsTypeRyFragment to its inflated layout. bind looks up each required view by id,
 * stores it in the fragment's field and wires listeners: text changes go to
 * et_search_goods_infoonTextChanged and clicks go to onViewClicked. Every view that received a
 * listener is also kept in an InnerUnbinder, which bind returns so the caller can later detach
 * those listeners and null the fragment's fields. bind must run before the fragment touches any
 * bound field, and each InnerUnbinder can unbind only once.
 */
package cn.dradafen.base.act.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class GoodsTypeRyFragment$$ViewBinder<T extends GoodsTypeRyFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so that each view carrying a listener can be recorded on
        // it as it is bound. createUnbinder is the hook a subclass can override to supply its own
        // InnerUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The third argument only describes what the lookup serves and is used by the Finder when
        // it reports on the view. This one view then feeds both a field and a listener.
        view = finder.findRequiredView(source, R.id.cet_search, "field 'cet_search' and method 'et_search_goods_infoonTextChanged'");
        target.cet_search = finder.castView(view, R.id.cet_search, "field 'cet_search'");
        unbinder.cetSearchView = view;
        // Only onTextChanged forwards to the fragment, so every keystroke reaches it. The watcher
        // instance is kept so that unbind can remove exactly this one.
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
        view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
        unbinder.tvSaveView = view;
        // DebouncingOnClickListener ignores a click that arrives while the previous one is still
        // being handled. All six clickable views share the single onViewClicked entry point, which
        // switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.lv_main, "field 'lvMain'");
        target.lvMain = finder.castView(view, R.id.lv_main, "field 'lvMain'");
        view = finder.findRequiredView(source, R.id.gv_start, "field 'gvStart'");
        target.gvStart = finder.castView(view, R.id.gv_start, "field 'gvStart'");
        view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
        target.ll_root = finder.castView(view, R.id.ll_root, "field 'll_root'");
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom' and method 'onViewClicked'");
        target.ll_bottom = finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
        unbinder.llBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.toggle_stop, "field 'toggle_stop'");
        target.toggle_stop = finder.castView(view, R.id.toggle_stop, "field 'toggle_stop'");
        // These four views have no fragment field. They are held only on the unbinder so that
        // their click listeners can be cleared.
        view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        unbinder.llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_topshow2, "method 'onViewClicked'");
        unbinder.llTopshow2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_saveadd, "method 'onViewClicked'");
        unbinder.llSaveaddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_save, "method 'onViewClicked'");
        unbinder.llSaveView = view;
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
     * Holds the target together with every view that was given a listener, since those listeners
     * must be removed by view rather than through the fragment's fields.
     */
    protected static class InnerUnbinder<T extends GoodsTypeRyFragment> implements Unbinder {
        private T target;

        View cetSearchView;

        TextWatcher cetSearchViewTextWatcher;

        View tvSaveView;

        View llBottomView;

        View llBackView;

        View llTopshow2View;

        View llSaveaddView;

        View llSaveView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first unbind, so a second call fails here instead of
            // touching a fragment whose fields are already cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Undoes bind: the watcher and click listeners are detached and every fragment field set
         * in bind goes back to null, so the views no longer call into the fragment.
         */
        protected void unbind(T target) {
            ((TextView) cetSearchView).removeTextChangedListener(cetSearchViewTextWatcher);
            cetSearchViewTextWatcher = null;
            target.cet_search = null;

            tvSaveView.setOnClickListener(null);
            target.tvSave = null;
            target.toolbar = null;
            target.lvMain = null;
            target.gvStart = null;
            target.ll_root = null;
            llBottomView.setOnClickListener(null);
            target.ll_bottom = null;
            target.toggle_stop = null;
            llBackView.setOnClickListener(null);
            llTopshow2View.setOnClickListener(null);
            llSaveaddView.setOnClickListener(null);
            llSaveView.setOnClickListener(null);
        }
    }
}
