/*
 * A single app-wide second-by-second countdown that reports each remaining value and then
 * completion to one callback on the main thread. startCountDown cancels any running count before
 * starting a new one. The manager observes a lifecycle, so registering it with a lifecycle lets
 * ON_DESTROY stop the count and drop the callback. setCallback replaces the one listener.
 */
package top.torrovio.foundation.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class CountDownManager implements LifecycleObserver {

  DisposableObserver disposableObserver;

  private Callback callback;

  public static CountDownManager getInstance() {
    // The holder class creates the instance when getInstance is first called, and the JVM's class
    // initialization makes that happen only once.
    return Holder.manager;
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void destory() {
    cancelCallback();
    // Clearing the callback after disposing stops the manager, which lives for the whole process,
    // from keeping a destroyed screen's listener.
    callback = null;
  }

  public CountDownManager startCountDown(final int time) {
    cancelCallback();
    // interval emits 0, 1, 2 and so on, one per second, starting one second after subscription.
    // take(time + 1) lets through time + 1 of these values.
    disposableObserver = Observable.interval(1, TimeUnit.SECONDS)
        .take(time + 1)
        .map(new Function<Long, Long>() {
          @Override
          public Long apply(Long aLong) throws Exception {
            // Turns the tick count into seconds left. For time = 3, the ticks 0 to 3 become 3, 2,
            // 1, 0, delivered at 1 s to 4 s, and then onComplete runs.
            return time - aLong;
          }
        })
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableObserver<Long>() {
          @Override
          public void onNext(Long aLong) {
            if(null != callback) {
              callback.onNext(aLong);
            }
          }

          @Override
          public void onError(Throwable e) {
          }

          @Override
          public void onComplete() {
            // Disposing on completion makes isCountdowning return false once the count has
            // finished.
            dispose();
            if(null != callback) {
              callback.onComplete();
            }
          }
        });
    return this;
  }

  public void setCallback(Callback callback) {
    this.callback = callback;
  }

  private void cancelCallback() {
    if (null != disposableObserver && !disposableObserver.isDisposed()) {
      disposableObserver.dispose();
    }
  }

  public boolean isCountdowning() {
    if (null == disposableObserver) {
      return false;
    }
    // True only while a started countdown is neither complete nor cancelled.
    return !disposableObserver.isDisposed();
  }


  public interface Callback {

    void onNext(Long value);

    void onComplete();
  }

  private static class Holder {

    private static final CountDownManager manager = new CountDownManager();
  }
}
