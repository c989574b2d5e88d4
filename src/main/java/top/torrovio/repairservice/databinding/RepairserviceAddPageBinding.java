/*
 * Gives typed access to the views of the repairservice_add_page layout and to the
 * RepairAddPageViewModel bound to it, and provides static factories that inflate that layout or
 * wrap a view already inflated from it. The constructor only stores the view references that a
 * concrete subclass resolves and passes in. The subclass implements setRepairAddPageVM and decides
 * what setting the view model does. Every inflate or bind overload that takes no component fills
 * in DataBindingUtil.getDefaultComponent(), so all of them end in inflateInternal or bind with the
 * same layout resource.
 */
package top.torrovio.repairservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.allen.library.SuperButton;

import top.torrovio.foundation.widget.PhoneEditText;
import top.torrovio.foundation.widget.audio.BetterViewAnimator;
import top.torrovio.foundation.widget.audio.RecordingView;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.viewmodel.RepairAddPageViewModel;

/**
 * Callers get an instance from inflate or bind, set the view model, and then read the public view
 * fields directly instead of looking views up by id.
 */
public abstract class RepairserviceAddPageBinding extends ViewDataBinding {
    @NonNull
    public final BGASortableNinePhotoLayout addPhotos;

    @NonNull
    public final EditText area;

    @NonNull
    public final SuperButton commitBtn;

    @NonNull
    public final EditText community;

    @NonNull
    public final EditText des;

    @NonNull
    public final View divider;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final View divider4;

    @NonNull
    public final View divider5;

    @NonNull
    public final EditText estate;

    @NonNull
    public final View grayBand;

    @NonNull
    public final View grayBand1;

    @NonNull
    public final View grayBand2;

    @NonNull
    public final View grayBand3;

    @NonNull
    public final EditText owner;

    @NonNull
    public final TextView peoplePhone;

    @NonNull
    public final PhoneEditText peoplePhoneValue;

    @NonNull
    public final TextView peopleText;

    @NonNull
    public final EditText peopleValue;

    @NonNull
    public final RecordingView recordMask;

    @NonNull
    public final TextView repairserviceTextview;

    @NonNull
    public final Space space;

    @NonNull
    public final RecyclerView typeRecycler;

    @NonNull
    public final BetterViewAnimator voiceLayout;

    /**
     * Stays null until setRepairAddPageVM stores a value, and getRepairAddPageVM returns it
     * unchanged.
     */
    @Bindable
    protected RepairAddPageViewModel mRepairAddPageVM;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks. Each view argument
     * is assigned to the field of the same name, so the argument order must match the order in
     * which the subclass casts its binding slots.
     */
    protected RepairserviceAddPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BGASortableNinePhotoLayout addPhotos, EditText area, SuperButton commitBtn, EditText community,
        EditText des, View divider, View divider2, View divider3, View divider4, View divider5,
        EditText estate, View grayBand, View grayBand1, View grayBand2, View grayBand3, EditText owner,
        TextView peoplePhone, PhoneEditText peoplePhoneValue, TextView peopleText, EditText peopleValue,
        RecordingView recordMask, TextView repairserviceTextview, Space space, RecyclerView typeRecycler,
        BetterViewAnimator voiceLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addPhotos = addPhotos;
        this.area = area;
        this.commitBtn = commitBtn;
        this.community = community;
        this.des = des;
        this.divider = divider;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.estate = estate;
        this.grayBand = grayBand;
        this.grayBand1 = grayBand1;
        this.grayBand2 = grayBand2;
        this.grayBand3 = grayBand3;
        this.owner = owner;
        this.peoplePhone = peoplePhone;
        this.peoplePhoneValue = peoplePhoneValue;
        this.peopleText = peopleText;
        this.peopleValue = peopleValue;
        this.recordMask = recordMask;
        this.repairserviceTextview = repairserviceTextview;
        this.space = space;
        this.typeRecycler = typeRecycler;
        this.voiceLayout = voiceLayout;
    }

    /**
     * Abstract so that each concrete binding can choose whether storing the view model also
     * schedules a rebind.
     */
    public abstract void setRepairAddPageVM(@Nullable RepairAddPageViewModel repairAddPageVM);

    @Nullable
    public RepairAddPageViewModel getRepairAddPageVM() {
        return mRepairAddPageVM;
    }

    /**
     * A non-null root supplies layout parameters for the new view, and attachToRoot true also adds
     * the new view to root.
     */
    @NonNull
    public static RepairserviceAddPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RepairserviceAddPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component argument is handed on to inflateInternal together with this layout's
        // resource id.
        return ViewDataBinding.<RepairserviceAddPageBinding>inflateInternal(inflater, R.layout.repairservice_add_page, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the result is not attached to anything and gets no layout
     * parameters from a parent.
     */
    @NonNull
    public static RepairserviceAddPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RepairserviceAddPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null root and false, which is the same as the three-argument form with no
        // parent.
        return ViewDataBinding.<RepairserviceAddPageBinding>inflateInternal(inflater, R.layout.repairservice_add_page, null, false, component);
    }

    /**
     * The view must be the root of a hierarchy inflated from repairservice_add_page, because the
     * binding is looked up by that layout id.
     */
    public static RepairserviceAddPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RepairserviceAddPageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id resolving to this binding type. Passing a view from
        // another layout would not produce this class.
        return (RepairserviceAddPageBinding)bind(component, view, R.layout.repairservice_add_page);
    }
}
