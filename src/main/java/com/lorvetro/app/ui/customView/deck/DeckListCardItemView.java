/*
 * Renders one deck cover card in a list. bind sets up a horizontal image strip, the heading, a
 * tenant count subtitle, day or night colours, a strip height based on screen size, and click
 * handlers that raise a DeckClicked event. bind stores isLtr on the presenter, and startAutoScroll
 * reads it to choose the scroll direction, so bind must come first. A self-reposting runnable
 * steps the strip along. It is shared with the attach and detach callbacks, which resume and pause
 * it.
 */
package com.lorvetro.app.ui.customView.deck;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;

import tenant.Tenant;

import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;

import config.DeviceConfig;

import adapter.DeckCoverImageAdapter;

import databinding.DeckCoverCardItemViewBinding;

import base.BaseCustomView;
import base.BaseListAdapter;
import base.ViewEvent;
import base.ViewEventListener;

import mvp.DeckListCardItemMvpView;

import util.ResourceUtils;
import util.ViewUtils;

import model.DeckCard;

public class DeckListCardItemView extends BaseCustomView<DeckCoverCardItemViewBinding, DeckListCardItemPresenter> implements DeckListCardItemMvpView {

    public DeckListCardItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeckListCardItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public DeckListCardItemPresenter createPresenter() {
        return new DeckListCardItemPresenter(this, getContext());
    }

    @Override
    public int getLayoutId() {
        return R.layout.deck_cover_card_item_view;
    }

    /**
     * Each colour pair is picked from the night-mode preference when this runs. Because bind calls
     * it, a mode change shows only after the next bind.
     */
    private void updateColors() {
        boolean isNight = presenter.preferences.isNightMode();
        binding.cardContainer.setBackgroundResource(isNight ? R.color.deck_background_dark : R.color.deck_cover_2_item_bg_color);
        binding.title.setTextColor(ResourceUtils.getColor(getContext(), isNight ? R.color.deck_cover_2_item_title_night : R.color.deck_cover_2_item_title));
        binding.subtitle.setTextColor(ResourceUtils.getColor(getContext(), isNight ? R.color.deck_cover_2_item_subtitle_night : R.color.deck_cover_2_item_subtitle));
        binding.openDeckButton.setBackground(ResourceUtils.getDrawable(getContext(), isNight ? R.drawable.button_bg_open_deck_night : R.drawable.button_bg_open_deck));
        binding.arrowIcon.setImageDrawable(ResourceUtils.getDrawable(getContext(), isNight ? R.drawable.right_icon_night : R.drawable.right_icon));
    }

    public void bind(DeckCard deckCoverCard2Item, ViewEventListener clickListener, boolean isLtr) {
        // The tenant comes from the stored preferences, not from the card being bound.
        Tenant tenant = presenter.preferences.getTenant();

        binding.imageList.setHasFixedSize(true);
        binding.imageList.setScrollable(false);
        BaseListAdapter<String> arrayAdapter = new DeckCoverImageAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // This is saved on the presenter because startAutoScroll uses it later to pick the scroll
        // direction.
        presenter.isLtr = isLtr;
        if (isLtr) {
            layoutManager.Z2(true);
        }
        binding.imageList.setLayoutManager(layoutManager);
        binding.imageList.setAdapter(arrayAdapter);

        binding.title.setText(deckCoverCard2Item.getHeading());
        // The card reuses the explore-more subtitle string, filled with the card's total count.
        binding.subtitle.setText(ViewUtils.getTenantString(getContext(), tenant, R.string.deck_explore_more_subtitle, deckCoverCard2Item.getTotalCount()));

        arrayAdapter.setItems(presenter.prepareImages(deckCoverCard2Item.getImages()));

        // The colours are set after the text so they apply to the freshly bound views.
        updateColors();
        ViewGroup.LayoutParams layoutParams = binding.imageList.getLayoutParams();
        // Image strip height is a fraction of the screen height, larger on bigger screens
        float heightFactor = 0.05f;
        DeviceConfig.ScreenSize screenSize = InShortsApp.getInstance().getDeviceConfig().getScreenSize();
        switch (screenSize) {
            case l:
                heightFactor = 0.07f;
                break;
            case xl:
                heightFactor = 0.08f;
                break;
            case xxl:
                heightFactor = 0.10f;
                break;
        }
        // The cast truncates the result. For example, on an xl screen 2000 px tall the height is
        // (int)(2000 * 0.08) = 160 px. A size with no case on that screen gives 100 px.
        layoutParams.height = (int) (InShortsApp.getScreenHeight() * heightFactor);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.imageList.setLayoutParams(layoutParams);
        // The button area and the whole card raise the same DeckClicked event for this card.
        binding.openDeckClickArea.setOnClickListener(view -> onButtonClick(clickListener, deckCoverCard2Item, view));
        binding.cardContainer.setOnClickListener(view -> onCardClick(clickListener, deckCoverCard2Item, view));
    }


    /**
     * clickListener is used without a null check, so a null listener throws when clicked.
     */
    private static void onButtonClick(ViewEventListener clickListener, DeckCard deckCoverCard2Item, View view) {
        clickListener.onEvent(new ViewEvent.DeckClicked(deckCoverCard2Item));
    }

    private static void onCardClick(ViewEventListener clickListener, DeckCard deckCoverCard2Item, View view) {
        clickListener.onEvent(new ViewEvent.DeckClicked(deckCoverCard2Item));
    }


    /**
     * This is null until startAutoScroll first runs, so attaching before then restarts nothing.
     */
    private Runnable autoScrollRunnable;

    /**
     * Each call replaces any earlier loop with a new one that re-posts itself. The loop pauses
     * while the card is detached and resumes when it is attached again.
     */
    public void startAutoScroll() {
        // The 10 dp step is converted to pixels once, outside the loop.
        int scrollValue = ViewUtils.dpToPx(10);
        Interpolator interpolator = new LinearInterpolator();
        // With isLtr each step is -10 dp horizontally, otherwise it is +10 dp.
        final int multiplier = presenter.isLtr ? -1 : 1;
        // Scrolls the image strip a step every 500 ms, re-posting itself each time
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                binding.imageList.o1(scrollValue * multiplier, 0, interpolator, 500);
                // Reposting itself keeps the loop going until removeCallbacks is given this same
                // instance.
                binding.imageList.postDelayed(this, 500);
            }
        };
        // The old instance must be removed before the field is overwritten on the next line.
        // Otherwise it could no longer be found, and two loops would run at once.
        binding.imageList.removeCallbacks(autoScrollRunnable);
        autoScrollRunnable = runnable;
        binding.imageList.post(runnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScrollRunnable != null) {
            // Removing before posting stops an instance that is still queued from being posted
            // twice. That would start a second chain and double the step rate.
            binding.imageList.removeCallbacks(autoScrollRunnable);
            binding.imageList.post(autoScrollRunnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The field is left set so a later attach can resume the same loop.
        binding.imageList.removeCallbacks(autoScrollRunnable);
        super.onDetachedFromWindow();
    }

}
