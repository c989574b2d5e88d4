/*
 * Shows four LiveData fields of ReplyDetailsViewModel in four text views and keeps them current.
 * The fields are mNickname, mCtDateStr, mCommentContent and mSummary. A new model sets bit 0x10, a
 * new value in LiveData slot i sets bit 1 << i through onFieldChange, and invalidateAll sets 0x20.
 * executeBindings takes and clears those bits under the lock, then updates and re-registers only
 * the fields whose masks match. messageContent is both a public field and one of the four bound
 * text views. mapBindings fills a 13-slot array that the constructor splits between the superclass
 * and the private view fields.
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
 * message_reply_details: the text views show the view model's values and follow their changes.
 */
public class MessageReplyDetailsBindingImpl extends MessageReplyDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 12 are the id-tagged views. Slot 0 is the root, and slots 1 to 4 are the
        // bound text views found without ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll_view, 5);
        sViewsWithIds.put(R.id.message_avatar, 6);
        sViewsWithIds.put(R.id.message_linearlayout, 7);
        sViewsWithIds.put(R.id.message_origin, 8);
        sViewsWithIds.put(R.id.message_reply_like_view, 9);
        sViewsWithIds.put(R.id.message_del, 10);
        sViewsWithIds.put(R.id.message_prise_flow_layout_wrapper, 11);
        sViewsWithIds.put(R.id.message_reply_recycler_view, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;

    public MessageReplyDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root, four bound text views and eight id-tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MessageReplyDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed fields, one per LiveData slot 0 to 3 used in executeBindings. Slot 3
        // becomes messageContent, so that bound view is also exposed publicly.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (top.torrovio.foundation.widget.PriseFlowLayoutWrapper) bindings[11]
            , (com.plattysoft.leonids.CustomLikeView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // messageContent is stored by the superclass, so its tag is cleared here through that
        // field rather than a private one.
        this.messageContent.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings (0x31, 0x32, 0x34 and 0x38), so a
                // full invalidate rewrites all four texts.
                mDirtyFlags = 0x20L;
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
        // Only the ReplyDetailsFragmentVM id is accepted, and any other id returns false. A value
        // of the wrong type fails at the cast.
        if (BR.ReplyDetailsFragmentVM == variableId) {
            setReplyDetailsFragmentVM((top.torrovio.message.viewmodel.ReplyDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReplyDetailsFragmentVM(@Nullable top.torrovio.message.viewmodel.ReplyDetailsViewModel ReplyDetailsFragmentVM) {
        this.mReplyDetailsFragmentVM = ReplyDetailsFragmentVM;
        synchronized(this) {
            // 0x10 is in every mask, so replacing the model, including with null, redraws all four
            // texts and moves each LiveData registration to the new model.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of this binding about the variable change. requestRebind then
        // schedules executeBindings instead of running it now.
        notifyPropertyChanged(BR.ReplyDetailsFragmentVM);
        super.requestRebind();
    }

    /**
     * Local field i is the i-th LiveData below; a new value marks its flag (1 << i).
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only BR._all changes are counted, and returning true makes the base class request a
        // rebind. Example: a new mSummary value arrives as local field 3, which sets 1L << 3 =
        // 0x8. That bit matches only mask 0x38, so only the summary view is updated.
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
            // Copying and zeroing in one locked step means a change arriving mid-pass sets a bit
            // for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once, so every block in this pass uses the same reference.
        top.torrovio.message.viewmodel.ReplyDetailsViewModel ReplyDetailsFragmentVM = mReplyDetailsFragmentVM;
        // 0x31 is the nickname bit 0x1 plus the model bit 0x10 plus the catch-all 0x20. Example:
        // only a new date (0x2) gives 0x2 & 0x31 = 0, so this block is skipped.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> ReplyDetailsFragmentVMMNickname = null;
            java.lang.String ReplyDetailsFragmentVMMNicknameGetValue = null;
            if (ReplyDetailsFragmentVM != null) {
                // read ReplyDetailsFragmentVM.mNickname
                ReplyDetailsFragmentVMMNickname = ReplyDetailsFragmentVM.mNickname;
            }
            // Registering null or a different LiveData drops the observer on the old one, so a
            // replaced model's nickname stops updating the view.
            updateLiveDataRegistration(0, ReplyDetailsFragmentVMMNickname);
            if (ReplyDetailsFragmentVMMNickname != null) {
                ReplyDetailsFragmentVMMNicknameGetValue = ReplyDetailsFragmentVMMNickname.getValue();
            }
            // With no model or no value, null is passed and the nickname view is emptied.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ReplyDetailsFragmentVMMNicknameGetValue);
        }
        // 0x32 is the date bit 0x2 plus the model and catch-all bits.
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> ReplyDetailsFragmentVMMCtDateStr = null;
            java.lang.String ReplyDetailsFragmentVMMCtDateStrGetValue = null;
            if (ReplyDetailsFragmentVM != null) {
                // read ReplyDetailsFragmentVM.mCtDateStr
                ReplyDetailsFragmentVMMCtDateStr = ReplyDetailsFragmentVM.mCtDateStr;
            }
            // Slot 1 must stay paired with bit 0x2, because onFieldChange turns the slot number
            // into the bit.
            updateLiveDataRegistration(1, ReplyDetailsFragmentVMMCtDateStr);
            if (ReplyDetailsFragmentVMMCtDateStr != null) {
                ReplyDetailsFragmentVMMCtDateStrGetValue = ReplyDetailsFragmentVMMCtDateStr.getValue();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ReplyDetailsFragmentVMMCtDateStrGetValue);
        }
        // 0x34 is the content bit 0x4 plus the model and catch-all bits.
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> ReplyDetailsFragmentVMMCommentContent = null;
            java.lang.String ReplyDetailsFragmentVMMCommentContentGetValue = null;
            if (ReplyDetailsFragmentVM != null) {
                // read ReplyDetailsFragmentVM.mCommentContent
                ReplyDetailsFragmentVMMCommentContent = ReplyDetailsFragmentVM.mCommentContent;
            }
            updateLiveDataRegistration(2, ReplyDetailsFragmentVMMCommentContent);
            if (ReplyDetailsFragmentVMMCommentContent != null) {
                ReplyDetailsFragmentVMMCommentContentGetValue = ReplyDetailsFragmentVMMCommentContent.getValue();
            }
            // Writes into the public messageContent view. Text set on it elsewhere is replaced on
            // the next pass that matches this mask.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageContent, ReplyDetailsFragmentVMMCommentContentGetValue);
        }
        // 0x38 is the summary bit 0x8 plus the model and catch-all bits.
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> ReplyDetailsFragmentVMMSummary = null;
            java.lang.String ReplyDetailsFragmentVMMSummaryGetValue = null;
            if (ReplyDetailsFragmentVM != null) {
                // read ReplyDetailsFragmentVM.mSummary
                ReplyDetailsFragmentVMMSummary = ReplyDetailsFragmentVM.mSummary;
            }
            // Slot 3 pairs with bit 0x8. It is the last of the four observed fields declared to
            // the superclass.
            updateLiveDataRegistration(3, ReplyDetailsFragmentVMMSummary);
            if (ReplyDetailsFragmentVMMSummary != null) {
                ReplyDetailsFragmentVMMSummaryGetValue = ReplyDetailsFragmentVMMSummary.getValue();
            }
            // A null model or null value clears the summary text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, ReplyDetailsFragmentVMMSummaryGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ReplyDetailsFragmentVM.mNickname
        flag 1 (0x2L): ReplyDetailsFragmentVM.mCtDateStr
        flag 2 (0x4L): ReplyDetailsFragmentVM.mCommentContent
        flag 3 (0x8L): ReplyDetailsFragmentVM.mSummary
        flag 4 (0x10L): ReplyDetailsFragmentVM
        flag 5 (0x20L): null
    flag mapping end*/
}
