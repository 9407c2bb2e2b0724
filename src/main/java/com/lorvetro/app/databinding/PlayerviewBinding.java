/*
 * Declares the video player layout's views (an image, a title, a YoutubeView and three FrameLayout
 * containers) as public final fields assigned once in the constructor, plus the
 * VideoPlayerActivityViewModel that a subclass binds.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.activities.VideoPlayerActivityViewModel;
import com.lorvetro.app.ui.customView.youtube.YoutubeView;

public abstract class PlayerviewBinding extends ViewDataBinding {

    public final ImageView playerImage;
    public final TextView title;
    public final FrameLayout leftContainer;
    public final FrameLayout playerContainer;
    public final YoutubeView youtubeView;
    public final FrameLayout youtubeContainer;
    /**
     * Set through the subclass's setModel, and read there when the title is clicked to call close.
     */
    protected VideoPlayerActivityViewModel videoModel;

    protected PlayerviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView playerImage
        , TextView title
        , FrameLayout leftContainer
        , FrameLayout playerContainer
        , YoutubeView youtubeView
        , FrameLayout youtubeContainer
        ) {
        // super runs first, as Java requires; each view is then stored once in its final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.playerImage = playerImage;
        this.title = title;
        this.leftContainer = leftContainer;
        this.playerContainer = playerContainer;
        this.youtubeView = youtubeView;
        this.youtubeContainer = youtubeContainer;
    }
}
