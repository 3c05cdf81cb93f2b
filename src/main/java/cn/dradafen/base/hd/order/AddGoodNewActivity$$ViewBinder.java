/*
 * Connects an AddGoodNewActivity to its inflated layout. bind looks up each required view by
 * resource id, casts it and stores it in the matching activity field. It also routes a set of
 * views to the activity's single onClick(View) through debouncing listeners. The returned
 * InnerUnbinder keeps each view that got a listener, so unbind can later detach those listeners
 * and null the activity's view fields. bind must run once the layout can be found through source
 * and before the activity reads any of these fields; unbind works once per bind.
 */
package cn.dradafen.base.hd.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.base.widget.listview.GridViewInListView;
import cn.dradafen.label.R;

/**
 * The type bound accepts AddGoodNewActivity or any subclass, so a subclass activity can reuse
 * these bindings. Every write goes straight to a non-private field of the target, which this class
 * can reach because it sits in the same package.
 */
public class AddGoodNewActivity$$ViewBinder<T extends AddGoodNewActivity> implements ViewBinder<T> {
  /**
   * source is the object the Finder searches for views. findRequiredView throws with the quoted
   * description if an id is absent, and castView throws if the view is not the declared type. So
   * bind either fills every binding or stops at the first failure without returning an unbinder.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for each clickable lookup, so one found view can be cast into the field, saved in the
    // unbinder and given a listener.
    View view;
    // Field name and id differ here: ll_content is filled from R.id.ll_top. Renaming either side
    // must keep this pairing, and the same holds for tvAll, explvIn and listView further down.
    target.ll_content = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_top, "field 'll_content'"), R.id.ll_top, "field 'll_content'");
    // The description names both the field and onClick, so an error from a missing id shows which
    // binding it came from.
    view = finder.findRequiredView(source, R.id.ll_recede, "field 'll_recede' and method 'onClick'");
    target.ll_recede = (LinearLayout) finder.castView(view, R.id.ll_recede, "field 'll_recede'");
    // Saved in the unbinder so the listener can still be removed through this slot, independent of
    // the activity field.
    unbinder.llRecedeView = view;
    // Every listener forwards to the same target.onClick, so the activity has to tell views apart
    // by v's id. Butterknife's DebouncingOnClickListener disables a flag shared by all its
    // instances and re-enables it in a runnable posted to the view. A second tap on any of these
    // views before that runnable runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // target is captured by the anonymous listener, so the view keeps a reference to the
        // activity until unbind removes the listener.
        target.onClick(v);
      }
    });
    target.tv_baseprice = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_baseprice, "field 'tv_baseprice'"), R.id.tv_baseprice, "field 'tv_baseprice'");
    target.ll_bottom = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'"), R.id.ll_bottom, "field 'll_bottom'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'iv_pic' and method 'onClick'");
    target.iv_pic = (ImageView) finder.castView(view, R.id.iv_pic, "field 'iv_pic'");
    unbinder.ivPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_itemno = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_itemno, "field 'tv_itemno'"), R.id.tv_itemno, "field 'tv_itemno'");
    target.tv_itemname = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_itemname, "field 'tv_itemname'"), R.id.tv_itemname, "field 'tv_itemname'");
    view = finder.findRequiredView(source, R.id.tv_zk, "field 'tv_zk' and method 'onClick'");
    target.tv_zk = (TextView) finder.castView(view, R.id.tv_zk, "field 'tv_zk'");
    unbinder.tvZkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark' and method 'onClick'");
    target.tv_remark = (TextView) finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
    unbinder.tvRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views like this get no listener and no unbinder slot; unbind only nulls their
    // fields.
    target.iv_price = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_price, "field 'iv_price'"), R.id.iv_price, "field 'iv_price'");
    target.iv_th = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_th, "field 'iv_th'"), R.id.iv_th, "field 'iv_th'");
    target.right_title_container = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.right_title_container, "field 'right_title_container'"), R.id.right_title_container, "field 'right_title_container'");
    target.ll_morecolor = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_morecolor, "field 'll_morecolor'"), R.id.ll_morecolor, "field 'll_morecolor'");
    // Cast to the AndroidX RecyclerView, so the layout element must be that class or a subclass,
    // or castView throws.
    target.rl_view = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rl_view, "field 'rl_view'"), R.id.rl_view, "field 'rl_view'");
    target.tv_sizecolorname = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_sizecolorname, "field 'tv_sizecolorname'"), R.id.tv_sizecolorname, "field 'tv_sizecolorname'");
    target.tv_show_stock = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_show_stock, "field 'tv_show_stock'"), R.id.tv_show_stock, "field 'tv_show_stock'");
    target.tv_editor = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_editor, "field 'tv_editor'"), R.id.tv_editor, "field 'tv_editor'");
    view = finder.findRequiredView(source, R.id.tv_recede, "field 'tvRecede' and method 'onClick'");
    target.tvRecede = (TextView) finder.castView(view, R.id.tv_recede, "field 'tvRecede'");
    unbinder.tvRecedeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_num, "field 'tv_add_num' and method 'onClick'");
    target.tv_add_num = (TextView) finder.castView(view, R.id.tv_add_num, "field 'tv_add_num'");
    unbinder.tvAddNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = (TextView) finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    unbinder.tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_page = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_page, "field 'tv_page'"), R.id.tv_page, "field 'tv_page'");
    target.ll_size = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_size, "field 'll_size'"), R.id.ll_size, "field 'll_size'");
    // tvAll is read from R.id.tv_alltext, while tv_all further down is read from R.id.tv_all; they
    // are two separate views.
    target.tvAll = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_alltext, "field 'tvAll'"), R.id.tv_alltext, "field 'tvAll'");
    target.tvRecede2 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_recede2, "field 'tvRecede2'"), R.id.tv_recede2, "field 'tvRecede2'");
    target.tvAddNum2 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_add_num2, "field 'tvAddNum2'"), R.id.tv_add_num2, "field 'tvAddNum2'");
    target.tvAdd2 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_add2, "field 'tvAdd2'"), R.id.tv_add2, "field 'tvAdd2'");
    target.tv_page2 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_page2, "field 'tv_page2'"), R.id.tv_page2, "field 'tv_page2'");
    target.ll_size2 = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_size2, "field 'll_size2'"), R.id.ll_size2, "field 'll_size2'");
    target.explvIn = (ListView) finder.castView(finder.findRequiredView(source, R.id.explv_in, "field 'explvIn'"), R.id.explv_in, "field 'explvIn'");
    // listView is read from R.id.gv_pro and cast to GridViewInListView, so the layout element at
    // that id must be that widget or a subclass of it.
    target.listView = (GridViewInListView) finder.castView(finder.findRequiredView(source, R.id.gv_pro, "field 'listView'"), R.id.gv_pro, "field 'listView'");
    target.ll_morecolor2 = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_morecolor2, "field 'll_morecolor2'"), R.id.ll_morecolor2, "field 'll_morecolor2'");
    target.tv_all = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'"), R.id.tv_all, "field 'tv_all'");
    view = finder.findRequiredView(source, R.id.tv_tc, "field 'tv_tc' and method 'onClick'");
    target.tv_tc = (TextView) finder.castView(view, R.id.tv_tc, "field 'tv_tc'");
    unbinder.tvTcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_price_name = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_price_name, "field 'tv_price_name'"), R.id.tv_price_name, "field 'tv_price_name'");
    target.tv_packagecount = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_packagecount, "field 'tv_packagecount'"), R.id.tv_packagecount, "field 'tv_packagecount'");
    view = finder.findRequiredView(source, R.id.tv_jian, "field 'tv_jian' and method 'onClick'");
    target.tv_jian = (TextView) finder.castView(view, R.id.tv_jian, "field 'tv_jian'");
    unbinder.tvJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_package = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_package, "field 'll_package'"), R.id.ll_package, "field 'll_package'");
    // A LinearLayout is clickable here as well; the listener goes on the container, so v in
    // onClick is the layout, not a child inside it.
    view = finder.findRequiredView(source, R.id.ll_price, "field 'll_price' and method 'onClick'");
    target.ll_price = (LinearLayout) finder.castView(view, R.id.ll_price, "field 'll_price'");
    unbinder.llPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jl, "field 'tv_jl' and method 'onClick'");
    target.tv_jl = (TextView) finder.castView(view, R.id.tv_jl, "field 'tv_jl'");
    unbinder.tvJlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_djj, "field 'tv_djj' and method 'onClick'");
    target.tv_djj = (TextView) finder.castView(view, R.id.tv_djj, "field 'tv_djj'");
    unbinder.tvDjjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, views are bound only for their click. No activity field is set, so the
    // unbinder slot is the only reference kept and the only way unbind can reach the listener.
    view = finder.findRequiredView(source, R.id.ll_back2, "method 'onClick'");
    unbinder.llBack2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    unbinder.ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.v_show, "method 'onClick'");
    unbinder.vShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bj, "method 'onClick'");
    unbinder.tvBjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xq, "method 'onClick'");
    unbinder.tvXqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each lookup is independent, so their order changes nothing at run time. A missing id only
    // decides which binding the failure reports first.
    view = finder.findRequiredView(source, R.id.tv_num11, "method 'onClick'");
    unbinder.tvNum11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num12, "method 'onClick'");
    unbinder.tvNum12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_numdel, "method 'onClick'");
    unbinder.ivNumdelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num1, "method 'onClick'");
    unbinder.tvNum1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num2, "method 'onClick'");
    unbinder.tvNum2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num3, "method 'onClick'");
    unbinder.tvNum3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num4, "method 'onClick'");
    unbinder.tvNum4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_numcom, "method 'onClick'");
    unbinder.tvNumcomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num5, "method 'onClick'");
    unbinder.tvNum5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num6, "method 'onClick'");
    unbinder.tvNum6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num7, "method 'onClick'");
    unbinder.tvNum7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num8, "method 'onClick'");
    unbinder.tvNum8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num9, "method 'onClick'");
    unbinder.tvNum9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num10, "method 'onClick'");
    unbinder.tvNum10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_addcart, "method 'onClick'");
    unbinder.tvAddcartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The caller must keep this. Without it nothing here can remove the listeners or clear the
    // activity's fields.
    return unbinder;
  }

  /**
   * Hook for a subclass binder to return its own InnerUnbinder subclass that clears extra fields.
   * The default only captures target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity plus a slot per clickable view. The slots are package-visible so bind
   * can fill them directly.
   */
  protected static class InnerUnbinder<T extends AddGoodNewActivity> implements Unbinder {
    /**
     * Set from construction until unbind(); becoming null marks the bindings as cleared.
     */
    private T target;

