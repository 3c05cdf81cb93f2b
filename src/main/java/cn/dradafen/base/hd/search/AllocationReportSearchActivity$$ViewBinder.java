/*
 * Connects the view fields of AllocationReportSearchActivity to the views in its layout using
 * ButterKnife. It also sends the clicks of thirteen of those views to the activity's single
 * onViewClicked handler. bind looks up each required view by id and casts it into the matching
 * target field. For each clickable view, it also stores the raw view in an InnerUnbinder and
 * attaches a debouncing listener. The returned unbinder is the only way to undo this. Its unbind
 * removes every listener it recorded and sets every field that bind filled back to null. A second
 * call to unbind throws.
 */
package cn.dradafen.base.hd.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.base.widget.recycler.RecycleInScrollView;
import cn.dradafen.label.R;

/**
 * The type bound T lets a subclass of the activity reuse this binder, because every field it
 * touches is declared on AllocationReportSearchActivity.
 */
public class AllocationReportSearchActivity$$ViewBinder<T extends AllocationReportSearchActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so that each clickable view can be recorded in
        // it as soon as it is found. createUnbinder is the hook where a subclass can supply its
        // own InnerUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails at bind time instead of returning null when the id is not in
        // source. The description string names the field and method that needed the view, so the
        // error points at them.
        view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        // castView converts the found view to the field's declared type. A layout view of the
        // wrong type fails here, and the error message uses the same field description.
        target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
        // The raw view is kept in the unbinder so that unbind can remove the listener without
        // going back through the target's field, which it sets to null.
        unbinder.llBackView = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
        // one has been handled. This stops a double tap on any bound view from running
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view passes itself to the same handler, and the handler tells
                // the clicks apart with a switch on view.getId(). A new clickable id therefore
                // needs a case there as well as a binding here.
                target.onViewClicked(v);
            }
        });

        // These views only fill fields and have no click handler, so they are not recorded in the
        // unbinder. Unbind just sets their fields to null.
        target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tv_ordertype4, "field 'tvOrdertype4' and method 'onViewClicked'");
        target.tvOrdertype4 = finder.castView(view, R.id.tv_ordertype4, "field 'tvOrdertype4'");
        unbinder.tvOrdertype4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_ordertype14, "field 'tvOrdertype14' and method 'onViewClicked'");
        target.tvOrdertype14 = finder.castView(view, R.id.tv_ordertype14, "field 'tvOrdertype14'");
        unbinder.tvOrdertype14View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_ordertype5, "field 'tvOrdertype5' and method 'onViewClicked'");
        target.tvOrdertype5 = finder.castView(view, R.id.tv_ordertype5, "field 'tvOrdertype5'");
        unbinder.tvOrdertype5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_ordertype152, "field 'tvOrdertype152' and method 'onViewClicked'");
        target.tvOrdertype152 = finder.castView(view, R.id.tv_ordertype152, "field 'tvOrdertype152'");
        unbinder.tvOrdertype152View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field named rl_list is bound to the view with id rl_shop_out. Search by that id when
        // tracing this list in the layout.
        target.rl_list = finder.castView(finder.findRequiredView(source, R.id.rl_shop_out, "field 'rl_list'"), R.id.rl_shop_out, "field 'rl_list'");
        target.llShops = finder.castView(finder.findRequiredView(source, R.id.ll_shops, "field 'llShops'"), R.id.ll_shops, "field 'llShops'");
        target.rl_shop_in = finder.castView(finder.findRequiredView(source, R.id.rl_shop_in, "field 'rl_shop_in'"), R.id.rl_shop_in, "field 'rl_shop_in'");
        view = finder.findRequiredView(source, R.id.tv_start_dateallo, "field 'tvStartDateallo' and method 'onViewClicked'");
        target.tvStartDateallo = finder.castView(view, R.id.tv_start_dateallo, "field 'tvStartDateallo'");
        unbinder.tvStartDatealloView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_end_dateallo, "field 'tvEndDateallo' and method 'onViewClicked'");
        target.tvEndDateallo = finder.castView(view, R.id.tv_end_dateallo, "field 'tvEndDateallo'");
        unbinder.tvEndDatealloView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_select_pro, "field 'tvSelectPro' and method 'onViewClicked'");
        target.tvSelectPro = finder.castView(view, R.id.tv_select_pro, "field 'tvSelectPro'");
        unbinder.tvSelectProView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_propertys2, "field 'tvPropertys2' and method 'onViewClicked'");
        target.tvPropertys2 = finder.castView(view, R.id.tv_propertys2, "field 'tvPropertys2'");
        unbinder.tvPropertys2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_colors2, "field 'tvColors2' and method 'onViewClicked'");
        target.tvColors2 = finder.castView(view, R.id.tv_colors2, "field 'tvColors2'");
        unbinder.tvColors2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_sizes2, "field 'tvSizes2' and method 'onViewClicked'");
        target.tvSizes2 = finder.castView(view, R.id.tv_sizes2, "field 'tvSizes2'");
        unbinder.tvSizes2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_saveadd, "field 'llSaveadd' and method 'onViewClicked'");
        target.llSaveadd = finder.castView(view, R.id.ll_saveadd, "field 'llSaveadd'");
        unbinder.llSaveaddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
        target.llSave = finder.castView(view, R.id.ll_save, "field 'llSave'");
        unbinder.llSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llBottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
        target.llRoot = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'"), R.id.ll_root, "field 'llRoot'");
        // ll_ordertype is the row the activity hides when the bean's type is 5. It is still bound
        // here, so the id must exist in the layout in every case.
        target.ll_ordertype = finder.castView(finder.findRequiredView(source, R.id.ll_ordertype, "field 'll_ordertype'"), R.id.ll_ordertype, "field 'll_ordertype'");
        // The caller receives the unbinder with all thirteen clickable views recorded and all
        // twenty-one fields set.
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can return an InnerUnbinder subclass that clears extra
     * fields. The raw type in the constructor call is filled in by the declared return type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the target and the clickable views until unbind, so that listeners can be removed from
     * the exact view objects they were attached to.
     */
    protected static class InnerUnbinder<T extends AllocationReportSearchActivity> implements Unbinder {
        /**
         * Set to null after the first unbind. A null value here marks the bindings as already
         * cleared.
         */
        private T target;

        /**
         * One entry per view that received a click listener in bind. The set must match bind
         * exactly, or unbind will throw on a null view or leave a listener attached.
         */
        View llBackView;
        View tvOrdertype4View;
        View tvOrdertype14View;
        View tvOrdertype5View;
        View tvOrdertype152View;
        View tvStartDatealloView;
        View tvEndDatealloView;
        View tvSelectProView;
        View tvPropertys2View;
        View tvColors2View;
        View tvSizes2View;
        View llSaveaddView;
        View llSaveView;


        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind, or one after the target was cleared, fails immediately rather than
            // calling into views that no longer belong to a live screen.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Cleared only after unbind(target) finishes, so if clearing throws partway, the guard
            // still lets the call be repeated.
            target = null;
        }

        /**
         * Takes each step of bind in the same order: remove the listener from the recorded view,
         * then set the field to null. A subclass overriding this method must call it to keep every
         * base field cleared.
         */
        protected void unbind(T target) {
            llBackView.setOnClickListener(null);
            target.llBack = null;
            target.tvCenter = null;
            target.toolbar = null;
            tvOrdertype4View.setOnClickListener(null);
            target.tvOrdertype4 = null;
            tvOrdertype14View.setOnClickListener(null);
            target.tvOrdertype14 = null;
            tvOrdertype5View.setOnClickListener(null);
            target.tvOrdertype5 = null;
            tvOrdertype152View.setOnClickListener(null);
            target.tvOrdertype152 = null;
            target.rl_list = null;
            target.llShops = null;
            target.rl_shop_in = null;
            tvStartDatealloView.setOnClickListener(null);
            target.tvStartDateallo = null;
            tvEndDatealloView.setOnClickListener(null);
            target.tvEndDateallo = null;
            tvSelectProView.setOnClickListener(null);
            target.tvSelectPro = null;
            tvPropertys2View.setOnClickListener(null);
            target.tvPropertys2 = null;
            tvColors2View.setOnClickListener(null);
            target.tvColors2 = null;
            tvSizes2View.setOnClickListener(null);
            target.tvSizes2 = null;
            llSaveaddView.setOnClickListener(null);
            target.llSaveadd = null;
            llSaveView.setOnClickListener(null);
            target.llSave = null;
            target.llBottom = null;
            target.llRoot = null;
            target.ll_ordertype = null;
        }
    }
}
