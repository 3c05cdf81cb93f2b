/*
 * Binds the password screen's views to ChangePwdActivity's fields and sends clicks from four of
 * them to its onViewClicked handler. bind finds each view by id through the Finder and casts it
 * into its field. For each clickable view it also stores the View in the InnerUnbinder and
 * attaches a debouncing listener. All four clickable views also have fields, and two fields are
 * named differently from their ids. Calling unbind once removes the listeners and nulls the
 * fields, and a second call throws.
 */
package cn.dradafen.base.act.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class ChangePwdActivity$$ViewBinder<T extends ChangePwdActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created first so each clickable view can be stored in it as it is found; createUnbinder
        // is the override point for a subclass.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
        unbinder.viewLlBack = view;
        // The debouncing listener ignores a repeat tap until the previous one has been handled, so
        // one fast double tap does not toggle visibility twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.etPwd = finder.castView(finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'"), R.id.et_pwd, "field 'etPwd'");
        // The id iv_pwd feeds the field ivIcon1, while the unbinder slot follows the id as
        // viewIvPwd. Renaming either side means changing both bind and unbind.
        view = finder.findRequiredView(source, R.id.iv_pwd, "field 'ivIcon1' and method 'onViewClicked'");
        target.ivIcon1 = finder.castView(view, R.id.iv_pwd, "field 'ivIcon1'");
        unbinder.viewIvPwd = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etPwd2 = finder.castView(finder.findRequiredView(source, R.id.et_pwd2, "field 'etPwd2'"), R.id.et_pwd2, "field 'etPwd2'");
        view = finder.findRequiredView(source, R.id.iv_pwd2, "field 'ivIcon2' and method 'onViewClicked'");
        target.ivIcon2 = finder.castView(view, R.id.iv_pwd2, "field 'ivIcon2'");
        unbinder.viewIvPwd2 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_pwd triggers the submit path. Its click reaches onViewClicked like the others and is
        // told apart only by its id.
        view = finder.findRequiredView(source, R.id.tv_pwd, "field 'tvPwd' and method 'onViewClicked'");
        target.tvPwd = finder.castView(view, R.id.tv_pwd, "field 'tvPwd'");
        unbinder.viewTvPwd = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps the target and the four views that received listeners, so unbind can undo what bind
     * set.
     */
    protected static class InnerUnbinder<T extends ChangePwdActivity> implements Unbinder {
        private T target;

        View viewLlBack;

        View viewIvPwd;

        View viewIvPwd2;

        View viewTvPwd;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target becomes null only after a completed unbind, so a second call fails here
            // instead of repeating the clearing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Listeners are removed as well as fields nulled, so no view keeps a reference back to the
         * activity.
         */
        protected void unbind(T target) {
            viewLlBack.setOnClickListener(null);
            target.llBack = null;
            target.tvCenter = null;
            target.toolbar = null;
            target.etPwd = null;
            viewIvPwd.setOnClickListener(null);
            target.ivIcon1 = null;
            target.etPwd2 = null;
            viewIvPwd2.setOnClickListener(null);
            target.ivIcon2 = null;
            viewTvPwd.setOnClickListener(null);
            target.tvPwd = null;
        }
    }
}
