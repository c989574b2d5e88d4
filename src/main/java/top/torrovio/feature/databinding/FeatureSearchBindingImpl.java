/*
 * Binding object for the feature_search layout. The public constructor lets mapBindings walk the
 * inflated tree into a six-slot array using sViewsWithIds. The private constructor casts those
 * slots into the superclass view fields, tags the root and calls invalidateAll.
 * setSearchFragmentVM only stores the model without setting a dirty bit, and executeBindings only
 * clears the flags. So after the first pass hasPendingBindings stays false until invalidateAll
 * runs again.
 */
package top.torrovio.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.feature.BR;
import top.torrovio.feature.R;

/**
 * Nothing in feature_search is bound; the model is only stored.
 */
public class FeatureSearchBindingImpl extends FeatureSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array; slot 0 is the root LinearLayout, which
        // is why mapBindings is asked for 6 slots for these 5 ids.
        sViewsWithIds.put(R.id.community, 1);
        sViewsWithIds.put(R.id.area, 2);
        sViewsWithIds.put(R.id.house, 3);
        sViewsWithIds.put(R.id.part, 4);
        sViewsWithIds.put(R.id.determine_btn, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FeatureSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FeatureSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 2 (area) comes
        // first, then 1 (community), 5 (determine_btn), 3 (house) and 4 (part). The 0 is the
        // number of observable fields this binding watches.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.allen.library.SuperButton) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's layout tag is cleared first, then the root is tagged with this binding so a
        // later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, which the mapping below ties to no variable; a nonzero
                // value is all hasPendingBindings needs, so it forces one pass.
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
        if (BR.SearchFragmentVM == variableId) {
            setSearchFragmentVM((top.torrovio.feature.community.viewmodel.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchFragmentVM(@Nullable top.torrovio.feature.community.viewmodel.SearchViewModel SearchFragmentVM) {
        // No dirty bit is set and no change is announced, so a new model never triggers a rebind.
        this.mSearchFragmentVM = SearchFragmentVM;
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): SearchFragmentVM
        flag 1 (0x2L): null
    flag mapping end*/
}
