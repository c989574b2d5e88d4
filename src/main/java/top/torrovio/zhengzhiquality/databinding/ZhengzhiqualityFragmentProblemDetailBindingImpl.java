/*
 * Binds the problem detail screen's views to a ProblemDetailViewModel. The model arrives through
 * setVariable or setProblemDetailVM, and its mEntity LiveData is observed as local field 0. Each
 * change sets bits in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits under the object's lock, reads the current ProblemDetailEntity once, and writes its
 * text values and visibility flags into fourteen views. Bit 0x1 stands for an entity change, 0x2
 * for a new view model and 0x4 for a full invalidation; any one of them causes every bound view to
 * be written again.
 */
package top.torrovio.zhengzhiquality.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.zhengzhiquality.BR;
import top.torrovio.zhengzhiquality.R;

public class ZhengzhiqualityFragmentProblemDetailBindingImpl extends ZhengzhiqualityFragmentProblemDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id values to slots 15–37 of the bindings array for views that have an id but no
     * binding expression; slots 0–14 hold the views that executeBindings writes, plus the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 15);
        sViewsWithIds.put(R.id.head_icon, 16);
        sViewsWithIds.put(R.id.guide_line, 17);
        sViewsWithIds.put(R.id.phone, 18);
        sViewsWithIds.put(R.id.top_part_divider, 19);
        sViewsWithIds.put(R.id.house_icon, 20);
        sViewsWithIds.put(R.id.media_group, 21);
        sViewsWithIds.put(R.id.video_show, 22);
        sViewsWithIds.put(R.id.video_img_space, 23);
        sViewsWithIds.put(R.id.grid_image_view, 24);
        sViewsWithIds.put(R.id.deduction_score_des, 25);
        sViewsWithIds.put(R.id.divider_deduction_score, 26);
        sViewsWithIds.put(R.id.penalized_people, 27);
        sViewsWithIds.put(R.id.divider2, 28);
        sViewsWithIds.put(R.id.penalized_money, 29);
        sViewsWithIds.put(R.id.penalized_money_value, 30);
        sViewsWithIds.put(R.id.divider3, 31);
        sViewsWithIds.put(R.id.out_sourcing, 32);
        sViewsWithIds.put(R.id.out_sourcing_value, 33);
        sViewsWithIds.put(R.id.divider4, 34);
        sViewsWithIds.put(R.id.job, 35);
        sViewsWithIds.put(R.id.time_line_recycle, 36);
        sViewsWithIds.put(R.id.divider, 37);
    }

    public ZhengzhiqualityFragmentProblemDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 38 is the 15 expression slots plus the 23 id-only views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ZhengzhiqualityFragmentProblemDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; its only slot, 0, is the mEntity
        // LiveData registered in executeBindings. Each cast must match the view type found at its
        // index, or construction fails with a ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[26]
            , (top.torrovio.base.widget.NineGridView) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (top.torrovio.foundation.widget.TagTextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (top.torrovio.base.widget.timeline.TimeLineView) bindings[36]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[23]
            , (top.torrovio.base.widget.video.VideoShowView) bindings[22]
            );
        // Clears the layout-supplied tags on the fourteen written views and on the root layout
        // after mapBindings has located them.
        this.bottomLayout.setTag(null);
        this.cancelProblem.setTag(null);
        this.content.setTag(null);
        this.deal.setTag(null);
        this.deductionGroup.setTag(null);
        this.deductionScoreValue.setTag(null);
        this.houseAddress.setTag(null);
        this.jobValue.setTag(null);
        this.line.setTag(null);
        this.name.setTag(null);
        this.penalizedPeopleValue.setTag(null);
        this.root.setTag(null);
        this.standardName.setTag(null);
        this.status.setTag(null);
        this.time.setTag(null);
        // Attaches this binding to the root view so that binding lookups on that view can find it.
        setRootTag(root);
        // Forces a first pass even before a view model is set; with none, all flags are false, so
        // the four visibility targets become GONE and the texts are cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already passes the 0x7 test in
                // executeBindings, so earlier bits would change nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the setters and executeBindings use, so a bit
        // set on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.ProblemDetailVM, so a caller setting variables
     * generically can tell that this layout does not declare it; a value of another type fails on
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.ProblemDetailVM == variableId) {
            setProblemDetailVM((top.torrovio.zhengzhiquality.viewmodel.ProblemDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x2, notifies listeners of this binding's ProblemDetailVM property, then schedules
     * a rebind; the previous model's LiveData stays observed until the next executeBindings
     * re-registers slot 0.
     */
    public void setProblemDetailVM(@Nullable top.torrovio.zhengzhiquality.viewmodel.ProblemDetailViewModel ProblemDetailVM) {
        this.mProblemDetailVM = ProblemDetailVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.ProblemDetailVM);
        super.requestRebind();
    }

    /**
     * Called by the base class when an observed field changes; 0 is the only registered local
     * field id, so any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProblemDetailVMMEntity((androidx.lifecycle.MutableLiveData<top.torrovio.zhengzhiquality.entity.ProblemDetailEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProblemDetailVMMEntity(androidx.lifecycle.MutableLiveData<top.torrovio.zhengzhiquality.entity.ProblemDetailEntity> MEntity, int fieldId) {
        // Only BR._all marks the entity dirty; any other field id returns false and requests no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen under the lock together, so a change that arrives
            // while views are being written sets fresh bits and schedules another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so a concurrent setProblemDetailVM cannot swap the model partway
        // through this pass.
        top.torrovio.zhengzhiquality.viewmodel.ProblemDetailViewModel ProblemDetailVM = mProblemDetailVM;
        androidx.lifecycle.MutableLiveData<top.torrovio.zhengzhiquality.entity.ProblemDetailEntity> ProblemDetailVMMEntity = null;
        top.torrovio.zhengzhiquality.entity.ProblemDetailEntity ProblemDetailVMEntityValue = null;
        float ProblemDetailVMEntityScore = 0.0f;
        java.lang.String ProblemDetailVMEntityCommunityName = null;
        boolean ProblemDetailVMEntityIsShowHandleBtn = false;
        java.lang.String ProblemDetailVMEntityLinkman = null;
        java.lang.String ProblemDetailVMEntityLineName = null;
        java.lang.String ProblemDetailVMEntityProcTaskName = null;
        java.lang.String ProblemDetailVMEntityContent = null;
        java.lang.String ProblemDetailVMEntityPunisher = null;
        boolean ProblemDetailVMEntityIsShowScore = false;
        java.lang.String ProblemDetailVMEntityPosition = null;
        boolean ProblemDetailVMEntityIsCanCancel = false;
        java.lang.String ProblemDetailVMEntityStandardName = null;
        java.lang.String ProblemDetailVMEntityCtDate = null;
        java.lang.String ProblemDetailVMEntityScoreText = null;
        int dealAndroidVisibilityVISIBLEAndroidVisibilityGONE = 0;
        int deductionGroupAndroidVisibilityVISIBLEAndroidVisibilityGONE = 0;
        int cancelProblemAndroidVisibilityVISIBLEAndroidVisibilityGONE = 0;
        int bottomLayoutAndroidVisibilityVISIBLEAndroidVisibilityGONE = 0;

        // No bit is handled separately: any of 0x1, 0x2 or 0x4 causes the entity to be read again
        // and every view to be rewritten.
        if ((dirtyFlags & 0x7L) != 0) {


                if (ProblemDetailVM != null) {
                    // read ProblemDetailVM.mEntity
                    ProblemDetailVMMEntity = ProblemDetailVM.mEntity;
                }
            // Called even with null, so the LiveData of a replaced or cleared view model is no
            // longer observed; a non-null LiveData is observed from here on.
            updateLiveDataRegistration(0, ProblemDetailVMMEntity);


                if (ProblemDetailVMMEntity != null) {
                    // read ProblemDetailVM.mEntity.getValue()
                    ProblemDetailVMEntityValue = ProblemDetailVMMEntity.getValue();
                }


                // If the view model, its LiveData or the current value is null, every string stays
                // null and every flag stays false, so all texts are cleared and deal,
                // deductionGroup, cancelProblem and bottomLayout are GONE.
                if (ProblemDetailVMEntityValue != null) {
                    // read ProblemDetailVM.mEntity.getValue().getScore()
                    ProblemDetailVMEntityScore = ProblemDetailVMEntityValue.getScore();
                    // read ProblemDetailVM.mEntity.getValue().getCommunityName()
                    ProblemDetailVMEntityCommunityName = ProblemDetailVMEntityValue.getCommunityName();
                    // read ProblemDetailVM.mEntity.getValue().isShowHandleBtn()
                    ProblemDetailVMEntityIsShowHandleBtn = ProblemDetailVMEntityValue.isShowHandleBtn();
                    // read ProblemDetailVM.mEntity.getValue().getLinkman()
                    ProblemDetailVMEntityLinkman = ProblemDetailVMEntityValue.getLinkman();
                    // read ProblemDetailVM.mEntity.getValue().getLineName()
                    ProblemDetailVMEntityLineName = ProblemDetailVMEntityValue.getLineName();
                    // read ProblemDetailVM.mEntity.getValue().getProcTaskName()
                    ProblemDetailVMEntityProcTaskName = ProblemDetailVMEntityValue.getProcTaskName();
                    // read ProblemDetailVM.mEntity.getValue().getContent()
                    ProblemDetailVMEntityContent = ProblemDetailVMEntityValue.getContent();
                    // read ProblemDetailVM.mEntity.getValue().getPunisher()
                    ProblemDetailVMEntityPunisher = ProblemDetailVMEntityValue.getPunisher();
                    // read ProblemDetailVM.mEntity.getValue().isShowScore()
                    ProblemDetailVMEntityIsShowScore = ProblemDetailVMEntityValue.isShowScore();
                    // read ProblemDetailVM.mEntity.getValue().getPosition()
                    ProblemDetailVMEntityPosition = ProblemDetailVMEntityValue.getPosition();
                    // read ProblemDetailVM.mEntity.getValue().isCanCancel()
                    ProblemDetailVMEntityIsCanCancel = ProblemDetailVMEntityValue.isCanCancel();
                    // read ProblemDetailVM.mEntity.getValue().getStandardName()
                    ProblemDetailVMEntityStandardName = ProblemDetailVMEntityValue.getStandardName();
                    // read ProblemDetailVM.mEntity.getValue().getCtDate()
                    ProblemDetailVMEntityCtDate = ProblemDetailVMEntityValue.getCtDate();
                }

            if((dirtyFlags & 0x7L) != 0) {
                if(ProblemDetailVMEntityIsShowHandleBtn) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(ProblemDetailVMEntityIsShowScore) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(ProblemDetailVMEntityIsCanCancel) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // GONE rather than INVISIBLE, so hidden views take no space in the layout.
            dealAndroidVisibilityVISIBLEAndroidVisibilityGONE = ((ProblemDetailVMEntityIsShowHandleBtn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            deductionGroupAndroidVisibilityVISIBLEAndroidVisibilityGONE = ((ProblemDetailVMEntityIsShowScore) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            cancelProblemAndroidVisibilityVISIBLEAndroidVisibilityGONE = ((ProblemDetailVMEntityIsCanCancel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // bottomLayout is shown when either deal or cancelProblem is shown: for example,
                // showHandleBtn=false and canCancel=true gives true, so bottomLayout is VISIBLE
                // with deal GONE and cancelProblem VISIBLE, while both false hides it.
                boolean isBottomLayoutVisible = (ProblemDetailVMEntityIsShowHandleBtn) | (ProblemDetailVMEntityIsCanCancel);
                if ((dirtyFlags & 0x7L) != 0) {
                    // read (ProblemDetailVM.mEntity.getValue().isShowHandleBtn()) | (ProblemDetailVM.mEntity.getValue().isCanCancel())
                    dirtyFlags |= isBottomLayoutVisible ? 0x10L : 0x8L;
                }
            // score followed by the points unit
            ProblemDetailVMEntityScoreText = java.lang.String.valueOf(ProblemDetailVMEntityScore) + "\u5206";
            bottomLayoutAndroidVisibilityVISIBLEAndroidVisibilityGONE = (isBottomLayoutVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Every bound view is written in one block whenever any source bit is set, so the views
        // always reflect a single snapshot of the entity.
        if ((dirtyFlags & 0x7L) != 0) {

            this.bottomLayout.setVisibility(bottomLayoutAndroidVisibilityVISIBLEAndroidVisibilityGONE);
            this.cancelProblem.setVisibility(cancelProblemAndroidVisibilityVISIBLEAndroidVisibilityGONE);
            // A null string clears the TextView instead of leaving the old text in place.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, ProblemDetailVMEntityContent);
            this.deal.setVisibility(dealAndroidVisibilityVISIBLEAndroidVisibilityGONE);
            this.deductionGroup.setVisibility(deductionGroupAndroidVisibilityVISIBLEAndroidVisibilityGONE);
            // The score text is never empty: with no entity the score stays 0.0f and the text is
            // "0.0" followed by the unit, and a score of 3.5f gives "3.5" followed by the unit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deductionScoreValue, ProblemDetailVMEntityScoreText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.houseAddress, ProblemDetailVMEntityCommunityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobValue, ProblemDetailVMEntityPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.line, ProblemDetailVMEntityLineName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, ProblemDetailVMEntityLinkman);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.penalizedPeopleValue, ProblemDetailVMEntityPunisher);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.standardName, ProblemDetailVMEntityStandardName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, ProblemDetailVMEntityProcTaskName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, ProblemDetailVMEntityCtDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
