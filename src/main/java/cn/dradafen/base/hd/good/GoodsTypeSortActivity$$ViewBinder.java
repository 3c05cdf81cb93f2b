/*
 * Binds the goods type sort screen's views into fields of the activity. It also routes clicks on
 * six of those views to the activity's single onViewClicked handler, and returns an unbinder that
 * undoes both. bind looks up each view by resource id in the given source and casts it into the
 * matching typed field. Each view that gets a click listener is also recorded on the
 * InnerUnbinder, so the listener can be detached later. The unbinder clears the bindings exactly
 * once; a second unbind call throws.
 */
package cn.dradafen.base.hd.good;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.base.widget.listview.DragGridView;
import cn.dradafen.base.widget.listview.DragListView;
import cn.dradafen.label.R;

public class GoodsTypeSortActivity$$ViewBinder<T extends cn.dradafen.base.hd.good.GoodsTypeSortActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so that each click-bound view can be recorded
        // on it as soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView raises an error whose message includes the quoted description when the
        // id is absent from the layout, so binding stops at the first missing view.
        target.ll_topshow = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_topshow, "field 'll_topshow'"), R.id.ll_topshow, "field 'll_topshow'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_cha, "field 'iv_cha' and method 'onViewClicked'");
        target.iv_cha = (ImageView) finder.castView(view, R.id.iv_cha, "field 'iv_cha'");
        unbinder.ivChaView = view;
        // Butter Knife's debouncing listener ignores a repeat click that arrives before its
        // re-enable is posted, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views bound only as fields get no listener, so the unbinder does not need to keep a
        // reference to them.
        target.tvCenter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.lvMain = (DragListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_main, "field 'lvMain'"), R.id.lv_main, "field 'lvMain'");
        target.gvStart = (DragGridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_start, "field 'gvStart'"), R.id.gv_start, "field 'gvStart'");
        View ll_topshow2;
        ll_topshow2 = (View) finder.findRequiredView(source, R.id.ll_topshow2, "field 'll_topshow2' and method 'onViewClicked'");
        target.ll_topshow2 = (LinearLayout) finder.castView(ll_topshow2, R.id.ll_topshow2, "field 'll_topshow2'");
        unbinder.llTopshow2View = ll_topshow2;
        ll_topshow2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.toggle_stop = (ToggleButton) finder.castView((View) finder.findRequiredView(source, R.id.toggle_stop, "field 'toggle_stop'"), R.id.toggle_stop, "field 'toggle_stop'");
        View tv_del;
        tv_del = (View) finder.findRequiredView(source, R.id.tv_del, "field 'tv_del' and method 'onViewClicked'");
        target.tv_del = (TextView) finder.castView(tv_del, R.id.tv_del, "field 'tv_del'");
        unbinder.tvDelView = tv_del;
        tv_del.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View tv_save;
        tv_save = (View) finder.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onViewClicked'");
        target.tv_save = (TextView) finder.castView(tv_save, R.id.tv_save, "field 'tv_save'");
        unbinder.tvSaveView = tv_save;
        tv_save.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // ll_back and tv_save_pro have a click binding but no field in the activity, so the
        // unbinder's reference is the only way to detach their listeners later.
        view = (View) finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        unbinder.llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_save_pro, "method 'onViewClicked'");
        unbinder.tvSaveProView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The returned unbinder is the only handle that can clear these bindings.
        return unbinder;
    }

    /**
     * Overridable factory, so a subclass binder can supply an unbinder subclass that clears extra
     * bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target until the first unbind, and holds every view whose click listener must be
     * removed.
     */
    protected static class InnerUnbinder<T extends cn.dradafen.base.hd.good.GoodsTypeSortActivity> implements Unbinder {

        private T target;
        View ivChaView;
        View llTopshow2View;
        View tvDelView;
        View tvSaveView;
        View llBackView;
        View tvSaveProView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first unbind, so a repeated call is reported instead
            // of touching a released activity.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Detaches each listener through the stored view, then nulls the activity's view fields so
         * the activity no longer holds the views.
         */
        protected void unbind(T target) {
            target.ll_topshow = null;
            ivChaView.setOnClickListener(null);
            target.iv_cha = null;
            target.tvCenter = null;
            target.toolbar = null;
            target.lvMain = null;
            target.gvStart = null;
            llTopshow2View.setOnClickListener(null);
            target.ll_topshow2 = null;
            target.toggle_stop = null;
            tvDelView.setOnClickListener(null);
            target.tv_del = null;
            tvSaveView.setOnClickListener(null);
            target.tv_save = null;
            llBackView.setOnClickListener(null);
            tvSaveProView.setOnClickListener(null);
        }
    }
}
