/*
 * Wires the add or edit birthday screen's views into BirthdayAddActivity fields and sends clicks
 * on the date field, the back row and the save row to its one onViewClicked handler. bind finds
 * each view in the source by resource id, assigns the typed fields and installs debouncing click
 * listeners. It returns an InnerUnbinder that keeps the clickable views, so unbind can later
 * detach those listeners and null the activity's view fields; unbind works only once.
 */
package cn.dradafen.base.hd.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class BirthdayAddActivity$$ViewBinder<T extends BirthdayAddActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded in it as soon as it
        // is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        target.met_name = finder.castView(finder.findRequiredView(source, R.id.met_name, "field 'met_name'"), R.id.met_name, "field 'met_name'");
        // cet_date is both a field and a click source, so the found view is kept in view for the
        // cast, the unbinder and the listener instead of being looked up again.
        view = finder.findRequiredView(source, R.id.cet_date, "field 'cet_date' and method 'onViewClicked'");
        target.cet_date = finder.castView(view, R.id.cet_date, "field 'cet_date'");
        unbinder.cetDateView = view;
        // The debouncing listener collapses quick repeated taps into a single doClick; all three
        // listeners call the same onViewClicked, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
        // ll_back has no field on the activity; only the unbinder holds it, so its listener can be
        // cleared later.
        view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        unbinder.llBackView = view;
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

    /**
     * Protected factory, so a subclass can supply its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Simple unbinder that holds references to the views.
     */
    protected static class InnerUnbinder<T extends BirthdayAddActivity> implements Unbinder {
        /**
         * Becomes null after the first unbind, which makes any second unbind call throw
         * IllegalStateException.
         */
        private T target;

        View cetDateView;

        View llBackView;

        View llSaveView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Clears the listeners on the three recorded views and nulls the activity's three view
         * fields, so the activity no longer holds the layout's views.
         */
        protected void unbind(T target) {
            target.met_name = null;
            cetDateView.setOnClickListener(null);
            target.cet_date = null;
            target.tvCenter = null;
            llBackView.setOnClickListener(null);

            llSaveView.setOnClickListener(null);

        }
    }
}
