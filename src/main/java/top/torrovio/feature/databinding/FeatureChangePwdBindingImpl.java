/*
 * Keeps the three EditText fields of a change-password layout in two-way sync with the oldPwd,
 * newPwd and newPwdAgain MutableLiveData<String> fields of a ChangePwdViewModel. Setting the view
 * model, or a change in one of those LiveData, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the instance lock, re-registers observers
 * on the current LiveData objects and writes their values into the matching views. In the other
 * direction, text watchers installed on a full bind call three inverse listeners, which write the
 * typed text back into the LiveData. The constructor calls invalidateAll so that the first bind
 * covers every view.
 */
package top.torrovio.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.feature.BR;
import top.torrovio.feature.R;

public class FeatureChangePwdBindingImpl extends FeatureChangePwdBinding  {

    /**
     * Stays null because this layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the commit button id to slot 4 of the bindings array, so mapBindings finds that
        // view by its id. The other views are found by their binding tags, which the constructor
        // then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.commit_btn, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ChangePwdFragmentVM.newPwd.getValue()
            java.lang.String newText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // Reads the field once into a local, so the null check and the use see the same
            // reference.
            top.torrovio.feature.login.viewmodel.ChangePwdViewModel changePwdFragmentVM = mChangePwdFragmentVM;
            if (changePwdFragmentVM != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> changePwdFragmentVMNewPwd = changePwdFragmentVM.newPwd;
                if (changePwdFragmentVMNewPwd != null) {
                    changePwdFragmentVMNewPwd.setValue(newText);
                }
            }
        }
    };
    /**
     * Same path as the listener above, but for mboundView3 and newPwdAgain.
     */
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ChangePwdFragmentVM.newPwdAgain.getValue()
            java.lang.String newText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            top.torrovio.feature.login.viewmodel.ChangePwdViewModel changePwdFragmentVM = mChangePwdFragmentVM;
            if (changePwdFragmentVM != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> changePwdFragmentVMNewPwdAgain = changePwdFragmentVM.newPwdAgain;
                if (changePwdFragmentVMNewPwdAgain != null) {
                    changePwdFragmentVMNewPwdAgain.setValue(newText);
                }
            }
        }
    };
    /**
     * Same path again, but for the inherited old field and oldPwd.
     */
    private androidx.databinding.InverseBindingListener oldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ChangePwdFragmentVM.oldPwd.getValue()
            java.lang.String newText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(old);
            top.torrovio.feature.login.viewmodel.ChangePwdViewModel changePwdFragmentVM = mChangePwdFragmentVM;
            if (changePwdFragmentVM != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> changePwdFragmentVMOldPwd = changePwdFragmentVM.oldPwd;
                if (changePwdFragmentVMOldPwd != null) {
                    changePwdFragmentVMOldPwd.setValue(newText);
                }
            }
        }
    };

    /**
     * mapBindings walks root into a five-slot array. Slot 0 is the root LinearLayout, 1 is old, 2
     * and 3 are the other EditTexts, and 4 is the commit button.
     */
    public FeatureChangePwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FeatureChangePwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 is the number of observable slots, matching slots 0 to 2 used by
        // updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (com.allen.library.SuperButton) bindings[4]
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag after mapping, as is also done for each bound view below.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.old.setTag(null);
        setRootTag(root);
        // Queues the first full bind, which installs the watchers and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 4 (0x10). Every mask checked in executeBindings (0x19, 0x1a, 0x1c
                // and 0x10) contains it, so this one bit refreshes all three views and reinstalls
                // the watchers. For example, 0x10 & 0x1a = 0x10, which is nonzero.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit left means a bind is still pending. No child bindings are checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the ChangePwdFragmentVM id is accepted. Any other id returns false and changes
        // nothing.
        if (BR.ChangePwdFragmentVM == variableId) {
            setChangePwdFragmentVM((top.torrovio.feature.login.viewmodel.ChangePwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChangePwdFragmentVM(@Nullable top.torrovio.feature.login.viewmodel.ChangePwdViewModel ChangePwdFragmentVM) {
        this.mChangePwdFragmentVM = ChangePwdFragmentVM;
        synchronized(this) {
            // Flag 3 (0x8) is part of the masks 0x19, 0x1a and 0x1c, so a new view model makes all
            // three LiveData be read again and re-registered. It leaves bit 0x10 clear, so the
            // watchers are not reinstalled. They read mChangePwdFragmentVM only when text changes,
            // so they still reach the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.ChangePwdFragmentVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is newPwdAgain, 1 is
        // oldPwd and 2 is newPwd. An unknown slot returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeChangePwdFragmentVMNewPwdAgain((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeChangePwdFragmentVMOldPwd((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeChangePwdFragmentVMNewPwd((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChangePwdFragmentVMNewPwdAgain(androidx.lifecycle.MutableLiveData<java.lang.String> ChangePwdFragmentVMNewPwdAgain, int fieldId) {
        // A LiveData change arrives with BR._all. Only that id sets the bit, and returning true
        // tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChangePwdFragmentVMOldPwd(androidx.lifecycle.MutableLiveData<java.lang.String> ChangePwdFragmentVMOldPwd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChangePwdFragmentVMNewPwd(androidx.lifecycle.MutableLiveData<java.lang.String> ChangePwdFragmentVMNewPwd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and causes a later pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        top.torrovio.feature.login.viewmodel.ChangePwdViewModel changePwdFragmentVM = mChangePwdFragmentVM;
        java.lang.String changePwdFragmentVMNewPwdAgainGetValue = null;
        java.lang.String changePwdFragmentVMOldPwdGetValue = null;
        java.lang.String changePwdFragmentVMNewPwdGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> changePwdFragmentVMNewPwdAgain = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> changePwdFragmentVMOldPwd = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> changePwdFragmentVMNewPwd = null;

        // 0x1f covers all five flags.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is newPwdAgain (0x1), the view model (0x8) and full rebind (0x10) combined.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (changePwdFragmentVM != null) {
                        // read ChangePwdFragmentVM.newPwdAgain
                        changePwdFragmentVMNewPwdAgain = changePwdFragmentVM.newPwdAgain;
                    }
                    // This is called even with null. That lets slot 0 stop observing the LiveData
                    // of a previous view model when the current one is null.
                    updateLiveDataRegistration(0, changePwdFragmentVMNewPwdAgain);


                    // When the view model or the LiveData is null, the value stays null and
                    // setText later puts that null into the view.
                    if (changePwdFragmentVMNewPwdAgain != null) {
                        // read ChangePwdFragmentVM.newPwdAgain.getValue()
                        changePwdFragmentVMNewPwdAgainGetValue = changePwdFragmentVMNewPwdAgain.getValue();
                    }
            }
            // 0x1a is oldPwd (0x2), the view model (0x8) and full rebind (0x10) combined.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (changePwdFragmentVM != null) {
                        // read ChangePwdFragmentVM.oldPwd
                        changePwdFragmentVMOldPwd = changePwdFragmentVM.oldPwd;
                    }
                    updateLiveDataRegistration(1, changePwdFragmentVMOldPwd);


                    if (changePwdFragmentVMOldPwd != null) {
                        // read ChangePwdFragmentVM.oldPwd.getValue()
                        changePwdFragmentVMOldPwdGetValue = changePwdFragmentVMOldPwd.getValue();
                    }
            }
            // 0x1c is newPwd (0x4), the view model (0x8) and full rebind (0x10) combined.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (changePwdFragmentVM != null) {
                        // read ChangePwdFragmentVM.newPwd
                        changePwdFragmentVMNewPwd = changePwdFragmentVM.newPwd;
                    }
                    updateLiveDataRegistration(2, changePwdFragmentVMNewPwd);


                    if (changePwdFragmentVMNewPwd != null) {
                        // read ChangePwdFragmentVM.newPwd.getValue()
                        changePwdFragmentVMNewPwdGetValue = changePwdFragmentVMNewPwd.getValue();
                    }
            }
        }
        // Example: if only newPwd changed, the flags are 0x4. Then 0x4 & 0x1c is nonzero, so only
        // mboundView2 is updated, while 0x4 & 0x19 and 0x4 & 0x1a are both 0.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, changePwdFragmentVMNewPwdGetValue);
        }
        // The watchers are installed only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.old, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, oldandroidTextAttrChanged);
        }
        // Uses the same mask as the read above, so mboundView3 gets the value just fetched.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, changePwdFragmentVMNewPwdAgainGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The old field comes from the base class, passed in as bindings[1] in the
            // constructor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.old, changePwdFragmentVMOldPwdGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ChangePwdFragmentVM.newPwdAgain
        flag 1 (0x2L): ChangePwdFragmentVM.oldPwd
        flag 2 (0x4L): ChangePwdFragmentVM.newPwd
        flag 3 (0x8L): ChangePwdFragmentVM
        flag 4 (0x10L): null
    flag mapping end*/
}
