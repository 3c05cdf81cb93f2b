/*
 * Binds the views of a BusinessZdyActivity layout to that activity's fields and sends its clicks
 * to onViewClicked, using ButterKnife's Finder. bind looks up each view by id in source, casts it
 * to the field's type and assigns it to the target. For each clickable view it also keeps the View
 * on an InnerUnbinder and sets a DebouncingOnClickListener. The InnerUnbinder that bind returns
 * later nulls those fields and removes the listeners. It can be unbound only once; a second unbind
 * throws.
 */
package cn.dradafen.base.hd.report.bussiness;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

/**
 * The bound on T lets bind assign the activity's package-private view fields directly, since this
 * class is in the same package.
 */
public class BusinessZdyActivity$$ViewBinder<T extends BusinessZdyActivity> implements ViewBinder<T> {

    /**
     * Each findRequiredView call throws if source has no view with that id, and its description
     * string goes into the error message; bind therefore either sets every field or fails partway
     * through.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded on it as soon
        // as it is found; a subclass can override createUnbinder to supply its own InnerUnbinder.
        InnerUnbinder unbinder = createUnbinder(target);

        // One local is reused for every view that needs both a field and a listener; each block
        // reassigns it before use.
        View view;
        // The description names both the field and the method because this view is stored on the
        // target and also receives clicks.
        view = finder.findRequiredView(source, R.id.ll_back, "field \'llBack\' and method \'onViewClicked\'");
        // castView casts the found view to the field's declared type (ImageView here); a layout
        // element of the wrong type fails here, with the field description in the error.
        target.llBack = finder.castView(view, R.id.ll_back, "field \'llBack\'");
        // The View is also kept on the unbinder so that unbind can still remove its listener after
        // the target's field has been nulled.
        unbinder.llBackView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick, so a
        // double tap does not open two screens or send two saves.
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                // Every clickable view goes to the same handler, which tells them apart by view
                // id.
                target.onViewClicked(p0);
            }
        });
        // Display-only views are found, cast and assigned in one step; no View is kept on the
        // unbinder because they have no listener to remove.
        target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field \'tvCenter\'"), R.id.tv_center, "field \'tvCenter\'");
        target.tvText1 = finder.castView(finder.findRequiredView(source, R.id.tv_text1, "field \'tvText1\'"), R.id.tv_text1, "field \'tvText1\'");
        target.tvAmount = finder.castView(finder.findRequiredView(source, R.id.tv_amount, "field \'tvAmount\'"), R.id.tv_amount, "field \'tvAmount\'");
        target.tvZdy = finder.castView(finder.findRequiredView(source, R.id.tv_zdy, "field \'tvZdy\'"), R.id.tv_zdy, "field \'tvZdy\'");
        // No castView call is needed because the target field is a plain View.
        target.line = finder.findRequiredView(source, R.id.line, "field \'line\'");
        target.tvText2 = finder.castView(finder.findRequiredView(source, R.id.tv_text2, "field \'tvText2\'"), R.id.tv_text2, "field \'tvText2\'");
        target.tvCustomer = finder.castView(finder.findRequiredView(source, R.id.tv_customer, "field \'tvCustomer\'"), R.id.tv_customer, "field \'tvCustomer\'");
        target.tvText3 = finder.castView(finder.findRequiredView(source, R.id.tv_text3, "field \'tvText3\'"), R.id.tv_text3, "field \'tvText3\'");
        target.tvCustomerowing = finder.castView(finder.findRequiredView(source, R.id.tv_customerowing, "field \'tvCustomerowing\'"), R.id.tv_customerowing, "field \'tvCustomerowing\'");
        target.llOwingcus = finder.castView(finder.findRequiredView(source, R.id.ll_owingcus, "field \'llOwingcus\'"), R.id.ll_owingcus, "field \'llOwingcus\'");
        target.tvText4 = finder.castView(finder.findRequiredView(source, R.id.tv_text4, "field \'tvText4\'"), R.id.tv_text4, "field \'tvText4\'");
        target.tvGoods = finder.castView(finder.findRequiredView(source, R.id.tv_goods, "field \'tvGoods\'"), R.id.tv_goods, "field \'tvGoods\'");
        target.tvText5 = finder.castView(finder.findRequiredView(source, R.id.tv_text5, "field \'tvText5\'"), R.id.tv_text5, "field \'tvText5\'");
        target.tvSupplierowing = finder.castView(finder.findRequiredView(source, R.id.tv_supplierowing, "field \'tvSupplierowing\'"), R.id.tv_supplierowing, "field \'tvSupplierowing\'");
        target.llOwingsupllier = finder.castView(finder.findRequiredView(source, R.id.ll_owingsupllier, "field \'llOwingsupllier\'"), R.id.ll_owingsupllier, "field \'llOwingsupllier\'");
        // This view is both stored and given the shared click listener, like the back button, so
        // it is recorded on the unbinder.
        view = finder.findRequiredView(source, R.id.tv_day, "field \'tvDay\' and method \'onViewClicked\'");
        target.tvDay = finder.castView(view, R.id.tv_day, "field \'tvDay\'");
        unbinder.tvDayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_tyday, "field \'llTyday\' and method \'onViewClicked\'");
        target.llTyday = finder.castView(view, R.id.ll_tyday, "field \'llTyday\'");
        unbinder.llTydayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each of the five data slots binds its text view and its row layout separately, and both
        // get a listener; onViewClicked handles each pair in one case, so a tap anywhere in the
        // row has the same effect.
        view = finder.findRequiredView(source, R.id.tv_data1, "field \'tvData1\' and method \'onViewClicked\'");
        target.tvData1 = finder.castView(view, R.id.tv_data1, "field \'tvData1\'");
        unbinder.tvData1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_data1, "field \'llData1\' and method \'onViewClicked\'");
        target.llData1 = finder.castView(view, R.id.ll_data1, "field \'llData1\'");
        unbinder.llData1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_data2, "field \'tvData2\' and method \'onViewClicked\'");
        target.tvData2 = finder.castView(view, R.id.tv_data2, "field \'tvData2\'");
        unbinder.tvData2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_data2, "field \'llData2\' and method \'onViewClicked\'");
        target.llData2 = finder.castView(view, R.id.ll_data2, "field \'llData2\'");
        unbinder.llData2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_data3, "field \'tvData3\' and method \'onViewClicked\'");
        target.tvData3 = finder.castView(view, R.id.tv_data3, "field \'tvData3\'");
        unbinder.tvData3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_data3, "field \'llData3\' and method \'onViewClicked\'");
        target.llData3 = finder.castView(view, R.id.ll_data3, "field \'llData3\'");
        unbinder.llData3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_data4, "field \'tvData4\' and method \'onViewClicked\'");
        target.tvData4 = finder.castView(view, R.id.tv_data4, "field \'tvData4\'");
        unbinder.tvData4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_data4, "field \'llData4\' and method \'onViewClicked\'");
        target.llData4 = finder.castView(view, R.id.ll_data4, "field \'llData4\'");
        unbinder.llData4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_data5, "field \'tvData5\' and method \'onViewClicked\'");
        target.tvData5 = finder.castView(view, R.id.tv_data5, "field \'tvData5\'");
        unbinder.tvData5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_data5, "field \'llData5\' and method \'onViewClicked\'");
        target.llData5 = finder.castView(view, R.id.ll_data5, "field \'llData5\'");
        unbinder.llData5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view has no field on the activity; it is found only to attach the click listener,
        // so the description names only the method, and only the unbinder keeps a reference to it.
        view = finder.findRequiredView(source, R.id.ll_request, "method \'onViewClicked\'");
        unbinder.llRequestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The caller keeps this Unbinder and calls unbind when the activity's views are torn down.
        return unbinder;
    }

    /**
     * Factory hook, called once at the start of bind; the object it returns must keep the View
     * fields that bind writes.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the target and every view that got a listener, so that unbind can undo exactly what
     * bind set up.
     */
    protected static class InnerUnbinder<T extends BusinessZdyActivity>
            implements Unbinder {
        /**
         * A null target means the bindings have already been cleared; unbind uses this to reject a
         * second call.
         */
        private T target;

        /**
         * One entry for each view that received a click listener, set during bind and read only by
         * unbind.
         */
        protected View llBackView;
        protected View tvDayView;
        protected View llTydayView;
        protected View tvData1View;
        protected View llData1View;
        protected View tvData2View;
        protected View llData2View;
        protected View tvData3View;
        protected View llData3View;
        protected View tvData4View;
        protected View llData4View;
        protected View tvData5View;
        protected View llData5View;
        protected View llRequestView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second call fails right away instead of trying to clear fields that are already
            // null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // The protected overload runs before target is nulled, because it needs the target to
            // clear its fields.
            unbind(target);
            this.target = null;
        }

