/*
 * Connects the search screen's layout views to BuyReportSearchActivity's fields and sends their
 * events back to it. bind looks up each required view by id, casts it to the field's type and
 * assigns it on the activity. Every view that gets a handler is also recorded on the InnerUnbinder
 * that bind returns. All click handlers call the single onViewClicked method, which tells views
 * apart by id; the toggle instead calls tgbtn_tgbtn_showexpress. bind must run on an inflated
 * layout, and the unbinder's unbind may run only once, after which the activity's view fields are
 * null.
 */
package cn.dradafen.base.hd.search;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

/**
 * T is bounded by BuyReportSearchActivity so every field and handler used below resolves on the
 * activity itself. Those fields and methods must stay non-private for the direct assignments and
 * calls here to compile.
 */
public class BuyReportSearchActivity$$ViewBinder<T extends BuyReportSearchActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so each view that receives a listener can be recorded on
        // it while binding proceeds. A subclass can override createUnbinder to return its own
        // InnerUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails at once, using the description string, when the id is missing
        // from source. A layout without ll_back therefore stops the screen during binding rather
        // than causing a null dereference later. The description names both the field and the
        // handler that needed the view.
        view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        // castView checks the found view against the field's declared type, ImageView, and reports
        // a mismatch using the same description.
        target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
        // The raw View is kept apart from the activity field so unbind can reach it to remove the
        // listener without going through the activity.
        unbinder.llBackView = view;
        // The debouncing listener suppresses rapid repeated clicks before doClick runs, so a fast
        // double tap yields one onViewClicked call instead of two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is a field-only binding: tvCenter has no handler, so it is not recorded on the
        // unbinder and unbind only nulls the field.
        target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
        // tv_ordertype and tv_ordertypecancle form a two-choice pair. onViewClicked moves the
        // order type between its below-10 form and its 10-or-above form depending on which of them
        // is tapped.
        view = finder.findRequiredView(source, R.id.tv_ordertype, "field 'tvOrdertype' and method 'onViewClicked'");
        target.tvOrdertype = finder.castView(view, R.id.tv_ordertype, "field 'tvOrdertype'");
        unbinder.tvOrdertypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_ordertypecancle, "field 'tvOrdertypecancle' and method 'onViewClicked'");
        target.tvOrdertypecancle = finder.castView(view, R.id.tv_ordertypecancle, "field 'tvOrdertypecancle'");
        unbinder.tvOrdertypecancleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llOrdertype is the row that holds the pair. It is bound for the activity's use but
        // receives no listener.
        target.llOrdertype = finder.castView(finder.findRequiredView(source, R.id.ll_ordertype, "field 'llOrdertype'"), R.id.ll_ordertype, "field 'llOrdertype'");
        // The three tv_returnstate views are the choices 0, 1 and 2. onViewClicked stores the
        // tapped value and repaints all three.
        view = finder.findRequiredView(source, R.id.tv_returnstate0, "field 'tvReturnstate0' and method 'onViewClicked'");
        target.tvReturnstate0 = finder.castView(view, R.id.tv_returnstate0, "field 'tvReturnstate0'");
        unbinder.tvReturnstate0View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_returnstate1, "field 'tvReturnstate1' and method 'onViewClicked'");
        target.tvReturnstate1 = finder.castView(view, R.id.tv_returnstate1, "field 'tvReturnstate1'");
        unbinder.tvReturnstate1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_returnstate2, "field 'tvReturnstate2' and method 'onViewClicked'");
        target.tvReturnstate2 = finder.castView(view, R.id.tv_returnstate2, "field 'tvReturnstate2'");
        unbinder.tvReturnstate2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llReturnstate = finder.castView(finder.findRequiredView(source, R.id.ll_returnstate, "field 'llReturnstate'"), R.id.ll_returnstate, "field 'llReturnstate'");
        // The activity fields use lower-case tvreportover, while the unbinder fields use
        // tvReportover; both name the same three views, the choices 0, 1 and 2 for reportover.
        view = finder.findRequiredView(source, R.id.tv_reportover0, "field 'tvreportover0' and method 'onViewClicked'");
        target.tvreportover0 = finder.castView(view, R.id.tv_reportover0, "field 'tvreportover0'");
        unbinder.tvReportover0View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_reportover1, "field 'tvreportover1' and method 'onViewClicked'");
        target.tvreportover1 = finder.castView(view, R.id.tv_reportover1, "field 'tvreportover1'");
        unbinder.tvReportover1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_reportover2, "field 'tvreportover2' and method 'onViewClicked'");
        target.tvreportover2 = finder.castView(view, R.id.tv_reportover2, "field 'tvreportover2'");
        unbinder.tvReportover2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llreportover = finder.castView(finder.findRequiredView(source, R.id.ll_reportover, "field 'llreportover'"), R.id.ll_reportover, "field 'llreportover'");
        // The field rl_list is bound from the layout id rl_shop, so the field name and the id
        // differ.
        target.rl_list = finder.castView(finder.findRequiredView(source, R.id.rl_shop, "field 'rl_list'"), R.id.rl_shop, "field 'rl_list'");
        // tv_select_supplier2 opens the second supplier picker with request code 16.
        view = finder.findRequiredView(source, R.id.tv_select_supplier2, "field 'tv_select_supplier2' and method 'onViewClicked'");
        target.tv_select_supplier2 = finder.castView(view, R.id.tv_select_supplier2, "field 'tv_select_supplier2'");
        unbinder.tvSelectSupplier2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_supplier = finder.castView(finder.findRequiredView(source, R.id.ll_supplier, "field 'll_supplier'"), R.id.ll_supplier, "field 'll_supplier'");
        target.tv_suname = finder.castView(finder.findRequiredView(source, R.id.tv_suname, "field 'tv_suname'"), R.id.tv_suname, "field 'tv_suname'");
        // tv_select_supplier opens the member or supplier picker with request code 15. The picker
        // type is derived from the order type.
        view = finder.findRequiredView(source, R.id.tv_select_supplier, "field 'tv_select_supplier' and method 'onViewClicked'");
        target.tv_select_supplier = finder.castView(view, R.id.tv_select_supplier, "field 'tv_select_supplier'");
        unbinder.tvSelectSupplierView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_select_pro, "field 'tv_select_pro' and method 'onViewClicked'");
        target.tv_select_pro = finder.castView(view, R.id.tv_select_pro, "field 'tv_select_pro'");
        unbinder.tvSelectProView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both date views also receive a touch listener in initView. The click here opens the date
        // picker for the view that was tapped.
        view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onViewClicked'");
        target.tvStartDate = finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
        unbinder.tvStartDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onViewClicked'");
        target.tvEndDate = finder.castView(view, R.id.tv_end_date, "field 'tvEndDate'");
        unbinder.tvEndDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_selelct_peo and tv_selelct_sale both open ShopUserActivity, with request codes 13 and
        // 5.
        view = finder.findRequiredView(source, R.id.tv_selelct_peo, "field 'tv_selelct_peo' and method 'onViewClicked'");
        target.tv_selelct_peo = finder.castView(view, R.id.tv_selelct_peo, "field 'tv_selelct_peo'");
        unbinder.tvSelelctPeoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_selelct_sale, "field 'tv_selelct_sale' and method 'onViewClicked'");
        target.tv_selelct_sale = finder.castView(view, R.id.tv_selelct_sale, "field 'tv_selelct_sale'");
        unbinder.tvSelelctSaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The property, colour and size views open GoodsTypeActivity with request codes 8, 9 and
        // 10 respectively.
        view = finder.findRequiredView(source, R.id.tv_propertys2, "field 'tv_propertys2' and method 'onViewClicked'");
        target.tv_propertys2 = finder.castView(view, R.id.tv_propertys2, "field 'tv_propertys2'");
        unbinder.tvPropertys2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_colors2, "field 'tv_colors2' and method 'onViewClicked'");
        target.tv_colors2 = finder.castView(view, R.id.tv_colors2, "field 'tv_colors2'");
        unbinder.tvColors2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_sizes2, "field 'tv_sizes2' and method 'onViewClicked'");
        target.tv_sizes2 = finder.castView(view, R.id.tv_sizes2, "field 'tv_sizes2'");
        unbinder.tvSizes2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The toggle is the only view not routed through onViewClicked. Its checked-change
        // listener passes the new state to tgbtn_tgbtn_showexpress, and it also fires when code
        // calls setChecked with a different state.
        view = finder.findRequiredView(source, R.id.tgbtn_showexpress, "field 'tgbtnShowexpress' and method 'tgbtn_tgbtn_showexpress'");
        target.tgbtnShowexpress = finder.castView(view, R.id.tgbtn_showexpress, "field 'tgbtnShowexpress'");
        unbinder.tgbtnShowexpressView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.tgbtn_tgbtn_showexpress(buttonView, isChecked);
            }
        });
        // llSaveadd resets the filter and repaints it; llSave returns the filter to the caller.
        // Both are dispatched by id in onViewClicked.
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
        // These four containers and lists are field-only bindings with no listener.
        target.llBottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
        target.llRoot = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'"), R.id.ll_root, "field 'llRoot'");
        target.rl_grouptype = finder.castView(finder.findRequiredView(source, R.id.rl_grouptype, "field 'rl_grouptype'"), R.id.rl_grouptype, "field 'rl_grouptype'");
        target.ll_shops = finder.castView(finder.findRequiredView(source, R.id.ll_shops, "field 'll_shops'"), R.id.ll_shops, "field 'll_shops'");
        // ll_showexpress has a handler but no field, so only the unbinder keeps a reference to it.
        // Its click flips the same flag that the toggle displays.
        view = finder.findRequiredView(source, R.id.ll_showexpress, "method 'onViewClicked'");
        unbinder.llShowexpressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The returned unbinder is the only handle for removing these listeners, so the caller
        // must keep it until teardown.
        return unbinder;
    }

    /**
     * A subclass can override this hook to return an InnerUnbinder subclass with extra cleanup in
     * unbind(T).
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the target together with every view that received a listener in bind, so all of them
     * can be detached in one pass.
     */
    protected static class InnerUnbinder<T extends BuyReportSearchActivity> implements Unbinder {
        /**
         * target is non-null from construction until the first unbind. A null value afterwards is
         * how a second unbind is detected.
         */
        private T target;

        /**
         * This field and the View fields below are each assigned once in bind and read only in
         * unbind(T).
         */
        View llBackView;

        View tvOrdertypeView;

        View tvOrdertypecancleView;

        View tvReturnstate0View;

        View tvReturnstate1View;

        View tvReturnstate2View;

        View tvReportover0View;

        View tvReportover1View;

        View tvReportover2View;

        View tvSelectSupplier2View;

        View tvSelectSupplierView;

        View tvSelectProView;

        View tvStartDateView;

        View tvEndDateView;

        View tvSelelctPeoView;

        View tvSelelctSaleView;

        View tvPropertys2View;

        View tvColors2View;

        View tvSizes2View;

        View tgbtnShowexpressView;

        View llSaveaddView;

        View llSaveView;

        View llShowexpressView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Copies target to a local, rejects a second call with IllegalStateException, delegates
         * the cleanup, and only then clears target. Because this method is final, subclasses add
         * cleanup by overriding unbind(T) instead.
         */
        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Each listener is removed before the matching field is nulled. The anonymous listeners
         * captured target, so a view that outlived the screen would otherwise still reach the
         * activity through them.
         */
        protected void unbind(T target) {
            llBackView.setOnClickListener(null);
            target.llBack = null;
            target.tvCenter = null;
            tvOrdertypeView.setOnClickListener(null);
            target.tvOrdertype = null;
            tvOrdertypecancleView.setOnClickListener(null);
            target.tvOrdertypecancle = null;
            target.llOrdertype = null;
            tvReturnstate0View.setOnClickListener(null);
            target.tvReturnstate0 = null;
            tvReturnstate1View.setOnClickListener(null);
            target.tvReturnstate1 = null;
            tvReturnstate2View.setOnClickListener(null);
            target.tvReturnstate2 = null;
            target.llReturnstate = null;
            tvReportover0View.setOnClickListener(null);
            target.tvreportover0 = null;
            tvReportover1View.setOnClickListener(null);
            target.tvreportover1 = null;
            tvReportover2View.setOnClickListener(null);
            target.tvreportover2 = null;
            target.llreportover = null;
            target.rl_list = null;
            tvSelectSupplier2View.setOnClickListener(null);
            target.tv_select_supplier2 = null;
            target.ll_supplier = null;
            target.tv_suname = null;
            tvSelectSupplierView.setOnClickListener(null);
            target.tv_select_supplier = null;
            tvSelectProView.setOnClickListener(null);
            target.tv_select_pro = null;
            tvStartDateView.setOnClickListener(null);
            target.tvStartDate = null;
            tvEndDateView.setOnClickListener(null);
            target.tvEndDate = null;
            tvSelelctPeoView.setOnClickListener(null);
            target.tv_selelct_peo = null;
            tvSelelctSaleView.setOnClickListener(null);
            target.tv_selelct_sale = null;
            tvPropertys2View.setOnClickListener(null);
            target.tv_propertys2 = null;
            tvColors2View.setOnClickListener(null);
            target.tv_colors2 = null;
            tvSizes2View.setOnClickListener(null);
            target.tv_sizes2 = null;
            ((CompoundButton) tgbtnShowexpressView).setOnCheckedChangeListener(null);
            target.tgbtnShowexpress = null;
            llSaveaddView.setOnClickListener(null);
            target.llSaveadd = null;
            llSaveView.setOnClickListener(null);
            target.llSave = null;
            target.llBottom = null;
            target.llRoot = null;
            target.rl_grouptype = null;
            target.ll_shops = null;
            // llShowexpressView has no activity field, so only its listener is removed.
            llShowexpressView.setOnClickListener(null);
        }
    }
}
