/*
 * Drives a single poll card. It reads the bound card's question from the question repository,
 * works out which of the five display states applies, and asks the navigator to render. Votes and
 * share taps arrive through 300 ms debouncers. A vote goes to the repository and then re-runs the
 * state calculation. Sharing downloads the question image, draws a share card with the result
 * percentages and the user's choice, writes it to a temporary JPEG and opens a chooser.
 * bindNewsCard must run before refreshState, submitVote or shareCard, because they read mNewsCard
 * or question. loadPollCards separately fetches poll cards and hands them to the navigator.
 */
package com.lorvetro.app.ui.customView.discover.polls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.GlideApp;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.QuestionDataRepository;
import com.lorvetro.app.data.source.SearchDataRepository;
import com.lorvetro.app.database.dao.Question;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.models.cards.CardData;
import com.lorvetro.app.ui.base.BaseFrameLayoutVM;
import com.lorvetro.app.ui.listeners.DebouncedClickListener;
import com.lorvetro.app.ui.listeners.Debouncer;
import com.lorvetro.app.utils.Connectivity;
import com.lorvetro.app.utils.DiskUtils;
import com.lorvetro.app.utils.ImageUtils;
import com.lorvetro.app.utils.PollShareCard;
import com.lorvetro.app.utils.Sharer;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PollLayoutVM extends BaseFrameLayoutVM<PollLayoutNavigator> {

    /**
     * Display states chosen by refreshState. RESULT_SAME_SESSION is a stable result for a vote
     * cast in the current session. RESULT covers an expired poll with a stable result, or a vote
     * from an earlier session.
     */
    public enum State {
        QUESTION,
        LOADING,
        UNSTABLE,
        RESULT_SAME_SESSION,
        RESULT
    }

    SearchDataRepository searchRepository;

    QuestionDataRepository questionRepository;

    PreferenceManager preferenceManager;

    ImageUtils imageUtils;

    AnalyticsManager analyticsManager;

    NewsCardData mNewsCard;

    /**
     * Reloaded from the repository on every refreshState call; null until bindNewsCard has run.
     */
    Question question;

    /**
     * mPreviousState changes only when refreshState moves to a different state, so it holds the
     * last distinct state rather than the value before the latest call.
     */
    State mState = State.QUESTION, mPreviousState = null;

    /**
     * Set as soon as the search is subscribed, not when results arrive, so it is also true if the
     * request later fails.
     */
    boolean pollCardsLoaded = false;

    private DebouncedClickListener shareBtnDebouncedClickListener;
    private Debouncer<Boolean> submitVoteDebouncer;

    public PollLayoutVM(PollLayoutNavigator dataLayout, Context context) {
        super(dataLayout, context);

        InShortsApp.getInstance().getAppComponent().inject(this);

        initListeners();

    }

    /**
     * Both targets are wrapped with a 300 ms window so rapid repeated taps do not each fire; the
     * Debouncer carries the up or down choice through to submitVote.
     */
    private void initListeners() {
        shareBtnDebouncedClickListener = new DebouncedClickListener(300, () -> shareCard());
        submitVoteDebouncer = new Debouncer<>(300, (useUpVote) -> submitVote(useUpVote));
    }

    private void submitVote(boolean useUpVote) {
        // Only a question still awaiting a vote accepts one, so taps while loading, after voting
        // or on a shown result are ignored.
        if (mState != State.QUESTION) {
            return ;
        }

        if (!Connectivity.isConnected(getContext())) {
            data.shareCard();
            return;
        }

        // getPrompt is the key the answer is stored under and later checked with isPending.
        // getHint is recorded for an up vote and getNote for a down vote, matching indexes 0 and 1
        // in getSelectedOption.
        String key = question.getPrompt();
        String answer = useUpVote ? question.getHint() : question.getNote();

        questionRepository.submitAnswer(key, answer, Tenant.fromLanguageCode(question.getPlaceholder()), question.getDetail(), true);

        // Re-reads the question so the state reflects the just-submitted answer and the view
        // re-renders.
        refreshState();
    }

    private void shareCard() {
        Activity activity = Utilities.getActivity(getContext());
        String imageUrl = imageUtils.getImageUrl(question.getKey(), preferenceManager.isHdImagePreferenceEnabled());

        // Loads the full-size image on the io scheduler (Integer.MIN_VALUE is Glide's
        // original-size marker), then builds the card on the main thread. A failed load ends the
        // share silently.
        Single
                .fromCallable(() -> GlideApp.with(activity).load(imageUrl).override(Integer.MIN_VALUE, Integer.MIN_VALUE).submit().get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((drawable, throwable) -> {
                    if (throwable != null) return;
                    String newsTitle = mNewsCard.news.getImageUrl();
                    // A null required flag defaults to true, which shows the news title on the
                    // card.
                    boolean required = (boolean) Utilities.firstNonNull(question.getRequired(), true);
                    PollShareCard card = PollShareCard.builder().setActivity(activity)
                            .setTenant(Tenant.fromLanguageCode(question.getPlaceholder()))
                            .setImage(drawable)
                            .setNewsTitle(newsTitle)
                            .setShowNewsTitle(required)
                            .setQuestion(question.getDetail())
                            .setYesLabel(question.getLabel())
                            .setNoLabel(question.getHelp())
                            .setYesPercent(question.getResult().getPercentYes())
                            .setNoPercent(question.getResult().getPercentNo())
                            .setYesCount(-1)
                            .setNoCount(-1)
                            .setUserChoice(getSelectedOption())
                            .build();

                    Bitmap bitmap = card.renderToBitmap();

                    // The bitmap is written off the main thread as a JPEG at quality 80, named
                    // after the question prompt. Once the file exists, the analytics event is sent
                    // and the chooser opens; a write failure is ignored.
                    Single
                            .fromCallable(() -> DiskUtils.storeTempJpegImage(InShortsApp.getInstance(), question.getPrompt() + ".jpg", bitmap, 80))
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe((file) -> {
                                analyticsManager.sendBottomPollResultShared(question.getPrompt(), question.getDetail(), true);
                                Intent shareIntent = Sharer.createImageShareIntent(activity, file, null, null, null, null);
                                activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
                            }, (ex) -> {

                            });
                });
    }

    /**
     * Maps the stored choice onto the share card's option index. It returns 0 when the choice
     * equals the hint (the up-vote answer) and 1 when it equals the note. It returns -1 when there
     * is no question, no status or no choice, or when the value matches neither.
     */
    public int getSelectedOption() {
        int idx = -1;
        if (question == null || question.getStatus() == null) {
            return idx;
        }

        String status = question.getStatus().getChoice();
        if (status == null) {
            return idx;
        }

        if (status.equals(question.getHint())) {
            idx = 0;
        } else if (status.equals(question.getNote())) {
            idx = 1;
        }

        return idx;
    }

    /**
     * Requests poll cards for the saved tenant and region. Because observeOn precedes doOnNext,
     * the filtering and setPollCards run on the main thread. Only NewsCardData items are kept, so
     * a null or card-free response still passes an empty list to the navigator; errors are
     * dropped.
     */
    public void loadPollCards() {
        Tenant tenant = preferenceManager.getTenant();
        Region region = preferenceManager.getIndiaRegion();

        searchRepository
                .searchNewsWithoutFilters("LIVE_CARD_NATIVE", null, 1, null, "poll_card", null, tenant, region)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnNext(news -> {
                    List<CardData> items = news.getNews();
                    List<NewsCardData> pollCards = new ArrayList<>();

                    if (items != null) {
                        for (CardData item : items) {
                            if (item instanceof NewsCardData) {
                                pollCards.add((NewsCardData) item);
                            }
                        }
                    }
                    data.setPollCards(pollCards);
                })
                .subscribe(news -> { }, throwable -> { });

        pollCardsLoaded = true;
    }

    public void submitVoteDebounced(boolean useUpVote) {
        submitVoteDebouncer.dispatch(useUpVote);
    }

    public void onShareClicked() {
        shareBtnDebouncedClickListener.click();
    }

    /**
     * Entry point for a card: stores it and computes the first state, which every later refresh,
     * vote and share depends on.
     */
    public void bindNewsCard(NewsCardData newsCard) {
        mNewsCard = newsCard;
        refreshState();
    }

    /**
     * Reloads the question by the bound card's question id (ext30), so bindNewsCard must have run first.
     */
    public void refreshState() {
        String externalId = mNewsCard.news.getExt30();
        question = questionRepository.getQuestion(externalId);

        // without an explicit end time the poll ends 30 days after getOrder()
        long endTs = question.getUpdatedAt() == null ? question.getOrder() + 30 * 24 * 60 * 60 * 1000L : question.getUpdatedAt();
        // Thirty days is 2,592,000,000 ms, past the int range, hence the 1000L factor. For
        // example, getOrder() of 1,000,000,000,000 gives an end of 1,002,592,000,000, and the poll
        // counts as expired from that instant on since the test is >=.
        long currentTs = System.currentTimeMillis();

        boolean expired = currentTs >= endTs;
        boolean hasStatus = question.getStatus() != null;
        boolean hasResult = question.getResult() != null;

        State exState = mState;
        // Decision order: an expired poll with a result shows RESULT if stable, else UNSTABLE.
        // Otherwise a missing vote gives LOADING while its answer is pending, or QUESTION. A vote
        // gives RESULT or RESULT_SAME_SESSION with a stable result, else UNSTABLE. An expired poll
        // without a result falls through to the vote checks.
        if (expired && hasResult) {
            // A null stable flag counts as not stable.
            boolean canShowResult = (boolean) Utilities.firstNonNull(question.getResult().getStable(), false);
            if (canShowResult) {
                mState = State.RESULT;
            } else {
                mState = State.UNSTABLE;
            }
        } else if (!hasStatus) {
            boolean isPending = questionRepository.isPending(question.getPrompt());
            if (isPending) {
                mState = State.LOADING;
            } else {
                mState = State.QUESTION;
            }
        } else {
            boolean canShowResult = hasResult && (boolean) Utilities.firstNonNull(question.getResult().getStable(), false);
            if (canShowResult) {
                int sessionCount = preferenceManager.getSessionCount();
                // Example: a vote stamped with session 5 stays RESULT_SAME_SESSION while
                // getSessionCount() returns 5, and becomes RESULT once it returns 6.
                if (question.getStatus().getSession() < sessionCount) {
                    mState = State.RESULT;
                } else {
                    mState = State.RESULT_SAME_SESSION;
                }
            } else {
                mState = State.UNSTABLE;
            }
        }

        if (exState != mState) {
            mPreviousState = exState;
        }

        // Renders on every call, even when the state did not change.
        data.render();
    }

}
