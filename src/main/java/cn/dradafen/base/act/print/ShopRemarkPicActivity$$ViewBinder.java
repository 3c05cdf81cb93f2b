/*
 * Wires ShopRemarkPicActivity's view fields and click handling to the inflated layout, and tears
 * that wiring down again. bind looks up each required view by id through the Finder and casts it
 * into the target's field. For the six clickable views it also keeps the raw view on an
 * InnerUnbinder and attaches a debouncing listener that forwards to target.onViewClicked. The
 * InnerUnbinder that bind returns is the only holder of those stored views, so unbind must be
 * called on that same object, and only once.
 */
package cn.dradafen.base.act.print;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class ShopRemarkPicActivity$$ViewBinder<T extends ShopRemarkPicActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found. createUnbinder is the hook a subclass can override to supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    //查找各个 view，赋值给 target 的字段，并为可点击的 view 设置点击监听
    View view;
    // findRequiredView fails when the id is absent from source, and the description string is what
    // it reports in that case. Here it names both the field and the click method that depend on
    // the view.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    unbinder.llBackView=view;
    // All clickable views share one handler, and onViewClicked tells them apart by view id.
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run the action
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are cast straight into their fields and are not kept on the
    // unbinder, since no listener has to be cleared later.
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.tvAdd = finder.castView(finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'"), R.id.tv_add, "field 'tvAdd'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    unbinder.ivPicView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_scan, "field 'tvScan' and method 'onViewClicked'");
    target.tvScan = finder.castView(view, R.id.tv_scan, "field 'tvScan'");
    unbinder.tvScanView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvMax = finder.castView(finder.findRequiredView(source, R.id.tv_max, "field 'tvMax'"), R.id.tv_max, "field 'tvMax'");
    view = finder.findRequiredView(source, R.id.tv_addpic, "field 'tvAddpic' and method 'onViewClicked'");
    target.tvAddpic = finder.castView(view, R.id.tv_addpic, "field 'tvAddpic'");
    unbinder.tvAddpicView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_nopic, "field 'rl_nopic' and method 'onViewClicked'");
    target.rl_nopic = finder.castView(view, R.id.rl_nopic, "field 'rl_nopic'");
    unbinder.rlNopicView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_del, "field 'tv_del' and method 'onViewClicked'");
    target.tv_del = finder.castView(view, R.id.tv_del, "field 'tv_del'");
    unbinder.tvDelView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * 创建 Unbinder
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }
  /**
   * Keeps the target and the six clickable views so their listeners can be removed later. The
   * target reference also serves as the marker that unbinding has not happened yet.
   */
  protected static class InnerUnbinder<T extends ShopRemarkPicActivity> implements Unbinder {
    private T target;

    View llBackView;
    View ivPicView;
    View tvScanView;
    View tvAddpicView;
    View rlNopicView;
    View tvDelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target null and throws rather than touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      //释放自己的各个view
      unbind(target);
      target = null;
    }

    /**
     * Each listener is cleared before its matching field is nulled, so a late click cannot call
     * onViewClicked on an activity whose fields are already gone.
     */
    protected void unbind(T target) {
      llBackView.setOnClickListener(null);
      target.llBack = null;
      target.tvCenter = null;
      target.toolbar = null;
      target.tvAdd = null;
      ivPicView.setOnClickListener(null);
      target.ivPic = null;
      tvScanView.setOnClickListener(null);
      target.tvScan = null;
      target.tvName = null;
      target.tvMax = null;
      tvAddpicView.setOnClickListener(null);
      target.tvAddpic = null;
      rlNopicView.setOnClickListener(null);
      target.rl_nopic = null;
      tvDelView.setOnClickListener(null);
      target.tv_del = null;
    }
  }
}
