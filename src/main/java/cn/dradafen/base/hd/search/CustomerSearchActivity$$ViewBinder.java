/*
 * Binds the views of CustomerSearchActivity with ButterKnife. bind finds each required view in
 * source by resource id and casts it into the matching field of the target. For clickable views it
 * also installs a DebouncingOnClickListener that forwards the tap to target.onViewClicked. Every
 * view that gets a listener is stored in the returned InnerUnbinder, so unbind can later detach
 * those listeners and null the target's fields. An unbinder works once; a second unbind throws.
 */
package cn.dradafen.base.hd.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class CustomerSearchActivity$$ViewBinder<T extends CustomerSearchActivity> implements ViewBinder<T> {
  /**
   * The unbinder is created first so each clickable view can be recorded as soon as it is wired.
   * findRequiredView fails when an id is absent from the layout, and its quoted text names the
   * field or method involved, so the layout and the activity's fields must stay in step.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    CustomerSearchActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // tvCenter gets no listener, so the unbinder does not keep it; unbind only nulls the field.
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tv_state_all, "field 'tvStateAll' and method 'onViewClicked'");
    target.tvStateAll = finder.castView(view, R.id.tv_state_all, "field 'tvStateAll'");
    unbinder.stateAllView = view;
    // All eleven listeners call the same onViewClicked, which tells the taps apart by view id. The
    // anonymous listener holds a reference to target until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_state_stop, "field 'tvStateStop' and method 'onViewClicked'");
    target.tvStateStop = finder.castView(view, R.id.tv_state_stop, "field 'tvStateStop'");
    unbinder.stateStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_state_start, "field 'tvStateStart' and method 'onViewClicked'");
    target.tvStateStart = finder.castView(view, R.id.tv_state_start, "field 'tvStateStart'");
    unbinder.stateStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_isbind0, "field 'tv_isbind0' and method 'onViewClicked'");
    target.tv_isbind0 = finder.castView(view, R.id.tv_isbind0, "field 'tv_isbind0'");
    unbinder.isbind0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_isbind1, "field 'tv_isbind1' and method 'onViewClicked'");
    target.tv_isbind1 = finder.castView(view, R.id.tv_isbind1, "field 'tv_isbind1'");
    unbinder.isbind1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_isbind2, "field 'tv_isbind2' and method 'onViewClicked'");
    target.tv_isbind2 = finder.castView(view, R.id.tv_isbind2, "field 'tv_isbind2'");
    unbinder.isbind2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_isbing is bound as a field only, with no click handling.
    target.ll_isbing = finder.castView(finder.findRequiredView(source, R.id.ll_isbing, "field 'll_isbing'"), R.id.ll_isbing, "field 'll_isbing'");
    view = finder.findRequiredView(source, R.id.tv_client_areacode, "field 'tv_client_areacode' and method 'onViewClicked'");
    target.tv_client_areacode = finder.castView(view, R.id.tv_client_areacode, "field 'tv_client_areacode'");
    unbinder.clientAreacodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_client_level, "field 'tv_client_level' and method 'onViewClicked'");
    target.tv_client_level = finder.castView(view, R.id.tv_client_level, "field 'tv_client_level'");
    unbinder.clientLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
    // ll_back, ll_saveadd and ll_save are click-only: the target has no field for them, so the
    // unbinder holds the only reference needed to detach their listeners.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_saveadd, "method 'onViewClicked'");
    unbinder.llSaveAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_save, "method 'onViewClicked'");
    unbinder.llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and every view that received a listener. Nulling target after unbinding is
   * what marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends CustomerSearchActivity> implements Unbinder {
    private T target;

    View stateAllView;

    View stateStopView;

    View stateStartView;

    View isbind0View;

    View isbind1View;

    View isbind2View;

    View clientAreacodeView;

    View clientLevelView;

    View llBackView;

    View llSaveAddView;

    View llSaveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target becomes null after the first successful unbind, so calling unbind again fails here
      // instead of touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Removing the listeners drops the references the anonymous classes hold to target. Nulling
     * the fields drops the activity's references to its views. Both steps assume bind completed,
     * because every stored view is dereferenced without a null check.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      stateAllView.setOnClickListener(null);
      target.tvStateAll = null;
      stateStopView.setOnClickListener(null);
      target.tvStateStop = null;
      stateStartView.setOnClickListener(null);
      target.tvStateStart = null;
      isbind0View.setOnClickListener(null);
      target.tv_isbind0 = null;
      isbind1View.setOnClickListener(null);
      target.tv_isbind1 = null;
      isbind2View.setOnClickListener(null);
      target.tv_isbind2 = null;
      target.ll_isbing = null;
      clientAreacodeView.setOnClickListener(null);
      target.tv_client_areacode = null;
      clientLevelView.setOnClickListener(null);
      target.tv_client_level = null;
      target.llBottom = null;
      llBackView.setOnClickListener(null);
      llSaveAddView.setOnClickListener(null);
      llSaveView.setOnClickListener(null);
    }
  }
}
