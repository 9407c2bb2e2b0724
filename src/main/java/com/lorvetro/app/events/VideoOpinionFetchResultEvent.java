package com.lorvetro.app.events;

import com.lorvetro.app.database.dao.VideoOpinion;

/**
 * A video opinion fetched by id (null when the fetch failed) and the topic whose feed asked for
 * it.
 */
public class VideoOpinionFetchResultEvent {

    private final String videoId;
    private final VideoOpinion videoOpinion;
    private final String topicId;

    public VideoOpinionFetchResultEvent(String videoId, VideoOpinion videoOpinion, String topicId) {
        this.videoId = videoId;
        this.videoOpinion = videoOpinion;
        this.topicId = topicId;
    }

    public String getVideoId() {
        return videoId;
    }

    public VideoOpinion getVideoOpinion() {
        return videoOpinion;
    }

    public String getTopicId() {
        return topicId;
    }
}
