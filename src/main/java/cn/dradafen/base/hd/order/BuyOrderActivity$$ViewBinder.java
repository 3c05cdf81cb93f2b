/*
 * Binds BuyOrderActivity's views and click handlers through ButterKnife's ViewBinder contract,
 * then returns an unbinder that undoes every binding. bind looks up each id in source through the
 * Finder and casts the view onto the matching activity field. For clickable ids it also attaches a
 * debouncing listener that forwards the tapped view to the activity's single onClick. Each view
 * that gets a listener is also stored on InnerUnbinder, because several of them (the keypad keys,
 * back and save) have no activity field and unbind must still reach them to detach their
 * listeners. Unbinding works once; a second call throws.
 */
package cn.dradafen.base.hd.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.base.widget.listview.GridViewInListView;
import cn.dradafen.label.R;

/**
 * T is bounded to BuyOrderActivity so the activity's package-private fields and its onClick can be
 * assigned and called directly.
 */
public class BuyOrderActivity$$ViewBinder<T extends BuyOrderActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // createUnbinder is a protected hook, so a subclass binder can supply its own
        // InnerUnbinder that clears extra fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Holds each clickable view briefly so the same instance is cast into its field, handed to
        // the unbinder and given the listener.
        View view;
        // findRequiredView throws with the field name when the id is absent from the layout, and
        // castView throws when the view's type does not fit the field. A layout change therefore
        // fails at bind time rather than as a later null.
        target.tvCenter = finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.tv_sizecolorname = finder.castView((View) finder.findRequiredView(source, R.id.tv_sizecolorname, "field 'tv_sizecolorname'"), R.id.tv_sizecolorname, "field 'tv_sizecolorname'");
        target.tv_show_stock = finder.castView((View) finder.findRequiredView(source, R.id.tv_show_stock, "field 'tv_show_stock'"), R.id.tv_show_stock, "field 'tv_show_stock'");
        target.tv_editor = finder.castView((View) finder.findRequiredView(source, R.id.tv_editor, "field 'tv_editor'"), R.id.tv_editor, "field 'tv_editor'");
        // tv_recede is both a field and a click target, and its description string names both uses
        // so a failed lookup reports either one.
        view = (View) finder.findRequiredView(source, R.id.tv_recede, "field 'tvRecede' and method 'onClick'");
        target.tvRecede = finder.castView(view, R.id.tv_recede, "field 'tvRecede'");
        unbinder.viewRecede = view;
        // The library's debouncing listener drops taps that arrive before it re-enables itself, so
        // a quick double tap reaches onClick once. The view is passed through so onClick can
        // switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Tapping the header quantity box selects it for keypad entry in the activity rather than
        // changing a count.
        view = (View) finder.findRequiredView(source, R.id.tv_add_num, "field 'tv_add_num' and method 'onClick'");
        target.tv_add_num = finder.castView(view, R.id.tv_add_num, "field 'tv_add_num'");
        unbinder.viewAddNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The plus key follows the same pattern: field, unbinder reference, then listener.
        view = (View) finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
        target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
        unbinder.viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The second set of count controls is bound as fields only. No listeners are attached to
        // them here, so taps on them do nothing through this binder.
        target.tv_page = finder.castView((View) finder.findRequiredView(source, R.id.tv_page, "field 'tv_page'"), R.id.tv_page, "field 'tv_page'");
        target.ll_size = finder.castView((View) finder.findRequiredView(source, R.id.ll_size, "field 'll_size'"), R.id.ll_size, "field 'll_size'");
        target.tvAll = finder.castView((View) finder.findRequiredView(source, R.id.tv_alltext, "field 'tvAll'"), R.id.tv_alltext, "field 'tvAll'");
        target.tvRecede2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_recede2, "field 'tvRecede2'"), R.id.tv_recede2, "field 'tvRecede2'");
        target.tvAddNum2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_add_num2, "field 'tvAddNum2'"), R.id.tv_add_num2, "field 'tvAddNum2'");
        target.tvAdd2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_add2, "field 'tvAdd2'"), R.id.tv_add2, "field 'tvAdd2'");
        target.tv_page2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_page2, "field 'tv_page2'"), R.id.tv_page2, "field 'tv_page2'");
        target.ll_size2 = finder.castView((View) finder.findRequiredView(source, R.id.ll_size2, "field 'll_size2'"), R.id.ll_size2, "field 'll_size2'");
        // explv_in holds the per-size quantity rows and gv_pro the horizontal color strip,
        // matching the adapters the activity assigns to explvIn and listView.
        target.explvIn = finder.castView((View) finder.findRequiredView(source, R.id.explv_in, "field 'explvIn'"), R.id.explv_in, "field 'explvIn'");
        target.listView = finder.castView((View) finder.findRequiredView(source, R.id.gv_pro, "field 'listView'"), R.id.gv_pro, "field 'listView'");
        target.ll_morecolor2 = finder.castView((View) finder.findRequiredView(source, R.id.ll_morecolor2, "field 'll_morecolor2'"), R.id.ll_morecolor2, "field 'll_morecolor2'");
        target.tv_all = finder.castView((View) finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'"), R.id.tv_all, "field 'tv_all'");
        // Back and the keypad keys exist only as click targets. They get no field, so their views
        // are kept solely on the unbinder.
        view = (View) finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        unbinder.viewLlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_num11 and tv_num12 are the minus and point keys in the activity's switch, and the
        // activity decides whether each key has any effect.
        view = (View) finder.findRequiredView(source, R.id.tv_num11, "method 'onClick'");
        unbinder.viewNum11 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_num12, "method 'onClick'");
        unbinder.viewNum12 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_numdel, "method 'onClick'");
        unbinder.viewNumDel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_num1, "method 'onClick'");
        unbinder.viewNum1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_num2, "method 'onClick'");
        unbinder.viewNum2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_num3, "method 'onClick'");
        unbinder.viewNum3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_num4, "method 'onClick'");
        unbinder.viewNum4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_numcom, "method 'onClick'");
        unbinder.viewNumCom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_num5, "method 'onClick'");
        unbinder.viewNum5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_num6, "method 'onClick'");
        unbinder.viewNum6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_num7, "method 'onClick'");
        unbinder.viewNum7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_num8, "method 'onClick'");
        unbinder.viewNum8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_num9, "method 'onClick'");
        unbinder.viewNum9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_num10 feeds the digit 0 in the activity, not 10.
        view = (View) finder.findRequiredView(source, R.id.tv_num10, "method 'onClick'");
        unbinder.viewNum10 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Save shares the same onClick entry point; the activity then saves only the rows that
        // carry a count.
        view = (View) finder.findRequiredView(source, R.id.tv_save_add, "method 'onClick'");
        unbinder.viewSaveAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The returned unbinder keeps references to every clicked view until unbind runs.
        return unbinder;
    }

    /**
     * Each call builds a fresh unbinder holding the target.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Keeps the target and every view that received a listener. The fields are package-private so
     * bind can fill them directly.
     */
    protected static class InnerUnbinder<T extends BuyOrderActivity> implements Unbinder {
        View viewRecede;
        View viewAddNum;
        View viewAdd;
        View viewLlBack;
        View viewNum11;
        View viewNum12;
        View viewNumDel;
        View viewNum1;
        View viewNum2;
        View viewNum3;
        View viewNum4;
        View viewNumCom;
        View viewNum5;
        View viewNum6;
        View viewNum7;
        View viewNum8;
        View viewNum9;
        View viewNum10;
        View viewSaveAdd;
        /**
         * Set to null after the first unbind, which doubles as the already-unbound marker.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The guard must run before any clearing, so a repeated unbind fails loudly instead of
            // calling setOnClickListener on views a second time.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            // Cleared only after the per-field work, so the guard arms itself only once that work
            // has completed.
            target = null;
        }

        /**
         * Overridable. It nulls every bound field so the activity no longer references its views,
         * and it detaches each listener. Each anonymous listener holds target, so a view would
         * otherwise keep the activity reachable.
         */
        protected void unbind(T target) {
            target.tvCenter = null;
            target.toolbar = null;
            target.tv_sizecolorname = null;
            target.tv_show_stock = null;
            target.tv_editor = null;
            // Listener removal uses the unbinder's own copy of the view, so its order relative to
            // clearing the activity field does not matter.
            viewRecede.setOnClickListener(null);
            target.tvRecede = null;
            viewAddNum.setOnClickListener(null);
            target.tv_add_num = null;
            viewAdd.setOnClickListener(null);
            target.tvAdd = null;
            target.tv_page = null;
            target.ll_size = null;
            target.tvAll = null;
            target.tvRecede2 = null;
            target.tvAddNum2 = null;
            target.tvAdd2 = null;
            target.tv_page2 = null;
            target.ll_size2 = null;
            target.explvIn = null;
            target.listView = null;
            target.ll_morecolor2 = null;
            target.tv_all = null;
            viewLlBack.setOnClickListener(null);
            viewNum11.setOnClickListener(null);
            viewNum12.setOnClickListener(null);
            viewNumDel.setOnClickListener(null);
            viewNum1.setOnClickListener(null);
            viewNum2.setOnClickListener(null);
            viewNum3.setOnClickListener(null);
            viewNum4.setOnClickListener(null);
            viewNumCom.setOnClickListener(null);
            viewNum5.setOnClickListener(null);
            viewNum6.setOnClickListener(null);
            viewNum7.setOnClickListener(null);
            viewNum8.setOnClickListener(null);
            viewNum9.setOnClickListener(null);
            viewNum10.setOnClickListener(null);
            viewSaveAdd.setOnClickListener(null);
        }
    }
}
