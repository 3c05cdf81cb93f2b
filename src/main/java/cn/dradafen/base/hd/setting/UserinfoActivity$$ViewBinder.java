/*
 * Binds the views of UserinfoActivity's layout to its fields and sends clicks on thirteen views to
 * the single onViewClicked(View) dispatcher. bind looks up each view by id through the Finder,
 * stores it on the target and, when the view has a click binding, also records it on an
 * InnerUnbinder so the listener can be detached later. The returned Unbinder is the only handle
 * for undoing the work: its unbind nulls every bound field on the activity and clears every
 * listener it recorded. It can be called once.
 */
package cn.dradafen.base.hd.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

/**
 * The generic bound T lets a subclass of UserinfoActivity reuse this binder, because every field
 * write goes through T and resolves against the fields UserinfoActivity declares.
 */
public class UserinfoActivity$$ViewBinder<T extends UserinfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each view that gets a listener can be recorded
    // on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The view is looked up once and reused for both the field cast and the listener;
    // findRequiredView throws when the id is absent from source, and the description string is
    // what appears in that error.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    unbinder.llBackView = view;
    // Butterknife's DebouncingOnClickListener drops a click that arrives while an earlier
    // debounced click is still being handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards the clicked view itself, so onViewClicked tells the sources
        // apart only by view.getId().
        target.onViewClicked(v);
      }
    });
    // Views that are only fields (no click binding) are not kept on the unbinder, because there is
    // no listener to remove later; only the activity's field is nulled.
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
    target.ivFont = finder.castView(finder.findRequiredView(source, R.id.iv_font, "field 'ivFont'"), R.id.iv_font, "field 'ivFont'");
    target.ivQhhb = finder.castView(finder.findRequiredView(source, R.id.iv_qhhb, "field 'ivQhhb'"), R.id.iv_qhhb, "field 'ivQhhb'");
    target.ivPname = finder.castView(finder.findRequiredView(source, R.id.iv_pname, "field 'ivPname'"), R.id.iv_pname, "field 'ivPname'");
    target.ivJp = finder.castView(finder.findRequiredView(source, R.id.iv_jp, "field 'ivJp'"), R.id.iv_jp, "field 'ivJp'");
    target.ivSmq = finder.castView(finder.findRequiredView(source, R.id.iv_smq, "field 'ivSmq'"), R.id.iv_smq, "field 'ivSmq'");
    // tv_memory is both a field and a click source, so like ll_back it goes through the field cast
    // and is also recorded for listener removal.
    view = finder.findRequiredView(source, R.id.tv_memory, "field 'tv_memory' and method 'onViewClicked'");
    target.tv_memory = finder.castView(view, R.id.tv_memory, "field 'tv_memory'");
    unbinder.tvMemoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_time = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'");
    target.tv_net = finder.castView(finder.findRequiredView(source, R.id.tv_net, "field 'tv_net'"), R.id.tv_net, "field 'tv_net'");
    // save has a click binding but no field, so the found view lives only on the unbinder; the
    // same holds for every view from here to the end of bind.
    view = finder.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    unbinder.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_net, "method 'onViewClicked'");
    unbinder.llNetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
    unbinder.llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wx, "method 'onViewClicked'");
    unbinder.llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.exit, "method 'onViewClicked'");
    unbinder.exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pwd, "method 'onViewClicked'");
    unbinder.llPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lliv_font, "method 'onViewClicked'");
    unbinder.llivFontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lliv_qhhb, "method 'onViewClicked'");
    unbinder.llivQhhbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lliv_pname, "method 'onViewClicked'");
    unbinder.llivPnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lliv_jp, "method 'onViewClicked'");
    unbinder.llivJpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lliv_smq, "method 'onViewClicked'");
    unbinder.llivSmqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The caller must keep this Unbinder; it is the only object holding the click-source views
    // needed to undo the bindings.
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can return its own InnerUnbinder subclass that clears
   * extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the activity and every view that received a click listener, which is exactly the state
   * unbind needs.
   */
  protected static class InnerUnbinder<T extends UserinfoActivity> implements Unbinder {
    /**
     * Set to null after the first unbind and used as the already-unbound flag, so it must not be
     * cleared anywhere else.
     */
    private T target;

    View llBackView;

    View tvMemoryView;

    View saveView;

    View llNetView;

    View llTimeView;

    View llWxView;

    View exitView;

    View llPwdView;

    View llivFontView;

    View llivQhhbView;

    View llivPnameView;

    View llivJpView;

    View llivSmqView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here instead of touching views a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The protected overload receives the target as a parameter, so subclasses can extend the
      // clearing without reading the private field.
      unbind(target);
      // Clearing the reference happens after the work, so if unbind(target) throws, the flag stays
      // set and the call can be attempted again.
      target = null;
    }

    protected void unbind(final T target) {
      // Listeners are removed from the recorded views because the activity fields alone do not
      // cover the method-only bindings such as save or exit.
      llBackView.setOnClickListener(null);
      target.llBack = null;
      target.tvCenter = null;
      target.toolbar = null;
      target.tvName = null;
      target.tvPhone = null;
      target.ivFont = null;
      target.ivQhhb = null;
      target.ivPname = null;
      target.ivJp = null;
      target.ivSmq = null;
      // tvMemoryView is the same view object as target.tv_memory, so it is cleared through the
      // unbinder's copy before the field is nulled.
      tvMemoryView.setOnClickListener(null);
      target.tv_memory = null;
      target.tv_time = null;
      target.tv_net = null;
      // The remaining views were bound only for clicks, so removing their listeners is all that is
      // needed to release them.
      saveView.setOnClickListener(null);
      llNetView.setOnClickListener(null);
      llTimeView.setOnClickListener(null);
      llWxView.setOnClickListener(null);
      exitView.setOnClickListener(null);
      llPwdView.setOnClickListener(null);
      llivFontView.setOnClickListener(null);
      llivQhhbView.setOnClickListener(null);
      llivPnameView.setOnClickListener(null);
      llivJpView.setOnClickListener(null);
      llivSmqView.setOnClickListener(null);
    }
  }
}
