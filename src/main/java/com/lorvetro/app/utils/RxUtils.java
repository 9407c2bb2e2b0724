package com.lorvetro.app.utils;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

public class RxUtils {

    public static Observable zipShared(Observable first,
                                       Observable second,
                                       BiFunction zipper) {
        Observable source = Observable.zip(first, second, zipper);
        return Observable.wrap(source);
    }
}
