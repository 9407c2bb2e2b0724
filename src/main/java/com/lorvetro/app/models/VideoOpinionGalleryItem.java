/*
 * Holds one entry of a video-opinion gallery: a type code plus either an opinion or an image URL,
 * and a full-screen flag, all fixed at construction.
 */
package com.lorvetro.app.models;

import com.lorvetro.app.database.dao.VideoOpinion;

public class VideoOpinionGalleryItem {
    public static int NEWS_IMAGE = 1;
    /**
     * Has no initializer, so it holds 0, which differs from NEWS_IMAGE's 1.
     */
    public static int VIDEO_OPINION;

    int type;
    VideoOpinion opinion;
    String imageUrl;
    boolean isFullScreen;

    public VideoOpinionGalleryItem(int type, VideoOpinion opinion, String imageUrl,
            boolean isFullScreen) {
        this.type = type;
        this.opinion = opinion;
        this.imageUrl = imageUrl;
        this.isFullScreen = isFullScreen;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public VideoOpinion getOpinion() {
        return opinion;
    }

    public int getType() {
        return type;
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }
}
