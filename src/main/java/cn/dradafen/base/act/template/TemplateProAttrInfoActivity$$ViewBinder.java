/*
 * Fills the activity's view fields and click handlers from an inflated layout, and later releases
 * them. bind looks up each required id in source through the Finder, casts the view into the
 * matching field on the target and, for clickable views, installs a DebouncingOnClickListener that
 * forwards the click to target.onViewClicked. Each bind call creates its own InnerUnbinder, which
 * keeps every clickable view. Its unbind nulls the target's fields and removes those listeners,
 * and it works only once. The unbinder's view fields are written only inside bind, so bind must
 * finish before unbind is called.
 */
package cn.dradafen.base.act.template;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

/**
 * The type parameter accepts subclasses of the activity, so a subclass reuses these bindings and
 * gets back an unbinder typed to it.
 */
public class TemplateProAttrInfoActivity$$ViewBinder<T extends TemplateProAttrInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so clickable views can be recorded in it as they
    // are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Scratch reference reused by every lookup below; each cast reads it before the next
    // findRequiredView overwrites it.
    View view;
    // The three header views (title text, search icon, toolbar) are bound as fields only and get
    // no listener.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tv_right_search, "field 'tvRightSearch'");
    target.tvRightSearch = finder.castView(view, R.id.tv_right_search, "field 'tvRightSearch'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The editable attribute inputs are bound as fields only; taps on their neighbouring rows are
    // wired further down.
    view = finder.findRequiredView(source, R.id.met_color, "field 'metColor'");
    target.metColor = finder.castView(view, R.id.met_color, "field 'metColor'");
    view = finder.findRequiredView(source, R.id.met_size, "field 'metSize'");
    target.metSize = finder.castView(view, R.id.met_size, "field 'metSize'");
    view = finder.findRequiredView(source, R.id.met_sizecode, "field 'metSizecode'");
    target.metSizecode = finder.castView(view, R.id.met_sizecode, "field 'metSizecode'");
    view = finder.findRequiredView(source, R.id.met_fabric, "field 'metFabric'");
    target.metFabric = finder.castView(view, R.id.met_fabric, "field 'metFabric'");
    view = finder.findRequiredView(source, R.id.met_inside, "field 'metInside'");
    target.metInside = finder.castView(view, R.id.met_inside, "field 'metInside'");
    view = finder.findRequiredView(source, R.id.met_ingredients, "field 'metIngredients'");
    target.metIngredients = finder.castView(view, R.id.met_ingredients, "field 'metIngredients'");
    view = finder.findRequiredView(source, R.id.met_filler, "field 'metFiller'");
    target.metFiller = finder.castView(view, R.id.met_filler, "field 'metFiller'");
    // tv_fillcotton is both a field and a click target, so one lookup serves both and the
    // description names both.
    view = finder.findRequiredView(source, R.id.tv_fillcotton, "field 'tvFillcotton' and method 'onViewClicked'");
    target.tvFillcotton = finder.castView(view, R.id.tv_fillcotton, "field 'tvFillcotton'");
    // The unbinder keeps its own reference because the target field is nulled separately in
    // unbind, and the listener must still be removable.
    unbinder.viewTvFillcotton = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so a double tap
    // opens the fill screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this method calls the same onViewClicked, which branches on the view
        // id; a new clickable id also needs a case there.
        target.onViewClicked(p0);
      }
    });
    // Execution standard, safety code, safety category and quality grade inputs, again fields
    // only.
    view = finder.findRequiredView(source, R.id.met_execstandard, "field 'metExecstandard'");
    target.metExecstandard = finder.castView(view, R.id.met_execstandard, "field 'metExecstandard'");
    view = finder.findRequiredView(source, R.id.met_safecode, "field 'metSafecode'");
    target.metSafecode = finder.castView(view, R.id.met_safecode, "field 'metSafecode'");
    view = finder.findRequiredView(source, R.id.met_safecategory, "field 'metSafecategory'");
    target.metSafecategory = finder.castView(view, R.id.met_safecategory, "field 'metSafecategory'");
    view = finder.findRequiredView(source, R.id.met_qualitygrade, "field 'metQualitygrade'");
    target.metQualitygrade = finder.castView(view, R.id.met_qualitygrade, "field 'metQualitygrade'");
    // Nine reserve inputs, fields only; their clickable rows ll_reserve1 to ll_reserve9 are bound
    // below.
    view = finder.findRequiredView(source, R.id.met_reserve1, "field 'metReserve1'");
    target.metReserve1 = finder.castView(view, R.id.met_reserve1, "field 'metReserve1'");
    view = finder.findRequiredView(source, R.id.met_reserve2, "field 'metReserve2'");
    target.metReserve2 = finder.castView(view, R.id.met_reserve2, "field 'metReserve2'");
    view = finder.findRequiredView(source, R.id.met_reserve3, "field 'metReserve3'");
    target.metReserve3 = finder.castView(view, R.id.met_reserve3, "field 'metReserve3'");
    view = finder.findRequiredView(source, R.id.met_reserve4, "field 'metReserve4'");
    target.metReserve4 = finder.castView(view, R.id.met_reserve4, "field 'metReserve4'");
    view = finder.findRequiredView(source, R.id.met_reserve5, "field 'metReserve5'");
    target.metReserve5 = finder.castView(view, R.id.met_reserve5, "field 'metReserve5'");
    view = finder.findRequiredView(source, R.id.met_reserve6, "field 'metReserve6'");
    target.metReserve6 = finder.castView(view, R.id.met_reserve6, "field 'metReserve6'");
    view = finder.findRequiredView(source, R.id.met_reserve7, "field 'metReserve7'");
    target.metReserve7 = finder.castView(view, R.id.met_reserve7, "field 'metReserve7'");
    view = finder.findRequiredView(source, R.id.met_reserve8, "field 'metReserve8'");
    target.metReserve8 = finder.castView(view, R.id.met_reserve8, "field 'metReserve8'");
    view = finder.findRequiredView(source, R.id.met_reserve9, "field 'metReserve9'");
    target.metReserve9 = finder.castView(view, R.id.met_reserve9, "field 'metReserve9'");
    // The save row is both a field and a click target, like tv_fillcotton above.
    view = finder.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
    target.llSave = finder.castView(view, R.id.ll_save, "field 'llSave'");
    // Recorded for unbind even though llSave is also kept on the target.
    unbinder.viewLlSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These field names use underscores; the binder writes the activity's fields by exact name, so
    // they must match as written.
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_bottom = finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = finder.castView(view, R.id.ll_root, "field 'll_root'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // From here on, views are bound for clicks only: the target keeps no field for them, and the
    // unbinder holds the only reference needed to detach the listener.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Help rows marked red; the activity answers them with explanatory dialogs.
    view = finder.findRequiredView(source, R.id.ll_color_red, "method 'onViewClicked'");
    unbinder.viewLlColorRed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zxbz_red, "method 'onViewClicked'");
    unbinder.viewLlZxbzRed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The plain attribute rows start here; the activity answers these with suggestion lookups.
    view = finder.findRequiredView(source, R.id.ll_color, "method 'onViewClicked'");
    unbinder.viewLlColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_size_red, "method 'onViewClicked'");
    unbinder.viewLlSizeRed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_size, "method 'onViewClicked'");
    unbinder.viewLlSize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sizecode, "method 'onViewClicked'");
    unbinder.viewLlSizecode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fabric, "method 'onViewClicked'");
    unbinder.viewLlFabric = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_inside, "method 'onViewClicked'");
    unbinder.viewLlInside = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ingredients, "method 'onViewClicked'");
    unbinder.viewLlIngredients = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_filler, "method 'onViewClicked'");
    unbinder.viewLlFiller = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_execstandard, "method 'onViewClicked'");
    unbinder.viewLlExecstandard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_safecode, "method 'onViewClicked'");
    unbinder.viewLlSafecode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_safecategory, "method 'onViewClicked'");
    unbinder.viewLlSafecategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row's click opens a separate standard-list screen rather than a suggestion lookup.
    view = finder.findRequiredView(source, R.id.ll_zxbz, "method 'onViewClicked'");
    unbinder.viewLlZxbz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_qualitygrade, "method 'onViewClicked'");
    unbinder.viewLlQualitygrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reserve rows 1 to 9 follow the same pattern, each forwarding to onViewClicked.
    view = finder.findRequiredView(source, R.id.ll_reserve1, "method 'onViewClicked'");
    unbinder.viewLlReserve1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_reserve2, "method 'onViewClicked'");
    unbinder.viewLlReserve2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_reserve3, "method 'onViewClicked'");
    unbinder.viewLlReserve3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_reserve4, "method 'onViewClicked'");
    unbinder.viewLlReserve4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_reserve5, "method 'onViewClicked'");
    unbinder.viewLlReserve5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_reserve6, "method 'onViewClicked'");
    unbinder.viewLlReserve6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_reserve7, "method 'onViewClicked'");
    unbinder.viewLlReserve7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_reserve8, "method 'onViewClicked'");
    unbinder.viewLlReserve8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_reserve9, "method 'onViewClicked'");
    unbinder.viewLlReserve9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two left-arrow rows copy prepared color and size names into their inputs.
    view = finder.findRequiredView(source, R.id.ll_color_left, "method 'onViewClicked'");
    unbinder.viewLlColorLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_size_left, "method 'onViewClicked'");
    unbinder.viewLlSizeLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller must keep this unbinder and call unbind when the views go away; each bind call
    // returns a fresh one.
    return unbinder;
  }

  /**
   * Protected hook: a subclass binder can return its own InnerUnbinder subclass that also clears
   * the extra fields it binds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and every view that received a listener, so unbind can undo exactly what bind
   * did.
   */
  protected static class InnerUnbinder<T extends TemplateProAttrInfoActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null then marks the bindings as cleared.
     */
    private T target;

    /**
     * Package-private so bind can assign it directly; set once per bind and read only in
     * unbind(T).
     */
    View viewLlBack;

    View viewLlColorRed;

    View viewLlZxbzRed;

    View viewLlColor;

    View viewLlSizeRed;

    View viewLlSize;

    View viewLlSizecode;

    View viewLlFabric;

    View viewLlInside;

    View viewLlIngredients;

    View viewLlFiller;

    View viewLlExecstandard;

    View viewLlSafecode;

    View viewLlSafecategory;

    View viewLlZxbz;

    View viewLlQualitygrade;

    View viewLlReserve1;

    View viewLlReserve2;

    View viewLlReserve3;

    View viewLlReserve4;

    View viewLlReserve5;

    View viewLlReserve6;

    View viewLlReserve7;

    View viewLlReserve8;

    View viewLlReserve9;

    View viewLlColorLeft;

    View viewLlSizeLeft;

    View viewTvFillcotton;

    View viewLlSave;

    /**
     * Takes the target whose fields bind fills; the view references are filled in afterwards by
     * bind.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Copied to a local so the field can be nulled after the protected unbind has used the
      // target.
      T target = this.target;
      // A second call, or a call after clearing, throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Runs the clearing first, so a subclass overriding unbind(T) still receives a non-null
      // target.
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls every field bind assigned on the target, then removes every listener it installed. It
     * must be called with a live target and with every view field set by bind, since each view is
     * dereferenced without a check.
     */
    protected void unbind(T target) {
      // Nulling the fields lets the inflated views be collected even if the activity object stays
      // reachable.
      target.tvCenter = null;
      target.tvRightSearch = null;
      target.toolbar = null;
      target.metColor = null;
      target.metSize = null;
      target.metSizecode = null;
      target.metFabric = null;
      target.metInside = null;
      target.metIngredients = null;
      target.metFiller = null;
      target.tvFillcotton = null;
      target.metExecstandard = null;
      target.metSafecode = null;
      target.metSafecategory = null;
      target.metQualitygrade = null;
      target.metReserve1 = null;
      target.metReserve2 = null;
      target.metReserve3 = null;
      target.metReserve4 = null;
      target.metReserve5 = null;
      target.metReserve6 = null;
      target.metReserve7 = null;
      target.metReserve8 = null;
      target.metReserve9 = null;
      target.llSave = null;
      target.ll_bottom = null;
      target.ll_root = null;
      target.scrollView = null;

      // Each anonymous listener captured target, so removing the listeners also frees the activity
      // from these views.
      viewTvFillcotton.setOnClickListener(null);
      viewLlSave.setOnClickListener(null);
      viewLlBack.setOnClickListener(null);
      viewLlColorRed.setOnClickListener(null);
      viewLlZxbzRed.setOnClickListener(null);
      viewLlColor.setOnClickListener(null);
      viewLlSizeRed.setOnClickListener(null);
      viewLlSize.setOnClickListener(null);
      viewLlSizecode.setOnClickListener(null);
      viewLlFabric.setOnClickListener(null);
      viewLlInside.setOnClickListener(null);
      viewLlIngredients.setOnClickListener(null);
      viewLlFiller.setOnClickListener(null);
      viewLlExecstandard.setOnClickListener(null);
      viewLlSafecode.setOnClickListener(null);
      viewLlSafecategory.setOnClickListener(null);
      viewLlZxbz.setOnClickListener(null);
      viewLlQualitygrade.setOnClickListener(null);
      viewLlReserve1.setOnClickListener(null);
      viewLlReserve2.setOnClickListener(null);
      viewLlReserve3.setOnClickListener(null);
      viewLlReserve4.setOnClickListener(null);
      viewLlReserve5.setOnClickListener(null);
      viewLlReserve6.setOnClickListener(null);
      viewLlReserve7.setOnClickListener(null);
      viewLlReserve8.setOnClickListener(null);
      viewLlReserve9.setOnClickListener(null);
      viewLlColorLeft.setOnClickListener(null);
      viewLlSizeLeft.setOnClickListener(null);
    }
  }
}
