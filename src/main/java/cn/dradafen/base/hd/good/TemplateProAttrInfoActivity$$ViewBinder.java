/*
 * Connects the views of TemplateProAttrInfoActivity's layout to its fields and its click handler,
 * and later disconnects them. bind() looks up each view by id in the given source, casts it to the
 * field's type and stores it on the target. Views that take clicks also get a debouncing listener
 * that forwards to target.onViewClicked, and they are recorded in an InnerUnbinder. That unbinder,
 * returned from bind(), is the only object holding the click-only views. Its unbind() must
 * therefore run once, after bind() has finished, to null the target's fields and detach every
 * listener.
 */
package cn.dradafen.base.hd.good;

import android.view.View;
import android.widget.EditText;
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
 * Typed on T, so one binder serves TemplateProAttrInfoActivity and its subclasses. It writes the
 * activity's package-visible fields directly, which requires both classes to stay in the same
 * package.
 */
public class TemplateProAttrInfoActivity$$ViewBinder<T extends TemplateProAttrInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder,T target, Object source) {
    // The unbinder is created first so that each click view can be recorded in it as soon as it is
    // found. createUnbinder is the point a subclass can override to supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is missing from the source, and names the field in the
    // message. castView then checks the view's type and throws with the same description on a
    // mismatch. A layout change therefore fails here, at bind time, rather than later in the
    // activity as a null field or a wrong type.
    target.tvCenter = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    // No cast is applied because the field is declared as plain View, so any view type with this
    // id is accepted.
    target.tvRightSearch = (View) finder.findRequiredView(source, R.id.tv_right_search, "field 'tvRightSearch'");
    target.toolbar = (Toolbar) finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.metColor = (EditText) finder.castView(finder.findRequiredView(source, R.id.met_color, "field 'metColor'"), R.id.met_color, "field 'metColor'");
    target.metSize = (EditText) finder.castView(finder.findRequiredView(source, R.id.met_size, "field 'metSize'"), R.id.met_size, "field 'metSize'");
    target.metSizecode = (EditText) finder.castView(finder.findRequiredView(source, R.id.met_sizecode, "field 'metSizecode'"), R.id.met_sizecode, "field 'metSizecode'");
    target.metFabric = (EditText) finder.castView(finder.findRequiredView(source, R.id.met_fabric, "field 'metFabric'"), R.id.met_fabric, "field 'metFabric'");
    target.metInside = (EditText) finder.castView(finder.findRequiredView(source, R.id.met_inside, "field 'metInside'"), R.id.met_inside, "field 'metInside'");
    target.metIngredients = (EditText) finder.castView(finder.findRequiredView(source, R.id.met_ingredients, "field 'metIngredients'"), R.id.met_ingredients, "field 'metIngredients'");
    target.metFiller = (EditText) finder.castView(finder.findRequiredView(source, R.id.met_filler, "field 'metFiller'"), R.id.met_filler, "field 'metFiller'");
    // view is reused for each element that needs a listener, whether or not it also has a field.
    View view;
    // The description names both the field and onViewClicked, so an error for a missing view
    // reports both of its uses.
    view = finder.findRequiredView(source, R.id.tv_fillcotton, "field 'tvFillcotton' and method 'onViewClicked'");
    target.tvFillcotton = (TextView) finder.castView(view, R.id.tv_fillcotton, "field 'tvFillcotton'");
    // Kept on the unbinder so that unbind() can reach the view and detach its listener without
    // going through the activity's field.
    unbinder.tvFillcottonView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a quick double tap fires the action once. doClick only forwards the
    // clicked view, and onViewClicked tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.metExecstandard = (EditText) finder.castView(finder.findRequiredView(source, R.id.met_execstandard, "field 'metExecstandard'"), R.id.met_execstandard, "field 'metExecstandard'");
    target.metSafecode = (EditText) finder.castView(finder.findRequiredView(source, R.id.met_safecode, "field 'metSafecode'"), R.id.met_safecode, "field 'metSafecode'");
    target.metSafecategory = (EditText) finder.castView(finder.findRequiredView(source, R.id.met_safecategory, "field 'metSafecategory'"), R.id.met_safecategory, "field 'metSafecategory'");
    target.metQualitygrade = (EditText) finder.castView(finder.findRequiredView(source, R.id.met_qualitygrade, "field 'metQualitygrade'"), R.id.met_qualitygrade, "field 'metQualitygrade'");
    target.metReserve1 = (EditText) finder.castView(finder.findRequiredView(source, R.id.met_reserve1, "field 'metReserve1'"), R.id.met_reserve1, "field 'metReserve1'");
    target.metReserve2 = (EditText) finder.castView(finder.findRequiredView(source, R.id.met_reserve2, "field 'metReserve2'"), R.id.met_reserve2, "field 'metReserve2'");
    target.metReserve3 = (EditText) finder.castView(finder.findRequiredView(source, R.id.met_reserve3, "field 'metReserve3'"), R.id.met_reserve3, "field 'metReserve3'");
    target.metReserve4 = (EditText) finder.castView(finder.findRequiredView(source, R.id.met_reserve4, "field 'metReserve4'"), R.id.met_reserve4, "field 'metReserve4'");
    target.metReserve5 = (EditText) finder.castView(finder.findRequiredView(source, R.id.met_reserve5, "field 'metReserve5'"), R.id.met_reserve5, "field 'metReserve5'");
    target.metReserve6 = (EditText) finder.castView(finder.findRequiredView(source, R.id.met_reserve6, "field 'metReserve6'"), R.id.met_reserve6, "field 'metReserve6'");
    target.metReserve7 = (EditText) finder.castView(finder.findRequiredView(source, R.id.met_reserve7, "field 'metReserve7'"), R.id.met_reserve7, "field 'metReserve7'");
    target.metReserve8 = (EditText) finder.castView(finder.findRequiredView(source, R.id.met_reserve8, "field 'metReserve8'"), R.id.met_reserve8, "field 'metReserve8'");
    target.metReserve9 = (EditText) finder.castView(finder.findRequiredView(source, R.id.met_reserve9, "field 'metReserve9'"), R.id.met_reserve9, "field 'metReserve9'");
    // The cast requires the layout element with this id to be a TextView or a subclass of it.
    view = finder.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
    target.llSave = (TextView) finder.castView(view, R.id.ll_save, "field 'llSave'");
    unbinder.llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three containers get fields only; they have no click binding and so no entry on the
    // unbinder.
    target.ll_bottom = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'"), R.id.ll_bottom, "field 'll_bottom'");
    target.ll_root = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'");
    target.scrollView = (ScrollView) finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    // From here on the views have no activity field. Apart from the view tree, the only reference
    // to each one is its unbinder entry, and the activity sees it only through the id passed to
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_color_red, "method 'onViewClicked'");
    unbinder.llColorRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_color, "method 'onViewClicked'");
    unbinder.llColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_size_red, "method 'onViewClicked'");
    unbinder.llSizeRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_size, "method 'onViewClicked'");
    unbinder.llSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sizecode, "method 'onViewClicked'");
    unbinder.llSizecodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fabric, "method 'onViewClicked'");
    unbinder.llFabricView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_inside, "method 'onViewClicked'");
    unbinder.llInsideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ingredients, "method 'onViewClicked'");
    unbinder.llIngredientsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_filler, "method 'onViewClicked'");
    unbinder.llFillerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_execstandard, "method 'onViewClicked'");
    unbinder.llExecstandardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_safecode, "method 'onViewClicked'");
    unbinder.llSafecodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_safecategory, "method 'onViewClicked'");
    unbinder.llSafecategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_qualitygrade, "method 'onViewClicked'");
    unbinder.llQualitygradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_reserve1, "method 'onViewClicked'");
    unbinder.llReserve1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_reserve2, "method 'onViewClicked'");
    unbinder.llReserve2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_reserve3, "method 'onViewClicked'");
    unbinder.llReserve3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup and listener is independent, so the order of these blocks only decides which
    // missing id is reported first.
    view = finder.findRequiredView(source, R.id.ll_zxbz_red, "method 'onViewClicked'");
    unbinder.llZxbzRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zxbz, "method 'onViewClicked'");
    unbinder.llZxbzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_reserve4, "method 'onViewClicked'");
    unbinder.llReserve4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_reserve5, "method 'onViewClicked'");
    unbinder.llReserve5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_reserve6, "method 'onViewClicked'");
    unbinder.llReserve6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_reserve7, "method 'onViewClicked'");
    unbinder.llReserve7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_reserve8, "method 'onViewClicked'");
    unbinder.llReserve8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_reserve9, "method 'onViewClicked'");
    unbinder.llReserve9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two rows let onViewClicked copy the joined colour and size names straight into
    // metColor and metSize.
    view = finder.findRequiredView(source, R.id.ll_color_left, "method 'onViewClicked'");
    unbinder.llColorLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_size_left, "method 'onViewClicked'");
    unbinder.llSizeLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller keeps this and calls unbind() when the views go away; until then the activity's
    // fields and listeners stay live.
    return unbinder;
  }
  /**
   * Returns a new unbinder that holds a strong reference to target; bind() calls it once per
   * binding.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }
  /**
   * Holds the target and each click view from bind() until unbind(). bind() writes the
   * package-visible view fields directly.
   */
  protected static class InnerUnbinder<T extends TemplateProAttrInfoActivity> implements Unbinder {
    /**
     * Set to null by the first unbind(), and that null is how a second call is detected.
     */
    private T target;
    /**
     * One entry per view that has a click listener. bind() assigns each entry before it sets the
     * listener, and unbind(T) dereferences all of them without null checks, so bind() must have
     * completed first.
     */
    View llColorRedView;
    View llColorView;
    View llSizeRedView;
    View llSizeView;
    View llSizecodeView;
    View llFabricView;
    View llInsideView;
    View llIngredientsView;
    View llFillerView;
    View llExecstandardView;
    View llSafecodeView;
    View llSafecategoryView;
    View llQualitygradeView;
    View llReserve1View;
    View llReserve2View;
    View llReserve3View;
    View llZxbzRedView;
    View llZxbzView;
    View llReserve4View;
    View llReserve5View;
    View llReserve6View;
    View llReserve7View;
    View llReserve8View;
    View llReserve9View;
    View llColorLeftView;
    View llSizeLeftView;
    View llBackView;
    View llSaveView;
    View tvFillcottonView;
    /**
     * A null target makes the very first unbind() throw, as if the bindings had already been
     * cleared.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }
    @Override
    public final void unbind() {
      // Second and later calls fail fast instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing is done by the overridable unbind(T). target is nulled only after that returns,
      // so if it throws, a later call runs it again.
      unbind(target);
      target = null;
    }
    /**
     * Nulls every activity field that bind() set and removes every click listener, but leaves the
     * views themselves in the tree. A subclass overriding this must still clear what this version
     * clears.
     */
    protected void unbind(T target) {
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
      // The anonymous listener captured target, so removing it stops the view tree from keeping
      // the activity reachable through that listener.
      tvFillcottonView.setOnClickListener(null);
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
      llSaveView.setOnClickListener(null);
      target.llSave = null;
      target.ll_bottom = null;
      target.ll_root = null;
      target.scrollView = null;
      // Listener-only views are cleared through the unbinder's own fields, since the activity has
      // no field for them.
      llBackView.setOnClickListener(null);
      llColorRedView.setOnClickListener(null);
      llColorView.setOnClickListener(null);
      llSizeRedView.setOnClickListener(null);
      llSizeView.setOnClickListener(null);
      llSizecodeView.setOnClickListener(null);
      llFabricView.setOnClickListener(null);
      llInsideView.setOnClickListener(null);
      llIngredientsView.setOnClickListener(null);
      llFillerView.setOnClickListener(null);
      llExecstandardView.setOnClickListener(null);
      llSafecodeView.setOnClickListener(null);
      llSafecategoryView.setOnClickListener(null);
      llQualitygradeView.setOnClickListener(null);
      llReserve1View.setOnClickListener(null);
      llReserve2View.setOnClickListener(null);
      llReserve3View.setOnClickListener(null);
      llZxbzRedView.setOnClickListener(null);
      llZxbzView.setOnClickListener(null);
      llReserve4View.setOnClickListener(null);
      llReserve5View.setOnClickListener(null);
      llReserve6View.setOnClickListener(null);
      llReserve7View.setOnClickListener(null);
      llReserve8View.setOnClickListener(null);
      llReserve9View.setOnClickListener(null);
      llColorLeftView.setOnClickListener(null);
      llSizeLeftView.setOnClickListener(null);
    }
  }
}
