/*
 * Binds the terms and conditions layout: it finds the root RelativeLayout, the WebView and the
 * ProgressBar by slot and gives the two views to ActivityCustomerTermsAndConditionBinding. One
 * dirty flag is kept. With no variables or observed fields, a rebind clears the flag and touches
 * no view.
 */
package com.prisarix.app155032.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisarix.app155032.R;

public class ActivityCustomerTermsAndConditionBindingImpl extends ActivityCustomerTermsAndConditionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2 hold the views with ids. Slot 0 is the root and has no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id._webViewCustomerTermsAndCondition, 1);
        sViewsWithIds.put(R.id._progressBarCustomerWebView, 2);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityCustomerTermsAndConditionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: two views with ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * The base constructor takes the ProgressBar before the WebView, so slot 2 is passed first and
     * slot 1 second. Each cast must match the view type in the layout, or it throws
     * ClassCastException.
     */
    private ActivityCustomerTermsAndConditionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[2]
            , (WebView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings first runs, since invalidateAll sets a
     * bit that only executeBindings clears.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Nothing is bound to views here; clearing the flags under the lock is the whole of a rebind.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
