/*
 * Adapts the module's sign-up use case method to Dagger's Factory interface. create stores the
 * module and three providers. Each get call pulls a RestClient, NetworkManager and AuthAnalytics
 * from those providers and hands them to the static provideSignUpUseCase. That method calls the
 * module and passes its result through Preconditions.checkNotNullFromProvides. The static method
 * can also be called directly with dependencies that are already resolved.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCase;
import com.atlassian.mobilekit.module.authentication.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibAuthModule_ProvideSignUpUseCaseFactory implements Factory<SignUpUseCase> {
    private final LibAuthModule module;
    private final Provider<RestClient> restClientProvider;
    private final Provider<NetworkManager> networkManagerProvider;
    private final Provider<AuthAnalytics> authAnalyticsProvider;

    public LibAuthModule_ProvideSignUpUseCaseFactory(LibAuthModule module, Provider<RestClient> restClientProvider, Provider<NetworkManager> networkManagerProvider, Provider<AuthAnalytics> authAnalyticsProvider) {
        this.module = module;
        this.restClientProvider = restClientProvider;
        this.networkManagerProvider = networkManagerProvider;
        this.authAnalyticsProvider = authAnalyticsProvider;
    }

    @Override
    public SignUpUseCase get() {
        // The providers are asked again on every call, so whether the same SignUpUseCase comes
        // back twice is up to the module and the providers, not this factory.
        return provideSignUpUseCase(module, restClientProvider.get(), networkManagerProvider.get(), authAnalyticsProvider.get());
    }

    public static LibAuthModule_ProvideSignUpUseCaseFactory create(LibAuthModule module, Provider<RestClient> restClientProvider, Provider<NetworkManager> networkManagerProvider, Provider<AuthAnalytics> authAnalyticsProvider) {
        return new LibAuthModule_ProvideSignUpUseCaseFactory(module, restClientProvider, networkManagerProvider, authAnalyticsProvider);
    }

    public static SignUpUseCase provideSignUpUseCase(LibAuthModule instance, RestClient restClient, NetworkManager networkManager, AuthAnalytics authAnalytics) {
        // A null return from the module makes checkNotNullFromProvides throw, so callers never
        // receive null.
        return Preconditions.checkNotNullFromProvides(instance.provideSignUpUseCase(restClient, networkManager, authAnalytics));
    }
}
