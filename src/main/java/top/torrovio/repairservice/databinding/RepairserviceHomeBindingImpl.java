/*
 * Data binding implementation for the repair service home layout. The constructor maps the root
 * and three id views into a four-slot array, hands the title bar, refresh layout and list to the
 * parent, and schedules a first rebind. The view model is kept but read by no expression, so
 * executeBindings only clears the dirty flags.
 */
package top.torrovio.repairservice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.torrovio.repairservice.BR;
import top.torrovio.repairservice.R;

/**
 * Concrete repairservice_home binding. The view model is never read, so rebinding only resets the
 * flags.
 */
public class RepairserviceHomeBindingImpl extends RepairserviceHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root LinearLayout; the id views follow in layout order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.smart_layout, 2);
    sViewsWithIds.put(R.id.recycle_view, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public RepairserviceHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root LinearLayout plus the title bar, the refresh layout and the list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private RepairserviceHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent takes the list, the refresh layout and the title bar in that order, so slots 3, 2
    // and 1 are passed in reverse of their layout positions; swapping them would fail the casts.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        , (top.torrovio.base.widget.titlebar.NavigatorTitleBar) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value keeps hasPendingBindings true until executeBindings resets it.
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
    // Only the rsHomeVM id is handled; any other id returns false.
    if (BR.rsHomeVM == variableId) {
      setRsHomeVM((top.torrovio.repairservice.viewmodel.RepairServiceHomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRsHomeVM(@Nullable top.torrovio.repairservice.viewmodel.RepairServiceHomeViewModel rsHomeVM) {
    // No flag is set and no rebind is requested, because no view depends on the model.
    this.mRsHomeVM = rsHomeVM;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change can trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
