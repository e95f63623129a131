/*
 * Builds the side menu binding. It walks the inflated view tree once to fill a 37-slot array, then
 * casts each slot into a base class field. After that it keeps one dirty flag that records whether
 * a rebind is pending. Construction ends with invalidateAll, which sets the flag and asks for a
 * rebind; executeBindings later clears it, and hasPendingBindings reports the flag in between. No
 * binding variables or observed fields are kept, so executeBindings sets no view values, and
 * onFieldChange and setVariable hold no state. Every read and write of mDirtyFlags synchronizes on
 * this instance.
 */
package com.prisarix.app155032.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisarix.app155032.R;

public class NewActivityNewSideMenuBindingImpl extends NewActivityNewSideMenuBinding  {

    /**
     * Null, so mapBindings receives no included-layout information and maps only views listed in
     * sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example, R.id._imageCall maps to
        // 29, and bindings[29] becomes ImageCall. Slot 0 is the root and needs no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id._progressBar, 1);
        sViewsWithIds.put(R.id._linearmyAccount, 2);
        sViewsWithIds.put(R.id.mainLaymyaccount, 3);
        sViewsWithIds.put(R.id._menuItemNameMyAccont, 4);
        sViewsWithIds.put(R.id.mainLaysetting, 5);
        sViewsWithIds.put(R.id._menuItemNamesetting, 6);
        sViewsWithIds.put(R.id.mainLayMyApps, 7);
        sViewsWithIds.put(R.id._menuItemNameMyApps, 8);
        sViewsWithIds.put(R.id._relateSkip, 9);
        sViewsWithIds.put(R.id._imageCross, 10);
        sViewsWithIds.put(R.id.viewSeperator, 11);
        sViewsWithIds.put(R.id._recyclerMenu, 12);
        sViewsWithIds.put(R.id._recyclerMenuCategory, 13);
        sViewsWithIds.put(R.id._recyclerMenuData, 14);
        sViewsWithIds.put(R.id._linearblog, 15);
        sViewsWithIds.put(R.id.mainLaymyblog, 16);
        sViewsWithIds.put(R.id.ll_sidelineblog, 17);
        sViewsWithIds.put(R.id.qqqmyblog, 18);
        sViewsWithIds.put(R.id.dataItemblog, 19);
        sViewsWithIds.put(R.id._menuItemNameBlog, 20);
        sViewsWithIds.put(R.id._relativeEmail, 21);
        sViewsWithIds.put(R.id.mainLay, 22);
        sViewsWithIds.put(R.id.qqq, 23);
        sViewsWithIds.put(R.id._imageEmail, 24);
        sViewsWithIds.put(R.id._menuItemName, 25);
        sViewsWithIds.put(R.id._relativeCall, 26);
        sViewsWithIds.put(R.id.mainLay1, 27);
        sViewsWithIds.put(R.id.qqq1, 28);
        sViewsWithIds.put(R.id._imageCall, 29);
        sViewsWithIds.put(R.id._menuItemCall, 30);
        sViewsWithIds.put(R.id._relativeShare, 31);
        sViewsWithIds.put(R.id.mainLay2, 32);
        sViewsWithIds.put(R.id.qqq2, 33);
        sViewsWithIds.put(R.id._imageShare, 34);
        sViewsWithIds.put(R.id._menuItemShare, 35);
        sViewsWithIds.put(R.id._textVersionName, 36);
    }

    /**
     * The count 37 must be one more than the highest slot in sViewsWithIds. That slot is 36, the
     * version name text; a smaller count would leave that view without a slot.
     */
    public NewActivityNewSideMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads the slot recorded for the matching view id, in the order the base
     * constructor lists its parameters. For example, the first argument is slot 29, the call
     * image, while slot 0 is the root and becomes RelativeMenuBackground. If a slot holds a view
     * of a different type, the cast throws ClassCastException here.
     */
    private NewActivityNewSideMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[29]
            , (ImageView) bindings[10]
            , (ImageView) bindings[24]
            , (ImageView) bindings[34]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[30]
            , (TextView) bindings[25]
            , (TextView) bindings[20]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[35]
            , (ProgressBar) bindings[1]
            , (RecyclerView) bindings[12]
            , (RecyclerView) bindings[13]
            , (RecyclerView) bindings[14]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[26]
            , (RelativeLayout) bindings[21]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[31]
            , (TextView) bindings[36]
            , (ImageView) bindings[19]
            , (LinearLayout) bindings[17]
            , (RelativeLayout) bindings[22]
            , (RelativeLayout) bindings[27]
            , (RelativeLayout) bindings[32]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[16]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[33]
            , (LinearLayout) bindings[18]
            , (View) bindings[11]
            );
        // Clears the plain tag on the root view before setRootTag records this binding on it.
        this.RelativeMenuBackground.setTag(null);
        // After this call, DataBindingUtil.getBinding(root) returns this instance.
        setRootTag(root);
        // Schedules the first binding pass instead of running it inside the constructor.
        invalidateAll();
    }

    /**
     * Replaces the all-ones starting value with 0x1; requestRebind then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until executeBindings runs, because only that method sets the
     * flag to zero. For example, right after the constructor the flag is 0x1, so this returns
     * true.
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

    /**
     * Always false. The base constructor was given 0 observed fields, so no field change can
     * require a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any variableId and keeps nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * There are no expressions to evaluate, so a binding pass only clears the flag, which is what
     * makes hasPendingBindings return false.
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
