/*
 * Finds the course-details views once and hands them to the abstract parent. A static table gives
 * sixteen view ids slots 1 to 16, and mapBindings fills a seventeen-slot array with the root in
 * slot 0. The private constructor then casts each slot into the parent's parameter order. After
 * that the only changing state is the dirty flag, set by invalidateAll and cleared by
 * executeBindings.
 */
package com.garrevo.selfstudy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrevo.selfstudy.R;

/** Concrete binding for activity_course_details; it has no variables, so a rebind only clears the dirty flag. */
public class ActivityCourseDetailsBindingImpl extends ActivityCourseDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is the view's slot in the bindings array; slots must stay unique and below
        // the count given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.mainLayout, 2);
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.courseCode, 4);
        sViewsWithIds.put(R.id.duration, 5);
        sViewsWithIds.put(R.id.fees, 6);
        sViewsWithIds.put(R.id.mrp, 7);
        sViewsWithIds.put(R.id.syllabus, 8);
        sViewsWithIds.put(R.id.eligibility, 9);
        sViewsWithIds.put(R.id.subject, 10);
        sViewsWithIds.put(R.id.llSampleCertificate, 11);
        sViewsWithIds.put(R.id.certificateImg, 12);
        sViewsWithIds.put(R.id.marksheetImg, 13);
        sViewsWithIds.put(R.id.viewTestimonials, 14);
        sViewsWithIds.put(R.id.headTestimonials, 15);
        sViewsWithIds.put(R.id.rvTestimonials, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCourseDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at 0 plus the sixteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityCourseDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameters, not slot order. certificateImg comes first,
        // from slot 12, because R.id.certificateImg was mapped to 12. Renumbering a slot means
        // editing its cast here too.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[14]
            );
        // Slot 0 is the root; if the layout's root were not a LinearLayout this cast would throw
        // ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes last so every field is assigned before the first rebind is requested.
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
            // After construction the flag is 1, so this returns true until executeBindings has
            // zeroed it.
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
