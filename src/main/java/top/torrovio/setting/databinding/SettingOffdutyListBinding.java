/*
 * Declares the binding type for the off-duty list screen: the refresh layout and its RecyclerView
 * as final fields, plus the bound view model that only a subclass sets. Its static inflate and
 * bind methods hand this layout id to ViewDataBinding, which finds the implementation through the
 * module's mapper.
 */
package top.torrovio.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import top.torrovio.setting.viewmodel.OffdutyListViewModel;

import top.torrovio.setting.R;

/**
 * Binding for R.layout.setting_offduty_list: the refresh layout and its list.
 */
public abstract class SettingOffdutyListBinding extends ViewDataBinding {
    /**
     * Non-null view references filled in once by the constructor from the mapped bindings.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout smartLayout;

    @Bindable
    protected OffdutyListViewModel mOffdutyListFragmentVM;

    /**
     * Parameters come in the order recyclerView, smartLayout, which the subclass has to follow
     * when it unpacks its bindings array.
     */
    protected SettingOffdutyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, SmartRefreshLayout smartLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.smartLayout = smartLayout;
    }

    public abstract void setOffdutyListFragmentVM(@Nullable OffdutyListViewModel OffdutyListFragmentVM);

    @Nullable
    public OffdutyListViewModel getOffdutyListFragmentVM() {
        return mOffdutyListFragmentVM;
    }

    @NonNull
    public static SettingOffdutyListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingOffdutyListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SettingOffdutyListBinding>inflateInternal(inflater, R.layout.setting_offduty_list, root, attachToRoot, component);
    }
    @NonNull
    public static SettingOffdutyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingOffdutyListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflated with no parent and not attached, so the caller adds the root itself.
        return ViewDataBinding.<SettingOffdutyListBinding>inflateInternal(inflater, R.layout.setting_offduty_list, null, false, component);
    }
    @NonNull
    public static SettingOffdutyListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingOffdutyListBinding bind(@NonNull View view, @Nullable Object component) {
        // The mapper checks that the view's tag belongs to this layout before building the
        // binding.
        return (SettingOffdutyListBinding)bind(component, view, R.layout.setting_offduty_list);
    }
}
