// Stand-in for Fragmentation (fragmentationx 1.0.2): the stack operations SupportActivity and SupportFragment share.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * A stack is the SupportFragments one FragmentManager holds in one container, in the order they
 * were added: the last one is on top and shown, the others are hidden.
 */
final class FragmentStack {

  private FragmentStack() {
  }

  static List<Fragment> of(FragmentManager fm, int containerId) {
    List<Fragment> stack = new ArrayList<>();
    for (Fragment f : fm.getFragments()) {
      if (f instanceof ISupportFragment && !f.isRemoving() && f.getId() == containerId) {
        stack.add(f);
      }
    }
    return stack;
  }

  static Fragment top(FragmentManager fm) {
    List<Fragment> all = fm.getFragments();
    for (int i = all.size() - 1; i >= 0; i--) {
      Fragment f = all.get(i);
      if (f instanceof ISupportFragment && !f.isRemoving()) {
        return f;
      }
    }
    return null;
  }

  static <T extends ISupportFragment> T find(FragmentManager fm, Class<T> fragmentClass) {
    List<Fragment> all = fm.getFragments();
    for (int i = all.size() - 1; i >= 0; i--) {
      if (all.get(i).getClass() == fragmentClass && !all.get(i).isRemoving()) {
        return fragmentClass.cast(all.get(i));
      }
    }
    return null;
  }

  static void loadRoot(FragmentManager fm, int containerId, Fragment root) {
    fm.beginTransaction().add(containerId, root, root.getClass().getName()).commitAllowingStateLoss();
  }

  /** Puts {@code to} on the stack {@code from} is in; {@code from} is hidden, or removed with popFrom. */
  static void start(Fragment from, Fragment to, boolean popFrom) {
    FragmentTransaction ft = from.getParentFragmentManager().beginTransaction();
    ft.add(from.getId(), to, to.getClass().getName());
    if (popFrom) {
      ft.remove(from);
    } else {
      ft.hide(from);
    }
    ft.commitAllowingStateLoss();
  }

  /**
   * Removes the top of the stack the top fragment is in and shows the one below, which gets the
   * result when the removed one is destroyed. Returns false, doing nothing, when only the root is
   * left.
   */
  static boolean pop(FragmentManager fm) {
    Fragment top = top(fm);
    if (top == null) {
      return false;
    }
    List<Fragment> stack = of(fm, top.getId());
    if (stack.size() < 2) {
      return false;
    }
    fm.beginTransaction().remove(top).show(stack.get(stack.size() - 2)).commitAllowingStateLoss();
    if (top instanceof SupportFragment) {
      ((SupportFragment) top).mPopped = true;
    }
    return true;
  }

  /** Removes every fragment above the last {@code targetClass} of {@code anyInStack}'s stack, and that one too with includeTarget. */
  static void popTo(Fragment anyInStack, Class<?> targetClass, boolean includeTarget) {
    FragmentManager fm = anyInStack.getParentFragmentManager();
    List<Fragment> stack = of(fm, anyInStack.getId());
    int target = -1;
    for (int i = stack.size() - 1; i >= 0 && target < 0; i--) {
      if (stack.get(i).getClass() == targetClass) {
        target = i;
      }
    }
    if (target < 0) {
      return;
    }
    int firstRemoved = includeTarget ? target : target + 1;
    if (firstRemoved >= stack.size()) {
      return;
    }
    FragmentTransaction ft = fm.beginTransaction();
    for (int i = firstRemoved; i < stack.size(); i++) {
      ft.remove(stack.get(i));
    }
    if (firstRemoved > 0) {
      ft.show(stack.get(firstRemoved - 1));
    }
    ft.commitAllowingStateLoss();
  }
}
