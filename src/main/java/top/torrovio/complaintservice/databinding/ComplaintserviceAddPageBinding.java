/*
 * Declares the typed view handles and the model slot of the complaint add form, plus the static
 * entry points that turn the complaintservice_add_page layout into a binding. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.complaintservice_add_page. The shorter overloads only add
 * DataBindingUtil.getDefaultComponent(). The concrete subclass ComplaintserviceAddPageBindingImpl
 * fills the view fields from the inflated tree and implements the model setter, while callers can
 * work through this abstract type.
 */
package top.torrovio.complaintservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.EditText;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import com.allen.library.SuperButton;
import top.torrovio.complaintservice.viewmodel.ComplaintAddPageViewModel;
import top.torrovio.foundation.widget.PhoneEditText;
import top.torrovio.foundation.widget.audio.BetterViewAnimator;
import top.torrovio.foundation.widget.audio.RecordingView;
import top.torrovio.complaintservice.R;

/**
 * Base type for the complaintservice_add_page layout: the form's views, plus the bindable ComplaintAddPageViewModel (bound under RepairAddPageVM, the name ComplaintAddPage passes).
 */
public abstract class ComplaintserviceAddPageBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once in the constructor, so it refers to the same view
     * for the binding's whole life; all are annotated non-null because the subclass takes them
     * from fixed ids in the layout.
     */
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
    public final EditText estate;

    @NonNull
    public final EditText owner;

    @NonNull
    public final PhoneEditText peoplePhoneValue;

    @NonNull
    public final EditText peopleValue;

    @NonNull
    public final RecordingView recordMask;

    @NonNull
    public final BetterViewAnimator voiceLayout;

    /**
     * Holds the last model passed to setRepairAddPageVM; it stays null until one is set.
     */
    @Bindable
    protected ComplaintAddPageViewModel mRepairAddPageVM;

    /**
     * Views arrive in alphabetical order of field name, which the subclass must follow when it
     * casts its slot array. _localFieldCount goes to ViewDataBinding as the number of observable
     * fields the binding tracks.
     */
    protected ComplaintserviceAddPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BGASortableNinePhotoLayout addPhotos,
        EditText area,
        SuperButton commitBtn,
        EditText community,
        EditText des,
        EditText estate,
        EditText owner,
        PhoneEditText peoplePhoneValue,
        EditText peopleValue,
        RecordingView recordMask,
        BetterViewAnimator voiceLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addPhotos = addPhotos;
        this.area = area;
        this.commitBtn = commitBtn;
        this.community = community;
        this.des = des;
        this.estate = estate;
        this.owner = owner;
        this.peoplePhoneValue = peoplePhoneValue;
        this.peopleValue = peopleValue;
        this.recordMask = recordMask;
        this.voiceLayout = voiceLayout;
    }

    /**
     * The subclass implements this; setVariable with BR.RepairAddPageVM also routes here.
     */
    public abstract void setRepairAddPageVM(@Nullable ComplaintAddPageViewModel RepairAddPageVM);

    @Nullable
    public ComplaintAddPageViewModel getRepairAddPageVM() {
        return mRepairAddPageVM;
    }

    /**
     * Uses the default component. As with LayoutInflater, attachToRoot true adds the inflated tree
     * to root, while false uses root only to resolve layout params.
     */
    @NonNull
    public static ComplaintserviceAddPageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComplaintserviceAddPageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ComplaintserviceAddPageBinding>inflateInternal(inflater, R.layout.complaintservice_add_page, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attach, so the root's layout_ attributes have no container to
     * apply to.
     */
    @NonNull
    public static ComplaintserviceAddPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComplaintserviceAddPageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ComplaintserviceAddPageBinding>inflateInternal(inflater, R.layout.complaintservice_add_page, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    @NonNull
    public static ComplaintserviceAddPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id tells the library which binding to create for the view; the result is cast to
     * this type.
     */
    @NonNull
    @Deprecated
    public static ComplaintserviceAddPageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ComplaintserviceAddPageBinding)bind(component, view, R.layout.complaintservice_add_page);
    }
}
