/*
 * Extends BaseObserver so that a request can show a loading dialog from subscription until its
 * first answer or error. Failures are reported as a centred short toast. The dialog exists only
 * when the two-argument constructor gets true; otherwise showing and dismissing do nothing.
 */
package com.xc.lib_network.netclient;

import android.content.Context;

import com.obrador.lib_base.dialog.LoadingDialog;

import io.reactivex.disposables.Disposable;

/** An observer that may show the loading dialog while it waits, and shows a failure's message. */
public abstract class CusObserver<T> extends BaseObserver<T> {
    private final Context context;
    private LoadingDialog loadingDialog;

    public CusObserver(Context context) {
        this(context, false);
    }

    public CusObserver(Context context, boolean showLoading) {
        super(context);
        this.context = context;
        if (showLoading) {
            loadingDialog = new LoadingDialog(context);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        // Dismisses before delegating, so the dialog is already gone when the answer is handled.
        dismiss();
        super.onNext(response);
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        super.onError(e);
    }

    /**
     * Replaces the parent's failure handling with a toast of errMsg on the context kept at
     * construction.
     */
    @Override
    public void onFailure(Throwable e, String errMsg) {
        showShortToastCenter(context, errMsg);
    }

    private void dismiss() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
