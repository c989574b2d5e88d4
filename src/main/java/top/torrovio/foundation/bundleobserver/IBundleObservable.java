package top.torrovio.foundation.bundleobserver;

import android.os.Bundle;

/**
 * Sends one Bundle to every registered IBundleObserver.
 */
public interface IBundleObservable {
  /**
   * 增加观察者
   *
   * @param observer 观察者对象
   */
  void add(IBundleObserver observer);

  /**
   * 移除观察者
   *
   * @param observer 观察者对象
   */
  void remove(IBundleObserver observer);

  /**
   * 通知观察者进行更新
   */
  void notifyEvent(Bundle bundle);
}
