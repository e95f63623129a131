/*
 * Declares the typed view holder for the terms and conditions screen, a ProgressBar and a WebView,
 * and the static ways to get one. The inflate methods build
 * R.layout.activity_customer_terms_and_condition through ViewDataBinding.inflateInternal. The bind
 * methods attach to a view already inflated from that layout. Each method without a component
 * passes DataBindingUtil.getDefaultComponent() to its deprecated variant, which does the work.
 */
package com.prisarix.app155032.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisarix.app155032.R;

/**
 * Holds final references to the two views with ids in
 * R.layout.activity_customer_terms_and_condition. The root view has no id, so it has no field here.
 */
public abstract class ActivityCustomerTermsAndConditionBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar ProgressBarCustomerWebView;

  @NonNull
  public final WebView WebViewCustomerTermsAndCondition;

  /**
   * Subclasses pass the views they looked up. Both fields are final, so they stay fixed for the
   * binding's life. _localFieldCount is the number of observed fields the subclass tracks.
   */
  protected ActivityCustomerTermsAndConditionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar ProgressBarCustomerWebView,
      WebView WebViewCustomerTermsAndCondition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ProgressBarCustomerWebView = ProgressBarCustomerWebView;
    this.WebViewCustomerTermsAndCondition = WebViewCustomerTermsAndCondition;
  }

  /**
   * With attachToRoot true the new view is added to root. With false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityCustomerTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerTermsAndConditionBinding>inflateInternal(inflater, R.layout.activity_customer_terms_and_condition, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, since the variant it calls passes null and
   * false.
   */
  @NonNull
  public static ActivityCustomerTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerTermsAndConditionBinding>inflateInternal(inflater, R.layout.activity_customer_terms_and_condition, null, false, component);
  }

  /**
   * view must be the root of a view inflated from this layout; the component used is
   * DataBindingUtil's default one.
   */
  public static ActivityCustomerTermsAndConditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerTermsAndConditionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding that matches activity_customer_terms_and_condition.
    return (ActivityCustomerTermsAndConditionBinding)bind(component, view, R.layout.activity_customer_terms_and_condition);
  }
}
