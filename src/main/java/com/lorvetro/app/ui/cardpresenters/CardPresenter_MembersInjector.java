/*
 * Injects CardPresenter's four manager fields from Dagger providers. On each injection it calls
 * get() on every provider and assigns the result to the presenter's package-private field. The
 * static factory builds an instance from the four providers, and the Object-typed entry point
 * casts its argument and forwards to the CardPresenter-typed one. Each method first checks for a
 * Hansel patch and runs that instead when one is returned.
 */
package com.lorvetro.app.ui.cardpresenters;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.DataManager;
import com.lorvetro.app.common.ImageLoadingManager;
import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@HanselInclude
public final class CardPresenter_MembersInjector implements MembersInjector {
    /**
     * There is one provider per injected CardPresenter field; nothing is cached here, so each
     * injection asks the provider again.
     */
    private final Provider<ImageLoadingManager> imageLoadingManagerProvider;
    private final Provider<PreferenceManager> preferenceManagerProvider;
    private final Provider<AnalyticsManager> analyticsManagerProvider;
    private final Provider<DataManager> dataManagerProvider;

    /**
     * The null checks are Java assert statements, so they fire only when assertions are enabled;
     * otherwise a null provider is stored and throws NullPointerException at its first get().
     */
    public CardPresenter_MembersInjector(Provider<ImageLoadingManager> imageLoadingManagerProvider, Provider<PreferenceManager> preferenceManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<DataManager> dataManagerProvider) {
        assert imageLoadingManagerProvider != null;
        this.imageLoadingManagerProvider = imageLoadingManagerProvider;
        assert preferenceManagerProvider != null;
        this.preferenceManagerProvider = preferenceManagerProvider;
        assert analyticsManagerProvider != null;
        this.analyticsManagerProvider = analyticsManagerProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * Takes the providers in the same order as the constructor: image loading, preference,
     * analytics, data.
     */
    public static MembersInjector<CardPresenter> a(Provider<ImageLoadingManager> imageLoadingManagerProvider, Provider<PreferenceManager> preferenceManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<DataManager> dataManagerProvider) {
        Patch patch = HanselCrashReporter.getPatch(CardPresenter_MembersInjector.class, "a", new Class[]{Provider.class, Provider.class, Provider.class, Provider.class});
        return patch != null ? (MembersInjector) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(CardPresenter_MembersInjector.class).setArguments(new Object[]{imageLoadingManagerProvider, preferenceManagerProvider, analyticsManagerProvider, dataManagerProvider}).toPatchJoinPoint()) : new CardPresenter_MembersInjector(imageLoadingManagerProvider, preferenceManagerProvider, analyticsManagerProvider, dataManagerProvider);
    }

    /**
     * Rejects a null presenter with NullPointerException before touching any provider. Otherwise
     * each field receives whatever its provider returns at that moment, so injecting the same
     * presenter twice calls get() twice per field.
     */
    public void a(CardPresenter presenter) {
        Patch patch = HanselCrashReporter.getPatch(CardPresenter_MembersInjector.class, "a", new Class[]{CardPresenter.class});
        if (patch != null) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{presenter}).toPatchJoinPoint());
        } else {
            if (presenter == null) {
                throw new NullPointerException("Cannot inject members into a null reference");
            } else {
                presenter.imageLoadingManager = this.imageLoadingManagerProvider.get();
                presenter.preferenceManager = this.preferenceManagerProvider.get();
                presenter.analyticsManager = this.analyticsManagerProvider.get();
                presenter.dataManager = this.dataManagerProvider.get();
            }
        }
    }

    /**
     * Casts without a check, so passing anything other than a CardPresenter throws
     * ClassCastException.
     */
    @Override
    public void a(Object instance) {
        Patch patch = HanselCrashReporter.getPatch(CardPresenter_MembersInjector.class, "a", new Class[]{Object.class});
        if (patch != null) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{instance}).toPatchJoinPoint());
        } else {
            this.a((CardPresenter) instance);
        }
    }
}
