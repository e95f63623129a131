/*
 * Gives typed access to the product-category fragment layout's recycler view and creates that
 * binding either by inflating the layout or by wrapping a view already inflated from it. Each
 * inflate or bind overload that takes no component passes DataBindingUtil's default component to
 * its deprecated twin. That twin hands the layout id to the data binding library, which builds the
 * concrete subclass that fills the field.
 */
package com.prisarix.app155032.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisarix.app155032.R;

/**
 * Holds a final reference to the one view with an id in
 * R.layout.fragment_customer_product_category. The root view has no id, so it has no field here.
 */
public abstract class FragmentCustomerProductCategoryBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the views the library mapped, and never reassigned.
   */
  @NonNull
  public final RecyclerView recyclerProductCategory;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks; the Impl subclass
   * passes 0 because the layout has no variables.
   */
  protected FragmentCustomerProductCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerProductCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerProductCategory = recyclerProductCategory;
  }

  /**
   * attachToRoot works as with LayoutInflater: when true the inflated view is added to root, and
   * when false root only supplies layout parameters.
   */
  @NonNull
  public static FragmentCustomerProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomerProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomerProductCategoryBinding>inflateInternal(inflater, R.layout.fragment_customer_product_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomerProductCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomerProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned view has no parent and no parent layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<FragmentCustomerProductCategoryBinding>inflateInternal(inflater, R.layout.fragment_customer_product_category, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static FragmentCustomerProductCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomerProductCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up or creates the binding for the view under this layout id; the
    // cast holds only if the view was inflated from R.layout.fragment_customer_product_category.
    return (FragmentCustomerProductCategoryBinding)bind(component, view, R.layout.fragment_customer_product_category);
  }
}
