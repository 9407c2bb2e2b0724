/*
 * Navigator contract for a card that can ask for more content through loadMore.
 */
package com.lorvetro.app.ui.customView.cardView;

public interface LoadMoreCardViewNavigator extends CardViewNavigator {
    void loadMore();
}
