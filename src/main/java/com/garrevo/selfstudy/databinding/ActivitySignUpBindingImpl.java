/*
 * Turns an inflated registration form into its binding. mapBindings walks the tree once and
 * returns an 18-slot array: slot 0 for the root LinearLayout and slots 1 to 17 for the ids in
 * sViewsWithIds. The private constructor casts each slot into the base class argument list and
 * then starts the rebind cycle. The cycle's only state is mDirtyFlags, held under the instance
 * lock.
 */
package com.garrevo.selfstudy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrevo.selfstudy.R;

/** Concrete binding for activity_sign_up; it has no variables, so a rebind only clears the dirty flag. */
public class ActivitySignUpBindingImpl extends ActivitySignUpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The highest slot, 17, sets the array size of 18 passed to mapBindings.
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.et_Name, 2);
        sViewsWithIds.put(R.id.et_Surname, 3);
        sViewsWithIds.put(R.id.et_FatherName, 4);
        sViewsWithIds.put(R.id.et_MotherName, 5);
        sViewsWithIds.put(R.id.et_Mobile, 6);
        sViewsWithIds.put(R.id.et_Email, 7);
        sViewsWithIds.put(R.id.et_Pswrd, 8);
        sViewsWithIds.put(R.id.etCnfrmPwd, 9);
        sViewsWithIds.put(R.id.etAadhar, 10);
        sViewsWithIds.put(R.id.etAdress, 11);
        sViewsWithIds.put(R.id.spState, 12);
        sViewsWithIds.put(R.id.sp_city, 13);
        sViewsWithIds.put(R.id.etPincode, 14);
        sViewsWithIds.put(R.id.etDob, 15);
        sViewsWithIds.put(R.id.rgGender, 16);
        sViewsWithIds.put(R.id.tv_term, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivitySignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are sorted by field name, so the slots jump around: etAadhar takes slot 10,
        // etAdress 11 and etCnfrmPwd 9. Moving a view in sViewsWithIds means updating its index
        // here as well. Otherwise the wrong EditText ends up in a field, and no error is raised.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RadioGroup) bindings[16]
            , (android.widget.Spinner) bindings[13]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.TextView) bindings[17]
            );
        // The root stays private to this class. Clearing its tag drops the marker mapBindings used
        // before setRootTag attaches this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the first rebind. Until that runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use.
                mDirtyFlags = 0x1L;
        }
        // Defers the rebind, so repeated calls in one frame lead to a single executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read is made under the same lock that invalidateAll and executeBindings use for
            // their writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
