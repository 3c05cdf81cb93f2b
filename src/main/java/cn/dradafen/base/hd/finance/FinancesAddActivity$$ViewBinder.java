/*
 * Binds the FinancesAddActivity form to its layout and wires its listeners. bind finds each
 * required view by id through the Finder, casts it into the matching target field, and attaches a
 * checked-change listener to the toggle. It also attaches click listeners to four views, all
 * forwarding to target.onViewClicked. The returned InnerUnbinder keeps its own reference to every
 * view that received a listener, so unbind can detach those listeners and then null the target's
 * fields. unbind works once; a second call throws IllegalStateException.
 */
package cn.dradafen.base.hd.finance;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class FinancesAddActivity$$ViewBinder<T extends FinancesAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each view that gets a listener can be recorded on it as
    // soon as it is looked up.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The description string names the field; findRequiredView uses it in the error it raises when
    // source has no view with this id.
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.metName = finder.castView(finder.findRequiredView(source, R.id.met_name, "field 'metName'"), R.id.met_name, "field 'metName'");
    target.met_no = finder.castView(finder.findRequiredView(source, R.id.met_no, "field 'met_no'"), R.id.met_no, "field 'met_no'");
    View view;
    // The description names both the field and the handler method because this one view fills a
    // field and also gets a listener.
    view = finder.findRequiredView(source, R.id.tgbtn_goods_update_stopuse, "field 'tgbtnGoodsUpdateStopuse' and method 'tgbtn_goods_update_stopOnCheckedChanged'");
    target.tgbtnGoodsUpdateStopuse = finder.castView(view, R.id.tgbtn_goods_update_stopuse, "field 'tgbtnGoodsUpdateStopuse'");
    // Kept on the unbinder so unbind can remove the listener by this reference, independent of the
    // target's field.
    unbinder.tgbtnGoodsUpdateStopuse = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          // Every state change is forwarded, including changes made by setChecked calls inside the
          // activity, not only user taps.
          target.tgbtn_goods_update_stopOnCheckedChanged(buttonView, isChecked
          );
        }
      });
    target.metremark = finder.castView(finder.findRequiredView(source, R.id.et_memo, "field 'metremark'"), R.id.et_memo, "field 'metremark'");
    target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
    target.llSave = finder.castView(view, R.id.ll_save, "field 'llSave'");
    unbinder.llSave = view;
    // The debouncing listener filters rapid repeat clicks before doClick reaches the activity's
    // shared click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked
        );
      }
    });
    // The target field is ll_del but the unbinder keeps it as llDel; both refer to the same view.
    view = finder.findRequiredView(source, R.id.ll_del, "field 'll_del' and method 'onViewClicked'");
    target.ll_del = finder.castView(view, R.id.ll_del, "field 'll_del'");
    unbinder.llDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked
        );
      }
    });
    target.ll_root = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'");
    target.ll_bottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'"), R.id.ll_bottom, "field 'll_bottom'");
    view = finder.findRequiredView(source, R.id.ll_stop, "field 'll_stop' and method 'onViewClicked'");
    target.ll_stop = finder.castView(view, R.id.ll_stop, "field 'll_stop'");
    unbinder.llStop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked
        );
      }
    });
    // ll_back is bound only for its click; the target has no field for it, so the unbinder holds
    // the sole reference.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked
        );
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own InnerUnbinder with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus the five views with listeners; the target reference is cleared after the
   * first unbind.
   */
  protected static class InnerUnbinder<T extends FinancesAddActivity> implements Unbinder {
    View tgbtnGoodsUpdateStopuse;

    View llSave;

    View llDel;

    View llStop;

    View llBack;

    /**
     * Doubles as the once-only flag: null means the bindings were already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Listeners and fields are cleared before target is nulled, so the overridable unbind(T)
      // still receives a live target.
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed before its field is nulled; for ll_back only the listener is
     * removed because there is no field to clear.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      target.toolbar = null;
      target.metName = null;
      target.met_no = null;
      ((CompoundButton) tgbtnGoodsUpdateStopuse).setOnCheckedChangeListener(null);
      target.tgbtnGoodsUpdateStopuse = null;
      target.metremark = null;
      target.scrollView = null;
      llSave.setOnClickListener(null);
      target.llSave = null;
      llDel.setOnClickListener(null);
      target.ll_del = null;
      target.ll_root = null;
      target.ll_bottom = null;
      llStop.setOnClickListener(null);
      target.ll_stop = null;
      llBack.setOnClickListener(null);
    }
  }
}
