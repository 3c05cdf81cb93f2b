/*
 * Connects RemarkActivity's widget fields and click handlers to views in its layout, and returns
 * an unbinder that later releases them. bind looks up each required view by id through the Finder,
 * casts it into the matching field, and records each clickable view in an InnerUnbinder. Each
 * clickable view gets a DebouncingOnClickListener, and every one of them forwards to the same
 * target.onViewClicked, which switches on the view id. The returned unbinder may be used only
 * once: unbind detaches the listeners and nulls the fields, and a second call throws
 * IllegalStateException.
 */
package cn.dradafen.base.hd.order;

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
    // The unbinder is created first so that each clickable view can be stored in it as soon as it
    // is found, ready for unbind to detach its listener.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The quoted description is used only in the error that findRequiredView raises when the id is
    // missing from the layout.
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.etMemo = finder.castView(finder.findRequiredView(source, R.id.et_memo, "field 'etMemo'"), R.id.et_memo, "field 'etMemo'");
    target.tv_num = finder.castView(finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'"), R.id.tv_num, "field 'tv_num'");
    View view;
    view = finder.findRequiredView(source, R.id.tv_save_ivientoty, "field 'tv_save_ivientoty' and method 'onViewClicked'");
    target.tv_save_ivientoty = finder.castView(view, R.id.tv_save_ivientoty, "field 'tv_save_ivientoty'");
    unbinder.tvSaveView = view;
    // The debouncing listener ignores a click that comes too soon after the previous one, so a
    // double tap on save does not run onViewClicked twice.
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.onViewClicked(p0);
              }
            });
    view = finder.findRequiredView(source, R.id.iv_btn_del, "field 'ivBtnDel' and method 'onViewClicked'");
    target.ivBtnDel = finder.castView(view, R.id.iv_btn_del, "field 'ivBtnDel'");
    unbinder.ivBtnDelView = view;
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.onViewClicked(p0);
              }
            });
    view = finder.findRequiredView(source, R.id.tv_select_icon, "field 'tvSelectIcon' and method 'onViewClicked'");
    target.tvSelectIcon = finder.castView(view, R.id.tv_select_icon, "field 'tvSelectIcon'");
    unbinder.tvSelectIconView = view;
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.onViewClicked(p0);
              }
            });
    view = finder.findRequiredView(source, R.id.iv_select_icon, "field 'ivSelectIcon' and method 'onViewClicked'");
    target.ivSelectIcon = finder.castView(view, R.id.iv_select_icon, "field 'ivSelectIcon'");
    unbinder.ivSelectIconView = view;
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.onViewClicked(p0);
              }
            });
    target.ll_show_pic = finder.castView(finder.findRequiredView(source, R.id.ll_show_pic, "field 'll_show_pic'"), R.id.ll_show_pic, "field 'll_show_pic'");
    // The back row has no field on the activity and is bound only for its click, so the unbinder
    // field is the only reference to it.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.onViewClicked(p0);
              }
            });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RemarkActivity> implements Unbinder {
    private T target;

    View tvSaveView;

    View ivBtnDelView;

    View tvSelectIconView;

    View ivSelectIconView;

    View llBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so this check makes every later call fail instead
      // of touching cleared bindings.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed as well as fields nulled, because each anonymous listener holds the
     * target and would otherwise keep the activity reachable from its views.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      target.etMemo = null;
      target.tv_num = null;
      tvSaveView.setOnClickListener(null);
      target.tv_save_ivientoty = null;
      ivBtnDelView.setOnClickListener(null);
      target.ivBtnDel = null;
      tvSelectIconView.setOnClickListener(null);
      target.tvSelectIcon = null;
      ivSelectIconView.setOnClickListener(null);
      target.ivSelectIcon = null;
      target.ll_show_pic = null;
      llBackView.setOnClickListener(null);
    }
  }
}
