/*
 * Binds UsedListActivity's views and listeners: each required view is looked up in the source,
 * cast and stored on the target, and the views that get listeners are also kept on the returned
 * InnerUnbinder. Text changes in the name field go to et_nameTextChanged, and clicks on the back
 * view go to onViewClicked through a debouncing listener. Calling unbind once clears the target's
 * view fields and detaches both listeners; a second call throws because the target reference is
 * null by then.
 */
package cn.dradafen.base.hd.lblabel;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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

public class UsedListActivity$$ViewBinder<T extends UsedListActivity> implements ViewBinder<T> {
    /**
     * Called to bind views for a target in the Finder provided.
     *
     * @param finder   The object providing utility methods for views.
     * @param target   The target object hosting views.
     * @param source   The root view or object that may contain the views.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so the listener objects built below can be stored on it
        // and removed later.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        Object object;
        view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
        object = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
        target.tvCenter = (TextView) object;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        object = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) object;
        view = finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'");
        object = finder.castView(view, R.id.rl_list, "field 'rl_list'");
        target.rl_list = (RecyclerView) object;
        view = finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'");
        object = finder.castView(view, R.id.sw_layout, "field 'sw_layout'");
        target.sw_layout = (SwipeRefreshLayout) object;
        // The description names both the field and the method, so a missing view reports every
        // binding that depends on this id.
        view = finder.findRequiredView(source, R.id.et_name, "field 'et_name' and method 'et_nameTextChanged'");
        object = finder.castView(view, R.id.et_name, "field 'et_name'");
        target.et_name = (ClearEditTextRed) object;
        // The raw view and the exact watcher instance are kept because removing a TextWatcher
        // needs the same object that was added.
        unbinder.etNameView = view;
        ((TextView) view).addTextChangedListener(unbinder.etNameViewTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.et_nameTextChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        View view1;
        // ll_back has no field on the target; only its view is kept, so unbind can clear its click
        // listener.
        view1 = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        unbinder.llBackView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }

        });

        return unbinder;
    }

    /**
     * Subclasses can override this to supply an unbinder that clears further bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Unbinder that nulls out the bound views and removes their listeners.
     */
    protected static class InnerUnbinder<T extends UsedListActivity> implements Unbinder {
        View llBackView;
        View etNameView;
        TextWatcher etNameViewTextWatcher;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding is one-shot: target is nulled after the first call, so any later call
            // reaches this throw.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * The watcher is removed through the stored view rather than target.et_name, so the order
         * relative to nulling that field does not matter.
         */
        protected void unbind(T target) {
            target.tvCenter = null;
            target.toolbar = null;
            target.rl_list = null;
            target.sw_layout = null;
            ((TextView) etNameView).removeTextChangedListener(etNameViewTextWatcher);
            target.et_name = null;
            llBackView.setOnClickListener(null);
        }
    }
}
