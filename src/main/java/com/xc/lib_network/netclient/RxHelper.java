package com.xc.lib_network.netclient;

import android.content.Context;

import androidx.core.content.ContextCompat;

import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

public class RxHelper {

    /** Requests run on the IO threads, answers arrive on the main thread. */
    public static <T> ObservableTransformer<BaseResponse<T>, BaseResponse<T>> observableIO2Main(Context context) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(ContextCompat.getMainExecutor(context)));
    }
}
