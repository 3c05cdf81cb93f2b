/*
 * Wires the views of the select screen into its fields and listeners, in the Butter Knife style.
 * bind looks up each required view by id and casts it into the matching activity field. Every
 * clickable view gets a debouncing click listener that routes to the one onViewClicked, and the
 * search box gets a TextWatcher that forwards onTextChanged. Each view that carries a listener,
 * and the watcher itself, is also stored in InnerUnbinder. Its unbind can then detach them and
 * null the activity fields, and it may be called only once.
 */
package cn.dradafen.base.hd.customer;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.base.widget.edittext.ClearEditTextRed;
import cn.dradafen.label.R;

@SuppressWarnings({"ConstantConditions"})
public class SelectCSPActivity$$ViewBinder<T extends SelectCSPActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so each listener view can be stored in it as it is wired.
        // ll_back and tv_cancle have no activity field, so the unbinder is the only place that
        // keeps them.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field \'tvCenter\'"), R.id.tv_center, "field \'tvCenter\'");
        View view;
        // The description string is what Butter Knife puts in its error if the id is missing from
        // the layout; a required view that is absent stops the bind.
        view = finder.findRequiredView(source, R.id.iv_saomiao, "field \'iv_saomiao\' and method \'onViewClicked\'");
        target.iv_saomiao = finder.castView(view, R.id.iv_saomiao, "field \'iv_saomiao\'");
        unbinder.ivSaomiaoView = view;
        // The listeners capture the final target, so each view keeps a reference to the activity
        // until unbind clears its listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cet_search, "field \'cet_search\' and method \'et_search_goods_infoonTextChanged\'");
        target.cet_search = finder.castView(view, R.id.cet_search, "field \'cet_search\'");
        unbinder.cetSearchView = view;
        // Only onTextChanged does anything. The watcher instance is kept because
        // removeTextChangedListener must be given the same object that was added.
        unbinder.cetSearchTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.et_search_goods_infoonTextChanged(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {

            }
        };
        ((TextView) view).addTextChangedListener(unbinder.cetSearchTextWatcher);
        target.rl_list = finder.castView(finder.findRequiredView(source, R.id.rl_list, "field \'rl_list\'"), R.id.rl_list, "field \'rl_list\'");
        target.sw_layout = finder.castView(finder.findRequiredView(source, R.id.sw_layout, "field \'sw_layout\'"), R.id.sw_layout, "field \'sw_layout\'");
        view = finder.findRequiredView(source, R.id.ll_clear, "field \'llClear\' and method \'onViewClicked\'");
        target.llClear = finder.castView(view, R.id.ll_clear, "field \'llClear\'");
        unbinder.llClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_all, "field \'llAll\' and method \'onViewClicked\'");
        target.llAll = finder.castView(view, R.id.ll_all, "field \'llAll\'");
        unbinder.llAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_bottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field \'ll_bottom\'"), R.id.ll_bottom, "field \'ll_bottom\'");
        // No activity field receives this view; it is kept only so its click listener can be
        // removed later.
        unbinder.llBackView = finder.findRequiredView(source, R.id.ll_back, "method \'onViewClicked\'");
        unbinder.llBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        unbinder.tvCancleView = finder.findRequiredView(source, R.id.tv_cancle, "method \'onViewClicked\'");
        unbinder.tvCancleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    // Holds the views and the watcher needed to undo bind. target is the marker that records
    // whether unbinding has already happened.
    protected static class InnerUnbinder<T extends SelectCSPActivity> implements Unbinder {
        private T target;
        View ivSaomiaoView;
        View cetSearchView;
        TextWatcher cetSearchTextWatcher;
        View llClearView;
        View llAllView;
        View llBackView;
        View tvCancleView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first call, so a second unbind throws instead of touching
            // fields that were already cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Each listener is cleared along with its field, which drops the reference that every
         * anonymous listener holds to the activity.
         */
        protected void unbind(T target) {
            target.tvCenter = null;
            ivSaomiaoView.setOnClickListener(null);
            target.iv_saomiao = null;
            ((TextView) cetSearchView).removeTextChangedListener(cetSearchTextWatcher);
            target.cet_search = null;
            target.rl_list = null;
            target.sw_layout = null;
            llClearView.setOnClickListener(null);
            target.llClear = null;
            llAllView.setOnClickListener(null);
            target.llAll = null;
            target.ll_bottom = null;
            llBackView.setOnClickListener(null);
            tvCancleView.setOnClickListener(null);
        }
    }
}
