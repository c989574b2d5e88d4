/*
 * Receives CommonTabLayout clicks: new selection, repeat click, and the tab left.
 */
package top.torrovio.foundation.widget.commontab;

public interface OnTabSelectListener {

  void onTabSelect(int position);

  void onTabReselect(int position);

  void onTabUnSelect(int position);
}
