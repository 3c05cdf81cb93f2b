/*
 * Connects the print settings screen's layout to the activity's view fields and its single click
 * handler. bind() finds each view by id in the source and casts it into the matching field of the
 * target activity. It routes taps on twelve views to onViewClicked, which tells them apart by id.
 * The returned InnerUnbinder keeps every view that got a listener. Its unbind() can then detach
 * those listeners and null the target's fields, and it can do this only once.
 */
package cn.dradafen.base.hd.print;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

/**
 * The type parameter lets a subclass of the activity reuse these bindings, and createUnbinder is
 * the hook for a subclass to supply its own unbinder.
 */
public class PrintErcodeActivity$$ViewBinder<T extends PrintErcodeActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored in it as soon as it
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    // Reused for every view that also gets a listener, because such a view must be both cast into
    // a field and kept by the unbinder.
    View view;
    // findRequiredView fails with an error that includes this description when the id is absent
    // from the bound layout, so every id here must exist there; castView likewise fails when the
    // view is not of the field's type.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    unbinder.llBackView = view;
    // Every listener forwards to the same onViewClicked; the debouncing base drops a click that
    // arrives before the main thread has re-enabled clicks after the previous bound click, so a
    // quick double tap on any of these views acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only have a field get no listener and are not kept by the unbinder; clearing the
    // target field is all unbind needs to do for them.
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.tgbtn_needleprinttableline = finder.castView(finder.findRequiredView(source, R.id.tgbtn_needleprinttableline, "field 'tgbtn_needleprinttableline'"), R.id.tgbtn_needleprinttableline, "field 'tgbtn_needleprinttableline'");
    target.tgbtn_twodimension = finder.castView(finder.findRequiredView(source, R.id.tgbtn_twodimension, "field 'tgbtn_twodimension'"), R.id.tgbtn_twodimension, "field 'tgbtn_twodimension'");
    target.tgbtn_tdzerofill = finder.castView(finder.findRequiredView(source, R.id.tgbtn_tdzerofill, "field 'tgbtn_tdzerofill'"), R.id.tgbtn_tdzerofill, "field 'tgbtn_tdzerofill'");
    // The count text is both a field, so the activity can update the number, and a click target,
    // so tapping it opens the count dialog.
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum' and method 'onViewClicked'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    unbinder.tvNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tgbtn_wxqrcode = finder.castView(finder.findRequiredView(source, R.id.tgbtn_wxqrcode, "field 'tgbtn_wxqrcode'"), R.id.tgbtn_wxqrcode, "field 'tgbtn_wxqrcode'");
    target.tv_ordersort = finder.castView(finder.findRequiredView(source, R.id.tv_ordersort, "field 'tv_ordersort'"), R.id.tv_ordersort, "field 'tv_ordersort'");
    target.tgbtn_withoutstickerqrcode = finder.castView(finder.findRequiredView(source, R.id.tgbtn_withoutstickerqrcode, "field 'tgbtn_withoutstickerqrcode'"), R.id.tgbtn_withoutstickerqrcode, "field 'tgbtn_withoutstickerqrcode'");
    target.tgbtn_stickerdetailline = finder.castView(finder.findRequiredView(source, R.id.tgbtn_stickerdetailline, "field 'tgbtn_stickerdetailline'"), R.id.tgbtn_stickerdetailline, "field 'tgbtn_stickerdetailline'");
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onViewClicked'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    unbinder.ivLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_root = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'");
    // From here on, views are bound for clicks only: the activity has no field for them, so the
    // unbinder's reference is the only one kept for removing their listeners later.
    view = finder.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    unbinder.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sort, "method 'onViewClicked'");
    unbinder.llSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_del, "method 'onViewClicked'");
    unbinder.ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These rows wrap the toggle buttons; a tap anywhere on a row reaches onViewClicked, which
    // flips the matching toggle.
    view = finder.findRequiredView(source, R.id.lltgbtn_withoutstickerqrcode, "method 'onViewClicked'");
    unbinder.lltgbtnWithoutstickerqrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_stickerdetailline, "method 'onViewClicked'");
    unbinder.lltgbtnStickerdetaillineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_needleprinttableline, "method 'onViewClicked'");
    unbinder.lltgbtnNeedleprinttablelineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_wxqrcode, "method 'onViewClicked'");
    unbinder.lltgbtnWxqrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_twodimension, "method 'onViewClicked'");
    unbinder.lltgbtnTwodimensionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_tdzerofill, "method 'onViewClicked'");
    unbinder.lltgbtnTdzerofillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    return unbinder;
  }

  /**
   * Subclass hook: an overriding binder can return an unbinder that also clears its own extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind and each view that received a click listener, since several of
   * those views have no field on the target.
   */
  protected static class InnerUnbinder<T extends PrintErcodeActivity> implements Unbinder {
    private T target;

    View llBackView;

    View tvNumView;

    View ivLogoView;

    View saveView;

    View llSortView;

    View ivDelView;

    View lltgbtnWithoutstickerqrcodeView;

    View lltgbtnStickerdetaillineView;

    View lltgbtnNeedleprinttablelineView;

    View lltgbtnWxqrcodeView;

    View lltgbtnTwodimensionView;

    View lltgbtnTdzerofillView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only guard cannot be bypassed; a second call throws instead of running
     * against a target that is already released.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed and target fields nulled in one pass; the listener views are read from
     * this unbinder's own fields, which are never cleared, so they stay reachable even after the
     * matching target fields are nulled.
     */
    protected void unbind(final T target) {
      llBackView.setOnClickListener(null);
      target.llBack = null;
      target.tvCenter = null;
      target.toolbar = null;
      target.tgbtn_needleprinttableline = null;
      target.tgbtn_twodimension = null;
      target.tgbtn_tdzerofill = null;
      tvNumView.setOnClickListener(null);
      target.tvNum = null;
      target.tgbtn_wxqrcode = null;
      target.tv_ordersort = null;
      target.tgbtn_withoutstickerqrcode = null;
      target.tgbtn_stickerdetailline = null;
      ivLogoView.setOnClickListener(null);
      target.ivLogo = null;
      target.ll_root = null;
      saveView.setOnClickListener(null);
      llSortView.setOnClickListener(null);
      ivDelView.setOnClickListener(null);
      lltgbtnWithoutstickerqrcodeView.setOnClickListener(null);
      lltgbtnStickerdetaillineView.setOnClickListener(null);
      lltgbtnNeedleprinttablelineView.setOnClickListener(null);
      lltgbtnWxqrcodeView.setOnClickListener(null);
      lltgbtnTwodimensionView.setOnClickListener(null);
      lltgbtnTdzerofillView.setOnClickListener(null);
    }
  }
}
