/*
 * Wires the views of AddGoodsInIventoryActivity's layout into the activity's fields, and routes
 * every clickable one to the activity's single onViewClicked handler. bind looks up each id in
 * source through the Finder, casts the view to the field's type and assigns it to the target. For
 * views that also take clicks, bind records the raw View in an InnerUnbinder and attaches a
 * debouncing listener. The returned InnerUnbinder is the only handle for teardown. Its unbind may
 * succeed only once, after which the target's fields are null and the recorded views have no click
 * listener.
 */
package cn.dradafen.base.hd.order;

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
 * Binder for one activity type; the type parameter T lets a subclass of the activity reuse these
 * bindings, provided it keeps the same fields and the layout keeps the same ids.
 */
public class AddGoodsInIventoryActivity$$ViewBinder<T extends AddGoodsInIventoryActivity> implements ViewBinder<T> {
  /**
   * Binds in a fixed order from top to bottom. findRequiredView throws if an id is absent from
   * source, and castView throws if the found view does not fit the field's type. So if a layout
   * change drops or retypes any of these ids, bind fails at that entry, and fields assigned before
   * it stay assigned. The description string passed along, such as "field 'tvCenter'", is what the
   * thrown message names.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored in it as soon
    // as it is found; createUnbinder is the hook a subclass overrides to return its own
    // InnerUnbinder subclass.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    // Reused scratch variable: it holds the raw View only while its field, unbinder slot and
    // listener are set, then it is overwritten by the next clickable id.
    View view;
    // Clickable views follow a three-step pattern: find the view once, cast it into the activity
    // field, and keep the uncast View in the unbinder. That stored View lets unbind clear the
    // listener without depending on the activity's field.
    view = finder.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn' and method 'onViewClicked'");
    target.tvRightBtn = finder.castView(view, R.id.tv_right_btn, "field 'tvRightBtn'");
    unbinder.tvRightBtnView = view;
    // DebouncingOnClickListener passes on the first click and drops repeats that arrive before its
    // posted re-enable runs, so a quick double tap on tv_right_btn reaches onViewClicked once. p0
    // is the clicked view, which lets the one shared handler tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_oval, "field 'ivOval' and method 'onViewClicked'");
    target.ivOval = finder.castView(view, R.id.iv_oval, "field 'ivOval'");
    unbinder.ivOvalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount' and method 'onViewClicked'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    unbinder.tvAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name iv_price differs in style from its unbinder slot ivPriceView, but both refer
    // to the same view found under R.id.iv_price.
    view = finder.findRequiredView(source, R.id.iv_price, "field 'iv_price' and method 'onViewClicked'");
    target.iv_price = finder.castView(view, R.id.iv_price, "field 'iv_price'");
    unbinder.ivPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_show_tgb2 = finder.castView(finder.findRequiredView(source, R.id.ll_show_tgb2, "field 'll_show_tgb2'"), R.id.ll_show_tgb2, "field 'll_show_tgb2'");
    target.tv_pricename = finder.castView(finder.findRequiredView(source, R.id.tv_pricename, "field 'tv_pricename'"), R.id.tv_pricename, "field 'tv_pricename'");
    view = finder.findRequiredView(source, R.id.iv_pricechange, "field 'iv_pricechange' and method 'onViewClicked'");
    target.iv_pricechange = finder.castView(view, R.id.iv_pricechange, "field 'iv_pricechange'");
    unbinder.ivPricechangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_show_price = finder.castView(finder.findRequiredView(source, R.id.ll_show_price, "field 'll_show_price'"), R.id.ll_show_price, "field 'll_show_price'");
    target.ll_amount = finder.castView(finder.findRequiredView(source, R.id.ll_amount, "field 'll_amount'"), R.id.ll_amount, "field 'll_amount'");
    target.tv_packagecount = finder.castView(finder.findRequiredView(source, R.id.tv_packagecount, "field 'tv_packagecount'"), R.id.tv_packagecount, "field 'tv_packagecount'");
    view = finder.findRequiredView(source, R.id.tv_jian, "field 'tv_jian' and method 'onViewClicked'");
    target.tv_jian = finder.castView(view, R.id.tv_jian, "field 'tv_jian'");
    unbinder.tvJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_package = finder.castView(finder.findRequiredView(source, R.id.ll_package, "field 'll_package'"), R.id.ll_package, "field 'll_package'");
    target.ll_content = finder.castView(finder.findRequiredView(source, R.id.ll_content, "field 'll_content'"), R.id.ll_content, "field 'll_content'");
    target.tv_sizecolorname = finder.castView(finder.findRequiredView(source, R.id.tv_sizecolorname, "field 'tv_sizecolorname'"), R.id.tv_sizecolorname, "field 'tv_sizecolorname'");
    target.tv_show_stock = finder.castView(finder.findRequiredView(source, R.id.tv_show_stock, "field 'tv_show_stock'"), R.id.tv_show_stock, "field 'tv_show_stock'");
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
    target.tv_page = finder.castView(finder.findRequiredView(source, R.id.tv_page, "field 'tv_page'"), R.id.tv_page, "field 'tv_page'");
    target.ll_size = finder.castView(finder.findRequiredView(source, R.id.ll_size, "field 'll_size'"), R.id.ll_size, "field 'll_size'");
    target.tvAll = finder.castView(finder.findRequiredView(source, R.id.tv_all, "field 'tvAll'"), R.id.tv_all, "field 'tvAll'");
    // tv_recede2, tv_add_num2 and tv_add2 repeat the pattern of tv_recede, tv_add_num and tv_add
    // under their own ids and unbinder slots; all six share one handler, which must distinguish
    // them by view id.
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
    target.tv_page2 = finder.castView(finder.findRequiredView(source, R.id.tv_page2, "field 'tv_page2'"), R.id.tv_page2, "field 'tv_page2'");
    target.ll_size2 = finder.castView(finder.findRequiredView(source, R.id.ll_size2, "field 'll_size2'"), R.id.ll_size2, "field 'll_size2'");
    target.explvIn = finder.castView(finder.findRequiredView(source, R.id.explv_in, "field 'explvIn'"), R.id.explv_in, "field 'explvIn'");
    target.ll_root = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'");
    target.leftListView = finder.castView(finder.findRequiredView(source, R.id.left_container_listview, "field 'leftListView'"), R.id.left_container_listview, "field 'leftListView'");
    target.rightListView = finder.castView(finder.findRequiredView(source, R.id.right_container_listview, "field 'rightListView'"), R.id.right_container_listview, "field 'rightListView'");
    target.contentHorsv = finder.castView(finder.findRequiredView(source, R.id.content_horsv, "field 'contentHorsv'"), R.id.content_horsv, "field 'contentHorsv'");
    target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    // These three ids are assigned without castView, so the activity can declare them as plain
    // View and any view type in the layout is accepted.
    target.include_size_lever = finder.findRequiredView(source, R.id.include_size_lever, "field 'include_size_lever'");
    target.include_sizemore = finder.findRequiredView(source, R.id.include_sizemore, "field 'include_sizemore'");
    target.bottom = finder.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.tv_pro_num = finder.castView(finder.findRequiredView(source, R.id.tv_pro_num, "field 'tv_pro_num'"), R.id.tv_pro_num, "field 'tv_pro_num'");
    target.tv_num_all = finder.castView(finder.findRequiredView(source, R.id.tv_num_all, "field 'tv_num_all'"), R.id.tv_num_all, "field 'tv_num_all'");
    target.tv_amout_all = finder.castView(finder.findRequiredView(source, R.id.tv_amout_all, "field 'tv_amout_all'"), R.id.tv_amout_all, "field 'tv_amout_all'");
    view = finder.findRequiredView(source, R.id.ll_requst_blue, "field 'llRequstBlue' and method 'onViewClicked'");
    target.llRequstBlue = finder.castView(view, R.id.ll_requst_blue, "field 'llRequstBlue'");
    unbinder.llRequstBlueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.iv_er, "field 'iv_er' and method 'onViewClicked'");
    target.iv_er = finder.castView(view, R.id.iv_er, "field 'iv_er'");
    unbinder.ivErView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_er = finder.castView(finder.findRequiredView(source, R.id.tv_er, "field 'tv_er'"), R.id.tv_er, "field 'tv_er'");
    target.ll_tgb = finder.castView(finder.findRequiredView(source, R.id.ll_tgb, "field 'll_tgb'"), R.id.ll_tgb, "field 'll_tgb'");
    // The field listView is bound to R.id.gv_pro, not to an id matching its name; renaming either
    // side must keep this pairing.
    target.listView = finder.castView(finder.findRequiredView(source, R.id.gv_pro, "field 'listView'"), R.id.gv_pro, "field 'listView'");
    target.ll_show_tgb = finder.castView(finder.findRequiredView(source, R.id.ll_show_tgb, "field 'll_show_tgb'"), R.id.ll_show_tgb, "field 'll_show_tgb'");
    view = finder.findRequiredView(source, R.id.iv_add_num, "field 'iv_add_num' and method 'onViewClicked'");
    target.iv_add_num = finder.castView(view, R.id.iv_add_num, "field 'iv_add_num'");
    unbinder.ivAddNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_back gets a click listener but no activity field; the unbinder holds its only reference,
    // so llBackView is the sole way that listener is removed.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller must keep this unbinder and call unbind when the views are discarded, because
    // bind itself keeps no reference to it.
    return unbinder;
  }

  /**
   * Builds the InnerUnbinder with a raw constructor call, so the type argument is unchecked here;
   * an override may return a subclass whose unbind(T) clears extra state after calling super.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the raw View of every clickable id so teardown can detach listeners; a
   * non-null target is what marks the bindings as still live.
   */
  protected static class InnerUnbinder<T extends AddGoodsInIventoryActivity> implements Unbinder {
    private T target;

