/*
 * Holds a context, a navigator and a set of Rx subscriptions for a data-bound view. Subscriptions
 * added while the view is attached are disposed when it detaches.
 */
package com.lorvetro.app.ui.base;

import android.content.Context;

import androidx.databinding.BaseObservable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the navigator in data, typed by N; getNavigator returns it.
 */
public abstract class BaseViewModel<N> extends BaseObservable {

    protected Context context;

    public N data;
    /**
     * The navigator given to the constructor, typed for the subclasses.
     */
    protected N navigator;
    /**
     * Archive of disposables
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();

    @SuppressWarnings("unchecked")
    public BaseViewModel(Object weakNavigator, Context context) {
        // The casts to N are unchecked because N is erased at runtime, so a navigator of the wrong
        // type is not caught here; it fails later, where a subclass uses the navigator as an N.
        this.data = (N) weakNavigator;
        this.navigator = (N) weakNavigator;
        this.context = context;
    }

    public void addDisposable(final Disposable disposable) {
        disposables.add(disposable);
    }

    public Context getContext() {
        return context;
    }

    public Object getData() {
        return data;
    }

    public N getNavigator() {
        return data;
    }

    public void onAttached() {
    }

    /**
     * CompositeDisposable.clear disposes every added subscription but leaves the container usable,
     * so a view that is attached again can add new subscriptions.
     */
    public void onDetached() {
        disposables.clear();
    }

    public void onStart2() {
    }

    public void onStop2() {
    }
}
