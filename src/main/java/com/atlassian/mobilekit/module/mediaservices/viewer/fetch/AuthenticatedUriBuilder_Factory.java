/*
 * Builds AuthenticatedUriBuilder instances for Dagger by pulling a MediaAuthenticator from an
 * injected Provider on each get() call and passing it to newInstance. The static create only wraps
 * a provider, while newInstance builds straight from an authenticator already in hand.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch;

import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthenticator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticatedUriBuilder_Factory implements Factory<AuthenticatedUriBuilder> {
    private final Provider<MediaAuthenticator> mediaAuthenticatorProvider;

    public AuthenticatedUriBuilder_Factory(Provider<MediaAuthenticator> mediaAuthenticatorProvider) {
        this.mediaAuthenticatorProvider = mediaAuthenticatorProvider;
    }

    @Override
    public AuthenticatedUriBuilder get() {
        // Each call asks the provider again and makes a new builder; nothing is cached here.
        return newInstance(this.mediaAuthenticatorProvider.get());
    }

    public static AuthenticatedUriBuilder_Factory create(Provider<MediaAuthenticator> mediaAuthenticatorProvider) {
        return new AuthenticatedUriBuilder_Factory(mediaAuthenticatorProvider);
    }

    public static AuthenticatedUriBuilder newInstance(MediaAuthenticator mediaAuthenticator) {
        return new AuthenticatedUriBuilder(mediaAuthenticator);
    }
}
