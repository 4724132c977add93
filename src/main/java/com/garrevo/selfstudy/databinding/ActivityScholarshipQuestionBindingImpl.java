/*
 * Builds the exam screen binding from an already inflated view tree and keeps an empty rebind
 * cycle going. The public constructor asks the library's mapBindings to walk the tree once and
 * fill a 19-slot array: slot 0 holds the root and slots 1 to 18 hold the ids listed in
 * sViewsWithIds. The private constructor casts those slots into the base class fields. mDirtyFlags
 * is the only state and is guarded by the instance lock: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it.
 */
package com.garrevo.selfstudy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrevo.selfstudy.R;

/**
 * Concrete binding for R.layout.activity_scholarship_question. It has no variables, so a rebind
 * only clears the flag.
 */
public class ActivityScholarshipQuestionBindingImpl extends ActivityScholarshipQuestionBinding  {

    /**
     * Null, so mapBindings handles no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The count passed to mapBindings
        // must exceed the largest slot, here 18 + 1 = 19, or that slot would fall outside the
        // array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tv_timer, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.fram_layout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.tvAnswered, 6);
        sViewsWithIds.put(R.id.tvNotAnswered, 7);
        sViewsWithIds.put(R.id.tvMarked, 8);
        sViewsWithIds.put(R.id.tvNotVisited, 9);
        sViewsWithIds.put(R.id.llEnglish, 10);
        sViewsWithIds.put(R.id.tvSection1, 11);
        sViewsWithIds.put(R.id.rvEnglish, 12);
        sViewsWithIds.put(R.id.llNumeric, 13);
        sViewsWithIds.put(R.id.tvSection2, 14);
        sViewsWithIds.put(R.id.rvNumeric, 15);
        sViewsWithIds.put(R.id.llReason, 16);
        sViewsWithIds.put(R.id.tvSection3, 17);
        sViewsWithIds.put(R.id.rvReason, 18);
    }
    // views

    public ActivityScholarshipQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityScholarshipQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are declared, which matches onFieldChange ignoring every change.
        // Each cast must match the view's real type or construction throws ClassCastException. For
        // example, tvTitle sits in slot 1 but is the second-to-last argument, because the base
        // constructor takes its fields alphabetically.
        super(bindingComponent, root, 0
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (cn.iwgang.countdownview.CountdownView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // Clears the tag mapBindings used to find the root. setRootTag then attaches this binding
        // to the root view so it can be looked up from that view later.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, which clears the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because nothing else can change. Any non-zero value means a
                // rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Posts the work for a later frame instead of running it now, so several invalidations in
        // a row collapse into one executeBindings call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings runs. The lock keeps this read
            // consistent with writes from other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and answers true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound expressions, a rebind only resets the flag. The views keep whatever
            // the activity set on them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
