/*
 * Supplies the concrete binding for neighbor_moment_details and keeps five header text views in
 * step with five LiveData fields of MomentDetailsViewModel. Setting the view model or changing any
 * of those LiveData values sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears the flags under the lock, re-reads and re-registers all five LiveData fields,
 * and updates only the texts whose own bit, the variable bit or the invalidate-all bit is set. The
 * bits are: name 0x1, time 0x2, addr 0x4, content 0x8, comments 0x10, view model 0x20 and
 * invalidate-all 0x40.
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
 * Concrete details binding: the view model's five LiveData fields (local fields 0-4) set the header texts.
 */
public class NeighborMomentDetailsBindingImpl extends NeighborMomentDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 17 are the views with ids. Slots 0 to 5 are the root and the five header
        // texts, which mapBindings finds through their binding tags instead.
        sViewsWithIds.put(R.id.root_layout, 6);
        sViewsWithIds.put(R.id.smart_layout, 7);
        sViewsWithIds.put(R.id.nested_scroll_view, 8);
        sViewsWithIds.put(R.id.top_group, 9);
        sViewsWithIds.put(R.id.neighbor_details_image, 10);
        sViewsWithIds.put(R.id.neighbor_usertagview, 11);
        sViewsWithIds.put(R.id.neighbor_details_del, 12);
        sViewsWithIds.put(R.id.ninegridlayout, 13);
        sViewsWithIds.put(R.id.neighbor_details_like_view, 14);
        sViewsWithIds.put(R.id.recycle_view, 15);
        sViewsWithIds.put(R.id.bottom_view, 16);
        sViewsWithIds.put(R.id.neighbor_details_leave_layout, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public NeighborMomentDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots, indices 0 to 17, covering both groups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private NeighborMomentDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 gives the base class observer slots 0 to 4, the ids that
        // onFieldChange switches on.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (com.plattysoft.leonids.CustomLikeView) bindings[14]
            , (top.torrovio.foundation.widget.UserTagView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (top.torrovio.base.widget.NineGridView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.FrameLayout) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // The root and the header texts are kept here because the base class has no fields for
        // them. Each one's binding tag is cleared once the view has been mapped.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is inside every text mask (0x61, 0x62, 0x64, 0x68 and 0x70), so the first
                // executeBindings sets all five texts.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Reports pending work whenever any bit is set, including the variable and
                // invalidate-all bits.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.MomentDetailsFragmentVM == variableId) {
            setMomentDetailsFragmentVM((top.torrovio.neighbor.viewmodel.MomentDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMomentDetailsFragmentVM(@Nullable top.torrovio.neighbor.viewmodel.MomentDetailsViewModel MomentDetailsFragmentVM) {
        // Sets 0x20, which is also in every text mask. A new view model therefore refreshes all
        // five texts and moves each LiveData observer to the new instance's fields.
        this.mMomentDetailsFragmentVM = MomentDetailsFragmentVM;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this bindable property on the binding before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.MomentDetailsFragmentVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 name, 1 time, 2 addr, 3
        // content, 4 comments. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMomentDetailsFragmentVMName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMomentDetailsFragmentVMTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMomentDetailsFragmentVMAddr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMomentDetailsFragmentVMContent((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onChangeMomentDetailsFragmentVMComments((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMomentDetailsFragmentVMName(androidx.lifecycle.MutableLiveData<java.lang.String> MomentDetailsFragmentVMName, int fieldId) {
        // Only a change reported with BR._all counts. Returning true after setting the bit tells
        // the base class to request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMomentDetailsFragmentVMTime(androidx.lifecycle.MutableLiveData<java.lang.String> MomentDetailsFragmentVMTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMomentDetailsFragmentVMAddr(androidx.lifecycle.MutableLiveData<java.lang.String> MomentDetailsFragmentVMAddr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMomentDetailsFragmentVMContent(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> MomentDetailsFragmentVMContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is part of only one text mask, 0x70, so a count change reaches only the
     * comment-count text.
     */
    private boolean onChangeMomentDetailsFragmentVMComments(androidx.lifecycle.MutableLiveData<java.lang.Integer> MomentDetailsFragmentVMComments, int fieldId) {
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
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change that arrives during the
            // rest of this method sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // May be null, in which case every LiveData reference and value below stays null.
        top.torrovio.neighbor.viewmodel.MomentDetailsViewModel momentDetailsFragmentVM = mMomentDetailsFragmentVM;
        androidx.lifecycle.MutableLiveData<java.lang.String> momentDetailsFragmentVMName = null;
        java.lang.String momentDetailsFragmentVMNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> momentDetailsFragmentVMTime = null;
        java.lang.String momentDetailsFragmentVMTimeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> momentDetailsFragmentVMAddr = null;
        java.lang.String momentDetailsFragmentVMAddrGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> momentDetailsFragmentVMContent = null;
        java.lang.CharSequence momentDetailsFragmentVMContentGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> momentDetailsFragmentVMComments = null;
        java.lang.Integer momentDetailsFragmentVMCommentsGetValue = null;

        // 0x7f covers every bit, so any single change re-reads and re-registers all five LiveData
        // fields, even though below only the matching text is updated.
        if ((dirtyFlags & 0x7fL) != 0) {
                if (momentDetailsFragmentVM != null) {
                    // read MomentDetailsFragmentVM.mName
                    momentDetailsFragmentVMName = momentDetailsFragmentVM.mName;
                }
                // Replaces the observer in slot 0 with one on the current LiveData, and passing
                // null removes it. Changes are only delivered once a lifecycle owner is set on the
                // binding.
                updateLiveDataRegistration(0, momentDetailsFragmentVMName);
                if (momentDetailsFragmentVMName != null) {
                    momentDetailsFragmentVMNameGetValue = momentDetailsFragmentVMName.getValue();
                }
        }

        if ((dirtyFlags & 0x7fL) != 0) {
                if (momentDetailsFragmentVM != null) {
                    // read MomentDetailsFragmentVM.mTime
                    momentDetailsFragmentVMTime = momentDetailsFragmentVM.mTime;
                }
                updateLiveDataRegistration(1, momentDetailsFragmentVMTime);
                if (momentDetailsFragmentVMTime != null) {
                    momentDetailsFragmentVMTimeGetValue = momentDetailsFragmentVMTime.getValue();
                }
        }

        if ((dirtyFlags & 0x7fL) != 0) {
                if (momentDetailsFragmentVM != null) {
                    // read MomentDetailsFragmentVM.mAddr
                    momentDetailsFragmentVMAddr = momentDetailsFragmentVM.mAddr;
                }
                updateLiveDataRegistration(2, momentDetailsFragmentVMAddr);
                if (momentDetailsFragmentVMAddr != null) {
                    momentDetailsFragmentVMAddrGetValue = momentDetailsFragmentVMAddr.getValue();
                }
        }

        if ((dirtyFlags & 0x7fL) != 0) {
                if (momentDetailsFragmentVM != null) {
                    // read MomentDetailsFragmentVM.mContent
                    momentDetailsFragmentVMContent = momentDetailsFragmentVM.mContent;
                }
                updateLiveDataRegistration(3, momentDetailsFragmentVMContent);
                if (momentDetailsFragmentVMContent != null) {
                    momentDetailsFragmentVMContentGetValue = momentDetailsFragmentVMContent.getValue();
                }
        }

        if ((dirtyFlags & 0x7fL) != 0) {
                if (momentDetailsFragmentVM != null) {
                    // read MomentDetailsFragmentVM.mComments
                    momentDetailsFragmentVMComments = momentDetailsFragmentVM.mComments;
                }
                updateLiveDataRegistration(4, momentDetailsFragmentVMComments);
                if (momentDetailsFragmentVMComments != null) {
                    momentDetailsFragmentVMCommentsGetValue = momentDetailsFragmentVMComments.getValue();
                }
        }
        // Worked case: a new name value sets 0x1. 0x1 & 0x61 is nonzero, so the name text is set,
        // while 0x1 & 0x62 is 0, so the time text is left as it is.
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, momentDetailsFragmentVMNameGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, momentDetailsFragmentVMTimeGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, momentDetailsFragmentVMAddrGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, momentDetailsFragmentVMContentGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // safeUnbox turns a null count into 0, so a missing view model or an unset value shows
            // 0 rather than failing on unboxing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(momentDetailsFragmentVMCommentsGetValue)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
