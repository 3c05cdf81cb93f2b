/*
 * Binds the activity's layout views to its fields and sends taps on the back view and the
 * right-button view to onViewClicked. It returns an InnerUnbinder that later clears all of this.
 * Each view is looked up with findRequiredView, so a missing id stops binding with an error rather
 * than leaving a field null. The unbinder keeps the two click views so unbind can detach their
 * listeners, and it rejects a second unbind.
 */
package cn.dradafen.base.hd.report;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.base.widget.SyncHorizontalScrollView;
import cn.dradafen.label.R;

public class InvoicingReportDetailActivity$$ViewBinder<T extends InvoicingReportDetailActivity> implements ViewBinder<T> {
  /**
   * 绑定butterKnife
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that the click views found further down can be stored on it
    // for unbind.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    // The field name and the view id differ here: rl_list is bound from R.id.rl_ordertype, so
    // renaming either side must keep this pairing.
    target.rl_list = finder.castView(finder.findRequiredView(source, R.id.rl_ordertype, "field 'rl_list'"), R.id.rl_ordertype, "field 'rl_list'");
    target.right_title_container = finder.castView(finder.findRequiredView(source, R.id.right_title_container, "field 'right_title_container'"), R.id.right_title_container, "field 'right_title_container'");
    target.titleHorsv = finder.castView(finder.findRequiredView(source, R.id.title_horsv, "field 'titleHorsv'"), R.id.title_horsv, "field 'titleHorsv'");
    target.rightListView = finder.castView(finder.findRequiredView(source, R.id.right_container_listview, "field 'rightListView'"), R.id.right_container_listview, "field 'rightListView'");
    target.sw_layout = finder.castView(finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'"), R.id.sw_layout, "field 'sw_layout'");
    target.contentHorsv = finder.castView(finder.findRequiredView(source, R.id.content_horsv, "field 'contentHorsv'"), R.id.content_horsv, "field 'contentHorsv'");
    target.titleHorsvtotle = finder.castView(finder.findRequiredView(source, R.id.title_horsvtotle, "field 'titleHorsvtotle'"), R.id.title_horsvtotle, "field 'titleHorsvtotle'");

    target.right_title_bottom = finder.castView(finder.findRequiredView(source, R.id.right_title_bottom, "field 'right_title_bottom'"), R.id.right_title_bottom, "field 'right_title_bottom'");

    // Both click views call the same onViewClicked, which tells them apart by view id;
    // DebouncingOnClickListener drops rapid repeat taps.
    unbinder.llBackView =(View)finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView.setOnClickListener(new DebouncingOnClickListener(){
      @Override public void doClick(android.view.View view){ target.onViewClicked(view); }
      });
    unbinder.tvRightBtnView =(View)finder.findRequiredView(source, R.id.tv_right_btn, "method 'onViewClicked'");
    unbinder.tvRightBtnView.setOnClickListener(new DebouncingOnClickListener(){
      @Override public void doClick(android.view.View view){ target.onViewClicked(view); }
      });
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder subclass that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends InvoicingReportDetailActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, and that null is how a repeat call is detected.
     */
    private T target;

    View llBackView;
    View tvRightBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws IllegalStateException instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls every field that bind set and detaches both click listeners so the views stop calling
     * into the activity; llBackView and tvRightBtnView themselves are not nulled.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      target.toolbar = null;
      target.tv_title = null;
      target.rl_list = null;
      target.right_title_container = null;
      target.titleHorsv = null;
      target.rightListView = null;
      target.sw_layout = null;
      target.contentHorsv = null;
      target.titleHorsvtotle = null;
      target.right_title_bottom = null;

      this.llBackView.setOnClickListener(null);
      this.tvRightBtnView.setOnClickListener(null);
    }
  }
}
