// Stand-in for Fragmentation (fragmentationx 1.0.2) SupportActivity: hosts a fragment stack on the activity's FragmentManager.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public class SupportActivity extends AppCompatActivity {

  public void loadRootFragment(int containerId, ISupportFragment toFragment) {
    FragmentStack.loadRoot(getSupportFragmentManager(), containerId, (Fragment) toFragment);
  }

  /** The fragment on top of the stack, or null before a root is loaded. */
  public ISupportFragment getTopFragment() {
    return (ISupportFragment) FragmentStack.top(getSupportFragmentManager());
  }

  public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
    return FragmentStack.find(getSupportFragmentManager(), fragmentClass);
  }

  /**
   * Back: the top fragment may handle it; else the top is popped, its result going to the fragment
   * that started it for a result, and at the root the activity finishes.
   */
  public void onBackPressedSupport() {
    ISupportFragment top = getTopFragment();
    if (top != null && top.onBackPressedSupport()) {
      return;
    }
    if (!FragmentStack.pop(getSupportFragmentManager())) {
      finish();
    }
  }

  @Override
  public void onBackPressed() {
    onBackPressedSupport();
  }
}
