/*
 * Supplies a ConnieProfileFetcherFactory to Dagger by resolving a ProfileProvider and passing it
 * to AccountModule's providesProfileFetcherFactory. The constructor and create only store the
 * module and the provider. No result is kept, so every get() asks the module again.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.feature.profile.provider.ConnieProfileFetcherFactory;
import com.atlassian.android.confluence.core.feature.profile.provider.ProfileProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvidesProfileFetcherFactoryFactory implements Factory<ConnieProfileFetcherFactory> {
    private final AccountModule module;

    private final Provider<ProfileProvider> providerProvider;

    public AccountModule_ProvidesProfileFetcherFactoryFactory(AccountModule module,
                                                              Provider<ProfileProvider> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override
    public ConnieProfileFetcherFactory get() {
        // The ProfileProvider is pulled here rather than in the constructor, so it is only
        // resolved when a fetcher factory is actually requested.
        return providesProfileFetcherFactory(module, providerProvider.get());
    }

    public static AccountModule_ProvidesProfileFetcherFactoryFactory create(AccountModule module,
                                                                            Provider<ProfileProvider> providerProvider) {
        return new AccountModule_ProvidesProfileFetcherFactoryFactory(module, providerProvider);
    }

    public static ConnieProfileFetcherFactory providesProfileFetcherFactory(AccountModule instance,
                                                                            ProfileProvider profileFetcher) {
        // If the module returns null, this throws a NullPointerException with this message,
        // because the module method is not marked @Nullable.
        return Preconditions.checkNotNull(instance.providesProfileFetcherFactory(profileFetcher), "Cannot return null from a non-@Nullable @Provides method");
    }
}
