/*
 * Keeps an in-memory cache of Question objects in front of a local store and a remote poll
 * service, and posts change events on an RxBus. Writes (saving, merging, applying statuses and
 * results) first fill missing cache entries from the local source, then change the cached objects
 * in place and persist them. syncPollResults pulls results for pending poll questions, stores the
 * stable ones and schedules reminder notifications five minutes apart. submitAnswer sends one
 * answer, marks the question pending until a response or error arrives, and reports the outcome
 * through bus events. The cache and the pending set are concurrent collections because answer
 * handling is subscribed on the io scheduler and can touch them from another thread.
 */
package com.lorvetro.app.data.source;

import android.text.TextUtils;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.local.QuestionLocalDataSource;
import com.lorvetro.app.data.source.remote.QuestionRemoteDataSource;
import com.lorvetro.app.database.dao.Question;
import com.lorvetro.app.database.dao.QuestionNotification;
import com.lorvetro.app.database.dao.QuestionResult;
import com.lorvetro.app.database.dao.QuestionStatus;
import com.lorvetro.app.events.QuestionEvents;
import com.lorvetro.app.jobs.QuestionNotificationJob;
import com.lorvetro.app.network.models.poll.PollAnswerRequest;
import com.lorvetro.app.network.models.poll.PollResult;
import com.lorvetro.app.network.models.poll.PollResultsRequest;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Singleton;

@Singleton
public class QuestionDataRepository {

