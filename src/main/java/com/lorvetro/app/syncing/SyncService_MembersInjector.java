/*
 * Dagger members injector that fills SyncService's syncManager field by taking a SyncManager from
 * its provider on each injectMembers call.
 */
package com.lorvetro.app.syncing;

import dagger.MembersInjector;

import io.hansel.pebbletracesdk.annotations.HanselInclude;

import javax.inject.Provider;

@HanselInclude
public final class SyncService_MembersInjector implements MembersInjector<SyncService> {
    private final Provider<SyncManager> syncManagerProvider;

    public SyncService_MembersInjector(Provider<SyncManager> syncManagerProvider) {
        // A Java assert runs only when assertions are enabled, so a null provider may otherwise
        // pass here and fail later at get().
        assert syncManagerProvider != null;
        this.syncManagerProvider = syncManagerProvider;
    }

    public static MembersInjector<SyncService> create(Provider<SyncManager> syncManagerProvider) {
        return new SyncService_MembersInjector(syncManagerProvider);
    }

    @Override
    public void injectMembers(SyncService instance) {
        // A null target is rejected with an explicit NullPointerException before the provider is
        // used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.syncManager = this.syncManagerProvider.get();
        }
    }
}
