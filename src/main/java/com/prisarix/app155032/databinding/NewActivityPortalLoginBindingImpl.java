/*
 * Binds the portal login layout: sixteen views with ids, among them EditTexts, ImageViews,
 * TextViews, a Button and a ProgressBar, are found by slot and passed to
 * NewActivityPortalLoginBinding. The root RelativeLayout is slot 0. The layout has no variables or
 * observed fields, so a rebind only clears the one dirty flag.
 */
package com.prisarix.app155032.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisarix.app155032.R;

public class NewActivityPortalLoginBindingImpl extends NewActivityPortalLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 16 hold the views with ids, in layout order. Slot 0 is the root and has no
        // entry.
        sViewsWithIds = new SparseIntArray();
        // The numbers are slots in the array mapBindings fills. The constructor below reads each
        // one by number, so changing a number here means changing its cast there.
        sViewsWithIds.put(R.id.signinskip, 1);
        sViewsWithIds.put(R.id.imageView2, 2);
        sViewsWithIds.put(R.id.textView6, 3);
        sViewsWithIds.put(R.id.textView7, 4);
        sViewsWithIds.put(R.id.emailtestapp, 5);
        sViewsWithIds.put(R.id.portalforgetpassword, 6);
        // R.id.portalForgetPassword is a separate id from R.id.portalforgetpassword above. Slot 6
        // is cast to EditText and slot 7 to TextView.
        sViewsWithIds.put(R.id.portalForgetPassword, 7);
        sViewsWithIds.put(R.id.portalLogin, 8);
        sViewsWithIds.put(R.id.textView10, 9);
        sViewsWithIds.put(R.id.textView9, 10);
        sViewsWithIds.put(R.id.portalGoogleLogin, 11);
        sViewsWithIds.put(R.id.portalFacebbokLogin, 12);
        sViewsWithIds.put(R.id.bottomLin, 13);
        sViewsWithIds.put(R.id.textView12, 14);
        sViewsWithIds.put(R.id.portalRegisterApp, 15);
        sViewsWithIds.put(R.id.progressBar, 16);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public NewActivityPortalLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: sixteen views with ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parameter order of the NewActivityPortalLoginBinding constructor, not
     * slot order: slot 13 (bottomLin, a LinearLayout) comes first, then slot 5 (an EditText). Each
     * cast must match the view in the layout, or it throws ClassCastException. Slot 9 (textView10)
     * is passed as a plain View.
     */
    private NewActivityPortalLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[13]
            , (EditText) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[12]
            , (TextView) bindings[7]
            , (ImageView) bindings[11]
            , (Button) bindings[8]
            , (TextView) bindings[15]
            , (EditText) bindings[6]
            , (ProgressBar) bindings[16]
            , (TextView) bindings[1]
            , (View) bindings[9]
            , (TextView) bindings[14]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last in construction, after the root tag is set, so the first rebind is scheduled
        // for a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
     * No view changes here: the layout has nothing to bind, so a rebind is just the flag reset.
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
