/*
 * Binds the YouTube player layout, whose root view is itself the player. bind therefore performs
 * no child lookup: it only checks for null and casts, and both fields end up pointing to the same
 * object.
 */
package com.solnotra.sdk.magazine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.solnotra.sdk.magazine.R;

/**
 * Binds the YouTube player layout, whose root is the player view itself.
 */
public final class MagazinesdkYoutubePlayerViewBinding implements ViewBinding {
    private final YouTubePlayerView rootView;

    /**
     * This is the same instance as rootView.
     */
    public final YouTubePlayerView magazinesdkPlayerView;

    private MagazinesdkYoutubePlayerViewBinding(YouTubePlayerView rootView,
            YouTubePlayerView magazinesdkPlayerView) {
        this.rootView = rootView;
        this.magazinesdkPlayerView = magazinesdkPlayerView;
    }

    @Override
    public YouTubePlayerView getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching; the caller adds the root to a container
     * itself.
     */
    public static MagazinesdkYoutubePlayerViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MagazinesdkYoutubePlayerViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.magazinesdk_youtube_player_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MagazinesdkYoutubePlayerViewBinding bind(View rootView) {
        // The explicit check gives a clear exception naming rootView instead of a failing cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout's root is not a YouTubePlayerView.
        YouTubePlayerView magazinesdkPlayerView = (YouTubePlayerView) rootView;
        return new MagazinesdkYoutubePlayerViewBinding((YouTubePlayerView) rootView,
                magazinesdkPlayerView);
    }
}
