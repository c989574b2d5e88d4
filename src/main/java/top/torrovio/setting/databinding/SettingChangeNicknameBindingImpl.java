/*
 * Keeps the nickname edit box and a view model's name LiveData in step in both directions. Setting
 * the view model, or a change in name, sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits, re-registers the observed LiveData and writes
 * its value into the edit box. Typing flows back through the inverse listener into name. Only
 * invalidateAll sets bit 0x4, which attaches the text watcher, so the watcher is installed on the
 * first pass after construction or after a full invalidation.
 */
package top.torrovio.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import top.torrovio.setting.BR;
import top.torrovio.setting.R;

public class SettingChangeNicknameBindingImpl extends SettingChangeNicknameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Maps view ids to slots in the bindings array: slots 2 to 4 hold the delete image, the
        // text view and the save button. Slot 0 is the root, and slot 1, the edit text, is not
        // listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_del, 2);
        sViewsWithIds.put(R.id.setting_textview, 3);
        sViewsWithIds.put(R.id.setting_save, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SettingChangeNicknameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, one for each view the binding keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SettingChangeNicknameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the name LiveData, observed as local id 0. The casts follow the parent
        // constructor's order of image, edit text, save button and text view.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (com.allen.library.SuperButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags of the root and the edit text are cleared after mapping, and setRootTag then
        // ties the root view to this binding.
        this.mboundView0.setTag(null);
        this.settingEdittext.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so that the first pass writes the text and attaches the
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. Because executeBindings tests
                // 0x7, 0x4 alone still causes the view model and name to be read again.
                mDirtyFlags = 0x4L;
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
        if (BR.ChangeNicknameFragmentVM == variableId) {
            setChangeNicknameFragmentVM((top.torrovio.setting.viewmodel.ChangeNicknameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChangeNicknameFragmentVM(@Nullable top.torrovio.setting.viewmodel.ChangeNicknameViewModel ChangeNicknameFragmentVM) {
        // The field is assigned before the flag is set and the rebind requested, so the pass that
        // runs sees the new view model.
        this.mChangeNicknameFragmentVM = ChangeNicknameFragmentVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.ChangeNicknameFragmentVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the LiveData registered in executeBindings, and the cast relies on
                // that.
                return onChangeChangeNicknameFragmentVMName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChangeNicknameFragmentVMName(androidx.lifecycle.MutableLiveData<java.lang.String> ChangeNicknameFragmentVMName, int fieldId) {
        // Only a whole-value change counts. Any other field id returns false and leaves the flags
        // untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives while the views
        // are being updated sets new bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> changeNicknameFragmentVMName = null;
        java.lang.String changeNicknameFragmentVMNameGetValue = null;
        top.torrovio.setting.viewmodel.ChangeNicknameViewModel changeNicknameFragmentVM = mChangeNicknameFragmentVM;

        // 0x7 matches any of the three bits: name changed (0x1), view model replaced (0x2) or full
        // invalidation (0x4).
        if ((dirtyFlags & 0x7L) != 0) {



                if (changeNicknameFragmentVM != null) {
                    // read ChangeNicknameFragmentVM.name
                    changeNicknameFragmentVMName = changeNicknameFragmentVM.name;
                }
                // Runs even when the view model is null, so local id 0 always tracks whatever name
                // object the current view model holds, or none.
                updateLiveDataRegistration(0, changeNicknameFragmentVMName);


                if (changeNicknameFragmentVMName != null) {
                    // read ChangeNicknameFragmentVM.name.getValue()
                    changeNicknameFragmentVMNameGetValue = changeNicknameFragmentVMName.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When there is no view model or no LiveData, the value stays null and that null is
            // written.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingEdittext, changeNicknameFragmentVMNameGetValue);
        }
        // Only a full invalidation re-attaches the watcher, and the other bits leave it as it is.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.settingEdittext, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, settingEdittextandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener settingEdittextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ChangeNicknameFragmentVM.name.getValue()
            //         is ChangeNicknameFragmentVM.name.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(settingEdittext);
            // localize variables for thread safety
            // ChangeNicknameFragmentVM
            top.torrovio.setting.viewmodel.ChangeNicknameViewModel changeNicknameFragmentVM = mChangeNicknameFragmentVM;
            // ChangeNicknameFragmentVM != null, then ChangeNicknameFragmentVM.name != null
            boolean changeNicknameFragmentVMNameJavaLangObjectNull = false;
            // ChangeNicknameFragmentVM.name
            androidx.lifecycle.MutableLiveData<java.lang.String> changeNicknameFragmentVMName = null;



            changeNicknameFragmentVMNameJavaLangObjectNull = (changeNicknameFragmentVM) != (null);
            if (changeNicknameFragmentVMNameJavaLangObjectNull) {




                changeNicknameFragmentVMName = changeNicknameFragmentVM.name;

                changeNicknameFragmentVMNameJavaLangObjectNull = (changeNicknameFragmentVMName) != (null);
                if (changeNicknameFragmentVMNameJavaLangObjectNull) {

                    changeNicknameFragmentVMName.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ChangeNicknameFragmentVM.name
        flag 1 (0x2L): ChangeNicknameFragmentVM
        flag 2 (0x4L): null
    flag mapping end*/
}
