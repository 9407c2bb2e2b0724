/*
 * Drives the poll on a news card. It loads the card's Question from the repository, picks one of
 * five display states and has the navigator render it. Votes and share taps go through 300 ms
 * debouncers. A vote may first open a custom card, then sends the chosen answer and recomputes the
 * state. Sharing loads the poll image at full size on the io scheduler, draws a share card bitmap
 * on the main thread, writes it as a JPEG and opens a share chooser. setNewsCard must run before
 * any vote or share, since refreshState is what fills question.
 */
package com.lorvetro.app.ui.customView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.request.target.Target;
import com.lorvetro.app.R;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.GlideApp;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.QuestionDataRepository;
import com.lorvetro.app.database.dao.Question;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.ui.activities.customcard.CustomCardActivity;
import com.lorvetro.app.ui.base.BaseConstraintLayoutVM;
import com.lorvetro.app.ui.listeners.DebouncedClickListener;
import com.lorvetro.app.ui.listeners.Debouncer;
import com.lorvetro.app.utils.Connectivity;
import com.lorvetro.app.utils.DiskUtils;
import com.lorvetro.app.utils.ImagePrefetch;
import com.lorvetro.app.utils.ImageUtils;
import com.lorvetro.app.utils.PollShareCard;
import com.lorvetro.app.utils.Sharer;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PollViewViewModel extends BaseConstraintLayoutVM<PollViewNavigator> {
    RxBus rxBus;
    AnalyticsManager analytics;
    QuestionDataRepository questionRepository;
    PreferenceManager preferences;
    ImageUtils imageUtils;
    private Debouncer<Boolean> voteDebouncer;
    private DebouncedClickListener shareClickListener;
    NewsCardData newsCard;
    Question question;
    /**
     * Holds the state from just before the latest change. refreshState leaves it alone when the
     * state stays the same, and reset sets it to null.
     */
    PollViewViewModel.State previousState;
    /**
     * Starts at QUESTION and reset returns it there; submitVote acts only in this state.
     */
    PollViewViewModel.State state = PollViewViewModel.State.QUESTION;

    public PollViewViewModel(PollViewNavigator navigator, Context context) {
        super(navigator, context);
        // Fills the injected fields before the listeners are built. The listeners reach those
        // fields only when they fire.
        InShortsApp.getInstance().getAppComponent().inject(this);
        this.initListeners();
    }

    private void initListeners() {
        // Both debouncers use a 300 ms window. The vote debouncer passes on the boolean given to
        // dispatch, which picks the answer in submitVote.
        this.shareClickListener = new DebouncedClickListener(300L, () -> {
            this.shareCard();
        });
        this.voteDebouncer = new Debouncer<>(300L, (hint) -> {
            this.submitVote(hint);
        });
    }

    /**
     * Votes that arrive while the state is not QUESTION are dropped silently. When offline, the
     * navigator shows an error and nothing is sent.
     */
    private void submitVote(boolean hint) {
        if (this.state == PollViewViewModel.State.QUESTION) {
            if (!Connectivity.isOnline(getContext())) {
                this.navigator.showSubmitError();
                return;
            }

            String prompt = this.question.getPrompt();
            // true sends getHint's value and false sends getNote's, matching getUserChoice's
            // coding of 0 and 1.
            String answer = hint ? this.question.getHint() : this.question.getNote();
            Tenant defaultTenant = Tenant.fromLanguageCode(this.question.getPlaceholder());
            this.questionRepository.submitAnswer(prompt, answer, defaultTenant, this.question.getDetail(), false);
            // Recomputes the state right after the submit, so the view shows what the repository
            // now reports for this prompt, such as LOADING while the answer is pending.
            this.refreshState();
        }
    }

    private void shareCard() {
        Activity activity = Utilities.getActivity(this.getContext());
        // This is the same URL that setNewsCard prefetches, built from the question key and the HD
        // image preference.
        String url = this.imageUtils.getImageUrl(this.question.getKey(), this.preferences.isHdImagePreferenceEnabled());
        Single.fromCallable(() -> {
            // The memory cache is bypassed for this full-size load. The blocking get() runs on the
            // io scheduler.
            return GlideApp.with(activity).load(url).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).skipMemoryCache(true).submit().get();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((resource, error) -> {
            // This callback runs on success and on failure. On a failed load, resource is null and
            // is passed to setImage as it is.
            String title = this.newsCard.news.getImageUrl();
            // A null getRequired counts as true, so the news title shows unless the flag is
            // explicitly false.
            boolean showNewsTitle = Utilities.firstNonNull(this.question.getRequired(), true);
            // Raw yes and no counts are passed with the shares the card shows (no is the rest of
            // 100, as in PollView). The user choice uses getUserChoice's coding: 0, 1 or -1.
            PollShareCard poll = PollShareCard.builder().setActivity(activity).setTenant(Tenant.fromLanguageCode(this.question.getPlaceholder())).setImage(resource).setNewsTitle(title).setShowNewsTitle(showNewsTitle).setQuestion(this.question.getDetail()).setYesLabel(this.question.getLabel()).setNoLabel(this.question.getHelp()).setYesCount(this.question.getResult().getCountYes()).setNoCount(this.question.getResult().getCountNo()).setYesPercent(this.question.getResult().getPercentYes()).setNoPercent(100 - this.question.getResult().getPercentYes()).setUserChoice(this.getUserChoice()).build();
            Bitmap bitmap = poll.renderToBitmap();
            Single.fromCallable(() -> {
                // The temp file is named after the prompt and written at JPEG quality 80 on the io
                // scheduler, off the main thread that drew the bitmap.
                return DiskUtils.storeTempJpegImage(InShortsApp.getInstance(), this.question.getPrompt() + ".jpg", bitmap, 80);
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((imageFile) -> {
                // Analytics and the chooser run only after the file is written. If the write
                // fails, the share ends with nothing shown.
                this.analytics.sendBottomPollResultShared(this.question.getPrompt(), this.question.getDetail(), false);
                activity.startActivity(Intent.createChooser(Sharer.createImageShareIntent(activity, imageFile, null, null, null, null), "Share via"));
            }, (writeError) -> {
            });
        });
    }

    /**
     * Opens the custom card only when getValidation and getOptions are both non-null. getFooter
     * may be null and is passed on as the deep link.
     */
    private void openCustomCard() {
        String placement = this.question.getValidation();
        String pollConfigUrl = this.question.getOptions();
        String deepLink = this.question.getFooter();
        if (placement != null && pollConfigUrl != null) {
            Activity activity = Utilities.getActivity(this.getContext());
            Intent intent = CustomCardActivity.createIntent(activity, "poll", placement, pollConfigUrl, deepLink);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.e, R.anim.g);
            this.analytics.sendPollCustomCardOpened(this.question.getPrompt(), pollConfigUrl, deepLink);
        }
    }

    /**
     * Clears the card and question so the model can be reused for another card. setNewsCard must
     * be called again before any vote or share.
     */
    public void reset() {
        this.previousState = null;
        this.state = PollViewViewModel.State.QUESTION;
        this.question = null;
        this.newsCard = null;
    }

    /**
     * Maps the stored answer back to the vote buttons: 0 when it equals getHint, 1 when it equals
     * getNote, and -1 when there is no question, no status, no choice, or a choice matching
     * neither. For example, after vote(true) stores getHint's value, this returns 0.
     */
    int getUserChoice() {
        if (this.question != null && this.question.getStatus() != null) {
            String answer = this.question.getStatus().getChoice();
            if (answer == null) {
                return -1;
            }
            if (answer.equals(this.question.getHint())) {
                return 0;
            }
            if (answer.equals(this.question.getNote())) {
                return 1;
            }
        }
        return -1;
    }

    /**
     * openCustomCard runs on every call, outside the debouncer; only the answer submission goes
     * through it.
     */
    public void vote(boolean hint) {
        this.openCustomCard();
        this.voteDebouncer.dispatch(hint);
    }

    public void onShareClick() {
        this.shareClickListener.click();
    }

    public void setNewsCard(NewsCardData newsCard) {
        this.newsCard = newsCard;
        this.refreshState();
        // refreshState has just loaded question, so it is set here. An empty URL skips the
        // prefetch event.
        String url = this.imageUtils.getImageUrl(this.question.getKey(), this.preferences.isHdImagePreferenceEnabled());
        if (!TextUtils.isEmpty(url)) {
            this.rxBus.post(new ImagePrefetch.PreloadImageEvent(url));
        }
    }

    public void refreshState() {
        // Looks the question up by the news item's getExt30 value on every call, replacing any
        // earlier question object.
        String newsId = this.newsCard.news.getExt30();
        this.question = this.questionRepository.getQuestion(newsId);
        // The deadline is updatedAt when set, otherwise getOrder() plus 2592000000 ms (30 days).
        // For example, an order of 1000 gives a deadline of 2592001000.
        long deadline = this.question.getUpdatedAt() == null ? this.question.getOrder() + 2592000000L : this.question.getUpdatedAt();
        long now = System.currentTimeMillis();
        boolean expired = now >= deadline;
        boolean responded = this.question.getStatus() != null;
        boolean resulted = this.question.getResult() != null;
        PollViewViewModel.State previousState = this.state;
        // An expired poll with results ignores whether the user answered: stable results give
        // RESULT, otherwise UNSTABLE. An expired poll without a result falls through to the
        // branches below.
        if (expired && resulted) {
            boolean revealed = Utilities.firstNonNull(this.question.getResult().getStable(), false);
            if (revealed) {
                this.state = PollViewViewModel.State.RESULT;
            } else {
                this.state = PollViewViewModel.State.UNSTABLE;
            }
        } else if (!responded) {
            // Unanswered: LOADING while the repository still has this prompt's answer pending,
            // otherwise QUESTION.
            if (this.questionRepository.isPending(this.question.getPrompt())) {
                this.state = PollViewViewModel.State.LOADING;
            } else {
                this.state = PollViewViewModel.State.QUESTION;
            }
        } else {
            boolean revealed = resulted && Utilities.firstNonNull(this.question.getResult().getStable(), false);
            if (revealed) {
                // Answered with stable results: RESULT once the session count has moved past the
                // session the answer was stored in, RESULT_SAME_SESSION until then. For example,
                // an answer from session 4 gives RESULT_SAME_SESSION at count 4 and RESULT at
                // count 5.
                if (this.question.getStatus().getSession() < this.preferences.getSessionCount()) {
                    this.state = PollViewViewModel.State.RESULT;
                } else {
                    this.state = PollViewViewModel.State.RESULT_SAME_SESSION;
                }
            } else {
                this.state = PollViewViewModel.State.UNSTABLE;
            }
        }

        // previousState changes only on a real transition, so repeated refreshes to the same state
        // keep the earlier one.
        if (previousState != this.state) {
            this.previousState = previousState;
        }

        // The navigator renders on every call, even when the state did not change.
        this.navigator.renderState();
    }

    public enum State {
        QUESTION, LOADING, UNSTABLE, RESULT_SAME_SESSION, RESULT;

        /**
         * Linear identity scan over the array; an empty array gives false.
         */
        static boolean contains(PollViewViewModel.State[] states, PollViewViewModel.State state) {
            PollViewViewModel.State[] candidates = states;
            int count = states.length;

            for(int index = 0; index < count; ++index) {
                PollViewViewModel.State candidate = candidates[index];
                if (candidate == state) {
                    return true;
                }
            }

            return false;
        }
    }
}
