/*
 * Supplies MqttNotificationConnectionManager instances for dependency injection. Each dependency
 * comes from its own provider, read fresh on every get, and the values are passed to the manager's
 * constructor in its declared parameter order.
 */
package com.lorvetro.app.paho;

import android.content.Context;

import com.lorvetro.app.common.NotificationHelper;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.NotificationDataRepository;
import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.utils.ImageUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MqttNotificationConnectionManager_Factory implements Factory<MqttNotificationConnectionManager> {
    /**
     * One provider per constructor parameter. Values are read only in get, not when the factory is
     * built, so each get call can receive whatever instance the provider supplies at that moment.
     */
    private final Provider<Connections> connectionsProvider;

    private final Provider<PreferenceManager> preferenceManagerProvider;

    private final Provider<Context> contextProvider;

    private final Provider<NotificationDataRepository> notificationRepositoryProvider;

    private final Provider<NotificationHelper> notificationHelperProvider;

    private final Provider<ImageUtils> imageUtilsProvider;

    private final Provider<RelevancyDataRepository> relevancyRepositoryProvider;

    /**
     * Private constructor, so instances are made only through create.
     */
    private MqttNotificationConnectionManager_Factory(Provider<Connections> connectionsProvider,
        Provider<PreferenceManager> preferenceManagerProvider, Provider<Context> contextProvider,
        Provider<NotificationDataRepository> notificationRepositoryProvider,
        Provider<NotificationHelper> notificationHelperProvider,
        Provider<ImageUtils> imageUtilsProvider,
        Provider<RelevancyDataRepository> relevancyRepositoryProvider) {
        this.connectionsProvider = connectionsProvider;
        this.preferenceManagerProvider = preferenceManagerProvider;
        this.contextProvider = contextProvider;
        this.notificationRepositoryProvider = notificationRepositoryProvider;
        this.notificationHelperProvider = notificationHelperProvider;
        this.imageUtilsProvider = imageUtilsProvider;
        this.relevancyRepositoryProvider = relevancyRepositoryProvider;
    }

    @Override
    public MqttNotificationConnectionManager get() {
        // Calls every provider once and builds a new manager each time. Whether callers share one
        // manager depends on whatever caches this factory's result.
        return newInstance(connectionsProvider.get(), preferenceManagerProvider.get(), contextProvider.get(), notificationRepositoryProvider.get(), notificationHelperProvider.get(), imageUtilsProvider.get(), relevancyRepositoryProvider.get());
    }

    /**
     * Only stores the providers; none of them is called until get runs.
     */
    public static MqttNotificationConnectionManager_Factory create(
        Provider<Connections> connectionsProvider,
        Provider<PreferenceManager> preferenceManagerProvider, Provider<Context> contextProvider,
        Provider<NotificationDataRepository> notificationRepositoryProvider,
        Provider<NotificationHelper> notificationHelperProvider,
        Provider<ImageUtils> imageUtilsProvider,
        Provider<RelevancyDataRepository> relevancyRepositoryProvider) {
        return new MqttNotificationConnectionManager_Factory(connectionsProvider, preferenceManagerProvider, contextProvider, notificationRepositoryProvider, notificationHelperProvider, imageUtilsProvider, relevancyRepositoryProvider);
    }

    /**
     * Lets callers build a manager directly from ready instances. The argument order here differs
     * from create's only in where the last three parameters fall, and it matches the manager's
     * constructor.
     */
    public static MqttNotificationConnectionManager newInstance(Connections connections,
        PreferenceManager preferenceManager, Context context,
        NotificationDataRepository notificationRepository, NotificationHelper notificationHelper,
        ImageUtils imageUtils, RelevancyDataRepository relevancyRepository) {
        return new MqttNotificationConnectionManager(connections, preferenceManager, context, notificationRepository, notificationHelper, imageUtils, relevancyRepository);
    }
}
