/*
 * Implements the problem-add binding. A static table assigns 27 view IDs to slots 1 through 27 of
 * a bindings array, the constructor fills that array from the inflated hierarchy, and it then
 * reorders the entries into the parent's alphabetical constructor parameters. The root
 * ConstraintLayout sits in slot 0 and is kept in a private field. Setting the single variable only
 * stores it, and executeBindings just clears the dirty flags, so views are never written from the
 * view model.
 */
package top.torrovio.zhengzhiquality.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.zhengzhiquality.BR;
import top.torrovio.zhengzhiquality.R;

public class ZhengzhiqualityFragmentProblemAddBindingImpl extends ZhengzhiqualityFragmentProblemAddBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is left for the root, so the highest slot is 27 and mapBindings is asked for an
        // array of 28.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gray_band, 1);
        sViewsWithIds.put(R.id.community, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.check_subject, 4);
        sViewsWithIds.put(R.id.divider2, 5);
        sViewsWithIds.put(R.id.input_problem, 6);
        sViewsWithIds.put(R.id.divider3, 7);
        sViewsWithIds.put(R.id.single_video_pick_view, 8);
        sViewsWithIds.put(R.id.add_photos, 9);
        sViewsWithIds.put(R.id.gray_band1, 10);
        sViewsWithIds.put(R.id.deduction_group, 11);
        sViewsWithIds.put(R.id.deduction_des, 12);
        sViewsWithIds.put(R.id.deduction_score, 13);
        sViewsWithIds.put(R.id.divider31, 14);
        sViewsWithIds.put(R.id.penalized_people, 15);
        sViewsWithIds.put(R.id.people_value, 16);
        sViewsWithIds.put(R.id.divider4, 17);
        sViewsWithIds.put(R.id.penalized_money, 18);
        sViewsWithIds.put(R.id.penalized_money_symbol, 19);
        sViewsWithIds.put(R.id.penalized_money_value, 20);
        sViewsWithIds.put(R.id.divider5, 21);
        sViewsWithIds.put(R.id.out_sourcing, 22);
        sViewsWithIds.put(R.id.out_sourcing_switch, 23);
        sViewsWithIds.put(R.id.divider6, 24);
        sViewsWithIds.put(R.id.job, 25);
        sViewsWithIds.put(R.id.job_value, 26);
        sViewsWithIds.put(R.id.commit_btn, 27);
    }
    /**
     * The parent class has no public field for the root ConstraintLayout, so this private
     * reference and getRoot are the typed handles to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ZhengzhiqualityFragmentProblemAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills each slot with the view whose ID maps to it; a view missing from the
        // layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ZhengzhiqualityFragmentProblemAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Translates slots into constructor positions: slot 9 (add_photos) becomes the first
        // argument, slot 4 (check_subject) the second, slot 27 (commit_btn) the third, and so on
        // in field-name order.
        super(bindingComponent, root, 0
            , (cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (com.allen.library.SuperButton) bindings[27]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (top.torrovio.foundation.widget.ScoreControlView) bindings[13]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (android.widget.EditText) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.SwitchCompat) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.EditText) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[16]
            , (top.torrovio.base.widget.video.SingleVideoPickLayout) bindings[8]
            );
        // Slot 0 always holds the root view of the inflated layout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marking everything dirty in the constructor leaves a pending rebind until the first
        // executeBindings call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true; executeBindings sets it back to
                // 0.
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
        // Any other variable id returns false; a value of the wrong type fails the cast with a
        // ClassCastException.
        if (BR.ProblemAddPageVM == variableId) {
            setProblemAddPageVM((top.torrovio.zhengzhiquality.viewmodel.ProblemAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProblemAddPageVM(@Nullable top.torrovio.zhengzhiquality.viewmodel.ProblemAddViewModel ProblemAddPageVM) {
        // Only the field is stored; nothing is invalidated, so no views change as a result.
        this.mProblemAddPageVM = ProblemAddPageVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Bindings only clear the flags; this layout has no expressions that read the view
            // model.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
