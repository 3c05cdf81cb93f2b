/*
 * Connects the RemarkActivity fields to the views of its layout by id, and sends clicks on five
 * views to the activity's onViewClicked. bind looks up each required view through the Finder,
 * casts it to the field's type and stores the clickable views in an InnerUnbinder. unbind later
 * uses those stored views to remove the listeners and clear the fields. An unbinder can be used
 * only once; a second unbind call throws.
 */
package cn.dradafen.base.act.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class RemarkActivity$$ViewBinder<T extends RemarkActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as it
    // gets a listener.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the layout has no view with this id; the string names the field in
    // that error.
    target.tvCenter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.etMemo = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_memo, "field 'etMemo'"), R.id.et_memo, "field 'etMemo'");
    target.tv_num = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'"), R.id.tv_num, "field 'tv_num'");
    // This view is both stored in a field and given a click listener, so its description names
    // both the field and the method.
    view = (View) finder.findRequiredView(source, R.id.tv_save_ivientoty, "field 'tv_save_ivientoty' and method 'onViewClicked'");
    target.tv_save_ivientoty = (TextView) finder.castView(view, R.id.tv_save_ivientoty, "field 'tv_save_ivientoty'");
    unbinder.saveView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so onViewClicked is
    // not run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_btn_del, "field 'ivBtnDel' and method 'onViewClicked'");
    target.ivBtnDel = (ImageView) finder.castView(view, R.id.iv_btn_del, "field 'ivBtnDel'");
    unbinder.delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_select_icon, "field 'tvSelectIcon' and method 'onViewClicked'");
    target.tvSelectIcon = (LinearLayout) finder.castView(view, R.id.tv_select_icon, "field 'tvSelectIcon'");
    unbinder.selectIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_select_icon, "field 'ivSelectIcon' and method 'onViewClicked'");
    target.ivSelectIcon = (ImageView) finder.castView(view, R.id.iv_select_icon, "field 'ivSelectIcon'");
    unbinder.selectIconImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_show_pic = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_show_pic, "field 'll_show_pic'"), R.id.ll_show_pic, "field 'll_show_pic'");
    // ll_back only has a click handler and no field, but it is still saved so unbind can remove
    // its listener.
    view = (View) finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own unbinder with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the five views that have listeners, because unbind must reach those views
   * after the target's fields are cleared.
   */
  protected static class InnerUnbinder<T extends cn.dradafen.base.act.order.RemarkActivity> implements Unbinder {
    private T target;

    View saveView;

    View delView;

    View selectIconView;

    View selectIconImageView;

    View backView;
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target releases the activity and arms the guard above for any later call.
      target = null;
    }

    /**
     * Each listener is removed before its field is cleared. Fields that had no listener (tvCenter,
     * etMemo, tv_num, ll_show_pic) are only set to null.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      target.etMemo = null;
      target.tv_num = null;
      saveView.setOnClickListener(null);
      target.tv_save_ivientoty = null;
      delView.setOnClickListener(null);
      target.ivBtnDel = null;
      selectIconView.setOnClickListener(null);
      target.tvSelectIcon = null;
      selectIconImageView.setOnClickListener(null);
      target.ivSelectIcon = null;
      target.ll_show_pic = null;
      backView.setOnClickListener(null);
    }
  }
}