    /**
     * One slot per view given a listener in bind, filled in the same order; unbind clears the
     * listeners on these views but leaves the slots themselves set.
     */
    View tvRightBtnView;

    View ivOvalView;

    View tvAmountView;

    View ivPriceView;

    View ivPricechangeView;

    View tvJianView;

    View tvEditorView;

    View tvRecedeView;

    View tvAddNumView;

    View tvAddView;

    View tvRecede2View;

    View tvAddNum2View;

    View tvAdd2View;

    View llRequstBlueView;

    View ivErView;

    View ivAddNumView;

    View llBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the guard cannot be skipped: the first call nulls target, so a second call throws
     * IllegalStateException with "Bindings already cleared." instead of touching the activity
     * again.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulled only after unbind(target) returns, so if that throws, the target stays set and a
      // later call would run the teardown again rather than report it cleared.
      this.target = null;
    }

    /**
     * Follows the order of bind. Each clickable view first loses its listener and then its field
     * is nulled, which drops the anonymous listeners that captured target. Views without a
     * listener are simply nulled.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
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
      target.tv_pricename = null;
      ivPricechangeView.setOnClickListener(null);
      target.iv_pricechange = null;
      target.ll_show_price = null;
      target.ll_amount = null;
      target.tv_packagecount = null;
      tvJianView.setOnClickListener(null);
      target.tv_jian = null;
      target.ll_package = null;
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
      target.ll_size2 = null;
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
      ivErView.setOnClickListener(null);
      target.iv_er = null;
      target.tv_er = null;
      target.ll_tgb = null;
      target.listView = null;
      target.ll_show_tgb = null;
      ivAddNumView.setOnClickListener(null);
      target.iv_add_num = null;
      // ll_back has no activity field, so clearing its listener is the only step for it.
      llBackView.setOnClickListener(null);
    }
  }
}
