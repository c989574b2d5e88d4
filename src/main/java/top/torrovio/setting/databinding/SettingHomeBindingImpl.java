/*
 * Concrete binding for the settings home screen: it finds the ten child views by id, hands them to
 * SettingHomeBinding and follows ViewDataBinding's dirty-flag steps. Its layout has no binding
 * expressions. The view model can be set, but nothing reads it, observes a field or writes to a
 * view, so each binding pass only clears the flags.
 */
package top.torrovio.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.setting.BR;
import top.torrovio.setting.R;

public class SettingHomeBindingImpl extends SettingHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Slots 1 to 10 hold the child views, and slot 0 is the scroll view root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.need_remind, 1);
        sViewsWithIds.put(R.id.push_status, 2);
        sViewsWithIds.put(R.id.setting_person_info, 3);
        sViewsWithIds.put(R.id.setting_account, 4);
        sViewsWithIds.put(R.id.setting_person_cache, 5);
        sViewsWithIds.put(R.id.change_server, 6);
        sViewsWithIds.put(R.id.setting_privacy, 7);
        sViewsWithIds.put(R.id.privacy_divider, 8);
        sViewsWithIds.put(R.id.setting_about, 9);
        sViewsWithIds.put(R.id.setting_logout, 10);
    }
    // views
    @NonNull
    private final top.torrovio.foundation.widget.NestedScrollView mboundView0;

    public SettingHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SettingHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields, so nothing is observed. The casts follow the parent constructor's
        // order, not slot order: slot 6, change_server, comes first.
        super(bindingComponent, root, 0
            , (com.allen.library.SuperTextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            , (com.allen.library.SuperTextView) bindings[2]
            , (com.allen.library.SuperTextView) bindings[9]
            , (com.allen.library.SuperTextView) bindings[4]
            , (com.allen.library.SuperTextView) bindings[10]
            , (com.allen.library.SuperTextView) bindings[5]
            , (com.allen.library.SuperTextView) bindings[3]
            , (com.allen.library.SuperTextView) bindings[7]
            );
        this.mboundView0 = (top.torrovio.foundation.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. No pass tests it; it only keeps
                // hasPendingBindings true until executeBindings runs.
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
        // Matches id 37, and any other id returns false.
        if (BR.HomeFragmentVM == variableId) {
            setHomeFragmentVM((top.torrovio.setting.viewmodel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomeFragmentVM(@Nullable top.torrovio.setting.viewmodel.HomeViewModel HomeFragmentVM) {
        // Only stores the field. Unlike the nickname binding, it sets no dirty bit, sends no
        // property change and requests no rebind.
        this.mHomeFragmentVM = HomeFragmentVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields there is no case to handle, so every change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all that a pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): HomeFragmentVM
        flag 1 (0x2L): null
    flag mapping end*/
}
