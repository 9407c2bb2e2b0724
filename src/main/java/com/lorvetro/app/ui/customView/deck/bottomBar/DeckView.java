/*
 * Bottom-bar card that previews a deck under a news card. bindCard hands the card and bar
 * navigator to DeckViewVM, shows a heading at once and starts an asynchronous deck fetch. On a
 * valid deck the view model calls onNavigateBack, which rebinds the heading and loads up to three
 * deck images; otherwise it asks the bar navigator to refresh. applyTheme and setBackgroundImage
 * style the card apart from the fetch, and cleanup ends a pending fetch.
 */
package com.lorvetro.app.ui.customView.deck.bottomBar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.Target;
import com.lorvetro.app.R;
import com.lorvetro.app.application.GlideApp;
import com.lorvetro.app.application.GlideOptions;
import com.lorvetro.app.databinding.DeckViewBinding;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.base.BaseFrameLayout;
import com.lorvetro.app.ui.customView.BottomBarViewNavigator;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class DeckView extends BaseFrameLayout<DeckViewBinding, DeckViewVM> implements DeckViewNavigator {


    public DeckView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.deck_view;
    }

    public void applyTheme() {
        boolean isNightMode = viewModel.preferenceManager.isNightMode();
        // Night mode gives the divider color_deck_light and the top layout color_deck_dark; day
        // mode swaps the two.
        int colorRes = isNightMode ? R.color.color_deck_light : R.color.color_deck_dark;

        UIUtils.setBackgroundColorRes(getContext(), binding.divider, colorRes);
        colorRes = isNightMode ? R.color.color_deck_dark : R.color.color_deck_light;
        UIUtils.setBackgroundColorRes(getContext(), binding.topLayout, colorRes);

        colorRes = isNightMode ? R.color.color_deck_content_dark : R.color.color_deck_light;
        // The content row is tinted rather than given a new background, so its existing background
        // drawable is kept.
        binding.contentRow.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), colorRes)));
        int placeholderResId =
                isNightMode ? R.drawable.ic_deck_placeholder_dark
                        : R.drawable.ic_deck_placeholder_light;
        binding.imageTop.setImageDrawable(UIUtils.getDrawableSafe(getContext(), placeholderResId));

        colorRes = isNightMode ? R.color.color_deck_text_dark
                : R.color.color_deck_light;
        UIUtils.setTextColorRes(getContext(), binding.bodyText, colorRes);
    }

    private void bindHeading() {
        binding.bodyText.setText(viewModel.getHeading());
        binding.bodyText.setAutoFit(true);
    }

    private void bindCards() {
        // The heading is set again because deckCardData now holds the fetched deck, whose heading
        // takes precedence over the tag label.
        binding.bodyText.setText(viewModel.getHeading());
        binding.bodyText.setAutoFit(true);
        // Positions 0, 1 and 2 go to imageEnd, imageBottom and imageCorner with shrinking corner
        // radii. With only two URLs, for example, imageCorner is loaded with null.
        List<String> imageUrls = viewModel.getImageUrls();

        // SIZE_ORIGINAL loads the source at full size instead of the view size, and CenterCrop
        // runs before RoundedCorners so the corners are cut on the cropped bitmap.
        GlideApp.with(getContext()).load(imageUrls.size() > 0 ? imageUrls.get(0) : null)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .transform(new CenterCrop(), new RoundedCorners(Utilities.dpToPx(7.8f)))
                .into(binding.imageEnd);
        GlideApp.with(getContext()).load(imageUrls.size() > 1 ? imageUrls.get(1) : null)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .transform(new CenterCrop(), new RoundedCorners(Utilities.dpToPx(5.6f)))
                .into(binding.imageBottom);
        GlideApp.with(getContext()).load(imageUrls.size() > 2 ? imageUrls.get(2) : null)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .transform(new CenterCrop(), new RoundedCorners(Utilities.dpToPx(3.8f)))
                .into(binding.imageCorner);
    }


    @Override
    public DeckViewVM createViewModel() {
        return new DeckViewVM(this, getContext());
    }

    @Override
    public void onNavigateBack() {
        bindCards();
    }

    public void setActivity(CardActivity activity) {
        // Must be set before a fetch result arrives, because the success handler reads
        // activity.getPosition(), and before openDeck.
        viewModel.activity = activity;
    }

    public void setBackgroundImage(Drawable drawable) {
        if (drawable != null) {
            // Animated GIF drawables are left out, so imageStart keeps whatever it showed before.
            if (drawable instanceof GifDrawable) {
                return;
            }
            GlideApp.with(getContext()).load(drawable).apply(GlideOptions.withTransformation(new BlurTransformation(16, 8)))
                    .into(binding.imageStart);
            binding.divider.setAlpha(0.5F);

        }
    }

    public void bindCard(NewsCard newsCard, BottomBarViewNavigator navigator) {
        // The bar navigator is stored before setCard starts the fetch, since a failed or invalid
        // deck calls it to refresh the bar.
        viewModel.bottomBarNavigator = navigator;
        viewModel.setCard(newsCard);
        // The fetch result is delivered later on the main thread, so this first heading is
        // normally the footer tag label.
        bindHeading();
    }

    /** The card's view is gone: a deck fetch still running is dropped. */
    public void cleanup() {
        viewModel.onDetached();
    }
}
