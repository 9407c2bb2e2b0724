package com.lorvetro.app.events;

import lombok.Data;

public class DeckEvent {

    @Data
    public static class UpdateCoverText {
        private final String deckId;
        private final int lastReadPosition;

        public UpdateCoverText(String deckId, int lastReadPosition) {
            this.deckId = deckId;
            this.lastReadPosition = lastReadPosition;
        }
    }
}
