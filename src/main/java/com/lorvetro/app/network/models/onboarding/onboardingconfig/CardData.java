/*
 * Gson fills this from one card of the onboarding config, each field from its annotated key. The
 * LanguageData entries are nested inside it. The constructor builds a card in code but has no
 * parameters for subText or languageDataList, so only parsed cards carry those two. Apart from the
 * constructor, the class only returns its fields.
 */
package com.lorvetro.app.network.models.onboarding.onboardingconfig;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The texts of an onboarding card from the config: id, title, description, button title, image,
 * the login options it offers, a subtitle, its items, a secondary text and the languages offered.
 */
public class CardData {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("button_title")
    private String buttonTitle;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("login_options")
    private List<String> loginOptions;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("items")
    private List<String> items;

    @SerializedName("sub_text")
    private String subText;

    /**
     * Filled only by parsing; entries keep the order of the JSON array, and the list is null if
     * the key is absent.
     */
    @SerializedName("language_data")
    private List<LanguageData> languageDataList;

    /**
     * Parameters follow field order up to items; subText and languageDataList stay null for cards
     * built here.
     */
    public CardData(String id, String title, String description, String buttonTitle, String imageUrl,
            List<String> loginOptions, String subtitle, List<String> items) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.buttonTitle = buttonTitle;
        this.imageUrl = imageUrl;
        this.loginOptions = loginOptions;
        this.subtitle = subtitle;
        this.items = items;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getLoginOptions() {
        return loginOptions;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubText() {
        return subText;
    }

    public List<String> getItems() {
        return items;
    }

    public List<LanguageData> getLanguageDataList() {
        return languageDataList;
    }

    /** One language the language card offers, and whether it is the selected one. */
    public static class LanguageData {

        @SerializedName("language")
        private String language;

        /**
         * Primitive, so an entry without "is_selected" reads as not selected.
         */
        @SerializedName("is_selected")
        private boolean isSelected;

        public String getLanguage() {
            return language;
        }

        /**
         * Each entry carries its own flag; nothing here limits how many entries in the list are
         * marked selected.
         */
        public boolean getIsSelected() {
            return isSelected;
        }
    }
}
