/*
 * Builds and drives card presenters: the static factory maps a card's type to a concrete
 * presenter, and the base constructor has the application component inject the shared managers. A
 * caller then uses the final a(LayoutInflater, ViewGroup, CardActivity), which records the
 * activity before handing off to the subclass's own inflation, so inflation code can already use
 * it. c() is the final entry that forwards to the subclass's b(). Each concrete method except the
 * constructor first asks HanselCrashReporter for a patch and, when one is returned, runs it
 * instead of the body.
 */
package com.lorvetro.app.ui.cardpresenters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DataManager;
import com.lorvetro.app.common.ImageLoadingManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.CustomTypeCard;
import com.lorvetro.app.ui.activities.CardActivity;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public abstract class CardPresenter {

    /**
     * In the shown code this is assigned only by a(LayoutInflater, ViewGroup, CardActivity), so it
     * is null until that call and subclass code that reads it must run afterwards.
     */
    protected CardActivity cardActivity;
    /**
     * Package-private so CardPresenter_MembersInjector, in the same package, can assign these
     * managers directly.
     */
    PreferenceManager preferenceManager;
    DataManager dataManager;
    ImageLoadingManager imageLoadingManager;
    AnalyticsManager analyticsManager;

    public CardPresenter() {
        // Injection runs in the base constructor, so it finishes before any subclass constructor
        // body runs.
        InShortsApp.getInstance().getComponent().inject(this);
    }

    public abstract void a();
    public abstract void a(boolean isNightModeTurnedOn);
    public abstract View a(LayoutInflater layoutInflater, ViewGroup viewGroup);

    /**
     * Returns null for a null card or for a type with no case. Several types share one presenter:
     * for example, DONE_UNREAD and DONE_BOOKMARK both yield a DoneCardPresenter, which then picks
     * its layout from the card's type.
     */
    public static CardPresenter a(Card card) {
        // A hot patch, when present, replaces the method body.
        Patch patch = HanselCrashReporter.getPatch(CardPresenter.class, "a", Card.class);
        if (patch != null) {
            return (CardPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(CardPresenter.class).setArguments(new Object[]{card}).toPatchJoinPoint());
        }
        if (card == null) {
            return null;
        }
        switch (card.getCardType()) {
            case NEWS:
                return new NewsCardPresenter(card);
            case ONBOARDING:
                return new OnboardingCardPresenter(card);
            case DONE_TRENDING:
            case DONE_UNREAD:
            case DONE_BOOKMARK:
            case MY_FEED_DONE:
                return new DoneCardPresenter(card);
            case RATE_US:
                return new RateUsCardPresenter(card);
            case LOAD_MORE:
                return new LoadMoreCardPresenter(card);
            case MY_FEED_INTRO:
                return new MyFeedIntroCardPresenter(card);
            case FORCE_UPDATE:
                return new ForceUpdateCardPresenter(card);
            case LOAD_ONBOARDING:
                return new LoadOnboardingCardPresenter(card);
            case LOADING_TRENDING:
                return new TrendingStoriesLoadingCardPresenter(card);
            case EMPTY:
            case LIKED_EMPTY:
            case TOSS_EMPTY:
            case BOOKMARKS_EMPTY:
                return new EmptyCardPresenter(card);
            case SHARE_US:
                return new ShareUsCardPresenter(card);
            case CUSTOM:
                // A CUSTOM card is cast to CustomTypeCard, so any card reporting CUSTOM must be of
                // that class; its share-greetings flag chooses between the two custom presenters.
                if (((CustomTypeCard) card).getCustomCard().isShareGreetings()) {
                    return new GenericShareGreetingsCardPresenter(card);
                }
                return new CustomCardPresenter(card);
            case SEARCH_LOADING:
                return new SearchLoaderCardPresenter(card);
            case NEWS_LOAD:
                return new NewsLoadCardPresenter(card);
            case AD:
                return new AdCardPresenter(card);
            default:
                return null;
        }
    }


    /**
     * Final, so every presenter gets cardActivity set before its own inflation runs; the
     * subclasses' inflation passes cardActivity to color and tenant-text helpers.
     */
    public final View a(LayoutInflater inflater, ViewGroup viewGroup, CardActivity activity) {
        Patch patch = HanselCrashReporter.getPatch(CardPresenter.class, "a", LayoutInflater.class, ViewGroup.class,
                CardActivity.class);
        if (patch != null) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{inflater, viewGroup, activity}).toPatchJoinPoint());
        }
        cardActivity = activity;
        return a(inflater, viewGroup);
    }

    /**
     * When no patch is found, this simply delegates to the subclass's b().
     */
    public final void c() {
        Patch patch = HanselCrashReporter.getPatch(CardPresenter.class, "c", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            b();
        }
    }

    public abstract void b();
}
