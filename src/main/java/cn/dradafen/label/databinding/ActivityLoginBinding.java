/*
 * Wraps the FrameLayout tree inflated from activity_login and exposes twelve child views: a
 * CheckBox, two EditTexts, two ImageViews, a LinearLayout and six TextViews. Both inflate
 * overloads end in bind, which looks up all twelve IDs in a fixed order and builds the binding
 * only when each one is found. If one is absent, the search stops there and a NullPointerException
 * names that ID. The fields are final, so a binding always refers to the tree passed to bind.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

/**
 * A view binding class for the layout file {@code activity_login.xml}
 * Required root view: {@link android.widget.FrameLayout}
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The view passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under R.id.cb_hd; bind needs it to be a CheckBox or subclass.
   */
  @NonNull
  public final CheckBox cbHd;

  /**
   * The view corresponding to R.id.et_phone.
   */
  @NonNull
  public final EditText etPhone;

  /**
   * The view corresponding to R.id.et_pwd.
   */
  @NonNull
  public final EditText etPwd;

  /**
   * Found under R.id.iv_icon and cast to ImageView in bind.
   */
  @NonNull
  public final ImageView ivIcon;

  /**
   * The view corresponding to R.id.iv_show.
   */
  @NonNull
  public final ImageView ivShow;

  /**
   * The view corresponding to R.id.ll_check.
   */
  @NonNull
  public final LinearLayout llCheck;

  /**
   * The view corresponding to R.id.tv_forgetpwd.
   */
  @NonNull
  public final TextView tvForgetpwd;

  /**
   * The view corresponding to R.id.tv_login.
   */
  @NonNull
  public final TextView tvLogin;

  /**
   * The view corresponding to R.id.tv_regist.
   */
  @NonNull
  public final TextView tvRegist;

  /**
   * Found under R.id.tv_ver; it must be a TextView or subclass.
   */
  @NonNull
  public final TextView tvVer;

  /**
   * Found under R.id.tv_xieyi; it must be a TextView or subclass.
   */
  @NonNull
  public final TextView tvXieyi;

  /**
   * The view corresponding to R.id.tv_ys.
   */
  @NonNull
  public final TextView tvYs;

  /**
   * Private: bind calls this only after all twelve lookups have returned non-null views.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbHd,
      @NonNull EditText etPhone, @NonNull EditText etPwd, @NonNull ImageView ivIcon,
      @NonNull ImageView ivShow, @NonNull LinearLayout llCheck, @NonNull TextView tvForgetpwd,
      @NonNull TextView tvLogin, @NonNull TextView tvRegist, @NonNull TextView tvVer,
      @NonNull TextView tvXieyi, @NonNull TextView tvYs) {
    this.rootView = rootView;
    this.cbHd = cbHd;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.ivIcon = ivIcon;
    this.ivShow = ivShow;
    this.llCheck = llCheck;
    this.tvForgetpwd = tvForgetpwd;
    this.tvLogin = tvLogin;
    this.tvRegist = tvRegist;
    this.tvVer = tvVer;
    this.tvXieyi = tvXieyi;
    this.tvYs = tvYs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params, with attach off; addView attaches
    // when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before searching. E.g. if et_pwd is missing, cb_hd and et_phone are
    // found, the break leaves id at R.id.et_pwd, and the nine later lookups are skipped.
    missingId: {
      id = R.id.cb_hd;
      CheckBox cbHd = (CheckBox) rootView.findViewById(id);
      if (cbHd == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = (EditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = (EditText) rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_show;
      ImageView ivShow = (ImageView) rootView.findViewById(id);
      if (ivShow == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = (LinearLayout) rootView.findViewById(id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.tv_forgetpwd;
      TextView tvForgetpwd = (TextView) rootView.findViewById(id);
      if (tvForgetpwd == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = (TextView) rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_regist;
      TextView tvRegist = (TextView) rootView.findViewById(id);
      if (tvRegist == null) {
        break missingId;
      }

      id = R.id.tv_ver;
      TextView tvVer = (TextView) rootView.findViewById(id);
      if (tvVer == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      TextView tvXieyi = (TextView) rootView.findViewById(id);
      if (tvXieyi == null) {
        break missingId;
      }

      id = R.id.tv_ys;
      TextView tvYs = (TextView) rootView.findViewById(id);
      if (tvYs == null) {
        break missingId;
      }

      // The root must be a FrameLayout; this cast runs only after every lookup succeeds and throws
      // ClassCastException otherwise.
      return new ActivityLoginBinding((FrameLayout) rootView, cbHd, etPhone, etPwd, ivIcon, ivShow,
          llCheck, tvForgetpwd, tvLogin, tvRegist, tvVer, tvXieyi, tvYs);
    }
    // Reached only through a break; the failed ID's full resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
