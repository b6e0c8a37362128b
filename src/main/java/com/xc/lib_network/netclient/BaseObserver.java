/*
 * Base subscriber for requests whose result is wrapped in BaseResponse. It sends each emitted
 * response, by business code, either to onSuccess with the data or to onFailure with the server
 * message. Stream errors are turned into readable text through CusException before onFailure is
 * called. Subclasses supply both callbacks, and the subscribe and complete hooks do nothing.
 */
package com.xc.lib_network.netclient;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {
    private Context mContext;
    private Toast toast;

    public BaseObserver(Context context) {
        this.mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<T> response) {
        // A business failure arrives as a normal item, so onFailure gets a null throwable here;
        // only errors delivered through onError come with one.
        if ("002000".equals(response.getCode())) {
            onSuccess(response.getData());

        } else {
            onFailure(null, response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        // The context is passed on because the handler may clear stored login data and start an
        // activity with it.
        String errorMsg = CusException.exceptionHandler(e, mContext);
        onFailure(e, errorMsg);
    }

    @Override
    public void onComplete() {

    }

    public abstract void onSuccess(T data);

    public abstract void onFailure(Throwable e, String errMsg);

    public void showShortToastCenter(Context mContext, String content) {
        if (mContext == null) {
            return;
        }
        // One Toast is kept per observer, so repeated calls reuse it and only change its text.
        if (toast == null) {
            toast = Toast.makeText(mContext, content, Toast.LENGTH_SHORT);
        } else {
            toast.setText(content);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
