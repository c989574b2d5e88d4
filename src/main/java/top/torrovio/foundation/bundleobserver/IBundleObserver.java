/*
 * Callback that receives each Bundle passed to an observable's notifyEvent.
 */
package top.torrovio.foundation.bundleobserver;

import android.os.Bundle;

/**
 * observer interface
 */
public interface IBundleObserver {
  void update(Bundle bundle);
}
