/*
 * Concrete binding for setting_offduty_setting, in which no view is bound to the model. The
 * constructor maps the root and three id'd views into a four-slot array, hands slots 1 to 3 to the
 * base class, then marks itself dirty and requests a rebind. executeBindings only clears
 * mDirtyFlags, so after the first pass hasPendingBindings reports false until invalidateAll runs
 * again.
 */
package top.torrovio.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.setting.BR;
import top.torrovio.setting.R;

/**
 * Nothing in setting_offduty_setting is bound; the model is only stored.
 */
public class SettingOffdutySettingBindingImpl extends SettingOffdutySettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root
        // LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.setting_offduty_start, 1);
        sViewsWithIds.put(R.id.setting_offduty_end, 2);
        sViewsWithIds.put(R.id.setting_save, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SettingOffdutySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 4 slots: the root plus the three ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SettingOffdutySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable is watched; slot 2 is the end row and slot 1 the
        // start row, matching the id map.
        super(bindingComponent, root, 0
            , (com.allen.library.SuperTextView) bindings[2]
            , (com.allen.library.SuperTextView) bindings[1]
            , (com.allen.library.SuperButton) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root layout before setRootTag stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, the flag-mapping's "null" entry; requestRebind then schedules
                // executeBindings, which resets the flags to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id leaves the model untouched and returns false.
        if (BR.OffdutySettingFragmentVM == variableId) {
            setOffdutySettingFragmentVM((top.torrovio.setting.viewmodel.OffdutySettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOffdutySettingFragmentVM(@Nullable top.torrovio.setting.viewmodel.OffdutySettingViewModel OffdutySettingFragmentVM) {
        // Only stores the model: no dirty flag is set and no rebind requested, since the layout
        // reads nothing from it.
        this.mOffdutySettingFragmentVM = OffdutySettingFragmentVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local observable fields exist, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to write to the views; clearing the flags is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): OffdutySettingFragmentVM
        flag 1 (0x2L): null
    flag mapping end*/
}
