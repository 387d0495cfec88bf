package com.atlassian.android.confluence.core.common.external.mobilekit.fabric

/**
 * Qualifier for site [com.atlassian.mobilekit.fabric.common.CloudConfig].
 */
annotation class SiteFabricCloudConfig
