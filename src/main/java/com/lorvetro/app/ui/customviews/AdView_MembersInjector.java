/*
 * Injects dependencies into an AdView by filling four fields from providers. create builds the
 * injector, injectMembers casts its argument and delegates to injectAdView, and injectAdView calls
 * each provider's get() once per injection. Each method first asks HanselCrashReporter for a
 * patch, and a returned patch runs instead of the body.
 */
package com.lorvetro.app.ui.customviews;

import at.favre.lib.dali.Dali;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.DataManager;
import com.lorvetro.app.utils.NativeAdManager;

import dagger.MembersInjector;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@HanselInclude
public final class AdView_MembersInjector implements MembersInjector
{
    /**
     * Each provider is called at injection time, not at construction, so the values an AdView gets
     * depend on each provider's scope.
     */
    private final Provider<NativeAdManager> nativeAdManagerProvider;
    private final Provider<Dali> daliProvider;
    private final Provider<AnalyticsManager> analyticsManagerProvider;
    private final Provider<DataManager> dataManagerProvider;

    public AdView_MembersInjector(
            Provider<NativeAdManager> nativeAdManagerProvider,
            Provider<Dali> daliProvider,
            Provider<AnalyticsManager> analyticsManagerProvider,
            Provider<DataManager> dataManagerProvider) {
        // These asserts only run when assertions are enabled; otherwise a null provider is stored
        // and fails later in injectAdView.
        assert nativeAdManagerProvider != null;
        this.nativeAdManagerProvider = nativeAdManagerProvider;
        assert daliProvider != null;
        this.daliProvider = daliProvider;
        assert analyticsManagerProvider != null;
        this.analyticsManagerProvider = analyticsManagerProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * This is a static factory, so the patch target is the class object rather than an instance.
     */
    public static MembersInjector<AdView> create(Provider<NativeAdManager> nativeAdManagerProvider,
                                                 Provider<Dali> daliProvider,
                                                 Provider<AnalyticsManager> analyticsManagerProvider,
                                                 Provider<DataManager> dataManagerProvider) {    
    Patch patch = HanselCrashReporter.getPatch(AdView_MembersInjector.class, "a", Provider.class, Provider.class, Provider.class, Provider.class);
     	 if (patch != null) {
    			return(MembersInjector<AdView>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
    			.setMethod(patch.getMethodForPatch())
    			.setTarget(AdView_MembersInjector.class)
    			.setArguments(new Object[]{nativeAdManagerProvider, daliProvider, analyticsManagerProvider, dataManagerProvider})
    			.toPatchJoinPoint());
     	}else{
    return new AdView_MembersInjector(
                 nativeAdManagerProvider, daliProvider, analyticsManagerProvider, dataManagerProvider);
    	}
    }

    @Override
    public void injectMembers(Object instance) {
    	 Patch patch = HanselCrashReporter.getPatch(AdView_MembersInjector.class, "a", Object.class);
    	 if (patch != null) {
    		  patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
    		 .setMethod(patch.getMethodForPatch())
    		 .setTarget(this)
    		 .setArguments(new Object[]{instance})
    		 .toPatchJoinPoint());
    		 	}else{
        // An argument that is not an AdView throws ClassCastException here.
        injectAdView((AdView) instance);
     }}

    public void injectAdView(AdView instance) {
    	 Patch patch = HanselCrashReporter.getPatch(AdView_MembersInjector.class, "a", AdView.class);
     	 if (patch != null) {
    			 patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
    			.setMethod(patch.getMethodForPatch())
    			.setTarget(this)
    			.setArguments(new Object[]{instance})
    			.toPatchJoinPoint());
    			}else{
        // The null check runs before any provider is called, so no dependency is created for a
        // null target.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each assignment writes a field of AdView directly, so those fields must be visible from
        // this package.
        instance.nativeAdManager = nativeAdManagerProvider.get();
        // The Dali provider fills the field named imageLoader.
        instance.imageLoader = daliProvider.get();
        instance.analyticsManager = analyticsManagerProvider.get();
        instance.dataManager = dataManagerProvider.get();
    }}
}
