/*
 * Binds the login screen layout to a LoginViewModule held in mLogin, in both directions. Five
 * LiveData fields of that model are observed: company, password, remember, hasRead and userName. A
 * change to any of them, to the model itself, or an invalidateAll call sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits under the object lock,
 * re-reads only the affected fields, and pushes text, drawables and visibility into the views.
 * Text typed into the three EditTexts flows back through inverse listeners, which write into the
 * matching LiveData when both the model and that field exist.
 */
package top.torrovio.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import top.torrovio.feature.BR;
import top.torrovio.feature.R;

@SuppressWarnings("unchecked")
public class FeatureLoginBindingImpl extends FeatureLoginBinding {

    /**
     * No included layouts are used, so mapBindings is given null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view IDs to their slot in the array that mapBindings fills. Only slots 7 to
        // 22 are listed here. Slots 0 to 6 hold the root and the views the bindings write to, and
        // the constructor casts them by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.feature_change_company, 7);
        sViewsWithIds.put(R.id.feature_textview2, 8);
        sViewsWithIds.put(R.id.feature_textinputlayout, 9);
        sViewsWithIds.put(R.id.feature_view, 10);
        sViewsWithIds.put(R.id.feature_companyInputlayout, 11);
        sViewsWithIds.put(R.id.feature_company, 12);
        sViewsWithIds.put(R.id.feature_company_divider, 13);
        sViewsWithIds.put(R.id.company_group, 14);
        sViewsWithIds.put(R.id.feature_textinputlayout2, 15);
        sViewsWithIds.put(R.id.feature_view2, 16);
        sViewsWithIds.put(R.id.feature_remember, 17);
        sViewsWithIds.put(R.id.feature_login, 18);
        sViewsWithIds.put(R.id.privacy, 19);
        sViewsWithIds.put(R.id.agree, 20);
        sViewsWithIds.put(R.id.feature_protocol_tip_id, 21);
        sViewsWithIds.put(R.id.protocol_personal, 22);
    }
    // views
    @NonNull
    private final android.widget.EditText mboundView2;
    /**
     * mboundView5 shows the remember state and mboundView6 the hasRead state as drawables.
     * mboundView2 above is the company field.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener featureLoginPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the phone field's text changes and copies that text into login.userName. If
        // mLogin or its userName LiveData is null, the edit is dropped and nothing is stored.
        @Override
        public void onChange() {
            // Inverse of login.userName.getValue()
            //         is login.userName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(featureLoginPhone);
            // localize variables for thread safety
            // login.userName
            androidx.lifecycle.MutableLiveData<java.lang.String> loginUserName = null;
            // login.userName != null
            boolean loginUserNameJavaLangObjectNull = false;
            // login
            top.torrovio.feature.login.viewmodel.LoginViewModule login = mLogin;



            // The flag is reused: it first tests the model, then the LiveData, so setValue runs
            // only when both exist.
            loginUserNameJavaLangObjectNull = (login) != (null);
            if (loginUserNameJavaLangObjectNull) {


                loginUserName = login.userName;

                loginUserNameJavaLangObjectNull = (loginUserName) != (null);
                if (loginUserNameJavaLangObjectNull) {




                    // Setting the value notifies this binding's own observer on slot 4, which
                    // marks 0x10 dirty. The next pass then writes the same text back into the
                    // field.
                    loginUserName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the password field, writing into login.password. A null model or a null
     * LiveData drops the edit.
     */
    private androidx.databinding.InverseBindingListener featurePwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of login.password.getValue()
            //         is login.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(featurePwd);
            // localize variables for thread safety
            // login
            top.torrovio.feature.login.viewmodel.LoginViewModule login = mLogin;
            // login != null
            boolean loginJavaLangObjectNull = false;
            // login.password
            androidx.lifecycle.MutableLiveData<java.lang.String> loginPassword = null;
            // login.password != null
            boolean loginPasswordJavaLangObjectNull = false;



