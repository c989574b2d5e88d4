/*
 * Declares the typed binding for the neighbor_container layout, whose only exposed view is a
 * frame. The static inflate and bind factories all lead to ViewDataBinding's inflateInternal or
 * bind with this layout's resource id. The concrete NeighborContainerBindingImpl supplies the
 * frame when it maps the inflated views.
 */
package top.torrovio.neighbor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.neighbor.R;

/**
 * Binding for neighbor_container: a frame that a page loads its child page into.
 */
public abstract class NeighborContainerBinding extends ViewDataBinding {
  /**
   * Root of the layout, passed in by the concrete constructor from binding slot 0.
   */
  @NonNull
  public final android.widget.FrameLayout neighborContainer;

  protected NeighborContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout neighborContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.neighborContainer = neighborContainer;
  }

  @NonNull
  public static NeighborContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, the same one the deprecated overload would take
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NeighborContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NeighborContainerBinding>inflateInternal(inflater, R.layout.neighbor_container, root, attachToRoot, component);
  }

  @NonNull
  public static NeighborContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NeighborContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<NeighborContainerBinding>inflateInternal(inflater, R.layout.neighbor_container, null, false, component);
  }

  public static NeighborContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NeighborContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast holds only for a view inflated from
    // neighbor_container.
    return (NeighborContainerBinding)bind(component, view, R.layout.neighbor_container);
  }
}
