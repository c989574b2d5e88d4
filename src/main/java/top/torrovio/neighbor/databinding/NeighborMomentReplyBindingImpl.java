/*
 * Holds the reply screen's view model and copies five of its LiveData fields into four TextViews.
 * A LiveData change raises one bit in mDirtyFlags through onFieldChange, the setter raises 0x20,
 * and invalidateAll sets 0x40. executeBindings takes and clears that mask under the lock, then
 * re-reads every field and re-registers every observer. It calls setText only on views whose masks
 * meet a raised bit. Registration index i must match case i of onFieldChange and its bit, so the
 * three change together.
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
 * Concrete reply binding: the view model's five LiveData fields (local fields 0-4) set the header texts; a deleted comment shows the deleted text.
 */
public class NeighborMomentReplyBindingImpl extends NeighborMomentReplyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots in the bindings array: slots 5-13 are the views exposed as public
     * fields, while slots 0-4 (root and the four bound texts) have no entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll_view, 5);
        sViewsWithIds.put(R.id.neighbor_details_reply_image, 6);
        sViewsWithIds.put(R.id.neighbor_usertagview, 7);
        sViewsWithIds.put(R.id.linearlayout, 8);
        sViewsWithIds.put(R.id.origin, 9);
        sViewsWithIds.put(R.id.summary, 10);
        sViewsWithIds.put(R.id.recycle_view, 11);
        sViewsWithIds.put(R.id.bottom_view, 12);
        sViewsWithIds.put(R.id.neighbor_leave_message, 13);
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

    /**
     * mapBindings fills 14 slots, indices 0-13, which the private constructor then casts to their
     * view types.
     */
    public NeighborMomentReplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private NeighborMomentReplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the local field count, matching registration indices 0-4 used in
        // executeBindings.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (top.torrovio.foundation.widget.UserTagView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // The root and the four bound TextViews stay private; only executeBindings writes to them.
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
        // Tags the root with this binding so the library can find it again from the view.
        setRootTag(root);
        // Queues the first full pass; texts appear once the scheduled executeBindings runs, or
        // earlier through executePendingBindings.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs: every setText mask (0x61, 0x62, 0x6c, 0x70) includes 0x40, so any
     * bits this overwrites would have redrawn nothing extra.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True from the moment any bit is raised until executeBindings zeroes the mask.
     */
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
     * Returns false for any id but BR.MomentReplyFragmentVM, so a caller can tell the variable is
     * not in this layout; a value of another type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.MomentReplyFragmentVM == variableId) {
            setMomentReplyFragmentVM((top.torrovio.neighbor.viewmodel.MomentReplyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x20 is part of every text mask, so a new model, or null, rewrites all four texts on the
     * next pass.
     */
    public void setMomentReplyFragmentVM(@Nullable top.torrovio.neighbor.viewmodel.MomentReplyViewModel MomentReplyFragmentVM) {
        this.mMomentReplyFragmentVM = MomentReplyFragmentVM;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.MomentReplyFragmentVM);
        super.requestRebind();
    }

    /**
     * localFieldId is the index given to updateLiveDataRegistration; returning true marks the
     * binding dirty and asks for a rebind, while unknown indices return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMomentReplyFragmentVMName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMomentReplyFragmentVMTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMomentReplyFragmentVMContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMomentReplyFragmentVMDelete((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeMomentReplyFragmentVMComments((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all counts, the id the LiveData listener reports; a new name value raises 0x1,
     * which reaches just the name view through mask 0x61.
     */
    private boolean onChangeMomentReplyFragmentVMName(androidx.lifecycle.MutableLiveData<java.lang.String> MomentReplyFragmentVMName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises 0x2, seen only by the time view's mask 0x62.
     */
    private boolean onChangeMomentReplyFragmentVMTime(androidx.lifecycle.MutableLiveData<java.lang.String> MomentReplyFragmentVMTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises 0x4, which feeds the content view through mask 0x6c together with the deleted flag.
     */
    private boolean onChangeMomentReplyFragmentVMContent(androidx.lifecycle.MutableLiveData<java.lang.String> MomentReplyFragmentVMContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises 0x8; the deleted flag changes no view of its own but decides what the content view
     * shows, so it shares mask 0x6c.
     */
    private boolean onChangeMomentReplyFragmentVMDelete(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MomentReplyFragmentVMDelete, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises 0x10, seen only by the count view's mask 0x70.
     */
    private boolean onChangeMomentReplyFragmentVMComments(androidx.lifecycle.MutableLiveData<java.lang.Integer> MomentReplyFragmentVMComments, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and zeroing the mask inside the lock means a change arriving during this pass raises
     * fresh bits for the next pass instead of being wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        top.torrovio.neighbor.viewmodel.MomentReplyViewModel momentReplyFragmentVM = mMomentReplyFragmentVM;
        androidx.lifecycle.MutableLiveData<java.lang.String> momentReplyFragmentVMName = null;
        java.lang.String momentReplyFragmentVMNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> momentReplyFragmentVMTime = null;
        java.lang.String momentReplyFragmentVMTimeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> momentReplyFragmentVMContent = null;
        java.lang.String momentReplyFragmentVMContentGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> momentReplyFragmentVMDelete = null;
        java.lang.Boolean momentReplyFragmentVMDeleteGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> momentReplyFragmentVMComments = null;
        java.lang.Integer momentReplyFragmentVMCommentsGetValue = null;

        // 0x7f covers all seven bits, so any raised bit re-reads every field; with a null model
        // each LiveData stays null and every value read stays null.
        if ((dirtyFlags & 0x7fL) != 0) {
                if (momentReplyFragmentVM != null) {
                    // read MomentReplyFragmentVM.mName
                    momentReplyFragmentVMName = momentReplyFragmentVM.mName;
                }
                // Registers the current name LiveData under index 0, dropping the observer of any
                // earlier instance; passing null leaves nothing observed at that index.
                updateLiveDataRegistration(0, momentReplyFragmentVMName);
                if (momentReplyFragmentVMName != null) {
                    momentReplyFragmentVMNameGetValue = momentReplyFragmentVMName.getValue();
                }
        }

        if ((dirtyFlags & 0x7fL) != 0) {
                if (momentReplyFragmentVM != null) {
                    // read MomentReplyFragmentVM.mTime
                    momentReplyFragmentVMTime = momentReplyFragmentVM.mTime;
                }
                updateLiveDataRegistration(1, momentReplyFragmentVMTime);
                if (momentReplyFragmentVMTime != null) {
                    momentReplyFragmentVMTimeGetValue = momentReplyFragmentVMTime.getValue();
                }
        }

        if ((dirtyFlags & 0x7fL) != 0) {
                if (momentReplyFragmentVM != null) {
                    // read MomentReplyFragmentVM.mContent
                    momentReplyFragmentVMContent = momentReplyFragmentVM.mContent;
                }
                updateLiveDataRegistration(2, momentReplyFragmentVMContent);
                if (momentReplyFragmentVMContent != null) {
                    momentReplyFragmentVMContentGetValue = momentReplyFragmentVMContent.getValue();
                }
        }

        if ((dirtyFlags & 0x7fL) != 0) {
                if (momentReplyFragmentVM != null) {
                    // read MomentReplyFragmentVM.mDelete
                    momentReplyFragmentVMDelete = momentReplyFragmentVM.mDelete;
                }
                updateLiveDataRegistration(3, momentReplyFragmentVMDelete);
                if (momentReplyFragmentVMDelete != null) {
                    momentReplyFragmentVMDeleteGetValue = momentReplyFragmentVMDelete.getValue();
                }
        }

        if ((dirtyFlags & 0x7fL) != 0) {
                if (momentReplyFragmentVM != null) {
                    // read MomentReplyFragmentVM.mComments
                    momentReplyFragmentVMComments = momentReplyFragmentVM.mComments;
                }
                updateLiveDataRegistration(4, momentReplyFragmentVMComments);
                if (momentReplyFragmentVMComments != null) {
                    momentReplyFragmentVMCommentsGetValue = momentReplyFragmentVMComments.getValue();
                }
        }
        // 0x61 is 0x40 (invalidate), 0x20 (setter) and 0x1 (name): a time-only change, for
        // example, leaves this view alone.
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, momentReplyFragmentVMNameGetValue);
        }
        // 0x62 is the same pair of full-refresh bits plus the time bit 0x2.
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, momentReplyFragmentVMTimeGetValue);
        }
        // safeUnbox turns a null flag into false, so a null or false flag shows the content text
        // and only true shows R.string.foundation_deleted in its place.
        if ((dirtyFlags & 0x6cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, androidx.databinding.ViewDataBinding.safeUnbox(momentReplyFragmentVMDeleteGetValue) ? mboundView3.getResources().getString(R.string.foundation_deleted) : momentReplyFragmentVMContentGetValue);
        }
        // safeUnbox turns a null count into 0, so with no value the view reads "0" rather than
        // "null".
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(momentReplyFragmentVMCommentsGetValue)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
