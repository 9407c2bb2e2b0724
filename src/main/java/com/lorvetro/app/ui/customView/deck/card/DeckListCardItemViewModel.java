/*
 * Holds state for DeckListCardItemView. This includes the reversed flag that bindCard writes and
 * startAutoScroll reads, and the PreferenceManager the view uses for tenant, theme and sizing.
 * toImageUrls maps each image string through ImageUtils.getImageUrl with false.
 */
package com.lorvetro.app.ui.customView.deck.card;

import android.content.Context;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.ui.base.BaseFrameLayoutVM;
import com.lorvetro.app.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DeckListCardItemViewModel extends BaseFrameLayoutVM<DeckCoverCardItemViewNavigator> {

    boolean reversed;

    @Inject
    PreferenceManager preferenceManager;

    @Inject
    ImageUtils imageUtils;

    public DeckListCardItemViewModel(
            DeckCoverCardItemViewNavigator navigator,
            Context context) {
        super(navigator, context);
        // Injection must finish here, since the view reads preferenceManager during bindCard.
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public List<String> toImageUrls(List<String> items) {
        List<String> imageUrls = new ArrayList<>();
        for (String item : items) {
            imageUrls.add(imageUtils.getImageUrl(item, false));
        }
        return imageUrls;
    }

}
