/*
 * Callbacks TopicsGalleryView implements; its view model calls onContentLoaded and
 * onOpenCurrentTopic.
 */
package com.lorvetro.app.ui.customView.discover.topics;

import com.lorvetro.app.ui.customView.discover.ItemNewsDiscoverModel;

public interface TopicsGalleryViewNavigator {
    void onOpenCurrentTopic();

    void onTopicSelected(int position);

    void onContentLoaded();

    void onNewsModelClicked(ItemNewsDiscoverModel news);
}
