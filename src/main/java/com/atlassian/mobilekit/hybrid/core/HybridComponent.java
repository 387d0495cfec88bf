/*
 * Adds an optional account id provider and web request interceptor to the fabric component and
 * analytics factory.
 */
package com.atlassian.mobilekit.hybrid.core;

import androidx.annotation.Nullable;

import com.atlassian.mobilekit.fabric.FabricComponent;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProviderFactory;

public interface HybridComponent extends FabricComponent, AnalyticsContextProviderFactory {
    @Nullable
    AccountIdProvider provideAccountIdProvider();

    /**
     * Implementations that need no interception can keep this default.
     */
    @Nullable
    default WebRequestInterceptor webResourceInterceptor() {
        return null;
    }
}
