/*
 * Builds the concrete binding for activity_my_course_details. A static table maps each view id to
 * a slot number. The public constructor has mapBindings walk the inflated tree and fill a 53-slot
 * array from that table, and the private constructor casts the slots into the typed fields of the
 * superclass. Slot 0 holds the root LinearLayout, which is kept privately. The layout binds no
 * variables and observes no fields, so the dirty-flag cycle only tracks whether a rebind was
 * requested: invalidateAll sets a bit and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package com.garrevo.selfstudy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrevo.selfstudy.R;

public class ActivityMyCourseDetailsBindingImpl extends ActivityMyCourseDetailsBinding  {

    /**
     * Left null, so mapBindings is given no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 52 with no gaps or repeats. The array size of 53 passed in the
        // public constructor is the highest slot plus one for the root at slot 0, so adding an id
        // here means raising that size as well.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backBtn, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.headDetails, 3);
        sViewsWithIds.put(R.id.headVideos, 4);
        sViewsWithIds.put(R.id.headNotes, 5);
        sViewsWithIds.put(R.id.headTests, 6);
        sViewsWithIds.put(R.id.headCertificates, 7);
        sViewsWithIds.put(R.id.llDetails, 8);
        sViewsWithIds.put(R.id.courseCode, 9);
        sViewsWithIds.put(R.id.llSampleCertificate, 10);
        sViewsWithIds.put(R.id.certificateImg, 11);
        sViewsWithIds.put(R.id.marksheetImg, 12);
        sViewsWithIds.put(R.id.viewTestimonials, 13);
        sViewsWithIds.put(R.id.headTestimonials, 14);
        sViewsWithIds.put(R.id.rvTestimonials, 15);
        sViewsWithIds.put(R.id.syllabus, 16);
        sViewsWithIds.put(R.id.eligibility, 17);
        sViewsWithIds.put(R.id.subject, 18);
        sViewsWithIds.put(R.id.llVideos, 19);
        sViewsWithIds.put(R.id.txtNoVideos, 20);
        sViewsWithIds.put(R.id.rlVideos, 21);
        sViewsWithIds.put(R.id.llNotes, 22);
        sViewsWithIds.put(R.id.txtNoNotes, 23);
        sViewsWithIds.put(R.id.rlNotes, 24);
        sViewsWithIds.put(R.id.llCertificates, 25);
        sViewsWithIds.put(R.id.tv_order, 26);
        sViewsWithIds.put(R.id.cvMarksheet, 27);
        sViewsWithIds.put(R.id.tv_title, 28);
        sViewsWithIds.put(R.id.tv_date, 29);
        sViewsWithIds.put(R.id.downMarksheet, 30);
        sViewsWithIds.put(R.id.cvCertificate, 31);
        sViewsWithIds.put(R.id.tv_track, 32);
        sViewsWithIds.put(R.id.downCert, 33);
        sViewsWithIds.put(R.id.orderMsg, 34);
        // Example: btnOrder takes slot 35, so bindings[35] is the second argument of the super
        // call below and ends up in the btnOrder field.
        sViewsWithIds.put(R.id.btnOrder, 35);
        sViewsWithIds.put(R.id.orderCertStatus, 36);
        sViewsWithIds.put(R.id.trackOrderDetail, 37);
        sViewsWithIds.put(R.id.receiptNo, 38);
        sViewsWithIds.put(R.id.dispatchDate, 39);
        sViewsWithIds.put(R.id.dispatchMode, 40);
        sViewsWithIds.put(R.id.companyName, 41);
        sViewsWithIds.put(R.id.trackOrder, 42);
        sViewsWithIds.put(R.id.btnReqCert, 43);
        sViewsWithIds.put(R.id.txtReqStatus, 44);
        sViewsWithIds.put(R.id.txtNoCertificates, 45);
        sViewsWithIds.put(R.id.llTest, 46);
        sViewsWithIds.put(R.id.headDemoTest, 47);
        sViewsWithIds.put(R.id.headLiveTest, 48);
        sViewsWithIds.put(R.id.recycler_view_demo, 49);
        sViewsWithIds.put(R.id.recycler_view_live, 50);
        sViewsWithIds.put(R.id.testNote, 51);
        sViewsWithIds.put(R.id.tv_no_result, 52);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks root and places each view whose id appears in sViewsWithIds into its slot,
     * with the root element in slot 0, read below as mboundView0. The filled array then goes to
     * the private constructor.
     */
    public ActivityMyCourseDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    private ActivityMyCourseDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the first is slot 1
        // (backBtn), the second slot 35 (btnOrder), the third slot 43 (btnReqCert). Each cast
        // throws ClassCastException if the layout declares a different widget type for that id.
        // The 0 passed as local field count means nothing is observed for changes.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[35]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[42]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[52]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[44]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag now that the view is mapped; setRootTag next records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind, so executeBindings runs once
        // after construction.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 0 under the lock, then asks the base class to schedule a rebind,
     * which ends in executeBindings. Plain assignment is enough here because bit 0 is the only
     * flag this class ever sets.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the writers use. Any set bit counts as pending,
     * including the all-ones value the field starts with.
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
     * No variables are declared for this layout; the method stores nothing and reports true for
     * every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is observed, so a field change notification never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, executing bindings only clears the flags. After that,
     * hasPendingBindings returns false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
