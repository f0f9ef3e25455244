/*
 * Turns one blocking function into an Observable whose work runs off the main thread.
 */
package com.garnobex.veosv.tattoo.rrrrrx.rxjava;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public final class RxJavaUtils {

    /**
     * Runs the function on the io scheduler and delivers its result on Android's main thread.
     */
    public static <R> Observable<R> executeAsyncTask(Function<Integer, R> function) {
        // The 0 only starts the chain: map calls the function once with it, and anything the
        // function throws reaches the subscriber's error handler.
        return Observable.just(0)
                .map(function)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
