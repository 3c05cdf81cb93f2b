/*
 * Connects the widgets of a goods-editing screen to fields and handlers on a GoodsAddActivity, and
 * later disconnects them. bind looks up each view by resource id in the given source, casts it,
 * and stores it in the target's field. It attaches click listeners that all call
 * target.onViewClicked, plus one checked-change listener that calls
 * tgbtn_goods_update_stopOnCheckedChanged. Every view that receives a listener is also kept in the
 * returned InnerUnbinder, whose unbind removes those listeners and nulls the target's fields.
 * Calls must run bind first, then unbind at most once.
 */
package cn.dradafen.base.hd.good;

import android.view.View;
import android.widget.CompoundButton;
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
 * Butter Knife's ViewBinder contract for GoodsAddActivity and its subclasses: Butter Knife calls
 * bind with a Finder and a source, and the caller keeps the returned Unbinder to release the views
 * later.
 */
public class GoodsAddActivity$$ViewBinder<T extends GoodsAddActivity> implements ViewBinder<T> {
  /**
   * Holds the bound target plus every view that got a listener, so that unbind can reach them
   * after bind has returned. This includes views such as ll_back that have no field on the target.
   */
  protected static class InnerUnbinder<T extends GoodsAddActivity> implements Unbinder {
    /**
     * Set to null after the first unbind. The null value marks this binding as released.
     */
    private T target;

    /**
     * Each of these view fields is assigned exactly once in bind, next to the setOnClickListener
     * or setOnCheckedChangeListener call for the same view, and is used only to remove that
     * listener in unbind(T).
     */
    View view2131230955;

    View view2131230961;

    View view2131230965;

    View view2131231173;

    View view2131231188;

    View view2131231340;

    View view2131231341;

    View view2131231391;

    View view2131231393;

    View view2131231395;

    View view2131231432;

    View view2131231590;

    View view2131231595;

    View view2131231598;

    View view2131231599;

    View view2131231727;

    View view2131231908;

    View view2131231988;

    View view2131232014;

    View view2131232054;

    View view2131232286;

    View view2131232287;

    View view2131232435;

    View view2131232500;

    View view2131232611;

    View view2131232624;

    /**
     * Protected so that only bind, through createUnbinder, or a subclass can create one. The
     * target must be the same object that bind fills in.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so that subclasses cannot skip the already-cleared check; they extend unbind(T)
     * instead.
     */
    @Override
    public final void unbind() {
      // The field is copied to a local because this.target is nulled right after the per-field
      // cleanup.
      T target = this.target;
      // A second unbind on the same object throws here instead of dereferencing null views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) succeeds. If the cleanup throws, the next unbind call
      // will try the cleanup again instead of reporting that the bindings were already cleared.
      this.target = null;
    }

