/*
 * Plain holder for one QUESTION_STATUS row, filled by QuestionStatusDao from a cursor or by
 * callers through the setters, with boxed fields so NULL columns stay null; unlike QuestionResult
 * it has no EMPTY instance or emptiness test.
 */
package com.lorvetro.app.database.dao;

/**
 * Row of QUESTION_STATUS: the answer (choice) given to one question and the session count at
 * the time.
 */
public class QuestionStatus {

    /**
     * Null until inserted, when QuestionStatusDao.updateKeyAfterInsert sets it to the SQLite row
     * id.
     */
    private Long id;
    private String questionId;
    private String choice;
    private Integer session;

    public QuestionStatus() {
    }

    public QuestionStatus(Long id, String questionId, String choice, Integer session) {
        this.id = id;
        this.questionId = questionId;
        this.choice = choice;
        this.session = session;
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

    public String getChoice() {
        return choice;
    }

    public void setChoice(String choice) {
        this.choice = choice;
    }

    public Integer getSession() {
        return session;
    }

    public void setSession(Integer session) {
        this.session = session;
    }
}
