// Stand-in for Fragmentation's swipe-back SwipeBackFragment: the project never enables swiping, so it is a plain SupportFragment.
package me.yokeyword.fragmentation_swipeback;

import me.yokeyword.fragmentation.SupportFragment;

public class SwipeBackFragment extends SupportFragment {
}