        /**
         * Clears the target's fields and listeners in the same order bind set them; only listeners
         * whose View bind recorded are removed.
         */
        protected void unbind(T target) {
            // Removing the listener releases the anonymous listener, which holds a reference to
            // target, from the view.
            this.llBackView.setOnClickListener(null);
            target.llBack = null;
            target.tvCenter = null;
            target.tvText1 = null;
            target.tvAmount = null;
            target.tvZdy = null;
            // The plain View field is cleared like the typed ones.
            target.line = null;
            target.tvText2 = null;
            target.tvCustomer = null;
            target.tvText3 = null;
            target.tvCustomerowing = null;
            target.llOwingcus = null;
            target.tvText4 = null;
            target.tvGoods = null;
            target.tvText5 = null;
            target.tvSupplierowing = null;
            target.llOwingsupllier = null;
            this.tvDayView.setOnClickListener(null);
            target.tvDay = null;
            this.llTydayView.setOnClickListener(null);
            target.llTyday = null;
            this.tvData1View.setOnClickListener(null);
            target.tvData1 = null;
            this.llData1View.setOnClickListener(null);
            target.llData1 = null;
            this.tvData2View.setOnClickListener(null);
            target.tvData2 = null;
            this.llData2View.setOnClickListener(null);
            target.llData2 = null;
            this.tvData3View.setOnClickListener(null);
            target.tvData3 = null;
            this.llData3View.setOnClickListener(null);
            target.llData3 = null;
            this.tvData4View.setOnClickListener(null);
            target.tvData4 = null;
            this.llData4View.setOnClickListener(null);
            target.llData4 = null;
            this.tvData5View.setOnClickListener(null);
            target.tvData5 = null;
            this.llData5View.setOnClickListener(null);
            target.llData5 = null;
            // ll_request has no target field, so only its listener is removed.
            this.llRequestView.setOnClickListener(null);
        }
    }
}
