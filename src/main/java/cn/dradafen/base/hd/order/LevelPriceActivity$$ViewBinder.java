/*
 * Connects a LevelPriceActivity to its layout. Each required view is looked up by id from source,
 * cast, and stored in the activity's fields. The back row gets a debounced click that calls
 * onViewClicked. The returned unbinder later clears those fields and the click listener, and it
 * can be used only once.
 */
package cn.dradafen.base.hd.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class LevelPriceActivity$$ViewBinder<T extends LevelPriceActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws with the quoted description when the id is absent, so all four
        // ids must exist in the bound layout.
        view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
        target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
        view = finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'");
        target.rl_list = finder.castView(view, R.id.rl_list, "field 'rl_list'");
        view = finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'");
        target.sw_layout = finder.castView(view, R.id.sw_layout, "field 'sw_layout'");
        // The back row is not stored on the activity; the unbinder keeps it so that unbind can
        // remove its listener.
        view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        unbinder.llBackView = view ;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends LevelPriceActivity> implements Unbinder {
        private T target;
        View llBackView ;
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is set to null after the first unbind, so a second call throws here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.tvCenter = null ;
            target.rl_list = null ;
            target.sw_layout = null ;
            llBackView.setOnClickListener(null);
        }
    }
}
