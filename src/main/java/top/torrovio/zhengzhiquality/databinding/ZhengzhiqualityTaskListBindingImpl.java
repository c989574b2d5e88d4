/*
 * Binds the task-list layout. Its root carries its own id, so the superclass holds it as rootView
 * rather than this class keeping a separate root field. The constructor takes the title bar,
 * refresh layout and list from the inflated tree; the dirty flags mark a pending pass that only
 * resets them.
 */
package top.torrovio.zhengzhiquality.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.zhengzhiquality.BR;
import top.torrovio.zhengzhiquality.R;

public class ZhengzhiqualityTaskListBindingImpl extends ZhengzhiqualityTaskListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root's id is mapped to slot 0, the slot that mapBindings fills with the root itself;
        // slots 1 to 3 follow, for a count of 4.
        sViewsWithIds.put(R.id.root_view, 0);
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.smart_layout, 2);
        sViewsWithIds.put(R.id.recycle_view, 3);
    }
    private long mDirtyFlags = -1L;

    public ZhengzhiqualityTaskListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ZhengzhiqualityTaskListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (top.torrovio.base.widget.titlebar.NavigatorTitleBar) bindings[1]
            );
        // Uses the superclass field rootView, which the call above fills from slot 0.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Reports every id as set and stores nothing.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Nothing is observed, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
