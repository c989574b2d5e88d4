/*
 * Binding object for feature_trouble_details. mapBindings fills a five-slot array from
 * sViewsWithIds, and the private constructor casts the slots into the four view fields and the
 * root. invalidateAll then sets one dirty bit and requests a rebind. The model setter only stores
 * the value and executeBindings only clears the flags, so no view ever shows model data and later
 * model changes cause no pass.
 */
package top.torrovio.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.feature.BR;
import top.torrovio.feature.R;

/**
 * Nothing in feature_trouble_details is bound; the model is only stored.
 */
public class FeatureTroubleDetailsBindingImpl extends FeatureTroubleDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // title, trouble_content, status and recycler_view take slots 1 to 4; slot 0 holds the
        // root, giving the 5 passed to mapBindings.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.trouble_content, 2);
        sViewsWithIds.put(R.id.status, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FeatureTroubleDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FeatureTroubleDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass order recyclerView, status, title, troubleContent, hence 4,
        // 3, 1, 2; swapping two would put the wrong view in a field or fail its cast.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // With its layout tag cleared, the root is tagged with this binding so a later bind on
        // that view returns this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for no variable; setting it keeps hasPendingBindings true until
                // executeBindings resets the flags to 0.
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
        if (BR.TroubleShootDetailsFragmentVM == variableId) {
            setTroubleShootDetailsFragmentVM((top.torrovio.feature.community.viewmodel.TroubleShootDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTroubleShootDetailsFragmentVM(@Nullable top.torrovio.feature.community.viewmodel.TroubleShootDetailsViewModel TroubleShootDetailsFragmentVM) {
        // Only stored: getTroubleShootDetailsFragmentVM returns it, but no flag is set and no
        // notification follows.
        this.mTroubleShootDetailsFragmentVM = TroubleShootDetailsFragmentVM;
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
        flag 0 (0x1L): TroubleShootDetailsFragmentVM
        flag 1 (0x2L): null
    flag mapping end*/
}
