/*
 * Wires ChangePwdActivity's views for ButterKnife. bind finds each required view and casts it into
 * the activity field. On the back button, both eye icons and the submit text it also attaches a
 * debouncing listener that forwards to onViewClicked. Those four views are saved on the returned
 * InnerUnbinder, whose unbind detaches the listeners, nulls every bound field and may run only
 * once.
 */
package cn.dradafen.base.hd.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class ChangePwdActivity$$ViewBinder<T extends ChangePwdActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ChangePwdActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View vll_back;
        // findRequiredView fails if the id is missing from the layout, and the string describes
        // the field and method for that error.
        vll_back = (View) finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = (ImageView) finder.castView(vll_back, R.id.ll_back, "field 'llBack'");
        unbinder.llBackView = vll_back;
        vll_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View vtv_center;
        vtv_center = (View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
        target.tvCenter = (TextView) finder.castView(vtv_center, R.id.tv_center, "field 'tvCenter'");
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.etPwd = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'"), R.id.et_pwd, "field 'etPwd'");
        View viv_pwd;
        // iv_pwd is stored in the field ivIcon1, whose name does not follow the id.
        viv_pwd = (View) finder.findRequiredView(source, R.id.iv_pwd, "field 'ivIcon1' and method 'onViewClicked'");
        target.ivIcon1 = (ImageView) finder.castView(viv_pwd, R.id.iv_pwd, "field 'ivIcon1'");
        unbinder.ivIcon1View = viv_pwd;
        viv_pwd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etPwd2 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_pwd2, "field 'etPwd2'"), R.id.et_pwd2, "field 'etPwd2'");
        View viv_pwd2;
        // Likewise iv_pwd2 lands in ivIcon2.
        viv_pwd2 = (View) finder.findRequiredView(source, R.id.iv_pwd2, "field 'ivIcon2' and method 'onViewClicked'");
        target.ivIcon2 = (ImageView) finder.castView(viv_pwd2, R.id.iv_pwd2, "field 'ivIcon2'");
        unbinder.ivIcon2View = viv_pwd2;
        viv_pwd2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View vtv_pwd;
        vtv_pwd = (View) finder.findRequiredView(source, R.id.tv_pwd, "field 'tvPwd' and method 'onViewClicked'");
        target.tvPwd = (TextView) finder.castView(vtv_pwd, R.id.tv_pwd, "field 'tvPwd'");
        unbinder.tvPwdView = vtv_pwd;
        // The submit text forwards to onViewClicked, which starts pwdChange.
        vtv_pwd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return unbinder;
    }

    /**
     * Subclasses may override this to return an unbinder with extra cleanup.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps the target and the four clickable views so their listeners can be removed later.
     */
    protected static class InnerUnbinder<T extends ChangePwdActivity> implements Unbinder {
        private T target;

        View llBackView;

        View ivIcon1View;

        View ivIcon2View;

        View tvPwdView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // The target is nulled after the first unbind, so a second call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            // Listeners are removed through the saved views, releasing the anonymous listeners
            // that each hold the target.
            llBackView.setOnClickListener(null);
            target.llBack = null;

            // The toolbar and the two password fields have no listener, so only their fields are
            // cleared.
            target.tvCenter = null;
            target.toolbar = null;
            target.etPwd = null;
            ivIcon1View.setOnClickListener(null);
            target.ivIcon1 = null;
            target.etPwd2 = null;
            ivIcon2View.setOnClickListener(null);
            target.ivIcon2 = null;
            tvPwdView.setOnClickListener(null);
            target.tvPwd = null;

        }
    }
}
