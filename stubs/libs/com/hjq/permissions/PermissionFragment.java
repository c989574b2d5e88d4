// Stand-in for XXPermissions (com.hjq.permissions): the invisible fragment that asks the system and hands the answer on.
package com.hjq.permissions;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {

  private final ActivityResultLauncher<String[]> mLauncher =
      registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> onAnswered());
  private List<String> mPermissions;
  private IPermissionInterceptor mInterceptor;
  private OnPermissionCallback mCallback;

  static void request(Activity activity, List<String> permissions, IPermissionInterceptor interceptor, OnPermissionCallback callback) {
    // This stub needs a FragmentActivity and throws otherwise; XXPermissions' own fragment is a
    // platform Fragment and works with any Activity.
    if (!(activity instanceof FragmentActivity)) {
      throw new IllegalArgumentException("XXPermissions asks through a FragmentActivity, got " + activity);
    }
    PermissionFragment fragment = new PermissionFragment();
    fragment.mPermissions = permissions;
    fragment.mInterceptor = interceptor;
    fragment.mCallback = callback;
    ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (mCallback == null) {
      // Recreated by the system: the request it belonged to is gone.
      detach();
      return;
    }
    mLauncher.launch(mPermissions.toArray(new String[0]));
  }

  private void onAnswered() {
    Activity activity = requireActivity();
    List<String> granted = new ArrayList<>();
    List<String> denied = new ArrayList<>();
    for (String permission : mPermissions) {
      (XXPermissions.isGranted(activity, permission) ? granted : denied).add(permission);
    }
    detach();
    if (!granted.isEmpty()) {
      mInterceptor.grantedPermissions(activity, mPermissions, granted, denied.isEmpty(), mCallback);
    }
    if (!denied.isEmpty()) {
      mInterceptor.deniedPermissions(activity, mPermissions, denied, XXPermissions.isDoNotAskAgainPermissions(activity, denied), mCallback);
    }
  }

  private void detach() {
    getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
  }
}
