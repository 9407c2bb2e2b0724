/*
 * Stores and reads questions together with their status, result and notification rows through
 * greenDAO DAOs taken from one DaoSession. Status, result and notification rows are linked to a
 * question by a question-id column, and this class fills that key from each question's prompt
 * value when it attaches details or prunes old questions. Single-row lookups use unique() and bulk
 * lookups go through DBManager.queryInBatches with a supplier of fresh query builders. Every
 * database call catches and logs its own exception, so callers get null, an empty list, an EMPTY
 * constant or a silently skipped write instead of an error.
 */
package com.lorvetro.app.database;

import com.lorvetro.app.database.dao.DaoSession;
import com.lorvetro.app.database.dao.Question;
import com.lorvetro.app.database.dao.QuestionDao;
import com.lorvetro.app.database.dao.QuestionNotification;
import com.lorvetro.app.database.dao.QuestionNotificationDao;
import com.lorvetro.app.database.dao.QuestionResult;
import com.lorvetro.app.database.dao.QuestionResultDao;
import com.lorvetro.app.database.dao.QuestionStatus;
import com.lorvetro.app.database.dao.QuestionStatusDao;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.utility.LogUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionDb {

    private QuestionDao questionDao;

    private QuestionStatusDao questionStatusDao;

    private QuestionResultDao questionResultDao;

    private QuestionNotificationDao questionNotificationDao;

    public QuestionDb(DaoSession session) {
        this.questionDao = session.getQuestionDao();
        this.questionStatusDao = session.getQuestionStatusDao();
        this.questionResultDao = session.getQuestionResultDao();
        this.questionNotificationDao = session.getQuestionNotificationDao();
    }

    /**
     * unique() fails when more than one result row carries this question id; that failure is
     * logged and null returned, the same as a miss.
     */
    private QuestionResult getQuestionResult(String id) {
        QuestionResult result = null;
        try {
            result = questionResultDao.queryBuilder().where(QuestionResultDao.Properties.QuestionId.eq(id)).unique();
        }
        catch (Exception e) {
            LogUtils.logErrorWithThrowable("QuestionDb", "exception in getResult", e);
        }
        return result;
    }

    /**
     * Returns null, not an empty list, when the batched query throws; callers check with
     * isCollectionEmpty before use.
     */
    private List<QuestionResult> getQuestionResults(List<String> ids) {
        List<QuestionResult> results = null;
        try {
            results = DBManager.<QuestionResult>queryInBatches(
                    () -> questionResultDao.queryBuilder(), QuestionResultDao.Properties.QuestionId, ids);
        }
        catch (Exception e) {
            LogUtils.logErrorWithThrowable("QuestionDb", "exception in getResult", e);
        }
        return results;
    }

    /**
     * Like getQuestionResult: a miss, a duplicate match or a query error all come back as null.
     */
    private QuestionStatus getQuestionStatus(String id) {
        QuestionStatus status = null;
        try {
            status = questionStatusDao.queryBuilder().where(QuestionStatusDao.Properties.QuestionId.eq(id))
                    .unique();
        }
        catch (Exception e) {
            LogUtils.logErrorWithThrowable("QuestionDb", "exception in getStatus", e);
        }
        return status;
    }

    private List<QuestionStatus> getQuestionStatuses(List<String> ids) {
        List<QuestionStatus> statuses = null;
        try {
            statuses = DBManager.<QuestionStatus>queryInBatches(
                    () -> questionStatusDao.queryBuilder(), QuestionStatusDao.Properties.QuestionId, ids);
        }
        catch (Exception e) {
            LogUtils.logErrorWithThrowable("QuestionDb", "exception in getStatus", e);
        }
        return statuses;
    }

    public void deleteNotification(QuestionNotification notification) {
        try {
            questionNotificationDao.delete(notification);
        }
        catch (Exception e) {
            LogUtils.logErrorWithThrowable("QuestionDb", "exception in deleteNotification", e);
        }
    }

    // Deletes questions beyond the newest threshold, together with their statuses, results and notifications.
    public void deleteOldQuestions(int threshold) {
        try {
            // The whole table is counted, so nothing is deleted while the row count is at or under
            // the threshold.
            int count = (int) questionDao.count();
            if (count > threshold) {
                // Sorted newest first, the first threshold rows are skipped and at most 5000 older
                // ones are taken. With 5200 rows and threshold 100, the rows ranked 101 to 5100
                // are removed and the last 100 wait for a later call.
                List<Question> questions = questionDao.queryBuilder()
                        .orderDesc(QuestionDao.Properties.Time)
                        .offset(threshold)
                        .limit(5000)
                        .list();

                if (!Utilities.isCollectionEmpty(questions)) {
                    // Questions are removed before their dependent rows; if a later lookup fails
                    // it only logs and returns null, so those status, result or notification rows
                    // are left in place.
                    questionDao.deleteInTx(questions);
                    List<String> questionIds = new ArrayList<>();
                    for (Question question : questions) {
                        // The prompt value is the key matched against the QuestionId column of the
                        // three dependent tables.
                        questionIds.add(question.getPrompt());
                    }

                    List<QuestionStatus> statuses = getQuestionStatuses(questionIds);
                    if (!Utilities.isCollectionEmpty(statuses)) {
                        questionStatusDao.deleteInTx(statuses);
                    }

                    List<QuestionResult> results = getQuestionResults(questionIds);
                    if (!Utilities.isCollectionEmpty(results)) {
                        questionResultDao.deleteInTx(results);
                    }

                    List<QuestionNotification> notifications = getNotifications(questionIds);
                    if (!Utilities.isCollectionEmpty(notifications)) {
                        questionNotificationDao.deleteInTx(notifications);
                    }
                }
            }
        }
        catch (Exception e) {
            LogUtils.logErrorWithThrowable("QuestionDb", "exception in deleteOldQuestions", e);
        }
    }

    public Question attachDetails(Question question) {
        // Null input or an empty prompt returns the shared Question.EMPTY instead of the argument,
        // so the caller must use the returned value.
        if (question != null && !Question.isPromptEmpty(question)) {
            String id = question.getPrompt();
            QuestionStatus status = getQuestionStatus(id);
            QuestionResult result = getQuestionResult(id);
            // Both fields are overwritten, with null when no row was found or the lookup failed.
            question.setStatus(status);
            question.setResult(result);
        }
        else {
            question = Question.EMPTY;
        }
        return question;
    }

    public void attachDetailsToAll(Collection<Question> questions) {

        if (!Utilities.isCollectionEmpty(questions)) {
            // Only non-null questions with a prompt contribute keys, so two batched queries cover
            // the whole collection instead of two per question.
            List<String> questionIds = new ArrayList<>();
            for (Question question : questions) {
                if (question != null && !Question.isPromptEmpty(question)) {
                    questionIds.add(question.getPrompt());
                }
            }

            List<QuestionStatus> statuses = getQuestionStatuses(questionIds);
            Map<String, QuestionStatus> statusMap = new HashMap<>();
            if (!Utilities.isCollectionEmpty(statuses)) {
                for (QuestionStatus status : statuses) {
                    // When two status rows share a question id, the later one in the list wins.
                    statusMap.put(status.getQuestionId(), status);
                }
            }

            List<QuestionResult> results = getQuestionResults(questionIds);
            Map<String, QuestionResult> resultMap = new HashMap<>();
            if (!Utilities.isCollectionEmpty(results)) {
                for (QuestionResult result : results) {
                    resultMap.put(result.getQuestionId(), result);
                }
            }

            for (Question question : questions) {
                // Null entries are skipped; every other question has both fields replaced, with
                // null when its key matched no row.
                if (question == null) {
                    continue;
                }

                String id = question.getPrompt();
                question.setStatus(statusMap.get(id));
                question.setResult(resultMap.get(id));
            }
        }
    }

    public QuestionNotification getNewestNotification() {
        QuestionNotification notification = null;
        try {
            // Ordered by time descending and limited to one row, so unique() sees at most one
            // result.
            notification = questionNotificationDao.queryBuilder().orderDesc(QuestionNotificationDao.Properties.Time)
                    .limit(1)
                    .unique();
        }
        catch (Exception e) {
            LogUtils.logErrorWithThrowable("QuestionDb", "exception in getNewestNotification", e);
        }
        // Callers get QuestionNotification.EMPTY rather than null when the table is empty or the
        // query failed.
        return notification == null ? QuestionNotification.EMPTY : notification;
    }

    public List<QuestionNotification> getNotifications(List<String> questionIds) {
        List<QuestionNotification> notifications = null;
        try {
            notifications = DBManager.<QuestionNotification>queryInBatches(
                    questionNotificationDao::queryBuilder, QuestionNotificationDao.Properties.QuestionId, questionIds);
        }
        catch (Exception e) {
            LogUtils.logErrorWithThrowable("QuestionDb", "exception in getNotification", e);
        }

        // Guarantees a non-null list, which deleteOldQuestions and outside callers rely on.
        if (notifications == null) {
            notifications = new ArrayList<>();
        }

        return notifications;
    }

    public QuestionNotification getOldestNotification() {
        QuestionNotification notification = null;
        try {
            // Mirror of getNewestNotification with ascending time order.
            notification = questionNotificationDao.queryBuilder()
                    .orderAsc(QuestionNotificationDao.Properties.Time)
                    .limit(1)
                    .unique();
        }
        catch (Exception e) {
            LogUtils.logErrorWithThrowable("QuestionDb", "exception in getOldestNotification", e);
        }
        return notification == null ? QuestionNotification.EMPTY : notification;
    }

    public Question getQuestion(String id) {
        Question question = null;
        try {
            question = questionDao.queryBuilder().where(QuestionDao.Properties.QuestionId.eq(id)).unique();

        }
        catch (Exception e) {
            LogUtils.logErrorWithThrowable("QuestionDb", "exception in getQuestion", e);
        }
        // A miss, a duplicate match or a query error all resolve to Question.EMPTY.
        return Utilities.firstNonNull(question, Question.EMPTY);
    }

    public List<Question> getQuestions(List<String> ids) {
        List<Question> questions = null;
        try {
            questions = DBManager.<Question>queryInBatches(
                    () -> questionDao.queryBuilder(), QuestionDao.Properties.QuestionId, ids);

        }
        catch (Exception e) {
            LogUtils.logErrorWithThrowable("QuestionDb", "exception in getQuestion", e);
        }

        // Unlike the private batch lookups, this public method never returns null.
        if (questions == null) {
            questions = new ArrayList<>();
        }
        return questions;
    }

    public Question loadQuestion(String id) {
        // A miss gives Question.EMPTY from getQuestion, which attachDetails then handles through
        // its empty-prompt branch.
        return attachDetails(getQuestion(id));
    }

    public List<Question> loadQuestions(List<String> ids) {
        List<Question> questions = getQuestions(ids);
        // Details are set on the same objects inside the returned list.
        attachDetailsToAll(questions);
        return questions;
    }

    public List<String> getUnstableQuestionIds(int limit){
        List<String> ids = new ArrayList<>();
        try {
            // Picks results not yet marked stable, least recently updated first, up to limit rows.
            List<QuestionResult> unstableQuestionResults = questionResultDao.queryBuilder()
                    .where(QuestionResultDao.Properties.Stable.eq(false))
                    .orderAsc(QuestionResultDao.Properties.UpdateTime)
                    .limit(limit).list();

            if(!Utilities.isCollectionEmpty(unstableQuestionResults)){
                for(QuestionResult questionResult: unstableQuestionResults){
                    ids.add(questionResult.getQuestionId());
                }
            }

        }catch (Exception ex){
            LogUtils.logErrorWithThrowable("QuestionDb", "exception in getUnstableQuestionIds", ex);
        }
        // Holds only the ids gathered before any failure; an error yields an empty list.
        return ids;
    }

    public void saveNotifications(List<QuestionNotification> notifications) {
        try {
            // insertOrReplace overwrites any row with the same key; a failure is only logged, so
            // callers cannot tell whether anything was written.
            questionNotificationDao.insertOrReplaceInTx(notifications);
        }
        catch (Exception e) {
            LogUtils.logErrorWithThrowable("QuestionDb", "exception in saveNotification", e);
        }
    }

    public void saveQuestion(Question question) {
        try {
            // Replaces an existing row with the same key instead of failing on the duplicate.
            questionDao.insertOrReplace(question);
        }
        catch (Exception e) {
            LogUtils.logErrorWithThrowable("QuestionDb", "exception in saveQuestion", e);
        }
    }

    public void saveQuestions(Iterable<Question> questions) {
        try {
            // The whole batch is written in one transaction.
            questionDao.insertOrReplaceInTx(questions);
        }
        catch (Exception e) {
            LogUtils.logErrorWithThrowable("QuestionDb", "exception in saveQuestion", e);
        }
    }

    public void saveResult(QuestionResult result) {
        try {
            // A failed write is logged and dropped.
            questionResultDao.insertOrReplace(result);
        }
        catch (Exception e) {
            LogUtils.logErrorWithThrowable("QuestionDb", "exception in saveResult", e);
        }
    }

    public void saveResults(Iterable<QuestionResult> results) {
        try {
            // One transaction for the whole batch, as in saveQuestions.
            questionResultDao.insertOrReplaceInTx(results);
        }
        catch (Exception e) {
            LogUtils.logErrorWithThrowable("QuestionDb", "exception in saveResult", e);
        }
    }

    public void saveStatus(QuestionStatus status) {
        try {
            questionStatusDao.insertOrReplace(status);
        }
        catch (Exception e) {
            LogUtils.logErrorWithThrowable("QuestionDb", "exception in saveStatus", e);
        }
    }

    public void saveStatuses(List<QuestionStatus> statuses) {
        try {
            // A null or failing list is logged and ignored like the other save methods.
            questionStatusDao.insertOrReplaceInTx(statuses);
        }
        catch (Exception e) {
            LogUtils.logErrorWithThrowable("QuestionDb", "exception in saveStatus", e);
        }
    }
}
