package com.lorvetro.app.network.models.onboarding;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One USP page of the onboarding cards: an id, an image (a URL, or a drawable id written as a
 * number), a title and a description. Passed to the USP fragments as a parcelable argument.
 */
public class OnboardingUspData implements Parcelable {

    private final String id;
    private final String imageRes;
    private final String title;
    private final String description;

    public OnboardingUspData(String id, String imageRes, String title) {
        this(id, imageRes, title, null);
    }

    public OnboardingUspData(String id, String imageRes, String title, String description) {
        this.id = id;
        this.imageRes = imageRes;
        this.title = title;
        this.description = description;
    }

    protected OnboardingUspData(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString());
    }

    public String getId() {
        return id;
    }

    public String getImageRes() {
        return imageRes;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(imageRes);
        dest.writeString(title);
        dest.writeString(description);
    }

    public static final Creator<OnboardingUspData> CREATOR = new Creator<OnboardingUspData>() {
        @Override
        public OnboardingUspData createFromParcel(Parcel in) {
            return new OnboardingUspData(in);
        }

        @Override
        public OnboardingUspData[] newArray(int size) {
            return new OnboardingUspData[size];
        }
    };
}