    /**
     * Undoes bind field by field in the same order. For each listener-bearing view, the listener
     * is removed through the view stored in this unbinder, not through the target's field, because
     * that field is nulled in the same pass.
     */
    protected void unbind(T target) {
      target.toolbar = null;
      target.tvCenter = null;
      // Removing the listener drops the anonymous class that captures target, so a view that
      // outlives the activity no longer keeps it reachable.
      view2131232500.setOnClickListener(null);
      target.tv_right_btn = null;
      view2131231590.setOnClickListener(null);
      target.met_packagecount = null;
      view2131232054.setOnClickListener(null);
      target.tv_bunit = null;
      view2131232611.setOnClickListener(null);
      target.tv_sunit = null;
      target.metProductNo = null;
      target.metProductName = null;
      view2131231595.setOnClickListener(null);
      target.metProductCostprice = null;
      view2131231598.setOnClickListener(null);
      target.metProductRetailprice = null;
      view2131231599.setOnClickListener(null);
      target.metProductTagprice = null;
      target.scrollView = null;
      view2131231391.setOnClickListener(null);
      target.llSave = null;
      view2131231393.setOnClickListener(null);
      target.llSaveadd = null;
      target.gv_colors = null;
      target.gv_sizes = null;
      target.gv_pro = null;
      target.etProductMemo = null;
      ((CompoundButton) view2131231908).setOnCheckedChangeListener(null);
      target.tgbtnGoodsUpdateStopuse = null;
      target.ll_sku = null;
      target.ll_root = null;
      target.ll_bottom = null;
      view2131232435.setOnClickListener(null);
      target.tv_produce_price = null;
      view2131230961.setOnClickListener(null);
      target.fl_pro = null;
      target.ll_time = null;
      target.tvCreatetime = null;
      target.tvUptime = null;
      view2131232624.setOnClickListener(null);
      target.tv_temaplate = null;
      view2131231988.setOnClickListener(null);
      target.tv_CodeInfoList = null;
      target.met_gbcod = null;
      target.rl_pic = null;
      target.left_pic = null;
      view2131231173.setOnClickListener(null);
      target.ll_add_stock = null;
      view2131232286.setOnClickListener(null);
      target.tv_no_er = null;
      view2131232287.setOnClickListener(null);
      target.tv_no_er2 = null;
      view2131231395.setOnClickListener(null);
      target.ll_savepic = null;
      target.tv_proper = null;
      target.tv_color = null;
      target.tv_size = null;
      view2131231727.setOnClickListener(null);
      target.rl_adddpic = null;
      view2131231188.setOnClickListener(null);
      // These views were looked up only for their click handler and never stored on the target, so
      // only their listeners are cleared.
      view2131230955.setOnClickListener(null);
      view2131230965.setOnClickListener(null);
      view2131231340.setOnClickListener(null);
      view2131231341.setOnClickListener(null);
      view2131232014.setOnClickListener(null);
      view2131231432.setOnClickListener(null);
    }
  }

