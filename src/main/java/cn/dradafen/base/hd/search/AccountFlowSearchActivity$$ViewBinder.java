/*
 * Wires the search screen's views to AccountFlowSearchActivity through ButterKnife's Finder and
 * ViewBinder interfaces. bind looks up each view by resource id and casts it into the matching
 * activity field. For clickable views it also attaches a DebouncingOnClickListener that forwards
 * the click to the activity's single onViewClicked handler. The views that got listeners are
 * recorded in an InnerUnbinder, which bind returns. Calling its unbind later nulls the activity
 * fields and removes those listeners, and it may be called only once.
 */
package cn.dradafen.base.hd.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

/**
 * Binds views for the activity or any subclass of it, since T is bounded by
 * AccountFlowSearchActivity rather than fixed to it.
 */
public class AccountFlowSearchActivity$$ViewBinder<T extends cn.dradafen.base.hd.search.AccountFlowSearchActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so that each view given a listener can be recorded on it
        // as soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails rather than returning null when the id is missing from the
        // layout; the text argument only names the field and method for that failure message.
        view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
        target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
        // This view is both a field and a click target, so it is cast into the field and also kept
        // on the unbinder so unbind can detach its listener.
        view = finder.findRequiredView(source, R.id.tv_selelct_aguid, "field 'tv_selelct_aguid' and method 'onViewClicked'");
        target.tv_selelct_aguid = finder.castView(view, R.id.tv_selelct_aguid, "field 'tv_selelct_aguid'");
        unbinder.tvSelelctAguidView = view;
        // The debouncing wrapper drops a click that arrives too soon after the previous one, so a
        // quick double tap reaches onViewClicked once; the handler tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_selelct_ftype2, "field 'tv_selelct_ftype2' and method 'onViewClicked'");
        target.tv_selelct_ftype2 = finder.castView(view, R.id.tv_selelct_ftype2, "field 'tv_selelct_ftype2'");
        unbinder.tvSelelctFtype2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_timetype_yw, "field 'tv_timetype_yw' and method 'onViewClicked'");
        target.tv_timetype_yw = finder.castView(view, R.id.tv_timetype_yw, "field 'tv_timetype_yw'");
        unbinder.tvTimetypeYwView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_timetype_cz, "field 'tv_timetype_cz' and method 'onViewClicked'");
        target.tv_timetype_cz = finder.castView(view, R.id.tv_timetype_cz, "field 'tv_timetype_cz'");
        unbinder.tvTimetypeCzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Resource id and field names differ here: tv_start_date fills tvBdate and, below,
        // tv_end_date fills tvEdate.
        view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvBdate' and method 'onViewClicked'");
        target.tvBdate = finder.castView(view, R.id.tv_start_date, "field 'tvBdate'");
        unbinder.tvStartDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEdate' and method 'onViewClicked'");
        target.tvEdate = finder.castView(view, R.id.tv_end_date, "field 'tvEdate'");
        unbinder.tvEndDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tgbtn_cancle, ll_bottom and ll_root are bound to fields only and get no click listener,
        // so nothing for them is stored on the unbinder.
        view = finder.findRequiredView(source, R.id.tgbtn_cancle, "field 'tgbtn_cancle'");
        target.tgbtn_cancle = finder.castView(view, R.id.tgbtn_cancle, "field 'tgbtn_cancle'");
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
        target.ll_bottom = finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
        view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
        target.ll_root = finder.castView(view, R.id.ll_root, "field 'll_root'");
        // The four ll_ views from here on are click targets only: each gets no activity field,
        // just a listener and an unbinder slot.
        view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        unbinder.llBackView = view;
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
        view = finder.findRequiredView(source, R.id.ll_cancle, "method 'onViewClicked'");
        unbinder.llCancleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The caller must keep this to undo the bindings later.
        return unbinder;
    }

    /**
     * Hook that a subclass can override to return an InnerUnbinder subclass that clears extra
     * bindings of its own.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target and each view that received a click listener, so the listeners can be
     * removed without looking the views up again.
     */
    protected static class InnerUnbinder<T extends cn.dradafen.base.hd.search.AccountFlowSearchActivity> implements Unbinder {
        /**
         * Non-null until unbind runs; null marks the bindings as already cleared.
         */
        private T target;

        View tvSelelctAguidView;

        View tvSelelctFtype2View;

        View tvTimetypeYwView;

        View tvTimetypeCzView;

        View tvStartDateView;

        View tvEndDateView;

        View llBackView;

        View llSaveaddView;

        View llSaveView;

        View llCancleView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call throws instead of silently doing nothing, because the target reference
            // was already dropped.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Cleared after unbinding so the activity is no longer referenced and any repeat call
            // hits the check above.
            target = null;
        }

        /**
         * Assumes bind ran to the end, since every stored view is dereferenced here; each click
         * target loses its listener and each bound field is set to null.
         */
        protected void unbind(T target) {
            target.tvCenter = null;
            tvSelelctAguidView.setOnClickListener(null);
            target.tv_selelct_aguid = null;
            tvSelelctFtype2View.setOnClickListener(null);
            target.tv_selelct_ftype2 = null;
            tvTimetypeYwView.setOnClickListener(null);
            target.tv_timetype_yw = null;
            tvTimetypeCzView.setOnClickListener(null);
            target.tv_timetype_cz = null;
            tvStartDateView.setOnClickListener(null);
            target.tvBdate = null;
            tvEndDateView.setOnClickListener(null);
            target.tvEdate = null;
            target.tgbtn_cancle = null;
            target.ll_bottom = null;
            target.ll_root = null;
            llBackView.setOnClickListener(null);
            llSaveaddView.setOnClickListener(null);
            llSaveView.setOnClickListener(null);
            llCancleView.setOnClickListener(null);
        }
    }
}
