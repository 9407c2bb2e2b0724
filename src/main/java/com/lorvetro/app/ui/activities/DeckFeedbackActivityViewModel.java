/*
 * Holds the state behind the deck feedback screen: the loaded questions by id, the cached
 * follow-up depth of each, and the answers given, keyed by page position. The activity calls
 * setDeckCardFromJson, then loadQuestions, then computeAllDepths before it reads depths.
 * computeDepth recurses from the primary question through every follow-up id that names a loaded
 * question. submitFeedback packs the stored answers into one request, sends it on the io
 * scheduler, and on success calls the navigator's onFeedbackCompleted on the main thread.
 */
package com.lorvetro.app.ui.activities;

import android.content.Context;
import android.util.SparseArray;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.app.data.typeadapter.CardTypeAdapter;
import com.lorvetro.app.models.DeckCardData;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.network.models.deck.deckfeedback.Answer;
import com.lorvetro.app.network.models.deck.deckfeedback.DeckFeedbackQuestion;
import com.lorvetro.app.network.models.deck.deckfeedback.DeckFeedbackQuestions;
import com.lorvetro.app.network.models.deck.deckfeedback.DeckSubmitFeedback;
import com.lorvetro.app.network.models.deck.deckfeedback.FeedbackQuestionResponse;
import com.lorvetro.app.ui.base.BaseAppCompatActivityVM;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class DeckFeedbackActivityViewModel extends BaseAppCompatActivityVM<DeckFeedbackActivityNavigator> {

  /**
   * These three fields are filled by the app component in the constructor; the activity also reads
   * analyticsManager directly.
   */
  PreferenceManager preferenceManager;
  UserDataRepository userDataRepository;
  AnalyticsManager analyticsManager;

  /**
   * Maps question id to Integer depth; the activity reads it without a getter, and it holds only
   * ids that computeDepth has reached.
   */
  HashMap questionDepths = new HashMap();
  String primaryQuestionId = "";
  /**
   * Maps page position to the answer given there; recording at the same position again replaces
   * the earlier answer.
   */
  private final SparseArray responses = new SparseArray<>();
  private final ArrayMap questionsById = new ArrayMap<>();
  private DeckCardData deckCardData;

  public DeckFeedbackActivityViewModel(DeckFeedbackActivityNavigator navigator, Context context) {
    super(navigator, context);
    // Injection has to happen here, since the other methods use the injected fields.
    InShortsApp.getInstance().getAppComponent().inject(this);
  }

  // Length of the shortest follow-up chain below the question; the result is cached in questionDepths.
  private int computeDepth(String questionId) {
    int depth = 0;
    if (questionsById.containsKey(questionId)) {
      // A question with null answers is treated as having none, which gives depth 0.
      List answers = Utilities.firstNonNull(((DeckFeedbackQuestion) questionsById.get(questionId)).getAnswers(), Collections.EMPTY_LIST);
      for (int i = 0; i < answers.size(); i++) {
        Answer answer = ((DeckFeedbackQuestion) questionsById.get(questionId)).getAnswers().get(i);
        if (answer != null && answer.getFollowupQuestion() != null &&
            questionsById.containsKey(answer.getFollowupQuestion())) {
          // Zero means no follow-up has been seen yet; every real candidate is at least 1, so the
          // first is taken as is and later ones can only lower it. Answers leading to a leaf and
          // to a question with one further level give min(0 + 1, 1 + 1) = 1.
          if (depth == 0) {
            depth = computeDepth(answer.getFollowupQuestion()) + 1;
          } else {
            depth = Math.min(computeDepth(answer.getFollowupQuestion()) + 1, depth);
          }
        }
      }
    }
    questionDepths.put(questionId, depth);
    return depth;
  }

  public static Gson createGson() {
    // The app's shared Gson plus a Card adapter; writing and reading the deck card both use it, so
    // the two agree.
    return InShortsApp.getInstance().getGson().newBuilder().registerTypeAdapter(Card.class, new CardTypeAdapter())
        .create();
  }

  public void recordResponse(FeedbackQuestionResponse response, int position) {
    responses.put(position, response);
  }

  public void computeAllDepths() {
    // The recursion from the primary question also caches the depth of every follow-up reachable
    // from it; before loadQuestions the id is empty and the depth is 0.
    questionDepths.put(primaryQuestionId, computeDepth(primaryQuestionId));
  }

  public boolean hasQuestion(String questionId) {
    return questionsById.containsKey(questionId);
  }

  public void loadQuestions(DeckFeedbackQuestions questions) {
    DeckFeedbackQuestion primary = questions.getPrimaryQuestion();
    // Because put overwrites, a follow-up that shares an id with the primary or with another
    // question replaces it in the map.
    questionsById.put(primary.getQuestionId(), primary);
    primaryQuestionId = primary.getQuestionId();
    for (DeckFeedbackQuestion q : questions.getFollowupQuestions()) {
      questionsById.put(q.getQuestionId(), q);
    }
  }

  public DeckCardData getDeckCardData() {
    return deckCardData;
  }

  public int getDepth(String questionId) {
    if (questionDepths.containsKey(questionId)) {
      // Unboxes the stored Integer; ids with no cached depth return 0 below.
      return (int) questionDepths.get(questionId);
    }
    return 0;
  }

  public DeckFeedbackQuestion getQuestion(String questionId) {
    return (DeckFeedbackQuestion) questionsById.get(questionId);
  }

  public Tenant getTenant() {
    DeckCardData data = deckCardData;
    Tenant tenant;
    if (data == null) {
      // Falls back to English when no deck card has been set.
      tenant = Tenant.ENGLISH;
    } else {
      tenant = data.getTenant();
    }
    return tenant;
  }

  public boolean isDarkMode() {
    return preferenceManager.isNightMode();
  }

  public void clearResponse(int position) {
    responses.remove(position);
  }

  public void setDeckCardFromJson(String json) {
    setDeckCardData(createGson().fromJson(json, DeckCardData.class));
  }

  public void setDeckCardData(DeckCardData deckCardData) {
    this.deckCardData = deckCardData;
  }

  public void submitFeedback() {
    ArrayList<FeedbackQuestionResponse> feedbackList = new ArrayList<>();
    // Reads keys 0 through size() - 1, so the list follows page order.
    for (int i = 0; i < responses.size(); i++) {
      feedbackList.add((FeedbackQuestionResponse) responses.get(i));
    }
    // deckCardData must already be set here, because its deck id is read.
    DeckSubmitFeedback submitFeedback = new DeckSubmitFeedback(deckCardData.getDeckId(), feedbackList);
    disposables.add(
        userDataRepository.submitDeckFeedback(preferenceManager.getTenant(), submitFeedback).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(() -> navigator.onFeedbackCompleted(), throwable -> {
            })
    );
  }
}
