/*
 * Holds one DECK_PROGRESS row as mutable fields that DeckProgressDao binds into statements and
 * fills from cursors; every field is boxed, so a SQL NULL becomes null.
 */
package com.lorvetro.app.database.dao;

public class DeckProgress {

    /**
     * Stays null for a new object until DeckProgressDao.updateKeyAfterInsert writes the assigned
     * row id back.
     */
    private Long id;
    private String deckId;
    private Integer progress;
    private Long updatedAt;

    public DeckProgress(Long id, String deckId, Integer progress,
            Long updatedAt) {
        this.id = id;
        this.deckId = deckId;
        this.progress = progress;
        this.updatedAt = updatedAt;
    }

    public String getDeckId() {
        return deckId;
    }

    public Long getId() {
        return id;
    }

    public Integer getProgress() {
        return progress;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    public void setDeckId(String deckId) {
        this.deckId = deckId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

}
