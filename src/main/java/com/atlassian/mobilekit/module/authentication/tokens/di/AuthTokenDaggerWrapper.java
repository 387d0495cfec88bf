/*
 * Exposes one shared LibAuthTokenDiComponent, built from the application context and the values in
 * AuthTokenInstanceHolder, and lets a test swap in its own component.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import com.atlassian.mobilekit.module.authentication.di.ApplicationContextHolder;

public class AuthTokenDaggerWrapper {


    public static final LibAuthTokenDiComponent getAuthTokenDiComponent() {
        return Holder.INSTANCE;
    }

    /**
     * Writing Holder.INSTANCE first loads Holder, so the real component is still built once before
     * this replacement takes effect.
     */
    public static void setTestComponent(LibAuthTokenDiComponent instance) {
        Holder.INSTANCE = instance;
    }

    /**
     * Holder is loaded on first access, so the component reads AuthTokenInstanceHolder at that
     * moment and keeps those values, including nulls if setDependencies has not run yet.
     */
    private static class Holder {
        private static LibAuthTokenDiComponent INSTANCE = DaggerLibAuthTokenDiComponent.builder().libAuthTokenModule(
                new LibAuthTokenModule(ApplicationContextHolder.getContext(),
                        AuthTokenInstanceHolder.getAuthTokenConfig(),
                        AuthTokenInstanceHolder.getAuthTokenAnalytics(),
                        AuthTokenInstanceHolder.getDevicePolicyApi(),
                        AuthTokenInstanceHolder.getDeviceComplianceApi())).build();
    }
}
