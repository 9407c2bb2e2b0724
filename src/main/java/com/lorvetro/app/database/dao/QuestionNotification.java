package com.lorvetro.app.database.dao;

import android.text.TextUtils;

/**
 * Row of QUESTION_NOTIFICATION: the time a notification for one question is scheduled for.
 * EMPTY stands for none and is shared.
 */
public class QuestionNotification {

    public static final QuestionNotification EMPTY = new QuestionNotification();

    private Long id;
    private String questionId;
    private Long time;

    public QuestionNotification() {
    }

    public QuestionNotification(Long id, String questionId, Long time) {
        this.id = id;
        this.questionId = questionId;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    /** The stored TIME, under the name the scheduler reads. */
    public Long getScheduledTime() {
        return time;
    }

    /**
     * True for a null or empty questionId. The argument itself must be non-null.
     */
    public static boolean isQuestionIdEmpty(QuestionNotification notification) {
        return TextUtils.isEmpty(notification.questionId);
    }

    /** Same test as isQuestionIdEmpty. */
    public static boolean isEmpty(QuestionNotification notification) {
        return isQuestionIdEmpty(notification);
    }
}
