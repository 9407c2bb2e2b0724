package com.lorvetro.app.data.source.local;

import com.lorvetro.app.database.DBManager;
import com.lorvetro.app.database.dao.Question;
import com.lorvetro.app.database.dao.QuestionNotification;
import com.lorvetro.app.database.dao.QuestionResult;
import com.lorvetro.app.database.dao.QuestionStatus;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;

import javax.inject.Singleton;

/**
 * Single shared instance that passes question, status, result and notification storage through to
 * dbManager.questionDb.
 */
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

    public Completable updateQuestionStatus(final QuestionStatus questionStatus) {
        return Completable.fromAction(() -> dbManager.questionDb.updateQuestionStatus(questionStatus));
    }

    public Completable deleteQuestions(final List<Question> questions) {
        return Completable.fromAction(() -> dbManager.questionDb.deleteQuestions(questions));
    }

    public Completable saveQuestionNotification(final QuestionNotification questionNotification) {
        return Completable.fromAction(() -> dbManager.questionDb.saveQuestionNotification(questionNotification));
    }

    /**
     * lifetimeInDays is passed through unchanged, and its unit is days.
     */
    public Completable deleteQuestionNotifications(int lifetimeInDays) {
        return Completable.fromAction(() -> dbManager.questionDb.deleteQuestionNotifications(lifetimeInDays));
    }

    /**
     * saveQuestion and saveQuestions are not wrapped in a Completable, so the write happens at
     * call time on the calling thread.
     */
    public void saveQuestion(Question question) {
        dbManager.questionDb.saveQuestion(question);
    }

    public void saveQuestions(Collection<Question> questions) {
        dbManager.questionDb.saveQuestions(questions);
    }

    public Observable observeAllQuestions() {
        // With a method reference, dbManager.questionDb is evaluated when this method runs, not
        // when the query later executes.
        return Observable.N(dbManager.questionDb::getAllQuestions);
    }

    public Observable observeQuestionResults() {
        return Observable.fromCallable(dbManager.questionDb::getQuestionResults);
    }

    public Observable observeQuestionsByKey(String key) {
        return Observable.fromCallable(() -> dbManager.questionDb.getQuestionsByKey(key));
    }

    public Observable observeQuestions(List<String> idList) {
        return Observable.fromCallable(() -> dbManager.questionDb.getQuestions(idList));
    }

    /**
     * uid is an int here, while the id lists elsewhere in this class are strings.
     */
    public Observable observeQuestionStatus(int uid) {
        return Observable.fromCallable(() -> dbManager.questionDb.getQuestionStatus(uid));
    }

    public Completable deleteQuestionsByIds(List<String> idList) {
        return Completable.fromAction(() -> dbManager.questionDb.deleteQuestionsByIds(idList));
    }

    public Completable updateQuestion(Question question) {
        return Completable.fromAction(() -> dbManager.questionDb.updateQuestion(question));
    }

    public Completable updateQuestions(List<Question> questions) {
        return Completable.fromAction(() -> dbManager.questionDb.updateQuestions(questions));
    }

    public Completable saveQuestionResult(QuestionResult result) {
        return Completable.fromAction(() -> dbManager.questionDb.saveQuestionResult(result));
    }

    public Completable saveQuestionResults(List<QuestionResult> resultList) {
        return Completable.fromAction(() -> dbManager.questionDb.saveQuestionResults(resultList));
    }
}