  /**
   * Runs each lookup in a fixed order. Butter Knife's findRequiredView throws when an id is
   * missing from source, and castView throws when the view has the wrong type for the field.
   * Either failure aborts the call partway: the fields before it stay set, no unbinder is
   * returned, and the descriptive string appears in the error message.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each listener-bearing view can be recorded in it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused scratch variable for every view that needs both a field assignment and a listener.
    View view;
    // Field-only bindings do the lookup and the cast in one expression, and nothing is recorded in
    // the unbinder because there is no listener to remove later.
    target.toolbar = finder.castView(finder.<View>findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.tvCenter = finder.castView(finder.<View>findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tv_right_more, "field 'tv_right_btn' and method 'onViewClicked'");
    // Assigned without castView, which only compiles if the field's type accepts a plain View, so
    // no cast check applies here.
    target.tv_right_btn = view;
    unbinder.view2131232500 = view;
    // Butter Knife's debouncing listener ignores clicks that arrive in rapid succession. A quick
    // double tap therefore reaches the handler once, and that handler is shared by every clickable
    // view here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Each click listener forwards the clicked view, so onViewClicked has to tell the sources
        // apart by the view it receives. For example, a tap on ll_save and a tap on ll_saveadd
        // arrive at the same method.
        target.onViewClicked(view);
      }
    });
    // Same three-step pattern as the views that follow: look up the view, cast it into the field,
    // record it in the unbinder, then attach the forwarding listener.
    view = finder.findRequiredView(source, R.id.met_packagecount, "field 'met_packagecount' and method 'onViewClicked'");
    target.met_packagecount = finder.castView(view, R.id.met_packagecount, "field 'met_packagecount'");
    unbinder.view2131231590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bunit, "field 'tv_bunit' and method 'onViewClicked'");
    target.tv_bunit = finder.castView(view, R.id.tv_bunit, "field 'tv_bunit'");
    unbinder.view2131232054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sunit, "field 'tv_sunit' and method 'onViewClicked'");
    target.tv_sunit = finder.castView(view, R.id.tv_sunit, "field 'tv_sunit'");
    unbinder.view2131232611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.metProductNo = finder.castView(finder.<View>findRequiredView(source, R.id.met_product_no, "field 'metProductNo'"), R.id.met_product_no, "field 'metProductNo'");
    target.metProductName = finder.castView(finder.<View>findRequiredView(source, R.id.met_product_name, "field 'metProductName'"), R.id.met_product_name, "field 'metProductName'");
    view = finder.findRequiredView(source, R.id.met_product_costprice, "field 'metProductCostprice' and method 'onViewClicked'");
    target.metProductCostprice = finder.castView(view, R.id.met_product_costprice, "field 'metProductCostprice'");
    unbinder.view2131231595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.met_product_retailprice, "field 'metProductRetailprice' and method 'onViewClicked'");
    target.metProductRetailprice = finder.castView(view, R.id.met_product_retailprice, "field 'metProductRetailprice'");
    unbinder.view2131231598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.met_product_tagprice, "field 'metProductTagprice' and method 'onViewClicked'");
    target.metProductTagprice = finder.castView(view, R.id.met_product_tagprice, "field 'metProductTagprice'");
    unbinder.view2131231599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.scrollView = finder.castView(finder.<View>findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
    target.llSave = finder.castView(view, R.id.ll_save, "field 'llSave'");
    unbinder.view2131231391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_saveadd, "field 'llSaveadd' and method 'onViewClicked'");
    target.llSaveadd = finder.castView(view, R.id.ll_saveadd, "field 'llSaveadd'");
    unbinder.view2131231393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.gv_colors = finder.castView(finder.<View>findRequiredView(source, R.id.gv_colors, "field 'gv_colors'"), R.id.gv_colors, "field 'gv_colors'");
    target.gv_sizes = finder.castView(finder.<View>findRequiredView(source, R.id.gv_sizes, "field 'gv_sizes'"), R.id.gv_sizes, "field 'gv_sizes'");
    target.gv_pro = finder.castView(finder.<View>findRequiredView(source, R.id.gv_pro, "field 'gv_pro'"), R.id.gv_pro, "field 'gv_pro'");
    target.etProductMemo = finder.castView(finder.<View>findRequiredView(source, R.id.et_memo, "field 'etProductMemo'"), R.id.et_memo, "field 'etProductMemo'");
    // The description names the checked-change method, so a missing toggle id reports both the
    // field and the handler that depend on it.
    view = finder.findRequiredView(source, R.id.tgbtn_goods_update_stopuse, "field 'tgbtnGoodsUpdateStopuse' and method 'tgbtn_goods_update_stopOnCheckedChanged'");
    target.tgbtnGoodsUpdateStopuse = finder.castView(view, R.id.tgbtn_goods_update_stopuse, "field 'tgbtnGoodsUpdateStopuse'");
    unbinder.view2131231908 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Passes the toggle and its new checked state straight through; the handler receives true
        // when the button becomes checked.
        target.tgbtn_goods_update_stopOnCheckedChanged(button, isChecked);
      }
    });
    target.ll_sku = finder.castView(finder.<View>findRequiredView(source, R.id.ll_sku, "field 'll_sku'"), R.id.ll_sku, "field 'll_sku'");
    target.ll_root = finder.castView(finder.<View>findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'");
    target.ll_bottom = finder.castView(finder.<View>findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'"), R.id.ll_bottom, "field 'll_bottom'");
    view = finder.findRequiredView(source, R.id.tv_produce_price, "field 'tv_produce_price' and method 'onViewClicked'");
    target.tv_produce_price = finder.castView(view, R.id.tv_produce_price, "field 'tv_produce_price'");
    unbinder.view2131232435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_pro, "field 'fl_pro' and method 'onViewClicked'");
    target.fl_pro = finder.castView(view, R.id.fl_pro, "field 'fl_pro'");
    unbinder.view2131230961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.ll_time = finder.castView(finder.<View>findRequiredView(source, R.id.ll_time, "field 'll_time'"), R.id.ll_time, "field 'll_time'");
    target.tvCreatetime = finder.castView(finder.<View>findRequiredView(source, R.id.tv_createtime, "field 'tvCreatetime'"), R.id.tv_createtime, "field 'tvCreatetime'");
    target.tvUptime = finder.castView(finder.<View>findRequiredView(source, R.id.tv_uptime, "field 'tvUptime'"), R.id.tv_uptime, "field 'tvUptime'");
    view = finder.findRequiredView(source, R.id.tv_temaplate, "field 'tv_temaplate' and method 'onViewClicked'");
    target.tv_temaplate = finder.castView(view, R.id.tv_temaplate, "field 'tv_temaplate'");
    unbinder.view2131232624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_CodeInfoList, "field 'tv_CodeInfoList' and method 'onViewClicked'");
    target.tv_CodeInfoList = finder.castView(view, R.id.tv_CodeInfoList, "field 'tv_CodeInfoList'");
    unbinder.view2131231988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The field name and the resource id differ here (met_gbcod and met_gbcode); the id decides
    // which view is found, and the field name only appears in messages.
    target.met_gbcod = finder.castView(finder.<View>findRequiredView(source, R.id.met_gbcode, "field 'met_gbcod'"), R.id.met_gbcode, "field 'met_gbcod'");
    target.rl_pic = finder.castView(finder.<View>findRequiredView(source, R.id.rl_pic, "field 'rl_pic'"), R.id.rl_pic, "field 'rl_pic'");
    target.left_pic = finder.castView(finder.<View>findRequiredView(source, R.id.left_pic, "field 'left_pic'"), R.id.left_pic, "field 'left_pic'");
    view = finder.findRequiredView(source, R.id.ll_add_stock, "field 'll_add_stock' and method 'onViewClicked'");
    target.ll_add_stock = finder.castView(view, R.id.ll_add_stock, "field 'll_add_stock'");
    unbinder.view2131231173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no_er, "field 'tv_no_er' and method 'onViewClicked'");
    target.tv_no_er = finder.castView(view, R.id.tv_no_er, "field 'tv_no_er'");
    unbinder.view2131232286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no_er2, "field 'tv_no_er2' and method 'onViewClicked'");
    target.tv_no_er2 = finder.castView(view, R.id.tv_no_er2, "field 'tv_no_er2'");
    unbinder.view2131232287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_savepic, "field 'll_savepic' and method 'onViewClicked'");
    target.ll_savepic = finder.castView(view, R.id.ll_savepic, "field 'll_savepic'");
    unbinder.view2131231395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tv_proper = finder.castView(finder.<View>findRequiredView(source, R.id.tv_proper, "field 'tv_proper'"), R.id.tv_proper, "field 'tv_proper'");
    target.tv_color = finder.castView(finder.<View>findRequiredView(source, R.id.tv_color, "field 'tv_color'"), R.id.tv_color, "field 'tv_color'");
    target.tv_size = finder.castView(finder.<View>findRequiredView(source, R.id.tv_size, "field 'tv_size'"), R.id.tv_size, "field 'tv_size'");
    view = finder.findRequiredView(source, R.id.rl_adddpic, "field 'rl_adddpic' and method 'onViewClicked'");
    target.rl_adddpic = finder.castView(view, R.id.rl_adddpic, "field 'rl_adddpic'");
    unbinder.view2131231727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // From here to the end, views are looked up only to receive the shared click handler. The
    // description lists only the method, and the view is kept solely in the unbinder.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.view2131231188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_color, "method 'onViewClicked'");
    unbinder.view2131230955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_size, "method 'onViewClicked'");
    unbinder.view2131230965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_produce_price_set, "method 'onViewClicked'");
    unbinder.view2131231340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_produce_price_supplier, "method 'onViewClicked'");
    unbinder.view2131231341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_addstore, "method 'onViewClicked'");
    unbinder.view2131232014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // This is the last lookup, so a missing ll_stop still fails the whole bind after every earlier
    // field has already been set.
    view = finder.findRequiredView(source, R.id.ll_stop, "method 'onViewClicked'");
    unbinder.view2131231432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Returned only after every lookup has succeeded, so the caller receives an unbinder whose
    // recorded views are all non-null.
    return unbinder;
  }

  /**
   * Factory hook used once per bind call. Overriding it lets a subclass binder return an
   * InnerUnbinder subclass whose unbind(T) clears extra fields, while bind fills in the same
   * recorded views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }
}
