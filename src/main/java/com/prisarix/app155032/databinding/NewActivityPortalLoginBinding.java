/*
 * Exposes sixteen typed view references from the new_activity_portal_login layout, together with
 * static inflate and bind helpers. The shortest overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take a component. Those
 * call ViewDataBinding.inflateInternal or bind with this layout's id. The protected constructor
 * copies each view into a final field, so a subclass must pass the views in the declared parameter
 * order.
 */
package com.prisarix.app155032.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisarix.app155032.R;

public abstract class NewActivityPortalLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLin;

  @NonNull
  public final EditText emailtestapp;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView portalFacebbokLogin;

  @NonNull
  public final TextView portalForgetPassword;

  @NonNull
  public final ImageView portalGoogleLogin;

  @NonNull
  public final Button portalLogin;

  @NonNull
  public final TextView portalRegisterApp;

  /**
   * This name differs from portalForgetPassword only by letter case. Java names are
   * case-sensitive, so these are two separate fields: this one an EditText, the other a TextView.
   */
  @NonNull
  public final EditText portalforgetpassword;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView signinskip;

  /**
   * Declared as View rather than TextView, so only View methods can be called on it without a
   * cast.
   */
  @NonNull
  public final View textView10;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  /**
   * The sixteen views are assigned by position. Arguments of the same type, such as the five
   * TextViews, can be swapped without a compile error and would silently point fields at the wrong
   * views.
   */
  protected NewActivityPortalLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLin, EditText emailtestapp, ImageView imageView2,
      ImageView portalFacebbokLogin, TextView portalForgetPassword, ImageView portalGoogleLogin,
      Button portalLogin, TextView portalRegisterApp, EditText portalforgetpassword,
      ProgressBar progressBar, TextView signinskip, View textView10, TextView textView12,
      TextView textView6, TextView textView7, TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLin = bottomLin;
    this.emailtestapp = emailtestapp;
    this.imageView2 = imageView2;
    this.portalFacebbokLogin = portalFacebbokLogin;
    this.portalForgetPassword = portalForgetPassword;
    this.portalGoogleLogin = portalGoogleLogin;
    this.portalLogin = portalLogin;
    this.portalRegisterApp = portalRegisterApp;
    this.portalforgetpassword = portalforgetpassword;
    this.progressBar = progressBar;
    this.signinskip = signinskip;
    this.textView10 = textView10;
    this.textView12 = textView12;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView9 = textView9;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root as a child; when it is false,
   * root only provides layout parameters.
   */
  @NonNull
  public static NewActivityPortalLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewActivityPortalLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewActivityPortalLoginBinding>inflateInternal(inflater, R.layout.new_activity_portal_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the layout_ attributes on the root element are
   * not applied.
   */
  @NonNull
  public static NewActivityPortalLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewActivityPortalLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewActivityPortalLoginBinding>inflateInternal(inflater, R.layout.new_activity_portal_login, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from new_activity_portal_login, using the
   * default component.
   */
  public static NewActivityPortalLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from new_activity_portal_login, since that layout id
   * decides which binding is built.
   */
  @Deprecated
  public static NewActivityPortalLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NewActivityPortalLoginBinding)bind(component, view, R.layout.new_activity_portal_login);
  }
}
