/*
 * Wires each view of the SyncProUpActivity layout into the matching activity field and routes
 * clicks on twelve of them to the activity's single onClick(View). bind looks up every view by id
 * from source and casts it to the field's type. For the clickable ones it also records the view in
 * an InnerUnbinder and attaches a debouncing listener. The returned InnerUnbinder later reverses
 * this: unbind detaches those twelve listeners and nulls every field, and it may run only once per
 * bind.
 */
package cn.dradafen.base.hd.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

/**
 * Typed to T, so the same binder serves SyncProUpActivity and any subclass; every assignment
 * writes straight into the activity's package-visible fields.
 */
public class SyncProUpActivity$$ViewBinder<T extends SyncProUpActivity> implements ViewBinder<T> {
  /**
   * Runs the lookups in a fixed order and stops at the first failure. findRequiredView throws if
   * an id is absent from source, and castView throws if the view is not of the field's type, so a
   * layout change that drops or retypes any of these ids breaks binding for the whole screen.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first because each clickable view must be stored in it as soon as it is found, so
    // that unbind can later clear that view's listener.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string only appears in the error raised when the id is missing; it names
    // both the field and the onClick method that depend on this view.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    unbinder.llBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession and forwards an
    // accepted one to target.onClick with the clicked view, where the view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are bound without a listener and without an unbinder reference, since
    // unbind only needs to null their fields.
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.metPhone = finder.castView(finder.findRequiredView(source, R.id.met_phone, "field 'metPhone'"), R.id.met_phone, "field 'metPhone'");
    view = finder.findRequiredView(source, R.id.tv_no_er, "field 'tvNoEr' and method 'onClick'");
    target.tvNoEr = finder.castView(view, R.id.tv_no_er, "field 'tvNoEr'");
    unbinder.tvNoErView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cpricetype1, "field 'tvCpricetype1' and method 'onClick'");
    target.tvCpricetype1 = finder.castView(view, R.id.tv_cpricetype1, "field 'tvCpricetype1'");
    unbinder.tvCpricetype1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cpricetype2, "field 'tvCpricetype2' and method 'onClick'");
    target.tvCpricetype2 = finder.castView(view, R.id.tv_cpricetype2, "field 'tvCpricetype2'");
    unbinder.tvCpricetype2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cpricetype3, "field 'tvCpricetype3' and method 'onClick'");
    target.tvCpricetype3 = finder.castView(view, R.id.tv_cpricetype3, "field 'tvCpricetype3'");
    unbinder.tvCpricetype3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tpricetype1, "field 'tvTpricetype1' and method 'onClick'");
    target.tvTpricetype1 = finder.castView(view, R.id.tv_tpricetype1, "field 'tvTpricetype1'");
    unbinder.tvTpricetype1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tpricetype2, "field 'tvTpricetype2' and method 'onClick'");
    target.tvTpricetype2 = finder.castView(view, R.id.tv_tpricetype2, "field 'tvTpricetype2'");
    unbinder.tvTpricetype2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tpricetype3, "field 'tvTpricetype3' and method 'onClick'");
    target.tvTpricetype3 = finder.castView(view, R.id.tv_tpricetype3, "field 'tvTpricetype3'");
    unbinder.tvTpricetype3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tpricetype4, "field 'tvTpricetype4' and method 'onClick'");
    target.tvTpricetype4 = finder.castView(view, R.id.tv_tpricetype4, "field 'tvTpricetype4'");
    unbinder.tvTpricetype4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvValuename gets no listener, while tvValue just below does, because tapping the value opens
    // the numeric keypad in the activity.
    target.tvValuename = finder.castView(finder.findRequiredView(source, R.id.tv_valuename, "field 'tvValuename'"), R.id.tv_valuename, "field 'tvValuename'");
    view = finder.findRequiredView(source, R.id.tv_value, "field 'tvValue' and method 'onClick'");
    target.tvValue = finder.castView(view, R.id.tv_value, "field 'tvValue'");
    unbinder.tvValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here to llBottom only plain fields are bound, except llDel and llSave, which get the
    // same click forwarding as above.
    target.tv_bai = finder.castView(finder.findRequiredView(source, R.id.tv_bai, "field 'tv_bai'"), R.id.tv_bai, "field 'tv_bai'");
    target.tv_phone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'"), R.id.tv_phone, "field 'tv_phone'");
    target.ll_tpricevalue = finder.castView(finder.findRequiredView(source, R.id.ll_tpricevalue, "field 'll_tpricevalue'"), R.id.ll_tpricevalue, "field 'll_tpricevalue'");
    target.tv_time = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'");
    target.ll_time = finder.castView(finder.findRequiredView(source, R.id.ll_time, "field 'll_time'"), R.id.ll_time, "field 'll_time'");
    target.llSync = finder.castView(finder.findRequiredView(source, R.id.ll_sync, "field 'llSync'"), R.id.ll_sync, "field 'llSync'");
    view = finder.findRequiredView(source, R.id.ll_del, "field 'llDel' and method 'onClick'");
    target.llDel = finder.castView(view, R.id.ll_del, "field 'llDel'");
    unbinder.llDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onClick'");
    target.llSave = finder.castView(view, R.id.ll_save, "field 'llSave'");
    unbinder.llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llBottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
    // Whoever holds this Unbinder calls unbind to release the listeners and field references set
    // up above.
    return unbinder;
  }

  /**
   * Kept as a separate protected factory so a subclass binder can supply an InnerUnbinder subclass
   * that also clears its own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the twelve clickable views by its own references, apart from the activity's fields, so
   * their listeners can still be removed regardless of what those fields hold.
   */
  protected static class InnerUnbinder<T extends SyncProUpActivity> implements Unbinder {
    View llBackView;

