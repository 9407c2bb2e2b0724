/*
 * Card fixed to type VIDEO_OPINION that holds a VideoOpinion row as its model.
 */
package com.lorvetro.app.models.cards;

import com.lorvetro.app.database.dao.VideoOpinion;

public class VideoOpinionCard extends Card<VideoOpinion> {
    public VideoOpinionCard(VideoOpinion videoOpinion) {
        super(Type.VIDEO_OPINION, videoOpinion);
    }
}
