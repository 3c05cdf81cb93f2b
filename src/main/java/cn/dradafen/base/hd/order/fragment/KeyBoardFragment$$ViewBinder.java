/*
 * Connects the keypad views of a KeyBoardFragment layout through ButterKnife. bind looks up
 * fourteen required views in source and stores the completion key in the fragment's tv_numcom
 * field. Every key's clicks go to the fragment's onViewClicked. Each found view is also kept in an
 * InnerUnbinder, which bind returns so the caller can later detach every listener and clear
 * tv_numcom. bind needs the views to exist already, and the returned unbinder can be used only
 * once.
 */
package cn.dradafen.base.hd.order.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class KeyBoardFragment$$ViewBinder<T extends KeyBoardFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each view can be recorded in it as soon as it is found; a
    // subclass can override createUnbinder to supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is not in source, and the description text goes into that
    // error, so a layout that lacks a key fails at bind time rather than on the first click.
    view = finder.findRequiredView(source, R.id.tv_numcom, "field 'tv_numcom' and method 'onViewClicked'");
    // castView casts to the field's declared type, so a view of the wrong type in the layout fails
    // here.
    target.tv_numcom = finder.castView(view, R.id.tv_numcom, "field 'tv_numcom'");
    unbinder.tvNumcom = view;
    // Every listener passes the clicked view itself, so the fragment tells the keys apart only by
    // view.getId(); the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the keys only need click handling, so nothing is written to the fragment and
    // the view is kept only in the unbinder.
    view = finder.findRequiredView(source, R.id.tv_num11, "method 'onViewClicked'");
    unbinder.tvNum11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num12, "method 'onViewClicked'");
    unbinder.tvNum12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_numdel, "method 'onViewClicked'");
    unbinder.ivNumdel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num1, "method 'onViewClicked'");
    unbinder.tvNum1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num2, "method 'onViewClicked'");
    unbinder.tvNum2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num3, "method 'onViewClicked'");
    unbinder.tvNum3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num4, "method 'onViewClicked'");
    unbinder.tvNum4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num5, "method 'onViewClicked'");
    unbinder.tvNum5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num6, "method 'onViewClicked'");
    unbinder.tvNum6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num7, "method 'onViewClicked'");
    unbinder.tvNum7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num8, "method 'onViewClicked'");
    unbinder.tvNum8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num9, "method 'onViewClicked'");
    unbinder.tvNum9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_num10 is found last, and the fragment treats it as the 0 key.
    view = finder.findRequiredView(source, R.id.tv_num10, "method 'onViewClicked'");
    unbinder.tvNum10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The returned unbinder keeps a reference to the fragment until unbind is called.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the found views and the fragment so that one unbind call can reverse everything bind
   * attached.
   */
  protected static class InnerUnbinder<T extends KeyBoardFragment> implements Unbinder {
    /**
     * A null value marks the bindings as already cleared.
     */
    private T target;

    /**
     * Written by bind and read only by unbind.
     */
    View tvNumcom;

    View tvNum11;

    View tvNum12;

    View ivNumdel;

    View tvNum1;

    View tvNum2;

    View tvNum3;

    View tvNum4;

    View tvNum5;

    View tvNum6;

    View tvNum7;

    View tvNum8;

    View tvNum9;

    View tvNum10;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call lands here and throws, because the first call nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The overridable hook runs while target is still set, so it can clear the fragment's
      // fields.
      unbind(target);
      // Releases the fragment so the unbinder no longer keeps it reachable.
      this.target = null;
    }

    /**
     * Removing the listeners stops these views from calling back into the fragment after unbind.
     * tv_numcom is the only fragment field bind wrote, so it is the only one reset to null.
     */
    protected void unbind(T target) {
      tvNumcom.setOnClickListener(null);
      target.tv_numcom = null;

      tvNum11.setOnClickListener(null);

      tvNum12.setOnClickListener(null);

      ivNumdel.setOnClickListener(null);

      tvNum1.setOnClickListener(null);

      tvNum2.setOnClickListener(null);

      tvNum3.setOnClickListener(null);

      tvNum4.setOnClickListener(null);

      tvNum5.setOnClickListener(null);

      tvNum6.setOnClickListener(null);

      tvNum7.setOnClickListener(null);

      tvNum8.setOnClickListener(null);

      tvNum9.setOnClickListener(null);

      tvNum10.setOnClickListener(null);
    }
  }
}
