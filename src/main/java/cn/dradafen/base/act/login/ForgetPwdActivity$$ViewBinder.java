/*
 * Wires the views of a ForgetPwdActivity to its fields and click handlers, and returns an Unbinder
 * that reverses that wiring. bind looks up each view by id and casts it into the matching target
 * field. For the four clickable views it also installs a debouncing click listener and keeps the
 * raw view in InnerUnbinder. unbind then detaches those listeners and nulls every field. bind must
 * run before the activity reads its view fields, and unbind may run only once per bind.
 */
package cn.dradafen.base.act.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        ForgetPwdActivity$$ViewBinder.InnerUnbinder<T> unbinder =
                createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.ll_back,
                "field 'llBack', method 'onViewBackClicked', and method 'onViewClicked'");
        target.llBack = (ImageView) finder.castView(view, R.id.ll_back, "field 'llBack'");
        unbinder.llBackView = view;
        // On each click that passes the debounce, the back view runs onViewBackClicked first and
        // then onViewClicked with the same view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewBackClicked();
                target.onViewClicked(v);
            }
        });

        // The three text inputs get only a field assignment, with no listener and no unbinder
        // slot, so unbind just nulls them.
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = (EditText) finder.castView(view, R.id.tv_phone, "field 'tvPhone'");

        view = finder.findRequiredView(source, R.id.tv_pwd, "field 'etPwd'");
        target.etPwd = (EditText) finder.castView(view, R.id.tv_pwd, "field 'etPwd'");

        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onViewClicked'");
        target.ivIcon = (ImageView) finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        unbinder.ivIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
        target.tvCode = (EditText) finder.castView(view, R.id.tv_code, "field 'tvCode'");

        view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText' and method 'onViewClicked'");
        target.tvText = (TextView) finder.castView(view, R.id.tv_text, "field 'tvText'");
        unbinder.tvTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
        target.tvForget = (TextView) finder.castView(view, R.id.tv_forget, "field 'tvForget'");
        unbinder.tvForgetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        return unbinder;
    }

    /**
     * Protected factory so that a subclass of this binder can supply its own InnerUnbinder.
     */
    protected ForgetPwdActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new ForgetPwdActivity$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ForgetPwdActivity> implements Unbinder {
        private T target;

        /**
         * These views are kept only so that unbind can clear their click listeners; the target's
         * fields are nulled separately.
         */
        View llBackView;
        View ivIconView;
        View tvTextView;
        View tvForgetView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {

            // A second call finds target already null and throws, so each bind allows one unbind.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(this.target);
            this.target = null;
        }

        /**
         * Clears each listener before nulling the fields on the given target, and dereferences all
         * four stored views without a null check, as set by bind.
         */
        protected void unbind(final T target) {
            llBackView.setOnClickListener(null);
            target.llBack = null;
            target.tvPhone = null;
            target.etPwd = null;
            ivIconView.setOnClickListener(null);
            target.ivIcon = null;
            target.tvCode = null;
            tvTextView.setOnClickListener(null);
            target.tvText = null;
            tvForgetView.setOnClickListener(null);
            target.tvForget = null;

        }
    }
}
