/*
 * Builds the quiz-question binding from an inflated view tree in two steps. The public constructor
 * has mapBindings walk the tree into a 20-slot array, using the static id table to place each
 * view. The private constructor then casts each slot into the parent's typed fields and keeps the
 * ScrollView root. A 64-bit dirty flag, read and written only under the instance lock, records
 * whether a rebind is pending: invalidateAll sets it and asks for a rebind, and executeBindings
 * clears it without touching any view.
 */
package com.garrevo.selfstudy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrevo.selfstudy.R;

/**
 * Concrete binding for R.layout.adapter_quiz_question. It has no variables, so a rebind only
 * clears the flag.
 */
public class AdapterQuizQuestionBindingImpl extends AdapterQuizQuestionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so these 19 ids take slots 1 to 19. That is why
        // mapBindings below is asked for 20 slots; adding an id means adding an entry here and
        // raising that count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.engQty, 1);
        sViewsWithIds.put(R.id.engQuestion, 2);
        sViewsWithIds.put(R.id.eng_rg_options, 3);
        sViewsWithIds.put(R.id.llOpt1, 4);
        sViewsWithIds.put(R.id.eng_option1, 5);
        sViewsWithIds.put(R.id.tvOption1, 6);
        sViewsWithIds.put(R.id.llOpt2, 7);
        sViewsWithIds.put(R.id.eng_option2, 8);
        sViewsWithIds.put(R.id.tvOption2, 9);
        sViewsWithIds.put(R.id.llOpt3, 10);
        sViewsWithIds.put(R.id.eng_option3, 11);
        sViewsWithIds.put(R.id.tvOption3, 12);
        sViewsWithIds.put(R.id.llOpt4, 13);
        sViewsWithIds.put(R.id.eng_option4, 14);
        sViewsWithIds.put(R.id.tvOption4, 15);
        sViewsWithIds.put(R.id.btMark, 16);
        sViewsWithIds.put(R.id.btClear, 17);
        sViewsWithIds.put(R.id.btSave, 18);
        sViewsWithIds.put(R.id.engSubmit, 19);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public AdapterQuizQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private AdapterQuizQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order. For example,
        // btClear is passed first but reads slot 17, btMark reads 16 and btSave reads 18. Each
        // cast throws ClassCastException if the view under that id has another type, and an id the
        // layout lacks leaves its slot null.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[18]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (org.sufficientlysecure.htmltextview.HtmlTextView) bindings[2]
            , (worker8.com.github.radiogroupplus.RadioGroupPlus) bindings[3]
            , (android.widget.Button) bindings[19]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (org.sufficientlysecure.htmltextview.HtmlTextView) bindings[6]
            , (org.sufficientlysecure.htmltextview.HtmlTextView) bindings[9]
            , (org.sufficientlysecure.htmltextview.HtmlTextView) bindings[12]
            , (org.sufficientlysecure.htmltextview.HtmlTextView) bindings[15]
            );
        // Slot 0 always holds the layout root, and this cast requires that root to be a
        // ScrollView.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has just set every bit of mDirtyFlags. This call narrows it to the
        // single bit 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock makes the 64-bit write atomic and visible to whichever thread later checks or
        // clears the flag. Java does not guarantee that for a plain long.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the bindings to run later rather than running them inside this
        // call.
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
