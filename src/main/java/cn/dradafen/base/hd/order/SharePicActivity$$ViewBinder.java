/*
 * Connects SharePicActivity's view fields and three click handlers to the views of its layout, and
 * later disconnects them. bind looks up each view by resource id with findRequiredView, casts it
 * to the field's type with castView and stores it on the target. It then attaches debounced click
 * listeners to the save, back and share views, which call the target's tv_save, backClick and
 * shareview. The returned InnerUnbinder holds the target and the three clickable views; its unbind
 * nulls every bound field and removes the listeners, and it can run only once. bind must therefore
 * complete before the activity touches any of these fields.
 */
package cn.dradafen.base.hd.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

/**
 * Generic over T so the same binder serves SharePicActivity and any subclass of it; the fields it
 * assigns directly must be accessible from this package.
 */
public class SharePicActivity$$ViewBinder<T extends SharePicActivity> implements ViewBinder<T> {

    /**
     * Overridable hook: a subclass binder can return an InnerUnbinder subclass that clears extra
     * fields, while bind still fills the shared ones.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Each lookup has two steps: findRequiredView fails when the id is absent from source,
        // with the quoted description in its message, and castView converts the View to the type
        // of the field on the left.
        target.tv_cname = finder.castView(finder.findRequiredView(source, R.id.tv_cname, "field 'tv_cname'"), R.id.tv_cname, "field 'tv_cname'");
        target.iv_logo = finder.castView(finder.findRequiredView(source, R.id.iv_logo, "field 'iv_logo'"), R.id.iv_logo, "field 'iv_logo'");
        target.tvOrderno = finder.castView(finder.findRequiredView(source, R.id.tv_orderno, "field 'tvOrderno'"), R.id.tv_orderno, "field 'tvOrderno'");
        target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        target.tvShopname = finder.castView(finder.findRequiredView(source, R.id.tv_shopname, "field 'tvShopname'"), R.id.tv_shopname, "field 'tvShopname'");
        target.tvUsername = finder.castView(finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'"), R.id.tv_username, "field 'tvUsername'");
        target.tvSellusername = finder.castView(finder.findRequiredView(source, R.id.tv_sellusername, "field 'tvSellusername'"), R.id.tv_sellusername, "field 'tvSellusername'");
        target.tvCustomername = finder.castView(finder.findRequiredView(source, R.id.tv_customername, "field 'tvCustomername'"), R.id.tv_customername, "field 'tvCustomername'");
        target.ll_detail = finder.castView(finder.findRequiredView(source, R.id.ll_detail, "field 'll_detail'"), R.id.ll_detail, "field 'll_detail'");
        target.tvQuantity = finder.castView(finder.findRequiredView(source, R.id.tv_quantity, "field 'tvQuantity'"), R.id.tv_quantity, "field 'tvQuantity'");
        target.tvAmount = finder.castView(finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'");
        target.ll_recede = finder.castView(finder.findRequiredView(source, R.id.ll_recede, "field 'll_recede'"), R.id.ll_recede, "field 'll_recede'");
        target.tv_quantityrecede = finder.castView(finder.findRequiredView(source, R.id.tv_quantityrecede, "field 'tv_quantityrecede'"), R.id.tv_quantityrecede, "field 'tv_quantityrecede'");
        target.tv_amountrecede = finder.castView(finder.findRequiredView(source, R.id.tv_amountrecede, "field 'tv_amountrecede'"), R.id.tv_amountrecede, "field 'tv_amountrecede'");
        target.tv_quantityadd = finder.castView(finder.findRequiredView(source, R.id.tv_quantityadd, "field 'tv_quantityadd'"), R.id.tv_quantityadd, "field 'tv_quantityadd'");
        target.tv_amountadd = finder.castView(finder.findRequiredView(source, R.id.tv_amountadd, "field 'tv_amountadd'"), R.id.tv_amountadd, "field 'tv_amountadd'");
        target.tvPayamount = finder.castView(finder.findRequiredView(source, R.id.tv_payamount, "field 'tvPayamount'"), R.id.tv_payamount, "field 'tvPayamount'");
        target.tvOwing = finder.castView(finder.findRequiredView(source, R.id.tv_owing, "field 'tvOwing'"), R.id.tv_owing, "field 'tvOwing'");
        target.tvUpowing = finder.castView(finder.findRequiredView(source, R.id.tv_upowing, "field 'tvUpowing'"), R.id.tv_upowing, "field 'tvUpowing'");
        target.tvOwingall = finder.castView(finder.findRequiredView(source, R.id.tv_owingall, "field 'tvOwingall'"), R.id.tv_owingall, "field 'tvOwingall'");
        target.tv_actamount = finder.castView(finder.findRequiredView(source, R.id.tv_actamount, "field 'tv_actamount'"), R.id.tv_actamount, "field 'tv_actamount'");
        target.tvShopremark = finder.castView(finder.findRequiredView(source, R.id.tv_shopremark, "field 'tvShopremark'"), R.id.tv_shopremark, "field 'tvShopremark'");
        target.tv_remark = finder.castView(finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'"), R.id.tv_remark, "field 'tv_remark'");
        target.llpic = finder.castView(finder.findRequiredView(source, R.id.ll_pic, "field 'llpic'"), R.id.ll_pic, "field 'llpic'");
        target.tvPrinttime = finder.castView(finder.findRequiredView(source, R.id.tv_printtime, "field 'tvPrinttime'"), R.id.tv_printtime, "field 'tvPrinttime'");
        target.ivShow0 = finder.castView(finder.findRequiredView(source, R.id.iv_show0, "field 'ivShow0'"), R.id.iv_show0, "field 'ivShow0'");
        target.tvText0 = finder.castView(finder.findRequiredView(source, R.id.tv_text0, "field 'tvText0'"), R.id.tv_text0, "field 'tvText0'");
        target.llPic0 = finder.castView(finder.findRequiredView(source, R.id.ll_pic0, "field 'llPic0'"), R.id.ll_pic0, "field 'llPic0'");
        target.ivShow1 = finder.castView(finder.findRequiredView(source, R.id.iv_show1, "field 'ivShow1'"), R.id.iv_show1, "field 'ivShow1'");
        target.tvText1 = finder.castView(finder.findRequiredView(source, R.id.tv_text1, "field 'tvText1'"), R.id.tv_text1, "field 'tvText1'");
        target.llPic1 = finder.castView(finder.findRequiredView(source, R.id.ll_pic1, "field 'llPic1'"), R.id.ll_pic1, "field 'llPic1'");
        target.ivShow2 = finder.castView(finder.findRequiredView(source, R.id.iv_show2, "field 'ivShow2'"), R.id.iv_show2, "field 'ivShow2'");
        target.tvText2 = finder.castView(finder.findRequiredView(source, R.id.tv_text2, "field 'tvText2'"), R.id.tv_text2, "field 'tvText2'");
        target.llPic2 = finder.castView(finder.findRequiredView(source, R.id.ll_pic2, "field 'llPic2'"), R.id.ll_pic2, "field 'llPic2'");
        target.ll_right = finder.castView(finder.findRequiredView(source, R.id.ll_right, "field 'll_right'"), R.id.ll_right, "field 'll_right'");
        // scrollView is bound to the sv_view id; it is the view the share action draws into a
        // bitmap.
        target.scrollView = finder.castView(finder.findRequiredView(source, R.id.sv_view, "field 'scrollView'"), R.id.sv_view, "field 'scrollView'");

        target.ll_zk = finder.castView(finder.findRequiredView(source, R.id.ll_zk, "field 'll_zk'"), R.id.ll_zk, "field 'll_zk'");
        target.tv_rebate = finder.castView(finder.findRequiredView(source, R.id.tv_rebate, "field 'tv_rebate'"), R.id.tv_rebate, "field 'tv_rebate'");
        target.tv_rebateamount = finder.castView(finder.findRequiredView(source, R.id.tv_rebateamount, "field 'tv_rebateamount'"), R.id.tv_rebateamount, "field 'tv_rebateamount'");
        target.tv_small = finder.castView(finder.findRequiredView(source, R.id.tv_small, "field 'tv_small'"), R.id.tv_small, "field 'tv_small'");
        target.tv_smallamount = finder.castView(finder.findRequiredView(source, R.id.tv_smallamount, "field 'tv_smallamount'"), R.id.tv_smallamount, "field 'tv_smallamount'");

        target.tv_shopinfo = finder.castView(finder.findRequiredView(source, R.id.tv_shopinfo, "field 'tv_shopinfo'"), R.id.tv_shopinfo, "field 'tv_shopinfo'");
        target.tv_address = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'"), R.id.tv_address, "field 'tv_address'");

        // Here the field name and the id differ: ll_integral is filled from R.id.ll_integer, and
        // unbind clears it under the field name.
        target.ll_integral = finder.castView(finder.findRequiredView(source, R.id.ll_integer, "field 'll_integral'"), R.id.ll_integer, "field 'll_integral'");
        target.tv_interger = finder.castView(finder.findRequiredView(source, R.id.tv_interger, "field 'tv_interger'"), R.id.tv_interger, "field 'tv_interger'");
        target.tv_integeramount = finder.castView(finder.findRequiredView(source, R.id.tv_integeramount, "field 'tv_integeramount'"), R.id.tv_integeramount, "field 'tv_integeramount'");

        // Clickable views are kept on the unbinder rather than on the target, because the activity
        // has no fields for them and unbind needs them to detach the listeners.
        unbinder.saveView = finder.findRequiredView(source, R.id.tv_save, "method 'tv_save'");
        // The anonymous listener captures target, so the view keeps the activity reachable until
        // unbind removes the listener; the debouncing base drops rapid repeat clicks before
        // doClick runs.
        unbinder.saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.tv_save(view);
            }
        });
        // Same pattern for the back icon, routed to backClick.
        unbinder.backView = finder.findRequiredView(source, R.id.iv_back, "method 'backClick'");
        unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.backClick(view);
            }
        });
        // Share button, routed to shareview, which draws and shares the scroll view's contents.
        unbinder.shareView = finder.findRequiredView(source, R.id.btn_share, "method 'shareview'");
        unbinder.shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.shareview(view);
            }
        });
        // The caller has to keep this object to call unbind later; it is the only holder of the
        // three clickable views.
        return unbinder;
    }

    /**
     * Holds what bind attached so it can be undone; protected and generic so a subclass binder's
     * unbinder can extend it.
     */
    protected static class InnerUnbinder<T extends SharePicActivity> implements Unbinder {
        /**
         * Non-null from construction until the first unbind; null marks that the bindings are
         * already cleared.
         */
        private T target;

