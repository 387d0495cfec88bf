/*
 * Lets the Dagger graph obtain a NewUserResolver by handing an AuthVerifyEmailNewUserResolver from
 * implProvider to MobilekitApplicationModule.verifyEmailUserResolver. get() delegates to the
 * static helper, which does the module call and the null check, so there is one path for both
 * uses.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail.AuthVerifyEmailNewUserResolver;
import com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail.NewUserResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitApplicationModule_VerifyEmailUserResolverFactory implements Factory<NewUserResolver> {
    private final MobilekitApplicationModule module;

    /**
     * Supplies the concrete resolver each time get() runs; this class keeps no copy of the result
     * between calls.
     */
    private final Provider<AuthVerifyEmailNewUserResolver> implProvider;

    public MobilekitApplicationModule_VerifyEmailUserResolverFactory(
            MobilekitApplicationModule module,
            Provider<AuthVerifyEmailNewUserResolver> implProvider)  {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public NewUserResolver get() {
        // The provider is resolved before the module method runs, so a failure while building the
        // resolver surfaces here, before any binding logic.
        return verifyEmailUserResolver(module, implProvider.get());
    }

    public static MobilekitApplicationModule_VerifyEmailUserResolverFactory create(
            MobilekitApplicationModule module,
            Provider<AuthVerifyEmailNewUserResolver> implProvider) {
        return new MobilekitApplicationModule_VerifyEmailUserResolverFactory(module, implProvider);
    }

    public static NewUserResolver verifyEmailUserResolver(
            MobilekitApplicationModule instance,
            AuthVerifyEmailNewUserResolver impl) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
        // a NewUserResolver from this factory is never null.
        return Preconditions.checkNotNullFromProvides(instance.verifyEmailUserResolver(impl));
    }
}