    private final QuestionLocalDataSource localDataSource;
    private final QuestionRemoteDataSource remoteDataSource;
    private final PreferenceManager preferenceManager;
    final AnalyticsManager analyticsManager;
    private final RxBus rxBus;
    /**
     * Entries are added under question.getPrompt() as the key. The values are the live objects
     * that later status and result updates change in place.
     */
    private Map<String, Question> questionCache = new ConcurrentHashMap<>();
    /**
     * Ids whose answer request is still in flight. Backed by a ConcurrentHashMap, so adds and
     * removes from different threads need no lock.
     */
    private Set<String> pendingQuestionIds = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public QuestionDataRepository(QuestionLocalDataSource localDataSource, QuestionRemoteDataSource remoteDataSource,
                                  PreferenceManager preferenceManager, AnalyticsManager analyticsManager, RxBus rxBus) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
        this.preferenceManager = preferenceManager;
        this.analyticsManager = analyticsManager;
        this.rxBus = rxBus;
    }

    /**
     * Gives each id its own notification, each one delta later than the one before. The first
     * starts after the later of the latest stored notification and now. Example: latest stored at
     * now+2 min with two ids gives times now+7 min and now+12 min. The list must be non-empty
     * because element 0 is read afterwards. blockingFirst blocks the thread running this action
     * until the local source emits.
     */
    private Completable scheduleNotifications(List<String> questionIds) {
        return Completable.fromAction(() -> {
            QuestionNotification notification = localDataSource.getLatestNotification().blockingFirst();
            long lastScheduledTime = 0L;
            // A missing or empty stored notification leaves the start at 0, so the max below picks
            // the current time.
            if (notification != null && !QuestionNotification.isEmpty(notification)) {
                lastScheduledTime = notification.getScheduledTime();
            }

            final long baseTime = System.currentTimeMillis();
            // Keeps new notifications out of the past and after any that are already queued.
            lastScheduledTime = Math.max(lastScheduledTime, baseTime);

            List<QuestionNotification> questionNotifications = new ArrayList<>();
            // Schedule notifications 5 minutes apart
            long delta = 5 * 60 * 1000;
            for (String questionId : questionIds) {
                // The increment happens inside the argument, so the first id gets start+delta
                // rather than start.
                questionNotifications.add(new QuestionNotification(null, questionId, lastScheduledTime += delta));
            }
            localDataSource.insertNotifications(questionNotifications).subscribe();
            // The notice job runs when the first of them is due.
            QuestionNotificationJob.enqueueDelayed(questionNotifications.get(0).getTime() - baseTime);
        });
    }

    /**
     * Copies the cached status and result onto the incoming object, so re-saving a question keeps
     * its answer. Keeps the smaller order, so with cached order 3 and incoming 7 the result is 3.
     */
    private void mergeQuestion(Question question, Question cachedQuestion) {
        question.setStatus(cachedQuestion.getStatus());
        question.setResult(cachedQuestion.getResult());
        question.setOrder(Math.min(cachedQuestion.getOrder(), question.getOrder()));
    }

    /**
     * The cache check runs inside fromCallable, so it happens at subscribe time, not when this
     * method is called. If every id is cached it completes at once. Otherwise it reads the missing
     * ids from the local source and adds each non-empty batch to the cache.
     */
    public Completable loadMissingQuestions(List<String> questionIds) {
        return Single.fromCallable(() -> {
            List<String> missingQuestionIds = new ArrayList<>();
            for (String questionId : questionIds) {
                if (!questionCache.containsKey(questionId)) {
                    missingQuestionIds.add(questionId);
                }
            }
            return missingQuestionIds;
        }).flatMapCompletable(missingQuestionIds -> {
            if (missingQuestionIds.isEmpty()) {
                return Completable.complete();
            }
            return localDataSource.getQuestions(missingQuestionIds)
                    .flatMapCompletable(questions -> {
                        if (!Utilities.isCollectionEmpty(questions)) {
                            Map<String, Question> questionsByPrompt = new HashMap<>();
                            for (Question question : questions) {
                                // If two loaded questions share a prompt, the later one in the
                                // list replaces the earlier.
                                questionsByPrompt.put(question.getPrompt(), question);
                            }
                            questionCache.putAll(questionsByPrompt);
                        }
                        return Completable.complete();
                    });
        });
    }

    void publishAnswerError(String questionId) {
        rxBus.post(new QuestionEvents.AnswerError(questionId));
    }

    void publishQuestionsUpdated(Collection<String> questionIds) {
        rxBus.post(new QuestionEvents.QuestionsUpdated(new HashSet<>(questionIds)));
    }

    void setPending(String questionId, boolean pending) {
        if (pending) {
            pendingQuestionIds.add(questionId);
        } else {
            pendingQuestionIds.remove(questionId);
        }
    }

    /**
     * Requires a cached entry under the status's question id. Updating the cached object in place
     * means anyone holding that instance sees the new status and result. Both writes are started
     * without waiting for them to finish.
     */
    void applyAnswerResult(QuestionStatus status, QuestionResult result) {
        String questionId = status.getQuestionId();

        Question question = questionCache.get(questionId);
        question.setStatus(status);
        question.setResult(result);
        localDataSource.saveQuestionStatus(status).subscribe();
        localDataSource.saveQuestionResult(result).subscribe();
    }
    /**********************
     * Public APIs
     **********************/

    /**
     * Saves a question object.
     */
    public Completable saveQuestion(Question question) {
        // Merging first means the stored row carries any status and result already cached for this
        // prompt.
        return updateQuestion(question)
                .andThen(localDataSource.saveQuestion(question));
    }

    public Completable updateQuestion(Question question) {
        return Completable.fromAction(() -> {

            Question cachedQuestion = questionCache.get(question.getPrompt());
            if (cachedQuestion == null) {
                // The cache is re-read after fetchQuestion is started. The entry is found there
                // only if that lookup finished during subscribe.
                fetchQuestion(question.getPrompt()).subscribe();
                cachedQuestion = questionCache.get(question.getPrompt());
            }

            if (cachedQuestion != null) {
                mergeQuestion(question, cachedQuestion);
            } else {
                // A question with no cached copy goes through the local source's prepareQuestion
                // instead of a merge.
                localDataSource.prepareQuestion(question);
            }
            // The incoming object replaces any cached one and becomes the instance that later
            // updates change.
            questionCache.put(question.getPrompt(), question);
        });
    }

    public Completable updateQuestionResults(List<QuestionResult> results) {
        // An empty list returns at once, touching neither storage nor the bus.
        if (results.isEmpty()) {
            return Completable.complete();
        }

        // Results are persisted before the cache is touched. After that, each cached question gets
        // its result and one QuestionsUpdated event is posted.
        return localDataSource.saveQuestionResults(results)
                .andThen(Completable.fromAction(() -> {
                    List<String> questionIds = new ArrayList<>();
                    Map<String, QuestionResult> resultMap = new HashMap<>();
                    for (QuestionResult result : results) {
                        questionIds.add(result.getQuestionId());
                        // For a duplicate id the last result wins in the map. The event's HashSet
                        // drops the repeated id.
                        resultMap.put(result.getQuestionId(), result);
                    }

                    loadMissingQuestions(questionIds).subscribe();
                    for (String questionId : questionIds) {
                        getQuestion(questionId)
                                .setResult(resultMap.get(questionId));
                    }

                    publishQuestionsUpdated(questionIds);
                }));
    }

    public Completable updateStatusesAndResults(List<QuestionStatus> statuses, List<QuestionResult> results) {
        // Returns early only when both lists are empty. If just one is empty, the save for that
        // empty list still runs.
        if (statuses.isEmpty() && results.isEmpty()) {
            return Completable.complete();
        }

        // mergeArray subscribes to both saves and continues only when both have completed.
        return Completable.mergeArray(
                localDataSource.saveQuestionResults(results),
                localDataSource.saveQuestionStatuses(statuses))
                .andThen(Completable.fromAction(() -> {
                    // A set, so a question with both a status and a result is updated once and
                    // named once in the event.
                    Set<String> questionIds = new HashSet<>();
                    Map<String, QuestionStatus> statusMap = new HashMap<>();
                    Map<String, QuestionResult> resultMap = new HashMap<>();
                    for (QuestionStatus status : statuses) {
                        questionIds.add(status.getQuestionId());
                        statusMap.put(status.getQuestionId(), status);
                    }

                    for (QuestionResult result : results) {
                        questionIds.add(result.getQuestionId());
                        resultMap.put(result.getQuestionId(), result);
                    }

                    loadMissingQuestions(new ArrayList<>(questionIds)).subscribe();
                    for (String questionId : questionIds) {
                        Question question = getQuestion(questionId);
                        QuestionStatus status = statusMap.get(questionId);
                        QuestionResult result = resultMap.get(questionId);
                        // Only the supplied parts are overwritten, so a question that gets only a
                        // status keeps its previous result.
                        if (status != null) {
                            question.setStatus(status);
                        }
                        if (result != null) {
                            question.setResult(result);
                        }
                    }
                    publishQuestionsUpdated(questionIds);
                }));
    }

    public Completable saveQuestions(List<Question> questions) {
        return mergeQuestions(questions)
                .andThen(localDataSource.saveQuestions(questions));
    }

    public Completable mergeQuestions(List<Question> questions) {
        return Completable.fromAction(() -> {

            List<String> questionIds = new ArrayList<>();
            for (Question question : questions) {
                questionIds.add(question.getPrompt());
            }
            // Missing entries are loaded first, so questions that are stored locally but not yet
            // cached are merged rather than treated as new.
            loadMissingQuestions(questionIds).subscribe();

            List<Question> newQuestions = new ArrayList<>();
            Map<String, Question> questionMap = new HashMap<>();
            for (Question question : questions) {
                Question cachedQuestion = questionCache.get(question.getPrompt());

                if (cachedQuestion != null) {
                    mergeQuestion(question, cachedQuestion);
                } else {
                    newQuestions.add(question);
                }
                // If two incoming questions share a prompt, the later object is the one cached.
                questionMap.put(question.getPrompt(), question);
            }

            // Uncached questions are prepared in one batch call, and only when there is at least
            // one.
            if (!newQuestions.isEmpty()) {
                localDataSource.prepareQuestions(newQuestions);
            }

            questionCache.putAll(questionMap);
        });
    }

    public Completable syncPollResults() {
        // Asks for at most 50 pending ids per run. An empty list ends the sync without a network
        // call.
        return localDataSource.getPendingPollQuestionIds(50)
                .flatMapCompletable(questionIds -> {
                    if (questionIds.isEmpty()) {
                        return Completable.complete();
                    }

                    Tenant tenant = preferenceManager.getTenant();
                    // The tenant's language code picks the language of the returned results.
                    return remoteDataSource.getPollResults(tenant.getLanguageCode(), new PollResultsRequest(questionIds))
                            .flatMapCompletable(response -> {
                                List<PollResult> pollResults = response.getPollList();
                                if (Utilities.isCollectionEmpty(pollResults)) {
                                    return Completable.complete();
                                }

                                List<String> stablePollIds = new ArrayList<>();
                                List<QuestionResult> results = new ArrayList<>();
                                for (PollResult result : pollResults) {
                                    QuestionResult questionResult = result.convert();
                                    // Keeps only results that convert to a non-empty value, are
                                    // stable and carry an id. Example: of three results, one
                                    // unstable and one with an empty id, only one is saved and
                                    // only one notification is scheduled.
                                    if (QuestionResult.isEmpty(questionResult) || !result.isPollStable() || TextUtils.isEmpty(result.getQuestionId())) {
                                        continue;
                                    }
                                    results.add(questionResult);
                                    stablePollIds.add(result.getQuestionId());
                                }

                                // This guarantees scheduleNotifications receives a non-empty list.
                                if (results.isEmpty()) {
                                    return Completable.complete();
                                }

                                return updateQuestionResults(results)
                                        .andThen(scheduleNotifications(stablePollIds));
                            });
                });
    }

    public void submitAnswer(String questionId, String selectedAnswer, Tenant tenant,
                             String source, boolean landingFromBottomBar) {
        // A second call while a request for the same id is in flight returns silently, so only one
        // request is sent.
        if (isPending(questionId)) {
            return;
        }

        // Update local status of the question
        QuestionStatus questionStatus = new QuestionStatus(null, questionId, selectedAnswer, preferenceManager.getSessionCount());
        // Set before the request starts, so a repeat call during the request stops at the
        // isPending check.
        setPending(questionId, true);
        PollAnswerRequest answerRequest = new PollAnswerRequest(questionId, selectedAnswer);
        remoteDataSource.submitAnswer(tenant.getLanguageCode(), answerRequest)
                .map(PollResult::convert)
                .filter(pollResult -> !QuestionResult.isEmpty(pollResult))
                .firstOrError()
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<QuestionResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(QuestionResult result) {
                        // Applying the result before clearing pending and posting means listeners
                        // reacting to the event see the new status and an isPending of false.
                        applyAnswerResult(questionStatus, result);
                        setPending(questionId, false);
                        publishQuestionsUpdated(Collections.singleton(questionId));
                        analyticsManager.sendBottomPollAnswered(questionId, selectedAnswer, source, landingFromBottomBar);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clears pending so the answer can be retried. No local status is written
                        // on failure.
                        setPending(questionId, false);
                        publishAnswerError(questionId);
                    }
                });
    }

    public Completable insertNotification(QuestionNotification notification) {
        return localDataSource.insertNotification(notification);
    }

    public Completable deleteNotification(QuestionNotification notification) {
        return localDataSource.deleteNotification(notification);
    }

    public Completable deleteOldQuestions(int threshold) {
        return localDataSource.deleteOldQuestions(threshold);
    }

    public Observable<QuestionNotification> observeAllQuestions() {
        return localDataSource.observeAllQuestions();
    }

    /**
     * Reads the cache only and never the local store. An id that is not cached yields null.
     */
    public Question getQuestion(String questionId) {
        return questionCache.get(questionId);
    }

    public Observable<List<Question>> getQuestionsFromLocal(List<String> questionIds) {
        return localDataSource.getQuestions(questionIds);
    }

    public boolean isPending(String questionId) {
        return pendingQuestionIds.contains(questionId);
    }

    public Observable<Question> observeQuestion(String questionId) {
        // A cached question is emitted once. On a miss the local source's stream is returned, and
        // each non-null emission with a non-empty prompt is cached as it passes.
        return Single.fromCallable(() -> questionCache.containsKey(questionId))
                .flatMapObservable(questionCached -> {

                    if (questionCached) {
                        return Observable.just(questionCache.get(questionId));
                    }

                    return localDataSource.getQuestion(questionId)
                            .doOnNext(question -> {
                                if (question != null && !Question.isPromptEmpty(question)) {
                                    questionCache.put(question.getPrompt(), question);
                                }
                            });
                });
    }

    public Completable fetchQuestion(String questionId) {
        // Does the same lookup as observeQuestion but only fills the cache. It completes
        // immediately when the id is already cached.
        return Single.fromCallable(() -> questionCache.containsKey(questionId))
                .flatMapCompletable(questionCached -> {

                    if (questionCached) {
                        return Completable.complete();
                    }

                    return localDataSource.getQuestion(questionId)
                            .flatMapCompletable(question -> {
                                if (question != null && !Question.isPromptEmpty(question)) {
                                    questionCache.put(question.getPrompt(), question);
                                }
                                return Completable.complete();
                            });
                });
    }

}
