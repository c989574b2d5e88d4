/*
 * Concrete binding for the problem-add layout. The public constructor maps the view tree into a
 * 28-slot array. The root ConstraintLayout sits at slot 0 and the 27 ids sit at slots 1 to 27. It
 * then passes those slots, in the superclass's alphabetical parameter order, to the superclass
 * constructor. A dirty-flag word set by invalidateAll and cleared by executeBindings tracks
 * whether a rebind is pending. No view is updated from the view model.
 */
package top.torrovio.qualitymanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class QualitymanagementFragmentProblemAddBindingImpl extends QualitymanagementFragmentProblemAddBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The number given to each id is its slot in the bindings array. The constructor below
        // reads each view back by that slot.
        sViewsWithIds.put(top.torrovio.qualitymanagement.R.id.gray_band, 1);
        sViewsWithIds.put(top.torrovio.qualitymanagement.R.id.community, 2);
        sViewsWithIds.put(top.torrovio.qualitymanagement.R.id.divider, 3);
        sViewsWithIds.put(top.torrovio.qualitymanagement.R.id.check_subject, 4);
        sViewsWithIds.put(top.torrovio.qualitymanagement.R.id.divider2, 5);
        sViewsWithIds.put(top.torrovio.qualitymanagement.R.id.input_problem, 6);
        sViewsWithIds.put(top.torrovio.qualitymanagement.R.id.divider3, 7);
        sViewsWithIds.put(top.torrovio.qualitymanagement.R.id.single_video_pick_view, 8);
        sViewsWithIds.put(top.torrovio.qualitymanagement.R.id.add_photos, 9);
        sViewsWithIds.put(top.torrovio.qualitymanagement.R.id.gray_band1, 10);
        sViewsWithIds.put(top.torrovio.qualitymanagement.R.id.deduction_group, 11);
        sViewsWithIds.put(top.torrovio.qualitymanagement.R.id.deduction_des, 12);
        sViewsWithIds.put(top.torrovio.qualitymanagement.R.id.deduction_score, 13);
        sViewsWithIds.put(top.torrovio.qualitymanagement.R.id.divider31, 14);
        sViewsWithIds.put(top.torrovio.qualitymanagement.R.id.penalized_people, 15);
        sViewsWithIds.put(top.torrovio.qualitymanagement.R.id.people_value, 16);
        sViewsWithIds.put(top.torrovio.qualitymanagement.R.id.divider4, 17);
        sViewsWithIds.put(top.torrovio.qualitymanagement.R.id.penalized_money, 18);
        sViewsWithIds.put(top.torrovio.qualitymanagement.R.id.penalized_money_symbol, 19);
        sViewsWithIds.put(top.torrovio.qualitymanagement.R.id.penalized_money_value, 20);
        sViewsWithIds.put(top.torrovio.qualitymanagement.R.id.divider5, 21);
        sViewsWithIds.put(top.torrovio.qualitymanagement.R.id.out_sourcing, 22);
        sViewsWithIds.put(top.torrovio.qualitymanagement.R.id.out_sourcing_switch, 23);
        sViewsWithIds.put(top.torrovio.qualitymanagement.R.id.divider6, 24);
        sViewsWithIds.put(top.torrovio.qualitymanagement.R.id.job, 25);
        sViewsWithIds.put(top.torrovio.qualitymanagement.R.id.job_value, 26);
        sViewsWithIds.put(top.torrovio.qualitymanagement.R.id.commit_btn, 27);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 2, and
     * executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public QualitymanagementFragmentProblemAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots: the root at 0 plus the 27 ids numbered 1 to 27 above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private QualitymanagementFragmentProblemAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. For example, the
        // first parameter, addPhotos, takes slot 9, which add_photos got in the static block, and
        // the fourth, community, takes slot 2.
        super(bindingComponent, root, 0, (cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout) bindings[9], (android.widget.EditText) bindings[4], (com.allen.library.SuperButton) bindings[27], (android.widget.EditText) bindings[2], (android.widget.TextView) bindings[12], (androidx.constraintlayout.widget.Group) bindings[11], (top.torrovio.foundation.widget.ScoreControlView) bindings[13], (android.view.View) bindings[3], (android.view.View) bindings[5], (android.view.View) bindings[7], (android.view.View) bindings[14], (android.view.View) bindings[17], (android.view.View) bindings[21], (android.view.View) bindings[24], (android.view.View) bindings[1], (android.view.View) bindings[10], (android.widget.EditText) bindings[6], (android.widget.TextView) bindings[25], (android.widget.EditText) bindings[26], (android.widget.TextView) bindings[22], (androidx.appcompat.widget.SwitchCompat) bindings[23], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[19], (android.widget.EditText) bindings[20], (android.widget.TextView) bindings[15], (android.widget.EditText) bindings[16], (top.torrovio.base.widget.video.SingleVideoPickLayout) bindings[8]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout put on the root once mapping has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings runs.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than ProblemAddPageVM, so callers can tell the variable
        // is not in this layout. A value of another type throws ClassCastException.
        if (top.torrovio.qualitymanagement.BR.ProblemAddPageVM == variableId) {
            setProblemAddPageVM((top.torrovio.qualitymanagement.viewmodel.ProblemAddViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProblemAddPageVM(@Nullable top.torrovio.qualitymanagement.viewmodel.ProblemAddViewModel ProblemAddPageVM) {
        // Stores the reference only. No flag is set and no rebind is requested.
        this.mProblemAddPageVM = ProblemAddPageVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the super call passed a local field count
        // of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole binding pass. After this, hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
