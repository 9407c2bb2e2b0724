package com.lorvetro.app.utils;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

public class RxUtils {

    public static Observable zipShared(Observable first,
                                       Observable second,
                                       BiFunction zipper) {
        Observable source = Observable.M0(first, second, zipper);
        return Observable.V(source);
    }
}
