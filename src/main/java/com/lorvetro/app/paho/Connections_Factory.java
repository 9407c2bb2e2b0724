/*
 * Supplies Connections instances for dependency injection. One shared factory object is returned
 * by create, and each get builds a new registry, so any single-instance behaviour comes from
 * whatever caches this factory's result.
 */
package com.lorvetro.app.paho;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Connections_Factory implements Factory<Connections> {
    /**
     * Holder class: the shared factory is created the first time create is called, and class
     * initialization makes that creation happen only once.
     */
    private static final class InstanceHolder {
        static final Connections_Factory INSTANCE = new Connections_Factory();
    }

    @Override
    public Connections get() {
        return newInstance();
    }

    public static Connections_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static Connections newInstance() {
        return new Connections();
    }
}
