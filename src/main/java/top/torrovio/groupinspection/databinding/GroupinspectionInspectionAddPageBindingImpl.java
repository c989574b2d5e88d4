/*
 * Concrete binding for the inspection add page, whose root is a FrameLayout. The constructor maps
 * the inflated tree into the parent's five view fields, tags the root view with this binding and
 * marks it dirty through invalidateAll. hasPendingBindings and executeBindings then read and clear
 * the same mDirtyFlags under the instance lock. The clearing step writes no view values.
 */
package top.torrovio.groupinspection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.groupinspection.BR;
import top.torrovio.groupinspection.R;

public class GroupinspectionInspectionAddPageBindingImpl extends GroupinspectionInspectionAddPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 follow the order of these puts, and slot 0 is the root. So mapBindings is
        // asked for 6 slots.
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.content_container, 2);
        sViewsWithIds.put(R.id.property_add, 3);
        sViewsWithIds.put(R.id.determine_btn, 4);
        sViewsWithIds.put(R.id.record_mask, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Holds -1, every bit set, only until invalidateAll in the constructor stores 0x2.
     */
    private long mDirtyFlags = -1L;

    public GroupinspectionInspectionAddPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GroupinspectionInspectionAddPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.allen.library.SuperTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.allen.library.SuperButton) bindings[3]
            , (com.allen.library.SuperButton) bindings[4]
            , (top.torrovio.foundation.widget.audio.RecordingView) bindings[5]
            );
        // The root here is a FrameLayout, unlike the LinearLayout roots of the other layouts.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2. Any nonzero value makes hasPendingBindings true, so a new
                // binding reports pending work until executeBindings resets the flags to 0.
                mDirtyFlags = 0x2L;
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
        // Accepts only the view model's BR id and returns false for every other id. A value of the
        // wrong type throws ClassCastException on the cast.
        if (BR.InspectionAddPageVM == variableId) {
            setInspectionAddPageVM((top.torrovio.groupinspection.viewmodel.InspectionAddPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInspectionAddPageVM(@Nullable top.torrovio.groupinspection.viewmodel.InspectionAddPageViewModel InspectionAddPageVM) {
        // Only keeps the reference; it sets no dirty bit and requests no rebind.
        this.mInspectionAddPageVM = InspectionAddPageVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this returns false and never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
