/*
 * Models one feedback question: its id and text, whether a free-text feedback box is enabled, and
 * the answers that can be picked. Gson fills it from JSON, and it is parcelled as two strings, one
 * byte for the flag, then the answer list, with each Answer rebuilt through its own CREATOR.
 */
package com.lorvetro.app.network.models.deck.deckfeedback;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DeckFeedbackQuestion implements Parcelable {

    @SerializedName("question_id")
    private String questionId;

    @SerializedName("question")
    private String question;

    @SerializedName("is_feedback_text_enabled")
    private boolean isFeedbackTextEnabled;

    @SerializedName("answers")
    private List<Answer> answers;

    public DeckFeedbackQuestion() {
    }

    public DeckFeedbackQuestion(String questionId, String question, boolean isFeedbackTextEnabled, List<Answer> answers) {
        this.questionId = questionId;
        this.question = question;
        this.isFeedbackTextEnabled = isFeedbackTextEnabled;
        this.answers = answers;
    }

    /**
     * Field order must match writeToParcel. The flag travels as a byte, so any non-zero byte reads
     * as true. The list is created before readList, so answers is non-null after unparcelling even
     * if nothing was written; the Answer class loader lets readList find Answer's CREATOR.
     */
    protected DeckFeedbackQuestion(Parcel in) {
        this.questionId = in.readString();
        this.question = in.readString();
        this.isFeedbackTextEnabled = in.readByte() != 0;
        this.answers = new ArrayList<Answer>();
        in.readList(this.answers, Answer.class.getClassLoader());
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.questionId);
        dest.writeString(this.question);
        // Writes 1 for true and 0 for false, the only two values this class writes for the flag.
        dest.writeByte(this.isFeedbackTextEnabled ? (byte) 1 : (byte) 0);
        dest.writeList(this.answers);
    }

    /**
     * Same reads as the Parcel constructor but on an existing instance; the old answers list is
     * replaced, not appended to.
     */
    public void readFromParcel(Parcel source) {
        this.questionId = source.readString();
        this.question = source.readString();
        this.isFeedbackTextEnabled = source.readByte() != 0;
        this.answers = new ArrayList<Answer>();
        source.readList(this.answers, Answer.class.getClassLoader());
    }

    public static final Creator<DeckFeedbackQuestion> CREATOR = new Creator<DeckFeedbackQuestion>() {
        @Override public DeckFeedbackQuestion createFromParcel(Parcel source) {
            return new DeckFeedbackQuestion(source);
        }

        @Override public DeckFeedbackQuestion[] newArray(int size) {
            return new DeckFeedbackQuestion[size];
        }
    };

    /**
     * Returns the stored list itself; after Gson parsing it is null when the JSON has no answers
     * key.
     */
    public List<Answer> getAnswers() {
        return answers;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionId() {
        return questionId;
    }

    public boolean isFeedbackTextEnabled() {
        return isFeedbackTextEnabled;
    }
}
