/*
 * Concrete binding for the history list layout. The refresh layout is the root in slot 0, and the
 * list takes slot 1 of the two-slot array that mapBindings fills. The view model variable is only
 * stored, and executeBindings just clears the dirty flags.
 */
package top.torrovio.carpass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.carpass.BR;
import top.torrovio.carpass.R;
import top.torrovio.carpass.viewmodel.HistoryListViewModel;

@SuppressWarnings("unchecked")
public class CarpassHistoryListFragmentBindingImpl extends CarpassHistoryListFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list needs an id entry. The root is always slot 0, which is why the array size
        // is 2.
        sViewsWithIds.put(R.id.recycle_view, 1);
    }

    public CarpassHistoryListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CarpassHistoryListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (SmartRefreshLayout) bindings[0]
            );
        // Clears the root's tag, records this binding on the root, then marks the binding dirty to
        // request the first pass.
        this.smartLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any id other than the history list model id is ignored and returns false.
        if (BR.HistoryListVM == variableId) {
            setHistoryListVM((HistoryListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No dirty flag or rebind request follows, so setting the model changes no view.
     */
    public void setHistoryListVM(@Nullable HistoryListViewModel HistoryListVM) {
        this.mHistoryListVM = HistoryListVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With the flags at zero, hasPendingBindings reports false until invalidateAll runs.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
