// Stand-in for Fragmentation (fragmentationx 1.0.2): the type every stacked fragment has.
package me.yokeyword.fragmentation;

import android.os.Bundle;

public interface ISupportFragment {

  /**
   * Called with the result of a fragment started by startForResult once it is popped, and by the
   * project's activities with their own activity results.
   */
  void onFragmentResult(int requestCode, int resultCode, Bundle data);

  /**
   * @return true when this fragment has handled the back press itself
   */
  boolean onBackPressedSupport();
}
