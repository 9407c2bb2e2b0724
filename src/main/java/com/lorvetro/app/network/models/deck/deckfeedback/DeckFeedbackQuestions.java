/*
 * Groups a primary feedback question with a list of followup questions, as received in JSON and
 * passed around as a Parcelable. The primary question is written as a nested Parcelable and the
 * followups as a list, and both read paths rebuild them in that same order.
 */
package com.lorvetro.app.network.models.deck.deckfeedback;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DeckFeedbackQuestions implements Parcelable {

    @SerializedName("primary_question")
    private DeckFeedbackQuestion primaryQuestion;

    @SerializedName("followup_questions")
    private List<DeckFeedbackQuestion> followupQuestions;

    public DeckFeedbackQuestions() {
    }

    public DeckFeedbackQuestions(DeckFeedbackQuestion primaryQuestion, List<DeckFeedbackQuestion> followupQuestions) {
        this.primaryQuestion = primaryQuestion;
        this.followupQuestions = followupQuestions;
    }

    protected DeckFeedbackQuestions(Parcel in) {
        // The DeckFeedbackQuestion class loader lets readParcelable find its CREATOR; a null
        // primary question written by writeParcelable reads back as null.
        this.primaryQuestion = in.readParcelable(DeckFeedbackQuestion.class.getClassLoader());
        // The list is assigned before readList fills it, so followupQuestions is non-null after
        // unparcelling even when no followups were written.
        this.followupQuestions = new ArrayList<DeckFeedbackQuestion>();
        in.readList(this.followupQuestions, DeckFeedbackQuestion.class.getClassLoader());
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // The flags are handed on to the nested question, whose writeToParcel does not use them.
        dest.writeParcelable(this.primaryQuestion, flags);
        dest.writeList(this.followupQuestions);
    }

    /**
     * Overwrites this instance in the same order as the Parcel constructor, replacing the old
     * followup list.
     */
    public void readFromParcel(Parcel source) {
        this.primaryQuestion = source.readParcelable(DeckFeedbackQuestion.class.getClassLoader());
        this.followupQuestions = new ArrayList<DeckFeedbackQuestion>();
        source.readList(this.followupQuestions, DeckFeedbackQuestion.class.getClassLoader());
    }

    public static final Creator<DeckFeedbackQuestions> CREATOR = new Creator<DeckFeedbackQuestions>() {
        @Override public DeckFeedbackQuestions createFromParcel(Parcel source) {
            return new DeckFeedbackQuestions(source);
        }

        @Override public DeckFeedbackQuestions[] newArray(int size) {
            return new DeckFeedbackQuestions[size];
        }
    };

    public List<DeckFeedbackQuestion> getFollowupQuestions() {
        return followupQuestions;
    }

    public DeckFeedbackQuestion getPrimaryQuestion() {
        return primaryQuestion;
    }
}
