/*
 * View model behind DeckExploreMoreView that turns an item's image strings into URLs through the
 * injected ImageUtils.
 */
package com.lorvetro.app.ui.customView.deck.card;

import android.content.Context;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.ui.base.BaseFrameLayoutVM;
import com.lorvetro.app.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DeckExploreMoreItemViewModel extends BaseFrameLayoutVM<DeckExploreMoreItemNavigator> {

    @Inject
    ImageUtils imageUtils;

    public DeckExploreMoreItemViewModel(
            DeckExploreMoreItemNavigator navigator,
            Context context) {
        super(navigator, context);
        // toImageUrls needs imageUtils, so this injection must finish in the constructor before
        // any call.
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    /**
     * Maps the list in order, one URL per entry, with false as the second argument; a null list
     * throws.
     */
    public List<String> toImageUrls(List<String> items) {
        List<String> imageUrls = new ArrayList<>();
        for (String item : items) {
            imageUrls.add(imageUtils.getImageUrl(item, false));
        }
        return imageUrls;
    }

}
