/*
 * Binds the views of an AddGoodsActivity's layout to the activity's fields, wires their clicks,
 * and returns an Unbinder that undoes both. bind looks each id up through the Finder and casts it
 * to the field's type. For each clickable view it also stores the View in the InnerUnbinder and
 * attaches a DebouncingOnClickListener that forwards to target.onViewClicked. InnerUnbinder keeps
 * the target and those clickable views, so unbind can detach every listener and null every bound
 * field. The expected order is bind once, then unbind once; a second unbind throws
 * IllegalStateException.
 */
package cn.dradafen.base.act.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.base.widget.SyncHorizontalScrollView;
import cn.dradafen.base.widget.listview.GridViewInListView;
import cn.dradafen.base.widget.listview.ListViewInScrollView;
import cn.dradafen.label.R;

/**
 * Generic over T extends AddGoodsActivity so the same binder serves subclasses of the activity.
 * Fields and onViewClicked are reached directly on target, so they must be visible from this
 * package.
 */
public class AddGoodsActivity$$ViewBinder<T extends AddGoodsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first through createUnbinder so a subclass can supply its own InnerUnbinder subtype.
    // Every clickable view found below is recorded on this object before its listener is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for each lookup. Each step reassigns it and then casts it into a field
    // or stores it in the unbinder, so no step needs the value left by the previous one.
    View view;
    // findRequiredView throws if the id is not present under source, and the description string
    // names the field so the failure points at the right binding. A layout missing any of these
    // ids makes bind fail partway, with the earlier fields already assigned.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    // castView casts to the declared field type. Changing a view's class in the layout without
    // changing the field's type fails here, with a message naming the field.
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    // The description names both the field and onViewClicked because this view is both assigned to
    // a field and wired for clicks.
    view = finder.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn' and method 'onViewClicked'");
    target.tvRightBtn = finder.castView(view, R.id.tv_right_btn, "field 'tvRightBtn'");
    // The view is kept in the unbinder as well as on the target. This lets unbind remove the
    // listener through its own reference rather than through the activity field it is about to
    // clear.
    unbinder.tvRightBtnView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap calls onViewClicked once. The gate is shared by all such
    // listeners, so two different views tapped together also yield one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in bind forwards to the same onViewClicked and passes the clicked view.
        // The activity must therefore tell the views apart by p0.getId().
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_oval, "field 'ivOval' and method 'onViewClicked'");
    target.ivOval = finder.castView(view, R.id.iv_oval, "field 'ivOval'");
    unbinder.ivOvalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount' and method 'onViewClicked'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    unbinder.tvAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is named iv_price while its unbinder slot is ivPriceView. Both hold the same view,
    // and unbind clears them as a pair.
    view = finder.findRequiredView(source, R.id.iv_price, "field 'iv_price' and method 'onViewClicked'");
    target.iv_price = finder.castView(view, R.id.iv_price, "field 'iv_price'");
    unbinder.ivPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_show_tgb2, "field 'll_show_tgb2'");
    target.ll_show_tgb2 = finder.castView(view, R.id.ll_show_tgb2, "field 'll_show_tgb2'");
    view = finder.findRequiredView(source, R.id.iv_er, "field 'iv_er' and method 'onViewClicked'");
    target.iv_er = finder.castView(view, R.id.iv_er, "field 'iv_er'");
    unbinder.ivErView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_er, "field 'tv_er'");
    target.tv_er = finder.castView(view, R.id.tv_er, "field 'tv_er'");
    view = finder.findRequiredView(source, R.id.ll_tgb, "field 'll_tgb'");
    target.ll_tgb = finder.castView(view, R.id.ll_tgb, "field 'll_tgb'");
    view = finder.findRequiredView(source, R.id.tv_pricename, "field 'tv_pricename'");
    target.tv_pricename = finder.castView(view, R.id.tv_pricename, "field 'tv_pricename'");
    view = finder.findRequiredView(source, R.id.iv_pricechange, "field 'iv_pricechange' and method 'onViewClicked'");
    target.iv_pricechange = finder.castView(view, R.id.iv_pricechange, "field 'iv_pricechange'");
    unbinder.ivPricechangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_show_price, "field 'll_show_price'");
    target.ll_show_price = finder.castView(view, R.id.ll_show_price, "field 'll_show_price'");
    view = finder.findRequiredView(source, R.id.ll_amount, "field 'llAmount'");
    target.llAmount = finder.castView(view, R.id.ll_amount, "field 'llAmount'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'll_content'");
    target.ll_content = finder.castView(view, R.id.ll_content, "field 'll_content'");
    view = finder.findRequiredView(source, R.id.tv_sizecolorname, "field 'tv_sizecolorname'");
    target.tv_sizecolorname = finder.castView(view, R.id.tv_sizecolorname, "field 'tv_sizecolorname'");
    view = finder.findRequiredView(source, R.id.tv_show_stock, "field 'tv_show_stock'");
    target.tv_show_stock = finder.castView(view, R.id.tv_show_stock, "field 'tv_show_stock'");
    view = finder.findRequiredView(source, R.id.tv_editor, "field 'tv_editor' and method 'onViewClicked'");
    target.tv_editor = finder.castView(view, R.id.tv_editor, "field 'tv_editor'");
    unbinder.tvEditorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_recede, "field 'tvRecede' and method 'onViewClicked'");
    target.tvRecede = finder.castView(view, R.id.tv_recede, "field 'tvRecede'");
    unbinder.tvRecedeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_num, "field 'tvAddNum' and method 'onViewClicked'");
    target.tvAddNum = finder.castView(view, R.id.tv_add_num, "field 'tvAddNum'");
    unbinder.tvAddNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    unbinder.tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_page, "field 'tv_page'");
    target.tv_page = finder.castView(view, R.id.tv_page, "field 'tv_page'");
    view = finder.findRequiredView(source, R.id.ll_size, "field 'll_size'");
    target.ll_size = finder.castView(view, R.id.ll_size, "field 'll_size'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
    view = finder.findRequiredView(source, R.id.tv_recede2, "field 'tvRecede2' and method 'onViewClicked'");
    target.tvRecede2 = finder.castView(view, R.id.tv_recede2, "field 'tvRecede2'");
    unbinder.tvRecede2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_num2, "field 'tvAddNum2' and method 'onViewClicked'");
    target.tvAddNum2 = finder.castView(view, R.id.tv_add_num2, "field 'tvAddNum2'");
    unbinder.tvAddNum2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add2, "field 'tvAdd2' and method 'onViewClicked'");
    target.tvAdd2 = finder.castView(view, R.id.tv_add2, "field 'tvAdd2'");
    unbinder.tvAdd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_page2, "field 'tv_page2'");
    target.tv_page2 = finder.castView(view, R.id.tv_page2, "field 'tv_page2'");
    view = finder.findRequiredView(source, R.id.explv_in, "field 'explvIn'");
    target.explvIn = finder.castView(view, R.id.explv_in, "field 'explvIn'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = finder.castView(view, R.id.ll_root, "field 'll_root'");
    view = finder.findRequiredView(source, R.id.left_container_listview, "field 'leftListView'");
    target.leftListView = finder.castView(view, R.id.left_container_listview, "field 'leftListView'");
    view = finder.findRequiredView(source, R.id.right_container_listview, "field 'rightListView'");
    target.rightListView = finder.castView(view, R.id.right_container_listview, "field 'rightListView'");
    view = finder.findRequiredView(source, R.id.content_horsv, "field 'contentHorsv'");
    target.contentHorsv = finder.castView(view, R.id.content_horsv, "field 'contentHorsv'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.include_size_lever, "field 'include_size_lever'");
    // include_size_lever, include_sizemore and bottom are stored as plain View. No cast is done,
    // so any view class at these ids is accepted.
    target.include_size_lever = view;
    view = finder.findRequiredView(source, R.id.include_sizemore, "field 'include_sizemore'");
    target.include_sizemore = view;
    view = finder.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.bottom = view;
    view = finder.findRequiredView(source, R.id.tv_pro_num, "field 'tv_pro_num'");
    target.tv_pro_num = finder.castView(view, R.id.tv_pro_num, "field 'tv_pro_num'");
    view = finder.findRequiredView(source, R.id.tv_num_all, "field 'tv_num_all'");
    target.tv_num_all = finder.castView(view, R.id.tv_num_all, "field 'tv_num_all'");
    view = finder.findRequiredView(source, R.id.tv_amout_all, "field 'tv_amout_all'");
    target.tv_amout_all = finder.castView(view, R.id.tv_amout_all, "field 'tv_amout_all'");
    view = finder.findRequiredView(source, R.id.ll_requst_blue, "field 'llRequstBlue' and method 'onViewClicked'");
    target.llRequstBlue = finder.castView(view, R.id.ll_requst_blue, "field 'llRequstBlue'");
    unbinder.llRequstBlueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.tv_jl, "field 'tv_jl' and method 'onViewClicked'");
    target.tv_jl = finder.castView(view, R.id.tv_jl, "field 'tv_jl'");
    unbinder.tvJlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The gv_pro id is bound to the field listView. Renaming either side means updating both the
    // id here and the description string.
    view = finder.findRequiredView(source, R.id.gv_pro, "field 'listView'");
    target.listView = finder.castView(view, R.id.gv_pro, "field 'listView'");
    view = finder.findRequiredView(source, R.id.ll_show_tgb, "field 'll_show_tgb'");
    target.ll_show_tgb = finder.castView(view, R.id.ll_show_tgb, "field 'll_show_tgb'");
    view = finder.findRequiredView(source, R.id.iv_add_num, "field 'iv_add_num' and method 'onViewClicked'");
    target.iv_add_num = finder.castView(view, R.id.iv_add_num, "field 'iv_add_num'");
    unbinder.ivAddNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_back gets a listener but no target field, so the activity can react to it only inside
    // onViewClicked. Only the unbinder holds a reference to it.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like ll_back, tv_jian is bound for clicks only, with no activity field.
    view = finder.findRequiredView(source, R.id.tv_jian, "method 'onViewClicked'");
    unbinder.tvJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Returned to the caller, who must keep it and call unbind to release the activity; nothing
    // else in this binder holds the unbinder.
    return unbinder;
  }

  /**
   * Hook for subclasses of this binder. The default passes target straight to the InnerUnbinder
   * constructor.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds what bind set up so it can be torn down later: the target and the views that received
   * click listeners.
   */
  protected static class InnerUnbinder<T extends AddGoodsActivity> implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so null here means the bindings have already
     * been cleared.
     */
    private T target;

    /**
     * These View slots are package-visible so bind, in the enclosing class, can fill them
     * directly. Each holds the view whose listener unbind removes.
     */
    View tvRightBtnView;

    View ivOvalView;

    View tvAmountView;

    View ivPriceView;

    View ivErView;

    View ivPricechangeView;

    View tvEditorView;

    View tvRecedeView;

    View tvAddNumView;

    View tvAddView;

    View tvRecede2View;

    View tvAddNum2View;

    View tvAdd2View;

    View llRequstBlueView;

    View tvJlView;

    View ivAddNumView;

    View llBackView;

    View tvJianView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so subclasses cannot skip the already-cleared check; they extend unbind(T) instead.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind fails here rather than reaching into an activity whose bindings were
      // already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing runs before target is nulled. If it throws, target stays set, so the unbinder
      // still reports its bindings as present.
      unbind(target);
      this.target = null;
    }

    /**
     * Mirrors bind in the same order. For each clickable view the listener is removed through the
     * unbinder's own reference and then the matching activity field is nulled; plain fields are
     * just nulled. The view slots of this object itself are left set.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      // Removing the listener drops the anonymous listener that captured target, so this view no
      // longer keeps the activity reachable through it.
      tvRightBtnView.setOnClickListener(null);
      target.tvRightBtn = null;
      target.toolbar = null;
      ivOvalView.setOnClickListener(null);
      target.ivOval = null;
      target.tvName = null;
      tvAmountView.setOnClickListener(null);
      target.tvAmount = null;
      ivPriceView.setOnClickListener(null);
      target.iv_price = null;
      target.ll_show_tgb2 = null;
      ivErView.setOnClickListener(null);
      target.iv_er = null;
      target.tv_er = null;
      target.ll_tgb = null;
      target.tv_pricename = null;
      ivPricechangeView.setOnClickListener(null);
      target.iv_pricechange = null;
      target.ll_show_price = null;
      target.llAmount = null;
      target.ll_content = null;
      target.tv_sizecolorname = null;
      target.tv_show_stock = null;
      tvEditorView.setOnClickListener(null);
      target.tv_editor = null;
      tvRecedeView.setOnClickListener(null);
      target.tvRecede = null;
      tvAddNumView.setOnClickListener(null);
      target.tvAddNum = null;
      tvAddView.setOnClickListener(null);
      target.tvAdd = null;
      target.tv_page = null;
      target.ll_size = null;
      target.tvAll = null;
      tvRecede2View.setOnClickListener(null);
      target.tvRecede2 = null;
      tvAddNum2View.setOnClickListener(null);
      target.tvAddNum2 = null;
      tvAdd2View.setOnClickListener(null);
      target.tvAdd2 = null;
      target.tv_page2 = null;
      target.explvIn = null;
      target.ll_root = null;
      target.leftListView = null;
      target.rightListView = null;
      target.contentHorsv = null;
      target.scrollView = null;
      target.include_size_lever = null;
      target.include_sizemore = null;
      target.bottom = null;
      target.tv_pro_num = null;
      target.tv_num_all = null;
      target.tv_amout_all = null;
      llRequstBlueView.setOnClickListener(null);
      target.llRequstBlue = null;
      target.llBottom = null;
      tvJlView.setOnClickListener(null);
      target.tv_jl = null;
      target.listView = null;
      target.ll_show_tgb = null;
      ivAddNumView.setOnClickListener(null);
      target.iv_add_num = null;
      // ll_back and tv_jian have no activity fields, so only their listeners are removed.
      llBackView.setOnClickListener(null);
      tvJianView.setOnClickListener(null);
    }
  }
}
