/*
 * Keeps one private TextView in step with the view model's mAddr LiveData. The setter raises 0x2,
 * a change to mAddr raises 0x1 through onFieldChange, and invalidateAll sets 0x4. executeBindings
 * clears the mask under the lock and, when any of the three bits was raised, re-reads mAddr,
 * re-registers its observer under index 0 and sets the text. The observed value thus follows both
 * a new model and new values posted to its mAddr.
 */
package top.torrovio.neighbor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.torrovio.neighbor.BR;
import top.torrovio.neighbor.R;

/**
 * Concrete publish binding: the view model's mAddr (local field 0) sets the community name text.
 */
public class NeighborPublishMomentBindingImpl extends NeighborPublishMomentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collapsing_bar, 2);
        sViewsWithIds.put(R.id.neighbor_content, 3);
        sViewsWithIds.put(R.id.neighbor_content_tip, 4);
        sViewsWithIds.put(R.id.publish_choose_image, 5);
        sViewsWithIds.put(R.id.neighbor_choose_community, 6);
        sViewsWithIds.put(R.id.neighbor_topic_title, 7);
        sViewsWithIds.put(R.id.neighbor_topic, 8);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * mapBindings fills 9 slots, indices 0-8, cast by the private constructor.
     */
    public NeighborPublishMomentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NeighborPublishMomentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (top.torrovio.foundation.widget.CollapsingAppBar) bindings[2]
            , (com.allen.library.SuperTextView) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (top.torrovio.neighbor.widget.TopicSelector) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (top.torrovio.base.widget.NineGridChooseImage) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clears the root's tag before setRootTag puts this binding on it, as with the bound text
        // below.
        this.publishWrapper.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x4 is the bit only this method sets; mask 0x7 includes it, so the next pass rewrites the
     * text.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Returns false for any id but BR.PublishMomentFragmentVM; a value of another type fails the
     * cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.PublishMomentFragmentVM == variableId) {
            setPublishMomentFragmentVM((top.torrovio.neighbor.viewmodel.PublishMomentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x2 makes the next pass re-read mAddr from the new model; a null model leaves the text null.
     */
    public void setPublishMomentFragmentVM(@Nullable top.torrovio.neighbor.viewmodel.PublishMomentViewModel PublishMomentFragmentVM) {
        this.mPublishMomentFragmentVM = PublishMomentFragmentVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.PublishMomentFragmentVM);
        super.requestRebind();
    }

    /**
     * Index 0 is the only registration, so any other index returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePublishMomentFragmentVMAddr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, the id the LiveData listener reports, raises 0x1.
     */
    private boolean onChangePublishMomentFragmentVMAddr(androidx.lifecycle.MutableLiveData<java.lang.String> PublishMomentFragmentVMAddr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and zeroing the mask under the lock means a change arriving during this pass raises
     * bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        top.torrovio.neighbor.viewmodel.PublishMomentViewModel publishMomentFragmentVM = mPublishMomentFragmentVM;
        androidx.lifecycle.MutableLiveData<java.lang.String> publishMomentFragmentVMAddr = null;
        java.lang.String publishMomentFragmentVMAddrGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (publishMomentFragmentVM != null) {
                    // read PublishMomentFragmentVM.mAddr
                    publishMomentFragmentVMAddr = publishMomentFragmentVM.mAddr;
                }
                // Observes the current mAddr under index 0, dropping the observer of any earlier
                // instance; null leaves nothing observed.
                updateLiveDataRegistration(0, publishMomentFragmentVMAddr);
                if (publishMomentFragmentVMAddr != null) {
                    publishMomentFragmentVMAddrGetValue = publishMomentFragmentVMAddr.getValue();
                }
        }
        // 0x7 is all three bits, so every kind of change rewrites the text, with null when the
        // model or its mAddr is null.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, publishMomentFragmentVMAddrGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
