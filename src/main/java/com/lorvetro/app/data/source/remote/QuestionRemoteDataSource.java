/*
 * Sends poll requests to NewsApiService and returns its Observables unchanged. submitAnswer posts
 * a PollAnswerRequest for the given id and emits a PollResult. getPollResults sends a
 * PollResultsRequest for the id and emits a PollResultsResponse.
 */
package com.lorvetro.app.data.source.remote;

import com.lorvetro.app.network.apis.NewsApiService;
import com.lorvetro.app.network.models.poll.PollAnswerRequest;
import com.lorvetro.app.network.models.poll.PollResult;
import com.lorvetro.app.network.models.poll.PollResultsResponse;
import com.lorvetro.app.network.models.poll.PollResultsRequest;

import io.reactivex.Observable;

import javax.inject.Singleton;

@Singleton
public class QuestionRemoteDataSource {
    private final NewsApiService newsApiService;

    public QuestionRemoteDataSource(NewsApiService newsApiService) {
        this.newsApiService = newsApiService;
    }

    /**
     * The id and request go to submitPollAnswerObservable as given, with no checks here.
     */
    public Observable<PollResult> submitAnswer(String id, PollAnswerRequest pollAnswerRequest) {
        return newsApiService.submitPollAnswerObservable(id, pollAnswerRequest);
    }

    public Observable<PollResultsResponse> getPollResults(String id, PollResultsRequest pollAnswerRequest) {
        return newsApiService.getPollResults(id, pollAnswerRequest);
    }

}
