/*
 * Builds a MediaViewer from three dependencies: user tracking, a media authenticator and a flag
 * that switches the code presenter on or off. get() pulls a fresh value from each provider on
 * every call and passes them to newInstance, so each call constructs a new MediaViewer unless the
 * caller adds its own scoping. create() and newInstance() are static entry points for wiring code
 * that holds either providers or the resolved values.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.api;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthenticator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaViewer_Factory implements Factory<MediaViewer> {
    private final Provider<AtlassianUserTracking> atlassianUserTrackingProvider;

    private final Provider<MediaAuthenticator> mediaAuthenticatorProvider;

    /**
     * Boxed because it is held as a Provider, although MediaViewer itself takes a primitive
     * boolean.
     */
    private final Provider<Boolean> codePresenterEnabledProvider;

    public MediaViewer_Factory(Provider<AtlassianUserTracking> atlassianUserTrackingProvider,
        Provider<MediaAuthenticator> mediaAuthenticatorProvider, Provider<Boolean> codePresenterEnabledProvider) {
        this.atlassianUserTrackingProvider = atlassianUserTrackingProvider;
        this.mediaAuthenticatorProvider = mediaAuthenticatorProvider;
        this.codePresenterEnabledProvider = codePresenterEnabledProvider;
    }

    @Override
    public MediaViewer get() {
        // Providers are read in constructor order; the Boolean is auto-unboxed when passed to
        // newInstance, so a null from codePresenterEnabledProvider would throw
        // NullPointerException here.
        return newInstance(atlassianUserTrackingProvider.get(), mediaAuthenticatorProvider.get(), codePresenterEnabledProvider.get());
    }

    public static MediaViewer_Factory create(Provider<AtlassianUserTracking> atlassianUserTrackingProvider,
        Provider<MediaAuthenticator> mediaAuthenticatorProvider, Provider<Boolean> codePresenterEnabledProvider) {
        return new MediaViewer_Factory(atlassianUserTrackingProvider, mediaAuthenticatorProvider, codePresenterEnabledProvider);
    }

    public static MediaViewer newInstance(AtlassianUserTracking atlassianUserTracking,
        MediaAuthenticator mediaAuthenticator, boolean codePresenterEnabled) {
        return new MediaViewer(atlassianUserTracking, mediaAuthenticator, codePresenterEnabled);
    }
}
