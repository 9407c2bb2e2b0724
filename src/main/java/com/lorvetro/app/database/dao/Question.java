/*
 * Holds one question's text, settings and metadata in plain fields, with a shared empty instance
 * and a static check for a null or empty prompt. Values come from the constructor or from setters,
 * and result and status can only be set through their setters.
 */
package com.lorvetro.app.database.dao;

import android.text.TextUtils;

public class Question {

    /**
     * A single instance shared by every caller that uses it, with all fields null. The class has
     * setters, so calling one on EMPTY changes it for every holder, and it has to be treated as
     * read-only. equals is not overridden, so comparing with EMPTY compares references.
     */
    public static final Question EMPTY = new Question();
    private Long questionId;
    private String key;
    private String prompt;
    private String detail;
    private String hint;
    private String label;
    private String note;
    private String help;
    private String placeholder;
    private String category;
    /**
     * A boxed Long, null when unset, so it cannot be used directly as a primitive sort key.
     */
    private Long order;
    private String options;
    private String validation;
    private Boolean required;
    private Long updatedAt;
    private String footer;
    /**
     * result and status are not constructor parameters, so they stay null until setResult and
     * setStatus are called.
     */
    private QuestionResult result;
    private QuestionStatus status;

    public Question() {
    }

    /**
     * The parameter order differs from the field order. key comes fourth, after prompt and detail,
     * and updatedAt and required come before options and validation. order and updatedAt are
     * adjacent Longs, and several Strings sit side by side, so a misplaced argument still
     * compiles.
     */
    public Question(Long questionId, String prompt, String detail, String key, String hint, String label, String note, String help, String placeholder, String category, Long order, Long updatedAt, Boolean required, String options, String validation, String footer) {
        this.questionId = questionId;
        this.prompt = prompt;
        this.detail = detail;
        this.key = key;
        this.hint = hint;
        this.label = label;
        this.note = note;
        this.help = help;
        this.placeholder = placeholder;
        this.category = category;
        this.order = order;
        this.updatedAt = updatedAt;
        this.required = required;
        this.options = options;
        this.validation = validation;
        this.footer = footer;
    }

    public static boolean isPromptEmpty(Question question) {
        // Returns true for a null or "" prompt, so EMPTY counts as empty. question itself must be
        // non-null, because its field is read directly.
        return TextUtils.isEmpty(question.prompt);
    }

    public void setHelp(String help) {
        this.help = help;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setResult(QuestionResult result) {
        this.result = result;
    }

    public void setRequired(Boolean required) {
        this.required = required;
    }

    public void setStatus(QuestionStatus status) {
        this.status = status;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public void setOrder(Long order) {
        this.order = order;
    }

    public String getFooter() {
        return footer;
    }

    public String getOptions() {
        return options;
    }

    public String getValidation() {
        return validation;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    public String getCategory() {
        return category;
    }

    public Long getQuestionId() {
        return questionId;
    }

    public String getKey() {
        return key;
    }

    public String getHelp() {
        return help;
    }

    public String getLabel() {
        return label;
    }

    public String getDetail() {
        return detail;
    }

    public String getPrompt() {
        return prompt;
    }

    public QuestionResult getResult() {
        return result;
    }

    public Boolean getRequired() {
        return required;
    }

    public QuestionStatus getStatus() {
        return status;
    }

    public String getNote() {
        return note;
    }

    public String getHint() {
        return hint;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public Long getOrder() {
        return order;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public void setValidation(String validation) {
        this.validation = validation;
    }

    public void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
