/*
 * Binds GoodHomeFragment's goods screen: header, search box, totals, pull-to-refresh list, column
 * headers with sort icons, and several action views. Every tappable view goes to the one handler
 * onViewClicked with the tapped view, including those found only for their click, so that handler
 * must tell them apart. The search box forwards each text change, and the amount view forwards
 * long presses. InnerUnbinder keeps each view that got a listener, plus the text watcher, so
 * unbind can detach them before it nulls the fragment's fields. It works once and then refuses.
 */
package cn.dradafen.base.hd.main.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.base.widget.edittext.ClearEditTextRed;
import cn.dradafen.label.R;

public class GoodHomeFragment$$ViewBinder<T extends GoodHomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // bind reuses one local view variable for each view that needs a listener, saving it in the
    // unbinder before moving on to the next.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The description string names both the field and the method. It appears in the exception if
    // the id is missing from the layout.
    View view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onViewClicked'");
    // ll_back is typed ImageView here, and castView throws if the layout holds a different type
    // under this id.
    target.ll_back = (ImageView) finder.castView(view, R.id.ll_back, "field 'll_back'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, which lets the shared handler know which control fired.
        target.onViewClicked(p0);
      }
    });
    // Bound with no listener, so unbind only has to null it.
    target.tvCenter = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    // The et_goods id fills the field cetSearch. Renaming either the id or the field must keep
    // this pairing.
    view = finder.findRequiredView(source, R.id.et_goods, "field 'cetSearch' and method 'et_search_goods_infoonTextChanged'");
    target.cetSearch = (ClearEditTextRed) finder.castView(view, R.id.et_goods, "field 'cetSearch'");
    unbinder.cetSearchView = view;
    // Only onTextChanged does any work, passing the whole current text; the other two callbacks
    // are empty.
    TextWatcher cetSearchWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Runs on every change to the text, so clearing the box also reaches the fragment with an
        // empty sequence.
        target.et_search_goods_infoonTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(cetSearchWatcher);
    // Stored so that unbind removes this exact watcher instance; removeTextChangedListener would
    // not find a new one.
    unbinder.cetSearchWatcher = cetSearchWatcher;
    target.tvNum = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'"), R.id.tv_num, "field 'tvNum'");
    target.llNum = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_num, "field 'llNum'"), R.id.ll_num, "field 'llNum'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount' and method 'onLongViewClicked'");
    target.tvAmount = (TextView) finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    unbinder.tvAmountView = view;
    // A plain long-click listener, not debounced. Whatever onLongViewClicked returns decides
    // whether the long press is consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongViewClicked(p0);
      }
    });
    target.llAmount = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_amount, "field 'llAmount'"), R.id.ll_amount, "field 'llAmount'");
    target.ll_total = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_total, "field 'll_total'"), R.id.ll_total, "field 'll_total'");
    // The rl_view id fills the field rvList.
    target.rvList = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rl_view, "field 'rvList'"), R.id.rl_view, "field 'rvList'");
    // The refresh layout gets only a field here, and any refresh listener must be attached by the
    // fragment itself.
    target.sw_layout = (SwipeRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'"), R.id.sw_layout, "field 'sw_layout'");
    target.ll_root = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'");
    view = finder.findRequiredView(source, R.id.tv_lbms, "field 'tv_lbms' and method 'onViewClicked'");
    target.tv_lbms = (TextView) finder.castView(view, R.id.tv_lbms, "field 'tv_lbms'");
    unbinder.tvLbmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_title = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_title, "field 'll_title'"), R.id.ll_title, "field 'll_title'");
    view = finder.findRequiredView(source, R.id.tv_pl, "field 'tv_pl' and method 'onViewClicked'");
    target.tv_pl = (TextView) finder.castView(view, R.id.tv_pl, "field 'tv_pl'");
    unbinder.tvPlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stored as a plain View with no cast. tv_goodname, tv_good_createtime, tv_good_num and
    // tv_good_lastselltime follow the same pattern.
    view = finder.findRequiredView(source, R.id.tv_good_no, "field 'tv_good_no' and method 'onViewClicked'");
    target.tv_good_no = view;
    unbinder.tvGoodNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_goodname, "field 'tv_goodname' and method 'onViewClicked'");
    target.tv_goodname = view;
    unbinder.tvGoodnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_good_createtime, "field 'tv_good_createtime' and method 'onViewClicked'");
    target.tv_good_createtime = view;
    unbinder.tvGoodCreatetimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_good_num, "field 'tv_good_num' and method 'onViewClicked'");
    target.tv_good_num = view;
    unbinder.tvGoodNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_good_uptime gets no listener, so tapping it does not reach onViewClicked, and the
    // unbinder keeps no reference to it.
    target.tv_good_uptime = finder.findRequiredView(source, R.id.tv_good_uptime, "field 'tv_good_uptime'");
    // The five sort icons get fields but no listeners, so unbind only nulls them.
    target.iv_sortno = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_sortno, "field 'iv_sortno'"), R.id.iv_sortno, "field 'iv_sortno'");
    target.iv_sortname = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_sortname, "field 'iv_sortname'"), R.id.iv_sortname, "field 'iv_sortname'");
    target.iv_sortnum = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_sortnum, "field 'iv_sortnum'"), R.id.iv_sortnum, "field 'iv_sortnum'");
    target.iv_sortcreatetime = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_sortcreatetime, "field 'iv_sortcreatetime'"), R.id.iv_sortcreatetime, "field 'iv_sortcreatetime'");
    target.iv_sortlastselltime = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_sortlastselltime, "field 'iv_sortlastselltime'"), R.id.iv_sortlastselltime, "field 'iv_sortlastselltime'");
    view = finder.findRequiredView(source, R.id.tv_good_lastselltime, "field 'tv_good_lastselltime' and method 'onViewClicked'");
    target.tv_good_lastselltime = view;
    unbinder.tvGoodLastselltimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_good_cprice = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_good_cprice, "field 'tv_good_cprice'"), R.id.tv_good_cprice, "field 'tv_good_cprice'");
    target.tv_good_tprice = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_good_tprice, "field 'tv_good_tprice'"), R.id.tv_good_tprice, "field 'tv_good_tprice'");
    target.tv_good_amout = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_good_amout, "field 'tv_good_amout'"), R.id.tv_good_amout, "field 'tv_good_amout'");
    target.tv_good_supplier = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_good_supplier, "field 'tv_good_supplier'"), R.id.tv_good_supplier, "field 'tv_good_supplier'");
    // tv_type is both a field and a click source, so it is kept in the unbinder as well.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'onViewClicked'");
    target.tv_type = (TextView) finder.castView(view, R.id.tv_type, "field 'tv_type'");
    unbinder.tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_saomiao, "field 'iv_saomiao' and method 'onViewClicked'");
    target.iv_saomiao = (ImageView) finder.castView(view, R.id.iv_saomiao, "field 'iv_saomiao'");
    unbinder.ivSaomiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_add, ll_search, ll_more, tv_proper and tv_zdy are found only to attach a click. The
    // fragment has no field for them, so the unbinder's copy is the only reference used to detach
    // each listener.
    view = finder.findRequiredView(source, R.id.ll_add, "method 'onViewClicked'");
    unbinder.llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    unbinder.llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_more, "method 'onViewClicked'");
    unbinder.llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_proper, "method 'onViewClicked'");
    unbinder.tvProperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zdy, "method 'onViewClicked'");
    unbinder.tvZdyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus one reference per view that received a listener.
   * Field-only bindings need no entry, since unbind reaches them through target.
   */
  protected static class InnerUnbinder<T extends GoodHomeFragment> implements Unbinder {
    private T target;

    View llBackView;

    View cetSearchView;

    /**
     * Kept alongside cetSearchView because removing a TextWatcher needs the same instance that was
     * added.
     */
    TextWatcher cetSearchWatcher;

    View tvAmountView;

    View tvLbmsView;

    View tvPlView;

    View tvGoodNoView;

    View tvGoodnameView;

    View tvGoodCreatetimeView;

    View tvGoodNumView;

    View tvGoodLastselltimeView;

    View tvTypeView;

    View ivSaomiaoView;

    View llAddView;

    View llSearchView;

    View llMoreView;

    View tvProperView;

    View tvZdyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of clearing the bindings again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling target marks the bindings as cleared and drops this object's hold on the fragment.
      target = null;
    }

    /**
     * Each listener is detached through the unbinder's own view reference, then the matching field
     * is nulled. A subclass may override this to clear extra bindings, while unbind() keeps the
     * once-only check.
     */
    protected void unbind(T target) {
      llBackView.setOnClickListener(null);
      target.ll_back = null;
      target.tvCenter = null;

      ((TextView) cetSearchView).removeTextChangedListener(cetSearchWatcher);
      // The watcher reference is dropped after removal, but cetSearchView itself stays in the
      // unbinder.
      cetSearchWatcher = null;
      target.cetSearch = null;
      target.tvNum = null;
      target.llNum = null;
      // Clears the long-click listener, the only non-click listener besides the text watcher.
      tvAmountView.setOnLongClickListener(null);
      target.tvAmount = null;
      target.llAmount = null;
      target.ll_total = null;
      target.rvList = null;
      target.sw_layout = null;
      target.ll_root = null;
      tvLbmsView.setOnClickListener(null);
      target.tv_lbms = null;
      target.ll_title = null;
      tvPlView.setOnClickListener(null);
      target.tv_pl = null;
      tvGoodNoView.setOnClickListener(null);
      target.tv_good_no = null;

      tvGoodnameView.setOnClickListener(null);
      target.tv_goodname = null;

      tvGoodCreatetimeView.setOnClickListener(null);
      target.tv_good_createtime = null;

      tvGoodNumView.setOnClickListener(null);
      target.tv_good_num = null;
      target.tv_good_uptime = null;
      target.iv_sortno = null;
      target.iv_sortname = null;
      target.iv_sortnum = null;
      target.iv_sortcreatetime = null;
      target.iv_sortlastselltime = null;
      tvGoodLastselltimeView.setOnClickListener(null);
      target.tv_good_lastselltime = null;
      target.tv_good_cprice = null;
      target.tv_good_tprice = null;
      target.tv_good_amout = null;
      target.tv_good_supplier = null;
      tvTypeView.setOnClickListener(null);
      target.tv_type = null;
      ivSaomiaoView.setOnClickListener(null);
      target.iv_saomiao = null;

      // Views bound only for their click have no target field, so clearing the listener is all
      // they need.
      llAddView.setOnClickListener(null);

      llSearchView.setOnClickListener(null);

      llMoreView.setOnClickListener(null);

      tvProperView.setOnClickListener(null);

      tvZdyView.setOnClickListener(null);
    }
  }
}
