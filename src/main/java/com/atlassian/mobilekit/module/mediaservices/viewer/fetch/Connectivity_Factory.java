/*
 * Supplies Connectivity objects to Dagger: get() asks the Context provider for a Context and hands
 * it to newInstance, which calls the Connectivity constructor, so each get() returns a new object.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Connectivity_Factory implements Factory<Connectivity> {
    private final Provider<Context> contextProvider;

    public Connectivity_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Connectivity get() {
        return newInstance(this.contextProvider.get());
    }

    public static Connectivity_Factory create(Provider<Context> contextProvider) {
        return new Connectivity_Factory(contextProvider);
    }

    public static Connectivity newInstance(Context context) {
        return new Connectivity(context);
    }
}
