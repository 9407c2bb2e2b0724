/*
 * Stores and loads poll questions with their statuses, results and scheduled notifications through
 * DBManager's questionDb. Writes are Completables and lookups are Observables built with
 * fromCallable, so nothing touches the database until subscription. prepareQuestion and
 * prepareQuestions instead run on the calling thread, attaching stored status and result to
 * questions already in hand.
 */
package com.lorvetro.app.data.source.local;

import com.lorvetro.app.database.DBManager;
import com.lorvetro.app.database.dao.Question;
import com.lorvetro.app.database.dao.QuestionNotification;
import com.lorvetro.app.database.dao.QuestionResult;
import com.lorvetro.app.database.dao.QuestionStatus;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.inject.Singleton;

@Singleton
public class QuestionLocalDataSource {

    private final DBManager dbManager;

    /**
     * Constructor.
     *
     * @param dbManager {@link DBManager} DBManager instance
     */
    public QuestionLocalDataSource(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    public Completable saveQuestionStatus(final QuestionStatus questionStatus) {
        // Single status write; saveQuestionStatuses below sends a whole list in one call.
        return Completable.fromAction(() -> dbManager.questionDb.saveStatus(questionStatus));
    }

    public Completable saveQuestionStatuses(final List<QuestionStatus> statuses) {
        return Completable.fromAction(() -> dbManager.questionDb.saveStatuses(statuses));
    }

    public Completable saveQuestionResult(QuestionResult result) {
        return Completable.fromAction(() -> dbManager.questionDb.saveResult(result));
    }

    public Completable saveQuestionResults(List<QuestionResult> resultList) {
        return Completable.fromAction(() -> dbManager.questionDb.saveResults(resultList));
    }

    public Completable insertNotification(final QuestionNotification questionNotification) {
        // A single notification is wrapped in a one-element list so that the batch save path also
        // serves this case.
        return Completable.fromAction(() -> dbManager.questionDb.saveNotifications(Collections.singletonList(questionNotification)));
    }

    public Completable deleteNotification(final QuestionNotification questionNotification) {
        // Removes one scheduled notification; the removal runs only once the Completable is
        // subscribed.
        return Completable.fromAction(() -> dbManager.questionDb.deleteNotification(questionNotification));
    }

    public Completable insertNotifications(final List<QuestionNotification> notifications) {
        return Completable.fromAction(() -> dbManager.questionDb.saveNotifications(notifications));
    }

    /**
     * Never emits null: with no stored notification it emits QuestionNotification.EMPTY.
     */
    public Observable<QuestionNotification> getLatestNotification() {
        return Observable.fromCallable(() -> dbManager.questionDb.getNewestNotification());
    }

    /**
     * Keeps the newest questions up to the given count; older ones go with their details.
     */
    public Completable deleteOldQuestions(int threshold) {
        return Completable.fromAction(() -> dbManager.questionDb.deleteOldQuestions(threshold));
    }

    public Completable saveQuestion(Question question) {
        return Completable.fromAction(() -> dbManager.questionDb.saveQuestion(question));
    }

    public Completable saveQuestions(Collection<Question> questions) {
        return Completable.fromAction(() -> dbManager.questionDb.saveQuestions(questions));
    }

    /**
     * Attaches the stored status and result, on the calling thread.
     */
    public Question prepareQuestion(Question question) {
        // Returns whatever attachDetails yields, so callers should use the returned question.
        return dbManager.questionDb.attachDetails(question);
    }

    public void prepareQuestions(Collection<Question> questions) {
        // Batch form of prepareQuestion; it returns nothing, so any attached details can reach the
        // caller only through the passed questions.
        dbManager.questionDb.attachDetailsToAll(questions);
    }

    /**
     * The earliest scheduled question notification, or QuestionNotification.EMPTY.
     */
    public Observable<QuestionNotification> observeAllQuestions() {
        // The bound method reference evaluates dbManager.questionDb when this method is called,
        // not at subscription, and the query itself runs only once subscribed.
        return Observable.fromCallable(dbManager.questionDb::getOldestNotification);
    }

    public Observable<Question> getQuestion(String id) {
        return Observable.fromCallable(() -> dbManager.questionDb.loadQuestion(id));
    }

    public Observable<List<Question>> getQuestions(List<String> idList) {
        // All requested ids are loaded by one questionDb call.
        return Observable.fromCallable(() -> dbManager.questionDb.loadQuestions(idList));
    }

    public Observable<List<String>> getPendingPollQuestionIds(int limit) {
        // The limit is passed unchanged to getUnstableQuestionIds, whose results are returned as
        // the pending poll ids.
        return Observable.fromCallable(() -> dbManager.questionDb.getUnstableQuestionIds(limit));
    }
}
