/*
 * Feeds one DeckFeedbackQuestionFragment per feedback question to a ViewPager2, each built with
 * the shared tenant. questions and itemIds are parallel lists kept the same length. Every insert
 * or replacement gives that position a fresh id from the nextItemId counter, so
 * FragmentStateAdapter, through getItemId and containsItem, drops the old fragment and creates a
 * new one.
 */
package com.lorvetro.app.ui.adapters.deck;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lorvetro.app.network.models.deck.deckfeedback.DeckFeedbackQuestion;
import com.lorvetro.app.ui.fragments.DeckFeedbackQuestionFragment;
import com.lorvetro.core.Tenant;

import java.util.ArrayList;

public class DeckFeedbackPagerAdapter extends FragmentStateAdapter {

    private final ArrayList<DeckFeedbackQuestion> questions;
    private final Tenant tenant;
    private final ArrayList<Long> itemIds = new ArrayList<>();
    private long nextItemId;

    public DeckFeedbackPagerAdapter(FragmentActivity act, Tenant tenant) {
        super(act);
        questions = new ArrayList<>();
        this.tenant = tenant;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return DeckFeedbackQuestionFragment.newInstance(questions.get(position), tenant);
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public long getItemId(int position) {
        return itemIds.get(position);
    }

    @Override
    public boolean containsItem(long itemId) {
        return itemIds.contains(itemId);
    }

    public void addQuestion(DeckFeedbackQuestion question) {
        questions.add(question);
        itemIds.add(nextItemId++);
        notifyItemInserted(questions.size() - 1);
    }

    @Nullable
    public DeckFeedbackQuestion getQuestion(int position) {
        return position >= 0 && position < questions.size() ? questions.get(position) : null;
    }

    public void setQuestionAt(DeckFeedbackQuestion question, int position) {
        if (questions.size() > position) {
            // Replacing a question with one of the same id is ignored, so its fragment and state
            // are kept; a different id gets a new item id, so the pager recreates that page.
            if (!question.getQuestionId().equals(questions.get(position).getQuestionId())) {
                questions.set(position, question);
                itemIds.set(position, nextItemId++);
                notifyItemChanged(position);
            }
            return;
        }

        // Any position at or past the end appends instead; for example, position 7 on a 3-question
        // list adds the question at index 3.
        questions.add(question);
        itemIds.add(nextItemId++);
        notifyItemInserted(questions.size() - 1);
    }
}
