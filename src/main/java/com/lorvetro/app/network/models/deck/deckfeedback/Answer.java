/*
 * Carries an answer's id, its text and a followup question string, read by Gson from the JSON keys
 * below and moved between Android components as a Parcelable whose three strings are always
 * written and read in one fixed order.
 */
package com.lorvetro.app.network.models.deck.deckfeedback;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Answer implements Parcelable {

    @SerializedName("answer_id")
    private String answerId;

    @SerializedName("answer")
    private String answer;

    @SerializedName("followup_question")
    private String followupQuestion;

    public Answer() {
    }

    public Answer(String answerId, String answer, String followupQuestion) {
        this.answerId = answerId;
        this.answer = answer;
        this.followupQuestion = followupQuestion;
    }

    /**
     * Reads the fields in the order writeToParcel writes them: id, answer, then followup question;
     * changing one order without the other shifts each value into the wrong field.
     */
    protected Answer(Parcel in) {
        this.answerId = in.readString();
        this.answer = in.readString();
        this.followupQuestion = in.readString();
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.answerId);
        dest.writeString(this.answer);
        dest.writeString(this.followupQuestion);
    }

    /**
     * Refills this existing instance from a parcel in the same order as the Parcel constructor,
     * overwriting all three fields.
     */
    public void readFromParcel(Parcel source) {
        this.answerId = source.readString();
        this.answer = source.readString();
        this.followupQuestion = source.readString();
    }

    /**
     * Rebuilds instances from a parcel, including when a list of answers is read back with
     * readList; newArray only allocates an array of nulls.
     */
    public static final Creator<Answer> CREATOR = new Creator<Answer>() {
        @Override public Answer createFromParcel(Parcel source) {
            return new Answer(source);
        }

        @Override public Answer[] newArray(int size) {
            return new Answer[size];
        }
    };

    public String getAnswer() {
        return answer;
    }

    public String getAnswerId() {
        return answerId;
    }

    public String getFollowupQuestion() {
        return followupQuestion;
    }
}
