/*
 * Binds a problem-detail screen to a ProblemDetailViewModel. It maps 38 views from the inflated
 * layout and watches the view model's mEntity LiveData. On each rebind it copies the entity's
 * fields into ten text views and sets the visibility of four views. Three bits in mDirtyFlags
 * record why a rebind is due: 0x1 when the LiveData reports a change, 0x2 when a new view model is
 * set, and 0x4 after invalidateAll. setProblemDetailVM and onFieldChange raise these bits and
 * request a rebind, and executeBindings later takes and clears them under the binding's own lock,
 * re-registers the observer and writes every view.
 */
package top.torrovio.qualitymanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.qualitymanagement.BR;
import top.torrovio.qualitymanagement.R;

public class QualitymanagementFragmentProblemDetailBindingImpl extends QualitymanagementFragmentProblemDetailBinding  {

    /**
     * Stays null because the layout has no included binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have an id but no binding expression to their slots 15–37 in
        // the bindings array. Slots 0–14 hold the views the expressions write to.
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

    /**
     * Starting with every bit set makes hasPendingBindings report true from construction onward.
     * The invalidateAll call in the constructor then narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;
    public QualitymanagementFragmentProblemDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the total slot count: 15 bound views plus the 23 id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private QualitymanagementFragmentProblemDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields. Slot 0 is the mEntity LiveData, matching
        // updateLiveDataRegistration(0, ...) and case 0 in onFieldChange. Each view is cast from a
        // fixed slot in the order the parent constructor declares its parameters.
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
        // Clears the tags that mapBindings read to find the bound views, so those markers do not
        // stay on the views.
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
        // Lets the root view be mapped back to this binding, for example through
        // DataBindingUtil.getBinding.
        setRootTag(root);
        // Schedules the first full bind. Before any view model is set, this clears the text views
        // and hides all four conditional views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because executeBindings treats any one of the low
                // three bits as a reason to refresh everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the three trigger bits, or the initial all-ones value, ever reach mDirtyFlags,
            // so any nonzero value means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.ProblemDetailVM, which tells the caller that this
        // layout does not declare that variable.
        boolean variableSet = true;
        if (BR.ProblemDetailVM == variableId) {
            setProblemDetailVM((top.torrovio.qualitymanagement.viewmodel.ProblemDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProblemDetailVM(@Nullable top.torrovio.qualitymanagement.viewmodel.ProblemDetailViewModel ProblemDetailVM) {
        // Stored before bit 0x2 is raised so that the next executeBindings reads the new view
        // model. Null is accepted and gives empty text with all conditional views GONE.
        this.mProblemDetailVM = ProblemDetailVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners on this binding that the variable changed. requestRebind then
        // schedules executeBindings instead of running it at once.
        notifyPropertyChanged(BR.ProblemDetailVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot returns false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeProblemDetailVMMEntity((androidx.lifecycle.MutableLiveData<top.torrovio.qualitymanagement.entity.ProblemDetailEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProblemDetailVMMEntity(androidx.lifecycle.MutableLiveData<top.torrovio.qualitymanagement.entity.ProblemDetailEntity> ProblemDetailVMMEntity, int fieldId) {
        // A LiveData change arrives with BR._all, so each new entity value sets 0x1. Returning
        // true makes the base class schedule a rebind; any other field id is ignored.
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
        // The flags are copied and zeroed in one locked step. A bit raised while this pass runs
        // therefore stays in mDirtyFlags and starts another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showBottomLayout = false;
        java.lang.String stringScore = null;
        int showHandleBtnVisibleShowHandleBtnGone = 0;
        float score = 0.0f;
        int showScoreVisibleShowScoreGone = 0;
        java.lang.String houseAddress = null;
        top.torrovio.qualitymanagement.viewmodel.ProblemDetailViewModel ProblemDetailVM = mProblemDetailVM;
        java.lang.String punisher = null;
        androidx.lifecycle.MutableLiveData<top.torrovio.qualitymanagement.entity.ProblemDetailEntity> ProblemDetailVMMEntity = null;
        top.torrovio.qualitymanagement.entity.ProblemDetailEntity mEntityValue = null;
        int showBottomLayoutVisibleShowBottomLayoutGone = 0;
        boolean showScore = false;
        java.lang.String line = null;
        java.lang.String ctDate = null;
        java.lang.String standardName = null;
        boolean showHandleBtn = false;
        java.lang.String houseName = null;
        java.lang.String position = null;
        int canCancelVisibleCanCancelGone = 0;
        java.lang.String procTaskName = null;
        java.lang.String linkman = null;
        boolean canCancel = false;

        // Entity changes, a new view model and invalidateAll all take the same full read; no field
        // is updated on its own.
        if ((dirtyFlags & 0x7L) != 0) {

                // With no view model, the LiveData reference stays null.
                if (ProblemDetailVM != null) {
                    // read ProblemDetailVM.mEntity
                    ProblemDetailVMMEntity = ProblemDetailVM.mEntity;
                }
                // Observes the current LiveData in slot 0 and drops any earlier registration;
                // passing null only unregisters. This runs on every pass because a new view model
                // can bring a different LiveData, and the old one must stop triggering rebinds.
                updateLiveDataRegistration(0, ProblemDetailVMMEntity);

                // getValue can be null until the view model posts an entity.
                if (ProblemDetailVMMEntity != null) {
                    // read ProblemDetailVM.mEntity.getValue()
                    mEntityValue = ProblemDetailVMMEntity.getValue();
                }

                // With no entity value, every string stays null (the text views are cleared),
                // every boolean is false and score is 0.0f.
                if (mEntityValue != null) {
                    // read ProblemDetailVM.mEntity.getValue().isShowHandleBtn()
                    showHandleBtn = mEntityValue.isShowHandleBtn();
                    // read ProblemDetailVM.mEntity.getValue().getScore()
                    score = mEntityValue.getScore();
                    // read ProblemDetailVM.mEntity.getValue().getPunisher()
                    punisher = mEntityValue.getPunisher();
                    // read ProblemDetailVM.mEntity.getValue().getStandardName()
                    standardName = mEntityValue.getStandardName();
                    // read ProblemDetailVM.mEntity.getValue().getCtDate()
                    ctDate = mEntityValue.getCtDate();
                    // read ProblemDetailVM.mEntity.getValue().isShowScore()
                    showScore = mEntityValue.isShowScore();
                    // read ProblemDetailVM.mEntity.getValue().getPosition()
                    position = mEntityValue.getPosition();
                    // read ProblemDetailVM.mEntity.getValue().isCanCancel()
                    canCancel = mEntityValue.isCanCancel();
                    // read ProblemDetailVM.mEntity.getValue().getCommunityName()
                    houseAddress = mEntityValue.getCommunityName();
                    // read ProblemDetailVM.mEntity.getValue().getLinkman()
                    linkman = mEntityValue.getLinkman();
                    // read ProblemDetailVM.mEntity.getValue().getLineName()
                    line = mEntityValue.getLineName();
                    // read ProblemDetailVM.mEntity.getValue().getProcTaskName()
                    procTaskName = mEntityValue.getProcTaskName();
                    // read ProblemDetailVM.mEntity.getValue().getContent()
                    houseName = mEntityValue.getContent();
                }

                // These three blocks only mark on the local copy which branch each flag took
                // (0x400/0x200, 0x100/0x80, 0x40/0x20). The view writes below test only the low
                // three bits.
                if((dirtyFlags & 0x7L) != 0) {
                    if(showHandleBtn) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(showScore) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(canCancel) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read String.valueOf(ProblemDetailVM.mEntity.getValue().getScore())
                stringScore = java.lang.String.valueOf(score);
                // read ProblemDetailVM.mEntity.getValue().isShowHandleBtn() ? View.VISIBLE : View.GONE
                showHandleBtnVisibleShowHandleBtnGone = ((showHandleBtn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ProblemDetailVM.mEntity.getValue().isShowScore() ? View.VISIBLE : View.GONE
                showScoreVisibleShowScoreGone = ((showScore) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ProblemDetailVM.mEntity.getValue().isCanCancel() ? View.VISIBLE : View.GONE
                canCancelVisibleCanCancelGone = ((canCancel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read ProblemDetailVM.mEntity.getValue().isShowHandleBtn() || ProblemDetailVM.mEntity.getValue().isCanCancel()
                showBottomLayout = showHandleBtn | canCancel;
            // Marks 0x10 or 0x8 on the local copy in the same way. showBottomLayout is computed
            // with a non-short-circuit OR of showHandleBtn and canCancel.
            if((dirtyFlags & 0x7L) != 0) {
                if(showBottomLayout) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read ProblemDetailVM.mEntity.getValue().getScore() + "分"
                stringScore = stringScore + "分";
                // read (ProblemDetailVM.mEntity.getValue().isShowHandleBtn() || ProblemDetailVM.mEntity.getValue().isCanCancel()) ? View.VISIBLE : View.GONE
        showBottomLayoutVisibleShowBottomLayoutGone = ((showBottomLayout) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Every view below is written on every pass, whichever trigger bit started it.
        if ((dirtyFlags & 0x7L) != 0) {
            // The bottom bar shows when either of its buttons does. Example: showHandleBtn false
            // and canCancel true make bottomLayout VISIBLE, deal GONE and cancelProblem VISIBLE.
            // Both false hide the whole bar.
            this.bottomLayout.setVisibility(showBottomLayoutVisibleShowBottomLayoutGone);
            this.cancelProblem.setVisibility(canCancelVisibleCanCancelGone);
            // content shows the entity's getContent() value, held in the local houseName. The
            // adapter's setText leaves the view alone when the new text equals the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, houseName);
            this.deal.setVisibility(showHandleBtnVisibleShowHandleBtnGone);
            // deductionGroup shows only when isShowScore is true, but deductionScoreValue still
            // receives its text while hidden.
            this.deductionGroup.setVisibility(showScoreVisibleShowScoreGone);
            // String.valueOf turns a score of 2.5f into "2.5", and "分" is then appended to give
            // "2.5分". With no entity the text is "0.0分".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deductionScoreValue, stringScore);
            // houseAddress shows getCommunityName().
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.houseAddress, houseAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobValue, position);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.line, line);
            // name shows getLinkman(). The lines below put getPunisher(), getStandardName(),
            // getProcTaskName() and getCtDate() into their views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, linkman);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.penalizedPeopleValue, punisher);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.standardName, standardName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, procTaskName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, ctDate);
        }
    }
}
