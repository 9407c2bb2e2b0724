/*
 * Reads and writes video opinions, the links between news items and videos, and video authors
 * through three greenDAO DAOs taken from one DaoSession. Every method catches any exception, logs
 * it under the "VideoOpinionDb" tag and falls back to a neutral result: VideoOpinion.EMPTY, an
 * empty list, null, or no write at all. The two find-or-create methods behave differently.
 * findOrCreateNewsVideo returns an unsaved entity that the caller must pass to saveNewsVideo or
 * saveNewsVideos, while findOrCreateVideoAuthors inserts a new author at once.
 */
package com.lorvetro.app.database;

import android.text.TextUtils;

import com.lorvetro.app.database.dao.DaoSession;
import com.lorvetro.app.database.dao.NewsVideoOpinion;
import com.lorvetro.app.database.dao.NewsVideoOpinionDao;
import com.lorvetro.app.database.dao.VideoAuthors;
import com.lorvetro.app.database.dao.VideoAuthorsDao;
import com.lorvetro.app.database.dao.VideoOpinion;
import com.lorvetro.app.database.dao.VideoOpinionDao;
import com.lorvetro.app.network.models.video_opinion.NewsVideosMeta;
import com.lorvetro.core.utility.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class VideoOpinionDb {
    VideoOpinionDao videoOpinionDao;
    VideoAuthorsDao videoAuthorsDao;
    NewsVideoOpinionDao newsVideoOpinionDao;

    public VideoOpinionDb(DaoSession daoSession) {
        videoOpinionDao = daoSession.getVideoOpinionDao();
        videoAuthorsDao = daoSession.getVideoAuthorsDao();
        newsVideoOpinionDao = daoSession.getNewsVideoOpinionDao();
    }

    /**
     * Looks up the one row whose VIDEO_ID equals videoId. greenDAO's unique() throws when more
     * than one row matches; that case, and a row rejected by VideoOpinion.isIdEmpty, end in
     * VideoOpinion.EMPTY rather than the row.
     */
    public VideoOpinion getVideoOpinion(String videoId) {
        try {
            final VideoOpinion videoOpinion = videoOpinionDao.queryBuilder().where(VideoOpinionDao.Properties.VideoId.eq(videoId)).unique();
            if (!VideoOpinion.isIdEmpty(videoOpinion)) {
                return videoOpinion;
            }
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("VideoOpinionDb", "exception in save getVideoOpinion", e);
        }
        return VideoOpinion.EMPTY;
    }

    /**
     * Builds a single "WHERE VIDEO_ID IN (...)" query and turns each id into text with
     * String.valueOf. For ids [7, 12] the clause is "IN (?,?)" with args {"7", "12"}. On any
     * failure a new, empty ArrayList is returned.
     */
    public List getVideoOpinions(List videoIds) {
        try {
            // one placeholder per id, so that every id is bound as its own argument
            String[] args = new String[videoIds.size()];
            for (int i = 0; i < args.length; i++) {
                args[i] = String.valueOf(videoIds.get(i));
            }
            String placeholders = TextUtils.join(",", Collections.nCopies(args.length, "?"));
            return videoOpinionDao.queryRaw("WHERE  VIDEO_ID IN (" + placeholders + ")", args);
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("VideoOpinionDb", "exception in getVideoOpinions", e);
        }
        return new ArrayList();
    }

    /**
     * insertOrReplace overwrites the row with the same primary key, so saving an opinion that is
     * already stored updates it instead of failing.
     */
    public void saveVideoOpinion(VideoOpinion item) {
        try {
            videoOpinionDao.insertOrReplace(item);
        }
        catch (Exception e) {
            LogUtils.logErrorWithThrowable("VideoOpinionDb", "exception in save single", e);
        }
    }

    /**
     * All opinions are written in one transaction. If any write throws, the transaction is not
     * committed and the exception is only logged.
     */
    public void saveVideoOpinions(List videoOpinions) {
        try {
            videoOpinionDao.insertOrReplaceInTx(videoOpinions);
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("VideoOpinionDb", "exception in save", e);
        }
    }

    /**
     * Matches on both HashId and VideoId. When no row exists, it builds a new entity with a null
     * id and the meta's rank but does not store it. Returns null if the query throws before a
     * result is assigned.
     */
    public NewsVideoOpinion findOrCreateNewsVideo(NewsVideosMeta newsVideosMeta) {
        NewsVideoOpinion newsVideo = null;
        try {
            final QueryBuilder<NewsVideoOpinion> newsVideoQuery = newsVideoOpinionDao.queryBuilder();
            newsVideo = newsVideoQuery.where(newsVideoQuery.and(
                    NewsVideoOpinionDao.Properties.HashId.eq(newsVideosMeta.getHashId()),
                    NewsVideoOpinionDao.Properties.VideoId.eq(newsVideosMeta.getVideoId())))
                    .unique();
            if (newsVideo == null) {
                newsVideo = new NewsVideoOpinion(null, newsVideosMeta.getHashId(), newsVideosMeta.getVideoId(), newsVideosMeta.getRank());
            }
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("VideoOpinionDb", "exception in findOrCreateNewsVideo", e);
        }
        return newsVideo;
    }

    /**
     * The single entity is passed as a one-element varargs array, so it is written inside its own
     * transaction.
     */
    public void saveNewsVideo(NewsVideoOpinion newsVideo) {
        try {
            newsVideoOpinionDao.insertOrReplaceInTx(newsVideo);
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("VideoOpinionDb", "exception in saveNewsVideo", e);
        }
    }

    public void saveNewsVideos(List newsVideos) {
        try {
            newsVideoOpinionDao.insertOrReplaceInTx(newsVideos);
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("VideoOpinionDb", "exception in saveNewsVideos", e);
        }
    }

    /**
     * Looks up the author by AuthorId equal to authorName. A missing author is inserted right away
     * with following set to false. If the insert throws, the new but unsaved object is still
     * returned; if the lookup throws, null is returned.
     */
    public VideoAuthors findOrCreateVideoAuthors(String authorName) {
        VideoAuthors videoAuthors = null;
        try {
            final QueryBuilder<VideoAuthors> videoAuthorsQuery = videoAuthorsDao.queryBuilder();
            videoAuthors = videoAuthorsQuery.where(
                    VideoAuthorsDao.Properties.AuthorId.eq(authorName)).unique();
            if (videoAuthors == null) {
                videoAuthors = new VideoAuthors(authorName);
                videoAuthors.setFollowing(false);
                videoAuthorsDao.insert(videoAuthors);
            }

        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("VideoOpinionDb", "exception in findOrCreateNewsVideo", e);
        }
        return videoAuthors;
    }

    /**
     * update only changes the existing row matching the entity's key and never inserts. An author
     * that is not stored yet should come from findOrCreateVideoAuthors first.
     */
    public void updateVideoAuthors(VideoAuthors videoAuthors) {
        try {
           videoAuthorsDao.update(videoAuthors);
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("VideoOpinionDb", "exception in updateVideoAuthors", e);
        }
    }

    /**
     * All given authors are updated in one transaction, so a failure leaves none of them changed.
     */
    public void updateVideoAuthorsList(List videoAuthors) {
        try {
            videoAuthorsDao.updateInTx(videoAuthors);
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("VideoOpinionDb", "exception in updateVideoAuthors", e);
        }
    }

}
