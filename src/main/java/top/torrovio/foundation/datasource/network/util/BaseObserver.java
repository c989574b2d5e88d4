/*
 * Turns a stream of ResponseBean values into success and failure callbacks, and shows an optional
 * LoadingDialog for the length of the request. Subscribing shows the dialog. Each value or error
 * hides it first and then dispatches the result. Errors become a synthetic ResponseBean with a
 * code chosen by exception type, so subclasses handle server failures and transport failures
 * through one onFailure.
 */
package top.torrovio.foundation.datasource.network.util;

import android.accounts.NetworkErrorException;
import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.widget.LoadingDialog;

public abstract class BaseObserver<T> implements Observer<ResponseBean<T>> {

    /**
     * The dialog stays null when no context is given, and every use checks for that.
     */
    LoadingDialog loadingDialog;

    protected BaseObserver() {
    }

    protected BaseObserver(Context context) {
        if (context != null) {
            loadingDialog = new LoadingDialog(context);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        onRequestStart(d);
    }

    @Override
    public void onNext(final ResponseBean<T> t) {

        // The dialog is hidden before either callback runs. isSuccess on the bean decides the
        // branch. A failed bean's message is wrapped in a new Throwable, and the original bean is
        // passed along with it.
        onRequestEnd();
        if (t.isSuccess()) {
            onSuccess(t);
        } else {
            onFailure(new Throwable(t.getMsg()), t);
        }
    }

    @Override
    public void onError(final Throwable e) {
        onRequestEnd();
        // The codes run from 6001 to 6005 by exception type. For example, a SocketTimeoutException
        // gets 6002, and any type not listed falls through to 6005.
        ResponseBean<T> failure = new ResponseBean<>();
        if (e instanceof ConnectException) {
            failure.setCode(6001);
            failure.setMsg("连接错误");

        } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
            failure.setCode(6002);
            failure.setMsg("连接超时");

        } else if (e instanceof NetworkErrorException) {
            failure.setCode(6003);
            failure.setMsg("网络错误");

        } else if (e instanceof UnknownHostException) {
            failure.setCode(6004);
            failure.setMsg("未知的名称或服务");

        } else {
            failure.setCode(6005);
            failure.setMsg("未知错误");
        }
        onFailure(e, failure);
    }

    /**
     * The dialog was already dismissed in onNext or onError, so completion needs no work.
     */
    @Override
    public void onComplete() {
    }

    /**
     * @param t 请求结果集
     */
    protected abstract void onSuccess(final ResponseBean<T> t);

    protected abstract void onFailure(final Throwable e, final ResponseBean<T> t);

    /**
     * Subclasses that override this or onRequestEnd must call super to keep the dialog shown and
     * hidden.
     */
    protected void onRequestStart(Disposable d) {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    protected void onRequestEnd() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


}
