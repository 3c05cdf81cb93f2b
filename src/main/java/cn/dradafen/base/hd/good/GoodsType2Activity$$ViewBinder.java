/*
 * Binds the views of a GoodsType2Activity to its fields and sends clicks on five of those views to
 * its onViewClicked. bind finds each view with findRequiredView, casts it to the field's type and
 * stores it on the target. Views that take clicks are also kept on the returned InnerUnbinder.
 * InnerUnbinder.unbind later nulls the fields and detaches those listeners, and it may run only
 * once.
 */
package cn.dradafen.base.hd.good;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class GoodsType2Activity$$ViewBinder<T extends GoodsType2Activity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so that each click view can be recorded on it
        // as soon as it is found; createUnbinder is a protected hook that a subclass can override.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.tvCenter = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
        target.toolbar = finder.<Toolbar>castView(finder.<View>findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        View view;
        // One lookup serves both the field and the click listener, and the description text names
        // both so that a failed lookup reports each use.
        view = finder.<View>findRequiredView(source, R.id.met_type_name, "field 'met_type_name' and method 'onViewClicked'");
        target.met_type_name = finder.<EditText>castView(view, R.id.met_type_name, "field 'met_type_name'");
        // Kept only so that unbind can detach the listener; for ll_back and tv_save_pro the
        // unbinder holds the only reference, since the activity gets no field for them.
        unbinder.view2131231622 = view;
        // Wrapping onViewClicked in ButterKnife's DebouncingOnClickListener means that quick
        // repeated taps are handled as one click rather than starting the same action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.<View>findRequiredView(source, R.id.tv_type2, "field 'tvType2' and method 'onViewClicked'");
        target.tvType2 = finder.<TextView>castView(view, R.id.tv_type2, "field 'tvType2'");
        unbinder.view2131232653 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.<View>findRequiredView(source, R.id.tv_del, "field 'tv_del' and method 'onViewClicked'");
        target.tv_del = finder.<TextView>castView(view, R.id.tv_del, "field 'tv_del'");
        unbinder.view2131232136 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llType = finder.<RelativeLayout>castView(finder.<View>findRequiredView(source, R.id.ll_type, "field 'llType'"), R.id.ll_type, "field 'llType'");
        // Bound for its click only, so the activity has no field for this view.
        view = finder.<View>findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        unbinder.view2131231188 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.<View>findRequiredView(source, R.id.tv_save_pro, "method 'onViewClicked'");
        unbinder.view2131232526 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target and the clicked views between bind and unbind; target becomes null after
     * the first unbind.
     */
    protected static class InnerUnbinder<T extends GoodsType2Activity> implements Unbinder {
        private T target;

        View view2131231622;

        View view2131232653;

        View view2131232136;

        View view2131231188;

        View view2131232526;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws instead of running the clears again, because target is nulled
            // after the first pass.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears every field that bind set and removes the five listeners, so the views no longer
         * point back to the activity.
         */
        protected void unbind(T target) {
            target.tvCenter = null;
            target.toolbar = null;
            view2131231622.setOnClickListener(null);
            target.met_type_name = null;
            view2131232653.setOnClickListener(null);
            target.tvType2 = null;
            view2131232136.setOnClickListener(null);
            target.tv_del = null;
            target.llType = null;
            view2131231188.setOnClickListener(null);
            view2131232526.setOnClickListener(null);
        }
    }
}
