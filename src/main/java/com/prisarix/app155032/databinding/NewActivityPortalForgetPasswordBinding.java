/*
 * Gives typed access to the ten non-root views of the new_activity_portal_forget_password layout.
 * Its static inflate and bind entry points all resolve to that layout id, using either a supplied
 * binding component or the default one. The fields are final and are set once by the protected
 * constructor from views a subclass has located.
 */
package com.prisarix.app155032.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisarix.app155032.R;

public abstract class NewActivityPortalForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ImageBackground;

  @NonNull
  public final RelativeLayout RelativeOpacity;

  @NonNull
  public final EditText emailforgot;

  @NonNull
  public final Button forgetSendEmail;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView loginForgetScreen;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rvHeader;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * Parameters come in the same order as the fields. Views of the same type, such as textView6 and
   * textView7, can be swapped by a caller without any compile error.
   */
  protected NewActivityPortalForgetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ImageBackground, RelativeLayout RelativeOpacity,
      EditText emailforgot, Button forgetSendEmail, ImageView imageView2, TextView loginForgetScreen,
      ProgressBar progressBar, RelativeLayout rvHeader, TextView textView6, TextView textView7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ImageBackground = ImageBackground;
    this.RelativeOpacity = RelativeOpacity;
    this.emailforgot = emailforgot;
    this.forgetSendEmail = forgetSendEmail;
    this.imageView2 = imageView2;
    this.loginForgetScreen = loginForgetScreen;
    this.progressBar = progressBar;
    this.rvHeader = rvHeader;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  /**
   * Even when attachToRoot is false, root is still used to create layout parameters for the
   * inflated root view.
   */
  @NonNull
  public static NewActivityPortalForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id and the caller's component, which may be null, to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static NewActivityPortalForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewActivityPortalForgetPasswordBinding>inflateInternal(inflater, R.layout.new_activity_portal_forget_password, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so nothing is attached and the layout_ attributes on the root
   * element are not applied.
   */
  @NonNull
  public static NewActivityPortalForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewActivityPortalForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewActivityPortalForgetPasswordBinding>inflateInternal(inflater, R.layout.new_activity_portal_forget_password, null, false, component);
  }

  /**
   * Binds an existing view, using DataBindingUtil.getDefaultComponent() as the component.
   */
  public static NewActivityPortalForgetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever ViewDataBinding.bind builds for this layout id, so the view must have been
   * inflated from new_activity_portal_forget_password.
   */
  @Deprecated
  public static NewActivityPortalForgetPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NewActivityPortalForgetPasswordBinding)bind(component, view, R.layout.new_activity_portal_forget_password);
  }
}
