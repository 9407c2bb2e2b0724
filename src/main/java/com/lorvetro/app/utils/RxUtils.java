package com.lorvetro.app.utils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;

public class RxUtils {

    /**
     * Zips the two sources into one inner source per pair and emits what the inner sources emit.
     */
    public static <T1, T2, R> Observable<R> zipShared(Observable<T1> first,
                                       Observable<T2> second,
                                       BiFunction<? super T1, ? super T2, ? extends ObservableSource<R>> zipper) {
        Observable<ObservableSource<R>> source = Observable.zip(first, second, zipper::apply);
        return source.flatMap(Observable::wrap);
    }
}
