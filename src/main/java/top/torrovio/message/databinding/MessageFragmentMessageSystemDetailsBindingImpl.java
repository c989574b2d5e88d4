/*
 * Shows the view model's title, mBrowse and mComments LiveData values in three text views, and
 * keeps them current as values or the model change. Three kinds of event set bits in one dirty
 * set. A new model sets 0x8, a new LiveData value sets that field's bit 0 to 2 through
 * onFieldChange, and invalidateAll sets 0x10. executeBindings takes and clears the bits under the
 * lock, then updates only the text views whose masks match. Each update also re-registers that
 * LiveData in its slot 0 to 2, so observation follows whichever model is current. The views come
 * from an eight-slot array filled by mapBindings.
 */
package top.torrovio.message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.message.BR;
import top.torrovio.message.R;

/**
 * message_fragment_message_system_details: the text views show the view model's values and follow their changes.
 */
public class MessageFragmentMessageSystemDetailsBindingImpl extends MessageFragmentMessageSystemDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 7 hold the id-tagged views. Slot 0 is the root, and slots 1 to 3 are the
        // three bound text views, found without ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_smartrefreshlayout, 4);
        sViewsWithIds.put(R.id.content_text_view, 5);
        sViewsWithIds.put(R.id.nested_scroll_view, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public MessageFragmentMessageSystemDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, three bound text views and four id-tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MessageFragmentMessageSystemDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields, one per LiveData slot registered in executeBindings.
        super(bindingComponent, root, 3
            , (top.torrovio.foundation.widget.RichTextView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets the catch-all bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings (0x19, 0x1a and 0x1c), so a full
                // invalidate rewrites all three texts.
                mDirtyFlags = 0x10L;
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
        if (BR.systemMessageDetailsModuleViewModel == variableId) {
            setSystemMessageDetailsModuleViewModel((top.torrovio.message.viewmodel.SystemMessageDetailsModuleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSystemMessageDetailsModuleViewModel(@Nullable top.torrovio.message.viewmodel.SystemMessageDetailsModuleViewModel systemMessageDetailsModuleViewModel) {
        this.mSystemMessageDetailsModuleViewModel = systemMessageDetailsModuleViewModel;
        synchronized(this) {
            // 0x8 is also in every mask, so a new model, including null, redraws all three texts
            // and moves each LiveData registration to the new model's fields.
            mDirtyFlags |= 0x8L;
        }
        // Tells property-change listeners of this binding that the variable changed. requestRebind
        // then schedules executeBindings instead of running it now.
        notifyPropertyChanged(BR.systemMessageDetailsModuleViewModel);
        super.requestRebind();
    }

    /**
     * Local field i is the i-th LiveData below; a new value marks its flag (1 << i).
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Handles only BR._all, the id that LiveData changes arrive with. Returning true makes the
        // base class request a rebind. Example: a new mComments value comes in as local field 2,
        // which sets 1L << 2 = 0x4. That bit matches only mask 0x1c, so only the comment-count
        // view is updated.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step. A change that lands during the
            // pass then sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once, so all three blocks work from the same reference.
        top.torrovio.message.viewmodel.SystemMessageDetailsModuleViewModel systemMessageDetailsModuleViewModel = mSystemMessageDetailsModuleViewModel;
        // 0x19 is the title bit 0x1 plus the model bit 0x8 plus the catch-all 0x10. Example: if
        // only mBrowse changed (0x2), then 0x2 & 0x19 = 0 and this block is skipped.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> systemMessageDetailsModuleViewModelTitle = null;
            java.lang.String systemMessageDetailsModuleViewModelTitleGetValue = null;
            if (systemMessageDetailsModuleViewModel != null) {
                // read systemMessageDetailsModuleViewModel.title
                systemMessageDetailsModuleViewModelTitle = systemMessageDetailsModuleViewModel.title;
            }
            // Registering null or a different LiveData drops the observer on the previous one, so
            // a replaced model's title stops driving this view.
            updateLiveDataRegistration(0, systemMessageDetailsModuleViewModelTitle);
            if (systemMessageDetailsModuleViewModelTitle != null) {
                systemMessageDetailsModuleViewModelTitleGetValue = systemMessageDetailsModuleViewModelTitle.getValue();
            }
            // With no model or no value, null is passed and the text view is emptied.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, systemMessageDetailsModuleViewModelTitleGetValue);
        }
        // 0x1a is the mBrowse bit 0x2 plus the model and catch-all bits.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> systemMessageDetailsModuleViewModelMBrowse = null;
            java.lang.String systemMessageDetailsModuleViewModelMBrowseGetValue = null;
            if (systemMessageDetailsModuleViewModel != null) {
                // read systemMessageDetailsModuleViewModel.mBrowse
                systemMessageDetailsModuleViewModelMBrowse = systemMessageDetailsModuleViewModel.mBrowse;
            }
            // Slot 1 must match mBrowse's flag bit 0x2, because onFieldChange turns the slot
            // number into the bit.
            updateLiveDataRegistration(1, systemMessageDetailsModuleViewModelMBrowse);
            if (systemMessageDetailsModuleViewModelMBrowse != null) {
                systemMessageDetailsModuleViewModelMBrowseGetValue = systemMessageDetailsModuleViewModelMBrowse.getValue();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, systemMessageDetailsModuleViewModelMBrowseGetValue);
        }
        // 0x1c is the mComments bit 0x4 plus the model and catch-all bits.
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> systemMessageDetailsModuleViewModelMComments = null;
            java.lang.String systemMessageDetailsModuleViewModelMCommentsGetValue = null;
            if (systemMessageDetailsModuleViewModel != null) {
                // read systemMessageDetailsModuleViewModel.mComments
                systemMessageDetailsModuleViewModelMComments = systemMessageDetailsModuleViewModel.mComments;
            }
            // Slot 2 corresponds to bit 0x4 in the mask above.
            updateLiveDataRegistration(2, systemMessageDetailsModuleViewModelMComments);
            if (systemMessageDetailsModuleViewModelMComments != null) {
                systemMessageDetailsModuleViewModelMCommentsGetValue = systemMessageDetailsModuleViewModelMComments.getValue();
            }
            // A null model or null value clears the comment-count text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, systemMessageDetailsModuleViewModelMCommentsGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): systemMessageDetailsModuleViewModel.title
        flag 1 (0x2L): systemMessageDetailsModuleViewModel.mBrowse
        flag 2 (0x4L): systemMessageDetailsModuleViewModel.mComments
        flag 3 (0x8L): systemMessageDetailsModuleViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
