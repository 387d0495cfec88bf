/*
 * Adapts the module's site refresher method to Dagger's Factory interface. get resolves a
 * MobileKitAuth and an AuthInternalApi from the stored providers and passes them, with the module,
 * to the static provideSiteRefresher. That method delegates to the module and throws rather than
 * return null.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.MobileKitAuth;
import com.atlassian.mobilekit.module.authentication.utils.AuthSiteRefresher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibAuthModule_ProvideSiteRefresherFactory implements Factory<AuthSiteRefresher> {
    private final LibAuthModule module;
    private final Provider<MobileKitAuth> authProvider;
    private final Provider<AuthInternalApi> authInternalProvider;

    public LibAuthModule_ProvideSiteRefresherFactory(LibAuthModule module, Provider<MobileKitAuth> authProvider, Provider<AuthInternalApi> authInternalProvider) {
        this.module = module;
        this.authProvider = authProvider;
        this.authInternalProvider = authInternalProvider;
    }

    @Override
    public AuthSiteRefresher get() {
        // Both providers are queried on each call, auth first, and no AuthSiteRefresher is cached
        // here.
        return provideSiteRefresher(module, authProvider.get(), authInternalProvider.get());
    }

    public static LibAuthModule_ProvideSiteRefresherFactory create(LibAuthModule module, Provider<MobileKitAuth> authProvider, Provider<AuthInternalApi> authInternalProvider) {
        return new LibAuthModule_ProvideSiteRefresherFactory(module, authProvider, authInternalProvider);
    }

    public static AuthSiteRefresher provideSiteRefresher(LibAuthModule instance, MobileKitAuth auth, AuthInternalApi authInternal) {
        // checkNotNullFromProvides turns a null from the module into an exception.
        return Preconditions.checkNotNullFromProvides(instance.provideSiteRefresher(auth, authInternal));
    }
}
