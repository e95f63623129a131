/*
 * Resolves a layout resource id to the binding object for an inflated view. getDataBinder compares
 * layoutId against six known layouts in turn and builds the matching binding implementation over
 * the given component and view. Any other id gives null.
 */
package androidx.databinding;

import android.view.View;

import com.prisarix.app155032.R;
import com.prisarix.app155032.databinding.ActivityCustomerLoginBindingImpl;
import com.prisarix.app155032.databinding.ActivityCustomerTermsAndConditionBindingImpl;
import com.prisarix.app155032.databinding.FragmentCustomerProductCategoryBindingImpl;
import com.prisarix.app155032.databinding.NewActivityCustomerMyAccountBindingImpl;
import com.prisarix.app155032.databinding.NewActivityPortalForgetPasswordBindingImpl;
import com.prisarix.app155032.databinding.NewActivityPortalLoginBindingImpl;

/**
 * Maps each of the app's binding layouts to its binding class, as the data-binding compiler
 * would have generated it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each branch pairs a layout with the binding class of the same name. A new layout that
        // uses data binding needs its own branch here, or its id falls through to null.
        if (layoutId == R.layout.activity_customer_login) {
            return new ActivityCustomerLoginBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_customer_terms_and_condition) {
            return new ActivityCustomerTermsAndConditionBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_customer_product_category) {
            return new FragmentCustomerProductCategoryBindingImpl(component, view);
        } else if (layoutId == R.layout.new_activity_customer_my_account) {
            return new NewActivityCustomerMyAccountBindingImpl(component, view);
        } else if (layoutId == R.layout.new_activity_portal_forget_password) {
            return new NewActivityPortalForgetPasswordBindingImpl(component, view);
        } else if (layoutId == R.layout.new_activity_portal_login) {
            return new NewActivityPortalLoginBindingImpl(component, view);
        }
        // Null tells the caller that this mapper has no binding for the layout id it was given.
        return null;
    }
}
