/*
 * Adapts the module's site tracker method to Dagger's Factory interface. The SignUpUseCase comes
 * through a provider like the other dependencies, so building a SiteTracker first resolves
 * whatever supplies that use case. get fetches the network manager, the use case and the internal
 * API in that order. It passes them to the static provideSiteTracker, which delegates to the
 * module and rejects a null result.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCase;
import com.atlassian.mobilekit.module.authentication.sitetracking.SiteTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibAuthModule_ProvideSiteTrackerFactory implements Factory<SiteTracker> {
    private final LibAuthModule module;
    private final Provider<NetworkManager> networkManagerProvider;
    private final Provider<SignUpUseCase> signUpUseCaseProvider;
    private final Provider<AuthInternalApi> authInternalApiProvider;

    public LibAuthModule_ProvideSiteTrackerFactory(LibAuthModule module, Provider<NetworkManager> networkManagerProvider, Provider<SignUpUseCase> signUpUseCaseProvider, Provider<AuthInternalApi> authInternalApiProvider) {
        this.module = module;
        this.networkManagerProvider = networkManagerProvider;
        this.signUpUseCaseProvider = signUpUseCaseProvider;
        this.authInternalApiProvider = authInternalApiProvider;
    }

    @Override
    public SiteTracker get() {
        // Nothing is cached here: a second get call asks every provider again and asks the module
        // for another tracker.
        return provideSiteTracker(module, networkManagerProvider.get(), signUpUseCaseProvider.get(), authInternalApiProvider.get());
    }

    public static LibAuthModule_ProvideSiteTrackerFactory create(LibAuthModule module, Provider<NetworkManager> networkManagerProvider, Provider<SignUpUseCase> signUpUseCaseProvider, Provider<AuthInternalApi> authInternalApiProvider) {
        return new LibAuthModule_ProvideSiteTrackerFactory(module, networkManagerProvider, signUpUseCaseProvider, authInternalApiProvider);
    }

    public static SiteTracker provideSiteTracker(LibAuthModule instance, NetworkManager networkManager, SignUpUseCase signUpUseCase, AuthInternalApi authInternalApi) {
        // A null SiteTracker from the module causes checkNotNullFromProvides to throw.
        return Preconditions.checkNotNullFromProvides(instance.provideSiteTracker(networkManager, signUpUseCase, authInternalApi));
    }
}
