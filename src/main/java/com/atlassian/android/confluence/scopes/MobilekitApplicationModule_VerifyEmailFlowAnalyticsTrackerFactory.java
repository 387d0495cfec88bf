/*
 * Exposes the verifyEmailFlowAnalyticsTracker binding of MobilekitApplicationModule through
 * Dagger's Factory interface, so the graph can obtain a VerifyEmailFlowAnalyticsTracker. Each
 * get() pulls a DefaultVerifyEmailFlowAnalyticsTracker from implProvider and passes it to the
 * module method through the static helper, which turns the concrete tracker into the interface
 * type and rejects a null result.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail.DefaultVerifyEmailFlowAnalyticsTracker;
import com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail.VerifyEmailFlowAnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitApplicationModule_VerifyEmailFlowAnalyticsTrackerFactory implements Factory<VerifyEmailFlowAnalyticsTracker> {
    private final MobilekitApplicationModule module;

    /**
     * Queried once per get() call; whether successive calls share one tracker depends on the
     * Provider supplied here, not on this class.
     */
    private final Provider<DefaultVerifyEmailFlowAnalyticsTracker> implProvider;

    public MobilekitApplicationModule_VerifyEmailFlowAnalyticsTrackerFactory(
            MobilekitApplicationModule module,
            Provider<DefaultVerifyEmailFlowAnalyticsTracker> implProvider)  {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public VerifyEmailFlowAnalyticsTracker get() {
        return verifyEmailFlowAnalyticsTracker(module, implProvider.get());
    }

    /**
     * Takes the same arguments as the constructor and does no work until get() is called.
     */
    public static MobilekitApplicationModule_VerifyEmailFlowAnalyticsTrackerFactory create(
            MobilekitApplicationModule module,
            Provider<DefaultVerifyEmailFlowAnalyticsTracker> implProvider) {
        return new MobilekitApplicationModule_VerifyEmailFlowAnalyticsTrackerFactory(module, implProvider);
    }

    public static VerifyEmailFlowAnalyticsTracker verifyEmailFlowAnalyticsTracker(
            MobilekitApplicationModule instance,
            DefaultVerifyEmailFlowAnalyticsTracker impl) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // get() never yields null.
        return Preconditions.checkNotNullFromProvides(instance.verifyEmailFlowAnalyticsTracker(impl));
    }
}
