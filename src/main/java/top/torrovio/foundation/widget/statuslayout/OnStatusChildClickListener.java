package top.torrovio.foundation.widget.statuslayout;

import android.view.View;

/**
 * Clicks on the retry views of the empty and error layouts, and on a custom layout.
 */
public interface OnStatusChildClickListener {

  void onEmptyChildClick(View view);

  void onErrorChildClick(View view);

  void onCustomerChildClick(View view);
}
