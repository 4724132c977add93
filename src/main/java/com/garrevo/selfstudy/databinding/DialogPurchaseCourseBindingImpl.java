/*
 * Turns an inflated purchase dialog into its binding. mapBindings fills a 13-slot array from the
 * id table, and the private constructor casts each slot into a parent field in the parent's
 * parameter order. It then keeps the LinearLayout root, tags it with this binding and marks a
 * rebind pending. After that, only the dirty flag changes: invalidateAll sets it to 1,
 * executeBindings resets it to 0, and hasPendingBindings reports whether it is nonzero, all under
 * the instance lock.
 */
package com.garrevo.selfstudy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrevo.selfstudy.R;

/** Concrete binding for dialog_purchase_course; it has no variables, so a rebind only clears the dirty flag. */
public class DialogPurchaseCourseBindingImpl extends DialogPurchaseCourseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Twelve ids take slots 1 to 12 and the root keeps slot 0, which gives the 13 passed to
        // mapBindings below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rgPayment, 1);
        sViewsWithIds.put(R.id.rbWallet, 2);
        sViewsWithIds.put(R.id.txtWalletBalance, 3);
        sViewsWithIds.put(R.id.etReferralCode, 4);
        sViewsWithIds.put(R.id.couponLayout, 5);
        sViewsWithIds.put(R.id.etCoupon, 6);
        sViewsWithIds.put(R.id.applyCouponCoupon, 7);
        sViewsWithIds.put(R.id.disctLayout, 8);
        sViewsWithIds.put(R.id.appliedDiscount, 9);
        sViewsWithIds.put(R.id.deleteCoupon, 10);
        sViewsWithIds.put(R.id.txtTotal, 11);
        sViewsWithIds.put(R.id.btnPay, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogPurchaseCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogPurchaseCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the parent's alphabetical parameters. For example,
        // appliedDiscount is first and reads slot 9, applyCouponCoupon reads 7, and rgPayment,
        // tenth, reads slot 1. A view whose type differs from its cast makes construction throw.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            );
        // The dialog's root element must be a LinearLayout for this cast to succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Holding the lock keeps the 64-bit assignment whole and visible to the thread that later
        // runs executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
