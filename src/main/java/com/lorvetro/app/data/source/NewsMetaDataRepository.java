/*
 * Forwards lists of news metadata to UserDataRepository.syncNewsMetadata and returns its
 * Completable unchanged, keeping no state or logic of its own.
 */
package com.lorvetro.app.data.source;

import com.lorvetro.app.network.models.user_service.NewsData;

import io.reactivex.Completable;

import java.util.List;

import javax.inject.Singleton;

@Singleton
public class NewsMetaDataRepository
{

    private final UserDataRepository userDataRepository;


    public NewsMetaDataRepository(UserDataRepository userDataRepository)
    {
        this.userDataRepository = userDataRepository;
    }

    Completable saveMetaData(List<NewsData> newsData)
    {
        return userDataRepository.syncNewsMetadata(newsData);
    }
}
