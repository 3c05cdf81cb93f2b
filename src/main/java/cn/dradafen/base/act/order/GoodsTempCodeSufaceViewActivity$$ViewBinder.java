/*
 * Binds the scan screen's views to the activity's fields and sends clicks on eight of them to one
 * shared handler, onViewClicked, which switches on the view id. bind looks up each view in the
 * source by resource id, stores it on the target, and records every clickable view on an unbinder
 * so its listener can be detached later. unbind works only once: the first call clears the target
 * reference, so a second call throws.
 */
package cn.dradafen.base.act.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.dradafen.label.R;

public class GoodsTempCodeSufaceViewActivity$$ViewBinder<T extends GoodsTempCodeSufaceViewActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded on it as soon as it
        // is bound; bind returns it at the end.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the given description when the id is absent from the source,
        // so every view bound here must exist in the layout.
        target.mQrcodeReaderView = finder.castView((ZXingView) finder.findRequiredView(source, R.id.qrcodeView, "field 'mQrcodeReaderView'"), R.id.qrcodeView, "field 'mQrcodeReaderView'");
        target.tv_center = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_center, "field 'tv_center'"), R.id.tv_center, "field 'tv_center'");
        // The description names both the field and the click handler, so a missing view is
        // reported against both.
        view = finder.findRequiredView(source, R.id.iv_light, "field 'iv_light' and method 'onViewClicked'");
        target.iv_light = finder.castView(view, R.id.iv_light, "field 'iv_light'");
        unbinder.lightView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click is still
        // being handled, so a double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_inputtext, "field 'tv_inputtext' and method 'onViewClicked'");
        target.tv_inputtext = finder.castView(view, R.id.tv_inputtext, "field 'tv_inputtext'");
        unbinder.inputTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_recede, "field 'tv_recede' and method 'onViewClicked'");
        target.tv_recede = finder.castView(view, R.id.tv_recede, "field 'tv_recede'");
        unbinder.recedeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num' and method 'onViewClicked'");
        target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
        unbinder.numView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onViewClicked'");
        target.tv_add = finder.castView(view, R.id.tv_add, "field 'tv_add'");
        unbinder.addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_lock, "field 'tv_lock' and method 'onViewClicked'");
        target.tv_lock = finder.castView(view, R.id.tv_lock, "field 'tv_lock'");
        unbinder.lockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rl_show = finder.castView((RecyclerView) finder.findRequiredView(source, R.id.rl_show, "field 'rl_show'"), R.id.rl_show, "field 'rl_show'");
        // ll_back and tv_sure get click handlers but no field on the target, so the unbinder holds
        // the only reference kept to them here.
        view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
        unbinder.sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    /**
     * Creates the unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        // Subclasses can override this to return an unbinder that adds its own cleanup.
        return new InnerUnbinder<>(target);
    }

    /**
     * Simple unbinding with any inner `View` members cleared to null.
     */
    protected static class InnerUnbinder<T extends GoodsTempCodeSufaceViewActivity>
            implements Unbinder {

        /**
         * Nulled after the first unbind, which lets unbind() detect a repeated call.
         */
        private T target;
        /**
         * Views that were given click listeners, kept so unbind can remove each listener,
         * including those on views with no field on the target.
         */
        View lightView;
        View inputTextView;
        View recedeView;
        View numView;
        View addView;
        View lockView;
        View backView;
        View sureView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Clears every target field set in bind and removes each click listener, so the views stop
         * holding the anonymous listeners that reference the activity.
         */
        protected void unbind(T target) {
            target.mQrcodeReaderView = null;
            target.tv_center = null;
            lightView.setOnClickListener(null);
            target.iv_light = null;
            inputTextView.setOnClickListener(null);
            target.tv_inputtext = null;
            recedeView.setOnClickListener(null);
            target.tv_recede = null;
            numView.setOnClickListener(null);
            target.tv_num = null;
            addView.setOnClickListener(null);
            target.tv_add = null;
            lockView.setOnClickListener(null);
            target.tv_lock = null;
            target.rl_show = null;
            backView.setOnClickListener(null);
            sureView.setOnClickListener(null);
        }
    }
}
