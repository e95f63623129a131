/*
 * Gives typed access to the container FrameLayout of the my-account layout and creates the binding
 * either by inflating that layout or by wrapping a view already inflated from it. The overloads
 * without a component forward to their deprecated twins with DataBindingUtil's default component.
 * Those twins ask the data binding library to inflate or bind
 * R.layout.new_activity_customer_my_account and return its concrete subclass.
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
 * Holds the one view with an id in R.layout.new_activity_customer_my_account: the fragment container. The root view has
 * no id, so it has no field here.
 */
public abstract class NewActivityCustomerMyAccountBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the views the library mapped, and never reassigned.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * The Impl subclass passes 0 for _localFieldCount because the layout declares no variables to
   * observe.
   */
  protected NewActivityCustomerMyAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static NewActivityCustomerMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewActivityCustomerMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root; when it is false, root (if given) only
    // supplies layout parameters.
    return ViewDataBinding.<NewActivityCustomerMyAccountBinding>inflateInternal(inflater, R.layout.new_activity_customer_my_account, root, attachToRoot, component);
  }

  @NonNull
  public static NewActivityCustomerMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewActivityCustomerMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the caller must attach the returned root view itself.
    return ViewDataBinding.<NewActivityCustomerMyAccountBinding>inflateInternal(inflater, R.layout.new_activity_customer_my_account, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static NewActivityCustomerMyAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewActivityCustomerMyAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from this layout; otherwise the library finds
    // no matching binding.
    return (NewActivityCustomerMyAccountBinding)bind(component, view, R.layout.new_activity_customer_my_account);
  }
}
