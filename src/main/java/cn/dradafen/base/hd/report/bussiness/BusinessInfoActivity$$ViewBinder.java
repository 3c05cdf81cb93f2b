/*
 * Binds the views of a BusinessInfoActivity layout to its fields and click handler, and undoes
 * that binding later. bind looks up each required view by id in source and casts it into the
 * matching target field. For clickable views it installs a debouncing listener that forwards to
 * target.onViewClicked, so one method receives every click and switches on the view id. The
 * returned InnerUnbinder keeps the target and every view that got a listener; its first unbind
 * call nulls the fields and removes those listeners, and a second call throws.
 */
package cn.dradafen.base.hd.report.bussiness;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.base.hd.widget.MScrollView;
import cn.dradafen.label.R;

/**
 * The activity's view fields and onViewClicked have no access modifier, so this binder has to stay
 * in the activity's package to assign them; T lets a subclass of BusinessInfoActivity be bound
 * with the same code.
 */
public class BusinessInfoActivity$$ViewBinder<T extends BusinessInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it right after its
    // listener is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is not found in source, and the description text only
    // feeds that exception message, so a layout without any of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    unbinder.llBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so rapid taps reach onViewClicked once; the clicked view is passed on so onViewClicked can
    // tell the ids apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound only as fields, like this title, get no listener and are not tracked on the
    // unbinder; unbind just nulls the field.
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvmore' and method 'onViewClicked'");
    target.tvmore = finder.castView(view, R.id.tv_more, "field 'tvmore'");
    unbinder.tvmoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_timeup, "field 'tvTimeup' and method 'onViewClicked'");
    target.tvTimeup = finder.castView(view, R.id.tv_timeup, "field 'tvTimeup'");
    unbinder.tvTimeupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    unbinder.tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_timedown, "field 'tvTimedown' and method 'onViewClicked'");
    target.tvTimedown = finder.castView(view, R.id.tv_timedown, "field 'tvTimedown'");
    unbinder.tvTimedownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xsname, "field 'tvXsname' and method 'onViewClicked'");
    target.tvXsname = finder.castView(view, R.id.tv_xsname, "field 'tvXsname'");
    unbinder.tvXsnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xsname2, "field 'tvXsname2' and method 'onViewClicked'");
    target.tvXsname2 = finder.castView(view, R.id.tv_xsname2, "field 'tvXsname2'");
    unbinder.tvXsname2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llXs = finder.castView(finder.findRequiredView(source, R.id.ll_xs, "field 'llXs'"), R.id.ll_xs, "field 'llXs'");
    view = finder.findRequiredView(source, R.id.tv_zjqkname, "field 'tvZjqkname' and method 'onViewClicked'");
    target.tvZjqkname = finder.castView(view, R.id.tv_zjqkname, "field 'tvZjqkname'");
    unbinder.tvZjqknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zjqkname2, "field 'tvZjqkname2' and method 'onViewClicked'");
    target.tvZjqkname2 = finder.castView(view, R.id.tv_zjqkname2, "field 'tvZjqkname2'");
    unbinder.tvZjqkname2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_in, "field 'tvIn' and method 'onViewClicked'");
    target.tvIn = finder.castView(view, R.id.tv_in, "field 'tvIn'");
    unbinder.tvInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_out, "field 'tvOut' and method 'onViewClicked'");
    target.tvOut = finder.castView(view, R.id.tv_out, "field 'tvOut'");
    unbinder.tvOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llIn = finder.castView(finder.findRequiredView(source, R.id.ll_in, "field 'llIn'"), R.id.ll_in, "field 'llIn'");
    target.llZj = finder.castView(finder.findRequiredView(source, R.id.ll_zj, "field 'llZj'"), R.id.ll_zj, "field 'llZj'");
    target.tvZhlsname = finder.castView(finder.findRequiredView(source, R.id.tv_zhlsname, "field 'tvZhlsname'"), R.id.tv_zhlsname, "field 'tvZhlsname'");
    target.tvZhlsname2 = finder.castView(finder.findRequiredView(source, R.id.tv_zhlsname2, "field 'tvZhlsname2'"), R.id.tv_zhlsname2, "field 'tvZhlsname2'");
    target.llZhls = finder.castView(finder.findRequiredView(source, R.id.ll_zhls, "field 'llZhls'"), R.id.ll_zhls, "field 'llZhls'");
    target.llLs = finder.castView(finder.findRequiredView(source, R.id.ll_ls, "field 'llLs'"), R.id.ll_ls, "field 'llLs'");
    view = finder.findRequiredView(source, R.id.tv_jhname, "field 'tvJhname' and method 'onViewClicked'");
    target.tvJhname = finder.castView(view, R.id.tv_jhname, "field 'tvJhname'");
    unbinder.tvJhnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jhname2, "field 'tvJhname2' and method 'onViewClicked'");
    target.tvJhname2 = finder.castView(view, R.id.tv_jhname2, "field 'tvJhname2'");
    unbinder.tvJhname2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llJh = finder.castView(finder.findRequiredView(source, R.id.ll_jh, "field 'llJh'"), R.id.ll_jh, "field 'llJh'");
    target.scrollview = finder.castView(finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'"), R.id.scrollview, "field 'scrollview'");
    // tv_setting is bound for clicks only and no activity field receives it, but the unbinder
    // still keeps it so its listener can be cleared.
    view = finder.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    unbinder.settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The caller keeps this object to release the bindings; its unbind removes the listeners set
    // above and nulls the fields.
    return unbinder;
  }

  /**
   * Protected hook: a subclass binder can override it to return its own InnerUnbinder that clears
   * extra bindings in an overridden unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus one reference per view that received a listener in bind,
   * so the listeners can still be removed after the activity fields are nulled.
   */
  protected static class InnerUnbinder<T extends BusinessInfoActivity> implements Unbinder {
    private T target;

    View llBackView;

    View tvmoreView;

    View tvTimeupView;

    View tvTimeView;

    View tvTimedownView;

    View tvXsnameView;

    View tvXsname2View;

    View tvZjqknameView;

    View tvZjqkname2View;

    View tvInView;

    View tvOutView;

    View tvJhnameView;

    View tvJhname2View;

    View settingView;

    /**
     * Only the target is stored here; bind fills every view field afterwards, so unbind is meant
     * to run on an unbinder that bind has returned.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears in the same order bind set things up, removing each click-bound view's listener
     * before its field is nulled; a subclass can override this and call super to keep this part.
     */
    protected void unbind(T target) {
      llBackView.setOnClickListener(null);
      target.llBack = null;
      target.tvCenter = null;
      tvmoreView.setOnClickListener(null);
      target.tvmore = null;
      tvTimeupView.setOnClickListener(null);
      target.tvTimeup = null;
      tvTimeView.setOnClickListener(null);
      target.tvTime = null;
      tvTimedownView.setOnClickListener(null);
      target.tvTimedown = null;
      tvXsnameView.setOnClickListener(null);
      target.tvXsname = null;
      tvXsname2View.setOnClickListener(null);
      target.tvXsname2 = null;
      target.llXs = null;
      tvZjqknameView.setOnClickListener(null);
      target.tvZjqkname = null;
      tvZjqkname2View.setOnClickListener(null);
      target.tvZjqkname2 = null;
      tvInView.setOnClickListener(null);
      target.tvIn = null;
      tvOutView.setOnClickListener(null);
      target.tvOut = null;
      target.llIn = null;
      target.llZj = null;
      target.tvZhlsname = null;
      target.tvZhlsname2 = null;
      target.llZhls = null;
      target.llLs = null;
      tvJhnameView.setOnClickListener(null);
      target.tvJhname = null;
      tvJhname2View.setOnClickListener(null);
      target.tvJhname2 = null;
      target.llJh = null;
      target.scrollview = null;
      // The settings view has no activity field, so only its listener is removed.
      settingView.setOnClickListener(null);
    }
  }
}
