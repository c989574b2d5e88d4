/*
 * Implements the home binding. A static table maps four view IDs to slots in a bindings array, and
 * the constructor fills that array from the inflated hierarchy and passes its entries up to the
 * parent. A dirty-flag field tells the library whether a rebind is pending. The only variable,
 * qmHomeVM, is stored when set, but executeBindings writes nothing to the views, so a rebind just
 * clears the flags.
 */
package top.torrovio.zhengzhiquality.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.zhengzhiquality.BR;
import top.torrovio.zhengzhiquality.R;

public class ZhengzhiqualityFragmentHomeBindingImpl extends ZhengzhiqualityFragmentHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root view, so IDs start at slot 1 and the array built by
        // mapBindings needs 5 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.page_tab, 2);
        sViewsWithIds.put(R.id.smart_layout, 3);
        sViewsWithIds.put(R.id.recycle_view, 4);
    }

    public ZhengzhiqualityFragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy under root and places each view at its listed slot: here
        // the LinearLayout root lands at 0 and the RecyclerView at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ZhengzhiqualityFragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable values are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (top.torrovio.foundation.widget.PagerSlidingTabStrip) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (top.torrovio.base.widget.titlebar.NavigatorTitleBar) bindings[1]
            );
        // Clears the root's binding tag before setRootTag stores this binding on the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets the flags to 0.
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
        // Returns false for any other variable id; a non-null value of another type fails the cast
        // with a ClassCastException.
        if (BR.qmHomeVM == variableId) {
            setQmHomeVM((top.torrovio.zhengzhiquality.viewmodel.AssignmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQmHomeVM(@Nullable top.torrovio.zhengzhiquality.viewmodel.AssignmentViewModel QmHomeVM) {
        // Only the field is updated; no rebind is requested here.
        this.mQmHomeVM = QmHomeVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