    /**
     * The slots are filled by bind and never nulled by unbind, which only removes the listeners
     * they carry.
     */
    View llRecedeView;

    View ivPicView;

    View tvZkView;

    View tvRemarkView;

    View tvRecedeView;

    View tvAddNumView;

    View tvAddView;

    View tvTcView;

    View llPriceView;

    View tvJlView;

    View tvDjjView;

    View llBack2View;

    View ivCloseView;

    View vShowView;

    View tvBjView;

    View tvXqView;

    View tvNum11View;

    View tvNum12View;

    View ivNumdelView;

    View tvNum1View;

    View tvNum2View;

    View tvNum3View;

    View tvNum4View;

    View tvNumcomView;

    View tvNum5View;

    View tvNum6View;

    View tvNum7View;

    View tvNum8View;

    View tvNum9View;

    View tvNum10View;

    View tvAddcartView;

    View tvJianView;

    /**
     * The view slots start null. bind assigns every one before returning the unbinder, and
     * unbind(T) relies on that.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of running against a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared while target is still set. Only then is target dropped, so the unbinder
      // no longer holds the activity.
      unbind(target);
      target = null;
    }

    /**
     * Can be overridden to clear more fields. When reached through unbind() the target is
     * non-null. For each clickable field, the listener is removed through its saved slot before
     * the field is nulled.
     */
    protected void unbind(T target) {
      target.ll_content = null;
      // Removing the listener drops the captured target, so this view no longer keeps the activity
      // reachable.
      llRecedeView.setOnClickListener(null);
      target.ll_recede = null;
      target.tv_baseprice = null;
      target.ll_bottom = null;
      ivPicView.setOnClickListener(null);
      target.iv_pic = null;
      target.tv_itemno = null;
      target.tv_itemname = null;
      tvZkView.setOnClickListener(null);
      target.tv_zk = null;
      tvRemarkView.setOnClickListener(null);
      target.tv_remark = null;
      target.iv_price = null;
      target.iv_th = null;
      target.right_title_container = null;
      target.ll_morecolor = null;
      target.rl_view = null;
      target.tv_sizecolorname = null;
      target.tv_show_stock = null;
      target.tv_editor = null;
      tvRecedeView.setOnClickListener(null);
      target.tvRecede = null;
      tvAddNumView.setOnClickListener(null);
      target.tv_add_num = null;
      tvAddView.setOnClickListener(null);
      target.tvAdd = null;
      target.tv_page = null;
      target.ll_size = null;
      // Both tvAll and tv_all are nulled, since they are different views bound from different ids.
      target.tvAll = null;
      target.tvRecede2 = null;
      target.tvAddNum2 = null;
      target.tvAdd2 = null;
      target.tv_page2 = null;
      target.ll_size2 = null;
      target.explvIn = null;
      target.listView = null;
      target.ll_morecolor2 = null;
      target.tv_all = null;
      tvTcView.setOnClickListener(null);
      target.tv_tc = null;
      target.tv_price_name = null;
      target.tv_packagecount = null;
      tvJianView.setOnClickListener(null);
      target.tv_jian = null;
      target.ll_package = null;
      llPriceView.setOnClickListener(null);
      target.ll_price = null;
      tvJlView.setOnClickListener(null);
      target.tv_jl = null;
      tvDjjView.setOnClickListener(null);
      target.tv_djj = null;
      // These method-only views have no activity field, so removing the listener is the only
      // clearing step for each.
      llBack2View.setOnClickListener(null);
      ivCloseView.setOnClickListener(null);
      vShowView.setOnClickListener(null);
      tvBjView.setOnClickListener(null);
      tvXqView.setOnClickListener(null);
      tvNum11View.setOnClickListener(null);
      tvNum12View.setOnClickListener(null);
      ivNumdelView.setOnClickListener(null);
      tvNum1View.setOnClickListener(null);
      tvNum2View.setOnClickListener(null);
      tvNum3View.setOnClickListener(null);
      tvNum4View.setOnClickListener(null);
      tvNumcomView.setOnClickListener(null);
      tvNum5View.setOnClickListener(null);
      tvNum6View.setOnClickListener(null);
      tvNum7View.setOnClickListener(null);
      tvNum8View.setOnClickListener(null);
      tvNum9View.setOnClickListener(null);
      tvNum10View.setOnClickListener(null);
      // Afterwards every bound field of the target is null. Code that reads them before a new bind
      // sees null.
      tvAddcartView.setOnClickListener(null);
    }
  }
}