    View tvNoErView;

    View tvCpricetype1View;

    View tvCpricetype2View;

    View tvCpricetype3View;

    View tvTpricetype1View;

    View tvTpricetype2View;

    View tvTpricetype3View;

    View tvTpricetype4View;

    View tvValueView;

    View llDelView;

    View llSaveView;

    /**
     * Set to null after the first unbind; that null is the marker that the bindings are already
     * gone.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only check cannot be bypassed by an override; a second call throws
     * IllegalStateException instead of touching an already cleared activity.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the per-field work, so if unbind(target) throws, target stays set.
      this.target = null;
    }

    /**
     * Removes each clickable view's listener before nulling its field, while views without
     * listeners only have their fields cleared. Calling this overload directly skips the once-only
     * check in unbind().
     */
    protected void unbind(T target) {
      llBackView.setOnClickListener(null);
      target.llBack = null;
      target.tvCenter = null;
      target.toolbar = null;
      target.tvName = null;
      target.metPhone = null;
      tvNoErView.setOnClickListener(null);
      target.tvNoEr = null;
      tvCpricetype1View.setOnClickListener(null);
      target.tvCpricetype1 = null;
      tvCpricetype2View.setOnClickListener(null);
      target.tvCpricetype2 = null;
      tvCpricetype3View.setOnClickListener(null);
      target.tvCpricetype3 = null;
      tvTpricetype1View.setOnClickListener(null);
      target.tvTpricetype1 = null;
      tvTpricetype2View.setOnClickListener(null);
      target.tvTpricetype2 = null;
      tvTpricetype3View.setOnClickListener(null);
      target.tvTpricetype3 = null;
      tvTpricetype4View.setOnClickListener(null);
      target.tvTpricetype4 = null;
      target.tvValuename = null;
      tvValueView.setOnClickListener(null);
      target.tvValue = null;
      target.tv_bai = null;
      target.tv_phone = null;
      target.ll_tpricevalue = null;
      target.tv_time = null;
      target.ll_time = null;
      target.llSync = null;
      llDelView.setOnClickListener(null);
      target.llDel = null;
      llSaveView.setOnClickListener(null);
      target.llSave = null;
      target.llBottom = null;
    }
  }
}
