/*
 * Connects a GoodsAddActivity's widgets to its fields and sends clicks on many of its views to the
 * activity's onViewClicked method. bind first creates the unbinder. It then looks up each view by
 * resource id through the Finder, casts it to the field's type and stores it on the target. Each
 * view that gets a click listener is also recorded in the unbinder, and some of these views have
 * no field at all. unbind later uses those references to detach every listener and null every
 * field. The returned Unbinder may be used once; a second unbind throws.
 */
package cn.dradafen.base.act.good;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.base.widget.recycler.RecycleInScrollView;
import cn.dradafen.label.R;

/**
 * The type parameter lets a subclass of GoodsAddActivity reuse these bindings, since every field
 * written here is declared on GoodsAddActivity.
 */
public class GoodsAddActivity$$ViewBinder<T extends cn.dradafen.base.act.good.GoodsAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder exists before any lookup so each clickable view can be stored in it as soon as
    // it is found; unbind has no other way to reach those views to clear their listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error that quotes the description string when the id is not
    // in the inflated layout, and castView does the same when the view is not of the field's type,
    // so every id below must exist in the layout with a matching widget class.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = (TextView) finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    // The description names both a field and a method because this view plays both roles: the same
    // object is cast into the field, kept in the unbinder and given a listener.
    view = finder.findRequiredView(source, R.id.tv_right_btn, "field 'tv_right_btn' and method 'onViewClicked'");
    target.tv_right_btn = (ImageView) finder.castView(view, R.id.tv_right_btn, "field 'tv_right_btn'");
    unbinder.rightBtnView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one doClick, so a quick double
    // tap on save does not reach the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same handler, which tells views apart by id; a newly
        // bound clickable view needs a matching case in onViewClicked or its clicks do nothing.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.met_product_no, "field 'metProductNo'");
    target.metProductNo = (EditText) finder.castView(view, R.id.met_product_no, "field 'metProductNo'");
    view = finder.findRequiredView(source, R.id.met_product_name, "field 'metProductName'");
    target.metProductName = (EditText) finder.castView(view, R.id.met_product_name, "field 'metProductName'");
    view = finder.findRequiredView(source, R.id.met_product_costprice, "field 'metProductCostprice'");
    target.metProductCostprice = (EditText) finder.castView(view, R.id.met_product_costprice, "field 'metProductCostprice'");
    view = finder.findRequiredView(source, R.id.met_product_retailprice, "field 'metProductRetailprice'");
    target.metProductRetailprice = (EditText) finder.castView(view, R.id.met_product_retailprice, "field 'metProductRetailprice'");
    view = finder.findRequiredView(source, R.id.met_product_tagprice, "field 'metProductTagprice'");
    target.metProductTagprice = (EditText) finder.castView(view, R.id.met_product_tagprice, "field 'metProductTagprice'");
    // The add-more panel and the more button are bound separately because the activity shows one
    // and hides the other.
    view = finder.findRequiredView(source, R.id.ll_product_add_more, "field 'llProductAddMore'");
    target.llProductAddMore = (LinearLayout) finder.castView(view, R.id.ll_product_add_more, "field 'llProductAddMore'");
    view = finder.findRequiredView(source, R.id.ll_product_more, "field 'llProductMore' and method 'onViewClicked'");
    target.llProductMore = (LinearLayout) finder.castView(view, R.id.ll_product_more, "field 'llProductMore'");
    unbinder.productMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (ScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
    target.llSave = (TextView) finder.castView(view, R.id.ll_save, "field 'llSave'");
    unbinder.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_saveadd, "field 'llSaveadd' and method 'onViewClicked'");
    target.llSaveadd = (TextView) finder.castView(view, R.id.ll_saveadd, "field 'llSaveadd'");
    unbinder.saveAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are cast to the custom RecycleInScrollView class, so the layout must
    // declare that class for them or castView fails.
    view = finder.findRequiredView(source, R.id.gv_colors, "field 'gv_colors'");
    target.gv_colors = (RecycleInScrollView) finder.castView(view, R.id.gv_colors, "field 'gv_colors'");
    view = finder.findRequiredView(source, R.id.gv_sizes, "field 'gv_sizes'");
    target.gv_sizes = (RecycleInScrollView) finder.castView(view, R.id.gv_sizes, "field 'gv_sizes'");
    view = finder.findRequiredView(source, R.id.gv_pro, "field 'gv_pro'");
    target.gv_pro = (RecycleInScrollView) finder.castView(view, R.id.gv_pro, "field 'gv_pro'");
    view = finder.findRequiredView(source, R.id.et_memo, "field 'etProductMemo'");
    target.etProductMemo = (EditText) finder.castView(view, R.id.et_memo, "field 'etProductMemo'");
    view = finder.findRequiredView(source, R.id.tgbtn_goods_update_stopuse, "field 'tgbtnGoodsUpdateStopuse'");
    target.tgbtnGoodsUpdateStopuse = (ToggleButton) finder.castView(view, R.id.tgbtn_goods_update_stopuse, "field 'tgbtnGoodsUpdateStopuse'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = (LinearLayout) finder.castView(view, R.id.ll_root, "field 'll_root'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_bottom = (LinearLayout) finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
    view = finder.findRequiredView(source, R.id.fl_pro, "field 'fl_pro' and method 'onViewClicked'");
    target.fl_pro = (FrameLayout) finder.castView(view, R.id.fl_pro, "field 'fl_pro'");
    unbinder.proView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_time, "field 'll_time'");
    target.ll_time = (LinearLayout) finder.castView(view, R.id.ll_time, "field 'll_time'");
    view = finder.findRequiredView(source, R.id.tv_createtime, "field 'tvCreatetime'");
    target.tvCreatetime = (TextView) finder.castView(view, R.id.tv_createtime, "field 'tvCreatetime'");
    view = finder.findRequiredView(source, R.id.tv_uptime, "field 'tvUptime'");
    target.tvUptime = (TextView) finder.castView(view, R.id.tv_uptime, "field 'tvUptime'");
    view = finder.findRequiredView(source, R.id.tv_addpic, "field 'tv_addpic' and method 'onViewClicked'");
    target.tv_addpic = (TextView) finder.castView(view, R.id.tv_addpic, "field 'tv_addpic'");
    unbinder.addPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pic2, "field 'rl_pic2'");
    target.rl_pic2 = (RelativeLayout) finder.castView(view, R.id.rl_pic2, "field 'rl_pic2'");
    view = finder.findRequiredView(source, R.id.ll_temaplate, "field 'll_temaplate'");
    target.ll_temaplate = (LinearLayout) finder.castView(view, R.id.ll_temaplate, "field 'll_temaplate'");
    view = finder.findRequiredView(source, R.id.tv_temaplate, "field 'tv_temaplate' and method 'onViewClicked'");
    target.tv_temaplate = (TextView) finder.castView(view, R.id.tv_temaplate, "field 'tv_temaplate'");
    unbinder.templateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_CodeInfoList, "field 'tv_CodeInfoList' and method 'onViewClicked'");
    target.tv_CodeInfoList = (TextView) finder.castView(view, R.id.tv_CodeInfoList, "field 'tv_CodeInfoList'");
    unbinder.codeInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The resource id is met_gbcode but the field is met_gbcod; the description uses the field
    // name, so error messages mention met_gbcod.
    view = finder.findRequiredView(source, R.id.met_gbcode, "field 'met_gbcod'");
    target.met_gbcod = (EditText) finder.castView(view, R.id.met_gbcode, "field 'met_gbcod'");
    view = finder.findRequiredView(source, R.id.rl_pic, "field 'rl_pic'");
    target.rl_pic = (RecyclerView) finder.castView(view, R.id.rl_pic, "field 'rl_pic'");
    // From here on the views are bound only for their click listener; no field receives them, so
    // the unbinder is the only place that holds them.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no_er, "method 'onViewClicked'");
    unbinder.noErView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_color, "method 'onViewClicked'");
    unbinder.colorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_size, "method 'onViewClicked'");
    unbinder.sizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_produce_price_set, "method 'onViewClicked'");
    unbinder.produceSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_produce_price_supplier, "method 'onViewClicked'");
    unbinder.supplierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no_er2, "method 'onViewClicked'");
    unbinder.noEr2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_stop, "method 'onViewClicked'");
    unbinder.stopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The unbinder keeps a reference to the activity until unbind is called.
    return unbinder;
  }

  /**
   * Overridable hook; it must return an InnerUnbinder because bind writes the listener views
   * directly into its fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus every view that received a listener, so unbind can detach listeners
   * without looking views up again.
   */
  protected static class InnerUnbinder<T extends cn.dradafen.base.act.good.GoodsAddActivity> implements Unbinder {
    private T target;

    /**
     * The view fields are package-private so bind can assign them directly; there is one for each
     * view that has a click listener.
     */
    View rightBtnView;

    View productMoreView;

    View saveView;

    View saveAddView;

    View proView;

    View addPicView;

    View templateView;

    View codeInfoView;

    View backView;

    View noErView;

    View colorView;

    View sizeView;

    View produceSetView;

    View supplierView;

    View noEr2View;

    View stopView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final so the already-cleared check always runs; a subclass adds cleanup by
     * overriding the protected overload instead.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target reference is dropped last; this releases the activity and makes any later call
      // fail the check above.
      this.target = null;
    }

    /**
     * Nulls each bound field on the target and removes each click listener, so the views no longer
     * call back into the activity; steps do not depend on one another, the order just follows
     * bind.
     */
    protected void unbind(T target) {
      target.toolbar = null;
      target.tvCenter = null;
      rightBtnView.setOnClickListener(null);
      target.tv_right_btn = null;
      target.metProductNo = null;
      target.metProductName = null;
      target.metProductCostprice = null;
      target.metProductRetailprice = null;
      target.metProductTagprice = null;
      target.llProductAddMore = null;
      productMoreView.setOnClickListener(null);
      target.llProductMore = null;
      target.scrollView = null;
      saveView.setOnClickListener(null);
      target.llSave = null;
      saveAddView.setOnClickListener(null);
      target.llSaveadd = null;
      target.gv_colors = null;
      target.gv_sizes = null;
      target.gv_pro = null;
      target.etProductMemo = null;
      target.tgbtnGoodsUpdateStopuse = null;
      target.ll_root = null;
      target.ll_bottom = null;
      proView.setOnClickListener(null);
      target.fl_pro = null;
      target.ll_time = null;
      target.tvCreatetime = null;
      target.tvUptime = null;
      addPicView.setOnClickListener(null);
      target.tv_addpic = null;
      target.rl_pic2 = null;
      target.ll_temaplate = null;
      templateView.setOnClickListener(null);
      target.tv_temaplate = null;
      codeInfoView.setOnClickListener(null);
      target.tv_CodeInfoList = null;
      target.met_gbcod = null;
      target.rl_pic = null;
      // These views were bound without a field, so only their listeners need clearing.
      backView.setOnClickListener(null);
      noErView.setOnClickListener(null);
      colorView.setOnClickListener(null);
      sizeView.setOnClickListener(null);
      produceSetView.setOnClickListener(null);
      supplierView.setOnClickListener(null);
      noEr2View.setOnClickListener(null);
      stopView.setOnClickListener(null);
    }
  }
}
