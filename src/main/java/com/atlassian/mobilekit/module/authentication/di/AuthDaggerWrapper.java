/*
 * Hands out a single shared LibAuthDiComponent, built lazily from the values already stored in
 * ApplicationContextHolder and AuthInstanceHolder. Both holders must be filled before the first
 * getAuthDiComponent call, because the component captures their values once and later changes to
 * the holders do not reach it.
 */
package com.atlassian.mobilekit.module.authentication.di;

public class AuthDaggerWrapper {

    /**
     * The first call initializes Holder, which builds the component; later calls return the same
     * object unless setTestComponent has replaced it.
     */
    public static final LibAuthDiComponent getAuthDiComponent() {
        return Holder.INSTANCE;
    }

    /**
     * Writing Holder.INSTANCE initializes Holder first, so the default component is still built
     * from the holders before this replacement takes effect.
     */
    public static void setTestComponent(LibAuthDiComponent component) {
        Holder.INSTANCE = component;
    }

    /**
     * LibAuthDiComponent Instance while being lazy-loaded.
     */
    private static class Holder {
        /**
         * Arguments follow the 18-parameter LibAuthModule constructor, so the schedulers go in the
         * order io, main, computation here.
         */
        private static LibAuthDiComponent INSTANCE = DaggerLibAuthDiComponent.builder()
                .libAuthModule(
                        new LibAuthModule(
                                ApplicationContextHolder.getContext(),
                                AuthInstanceHolder.getMobileKitAuthInstance(),
                                AuthInstanceHolder.getAuthInternal(),
                                AuthInstanceHolder.getAuthAnalyticsInstance(),
                                AuthInstanceHolder.getIoScheduler(),
                                AuthInstanceHolder.getMainScheduler(),
                                AuthInstanceHolder.getComputationScheduler(),
                                AuthInstanceHolder.getNetworkManager(),
                                AuthInstanceHolder.getAuthInternalSettings(),
                                AuthInstanceHolder.getSignUpUseCase(),
                                AuthInstanceHolder.getLoginUseCase(),
                                AuthInstanceHolder.getSiteTracker(),
                                AuthInstanceHolder.getJoinableSiteTracker(),
                                AuthInstanceHolder.getRestClient(),
                                AuthInstanceHolder.getAuthConfig(),
                                AuthInstanceHolder.getAccountStatsReporter(),
                                AuthInstanceHolder.getDevicePolicyApi(),
                                AuthInstanceHolder.getDeviceComplianceApi()
                        )
                )
                .build();
    }
}
