/*
 * Abstract namespace for two question events: an answer error message and an updated raw Set of
 * questions, both exposed as public final fields.
 */
package com.lorvetro.app.events;

import java.util.Set;

public abstract class QuestionEvents {

    public static class AnswerError {

        public final String message;

        public AnswerError(String message) {
            this.message = message;
        }
    }

    public static class QuestionsUpdated {
        public final Set questions;

        public QuestionsUpdated(Set questions) {
            this.questions = questions;
        }

    }
}