            loginJavaLangObjectNull = (login) != (null);
            if (loginJavaLangObjectNull) {


                loginPassword = login.password;

                loginPasswordJavaLangObjectNull = (loginPassword) != (null);
                if (loginPasswordJavaLangObjectNull) {




                    // This reaches onChangeLoginPassword through the slot 1 observer and marks 0x2
                    // dirty.
                    loginPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The company EditText (mboundView2) writes back into login.company in the same way, which
     * marks 0x1 through slot 0.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of login.company.getValue()
            //         is login.company.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // login.company != null
            boolean loginCompanyJavaLangObjectNull = false;
            // login.company
            androidx.lifecycle.MutableLiveData<java.lang.String> loginCompany = null;
            // login
            top.torrovio.feature.login.viewmodel.LoginViewModule login = mLogin;


            loginCompanyJavaLangObjectNull = (login) != (null);
            if (loginCompanyJavaLangObjectNull) {


                loginCompany = login.company;

                loginCompanyJavaLangObjectNull = (loginCompany) != (null);
                if (loginCompanyJavaLangObjectNull) {




                    loginCompany.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bit meanings: 0x1 company, 0x2 password, 0x4 remember, 0x8 hasRead, 0x10 userName, 0x20 the
     * login variable, 0x40 a full invalidate. Starting at -1 means every bit is set. The
     * constructor's invalidateAll then replaces that with 0x40.
     */
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the view tree under root and fills a 23-entry array, one entry for each
     * index 0 to 22 used below.
     */
    public FeatureLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "deprecation"})
    private FeatureLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable local fields, matching registration slots 0 to 4 in
        // executeBindings. Each index is cast to the view type the base class expects, so moving a
        // view in the layout means keeping these indices, the casts and sViewsWithIds in step.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.allen.library.SuperButton) bindings[18]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[16]
            , (top.torrovio.foundation.widget.NestedScrollView) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (android.widget.TextView) bindings[22]
            );
        // Clearing the tags removes the binding markers the layout left on these views.
        this.featureClearName.setTag(null);
        this.featureLoginPhone.setTag(null);
        this.featurePwd.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.nestedScrollView.setTag(null);
        // Ties this binding to the root view so it can be found from that view later.
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 alone is enough because every field mask tested in
                // executeBindings includes it, so all fields are re-read and the text watchers are
                // attached.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a change that arrived during a
            // bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.login is accepted; any other ID returns false so the caller knows this layout
        // has no such variable. A value of another type fails the cast with ClassCastException.
        if (BR.login == variableId) {
            setLogin((top.torrovio.feature.login.viewmodel.LoginViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLogin(@Nullable top.torrovio.feature.login.viewmodel.LoginViewModule Login) {
        // The field is written before the dirty bit so the next pass reads the new model. 0x20 is
        // in every field mask, so all five LiveData are re-read and re-registered. A null model
        // clears each view's value and stops its observation.
        this.mLogin = Login;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Lets listeners on this binding's bindable login property hear about the swap before the
        // views are rebound.
        notifyPropertyChanged(BR.login);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is company, 1 password,
        // 2 remember, 3 hasRead and 4 userName. Any other slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginCompany((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoginPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLoginRemember((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeLoginHasRead((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeLoginUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginCompany(androidx.lifecycle.MutableLiveData<java.lang.String> LoginCompany, int fieldId) {
        // LiveData changes arrive with BR._all, and only then is 0x1 set. Returning true lets the
        // base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginPassword(androidx.lifecycle.MutableLiveData<java.lang.String> LoginPassword, int fieldId) {
        // Same rule for password, bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginRemember(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoginRemember, int fieldId) {
        // Same rule for remember, bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginHasRead(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoginHasRead, int fieldId) {
        // Same rule for hasRead, bit 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginUserName(androidx.lifecycle.MutableLiveData<java.lang.String> LoginUserName, int fieldId) {
        // Same rule for userName, bit 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A change arriving while binding sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginCompanyGetValue = null;
        android.graphics.drawable.Drawable loginRememberBoxAgreeMboundView5AndroidDrawableFeatureAgreeMboundView5AndroidDrawableFeatureDisagree = null;
        java.lang.String loginPasswordGetValue2 = null;
        int loginUserNameGetValueMboundView6ViewVISIBLEMboundView6ViewGONE = 0;
        android.graphics.drawable.Drawable loginHasReadBoxDoneMboundView6AndroidDrawableFoundationCircleDoneMboundView6AndroidDrawableFoundationCircleDoneD2d2d2 = null;
        int loginUserNameGetValueLength = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> loginHasRead = null;
        java.lang.String loginUserNameGetValue = null;
        java.lang.String loginCompanyGetValue2 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> loginRemember = null;
        boolean loginHasReadGetValueBoolean0 = false;
        // mLogin is read once into a local so the whole pass works on one model even if setLogin
        // runs meanwhile.
        top.torrovio.feature.login.viewmodel.LoginViewModule login = mLogin;
        androidx.lifecycle.MutableLiveData<java.lang.String> loginPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> loginCompany = null;
        java.lang.Boolean loginRememberGetValue = null;
        int loginUserNameGetValueLengthInt0Int0 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> loginUserName = null;
        boolean loginRememberGetValueBoolean0 = false;
        java.lang.Boolean loginHasReadGetValue = null;

        // 0x7f covers all seven source bits. Every view write below needs a bit inside this mask,
        // so with none set the pass does nothing.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is company (0x1), login (0x20) and invalidate (0x40). The other four masks
            // follow the same shape with their own field bit.
            if ((dirtyFlags & 0x61L) != 0) {

                    // read login.company
                    loginCompany = null;
                if (login != null) {
                    // read login.company
                    loginCompany = login.company;
                }
                // Points slot 0 at the current company LiveData, replacing any earlier one. With a
                // null model it gets null and observation of company stops.
                updateLiveDataRegistration(0, loginCompany);


                if (loginCompany != null) {
                    // read login.company.getValue()
                    loginCompanyGetValue2 = loginCompany.getValue();
                }
                    // read login.company.getValue()
                    loginCompanyGetValue = loginCompanyGetValue2;
                }
            // Password follows the same read-and-register steps on slot 1.
            if ((dirtyFlags & 0x62L) != 0) {

                    // read login.password
                    loginPassword = null;
                if (login != null) {
                    // read login.password
                    loginPassword = login.password;
                }
                updateLiveDataRegistration(1, loginPassword);


                if (loginPassword != null) {
                    // read login.password.getValue()
                    loginPasswordGetValue2 = loginPassword.getValue();
                }
                }
            // For remember, a null LiveData or a null value both unbox to false through safeUnbox.
            if ((dirtyFlags & 0x64L) != 0) {

                    // read login.remember
                    loginRemember = null;
                if (login != null) {
                    // read login.remember
                    loginRemember = login.remember;
                }
                updateLiveDataRegistration(2, loginRemember);

                if (loginRemember != null) {
                    // read login.remember.getValue()
                    loginRememberGetValue = loginRemember.getValue();
                }

                    // read login.remember.getValue()
                    loginRememberGetValueBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(loginRememberGetValue);
                if((dirtyFlags & 0x64L) != 0) {
                    if(loginRememberGetValueBoolean0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // Example: remember true picks feature_agree for mboundView5, while false or null
                // picks feature_disagree. The drawable is loaded with the image view's own
                // context.
                if (loginRememberGetValueBoolean0)
                        loginRememberBoxAgreeMboundView5AndroidDrawableFeatureAgreeMboundView5AndroidDrawableFeatureDisagree = AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.feature_agree);
                else
                        loginRememberBoxAgreeMboundView5AndroidDrawableFeatureAgreeMboundView5AndroidDrawableFeatureDisagree = AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.feature_disagree);
                }
            // hasRead uses slot 3 with the same null-to-false rule.
            if ((dirtyFlags & 0x68L) != 0) {

                    // read login.hasRead
                    loginHasRead = null;
                if (login != null) {
                    // read login.hasRead
                    loginHasRead = login.hasRead;
                }
                updateLiveDataRegistration(3, loginHasRead);

                if (loginHasRead != null) {
                    // read login.hasRead.getValue()
                    loginHasReadGetValue = loginHasRead.getValue();
                }

                    // read login.hasRead.getValue()
                    loginHasReadGetValueBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(loginHasReadGetValue);


                if((dirtyFlags & 0x68L) != 0) {
                    if(loginHasReadGetValueBoolean0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // true shows foundation_circle_done on mboundView6; false or null shows
                // foundation_circle_done_d2d2d2.
                if (loginHasReadGetValueBoolean0)
                        loginHasReadBoxDoneMboundView6AndroidDrawableFoundationCircleDoneMboundView6AndroidDrawableFoundationCircleDoneD2d2d2 = AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.foundation_circle_done);
                else
                        loginHasReadBoxDoneMboundView6AndroidDrawableFoundationCircleDoneMboundView6AndroidDrawableFoundationCircleDoneD2d2d2 = AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.foundation_circle_done_d2d2d2);
                }
            // userName on slot 4 drives both the phone text and the visibility of
            // featureClearName.
            if ((dirtyFlags & 0x70L) != 0) {

                    // read login.userName
                    loginUserName = null;
                if (login != null) {
                    // read login.userName
                    loginUserName = login.userName;
                }
                updateLiveDataRegistration(4, loginUserName);


                // Example: a value of "138" gives length 3, so the flag is 1 and featureClearName
                // becomes VISIBLE. A null or empty value gives 0 and GONE.
                if (loginUserName != null) {
                    // read login.userName.getValue()
                    loginUserNameGetValue = loginUserName.getValue();
                }
                    // read login.userName.getValue()
                    loginUserNameGetValueLength = ((loginUserNameGetValue) != (null)) ? (loginUserNameGetValue.length()) : (0);

                    // read (login.userName.getValue()) != (null) ? (login.userName.getValue().length()) : (0)
                    loginUserNameGetValueLengthInt0Int0 = ((loginUserNameGetValueLength) > (0)) ? (1) : (0);


                if((dirtyFlags & 0x70L) != 0) {
                    if(loginUserNameGetValueLengthInt0Int0 != 0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }



                    // read (login.userName.getValue()) != (null) ? (login.userName.getValue().length()) : (0) > 0 ? View.VISIBLE : View.GONE
                    loginUserNameGetValueMboundView6ViewVISIBLEMboundView6ViewGONE = ((loginUserNameGetValueLengthInt0Int0 != 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }

        // The phone text and clear-button visibility are written only when userName's mask
        // matches. setText leaves the field alone when its text already matches, so the value
        // echoed back by the inverse listener does not retrigger the write.
        if ((dirtyFlags & 0x70L) != 0) {

            this.featureClearName.setVisibility(loginUserNameGetValueMboundView6ViewVISIBLEMboundView6ViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.featureLoginPhone, loginUserNameGetValue);
        }
        // Watchers are attached only on a full invalidate (0x40), not on each field change.
        // setTextWatcher replaces the watcher previously stored on each view, so repeated
        // invalidates do not stack listeners.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.featureLoginPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, featureLoginPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.featurePwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, featurePwdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        // Password text is pushed under its own mask 0x62.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.featurePwd, loginPasswordGetValue2);
        }
        // Company text goes to mboundView2 under mask 0x61.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, loginCompanyGetValue);
        }
        // The drawable was computed earlier in this same pass under the identical mask, so it is
        // never stale here.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, loginRememberBoxAgreeMboundView5AndroidDrawableFeatureAgreeMboundView5AndroidDrawableFeatureDisagree);
        }
        // The hasRead drawable is likewise set only when it was computed in this pass.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView6, loginHasReadBoxDoneMboundView6AndroidDrawableFoundationCircleDoneMboundView6AndroidDrawableFoundationCircleDoneD2d2d2);
        }
    }
}
