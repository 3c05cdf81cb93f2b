/*
 * Connects the keyboard fragment's layout to its fields and click handler, and undoes that
 * connection later. bind looks up 31 required views in the source, writes two of them into the
 * fragment's fields, keeps all of them in an InnerUnbinder, and gives each one a debouncing
 * listener that passes the click to the fragment's single onViewClicked method, which tells the
 * keys apart by view id. The returned InnerUnbinder is the only object holding these view
 * references. Its unbind must be called once when the fragment's views go away, and a second call
 * throws.
 */
package cn.dradafen.base.hd.order.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

/**
 * T is bounded by KeyBoardWordFragment so that a subclass fragment can be bound by the same code,
 * and it is passed on to InnerUnbinder so that unbind can clear the fragment's fields.
 */
public class KeyBoardWordFragment$$ViewBinder<T extends KeyBoardWordFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each view can be recorded in it as soon as
    // it is found. createUnbinder is protected, so a subclass binder can supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every view. Each block must store the view in the unbinder and set
    // its listener before the next lookup overwrites it.
    View view;
    // findRequiredView throws, with this description in the message, if the source has no view
    // with this id. A layout missing any of the keys therefore fails at bind time rather than
    // later on a null reference.
    view = finder.findRequiredView(source, R.id.ll_all, "field 'll_all' and method 'onViewClicked'");
    // castView checks the view against the field's LinearLayout type and uses the description to
    // name the field if the type does not match.
    target.ll_all = finder.castView(view, R.id.ll_all, "field 'll_all'");
    // Kept here so that unbind can remove this view's listener after target.ll_all has been
    // cleared.
    unbinder.llAllView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across its instances and
    // re-enables it on a later main-thread pass. Two taps landing in the same pass, even on
    // different keys, therefore produce a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through unchanged, and onViewClicked switches on its id to
        // decide what the tap means.
        target.onViewClicked(v);
      }
    });
    // Apart from the container, the case-toggle key is the only view also written to a fragment
    // field, because onViewClicked relabels it.
    view = finder.findRequiredView(source, R.id.tv_numdx, "field 'tv_numdx' and method 'onViewClicked'");
    target.tv_numdx = finder.castView(view, R.id.tv_numdx, "field 'tv_numdx'");
    unbinder.tvNumdxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, each key is looked up only for its listener. The fragment keeps no field for
    // it, so this unbinder copy is the only reference used to clear the listener later.
    view = finder.findRequiredView(source, R.id.tv_numq, "method 'onViewClicked'");
    unbinder.tvNumqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_numw, "method 'onViewClicked'");
    unbinder.tvNumwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nume, "method 'onViewClicked'");
    unbinder.tvNumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_numr, "method 'onViewClicked'");
    unbinder.tvNumrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_numt, "method 'onViewClicked'");
    unbinder.tvNumtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_numy, "method 'onViewClicked'");
    unbinder.tvNumyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_numu, "method 'onViewClicked'");
    unbinder.tvNumuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_numi, "method 'onViewClicked'");
    unbinder.tvNumiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_numo, "method 'onViewClicked'");
    unbinder.tvNumoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nump, "method 'onViewClicked'");
    unbinder.tvNumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_numa, "method 'onViewClicked'");
    unbinder.tvNumaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nums, "method 'onViewClicked'");
    unbinder.tvNumsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_numd, "method 'onViewClicked'");
    unbinder.tvNumdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_numf, "method 'onViewClicked'");
    unbinder.tvNumfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_numg, "method 'onViewClicked'");
    unbinder.tvNumgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_numh, "method 'onViewClicked'");
    unbinder.tvNumhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_numj, "method 'onViewClicked'");
    unbinder.tvNumjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_numk, "method 'onViewClicked'");
    unbinder.tvNumkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_numl, "method 'onViewClicked'");
    unbinder.tvNumlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_numz, "method 'onViewClicked'");
    unbinder.tvNumzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This key types nothing. onViewClicked hands it to the host activity instead.
    view = finder.findRequiredView(source, R.id.tv_num00, "method 'onViewClicked'");
    unbinder.tvNum00View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // onViewClicked turns this key into a space.
    view = finder.findRequiredView(source, R.id.tv_num000, "method 'onViewClicked'");
    unbinder.tvNum000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_numx, "method 'onViewClicked'");
    unbinder.tvNumxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_numc, "method 'onViewClicked'");
    unbinder.tvNumcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_numv, "method 'onViewClicked'");
    unbinder.tvNumvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_numb, "method 'onViewClicked'");
    unbinder.tvNumbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_numn, "method 'onViewClicked'");
    unbinder.tvNumnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_numm, "method 'onViewClicked'");
    unbinder.tvNummView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // onViewClicked uses this last key to ask the host activity to hide the keyboard.
    view = finder.findRequiredView(source, R.id.tv_numgb, "method 'onViewClicked'");
    unbinder.tvNumgbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The caller must keep this object to undo the bindings.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and one View per bound id, so that one pass can detach every listener and
   * clear the fragment's fields.
   */
  protected static class InnerUnbinder<T extends KeyBoardWordFragment> implements Unbinder {
    /**
     * Set to null after the first unbind, and that null is how a repeated call is detected.
     */
    private T target;

    /**
     * These fields are filled only by bind, and unbind(T) dereferences every one of them without a
     * null check.
     */
    View llAllView;

    View tvNumdxView;

    View tvNumqView;

    View tvNumwView;

    View tvNumeView;

    View tvNumrView;

    View tvNumtView;

    View tvNumyView;

    View tvNumuView;

    View tvNumiView;

    View tvNumoView;

    View tvNumpView;

    View tvNumaView;

    View tvNumsView;

    View tvNumdView;

    View tvNumfView;

    View tvNumgView;

    View tvNumhView;

    View tvNumjView;

    View tvNumkView;

    View tvNumlView;

    View tvNumzView;

    View tvNum00View;

    View tvNum000View;

    View tvNumxView;

    View tvNumcView;

    View tvNumvView;

    View tvNumbView;

    View tvNumnView;

    View tvNummView;

    View tvNumgbView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled below, so a second call throws here instead of clearing everything again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The work goes to the overridable unbind(T) while target is still non-null. If that call
      // throws, target stays set.
      unbind(target);
      target = null;
    }

    /**
     * Removing each listener drops that listener's reference to the fragment. Nulling the two
     * fields drops the fragment's references to those views. The other 29 keys have no fragment
     * field to clear.
     */
    protected void unbind(final T target) {
      llAllView.setOnClickListener(null);
      target.ll_all = null;
      tvNumdxView.setOnClickListener(null);
      target.tv_numdx = null;
      tvNumqView.setOnClickListener(null);
      tvNumwView.setOnClickListener(null);
      tvNumeView.setOnClickListener(null);
      tvNumrView.setOnClickListener(null);
      tvNumtView.setOnClickListener(null);
      tvNumyView.setOnClickListener(null);
      tvNumuView.setOnClickListener(null);
      tvNumiView.setOnClickListener(null);
      tvNumoView.setOnClickListener(null);
      tvNumpView.setOnClickListener(null);
      tvNumaView.setOnClickListener(null);
      tvNumsView.setOnClickListener(null);
      tvNumdView.setOnClickListener(null);
      tvNumfView.setOnClickListener(null);
      tvNumgView.setOnClickListener(null);
      tvNumhView.setOnClickListener(null);
      tvNumjView.setOnClickListener(null);
      tvNumkView.setOnClickListener(null);
      tvNumlView.setOnClickListener(null);
      tvNumzView.setOnClickListener(null);
      tvNum00View.setOnClickListener(null);
      tvNum000View.setOnClickListener(null);
      tvNumxView.setOnClickListener(null);
      tvNumcView.setOnClickListener(null);
      tvNumvView.setOnClickListener(null);
      tvNumbView.setOnClickListener(null);
      tvNumnView.setOnClickListener(null);
      tvNummView.setOnClickListener(null);
      tvNumgbView.setOnClickListener(null);
    }
  }
}
