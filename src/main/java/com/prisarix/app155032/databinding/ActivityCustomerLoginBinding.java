/*
 * Gives typed access to the container in activity_customer_login, the same R.id.container that the
 * sign-in screen's forgot-password transaction replaces into. Each inflate and bind path ends in
 * ViewDataBinding, and ActivityCustomerLoginBindingImpl supplies the actual views.
 */
package com.prisarix.app155032.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisarix.app155032.R;

/**
 * Holds the one view with an id in R.layout.activity_customer_login: the fragment container. The root view has
 * no id, so it has no field here.
 */
public abstract class ActivityCustomerLoginBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  protected ActivityCustomerLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    // The implementation passes 0 for _localFieldCount, because the layout observes no fields, and
    // it passes the view held in its slot 1.
    this.container = container;
  }

  @NonNull
  public static ActivityCustomerLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the view gets the layout parameters of root, but the caller must
    // still add it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerLoginBinding>inflateInternal(inflater, R.layout.activity_customer_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomerLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, any layout parameters on the root element have no effect until the view is
    // added to a parent.
    return ViewDataBinding.<ActivityCustomerLoginBinding>inflateInternal(inflater, R.layout.activity_customer_login, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static ActivityCustomerLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects this binding class, which the cast relies on, so the view should come
    // from activity_customer_login.
    return (ActivityCustomerLoginBinding)bind(component, view, R.layout.activity_customer_login);
  }
}
