/*
 * Holds one QUESTION_RESULT row in boxed fields, so a column that is NULL in the database stays
 * null here instead of becoming zero or false. QuestionResultDao fills it from a cursor through
 * the constructor or the setters and reads it back through the getters when binding. isEmpty and
 * isQuestionIdEmpty treat a result with no question id as "no result", which is also what the
 * shared EMPTY instance reports.
 */
package com.lorvetro.app.database.dao;

import android.text.TextUtils;

/**
 * Row of QUESTION_RESULT: the poll result of one question, as percentages and counts of the yes
 * and no options. EMPTY stands for no result and is shared.
 */
public class QuestionResult {

    /**
     * Every field is null, so isEmpty(EMPTY) is true; the setters still work on it, and any change
     * would be seen by every holder of this shared instance.
     */
    public static final QuestionResult EMPTY = new QuestionResult();

    /**
     * Null until the row is inserted, when QuestionResultDao.updateKeyAfterInsert sets it to the
     * SQLite row id.
     */
    private Long id;
    private String questionId;
    /**
     * Three states: true, false, or null when never set; stored as 1, 0 or NULL.
     */
    private Boolean stable;
    /**
     * Nothing here ties the percentages to the counts or makes them sum to 100; each is stored as
     * given.
     */
    private Integer percentYes;
    private Integer percentNo;
    /**
     * Stored as a plain INTEGER; nothing here fixes its unit.
     */
    private Long updateTime;
    private Integer countYes;
    private Integer countNo;

    public QuestionResult() {
    }

    public QuestionResult(Long id, String questionId, Boolean stable, Integer percentYes, Integer percentNo, Long updateTime, Integer countYes, Integer countNo) {
        this.id = id;
        this.questionId = questionId;
        this.stable = stable;
        this.percentYes = percentYes;
        this.percentNo = percentNo;
        this.updateTime = updateTime;
        this.countYes = countYes;
        this.countNo = countNo;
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

    public Boolean getStable() {
        return stable;
    }

    public void setStable(Boolean stable) {
        this.stable = stable;
    }

    public Integer getPercentYes() {
        return percentYes;
    }

    public void setPercentYes(Integer percentYes) {
        this.percentYes = percentYes;
    }

    public Integer getPercentNo() {
        return percentNo;
    }

    public void setPercentNo(Integer percentNo) {
        this.percentNo = percentNo;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getCountYes() {
        return countYes;
    }

    public void setCountYes(Integer countYes) {
        this.countYes = countYes;
    }

    public Integer getCountNo() {
        return countNo;
    }

    public void setCountNo(Integer countNo) {
        this.countNo = countNo;
    }

    /**
     * True for a null or empty questionId. The argument itself must be non-null.
     */
    public static boolean isQuestionIdEmpty(QuestionResult result) {
        // TextUtils.isEmpty is true for null or length 0, so a questionId of " " counts as
        // present.
        return TextUtils.isEmpty(result.questionId);
    }

    /** Same test as isQuestionIdEmpty. */
    public static boolean isEmpty(QuestionResult result) {
        return isQuestionIdEmpty(result);
    }
}
