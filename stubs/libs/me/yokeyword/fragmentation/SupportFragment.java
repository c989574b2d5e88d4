// Stand-in for Fragmentation (fragmentationx 1.0.2) SupportFragment: stack navigation, fragment results and the visibility callbacks.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Callbacks: on the first time the fragment is shown to the user onLazyInitView, then
 * onSupportVisible each time it is shown (resumed, not hidden, visible hint set and its parent
 * shown) and onSupportInvisible each time that ends; onEnterAnimationEnd once, when it is first
 * resumed (fragments enter without animation here).
 */
public class SupportFragment extends Fragment implements ISupportFragment {

  protected SupportActivity _mActivity;

  private Bundle mSavedInstanceState;
  private boolean mSupportVisible;
  private boolean mLazyInitDone;
  private boolean mEnterAnimationDone;
  private int mResultCode = Activity.RESULT_CANCELED;
  private Bundle mResultData;
  /** Set when popped: the result set until this fragment is destroyed goes to its caller. */
  boolean mPopped;

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    _mActivity = (SupportActivity) requireActivity();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mSavedInstanceState = savedInstanceState;
  }

  @Override
  public void onResume() {
    super.onResume();
    dispatchSupportVisible(isShownToUser());
    if (!mEnterAnimationDone) {
      mEnterAnimationDone = true;
      onEnterAnimationEnd(mSavedInstanceState);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    dispatchSupportVisible(false);
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (isResumed()) {
      dispatchSupportVisible(isShownToUser());
    }
  }

  @Override
  @SuppressWarnings("deprecation")
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isResumed()) {
      dispatchSupportVisible(isShownToUser());
    }
  }

  @SuppressWarnings("deprecation")
  private boolean isShownToUser() {
    Fragment parent = getParentFragment();
    boolean parentShown = !(parent instanceof SupportFragment) || ((SupportFragment) parent).mSupportVisible;
    return !isHidden() && getUserVisibleHint() && parentShown;
  }

  private void dispatchSupportVisible(boolean visible) {
    if (visible == mSupportVisible) {
      return;
    }
    mSupportVisible = visible;
    if (visible) {
      if (!mLazyInitDone) {
        mLazyInitDone = true;
        onLazyInitView(mSavedInstanceState);
      }
      onSupportVisible();
    } else {
      onSupportInvisible();
    }
    if (isAdded()) {
      for (Fragment child : getChildFragmentManager().getFragments()) {
        if (child instanceof SupportFragment && child.isResumed()) {
          SupportFragment c = (SupportFragment) child;
          c.dispatchSupportVisible(visible && c.isShownToUser());
        }
      }
    }
  }

  public void onLazyInitView(@Nullable Bundle savedInstanceState) {
  }

  public void onSupportVisible() {
  }

  public void onSupportInvisible() {
  }

  public void onEnterAnimationEnd(Bundle savedInstanceState) {
  }

  /** Loads the root of a stack of this fragment's children into the given view of this fragment. */
  public void loadRootFragment(int containerId, ISupportFragment toFragment) {
    FragmentStack.loadRoot(getChildFragmentManager(), containerId, (Fragment) toFragment);
  }

  /** Puts the fragment on the stack this fragment is in, above it. */
  public void start(ISupportFragment toFragment) {
    FragmentStack.start(this, (Fragment) toFragment, false);
  }

  /** The project passes no launch mode it relies on; every start is a plain push. */
  public void start(ISupportFragment toFragment, int launchMode) {
    start(toFragment);
  }

  /** Like start; when the started fragment is popped, this one gets onFragmentResult(requestCode, ...). */
  @SuppressWarnings("deprecation")
  public void startForResult(ISupportFragment toFragment, int requestCode) {
    ((Fragment) toFragment).setTargetFragment(this, requestCode);
    FragmentStack.start(this, (Fragment) toFragment, false);
  }

  /** Replaces this fragment on the stack with the given one. */
  public void startWithPop(ISupportFragment toFragment) {
    FragmentStack.start(this, (Fragment) toFragment, true);
  }

  /** Pops every fragment above the last one of the given class on this fragment's stack. */
  public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
    FragmentStack.popTo(this, targetFragmentClass, includeTargetFragment);
  }

  /** The result handed to the fragment that started this one for a result, when this one is popped. */
  public void setFragmentResult(int resultCode, Bundle bundle) {
    mResultCode = resultCode;
    mResultData = bundle;
  }

  @SuppressWarnings("deprecation")
  void deliverResult() {
    Fragment target = getTargetFragment();
    if (target instanceof ISupportFragment) {
      ((ISupportFragment) target).onFragmentResult(getTargetRequestCode(), mResultCode, mResultData);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (mPopped) {
      deliverResult();
    }
  }

  @Override
  public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
  }

  @Override
  public boolean onBackPressedSupport() {
    return false;
  }
}
