/*
 * A contact of type FACEBOOK whose name, user id and picture URL are fixed at construction. getKey
 * returns the user id, so two contacts with the same id share a key.
 */
package com.lorvetro.app.models.contact;

/**
 * A contact known by Facebook user id; the id is its key.
 */
public class FacebookContact extends Contact {
    private final String name;
    private final String userId;
    private final String profilePicUrl;

    public FacebookContact(String name, String userId, String profilePicUrl) {
        super(ContactType.FACEBOOK);
        this.name = name;
        this.userId = userId;
        this.profilePicUrl = profilePicUrl;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * getKey and getUserId return the same field.
     */
    @Override
    public String getKey() {
        return userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getProfilePicUrl() {
        return profilePicUrl;
    }
}
