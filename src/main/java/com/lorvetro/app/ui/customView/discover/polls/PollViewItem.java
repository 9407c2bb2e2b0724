/*
 * Shows a poll card as a single image: bindCard takes the card's question and loads its key value
 * into the image view with Glide. The paired view model carries no logic.
 */
package com.lorvetro.app.ui.customView.discover.polls;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.lorvetro.app.R;
import com.lorvetro.app.database.dao.Question;
import com.lorvetro.app.databinding.ItemPollViewBinding;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.ui.base.BaseFrameLayout;

public class PollViewItem extends BaseFrameLayout<ItemPollViewBinding, PollViewItemViewModel> implements PollViewItemNavigator {

    public PollViewItem(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_poll_view;
    }

    @Override
    public PollViewItemViewModel createViewModel() {
        return new PollViewItemViewModel(this, getContext());
    }

    /**
     * Returns early when the card has no question, leaving whatever image the view already holds.
     */
    public void bindCard(NewsCardData card) {
        Question question = card.news.getQuestion();
        if (question == null) {
            return;
        }

        String imageUrl = question.getKey();
        Glide.with(binding.image).load(imageUrl).into(binding.image);
    }
}
