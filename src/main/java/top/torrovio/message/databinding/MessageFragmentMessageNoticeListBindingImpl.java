/*
 * A concrete binding for the notice-list layout in which no view is driven by the model. Setting
 * the NoticeMessageListViewModel only stores it, onFieldChange ignores every change, and
 * executeBindings only clears the dirty flags. mapBindings fills a three-slot array, with the root
 * at slot 0 and the two id-tagged views at the slots listed in sViewsWithIds, and the constructor
 * passes those views to the superclass. invalidateAll, hasPendingBindings and executeBindings
 * share one long bit set, and each reads or writes it while synchronized on this.
 */
package top.torrovio.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.message.BR;
import top.torrovio.message.R;

/**
 * Nothing in message_fragment_message_notice_list is bound; the model is only stored.
 */
public class MessageFragmentMessageNoticeListBindingImpl extends MessageFragmentMessageNoticeListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array: the refresh layout to 1 and the
        // list to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.message_recycler_view, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public MessageFragmentMessageNoticeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 passed to mapBindings is the array size: the root plus the two id-tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MessageFragmentMessageNoticeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, because nothing here reads a LiveData or an observable.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag once it has been mapped. setRootTag then stores this binding on
        // the root, so a later bind(view) can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit. Any nonzero value makes hasPendingBindings return true
                // until executeBindings clears it.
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
        // Only the noticeMessageListViewModel id is accepted. Any other id returns false, meaning
        // the variable does not belong to this layout. An object of the wrong type under the right
        // id fails at the cast.
        boolean variableSet = true;
        if (BR.noticeMessageListViewModel == variableId) {
            setNoticeMessageListViewModel((top.torrovio.message.viewmodel.NoticeMessageListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNoticeMessageListViewModel(@Nullable top.torrovio.message.viewmodel.NoticeMessageListViewModel noticeMessageListViewModel) {
        // No dirty bit is set and no rebind is requested, so changing the model has no effect on
        // the views.
        this.mNoticeMessageListViewModel = noticeMessageListViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the whole binding pass, so afterwards hasPendingBindings
            // reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noticeMessageListViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
