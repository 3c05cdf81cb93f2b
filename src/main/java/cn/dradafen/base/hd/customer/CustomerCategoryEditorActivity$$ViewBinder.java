/*
 * Binds CustomerCategoryEditorActivity to its layout: bind looks up each required view by id,
 * casts it into the activity's matching field, and attaches debounced click listeners to four
 * views that all forward to the activity's onViewClicked. The views that carry listeners are also
 * recorded on the unbinder that bind returns, so that InnerUnbinder.unbind can later null the
 * activity's fields and detach those listeners. bind must therefore run before unbind, and unbind
 * may succeed only once per binding.
 */
package cn.dradafen.base.hd.customer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class CustomerCategoryEditorActivity$$ViewBinder<T extends CustomerCategoryEditorActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so each view that gets a listener can be recorded on it as
        // it is found; createUnbinder is the hook a subclass can override to supply its own
        // InnerUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.lv_list = finder.castView(finder.findRequiredView(source, R.id.lv_list, "field 'lv_list'"), R.id.lv_list, "field 'lv_list'");
        target.ll_bottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'"), R.id.ll_bottom, "field 'll_bottom'");
        target.ll_root = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'");
        View view;
        // tv_save is both a bound field and a click target, so the looked-up view is kept in a
        // local and reused for the cast, the unbinder record and the listener.
        view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onViewClicked'");
        target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'");
        unbinder.tvSave = view;
        // DebouncingOnClickListener passes the tap on to doClick but suppresses rapid repeated
        // taps, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        target.swLayout = finder.castView(finder.findRequiredView(source, R.id.sw_layout, "field 'swLayout'"), R.id.sw_layout, "field 'swLayout'");
        // ll_back, ll_save and tv_save_editor have no field in the activity; they are looked up
        // only to attach the listener, yet findRequiredView still makes bind fail if any of them
        // is missing from the layout.
        view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        unbinder.llBack = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_save, "method 'onViewClicked'");
        unbinder.llSave = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_save_editor, "method 'onViewClicked'");
        unbinder.tvSaveEditor = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    /**
     * Creates the unbinder to use.  By default, it is a sub-class of {@link InnerUnbinder}, but you can override this method to use your
     * own implementation.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Keeps the target until unbinding plus the four views whose listeners must be removed;
     * setting target to null afterwards doubles as the marker that the bindings are gone.
     */
    protected static class InnerUnbinder<T extends CustomerCategoryEditorActivity> implements Unbinder {
        private T target;

        View tvSave;

        View llBack;

        View llSave;

        View tvSaveEditor;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call finds target null and throws rather than silently doing
            // nothing.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // target is cleared only after the protected unbind runs, so an overriding subclass
            // still receives the activity.
            unbind(target);
            target = null;
        }

        /**
         * Nulls every field bind assigned and removes the click listeners, so the views no longer
         * reach the activity through the anonymous listener classes.
         */
        protected void unbind(T target) {
            target.tvCenter = null;
            target.toolbar = null;
            target.lv_list = null;
            target.ll_bottom = null;
            target.ll_root = null;
            target.tv_save = null;
            target.swLayout = null;
            tvSave.setOnClickListener(null);

            llBack.setOnClickListener(null);

            llSave.setOnClickListener(null);

            tvSaveEditor.setOnClickListener(null);

        }
    }
}
