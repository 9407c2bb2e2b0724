/*
 * Binds a layout whose root is a PlayerView and exposes that same view as playerView. inflate
 * takes no parent, while inflateAttached takes a parent and an attach flag.
 */
package com.solnotra.sdk.magazine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.solnotra.sdk.magazine.R;

public final class MagazinesdkImageMagazinePlayerContainerBinding implements ViewBinding {
    private final PlayerView rootView;

    public final PlayerView playerView;

    private MagazinesdkImageMagazinePlayerContainerBinding(PlayerView rootView,
            PlayerView playerView) {
        this.rootView = rootView;
        this.playerView = playerView;
    }

    @Override
    public PlayerView getRoot() {
        return this.rootView;
    }

    /**
     * A null root is rejected explicitly. A root of any other type fails the cast with
     * ClassCastException.
     */
    public static MagazinesdkImageMagazinePlayerContainerBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        PlayerView playerView = (PlayerView) rootView;
        return new MagazinesdkImageMagazinePlayerContainerBinding((PlayerView) rootView, playerView);
    }

    /**
     * Passes a null parent and false, so the view is inflated without parent layout parameters and
     * is never attached.
     */
    public static MagazinesdkImageMagazinePlayerContainerBinding inflate(
            LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because addView is then skipped.
     */
    public static MagazinesdkImageMagazinePlayerContainerBinding inflateAttached(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.magazinesdk_image_magazine_player_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
