package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the carousel content included in the deck 8 cover card. The code reads only its root.
 */
public final class Deck8CarouselContentBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private Deck8CarouselContentBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static Deck8CarouselContentBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new Deck8CarouselContentBinding(rootView);
    }
}