        /**
         * Set by bind and read by unbind to detach the click listeners.
         */
        View saveView;
        View backView;
        View shareView;

        /**
         * Stores only the target; the view fields stay null until bind fills them.
         */
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call throws IllegalStateException instead of clearing the fields of an
            // activity whose bindings are already gone.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            // The hook runs while target is still stored; the field is nulled afterwards, which
            // also releases the activity from this object.
            unbind(this.target);
            this.target = null;
        }

        /**
         * Nulls each field that bind assigned, so views of a destroyed layout are no longer held
         * through the activity.
         */
        protected void unbind(T target) {
            target.tv_cname = null;
            target.iv_logo = null;
            target.tvOrderno = null;
            target.tvTime = null;
            target.tvShopname = null;
            target.tvUsername = null;
            target.tvSellusername = null;
            target.tvCustomername = null;
            target.ll_detail = null;
            target.tvQuantity = null;
            target.tvAmount = null;
            target.ll_recede = null;
            target.tv_quantityrecede = null;
            target.tv_amountrecede = null;
            target.tv_quantityadd = null;
            target.tv_amountadd = null;
            target.tvPayamount = null;
            target.tvOwing = null;
            target.tvUpowing = null;
            target.tvOwingall = null;
            target.tv_actamount = null;
            target.tvShopremark = null;
            target.tv_remark = null;
            target.llpic = null;
            target.tvPrinttime = null;
            target.ivShow0 = null;
            target.tvText0 = null;
            target.llPic0 = null;
            target.ivShow1 = null;
            target.tvText1 = null;
            target.llPic1 = null;
            target.ivShow2 = null;
            target.tvText2 = null;
            target.llPic2 = null;
            target.ll_right = null;
            target.scrollView = null;

            target.ll_zk = null;
            target.tv_rebate = null;
            target.tv_rebateamount = null;
            target.tv_small = null;
            target.tv_smallamount = null;

            target.tv_shopinfo=null;
            target.tv_address=null;

            target.ll_integral = null;
            target.tv_interger = null;
            target.tv_integeramount = null;

            // Removing the listeners drops the references the anonymous listeners hold to the
            // target, so the views no longer keep the activity reachable.
            this.saveView.setOnClickListener(null);
            this.backView.setOnClickListener(null);
            this.shareView.setOnClickListener(null);
        }
    }
}
