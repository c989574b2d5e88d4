/*
 * A single process-wide observable that passes a Bundle out to its registered observers. add
 * registers each observer once, remove unregisters one, and notifyEvent calls update on each
 * observer in the order they were added.
 */
package top.torrovio.foundation.bundleobserver;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 单例被观察者
 */
public class BundleObservableImp implements IBundleObservable {

  /**
   * volatile lets the double-checked locking in getInstance publish a fully constructed instance
   * to other threads.
   */
  private static volatile BundleObservableImp mInstance;
  private List<IBundleObserver> observerList = new ArrayList<>();


  private BundleObservableImp() {

  }

  public static BundleObservableImp getInstance() {
    if (mInstance == null) {
      synchronized (BundleObservableImp.class) {
        if (mInstance == null) {
          mInstance = new BundleObservableImp();
        }
      }
    }
    return mInstance;
  }

  @Override
  public void add(IBundleObserver observer) {
    if (!observerList.contains(observer))
      observerList.add(observer);
  }

  @Override
  public void remove(IBundleObserver observer) {
    observerList.remove(observer);
  }

  @Override
  public void notifyEvent(Bundle t) {
    for (IBundleObserver observer : observerList) {
      observer.update(t);
    }
  }
}
