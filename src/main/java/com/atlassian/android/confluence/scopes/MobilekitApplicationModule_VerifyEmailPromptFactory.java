/*
 * Supplies a VerifyEmailPrompt to the Dagger graph by asking implProvider for an
 * AuthVerifyEmailPrompt and handing it to MobilekitApplicationModule.verifyEmailPrompt. The static
 * verifyEmailPrompt helper does the actual call, so the same null check applies whether it is
 * reached through get() or called directly.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail.AuthVerifyEmailPrompt;
import com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail.VerifyEmailPrompt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitApplicationModule_VerifyEmailPromptFactory implements Factory<VerifyEmailPrompt> {
    private final MobilekitApplicationModule module;

    /**
     * Resolved on every get(); the prompt's lifetime is decided by this Provider's scoping.
     */
    private final Provider<AuthVerifyEmailPrompt> implProvider;

    public MobilekitApplicationModule_VerifyEmailPromptFactory(
            MobilekitApplicationModule module, Provider<AuthVerifyEmailPrompt> implProvider)  {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public VerifyEmailPrompt get() {
        return verifyEmailPrompt(module, implProvider.get());
    }

    public static MobilekitApplicationModule_VerifyEmailPromptFactory create(
            MobilekitApplicationModule module, Provider<AuthVerifyEmailPrompt> implProvider) {
        return new MobilekitApplicationModule_VerifyEmailPromptFactory(module, implProvider);
    }

    /**
     * A null return from the module method raises a NullPointerException here instead of reaching
     * the caller.
     */
    public static VerifyEmailPrompt verifyEmailPrompt(MobilekitApplicationModule instance, AuthVerifyEmailPrompt impl) {
        return Preconditions.checkNotNullFromProvides(instance.verifyEmailPrompt(impl));
    }
}
