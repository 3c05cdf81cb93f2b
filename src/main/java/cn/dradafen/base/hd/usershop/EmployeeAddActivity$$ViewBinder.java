/*
 * Connects EmployeeAddActivity's view fields to views looked up by id in a given source, and
 * routes clicks on eight of those views to the activity's single onViewClicked(View) handler. bind
 * fills every field in turn, attaches a DebouncingOnClickListener to each clickable view, and
 * records that view in an InnerUnbinder. The returned InnerUnbinder reverses the work by nulling
 * the fields and removing the listeners. It can be used once, because a second unbind throws.
 */
package cn.dradafen.base.hd.usershop;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.base.widget.recycler.RecycleInScrollView;
import cn.dradafen.label.R;

/**
 * The type parameter T lets the same binder fill the package-private fields of EmployeeAddActivity
 * or of a subclass.
 */
public class EmployeeAddActivity$$ViewBinder<T extends EmployeeAddActivity> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, which throws an exception naming the field or method from
   * the description string if the id is absent. A layout missing any of these ids therefore cannot
   * be bound at all.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup because the click-bound views found below are
    // stored in it as they are wired.
    EmployeeAddActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvPas = finder.castView(finder.findRequiredView(source, R.id.tv_pas, "field 'tvPas'"), R.id.tv_pas, "field 'tvPas'");
    target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    // castView converts the found view to the field's declared type, here EditText. A mismatch
    // between the layout and the field type fails at this point with the same description.
    target.metUserName = finder.castView(finder.findRequiredView(source, R.id.met_user_name, "field 'metUserName'"), R.id.met_user_name, "field 'metUserName'");
    target.metUserPass = finder.castView(finder.findRequiredView(source, R.id.met_user_pass, "field 'metUserPass'"), R.id.met_user_pass, "field 'metUserPass'");
    target.ll_pwd = finder.castView(finder.findRequiredView(source, R.id.ll_pwd, "field 'll_pwd'"), R.id.ll_pwd, "field 'll_pwd'");
    target.ll_phone = finder.castView(finder.findRequiredView(source, R.id.ll_phone, "field 'll_phone'"), R.id.ll_phone, "field 'll_phone'");
    // v_pwd is declared as a plain View, so no cast is needed.
    target.v_pwd = finder.findRequiredView(source, R.id.v_pwd, "field 'v_pwd'");
    target.metUserMobile = finder.castView(finder.findRequiredView(source, R.id.met_user_mobile, "field 'metUserMobile'"), R.id.met_user_mobile, "field 'metUserMobile'");
    target.met_user_icode = finder.castView(finder.findRequiredView(source, R.id.met_user_icode, "field 'met_user_icode'"), R.id.met_user_icode, "field 'met_user_icode'");
    target.ll_icode = finder.castView(finder.findRequiredView(source, R.id.ll_icode, "field 'll_icode'"), R.id.ll_icode, "field 'll_icode'");
    target.metUserMobile2 = finder.castView(finder.findRequiredView(source, R.id.met_user_mobile2, "field 'metUserMobile2'"), R.id.met_user_mobile2, "field 'metUserMobile2'");
    target.ll_phone2 = finder.castView(finder.findRequiredView(source, R.id.ll_phone2, "field 'll_phone2'"), R.id.ll_phone2, "field 'll_phone2'");
    target.llContent = finder.castView(finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
    target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    // From here each clickable view is looked up once, and that one reference serves the field,
    // the unbinder record and the listener.
    View view;
    view = finder.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
    target.llSave = finder.castView(view, R.id.ll_save, "field 'llSave'");
    unbinder.llSaveView = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable has been posted
    // after the previous click, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // All eight listeners call the same method, and onViewClicked tells them apart by view id.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_get, "field 'btnGet' and method 'onViewClicked'");
    target.btnGet = finder.castView(view, R.id.bt_get, "field 'btnGet'");
    unbinder.btnGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_shop, "field 'tv_user_shop' and method 'onViewClicked'");
    target.tv_user_shop = finder.castView(view, R.id.tv_user_shop, "field 'tv_user_shop'");
    unbinder.tvUserShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_del, "field 'll_del' and method 'onViewClicked'");
    target.ll_del = finder.castView(view, R.id.ll_del, "field 'll_del'");
    unbinder.llDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // gv_shop is bound only as a field, with no click handler attached here.
    target.gv_shop = finder.castView(finder.findRequiredView(source, R.id.gv_shop, "field 'gv_shop'"), R.id.gv_shop, "field 'gv_shop'");
    view = finder.findRequiredView(source, R.id.fl_user, "field 'fl_user' and method 'onViewClicked'");
    target.fl_user = finder.castView(view, R.id.fl_user, "field 'fl_user'");
    unbinder.flUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_role_group, "field 'tv_role_group' and method 'onViewClicked'");
    target.tv_role_group = finder.castView(view, R.id.tv_role_group, "field 'tv_role_group'");
    unbinder.tvRoleGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onViewClicked'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    unbinder.tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_bottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'"), R.id.ll_bottom, "field 'll_bottom'");
    // ll_back has no field in the activity; it is looked up only to receive the click listener,
    // which is why its description names just the method.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The caller keeps this unbinder and calls unbind when the views are no longer needed.
    return unbinder;
  }

  /**
   * This method is protected so that a subclass binder can return its own InnerUnbinder subtype
   * with extra clean-up.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound target plus every view that received a listener. ll_back is reachable only
   * through this record, since the target has no field for it.
   */
  protected static class InnerUnbinder<T extends EmployeeAddActivity> implements Unbinder {
    /**
     * This field becomes null after the first unbind, and that null is what marks the bindings as
     * cleared.
     */
    private T target;

    View llSaveView;

    View btnGetView;

    View tvUserShopView;

    View llDelView;

    View flUserView;

    View tvRoleGroupView;

    View tvTimeView;

    View llBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * This template method is final: it checks the target, delegates to the overridable unbind(T),
     * and then drops the target so that a second call throws IllegalStateException instead of
     * clearing twice.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls all 25 view fields of the target, then removes the listener from the eight clicked
     * views. ll_back appears only in the second group because it has no field.
     */
    protected void unbind(T target) {
      target.tvName = null;
      target.tvPas = null;
      target.tvPhone = null;
      target.tvCenter = null;
      target.metUserName = null;
      target.metUserPass = null;
      target.ll_pwd = null;
      target.ll_phone = null;
      target.v_pwd = null;
      target.metUserMobile = null;
      target.met_user_icode = null;
      target.ll_icode = null;
      target.metUserMobile2 = null;
      target.ll_phone2 = null;
      target.llContent = null;
      target.scrollView = null;
      target.llSave = null;
      target.btnGet = null;
      target.tv_user_shop = null;
      target.ll_del = null;
      target.gv_shop = null;
      target.fl_user = null;
      target.tv_role_group = null;
      target.tv_time = null;
      target.ll_bottom = null;

      // Listeners are removed because each anonymous listener captures target, so a view that
      // outlived the activity would otherwise keep it reachable.
      llSaveView.setOnClickListener(null);
      btnGetView.setOnClickListener(null);
      tvUserShopView.setOnClickListener(null);
      llDelView.setOnClickListener(null);
      flUserView.setOnClickListener(null);
      tvRoleGroupView.setOnClickListener(null);
      tvTimeView.setOnClickListener(null);
      llBackView.setOnClickListener(null);
    }
  }
}
