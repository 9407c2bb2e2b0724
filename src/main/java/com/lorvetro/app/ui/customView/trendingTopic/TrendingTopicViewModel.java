/*
 * Holds the state of one trending topic tile: its topic, its click listener, the injected helpers,
 * and the night-mode and highlight flags. The flag setters notify the navigator only when a value
 * actually changes, and loadImage fetches remote icons with Glide.
 */
package com.lorvetro.app.ui.customView.trendingTopic;

import android.content.Context;
import android.widget.ImageView;

import com.lorvetro.app.application.GlideApp;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.database.dao.TrendingTopic;
import com.lorvetro.app.ui.base.BaseFrameLayoutVM;
import com.lorvetro.app.utils.ImageUtils;

import javax.inject.Inject;

public class TrendingTopicViewModel extends BaseFrameLayoutVM<TrendingTopicViewNavigator> {
    /**
     * These package-private fields are read and written directly by TrendingTopicView.
     */
    TrendingTopic topic;
    @Inject
    ImageUtils imageUtils;
    @Inject
    PreferenceManager preferenceManager;
    OnTopicClickListener clickListener;

    private boolean nightMode;
    private boolean highlighted;

    public interface OnTopicClickListener {
        void onTopicClicked(TrendingTopicView view, TrendingTopic topic);
    }

    public TrendingTopicViewModel(TrendingTopicViewNavigator runnable, Context context) {
        super(runnable, context);
        // Fills the @Inject fields, so imageUtils and preferenceManager can be used once the
        // constructor returns.
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public boolean isNightMode() {
        return nightMode;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    void loadImage(String imageUrl, ImageView view) {
        // The application context ties the Glide request to the application's lifecycle rather
        // than to an activity.
        GlideApp.with(InShortsApp.getInstance().getApplicationContext())
                .load(imageUrl)
                .centerCrop()
                .into(view);
    }

    public void setNightMode(boolean nightMode) {
        // Setting the current value again does nothing, so the initial false state never triggers
        // applyTheme by itself.
        if (this.nightMode == nightMode)
            return;

        this.nightMode = nightMode;
        navigator.applyTheme();
    }

    public void setHighlighted(boolean highlighted) {
        // As with night mode, only a real change redraws the top divider.
        if (this.highlighted == highlighted)
            return;

        this.highlighted = highlighted;
        navigator.updateBackground();
    }
}
