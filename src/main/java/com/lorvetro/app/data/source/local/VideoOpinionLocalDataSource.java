package com.lorvetro.app.data.source.local;

import android.util.Log;

import androidx.annotation.Nullable;

import com.lorvetro.app.database.DBManager;
import com.lorvetro.app.database.dao.NewsVideoOpinion;
import com.lorvetro.app.database.dao.VideoAuthors;
import com.lorvetro.app.database.dao.VideoOpinion;
import com.lorvetro.app.network.models.video_opinion.NewsVideosMeta;
import com.lorvetro.app.network.models.video_opinion.VideoOpinionNetwork;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One instance per injection scope. It wraps dbManager.videoOpinionDb for opinions, their authors
 * and the news-to-video link rows.
 */
@Singleton
public class VideoOpinionLocalDataSource {

    private final DBManager dbManager;

    @Inject
    public VideoOpinionLocalDataSource(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * Returns null when no author with this key is stored.
     */
    @Nullable
    public VideoAuthors findAuthorsById(String key) {
        return dbManager.videoOpinionDb.findOrCreateVideoAuthors(key);
    }

    /**
     * Observes video opinions in the local database.
     *
     * @param keys The list of keys
     * @return The observable
     */
    public Observable<List<VideoOpinion>> observeOpinions(List<String> keys) {
        return Observable.fromCallable(() -> dbManager.videoOpinionDb.getVideoOpinions(keys));
    }

    /**
     * Saves video opinions
     *
     * @param opinionList The list of video opinions to be saved
     * @return The Completable
     */
    public Completable saveVideoOpinionsList(List<NewsVideosMeta> opinionList) {
        // Delegates unchanged to saveNewsVideos.
        return saveNewsVideos(opinionList);
    }

    /**
     * Save video opinions to database
     *
     * @param videoList The list of videos
     * @return Completable Observable
     */
    public Completable saveNewsVideos(List<NewsVideosMeta> videoList) {
        final List<NewsVideoOpinion> videoOpinions = new ArrayList<>();
        // The rows are created on the calling thread at call time. Only the insert runs inside the
        // Completable.
        for(NewsVideosMeta video: videoList) {
            NewsVideoOpinion newsVideoOpinion = dbManager.videoOpinionDb.findOrCreateNewsVideo(video);
            // The rank is copied from the meta onto each row explicitly.
            newsVideoOpinion.setRank(video.getRank());
            videoOpinions.add(newsVideoOpinion);
        }

        return Completable.fromAction(() -> dbManager.videoOpinionDb.saveNewsVideos(videoOpinions));
    }

    /**
     * Saves news authors of video Opinions to database
     *
     * @return Completable
     */
    public Completable saveAuthors(List<VideoOpinionNetwork> videOpinionList) {
        final List<VideoAuthors> videoAuthorList = new ArrayList<>();
        for(VideoOpinionNetwork videoOpinion : videOpinionList) {
            // Precondition: every authorId must already have a stored author. The lookup result is
            // used without a null check, so a missing author throws here at call time.
            VideoAuthors videoAuthors = findAuthorsById(videoOpinion.getAuthorId());
            videoAuthors.setDescription(videoOpinion.getAuthorDescription());
            videoAuthors.setImage(videoOpinion.getAuthorImage());
            videoAuthors.setName(videoOpinion.getAuthorName());
            videoAuthorList.add(videoAuthors);
        }
        return Completable.fromAction(() -> dbManager.videoOpinionDb.updateVideoAuthorsList(videoAuthorList));
    }

    public Completable saveVideoOpinion(VideoOpinionNetwork videoOpinionNetwork) {
        // The conversion runs at call time. The author lookup and all writes run inside the
        // lambda.
        final VideoOpinion videoOpinion = videoOpinionNetwork.convert();
        return Completable.fromAction(() -> {
            // Same precondition as saveAuthors: the author must already be stored, or this throws
            // inside the lambda.
            VideoAuthors videoAuthors = findAuthorsById(videoOpinionNetwork.getAuthorId());
            videoAuthors.setDescription(videoOpinionNetwork.getAuthorDescription());
            videoAuthors.setImage(videoOpinionNetwork.getAuthorImage());
            videoAuthors.setName(videoOpinionNetwork.getAuthorName());

            NewsVideosMeta newsVideosMeta = NewsVideosMeta.convert(videoOpinionNetwork);

            // Write order is opinion, then author, then the link row. The link row is written only
            // when NewsVideosMeta.convert gives a value.
            dbManager.videoOpinionDb.saveVideoOpinion(videoOpinion);
            dbManager.videoOpinionDb.updateVideoAuthors(videoAuthors);
            if(newsVideosMeta != null) {
                NewsVideoOpinion newsVideoOpinion = dbManager.videoOpinionDb.findOrCreateNewsVideo(newsVideosMeta);
                dbManager.videoOpinionDb.saveNewsVideo(newsVideoOpinion);
            }
        }).doOnError(throwable -> {
            // A failure is logged under the tag VideoOpinionLDS along with its stack trace.
            Log.d("VideoOpinionLDS", "Save Video Network failed");
            throwable.printStackTrace();
        });
    }

    /**
     * Observes a single video opinion in the local database
     *
     * @param key The opinion key
     * @return An Observable of the opinion
     */
    public Observable<VideoOpinion> observeOpinion(final String key) {
        return Observable.fromCallable(() -> dbManager.videoOpinionDb.getVideoOpinion(key));
    }

    /**
     * Saves the given opinions to the local database, replacing stored ones with the same key
     *
     * @param videoOpinions The opinions to save
     * @return The completable
     */
    public Completable saveVideoOpinions(final List<VideoOpinion> videoOpinions) {
        return Completable.fromAction(() -> dbManager.videoOpinionDb.saveVideoOpinions(videoOpinions));
    }

    // Emits the ids that have no stored opinion yet
    public Observable<List<String>> findMissingOpinionIds(List<String> ids) {
        // The result keeps the input order and any duplicates. For ids [a, b, c] with a and c
        // stored, it emits [b]. An empty id list emits an empty list.
        return observeOpinions(ids)
                .map(opinions -> {
                    List<String> missingIds = new ArrayList<>();
                    Map<String, VideoOpinion> map = new HashMap<>();

                    for (VideoOpinion opinion : opinions)
                        map.put(opinion.getId(), opinion);

                    for (String id : ids) {
                        VideoOpinion opinion = map.get(id);
                        if (opinion == null)
                            missingIds.add(id);
                    }
                    return missingIds;
                });
    }
}
