/*
 * Stand-in for the data-binding runtime (androidx.databinding), which no registry here serves:
 * maps a layout id to the binding class generated for it (see DataBinderMapperImpl).
 */
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    /** Returns the binding for a view inflated from layoutId, or null if the layout has none. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
