/*
 * Runs Retrofit-style Rx requests for a screen-like host and tracks their subscriptions. Each
 * request subscribes on the IO scheduler and delivers on the Android main thread. Each
 * subscription joins one CompositeDisposable, which the constructor hands to the host through
 * INetWork, and onDestroy disposes it. One enqueue form passes raw values to a CustomEnqueueCall.
 * The other unwraps ResponseBean through BaseObserver and picks which callbacks to call from the
 * interfaces the caller implements. Either form can show a LoadingDialog built from the host's
 * current context.
 */
package top.torrovio.foundation.datasource.network.helper;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.BaseObserver;
import top.torrovio.foundation.widget.LoadingDialog;

public class NetWorkDelegate {

    private INetWork iNetWork;

    /**
     * Shared with the host. Once onDestroy disposes it, RxJava's CompositeDisposable disposes
     * anything added afterwards at once, so requests enqueued after onDestroy are cancelled as
     * soon as they subscribe.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();

    public NetWorkDelegate(INetWork iNetWork) {
        this.iNetWork = iNetWork;
        iNetWork.setCompositeDisposable(mDisposable);
    }

    public void onDestroy() {
        mDisposable.dispose();
    }

    public <T> T getApi(Class<T> clazz) {
        // Each call goes to the NetWorkManager singleton, so the delegate keeps no API instances
        // of its own.
        return NetWorkManager.getInstance().getApiService(clazz);
    }

    public <T> void enqueue(Observable<T> observable, final CustomEnqueueCall<T> customEnqueueCall, boolean isShowDialog) {
        // The dialog exists only when isShowDialog is true. Every later dialog call is guarded by
        // a null check.
        final LoadingDialog loadingDialog = isShowDialog ? new LoadingDialog(iNetWork.getCurrentContext()) : null;
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose(new Action() {
                @Override
                public void run() {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            })
            .subscribe(new Observer<T>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // 添加到容器内
                    mDisposable.add(d);
                    // The caller gets this request's own Disposable, so it can cancel this one
                    // request without touching the others in the container.
                    customEnqueueCall.onRequestStart(d);
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                }

                @Override
                public void onNext(T t) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    customEnqueueCall.onSuccess(t);
                }

                @Override
                public void onError(Throwable e) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // onRequestEnd carries the error here and null from onComplete, so null means
                    // normal completion. A single-value source gives onSuccess followed by
                    // onRequestEnd(null).
                    customEnqueueCall.onRequestEnd(e);
                }

                @Override
                public void onComplete() {
                    customEnqueueCall.onRequestEnd(null);
                }
            });
    }

    /**
     * B must be at least a BaseSuccessCall. A plain BaseSuccessCall only gets successes.
     * BaseEnqueueCall adds failures, and EnqueueCall adds start and end. Passing a null context
     * makes BaseObserver skip the dialog.
     */
    public <T, B extends BaseSuccessCall<T>> void enqueue(Observable<ResponseBean<T>> observable, final B enqueueCall, boolean isShowDialog) {
        Context context = isShowDialog ? iNetWork.getCurrentContext() : null;
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<T>(context) {
                @Override
                protected void onRequestStart(Disposable d) {
                    // The super call shows the dialog when one was created.
                    super.onRequestStart(d);
                    // 添加到容器内
                    mDisposable.add(d);
                    // Disposing ends every callback, so the dialog is also dismissed on dispose.
                    mDisposable.add(Disposables.fromAction(super::onRequestEnd));
                    if (enqueueCall instanceof EnqueueCall) {
                        ((EnqueueCall<T>) enqueueCall).onRequestStart(d);
                    }
                }

                @Override
                protected void onRequestEnd() {
                    // BaseObserver calls this before onSuccess or onFailure. The dispose action
                    // registered above also calls it.
                    super.onRequestEnd();
                    if (enqueueCall instanceof EnqueueCall) {
                        ((EnqueueCall<T>) enqueueCall).onRequestEnd();
                    }
                }

                @Override
                protected void onSuccess(final ResponseBean<T> t) {
                    enqueueCall.onSuccess(t);
                }

                @Override
                protected void onFailure(final Throwable e, final ResponseBean<T> t) {

                    // A caller that implements only BaseSuccessCall gets no failure callback, so
                    // errors are dropped for it.
                    if (enqueueCall instanceof BaseEnqueueCall) {
                        ((BaseEnqueueCall<T>) enqueueCall).onFailure(e, t);
                    }
                }
            });
    }


    public interface BaseSuccessCall<T> {
        /**
         * @param t 请求结果集
         */
        void onSuccess(ResponseBean<T> t);
    }


    public interface CustomEnqueueCall<T> {
        void onSuccess(T t);

        void onRequestEnd(Throwable throwable);

        void onRequestStart(Disposable disposable);
    }

    public interface BaseEnqueueCall<T> extends BaseSuccessCall<T> {

        void onFailure(final Throwable e, final ResponseBean<T> t);
    }

    public interface EnqueueCall<T> extends BaseEnqueueCall<T> {
        void onRequestStart(Disposable disposable);

        void onRequestEnd();
    }

    /**
     * The host supplies the context for dialogs and receives the container that it and the
     * delegate share.
     */
    public interface INetWork {

        Context getCurrentContext();

        void setCompositeDisposable(CompositeDisposable compositeDisposable);
    }
}
