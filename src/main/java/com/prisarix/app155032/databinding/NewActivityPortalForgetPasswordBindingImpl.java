/*
 * Maps the forget password layout's views into an 11-slot array. Slots 1 to 10 go to the base
 * constructor, and slot 0, the root, is kept in a field of this class because the base class has
 * none for it. Beyond that, the class tracks one dirty flag: invalidateAll in the constructor sets
 * it and requests a rebind, and executeBindings clears it without touching any view.
 */
package com.prisarix.app155032.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisarix.app155032.R;

public class NewActivityPortalForgetPasswordBindingImpl extends NewActivityPortalForgetPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.ImageBackground, 2);
        sViewsWithIds.put(R.id.RelativeOpacity, 3);
        sViewsWithIds.put(R.id.rv_header, 4);
        sViewsWithIds.put(R.id.imageView2, 5);
        sViewsWithIds.put(R.id.loginForgetScreen, 6);
        sViewsWithIds.put(R.id.textView6, 7);
        sViewsWithIds.put(R.id.textView7, 8);
        sViewsWithIds.put(R.id.emailforgot, 9);
        sViewsWithIds.put(R.id.forgetSendEmail, 10);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * The count 11 is one more than the top slot, 10, used for the forgetSendEmail id, so every
     * mapped view has a place.
     */
    public NewActivityPortalForgetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NewActivityPortalForgetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[3]
            , (EditText) bindings[9]
            , (Button) bindings[10]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (ProgressBar) bindings[1]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        // Slot 0 is the root RelativeLayout. It is cast and kept here so that its tag can be
        // cleared on the next line.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so DataBindingUtil.getBinding(root) can find it.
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
     * Reads the flag under the same lock that invalidateAll and executeBindings use, so a value
     * written on one thread is seen on another.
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
     * Nothing is bound to any view, so a pass only marks the binding as clean.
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
