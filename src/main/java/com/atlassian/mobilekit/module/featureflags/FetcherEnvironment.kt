package com.atlassian.mobilekit.module.featureflags

/**
 * The environment to fetch feature flags from.
 */
public enum class FetcherEnvironment {
    /**
     * Only names are defined here. No endpoint is attached to any constant.
     */
    PROD,
    STAGING,
    DEV
}
