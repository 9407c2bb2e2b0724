/*
 * Wraps an event asking for a deck's cover text to be updated, carrying the deck id and last read
 * position as given, with no range check.
 */
package com.lorvetro.app.events;

public class DeckEvent {

    public static class UpdateCoverText {
        private final String deckId;
        private final int lastReadPosition;

        public UpdateCoverText(String deckId, int lastReadPosition) {
            this.deckId = deckId;
            this.lastReadPosition = lastReadPosition;
        }

        public String getDeckId() {
            return deckId;
        }

        public int getLastReadPosition() {
            return lastReadPosition;
        }
    }
}
