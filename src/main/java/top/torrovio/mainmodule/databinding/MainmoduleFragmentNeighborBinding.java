/*
 * Declares handles for the neighbour tab's three text entries and the slot for its
 * NeighborViewModel, plus the factories for R.layout.mainmodule_fragment_neighbor. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and call the deprecated
 * overloads, which use ViewDataBinding.inflateInternal or bind. A subclass implements
 * setNeighborViewModel over the protected field that getNeighborViewModel returns. The constructor
 * takes the entries in the order entry, follow, mine.
 */
package top.torrovio.mainmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.viewmodel.NeighborViewModel;

/**
 * Binding for the mainmodule_fragment_neighbor layout: the entries to the neighbour module (the feed, my moments, my comments), plus one bindable NeighborViewModel variable.
 */
public abstract class MainmoduleFragmentNeighborBinding extends ViewDataBinding {
  /**
   * Final and assigned once, from the view with R.id.mainmodule_neighbor_entry.
   */
  @NonNull
  public final TextView mainmoduleNeighborEntry;

  /**
   * Final and assigned once, from the view with R.id.mainmodule_neighbor_follow.
   */
  @NonNull
  public final TextView mainmoduleNeighborFollow;

  /**
   * Final and assigned once, from the view with R.id.mainmodule_neighbor_mine.
   */
  @NonNull
  public final TextView mainmoduleNeighborMine;

  /**
   * Null until setNeighborViewModel, or setVariable with BR.neighborViewModel, stores a model.
   */
  @Bindable
  protected NeighborViewModel mNeighborViewModel;

  protected MainmoduleFragmentNeighborBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mainmoduleNeighborEntry, TextView mainmoduleNeighborFollow, TextView mainmoduleNeighborMine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainmoduleNeighborEntry = mainmoduleNeighborEntry;
    this.mainmoduleNeighborFollow = mainmoduleNeighborFollow;
    this.mainmoduleNeighborMine = mainmoduleNeighborMine;
  }

  public abstract void setNeighborViewModel(@Nullable NeighborViewModel neighborviewmodel);

  @Nullable
  public NeighborViewModel getNeighborViewModel() {
    return mNeighborViewModel;
  }

  @NonNull
  public static MainmoduleFragmentNeighborBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut that fills in the default component for the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainmoduleFragmentNeighborBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments are passed straight to the inflater; with attachToRoot
    // true the tree is added to root as well as returned.
    return ViewDataBinding.<MainmoduleFragmentNeighborBinding>inflateInternal(inflater, R.layout.mainmodule_fragment_neighbor, root, attachToRoot, component);
  }

  @NonNull
  public static MainmoduleFragmentNeighborBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainmoduleFragmentNeighborBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned view is detached and has no
    // layout params from a parent.
    return ViewDataBinding.<MainmoduleFragmentNeighborBinding>inflateInternal(inflater, R.layout.mainmodule_fragment_neighbor, null, false, component);
  }

  public static MainmoduleFragmentNeighborBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainmoduleFragmentNeighborBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated mainmodule_fragment_neighbor layout, and the result
    // is cast to this type.
    return (MainmoduleFragmentNeighborBinding)bind(component, view, R.layout.mainmodule_fragment_neighbor);
  }
}
