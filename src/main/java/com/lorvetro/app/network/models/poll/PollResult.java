/*
 * Gson model of one poll's server state. convert() turns it into a QuestionResult stamped with the
 * current time.
 */
package com.lorvetro.app.network.models.poll;

import com.google.gson.annotations.SerializedName;
import com.lorvetro.app.database.dao.QuestionResult;

import java.util.List;

public class PollResult {

    @SerializedName("question_id")
    private String questionId;

    @SerializedName("poll_stable")
    private boolean pollStable;

    @SerializedName("poll_answered")
    private boolean pollAnswered;

    @SerializedName("answers")
    private List<PollAnswer> answers;

    @SerializedName("answer")
    private String answer;

    public PollResult() {
    }

    public PollResult(String questionId, boolean pollStable, boolean pollAnswered, List<PollAnswer> answers, String answer) {
        this.questionId = questionId;
        this.pollStable = pollStable;
        this.pollAnswered = pollAnswered;
        this.answers = answers;
        this.answer = answer;
    }

    public QuestionResult convert() {
        // A stable poll needs at least two answers to read from. For example, a stable poll with
        // one answer or a null list returns QuestionResult.EMPTY.
        if (pollStable && (answers == null || answers.size() < 2)) {
            return QuestionResult.EMPTY;
        }
        int option1Percentage = 0;
        int option2Percentage = 0;
        int option1AnsweredCount = 0;
        int option2AnsweredCount = 0;
        // An unstable poll keeps all four values at 0 even if answers are present. A stable poll
        // reads only the first two answers and ignores any extras. For example, answers of 60%/30
        // and 40%/20 produce (null, id, true, 60, 40, now, 30, 20).
        if (pollStable) {
            option1Percentage = answers.get(0).getAnsweredPercent();
            option2Percentage = answers.get(1).getAnsweredPercent();
            option1AnsweredCount = answers.get(0).getAnsweredCount();
            option2AnsweredCount = answers.get(1).getAnsweredCount();
        }
        long currentTime = System.currentTimeMillis();
        return new QuestionResult(null, questionId, pollStable, option1Percentage, option2Percentage, currentTime, option1AnsweredCount, option2AnsweredCount);
    }

    public String getAnswer() {
        return answer;
    }

    public List<PollAnswer> getAnswers() {
        return answers;
    }

    public String getQuestionId() {
        return questionId;
    }

    public boolean isPollAnswered() {
        return pollAnswered;
    }

    public boolean isPollStable() {
        return pollStable;
    }

}
