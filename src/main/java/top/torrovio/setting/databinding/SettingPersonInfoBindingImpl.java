/*
 * Concrete binding for setting_person_info, in which no view reads the model. The constructor maps
 * the root and seven id'd views into an eight-slot array, passes slots 1 to 7 to the base class in
 * its parameter order, and then requests a first rebind. executeBindings only resets mDirtyFlags,
 * so hasPendingBindings is true just between an invalidateAll and the next binding pass.
 */
package top.torrovio.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.setting.BR;
import top.torrovio.setting.R;

/**
 * Nothing in setting_person_info is bound; the model is only stored.
 */
public class SettingPersonInfoBindingImpl extends SettingPersonInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to bindings-array slots 1 to 7; slot 0 is the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.setting_avatar_name, 1);
        sViewsWithIds.put(R.id.setting_avatar, 2);
        sViewsWithIds.put(R.id.setting_change_name, 3);
        sViewsWithIds.put(R.id.setting_sex_choose, 4);
        sViewsWithIds.put(R.id.phone, 5);
        sViewsWithIds.put(R.id.setting_remark, 6);
        sViewsWithIds.put(R.id.remark_content, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SettingPersonInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SettingPersonInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the base constructor's order, for example phone is slot 5 and the
        // remark text view slot 7; no local observable fields.
        super(bindingComponent, root, 0
            , (com.allen.library.SuperTextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (com.allen.library.SuperTextView) bindings[1]
            , (com.allen.library.SuperTextView) bindings[3]
            , (com.allen.library.SuperTextView) bindings[6]
            , (com.allen.library.SuperTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root layout's tag; setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces one binding pass, which only clears the dirty flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, then requestRebind schedules executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean a binding pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than PersonInfoFragmentVM, leaving the model as it was.
        if (BR.PersonInfoFragmentVM == variableId) {
            setPersonInfoFragmentVM((top.torrovio.setting.viewmodel.PersonInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPersonInfoFragmentVM(@Nullable top.torrovio.setting.viewmodel.PersonInfoViewModel PersonInfoFragmentVM) {
        // Stores the model only; no flag is raised because nothing in the layout depends on it.
        this.mPersonInfoFragmentVM = PersonInfoFragmentVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The binding pass has no views to update, so it only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): PersonInfoFragmentVM
        flag 1 (0x2L): null
    flag mapping end*/
}
