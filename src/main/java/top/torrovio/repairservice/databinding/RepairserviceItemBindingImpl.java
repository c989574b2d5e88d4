/*
 * Binds one repair-service item layout to a ServiceDetailViewModel. The view model arrives through
 * setItemSDVM or setVariable, its LiveData entity is observed, and executeBindings copies the
 * entity's texts and flags into the item's text views and visibility states. A shared mDirtyFlags
 * bitmask, always accessed while synchronized on the binding, records what changed. Setters and
 * LiveData callbacks OR bits into it and request a rebind, and executeBindings takes and clears it
 * in one locked step. The constructors first map the inflated views into an array, hand them to
 * the superclass, clear the bound views' tags and mark everything dirty, so the first pass fills
 * every view.
 */
package top.torrovio.repairservice.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.repairservice.BR;
import top.torrovio.repairservice.R;

public class RepairserviceItemBindingImpl extends RepairserviceItemBinding {

    /**
     * Null because this layout includes no other layouts, so mapBindings has nothing to resolve
     * for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Only slots 9 to 30 are listed;
        // slots 0 to 8 are the nine views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_icon, 9);
        sViewsWithIds.put(R.id.guide_line, 10);
        sViewsWithIds.put(R.id.phone, 11);
        sViewsWithIds.put(R.id.status, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.house_icon, 14);
        sViewsWithIds.put(R.id.grid_image_view, 15);
        sViewsWithIds.put(R.id.space, 16);
        sViewsWithIds.put(R.id.space2, 17);
        sViewsWithIds.put(R.id.attention_icon, 18);
        sViewsWithIds.put(R.id.attention_text, 19);
        sViewsWithIds.put(R.id.voice_card_layout, 20);
        sViewsWithIds.put(R.id.voice_image, 21);
        sViewsWithIds.put(R.id.voice_time, 22);
        sViewsWithIds.put(R.id.voice_space, 23);
        sViewsWithIds.put(R.id.divider2, 24);
        sViewsWithIds.put(R.id.my_evaluation, 25);
        sViewsWithIds.put(R.id.star_view, 26);
        sViewsWithIds.put(R.id.score_name, 27);
        sViewsWithIds.put(R.id.evaluation_content, 28);
        sViewsWithIds.put(R.id.bottom_space, 29);
        sViewsWithIds.put(R.id.comment_star_group, 30);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView5;

    /**
     * Replaces the flags with bit 2, which the mapping ties to no variable. That is enough,
     * because executeBindings recomputes every view whenever any of bits 0 to 2 is set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit means a rebind is due, including bits set after the last pass; the read uses
     * the same lock as every writer.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes the generic variable id to the typed setter and returns false for any id other than
     * BR.itemSDVM, so the caller learns the variable is not part of this layout. A value of the
     * wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.itemSDVM == variableId) {
            setItemSDVM((top.torrovio.repairservice.viewmodel.ServiceDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting bit 1, so the rebind it requests reads the new value. Null
     * is accepted: the next pass then writes null or empty texts and hides the optional views.
     */
    @Override
    public void setItemSDVM(@Nullable top.torrovio.repairservice.viewmodel.ServiceDetailViewModel ItemSDVM) {
        this.mItemSDVM = ItemSDVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemSDVM);
        super.requestRebind();
    }

    /**
     * Local field 0 is the entity LiveData registered in executeBindings; no other local field
     * exists, so any other id returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemSDVMMEntity((androidx.lifecycle.MutableLiveData<top.torrovio.base.entity.ProcessDetailEntity>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with fieldId BR._all; it sets bit 0 and returns true so the base
     * class schedules a rebind. Any other field id is ignored.
     */
    private boolean onChangeItemSDVMMEntity(androidx.lifecycle.MutableLiveData<top.torrovio.base.entity.ProcessDetailEntity> ItemSDVMMEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Recomputes every displayed value from the view model's entity and writes it to the views.
     * After the snapshot it reads only locals, so one pass uses one consistent set of values.
     */
    @Override
    protected void executeBindings() {
        // Takes the flags and zeroes them under the lock, so a change that lands during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every step of this pass sees the same view model even if
        // setItemSDVM runs meanwhile.
        top.torrovio.repairservice.viewmodel.ServiceDetailViewModel itemSDVM = mItemSDVM;
        androidx.lifecycle.MutableLiveData<top.torrovio.base.entity.ProcessDetailEntity> itemSDVMMEntity = null;
        top.torrovio.base.entity.ProcessDetailEntity itemSDVMMEntityGetValue = null;
        java.lang.String itemSDVMMEntityValueCtDateStr = null;
        java.lang.String itemSDVMMEntityValueCommunityName = null;
        java.lang.String itemSDVMMEntityValueRepairDesc = null;
        java.lang.String itemSDVMMEntityValueRepairKindName = null;
        java.lang.String itemSDVMMEntityValueLinkman = null;
        boolean itemSDVMMEntityValueShowKeep = false;
        java.lang.String itemSDVMMEntityValueRepairTypeName = null;
        boolean itemSDVMMEntityValueImportant = false;
        java.lang.String itemSDVMMEntityValueKeepMsg = null;
        java.lang.String itemSDVMMEntityValueHouseName = null;
        java.lang.String houseAddressText = null;
        boolean repairDescEmpty = false;
        boolean repairKindNameEmpty = false;
        boolean repairTypeNameEmpty = false;
        int showKeepVisibility = 0;
        int importantVisibility = 0;
        int repairDescVisibility = 0;
        int repairKindNameVisibility = 0;
        int repairTypeNameVisibility = 0;

        // Bits 0 to 2 are the entity, the view model and the invalidate-all bit; any one of them
        // recomputes all values.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (itemSDVM != null) {
                        // read itemSDVM.mEntity
                        itemSDVMMEntity = itemSDVM.mEntity;
                    }
                    // Registers the entity as local field 0 on every pass, even when null, so
                    // switching or clearing the view model stops observing the previous LiveData
                    // and new values reach onChangeItemSDVMMEntity.
                    updateLiveDataRegistration(0, itemSDVMMEntity);

                    if (itemSDVMMEntity != null) {
                        // read itemSDVM.mEntity.getValue()
                        itemSDVMMEntityGetValue = itemSDVMMEntity.getValue();
                    }

                    // With no entity value, all strings stay null and both booleans stay false,
                    // and the later steps turn these into empty text and hidden views.
                    if (itemSDVMMEntityGetValue != null) {
                        itemSDVMMEntityValueCtDateStr = itemSDVMMEntityGetValue.getCtDateStr();
                        itemSDVMMEntityValueCommunityName = itemSDVMMEntityGetValue.getCommunityName();
                        itemSDVMMEntityValueRepairDesc = itemSDVMMEntityGetValue.getRepairDesc();
                        itemSDVMMEntityValueRepairKindName = itemSDVMMEntityGetValue.getRepairKindName();
                        itemSDVMMEntityValueLinkman = itemSDVMMEntityGetValue.getLinkman();
                        itemSDVMMEntityValueShowKeep = itemSDVMMEntityGetValue.isShowKeep();
                        itemSDVMMEntityValueRepairTypeName = itemSDVMMEntityGetValue.getRepairTypeName();
                        itemSDVMMEntityValueImportant = itemSDVMMEntityGetValue.isImportant();
                        itemSDVMMEntityValueKeepMsg = itemSDVMMEntityGetValue.getKeepMsg();
                        itemSDVMMEntityValueHouseName = itemSDVMMEntityGetValue.getHouseName();
                    }
                // Records the chosen branch in the local copy of the flags, bit 4 when shown and
                // bit 3 otherwise, as in the flag mapping below; the blocks that follow do the
                // same for the other conditions.
                if ((dirtyFlags & 0x7L) != 0) {
                    if (itemSDVMMEntityValueShowKeep) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if (itemSDVMMEntityValueImportant) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // TextUtils.isEmpty treats null and a zero-length string alike, so a missing
                    // description and an empty one both collapse the content view.
                    repairDescEmpty = android.text.TextUtils.isEmpty(itemSDVMMEntityValueRepairDesc);
                    repairKindNameEmpty = android.text.TextUtils.isEmpty(itemSDVMMEntityValueRepairKindName);
                    showKeepVisibility = itemSDVMMEntityValueShowKeep ? android.view.View.VISIBLE : android.view.View.GONE;
                    repairTypeNameEmpty = android.text.TextUtils.isEmpty(itemSDVMMEntityValueRepairTypeName);
                    importantVisibility = itemSDVMMEntityValueImportant ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read itemSDVMMEntityValueCommunityName + itemSDVMMEntityValueHouseName
                    houseAddressText = (itemSDVMMEntityValueCommunityName == null ? "" : itemSDVMMEntityValueCommunityName) + (itemSDVMMEntityValueHouseName == null ? "" : itemSDVMMEntityValueHouseName);
                if ((dirtyFlags & 0x7L) != 0) {
                    if (repairDescEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if (repairKindNameEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if (repairTypeNameEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // An empty kind label is INVISIBLE and keeps its space, while an empty type
                    // label or description is GONE and frees its space in the layout.
                    repairKindNameVisibility = repairKindNameEmpty ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
                    repairTypeNameVisibility = repairTypeNameEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                    repairDescVisibility = repairDescEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Views are written only when one of bits 0 to 2 was set; with all three clear, the pass
        // leaves every view as it was.
        if ((dirtyFlags & 0x7L) != 0) {

            this.attentionGroup.setVisibility(importantVisibility);
            this.content.setVisibility(repairDescVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, itemSDVMMEntityValueRepairDesc);
            // Community name and house name are joined with no separator and a null part counts as
            // empty, so community "Park" with a null house name shows "Park".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.houseAddress, houseAddressText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemSDVMMEntityValueKeepMsg);
            // The keep message text is set even while its view is GONE, so it is already filled
            // when isShowKeep turns true.
            this.mboundView5.setVisibility(showKeepVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemSDVMMEntityValueLinkman);
            this.repairPart.setVisibility(repairTypeNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repairPart, itemSDVMMEntityValueRepairTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repairTime, itemSDVMMEntityValueCtDateStr);
            this.repairType.setVisibility(repairKindNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repairType, itemSDVMMEntityValueRepairKindName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemSDVM.mEntity
        flag 1 (0x2L): itemSDVM
        flag 2 (0x4L): null
        flag 3 (0x8L): itemSDVM.mEntity.getValue().isShowKeep() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): itemSDVM.mEntity.getValue().isShowKeep() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): TextUtils.isEmpty(itemSDVM.mEntity.getValue().getRepairDesc()) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): TextUtils.isEmpty(itemSDVM.mEntity.getValue().getRepairDesc()) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): TextUtils.isEmpty(itemSDVM.mEntity.getValue().getRepairTypeName()) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): TextUtils.isEmpty(itemSDVM.mEntity.getValue().getRepairTypeName()) ? View.GONE : View.VISIBLE
        flag 9 (0x200L): itemSDVM.mEntity.getValue().isImportant() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): itemSDVM.mEntity.getValue().isImportant() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): TextUtils.isEmpty(itemSDVM.mEntity.getValue().getRepairKindName()) ? View.INVISIBLE : View.VISIBLE
        flag 12 (0x1000L): TextUtils.isEmpty(itemSDVM.mEntity.getValue().getRepairKindName()) ? View.INVISIBLE : View.VISIBLE
    */
    public RepairserviceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the inflated tree into 31 slots, indices 0 to 30, covering the tagged
        // views and every id in sViewsWithIds; the private constructor then picks the typed views
        // out of that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed up is the number of observed local fields, matching the single LiveData slot 0.
     * Views with no id or expression in the tables stay null in the array.
     */
    private RepairserviceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.Space) bindings[29]
            , (androidx.constraintlayout.widget.Group) bindings[30]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (top.torrovio.base.widget.NineGridView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (android.widget.Space) bindings[16]
            , (android.widget.Space) bindings[17]
            , (top.torrovio.foundation.widget.ViewStarShowOnly) bindings[26]
            , (top.torrovio.foundation.widget.TagTextView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.Space) bindings[23]
            , (android.widget.TextView) bindings[22]
            );
        this.attentionGroup.setTag(null);
        this.content.setTag(null);
        this.houseAddress.setTag(null);
        this.itemRoot.setTag(null);
        // bindings[5] is not passed to the superclass, so this class keeps it; it must be assigned
        // before invalidateAll requests a pass that writes to it.
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.name.setTag(null);
        this.repairPart.setTag(null);
        this.repairTime.setTag(null);
        this.repairType.setTag(null);
        // Tags the root with this binding, then invalidateAll runs last, because the pass it
        // requests reads every field set above.
        setRootTag(root);
        invalidateAll();
    }

}
